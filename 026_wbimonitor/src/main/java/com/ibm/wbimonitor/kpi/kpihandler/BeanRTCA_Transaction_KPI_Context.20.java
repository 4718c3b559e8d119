/*
 * Exposes the value, target and two range bounds of one KPI bean as XsDecimal values, loading the
 * bean lazily through kpiAccess. Every getter first checks a shared needs-refresh flag and, if it
 * is set, calls refreshK_Minnesota_Rejected_Claims and then clears it, so the getters share one
 * cached bean. The range getters search the bean's range list for a fixed range id and read its
 * start or end value. A failed or null refresh, or a missing range, is reported to
 * MCExceptionHandler and then ends the call with StopFurtherExecutionException. A null value,
 * target or bound is also reported, but the getter does not throw for it itself.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * The two interfaces in the declaration carry the model-specific behaviour. The inherited
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation supply the context
 * that each error report passes to MCExceptionHandler.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {

	/**
	 * Read from the runtime class, so a subclass logs under its own name. FINER messages use this
	 * name, while entry and exit messages use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class in FINEST entry and exit traces and handed to every
	 * MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts as null and is never assigned in this class, so it must be set by other code before
	 * the first refresh.
	 */
	protected KpiAccess kpiAccess = null; 

	/**
	 * The cached bean that all getters read. It is null until the first successful refresh and is
	 * replaced by whatever refreshKpiValueTargetRanges returns.
	 */
	private KpiBean K_Minnesota_Rejected_ClaimsKpiBean = null;
	/**
	 * Starts true so that the first getter call loads the bean. Being private, it is only ever
	 * cleared by this class, so after one successful load the later getters reuse the cached bean.
	 */
	private Boolean K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh =  true;
	

	/**
	 * Calling this directly reloads the bean but leaves the flag alone. A getter called afterwards
	 * while the flag is still true refreshes again.
	 */
	public void refreshK_Minnesota_Rejected_Claims() throws OMRuntimeException {
		final String METHOD = "refreshK_Minnesota_Rejected_Claims() ";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp( WsLevel.FINEST,LOGGER_NAME, METHOD,  "Entry");

		try
		{
			// The current bean is passed in, so the very first call passes null and later calls
			// hand over the previously loaded bean.
			K_Minnesota_Rejected_ClaimsKpiBean =  kpiAccess.refreshKpiValueTargetRanges(K_Minnesota_Rejected_ClaimsKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), 
					"Minnesota Rejected Claims",
					"Minnesota_Rejected_Claims"
			);
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler returns so that the caller never goes on with a stale or
			// missing bean. The flag in the getters then stays true, and the next getter call
			// retries the refresh.
			throw new StopFurtherExecutionException( e );
		}
		// A refresh that returns null without throwing is treated like an access failure. This is
		// what lets the getters call methods on the bean without a null check.
		if (K_Minnesota_Rejected_ClaimsKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), 
					"Minnesota Rejected Claims",
					"Minnesota_Rejected_Claims" 
			);
			KpiAccessException e = new KpiAccessException("KPI Bean was null" );
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e );
		}
		else
		{
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Minnesota_Rejected_Claims");
		}
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp( WsLevel.FINEST,LOGGER_NAME, METHOD,  "Exit");

		return ;
	}

	//
	// KPI getters
	//

	public XsDecimal getK_Minnesota_Rejected_Claims() throws OMRuntimeException {
		// Results map as follows: a bean value of 12.5 comes back as XsDecimal 12.5, while a null
		// value is reported and yields null unless the handler throws.
		final String METHOD = "getK_Minnesota_Rejected_Claims()";

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


		if (K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			// The flag is cleared only after refresh returns. If refresh throws, the next getter
			// call tries to load the bean again.
			refreshK_Minnesota_Rejected_Claims();
			K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Non-null here because refresh throws rather than leave a null bean.
		value = K_Minnesota_Rejected_ClaimsKpiBean.getKpiValue();

		if (value != null)
		{
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), 
					"Minnesota Rejected Claims",
					"Minnesota_Rejected_Claims"
			);
			KpiAccessException e = new KpiAccessException("KPI value was null" );
			// No throw follows, unlike the bean and range failures. If the handler returns
			// normally, ret is still null and null is returned.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Same lazy-refresh path as the value getter, but it reads the bean's target instead of its
	 * current value.
	 */
	public XsDecimal getK_Minnesota_Rejected_Claims_Target_70() throws OMRuntimeException {
		final String METHOD = "getK_Minnesota_Rejected_Claims_Target_70()";

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Minnesota_Rejected_Claims();
			K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Minnesota_Rejected_ClaimsKpiBean.getTarget();

		if (value != null)
		{
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), 
					"Minnesota Rejected Claims",
					"Minnesota_Rejected_Claims"
			);
			KpiAccessException e = new KpiAccessException("KPI target value was null" );
			// As with a null value, a null target is only reported here, and null is returned if
			// the handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}


	//
	// KPI Range getters
	//

	public XsDecimal getK_Minnesota_Rejected_Claims_KR_Acceptable_266_KS_StartValue_133() throws OMRuntimeException {
		// Reads the start bound of the acceptable range.
		final String METHOD = "getK_Minnesota_Rejected_Claims_KR_Acceptable_266_KS_StartValue_133()";

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// check if kpi bean needs refreshing
		if (K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Minnesota_Rejected_Claims();
			K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		// The range list may be null. Both a null list and a list without the matching id leave
		// kpiRangeBean null.
		List<KpiRangeBean> kpiRangeBeans = K_Minnesota_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {
			for ( KpiRangeBean currentKpiRangeBean: kpiRangeBeans )
				if ( currentKpiRangeBean.getKpiRangeId().equals( "/ProcessClaim/Minnesota_Rejected_Claims/acceptable" ) ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
		}

		// A missing range ends execution with an exception, whereas a missing bound only gets
		// reported.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), 
								"Minnesota Rejected Claims",
					"Minnesota_Rejected_Claims"
					
			);
			// Wraps the KPI-level information with the range's id and display name for the
			// handler.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e );
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The start and end getters for a range share the same lookup and differ only in this
		// call.
		value = kpiRangeBean.getStartValue();

		if (value != null)
		{
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), 
					"Minnesota Rejected Claims",
					"Minnesota_Rejected_Claims"
			);
			KpiAccessException e = new KpiAccessException("KPI range value was null" );
			// If the handler returns, null is returned as the bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	/**
	 * Does the same acceptable-range lookup as the start-value getter, but returns getEndValue.
	 */
	public XsDecimal getK_Minnesota_Rejected_Claims_KR_Acceptable_266_ES_EndValue_133() throws OMRuntimeException {
		final String METHOD = "getK_Minnesota_Rejected_Claims_KR_Acceptable_266_ES_EndValue_133()";

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// check if kpi bean needs refreshing
		if (K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Minnesota_Rejected_Claims();
			K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Minnesota_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {
			for ( KpiRangeBean currentKpiRangeBean: kpiRangeBeans )
				if ( currentKpiRangeBean.getKpiRangeId().equals( "/ProcessClaim/Minnesota_Rejected_Claims/acceptable" ) ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
		}

		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), 
					"Minnesota Rejected Claims",
					"Minnesota_Rejected_Claims"
					
			);
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e );
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// A null end bound is reported below instead of raising an exception.
		value = kpiRangeBean.getEndValue();

		if (value != null)
		{
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), 
					"Minnesota Rejected Claims",
					"Minnesota_Rejected_Claims"
			);
			KpiAccessException e = new KpiAccessException("KPI range value was null" );
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	/**
	 * Reads the warning range found by the id ending in /warning. The missing-range and null-bound
	 * handling is the same as for the acceptable range.
	 */
	public XsDecimal getK_Minnesota_Rejected_Claims_KR_Warning_268_KS_StartValue_134() throws OMRuntimeException {
		final String METHOD = "getK_Minnesota_Rejected_Claims_KR_Warning_268_KS_StartValue_134()";

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// check if kpi bean needs refreshing
		if (K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Minnesota_Rejected_Claims();
			K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Minnesota_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {
			// This is a linear scan with no caching of the match, so each range getter searches
			// the list again.
			for ( KpiRangeBean currentKpiRangeBean: kpiRangeBeans )
				if ( currentKpiRangeBean.getKpiRangeId().equals( "/ProcessClaim/Minnesota_Rejected_Claims/warning" ) ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
		}

		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), 
					"Minnesota Rejected Claims",
					"Minnesota_Rejected_Claims"
					
			);
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The range execution information names the warning range, which keeps failure reports
			// distinct from those of the acceptable range.
			throw new StopFurtherExecutionException( e );
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();

		if (value != null)
		{
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), 
					"Minnesota Rejected Claims",
					"Minnesota_Rejected_Claims"
			);
			KpiAccessException e = new KpiAccessException("KPI range value was null" );
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	/**
	 * Returns the end bound of the warning range, using the same lookup as the warning start
	 * getter.
	 */
	public XsDecimal getK_Minnesota_Rejected_Claims_KR_Warning_268_ES_EndValue_134() throws OMRuntimeException {
		final String METHOD = "getK_Minnesota_Rejected_Claims_KR_Warning_268_ES_EndValue_134()";

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// check if kpi bean needs refreshing
		if (K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			refreshK_Minnesota_Rejected_Claims();
			K_Minnesota_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Minnesota_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {
			for ( KpiRangeBean currentKpiRangeBean: kpiRangeBeans )
				if ( currentKpiRangeBean.getKpiRangeId().equals( "/ProcessClaim/Minnesota_Rejected_Claims/warning" ) ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
		}

		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), 
					"Minnesota Rejected Claims",
					"Minnesota_Rejected_Claims"
					
			);
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null" );
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e );
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// A null end bound here is reported through handleKpiRangeValueNullThrowable.
		value = kpiRangeBean.getEndValue();

		if (value != null)
		{
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), 
					"Minnesota Rejected Claims",
					"Minnesota_Rejected_Claims"
			);
			KpiAccessException e = new KpiAccessException("KPI range value was null" );
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// The value is null only when the bound was null and the handler returned without
		// throwing.
		return ret;
	}

}
