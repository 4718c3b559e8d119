/*
 * Serves two KPIs, the OK and OR request totals, to the monitor model by reading KPI beans through
 * kpiAccess and wrapping their BigDecimal values as XsDecimal. Every getter first checks that
 * KPI's needs-refresh flag, loads the bean through the matching refresh method, and then clears
 * the flag, so later calls on the same instance reuse the cached bean. Range getters scan the
 * bean's range list for one fixed range id. A missing range or a failed refresh is reported
 * through MCExceptionHandler and then aborts with StopFurtherExecutionException. A null value or
 * bound is only reported, and the getter returns null. kpiAccess must be assigned before the first
 * getter runs, because the refresh path calls it directly.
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
import java.util.List;
import java.util.logging.Logger;

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

    /**
     * Taken from the runtime class, so a subclass logs its FINER detail messages under its own
     * name, while entry and exit records use LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();

    /**
     * Source-class label passed to logp for entry and exit records and to every MCExceptionHandler
     * call, so handler reports carry the same label.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * One static logger is shared by all instances and bound to the runtimeMessages resource
     * bundle, which the logging API uses to look up message keys.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * the KPI access is used to get the corresponding KPI beans with current values 
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Cached bean for the OK KPI; it stays null until the first getter for this KPI triggers a
     * refresh, and every OK getter dereferences it after that point.
     */
    private KpiBean K_Total_No_Of_Request_In_OKKpiBean = null;
    /**
     * Starts true and is cleared only after a refresh returns normally, so a refresh that throws
     * leaves it true and the next getter call retries the load. It is a Boolean wrapper that the
     * getters unbox in their if checks.
     */
    private Boolean K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh = true;
    /**
     * Cached bean for the OR KPI; refreshK_Total_No_Of_Request_In_OR replaces it with whatever
     * refreshKpiValueTargetRanges returns.
     */
    private KpiBean K_Total_No_Of_Request_In_ORKpiBean = null;
    /**
     * Same lazy-load rule as the OK flag. Once cleared, the OR value, target and range getters all
     * read the one bean loaded by the first of them.
     */
    private Boolean K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh = true;

    /**
     * This method looks up the KPI bean for Total No. of Request in Start value 
     * for KPI range /HealthcarePayer/Total_No._of_Request_in_OK/attention
     * @return XsDecimal without Bounds;
     * @throws OMRuntimeException 
     */
    @Override
    public XsDecimal getK_Total_No_Of_Request_In_OK_KR_Attention_880_KS_StartValue_440() throws OMRuntimeException {

        // Lazily loads the OK bean, finds its attention range and returns that range's start
        // bound; a missing range aborts, and a null bound is reported and yields null.
        final String METHOD = "getK_Total_No_Of_Request_In_OK_KR_Attention_880_KS_StartValue_440()";

        XsDecimal ret = null;

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The flag is cleared only after the refresh call returns, so the cached bean is never
        // treated as loaded when loading failed.
        if (this.K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh) {
            this.refreshK_Total_No_Of_Request_In_OK();
            this.K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;

        // A null range list is handled the same way as a list with no matching id: kpiRangeBean
        // stays null and the abort path below runs.
        List<KpiRangeBean> krList = this.K_Total_No_Of_Request_In_OKKpiBean.getKpiRangeBeans();
        if (krList != null) {
            for (KpiRangeBean currentKpiRangeBean : krList) {
                // The match is an exact, case-sensitive string comparison, and the first matching
                // range in list order wins. For example, a list with ranges ".../acceptable" then
                // ".../attention" selects the second.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_OK/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // The handler is told the KPI name and id and the range name and id before the throw, so
        // the failure is recorded with context even though StopFurtherExecutionException then
        // unwinds the evaluation.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in OK", "Total_No._of_Request_in_OK");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        BigDecimal value = null;
        // The start bound is read from the range bean, not from the KPI bean, so it depends on the
        // range selected above.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            // convert to Escalate Type
            ret = new XsDecimal(value);

        } else {
            // A null bound is not fatal here: no exception is thrown after the handler call, so if
            // the handler returns, ret stays null and callers receive null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in OK", "Total_No._of_Request_in_OK");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        // The exit record shows the returned value, including "Exit:null" when the bound was
        // missing.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        return ret;

    }

    /**
     * This method looks up the KPI bean for Total No. of Request in End value 
     * for KPI range /HealthcarePayer/Total_No._of_Request_in_OK/attention
     * @return XsDecimal without Bounds;
     * @throws OMRuntimeException 
     */
    @Override
    public XsDecimal getK_Total_No_Of_Request_In_OK_KR_Attention_880_ES_EndValue_440() throws OMRuntimeException {

        // Identical flow to the attention start-value getter, including the lazy load, the range
        // match and both failure paths, but it returns the attention range's end bound.
        final String METHOD = "getK_Total_No_Of_Request_In_OK_KR_Attention_880_ES_EndValue_440()";

        XsDecimal ret = null;

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Shares the OK flag and bean with the start-value getter, so whichever of the two runs
        // first performs the only load.
        if (this.K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh) {
            this.refreshK_Total_No_Of_Request_In_OK();
            this.K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;

        List<KpiRangeBean> krList = this.K_Total_No_Of_Request_In_OKKpiBean.getKpiRangeBeans();
        if (krList != null) {
            for (KpiRangeBean currentKpiRangeBean : krList) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_OK/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // A missing attention range aborts in the same way as in the start-value getter, with the
        // same KPI and range context.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in OK", "Total_No._of_Request_in_OK");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        BigDecimal value = null;
        // The end bound comes from the same range bean as the start bound; nothing here checks
        // that the start bound is below the end bound.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            // convert to Escalate Type
            ret = new XsDecimal(value);

        } else {
            // A null end bound is reported under the KPI context only, without the range context
            // used for a missing range, and the method then returns null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in OK", "Total_No._of_Request_in_OK");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        return ret;

    }

    /**
     * This method is called to load the KPI beans for KPI K_Total_No_Of_Request_In_OR
     * @throws OMRuntimeException 
     */
    public void refreshK_Total_No_Of_Request_In_OR() throws OMRuntimeException {
        // Loads or reloads the OR bean through kpiAccess. Both a thrown access failure and a null
        // result are reported and then abort with StopFurtherExecutionException, so a normal
        // return guarantees a non-null cached bean.
        String METHOD = "refreshK_Total_No_Of_Request_In_OR() ";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // The current bean is passed in, and it is null on the first call. The returned bean
            // replaces the field, so the cached reference changes even when a bean already
            // existed.
            K_Total_No_Of_Request_In_ORKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_ORKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in OR", "Total_No._of_Request_in_OR");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // A null result is fatal even though no exception was thrown, because every OR getter
        // dereferences the bean right after this method returns.
        if (K_Total_No_Of_Request_In_ORKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in OR", "Total_No._of_Request_in_OR");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_OR");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * This method looks up the KPI bean for KPI value and returns it
     * @return Current value for KPI K_Total_No_Of_Request_In_OR
     * @throws OMRuntimeException 
     */
    @Override
    public XsDecimal getK_Total_No_Of_Request_In_OR() throws OMRuntimeException {
        // Returns the OR KPI's current value after a lazy load; a null value is reported through
        // the value-null handler and yields null.
        XsDecimal ret = null;
        final String METHOD = "getK_Total_No_Of_Request_In_OR()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The same lazy-load pattern used in every getter; the first OR getter called on an
        // instance pays for the refresh.
        if (this.K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh) {
            this.refreshK_Total_No_Of_Request_In_OR();
            this.K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh = false;
        }

        // retrieve and convert value
        BigDecimal value = null;
        // The value is read from the KPI bean itself, not from any range, so this getter does not
        // touch the range list.
        value = K_Total_No_Of_Request_In_ORKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            // convert to Escalate Type
            ret = new XsDecimal(value);

        } else {
            // Unlike a missing range, a null KPI value does not throw here; the method continues
            // and returns null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in OR", "Total_No._of_Request_in_OR");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }

    /**
     * This method looks up the KPI bean for KPI target and returns it
     * @return Target value for KPI K_Total_No_Of_Request_In_OR
     * @throws OMRuntimeException 
     */
    @Override
    public XsDecimal getK_Total_No_Of_Request_In_OR_Target_149() throws OMRuntimeException {
        // Returns the OR KPI's target from the cached bean after a lazy load; a null target is
        // reported through the target-null handler and yields null.
        XsDecimal ret = null;
        String METHOD = "getK_Total_No_Of_Request_In_OR_Target_149()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (this.K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh) {
            this.refreshK_Total_No_Of_Request_In_OR();
            this.K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh = false;
        }

        // retrieve and convert target 
        BigDecimal value = null;
        // The target comes from the same bean as the value, which refreshKpiValueTargetRanges
        // filled in.
        value = K_Total_No_Of_Request_In_ORKpiBean.getTarget();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            // convert to Escalate Type
            ret = new XsDecimal(value);
        } else {
            // The context passed to the handler names only the KPI, since a target belongs to the
            // KPI rather than to a range.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in OR", "Total_No._of_Request_in_OR");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        return ret;
    }

    /**
     * This method looks up the KPI bean for Total No. of Request in Start value 
     * for KPI range /HealthcarePayer/Total_No._of_Request_in_OR/acceptable
     * @return XsDecimal without Bounds;
     * @throws OMRuntimeException 
     */
    @Override
    public XsDecimal getK_Total_No_Of_Request_In_OR_KR_Acceptable_882_KS_StartValue_441() throws OMRuntimeException {

        // Returns the start bound of the OR bean's acceptable range after a lazy load; it aborts
        // if that range is absent and returns null if the bound is null.
        final String METHOD = "getK_Total_No_Of_Request_In_OR_KR_Acceptable_882_KS_StartValue_441()";

        XsDecimal ret = null;

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The refresh throws rather than leaving a null bean, so the range-list call below can
        // rely on a loaded bean once this block completes.
        if (this.K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh) {
            this.refreshK_Total_No_Of_Request_In_OR();
            this.K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;

        List<KpiRangeBean> krList = this.K_Total_No_Of_Request_In_ORKpiBean.getKpiRangeBeans();
        if (krList != null) {
            for (KpiRangeBean currentKpiRangeBean : krList) {
                // Matches only the acceptable range id of the OR KPI; ranges of the OK KPI never
                // appear in this bean's list.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_OR/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // The range context is labeled "acceptable" so the handler report identifies which OR
        // range was missing before the abort.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in OR", "Total_No._of_Request_in_OR");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        BigDecimal value = null;
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            // convert to Escalate Type
            ret = new XsDecimal(value);

        } else {
            // A null start bound is reported but not thrown, and if the handler returns, the
            // getter yields null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in OR", "Total_No._of_Request_in_OR");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        return ret;

    }

    /**
     * This method looks up the KPI bean for Total No. of Request in End value 
     * for KPI range /HealthcarePayer/Total_No._of_Request_in_OR/acceptable
     * @return XsDecimal without Bounds;
     * @throws OMRuntimeException 
     */
    @Override
    public XsDecimal getK_Total_No_Of_Request_In_OR_KR_Acceptable_882_ES_EndValue_441() throws OMRuntimeException {

        // End-bound counterpart of the acceptable start-value getter: same lookup of the
        // acceptable range and the same failure behavior, reading getEndValue.
        final String METHOD = "getK_Total_No_Of_Request_In_OR_KR_Acceptable_882_ES_EndValue_441()";

        XsDecimal ret = null;

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Shares the OR flag with the value, target and start-value getters, so at most one
        // successful OR refresh happens per instance.
        if (this.K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh) {
            this.refreshK_Total_No_Of_Request_In_OR();
            this.K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;

        List<KpiRangeBean> krList = this.K_Total_No_Of_Request_In_ORKpiBean.getKpiRangeBeans();
        if (krList != null) {
            for (KpiRangeBean currentKpiRangeBean : krList) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_OR/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Aborts the same way the other range getters do when the acceptable range id is not found
        // or the list is null.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in OR", "Total_No._of_Request_in_OR");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        BigDecimal value = null;
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            // convert to Escalate Type
            ret = new XsDecimal(value);

        } else {
            // A null end bound is reported with the KPI context and the method returns null
            // instead of throwing.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in OR", "Total_No._of_Request_in_OR");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        return ret;

    }

}
