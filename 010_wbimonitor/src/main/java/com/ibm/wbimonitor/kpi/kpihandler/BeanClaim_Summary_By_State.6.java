/*
 * Looks up eight KPI definitions, the submitted-claim totals for Missouri, Montana, Nebraska,
 * Nevada, New Hampshire, New Jersey, New Mexico and New York, through a KpiAccess service, and
 * stores each in its own field. Each private setter asks kpiAccess for one KPI by its
 * model-qualified id and a fixed version, without its value. A lookup exception or a null result
 * is reported to MCExceptionHandler with a KPIExecutionInformation built from the context's
 * execution information, and then StopFurtherExecutionException is thrown. The setters share
 * kpiAccess, the KPI fields and the inherited getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation, and kpiAccess must be assigned before any setter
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
 * Javabean class for KPI context Claim_Summary_By_State.
 * 
 * This class should be used to call methods on
 *  this KPI context.
 * 
 * @see   Claim_Summary_By_State
 * @see   BaseBeanClaim_Summary_By_State
 */

public class BeanClaim_Summary_By_State  extends BaseBeanClaim_Summary_By_State  implements Claim_Summary_By_State
{
	/**
	 * Taken from the runtime class, so an instance of a subclass reports the subclass name; it is
	 * used as the source class only for the FINER "Received KPI Bean" records.
	 */
	private final String CLASSNAME = this.getClass().getName(); // class name
	/**
	 * Used as the source class for the Entry and Exit traces and passed to MCExceptionHandler; it
	 * is the logger's name with a trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:"; // logger name
	/**
	 * One static logger serves every instance; the second argument names the resource bundle used
	 * to resolve its messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Stays null until something assigns it, and every setter calls it without a null check, so
	 * calling a setter first ends in a NullPointerException; protected lets subclasses and the
	 * package set it.
	 */
	protected KpiAccess kpiAccess = null;

	// references to KPI Beans accessed within this context
		private KpiBean K_Total_Submitted_Claims_Of_MissouriKpiBean = null;
		/**
		 * Each KPI field stays null until its setter returns normally, and afterwards it is never
		 * null, because a null lookup result makes the setter throw instead.
		 */
		private KpiBean K_Total_Submitted_Claims_Of_MontanaKpiBean = null;
		private KpiBean K_Total_Submitted_Claims_Of_NebraskaKpiBean = null;
		private KpiBean K_Total_Submitted_Claims_Of_NevadaKpiBean = null;
		private KpiBean K_Total_Submitted_Claims_Of_New_HampshireKpiBean = null;
		private KpiBean K_Total_Submitted_Claims_Of_New_JerseyKpiBean = null;
		private KpiBean K_Total_Submitted_Claims_Of_New_MexicoKpiBean = null;
		private KpiBean K_Total_Submitted_Claims_Of_New_YorkKpiBean = null;
		
	/**
	* Retrieves KPI Bean by id: Total_Submitted_Claims_of_Missouri
	*/
	private void setK_Total_Submitted_Claims_Of_MissouriKpiBean() throws OMRuntimeException {
		// Labels this method in the trace records, apart from the class name.
		final String METHOD = "setK_Total_Submitted_Claims_Of_MissouriKpiBean()";
						// The level check skips building the log record when FINEST tracing is
						// off, which matters because these setters run per event.
						if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
						}
		
		// Only the lookup is inside the try, so only the service's KpiAccessException from the spi
		// package is caught here; the server-common KpiAccessException built below is a different
		// type and never passes through this catch.
		try {
		
			// Fetches the definition without its current value, by the path "/ClaimSummaryMM/"
			// plus the KPI id and the long version literal that also appears in the logger name; a
			// later call overwrites the field.
			K_Total_Submitted_Claims_Of_MissouriKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Missouri", 20090701164102L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		
			// Pairs this context's execution information with the KPI's display name, then its id,
			// so the handler can say which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Missouri", "Total_Submitted_Claims_of_Missouri");
			// Arguments are the configuration, the caught exception, the execution information,
			// null, the event being processed, this class's logger and LOGGER_NAME.
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			// When the lookup throws, the assignment never happened, so the field keeps its
			// earlier value, null on a first call, and the throw ends the method before any Exit
			// trace.
			throw new StopFurtherExecutionException(e);			

		}
		
