/* Stand-in for the portal's legacy portlet API: the portlet application's context and its portal services. */
package org.apache.jetspeed.portlet;

import java.io.IOException;

import org.apache.jetspeed.portlet.service.PortletService;
import org.apache.jetspeed.portlet.service.PortletServiceNotFoundException;
import org.apache.jetspeed.portlet.service.PortletServiceUnavailableException;

public interface PortletContext {

    PortletService getService(Class service)
        throws PortletServiceNotFoundException, PortletServiceUnavailableException;

    /** Renders the page at path (a JSP of the portlet application) into the response. */
    void include(String path, PortletRequest request, PortletResponse response) throws PortletException, IOException;
}
