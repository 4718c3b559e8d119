package com.ibm.btools.dtd.rest;

import org.eclipse.emf.ecore.EObject;

/**
 * One file or directory of a deployed item's content in the store.
 */
public interface StoreItemType extends EObject {

     final String COPYRIGHT = "Copyright Example Vendor 2008";

    String getFileName();

    void setFileName(String value);

    StoreItemFileType getType();

    void setType(StoreItemFileType value);

    void unsetType();

    boolean isSetType();

    String getUri();

    void setUri(String value);

} //StoreItemType
