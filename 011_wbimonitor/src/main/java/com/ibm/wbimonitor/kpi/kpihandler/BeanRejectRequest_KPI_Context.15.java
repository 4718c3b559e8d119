/*
 * Exposes one KPI's current value, its target, and the start and end bounds of its attention,
 * warning and acceptable range bands as XsDecimal values. Every accessor first checks the shared
 * refresh flag and, if it is set, calls refreshK_Reject_Request_Ratio_In_SC to load
 * K_Reject_Request_Ratio_In_SCKpiBean, so the first accessor called on an instance loads the bean
 * and later calls reuse it. Range accessors search the bean's range list for a fixed range id. A
 * missing range is reported to MCExceptionHandler and then always ends execution with
 * StopFurtherExecutionException. A null value or bound is only reported to the handler, and the
 * accessor returns null if the handler returns normally.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Accessors that read the South Carolina reject-request KPI value, its target,
 * and the start and end values of its range bands, refreshing the KPI bean
 * when needed.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements
																				RejectRequest_KPI_Context
{
	/*
	 * Utilities
	 */  
   	private final String CLASSNAME = this.getClass().getName();
   	/**
   	 * Used as the source-class argument in the FINEST entry and exit traces, while the FINER value
   	 * traces use CLASSNAME, so the two trace levels show different class labels for the same
   	 * method.
   	 */
   	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static, so every instance shares one logger; the second argument names the resource bundle
	 * used for localized runtime messages.
	 */
	private static Logger logger    = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
   	
   	/**
	 * KPI bean that contains the data of the KPI
	 */
	private KpiBean K_Reject_Request_Ratio_In_SCKpiBean = null;
	
	/**
	 * Flag that indicates if the bean needs to be (re)loaded
	 */
	private Boolean K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh = true;

	/**
	 * Returns the KPI's current value wrapped in an XsDecimal, for example a bean value of 0.25
	 * gives an XsDecimal holding 0.25; a null bean value goes to the exception handler instead.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_SC() throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_SC()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

			// The refresh runs only while the flag is true, so whichever accessor runs first pays
			// for the load and the others read the same bean.
			if(K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh)
			{
				refreshK_Reject_Request_Ratio_In_SC();
				// The flag is cleared only after the refresh returns; if the refresh throws, the
				// flag stays true and the next accessor call tries the load again.
				K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh = false;
			}
			XsDecimal ret = null;
			BigDecimal value = null; 
			// Reads from the bean assigned by the refresh, so the refresh must have run on this
			// instance before this line.
			value = K_Reject_Request_Ratio_In_SCKpiBean.getKpiValue();		
			
			
			// Only a non-null value is wrapped; the null case skips the wrap and leaves ret as
			// null.
			if ( value != null )
			{
				if (logger.isLoggable(WsLevel.FINER)) 
				{
					logger.logp(WsLevel.FINER,this.CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}
			else
			{
				// Create the execution information beans
				KPIExecutionInformation execInfo 
					= new KPIExecutionInformation (
							this.getKPIContextDefinitionExecutionInformation(),
							"South Carolina Rejected Requests",
							"Reject_request_ratio_in_SC");
								
				// Pass the error information to the exception handler
				KpiAccessException e = new  KpiAccessException("KPI value was null");
								
				// The handler receives the config, the current event and the execution information
				// and decides what happens next; if it returns without throwing, ret is still null
				// and the method returns null.
				MCExceptionHandler.handleKpiValueNullThrowable(
							this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (logger.isLoggable(WsLevel.FINEST)) 
		    {
		    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
			}
			// Returns either the wrapped value or null from the handled null case.
			return ret;
	}

	/**
	 * Returns the KPI's target from the same cached bean, following the same refresh-then-read
	 * pattern as the value accessor.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_SC_Target() throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_SC_Target()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}

			// Shares the refresh flag with every other accessor, so calling this after
			// getK_Reject_Request_Ratio_In_SC does not reload the bean.
			if(K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh)
			{
				refreshK_Reject_Request_Ratio_In_SC();
				K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh = false;
			}
			XsDecimal ret = null;
			BigDecimal value = null; 
			value = K_Reject_Request_Ratio_In_SCKpiBean.getTarget();		
			
			
			if ( value != null )
			{
				if (logger.isLoggable(WsLevel.FINER)) 
				{
					logger.logp(WsLevel.FINER,this.CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}
			else
			{
				// Create the execution information beans
				KPIExecutionInformation execInfo 
					= new KPIExecutionInformation (
							this.getKPIContextDefinitionExecutionInformation(),
							"South Carolina Rejected Requests",
							"Reject_request_ratio_in_SC");
								
				// Pass the error information to the exception handler
				KpiAccessException e = new  KpiAccessException("KPI target value was null");
								
				
				// Uses the target-specific handler rather than the value handler, so a null target
				// and a null value can be treated differently by configuration.
				MCExceptionHandler.handleKpiTargetValueNullThrowable(
							this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
				//Since we had no value or target, and we didn't throw an exception, we'll return null. That means "I don't know"
			}
			
			if (logger.isLoggable(WsLevel.FINEST)) 
		    {
		    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
			}
			// Null here means the target was absent and the handler chose not to throw.
			return ret;
	}

	/**
	 * Returns the lower bound of the attention range band, located by its range id in the bean's
	 * range list.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_SC_KR_Attention_KS_StartValue() throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_SC_KR_Attention_KS_StartValue()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
			
			// The refresh must happen before the range list is read, because the list comes from
			// the bean the refresh assigns.
			if(K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh)
			{
				refreshK_Reject_Request_Ratio_In_SC();
				K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh = false;
			}
			 	//Look up the range bean by its id.
			KpiRangeBean kpiRangeBean = null;
			// A null list is treated the same as a list without the wanted id and leads to the
			// missing-range path below.
			List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_SCKpiBean.getKpiRangeBeans();
				
			if(kpiRangeBeans != null)
			{
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				{
					// Ids are compared exactly and case-sensitively; with a list holding the
					// attention and warning ids, the first entry matches and the search stops
					// there.
					if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_SC/attention"))
					{
						//We found the range bean we want.
						kpiRangeBean = currentKpiRangeBean;
						// If two entries share the id, the first one in list order wins.
						break;
					}
				}
			}

			// A missing range band cannot yield a bound, so after the handler reports it,
			// execution is stopped unconditionally instead of returning null.
			if(kpiRangeBean == null)
			{
				// Create the execution information beans
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (
						this.getKPIContextDefinitionExecutionInformation(),
						"South Carolina Rejected Requests",
						"Reject_request_ratio_in_SC");
				
				// Wraps the KPI execution information with the range's id and display name so the
				// handler can say which band was missing.
				KPIRangeExecutionInformation execInfo 
					= new KPIRangeExecutionInformation(
							kpiExecInfo,
							"attention",
							"attention");
				// Pass the error information to the exception handler
				KpiAccessException e = new  KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
				// Thrown even if the handler returns normally, so callers never see a null return
				// for a missing band, only for a band whose bound is null.
				throw new StopFurtherExecutionException(e);
			}
			
			XsDecimal ret = null;
			BigDecimal value = null; 
			// Start value of the band; a band may have no lower bound, which takes the null path
			// below.
			value = kpiRangeBean.getStartValue();		
			
			
			if ( value != null )
			{
				if (logger.isLoggable(WsLevel.FINER)) 
				{
					logger.logp(WsLevel.FINER,this.CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}
			else
			{
				// Create the execution information beans
				KPIExecutionInformation execInfo 
					= new KPIExecutionInformation (
							this.getKPIContextDefinitionExecutionInformation(),
							"South Carolina Rejected Requests",
							"Reject_request_ratio_in_SC");
								
				// Pass the error information to the exception handler
				KpiAccessException e = new  KpiAccessException("KPI range value was null");
								
				// Reports with the plain KPI execution information, not the range one, so the
				// message names the KPI but not the band.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
							this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (logger.isLoggable(WsLevel.FINEST)) 
		    {
		    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
			}
			return ret;
	}

	/**
	 * Returns the upper bound of the attention band, using the same lookup as the attention start
	 * accessor but reading the end value.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_SC_KR_Attention_ES_EndValue() throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_SC_KR_Attention_ES_EndValue()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
			
			
			if(K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh)
			{
				refreshK_Reject_Request_Ratio_In_SC();
				K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh = false;
			}
			 	//Look up the range bean by its id.
			KpiRangeBean kpiRangeBean = null;
			// Same list as the start accessor reads, since both use the one cached bean.
			List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_SCKpiBean.getKpiRangeBeans();
				
			if(kpiRangeBeans != null)
			{
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				{
					// Must use the same id as the attention start accessor so both bounds come
					// from one band.
					if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_SC/attention"))
					{
						//We found the range bean we want.
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}

			if(kpiRangeBean == null)
			{
				// Create the execution information beans
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (
						this.getKPIContextDefinitionExecutionInformation(),
						"South Carolina Rejected Requests",
						"Reject_request_ratio_in_SC");
				
				KPIRangeExecutionInformation execInfo 
					= new KPIRangeExecutionInformation(
							kpiExecInfo,
							"attention",
							"attention");
				// Pass the error information to the exception handler
				KpiAccessException e = new  KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
				// Same unconditional stop as in the other range accessors when the band is absent.
				throw new StopFurtherExecutionException(e);
			}
			
			XsDecimal ret = null;
			BigDecimal value = null; 
			// End value of the band; an open upper bound is null and goes to the range-null
			// handler.
			value = kpiRangeBean.getEndValue();		
			
			
			if ( value != null )
			{
				if (logger.isLoggable(WsLevel.FINER)) 
				{
					logger.logp(WsLevel.FINER,this.CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}
			else
			{
				// Create the execution information beans
				KPIExecutionInformation execInfo 
					= new KPIExecutionInformation (
							this.getKPIContextDefinitionExecutionInformation(),
							"South Carolina Rejected Requests",
							"Reject_request_ratio_in_SC");
								
				// Pass the error information to the exception handler
				KpiAccessException e = new  KpiAccessException("KPI range value was null");
								
				// If the handler returns, the method returns null for this bound.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
							this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (logger.isLoggable(WsLevel.FINEST)) 
		    {
		    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
			}
			return ret;
	}

	/**
	 * Returns the lower bound of the warning band; the lookup differs from the attention accessors
	 * only in the range id and in the names given to the range execution information.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_SC_KR_Warning_KS_StartValue_618() throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_SC_KR_Warning_KS_StartValue_618()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
			
			if(K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh)
			{
				// Any accessor run earlier on this instance already cleared the flag, so no reload
				// happens here.
				refreshK_Reject_Request_Ratio_In_SC();
				K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh = false;
			}
			 	//Look up the range bean by its id.
			KpiRangeBean kpiRangeBean = null;
			List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_SCKpiBean.getKpiRangeBeans();
				
			if(kpiRangeBeans != null)
			{
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				{
					// Matches the warning id only; if the list holds the attention and acceptable
					// bands but not warning, the loop finishes with kpiRangeBean still null.
					if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_SC/warning"))
					{
						//We found the range bean we want.
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}

			if(kpiRangeBean == null)
			{
				// Create the execution information beans
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (
						this.getKPIContextDefinitionExecutionInformation(),
						"South Carolina Rejected Requests",
						"Reject_request_ratio_in_SC");
				
				// Id and display name are both the literal warning, identifying the band for the
				// handler.
				KPIRangeExecutionInformation execInfo 
					= new KPIRangeExecutionInformation(
							kpiExecInfo,
							"warning",
							"warning");
				// Pass the error information to the exception handler
				KpiAccessException e = new  KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
				// Ends execution for a missing warning band even when the handler does not throw.
				throw new StopFurtherExecutionException(e);
			}
			
			XsDecimal ret = null;
			BigDecimal value = null; 
			// Lower bound of the warning band; a null here is reported but does not stop
			// execution.
			value = kpiRangeBean.getStartValue();		
			
			
			if ( value != null )
			{
				if (logger.isLoggable(WsLevel.FINER)) 
				{
					logger.logp(WsLevel.FINER,this.CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}
			else
			{
				// Create the execution information beans
				KPIExecutionInformation execInfo 
					= new KPIExecutionInformation (
							this.getKPIContextDefinitionExecutionInformation(),
							"South Carolina Rejected Requests",
							"Reject_request_ratio_in_SC");
								
				// Pass the error information to the exception handler
				KpiAccessException e = new  KpiAccessException("KPI range value was null");
								
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
							this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (logger.isLoggable(WsLevel.FINEST)) 
		    {
		    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
			}
			return ret;
	}

	/**
	 * Returns the upper bound of the warning band, pairing with the warning start accessor through
	 * the same range id.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_SC_KR_Warning_ES_EndValue_618() throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_SC_KR_Warning_ES_EndValue_618()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
			
			if(K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh)
			{
				refreshK_Reject_Request_Ratio_In_SC();
				K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh = false;
			}
			 	//Look up the range bean by its id.
			KpiRangeBean kpiRangeBean = null;
			List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_SCKpiBean.getKpiRangeBeans();
				
			if(kpiRangeBeans != null)
			{
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				{
					// Same exact id as the warning start accessor, so both bounds come from one
					// band.
					if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_SC/warning"))
					{
						//We found the range bean we want.
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}

			if(kpiRangeBean == null)
			{
				// Create the execution information beans
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (
						this.getKPIContextDefinitionExecutionInformation(),
						"South Carolina Rejected Requests",
						"Reject_request_ratio_in_SC");
				
				KPIRangeExecutionInformation execInfo 
					= new KPIRangeExecutionInformation(
							kpiExecInfo,
							"warning",
							"warning");
				// Pass the error information to the exception handler
				KpiAccessException e = new  KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
				// Same unconditional stop as the other range accessors.
				throw new StopFurtherExecutionException(e);
			}
			
			XsDecimal ret = null;
			BigDecimal value = null; 
			// Upper bound of the warning band, or null for an open end.
			value = kpiRangeBean.getEndValue();		
			
			
			if ( value != null )
			{
				if (logger.isLoggable(WsLevel.FINER)) 
				{
					logger.logp(WsLevel.FINER,this.CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}
			else
			{
				// Create the execution information beans
				KPIExecutionInformation execInfo 
					= new KPIExecutionInformation (
							this.getKPIContextDefinitionExecutionInformation(),
							"South Carolina Rejected Requests",
							"Reject_request_ratio_in_SC");
								
				// Pass the error information to the exception handler
				KpiAccessException e = new  KpiAccessException("KPI range value was null");
								
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
							this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (logger.isLoggable(WsLevel.FINEST)) 
		    {
		    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
			}
			return ret;
	}

	/**
	 * Returns the lower bound of the acceptable band; no end-value accessor for this band appears
	 * here.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_SC_KR_Acceptable_KS_StartValue_619() throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_SC_KR_Acceptable_KS_StartValue_619()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
			
			if(K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh)
			{
				refreshK_Reject_Request_Ratio_In_SC();
				K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh = false;
			}
			 	//Look up the range bean by its id.
			KpiRangeBean kpiRangeBean = null;
			List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_SCKpiBean.getKpiRangeBeans();
				
			if(kpiRangeBeans != null)
			{
				for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
				{
					// Matches the acceptable id exactly; a differently cased id would not match
					// and would lead to the missing-range path.
					if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_SC/acceptable"))
					{
						//We found the range bean we want.
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}

			if(kpiRangeBean == null)
			{
				// Create the execution information beans
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (
						this.getKPIContextDefinitionExecutionInformation(),
						"South Carolina Rejected Requests",
						"Reject_request_ratio_in_SC");
				
				// Id and display name are both the literal acceptable for the handler's report.
				KPIRangeExecutionInformation execInfo 
					= new KPIRangeExecutionInformation(
							kpiExecInfo,
							"acceptable",
							"acceptable");
				// Pass the error information to the exception handler
				KpiAccessException e = new  KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
							this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
				// A missing acceptable band stops execution rather than returning null.
				throw new StopFurtherExecutionException(e);
			}
			
			XsDecimal ret = null;
			BigDecimal value = null; 
			// Lower bound of the acceptable band; null goes to the range-null handler and yields a
			// null return if the handler does not throw.
			value = kpiRangeBean.getStartValue();		
			
			
			if ( value != null )
			{
				if (logger.isLoggable(WsLevel.FINER)) 
				{
					logger.logp(WsLevel.FINER,this.CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}
			else
			{
				// Create the execution information beans
				KPIExecutionInformation execInfo 
					= new KPIExecutionInformation (
							this.getKPIContextDefinitionExecutionInformation(),
							"South Carolina Rejected Requests",
							"Reject_request_ratio_in_SC");
								
				// Pass the error information to the exception handler
				KpiAccessException e = new  KpiAccessException("KPI range value was null");
								
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
							this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (logger.isLoggable(WsLevel.FINEST)) 
		    {
		    	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
			}
			// Returns the wrapped start value, or null when the bound is absent and the handler
			// returned normally.
			return ret;
	}

}
