/*
 * Serves the start and end bounds of named target ranges of one KPI as XsDecimal values, and
 * refreshes the target ranges of a second KPI bean through the KpiAccess interface. Each getter
 * first refreshes the shared wireless-orders KPI bean if the shared refresh flag is still set,
 * clears the flag, then scans that bean's range list for a fixed range id and reads one bound from
 * the match. A missing range bean is reported through MCExceptionHandler and ends KPI processing
 * with StopFurtherExecutionException. A null bound is also reported, but the getter carries on, so
 * if the handler returns, the getter returns null. refreshK_DSL_CA_Orders dereferences kpiAccess,
 * so kpiAccess must be set before it runs.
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

public class BeanOrderFeasibility_Process_KPI_Context 
	extends BaseBeanOrderFeasibility_Process_KPI_Context
	implements OrderFeasibility_Process_KPI_Context
{
	
	/**
	 * Logger setup. 
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source-class argument of the entry and exit trace records, while CLASSNAME is
	 * used for the FINER value messages, so the two kinds of record carry different source names.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Static, so one logger is shared by every instance; the second argument names the resource
	 * bundle the logger uses for its messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

	
	/** 
	 * The KPI access interface for obtaining KPI beans.
	 */
	
	protected KpiAccess kpiAccess = null;

	/**
	 * Shared by all five getters, which read its range list right after the refresh step, so the
	 * refresh must leave it non-null before any getter scans its ranges.
	 */
	private KpiBean K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean = null;
	/**
	 * Starts true so the first getter call on an instance triggers a refresh. A getter clears it
	 * only after the refresh returns normally, so if the refresh throws, the flag stays set and
	 * the next call tries again. Once cleared, later calls reuse the same bean without refreshing.
	 */
	private Boolean K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh = true;;

	/**
	 * Handed as-is to refreshKpiValueTargetRanges, so the first refresh passes null and the field
	 * then holds whatever bean comes back.
	 */
	private KpiBean K_DSL_CA_OrdersKpiBean = null;


	/**
	 * Getter method for KPI measure value: K_Percentage_Of_Fulfilled_Wireless_Orders
	 * with KPI Range ES EndValue 25 KR Low Range 50
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_Wireless_Orders_KR_Low_Range_50_ES_EndValue_25()throws OMRuntimeException
	{
		// Returns the end bound of the Low_Range target range of the wireless-orders KPI; the name
		// string only labels trace records.
		final String METHOD = "getK_Percentage_Of_Fulfilled_Wireless_Orders_KR_Low_Range_50_ES_EndValue_25()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Is the KPI bean stale? 	
		if (K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh)
		{
			// Whichever getter runs first on an instance performs this refresh on behalf of all
			// five, because they share one flag and one bean.
			refreshK_Percentage_Of_Fulfilled_Wireless_Orders();
			// reset the refresh flag to false
			K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh = false;
		}
		
		//Operate on the correct kpi range bean
		KpiRangeBean kpiRangeBean = null;
		
		// Ranges are read from the bean after any refresh, so a refresh that replaces the bean is
		// seen here.
		List<KpiRangeBean> rangeBeans = K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean.getKpiRangeBeans();
	
		// A null list is handled like a list with no match: kpiRangeBean stays null and the
		// failure branch below runs.
		if (rangeBeans != null) {
			// Linear scan that stops at the first range whose id equals the full path; for a list
			// [Warning, Low_Range] it skips one element and picks the second. If two ranges share
			// an id, only the first is ever used.
			for (KpiRangeBean currentKpiRangeBean : rangeBeans)
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Wireless_Orders/Low_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
		}
		
		if (kpiRangeBean == null)
		{
			// Context for the handler: the KPI display name and id, wrapped below with the range
			// display name and id, so the report names the exact range that was not found.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Filled Wireless Orders", "Percentage_of_Fulfilled_Wireless_Orders");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
			"Low Range", "Low_Range");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The throw that follows guarantees the getter never reaches the bound lookup without
			// a range bean, whatever the handler itself does.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
			//stop further execution using KPI logic
      throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;

		
		// Obtain the value from the KPI bean
		
		value = kpiRangeBean.getEndValue();
		
		// fail safe check
		if (value != null)
		{
			// The guard skips building the message string unless FINER is enabled.
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			
			// The BigDecimal is wrapped as-is, with no rounding or scale change.
			ret = new XsDecimal(value);
		} 
		else 
		{
			// Unlike the missing-range branch, this report carries only KPI-level context and
			// nothing is thrown, so if the handler returns, ret stays null and null is returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Filled Wireless Orders", "Percentage_of_Fulfilled_Wireless_Orders");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
	
		// Non-null only when a matching range existed and its end bound was set.
		return ret;
	}

	/**
	 * Getter method for KPI measure value: K_Percentage_Of_Fulfilled_Wireless_Orders
	 * with KPI Range KS StartValue 26 KR Warning 52
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_Wireless_Orders_KR_Warning_52_KS_StartValue_26()throws OMRuntimeException
	{
		// Returns the start bound of the Warning range; it finds the same range as the Warning
		// end-bound getter and differs only by calling getStartValue.
		final String METHOD = "getK_Percentage_Of_Fulfilled_Wireless_Orders_KR_Warning_52_KS_StartValue_26()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Is the KPI bean stale? 	
		if (K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh)
		{
			// Same shared flag as every other getter, so this refresh is skipped if any of them
			// already ran it.
			refreshK_Percentage_Of_Fulfilled_Wireless_Orders();
			// reset the refresh flag to false
			K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh = false;
		}
		
		//Operate on the correct kpi range bean
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> rangeBeans = K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean.getKpiRangeBeans();
	
		if (rangeBeans != null) {
			// Matches the Warning range path; an id differing in any character, case included,
			// counts as no match.
			for (KpiRangeBean currentKpiRangeBean : rangeBeans)
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Wireless_Orders/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
		}
		
		if (kpiRangeBean == null)
		{
			// The display and id names here match those in the missing-value branch below, so both
			// reports name the same KPI.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Filled Wireless Orders", "Percentage_of_Fulfilled_Wireless_Orders");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
			"Warning", "Warning");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// Throws after reporting so callers never continue with KPI logic that lacks this
			// range.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
			//stop further execution using KPI logic
      throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;

		
		// Obtain the value from the KPI bean
		
		value = kpiRangeBean.getStartValue();
		
		// fail safe check
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			
			// Wraps the start bound; for a stored start of 50 the result is an XsDecimal of 50.
			ret = new XsDecimal(value);
		} 
		else 
		{
			// No range name is passed here, only the KPI, so the report does not say which range
			// held the null bound.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Filled Wireless Orders", "Percentage_of_Fulfilled_Wireless_Orders");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
	
		// Null when the range exists but has no start bound and the handler returns.
		return ret;
	}

	/**
	 * Getter method for KPI measure value: K_Percentage_Of_Fulfilled_Wireless_Orders
	 * with KPI Range ES EndValue 26 KR Warning 52
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_Wireless_Orders_KR_Warning_52_ES_EndValue_26()throws OMRuntimeException
	{
		// Returns the end bound of the Warning range, located by the same id as the Warning
		// start-bound getter.
		final String METHOD = "getK_Percentage_Of_Fulfilled_Wireless_Orders_KR_Warning_52_ES_EndValue_26()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Is the KPI bean stale? 	
		if (K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_Fulfilled_Wireless_Orders();
			// reset the refresh flag to false
			K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh = false;
		}
		
		//Operate on the correct kpi range bean
		KpiRangeBean kpiRangeBean = null;
		
		// The same list object serves every range lookup, so all getters read bounds from one
		// refreshed bean.
		List<KpiRangeBean> rangeBeans = K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean.getKpiRangeBeans();
	
		if (rangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : rangeBeans)
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Wireless_Orders/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
		}
		
		// Reached both when the list is null and when no range has the Warning id.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Filled Wireless Orders", "Percentage_of_Fulfilled_Wireless_Orders");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
			"Warning", "Warning");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
			//stop further execution using KPI logic
      throw new StopFurtherExecutionException(e);
		}
		
		// ret stays null unless a non-null end bound is found below.
		XsDecimal ret = null;
		BigDecimal value = null;

		
		// Obtain the value from the KPI bean
		
		value = kpiRangeBean.getEndValue();
		
		// fail safe check
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			
			ret = new XsDecimal(value);
		} 
		else 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Filled Wireless Orders", "Percentage_of_Fulfilled_Wireless_Orders");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		// The exit record logs ret, which shows "null" when the bound was missing.
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
	
		return ret;
	}

	/**
	 * Getter method for KPI measure value: K_Percentage_Of_Fulfilled_Wireless_Orders
	 * with KPI Range KS StartValue 27 KR Normal Range 54
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_Wireless_Orders_KR_Normal_Range_54_KS_StartValue_27()throws OMRuntimeException
	{
		// Returns the start bound of the Normal_Range range, sharing the range search with the
		// Normal_Range end-bound getter.
		final String METHOD = "getK_Percentage_Of_Fulfilled_Wireless_Orders_KR_Normal_Range_54_KS_StartValue_27()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Is the KPI bean stale? 	
		if (K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_Fulfilled_Wireless_Orders();
			// reset the refresh flag to false
			K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh = false;
		}
		
		//Operate on the correct kpi range bean
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> rangeBeans = K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean.getKpiRangeBeans();
	
		// With an empty list the loop body never runs and the failure branch below reports the
		// missing range.
		if (rangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : rangeBeans)
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Wireless_Orders/Normal_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
		}
		
		// Any earlier range in the list with a different id is ignored; only an exact Normal_Range
		// match avoids this branch.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Filled Wireless Orders", "Percentage_of_Fulfilled_Wireless_Orders");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
			"Normal Range", "Normal_Range");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
			//stop further execution using KPI logic
      throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;

		
		// Obtain the value from the KPI bean
		
		value = kpiRangeBean.getStartValue();
		
		// fail safe check
		if (value != null)
		{
			// The value message goes out under CLASSNAME while entry and exit use LOGGER_NAME.
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			
			ret = new XsDecimal(value);
		} 
		else 
		{
			// The handler gets the current event, so the report ties the null bound to the event
			// being processed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Filled Wireless Orders", "Percentage_of_Fulfilled_Wireless_Orders");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
	
		return ret;
	}

	/**
	 * Getter method for KPI measure value: K_Percentage_Of_Fulfilled_Wireless_Orders
	 * with KPI Range ES EndValue 27 KR Normal Range 54
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_Wireless_Orders_KR_Normal_Range_54_ES_EndValue_27()throws OMRuntimeException
	{
		// Returns the end bound of the Normal_Range range; apart from the id and getEndValue, its
		// steps match the other getters.
		final String METHOD = "getK_Percentage_Of_Fulfilled_Wireless_Orders_KR_Normal_Range_54_ES_EndValue_27()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Is the KPI bean stale? 	
		if (K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_Fulfilled_Wireless_Orders();
			// reset the refresh flag to false
			K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh = false;
		}
		
		//Operate on the correct kpi range bean
		KpiRangeBean kpiRangeBean = null;
		
		// Read after the refresh check, so on a first call this list comes from the freshly
		// refreshed bean.
		List<KpiRangeBean> rangeBeans = K_Percentage_Of_Fulfilled_Wireless_OrdersKpiBean.getKpiRangeBeans();
	
		if (rangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : rangeBeans)
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Wireless_Orders/Normal_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
		}
		
		// Throws after reporting, so no later KPI logic runs for this event through this getter.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Filled Wireless Orders", "Percentage_of_Fulfilled_Wireless_Orders");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
			"Normal Range", "Normal_Range");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
			//stop further execution using KPI logic
      throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;

		
		// Obtain the value from the KPI bean
		
		value = kpiRangeBean.getEndValue();
		
		// fail safe check
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			
			// Wraps the end bound exactly as the start-bound getters wrap theirs.
			ret = new XsDecimal(value);
		} 
		else 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Filled Wireless Orders", "Percentage_of_Fulfilled_Wireless_Orders");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
	
		// Null only if the end bound was null and the handler returned.
		return ret;
	}

	/**
	 * Refresh method for KPI target ranges: K_DSL_CA_Orders
	 */
	public void refreshK_DSL_CA_Orders()throws OMRuntimeException
	{
		// Re-fetches the DSL CA orders KPI bean with its target ranges and replaces the stored
		// bean; the trailing space in the name string appears in its trace records.
		final String METHOD = "refreshK_DSL_CA_Orders() ";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// refresh the KPI bean against the target range 
		try {
			// The current bean is passed in and the result replaces it, so the field is
			// overwritten even if a different object comes back.
			K_DSL_CA_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_CA_OrdersKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			// The catch names the spi KpiAccessException by its full name because a different
			// class with the same simple name is imported for errors built locally.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL CA Orders", "DSL_CA_Orders");
			// The original access exception is handed to the handler and then wrapped in
			// StopFurtherExecutionException, so the cause is kept.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
			//stop further execution using KPI logic
      throw new StopFurtherExecutionException(e);
		}
		
		// Checked after the catch, so it only sees a refresh that returned normally but gave back
		// no bean.
		if (K_DSL_CA_OrdersKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"DSL CA Orders", "DSL_CA_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			// The same refresh-failure handler serves both the thrown and the null-result case,
			// each with its own exception.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
		 	//stop further execution using KPI logic
			throw new StopFurtherExecutionException(e);
		}
	
		if (logger.isLoggable(WsLevel.FINER)) 
		{
			// The logged path names the refreshed KPI, not the bean's contents.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_CA_Orders");
		}

		// Exit is logged only when both failure checks have passed.
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}


    
}
