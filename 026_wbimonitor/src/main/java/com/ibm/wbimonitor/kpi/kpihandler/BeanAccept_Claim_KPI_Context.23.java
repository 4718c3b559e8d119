/*
 * Exposes the target-range bounds of the Total_Accepted_Claims_In_FL KPI and the current value of
 * the Total_Accepted_Claims_In_ID KPI as XsDecimal values. Each getter first refreshes its KPI
 * bean once, the first time it is used, by checking and then clearing a Boolean flag kept per KPI.
 * It then reads a BigDecimal from the bean, or from the range bean whose id matches, and wraps it.
 * A missing bean or range goes to an MCExceptionHandler method and then stops execution with
 * StopFurtherExecutionException. A null value is reported to the handler, and the getter returns
 * null unless the handler throws.
 */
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

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

/**
 * Every public method follows the same order: trace entry, refresh the bean if its flag is set,
 * look up the value, report failures through MCExceptionHandler, trace exit. The FL range getters
 * share one bean and one flag, so the first of the four to run refreshes the bean for all of them.
 */
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context
{
	/**
	 * Taken from getClass() at run time, so a subclass instance logs under the subclass name. The
	 * FINER value messages use it as their source class.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class in FINEST entry and exit traces, and passed to every
	 * MCExceptionHandler call. It has a trailing colon, so it differs from the logger's own name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
	/** the logger */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Gateway that refreshKpiValueTargetRanges is called on. Nothing in this class assigns it, so
	 * it must be set before any ID refresh runs.
	 */
	protected KpiAccess kpiAccess = null;

	/** KPI handle for Total_Accepted_Claims_In_FL */
	private KpiBean K_Total_Accepted_Claims_In_FLKpiBean = null;
	/** KPI refresh indicator for Total_Accepted_Claims_In_FL */
	private Boolean K_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh = true;

	/** KPI handle for Total_Accepted_Claims_In_ID */
	private KpiBean K_Total_Accepted_Claims_In_IDKpiBean = null;
	/** KPI refresh indicator for Total_Accepted_Claims_In_ID */
	private Boolean K_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh = true;

	/**
	 * Gets the start value of the low range for KPI
	 * Total_Accepted_Claims_In_FL.
	 * 
	 * @throws OMRuntimeException 
	 * 		if refreshing the KPI or handling an access failure raises one.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_FL_KR_Low_36_KS_StartValue_18()
		throws OMRuntimeException
	{
		// Note: METHOD is used in tracing/logging
		final String METHOD = "getK_Total_Accepted_Claims_In_FL_KR_Low_36_KS_StartValue_18()";
		// Entry trace at FINEST, guarded so that the message is only built when that level is
		// enabled.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}

		// The flag starts true and this class only ever sets it to false. The bean is therefore
		// refreshed on the first call to any of the four FL range getters and reused after that.
		if (K_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh) 
		{
			// We need to refresh the whole set
			refreshK_Total_Accepted_Claims_In_FL();
			// Cleared only after the refresh returns normally. If the refresh throws, the flag
			// stays true, so the next call tries again.
			K_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh = false;
		}
		// A null list is treated the same as a list with no matching entry, which leads to the
		// failure branch below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_FLKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
         if (kpiRangeBeans != null)
        {
             for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                 // Exact, case-sensitive match on the full range path. For example, if the list
                 // holds ".../high" and then ".../low", the loop skips high, picks low and stops
                 // at the first match.
                 if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_FL/low"))
                {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                }
            }
        }
        // Reached when there is no range list or no entry with the low id. The range execution
        // information wraps the KPI context information together with the range name "low".
        if (kpiRangeBean == null)
        {
             KPIExecutionInformation kpiExecInfo =
                     new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                             "Total_Accepted_Claims_In_FL",
                             "Total_Accepted_Claims_In_FL");
            KPIRangeExecutionInformation execInfo =
                     new KPIRangeExecutionInformation(kpiExecInfo,
                             "low", 
                             "low");
            // This KpiAccessException is the server.common.exception type, not the SPI type caught
            // in the refresh method.
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                     LOGGER_NAME);
            // Always thrown after the handler returns, so a caller never gets a result when the
            // range is missing.
            throw new StopFurtherExecutionException(e);
        }
		XsDecimal ret = null; 
		BigDecimal value = null;
		// We have a valid KpiRangeBean from kpiRangeBeans
		value = kpiRangeBean.getStartValue();
		// The range exists, but its start bound may be unset.
		if (value != null )
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal unchanged. For example, a start value of 0 becomes
			// XsDecimal(0).
			ret = new XsDecimal(value);
		}
		else
		{
			// Only KPI-level execution information is built here, without the range layer used in
			// the missing-range branch.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
											"Total_Accepted_Claims_In_FL", 
											"Total_Accepted_Claims_In_FL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// There is no throw after this call. If the handler returns normally, ret stays null
			// and the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
																e,
																execInfo,
																null,
																getCurrentEvent(),
																logger,
																LOGGER_NAME);  
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Either the wrapped start value or null, in the null-value case where the handler did not
		// throw.
		return ret;
	}
	/**
	 * Gets the end value of the low range for KPI
	 * Total_Accepted_Claims_In_FL.
	 * 
	 * @throws OMRuntimeException 
	 * 		if refreshing the KPI or handling an access failure raises one.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_FL_KR_Low_36_ES_EndValue_18()
		throws OMRuntimeException
	{
		// Note: METHOD is used in tracing/logging
		final String METHOD = "getK_Total_Accepted_Claims_In_FL_KR_Low_36_ES_EndValue_18()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}

		// Same shared FL flag as the other range getters, so an earlier start-value call makes
		// this check false.
		if (K_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh) 
		{
			// We need to refresh the whole set
			refreshK_Total_Accepted_Claims_In_FL();
			K_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_FLKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
         // As in the start getter, a null list falls through to the missing-range failure.
         if (kpiRangeBeans != null)
        {
             for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                 // Looks up the same low range as the start getter. Only the bound read later
                 // differs.
                 if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_FL/low"))
                {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                }
            }
        }
        if (kpiRangeBean == null)
        {
             KPIExecutionInformation kpiExecInfo =
                     new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                             "Total_Accepted_Claims_In_FL",
                             "Total_Accepted_Claims_In_FL");
            KPIRangeExecutionInformation execInfo =
                     new KPIRangeExecutionInformation(kpiExecInfo,
                             "low", 
                             "low");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                     LOGGER_NAME);
            // Stops execution. The end value of a missing range is never read.
            throw new StopFurtherExecutionException(e);
        }
		XsDecimal ret = null; 
		BigDecimal value = null;
		// We have a valid KpiRangeBean from kpiRangeBeans
		value = kpiRangeBean.getEndValue();
		// Checks the end bound, which can be null even when the start bound is set.
		if (value != null )
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
											"Total_Accepted_Claims_In_FL", 
											"Total_Accepted_Claims_In_FL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler does not throw, null is returned to the caller.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
																e,
																execInfo,
																null,
																getCurrentEvent(),
																logger,
																LOGGER_NAME);  
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Gets the start value of the high range for KPI
	 * Total_Accepted_Claims_In_FL.
	 * 
	 * @throws OMRuntimeException 
	 * 		if refreshing the KPI or handling an access failure raises one.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_FL_KR_High_38_KS_StartValue_19()
		throws OMRuntimeException
	{
		// Note: METHOD is used in tracing/logging
		final String METHOD = "getK_Total_Accepted_Claims_In_FL_KR_High_38_KS_StartValue_19()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}

		// Refreshes the shared FL bean only if no other FL getter has done so yet.
		if (K_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh) 
		{
			// We need to refresh the whole set
			refreshK_Total_Accepted_Claims_In_FL();
			K_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_FLKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
         if (kpiRangeBeans != null)
        {
             for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                 // Matches the high range id. A list that holds only the low range makes this
                 // lookup fail.
                 if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_FL/high"))
                {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                }
            }
        }
        // The range execution information names "high", so failures are reported against the high
        // range.
        if (kpiRangeBean == null)
        {
             KPIExecutionInformation kpiExecInfo =
                     new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                             "Total_Accepted_Claims_In_FL",
                             "Total_Accepted_Claims_In_FL");
            KPIRangeExecutionInformation execInfo =
                     new KPIRangeExecutionInformation(kpiExecInfo,
                             "high", 
                             "high");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                     LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
		XsDecimal ret = null; 
		BigDecimal value = null;
		// We have a valid KpiRangeBean from kpiRangeBeans
		value = kpiRangeBean.getStartValue();
		// Reads the high range's start bound. A null value follows the same report-and-return-null
		// path as the low getters.
		if (value != null )
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
											"Total_Accepted_Claims_In_FL", 
											"Total_Accepted_Claims_In_FL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
																e,
																execInfo,
																null,
																getCurrentEvent(),
																logger,
																LOGGER_NAME);  
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Gets the end value of the high range for KPI
	 * Total_Accepted_Claims_In_FL.
	 * 
	 * @throws OMRuntimeException 
	 * 		if refreshing the KPI or handling an access failure raises one.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_FL_KR_High_38_ES_EndValue_19()
		throws OMRuntimeException
	{
		// Note: METHOD is used in tracing/logging
		final String METHOD = "getK_Total_Accepted_Claims_In_FL_KR_High_38_ES_EndValue_19()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}

		// The fourth FL getter shares the same refresh-once behaviour.
		if (K_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh) 
		{
			// We need to refresh the whole set
			refreshK_Total_Accepted_Claims_In_FL();
			K_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_FLKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
         if (kpiRangeBeans != null)
        {
             for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                 // Same high-range lookup as the high start getter, repeated here in full.
                 if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_FL/high"))
                {
                     kpiRangeBean = currentKpiRangeBean;
                     break;
                }
            }
        }
        if (kpiRangeBean == null)
        {
             KPIExecutionInformation kpiExecInfo =
                     new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                             "Total_Accepted_Claims_In_FL",
                             "Total_Accepted_Claims_In_FL");
            KPIRangeExecutionInformation execInfo =
                     new KPIRangeExecutionInformation(kpiExecInfo,
                             "high", 
                             "high");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                    e,
                    execInfo,
                    null,
                    getCurrentEvent(),
                    logger,
                     LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
		XsDecimal ret = null; 
		BigDecimal value = null;
		// We have a valid KpiRangeBean from kpiRangeBeans
		value = kpiRangeBean.getEndValue();
		// Null end bound for the high range leads to the handler and a possible null return.
		if (value != null )
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
											"Total_Accepted_Claims_In_FL", 
											"Total_Accepted_Claims_In_FL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
																e,
																execInfo,
																null,
																getCurrentEvent(),
																logger,
																LOGGER_NAME);  
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Refresh the KPI Bean for KPI Total_Accepted_Claims_In_ID
	 * 
	 * If the KPI refresh fails, a KPIExecutionInformation 
	 * is passed to the KPI refresh failure handler.  Processing
	 * in this KPI context is stopped by throwing a 
	 * StopFurtherExecutionException.
	 * 
	 * @throws OMRuntimeException if handling the refresh failure raises one.
	 */
	public void refreshK_Total_Accepted_Claims_In_ID()
		throws OMRuntimeException
	{
		// Note: METHOD is used in tracing/logging
		final String METHOD = "refreshK_Total_Accepted_Claims_In_ID() ";
		// FINEST entry trace for the ID refresh.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}
		try 
		{
			// Passes in the current bean, which is null on the first refresh, and replaces the
			// field with whatever the gateway returns.
			K_Total_Accepted_Claims_In_IDKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Accepted_Claims_In_IDKpiBean);
		} 
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// Only the SPI exception type is caught. Any other exception from the gateway
			// propagates without passing through the handler.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
											"Total_Accepted_Claims_In_ID", 
											"Total_Accepted_Claims_In_ID");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			// Stops execution after reporting. The bean field keeps its previous value because the
			// assignment never completed.
			throw new StopFurtherExecutionException(e);

		}
		// A normal return can still yield null. That case is reported through the same
		// refresh-failure handler as a thrown exception.
		if (K_Total_Accepted_Claims_In_IDKpiBean == null)
		{
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
											"Total_Accepted_Claims_In_ID", 
											"Total_Accepted_Claims_In_ID");
			// A synthetic exception gives the handler something to record, since nothing was
			// thrown in this branch.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			// After this guard, a normal return guarantees that the bean field is non-null.
			throw new StopFurtherExecutionException(e);
		}
		// FINER confirmation, logged only after both failure branches have been passed.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_ID");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}
	}
	/**
	 * Gets the value of KPI Total_Accepted_Claims_In_ID.
	 * 
	 * @throws OMRuntimeException 
	 * 		if refreshing the KPI or handling an access failure raises one.
	 */
	
	public XsDecimal getK_Total_Accepted_Claims_In_ID()
		throws OMRuntimeException
	{
		// Note: METHOD is used in tracing/logging
		final String METHOD = "getK_Total_Accepted_Claims_In_ID()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}

		// The ID KPI has its own flag, separate from the FL flag, so refreshing one KPI does not
		// refresh the other.
		if (K_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh) 
		{
			refreshK_Total_Accepted_Claims_In_ID();
			// Cleared only after the refresh returns, and the refresh only returns with a non-null
			// bean, so the read below always has a bean.
			K_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh = false;
		}
		
		
		XsDecimal ret = null; 
		BigDecimal value = null;
		// We have a valid KpiBean
		value = K_Total_Accepted_Claims_In_IDKpiBean.getKpiValue();
		// The bean can exist while its value is unset. That case is reported as a value-null
		// failure, not as a refresh failure.
		if (value != null )
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			// The execution information names only the KPI, because no range is involved in this
			// getter.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
											"Total_Accepted_Claims_In_ID", 
											"Total_Accepted_Claims_In_ID");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Calls the value-null handler, which is different from the range-value-null handler
			// used by the FL getters. No throw follows it.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
															e,
															execInfo,
															null,
															getCurrentEvent(),
															logger,
															LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns the wrapped KPI value, or null if the value was null and the handler returned
		// normally.
		return ret;
	}

}
