/*
 * Stand-in for the admin console's sign-in: as the console's login does, a console session gets the
 * signed-on user ("user", the container's remote user, else "anonymous") and that user's console
 * preferences ("prefsBean"), which the console pages read.
 */
package com.ibm.ws.console.core;

import com.ibm.ws.console.core.bean.UserPreferenceBean;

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
        }
        chain.doFilter(request, response);
    }

    public void destroy() {
    }
}
