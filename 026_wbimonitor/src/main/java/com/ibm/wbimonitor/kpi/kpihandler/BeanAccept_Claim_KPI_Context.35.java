package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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

import java.util.List;
import java.util.logging.Logger;

/**
 * Gives the Accept_Claim KPI context access to the value and target of Total Accepted Claims, and
 * to the low and high range bounds of Total Accepted Claims In WY. Each KPI bean is loaded on
 * first use and then reused, under the control of its NeedsRefresh flag.
 */
public class BeanAccept_Claim_KPI_Context extends
		BaseBeanAccept_Claim_KPI_Context implements
		Accept_Claim_KPI_Context
{
	/** The name of this class. */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source-class label in entry and exit traces, while value traces use CLASSNAME.
	 * It is the logger name with a trailing colon.
	 */
	private String LOGGER_NAME =
			"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
	
	/** The Logger used by this class. */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// The access to KPIs.
	protected KpiAccess kpiAccess = null;
	
	/** The KPI Bean for the KPI Total Accepted Claims In WY. */
	private KpiBean K_Total_Accepted_Claims_In_WYKpiBean = null;
	/** Refresh flags for the KPI Total Accepted Claims In WY KPI Bean */
	private Boolean K_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh =
			true;
	
	/** The KPI Bean for the KPI Total Accepted Claims. */
	private KpiBean K_Total_Accepted_ClaimsKpiBean = null;
	/** Refresh flags for the KPI Total Accepted Claims KPI Bean */
	private Boolean K_Total_Accepted_ClaimsKpiBeanNeedsRefresh = true;
	
	/** The starting bound of the KPI Range for the KPI Total Accepted Claims In WY, KPI Range Low. */
	public XsDecimal getK_Total_Accepted_Claims_In_WY_KR_Low_84_KS_StartValue_42()
		throws OMRuntimeException
	{
		final String METHOD =
			"getK_Total_Accepted_Claims_In_WY_KR_Low_84_KS_StartValue_42()";
		
		//////////////////////////////////////////////////////////////////////////
		// Trace for entry
		//////////////////////////////////////////////////////////////////////////
		if ( logger.isLoggable( WsLevel.FINEST ))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		///////////////////////////////////
		// Ensure that the KPI Bean is
		// current.
		///////////////////////////////////
		if (K_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh)
		{
			// need to refresh the KPI Bean for this KPI
			refreshK_Total_Accepted_Claims_In_WY(); 
			// Cleared only after the refresh returns. A failed refresh throws, so the flag stays
			// true and the next call retries. Nothing in this class sets it back to true, so later
			// calls on this instance reuse the bean from the first refresh.
			K_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null; // the KPI Range
		
		//////////////////////////////////////////////////////////////////
		// Find the KPI Range
		//////////////////////////////////////////////////////////////////
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_WYKpiBean
				.getKpiRangeBeans();
		
		// A null list is handled the same as a list without this range: both reach the failure
		// below.
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Matches on the full range id, and the break keeps the first match. An id that is
				// not exactly equal to this path, including one that differs only in case, is
				// skipped.
				if ( currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Total_Accepted_Claims_In_WY/low" )) 
				{
					// found it.
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null)
		{   
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"Total_Accepted_Claims_In_WY", 
						"Total_Accepted_Claims_In_WY");
			
			// Nests the KPI information, so a failure report names both the KPI and the "low"
			// range.
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(
						kpiExecInfo, 
						"low", 
						"low");
			
			// Built here rather than thrown by the access layer. It carries the message to the
			// handler and becomes the cause of the stop exception.
			KpiAccessException kae = 
				new KpiAccessException("KPI Range Bean was null");
			
			// if we get to this point, we couldn't access the KPI Range
			MCExceptionHandler
				.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
																									kae, 
																									execInfo, 
																									null, 
																									getCurrentEvent(), 
																									logger, LOGGER_NAME);
			// Thrown once the handler returns, so a missing range always stops execution here and
			// callers never get a result without a range. The handler runs first so the failure is
			// reported before the stop.
			throw new StopFurtherExecutionException(kae);
		}
		
		/////////////////////////////////////////////
		// Get the Start Value Value
		/////////////////////////////////////////////
		XsDecimal ret = null;
		
		// Next get the start value for the KPI Range
		java.math.BigDecimal value = null;
		
		value = kpiRangeBean.getStartValue();
		
		if (value != null)
		{
			if ( logger.isLoggable( WsLevel.FINER ))
			{
				// Value traces go out at FINER under CLASSNAME, unlike the entry and exit traces.
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
					+ value);
			}
			
			ret = new XsDecimal(value);
		}
		else
		{
			// Only the KPI-level information is passed here, without the range detail that the
			// missing-range branch reports.
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"Total_Accepted_Claims_In_WY", 
						"Total_Accepted_Claims_In_WY");
			
			KpiAccessException kae = 
				new KpiAccessException("KPI range value was null");
			
			// if we get to this point, we couldn't access the KPI value
			MCExceptionHandler
				.handleKpiRangeValueNullThrowable(getConfig(), 
																					kae, 
																					execInfo, 
																					null, 
																					getCurrentEvent(), 
																					logger, LOGGER_NAME);
		}
		
		//////////////////////////////////////////////////////////////////////////
		// Trace for exit
		//////////////////////////////////////////////////////////////////////////
		if ( logger.isLoggable( WsLevel.FINEST ))
		{
			// The guard keeps the string concatenation from running unless FINEST is enabled.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		// Null when the start value was missing and the handler returned without throwing. Unlike
		// a missing range, a missing value does not stop execution in this method.
		return ret;
	}
	
	/** The end bound of the KPI Range for the KPI Total Accepted Claims In WY, KPI Range Low. */
	public XsDecimal getK_Total_Accepted_Claims_In_WY_KR_Low_84_ES_EndValue_42()
		throws OMRuntimeException
	{
		final String METHOD =
			"getK_Total_Accepted_Claims_In_WY_KR_Low_84_ES_EndValue_42()";
		
		//////////////////////////////////////////////////////////////////////////
		// Trace for entry
		//////////////////////////////////////////////////////////////////////////
		if ( logger.isLoggable( WsLevel.FINEST ))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		///////////////////////////////////
		// Ensure that the KPI Bean is
		// current.
		///////////////////////////////////
		if (K_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh)
		{
			// need to refresh the KPI Bean for this KPI
			refreshK_Total_Accepted_Claims_In_WY(); 
			// All four range getters share this one flag, so a single refresh serves both ranges
			// and both bounds.
			K_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null; // the KPI Range
		
		//////////////////////////////////////////////////////////////////
		// Find the KPI Range
		//////////////////////////////////////////////////////////////////
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_WYKpiBean
				.getKpiRangeBeans();
		
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// The same lookup as the low start getter. The start and end of one range are
				// looked up independently, so each call walks the list again.
				if ( currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Total_Accepted_Claims_In_WY/low" )) 
				{
					// found it.
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null)
		{   
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"Total_Accepted_Claims_In_WY", 
						"Total_Accepted_Claims_In_WY");
			
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(
						kpiExecInfo, 
						"low", 
						"low");
			
			KpiAccessException kae = 
				new KpiAccessException("KPI Range Bean was null");
			
			// if we get to this point, we couldn't access the KPI Range
			MCExceptionHandler
				.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
																									kae, 
																									execInfo, 
																									null, 
																									getCurrentEvent(), 
																									logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		
		/////////////////////////////////////////////
		// Get the End Value Value
		/////////////////////////////////////////////
		XsDecimal ret = null;
		
		// Next get the end value for the KPI Range
		java.math.BigDecimal value = null;
		
		value = kpiRangeBean.getEndValue();
		
		if (value != null)
		{
			if ( logger.isLoggable( WsLevel.FINER ))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
					+ value);
			}
			
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"Total_Accepted_Claims_In_WY", 
						"Total_Accepted_Claims_In_WY");
			
			KpiAccessException kae = 
				new KpiAccessException("KPI range value was null");
			
			// if we get to this point, we couldn't access the KPI value
			MCExceptionHandler
				.handleKpiRangeValueNullThrowable(getConfig(), 
																					kae, 
																					execInfo, 
																					null, 
																					getCurrentEvent(), 
																					logger, LOGGER_NAME);
		}
		
		//////////////////////////////////////////////////////////////////////////
		// Trace for exit
		//////////////////////////////////////////////////////////////////////////
		if ( logger.isLoggable( WsLevel.FINEST ))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	
	/** The starting bound of the KPI Range for the KPI Total Accepted Claims In WY, KPI Range High. */
	public XsDecimal getK_Total_Accepted_Claims_In_WY_KR_High_86_KS_StartValue_43()
		throws OMRuntimeException
	{
		final String METHOD =
			"getK_Total_Accepted_Claims_In_WY_KR_High_86_KS_StartValue_43()";
		
		//////////////////////////////////////////////////////////////////////////
		// Trace for entry
		//////////////////////////////////////////////////////////////////////////
		if ( logger.isLoggable( WsLevel.FINEST ))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		///////////////////////////////////
		// Ensure that the KPI Bean is
		// current.
		///////////////////////////////////
		if (K_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh)
		{
			// need to refresh the KPI Bean for this KPI
			refreshK_Total_Accepted_Claims_In_WY(); 
			K_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null; // the KPI Range
		
		//////////////////////////////////////////////////////////////////
		// Find the KPI Range
		//////////////////////////////////////////////////////////////////
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_WYKpiBean
				.getKpiRangeBeans();
		
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Matches the high range. The execution information below names "high" so that a
				// failure report points at this range.
				if ( currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Total_Accepted_Claims_In_WY/high" )) 
				{
					// found it.
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null)
		{   
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"Total_Accepted_Claims_In_WY", 
						"Total_Accepted_Claims_In_WY");
			
			// The range id here must stay in step with the path matched above.
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(
						kpiExecInfo, 
						"high", 
						"high");
			
			KpiAccessException kae = 
				new KpiAccessException("KPI Range Bean was null");
			
			// if we get to this point, we couldn't access the KPI Range
			MCExceptionHandler
				.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
																									kae, 
																									execInfo, 
																									null, 
																									getCurrentEvent(), 
																									logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		
		/////////////////////////////////////////////
		// Get the Start Value Value
		/////////////////////////////////////////////
		XsDecimal ret = null;
		
		// Next get the start value for the KPI Range
		java.math.BigDecimal value = null;
		
		value = kpiRangeBean.getStartValue();
		
		if (value != null)
		{
			if ( logger.isLoggable( WsLevel.FINER ))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
					+ value);
			}
			
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"Total_Accepted_Claims_In_WY", 
						"Total_Accepted_Claims_In_WY");
			
			KpiAccessException kae = 
				new KpiAccessException("KPI range value was null");
			
			// if we get to this point, we couldn't access the KPI value
			MCExceptionHandler
				.handleKpiRangeValueNullThrowable(getConfig(), 
																					kae, 
																					execInfo, 
																					null, 
																					getCurrentEvent(), 
																					logger, LOGGER_NAME);
		}
		
		//////////////////////////////////////////////////////////////////////////
		// Trace for exit
		//////////////////////////////////////////////////////////////////////////
		if ( logger.isLoggable( WsLevel.FINEST ))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	
	/** The end bound of the KPI Range for the KPI Total Accepted Claims In WY, KPI Range High. */
	public XsDecimal getK_Total_Accepted_Claims_In_WY_KR_High_86_ES_EndValue_43()
		throws OMRuntimeException
	{
		final String METHOD =
			"getK_Total_Accepted_Claims_In_WY_KR_High_86_ES_EndValue_43()";
		
		//////////////////////////////////////////////////////////////////////////
		// Trace for entry
		//////////////////////////////////////////////////////////////////////////
		if ( logger.isLoggable( WsLevel.FINEST ))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		///////////////////////////////////
		// Ensure that the KPI Bean is
		// current.
		///////////////////////////////////
		if (K_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh)
		{
			// need to refresh the KPI Bean for this KPI
			refreshK_Total_Accepted_Claims_In_WY(); 
			K_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null; // the KPI Range
		
		//////////////////////////////////////////////////////////////////
		// Find the KPI Range
		//////////////////////////////////////////////////////////////////
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_WYKpiBean
				.getKpiRangeBeans();
		
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// The same high-range lookup as the high start getter.
				if ( currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Total_Accepted_Claims_In_WY/high" )) 
				{
					// found it.
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null)
		{   
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"Total_Accepted_Claims_In_WY", 
						"Total_Accepted_Claims_In_WY");
			
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(
						kpiExecInfo, 
						"high", 
						"high");
			
			KpiAccessException kae = 
				new KpiAccessException("KPI Range Bean was null");
			
			// if we get to this point, we couldn't access the KPI Range
			MCExceptionHandler
				.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
																									kae, 
																									execInfo, 
																									null, 
																									getCurrentEvent(), 
																									logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		
		/////////////////////////////////////////////
		// Get the End Value Value
		/////////////////////////////////////////////
		XsDecimal ret = null;
		
		// Next get the end value for the KPI Range
		java.math.BigDecimal value = null;
		
		// The end bound is read from the same range bean as the start bound.
		value = kpiRangeBean.getEndValue();
		
		if (value != null)
		{
			if ( logger.isLoggable( WsLevel.FINER ))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
					+ value);
			}
			
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"Total_Accepted_Claims_In_WY", 
						"Total_Accepted_Claims_In_WY");
			
			KpiAccessException kae = 
				new KpiAccessException("KPI range value was null");
			
			// if we get to this point, we couldn't access the KPI value
			MCExceptionHandler
				.handleKpiRangeValueNullThrowable(getConfig(), 
																					kae, 
																					execInfo, 
																					null, 
																					getCurrentEvent(), 
																					logger, LOGGER_NAME);
		}
		
		//////////////////////////////////////////////////////////////////////////
		// Trace for exit
		//////////////////////////////////////////////////////////////////////////
		if ( logger.isLoggable( WsLevel.FINEST ))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	
	/**
	 * Either leaves a non-null bean in K_Total_Accepted_ClaimsKpiBean or throws
	 * StopFurtherExecutionException. There is no third outcome.
	 */
	public void refreshK_Total_Accepted_Claims()
		throws OMRuntimeException
	{
		final String METHOD = "refreshK_Total_Accepted_Claims() ";
		
		//////////////////////////////////////////////////////////////////////////
		// Trace for entry
		//////////////////////////////////////////////////////////////////////////
		if ( logger.isLoggable( WsLevel.FINEST ))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		// The current bean is passed in, and it is null on the first call. The returned bean
		// replaces it, and the value and target getters read from it. kpiAccess starts out null,
		// so it must be set before this runs.
		try
		{
			// Refresh the KPI bean
			K_Total_Accepted_ClaimsKpiBean =
				kpiAccess.refreshKpiValueTargetRanges(K_Total_Accepted_ClaimsKpiBean);			
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{	
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"Total Accepted Claims", 
						"Total_Accepted_Claims");
			
			// if we get to this point, we couldn't refresh the KPI Bean
			MCExceptionHandler
				.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
																										e, 
																										execInfo, 
																										null, 
																										getCurrentEvent(), 
																										logger, LOGGER_NAME);
			// The access-layer exception is reported, then wrapped so execution stops.
			// K_Total_Accepted_ClaimsKpiBean keeps its previous value because the assignment never
			// completed.
			throw new StopFurtherExecutionException(e);
		}
		
		///////////////////////////////////////////////////////////////
		// Check for a null KPI Bean
		///////////////////////////////////////////////////////////////
		if (K_Total_Accepted_ClaimsKpiBean == null)
		{
			// A null result is treated like an exception: it is reported and execution stops. So
			// the getters that follow a refresh never dereference a null bean.
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"Total Accepted Claims", 
						"Total_Accepted_Claims");

			// This is the server KpiAccessException imported above, not the access-layer type
			// caught earlier.
			KpiAccessException kae = 
				new KpiAccessException("KPI Bean was null");
			
			// if we get to this point, we couldn't refresh the KPI Bean
			MCExceptionHandler
				.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
																									kae, 
																									execInfo, 
																									null, 
																									getCurrentEvent(), 
																									logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}
		
		//////////////////////////////////////////////////////////////////////////
		// Trace for the KPI Bean which was just read
		//////////////////////////////////////////////////////////////////////////
		if ( logger.isLoggable( WsLevel.FINER ))
		{
			// Logs the KPI path, not the contents of the bean.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="
				+ "/ProcessClaim/Total_Accepted_Claims");
		}
		
		//////////////////////////////////////////////////////////////////////////
		// Trace for exit
		//////////////////////////////////////////////////////////////////////////
		if ( logger.isLoggable( WsLevel.FINEST ))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}
		
		return;
	}
	
	/** The value of the KPI Total Accepted Claims. */
	public XsDecimal getK_Total_Accepted_Claims()
		throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Accepted_Claims()";

		//////////////////////////////////////////////////////////////////////////
		// Trace for entry
		//////////////////////////////////////////////////////////////////////////
		if ( logger.isLoggable( WsLevel.FINEST ))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		///////////////////////////////////
		// Ensure that the KPI Bean is
		// current.
		///////////////////////////////////
		if (K_Total_Accepted_ClaimsKpiBeanNeedsRefresh)
		{
			// need to refresh the KPI Bean for this KPI
			refreshK_Total_Accepted_Claims();
			// This flag is shared with the target getter. Whichever of the two runs first does the
			// single refresh, and both then read the same bean.
			K_Total_Accepted_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		
		// Next get the KPI value for the KPI 
		java.math.BigDecimal value = null;
		
		// The bean is non-null here because the refresh either stored one or threw.
		value = K_Total_Accepted_ClaimsKpiBean.getKpiValue();
		
		if (value != null)
		{
			if ( logger.isLoggable( WsLevel.FINER ))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
					+ value);
			}
			
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"Total Accepted Claims", 
						"Total_Accepted_Claims");

			KpiAccessException kae = 
				new KpiAccessException("KPI value was null");
			
			// if we get to this point, we couldn't access the KPI value
			MCExceptionHandler
				.handleKpiValueNullThrowable(getConfig(), 
																kae, 
																execInfo, 
																null, 
																getCurrentEvent(), 
																logger, LOGGER_NAME);
		}
		
		//////////////////////////////////////////////////////////////////////////
		// Trace for exit
		//////////////////////////////////////////////////////////////////////////
		if ( logger.isLoggable( WsLevel.FINEST ))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Null when the KPI value was missing and the handler returned without throwing.
		return ret;
	}
	
	/** The target of the KPI Total Accepted Claims. */
	public XsDecimal getK_Total_Accepted_Claims_Target_22()
		throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Accepted_Claims_Target_22()";

		//////////////////////////////////////////////////////////////////////////
		// Trace for entry
		//////////////////////////////////////////////////////////////////////////
		if ( logger.isLoggable( WsLevel.FINEST ))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		
		///////////////////////////////////
		// Ensure that the KPI Bean is
		// current.
		///////////////////////////////////
		if (K_Total_Accepted_ClaimsKpiBeanNeedsRefresh)
		{
			// need to refresh the KPI Bean for this KPI
			refreshK_Total_Accepted_Claims();
			K_Total_Accepted_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		
		// Next get the target for the KPI 
		java.math.BigDecimal value = null;
		
		// Read from the same bean as the KPI value, so target and value reflect one refresh.
		value = K_Total_Accepted_ClaimsKpiBean.getTarget();
		
		if (value != null)
		{
			if ( logger.isLoggable( WsLevel.FINER ))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
					+ value);
			}
			
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"Total Accepted Claims", 
						"Total_Accepted_Claims");

			KpiAccessException kae = 
				new KpiAccessException("KPI target value was null");
			
			// if we get to this point, we couldn't access the KPI target value
			MCExceptionHandler
				.handleKpiTargetValueNullThrowable(getConfig(), 
																				kae, 
																				execInfo, 
																				null, 
																				getCurrentEvent(), 
																				logger, LOGGER_NAME);
		}
		
		//////////////////////////////////////////////////////////////////////////
		// Trace for exit
		//////////////////////////////////////////////////////////////////////////
		if ( logger.isLoggable( WsLevel.FINEST ))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Null when the target was missing and the handler returned without throwing.
		return ret;
	}
	
}
