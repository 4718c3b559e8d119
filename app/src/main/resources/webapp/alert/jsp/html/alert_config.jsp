<%-- Alert portlet, edit mode: the window's refresh rate, rows per page, read and unread colors and whether the alerts'
     events are shown (the session's edit bean); Preview, Save and Cancel are the edit actions named by their buttons. The
     bean's colors grid, kept in the session's blox context as the engine's blox tag keeps it, shows the message box the
     last action opened on it (why a value was refused). --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.RenderRequest, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils,
            com.alphablox.blox.BloxContext, com.alphablox.blox.BloxContextFactory, com.alphablox.blox.GridBlox,
            com.ibm.wbimonitor.dashboard.jsr168.alert.AlertConfigBean, com.ibm.wbimonitor.dashboard.jsr168.alert.AlertConstants" %>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    AlertConfigBean edit = (AlertConfigBean) renderRequest.getPortletSession().getAttribute("sessionEditBean");
    BloxContext context = BloxContextFactory.getBloxContext(renderRequest, renderResponse);
    String colorsName = renderResponse.getNamespace() + AlertConstants.REQUEST_ALERT_COLORS_LAYOUT;
    GridBlox colors = (GridBlox) context.getBlox(colorsName);
    if (colors == null) {
        colors = new GridBlox();
        colors.init(context, colorsName);
    }
    edit.configureColorsLayout(colors, renderRequest, renderResponse);
%>
<h2>Alerts: settings</h2>
<pre><%= ResponseUtils.filter(colors.getBloxModel().render()) %></pre>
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
