/* Stand-in for the portal's legacy portlet API: a portlet that handles actions. */
package org.apache.jetspeed.portlet.event;

import org.apache.jetspeed.portlet.PortletException;

public interface ActionListener {

    void actionPerformed(ActionEvent event) throws PortletException;
}
