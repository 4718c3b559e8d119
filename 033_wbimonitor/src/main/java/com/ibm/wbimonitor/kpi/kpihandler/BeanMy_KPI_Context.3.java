package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanMy_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Per-instance cache of KPI Beans for this KPI context. The Average Order Fulfillment bean is
 * refreshed lazily, at most once per successful refresh, and its range values are returned as
 * XsDuration. The Order Count bean is refreshed every time its refresh method is called. Failures
 * go through MCExceptionHandler and mostly end with StopFurtherExecutionException.
 */
public class BeanMy_KPI_Context extends BaseBeanMy_KPI_Context implements My_KPI_Context  {

    /**
     * The logger is bound to the runtime messages resource bundle. Its name is a fixed string, so
     * it stays the same if the class is renamed or subclassed.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kpi.kpihandler.BeanMy_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    // Provide access to the KPI Bean(s)
    protected KpiAccess kpiAccess = null;

    /**
     * Starts null and is filled only by the refresh call. The getters call getKpiRangeBeans() on
     * it with no null check, so the refresh must leave a non-null bean here.
     */
    private KpiBean K_Average_Order_Fulfillment_KPI_August_2006KpiBean = null;
    /**
     * All five getters share this flag, so only the first getter called on an instance triggers
     * the refresh. Later calls, for any range, reuse the cached bean. The flag is cleared only
     * after the refresh returns, so a refresh that throws leaves it true and the next call tries
     * again.
     */
    private Boolean K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh = true;
    /**
     * No refresh flag goes with this bean, so refreshK_Order_Count_KPI replaces it on every call.
     */
    private KpiBean K_Order_Count_KPIKpiBean = null;

