<%-- Instances portlet, filter step: the filter of the window's instances, its description and which instances it shows. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.RenderRequest, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils,
            com.ibm.wbimonitor.dashboard.jsr168.instances.multiplefilter.FilterDataBean" %>
<%
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    FilterDataBean filter = (FilterDataBean) request.getAttribute("filterDataBean");
    String current = filter.getFilterTempString() != null ? filter.getFilterTempString() : filter.getFilterString();
    current = current == null ? "" : current;
    String[] shown = {"all instances", "active instances only", "finished instances only"};
%>
<h2>Instances: filter</h2>
<form method="post" action="<%= ResponseUtils.filter(renderResponse.createActionURL().toString()) %>">
<p>Filter: <textarea name="$_convertedInputText" rows="3" cols="60"><%= ResponseUtils.filter(current) %></textarea>
  <input type="hidden" name="queryArea" value="<%= ResponseUtils.filter(current) %>"></p>
<p>Description: <input type="text" name="userFilterDesc" value="<%= ResponseUtils.filter(filter.getFilterDescription() == null ? "" : filter.getFilterDescription()) %>"></p>
<p>Show: <select name="activeInstancesOnly">
<% for (int i = 0; i < shown.length; i++) { %><option value="<%= i %>"<%= i == filter.getActiveInstancesOnly() ? " selected" : "" %>><%= shown[i] %></option><% } %>
</select></p>
<button type="submit" name="ACTION_NAME" value="_back_filter">Back</button>
<button type="submit" name="ACTION_NAME" value="_next_filter">Next</button>
</form>
