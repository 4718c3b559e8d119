/*
 * Serves numeric KPI values to the model logic, caching one KpiBean per KPI and loading it through
 * kpiAccess before its first read. Each refresh method passes the current bean (null at first) to
 * refreshKpiValueTargetRanges and stores the bean it returns. An access exception or a null result
 * is reported through MCExceptionHandler and then raised as StopFurtherExecutionException. Each
 * getter runs its refresh while its flag is true, clears the flag only after the refresh returns,
 * and then wraps the bean's BigDecimal in an XsDecimal. kpiAccess must be assigned before any
 * refresh runs, because every refresh method in this class calls it directly.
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
 * The bean and flag fields are plain, unsynchronized instance state, shared by each KPI's refresh
 * method and getter.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends
		BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * Computed from getClass() when the instance is built, so a subclass instance reports the
	 * subclass name. It is the source class on FINER records, while entry and exit records use
	 * LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label on FINEST entry and exit records. It differs from the logger's own name
	 * by its trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	
	/** logger for this class */
	private static Logger logger = 
			Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
							"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Supplies refreshed beans. It stays null until assigned, so it must be set before the first
	 * getter call that triggers a refresh.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached bean for DSL MO Percentage. It is null until a refresh replaces it, and the getter
	 * reads it directly.
	 */
	private KpiBean K_DSL_MO_PercentageKpiBean = null;

	/**
	 * True until the getter has refreshed once. No method here sets it back to true, so every
	 * later read reuses the cached bean and its value.
	 */
	private Boolean K_DSL_MO_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Passed to refreshKpiValueTargetRanges as the previous bean and overwritten with the result,
	 * so the first refresh sends null.
	 */
	private KpiBean K_DSL_MN_PercentageKpiBean = null;

	/**
	 * Cleared by getK_DSL_MN_Percentage only after refreshK_DSL_MN_Percentage returns without
	 * throwing.
	 */
	private Boolean K_DSL_MN_PercentageKpiBeanNeedsRefresh = true;

	private KpiBean K_DSL_NC_PercentageKpiBean = null;

	private Boolean K_DSL_NC_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Counts rather than percentages, but it is cached and refreshed by the same steps as the
	 * percentage beans.
	 */
	private KpiBean K_DSL_MT_OrdersKpiBean = null;

	private Boolean K_DSL_MT_OrdersKpiBeanNeedsRefresh = true;

	private KpiBean K_DSL_MT_PercentageKpiBean = null;

	private Boolean K_DSL_MT_PercentageKpiBeanNeedsRefresh = true;

	/**
	 * Replaced on every call to refreshK_DSL_UT_Orders, with the same null-bean check as the
	 * others.
	 */
	private KpiBean K_DSL_UT_OrdersKpiBean = null;

	/**
	 * Returns the DSL MO Percentage value, refreshing its bean on the first call. A null bean
	 * value goes to the handler, and if the handler returns, null is returned.
	 */
	public XsDecimal getK_DSL_MO_Percentage() throws OMRuntimeException {
		String METHOD="getK_DSL_MO_Percentage()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		// The flag is cleared only after the refresh returns. A refresh that throws
		// StopFurtherExecutionException leaves the flag true, so the next call tries the refresh
		// again.
		if (K_DSL_MO_PercentageKpiBeanNeedsRefresh) {
			refreshK_DSL_MO_Percentage();
			K_DSL_MO_PercentageKpiBeanNeedsRefresh = false;
		}

		// ret stays null unless the bean holds a value, which is what a caller receives when the
		// handler returns.
		XsDecimal ret = null;
		BigDecimal value = null;
		// Relies on a refresh having run at least once, because the bean field starts null.
		value = K_DSL_MO_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// Example: a bean value of 87.5 becomes an XsDecimal wrapping 87.5, and the FINEST
			// exit record is "Exit:" followed by that object's string form.
			ret = new XsDecimal(value);
		} 
		else{
			// Labels the failure with the context definition's execution information plus this
			// KPI's display name and id.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"DSL MO Percentage","DSL_MO_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A new KpiAccessException carries the "KPI value was null" message to the handler
			// along with the current event. Whether the call goes on depends on the handler.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Replaces the DSL MN Percentage bean with the one kpiAccess returns. It treats both an access
	 * exception and a null result as failures that end the call with
	 * StopFurtherExecutionException.
	 */
	public void refreshK_DSL_MN_Percentage() throws OMRuntimeException { 
		final String METHOD="refreshK_DSL_MN_Percentage() ";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			// The old bean, null on the first call, is the argument. On success the field holds
			// the refreshed bean, which may be a different object.
			K_DSL_MN_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_MN_PercentageKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Built only on failure, so the normal path creates no execution information.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MN Percentage", "DSL_MN_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Wraps the SPI access exception, so callers above see StopFurtherExecutionException
			// instead of the checked SPI type.
			throw new StopFurtherExecutionException(e);
		}
		
		// A null return without an exception is reported to the same handler with a new "KPI Bean
		// was null" exception. This keeps the getter from reading a null bean.
		if(K_DSL_MN_PercentageKpiBean==null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MN Percentage", "DSL_MN_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Thrown after the handler returns, so the getter never clears its flag on this path.
			throw new StopFurtherExecutionException(e);
		} 
		// FINER records name the model path of the refreshed KPI, which sets this record apart
		// from the entry and exit records.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_MN_Percentage");
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Lazy read of DSL MN Percentage through refreshK_DSL_MN_Percentage. The first call refreshes
	 * and clears the flag, and later calls read the cached bean's value.
	 */
	public XsDecimal getK_DSL_MN_Percentage() throws OMRuntimeException {
		String METHOD="getK_DSL_MN_Percentage()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		// If the refresh throws, the flag stays true and the exception propagates past the value
		// read below.
		if (K_DSL_MN_PercentageKpiBeanNeedsRefresh) {
			refreshK_DSL_MN_Percentage();
			K_DSL_MN_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_DSL_MN_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} 
		else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"DSL MN Percentage","DSL_MN_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Same steps as the MN refresh, applied to the DSL NC Percentage bean and its labels.
	 */
	public void refreshK_DSL_NC_Percentage() throws OMRuntimeException { 
		final String METHOD="refreshK_DSL_NC_Percentage() ";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			// On the first call the argument is null, because the field starts null.
			K_DSL_NC_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_NC_PercentageKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL NC Percentage", "DSL_NC_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(K_DSL_NC_PercentageKpiBean==null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL NC Percentage", "DSL_NC_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_NC_Percentage");
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Lazy read of DSL NC Percentage, paired with refreshK_DSL_NC_Percentage above. A null value
	 * is reported to the handler and yields null if the handler returns.
	 */
	public XsDecimal getK_DSL_NC_Percentage() throws OMRuntimeException {
		String METHOD="getK_DSL_NC_Percentage()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		// Boolean unboxing here. The field starts true and is never assigned null here, so the
		// test cannot fail on null.
		if (K_DSL_NC_PercentageKpiBeanNeedsRefresh) {
			refreshK_DSL_NC_Percentage();
			K_DSL_NC_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_DSL_NC_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} 
		else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"DSL NC Percentage","DSL_NC_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Refreshes the DSL MT Orders bean with the same exception and null-result handling as the
	 * percentage refreshes.
	 */
	public void refreshK_DSL_MT_Orders() throws OMRuntimeException { 
		final String METHOD="refreshK_DSL_MT_Orders() ";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_DSL_MT_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_MT_OrdersKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MT Orders", "DSL_MT_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(K_DSL_MT_OrdersKpiBean==null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MT Orders", "DSL_MT_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_MT_Orders");
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Lazy read of DSL MT Orders. The value is wrapped as an XsDecimal even though it counts
	 * orders.
	 */
	public XsDecimal getK_DSL_MT_Orders() throws OMRuntimeException {
		String METHOD="getK_DSL_MT_Orders()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		if (K_DSL_MT_OrdersKpiBeanNeedsRefresh) {
			refreshK_DSL_MT_Orders();
			K_DSL_MT_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads whatever value the bean held at its last refresh. Once the flag is false, this
		// never calls kpiAccess again.
		value = K_DSL_MT_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} 
		else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"DSL MT Orders","DSL_MT_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Refreshes the DSL MT Percentage bean. Both failure paths report the KPI id DSL_MT_Percentage
	 * before stopping.
	 */
	public void refreshK_DSL_MT_Percentage() throws OMRuntimeException { 
		final String METHOD="refreshK_DSL_MT_Percentage() ";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			K_DSL_MT_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_MT_PercentageKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MT Percentage", "DSL_MT_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if(K_DSL_MT_PercentageKpiBean==null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL MT Percentage", "DSL_MT_Percentage");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_MT_Percentage");
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Lazy read of DSL MT Percentage, paired with refreshK_DSL_MT_Percentage above.
	 */
	public XsDecimal getK_DSL_MT_Percentage() throws OMRuntimeException {
		String METHOD="getK_DSL_MT_Percentage()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		
		if (K_DSL_MT_PercentageKpiBeanNeedsRefresh) {
			refreshK_DSL_MT_Percentage();
			K_DSL_MT_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// If this returns null, the else branch below reports it instead of wrapping it.
		value = K_DSL_MT_PercentageKpiBean.getKpiValue();
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} 
		else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"DSL MT Percentage","DSL_MT_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Refreshes the DSL UT Orders bean with the same failure handling. It keeps no flag of its
	 * own, so every call goes back to kpiAccess.
	 */
	public void refreshK_DSL_UT_Orders() throws OMRuntimeException { 
		final String METHOD="refreshK_DSL_UT_Orders() ";
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			// The current bean is handed back as the previous value, and the result overwrites the
			// field even if it is null. The check below then reports that case.
			K_DSL_UT_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_UT_OrdersKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL UT Orders", "DSL_UT_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Checked after assignment, so a null result also wipes out any bean cached earlier.
		if(K_DSL_UT_OrdersKpiBean==null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"DSL UT Orders", "DSL_UT_Orders");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_UT_Orders");
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

}
