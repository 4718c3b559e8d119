/* Stand-in for the portal's legacy portlet API: a portlet request. */
package org.apache.jetspeed.portlet;

public interface PortletRequest {
}
