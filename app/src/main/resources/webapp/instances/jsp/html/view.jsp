<%-- Instances portlet, view mode: the grid of the monitoring context's instances. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.RenderRequest, javax.portlet.RenderResponse, com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGrid" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    InstancesGrid grid = (InstancesGrid) request.getAttribute("_instancesGRid");
%>
<h2>Instances</h2>
<% if (grid == null || !grid.isInitialized()) { %><p>No monitoring context is chosen for this window.</p><% } else { grid.displayGrid(renderRequest, renderResponse, out); } %>
