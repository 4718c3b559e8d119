<%-- Dimensional portlet, edit mode: the cube and dimensions of the window, the fields its edit action saves (SAVE=ok saves and goes back to view). --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.PortletPreferences, javax.portlet.RenderRequest, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    PortletPreferences prefs = renderRequest.getPreferences();
    String[] fields = {"selectedModelAndVersion", "selectedMC", "selectedMCId", "RowDimensions", "ColDimensions", "PageDimensions",
            "menubar", "toolbar", "durationMeasures", "dateDimensions", "monthNames"};
%>
<h2>Dimensions: settings</h2>
<form method="post" action="<%= ResponseUtils.filter(renderResponse.createActionURL().toString()) %>">
<table>
<% for (String field : fields) { %>
  <tr><td><%= field %></td><td><input type="text" name="<%= field %>" value="<%= ResponseUtils.filter(prefs.getValue(field, "")) %>"></td></tr>
<% } %>
</table>
<button type="submit" name="SAVE" value="ok">OK</button> <button type="submit" name="SAVE" value="apply">Apply</button>
</form>
