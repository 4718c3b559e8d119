<%-- Organization portlet, view: the tree of the members below the signed-in user's root member (the session's view bean;
     is_configured tells whether the window's settings are saved, else its defaults are shown), each organization or unit
     with the link of its expand action, each employee with the link that hands the employee on; the error of a failed read
     of the members (e.g. a user the directory does not hold) in the error page. --%>
<%@ page contentType="text/html; charset=UTF-8"
    import="javax.portlet.PortletURL, javax.portlet.RenderRequest, javax.portlet.RenderResponse, org.apache.struts.util.ResponseUtils,
            com.alphablox.blox.uimodel.core.tree.TreeNode, com.ibm.wbimonitor.dashboard.jsr168.orgunit.OrgUnitViewBean,
            com.ibm.wbimonitor.dashboard.jsr168.wmm.util.SimpleMember" %>
<%!
    void branch(TreeNode parent, RenderResponse response, JspWriter out) throws java.io.IOException {
        out.print("<ul>");
        for (TreeNode node : parent.getNodes()) {
            SimpleMember member = (SimpleMember) node.getUserObject();
            boolean employee = member.getType().equals("EmpType");
            PortletURL link = response.createActionURL();
            link.setParameter("ACTION_NAME", employee ? "c2aAction" : "OrgUnitExpandC2AAction");
            link.setParameter("OrgUnitIdParam", member.getID());
            link.setParameter("OrgUnitTypeParam", employee ? "Employee" : member.getType().equals("OrgType") ? "Organization" : "Organizational Unit");
            if (employee) {
                link.setParameter("OrgUnitUidParam", member.getUID());
            }
            out.print("<li><a href=\"" + ResponseUtils.filter(link.toString()) + "\">" + ResponseUtils.filter(node.getTitle()) + "</a>");
            branch(node, response, out);
            out.print("</li>");
        }
        out.print("</ul>");
    }
%>
<%
    RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
    RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
    OrgUnitViewBean view = (OrgUnitViewBean) renderRequest.getPortletSession().getAttribute("OrgUnitViewBean");
%>
<h2>Organization</h2>
<% if ("false".equals(request.getAttribute("is_configured"))) { %><p>(default settings)</p><% } %>
<% try { branch(view.getUserTree(), renderResponse, out); } catch (Exception e) { request.setAttribute("exception", e); %><jsp:include page="/util/jsp/html/error.jsp"/><% } %>
