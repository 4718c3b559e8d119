/*
 * Looks up nine KPI definitions, without their computed values, through the KPI access layer and
 * keeps each in its own field. Every setter follows the same path: log entry, call
 * getKpiWithoutValueByKpiIdAndVersion with a fixed KPI path and version, and treat either a thrown
 * spi KpiAccessException or a null result as failure. On failure it builds a
 * KPIExecutionInformation, hands it to MCExceptionHandler, and then throws
 * StopFurtherExecutionException. On success it logs the received KPI and exits. The setters need
 * kpiAccess to be assigned first, and they use the inherited getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation.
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
 * 
 * This class provides access to the KPI definitions
 * for the KPI context Order Feasibility Process.
 * 
 */
public class BeanOrderFeasibility_Process_KPI_Context
    extends BaseBeanOrderFeasibility_Process_KPI_Context
    implements OrderFeasibility_Process_KPI_Context { 

    // Logging 
    private final String CLASSNAME = this.getClass().getName();  
    /**
     * Passed as the sourceClass of the FINEST entry and exit records. It is a per-instance,
     * non-final field, unlike the static logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
    /**
     * One logger is shared by all instances. Its name equals LOGGER_NAME without the trailing
     * colon, and the second argument names the resource bundle that java.util.logging uses to
     * localize messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler." + "BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    
    // Used to access KPI beans.
    protected KpiAccess kpiAccess=null;
    
    // One field for each KPI bean, holding the bean once it has been retrieved.
    private KpiBean K_VOIP_TN_OrdersKpiBean = null;
    /**
     * Each field stays null until its setter succeeds. After a setter returns normally, its field
     * is guaranteed non-null, because both failure paths throw instead.
     */
    private KpiBean K_VOIP_TN_PercentageKpiBean = null;
    private KpiBean K_VOIP_WI_OrdersKpiBean = null;
    private KpiBean K_VOIP_WI_PercentageKpiBean = null;
    private KpiBean K_VOIP_WV_OrdersKpiBean = null;
    private KpiBean K_VOIP_WV_PercentageKpiBean = null;
    private KpiBean K_VOIP_VA_OrdersKpiBean = null;
    private KpiBean K_VOIP_VA_PercentageKpiBean = null;
    /**
     * Each of the nine fields has a setter below whose KPI path ends in the same ID.
     */
    private KpiBean K_VOIP_VT_OrdersKpiBean = null;

    
    
    ///////////////////////////////////////////////////////////////////
    // The following methods set the KPI bean represented by the respective object variable
    // by requesting the KPI bean through the KPI infrastructure.
    ///////////////////////////////////////////////////////////////////
    private void setK_VOIP_TN_OrdersKpiBean() throws OMRuntimeException {
    	// Used as the sourceMethod of every log record written by this setter.
    	final String METHOD = "setK_VOIP_TN_OrdersKpiBean()";
        // The isLoggable guard skips building the record when FINEST is disabled.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Only the lookup is inside the try. The null check below runs only when the call returned
        // without throwing.
        try {
        	// The KPI is addressed by the model path plus the KPI ID, and by the version literal
        	// that also appears in the logger names. If the call throws, the field keeps whatever
        	// value it had before.
        	K_VOIP_TN_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_TN_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // This catch names the spi KpiAccessException in full, because the simple name
            // KpiAccessException is imported from the server exception package, a different class.
            // The execution info pairs the context's information with the display name and the ID
            // of this KPI.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP TN Orders", "VOIP_TN_Orders");
            
            // The handler receives the config, the cause, the execution info, null as its fourth
            // argument, the current event and this class's logger and name. Control comes back
            // here unless the handler itself throws.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            // Throwing keeps the caller from going on with an unset bean. The original spi
            // exception travels along as the cause.
            throw new StopFurtherExecutionException(e);
        }
        
        // A null result without an exception counts as a failure too, so a normal return always
        // leaves a usable bean.
        if (K_VOIP_TN_OrdersKpiBean == null)
        {
            // Built the same way as in the catch block, so both failure paths report the same KPI
            // identity.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP TN Orders", "VOIP_TN_Orders");
            
            // No exception exists on this path, so a server-side KpiAccessException with a fixed
            // message is created to act as the cause.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            
            // Same reporting call as the catch path, only with the synthesized exception.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            // Wraps the synthesized exception, so callers see one exception type for both kinds of
            // failure.
            throw new StopFurtherExecutionException(e);
        }
        
        // This FINER record uses CLASSNAME as its source class, while the entry and exit records
        // use LOGGER_NAME. Filtering logs by source class therefore splits one call across two
        // names.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp (WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/VOIP_TN_Orders");
        
        // The exit record is written only on success, because both failure paths throw before
        // reaching it.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");        
        
    	// The explicit return does not change behaviour.
    	return;
    }

    /**
     * Same sequence as the TN orders setter, applied to VOIP_TN_Percentage and its field.
     */
    private void setK_VOIP_TN_PercentageKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_VOIP_TN_PercentageKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        try {
        	// Assigns straight into the field. A later failure check reads the field, not a local
        	// variable.
        	K_VOIP_TN_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_TN_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The display name "VOIP TN Percentage" and the ID "VOIP_TN_Percentage" must match the
            // path in the lookup above, or the reported KPI will not match the one that failed.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP TN Percentage", "VOIP_TN_Percentage");
            
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            throw new StopFurtherExecutionException(e);
        }
        
        // The null check reads the field just assigned, so a non-null value left by an earlier
        // call could not cause a false success here: a null return overwrites it before the check.
        if (K_VOIP_TN_PercentageKpiBean == null)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP TN Percentage", "VOIP_TN_Percentage");
            
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            // Ends processing for the current event rather than returning with a null bean.
            throw new StopFurtherExecutionException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp (WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/VOIP_TN_Percentage");
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");        
        
    	return;
    }

    /**
     * Loads VOIP_WI_Orders into K_VOIP_WI_OrdersKpiBean. It has the same throw-on-failure contract
     * as the other setters.
     */
    private void setK_VOIP_WI_OrdersKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_VOIP_WI_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        try {
        	// Uses the same version literal as every other lookup in this class. Changing it for
        	// one KPI alone would mix definitions from different model versions.
        	K_VOIP_WI_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_WI_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WI Orders", "VOIP_WI_Orders");
            
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            throw new StopFurtherExecutionException(e);
        }
        
        // A thrown lookup never reaches this check, because the catch above always rethrows.
        if (K_VOIP_WI_OrdersKpiBean == null)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WI Orders", "VOIP_WI_Orders");
            
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            throw new StopFurtherExecutionException(e);
        }
        
        // The logged text is the KPI path, not the bean itself, so no bean method runs while
        // logging.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp (WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/VOIP_WI_Orders");
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");        
        
    	return;
    }

    /**
     * Loads VOIP_WI_Percentage. It reports failures under the WI percentage display name and ID.
     */
    private void setK_VOIP_WI_PercentageKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_VOIP_WI_PercentageKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        try {
        	K_VOIP_WI_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_WI_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WI Percentage", "VOIP_WI_Percentage");
            
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            throw new StopFurtherExecutionException(e);
        }
        
        // Here a null result is reported through the same handler as a thrown exception, with a
        // synthesized cause.
        if (K_VOIP_WI_PercentageKpiBean == null)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WI Percentage", "VOIP_WI_Percentage");
            
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            throw new StopFurtherExecutionException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp (WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/VOIP_WI_Percentage");
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");        
        
    	return;
    }

    /**
     * Loads VOIP_WV_Orders into its field, following the shared lookup, check, report and stop
     * pattern.
     */
    private void setK_VOIP_WV_OrdersKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_VOIP_WV_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        try {
        	K_VOIP_WV_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_WV_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // This execution info is created only on failure, so the success path allocates
            // nothing beyond the lookup.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WV Orders", "VOIP_WV_Orders");
            
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            throw new StopFurtherExecutionException(e);
        }
        
        if (K_VOIP_WV_OrdersKpiBean == null)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WV Orders", "VOIP_WV_Orders");
            
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            
            // The fourth handler argument is null on every failure path in this class.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            throw new StopFurtherExecutionException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp (WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/VOIP_WV_Orders");
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");        
        
    	return;
    }

    /**
     * Loads VOIP_WV_Percentage. Callers must expect StopFurtherExecutionException from either
     * failure path.
     */
    private void setK_VOIP_WV_PercentageKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_VOIP_WV_PercentageKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        try {
        	K_VOIP_WV_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_WV_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WV Percentage", "VOIP_WV_Percentage");
            
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            // Wraps the spi exception, while the null path wraps a server exception. Code that
            // inspects the cause must handle both classes.
            throw new StopFurtherExecutionException(e);
        }
        
        if (K_VOIP_WV_PercentageKpiBean == null)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WV Percentage", "VOIP_WV_Percentage");
            
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            throw new StopFurtherExecutionException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp (WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/VOIP_WV_Percentage");
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");        
        
    	return;
    }

    /**
     * Loads VOIP_VA_Orders into K_VOIP_VA_OrdersKpiBean, with the same entry and exit logging as
     * the other setters.
     */
    private void setK_VOIP_VA_OrdersKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_VOIP_VA_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        try {
        	K_VOIP_VA_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_VA_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP VA Orders", "VOIP_VA_Orders");
            
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            throw new StopFurtherExecutionException(e);
        }
        
        // The success path continues only with a non-null field.
        if (K_VOIP_VA_OrdersKpiBean == null)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP VA Orders", "VOIP_VA_Orders");
            
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            throw new StopFurtherExecutionException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp (WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/VOIP_VA_Orders");
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");        
        
    	return;
    }

    /**
     * Loads VOIP_VA_Percentage. It reports under "VOIP VA Percentage" and VOIP_VA_Percentage.
     */
    private void setK_VOIP_VA_PercentageKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_VOIP_VA_PercentageKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        try {
        	K_VOIP_VA_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_VA_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP VA Percentage", "VOIP_VA_Percentage");
            
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            throw new StopFurtherExecutionException(e);
        }
        
        if (K_VOIP_VA_PercentageKpiBean == null)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP VA Percentage", "VOIP_VA_Percentage");
            
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            
            // Reports the failure before throwing, so it is recorded even if the caller swallows
            // the stop exception.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            throw new StopFurtherExecutionException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp (WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/VOIP_VA_Percentage");
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");        
        
    	return;
    }

    /**
     * Loads VOIP_VT_Orders. This KPI has no percentage field or setter alongside it in this class.
     */
    private void setK_VOIP_VT_OrdersKpiBean() throws OMRuntimeException {
    	final String METHOD = "setK_VOIP_VT_OrdersKpiBean()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        try {
        	// The last lookup. Its path, display name and ID must be changed together if the KPI
        	// is renamed.
        	K_VOIP_VT_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_VT_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP VT Orders", "VOIP_VT_Orders");
            
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            throw new StopFurtherExecutionException(e);
        }
        
        if (K_VOIP_VT_OrdersKpiBean == null)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP VT Orders", "VOIP_VT_Orders");
            
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            // Same stop as every other setter: no setter returns normally after a failed lookup.
            throw new StopFurtherExecutionException(e);
        }
        
        // Reaching this point means the VT orders field holds the retrieved bean.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp (WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+"/OrderFeasibilityProcessMM/VOIP_VT_Orders");
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");        
        
    	return;
    }

}
