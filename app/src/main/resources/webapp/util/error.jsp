<%-- Dashboards (legacy portlets): the error a portlet left in the request ("exception"). --%>
<%@ page contentType="text/html; charset=UTF-8" import="org.apache.struts.util.ResponseUtils" %>
<% Throwable error = (Throwable) request.getAttribute("exception"); %>
<h2>The portlet failed</h2>
<p><%= error == null ? "No error was recorded." : ResponseUtils.filter(String.valueOf(error.getMessage())) %></p>
