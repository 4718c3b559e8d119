/*
 * Serves the current values of several phone order KPIs, each held in its own KpiBean field that
 * is fetched lazily through the KpiAccess service stored in kpiAccess. A getter checks its per-KPI
 * refresh flag, calls the matching refresh method on first use, clears the flag, then reads the
 * bean's BigDecimal value and wraps it in an XsDecimal. The refresh methods defined here replace
 * their field with the bean returned by refreshKpiValueTargetRanges; on an access exception or a
 * null bean they report through MCExceptionHandler and throw StopFurtherExecutionException. A null
 * KPI value goes to a separate handler instead. kpiAccess must be set before any refresh runs,
 * because every refresh dereferences it.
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

import java.util.logging.Logger;

/**
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation, used on every error
 * path below, are not defined here and are inherited through the superclass.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * getClass() yields the runtime class, so a subclass instance logs under its own name; this
	 * value is the source-class argument of the FINER value messages, while entry and exit traces
	 * use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source-class argument of entry and exit traces; it ends in a colon, so it
	 * differs from the name the logger itself is registered under.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

	/**
	 * One logger is shared by all instances; the second argument names the resource bundle used to
	 * localize messages. Every call site checks isLoggable first, so message strings are only
	 * concatenated when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages");

	// KpiAccess service object
	protected KpiAccess kpiAccess = null;

    /**
     * Bean whose value getK_Phone_TX_Orders returns after calling refreshK_Phone_TX_Orders on
     * first use.
     */
    private KpiBean K_Phone_TX_OrdersKpiBean = null;
    /**
     * Starts true so the first getter call fetches the bean; the boxed Boolean is unboxed in the
     * if test.
     */
    private Boolean K_Phone_TX_OrdersKpiBeanNeedsRefresh = true;

	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Phone_TX_Orders()
			throws OMRuntimeException {

		String METHOD = "getK_Phone_TX_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

        // The flag is cleared only after the refresh returns normally. If the refresh throws, the
        // flag stays true and the next call tries again. Calling the refresh method directly does
        // not touch the flag.
        if (K_Phone_TX_OrdersKpiBeanNeedsRefresh) {
        	// ************************************************************************************************************
        	// KPI:	Phone TX Orders
        	// ************************************************************************************************************
			refreshK_Phone_TX_Orders();
			K_Phone_TX_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// A bean can carry a null value; that case goes to the else branch instead of being
		// wrapped.
		value = K_Phone_TX_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
						CLASSNAME,
						"getK_Phone_TX_Orders()",
						"KPI Value received from KPI Bean=" + value);
			}
			// Converts the BigDecimal into the XsDecimal type this getter returns; for example a
			// bean value of 12.5 yields an XsDecimal holding 12.5.
			ret = new XsDecimal(value);
		} else {
			// Identifies the failing KPI to the handler by its display name and its id, together
			// with the context's own execution information.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Phone TX Orders", "Phone_TX_Orders");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// Null values are reported through handleKpiValueNullThrowable rather than the
			// refresh-failure handler. If the handler returns instead of throwing, ret is still
			// null and the getter returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// The exit trace includes the result, so a null value shows as "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}
	/**
	 * Method refreshK_Phone_CA_Percentage()
	 * @throws OMRuntimeException
	 */
	public void refreshK_Phone_CA_Percentage() throws OMRuntimeException {
		// The trailing space is kept identical to the method argument of the FINER message below.
		String METHOD = "refreshK_Phone_CA_Percentage() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

    	// ************************************************************************************************************
    	// KPI:	Phone CA Percentage
    	// ************************************************************************************************************

		// use the KpiAccess service to get the kpiBean
		try {
			// Hands over the bean currently held, which is null before any refresh has stored one,
			// and keeps whatever bean the service returns in its place.
			K_Phone_CA_PercentageKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Phone_CA_PercentageKpiBean);
 		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Only built on failure, so the normal path pays no cost for it.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Phone CA Percentage", "Phone_CA_Percentage");

			// The handler receives the original service exception, the config, the current event
			// and the KPI identity.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// If the handler returns, execution still stops here; because the exception
			// propagates, the getter never clears its refresh flag.
			throw new StopFurtherExecutionException(e);
        }

		// check for null
		if (K_Phone_CA_PercentageKpiBean == null) {
			// Without this guard the getter's later getKpiValue call would throw a
			// NullPointerException with no KPI context.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Phone CA Percentage", "Phone_CA_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Same outcome as a service failure: report, then abort with
			// StopFurtherExecutionException.
			throw new StopFurtherExecutionException(e);
		}

		// Logged only after both checks pass, so this message means the field now holds a non-null
		// bean.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Phone_CA_Percentage() ", "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Phone_CA_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

    /**
     * Declared after the refresh method that assigns it, which Java allows for fields used inside
     * methods.
     */
    private KpiBean K_Phone_CA_PercentageKpiBean = null;
    /**
     * True at construction; cleared by getK_Phone_CA_Percentage once its first refresh succeeds.
     */
    private Boolean K_Phone_CA_PercentageKpiBeanNeedsRefresh = true;

	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Phone_CA_Percentage()
			throws OMRuntimeException {

		String METHOD = "getK_Phone_CA_Percentage()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

        // After a successful first call, later calls skip the refresh and reuse the bean already
        // stored, so they return the same value until refreshK_Phone_CA_Percentage is called again
        // directly.
        if (K_Phone_CA_PercentageKpiBeanNeedsRefresh) {
        	// ************************************************************************************************************
        	// KPI:	Phone CA Percentage
        	// ************************************************************************************************************
			refreshK_Phone_CA_Percentage();
			K_Phone_CA_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Non-null here because the refresh either stored a non-null bean or threw.
		value = K_Phone_CA_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
						CLASSNAME,
						"getK_Phone_CA_Percentage()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Phone CA Percentage", "Phone_CA_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// If this handler returns normally, the method falls through with ret still null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}
	/**
	 * Method refreshK_Phone_CA_Orders()
	 * @throws OMRuntimeException
	 */
	public void refreshK_Phone_CA_Orders() throws OMRuntimeException {
		// Used only for the entry and exit traces; the FINER message repeats the same text as a
		// literal.
		String METHOD = "refreshK_Phone_CA_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

    	// ************************************************************************************************************
    	// KPI:	Phone CA Orders
    	// ************************************************************************************************************

		// use the KpiAccess service to get the kpiBean
		try {
			// The returned bean replaces the field; it may or may not be the same object that was
			// passed in.
			K_Phone_CA_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Phone_CA_OrdersKpiBean);
 		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Phone CA Orders", "Phone_CA_Orders");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the service exception so callers can still reach the original cause.
			throw new StopFurtherExecutionException(e);
        }

		// check for null
		if (K_Phone_CA_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Phone CA Orders", "Phone_CA_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Phone_CA_Orders() ", "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Phone_CA_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

    /**
     * Holds the Phone CA Orders bean between calls; null until refreshK_Phone_CA_Orders succeeds.
     */
    private KpiBean K_Phone_CA_OrdersKpiBean = null;
    private Boolean K_Phone_CA_OrdersKpiBeanNeedsRefresh = true;

	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Phone_CA_Orders()
			throws OMRuntimeException {

		String METHOD = "getK_Phone_CA_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

        // Example: first call, flag true, refresh succeeds, flag becomes false; second call reads
        // the stored bean directly.
        if (K_Phone_CA_OrdersKpiBeanNeedsRefresh) {
        	// ************************************************************************************************************
        	// KPI:	Phone CA Orders
        	// ************************************************************************************************************
			refreshK_Phone_CA_Orders();
			K_Phone_CA_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// The value comes from the bean as last refreshed, not from a new service call.
		value = K_Phone_CA_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
						CLASSNAME,
						"getK_Phone_CA_Orders()",
						"KPI Value received from KPI Bean=" + value);
			}
			// Only reached when value is non-null, so the XsDecimal always wraps a real number.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Phone CA Orders", "Phone_CA_Orders");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// The KPI id passed in execInfo lets the handler tell this failure apart from failures
			// of the other KPIs.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}
	/**
	 * Method refreshK_Phone_MT_Orders()
	 * @throws OMRuntimeException
	 */
	public void refreshK_Phone_MT_Orders() throws OMRuntimeException {
		String METHOD = "refreshK_Phone_MT_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

    	// ************************************************************************************************************
    	// KPI:	Phone MT Orders
    	// ************************************************************************************************************

		// use the KpiAccess service to get the kpiBean
		try {
			// This refresh dereferences kpiAccess, which is null until something assigns it, so
			// calling it too early throws a NullPointerException instead of the handled access
			// error.
			K_Phone_MT_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Phone_MT_OrdersKpiBean);
 		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Phone MT Orders", "Phone_MT_Orders");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after reporting so that processing of the current event stops at this KPI.
			throw new StopFurtherExecutionException(e);
        }

		// check for null
		if (K_Phone_MT_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Phone MT Orders", "Phone_MT_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Phone_MT_Orders() ", "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Phone_MT_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

    /**
     * Phone MT Orders bean; read by getK_Phone_MT_Orders after its one-time refresh.
     */
    private KpiBean K_Phone_MT_OrdersKpiBean = null;
    private Boolean K_Phone_MT_OrdersKpiBeanNeedsRefresh = true;

	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Phone_MT_Orders()
			throws OMRuntimeException {

		String METHOD = "getK_Phone_MT_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

        // The refresh must run before the value is read below; reversing the order would read a
        // null field on first use.
        if (K_Phone_MT_OrdersKpiBeanNeedsRefresh) {
        	// ************************************************************************************************************
        	// KPI:	Phone MT Orders
        	// ************************************************************************************************************
			refreshK_Phone_MT_Orders();
			K_Phone_MT_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Reading the value does not contact the service; only the refresh does.
		value = K_Phone_MT_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
						CLASSNAME,
						"getK_Phone_MT_Orders()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Phone MT Orders", "Phone_MT_Orders");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// Reports the null value with the current event attached.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}
	/**
	 * Method refreshK_Phone_MT_Percentage()
	 * @throws OMRuntimeException
	 */
	public void refreshK_Phone_MT_Percentage() throws OMRuntimeException {
		String METHOD = "refreshK_Phone_MT_Percentage() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

    	// ************************************************************************************************************
    	// KPI:	Phone MT Percentage
    	// ************************************************************************************************************

		// use the KpiAccess service to get the kpiBean
		try {
			// Same replace-with-returned-bean step as the other refresh methods, for Phone MT
			// Percentage.
			K_Phone_MT_PercentageKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Phone_MT_PercentageKpiBean);
 		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Phone MT Percentage", "Phone_MT_Percentage");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Propagates past getK_Phone_MT_Percentage, leaving its refresh flag set.
			throw new StopFurtherExecutionException(e);
        }

		// check for null
		if (K_Phone_MT_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Phone MT Percentage", "Phone_MT_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			// A null bean is reported through the refresh-failure handler, not the null-value
			// handler, since no bean exists to read from.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Phone_MT_Percentage() ", "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Phone_MT_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

    private KpiBean K_Phone_MT_PercentageKpiBean = null;
    /**
     * Starts true; set false only inside getK_Phone_MT_Percentage after a successful refresh.
     */
    private Boolean K_Phone_MT_PercentageKpiBeanNeedsRefresh = true;

	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Phone_MT_Percentage()
			throws OMRuntimeException {

		String METHOD = "getK_Phone_MT_Percentage()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

        // Once cleared, this flag is never set back to true by the code here, so only the first
        // successful call refreshes.
        if (K_Phone_MT_PercentageKpiBeanNeedsRefresh) {
        	// ************************************************************************************************************
        	// KPI:	Phone MT Percentage
        	// ************************************************************************************************************
			refreshK_Phone_MT_Percentage();
			K_Phone_MT_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Returns a BigDecimal; null is a valid outcome that the else branch reports.
		value = K_Phone_MT_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
						CLASSNAME,
						"getK_Phone_MT_Percentage()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Phone MT Percentage", "Phone_MT_Percentage");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// If the handler does not throw, the getter returns null for this KPI.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}
	/**
	 * Method refreshK_Phone_UT_Orders()
	 * @throws OMRuntimeException
	 */
	public void refreshK_Phone_UT_Orders() throws OMRuntimeException {
		String METHOD = "refreshK_Phone_UT_Orders() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

    	// ************************************************************************************************************
    	// KPI:	Phone UT Orders
    	// ************************************************************************************************************

		// use the KpiAccess service to get the kpiBean
		try {
			// Passes the currently stored Phone UT Orders bean and keeps the one returned.
			K_Phone_UT_OrdersKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Phone_UT_OrdersKpiBean);
 		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Phone UT Orders", "Phone_UT_Orders");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Reports first, then throws, so the failure is recorded even though the caller
			// receives an exception.
			throw new StopFurtherExecutionException(e);
        }

		// check for null
		if (K_Phone_UT_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Phone UT Orders", "Phone_UT_Orders");
			// The message tells this case apart from the "KPI value was null" reports made by the
			// getters.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			// The message names the KPI by its model path, which differs from the display name and
			// id passed in execInfo.
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Phone_UT_Orders() ", "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Phone_UT_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

    /**
     * Phone UT Orders bean, set by refreshK_Phone_UT_Orders; it stays null until that refresh
     * succeeds.
     */
    private KpiBean K_Phone_UT_OrdersKpiBean = null;

}
