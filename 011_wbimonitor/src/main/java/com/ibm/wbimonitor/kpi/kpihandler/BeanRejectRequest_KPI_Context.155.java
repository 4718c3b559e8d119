/*
 * Supplies two KPIs as XsDecimal values: the Total Reject Requests in CO KPI, of which only the
 * bounds of its "attention" range are read, and the Arizona reject-ratio KPI, with its value,
 * target and "attention" range bounds. Each KPI has a cached KpiBean and a Boolean flag; the first
 * getter to run for that KPI calls its refresh method, which loads the bean through kpiAccess, and
 * then clears the flag so later getters reuse the cached bean. Range getters search the bean's
 * range list for a fixed range ID. A failed refresh or a missing range is passed to
 * MCExceptionHandler and ends in StopFurtherExecutionException; a null value is passed to the
 * handler and, if it returns, the getter returns null.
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

/**
 * This class is the supporting KPI/KPIRange code definition for the
 * {@link RejectRequest_KPI_Context} context.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context{

    /**
     * Class name
     */
    private final String CLASSNAME = this.getClass().getName();

    /**
     * Source class name used for entry/exit logging
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

    /**
     * Default logger
     */
    private static Logger logger = Logger .getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
                                                    "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Source of KPI beans for the refresh methods; it starts as null and must be assigned before
     * any getter triggers a refresh, because refreshK_Reject_Request_Ratio_In_AZ calls it
     * directly.
     */
    protected KpiAccess kpiAccess = null;




