/* Stand-in for the portal's legacy portlet API: a portlet that cannot serve. */
package org.apache.jetspeed.portlet;

public class UnavailableException extends PortletException {

    public UnavailableException(String message) {
        super(message);
    }
}
