/* Stand-in for the portal's legacy portlet API: the portlet application's context and its portal services. */
package org.apache.jetspeed.portlet;

import org.apache.jetspeed.portlet.service.PortletService;

public interface PortletContext {
    PortletService getService(Class service) throws Exception;
}
