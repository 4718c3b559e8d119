<%-- Mobile dashboard: after DashboardLogin set the user name cookie, the browser goes on to the menu. --%>
<%@ page session="false" %>
<% response.sendRedirect(request.getContextPath() + "/Menu.jsp?device=" + String.valueOf(request.getParameter("device")).replaceAll("[^A-Za-z0-9]", "")); %>
