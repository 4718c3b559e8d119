<%-- Gauge portlet, configuration mode: the target and ranges of the window's modeled KPIs (configGrid.jspf), saved by the
     configuration save action through the configuration controller. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="java.sql.ResultSet, java.util.*, javax.portlet.PortletURL, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils,
            com.alphablox.blox.*, com.alphablox.blox.uimodel.GridBrixModel, com.alphablox.blox.uimodel.core.*, com.alphablox.blox.uimodel.core.grid.*,
            com.alphablox.blox.uimodel.core.event.ClickEvent, com.alphablox.blox.uimodel.tags.IGridFilter, com.ibm.wbimonitor.dashboard.jsr168.gauge.*" %>
<%
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    GaugePortletManager manager = (GaugePortletManager) request.getAttribute(GaugeConstants.MANAGER);
    ResultSet configResults = KpiResultSetUtil.getConfigModeledKpiResultSet(manager);
    IGridFilter filter = new GaugePortletConfigGridFilter(manager);
%>
<h2>Gauges: configure the targets and ranges</h2>
<%@ include file="/util/jsp/html/configGrid.jspf" %>
<% container.getBloxModel().setController(new GaugePortletConfigController(manager, container)); %>
