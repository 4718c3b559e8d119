/*
 * Looks up eight reject-request KPI beans and caches each in its own field, with one private
 * setter per bean. Each setter asks the shared kpiAccess for a bean without its value, keyed by a
 * fixed id path and the long version literal. A thrown lookup error and a null result are handled
 * the same way: the setter builds execution information naming the KPI, passes it with the config
 * and current event to MCExceptionHandler, then throws StopFurtherExecutionException. The setters
 * share only kpiAccess, the logger and the inherited accessors, so they can run in any order, but
 * kpiAccess must be assigned before any of them runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Extends the base reject-request context for its config, current event and context-definition
 * execution information, and adds the bean fields and setters that fill them.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context
{

	/**
	 * Taken from the runtime class, so a subclass instance reports its own name in the FINER
	 * "Received KPI Bean" messages, while entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source-class argument of every entry and exit trace and handed to
	 * MCExceptionHandler on failure; it keeps the trailing colon, so log lines show the name
	 * followed by that colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by all instances and bound to the runtime message bundle, so handlers that log
	 * through it can resolve message keys against that bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
    /**
     * Starts null and is read by every setter without a null check; if a setter runs while it is
     * still null, the lookup throws NullPointerException, which the catch clause does not
     * intercept.
     */
    protected KpiAccess kpiAccess = null;
	
	/**
	 * Each of the eight bean fields stays null until its own setter succeeds, and a setter that
	 * fails leaves the field null or unchanged, because it throws before returning.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Reject_Request_In_FLKpiBean = null;
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Reject_Request_In_IDKpiBean = null;
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Reject_Request_In_GAKpiBean = null;
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Reject_Request_In_HIKpiBean = null;
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Reject_Request_In_ILKpiBean = null;
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Reject_Request_In_INKpiBean = null;
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Reject_Request_In_IAKpiBean = null;
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Reject_Request_In_KSKpiBean = null;

	// Each setter loads one reject-request KPI bean by id and model version; a failed or
	// empty lookup is reported and stops further execution.
	private void setK_Total_No_Of_Reject_Request_In_FLKpiBean()
		throws OMRuntimeException
	{
		// Held in a local and reused by all three log calls in this method, so the method label
		// stays the same in entry, FINER and exit records.
		String METHOD = "setK_Total_No_Of_Reject_Request_In_FLKpiBean()";
		
		// The isLoggable guard skips building the log record when FINEST is off, which is the
		// usual case at run time.
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
        try
        {
        	// Fetches the bean without its value, using the id path and the same version literal
        	// that every setter in this class passes, so the lookup is tied to one model version.
        	K_Total_No_Of_Reject_Request_In_FLKpiBean =
            kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Reject_Request_in_FL", 20080730120502L);
        }catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// Names the KPI twice, as a display label and as the id segment after the model path,
			// so the handler can report which KPI failed within the current context definition.
			KPIExecutionInformation execInfo =	new KPIExecutionInformation(
	    	getKPIContextDefinitionExecutionInformation(),
	    	"Total Reject Requests in FL","Total_No._of_Reject_Request_in_FL");
			
            // The null argument is passed in the same position in every handler call in this
            // class; the handler gets the raw spi exception here, so its original cause is
            // preserved in the report.
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
			getConfig(),
			e,
			execInfo,
			null,
			getCurrentEvent(),
			logger,
			LOGGER_NAME);
			
            // Wrapping the exception, rather than returning, keeps the caller from using a bean
            // field that was never set.
            throw new StopFurtherExecutionException(e);		  
		}
		  
		// The null check catches a lookup that returned without throwing but found no bean.
		// Example: an id with no matching KPI for this version skips the catch block, lands here,
		// and gets the same report and stop as a thrown error.
		if (K_Total_No_Of_Reject_Request_In_FLKpiBean  == null) {
			
			KPIExecutionInformation execInfo =	new KPIExecutionInformation(
		    	getKPIContextDefinitionExecutionInformation(),
		    	"Total Reject Requests in FL","Total_No._of_Reject_Request_in_FL");			
			// This KpiAccessException is the server.common.exception type imported at the top, not
			// the spi type caught above, so it serves only to carry the message into the handler.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
	        // Same handler call as the catch path, so both failures look alike in logs and
	        // behavior; only the exception passed differs.
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
				
	        // Thrown after the handler returns, so processing always stops even if the handler
	        // only logs.
	        throw new StopFurtherExecutionException(e);		  
		}
		  
		// Logged at FINER under CLASSNAME, with the full KPI id, only after both failure checks
		// have passed.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_FL");
		}
		
		// The exit trace is reached only on success; both failure paths throw before it, so a
		// missing exit record marks a failed lookup.
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Same flow as the FL setter, applied to the ID KPI id and its own field.
	 */
	private void setK_Total_No_Of_Reject_Request_In_IDKpiBean()
		throws OMRuntimeException
	{
		String METHOD = "setK_Total_No_Of_Reject_Request_In_IDKpiBean()";
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
        try
        {
        	// Only the id suffix and the target field change from setter to setter; the version
        	// literal must match the other setters if the model version changes.
        	K_Total_No_Of_Reject_Request_In_IDKpiBean =
            kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Reject_Request_in_ID", 20080730120502L);
        }catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo =	new KPIExecutionInformation(
	    	getKPIContextDefinitionExecutionInformation(),
	    	"Total Reject Requests in ID","Total_No._of_Reject_Request_in_ID");
			
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
			getConfig(),
			e,
			execInfo,
			null,
			getCurrentEvent(),
			logger,
			LOGGER_NAME);
			
            throw new StopFurtherExecutionException(e);		  
		}
		  
		// An empty lookup for ID is treated like a thrown error, so the field is never left null
		// after a normal return.
		if (K_Total_No_Of_Reject_Request_In_IDKpiBean  == null) {
			
			KPIExecutionInformation execInfo =	new KPIExecutionInformation(
		    	getKPIContextDefinitionExecutionInformation(),
		    	"Total Reject Requests in ID","Total_No._of_Reject_Request_in_ID");			
			// The message text is the same in every setter; the KPI is told apart only through the
			// execInfo names.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
				
	        throw new StopFurtherExecutionException(e);		  
		}
		  
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_ID");
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Same flow as the FL setter, applied to the GA KPI id and its own field.
	 */
	private void setK_Total_No_Of_Reject_Request_In_GAKpiBean()
		throws OMRuntimeException
	{
		String METHOD = "setK_Total_No_Of_Reject_Request_In_GAKpiBean()";
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
        try
        {
        	K_Total_No_Of_Reject_Request_In_GAKpiBean =
            kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Reject_Request_in_GA", 20080730120502L);
        }catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo =	new KPIExecutionInformation(
	    	getKPIContextDefinitionExecutionInformation(),
	    	"Total Reject Requests in GA","Total_No._of_Reject_Request_in_GA");
			
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
			getConfig(),
			e,
			execInfo,
			null,
			getCurrentEvent(),
			logger,
			LOGGER_NAME);
			
            throw new StopFurtherExecutionException(e);		  
		}
		  
		// An empty lookup for GA is reported through the same handler as an access failure, then
		// stops execution.
		if (K_Total_No_Of_Reject_Request_In_GAKpiBean  == null) {
			
			KPIExecutionInformation execInfo =	new KPIExecutionInformation(
		    	getKPIContextDefinitionExecutionInformation(),
		    	"Total Reject Requests in GA","Total_No._of_Reject_Request_in_GA");			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
				
	        throw new StopFurtherExecutionException(e);		  
		}
		  
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_GA");
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Same flow as the FL setter, applied to the HI KPI id and its own field.
	 */
	private void setK_Total_No_Of_Reject_Request_In_HIKpiBean()
		throws OMRuntimeException
	{
		String METHOD = "setK_Total_No_Of_Reject_Request_In_HIKpiBean()";
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
        try
        {
        	K_Total_No_Of_Reject_Request_In_HIKpiBean =
            kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Reject_Request_in_HI", 20080730120502L);
        }catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo =	new KPIExecutionInformation(
	    	getKPIContextDefinitionExecutionInformation(),
	    	"Total Reject Requests in HI","Total_No._of_Reject_Request_in_HI");
			
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
			getConfig(),
			e,
			execInfo,
			null,
			getCurrentEvent(),
			logger,
			LOGGER_NAME);
			
            throw new StopFurtherExecutionException(e);		  
		}
		  
		// An empty HI lookup goes through the same report-then-stop path as a thrown error.
		if (K_Total_No_Of_Reject_Request_In_HIKpiBean  == null) {
			
			KPIExecutionInformation execInfo =	new KPIExecutionInformation(
		    	getKPIContextDefinitionExecutionInformation(),
		    	"Total Reject Requests in HI","Total_No._of_Reject_Request_in_HI");			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
				
	        throw new StopFurtherExecutionException(e);		  
		}
		  
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_HI");
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Same flow as the FL setter, applied to the IL KPI id and its own field.
	 */
	private void setK_Total_No_Of_Reject_Request_In_ILKpiBean()
		throws OMRuntimeException
	{
		String METHOD = "setK_Total_No_Of_Reject_Request_In_ILKpiBean()";
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
        try
        {
        	K_Total_No_Of_Reject_Request_In_ILKpiBean =
            kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Reject_Request_in_IL", 20080730120502L);
        }catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo =	new KPIExecutionInformation(
	    	getKPIContextDefinitionExecutionInformation(),
	    	"Total Reject Requests in IL","Total_No._of_Reject_Request_in_IL");
			
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
			getConfig(),
			e,
			execInfo,
			null,
			getCurrentEvent(),
			logger,
			LOGGER_NAME);
			
            throw new StopFurtherExecutionException(e);		  
		}
		  
		// An empty IL lookup is reported with the IL names and then stops execution.
		if (K_Total_No_Of_Reject_Request_In_ILKpiBean  == null) {
			
			KPIExecutionInformation execInfo =	new KPIExecutionInformation(
		    	getKPIContextDefinitionExecutionInformation(),
		    	"Total Reject Requests in IL","Total_No._of_Reject_Request_in_IL");			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
				
	        throw new StopFurtherExecutionException(e);		  
		}
		  
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_IL");
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Same flow as the FL setter, applied to the IN KPI id and its own field.
	 */
	private void setK_Total_No_Of_Reject_Request_In_INKpiBean()
		throws OMRuntimeException
	{
		String METHOD = "setK_Total_No_Of_Reject_Request_In_INKpiBean()";
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
        try
        {
        	K_Total_No_Of_Reject_Request_In_INKpiBean =
            kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Reject_Request_in_IN", 20080730120502L);
        }catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo =	new KPIExecutionInformation(
	    	getKPIContextDefinitionExecutionInformation(),
	    	"Total Reject Requests in IN","Total_No._of_Reject_Request_in_IN");
			
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
			getConfig(),
			e,
			execInfo,
			null,
			getCurrentEvent(),
			logger,
			LOGGER_NAME);
			
            throw new StopFurtherExecutionException(e);		  
		}
		  
		// An empty IN lookup is reported with the IN names and then stops execution.
		if (K_Total_No_Of_Reject_Request_In_INKpiBean  == null) {
			
			KPIExecutionInformation execInfo =	new KPIExecutionInformation(
		    	getKPIContextDefinitionExecutionInformation(),
		    	"Total Reject Requests in IN","Total_No._of_Reject_Request_in_IN");			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
				
	        throw new StopFurtherExecutionException(e);		  
		}
		  
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_IN");
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Same flow as the FL setter, applied to the IA KPI id and its own field.
	 */
	private void setK_Total_No_Of_Reject_Request_In_IAKpiBean()
		throws OMRuntimeException
	{
		String METHOD = "setK_Total_No_Of_Reject_Request_In_IAKpiBean()";
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
        try
        {
        	K_Total_No_Of_Reject_Request_In_IAKpiBean =
            kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Reject_Request_in_IA", 20080730120502L);
        }catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo =	new KPIExecutionInformation(
	    	getKPIContextDefinitionExecutionInformation(),
	    	"Total Reject Requests in IA","Total_No._of_Reject_Request_in_IA");
			
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
			getConfig(),
			e,
			execInfo,
			null,
			getCurrentEvent(),
			logger,
			LOGGER_NAME);
			
            throw new StopFurtherExecutionException(e);		  
		}
		  
		// An empty IA lookup is reported with the IA names and then stops execution.
		if (K_Total_No_Of_Reject_Request_In_IAKpiBean  == null) {
			
			KPIExecutionInformation execInfo =	new KPIExecutionInformation(
		    	getKPIContextDefinitionExecutionInformation(),
		    	"Total Reject Requests in IA","Total_No._of_Reject_Request_in_IA");			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
				
	        throw new StopFurtherExecutionException(e);		  
		}
		  
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_IA");
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Same flow as the FL setter, applied to the KS KPI id and its own field.
	 */
	private void setK_Total_No_Of_Reject_Request_In_KSKpiBean()
		throws OMRuntimeException
	{
		String METHOD = "setK_Total_No_Of_Reject_Request_In_KSKpiBean()";
		
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
        try
        {
        	// The KS lookup uses the same version literal as the seven other setters.
        	K_Total_No_Of_Reject_Request_In_KSKpiBean =
            kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Reject_Request_in_KS", 20080730120502L);
        }catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			KPIExecutionInformation execInfo =	new KPIExecutionInformation(
	    	getKPIContextDefinitionExecutionInformation(),
	    	"Total Reject Requests in KS","Total_No._of_Reject_Request_in_KS");
			
            MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
			getConfig(),
			e,
			execInfo,
			null,
			getCurrentEvent(),
			logger,
			LOGGER_NAME);
			
            throw new StopFurtherExecutionException(e);		  
		}
		  
		// An empty KS lookup is treated like a thrown error, so the KS field is never null after a
		// normal return.
		if (K_Total_No_Of_Reject_Request_In_KSKpiBean  == null) {
			
			KPIExecutionInformation execInfo =	new KPIExecutionInformation(
		    	getKPIContextDefinitionExecutionInformation(),
		    	"Total Reject Requests in KS","Total_No._of_Reject_Request_in_KS");			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
	        MCExceptionHandler.handleKpiBeanAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
				
	        // Stops execution after the handler has reported the empty KS lookup.
	        throw new StopFurtherExecutionException(e);		  
		}
		  
		// Reached only when the KS bean is non-null, so this message confirms the field is set.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_KS");
		}
		
		// Closes the entry and exit trace pair for the KS setter; it appears only when the lookup
		// succeeded.
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
}
