<%-- Dimensional portlet, view mode: the cube and the dimensions the window's preferences choose. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.PortletPreferences, javax.portlet.RenderRequest, org.apache.struts.util.ResponseUtils" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    PortletPreferences prefs = renderRequest.getPreferences();
    String[][] shown = {{"Model and version", "selectedModelAndVersion"}, {"Cube", "selectedMC"},
            {"Row dimensions", "RowDimensions"}, {"Column dimensions", "ColDimensions"}, {"Page dimensions", "PageDimensions"}};
%>
<h2>Dimensions</h2>
<% if (prefs.getValue("selectedModelAndVersion", null) == null) { %>
<p>No cube is chosen for this window.</p>
<% } else { %>
<table border="1">
<% for (String[] row : shown) { %>
  <tr><th><%= row[0] %></th><td><%= ResponseUtils.filter(String.valueOf(prefs.getValue(row[1], ""))) %></td></tr>
<% } %>
</table>
<% } %>
