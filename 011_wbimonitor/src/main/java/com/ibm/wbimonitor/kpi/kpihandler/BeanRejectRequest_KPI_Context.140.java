/*
 * Serves the current value, target and range boundaries of two rejected-request KPIs to model
 * logic as XsDecimal values, reading them from KpiBean objects that kpiAccess supplies. Each
 * getter first refreshes its KPI's bean, but only while that KPI's Boolean flag is still true, so
 * all getters of one KPI share a single fetch per instance. Range getters then search the bean's
 * range list for one fixed range id and read its start or end value. A missing bean or range is
 * reported to MCExceptionHandler and followed by StopFurtherExecutionException, while a null value
 * is reported and the getter returns null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
import java.util.List;
import java.util.logging.Logger;

public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {    

	/**
	 * Runtime class name, used as the source class in the FINER value logs; the FINEST entry and
	 * exit logs use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * Static, so every instance shares one logger; the second argument names the resource bundle
     * used for localized runtime messages.
     */
    private static Logger	 logger			= Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be set before the first getter runs, because refresh calls it directly without a null
	 * check.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached bean for the MS KPI; the MS end-value getter reads its range list right after the
	 * refresh step, so the refresh must leave it non-null.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_MSKpiBean = null;
	
	/**
   * @see #K_Total_No_Of_Reject_Request_In_MSKpiBean
   */
    private Boolean K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh = true;

    /**
     * Returns the end boundary of the MS KPI's attention range, refreshing the MS bean first if
     * its flag is still set.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MS_KR_Attention_1782_ES_EndValue_891() throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_MS_KR_Attention_1782_ES_EndValue_891()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }     
    
        // The flag is cleared only after the refresh returns normally; if the refresh throws, the
        // flag stays true and the next call retries it.
        if (K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh) {
        	this.refreshK_Total_No_Of_Reject_Request_In_MS();
        	this.K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh = false; 
        }

    	// A null range list is allowed and is handled below the same way as a list with no
    	// matching id.
    	List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Reject_Request_In_MSKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null) { 
    		for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			// Ranges are matched by exact id and the first match wins, so a duplicate id later
    			// in the list is ignored.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MS/attention")) { 
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	// Reached both when the list is null and when no entry has the attention id.
    	if (kpiRangeBean == null) {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MS", "Total_No._of_Reject_Request_in_MS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The throw stops the method even when the handler returns normally, so the range read
			// below never sees a null range bean.
			throw new StopFurtherExecutionException(e);
    	}
    	
    	XsDecimal ret = null;
    	BigDecimal value = null;
        value = kpiRangeBean.getEndValue();
    	
        // A null end value is not fatal here: it is reported below and the method returns null.
        if (value != null)  {
           	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			} 
		    ret = new XsDecimal(value);
    	} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),  "Total Reject Requests in MS", "Total_No._of_Reject_Request_in_MS");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	}   	
    	if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }
    
    /**
     * Cached bean for the MO KPI, shared by the four MO getters and replaced on each refresh.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_MOKpiBean = null;
	
	/**
   * @see #K_Total_No_Of_Reject_Request_In_MOKpiBean
   */
    private Boolean K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh = true;

    

    /**
     * Fetches the MO bean's value, target and ranges through kpiAccess, passing in the current
     * bean and storing whatever comes back. Both failure paths report through the handler and then
     * throw StopFurtherExecutionException, so callers only clear their flag after a usable bean is
     * stored.
     */
    public void refreshK_Total_No_Of_Reject_Request_In_MO() throws OMRuntimeException {
    	String METHOD = "refreshK_Total_No_Of_Reject_Request_In_MO() ";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
    	try {
    		// On the first call the field is still null, so null is what gets passed to
    		// refreshKpiValueTargetRanges.
    		K_Total_No_Of_Reject_Request_In_MOKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_MOKpiBean);
    	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
    		// Wraps the library's checked exception so a refresh failure ends execution instead of
    		// leaving a stale or null bean in place.
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),  "Total Reject Requests in MO", "Total_No._of_Reject_Request_in_MO");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
    	}
    	// A normal return of null is treated as a failure, so the getters can dereference the
    	// field without checking it.
    	if (K_Total_No_Of_Reject_Request_In_MOKpiBean == null) {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),  "Total Reject Requests in MO", "Total_No._of_Reject_Request_in_MO");
		 KpiAccessException e = new KpiAccessException("KPI Bean was null");
		 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		 throw new StopFurtherExecutionException(e);
    	}
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_MO");
    	} 
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}
    }

    /**
     * Returns the current value of the MO KPI, or null after reporting when the bean holds no
     * value.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MO() throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_MO()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Uses the same flag as the other MO getters, so whichever of them runs first does the
        // only refresh.
        if (this.K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_MO();
            this.K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh = false; 
        }
        XsDecimal ret = null; 
     	BigDecimal value = null;
    	// Safe to dereference because the refresh either stores a non-null bean or throws.
    	value = this.K_Total_No_Of_Reject_Request_In_MOKpiBean.getKpiValue();
    	
    	// A null value is reported through handleKpiValueNullThrowable rather than thrown, so
    	// callers must accept a null result.
    	if (value != null)  {
        	if (logger.isLoggable(WsLevel.FINER)) {
  				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			} 
    		ret = new XsDecimal(value);
    	} else {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),  "Total Reject Requests in MO", "Total_No._of_Reject_Request_in_MO");
    		KpiAccessException e = new KpiAccessException("KPI value was null");
    		MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	}
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
    	return ret;
    }

    /**
     * Returns the MO KPI's target; no range lookup is involved, only the bean's target field.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MO_Target_300() throws OMRuntimeException {
    	String METHOD = "getK_Total_No_Of_Reject_Request_In_MO_Target_300()";
     	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
        if (this.K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_MO();
            this.K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh = false; 
        }
        XsDecimal ret = null; 
     	BigDecimal value = null;
        value = this.K_Total_No_Of_Reject_Request_In_MOKpiBean.getTarget();
        
        // A missing target goes to its own handler, handleKpiTargetValueNullThrowable, separate
        // from the one for a missing value.
        if (value != null)  {
        	if (logger.isLoggable(WsLevel.FINER)) { 
  				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			} 
			ret = new XsDecimal(value);
        } else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),  "Total Reject Requests in MO", "Total_No._of_Reject_Request_in_MO");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}	
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }

    /**
     * Returns the start boundary of the MO KPI's acceptable range, using the same refresh, search
     * and failure steps as the MS getter.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MO_KR_Acceptable_1784_KS_StartValue_892() throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_MO_KR_Acceptable_1784_KS_StartValue_892()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (this.K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh) {
        	this.refreshK_Total_No_Of_Reject_Request_In_MO();
        	this.K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh = false; 
        }
        
    	// For example, with ranges whose ids end in "/acceptable" and "/warning", the loop stops
    	// at the first one and its start value is returned.
    	List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Reject_Request_In_MOKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null) { 
    		for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			// Only the acceptable id is matched here; the warning range is read by its own
    			// getter.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MO/acceptable")) { 
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			} 

    		} 
    	}
    	if (kpiRangeBean == null) {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MO", "Total_No._of_Reject_Request_in_MO");
			// The range execution info passes "acceptable" twice to the range info constructor, so
			// the handler can tell which range was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
    	
    	XsDecimal ret = null;
    	BigDecimal value = null;
        // Start boundary of the range; the matching end boundary comes from the next getter, which
        // repeats the search.
        value = kpiRangeBean.getStartValue();
    	
        // A range can exist with a null start; that case is reported and yields null rather than
        // stopping execution.
        if (value != null)  {
        	if (logger.isLoggable(WsLevel.FINER)) {
      				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			} 
        	ret = new XsDecimal(value);
        } else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),  "Total Reject Requests in MO", "Total_No._of_Reject_Request_in_MO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }

    /**
     * Returns the end boundary of the same acceptable range; it searches the list again instead of
     * reusing the previous getter's result.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MO_KR_Acceptable_1784_ES_EndValue_892() throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_MO_KR_Acceptable_1784_ES_EndValue_892()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (this.K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh) {
        	this.refreshK_Total_No_Of_Reject_Request_In_MO();
        	this.K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh = false; 
        }
        
      	// Reads from the cached bean, so this gives the same snapshot as the start-value getter
      	// unless something refreshes the bean in between.
      	List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Reject_Request_In_MOKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null) { 
    		for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MO/acceptable")) { 
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			} 

    		} 
    	}
     	if (kpiRangeBean == null) {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MO", "Total_No._of_Reject_Request_in_MO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
       	
    	XsDecimal ret = null;
    	BigDecimal value = null;
        // If the acceptable range has start 0 and end 50 in the bean, the start getter returns
        // XsDecimal of 0 and this one returns XsDecimal of 50.
        value = kpiRangeBean.getEndValue();
    	
        if (value != null)  {
         	if (logger.isLoggable(WsLevel.FINER)) {
  				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			} 
    		ret = new XsDecimal(value);
    	} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),  "Total Reject Requests in MO", "Total_No._of_Reject_Request_in_MO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }
    
     /**
      * Returns the start boundary of the MO KPI's warning range, following the same steps as the
      * acceptable-range getters.
      */
     public XsDecimal getK_Total_No_Of_Reject_Request_In_MO_KR_Warning_1786_KS_StartValue_893() throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_MO_KR_Warning_1786_KS_StartValue_893()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (this.K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh) {
        	this.refreshK_Total_No_Of_Reject_Request_In_MO();
        	this.K_Total_No_Of_Reject_Request_In_MOKpiBeanNeedsRefresh = false; 
        }
        
     	List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Reject_Request_In_MOKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null) { 
    		for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			// For a list ordered acceptable then warning, the first entry fails this test and
    			// the loop picks the second.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MO/warning")) { 
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			} 

    		} 
    	}
    	if (kpiRangeBean == null) {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MO", "Total_No._of_Reject_Request_in_MO");
			// The label differs from the acceptable getters so the handler records "warning" as
			// the missing range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
    	
    	XsDecimal ret = null;
    	BigDecimal value = null;
        value = kpiRangeBean.getStartValue();
    	
        // As in the other range getters, a null start is reported through
        // handleKpiRangeValueNullThrowable and the method returns null.
        if (value != null)  {
            if (logger.isLoggable(WsLevel.FINER)) {
            		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			} 
        	ret = new XsDecimal(value);
        } else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),  "Total Reject Requests in MO", "Total_No._of_Reject_Request_in_MO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
    }
    

}
