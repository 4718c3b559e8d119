/*
 * Stand-in for the vendor IDE's property descriptor: one valid value of a data model property.
 */
package com.ibm.etools.common.frameworks.internal.datamodel;

public class WTPPropertyDescriptor {

    private final Object propertyValue;

    public WTPPropertyDescriptor(Object propertyValue) {
        this.propertyValue = propertyValue;
    }

    public Object getPropertyValue() {
        return propertyValue;
    }

    public static WTPPropertyDescriptor[] createDescriptors(Object[] values) {
        WTPPropertyDescriptor[] descriptors = new WTPPropertyDescriptor[values == null ? 0 : values.length];
        for (int i = 0; i < descriptors.length; i++) {
            descriptors[i] = new WTPPropertyDescriptor(values[i]);
        }
        return descriptors;
    }
}
