<%-- KPI portlet, configuration mode: the target and ranges of the window's modeled KPIs (configGrid.jspf), saved by the
     configuration save action through the configuration controller. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="java.sql.ResultSet, java.util.*, javax.portlet.PortletURL, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils,
            com.alphablox.blox.*, com.alphablox.blox.uimodel.GridBrixModel, com.alphablox.blox.uimodel.core.*, com.alphablox.blox.uimodel.core.grid.*,
            com.alphablox.blox.uimodel.core.event.ClickEvent, com.alphablox.blox.uimodel.tags.IGridFilter, com.ibm.wbimonitor.dashboard.jsr168.kpi.*" %>
<%
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    KpiPortletManager manager = (KpiPortletManager) request.getAttribute(KpiPortletConstants.MANAGER);
    ResultSet configResults = KpiResultSetUtil.getConfigModeledKpiResultSet(manager);
    IGridFilter filter = new KpiPortletConfigGridFilter(manager);
%>
<h2>KPIs: configure the targets and ranges</h2>
<%@ include file="/util/jsp/html/configGrid.jspf" %>
<% container.getBloxModel().setController(new KpiPortletConfigController(manager, container)); %>
