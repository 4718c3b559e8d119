/*
 * Serves five decimal KPI values, each from a KpiBean that is cached in a private field and
 * refreshed lazily. Each getter checks its own needs-refresh flag and calls the matching refresh
 * method once. It then reads the bean's BigDecimal value and wraps it in an XsDecimal. A refresh
 * passes the current bean to kpiAccess and keeps what comes back; an access exception or a null
 * bean is reported through MCExceptionHandler and then ends with StopFurtherExecutionException. A
 * refreshed bean that holds no value goes to a separate handler, and if that handler returns, the
 * getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/*
 * KPI context accessors for the order feasibility process: refresh and
 * retrieval of the VOIP KPI values (SD, SC and RI orders and percentages),
 * with logging and error handling for each.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass instance logs under its own name; used as the
	 * source class only in the FINER messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source-class argument of the FINEST entry and exit logs and handed to every
	 * MCExceptionHandler call; the trailing colon is part of what gets logged.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * One logger shared by all instances; the second argument to Logger.getLogger names the
	 * resource bundle it uses for localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts null and is not assigned in this class, so it must be set before any refresh or
	 * getter runs; each refresh calls a method on it directly.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Null until the first refresh; afterwards it holds the last bean kpiAccess returned, and that
	 * bean is passed back in on the next refresh.
	 */
	private KpiBean K_VOIP_SD_PercentageKpiBean = null;
	/**
	 * Boxed flag that starts true; the getter clears it only after refresh returns normally, so a
	 * refresh that throws leaves it true and the next getter call tries again.
	 */
	private Boolean K_VOIP_SD_PercentageKpiBeanNeedsRefresh = true;
	/**
	 * The remaining four bean and flag pairs follow the same rules as the SD percentage pair, one
	 * pair per getter below; being private, the flags change only inside this class.
	 */
	private KpiBean K_VOIP_SC_OrdersKpiBean = null;
	private Boolean K_VOIP_SC_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_SC_PercentageKpiBean = null;
	private Boolean K_VOIP_SC_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_RI_OrdersKpiBean = null;
	private Boolean K_VOIP_RI_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_VOIP_RI_PercentageKpiBean = null;
	private Boolean K_VOIP_RI_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Can also be called directly to reload the bean; doing so replaces the cached bean but leaves
	 * the needs-refresh flag as it is.
	 */
	public void refreshK_VOIP_SD_Percentage()throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_SD_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			// On the first call the field is still null, so kpiAccess receives null; the field is
			// overwritten with whatever is returned, including null, which the next check catches.
			K_VOIP_SD_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_SD_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The two strings label this KPI in the execution information given to the handler;
			// the caught spi exception is passed as the failure.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP SD Percentage",
					"VOIP_SD_Percentage");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo,
							null ,
							this.getCurrentEvent(), logger,
							LOGGER_NAME);
			// Thrown after the handler returns, so a failed access always stops execution, and
			// since the assignment above never completed, the field keeps its previous bean.
			throw new StopFurtherExecutionException(e);
		}
		
		// A null return counts as a refresh failure just like an exception; without this check the
		// getter would dereference null when it reads the value.
		if ( K_VOIP_SD_PercentageKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP SD Percentage",
					"VOIP_SD_Percentage");
			// This is the server-side KpiAccessException, a different class from the spi one
			// caught above, built only to carry the message to the handler.
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo,
							null ,
							this.getCurrentEvent(), logger,
							LOGGER_NAME);
			// Same exit as the catch block, so callers see one exception type for both kinds of
			// refresh failure.
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_SD_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}

	/**
	 * Example: a bean value of 12.50 is logged at FINER as "KPI Value received from KPI
	 * Bean=12.50" and returned as new XsDecimal(12.50).
	 */
	public XsDecimal getK_VOIP_SD_Percentage()
		throws OMRuntimeException {
		final String METHOD = "getK_VOIP_SD_Percentage()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Only the first call on an instance refreshes; later calls read the cached bean without
		// going back to kpiAccess.
		if ( K_VOIP_SD_PercentageKpiBeanNeedsRefresh ) {
			refreshK_VOIP_SD_Percentage();
			// Cleared after the refresh call, so an exception from the refresh skips this line and
			// the flag stays true.
			K_VOIP_SD_PercentageKpiBeanNeedsRefresh = false;
		}
		XsDecimal  ret = null;
		java.math.BigDecimal value = null;
		// The bean is non-null here, because the refresh that cleared the flag either stored a
		// non-null bean or threw.
		value =  K_VOIP_SD_PercentageKpiBean.getKpiValue();
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			// A missing value goes to handleKpiValueNullThrowable instead of the refresh-failure
			// handler, and no exception is thrown at this point.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP SD Percentage",
					"VOIP_SD_Percentage");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
			// If this handler returns normally, ret is still null, so the method logs "Exit:null"
			// and returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(
							this.getConfig(), e, execInfo,
							null ,
							this.getCurrentEvent(), logger,
							LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Same sequence as the SD percentage refresh, applied to the SC orders bean: call kpiAccess,
	 * report and stop on an exception or a null bean, then log.
	 */
	public void refreshK_VOIP_SC_Orders()throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_SC_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			// The previous SC orders bean, or null on the first call, is handed to kpiAccess and
			// replaced by the result.
			K_VOIP_SC_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_SC_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP SC Orders",
					"VOIP_SC_Orders");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo,
							null ,
							this.getCurrentEvent(), logger,
							LOGGER_NAME);
			// Ends the refresh whatever the handler did, leaving the cached SC orders bean
			// unchanged.
			throw new StopFurtherExecutionException(e);
		}
		
		// Guards the getter's later getKpiValue call against a null bean.
		if ( K_VOIP_SC_OrdersKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP SC Orders",
					"VOIP_SC_Orders");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo,
							null ,
							this.getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_SC_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}

	/**
	 * Has its own flag, so reading SC orders refreshes no other KPI bean.
	 */
	public XsDecimal getK_VOIP_SC_Orders()
		throws OMRuntimeException {
		final String METHOD = "getK_VOIP_SC_Orders()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if ( K_VOIP_SC_OrdersKpiBeanNeedsRefresh ) {
			refreshK_VOIP_SC_Orders();
			// Cleared only when the refresh above returned without throwing.
			K_VOIP_SC_OrdersKpiBeanNeedsRefresh = false;
		}
		XsDecimal  ret = null;
		java.math.BigDecimal value = null;
		// The BigDecimal from the bean is wrapped as it is, with no scaling or rounding in this
		// method.
		value =  K_VOIP_SC_OrdersKpiBean.getKpiValue();
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP SC Orders",
					"VOIP_SC_Orders");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
			// The result stays null when this handler returns, and that null is passed to the
			// caller.
			MCExceptionHandler.handleKpiValueNullThrowable(
							this.getConfig(), e, execInfo,
							null ,
							this.getCurrentEvent(), logger,
							LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Refreshes the SC percentage bean with the same failure handling as the other refresh
	 * methods.
	 */
	public void refreshK_VOIP_SC_Percentage()throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_SC_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			K_VOIP_SC_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_SC_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP SC Percentage",
					"VOIP_SC_Percentage");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo,
							null ,
							this.getCurrentEvent(), logger,
							LOGGER_NAME);
			// Both failure paths here end in StopFurtherExecutionException after
			// MCExceptionHandler has been called.
			throw new StopFurtherExecutionException(e);
		}
		
		if ( K_VOIP_SC_PercentageKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP SC Percentage",
					"VOIP_SC_Percentage");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo,
							null ,
							this.getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_SC_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}

	/**
	 * Example: a first call with a bean value of 80 refreshes once, clears the flag and returns
	 * XsDecimal(80); a second call skips the refresh and reads the same bean.
	 */
	public XsDecimal getK_VOIP_SC_Percentage()
		throws OMRuntimeException {
		final String METHOD = "getK_VOIP_SC_Percentage()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if ( K_VOIP_SC_PercentageKpiBeanNeedsRefresh ) {
			refreshK_VOIP_SC_Percentage();
			K_VOIP_SC_PercentageKpiBeanNeedsRefresh = false;
		}
		XsDecimal  ret = null;
		java.math.BigDecimal value = null;
		// Reached only after a refresh has stored a non-null bean.
		value =  K_VOIP_SC_PercentageKpiBean.getKpiValue();
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP SC Percentage",
					"VOIP_SC_Percentage");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
			// Reports a bean that exists but holds no value; this is not treated as a refresh
			// failure.
			MCExceptionHandler.handleKpiValueNullThrowable(
							this.getConfig(), e, execInfo,
							null ,
							this.getCurrentEvent(), logger,
							LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Refreshes the RI orders bean, turning both an spi access exception and a null result into
	 * StopFurtherExecutionException.
	 */
	public void refreshK_VOIP_RI_Orders()throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_RI_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			K_VOIP_RI_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_RI_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP RI Orders",
					"VOIP_RI_Orders");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo,
							null ,
							this.getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// A null bean is converted into a server-side KpiAccessException so the handler receives a
		// throwable either way.
		if ( K_VOIP_RI_OrdersKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP RI Orders",
					"VOIP_RI_Orders");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo,
							null ,
							this.getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_RI_Orders");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}

	/**
	 * Lazily refreshes the RI orders bean on first use, then converts its value to XsDecimal.
	 */
	public XsDecimal getK_VOIP_RI_Orders()
		throws OMRuntimeException {
		final String METHOD = "getK_VOIP_RI_Orders()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if ( K_VOIP_RI_OrdersKpiBeanNeedsRefresh ) {
			refreshK_VOIP_RI_Orders();
			// A refresh that throws skips this assignment, so the next call retries.
			K_VOIP_RI_OrdersKpiBeanNeedsRefresh = false;
		}
		XsDecimal  ret = null;
		java.math.BigDecimal value = null;
		value =  K_VOIP_RI_OrdersKpiBean.getKpiValue();
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP RI Orders",
					"VOIP_RI_Orders");
			// The message text tells this null-value report apart from the "KPI Bean was null"
			// refresh failure.
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
							this.getConfig(), e, execInfo,
							null ,
							this.getCurrentEvent(), logger,
							LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Last of the five refresh methods; each pass replaces the RI percentage bean only when
	 * kpiAccess returns without throwing.
	 */
	public void refreshK_VOIP_RI_Percentage()throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_RI_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			K_VOIP_RI_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_RI_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP RI Percentage",
					"VOIP_RI_Percentage");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo,
							null ,
							this.getCurrentEvent(), logger,
							LOGGER_NAME);
			// Stops further execution even if the handler returned normally.
			throw new StopFurtherExecutionException(e);
		}
		
		// Keeps a null bean from reaching getK_VOIP_RI_Percentage, which reads from it without
		// checking.
		if ( K_VOIP_RI_PercentageKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP RI Percentage",
					"VOIP_RI_Percentage");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo,
							null ,
							this.getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_RI_Percentage");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return;
	}

	/**
	 * Returns the RI percentage KPI as an XsDecimal, or null when the bean has no value and the
	 * null-value handler returns.
	 */
	public XsDecimal getK_VOIP_RI_Percentage()
		throws OMRuntimeException {
		final String METHOD = "getK_VOIP_RI_Percentage()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if ( K_VOIP_RI_PercentageKpiBeanNeedsRefresh ) {
			refreshK_VOIP_RI_Percentage();
			K_VOIP_RI_PercentageKpiBeanNeedsRefresh = false;
		}
		XsDecimal  ret = null;
		java.math.BigDecimal value = null;
		// Non-null bean at this point, because the flag is cleared only after a refresh that
		// stored one.
		value =  K_VOIP_RI_PercentageKpiBean.getKpiValue();
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP RI Percentage",
					"VOIP_RI_Percentage");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
			// Only the value was missing, so this goes to the null-value handler rather than the
			// refresh-failure path.
			MCExceptionHandler.handleKpiValueNullThrowable(
							this.getConfig(), e, execInfo,
							null ,
							this.getCurrentEvent(), logger,
							LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		// Either the wrapped bean value or null, as set in the branch above.
		return ret;
	}

}
