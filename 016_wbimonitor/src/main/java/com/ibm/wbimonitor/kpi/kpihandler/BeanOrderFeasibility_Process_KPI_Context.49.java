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
 * Holds one KPI bean and its refresh flag for each of the four VOIP KPIs. Every getter/refresh
 * pair follows the same steps, so a change to one pair should be copied to the others.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context
implements OrderFeasibility_Process_KPI_Context {
	
	// Variables used for logging messages
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Entry and exit traces use this fixed string as the source class. The FINER messages use
	 * CLASSNAME, which is the runtime class name. The two differ when a subclass is used.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:"; 
    /**
     * Messages are looked up in the runtimeMessages resource bundle. The logger is static, so
     * every instance shares it.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	
	/**
	 * Must be set before any getter or refresh runs. While it is null, the refresh call throws a
	 * NullPointerException, which the catch below does not handle.
	 */
	protected KpiAccess kpiAccess = null;
	
		
	/**
	 * Starts out null, and the first refresh is given that null to produce the bean. After a
	 * refresh returns normally, this field is never null.
	 */
	private KpiBean K_VOIP_NE_OrdersKpiBean = null;
	/**
	 * Starts out true so the first getter call loads the bean. No code in this class sets it back
	 * to true, so after one successful refresh the bean is reused for the life of the object.
	 */
	private Boolean K_VOIP_NE_OrdersKpiBeanNeedsRefresh = true;	
	
	
	/**
	 * Replaces the bean with the one returned for it. Every failure is reported through
	 * MCExceptionHandler and then turned into StopFurtherExecutionException, so this method never
	 * returns without a bean.
	 */
	public void refreshK_VOIP_NE_Orders() throws OMRuntimeException {

		final String METHOD = "refreshK_VOIP_NE_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}
		try {
			// The catch below names the spi KpiAccessException by its full name, because the
			// simple name is taken by the imported server.common class. Shortening it would catch
			// the wrong type.
			K_VOIP_NE_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_NE_OrdersKpiBean);			
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiAccessEx) {
			// Log the error and throw an exception that stops future processing
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NE Orders", "VOIP_NE_Orders");
			// Report the failure before throwing, because the thrown exception only carries the
			// cause. The two KPI names identify which KPI failed.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kpiAccessEx, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessEx);
		}
		// A refresh that returns null without throwing is treated the same as an access failure.
		if (K_VOIP_NE_OrdersKpiBean == null) {
			// Log the error and throw an exception that stops future processing
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NE Orders", "VOIP_NE_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_NE_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
		}
	}

	
	/**
	 * Returns null, not an exception, when the bean holds no value, so callers must handle null. A
	 * missing bean does throw, from the refresh.
	 */
	public XsDecimal getK_VOIP_NE_Orders() throws OMRuntimeException {
		
		
		final String METHOD = "getK_VOIP_NE_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}
		
		// If the KPI bean needs to be refreshed, do it now
		if (K_VOIP_NE_OrdersKpiBeanNeedsRefresh) {
			// If this throws, the flag below stays true and the next call tries the refresh again.
			refreshK_VOIP_NE_Orders();
			// Clear the flag only after the refresh succeeds. Clearing it first would leave a null
			// bean in place after a failure.
			K_VOIP_NE_OrdersKpiBeanNeedsRefresh = false;
		}
		// Use the current value from the KPI Bean to get the Value object for
		// this KPI.
		XsDecimal ret = null;
		BigDecimal value = null;
		// This is not null here: either the refresh above just succeeded, or an earlier call
		// already loaded the bean.
		value = K_VOIP_NE_OrdersKpiBean.getKpiValue();		
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// Only a non-null value is wrapped. XsDecimal never sees null here.
			ret = new XsDecimal(value);
		}
		else {
			// Log the error; there's no exception thrown to stop execution here,
			// so null is returned
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NE Orders", "VOIP_NE_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// This only reports the problem; execution goes on and null is returned.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
		}
		// The exit trace above prints "Exit:null" when the value was missing.
		return (ret);
	}
	
	
	/**
	 * Same lazy-refresh pair as the VOIP_NE_Orders bean, for VOIP_NE_Percentage.
	 */
	private KpiBean K_VOIP_NE_PercentageKpiBean = null;
	private Boolean K_VOIP_NE_PercentageKpiBeanNeedsRefresh = true;	
	
	
	/**
	 * Same steps and failure handling as refreshK_VOIP_NE_Orders, with this KPI's names.
	 */
	public void refreshK_VOIP_NE_Percentage() throws OMRuntimeException {

		final String METHOD = "refreshK_VOIP_NE_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}
		try {
			K_VOIP_NE_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_NE_PercentageKpiBean);			
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiAccessEx) {
			// Log the error and throw an exception that stops future processing
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NE Percentage", "VOIP_NE_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kpiAccessEx, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessEx);
		}
		if (K_VOIP_NE_PercentageKpiBean == null) {
			// Log the error and throw an exception that stops future processing
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NE Percentage", "VOIP_NE_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_NE_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
		}
	}

	
	/**
	 * Same as getK_VOIP_NE_Orders: it refreshes once on first use and returns null when the value
	 * is missing.
	 */
	public XsDecimal getK_VOIP_NE_Percentage() throws OMRuntimeException {
		
		
		final String METHOD = "getK_VOIP_NE_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}
		
		// If the KPI bean needs to be refreshed, do it now
		if (K_VOIP_NE_PercentageKpiBeanNeedsRefresh) {
			refreshK_VOIP_NE_Percentage();
			// Cleared only after the refresh succeeds, so a failed refresh is tried again.
			K_VOIP_NE_PercentageKpiBeanNeedsRefresh = false;
		}
		// Use the current value from the KPI Bean to get the Value object for
		// this KPI.
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_VOIP_NE_PercentageKpiBean.getKpiValue();		
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// Log the error; there's no exception thrown to stop execution here,
			// so null is returned
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NE Percentage", "VOIP_NE_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
		}
		return (ret);
	}
	
	
	/**
	 * Same lazy-refresh pair as the VOIP_NE_Orders bean, for VOIP_MS_Orders.
	 */
	private KpiBean K_VOIP_MS_OrdersKpiBean = null;
	private Boolean K_VOIP_MS_OrdersKpiBeanNeedsRefresh = true;	
	
	
	/**
	 * Same steps and failure handling as refreshK_VOIP_NE_Orders, with this KPI's names.
	 */
	public void refreshK_VOIP_MS_Orders() throws OMRuntimeException {

		final String METHOD = "refreshK_VOIP_MS_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}
		try {
			K_VOIP_MS_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_MS_OrdersKpiBean);			
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiAccessEx) {
			// Log the error and throw an exception that stops future processing
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MS Orders", "VOIP_MS_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kpiAccessEx, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessEx);
		}
		if (K_VOIP_MS_OrdersKpiBean == null) {
			// Log the error and throw an exception that stops future processing
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MS Orders", "VOIP_MS_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_MS_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
		}
	}

	
	/**
	 * Same as getK_VOIP_NE_Orders: it refreshes once on first use and returns null when the value
	 * is missing.
	 */
	public XsDecimal getK_VOIP_MS_Orders() throws OMRuntimeException {
		
		
		final String METHOD = "getK_VOIP_MS_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}
		
		// If the KPI bean needs to be refreshed, do it now
		if (K_VOIP_MS_OrdersKpiBeanNeedsRefresh) {
			refreshK_VOIP_MS_Orders();
			// Cleared only after the refresh succeeds, so a failed refresh is tried again.
			K_VOIP_MS_OrdersKpiBeanNeedsRefresh = false;
		}
		// Use the current value from the KPI Bean to get the Value object for
		// this KPI.
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_VOIP_MS_OrdersKpiBean.getKpiValue();		
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// Log the error; there's no exception thrown to stop execution here,
			// so null is returned
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MS Orders", "VOIP_MS_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
		}
		return (ret);
	}
	
	
	/**
	 * Same lazy-refresh pair as the VOIP_NE_Orders bean, for VOIP_MS_Percentage.
	 */
	private KpiBean K_VOIP_MS_PercentageKpiBean = null;
	private Boolean K_VOIP_MS_PercentageKpiBeanNeedsRefresh = true;	
	
	
	/**
	 * Same steps and failure handling as refreshK_VOIP_NE_Orders, with this KPI's names.
	 */
	public void refreshK_VOIP_MS_Percentage() throws OMRuntimeException {

		final String METHOD = "refreshK_VOIP_MS_Percentage() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}
		try {
			K_VOIP_MS_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_MS_PercentageKpiBean);			
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiAccessEx) {
			// Log the error and throw an exception that stops future processing
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MS Percentage", "VOIP_MS_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kpiAccessEx, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessEx);
		}
		if (K_VOIP_MS_PercentageKpiBean == null) {
			// Log the error and throw an exception that stops future processing
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MS Percentage", "VOIP_MS_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_MS_Percentage");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
		}
	}

	
	/**
	 * Same as getK_VOIP_NE_Orders: it refreshes once on first use and returns null when the value
	 * is missing.
	 */
	public XsDecimal getK_VOIP_MS_Percentage() throws OMRuntimeException {
		
		
		final String METHOD = "getK_VOIP_MS_Percentage()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}
		
		// If the KPI bean needs to be refreshed, do it now
		if (K_VOIP_MS_PercentageKpiBeanNeedsRefresh) {
			refreshK_VOIP_MS_Percentage();
			// Cleared only after the refresh succeeds, so a failed refresh is tried again.
			K_VOIP_MS_PercentageKpiBeanNeedsRefresh = false;
		}
		// Use the current value from the KPI Bean to get the Value object for
		// this KPI.
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_VOIP_MS_PercentageKpiBean.getKpiValue();		
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// Log the error; there's no exception thrown to stop execution here,
			// so null is returned
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MS Percentage", "VOIP_MS_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
		}
		return (ret);
	}
	
	
	/**
	 * Same lazy-refresh pair as the VOIP_NE_Orders bean, for VOIP_MI_Orders.
	 */
	private KpiBean K_VOIP_MI_OrdersKpiBean = null;
	private Boolean K_VOIP_MI_OrdersKpiBeanNeedsRefresh = true;	
	
	
	/**
	 * Same steps and failure handling as refreshK_VOIP_NE_Orders, with this KPI's names.
	 */
	public void refreshK_VOIP_MI_Orders() throws OMRuntimeException {

		final String METHOD = "refreshK_VOIP_MI_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}
		try {
			K_VOIP_MI_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_MI_OrdersKpiBean);			
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiAccessEx) {
			// Log the error and throw an exception that stops future processing
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MI Orders", "VOIP_MI_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kpiAccessEx, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessEx);
		}
		if (K_VOIP_MI_OrdersKpiBean == null) {
			// Log the error and throw an exception that stops future processing
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MI Orders", "VOIP_MI_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_MI_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
		}
	}

	
	/**
	 * Same as getK_VOIP_NE_Orders: it refreshes once on first use and returns null when the value
	 * is missing.
	 */
	public XsDecimal getK_VOIP_MI_Orders() throws OMRuntimeException {
		
		
		final String METHOD = "getK_VOIP_MI_Orders()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}
		
		// If the KPI bean needs to be refreshed, do it now
		if (K_VOIP_MI_OrdersKpiBeanNeedsRefresh) {
			refreshK_VOIP_MI_Orders();
			// Cleared only after the refresh succeeds, so a failed refresh is tried again.
			K_VOIP_MI_OrdersKpiBeanNeedsRefresh = false;
		}
		// Use the current value from the KPI Bean to get the Value object for
		// this KPI.
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_VOIP_MI_OrdersKpiBean.getKpiValue();		
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// Log the error; there's no exception thrown to stop execution here,
			// so null is returned
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP MI Orders", "VOIP_MI_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
		}
		return (ret);
	}
	
}
