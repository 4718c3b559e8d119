<%-- The plain frame of the lifecycle wizard: the page messages, the current step's page in a form posted to the step's action, and the wizard buttons.
     The step shown is the session's current step, which the step pages and actions read; as a Struts form does, the
     frame hands the step's form (the session's actionForm) to the page's field tags. A step whose page renders no button of
     its own names it ("button"): the frame renders it as submitAction, the label its action compares. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="org.apache.struts.Globals, org.apache.struts.tiles.ComponentContext, org.apache.struts.util.MessageResources" %>
<%
    ComponentContext tile = ComponentContext.getContext(request);
    MessageResources resources = (MessageResources) application.getAttribute(Globals.MESSAGES_KEY);
    String[] buttons = { "button.previous", "button.next", "button.finish", "button.cancel" };
    request.setAttribute(org.apache.struts.taglib.html.Constants.BEAN_KEY, session.getAttribute((String) tile.getAttribute("actionForm")));
    if (tile.getAttribute("step") != null) {
        session.setAttribute("currentStep_", tile.getAttribute("step"));
    }
%>
<html>
<body>
<jsp:include page="/com.ibm.ws.console.monitor.lifecycle/messages.jsp"/>
<form method="post" action="<%= request.getContextPath() + tile.getAttribute("actionHandler") %>">
<jsp:include page="<%= (String) tile.getAttribute(\"page\") %>"/>
<% if (tile.getAttribute("button") != null) { %>
<input type="submit" name="submitAction" value="<%= resources.getMessage(request.getLocale(), (String) tile.getAttribute("button")) %>">
<% } %>
<% for (int i = 0; i < buttons.length; i++) { %>
<input type="submit" name="installAction" value="<%= resources.getMessage(request.getLocale(), buttons[i]) %>">
<% } %>
</form>
</body>
</html>
