/*
 * Supplies decimal KPI values, a target and range bounds to model logic by reading three cached
 * KPI beans, each fetched through kpiAccess. Each getter checks that bean's refresh flag and, if
 * set, calls the matching refresh method and clears the flag. It then reads the value, the target,
 * or a start or end bound from a range found by id, and wraps it in an XsDecimal. If a bean or
 * range entry is missing, the failure goes to MCExceptionHandler and a
 * StopFurtherExecutionException is thrown. If the read value is null, the failure is reported the
 * same way, but the method may still return null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Keeps one cached bean and one refresh flag per KPI as instance state, and nothing in this class
 * sets a flag back to true, so each bean is fetched at most once per instance after a successful
 * refresh.
 */
public class BeanOrderFeasibility_Process_KPI_Context extends BaseBeanOrderFeasibility_Process_KPI_Context implements OrderFeasibility_Process_KPI_Context {
	/**
	 * Computed per instance from the runtime class, so FINER traces show a subclass name if a
	 * subclass is instantiated.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source-class label for entry and exit traces and passed to every
	 * MCExceptionHandler call; it differs from CLASSNAME, so one call's entry/exit lines and FINER
	 * lines carry different labels.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	/**
	 * Static logger shared by all instances and bound to a message resource bundle; every trace
	 * below is guarded by isLoggable, so message strings are only built when that level is
	 * enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Every refresh method calls this, and it starts null, so it must be assigned before the first
	 * getter triggers a refresh or that refresh fails with a NullPointerException.
	 */
	protected KpiAccess kpiAccess 				= null;
// ------- Bean Delcarations -------
	private KpiBean K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean = null;
	/**
	 * Starts true so the first getter refreshes the bean; getters set it to false only after the
	 * refresh returns, so a refresh that throws leaves it true and the next getter call retries.
	 */
	private Boolean K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * Starts null and is passed as-is to refreshKpiValueTargetRanges on the first refresh; the
	 * bean that call returns replaces it.
	 */
	private KpiBean K_VOIP_Fulfilled_OrdersKpiBean = null;
	private Boolean K_VOIP_Fulfilled_OrdersKpiBeanNeedsRefresh = true;
	/**
	 * Shared by four getters (value, target, and the low range start and end), so whichever of
	 * them runs first refreshes it once for all four.
	 */
	private KpiBean K_Received_Phone_Order_NumberKpiBean = null;
	private Boolean K_Received_Phone_Order_NumberKpiBeanNeedsRefresh = true;

/*
 This method will get a single range bean and obtain the value based on the enumeration. 
 */
public XsDecimal getK_Percentage_Of_Fulfilled_VOIP_Orders_KR_Normal_Range_34_ES_EndValue_17() throws OMRuntimeException {
	// Returns the end bound of the Normal_Range range of the percentage KPI; for example, with
	// ranges .../Low_Range and .../Normal_Range (end 95), the loop skips the first, stops at the
	// second, and 95 is returned as an XsDecimal.
	String METHOD = "getK_Percentage_Of_Fulfilled_VOIP_Orders_KR_Normal_Range_34_ES_EndValue_17()";
	// Bean KPI Context code.
	if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }	
	if(this.K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh) {
		this.refreshK_Percentage_Of_Fulfilled_VOIP_Orders();
		this.K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh = false;
	}
	
	List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Fulfilled_VOIP_OrdersKpiBean.getKpiRangeBeans();
	
	KpiRangeBean kpiRangeBean = null; // Find the correct bean by range ID
	// A null range list and a list with no matching id both fall through to the not-found branch
	// below with kpiRangeBean still null.
	if (kpiRangeBeans != null) {
		for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			// Matches on the exact, case-sensitive full id path; if two entries share the id, the
			// break keeps the first.
			if(currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Fulfilled_VOIP_Orders/Normal_Range")){
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
			
		}
	}
	if (kpiRangeBean == null){ // data not found.
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled VOIP Orders", "Percentage_of_Fulfilled_VOIP_Orders");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Normal Range", "Normal_Range");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		// Reports the failure with both the KPI identity and the range identity; the throw on the
		// next line stops evaluation whether or not the handler itself throws.
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	XsDecimal ret = null;
	BigDecimal value = null;
	// In a KPI context the value is already a BigDecimal
	value = kpiRangeBean.getEndValue();
	// A null end bound is reported but not thrown here, so if the handler returns normally the
	// method returns null and callers must expect it.
	if(value != null){
		if(logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);}
		ret = new XsDecimal(value);
	}
	else { // data not found.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Filled VOIP Orders", "Percentage_of_Fulfilled_VOIP_Orders");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	
	if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret); }	
	return ret;
}

