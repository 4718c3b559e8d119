package com.ibm.btools.dtd.rest;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The list of the store items of a deployed item.
 */
public interface StoreResourcesType extends EObject {

     final String COPYRIGHT = "Copyright Example Vendor 2008";

    EList getStoreItem();

} //StoreResourcesType
