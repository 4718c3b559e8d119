package com.ibm.btools.dtd.rest;

import org.eclipse.emf.ecore.EObject;

/**
 * Name and value pair stored as plain strings; neither has an isSet or unset method.
 */
public interface PropertyType extends EObject{

     final String COPYRIGHT = "Copyright Example Vendor 2008";

    /**
     * @return value of name 
     */
    String getName();

    /**
     * Sets the value of name 
     */
    void setName(String value);

    /**
     * @return value of value 
     */
    String getValue();

    /**
     * Sets the value of value 
     */
    void setValue(String value);

}
