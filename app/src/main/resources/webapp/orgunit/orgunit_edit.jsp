<%-- Organization portlet, edit mode: how employees are named and sorted and whether the help text shows, the choices of the
     session's edit bean in the page's container blox; the form posts their state to the OLAP engine's server, which then
     runs the save action (Finish); Cancel runs the cancel action. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.PortletURL, javax.portlet.RenderRequest, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils,
            com.alphablox.blox.BloxContext, com.alphablox.blox.BloxContextFactory, com.alphablox.blox.ContainerBlox,
            com.alphablox.blox.uimodel.core.CheckBox, com.alphablox.blox.uimodel.core.RadioButton,
            com.ibm.wbimonitor.dashboard.jsr168.orgunit.OrgUnitEditBean" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    OrgUnitEditBean edit = (OrgUnitEditBean) renderRequest.getPortletSession().getAttribute("OrgUnitEditBean");
    BloxContext context = BloxContextFactory.getBloxContext(renderRequest, renderResponse);
    String name = renderResponse.getNamespace() + "OrgUnitEdit";
    ContainerBlox container = (ContainerBlox) context.getBlox(name);
    if (container == null) {
        container = new ContainerBlox();
        container.init(context, name);
    }
    edit.initEditPage(container);
    PortletURL save = renderResponse.createActionURL();
    save.setParameter("ACTION_NAME", "EditSaveAction");
    PortletURL cancel = renderResponse.createActionURL();
    cancel.setParameter("ACTION_NAME", "EditCancelAction");
%>
<h2>Organization: settings</h2>
<form method="post" action="<%= request.getContextPath() %>/AlphabloxServer/event">
<input type="hidden" name="blox" value="<%= ResponseUtils.filter(container.getBloxName()) %>">
<input type="hidden" name="page" value="<%= ResponseUtils.filter(save.toString()) %>">
<% for (Object o : container.getBloxModel().searchForAllComponents(RadioButton.class)) { RadioButton choice = (RadioButton) o; %>
<p><input type="radio" name="<%= choice.getGroupName() %>" value="<%= choice.getName() %>"<%= choice.isChecked() ? " checked" : "" %>> <%= ResponseUtils.filter(edit.getText(choice)) %></p>
<% } %>
<% for (Object o : container.getBloxModel().searchForAllComponents(CheckBox.class)) { CheckBox box = (CheckBox) o; %>
<p><input type="checkbox" name="<%= box.getName() %>"<%= box.isChecked() ? " checked" : "" %>> <%= ResponseUtils.filter(edit.getText(box)) %></p>
<% } %>
<button type="submit">Finish</button> <a href="<%= ResponseUtils.filter(cancel.toString()) %>">Cancel</a>
</form>
