/* Stand-in for the portal's legacy portlet API: the data one user keeps for a portlet. */
package org.apache.jetspeed.portlet;

import java.io.IOException;
import java.util.Enumeration;

public interface PortletData {

    Enumeration getAttributeNames();

    Object getAttribute(String name);

    void setAttribute(String name, Object value) throws AccessDeniedException;

    void removeAttribute(String name) throws AccessDeniedException;

    void store() throws AccessDeniedException, IOException;
}
