package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 * KPI context for five KPIs that all follow one pattern: a bean field, a refresh flag and a
 * refresh/getter pair. The getter loads its bean from kpiAccess on first use and reads the value
 * from that bean on every later call. Adding a KPI means copying all parts, with matching display
 * name and id strings.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from getClass(), so a subclass instance logs under the subclass name. The FINER detail
	 * messages use this, while entry and exit messages use LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName();
	
	/**
	 * Passed as the source class to logp for entry and exit tracing. It differs from the logger
	 * name by the trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	
	// Create Logger
	private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
	 	"com.ibm.wbimonitor.server.common.runtimeMessages"
	);

	/**
	 * Starts null and is not assigned in this class, so it must be set before any getter or
	 * refresh method runs. Otherwise the refresh call throws NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
	
	// **** K_All_Fulfilled_Orders KPI fields ****
	private KpiBean K_All_Fulfilled_OrdersKpiBean = null;
	/**
	 * Starts true so the first getter call loads the bean. It is private and only ever set to
	 * false here, so after one successful refresh the getter reuses the same bean. Calling the
	 * refresh method directly is the only way to load it again.
	 */
	private Boolean K_All_Fulfilled_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Replaces the bean with the one returned by kpiAccess. Either failure, a thrown access
	 * exception or a null result, is reported to MCExceptionHandler and then ends in
	 * StopFurtherExecutionException, so a caller never continues with a missing bean.
	 */
	public void refreshK_All_Fulfilled_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_All_Fulfilled_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI Bean
		try {
			// On the first call the field is still null, so null is what gets passed in. If the
			// call throws, the field keeps its previous bean because the assignment never happens.
			K_All_Fulfilled_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_All_Fulfilled_OrdersKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The display name and id tell the handler which KPI failed; both must match this KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "All Fulfilled Orders", "All_Fulfilled_Orders");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler, so execution stops even if the handler returns normally.
			throw new StopFurtherExecutionException(e);
		} 
		
		// validate KPI bean
		if (K_All_Fulfilled_OrdersKpiBean == null ) {
			// A null bean is treated like an access failure, with the same handler and the same
			// stop exception.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "All Fulfilled Orders", "All_Fulfilled_Orders");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI Bean was null"
				);
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/All_Fulfilled_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}


	/***
	This is the KPI value getter function that is used by the KPI Context.
	
	Gettor only returns the value, not all the extra stuff (min, max, etc).
	*/
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_All_Fulfilled_Orders()
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		
		// method name this is using for log call
		final String METHOD = "getK_All_Fulfilled_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared only after refresh returns, so if refresh throws the flag stays true
		// and the next call tries again.
		if (K_All_Fulfilled_OrdersKpiBeanNeedsRefresh) {
			refreshK_All_Fulfilled_Orders();
			K_All_Fulfilled_OrdersKpiBeanNeedsRefresh = false;
		}		

		// this is what we will pass back to the caller
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;	

		// this is just a temp holder
		java.math.BigDecimal value = null;
		
		// get the KPI value. 
		value = K_All_Fulfilled_OrdersKpiBean.getKpiValue();
		
		// A null value does not throw here. The handler is called, and if it returns, the getter
		// returns null, so callers must allow a null result.
		if (value != null) {
			// Guarded so the string concatenation is skipped when FINER is off.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}					
	
			// convert object to Xpath type for function's return
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			// handle null KPI value
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "All Fulfilled Orders", "All_Fulfilled_Orders");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI value was null");
			// Uses the value-null handler rather than the refresh-failure one, and nothing is
			// thrown after it.
			MCExceptionHandler
			.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// ret is still null here when the KPI value was null.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		// Return value back
		return ret;
	}

	// **** K_VOIP_CA_Orders KPI fields ****
	private KpiBean K_VOIP_CA_OrdersKpiBean = null;
	/**
	 * Same lazy-load rules as the All Fulfilled Orders flag: true until the first successful
	 * refresh, then never reset.
	 */
	private Boolean K_VOIP_CA_OrdersKpiBeanNeedsRefresh = true;

	/**
	 * Same failure rules as refreshK_All_Fulfilled_Orders: a handler report, then
	 * StopFurtherExecutionException.
	 */
	public void refreshK_VOIP_CA_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_CA_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI Bean
		try {
			K_VOIP_CA_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_CA_OrdersKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Display name and id must match this KPI so the handler reports the right one.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP CA Orders", "VOIP_CA_Orders");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 
		
		// validate KPI bean
		if (K_VOIP_CA_OrdersKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP CA Orders", "VOIP_CA_Orders");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI Bean was null"
				);
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_CA_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}


	/***
	This is the KPI value getter function that is used by the KPI Context.
	
	Gettor only returns the value, not all the extra stuff (min, max, etc).
	*/
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_VOIP_CA_Orders()
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		
		// method name this is using for log call
		final String METHOD = "getK_VOIP_CA_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_VOIP_CA_OrdersKpiBeanNeedsRefresh) {
			refreshK_VOIP_CA_Orders();
			// Cleared only after refresh succeeds, so a failed refresh is retried on the next
			// call.
			K_VOIP_CA_OrdersKpiBeanNeedsRefresh = false;
		}		

		// this is what we will pass back to the caller
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;	

		// this is just a temp holder
		java.math.BigDecimal value = null;
		
		// get the KPI value. 
		value = K_VOIP_CA_OrdersKpiBean.getKpiValue();
		
		// A null value reaches the handler and, if the handler returns, the getter returns null.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}					
	
			// convert object to Xpath type for function's return
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			// handle null KPI value
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP CA Orders", "VOIP_CA_Orders");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI value was null");
			MCExceptionHandler
			.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		// Return value back
		return ret;
	}

	// **** K_VOIP_WA_Orders KPI fields ****
	private KpiBean K_VOIP_WA_OrdersKpiBean = null;
	/**
	 * Same lazy-load rules as the other KPI flags: true until the first successful refresh, then
	 * never reset.
	 */
	private Boolean K_VOIP_WA_OrdersKpiBeanNeedsRefresh = true;

	public void refreshK_VOIP_WA_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_WA_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI Bean
		try {
			K_VOIP_WA_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_WA_OrdersKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Display name and id must match this KPI so the handler reports the right one.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WA Orders", "VOIP_WA_Orders");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 
		
		// validate KPI bean
		if (K_VOIP_WA_OrdersKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WA Orders", "VOIP_WA_Orders");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI Bean was null"
				);
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_WA_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}


	/***
	This is the KPI value getter function that is used by the KPI Context.
	
	Gettor only returns the value, not all the extra stuff (min, max, etc).
	*/
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_VOIP_WA_Orders()
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		
		// method name this is using for log call
		final String METHOD = "getK_VOIP_WA_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_VOIP_WA_OrdersKpiBeanNeedsRefresh) {
			refreshK_VOIP_WA_Orders();
			// Cleared only after refresh succeeds, so a failed refresh is retried on the next
			// call.
			K_VOIP_WA_OrdersKpiBeanNeedsRefresh = false;
		}		

		// this is what we will pass back to the caller
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;	

		// this is just a temp holder
		java.math.BigDecimal value = null;
		
		// get the KPI value. 
		value = K_VOIP_WA_OrdersKpiBean.getKpiValue();
		
		// A null value reaches the handler and, if the handler returns, the getter returns null.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}					
	
			// convert object to Xpath type for function's return
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			// handle null KPI value
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP WA Orders", "VOIP_WA_Orders");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI value was null");
			MCExceptionHandler
			.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		// Return value back
		return ret;
	}

	// **** K_VOIP_NM_Orders KPI fields ****
	private KpiBean K_VOIP_NM_OrdersKpiBean = null;
	/**
	 * Same lazy-load rules as the other KPI flags: true until the first successful refresh, then
	 * never reset.
	 */
	private Boolean K_VOIP_NM_OrdersKpiBeanNeedsRefresh = true;

	public void refreshK_VOIP_NM_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_NM_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI Bean
		try {
			K_VOIP_NM_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_NM_OrdersKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Display name and id must match this KPI so the handler reports the right one.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NM Orders", "VOIP_NM_Orders");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 
		
		// validate KPI bean
		if (K_VOIP_NM_OrdersKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NM Orders", "VOIP_NM_Orders");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI Bean was null"
				);
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_NM_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}


	/***
	This is the KPI value getter function that is used by the KPI Context.
	
	Gettor only returns the value, not all the extra stuff (min, max, etc).
	*/
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_VOIP_NM_Orders()
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		
		// method name this is using for log call
		final String METHOD = "getK_VOIP_NM_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_VOIP_NM_OrdersKpiBeanNeedsRefresh) {
			refreshK_VOIP_NM_Orders();
			// Cleared only after refresh succeeds, so a failed refresh is retried on the next
			// call.
			K_VOIP_NM_OrdersKpiBeanNeedsRefresh = false;
		}		

		// this is what we will pass back to the caller
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;	

		// this is just a temp holder
		java.math.BigDecimal value = null;
		
		// get the KPI value. 
		value = K_VOIP_NM_OrdersKpiBean.getKpiValue();
		
		// A null value reaches the handler and, if the handler returns, the getter returns null.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}					
	
			// convert object to Xpath type for function's return
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			// handle null KPI value
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP NM Orders", "VOIP_NM_Orders");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI value was null");
			MCExceptionHandler
			.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		// Return value back
		return ret;
	}

	// **** K_VOIP_AZ_Orders KPI fields ****
	private KpiBean K_VOIP_AZ_OrdersKpiBean = null;
	/**
	 * Same lazy-load rules as the other KPI flags: true until the first successful refresh, then
	 * never reset.
	 */
	private Boolean K_VOIP_AZ_OrdersKpiBeanNeedsRefresh = true;

	public void refreshK_VOIP_AZ_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_AZ_Orders() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI Bean
		try {
			K_VOIP_AZ_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_AZ_OrdersKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Display name and id must match this KPI so the handler reports the right one.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP AZ Orders", "VOIP_AZ_Orders");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} 
		
		// validate KPI bean
		if (K_VOIP_AZ_OrdersKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP AZ Orders", "VOIP_AZ_Orders");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI Bean was null"
				);
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_AZ_Orders");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}


	/***
	This is the KPI value getter function that is used by the KPI Context.
	
	Gettor only returns the value, not all the extra stuff (min, max, etc).
	*/
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_VOIP_AZ_Orders()
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
		
		// method name this is using for log call
		final String METHOD = "getK_VOIP_AZ_Orders()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_VOIP_AZ_OrdersKpiBeanNeedsRefresh) {
			refreshK_VOIP_AZ_Orders();
			// Cleared only after refresh succeeds, so a failed refresh is retried on the next
			// call.
			K_VOIP_AZ_OrdersKpiBeanNeedsRefresh = false;
		}		

		// this is what we will pass back to the caller
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;	

		// this is just a temp holder
		java.math.BigDecimal value = null;
		
		// get the KPI value. 
		value = K_VOIP_AZ_OrdersKpiBean.getKpiValue();
		
		// A null value reaches the handler and, if the handler returns, the getter returns null.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}					
	
			// convert object to Xpath type for function's return
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		} else {
			// handle null KPI value
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP AZ Orders", "VOIP_AZ_Orders");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = 
				new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI value was null");
			MCExceptionHandler
			.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		// Return value back
		return ret;
	}

    
}
