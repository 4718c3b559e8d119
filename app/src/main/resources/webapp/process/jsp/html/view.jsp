<%-- Process portlet, view mode: the diagram of the chosen monitoring context (SVG), with its KPI and metric values. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.RenderRequest, org.apache.struts.util.ResponseUtils, com.ibm.wbimonitor.dashboard.jsr168.process.ProcessViewBean" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    ProcessViewBean view = (ProcessViewBean) renderRequest.getPortletSession().getAttribute("sessionViewBean");
%>
<h2>Process diagram: <%= ResponseUtils.filter(String.valueOf(view.getSelectedContextName())) %></h2>
<% if (view.isDiagramNA() || view.getSVGDiagram() == null) { %>
<p>No diagram is available for this context.</p>
<% } else { %>
<div style="overflow:auto"><%= view.getSVGDiagram() %></div>
<% } %>
