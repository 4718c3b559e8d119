/*
 * Holds shared runtime constants: JNDI lookup names, event and situation attribute names, message
 * keys, severity and priority levels, retry and trigger delays, and one computed value.
 * SERVER_NAME is filled once at class load from the admin service. EventProcessingResultSummary
 * reads it when it records a failed batch, so failed summaries carry the node and process that
 * handled them.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.ws.ffdc.FFDCFilter;

/**
 * This class contains the constants used by the Runtime Observation Manager.
 */
public class Consts
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";
	
	/**
	 * Each message key below starts with this prefix, but the keys are written out in full rather
	 * than built from this field.
	 */
	public static final String PACKAGE_PREFIX = "com.ibm.wbimonitor";
	
	public static final String DEFAULT_EVENT_FACTORY_JNDI    = "com/ibm/events/EventFactory";
	
	public static final String DEFAULT_EMITTER_FACTORY_JNDI  = "com/ibm/monitor/MonitorEmitterFactory";
	
	/**
	 * Not final because the static block below overwrites it; it keeps "UNKNOWN" if the admin
	 * service lookup throws.
	 */
	public static String SERVER_NAME = "UNKNOWN";
	static 
	{
		try
		{
			// Runs once, when the class is first loaded, so a later change to the node or process
			// name is not seen.
			AdminService adminService = AdminServiceFactory.getAdminService();
			// Joins node and process name with "::", so node "n1" with process "server1" gives
			// "n1::server1".
			SERVER_NAME = adminService.getNodeName() + "::" + adminService.getProcessName();
		}
		catch (Exception e)
		{
			final String METHOD_NAME = "STATIC";
			// Catching here keeps a failed lookup from breaking class initialization; the
			// exception goes to first-failure data capture under probe "0001" with source
			// "com.ibm.wbimonitor.observationmgr.runtime.Consts::STATIC".
			FFDCFilter.processException(e, Consts.class.getName() + "::" + METHOD_NAME, "0001");
		}
	}
	
	public static final String AM_BUSINESS_SITUATION_NAME        = "BusinessSituationName";
	public static final String AM_OUTBOUND_EVENT_EXTENTION_NAME  = "MonitorSituation";
	
	/**
	 * Message keys reported for correlation, parent lookup, range and KPI retrieval outcomes.
	 */
	public static final String AM_PARENT_NOT_FOUND 						 = "com.ibm.wbimonitor.NoParentFound";
	public static final String AM_NO_CORRELATION_MATCHES           = "com.ibm.wbimonitor.NoCorrelationMatches";
	public static final String AM_MULTIPLE_CORRELATION_MATCHES   = "com.ibm.wbimonitor.MultipleCorrelationMatches";
	public static final String AM_ONE_CORRELATION_MATCHES          = "com.ibm.wbimonitor.OneCorrelationMatch";
	public static final String AM_MULTIPLE_PARENTS_FOUND           = "com.ibm.wbimonitor.MultipleParentsFound";
	public static final String AM_NUMBER_OUT_OF_RANGE              = "com.ibm.wbimonitor.NumberOutOfRange";
	public static final String AM_VALUE_OUT_OF_RANGE               = "com.ibm.wbimonitor.ValueOutOfRange";
	public static final String AM_RUNTIME_EXCEPTION                = "com.ibm.wbimonitor.RuntimeException";
	public static final String AM_IN_DOUBT_MESSAGE                 = "com.ibm.wbimonitor.IndoubtEventInMonitorQueue";
	public static final String AM_KPI_NOT_RETRIEVED                = "com.ibm.wbimonitor.KpiNotRetrieved";
	public static final String AM_KPI_TARGET_NOT_RETRIEVED         = "com.ibm.wbimonitor.KpiTargetNotRetrieved";
	public static final String AM_KPI_RANGE_NOT_RETRIEVED          = "com.ibm.wbimonitor.KpiRangeNotRetrieved";
	public static final String AM_KPI_BEAN_NULL 									 = "com.ibm.wbimonitor.KpiBeanNotRetreived";
	public static final String AM_KPI_ACCESS_NOT_INITIALIZED			 = "com.ibm.wbimonitor.KpiRangeBeanNotRetrieved";
	public static final String AM_KPI_RANGE_BEAN_NULL              = "com.ibm.wbimonitor.KpiAccessNotInitialized";
	
	public static final String AM_COMPONENT_APPLICATION            = "Websphere Business Monitor Version 6.0";
	
	/**
	 * Severity and priority pairs per situation kind; runtime exceptions and in-doubt events share
	 * 70 for both, while model outbound and soft exceptions differ in severity but share priority
	 * 50.
	 */
	public static final int AM_SEVERITY_MODEL_OUTBOUND        = 10;
	public static final int AM_SEVERITY_SOFT_EXCEPTIONS       = 40;
	public static final int AM_SEVERITY_RUNTIME_EXCEPTIONS    = 70;
	public static final int AM_SEVERITY_IN_DOUBT_EVENTS       = 70;
	
	public static final int AM_PRIORITY_MODEL_OUTBOUND        = 50;
	public static final int AM_PRIORITY_SOFT_EXCEPTIONS       = 50;
	public static final int AM_PRIORITY_RUNTIME_EXCPETIONS    = 70;
	public static final int AM_PRIORITY_IN_DOUBT_EVENTS       = 70;
	
	/**
	 * Attribute names for situation events; "BusinessSituationName" has the same value as
	 * AM_BUSINESS_SITUATION_NAME above.
	 */
	public static final String AM_EDE_BUSINESS_SITUATION_NAME       = "BusinessSituationName";
	public static final String AM_CDE_CONTEXT_ID                 = "ContextID";
	public static final String AM_CDE_CONTEXT_DEF                = "ContextDef";
	public static final String AM_CDE_OBSERVATION_MODEL_NAME    = "MonitoringModelName";
	public static final String AM_CDE_MONITORING_CONTEXT_NAME    = "MonitoringContextName";
	public static final String AM_CDE_OBSERVATION_MODEL_ID      = "MonitoringModelID";
	public static final String AM_CDE_MONITORING_CONTEXT_ID      = "MonitoringContextID";
	public static final String AM_CDE_MONITORING_MODEL_VERSION   = "MonitoringModelVersion";
	public static final String AM_CDE_EXCEPTION_MESSAGE          = "ExceptionMessage";	
	public static final String METRIC_NAME                       = "MetricName";
	public static final String NUMBER_VALUE                      = "NumberValue";
	public static final String KPI_ID                            = "KpiID";
	public static final String KPI_VERSION                       = "KpiVersion";
	public static final String KPI_RANGE_ID                      = "KpiRangeID";

	public static final String OM_RUNTIME_EXCEPTION_STACK_TRACE  = "ExceptionStackTrace";
	
	public static final String INBOUND_EVENT_NAME                = "InboundEventName";
	
	public static final String MONITORING_MODEL_CLASS_NAME         = "com.ibm.wbimonitor.MonitoringModel";
		
	/**
	 * Wait between readiness retries; it has the same value as the time-based trigger delay below.
	 */
	public static final long DELAY_BETWEEN_RETRIES_FOR_READINESS   = 10000;
	
	// this is in milliseconds
	public static final long DELAY_FOR_TIME_BASED_TRIGGERS = 10000;
	
	/**
	 * Extension name for on-time situation events; it is the package name with underscores in
	 * place of dots, followed by "OnTimeEvent".
	 */
	public static final String ON_TIME_SIT_EVENT_EXTNAME = "com_ibm_wbimonitor_observationmgr_OnTimeEvent";
}
