<%-- The plain view of the admin console's actions: the messages the action added to the request. --%>
<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.ws.console.core.error.IBMErrorMessage" %>
<html><body>
<ul>
<% IBMErrorMessage[] messages = (IBMErrorMessage[]) request.getAttribute(org.apache.struts.Globals.ERROR_KEY);
   for (int i = 0; messages != null && i < messages.length; i++) { %>
  <li class="<%= messages[i].getSeverity() == IBMErrorMessage.ERROR ? "error" : messages[i].getSeverity() == IBMErrorMessage.WARNING ? "warning" : "info" %>"><%= messages[i].getMessage() %></li>
<% } %>
</ul>
<a href="<%= request.getContextPath() %>/manageBMM.do">Monitor models</a>
</body></html>
