/* Stand-in for the portal's legacy portlet API: a link to a portlet, carrying an action and parameters. */
package org.apache.jetspeed.portlet;

public interface PortletURI {

    void addAction(String action);

    void addParameter(String name, String value);

    String toString();
}
