/*
 * Gives lazily loaded, read-only access to one KPI's value, its target and the start and end
 * values of its "acceptable" and "warning" ranges, all from a single cached KpiBean. Each getter
 * checks the shared needs-refresh flag. If it is set, the getter calls the refresh method, which
 * replaces the bean with one returned by KpiAccess and then clears the flag. The getter then reads
 * from that cached bean, so later getters reuse it because nothing in this class sets the flag
 * back to true. A failed refresh, a null bean or a missing range is reported to MCExceptionHandler
 * and then halts with StopFurtherExecutionException. A null value or bound is only reported, and
 * the getter returns null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * 
 * This KPI Context Handler Class Implements the HealthcarePayer_Transaction KPI Context accessor methods 
 * and is based on the Base definitions for the HealthcarePayer model.
 * 
 *
 */
public class BeanHealthcarePayer_Transaction_KPI_Context 
 extends 
   BaseBeanHealthcarePayer_Transaction_KPI_Context
  implements HealthcarePayer_Transaction_KPI_Context  {
	
	//Fields
	private final String CLASSNAME = this.getClass().getName(); //Name of the Class
	/**
	 * Source-class name for the FINEST entry and exit records, while the FINER detail records use
	 * CLASSNAME, so the two kinds of trace record carry different source-class strings.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so every instance shares one logger; the second argument names the resource bundle
	 * the logger uses for localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts null, and refresh calls a method on it, so it must hold a KpiAccess before the first
	 * getter runs or that call throws a NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	//Global KPI Members definitions
	private KpiBean K_Total_No_Of_Request_In_MIKpiBean = null;
	/**
	 * Starts true so the first getter triggers a refresh. Getters clear it only after refresh
	 * returns normally, so a refresh that throws leaves it true and the next getter call retries
	 * the refresh.
	 */
	private Boolean K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh = true;
	


  /**
   * This method will refresh the data for KPI K_Total_No._of_Request_in_MI from the KPI database.
   * It will throw an exception if the data cannot be received from the database.
   */
  public void refreshK_Total_No_Of_Request_In_MI() throws OMRuntimeException {

	// Passed as the source-method argument of every log record written by this method.
	final String METHOD = "refreshK_Total_No_Of_Request_In_MI() ";
	  
	// Checking the level first avoids building and passing the log record when FINEST tracing is
	// off.
	if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}

	//Value, target and range beans are refreshed together.

    try {
    	
    	// One call reloads value, target and range beans together, so every getter reads a
    	// consistent snapshot. The current bean, which is null on the first call, is handed in and
    	// replaced by the returned one.
    	K_Total_No_Of_Request_In_MIKpiBean = 
    			kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_MIKpiBean);
   	
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
    	// Identifies the KPI to the handler by its display name and its identifier.
    	KPIExecutionInformation execInfo = 
    		new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),
    				                     "Total Requests in MI",
    				                     "Total_No._of_Request_in_MI");
    	// The handler reports the failure. Because the assignment above did not complete, the
    	// field still holds whatever bean it had before.
    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
    			getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	// Thrown whatever the handler did, so the caller never clears the needs-refresh flag after
    	// a failed load.
    	throw new StopFurtherExecutionException(e);
	}

    // A null result is treated like an access failure, because every getter dereferences the bean
    // straight after refresh returns.
    if (K_Total_No_Of_Request_In_MIKpiBean==null) {
    	KPIExecutionInformation execInfo = 
    		new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),
    				                     "Total Requests in MI",
    				                     "Total_No._of_Request_in_MI");
    	// This is the server-side KpiAccessException, a different class from the spi exception
    	// caught above. It is created here only to describe the null bean to the handler.
    	KpiAccessException e = 
    		new KpiAccessException("KPI Bean was null");
    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
    			getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	
    	// Halting here means any getter reaching its read step holds a non-null bean.
    	throw new StopFurtherExecutionException(e);
    } 
    
    // Detail record logged under CLASSNAME, the runtime class name, not LOGGER_NAME.
    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
				    "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_MI");
    }
			
	
	if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	
  }
  
  /**
   * This method returns the value for the K_Total_No_Of_Request_In_MI KPI.
   */
  public XsDecimal getK_Total_No_Of_Request_In_MI() 
  throws OMRuntimeException {
	  
	final String METHOD = "getK_Total_No_Of_Request_In_MI()";
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}
		  
	  //Check if we have to refresh the data in the KpiBean.
	  if(K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh){
		  
		  // The flag is cleared only if this call returns normally. A
		  // StopFurtherExecutionException skips the next line and leaves the flag set.
		  refreshK_Total_No_Of_Request_In_MI();
		  K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh = false;
	  }
	  
	  XsDecimal ret = null;
	  BigDecimal value = null;
	  // Non-null here: either refresh just guaranteed it, or an earlier successful refresh cleared
	  // the flag and left the bean in place.
	  value = K_Total_No_Of_Request_In_MIKpiBean.getKpiValue();
	  
	  if (value != null) {
		  
		  if (logger.isLoggable(WsLevel.FINER)) {
			  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					      "KPI Value received from KPI Bean="+value);
		  }
		  
		  // Wraps the BigDecimal into the XsDecimal type returned to callers.
		  ret = new XsDecimal(value);
	  }else{
		  
		  // A missing value is reported but, unlike a failed refresh, nothing is thrown here. If
		  // the handler returns, ret stays null.
		  KPIExecutionInformation execInfo = 
			  new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),
					  						"Total Requests in MI", "Total_No._of_Request_in_MI");
		  KpiAccessException e = new KpiAccessException("KPI value was null");
		  // Value-specific handler, distinct from the target and range-value handlers used by the
		  // other getters.
		  MCExceptionHandler.handleKpiValueNullThrowable(
				  getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	  }
	  
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	  }
	  // Null only when the bean had no value and the handler returned normally.
	  return ret;
  }


  /**
   * This method returns the target for the K_Total_No_Of_Request_In_MI KPI.
   */
  public XsDecimal getK_Total_No_Of_Request_In_MI_Target_166() 
  throws OMRuntimeException {
	  
	final String METHOD = "getK_Total_No_Of_Request_In_MI_Target_166()";
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}
	  
	  XsDecimal ret = null;

	  //Check if we have to refresh the data in the KpiBean.
	  if(K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh){
		  
		  // Whichever getter runs first performs the single load that the other getters then
		  // share.
		  refreshK_Total_No_Of_Request_In_MI();
		  K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh = false;
	  }
	  	  
	  BigDecimal value = null;
	  // The target comes from the same bean loaded for the value, with no separate fetch.
	  value = K_Total_No_Of_Request_In_MIKpiBean.getTarget();
	  
	  if (value != null) {
		  
		  if (logger.isLoggable(WsLevel.FINER)) {
			  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					      "KPI Value received from KPI Bean="+value);
		  }
		  
		  ret = new XsDecimal(value);
	  }else{
		  
		  KPIExecutionInformation execInfo = 
			  new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(),
					  						"Total Requests in MI", "Total_No._of_Request_in_MI");
		  KpiAccessException e = 
			  new KpiAccessException("KPI target value was null");
		  // Same report-only treatment as a null value. If the handler returns, the method returns
		  // null.
		  MCExceptionHandler.handleKpiTargetValueNullThrowable(
				  getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	  }
	  
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	  }
	  return ret;
  }



  /**
   * This method returns the range start value for the K_Total_No_Of_Request_In_MI KPI's acceptable range.
   */
  public XsDecimal getK_Total_No_Of_Request_In_MI_KR_Acceptable_984_KS_StartValue_492() 
  throws OMRuntimeException {
	  
	  final String METHOD = "getK_Total_No_Of_Request_In_MI_KR_Acceptable_984_KS_StartValue_492()";
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  }
	  
	  XsDecimal ret = null;
	  
	  if(K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh){
		  
		  refreshK_Total_No_Of_Request_In_MI();
		  K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh = false;
	  }

	  KpiRangeBean kpiRangeBean = null;
	  // The range list belongs to the bean from the last refresh. A null list is handled the same
	  // as a list with no matching entry.
	  List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MIKpiBean.getKpiRangeBeans();
	  if (kpiRangeBeans!=null) {
		  // Linear search, and the first match wins. For example, with the list [warning,
		  // acceptable] the first entry fails the test, the second matches and the loop stops; any
		  // later duplicate id is ignored.
		  for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			  // Matches on the full range id, which embeds the KPI path, so ranges of other KPIs
			  // are never picked.
			  if (currentKpiRangeBean.getKpiRangeId().
					  equals("/HealthcarePayer/Total_No._of_Request_in_MI/acceptable")) {
				  kpiRangeBean = currentKpiRangeBean;
				  break;
			  }
		  }
	  }
	  // A missing range is fatal, unlike a missing bound value, because no start value can be read
	  // without the range bean.
	  if (kpiRangeBean==null) {
		  KPIExecutionInformation kpiExecInfo = 
			  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                 "Total Requests in MI",
	                 "Total_No._of_Request_in_MI");
		  // Wraps the KPI-level info with the range id and name so the handler can report which
		  // range was missing.
		  KPIRangeExecutionInformation execInfo =
			  new KPIRangeExecutionInformation(kpiExecInfo,
	     	                 "acceptable",
	     	                 "acceptable");
		  KpiAccessException e = new 
		  KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				  getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		  throw new StopFurtherExecutionException(e);
	  }
		  
	  BigDecimal value = null;
	  // Start bound of the matched range. It may be null even when the range exists.
	  value = kpiRangeBean.getStartValue();
	  if (value!=null) {
		  if (logger.isLoggable(WsLevel.FINER)) {
			  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					      "KPI Value received from KPI Bean="+value);
		  }
		  ret = new XsDecimal(value);
	  }else{
		  // The null-bound report uses only KPI-level info, not the range-specific info built for
		  // the missing-range case.
		  KPIExecutionInformation execInfo = 
		  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				  "Total Requests in MI",
				  "Total_No._of_Request_in_MI");
		  KpiAccessException e = 
			new KpiAccessException("KPI range value was null");
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(
				  getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	  }
	  
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	  }
	  // Null when the range had no start bound and the handler returned normally.
	  return ret;
  }

  /**
   * This method returns the range end value for the K_Total_No_Of_Request_In_MI KPI's acceptable range.
   */
  public XsDecimal getK_Total_No_Of_Request_In_MI_KR_Acceptable_984_ES_EndValue_492() 
  throws OMRuntimeException {
	  
	  final String METHOD = "getK_Total_No_Of_Request_In_MI_KR_Acceptable_984_ES_EndValue_492()";
	  
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  }
	  
	  XsDecimal ret = null;
	  
	  if(K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh){
		  
		  refreshK_Total_No_Of_Request_In_MI();
		  K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh = false;
	  }

	  KpiRangeBean kpiRangeBean = null;
	  // The same lookup as the acceptable start-value getter, repeated here, so both bounds come
	  // from the same range bean of the cached snapshot.
	  List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MIKpiBean.getKpiRangeBeans();
	  if (kpiRangeBeans!=null) {
		  for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			  if (currentKpiRangeBean.getKpiRangeId().
					  equals("/HealthcarePayer/Total_No._of_Request_in_MI/acceptable")) {
				  kpiRangeBean = currentKpiRangeBean;
				  break;
			  }
		  }
	  }
	  if (kpiRangeBean==null) {
		  KPIExecutionInformation kpiExecInfo = 
			  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                 "Total Requests in MI",
	                 "Total_No._of_Request_in_MI");
		  KPIRangeExecutionInformation execInfo =
			  new KPIRangeExecutionInformation(kpiExecInfo,
	     	                 "acceptable",
	     	                 "acceptable");
		  KpiAccessException e = new 
		  KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				  getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		  // Halts exactly like the start-value getter, so a missing acceptable range stops either
		  // bound lookup.
		  throw new StopFurtherExecutionException(e);
	  }
		  
	  BigDecimal value = null;
	  // End bound of the matched range. No check relates it to the start bound.
	  value = kpiRangeBean.getEndValue();
	  if (value!=null) {
		  if (logger.isLoggable(WsLevel.FINER)) {
			  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					      "KPI Value received from KPI Bean="+value);
		  }
		  ret = new XsDecimal(value);
	  }else{
		  KPIExecutionInformation execInfo = 
		  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				  "Total Requests in MI",
				  "Total_No._of_Request_in_MI");
		  KpiAccessException e = 
			new KpiAccessException("KPI range value was null");
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(
				  getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	  }
	  
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	  }
	  // Null when the end bound was missing and the handler returned normally.
	  return ret;
  }

  /**
   * This method returns the range start value for the K_Total_No_Of_Request_In_MI KPI's warning range.
   */
  public XsDecimal getK_Total_No_Of_Request_In_MI_KR_Warning_986_KS_StartValue_493() 
  throws OMRuntimeException {
	  
	  final String METHOD = "getK_Total_No_Of_Request_In_MI_KR_Warning_986_KS_StartValue_493()";
	  if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
  	  }
	  
	  XsDecimal ret = null;
	  
	  if(K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh){
		  
		  refreshK_Total_No_Of_Request_In_MI();
		  K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh = false;
	  }

	  KpiRangeBean kpiRangeBean = null;
	  List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MIKpiBean.getKpiRangeBeans();
	  if (kpiRangeBeans!=null) {
		  for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			  // Same first-match search, here keyed on the warning range id of this KPI.
			  if (currentKpiRangeBean.getKpiRangeId().
					  equals("/HealthcarePayer/Total_No._of_Request_in_MI/warning")) {
				  kpiRangeBean = currentKpiRangeBean;
				  break;
			  }
		  }
	  }
	  if (kpiRangeBean==null) {
		  KPIExecutionInformation kpiExecInfo = 
			  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                 "Total Requests in MI",
	                 "Total_No._of_Request_in_MI");
		  // Range info names the warning range so the handler report identifies it.
		  KPIRangeExecutionInformation execInfo =
			  new KPIRangeExecutionInformation(kpiExecInfo,
	     	                 "warning",
	     	                 "warning");
		  KpiAccessException e = new 
		  KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				  getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		  throw new StopFurtherExecutionException(e);
	  }
		  
	  BigDecimal value = null;
	  // Start bound of the warning range, read from the same cached snapshot as the other getters.
	  value = kpiRangeBean.getStartValue();
	  if (value!=null) {
		  if (logger.isLoggable(WsLevel.FINER)) {
			  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					      "KPI Value received from KPI Bean="+value);
		  }
		  ret = new XsDecimal(value);
	  }else{
		  KPIExecutionInformation execInfo = 
		  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				  "Total Requests in MI",
				  "Total_No._of_Request_in_MI");
		  KpiAccessException e = 
			new KpiAccessException("KPI range value was null");
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(
				  getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	  }
	  
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	  }
	  // Null when the warning range had no start bound and the handler returned normally.
	  return ret;
  }

  /**
   * This method returns the range end value for the K_Total_No_Of_Request_In_MI KPI's warning range.
   */
  public XsDecimal getK_Total_No_Of_Request_In_MI_KR_Warning_986_ES_EndValue_493() 
  throws OMRuntimeException {
	  
	  final String METHOD = "getK_Total_No_Of_Request_In_MI_KR_Warning_986_ES_EndValue_493()";

	  if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  }
	  
	  XsDecimal ret = null;
	  
	  if(K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh){
		  
		  refreshK_Total_No_Of_Request_In_MI();
		  K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh = false;
	  }

	  KpiRangeBean kpiRangeBean = null;
	  List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MIKpiBean.getKpiRangeBeans();
	  if (kpiRangeBeans!=null) {
		  for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			  // Must use the same id as the warning start-value getter so both bounds come from
			  // one range bean.
			  if (currentKpiRangeBean.getKpiRangeId().
					  equals("/HealthcarePayer/Total_No._of_Request_in_MI/warning")) {
				  kpiRangeBean = currentKpiRangeBean;
				  break;
			  }
		  }
	  }
	  if (kpiRangeBean==null) {
		  KPIExecutionInformation kpiExecInfo = 
			  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
	                 "Total Requests in MI",
	                 "Total_No._of_Request_in_MI");
		  KPIRangeExecutionInformation execInfo =
			  new KPIRangeExecutionInformation(kpiExecInfo,
	     	                 "warning",
	     	                 "warning");
		  KpiAccessException e = new 
		  KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				  getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		  // A missing warning range halts the caller, as in every other range getter here.
		  throw new StopFurtherExecutionException(e);
	  }
		  
	  BigDecimal value = null;
	  // End bound of the warning range.
	  value = kpiRangeBean.getEndValue();
	  if (value!=null) {
		  if (logger.isLoggable(WsLevel.FINER)) {
			  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
					      "KPI Value received from KPI Bean="+value);
		  }
		  ret = new XsDecimal(value);
	  }else{
		  KPIExecutionInformation execInfo = 
		  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				  "Total Requests in MI",
				  "Total_No._of_Request_in_MI");
		  KpiAccessException e = 
			new KpiAccessException("KPI range value was null");
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(
				  getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	  }
	  
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	  }
	  // Null when the warning range had no end bound and the handler returned normally.
	  return ret;
  }



}
