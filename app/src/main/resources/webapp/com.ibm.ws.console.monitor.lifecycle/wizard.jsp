<%-- The plain frame of the lifecycle wizard: the page messages, the current step's page in a form posted to the step's action, and the wizard buttons. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-html" prefix="html" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-bean" prefix="bean" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-tiles" prefix="tiles" %>
<tiles:useAttribute name="actionHandler" classname="java.lang.String"/>
<tiles:useAttribute name="page" classname="java.lang.String"/>
<html:html>
<body>
<jsp:include page="/com.ibm.ws.console.monitor.lifecycle/messages.jsp"/>
<html:form action="<%= actionHandler %>">
  <tiles:insert page="<%= page %>" flush="true"/>
  <html:submit property="installAction"><bean:message key="button.previous"/></html:submit>
  <html:submit property="installAction"><bean:message key="button.next"/></html:submit>
  <html:submit property="installAction"><bean:message key="button.finish"/></html:submit>
  <html:submit property="installAction"><bean:message key="button.cancel"/></html:submit>
</html:form>
</body>
</html:html>
