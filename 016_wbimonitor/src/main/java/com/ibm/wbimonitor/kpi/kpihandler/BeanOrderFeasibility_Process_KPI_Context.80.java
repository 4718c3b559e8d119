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
 * Each getter here loads its KPI bean on first use, then returns the bean's BigDecimal value
 * wrapped in an XsDecimal. Each refresh method swaps its bean for the one kpiAccess returns with
 * current target ranges, and reports and stops execution if that fails.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {
	/**
	 * Used as the source class for value and refresh-detail log records. Entry and exit records
	 * use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Differs from the logger's own name by the trailing colon. It is passed only as the logp
	 * source class and to MCExceptionHandler, so the logger lookup does not depend on it.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

	/** The logging literal is externalized to an NLS bundle to be translated. */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	 /**
	  * Must be assigned before the first refresh. A null here makes the refresh call throw
	  * NullPointerException, which the refresh methods do not catch because they catch only the
	  * spi KpiAccessException.
	  */
	 protected KpiAccess kpiAccess = null;
	 
	// KPI beans and their refresh flags
	private KpiBean K_DSL_CA_OrdersKpiBean = null;
	/**
	 * The flags start true so each bean is loaded on its first read. They are unboxed in the if
	 * tests, so setting one to null would throw NullPointerException there.
	 */
	private Boolean K_DSL_CA_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_DSL_CA_PercentageKpiBean = null;
	private Boolean K_DSL_CA_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_DSL_TX_PercentageKpiBean = null;
	private Boolean K_DSL_TX_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_DSL_TX_OrdersKpiBean = null;
	private Boolean K_DSL_TX_OrdersKpiBeanNeedsRefresh = true;
	private KpiBean K_Phone_TX_PercentageKpiBean = null;
	private Boolean K_Phone_TX_PercentageKpiBeanNeedsRefresh = true;
	private KpiBean K_Phone_TX_OrdersKpiBean = null;

	/**
	 * The value of the DSL CA Orders KPI.
	 * @return the KPI value produced by the KPI bean, or null if it has none.
	 * @exception OMRuntimeException Thrown if the KPI needed to be refreshed and 
	 *               there was a problem doing the refresh.
	 */
	public XsDecimal getK_DSL_CA_Orders() throws OMRuntimeException {
		final String METHOD = "getK_DSL_CA_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Refresh the KPI bean on first use
		if (K_DSL_CA_OrdersKpiBeanNeedsRefresh) {
			refreshK_DSL_CA_Orders();
			// Cleared only after the refresh returns normally. A failing refresh throws
			// StopFurtherExecutionException before this line, so the flag stays true and the next
			// call tries again.
			K_DSL_CA_OrdersKpiBeanNeedsRefresh = false;
		}
		// Stays null on the null-value path, so the caller gets null if the handler returns
		// instead of throwing.
		XsDecimal ret = null;
		BigDecimal value = null;
    		value = K_DSL_CA_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,  METHOD, "KPI Value received from KPI Bean=" //$NON-NLS-1$
								+ value);
			}
			ret = new XsDecimal(value);
		} else {
			// KPI bean refresh succeeded, but value was null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
								"DSL CA Orders", "DSL_CA_Orders");
			// This is the server.common.exception KpiAccessException, not the spi one caught by
			// the refresh methods. It is built only to carry the message to the handler and is not
			// thrown here.
			final KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	

	/**
	 * Causes the runtime KPI bean to read the latest information
	 * from the target range definitions.
	 *
	 * @exception OMRuntimeException Thrown if some runtime problem occurs
	 */
	public void refreshK_DSL_CA_Percentage() throws OMRuntimeException {
		final String METHOD= "refreshK_DSL_CA_Percentage() "; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		
		// Get latest KPI bean thresholds/ranges.
		try {
			// The current bean goes in and the returned bean replaces it. On the first refresh the
			// field is still null, and a null result is stored before the check below.
			K_DSL_CA_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_CA_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Report the refresh failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"DSL CA Percentage", "DSL_CA_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, 
					null, getCurrentEvent(), logger, LOGGER_NAME);
			// The failure is reported first, then execution is stopped with the spi exception as
			// cause. The assignment above never completed, so the field keeps its previous bean.
			throw new StopFurtherExecutionException(e);			
		}
		// Check that the refresh returned a bean before continuing
		if (K_DSL_CA_PercentageKpiBean == null) {
			// Report the missing bean
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"DSL CA Percentage", "DSL_CA_Percentage");
			final KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, 
					null, getCurrentEvent(), logger, LOGGER_NAME);
			// A null bean counts as a refresh failure, so a refresh that returns normally always
			// leaves a non-null bean. The field itself is already null at this point.
			throw new StopFurtherExecutionException(e);			
		}
		// Reached only with a non-null bean.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,  METHOD,
								"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_CA_Percentage"); //$NON-NLS-1$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}
	
	/**
	 * The value of the DSL CA Percentage KPI.
	 * @return the KPI value produced by the KPI bean, or null if it has none.
	 * @exception OMRuntimeException Thrown if the KPI needed to be refreshed and 
	 *               there was a problem doing the refresh.
	 */
	public XsDecimal getK_DSL_CA_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_DSL_CA_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Refresh the KPI bean on first use
		if (K_DSL_CA_PercentageKpiBeanNeedsRefresh) {
			refreshK_DSL_CA_Percentage();
			// Nothing in this class sets the flag back to true. Later reads reuse this bean, and
			// new target ranges are picked up only by calling refreshK_DSL_CA_Percentage directly.
			K_DSL_CA_PercentageKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
    		// Uses whichever bean the most recent refresh stored, including one stored by a direct
    		// refresh call after the first read.
    		value = K_DSL_CA_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,  METHOD, "KPI Value received from KPI Bean=" //$NON-NLS-1$
								+ value);
			}
			ret = new XsDecimal(value);
		} else {
			// KPI bean refresh succeeded, but value was null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
								"DSL CA Percentage", "DSL_CA_Percentage");
			// Only the message is passed on. Whether this read ends in an exception or a null
			// return is up to the handler.
			final KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	

	/**
	 * Causes the runtime KPI bean to read the latest information
	 * from the target range definitions.
	 *
	 * @exception OMRuntimeException Thrown if some runtime problem occurs
	 */
	public void refreshK_DSL_TX_Percentage() throws OMRuntimeException {
		// Same contract as refreshK_DSL_CA_Percentage: report through MCExceptionHandler, then
		// throw StopFurtherExecutionException, both when access fails and when the bean comes back
		// null.
		final String METHOD= "refreshK_DSL_TX_Percentage() "; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		
		// Get latest KPI bean thresholds/ranges.
		try {
			// A null result is stored before the null check below.
			K_DSL_TX_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_TX_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Report the refresh failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"DSL TX Percentage", "DSL_TX_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, 
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			
		}
		// Check that the refresh returned a bean before continuing
		if (K_DSL_TX_PercentageKpiBean == null) {
			// Report the missing bean
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"DSL TX Percentage", "DSL_TX_Percentage");
			final KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, 
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,  METHOD,
								"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_TX_Percentage"); //$NON-NLS-1$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}
	
	/**
	 * The value of the DSL TX Percentage KPI.
	 * @return the KPI value produced by the KPI bean, or null if it has none.
	 * @exception OMRuntimeException Thrown if the KPI needed to be refreshed and 
	 *               there was a problem doing the refresh.
	 */
	public XsDecimal getK_DSL_TX_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_DSL_TX_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Refresh the KPI bean on first use
		if (K_DSL_TX_PercentageKpiBeanNeedsRefresh) {
			refreshK_DSL_TX_Percentage();
			// Cleared only if the refresh returned, so a failed first load is retried on the next
			// call.
			K_DSL_TX_PercentageKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
    		// Reads the bean left by the most recent refresh.
    		value = K_DSL_TX_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,  METHOD, "KPI Value received from KPI Bean=" //$NON-NLS-1$
								+ value);
			}
			ret = new XsDecimal(value);
		} else {
			// KPI bean refresh succeeded, but value was null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
								"DSL TX Percentage", "DSL_TX_Percentage");
			// Carries the message only and is not thrown here.
			final KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	

	/**
	 * Causes the runtime KPI bean to read the latest information
	 * from the target range definitions.
	 *
	 * @exception OMRuntimeException Thrown if some runtime problem occurs
	 */
	public void refreshK_DSL_TX_Orders() throws OMRuntimeException {
		// Same report-then-stop contract as the other refresh methods.
		final String METHOD= "refreshK_DSL_TX_Orders() "; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		
		// Get latest KPI bean thresholds/ranges.
		try {
			// A null result is stored before the null check below.
			K_DSL_TX_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_TX_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Report the refresh failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"DSL TX Orders", "DSL_TX_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, 
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			
		}
		// Check that the refresh returned a bean before continuing
		if (K_DSL_TX_OrdersKpiBean == null) {
			// Report the missing bean
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"DSL TX Orders", "DSL_TX_Orders");
			final KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, 
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,  METHOD,
								"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_TX_Orders"); //$NON-NLS-1$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}
	
	/**
	 * The value of the DSL TX Orders KPI.
	 * @return the KPI value produced by the KPI bean, or null if it has none.
	 * @exception OMRuntimeException Thrown if the KPI needed to be refreshed and 
	 *               there was a problem doing the refresh.
	 */
	public XsDecimal getK_DSL_TX_Orders() throws OMRuntimeException {
		final String METHOD = "getK_DSL_TX_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Refresh the KPI bean on first use
		if (K_DSL_TX_OrdersKpiBeanNeedsRefresh) {
			refreshK_DSL_TX_Orders();
			// Cleared only after a normal return from the refresh, so a failed first load is
			// retried.
			K_DSL_TX_OrdersKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
    		// Reads the bean left by the most recent refresh.
    		value = K_DSL_TX_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,  METHOD, "KPI Value received from KPI Bean=" //$NON-NLS-1$
								+ value);
			}
			ret = new XsDecimal(value);
		} else {
			// KPI bean refresh succeeded, but value was null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
								"DSL TX Orders", "DSL_TX_Orders");
			final KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	

	/**
	 * Causes the runtime KPI bean to read the latest information
	 * from the target range definitions.
	 *
	 * @exception OMRuntimeException Thrown if some runtime problem occurs
	 */
	public void refreshK_Phone_TX_Percentage() throws OMRuntimeException {
		// Same report-then-stop contract as the other refresh methods.
		final String METHOD= "refreshK_Phone_TX_Percentage() "; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		
		// Get latest KPI bean thresholds/ranges.
		try {
			// A null result is stored before the null check below.
			K_Phone_TX_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Phone_TX_PercentageKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Report the refresh failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Phone TX Percentage", "Phone_TX_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, 
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			
		}
		// Check that the refresh returned a bean before continuing
		if (K_Phone_TX_PercentageKpiBean == null) {
			// Report the missing bean
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Phone TX Percentage", "Phone_TX_Percentage");
			final KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, 
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,  METHOD,
								"Refreshed KPI Bean=/OrderFeasibilityProcessMM/Phone_TX_Percentage"); //$NON-NLS-1$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}
	
	/**
	 * The value of the Phone TX Percentage KPI.
	 * @return the KPI value produced by the KPI bean, or null if it has none.
	 * @exception OMRuntimeException Thrown if the KPI needed to be refreshed and 
	 *               there was a problem doing the refresh.
	 */
	public XsDecimal getK_Phone_TX_Percentage() throws OMRuntimeException {
		final String METHOD = "getK_Phone_TX_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Refresh the KPI bean on first use
		if (K_Phone_TX_PercentageKpiBeanNeedsRefresh) {
			refreshK_Phone_TX_Percentage();
			// Cleared only after a normal return from the refresh, so a failed first load is
			// retried.
			K_Phone_TX_PercentageKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
    		// Reads the bean left by the most recent refresh.
    		value = K_Phone_TX_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,  METHOD, "KPI Value received from KPI Bean=" //$NON-NLS-1$
								+ value);
			}
			ret = new XsDecimal(value);
		} else {
			// KPI bean refresh succeeded, but value was null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
								"Phone TX Percentage", "Phone_TX_Percentage");
			final KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	

	/**
	 * Causes the runtime KPI bean to read the latest information
	 * from the target range definitions.
	 *
	 * @exception OMRuntimeException Thrown if some runtime problem occurs
	 */
	public void refreshK_Phone_TX_Orders() throws OMRuntimeException {
		// Same report-then-stop contract as the other refresh methods. This refresh is public, so
		// it can also be called directly.
		final String METHOD= "refreshK_Phone_TX_Orders() "; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		
		// Get latest KPI bean thresholds/ranges.
		try {
			// A null result is stored before the null check below. The spi exception is wrapped as
			// the cause of the stop.
			K_Phone_TX_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Phone_TX_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Report the refresh failure
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Phone TX Orders", "Phone_TX_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, 
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			
		}
		// Check that the refresh returned a bean before continuing
		if (K_Phone_TX_OrdersKpiBean == null) {
			// Report the missing bean
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Phone TX Orders", "Phone_TX_Orders");
			final KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, 
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,  METHOD,
								"Refreshed KPI Bean=/OrderFeasibilityProcessMM/Phone_TX_Orders"); //$NON-NLS-1$
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}
	
}
