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

/**
 * KPI context for the HealthcarePayer model. It serves the DE and DC request totals by caching one
 * KpiBean per KPI, refreshed on first use. Failures go through MCExceptionHandler before any
 * StopFurtherExecutionException is thrown.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends
        BaseBeanHealthcarePayer_Transaction_KPI_Context implements
        HealthcarePayer_Transaction_KPI_Context {

    /**
     * This is the runtime class name, so a subclass logs its own name on the FINER lines that use
     * CLASSNAME.
     */
    private final String CLASSNAME = this.getClass().getName();

    /**
     * Entry and exit traces use this fixed name, which ends in a colon. FINER detail lines use
     * CLASSNAME instead, so the two kinds of trace carry different source-class values.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm." +
    "HealthcarePayer.20080730120502" +
    ".kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

    /**
     * The logger is shared by all instances. Its messages resolve against the server runtime
     * message bundle.
     */
    static private
    Logger logger = Logger.getLogger
        ("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
        "com.ibm.wbimonitor.server.common.runtimeMessages");

    // Instance of KpiAccess used to access KPIs through the KPI SPI
    protected KpiAccess kpiAccess = null;

    /**
     * Stays null until a refresh assigns it. Getters must refresh before reading it.
     */
    private KpiBean K_Total_No_Of_Request_In_DEKpiBean = null;
    /**
     * Starts true, so the first getter call for this KPI triggers a refresh. All DE getters share
     * this one flag and this one cached bean.
     */
    private Boolean K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh = true;

    private KpiBean K_Total_No_Of_Request_In_DCKpiBean = null;
    /**
     * Shared by the DC value, target and range getters. Whichever runs first refreshes the bean
     * for all of them.
     */
    private Boolean K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh = true;


    /*
     * Functions to access KPI range information
     * ----------------------------------------------------------------------
     * Total_No._of_Request_in_DE - Total Requests in DE
     */

    /*
     * Access methods for Range K_Total_No_Of_Request_In_DE_KR_Attention_898_KS_StartValue_449
     */

    /**
     * Get the start value of range "attention" of K_Total_No_Of_Request_In_DE
     * Refreshes the cached KPI Bean first, if needed
     */
    public XsDecimal getK_Total_No_Of_Request_In_DE_KR_Attention_898_KS_StartValue_449() throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Request_In_DE_KR_Attention_898_KS_StartValue_449()";
        // The level check avoids building trace strings when FINEST is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "getK_Total_No_Of_Request_In_DE_KR_Attention_898_KS_StartValue_449()", "Entry");
        }

        /* Refresh values + target value + ranges for K_Total_No_Of_Request_In_DE */
        if (K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh) {
            // This fetches value, target and ranges together. One refresh serves both the
            // attention start and end getters.
            refreshK_Total_No_Of_Request_In_DE();
            // The flag is cleared only after the refresh returns normally. If the refresh throws
            // StopFurtherExecutionException, the flag stays true and the next getter call retries
            // the refresh. Nothing shown sets it back to true, so later calls on this instance
            // read the cached bean without refreshing.
            K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh = false;
        }

        // Find the requested KPI range "attention" from the KpiBean
        KpiRangeBean kpiRangeBean = null;
        // This relies on refreshK_Total_No_Of_Request_In_DE leaving the DE bean non-null. When the
        // flag is already false, the cached bean from the earlier refresh is used as it stands.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_DEKpiBean.getKpiRangeBeans();

        // A null list is treated the same as a list without the range. Both end in the
        // range-not-found path below.
        if(kpiRangeBeans != null) {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The match is an exact, case-sensitive comparison against the full range id path.
                // The first matching entry wins, so any later duplicate with the same id is
                // ignored.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_DE/attention")) {
                   kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Check if a range was found; if not throw an exception
        if(kpiRangeBean == null) {
           // The range-level execution info wraps the KPI-level info. This lets the handler report
           // both the KPI and the range it failed on.
           KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation
                                                    (this.getKPIContextDefinitionExecutionInformation(),
                                                     "Total Requests in DE", "Total_No._of_Request_in_DE");
           KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation
                                                    (kpiExecInfo, "attention", "attention");
           KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
           MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable
               (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
           // A missing range always ends execution, whatever the handler does. Nothing after this
           // point ever sees a null kpiRangeBean.
           throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the start value. If the get call failed, do exception processing then exit

        value = kpiRangeBean.getStartValue();

        if(value != null) {
            // The level check skips the string concatenation with the BigDecimal when FINER is
            // off.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getK_Total_No_Of_Request_In_DE_KR_Attention_898_KS_StartValue_449()",
                            "KPI Value received from KPI Bean=" + value);
            }
            // Convert to XsDecimal type
            ret = new XsDecimal(value);
        } else { // null value
           // Unlike a missing range, a null range value does not throw here. If the handler
           // returns, ret is still null and the method returns null to the caller.
           KPIExecutionInformation execInfo = new KPIExecutionInformation
                                                    (this.getKPIContextDefinitionExecutionInformation(),
                                                     "Total Requests in DE", "Total_No._of_Request_in_DE");
           KpiAccessException e = new KpiAccessException("KPI range value was null");
           MCExceptionHandler.handleKpiRangeValueNullThrowable
               (this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "getK_Total_No_Of_Request_In_DE_KR_Attention_898_KS_StartValue_449()",
                        "Exit:" + ret);
        }

        // Returns null only when the value was null and the handler did not throw.
        return ret;
    }

    /*
     * Access methods for Range K_Total_No_Of_Request_In_DE_KR_Attention_898_ES_EndValue_449
     */

    /**
     * Get the end value of range "attention" of K_Total_No_Of_Request_In_DE
     * Refreshes the cached KPI Bean first, if needed
     */
    public XsDecimal getK_Total_No_Of_Request_In_DE_KR_Attention_898_ES_EndValue_449() throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Request_In_DE_KR_Attention_898_ES_EndValue_449()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "getK_Total_No_Of_Request_In_DE_KR_Attention_898_ES_EndValue_449()", "Entry");
        }

        /* Refresh values + target value + ranges for K_Total_No_Of_Request_In_DE */
        if (K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh) {
            // This is the same lazy refresh as the start-value getter. Whichever of the two runs
            // first pays for the refresh.
            refreshK_Total_No_Of_Request_In_DE();
            K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh = false;
        }

        // Find the requested KPI range "attention" from the KpiBean
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_DEKpiBean.getKpiRangeBeans();

        if(kpiRangeBeans != null) {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_DE/attention")) {
                   kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Check if a range was found; if not throw an exception
        if(kpiRangeBean == null) {
           KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation
                                                    (this.getKPIContextDefinitionExecutionInformation(),
                                                     "Total Requests in DE", "Total_No._of_Request_in_DE");
           KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation
                                                    (kpiExecInfo, "attention", "attention");
           KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
           MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable
               (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
           // This is the same stop-on-missing-range rule as the start-value getter.
           throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the end value. If the get call failed, do exception processing then exit

        value = kpiRangeBean.getEndValue();

        if(value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getK_Total_No_Of_Request_In_DE_KR_Attention_898_ES_EndValue_449()",
                            "KPI Value received from KPI Bean=" + value);
            }
            // Convert to XsDecimal type
            ret = new XsDecimal(value);
        } else { // null value
           // As with the start value, a null end value is reported but not thrown. The method may
           // return null.
           KPIExecutionInformation execInfo = new KPIExecutionInformation
                                                    (this.getKPIContextDefinitionExecutionInformation(),
                                                     "Total Requests in DE", "Total_No._of_Request_in_DE");
           KpiAccessException e = new KpiAccessException("KPI range value was null");
           MCExceptionHandler.handleKpiRangeValueNullThrowable
               (this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "getK_Total_No_Of_Request_In_DE_KR_Attention_898_ES_EndValue_449()",
                        "Exit:" + ret);
        }

        return ret;
    }

    /*
     * Functions to access KPI range information END
     * ----------------------------------------------------------------------
     */


    /*
     * Functions to access KPI information
     * ----------------------------------------------------------------------
     * Total_No._of_Request_in_DC - Total Requests in DC
     */

    /**
     * Refresh values for K_Total_No_Of_Request_In_DC
     * Refreshes the value of the requested KPI Bean
     * The access methods are then used to query values, target values etc from the cached bean
     */
    public void refreshK_Total_No_Of_Request_In_DC() throws OMRuntimeException{
        String METHOD = "refreshK_Total_No_Of_Request_In_DC() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Refresh the bean's value, target value and ranges
        try{
            // The current bean is passed in and replaced by whatever the SPI returns. On the first
            // call it is still null. Every DC getter then reads value, target and ranges from this
            // one returned object.
            K_Total_No_Of_Request_In_DCKpiBean =
                kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_DCKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException ex) {
          // This catches the SPI's own KpiAccessException, which is fully qualified. It is not the
          // imported server.common KpiAccessException that the other failure paths create
          // themselves. After the handler runs, the cause is wrapped and execution stops.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                     "Total Requests in DC", "Total_No._of_Request_in_DC");
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable
              (getConfig(), ex, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(ex);
        }

        // A null result from the SPI counts as a refresh failure, the same as an exception. This
        // keeps every DC getter from dereferencing a null bean after a successful refresh.
        if(K_Total_No_Of_Request_In_DCKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                                                     "Total Requests in DC", "Total_No._of_Request_in_DC");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable
                (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_DC");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Get the value of K_Total_No_Of_Request_In_DC
     * Refreshes the cached KPI Bean first, if needed
     */
    public XsDecimal getK_Total_No_Of_Request_In_DC() throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Request_In_DC()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        /* Refresh values + target value + ranges for K_Total_No_Of_Request_In_DC */
        if (K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh) {
            // The value, target and range getters for DC all pass through this check. Only the
            // first call per instance reaches the SPI.
            refreshK_Total_No_Of_Request_In_DC();
            K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the KPI value. If the get call failed, do exception processing then exit
        value = K_Total_No_Of_Request_In_DCKpiBean.getKpiValue();

        // The BigDecimal from the bean is wrapped unchanged as an XsDecimal for the expression
        // layer.
        if(value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }
            // Convert to XsDecimal type
            ret = new XsDecimal(value);
        } else { // null value
           // A null KPI value goes to the handler but does not throw here. If the handler returns,
           // the method returns null rather than an XsDecimal.
           KPIExecutionInformation execInfo = new KPIExecutionInformation
                                                    (this.getKPIContextDefinitionExecutionInformation(),
                                                     "Total Requests in DC", "Total_No._of_Request_in_DC");
           KpiAccessException e = new KpiAccessException("KPI value was null");
           MCExceptionHandler.handleKpiValueNullThrowable
               (this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        // Returns null only when the KPI value was null and the handler did not throw.
        return ret;
    }

    /*
     * Access methods for target value K_Total_No_Of_Request_In_DC_Target_152
     */

    /**
     * Get target value K_Total_No_Of_Request_In_DC_Target_152
     * Refreshes the cached KPI Bean first, if needed
     */
    public XsDecimal getK_Total_No_Of_Request_In_DC_Target_152() throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Request_In_DC_Target_152()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        /* Refresh values + target value + ranges for K_Total_No_Of_Request_In_DC */
        if (K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_DC();
            K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the target value. If the get call for target value failed, do exception processing then exit
        value = K_Total_No_Of_Request_In_DCKpiBean.getTarget();

        if(value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }
            // Convert to XsDecimal type
            ret = new XsDecimal(value);
        } else { // null value
           // A null target goes to the handler but does not throw here. If the handler returns,
           // the method returns null.
           KPIExecutionInformation execInfo = new KPIExecutionInformation
                                                    (this.getKPIContextDefinitionExecutionInformation(),
                                                     "Total Requests in DC", "Total_No._of_Request_in_DC");
           KpiAccessException e = new KpiAccessException("KPI target value was null");
           MCExceptionHandler.handleKpiTargetValueNullThrowable
               (this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        return ret;
    }



    /*
     * Access methods for Range K_Total_No_Of_Request_In_DC_KR_Acceptable_900_KS_StartValue_450
     */

    /**
     * Get the start value of range "acceptable" of K_Total_No_Of_Request_In_DC
     * Refreshes the cached KPI Bean first, if needed
     */
    public XsDecimal getK_Total_No_Of_Request_In_DC_KR_Acceptable_900_KS_StartValue_450() throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Request_In_DC_KR_Acceptable_900_KS_StartValue_450()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "getK_Total_No_Of_Request_In_DC_KR_Acceptable_900_KS_StartValue_450()", "Entry");
        }

        /* Refresh values + target value + ranges for K_Total_No_Of_Request_In_DC */
        if (K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_DC();
            K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh = false;
        }

        // Find the requested KPI range "acceptable" from the KpiBean
        KpiRangeBean kpiRangeBean = null;
        // The DC bean is non-null here, because refreshK_Total_No_Of_Request_In_DC throws rather
        // than return with a null bean.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_DCKpiBean.getKpiRangeBeans();

        if(kpiRangeBeans != null) {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The range is found by its full id path, not by the "acceptable" display name. A
                // change to the model path must be mirrored here.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_DC/acceptable")) {
                   kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Check if a range was found; if not throw an exception
        if(kpiRangeBean == null) {
           KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation
                                                    (this.getKPIContextDefinitionExecutionInformation(),
                                                     "Total Requests in DC", "Total_No._of_Request_in_DC");
           KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation
                                                    (kpiExecInfo, "acceptable", "acceptable");
           KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
           MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable
               (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
           // A missing "acceptable" range always stops execution after the handler runs.
           throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the start value. If the get call failed, do exception processing then exit

        value = kpiRangeBean.getStartValue();

        if(value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getK_Total_No_Of_Request_In_DC_KR_Acceptable_900_KS_StartValue_450()",
                            "KPI Value received from KPI Bean=" + value);
            }
            // Convert to XsDecimal type
            ret = new XsDecimal(value);
        } else { // null value
           KPIExecutionInformation execInfo = new KPIExecutionInformation
                                                    (this.getKPIContextDefinitionExecutionInformation(),
                                                     "Total Requests in DC", "Total_No._of_Request_in_DC");
           KpiAccessException e = new KpiAccessException("KPI range value was null");
           // A null start value is reported but not thrown, so the caller may receive null.
           MCExceptionHandler.handleKpiRangeValueNullThrowable
               (this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "getK_Total_No_Of_Request_In_DC_KR_Acceptable_900_KS_StartValue_450()",
                        "Exit:" + ret);
        }

        return ret;
    }

    /*
     * Access methods for Range K_Total_No_Of_Request_In_DC_KR_Acceptable_900_ES_EndValue_450
     */

    /**
     * Get the end value of range "acceptable" of K_Total_No_Of_Request_In_DC
     * Refreshes the cached KPI Bean first, if needed
     */
    public XsDecimal getK_Total_No_Of_Request_In_DC_KR_Acceptable_900_ES_EndValue_450() throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Request_In_DC_KR_Acceptable_900_ES_EndValue_450()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "getK_Total_No_Of_Request_In_DC_KR_Acceptable_900_ES_EndValue_450()", "Entry");
        }

        /* Refresh values + target value + ranges for K_Total_No_Of_Request_In_DC */
        if (K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_DC();
            K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh = false;
        }

        // Find the requested KPI range "acceptable" from the KpiBean
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_DCKpiBean.getKpiRangeBeans();

        if(kpiRangeBeans != null) {
            for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_DC/acceptable")) {
                   kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Check if a range was found; if not throw an exception
        if(kpiRangeBean == null) {
           KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation
                                                    (this.getKPIContextDefinitionExecutionInformation(),
                                                     "Total Requests in DC", "Total_No._of_Request_in_DC");
           KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation
                                                    (kpiExecInfo, "acceptable", "acceptable");
           KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
           MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable
               (getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
           // This is the same stop-on-missing-range rule as the acceptable start-value getter.
           throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the end value. If the get call failed, do exception processing then exit

        value = kpiRangeBean.getEndValue();

        if(value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getK_Total_No_Of_Request_In_DC_KR_Acceptable_900_ES_EndValue_450()",
                            "KPI Value received from KPI Bean=" + value);
            }
            // Convert to XsDecimal type
            ret = new XsDecimal(value);
        } else { // null value
           KPIExecutionInformation execInfo = new KPIExecutionInformation
                                                    (this.getKPIContextDefinitionExecutionInformation(),
                                                     "Total Requests in DC", "Total_No._of_Request_in_DC");
           KpiAccessException e = new KpiAccessException("KPI range value was null");
           // A null end value is reported but not thrown, so the caller may receive null.
           MCExceptionHandler.handleKpiRangeValueNullThrowable
               (this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "getK_Total_No_Of_Request_In_DC_KR_Acceptable_900_ES_EndValue_450()",
                        "Exit:" + ret);
        }

        return ret;
    }

    /*
     * Functions to access KPI information and range information END
     * Total_No._of_Request_in_DC - Total Requests in DC
     * ----------------------------------------------------------------------
     */

}
