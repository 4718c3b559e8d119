<%-- Mobile dashboard: a BlackBerry goes on to the sign-in page only with JavaScript on. --%>
<%@ page session="false" contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Dashboard</title></head>
<body>
<script type="text/javascript">location.replace("<%= request.getContextPath() %>/Login.jsp?device=blackberry");</script>
<noscript><p>The dashboard needs JavaScript: turn it on in the browser options, then open this page again.</p></noscript>
</body>
</html>
