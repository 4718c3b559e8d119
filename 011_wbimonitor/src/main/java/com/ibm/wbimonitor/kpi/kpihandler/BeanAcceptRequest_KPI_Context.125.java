/*
 * Serves one KPI to the KPI context: its current value, its target, and the start and end of its
 * acceptable and warning ranges, each as an XsDecimal. All six getters share one KpiBean field
 * that is filled lazily: the first getter called on an instance runs the refresh, clears the flag,
 * and every later getter reads that same bean. The four range getters scan the bean's range list
 * for a fixed range id and read one bound from the match. A missing range bean is reported to
 * MCExceptionHandler and then stops execution with StopFurtherExecutionException, while a null
 * value is only reported, so if the handler returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Each getter follows the same steps: log entry at FINEST, refresh the bean if still needed, pick
 * the value, wrap it or report null, log exit, return.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	/**
	 * Resolved at runtime from the object's class, so a subclass instance logs under the subclass
	 * name in the FINER value messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class name used for the entry and exit traces and passed to every MCExceptionHandler
	 * call; it ends with a colon, unlike the static logger's name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static, so every instance logs through one logger; the second argument names the resource
	 * bundle the runtime messages are localised from.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	// ************ KPI Bean Refresh/Reference Management ************
	// The refresh flag is "true" while the kpiBean still has to be populated
	private KpiBean K_Total_No_Of_Inactive_Patient_In_MOKpiBean = null;
	/**
	 * Starts true so the first getter call on a new instance fills the bean; the getters set it to
	 * false only after refresh returns.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh = true;

	/**
	 * Returns the KPI's current value wrapped as an XsDecimal, for example a bean value of 42
	 * gives an XsDecimal holding 42 and a FINER line "KPI Value received from KPI Bean=42".
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MO() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_MO()", "Entry");
		}

		// The flag is cleared only after refresh returns, so if refresh throws, the flag stays
		// true and the next getter call tries again.
		if (K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MO();
			K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Dereferences the shared bean directly, so refresh must leave the field non-null or this
		// line throws NullPointerException.
		value = K_Total_No_Of_Inactive_Patient_In_MOKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_MO()", "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}

		else {
			// Describes which KPI failed, by display name and id, so the handler can report it; no
			// exception is thrown here, and ret is still null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MO", "Total_No._of_Inactive_Patient_in_MO");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler returns normally, control falls through and the method returns null
			// rather than a value.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_MO()", "Exit:" + ret);
		}

		// Returns either the wrapped value or null, the latter only when the bean value was null
		// and the handler did not throw.
		return ret;
	}

	/**
	 * Same refresh and null handling as the value getter, but reads the bean's target and reports
	 * a null through the target-specific handler.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MO_Target_76() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_MO_Target_76()", "Entry");
		}

		if (K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MO();
			K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the target from the same cached bean, so the value and the target seen within one
		// instance always come from one refresh.
		value = K_Total_No_Of_Inactive_Patient_In_MOKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_MO_Target_76()", "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}

		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MO", "Total_No._of_Inactive_Patient_in_MO");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// As with the value getter, a handler that returns leaves ret null, so the caller
			// receives null for a missing target.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_MO_Target_76()", "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the lower bound of the acceptable range, found by matching the range id within the
	 * cached bean's range list.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MO_KR_Acceptable_456_KS_StartValue_228() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_MO_KR_Acceptable_456_KS_StartValue_228()", "Entry");
		}

		if (K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MO();
			K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh = false;
		}

		//First we need to get a handle on the range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MOKpiBean.getKpiRangeBeans();
		//Go through the range beans and find the one with the ID that we are interested in
		KpiRangeBean kpiRangeBean = null;
		// A null list is treated like a list without a match: kpiRangeBean stays null and the
		// failure branch below runs.
		if (kpiRangeBeans != null) {
			Iterator iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				// Linear scan in list order; the first bean whose id matches wins and any later
				// duplicates are never read.
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// See if the KR "ID" matches the one we're looking for
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MO/acceptable")) {
					// We found our KpiRangeBean, assign it and break out of the loop
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		//If we didn't find our range bean, throw the bad news
		if (kpiRangeBean == null) {
			// Unlike the null-value path, this failure wraps the KPI information in a range-level
			// record naming the acceptable range.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MO", "Total_No._of_Inactive_Patient_in_MO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown even if the handler returns, so no range getter ever continues without a
			// range bean; the KpiAccessException is carried as the cause.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// For example, with range beans acceptable 0 to 50 and warning 50 to 100 in that order,
		// the scan stops at the first element and this returns an XsDecimal holding 0.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_MO_KR_Acceptable_456_KS_StartValue_228()", "KPI Value received from KPI Bean="
							+ value);
			}

			ret = new XsDecimal(value);
		}

		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MO", "Total_No._of_Inactive_Patient_in_MO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A found range with a null start is only reported; if the handler returns, the method
			// returns null instead of stopping.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_MO_KR_Acceptable_456_KS_StartValue_228()", "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Upper-bound counterpart of the acceptable start getter, using the same range id and the same
	 * failure handling.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MO_KR_Acceptable_456_ES_EndValue_228() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_MO_KR_Acceptable_456_ES_EndValue_228()", "Entry");
		}

		if (K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MO();
			K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh = false;
		}

		//First we need to get a handle on the range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MOKpiBean.getKpiRangeBeans();
		//Go through the range beans and find the one with the ID that we are interested in
		KpiRangeBean kpiRangeBean = null;
		// Scans the list again on every call; nothing caches the matched range bean between
		// getters.
		if (kpiRangeBeans != null) {
			Iterator iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// See if the KR "ID" matches the one we're looking for
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MO/acceptable")) {
					// We found our KpiRangeBean, assign it and break out of the loop
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		//If we didn't find our range bean, throw the bad news
		if (kpiRangeBean == null) {
			// Same range-level report as the start getter, so handlers cannot tell from this
			// information which bound was being read.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MO", "Total_No._of_Inactive_Patient_in_MO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops execution here, so the end value below is read only from a matched range bean.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// With the acceptable 0 to 50 example, this returns an XsDecimal holding 50; a null end
		// goes to the same range-value handler as a null start.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_MO_KR_Acceptable_456_ES_EndValue_228()", "KPI Value received from KPI Bean="
							+ value);
			}

			ret = new XsDecimal(value);
		}

		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MO", "Total_No._of_Inactive_Patient_in_MO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_MO_KR_Acceptable_456_ES_EndValue_228()", "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Lower bound of the warning range; it differs from the acceptable getters only in the range
	 * id matched and the range name reported.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MO_KR_Warning_458_KS_StartValue_229() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_MO_KR_Warning_458_KS_StartValue_229()", "Entry");
		}

		if (K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MO();
			K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh = false;
		}

		//First we need to get a handle on the range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MOKpiBean.getKpiRangeBeans();
		//Go through the range beans and find the one with the ID that we are interested in
		KpiRangeBean kpiRangeBean = null;
		// With the example order acceptable then warning, the scan passes the acceptable bean and
		// matches on the second element.
		if (kpiRangeBeans != null) {
			Iterator iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// See if the KR "ID" matches the one we're looking for
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MO/warning")) {
					// We found our KpiRangeBean, assign it and break out of the loop
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		//If we didn't find our range bean, throw the bad news
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MO", "Total_No._of_Inactive_Patient_in_MO");
			// Names the warning range, so a missing warning bean is reported separately from a
			// missing acceptable one.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler call, so the warning start is never read from a missing
			// bean.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// With the warning 50 to 100 example, this returns an XsDecimal holding 50.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_MO_KR_Warning_458_KS_StartValue_229()",
							"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}

		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MO", "Total_No._of_Inactive_Patient_in_MO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_MO_KR_Warning_458_KS_StartValue_229()", "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Upper bound of the warning range, following the same lookup, failure and null rules as the
	 * other three range getters.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MO_KR_Warning_458_ES_EndValue_229() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_MO_KR_Warning_458_ES_EndValue_229()", "Entry");
		}

		if (K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MO();
			K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh = false;
		}

		//First we need to get a handle on the range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MOKpiBean.getKpiRangeBeans();
		//Go through the range beans and find the one with the ID that we are interested in
		KpiRangeBean kpiRangeBean = null;
		// Only the id string differs from the acceptable lookup; a bean list without a warning
		// entry leads to the throw below.
		if (kpiRangeBeans != null) {
			Iterator iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// See if the KR "ID" matches the one we're looking for
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MO/warning")) {
					// We found our KpiRangeBean, assign it and break out of the loop
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		//If we didn't find our range bean, throw the bad news
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MO", "Total_No._of_Inactive_Patient_in_MO");
			// The range name and id passed here are both the literal warning, matching the last
			// segment of the searched range id.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// With the warning 50 to 100 example, this returns an XsDecimal holding 100.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_MO_KR_Warning_458_ES_EndValue_229()",
							"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}

		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
						this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MO", "Total_No._of_Inactive_Patient_in_MO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If this handler returns, ret stays null and the exit trace logs "Exit:null".
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}


		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_MO_KR_Warning_458_ES_EndValue_229()", "Exit:" + ret);
		}

		// Returns the wrapped end value, or null when the bound was null and the handler returned.
		return ret;
	}

}
