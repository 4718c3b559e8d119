/*
 * Serves the Total Reject Requests KPIs for PA and RI as XsDecimal values, reading each from a
 * KpiBean that is fetched lazily through kpiAccess. The first getter call for a KPI refreshes its
 * bean and clears that KPI's refresh flag, so later getters reuse the cached bean. Range getters
 * look up one range by id and return its start or end value, and the RI getters also return its
 * current value and target. A missing bean or range is passed to MCExceptionHandler and then stops
 * execution, while a null number is passed to a handler and the getter returns null if that
 * handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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

public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context{

    /**
     * Taken from the runtime class, so a subclass instance logs its own class name on the FINER
     * value lines, while entry and exit lines use LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * The second argument names the resource bundle the logger uses to look up message keys.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Must be assigned before any getter runs: the first getter call triggers a refresh, which
     * calls this reference directly.
     */
    protected KpiAccess kpiAccess = null;

/**
 * Cached PA bean, null until the first refresh and then replaced by each refresh result.
 */
private KpiBean K_Total_No_Of_Reject_Request_In_PAKpiBean = null;
/**
 * Starts true so the first PA getter loads the bean; both PA getters shown clear it only after a
 * refresh returns.
 */
private Boolean K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh = true;

public XsDecimal getK_Total_No_Of_Reject_Request_In_PA_KR_Attention_1800_KS_StartValue_900()
    throws OMRuntimeException {
    String METHOD = "getK_Total_No_Of_Reject_Request_In_PA_KR_Attention_1800_KS_StartValue_900()";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // The flag is cleared after the refresh call, not before, so a refresh that throws leaves it
    // true and the next call tries again.
    if (K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh) {
        refreshK_Total_No_Of_Reject_Request_In_PA();
        K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh = false;
    }
    KpiRangeBean kpiRangeBean = null;
    // Both PA range getters scan the same cached bean, so start and end values come from a single
    // refresh.
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_PAKpiBean.getKpiRangeBeans();
    // A null range list is handled like a missing range: kpiRangeBean stays null and the failure
    // path below runs.
    if (kpiRangeBeans != null) {
        Iterator<KpiRangeBean> kpiRangeBeanIter = kpiRangeBeans.iterator();
        while (kpiRangeBeanIter.hasNext()) {
            KpiRangeBean currentKpiRangeBean = kpiRangeBeanIter.next();
            // Matches the full range id exactly and keeps the first hit, for example a list
            // holding the PA "acceptable" and "attention" ranges skips the first and stops on the
            // second.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_PA/attention")) {
                kpiRangeBean = currentKpiRangeBean;
                break;
            }
        }
    }
    // The range is required to go on, so the handler is told with range-level context and
    // execution is always stopped, whatever the handler does.
    if (kpiRangeBean == null) {
        KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in PA","Total_No._of_Reject_Request_in_PA");   
        KPIRangeExecutionInformation rangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecutionInformation, "attention","attention");
        KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpiAccessException, rangeExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(kpiAccessException);

    }

    XsDecimal kpiRangeValue = null;
    BigDecimal kpiRangeBigDecimalValue = null;
    kpiRangeBigDecimalValue = 
            kpiRangeBean.getStartValue();
    // A null start value is reported but not thrown here, so the method returns null if the
    // handler returns normally.
    if (kpiRangeBigDecimalValue != null) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" +
                        kpiRangeBigDecimalValue);
        }
        // Wraps the BigDecimal unchanged, for example a start value of 5 comes back as an
        // XsDecimal holding 5.
        kpiRangeValue = new XsDecimal(kpiRangeBigDecimalValue);
    } else {
        KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in PA","Total_No._of_Reject_Request_in_PA");   
        KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiAccessException, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                    "Exit:" + kpiRangeValue);
    }
    // Null only when the range has no start value and the null-value handler did not throw.
    return kpiRangeValue;
}

