/* Stand-in for the portal's legacy portlet API: the attributes a user's session keeps for a portlet. */
package org.apache.jetspeed.portlet;

public interface PortletSession {

    Object getAttribute(String name);

    void setAttribute(String name, Object value);

    void removeAttribute(String name);
}
