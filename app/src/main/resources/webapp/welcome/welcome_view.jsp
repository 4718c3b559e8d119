<%-- Welcome portlet, view: the welcome image for the user's language, whose path the portlet hands its page (localizedImageURL). --%>
<%@ page contentType="text/html; charset=UTF-8" import="org.apache.struts.util.ResponseUtils" %>
<h2>Welcome</h2>
<p><img src="<%= ResponseUtils.filter(request.getContextPath() + request.getAttribute("localizedImageURL")) %>" alt="Welcome"></p>
