<%-- Dashboards: the error a portlet left in its session ("exception"). --%>
<%@ page contentType="text/html; charset=UTF-8" import="javax.portlet.RenderRequest, org.apache.struts.util.ResponseUtils" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    Throwable error = (Throwable) (request.getAttribute("exception") != null ? request.getAttribute("exception")
            : renderRequest.getPortletSession().getAttribute("exception"));
%>
<h2>The portlet failed</h2>
<p><%= error == null ? "No error was recorded." : ResponseUtils.filter(String.valueOf(error.getMessage())) %></p>
<% for (Throwable cause = error == null ? null : error.getCause(); cause != null; cause = cause.getCause()) { %>
<p>Cause: <%= ResponseUtils.filter(cause.toString()) %></p>
<% } %>
