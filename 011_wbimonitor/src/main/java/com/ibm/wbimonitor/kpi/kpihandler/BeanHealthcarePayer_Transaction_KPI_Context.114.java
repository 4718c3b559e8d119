/*
 * Serves read accessors for two KPIs of a KPI context, each backed by a KpiBean that kpiAccess
 * fills and that is then cached in a field. Every getter first checks its KPI's needs-refresh
 * flag, calls the matching refresh method when the flag is set, and clears the flag only after
 * that call returns. It then reads the KPI value, the target, or the start or end of a named
 * range, and wraps the BigDecimal in an XsDecimal. A missing bean or range goes to
 * MCExceptionHandler with execution details and then ends execution with
 * StopFurtherExecutionException. A null value is reported to the handler and, if the handler
 * returns, yields a null result.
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

// This file is an excerpt of a larger class. It covers the accessors and refresh logic for the
// total-number-of-requests KPIs for NV and NJ: reading range start and end values, reading
// the KPI value and target, and refreshing the NJ KPI bean.
// Members used here but declared elsewhere in the class:
//   public void refreshK_Total_No_Of_Request_In_NV() throws OMRuntimeException
//   public KPIContextDefinitionExecutionInformation getKPIContextDefinitionExecutionInformation()
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
	implements HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Runtime class name, used as the source-class argument of the FINER value logs, while entry
	 * and exit traces pass LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Source label for the FINEST entry and exit traces; it ends with a colon, so trace lines show
	 * a different source string from the FINER lines that use CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Shared by all instances. The second argument names the resource bundle that
	 * java.util.logging uses to localize messages. Every logp call below sits inside an isLoggable
	 * check, so its message string is only built when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Source of KPI data. refreshK_Total_No_Of_Request_In_NJ calls it without a null check, so it
	 * must be set before any NJ getter triggers a refresh.
	 */
	protected KpiAccess kpiAccess = null;

 	/**
 	 * Cached bean for the NV KPI. The NV getters dereference it right after their refresh step, so
 	 * they depend on that refresh having filled it.
 	 */
 	private KpiBean K_Total_No_Of_Request_In_NVKpiBean = null;
	/**
	 * Starts true, so the first NV getter call runs the refresh. The getters shown only ever set
	 * it to false, and only after the refresh call has returned.
	 */
	private Boolean K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh = true;
 	/**
 	 * Cached bean for the NJ KPI. It stays null until refreshK_Total_No_Of_Request_In_NJ replaces
 	 * it with what kpiAccess returns, and that method throws rather than leave it null.
 	 */
 	private KpiBean K_Total_No_Of_Request_In_NJKpiBean = null;
	/**
	 * Same lazy-refresh flag as for NV, consulted by the four NJ getters before they read the
	 * bean.
	 */
	private Boolean K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh = true;

    /*
     * Get the Start Value of range: KR_Attention
     */
    public XsDecimal getK_Total_No_Of_Request_In_NV_KR_Attention_1072_KS_StartValue_536()
            throws OMRuntimeException {
        // ............................................................................................
        final String METHOD = "getK_Total_No_Of_Request_In_NV_KR_Attention_1072_KS_StartValue_536()";
        // The entry trace is built only when FINEST is enabled; the same guarded entry and exit
        // pattern brackets every method below.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // ............................................................................................

        /*
         * Refresh the kpi bean if required
         */
        if (K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh) {
            // Runs the NV refresh before the range list is read. If the refresh throws, the flag
            // assignment below is skipped, so the next call tries the refresh again.
            refreshK_Total_No_Of_Request_In_NV();

            // Reset the flag
            K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh = false;
        }

        /*
         * Get the corresponding KpiRangeBean
         */
        KpiRangeBean kpiRangeBean = null;
        // Linear search for the range whose id equals the full path string. A null list is treated
        // like an empty one, and with duplicate ids the first match wins because of the break. For
        // example, a list [.../other, .../attention] ends with kpiRangeBean set to the second
        // element.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NVKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
            while (iterator.hasNext()) {
                KpiRangeBean currentKpiRangeBean = iterator.next();
                // equals is exact and case-sensitive, so only an identical id string selects the
                // range.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NV/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // Reached when the list is null, empty, or has no matching id. The handler gets a
        // KPIRangeExecutionInformation that wraps the KPI-level details plus the range's name
        // pair, so the report identifies both the KPI and the range.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NV",
                    "Total_No._of_Request_in_NV");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Thrown even if the handler returned, so no caller receives a value from a range that
            // was not found.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        /*
         * Get the Start Value from KPI Range Bean
         */
        BigDecimal value = null;
        // Start of the attention range. Unlike a missing range, a null start value does not throw
        // here.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            // Set the exec value only if value was retrieved
            ret = new XsDecimal(value);
        } else {
            // A null start value is reported with only KPI-level information, without the range
            // details built in the missing-range case. If the handler returns, ret stays null and
            // null is returned.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NV",
                "Total_No._of_Request_in_NV");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // ............................................................................................
        if (logger.isLoggable(WsLevel.FINEST)) {
            // Logs the returned value, which prints null when the start value was missing.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // ............................................................................................
        return ret;
    }
    /*
     * Get the End Value of range: KR_Attention
     */
    public XsDecimal getK_Total_No_Of_Request_In_NV_KR_Attention_1072_ES_EndValue_536()
            throws OMRuntimeException {
        // ............................................................................................
        final String METHOD = "getK_Total_No_Of_Request_In_NV_KR_Attention_1072_ES_EndValue_536()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // ............................................................................................

        /*
         * Refresh the kpi bean if required
         */
        if (K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh) {
            // Uses the same refresh-then-clear order as the start-value getter, so the start and
            // end readers share one refresh: whichever runs first triggers it, and the other finds
            // the flag already cleared.
            refreshK_Total_No_Of_Request_In_NV();

            // Reset the flag
            K_Total_No_Of_Request_In_NVKpiBeanNeedsRefresh = false;
        }

        /*
         * Get the corresponding KpiRangeBean
         */
        KpiRangeBean kpiRangeBean = null;
        // Repeats the start getter's id lookup. Both getters must use the same range id to return
        // the two bounds of one range.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NVKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
            while (iterator.hasNext()) {
                KpiRangeBean currentKpiRangeBean = iterator.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NV/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // A missing range is reported with the same attention name pair as in the start getter,
        // and execution then stops.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NV",
                    "Total_No._of_Request_in_NV");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        /*
         * Get the End Value from KPI Range Bean
         */
        BigDecimal value = null;
        // End of the same attention range whose start the previous getter returns. A null end is
        // reported below but not thrown.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            // Set the exec value only if value was retrieved
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NV",
                "Total_No._of_Request_in_NV");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // ............................................................................................
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // ............................................................................................
        return ret;
    }
    /*
     * Refresh the KPI Bean : Total No. of Request in NJ
     *
     */
    public void refreshK_Total_No_Of_Request_In_NJ()
            throws OMRuntimeException {
        // ............................................................................................
        final String METHOD = "refreshK_Total_No_Of_Request_In_NJ() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // ............................................................................................

        /*
         * Refresh the Kpi Bean's value, target and ranges
         */
        try {
            // Replaces the cached bean with whatever kpiAccess returns for it, so the field may
            // become a different object or null. On the first call the field still holds its
            // initial null, and that null is what is passed in.
            K_Total_No_Of_Request_In_NJKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_NJKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The caught type is the SPI KpiAccessException, written in full because the imported
            // KpiAccessException from the server exception package is a different class. The
            // handler receives the SPI exception directly.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NJ",
                "Total_No._of_Request_in_NJ");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Wraps the SPI exception so that the failure ends execution instead of letting a
            // getter read a stale or null bean. The calling getter's flag stays true, because this
            // throw skips its assignment.
            throw new StopFurtherExecutionException(e);
        }

        /**
         * Validate that Kpi Bean is not null
         */
        if (K_Total_No_Of_Request_In_NJKpiBean == null) {
            // A null result from kpiAccess goes through the same refresh-failure handler as an
            // access exception, using a newly built server-side KpiAccessException. This means
            // that when this method returns normally, the bean is non-null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NJ",
                "Total_No._of_Request_in_NJ");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } else if (logger.isLoggable(WsLevel.FINER)) {
                // Runs only on success; the null path has already thrown, so this FINER line never
                // follows it.
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_NJ");
        }

        // ............................................................................................
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
        // ............................................................................................
    }

    /*
     * Get the kpi : Total No. of Request in NJ
     */
    public XsDecimal getK_Total_No_Of_Request_In_NJ()
            throws OMRuntimeException {
        // ............................................................................................
        final String METHOD = "getK_Total_No_Of_Request_In_NJ()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // ............................................................................................

        /*
         * Refresh the kpi bean if required
         */
        if (K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh) {
            // After this, the value getter, the target getter and both acceptable-range getters
            // read the same cached bean without refreshing again.
            refreshK_Total_No_Of_Request_In_NJ();

            // Reset the flag
            K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;

        /*
         * Get the value from KPI Bean
         */
        BigDecimal value = null;
        // The flag is cleared only after a refresh that left a non-null bean, so in the code here
        // this dereference reads the bean from the most recent successful refresh.
        value = K_Total_No_Of_Request_In_NJKpiBean.getKpiValue();

        // For example, a value of 42 gives an XsDecimal built from 42. A null value goes to
        // handleKpiValueNullThrowable and, if that handler returns, the method returns null.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
                        + value);
            }

            // Set the exec value only if value was retrieved
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NJ",
                "Total_No._of_Request_in_NJ");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // ............................................................................................
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // ............................................................................................
        return ret;
    }
    /*
     * Get the Target Value from KPI: Total No. of Request in NJ
     */
    public XsDecimal getK_Total_No_Of_Request_In_NJ_Target_181()
            throws OMRuntimeException {
        // ............................................................................................
        final String METHOD = "getK_Total_No_Of_Request_In_NJ_Target_181()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // ............................................................................................

        /*
         * Refresh the kpi bean if required
         */
        if (K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh) {
            // Shares the NJ flag with the value getter, so reading the value and the target in
            // either order costs a single refresh.
            refreshK_Total_No_Of_Request_In_NJ();

            // Reset the flag
            K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;

        /*
         * Get the Target Value from KPI Bean
         */
        BigDecimal value = null;
        // The target comes from the same bean as the value. A null target goes to the
        // target-specific null handler below, not the value one.
        value = K_Total_No_Of_Request_In_NJKpiBean.getTarget();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
                        + value);
            }

            // Set the exec value only if value was retrieved
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NJ",
                "Total_No._of_Request_in_NJ");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // ............................................................................................
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // ............................................................................................
        return ret;
    }
    /*
     * Get the Start Value of range: KR_Acceptable
     */
    public XsDecimal getK_Total_No_Of_Request_In_NJ_KR_Acceptable_1074_KS_StartValue_537()
            throws OMRuntimeException {
        // ............................................................................................
        final String METHOD = "getK_Total_No_Of_Request_In_NJ_KR_Acceptable_1074_KS_StartValue_537()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // ............................................................................................

        /*
         * Refresh the kpi bean if required
         */
        if (K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh) {
            // Same NJ flag again, so the acceptable-range getters take part in the shared one-time
            // refresh.
            refreshK_Total_No_Of_Request_In_NJ();

            // Reset the flag
            K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh = false;
        }

        /*
         * Get the corresponding KpiRangeBean
         */
        KpiRangeBean kpiRangeBean = null;
        // Same linear lookup as in the NV getters, but for the NJ acceptable range id. A null list
        // or a missing id falls through to the throw below.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NJKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
            while (iterator.hasNext()) {
                KpiRangeBean currentKpiRangeBean = iterator.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NJ/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NJ",
                    "Total_No._of_Request_in_NJ");
            // The range details carry the acceptable name pair, so the report names this range and
            // not the NV attention range.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        /*
         * Get the Start Value from KPI Range Bean
         */
        BigDecimal value = null;
        // Start bound of the acceptable range; a null value is reported, not thrown.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            // Set the exec value only if value was retrieved
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NJ",
                "Total_No._of_Request_in_NJ");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // ............................................................................................
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // ............................................................................................
        return ret;
    }
    /*
     * Get the End Value of range: KR_Acceptable
     */
    public XsDecimal getK_Total_No_Of_Request_In_NJ_KR_Acceptable_1074_ES_EndValue_537()
            throws OMRuntimeException {
        // ............................................................................................
        final String METHOD = "getK_Total_No_Of_Request_In_NJ_KR_Acceptable_1074_ES_EndValue_537()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // ............................................................................................

        /*
         * Refresh the kpi bean if required
         */
        if (K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_NJ();

            // Reset the flag
            K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh = false;
        }

        /*
         * Get the corresponding KpiRangeBean
         */
        KpiRangeBean kpiRangeBean = null;
        // Looks up the same acceptable range id as the start getter, so the two getters return the
        // bounds of one range.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NJKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
            while (iterator.hasNext()) {
                KpiRangeBean currentKpiRangeBean = iterator.next();
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NJ/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NJ",
                    "Total_No._of_Request_in_NJ");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        /*
         * Get the End Value from KPI Range Bean
         */
        BigDecimal value = null;
        // End bound. For example, with start 10 and end 20 in the range bean, the two acceptable
        // getters return XsDecimals built from 10 and 20.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }

            // Set the exec value only if value was retrieved
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NJ",
                "Total_No._of_Request_in_NJ");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Uses the same range-value null handler as the start getter, passing only KPI-level
            // details. If it returns, the method returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // ............................................................................................
        if (logger.isLoggable(WsLevel.FINEST)) {
            // Exit trace, the last step before returning. The result is null only when the end
            // bound was null and the handler returned.
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // ............................................................................................
        return ret;
    }
}
