/*
 * Exposes one KPI's current value, its target, and the start and end bounds of two named ranges as
 * XsDecimal values, all read from one KpiBean cached in a field. Each getter checks a
 * needs-refresh flag first. On the first call it reloads the bean through kpiAccess and clears the
 * flag, so later getters on the same instance reuse that bean. A failed refresh, a null bean or a
 * missing range is passed to MCExceptionHandler and then ends the call with
 * StopFurtherExecutionException. A null value, target or bound is only passed to a handler, and if
 * that handler returns, the getter returns null. kpiAccess must be non-null before any getter or
 * refresh runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Every getter follows the same order: refresh if flagged, read from the cached bean, wrap the
 * BigDecimal, and report nulls with execution information naming this context and KPI.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context
{
	
    /**
     * Comes from the runtime class, so a subclass logs under its own name; it is used only for
     * FINER messages, while LOGGER_NAME tags entry and exit traces and handler calls.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the source-class argument to logp and to every MCExceptionHandler call, so error
     * reports carry this name.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
 
	/**
	 * Shared by all instances and bound to the runtime message bundle, which the exception
	 * handlers receive along with LOGGER_NAME.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Source of refreshed KPI data; it is dereferenced on the first getter call with no null
	 * check.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Null until the first refresh and replaced by each refresh result; the current reference,
	 * null on the first call, is handed to kpiAccess as the bean to refresh.
	 */
	private KpiBean K_Reject_Request_Ratio_In_WVKpiBean = null;	
	/**
	 * Starts true and is set false only after a refresh returns normally; nothing here sets it
	 * back, so one loaded bean serves every later getter call unless refresh is invoked directly.
	 */
	private Boolean K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh = true;	
	
	/**
	 * Refreshes the K_Reject_Request_Ratio_In_WV KPI.	
	 * Called to reload the KPI target, range, and final value.
	 */
	public void refreshK_Reject_Request_Ratio_In_WV() throws OMRuntimeException
	{
		final String METHOD = "refreshK_Reject_Request_Ratio_In_WV() "; 
		
		if( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		try
		{
			// The returned bean replaces the field even when it is null, which the check below
			// turns into an abort.
			K_Reject_Request_Ratio_In_WVKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_WVKpiBean);
		}
		catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException ex )
		{
			// Identifies the KPI context and this KPI so the handler can report which KPI failed
			// to refresh.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"West Virginia Rejected Requests",
					"Reject_request_ratio_in_WV" );
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(),
					ex,
					execInfo,
					null,
					this.getCurrentEvent(),
					BeanRejectRequest_KPI_Context.logger,
					LOGGER_NAME );
			// Thrown after the handler so no getter goes on to read from a bean that was never
			// loaded.
			throw new StopFurtherExecutionException(ex);
		}
		
		// A refresh that returns null without throwing is treated like an access failure and also
		// aborts.
		if ( K_Reject_Request_Ratio_In_WVKpiBean == null )
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"West Virginia Rejected Requests",
					"Reject_request_ratio_in_WV" );
			KpiAccessException ex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(),
					ex,
					execInfo,
					null,
					this.getCurrentEvent(),
					BeanRejectRequest_KPI_Context.logger,
					LOGGER_NAME );
			throw new StopFurtherExecutionException(ex);
		}
		else
		{
			if( logger.isLoggable( WsLevel.FINER ) )
			{
				// The logged path is a fixed string, not read from the bean.
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Reject_request_ratio_in_WV" );
			}
		}
		
		if( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}
	}

	/**
	 * Returns the K_Reject_Request_Ratio_In_WV KPI.	
	 * @return The KPI Value as an XsDecimal object.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_WV() throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_WV()";
		
		if( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
	    // Lazy load shared by all getters; if refresh throws, the flag stays true, so the next
	    // call retries the load.
	    if (this.K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh)
	    {
	        this.refreshK_Reject_Request_Ratio_In_WV();
	        // Cleared only after refresh returned, which means the bean was non-null at that
	        // moment.
	        this.K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh = false;
	    }
		XsDecimal ret = null ;
		BigDecimal value = null;
		// The bean is non-null here because the refresh above either stored a non-null bean or
		// threw.
		value = this.K_Reject_Request_Ratio_In_WVKpiBean.getKpiValue();
		if( value !=null )
		{
			if( logger.isLoggable( WsLevel.FINER ) )
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			// Wraps the BigDecimal unchanged; for a kpiValue of 0.25 the caller gets an XsDecimal
			// of 0.25.
			ret = new XsDecimal( value );
		}
		else
		{
			// A missing value is not fatal here: the handler is called and, if it returns, ret
			// stays null and is returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"West Virginia Rejected Requests",
					"Reject_request_ratio_in_WV" );
			KpiAccessException ex = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					this.getConfig(),
					ex,
					execInfo,
					null,
					this.getCurrentEvent(),
					BeanRejectRequest_KPI_Context.logger,
					LOGGER_NAME );
		}
		
		if( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		}
		
		// Null only when the bean held no KPI value.
		return ret;
	}
	
	/**
	 * Returns the K_Reject_Request_Ratio_In_WV Target	.
	 * @return The KPI target as an XsDecimal object.
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_WV_Target_229() throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_WV_Target_229()";
		
		if( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
	    // Same lazy refresh as the value getter, so whichever getter runs first loads the bean for
	    // the rest.
	    if (this.K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh)
	    {
	        this.refreshK_Reject_Request_Ratio_In_WV();
	        this.K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh = false;
	    }
		XsDecimal ret = null ;
		BigDecimal value = null;
		// Reads the target from the same cached bean the value getter uses, so both reflect one
		// refresh.
		value = this.K_Reject_Request_Ratio_In_WVKpiBean.getTarget();
		
		if( value !=null )
		{
			if( logger.isLoggable( WsLevel.FINER ) )
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal( value );
		}
		else
		{
			// A null target uses its own handler but, like a null value, does not throw here, and
			// the method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"West Virginia Rejected Requests",
					"Reject_request_ratio_in_WV" );
			KpiAccessException ex = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					this.getConfig(),
					ex,
					execInfo,
					null,
					this.getCurrentEvent(),
					BeanRejectRequest_KPI_Context.logger,
					LOGGER_NAME );
		}
		
		if( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		}
		
		// Null only when the bean carried no target.
		return ret;
	}

	/**
	 * Returns the K_Reject_Request_Ratio_In_WV range attention's start value.	
	 * @return The range start value as an XsDecimal object.
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_WV_KR_Attention_1358_KS_StartValue_679()
			throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_WV_KR_Attention_1358_KS_StartValue_679()";
		
		if( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
	    if (this.K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh)
	    {
	        this.refreshK_Reject_Request_Ratio_In_WV();
	        this.K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh = false;
	    }
	    
		// The range list may be null; a null list and a list with no matching id both end in the
		// same abort below.
		List<KpiRangeBean> kpiRangeBeans = this.K_Reject_Request_Ratio_In_WVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			
			// The first range whose id matches wins; for a list holding the warning range and then
			// the attention range, the warning entry is skipped and the loop stops at the
			// attention entry.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WV/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}			
		}
		
		// A missing range is fatal, unlike a null bound, which only returns null.
		if( kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"West Virginia Rejected Requests",
					"Reject_request_ratio_in_WV" );
			// Adds the range name to the KPI information so the report names which range was not
			// found.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo, "attention", "attention");
			KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(),
					ex,
					execInfo,
					null,
					this.getCurrentEvent(),
					BeanRejectRequest_KPI_Context.logger,
					LOGGER_NAME );
			// Stops execution after the handler so no code reads a bound from a range that does
			// not exist.
			throw new StopFurtherExecutionException(ex);
		}
		
		XsDecimal ret = null ;
		BigDecimal value = null;
		// Reads the lower bound of the matched attention range.
		value = kpiRangeBean.getStartValue();
		
		if( value !=null )
		{
			if( logger.isLoggable( WsLevel.FINER ) )
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value);
		}
		else
		{
			// A null bound is reported with KPI-level information only, without the range details
			// used for a missing range.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"West Virginia Rejected Requests",
					"Reject_request_ratio_in_WV" );
			KpiAccessException ex = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(),
					ex,
					execInfo,
					null,
					this.getCurrentEvent(),
					BeanRejectRequest_KPI_Context.logger,
					LOGGER_NAME );
		}
		
		if( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		}
		
		// Null only when the attention range had no start value.
		return ret;
	}

	/**
	 * Returns the K_Reject_Request_Ratio_In_WV range attention's end value.	
	 * @return The range end value as an XsDecimal object.
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_WV_KR_Attention_1358_ES_EndValue_679()
			throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_WV_KR_Attention_1358_ES_EndValue_679()";
		
		if( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
	    // A later getter on this instance reuses the bean loaded by an earlier call and does not
	    // reload it.
	    if (this.K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh)
	    {
	        this.refreshK_Reject_Request_Ratio_In_WV();
	        this.K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh = false;
	    }
	    
		List<KpiRangeBean> kpiRangeBeans = this.K_Reject_Request_Ratio_In_WVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Looks up the same attention id as the start-value getter, so both bounds come
				// from the same range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WV/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}			
		}
		
		if( kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"West Virginia Rejected Requests",
					"Reject_request_ratio_in_WV" );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo, "attention", "attention");
			KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(),
					ex,
					execInfo,
					null,
					this.getCurrentEvent(),
					BeanRejectRequest_KPI_Context.logger,
					LOGGER_NAME );
			// Aborts here exactly as the start-value getter does when the attention range is
			// absent.
			throw new StopFurtherExecutionException(ex);
		}
		
		XsDecimal ret = null ;
		BigDecimal value = null;
		// Reads the upper bound of the attention range; it is not compared with the start value.
		value = kpiRangeBean.getEndValue();
		
		if( value !=null )
		{
			if( logger.isLoggable( WsLevel.FINER ) )
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"West Virginia Rejected Requests",
					"Reject_request_ratio_in_WV" );
			KpiAccessException ex = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(),
					ex,
					execInfo,
					null,
					this.getCurrentEvent(),
					BeanRejectRequest_KPI_Context.logger,
					LOGGER_NAME );
		}
		
		if( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		}
		
		// Null only when the attention range had no end value.
		return ret;
	}

	/**
	 * Returns the K_Reject_Request_Ratio_In_WV range warning's start value.	
	 * @return The range start value as an XsDecimal object.
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_WV_KR_Warning_1360_KS_StartValue_680()
			throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_WV_KR_Warning_1360_KS_StartValue_680()";
		
		if( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
	    if (this.K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh)
	    {
	        this.refreshK_Reject_Request_Ratio_In_WV();
	        this.K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh = false;
	    }
	    
		List<KpiRangeBean> kpiRangeBeans = this.K_Reject_Request_Ratio_In_WVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Matches the warning range id; each getter scans the list again, and no found
				// range is cached.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WV/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}			
		}
		
		if( kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"West Virginia Rejected Requests",
					"Reject_request_ratio_in_WV" );
			// Tags the report with the warning range so it can be told apart from an attention
			// failure.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo, "warning", "warning");
			KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(),
					ex,
					execInfo,
					null,
					this.getCurrentEvent(),
					BeanRejectRequest_KPI_Context.logger,
					LOGGER_NAME );
			throw new StopFurtherExecutionException(ex);
		}
		
		XsDecimal ret = null ;
		BigDecimal value = null;
		// Reads the lower bound of the matched warning range.
		value = kpiRangeBean.getStartValue();
		
		if( value !=null )
		{
			if( logger.isLoggable( WsLevel.FINER ) )
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"West Virginia Rejected Requests",
					"Reject_request_ratio_in_WV" );
			KpiAccessException ex = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(),
					ex,
					execInfo,
					null,
					this.getCurrentEvent(),
					BeanRejectRequest_KPI_Context.logger,
					LOGGER_NAME );
		}
		
		if( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		}
		
		// Null only when the warning range had no start value.
		return ret;
	}

	/**
	 * Returns the K_Reject_Request_Ratio_In_WV range warning's end value.	
	 * @return The range end value as an XsDecimal object.
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_WV_KR_Warning_1360_ES_EndValue_680()
			throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_WV_KR_Warning_1360_ES_EndValue_680()";
		
		if( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
	    if (this.K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh)
	    {
	        this.refreshK_Reject_Request_Ratio_In_WV();
	        this.K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh = false;
	    }
	    
		List<KpiRangeBean> kpiRangeBeans = this.K_Reject_Request_Ratio_In_WVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Same warning id as the start-value getter, so the start and end bounds describe
				// one range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WV/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}			
		}
		
		if( kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"West Virginia Rejected Requests",
					"Reject_request_ratio_in_WV" );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation (kpiExecInfo, "warning", "warning");			
			KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(),
					ex,
					execInfo,
					null,
					this.getCurrentEvent(),
					BeanRejectRequest_KPI_Context.logger,
					LOGGER_NAME );
			// A missing warning range aborts here, while a null end value below only returns null.
			throw new StopFurtherExecutionException(ex);
		}
		
		XsDecimal ret = null ;
		BigDecimal value = null;
		// Reads the upper bound of the warning range.
		value = kpiRangeBean.getEndValue();
		
		if( value !=null )
		{
			if( logger.isLoggable( WsLevel.FINER ) )
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"West Virginia Rejected Requests",
					"Reject_request_ratio_in_WV" );
			KpiAccessException ex = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(),
					ex,
					execInfo,
					null,
					this.getCurrentEvent(),
					BeanRejectRequest_KPI_Context.logger,
					LOGGER_NAME );
		}
		
		if( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		}
		
		// Null only when the warning range had no end value.
		return ret;
	}
	
}