    /**
     * This uses the runtime class, so a subclass logs under its own name here, unlike LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();

    /**
     * Used as the source class of entry and exit traces and passed to the error handler. It is
     * fixed and ends with a colon, unlike CLASSNAME.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kpi.kpihandler.BeanMy_KPI_Context:";

    
/////////////////////////////////////////////////////////////////////////////
// 
//  My_KPI_Context implementation
// 
/////////////////////////////////////////////////////////////////////////////
    // Each getter refreshes the KPI Bean once if needed, then looks up the
    // named KPI Range Bean and returns its start or end value as a duration.
    
    public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_3_ES_EndValue_2() throws OMRuntimeException {
        // Returns the end value of the Day_3 range. When the range exists but its end value is
        // null, this returns null rather than throwing, unless the handler throws.
        final String METHOD = "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_3_ES_EndValue_2()";
        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST,  
                         LOGGER_NAME, 
                         "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_3_ES_EndValue_2()", 
                         "Entry");
        }
        
        if (K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh) {
            refreshK_Average_Order_Fulfillment_KPI_August_2006();
            // It does not make sense to attempt the refresh again the next time
            // this is called.
            K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh = false;           
        }
        
        // If the flag was already false, this is the bean from the earlier refresh, not a newly
        // fetched one.
        KpiBean targetKpiBean = K_Average_Order_Fulfillment_KPI_August_2006KpiBean;

        KpiRangeBean targetKpiBeanRange = null;
        
        // A null or empty list falls through to the not-found branch below.
        List<KpiRangeBean> kpiRangeBeansList = targetKpiBean.getKpiRangeBeans();
        if (kpiRangeBeansList != null) {
            Iterator itr = kpiRangeBeansList.iterator();
            while (itr.hasNext()) {                
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) itr.next();
                // The match is an exact, case-sensitive comparison of the full range id, and the
                // first match wins if ids repeat. A range whose id is null makes this call throw
                // NullPointerException.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Average_Order_Fulfillment_KPI_August_2006/Day_3")) {
                    // Found the target KpiRangeBean (through the KpiRangeId) to extract the value from.. 
                    targetKpiBeanRange = currentKpiRangeBean;
                    break;
                }
            } // End while looking for KPI Range Bean
        } // End if the KPI Range Bean List is valid
        
        // If the target KPI Range Bean was not found, then we have a problem.
        if (targetKpiBeanRange == null) {
            // Create an execution information object for the error handling.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                            getKPIContextDefinitionExecutionInformation(), "Average Order Fulfillment KPI August 2006",
                            "Average_Order_Fulfillment_KPI_August_2006");
            // The range-level information carries the display name and id of the missing range, so
            // the handler can report which one was absent.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
                                                                                     "Day 3", 
                                                                                     "Day_3");
            KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (        
                            getConfig(),
                            ex,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
            // This is thrown after the handler returns, so execution never continues with a
            // missing range, whatever the handler did.
            throw new StopFurtherExecutionException (ex);
        }

        XsDuration ret = null;

        /////////////////////////////////////////////
        // Return the referenced KPI Range Attribute 
        // Declaration of the variable of the actual return type.
        // Get the value from the KPI Bean.
        
BigDecimal value = null;
value = targetKpiBeanRange.getEndValue();
if (value != null) {
    // Valid we got the value.
    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp (WsLevel.FINER,
                  CLASSNAME,
                  "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_3_ES_EndValue_2()",
                  "KPI Value received from KPI Bean=" + value);
    }      
    // longValue() drops any fraction, so 90.75 becomes 90. A value outside the long range keeps
    // only its low-order 64 bits.
    ret = new XsDuration (value.longValue());
}
else {
    // We were not able to obtain the KPI value as the value was null.
    // Create an execution information object for the error handling.
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Average Order Fulfillment KPI August 2006",
                    "Average_Order_Fulfillment_KPI_August_2006");
    // Only KPI-level information is built here, not range-level information as in the not-found
    // branch. Unlike that branch, nothing is thrown after the handler. If the handler returns, ret
    // stays null and null is returned.
    KpiAccessException ex = new KpiAccessException("KPI range value was null");
    MCExceptionHandler.handleKpiRangeValueNullThrowable (        
                    getConfig(),
                    ex,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
}


        // The guard skips building the "Exit:" string when FINEST is off. A null result is logged
        // as "Exit:null".
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST,  
                         LOGGER_NAME, 
                         "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_3_ES_EndValue_2()", 
                         "Exit:" + ret);
        }
        return ret;        
    }
    
    /**
     * Returns the start value of the Day_4 range. It returns null when that value is null and the
     * handler does not throw.
     */
    public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_4_KS_StartValue_3() throws OMRuntimeException {
        final String METHOD = "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_4_KS_StartValue_3()";
        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST,  
                         LOGGER_NAME, 
                         "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_4_KS_StartValue_3()", 
                         "Entry");
        }
        
        if (K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh) {
            refreshK_Average_Order_Fulfillment_KPI_August_2006();
            // It does not make sense to attempt the refresh again the next time
            // this is called.
            K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh = false;           
        }
        
        KpiBean targetKpiBean = K_Average_Order_Fulfillment_KPI_August_2006KpiBean;

        KpiRangeBean targetKpiBeanRange = null;
        
        List<KpiRangeBean> kpiRangeBeansList = targetKpiBean.getKpiRangeBeans();
        if (kpiRangeBeansList != null) {
            Iterator itr = kpiRangeBeansList.iterator();
            while (itr.hasNext()) {                
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) itr.next();
                // This is the same id the Day_4 end-value getter searches for, so both Day_4
                // getters read one range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Average_Order_Fulfillment_KPI_August_2006/Day_4")) {
                    // Found the target KpiRangeBean (through the KpiRangeId) to extract the value from.. 
                    targetKpiBeanRange = currentKpiRangeBean;
                    break;
                }
            } // End while looking for KPI Range Bean
        } // End if the KPI Range Bean List is valid
        
        // If the target KPI Range Bean was not found, then we have a problem.
        if (targetKpiBeanRange == null) {
            // Create an execution information object for the error handling.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                            getKPIContextDefinitionExecutionInformation(), "Average Order Fulfillment KPI August 2006",
                            "Average_Order_Fulfillment_KPI_August_2006");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
                                                                                     "Day 4", 
                                                                                     "Day_4");
            KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (        
                            getConfig(),
                            ex,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
            throw new StopFurtherExecutionException (ex);
        }

        XsDuration ret = null;

        /////////////////////////////////////////////
        // Return the referenced KPI Range Attribute 
        // Declaration of the variable of the actual return type.
        // Get the value from the KPI Bean.
        
