<%-- Alert portlet, view mode: the user's alerts (the session's view bean, whose alert grid it configures), each with its
     actions. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.PortletURL, javax.portlet.RenderRequest, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils,
            com.alphablox.blox.BloxContext, com.alphablox.blox.BloxContextFactory, com.alphablox.blox.GridBlox, com.alphablox.blox.portlet.ActionLinkDefinition, com.alphablox.blox.uimodel.core.Component,
            com.ibm.wbimonitor.dashboard.jsr168.alert.AlertConfigBean, com.ibm.wbimonitor.dashboard.services.RuntimeHandler" %>
<%!
    private static String link(RenderResponse res, String action, String idName, long id) {
        PortletURL url = res.createActionURL();
        url.setParameter("ACTION_NAME", action);
        url.setParameter(idName, idName.equals("alertId") ? String.valueOf(id) : id + "#");
        return ResponseUtils.filter(url.toString());
    }
%>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    AlertConfigBean view = (AlertConfigBean) renderRequest.getPortletSession().getAttribute("sessionViewBean");
    // as the engine's blox tag does, the grid of this name in the context is reused: the bean's data handler, which pages
    // it, stays registered on its model's controller
    BloxContext context = BloxContextFactory.getBloxContext(renderRequest, renderResponse);
    GridBlox grid = (GridBlox) context.getBlox(renderResponse.getNamespace() + "alertGrid");
    if (grid == null) {
        grid = new GridBlox();
        grid.init(context, renderResponse.getNamespace() + "alertGrid");
        // the grid's action links, as the engine's link tags define them: the subject opens the alert, the wire sends its context
        String[][] links = {{"showBody", "alertId"}, {"c2aAction", "c2aValueParameter", "c2aIDValueParameter", "c2aPropNameParameter"}};
        for (String[] l : links) {
            ActionLinkDefinition link = new ActionLinkDefinition(l[0]);
            link.addParameter("ACTION_NAME", l[0]);
            for (int i = 1; i < l.length; i++) {
                link.addParameter(l[i]);
            }
            grid.addPortletLinkDefinition(l[0], link);
        }
    }
    view.configureAlertGrid(grid, renderRequest, renderResponse);
    String viewURL = ResponseUtils.filter(renderResponse.createRenderURL().toString());
%>
<h2>Alerts of <%= ResponseUtils.filter(String.valueOf(renderRequest.getRemoteUser())) %></h2>
<%-- reloads at the saved refresh rate (seconds) to a render URL, so that a reload after an action does not repeat it --%>
<meta http-equiv="refresh" content="<%= view.getRefreshRate() %>;url=<%= viewURL %>">
<table border="1">
  <tr><th>Time</th><th>Subject</th><th>Context</th><th>Instance</th><th>Situation</th><th>Read</th><th></th></tr>
<%
    // the page the data handler loaded, in the data bean's columns: 0 id, 1 time, 2 subject, 3 context, 4 instance, 6 read, 7 situation
    java.util.List<Object[]> alerts = grid.getDataBlox().getLoadedResultSet().getRows();
    for (Object[] alert : alerts) {
        long id = Long.parseLong(alert[0].toString());
        boolean read = String.valueOf(RuntimeHandler.ALERTS_READ).equals(alert[6]);
%>
  <tr style="color:<%= ResponseUtils.filter(read ? view.getReadColor() : view.getUnreadColor()) %>">
    <td><%= alert[1] %></td>
    <td><a href="<%= link(renderResponse, "showBody", "alertId", id) %>"><%= ResponseUtils.filter(String.valueOf(alert[2])) %></a></td>
    <td><%= ResponseUtils.filter(String.valueOf(alert[3])) %></td>
    <td><%= alert[4] %></td>
    <td><%= ResponseUtils.filter(String.valueOf(alert[7])) %></td>
    <td><%= read ? "yes" : "no" %></td>
    <td><a href="<%= link(renderResponse, read ? "AlertViewPortletMarkUnRead" : "AlertViewPortletMarkRead", "alertshiddeninput", id) %>"><%= read ? "Mark unread" : "Mark read" %></a>
        <a href="<%= link(renderResponse, "AlertViewPortletDelete", "alertshiddeninput", id) %>">Delete</a></td>
  </tr>
<%
    }
%>
</table>
<% if (alerts.isEmpty()) { %><p>No alerts.</p><% } %>
<form method="post" action="<%= request.getContextPath() %>/AlphabloxServer/event">
<input type="hidden" name="blox" value="<%= ResponseUtils.filter(grid.getBloxName()) %>">
<input type="hidden" name="page" value="<%= viewURL %>">
<% for (String name : new String[] {"start", "previous", "next", "end"}) { Component button = grid.getBloxModel().searchForComponent(name); %>
<button type="submit" name="click" value="<%= name %>"<%= button.isDisabled() ? " disabled" : "" %>><%= ResponseUtils.filter(button.getTitle()) %></button>
<% } %>
<span id="AlertPageInfo"><%= ResponseUtils.filter(grid.getBloxModel().searchForComponent("AlertPageInfo").getTitle()) %></span>
</form>
