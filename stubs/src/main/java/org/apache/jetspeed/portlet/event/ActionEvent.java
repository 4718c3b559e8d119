/* Stand-in for the portal's legacy portlet API: an action a user took through a portlet link. */
package org.apache.jetspeed.portlet.event;

import org.apache.jetspeed.portlet.PortletRequest;

public interface ActionEvent {

    /** The action the link was made with (PortletURI.addAction). */
    String getActionString();

    PortletRequest getRequest();
}