BigDecimal value = null;
// This reads the start value. The end-value getters differ here by calling getEndValue instead.
value = targetKpiBeanRange.getStartValue();
if (value != null) {
    // Valid we got the value.
    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp (WsLevel.FINER,
                  CLASSNAME,
                  "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_4_KS_StartValue_3()",
                  "KPI Value received from KPI Bean=" + value);
    }      
    ret = new XsDuration (value.longValue());
}
else {
    // We were not able to obtain the KPI value as the value was null.
    // Create an execution information object for the error handling.
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Average Order Fulfillment KPI August 2006",
                    "Average_Order_Fulfillment_KPI_August_2006");
    KpiAccessException ex = new KpiAccessException("KPI range value was null");
    MCExceptionHandler.handleKpiRangeValueNullThrowable (        
                    getConfig(),
                    ex,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
}


        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST,  
                         LOGGER_NAME, 
                         "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_4_KS_StartValue_3()", 
                         "Exit:" + ret);
        }
        return ret;        
    }
    
    /**
     * Returns the end value of the Day_4 range. It returns null when that value is null and the
     * handler does not throw.
     */
    public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_4_ES_EndValue_3() throws OMRuntimeException {
        final String METHOD = "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_4_ES_EndValue_3()";
        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST,  
                         LOGGER_NAME, 
                         "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_4_ES_EndValue_3()", 
                         "Entry");
        }
        
        if (K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh) {
            refreshK_Average_Order_Fulfillment_KPI_August_2006();
            // It does not make sense to attempt the refresh again the next time
            // this is called.
            K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh = false;           
        }
        
        KpiBean targetKpiBean = K_Average_Order_Fulfillment_KPI_August_2006KpiBean;

        KpiRangeBean targetKpiBeanRange = null;
        
        List<KpiRangeBean> kpiRangeBeansList = targetKpiBean.getKpiRangeBeans();
        if (kpiRangeBeansList != null) {
            Iterator itr = kpiRangeBeansList.iterator();
            while (itr.hasNext()) {                
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) itr.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Average_Order_Fulfillment_KPI_August_2006/Day_4")) {
                    // Found the target KpiRangeBean (through the KpiRangeId) to extract the value from.. 
                    targetKpiBeanRange = currentKpiRangeBean;
                    break;
                }
            } // End while looking for KPI Range Bean
        } // End if the KPI Range Bean List is valid
        
        // If the target KPI Range Bean was not found, then we have a problem.
        if (targetKpiBeanRange == null) {
            // Create an execution information object for the error handling.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                            getKPIContextDefinitionExecutionInformation(), "Average Order Fulfillment KPI August 2006",
                            "Average_Order_Fulfillment_KPI_August_2006");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
                                                                                     "Day 4", 
                                                                                     "Day_4");
            KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (        
                            getConfig(),
                            ex,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
            // Same rule as the other getters: a missing range always stops execution, while a null
            // value only does so if the handler throws.
            throw new StopFurtherExecutionException (ex);
        }

        XsDuration ret = null;

        /////////////////////////////////////////////
        // Return the referenced KPI Range Attribute 
        // Declaration of the variable of the actual return type.
        // Get the value from the KPI Bean.
        
