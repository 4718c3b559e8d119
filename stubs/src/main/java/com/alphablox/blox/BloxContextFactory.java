/*
 * Stand-in for the OLAP reporting engine's factory of page contexts: one context per portlet
 * session.
 */
package com.alphablox.blox;

import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.PortletSession;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class BloxContextFactory {

    private static final String ATTRIBUTE = BloxContext.class.getName();

    public static BloxContext getBloxContext(PortletRequest request, PortletResponse response) {
        PortletSession session = request.getPortletSession();
        BloxContext context = (BloxContext) session.getAttribute(ATTRIBUTE, PortletSession.APPLICATION_SCOPE);
        if (context == null) {
            context = new BloxContext();
            session.setAttribute(ATTRIBUTE, context, PortletSession.APPLICATION_SCOPE);
        }
        return context;
    }

    /** The context of a portlet session of the portal's legacy portlet API. */
    public static BloxContext getBloxContext(org.apache.jetspeed.portlet.PortletRequest request,
            org.apache.jetspeed.portlet.PortletResponse response) {
        org.apache.jetspeed.portlet.PortletSession session = request.getPortletSession();
        BloxContext context = (BloxContext) session.getAttribute(ATTRIBUTE);
        if (context == null) {
            context = new BloxContext();
            session.setAttribute(ATTRIBUTE, context);
        }
        return context;
    }

    /** The context of the request's HTTP session (a page outside the portal). */
    public static BloxContext getBloxContext(HttpServletRequest request, HttpServletResponse response) {
        HttpSession session = request.getSession();
        BloxContext context = (BloxContext) session.getAttribute(ATTRIBUTE);
        if (context == null) {
            context = new BloxContext();
            session.setAttribute(ATTRIBUTE, context);
        }
        return context;
    }
}
