/*
 * Serves one KPI's current value, its target and the start and end of its acceptable and warning
 * ranges, all read from one cached KpiBean. Every getter first checks the shared refresh flag and,
 * if it is set, calls refreshK_Inactive_Patient_Ratio_In_AK before reading its field. A non-null
 * BigDecimal is then wrapped in XsDecimal. The four range getters first find their KpiRangeBean by
 * id in the bean's range list. Null values and missing range beans go to MCExceptionHandler with
 * execution information naming the KPI, and a missing range bean always ends in
 * StopFurtherExecutionException.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Accessors that read the Inactive Patient ratio KPI value, its target, and the start and
 * end values of its acceptable and warning ranges, refreshing the backing KPI bean when needed.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

    /**
     * Uses the runtime class, so an instance of a subclass logs its own name in the FINER records,
     * while the entry and exit records use the fixed LOGGER_NAME as their source class.
     */
    private final String CLASSNAME = ((Object) this).getClass().getName();
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * Static, so every instance shares one logger; the second argument names the resource bundle
     * used to look up localized messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts null, and every getter dereferences it right after the refresh step, so a refresh
     * must leave this field set before any value, target or range can be read.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_AKKpiBean = null;
    /**
     * True at construction, so whichever of the six getters runs first does the load and the rest
     * reuse the same bean. Nothing in these getters sets it back to true, so the bean is loaded at
     * most once per instance unless a refresh throws. Being a boxed Boolean, it is auto-unboxed in
     * each if check.
     */
    private Boolean K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh = true;

    /*
    * Returns the KPI value of: Inactive Patient ratio in Alaska
    */
    public XsDecimal getK_Inactive_Patient_Ratio_In_AK() throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_AK()";
        // The level check comes first so the message is only built and logged when FINEST is
        // enabled.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The flag is cleared only after the refresh returns, so if the refresh throws, the flag
        // stays true and the next getter call tries the refresh again.
        if (K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_AK();
            K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Read from the cached bean, so repeated calls return the same value until the bean is
        // refreshed again.
        value = K_Inactive_Patient_Ratio_In_AKKpiBean.getKpiValue();
        if (null != value) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            // For example, a bean value of BigDecimal 0.25 comes back as an XsDecimal wrapping
            // 0.25.
            ret = new XsDecimal(value);
        } else {
            // The execution information carries the KPI's display name and id so the handler can
            // report which KPI lacked a value.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Inactive Patients","Inactive_Patient_ratio_in_AK");

            KpiAccessException e = new KpiAccessException("KPI value was null");

            // If the handler returns instead of throwing, ret is still null and is returned as is,
            // so callers must be ready for a null result.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;


    }
    /*
    * Returns the target of: Inactive Patient ratio in Alaska
    */
    public XsDecimal getK_Inactive_Patient_Ratio_In_AK_Target_9() throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_AK_Target_9()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_AK();
            K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Read from the same bean as the KPI value, so the value and target a caller sees come
        // from the same refresh.
        value = K_Inactive_Patient_Ratio_In_AKKpiBean.getTarget();


        if (null != value) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Inactive Patients","Inactive_Patient_ratio_in_AK");

            KpiAccessException e = new KpiAccessException("KPI target value was null");

            // Uses the target-specific handler, but with the same result as for the value: if the
            // handler returns, this method returns null.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;


    }
    /*
    * Returns K_Inactive_Patient_Ratio_In_AK_KR_Acceptable_54_KS_StartValue_27 based on: Inactive Patient ratio in Alaska
    */
    public XsDecimal getK_Inactive_Patient_Ratio_In_AK_KR_Acceptable_54_KS_StartValue_27() throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_AK_KR_Acceptable_54_KS_StartValue_27()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_AK();
            K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh = false;
        }

        // A null list is treated like a list with no matching range and leads to the missing-range
        // path below.
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_AKKpiBean.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null){
            // A linear scan where the first bean with a matching id wins; any later bean with the
            // same id is ignored.
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans ){
                // An exact, case-sensitive match against the full path of this KPI's acceptable
                // range.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_AK/acceptable")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if(null == kpiRangeBean){
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Alaska Inactive Patients", "Inactive_Patient_ratio_in_AK");
            // The range execution information wraps the KPI information and adds two range
            // identifiers for the handler's report.
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "accpetable", "acceptable");

            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            // Unlike a null value, a missing range bean is always thrown after the handler runs,
            // so this getter never returns null because a range is absent, whatever the handler
            // does.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Only the lower bound is taken here; the end-value getter repeats the same lookup and
        // reads the upper bound from the same range bean.
        value = kpiRangeBean.getStartValue();

        if (null != value) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Inactive Patients","Inactive_Patient_ratio_in_AK");

            KpiAccessException e = new KpiAccessException("KPI range value was null");

            // A range that exists but has no start value is reported here; if the handler returns,
            // null is passed back to the caller.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;


    }
    /*
    * Returns K_Inactive_Patient_Ratio_In_AK_KR_Acceptable_54_ES_EndValue_27 based on: Inactive Patient ratio in Alaska
    */
    public XsDecimal getK_Inactive_Patient_Ratio_In_AK_KR_Acceptable_54_ES_EndValue_27() throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_AK_KR_Acceptable_54_ES_EndValue_27()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Goes through the same shared flag, so if the start getter already refreshed, this getter
        // reads the same cached bean without refreshing again.
        if (K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_AK();
            K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_AKKpiBean.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null){
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans ){
                // The same id as the start-value getter uses, so both bounds of the acceptable
                // range come from one range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_AK/acceptable")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if(null == kpiRangeBean){
            
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Alaska Inactive Patients", "Inactive_Patient_ratio_in_AK");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "accpetable", "acceptable");
            
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
            
            // The same rule as for the start value: a missing acceptable range stops execution
            // rather than returning null.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Upper bound of the acceptable range; for example, a range with start 0.10 and end 0.20
        // gives 0.20 here.
        value = kpiRangeBean.getEndValue();

        if (null != value) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Inactive Patients","Inactive_Patient_ratio_in_AK");

            KpiAccessException e = new KpiAccessException("KPI range value was null");

            // A null end value is reported through the range-value handler, and if it returns,
            // null is returned.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;


    }
    /*
    * Returns K_Inactive_Patient_Ratio_In_AK_KR_Warning_56_KS_StartValue_28 based on: Inactive Patient ratio in Alaska
    */
    public XsDecimal getK_Inactive_Patient_Ratio_In_AK_KR_Warning_56_KS_StartValue_28() throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_AK_KR_Warning_56_KS_StartValue_28()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_AK();
            K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_AKKpiBean.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null){
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans ){
                // Selects the warning range of this KPI, which the lookup keeps apart from the
                // acceptable range because the ids differ.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_AK/warning")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if(null == kpiRangeBean){
            
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Alaska Inactive Patients", "Inactive_Patient_ratio_in_AK");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
            
            // A missing warning range is always thrown after the handler, just like a missing
            // acceptable range.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Lower bound of the warning range, wrapped the same way as the other values when present.
        value = kpiRangeBean.getStartValue();

        if (null != value) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Inactive Patients","Inactive_Patient_ratio_in_AK");

            KpiAccessException e = new KpiAccessException("KPI range value was null");

            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;


    }
    /*
    * Returns K_Inactive_Patient_Ratio_In_AK_KR_Warning_56_ES_EndValue_28 based on: Inactive Patient ratio in Alaska
    */
    public XsDecimal getK_Inactive_Patient_Ratio_In_AK_KR_Warning_56_ES_EndValue_28() throws OMRuntimeException {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_AK_KR_Warning_56_ES_EndValue_28()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_AK();
            K_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_AKKpiBean.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null){
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans ){
                // Matches the same warning id as the start getter, so the two warning bounds stay
                // consistent with each other.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_AK/warning")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if(null == kpiRangeBean){
            

            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Alaska Inactive Patients", "Inactive_Patient_ratio_in_AK");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
            
            // Execution stops here when the list is null or has no warning range, even if the
            // handler returned normally.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Upper bound of the warning range; a null bound goes to the range-value handler below.
        value = kpiRangeBean.getEndValue();

        if (null != value) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Inactive Patients","Inactive_Patient_ratio_in_AK");

            KpiAccessException e = new KpiAccessException("KPI range value was null");

            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Either the wrapped end value, or null if the bound was missing and the handler returned
        // instead of throwing.
        return ret;


    }

}