BigDecimal value = null;
value = targetKpiBeanRange.getEndValue();
if (value != null) {
    // Valid we got the value.
    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp (WsLevel.FINER,
                  CLASSNAME,
                  "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_4_ES_EndValue_3()",
                  "KPI Value received from KPI Bean=" + value);
    }      
    ret = new XsDuration (value.longValue());
}
else {
    // We were not able to obtain the KPI value as the value was null.
    // Create an execution information object for the error handling.
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Average Order Fulfillment KPI August 2006",
                    "Average_Order_Fulfillment_KPI_August_2006");
    KpiAccessException ex = new KpiAccessException("KPI range value was null");
    MCExceptionHandler.handleKpiRangeValueNullThrowable (        
                    getConfig(),
                    ex,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
}


        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST,  
                         LOGGER_NAME, 
                         "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_4_ES_EndValue_3()", 
                         "Exit:" + ret);
        }
        return ret;        
    }
    
    /**
     * Returns the start value of the Day_5 range. It returns null when that value is null and the
     * handler does not throw.
     */
    public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_5_KS_StartValue_4() throws OMRuntimeException {
        final String METHOD = "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_5_KS_StartValue_4()";
        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST,  
                         LOGGER_NAME, 
                         "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_5_KS_StartValue_4()", 
                         "Entry");
        }
        
        if (K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh) {
            refreshK_Average_Order_Fulfillment_KPI_August_2006();
            // It does not make sense to attempt the refresh again the next time
            // this is called.
            K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh = false;           
        }
        
        KpiBean targetKpiBean = K_Average_Order_Fulfillment_KPI_August_2006KpiBean;

        KpiRangeBean targetKpiBeanRange = null;
        
        List<KpiRangeBean> kpiRangeBeansList = targetKpiBean.getKpiRangeBeans();
        if (kpiRangeBeansList != null) {
            Iterator itr = kpiRangeBeansList.iterator();
            while (itr.hasNext()) {                
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) itr.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Average_Order_Fulfillment_KPI_August_2006/Day_5")) {
                    // Found the target KpiRangeBean (through the KpiRangeId) to extract the value from.. 
                    targetKpiBeanRange = currentKpiRangeBean;
                    break;
                }
            } // End while looking for KPI Range Bean
        } // End if the KPI Range Bean List is valid
        
        // If the target KPI Range Bean was not found, then we have a problem.
        if (targetKpiBeanRange == null) {
            // Create an execution information object for the error handling.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                            getKPIContextDefinitionExecutionInformation(), "Average Order Fulfillment KPI August 2006",
                            "Average_Order_Fulfillment_KPI_August_2006");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
                                                                                     "Day 5", 
                                                                                     "Day_5");
            KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (        
                            getConfig(),
                            ex,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
            throw new StopFurtherExecutionException (ex);
        }

        XsDuration ret = null;

        /////////////////////////////////////////////
        // Return the referenced KPI Range Attribute 
        // Declaration of the variable of the actual return type.
        // Get the value from the KPI Bean.
        
BigDecimal value = null;
value = targetKpiBeanRange.getStartValue();
if (value != null) {
    // Valid we got the value.
    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp (WsLevel.FINER,
                  CLASSNAME,
                  "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_5_KS_StartValue_4()",
                  "KPI Value received from KPI Bean=" + value);
    }      
    ret = new XsDuration (value.longValue());
}
else {
    // We were not able to obtain the KPI value as the value was null.
    // Create an execution information object for the error handling.
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Average Order Fulfillment KPI August 2006",
                    "Average_Order_Fulfillment_KPI_August_2006");
    KpiAccessException ex = new KpiAccessException("KPI range value was null");
    MCExceptionHandler.handleKpiRangeValueNullThrowable (        
                    getConfig(),
                    ex,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
}


        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST,  
                         LOGGER_NAME, 
                         "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_5_KS_StartValue_4()", 
                         "Exit:" + ret);
        }
        return ret;        
    }
    
    /**
     * Returns the end value of the Day_5 range. It returns null when that value is null and the
     * handler does not throw.
     */
    public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_5_ES_EndValue_4() throws OMRuntimeException {
        final String METHOD = "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_5_ES_EndValue_4()";
        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST,  
                         LOGGER_NAME, 
                         "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_5_ES_EndValue_4()", 
                         "Entry");
        }
        
        if (K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh) {
            refreshK_Average_Order_Fulfillment_KPI_August_2006();
            // It does not make sense to attempt the refresh again the next time
            // this is called.
            K_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh = false;           
        }
        
        KpiBean targetKpiBean = K_Average_Order_Fulfillment_KPI_August_2006KpiBean;

        KpiRangeBean targetKpiBeanRange = null;
        
        List<KpiRangeBean> kpiRangeBeansList = targetKpiBean.getKpiRangeBeans();
        if (kpiRangeBeansList != null) {
            Iterator itr = kpiRangeBeansList.iterator();
            while (itr.hasNext()) {                
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) itr.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Average_Order_Fulfillment_KPI_August_2006/Day_5")) {
                    // Found the target KpiRangeBean (through the KpiRangeId) to extract the value from.. 
                    targetKpiBeanRange = currentKpiRangeBean;
                    break;
                }
            } // End while looking for KPI Range Bean
        } // End if the KPI Range Bean List is valid
        
        // If the target KPI Range Bean was not found, then we have a problem.
        if (targetKpiBeanRange == null) {
            // Create an execution information object for the error handling.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                            getKPIContextDefinitionExecutionInformation(), "Average Order Fulfillment KPI August 2006",
                            "Average_Order_Fulfillment_KPI_August_2006");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
                                                                                     "Day 5", 
                                                                                     "Day_5");
            KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (        
                            getConfig(),
                            ex,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
            throw new StopFurtherExecutionException (ex);
        }

        XsDuration ret = null;

        /////////////////////////////////////////////
        // Return the referenced KPI Range Attribute 
        // Declaration of the variable of the actual return type.
        // Get the value from the KPI Bean.
        
