/*
 * Serves KPI figures for an order-feasibility context from two cached KpiBean objects: the raw KPI
 * value, its target, or the start or end value of a named range. The first read of a bean
 * refreshes it (the DSL-availability bean through kpiAccess) and clears that bean's refresh flag,
 * so later getters reuse the same bean. A value is wrapped from BigDecimal into XsDecimal. A
 * failed refresh or a missing bean or range is reported to MCExceptionHandler with KPI execution
 * information and then aborts through StopFurtherExecutionException. A null value is only
 * reported, and the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_KPI_Context;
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

public class BeanOrderFeasibility_KPI_Context extends BaseBeanOrderFeasibility_KPI_Context implements OrderFeasibility_KPI_Context
{

	/** Used in tracing/logging */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Source class passed to logp for Entry and Exit traces and to every MCExceptionHandler call;
	 * the trailing colon keeps it distinct from the logger name below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm"
			+ ".OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context" + ":";

	/**
	 * One static logger shared by all instances, bound to the runtimeMessages resource bundle;
	 * every log call first checks isLoggable so message strings are built only when that level is
	 * on.
	 */
	private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm"
			+ ".OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages");

	// *****************************************
	// Fields
	// *****************************************

	protected KpiAccess kpiAccess = null; 

	// Kpi Bean fields

	private KpiBean K_Combined_Resource_AvailabilityKpiBean = null;
	/**
	 * Starts true so the first getter that touches the combined-availability bean loads it; only a
	 * refresh that returns normally sets it to false, and nothing in these methods sets it back to
	 * true.
	 */
	private Boolean K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh = true;
	/**
	 * Holds null until its refresh runs; refreshK_Percentage_Of_DSL_Resource_Availability passes
	 * this value to kpiAccess and replaces it with the bean that comes back.
	 */
	private KpiBean K_Percentage_Of_DSL_Resource_AvailabilityKpiBean = null;
	/**
	 * Shared by the value, target and Low_Range getters, so whichever of them runs first does the
	 * refresh and the others read the same cached bean.
	 */
	private Boolean K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh = true;

	// *****************************************
	// Methods
	// *****************************************

	/**
	 * Getter for range KPI: Normal_Range
	 */
	public XsDecimal getK_Combined_Resource_Availability_KR_Normal_Range_66_ES_EndValue_33()
		throws OMRuntimeException
	{
		final String METHOD = "getK_Combined_Resource_Availability_KR_Normal_Range_66_ES_EndValue_33()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Combined_Resource_Availability_KR_Normal_Range_66_ES_EndValue_33()", "Entry");
		}

		// If the refresh throws, the flag stays true and the next call tries the refresh again
		// rather than reading a stale or null bean.
		if (K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh)
		{
			refreshK_Combined_Resource_Availability();
			K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}

		// Safe to dereference only because a successful refresh leaves the bean loaded; range
		// beans come from the bean, so they are as current as its last refresh.
		List<KpiRangeBean> kpiRangeBeans = K_Combined_Resource_AvailabilityKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		// A null list is treated like a list with no match and falls through to the range-bean
		// failure below.
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// Matches on the full range id path, and the first match wins. For example, a list
				// holding Low_Range and then Normal_Range stops at the second entry.
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Combined_Resource_Availability/Normal_Range"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Reaching here means either no list or no id match; unlike a null value, this aborts the
		// caller instead of returning null.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Combined Resource Availability", "Combined_Resource_Availability");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Normal Range", "Normal_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The range execution info wraps the KPI execution info, so the handler can report
			// both the KPI and the range by display name and id.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret = null;

		BigDecimal value = null;
		
		// Normal_Range is read for its end value only; the DSL Low_Range getters below read both
		// its start and its end.
		value = kpiRangeBean.getEndValue();
		
		// A range that exists but has no end value is not fatal. The handler is told, ret stays
		// null, and if the handler returns, null is logged and returned.
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Combined_Resource_Availability_KR_Normal_Range_66_ES_EndValue_33()", "KPI Value received from KPI Bean="+ value);
			}

			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Combined Resource Availability", "Combined_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Combined_Resource_Availability_KR_Normal_Range_66_ES_EndValue_33()", "Exit:"+ ret);
		}

		// Returns a new XsDecimal on each call, built from the cached bean's value, or null per
		// the branch above.
		return ret;
	}

	/**
	 * Refresh method for Percentage of DSL Resource Availability
	 */
	public void refreshK_Percentage_Of_DSL_Resource_Availability()
		throws OMRuntimeException
	{
		final String METHOD = "refreshK_Percentage_Of_DSL_Resource_Availability() ";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Percentage_Of_DSL_Resource_Availability() ", "Entry");
		}

		// Refresh Kpi
		try
		{
			// Passes in the current bean, which is null on the first call, and stores whatever
			// comes back, so a null result overwrites the earlier bean.
			K_Percentage_Of_DSL_Resource_AvailabilityKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_DSL_Resource_AvailabilityKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// A checked access failure is reported with the DSL KPI's display name and id, then
			// rethrown wrapped, stopping further execution.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL Resource Availability", "Percentage_of_DSL_Resource_Availability");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A refresh that returns null without throwing is reported through the same
		// refresh-failure handler and is equally fatal, so a caller that gets past this point has
		// a non-null bean.
		if (K_Percentage_Of_DSL_Resource_AvailabilityKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL Resource Availability", "Percentage_of_DSL_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}



		// Logged only once both failure checks pass.
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Percentage_Of_DSL_Resource_Availability() ", "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_DSL_Resource_Availability");
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Percentage_Of_DSL_Resource_Availability() ", "Exit");
		}
	}
	
	/**
	 * Getter for Percentage of DSL Resource Availability
	 */
	public XsDecimal getK_Percentage_Of_DSL_Resource_Availability()
		throws OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_DSL_Resource_Availability()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_DSL_Resource_Availability()", "Entry");
		}

		// Refreshes only when the flag is still set, so reading the value and then the target
		// costs one refreshKpiValueTargetRanges call, not two.
		if (K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_DSL_Resource_Availability();
			K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}


		XsDecimal ret = null;

		BigDecimal value = null;
		
		// The current KPI value as held in the cached bean; it is not fetched again until the flag
		// is set back to true.
		value = K_Percentage_Of_DSL_Resource_AvailabilityKpiBean.getKpiValue();
		
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Percentage_Of_DSL_Resource_Availability()", "KPI Value received from KPI Bean="+ value);
			}

			ret = new XsDecimal(value);
		}
		else
		{
			// A null KPI value goes to handleKpiValueNullThrowable, separate from the target and
			// range null handlers, and the method goes on to return null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL Resource Availability", "Percentage_of_DSL_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_DSL_Resource_Availability()", "Exit:"+ ret);
		}

		return ret;
	}

	/**
	 * Getter for Percentage of DSL Resource Availability Target
	 */
	public XsDecimal getK_Percentage_Of_DSL_Resource_Availability_Target_13()
		throws OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_DSL_Resource_Availability_Target_13()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_DSL_Resource_Availability_Target_13()", "Entry");
		}

		if (K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_DSL_Resource_Availability();
			K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}


		XsDecimal ret = null;

		BigDecimal value = null;
		
		// The target comes from the same bean as the value, read at the same refresh.
		value = K_Percentage_Of_DSL_Resource_AvailabilityKpiBean.getTarget();
		
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Percentage_Of_DSL_Resource_Availability_Target_13()", "KPI Value received from KPI Bean="+ value);
			}

			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL Resource Availability", "Percentage_of_DSL_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A missing target is reported but not fatal; ret stays null and is returned.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_DSL_Resource_Availability_Target_13()", "Exit:"+ ret);
		}

		return ret;
	}

	/**
	 * Getter for range KPI: Low_Range
	 */
	public XsDecimal getK_Percentage_Of_DSL_Resource_Availability_KR_Low_Range_68_KS_StartValue_34()
		throws OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_DSL_Resource_Availability_KR_Low_Range_68_KS_StartValue_34()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_DSL_Resource_Availability_KR_Low_Range_68_KS_StartValue_34()", "Entry");
		}

		if (K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_DSL_Resource_Availability();
			K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}

		// The DSL bean's range list; Low_Range is looked up here and again by the end-value
		// getter, with no result cached between the two calls.
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_DSL_Resource_AvailabilityKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				// The Low_Range id is written out here and again in the end-value getter, so both
				// strings must change together.
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_DSL_Resource_Availability/Low_Range"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A Low_Range entry missing from the bean stops execution even though the KPI value and
		// target may still be readable.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL Resource Availability", "Percentage_of_DSL_Resource_Availability");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret = null;

		BigDecimal value = null;
		
		// The lower bound of Low_Range; the end-value getter below reads the upper bound from the
		// same range bean.
		value = kpiRangeBean.getStartValue();
		
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Percentage_Of_DSL_Resource_Availability_KR_Low_Range_68_KS_StartValue_34()", "KPI Value received from KPI Bean="+ value);
			}

			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL Resource Availability", "Percentage_of_DSL_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_DSL_Resource_Availability_KR_Low_Range_68_KS_StartValue_34()", "Exit:"+ ret);
		}

		return ret;
	}

	/**
	 * Getter for range KPI: Low_Range
	 */
	public XsDecimal getK_Percentage_Of_DSL_Resource_Availability_KR_Low_Range_68_ES_EndValue_34()
		throws OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_DSL_Resource_Availability_KR_Low_Range_68_ES_EndValue_34()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_DSL_Resource_Availability_KR_Low_Range_68_ES_EndValue_34()", "Entry");
		}

		if (K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_DSL_Resource_Availability();
			K_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}

		// Repeats the linear search of the start-value getter; the two reads give a consistent
		// pair only while no refresh runs between them.
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_DSL_Resource_AvailabilityKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
			{
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_DSL_Resource_Availability/Low_Range"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL Resource Availability", "Percentage_of_DSL_Resource_Availability");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret = null;

		BigDecimal value = null;
		
		// A null end value is reported as a range-value null, the same as a null start value, and
		// is returned as null.
		value = kpiRangeBean.getEndValue();
		
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Percentage_Of_DSL_Resource_Availability_KR_Low_Range_68_ES_EndValue_34()", "KPI Value received from KPI Bean="+ value);
			}

			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL Resource Availability", "Percentage_of_DSL_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_DSL_Resource_Availability_KR_Low_Range_68_ES_EndValue_34()", "Exit:"+ ret);
		}

		return ret;
	}

	// *****************************************
	// End Methods
	// *****************************************

}
