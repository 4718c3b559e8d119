/*
 * Model element holding a list of deployed items, exposed through getDeployedItem.
 */
package com.ibm.btools.dtd.rest;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface DeployedResourcesType extends EObject{

     final String COPYRIGHT = "Copyright Example Vendor 2008";

    EList getDeployedItem();

}
