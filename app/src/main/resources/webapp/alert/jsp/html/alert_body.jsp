<%-- Alert portlet: the opened alert (its subject and body), with the way back to the list. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.PortletURL, javax.portlet.RenderRequest, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils,
            com.ibm.wbimonitor.dashboard.jsr168.alert.Alert" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    Alert alert = (Alert) renderRequest.getPortletSession().getAttribute("alertDetails");
    PortletURL back = renderResponse.createActionURL();
    back.setParameter("ACTION_NAME", "AlertViewPortletBack");
%>
<h2><%= ResponseUtils.filter(alert.getSubject()) %></h2>
<p><%= ResponseUtils.filter(alert.getStringAlertTime()) %> - <%= ResponseUtils.filter(alert.getBusinessSituationName()) %></p>
<pre><%= ResponseUtils.filter(alert.getBody()) %></pre>
<p><a href="<%= ResponseUtils.filter(back.toString()) %>">Back to the alerts</a></p>
