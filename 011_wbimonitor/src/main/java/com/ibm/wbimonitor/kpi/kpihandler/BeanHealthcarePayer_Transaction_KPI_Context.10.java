/*
 * Loads nine KPI definitions for a KPI context and stores each one in its own field. Each private
 * setter follows the same path: trace entry, ask the shared kpiAccess for one definition by a
 * fixed KPI id path and version, store the result, then trace receipt and exit. A failed lookup
 * and a null result are handled alike. Each builds a KPIExecutionInformation from the inherited
 * context-definition info, the KPI's display name and its id, passes it to MCExceptionHandler with
 * the current event, and then throws StopFurtherExecutionException. The fields start null and only
 * their own setter fills them, and kpiAccess must be assigned before any setter runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * The inherited getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation supply
 * everything the setters pass to the exception handler, so the base state must be in place before
 * a setter runs.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {
	
	/**
	 * This is resolved from the runtime class, so a subclass instance reports its own name. It
	 * serves only as the source label of the FINER receipt traces.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * This fixed label is the source for the Entry and Exit traces and for the handler calls, and
	 * it does not change in subclasses the way CLASSNAME does.
	 */
	private   String              LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * The logger is static, so all instances write through one logger. The second argument names
	 * the resource bundle it uses to localize messages.
	 */
	private   static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",   "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Every setter dereferences this without a check. If it is still null, the lookup throws
	 * NullPointerException, which the catch blocks do not intercept because they catch only the
	 * lookup's checked exception.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * A setter that returns normally leaves its field non-null. If the lookup throws, the field
	 * keeps its previous value; if the lookup returns null, the null is stored before the check
	 * throws.
	 */
	private KpiBean K_Total_No_Of_Request_In_SDKpiBean = null;
	private KpiBean K_Total_No_Of_Request_In_TNKpiBean = null;
	private KpiBean K_Total_No_Of_Request_In_TXKpiBean = null;
	private KpiBean K_Average_Elapsed_Duration_Of_TransactionKpiBean = null;
	private KpiBean K_Request_Ratio_In_TXKpiBean = null;
	private KpiBean K_Total_No_Of_Request_In_NEKpiBean = null;
	private KpiBean K_Total_No_Of_Request_In_NVKpiBean = null;
	private KpiBean K_Total_No_Of_Request_In_NJKpiBean = null;
	private KpiBean K_Total_No_Of_Request_In_NMKpiBean = null;

	/**
	 * Fetches the SD total definition. For example, a found bean is stored and followed by the
	 * receipt and Exit traces, while a null result leaves the field null and ends in
	 * StopFurtherExecutionException with no Exit trace.
	 */
	private void setK_Total_No_Of_Request_In_SDKpiBean() throws OMRuntimeException {
		// The label matches the signature, so trace lines and handler output identify this setter.
		final String METHOD = "setK_Total_No_Of_Request_In_SDKpiBean()";	
		// The guard skips the trace call entirely when FINEST is off, which keeps the normal path
		// cheap.
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
	    try {
	    	// This fetches the definition without its current value. Every setter in this class
	    	// passes the same long literal, so all nine beans are requested for one model version.
	    	K_Total_No_Of_Request_In_SDKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_SD", 20080730120502L);
	    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	    	// Handle the error
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in SD","Total_No._of_Request_in_SD");
			// The failure is reported before the throw, so the handler records the display name
			// and id even though the caller sees only the wrapper. The fourth argument is null in
			// every call here.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
																	this.getCurrentEvent(), logger, LOGGER_NAME);							
			// Wrapping the spi exception halts the caller's processing of this KPI context instead
			// of returning with the field unset.
			throw new StopFurtherExecutionException(e);
	    }

	    // A lookup that returns normally can still yield null, and that case is handled exactly
	    // like a thrown access failure.
	    if (K_Total_No_Of_Request_In_SDKpiBean == null) {
			// Throw our standard exception about not being able to access a KpiBean   	
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in SD","Total_No._of_Request_in_SD");   	
        	// This is the imported server-side KpiAccessException, not the spi type caught above.
        	// It exists only to carry the message to the handler and into the wrapper.
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");			
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e , execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);            		        
	    }
	    
	    // The receipt trace uses CLASSNAME rather than LOGGER_NAME as its source, so it appears
	    // under a different source label than the Entry and Exit traces.
	    if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_SD");
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}
	}

	/**
	 * Fetches the TN total with the same lookup, report and stop sequence as the SD setter. Only
	 * the id path, display name and target field differ.
	 */
	private void setK_Total_No_Of_Request_In_TNKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Request_In_TNKpiBean()";	
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
	    try {
	    	// If the lookup throws, the assignment never happens, so the field keeps whatever it
	    	// held before.
	    	K_Total_No_Of_Request_In_TNKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_TN", 20080730120502L);
	    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	    	// Handle the error
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TN","Total_No._of_Request_in_TN");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
																	this.getCurrentEvent(), logger, LOGGER_NAME);							
			// Callers see only StopFurtherExecutionException, with the original spi exception as
			// its cause.
			throw new StopFurtherExecutionException(e);
	    }

	    // The null check runs only after a lookup that did not throw, so each failure reaches the
	    // handler once.
	    if (K_Total_No_Of_Request_In_TNKpiBean == null) {
			// Throw our standard exception about not being able to access a KpiBean   	
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TN","Total_No._of_Request_in_TN");   	
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");			
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e , execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);            		        
	    }
	    
	    if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_TN");
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}
	}

	/**
	 * Fetches the TX total. Its field is separate from the TX ratio bean, so running this setter
	 * does not fill that one.
	 */
	private void setK_Total_No_Of_Request_In_TXKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Request_In_TXKpiBean()";	
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
	    try {
	    	// The id handed to KPIExecutionInformation below is this path without the
	    	// /HealthcarePayer/ prefix, which ties log entries to the lookup that failed.
	    	K_Total_No_Of_Request_In_TXKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_TX", 20080730120502L);
	    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	    	// Handle the error
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TX","Total_No._of_Request_in_TX");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
																	this.getCurrentEvent(), logger, LOGGER_NAME);							
			// The throw follows the handler call, so a handler that returns normally still does
			// not let this setter continue.
			throw new StopFurtherExecutionException(e);
	    }

	    if (K_Total_No_Of_Request_In_TXKpiBean == null) {
			// Throw our standard exception about not being able to access a KpiBean   	
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TX","Total_No._of_Request_in_TX");   	
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");			
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e , execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // The null case builds a fresh exception rather than reusing one, so each failure
            // carries its own stack trace from this setter.
            throw new StopFurtherExecutionException(e);            		        
	    }
	    
	    if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_TX");
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}
	}

	/**
	 * Fetches the average elapsed duration definition. Its display name differs most from its id,
	 * and the handler receives both, so logs show the readable name alongside the exact id.
	 */
	private void setK_Average_Elapsed_Duration_Of_TransactionKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Average_Elapsed_Duration_Of_TransactionKpiBean()";	
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
	    try {
	    	// The id path uses a lowercase "transaction", while the field and method names
	    	// capitalize it. Lookups go by this string, so it must match the KPI id exactly.
	    	K_Average_Elapsed_Duration_Of_TransactionKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Average_Elapsed_Duration_of_transaction", 20080730120502L);
	    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	    	// Handle the error
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Elapsed Time of Benefits and Eligibility Transaction","Average_Elapsed_Duration_of_transaction");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
																	this.getCurrentEvent(), logger, LOGGER_NAME);							
			throw new StopFurtherExecutionException(e);
	    }

	    // If the setter is called again after a success and this lookup returns null, the earlier
	    // bean is overwritten with null before this check throws.
	    if (K_Average_Elapsed_Duration_Of_TransactionKpiBean == null) {
			// Throw our standard exception about not being able to access a KpiBean   	
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Elapsed Time of Benefits and Eligibility Transaction","Average_Elapsed_Duration_of_transaction");   	
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");			
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e , execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);            		        
	    }
	    
	    if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Average_Elapsed_Duration_of_transaction");
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}
	}

	/**
	 * Fetches the TX request ratio, which is a different KPI from the TX total despite sharing the
	 * region code.
	 */
	private void setK_Request_Ratio_In_TXKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Request_Ratio_In_TXKpiBean()";	
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
	    try {
	    	// The ratio bean is requested without a value like the others, so nothing here
	    	// computes the ratio itself.
	    	K_Request_Ratio_In_TXKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_TX", 20080730120502L);
	    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	    	// Handle the error
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Texas Requests","Request_ratio_in_TX");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
																	this.getCurrentEvent(), logger, LOGGER_NAME);							
			throw new StopFurtherExecutionException(e);
	    }

	    // The display name passed to the handler here differs from the one used by the TX total
	    // setter, so reports for the two TX definitions can be told apart.
	    if (K_Request_Ratio_In_TXKpiBean == null) {
			// Throw our standard exception about not being able to access a KpiBean   	
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Texas Requests","Request_ratio_in_TX");   	
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");			
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e , execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);            		        
	    }
	    
	    if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_TX");
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}
	}

	/**
	 * Fetches the NE total, with the same failure handling as every other setter here.
	 */
	private void setK_Total_No_Of_Request_In_NEKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Request_In_NEKpiBean()";	
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
	    try {
	    	// The same version literal is used as in the other setters, so changing it in one
	    	// place alone would request this definition from a different model version than the
	    	// rest.
	    	K_Total_No_Of_Request_In_NEKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_NE", 20080730120502L);
	    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	    	// Handle the error
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in NE","Total_No._of_Request_in_NE");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
																	this.getCurrentEvent(), logger, LOGGER_NAME);							
			throw new StopFurtherExecutionException(e);
	    }

	    // Both failure branches build their execution info from the same display name and id, so
	    // the handler output for NE is identical whichever branch is taken.
	    if (K_Total_No_Of_Request_In_NEKpiBean == null) {
			// Throw our standard exception about not being able to access a KpiBean   	
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in NE","Total_No._of_Request_in_NE");   	
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");			
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e , execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);            		        
	    }
	    
	    if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_NE");
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}
	}

	/**
	 * Fetches the NV total. Being private, it runs only when called from within this class, and
	 * its field stays null until then.
	 */
	private void setK_Total_No_Of_Request_In_NVKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Request_In_NVKpiBean()";	
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
	    try {
	    	// This assigns directly to the field, so a second call replaces the first bean rather
	    	// than keeping both.
	    	K_Total_No_Of_Request_In_NVKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_NV", 20080730120502L);
	    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	    	// Handle the error
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in NV","Total_No._of_Request_in_NV");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
																	this.getCurrentEvent(), logger, LOGGER_NAME);							
			throw new StopFurtherExecutionException(e);
	    }

	    if (K_Total_No_Of_Request_In_NVKpiBean == null) {
			// Throw our standard exception about not being able to access a KpiBean   	
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in NV","Total_No._of_Request_in_NV");   	
        	// The message text is the same in every setter, so the execution info, not the
        	// message, identifies which KPI was missing.
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");			
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e , execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);            		        
	    }
	    
	    if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_NV");
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}
	}

	/**
	 * Fetches the NJ total through the same entry, lookup, check and exit path as the other
	 * setters.
	 */
	private void setK_Total_No_Of_Request_In_NJKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Request_In_NJKpiBean()";	
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
	    try {
	    	// Any exception other than the caught checked type escapes unwrapped and is not
	    	// reported to the handler.
	    	K_Total_No_Of_Request_In_NJKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_NJ", 20080730120502L);
	    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	    	// Handle the error
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in NJ","Total_No._of_Request_in_NJ");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
																	this.getCurrentEvent(), logger, LOGGER_NAME);							
			throw new StopFurtherExecutionException(e);
	    }

	    // After this check passes, the rest of the method only logs, so the field is already final
	    // for this call.
	    if (K_Total_No_Of_Request_In_NJKpiBean == null) {
			// Throw our standard exception about not being able to access a KpiBean   	
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in NJ","Total_No._of_Request_in_NJ");   	
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");			
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e , execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);            		        
	    }
	    
	    if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_NJ");
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}
	}

	/**
	 * Fetches the NM total, the last of the nine definitions held by this context.
	 */
	private void setK_Total_No_Of_Request_In_NMKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_No_Of_Request_In_NMKpiBean()";	
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
	    try {
	    	// As with each setter, the id path carries the model prefix and the region code at its
	    	// end.
	    	K_Total_No_Of_Request_In_NMKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_NM", 20080730120502L);
	    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
	    	// Handle the error
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in NM","Total_No._of_Request_in_NM");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
																	this.getCurrentEvent(), logger, LOGGER_NAME);							
			throw new StopFurtherExecutionException(e);
	    }

	    if (K_Total_No_Of_Request_In_NMKpiBean == null) {
			// Throw our standard exception about not being able to access a KpiBean   	
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in NM","Total_No._of_Request_in_NM");   	
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");			
        	// The handler gets the same config, event, logger and label as in the catch branch, so
        	// both failure kinds reach it with identical context.
        	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e , execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // The throw ends the setter before the receipt and Exit traces, so trace output for a
            // failed lookup has an Entry with no matching Exit.
            throw new StopFurtherExecutionException(e);            		        
	    }
	    
	    // The receipt trace names the id path rather than the bean's contents, so it shows which
	    // definition was requested, not what it holds.
	    if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Request_in_NM");
    	}
		// The Exit trace is reached only on success, which makes a matched Entry and Exit pair a
		// sign that the field was filled.
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}
	}

}
