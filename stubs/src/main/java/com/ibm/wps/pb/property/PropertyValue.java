/* Stand-in for the portal's property broker: a value sent for a property. */
package com.ibm.wps.pb.property;

public class PropertyValue {

    private final Property property;
    private final Object value;

    PropertyValue(Property property, Object value) {
        this.property = property;
        this.value = value;
    }

    public Property getProperty() {
        return property;
    }

    public Object getValue() {
        return value;
    }
}
