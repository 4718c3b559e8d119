<%-- Alert portlet, view mode: the user's alerts (the session's view bean, whose alert grid it configures), each with its
     actions. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="java.sql.ResultSet, javax.portlet.PortletURL, javax.portlet.RenderRequest, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils,
            com.alphablox.blox.BloxContextFactory, com.alphablox.blox.GridBlox, com.alphablox.blox.portlet.ActionLinkDefinition,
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
    GridBlox grid = new GridBlox();
    grid.init(BloxContextFactory.getBloxContext(renderRequest, renderResponse), renderResponse.getNamespace() + "alertGrid");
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
    view.configureAlertGrid(grid, renderRequest, renderResponse);
    ResultSet alerts = view.getDataBean().getAlertsResultSet();
%>
<h2>Alerts of <%= ResponseUtils.filter(String.valueOf(renderRequest.getRemoteUser())) %></h2>
<%-- reloads at the saved refresh rate (seconds) to a render URL, so that a reload after an action does not repeat it --%>
<meta http-equiv="refresh" content="<%= view.getRefreshRate() %>;url=<%= ResponseUtils.filter(renderResponse.createRenderURL().toString()) %>">
<table border="1">
  <tr><th>Time</th><th>Subject</th><th>Context</th><th>Instance</th><th>Situation</th><th>Read</th><th></th></tr>
<%
    int shown = 0;
    while (alerts.next() && shown < view.getNoRows()) {
        long id = alerts.getLong(1);
        boolean read = alerts.getInt(7) == RuntimeHandler.ALERTS_READ;
        shown++;
%>
  <tr style="color:<%= ResponseUtils.filter(read ? view.getReadColor() : view.getUnreadColor()) %>">
    <td><%= alerts.getObject(2) %></td>
    <td><a href="<%= link(renderResponse, "showBody", "alertId", id) %>"><%= ResponseUtils.filter(alerts.getString(3)) %></a></td>
    <td><%= ResponseUtils.filter(alerts.getString(4)) %></td>
    <td><%= alerts.getObject(5) %></td>
    <td><%= ResponseUtils.filter(alerts.getString(8)) %></td>
    <td><%= read ? "yes" : "no" %></td>
    <td><a href="<%= link(renderResponse, read ? "AlertViewPortletMarkUnRead" : "AlertViewPortletMarkRead", "alertshiddeninput", id) %>"><%= read ? "Mark unread" : "Mark read" %></a>
        <a href="<%= link(renderResponse, "AlertViewPortletDelete", "alertshiddeninput", id) %>">Delete</a></td>
  </tr>
<%
    }
%>
</table>
<% if (shown == 0) { %><p>No alerts.</p><% } %>
