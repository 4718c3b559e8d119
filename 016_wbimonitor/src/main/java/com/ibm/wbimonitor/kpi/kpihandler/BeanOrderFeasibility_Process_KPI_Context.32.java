/*
 * Loads nine KPI definitions of the OrderFeasibilityProcessMM model from the KpiAccess service,
 * one per private method, by path and one fixed version, and stores each in its own field. Every
 * method follows the same path: trace entry, call getKpiWithoutValueByKpiIdAndVersion, then treat
 * either a thrown SPI KpiAccessException or a null result as failure. A failure is reported to
 * MCExceptionHandler with a KPIExecutionInformation built from the inherited context definition,
 * config and current event. It then becomes a StopFurtherExecutionException that ends the caller's
 * processing. The shared kpiAccess field must be set before any of these methods runs.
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

// Private setters that load each KPI bean this context needs, checking the result and reporting failures.
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass instance logs under its own name; used only as
	 * the source class of the FINER "Received" trace.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * The logger's name plus a trailing colon; passed as the source class for entry and exit
	 * traces and to the exception handler in every failure branch.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
 /**
  * Static, so all instances share one logger; the runtimeMessages bundle is used to resolve
  * message keys this logger emits.
  */
 private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	
	/**
	 * Every setter dereferences this reference, so it must be assigned first; a null value
	 * surfaces as a NullPointerException rather than through the reported failure branches.
	 */
	protected KpiAccess kpiAccess=null;
	
	
	/**
	 * Each bean field stays null until its own setter succeeds, and each setter writes only its
	 * own field.
	 */
	private KpiBean K_DSL_CT_OrdersKpiBean=null;
	private KpiBean K_DSL_DC_OrdersKpiBean=null;
	private KpiBean K_DSL_WA_OrdersKpiBean=null;
	private KpiBean K_DSL_NM_OrdersKpiBean=null;
	private KpiBean K_DSL_MN_OrdersKpiBean=null;
	private KpiBean K_DSL_MO_OrdersKpiBean=null;
	private KpiBean K_DSL_NC_OrdersKpiBean=null;
	private KpiBean K_DSL_TN_OrdersKpiBean=null;
	/**
	 * Fetched the same way as the order-count beans above, differing only in path and labels.
	 */
	private KpiBean K_DSL_TN_PercentageKpiBean=null;
	
	/**
	 * Fills K_DSL_CT_OrdersKpiBean or throws; on normal return the field is guaranteed non-null.
	 */
	private  void setK_DSL_CT_OrdersKpiBean()throws OMRuntimeException {
		String METHOD = "setK_DSL_CT_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");}
		
		try{
			// If this call throws, the assignment never happens and the field keeps whatever value
			// it held before the call.
			K_DSL_CT_OrdersKpiBean=kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_CT_Orders",20090622201150L);
		}catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// The first label has spaces and the second underscores, and both name the KPI in the
			// failure report; they must match the path in the call above.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL CT Orders", "DSL_CT_Orders");
			// The fourth argument is passed as null in both failure branches of every setter here.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			// The original SPI exception is kept as the cause, so the handler's report and the
			// stack trace both carry it.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}	
		/* check for null */
		if(K_DSL_CT_OrdersKpiBean == null){
			// Reached only when the call returned without throwing but gave no bean; an unknown
			// path or version would land here or in the catch branch.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL CT Orders", "DSL_CT_Orders");
			// This is the common-exception KpiAccessException imported above, a different type
			// from the SPI one caught earlier, built so a null result can go through the same
			// handler.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable ( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Both failure kinds end in the same exception type, so callers need to catch only
			// one.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		

		// Uses CLASSNAME, not LOGGER_NAME, as the source class, unlike the entry and exit traces.
		if(logger.isLoggable(WsLevel.FINER)){
logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_CT_Orders");
}

		// Only the success path reaches this exit trace; the failure branches leave by throwing,
		// without one.
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}
		return;
	}
	
	/**
	 * Same steps as setK_DSL_CT_OrdersKpiBean for DSL_DC_Orders; no setter reads another's field,
	 * so they can run in any order.
	 */
	private  void setK_DSL_DC_OrdersKpiBean()throws OMRuntimeException {
		String METHOD = "setK_DSL_DC_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");}
		
		try{
			// The version literal is identical in all nine calls, so every bean comes from the
			// same model version.
			K_DSL_DC_OrdersKpiBean=kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_DC_Orders",20090622201150L);
		}catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL DC Orders", "DSL_DC_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}	
		/* check for null */
		if(K_DSL_DC_OrdersKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL DC Orders", "DSL_DC_Orders");
			// The message text is the same in every setter; only the labels in execInfo tell
			// failed KPIs apart in the log.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable ( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		

		if(logger.isLoggable(WsLevel.FINER)){
logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_DC_Orders");
}

		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}
		return;
	}
	
	/**
	 * Same steps for DSL_WA_Orders; a failure here stops execution before any later setter the
	 * caller would have run.
	 */
	private  void setK_DSL_WA_OrdersKpiBean()throws OMRuntimeException {
		String METHOD = "setK_DSL_WA_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");}
		
		try{
			// A successful call replaces any earlier bean in this field.
			K_DSL_WA_OrdersKpiBean=kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_WA_Orders",20090622201150L);
		}catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL WA Orders", "DSL_WA_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}	
		/* check for null */
		if(K_DSL_WA_OrdersKpiBean == null){
			// Rebuilt rather than shared with the catch branch because each branch runs alone and
			// only one can occur.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL WA Orders", "DSL_WA_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable ( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		

		if(logger.isLoggable(WsLevel.FINER)){
logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_WA_Orders");
}

		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}
		return;
	}
	
	/**
	 * Same steps for DSL_NM_Orders; the Entry trace is built only when FINEST is enabled, so a
	 * disabled level costs only the isLoggable check.
	 */
	private  void setK_DSL_NM_OrdersKpiBean()throws OMRuntimeException {
		String METHOD = "setK_DSL_NM_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");}
		
		try{
			// The path is the model name and the KPI id joined by slashes; the id must equal the
			// second label in execInfo.
			K_DSL_NM_OrdersKpiBean=kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_NM_Orders",20090622201150L);
		}catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL NM Orders", "DSL_NM_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}	
		/* check for null */
		if(K_DSL_NM_OrdersKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL NM Orders", "DSL_NM_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable ( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler returns, so the report is written before the caller's
			// processing is cut off.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		

		if(logger.isLoggable(WsLevel.FINER)){
logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_NM_Orders");
}

		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}
		return;
	}
	
	/**
	 * Same steps for DSL_MN_Orders.
	 */
	private  void setK_DSL_MN_OrdersKpiBean()throws OMRuntimeException {
		String METHOD = "setK_DSL_MN_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");}
		
		try{
			// Calling this setter again repeats the lookup; nothing caches the earlier result.
			K_DSL_MN_OrdersKpiBean=kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_MN_Orders",20090622201150L);
		}catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL MN Orders", "DSL_MN_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}	
		/* check for null */
		if(K_DSL_MN_OrdersKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL MN Orders", "DSL_MN_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable ( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		

		if(logger.isLoggable(WsLevel.FINER)){
logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_MN_Orders");
}

		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}
		return;
	}
	
	/**
	 * Same steps for DSL_MO_Orders.
	 */
	private  void setK_DSL_MO_OrdersKpiBean()throws OMRuntimeException {
		String METHOD = "setK_DSL_MO_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");}
		
		try{
			K_DSL_MO_OrdersKpiBean=kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_MO_Orders",20090622201150L);
		}catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// getConfig and getCurrentEvent come from the base class and supply the configuration
			// and event for the report.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL MO Orders", "DSL_MO_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}	
		/* check for null */
		if(K_DSL_MO_OrdersKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL MO Orders", "DSL_MO_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable ( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		

		if(logger.isLoggable(WsLevel.FINER)){
logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_MO_Orders");
}

		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}
		return;
	}
	
	/**
	 * Same steps for DSL_NC_Orders.
	 */
	private  void setK_DSL_NC_OrdersKpiBean()throws OMRuntimeException {
		String METHOD = "setK_DSL_NC_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");}
		
		try{
			// Only the SPI KpiAccessException is caught; any other runtime exception from this
			// call passes through without a report.
			K_DSL_NC_OrdersKpiBean=kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_NC_Orders",20090622201150L);
		}catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL NC Orders", "DSL_NC_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}	
		/* check for null */
		if(K_DSL_NC_OrdersKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL NC Orders", "DSL_NC_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable ( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		

		if(logger.isLoggable(WsLevel.FINER)){
logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_NC_Orders");
}

		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}
		return;
	}
	
	/**
	 * Same steps for DSL_TN_Orders, the order count that shares its prefix with the percentage
	 * bean below.
	 */
	private  void setK_DSL_TN_OrdersKpiBean()throws OMRuntimeException {
		String METHOD = "setK_DSL_TN_OrdersKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");}
		
		try{
			K_DSL_TN_OrdersKpiBean=kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_TN_Orders",20090622201150L);
		}catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL TN Orders", "DSL_TN_Orders");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}	
		/* check for null */
		if(K_DSL_TN_OrdersKpiBean == null){
			// The labels identify DSL_TN_Orders here, so a failure report does not mix it up with
			// DSL_TN_Percentage.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL TN Orders", "DSL_TN_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable ( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		

		if(logger.isLoggable(WsLevel.FINER)){
logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_TN_Orders");
}

		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}
		return;
	}
	
	/**
	 * Same steps for DSL_TN_Percentage, the only KPI here whose id does not end in _Orders.
	 */
	private  void setK_DSL_TN_PercentageKpiBean()throws OMRuntimeException {
		String METHOD = "setK_DSL_TN_PercentageKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");}
		
		try{
			// Fetched separately from DSL_TN_Orders; one of the two can load while the other
			// fails.
			K_DSL_TN_PercentageKpiBean=kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_TN_Percentage",20090622201150L);
		}catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL TN Percentage", "DSL_TN_Percentage");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable (getConfig(), e, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}	
		/* check for null */
		if(K_DSL_TN_PercentageKpiBean == null){
			// The labels read "DSL TN Percentage" and "DSL_TN_Percentage", matching the path
			// above.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL TN Percentage", "DSL_TN_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable ( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
		}
		

		if(logger.isLoggable(WsLevel.FINER)){
// The logged path names the bean just stored, which is non-null at this point.
logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Received KPI Bean=/OrderFeasibilityProcessMM/DSL_TN_Percentage");
}

		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}
		return;
	}
}