//    KPIs and KPI Ranges
////////////////

    private KpiBean K_Total_No_Of_Reject_Request_In_COKpiBean = null;

    /**
     * True until the first successful refresh of the CO KPI bean; the range getters test it before
     * reading K_Total_No_Of_Reject_Request_In_COKpiBean.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh = true;

        /**
         * Returns the start value of the CO KPI's "attention" range, refreshing the bean first if
         * needed and searching its range list by range ID.
         */
        public XsDecimal getK_Total_No_Of_Reject_Request_In_CO_KR_Attention_1848_KS_StartValue_924()
        throws OMRuntimeException
    {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_CO_KR_Attention_1848_KS_StartValue_924()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The flag is cleared only after the refresh returns, so if the refresh throws, the flag
        // stays true and the next call tries again.
        if(K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh)
        {
            this.refreshK_Total_No_Of_Reject_Request_In_CO();
            K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        // Dereferenced without a null check, so this relies on the refresh having left a non-null
        // bean in the field.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_COKpiBean.getKpiRangeBeans();

        if (kpiRangeBeans != null) {
            Iterator  iterator = kpiRangeBeans.iterator();

            while (iterator.hasNext()) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();

                // Exact string match on the full range ID, and the first match wins; with ranges
                // ".../normal" then ".../attention", the loop passes the first and breaks on the
                // second.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_CO/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Reached both when the bean has no range list and when no range carries the ID; the
        // failure is reported with KPI and range details and then execution is stopped, since no
        // bound can be read.
        if(kpiRangeBean == null) {

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CO", "Total_No._of_Reject_Request_in_CO");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e); //If the range bean is missing, stop further execution.
        }

        //Get the Java value
        XsDecimal ret = null;
        BigDecimal value = null;

        // A range may lack a start value, which the null branch below handles.
        value = kpiRangeBean.getStartValue();

        //Check to make sure that value isn't null
        if(value != null) {

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }

            // Wraps the BigDecimal as the XML-schema decimal type that the getter returns.
            ret = new XsDecimal(value);
        }
        else {

            // Only KPI-level information is built here, not range-level; unlike a missing range, a
            // null bound does not throw here, so if the handler returns, the method returns null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CO", "Total_No._of_Reject_Request_in_CO");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

        // Null only when the bound was null and the handler did not throw.
        return ret;
    }

    /**
     * Same lookup as the start-value getter for this range, but returns the "attention" range's
     * end value.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_CO_KR_Attention_1848_ES_EndValue_924()
        throws OMRuntimeException
    {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_CO_KR_Attention_1848_ES_EndValue_924()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if(K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh)
        {
            this.refreshK_Total_No_Of_Reject_Request_In_CO();
            K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        // Same cached bean as the start-value getter, so both bounds come from one refresh.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_COKpiBean.getKpiRangeBeans();

        if (kpiRangeBeans != null) {
            Iterator  iterator = kpiRangeBeans.iterator();

            while (iterator.hasNext()) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();

                // Same range ID as the start-value getter, so both bounds come from the same range
                // entry.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_CO/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Missing range is fatal here as well: the handler is told and
        // StopFurtherExecutionException always follows.
        if(kpiRangeBean == null) {

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CO", "Total_No._of_Reject_Request_in_CO");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e); //If the range bean is missing, stop further execution.
        }

        //Get the Java value
        XsDecimal ret = null;
        BigDecimal value = null;

        // The end value is the only difference from the start-value getter's path.
        value = kpiRangeBean.getEndValue();

        //Check to make sure that value isn't null
        if(value != null) {

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }

            ret = new XsDecimal(value);
        }
        else {

            // A null end value is reported as a range-value problem but does not stop execution by
            // itself.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CO", "Total_No._of_Reject_Request_in_CO");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

        // Returns null if the end value was null and the handler did not throw.
        return ret;
    }

    /**
     * Cached bean for the Arizona ratio KPI; null until refreshK_Reject_Request_Ratio_In_AZ stores
     * the bean returned by kpiAccess.
     */
    private KpiBean K_Reject_Request_Ratio_In_AZKpiBean = null;

    /**
     * Set to false by each getter after its first refresh call succeeds; while false, the getters
     * read the cached bean without calling kpiAccess.
     */
    private Boolean K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh = true;

    /**
     * Refresh the KPI (associated ranges and target defs if applicable) value(s)
     */
    public void refreshK_Reject_Request_Ratio_In_AZ()
        throws OMRuntimeException
    {

        String METHOD = "refreshK_Reject_Request_Ratio_In_AZ() ";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // Passes in the current bean, which is null before the first refresh, and replaces the
            // field with whatever kpiAccess returns.
            K_Reject_Request_Ratio_In_AZKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_AZKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

            // The SPI's checked KpiAccessException is a different type from the imported server
            // KpiAccessException; the original error is handed to the handler and wrapped in the
            // stop exception.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Requests", "Reject_request_ratio_in_AZ");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // A null bean returned by kpiAccess is treated like an access failure, so after this
        // method returns normally the getters can use the field without a null check.
        if(K_Reject_Request_Ratio_In_AZKpiBean == null) {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Requests", "Reject_request_ratio_in_AZ");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            // Logged under CLASSNAME, not LOGGER_NAME, like the other FINER messages; the entry
            // and exit traces use LOGGER_NAME.
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_AZ");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

        /**
         * Returns the Arizona KPI's current value, refreshing the bean once per instance before
         * the first read.
         */
        public XsDecimal getK_Reject_Request_Ratio_In_AZ()
        throws OMRuntimeException
    {
        String METHOD = "getK_Reject_Request_Ratio_In_AZ()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if(K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh)
        {
            this.refreshK_Reject_Request_Ratio_In_AZ();
            K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh = false;
        }

        //Get the Java value
        XsDecimal ret = null;
        BigDecimal value = null;

        // The value may be null, for example when the bean holds no computed value; that case goes
        // to the handler below instead of being wrapped.
        value = K_Reject_Request_Ratio_In_AZKpiBean.getKpiValue();

        //Check to make sure that value isn't null
        if(value != null) {

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }

            ret = new XsDecimal(value);
        }
        else {

            // Reported with KPI-level details only; if the handler returns, the getter returns
            // null instead of a value.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Requests", "Reject_request_ratio_in_AZ");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

        return ret;
    }

        /**
         * Returns the Arizona KPI's target, using the same lazy refresh and null handling as the
         * value getter.
         */
        public XsDecimal getK_Reject_Request_Ratio_In_AZ_Target_311()
        throws OMRuntimeException
    {
        String METHOD = "getK_Reject_Request_Ratio_In_AZ_Target_311()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if(K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh)
        {
            this.refreshK_Reject_Request_Ratio_In_AZ();
            K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh = false;
        }

        //Get the Java value
        XsDecimal ret = null;
        BigDecimal value = null;

        // The target is read from the same cached bean as the KPI value, so both come from one
        // refresh.
        value = K_Reject_Request_Ratio_In_AZKpiBean.getTarget();

        //Check to make sure that value isn't null
        if(value != null) {

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }

            ret = new XsDecimal(value);
        }
        else {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Requests", "Reject_request_ratio_in_AZ");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            // A missing target uses its own handler method, separate from the one for a null KPI
            // value.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

        return ret;
    }

    /**
     * Returns the start of the Arizona KPI's "attention" range; it differs from the CO range
     * getters only in the bean, the flag and the range ID it uses.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_AZ_KR_Attention_1850_KS_StartValue_925()
        throws OMRuntimeException
    {
        String METHOD = "getK_Reject_Request_Ratio_In_AZ_KR_Attention_1850_KS_StartValue_925()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if(K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh)
        {
            this.refreshK_Reject_Request_Ratio_In_AZ();
            K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        // Whichever Arizona getter runs first performs the refresh for all four Arizona getters,
        // since they share this bean and flag.
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_AZKpiBean.getKpiRangeBeans();

        if (kpiRangeBeans != null) {
            Iterator  iterator = kpiRangeBeans.iterator();

            while (iterator.hasNext()) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();

                // The ID embeds this KPI's path, so a range from the CO KPI can never match here.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_AZ/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // With no range list or no matching ID, execution stops after the failure is reported.
        if(kpiRangeBean == null) {

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Requests", "Reject_request_ratio_in_AZ");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e); //If the range bean is missing, stop further execution.
        }

        //Get the Java value
        XsDecimal ret = null;
        BigDecimal value = null;

        // The start bound is read only after a matching range was found.
        value = kpiRangeBean.getStartValue();

        //Check to make sure that value isn't null
        if(value != null) {

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }

            ret = new XsDecimal(value);
        }
        else {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Requests", "Reject_request_ratio_in_AZ");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

        return ret;
    }

    /**
     * Returns the end of the Arizona "attention" range, found by the same ID search as the start
     * getter.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_AZ_KR_Attention_1850_ES_EndValue_925()
        throws OMRuntimeException
    {
        String METHOD = "getK_Reject_Request_Ratio_In_AZ_KR_Attention_1850_ES_EndValue_925()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if(K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh)
        {
            this.refreshK_Reject_Request_Ratio_In_AZ();
            K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        // Uses the cached bean; kpiAccess is called only if no Arizona getter has refreshed yet.
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_AZKpiBean.getKpiRangeBeans();

        if (kpiRangeBeans != null) {
            Iterator  iterator = kpiRangeBeans.iterator();

            while (iterator.hasNext()) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();

                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_AZ/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if(kpiRangeBean == null) {

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Requests", "Reject_request_ratio_in_AZ");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e); //If the range bean is missing, stop further execution.
        }

        //Get the Java value
        XsDecimal ret = null;
        BigDecimal value = null;

        // The end bound comes from the same range entry as the start getter's bound.
        value = kpiRangeBean.getEndValue();

        //Check to make sure that value isn't null
        if(value != null) {

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }

            ret = new XsDecimal(value);
        }
        else {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Requests", "Reject_request_ratio_in_AZ");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null end bound is reported but not thrown here, so the method can go on to return
            // null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

        // The returned XsDecimal holds the end bound's BigDecimal, or is null when that bound was
        // missing.
        return ret;
    }




}
