/*
 * Stand-in for the portal's portlet service home of its property broker, bound by the launcher under
 * "portletservice/com.ibm.portal.propertybroker.service.PropertyBrokerService". This portal holds no wires
 * between portlets, so no output property of a portlet is wired.
 */
package com.ibm.portal.portlet.service;

import javax.portlet.PortletException;
import javax.portlet.PortletRequest;

import com.ibm.portal.propertybroker.service.PropertyBrokerService;

public class PortalServiceHome implements PortletServiceHome, PropertyBrokerService {

    public Object getPortletService(Class serviceInterface) throws PortletException {
        if (!serviceInterface.isInstance(this)) {
            throw new PortletException("No portlet service " + serviceInterface.getName());
        }
        return this;
    }

    public boolean isWired(PortletRequest request, String propertyName) {
        return false;
    }
}
