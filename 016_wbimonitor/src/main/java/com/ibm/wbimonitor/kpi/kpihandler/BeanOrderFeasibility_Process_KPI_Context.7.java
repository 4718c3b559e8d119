/*
 * Looks up nine KPI definition beans for one monitor model version and keeps each in its own
 * field. Each private setter asks kpiAccess for one KPI by a fixed id path and a shared version
 * literal. A lookup exception or a null result goes to MCExceptionHandler with a
 * KPIExecutionInformation naming that KPI, and then a StopFurtherExecutionException stops the
 * caller. The setters share the kpiAccess handle, the static logger and the two logger-name
 * strings. kpiAccess must be assigned before any setter runs; the setters can run in any order.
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
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Context type for the order feasibility KPI handler; the config, current event and context
 * execution information used in the failure paths come from the base context and are not declared
 * here.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {
    //Fields
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the source class of the Entry and Exit traces and to the exception handler; the
     * trailing colon is part of the string, so it differs from both CLASSNAME and the logger's own
     * name.
     */
    private String  LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
    /**
     * One static logger for all instances, bound to the named runtime messages resource bundle;
     * its name is the same as LOGGER_NAME without the trailing colon.
     */
    private static Logger logger = Logger.getLogger(
    		"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Each bean field stays null until its setter returns normally; after a normal return the
     * field is non-null, because a null lookup result aborts with an exception instead.
     */
    private KpiBean K_VOIP_OK_OrdersKpiBean = null;
    private KpiBean K_VOIP_OK_PercentageKpiBean = null;
    private KpiBean K_VOIP_OH_OrdersKpiBean = null;
    private KpiBean K_VOIP_OH_PercentageKpiBean = null;
    private KpiBean K_VOIP_NJ_OrdersKpiBean = null;
    private KpiBean K_VOIP_NJ_PercentageKpiBean = null;
    private KpiBean K_VOIP_NH_OrdersKpiBean = null;
    private KpiBean K_VOIP_NH_PercentageKpiBean = null;
    /**
     * The NE group has only an Orders bean, while OK, OH, NJ and NH each pair an Orders bean with
     * a Percentage bean, giving nine beans in all.
     */
    private KpiBean K_VOIP_NE_OrdersKpiBean = null;
    
    /**
     * Must be set before any setter is called; if it is still null, the lookup throws
     * NullPointerException, which the KpiAccessException catch does not handle, so the failure
     * handler is skipped.
     */
    protected KpiAccess kpiAccess = null;
    
    /**
     * Fetches the VOIP_OK_Orders bean; the other eight setters follow the same steps and differ
     * only in the KPI id, display name and target field.
     */
    private void setK_VOIP_OK_OrdersKpiBean() throws OMRuntimeException{
        // Passed as the source method of every trace in this setter, so log lines can be matched
        // to the KPI being loaded.
        final String METHOD = "setK_VOIP_OK_OrdersKpiBean()";
        // The isLoggable guard skips building the log record when FINEST tracing is off, which
        // matters if these setters run for every event.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        //Get the KPI entry
        KPIExecutionInformation execInfo = null;
        try {
            // All nine lookups pass the same long version literal, and the logger names contain
            // the same digits; changing the version in one place leaves the other references
            // unchanged.
            K_VOIP_OK_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_OK_Orders",20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The execution information is built only on failure; it pairs the context's own
            // execution information with the KPI display name and the KPI id, so the handler can
            // report which KPI could not be loaded.
            execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP OK Orders","VOIP_OK_Orders");
            // The fourth argument is passed as null in every failure path in this class; the
            // current event is passed so the failure can be tied to the event being processed.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
            		e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
            // Wrapping the original exception keeps it as the cause; the Exit trace below is not
            // written on this path, so a missing Exit after an Entry marks a failed lookup.
            throw new StopFurtherExecutionException(e);                
        }
        // A lookup can return null without throwing; this check treats that like a thrown failure,
        // so callers never see a null bean after a normal return.
        if (K_VOIP_OK_OrdersKpiBean==null){
            execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP OK Orders","VOIP_OK_Orders");
            // A local exception is made here so the handler and the stop exception get a throwable
            // even though the service did not throw one.
            KpiAccessException x =  new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                    x,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
            // The caller sees the same exception type whether the lookup threw or returned null;
            // only the cause tells the two apart.
            throw new StopFurtherExecutionException(x);                
        } else {
            // The success trace uses CLASSNAME, not LOGGER_NAME, as its source class, unlike the
            // Entry and Exit traces.
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_OK_Orders");
        }
        
        
        
        
        // Reached only when the bean was found, so an Exit trace always follows a "Received KPI
        // Bean" trace when both levels are enabled.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    
    }    

    /**
     * Loads the VOIP_OK_Percentage bean, the percentage partner of the OK orders bean.
     */
    private void setK_VOIP_OK_PercentageKpiBean() throws OMRuntimeException{
        final String METHOD = "setK_VOIP_OK_PercentageKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        //Get the KPI entry
        KPIExecutionInformation execInfo = null;
        try {
            // Same version literal as the orders lookup, so both OK beans come from the same model
            // version.
            K_VOIP_OK_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_OK_Percentage",20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP OK Percentage","VOIP_OK_Percentage");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
            		e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
            // A failure here aborts before the field is usable, even if the OK orders bean was
            // loaded earlier.
            throw new StopFurtherExecutionException(e);                
        }
        // As in the orders setter, a null result is treated as a failure.
        if (K_VOIP_OK_PercentageKpiBean==null){
            execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP OK Percentage","VOIP_OK_Percentage");
            KpiAccessException x =  new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                    x,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(x);                
        } else {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_OK_Percentage");
        }
        
        
        
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    
    }    

    /**
     * Loads the VOIP_OH_Orders bean into its field.
     */
    private void setK_VOIP_OH_OrdersKpiBean() throws OMRuntimeException{
        final String METHOD = "setK_VOIP_OH_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        //Get the KPI entry
        KPIExecutionInformation execInfo = null;
        try {
            // Only the id path differs from the OK lookups; a mistyped path shows up as a thrown
            // KpiAccessException or a null result, and either one aborts below.
            K_VOIP_OH_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_OH_Orders",20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP OH Orders","VOIP_OH_Orders");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
            		e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
            // Stops further execution for the whole context, not just for this KPI.
            throw new StopFurtherExecutionException(e);                
        }
        if (K_VOIP_OH_OrdersKpiBean==null){
            execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP OH Orders","VOIP_OH_Orders");
            KpiAccessException x =  new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                    x,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(x);                
        } else {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_OH_Orders");
        }
        
        
        
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    
    }    

    /**
     * Loads the VOIP_OH_Percentage bean, the partner of the OH orders bean.
     */
    private void setK_VOIP_OH_PercentageKpiBean() throws OMRuntimeException{
        final String METHOD = "setK_VOIP_OH_PercentageKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        //Get the KPI entry
        KPIExecutionInformation execInfo = null;
        try {
            // Each call replaces the field's earlier value, so calling the setter again fetches
            // the bean again rather than reusing it.
            K_VOIP_OH_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_OH_Percentage",20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP OH Percentage","VOIP_OH_Percentage");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
            		e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
            throw new StopFurtherExecutionException(e);                
        }
        // If this check fails, the field keeps the null just assigned by the lookup.
        if (K_VOIP_OH_PercentageKpiBean==null){
            execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP OH Percentage","VOIP_OH_Percentage");
            KpiAccessException x =  new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                    x,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(x);                
        } else {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_OH_Percentage");
        }
        
        
        
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    
    }    

    /**
     * Loads the VOIP_NJ_Orders bean into its field.
     */
    private void setK_VOIP_NJ_OrdersKpiBean() throws OMRuntimeException{
        final String METHOD = "setK_VOIP_NJ_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        //Get the KPI entry
        KPIExecutionInformation execInfo = null;
        try {
            K_VOIP_NJ_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_NJ_Orders",20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The display name uses spaces and the id uses underscores; both go into the execution
            // information the handler reports.
            execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP NJ Orders","VOIP_NJ_Orders");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
            		e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
            throw new StopFurtherExecutionException(e);                
        }
        // Same null rule as the other setters: no bean means the handler is called and processing
        // stops.
        if (K_VOIP_NJ_OrdersKpiBean==null){
            execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP NJ Orders","VOIP_NJ_Orders");
            KpiAccessException x =  new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                    x,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(x);                
        } else {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_NJ_Orders");
        }
        
        
        
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    
    }    

    /**
     * Loads the VOIP_NJ_Percentage bean, the partner of the NJ orders bean.
     */
    private void setK_VOIP_NJ_PercentageKpiBean() throws OMRuntimeException{
        final String METHOD = "setK_VOIP_NJ_PercentageKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        //Get the KPI entry
        KPIExecutionInformation execInfo = null;
        try {
            // Uses the same version literal as the other eight lookups.
            K_VOIP_NJ_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_NJ_Percentage",20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP NJ Percentage","VOIP_NJ_Percentage");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
            		e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
            throw new StopFurtherExecutionException(e);                
        }
        if (K_VOIP_NJ_PercentageKpiBean==null){
            execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP NJ Percentage","VOIP_NJ_Percentage");
            KpiAccessException x =  new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                    x,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
            // Throws even if the handler returns normally, so the code after this branch only runs
            // with a loaded bean.
            throw new StopFurtherExecutionException(x);                
        } else {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_NJ_Percentage");
        }
        
        
        
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    
    }    

    /**
     * Loads the VOIP_NH_Orders bean into its field.
     */
    private void setK_VOIP_NH_OrdersKpiBean() throws OMRuntimeException{
        final String METHOD = "setK_VOIP_NH_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        //Get the KPI entry
        KPIExecutionInformation execInfo = null;
        try {
            // The id path here has to match the name in the execution information below, or
            // failure reports would name the wrong KPI.
            K_VOIP_NH_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_NH_Orders",20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP NH Orders","VOIP_NH_Orders");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
            		e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
            throw new StopFurtherExecutionException(e);                
        }
        // A null result goes through the same reporting path as a thrown lookup failure.
        if (K_VOIP_NH_OrdersKpiBean==null){
            execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP NH Orders","VOIP_NH_Orders");
            KpiAccessException x =  new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                    x,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(x);                
        } else {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_NH_Orders");
        }
        
        
        
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    
    }    

    /**
     * Loads the VOIP_NH_Percentage bean, the partner of the NH orders bean.
     */
    private void setK_VOIP_NH_PercentageKpiBean() throws OMRuntimeException{
        final String METHOD = "setK_VOIP_NH_PercentageKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        //Get the KPI entry
        KPIExecutionInformation execInfo = null;
        try {
            // A successful call overwrites any bean stored earlier in this field.
            K_VOIP_NH_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_NH_Percentage",20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP NH Percentage","VOIP_NH_Percentage");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
            		e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
            throw new StopFurtherExecutionException(e);                
        }
        if (K_VOIP_NH_PercentageKpiBean==null){
            execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP NH Percentage","VOIP_NH_Percentage");
            KpiAccessException x =  new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                    x,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
            // The cause of the thrown exception is the local "KPI Bean was null" exception, not a
            // service exception.
            throw new StopFurtherExecutionException(x);                
        } else {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_NH_Percentage");
        }
        
        
        
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    
    }    

    /**
     * Loads the VOIP_NE_Orders bean, the only NE bean in this class, which has no percentage
     * partner.
     */
    private void setK_VOIP_NE_OrdersKpiBean() throws OMRuntimeException{
        final String METHOD = "setK_VOIP_NE_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        //Get the KPI entry
        KPIExecutionInformation execInfo = null;
        try {
            // Same id form and version literal as the other lookups; only the NE segment differs.
            K_VOIP_NE_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_NE_Orders",20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP NE Orders","VOIP_NE_Orders");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
            		e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
            throw new StopFurtherExecutionException(e);                
        }
        // The null rule here matches the other eight setters.
        if (K_VOIP_NE_OrdersKpiBean==null){
            execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP NE Orders","VOIP_NE_Orders");
            KpiAccessException x =  new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
                    x,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(x);                
        } else {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_NE_Orders");
        }
        
        
        
        
        // The last Exit trace, reached only after the NE orders bean was found.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    
    }    

}
