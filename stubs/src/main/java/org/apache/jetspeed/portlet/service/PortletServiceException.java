/* Stand-in for the portal's legacy portlet API: a portal service could not be had. */
package org.apache.jetspeed.portlet.service;

import org.apache.jetspeed.portlet.PortletException;

public class PortletServiceException extends PortletException {

    public PortletServiceException(String message) {
        super(message);
    }
}
