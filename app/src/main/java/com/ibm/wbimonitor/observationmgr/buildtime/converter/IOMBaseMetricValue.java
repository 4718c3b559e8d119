/*
 * Mutable holder that pairs a metric's Java name with a property name and a property type, all
 * plain strings set and read through accessors that do no checks.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.converter;

public class IOMBaseMetricValue {
    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    /**
     * All three fields start as empty strings, so the getters return "" rather than null until a
     * setter runs.
     */
    private String fMetricJavaName = "";
    private String fPropertyName = "";
    private String fPropertyType = "";
    public String getMetricJavaName() {
        return fMetricJavaName;
    }
    public void setMetricJavaName(String metricJavaName) {
        fMetricJavaName = metricJavaName;
    }
    public String getPropertyName() {
        return fPropertyName;
    }
    public void setPropertyName(String propertyName) {
        fPropertyName = propertyName;
    }
    public String getPropertyType() {
        return fPropertyType;
    }
    public void setPropertyType(String propertyType) {
        fPropertyType = propertyType;
    }
}
