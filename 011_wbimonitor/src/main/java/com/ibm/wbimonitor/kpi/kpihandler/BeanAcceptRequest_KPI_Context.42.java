/*
 * Serves one KPI's current value, its target, and the start and end bounds of its acceptable and
 * warning ranges as XsDecimal values, all read from a single KpiBean held in a field. Each getter
 * first loads that bean lazily through refreshK_Inactive_Patient_Ratio_In_GA(), guarded by a
 * shared flag, so whichever getter runs first triggers the load and later getters on the same
 * instance reuse that bean. The range getters then search the bean's range list for a fixed range
 * id. Null values and missing ranges are passed to MCExceptionHandler, together with execution
 * information built from getKPIContextDefinitionExecutionInformation(), getConfig() and
 * getCurrentEvent().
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * The cached bean and its refresh flag are instance fields, so the lazy load is shared by the
 * getters of one instance and not across instances.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	/**
	 * Holds the runtime class name, so a subclass would report under its own name; only the FINER
	 * value messages use it, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source class to entry and exit traces and to every MCExceptionHandler call, so
	 * the handlers report under this fixed name and not the runtime class name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * Static, so all instances share one logger; the second argument names the resource bundle the
     * logger uses for its messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts null and is dereferenced in every getter right after the refresh check, so the first
     * call relies on the refresh having filled it.
     */
    private KpiBean  K_Inactive_Patient_Ratio_In_GAKpiBean = null;
    /**
     * Boolean that is auto-unboxed in each check; it stays true until a refresh call has returned
     * once on this instance.
     */
    private Boolean  K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh = true;
    
    /**
     * Returns the KPI's current value wrapped as XsDecimal, or hands a null value to the
     * null-value handler.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_GA() throws OMRuntimeException {
                 
    	final String METHOD="getK_Inactive_Patient_Ratio_In_GA()";
    	
        // The isLoggable guard keeps the message work out of the path when FINEST tracing is off;
        // every getter follows this pattern.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
         
        // The same check-refresh-clear sequence opens every getter, so the call order between
        // getters does not matter: whichever runs first loads the bean.
        if (K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh )
        {
            refreshK_Inactive_Patient_Ratio_In_GA();
            // Cleared only after the refresh returns, so if the refresh throws, the flag stays
            // true and the next getter call tries again.
            K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;

        //get the value 
        {
            java.math.BigDecimal value = null;
            
            // A null BigDecimal here is treated as a missing value, not as zero.
            value = K_Inactive_Patient_Ratio_In_GAKpiBean.getKpiValue();
        
             if ( value!=null )
             {
                 if (logger.isLoggable(WsLevel.FINER)) {
                 	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
                 }
                 // Only a non-null value gets wrapped; on the other branch ret keeps its initial
                 // null.
                 ret = new XsDecimal( value );
             }
             else
             {
                 // The execution information names the KPI and its model id, so the handler can
                 // report which KPI had no value.
                 KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Georgia Inactive Patients", "Inactive_Patient_ratio_in_GA");         
                 KpiAccessException t = new KpiAccessException("KPI value was null");
                 // No exception is thrown here after the handler, unlike the missing-range case in
                 // the range getters; if the handler returns normally, the method goes on and
                 // returns null.
                 com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable(
                 getConfig(),
                 t,
                 execInfo,
                 null,
                 getCurrentEvent(),
                 logger,
                 LOGGER_NAME);    	    
             }
        }
             
                
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
        }
        // Returns either the wrapped value or null, the latter only after the null-value handler
        // has run and returned.
        return ret;
    }

    
   
    // TARGET METHOD
    public XsDecimal getK_Inactive_Patient_Ratio_In_GA_Target_19() throws OMRuntimeException {
                
        // Follows the same lazy-refresh flow as the value getter but reads the bean's target
        // instead of its current value.
        final String METHOD="getK_Inactive_Patient_Ratio_In_GA_Target_19()";
    	
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }


        if (K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh )
        {
            refreshK_Inactive_Patient_Ratio_In_GA();
            K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }
        
        XsDecimal ret = null;

        //get the value 
        {
            java.math.BigDecimal value = null;
            
            // getTarget() takes the place of getKpiValue(); the null check and wrapping after it
            // are the same.
            value = K_Inactive_Patient_Ratio_In_GAKpiBean.getTarget(); 
        
             if ( value!=null )
             {
                 if (logger.isLoggable(WsLevel.FINER)) {
                 	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
                 }
                 ret = new XsDecimal( value );
             }
             else
             {
                 KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Georgia Inactive Patients", "Inactive_Patient_ratio_in_GA");         
                 KpiAccessException t = new KpiAccessException("KPI target value was null");
                 // A null target goes to its own target-specific handler with its own message, so
                 // handlers can tell a missing target apart from a missing value.
                 com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiTargetValueNullThrowable(
                 getConfig(),
                 t,
                 execInfo,
                 null,
                 getCurrentEvent(),
                 logger, LOGGER_NAME);            
             }
        }
      
                
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
   
   
      
    
   
    // Prepares the KpiRangeBean for Accessing the Information
    public XsDecimal getK_Inactive_Patient_Ratio_In_GA_KR_Acceptable_114_KS_StartValue_57() throws OMRuntimeException {
        
        // Returns the start bound of the acceptable range, found by id in the bean's range list.
        final String METHOD = "getK_Inactive_Patient_Ratio_In_GA_KR_Acceptable_114_KS_StartValue_57()";
    	
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        

        if (K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh )
        {
            refreshK_Inactive_Patient_Ratio_In_GA();
            K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        // The list itself may be null, which the next check handles the same way as a list with no
        // matching range.
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_GAKpiBean.getKpiRangeBeans();

        if (kpiRangeBeans!=null)
        {
            // Linear search; the first range whose id equals the fixed string wins and break stops
            // the scan, so later duplicates are ignored.
            for (Iterator<KpiRangeBean> it = kpiRangeBeans.iterator(); it.hasNext();) {
                KpiRangeBean currentKpiRangeBean = it.next();
                // Exact, case-sensitive string match on the full id path; for a list holding a
                // warning range and then an acceptable range, the first entry fails this test and
                // the second is chosen.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_GA/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        // kpiRangeBean is still null if the list was null, empty, or had no entry with the
        // acceptable id.
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Georgia Inactive Patients",
                    "Inactive_Patient_ratio_in_GA"
            );
            // Wraps the KPI-level information with the range name, so the handler's report names
            // the range that could not be found.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo,
                    "acceptable",
                    "acceptable");
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    getConfig(),
                    t,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger, LOGGER_NAME);
            // Thrown after the handler has run, so a missing range bean never yields a null
            // return; it ends this getter with StopFurtherExecutionException.
            throw new StopFurtherExecutionException(t);
        }

        XsDecimal ret = null;
        {
            java.math.BigDecimal value = null;

            // Reads the start bound; a range bean can exist and still carry a null bound, which is
            // handled separately below.
            value = kpiRangeBean.getStartValue(); 

            if ( value!=null )
            {
                if (logger.isLoggable(WsLevel.FINER)) {
                	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
                }
                ret = new XsDecimal( value );
            }
            else
            {
                KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Georgia Inactive Patients", "Inactive_Patient_ratio_in_GA");         
                KpiAccessException t = new KpiAccessException("KPI range value was null");
                // A null bound only goes to the handler, with no throw afterwards, so a handler
                // that returns normally makes this getter return null.
                com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(),
                        t,
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger, LOGGER_NAME);
            }
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    

     // Prepares the KpiRangeBean for Accessing the Information
    public XsDecimal getK_Inactive_Patient_Ratio_In_GA_KR_Acceptable_114_ES_EndValue_57() throws OMRuntimeException {
        
        // Returns the end bound of the acceptable range; the lookup and both failure paths repeat
        // those of the start-value getter.
        final String METHOD = "getK_Inactive_Patient_Ratio_In_GA_KR_Acceptable_114_ES_EndValue_57()";
    	
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        

        if (K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh )
        {
            refreshK_Inactive_Patient_Ratio_In_GA();
            K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_GAKpiBean.getKpiRangeBeans();

        if (kpiRangeBeans!=null)
        {
            for (Iterator<KpiRangeBean> it = kpiRangeBeans.iterator(); it.hasNext();) {
                KpiRangeBean currentKpiRangeBean = it.next();
                // Matches the same acceptable id as the start-value getter, so both bounds come
                // from the same range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_GA/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Georgia Inactive Patients",
                    "Inactive_Patient_ratio_in_GA"
            );
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo,
                    "acceptable",
                    "acceptable");
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    getConfig(),
                    t,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger, LOGGER_NAME);
            // As in the start-value getter, a missing range always ends the call with
            // StopFurtherExecutionException after the handler.
            throw new StopFurtherExecutionException(t);
        }

        XsDecimal ret = null;
        {
            java.math.BigDecimal value = null;

            // getEndValue() is the only read that differs from the acceptable start-value getter.
            value = kpiRangeBean.getEndValue(); 

            if ( value!=null )
            {
                if (logger.isLoggable(WsLevel.FINER)) {
                	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
                }
                ret = new XsDecimal( value );
            }
            else
            {
                KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Georgia Inactive Patients", "Inactive_Patient_ratio_in_GA");         
                KpiAccessException t = new KpiAccessException("KPI range value was null");
                // A null end bound uses the same range-value handler as a null start bound; only
                // the method name in traces tells them apart.
                com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(),
                        t,
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger, LOGGER_NAME);
            }
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

   
    
    // Prepares the KpiRangeBean for Accessing the Information
    public XsDecimal getK_Inactive_Patient_Ratio_In_GA_KR_Warning_116_KS_StartValue_58() throws OMRuntimeException {
        
        // Returns the start bound of the warning range; the flow is that of the acceptable
        // start-value getter with the warning id.
        final String METHOD = "getK_Inactive_Patient_Ratio_In_GA_KR_Warning_116_KS_StartValue_58()";
    	
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        

        if (K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh )
        {
            refreshK_Inactive_Patient_Ratio_In_GA();
            K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_GAKpiBean.getKpiRangeBeans();

        if (kpiRangeBeans!=null)
        {
            for (Iterator<KpiRangeBean> it = kpiRangeBeans.iterator(); it.hasNext();) {
                KpiRangeBean currentKpiRangeBean = it.next();
                // Uses the warning id; a list holding only the acceptable range would leave
                // kpiRangeBean null and lead to the throw below.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_GA/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Georgia Inactive Patients",
                    "Inactive_Patient_ratio_in_GA"
            );
            // Range information names "warning", so handler reports point at this range and not
            // the acceptable one.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo,
                    "warning",
                    "warning");
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    getConfig(),
                    t,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger, LOGGER_NAME);
            // Thrown after the handler, so callers see StopFurtherExecutionException and never a
            // null for a missing warning range.
            throw new StopFurtherExecutionException(t);
        }

        XsDecimal ret = null;
        {
            java.math.BigDecimal value = null;

            // Reads the warning range's start bound, which may be null independently of its end
            // bound.
            value = kpiRangeBean.getStartValue(); 

            if ( value!=null )
            {
                if (logger.isLoggable(WsLevel.FINER)) {
                	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
                }
                ret = new XsDecimal( value );
            }
            else
            {
                KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Georgia Inactive Patients", "Inactive_Patient_ratio_in_GA");         
                KpiAccessException t = new KpiAccessException("KPI range value was null");
                com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(),
                        t,
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger, LOGGER_NAME);
            }
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

 // Prepares the KpiRangeBean for Accessing the Information
    public XsDecimal getK_Inactive_Patient_Ratio_In_GA_KR_Warning_116_ES_EndValue_58() throws OMRuntimeException {
        
        // Returns the end bound of the warning range, using the same warning lookup as the warning
        // start-value getter.
        final String METHOD = "getK_Inactive_Patient_Ratio_In_GA_KR_Warning_116_ES_EndValue_58()";
    	
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        

        if (K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh )
        {
            refreshK_Inactive_Patient_Ratio_In_GA();
            K_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_GAKpiBean.getKpiRangeBeans();

        if (kpiRangeBeans!=null)
        {
            for (Iterator<KpiRangeBean> it = kpiRangeBeans.iterator(); it.hasNext();) {
                KpiRangeBean currentKpiRangeBean = it.next();
                // Same exact-match rule as the other range getters; the first warning entry in
                // list order is used.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_GA/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Georgia Inactive Patients",
                    "Inactive_Patient_ratio_in_GA"
            );
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo,
                    "warning",
                    "warning");
            KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    getConfig(),
                    t,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger, LOGGER_NAME);
            // Like every range getter, stops further execution when no warning range bean was
            // found.
            throw new StopFurtherExecutionException(t);
        }

        XsDecimal ret = null;
        {
            java.math.BigDecimal value = null;

            // Reads the end bound of the matched warning range.
            value = kpiRangeBean.getEndValue(); 

            if ( value!=null )
            {
                if (logger.isLoggable(WsLevel.FINER)) {
                	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
                }
                ret = new XsDecimal( value );
            }
            else
            {
                KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Georgia Inactive Patients", "Inactive_Patient_ratio_in_GA");         
                KpiAccessException t = new KpiAccessException("KPI range value was null");
                // A null end bound is passed to the range-value handler and, if the handler
                // returns, this getter yields null.
                com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(
                        getConfig(),
                        t,
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger, LOGGER_NAME);
            }
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Returns the wrapped end bound, or null after the handler has run for a null bound.
        return ret;
    }

    
}
