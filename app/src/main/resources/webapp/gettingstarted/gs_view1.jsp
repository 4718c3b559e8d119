<%-- Getting started portlet, view: step 1 of the wizard; each link runs the portlet's action of that name, which picks the
     page its view shows next. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="org.apache.jetspeed.portlet.PortletResponse, org.apache.jetspeed.portlet.PortletURI, org.apache.struts.util.ResponseUtils" %>
<% PortletResponse portletResponse = (PortletResponse) request.getAttribute("javax.portlet.response"); PortletURI uri; %>
<h2>Getting started: step 1 of 3</h2>
<p><% uri = portletResponse.createURI(); uri.addAction("View1NextAction"); %><a href="<%= ResponseUtils.filter(uri.toString()) %>">Next</a>
<% uri = portletResponse.createURI(); uri.addAction("CancelAction"); %><a href="<%= ResponseUtils.filter(uri.toString()) %>">Cancel</a></p>
