/* Stand-in for the portal's legacy portlet API: a store the user may not write. */
package org.apache.jetspeed.portlet;

public class AccessDeniedException extends PortletException {

    public AccessDeniedException(String message) {
        super(message);
    }
}
