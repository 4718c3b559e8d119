/*
 * Model element that groups a list of properties, read through getProperty.
 */
package com.ibm.btools.dtd.rest;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MetadataType extends EObject{

     final String COPYRIGHT = "Copyright Example Vendor 2008";

    EList getProperty();

}
