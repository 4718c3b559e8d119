/*
 * Fetches nine KPI definitions of the OrderFeasibilityProcessMM model through a KpiAccess, without
 * their values, and keeps each one in its own field. Each private setter asks kpiAccess for one
 * KPI id with the same fixed version number. Each setter treats two outcomes as failure: a
 * KpiAccessException from the spi package, or a null result. On failure it builds a
 * KPIExecutionInformation from the inherited context definition info, passes it to
 * MCExceptionHandler with the config, the current event and the logger, and then throws
 * StopFurtherExecutionException. The setters share only kpiAccess and the logging fields, and none
 * reads another's result, so they can run in any order.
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
 * KPI context for the order feasibility process.
 * Loads each VOIP KPI bean and checks that it was obtained.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {
	
		/**
		 * Class Name
		 */
		private final String CLASSNAME = this.getClass().getName();
		
		/**
		 * LoggerName defined in this class's model
		 */
		private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
		
		/**
		 * Alter this to point to the correct message bundle as required
		 */
		private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
		
//****************************************************************************************

// DECLARATIONS	
	
	protected KpiAccess kpiAccess = null;
	
	//========================================================
    
  private KpiBean K_VOIP_VT_PercentageKpiBean = null;
	
  /**
   * Stays null until setK_VOIP_SD_OrdersKpiBean succeeds. After a failed lookup that threw, it
   * keeps its earlier value; after a null result it is null.
   */
  private KpiBean K_VOIP_SD_OrdersKpiBean = null;
	
  /**
   * Set only by setK_VOIP_SD_PercentageKpiBean. It is non-null after that setter returns normally.
   */
  private KpiBean K_VOIP_SD_PercentageKpiBean = null;
	
  /**
   * Set only by setK_VOIP_SC_OrdersKpiBean. It is non-null after that setter returns normally.
   */
  private KpiBean K_VOIP_SC_OrdersKpiBean = null;
	
  /**
   * Set only by setK_VOIP_SC_PercentageKpiBean. It is non-null after that setter returns normally.
   */
  private KpiBean K_VOIP_SC_PercentageKpiBean = null;
	
  /**
   * Set only by setK_VOIP_RI_OrdersKpiBean. It is non-null after that setter returns normally.
   */
  private KpiBean K_VOIP_RI_OrdersKpiBean = null;
	
  /**
   * Set only by setK_VOIP_RI_PercentageKpiBean. It is non-null after that setter returns normally.
   */
  private KpiBean K_VOIP_RI_PercentageKpiBean = null;
	
  /**
   * Set only by setK_VOIP_PA_OrdersKpiBean. It is non-null after that setter returns normally.
   */
  private KpiBean K_VOIP_PA_OrdersKpiBean = null;
	
  /**
   * Set only by setK_VOIP_PA_PercentageKpiBean. It is non-null after that setter returns normally.
   */
  private KpiBean K_VOIP_PA_PercentageKpiBean = null;
	
	//****************************************************************************************
	
//KPI Beans	
	  

private void setK_VOIP_VT_PercentageKpiBean()  throws OMRuntimeException {
	// Passed as the source method name to every logp call in this setter, so the trace records can
	// be matched to it.
	final String METHOD = "setK_VOIP_VT_PercentageKpiBean()";
	// The isLoggable guard skips the logp call entirely when FINEST is off. Entry and Exit records
	// use LOGGER_NAME as their source class name.
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
	
	try {
		// kpiAccess must be non-null here. A null reference raises NullPointerException, which the
		// catch below does not handle. Every setter passes the same version literal, so a
		// different model version means changing all nine calls.
		this.K_VOIP_VT_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_VT_Percentage",20090622201150L);
	}
	catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
		// The second argument is the spaced label and the third matches the last segment of the
		// KPI id, VOIP_VT_Percentage.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP VT Percentage","VOIP_VT_Percentage");
		// The fourth argument is passed as null in both failure paths of every setter.
		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
		// The original spi exception becomes the cause, so its details travel with the stop
		// signal. If the handler returns, this throw is what ends the method.
		throw new StopFurtherExecutionException(e);
	}
	//Assume that a null return value means that there was some problem accessing the KPI bean
	if (this.K_VOIP_VT_PercentageKpiBean == null){
		// This branch is reached only when the lookup returned without throwing. The field has
		// already been overwritten with null at this point.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP VT Percentage","VOIP_VT_Percentage");
		// This KpiAccessException is the imported server.common class. The caught one above is the
		// spi class, which is why that catch names it in full.
		KpiAccessException e = new KpiAccessException("KPI Bean was null");
		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
		// Throwing here means the FINER and Exit records below are written only on success.
		throw new StopFurtherExecutionException(e);
	}
	
	// Logged with CLASSNAME as the source class, unlike the Entry and Exit records in the same
	// method, which use LOGGER_NAME.
	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_VT_Percentage" );
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
}

	
	  

