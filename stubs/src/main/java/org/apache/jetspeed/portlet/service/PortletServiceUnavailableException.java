/* Stand-in for the portal's legacy portlet API: the service exists but cannot serve now. */
package org.apache.jetspeed.portlet.service;

public class PortletServiceUnavailableException extends PortletServiceException {

    public PortletServiceUnavailableException(String message) {
        super(message);
    }
}
