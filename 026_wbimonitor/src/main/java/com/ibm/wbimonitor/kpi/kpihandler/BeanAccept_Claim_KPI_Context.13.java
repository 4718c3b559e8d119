/*
 * Lazily loads and reads KPI data for a set of per-state accepted-claims KPIs through a KpiAccess
 * service. Each KPI has a KpiBean field; for three of the four, a Boolean needs-refresh flag sits
 * beside the bean. The first value or target getter called for a KPI runs its refresh method,
 * which swaps in the bean returned by the service and then clears the flag. A service exception or
 * a null bean is reported through MCExceptionHandler and turned into a
 * StopFurtherExecutionException. A null value or target is only reported, and the getter returns
 * null if the handler returns normally. kpiAccess must be assigned before any refresh runs.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * All KPI state lives in instance fields and is changed without any locking. Each bean/flag pair
 * is the contract the getters rely on: flag false means the bean was refreshed and is non-null.
 */
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context  {

	/*
	 *	<p>A class holding KPI values and Targets</p>
	 */
	
	private final String CLASSNAME = this.getClass().getName();
	
    /** Logger */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";

	/**
	 * Shared by every instance. The second argument names the resource bundle the logger uses for
	 * message lookup. Entry and exit records pass LOGGER_NAME as the source class, while FINER
	 * records pass CLASSNAME, which is the runtime class name and so names a subclass if one is in
	 * use.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
		
	/**
	 * Provides method to access KPI data
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Starts null and is replaced by whatever the refresh call returns. The getters read it only
	 * after a refresh has returned normally, and a normal return guarantees a non-null bean.
	 */
	private KpiBean K_Alabama_Accepted_ClaimsKpiBean = null;
	/**
	 * Boxed Boolean starting true and auto-unboxed in the getters' if tests. Both the value getter
	 * and the target getter use it, so whichever runs first does the refresh for both.
	 */
	private Boolean K_Alabama_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	
	private KpiBean K_Arizona_Accepted_ClaimsKpiBean = null;
	private Boolean K_Arizona_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	
	private KpiBean K_California_Accepted_ClaimsKpiBean = null;
	private Boolean K_California_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	
	/**
	 * This bean has no refresh flag beside it, and refreshK_Colorado_Accepted_Claims is the only
	 * code here that assigns it.
	 */
	private KpiBean K_Colorado_Accepted_ClaimsKpiBean = null;
	
	
	
	
	
	
	
	/**
	 * Refresh KPI KPIContextElement K_Alabama_Accepted_Claims data
	 */
	public void refreshK_Alabama_Accepted_Claims() throws OMRuntimeException {
	
		final String METHOD = "refreshK_Alabama_Accepted_Claims() ";
		// The isLoggable guard skips the logp call entirely when FINEST is off, so tracing costs
		// only the level check.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
		try {
			// The current bean is passed in (null on the first call) and the field is overwritten
			// with the result. If kpiAccess was never assigned, this dereference throws a
			// NullPointerException, which the catch below does not intercept because it catches
			// only the SPI KpiAccessException.
			K_Alabama_Accepted_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Alabama_Accepted_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			// Pairs the KPI's display name with its identifier form, so the handler can report
			// which KPI failed within the current KPI context definition.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alabama Accepted Claims","Alabama_Accepted_Claims");
			
			// The handler receives the config, the caught exception, the execution info and the
			// event being processed, so the failure is reported before execution is halted.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping the cause and throwing means the calling getter never reaches the line that
			// clears its needs-refresh flag. The flag therefore stays true, and the next getter
			// call retries the refresh.
			throw new StopFurtherExecutionException(e);
		}
		// The service may return null without throwing. Sending that case down the same
		// report-and-stop path is what lets the getters dereference the bean without a null check
		// of their own.
		if (this.K_Alabama_Accepted_ClaimsKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alabama Accepted Claims","Alabama_Accepted_Claims");
			// No exception was thrown in this case, so one is created only to give the handler a
			// cause and a message.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			
		}

		// Reached only on success, because both failure branches above end in a throw.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Alabama_Accepted_Claims");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

	}
	
		
	/**
	 * Gets the Process KPI KPIContextElement K_Alabama_Accepted_Claims value,
	 * refreshing the KPI bean first if it has not been refreshed yet.
	 * 
	 * <p>Runtime View. KPI KPIContextElement Alabama Accepted Claims<br>
	 * KPI
	 * </p>
	 * @return The KPI Value as XsDecimal, or null if the value was missing
	 */
	public XsDecimal getK_Alabama_Accepted_Claims() throws OMRuntimeException {
		final String METHOD = "getK_Alabama_Accepted_Claims()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Lazy refresh shared with the target getter. For example, calling
		// getK_Alabama_Accepted_Claims and then getK_Alabama_Accepted_Claims_Target_5: the first
		// call refreshes and sets the flag false; the second skips the refresh and reads its
		// target from the same bean, so value and target come from one refresh.
		if (K_Alabama_Accepted_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Alabama_Accepted_Claims();
			// Runs only when the refresh returns normally. After a refresh failure the exception
			// propagates past this line and the flag stays true.
			K_Alabama_Accepted_ClaimsKpiBeanNeedsRefresh = false;
		}		
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is non-null here, because a refresh that returned normally rejected the null
		// case.
		value = this.K_Alabama_Accepted_ClaimsKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			// Wraps the BigDecimal in the XsDecimal type the interface exposes; ret is non-null
			// only on this branch.
			ret = new XsDecimal(value);
		} else {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alabama Accepted Claims","Alabama_Accepted_Claims");			
			KpiAccessException e = new KpiAccessException("KPI value was null");			
			// Unlike a refresh failure, a missing value throws no StopFurtherExecutionException
			// here. If the handler returns normally, ret is still null and null is returned to the
			// caller.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);			
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		// Either the wrapped KPI value, or null after a reported missing value.
		return ret;
	}
	
	

	/**
	 * Gets the Process KPI KPIContextElement K_Alabama_Accepted_Claims_Target_5 value,
	 * refreshing the KPI bean first if it has not been refreshed yet.
	 * 
	 * <p>Runtime View. KPI KPIContextElement Alabama Accepted Claims<br>
	 * Target Value</p>
	 * 
	 * @return The KPI target as XsDecimal, or null if the target was missing
	 */
	public XsDecimal getK_Alabama_Accepted_Claims_Target_5() throws OMRuntimeException {
		final String METHOD = "getK_Alabama_Accepted_Claims_Target_5()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");		
		// Same flag as the value getter. If getK_Alabama_Accepted_Claims already refreshed, this
		// getter does no service call and reads the target from that bean.
		if (K_Alabama_Accepted_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Alabama_Accepted_Claims();
			K_Alabama_Accepted_ClaimsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The target comes from the same bean as the value, filled in by
		// refreshKpiValueTargetRanges.
		value = this.K_Alabama_Accepted_ClaimsKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alabama Accepted Claims","Alabama_Accepted_Claims");						
			KpiAccessException e = new KpiAccessException("KPI target value was null");			
			// A missing target goes to a handler method separate from the one used for a missing
			// value, so the two cases are reported apart; as with the value, execution continues
			// and null is returned if the handler returns normally.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,  LOGGER_NAME);			
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	
	
	
	
	
	
	/**
	 * Refresh KPI KPIContextElement K_Arizona_Accepted_Claims data
	 */
	public void refreshK_Arizona_Accepted_Claims() throws OMRuntimeException {
	
		final String METHOD = "refreshK_Arizona_Accepted_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
		try {
			// Same steps as the Alabama refresh, applied to the Arizona bean. On the first call
			// the field is still null and that null is what gets passed to the service.
			K_Arizona_Accepted_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Arizona_Accepted_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			

			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Arizona Accepted Claims","Arizona_Accepted_Claims");
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// The throw leaves K_Arizona_Accepted_ClaimsKpiBeanNeedsRefresh true, so the Arizona
			// getters try the refresh again on their next call.
			throw new StopFurtherExecutionException(e);
		}
		// Null from the service is treated like a thrown access failure, so the Arizona getters
		// can safely call getKpiValue and getTarget on the bean.
		if (this.K_Arizona_Accepted_ClaimsKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Arizona Accepted Claims","Arizona_Accepted_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Arizona_Accepted_Claims");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

	}
	
		
	/**
	 * Gets the Process KPI KPIContextElement K_Arizona_Accepted_Claims value,
	 * refreshing the KPI bean first if it has not been refreshed yet.
	 * 
	 * <p>Runtime View. KPI KPIContextElement Arizona Accepted Claims<br>
	 * KPI
	 * </p>
	 * @return The KPI Value as XsDecimal, or null if the value was missing
	 */
	public XsDecimal getK_Arizona_Accepted_Claims() throws OMRuntimeException {
		final String METHOD = "getK_Arizona_Accepted_Claims()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The first Arizona getter called, for value or target, pays for the refresh; later calls
		// on this instance reuse the bean until something calls refreshK_Arizona_Accepted_Claims
		// directly.
		if (K_Arizona_Accepted_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Arizona_Accepted_Claims();
			K_Arizona_Accepted_ClaimsKpiBeanNeedsRefresh = false;
		}		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = this.K_Arizona_Accepted_ClaimsKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Arizona Accepted Claims","Arizona_Accepted_Claims");									
			KpiAccessException e = new KpiAccessException("KPI value was null");			
			// Reports the missing Arizona value; ret stays null for the return below unless the
			// handler throws.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);			
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	
	

	/**
	 * Gets the Process KPI KPIContextElement K_Arizona_Accepted_Claims_Target_6 value,
	 * refreshing the KPI bean first if it has not been refreshed yet.
	 * 
	 * <p>Runtime View. KPI KPIContextElement Arizona Accepted Claims<br>
	 * Target Value</p>
	 * 
	 * @return The KPI target as XsDecimal, or null if the target was missing
	 */
	public XsDecimal getK_Arizona_Accepted_Claims_Target_6() throws OMRuntimeException {
		final String METHOD = "getK_Arizona_Accepted_Claims_Target_6()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");		
		// Shares the Arizona flag with getK_Arizona_Accepted_Claims, so calling both costs one
		// service call.
		if (K_Arizona_Accepted_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Arizona_Accepted_Claims();
			K_Arizona_Accepted_ClaimsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = this.K_Arizona_Accepted_ClaimsKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Arizona Accepted Claims","Arizona_Accepted_Claims");									
			KpiAccessException e = new KpiAccessException("KPI target value was null");			
			// Missing-target reporting for Arizona. It does not throw here, so the caller must
			// accept a null return.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,  LOGGER_NAME);			
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	
	
	
	
	
	
	/**
	 * Refresh KPI KPIContextElement K_California_Accepted_Claims data
	 */
	public void refreshK_California_Accepted_Claims() throws OMRuntimeException {
	
		final String METHOD = "refreshK_California_Accepted_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
		try {
			// Any exception the service throws other than its KpiAccessException passes through
			// uncaught, without handler reporting.
			K_California_Accepted_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_California_Accepted_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "California Accepted Claims","California_Accepted_Claims");
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Stops execution after reporting, before the flag in the California getters can be
			// cleared.
			throw new StopFurtherExecutionException(e);
		}
		if (this.K_California_Accepted_ClaimsKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "California Accepted Claims","California_Accepted_Claims");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");			

			
			// Same handler method as for a thrown failure, with a created exception as the cause.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/California_Accepted_Claims");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

	}
	
		
	/**
	 * Gets the Process KPI KPIContextElement K_California_Accepted_Claims value,
	 * refreshing the KPI bean first if it has not been refreshed yet.
	 * 
	 * <p>Runtime View. KPI KPIContextElement California Accepted Claims<br>
	 * KPI
	 * </p>
	 * @return The KPI Value as XsDecimal, or null if the value was missing
	 */
	public XsDecimal getK_California_Accepted_Claims() throws OMRuntimeException {
		final String METHOD = "getK_California_Accepted_Claims()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Calling refreshK_California_Accepted_Claims directly does not clear this flag, so a
		// getter called afterwards still refreshes once more before clearing it.
		if (K_California_Accepted_ClaimsKpiBeanNeedsRefresh) {
			refreshK_California_Accepted_Claims();
			K_California_Accepted_ClaimsKpiBeanNeedsRefresh = false;
		}		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Non-null dereference, guaranteed by the refresh's null check whenever this line is
		// reached.
		value = this.K_California_Accepted_ClaimsKpiBean.getKpiValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "California Accepted Claims","California_Accepted_Claims");
			
			KpiAccessException e = new KpiAccessException("KPI value was null");			

			
			// Reporting only; on a normal return from the handler the method goes on to return
			// null.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);			
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	
	

	/**
	 * Gets the Process KPI KPIContextElement K_California_Accepted_Claims_Target_7 value,
	 * refreshing the KPI bean first if it has not been refreshed yet.
	 * 
	 * <p>Runtime View. KPI KPIContextElement California Accepted Claims<br>
	 * Target Value</p>
	 * 
	 * @return The KPI target as XsDecimal, or null if the target was missing
	 */
	public XsDecimal getK_California_Accepted_Claims_Target_7() throws OMRuntimeException {
		final String METHOD = "getK_California_Accepted_Claims_Target_7()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");		
		// Lazy refresh shared with getK_California_Accepted_Claims.
		if (K_California_Accepted_ClaimsKpiBeanNeedsRefresh) {
			refreshK_California_Accepted_Claims();
			K_California_Accepted_ClaimsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the target from the bean the last refresh returned.
		value = this.K_California_Accepted_ClaimsKpiBean.getTarget();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "California Accepted Claims","California_Accepted_Claims");
			KpiAccessException e = new KpiAccessException("KPI target value was null");			

			
			// Hands the missing California target to the target-null handler, keeping it apart
			// from a missing value.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,  LOGGER_NAME);
						
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}
	
	
	
	
	
	
	/**
	 * Refresh KPI KPIContextElement K_Colorado_Accepted_Claims data
	 */
	public void refreshK_Colorado_Accepted_Claims() throws OMRuntimeException {
	
		final String METHOD = "refreshK_Colorado_Accepted_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
		try {
			// Replaces the Colorado bean with the service result, passing null on the first call
			// just like the other refresh methods.
			K_Colorado_Accepted_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(this.K_Colorado_Accepted_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			

			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Colorado Accepted Claims","Colorado_Accepted_Claims");
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Reports the failure and then halts further execution with the original exception as
			// cause.
			throw new StopFurtherExecutionException(e);
		}
		// A null bean counts as a failed refresh, so the field is never left null after this
		// method returns normally.
		if (this.K_Colorado_Accepted_ClaimsKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Colorado Accepted Claims","Colorado_Accepted_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");			

			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);			
		}

		// Logs the KPI's path within the ProcessClaim model only after a successful refresh.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Colorado_Accepted_Claims");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

	}
	
		
	

  
}