/**
 * Loads the VOIP_SD_Orders KPI with the same steps as the VT percentage setter. It either leaves
 * K_VOIP_SD_OrdersKpiBean non-null or throws StopFurtherExecutionException.
 */
private void setK_VOIP_SD_OrdersKpiBean()  throws OMRuntimeException {
	final String METHOD = "setK_VOIP_SD_OrdersKpiBean()";
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
	
	try {
		// The lookup asks for the KPI without its value, so the bean describes the KPI rather than
		// carrying a computed result.
		this.K_VOIP_SD_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_SD_Orders",20090622201150L);
	}
	catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
		// The execution info is built only after a failure, so a successful call creates none.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP SD Orders","VOIP_SD_Orders");
		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	//Assume that a null return value means that there was some problem accessing the KPI bean
	if (this.K_VOIP_SD_OrdersKpiBean == null){
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP SD Orders","VOIP_SD_Orders");
		KpiAccessException e = new KpiAccessException("KPI Bean was null");
		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	
	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_SD_Orders" );
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
}

	
	  

/**
 * Loads the VOIP_SD_Percentage KPI. It has the same two failure paths as the other setters and the
 * same version literal.
 */
private void setK_VOIP_SD_PercentageKpiBean()  throws OMRuntimeException {
	final String METHOD = "setK_VOIP_SD_PercentageKpiBean()";
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
	
	try {
		// If this call throws, the assignment does not happen and the field keeps whatever it held
		// before.
		this.K_VOIP_SD_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_SD_Percentage",20090622201150L);
	}
	catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP SD Percentage","VOIP_SD_Percentage");
		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	//Assume that a null return value means that there was some problem accessing the KPI bean
	if (this.K_VOIP_SD_PercentageKpiBean == null){
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP SD Percentage","VOIP_SD_Percentage");
		// A new exception is created here only so the handler receives a Throwable for the null
		// case; there is no underlying cause to wrap.
		KpiAccessException e = new KpiAccessException("KPI Bean was null");
		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	
	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_SD_Percentage" );
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
}

	
	  

/**
 * Loads the VOIP_SC_Orders KPI. The KPI id string, both labels and the FINER message all name
 * VOIP_SC_Orders and have to be edited together.
 */
private void setK_VOIP_SC_OrdersKpiBean()  throws OMRuntimeException {
	final String METHOD = "setK_VOIP_SC_OrdersKpiBean()";
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
	
	try {
		this.K_VOIP_SC_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_SC_Orders",20090622201150L);
	}
	catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
		// The labels here must name the same KPI as the id on the lookup call, or failure reports
		// will point at the wrong KPI.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP SC Orders","VOIP_SC_Orders");
		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	//Assume that a null return value means that there was some problem accessing the KPI bean
	if (this.K_VOIP_SC_OrdersKpiBean == null){
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP SC Orders","VOIP_SC_Orders");
		KpiAccessException e = new KpiAccessException("KPI Bean was null");
		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	
	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_SC_Orders" );
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
}

	
	  

/**
 * Loads the VOIP_SC_Percentage KPI into its field and throws StopFurtherExecutionException on
 * either failure path.
 */
private void setK_VOIP_SC_PercentageKpiBean()  throws OMRuntimeException {
	final String METHOD = "setK_VOIP_SC_PercentageKpiBean()";
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
	
	try {
		this.K_VOIP_SC_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_SC_Percentage",20090622201150L);
	}
	catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
		// getCurrentEvent() is read at failure time, so the report carries whichever event is
		// current while this setter runs.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP SC Percentage","VOIP_SC_Percentage");
		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	//Assume that a null return value means that there was some problem accessing the KPI bean
	if (this.K_VOIP_SC_PercentageKpiBean == null){
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP SC Percentage","VOIP_SC_Percentage");
		KpiAccessException e = new KpiAccessException("KPI Bean was null");
		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	
	// Reached only when the field holds a bean.
	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_SC_Percentage" );
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
}

	
	  

/**
 * Loads the VOIP_RI_Orders KPI. It has no side effects besides the field assignment, the logging
 * and the failure handling.
 */
private void setK_VOIP_RI_OrdersKpiBean()  throws OMRuntimeException {
	final String METHOD = "setK_VOIP_RI_OrdersKpiBean()";
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
	
	try {
		this.K_VOIP_RI_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_RI_Orders",20090622201150L);
	}
	catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
		// getConfig() and getKPIContextDefinitionExecutionInformation() come from the inherited
		// base context and are read fresh on each failure.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP RI Orders","VOIP_RI_Orders");
		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	//Assume that a null return value means that there was some problem accessing the KPI bean
	if (this.K_VOIP_RI_OrdersKpiBean == null){
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP RI Orders","VOIP_RI_Orders");
		KpiAccessException e = new KpiAccessException("KPI Bean was null");
		// The logger and LOGGER_NAME are passed along so the handler can write through this
		// class's logger and its message bundle.
		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	
	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_RI_Orders" );
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
}

	
	  

/**
 * Loads the VOIP_RI_Percentage KPI with the same contract: a non-null field on return, or a thrown
 * StopFurtherExecutionException.
 */
private void setK_VOIP_RI_PercentageKpiBean()  throws OMRuntimeException {
	final String METHOD = "setK_VOIP_RI_PercentageKpiBean()";
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
	
	try {
		// The KPI id is the model name and the KPI name joined by slashes.
		this.K_VOIP_RI_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_RI_Percentage",20090622201150L);
	}
	catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP RI Percentage","VOIP_RI_Percentage");
		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	//Assume that a null return value means that there was some problem accessing the KPI bean
	if (this.K_VOIP_RI_PercentageKpiBean == null){
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP RI Percentage","VOIP_RI_Percentage");
		KpiAccessException e = new KpiAccessException("KPI Bean was null");
		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
		// The wrapped KpiAccessException carries the fixed text "KPI Bean was null", which is the
		// only sign of which failure path was taken.
		throw new StopFurtherExecutionException(e);
	}
	
	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_RI_Percentage" );
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
}

	
	  

/**
 * Loads the VOIP_PA_Orders KPI. Calling it twice repeats the lookup and replaces the field with
 * the newer result.
 */
private void setK_VOIP_PA_OrdersKpiBean()  throws OMRuntimeException {
	final String METHOD = "setK_VOIP_PA_OrdersKpiBean()";
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
	
	try {
		this.K_VOIP_PA_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_PA_Orders",20090622201150L);
	}
	catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
		// Both failure branches build identical execution info; only the exception passed to the
		// handler differs.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP PA Orders","VOIP_PA_Orders");
		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	//Assume that a null return value means that there was some problem accessing the KPI bean
	if (this.K_VOIP_PA_OrdersKpiBean == null){
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP PA Orders","VOIP_PA_Orders");
		KpiAccessException e = new KpiAccessException("KPI Bean was null");
		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	
	// Written at FINER, one level above the FINEST Entry and Exit records, so it can be enabled
	// without them.
	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_PA_Orders" );
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
}

	
	  

/**
 * Loads the VOIP_PA_Percentage KPI, the last of the nine lookups, and follows the same steps as
 * the rest.
 */
private void setK_VOIP_PA_PercentageKpiBean()  throws OMRuntimeException {
	final String METHOD = "setK_VOIP_PA_PercentageKpiBean()";
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
	
	try {
		// A KpiAccessException raised here is caught below, but any other runtime exception passes
		// straight to the caller without going through MCExceptionHandler.
		this.K_VOIP_PA_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/VOIP_PA_Percentage",20090622201150L);
	}
	catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP PA Percentage","VOIP_PA_Percentage");
		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	//Assume that a null return value means that there was some problem accessing the KPI bean
	if (this.K_VOIP_PA_PercentageKpiBean == null){
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"VOIP PA Percentage","VOIP_PA_Percentage");
		KpiAccessException e = new KpiAccessException("KPI Bean was null");
		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,this.getCurrentEvent(),logger,LOGGER_NAME);
		// As in every setter, the handler call comes before the throw, so the failure is reported
		// even if the caller catches the exception.
		throw new StopFurtherExecutionException(e);
	}
	
	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/VOIP_PA_Percentage" );
	// Logged only after a successful lookup; both failure branches leave the method before this
	// line.
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
}

	  

}
