<%@ page contentType="text/html; charset=UTF-8"
    import="org.apache.commons.beanutils.PropertyUtils, org.apache.struts.tiles.ComponentContext, org.apache.struts.util.ResponseUtils" %>
<%-- The view of the admin console pages. The page's Tiles controller has filled the session forms named by the
     definition: the detail form formName (its fields, posted to formAction with one of its buttons) and the collection
     form listName (the rows of its current page, their columns, posted to listAction with one of its listButtons; a
     row's link sends the rowAction with the row's refId, and as contextId the list form's property rowContext; the
     field choiceField offers the session's list choiceValues, shown as choiceLabels; the column named applicationStatus shows whether the row's
     application runs on this server, from its Application MBean, as the console's status column does; the definition's
     links lead to the pages beside it). --%>
<%!
    private static String[] list(ComponentContext tile, String name, String otherwise) {
        Object value = tile.getAttribute(name);
        return (value == null ? otherwise : (String) value).split(",");
    }

    private static String value(Object bean, String property) {
        try {
            Object value = PropertyUtils.getProperty(bean, property);
            return value == null ? "" : ResponseUtils.filter(value.toString());
        } catch (Exception e) {
            return "";
        }
    }

    /** A FormFile field is a file input, and its form is posted as an upload. */
    private static boolean isFile(Object bean, String property) {
        try {
            return org.apache.struts.upload.FormFile.class.equals(PropertyUtils.getPropertyType(bean, property));
        } catch (Exception e) {
            return false;
        }
    }

    private static String applicationStatus(String appName) {
        try {
            com.ibm.websphere.management.AdminService admin = com.ibm.websphere.management.AdminServiceFactory.getAdminService();
            return com.ibm.ws.console.core.mbean.ApplicationMBeanHelper.getApplicationHelper()
                    .isApplicationMBeanRegistered(appName, admin.getNodeName(), admin.getProcessName()) ? "started" : "stopped";
        } catch (Exception e) {
            return "";
        }
    }
%>
<%
    ComponentContext tile = ComponentContext.getContext(request);
    String formName = (String) tile.getAttribute("formName");
    String listName = (String) tile.getAttribute("listName");
    Object[] messages = (Object[]) request.getAttribute("org.apache.struts.action.ERROR");
%>
<html>
<body>
<% for (int i = 0; messages != null && i < messages.length; i++) { %>
<p class="message"><%= ResponseUtils.filter(String.valueOf(messages[i])) %></p>
<% } %>
<% String[] links = list(tile, "links", "");
   for (int i = 0; i < links.length; i++) if (links[i].length() > 0) { %>
<a href="<%= request.getContextPath() + links[i] %>"><%= links[i] %></a>
<% } %>
<% if (formName != null) {
       Object form = session.getAttribute(formName);
       String[] fields = ((String) tile.getAttribute("fields")).split(",");
       // a field named in checkboxes is a checkbox, ticked when it holds "true"
       java.util.List checkboxes = java.util.Arrays.asList(list(tile, "checkboxes", ""));
       boolean upload = false;
       for (int i = 0; i < fields.length; i++) upload |= isFile(form, fields[i]); %>
<form method="post" action="<%= request.getContextPath() + tile.getAttribute("formAction") %>"<%= upload ? " enctype=\"multipart/form-data\"" : "" %>>
<table>
<% for (int i = 0; i < fields.length; i++) if (fields[i].length() > 0) { %>
<% java.util.List choices = fields[i].equals(tile.getAttribute("choiceField")) ? (java.util.List) session.getAttribute((String) tile.getAttribute("choiceValues")) : null;
   if (choices != null) {
       java.util.List labels = (java.util.List) session.getAttribute((String) tile.getAttribute("choiceLabels")); %>
<tr><td><%= fields[i] %></td><td><select name="<%= fields[i] %>">
<% for (int o = 0; o < choices.size(); o++) { String choice = ResponseUtils.filter(String.valueOf(choices.get(o))); %>
<option value="<%= choice %>"<%= choice.equals(value(form, fields[i])) ? " selected" : "" %>><%= ResponseUtils.filter(String.valueOf(labels.get(o))) %></option>
<% } %>
</select></td></tr>
<% } else { %>
<tr><td><%= fields[i] %></td><td><% if (isFile(form, fields[i])) { %><input type="file" name="<%= fields[i] %>"><% } else if (checkboxes.contains(fields[i])) { %><input type="checkbox" name="<%= fields[i] %>"<%= "true".equals(value(form, fields[i])) ? " checked" : "" %>><% } else { %><input name="<%= fields[i] %>" value="<%= value(form, fields[i]) %>"><% } %></td></tr>
<% } %>
<% } %>
</table>
<% String[] buttons = list(tile, "buttons", "save,apply,org.apache.struts.taglib.html.CANCEL");
   for (int i = 0; i < buttons.length; i++) { %>
<input type="submit" name="<%= buttons[i] %>" value="<%= buttons[i] %>">
<% } %>
</form>
<% } %>
<%-- the document that the action transformed for the page (an event's or a model's XML) --%>
<% if (request.getAttribute("transformedDeploymentDesc") != null) { %>
<div class="document"><%= request.getAttribute("transformedDeploymentDesc") %></div>
<% } %>
<% if (listName != null) {
       Object list = session.getAttribute(listName);
       java.util.List rows = list == null ? new java.util.ArrayList() : (java.util.List) PropertyUtils.getProperty(list, "subsetList");
       String listAction = request.getContextPath() + tile.getAttribute("listAction");
       String[] columns = ((String) tile.getAttribute("columns")).split(",");
       String rowAction = list(tile, "rowAction", "update")[0];
       String rowContext = (String) tile.getAttribute("rowContext");
       String status = list(tile, "applicationStatus", "")[0];
       String[] buttons = list(tile, "listButtons", "button.new,button.delete"); %>
<form method="post" action="<%= listAction %>">
<% for (int i = 0; i < buttons.length; i++) { %>
<input type="submit" name="<%= buttons[i] %>" value="<%= buttons[i] %>">
<% } %>
<table>
<% for (int r = 0; r < rows.size(); r++) {
       Object row = rows.get(r); %>
<tr><td><input type="checkbox" name="selectedObjectIds" value="<%= value(row, "refId") %>"></td>
<% for (int c = 0; c < columns.length; c++) { %>
<td><a href="<%= listAction %>?action=<%= rowAction %>&amp;refId=<%= value(row, "refId") %><%= rowContext == null ? "" : "&amp;contextId=" + value(list, rowContext) %>"><%= columns[c].equals(status) ? applicationStatus(value(row, "name")) : value(row, columns[c]) %></a></td>
<% } %>
</tr>
<% } %>
</table>
<input type="submit" name="previousAction" value="Previous">
<input type="submit" name="nextAction" value="Next">
</form>
<% } %>
</body>
</html>
