/*
 * Base for the converter's model elements, holding a display name fixed at construction and a Java
 * name that setJavaName can change later.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.converter;

class IOMElement {
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    protected String fJavaName;
    protected String fName;

    IOMElement(String name, String javaName) {
        fJavaName = javaName;
        fName = name;
    }

    public String getJavaName() { 
        return fJavaName;
    }

    public void setJavaName(String value) {
        fJavaName = value;
    }
    
    public String getName() {
        return fName;
    }
}
