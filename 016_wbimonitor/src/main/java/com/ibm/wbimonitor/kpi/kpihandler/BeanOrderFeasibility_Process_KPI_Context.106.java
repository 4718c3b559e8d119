/*
 * Serves one process's KPI values on request, reading each from a bean that it refreshes lazily.
 * Each getter checks its KPI's refresh flag and, when set, calls the matching refresh method. That
 * method swaps the stored bean for the one kpiAccess returns. The getter then clears the flag and
 * wraps the bean's BigDecimal value in an XsDecimal. Refresh failures, null beans and null values
 * all go to MCExceptionHandler with a KPIExecutionInformation naming the KPI. Refresh failures and
 * null beans are then rethrown as StopFurtherExecutionException, while a null value leaves the
 * getter returning null.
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
 * KPI context bean of the order feasibility process. Each KPI keeps a KPI bean
 * and a flag saying whether that bean must be refreshed before it is read.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context  implements OrderFeasibility_Process_KPI_Context {
  // Setup local logger
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Passed as the source class in the entry and exit trace lines, while CLASSNAME, the runtime
   * class name, is used for the FINER detail lines. It is also handed to every MCExceptionHandler
   * call, and its trailing colon is part of the string.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
  /**
   * Static, so all instances share one logger; the second argument names the resource bundle used
   * to look up localized messages.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
  /**
   * Supplies refreshed KPI beans. It starts null and every refresh method dereferences it, so it
   * must be assigned before the first getter call whose flag is still true, or a
   * NullPointerException results.
   */
  protected KpiAccess kpiAccess = null;
  /**
   * Each bean field starts null; the getters read a bean only after its refresh method has
   * replaced it with a non-null result.
   */
  private KpiBean K_DSL_TN_PercentageKpiBean = null;
  /**
   * Boxed flags that start true, so the first read of each KPI triggers a refresh; the if unboxes
   * them, so assigning null would throw a NullPointerException at the next getter call.
   */
  private Boolean K_DSL_TN_PercentageKpiBeanNeedsRefresh = true;
  private KpiBean K_DSL_WI_OrdersKpiBean = null;
  private Boolean K_DSL_WI_OrdersKpiBeanNeedsRefresh = true;
  private KpiBean K_DSL_WI_PercentageKpiBean = null;
  private Boolean K_DSL_WI_PercentageKpiBeanNeedsRefresh = true;
  private KpiBean K_DSL_WV_OrdersKpiBean = null;
  private Boolean K_DSL_WV_OrdersKpiBeanNeedsRefresh = true;
  private KpiBean K_DSL_GA_OrdersKpiBean = null;
  private Boolean K_DSL_GA_OrdersKpiBeanNeedsRefresh = true;
  /**
   * The bean that refreshK_DSL_GA_Percentage sends to kpiAccess and replaces with the result;
   * unlike the fields above it has no refresh flag beside it.
   */
  private KpiBean K_DSL_GA_PercentageKpiBean = null;

  /**
   * Returns the KPI value, refreshing the bean at most once per instance. For example, a first
   * call with the flag true refreshes, clears the flag and, if the bean holds 12.5, returns an
   * XsDecimal of 12.5; later calls skip the refresh and read the same bean again.
   */
  public XsDecimal getK_DSL_TN_Percentage() throws OMRuntimeException {
    final String METHOD = "getK_DSL_TN_Percentage()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_TN_Percentage()", "Entry");
    // The flag is cleared only after the refresh returns normally; if the refresh throws, the flag
    // stays true and the next call tries again.
    if (this.K_DSL_TN_PercentageKpiBeanNeedsRefresh) {
      refreshK_DSL_TN_Percentage();
      this.K_DSL_TN_PercentageKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // No null check is needed here, because the refresh throws rather than leave a null bean, and
    // the flag is false only after a refresh has succeeded.
    value = this.K_DSL_TN_PercentageKpiBean.getKpiValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, "getK_DSL_TN_Percentage()", "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    } else {
			// A null value is reported with both the display name and the KPI id. No target range
			// applies, so null is passed for it, and ret stays null, so the method returns null if
			// the handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL TN Percentage",
				"DSL_TN_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(),
				e,
				execInfo,//KPI info
				null,//Associated Target Range
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
    }
    // The exit trace prints "null" when the value was missing, which tells that case apart from a
    // real value.
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_TN_Percentage()", "Exit:" + ret);
    return ret;
  }

  /**
   * Replaces the stored bean with a fresh copy from kpiAccess, or reports the failure and stops
   * execution; on normal return the field is non-null.
   */
  public void refreshK_DSL_WI_Orders() throws OMRuntimeException {
    final String METHOD = "refreshK_DSL_WI_Orders() ";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_WI_Orders() ", "Entry");
  
    try {
      // Passes the current bean, which is null on the first refresh, and overwrites the field with
      // whatever comes back, so the old reference is dropped even when the result is null.
      K_DSL_WI_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_WI_OrdersKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL WI Orders",
				"DSL_WI_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,//KPI info
				null, //Associated Target Range
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			// Rethrowing after the handler keeps the getter from reading an outdated bean; the
			// cause is wrapped so the original access error stays attached.
			throw new StopFurtherExecutionException(e);
		}

		// A call can succeed yet hand back null, so this is checked separately and reported
		// through the same refresh-failure handler, with a KpiAccessException built here instead
		// of the caught one.
		if (K_DSL_WI_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL WI Orders",
				"DSL_WI_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,//KPI info
				null, //Associated Target Range
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	  }
    // The FINER line records the model path of the refreshed KPI; both trace lines are guarded so
    // the message strings are built only when that level is enabled.
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_DSL_WI_Orders() ", "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_WI_Orders");
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_WI_Orders() ", "Exit");
		return;
	}

  /**
   * Same lazy pattern as the other getters: refresh on first use, then return the bean's value as
   * an XsDecimal, or null after reporting when the bean holds no value.
   */
  public XsDecimal getK_DSL_WI_Orders() throws OMRuntimeException {
    final String METHOD = "getK_DSL_WI_Orders()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_WI_Orders()", "Entry");
    if (this.K_DSL_WI_OrdersKpiBeanNeedsRefresh) {
      refreshK_DSL_WI_Orders();
      this.K_DSL_WI_OrdersKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // This dereference relies on refreshK_DSL_WI_Orders having thrown rather than leaving the
    // field null.
    value = this.K_DSL_WI_OrdersKpiBean.getKpiValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, "getK_DSL_WI_Orders()", "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    } else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL WI Orders",
				"DSL_WI_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(),
				e,
				execInfo,//KPI info
				null,//Associated Target Range
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_WI_Orders()", "Exit:" + ret);
    return ret;
  }

  /**
   * Refreshes the WI percentage bean; the display name and id passed to KPIExecutionInformation
   * must match this KPI so the handler reports the right one.
   */
  public void refreshK_DSL_WI_Percentage() throws OMRuntimeException {
    final String METHOD = "refreshK_DSL_WI_Percentage() ";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_WI_Percentage() ", "Entry");
  
    try {
      // The returned bean replaces the stored one even when it is null, and the null check below
      // handles that case.
      K_DSL_WI_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_WI_PercentageKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL WI Percentage",
				"DSL_WI_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,//KPI info
				null, //Associated Target Range
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null bean after a successful call is treated as a failure, so the getter never sees a
		// null field with its flag cleared.
		if (K_DSL_WI_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL WI Percentage",
				"DSL_WI_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,//KPI info
				null, //Associated Target Range
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	  }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_DSL_WI_Percentage() ", "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_WI_Percentage");
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_WI_Percentage() ", "Exit");
		return;
	}

  /**
   * Reads the WI percentage, refreshing first when its flag is true; a null value is reported and
   * returned as null.
   */
  public XsDecimal getK_DSL_WI_Percentage() throws OMRuntimeException {
    final String METHOD = "getK_DSL_WI_Percentage()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_WI_Percentage()", "Entry");
    if (this.K_DSL_WI_PercentageKpiBeanNeedsRefresh) {
      refreshK_DSL_WI_Percentage();
      this.K_DSL_WI_PercentageKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // Safe to dereference only because the flag is false solely after a refresh that ended with a
    // non-null bean.
    value = this.K_DSL_WI_PercentageKpiBean.getKpiValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, "getK_DSL_WI_Percentage()", "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    } else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL WI Percentage",
				"DSL_WI_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(),
				e,
				execInfo,//KPI info
				null,//Associated Target Range
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_WI_Percentage()", "Exit:" + ret);
    return ret;
  }

  /**
   * Refreshes the WV orders bean, stopping execution through StopFurtherExecutionException on an
   * access error or a null result.
   */
  public void refreshK_DSL_WV_Orders() throws OMRuntimeException {
    final String METHOD = "refreshK_DSL_WV_Orders() ";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_WV_Orders() ", "Entry");
  
    try {
      K_DSL_WV_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_WV_OrdersKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL WV Orders",
				"DSL_WV_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,//KPI info
				null, //Associated Target Range
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Same guard as the catch block, but with a KpiAccessException created here, since no
		// exception was thrown.
		if (K_DSL_WV_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL WV Orders",
				"DSL_WV_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,//KPI info
				null, //Associated Target Range
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	  }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_DSL_WV_Orders() ", "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_WV_Orders");
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_WV_Orders() ", "Exit");
		return;
	}

  /**
   * Reads the WV orders value; the second and later calls reuse the bean fetched by the first
   * successful refresh.
   */
  public XsDecimal getK_DSL_WV_Orders() throws OMRuntimeException {
    final String METHOD = "getK_DSL_WV_Orders()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_WV_Orders()", "Entry");
    if (this.K_DSL_WV_OrdersKpiBeanNeedsRefresh) {
      refreshK_DSL_WV_Orders();
      this.K_DSL_WV_OrdersKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // No refresh happens after the first success, so this value stays what the bean held at that
    // refresh.
    value = this.K_DSL_WV_OrdersKpiBean.getKpiValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, "getK_DSL_WV_Orders()", "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    } else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL WV Orders",
				"DSL_WV_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(),
				e,
				execInfo,//KPI info
				null,//Associated Target Range
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_WV_Orders()", "Exit:" + ret);
    return ret;
  }

  /**
   * Refreshes the GA orders bean; both failure paths report through the handler and then throw, so
   * it never returns with a null field.
   */
  public void refreshK_DSL_GA_Orders() throws OMRuntimeException {
    final String METHOD = "refreshK_DSL_GA_Orders() ";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_GA_Orders() ", "Entry");
  
    try {
      K_DSL_GA_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_GA_OrdersKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL GA Orders",
				"DSL_GA_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,//KPI info
				null, //Associated Target Range
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			// The wrapped exception ends this getter call before its flag is cleared.
			throw new StopFurtherExecutionException(e);
		}

		if (K_DSL_GA_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL GA Orders",
				"DSL_GA_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,//KPI info
				null, //Associated Target Range
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	  }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_DSL_GA_Orders() ", "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_GA_Orders");
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_GA_Orders() ", "Exit");
		return;
	}

  /**
   * Reads the GA orders value, refreshing once on first use, and returns null after reporting when
   * the bean has no value.
   */
  public XsDecimal getK_DSL_GA_Orders() throws OMRuntimeException {
    final String METHOD = "getK_DSL_GA_Orders()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_GA_Orders()", "Entry");
    if (this.K_DSL_GA_OrdersKpiBeanNeedsRefresh) {
      refreshK_DSL_GA_Orders();
      this.K_DSL_GA_OrdersKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // The bean is non-null here because refreshK_DSL_GA_Orders throws on both an access error and
    // a null result.
    value = this.K_DSL_GA_OrdersKpiBean.getKpiValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, "getK_DSL_GA_Orders()", "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    } else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL GA Orders",
				"DSL_GA_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(),
				e,
				execInfo,//KPI info
				null,//Associated Target Range
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_DSL_GA_Orders()", "Exit:" + ret);
    return ret;
  }

  /**
   * Replaces the GA percentage bean with a fresh copy from kpiAccess; no flag is set or cleared
   * here, so each call goes back to kpiAccess.
   */
  public void refreshK_DSL_GA_Percentage() throws OMRuntimeException {
    final String METHOD = "refreshK_DSL_GA_Percentage() ";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_GA_Percentage() ", "Entry");
  
    try {
      K_DSL_GA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_GA_PercentageKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL GA Percentage",
				"DSL_GA_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,//KPI info
				null, //Associated Target Range
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// The same null-result check as the other refresh methods, so the field is non-null
		// whenever this method returns normally.
		if (K_DSL_GA_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"DSL GA Percentage",
				"DSL_GA_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,//KPI info
				null, //Associated Target Range
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			// Throwing here leaves the field null, so code reading it after a caught
			// StopFurtherExecutionException must expect null.
			throw new StopFurtherExecutionException(e);
	  }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_DSL_GA_Percentage() ", "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_GA_Percentage");
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_DSL_GA_Percentage() ", "Exit");
		return;
	}

}
