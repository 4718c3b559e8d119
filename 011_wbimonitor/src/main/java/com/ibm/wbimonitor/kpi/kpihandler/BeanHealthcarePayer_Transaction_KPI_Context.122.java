/*
 * Supplies the current value, target and named range bounds of two KPIs as XsDecimal objects,
 * reading them from KpiBean instances that are loaded lazily through KpiAccess. Each getter first
 * checks a per-KPI refresh flag, refreshes the cached bean on the first call, then reads a field
 * from the bean or searches its range list for one range id. A missing bean or range is reported
 * to MCExceptionHandler and stops processing with StopFurtherExecutionException. A null value is
 * only reported; if the handler returns normally, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * The bean KPI handler for the HealthcarePayer Transaction KPI context.
 * <p>
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {
		
	/** Name of class for trace */
    private final String CLASSNAME = this.getClass().getName();
    
    /** Logger name for trace/event messages */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    
    /** Logger for trace/event messages */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
		
	/**
	 * Gateway used by the refresh methods to load a KPI bean; it starts null, so it must be
	 * assigned before the first refresh or getter call.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached bean for Request_ratio_in_AK; it starts null and is only read after the refresh guard
	 * in the AK getters has run.
	 */
	private KpiBean K_Request_Ratio_In_AKKpiBean = null;
	/**
	 * True until the first successful AK refresh in this instance; the AK getters clear it, so
	 * later calls reuse the cached bean without going back to KpiAccess.
	 */
	private Boolean K_Request_Ratio_In_AKKpiBeanNeedsRefresh = true;
	/**
	 * Cached bean for Request_ratio_in_AZ, replaced by refreshK_Request_Ratio_In_AZ and read by
	 * every AZ getter.
	 */
	private KpiBean K_Request_Ratio_In_AZKpiBean = null;
	private Boolean K_Request_Ratio_In_AZKpiBeanNeedsRefresh = true;
	

	/**
	 * Returns KPI start value for KPI range Attention.
	 * <p>
	 * @throws OMRuntimeException
	 */
	
	public XsDecimal getK_Request_Ratio_In_AK_KR_Attention_1108_KS_StartValue_554() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_AK_KR_Attention_1108_KS_StartValue_554()";
		
		// Guarding with isLoggable keeps the message text from being built when FINEST tracing is
		// off.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_AK_KR_Attention_1108_KS_StartValue_554()", "Entry");
    	
		// Lazy refresh: only the first AK getter call on this instance reaches KpiAccess, and all
		// later AK getters share the bean it caches.
		if (K_Request_Ratio_In_AKKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AK();
			// The flag is cleared only after the refresh returns, so if the refresh throws, the
			// flag stays true and the next call tries again.
			this.K_Request_Ratio_In_AKKpiBeanNeedsRefresh = false;
		}
		

		// kpiRangeBean stays null unless a range with the exact id below is found, and that null
		// drives the failure branch further down.
		KpiRangeBean kpiRangeBean = null;
		// A null list is handled like a list without the wanted range, so both lead to the
		// range-bean failure path.
		List <KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_AKKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			// Linear search that stops at the first match; if two ranges share the id, the first
			// in list order wins.
			for (Iterator <KpiRangeBean> it = kpiRangeBeans.iterator(); it.hasNext(); ) {	
				KpiRangeBean currentKpiRangeBeanInList = (KpiRangeBean) it.next();
				// Case-sensitive full-path match on the range id, for example
				// "/HealthcarePayer/Request_ratio_in_AK/attention"; a range named only "attention"
				// would not match.
				if (currentKpiRangeBeanInList.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_AK/attention")) {
					kpiRangeBean = currentKpiRangeBeanInList;
					break;
				}
			}				
		}

		// The range is absent, so the execution information is built from the context down to the
		// KPI and then the range, to say which range could not be found.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Requests",  "Request_ratio_in_AK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler reports the failure with the current event and config; the throw that
			// follows ends processing whatever the handler does.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the access exception so the caller gets the original cause along with the stop
			// signal.
			throw new StopFurtherExecutionException(e);				
     	}
		
		XsDecimal ret = null;
		BigDecimal value = null;
			// A range may define no start value, which is why the result is checked for null
			// before conversion.
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_AK_KR_Attention_1108_KS_StartValue_554()", "KPI Value received from KPI Bean="+value);
				// Converts the BigDecimal to the XsDecimal type used by the model's expressions;
				// for a start value of 0.25 the method returns an XsDecimal of 0.25.
				ret = new XsDecimal(value);
			} else {
				// A null bound only gets KPI-level execution information, not range-level
				// information, and it does not throw here.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Requests",  "Request_ratio_in_AK");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				// If this handler returns without throwing, ret is still null and the method
				// returns null to its caller.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
 		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_AK_KR_Attention_1108_KS_StartValue_554()", "Exit:"+ret);
		// Non-null only when the range was found and its start value was set.
		return ret;		
		
	}

	/**
	 * Returns KPI end value for KPI range Attention.
	 * <p>
	 * @throws OMRuntimeException
	 */
	
	public XsDecimal getK_Request_Ratio_In_AK_KR_Attention_1108_ES_EndValue_554() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_AK_KR_Attention_1108_ES_EndValue_554()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_AK_KR_Attention_1108_ES_EndValue_554()", "Entry");
    	
		// Same guard as the start-value getter, so whichever AK getter runs first performs the
		// single refresh for both.
		if (K_Request_Ratio_In_AKKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AK();
			this.K_Request_Ratio_In_AKKpiBeanNeedsRefresh = false;
		}
		

		KpiRangeBean kpiRangeBean = null;
		List <KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_AKKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator <KpiRangeBean> it = kpiRangeBeans.iterator(); it.hasNext(); ) {	
				KpiRangeBean currentKpiRangeBeanInList = (KpiRangeBean) it.next();
				if (currentKpiRangeBeanInList.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_AK/attention")) {
					kpiRangeBean = currentKpiRangeBeanInList;
					break;
				}
			}				
		}

		// The search above uses the same attention range id as the start-value getter, so both
		// bounds always come from the same range bean.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Requests",  "Request_ratio_in_AK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);				
     	}
		
		XsDecimal ret = null;
		BigDecimal value = null;
			// Reads the upper bound of the matched range; a null end value goes to the
			// range-value-null handler below rather than to the missing-range path.
			value = kpiRangeBean.getEndValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_AK_KR_Attention_1108_ES_EndValue_554()", "KPI Value received from KPI Bean="+value);
				ret = new XsDecimal(value);
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Requests",  "Request_ratio_in_AK");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
 		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_AK_KR_Attention_1108_ES_EndValue_554()", "Exit:"+ret);
		return ret;		
		
	}
	
	/**
	 * Refreshes the KPI value and targets for KPI Request_ratio_in_AZ.
	 * <p>
	 * @throws OMRuntimeException
	 */
    public void refreshK_Request_Ratio_In_AZ() throws OMRuntimeException {
		// Asks KpiAccess for a refreshed bean and replaces the cached one; every AZ getter calls
		// this through its refresh guard before reading the bean.
		final String METHOD = "refreshK_Request_Ratio_In_AZ() ";
	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Request_Ratio_In_AZ() ", "Entry");
    	
		
		// Refresh KPI via KPI Access
		try {
			
  			// The current cached bean, which is null on the first call, is passed in, and whatever
  			// KpiAccess returns becomes the new cached bean.
  			K_Request_Ratio_In_AZKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_AZKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Requests",  "Request_ratio_in_AZ");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// A failed refresh never leaves the getters to read a half-loaded bean, because
			// execution stops here and the caller does not clear its refresh flag.
			throw new StopFurtherExecutionException(e);
 		} 
		
		// A null result from KpiAccess is treated like a refresh failure, because every AZ getter
		// dereferences this bean right after refreshing.
		if (K_Request_Ratio_In_AZKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Requests",  "Request_ratio_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
 		} 

		// Logs the KPI path rather than the bean's contents, so the trace shows which KPI was
		// refreshed but not its values.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Request_Ratio_In_AZ() ", "Refreshed KPI Bean="+"/HealthcarePayer/Request_ratio_in_AZ");

		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Request_Ratio_In_AZ() ", "Exit");
    }
    
 	/**
	 * Returns KPI value for KPI Request_ratio_in_AZ.
	 * <p>
	 * @throws OMRuntimeException
	 */
    public XsDecimal getK_Request_Ratio_In_AZ() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_AZ()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_AZ()", "Entry");
    	
		// The first of the AZ value, target and range getters to run performs the refresh, and the
		// others reuse the result.
		if (K_Request_Ratio_In_AZKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AZ();
			this.K_Request_Ratio_In_AZKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;

		// The bean is non-null here, because a refresh that yields null throws before this point.
		value = K_Request_Ratio_In_AZKpiBean.getKpiValue();
    	
		if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_AZ()", "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
        	// A null KPI value is reported through handleKpiValueNullThrowable, which differs from
        	// the target and range handlers so each kind of missing value can be told apart.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Requests",  "Request_ratio_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
 		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_AZ()", "Exit:"+ret);
		// Returns null when the KPI value was null and the handler did not throw.
		return ret;		
	}
    
  	/**
	 * Returns target value for KPI Request_ratio_in_AZ.
	 * <p>
	 * @throws OMRuntimeException
	 */
    public XsDecimal getK_Request_Ratio_In_AZ_Target_187() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_AZ_Target_187()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_AZ_Target_187()", "Entry");
    	
		if (K_Request_Ratio_In_AZKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AZ();
			this.K_Request_Ratio_In_AZKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the KPI target from the same cached bean as getK_Request_Ratio_In_AZ, so both
		// reflect the same refresh.
		value = K_Request_Ratio_In_AZKpiBean.getTarget();
    	
		if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_AZ_Target_187()", "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal(value);
        } else {
        	// A null target is reported to its own handler; the method then returns null unless
        	// that handler throws.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Requests",  "Request_ratio_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
       }
 		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_AZ_Target_187()", "Exit:"+ret);
		return ret;		
	}
	
	/**
	 * Returns KPI start value for KPI range Acceptable.
	 * <p>
	 * @throws OMRuntimeException
	 */
	
	public XsDecimal getK_Request_Ratio_In_AZ_KR_Acceptable_1110_KS_StartValue_555() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_AZ_KR_Acceptable_1110_KS_StartValue_555()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_AZ_KR_Acceptable_1110_KS_StartValue_555()", "Entry");
    	
		if (K_Request_Ratio_In_AZKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AZ();
			this.K_Request_Ratio_In_AZKpiBeanNeedsRefresh = false;
		}
		

		KpiRangeBean kpiRangeBean = null;
		// Searches the AZ bean's ranges, which come from the same refresh as the AZ value and
		// target.
		List <KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_AZKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator <KpiRangeBean> it = kpiRangeBeans.iterator(); it.hasNext(); ) {	
				KpiRangeBean currentKpiRangeBeanInList = (KpiRangeBean) it.next();
				// Matches only the acceptable range of Request_ratio_in_AZ; the AK attention id
				// would not match here even if it were in this list.
				if (currentKpiRangeBeanInList.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_AZ/acceptable")) {
					kpiRangeBean = currentKpiRangeBeanInList;
					break;
				}
			}				
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Requests",  "Request_ratio_in_AZ");
			// Range-level information names the acceptable range, so the failure report points at
			// the exact range that is missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);				
     	}
		
		XsDecimal ret = null;
		BigDecimal value = null;
			// Lower bound of the acceptable range; with a range of 0.10 to 0.50, this getter
			// returns 0.10.
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_AZ_KR_Acceptable_1110_KS_StartValue_555()", "KPI Value received from KPI Bean="+value);
				ret = new XsDecimal(value);
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Requests",  "Request_ratio_in_AZ");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
 		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_AZ_KR_Acceptable_1110_KS_StartValue_555()", "Exit:"+ret);
		return ret;		
		
	}

	/**
	 * Returns KPI end value for KPI range Acceptable.
	 * <p>
	 * @throws OMRuntimeException
	 */
	
	public XsDecimal getK_Request_Ratio_In_AZ_KR_Acceptable_1110_ES_EndValue_555() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_AZ_KR_Acceptable_1110_ES_EndValue_555()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_AZ_KR_Acceptable_1110_ES_EndValue_555()", "Entry");
    	
		if (K_Request_Ratio_In_AZKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AZ();
			this.K_Request_Ratio_In_AZKpiBeanNeedsRefresh = false;
		}
		

		KpiRangeBean kpiRangeBean = null;
		List <KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_AZKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator <KpiRangeBean> it = kpiRangeBeans.iterator(); it.hasNext(); ) {	
				KpiRangeBean currentKpiRangeBeanInList = (KpiRangeBean) it.next();
				if (currentKpiRangeBeanInList.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_AZ/acceptable")) {
					kpiRangeBean = currentKpiRangeBeanInList;
					break;
				}
			}				
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Requests",  "Request_ratio_in_AZ");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);				
     	}
		
		XsDecimal ret = null;
		BigDecimal value = null;
			// Upper bound of the same acceptable range; with the 0.10 to 0.50 example, this getter
			// returns 0.50.
			value = kpiRangeBean.getEndValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_AZ_KR_Acceptable_1110_ES_EndValue_555()", "KPI Value received from KPI Bean="+value);
				ret = new XsDecimal(value);
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Requests",  "Request_ratio_in_AZ");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
 		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_AZ_KR_Acceptable_1110_ES_EndValue_555()", "Exit:"+ret);
		// As in the other getters, null comes back only after the range-value-null handler has
		// been called and returned.
		return ret;		
		
	}

}
