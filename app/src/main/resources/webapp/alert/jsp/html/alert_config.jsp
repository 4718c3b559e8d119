<%-- Alert portlet, edit mode: the window's refresh rate, rows per page, read and unread colors and whether the alerts'
     events are shown (the session's edit bean); Preview, Save and Cancel are the edit actions named by their buttons. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.RenderRequest, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils,
            com.ibm.wbimonitor.dashboard.jsr168.alert.AlertConfigBean" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    AlertConfigBean edit = (AlertConfigBean) renderRequest.getPortletSession().getAttribute("sessionEditBean");
%>
<h2>Alerts: settings</h2>
<form method="post" action="<%= ResponseUtils.filter(renderResponse.createActionURL().toString()) %>">
<p>Refresh rate (seconds): <input type="text" name="refreshEdit" value="<%= edit.getRefreshRate() %>"></p>
<p>Rows per page: <input type="text" name="rowsPerPageEdit" value="<%= edit.getNoRows() %>"></p>
<p>Read color: <input type="text" name="readColorEdit" value="<%= ResponseUtils.filter(String.valueOf(edit.getReadColor())) %>"></p>
<p>Unread color: <input type="text" name="unreadColorEdit" value="<%= ResponseUtils.filter(String.valueOf(edit.getUnreadColor())) %>"></p>
<p><input type="checkbox" name="AlertCBECheckBox"<%= Boolean.TRUE.equals(edit.isShowCBE()) ? " checked" : "" %>> Show the alerts' events</p>
<button type="submit" name="AlertViewPreview" value="1">Preview</button>
<button type="submit" name="AlertViewSave" value="1">Save</button>
<button type="submit" name="AlertViewCancel" value="1">Cancel</button>
</form>
