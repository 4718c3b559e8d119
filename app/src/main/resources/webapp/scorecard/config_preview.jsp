<%-- Scorecard portlet, configure and edit modes, last step: the perspectives' grids and legend as the window will show
     them; Finish saves the window's settings. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="org.apache.jetspeed.portlet.PortletRequest, org.apache.jetspeed.portlet.PortletResponse, org.apache.struts.util.ResponseUtils,
            com.ibm.wbimonitor.dashboard.client.scorecard.LegendBean, com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardGrids" %>
<%
    PortletRequest portletRequest = (PortletRequest) request.getAttribute("javax.portlet.request");
    PortletResponse portletResponse = (PortletResponse) request.getAttribute("javax.portlet.response");
    ScorecardGrids grids = (ScorecardGrids) request.getAttribute("grids");
%>
<h2>Scorecard: preview</h2>
<% for (int i = 0; i < grids.getGridCount(); i++) { %>
<h3><%= ResponseUtils.filter(grids.getTitle(i)) %></h3>
<pre><% grids.display(i, portletRequest, portletResponse, out); %></pre>
<% } %>
<pre><% ((LegendBean) request.getAttribute("legendBean")).display(portletRequest, portletResponse, out); %></pre>
<form method="post" action="<%= ResponseUtils.filter(portletResponse.createURI().toString()) %>">
<% String[][] actions = {{"back_preview", "Back"}, {"finish", "Finish"}, {"cancel_all", "Cancel"}}; %>
<%@ include file="actions.jspf" %>
</form>
