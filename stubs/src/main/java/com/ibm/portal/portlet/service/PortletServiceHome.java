/* Stand-in for the portal's portlet service home, looked up in JNDI under "portletservice/<interface name>". */
package com.ibm.portal.portlet.service;

public interface PortletServiceHome {

    /** Returns the service implementing the given interface. */
    Object getPortletService(Class serviceInterface) throws javax.portlet.PortletException;
}
