/*
 * Serves numeric KPI values to model logic, fetching each KPI's bean through kpiAccess and caching
 * it per context instance. Each getK_ method checks a per-KPI refresh flag, calls the matching
 * refreshK_ method on first use, clears the flag, and then turns the bean's BigDecimal value into
 * an XsDecimal. Each refreshK_ method replaces the stored bean with the result of
 * kpiAccess.refreshKpiValueTargetRanges. It turns either an access failure or a null result into
 * an MCExceptionHandler call followed by StopFurtherExecutionException. A null KPI value goes to
 * the handler instead of being thrown here, so a getter can return null.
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

public class BeanOrderFeasibility_Process_KPI_Context
	extends
		BaseBeanOrderFeasibility_Process_KPI_Context
	implements
		OrderFeasibility_Process_KPI_Context {

	/**
	 * Taken from the runtime class, so an instance of a subclass logs under the subclass name;
	 * used as the source class of the FINER records.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Passed as the source-class argument of the FINEST entry and exit records and to each
	 * MCExceptionHandler call, so those records carry this text rather than CLASSNAME.
	 */
	private String LOGGER_NAME ="com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";

	/**
	 * Static, so all instances share it; the second argument names the resource bundle the logger
	 * uses to localize messages.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null and is dereferenced by every refreshK_ method, so it has to be assigned before
	 * any KPI is read or refreshed; otherwise the refresh fails with a NullPointerException, which
	 * the catch blocks do not intercept.
	 */
	protected KpiAccess kpiAccess = null;



	/**
	 * Each KPI keeps a bean and a Boolean flag that starts true; the bean stays null until its
	 * first refresh, and the flag is cleared only after a refresh returns normally.
	 */
	private KpiBean K_Wireless_VT_PercentageKpiBean = null;
	private Boolean K_Wireless_VT_PercentageKpiBeanNeedsRefresh = true;
	
	private KpiBean K_Wireless_SD_OrdersKpiBean = null;
	private Boolean K_Wireless_SD_OrdersKpiBeanNeedsRefresh = true;
	
	private KpiBean K_Wireless_SD_PercentageKpiBean = null;
	private Boolean K_Wireless_SD_PercentageKpiBeanNeedsRefresh = true;
	
	private KpiBean K_Wireless_SC_OrdersKpiBean = null;
	private Boolean K_Wireless_SC_OrdersKpiBeanNeedsRefresh = true;
	
	private KpiBean K_Wireless_SC_PercentageKpiBean = null;
	private Boolean K_Wireless_SC_PercentageKpiBeanNeedsRefresh = true;
	
	/**
	 * Set only by refreshK_Wireless_RI_Orders; no refresh flag sits beside it in this class, so
	 * each call to that method contacts kpiAccess again.
	 */
	private KpiBean K_Wireless_RI_OrdersKpiBean = null;
	
	
	/**
	 * Returns the VT percentage and refreshes its bean at most once per instance while the flag
	 * stays cleared. For example, the first call finds the flag true, refreshes and clears it, and
	 * a second call goes straight to reading the cached bean.
	 */
	public XsDecimal getK_Wireless_VT_Percentage() throws OMRuntimeException {

		final String METHOD = "getK_Wireless_VT_Percentage()";

		// The isLoggable guard avoids building the message string when FINEST is off.
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		// The flag is cleared only after the refresh returns, so if the refresh throws the flag
		// stays true and the next call tries again.
		if(this.K_Wireless_VT_PercentageKpiBeanNeedsRefresh){//Only refresh if this bean is flagged for it
			//Refresh the bean
			this.refreshK_Wireless_VT_Percentage();
			this.K_Wireless_VT_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Reads the value held by the bean from the last refresh, so later changes in the KPI
		// store are not seen by this instance while the flag stays false.
		value = this.K_Wireless_VT_PercentageKpiBean.getKpiValue();
		if (value!=null){
			if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			// The KPI value was null, hand it to the exception handler.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless VT Percentage", "Wireless_VT_Percentage");

			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler returns without throwing, ret is still null and the caller receives
			// null, so callers must allow a null result.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;

	}

	/**
	 * Replaces the SD orders bean with a freshly fetched one, passing the current bean (null on
	 * first use) to kpiAccess. Every failure ends in StopFurtherExecutionException, so a caller
	 * never goes on with a missing bean.
	 */
	public void refreshK_Wireless_SD_Orders() throws OMRuntimeException {

 		final String METHOD = "refreshK_Wireless_SD_Orders() ";

		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
 		try {

 			// If the call throws, the previous bean is kept because the assignment never happens;
 			// a null return does overwrite it and is caught just below.
 			K_Wireless_SD_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_SD_OrdersKpiBean);

 		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e4) {

 			// Only the kpi.spi KpiAccessException is caught here; other runtime exceptions from
 			// kpiAccess propagate unchanged.
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SD Orders", "Wireless_SD_Orders");
 			
 			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e4, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
 			// Thrown after the handler runs, so the current KPI work stops even if the handler
 			// only logs.
 			throw new StopFurtherExecutionException(e4);
 		}

 		// A call that returns normally can still yield null. This is treated as an access failure
 		// too, using the server.common KpiAccessException, a different type from the one caught
 		// above.
 		if (K_Wireless_SD_OrdersKpiBean==null){
 			// bean was null, log error and throw an exception.
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SD Orders", "Wireless_SD_Orders");

 			KpiAccessException e = new KpiAccessException("KPI Bean was null");
 			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
 			throw new StopFurtherExecutionException(e);
 		}

 		// Success is logged at FINER under CLASSNAME, while the entry and exit records use
 		// LOGGER_NAME.
 		if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_SD_Orders");
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");

	}



	/**
	 * Follows the same steps as getK_Wireless_VT_Percentage for the SD orders KPI: refresh once,
	 * clear the flag, then wrap the value.
	 */
	public XsDecimal getK_Wireless_SD_Orders() throws OMRuntimeException {

		final String METHOD = "getK_Wireless_SD_Orders()";

		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		// A thrown refresh skips the flag reset below, which keeps the retry on the next call.
		if(this.K_Wireless_SD_OrdersKpiBeanNeedsRefresh){//Only refresh if this bean is flagged for it
			//Refresh the bean
			this.refreshK_Wireless_SD_Orders();
			this.K_Wireless_SD_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// The bean is non-null here because refreshK_Wireless_SD_Orders throws rather than return
		// with a null bean, and the flag is cleared only after it returns.
		value = this.K_Wireless_SD_OrdersKpiBean.getKpiValue();
		if (value!=null){
			if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			// The KPI value was null, hand it to the exception handler.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SD Orders", "Wireless_SD_Orders");

			KpiAccessException e = new KpiAccessException("KPI value was null");
			// The null value goes to the handler instead of being thrown; if the handler returns,
			// this getter returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;

	}

	

	/**
	 * Same refresh and failure handling as refreshK_Wireless_SD_Orders, applied to the SD
	 * percentage bean and reported under the SD percentage names.
	 */
	public void refreshK_Wireless_SD_Percentage() throws OMRuntimeException {

 		final String METHOD = "refreshK_Wireless_SD_Percentage() ";

		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
 		try {

 			K_Wireless_SD_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_SD_PercentageKpiBean);

 		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e4) {

 			// The names given here must match this KPI so the handler's report points at the right
 			// bean.
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SD Percentage", "Wireless_SD_Percentage");
 			
 			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e4, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
 			throw new StopFurtherExecutionException(e4);
 		}

 		// Guards against a normal return that carries no bean, which would otherwise fail later in
 		// getK_Wireless_SD_Percentage when it reads the value.
 		if (K_Wireless_SD_PercentageKpiBean==null){
 			// bean was null, log error and throw an exception.
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SD Percentage", "Wireless_SD_Percentage");

 			KpiAccessException e = new KpiAccessException("KPI Bean was null");
 			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
 			throw new StopFurtherExecutionException(e);
 		}

 		if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_SD_Percentage");
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");

	}



	/**
	 * Getter for the SD percentage KPI, with the same refresh-once and null-value handling as the
	 * other getters.
	 */
	public XsDecimal getK_Wireless_SD_Percentage() throws OMRuntimeException {

		final String METHOD = "getK_Wireless_SD_Percentage()";

		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		if(this.K_Wireless_SD_PercentageKpiBeanNeedsRefresh){//Only refresh if this bean is flagged for it
			//Refresh the bean
			this.refreshK_Wireless_SD_Percentage();
			this.K_Wireless_SD_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// The bean is non-null here because refreshK_Wireless_SD_Percentage throws before a null
		// bean can be kept.
		value = this.K_Wireless_SD_PercentageKpiBean.getKpiValue();
		if (value!=null){
			if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			// The KPI value was null, hand it to the exception handler.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SD Percentage", "Wireless_SD_Percentage");

			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler returns normally, null is returned for the SD percentage.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;

	}

	

	/**
	 * Refreshes the SC orders bean the same way: replace it from kpiAccess, then turn a thrown
	 * access error or a null result into the handler call and StopFurtherExecutionException.
	 */
	public void refreshK_Wireless_SC_Orders() throws OMRuntimeException {

 		final String METHOD = "refreshK_Wireless_SC_Orders() ";

		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
 		try {

 			K_Wireless_SC_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_SC_OrdersKpiBean);

 		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e4) {

 			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SC Orders", "Wireless_SC_Orders");
 			
 			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e4, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
 			// Wraps the caught exception so its cause stays attached for whoever catches the stop
 			// signal.
 			throw new StopFurtherExecutionException(e4);
 		}

 		if (K_Wireless_SC_OrdersKpiBean==null){
 			// bean was null, log error and throw an exception.
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SC Orders", "Wireless_SC_Orders");

 			KpiAccessException e = new KpiAccessException("KPI Bean was null");
 			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
 			throw new StopFurtherExecutionException(e);
 		}

 		if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_SC_Orders");
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");

	}



	/**
	 * Getter for the SC orders KPI; it refreshes the bean on the first call only, then wraps the
	 * cached value.
	 */
	public XsDecimal getK_Wireless_SC_Orders() throws OMRuntimeException {

		final String METHOD = "getK_Wireless_SC_Orders()";

		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		if(this.K_Wireless_SC_OrdersKpiBeanNeedsRefresh){//Only refresh if this bean is flagged for it
			//Refresh the bean
			this.refreshK_Wireless_SC_Orders();
			this.K_Wireless_SC_OrdersKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// The bean is non-null here because refreshK_Wireless_SC_Orders throws rather than leave a
		// null bean.
		value = this.K_Wireless_SC_OrdersKpiBean.getKpiValue();
		if (value!=null){
			if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			// The KPI value was null, hand it to the exception handler.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SC Orders", "Wireless_SC_Orders");

			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;

	}

	

	/**
	 * Refreshes the SC percentage bean with the same replace-then-check steps as the other refresh
	 * methods.
	 */
	public void refreshK_Wireless_SC_Percentage() throws OMRuntimeException {

 		final String METHOD = "refreshK_Wireless_SC_Percentage() ";

		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
 		try {

 			K_Wireless_SC_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_SC_PercentageKpiBean);

 		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e4) {

 			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SC Percentage", "Wireless_SC_Percentage");
 			
 			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e4, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
 			throw new StopFurtherExecutionException(e4);
 		}

 		// A null result is reported through the same handler method as a thrown access error, so
 		// both cases look alike to the handler.
 		if (K_Wireless_SC_PercentageKpiBean==null){
 			// bean was null, log error and throw an exception.
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SC Percentage", "Wireless_SC_Percentage");

 			KpiAccessException e = new KpiAccessException("KPI Bean was null");
 			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
 			throw new StopFurtherExecutionException(e);
 		}

 		if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_SC_Percentage");
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");

	}



	/**
	 * Getter for the SC percentage KPI; it follows the same refresh-once, wrap-or-report steps as
	 * the other getters.
	 */
	public XsDecimal getK_Wireless_SC_Percentage() throws OMRuntimeException {

		final String METHOD = "getK_Wireless_SC_Percentage()";

		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		if(this.K_Wireless_SC_PercentageKpiBeanNeedsRefresh){//Only refresh if this bean is flagged for it
			//Refresh the bean
			this.refreshK_Wireless_SC_Percentage();
			// Cleared only after refreshK_Wireless_SC_Percentage returns, so a failed refresh is
			// retried on the next read.
			this.K_Wireless_SC_PercentageKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		value = this.K_Wireless_SC_PercentageKpiBean.getKpiValue();
		if (value!=null){
			if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			// The KPI value was null, hand it to the exception handler.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless SC Percentage", "Wireless_SC_Percentage");

			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler returns normally, the SC percentage getter returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		return ret;

	}

	

	/**
	 * Refreshes the RI orders bean with the same failure handling as the other refresh methods;
	 * each call fetches anew, since no flag in this class gates it.
	 */
	public void refreshK_Wireless_RI_Orders() throws OMRuntimeException {

 		final String METHOD = "refreshK_Wireless_RI_Orders() ";

		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
 		try {

 			K_Wireless_RI_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_RI_OrdersKpiBean);

 		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e4) {

 			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless RI Orders", "Wireless_RI_Orders");
 			
 			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e4, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
 			// Stops further KPI work after reporting, so the RI bean keeps whatever value it held
 			// before the failed call.
 			throw new StopFurtherExecutionException(e4);
 		}

 		if (K_Wireless_RI_OrdersKpiBean==null){
 			// bean was null, log error and throw an exception.
 			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wireless RI Orders", "Wireless_RI_Orders");

 			KpiAccessException e = new KpiAccessException("KPI Bean was null");
 			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
 			// Thrown after the handler reports the null bean, so no caller continues with a null
 			// RI orders bean.
 			throw new StopFurtherExecutionException(e);
 		}

 		if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Wireless_RI_Orders");
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");

	}



}
