/*
 * Looks up nine KPI definitions of an order-feasibility monitor model and keeps each in its own
 * KpiBean field, with one private setter per KPI. Each setter passes a path-like KPI id and a
 * fixed version number to the kpiAccess service and stores the bean that comes back. If the lookup
 * throws or returns null, the setter reports the failure through MCExceptionHandler. The report
 * carries a KPIExecutionInformation built from the context-definition information, plus the
 * current event. The setter then throws StopFurtherExecutionException wrapping the failure.
 * kpiAccess must be set before any setter runs; the setters share no other state and may run in
 * any order.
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
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are not declared
 * here, so every setter relies on the inherited versions to build its failure report.
 */
public class BeanOrderFeasibility_Process_KPI_Context  extends BaseBeanOrderFeasibility_Process_KPI_Context  implements OrderFeasibility_Process_KPI_Context { 

/**
 * Taken from the runtime class, so a subclass instance logs under its own name. Only the FINER
 * success messages use it.
 */
private final String CLASSNAME = this.getClass().getName();
/**
 * This fixed string ends in a colon and serves as the source-class argument of the Entry and Exit
 * traces. Unlike CLASSNAME, it does not follow the runtime class.
 */
private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

/**
 * One static logger is shared by all instances and names a resource bundle for message lookup.
 * Each log call below is guarded by isLoggable, so no message string is built when that level is
 * off.
 */
private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

/**
 * Starts as null and is dereferenced by every setter without a check, so it must be assigned
 * first. Otherwise the first setter called ends in a NullPointerException rather than in the
 * handler path.
 */
protected KpiAccess kpiAccess = null;

/**
 * These nine fields start as null and are written only by their matching setter. Once a setter
 * returns normally, its field holds a non-null bean.
 */
private KpiBean K_Wireless_HI_OrdersKpiBean = null;
private KpiBean K_Wireless_HI_PercentageKpiBean = null;
private KpiBean K_Wireless_GA_OrdersKpiBean = null;
private KpiBean K_Wireless_GA_PercentageKpiBean = null;
private KpiBean K_Wireless_DC_OrdersKpiBean = null;
private KpiBean K_Wireless_DC_PercentageKpiBean = null;
private KpiBean K_Wireless_DE_OrdersKpiBean = null;
private KpiBean K_Wireless_DE_PercentageKpiBean = null;
private KpiBean K_Wireless_CT_OrdersKpiBean = null;

/**
 * Fills K_Wireless_HI_OrdersKpiBean. On normal return the field is non-null. On any failure the
 * handler has already run and a StopFurtherExecutionException is propagating.
 */
private void setK_Wireless_HI_OrdersKpiBean() throws OMRuntimeException{

    // Passed to every logp call, so trace records show which of the nine near-identical setters
    // produced them.
    final String METHOD = "setK_Wireless_HI_OrdersKpiBean()";
    
    if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
    
    // The id is the model path followed by the KPI id. The same string appears in the FINER
    // success message.
    String kpiSVT = "/OrderFeasibilityProcessMM/Wireless_HI_Orders";
    
    try {
        // Every setter passes this same version literal, so changing the version means changing
        // all nine calls.
        K_Wireless_HI_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpiSVT,20090622201150L);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
    	// The caught type is the spi package's KpiAccessException, written fully qualified because
    	// the imported KpiAccessException is a different class from server.common.exception. The
    	// execution info pairs a spaced display name with the underscored KPI id.
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
       			"Wireless HI Orders", "Wireless_HI_Orders");		
       	// The failure is reported before the throw. The handler gets the config, the cause, the
       	// execution info, a null argument, the current event, the logger and LOGGER_NAME.
       	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kae,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        // Wrapping the spi exception keeps it as the cause of what propagates.
        throw new StopFurtherExecutionException(kae);
    }

    // A null result without an exception counts as a failure too, so a later caller never reads a
    // null field after a normal return.
    if ( K_Wireless_HI_OrdersKpiBean == null ) {
	   	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    			"Wireless HI Orders", "Wireless_HI_Orders");		
    	// This is the imported server.common KpiAccessException, created only so the null case can
    	// go through the same handler call as a thrown lookup error.
    	KpiAccessException kae = new KpiAccessException("KPI Bean was null");
    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kae,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(kae);
    }
    // Reached only after a non-null bean is stored, so the FINER line confirms success.
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+kpiSVT);
    }
    
    if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    }

}

