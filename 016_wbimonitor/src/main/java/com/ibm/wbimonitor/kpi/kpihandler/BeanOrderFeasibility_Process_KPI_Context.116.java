/*
 * Lazily loads KPI values for one monitoring context and returns them as XsDecimal. Each KPI has a
 * KpiBean field, and most also have a Boolean flag that starts true. While a getter's flag is
 * true, the getter calls its refresh method and clears the flag once that refresh returns; it then
 * wraps the bean's BigDecimal value. Each refresh replaces its bean with the one returned by
 * kpiAccess.refreshKpiValueTargetRanges. If that call throws an access exception or returns a null
 * bean, the refresh reports it through MCExceptionHandler and throws
 * StopFurtherExecutionException.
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
 * Accessors and refresh methods for the DSL KPI values of the order feasibility
 * context, which read KPI beans through the KPI access layer and report failures
 * or null values.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context
		implements OrderFeasibility_Process_KPI_Context {
  /**
   * Runtime class name, so a subclass reports its own name. It is the source class in the FINER
   * value and refresh messages, while the FINEST entry and exit messages use LOGGER_NAME instead.
   */
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Source-class label for the FINEST entry and exit messages. It is the logger's own name with a
   * trailing colon added.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150"+".kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
  
  /**
   * One logger shared by all instances and bound to a runtime-messages resource bundle. Every log
   * call in the class is guarded by isLoggable, so the message strings are only concatenated when
   * that level is enabled.
   */
  private static Logger logger = Logger.getLogger(
    "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150" +".kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
  
	/**
	 * Access layer that every refresh method calls directly. It starts null, so it must hold an
	 * instance before any refresh runs; otherwise the first refresh fails with a
	 * NullPointerException rather than the handled access path.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Stores a KpiBean instance representing the value of DSL VA Percentage.
	 */
	private KpiBean K_DSL_VA_PercentageKpiBean = null;
	/**
	 * Following KpiValueBeanNeedsRefresh variables STRONGLY RECOMMENDED to manage only via refresh and getter APIs
	 */
	private Boolean K_DSL_VA_PercentageKpiBeanNeedsRefresh = Boolean.valueOf(true);
	/**
	 * Stores a KpiBean instance representing the value of DSL VT Orders.
	 */
	private KpiBean K_DSL_VT_OrdersKpiBean = null;
	/**
	 * Following KpiValueBeanNeedsRefresh variables STRONGLY RECOMMENDED to manage only via refresh and getter APIs
	 */
	private Boolean K_DSL_VT_OrdersKpiBeanNeedsRefresh = Boolean.valueOf(true);
	/**
	 * Stores a KpiBean instance representing the value of DSL VT Percentage.
	 */
	private KpiBean K_DSL_VT_PercentageKpiBean = null;
	/**
	 * Following KpiValueBeanNeedsRefresh variables STRONGLY RECOMMENDED to manage only via refresh and getter APIs
	 */
	private Boolean K_DSL_VT_PercentageKpiBeanNeedsRefresh = Boolean.valueOf(true);
	/**
	 * Stores a KpiBean instance representing the value of DSL SD Orders.
	 */
	private KpiBean K_DSL_SD_OrdersKpiBean = null;
	/**
	 * Following KpiValueBeanNeedsRefresh variables STRONGLY RECOMMENDED to manage only via refresh and getter APIs
	 */
	private Boolean K_DSL_SD_OrdersKpiBeanNeedsRefresh = Boolean.valueOf(true);
	/**
	 * Stores a KpiBean instance representing the value of DSL SD Percentage.
	 */
	private KpiBean K_DSL_SD_PercentageKpiBean = null;
	/**
	 * Following KpiValueBeanNeedsRefresh variables STRONGLY RECOMMENDED to manage only via refresh and getter APIs
	 */
	private Boolean K_DSL_SD_PercentageKpiBeanNeedsRefresh = Boolean.valueOf(true);
	/**
	 * Stores a KpiBean instance representing the value of DSL SC Orders.
	 */
	private KpiBean K_DSL_SC_OrdersKpiBean = null;

	/**
	 * Returns the DSL VA Percentage value, refreshing its bean first while the flag is still true.
	 * The bean's BigDecimal is wrapped unchanged, so a value of 42.5 comes back as an XsDecimal of
	 * 42.5. A null value is passed to handleKpiValueNullThrowable; if that handler returns, this
	 * method returns null.
	 */
	public XsDecimal getK_DSL_VA_Percentage() throws OMRuntimeException {
    String METHOD = "getK_DSL_VA_Percentage()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

		// The flag is cleared only after the refresh returns. A refresh that throws therefore
		// leaves the flag true, and the next call tries the refresh again instead of reading the
		// bean it failed to obtain.
		if (K_DSL_VA_PercentageKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_DSL_VA_Percentage();
			K_DSL_VA_PercentageKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Once the flag is false, this reads whatever bean the field holds without asking the
		// access layer again. Later changes reach the caller only through an explicit refresh
		// call.
		value = K_DSL_VA_PercentageKpiBean.getKpiValue();
		if (value != null) {
		  if(logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
      }
			ret = new XsDecimal(value);
		} else {
			// The execution information carries the KPI's display name and its identifier, so the
			// handler can tell which KPI had no value.
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL VA Percentage", "DSL_VA_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Unlike the refresh failures, nothing is thrown here after the handler is called, so
			// the outcome depends on whether the handler itself throws.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
		return ret;
	}

	/**
	 * Replaces the DSL VT Orders bean with the bean the access layer returns for the current one.
	 * On the first call the field still holds its initial null, and that null is what gets passed
	 * in. Both failures, a thrown access exception and a null result, are reported as refresh
	 * access failures and then stop execution.
	 */
	public void refreshK_DSL_VT_Orders() throws OMRuntimeException {
    String METHOD = "refreshK_DSL_VT_Orders() ";
	  if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
     
		try {
			K_DSL_VT_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_VT_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL VT Orders", "DSL_VT_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
      // Thrown after the handler call, so execution stops here even if the handler returns
      // normally. The getter's flag stays true as a result.
      throw new StopFurtherExecutionException(e);
		}

		// A null result is treated as an access failure, because the getter would otherwise call
		// getKpiValue on null.
		if (K_DSL_VT_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL VT Orders", "DSL_VT_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// The FINER message identifies the refreshed bean by its model path rather than by its
		// display name.
		if (logger.isLoggable(WsLevel.FINER)) {
		  logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_VT_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    }
	}

	/**
	 * Same lazy pattern as the VA Percentage getter, here for DSL VT Orders. It refreshes while
	 * the flag is true, wraps a non-null value, and reports a null value, returning null if the
	 * handler returns.
	 */
	public XsDecimal getK_DSL_VT_Orders() throws OMRuntimeException {
	  String METHOD = "getK_DSL_VT_Orders()";
	  if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
		// The first call always refreshes, because the flag starts true; after a successful
		// refresh, later calls skip the access layer.
		if (K_DSL_VT_OrdersKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_DSL_VT_Orders();
			K_DSL_VT_OrdersKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The refresh call above either leaves a non-null bean in the field or throws, so this
		// dereference only runs with a bean present.
		value = K_DSL_VT_OrdersKpiBean.getKpiValue();
		if (value != null) {
      if(logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL VT Orders", "DSL_VT_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
		return ret;
	}

	/**
	 * Refreshes the DSL VT Percentage bean through the access layer. An access exception or a null
	 * bean is reported with this KPI's display name and identifier, then ends in
	 * StopFurtherExecutionException.
	 */
	public void refreshK_DSL_VT_Percentage() throws OMRuntimeException {
	  String METHOD = "refreshK_DSL_VT_Percentage() ";
	  if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
		try {
			// The returned bean replaces the field even when it is null; the check below catches
			// that case before any getter reads it.
			K_DSL_VT_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_VT_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL VT Percentage", "DSL_VT_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
		}

		if (K_DSL_VT_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL VT Percentage", "DSL_VT_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_VT_Percentage");
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    }
	}

	/**
	 * Returns DSL VT Percentage as an XsDecimal, refreshing once while its flag is true. A null
	 * value goes to handleKpiValueNullThrowable, and the method returns null if that handler
	 * returns.
	 */
	public XsDecimal getK_DSL_VT_Percentage() throws OMRuntimeException {
	  String METHOD = "getK_DSL_VT_Percentage()";
	  if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
		// The flag is reset only on a successful refresh, so a failed refresh is retried on the
		// next get.
		if (K_DSL_VT_PercentageKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_DSL_VT_Percentage();
			K_DSL_VT_PercentageKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_DSL_VT_PercentageKpiBean.getKpiValue();
		if (value != null) {
      if(logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
      }
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL VT Percentage", "DSL_VT_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ ret);
    }
		return ret;
	}

	/**
	 * Refreshes the DSL SD Orders bean the same way as the other refresh methods. An access
	 * exception and a null result both go to the refresh-failure handler and then to
	 * StopFurtherExecutionException.
	 */
	public void refreshK_DSL_SD_Orders() throws OMRuntimeException {
	  String METHOD = "refreshK_DSL_SD_Orders() ";
	  if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
		try {
			// The current bean, null before the first refresh, is passed in, and the access
			// layer's result replaces it.
			K_DSL_SD_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_SD_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SD Orders", "DSL_SD_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
		}

		if (K_DSL_SD_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SD Orders", "DSL_SD_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_SD_Orders");
    }
		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
		}
	}

	/**
	 * Returns DSL SD Orders as an XsDecimal, with a one-time refresh guarded by its flag. A null
	 * value is reported, and null is returned if the handler returns.
	 */
	public XsDecimal getK_DSL_SD_Orders() throws OMRuntimeException {
	  String METHOD = "getK_DSL_SD_Orders()";
	  if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
		if (K_DSL_SD_OrdersKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_DSL_SD_Orders();
			K_DSL_SD_OrdersKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reached only after a refresh has succeeded at some point, which guarantees a non-null
		// bean in the field.
		value = K_DSL_SD_OrdersKpiBean.getKpiValue();
		if (value != null) {
      if(logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
      }
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SD Orders", "DSL_SD_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ ret);
    }
		return ret;
	}

	/**
	 * Refreshes the DSL SD Percentage bean. A failure is reported under the display name DSL SD
	 * Percentage and the identifier DSL_SD_Percentage, then turned into
	 * StopFurtherExecutionException.
	 */
	public void refreshK_DSL_SD_Percentage() throws OMRuntimeException {
	  String METHOD = "refreshK_DSL_SD_Percentage() ";
	  if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
		try {
			K_DSL_SD_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_SD_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SD Percentage", "DSL_SD_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
		}

		// The null check runs only when the access call did not throw, so each failure is reported
		// to the handler just once.
		if (K_DSL_SD_PercentageKpiBean == null) {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SD Percentage", "DSL_SD_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_SD_Percentage");
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    }
	}

	/**
	 * Returns DSL SD Percentage, refreshing first while its flag is true. The BigDecimal is
	 * wrapped unchanged; a null value is reported, and null is returned if the handler returns.
	 */
	public XsDecimal getK_DSL_SD_Percentage() throws OMRuntimeException {
	  String METHOD = "getK_DSL_SD_Percentage()";
	  if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
    }
		// A successful refresh clears the flag, so each instance asks the access layer at most
		// once through this getter.
		if (K_DSL_SD_PercentageKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_DSL_SD_Percentage();
			K_DSL_SD_PercentageKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_DSL_SD_PercentageKpiBean.getKpiValue();
		if (value != null) {
      if(logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
      }
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SD Percentage", "DSL_SD_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ ret);
    }
		return ret;
	}

	/**
	 * Refreshes the DSL SC Orders bean through the access layer, with the same failure handling as
	 * the other refresh methods. The first call passes the field's initial null.
	 */
	public void refreshK_DSL_SC_Orders() throws OMRuntimeException {
	  String METHOD = "refreshK_DSL_SC_Orders() ";
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}
		try {
			K_DSL_SC_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_SC_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SC Orders", "DSL_SC_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
		}

		// A null bean from the access layer is reported as a refresh failure, because no value can
		// be read from it.
		if (K_DSL_SC_OrdersKpiBean == null) {
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL SC Orders", "DSL_SC_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// The FINER trace names the bean by its model path, which matches the path used by the
		// other refresh methods.
		if (logger.isLoggable(WsLevel.FINER)) {
		  logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_SC_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
		}
	}
}
