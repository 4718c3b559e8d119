package com.ibm.btools.dtd.rest;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ComponentConfigurationType extends EObject{

     final String COPYRIGHT = "Copyright Example Vendor 2008";

    ServerResourcesType getServerResources();

    /**
     * Sets the value of ServerResources 
     */
    void setServerResources(ServerResourcesType value);

    EList getInclude();

    /**
     * @return value of type 
     */
    ServerType getType();

    /**
     * Sets the value of type 
     */
    void setType(ServerType value);

    void unsetType();

    /**
     * Type is unsettable: isSetType tells an explicitly given type apart from one never set or
     * cleared by unsetType.
     */
    boolean isSetType();

}