/**
 * Same steps as the HI orders setter, for Wireless_HI_Percentage into
 * K_Wireless_HI_PercentageKpiBean.
 */
private void setK_Wireless_HI_PercentageKpiBean() throws OMRuntimeException{

    final String METHOD = "setK_Wireless_HI_PercentageKpiBean()";
    
    if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
    
    String kpiSVT = "/OrderFeasibilityProcessMM/Wireless_HI_Percentage";
    
    try {
        // An exception here leaves the field unchanged, because the assignment never happens.
        K_Wireless_HI_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpiSVT,20090622201150L);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
       			"Wireless HI Percentage", "Wireless_HI_Percentage");		
       	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kae,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(kae);
    }

    // The field is checked after the assignment, so a null result overwrites any earlier bean
    // before the failure is reported.
    if ( K_Wireless_HI_PercentageKpiBean == null ) {
	   	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    			"Wireless HI Percentage", "Wireless_HI_Percentage");		
    	KpiAccessException kae = new KpiAccessException("KPI Bean was null");
    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kae,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(kae);
    }
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+kpiSVT);
    }
    
    if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    }

}

/**
 * Loads Wireless_GA_Orders into K_Wireless_GA_OrdersKpiBean using the same lookup,
 * report-then-throw and tracing pattern.
 */
private void setK_Wireless_GA_OrdersKpiBean() throws OMRuntimeException{

    final String METHOD = "setK_Wireless_GA_OrdersKpiBean()";
    
    if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
    
    String kpiSVT = "/OrderFeasibilityProcessMM/Wireless_GA_Orders";
    
    try {
        K_Wireless_GA_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpiSVT,20090622201150L);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
    	// The labels here, "Wireless GA Orders" and "Wireless_GA_Orders", are what the handler
    	// receives to identify this KPI.
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
       			"Wireless GA Orders", "Wireless_GA_Orders");		
       	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kae,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(kae);
    }

    if ( K_Wireless_GA_OrdersKpiBean == null ) {
	   	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    			"Wireless GA Orders", "Wireless_GA_Orders");		
    	KpiAccessException kae = new KpiAccessException("KPI Bean was null");
    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kae,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        // The throw ends the method, so the FINER and Exit traces are skipped on failure.
        throw new StopFurtherExecutionException(kae);
    }
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+kpiSVT);
    }
    
    if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    }

}

/**
 * Loads Wireless_GA_Percentage into K_Wireless_GA_PercentageKpiBean, with the same two failure
 * paths: a thrown spi exception or a null result.
 */
private void setK_Wireless_GA_PercentageKpiBean() throws OMRuntimeException{

    final String METHOD = "setK_Wireless_GA_PercentageKpiBean()";
    
    if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
    
    String kpiSVT = "/OrderFeasibilityProcessMM/Wireless_GA_Percentage";
    
    try {
        K_Wireless_GA_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpiSVT,20090622201150L);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
       			"Wireless GA Percentage", "Wireless_GA_Percentage");		
       	// The current event goes with the report, so the failure is tied to the event being
       	// processed when the lookup ran.
       	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kae,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(kae);
    }

    if ( K_Wireless_GA_PercentageKpiBean == null ) {
	   	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    			"Wireless GA Percentage", "Wireless_GA_Percentage");		
    	KpiAccessException kae = new KpiAccessException("KPI Bean was null");
    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kae,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(kae);
    }
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+kpiSVT);
    }
    
    if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    }

}

/**
 * Loads Wireless_DC_Orders into K_Wireless_DC_OrdersKpiBean.
 */
private void setK_Wireless_DC_OrdersKpiBean() throws OMRuntimeException{

    final String METHOD = "setK_Wireless_DC_OrdersKpiBean()";
    
    if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
    
    String kpiSVT = "/OrderFeasibilityProcessMM/Wireless_DC_Orders";
    
    try {
        // Same fixed version as the other eight lookups. Only the id string differs between
        // setters.
        K_Wireless_DC_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpiSVT,20090622201150L);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
       			"Wireless DC Orders", "Wireless_DC_Orders");		
       	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kae,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(kae);
    }

    if ( K_Wireless_DC_OrdersKpiBean == null ) {
	   	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    			"Wireless DC Orders", "Wireless_DC_Orders");		
    	KpiAccessException kae = new KpiAccessException("KPI Bean was null");
    	// Reported with the "KPI Bean was null" message, which tells this case apart from a lookup
    	// that threw.
    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kae,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(kae);
    }
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+kpiSVT);
    }
    
    if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    }

}

