/*
 * Serves KPI figures of a monitor model as XsDecimal values: both bounds of one range of the
 * Received_Phone_Order_Number KPI, the value of Phone_Fulfilled_Orders, and the value and target
 * of Percentage_of_Fulfilled_Phone_Orders. Each KPI has a cached KpiBean and a needs-refresh flag.
 * A getter refreshes the bean through kpiAccess only while the flag is true, then reads from the
 * cached bean. A missing bean or range is passed to an MCExceptionHandler method and ends in
 * StopFurtherExecutionException. A null value only reaches a handler, and the getter returns null
 * if the handler comes back.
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

/**
 * Getters share per-KPI state: both range getters rely on one bean and flag, and the value and
 * target getters of the percentage KPI rely on another, so whichever getter of a pair runs first
 * performs the single refresh.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {
	/**
	 * Runtime class name, used as the source class of the FINER value messages; entry and exit
	 * traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source-class argument of every entry and exit trace and to each
	 * MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger resolves
	 * messages from.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts null and is not assigned in this class; the refresh methods dereference it, so it
	 * must be set before the first refresh runs.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean read by both Normal Range getters; only its range list is used here.
	 */
	private KpiBean K_Received_Phone_Order_NumberKpiBean = null;
	/**
	 * Starts true so the first range getter triggers a refresh; it is cleared once that refresh
	 * returns without throwing, and later getters then reuse the cached bean. The Boolean wrapper
	 * is auto-unboxed in the if tests.
	 */
	private Boolean K_Received_Phone_Order_NumberKpiBeanNeedsRefresh = true;

	/**
	 * Holds null until the first refresh, which passes this current value to kpiAccess and
	 * replaces it with the result.
	 */
	private KpiBean K_Phone_Fulfilled_OrdersKpiBean = null;
	private Boolean K_Phone_Fulfilled_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Single cached bean that both the value getter and the target getter read.
	 */
	private KpiBean K_Percentage_Of_Fulfilled_Phone_OrdersKpiBean = null;
	/**
	 * Shared by the value and target getters: calling getK_Percentage_Of_Fulfilled_Phone_Orders
	 * first sets it false, and a later getK_Percentage_Of_Fulfilled_Phone_Orders_Target_8 call
	 * reads the same bean without refreshing.
	 */
	private Boolean K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the "Normal Range" range of the "Received_Phone_Order_Number" KPI
	 * 
	 * @return the start value of the "Normal Range" range
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Received_Phone_Order_Number_KR_Normal_Range_38_KS_StartValue_19() throws OMRuntimeException {
		final String METHOD = "getK_Received_Phone_Order_Number_KR_Normal_Range_38_KS_StartValue_19()";
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The flag is set false only after the refresh returns, so if the refresh throws, the flag
		// stays true and the next call tries again.
		if ( K_Received_Phone_Order_NumberKpiBeanNeedsRefresh ) {
			refreshK_Received_Phone_Order_Number();
			K_Received_Phone_Order_NumberKpiBeanNeedsRefresh = false;
		}
		// find the range object by id
		List<KpiRangeBean> kpiRangeBeans = K_Received_Phone_Order_NumberKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is treated like a list without the wanted id and falls through to the
		// missing-range branch.
		if ( kpiRangeBeans != null )
		for (Iterator i = kpiRangeBeans.iterator(); i.hasNext(); ) {
			KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i.next();
			// Exact string match on the full range id; if several beans share this id, the first
			// in list order wins.
			if ( currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Received_Phone_Order_Number/Normal_Range") ) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
		// Reached when the list is null, empty or has no matching id; the handler runs before the
		// throw so the failure is reported with KPI and range context.
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone", "Received_Phone_Order_Number");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Normal Range", "Normal_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// Invoke the appropriate error handler
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// A missing range always stops execution here, whatever the handler does, unlike a
			// null bound below.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The start bound may be absent in the bean; that case is handled apart from a missing
		// range.
		value = kpiRangeBean.getStartValue();
		if ( value != null ) {
			if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// A null bound is reported without throwing here, so unless the handler throws, ret
			// stays null and the caller gets null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone", "Received_Phone_Order_Number");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}// end public XsDecimal getK_Received_Phone_Order_Number_KR_Normal_Range_38_KS_StartValue_19()

	/**
	 * Returns the end value of the "Normal Range" range of the "Received_Phone_Order_Number" KPI
	 * 
	 * @return the end value of the "Normal Range" range
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Received_Phone_Order_Number_KR_Normal_Range_38_ES_EndValue_19() throws OMRuntimeException {
		final String METHOD = "getK_Received_Phone_Order_Number_KR_Normal_Range_38_ES_EndValue_19()";
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Shares the flag with the start-value getter, so whichever of the two runs first does the
		// refresh and the other reads the same bean.
		if ( K_Received_Phone_Order_NumberKpiBeanNeedsRefresh ) {
			refreshK_Received_Phone_Order_Number();
			K_Received_Phone_Order_NumberKpiBeanNeedsRefresh = false;
		}
		// find the range object by id
		List<KpiRangeBean> kpiRangeBeans = K_Received_Phone_Order_NumberKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null )
		for (Iterator i = kpiRangeBeans.iterator(); i.hasNext(); ) {
			KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i.next();
			// Same id as the start-value getter, so both bounds come from one range bean.
			if ( currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Received_Phone_Order_Number/Normal_Range") ) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
		// Same stop path as the start-value getter: handler first, then
		// StopFurtherExecutionException.
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone", "Received_Phone_Order_Number");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Normal Range", "Normal_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// Invoke the appropriate error handler
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only this accessor differs from the start-value getter; the lookup before it is the
		// same.
		value = kpiRangeBean.getEndValue();
		if ( value != null ) {
			if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// Reported with KPI context only, without the range information built in the
			// missing-range branch.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone", "Received_Phone_Order_Number");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}// end public XsDecimal getK_Received_Phone_Order_Number_KR_Normal_Range_38_ES_EndValue_19()

	/**
	 * Forces the refresh of KPI bean for the "Phone_Fulfilled_Orders" KPI
	 * <p>The refreshed bean can be read using the corresponding {@link #getK_Phone_Fulfilled_Orders()} method afterwards.</p>
	 * 
	 * @throws OMRuntimeException
	 */
	public void refreshK_Phone_Fulfilled_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_Phone_Fulfilled_Orders() ";
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// On the first call the field is still null, and that null is what gets passed; if
			// kpiAccess throws, the assignment does not happen and the field keeps its old value.
			K_Phone_Fulfilled_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Phone_Fulfilled_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The checked spi exception is passed to the handler as is and becomes the cause of
			// the StopFurtherExecutionException.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone Fulfilled Orders", "Phone_Fulfilled_Orders");
			// Invoke the appropriate error handler
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
 		// A null result is treated like a thrown failure, because the getters dereference the bean
 		// right after a refresh.
 		if ( K_Phone_Fulfilled_OrdersKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone Fulfilled Orders", "Phone_Fulfilled_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			// Invoke the appropriate error handler
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
 		}
 		if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Phone_Fulfilled_Orders");
 		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}// end public void refreshK_Phone_Fulfilled_Orders() 

	/**
	 * Returns the value of the "Phone_Fulfilled_Orders" KPI
	 * 
	 * @return the value of the KPI
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Phone_Fulfilled_Orders() throws OMRuntimeException {
		final String METHOD = "getK_Phone_Fulfilled_Orders()";
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Refreshes on the first call only; this private flag is never set true again, so later
		// current data needs an explicit refreshK_Phone_Fulfilled_Orders call.
		if ( K_Phone_Fulfilled_OrdersKpiBeanNeedsRefresh ) {
			refreshK_Phone_Fulfilled_Orders();
			K_Phone_Fulfilled_OrdersKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// A null KPI value goes to the else branch instead of being wrapped.
		value = K_Phone_Fulfilled_OrdersKpiBean.getKpiValue();
		if ( value != null ) {
			if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// Goes to the value-null handler, not the refresh handler, and nothing is thrown here.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone Fulfilled Orders", "Phone_Fulfilled_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// Null is returned when the KPI value was null and the handler came back.
		return ret;
	}// end public XsDecimal getK_Phone_Fulfilled_Orders()

	/**
	 * Forces the refresh of KPI bean for the "Percentage_of_Fulfilled_Phone_Orders" KPI
	 * <p>The refreshed bean can be read using the corresponding {@link #getK_Percentage_Of_Fulfilled_Phone_Orders()} method afterwards.</p>
	 * 
	 * @throws OMRuntimeException
	 */
	public void refreshK_Percentage_Of_Fulfilled_Phone_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_Percentage_Of_Fulfilled_Phone_Orders() ";
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// Same pattern as the Phone_Fulfilled_Orders refresh: the current field is passed in
			// and the result stored back.
			K_Percentage_Of_Fulfilled_Phone_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_Fulfilled_Phone_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The label "Filled Phone Orders" with id Percentage_of_Fulfilled_Phone_Orders is the
			// pair used in every execution information object for this KPI here.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled Phone Orders", "Percentage_of_Fulfilled_Phone_Orders");
			// Invoke the appropriate error handler
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
 		// Stopping here keeps both the value and the target getter from reading a null bean right
 		// after a refresh.
 		if ( K_Percentage_Of_Fulfilled_Phone_OrdersKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled Phone Orders", "Percentage_of_Fulfilled_Phone_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			// Invoke the appropriate error handler
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
 		}
 		if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_Phone_Orders");
 		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}// end public void refreshK_Percentage_Of_Fulfilled_Phone_Orders() 

	/**
	 * Returns the value of the "Percentage_of_Fulfilled_Phone_Orders" KPI
	 * 
	 * @return the value of the KPI
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_Phone_Orders() throws OMRuntimeException {
		final String METHOD = "getK_Percentage_Of_Fulfilled_Phone_Orders()";
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Same flag as the target getter, so a later target read reuses this refresh.
		if ( K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh ) {
			refreshK_Percentage_Of_Fulfilled_Phone_Orders();
			K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the KPI value, not the target; both come from the one cached bean.
		value = K_Percentage_Of_Fulfilled_Phone_OrdersKpiBean.getKpiValue();
		if ( value != null ) {
			if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// Reported through the value-null handler; ret remains null if the handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled Phone Orders", "Percentage_of_Fulfilled_Phone_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}// end public XsDecimal getK_Percentage_Of_Fulfilled_Phone_Orders()

	/**
	 * Returns the target value of the "Percentage_of_Fulfilled_Phone_Orders" KPI
	 * 
	 * @return the target value of the KPI
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_Phone_Orders_Target_8() throws OMRuntimeException {
		final String METHOD = "getK_Percentage_Of_Fulfilled_Phone_Orders_Target_8()";
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// If the value getter already ran, its bean is reused; otherwise this call does the
		// refresh for both getters.
		if ( K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh ) {
			refreshK_Percentage_Of_Fulfilled_Phone_Orders();
			K_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The target may be null on its own, even when the KPI value is set.
		value = K_Percentage_Of_Fulfilled_Phone_OrdersKpiBean.getTarget();
		if ( value != null ) {
			if ( logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// Uses the target-specific handler and message, so a missing target is told apart from
			// a missing value.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled Phone Orders", "Percentage_of_Fulfilled_Phone_Orders");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// A null return means the target was null and the handler returned normally.
		return ret;
	}// end public XsDecimal getK_Percentage_Of_Fulfilled_Phone_Orders_Target_8()

}
