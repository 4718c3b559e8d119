/*
 * Shared string constants exposed as implicit static finals of an interface: column and table-name
 * keys, one SQL condition fragment, and two name prefixes.
 */
package com.ibm.wbimonitor.ute.services;

public interface StateDatabaseConstants {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
	
	
	//
	// common Template Types
	//
	public static final String MCI_TERMINATION_TIME 			= "MCI_TERMINATION_TIME";

	public static final String MCI_CREATION_TIME 				= "MCI_CREATION_TIME";

	
	//
	// common Activity Types
	//
	public static final String ACTIVITIES_STATE_TBNAME 			= "ACTIVITIES_STATE_TBNAME";

	public static final String ACTIVITY_INST_ID					= "ACTIVITY_INST_ID";

	/**
	 * Unlike its neighbours, this value is a whole predicate rather than a bare name.
	 */
	public static final String READY_FOR_DELETE					= "READY_FOR_DELETE = 0";

	public static final String MC_PREFIX 						= "CTX_";
	
	public static final String ACTIVITY_PREFIX 					= "AI_";
}
