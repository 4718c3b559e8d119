/* Stand-in for the portal's legacy portlet API: the user of a request and the attributes of the user's profile. */
package org.apache.jetspeed.portlet;

public interface User {

    String getUserID();

    Object getAttribute(String name);
}
