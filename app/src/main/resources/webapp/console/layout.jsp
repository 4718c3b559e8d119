<%@ page contentType="text/html; charset=UTF-8"
    import="com.ibm.ws.console.core.error.IBMErrorMessage, org.apache.struts.tiles.ComponentContext" %>
<%-- The admin console's layout around a compiled console page: the messages the action added to the request (each marked up by its severity), then
     the page named by the definition's "page" attribute, which reads the definition's other attributes. --%>
<% IBMErrorMessage[] messages = (IBMErrorMessage[]) request.getAttribute(org.apache.struts.Globals.ERROR_KEY);
   for (int i = 0; messages != null && i < messages.length; i++) { %>
<p><%= messages[i].getMessage() %></p>
<% } %>
<jsp:include page="<%= (String) ComponentContext.getContext(request).getAttribute(\"page\") %>" flush="true"/>
