<%-- Instances portlet, configure mode, first step: the observation model and monitoring context of the window, and the
     measures it shows ('#'-separated lists, as the step's action reads them). --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.PortletURL, javax.portlet.RenderRequest, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils,
            com.ibm.wbimonitor.dashboard.jsr168.instances.InstancesPortletManager, com.ibm.wbimonitor.dashboard.jsr168.instances.ModelsContainer,
            com.ibm.wbimonitor.dashboard.jsr168.instances.MonitorConfigBean, com.ibm.wbimonitor.repository.beans.MetricBean,
            com.ibm.wbimonitor.repository.beans.MonitorContextID, com.ibm.wbimonitor.repository.beans.ObservationModelID" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    InstancesPortletManager manager = (InstancesPortletManager) request.getAttribute("QccInstancePortletManager");
    MonitorConfigBean bean = manager.getConfigBean().getConfigBean();
    ModelsContainer models = (ModelsContainer) request.getAttribute("_instances_models");
%>
<h2>Instances: data</h2>
<p>Observation models:
<% for (ObservationModelID om : models.getRootOMs()) {
       PortletURL url = renderResponse.createActionURL();
       url.setParameter("ACTION_NAME", "action_update_contexts_tree");
       url.setParameter("request_oms_tree_om_id", String.valueOf(om.getId()));
       url.setParameter("request_oms_tree_om_name", om.getName()); %>
  <a href="<%= ResponseUtils.filter(url.toString()) %>"><%= ResponseUtils.filter(om.getName()) %></a><%= om.getId() == bean.getSelectedOMId() ? " (chosen)" : "" %>
<% } %></p>
<% if (bean.getSelectedOMId() >= 0) { %>
<p>Monitoring contexts:
<%     for (MonitorContextID mc : models.getMCs(bean.getSelectedOMId())) {
           PortletURL url = renderResponse.createActionURL();
           url.setParameter("ACTION_NAME", "action_context_selected");
           url.setParameter("request_mcs_tree_mc_id", String.valueOf(mc.getId()));
           url.setParameter("request_mcs_tree_mc_name", mc.getName()); %>
  <a href="<%= ResponseUtils.filter(url.toString()) %>"><%= ResponseUtils.filter(mc.getName()) %></a><%= mc.getId() == bean.getSelectedContextId() ? " (chosen)" : "" %>
<%     } %></p>
<% } %>
<% if (bean.getSelectedContextId() >= 0) {
       StringBuilder ids = new StringBuilder(), names = new StringBuilder(), types = new StringBuilder(), indexes = new StringBuilder();
       for (MetricBean measure : models.getMCMeasures(bean.getSelectedContextId())) {
           String separator = ids.length() == 0 ? "" : "#";
           ids.append(separator).append(measure.getId());
           names.append(separator).append(measure.getName());
           types.append(separator).append(measure.getTypeCode());
           indexes.append(separator).append("false");
       } %>
<form method="post" action="<%= ResponseUtils.filter(renderResponse.createActionURL().toString()) %>">
<table>
  <tr><td>Measure ids</td><td><input type="text" name="monitor_config_measures_ids_hidden" value="<%= ResponseUtils.filter(ids.toString()) %>"></td></tr>
  <tr><td>Measure names</td><td><input type="text" name="monitor_config_measures_names_hidden" value="<%= ResponseUtils.filter(names.toString()) %>"></td></tr>
  <tr><td>Measure types</td><td><input type="text" name="monitor_config_measures_types_hidden" value="<%= ResponseUtils.filter(types.toString()) %>"></td></tr>
  <tr><td>Indexed</td><td><input type="text" name="monitor_config_measures_indexes_hidden" value="<%= ResponseUtils.filter(indexes.toString()) %>"></td></tr>
  <tr><td>Administrative measure ids</td><td><input type="text" name="monitor_config_admin_ids_hidden" value=""></td></tr>
</table>
<button type="submit" name="ACTION_NAME" value="next_config_data">Next</button>
</form>
<% } %>
