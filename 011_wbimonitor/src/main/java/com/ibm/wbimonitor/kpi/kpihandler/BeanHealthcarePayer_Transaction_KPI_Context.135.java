/*
 * Serves the current value, the target and target range bounds of two KPIs for one KPI context,
 * reading them from KpiBean objects obtained through kpiAccess. Each bean is loaded lazily: the
 * first getter that finds its NeedsRefresh flag true refreshes the bean and then clears the flag,
 * so later getters reuse the cached bean. A getter reads either the bean's own value or target, or
 * one range picked by its exact range id, and wraps the BigDecimal in an XsDecimal. Every failure
 * is reported to MCExceptionHandler with execution information naming the KPI. A missing bean or
 * range also throws StopFurtherExecutionException, while a null value is reported without a throw
 * here and leaves the getter returning null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

import java.math.BigDecimal;
import java.util.List;

/**
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are inherited, and
 * every error report below passes all three so the handler can tie the failure to the current
 * event and context definition.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements
                                                         HealthcarePayer_Transaction_KPI_Context {
    /**
     * Taken from the runtime class, so a subclass would log under its own name; it is used as the
     * source class of the FINER value messages, while entry and exit traces use LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Fixed source-class string for the FINEST entry and exit traces, also passed to every
     * MCExceptionHandler call; it does not follow the runtime class the way CLASSNAME does.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * One static logger shared by all instances, bound to the runtime message bundle so the
     * handler calls that receive it can log localized messages.
     */
    private static java.util.logging.Logger logger = java.util.logging.Logger
            .getLogger(
                       "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
                       "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * kpiAccess is the Interface used for all KPI access work
     */
    protected KpiAccess kpiAccess = null;
    // the refresh state variables for the beans (default to true so that the first access loads the bean)
    /**
     * KpiBean that will be used to access the KPI value and target ranges
     */
    private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Request_Ratio_In_WVKpiBean = null;
    /**
     * Starts true so the first WV getter refreshes the bean; the getters set it to false only
     * after the refresh returns, and nothing here sets it back to true, so later reads use the
     * cached bean.
     */
    private Boolean K_Request_Ratio_In_WVKpiBeanNeedsRefresh = true;
    /**
     * Starts null; refreshK_Request_Ratio_In_WI hands this field to kpiAccess and stores whatever
     * comes back, so the first refresh passes null and later ones pass the previously loaded bean.
     */
    private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Request_Ratio_In_WIKpiBean = null;
    /**
     * Same lazy-load flag as for WV, shared by all four WI getters, so whichever of them runs
     * first performs the one refresh.
     */
    private Boolean K_Request_Ratio_In_WIKpiBeanNeedsRefresh = true;

    /**
     * <p />
     * Method to return the 'targetStartValue' attribute from 'KR_Attention_1166' for KPI 'Request_ratio_in_WV'
     * 
     * @return The start value for the KPI 'Request_ratio_in_WV'
     */
    public XsDecimal getK_Request_Ratio_In_WV_KR_Attention_1166_KS_StartValue_583()
            throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_WV_KR_Attention_1166_KS_StartValue_583()";
        // The level check keeps the entry record from being built when FINEST tracing is off;
        // every trace in this class is guarded the same way.
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
             logger.logp(
                         com.ibm.websphere.logging.WsLevel.FINEST,
                         LOGGER_NAME,
                         "getK_Request_Ratio_In_WV_KR_Attention_1166_KS_StartValue_583()",
                         "Entry");
        }
        // The flag is cleared only after the refresh returns; if the refresh throws, the flag
        // stays true and the next call retries the load instead of reading a bean that never
        // arrived.
        if (K_Request_Ratio_In_WVKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_WV();
            K_Request_Ratio_In_WVKpiBeanNeedsRefresh = false;
        }
        // find the correct range information
        List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WVKpiBean
                .getKpiRangeBeans();
        // Linear scan for the first range whose id equals the exact path string; a null list is
        // treated like a list with no match. For example, with ranges
        // ".../Request_ratio_in_WV/acceptable" and ".../Request_ratio_in_WV/attention", the loop
        // skips the first, takes the second and breaks.
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_WV/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // No matching range: the failure is reported with range-level execution information naming
        // the attention range, then the same exception is wrapped in StopFurtherExecutionException
        // so no caller continues with a missing bound.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
