/*
 * Serves the target and the acceptable, warning and attention range bounds of one KPI as XsDecimal
 * values, all read from a single cached KpiBean. Each getter first checks a shared refresh flag:
 * only while it is true does it call refreshK_Total_No_Of_Inactive_Patient_In_AZ() and then clear
 * it, so later getters reuse the same bean. Range getters scan the bean's range list for an id
 * path and stop execution through MCExceptionHandler and StopFurtherExecutionException when no
 * range matches. A null target or bound is passed to MCExceptionHandler, and the getter returns
 * null if the handler returns normally.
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
 * Every getter here follows the same order: optional refresh, lookup, null check, exception
 * handling, then return, so a new getter should keep that order to share the cache correctly.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {
	/**
	 * Taken from the runtime class, so the FINER value logs name the actual subclass, while the
	 * FINEST entry and exit logs use the fixed LOGGER_NAME string.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/** 
	 * Initialize the logger and the name that are used in the logging 
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static, so all instances log through one logger; the second argument names the resource
	 * bundle used to localize message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/** 
	 * KPI Bean used for caching kpi data
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_AZKpiBean = null;

	/**
	 * Starts true, so the first getter called on an instance triggers the refresh; nothing in this
	 * class sets it back to true, so the bean is loaded at most once after a successful refresh.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh = true;
	
	/** 
	 * Returns current value of KPI Total No. of Inactive Patient In AZ Target
	 *
	 * @exception OMRuntimeException
	 *
	 * @return The value of the KPI.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AZ_Target_41() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AZ_Target_41()";
	
		// The isLoggable guard skips the logp call entirely when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
		METHOD, "Entry");
	
		// The cached bean is dereferenced a few lines below, so the refresh has to run before any
		// read of it.
		if (K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh 
		== true) {
			refreshK_Total_No_Of_Inactive_Patient_In_AZ();
			// Cleared only after the refresh returns normally; if the refresh throws, the flag
			// stays true and the next getter call tries again.
			K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh = 
			false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The target lives directly on the KPI bean, so no range lookup is needed here, unlike the
		// bound getters.
		value = K_Total_No_Of_Inactive_Patient_In_AZKpiBean.getTarget();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
			CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + 
			value);
			ret = new XsDecimal(value);
		}

		else {
			// A null target is not fatal here: the handler receives KPI-level context (display
			// name, then KPI id) and decides what happens, and if it returns, ret stays null and
			// null is returned to the caller.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), 
			"Total Inactive Patients in AZ", 
			"Total_No._of_Inactive_Patient_in_AZ");
			KpiAccessException e = new KpiAccessException(
			"KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
			getConfig(), e, execInfo, null, getCurrentEvent(), 
			logger, LOGGER_NAME);
		}

		// The "Exit:" + ret concatenation is only built when FINEST is enabled; ret prints as null
		// on the null-target path.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, 
		LOGGER_NAME, METHOD, "Exit:" + ret);
	
		return ret;
	}


	/** 
	 * Returns current value of KPI Total No. of Inactive Patient In AZ KR_Acceptable Start Value
	 *
	 * @exception OMRuntimeException
	 *
	 * @return The value of the KPI.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AZ_KR_Acceptable_246_KS_StartValue_123()
	throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AZ_KR_Acceptable_246_KS_StartValue_123()";
	
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
		METHOD, "Entry");
	
		if (K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh 
		== true) {
			refreshK_Total_No_Of_Inactive_Patient_In_AZ();
			K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh = 
			false;
		}

		// Range ids are model-qualified paths: this concatenation yields
		// "/HealthcarePayer/Total_No._of_Inactive_Patient_in_AZ/acceptable", which must match
		// getKpiRangeId() exactly, since equals is case-sensitive.
		final String id = "/HealthcarePayer/" + 
		"Total_No._of_Inactive_Patient_in_AZ/acceptable";

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_AZKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is treated the same as a list with no matching id: kpiRangeBean stays
		// null and the failure branch below runs.
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Linear scan; if two ranges carry the same id, the first one in list order wins
				// because of the break.
				if (currentKpiRangeBean.getKpiRangeId().equals(id)) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing range is harder than a null value: after the handler runs,
		// StopFurtherExecutionException is always thrown, so this getter never returns null for an
		// absent range.
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), 
			"Total Inactive Patients in AZ", 
			"Total_No._of_Inactive_Patient_in_AZ");

			// Wraps the KPI-level context with the range name, passed as both range name and id,
			// so the handler can report which range was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
			kpiExecInfo, "acceptable", "acceptable");

			KpiAccessException e = new KpiAccessException(
			"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
			getConfig(), e, execInfo, null, getCurrentEvent(), 
			logger, LOGGER_NAME);

			// Thrown even if the handler returns normally, which ends further execution for the
			// current evaluation.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the acceptable range; the end bound comes from the same range bean in the
		// next getter.
		value = kpiRangeBean.getStartValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
			CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + 
			value);
			ret = new XsDecimal(value);
		}

		else {
			// Unlike the missing-range branch, this context is KPI-level only, with no range name,
			// and execution continues with ret left null if the handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), 
			"Total Inactive Patients in AZ", 
			"Total_No._of_Inactive_Patient_in_AZ");
			KpiAccessException e = new KpiAccessException(
			"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
			getConfig(), e, execInfo, null, getCurrentEvent(), 
			logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, 
		LOGGER_NAME, METHOD, "Exit:" + ret);
	
		// Either the wrapped start bound, or null when the value was null and the handler did not
		// throw.
		return ret;
	}


	/** 
	 * Returns current value of KPI Total No. of Inactive Patient In AZ KR_Acceptable End Value
	 *
	 * @exception OMRuntimeException
	 *
	 * @return The value of the KPI.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AZ_KR_Acceptable_246_ES_EndValue_123()
	throws OMRuntimeException {
	
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AZ_KR_Acceptable_246_ES_EndValue_123()";
	
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
		METHOD, "Entry");
	
		if (K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh 
		== true) {
			refreshK_Total_No_Of_Inactive_Patient_In_AZ();
			K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh = 
			false;
		}

		// Same id as the acceptable start getter, so both getters resolve to the same range bean
		// and read its two bounds.
		final String id = "/HealthcarePayer/" + 
		"Total_No._of_Inactive_Patient_in_AZ/acceptable";
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_AZKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(id)) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}



		// Same fatal path as for the start bound: report through the handler, then always throw.
		if (kpiRangeBean == null) {


			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), 
			"Total Inactive Patients in AZ", 
			"Total_No._of_Inactive_Patient_in_AZ");
	
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
			kpiExecInfo, "acceptable", "acceptable");

			KpiAccessException e = new KpiAccessException(
			"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
			getConfig(), e, execInfo, null, getCurrentEvent(), 
			logger, LOGGER_NAME);
		
			throw new StopFurtherExecutionException(e);
		}
	
		XsDecimal ret = null;
		BigDecimal value = null;
		// End bound of the acceptable range; a null end is handled the same way as a null start.
		value = kpiRangeBean.getEndValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
			CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + 
			value);
		
			ret = new XsDecimal(value);
		}
		else {
			// The message and handler are the same as for a null start value, so log output alone
			// does not show whether the start or the end bound was null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), 
			"Total Inactive Patients in AZ", 
			"Total_No._of_Inactive_Patient_in_AZ");
			KpiAccessException e = new KpiAccessException(
			"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
			getConfig(), e, execInfo, null, getCurrentEvent(), 
			logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, 
		LOGGER_NAME, METHOD, "Exit:" + ret);

		// Returns null only when the end value was null and the handler returned normally.
		return ret;
	}


	/** 
	 * Returns current value of KPI Total No. of Inactive Patient In AZ KR_Warning Start Value
	 *
	 * @exception OMRuntimeException
	 *
	 * @return The value of the KPI.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AZ_KR_Warning_248_KS_StartValue_124()
	throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AZ_KR_Warning_248_KS_StartValue_124()";
	
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
		METHOD, "Entry");

		// Shares the same flag and bean as the other getters, so whichever getter runs first pays
		// for the refresh.
		if (K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh 
		== true) {
			refreshK_Total_No_Of_Inactive_Patient_In_AZ();
			K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh = 
			false;
		}

		// Builds "/HealthcarePayer/Total_No._of_Inactive_Patient_in_AZ/warning"; only the final
		// path segment differs from the acceptable lookup.
		final String id = "/HealthcarePayer/" + 
		"Total_No._of_Inactive_Patient_in_AZ/warning";

		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_AZKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(id)) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

	
		// No warning range on the bean is reported with range name "warning" and is fatal, as for
		// the acceptable range.
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), 
			"Total Inactive Patients in AZ", 
			"Total_No._of_Inactive_Patient_in_AZ");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
			kpiExecInfo, "warning", "warning");

			KpiAccessException e = new KpiAccessException(
			"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
			getConfig(), e, execInfo, null, getCurrentEvent(), 
			logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
	
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the warning range, wrapped as XsDecimal when present.
		value = kpiRangeBean.getStartValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
			CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + 
			value);

			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), 
			"Total Inactive Patients in AZ", 
			"Total_No._of_Inactive_Patient_in_AZ");
			KpiAccessException e = new KpiAccessException(
			"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
			getConfig(), e, execInfo, null, getCurrentEvent(), 
			logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, 
		LOGGER_NAME, METHOD, "Exit:" + ret);

		// Null here means the warning start was null and the handler did not throw.
		return ret;
	}


	/** 
	 * Returns current value of KPI Total No. of Inactive Patient In AZ KR_Warning End Value
	 *
	 * @exception OMRuntimeException
	 *
	 * @return The value of the KPI.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AZ_KR_Warning_248_ES_EndValue_124()
	throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AZ_KR_Warning_248_ES_EndValue_124()";
	
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
		METHOD, "Entry");
	
		if (K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh 
		== true) {
			refreshK_Total_No_Of_Inactive_Patient_In_AZ();
			K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh = 
			false;
		}

		// Same warning id as the previous getter, so both read one range bean.
		final String id = "/HealthcarePayer/" + 
		"Total_No._of_Inactive_Patient_in_AZ/warning";
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_AZKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(id)) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}


		// A missing warning range stops execution here, even when only the end bound is wanted.
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), 
			"Total Inactive Patients in AZ", 
			"Total_No._of_Inactive_Patient_in_AZ");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
			kpiExecInfo, "warning", "warning");

			KpiAccessException e = new KpiAccessException(
			"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
			getConfig(), e, execInfo, null, getCurrentEvent(), 
			logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// End bound of the warning range; null goes to the same handler as a null start.
		value = kpiRangeBean.getEndValue();
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
			CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + 
			value);

			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), 
			"Total Inactive Patients in AZ", 
			"Total_No._of_Inactive_Patient_in_AZ");
			KpiAccessException e = new KpiAccessException(
			"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
			getConfig(), e, execInfo, null, getCurrentEvent(), 
			logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, 
		LOGGER_NAME, METHOD, "Exit:" + ret);
	
		// Either the wrapped end bound or null after a handled null value.
		return ret;
	}


	/** 
	 * Returns current value of KPI Total No. of Inactive Patient In AZ KR_Attention Start Value
	 *
	 * @exception OMRuntimeException
	 *
	 * @return The value of the KPI.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AZ_KR_Attention_250_KS_StartValue_125()
	throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AZ_KR_Attention_250_KS_StartValue_125()";
	
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
		METHOD, "Entry");
	
		// If an earlier getter already refreshed, this check is false and the cached bean is
		// reused without another refresh.
		if (K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh 
		== true) {
			refreshK_Total_No_Of_Inactive_Patient_In_AZ();
			K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh = 
			false;
		}

		// Builds "/HealthcarePayer/Total_No._of_Inactive_Patient_in_AZ/attention" for the
		// attention range.
		final String id = "/HealthcarePayer/" + 
		"Total_No._of_Inactive_Patient_in_AZ/attention";

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_AZKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(id)) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing attention range is reported with range name "attention", then stops execution.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), 
			"Total Inactive Patients in AZ", 
			"Total_No._of_Inactive_Patient_in_AZ");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
			kpiExecInfo, "attention", "attention");

			KpiAccessException e = new KpiAccessException(
			"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
			getConfig(), e, execInfo, null, getCurrentEvent(), 
			logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

	
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the start bound of the attention range is read.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
			CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + 
			value);
			ret = new XsDecimal(value);
		}
		else {
			// A null attention start gets KPI-level context only, the same as the other null-bound
			// branches.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
			getKPIContextDefinitionExecutionInformation(), 
			"Total Inactive Patients in AZ", 
			"Total_No._of_Inactive_Patient_in_AZ");

			KpiAccessException e = new KpiAccessException(
			"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(
			getConfig(), e, execInfo, null, getCurrentEvent(), 
			logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, 
		LOGGER_NAME, METHOD, "Exit:" + ret);

		// Returns the wrapped attention start, or null when the handler allowed a null value
		// through.
		return ret;
	}


}
