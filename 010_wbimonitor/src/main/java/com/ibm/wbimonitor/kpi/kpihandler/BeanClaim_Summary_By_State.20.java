/*
 * Serves the total-submitted-claims KPI values for Texas, Palau, Pennsylvania, Puerto Rico and
 * Rhode Island within one KPI context. Each KPI has a refresh method that passes the stored
 * KpiBean to kpiAccess.refreshKpiValueTargetRanges and keeps the bean it returns. A getter checks
 * a per-KPI flag, runs the matching refresh once, and then reads the decimal value from the stored
 * bean and wraps it as an XsDecimal. Both the refresh and the read report problems through
 * MCExceptionHandler, using a KPIExecutionInformation built from the context and the KPI's display
 * name and id. A failed or null refresh also throws StopFurtherExecutionException, while a null
 * value is only reported and yields a null result.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Bean for the Claim_Summary_By_State KPI context. Holds the refresh and
 * getter logic for the total submitted claims KPIs of several states, with
 * logging and error handling around each KPI bean.
 */
public class BeanClaim_Summary_By_State extends BaseBeanClaim_Summary_By_State
														implements Claim_Summary_By_State {
	
	/**
	 * Resolved from the runtime class, so a subclass logs under its own name; used as the source
	 * class only for the FINER detail records.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Used as the source class for the FINEST Entry and Exit records and handed to every
	 * MCExceptionHandler call, so those records share this prefix rather than CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";
	/**
	 * Static, so one logger serves every instance; the second argument names the resource bundle
	 * the logger uses to resolve message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Access to the KPI beans.
	 */
	protected KpiAccess kpiAccess = null;

	// Each KPI bean is refreshed lazily on its first read.
	private KpiBean K_Total_Submitted_Claims_Of_TexasKpiBean = null;
	/**
	 * Auto-unboxed in the getter's if; it is set to false only after the refresh returns normally,
	 * so a refresh that throws leaves it true and the next read retries the refresh.
	 */
	private Boolean K_Total_Submitted_Claims_Of_TexasKpiBeanNeedsRefresh = true;
	
	/**
	 * Starts null like the other beans and is replaced by the bean returned from each Palau
	 * refresh.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_PalauKpiBean = null;
	/**
	 * Same one-shot rule as the Texas flag: true until a Palau refresh completes without throwing.
	 */
	private Boolean K_Total_Submitted_Claims_Of_PalauKpiBeanNeedsRefresh = true;
	
	private KpiBean K_Total_Submitted_Claims_Of_PennsylvaniaKpiBean = null;
	/**
	 * Cleared by the Pennsylvania getter once its first refresh succeeds; nothing shown sets it
	 * back to true.
	 */
	private Boolean K_Total_Submitted_Claims_Of_PennsylvaniaKpiBeanNeedsRefresh = true;
	
	private KpiBean K_Total_Submitted_Claims_Of_Puerto_RicoKpiBean = null;
	/**
	 * Guards the single refresh of the Puerto Rico bean on the first read.
	 */
	private Boolean K_Total_Submitted_Claims_Of_Puerto_RicoKpiBeanNeedsRefresh = true;
	
	/**
	 * Written only by the Rhode Island refresh method, which replaces it with whatever kpiAccess
	 * returns.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_Rhode_IslandKpiBean = null;
	
	
	/**
	 * Refresh the KPI bean.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Texas( ) 
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Texas() ";
		// The isLoggable guard skips building the log record when FINEST is off, which keeps this
		// path cheap on every refresh.
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Texas() ", "Entry");
    	}
		try {
			// On the first call the field is still null, so the access layer receives null.
			// kpiAccess must be assigned before any refresh. Only the access layer's own
			// KpiAccessException is caught here, and other runtime exceptions pass straight out.
			K_Total_Submitted_Claims_Of_TexasKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_Total_Submitted_Claims_Of_TexasKpiBean );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Pairs the context's execution information with the KPI's display name and its id, so
            // the handler can say which KPI failed.
            final KPIExecutionInformation execInfo = 
            		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Texas", "Total_Submitted_Claims_of_Texas");
            // The handler records the failure using the configuration and the current event. The
            // throw that follows then stops the processing of that event.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
            // Because the assignment above never completed, the field still holds the bean from
            // before this call, or null on a first refresh.
            throw new StopFurtherExecutionException(e);
		}
		
		// A normal return can still yield no bean, so this case is reported like an access
		// failure. It uses the server-side KpiAccessException, since the access layer raised
		// nothing to wrap.
		if ( K_Total_Submitted_Claims_Of_TexasKpiBean == null ) {
           final KPIExecutionInformation execInfo = 
        		   new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Texas", "Total_Submitted_Claims_of_Texas");
           // Fully qualified names keep apart the two KpiAccessException types: the imported
           // server one is built here, and the spi one is caught above.
           final KpiAccessException e = new KpiAccessException("KPI Bean was null");
           MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
           throw new StopFurtherExecutionException(e);
		}
		// Logged under CLASSNAME, unlike the Entry and Exit records, which use LOGGER_NAME.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_Submitted_Claims_Of_Texas() ", "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Texas" );
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Texas() ", "Exit");
    	}
	}

	
	public XsDecimal getK_Total_Submitted_Claims_Of_Texas() 
			 throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Texas()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Refresh happens at most once per flag lifetime; later reads reuse the stored bean
		// without going back to kpiAccess.
		if ( K_Total_Submitted_Claims_Of_TexasKpiBeanNeedsRefresh ) {
			refreshK_Total_Submitted_Claims_Of_Texas();
			// Reached only if the refresh returned normally, which guarantees the bean field is
			// non-null for the read below.
			K_Total_Submitted_Claims_Of_TexasKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// The value is taken from the stored bean on every call; the getter itself never
		// recomputes it.
		value = K_Total_Submitted_Claims_Of_TexasKpiBean.getKpiValue();
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// For example, a bean value of 42 becomes an XsDecimal holding 42, and the exit record
			// then reads "Exit:" followed by that XsDecimal.
			ret = new XsDecimal(value);
		}else{
            final KPIExecutionInformation execInfo = 
          		   new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Texas", "Total_Submitted_Claims_of_Texas");
            final KpiAccessException e = new KpiAccessException("KPI value was null");
            // Unlike a refresh failure, nothing is thrown here. If the handler returns, ret stays
            // null and the caller receives null.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
    		// A null value shows up here as "Exit:null", which separates it from a normal read in
    		// FINEST traces.
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    	}
		return ret;
	}

	
	/**
	 * Refresh the KPI bean.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Palau( ) 
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Palau() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Palau() ", "Entry");
    	}
		try {
			// Passes the current Palau bean, null before the first refresh, and stores the bean
			// that comes back.
			K_Total_Submitted_Claims_Of_PalauKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_Total_Submitted_Claims_Of_PalauKpiBean );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            final KPIExecutionInformation execInfo = 
            		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Palau", "Total_Submitted_Claims_of_Palau");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
            // Wrapping the access exception keeps its cause attached while ending the work for
            // this event.
            throw new StopFurtherExecutionException(e);
		}
		
		// A null bean would make the Palau getter fail on getKpiValue, so it is rejected here with
		// the same reporting as an access failure.
		if ( K_Total_Submitted_Claims_Of_PalauKpiBean == null ) {
           final KPIExecutionInformation execInfo = 
        		   new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Palau", "Total_Submitted_Claims_of_Palau");
           final KpiAccessException e = new KpiAccessException("KPI Bean was null");
           MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
           throw new StopFurtherExecutionException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_Submitted_Claims_Of_Palau() ", "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Palau" );
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Palau() ", "Exit");
    	}
	}

	
	public XsDecimal getK_Total_Submitted_Claims_Of_Palau() 
			 throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Palau()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The first read triggers the refresh. If that refresh throws, the flag stays true and the
		// next read tries again.
		if ( K_Total_Submitted_Claims_Of_PalauKpiBeanNeedsRefresh ) {
			refreshK_Total_Submitted_Claims_Of_Palau();
			K_Total_Submitted_Claims_Of_PalauKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Safe to dereference only because the flag is cleared after a successful refresh, which
		// has already rejected a null bean.
		value = K_Total_Submitted_Claims_Of_PalauKpiBean.getKpiValue();
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}else{
            final KPIExecutionInformation execInfo = 
          		   new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Palau", "Total_Submitted_Claims_of_Palau");
            final KpiAccessException e = new KpiAccessException("KPI value was null");
            // Reports the missing Palau value and then falls through, so a null result reaches the
            // caller unless the handler throws.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    	}
		return ret;
	}

	
	/**
	 * Refresh the KPI bean.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Pennsylvania( ) 
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Pennsylvania() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Pennsylvania() ", "Entry");
    	}
		try {
			// Same contract as the other refreshes: the stored bean goes in and the returned bean
			// replaces it.
			K_Total_Submitted_Claims_Of_PennsylvaniaKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_Total_Submitted_Claims_Of_PennsylvaniaKpiBean );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            final KPIExecutionInformation execInfo = 
            		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Pennsylvania", "Total_Submitted_Claims_of_Pennsylvania");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
            // The display name and id given to the handler above are the only
            // Pennsylvania-specific parts of this failure path.
            throw new StopFurtherExecutionException(e);
		}
		
		if ( K_Total_Submitted_Claims_Of_PennsylvaniaKpiBean == null ) {
           final KPIExecutionInformation execInfo = 
        		   new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Pennsylvania", "Total_Submitted_Claims_of_Pennsylvania");
           final KpiAccessException e = new KpiAccessException("KPI Bean was null");
           // Uses the same handler as the catch branch, so a null bean and an access error look
           // alike to whatever consumes the report.
           MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
           throw new StopFurtherExecutionException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_Submitted_Claims_Of_Pennsylvania() ", "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Pennsylvania" );
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Pennsylvania() ", "Exit");
    	}
	}

	
	public XsDecimal getK_Total_Submitted_Claims_Of_Pennsylvania() 
			 throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Pennsylvania()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if ( K_Total_Submitted_Claims_Of_PennsylvaniaKpiBeanNeedsRefresh ) {
			// Runs once. After it, reads use the stored Pennsylvania bean until something outside
			// this class resets the flag.
			refreshK_Total_Submitted_Claims_Of_Pennsylvania();
			K_Total_Submitted_Claims_Of_PennsylvaniaKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Total_Submitted_Claims_Of_PennsylvaniaKpiBean.getKpiValue();
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal unchanged; the scale and precision are whatever the bean
			// supplied.
			ret = new XsDecimal(value);
		}else{
            final KPIExecutionInformation execInfo = 
          		   new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Pennsylvania", "Total_Submitted_Claims_of_Pennsylvania");
            final KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    	}
		return ret;
	}

	
	/**
	 * Refresh the KPI bean.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Puerto_Rico( ) 
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Puerto_Rico() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Puerto_Rico() ", "Entry");
    	}
		try {
			// Assigning the result back keeps the field pointing at the bean the access layer
			// considers current.
			K_Total_Submitted_Claims_Of_Puerto_RicoKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_Total_Submitted_Claims_Of_Puerto_RicoKpiBean );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            final KPIExecutionInformation execInfo = 
            		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Puerto Rico", "Total_Submitted_Claims_of_Puerto_Rico");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
            throw new StopFurtherExecutionException(e);
		}
		
		if ( K_Total_Submitted_Claims_Of_Puerto_RicoKpiBean == null ) {
           final KPIExecutionInformation execInfo = 
        		   new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Puerto Rico", "Total_Submitted_Claims_of_Puerto_Rico");
           final KpiAccessException e = new KpiAccessException("KPI Bean was null");
           MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
           // Throwing here stops execution before the FINER "Refreshed" record, so that record
           // appears only for a non-null bean.
           throw new StopFurtherExecutionException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_Submitted_Claims_Of_Puerto_Rico() ", "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Puerto_Rico" );
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Puerto_Rico() ", "Exit");
    	}
	}

	
	public XsDecimal getK_Total_Submitted_Claims_Of_Puerto_Rico() 
			 throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Puerto_Rico()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if ( K_Total_Submitted_Claims_Of_Puerto_RicoKpiBeanNeedsRefresh ) {
			// The flag is cleared after this call, not before, so that a failing refresh does not
			// leave a null bean marked as fresh.
			refreshK_Total_Submitted_Claims_Of_Puerto_Rico();
			K_Total_Submitted_Claims_Of_Puerto_RicoKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Total_Submitted_Claims_Of_Puerto_RicoKpiBean.getKpiValue();
		if(value!=null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// The value is logged at FINER before wrapping, so traces show the raw BigDecimal
			// received from the bean.
			ret = new XsDecimal(value);
		}else{
            final KPIExecutionInformation execInfo = 
          		   new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Puerto Rico", "Total_Submitted_Claims_of_Puerto_Rico");
            final KpiAccessException e = new KpiAccessException("KPI value was null");
            // This branch logs the missing Puerto Rico value; the method still returns normally
            // with null unless the handler throws.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    	}
		return ret;
	}

	
	/**
	 * Refresh the KPI bean.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Rhode_Island( ) 
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Rhode_Island() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Rhode_Island() ", "Entry");
    	}
		try {
			// The Rhode Island refresh follows the same pattern: the current bean goes to
			// kpiAccess and the returned bean replaces it.
			K_Total_Submitted_Claims_Of_Rhode_IslandKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_Total_Submitted_Claims_Of_Rhode_IslandKpiBean );
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            final KPIExecutionInformation execInfo = 
            		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Rhode Island", "Total_Submitted_Claims_of_Rhode_Island");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
            // The refresh ends here on an access error, leaving the previous Rhode Island bean in
            // place.
            throw new StopFurtherExecutionException(e);
		}
		
		// A successful call that returns null is turned into the same reported failure and stop as
		// an access error.
		if ( K_Total_Submitted_Claims_Of_Rhode_IslandKpiBean == null ) {
           final KPIExecutionInformation execInfo = 
        		   new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Rhode Island", "Total_Submitted_Claims_of_Rhode_Island");
           final KpiAccessException e = new KpiAccessException("KPI Bean was null");
           MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
           throw new StopFurtherExecutionException(e);
		}
		if(logger.isLoggable(WsLevel.FINER)){
			// Reached only when a non-null Rhode Island bean was stored by the call above.
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_Submitted_Claims_Of_Rhode_Island() ", "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Rhode_Island" );
		}
		
		if(logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Rhode_Island() ", "Exit");
    	}
	}

}
