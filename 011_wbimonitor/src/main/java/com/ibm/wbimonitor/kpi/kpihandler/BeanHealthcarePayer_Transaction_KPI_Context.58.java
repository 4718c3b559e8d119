/*
 * Serves one KPI's current value, target and the start and end bounds of its acceptable and
 * warning ranges as XsDecimal values. Every getter first checks the shared needs-refresh flag and,
 * if it is set, calls refreshK_Total_No_Of_Request_In_CO and clears the flag, so the getters reuse
 * the same cached KpiBean afterwards. The range getters search that bean's range list for a fixed
 * range id; when no range matches, the error is reported to MCExceptionHandler and
 * StopFurtherExecutionException ends the evaluation. A null value or bound is also reported to
 * MCExceptionHandler, and if the handler returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

// Getters that read the Total No. of Request in CO KPI: its value, its target, and the
// start and end values of the acceptable and warning ranges.
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context
{

	/**
	 * Holds the runtime class name, so a subclass would log under its own name; it is the source
	 * class only in the FINER value messages, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Used as the source class in entry and exit traces, and passed to every MCExceptionHandler
	 * call so reported errors name this context.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	 * Static, so all instances share one logger; it is bound to the runtime message bundle that
	 * localised log messages are resolved from.
	 */
	private static Logger logger  = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Cached bean that all six getters read; it stays null until the refresh step has run, so it
	 * must not be read before the needs-refresh check.
	 */
	private KpiBean			K_Total_No_Of_Request_In_COKpiBean 					= null;
	/**
	 * Starts true, so whichever getter runs first triggers the load; it is auto-unboxed in each if
	 * test.
	 */
	private Boolean			K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh = true;
	/**
	 * Returns the KPI's current value, or null after reporting the error if the bean holds no
	 * value.
	 */
	public XsDecimal  getK_Total_No_Of_Request_In_CO() throws OMRuntimeException
	{

		final String METHOD = "getK_Total_No_Of_Request_In_CO()";

// The isLoggable guard skips building the trace string when FINEST is off.
if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		if (K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_CO();
			// Cleared only after refresh returns normally, so a refresh that throws leaves the
			// flag true and the next getter call tries the load again.
			K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Needs the bean loaded by the refresh step above; calling getKpiValue on the initial null
		// field would throw NullPointerException.
		value = K_Total_No_Of_Request_In_COKpiBean.getKpiValue();

		if (value != null)
		{
if(logger.isLoggable(WsLevel.FINER))
			logger.logp(
				WsLevel.FINER,CLASSNAME,METHOD,
				"KPI Value received from KPI Bean=" + value);

			// Wraps the BigDecimal in XsDecimal, the type every getter returns.
			ret = value != null? new XsDecimal(value) : null;
		}
		else
		{
			// Identifies the KPI to the handler by its display name and its id.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total Requests in CO",
				"Total_No._of_Request_in_CO" );
			KpiAccessException e = new KpiAccessException("KPI value was null");

			// Unlike a missing range, a null value does not throw here; if the handler returns,
			// ret is still null and null is returned to the caller.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, 
				execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);

		return ret;

	}


	/**
	 * Same flow as the value getter, but it reads the bean's target and reports a null target
	 * through the target-specific handler.
	 */
	public XsDecimal  getK_Total_No_Of_Request_In_CO_Target_139() throws OMRuntimeException
	{

		final String METHOD = "getK_Total_No_Of_Request_In_CO_Target_139()";

if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		if (K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_CO();
			K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		value = K_Total_No_Of_Request_In_COKpiBean.getTarget();

		if (value != null)
		{
if(logger.isLoggable(WsLevel.FINER))
			logger.logp(
				WsLevel.FINER,CLASSNAME,METHOD,
				"KPI Value received from KPI Bean=" + value);

			ret = value != null? new XsDecimal(value) : null;
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total Requests in CO",
				"Total_No._of_Request_in_CO" );
			KpiAccessException e = new KpiAccessException("KPI target value was null");

			// If this handler returns, the method returns null rather than a target.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, 
				execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);

		return ret;

	}


	/**
	 * Returns the lower bound of the acceptable range, after finding that range in the bean by its
	 * id.
	 */
	public XsDecimal  getK_Total_No_Of_Request_In_CO_KR_Acceptable_822_KS_StartValue_411() throws OMRuntimeException
	{

		final String METHOD = "getK_Total_No_Of_Request_In_CO_KR_Acceptable_822_KS_StartValue_411()";

if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		if (K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_CO();
			K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh = false;
		}

		// The bean may hold several ranges; the getter picks the acceptable one by id.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_COKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Exact string match, and the first match wins; for example, with ranges ordered
				// warning then acceptable, the loop skips index 0 and picks index 1.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_CO/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A null list, an empty list and a list without the id all reach this branch.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total Requests in CO",
				"Total_No._of_Request_in_CO" );
			
			// Wraps the KPI information with the range's id and name so the handler can report
			// which range was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, 
				"acceptable", "acceptable");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Always thrown after the handler returns, so the caller never receives a value when
			// the range is missing.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// A range can have a null bound; the else branch below handles that case.
		value = kpiRangeBean.getStartValue();

		if (value != null)
		{
if(logger.isLoggable(WsLevel.FINER))
			logger.logp(
				WsLevel.FINER,CLASSNAME,METHOD,
				"KPI Value received from KPI Bean=" + value);

			ret = value != null? new XsDecimal(value) : null;
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total Requests in CO",
				"Total_No._of_Request_in_CO" );
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			// If the handler returns, null is returned for the missing bound and execution
			// continues.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
				execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);

		return ret;

	}


	/**
	 * Same lookup as the acceptable start getter, but it returns the range's end value.
	 */
	public XsDecimal  getK_Total_No_Of_Request_In_CO_KR_Acceptable_822_ES_EndValue_411() throws OMRuntimeException
	{

		final String METHOD = "getK_Total_No_Of_Request_In_CO_KR_Acceptable_822_ES_EndValue_411()";

if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		if (K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_CO();
			K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_COKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Must use the same id as the start getter, or the two bounds could come from
				// different ranges.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_CO/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total Requests in CO",
				"Total_No._of_Request_in_CO" );
			
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, 
				"acceptable", "acceptable");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops evaluation just as a missing range does in the start getter.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the upper bound from the acceptable range that was found above.
		value = kpiRangeBean.getEndValue();

		if (value != null)
		{
if(logger.isLoggable(WsLevel.FINER))
			logger.logp(
				WsLevel.FINER,CLASSNAME,METHOD,
				"KPI Value received from KPI Bean=" + value);

			ret = value != null? new XsDecimal(value) : null;
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total Requests in CO",
				"Total_No._of_Request_in_CO" );
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
				execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);

		return ret;

	}


	/**
	 * Returns the lower bound of the warning range; the flow matches the acceptable getters except
	 * for the range id and the names given to the handler.
	 */
	public XsDecimal  getK_Total_No_Of_Request_In_CO_KR_Warning_824_KS_StartValue_412() throws OMRuntimeException
	{

		final String METHOD = "getK_Total_No_Of_Request_In_CO_KR_Warning_824_KS_StartValue_412()";

if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		if (K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_CO();
			K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_COKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Matches the warning range id; if no range has it, the branch below reports the
				// error and throws.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_CO/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total Requests in CO",
				"Total_No._of_Request_in_CO" );
			
			// Reports the range as "warning" for both its id and its name.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, 
				"warning", "warning");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the lower bound; a null start goes to the range-value handler and not to the
		// missing-range path.
		value = kpiRangeBean.getStartValue();

		if (value != null)
		{
if(logger.isLoggable(WsLevel.FINER))
			logger.logp(
				WsLevel.FINER,CLASSNAME,METHOD,
				"KPI Value received from KPI Bean=" + value);

			ret = value != null? new XsDecimal(value) : null;
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total Requests in CO",
				"Total_No._of_Request_in_CO" );
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
				execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);

		return ret;

	}


	/**
	 * Returns the upper bound of the warning range, found in the cached bean by the same id as its
	 * start getter.
	 */
	public XsDecimal  getK_Total_No_Of_Request_In_CO_KR_Warning_824_ES_EndValue_412() throws OMRuntimeException
	{

		final String METHOD = "getK_Total_No_Of_Request_In_CO_KR_Warning_824_ES_EndValue_412()";

if(logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		if (K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_CO();
			K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_COKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Any range after the first match is ignored because of the break.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_CO/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// No matching warning range, so the handler is called and evaluation stops.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total Requests in CO",
				"Total_No._of_Request_in_CO" );
			
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, 
				"warning", "warning");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the upper bound from the warning range that was found above.
		value = kpiRangeBean.getEndValue();

		if (value != null)
		{
if(logger.isLoggable(WsLevel.FINER))
			logger.logp(
				WsLevel.FINER,CLASSNAME,METHOD,
				"KPI Value received from KPI Bean=" + value);

			ret = value != null? new XsDecimal(value) : null;
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total Requests in CO",
				"Total_No._of_Request_in_CO" );
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			// If the handler returns, the null in ret goes back to the caller.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
				execInfo, null, getCurrentEvent(),
				logger, LOGGER_NAME);
		}
		// The exit trace logs the returned value, which shows "null" when the bound was missing.
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);

		return ret;

	}


}
