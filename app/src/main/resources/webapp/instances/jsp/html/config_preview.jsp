<%-- Instances portlet, preview step: the grid as the window will show it; saving stores the settings as the window's preferences. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.RenderRequest, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils,
            com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesGrid" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    InstancesGrid grid = (InstancesGrid) request.getAttribute("_instancesGRid");
%>
<h2>Instances: preview</h2>
<% if (grid == null || !grid.isInitialized()) { %><p>No monitoring context is chosen for this window.</p><% } else { grid.displayGrid(renderRequest, renderResponse, out); } %>
<form method="post" action="<%= ResponseUtils.filter(renderResponse.createActionURL().toString()) %>">
<input type="hidden" name="newMode" value="view">
<button type="submit" name="ACTION_NAME" value="config_save">Save</button>
<button type="submit" name="ACTION_NAME" value="config_cancel">Cancel</button>
</form>
<form method="post" action="<%= ResponseUtils.filter(renderResponse.createActionURL().toString()) %>">
<button type="submit" name="ACTION_NAME" value="back_preview">Back</button>
</form>
