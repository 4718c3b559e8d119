/* Stand-in for the portal's legacy portlet API: the portal offers no such service. */
package org.apache.jetspeed.portlet.service;

public class PortletServiceNotFoundException extends PortletServiceException {

    public PortletServiceNotFoundException(String message) {
        super(message);
    }
}
