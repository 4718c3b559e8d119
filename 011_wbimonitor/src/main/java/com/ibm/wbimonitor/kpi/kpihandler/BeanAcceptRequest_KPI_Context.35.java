/*
 * Exposes one KPI's current value, its target, and the start and end bounds of its two named
 * ranges as XsDecimal values, all read from a single KpiBean held by this object. Each getter
 * first loads the bean through refreshK_Inactive_Patient_Ratio_In_OR, guarded by a flag the
 * getters share, so whichever getter runs first does the load and later getters reuse the same
 * bean. The range getters search the bean's range list for a fixed range id; a missing range goes
 * to MCExceptionHandler and then stops execution with StopFurtherExecutionException. A null value
 * goes to a type-specific MCExceptionHandler call, and if that call returns, the getter yields
 * null. Entry, exit and the value read are traced only when the logger is enabled at the matching
 * level.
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
 * Accessors for the Oregon inactive patient ratio KPI: its value, target, and
 * the start and end values of its acceptable and warning ranges, each read from
 * the KPI bean and reported through the exception handler when missing.
 */
public class BeanAcceptRequest_KPI_Context
    extends BaseBeanAcceptRequest_KPI_Context
    implements AcceptRequest_KPI_Context {

    /**
     * Runtime class name, used as the source class in the FINER value traces; for a subclass it
     * names the subclass rather than this class.
     */
    private final String CLASSNAME = this.getClass().getName();

       /**
        * Source name for the FINEST entry and exit traces, and the name passed to every
        * MCExceptionHandler call; its trailing colon sets it apart from the logger's own name
        * below.
        */
       private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

    /**
     * Shared by all instances; the second argument names the resource bundle the logger uses to
     * look up localized messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

     /**
      * Holds the bean that all six getters read. It starts null and must be assigned by
      * refreshK_Inactive_Patient_Ratio_In_OR, since each getter dereferences it right after the
      * refresh step with no null check.
      */
     private KpiBean K_Inactive_Patient_Ratio_In_ORKpiBean = null;
    /**
     * Load-once guard shared by all getters: it starts true, and the first getter to run refreshes
     * the bean and clears it. Because it is private and never set back to true here, a successful
     * load happens at most once per object. It is unboxed on every test, so it must never be set
     * to null.
     */
    private Boolean K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh = true;
    /**
     * Returns the KPI value. A null value is reported through handleKpiValueNullThrowable, and if
     * that handler returns normally, the method returns null instead of a wrapped value.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_OR() throws OMRuntimeException
    {
        String METHOD = "getK_Inactive_Patient_Ratio_In_OR()";
        // The level check keeps the trace call off the normal path when FINEST is disabled.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OR()", "Entry");
        };
        // The flag is cleared only after the refresh returns, so a refresh that throws leaves it
        // true and the next getter call tries the load again.
        if (K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_OR();
            K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh=false;
        };
        XsDecimal ret = null;
        BigDecimal value = null;
        // A non-null BigDecimal such as 0.12 becomes an XsDecimal wrapping 0.12 below; null is the
        // only case routed to the handler.
        value = K_Inactive_Patient_Ratio_In_ORKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_OR()",
                    "KPI Value received from KPI Bean=" + value );
            };
            ret = new XsDecimal(value);
        } else {
            // Builds the execution information from this context's definition info plus the KPI's
            // display name and id, the same pair used in every getter of this class.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Inactive Patients","Inactive_Patient_ratio_in_OR");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // No throw follows this call, so when the handler does not throw, ret stays null and
            // that null is what the caller receives.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
        };
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OR()", "Exit:" + ret);
        };
        // ret is null only when the bean's value was null and the handler returned without
        // throwing.
        return ret;
    }

    /**
     * Same flow as the value getter, but it reads the bean's target and reports a null target
     * through handleKpiTargetValueNullThrowable.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_OR_Target_14() throws OMRuntimeException
    {
        String METHOD = "getK_Inactive_Patient_Ratio_In_OR_Target_14()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OR_Target_14()", "Entry");
        };
        if (K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_OR();
            K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh=false;
        };
        XsDecimal ret = null;
        BigDecimal value = null;
        // The target comes from the same bean as the value, so both reflect one refresh.
        value = K_Inactive_Patient_Ratio_In_ORKpiBean.getTarget();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_OR_Target_14()",
                    "KPI Value received from KPI Bean=" + value );
            };
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Inactive Patients","Inactive_Patient_ratio_in_OR");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            // As with the value, a handler that returns leaves ret null, and null is returned.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
        };
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OR_Target_14()", "Exit:" + ret);
        };
        return ret;
    }

    /**
     * Start of the acceptable range. The range getters differ from the value and target getters in
     * two ways: the range must first be found in the bean's list, and a missing range always ends
     * in StopFurtherExecutionException, while a null bound is only passed to the handler.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_OR_KR_Acceptable_84_KS_StartValue_42() throws OMRuntimeException
    {
        String METHOD = "getK_Inactive_Patient_Ratio_In_OR_KR_Acceptable_84_KS_StartValue_42()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OR_KR_Acceptable_84_KS_StartValue_42()", "Entry");
        };
        if (K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_OR();
            K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh=false;
        };
        // Linear search over the range list; a null list is treated the same as a list with no
        // matching entry.
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_ORKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator <KpiRangeBean> it = kpiRangeBeans.iterator();
            while (it.hasNext()) {
                KpiRangeBean currentKpiRangeBean = it.next();
                // Exact, case-sensitive match on the full range id path. The first matching entry
                // wins and the loop stops, so a duplicate id later in the list is ignored. For
                // example, ids [".../warning", ".../acceptable"] select the second entry after two
                // iterations.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_OR/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                };
            };
        };
        // Reached when the list is null or empty, or when no entry carries this id.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Inactive Patients","Inactive_Patient_ratio_in_OR");
            // Wraps the KPI info with the range's id and name, both "acceptable" here, so the
            // range failure is reported with the range it concerns.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            // Thrown after the handler call whatever the handler does, so no bound is ever read
            // from a missing range; the cause is the same KpiAccessException given to the handler.
            throw new StopFurtherExecutionException(e);
        };
        XsDecimal ret = null;
        BigDecimal value = null;
        // Start bound of the range. For example, a range stored as 0.0 to 0.1 gives 0.0 here and
        // 0.1 from the end-value getter.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_OR_KR_Acceptable_84_KS_StartValue_42()",
                    "KPI Value received from KPI Bean=" + value );
            };
            ret = new XsDecimal(value);
        } else {
            // Unlike the range failure above, a null bound is reported with the plain KPI info,
            // without the range id and name.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Inactive Patients","Inactive_Patient_ratio_in_OR");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // No StopFurtherExecutionException follows here: if the handler returns, the getter
            // returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
        };
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OR_KR_Acceptable_84_KS_StartValue_42()", "Exit:" + ret);
        };
        return ret;
    }

    /**
     * End of the acceptable range. It uses the same lookup and failure handling as the start-value
     * getter, but reads getEndValue instead.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_OR_KR_Acceptable_84_ES_EndValue_42() throws OMRuntimeException
    {
        String METHOD = "getK_Inactive_Patient_Ratio_In_OR_KR_Acceptable_84_ES_EndValue_42()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OR_KR_Acceptable_84_ES_EndValue_42()", "Entry");
        };
        if (K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_OR();
            K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh=false;
        };
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_ORKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator <KpiRangeBean> it = kpiRangeBeans.iterator();
            while (it.hasNext()) {
                KpiRangeBean currentKpiRangeBean = it.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_OR/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                };
            };
        };
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Inactive Patients","Inactive_Patient_ratio_in_OR");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            // Stops execution just as the start-value getter does, so a missing acceptable range
            // fails both bounds the same way.
            throw new StopFurtherExecutionException(e);
        };
        XsDecimal ret = null;
        BigDecimal value = null;
        // End bound of the matched range; a range of 0.0 to 0.1 yields 0.1 here.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_OR_KR_Acceptable_84_ES_EndValue_42()",
                    "KPI Value received from KPI Bean=" + value );
            };
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Inactive Patients","Inactive_Patient_ratio_in_OR");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
        };
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OR_KR_Acceptable_84_ES_EndValue_42()", "Exit:" + ret);
        };
        return ret;
    }

    /**
     * Start of the warning range. It is identical to the acceptable start-value getter apart from
     * the range id and the names in the range execution info.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_OR_KR_Warning_86_KS_StartValue_43() throws OMRuntimeException
    {
        String METHOD = "getK_Inactive_Patient_Ratio_In_OR_KR_Warning_86_KS_StartValue_43()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OR_KR_Warning_86_KS_StartValue_43()", "Entry");
        };
        if (K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_OR();
            K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh=false;
        };
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_ORKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator <KpiRangeBean> it = kpiRangeBeans.iterator();
            while (it.hasNext()) {
                KpiRangeBean currentKpiRangeBean = it.next();
                // Each range getter runs its own search, so list order only decides the result
                // when an id appears more than once.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_OR/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                };
            };
        };
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Inactive Patients","Inactive_Patient_ratio_in_OR");
            // Range id and name are both "warning", the values reported when the warning range is
            // missing.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        };
        XsDecimal ret = null;
        BigDecimal value = null;
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_OR_KR_Warning_86_KS_StartValue_43()",
                    "KPI Value received from KPI Bean=" + value );
            };
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Inactive Patients","Inactive_Patient_ratio_in_OR");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
        };
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OR_KR_Warning_86_KS_StartValue_43()", "Exit:" + ret);
        };
        return ret;
    }

    /**
     * End of the warning range, combining the warning lookup with getEndValue.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_OR_KR_Warning_86_ES_EndValue_43() throws OMRuntimeException
    {
        String METHOD = "getK_Inactive_Patient_Ratio_In_OR_KR_Warning_86_ES_EndValue_43()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OR_KR_Warning_86_ES_EndValue_43()", "Entry");
        };
        if (K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_OR();
            K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh=false;
        };
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_ORKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            Iterator <KpiRangeBean> it = kpiRangeBeans.iterator();
            while (it.hasNext()) {
                KpiRangeBean currentKpiRangeBean = it.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_OR/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                };
            };
        };
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Inactive Patients","Inactive_Patient_ratio_in_OR");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        };
        XsDecimal ret = null;
        BigDecimal value = null;
        // Upper bound of the warning range, taken from the first entry whose id matched.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_OR_KR_Warning_86_ES_EndValue_43()",
                    "KPI Value received from KPI Bean=" + value );
            };
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Oregon Inactive Patients","Inactive_Patient_ratio_in_OR");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null end bound is reported like a null start bound, with the plain KPI info and no
            // range names.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
        };
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_OR_KR_Warning_86_ES_EndValue_43()", "Exit:" + ret);
        };
        // Returns the wrapped end bound, or null when the bound was null and the handler returned.
        return ret;
    }

}
