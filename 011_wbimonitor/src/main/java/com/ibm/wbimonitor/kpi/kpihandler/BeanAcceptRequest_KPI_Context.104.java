/*
 * Serves one KPI's current value, its target, and the start and end bounds of two named ranges as
 * XsDecimal values, all read from a single cached KpiBean. Each of the six getters first checks a
 * shared refresh flag. The first call runs the inherited refresh and clears the flag, so later
 * calls reuse the same bean. Range getters scan the bean's range list for a fixed range id and
 * throw when none matches. A null value is passed to MCExceptionHandler along with execution
 * details, and if the handler returns, the getter returns null.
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
 * Execution level bean of the AcceptRequest_KPI_Context sharable entity.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements	AcceptRequest_KPI_Context {

	
	/**
	 * Runtime class name, used as the source class in the FINER value traces; the entry and exit
	 * traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME =  this.getClass().getName() ;
	/**
	 * Source label passed to the FINEST entry and exit traces and to every MCExceptionHandler
	 * call, so handler output carries the same tag.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static logger shared by all instances and bound to the runtime message bundle named in the
	 * second argument.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Cached bean read by every getter. It starts null, and each getter dereferences it right
	 * after the refresh step, so that step must leave it set before any value is read.
	 */
	private KpiBean    K_Total_No_Of_Inactive_Patient_In_HIKpiBean = null ;
	/**
	 * Starts true so the first getter call triggers a refresh. The field is private and is only
	 * ever cleared here, so after the first successful refresh every getter on this instance
	 * reuses the cached bean.
	 */
	private Boolean    K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh = true ;

	/**
	 * Returns the KPI's current value wrapped as an XsDecimal; for example, a bean value of 42
	 * yields an XsDecimal built from 42.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_HI() throws OMRuntimeException {
	
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_HI()";

		// The isLoggable guards keep the trace strings and StringBuilders from being built when
		// the level is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// The flag is cleared only after the refresh returns. If the refresh throws, the flag
		// stays true and the next getter call retries it.
		if ( K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh ) {
			
			refreshK_Total_No_Of_Inactive_Patient_In_HI();
			K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh = false ;
		}
		
		// ret stays null unless a non-null value is read, so on the handled-null path the exit
		// trace logs "Exit:null".
		XsDecimal ret = null ;
		
			BigDecimal value = null ;
			value = K_Total_No_Of_Inactive_Patient_In_HIKpiBean.getKpiValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=").append(value).toString() );
				}
				// The XsDecimal is constructed directly from the BigDecimal the bean returned.
				ret = new XsDecimal(value);
			}
			else {
				// With no value, build execution info that names the KPI by display name and id,
				// and hand a KpiAccessException to the handler rather than throwing it here. If
				// the handler returns, null is returned.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
																			   "Total Inactive Patients in HI", "Total_No._of_Inactive_Patient_in_HI");
				KpiAccessException e = new KpiAccessException("KPI value was null");
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
		}
		
		return ret;
	}
	
	/**
	 * Same flow as the value getter, but reads the bean's target and reports a null through the
	 * target-specific handler.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_HI_Target_62() throws OMRuntimeException {
		
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_HI_Target_62()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if ( K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh ) {
			
			refreshK_Total_No_Of_Inactive_Patient_In_HI();
			K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh = false ;
		}
		
		XsDecimal ret = null ;
		
			BigDecimal value = null ;
			// The target is checked independently of the current value, so a KPI that has a value
			// but no target still reaches the target handler.
			value = K_Total_No_Of_Inactive_Patient_In_HIKpiBean.getTarget();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=").append(value).toString() );
				}
				ret = new XsDecimal(value);
			}
			else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
																			   "Total Inactive Patients in HI", "Total_No._of_Inactive_Patient_in_HI");
				KpiAccessException e = new KpiAccessException("KPI target value was null");
				MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
		}
		
		return ret;
	}
	
	/**
	 * Returns the start bound of the acceptable range, found by its full range id in the cached
	 * bean's range list.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_HI_KR_Acceptable_372_KS_StartValue_186() throws OMRuntimeException {
		
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_HI_KR_Acceptable_372_KS_StartValue_186()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if ( K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh ) {
			
			refreshK_Total_No_Of_Inactive_Patient_In_HI();
			K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh = false ;
		}
			
		// A null list is treated like a list with no match and falls through to the failure branch
		// below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_HIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Exact string match on the full range id. If several beans share the id, the
				// first one wins and the loop stops. Example: with ranges [.../warning,
				// .../acceptable], the second element is chosen.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_HI/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Unlike a null value, a missing range never returns normally. After the handler is told,
		// StopFurtherExecutionException wraps the same KpiAccessException, so callers never
		// receive null for a missing range.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in HI", "Total_No._of_Inactive_Patient_in_HI");
			// The range execution info nests the KPI-level info and names the range by both its
			// display name and its id.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null ;
		
			BigDecimal value = null ;
			// A null start bound goes to the range-value handler with KPI-level info only, not the
			// range info used in the missing-range branch.
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=").append(value).toString() );
				}
				ret = new XsDecimal(value);
			}
			else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in HI", "Total_No._of_Inactive_Patient_in_HI");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
		}
		
		return ret;
	}

	/**
	 * Mirrors the acceptable start getter but reads the range's end value; the refresh, lookup and
	 * failure handling are the same.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_HI_KR_Acceptable_372_ES_EndValue_186() throws OMRuntimeException {
		
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_HI_KR_Acceptable_372_ES_EndValue_186()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if ( K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh ) {
			
			refreshK_Total_No_Of_Inactive_Patient_In_HI();
			K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh = false ;
		}
		
		// Each range getter rescans the list on every call; the matched range bean is not cached
		// between calls.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_HIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_HI/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in HI", "Total_No._of_Inactive_Patient_in_HI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown even when the handler returns normally, so no value is produced for a range
			// that is not in the list.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null ;
		
			BigDecimal value = null ;
			value = kpiRangeBean.getEndValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=").append(value).toString() );
				}
				ret = new XsDecimal(value);
			}
			else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in HI", "Total_No._of_Inactive_Patient_in_HI");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
		}
		
		return ret;
	}
	/**
	 * Same lookup as the acceptable getters, but matches the warning range id and reports
	 * "warning" in the range info on failure.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_HI_KR_Warning_374_KS_StartValue_187() throws OMRuntimeException {
		
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_HI_KR_Warning_374_KS_StartValue_187()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if ( K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh ) {
			
			refreshK_Total_No_Of_Inactive_Patient_In_HI();
			K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh = false ;
		}
			
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_HIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the warning id matches here; an acceptable range in the same list is
				// skipped.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_HI/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in HI", "Total_No._of_Inactive_Patient_in_HI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null ;
		
			BigDecimal value = null ;
			// A null start bound of the warning range takes the same handler path as a null
			// acceptable bound and, if the handler returns, yields null.
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=").append(value).toString() );
				}
				ret = new XsDecimal(value);
			}
			else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in HI", "Total_No._of_Inactive_Patient_in_HI");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
		}
		
		return ret;
	}
	/**
	 * End bound of the warning range, found by the same id scan as its start getter.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_HI_KR_Warning_374_ES_EndValue_187() throws OMRuntimeException {
		
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_HI_KR_Warning_374_ES_EndValue_187()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if ( K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh ) {
			
			refreshK_Total_No_Of_Inactive_Patient_In_HI();
			K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh = false ;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_HIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_HI/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in HI", "Total_No._of_Inactive_Patient_in_HI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The thrown exception carries the KpiAccessException already reported to the handler
			// as its cause.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null ;
		
			BigDecimal value = null ;
			// Reads the end rather than the start of the matched warning range; a null end is
			// reported like a null start.
			value = kpiRangeBean.getEndValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("KPI Value received from KPI Bean=").append(value).toString() );
				}
				ret = new XsDecimal(value);
			}
			else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
						"Total Inactive Patients in HI", "Total_No._of_Inactive_Patient_in_HI");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder("Exit:").append(ret).toString());
		}
		
		return ret;
	}

}