/**
 * Same lookup as the PA start-value getter, but reads the end value of the "attention" range.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_PA_KR_Attention_1800_ES_EndValue_900()
    throws OMRuntimeException {
    String METHOD = "getK_Total_No_Of_Reject_Request_In_PA_KR_Attention_1800_ES_EndValue_900()";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    if (K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh) {
        refreshK_Total_No_Of_Reject_Request_In_PA();
        K_Total_No_Of_Reject_Request_In_PAKpiBeanNeedsRefresh = false;
    }
    KpiRangeBean kpiRangeBean = null;
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_PAKpiBean.getKpiRangeBeans();
    if (kpiRangeBeans != null) {
        Iterator<KpiRangeBean> kpiRangeBeanIter = kpiRangeBeans.iterator();
        while (kpiRangeBeanIter.hasNext()) {
            KpiRangeBean currentKpiRangeBean = kpiRangeBeanIter.next();
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_PA/attention")) {
                kpiRangeBean = currentKpiRangeBean;
                break;
            }
        }
    }
    // Missing range: report with the range name and stop, as in the start-value getter.
    if (kpiRangeBean == null) {
        KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in PA","Total_No._of_Reject_Request_in_PA");   
        KPIRangeExecutionInformation rangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecutionInformation, "attention","attention");
        KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpiAccessException, rangeExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(kpiAccessException);
    }

    XsDecimal kpiRangeValue = null;
    BigDecimal kpiRangeBigDecimalValue = null;
    // The end value is read from the same range object whose start value the sibling getter reads.
    kpiRangeBigDecimalValue = 
            kpiRangeBean.getEndValue();
    if (kpiRangeBigDecimalValue != null) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" +
                        kpiRangeBigDecimalValue);
        }
        kpiRangeValue = new XsDecimal(kpiRangeBigDecimalValue);
    } else {
        // Only KPI-level context is built here, unlike the missing-range case, which adds range
        // information.
        KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in PA","Total_No._of_Reject_Request_in_PA");   
        KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiAccessException, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                    "Exit:" + kpiRangeValue);
    }
    // Null only when the end value is missing and the handler let the call return.
    return kpiRangeValue;
}

/**
 * Cached RI bean, shared by the RI value, target and range getters.
 */
private KpiBean K_Total_No_Of_Reject_Request_In_RIKpiBean = null;
/**
 * Each of the four RI getters checks this flag and clears it after a successful refresh.
 */
private Boolean K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh = true;

/**
 * Public, so callers can force a reload; it does not touch the refresh flag.
 */
