<%-- Report portlet, view mode: the report the window's preferences choose, as the reporting engine presents it. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.PortletPreferences, javax.portlet.PortletSession, javax.portlet.RenderRequest, javax.portlet.RenderResponse,
            com.ibm.wbimonitor.dashboard.jsr168.report.BasicReport, com.ibm.wbimonitor.dashboard.jsr168.report.NonBasicReport" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    PortletSession session1 = renderRequest.getPortletSession();
    BasicReport basic = (BasicReport) session1.getAttribute("BASIC_REPORT");
    NonBasicReport nonBasic = (NonBasicReport) session1.getAttribute("NONBASIC_REPORT");
    // the window's settings: menu and tool bars hidden when "true", the date dimensions its instances menu drills through
    PortletPreferences prefs = renderRequest.getPreferences();
    boolean hideMenubar = "true".equalsIgnoreCase(prefs.getValue("hideMenubar", null));
    boolean hideToolbar = "true".equalsIgnoreCase(prefs.getValue("hideToolbar", null));
    String dateDimensions = prefs.getValue("dateDimensions", "");
%>
<h2>Report</h2>
<% if (basic != null) {
       basic.displayChart(renderRequest, renderResponse, out, null, hideMenubar, hideToolbar, false, false, dateDimensions);
   } else if (nonBasic != null) {
       nonBasic.display(renderRequest, renderResponse, out, null, hideMenubar, hideToolbar, false, false, dateDimensions);
   } else { %>
<p>No report is chosen for this window.</p>
<% } %>
