/*
 * Holds one KpiBean for each of nine request-ratio KPIs and fills each through its own private
 * loader of the same shape. Each loader asks kpiAccess for the KPI without its value, by a literal
 * id path and a fixed version number, and stores the result in the matching field. A lookup
 * exception and a null result both go to MCExceptionHandler with a KPIExecutionInformation built
 * from the inherited context, and then become StopFurtherExecutionException, so the caller's run
 * halts. kpiAccess must be assigned before any loader runs, because each loader calls it directly.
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
 * Each loader reports failures with getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation, which it inherits from
 * BaseBeanHealthcarePayer_Transaction_KPI_Context.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context 
	 implements com.ibm.wbimonitor.kpi.kpihandler.HealthcarePayer_Transaction_KPI_Context
{

	// Used for Tracing
	
    private final String CLASSNAME = this.getClass().getName();
		
	/**
	 * Passed as the source-class argument of the FINEST entry and exit traces. It ends with a
	 * colon, so those traces carry a different source name from the FINER "Received" lines, which
	 * use CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	
	/**
	 * Static, so every instance shares one logger. The second argument names the resource bundle
	 * the logger uses to localize message keys.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Every loader calls through this reference without a null check. If it is still null, the
	 * loader ends in a NullPointerException instead of reaching the reported failure path.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Each of these nine fields stays null until its loader returns normally. A normal return
	 * guarantees a non-null bean, because the null case throws.
	 */
	private KpiBean K_Request_Ratio_In_CTKpiBean = null;
	private KpiBean K_Request_Ratio_In_DEKpiBean = null;
	private KpiBean K_Request_Ratio_In_DCKpiBean = null;
	private KpiBean K_Request_Ratio_In_FLKpiBean = null;
	private KpiBean K_Request_Ratio_In_GAKpiBean = null;
	private KpiBean K_Request_Ratio_In_HIKpiBean = null;
	private KpiBean K_Request_Ratio_In_IDKpiBean = null;
	private KpiBean K_Request_Ratio_In_ILKpiBean = null;
	private KpiBean K_Request_Ratio_In_INKpiBean = null;
	
	/**
	 * Loads the KPI bean (without its value) for this KPI. If it cannot be
	 * loaded, the failure is reported and further execution is stopped.
	 */
    private void setK_Request_Ratio_In_CTKpiBean() throws OMRuntimeException {
    	
    	// Used as the method name in all three trace calls, so the log entries can be matched to
    	// this loader.
    	final String METHOD = "setK_Request_Ratio_In_CTKpiBean()";
    	
    	// The isLoggable guard skips the logp call entirely when FINEST tracing is off.
    	if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	try {
    		// Both the id path and the long version are literals, and every loader here passes the
    		// same version value.
    		K_Request_Ratio_In_CTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
    				"/HealthcarePayer/Request_ratio_in_CT", 20080730120502L);
    		
    	}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
    		// Only the SPI KpiAccessException is caught, and it is written out in full because the
    		// imported KpiAccessException is the server exception used in the null case. Any other
    		// exception from the lookup propagates without going through the handler.
    		KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    					"Connecticut Requests",
    					"Request_ratio_in_CT");		
			// The third argument is null in both failure branches of every loader.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			
			// Throwing here skips the null check and the traces below. Because the assignment
			// never completed, the field keeps the value it had before the call.
			throw new StopFurtherExecutionException(e);
    	}
    	
    	// A lookup that returns normally but yields null is treated as a failure too, so a loader
    	// never returns with its field empty.
    	if (K_Request_Ratio_In_CTKpiBean == null) {
			KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    					"Connecticut Requests",
    					"Request_ratio_in_CT");
			
			// No lookup exception exists in this branch, so one is created to carry the "KPI Bean
			// was null" message into the handler and the stop exception.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			// Unlike the catch branch, the field has already been overwritten with null by the
			// time this throws.
			throw new StopFurtherExecutionException(e);
		} 
    	
    	// This is logged only after both failure checks pass, so it marks a bean that was actually
    	// received.
    	if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_CT");

    	// Only the success path reaches this point; both failure paths throw first, so an "Entry"
    	// with no matching "Exit" marks a failed load.
    	if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
    	
    }
    
    /**
	 * Loads the KPI bean (without its value) for this KPI. If it cannot be
	 * loaded, the failure is reported and further execution is stopped.
	 */
    private void setK_Request_Ratio_In_DEKpiBean() throws OMRuntimeException {
    	
    	// Follows the same flow as the CT loader: entry trace, lookup of
    	// /HealthcarePayer/Request_ratio_in_DE, two failure checks, then the received and exit
    	// traces.
    	final String METHOD = "setK_Request_Ratio_In_DEKpiBean()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	try {
    		// If the lookup throws, K_Request_Ratio_In_DEKpiBean keeps its earlier value. If the
    		// lookup returns null, the field is null when the stop exception leaves.
    		K_Request_Ratio_In_DEKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
    				"/HealthcarePayer/Request_ratio_in_DE", 20080730120502L);
    		
    	}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
    		// The two strings "Delaware Requests" and "Request_ratio_in_DE" are repeated in the
    		// null branch below. Keep both copies in step so the two failures are reported under
    		// the same pair.
    		KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    					"Delaware Requests",
    					"Request_ratio_in_DE");		
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
    	}
    	
    	if (K_Request_Ratio_In_DEKpiBean == null) {
			KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    					"Delaware Requests",
    					"Request_ratio_in_DE");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 
    	
    	if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_DE");

    	if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
    	
    }
    
    /**
	 * Loads the KPI bean (without its value) for this KPI. If it cannot be
	 * loaded, the failure is reported and further execution is stopped.
	 */
    private void setK_Request_Ratio_In_DCKpiBean() throws OMRuntimeException {
    	
    	final String METHOD = "setK_Request_Ratio_In_DCKpiBean()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	try {
    		// Example: if this lookup throws, execInfo gets "District of Columbia Requests" and
    		// "Request_ratio_in_DC". The handler is called once, and StopFurtherExecutionException
    		// wraps the original SPI exception.
    		K_Request_Ratio_In_DCKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
    				"/HealthcarePayer/Request_ratio_in_DC", 20080730120502L);
    		
    	}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
    		KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    					"District of Columbia Requests",
    					"Request_ratio_in_DC");		
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
    	}
    	
    	if (K_Request_Ratio_In_DCKpiBean == null) {
			KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    					"District of Columbia Requests",
    					"Request_ratio_in_DC");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			// Here the wrapped cause is the locally built KpiAccessException. A caller can
			// therefore tell a null result from a thrown lookup error by the type of the cause.
			throw new StopFurtherExecutionException(e);
		} 
    	
    	if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_DC");

    	if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
    	
    }
    
    /**
	 * Loads the KPI bean (without its value) for this KPI. If it cannot be
	 * loaded, the failure is reported and further execution is stopped.
	 */
    private void setK_Request_Ratio_In_FLKpiBean() throws OMRuntimeException {
    	
    	final String METHOD = "setK_Request_Ratio_In_FLKpiBean()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	try {
    		// Each loader writes only its own field, so loading the FL bean leaves the other eight
    		// untouched.
    		K_Request_Ratio_In_FLKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
    				"/HealthcarePayer/Request_ratio_in_FL", 20080730120502L);
    		
    	}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
    		KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    					"Florida Requests",
    					"Request_ratio_in_FL");		
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
    	}
    	
    	// This check sits after the try, so it runs only when the lookup returned without
    	// throwing.
    	if (K_Request_Ratio_In_FLKpiBean == null) {
			KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    					"Florida Requests",
    					"Request_ratio_in_FL");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 
    	
    	if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_FL");

    	if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
    	
    }
    
    /**
	 * Loads the KPI bean (without its value) for this KPI. If it cannot be
	 * loaded, the failure is reported and further execution is stopped.
	 */
    private void setK_Request_Ratio_In_GAKpiBean() throws OMRuntimeException {
    	
    	final String METHOD = "setK_Request_Ratio_In_GAKpiBean()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	try {
    		// Calling a loader again repeats the lookup and replaces the stored bean. No step here
    		// skips a field that is already set.
    		K_Request_Ratio_In_GAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
    				"/HealthcarePayer/Request_ratio_in_GA", 20080730120502L);
    		
    	}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
    		KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    					"Georgia Requests",
    					"Request_ratio_in_GA");		
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			
			// The handler runs before the throw, so the failure is reported even if a caller
			// catches and ignores the stop exception.
			throw new StopFurtherExecutionException(e);
    	}
    	
    	if (K_Request_Ratio_In_GAKpiBean == null) {
			KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    					"Georgia Requests",
    					"Request_ratio_in_GA");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 
    	
    	if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_GA");

    	if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
    	
    }
    
    /**
	 * Loads the KPI bean (without its value) for this KPI. If it cannot be
	 * loaded, the failure is reported and further execution is stopped.
	 */
    private void setK_Request_Ratio_In_HIKpiBean() throws OMRuntimeException {
    	
    	final String METHOD = "setK_Request_Ratio_In_HIKpiBean()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	try {
    		K_Request_Ratio_In_HIKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
    				"/HealthcarePayer/Request_ratio_in_HI", 20080730120502L);
    		
    	}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
    		// KPIExecutionInformation is built only inside the failure branches, so the success
    		// path creates nothing beyond the lookup result.
    		KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    					"Hawaii Requests",
    					"Request_ratio_in_HI");		
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
    	}
    	
    	if (K_Request_Ratio_In_HIKpiBean == null) {
			KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    					"Hawaii Requests",
    					"Request_ratio_in_HI");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			// As in every loader, this throw follows the handler call with the same execInfo
			// strings used in the catch branch above.
			throw new StopFurtherExecutionException(e);
		} 
    	
    	if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_HI");

    	if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
    	
    }
    
    /**
	 * Loads the KPI bean (without its value) for this KPI. If it cannot be
	 * loaded, the failure is reported and further execution is stopped.
	 */
    private void setK_Request_Ratio_In_IDKpiBean() throws OMRuntimeException {
    	
    	final String METHOD = "setK_Request_Ratio_In_IDKpiBean()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	try {
    		// Example for a null result: the field becomes null, and the branch below builds
    		// execInfo with "Idaho Requests" and "Request_ratio_in_ID". The handler gets a new
    		// KpiAccessException, and then the stop exception is thrown.
    		K_Request_Ratio_In_IDKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
    				"/HealthcarePayer/Request_ratio_in_ID", 20080730120502L);
    		
    	}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
    		KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    					"Idaho Requests",
    					"Request_ratio_in_ID");		
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
    	}
    	
    	if (K_Request_Ratio_In_IDKpiBean == null) {
			KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    					"Idaho Requests",
    					"Request_ratio_in_ID");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 
    	
    	if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_ID");

    	if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
    	
    }
    
    /**
	 * Loads the KPI bean (without its value) for this KPI. If it cannot be
	 * loaded, the failure is reported and further execution is stopped.
	 */
    private void setK_Request_Ratio_In_ILKpiBean() throws OMRuntimeException {
    	
    	final String METHOD = "setK_Request_Ratio_In_ILKpiBean()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	try {
    		K_Request_Ratio_In_ILKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
    				"/HealthcarePayer/Request_ratio_in_IL", 20080730120502L);
    		
    	}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
    		KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    					"Illinois Requests",
    					"Request_ratio_in_IL");		
			// The handler receives this class's logger and LOGGER_NAME, together with the config
			// and the current event.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
    	}
    	
    	if (K_Request_Ratio_In_ILKpiBean == null) {
			KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    					"Illinois Requests",
    					"Request_ratio_in_IL");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			// A new exception instance is created on every null result, so each report carries its
			// own stack trace from this loader.
			throw new StopFurtherExecutionException(e);
		} 
    	
    	if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_IL");

    	if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
    	
    }
    
    /**
	 * Loads the KPI bean (without its value) for this KPI. If it cannot be
	 * loaded, the failure is reported and further execution is stopped.
	 */
    private void setK_Request_Ratio_In_INKpiBean() throws OMRuntimeException {
    	
    	// The last of the nine loaders, with the same steps. Adding another KPI means a new field
    	// and a copy of this method with its own id and strings.
    	final String METHOD = "setK_Request_Ratio_In_INKpiBean()";
    	
    	if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	try {
    		K_Request_Ratio_In_INKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
    				"/HealthcarePayer/Request_ratio_in_IN", 20080730120502L);
    		
    	}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
    		KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    					"Indiana Requests",
    					"Request_ratio_in_IN");		
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
    	}
    	
    	if (K_Request_Ratio_In_INKpiBean == null) {
			KPIExecutionInformation execInfo = 
    			new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    					"Indiana Requests",
    					"Request_ratio_in_IN");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME);
			// Leaves K_Request_Ratio_In_INKpiBean null, so the caller sees this exception rather
			// than an empty IN bean.
			throw new StopFurtherExecutionException(e);
		} 
    	
    	if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Request_ratio_in_IN");

    	// Exit is traced under LOGGER_NAME, matching the entry trace above.
    	if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
    	
    }

}