public void refreshK_Total_No_Of_Reject_Request_In_RI() throws OMRuntimeException{
    String METHOD = "refreshK_Total_No_Of_Reject_Request_In_RI() ";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    try{
      // Passes the current bean, which is null on the first call, and replaces the cache with
      // whatever the access layer returns.
      this.K_Total_No_Of_Reject_Request_In_RIKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Total_No_Of_Reject_Request_In_RIKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiAccessException){
       // The caught exception is the SPI KpiAccessException, a different class from the server
       // KpiAccessException constructed below.
       KPIExecutionInformation executionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in RI","Total_No._of_Reject_Request_in_RI");      
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kpiAccessException, executionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
        // Wraps the access failure so the caller's KPI evaluation halts after the handler has
        // reported it.
        throw new StopFurtherExecutionException(kpiAccessException);
    }
    // A null result would break every RI getter, so it is treated as a refresh failure and
    // execution stops.
    if (this.K_Total_No_Of_Reject_Request_In_RIKpiBean == null){
        KPIExecutionInformation executionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in RI","Total_No._of_Reject_Request_in_RI");
        KpiAccessException kpiAccessException = new KpiAccessException("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kpiAccessException, executionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(kpiAccessException);

    }
    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_RI");
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
}

/**
 * Returns the current RI value from the cached bean, refreshing it first if the flag is set.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_RI()
    throws OMRuntimeException {
    String METHOD = "getK_Total_No_Of_Reject_Request_In_RI()";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // Refresh then clear, in that order, as in the PA getters, so a failed refresh is retried on
    // the next call.
    if (K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh) {
        refreshK_Total_No_Of_Reject_Request_In_RI();
        K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh = false;
    }

    XsDecimal kpiValue = null;
    BigDecimal kpiValueFromKpiBean = null;
    // The bean is non-null here because the refresh path throws instead of leaving null.
    kpiValueFromKpiBean = K_Total_No_Of_Reject_Request_In_RIKpiBean.getKpiValue();
    if (kpiValueFromKpiBean != null) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + kpiValueFromKpiBean);
       }
       kpiValue = new XsDecimal(kpiValueFromKpiBean);
    } else {
        // A null value is reported through the value-null handler and does not stop execution in
        // this method.
        KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in RI","Total_No._of_Reject_Request_in_RI");   
        KpiAccessException kpiAccessException = new KpiAccessException("KPI value was null");
        MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), kpiAccessException, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + kpiValue);
    }
    // Null when the bean holds no value and the handler returned.
    return kpiValue;
}

/**
 * Like the value getter, but reads the bean's target and uses the target-specific null handler.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_RI_Target_303() throws OMRuntimeException {
    String METHOD = "getK_Total_No_Of_Reject_Request_In_RI_Target_303()";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    if (K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh) {
        refreshK_Total_No_Of_Reject_Request_In_RI();
        K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh = false;
    }

    XsDecimal kpiTargetValue = null;
    BigDecimal kpiTargetValueFromKpiBean = null;
    // Reads from the same cached bean as the value getter, so value and target belong to one
    // refresh.
    kpiTargetValueFromKpiBean = K_Total_No_Of_Reject_Request_In_RIKpiBean.getTarget();
    if (kpiTargetValueFromKpiBean != null) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + kpiTargetValueFromKpiBean);
        }
        kpiTargetValue = new XsDecimal(kpiTargetValueFromKpiBean);
    } else {
        KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in RI","Total_No._of_Reject_Request_in_RI");   
        KpiAccessException kpiAccessException = new KpiAccessException("KPI target value was null");
        // The handler receives a message naming the target, so logs tell it apart from a null KPI
        // value.
        MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), kpiAccessException, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + kpiTargetValue);
    }
    // Null when the target is unset and the handler did not throw.
    return kpiTargetValue;
}


/**
 * Start value of the RI "acceptable" range, found by the same first-match scan used for PA.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_RI_KR_Acceptable_1802_KS_StartValue_901()
    throws OMRuntimeException {
    String METHOD = "getK_Total_No_Of_Reject_Request_In_RI_KR_Acceptable_1802_KS_StartValue_901()";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    if (K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh) {
        refreshK_Total_No_Of_Reject_Request_In_RI();
        K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh = false;
    }
    KpiRangeBean kpiRangeBean = null;
    // Range list of the cached RI bean, which may be null and is then handled as a missing range.
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_RIKpiBean.getKpiRangeBeans();
    if (kpiRangeBeans != null) {
        Iterator<KpiRangeBean> kpiRangeBeanIter = kpiRangeBeans.iterator();
        while (kpiRangeBeanIter.hasNext()) {
            KpiRangeBean currentKpiRangeBean = kpiRangeBeanIter.next();
            // Id match is exact and case-sensitive, so a range whose id differs in any character
            // falls to the failure path.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_RI/acceptable")) {
                kpiRangeBean = currentKpiRangeBean;
                break;
            }
        }
    }
    // Range-level context names the "acceptable" range for the handler before execution is
    // stopped.
    if (kpiRangeBean == null) {
        KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in RI","Total_No._of_Reject_Request_in_RI");   
        KPIRangeExecutionInformation rangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecutionInformation, "acceptable","acceptable");
        KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpiAccessException, rangeExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(kpiAccessException);

    }

    XsDecimal kpiRangeValue = null;
    BigDecimal kpiRangeBigDecimalValue = null;
    kpiRangeBigDecimalValue = 
            kpiRangeBean.getStartValue();
    // Null start value: reported, then null is returned if the handler returns.
    if (kpiRangeBigDecimalValue != null) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" +
                        kpiRangeBigDecimalValue);
        }
        kpiRangeValue = new XsDecimal(kpiRangeBigDecimalValue);
    } else {
        KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in RI","Total_No._of_Reject_Request_in_RI");   
        KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
        // Uses KPI-level execution information only, without the range name.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiAccessException, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                    "Exit:" + kpiRangeValue);
    }
    return kpiRangeValue;
}

/**
 * End value of the same RI "acceptable" range, using the same lookup as the start-value getter.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_RI_KR_Acceptable_1802_ES_EndValue_901()
    throws OMRuntimeException {
    String METHOD = "getK_Total_No_Of_Reject_Request_In_RI_KR_Acceptable_1802_ES_EndValue_901()";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    if (K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh) {
        refreshK_Total_No_Of_Reject_Request_In_RI();
        K_Total_No_Of_Reject_Request_In_RIKpiBeanNeedsRefresh = false;
    }
    KpiRangeBean kpiRangeBean = null;
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_RIKpiBean.getKpiRangeBeans();
    // A null list leaves kpiRangeBean null, which leads to the missing-range branch below.
    if (kpiRangeBeans != null) {
        Iterator<KpiRangeBean> kpiRangeBeanIter = kpiRangeBeans.iterator();
        while (kpiRangeBeanIter.hasNext()) {
            KpiRangeBean currentKpiRangeBean = kpiRangeBeanIter.next();
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_RI/acceptable")) {
                kpiRangeBean = currentKpiRangeBean;
                break;
            }
        }
    }
    // Reached when the list is null, empty or has no matching id, and always ends in
    // StopFurtherExecutionException.
    if (kpiRangeBean == null) {
        KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in RI","Total_No._of_Reject_Request_in_RI");   
        KPIRangeExecutionInformation rangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecutionInformation, "acceptable","acceptable");
        KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kpiAccessException, rangeExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(kpiAccessException);
    }

    XsDecimal kpiRangeValue = null;
    BigDecimal kpiRangeBigDecimalValue = null;
    // Paired with the start value from the sibling getter, both read from the cached RI bean.
    kpiRangeBigDecimalValue = 
            kpiRangeBean.getEndValue();
    if (kpiRangeBigDecimalValue != null) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "KPI Value received from KPI Bean=" +
                        kpiRangeBigDecimalValue);
        }
        kpiRangeValue = new XsDecimal(kpiRangeBigDecimalValue);
    } else {
        KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in RI","Total_No._of_Reject_Request_in_RI");   
        KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
        // Reports the null end value without throwing here, so control reaches the exit log.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kpiAccessException, kpiExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                    "Exit:" + kpiRangeValue);
    }
    // Null only when the end value was missing and the handler let the method continue.
    return kpiRangeValue;
}

}
