/*
 * Holds the resource keys for lifecycle console messages as public string constants, so callers
 * pass a key instead of literal text. The list controller, for example, hands EXCEPTION and the
 * exception text to its logger and to LifeCycleAdmin.addErrorMessage. Keys under mon.lc.info
 * report success, warnings or skipped steps, and keys under mon.lc.error report failures.
 */
package com.ibm.wbimonitor.admin.lifecycle;

/**
 * Class to define the Messages used in Lifecycle GUIs
 *
 */
public class LifeCycleAdminMsg {

    public static final String COPYRIGHT = 
        "(C) Copyright IBM Corporation 2004, 2006."; //$NON-NLS-1$
	
	
	/**
	 * Although it is grouped with the informational keys, this value sits in the mon.lc.error
	 * namespace.
	 */
	public static final String ERROR_CONTAINER = "mon.lc.error.container"; //$NON-NLS-1$
	/**
	 * Steps, version configuration, purge and CEI credential updates each have a plain success key
	 * and a matching succeededWarning key declared below, so a caller picks one of the pair by
	 * outcome.
	 */
	public static final String STEP_SUCCEEDED = "mon.lc.info.step.succeeded"; //$NON-NLS-1$
	/**
	 * LifeCycleConstants has a field with this same name that holds a request-parameter prefix
	 * rather than a message key, so the class qualifier decides which value a caller gets.
	 */
	public static final String PREREQS_NOT_SATISFIED = "mon.lc.info.step.prereqsNotSat"; //$NON-NLS-1$
	public static final String CEI_CONFIG_SUCCEEDED = "mon.lc.info.step.ceisucceeded"; //$NON-NLS-1$
	public static final String PURGE_SUCCEEDED = "mon.lc.info.purge.succeeded"; //$NON-NLS-1$
	/**
	 * LifeCycleConstants.UNINSTALLED shares this name but holds the plain word uninstalled, so the
	 * two are not interchangeable.
	 */
	public static final String UNINSTALLED = "mon.lc.info.step.uninstalled";//$NON-NLS-1$
	public static final String UTE_ENV = "mon.lc.info.step.uteEnv";//$NON-NLS-1$
	/**
	 * This key and the other NotApplicable keys live under mon.lc.info, so a skipped step is
	 * reported as information and not as an error.
	 */
	public static final String PURGE_NOT_APPLICABLE = "mon.lc.info.step.purgeNotApplicable"; //$NON-NLS-1$
	public static final String VERSION_CONFIG_SUCCEEDED = "mon.lc.info.versionConfig.succeeded"; //$NON-NLS-1$	
	public static final String STEP_SUCCEEDED_WITH_WARNING = "mon.lc.info.step.succeededWarning"; //$NON-NLS-1$
	public static final String VERSION_CONFIG_SUCCEEDED_WITH_WARNING = "mon.lc.info.versionConfig.succeededWarning"; //$NON-NLS-1$
	public static final String PURGE_SUCCEEDED_WITH_WARNING = "mon.lc.info.purge.succeededWarning"; //$NON-NLS-1$
	public static final String CEI_CREDENTIALS_UPDATE_SUCCEEDED = "mon.lc.info.ceiCreditials.succeeded"; //$NON-NLS-1$
	public static final String CEI_CREDENTIALS_UPDATE_SUCCEEDED_WITH_WARNING = "mon.lc.info.ceiCreditials.succeededWarning"; //$NON-NLS-1$
	public static final String CEI_CREDENTIALS_UPDATE_NOT_APPLICABLE = "mon.lc.info.ceiCreditials.updateNotApplicable"; //$NON-NLS-1$
	public static final String CEI_REBOOT_NOT_APPLICABLE = "mon.lc.info.step.CEIRebootNotApplicable"; //$NON-NLS-1$
	
	

	//These are error messages
	public static final String EXCEPTION = "mon.lc.error.exception";  //$NON-NLS-1$
	/**
	 * From here on every key starts with mon.lc.error.
	 */
	public static final String FILE_DOES_NOT_EXIST = "mon.lc.error.fileDoesNotExist";  //$NON-NLS-1$
	public static final String FILE_IO_EXCEPTION = "mon.lc.error.fileIOException";  //$NON-NLS-1$
	public static final String INSTANCE_NOT_FOUND = "mon.lc.error.instanceNotFound";  //$NON-NLS-1$
	public static final String STEP_FAILED = "mon.lc.error.step.failed"; //$NON-NLS-1$
	public static final String REQUIRED_FIELD_MISSING = "mon.lc.error.requiredFieldMissing"; //$NON-NLS-1$
	public static final String RESOURCE_SET_MISSING = "mon.lc.error.resourceSetMissing"; //$NON-NLS-1$
	public static final String MONITOR_SERVICE_MISSING = "mon.lc.error.monitorServiceMissing"; //$NON-NLS-1$
	public static final String REPOS_CONFIG_NOT_FOUND = "mon.lc.error.reposConfigNotFound"; //$NON-NLS-1$
	public static final String INTEGRATE_CEI_CONFIG_FAILED = "mon.lc.error.integrate.ceiFailed"; //$NON-NLS-1$
	public static final String INTEGRATE_CEI_CONFIG_FAILED_RESULT_CODE = "mon.lc.error.integrate.ceiFailedResultCode"; //$NON-NLS-1$
	public static final String EXCEPTION_IN_IS_STARTABLE = "mon.lc.error.isStartable"; //$NON-NLS-1$
	public static final String PURGE_FAILED = "mon.lc.error.purge.failed"; //$NON-NLS-1$
	public static final String APP_NOT_STARTABLE = "mon.lc.error.appNotStartable"; //$NON-NLS-1$
	public static final String APP_CONTEXT_NOT_FOUND = "mon.lc.error.appContextNotFound"; //$NON-NLS-1$
	public static final String WCCM_RESOURCE_SET_MISSING = "mon.lc.error.wccmResourceSetMissing"; //$NON-NLS-1$
	public static final String VERSION_CONFIG_FAILED = "mon.lc.error.versionConfig.failed"; //$NON-NLS-1$
	public static final String WBMONITOR_HOME_NOT_DEFINED = "mon.lc.error.WBMonitorHomeNotDefined"; //$NON-NLS-1$
	public static final String EXCEPTION_IN_ACTIVE_MC_INSTANCES = "mon.lc.error.activeMCInstances"; //$NON-NLS-1$
	public static final String APP_CONTEXT_NULL = "mon.lc.error.appContextNull"; //$NON-NLS-1$
	public static final String CEI_CREDENTIALS_UPDATE_FAILED = "mon.lc.error.ceiCredentials.failed"; //$NON-NLS-1$


	
}
