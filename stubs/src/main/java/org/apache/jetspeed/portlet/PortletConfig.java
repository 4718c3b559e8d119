/* Stand-in for the portal's legacy portlet API (served by the portal, not by any registry): a portlet's configuration. */
package org.apache.jetspeed.portlet;

public interface PortletConfig {
    PortletContext getContext();
}
