<%-- Mobile dashboard: the sign-in page (security off); DashboardLogin keeps the user name and the device. --%>
<%@ page session="false" contentType="text/html; charset=UTF-8" %>
<% String device = request.getParameter("device") == null ? "iPhone" : request.getParameter("device"); %>
<html>
<head><title>Dashboard sign-in</title><meta name="viewport" content="width=device-width"></head>
<body>
<h1>Dashboard sign-in</h1>
<form method="post" action="<%= request.getContextPath() %>/DashboardLogin">
  <p>User name: <input type="text" name="username"></p>
  <input type="hidden" name="device" value="<%= device.replaceAll("[^A-Za-z0-9]", "") %>">
  <p><input type="submit" name="save" value="Sign in"></p>
</form>
</body>
</html>
