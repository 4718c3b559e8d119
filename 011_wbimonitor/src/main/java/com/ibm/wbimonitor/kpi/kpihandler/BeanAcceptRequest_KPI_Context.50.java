/*
 * Supplies a KPI context with decimal values read from two KPI beans, which are fetched through
 * kpiAccess and cached on this instance. Each getter refreshes its bean when the matching
 * NeedsRefresh flag is still true and then clears the flag, so only the first read of a bean
 * triggers a refresh. Range getters search the bean's range list for a fixed range id and read
 * that range's start or end value, while the value and target getters read the bean itself. A
 * failed refresh or a missing range is reported to MCExceptionHandler and then raises
 * StopFurtherExecutionException, whereas a null value is only reported and leaves the getter
 * returning null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Exposes typed getters for two KPIs, the IA and KS ratio beans, with shared configuration,
 * execution information and current-event access taken from the base class.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context
{

	//=========================================================================
	//	Constants and other definitions
	//=========================================================================

	private final String CLASSNAME = getClass().getName();

	/**
	 * Passed as the source-class argument of the FINEST entry and exit traces and to every
	 * MCExceptionHandler call; the FINER value traces use CLASSNAME instead, so the two trace
	 * kinds carry different source names.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

	/**
	 * Logger for this class and its sub-classes.
	 */
	private static Logger logger =
		Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
				"com.ibm.wbimonitor.server.common.runtimeMessages");

	//=========================================================================
	//	Fields ...
	//=========================================================================

	protected KpiAccess kpiAccess = null;
	/**
	 * Cached IA bean, read only by the two attention-range getters; it is not assigned anywhere in
	 * this class, so its refresh is the only thing that can supply it.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_IAKpiBean = null;
	/**
	 * Starts true so the first IA getter refreshes the bean; the field is private and nothing here
	 * sets it back to true, so after one successful refresh the cached bean is used for the life
	 * of this object.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh = true;
	/**
	 * Cached KS bean; it is passed into refreshKpiValueTargetRanges and replaced by the bean that
	 * call returns, so it starts as null and becomes non-null only after a refresh.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_KSKpiBean = null;
	/**
	 * Same lazy-refresh rule as the IA flag, shared by the KS value, target and both
	 * acceptable-range getters, so whichever of them runs first performs the single KS refresh.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh = true;

	//=========================================================================
	//	Methods for accessing and manipulating member variables
	//=========================================================================


	
	/**
	 * Get the K_Inactive_Patient_Ratio_In_IA_KR_Attention_148_KS_StartValue instance variable associated with this KpiContext.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_IA_KR_Attention_148_KS_StartValue_74() throws OMRuntimeException
	{
		// The method name is kept as text only for the logp calls below.
		String METHOD = "getK_Inactive_Patient_Ratio_In_IA_KR_Attention_148_KS_StartValue_74()";
		// The isLoggable guard skips building log records when FINEST tracing is off.
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		// Refresh the KPI bean if needed.
		if ( K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh )
		{
			// If this refresh throws, the flag below is never cleared, so the next call tries
			// again instead of reading a stale or null bean.
			refreshK_Inactive_Patient_Ratio_In_IA();
			K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh = false;
		}
		
		// get the KPI Range Bean, this code will iterate through each KPI Range Bean and look to see
		// if its ID matches the KPI Range we are interested in
		List<KpiRangeBean> kpiRangeBeans           = K_Inactive_Patient_Ratio_In_IAKpiBean.getKpiRangeBeans();
		// Stays null unless the loop finds a range whose id matches; the failure branch below
		// relies on that.
		KpiRangeBean       kpiRangeBean            = null;
		KPIExecutionInformation kpiExecInfo = null;
		KPIRangeExecutionInformation kpiRangeExecInfo = null;
		// A null range list is treated the same as a list without the wanted id: both leave
		// kpiRangeBean null and lead to the failure branch.
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {			
				// Matching is exact string equality on the full range id, and the loop stops at
				// the first hit; for example, with ids ending in /acceptable and /attention in
				// that order, the second is picked and nothing after it is examined.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_IA/attention")) {			
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Unlike a null value further down, a missing range is fatal here: after the handler is
		// told, the method always throws.
		if (kpiRangeBean == null)
		{
			// Build the range execution information and pass it to handleKpiRangeBeanAccessFailureThrowable(...).
			kpiExecInfo    = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Inactive Patients", "Inactive_Patient_ratio_in_IA");
			kpiRangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e             = new KpiAccessException("KPI Range Bean was null");
			// Reports the failure with range-level detail, passing the range id and name
			// "attention" together with the KPI's display name and id.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, kpiRangeExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the KpiAccessException so the caller's KPI evaluation is stopped rather than
			// given a value computed from a missing range.
			throw new StopFurtherExecutionException( e );
		}

		XsDecimal   ret   = null;
		BigDecimal value = null;
		// Start bound of the attention range; the sibling getter below reads getEndValue from the
		// same range.
		value = kpiRangeBean.getStartValue();
		if ( value != null )
		{
			if ( logger.isLoggable(WsLevel.FINER) )
			{
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			}
			// The BigDecimal is wrapped unchanged, so a start value of 0.25 is returned as an
			// XsDecimal holding 0.25.
			ret = new XsDecimal(value);
		}
		else
		{
			// Only the KPI-level execution information is built here, not the range-level one used
			// for a missing range bean.
			kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Inactive Patients", "Inactive_Patient_ratio_in_IA");
			KpiAccessException e             = new KpiAccessException("KPI range value was null");
			// No throw follows this call, so if the handler returns, ret is still null and the
			// method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
		}

		// Returns a non-null XsDecimal only when the range supplied a start value.
		return ret ;
	}

	/**
	 * Get the K_Inactive_Patient_Ratio_In_IA_KR_Attention_148_ES_EndValue instance variable associated with this KpiContext.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_IA_KR_Attention_148_ES_EndValue_74() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_IA_KR_Attention_148_ES_EndValue_74()";
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		// Refresh the KPI bean if needed.
		if ( K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh )
		{
			// Shares the IA flag with the start-value getter, so calling the start and end getters
			// in either order refreshes the IA bean only once.
			refreshK_Inactive_Patient_Ratio_In_IA();
			K_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh = false;
		}
		
		// get the KPI Range Bean, this code will iterate through each KPI Range Bean and look to see
		// if its ID matches the KPI Range we are interested in
		List<KpiRangeBean> kpiRangeBeans           = K_Inactive_Patient_Ratio_In_IAKpiBean.getKpiRangeBeans();
		KpiRangeBean       kpiRangeBean            = null;
		KPIExecutionInformation kpiExecInfo = null;
		KPIRangeExecutionInformation kpiRangeExecInfo = null;
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {			
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_IA/attention")) {			
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null)
		{
			// Build the range execution information and pass it to handleKpiRangeBeanAccessFailureThrowable(...).
			kpiExecInfo    = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Inactive Patients", "Inactive_Patient_ratio_in_IA");
			kpiRangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e             = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, kpiRangeExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e );
		}

		XsDecimal   ret   = null;
		BigDecimal value = null;
		// Same lookup as the start-value getter, but it reads the upper bound of the attention
		// range.
		value = kpiRangeBean.getEndValue();
		if ( value != null )
		{
			if ( logger.isLoggable(WsLevel.FINER) )
			{
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			}
			ret = new XsDecimal(value);
		}
		else
		{
			kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Inactive Patients", "Inactive_Patient_ratio_in_IA");
			KpiAccessException e             = new KpiAccessException("KPI range value was null");
			// If the handler returns, null is returned in place of the end value.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
		}

		return ret ;
	}

	/**
	 * Refresh the KPI Bean.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_KS() throws OMRuntimeException
	{
		// The trailing space in this name appears in every trace record this method writes.
		String METHOD = "refreshK_Inactive_Patient_Ratio_In_KS() ";
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}

		try {
			// The current bean, null on the first call, is handed to kpiAccess and the result
			// replaces it; the call's KpiAccessException comes from a different package than the
			// KpiAccessException imported at the top.
			K_Inactive_Patient_Ratio_In_KSKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_KSKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation kpiExecInfo    = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Inactive Patients", "Inactive_Patient_ratio_in_KS");
			// Refresh failures are reported at KPI level for the KS KPI, with its display name and
			// id, and then end execution just like a missing bean.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e ) ;
		}

		// A refresh that returns normally but yields no bean is still fatal, because the getters
		// below dereference the bean without checking it.
		if ( K_Inactive_Patient_Ratio_In_KSKpiBean == null )
		{
			// The refresh returned no KPI bean.
			KPIExecutionInformation kpiExecInfo    = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Inactive Patients", "Inactive_Patient_ratio_in_KS");
			KpiAccessException e             = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Throwing here also stops the caller from clearing the KS NeedsRefresh flag, so a
			// later getter call retries the refresh.
			throw new StopFurtherExecutionException( e );
		}

		if( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_KS" );
		}

		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}
	}

	/**
	 * Get the K_Inactive_Patient_Ratio_In_KS instance variable associated with this KpiContext.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_KS() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_KS()";
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		// Refresh the KPI bean if needed.
		if ( K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh )
		{
			// Only after this refresh returns without throwing is the KS bean known to be
			// non-null, which the getKpiValue call below depends on.
			refreshK_Inactive_Patient_Ratio_In_KS();
			K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh = false;
		}

		XsDecimal   ret   = null;
		BigDecimal value = null;
		KPIExecutionInformation kpiExecInfo = null;
		// The current KPI value of the KS bean, as opposed to its target or range bounds.
		value = K_Inactive_Patient_Ratio_In_KSKpiBean.getKpiValue();
		if ( value != null )
		{
			if ( logger.isLoggable(WsLevel.FINER) )
			{
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			}
			ret = new XsDecimal(value);
		}
		else
		{
			kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Inactive Patients", "Inactive_Patient_ratio_in_KS");
			KpiAccessException e             = new KpiAccessException("KPI value was null");
			// A null KPI value goes to a value-specific handler and does not stop execution here;
			// the getter then returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
		}

		return ret ;
	}


	/**
	 * Get the K_Inactive_Patient_Ratio_In_KS_Target_25 instance variable associated with this KpiContext.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_KS_Target_25() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_KS_Target_25()";
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		// Refresh the KPI bean if needed.
		if ( K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh )
		{
			refreshK_Inactive_Patient_Ratio_In_KS();
			K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh = false;
		}

		XsDecimal   ret   = null;
		BigDecimal value = null;
		KPIExecutionInformation kpiExecInfo = null;
		// The target is read straight from the bean; no range lookup is involved.
		value = K_Inactive_Patient_Ratio_In_KSKpiBean.getTarget();
		if ( value != null )
		{
			if ( logger.isLoggable(WsLevel.FINER) )
			{
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			}
			ret = new XsDecimal(value);
		}
		else
		{
			kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Inactive Patients", "Inactive_Patient_ratio_in_KS");
			KpiAccessException e             = new KpiAccessException("KPI target value was null");
			// Uses the target-specific handler; if it returns, the getter returns null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
		}

		return ret ;
	}


	/**
	 * Get the K_Inactive_Patient_Ratio_In_KS_KR_Acceptable_150_KS_StartValue instance variable associated with this KpiContext.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_KS_KR_Acceptable_150_KS_StartValue_75() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_KS_KR_Acceptable_150_KS_StartValue_75()";
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		// Refresh the KPI bean if needed.
		if ( K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh )
		{
			// The KS refresh flag is shared with the value and target getters, so one of them may
			// already have refreshed the bean.
			refreshK_Inactive_Patient_Ratio_In_KS();
			K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh = false;
		}
		
		// get the KPI Range Bean, this code will iterate through each KPI Range Bean and look to see
		// if its ID matches the KPI Range we are interested in
		List<KpiRangeBean> kpiRangeBeans           = K_Inactive_Patient_Ratio_In_KSKpiBean.getKpiRangeBeans();
		KpiRangeBean       kpiRangeBean            = null;
		KPIExecutionInformation kpiExecInfo = null;
		KPIRangeExecutionInformation kpiRangeExecInfo = null;
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {			
				// Looks for the KS "acceptable" range; a range of the same name under another
				// KPI's id would not match.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_KS/acceptable")) {			
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null)
		{
			// Build the range execution information and pass it to handleKpiRangeBeanAccessFailureThrowable(...).
			kpiExecInfo    = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Inactive Patients", "Inactive_Patient_ratio_in_KS");
			// The range id and range name passed to the handler are both "acceptable", matching
			// the id searched for above.
			kpiRangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e             = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, kpiRangeExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e );
		}

		XsDecimal   ret   = null;
		BigDecimal value = null;
		// Lower bound of the acceptable range, returned unchanged as an XsDecimal.
		value = kpiRangeBean.getStartValue();
		if ( value != null )
		{
			if ( logger.isLoggable(WsLevel.FINER) )
			{
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			}
			ret = new XsDecimal(value);
		}
		else
		{
			kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Inactive Patients", "Inactive_Patient_ratio_in_KS");
			KpiAccessException e             = new KpiAccessException("KPI range value was null");
			// A missing range bean is fatal, but a missing bound is not: the getter returns null
			// if this handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
		}

		return ret ;
	}

	/**
	 * Get the K_Inactive_Patient_Ratio_In_KS_KR_Acceptable_150_ES_EndValue instance variable associated with this KpiContext.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_KS_KR_Acceptable_150_ES_EndValue_75() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_KS_KR_Acceptable_150_ES_EndValue_75()";
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		// Refresh the KPI bean if needed.
		if ( K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh )
		{
			refreshK_Inactive_Patient_Ratio_In_KS();
			K_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh = false;
		}
		
		// get the KPI Range Bean, this code will iterate through each KPI Range Bean and look to see
		// if its ID matches the KPI Range we are interested in
		List<KpiRangeBean> kpiRangeBeans           = K_Inactive_Patient_Ratio_In_KSKpiBean.getKpiRangeBeans();
		KpiRangeBean       kpiRangeBean            = null;
		KPIExecutionInformation kpiExecInfo = null;
		KPIRangeExecutionInformation kpiRangeExecInfo = null;
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {			
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_KS/acceptable")) {			
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null)
		{
			// Build the range execution information and pass it to handleKpiRangeBeanAccessFailureThrowable(...).
			kpiExecInfo    = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Inactive Patients", "Inactive_Patient_ratio_in_KS");
			kpiRangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e             = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, kpiRangeExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e );
		}

		XsDecimal   ret   = null;
		BigDecimal value = null;
		// Upper bound of the same acceptable range, located by the same id search as the
		// start-value getter.
		value = kpiRangeBean.getEndValue();
		if ( value != null )
		{
			if ( logger.isLoggable(WsLevel.FINER) )
			{
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			}
			ret = new XsDecimal(value);
		}
		else
		{
			kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Inactive Patients", "Inactive_Patient_ratio_in_KS");
			KpiAccessException e             = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
		}

		// Null here means the end value was missing and the handler did not throw.
		return ret ;
	}
}
