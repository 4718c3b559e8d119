package com.ibm.wbimonitor.dashboard.services;

/**This interface is used to hold constants associated with the target runtime
 *  engine type.
 */
public interface TargetRuntimeEngine {

	static final String COPYRIGHT =
		"Licensed Material - Property of Examplesoft " + //$NON-NLS-1$
		"5724-M24 " +  //$NON-NLS-1$
		"(c) Copyright Examplesoft 2005, 2006. All rights reserved.  " + //$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with Examplesoft."; //$NON-NLS-1$
		
	/**
	 * Strings used to describe the type of target runtime engine
	 */
	final static String MQWF = "MQWF"; //$NON-NLS-1$
	/**
	 * The value of WBI_MB has no underscore, unlike the constant name. Compare against the value,
	 * not the name.
	 */
	final static String WICS = "WICS"; //$NON-NLS-1$
	final static String WBI_MB = "WBIMB"; //$NON-NLS-1$
	final static String WPC = "WPC"; //$NON-NLS-1$
	final static String BPC = "BPC"; //$NON-NLS-1$


}
