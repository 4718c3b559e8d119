<%-- Process portlet, configure mode, first step: the observation model and the KPI context (with a diagram) whose process
     the window shows, as the models container (request attribute "models") lists them; a choice posts to the OLAP
     engine's server, which hands it to the container's selection handler (it keeps the choice in the session's
     configuration bean); Next and Cancel run the portlet's configure actions. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="java.io.StringWriter, java.util.Iterator, javax.portlet.PortletURL, javax.portlet.RenderRequest, javax.portlet.RenderResponse,
            org.apache.struts.util.ResponseUtils, com.alphablox.blox.Blox, com.alphablox.blox.BloxContextFactory, com.alphablox.blox.uimodel.core.*,
            com.ibm.wbimonitor.dashboard.jsr168.process.ModelsContainer, com.ibm.wbimonitor.dashboard.jsr168.process.ProcessConstants" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    String ns = renderResponse.getNamespace();
    ModelsContainer models = (ModelsContainer) request.getAttribute(ProcessConstants.REQUEST_MODELS);
    // builds the container's blox model: its labels, lists and buttons
    models.display(renderRequest, renderResponse, new StringWriter(), "document.forms['" + ns + "config']");
    Blox blox = BloxContextFactory.getBloxContext(renderRequest, renderResponse).getBlox(ns + "monitor_config_diagram");
%>
<h2>Process diagram: data</h2>
<script>function <%= ns %>sendAction(form, url) { form.action = url; form.submit(); }</script>
<form name="<%= ns %>config" method="post" action="<%= request.getContextPath() %>/AlphabloxServer/event">
<input type="hidden" name="blox" value="<%= ResponseUtils.filter(blox.getBloxName()) %>">
<input type="hidden" name="page" value="<%= ResponseUtils.filter(renderResponse.createRenderURL().toString()) %>">
<% for (Iterator it = blox.getBloxModel().searchForAllComponents(Component.class).iterator(); it.hasNext();) {
       Component c = (Component) it.next();
       if (c instanceof Static) { %>
<p><%= ResponseUtils.filter(c.getTitle()) %></p>
<%     } else if (c instanceof DropDownList) { DropDownList list = (DropDownList) c; %>
<select name="<%= ResponseUtils.filter(list.getName()) %>" onchange="this.form.submit()"<%= list.isDisabled() ? " disabled" : "" %>>
<%         for (int i = 0; i < list.size(); i++) { %>  <option value="<%= i %>"<%= i == list.getSelected() ? " selected" : "" %>><%= ResponseUtils.filter(list.get(i)) %></option>
<%         } %></select>
<%     } else if (c instanceof Button) { %>
<button type="button" name="<%= ResponseUtils.filter(c.getName()) %>"<%= c.isDisabled() || c.getClientLink() == null ? " disabled"
        : " onclick=\"" + ResponseUtils.filter(c.getClientLink().getLink()) + "\"" %>><%= ResponseUtils.filter(c.getTitle()) %></button>
<%     }
   } %>
</form>