getKPIContextDefinitionExecutionInformation(), "West Virginia Requests", "Request_ratio_in_WV");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention",
"attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                                                                        getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // The range's start value is read from the matched range; the end-value getter below reads
        // the same range object.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
                 logger.logp(
                             com.ibm.websphere.logging.WsLevel.FINER,
                             CLASSNAME,
                             "getK_Request_Ratio_In_WV_KR_Attention_1166_KS_StartValue_583()",
                             "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ 
            }
            // A start value of 0.25 from the bean comes back as an XsDecimal holding 0.25; the
            // BigDecimal is passed to the constructor without further rounding here.
            ret = new XsDecimal(value);
        }
        else {
            // A null start value is reported with KPI-level information only, without the range
            // details used above, and nothing is thrown here; if the handler returns, ret stays
            // null and null is returned.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
getKPIContextDefinitionExecutionInformation(), "West Virginia Requests", "Request_ratio_in_WV");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                                                                getConfig(),
                                                                e,
                                                                execInfo,
                                                                null,
                                                                getCurrentEvent(),
                                                                logger,
                                                                LOGGER_NAME);
        }

        // The exit trace prints the returned value, so it reads "Exit:null" when the range had no
        // start value and the handler returned.
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
             logger.logp(
                         com.ibm.websphere.logging.WsLevel.FINEST,
                         LOGGER_NAME,
                         "getK_Request_Ratio_In_WV_KR_Attention_1166_KS_StartValue_583()",
                         "Exit:" + ret);
        }
        return ret;
    }

    /**
     * <p />
     * Method to return the 'targetEndValue' attribute from 'KR_Attention_1166' for KPI 'Request_ratio_in_WV'
     * 
     * @return The end value for the KPI 'Request_ratio_in_WV'
     */
    public XsDecimal getK_Request_Ratio_In_WV_KR_Attention_1166_ES_EndValue_583()
            throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_WV_KR_Attention_1166_ES_EndValue_583()";
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
             logger.logp(
                         com.ibm.websphere.logging.WsLevel.FINEST,
                         LOGGER_NAME,
                         "getK_Request_Ratio_In_WV_KR_Attention_1166_ES_EndValue_583()",
                         "Entry");
        }
        // Shares its flag with the start-value getter, so whichever WV range getter runs first
        // performs the single refresh and the other reuses the cached bean.
        if (K_Request_Ratio_In_WVKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_WV();
            K_Request_Ratio_In_WVKpiBeanNeedsRefresh = false;
        }
        // find the correct range information
        List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WVKpiBean
                .getKpiRangeBeans();
        // Same lookup rule as the start-value getter: exact id match on the attention range, first
        // match wins, and a null list counts as not found.
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_WV/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Reported and stopped the same way as a missing range in the start-value getter, with the
        // attention range named in the execution information.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
