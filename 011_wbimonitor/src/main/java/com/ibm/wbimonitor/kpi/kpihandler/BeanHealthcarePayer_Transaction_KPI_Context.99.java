/*
 * Exposes read accessors that return a KPI's current value, its target and the start and end
 * bounds of named ranges, each as an XsDecimal, for two KPI beans held by this context. Each bean
 * is loaded lazily: the first accessor that finds the bean's needs-refresh flag set calls the
 * matching refresh method and then clears the flag, so later accessors on the same instance reuse
 * the cached bean. Range bounds are found by scanning the bean's range list for a fixed range id.
 * A missing bean or range is reported to MCExceptionHandler and ends processing with
 * StopFurtherExecutionException, while a null value is reported and, unless the handler itself
 * throws, yields null.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/*
 * Accessors and refresh logic for the total-number-of-requests KPIs for MO and MT.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

    /**
     * Returns the start bound of the "attention" range of the MO KPI bean. It refreshes the bean
     * first if needed, then looks the range up by its full id. It throws
     * StopFurtherExecutionException when the range is absent and returns null when the range
     * exists but has no start value.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MO_KR_Attention_1006_KS_StartValue_503() throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_MO_KR_Attention_1006_KS_StartValue_503()", "Entry");
        }
        XsDecimal ret;
        ret = null;
        // The flag is cleared only after the refresh call returns, so if the refresh throws, the
        // flag stays true and the next accessor call tries the refresh again. The Boolean field is
        // auto-unboxed here.
        if (K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_MO();
            K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean;
        java.math.BigDecimal value;
        kpiRangeBean = null;
        value = null;
        // The range list may be null, which is handled the same way as a list with no matching
        // entry: kpiRangeBean stays null and the failure branch below runs.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MOKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            Iterator iterator = kpiRangeBeans.iterator();
            // Linear scan that stops at the first range whose id equals the wanted id, so with
            // duplicate ids the earlier entry wins. For a list
            // [".../Total_No._of_Request_in_MO/acceptable",
            // ".../Total_No._of_Request_in_MO/attention"], the first pass does not match, the
            // second pass sets kpiRangeBean and breaks, and the loop also ends when hasNext() is
            // false.
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
                String kpiRangeId = currentKpiRangeBean.getKpiRangeId();
                // The comparison is an exact, case-sensitive match on the full path-style range
                // id, including the model name and KPI id, not on the short range name.
                if (kpiRangeId.equals("/HealthcarePayer/Total_No._of_Request_in_MO/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            } while (true);
        }
        // Reached when the bean has no range list or no range with this id. The execution
        // information names the KPI and the range so the handler can report which lookup failed.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MO", "Total_No._of_Request_in_MO");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Throwing here means callers never receive a value for a missing range; the null
            // return further down is only for a range that exists but has no bound set.
            throw new StopFurtherExecutionException(e);
        }
        // The stored BigDecimal is wrapped unchanged, so a start value of 100 comes back as an
        // XsDecimal holding 100.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_MO_KR_Attention_1006_KS_StartValue_503()", "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // A null bound is reported through the range-value-null handler but is not thrown from
            // here, so ret stays null and is returned to the caller.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MO", "Total_No._of_Request_in_MO");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_MO_KR_Attention_1006_KS_StartValue_503()", "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Same lookup as the start-value accessor for the MO "attention" range, but it reads
     * getEndValue(). The refresh, missing-range and null-value handling are identical, so a change
     * to one accessor usually has to be made in all of them.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MO_KR_Attention_1006_ES_EndValue_503() throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_MO_KR_Attention_1006_ES_EndValue_503()", "Entry");
        }
        XsDecimal ret;
        ret = null;
        if (K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_MO();
            K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean;
        java.math.BigDecimal value;
        kpiRangeBean = null;
        value = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MOKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            Iterator iterator = kpiRangeBeans.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
                String kpiRangeId = currentKpiRangeBean.getKpiRangeId();
                if (kpiRangeId.equals("/HealthcarePayer/Total_No._of_Request_in_MO/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            } while (true);
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MO", "Total_No._of_Request_in_MO");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // Only the end bound is read; the same range bean supplies the start value to the sibling
        // accessor.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_MO_KR_Attention_1006_ES_EndValue_503()", "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MO", "Total_No._of_Request_in_MO");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_MO_KR_Attention_1006_ES_EndValue_503()", "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Asks kpiAccess for a fresh copy of the MT KPI bean, including its value, target and ranges,
     * and replaces the cached field with the result. The current bean is passed in, so on the
     * first refresh it is whatever the field holds at that point, and kpiAccess must be assigned
     * before any MT accessor triggers this call.
     */
    public void refreshK_Total_No_Of_Request_In_MT() throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Request_In_MT() ", "Entry");
        }
        try {
            // The returned bean replaces the field outright. Any earlier reference that accessors
            // held is no longer used after this assignment.
            K_Total_No_Of_Request_In_MTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_MTKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // An access failure from the SPI layer is reported with the MT KPI's display name and
            // id, then rethrown wrapped in StopFurtherExecutionException so the calling accessor
            // does not go on with a stale or missing bean.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MT", "Total_No._of_Request_in_MT");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // A refresh that succeeds but yields no bean is treated like an access failure, since
        // every MT accessor dereferences this field right after refreshing.
        if (K_Total_No_Of_Request_In_MTKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MT", "Total_No._of_Request_in_MT");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // The FINER message logs the KPI id that was refreshed, not the bean contents.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_No_Of_Request_In_MT() ", "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_MT");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Request_In_MT() ", "Exit");
        }
    }

    /**
     * Returns the current MT KPI value. It refreshes the bean when flagged, then wraps
     * getKpiValue(); a null value is reported through the handler and returned as null.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MT() throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_MT()", "Entry");
        }
        XsDecimal ret;
        ret = null;
        if (K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_MT();
            K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh = false;
        }
        java.math.BigDecimal value;
        value = null;
        // The value comes straight from the cached bean, so without a refresh it reflects whatever
        // the last refresh loaded.
        value = K_Total_No_Of_Request_In_MTKpiBean.getKpiValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_MT()", "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // This uses the value-null handler, which differs from the handler for range bounds,
            // so reports can tell a missing KPI value from a missing range bound.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MT", "Total_No._of_Request_in_MT");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_MT()", "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the MT KPI's target from the same cached bean as the value accessor. Because the
     * flag is shared, whichever MT accessor runs first pays for the refresh and the others read
     * the cached result.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MT_Target_170() throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_MT_Target_170()", "Entry");
        }
        XsDecimal ret;
        ret = null;
        if (K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_MT();
            K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh = false;
        }
        java.math.BigDecimal value;
        value = null;
        // A null target goes to the target-specific handler below rather than the general value
        // handler.
        value = K_Total_No_Of_Request_In_MTKpiBean.getTarget();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_MT_Target_170()", "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // As with the value, a null target does not stop execution here; the method returns
            // null unless the handler throws.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MT", "Total_No._of_Request_in_MT");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_MT_Target_170()", "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the start bound of the MT "acceptable" range. It follows the same steps as the MO
     * range accessors, but against the MT bean and with the MT range id.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MT_KR_Acceptable_1008_KS_StartValue_504() throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_MT_KR_Acceptable_1008_KS_StartValue_504()", "Entry");
        }
        XsDecimal ret;
        ret = null;
        if (K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_MT();
            K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean;
        java.math.BigDecimal value;
        kpiRangeBean = null;
        value = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MTKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            Iterator iterator = kpiRangeBeans.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
                String kpiRangeId = currentKpiRangeBean.getKpiRangeId();
                // The id names the MT KPI; copying an MO accessor without changing both this id
                // and the bean field would silently read the wrong KPI's ranges.
                if (kpiRangeId.equals("/HealthcarePayer/Total_No._of_Request_in_MT/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            } while (true);
        }
        // The range execution information carries "acceptable" for both its name and id arguments,
        // matching the last segment of the id searched above.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MT", "Total_No._of_Request_in_MT");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // For a range bean that is found, a null start value leads to the range-value-null report
        // below, not to an exception.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_MT_KR_Acceptable_1008_KS_StartValue_504()", "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MT", "Total_No._of_Request_in_MT");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_MT_KR_Acceptable_1008_KS_StartValue_504()", "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Returns the end bound of the MT "acceptable" range, mirroring the start-value accessor above
     * except for the getter used on the range bean.
     */
    public XsDecimal getK_Total_No_Of_Request_In_MT_KR_Acceptable_1008_ES_EndValue_504() throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_MT_KR_Acceptable_1008_ES_EndValue_504()", "Entry");
        }
        XsDecimal ret;
        ret = null;
        if (K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_MT();
            K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh = false;
        }
        KpiRangeBean kpiRangeBean;
        java.math.BigDecimal value;
        kpiRangeBean = null;
        value = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MTKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            Iterator iterator = kpiRangeBeans.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
                String kpiRangeId = currentKpiRangeBean.getKpiRangeId();
                if (kpiRangeId.equals("/HealthcarePayer/Total_No._of_Request_in_MT/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            } while (true);
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MT", "Total_No._of_Request_in_MT");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // Start and end bounds are read independently, so one can be null while the other is set;
        // each accessor reports only its own missing bound.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_MT_KR_Acceptable_1008_ES_EndValue_504()", "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in MT", "Total_No._of_Request_in_MT");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_MT_KR_Acceptable_1008_ES_EndValue_504()", "Exit:" + ret);
        }
        return ret;
    }

    /**
     * Holds the runtime class name, which is a subclass's name if this class is extended; it is
     * used as the source class in the FINER value messages, while entry and exit messages use
     * LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();

    /**
     * Passed as the source-class argument of entry and exit log calls; the trailing colon is part
     * of the string that appears in those log records.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context" + ":";

    /**
     * A single logger is shared by all instances and is bound to a message resource bundle. Each
     * log call is guarded by isLoggable so that message strings are built only when that level is
     * enabled.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts as null here; the MT refresh calls through it, so it has to be set before the first
     * MT accessor runs while its refresh flag is still true.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Cached MO KPI bean read by the MO range accessors; they use it only after the MO refresh has
     * run at least once, according to the flag below.
     */
    private KpiBean K_Total_No_Of_Request_In_MOKpiBean;

    /**
     * Starts true so the first MO accessor refreshes the bean. It is set to false only after a
     * refresh call returns normally.
     */
    private Boolean K_Total_No_Of_Request_In_MOKpiBeanNeedsRefresh = true;

    /**
     * Cached MT KPI bean, replaced by each call to refreshK_Total_No_Of_Request_In_MT and read by
     * every MT accessor.
     */
    private KpiBean K_Total_No_Of_Request_In_MTKpiBean;

    /**
     * Starts true so the first MT accessor refreshes the bean. It is shared by the value, target
     * and range accessors, so one refresh serves all of them until something sets it back to true.
     */
    private Boolean K_Total_No_Of_Request_In_MTKpiBeanNeedsRefresh = true;
}
