/*
 * Lazily loads two KPI beans through the KpiAccess SPI and exposes their KPI value, target and
 * range start and end values as XsDecimal. Each getter first checks the needs-refresh flag for its
 * KPI, runs that KPI's refresh method once, clears the flag, and then reads from the cached
 * KpiBean. Range getters scan the bean's range list for one fixed range id. A missing bean or
 * range is reported to MCExceptionHandler and then ends processing with
 * StopFurtherExecutionException. A null value is also reported to the handler, but it does not
 * throw here, so the getter returns null if the handler returns normally.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Each instance keeps its own bean cache and flags, and nothing here sets a flag back to true, so
 * one context object refreshes each KPI at most once after a successful refresh.
 */
public class BeanAcceptRequest_KPI_Context
    extends BaseBeanAcceptRequest_KPI_Context
    implements AcceptRequest_KPI_Context {
    // Class name for logging
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Used as the source-class name on the Entry and Exit trace records, while CLASSNAME is used
     * on the FINER value records, so the two kinds of record carry different source names.
     */
    private String LOGGER_NAME =
        "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * Static logger shared by all instances, with a resource bundle attached for message lookup.
     */
    private static Logger logger =
        Logger.getLogger(
            "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    /** The implementation of the KPI Access SPI */
    protected KpiAccess kpiAccess = null;
    /**
     * Cached NJ bean, null until the NJ refresh fills it. The range getters call getKpiRangeBeans
     * on it right after the refresh check, so the refresh has to leave it non-null or throw.
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_NJKpiBean = null;
    /**
     * Starts true so that the first getter call triggers a refresh. It is set to false only after
     * the refresh returns normally.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh =
        true;
    /**
     * Cached NM bean. refreshK_Total_No_Of_Inactive_Patient_In_NM replaces it with whatever
     * refreshKpiValueTargetRanges returns, passing the current reference in, which is null on the
     * first call.
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_NMKpiBean = null;
    /**
     * Follows the same rule as the NJ flag: a refresh that throws leaves it true, so the next NM
     * getter call tries the refresh again.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh =
        true;
    
    //----------------------------------------
    // K_Total_No_Of_Inactive_Patient_In_NJ Range Accessors

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NJ_KR_Attention_562_KS_StartValue_281()
        throws OMRuntimeException {
        // Passed as the source-method name on every log record this method writes.
        final String METHOD =
            "getK_Total_No_Of_Inactive_Patient_In_NJ_KR_Attention_562_KS_StartValue_281()";
        // The level check skips building the log record when FINEST tracing is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(
        			WsLevel.FINEST,
        			LOGGER_NAME,
            		METHOD,
            		"Entry");
        }
        // Lazy one-time refresh. Because the flag is cleared only after refresh returns, a
        // StopFurtherExecutionException from the refresh leaves the flag set.
        if (K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh) {
            // The K_Total_No_Of_Inactive_Patient_In_NJKpiBean hasn't been refreshed yet.
            refreshK_Total_No_Of_Inactive_Patient_In_NJ();
            K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> beans =
            K_Total_No_Of_Inactive_Patient_In_NJKpiBean.getKpiRangeBeans();
        KpiRangeBean myBean = null;
        // A null range list takes the same path as a list without the wanted range: myBean stays
        // null and the failure branch below runs.
        if (beans != null) {
            Iterator<KpiRangeBean> it = beans.iterator();
            KpiRangeBean thisBean;
            while (it.hasNext()) {
                thisBean = it.next();
                // Matching is an exact string equals on the range id, and the loop stops at the
                // first match. The end-value getter searches for this same "attention" id, so the
                // start and end values come from one range.
                if (thisBean
                    .getKpiRangeId()
                    .equals(
                        "/HealthcarePayer/Total_No._of_Inactive_Patient_in_NJ/attention")) {
                    myBean = thisBean;
                    break;
                }
            }
        }
        // No matching range: the handler receives range-level information built from the KPI
        // display name, the KPI id and the range name, which is passed twice.
        if (myBean == null) {
            KPIExecutionInformation executionInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in NJ",
                    "Total_No._of_Inactive_Patient_in_NJ");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(executionInfo, "attention", "attention");
            // This is the server-common KpiAccessException, not the SPI exception of the same
            // simple name caught in the refresh method.
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                this.getConfig(),
                e,
                execInfo,
                null,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME);
            // The wrapper carries the original exception to the caller and stops further model
            // logic for the current event.
            throw new StopFurtherExecutionException(e);
        }
        //  This xelement represents a KPI range start value
        XsDecimal myField = null;
        BigDecimal myValue = null;
        // Get the value into a local variable
        myValue = myBean.getStartValue();
        if (myValue != null) {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(
        				WsLevel.FINER,
        				CLASSNAME,
        				METHOD,
        				"KPI Value received from KPI Bean=" + myValue);
        	}
            // The BigDecimal from the bean is wrapped without rounding or scaling.
            myField = new XsDecimal(myValue);
        } else {
            // The range value was null
            KPIExecutionInformation executionInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in NJ",
                    "Total_No._of_Inactive_Patient_in_NJ");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null value is reported with KPI-level information only, not range-level
            // information, and no exception is thrown here. If the handler returns, myField is
            // still null and null is returned.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                this.getConfig(),
                e,
                executionInfo,
                null,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
        // The exit record shows the returned value, or the text "null" when the value was missing.
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(
        			WsLevel.FINEST,
        			LOGGER_NAME,
            		METHOD,
            		"Exit:" + myField);
        }
        return myField;
    }

    /**
     * Mirrors the start-value getter for the same "attention" range of the NJ KPI, but reads
     * getEndValue instead of getStartValue.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NJ_KR_Attention_562_ES_EndValue_281()
        throws OMRuntimeException {
        final String METHOD =
            "getK_Total_No_Of_Inactive_Patient_In_NJ_KR_Attention_562_ES_EndValue_281()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(
        			WsLevel.FINEST,
        			LOGGER_NAME,
            		METHOD,
            		"Entry");
        }
        // Shares the NJ flag with the start-value getter, so whichever of the two runs first
        // performs the single refresh.
        if (K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh) {
            // The K_Total_No_Of_Inactive_Patient_In_NJKpiBean hasn't been refreshed yet.
            refreshK_Total_No_Of_Inactive_Patient_In_NJ();
            K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> beans =
            K_Total_No_Of_Inactive_Patient_In_NJKpiBean.getKpiRangeBeans();
        KpiRangeBean myBean = null;
        if (beans != null) {
            Iterator<KpiRangeBean> it = beans.iterator();
            KpiRangeBean thisBean;
            while (it.hasNext()) {
                thisBean = it.next();
                if (thisBean
                    .getKpiRangeId()
                    .equals(
                        "/HealthcarePayer/Total_No._of_Inactive_Patient_in_NJ/attention")) {
                    myBean = thisBean;
                    break;
                }
            }
        }
        // Reports a missing range in the same way as the start-value getter, then throws to stop
        // execution.
        if (myBean == null) {
            KPIExecutionInformation executionInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in NJ",
                    "Total_No._of_Inactive_Patient_in_NJ");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(executionInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                this.getConfig(),
                e,
                execInfo,
                null,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        //  This xelement represents a KPI range end value
        XsDecimal myField = null;
        BigDecimal myValue = null;
        // Get the value into a local variable
        myValue = myBean.getEndValue();
        if (myValue != null) {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(
        				WsLevel.FINER,
        				CLASSNAME,
        				METHOD,
        				"KPI Value received from KPI Bean=" + myValue);
        	}
            myField = new XsDecimal(myValue);
        } else {
            // The range value was null
            KPIExecutionInformation executionInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in NJ",
                    "Total_No._of_Inactive_Patient_in_NJ");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Uses the same range-value-null handler as the start getter, so start and end nulls
            // cannot be told apart by handler type; only the exception message and the log show
            // which one it was.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                this.getConfig(),
                e,
                executionInfo,
                null,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(
        			WsLevel.FINEST,
        			LOGGER_NAME,
            		METHOD,
            		"Exit:" + myField);
        }
        return myField;
    }


    //------------------------------------------------
    // KPI Refresh method
    public void refreshK_Total_No_Of_Inactive_Patient_In_NM()
        throws OMRuntimeException {
        final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_NM() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(
        			WsLevel.FINEST,
        			LOGGER_NAME,
            		METHOD,
            		"Entry");
        }
        // The SPI receives the current bean, which is null on the first refresh, and returns the
        // refreshed one. The result overwrites the cached reference, so getters always read the
        // latest bean.
        try {
            K_Total_No_Of_Inactive_Patient_In_NMKpiBean =
                kpiAccess.refreshKpiValueTargetRanges(
                    K_Total_No_Of_Inactive_Patient_In_NMKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // KPI-level information built from the display name and the KPI id. No range
            // information is included because the failure concerns the whole bean.
            KPIExecutionInformation executionInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in NM",
                    "Total_No._of_Inactive_Patient_in_NM");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                this.getConfig(),
                e,
                executionInfo,
                null,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // A null result is treated like an SPI failure and sent to the same handler. Getters
        // therefore never reach their bean dereference with a null bean after a normal return from
        // this method.
        if (K_Total_No_Of_Inactive_Patient_In_NMKpiBean == null) {
            KPIExecutionInformation executionInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in NM",
                    "Total_No._of_Inactive_Patient_in_NM");
            // A synthetic server-common exception is created here because, unlike the catch block
            // above, this path has no thrown exception to pass on.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                this.getConfig(),
                e,
                executionInfo,
                null,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME);           
            throw new StopFurtherExecutionException(e);
        }
        // Written only after both failure paths have been passed, so this record means the refresh
        // returned a non-null bean.
        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(
        			WsLevel.FINER,
        			CLASSNAME,
        			METHOD,
            		"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_NM");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(
        			WsLevel.FINEST,
        			LOGGER_NAME,
            		METHOD,
            		"Exit");
        }
    }

    // KPI accessors
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NM()
        throws OMRuntimeException {
        // Same entry trace pattern as the other getters. METHOD names this accessor in the log
        // records.
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NM()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(
        			WsLevel.FINEST,
        			LOGGER_NAME,
            		METHOD,
            		"Entry");
        }
        // Shares the NM flag with the target and range getters, so one refresh serves all three.
        if (K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh) {
            // The K_Total_No_Of_Inactive_Patient_In_NMKpiBean hasn't been refreshed yet.
            refreshK_Total_No_Of_Inactive_Patient_In_NM();
            K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh = false;
        }
        XsDecimal myField = null;
        BigDecimal myValue = null;
        // Get the value into a local variable
        myValue = K_Total_No_Of_Inactive_Patient_In_NMKpiBean.getKpiValue();
        if (myValue != null) {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(
        				WsLevel.FINER,
        				CLASSNAME,
        				METHOD,
        				"KPI Value received from KPI Bean=" + myValue);
        	}
            // For example, a KPI value of 42 from the bean is returned as an XsDecimal holding 42.
            myField = new XsDecimal(myValue);
        } else {
            // The KPI value was null
            KPIExecutionInformation executionInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in NM",
                    "Total_No._of_Inactive_Patient_in_NM");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // A dedicated handler for a null KPI value, separate from the target-null and
            // range-null handlers, so each kind of missing value is reported distinctly. If the
            // handler returns, the method returns null.
            MCExceptionHandler.handleKpiValueNullThrowable(
                this.getConfig(),
                e,
                executionInfo,
                null,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(
        			WsLevel.FINEST,
        			LOGGER_NAME,
            		METHOD,
            		"Exit:" + myField);
        }
        return myField;
    }

    /**
     * Returns the NM KPI's target as an XsDecimal. It uses the same lazy refresh and null handling
     * as the value accessor.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NM_Target_95()
        throws OMRuntimeException {
        final String METHOD =
            "getK_Total_No_Of_Inactive_Patient_In_NM_Target_95()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(
        			WsLevel.FINEST,
        			LOGGER_NAME,
            		METHOD,
            		"Entry");
        }
        if (K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh) {
            // The K_Total_No_Of_Inactive_Patient_In_NMKpiBean hasn't been refreshed yet.
            refreshK_Total_No_Of_Inactive_Patient_In_NM();
            K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh = false;
        }
        XsDecimal myField = null;
        BigDecimal myValue = null;
        // Get the value into a local variable
        myValue = K_Total_No_Of_Inactive_Patient_In_NMKpiBean.getTarget();
        if (myValue != null) {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(
        				WsLevel.FINER,
        				CLASSNAME,
        				METHOD,
        				"KPI Value received from KPI Bean=" + myValue);
        	}
            myField = new XsDecimal(myValue);
        } else {
            // The KPI target value was null
            KPIExecutionInformation executionInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in NM",
                    "Total_No._of_Inactive_Patient_in_NM");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            // A null target is reported through its own handler. It does not throw here, so null
            // is returned if the handler returns.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(
                this.getConfig(),
                e,
                executionInfo,
                null,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME);            
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(
        			WsLevel.FINEST,
        			LOGGER_NAME,
            		METHOD,
            		"Exit:" + myField);
        }
        return myField;
    }

    /**
     * Returns the start value of the NM KPI's "acceptable" range. The lookup works like the NJ
     * "attention" getters but uses the NM bean and flag.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NM_KR_Acceptable_564_KS_StartValue_282()
        throws OMRuntimeException {
        final String METHOD =
            "getK_Total_No_Of_Inactive_Patient_In_NM_KR_Acceptable_564_KS_StartValue_282()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(
        			WsLevel.FINEST,
        			LOGGER_NAME,
            		METHOD,
            		"Entry");
        }
        if (K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh) {
            // The K_Total_No_Of_Inactive_Patient_In_NMKpiBean hasn't been refreshed yet.
            refreshK_Total_No_Of_Inactive_Patient_In_NM();
            K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh = false;
        }
        List<KpiRangeBean> beans =
            K_Total_No_Of_Inactive_Patient_In_NMKpiBean.getKpiRangeBeans();
        KpiRangeBean myBean = null;
        // A null range list again counts as a missing range and leads to the failure branch below.
        if (beans != null) {
            Iterator<KpiRangeBean> it = beans.iterator();
            KpiRangeBean thisBean;
            while (it.hasNext()) {
                thisBean = it.next();
                // The range id must match the full path ending in "/acceptable" exactly. A
                // differently cased or shortened id is not found and causes the stop below.
                if (thisBean
                    .getKpiRangeId()
                    .equals(
                        "/HealthcarePayer/Total_No._of_Inactive_Patient_in_NM/acceptable")) {
                    myBean = thisBean;
                    break;
                }
            }
        }
        // A missing "acceptable" range is reported with range-level information naming
        // "acceptable", then processing stops.
        if (myBean == null) {
            KPIExecutionInformation executionInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in NM",
                    "Total_No._of_Inactive_Patient_in_NM");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(executionInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                this.getConfig(),
                e,
                execInfo,
                null,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
            
        }
        //  This xelement represents a KPI range start value
        XsDecimal myField = null;
        BigDecimal myValue = null;
        // Get the value into a local variable
        myValue = myBean.getStartValue();
        if (myValue != null) {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(
        				WsLevel.FINER,
        				CLASSNAME,
        				METHOD,
        				"KPI Value received from KPI Bean=" + myValue);
        	}
            myField = new XsDecimal(myValue);
        } else {
            // The range value was null
            KPIExecutionInformation executionInfo =
                new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(),
                    "Total Inactive Patients in NM",
                    "Total_No._of_Inactive_Patient_in_NM");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null start value is reported with KPI-level information, and the method returns
            // null if the handler returns.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                this.getConfig(),
                e,
                executionInfo,
                null,
                this.getCurrentEvent(),
                logger,
                LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(
        			WsLevel.FINEST,
        			LOGGER_NAME,
            		METHOD,
            		"Exit:" + myField);
        }
        // The returned value is non-null unless the range value was null and the handler returned
        // without throwing.
        return myField;
    }


}
