<%-- Scorecard portlet, configure mode, step 1: the observation models (the models tree; a model's link chooses it), and for
     each perspective the KPIs of the chosen model's contexts (the monitored entities tree's check boxes), posted as the
     perspective's hidden field (<perspective id>HiddenInput: the checked KPIs, each followed by "@"). --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="java.io.StringWriter, java.util.Iterator, java.util.List, org.apache.jetspeed.portlet.PortletRequest, org.apache.jetspeed.portlet.PortletResponse,
            org.apache.struts.util.ResponseUtils, com.alphablox.blox.BloxContextFactory, com.alphablox.blox.uimodel.core.*,
            com.alphablox.blox.uimodel.core.tree.TreeNode, com.ibm.wbimonitor.dashboard.client.util.MonitoredEntitiesTree,
            com.ibm.wbimonitor.dashboard.client.util.OMsTree, com.ibm.wbimonitor.dashboard.client.scorecard.ConfigPerspectivesBean" %>
<%
    PortletRequest portletRequest = (PortletRequest) request.getAttribute("javax.portlet.request");
    PortletResponse portletResponse = (PortletResponse) request.getAttribute("javax.portlet.response");
    String ns = portletResponse.encodeNamespace("");
    String form = "document.forms['" + ns + "config']";
    ((OMsTree) request.getAttribute("observationModelBean")).displayTree(portletRequest, portletResponse, new StringWriter(), form);
    ((MonitoredEntitiesTree) request.getAttribute("modelBean")).display(portletRequest, portletResponse, new StringWriter());
    List models = BloxContextFactory.getBloxContext(portletRequest, portletResponse).getBlox(ns + "monitor_config_tree_oms")
            .getBloxModel().searchForAllComponents(TreeNode.class);
    List kpis = BloxContextFactory.getBloxContext(portletRequest, portletResponse).getBlox(ns + "treeContainer")
            .getBloxModel().searchForAllComponents(CheckBox.class);
    ConfigPerspectivesBean perspectives = (ConfigPerspectivesBean) request.getAttribute("configPerspectivesBean");
%>
<h2>Scorecard: KPIs of the perspectives</h2>
<script>
function <%= ns %>sendAction(form, url) { form.action = url; form.submit(); }
function <%= ns %>join(form) {
  for (var i = 0; i < form.elements.length; i++) {
    var hidden = form.elements[i];
    if (hidden.name && hidden.name.match(/HiddenInput$/)) {
      var kpis = form.elements[hidden.name.replace(/HiddenInput$/, "Kpi")], value = "";
      for (var j = 0; kpis && j < (kpis.length || 1); j++) { var k = kpis.length ? kpis[j] : kpis; if (k.checked) value += k.value + "@"; }
      hidden.value = value;
    }
  }
}
</script>
<p>Models: <% for (Iterator it = models.iterator(); it.hasNext();) { TreeNode node = (TreeNode) it.next();
                  if (node.getClientLink() != null) { %>
<a href="<%= ResponseUtils.filter(node.getClientLink().getLink()) %>"><%= ResponseUtils.filter(node.getTitle()) %></a><% }} %></p>
<form name="<%= ns %>config" method="post" action="<%= ResponseUtils.filter(portletResponse.createURI().toString()) %>" onsubmit="<%= ns %>join(this)">
<% for (int p = 0; p < perspectives.getPerspectivesCount(); p++) {
       String id = perspectives.getPerspectiveId(p);
       String chosen = perspectives.getPerspectiveSerializedKpis(p); %>
<h3><%= ResponseUtils.filter(perspectives.getPerspectiveName(p)) %></h3>
<input type="hidden" name="<%= ResponseUtils.filter(id) %>HiddenInput" value="<%= ResponseUtils.filter(chosen) %>">
<%     for (Iterator it = kpis.iterator(); it.hasNext();) { String kpi = ((CheckBox) it.next()).getName(); %>
<input type="checkbox" name="<%= ResponseUtils.filter(id) %>Kpi" value="<%= ResponseUtils.filter(kpi) %>"<%= chosen.contains(kpi + "@") ? " checked" : "" %>> <%= ResponseUtils.filter(kpi.substring(0, kpi.indexOf('#'))) %><br>
<%     }
   } %>
<% String[][] actions = {{"back_perspectives", "Back"}, {"next_perspectives", "Next"}, {"cancel_all", "Cancel"}}; %>
<%@ include file="actions.jspf" %>
</form>
