<%-- Gauge portlet, view mode: one gauge for each KPI the window shows. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="java.util.List, javax.portlet.RenderRequest, javax.portlet.RenderResponse,
            com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugeChart, com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugeConstants,
            com.ibm.wbimonitor.dashboard.jsr168.gauge.GaugePortletManager" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    GaugePortletManager manager = (GaugePortletManager) request.getAttribute(GaugeConstants.MANAGER);
    GaugeChart chart = (GaugeChart) request.getAttribute(GaugeConstants.DIAL_CHART_ATTR);
    List kpis = manager.getBean().getDisplayedKpiIDs();
%>
<h2>Gauges</h2>
<% for (int i = 0; i < kpis.size(); i++) { %>
<div><% chart.displayChart(kpis.get(i), i, renderRequest, renderResponse, out); %></div>
<% } %>
<% if (kpis.isEmpty()) { %><p>No KPIs are chosen for this window.</p><% } %>
