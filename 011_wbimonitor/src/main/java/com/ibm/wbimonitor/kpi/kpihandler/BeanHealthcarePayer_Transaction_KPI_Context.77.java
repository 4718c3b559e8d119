/*
 * Serves the low and high bounds of three ranges (acceptable, warning and attention) of one KPI as
 * XsDecimal values, one getter per bound, for six getters in all. The getters share a single
 * KpiBean field and a refresh flag: whichever getter runs first calls
 * refreshK_Total_No_Of_Request_In_FL() and clears the flag, and every later call on the same
 * instance reads the same bean. Each getter scans the bean's range list for a fixed range ID and
 * reads the start or end value. A missing range is reported to MCExceptionHandler and stops
 * execution by throwing. A range with a null bound is reported but yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * This class is the bean that is called to execute the KPI logic.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context  extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context
{
	/**
	 * Built from getClass() at construction, so a subclass instance logs under its own runtime
	 * class name, not this one; only the FINER value messages use it.
	 */
	private final String CLASSNAME=this.getClass().getName();
	
	/**
	 * Passed as the source-class argument of every logp call except the FINER value messages, and
	 * handed to MCExceptionHandler so its reports carry the same source name. The trailing colon
	 * is part of the string as logged.
	 */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * that the logging API uses to localize messages from this logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/*
	 * The KpiBean of KPI Total_No._of_Request_in_FL, whose ranges are read by the getters below.
	 */
	private KpiBean K_Total_No_Of_Request_In_FLKpiBean = null;

	/*
	 * Indicates whether the KpiBean has to be refreshed before its ranges are read.
	 */
	private Boolean K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh = true;
	
	/**
	 * This method returns the starting Value associated with KPI Total Requests in FL, KPI Range
	 * acceptable.
	 * @return XsDecimal representing the Start Value
	 */
	public XsDecimal getK_Total_No_Of_Request_In_FL_KR_Acceptable_906_KS_StartValue_453() throws OMRuntimeException
	{
		final String METHOD="getK_Total_No_Of_Request_In_FL_KR_Acceptable_906_KS_StartValue_453()";

		// The isLoggable guard skips building the log record when FINEST is off; the same guard is
		// used at entry and exit in every getter.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_FL_KR_Acceptable_906_KS_StartValue_453()","Entry");

		// The flag starts true, so this branch runs only on the first getter call against an
		// instance. The bean field starts null and is dereferenced just below, so the refresh must
		// leave it set or a NullPointerException follows.
		if (K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_FL();
			// Cleared only after the refresh returns; if the refresh throws, the flag stays true
			// and the next getter call tries again.
			K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh = false;
		}

		// Retrieve the start value from the KPI Range and return it.
		//
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_FLKpiBean.getKpiRangeBeans();

		// Stays null when no range matches, and that null selects the failure path below.
		KpiRangeBean kpiRangeBean = null;

		// A null list is treated as having no ranges and leads to the same failure path as a list
		// without a match.
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();

			// Stops at the first match. For example, with ranges acceptable, warning and attention
			// in that order, a lookup for acceptable ends after one step and the other two are
			// never examined. If two ranges share an ID, the first one wins.
			while(iter.hasNext() && kpiRangeBean == null)
			{
				KpiRangeBean currentKpiRangeBean = iter.next();

				// Exact, case-sensitive comparison against the full range path. A range whose
				// getKpiRangeId() returns null throws a NullPointerException here instead of being
				// skipped.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_FL/acceptable"))
					kpiRangeBean=currentKpiRangeBean;
			}
		}

		// Reached when the list is null, empty or lacks the ID; this branch never returns a value.
		if(kpiRangeBean == null)
		{
			KPIExecutionInformation KPIExecutionInformation = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in FL",
					"Total_No._of_Request_in_FL");
			
			// Both name and ID are given as the short word, not the full path used in the search,
			// so the report names the range by its last segment only.
			KPIRangeExecutionInformation kPIRangeExecutionInformation = new KPIRangeExecutionInformation(
					KPIExecutionInformation,
					"acceptable", // This is the KPI Range Name
					"acceptable");// This is the KPI Range ID

			KpiAccessException t =
				new KpiAccessException("KPI Range Bean was null");

			// Reports the failure with the configuration, the current event and this class's
			// logger; the argument after the range information is passed as null.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					t,
					kPIRangeExecutionInformation,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME
			);

			// Thrown after the handler returns, so a caller that asks for a missing range never
			// receives a value from this getter.
			throw new StopFurtherExecutionException(t);
		}

		// Remains null unless the range supplies a non-null bound, which is what the null-bound
		// path ends up returning.
		XsDecimal ret=null;
		BigDecimal value=null;
		
		// Only the start bound is read here; the matching end getter reads getEndValue() from the
		// same range bean.
		value = kpiRangeBean.getStartValue();

		// Only null counts as missing; a bound of zero is non-null and is wrapped and returned
		// like any other value.
		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Total_No_Of_Request_In_FL_KR_Acceptable_906_KS_StartValue_453()",
						"KPI Value received from KPI Bean=" + value);

			// Wraps the BigDecimal from the range bean in the XsDecimal type that the getter's
			// return signature requires.
			ret = new XsDecimal(value);	
		}
		else
		{
			// This report carries only KPI-level information, without the range name and ID that
			// the missing-range report adds.
			KPIExecutionInformation KPIExecutionInformation = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in FL",
					"Total_No._of_Request_in_FL");

			// Report that the StartValue is null
			//
			KpiAccessException t =
				new KpiAccessException("KPI range value was null");

			// Unlike the missing-range case, no exception is thrown after this call; unless the
			// handler itself throws, the getter goes on and returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
						getConfig(),
						t,
						KPIExecutionInformation,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME
			);	
		}

		// In the null-bound case the exit message reads "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_FL_KR_Acceptable_906_KS_StartValue_453()","Exit:"+ret);

		return ret;
	}
	/**
	 * This method returns the Ending Value associated with KPI Total Requests in FL, KPI Range
	 * acceptable.
	 * @return XsDecimal representing the End Value
	 */
	public XsDecimal getK_Total_No_Of_Request_In_FL_KR_Acceptable_906_ES_EndValue_453() throws OMRuntimeException
	{
		// The METHOD string repeats the method name but is not passed to any log call; the log
		// calls spell the name out again.
		final String METHOD="getK_Total_No_Of_Request_In_FL_KR_Acceptable_906_ES_EndValue_453()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_FL_KR_Acceptable_906_ES_EndValue_453()","Entry");

		// The same lazy refresh as in the other getters; when another getter has already run on
		// this instance, the flag is false and the cached bean is reused as is.
		if (K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_FL();
			K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh = false;
		}

		// Retrieve the end value from the KPI Range and return it.
		//
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_FLKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();

			while(iter.hasNext() && kpiRangeBean == null)
			{
				KpiRangeBean currentKpiRangeBean = iter.next();

				// Searches for the same acceptable range path as the start getter, so both bounds
				// of that range come from one KpiRangeBean.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_FL/acceptable"))
					kpiRangeBean=currentKpiRangeBean;
			}
		}

		if(kpiRangeBean == null)
		{
			KPIExecutionInformation KPIExecutionInformation = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in FL",
					"Total_No._of_Request_in_FL");
			
			KPIRangeExecutionInformation kPIRangeExecutionInformation = new KPIRangeExecutionInformation(
					KPIExecutionInformation,
					"acceptable", // This is the KPI Range Name
					"acceptable");// This is the KPI Range ID

			KpiAccessException t =
				new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					t,
					kPIRangeExecutionInformation,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME
			);

			// As with every missing-range case, StopFurtherExecutionException wraps the same
			// KpiAccessException that was passed to the handler.
			throw new StopFurtherExecutionException(t);
		}

		XsDecimal ret=null;
		BigDecimal value=null;
		
		// The end bound is read from the same range bean that holds the acceptable start value.
		value = kpiRangeBean.getEndValue();

		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Total_No_Of_Request_In_FL_KR_Acceptable_906_ES_EndValue_453()",
						"KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);	
		}
		else
		{
			KPIExecutionInformation KPIExecutionInformation = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in FL",
					"Total_No._of_Request_in_FL");

			// Report that the EndValue is null
			//
			KpiAccessException t =
				new KpiAccessException("KPI range value was null");

			// A null end bound is reported just like a null start bound: nothing is thrown here,
			// and null is returned unless the handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
						getConfig(),
						t,
						KPIExecutionInformation,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME
			);	
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_FL_KR_Acceptable_906_ES_EndValue_453()","Exit:"+ret);

		// Returns either the wrapped end bound or null; a missing range never reaches this line.
		return ret;
	}

	/**
	 * This method returns the starting Value associated with KPI Total Requests in FL, KPI Range
	 * warning.
	 * @return XsDecimal representing the Start Value
	 */
	public XsDecimal getK_Total_No_Of_Request_In_FL_KR_Warning_908_KS_StartValue_454() throws OMRuntimeException
	{
		final String METHOD="getK_Total_No_Of_Request_In_FL_KR_Warning_908_KS_StartValue_454()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_FL_KR_Warning_908_KS_StartValue_454()","Entry");

		// The refresh runs here only when this is the first getter call on the instance; otherwise
		// the bean loaded by an earlier call is reused.
		if (K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_FL();
			K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh = false;
		}

		// Retrieve the start value from the KPI Range and return it.
		//
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_FLKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();

			while(iter.hasNext() && kpiRangeBean == null)
			{
				KpiRangeBean currentKpiRangeBean = iter.next();

				// Matches the warning range path; in a list ordered acceptable, warning, attention
				// the loop checks two entries and stops.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_FL/warning"))
					kpiRangeBean=currentKpiRangeBean;
			}
		}

		if(kpiRangeBean == null)
		{
			KPIExecutionInformation KPIExecutionInformation = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in FL",
					"Total_No._of_Request_in_FL");
			
			// The report names the range as warning for both name and ID, matching the last
			// segment of the path searched above.
			KPIRangeExecutionInformation kPIRangeExecutionInformation = new KPIRangeExecutionInformation(
					KPIExecutionInformation,
					"warning", // This is the KPI Range Name
					"warning");// This is the KPI Range ID

			KpiAccessException t =
				new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					t,
					kPIRangeExecutionInformation,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME
			);

			// Execution stops here when no warning range exists; the end getter for warning fails
			// the same way on the same list.
			throw new StopFurtherExecutionException(t);
		}

		XsDecimal ret=null;
		BigDecimal value=null;
		
		// Reads the start bound of the warning range; a zero here is returned, and only null takes
		// the reporting branch.
		value = kpiRangeBean.getStartValue();

		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Total_No_Of_Request_In_FL_KR_Warning_908_KS_StartValue_454()",
						"KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);	
		}
		else
		{
			KPIExecutionInformation KPIExecutionInformation = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in FL",
					"Total_No._of_Request_in_FL");

			// Report that the StartValue is null
			//
			KpiAccessException t =
				new KpiAccessException("KPI range value was null");

			// Reports the null warning start bound and falls through, so the method returns null
			// unless the handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
						getConfig(),
						t,
						KPIExecutionInformation,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME
			);	
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_FL_KR_Warning_908_KS_StartValue_454()","Exit:"+ret);

		return ret;
	}
	/**
	 * This method returns the Ending Value associated with KPI Total Requests in FL, KPI Range
	 * warning.
	 * @return XsDecimal representing the End Value
	 */
	public XsDecimal getK_Total_No_Of_Request_In_FL_KR_Warning_908_ES_EndValue_454() throws OMRuntimeException
	{
		final String METHOD="getK_Total_No_Of_Request_In_FL_KR_Warning_908_ES_EndValue_454()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_FL_KR_Warning_908_ES_EndValue_454()","Entry");

		// Shares the refresh flag with the other five getters, so the refresh happens at most once
		// per instance unless it throws.
		if (K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_FL();
			K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh = false;
		}

		// Retrieve the end value from the KPI Range and return it.
		//
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_FLKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();

			while(iter.hasNext() && kpiRangeBean == null)
			{
				KpiRangeBean currentKpiRangeBean = iter.next();

				// The same warning path as the start getter, so both warning bounds come from the
				// same range bean.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_FL/warning"))
					kpiRangeBean=currentKpiRangeBean;
			}
		}

		if(kpiRangeBean == null)
		{
			KPIExecutionInformation KPIExecutionInformation = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in FL",
					"Total_No._of_Request_in_FL");
			
			KPIRangeExecutionInformation kPIRangeExecutionInformation = new KPIRangeExecutionInformation(
					KPIExecutionInformation,
					"warning", // This is the KPI Range Name
					"warning");// This is the KPI Range ID

			KpiAccessException t =
				new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					t,
					kPIRangeExecutionInformation,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME
			);

			throw new StopFurtherExecutionException(t);
		}

		XsDecimal ret=null;
		BigDecimal value=null;
		
		// Reads the end bound of the warning range found above.
		value = kpiRangeBean.getEndValue();

		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Total_No_Of_Request_In_FL_KR_Warning_908_ES_EndValue_454()",
						"KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);	
		}
		else
		{
			KPIExecutionInformation KPIExecutionInformation = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in FL",
					"Total_No._of_Request_in_FL");

			// Report that the EndValue is null
			//
			KpiAccessException t =
				new KpiAccessException("KPI range value was null");

			// A null warning end bound is reported without throwing, and the getter returns null
			// unless the handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
						getConfig(),
						t,
						KPIExecutionInformation,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME
			);	
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_FL_KR_Warning_908_ES_EndValue_454()","Exit:"+ret);

		return ret;
	}

	/**
	 * This method returns the starting Value associated with KPI Total Requests in FL, KPI Range
	 * attention.
	 * @return XsDecimal representing the Start Value
	 */
	public XsDecimal getK_Total_No_Of_Request_In_FL_KR_Attention_910_KS_StartValue_455() throws OMRuntimeException
	{
		final String METHOD="getK_Total_No_Of_Request_In_FL_KR_Attention_910_KS_StartValue_455()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_FL_KR_Attention_910_KS_StartValue_455()","Entry");

		// The first of the six getters to run on an instance performs the refresh, even if it is
		// this one and not an acceptable-range getter.
		if (K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_FL();
			K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh = false;
		}

		// Retrieve the start value from the KPI Range and return it.
		//
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_FLKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();

			while(iter.hasNext() && kpiRangeBean == null)
			{
				KpiRangeBean currentKpiRangeBean = iter.next();

				// Matches the attention path; with the example order acceptable, warning,
				// attention, all three entries are checked before the match.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_FL/attention"))
					kpiRangeBean=currentKpiRangeBean;
			}
		}

		if(kpiRangeBean == null)
		{
			KPIExecutionInformation KPIExecutionInformation = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in FL",
					"Total_No._of_Request_in_FL");
			
			// Both name and ID are given as attention for the report, and execution stops right
			// after.
			KPIRangeExecutionInformation kPIRangeExecutionInformation = new KPIRangeExecutionInformation(
					KPIExecutionInformation,
					"attention", // This is the KPI Range Name
					"attention");// This is the KPI Range ID

			KpiAccessException t =
				new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					t,
					kPIRangeExecutionInformation,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME
			);

			throw new StopFurtherExecutionException(t);
		}

		XsDecimal ret=null;
		BigDecimal value=null;
		
		// Reads the start bound of the attention range.
		value = kpiRangeBean.getStartValue();

		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Total_No_Of_Request_In_FL_KR_Attention_910_KS_StartValue_455()",
						"KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);	
		}
		else
		{
			KPIExecutionInformation KPIExecutionInformation = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in FL",
					"Total_No._of_Request_in_FL");

			// Report that the StartValue is null
			//
			KpiAccessException t =
				new KpiAccessException("KPI range value was null");

			// As in the other getters, a null start bound leads to a report and a null result
			// rather than an exception from this method.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
						getConfig(),
						t,
						KPIExecutionInformation,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME
			);	
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_FL_KR_Attention_910_KS_StartValue_455()","Exit:"+ret);

		return ret;
	}
	/**
	 * This method returns the Ending Value associated with KPI Total Requests in FL, KPI Range
	 * attention.
	 * @return XsDecimal representing the End Value
	 */
	public XsDecimal getK_Total_No_Of_Request_In_FL_KR_Attention_910_ES_EndValue_455() throws OMRuntimeException
	{
		final String METHOD="getK_Total_No_Of_Request_In_FL_KR_Attention_910_ES_EndValue_455()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_FL_KR_Attention_910_ES_EndValue_455()","Entry");

		// Relies on the shared bean; an earlier getter call on this instance has usually already
		// cleared the flag.
		if (K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_FL();
			K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh = false;
		}

		// Retrieve the end value from the KPI Range and return it.
		//
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_FLKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();

			while(iter.hasNext() && kpiRangeBean == null)
			{
				KpiRangeBean currentKpiRangeBean = iter.next();

				// The same attention path as the start getter, so a list without it makes both
				// attention getters throw.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_FL/attention"))
					kpiRangeBean=currentKpiRangeBean;
			}
		}

		if(kpiRangeBean == null)
		{
			KPIExecutionInformation KPIExecutionInformation = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in FL",
					"Total_No._of_Request_in_FL");
			
			KPIRangeExecutionInformation kPIRangeExecutionInformation = new KPIRangeExecutionInformation(
					KPIExecutionInformation,
					"attention", // This is the KPI Range Name
					"attention");// This is the KPI Range ID

			KpiAccessException t =
				new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					t,
					kPIRangeExecutionInformation,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME
			);

			throw new StopFurtherExecutionException(t);
		}

		XsDecimal ret=null;
		BigDecimal value=null;
		
		// Reads the end bound of the attention range.
		value = kpiRangeBean.getEndValue();

		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Total_No_Of_Request_In_FL_KR_Attention_910_ES_EndValue_455()",
						"KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);	
		}
		else
		{
			KPIExecutionInformation KPIExecutionInformation = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in FL",
					"Total_No._of_Request_in_FL");

			// Report that the EndValue is null
			//
			KpiAccessException t =
				new KpiAccessException("KPI range value was null");

			// A null attention end bound is reported without throwing, and the getter returns null
			// unless the handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
						getConfig(),
						t,
						KPIExecutionInformation,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME
			);	
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_FL_KR_Attention_910_ES_EndValue_455()","Exit:"+ret);

		// Returns either the wrapped end bound or null; callers have to handle null, because a
		// null bound is not turned into an exception here.
		return ret;
	}

}