/**
 * Loads Wireless_DC_Percentage into K_Wireless_DC_PercentageKpiBean.
 */
private void setK_Wireless_DC_PercentageKpiBean() throws OMRuntimeException{

    final String METHOD = "setK_Wireless_DC_PercentageKpiBean()";
    
    if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
    
    String kpiSVT = "/OrderFeasibilityProcessMM/Wireless_DC_Percentage";
    
    try {
        K_Wireless_DC_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpiSVT,20090622201150L);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
       			"Wireless DC Percentage", "Wireless_DC_Percentage");		
       	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kae,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(kae);
    }

    // A null bean is rejected here instead of being left for a later reader of the field to
    // discover.
    if ( K_Wireless_DC_PercentageKpiBean == null ) {
	   	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    			"Wireless DC Percentage", "Wireless_DC_Percentage");		
    	KpiAccessException kae = new KpiAccessException("KPI Bean was null");
    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kae,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(kae);
    }
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+kpiSVT);
    }
    
    if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    }

}

/**
 * Loads Wireless_DE_Orders into K_Wireless_DE_OrdersKpiBean under the same contract: a non-null
 * field on return, or a reported failure and a StopFurtherExecutionException.
 */
private void setK_Wireless_DE_OrdersKpiBean() throws OMRuntimeException{

    final String METHOD = "setK_Wireless_DE_OrdersKpiBean()";
    
    if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
    
    String kpiSVT = "/OrderFeasibilityProcessMM/Wireless_DE_Orders";
    
    try {
        K_Wireless_DE_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpiSVT,20090622201150L);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
       			"Wireless DE Orders", "Wireless_DE_Orders");		
       	// Handling and rethrow match every other setter, so a caller sees one exception type
       	// whichever KPI fails.
       	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kae,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(kae);
    }

    if ( K_Wireless_DE_OrdersKpiBean == null ) {
	   	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    			"Wireless DE Orders", "Wireless_DE_Orders");		
    	KpiAccessException kae = new KpiAccessException("KPI Bean was null");
    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kae,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(kae);
    }
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+kpiSVT);
    }
    
    if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    }

}

/**
 * Loads Wireless_DE_Percentage into K_Wireless_DE_PercentageKpiBean.
 */
private void setK_Wireless_DE_PercentageKpiBean() throws OMRuntimeException{

    final String METHOD = "setK_Wireless_DE_PercentageKpiBean()";
    
    if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
    
    String kpiSVT = "/OrderFeasibilityProcessMM/Wireless_DE_Percentage";
    
    try {
        K_Wireless_DE_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpiSVT,20090622201150L);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
       			"Wireless DE Percentage", "Wireless_DE_Percentage");		
       	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kae,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(kae);
    }

    if ( K_Wireless_DE_PercentageKpiBean == null ) {
	   	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    			"Wireless DE Percentage", "Wireless_DE_Percentage");		
    	KpiAccessException kae = new KpiAccessException("KPI Bean was null");
    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kae,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(kae);
    }
    // The success message logs only the id string, not the bean contents.
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+kpiSVT);
    }
    
    if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    }

}

/**
 * Loads Wireless_CT_Orders into K_Wireless_CT_OrdersKpiBean, the last of the nine fields.
 */
private void setK_Wireless_CT_OrdersKpiBean() throws OMRuntimeException{

    final String METHOD = "setK_Wireless_CT_OrdersKpiBean()";
    
    if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
    
    String kpiSVT = "/OrderFeasibilityProcessMM/Wireless_CT_Orders";
    
    try {
        // Stored directly into the field, so an earlier bean is replaced only when the call
        // returns.
        K_Wireless_CT_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpiSVT,20090622201150L);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
       			"Wireless CT Orders", "Wireless_CT_Orders");		
       	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kae,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(kae);
    }

    if ( K_Wireless_CT_OrdersKpiBean == null ) {
	   	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
    			"Wireless CT Orders", "Wireless_CT_Orders");		
    	KpiAccessException kae = new KpiAccessException("KPI Bean was null");
    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),kae,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        // As elsewhere, the wrapped exception carries the null-bean message as its cause.
        throw new StopFurtherExecutionException(kae);
    }
    if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean="+kpiSVT);
    }
    
    // The Exit trace runs only on the success path.
    if ( logger.isLoggable(WsLevel.FINEST) ) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    }

}

}
