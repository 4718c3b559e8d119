/*
 * Serves decimal KPI values to monitor model logic by caching one KpiBean per KPI and fetching it
 * lazily through kpiAccess. Each getter checks its KPI's needs-refresh flag, calls the matching
 * refresh method if the flag is set, then reads the cached bean's value and wraps it in an
 * XsDecimal. A refresh replaces the cached bean with whatever
 * kpiAccess.refreshKpiValueTargetRanges returns. If that call throws or returns null, the refresh
 * reports the failure to MCExceptionHandler and throws StopFurtherExecutionException. A null KPI
 * value is reported from the getter rather than thrown, so a getter can return null. Bean and flag
 * fields are per instance, while the logger is static and shared.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Every failure report passes getConfig(), getCurrentEvent() and
 * getKPIContextDefinitionExecutionInformation() to MCExceptionHandler, along with the KPI's two
 * names as written in each method.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements
        OrderFeasibility_Process_KPI_Context  {
    
    /**
     * Runtime class name, so an instance of a subclass tags its FINER messages with the subclass
     * name rather than this class's name.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Used as the source-class argument in entry and exit traces and passed to every
     * MCExceptionHandler call; unlike CLASSNAME it is not final.
     */
    private String LOGGER_NAME =
        "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
    /**
     * Static, so all instances share one logger; the second argument is the resource bundle name
     * the logger uses for message lookup.
     */
    private static Logger logger =
        Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
                         "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Every refresh method dereferences this without a check, so it must be set before the first
     * refresh, or that refresh fails with a NullPointerException.
     */
    protected KpiAccess kpiAccess = null;
    /**
     * Stays null until a refresh assigns it; getK_DSL_SC_Orders calls getKpiValue on it right
     * after the refresh step, so it must be non-null by then.
     */
    private KpiBean K_DSL_SC_OrdersKpiBean = null;
    /**
     * Starts true so the first getter call triggers a refresh; the getter clears it only after the
     * refresh returns, so a refresh that throws leaves it true and the next call tries again.
     */
    private Boolean K_DSL_SC_OrdersKpiBeanNeedsRefresh = true;
    /**
     * Replaced on each call to refreshK_DSL_SC_Percentage and read by getK_DSL_SC_Percentage.
     */
    private KpiBean K_DSL_SC_PercentageKpiBean = null;
    /**
     * Boolean wrapper that is auto-unboxed in the getter's if test; it starts as true, so it is
     * never null there.
     */
    private Boolean K_DSL_SC_PercentageKpiBeanNeedsRefresh = true;
    /**
     * Replaced by refreshK_DSL_RI_Orders, which throws before returning if the result is null, so
     * after a refresh returns normally this field is non-null.
     */
    private KpiBean K_DSL_RI_OrdersKpiBean = null;
    /**
     * Gates the refresh in getK_DSL_RI_Orders; while it is false, repeated reads use the same
     * cached bean.
     */
    private Boolean K_DSL_RI_OrdersKpiBeanNeedsRefresh = true;
    /**
     * Replaced by refreshK_DSL_RI_Percentage and read by getK_DSL_RI_Percentage.
     */
    private KpiBean K_DSL_RI_PercentageKpiBean = null;
    /**
     * Starts true, so the first getK_DSL_RI_Percentage call fetches the bean before reading it.
     */
    private Boolean K_DSL_RI_PercentageKpiBeanNeedsRefresh = true;
    /**
     * Replaced by refreshK_DSL_PA_Orders and read by getK_DSL_PA_Orders.
     */
    private KpiBean K_DSL_PA_OrdersKpiBean = null;
    /**
     * Cleared by getK_DSL_PA_Orders after its first successful refresh.
     */
    private Boolean K_DSL_PA_OrdersKpiBeanNeedsRefresh = true;
    /**
     * Replaced with whatever kpiAccess returns each time refreshK_DSL_PA_Percentage runs.
     */
    private KpiBean K_DSL_PA_PercentageKpiBean = null;

    /**
     * Returns the cached K_DSL_SC_Orders value as an XsDecimal, refreshing the bean first when its
     * flag is set; returns null if the value is null and the handler does not throw.
     */
    public XsDecimal getK_DSL_SC_Orders() throws OMRuntimeException  {
        
        // Label for log records only; it plays no part in the result.
        final String METHOD = "getK_DSL_SC_Orders()";
        // The isLoggable guard avoids building the log call when FINEST tracing is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Refresh the KPI Bean if is out of date
        if (K_DSL_SC_OrdersKpiBeanNeedsRefresh) {
            // Reached only on the first call, or after something sets the flag true again; every
            // other call reuses the cached bean without asking kpiAccess.
            this.refreshK_DSL_SC_Orders();
            K_DSL_SC_OrdersKpiBeanNeedsRefresh = false;
        }
        
        // Stays null unless the bean yields a value, and null is what the method returns on the
        // reporting path.
        XsDecimal  ret = null;
        
        BigDecimal value=null;
        // Get KPI calculated value
        value = K_DSL_SC_OrdersKpiBean.getKpiValue();            
                            
        // Set KPI calculated value
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }
            // Built directly from the bean's BigDecimal; for example, a bean value of 12.5 yields
            // an XsDecimal constructed from 12.5.
            ret = new XsDecimal(value);
        } else {
            // Report the null KPI value to the exception handler
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SC Orders", "DSL_SC_Orders");
            // This KpiAccessException is the imported server.common.exception type, not the spi
            // type caught in the refresh methods; here it only describes the null value for the
            // handler.
            KpiAccessException e = new KpiAccessException("KPI value was null");              
            // The fourth argument is null in every handler call in this class. If the handler
            // returns instead of throwing, control falls through to the exit trace with ret still
            // null.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), 
                                                           e,
                                                           execInfo, 
                                                           null, 
                                                           this.getCurrentEvent(),
                                                           logger,
                                                           LOGGER_NAME); 
        }

        // The exit trace prints ret, so "Exit:null" in the trace marks the null-value path.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        // Callers must expect null here when the handler does not throw.
        return ret;
    }

    /**
     * Fetches a fresh bean for K_DSL_SC_Percentage; it either stores a non-null bean or reports
     * the failure and throws StopFurtherExecutionException.
     */
    public void refreshK_DSL_SC_Percentage() throws OMRuntimeException { 
        // Unlike the getters' labels, this label ends with a trailing space, which shows up in the
        // log records as written.
        final String METHOD = "refreshK_DSL_SC_Percentage() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Passes the current cached bean, which is null on the first refresh, and stores the
        // result straight into the field, so a null result overwrites the old bean before the
        // check below.
        try {
            K_DSL_SC_PercentageKpiBean =
                    this.kpiAccess.refreshKpiValueTargetRanges(this.K_DSL_SC_PercentageKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // An exception occurred while accessing the KPI Bean
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SC Percentage", "DSL_SC_Percentage");
            // Only the spi KpiAccessException is caught here; any other exception from kpiAccess
            // propagates unreported and untranslated.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
                            e,
                            execInfo, 
                            null, 
                            this.getCurrentEvent(),
                            logger,
                            LOGGER_NAME); 
           
            // Throwing after the report stops the getter before it reads the bean, which also
            // leaves the getter's needs-refresh flag set.
            throw new StopFurtherExecutionException(e);
        }
        
        // A refresh can return normally yet hand back null; this check keeps the getter's
        // getKpiValue call from hitting a null bean.
        if (K_DSL_SC_PercentageKpiBean == null) {
            // No KPI Bean was returned by the refresh
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SC Percentage", "DSL_SC_Percentage");
            // Built locally so this case goes through the same refresh-failure handler as a thrown
            // access exception.
            KpiAccessException  e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
                            e,
                            execInfo, 
                            null, 
                            this.getCurrentEvent(),
                            logger,
                            LOGGER_NAME); 
            // Same outcome as the catch block: the caller never continues with a null bean.
            throw new StopFurtherExecutionException(e);
        }

        // FINER messages are tagged with CLASSNAME, while entry and exit traces use LOGGER_NAME.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD,
                        "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_SC_Percentage");
        }

        // The exit trace is skipped when either failure path throws.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    
    /**
     * Same flow as getK_DSL_SC_Orders, using the K_DSL_SC_Percentage bean and flag.
     */
    public XsDecimal getK_DSL_SC_Percentage() throws OMRuntimeException  {
        
        final String METHOD = "getK_DSL_SC_Percentage()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Refresh the KPI Bean if is out of date
        if (K_DSL_SC_PercentageKpiBeanNeedsRefresh) {
            // If this throws, the next line is skipped and the flag stays true for a retry on the
            // next call.
            this.refreshK_DSL_SC_Percentage();
            // Cleared only after a successful refresh, which guarantees a non-null bean for the
            // read below.
            K_DSL_SC_PercentageKpiBeanNeedsRefresh = false;
        }
        
        // Remains null on the path where the value is missing.
        XsDecimal  ret = null;
        
        BigDecimal value=null;
        // Get KPI calculated value
        value = K_DSL_SC_PercentageKpiBean.getKpiValue();            
                            
        // Set KPI calculated value
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }
            // Reached only for a non-null value, so the XsDecimal never wraps null.
            ret = new XsDecimal(value);
        } else {
            // Report the null KPI value to the exception handler
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SC Percentage", "DSL_SC_Percentage");
            // Describes the null value only; it is passed to the handler and never thrown here.
            KpiAccessException e = new KpiAccessException("KPI value was null");              
            // Same reporting call as the other getters, differing only in the KPI names passed in
            // execInfo.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), 
                                                           e,
                                                           execInfo, 
                                                           null, 
                                                           this.getCurrentEvent(),
                                                           logger,
                                                           LOGGER_NAME); 
        }

        // Logs the returned value, or null, at FINEST.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        // Null when the value was missing and the handler returned.
        return ret;
    }

    /**
     * Refresh for K_DSL_RI_Orders; on success the field holds the bean returned by kpiAccess, and
     * on failure the method throws after reporting.
     */
    public void refreshK_DSL_RI_Orders() throws OMRuntimeException { 
        final String METHOD = "refreshK_DSL_RI_Orders() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // The result replaces the old bean even when it is null; the null check below handles
            // that case.
            K_DSL_RI_OrdersKpiBean =
                    this.kpiAccess.refreshKpiValueTargetRanges(this.K_DSL_RI_OrdersKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // An exception occurred while accessing the KPI Bean
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL RI Orders", "DSL_RI_Orders");
            // Reports the access failure with the K_DSL_RI_Orders names before the exception is
            // rethrown.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
                            e,
                            execInfo, 
                            null, 
                            this.getCurrentEvent(),
                            logger,
                            LOGGER_NAME); 
           
            // Wraps the spi exception so the caller sees StopFurtherExecutionException rather than
            // the checked spi type.
            throw new StopFurtherExecutionException(e);
        }
        
        // Guards the getter's later getKpiValue call against a null bean.
        if (K_DSL_RI_OrdersKpiBean == null) {
            // No KPI Bean was returned by the refresh
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL RI Orders", "DSL_RI_Orders");
            // Created only to carry the message to the handler, then wrapped in the throw below.
            KpiAccessException  e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
                            e,
                            execInfo, 
                            null, 
                            this.getCurrentEvent(),
                            logger,
                            LOGGER_NAME); 
            // Stops execution after the report, in the same way as the catch path.
            throw new StopFurtherExecutionException(e);
        }

        // Logged only after both failure checks pass.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD,
                        "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_RI_Orders");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    
    /**
     * Reads K_DSL_RI_Orders through the cached bean, refreshing it once while the flag is true.
     */
    public XsDecimal getK_DSL_RI_Orders() throws OMRuntimeException  {
        
        final String METHOD = "getK_DSL_RI_Orders()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Refresh the KPI Bean if is out of date
        if (K_DSL_RI_OrdersKpiBeanNeedsRefresh) {
            // A failing refresh throws out of this getter, so the value read below is never
            // attempted on a missing bean.
            this.refreshK_DSL_RI_Orders();
            // From now on, calls skip kpiAccess and read the same cached bean.
            K_DSL_RI_OrdersKpiBeanNeedsRefresh = false;
        }
        
        // Default result on the null-value path.
        XsDecimal  ret = null;
        
        BigDecimal value=null;
        // Get KPI calculated value
        value = K_DSL_RI_OrdersKpiBean.getKpiValue();            
                            
        // Set KPI calculated value
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }
            // The bean's BigDecimal becomes the XsDecimal result.
            ret = new XsDecimal(value);
        } else {
            // Report the null KPI value to the exception handler
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL RI Orders", "DSL_RI_Orders");
            // Message and type match the other getters' null-value reports.
            KpiAccessException e = new KpiAccessException("KPI value was null");              
            // Whether execution continues after this call depends on the handler; if it returns,
            // null is returned.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), 
                                                           e,
                                                           execInfo, 
                                                           null, 
                                                           this.getCurrentEvent(),
                                                           logger,
                                                           LOGGER_NAME); 
        }

        // Exit trace at FINEST.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        // Returns the wrapped value, or null after a reported null value.
        return ret;
    }

    /**
     * Refreshes the K_DSL_RI_Percentage bean through kpiAccess and fails loudly if nothing usable
     * comes back.
     */
    public void refreshK_DSL_RI_Percentage() throws OMRuntimeException { 
        final String METHOD = "refreshK_DSL_RI_Percentage() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // Passes the previous bean, null the first time, and keeps the returned one.
            K_DSL_RI_PercentageKpiBean =
                    this.kpiAccess.refreshKpiValueTargetRanges(this.K_DSL_RI_PercentageKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // An exception occurred while accessing the KPI Bean
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL RI Percentage", "DSL_RI_Percentage");
            // The execInfo built just above carries the K_DSL_RI_Percentage names into the report.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
                            e,
                            execInfo, 
                            null, 
                            this.getCurrentEvent(),
                            logger,
                            LOGGER_NAME); 
           
            // Thrown after reporting so the getter stops before it reads the bean.
            throw new StopFurtherExecutionException(e);
        }
        
        // A null result is treated as a failure, just like a thrown access exception.
        if (K_DSL_RI_PercentageKpiBean == null) {
            // No KPI Bean was returned by the refresh
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL RI Percentage", "DSL_RI_Percentage");
            // Local exception type, distinct from the spi exception caught above.
            KpiAccessException  e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
                            e,
                            execInfo, 
                            null, 
                            this.getCurrentEvent(),
                            logger,
                            LOGGER_NAME); 
            // Ends the refresh without returning, so the getter does not clear its flag.
            throw new StopFurtherExecutionException(e);
        }

        // Confirms a successful refresh at FINER.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD,
                        "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_RI_Percentage");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    
    /**
     * Returns K_DSL_RI_Percentage as an XsDecimal, with the same lazy refresh and null handling as
     * the other getters.
     */
    public XsDecimal getK_DSL_RI_Percentage() throws OMRuntimeException  {
        
        final String METHOD = "getK_DSL_RI_Percentage()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Refresh the KPI Bean if is out of date
        if (K_DSL_RI_PercentageKpiBeanNeedsRefresh) {
            // Runs only while the flag is true.
            this.refreshK_DSL_RI_Percentage();
            // Cleared after success, so later reads reuse the bean.
            K_DSL_RI_PercentageKpiBeanNeedsRefresh = false;
        }
        
        // Null unless the bean supplies a value.
        XsDecimal  ret = null;
        
        BigDecimal value=null;
        // Get KPI calculated value
        value = K_DSL_RI_PercentageKpiBean.getKpiValue();            
                            
        // Set KPI calculated value
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }
            // Only non-null values are wrapped.
            ret = new XsDecimal(value);
        } else {
            // Report the null KPI value to the exception handler
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL RI Percentage", "DSL_RI_Percentage");
            // Carries the null-value message to the handler.
            KpiAccessException e = new KpiAccessException("KPI value was null");              
            // Reports the null value with the K_DSL_RI_Percentage names.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), 
                                                           e,
                                                           execInfo, 
                                                           null, 
                                                           this.getCurrentEvent(),
                                                           logger,
                                                           LOGGER_NAME); 
        }

        // The exit trace records the result.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        // May be null, so callers must handle it.
        return ret;
    }

    /**
     * Refreshes the K_DSL_PA_Orders bean; returning normally means the field now holds a non-null
     * bean.
     */
    public void refreshK_DSL_PA_Orders() throws OMRuntimeException { 
        final String METHOD = "refreshK_DSL_PA_Orders() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // The old bean is passed in and replaced by the one returned.
            K_DSL_PA_OrdersKpiBean =
                    this.kpiAccess.refreshKpiValueTargetRanges(this.K_DSL_PA_OrdersKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // An exception occurred while accessing the KPI Bean
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL PA Orders", "DSL_PA_Orders");
            // The access failure is reported before the wrap and rethrow.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
                            e,
                            execInfo, 
                            null, 
                            this.getCurrentEvent(),
                            logger,
                            LOGGER_NAME); 
           
            // Converts the checked spi exception into StopFurtherExecutionException for the
            // caller.
            throw new StopFurtherExecutionException(e);
        }
        
        // A refresh that returns null is rejected here.
        if (K_DSL_PA_OrdersKpiBean == null) {
            // No KPI Bean was returned by the refresh
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL PA Orders", "DSL_PA_Orders");
            // Describes the null-bean case to the handler.
            KpiAccessException  e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
                            e,
                            execInfo, 
                            null, 
                            this.getCurrentEvent(),
                            logger,
                            LOGGER_NAME); 
            // Thrown so that getK_DSL_PA_Orders leaves its flag set.
            throw new StopFurtherExecutionException(e);
        }

        // Success trace at FINER.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD,
                        "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_PA_Orders");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    
    /**
     * Gives K_DSL_PA_Orders as an XsDecimal, refreshing the bean once on first use.
     */
    public XsDecimal getK_DSL_PA_Orders() throws OMRuntimeException  {
        
        final String METHOD = "getK_DSL_PA_Orders()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Refresh the KPI Bean if is out of date
        if (K_DSL_PA_OrdersKpiBeanNeedsRefresh) {
            // A failure here propagates out of the getter.
            this.refreshK_DSL_PA_Orders();
            // After this, the cached bean is reused on every later call.
            K_DSL_PA_OrdersKpiBeanNeedsRefresh = false;
        }
        
        // Default null result.
        XsDecimal  ret = null;
        
        BigDecimal value=null;
        // Get KPI calculated value
        value = K_DSL_PA_OrdersKpiBean.getKpiValue();            
                            
        // Set KPI calculated value
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
            }
            // Wraps the non-null BigDecimal.
            ret = new XsDecimal(value);
        } else {
            // Report the null KPI value to the exception handler
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL PA Orders", "DSL_PA_Orders");
            // Exception object for the handler only; it is not thrown here.
            KpiAccessException e = new KpiAccessException("KPI value was null");              
            // If the handler returns, the method returns null.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), 
                                                           e,
                                                           execInfo, 
                                                           null, 
                                                           this.getCurrentEvent(),
                                                           logger,
                                                           LOGGER_NAME); 
        }

        // Exit trace including the result.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        
        // The wrapped value or null.
        return ret;
    }

    /**
     * Replaces the K_DSL_PA_Percentage bean with a fresh one from kpiAccess, throwing
     * StopFurtherExecutionException after reporting any failure.
     */
    public void refreshK_DSL_PA_Percentage() throws OMRuntimeException { 
        final String METHOD = "refreshK_DSL_PA_Percentage() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // Each call sends the current bean and stores the returned one, so calling this
            // repeatedly fetches again each time.
            K_DSL_PA_PercentageKpiBean =
                    this.kpiAccess.refreshKpiValueTargetRanges(this.K_DSL_PA_PercentageKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // An exception occurred while accessing the KPI Bean
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL PA Percentage", "DSL_PA_Percentage");
            // Reports the spi access failure with the K_DSL_PA_Percentage names.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
                            e,
                            execInfo, 
                            null, 
                            this.getCurrentEvent(),
                            logger,
                            LOGGER_NAME); 
           
            // Thrown after the report, so the caller does not continue.
            throw new StopFurtherExecutionException(e);
        }
        
        // A normal return with a null bean still counts as a failure.
        if (K_DSL_PA_PercentageKpiBean == null) {
            // No KPI Bean was returned by the refresh
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL PA Percentage", "DSL_PA_Percentage");
            // Message distinguishes a null bean from a null value.
            KpiAccessException  e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
                            e,
                            execInfo, 
                            null, 
                            this.getCurrentEvent(),
                            logger,
                            LOGGER_NAME); 
            // Same termination as the access-failure path.
            throw new StopFurtherExecutionException(e);
        }

        // FINER confirmation, logged only after both checks pass.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD,
                        "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_PA_Percentage");
        }

        // Final exit trace, reached only when the refresh succeeded.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

}
