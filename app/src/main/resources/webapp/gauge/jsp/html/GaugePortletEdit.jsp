<%-- Gauge portlet, edit mode: the KPIs of the models, each with the check box the edit grid's filter gives it, and the
     layout of the gauges; OK hands them to the edit controller, whose link runs the save action (KPI_LIST, layout). --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="java.sql.ResultSet, java.util.Iterator, javax.portlet.PortletURL, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils,
            com.alphablox.blox.*, com.alphablox.blox.uimodel.GridBrixModel, com.alphablox.blox.uimodel.core.*, com.alphablox.blox.uimodel.core.grid.*,
            com.alphablox.blox.uimodel.tags.IGridFilter, com.ibm.wbimonitor.dashboard.jsr168.gauge.*" %>
<%
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    GaugePortletManager manager = (GaugePortletManager) request.getAttribute(GaugeConstants.MANAGER);
    ResultSet editResults = KpiResultSetUtil.getEditModeledKpiResultSet(manager);
    IGridFilter filter = new GaugePortletEditGridFilter(manager);
%>
<h2>Gauges: choose the KPIs and the layout of this window</h2>
<%@ include file="/util/jsp/html/editGrid.jspf" %>
<%
    ComponentContainer layout = new ComponentContainer(GaugeConstants.LAYOUT_CONTAINER_BLOX);
    String[] directions = {"horizontal", "vertical", "grid"};
    for (String direction : directions) {
        layout.add(new RadioButton(direction, direction));
    }
    layout.add(new Edit(GaugeConstants.ROW_COUNT_PARAM));
    layout.add(new Edit(GaugeConstants.COL_COUNT_PARAM));
    container.getBloxModel().add(layout);
    container.getBloxModel().setController(new GaugePortletEditController(manager, grid, container));
%>
<p><% for (String direction : directions) { %><input type="radio" name="<%= GaugeConstants.LAYOUT_PARAM %>" value="<%= direction %>"<%= layout.getRadioButton(direction).isChecked() ? " checked" : "" %>> <%= direction %> <% } %>
rows <input type="text" name="<%= GaugeConstants.ROW_COUNT_PARAM %>" value="<%= ResponseUtils.filter(layout.getEdit(GaugeConstants.ROW_COUNT_PARAM).getValue()) %>">
columns <input type="text" name="<%= GaugeConstants.COL_COUNT_PARAM %>" value="<%= ResponseUtils.filter(layout.getEdit(GaugeConstants.COL_COUNT_PARAM).getValue()) %>"></p>
<button type="submit" name="click" value="EditOK">OK</button> <button type="submit" name="click" value="Cancel">Cancel</button>
</form>
