<%-- Alert portlet, edit mode: the settings the edit form gave (the session's edit bean) before they are saved; Save posts
     them again, Back returns to the form. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.RenderRequest, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils,
            com.ibm.wbimonitor.dashboard.jsr168.alert.AlertConfigBean" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    AlertConfigBean edit = (AlertConfigBean) renderRequest.getPortletSession().getAttribute("sessionEditBean");
    String read = ResponseUtils.filter(String.valueOf(edit.getReadColor()));
    String unread = ResponseUtils.filter(String.valueOf(edit.getUnreadColor()));
%>
<h2>Alerts: preview of the settings</h2>
<table border="1">
  <tr><td>Refresh rate (seconds)</td><td><%= edit.getRefreshRate() %></td></tr>
  <tr><td>Rows per page</td><td><%= edit.getNoRows() %></td></tr>
  <tr style="color:<%= read %>"><td>Read color</td><td><%= read %></td></tr>
  <tr style="color:<%= unread %>"><td>Unread color</td><td><%= unread %></td></tr>
  <tr><td>Show the alerts' events</td><td><%= Boolean.TRUE.equals(edit.isShowCBE()) ? "yes" : "no" %></td></tr>
</table>
<form method="post" action="<%= ResponseUtils.filter(renderResponse.createActionURL().toString()) %>">
<input type="hidden" name="refreshEdit" value="<%= edit.getRefreshRate() %>">
<input type="hidden" name="rowsPerPageEdit" value="<%= edit.getNoRows() %>">
<input type="hidden" name="readColorEdit" value="<%= read %>">
<input type="hidden" name="unreadColorEdit" value="<%= unread %>">
<% if (Boolean.TRUE.equals(edit.isShowCBE())) { %><input type="hidden" name="AlertCBECheckBox" value="on"><% } %>
<button type="submit" name="AlertViewPortletPreviewBack" value="1">Back</button>
<button type="submit" name="AlertViewSave" value="1">Save</button>
</form>
