package com.ibm.btools.dtd.rest;

import org.eclipse.emf.ecore.EObject;

/**
 * Model object carrying only a uri string, with no unset state.
 */
public interface IncludeType extends EObject{

     final String COPYRIGHT = "Copyright Example Vendor 2008";

    /**
     * @return value of uri 
     */
    String getUri();

    /**
     * Sets the value of uri 
     */
    void setUri(String value);

}
