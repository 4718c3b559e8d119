package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Serves one KPI context: the KPI value, its target, and the start and end of its acceptable and
 * warning ranges. All six getters share one KPI bean, which is loaded lazily on first use.
 */
public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass logs under its own name in the FINER value
	 * messages.
	 */
	private final String CLASSNAME = getClass().getName();

	/**
	 * Used as the source name for entry and exit traces and passed to the exception handler. FINER
	 * messages use CLASSNAME instead, so the two appear under different source names.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Created with the runtime message bundle so the handler can log localized messages through
	 * this logger.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Stays null until the refresh runs. Every getter dereferences it right after the refresh
	 * check, so the refresh has to leave it non-null.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_DEKpiBean = null;
	/**
	 * A boxed Boolean that is never assigned null, so the unboxing in the checks cannot fail.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh = true;

	/**
	 * Method to get the MM KPI [Total No._of_Reject_Request_in_DE] value
	 * from the KPI bean.
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_DE()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_DE()";
		// The level checks keep the string concatenation out of the path when tracing is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The first call to any getter loads the bean. The flag is cleared only after the refresh
		// returns, so a refresh that throws leaves it true and the next call retries. No code here
		// sets it back to true, so later calls reuse the bean loaded first.
		if (K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_DE();
			K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

			// Get the KPI value from the KPI bean
			value = K_Total_No_Of_Reject_Request_In_DEKpiBean.getKpiValue();

			// Verify the value for non-null
			if (value != null) {

				if (logger.isLoggable(WsLevel.FINER)) {
					logger
					.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean="
							+ value);
				}

				// Successfully got the value. Create the return value
				ret = new XsDecimal(value);

			} else { // KPI value was null

				// Setup exception information
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Total Reject Requests in DE", // KPI Context Name
						"Total_No._of_Reject_Request_in_DE"); // KPI Name

				KpiAccessException e = new KpiAccessException("KPI value was null");

				// When the value is null, the handler receives the context and KPI names. If the
				// handler returns normally, the method falls through and returns null to its
				// caller.
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
						e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}

		// The exit trace prints null when the value was missing and the handler returned.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Method to get the MM KPI Target [Total No._of_Reject_Request_in_DE]
	 * value from the KPI bean.
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_DE_Target_282()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_DE_Target_282()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Same lazy refresh as the value getter. Whichever getter runs first performs the single
		// load.
		if (K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_DE();
			K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

			// Get the KPI Target value from the KPI bean
			value = K_Total_No_Of_Reject_Request_In_DEKpiBean.getTarget();

			// Verify the value for non-null
			if (value != null) {

				if (logger.isLoggable(WsLevel.FINER)) {
					logger
					.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean="
							+ value);
				}

				// Successfully got the value. Create the return value
				ret = new XsDecimal(value);

			} else { // KPI target value was null

				// Setup exception information
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"Total Reject Requests in DE", // KPI Context Name
						"Total_No._of_Reject_Request_in_DE"); // KPI Name

				KpiAccessException e = new KpiAccessException("KPI target value was null");

				// Same as the value case, but through the target-specific handler. If it returns
				// normally, the caller gets null.
				MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
						e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Method to get the MM KPI Range
	 * [Total No._of_Reject_Request_in_DE] start value from the KPI bean.
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_DE_KR_Acceptable_1676_KS_StartValue_838()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_DE_KR_Acceptable_1676_KS_StartValue_838()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Range getters also load the shared bean first, because the range list hangs off it.
		if (K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_DE();
			K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		
		// Get the range beans from the kpi bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_DEKpiBean.getKpiRangeBeans();
		
		// Loop through the range beans to find the correct one
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Compares against the full range id path, not the short "acceptable" name. The
				// first bean with that id wins, and any later duplicates are ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_DE/acceptable")) { // Found it
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// An absent range list and a list without the "acceptable" id both end up here.
		if(kpiRangeBean == null) { // Couldn't find the bean
			
			// Setup exception information
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Total Reject Requests in DE", // KPI Context Name
					"Total_No._of_Reject_Request_in_DE"); // KPI Name
			
			// The range name and id here are the short "acceptable" form, which differs from the
			// path used in the lookup.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, // KPI Execution Information
					"acceptable", // KPI Range Name
					"acceptable"); // KPI Range Id

			// The message names the range bean itself, not its value, so the log tells a missing
			// range apart from an empty one.
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// A missing range bean always stops execution, even if the handler returns normally. A
			// bean that is present but has a null value only reaches the handler and may return
			// null.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the Range value from the Range bean
		value = kpiRangeBean.getStartValue();

		// Verify the value for non-null
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean="
										+ value);
			}

			// Successfully got the value. Create the return value
			ret = new XsDecimal(value);

		} else { // KPI range value was null

			// Setup exception information
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in DE", // KPI Context Name
					"Total_No._of_Reject_Request_in_DE"); // KPI Name

			KpiAccessException e = new KpiAccessException("KPI range value was null");

			// The start value was null. If the handler returns, null is returned rather than a
			// default.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Method to get the MM KPI Range
	 * [Total No._of_Reject_Request_in_DE] end value from the KPI bean.
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_DE_KR_Acceptable_1676_ES_EndValue_838()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_DE_KR_Acceptable_1676_ES_EndValue_838()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_DE();
			K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		
		// Get the range beans from the kpi bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_DEKpiBean.getKpiRangeBeans();
		
		// Loop through the range beans to find the correct one
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Uses the same "acceptable" lookup as the start-value getter. Both ends of the
				// range come from the same bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_DE/acceptable")) { // Found it
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null) { // Couldn't find the bean
			
			// Setup exception information
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Total Reject Requests in DE", // KPI Context Name
					"Total_No._of_Reject_Request_in_DE"); // KPI Name
			
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, // KPI Execution Information
					"acceptable", // KPI Range Name
					"acceptable"); // KPI Range Id

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// A missing bean always ends execution here, whatever the handler does.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the Range value from the Range bean
		value = kpiRangeBean.getEndValue();

		// Verify the value for non-null
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean="
										+ value);
			}

			// Successfully got the value. Create the return value
			ret = new XsDecimal(value);

		} else { // KPI range value was null

			// Setup exception information
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in DE", // KPI Context Name
					"Total_No._of_Reject_Request_in_DE"); // KPI Name

			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Method to get the MM KPI Range
	 * [Total No._of_Reject_Request_in_DE] start value from the KPI bean.
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_DE_KR_Warning_1678_KS_StartValue_839()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_DE_KR_Warning_1678_KS_StartValue_839()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_DE();
			K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		
		// Get the range beans from the kpi bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_DEKpiBean.getKpiRangeBeans();
		
		// Loop through the range beans to find the correct one
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The warning range is looked up by its own full id path. It is the same bean list
				// as the acceptable range, with a different suffix.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_DE/warning")) { // Found it
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null) { // Couldn't find the bean
			
			// Setup exception information
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Total Reject Requests in DE", // KPI Context Name
					"Total_No._of_Reject_Request_in_DE"); // KPI Name
			
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, // KPI Execution Information
					"warning", // KPI Range Name
					"warning"); // KPI Range Id

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// As with the acceptable range, a missing warning bean always stops further execution.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the Range value from the Range bean
		value = kpiRangeBean.getStartValue();

		// Verify the value for non-null
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean="
										+ value);
			}

			// Successfully got the value. Create the return value
			ret = new XsDecimal(value);

		} else { // KPI range value was null

			// Setup exception information
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in DE", // KPI Context Name
					"Total_No._of_Reject_Request_in_DE"); // KPI Name

			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Method to get the MM KPI Range
	 * [Total No._of_Reject_Request_in_DE] end value from the KPI bean.
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_DE_KR_Warning_1678_ES_EndValue_839()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_DE_KR_Warning_1678_ES_EndValue_839()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_DE();
			K_Total_No_Of_Reject_Request_In_DEKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		
		// Get the range beans from the kpi bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_DEKpiBean.getKpiRangeBeans();
		
		// Loop through the range beans to find the correct one
		if(kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Uses the same warning lookup as the start-value getter, so both ends of the
				// warning range come from one bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_DE/warning")) { // Found it
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null) { // Couldn't find the bean
			
			// Setup exception information
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Total Reject Requests in DE", // KPI Context Name
					"Total_No._of_Reject_Request_in_DE"); // KPI Name
			
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, // KPI Execution Information
					"warning", // KPI Range Name
					"warning"); // KPI Range Id

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// A missing warning bean always stops execution, even if the handler returns.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the Range value from the Range bean
		value = kpiRangeBean.getEndValue();

		// Verify the value for non-null
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, CLASSNAME, METHOD,
								"KPI Value received from KPI Bean="
										+ value);
			}

			// Successfully got the value. Create the return value
			ret = new XsDecimal(value);

		} else { // KPI range value was null

			// Setup exception information
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in DE", // KPI Context Name
					"Total_No._of_Reject_Request_in_DE"); // KPI Name

			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

}
