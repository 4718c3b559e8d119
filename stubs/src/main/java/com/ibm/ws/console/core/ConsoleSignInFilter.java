/*
 * Stand-in for the admin console's sign-in: as the console's login does, a console session gets the
 * signed-on user ("user", the container's remote user, else "anonymous"), that user's console
 * preferences ("prefsBean") and rows a page ("paging.visibleRows"), the configuration workspace
 * ("workspace") and this server's cell in it ("currentCellContext", also the context worked on,
 * "currentContext") and its node ("currentNodeContext", whose variables the pages resolve), which the
 * console pages read; and, as the console's navigation does for each page, the page's breadcrumb
 * ("bc.url" of the request: the address asked for).
 */
package com.ibm.ws.console.core;

import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.ws.console.core.bean.UserPreferenceBean;
import com.ibm.ws.management.configservice.WorkspaceHelper;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;
import com.ibm.ws.sm.workspace.WorkSpaceException;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class ConsoleSignInFilter implements Filter {

    public void init(FilterConfig config) {
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest http = (HttpServletRequest) request;
        HttpSession session = http.getSession();
        if (session.getAttribute("user") == null) {
            String name = http.getRemoteUser() != null ? http.getRemoteUser() : "anonymous";
            session.setAttribute("user", new User(name, name));
            session.setAttribute("prefsBean", new UserPreferenceBean());
            session.setAttribute("paging.visibleRows", "20");
            WorkSpace workSpace = WorkspaceHelper.getWorkspace(null);
            session.setAttribute("workspace", workSpace);
            try {
                RepositoryContext cell = workSpace.findContext("cells/" + AdminServiceFactory.getAdminService().getCellName());
                session.setAttribute("currentCellContext", cell);
                session.setAttribute("currentContext", cell);
                session.setAttribute("currentNodeContext", cell.findContext("nodes/" + AdminServiceFactory.getAdminService().getNodeName()));
            } catch (WorkSpaceException e) {
                throw new ServletException(e);
            }
        }
        http.setAttribute("bc.url", http.getRequestURI());
        chain.doFilter(request, response);
    }

    public void destroy() {
    }
}
