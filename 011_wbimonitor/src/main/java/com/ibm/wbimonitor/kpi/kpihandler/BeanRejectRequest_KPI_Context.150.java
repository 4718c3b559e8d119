/*
 * Exposes one KPI's current value, its target and the start and end values of its named ranges as
 * XsDecimal values, all read from a single cached KpiBean. Every getter first checks a shared
 * refresh flag; the first call loads the bean through refreshK_Missing_Patient_Id_Ratio and clears
 * the flag, so later getters on the same instance reuse that bean. Range getters scan the bean's
 * range list for a fixed range id and then read its start or end value. Null values are reported
 * through MCExceptionHandler, and a missing range is reported and then ends the call with
 * StopFurtherExecutionException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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

/**
 * Holds per-instance cached state (the bean and its refresh flag), so one instance serves one
 * evaluation; the getters can be called in any order because each one refreshes on demand.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

    /**
     * Runtime class name, used as the source class only for the FINER value-received messages;
     * entry and exit traces use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class string for entry and exit traces and the name passed to every
     * MCExceptionHandler call; it is an instance field, unlike the static logger beside it.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * Shared by all instances and bound to the runtime message resource bundle, which the
     * exception handler receives along with LOGGER_NAME.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Starts null and is dereferenced right after the refresh step in every getter, so
     * refreshK_Missing_Patient_Id_Ratio must leave it non-null or the getter fails with
     * NullPointerException.
     */
    private KpiBean K_Missing_Patient_Id_RatioKpiBean=null;
    /**
     * Starts true so the first getter of any kind triggers the load; once cleared, every later
     * getter on this instance skips the refresh and reads the same bean.
     */
    private Boolean K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh=true;

    /**
     * Returns the KPI's current value; when the bean holds null, the handler is notified and null
     * is returned unless the handler itself throws.
     */
    public XsDecimal getK_Missing_Patient_Id_Ratio() throws OMRuntimeException{
        final String METHOD = "getK_Missing_Patient_Id_Ratio()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }  
        // The flag is cleared only after refresh returns, so if the refresh throws the flag stays
        // true and the next getter retries the load.
        if (K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh){
            refreshK_Missing_Patient_Id_Ratio();
            K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh=false;
        }  
        XsDecimal ret = null;

        BigDecimal value = null;
        // A value of, say, 0.05 flows through unchanged as new XsDecimal(0.05); only null takes
        // the error branch.
        value=K_Missing_Patient_Id_RatioKpiBean.getKpiValue();
        if ( value != null ){
            // The isLoggable guard keeps the string concatenation from running when FINER tracing
            // is off.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
            }        
            ret = new XsDecimal(value);
        }else{
                // Identifies the failing KPI to the handler by the context's execution information
                // plus the KPI's display name and id.
                KPIExecutionInformation execInfo = 
                new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                        "Percentage of Missing Patient IDs",
                        "Missing_patient_id_ratio"
                );
                KpiAccessException e = new KpiAccessException("KPI value was null");
                // No exception is thrown here after the handler returns, so execution falls
                // through and the method returns null; any stop depends on the handler.
                MCExceptionHandler.handleKpiValueNullThrowable(
                        getConfig(),
                        e,
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOGGER_NAME
                );
        }        

        // The exit trace prints the result, which reads "Exit:null" after a handled null value.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }        
        return ret;
    }

    /**
     * Same flow as the value getter, but reads getTarget; a null target goes to the
     * target-specific handler and the method then returns null unless the handler throws.
     */
    public XsDecimal getK_Missing_Patient_Id_Ratio_Target_307() throws OMRuntimeException{
        final String METHOD = "getK_Missing_Patient_Id_Ratio_Target_307()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }  
        // Shares the flag with the value getter, so calling the target getter first also loads the
        // bean the value getter later reuses.
        if (K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh){
            refreshK_Missing_Patient_Id_Ratio();
            K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh=false;
        }  
        XsDecimal ret = null;

        BigDecimal value = null;
        value = K_Missing_Patient_Id_RatioKpiBean.getTarget(); 
        if ( value != null ){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
            }        
            ret = new XsDecimal(value);
        }else{
            // Built with the same KPI name and id as the value path; only the message text and the
            // handler method differ between the two null cases.
            KPIExecutionInformation execInfo = 
                new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                        "Percentage of Missing Patient IDs",
                        "Missing_patient_id_ratio"
                );
                KpiAccessException e = new KpiAccessException("KPI target value was null");
                // As in the value getter, nothing is thrown locally afterwards, so the null result
                // reaches the caller if the handler returns normally.
                MCExceptionHandler.handleKpiTargetValueNullThrowable(
                        getConfig(),
                        e,
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOGGER_NAME
                );
        }        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }        
        return ret;
    }

    /**
     * Returns the start value of the "acceptable" range: the range is found by its full id in the
     * bean's range list, then its start value is converted to XsDecimal.
     */
    public XsDecimal getK_Missing_Patient_Id_Ratio_KR_Acceptable_1826_KS_StartValue_913() throws OMRuntimeException{
        final String METHOD = "getK_Missing_Patient_Id_Ratio_KR_Acceptable_1826_KS_StartValue_913()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }  
        if (K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh){
            refreshK_Missing_Patient_Id_Ratio();
            K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh=false;
        }  
        KpiRangeBean kpiRangeBean = null;
        // A null list is treated the same as a list with no matching entry: kpiRangeBean stays
        // null and the missing-range branch runs.
        List<KpiRangeBean> kpiRangeBeans = K_Missing_Patient_Id_RatioKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null){
            // Linear scan that keeps the first match; for a list holding the warning range then
            // the acceptable range, the loop skips the first, takes the second and breaks.
            for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
                // Matching is an exact, case-sensitive comparison against the full path-style id,
                // so a range stored under any other spelling is treated as missing.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Missing_patient_id_ratio/acceptable")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // Unlike a null value, a missing range cannot fall through, because the code below reads
        // kpiRangeBean directly.
        if (kpiRangeBean == null){
            KPIExecutionInformation kpiExecInfo = 
                new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                        "Percentage of Missing Patient IDs",
                        "Missing_patient_id_ratio"
                );
                // Wraps the KPI-level information with the range name so the handler can tell
                // which range lookup failed.
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                        kpiExecInfo,
                        "acceptable",
                        "acceptable"
                );
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                        getConfig(),
                        e,
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOGGER_NAME
                );
                // Thrown even if the handler returns normally, so the caller never receives a
                // result when the range is absent.
                throw new StopFurtherExecutionException(e);
        }


        XsDecimal ret = null;
        BigDecimal value = null;
        // Reached only with a non-null range bean; a null start value is reported but the method
        // still returns null afterwards.
        value=kpiRangeBean.getStartValue();
        if ( value != null ){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
            }        
            ret = new XsDecimal(value);
        }else{
        KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "Percentage of Missing Patient IDs",
                    "Missing_patient_id_ratio"
            );
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // The handler receives the same null placeholder and current event as the other paths;
            // after it returns, ret stays null and is returned.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME
            );
        }        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }        
        // Returns either the converted start value or null after a handled null start value.
        return ret;
    }

    /**
     * Mirrors the acceptable start getter step for step, differing only in reading getEndValue
     * from the same "acceptable" range.
     */
    public XsDecimal getK_Missing_Patient_Id_Ratio_KR_Acceptable_1826_ES_EndValue_913() throws OMRuntimeException{
        final String METHOD = "getK_Missing_Patient_Id_Ratio_KR_Acceptable_1826_ES_EndValue_913()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }  
        if (K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh){
            refreshK_Missing_Patient_Id_Ratio();
            K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh=false;
        }  
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Missing_Patient_Id_RatioKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null){
            for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
                // Uses the same range id as the start getter, so both getters resolve to the same
                // range bean within one cached KpiBean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Missing_patient_id_ratio/acceptable")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // When the acceptable range is missing, both the start and end getters report it and then
        // throw, each with its own new exception.
        if (kpiRangeBean == null){
            KPIExecutionInformation kpiExecInfo = 
                new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                        "Percentage of Missing Patient IDs",
                        "Missing_patient_id_ratio"
                );
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                        kpiExecInfo,
                        "acceptable",
                        "acceptable"
                );
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                        getConfig(),
                        e,
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOGGER_NAME
                );
                // Stops this call even if the handler returns normally; no end value is read
                // without a range bean.
                throw new StopFurtherExecutionException(e);
        }


        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the upper boundary; for a range from 0 to 0.1 this yields XsDecimal(0.1), while
        // the start getter yields XsDecimal(0).
        value=kpiRangeBean.getEndValue();
        if ( value != null ){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
            }        
            ret = new XsDecimal(value);
        }else{
        KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "Percentage of Missing Patient IDs",
                    "Missing_patient_id_ratio"
            );
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null end value is reported but not thrown, so the caller receives null if the
            // handler returns normally.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME
            );
        }        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }        
        return ret;
    }

    /**
     * Returns the start value of the "warning" range, using the same lookup, missing-range stop
     * and null-value handling as the acceptable getters.
     */
    public XsDecimal getK_Missing_Patient_Id_Ratio_KR_Warning_1828_KS_StartValue_914() throws OMRuntimeException{
        final String METHOD = "getK_Missing_Patient_Id_Ratio_KR_Warning_1828_KS_StartValue_914()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }  
        if (K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh){
            refreshK_Missing_Patient_Id_Ratio();
            K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh=false;
        }  
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Missing_Patient_Id_RatioKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null){
            for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
                // Only the range id differs from the acceptable lookup; the first entry with this
                // exact id wins.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Missing_patient_id_ratio/warning")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null){
            KPIExecutionInformation kpiExecInfo = 
                new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                        "Percentage of Missing Patient IDs",
                        "Missing_patient_id_ratio"
                );
                // Names the range "warning" in both name fields so the handler's report points at
                // this range rather than the KPI alone.
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                        kpiExecInfo,
                        "warning",
                        "warning"
                );
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                        getConfig(),
                        e,
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOGGER_NAME
                );
                // Ends the call after reporting, so a missing warning range never produces a null
                // start value.
                throw new StopFurtherExecutionException(e);
        }


        XsDecimal ret = null;
        BigDecimal value = null;
        // A null start value takes the handler path below and the method returns null unless the
        // handler throws.
        value=kpiRangeBean.getStartValue();
        if ( value != null ){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
            }        
            ret = new XsDecimal(value);
        }else{
        KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "Percentage of Missing Patient IDs",
                    "Missing_patient_id_ratio"
            );
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME
            );
        }        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }        
        return ret;
    }

    /**
     * Returns the end value of the "warning" range; paired with the warning start getter, both
     * read one range bean from the shared cached KpiBean.
     */
    public XsDecimal getK_Missing_Patient_Id_Ratio_KR_Warning_1828_ES_EndValue_914() throws OMRuntimeException{
        final String METHOD = "getK_Missing_Patient_Id_Ratio_KR_Warning_1828_ES_EndValue_914()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }  
        if (K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh){
            refreshK_Missing_Patient_Id_Ratio();
            K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh=false;
        }  
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Missing_Patient_Id_RatioKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null){
            for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
                // Same exact-id, first-match scan as the warning start getter, repeated here
                // rather than shared between them.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Missing_patient_id_ratio/warning")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null){
            KPIExecutionInformation kpiExecInfo = 
                new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                        "Percentage of Missing Patient IDs",
                        "Missing_patient_id_ratio"
                );
                // Range-level information for the failed warning lookup, built the same way as in
                // the start getter.
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                        kpiExecInfo,
                        "warning",
                        "warning"
                );
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                        getConfig(),
                        e,
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOGGER_NAME
                );
                // Thrown after the handler call, so control never reaches the end-value read with
                // a null range bean.
                throw new StopFurtherExecutionException(e);
        }


        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the warning range's upper boundary; only a null boundary takes the reporting
        // branch.
        value=kpiRangeBean.getEndValue();
        if ( value != null ){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
            }        
            ret = new XsDecimal(value);
        }else{
        KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "Percentage of Missing Patient IDs",
                    "Missing_patient_id_ratio"
            );
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // The reporting branch leaves ret null, which is then traced and returned.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME
            );
        }        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }        
        return ret;
    }

    /**
     * Returns the start value of the "attention" range, following the same refresh, lookup,
     * missing-range stop and null-value handling as the other range getters.
     */
    public XsDecimal getK_Missing_Patient_Id_Ratio_KR_Attention_1830_KS_StartValue_915() throws OMRuntimeException{
        final String METHOD = "getK_Missing_Patient_Id_Ratio_KR_Attention_1830_KS_StartValue_915()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }  
        if (K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh){
            refreshK_Missing_Patient_Id_Ratio();
            K_Missing_Patient_Id_RatioKpiBeanNeedsRefresh=false;
        }  
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Missing_Patient_Id_RatioKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null){
            for (KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
                // Looks for the attention range id; a list holding only acceptable and warning
                // ranges leaves kpiRangeBean null and leads to the throw below.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Missing_patient_id_ratio/attention")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null){
            KPIExecutionInformation kpiExecInfo = 
                new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                        "Percentage of Missing Patient IDs",
                        "Missing_patient_id_ratio"
                );
                // Names the attention range in both fields of the range-level information handed
                // to the handler.
                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                        kpiExecInfo,
                        "attention",
                        "attention"
                );
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                        getConfig(),
                        e,
                        execInfo,
                        null,
                        getCurrentEvent(),
                        logger,
                        LOGGER_NAME
                );
                // Stops this call after reporting the missing attention range, whether or not the
                // handler itself throws.
                throw new StopFurtherExecutionException(e);
        }


        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the attention range's lower boundary; a non-null value is converted unchanged to
        // XsDecimal.
        value=kpiRangeBean.getStartValue();
        if ( value != null ){
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
            }        
            ret = new XsDecimal(value);
        }else{
        KPIExecutionInformation execInfo = 
            new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "Percentage of Missing Patient IDs",
                    "Missing_patient_id_ratio"
            );
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // The handler is told about the null attention start value, after which the method
            // still returns null unless the handler throws.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME
            );
        }        

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }        
        // Returns the converted start value, or null when a null start value was reported and the
        // handler returned normally.
        return ret;
    }

}