		// The service can also return normally with null, which is handled the same way as a
		// thrown failure so that callers never see a null field after success.
		if(K_Total_Submitted_Claims_Of_MissouriKpiBean==null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Missouri", "Total_Submitted_Claims_of_Missouri");
			// Built here only to carry the "KPI Bean was null" message to the handler; this is the
			// imported server-common type, not the spi one caught above.
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e=new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			// The field is left null on this path.
			throw new StopFurtherExecutionException(e);	
		}
		
		// Logged only after both failure checks pass, so this record confirms a usable bean is in
		// the field.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Missouri");
		}

						// Reached only on success; both failure paths leave through a throw with
						// no Exit record.
						if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
						}
	}
	
	/**
	* Retrieves KPI Bean by id: Total_Submitted_Claims_of_Montana
	*/
	private void setK_Total_Submitted_Claims_Of_MontanaKpiBean() throws OMRuntimeException {
		// Same steps as the Missouri setter; only the field, the id and the display name differ.
		final String METHOD = "setK_Total_Submitted_Claims_Of_MontanaKpiBean()";
						if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
						}
		
		try {
		
			// The result goes only into the Montana field; the version literal matches every other
			// lookup in this class.
			K_Total_Submitted_Claims_Of_MontanaKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Montana", 20090701164102L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Montana", "Total_Submitted_Claims_of_Montana");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			

		}
		
		// As with the other KPIs, a null result is reported with a locally built exception and
		// stops execution.
		if(K_Total_Submitted_Claims_Of_MontanaKpiBean==null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Montana", "Total_Submitted_Claims_of_Montana");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e=new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);	
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Montana");
		}

						if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
						}
	}
	
	/**
	* Retrieves KPI Bean by id: Total_Submitted_Claims_of_Nebraska
	*/
	private void setK_Total_Submitted_Claims_Of_NebraskaKpiBean() throws OMRuntimeException {
		// Follows the same lookup, report and stop sequence for Nebraska.
		final String METHOD = "setK_Total_Submitted_Claims_Of_NebraskaKpiBean()";
						if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
						}
		
		try {
		
			// Example: this call asks for "/ClaimSummaryMM/Total_Submitted_Claims_of_Nebraska",
			// and if it throws, the handler receives display name "Total Submitted Claims of
			// Nebraska" and id "Total_Submitted_Claims_of_Nebraska".
			K_Total_Submitted_Claims_Of_NebraskaKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Nebraska", 20090701164102L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Nebraska", "Total_Submitted_Claims_of_Nebraska");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			

		}
		
		// A null here leaves the Nebraska field null and throws before the FINER record.
		if(K_Total_Submitted_Claims_Of_NebraskaKpiBean==null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Nebraska", "Total_Submitted_Claims_of_Nebraska");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e=new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);	
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Nebraska");
		}

						if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
						}
	}
	
	/**
	* Retrieves KPI Bean by id: Total_Submitted_Claims_of_Nevada
	*/
	private void setK_Total_Submitted_Claims_Of_NevadaKpiBean() throws OMRuntimeException {
		// Same pattern for Nevada; the id in the path and in the execution information must stay
		// in step if either is renamed.
		final String METHOD = "setK_Total_Submitted_Claims_Of_NevadaKpiBean()";
						if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
						}
		
		try {
		
			// The field name writes "Of" while the KPI id writes "of"; the lookup uses only the id
			// string.
			K_Total_Submitted_Claims_Of_NevadaKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_Nevada", 20090701164102L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Nevada", "Total_Submitted_Claims_of_Nevada");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			

		}
		
		// Null results are reported under the same display name and id as thrown failures.
		if(K_Total_Submitted_Claims_Of_NevadaKpiBean==null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Nevada", "Total_Submitted_Claims_of_Nevada");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e=new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);	
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Nevada");
		}

						if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
						}
	}
	
	/**
	* Retrieves KPI Bean by id: Total_Submitted_Claims_of_New_Hampshire
	*/
	private void setK_Total_Submitted_Claims_Of_New_HampshireKpiBean() throws OMRuntimeException {
		// Same pattern for New Hampshire; the multi-word state name keeps its underscore in the id
		// and the field.
		final String METHOD = "setK_Total_Submitted_Claims_Of_New_HampshireKpiBean()";
						if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
						}
		
		try {
		
			// Example: the id "Total_Submitted_Claims_of_New_Hampshire" is prefixed with
			// "/ClaimSummaryMM/" to form the path passed to the service.
			K_Total_Submitted_Claims_Of_New_HampshireKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_New_Hampshire", 20090701164102L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		
			// The display name passed here is text for reports, separate from the id in the third
			// argument.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of New Hampshire ", "Total_Submitted_Claims_of_New_Hampshire");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			

		}
		
		// Same null handling as the other setters, reusing the same display name and id.
		if(K_Total_Submitted_Claims_Of_New_HampshireKpiBean==null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of New Hampshire ", "Total_Submitted_Claims_of_New_Hampshire");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e=new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);	
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_New_Hampshire");
		}

						if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
						}
	}
	
	/**
	* Retrieves KPI Bean by id: Total_Submitted_Claims_of_New_Jersey
	*/
	private void setK_Total_Submitted_Claims_Of_New_JerseyKpiBean() throws OMRuntimeException {
		// Same pattern for New Jersey.
		final String METHOD = "setK_Total_Submitted_Claims_Of_New_JerseyKpiBean()";
						if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
						}
		
		try {
		
			// Only the New Jersey field changes; the other KPI fields keep whatever values they
			// had.
			K_Total_Submitted_Claims_Of_New_JerseyKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_New_Jersey", 20090701164102L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		
			// Both failure paths for this KPI build the execution information with the same two
			// strings.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of New Jersey ", "Total_Submitted_Claims_of_New_Jersey");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			

		}
		
		// A null result leaves the field null and ends the method with
		// StopFurtherExecutionException.
		if(K_Total_Submitted_Claims_Of_New_JerseyKpiBean==null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of New Jersey ", "Total_Submitted_Claims_of_New_Jersey");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e=new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);	
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_New_Jersey");
		}

						if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
						}
	}
	
	/**
	* Retrieves KPI Bean by id: Total_Submitted_Claims_of_New_Mexico
	*/
	private void setK_Total_Submitted_Claims_Of_New_MexicoKpiBean() throws OMRuntimeException {
		// Same pattern for New Mexico.
		final String METHOD = "setK_Total_Submitted_Claims_Of_New_MexicoKpiBean()";
						if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
						}
		
		try {
		
			// As with every setter, this replaces the field's value on each successful call.
			K_Total_Submitted_Claims_Of_New_MexicoKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_New_Mexico", 20090701164102L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of New Mexico", "Total_Submitted_Claims_of_New_Mexico");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			

		}
		
		// Reported through the same handler as a thrown lookup failure.
		if(K_Total_Submitted_Claims_Of_New_MexicoKpiBean==null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of New Mexico", "Total_Submitted_Claims_of_New_Mexico");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e=new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);	
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_New_Mexico");
		}

						if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
						}
	}
	
	/**
	* Retrieves KPI Bean by id: Total_Submitted_Claims_of_New_York
	*/
	private void setK_Total_Submitted_Claims_Of_New_YorkKpiBean() throws OMRuntimeException {
		// Same pattern for New York, the last of the eight lookups.
		final String METHOD = "setK_Total_Submitted_Claims_Of_New_YorkKpiBean()";
						if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
						}
		
		try {
		
			// Looks up "/ClaimSummaryMM/Total_Submitted_Claims_of_New_York" with the shared
			// version literal.
			K_Total_Submitted_Claims_Of_New_YorkKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ClaimSummaryMM/Total_Submitted_Claims_of_New_York", 20090701164102L);
			
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of New York", "Total_Submitted_Claims_of_New_York");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			

		}
		
		// A null result here also stops further execution, so no later step can read a null New
		// York field after this method returns.
		if(K_Total_Submitted_Claims_Of_New_YorkKpiBean==null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of New York", "Total_Submitted_Claims_of_New_York");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e=new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);	
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			// The logged path repeats the lookup path literally, so changing one string without
			// the other makes the trace misleading.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_New_York");
		}

						if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
						}
	}
	
}
