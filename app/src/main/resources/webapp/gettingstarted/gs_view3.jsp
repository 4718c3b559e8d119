<%-- Getting started portlet, view: step 3 of the wizard (see gs_view1.jsp). --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="org.apache.jetspeed.portlet.PortletResponse, org.apache.jetspeed.portlet.PortletURI, org.apache.struts.util.ResponseUtils" %>
<% PortletResponse portletResponse = (PortletResponse) request.getAttribute("javax.portlet.response"); PortletURI uri; %>
<h2>Getting started: step 3 of 3</h2>
<p><% uri = portletResponse.createURI(); uri.addAction("View3BackAction"); %><a href="<%= ResponseUtils.filter(uri.toString()) %>">Back</a>
<% uri = portletResponse.createURI(); uri.addAction("FinishAction"); %><a href="<%= ResponseUtils.filter(uri.toString()) %>">Finish</a></p>
