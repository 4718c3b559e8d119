/*
 * Serves the current value, the target and range start and end values of two KPIs, each read from
 * a KpiBean cached in a field of this object. Every getter first checks that bean's needs-refresh
 * flag; on the first call it refreshes the bean through kpiAccess and clears the flag, so later
 * getters on the same instance reuse that bean. Range getters then scan the bean's range list for
 * one fixed range ID and read its start or end value. A failed refresh, a null refreshed bean or a
 * missing range is reported to MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException. A null value is only reported, and the getter returns null if the
 * handler returns.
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

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 *
 * This class provides access to KPI values, targets and range values.
 *  Each KPI bean is refreshed from the KPI access object before its values
 *  are first read.
 * 
 * 
 */

public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context
	    implements AcceptRequest_KPI_Context
	    {
	    /**
	     * getClass() gives the runtime class, so a subclass instance logs under its own name here.
	     * This is used as the source class only in the FINER "KPI Value received" traces; entry,
	     * exit and handler calls use LOGGER_NAME instead.
	     */
	    private final String CLASSNAME = getClass().getName();
	    /**
	     * Passed as the source class to the FINEST entry and exit traces and as the last argument
	     * to every MCExceptionHandler call. The trailing colon is part of the string as logged.
	     */
	    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	    /**
	     * Static, so one logger is shared by all instances; the second argument names the resource
	     * bundle for localized messages. Every trace below is wrapped in isLoggable, so the
	     * message strings and value concatenations are only built when that level is on.
	     */
	    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", 
	                             "com.ibm.wbimonitor.server.common.runtimeMessages");
	    /** KPI Access Object **/
	    protected KpiAccess kpiAccess = null; 
	    /**
	     * Null until the first refresh, then replaced by whatever the refresh returns. All three
	     * CO range getters read their range list from this one bean.
	     */
	    private KpiBean K_Inactive_Patient_Ratio_In_COKpiBean = null;
	    /**
	     * Boxed Boolean that starts true and is auto-unboxed in each getter's check. It is cleared
	     * only after the refresh call returns without throwing, so a failed refresh leaves it true
	     * and the next getter tries again. Once it is cleared, the getters here read the cached
	     * bean without refreshing.
	     */
	    private Boolean K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh = true;
        	    
    /**
     * AL counterpart of the CO bean, read by the value, target and acceptable-range getters. It is
     * null until refreshK_Inactive_Patient_Ratio_In_AL assigns it.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_ALKpiBean = null;
    /**
     * Same lazy-refresh rule as the CO flag: it is cleared by the first AL getter whose refresh
     * succeeds.
     */
    private Boolean K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh = true;
    

    /**
     * Returns the end value of the CO KPI's warning range as an XsDecimal. It throws
     * StopFurtherExecutionException when no range with the warning ID exists. If the end value is
     * null it reports that and returns null, unless the handler itself throws.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_CO_KR_Warning_44_ES_EndValue_22() throws OMRuntimeException {
        String METHOD = "getK_Inactive_Patient_Ratio_In_CO_KR_Warning_44_ES_EndValue_22()"; 

        if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_CO_KR_Warning_44_ES_EndValue_22()", "Entry");
                }
        
        // If the KPI we need for the method is not yet refreshed then refresh it 
        if ( K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh ) {
            // The refresh must run before the bean is dereferenced just below, because the bean
            // field is null until then. If the refresh throws, the flag below is never cleared.
            refreshK_Inactive_Patient_Ratio_In_CO();
            // Cleared only after a successful refresh, so the other CO getters called later on
            // this instance skip the refresh.
            K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh = false;
        } 
        // Extract the required kpiRangeBean by finding it in the Beans
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_COKpiBean.getKpiRangeBeans();
        // A null list and a list without the wanted ID both leave this null, so both cases take
        // the same failure branch below.
        KpiRangeBean kpiRangeBean = null;
        if ( kpiRangeBeans != null ) {
            // Linear scan in list order, stopping at the first exact ID match. For example, with
            // ranges [".../attention", ".../warning"], the second one is taken after two
            // comparisons. With duplicate IDs, the earlier one wins.
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_CO/warning")) {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                }
            }
        }
        // A missing range means no threshold can be returned. The range-level execution info
        // carries the KPI context, the KPI's display name and ID, and the range ID and name, so
        // the handler can say which range was absent.
        if ( kpiRangeBean == null ) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Colorado Inactive Patients","Inactive_Patient_ratio_in_CO");  
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
            // This is the server.common KpiAccessException imported at the top, not the spi one
            // caught during refresh. It is never thrown directly; it is only handed to the handler
            // and wrapped.
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
           	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
	                                                t,
	                                                execInfo,
	                                                null,
	                                                 getCurrentEvent(),
		                                             logger,
	                                             LOGGER_NAME);
        	// Thrown no matter what the handler did, so the caller never goes on with a missing
        	// range.
        	throw new StopFurtherExecutionException(t);       
         }    
        XsDecimal ret = null;
        BigDecimal value = null;
        // Only the end of the range is read; its start value is ignored by this getter.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, 
                            CLASSNAME, 
                            "getK_Inactive_Patient_Ratio_In_CO_KR_Warning_44_ES_EndValue_22()", 
                            "KPI Value received from KPI Bean=" + value);
            }
            // Wraps the BigDecimal for the expression layer. For example, an end value of 0.25
            // comes back as an XsDecimal holding 0.25.
            ret = new XsDecimal(value);
        } else {
                // Unlike the missing-range branch, this reports with KPI-level execution info only
                // and does not throw. Control falls through with ret still null.
                KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Colorado Inactive Patients","Inactive_Patient_ratio_in_CO");  
                KpiAccessException t = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                                                    t,
                                                                    execInfo,
                                                                    null,
                                                                    getCurrentEvent(),
                                                                    logger,
                                                                    LOGGER_NAME); 
        }
        // When the value was null and the handler returned, this trace prints "Exit:null".
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_CO_KR_Warning_44_ES_EndValue_22()", "Exit:"+ret);
        }	
        return ret ;
    } 

    /**
     * Returns the start value of the CO KPI's attention range. It shares the CO bean and refresh
     * flag with the other two CO getters.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_CO_KR_Attention_46_KS_StartValue_23() throws OMRuntimeException {
        String METHOD = "getK_Inactive_Patient_Ratio_In_CO_KR_Attention_46_KS_StartValue_23()"; 

        if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_CO_KR_Attention_46_KS_StartValue_23()", "Entry");
                }
        
        // If the KPI we need for the method is not yet refreshed then refresh it 
        if ( K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh ) {
            // If another CO getter already ran on this instance, the flag is false and this
            // refresh is skipped, so the values come from the earlier refresh.
            refreshK_Inactive_Patient_Ratio_In_CO();
            K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh = false;
        } 
        // Extract the required kpiRangeBean by finding it in the Beans
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_COKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if ( kpiRangeBeans != null ) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // This is the same ID the attention end-value getter uses. Each getter rescans the
                // list on every call rather than caching the found range.
                if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_CO/attention")) {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                }
            }
        }
        // Same failure path as the warning getter, but the range execution info names the
        // attention range.
        if ( kpiRangeBean == null ) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Colorado Inactive Patients","Inactive_Patient_ratio_in_CO");  
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
           	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
	                                                t,
	                                                execInfo,
	                                                null,
	                                                 getCurrentEvent(),
		                                             logger,
	                                             LOGGER_NAME);
        	// Stops execution so that no null start value reaches the caller from a missing range.
        	throw new StopFurtherExecutionException(t);       
         }    
        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the lower bound; the end-value getter reads the upper bound of the same range
        // bean.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, 
                            CLASSNAME, 
                            "getK_Inactive_Patient_Ratio_In_CO_KR_Attention_46_KS_StartValue_23()", 
                            "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
                // A null start value is reported but not thrown here, so the method may return
                // null.
                KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Colorado Inactive Patients","Inactive_Patient_ratio_in_CO");  
                KpiAccessException t = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                                                    t,
                                                                    execInfo,
                                                                    null,
                                                                    getCurrentEvent(),
                                                                    logger,
                                                                    LOGGER_NAME); 
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_CO_KR_Attention_46_KS_StartValue_23()", "Exit:"+ret);
        }	
        return ret ;
    } 

    /**
     * Returns the end value of the CO KPI's attention range. It differs from the start-value
     * getter only in the bound it reads.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_CO_KR_Attention_46_ES_EndValue_23() throws OMRuntimeException {
        String METHOD = "getK_Inactive_Patient_Ratio_In_CO_KR_Attention_46_ES_EndValue_23()"; 

        if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_CO_KR_Attention_46_ES_EndValue_23()", "Entry");
                }
        
        // If the KPI we need for the method is not yet refreshed then refresh it 
        if ( K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh ) {
            // Same lazy refresh as the other CO getters. Any one of the three performs it first.
            refreshK_Inactive_Patient_Ratio_In_CO();
            K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh = false;
        } 
        // Extract the required kpiRangeBean by finding it in the Beans
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_COKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if ( kpiRangeBeans != null ) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // An exact, case-sensitive String.equals match on the full range ID.
                if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_CO/attention")) {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                }
            }
        }
        // No attention range found: report with the range execution info, then stop below.
        if ( kpiRangeBean == null ) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Colorado Inactive Patients","Inactive_Patient_ratio_in_CO");  
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
           	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
	                                                t,
	                                                execInfo,
	                                                null,
	                                                 getCurrentEvent(),
		                                             logger,
	                                             LOGGER_NAME);
        	// Unconditional stop after the handler, as in the other range getters.
        	throw new StopFurtherExecutionException(t);       
         }    
        XsDecimal ret = null;
        BigDecimal value = null;
        // The upper bound of the attention range found above.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, 
                            CLASSNAME, 
                            "getK_Inactive_Patient_Ratio_In_CO_KR_Attention_46_ES_EndValue_23()", 
                            "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
                // Null end value: reported with KPI-level info and no throw, leaving ret null.
                KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Colorado Inactive Patients","Inactive_Patient_ratio_in_CO");  
                KpiAccessException t = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                                                    t,
                                                                    execInfo,
                                                                    null,
                                                                    getCurrentEvent(),
                                                                    logger,
                                                                    LOGGER_NAME); 
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_CO_KR_Attention_46_ES_EndValue_23()", "Exit:"+ret);
        }	
        return ret ;
    } 

    /**
     * Reloads the AL bean's value, target and ranges through kpiAccess. It passes in the current
     * bean, which is null on the first call, and stores whatever comes back. kpiAccess must be
     * assigned before this runs, because it is dereferenced unconditionally.
     */
    public void refreshK_Inactive_Patient_Ratio_In_AL()
	    throws OMRuntimeException
	{
	    String METHOD = "refreshK_Inactive_Patient_Ratio_In_AL() "; 
	
	    if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Inactive_Patient_Ratio_In_AL() ", "Entry");
	    }
	    
	    // Only the spi KpiAccessException is caught here; any other exception from the access call
	    // leaves without going through the handler.
	    try {     
	        // Refresh the KpiBean 
	        this.K_Inactive_Patient_Ratio_In_ALKpiBean =
	            this.kpiAccess.refreshKpiValueTargetRanges(this.K_Inactive_Patient_Ratio_In_ALKpiBean); 
	    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	        // KPI-level execution info, without a range, since the whole bean failed to load.
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Alabama Inactive Patients","Inactive_Patient_ratio_in_AL");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
	                                               e,
	                                               execInfo,
	                                               null,
	                                               getCurrentEvent(),
	                                               logger,
	                                               LOGGER_NAME);
	        // Wraps the caught spi exception so the caller stops instead of reading a stale or
	        // null bean.
	        throw new StopFurtherExecutionException(e);
	    } 
	        
	    // Now check that the refresh operation returned a bean
	    if (this.K_Inactive_Patient_Ratio_In_ALKpiBean == null ) {
	        // The field has already been overwritten with the returned null, so reaching this
	        // point without throwing would leave the getters reading a null bean. The throw below
	        // prevents that.
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Alabama Inactive Patients","Inactive_Patient_ratio_in_AL");       
	        KpiAccessException t = new KpiAccessException("KPI Bean was null");
	       	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
		                                                t,
		                                                execInfo,
		                                                null,
		                                                 getCurrentEvent(),
			                                             logger,
		                                             LOGGER_NAME);
	    	// Ensures the getters never go on to dereference a null AL bean after a refresh.
	    	throw new StopFurtherExecutionException(t);       
	     }
	    // Logs the KPI ID of the refreshed bean at FINER, separately from the FINEST entry and
	    // exit traces.
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Inactive_Patient_Ratio_In_AL() ", "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_AL");
	    }
	    if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Inactive_Patient_Ratio_In_AL() ", "Exit");
	    }
	}

	/**
	 * Returns the AL KPI's current value as an XsDecimal, refreshing the bean first on the first
	 * AL call.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_AL() throws OMRuntimeException {
    	String METHOD = "getK_Inactive_Patient_Ratio_In_AL()"; 

    	if (logger.isLoggable(WsLevel.FINEST)) {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_AL()", "Entry");
        }
    	    	
    	// If the KPI we need for the method is not yet refreshed then refresh it 
        if ( K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh ) {
            // Runs the AL refresh; any failure there throws before the flag is cleared.
            refreshK_Inactive_Patient_Ratio_In_AL();
            K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the KPI value itself, not a target or a range bound.
        value = K_Inactive_Patient_Ratio_In_ALKpiBean.getKpiValue();
        if ( null != value) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_AL()", "KPI Value received from KPI Bean=" + value);
            }
	        ret = new XsDecimal(value);
	    } else {
            // A null KPI value goes to the value-null handler rather than the range-value one, and
            // nothing is thrown here.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Alabama Inactive Patients","Inactive_Patient_ratio_in_AL");  
            KpiAccessException t = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                                                                t,
                                                                execInfo,
                                                                null,
                                                                getCurrentEvent(),
                                                                logger,
                                                                LOGGER_NAME);
	    }
	    if (logger.isLoggable(WsLevel.FINEST)) {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_AL()", "Exit:"+ret);
	    }
        // Null only when the value was null and the handler returned normally.
        return ret ;
    }

    /**
     * Returns the AL KPI's target. It shares the AL bean and refresh flag with the value and range
     * getters.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_AL_Target_8() throws OMRuntimeException {
    	String METHOD = "getK_Inactive_Patient_Ratio_In_AL_Target_8()"; 

    	if (logger.isLoggable(WsLevel.FINEST)) {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_AL_Target_8()", "Entry");
        }
    	    	
    	// If the KPI we need for the method is not yet refreshed then refresh it 
        if ( K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh ) {
            // Skipped if the value getter or the range getter already refreshed the AL bean on
            // this instance.
            refreshK_Inactive_Patient_Ratio_In_AL();
            K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // The target is stored on the bean itself, so no range lookup is needed.
        value = K_Inactive_Patient_Ratio_In_ALKpiBean.getTarget();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_AL_Target_8()", "KPI Value received from KPI Bean=" + value);
            }
	        ret = new XsDecimal(value);
	    } else {
            // A null target is reported through the target-specific handler, and the method then
            // returns null unless that handler throws.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Alabama Inactive Patients","Inactive_Patient_ratio_in_AL");  
            KpiAccessException t = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
                                                                t,
                                                                execInfo,
                                                                null,
                                                                getCurrentEvent(),
                                                                logger,
                                                                LOGGER_NAME);
	    }
	    if (logger.isLoggable(WsLevel.FINEST)) {
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_AL_Target_8()", "Exit:"+ret);
	    }
        return ret ;
    }

    /**
     * Returns the start value of the AL KPI's acceptable range, using the same lookup and failure
     * rules as the CO range getters.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_AL_KR_Acceptable_48_KS_StartValue_24() throws OMRuntimeException {
        String METHOD = "getK_Inactive_Patient_Ratio_In_AL_KR_Acceptable_48_KS_StartValue_24()"; 

        if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_AL_KR_Acceptable_48_KS_StartValue_24()", "Entry");
                }
        
        // If the KPI we need for the method is not yet refreshed then refresh it 
        if ( K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh ) {
            // Refreshes the AL bean if no AL getter has done so yet; the refresh throws
            // StopFurtherExecutionException on failure.
            refreshK_Inactive_Patient_Ratio_In_AL();
            K_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh = false;
        } 
        // Extract the required kpiRangeBean by finding it in the Beans
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_ALKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if ( kpiRangeBeans != null ) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Matches only the acceptable range's exact ID; other AL ranges in the list are
                // skipped.
                if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_AL/acceptable")) {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                }
            }
        }
        // No acceptable range is present in the refreshed bean, or its range list is null.
        if ( kpiRangeBean == null ) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Alabama Inactive Patients","Inactive_Patient_ratio_in_AL");  
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
           	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
	                                                t,
	                                                execInfo,
	                                                null,
	                                                 getCurrentEvent(),
		                                             logger,
	                                             LOGGER_NAME);
        	// Thrown after the handler so that execution stops.
        	throw new StopFurtherExecutionException(t);       
         }    
        XsDecimal ret = null;
        BigDecimal value = null;
        // Lower bound of the acceptable range.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, 
                            CLASSNAME, 
                            "getK_Inactive_Patient_Ratio_In_AL_KR_Acceptable_48_KS_StartValue_24()", 
                            "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
                // A null start value is only reported, with KPI-level info.
                KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Alabama Inactive Patients","Inactive_Patient_ratio_in_AL");  
                KpiAccessException t = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                                                    t,
                                                                    execInfo,
                                                                    null,
                                                                    getCurrentEvent(),
                                                                    logger,
                                                                    LOGGER_NAME); 
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_AL_KR_Acceptable_48_KS_StartValue_24()", "Exit:"+ret);
        }	
        // Either the wrapped start value, or null after a reported null value.
        return ret ;
    } 
   
    }
