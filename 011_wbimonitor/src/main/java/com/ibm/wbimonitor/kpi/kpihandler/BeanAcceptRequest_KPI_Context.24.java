/*
 * Serves the start and end boundaries of the named ranges of one KPI as XsDecimal values. Each
 * getter loads the KPI bean on first use through refreshK_Inactive_Patient_Ratio_In_CA, guarded by
 * a refresh flag that all getters share. It then scans the bean's range list for one fixed range
 * id and reads either the start or the end value. A range that cannot be found is reported to
 * MCExceptionHandler, and the getter then throws StopFurtherExecutionException. A null boundary
 * value is also reported, but the getter returns null. Entry and exit are traced at FINEST, and
 * the value read is traced at FINER.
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
 * Each getter below follows the same sequence: refresh the shared KPI bean if needed, look up one
 * range by its full id, then read one boundary. Only three things differ between them: the range
 * id, the range label passed into the error information, and whether getStartValue or getEndValue
 * is read.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context  implements AcceptRequest_KPI_Context {
	
	/**
	 * Runtime class name, used as the source class only for the FINER value trace; the entry and
	 * exit traces pass LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();	
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * One logger shared by all instances; the second argument names the resource bundle from which
	 * it resolves message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/*							*
	 * KPI "Inactive_Patient_ratio_in_CA"
	 *
	 * kpiId -> "Inactive_Patient_ratio_in_CA"
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_CAKpiBean = null;
	/**
	 * Starts true so that the first getter call on this instance loads the KPI bean. Each getter
	 * clears it only after the refresh returns, so a refresh that throws leaves it true and the
	 * next call tries again. Being a boxed Boolean, it is unboxed in each test.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh = true;
	
	/*							*
	 * Range "acceptable"
	 *
	 * kpiRangeId -> "/HealthcarePayer/Inactive_Patient_ratio_in_CA/acceptable"
	 */	
	public XsDecimal getK_Inactive_Patient_Ratio_In_CA_KR_Acceptable_36_KS_StartValue_18() throws OMRuntimeException {
		// Returns the start value of the acceptable range, or null when that range exists but has
		// no start value set.
		String METHOD = "getK_Inactive_Patient_Ratio_In_CA_KR_Acceptable_36_KS_StartValue_18()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Only the call that finds the flag still true runs the refresh; later calls from any
		// getter reuse K_Inactive_Patient_Ratio_In_CAKpiBean as already loaded.
		if (K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_CA();
			K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh = false;
		}
		
		// Relies on the refresh having assigned K_Inactive_Patient_Ratio_In_CAKpiBean. A null
		// range list is treated the same as a list without the wanted range.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_CAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				// Matches on the full path id, not the short range name; with duplicate ids the
				// first one in list order wins because of the break.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_CA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}				
		// Reached when the list is null or empty, or holds no bean with this id.
		if (kpiRangeBean == null) {
			// The error context names the KPI by display name and by id;
			// KPIRangeExecutionInformation then adds the range, whose label fills both of its
			// range arguments.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "California Inactive Patients", "Inactive_Patient_ratio_in_CA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
			// The handler runs first, so the failure is reported together with the current event.
			// The throw that follows ends the getter, so no value is returned for a missing range.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;			
		// Only the boundary is read here. For example, a start value of 0.25 is wrapped as new
		// XsDecimal holding that same BigDecimal.
		value = kpiRangeBean.getStartValue();	
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}		
			ret = new XsDecimal(value);
		} else {
			// Unlike the missing-range case, this context is KPI-level only and this code throws
			// nothing. Unless the handler itself throws, the getter falls through and returns
			// null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "California Inactive Patients", "Inactive_Patient_ratio_in_CA");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Callers must expect null here: it means the range was found but its boundary value was
		// null.
		return ret;
	}
	
		
	/**
	 * End of the acceptable range. The steps match the start getter, except that getEndValue is
	 * read from the same range bean through the same cached KPI bean.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_CA_KR_Acceptable_36_ES_EndValue_18() throws OMRuntimeException {
		String METHOD = "getK_Inactive_Patient_Ratio_In_CA_KR_Acceptable_36_ES_EndValue_18()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Whichever getter runs first on this instance does the refresh; after that this test is
		// false and is skipped.
		if (K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_CA();
			K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_CAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				// Same id as in the start getter, so while the list is unchanged, start and end
				// are read from the same range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_CA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}				
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "California Inactive Patients", "Inactive_Patient_ratio_in_CA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;			
		// Reading the end value instead of the start value is the only step that differs from the
		// start getter.
		value = kpiRangeBean.getEndValue();	
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}		
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "California Inactive Patients", "Inactive_Patient_ratio_in_CA");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	
	/*							*
	 * Range "warning"
	 *
	 * kpiRangeId -> "/HealthcarePayer/Inactive_Patient_ratio_in_CA/warning"
	 */	
	public XsDecimal getK_Inactive_Patient_Ratio_In_CA_KR_Warning_38_KS_StartValue_19() throws OMRuntimeException {
		// Start of the warning range. The lookup id and the range label in the error context
		// switch to warning; the rest matches the acceptable getters.
		String METHOD = "getK_Inactive_Patient_Ratio_In_CA_KR_Warning_38_KS_StartValue_19()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_CA();
			K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_CAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_CA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}				
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "California Inactive Patients", "Inactive_Patient_ratio_in_CA");
			// The label warning is passed as both range arguments, just as acceptable is in the
			// acceptable getters.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;			
		// A null start value here leads to the value-null report below and a null return, not to
		// an exception from this code.
		value = kpiRangeBean.getStartValue();	
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}		
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "California Inactive Patients", "Inactive_Patient_ratio_in_CA");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
		
	/**
	 * End of the warning range, found by the same warning id that the start getter uses.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_CA_KR_Warning_38_ES_EndValue_19() throws OMRuntimeException {
		String METHOD = "getK_Inactive_Patient_Ratio_In_CA_KR_Warning_38_ES_EndValue_19()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_CA();
			K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_CAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_CA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}				
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "California Inactive Patients", "Inactive_Patient_ratio_in_CA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;			
		// Returns, for example, 0.75 wrapped in an XsDecimal when the warning range has that end
		// value.
		value = kpiRangeBean.getEndValue();	
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}		
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "California Inactive Patients", "Inactive_Patient_ratio_in_CA");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	
	/*							*
	 * Range "attention"
	 *
	 * kpiRangeId -> "/HealthcarePayer/Inactive_Patient_ratio_in_CA/attention"
	 */	
	public XsDecimal getK_Inactive_Patient_Ratio_In_CA_KR_Attention_40_KS_StartValue_20() throws OMRuntimeException {
		// Start of the attention range, found by its own path id. Like the other getters, it
		// returns null for a missing start value and throws StopFurtherExecutionException for a
		// missing range.
		String METHOD = "getK_Inactive_Patient_Ratio_In_CA_KR_Attention_40_KS_StartValue_20()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_CA();
			K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_CAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_CA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}				
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "California Inactive Patients", "Inactive_Patient_ratio_in_CA");
			// The label attention fills both range arguments, so a missing attention range is
			// reported separately from the other ranges of the same KPI.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException throwable = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(throwable);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;			
		value = kpiRangeBean.getStartValue();	
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}		
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "California Inactive Patients", "Inactive_Patient_ratio_in_CA");
			KpiAccessException throwable = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), throwable, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			// The exit trace records the result, including null when the start value was missing.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
}
