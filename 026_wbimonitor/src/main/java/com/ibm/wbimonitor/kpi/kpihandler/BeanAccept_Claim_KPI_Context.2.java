/*
 * Looks up the KPI beans of a claim-processing KPI context, one private setter per bean, and
 * stores each in its own field. Each setter asks the shared kpiAccess for a bean without its
 * value, using a fixed KPI path and a fixed model version. If the lookup throws or returns null,
 * the setter builds execution information for that KPI, passes the failure to MCExceptionHandler
 * and throws StopFurtherExecutionException. A setter that returns normally leaves its field
 * non-null. kpiAccess must be assigned before any setter runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/*  
* This class implements the Accept_Claim_KPI_Context interface for Monitor Model "ProcessClaim" and KPI Context "Accept_Claim_KPI_Context".
* This is the main handler class from which KPIs defined in the Accept_Claim_KPI_Context 
* are populated and calculated.
*
*/ 
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context
implements  Accept_Claim_KPI_Context {
		
		 
		 //SPI: Logging       
		 private final String CLASSNAME = this.getClass().getName();      
		 /**
		  * Passed as the source-class argument of the FINEST entry and exit traces; it keeps a
		  * trailing colon that CLASSNAME lacks, so entry and exit records show a different source
		  * name than the FINER records.
		  */
		 private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
		 /**
		  * Static, so one logger and its resource bundle of runtime messages are shared by every
		  * instance; each setter also hands this logger and LOGGER_NAME to MCExceptionHandler, so
		  * failure reports go to the same logger as the traces.
		  */
		 private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context",
							"com.ibm.wbimonitor.server.common.runtimeMessages");       
		 
		
		// Other class references 
		 
		 protected KpiAccess kpiAccess = null;
		 
		 
		 // References to the KPI Beans that are defined in this Context 
		 
		private KpiBean	   K_Total_Accepted_Claims_In_TXKpiBean = null;
		/**
		 * Each bean field stays null until its setter succeeds. The setters have no other outcome
		 * than a non-null field or a thrown exception, so code that runs after a setter returns
		 * normally can use the field without a null check.
		 */
		private KpiBean	   K_New_York_Accepted_ClaimsKpiBean = null;
		private KpiBean	   K_Total_Accepted_Claims_In_NYKpiBean = null;
		private KpiBean	   K_Tennessee_Accepted_ClaimsKpiBean = null;
		private KpiBean	   K_Total_Accepted_Claims_In_TNKpiBean = null;
		private KpiBean	   K_Alaska_Accepted_ClaimsKpiBean = null;
		private KpiBean	   K_Alabama_Accepted_ClaimsKpiBean = null;
		private KpiBean	   K_Arizona_Accepted_ClaimsKpiBean = null;
		private KpiBean	   K_California_Accepted_ClaimsKpiBean = null;

		/**
		 * Fetches the bean for /ProcessClaim/Total_Accepted_Claims_In_TX and stores it. It fails
		 * in two ways, a thrown lookup exception or a null result, and both are reported through
		 * MCExceptionHandler before StopFurtherExecutionException is thrown. The other setters
		 * follow the same pattern with a different path and different names.
		 */
		private void setK_Total_Accepted_Claims_In_TXKpiBean() throws OMRuntimeException {
			// Method label passed to every logp call so trace records can be matched to this
			// setter.
			final String METHOD = "setK_Total_Accepted_Claims_In_TXKpiBean()";
	    	// The isLoggable guard skips the logp call when FINEST is off.
	    	if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Entry");
			}
			try{
				// Asks for the bean without its value, by KPI path and by the model version number
				// that every setter passes. A kpiAccess that is still null fails here with a
				// NullPointerException, which the catch below does not handle.
				this.K_Total_Accepted_Claims_In_TXKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_TX", 20091031000434L);
			}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
				// The execution information ties the failure to this context's definition and to
				// the KPI; for the Total_ KPIs both name arguments are the KPI id.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_TX", "Total_Accepted_Claims_In_TX");
    			// The handler gets the config, the cause, the execution information, a null
    			// argument in the fourth position and the event being processed, so the report can
    			// name the event that triggered the lookup.
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    			// Throwing after the report ends the setter with the field still unset, so no
    			// later step sees a bean that was never fetched.
    			throw new StopFurtherExecutionException(e);
			}
    		// A lookup can return null without throwing, so this second check is needed to keep
    		// the field non-null once the setter returns.
    		if(this.K_Total_Accepted_Claims_In_TXKpiBean == null){
    			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_TX", "Total_Accepted_Claims_In_TX");
    			// Here the cause is the server-side KpiAccessException from the imports. The catch
    			// above takes the SPI class of the same simple name, which is why it is written
    			// out in full there.
    			KpiAccessException e = new KpiAccessException("KPI Bean was null");
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
    		}
			// Logs at FINER, one level above the entry and exit traces, with the KPI path that was
			// fetched, so a successful lookup can be seen without full FINEST tracing.
			if(logger.isLoggable(WsLevel.FINER)){
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_TX");
    		}
			// The exit trace is reached only when the lookup succeeded and returned non-null; both
			// failure paths leave by the throw before this point.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit");
			}

			
		}
		/**
		 * Fetches /ProcessClaim/New_York_Accepted_Claims into its field, using the same lookup,
		 * reporting and throw steps as the Texas total setter.
		 */
		private void setK_New_York_Accepted_ClaimsKpiBean() throws OMRuntimeException {
			final String METHOD = "setK_New_York_Accepted_ClaimsKpiBean()";
	    	if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Entry");
			}
			try{
				this.K_New_York_Accepted_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/New_York_Accepted_Claims", 20091031000434L);
			}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
				// For these per-state KPIs the execution information gets two different names, the
				// spaced name "New York Accepted Claims" and then the id New_York_Accepted_Claims;
				// the Total_ setters pass the id twice.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Accepted Claims", "New_York_Accepted_Claims");
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
			}
    		// A null result counts as a failure just as a thrown lookup exception does.
    		if(this.K_New_York_Accepted_ClaimsKpiBean == null){
    			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Accepted Claims", "New_York_Accepted_Claims");
    			KpiAccessException e = new KpiAccessException("KPI Bean was null");
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
    		}
			if(logger.isLoggable(WsLevel.FINER)){
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/New_York_Accepted_Claims");
    		}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit");
			}

			
		}
		/**
		 * Fetches /ProcessClaim/Total_Accepted_Claims_In_NY. It is separate from the New York
		 * per-state bean above, with its own path and field, and fails in the same two ways.
		 */
		private void setK_Total_Accepted_Claims_In_NYKpiBean() throws OMRuntimeException {
			final String METHOD = "setK_Total_Accepted_Claims_In_NYKpiBean()";
	    	if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Entry");
			}
			try{
				// Same version number as every other lookup; each setter writes the number out in
				// its own call, so changing it means editing every call.
				this.K_Total_Accepted_Claims_In_NYKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_NY", 20091031000434L);
			}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NY", "Total_Accepted_Claims_In_NY");
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
			}
    		if(this.K_Total_Accepted_Claims_In_NYKpiBean == null){
    			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NY", "Total_Accepted_Claims_In_NY");
    			KpiAccessException e = new KpiAccessException("KPI Bean was null");
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
    		}
			if(logger.isLoggable(WsLevel.FINER)){
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_NY");
    		}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit");
			}

			
		}
		/**
		 * Fetches /ProcessClaim/Tennessee_Accepted_Claims; on either failure the report carries
		 * "Tennessee Accepted Claims" and the id before the throw.
		 */
		private void setK_Tennessee_Accepted_ClaimsKpiBean() throws OMRuntimeException {
			final String METHOD = "setK_Tennessee_Accepted_ClaimsKpiBean()";
	    	if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Entry");
			}
			try{
				// Overwrites the field on each call, so a second call replaces the stored bean
				// with a newly fetched one.
				this.K_Tennessee_Accepted_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Tennessee_Accepted_Claims", 20091031000434L);
			}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Accepted Claims", "Tennessee_Accepted_Claims");
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
			}
    		if(this.K_Tennessee_Accepted_ClaimsKpiBean == null){
    			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Tennessee Accepted Claims", "Tennessee_Accepted_Claims");
    			KpiAccessException e = new KpiAccessException("KPI Bean was null");
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
    		}
			if(logger.isLoggable(WsLevel.FINER)){
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Tennessee_Accepted_Claims");
    		}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit");
			}

			
		}
		/**
		 * Fetches /ProcessClaim/Total_Accepted_Claims_In_TN. The id Total_Accepted_Claims_In_TN is
		 * used as both name arguments of the execution information.
		 */
		private void setK_Total_Accepted_Claims_In_TNKpiBean() throws OMRuntimeException {
			final String METHOD = "setK_Total_Accepted_Claims_In_TNKpiBean()";
	    	if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Entry");
			}
			try{
				// The path follows the /ProcessClaim/<KPI id> form that every setter uses.
				this.K_Total_Accepted_Claims_In_TNKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Accepted_Claims_In_TN", 20091031000434L);
			}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_TN", "Total_Accepted_Claims_In_TN");
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
			}
    		if(this.K_Total_Accepted_Claims_In_TNKpiBean == null){
    			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_TN", "Total_Accepted_Claims_In_TN");
    			KpiAccessException e = new KpiAccessException("KPI Bean was null");
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
    		}
			if(logger.isLoggable(WsLevel.FINER)){
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_TN");
    		}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit");
			}

			
		}
		/**
		 * Fetches /ProcessClaim/Alaska_Accepted_Claims and reports failures under "Alaska Accepted
		 * Claims".
		 */
		private void setK_Alaska_Accepted_ClaimsKpiBean() throws OMRuntimeException {
			final String METHOD = "setK_Alaska_Accepted_ClaimsKpiBean()";
	    	if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Entry");
			}
			try{
				// On a thrown lookup exception the field keeps its previous value, null on first
				// use, because the assignment never completes.
				this.K_Alaska_Accepted_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Alaska_Accepted_Claims", 20091031000434L);
			}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alaska Accepted Claims", "Alaska_Accepted_Claims");
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
			}
    		if(this.K_Alaska_Accepted_ClaimsKpiBean == null){
    			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alaska Accepted Claims", "Alaska_Accepted_Claims");
    			KpiAccessException e = new KpiAccessException("KPI Bean was null");
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
    		}
			if(logger.isLoggable(WsLevel.FINER)){
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Alaska_Accepted_Claims");
    		}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit");
			}

			
		}
		/**
		 * Fetches /ProcessClaim/Alabama_Accepted_Claims; after a normal return
		 * K_Alabama_Accepted_ClaimsKpiBean is non-null.
		 */
		private void setK_Alabama_Accepted_ClaimsKpiBean() throws OMRuntimeException {
			final String METHOD = "setK_Alabama_Accepted_ClaimsKpiBean()";
	    	if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Entry");
			}
			try{
				this.K_Alabama_Accepted_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Alabama_Accepted_Claims", 20091031000434L);
			}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alabama Accepted Claims", "Alabama_Accepted_Claims");
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
			}
    		// The same null check and report as the other setters, under the names "Alabama
    		// Accepted Claims" and Alabama_Accepted_Claims.
    		if(this.K_Alabama_Accepted_ClaimsKpiBean == null){
    			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alabama Accepted Claims", "Alabama_Accepted_Claims");
    			KpiAccessException e = new KpiAccessException("KPI Bean was null");
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
    		}
			if(logger.isLoggable(WsLevel.FINER)){
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Alabama_Accepted_Claims");
    		}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit");
			}

			
		}
		/**
		 * Fetches /ProcessClaim/Arizona_Accepted_Claims. Each setter touches only its own field,
		 * so setters can be called in any order once kpiAccess is set.
		 */
		private void setK_Arizona_Accepted_ClaimsKpiBean() throws OMRuntimeException {
			final String METHOD = "setK_Arizona_Accepted_ClaimsKpiBean()";
	    	if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Entry");
			}
			try{
				// Same call as the other setters, with only the path changed.
				this.K_Arizona_Accepted_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Arizona_Accepted_Claims", 20091031000434L);
			}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Arizona Accepted Claims", "Arizona_Accepted_Claims");
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
			}
    		if(this.K_Arizona_Accepted_ClaimsKpiBean == null){
    			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Arizona Accepted Claims", "Arizona_Accepted_Claims");
    			KpiAccessException e = new KpiAccessException("KPI Bean was null");
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
    		}
			if(logger.isLoggable(WsLevel.FINER)){
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Arizona_Accepted_Claims");
    		}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit");
			}

			
		}
		/**
		 * Fetches /ProcessClaim/California_Accepted_Claims, the last of the per-state beans, with
		 * the same two failure checks and traces.
		 */
		private void setK_California_Accepted_ClaimsKpiBean() throws OMRuntimeException {
			final String METHOD = "setK_California_Accepted_ClaimsKpiBean()";
	    	if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Entry");
			}
			try{
				this.K_California_Accepted_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/California_Accepted_Claims", 20091031000434L);
			}catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "California Accepted Claims", "California_Accepted_Claims");
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
			}
    		// Reported as "California Accepted Claims" with id California_Accepted_Claims when the
    		// lookup returns null.
    		if(this.K_California_Accepted_ClaimsKpiBean == null){
    			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "California Accepted Claims", "California_Accepted_Claims");
    			KpiAccessException e = new KpiAccessException("KPI Bean was null");
    			MCExceptionHandler.handleKpiBeanAccessFailureThrowable( this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
    			throw new StopFurtherExecutionException(e);
    		}
			if(logger.isLoggable(WsLevel.FINER)){
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/California_Accepted_Claims");
    		}
			// Closing FINEST trace; with the entry trace it brackets one successful lookup for
			// this bean.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,	METHOD, "Exit");
			}

			
		}

}
