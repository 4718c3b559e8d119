/*
 * Serves KPI values for one monitor context, each held in a KpiBean that is fetched through
 * kpiAccess the first time it is needed. Each getter checks its bean's needs-refresh flag, calls
 * the matching refresh method, clears the flag, then reads the bean's BigDecimal value and wraps
 * it as an XsDecimal. Each refresh method replaces the stored bean with the one kpiAccess returns.
 * If kpiAccess throws or returns null, the refresh method reports through MCExceptionHandler and
 * throws StopFurtherExecutionException. A null value is reported by the getter through the
 * value-null handler instead, and the getter then returns null if that handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;

/**
 * Every error report builds a KPIExecutionInformation from
 * getKPIContextDefinitionExecutionInformation() plus a display name and an id, and passes
 * getConfig() and getCurrentEvent() to the handler.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context
		implements OrderFeasibility_Process_KPI_Context {
	/**
	 * Taken from the runtime class, so an instance of a subclass logs under the subclass name;
	 * used as the source class of FINER messages, while LOGGER_NAME is used for entry and exit
	 * traces.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Ends with a colon, unlike the logger's own name; passed both as the logp source class and to
	 * every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Static, so one logger is shared by all instances; the second argument names the resource
	 * bundle that message keys are resolved against.
	 */
	private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	

	/**
	 * Every refresh method dereferences this, so it must be assigned before the first getter or
	 * refresh call or a NullPointerException results.
	 */
	protected KpiAccess kpiAccess = null;
	
	
	/**
	 * Starts null and is replaced by the result of each refresh; the getter reads it only after a
	 * refresh has returned normally, which guarantees it is non-null at that point.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_DSL_CT_PercentageKpiBean = null;
	/**
	 * Starts true so the first getter call triggers a refresh; the getter sets it false only after
	 * the refresh returns, so a refresh that throws leaves it true and the next call tries again.
	 */
	private java.lang.Boolean K_DSL_CT_PercentageKpiBeanNeedsRefresh = true;
	
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_DSL_DC_PercentageKpiBean = null;
	/**
	 * Paired with K_DSL_DC_PercentageKpiBean and follows the same once-then-cached rule.
	 */
	private java.lang.Boolean K_DSL_DC_PercentageKpiBeanNeedsRefresh = true;
	
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_DSL_AZ_PercentageKpiBean = null;
	/**
	 * Paired with K_DSL_AZ_PercentageKpiBean; while false, getK_DSL_AZ_Percentage reuses the
	 * stored bean without contacting kpiAccess.
	 */
	private java.lang.Boolean K_DSL_AZ_PercentageKpiBeanNeedsRefresh = true;
	
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_DSL_DE_OrdersKpiBean = null;
	/**
	 * Paired with K_DSL_DE_OrdersKpiBean, cleared by getK_DSL_DE_Orders after a successful
	 * refresh.
	 */
	private java.lang.Boolean K_DSL_DE_OrdersKpiBeanNeedsRefresh = true;
	
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_DSL_FL_OrdersKpiBean = null;
	/**
	 * Paired with K_DSL_FL_OrdersKpiBean, cleared by getK_DSL_FL_Orders after a successful
	 * refresh.
	 */
	private java.lang.Boolean K_DSL_FL_OrdersKpiBeanNeedsRefresh = true;
	
	/**
	 * Starts null; refreshK_DSL_DE_Percentage replaces it with the bean kpiAccess returns and
	 * stops execution if that result is null.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_DSL_DE_PercentageKpiBean = null;
	
	
	/**
	 * Returns the CT percentage KPI as an XsDecimal, refreshing its bean on the first call only.
	 * It can end three ways: with a value, with StopFurtherExecutionException from the refresh, or
	 * with null after the value-null handler returns.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_DSL_CT_Percentage() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_DSL_CT_Percentage()";

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Comparing the Boolean with true unboxes it; the flag is never null because it is
		// initialised to true and only ever set to false.
		if(K_DSL_CT_PercentageKpiBeanNeedsRefresh==true) {
			refreshK_DSL_CT_Percentage();
			// Cleared only after refresh returns; if the refresh throws, this line is skipped and
			// the next call retries.
			K_DSL_CT_PercentageKpiBeanNeedsRefresh = false;
		}
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		// Non-null here, because a refresh that leaves the bean null throws before this point.
		value = K_DSL_CT_PercentageKpiBean.getKpiValue();
		if(value != null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) 
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			// For example, a bean value of 87.5 is wrapped unchanged as an XsDecimal holding 87.5;
			// the BigDecimal's scale is not adjusted here.
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL CT Percentage", "DSL_CT_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null value does not throw here; if the handler returns normally, ret is still null
			// and the caller receives null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;

	}
	

	
	/**
	 * Fetches the DC percentage bean again through kpiAccess and stores it. Each failure is
	 * reported first and then stops processing of the current event.
	 */
	public void refreshK_DSL_DC_Percentage() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "refreshK_DSL_DC_Percentage() ";

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			// The current bean, which is null on the first call, is passed in and the returned
			// bean replaces it.
			K_DSL_DC_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_DC_PercentageKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL DC Percentage", "DSL_DC_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler call, so execution stops even if the handler itself returns
			// normally; the original exception is kept as the cause.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}
			
		// A null result is treated as an access failure and handled through the same
		// refresh-failure handler as a thrown exception.
		if(K_DSL_DC_PercentageKpiBean == null)  {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL DC Percentage", "DSL_DC_Percentage");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}
		// Logged only after both failure checks pass, so this message means a non-null bean is
		// stored.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) 
		logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_DC_Percentage");
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	

	/**
	 * Same flow as getK_DSL_CT_Percentage, reading K_DSL_DC_PercentageKpiBean after
	 * refreshK_DSL_DC_Percentage has run once.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_DSL_DC_Percentage() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_DSL_DC_Percentage()";

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// On the first call the refresh runs; on later calls the bean from that refresh is reused,
		// even if its value was null then.
		if(K_DSL_DC_PercentageKpiBeanNeedsRefresh==true) {
			refreshK_DSL_DC_Percentage();
			K_DSL_DC_PercentageKpiBeanNeedsRefresh = false;
		}
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		// Safe to dereference, because refreshK_DSL_DC_Percentage throws rather than leaving the
		// field null.
		value = K_DSL_DC_PercentageKpiBean.getKpiValue();
		if(value != null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) 
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL DC Percentage", "DSL_DC_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// The value-null handler is used here, not the refresh-failure handler, so a missing
			// value is reported differently from a missing bean.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;

	}
	

	
	/**
	 * Fetches the AZ percentage bean through kpiAccess. It stores the result or reports the
	 * failure and throws StopFurtherExecutionException.
	 */
	public void refreshK_DSL_AZ_Percentage() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "refreshK_DSL_AZ_Percentage() ";

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			// Passing the existing bean lets kpiAccess work from the previous result; the field is
			// overwritten with whatever is returned.
			K_DSL_AZ_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_AZ_PercentageKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL AZ Percentage", "DSL_AZ_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}
			
		// Guards the getter's later getKpiValue() call, which would otherwise fail with a
		// NullPointerException.
		if(K_DSL_AZ_PercentageKpiBean == null)  {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL AZ Percentage", "DSL_AZ_Percentage");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) 
		logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_AZ_Percentage");
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	

	/**
	 * Returns the AZ percentage KPI, refreshing K_DSL_AZ_PercentageKpiBean through
	 * refreshK_DSL_AZ_Percentage on the first call.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_DSL_AZ_Percentage() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_DSL_AZ_Percentage()";

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// The refresh runs before the flag is cleared, so an exception leaves the bean marked for
		// another attempt.
		if(K_DSL_AZ_PercentageKpiBeanNeedsRefresh==true) {
			refreshK_DSL_AZ_Percentage();
			K_DSL_AZ_PercentageKpiBeanNeedsRefresh = false;
		}
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		// Reads the cached value; a later change made through kpiAccess is not seen once the flag
		// is false.
		value = K_DSL_AZ_PercentageKpiBean.getKpiValue();
		if(value != null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) 
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL AZ Percentage", "DSL_AZ_Percentage");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If this handler returns, the method falls through and returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;

	}
	

	
	/**
	 * Fetches the DE orders bean through kpiAccess, with the same two failure paths as the
	 * percentage refreshes.
	 */
	public void refreshK_DSL_DE_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "refreshK_DSL_DE_Orders() ";

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			// The SPI call may throw its KpiAccessException, which is caught below and wrapped as
			// the cause of StopFurtherExecutionException.
			K_DSL_DE_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_DE_OrdersKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL DE Orders", "DSL_DE_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}
			
		// The display name "DSL DE Orders" and id "DSL_DE_Orders" identify this KPI in the error
		// report.
		if(K_DSL_DE_OrdersKpiBean == null)  {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL DE Orders", "DSL_DE_Orders");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) 
		logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_DE_Orders");
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	

	/**
	 * Returns the DE orders KPI as an XsDecimal. It is wrapped the same way as the percentages, so
	 * a count such as 120 comes back as XsDecimal 120.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_DSL_DE_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_DSL_DE_Orders()";

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// The first call triggers refreshK_DSL_DE_Orders; later calls skip it once the flag is
		// false.
		if(K_DSL_DE_OrdersKpiBeanNeedsRefresh==true) {
			refreshK_DSL_DE_Orders();
			K_DSL_DE_OrdersKpiBeanNeedsRefresh = false;
		}
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		// The bean is guaranteed non-null here by the refresh method's null check.
		value = K_DSL_DE_OrdersKpiBean.getKpiValue();
		if(value != null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) 
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL DE Orders", "DSL_DE_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Reports the null value with this KPI's name and id; ret stays null unless the
			// handler throws.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;

	}
	

	
	/**
	 * Fetches the FL orders bean through kpiAccess. It stores the result or reports the failure
	 * and stops execution.
	 */
	public void refreshK_DSL_FL_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "refreshK_DSL_FL_Orders() ";

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			// Replaces K_DSL_FL_OrdersKpiBean with the returned bean; on an exception the field
			// keeps its previous value.
			K_DSL_FL_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_FL_OrdersKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL FL Orders", "DSL_FL_Orders");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}
			
		// Both failure paths build the same KPIExecutionInformation and differ only in the
		// exception handed to the handler.
		if(K_DSL_FL_OrdersKpiBean == null)  {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL FL Orders", "DSL_FL_Orders");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) 
		logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_FL_Orders");
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	

	/**
	 * Returns the FL orders KPI, following the same refresh-once and null-value rules as the other
	 * getters.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_DSL_FL_Orders() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_DSL_FL_Orders()";

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Runs the refresh only while the flag is true; the flag is cleared right after a
		// successful refresh.
		if(K_DSL_FL_OrdersKpiBeanNeedsRefresh==true) {
			refreshK_DSL_FL_Orders();
			K_DSL_FL_OrdersKpiBeanNeedsRefresh = false;
		}
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;
		
		// Reads the value from the bean stored by the first successful refresh.
		value = K_DSL_FL_OrdersKpiBean.getKpiValue();
		if(value != null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) 
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL FL Orders", "DSL_FL_Orders");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null value is reported through MCExceptionHandler rather than thrown directly, so
			// whether the caller sees null or an exception depends on that handler.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;

	}
	

	
	/**
	 * Fetches the DE percentage bean through kpiAccess and stores it. On an access exception or a
	 * null result it reports the failure and throws StopFurtherExecutionException.
	 */
	public void refreshK_DSL_DE_Percentage() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "refreshK_DSL_DE_Percentage() ";

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			// The stored bean, null before the first refresh, is passed in and replaced by the
			// result.
			K_DSL_DE_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_DE_PercentageKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL DE Percentage", "DSL_DE_Percentage");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}
			
		// Stops here with a refresh-failure report when kpiAccess returns no bean.
		if(K_DSL_DE_PercentageKpiBean == null)  {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "DSL DE Percentage", "DSL_DE_Percentage");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The wrapped KpiAccessException carries the message "KPI Bean was null" as the cause
			// of the stop.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);		
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) 
		logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_DE_Percentage");
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) 
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	

}
