package com.ibm.wbimonitor.deployment.environment.util;

import com.ibm.websphere.models.datatype.DatatypePackage;

/**
 * Abstract so it cannot be instantiated directly; every member is static.
 */
public abstract class DeploymentEnvironmentHelper {
	
	final public static String COPYRIGHT = 
        "Copyright Example Vendor 2009.";

	
	// Decodes an encoded password value through the datatype factory's Password type
	public static String decodeString(String s) {
		Object p = DatatypePackage.eINSTANCE.getDatatypeFactory().createFromString(DatatypePackage.eINSTANCE.getPassword(), s);
		// The decoded text is taken from the created object's toString.
		return p.toString();
	}

}
