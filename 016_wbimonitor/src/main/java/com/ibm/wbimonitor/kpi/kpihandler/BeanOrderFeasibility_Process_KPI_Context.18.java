/*
 * Looks up nine KPI definition beans by fixed id and a fixed version number through kpiAccess, and
 * caches each one in its own private field. Each private setter follows the same path: it traces
 * entry, asks kpiAccess for the bean without an evaluated value, stores the result, and traces the
 * outcome. If the lookup throws or returns null, the setter builds a KPIExecutionInformation from
 * the inherited context, passes it to MCExceptionHandler, and throws
 * StopFurtherExecutionException. kpiAccess must be set before any setter runs, and getConfig(),
 * getCurrentEvent() and getKPIContextDefinitionExecutionInformation() come from the base class.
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

public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context { 
     /**
      * Taken from the runtime class rather than a literal, so a subclass instance reports its own
      * name; only the FINER "Received KPI Bean" traces use it, while entry and exit traces use
      * LOGGER_NAME.
      */
     private final String CLASSNAME = ((Object) this).getClass().getName();
     
    
    /**
     * Holder for the logger name.
     */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	
    /**
     * Holder for logger
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    

    
    /**
     * Every setter dereferences this without a null check, so it must be assigned before any of
     * them is called; protected so the base class or a subclass can supply it.
     */
    protected KpiAccess kpiAccess = null;
    
    
    // KPI Indicator Beans required by KPI Context
      
    private KpiBean K_Percentage_Of_Fulfilled_Phone_OrdersKpiBean = null;  //Percentage of Fulfilled Phone Orders 
    /**
     * Filled by setK_Received_Wireless_Order_NumberKpiBean(); once that setter returns normally
     * the field is non-null.
     */
    private KpiBean K_Received_Wireless_Order_NumberKpiBean = null;  //Received Wireless Order Number 
    /**
     * Filled by setK_Wireless_Fulfilled_OrdersKpiBean(); non-null after that setter returns.
     */
    private KpiBean K_Wireless_Fulfilled_OrdersKpiBean = null;  //Wireless Fulfilled Orders 
    /**
     * Filled by setK_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean(); non-null after that setter
     * returns.
     */
    private KpiBean K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean = null;  //Percentage of Fulfilled Wireless Orders 
    /**
     * Filled by setK_DSL_CA_OrdersKpiBean(); non-null after that setter returns.
     */
    private KpiBean K_DSL_CA_OrdersKpiBean = null;  //DSL CA Orders 
    /**
     * Filled by setK_DSL_CA_PercentageKpiBean(); non-null after that setter returns.
     */
    private KpiBean K_DSL_CA_PercentageKpiBean = null;  //DSL CA Percentage 
    /**
     * Filled by setK_DSL_TX_PercentageKpiBean(); non-null after that setter returns.
     */
    private KpiBean K_DSL_TX_PercentageKpiBean = null;  //DSL TX Percentage 
    /**
     * Filled by setK_DSL_TX_OrdersKpiBean(); non-null after that setter returns.
     */
    private KpiBean K_DSL_TX_OrdersKpiBean = null;  //DSL TX Orders 
    /**
     * Filled by setK_Phone_TX_PercentageKpiBean(); non-null after that setter returns.
     */
    private KpiBean K_Phone_TX_PercentageKpiBean = null;  //Phone TX Percentage 
 
    // KPI Indicator Bean Setters for required KPI Indicator beans   


	/**
	 * Gets the KPI Bean corresponding to KPI Indicator /OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Phone_Orders.
	 */
    private void setK_Percentage_Of_Fulfilled_Phone_OrdersKpiBean() throws OMRuntimeException{
    	// Method name used only as the source-method argument of the trace calls.
    	String METHOD = "setK_Percentage_Of_Fulfilled_Phone_OrdersKpiBean()";
    	// The isLoggable guard skips the logp call entirely when FINEST is off, so tracing costs
    	// nothing in normal runs.
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	// Get KpiBean without evaluated value
    	try {
    		// The id path and the long version literal together select the bean; the same version
    		// literal appears in every setter, so a change to it must be made in all nine lookups.
    		K_Percentage_Of_Fulfilled_Phone_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Phone_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	// The second argument is a label and the third is the last segment of the KPI id; here
        	// they differ ("Filled Phone Orders" against Percentage_of_Fulfilled_Phone_Orders), so
        	// both must be kept in step with the model when editing.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled Phone Orders", "Percentage_of_Fulfilled_Phone_Orders");
    		// The fourth argument is passed as null, and the current event is included so the
    		// handler can relate the failure to the event being processed.
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
    		// Throwing after the handler call means the method never returns normally with the
    		// field left unset, whether or not the handler itself throws; the original access
    		// exception is kept as the cause.
    		throw new StopFurtherExecutionException(e);
        }

    	// make sure kpi bean was found
    	if (K_Percentage_Of_Fulfilled_Phone_OrdersKpiBean == null) {
        	// Reached when the lookup succeeded but found nothing; the same execution information
        	// as the exception path is built, so both failures are reported alike.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled Phone Orders", "Percentage_of_Fulfilled_Phone_Orders");
    		// A server-side KpiAccessException is created here because there is no thrown
    		// exception to pass on; note it is a different class from the SPI KpiAccessException
    		// caught above.
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		// Same handler call as the catch branch, so a missing bean and a failed lookup reach
    		// MCExceptionHandler the same way.
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
    		// Callers therefore see a single exception type, StopFurtherExecutionException, for
    		// both an access error and a missing bean.
    		throw new StopFurtherExecutionException(e);
    	}

    	// Only reached with a non-null bean; logged under CLASSNAME at FINER, one level coarser
    	// than the entry and exit traces.
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Phone_Orders");
		// The exit trace is not emitted on either failure path, because both end in a throw before
		// this line.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }


	/**
	 * Gets the KPI Bean corresponding to KPI Indicator /OrderFeasibilityProcessMM/Received_Wireless_Order_Number.
	 */
    private void setK_Received_Wireless_Order_NumberKpiBean() throws OMRuntimeException{
    	String METHOD = "setK_Received_Wireless_Order_NumberKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	// Get KpiBean without evaluated value
    	try {
    		// Same pattern as the first setter, this time for the Received_Wireless_Order_Number
    		// id with the shared version literal.
    		K_Received_Wireless_Order_NumberKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Received_Wireless_Order_Number", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	// The label "Wireless" is shorter than the id segment; the failure report carries
        	// both.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless", "Received_Wireless_Order_Number");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
    		// Stops processing with the SPI exception as the cause, so the field is never left
    		// null on a normal return.
    		throw new StopFurtherExecutionException(e);
        }

    	// make sure kpi bean was found
    	if (K_Received_Wireless_Order_NumberKpiBean == null) {
        	// Null result: no exception was thrown, so the report is built here and a new
        	// exception is created below.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless", "Received_Wireless_Order_Number");
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);
    	}

    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Received_Wireless_Order_Number");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }


	/**
	 * Gets the KPI Bean corresponding to KPI Indicator /OrderFeasibilityProcessMM/Wireless_Fulfilled_Orders.
	 */
    private void setK_Wireless_Fulfilled_OrdersKpiBean() throws OMRuntimeException{
    	String METHOD = "setK_Wireless_Fulfilled_OrdersKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	// Get KpiBean without evaluated value
    	try {
    		// Lookup for Wireless_Fulfilled_Orders; on success the field holds the bean without an
    		// evaluated value.
    		K_Wireless_Fulfilled_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Wireless_Fulfilled_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless Fulfilled Orders", "Wireless_Fulfilled_Orders");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
    		// Any access failure ends the method here, after the handler has seen it.
    		throw new StopFurtherExecutionException(e);
        }

    	// make sure kpi bean was found
    	if (K_Wireless_Fulfilled_OrdersKpiBean == null) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless Fulfilled Orders", "Wireless_Fulfilled_Orders");
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
    		// A missing bean is treated the same as an access failure.
    		throw new StopFurtherExecutionException(e);
    	}

    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Wireless_Fulfilled_Orders");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }


	/**
	 * Gets the KPI Bean corresponding to KPI Indicator /OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Wireless_Orders.
	 */
    private void setK_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean() throws OMRuntimeException{
    	String METHOD = "setK_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	// Get KpiBean without evaluated value
    	try {
    		// Lookup for Percentage_of_Fulfilled_Wireless_Orders under the same version.
    		K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Wireless_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	// Label "Filled Wireless Orders" paired with the id segment, mirroring the phone
        	// percentage setter.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled Wireless Orders", "Percentage_of_Fulfilled_Wireless_Orders");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);
        }

    	// make sure kpi bean was found
    	if (K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean == null) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled Wireless Orders", "Percentage_of_Fulfilled_Wireless_Orders");
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
    		// Both failure paths end here or in the catch branch, so the exit trace below runs
    		// only on success.
    		throw new StopFurtherExecutionException(e);
    	}

    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Wireless_Orders");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }


	/**
	 * Gets the KPI Bean corresponding to KPI Indicator /OrderFeasibilityProcessMM/DSL_CA_Orders.
	 */
    private void setK_DSL_CA_OrdersKpiBean() throws OMRuntimeException{
    	String METHOD = "setK_DSL_CA_OrdersKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	// Get KpiBean without evaluated value
    	try {
    		// Lookup for DSL_CA_Orders; unlike the percentage setters, its label matches the id
    		// segment apart from the underscores.
    		K_DSL_CA_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_CA_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL CA Orders", "DSL_CA_Orders");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
    		// Wraps the SPI exception so the caller sees only StopFurtherExecutionException.
    		throw new StopFurtherExecutionException(e);
        }

    	// make sure kpi bean was found
    	if (K_DSL_CA_OrdersKpiBean == null) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL CA Orders", "DSL_CA_Orders");
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
    		// Null bean ends processing the same way as an access error.
    		throw new StopFurtherExecutionException(e);
    	}

    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_CA_Orders");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }


	/**
	 * Gets the KPI Bean corresponding to KPI Indicator /OrderFeasibilityProcessMM/DSL_CA_Percentage.
	 */
    private void setK_DSL_CA_PercentageKpiBean() throws OMRuntimeException{
    	String METHOD = "setK_DSL_CA_PercentageKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	// Get KpiBean without evaluated value
    	try {
    		// Lookup for DSL_CA_Percentage with the shared version literal.
    		K_DSL_CA_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_CA_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL CA Percentage", "DSL_CA_Percentage");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);
        }

    	// make sure kpi bean was found
    	if (K_DSL_CA_PercentageKpiBean == null) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL CA Percentage", "DSL_CA_Percentage");
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
    		// Reached only when kpiAccess returned null without throwing.
    		throw new StopFurtherExecutionException(e);
    	}

    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_CA_Percentage");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }


	/**
	 * Gets the KPI Bean corresponding to KPI Indicator /OrderFeasibilityProcessMM/DSL_TX_Percentage.
	 */
    private void setK_DSL_TX_PercentageKpiBean() throws OMRuntimeException{
    	String METHOD = "setK_DSL_TX_PercentageKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	// Get KpiBean without evaluated value
    	try {
    		// Lookup for DSL_TX_Percentage; the catch and null branches report with the label "DSL
    		// TX Percentage".
    		K_DSL_TX_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_TX_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL TX Percentage", "DSL_TX_Percentage");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);
        }

    	// make sure kpi bean was found
    	if (K_DSL_TX_PercentageKpiBean == null) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL TX Percentage", "DSL_TX_Percentage");
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
    		// Stops further execution so later code never sees a null K_DSL_TX_PercentageKpiBean.
    		throw new StopFurtherExecutionException(e);
    	}

    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_TX_Percentage");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }


	/**
	 * Gets the KPI Bean corresponding to KPI Indicator /OrderFeasibilityProcessMM/DSL_TX_Orders.
	 */
    private void setK_DSL_TX_OrdersKpiBean() throws OMRuntimeException{
    	String METHOD = "setK_DSL_TX_OrdersKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	// Get KpiBean without evaluated value
    	try {
    		// Lookup for DSL_TX_Orders; the field is assigned before the null check, so on a null
    		// result it briefly holds null until the throw below.
    		K_DSL_TX_OrdersKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/DSL_TX_Orders", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL TX Orders", "DSL_TX_Orders");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);
        }

    	// make sure kpi bean was found
    	if (K_DSL_TX_OrdersKpiBean == null) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL TX Orders", "DSL_TX_Orders");
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
    		// Ends the method without reaching the success trace.
    		throw new StopFurtherExecutionException(e);
    	}

    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/DSL_TX_Orders");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }


	/**
	 * Gets the KPI Bean corresponding to KPI Indicator /OrderFeasibilityProcessMM/Phone_TX_Percentage.
	 */
    private void setK_Phone_TX_PercentageKpiBean() throws OMRuntimeException{
    	String METHOD = "setK_Phone_TX_PercentageKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	// Get KpiBean without evaluated value
    	try {
    		// Lookup for Phone_TX_Percentage, the last of the nine beans held by this class.
    		K_Phone_TX_PercentageKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/OrderFeasibilityProcessMM/Phone_TX_Percentage", 20090622201150L);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone TX Percentage", "Phone_TX_Percentage");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);
        }

    	// make sure kpi bean was found
    	if (K_Phone_TX_PercentageKpiBean == null) {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone TX Percentage", "Phone_TX_Percentage");
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
    		// As in every setter, a null bean becomes a StopFurtherExecutionException after the
    		// handler has run.
    		throw new StopFurtherExecutionException(e);
    	}

    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/OrderFeasibilityProcessMM/Phone_TX_Percentage");
		// Exit trace written only on a successful lookup, under LOGGER_NAME like the entry trace.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
}
