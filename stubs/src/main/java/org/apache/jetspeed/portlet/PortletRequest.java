/* Stand-in for the portal's legacy portlet API: a portlet request. */
package org.apache.jetspeed.portlet;

import java.util.Enumeration;
import java.util.Locale;

public interface PortletRequest {

    String getParameter(String name);

    Enumeration getParameterNames();

    Object getAttribute(String name);

    void setAttribute(String name, Object value);

    void removeAttribute(String name);

    Locale getLocale();

    /** The user's session with this portlet, created when there is none. */
    PortletSession getPortletSession();

    /** The same session as getPortletSession. */
    PortletSession getSession();

    Portlet.Mode getMode();

    void setModeModifier(Portlet.ModeModifier modifier);

    PortletWindow getWindow();

    /** The settings shared by all users of the concrete portlet. */
    PortletSettings getPortletSettings();

    /** The data this user keeps for the portlet. */
    PortletData getData();

    User getUser();
}
