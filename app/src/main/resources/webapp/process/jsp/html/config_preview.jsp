<%-- Process portlet, configure mode, second step: the chosen context's diagram (the session's configuration bean), with
     Back, Finish (saves the window's preferences) and Cancel, each a configure action named by its parameter. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.PortletURL, javax.portlet.RenderRequest, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils,
            com.ibm.wbimonitor.dashboard.jsr168.process.ProcessConfigBean, com.ibm.wbimonitor.dashboard.jsr168.process.ProcessConstants" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    ProcessConfigBean bean = (ProcessConfigBean) renderRequest.getPortletSession().getAttribute(ProcessConstants.SESSION_CONFIG_BEAN);
%>
<h2>Process diagram: preview of <%= ResponseUtils.filter(String.valueOf(bean.getSelectedContextName())) %></h2>
<div style="overflow:auto;<%= ResponseUtils.filter(String.valueOf(bean.getEmbedStyle())) %>"><%= bean.getSVGDiagram() %></div>
<% String[][] actions = {{ProcessConstants.ACTION_BACK_PREVIEW, "Back"}, {ProcessConstants.ACTION_FINISH, "Finish"}, {ProcessConstants.ACTION_CANCEL, "Cancel"}};
   for (String[] action : actions) {
       PortletURL url = renderResponse.createActionURL();
       url.setParameter(action[0], action[0]); %>
<a href="<%= ResponseUtils.filter(url.toString()) %>"><%= action[1] %></a>
<% } %>
