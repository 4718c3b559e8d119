/* Stand-in for the portal's legacy portlet API: marks a portlet told of its users' sessions. */
package org.apache.jetspeed.portlet;

public interface PortletSessionListener {
}
