package com.ibm.wbimonitor.dashboard.services;

/** This interface holds constants associated with the Runtime Database
 */
public interface RuntimeDatabaseConstants {

	/**
	 * Interface fields are implicitly public, static and final. Every constant here is therefore
	 * visible to all callers, whether or not it is marked public.
	 */
	static final String COPYRIGHT =
		"Licensed Material - Property of Examplesoft " + //$NON-NLS-1$
		"5724-M24 " +  //$NON-NLS-1$
		"(c) Copyright Examplesoft 2005, 2006. All rights reserved.  " + //$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with Examplesoft."; //$NON-NLS-1$
		
	/**
	 * Names of columns in runtime tables
	 */
	final static String MCI_TERMINATION_TIME = "MCI_TERMINATION_TIME"; //$NON-NLS-1$
	final static String MCI_CREATION_TIME = "MCI_CREATION_TIME"; //$NON-NLS-1$


	/**
	 * Name of the activities_runtime table
	 */
	final static String ACTIVITIES_RUNTIME_TBNAME = "ACTIVITIES_RUNTIME_TBNAME"; //$NON-NLS-1$


	/**
	 * Name of the activity instance id column
	 */
	final static String ACTIVITY_INST_ID = "ACTIVITY_INST_ID"; //$NON-NLS-1$
	

	/**
	 * Query condition on the READY_FOR_DELETE column
	 */
	final static String READY_FOR_DELETE = "READY_FOR_DELETE = 0"; //$NON-NLS-1$


	
	/**
	 * Name prefixes
	 */
	public final static String MC_PREFIX = "CTR_"; //$NON-NLS-1$
	/**
	 * The explicit public on MC_PREFIX changes nothing; ACTIVITY_PREFIX has the same visibility.
	 */
	final static String ACTIVITY_PREFIX = "AIR_"; //$NON-NLS-1$

}
