package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * KPI context for the reject request KPIs: the total-rejects-in-NY range values
 * and the reject request ratio, with their refresh logic and logging.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context 
implements RejectRequest_KPI_Context 
{
	/**
	 * This is taken from the runtime class, so FINER messages from a subclass carry the subclass
	 * name. The entry and exit traces use the fixed LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/** Cached Logger instance - initialized with the resource bundle
	 *** for its messages.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * The logger is static and shared by all instances. It is bound to the runtime message bundle,
	 * so the handler calls that receive it can log localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	

	/** runtime KPI access.
	 ***
	 *** <p>This value is required to fetch the latest data for all KPI calls.
	 *** It is protected to allow extending classes to access it.
	 */
	protected KpiAccess kpiAccess = null;


    /** KpiBean for KPI Total_No._of_Reject_Request_in_NY.
     ***
     *** @see #getK_Total_No_Of_Reject_Request_In_NY_KR_Warning_1312_ES_EndValue_656()
	 *** @see #getK_Total_No_Of_Reject_Request_In_NY_KR_Warning_1312_KS_StartValue_656()
	 *** @see #getK_Total_No_Of_Reject_Request_In_NY_KR_Attention_1314_ES_EndValue_657()
	 *** @see #getK_Total_No_Of_Reject_Request_In_NY_KR_Attention_1314_KS_StartValue_657()
     *** @see #refreshK_Total_No_Of_Reject_Request_In_NY()
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_NYKpiBean = null;
	
    /** While this member attribute is true, the next accessor
     *** refreshes {@link #K_Total_No_Of_Reject_Request_In_NYKpiBean}
     *** before reading it.
     ***
     *** @see #K_Total_No_Of_Reject_Request_In_NYKpiBean
	 *** @see #getK_Total_No_Of_Reject_Request_In_NY_KR_Warning_1312_ES_EndValue_656()
	 *** @see #getK_Total_No_Of_Reject_Request_In_NY_KR_Warning_1312_KS_StartValue_656()
	 *** @see #getK_Total_No_Of_Reject_Request_In_NY_KR_Attention_1314_ES_EndValue_657()
	 *** @see #getK_Total_No_Of_Reject_Request_In_NY_KR_Attention_1314_KS_StartValue_657()
     */
    private Boolean K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh = true;
   
    
    /** KpiBean for KPI Reject_request_ratio.
     ***
     *** @see #getK_Reject_Request_Ratio()
	 *** @see #getK_Reject_Request_Ratio_Target_222()
     *** @see #refreshK_Reject_Request_Ratio()
     */
    private KpiBean K_Reject_Request_RatioKpiBean = null;
	
    /** While this member attribute is true, the next accessor
     *** refreshes {@link #K_Reject_Request_RatioKpiBean}
     *** before reading it.
     ***
     *** @see #K_Reject_Request_RatioKpiBean
	 *** @see #getK_Reject_Request_Ratio()
	 *** @see #getK_Reject_Request_Ratio_Target_222()
     */
    private Boolean K_Reject_Request_RatioKpiBeanNeedsRefresh = true;
    

	
	/**
	 * Returns the start value of the "warning" range of the Total_No._of_Reject_Request_in_NY KPI.
	 * The first call refreshes the KPI bean. If no range with the warning id is found, this throws
	 * StopFurtherExecutionException. If the range is found but its start value is null, the
	 * handler is told and null is returned.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NY_KR_Warning_1312_KS_StartValue_656()
		throws OMRuntimeException
	{
		String METHOD = "getK_Total_No_Of_Reject_Request_In_NY_KR_Warning_1312_KS_StartValue_656()";
		// trace a method entry message - enabled at FINEST
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The four range getters share this flag, so whichever runs first does the refresh for all
		// of them. The flag is cleared only after the refresh returns, so a refresh that throws is
		// tried again on the next call.
		if (K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_NY();
			// The flag is private and is never set back to true in this class, so the bean is
			// refreshed at most once per instance and later reads use the cached ranges.
			K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh = false;
		}

		// Attribute of target range type
			java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NYKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;

			// A null range list is handled like a list with no match: it falls through to the
			// range-bean failure path and throws.
			if (kpiRangeBeans != null)
			{
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				{
					// Ranges are matched by exact, case-sensitive full id and the first match
					// wins. A range bean whose id is null would throw NullPointerException here.
					if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NY/warning"))
					{
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}

			if (kpiRangeBean != null)
			{
				XsDecimal ret = null;

				BigDecimal value = null;
					// Start value
					value = kpiRangeBean.getStartValue();

				// A missing value does not throw here. If the handler returns, ret stays null and
				// null is the result, unlike a missing range bean, which always ends in an
				// exception.
				if (value != null)
				{
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_NY_KR_Warning_1312_KS_StartValue_656()", "KPI Value received from KPI Bean=" + value);

					ret = new XsDecimal(value);
				}
				else
				{
					KPIExecutionInformation execInfo =
						new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
													"Total Reject Requests in NY", "Total_No._of_Reject_Request_in_NY");
					// This is the common exception type, not the spi KpiAccessException caught in
					// refreshK_Reject_Request_Ratio.
					KpiAccessException e = new KpiAccessException("KPI range value was null");

					// Report the missing value to the exception handler.
					MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
												                    null, getCurrentEvent(), logger, LOGGER_NAME);
				}


				// trace a method exit message - enabled at FINEST
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

				return ret;
			}
			else
			{
				// "KPI Range bean was null (warning)"
				KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
												"Total Reject Requests in NY", "Total_No._of_Reject_Request_in_NY");
				// The short name "warning" is reported as both range name and range id, not the
				// full id used for matching above.
				KPIRangeExecutionInformation execInfo =
					new KPIRangeExecutionInformation(kpiExecInfo, /* rangeName */ "warning", /* rangeId */ "warning");
				KpiAccessException e = new KpiAccessException(
									"KPI Range Bean was null");

				// A different handler from the null-value case, so the two failures can be told
				// apart. Whatever it does, the throw below always follows if it returns.
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							getConfig(),
							e,
							execInfo,
							null, getCurrentEvent(), logger, LOGGER_NAME);

				// If we get this point the exception handler has returned.
				//
				// In order to ensure subsequent code does not have
				// problems with an invalid value we explicitly throw
				// a StopFurtherExecutionException here.
				throw new StopFurtherExecutionException(e);
			}
	}

	/**
	 * Returns the end value of the "warning" range. Refresh, lookup and failure handling are the
	 * same as the start-value getter: no matching range throws, and a null end value returns null
	 * after the handler is told.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NY_KR_Warning_1312_ES_EndValue_656()
		throws OMRuntimeException
	{
		String METHOD = "getK_Total_No_Of_Reject_Request_In_NY_KR_Warning_1312_ES_EndValue_656()";
		// trace a method entry message - enabled at FINEST
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_NY();
			K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh = false;
		}

		// Attribute of target range type
			java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NYKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;

			if (kpiRangeBeans != null)
			{
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				{
					if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NY/warning"))
					{
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}

			if (kpiRangeBean != null)
			{
				XsDecimal ret = null;

				BigDecimal value = null;
					// End value
					value = kpiRangeBean.getEndValue();

				if (value != null)
				{
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_NY_KR_Warning_1312_ES_EndValue_656()", "KPI Value received from KPI Bean=" + value);

					ret = new XsDecimal(value);
				}
				else
				{
					KPIExecutionInformation execInfo =
						new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
													"Total Reject Requests in NY", "Total_No._of_Reject_Request_in_NY");
					KpiAccessException e = new KpiAccessException("KPI range value was null");

					// Report the missing value to the exception handler.
					MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
												                    null, getCurrentEvent(), logger, LOGGER_NAME);
				}


				// trace a method exit message - enabled at FINEST
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

				return ret;
			}
			else
			{
				// "KPI Range bean was null (warning)"
				KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
												"Total Reject Requests in NY", "Total_No._of_Reject_Request_in_NY");
				KPIRangeExecutionInformation execInfo =
					new KPIRangeExecutionInformation(kpiExecInfo, /* rangeName */ "warning", /* rangeId */ "warning");
				KpiAccessException e = new KpiAccessException(
									"KPI Range Bean was null");

				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							getConfig(),
							e,
							execInfo,
							null, getCurrentEvent(), logger, LOGGER_NAME);

				// If we get this point the exception handler has returned.
				//
				// In order to ensure subsequent code does not have
				// problems with an invalid value we explicitly throw
				// a StopFurtherExecutionException here.
				throw new StopFurtherExecutionException(e);
			}
	}

	/**
	 * Returns the start value of the "attention" range. It matches the id ending in /attention and
	 * otherwise behaves like the warning getters.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NY_KR_Attention_1314_KS_StartValue_657()
		throws OMRuntimeException
	{
		String METHOD = "getK_Total_No_Of_Reject_Request_In_NY_KR_Attention_1314_KS_StartValue_657()";
		// trace a method entry message - enabled at FINEST
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_NY();
			K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh = false;
		}

		// Attribute of target range type
			java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NYKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;

			if (kpiRangeBeans != null)
			{
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				{
					if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NY/attention"))
					{
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}

			if (kpiRangeBean != null)
			{
				XsDecimal ret = null;

				BigDecimal value = null;
					// Start value
					value = kpiRangeBean.getStartValue();

				if (value != null)
				{
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_NY_KR_Attention_1314_KS_StartValue_657()", "KPI Value received from KPI Bean=" + value);

					ret = new XsDecimal(value);
				}
				else
				{
					KPIExecutionInformation execInfo =
						new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
													"Total Reject Requests in NY", "Total_No._of_Reject_Request_in_NY");
					KpiAccessException e = new KpiAccessException("KPI range value was null");

					// Report the missing value to the exception handler.
					MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
												                    null, getCurrentEvent(), logger, LOGGER_NAME);
				}


				// trace a method exit message - enabled at FINEST
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

				return ret;
			}
			else
			{
				// "KPI Range bean was null (Attention)"
				KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
												"Total Reject Requests in NY", "Total_No._of_Reject_Request_in_NY");
				KPIRangeExecutionInformation execInfo =
					new KPIRangeExecutionInformation(kpiExecInfo, /* rangeName */ "attention", /* rangeId */ "attention");
				KpiAccessException e = new KpiAccessException(
									"KPI Range Bean was null");

				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							getConfig(),
							e,
							execInfo,
							null, getCurrentEvent(), logger, LOGGER_NAME);

				// If we get this point the exception handler has returned.
				//
				// In order to ensure subsequent code does not have
				// problems with an invalid value we explicitly throw
				// a StopFurtherExecutionException here.
				throw new StopFurtherExecutionException(e);
			}
	}

	/**
	 * Returns the end value of the "attention" range. It matches the id ending in /attention and
	 * otherwise behaves like the warning getters.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NY_KR_Attention_1314_ES_EndValue_657()
		throws OMRuntimeException
	{
		String METHOD = "getK_Total_No_Of_Reject_Request_In_NY_KR_Attention_1314_ES_EndValue_657()";
		// trace a method entry message - enabled at FINEST
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_NY();
			K_Total_No_Of_Reject_Request_In_NYKpiBeanNeedsRefresh = false;
		}

		// Attribute of target range type
			java.util.List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NYKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;

			if (kpiRangeBeans != null)
			{
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				{
					if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NY/attention"))
					{
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}

			if (kpiRangeBean != null)
			{
				XsDecimal ret = null;

				BigDecimal value = null;
					// End value
					value = kpiRangeBean.getEndValue();

				if (value != null)
				{
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_NY_KR_Attention_1314_ES_EndValue_657()", "KPI Value received from KPI Bean=" + value);

					ret = new XsDecimal(value);
				}
				else
				{
					KPIExecutionInformation execInfo =
						new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
													"Total Reject Requests in NY", "Total_No._of_Reject_Request_in_NY");
					KpiAccessException e = new KpiAccessException("KPI range value was null");

					// Report the missing value to the exception handler.
					MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
												                    null, getCurrentEvent(), logger, LOGGER_NAME);
				}


				// trace a method exit message - enabled at FINEST
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

				return ret;
			}
			else
			{
				// "KPI Range bean was null (Attention)"
				KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
												"Total Reject Requests in NY", "Total_No._of_Reject_Request_in_NY");
				KPIRangeExecutionInformation execInfo =
					new KPIRangeExecutionInformation(kpiExecInfo, /* rangeName */ "attention", /* rangeId */ "attention");
				KpiAccessException e = new KpiAccessException(
									"KPI Range Bean was null");

				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							getConfig(),
							e,
							execInfo,
							null, getCurrentEvent(), logger, LOGGER_NAME);

				// If we get this point the exception handler has returned.
				//
				// In order to ensure subsequent code does not have
				// problems with an invalid value we explicitly throw
				// a StopFurtherExecutionException here.
				throw new StopFurtherExecutionException(e);
			}
	}

	/**
	 * Refreshes the Reject_request_ratio KPI bean through kpiAccess. This method does not clear
	 * K_Reject_Request_RatioKpiBeanNeedsRefresh; the getters do that after it returns. Every
	 * failure is passed to the handler and then ends in StopFurtherExecutionException, so the bean
	 * field is never left null on a normal return.
	 */
	public void refreshK_Reject_Request_Ratio()
		    throws OMRuntimeException
	{
		// The trailing space is part of the method name as it appears in the trace records.
		String METHOD = "refreshK_Reject_Request_Ratio() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		//
		// First, ensure kpiBean is instantiated
		try
		{
				// The current bean is passed in, which is null on the first call, and the result
				// replaces it. The field is assigned before the null check below, so a null result
				// is still stored.
				K_Reject_Request_RatioKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_RatioKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// log the exception and throw a StopFurtherExecutionException
			// with it as the cause.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Rejected Requests","Reject_request_ratio");

			// The caught exception is the spi KpiAccessException, which the fully qualified name
			// keeps apart from the imported common one. It is passed to the handler and kept as
			// the cause of the rethrow.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// If we get this point the exception handler has returned.
			//
			// In order to ensure subsequent code does not have
			// problems with an invalid value we explicitly throw
			// a StopFurtherExecutionException here.
			//
			throw new StopFurtherExecutionException(e);

			// If needed, the user can catch this exception,
			// find the cause field, and determine the actual
			// exception thrown from the KPI access layer.
		}

		//
		// If we get this far, we were successful!
		//
		if (K_Reject_Request_RatioKpiBean == null)
		{
			// A refresh that returns without error but gives no bean is reported through the same
			// refresh-failure handler as a thrown access error.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Rejected Requests","Reject_request_ratio");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
						getConfig(),
						e,
						execInfo,
						null, getCurrentEvent(), logger, LOGGER_NAME);

			// If we get this point the exception handler has returned.
			//
			// In order to ensure subsequent code does not have
			// problems with an invalid value we explicitly throw
			// a StopFurtherExecutionException here.
			throw new StopFurtherExecutionException(e);
		}

		// diagnostic message
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
				"Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio");

		// trace a method exit message - enabled at FINEST
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Returns the current value of the Reject_request_ratio KPI. It refreshes the bean once, on
	 * the first call, and returns null if the value is null and the handler returns.
	 */
	public XsDecimal getK_Reject_Request_Ratio()
		throws OMRuntimeException
	{
		String METHOD = "getK_Reject_Request_Ratio()";

		// trace a method entry message - enabled at FINEST
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Reject_Request_RatioKpiBeanNeedsRefresh)
		{
			// Shared with the target getter, so one refresh serves both values.
			refreshK_Reject_Request_Ratio();
			K_Reject_Request_RatioKpiBeanNeedsRefresh = false;
		}

		//
		// At this point we can safely invoke properties on the kpiBean
		XsDecimal ret = null;
		BigDecimal value;
		// The bean is not null here. It is only assigned in refreshK_Reject_Request_Ratio, which
		// throws instead of returning with a null bean.
		value = K_Reject_Request_RatioKpiBean.getKpiValue();

		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else
		{
			//
			// The value came back from the KPI layer as null.
			//
				KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
												"Percentage of Rejected Requests", "Reject_request_ratio");
				KpiAccessException e = new KpiAccessException("KPI value was null");

				// Report the missing value to the exception handler.
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,
											                    null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		

		// trace a method exit message - enabled at FINEST
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);

		return ret;
	}
	
	/**
	 * Returns the target of the Reject_request_ratio KPI from the same cached bean as the value
	 * getter. A null target goes to its own handler, and null is returned if that handler returns.
	 */
	public XsDecimal getK_Reject_Request_Ratio_Target_222()
			throws OMRuntimeException
		{
			String METHOD = "getK_Reject_Request_Ratio_Target_222()";
			// trace a method entry message - enabled at FINEST
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

			if (K_Reject_Request_RatioKpiBeanNeedsRefresh)
			{
				refreshK_Reject_Request_Ratio();
				K_Reject_Request_RatioKpiBeanNeedsRefresh = false;
			}

			//
			// At this point we can safely invoke properties on the kpiBean
			XsDecimal ret = null;
			BigDecimal value;
			// This reads the target, not the KPI value, from the same refreshed bean.
			value = K_Reject_Request_RatioKpiBean.getTarget();
			if (value != null)
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
			}
			else
			{
				//
				// The target value came back from the KPI layer as null.
				//
					KPIExecutionInformation execInfo =
						new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
													"Percentage of Rejected Requests", "Reject_request_ratio");
					KpiAccessException e = new KpiAccessException("KPI target value was null");

					// Report the missing value to the exception handler.
					MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,
												                    null, getCurrentEvent(), logger, LOGGER_NAME);
			}

			// trace a method exit message - enabled at FINEST
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);

			return ret;
		}
	
	
	}
