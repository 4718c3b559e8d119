/*
 * Fetches eight KPI definitions from the KPI access service and keeps each one in its own field.
 * Each private setter looks up one KPI by a fixed id and the model's version number, without
 * loading its value. If the lookup throws or returns null, the setter builds execution info that
 * names the KPI and passes the failure to MCExceptionHandler along with the config and the current
 * event. It then throws StopFurtherExecutionException, so a setter either fills its field or halts
 * processing. Every setter reads kpiAccess, so that field has to be assigned before any setter
 * runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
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
 * Gets its config, current event and KPI context execution info from the base class, and adds the
 * per-KPI bean lookups on top.
 */
public class BeanClaim_Summary_By_State extends BaseBeanClaim_Summary_By_State
                                        implements Claim_Summary_By_State {  
	/**
	 * Holds the runtime class name, so a subclass shows its own name. It is used only as the
	 * source class of the FINER "Received KPI Bean" messages, while entry and exit messages use
	 * LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
  	/**
  	 * Used as the source class of the FINEST entry and exit messages, and passed to
  	 * MCExceptionHandler with each failure so the handler can tag its output. The trailing colon
  	 * is part of that tag.
  	 */
  	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";
  	/**
  	 * A single static logger shared by all instances. It is bound to a runtime message bundle, so
  	 * the handler can log localized messages through it.
  	 */
  	private static Logger logger =
         Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State",
         	"com.ibm.wbimonitor.server.common.runtimeMessages" );
    /**
     * Stays null until something assigns it. A setter that runs before then fails with a
     * NullPointerException at the lookup, and that exception is not caught by the
     * KpiAccessException handler.
     */
    protected KpiAccess kpiAccess = null;
    
    /**
     * Each of these eight fields starts as null and is set only by its matching setter. Once a
     * setter returns normally, its field is non-null, because both the exception path and the
     * null-result path end in a throw.
     */
    private KpiBean K_Total_Submitted_Claims_Of_PennsylvaniaKpiBean = null;
    private KpiBean K_Total_Submitted_Claims_Of_Puerto_RicoKpiBean = null;
    private KpiBean K_Total_Submitted_Claims_Of_Rhode_IslandKpiBean = null;
    private KpiBean K_Total_Submitted_Claims_Of_South_CarolinaKpiBean = null;
    private KpiBean K_Total_Submitted_Claims_Of_South_DakotaKpiBean = null;
    private KpiBean K_Total_Submitted_Claims_Of_UtahKpiBean = null;
    private KpiBean K_Total_Submitted_Claims_Of_VermontKpiBean = null;
    private KpiBean K_Total_Submitted_Claims_Of_Virgin_IslandsKpiBean = null;
    
   /**
    * Lookup for the Pennsylvania KPI; the seven setters below repeat these steps and differ only
    * in the id and the two names.
    */
   private void setK_Total_Submitted_Claims_Of_PennsylvaniaKpiBean() throws OMRuntimeException {
		// Passed as the method name in every log record, so entry, exit and success lines can be
		// matched up.
		final String METHOD = "setK_Total_Submitted_Claims_Of_PennsylvaniaKpiBean()";
		// The level check skips the logp call when FINEST is off; the same guard wraps every log
		// call in this class.
		if (logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			  
		// The id's last path segment is the same string passed as the second name in execution
		// info: "/ClaimSummaryMM/Total_Submitted_Claims_of_Pennsylvania" ends in
		// "Total_Submitted_Claims_of_Pennsylvania". Both strings have to change together.
		try {
			K_Total_Submitted_Claims_Of_PennsylvaniaKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Pennsylvania"
		,20090701164102L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			  // Execution info is built only on failure. It carries the context execution info, a
			  // display name with spaces and an id name with underscores, so the handler can
			  // report which KPI failed.
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																			 "Total Submitted Claims of Pennsylvania",
					 														 "Total_Submitted_Claims_of_Pennsylvania" );
    		  // The handler reports the failure; if it returns, the throw on the next line still
    		  // stops the caller from going on with a null field.
    		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
		        null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      // Wraps the lookup exception as its cause, so the original reason survives to
		      // whoever catches the stop.
		      throw new StopFurtherExecutionException (e);
		}
		// A lookup can return null without throwing, and that case is treated as a failure too, so
		// the field is never left null after a normal return.
		if (K_Total_Submitted_Claims_Of_PennsylvaniaKpiBean == null) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																			 "Total Submitted Claims of Pennsylvania",
					 														 "Total_Submitted_Claims_of_Pennsylvania" );
      		  // This is the server-side KpiAccessException from the imports, a different type from
      		  // the SPI exception caught above. It is created here only to give the handler a
      		  // throwable to report.
      		  KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
	    		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
		        null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      throw new StopFurtherExecutionException (e);
		}

		// Reached only after a non-null bean is stored; the message repeats the id that was used
		// for the lookup.
		if (logger.isLoggable(WsLevel.FINER))
			 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Pennsylvania");
		if (logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
   /**
    * Puerto Rico lookup; the id "/ClaimSummaryMM/Total_Submitted_Claims_of_Puerto_Rico" ends in
    * the id name given to execution info.
    */
   private void setK_Total_Submitted_Claims_Of_Puerto_RicoKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_Submitted_Claims_Of_Puerto_RicoKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			  
		try {
			// Uses the same version number as every other lookup here, so all eight KPIs come from
			// one model version.
			K_Total_Submitted_Claims_Of_Puerto_RicoKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Puerto_Rico"
		,20090701164102L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																			 "Total Submitted Claims of Puerto Rico",
					 														 "Total_Submitted_Claims_of_Puerto_Rico" );
    		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
		        null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      throw new StopFurtherExecutionException (e);
		}
		// Null result is handled the same way as a thrown lookup failure, so the field is never
		// left null on normal return.
		if (K_Total_Submitted_Claims_Of_Puerto_RicoKpiBean == null) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																			 "Total Submitted Claims of Puerto Rico",
					 														 "Total_Submitted_Claims_of_Puerto_Rico" );
      		  KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
	    		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
		        null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      throw new StopFurtherExecutionException (e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Puerto_Rico");
		if (logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
   /**
    * Rhode Island lookup; it has the same failure handling and logging as the Pennsylvania setter.
    */
   private void setK_Total_Submitted_Claims_Of_Rhode_IslandKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_Submitted_Claims_Of_Rhode_IslandKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			  
		try {
			// Any change to this id has to be matched in the two execution-info names and in the
			// FINER message below.
			K_Total_Submitted_Claims_Of_Rhode_IslandKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Rhode_Island"
		,20090701164102L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																			 "Total Submitted Claims of Rhode Island",
					 														 "Total_Submitted_Claims_of_Rhode_Island" );
    		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
		        null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      throw new StopFurtherExecutionException (e);
		}
		// A null return is turned into a reported failure followed by
		// StopFurtherExecutionException.
		if (K_Total_Submitted_Claims_Of_Rhode_IslandKpiBean == null) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																			 "Total Submitted Claims of Rhode Island",
					 														 "Total_Submitted_Claims_of_Rhode_Island" );
      		  KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
	    		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
		        null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      throw new StopFurtherExecutionException (e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Rhode_Island");
		if (logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
   /**
    * South Carolina lookup; multi-word places use underscores in the id and spaces in the display
    * name.
    */
   private void setK_Total_Submitted_Claims_Of_South_CarolinaKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_Submitted_Claims_Of_South_CarolinaKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			  
		try {
			// The id ends in "Total_Submitted_Claims_of_South_Carolina", and the same string is
			// passed as the execution-info id name.
			K_Total_Submitted_Claims_Of_South_CarolinaKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_South_Carolina"
		,20090701164102L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																			 "Total Submitted Claims of South Carolina",
					 														 "Total_Submitted_Claims_of_South_Carolina" );
    		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
		        null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      throw new StopFurtherExecutionException (e);
		}
		// A missing bean stops processing, just as a lookup exception does.
		if (K_Total_Submitted_Claims_Of_South_CarolinaKpiBean == null) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																			 "Total Submitted Claims of South Carolina",
					 														 "Total_Submitted_Claims_of_South_Carolina" );
      		  KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
	    		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
		        null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      throw new StopFurtherExecutionException (e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_South_Carolina");
		if (logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
   /**
    * South Dakota lookup; it follows the Pennsylvania setter step for step.
    */
   private void setK_Total_Submitted_Claims_Of_South_DakotaKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_Submitted_Claims_Of_South_DakotaKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			  
		try {
			// Uses the same version number as every other lookup, and the id ends in the id name
			// given to execution info.
			K_Total_Submitted_Claims_Of_South_DakotaKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_South_Dakota"
		,20090701164102L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																			 "Total Submitted Claims of South Dakota",
					 														 "Total_Submitted_Claims_of_South_Dakota" );
    		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
		        null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      throw new StopFurtherExecutionException (e);
		}
		// A null bean is reported through the handler and then halts with
		// StopFurtherExecutionException.
		if (K_Total_Submitted_Claims_Of_South_DakotaKpiBean == null) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																			 "Total Submitted Claims of South Dakota",
					 														 "Total_Submitted_Claims_of_South_Dakota" );
      		  KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
	    		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
		        null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      throw new StopFurtherExecutionException (e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_South_Dakota");
		if (logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
   /**
    * Utah lookup; the id is "/ClaimSummaryMM/Total_Submitted_Claims_of_Utah" and the display name
    * is "Total Submitted Claims of Utah".
    */
   private void setK_Total_Submitted_Claims_Of_UtahKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_Submitted_Claims_Of_UtahKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			  
		try {
			// The catch below handles only the SPI KpiAccessException; any other runtime exception
			// from the lookup passes straight through without being reported.
			K_Total_Submitted_Claims_Of_UtahKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Utah"
		,20090701164102L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																			 "Total Submitted Claims of Utah",
					 														 "Total_Submitted_Claims_of_Utah" );
    		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
		        null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      throw new StopFurtherExecutionException (e);
		}
		// Same null guard as the other setters, so callers can rely on the field once this method
		// returns.
		if (K_Total_Submitted_Claims_Of_UtahKpiBean == null) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																			 "Total Submitted Claims of Utah",
					 														 "Total_Submitted_Claims_of_Utah" );
      		  KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
	    		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
		        null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      throw new StopFurtherExecutionException (e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Utah");
		if (logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
   /**
    * Vermont lookup; it has the same structure as the other seven setters.
    */
   private void setK_Total_Submitted_Claims_Of_VermontKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_Submitted_Claims_Of_VermontKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			  
		try {
			// The id's last segment matches the execution-info id name
			// "Total_Submitted_Claims_of_Vermont".
			K_Total_Submitted_Claims_Of_VermontKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Vermont"
		,20090701164102L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																			 "Total Submitted Claims of Vermont",
					 														 "Total_Submitted_Claims_of_Vermont" );
    		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
		        null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      throw new StopFurtherExecutionException (e);
		}
		// Null result: the handler reports it, then the setter throws to stop further execution.
		if (K_Total_Submitted_Claims_Of_VermontKpiBean == null) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																			 "Total Submitted Claims of Vermont",
					 														 "Total_Submitted_Claims_of_Vermont" );
      		  KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
	    		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
		        null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      throw new StopFurtherExecutionException (e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Vermont");
		if (logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
   /**
    * Virgin Islands lookup, the last of the eight. Its field, like the others, is filled only by
    * this method.
    */
   private void setK_Total_Submitted_Claims_Of_Virgin_IslandsKpiBean() throws OMRuntimeException {
		final String METHOD = "setK_Total_Submitted_Claims_Of_Virgin_IslandsKpiBean()";
		if (logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			  
		try {
			// The id ends in "Total_Submitted_Claims_of_Virgin_Islands", which is also the id name
			// passed to execution info in both failure paths.
			K_Total_Submitted_Claims_Of_Virgin_IslandsKpiBean = this.kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Virgin_Islands"
		,20090701164102L);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																			 "Total Submitted Claims of Virgin Islands",
					 														 "Total_Submitted_Claims_of_Virgin_Islands" );
    		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
		        null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      throw new StopFurtherExecutionException (e);
		}
		// A null bean is reported and stops processing, so the field is non-null whenever this
		// method returns normally.
		if (K_Total_Submitted_Claims_Of_Virgin_IslandsKpiBean == null) {
			  KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
																			 "Total Submitted Claims of Virgin Islands",
					 														 "Total_Submitted_Claims_of_Virgin_Islands" );
      		  KpiAccessException e = new KpiAccessException( "KPI Bean was null" );
	    		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, 
		        null, this.getCurrentEvent(), logger, LOGGER_NAME);
		      throw new StopFurtherExecutionException (e);
		}

		// The success trace is logged only after both failure checks have passed.
		if (logger.isLoggable(WsLevel.FINER))
			 logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Virgin_Islands");
		if (logger.isLoggable(WsLevel.FINEST))
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }
}