BigDecimal value = null;
value = targetKpiBeanRange.getEndValue();
if (value != null) {
    // Valid we got the value.
    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp (WsLevel.FINER,
                  CLASSNAME,
                  "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_5_ES_EndValue_4()",
                  "KPI Value received from KPI Bean=" + value);
    }      
    // As in the other getters, the fraction is truncated, so a stored 3.5 yields a duration built
    // from 3.
    ret = new XsDuration (value.longValue());
}
else {
    // We were not able to obtain the KPI value as the value was null.
    // Create an execution information object for the error handling.
    KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(), "Average Order Fulfillment KPI August 2006",
                    "Average_Order_Fulfillment_KPI_August_2006");
    KpiAccessException ex = new KpiAccessException("KPI range value was null");
    MCExceptionHandler.handleKpiRangeValueNullThrowable (        
                    getConfig(),
                    ex,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
}


        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST,  
                         LOGGER_NAME, 
                         "getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_5_ES_EndValue_4()", 
                         "Exit:" + ret);
        }
        return ret;        
    }

/////////////////////////////////////////////////////////////////////////////
// 
//  KPI Bean refresh
// 
/////////////////////////////////////////////////////////////////////////////

    // Explicitly refresh the KPI Bean, fetching its value, targets and ranges
    // through the KPI access.
    
    public void refreshK_Order_Count_KPI()  throws OMRuntimeException {
        // Refreshes the Order Count KPI Bean on every call, with no once-only flag like the other
        // bean has. kpiAccess is dereferenced directly, so it must be set before this is called.
        final String METHOD = "refreshK_Order_Count_KPI() ";
        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST,  
                         LOGGER_NAME, 
                         "refreshK_Order_Count_KPI() ", 
                         "Entry");
        }
        
        // Only the SPI KpiAccessException is caught, which is why its full name is written out. It
        // is a different type from the imported KpiAccessException. Runtime exceptions from the
        // call pass through without going to the handler.
        try {
            // The current bean, null on the first call, is handed over, and the returned bean
            // replaces it even when it is null.
            K_Order_Count_KPIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Order_Count_KPIKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                            getKPIContextDefinitionExecutionInformation(), "Order Count KPI", "Order_Count_KPI");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable (        
                            getConfig(),
                            e,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
            // The original SPI exception is kept as the cause.
            throw new StopFurtherExecutionException (e);
        }
        
        // If a refresh failed and could not even return a KPI then we have a 
        // problem we need to stop execution.
        if (K_Order_Count_KPIKpiBean == null) {
            // We were not able to access the target KpiBean
            // and no exception occurred.
            // Create an execution information object for the error handling.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                            getKPIContextDefinitionExecutionInformation(), "Order Count KPI", "Order_Count_KPI");
            // The call returned normally, so there is no exception to report. One is created here
            // to give the handler and the stop exception a cause.
            KpiAccessException ex = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable (        
                            getConfig(),
                            ex,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
            throw new StopFurtherExecutionException (ex);
        }

        // The message names the KPI by its fixed id rather than by anything read from the
        // refreshed bean.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp (WsLevel.FINER,
                      CLASSNAME,
                      "refreshK_Order_Count_KPI() ",
                      "Refreshed KPI Bean=" + "/ClipsAndTacks/Order_Count_KPI");
        }        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST,  
                         LOGGER_NAME, 
                         "refreshK_Order_Count_KPI() ", 
                         "Exit");
        }
    }

    

}
