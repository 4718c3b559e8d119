package com.ibm.wbimonitor.admin.lifecycle;

/**
 * Holds request parameter names, map and session keys, message keys and form names.
 */
public final class LifeCycleConstants {

//  ********** Constants used in the model version requests ******

	public static final String MODEL_KEY = "modelKey"; //$NON-NLS-1$
	public static final String MODEL_NAME = "modelName"; //$NON-NLS-1$
	public static final String VERSION_NUMBER = "versionNumber"; //$NON-NLS-1$
	public static final String VERSION_NAME = "versionName"; //$NON-NLS-1$
	public static final String LINE_BREAK_AFTER_MODEL_VERSION_NAME = "lineBreakAfter"; //$NON-NLS-1$
	
	// The list of steps to be completed for a version	
	public static final String STEP_ARRAY = "mon_lc_STEPARRAY";//$NON-NLS-1$	
	//The prefix of a request parameter referring to the step that was completed
	public static final String CURRENT_STEP = "currentStep_";//$NON-NLS-1$
	// The prefix of a request parameter namess for jumping into the middle of a version
	public static final String JUMP_TO_STEP_NUMBER = "jumpToStepNumber_"; //$NON-NLS-1$
	/**
	 * Values ending in an underscore are prefixes. The full parameter name is the prefix followed
	 * by a suffix.
	 */
	public static final String JUMP_TO_ACTION_HANDLER = "jumpToActionHandler_"; //$NON-NLS-1$
	public static final String JUMP_TO_ACTION_FORM = "jumpToActionForm_"; //$NON-NLS-1$
	public static final String JUMP_TO_FORM_TYPE = "jumpToFormType_"; //$NON-NLS-1$
    // The viewDataMap maps for tracking steps completed and not applicable
	public static final String STEPS_COMPLETED = "stepsCompletedMap";//$NON-NLS-1$	
	public static final String STEPS_NOT_APPLICABLE = "stepsNotApplicableMap";//$NON-NLS-1$	
	// The prefix of a request parameter namess for viewDataMap
	public static final String DATE_SUCCESS = "lastSuccessDate_"; //$NON-NLS-1$
	public static final String DATE_FAIL = "lastFailDate_"; //$NON-NLS-1$
	public static final String STEP_STATUS = "stepStatus_"; //$NON-NLS-1$
	public static final String LOGIN_USER_ID = "loginUserId_"; //$NON-NLS-1$
	

	
    /**
     * Values beginning with mon.lc are message keys, unlike the parameter names above.
     */
    public static final String STATUS_TEXT = "mon.lc.steps.text.status";//$NON-NLS-1$;
	public static final String STATUS_TEXT_COMPLETE = "mon.lc.status.complete"; //$NON-NLS-1$;
	public static final String STATUS_TEXT_INCOMPLETE = "mon.lc.status.incomplete"; //$NON-NLS-1$;
	public static final String STATUS_TEXT_DISABLED = "mon.lc.status.disabled"; //$NON-NLS-1$;
    
    public static final String ID_DATE_TEXT_SUCCESS = "mon.lc.steps.text.status.iddate.success";//$NON-NLS-1$;
    public static final String ID_DATE_TEXT_FAIL = "mon.lc.steps.text.status.iddate.fail";//$NON-NLS-1$;	
	public static final String NO_ID = "mon.lc.steps.text.status.noid";//$NON-NLS-1$;

	public static final String UNKNOWN = "mon.lc.unknown";//$NON-NLS-1$	
	
	/**
	 * LifeCycleAdminMsg has a constant with this name holding a message key. This one is a
	 * parameter prefix.
	 */
	public static final String PREREQS_NOT_SATISFIED = "prereqsNotSatisfied_";//$NON-NLS-1$
	
	public static final String UNINSTALLED = "uninstalled";//$NON-NLS-1$

// Form names, both for the Dynamic Struts form and the returned page "actionForm" parameter
	public static final String FORM_DSG = "StepDSGForm";//$NON-NLS-1$  
	/**
	 * Each name must match its form definition exactly, because it is also compared against the
	 * actionForm parameter.
	 */
	public static final String FORM_SCHEMA_CREATE = "StepSchemaCreateForm";//$NON-NLS-1$  
	public static final String FORM_DMS_CREATE = "StepDMSCreateForm";//$NON-NLS-1$
	public static final String FORM_DB2_CUBE_CREATE = "StepDB2CubeCreateForm";//$NON-NLS-1$	
	public static final String FORM_ABX_CUBE_CREATE = "StepABXCubeCreateForm";//$NON-NLS-1$
	
	public static final String CEI_SERVER_NEEDS_REBOOT = "CeiServerNeedsReboot"; //$NON-NLS-1$

}
