/*
 * Exposes one monitored KPI, Ratio_Idaho_Claims, to model logic as XsDecimal values: its current
 * value, its target, and the start and end of its acceptable and warning ranges. Each getter loads
 * the KPI bean through kpiAccess on first use, guided by a needs-refresh flag they all share, then
 * reads one field from that cached bean. The range getters scan the bean's range list for a fixed
 * range id before reading the start or end bound. Failures are reported to MCExceptionHandler with
 * a KPIExecutionInformation built from the context's definition info. A failed or null refresh, or
 * a missing range, also throws StopFurtherExecutionException; a null value or bound is only
 * reported, and if the handler returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds the cached bean and the lazy-load state that all six getters share, and uses getConfig,
 * getCurrentEvent and getKPIContextDefinitionExecutionInformation to build every failure report.
 */
public class BeanRTCA_Transaction_KPI_Context 
                         extends BaseBeanRTCA_Transaction_KPI_Context 
                         implements com.ibm.wbimonitor.kpi.kpihandler.RTCA_Transaction_KPI_Context {
	/**
	 * Taken from the runtime class, so a subclass instance logs under the subclass name; it is the
	 * source class for FINER value messages, while entry and exit messages use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Shared by all instances and bound to the runtimeMessages resource bundle; every log call is
	 * guarded by isLoggable, so message strings are only built when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context"
	, "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be set before any getter runs: the refresh dereferences it, and a null here would raise
	 * NullPointerException, which the catch for KpiAccessException does not handle.
	 */
	protected KpiAccess	kpiAccess = null; 

	
	/**
	 * Cached KPI bean, null until the first refresh; every getter reads from whatever instance the
	 * last refresh returned.
	 */
	private KpiBean K_Ratio_Idaho_ClaimsKpiBean = null;
	/**
	 * Starts true so the first getter triggers a load; each getter clears it only after refresh
	 * returns normally, so a failed refresh leaves it true and the next getter retries. Nothing in
	 * this class sets it back to true, so later calls reuse the bean loaded first.
	 */
	private Boolean K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Reloads the value, target and ranges of the Ratio_Idaho_Claims KPI bean.
	 * @throws OMRuntimeException
	 */
	public void refreshK_Ratio_Idaho_Claims() throws OMRuntimeException{
		String METHOD = "refreshK_Ratio_Idaho_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }

		// The bean returned by kpiAccess replaces the cached reference, and that returned bean is
		// the one later getters read.
		try{
			K_Ratio_Idaho_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Ratio_Idaho_ClaimsKpiBean);
		}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_Idaho_Claims", "Ratio_Idaho_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler runs, so a caller never continues with a stale or missing
			// bean.
			throw new StopFurtherExecutionException(e);
		}
		// A null result is handled like an access failure, reported through the same handler and
		// stopped, which lets the getters dereference the bean without their own null check.
		if (K_Ratio_Idaho_ClaimsKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
             "Ratio_Idaho_Claims", "Ratio_Idaho_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else if (logger.isLoggable(WsLevel.FINER)){ 
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Ratio_Idaho_Claims"); }

		if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}
		
	}

	/**
	 * Returns the KPI's current value wrapped as XsDecimal; for example, a bean value of 0.35
	 * yields an XsDecimal of 0.35.
	 */
	public XsDecimal getK_Ratio_Idaho_Claims() throws OMRuntimeException{
		String METHOD = "getK_Ratio_Idaho_Claims()";
		if (logger.isLoggable(WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }
		// This check and the clear after it are repeated in every getter, so whichever getter runs
		// first does the single load for the instance.
		if (K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Idaho_Claims();
			K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is non-null here, because the refresh either assigned a non-null bean or threw.
		value = K_Ratio_Idaho_ClaimsKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){ 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); }

			ret =  new XsDecimal(value);
		}else{
      // A null value is reported but not thrown here; if the handler returns, ret stays null and
      // the caller receives null.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
             "Ratio_Idaho_Claims", "Ratio_Idaho_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);}
		return ret;
	}


	/**
	 * Follows the same lazy-load path as getK_Ratio_Idaho_Claims, but reads the bean's target and
	 * reports a null target through the target-specific handler.
	 */
	public XsDecimal getK_Ratio_Idaho_Claims_Target_91() throws OMRuntimeException {
		String METHOD = "getK_Ratio_Idaho_Claims_Target_91()";
		if (logger.isLoggable(WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }
		if (K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Idaho_Claims();
			K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Ratio_Idaho_ClaimsKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){ 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); }

			ret =  new XsDecimal(value);
		}else{
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
           "Ratio_Idaho_Claims", "Ratio_Idaho_Claims");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);}
		return ret;
	}

	/**
	 * Finds the acceptable range on the cached bean and returns its start bound; the suppression
	 * covers the raw Iterator and the cast in the loop below.
	 */
	@SuppressWarnings("unchecked")
	public XsDecimal getK_Ratio_Idaho_Claims_KR_Acceptable_392_KS_StartValue_196() throws OMRuntimeException {
		String METHOD = "getK_Ratio_Idaho_Claims_KR_Acceptable_392_KS_StartValue_196()";
		if (logger.isLoggable(WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }
		if (K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Idaho_Claims();
			K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh = false;
		}
		// The list may be null; in that case the scan is skipped and the method ends in the
		// missing-range branch.
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Idaho_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(Iterator k = kpiRangeBeans.iterator(); k.hasNext();) { 
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)k.next();
				// Ids are compared as exact strings and the first match wins, so with ranges
				// warning then acceptable, the scan skips warning and returns acceptable. Every
				// range bean needs a non-null id, because equals is called on it.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Idaho_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Unlike a null bound, a missing range stops execution; the range execution info adds the
		// range name to the KPI info, so the report shows which range was absent.
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
             "Ratio_Idaho_Claims", "Ratio_Idaho_Claims");
 		  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
 		  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
 			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
 			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// A range with no start bound leads to the handler call and then a null return, as in the
		// value getter.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){ 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); }

			ret =  new XsDecimal(value);
		}else{
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
             "Ratio_Idaho_Claims", "Ratio_Idaho_Claims");
 			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);}
		return ret;
	}

	/**
	 * Runs the same scan for the acceptable range as the start-bound getter, but returns the end
	 * bound.
	 */
	@SuppressWarnings("unchecked")
	public XsDecimal getK_Ratio_Idaho_Claims_KR_Acceptable_392_ES_EndValue_196() throws OMRuntimeException {
		String METHOD = "getK_Ratio_Idaho_Claims_KR_Acceptable_392_ES_EndValue_196()";
		if (logger.isLoggable(WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }
		if (K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Idaho_Claims();
			K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Idaho_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(Iterator k = kpiRangeBeans.iterator(); k.hasNext();) { 
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)k.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Idaho_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
             "Ratio_Idaho_Claims", "Ratio_Idaho_Claims");
 		  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
 		  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
 			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
 			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only this read differs from the start-bound getter; a range running from 0.8 to 1.0
		// would return 1.0 here.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){ 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); }

			ret =  new XsDecimal(value);
		}else{
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
             "Ratio_Idaho_Claims", "Ratio_Idaho_Claims");
 			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);}
		return ret;
	}

  /**
   * Warning-range counterpart of the acceptable start-bound getter; only the id searched for and
   * the range name in the failure report change.
   */
  @SuppressWarnings("unchecked")
	public XsDecimal getK_Ratio_Idaho_Claims_KR_Warning_394_KS_StartValue_197() throws OMRuntimeException {
		String METHOD = "getK_Ratio_Idaho_Claims_KR_Warning_394_KS_StartValue_197()";
		if (logger.isLoggable(WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }
		if (K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Idaho_Claims();
			K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Idaho_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(Iterator k = kpiRangeBeans.iterator(); k.hasNext();) { 
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)k.next();
				// A range id that differs in case or path does not match, which leads to the stop
				// below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Idaho_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
             "Ratio_Idaho_Claims", "Ratio_Idaho_Claims");
 		  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
 		  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
 			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
 			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){ 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); }

			ret =  new XsDecimal(value);
		}else{
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
             "Ratio_Idaho_Claims", "Ratio_Idaho_Claims");
 			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);}
		return ret;
	}

  /**
   * Returns the end bound of the warning range, with the same lookup, stop and null handling as
   * the other range getters.
   */
  @SuppressWarnings("unchecked")
	public XsDecimal getK_Ratio_Idaho_Claims_KR_Warning_394_ES_EndValue_197() throws OMRuntimeException {
		String METHOD = "getK_Ratio_Idaho_Claims_KR_Warning_394_ES_EndValue_197()";
		if (logger.isLoggable(WsLevel.FINEST)){ logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }
		if (K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Idaho_Claims();
			K_Ratio_Idaho_ClaimsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Idaho_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(Iterator k = kpiRangeBeans.iterator(); k.hasNext();) { 
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)k.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Idaho_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
             "Ratio_Idaho_Claims", "Ratio_Idaho_Claims");
 		  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
 		  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
 			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
 			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){ 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); }

			ret =  new XsDecimal(value);
		}else{
      // Null end bounds are reported through the range-value handler with KPI-level info only,
      // without the range name that the missing-range report carries.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
             "Ratio_Idaho_Claims", "Ratio_Idaho_Claims");
 			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);}
		return ret;
	}

}