public void refreshK_VOIP_Fulfilled_Orders() throws OMRuntimeException{
	String METHOD = "refreshK_VOIP_Fulfilled_Orders() ";
	if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }	
	try {
		// On success the returned bean replaces the cache; if the SPI exception is thrown, the
		// assignment never happens and the field keeps its previous bean while the failure is
		// reported and rethrown as StopFurtherExecutionException.
		K_VOIP_Fulfilled_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_Fulfilled_OrdersKpiBean);
	} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP Fulfilled Orders", "VOIP_Fulfilled_Orders");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	// A null result is treated like an access failure, so a getter that gets past a successful
	// refresh can dereference the bean without its own null check.
	if(K_VOIP_Fulfilled_OrdersKpiBean == null) {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP Fulfilled Orders", "VOIP_Fulfilled_Orders");
		KpiAccessException e = new KpiAccessException("KPI Bean was null");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	if(logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/VOIP_Fulfilled_Orders");}
	if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); }	
}
/*
 This method will get a single KPI bean and obtain the value based on the enumeration. 
 */
public XsDecimal getK_VOIP_Fulfilled_Orders() throws OMRuntimeException {
	// Returns the current KPI value of the VOIP fulfilled orders bean, refreshing it first only on
	// the first call for this instance.
	String METHOD = "getK_VOIP_Fulfilled_Orders()";
	// Bean KPI Context code.
	if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }	
	// The flag is cleared only after the refresh returns without throwing, so a failed refresh
	// does not mark the cache as loaded.
	if(this.K_VOIP_Fulfilled_OrdersKpiBeanNeedsRefresh) {
		this.refreshK_VOIP_Fulfilled_Orders();
		this.K_VOIP_Fulfilled_OrdersKpiBeanNeedsRefresh = false;
	}
	

	XsDecimal ret = null;
	BigDecimal value = null;
	// In a KPI context the value is already a BigDecimal
	value = K_VOIP_Fulfilled_OrdersKpiBean.getKpiValue();
	// A null KPI value goes to handleKpiValueNullThrowable with no throw after it, so this method
	// returns null if the handler returns.
	if(value != null){
		if(logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);}
		ret = new XsDecimal(value);
	}
	else { // data not found.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "VOIP Fulfilled Orders", "VOIP_Fulfilled_Orders");
		KpiAccessException e = new KpiAccessException("KPI value was null");
		MCExceptionHandler.handleKpiValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	
	if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret); }	
	return ret;
}

public void refreshK_Received_Phone_Order_Number() throws OMRuntimeException{
	String METHOD = "refreshK_Received_Phone_Order_Number() ";
	if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }	
	try {
		// Same refresh pattern as the VOIP bean: a thrown SPI exception or a null result both end
		// in StopFurtherExecutionException after the handler reports it.
		K_Received_Phone_Order_NumberKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Received_Phone_Order_NumberKpiBean);
	} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone", "Received_Phone_Order_Number");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	if(K_Received_Phone_Order_NumberKpiBean == null) {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone", "Received_Phone_Order_Number");
		KpiAccessException e = new KpiAccessException("KPI Bean was null");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	if(logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Received_Phone_Order_Number");}
	if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); }	
}
/*
 This method will get a single KPI bean and obtain the value based on the enumeration. 
 */
public XsDecimal getK_Received_Phone_Order_Number() throws OMRuntimeException {
	// Returns the current value of the received phone order number bean; it shares its refresh
	// flag with the target and low range getters below.
	String METHOD = "getK_Received_Phone_Order_Number()";
	// Bean KPI Context code.
	if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }	
	if(this.K_Received_Phone_Order_NumberKpiBeanNeedsRefresh) {
		this.refreshK_Received_Phone_Order_Number();
		this.K_Received_Phone_Order_NumberKpiBeanNeedsRefresh = false;
	}
	

	XsDecimal ret = null;
	BigDecimal value = null;
	// In a KPI context the value is already a BigDecimal
	value = K_Received_Phone_Order_NumberKpiBean.getKpiValue();
	if(value != null){
		if(logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);}
		ret = new XsDecimal(value);
	}
	else { // data not found.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone", "Received_Phone_Order_Number");
		KpiAccessException e = new KpiAccessException("KPI value was null");
		MCExceptionHandler.handleKpiValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	
	if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret); }	
	return ret;
}

/*
 This method will get a KPI bean and obtain the target based on the enumeration. 
 */


