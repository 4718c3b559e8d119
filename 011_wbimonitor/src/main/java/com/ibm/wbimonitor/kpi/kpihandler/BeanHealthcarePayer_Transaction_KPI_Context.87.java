/*
 * Serves KPI readings for one monitoring context: the current value and target of the KY
 * request-count KPI, and the start and end limits of the KS attention range and the KY acceptable
 * range. Each getter first makes sure its KPI bean has been refreshed through kpiAccess, using a
 * per-KPI needs-refresh flag that starts true and is cleared after the first successful refresh.
 * Range getters then scan the bean's range list for a fixed range id. A missing bean or range is
 * reported to MCExceptionHandler and ends the call with StopFurtherExecutionException, while a
 * null numeric value is reported and, if the handler returns, yields null.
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

// Exposes KPI values, targets and range limits for the healthcare payer transaction KPIs,
// refreshing the underlying KPI beans when needed.
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {
    /**
     * Holds the runtime class name, so a subclass instance logs under the subclass name; it is the
     * source class for FINER messages, while entry and exit traces use LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();


   /**
    * Passed as the source class for entry and exit traces and to every MCExceptionHandler call in
    * this class.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * Shared by all instances; the second argument names the resource bundle used for localized
     * messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
                                            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * The access point the refresh methods call through; it starts null, so it must be assigned
     * before the first refresh or that call fails.
     */
    protected KpiAccess kpiAccess = null;


    // Beans for KPIs
    private KpiBean K_Total_No_Of_Request_In_KSKpiBean = null;
    /**
     * Starts true so the first getter for the KS KPI triggers a refresh; getters clear it only
     * after the refresh returns, so a refresh that throws leaves it true and the next call tries
     * again.
     */
    private Boolean K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh = true;

    /**
     * Holds the KY bean returned by the last refresh; before the first refresh it is null, and
     * that null is what gets passed to refreshKpiValueTargetRanges.
     */
    private KpiBean K_Total_No_Of_Request_In_KYKpiBean = null;
    /**
     * Same lazy-refresh flag as the KS one, shared by the KY value, target and range getters, so
     * whichever runs first pays for the refresh and the rest reuse the bean.
     */
    private Boolean K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh = true;


    /**
     * Returns the start limit of the KS attention range by refreshing the KS bean if flagged,
     * finding the range whose id matches the attention path, and wrapping its start value in an
     * XsDecimal.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KS_KR_Attention_952_KS_StartValue_476() throws OMRuntimeException {

        final String METHOD = "getK_Total_No_Of_Request_In_KS_KR_Attention_952_KS_StartValue_476()";
        // The isLoggable guard keeps the entry message from being built when FINEST tracing is
        // off.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_KS_KR_Attention_952_KS_StartValue_476()", "Entry");
        }


        // The refresh runs before the flag is cleared; reversing the two would mark the bean fresh
        // even when the refresh throws.
        if (K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_KS();
            K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh = false;
        }


        KpiRangeBean kpiRangeBean = null;

        // Reads the range list from the bean set by the refresh above; a null list is treated the
        // same as a list without the wanted range.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_KSKpiBean.getKpiRangeBeans();
        if ( kpiRangeBeans != null ) {
           // check through each KPI range bean instance
           for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
               if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_KS/attention")) {
                   kpiRangeBean = currentKpiRangeBean;
                   break;
               }
           }
       }
       // Reached when the list is null, empty or has no matching id. The failure is described with
       // the KPI and range names and handed to the handler, then StopFurtherExecutionException
       // wrapping the same exception is thrown so no value is read from a missing range.
       if (kpiRangeBean == null) {
           KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in KS", "Total_No._of_Request_in_KS");
           KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
           KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
           MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
               getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
           throw new StopFurtherExecutionException(e);
       }


        XsDecimal ret = null;
        BigDecimal value = null;


        // Get the value from the KPI bean.
        value = kpiRangeBean.getStartValue();
        // A null start value is not fatal here: the handler is told and, if it returns, ret stays
        // null and null is returned. Example: an attention range starting at 10 yields XsDecimal
        // 10.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }

            // The BigDecimal read from the range bean is passed to XsDecimal as is.
            ret = new XsDecimal(value);
        } else {
            // Unlike the missing-range path, only KPI-level execution information is built here,
            // with no range names attached.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in KS", "Total_No._of_Request_in_KS");
            KpiAccessException e = new KpiAccessException("KPI range value was null");

            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }


        // The exit trace prints ret, which shows as null when the value was missing and the
        // handler returned.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_KS_KR_Attention_952_KS_StartValue_476()", "Exit:" + ret);
        }

        return ret;
    }

    /**
     * Same steps as the KS start getter, but reads the end value of the same attention range; both
     * getters must use the same range id to report one range's bounds.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KS_KR_Attention_952_ES_EndValue_476() throws OMRuntimeException {

        final String METHOD = "getK_Total_No_Of_Request_In_KS_KR_Attention_952_ES_EndValue_476()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_KS_KR_Attention_952_ES_EndValue_476()", "Entry");
        }


        if (K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_KS();
            K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh = false;
        }


        KpiRangeBean kpiRangeBean = null;

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_KSKpiBean.getKpiRangeBeans();
        if ( kpiRangeBeans != null ) {
           // check through each KPI range bean instance
           for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
               // Must match the id used by the KS start getter so both limits come from the same
               // range.
               if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_KS/attention")) {
                   kpiRangeBean = currentKpiRangeBean;
                   break;
               }
           }
       }
       // Same failure handling as the start getter, naming the attention range so the handler
       // reports which range was missing.
       if (kpiRangeBean == null) {
           KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in KS", "Total_No._of_Request_in_KS");
           KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
           KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
           MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
               getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
           throw new StopFurtherExecutionException(e);
       }


        XsDecimal ret = null;
        BigDecimal value = null;


        // Get the value from the KPI bean.
        value = kpiRangeBean.getEndValue();
        // A null end value is reported through the range-value handler and, if that returns, makes
        // the method return null.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }

            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in KS", "Total_No._of_Request_in_KS");
            KpiAccessException e = new KpiAccessException("KPI range value was null");

            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }


        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_KS_KR_Attention_952_ES_EndValue_476()", "Exit:" + ret);
        }

        return ret;
    }

    /**
     * Replaces the KY bean with a refreshed one carrying its value, target and ranges from
     * kpiAccess. On normal return the field is non-null, since both failure paths end in
     * StopFurtherExecutionException. Getters use the flag so this runs before their first read;
     * the method itself does not touch the flag.
     */
    public void refreshK_Total_No_Of_Request_In_KY() throws OMRuntimeException {

        final String METHOD = "refreshK_Total_No_Of_Request_In_KY() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Request_In_KY() ", "Entry");
        }


        try {
            // The current bean, null on the first call, is passed in and the result replaces it,
            // so the field holds the latest bean the access layer returned.
            K_Total_No_Of_Request_In_KYKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_KYKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in KY", "Total_No._of_Request_in_KY");

            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Wrapping the SPI exception keeps it as the cause while stopping further execution of
            // the KPI logic.
            throw new StopFurtherExecutionException(e);
        }

        // A null result without an exception is handled like an access failure with a locally
        // built exception, so callers never get a normal return with a null bean.
        if (K_Total_No_Of_Request_In_KYKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in KY", "Total_No._of_Request_in_KY");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }


        // The FINER message names the KPI path rather than the bean content.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                        CLASSNAME,
                        METHOD,
                        "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_KY");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Request_In_KY() ", "Exit");
        }

    }


    /**
     * Returns the current KY KPI value as an XsDecimal after the lazy refresh; unlike the range
     * getters it reads straight from the bean with no range lookup, so there is no missing-range
     * failure.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KY() throws OMRuntimeException {

        final String METHOD = "getK_Total_No_Of_Request_In_KY()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_KY()", "Entry");
        }


        // This flag is shared with the target and range getters, so calling this first means those
        // getters reuse the same refreshed bean.
        if (K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_KY();
            K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh = false;
        }



        XsDecimal ret = null;
        BigDecimal value = null;


        // Get the value from the KPI bean.
        value = K_Total_No_Of_Request_In_KYKpiBean.getKpiValue();
        // Example: a bean value of 42 returns XsDecimal 42; a null value goes to
        // handleKpiValueNullThrowable and, if that returns, null is returned.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }

            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in KY", "Total_No._of_Request_in_KY");
            KpiAccessException e = new KpiAccessException("KPI value was null");

            MCExceptionHandler.handleKpiValueNullThrowable(
                getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }


        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_KY()", "Exit:" + ret);
        }

        return ret;
    }

    /**
     * Returns the KY target, following the same path as the value getter but reading getTarget and
     * reporting a null through the target-specific handler.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KY_Target_161() throws OMRuntimeException {

        final String METHOD = "getK_Total_No_Of_Request_In_KY_Target_161()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_KY_Target_161()", "Entry");
        }


        if (K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_KY();
            K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh = false;
        }



        XsDecimal ret = null;
        BigDecimal value = null;


        // Get the value from the KPI bean.
        value = K_Total_No_Of_Request_In_KYKpiBean.getTarget();
        // The target is checked separately from the value, so a KPI with a value but no target
        // still reaches the else branch here.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }

            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in KY", "Total_No._of_Request_in_KY");
            KpiAccessException e = new KpiAccessException("KPI target value was null");

            MCExceptionHandler.handleKpiTargetValueNullThrowable(
                getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }


        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_KY_Target_161()", "Exit:" + ret);
        }

        return ret;
    }

    /**
     * Returns the start limit of the KY acceptable range, combining the lazy KY refresh with a
     * lookup by the acceptable range id.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KY_KR_Acceptable_954_KS_StartValue_477() throws OMRuntimeException {

        final String METHOD = "getK_Total_No_Of_Request_In_KY_KR_Acceptable_954_KS_StartValue_477()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_KY_KR_Acceptable_954_KS_StartValue_477()", "Entry");
        }


        if (K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_KY();
            K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh = false;
        }


        KpiRangeBean kpiRangeBean = null;

        // Reads ranges from the same bean the value and target getters use, so all KY readings
        // after one refresh come from that one bean.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_KYKpiBean.getKpiRangeBeans();
        if ( kpiRangeBeans != null ) {
           // check through each KPI range bean instance
           for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
               // Only the acceptable range is matched here; other KY ranges in the list are
               // skipped.
               if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_KY/acceptable")) {
                   kpiRangeBean = currentKpiRangeBean;
                   break;
               }
           }
       }
       // The names passed are the KY KPI and its acceptable range, so the handler reports which
       // range was missing before execution stops.
       if (kpiRangeBean == null) {
           KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in KY", "Total_No._of_Request_in_KY");
           KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
           KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
           MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
               getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
           throw new StopFurtherExecutionException(e);
       }


        XsDecimal ret = null;
        BigDecimal value = null;


        // Get the value from the KPI bean.
        value = kpiRangeBean.getStartValue();
        // Same null handling as the other range getters: report through the handler and return
        // null if it returns.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }

            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in KY", "Total_No._of_Request_in_KY");
            KpiAccessException e = new KpiAccessException("KPI range value was null");

            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }


        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_KY_KR_Acceptable_954_KS_StartValue_477()", "Exit:" + ret);
        }

        return ret;
    }

    /**
     * Returns the end limit of the KY acceptable range; paired with the start getter, a range from
     * 0 to 100 gives 0 there and 100 here.
     */
    public XsDecimal getK_Total_No_Of_Request_In_KY_KR_Acceptable_954_ES_EndValue_477() throws OMRuntimeException {

        final String METHOD = "getK_Total_No_Of_Request_In_KY_KR_Acceptable_954_ES_EndValue_477()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_KY_KR_Acceptable_954_ES_EndValue_477()", "Entry");
        }


        if (K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_KY();
            K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh = false;
        }


        KpiRangeBean kpiRangeBean = null;

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_KYKpiBean.getKpiRangeBeans();
        if ( kpiRangeBeans != null ) {
           // check through each KPI range bean instance
           for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
               // Must match the id used by the KY start getter so both limits come from the same
               // range.
               if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_KY/acceptable")) {
                   kpiRangeBean = currentKpiRangeBean;
                   break;
               }
           }
       }
       if (kpiRangeBean == null) {
           KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in KY", "Total_No._of_Request_in_KY");
           KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
           KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
           MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
               getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
           throw new StopFurtherExecutionException(e);
       }


        XsDecimal ret = null;
        BigDecimal value = null;


        // Get the value from the KPI bean.
        value = kpiRangeBean.getEndValue();
        // A null end value does not stop execution here; it is reported and null is returned if
        // the handler returns.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                            CLASSNAME,
                            METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }

            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in KY", "Total_No._of_Request_in_KY");
            KpiAccessException e = new KpiAccessException("KPI range value was null");

            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }


        // The exit trace is the last step, so it reflects the value actually returned, including
        // null.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Request_In_KY_KR_Acceptable_954_ES_EndValue_477()", "Exit:" + ret);
        }

        return ret;
    }

}
