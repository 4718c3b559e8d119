<%-- Instances portlet, measures step: which measures sort, their currencies, the default sorting and the rows per page,
     in the fields the step's action reads ('#'-separated id lists). --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="java.util.Iterator, javax.portlet.PortletMode, javax.portlet.RenderRequest, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils,
            com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesPortletManager, com.ibm.wbimonitor.dashboard.jsr168.instances.MeasureConfig,
            com.ibm.wbimonitor.dashboard.jsr168.instances.MonitorConfigBean" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    InstancesPortletManager manager = (InstancesPortletManager) request.getAttribute("QccInstancePortletManager");
    MonitorConfigBean bean = manager.getConfigBean().getConfigBean();
    StringBuilder sortable = new StringBuilder(), currency = new StringBuilder();
    for (Iterator i = bean.getSelectedMeasures().iterator(); i.hasNext();) {
        MeasureConfig measure = (MeasureConfig) i.next();
        if (measure.isSortable()) sortable.append(sortable.length() == 0 ? "" : "#").append(measure.getId());
        if (measure.getCurrency() != null) currency.append(currency.length() == 0 ? "" : "#").append(measure.getId());
    }
%>
<h2>Instances: measures of <%= ResponseUtils.filter(String.valueOf(bean.getSelectedContextName())) %></h2>
<form method="post" action="<%= ResponseUtils.filter(renderResponse.createActionURL().toString()) %>">
<table>
  <tr><th>Measure</th><th>Default sorting</th><th>Order</th><th>Currency</th></tr>
<% for (Iterator i = bean.getSelectedMeasures().iterator(); i.hasNext();) {
       MeasureConfig measure = (MeasureConfig) i.next(); %>
  <tr><td><%= ResponseUtils.filter(measure.getName()) %></td>
    <td><input type="radio" name="defaultSortingGroup_" value="group#<%= measure.getId() %>"<%= measure.getId() == bean.getDefaultSortingMeasureId() ? " checked" : "" %>></td>
    <td><select name="sortingorder#<%= measure.getId() %>"><option value="ASC"<%= bean.isAscendingSoritngOrder() ? " selected" : "" %>>ascending</option>
      <option value="DESC"<%= bean.isAscendingSoritngOrder() ? "" : " selected" %>>descending</option></select></td>
    <td><input type="text" name="currency#<%= measure.getId() %>" value="<%= ResponseUtils.filter(measure.getCurrency() == null ? "" : measure.getCurrency()) %>"></td></tr>
<% } %>
</table>
<p>Sortable measure ids: <input type="text" name="monitor_config_sortable_measures_hidden" value="<%= sortable %>">
  Measure ids with a currency: <input type="text" name="monitor_config_measures_currency_hidden" value="<%= currency %>">
  Rows: <input type="text" name="noOfRows" value="<%= bean.getRowsCount() %>"></p>
<% if (!renderRequest.getPortletMode().equals(PortletMode.EDIT)) { %><button type="submit" name="ACTION_NAME" value="_back_config_measures">Back</button><% } %>
<button type="submit" name="ACTION_NAME" value="_next_config_measures">Next</button>
</form>
