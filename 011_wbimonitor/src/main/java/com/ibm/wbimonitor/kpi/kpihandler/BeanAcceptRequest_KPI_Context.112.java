/*
 * Serves the start and end values of the acceptable, warning and attention target ranges of the KS
 * inactive-patient KPI as XsDecimal values, and reloads the KY KPI bean through KpiAccess. Each
 * getter first calls the KS refresh when the shared needs-refresh flag is set, then clears the
 * flag, so after one call completes that refresh the other getters reuse the same bean. Each
 * getter then scans the bean's range list for its range identifier, reads one bound and wraps it.
 * A missing range is reported through MCExceptionHandler and ends processing with
 * StopFurtherExecutionException, while a null bound is reported without a throw here. The KY
 * refresh replaces its bean field with what KpiAccess returns and stops execution if that call
 * fails or yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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

import java.util.List;
import java.util.logging.Logger;

/**
 * <code> BeanAcceptRequest_KPI_Context </code> implements interface AcceptRequest_KPI_Context and provides methods to get
 * the required data from the KpiAccess
 *
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context
		implements com.ibm.wbimonitor.kpi.kpihandler.AcceptRequest_KPI_Context {

	/**
	 * Built from getClass(), so an instance of a subclass reports the subclass name; used only as
	 * the source class of the FINER value traces.
	 */
	private final String CLASSNAME = getClass().getName();

	/**
	 * Source-class label for the entry and exit traces, and also handed to every
	 * MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle the
	 * logger uses for localized runtime messages.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Used only by the KY refresh; it starts null, so it must be assigned before that refresh is
	 * called.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Read by all five getters right after the refresh step, which they rely on to leave it
	 * non-null before they call getKpiRangeBeans().
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_KSKpiBean = null;  
	/**
	 * Starts true so the first getter call triggers the refresh; one flag serves all five getters,
	 * so a single refresh covers every range and bound.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh = true;
	/**
	 * Passed to refreshKpiValueTargetRanges as the bean to refresh and overwritten with the
	 * result; on the first call the argument is null.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_KYKpiBean = null;

	/**
	 * <p>
	 * <code> getK_Total_No_Of_Inactive_Patient_In_KS_KR_Acceptable_402_ES_EndValue_201
	 * </code> method retrieves KPI Range Bean for KPIRangeIdentifier =
	 * /HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/acceptable
	 * 
	 * Returns the end value as XsDecimal
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_KS_KR_Acceptable_402_ES_EndValue_201()
			throws OMRuntimeException {
		// Method label for the trace entries and for identifying this getter in logs.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_KS_KR_Acceptable_402_ES_EndValue_201()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The flag is a Boolean that is unboxed here; it is never null because it starts true and
		// is only ever set to false.
		if (K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_KS();
			// Cleared only after the refresh returns, so if the refresh throws, the flag stays
			// true and the next getter call retries it.
			K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh = false;
		}
		//extract Target range bean from KPIBean for KPIRangeIdentifier
		// /HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/acceptable
		KpiRangeBean kpiRangeBean = null;
		// The acceptable range is looked up by its full identifier rather than by position, so the
		// list order does not matter except for duplicates.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_KSKpiBean
				.getKpiRangeBeans();
		// A null list is handled like a list with no matching entry and leads to the missing-range
		// path below.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The loop breaks on the first match, so if two ranges share this identifier the
				// earlier one in the list is used.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// No acceptable range was found: the failure is reported with range-level execution
		// information before processing is stopped.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in KS",
					"Total_No._of_Inactive_Patient_in_KS");
			// Wraps the KPI-level information and adds the range name, so the report identifies
			// both the KPI and the acceptable range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");

			KpiAccessException kae = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kae, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// Thrown whether or not the handler returns normally, so callers never see a null
			// result for a missing range.
			throw new StopFurtherExecutionException(kae);
		}

		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;
		//extract value from kpiRangeBean associated with esProperty
		// /HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/acceptable/ES_EndValue .
		
		value = kpiRangeBean.getEndValue();
		

		// Only the end bound is checked here; the start bound of the same range is ignored by this
		// getter.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			// For example, an end value of 150 read from the range becomes an XsDecimal holding
			// 150, and that is what the method returns.
			ret = new XsDecimal(value);
		} else {
			// The null-bound report carries only KPI-level information, without the range name
			// used in the missing-range report.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this
					.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in KS",
					"Total_No._of_Inactive_Patient_in_KS");
			KpiAccessException kae = new KpiAccessException(
					"KPI range value was null");
			// No exception is thrown after this handler call, so if it returns, ret is still null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					kae, execInfo, null, this.getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		// Returns null when the end bound was null and the handler returned normally.
		return ret;
	}

	/**
	 * <p>
	 * <code> getK_Total_No_Of_Inactive_Patient_In_KS_KR_Warning_404_KS_StartValue_202
	 * </code> method retrieves KPI Range Bean for KPIRangeIdentifier =
	 * /HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/warning
	 * 
	 * Returns the start value as XsDecimal
	 * 
	 * 
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_KS_KR_Warning_404_KS_StartValue_202()
			throws OMRuntimeException {
		// Same flow as the acceptable getter, but for the warning range and its start bound.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_KS_KR_Warning_404_KS_StartValue_202()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Shares the flag with the other getters, so this refresh is skipped if any of them has
		// already completed it.
		if (K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_KS();
			K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh = false;
		}
		//extract Target range bean from KPIBean for KPIRangeIdentifier
		// /HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/warning
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_KSKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matches the warning range; the first entry with this identifier wins.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// No warning range was found, so the failure is reported and processing stops.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in KS",
					"Total_No._of_Inactive_Patient_in_KS");
			// The range name given here is warning, so reports from this getter and the next one
			// look alike except for the method label.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");

			KpiAccessException kae = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kae, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// Ends execution; a null result is never returned for a missing range.
			throw new StopFurtherExecutionException(kae);
		}

		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;
		//extract value from kpiRangeBean associated with esProperty
		// /HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/warning/KS_StartValue .
		
		value = kpiRangeBean.getStartValue();
		

		// Tests the start bound of the warning range.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			// The start value is wrapped unchanged into an XsDecimal.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this
					.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in KS",
					"Total_No._of_Inactive_Patient_in_KS");
			KpiAccessException kae = new KpiAccessException(
					"KPI range value was null");
			// If this handler returns, the method falls through and returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					kae, execInfo, null, this.getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		// Returns the warning start bound, or null after a null-bound report.
		return ret;
	}

	/**
	 * <p>
	 * <code> getK_Total_No_Of_Inactive_Patient_In_KS_KR_Warning_404_ES_EndValue_202
	 * </code> method retrieves KPI Range Bean for KPIRangeIdentifier =
	 * /HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/warning
	 * 
	 * Returns the end value as XsDecimal
	 * 
	 * 
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_KS_KR_Warning_404_ES_EndValue_202()
			throws OMRuntimeException {
		// Reads the same warning range as the previous getter, but returns its end bound.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_KS_KR_Warning_404_ES_EndValue_202()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Refresh runs here only if no earlier getter call has completed it.
		if (K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_KS();
			K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh = false;
		}
		//extract Target range bean from KPIBean for KPIRangeIdentifier
		// /HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/warning
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_KSKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Repeats the identifier search of the previous getter; both find the same first
				// matching entry.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Missing warning range leads to the same report-then-stop path as above.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in KS",
					"Total_No._of_Inactive_Patient_in_KS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");

			KpiAccessException kae = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kae, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// Thrown after the report so that execution does not continue without a range.
			throw new StopFurtherExecutionException(kae);
		}

		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;
		//extract value from kpiRangeBean associated with esProperty
		// /HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/warning/ES_EndValue .
		
		value = kpiRangeBean.getEndValue();
		

		// Tests the end bound of the warning range.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this
					.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in KS",
					"Total_No._of_Inactive_Patient_in_KS");
			KpiAccessException kae = new KpiAccessException(
					"KPI range value was null");
			// Reports the null end bound; ret remains null if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					kae, execInfo, null, this.getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		// Returns the warning end bound, or null after a null-bound report.
		return ret;
	}

	/**
	 * <p>
	 * <code> getK_Total_No_Of_Inactive_Patient_In_KS_KR_Attention_406_KS_StartValue_203
	 * </code> method retrieves KPI Range Bean for KPIRangeIdentifier =
	 * /HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/attention
	 * 
	 * Returns the start value as XsDecimal
	 * 
	 * 
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_KS_KR_Attention_406_KS_StartValue_203()
			throws OMRuntimeException {
		// Same flow for the attention range, returning its start bound.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_KS_KR_Attention_406_KS_StartValue_203()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Shared-flag refresh check, identical to the other getters.
		if (K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_KS();
			K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh = false;
		}
		//extract Target range bean from KPIBean for KPIRangeIdentifier
		// /HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/attention
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_KSKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matches the attention range; the first entry with this identifier wins.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Missing attention range is reported with range-level information and stops processing.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in KS",
					"Total_No._of_Inactive_Patient_in_KS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");

			KpiAccessException kae = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kae, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// Stops execution instead of returning null for a missing attention range.
			throw new StopFurtherExecutionException(kae);
		}

		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;
		//extract value from kpiRangeBean associated with esProperty
		// /HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/attention/KS_StartValue .
		
		value = kpiRangeBean.getStartValue();
		

		// Tests the start bound of the attention range.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this
					.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in KS",
					"Total_No._of_Inactive_Patient_in_KS");
			KpiAccessException kae = new KpiAccessException(
					"KPI range value was null");
			// Reports the null start bound without throwing here.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					kae, execInfo, null, this.getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		// Returns the attention start bound, or null after a null-bound report.
		return ret;
	}

	/**
	 * <p>
	 * <code> getK_Total_No_Of_Inactive_Patient_In_KS_KR_Attention_406_ES_EndValue_203
	 * </code> method retrieves KPI Range Bean for KPIRangeIdentifier =
	 * /HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/attention
	 * 
	 * Returns the end value as XsDecimal
	 * 
	 * 
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_KS_KR_Attention_406_ES_EndValue_203()
			throws OMRuntimeException {
		// Reads the attention range again, this time returning its end bound.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_KS_KR_Attention_406_ES_EndValue_203()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Shared-flag refresh check; skipped once any getter has completed the refresh.
		if (K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_KS();
			K_Total_No_Of_Inactive_Patient_In_KSKpiBeanNeedsRefresh = false;
		}
		//extract Target range bean from KPIBean for KPIRangeIdentifier
		// /HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/attention
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_KSKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same identifier search as the attention start getter.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Missing attention range is reported and processing stops.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in KS",
					"Total_No._of_Inactive_Patient_in_KS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");

			KpiAccessException kae = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kae, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// Thrown after the report, so callers never receive a null for a missing range.
			throw new StopFurtherExecutionException(kae);
		}

		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;
		//extract value from kpiRangeBean associated with esProperty
		// /HealthcarePayer/Total_No._of_Inactive_Patient_in_KS/attention/ES_EndValue .
		
		value = kpiRangeBean.getEndValue();
		

		// Tests the end bound of the attention range.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this
					.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in KS",
					"Total_No._of_Inactive_Patient_in_KS");
			KpiAccessException kae = new KpiAccessException(
					"KPI range value was null");
			// Reports the null end bound; the method then returns null if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					kae, execInfo, null, this.getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		// Returns the attention end bound, or null after a null-bound report.
		return ret;
	}

	/**
	 * 
	 * <code> refreshK_Total_No_Of_Inactive_Patient_In_KY() </code> method calls
	 * KpiAccess to refresh the Class variable -
	 * K_Total_No_Of_Inactive_Patient_In_KYKpiBean with the latest Target Range
	 * values
	 * 
	 * 
	 * 
	 * 
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_KY()
			throws OMRuntimeException {
		// Trace label for this method; the trailing space becomes part of the logged method name.
		String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_KY() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// The returned bean replaces the field outright, so a failed or null result leaves no
			// usable KY bean behind.
			K_Total_No_Of_Inactive_Patient_In_KYKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_KYKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			// Catches the KpiAccess-layer exception type, which is a different class from the
			// server-side KpiAccessException imported at the top.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this
					.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in KY",
					"Total_No._of_Inactive_Patient_in_KY");

			// Reported as a refresh failure with KPI-level information only, since no range is
			// involved.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), kae, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// Wraps the KpiAccess exception so the caller sees the same stop signal as for the
			// other failures.
			throw new StopFurtherExecutionException(kae);
		}

		// A successful call that returns null is treated as a refresh failure too, so the field is
		// never left null after a normal return.
		if (K_Total_No_Of_Inactive_Patient_In_KYKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this
					.getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in KY",
					"Total_No._of_Inactive_Patient_in_KY");
			// Uses the server-side exception type, because there is no KpiAccess exception to pass
			// on in this case.
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), kae, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		// Logged only after both failure checks pass, so this trace means a non-null bean is in
		// place.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="
					+ "/HealthcarePayer/Total_No._of_Inactive_Patient_in_KY");

		// Exit trace; unlike the getters, this method returns nothing and has no result to log.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

}
