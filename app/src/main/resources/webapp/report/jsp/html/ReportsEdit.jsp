<%-- Report portlet, edit mode: the report of the window, the fields its action saves (save=ok or apply). --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.PortletPreferences, javax.portlet.RenderRequest, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    PortletPreferences prefs = renderRequest.getPreferences();
    String[] fields = {"selectedModelAndVersion", "selectedMC", "selectedMCId", "selectedAnalysis", "selectedDimension", "selectedFrequency",
            "selectedWeighingFactor", "selectedFromDate", "selectedToDate", "selectedMeasures", "hideToolbar", "hideMenubar", "monthNames",
            "durationMeasures", "dateDimensions"};
%>
<h2>Report: settings</h2>
<form method="post" action="<%= ResponseUtils.filter(renderResponse.createActionURL().toString()) %>">
<table>
<% for (String field : fields) { %>
  <tr><td><%= field %></td><td><input type="text" name="<%= field %>" value="<%= ResponseUtils.filter(prefs.getValue(field, "")) %>"></td></tr>
<% } %>
</table>
<button type="submit" name="save" value="ok">OK</button> <button type="submit" name="save" value="apply">Apply</button>
</form>
