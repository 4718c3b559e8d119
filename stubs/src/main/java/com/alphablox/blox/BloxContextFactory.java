/*
 * Stand-in for the OLAP reporting engine's factory of page contexts: one context per portlet
 * session.
 */
package com.alphablox.blox;

import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.PortletSession;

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
}
