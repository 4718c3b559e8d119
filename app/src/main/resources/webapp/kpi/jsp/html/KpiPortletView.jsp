<%-- KPI portlet, view mode: the KPIs the window shows, with their status, value, target and score (its cell holds "KPI id*score"). --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="java.sql.ResultSet, org.apache.struts.util.ResponseUtils, com.alphablox.blox.DataBlox,
            com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiPortletManager, com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiResultSetUtil" %>
<%
    KpiPortletManager manager = (KpiPortletManager) request.getAttribute("QccKpiPortletManager");
    ResultSet kpis = KpiResultSetUtil.getKpiResultSet(manager, new DataBlox());
%>
<h2>KPIs</h2>
<table border="1">
  <tr><th>KPI</th><th>Status</th><th>Value</th><th>Target</th><th>Score</th></tr>
<% while (kpis.next()) { %>
  <tr><% for (int column = 1; column <= 5; column++) { String cell = String.valueOf(kpis.getObject(column)); %>
    <td><%= ResponseUtils.filter(column == 5 ? cell.substring(cell.indexOf('*') + 1) : cell) %></td><% } %></tr>
<% } %>
</table>
<% if (manager.getBean().getDisplayedKpiIDs().isEmpty()) { %><p>No KPIs are chosen for this window.</p><% } %>