public XsDecimal getK_Received_Phone_Order_Number_Target_7() throws OMRuntimeException {
	// Reads the target rather than the value from the same cached bean, so after any of the four
	// phone order getters has run, this one makes no refresh call.
	String METHOD = "getK_Received_Phone_Order_Number_Target_7()";
	// Bean KPI Context code.
	if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }	
	if(this.K_Received_Phone_Order_NumberKpiBeanNeedsRefresh) {
		this.refreshK_Received_Phone_Order_Number();
		this.K_Received_Phone_Order_NumberKpiBeanNeedsRefresh = false;
	}
	

	XsDecimal ret = null;
	BigDecimal value = null;
	
	// In a KPI context the value is already a BigDecimal
	value = K_Received_Phone_Order_NumberKpiBean.getTarget();
	// A null target is reported through handleKpiTargetValueNullThrowable, which is distinct from
	// the value and range handlers, and the method yields null if that handler returns.
	if(value != null){
		if(logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);}
		ret = new XsDecimal(value); 
	}
	else { // data not found.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone", "Received_Phone_Order_Number");
		KpiAccessException e = new KpiAccessException("KPI target value was null");
		MCExceptionHandler.handleKpiTargetValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	
	if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret); }	
	return ret;
}
/*
 This method will get a single range bean and obtain the value based on the enumeration. 
 */
public XsDecimal getK_Received_Phone_Order_Number_KR_Low_Range_36_KS_StartValue_18() throws OMRuntimeException {
	// Returns the start bound of the Low_Range range of the phone order KPI; for example, if
	// Low_Range spans 0 to 10, this returns 0 as an XsDecimal.
	String METHOD = "getK_Received_Phone_Order_Number_KR_Low_Range_36_KS_StartValue_18()";
	// Bean KPI Context code.
	if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }	
	if(this.K_Received_Phone_Order_NumberKpiBeanNeedsRefresh) {
		this.refreshK_Received_Phone_Order_Number();
		this.K_Received_Phone_Order_NumberKpiBeanNeedsRefresh = false;
	}
	
	List<KpiRangeBean> kpiRangeBeans = K_Received_Phone_Order_NumberKpiBean.getKpiRangeBeans();
	
	KpiRangeBean kpiRangeBean = null; // Find the correct bean by range ID
	// As in the Normal_Range lookup, a null list or a missing id leaves kpiRangeBean null, and
	// that leads to the throw below.
	if (kpiRangeBeans != null) {
		for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			if(currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Received_Phone_Order_Number/Low_Range")){
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
			
		}
	}
	if (kpiRangeBean == null){ // data not found.
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone", "Received_Phone_Order_Number");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		// The failure is reported with range display and id names before stopping, so the handler
		// can name the missing range and not just the KPI.
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	XsDecimal ret = null;
	BigDecimal value = null;
	// In a KPI context the value is already a BigDecimal
	value = kpiRangeBean.getStartValue();
	if(value != null){
		if(logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);}
		ret = new XsDecimal(value);
	}
	else { // data not found.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone", "Received_Phone_Order_Number");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		// As with other range reads, a null start bound is reported without a throw here, so the
		// method can return null.
		MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	
	if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret); }	
	return ret;
}

/*
 This method will get a single range bean and obtain the value based on the enumeration. 
 */
public XsDecimal getK_Received_Phone_Order_Number_KR_Low_Range_36_ES_EndValue_18() throws OMRuntimeException {
	// Returns the end bound of the same Low_Range; it scans the list again by id instead of
	// reusing a stored match, so each call pays one linear pass.
	String METHOD = "getK_Received_Phone_Order_Number_KR_Low_Range_36_ES_EndValue_18()";
	// Bean KPI Context code.
	if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); }	
	if(this.K_Received_Phone_Order_NumberKpiBeanNeedsRefresh) {
		this.refreshK_Received_Phone_Order_Number();
		this.K_Received_Phone_Order_NumberKpiBeanNeedsRefresh = false;
	}
	
	List<KpiRangeBean> kpiRangeBeans = K_Received_Phone_Order_NumberKpiBean.getKpiRangeBeans();
	
	KpiRangeBean kpiRangeBean = null; // Find the correct bean by range ID
	if (kpiRangeBeans != null) {
		for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			// Uses the same id as the start-bound getter, so both bounds always come from the same
			// range entry of the cached bean.
			if(currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Received_Phone_Order_Number/Low_Range")){
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
			
		}
	}
	if (kpiRangeBean == null){ // data not found.
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone", "Received_Phone_Order_Number");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	XsDecimal ret = null;
	BigDecimal value = null;
	// In a KPI context the value is already a BigDecimal
	value = kpiRangeBean.getEndValue();
	if(value != null){
		if(logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);}
		ret = new XsDecimal(value);
	}
	else { // data not found.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Phone", "Received_Phone_Order_Number");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	
	if(logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret); }	
	return ret;
}

}
