<%-- Scorecard portlet, configure mode, step 0: the window's perspectives (the add-perspectives bean's table), with New,
     Delete and Edit, and the name and description Save adds or changes (the bean's panels); the form posts the blox's fields and the clicked
     button to the OLAP engine's server, which runs the bean's controller. Next and Cancel are configure actions. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="java.io.StringWriter, java.util.Iterator, org.apache.jetspeed.portlet.PortletRequest, org.apache.jetspeed.portlet.PortletResponse,
            org.apache.struts.util.ResponseUtils, com.alphablox.blox.BloxContextFactory, com.alphablox.blox.uimodel.core.*, com.alphablox.blox.uimodel.core.grid.*,
            com.ibm.wbimonitor.dashboard.client.scorecard.PerspectivesBean" %>
<%
    PortletRequest portletRequest = (PortletRequest) request.getAttribute("javax.portlet.request");
    PortletResponse portletResponse = (PortletResponse) request.getAttribute("javax.portlet.response");
    PerspectivesBean bean = (PerspectivesBean) request.getAttribute("addPerspectivesBean");
    bean.init(portletRequest, portletResponse, new StringWriter());
    // the engine's server brings the browser back here after a click (the engine's own client changes the page in place):
    // this step stays the window's page until an action leaves it
    portletRequest.getPortletSession().setAttribute("destination", "/scorecard/config_addperspectives.jsp");
    String[] names = {bean.getPerspectiveTable().getBloxName(), portletResponse.encodeNamespace("addPerspectives"), bean.getEditContainer().getBloxName()};
%>
<h2>Scorecard: perspectives</h2>
<form method="post" action="<%= request.getContextPath() %>/AlphabloxServer/event">
<% for (int i = 0; i < names.length; i++) { %><input type="hidden" name="blox" value="<%= ResponseUtils.filter(names[i]) %>"><% } %>
<input type="hidden" name="page" value="<%= ResponseUtils.filter(portletResponse.createURI().toString()) %>">
<table border="1">
<% for (Iterator rows = bean.getPerspectiveTable().getBloxModel().getGrid().rowIterator(); rows.hasNext();) { GridRow row = (GridRow) rows.next(); %>
  <tr><% for (Iterator it = row.iterator(); it.hasNext();) { GridCell cell = (GridCell) it.next(); Component c = cell.size() > 0 ? cell.get(0) : null; %>
    <td><% if (c instanceof CheckBox) { %><input type="checkbox" name="<%= ResponseUtils.filter(c.getName()) %>"<%= ((CheckBox) c).isChecked() ? " checked" : "" %>><% } else if (c != null) { %><%= ResponseUtils.filter(c.getTitle()) %><% } %></td><% } %></tr>
<% } %>
</table>
<% ComponentContainer[] panels = {bean.getEditContainer().getBloxModel(),
           BloxContextFactory.getBloxContext(portletRequest, portletResponse).getBlox(names[1]).getBloxModel()};
   for (int p = 0; p < panels.length; p++) {
       for (Iterator it = panels[p].searchForAllComponents(Component.class).iterator(); it.hasNext();) {
           Component c = (Component) it.next();
           if (c instanceof Edit) { %>
<input type="text" name="<%= ResponseUtils.filter(c.getName()) %>" value="<%= ResponseUtils.filter(String.valueOf(((Edit) c).getValue() == null ? "" : ((Edit) c).getValue())) %>">
<%         } else if (c instanceof Button) { %>
<button type="submit" name="click" value="<%= ResponseUtils.filter(c.getName()) %>"><%= ResponseUtils.filter(c.getTitle()) %></button>
<%         } else if (c instanceof Static) { %>
<br><%= ResponseUtils.filter(c.getTitle()) %>
<%         }
       }
   } %>
</form>
<form method="post" action="<%= ResponseUtils.filter(portletResponse.createURI().toString()) %>">
<% String[][] actions = {{"next_addperspective", "Next"}, {"cancel_all", "Cancel"}}; %>
<%@ include file="actions.jspf" %>
</form>
