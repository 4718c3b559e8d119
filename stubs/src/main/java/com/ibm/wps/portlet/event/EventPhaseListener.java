/* Stand-in for the portal's legacy portlet API: a portlet told when the event phase of a request begins and ends. */
package com.ibm.wps.portlet.event;

import org.apache.jetspeed.portlet.PortletRequest;

public interface EventPhaseListener {

    void beginEventPhase(PortletRequest request);

    void endEventPhase(PortletRequest request);
}
