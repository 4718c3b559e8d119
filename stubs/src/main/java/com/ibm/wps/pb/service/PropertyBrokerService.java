/*
 * Stand-in for the portal's property broker service, which the portal hands to its portlets
 * (PortletContext.getService): the properties each concrete portlet registers, and the values it
 * sends to the portlets wired to it.
 */
package com.ibm.wps.pb.service;

import com.ibm.wps.pb.property.Property;
import com.ibm.wps.pb.property.PropertyValue;

import org.apache.jetspeed.portlet.PortletConfig;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletSettings;
import org.apache.jetspeed.portlet.service.PortletService;

public interface PropertyBrokerService extends PortletService {

    /** The properties registered for the concrete portlet of settings; empty when none are. */
    Property[] getProperties(PortletRequest request, PortletSettings settings) throws PropertyBrokerServiceException;

    void registerProperties(PortletRequest request, PortletSettings settings, Property[] properties)
        throws PropertyBrokerServiceException;

    /** Sends the values to the portlets wired to the sender's properties (PropertyListener.setProperties). */
    void changedProperties(PortletRequest request, PortletConfig config, PropertyValue[] values)
        throws PropertyBrokerServiceException;
}
