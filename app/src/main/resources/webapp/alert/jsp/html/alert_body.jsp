<%-- Alert portlet: the opened alert (its subject and body) and, when the window's settings show the alerts' events, the tree
     of its event as the alert's details page builds it, with the way back to the list. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.PortletURL, javax.portlet.RenderRequest, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils,
            com.alphablox.blox.BloxContextFactory, com.alphablox.blox.ContainerBlox, com.alphablox.blox.uimodel.core.tree.TreeNode,
            com.ibm.wbimonitor.dashboard.jsr168.DashboardConstants, com.ibm.wbimonitor.dashboard.jsr168.util.Formatter,
            com.ibm.wbimonitor.dashboard.jsr168.alert.Alert, com.ibm.wbimonitor.dashboard.jsr168.alert.AlertConfigBean" %>
<%!
    private static String tree(TreeNode node) {
        StringBuilder html = new StringBuilder("<ul>");
        for (TreeNode child : node.getNodes()) {
            html.append("<li>").append(ResponseUtils.filter(child.getTitle())).append(child.hasChildren() ? tree(child) : "").append("</li>");
        }
        return html.append("</ul>").toString();
    }
%>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    Alert alert = (Alert) renderRequest.getPortletSession().getAttribute("alertDetails");
    AlertConfigBean view = (AlertConfigBean) renderRequest.getPortletSession().getAttribute("sessionViewBean");
    ContainerBlox details = new ContainerBlox();
    details.init(BloxContextFactory.getBloxContext(renderRequest, renderResponse), renderResponse.getNamespace() + "AlertDetailsBlox");
    // whether the page's theme is the monitor's own (the alert restyles its tree for it): this page applies the default theme
    details.getBloxModel().setUserObject(Boolean.FALSE);
    alert.displayDetailsPage(details, renderRequest, renderResponse, (Formatter) renderRequest.getAttribute(DashboardConstants.FORMATTER_ATTR),
            Boolean.valueOf(view != null && Boolean.TRUE.equals(view.isShowCBE())));
    TreeNode event = (TreeNode) details.getBloxModel().searchForComponent(renderResponse.getNamespace() + "AlertCBETree");
    PortletURL back = renderResponse.createActionURL();
    back.setParameter("ACTION_NAME", "AlertViewPortletBack");
%>
<h2><%= ResponseUtils.filter(alert.getSubject()) %></h2>
<p><%= ResponseUtils.filter(alert.getStringAlertTime()) %> - <%= ResponseUtils.filter(alert.getBusinessSituationName()) %></p>
<pre><%= ResponseUtils.filter(alert.getBody()) %></pre>
<% if (event != null) { %><h3>Event</h3><%= tree(event) %><% } %>
<p><a href="<%= ResponseUtils.filter(back.toString()) %>">Back to the alerts</a></p>
