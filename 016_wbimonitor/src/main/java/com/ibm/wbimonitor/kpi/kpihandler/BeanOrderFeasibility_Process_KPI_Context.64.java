/*
 * Serves one KPI's figures to callers through the OrderFeasibility_Process_KPI_Context interface:
 * its value, its target, the start and end of its Low_Range range, and the start of its Warning
 * range. Each getter checks a shared flag and, until one refresh has succeeded, has kpiAccess
 * refresh the cached KpiBean; later getters read that same cached bean with no further refresh. A
 * refresh that fails, or that yields a null bean, is reported through MCExceptionHandler and ends
 * in StopFurtherExecutionException. Found values are wrapped as XsDecimal. A null value goes to a
 * matching null handler, and if that handler returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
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

// Provides KPI context access for the order feasibility process, including the
// Percentage of Fulfilled DigitalTV Orders KPI: refreshing its bean and reading its
// value, target and range values.
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

	// ************ Members ***************************************************
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source-class name for Entry/Exit traces and for every MCExceptionHandler report,
	 * while CLASSNAME tags only the FINER detail messages.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

	/** Resource Bundle Logger */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// Keep an instance of KpiAccess interface.
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean shared by every getter below. It is null until the first refresh, which passes
	 * this current value to kpiAccess and stores whatever comes back.
	 */
	private KpiBean K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean = null;
	/**
	 * Starts true and is set to false only after a refresh returns without throwing. Because the
	 * field is private and nothing in this class sets it back to true, every read after the first
	 * successful refresh reuses the same bean.
	 */
	private Boolean K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Replaces the cached bean with the one kpiAccess returns, or throws. It does not touch the
	 * refresh flag, so a direct call reloads the bean without changing whether the getters
	 * refresh.
	 */
	public void refreshK_Percentage_Of_Fulfilled_DigitalTV_Orders() throws OMRuntimeException
	{
		final String METHOD = "refreshK_Percentage_Of_Fulfilled_DigitalTV_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try
		{
			// On the first call the argument is null, so kpiAccess receives no previous bean to
			// update.
			K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The access failure is reported with the KPI's display name and id, then rethrown as
			// StopFurtherExecutionException. The getters never reach their flag reset in that
			// case, so the next getter call tries the refresh again.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled Digital TV Orders", "Percentage_of_Fulfilled_DigitalTV_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null result is treated like an access failure. A KpiAccessException is built here so
		// the handler receives a throwable, and the cached field is left null.
		if (K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled Digital TV Orders", "Percentage_of_Fulfilled_DigitalTV_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DigitalTV_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Getter method which returns the current value of the identified
	 * KPI in its source unit.
	 * @return kpiValue
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_DigitalTV_Orders() throws OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_Fulfilled_DigitalTV_Orders()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared only after the refresh returns. If the refresh throws, the flag
		// stays true and no read below runs against a missing bean.
		if (K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_Fulfilled_DigitalTV_Orders();
			K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The bean cannot be null here, because the refresh throws rather than return with a null
		// bean.
		value = K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean.getKpiValue();

		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			// Only a non-null BigDecimal is wrapped. For example, 87.5 from the bean comes back as
			// an XsDecimal holding 87.5.
			ret = new XsDecimal(value);
		}
		else
		{
			// The null value is reported, but this method itself throws nothing. If the handler
			// returns, ret is still null and the caller receives null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled Digital TV Orders", "Percentage_of_Fulfilled_DigitalTV_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Getter method which returns the current target value of the identified
	 * KPI in its source unit.
	 * @return kpiValue
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_DigitalTV_Orders_Target_1() throws OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_Fulfilled_DigitalTV_Orders_Target_1()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// This uses the same lazy refresh as the value getter, so the target comes from the same
		// cached bean as the value.
		if (K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_Fulfilled_DigitalTV_Orders();
			K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The target is read from the bean's refreshed target field rather than its value field. A
		// null target takes the target-specific handler below.
		value = K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean.getTarget();

		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled Digital TV Orders", "Percentage_of_Fulfilled_DigitalTV_Orders");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// As with the value getter, if the handler returns, the method returns null rather
			// than throwing.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Getter method which returns the current KPIRange startValue of the identified
	 * KPIRange for the identified KPI.
	 * @return kpiRangeValue
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_DigitalTV_Orders_KR_Low_Range_6_KS_StartValue_3()
	throws OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_Fulfilled_DigitalTV_Orders_KR_Low_Range_6_KS_StartValue_3()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		if (K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_Fulfilled_DigitalTV_Orders();
			K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh = false;
		}

		// A null list is handled the same way as a list without the wanted range: kpiRangeBean
		// stays null and the failure branch below runs.
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans)
			{
				// The range is matched by its full id path, and the first match wins. For example,
				// with a list of [Warning, Low_Range], the loop skips Warning, takes Low_Range and
				// stops.
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DigitalTV_Orders/Low_Range"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing range always ends in StopFurtherExecutionException once the handler returns.
		// The report carries range-level execution info naming Low_Range on top of the KPI info.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled Digital TV Orders", "Percentage_of_Fulfilled_DigitalTV_Orders");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// This is the lower bound of the Low_Range range. The end-value getter below reads the
		// other bound from the same range bean.
		value = kpiRangeBean.getStartValue();

		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}
		else
		{
			// For a null range value, the handler gets only KPI-level execution info, without the
			// range's name. If the handler returns, the method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled Digital TV Orders", "Percentage_of_Fulfilled_DigitalTV_Orders");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Getter method which returns the current KPIRange endValue of the identified
	 * KPIRange for the identified KPI.
	 * @return kpiRangeValue
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_DigitalTV_Orders_KR_Low_Range_6_ES_EndValue_3() throws OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_Fulfilled_DigitalTV_Orders_KR_Low_Range_6_ES_EndValue_3()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		// This getter shares the flag with the others, so once any getter has refreshed the bean,
		// this one reads it without a refresh.
		if (K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_Fulfilled_DigitalTV_Orders();
			K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans)
			{
				// This is the same id path as in the start-value getter, so both bounds come from
				// the one Low_Range bean in the list.
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DigitalTV_Orders/Low_Range"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled Digital TV Orders", "Percentage_of_Fulfilled_DigitalTV_Orders");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// This is the upper bound of the Low_Range range, and it is returned under the same null
		// rules as the start value.
		value = kpiRangeBean.getEndValue();

		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled Digital TV Orders", "Percentage_of_Fulfilled_DigitalTV_Orders");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// The result is null only when the end value was null and the handler returned.
		return ret;
	}

	/**
	 * Getter method which returns the current KPIRange startValue of the identified
	 * KPIRange for the identified KPI.
	 * @return kpiRangeValue
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_DigitalTV_Orders_KR_Warning_8_KS_StartValue_4()
	throws OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_Fulfilled_DigitalTV_Orders_KR_Warning_8_KS_StartValue_4()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		// The same lazy refresh applies here, so this Warning lookup and the Low_Range lookups
		// search the same range list.
		if (K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_Fulfilled_DigitalTV_Orders();
			K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans)
			{
				// Only the Warning id is matched here. A bean for any other range, Low_Range
				// included, is skipped.
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_DigitalTV_Orders/Warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled Digital TV Orders", "Percentage_of_Fulfilled_DigitalTV_Orders");
			// The range execution info names Warning with the same string for display name and id,
			// unlike Low_Range, whose two names differ.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// This reads the Warning range's start value. No getter in this class returns the Warning
		// range's end value.
		value = kpiRangeBean.getStartValue();

		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled Digital TV Orders", "Percentage_of_Fulfilled_DigitalTV_Orders");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// The result is null only when the start value was null and the handler returned. A
		// missing Warning range has already thrown above.
		return ret;
	}

}
