/* Stand-in for the portal's legacy portlet API: a portlet response. */
package org.apache.jetspeed.portlet;

import java.io.IOException;
import java.io.PrintWriter;

public interface PortletResponse {

    PrintWriter getWriter() throws IOException;

    /** The name made unique to this portlet on the page. */
    String encodeNamespace(String name);

    String encodeURL(String path);

    /** The same as encodeURL. */
    String encodeURI(String path);

    /** A link back to this portlet. */
    PortletURI createURI();
}
