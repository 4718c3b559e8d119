<%-- Mobile dashboard: shown to a device other than an iPhone, iPod touch or supported BlackBerry. --%>
<%@ page session="false" contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Dashboard</title></head>
<body>
<h1>Device not supported</h1>
<p>The mobile dashboard runs on an iPhone, an iPod touch or a BlackBerry 8300, 8800 or 8830 series device.</p>
</body>
</html>
