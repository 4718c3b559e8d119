<%-- Scorecard portlet, view mode: a grid of KPIs for each perspective the portlet's settings choose, with the legend. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="org.apache.jetspeed.portlet.PortletRequest, org.apache.jetspeed.portlet.PortletResponse,
            com.ibm.wbimonitor.dashboard.client.scorecard.LegendBean, com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardGrids" %>
<%
    PortletRequest portletRequest = (PortletRequest) request.getAttribute("javax.portlet.request");
    PortletResponse portletResponse = (PortletResponse) request.getAttribute("javax.portlet.response");
    ScorecardGrids grids = (ScorecardGrids) request.getAttribute("grids");
%>
<h2>Scorecard</h2>
<% if (grids == null) { %>
<p>No perspectives are chosen for this window.</p>
<% } else {
       for (int i = 0; i < grids.getGridCount(); i++) { %>
<div><% grids.display(i, portletRequest, portletResponse, out); %></div>
<%     }
       ((LegendBean) request.getAttribute("legendBean")).display(portletRequest, portletResponse, out);
   } %>
