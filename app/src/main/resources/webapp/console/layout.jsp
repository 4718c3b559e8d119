<%@ page contentType="text/html; charset=UTF-8"
    import="com.ibm.ws.console.core.error.IBMErrorMessage, org.apache.struts.tiles.ComponentContext, org.apache.struts.util.ResponseUtils" %>
<%-- W5: the admin console's layout around a compiled console page: the messages the action added to the request, then
     the page named by the definition's "page" attribute, which reads the definition's other attributes. --%>
<% IBMErrorMessage[] messages = (IBMErrorMessage[]) request.getAttribute(org.apache.struts.Globals.ERROR_KEY);
   for (int i = 0; messages != null && i < messages.length; i++) { %>
<p class="<%= messages[i].getSeverity() == IBMErrorMessage.ERROR ? "error" : messages[i].getSeverity() == IBMErrorMessage.WARNING ? "warning" : "info" %>"><%= ResponseUtils.filter(messages[i].getMessage()) %></p>
<% } %>
<jsp:include page="<%= (String) ComponentContext.getContext(request).getAttribute(\"page\") %>" flush="true"/>
