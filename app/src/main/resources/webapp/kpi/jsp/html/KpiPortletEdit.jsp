<%-- KPI portlet, edit mode: the KPIs of the models, each with the check box the edit grid's filter gives it; OK hands the
     checked ones to the edit controller, whose link runs the save action (KPI_LIST). --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="java.sql.ResultSet, java.util.Iterator, javax.portlet.PortletURL, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils,
            com.alphablox.blox.*, com.alphablox.blox.uimodel.GridBrixModel, com.alphablox.blox.uimodel.core.*, com.alphablox.blox.uimodel.core.grid.*,
            com.alphablox.blox.uimodel.tags.IGridFilter, com.ibm.wbimonitor.dashboard.jsr168.kpi.*" %>
<%
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    KpiPortletManager manager = (KpiPortletManager) request.getAttribute(KpiPortletConstants.MANAGER);
    ResultSet editResults = KpiResultSetUtil.getEditModeledKpiResultSet(manager);
    IGridFilter filter = new KpiPortletEditGridFilter(manager);
%>
<h2>KPIs: choose the KPIs of this window</h2>
<%@ include file="/util/jsp/html/editGrid.jspf" %>
<% container.getBloxModel().setController(new KpiPortletEditController(manager, grid, container)); %>
<button type="submit" name="click" value="EditOK">OK</button> <button type="submit" name="click" value="Cancel">Cancel</button>
</form>
