/* Stand-in for the portal's legacy portlet API: the settings of a concrete portlet, shared by its users. */
package org.apache.jetspeed.portlet;

import java.io.IOException;
import java.util.Enumeration;

public interface PortletSettings {

    Enumeration getAttributeNames();

    String getAttribute(String name);

    void setAttribute(String name, String value) throws AccessDeniedException;

    void removeAttribute(String name) throws AccessDeniedException;

    void store() throws AccessDeniedException, IOException;
}
