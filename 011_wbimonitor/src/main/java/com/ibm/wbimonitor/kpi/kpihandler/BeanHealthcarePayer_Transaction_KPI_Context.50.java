/*
 * Exposes one KPI's current value, its target, and the start and end bounds of its acceptable,
 * warning and attention ranges as XsDecimal values, all read from the single KpiBean held in
 * K_Request_Ratio_In_RIKpiBean. Every getter first checks the shared refresh flag, calls
 * refreshK_Request_Ratio_In_RI when the flag is set, and then clears it, so later getters on the
 * same instance reuse the same bean. Range getters scan the bean's range list for a fixed range
 * id. A missing range is reported to MCExceptionHandler and ends in an exception, while a null
 * number is reported and, if the handler returns, comes back as null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

import java.util.Iterator;
import java.util.List;

/**
 * The getters rely on getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation
 * to build each failure report they hand to MCExceptionHandler.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements
        HealthcarePayer_Transaction_KPI_Context {

    /**
     * Runtime class name, so a subclass logs under its own name; it is used as the source class
     * only in the FINER value-received records.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class label for the Entry and Exit trace records, and it is also passed to
     * MCExceptionHandler with every failure report; it differs from CLASSNAME, so the two kinds of
     * record carry different source names.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:"; //$NON-NLS-1$
    /**
     * Shared by all instances; the second argument names the resource bundle this logger uses to
     * localize message keys.
     */
    private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger(
            "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$ //$NON-NLS-2$;
    /**
     * Source of every number returned here; it starts null, so a getter that reads it before it
     * has been set fails with a NullPointerException.
     */
    private KpiBean K_Request_Ratio_In_RIKpiBean = null;
    /**
     * Starts true so the first getter call on an instance triggers a refresh; the getters here
     * only clear it. The boxed Boolean is unboxed in each check, so it must not become null.
     */
    private Boolean K_Request_Ratio_In_RIKpiBeanNeedsRefresh = true;

    /**
     * Returns the KPI's current value from the cached bean; a null value is reported through
     * handleKpiValueNullThrowable instead of being converted.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_RI() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_RI()"; //$NON-NLS-1$
        // Guarded so the entry record is built only when FINEST tracing is enabled.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }

        // The refresh runs before the flag is cleared, so if refreshK_Request_Ratio_In_RI throws,
        // the flag stays true and the next getter call retries the refresh.
        if (this.K_Request_Ratio_In_RIKpiBeanNeedsRefresh) {
            this.refreshK_Request_Ratio_In_RI();
            this.K_Request_Ratio_In_RIKpiBeanNeedsRefresh = false;
        }
        // Stays null unless a non-null bean value is wrapped below.
        XsDecimal ret = null;
        java.math.BigDecimal value = null;

        value = this.K_Request_Ratio_In_RIKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ 
            }
            // Wraps the BigDecimal unchanged; for example, a bean value of 0.75 is returned as an
            // XsDecimal holding 0.75.
            ret = new XsDecimal(value);
        } else {
            // Identifies the failing KPI to the handler by combining the context definition
            // information with the KPI's display name and id.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "Rhode Island Requests", "Request_ratio_in_RI"); //$NON-NLS-1$ //$NON-NLS-2$
            KpiAccessException e = new KpiAccessException("KPI value was null"); //$NON-NLS-1$
            // Nothing is thrown here; if the handler returns instead of throwing, ret is still
            // null and the caller receives null.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
        }
        return ret;
    }

    /**
     * Follows the same load-once pattern as the value getter, but reads the bean's target and
     * reports a null through the target-specific handler.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_RI_Target_133() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_RI_Target_133()"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }

        if (this.K_Request_Ratio_In_RIKpiBeanNeedsRefresh) {
            this.refreshK_Request_Ratio_In_RI();
            this.K_Request_Ratio_In_RIKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        java.math.BigDecimal value = null;

        // The target comes from the same cached bean as the value, so both reflect the same
        // refresh.
        value = this.K_Request_Ratio_In_RIKpiBean.getTarget();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ 
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "Rhode Island Requests", "Request_ratio_in_RI"); //$NON-NLS-1$ //$NON-NLS-2$
            KpiAccessException e = new KpiAccessException("KPI target value was null"); //$NON-NLS-1$
            // As with the value getter, a handler that returns leaves ret null, and null is
            // returned.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
        }
        return ret;
    }

    /**
     * Returns the start bound of the range whose id ends in /acceptable, found by scanning the
     * bean's range list.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_RI_KR_Acceptable_786_KS_StartValue_393() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_RI_KR_Acceptable_786_KS_StartValue_393()"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }

        if (this.K_Request_Ratio_In_RIKpiBeanNeedsRefresh) {
            this.refreshK_Request_Ratio_In_RI();
            this.K_Request_Ratio_In_RIKpiBeanNeedsRefresh = false;
        }
        // The list may be null; that case falls through to the same not-found handling as a list
        // without a matching id.
        List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_RIKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (null != kpiRangeBeans) {
            Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
            // The linear scan stops at the first id match, so with duplicate ids only the earliest
            // entry is used; for ids [.../warning, .../acceptable], the second entry is chosen.
            while (it.hasNext()) {
                KpiRangeBean currentKpiRangeBean = it.next();
                // Exact, case-sensitive comparison on the full id path; a range whose
                // getKpiRangeId() returns null makes this call throw a NullPointerException.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_RI/acceptable")) { //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // A missing range is treated more severely than a null number: after it is reported, the
        // method always ends with an exception.
        if (null == kpiRangeBean) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "Rhode Island Requests", "Request_ratio_in_RI"); //$NON-NLS-1$ //$NON-NLS-2$
            // Wraps the KPI information with the range name so the report points at the acceptable
            // range rather than at the KPI alone.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); //$NON-NLS-1$ //$NON-NLS-2$
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Thrown even when the handler returns, with the access exception as its cause, so no
            // range getter returns normally without a range bean.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        java.math.BigDecimal value = null;

        // Start and end bounds are read separately, so each bound is checked for null on its own.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ 
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "Rhode Island Requests", "Request_ratio_in_RI"); //$NON-NLS-1$ //$NON-NLS-2$
            KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
            // A null bound is reported with the KPI-level information only, not the range
            // information built for the missing-range case; ret stays null if the handler returns.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
        }
        return ret;
    }

    /**
     * Mirror of the acceptable start getter that returns the range's end bound instead.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_RI_KR_Acceptable_786_ES_EndValue_393() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_RI_KR_Acceptable_786_ES_EndValue_393()"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }

        if (this.K_Request_Ratio_In_RIKpiBeanNeedsRefresh) {
            this.refreshK_Request_Ratio_In_RI();
            this.K_Request_Ratio_In_RIKpiBeanNeedsRefresh = false;
        }
        // Each getter scans the list afresh; a found range bean is not cached between calls.
        List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_RIKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (null != kpiRangeBeans) {
            Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
            while (it.hasNext()) {
                KpiRangeBean currentKpiRangeBean = it.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_RI/acceptable")) { //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (null == kpiRangeBean) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "Rhode Island Requests", "Request_ratio_in_RI"); //$NON-NLS-1$ //$NON-NLS-2$
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); //$NON-NLS-1$ //$NON-NLS-2$
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        java.math.BigDecimal value = null;

        // For example, an acceptable range from 0.5 to 1.0 makes this getter return 1.0, while the
        // start getter returns 0.5.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ 
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "Rhode Island Requests", "Request_ratio_in_RI"); //$NON-NLS-1$ //$NON-NLS-2$
            KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
        }
        return ret;
    }

    /**
     * Uses the same lookup as the acceptable getters, keyed on the range id ending in /warning.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_RI_KR_Warning_788_KS_StartValue_394() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_RI_KR_Warning_788_KS_StartValue_394()"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }

        if (this.K_Request_Ratio_In_RIKpiBeanNeedsRefresh) {
            this.refreshK_Request_Ratio_In_RI();
            this.K_Request_Ratio_In_RIKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_RIKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (null != kpiRangeBeans) {
            Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
            while (it.hasNext()) {
                KpiRangeBean currentKpiRangeBean = it.next();
                // Changing a range id in the model means changing this literal and its twin in the
                // warning end getter, since each getter holds its own copy.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_RI/warning")) { //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (null == kpiRangeBean) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "Rhode Island Requests", "Request_ratio_in_RI"); //$NON-NLS-1$ //$NON-NLS-2$
            // The range name given to the report is warning, matching the id searched for above.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning"); //$NON-NLS-1$ //$NON-NLS-2$
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        java.math.BigDecimal value = null;

        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ 
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "Rhode Island Requests", "Request_ratio_in_RI"); //$NON-NLS-1$ //$NON-NLS-2$
            KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
        }
        return ret;
    }

    /**
     * Returns the end bound of the warning range, with the same failure handling as the other
     * range getters.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_RI_KR_Warning_788_ES_EndValue_394() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_RI_KR_Warning_788_ES_EndValue_394()"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }

        if (this.K_Request_Ratio_In_RIKpiBeanNeedsRefresh) {
            this.refreshK_Request_Ratio_In_RI();
            this.K_Request_Ratio_In_RIKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_RIKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (null != kpiRangeBeans) {
            Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
            while (it.hasNext()) {
                KpiRangeBean currentKpiRangeBean = it.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_RI/warning")) { //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (null == kpiRangeBean) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "Rhode Island Requests", "Request_ratio_in_RI"); //$NON-NLS-1$ //$NON-NLS-2$
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning"); //$NON-NLS-1$ //$NON-NLS-2$
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        java.math.BigDecimal value = null;

        // Reads the end bound from the warning range bean found above, never from the bean-level
        // value or target.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ 
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "Rhode Island Requests", "Request_ratio_in_RI"); //$NON-NLS-1$ //$NON-NLS-2$
            KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
        }
        return ret;
    }

    /**
     * Returns the start bound of the attention range; lookup and failure handling follow the other
     * range getters.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_RI_KR_Attention_790_KS_StartValue_395() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_RI_KR_Attention_790_KS_StartValue_395()"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }

        if (this.K_Request_Ratio_In_RIKpiBeanNeedsRefresh) {
            this.refreshK_Request_Ratio_In_RI();
            this.K_Request_Ratio_In_RIKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_RIKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (null != kpiRangeBeans) {
            Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
            while (it.hasNext()) {
                KpiRangeBean currentKpiRangeBean = it.next();
                // Keyed on the attention range id; a model without that range ends in the
                // StopFurtherExecutionException thrown by the check below.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_RI/attention")) { //$NON-NLS-1$
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (null == kpiRangeBean) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "Rhode Island Requests", "Request_ratio_in_RI"); //$NON-NLS-1$ //$NON-NLS-2$
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention"); //$NON-NLS-1$ //$NON-NLS-2$
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        java.math.BigDecimal value = null;

        // Only the start bound of the attention range is read here.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ 
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                    "Rhode Island Requests", "Request_ratio_in_RI"); //$NON-NLS-1$ //$NON-NLS-2$
            KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
        }
        // Null is returned only when the start value was null and the handler did not throw.
        return ret;
    }

}
