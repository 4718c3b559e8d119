/* Stand-in for the portal's legacy portlet API: a service the portal offers its portlets. */
package org.apache.jetspeed.portlet.service;

public interface PortletService {
}