getKPIContextDefinitionExecutionInformation(), "West Virginia Requests", "Request_ratio_in_WV");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention",
"attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                                                                        getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // The end value of the matched range; apart from the getter used here and the log texts,
        // this method follows the start-value getter step for step.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
                 logger.logp(
                             com.ibm.websphere.logging.WsLevel.FINER,
                             CLASSNAME,
                             "getK_Request_Ratio_In_WV_KR_Attention_1166_ES_EndValue_583()",
                             "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ 
            }
            ret = new XsDecimal(value);
        }
        else {
            // A null end value goes to the same range-value handler as a null start value, and the
            // method returns null if the handler returns.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
getKPIContextDefinitionExecutionInformation(), "West Virginia Requests", "Request_ratio_in_WV");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                                                                getConfig(),
                                                                e,
                                                                execInfo,
                                                                null,
                                                                getCurrentEvent(),
                                                                logger,
                                                                LOGGER_NAME);
        }

        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
             logger.logp(
                         com.ibm.websphere.logging.WsLevel.FINEST,
                         LOGGER_NAME,
                         "getK_Request_Ratio_In_WV_KR_Attention_1166_ES_EndValue_583()",
                         "Exit:" + ret);
        }
        return ret;
    }

    /**
     * <p />
     * Refreshes the KPI bean for KPI 'Request_ratio_in_WI'
     */
    public void refreshK_Request_Ratio_In_WI() throws OMRuntimeException {
        final String METHOD = "refreshK_Request_Ratio_In_WI() ";
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
             logger.logp(
                         com.ibm.websphere.logging.WsLevel.FINEST,
                         LOGGER_NAME,
                         "refreshK_Request_Ratio_In_WI() ",
                         "Entry");
        }
        // The current bean, null on the first call, is handed to kpiAccess and the result replaces
        // the field, so later getters read whatever this call returned. kpiAccess starts null in
        // this class and has to be assigned before the first refresh.
        try {
            K_Request_Ratio_In_WIKpiBean = kpiAccess
.refreshKpiValueTargetRanges(K_Request_Ratio_In_WIKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The caught type is the spi KpiAccessException, not the server exception imported at
            // the top; it is reported as a refresh failure and then wrapped so the calling getter
            // stops and its refresh flag stays true.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
getKPIContextDefinitionExecutionInformation(), "Wisconsin Requests", "Request_ratio_in_WI");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                                                                          getConfig(),
                                                                          e,
                                                                          execInfo,
                                                                          null,
                                                                          getCurrentEvent(),
                                                                          logger,
                                                                          LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // A null result has already replaced the field at this point, so a retry would again pass
        // null to kpiAccess; the failure is reported through the same refresh handler and also
        // stops execution.
        if (K_Request_Ratio_In_WIKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
getKPIContextDefinitionExecutionInformation(), "Wisconsin Requests", "Request_ratio_in_WI");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                                                                          getConfig(),
                                                                          e,
                                                                          execInfo,
                                                                          null,
                                                                          getCurrentEvent(),
                                                                          logger,
                                                                          LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // Reached only when the refresh returned a non-null bean; the FINER message names the KPI
        // path that was loaded.
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
             logger.logp(
                         com.ibm.websphere.logging.WsLevel.FINER,
                         CLASSNAME,
                         "refreshK_Request_Ratio_In_WI() ",
                         "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_WI"); //$NON-NLS-1$ 
        }
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
             logger.logp(
                         com.ibm.websphere.logging.WsLevel.FINEST,
                         LOGGER_NAME,
                         "refreshK_Request_Ratio_In_WI() ",
                         "Exit");
        }
    }

    /**
     * <p />
     * Method to return the 'value' attribute for KPI 'Request_ratio_in_WI'
     * 
     * @return The value for the KPI 'Request_ratio_in_WI'
     */
    public XsDecimal getK_Request_Ratio_In_WI() throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_WI()";
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
             logger.logp(
com.ibm.websphere.logging.WsLevel.FINEST,
                         LOGGER_NAME,
                         "getK_Request_Ratio_In_WI()",
                         "Entry");
        }
        // Lazy load as in the WV getters; if the refresh throws, the flag stays true and the
        // exception leaves this method before the bean is read.
        if (K_Request_Ratio_In_WIKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_WI();
            K_Request_Ratio_In_WIKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // The KPI's own current value is read from the bean, not from any of its ranges.
        value = K_Request_Ratio_In_WIKpiBean.getKpiValue();

        if (value != null) {
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
 logger.logp(
                             com.ibm.websphere.logging.WsLevel.FINER,
                             CLASSNAME,
                             "getK_Request_Ratio_In_WI()",
                             "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ 
            }
            ret = new XsDecimal(value);
        }
        else {
            // A null KPI value goes to the value-null handler with KPI-level information; nothing
            // is thrown here, so the method returns null if the handler returns.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
getKPIContextDefinitionExecutionInformation(), "Wisconsin Requests", "Request_ratio_in_WI");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(
                                                           getConfig(),
                                                           e,
                                                           execInfo,
                                                           null,
                                                           getCurrentEvent(),
                                                           logger,
                                                           LOGGER_NAME);
        }

        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
             logger.logp(
com.ibm.websphere.logging.WsLevel.FINEST,
                         LOGGER_NAME,
                         "getK_Request_Ratio_In_WI()",
                         "Exit:" + ret);
        }
        return ret;
    }

    /**
     * <p />
     * Method to return the 'target' attribute for KPI 'Request_ratio_in_WI'
     * 
     * @return The target for the KPI 'Request_ratio_in_WI'
     */
    public XsDecimal getK_Request_Ratio_In_WI_Target_197()
            throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_WI_Target_197()";
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
             logger.logp(
com.ibm.websphere.logging.WsLevel.FINEST,
                         LOGGER_NAME,
                         "getK_Request_Ratio_In_WI_Target_197()",
                         "Entry");
        }
        // Uses the same WI flag and bean as the value getter, so a target read after a value read
        // costs no second refresh.
        if (K_Request_Ratio_In_WIKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_WI();
            K_Request_Ratio_In_WIKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // The target is a separate field of the bean, read without any range lookup.
        value = K_Request_Ratio_In_WIKpiBean.getTarget();

        if (value != null) {
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
 logger.logp(
                             com.ibm.websphere.logging.WsLevel.FINER,
                             CLASSNAME,
                             "getK_Request_Ratio_In_WI_Target_197()",
                             "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ 
            }
            ret = new XsDecimal(value);
        }
        else {
            // A null target goes to its own target-null handler, which keeps it apart from a null
            // value or a null range bound in the error reports.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
getKPIContextDefinitionExecutionInformation(), "Wisconsin Requests", "Request_ratio_in_WI");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(
                                                                 getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);
        }

        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
             logger.logp(
com.ibm.websphere.logging.WsLevel.FINEST,
                         LOGGER_NAME,
                         "getK_Request_Ratio_In_WI_Target_197()",
                         "Exit:" + ret);
        }
        return ret;
    }

    /**
     * <p />
     * Method to return the 'targetStartValue' attribute from 'KR_Acceptable_1168' for KPI 'Request_ratio_in_WI'
     * 
     * @return The start value for the KPI 'Request_ratio_in_WI'
     */
    public XsDecimal getK_Request_Ratio_In_WI_KR_Acceptable_1168_KS_StartValue_584()
            throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_WI_KR_Acceptable_1168_KS_StartValue_584()";
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
             logger.logp(
com.ibm.websphere.logging.WsLevel.FINEST,
                         LOGGER_NAME,
                         "getK_Request_Ratio_In_WI_KR_Acceptable_1168_KS_StartValue_584()",
                         "Entry");
        }
        if (K_Request_Ratio_In_WIKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_WI();
            K_Request_Ratio_In_WIKpiBeanNeedsRefresh = false;
        }
        // find the correct range information
        List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WIKpiBean
                .getKpiRangeBeans();
        // Exact match on the acceptable range of the WI KPI; the first range with that id is used
        // and a null list counts as not found.
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId()
                        .equals("/HealthcarePayer/Request_ratio_in_WI/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // A missing acceptable range is reported with range-level information naming "acceptable"
        // and then stops execution, as for the WV attention range.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
getKPIContextDefinitionExecutionInformation(), "Wisconsin Requests", "Request_ratio_in_WI");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable",
"acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                                                                        getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Start value of the acceptable range; wrapped into an XsDecimal unchanged when present.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
                 logger.logp(
com.ibm.websphere.logging.WsLevel.FINER,
                             CLASSNAME,
                             "getK_Request_Ratio_In_WI_KR_Acceptable_1168_KS_StartValue_584()",
                             "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ 
            }
            ret = new XsDecimal(value);
        }
        else {
            // A null start value is reported without a throw here, and the method then returns
            // null if the handler returns.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
getKPIContextDefinitionExecutionInformation(), "Wisconsin Requests", "Request_ratio_in_WI");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                                                                getConfig(),
                                                                e,
                                                                execInfo,
                                                                null,
                                                                getCurrentEvent(),
                                                                logger,
                                                                LOGGER_NAME);
        }

        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
             logger.logp(
com.ibm.websphere.logging.WsLevel.FINEST,
                         LOGGER_NAME,
                         "getK_Request_Ratio_In_WI_KR_Acceptable_1168_KS_StartValue_584()",
                         "Exit:" + ret);
        }
        return ret;
    }

    /**
     * <p />
     * Method to return the 'targetEndValue' attribute from 'KR_Acceptable_1168' for KPI 'Request_ratio_in_WI'
     * 
     * @return The end value for the KPI 'Request_ratio_in_WI'
     */
    public XsDecimal getK_Request_Ratio_In_WI_KR_Acceptable_1168_ES_EndValue_584()
            throws OMRuntimeException {
        final String METHOD = "getK_Request_Ratio_In_WI_KR_Acceptable_1168_ES_EndValue_584()";
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
             logger.logp(
com.ibm.websphere.logging.WsLevel.FINEST,
                         LOGGER_NAME,
                         "getK_Request_Ratio_In_WI_KR_Acceptable_1168_ES_EndValue_584()",
                         "Entry");
        }
        if (K_Request_Ratio_In_WIKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_WI();
            K_Request_Ratio_In_WIKpiBeanNeedsRefresh = false;
        }
        // find the correct range information
        List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WIKpiBean
                .getKpiRangeBeans();
        // Same lookup as the acceptable start-value getter; both read the same range object from
        // the cached WI bean.
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId()
                        .equals("/HealthcarePayer/Request_ratio_in_WI/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Reported and stopped the same way as in the acceptable start-value getter, naming the
        // acceptable range.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
getKPIContextDefinitionExecutionInformation(), "Wisconsin Requests", "Request_ratio_in_WI");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable",
"acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                                                                        getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // End value of the acceptable range; the only data step that differs from the start-value
        // getter above.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
                 logger.logp(
com.ibm.websphere.logging.WsLevel.FINER,
                             CLASSNAME,
                             "getK_Request_Ratio_In_WI_KR_Acceptable_1168_ES_EndValue_584()",
                             "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ 
            }
            ret = new XsDecimal(value);
        }
        else {
            // A null end value is reported through the range-value handler, and null is returned
            // if the handler returns.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
getKPIContextDefinitionExecutionInformation(), "Wisconsin Requests", "Request_ratio_in_WI");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                                                                getConfig(),
                                                                e,
                                                                execInfo,
                                                                null,
                                                                getCurrentEvent(),
                                                                logger,
                                                                LOGGER_NAME);
        }

        // The exit trace prints the returned end value, or null when the bound was missing and the
        // handler returned.
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
             logger.logp(
com.ibm.websphere.logging.WsLevel.FINEST,
                         LOGGER_NAME,
                         "getK_Request_Ratio_In_WI_KR_Acceptable_1168_ES_EndValue_584()",
                         "Exit:" + ret);
        }
        return ret;
    }
}
