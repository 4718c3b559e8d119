/* Stand-in for the portal's legacy portlet API: a failure of a portlet. */
package org.apache.jetspeed.portlet;

public class PortletException extends Exception {

    public PortletException() {
    }

    public PortletException(String message) {
        super(message);
    }

    public PortletException(Throwable cause) {
        super(cause);
    }

    public PortletException(String message, Throwable cause) {
        super(message, cause);
    }
}
