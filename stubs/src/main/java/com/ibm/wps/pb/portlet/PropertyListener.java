/* Stand-in for the portal's property broker: a portlet that receives values over its wires. */
package com.ibm.wps.pb.portlet;

import com.ibm.wps.pb.property.PropertyValue;

import org.apache.jetspeed.portlet.PortletRequest;

public interface PropertyListener {

    void setProperties(PortletRequest request, PropertyValue[] values);
}
