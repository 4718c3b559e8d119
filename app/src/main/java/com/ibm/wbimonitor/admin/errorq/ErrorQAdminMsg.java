package com.ibm.wbimonitor.admin.errorq;

/**
 * Message Resource key constants
 * 
 * For internationalization this and the resource bundle used by {@link com.ibm.wbimonitor.admin.errorq.ErrorQAdmin} must be
 * updated together.
 */
public class ErrorQAdminMsg {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	/**
	 * Each value is a key into the console resource bundle. A new or renamed key needs a matching
	 * bundle entry.
	 */
	public static final String ERROR_CONTAINER = "mon.eq.error.container";
	public static final String STEP_SUCCEEDED = "mon.eq.info.step.succeeded";
	public static final String EXPORT_SUCCEEDED = "mon.eq.info.export.succeeded";
	public static final String EXCEPTION = "mon.eq.error.exception";
	
	/** {0} - the name of the MBean that was not found */
	public static final String INSTANCE_NOT_FOUND = "mon.eq.error.instanceNotFound";
	/** "ModelList is null" - unable to get model list */
	public static final String MODEL_LIST_NULL = "mon.eq.error.modelListNull";
	/** Unable to get the dead queue list */
	public static final String DEADQ_MODEL_LIST_NULL = "mon.eq.error.deadQListNull";
	
}
