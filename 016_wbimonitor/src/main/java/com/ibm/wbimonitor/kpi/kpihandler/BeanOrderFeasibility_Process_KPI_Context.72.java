/*
 * Gives a monitor model's KPI context the target, the current value and the range bounds of two
 * KPIs, each returned as an XsDecimal built from a BigDecimal. Each getter refreshes its KPI's
 * KpiBean on first use and then clears a per-KPI flag, so later getters on the same instance reuse
 * the cached bean. Range getters find their range by searching the bean's range list for a fully
 * qualified range id. A refresh failure, a null bean or a missing range is passed to
 * MCExceptionHandler with a KPIExecutionInformation and then raised as
 * StopFurtherExecutionException. A null value or target is passed to the handler but not thrown
 * here, so the getter returns null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass logs under its own name; only the FINER value
	 * messages use it, while entry and exit tracing use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Passed as the source class of entry and exit trace records and to every MCExceptionHandler
	 * call as the logger name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * used for localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null and refreshK_Percentage_Of_Fulfilled_VOIP_Orders dereferences it, so it must be
	 * assigned before the first getter of that KPI runs.
	 */
	protected com.ibm.wbimonitor.kpi.spi.KpiAccess kpiAccess = null;
   
	/**
	 * Cached bean for the received VOIP order number KPI; every getter for that KPI reads it
	 * directly after the refresh check, so it relies on the refresh leaving it non-null.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Received_VOIP_Order_NumberKpiBean = null;

	/**
	 * Starts true so the first getter forces a refresh; the getters clear it only after the
	 * refresh call returns, so a refresh that throws leaves it set and the next call tries again.
	 */
	private Boolean K_Received_VOIP_Order_NumberKpiBeanNeedsRefresh = true;

	/**
	 * Returns the KPI's target rather than its current value, reading getTarget from the cached
	 * bean.
	 */
	public XsDecimal getK_Received_VOIP_Order_Number_Target_5()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Received_VOIP_Order_Number_Target_5()";
		XsDecimal ret = null;

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		//Refresh the KpiBean if needed.
		if (K_Received_VOIP_Order_NumberKpiBeanNeedsRefresh) {
			// Must run before the bean is read below, because on a fresh instance the cached bean
			// has not been loaded yet.
			refreshK_Received_VOIP_Order_Number();
			K_Received_VOIP_Order_NumberKpiBeanNeedsRefresh = false;
		}

		BigDecimal value = null;

		// The target is read from the bean as it stood at the last refresh; later calls do not
		// re-fetch it while the flag is false.
		value = K_Received_VOIP_Order_NumberKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Create a KPIExecutionInformation
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"VOIP","Received_VOIP_Order_Number");

			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");

			// Unlike the missing-range case, nothing is thrown here after the handler, so if the
			// handler returns, ret stays null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this
					.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// Null when the target was null and the handler returned normally; callers must allow for
		// that.
		return ret;
	}
	/**
	 * Returns the start value of the Low range, found by its range id in the cached bean's range
	 * list.
	 */
	public XsDecimal getK_Received_VOIP_Order_Number_KR_Low_Range_26_KS_StartValue_13()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Received_VOIP_Order_Number_KR_Low_Range_26_KS_StartValue_13()";
		XsDecimal ret = null;

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		//Refresh the KpiBean if needed.
		if (K_Received_VOIP_Order_NumberKpiBeanNeedsRefresh) {
			refreshK_Received_VOIP_Order_Number();
			K_Received_VOIP_Order_NumberKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Received_VOIP_Order_NumberKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		//Find the correct range bean.
		if (kpiRangeBeans != null) {
			// Linear search where the first bean whose id matches wins and later duplicates are
			// ignored; for example, with a list [Normal_Range, Low_Range] the first entry is
			// skipped and the second is taken.
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
			   if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Received_VOIP_Order_Number/Low_Range")) {
			      kpiRangeBean = currentKpiRangeBean;
				  break;
			   }
			}
		}

		// Reached when the list is null, empty, or has no Low range id; each of these is treated
		// the same as a failed access.
		if (kpiRangeBean == null) {
		    // Create a KPIExecutionInformation
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
		     		   getKPIContextDefinitionExecutionInformation(),"VOIP","Received_VOIP_Order_Number");

		    // Wraps the KPI information with the range's display name and id, so the handler can
		    // report which range was missing.
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
		     		   kpiExecInfo,"Low Range","Low_Range");
		    KpiAccessException e = new KpiAccessException(
		     		   "KPI Range Bean was null");

		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
		     		   .getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,
		     		   LOGGER_NAME);

		    // Always thrown after the handler runs, so a missing range never falls through to the
		    // value read below.
		    throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		// The Low range's lower bound; the end-value getter reads the same range bean but calls
		// getEndValue.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// Only reached with a non-null value; a null start value goes to the else branch and
			// leaves ret null.
			ret = new XsDecimal(value);
		} else {
			// Create a KPIExecutionInformation
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"VOIP","Received_VOIP_Order_Number");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
					.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	/**
	 * Returns the end value of the Low range; the search and the failure handling match the
	 * start-value getter, and only the final read differs.
	 */
	public XsDecimal getK_Received_VOIP_Order_Number_KR_Low_Range_26_ES_EndValue_13()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Received_VOIP_Order_Number_KR_Low_Range_26_ES_EndValue_13()";
		XsDecimal ret = null;

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		//Refresh the KpiBean if needed.
		if (K_Received_VOIP_Order_NumberKpiBeanNeedsRefresh) {
			refreshK_Received_VOIP_Order_Number();
			K_Received_VOIP_Order_NumberKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Received_VOIP_Order_NumberKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		//Find the correct range bean.
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
			   if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Received_VOIP_Order_Number/Low_Range")) {
			      kpiRangeBean = currentKpiRangeBean;
				  break;
			   }
			}
		}

		if (kpiRangeBean == null) {
		    // Create a KPIExecutionInformation
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
		     		   getKPIContextDefinitionExecutionInformation(),"VOIP","Received_VOIP_Order_Number");

		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
		     		   kpiExecInfo,"Low Range","Low_Range");
		    KpiAccessException e = new KpiAccessException(
		     		   "KPI Range Bean was null");

		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
		     		   .getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,
		     		   LOGGER_NAME);

		    throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		// The upper bound of the same range bean found by the search above.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Create a KPIExecutionInformation
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"VOIP","Received_VOIP_Order_Number");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
					.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	/**
	 * Returns the start value of the Normal range, following the same lookup steps as the Low
	 * range getters but with the Normal_Range id and display name.
	 */
	public XsDecimal getK_Received_VOIP_Order_Number_KR_Normal_Range_28_KS_StartValue_14()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Received_VOIP_Order_Number_KR_Normal_Range_28_KS_StartValue_14()";
		XsDecimal ret = null;

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		//Refresh the KpiBean if needed.
		if (K_Received_VOIP_Order_NumberKpiBeanNeedsRefresh) {
			refreshK_Received_VOIP_Order_Number();
			K_Received_VOIP_Order_NumberKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Received_VOIP_Order_NumberKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		//Find the correct range bean.
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
			   // The id must match the full path exactly, because equals is case-sensitive and no
			   // prefix or suffix matching is done.
			   if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Received_VOIP_Order_Number/Normal_Range")) {
			      kpiRangeBean = currentKpiRangeBean;
				  break;
			   }
			}
		}

		if (kpiRangeBean == null) {
		    // Create a KPIExecutionInformation
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
		     		   getKPIContextDefinitionExecutionInformation(),"VOIP","Received_VOIP_Order_Number");

		    // Reports the range as Normal Range, so a handler message names this range and not the
		    // Low range.
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
		     		   kpiExecInfo,"Normal Range","Normal_Range");
		    KpiAccessException e = new KpiAccessException(
		     		   "KPI Range Bean was null");

		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
		     		   .getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,
		     		   LOGGER_NAME);

		    throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Create a KPIExecutionInformation
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"VOIP","Received_VOIP_Order_Number");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
					.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	/**
	 * Returns the end value of the Normal range, using the same search as its start-value
	 * counterpart.
	 */
	public XsDecimal getK_Received_VOIP_Order_Number_KR_Normal_Range_28_ES_EndValue_14()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Received_VOIP_Order_Number_KR_Normal_Range_28_ES_EndValue_14()";
		XsDecimal ret = null;

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		//Refresh the KpiBean if needed.
		if (K_Received_VOIP_Order_NumberKpiBeanNeedsRefresh) {
			refreshK_Received_VOIP_Order_Number();
			K_Received_VOIP_Order_NumberKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Received_VOIP_Order_NumberKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		//Find the correct range bean.
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
			   if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Received_VOIP_Order_Number/Normal_Range")) {
			      kpiRangeBean = currentKpiRangeBean;
				  break;
			   }
			}
		}

		if (kpiRangeBean == null) {
		    // Create a KPIExecutionInformation
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
		     		   getKPIContextDefinitionExecutionInformation(),"VOIP","Received_VOIP_Order_Number");

		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
		     		   kpiExecInfo,"Normal Range","Normal_Range");
		    KpiAccessException e = new KpiAccessException(
		     		   "KPI Range Bean was null");

		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
		     		   .getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,
		     		   LOGGER_NAME);

		    throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		// Upper bound of the Normal range; a null here is passed to the handler and not thrown.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Create a KPIExecutionInformation
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"VOIP","Received_VOIP_Order_Number");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
					.getConfig(), e, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	/**
	 * Cached bean for the fulfilled VOIP orders percentage KPI; it is null until the refresh below
	 * replaces it.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean = null;

	/**
	 * Plays the same role as the received-order flag, but for this KPI only, so refreshing one KPI
	 * does not refresh the other.
	 */
	private Boolean K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Reloads the bean's value, target and ranges in one call and either leaves a non-null bean in
	 * the field or throws StopFurtherExecutionException.
	 */
	public void refreshK_Percentage_Of_Fulfilled_VOIP_Orders()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "refreshK_Percentage_Of_Fulfilled_VOIP_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Refresh all of the Kpi Value and Ranges and Target using the KpiAccess interface.
		try {
			// The current bean is passed in (null on the first call) and the field is replaced by
			// whatever the call returns, so the old bean is not kept.
			K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
             // Create a KPIExecutionInformation object and stop further execution
	    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Filled VOIP Orders","Percentage_of_Fulfilled_VOIP_Orders");
	    // The spi-level exception is given to the handler first, so it is reported before
	    // execution stops.
	    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this
			.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    // Thrown after the handler returns, which leaves the field unchanged and the caller's
	    // refresh flag still set.
	    throw new StopFurtherExecutionException(e);
		}

		// A null return without an exception is treated as a refresh failure, which keeps the
		// getter from dereferencing a null bean.
		if (K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean == null) {
		    // Create a KPIExecutionInformation
		     KPIExecutionInformation execInfo = new KPIExecutionInformation(
		     		   getKPIContextDefinitionExecutionInformation(),"Filled VOIP Orders","Percentage_of_Fulfilled_VOIP_Orders");
		     // This is the server-common KpiAccessException, not the spi exception caught above,
		     // even though both share a simple name.
		     KpiAccessException e = new KpiAccessException("KPI Bean was null");

		     MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this
		     		   .getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,
		     		   LOGGER_NAME);

		     throw new StopFurtherExecutionException(e);
		 }

		 // Logged only after the null check passes, so this message confirms a usable bean.
		 if (logger.isLoggable(WsLevel.FINER)) {
		     logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
		     "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_VOIP_Orders");
		 }

		 if (logger.isLoggable(WsLevel.FINEST))
		     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	/**
	 * Returns the KPI's current value (getKpiValue) rather than its target, refreshing the bean
	 * first if the flag is still set.
	 */
	public XsDecimal getK_Percentage_Of_Fulfilled_VOIP_Orders()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		String METHOD = "getK_Percentage_Of_Fulfilled_VOIP_Orders()";
		XsDecimal ret = null;

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		//Refresh the KpiBean if needed.
		if (K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Fulfilled_VOIP_Orders();
			K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh = false;
		}

		BigDecimal value = null;

		// The value reflects the last refresh; it stays cached for this instance once the flag has
		// been cleared.
		value = K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Create a KPIExecutionInformation
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),"Filled VOIP Orders","Percentage_of_Fulfilled_VOIP_Orders");

			// This message and handleKpiValueNullThrowable differ from the target and range cases,
			// so the handler can tell a missing value from a missing target or range bound.
			KpiAccessException e = new KpiAccessException("KPI value was null");

			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// Null if the KPI value was null and the handler returned without throwing.
		return ret;
	}
}
