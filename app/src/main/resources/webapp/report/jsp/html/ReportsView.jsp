<%-- Report portlet, view mode: the report the window's preferences choose, as the reporting engine presents it. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.PortletSession, javax.portlet.RenderRequest, javax.portlet.RenderResponse,
            com.ibm.wbimonitor.dashboard.jsr168.report.BasicReport, com.ibm.wbimonitor.dashboard.jsr168.report.NonBasicReport" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    PortletSession session1 = renderRequest.getPortletSession();
    BasicReport basic = (BasicReport) session1.getAttribute("BASIC_REPORT");
    NonBasicReport nonBasic = (NonBasicReport) session1.getAttribute("NONBASIC_REPORT");
%>
<h2>Report</h2>
<% if (basic != null) {
       basic.displayChart(renderRequest, renderResponse, out, null, false, false, false, false, null);
   } else if (nonBasic != null) {
       nonBasic.display(renderRequest, renderResponse, out, null, false, false, false, false, null);
   } else { %>
<p>No report is chosen for this window.</p>
<% } %>
