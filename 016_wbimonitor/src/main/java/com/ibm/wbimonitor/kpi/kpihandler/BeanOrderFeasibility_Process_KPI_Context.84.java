/*
 * Reads KPI values for an order-feasibility monitoring model and returns them as XsDecimal,
 * fetching each KPI's bean through kpiAccess at most once per instance. A getter checks a per-KPI
 * needs-refresh flag, calls the matching refresh method the first time, then reads the value from
 * the cached bean. Each refresh passes the current bean to kpiAccess.refreshKpiValueTargetRanges
 * and keeps the returned bean. A lookup failure or a null bean is reported through
 * MCExceptionHandler and then stops execution with StopFurtherExecutionException. A null KPI value
 * is also reported to the handler, but the getter itself returns null afterwards.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * The base class supplies getConfig(), getCurrentEvent() and
 * getKPIContextDefinitionExecutionInformation(), which every error path here passes to
 * MCExceptionHandler so that failures are tied to the current event and context.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass would log its own name. Only the FINER value
	 * messages use it as the source class; entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * The model path plus a trailing colon. It is the source-class argument for FINEST entry and
	 * exit traces and is also handed to every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context" + ":"; //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Static, so all instances share it. The second argument names the resource bundle that the
	 * logger uses to localize messages.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$
	/**
	 * Starts as null and is only read, never assigned, in this class. It must be set before any
	 * refresh method runs, or the refreshKpiValueTargetRanges call fails with a
	 * NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
	
	/*
	 * KpiBean for KPI: Wireless_AZ_Percentage
	 */
	private KpiBean K_Wireless_AZ_PercentageKpiBean = null;
	/**
	 * Starts true and is only ever set to false, after a refresh returns normally. Once false, the
	 * cached bean is reused for every later read by this instance and is never fetched again.
	 */
	private Boolean K_Wireless_AZ_PercentageKpiBeanNeedsRefresh = true;
	
	/*
	 * KpiBean for KPI: Wireless_MN_Percentage
	 */
	private KpiBean K_Wireless_MN_PercentageKpiBean = null;
	private Boolean K_Wireless_MN_PercentageKpiBeanNeedsRefresh = true;
	
	/*
	 * KpiBean for KPI: Wireless_MO_Percentage
	 */
	private KpiBean K_Wireless_MO_PercentageKpiBean = null;
	private Boolean K_Wireless_MO_PercentageKpiBeanNeedsRefresh = true;
	
	/*
	 * KpiBean for KPI: Wireless_NC_Percentage
	 */
	private KpiBean K_Wireless_NC_PercentageKpiBean = null;
	private Boolean K_Wireless_NC_PercentageKpiBeanNeedsRefresh = true;
	
	/*
	 * KpiBean for KPI: Wireless_FL_Percentage
	 */
	private KpiBean K_Wireless_FL_PercentageKpiBean = null;
	private Boolean K_Wireless_FL_PercentageKpiBeanNeedsRefresh = true;
	
	/*
	 * KpiBean for KPI: Wireless_NY_Orders
	 */
	private KpiBean K_Wireless_NY_OrdersKpiBean = null;
	

	/**
	 * Returns the cached KPI value as an XsDecimal, refreshing the bean on the first call only. It
	 * can throw StopFurtherExecutionException from the refresh, and it returns null when the bean
	 * holds no value and the handler does not throw.
	 */
	public XsDecimal getK_Wireless_AZ_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_Wireless_AZ_Percentage()"; // $NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); // $NON-NLS-1$
		// The flag is cleared only after the refresh returns. If the refresh throws, the flag
		// stays true, so the next call tries the lookup again instead of reading a null bean.
		if (K_Wireless_AZ_PercentageKpiBeanNeedsRefresh) {
			refreshK_Wireless_AZ_Percentage();
			K_Wireless_AZ_PercentageKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;

		BigDecimal value = null;
		// The bean cannot be null here: a refresh either stores a non-null bean or throws, and the
		// flag is false only after a refresh has succeeded.
		value = K_Wireless_AZ_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						METHOD,
						"KPI Value received from KPI Bean="
								+ value);
			// Only reached with a non-null BigDecimal, so a value of 0 is still wrapped and
			// returned as a real value, not treated as missing.
			ret = new XsDecimal(value);
		} else {
			// A missing value is reported as the KPI's display name and id, with a common-package
			// KpiAccessException created here. No exception is thrown locally; if the handler
			// returns, ret is still null and null is returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wireless AZ Percentage", "Wireless_AZ_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); // $NON-NLS-1$

		return ret;

	}

	
	/**
	 * Fetches or updates the MN percentage bean through kpiAccess. It returns normally only when a
	 * non-null bean is stored in the field, so the getter can read that bean without a null check.
	 */
	public void refreshK_Wireless_MN_Percentage() throws OMRuntimeException {

		final String METHOD = "refreshK_Wireless_MN_Percentage() "; // $NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); // $NON-NLS-1$

		try {
			// The current field value is passed in and the returned bean replaces it. On the first
			// call the argument is null, because the field starts as null.
			K_Wireless_MN_PercentageKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Wireless_MN_PercentageKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The catch clause names the spi KpiAccessException by its full package name because
			// the imported KpiAccessException is a different class from the common exception
			// package.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wireless MN Percentage", "Wireless_MN_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// The lookup failure is wrapped as the cause and thrown after it has been reported, so
			// the caller's remaining KPI evaluation stops and the needs-refresh flag stays set.
			throw new StopFurtherExecutionException(e);
		}

		// A null bean returned without an exception is handled as a refresh failure, just like a
		// thrown exception. Without this check, the next getKpiValue call in the getter would fail
		// with a NullPointerException.
		if (K_Wireless_MN_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wireless MN Percentage", "Wireless_MN_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// The message names the model-qualified KPI path instead of the bean's contents, so trace
		// output shows which KPI was refreshed.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean="
							+ "/OrderFeasibilityProcessMM/Wireless_MN_Percentage");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); // $NON-NLS-1$
		return;
	}
	
	/**
	 * Same lazy-read pattern as the AZ getter, but for the MN percentage. It calls
	 * refreshK_Wireless_MN_Percentage just once per instance, and only if that call succeeds.
	 */
	public XsDecimal getK_Wireless_MN_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_Wireless_MN_Percentage()"; // $NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); // $NON-NLS-1$
		if (K_Wireless_MN_PercentageKpiBeanNeedsRefresh) {
			refreshK_Wireless_MN_Percentage();
			K_Wireless_MN_PercentageKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;

		BigDecimal value = null;
		value = K_Wireless_MN_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						METHOD,
						"KPI Value received from KPI Bean="
								+ value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wireless MN Percentage", "Wireless_MN_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// Uses the value-null handler, not the refresh-failure handler, because the bean
			// itself was fetched and only its value is missing.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); // $NON-NLS-1$

		return ret;

	}

	
	/**
	 * Refreshes the MO percentage bean. A thrown exception and a null result end the same way:
	 * they are reported to the handler and then a StopFurtherExecutionException is raised.
	 */
	public void refreshK_Wireless_MO_Percentage() throws OMRuntimeException {

		final String METHOD = "refreshK_Wireless_MO_Percentage() "; // $NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); // $NON-NLS-1$

		try {
			K_Wireless_MO_PercentageKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Wireless_MO_PercentageKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wireless MO Percentage", "Wireless_MO_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// Without this throw, the catch would fall through to the null check below with the
			// old bean still in place.
			throw new StopFurtherExecutionException(e);
		}

		if (K_Wireless_MO_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wireless MO Percentage", "Wireless_MO_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean="
							+ "/OrderFeasibilityProcessMM/Wireless_MO_Percentage");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); // $NON-NLS-1$
		return;
	}
	
	/**
	 * Returns the MO percentage from the bean, which is fetched once. On a null value the method
	 * reports it and returns null; it does not throw here.
	 */
	public XsDecimal getK_Wireless_MO_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_Wireless_MO_Percentage()"; // $NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); // $NON-NLS-1$
		if (K_Wireless_MO_PercentageKpiBeanNeedsRefresh) {
			refreshK_Wireless_MO_Percentage();
			K_Wireless_MO_PercentageKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;

		BigDecimal value = null;
		value = K_Wireless_MO_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						METHOD,
						"KPI Value received from KPI Bean="
								+ value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wireless MO Percentage", "Wireless_MO_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); // $NON-NLS-1$

		return ret;

	}

	
	/**
	 * Refreshes the NC percentage bean. It succeeds only if the field ends up holding a non-null
	 * bean.
	 */
	public void refreshK_Wireless_NC_Percentage() throws OMRuntimeException {

		final String METHOD = "refreshK_Wireless_NC_Percentage() "; // $NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); // $NON-NLS-1$

		try {
			K_Wireless_NC_PercentageKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Wireless_NC_PercentageKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wireless NC Percentage", "Wireless_NC_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (K_Wireless_NC_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wireless NC Percentage", "Wireless_NC_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// The throw keeps the needs-refresh flag set in the getter, so a later read retries
			// the lookup.
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean="
							+ "/OrderFeasibilityProcessMM/Wireless_NC_Percentage");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); // $NON-NLS-1$
		return;
	}
	
	/**
	 * Returns the NC percentage, calling refreshK_Wireless_NC_Percentage only while its flag is
	 * still true.
	 */
	public XsDecimal getK_Wireless_NC_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_Wireless_NC_Percentage()"; // $NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); // $NON-NLS-1$
		if (K_Wireless_NC_PercentageKpiBeanNeedsRefresh) {
			refreshK_Wireless_NC_Percentage();
			K_Wireless_NC_PercentageKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;

		BigDecimal value = null;
		value = K_Wireless_NC_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						METHOD,
						"KPI Value received from KPI Bean="
								+ value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wireless NC Percentage", "Wireless_NC_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); // $NON-NLS-1$

		return ret;

	}

	
	/**
	 * Refreshes the FL percentage bean in the same way as the other refresh methods: it passes the
	 * old bean, keeps the returned one, and stops execution on failure.
	 */
	public void refreshK_Wireless_FL_Percentage() throws OMRuntimeException {

		final String METHOD = "refreshK_Wireless_FL_Percentage() "; // $NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); // $NON-NLS-1$

		try {
			K_Wireless_FL_PercentageKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Wireless_FL_PercentageKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wireless FL Percentage", "Wireless_FL_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (K_Wireless_FL_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wireless FL Percentage", "Wireless_FL_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean="
							+ "/OrderFeasibilityProcessMM/Wireless_FL_Percentage");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); // $NON-NLS-1$
		return;
	}
	
	/**
	 * Returns the FL percentage as an XsDecimal. A null value leads to a handler call and a null
	 * return, unless the handler throws.
	 */
	public XsDecimal getK_Wireless_FL_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_Wireless_FL_Percentage()"; // $NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); // $NON-NLS-1$
		if (K_Wireless_FL_PercentageKpiBeanNeedsRefresh) {
			refreshK_Wireless_FL_Percentage();
			K_Wireless_FL_PercentageKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;

		BigDecimal value = null;
		value = K_Wireless_FL_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						METHOD,
						"KPI Value received from KPI Bean="
								+ value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wireless FL Percentage", "Wireless_FL_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); // $NON-NLS-1$

		return ret;

	}

	
	/**
	 * Refreshes the NY orders bean. There is no needs-refresh flag for this KPI, and no method in
	 * this class calls it, so it runs only when called directly, and each call fetches the bean
	 * again.
	 */
	public void refreshK_Wireless_NY_Orders() throws OMRuntimeException {

		final String METHOD = "refreshK_Wireless_NY_Orders() "; // $NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); // $NON-NLS-1$

		try {
			// Unlike the percentage beans, this field is read by no method in this class after the
			// assignment. The refreshed bean is only stored, and the method's visible effects are
			// its logging and the failure handling.
			K_Wireless_NY_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Wireless_NY_OrdersKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wireless NY Orders", "Wireless_NY_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (K_Wireless_NY_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Wireless NY Orders", "Wireless_NY_Orders");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean="
							+ "/OrderFeasibilityProcessMM/Wireless_NY_Orders");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); // $NON-NLS-1$
		return;
	}
	
}
