/*
 * Looks up eight KPI definitions for a claim-summary monitoring model and keeps each one in its
 * own field as a KpiBean handle. Each private setter follows the same path. It traces entry, asks
 * kpiAccess for one KPI by a fixed id path and version without its value, and treats a thrown
 * lookup error or a null result as a failure. It then traces receipt and exit. On failure it
 * builds a KPIExecutionInformation from the inherited context, reports it through
 * MCExceptionHandler with the inherited configuration and current event, and aborts with
 * StopFurtherExecutionException. kpiAccess is state that all setters share, and it must be
 * assigned before any of them runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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
 * Adds the eight KPI handle fields and their lookup methods to the base class; the error paths
 * rely on the inherited getConfig(), getCurrentEvent() and
 * getKPIContextDefinitionExecutionInformation().
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary{
 	
	  ///////////////////////////////////////////////////////////////////////////////
	  // Begin variables 
	  ///////////////////////////////////////////////////////////////////////////////
	  	  private final String CLASSNAME = this.getClass().getName();
		  /**
		   * Source-class label for the FINEST entry and exit traces and for every
		   * MCExceptionHandler report; it is a separate string from CLASSNAME, so traces and error
		   * reports carry this label while receipt messages carry the runtime class name.
		   */
		  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";
				  
		  /**
		   * One logger shared by all instances and bound to the runtimeMessages resource bundle;
		   * every log call below is wrapped in an isLoggable check, so no logging work is done
		   * when that level is off.
		   */
		  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", "com.ibm.wbimonitor.server.common.runtimeMessages");
		  
		  
		  /**
		   * Source of every KPI lookup; it starts as null and nothing in this class assigns it, so
		   * subclass or same-package code must set it before any setter runs, otherwise the fetch
		   * throws NullPointerException, which the catch blocks do not handle.
		   */
		  protected KpiAccess kpiAccess = null;
		  
		  		  
		  // KPI Handles
		   private KpiBean K_Total_Paid_ClaimsKpiBean = null; 
		   /**
		    * Each handle stays null until its setter succeeds; a setter whose lookup throws leaves
		    * the field at its previous value, while one whose lookup returns null stores that null
		    * before aborting.
		    */
		   private KpiBean K_Highest_Amount_Of_Home_InsuranceKpiBean = null; 
		   private KpiBean K_Total_Paid_Claims_Of_Home_InsuranceKpiBean = null; 
		   private KpiBean K_Total_Claims_AmountKpiBean = null; 
		   private KpiBean K_Average_Claims_Amount_Of_Home_InsuranceKpiBean = null; 
		   private KpiBean K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean = null; 
		   private KpiBean K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBean = null; 
		   private KpiBean K_Highest_Amount_Of_Umbrella_InsuranceKpiBean = null; 
		   
	  ///////////////////////////////////////////////////////////////////////////////
	  // End of variables 
	  ///////////////////////////////////////////////////////////////////////////////
  

  ///////////////////////////////////////////////////////////////////////////////
  // Begin of methods 
  ///////////////////////////////////////////////////////////////////////////////	
    
      /**
	   * Set K_Total_Paid_Claims associated to this measuring module
	   */
     private void setK_Total_Paid_ClaimsKpiBean() throws OMRuntimeException {
	    // Passed as the source method of every logp call in this setter.
	    final String METHOD = "setK_Total_Paid_ClaimsKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

	    // Fetches only the KPI definition, not its current value, using a fixed model-qualified id
	    // and the version literal; changing either one changes which KPI is looked up.
	    try {
	    	K_Total_Paid_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Paid_Claims", 20090701164102L);
	    }
	    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
	    	// The catch names the SPI exception by its full name because the simple name
	    	// KpiAccessException is imported from the server exception package and used in the
	    	// null case below; they are two distinct types. The report carries the display label
	    	// "Total Paid Claims" and the id "Total_Paid_Claims".
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
							    				"Total Paid Claims", "Total_Paid_Claims");
	    	// The report comes first and the throw second; without the throw, control would fall
	    	// through to the null check with the field still holding its earlier value, possibly a
	    	// handle from a previous call, and the method would return as if the lookup had
	    	// worked.
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException( e );
	    }
	    // A lookup that returns normally can still yield null, so that case is treated as a
	    // failure too. A server-side KpiAccessException is created only to carry the "KPI Bean was
	    // null" message through the same report-then-abort path.
	    if (K_Total_Paid_ClaimsKpiBean == null){
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						"Total Paid Claims", "Total_Paid_Claims");
	    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
	    }
	    // Receipt is logged at FINER under CLASSNAME, so it shows whenever FINER is enabled, even
	    // if the FINEST entry and exit traces are filtered out.
	    if(logger.isLoggable(WsLevel.FINER)){
 				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Paid_Claims");
 		}
 		
	    if (logger.isLoggable(WsLevel.FINEST)){
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }
	}		
		
      /**
	   * Set K_Highest_Amount_of_Home_Insurance associated to this measuring module
	   */
     private void setK_Highest_Amount_Of_Home_InsuranceKpiBean() throws OMRuntimeException {
	    final String METHOD = "setK_Highest_Amount_Of_Home_InsuranceKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

	    try {
	    	// Same lookup pattern for the Highest_Amount_of_Home_Insurance KPI; if that id is
	    	// renamed, the id argument in both error blocks and the FINER message have to change
	    	// with it.
	    	K_Highest_Amount_Of_Home_InsuranceKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Highest_Amount_of_Home_Insurance", 20090701164102L);
	    }
	    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
							    				"Highest Home Claim Amount", "Highest_Amount_of_Home_Insurance");
	    	// Thrown lookup errors are reported under the label "Highest Home Claim Amount" and
	    	// then abort further execution.
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException( e );
	    }
	    // A null handle for this KPI is reported with the same label and id pair as a thrown
	    // error, so both failure kinds look alike to the handler.
	    if (K_Highest_Amount_Of_Home_InsuranceKpiBean == null){
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						"Highest Home Claim Amount", "Highest_Amount_of_Home_Insurance");
	    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
	    }
	    if(logger.isLoggable(WsLevel.FINER)){
 				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Highest_Amount_of_Home_Insurance");
 		}
 		
	    if (logger.isLoggable(WsLevel.FINEST)){
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }
	}		
		
      /**
	   * Set K_Total_Paid_Claims_of_Home_Insurance associated to this measuring module
	   */
     private void setK_Total_Paid_Claims_Of_Home_InsuranceKpiBean() throws OMRuntimeException {
	    final String METHOD = "setK_Total_Paid_Claims_Of_Home_InsuranceKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

	    try {
	    	// Lookup for the Total_Paid_Claims_of_Home_Insurance KPI with the same version literal
	    	// as the other setters; all eight must use one version for the handles to belong to
	    	// the same model version.
	    	K_Total_Paid_Claims_Of_Home_InsuranceKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Paid_Claims_of_Home_Insurance", 20090701164102L);
	    }
	    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
							    				"Total Paid Home Claims", "Total_Paid_Claims_of_Home_Insurance");
	    	// Reported under the label "Total Paid Home Claims"; execution stops here instead of
	    	// continuing with a stale handle.
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException( e );
	    }
	    // The null result is stored in the field before this check, so after the abort the field
	    // is null rather than holding an older handle.
	    if (K_Total_Paid_Claims_Of_Home_InsuranceKpiBean == null){
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						"Total Paid Home Claims", "Total_Paid_Claims_of_Home_Insurance");
	    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
	    }
	    if(logger.isLoggable(WsLevel.FINER)){
 				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Paid_Claims_of_Home_Insurance");
 		}
 		
	    if (logger.isLoggable(WsLevel.FINEST)){
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }
	}		
		
      /**
	   * Set K_Total_Claims_Amount associated to this measuring module
	   */
     private void setK_Total_Claims_AmountKpiBean() throws OMRuntimeException {
	    final String METHOD = "setK_Total_Claims_AmountKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

	    try {
	    	// Lookup for the Total_Claims_Amount KPI; here the display label and the id differ
	    	// only in underscores, unlike the home and umbrella KPIs, whose labels are reworded.
	    	K_Total_Claims_AmountKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Claims_Amount", 20090701164102L);
	    }
	    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
							    				"Total Claims Amount", "Total_Claims_Amount");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException( e );
	    }
	    // A null handle follows the same report-then-abort path as a thrown lookup error.
	    if (K_Total_Claims_AmountKpiBean == null){
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						"Total Claims Amount", "Total_Claims_Amount");
	    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
	    }
	    if(logger.isLoggable(WsLevel.FINER)){
 				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Claims_Amount");
 		}
 		
	    if (logger.isLoggable(WsLevel.FINEST)){
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }
	}		
		
      /**
	   * Set K_Average_Claims_Amount_of_Home_Insurance associated to this measuring module
	   */
     private void setK_Average_Claims_Amount_Of_Home_InsuranceKpiBean() throws OMRuntimeException {
	    final String METHOD = "setK_Average_Claims_Amount_Of_Home_InsuranceKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

	    try {
	    	// Lookup for the Average_Claims_Amount_of_Home_Insurance KPI; only the definition is
	    	// fetched, so no average value is computed or read here.
	    	K_Average_Claims_Amount_Of_Home_InsuranceKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Average_Claims_Amount_of_Home_Insurance", 20090701164102L);
	    }
	    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
							    				"Average Home Claim Amount", "Average_Claims_Amount_of_Home_Insurance");
	    	// Reported under the label "Average Home Claim Amount" with the KPI id, then execution
	    	// stops.
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException( e );
	    }
	    if (K_Average_Claims_Amount_Of_Home_InsuranceKpiBean == null){
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						"Average Home Claim Amount", "Average_Claims_Amount_of_Home_Insurance");
	    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
	    }
	    if(logger.isLoggable(WsLevel.FINER)){
 				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Average_Claims_Amount_of_Home_Insurance");
 		}
 		
	    if (logger.isLoggable(WsLevel.FINEST)){
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }
	}		
		
      /**
	   * Set K_Total_Submitted_Claims_of_Auto_Insurance associated to this measuring module
	   */
     private void setK_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean() throws OMRuntimeException {
	    final String METHOD = "setK_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

	    try {
	    	// Lookup for the Total_Submitted_Claims_of_Auto_Insurance KPI, the only auto-insurance
	    	// handle that this class fetches.
	    	K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Auto_Insurance", 20090701164102L);
	    }
	    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
							    				"Total Submitted Auto Claims", "Total_Submitted_Claims_of_Auto_Insurance");
	    	// Reported under the label "Total Submitted Auto Claims"; the null argument passed to
	    	// the handler is the same in every setter.
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException( e );
	    }
	    if (K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean == null){
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						"Total Submitted Auto Claims", "Total_Submitted_Claims_of_Auto_Insurance");
	    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
	    }
	    if(logger.isLoggable(WsLevel.FINER)){
 				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Auto_Insurance");
 		}
 		
	    if (logger.isLoggable(WsLevel.FINEST)){
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }
	}		
		
      /**
	   * Set K_Total_Paid_Claims_of_Umbrella_Insurance associated to this measuring module
	   */
     private void setK_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBean() throws OMRuntimeException {
	    final String METHOD = "setK_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

	    try {
	    	// Lookup for the Total_Paid_Claims_of_Umbrella_Insurance KPI, using the same id prefix
	    	// and version as the other setters.
	    	K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Paid_Claims_of_Umbrella_Insurance", 20090701164102L);
	    }
	    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
							    				"Total Paid Umbrella Claims", "Total_Paid_Claims_of_Umbrella_Insurance");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException( e );
	    }
	    // A null result for this KPI is handled exactly like a thrown lookup error, with the label
	    // "Total Paid Umbrella Claims".
	    if (K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBean == null){
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						"Total Paid Umbrella Claims", "Total_Paid_Claims_of_Umbrella_Insurance");
	    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
	    }
	    if(logger.isLoggable(WsLevel.FINER)){
 				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Paid_Claims_of_Umbrella_Insurance");
 		}
 		
	    if (logger.isLoggable(WsLevel.FINEST)){
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }
	}		
		
      /**
	   * Set K_Highest_Amount_of_Umbrella_Insurance associated to this measuring module
	   */
     private void setK_Highest_Amount_Of_Umbrella_InsuranceKpiBean() throws OMRuntimeException {
	    final String METHOD = "setK_Highest_Amount_Of_Umbrella_InsuranceKpiBean()";
    	if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

	    try {
	    	// Lookup for the Highest_Amount_of_Umbrella_Insurance KPI, the last of the eight
	    	// handles; a new KPI would need its own field and a setter following this same
	    	// pattern.
	    	K_Highest_Amount_Of_Umbrella_InsuranceKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Highest_Amount_of_Umbrella_Insurance", 20090701164102L);
	    }
	    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
							    				"Highest Umbrella Claim Amount", "Highest_Amount_of_Umbrella_Insurance");
	    	// Reported under the label "Highest Umbrella Claim Amount", then
	    	// StopFurtherExecutionException wraps the original SPI exception as its cause.
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException( e );
	    }
	    if (K_Highest_Amount_Of_Umbrella_InsuranceKpiBean == null){
	    	// Null handling mirrors the thrown case, with a server-side exception that carries the
	    	// "KPI Bean was null" message.
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						"Highest Umbrella Claim Amount", "Highest_Amount_of_Umbrella_Insurance");
	    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    	throw new StopFurtherExecutionException(e);
	    }
	    // The FINER receipt message repeats the full id path, so a log shows which of the eight
	    // lookups completed.
	    if(logger.isLoggable(WsLevel.FINER)){
 				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Highest_Amount_of_Umbrella_Insurance");
 		}
 		
	    if (logger.isLoggable(WsLevel.FINEST)){
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }
	}		
		
		
  ///////////////////////////////////////////////////////////////////////////////
  // End of methods 
  ///////////////////////////////////////////////////////////////////////////////

}
