/*
 * Gives one claims process model lazily refreshed access to three KPIs, each with a current value
 * and a target exposed as XsDecimal. Each KPI has a cached KpiBean and a NeedsRefresh flag; its
 * value getter and target getter share both. The first call to either getter runs the matching
 * refresh method, which replaces the bean with the one returned by kpiAccess, and then clears the
 * flag so later calls reuse that bean. Refresh failures and null beans go to MCExceptionHandler
 * and then stop execution with StopFurtherExecutionException, while a null value or target goes to
 * a separate handler.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class BeanAccept_Claim_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context implements com.ibm.wbimonitor.kpi.kpihandler.Accept_Claim_KPI_Context {

    /**
     * Runtime class name, used as the source class for the FINER detail messages. The entry and
     * exit traces use LOGGER_NAME instead.
     */
    private final String CLASSNAME = getClass().getName();
	/**
	 * Source-class label passed to logp for entry and exit traces and to every MCExceptionHandler
	 * call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
	/**
	 * Shared by all instances and tied to a resource bundle, so the handler methods it is passed
	 * to can log localized messages through it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null and is never assigned in this class, so it must be set before any getter or
	 * refresh method runs, or the refresh call dereferences null and throws NullPointerException.
	 */
	protected com.ibm.wbimonitor.kpi.spi.KpiAccess kpiAccess = null;
      
	/**
	 * Cached bean holding both the value and the target of the Medicare KPI; it stays null until
	 * the first refresh replaces it.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Percentage_Of_Accepted_Medicare_ClaimsKpiBean = null;
	/**
	 * True until a getter completes a refresh; it is boxed, so each if statement reads it through
	 * auto-unboxing.
	 */
	private Boolean K_Percentage_Of_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh = true;



	/**
	 * Swaps the cached bean for whatever kpiAccess returns when handed the current one, which is
	 * null on the first call. It never touches the NeedsRefresh flag, so a direct call updates the
	 * bean without affecting the getters' lazy logic.
	 */
	public void refreshK_Percentage_Of_Accepted_Medicare_Claims() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		final String METHOD="refreshK_Percentage_Of_Accepted_Medicare_Claims() ";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		try {
			// The returned bean replaces the field instead of being merged into it, so the null
			// check below must run after this assignment.
			K_Percentage_Of_Accepted_Medicare_ClaimsKpiBean=kpiAccess.refreshKpiValueTargetRanges( K_Percentage_Of_Accepted_Medicare_ClaimsKpiBean);
		}  catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Both the display name and the identifier go into the execution record so the handler
			// can report which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Medicare Claims","Percentage_Of_Accepted_Medicare_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),  e,  execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
			// Wraps the access failure so the caller stops processing the current event instead of
			// reading a stale or missing bean.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);						
		} 	
		// A null bean without an exception is treated like an access failure, with a synthetic
		// KpiAccessException, so the getters never dereference null after a refresh that returned
		// normally.
		if(K_Percentage_Of_Accepted_Medicare_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Medicare Claims","Percentage_Of_Accepted_Medicare_Claims");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),  e,  execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);			
		}
		// Only reached when the bean is non-null, so this message confirms a usable bean for the
		// Medicare KPI.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/ProcessClaim/Percentage_Of_Accepted_Medicare_Claims");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");

	}


    /**
      * Returns the current value of Percentage Of Accepted Medicare Claims.
      */
	public XsDecimal getK_Percentage_Of_Accepted_Medicare_Claims() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD="getK_Percentage_Of_Accepted_Medicare_Claims()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		// The flag is cleared only after refresh returns, so if refresh throws, the flag stays
		// true and the next getter call retries the refresh.
		if ( K_Percentage_Of_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Accepted_Medicare_Claims();
			// Later calls to this getter or to the matching target getter read the same cached
			// bean without refreshing again for this object.
			K_Percentage_Of_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// Safe to dereference here because refresh either leaves a non-null bean or throws.
		value = K_Percentage_Of_Accepted_Medicare_ClaimsKpiBean.getKpiValue();
		
		// Example: a bean value of 87.5 produces an XsDecimal wrapping 87.5; a null value takes
		// the else branch.
		if (value!=null ) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);	
			
			ret = new XsDecimal(value);  
		} else {
			// Nothing is thrown here; if handleKpiValueNullThrowable returns normally, ret stays
			// null and the getter returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Medicare Claims","Percentage_Of_Accepted_Medicare_Claims");
				com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
				MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),e , execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);				
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);

		// Null is returned only when the value was null and the handler did not throw.
		return ret;
	}

	/**
	 * Mirrors the value getter but reads the target from the same bean and reports a null target
	 * through the target-specific handler. Example: if this is called first, it performs the
	 * refresh, and a later getK_Percentage_Of_Accepted_Medicare_Claims call skips it.
	 */
	public XsDecimal getK_Percentage_Of_Accepted_Medicare_Claims_Target_26() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD="getK_Percentage_Of_Accepted_Medicare_Claims_Target_26()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		// Shares the flag with the value getter, so whichever of the two runs first performs the
		// refresh.
		if ( K_Percentage_Of_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Accepted_Medicare_Claims();
			K_Percentage_Of_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// Target and value come from one refreshed bean, so they are consistent with each other.
		value = K_Percentage_Of_Accepted_Medicare_ClaimsKpiBean.getTarget();
		
		if (value!=null ) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);	
			
			ret = new XsDecimal(value);  
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Medicare Claims","Percentage_Of_Accepted_Medicare_Claims");
				com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI target value was null");
				// As in the value getter, the handler's outcome decides whether the call ends in
				// an exception or a null return.
				MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(),e , execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);				
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);

		// The log message above says KPI Value even though this path reads the target.
		return ret;
	}
    /**
     * Cached bean for the group-claims percentage KPI, null until the first refresh.
     */
    private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Percentage_Of_Accepted_Group_ClaimsKpiBean = null;
	/**
	 * Separate from the Medicare flag, so refreshing one KPI never refreshes the others.
	 */
	private Boolean K_Percentage_Of_Accepted_Group_ClaimsKpiBeanNeedsRefresh = true;



	/**
	 * Same refresh contract as the Medicare KPI: it replaces the bean with the one kpiAccess
	 * returns and escalates an exception or a null result into StopFurtherExecutionException.
	 */
	public void refreshK_Percentage_Of_Accepted_Group_Claims() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		final String METHOD="refreshK_Percentage_Of_Accepted_Group_Claims() ";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		try {
			// The current field, null on the first call, is what gets passed in.
			K_Percentage_Of_Accepted_Group_ClaimsKpiBean=kpiAccess.refreshKpiValueTargetRanges( K_Percentage_Of_Accepted_Group_ClaimsKpiBean);
		}  catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Group Claims","Percentage_Of_Accepted_Group_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),  e,  execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);						
		} 	
		// This check keeps the two group-claims getters from hitting a NullPointerException on the
		// bean.
		if(K_Percentage_Of_Accepted_Group_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Group Claims","Percentage_Of_Accepted_Group_Claims");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),  e,  execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);			
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/ProcessClaim/Percentage_Of_Accepted_Group_Claims");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");

	}


    /**
      * Returns the current value of Percentage Of Accepted Group Claims.
      */
	public XsDecimal getK_Percentage_Of_Accepted_Group_Claims() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD="getK_Percentage_Of_Accepted_Group_Claims()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		// Refresh happens at most once per object unless it fails, because the flag is cleared
		// only after success.
		if ( K_Percentage_Of_Accepted_Group_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Accepted_Group_Claims();
			K_Percentage_Of_Accepted_Group_ClaimsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the value from the bean cached by the last successful refresh.
		value = K_Percentage_Of_Accepted_Group_ClaimsKpiBean.getKpiValue();
		
		if (value!=null ) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);	
			
			ret = new XsDecimal(value);  
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Group Claims","Percentage_Of_Accepted_Group_Claims");
				com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
				MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),e , execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);				
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);

		return ret;
	}

	/**
	 * Target getter for the group-claims percentage, sharing the bean and flag with
	 * getK_Percentage_Of_Accepted_Group_Claims.
	 */
	public XsDecimal getK_Percentage_Of_Accepted_Group_Claims_Target_27() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD="getK_Percentage_Of_Accepted_Group_Claims_Target_27()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		if ( K_Percentage_Of_Accepted_Group_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Accepted_Group_Claims();
			K_Percentage_Of_Accepted_Group_ClaimsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// A null target is reported through handleKpiTargetValueNullThrowable in the else branch
		// below, not treated as a refresh failure.
		value = K_Percentage_Of_Accepted_Group_ClaimsKpiBean.getTarget();
		
		if (value!=null ) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);	
			
			ret = new XsDecimal(value);  
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Group Claims","Percentage_Of_Accepted_Group_Claims");
				com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI target value was null");
				MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(),e , execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);				
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);

		return ret;
	}
    /**
     * Cached bean for the total accepted group claims KPI, following the same lazy pattern as the
     * two percentage KPIs.
     */
    private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_Accepted_Group_ClaimsKpiBean = null;
	/**
	 * Starts true so the first read through either getter loads the bean.
	 */
	private Boolean K_Total_Accepted_Group_ClaimsKpiBeanNeedsRefresh = true;



	/**
	 * Refresh for the total KPI; its execution records carry the Total_Accepted_Group_Claims
	 * identifier.
	 */
	public void refreshK_Total_Accepted_Group_Claims() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		final String METHOD="refreshK_Total_Accepted_Group_Claims() ";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		try {
			K_Total_Accepted_Group_ClaimsKpiBean=kpiAccess.refreshKpiValueTargetRanges( K_Total_Accepted_Group_ClaimsKpiBean);
		}  catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Accepted Group Claims","Total_Accepted_Group_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),  e,  execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);						
		} 	
		// As with the other KPIs, a null result is routed through the refresh-failure handler and
		// then stops execution.
		if(K_Total_Accepted_Group_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Accepted Group Claims","Total_Accepted_Group_Claims");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),  e,  execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);			
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Group_Claims");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");

	}


    /**
      * Returns the current value of Total Accepted Group Claims.
      */
	public XsDecimal getK_Total_Accepted_Group_Claims() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD="getK_Total_Accepted_Group_Claims()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		// Clearing the flag after a successful refresh means later reads on this object reuse the
		// cached bean for the rest of its life.
		if ( K_Total_Accepted_Group_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Group_Claims();
			K_Total_Accepted_Group_ClaimsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// The value is wrapped as-is, so its scale and precision pass straight into the returned
		// XsDecimal.
		value = K_Total_Accepted_Group_ClaimsKpiBean.getKpiValue();
		
		if (value!=null ) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);	
			
			ret = new XsDecimal(value);  
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Accepted Group Claims","Total_Accepted_Group_Claims");
				com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
				MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),e , execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);				
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);

		return ret;
	}

	/**
	 * Target getter for the total KPI, sharing the bean and flag with
	 * getK_Total_Accepted_Group_Claims.
	 */
	public XsDecimal getK_Total_Accepted_Group_Claims_Target_28() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD="getK_Total_Accepted_Group_Claims_Target_28()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		if ( K_Total_Accepted_Group_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Group_Claims();
			K_Total_Accepted_Group_ClaimsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;

		// A target read here comes from the same refreshed bean as the total's value.
		value = K_Total_Accepted_Group_ClaimsKpiBean.getTarget();
		
		if (value!=null ) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);	
			
			ret = new XsDecimal(value);  
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Accepted Group Claims","Total_Accepted_Group_Claims");
				com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI target value was null");
				MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(),e , execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);				
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);

		// Returns null only when the target was null and the handler returned normally.
		return ret;
	}
}
