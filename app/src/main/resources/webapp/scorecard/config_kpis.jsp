<%-- Scorecard portlet, configure mode, step 2: how the perspectives' grids show their KPIs. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="org.apache.jetspeed.portlet.PortletRequest, org.apache.jetspeed.portlet.PortletResponse, org.apache.struts.util.ResponseUtils,
            com.ibm.wbimonitor.dashboard.client.scorecard.*, com.ibm.wbimonitor.dashboard.client.util.InformationBean" %>
<%
    PortletRequest portletRequest = (PortletRequest) request.getAttribute("javax.portlet.request");
    PortletResponse portletResponse = (PortletResponse) request.getAttribute("javax.portlet.response");
%>
<h2>Scorecard: KPI display</h2>
<%@ include file="kpis.jspf" %>
<% String[][] actions = {{"back_kpis", "Back"}, {"next_kpis", "Next"}, {"cancel_all", "Cancel"}}; %>
<%@ include file="actions.jspf" %>
</form>
