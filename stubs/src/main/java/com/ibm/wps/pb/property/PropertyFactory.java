/* Stand-in for the portal's property broker: makes properties and their values. */
package com.ibm.wps.pb.property;

import org.apache.jetspeed.portlet.PortletSettings;

public class PropertyFactory {

    /** A new, unnamed property of the concrete portlet whose settings are given. */
    public static Property createProperty(PortletSettings settings) {
        return new Property();
    }

    public static PropertyValue createPropertyValue(Property property, Object value) {
        return new PropertyValue(property, value);
    }
}
