/*
 * Reads the start and end bounds of the acceptable, warning and attention ranges of one KPI,
 * Inactive_Patient_ratio_in_PA, and returns them as XsDecimal values. Every getter shares one
 * cached KpiBean: the first call made while the refresh flag is set invokes the refresh method and
 * clears the flag, and later calls reuse the cached bean. Each getter then scans the bean's range
 * list for a fixed range id and reads one bound from the match. A missing range is passed to
 * MCExceptionHandler and ends execution with StopFurtherExecutionException. A null bound is also
 * passed to the handler, and if the handler returns, the getter returns null.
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
 * Range lookups go through a KPI bean held in a field of this class, while the configuration, the
 * current event and the KPI context execution information come from inherited getters. Those three
 * values are used only to build the failure reports.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	/**
	 * Runtime class name, used as the source class only in the FINER message that records the
	 * value read from the bean.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label passed to the entry and exit trace calls and to both MCExceptionHandler
	 * methods, so failure reports carry this label rather than CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";	
	/**
	 * One logger shared by all instances, bound to the runtime message bundle so the handler can
	 * log localized messages through it.
	 */
	private static Logger logger  = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Cached KPI bean for Inactive_Patient_ratio_in_PA. It stays null until a getter calls the
	 * refresh method, and each getter dereferences it right after that point, so it must be
	 * non-null by then or a NullPointerException follows.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_PAKpiBean = null;
	/**
	 * Starts true so that the first getter call on an instance triggers a refresh. Once a getter
	 * clears it, later getters reuse the cached bean without reloading.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh = true;
	
	/**
	* Returns the kpiRangeStartValue corresponding
	* to facet: getK_Inactive_Patient_Ratio_In_PA_KR_Acceptable_216_KS_StartValue_108.
	* @return the kpiRangeStartValue for kpiRangeId /HealthcarePayer/Inactive_Patient_ratio_in_PA/acceptable, or null
	* if the value does not exist.
	@throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	* Thrown if an error occurs when accessing the KPI.
	*/
	public XsDecimal getK_Inactive_Patient_Ratio_In_PA_KR_Acceptable_216_KS_StartValue_108() throws OMRuntimeException {
		// Method label used in trace output. It matches the method signature text so that entry,
		// value and exit records can be correlated.
		final String METHOD = "getK_Inactive_Patient_Ratio_In_PA_KR_Acceptable_216_KS_StartValue_108()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Lazy load shared by all five getters. The flag is cleared only after the refresh call
		// returns, so if the refresh throws, the flag stays set and the next call tries again.
		if (K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_PA();
			K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		// The range list belongs to the cached bean and is only read here. A null list is treated
		// the same as a list with no matching id.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_PAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			// Linear search that stops at the first range whose id equals the acceptable path. For
			// example, with ranges [warning, acceptable], the first element fails the equals test
			// and the second matches. Duplicate ids resolve to the earliest one, and a range with
			// a null id throws a NullPointerException from equals.
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_PA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Reached when the list is null, empty or has no acceptable entry. The report wraps the
		// KPI display name, the KPI id and the range name so the handler can identify the failing
		// range.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Pennsylvania Inactive Patients", "Inactive_Patient_ratio_in_PA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler gets the exception and the execution details first. The explicit throw
			// then stops this evaluation whatever the handler does, unless the handler throws on
			// its own.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
// **************************************** STOP ******************************************************************
			throw new StopFurtherExecutionException(e);
// **************************************** STOP ******************************************************************
		}
		// ret stays null unless the bound is present, which is how the null-bound path below
		// yields a null return.
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the lower bound of the acceptable range as a BigDecimal.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
			// Wraps the bound in the expression-layer decimal type that callers of these getters
			// receive.
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			// A missing bound is reported differently from a missing range. The report carries
			// only the KPI-level execution information, and execution is not stopped here, so a
			// normal return from the handler leads to a null result.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Pennsylvania Inactive Patients", "Inactive_Patient_ratio_in_PA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns the wrapped start value, or null if the handler returned after a null bound.
		return ret;
	}
	
	/**
	* Returns the kpiRangeEndValue corresponding
	* to facet: getK_Inactive_Patient_Ratio_In_PA_KR_Acceptable_216_ES_EndValue_108.
	* @return the kpiRangeEndValue for kpiRangeId /HealthcarePayer/Inactive_Patient_ratio_in_PA/acceptable, or null
	* if the value does not exist.
	@throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	* Thrown if an error occurs when accessing the KPI.
	*/
	public XsDecimal getK_Inactive_Patient_Ratio_In_PA_KR_Acceptable_216_ES_EndValue_108() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_PA_KR_Acceptable_216_ES_EndValue_108()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Same lazy load as the other getters. Whichever getter runs first pays the refresh cost,
		// and the others find the flag cleared.
		if (K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_PA();
			K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		// Searches the same cached range list as the start-value getter, so both bounds of the
		// acceptable range come from one bean snapshot.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_PAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_PA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing acceptable range stops execution here, before getEndValue is reached, so a
		// null return from this method always means the end bound itself was null.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Pennsylvania Inactive Patients", "Inactive_Patient_ratio_in_PA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
// **************************************** STOP ******************************************************************
			throw new StopFurtherExecutionException(e);
// **************************************** STOP ******************************************************************
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the upper bound rather than the lower one. This is the only line that differs from
		// the acceptable start-value getter.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			// The null-bound report does not name the range, so it looks the same whether the
			// start or the end bound was null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Pennsylvania Inactive Patients", "Inactive_Patient_ratio_in_PA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns the wrapped end value, or null after a handled null bound.
		return ret;
	}
	
	/**
	* Returns the kpiRangeStartValue corresponding
	* to facet: getK_Inactive_Patient_Ratio_In_PA_KR_Warning_218_KS_StartValue_109.
	* @return the kpiRangeStartValue for kpiRangeId /HealthcarePayer/Inactive_Patient_ratio_in_PA/warning, or null
	* if the value does not exist.
	@throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	* Thrown if an error occurs when accessing the KPI.
	*/
	public XsDecimal getK_Inactive_Patient_Ratio_In_PA_KR_Warning_218_KS_StartValue_109() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_PA_KR_Warning_218_KS_StartValue_109()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Shares the refresh flag with the acceptable getters, so calling any of them first means
		// no refresh happens here.
		if (K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_PA();
			K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_PAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Matches the warning range id. If the list holds only acceptable and attention
				// ranges, the loop finishes with kpiRangeBean still null.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_PA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Pennsylvania Inactive Patients", "Inactive_Patient_ratio_in_PA");
			// The range report names warning both as the range name and as the range id part
			// passed to KPIRangeExecutionInformation.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
// **************************************** STOP ******************************************************************
			throw new StopFurtherExecutionException(e);
// **************************************** STOP ******************************************************************
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Lower bound of the warning range, read from the first bean whose id matched.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			// If the handler returns, ret is still null and the method returns null instead of
			// throwing.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Pennsylvania Inactive Patients", "Inactive_Patient_ratio_in_PA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	/**
	* Returns the kpiRangeEndValue corresponding
	* to facet: getK_Inactive_Patient_Ratio_In_PA_KR_Warning_218_ES_EndValue_109.
	* @return the kpiRangeEndValue for kpiRangeId /HealthcarePayer/Inactive_Patient_ratio_in_PA/warning, or null
	* if the value does not exist.
	@throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	* Thrown if an error occurs when accessing the KPI.
	*/
	public XsDecimal getK_Inactive_Patient_Ratio_In_PA_KR_Warning_218_ES_EndValue_109() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_PA_KR_Warning_218_ES_EndValue_109()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Lazy load again. A refresh failure in any earlier getter leaves the flag set, so this
		// call tries again.
		if (K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_PA();
			K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_PAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// The same search as the warning start-value getter, so both warning bounds come
				// from the same range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_PA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Pennsylvania Inactive Patients", "Inactive_Patient_ratio_in_PA");
			// Execution details for a missing warning range. These match the details built by the
			// warning start-value getter.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
// **************************************** STOP ******************************************************************
			throw new StopFurtherExecutionException(e);
// **************************************** STOP ******************************************************************
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Upper bound of the warning range.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			// A null upper bound is passed to the value-null handler without a range wrapper, and
			// execution continues.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Pennsylvania Inactive Patients", "Inactive_Patient_ratio_in_PA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns the wrapped warning end value, or null.
		return ret;
	}
	
	/**
	* Returns the kpiRangeStartValue corresponding
	* to facet: getK_Inactive_Patient_Ratio_In_PA_KR_Attention_220_KS_StartValue_110.
	* @return the kpiRangeStartValue for kpiRangeId /HealthcarePayer/Inactive_Patient_ratio_in_PA/attention, or null
	* if the value does not exist.
	@throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	* Thrown if an error occurs when accessing the KPI.
	*/
	public XsDecimal getK_Inactive_Patient_Ratio_In_PA_KR_Attention_220_KS_StartValue_110() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_PA_KR_Attention_220_KS_StartValue_110()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The same cached bean is used here, so attention bounds reflect the same refresh as the
		// other ranges.
		if (K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_PA();
			K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_PAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Matches the attention range id. The comparison is exact and case-sensitive, so
				// an id that differs only in case is not found.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_PA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Pennsylvania Inactive Patients", "Inactive_Patient_ratio_in_PA");
			// Range details for the attention failure, passed to the handler before
			// StopFurtherExecutionException is thrown.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
// **************************************** STOP ******************************************************************
			throw new StopFurtherExecutionException(e);
// **************************************** STOP ******************************************************************
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Lower bound of the attention range. No end-value getter for attention is defined in this
		// class.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			// A null attention start bound is reported at KPI level only. If the handler returns,
			// the flow continues to the exit trace.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Pennsylvania Inactive Patients", "Inactive_Patient_ratio_in_PA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns the wrapped attention start value, or null if the bound was null and the handler
		// returned.
		return ret;
	}
	
}
