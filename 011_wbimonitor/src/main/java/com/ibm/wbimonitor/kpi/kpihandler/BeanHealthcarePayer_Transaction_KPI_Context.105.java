/*
 * Serves the start and end bounds of three KPI ranges (acceptable, warning, attention) for the
 * "Total_No._of_Request_in_SD" KPI as XsDecimal values. Every getter follows the same path. On
 * first use it calls refreshK_Total_No_Of_Request_In_SD() and clears the refresh flag, then scans
 * the cached KpiBean's range list for one fixed range id and reads either its start or its end
 * BigDecimal. The cached bean and its flag are shared by all six getters, so whichever getter runs
 * first does the refresh and the others reuse the result. A missing range is reported and stops
 * execution with StopFurtherExecutionException, while a null bound is reported and yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context
{

	/**
	 * Runtime class name of the instance. It is used as the source class only in the FINER trace
	 * of the value read from the range bean; entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for the entry and exit traces. It is also passed to MCExceptionHandler
	 * with each failure report, so handler output carries this label rather than CLASSNAME.
	 */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so one logger is shared by all instances. It is bound to the runtimeMessages
	 * resource bundle so that message keys logged through it can be resolved.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

//
// Fields
//
// Cached KPI bean; it is reloaded while the refresh flag is set.
private KpiBean K_Total_No_Of_Request_In_SDKpiBean = null;
	/**
	 * Starts true so that the first getter call refreshes the bean, and each getter sets it to
	 * false after the refresh. The "== true" comparisons unbox this Boolean on every call.
	 */
	private Boolean K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh = true;


//
// Getters
//

/**
 * getK_Total_No_Of_Request_In_SD_KR_Acceptable_1032_KS_StartValue_516 - Returns the start value of the "K_Total_No_Of_Request_In_SD" Range "K_Total_No_Of_Request_In_SD_KR_Acceptable_1032"
 * @return The XsDecimal Representation Of The Kpi Value Specified 
 */

public XsDecimal getK_Total_No_Of_Request_In_SD_KR_Acceptable_1032_KS_StartValue_516()
 throws OMRuntimeException {

  // Returns the start of the "acceptable" range. The refresh must come before the scan, because
  // the scan dereferences the cached bean field without a null check, so that field must be
  // non-null by the time the range list is read.
  final String METHOD ="getK_Total_No_Of_Request_In_SD_KR_Acceptable_1032_KS_StartValue_516()";
    if (logger.isLoggable(WsLevel.FINEST) ) 
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
  
  // The flag is cleared only after the refresh returns normally. A refresh that throws leaves the
  // flag set, so the next call to any of the six getters tries the refresh again.
  if (K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh == true) {
    refreshK_Total_No_Of_Request_In_SD();
    K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh = false;
  }

	XsDecimal ret = null; // Initialize the return value	
    KpiRangeBean kpiRangeBean = null;
		// The bean itself must be non-null here. A null range list, by contrast, is tolerated: it
		// skips the loop and falls through to the missing-range branch below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_SDKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> i = kpiRangeBeans.iterator(); i.hasNext();) {
				// Linear scan that compares each range id by exact, case-sensitive equals against
				// one fixed path. For example, with ids [".../warning", ".../acceptable"] the
				// first entry is skipped and the second is taken.
				KpiRangeBean currentKpiRangeBean = i.next();
				// check to see if this bean is for the right kpiRange
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_SD/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					// Stops at the first match, so if two range beans carry the same id, the
					// earlier one in the list wins.
					break;
				}
			}
		}
		// Reached when the list was null, empty, or held no bean with the wanted id.
		if (kpiRangeBean == null) {
       KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
      				"Total Requests in SD", "Total_No._of_Request_in_SD");
		   // Wraps the KPI-level context in a range-level one so the failure report names both the
		   // KPI and the range. The name and the id passed for the range are the same string.
		   KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				      "acceptable", "acceptable");
       KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
       // The handler receives the failure and the current event before the throw below, so the
       // report happens even though this method does not return.
       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	 // A missing range never produces a return value; the KpiAccessException travels as the
    	 // cause of the thrown exception.
    	 throw new StopFurtherExecutionException(t);
  } 
        
	BigDecimal value = null;
	
	// Start bound for this getter. The matching end-value getter calls getEndValue() instead, and
	// that is the only difference within each start/end pair.
	value = kpiRangeBean.getStartValue();

 
	 // A range that is present may still lack this bound, so null is checked separately from the
	 // missing-range case.
	 if(value!= null){
 		  if(logger.isLoggable(WsLevel.FINER)){
 			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
  		}
  		// Wraps the BigDecimal read from the bean; for example, a stored start of 100 comes back
  		// as an XsDecimal holding 100.
  		ret = new XsDecimal (value);
	 }
	 else {
		// Unlike the missing-range branch, only the KPI-level context is built here, so this
		// report does not name the range.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Total Requests in SD", "Total_No._of_Request_in_SD");
		KpiAccessException t = new KpiAccessException("KPI range value was null");
 		// No throw follows this call. If the handler returns normally, ret stays null and the
 		// method returns null, so callers must handle a null result.
 		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	
  }
  if (logger.isLoggable(WsLevel.FINEST) ) 
          logger.logp(WsLevel. FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
          
  // Holds either the wrapped bound or null; a missing range never gets this far because that
  // branch throws.
  return ret;
}

/**
 * getK_Total_No_Of_Request_In_SD_KR_Acceptable_1032_ES_EndValue_516 - Returns the end value of the "K_Total_No_Of_Request_In_SD" Range "K_Total_No_Of_Request_In_SD_KR_Acceptable_1032"
 * @return The XsDecimal Representation Of The Kpi Value Specified 
 */

public XsDecimal getK_Total_No_Of_Request_In_SD_KR_Acceptable_1032_ES_EndValue_516()
 throws OMRuntimeException {

  // Same lookup of the "acceptable" range as the start getter above; only the bound that is read
  // differs.
  final String METHOD ="getK_Total_No_Of_Request_In_SD_KR_Acceptable_1032_ES_EndValue_516()";
    if (logger.isLoggable(WsLevel.FINEST) ) 
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
  
  if (K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh == true) {
    refreshK_Total_No_Of_Request_In_SD();
    K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh = false;
  }

	XsDecimal ret = null; // Initialize the return value	
    KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_SDKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> i = kpiRangeBeans.iterator(); i.hasNext();) {
				KpiRangeBean currentKpiRangeBean = i.next();
				// check to see if this bean is for the right kpiRange
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_SD/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
       KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
      				"Total Requests in SD", "Total_No._of_Request_in_SD");
		   KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				      "acceptable", "acceptable");
       KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	 throw new StopFurtherExecutionException(t);
  } 
        
	BigDecimal value = null;
	
	// End bound of the acceptable range, read from the same range bean that the start getter uses.
	value = kpiRangeBean.getEndValue();

 
	 if(value!= null){
 		  if(logger.isLoggable(WsLevel.FINER)){
 			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
  		}
  		ret = new XsDecimal (value);
	 }
	 else {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Total Requests in SD", "Total_No._of_Request_in_SD");
		KpiAccessException t = new KpiAccessException("KPI range value was null");
 		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	
  }
  if (logger.isLoggable(WsLevel.FINEST) ) 
          logger.logp(WsLevel. FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
          
  return ret;
}


/**
 * getK_Total_No_Of_Request_In_SD_KR_Warning_1034_KS_StartValue_517 - Returns the start value of the "K_Total_No_Of_Request_In_SD" Range "K_Total_No_Of_Request_In_SD_KR_Warning_1034"
 * @return The XsDecimal Representation Of The Kpi Value Specified 
 */

public XsDecimal getK_Total_No_Of_Request_In_SD_KR_Warning_1034_KS_StartValue_517()
 throws OMRuntimeException {

  // Start of the "warning" range. The flow matches the acceptable getters; only the range id and
  // the range name in the failure context change to warning.
  final String METHOD ="getK_Total_No_Of_Request_In_SD_KR_Warning_1034_KS_StartValue_517()";
    if (logger.isLoggable(WsLevel.FINEST) ) 
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
  
  if (K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh == true) {
    refreshK_Total_No_Of_Request_In_SD();
    K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh = false;
  }

	XsDecimal ret = null; // Initialize the return value	
    KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_SDKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> i = kpiRangeBeans.iterator(); i.hasNext();) {
				// Only the ".../warning" id matches here, so an ".../acceptable" bean earlier in
				// the list is passed over.
				KpiRangeBean currentKpiRangeBean = i.next();
				// check to see if this bean is for the right kpiRange
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_SD/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
       KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
      				"Total Requests in SD", "Total_No._of_Request_in_SD");
		   // The range name and id "warning" let the failure report say which of the three ranges
		   // was absent.
		   KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				      "warning", "warning");
       KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	 throw new StopFurtherExecutionException(t);
  } 
        
	BigDecimal value = null;
	
	value = kpiRangeBean.getStartValue();

 
	 if(value!= null){
 		  if(logger.isLoggable(WsLevel.FINER)){
 			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
  		}
  		ret = new XsDecimal (value);
	 }
	 else {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Total Requests in SD", "Total_No._of_Request_in_SD");
		KpiAccessException t = new KpiAccessException("KPI range value was null");
 		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	
  }
  if (logger.isLoggable(WsLevel.FINEST) ) 
          logger.logp(WsLevel. FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
          
  return ret;
}

/**
 * getK_Total_No_Of_Request_In_SD_KR_Warning_1034_ES_EndValue_517 - Returns the end value of the "K_Total_No_Of_Request_In_SD" Range "K_Total_No_Of_Request_In_SD_KR_Warning_1034"
 * @return The XsDecimal Representation Of The Kpi Value Specified 
 */

public XsDecimal getK_Total_No_Of_Request_In_SD_KR_Warning_1034_ES_EndValue_517()
 throws OMRuntimeException {

  // End of the "warning" range. It shares the cached bean, so if any other getter has already
  // refreshed successfully, no refresh happens here.
  final String METHOD ="getK_Total_No_Of_Request_In_SD_KR_Warning_1034_ES_EndValue_517()";
    if (logger.isLoggable(WsLevel.FINEST) ) 
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
  
  if (K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh == true) {
    refreshK_Total_No_Of_Request_In_SD();
    K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh = false;
  }

	XsDecimal ret = null; // Initialize the return value	
    KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_SDKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> i = kpiRangeBeans.iterator(); i.hasNext();) {
				KpiRangeBean currentKpiRangeBean = i.next();
				// check to see if this bean is for the right kpiRange
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_SD/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
       KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
      				"Total Requests in SD", "Total_No._of_Request_in_SD");
		   KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				      "warning", "warning");
       KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	 throw new StopFurtherExecutionException(t);
  } 
        
	BigDecimal value = null;
	
	// The end bound is read from the warning range bean, and a null value is handled below exactly
	// as for the start value.
	value = kpiRangeBean.getEndValue();

 
	 if(value!= null){
 		  if(logger.isLoggable(WsLevel.FINER)){
 			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
  		}
  		ret = new XsDecimal (value);
	 }
	 else {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Total Requests in SD", "Total_No._of_Request_in_SD");
		KpiAccessException t = new KpiAccessException("KPI range value was null");
 		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	
  }
  if (logger.isLoggable(WsLevel.FINEST) ) 
          logger.logp(WsLevel. FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
          
  return ret;
}


/**
 * getK_Total_No_Of_Request_In_SD_KR_Attention_1036_KS_StartValue_518 - Returns the start value of the "K_Total_No_Of_Request_In_SD" Range "K_Total_No_Of_Request_In_SD_KR_Attention_1036"
 * @return The XsDecimal Representation Of The Kpi Value Specified 
 */

public XsDecimal getK_Total_No_Of_Request_In_SD_KR_Attention_1036_KS_StartValue_518()
 throws OMRuntimeException {

  // Start of the "attention" range, the third range id. The refresh, the scan and the null
  // handling are the same as in the other getters.
  final String METHOD ="getK_Total_No_Of_Request_In_SD_KR_Attention_1036_KS_StartValue_518()";
    if (logger.isLoggable(WsLevel.FINEST) ) 
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
  
  if (K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh == true) {
    refreshK_Total_No_Of_Request_In_SD();
    K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh = false;
  }

	XsDecimal ret = null; // Initialize the return value	
    KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_SDKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> i = kpiRangeBeans.iterator(); i.hasNext();) {
				// Only the ".../attention" id is accepted; beans for the other two ranges are
				// skipped.
				KpiRangeBean currentKpiRangeBean = i.next();
				// check to see if this bean is for the right kpiRange
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_SD/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
       KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
      				"Total Requests in SD", "Total_No._of_Request_in_SD");
		   KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				      "attention", "attention");
       KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	 throw new StopFurtherExecutionException(t);
  } 
        
	BigDecimal value = null;
	
	// Start bound of the attention range; its end counterpart follows in the next getter.
	value = kpiRangeBean.getStartValue();

 
	 if(value!= null){
 		  if(logger.isLoggable(WsLevel.FINER)){
 			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
  		}
  		ret = new XsDecimal (value);
	 }
	 else {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Total Requests in SD", "Total_No._of_Request_in_SD");
		KpiAccessException t = new KpiAccessException("KPI range value was null");
 		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	
  }
  if (logger.isLoggable(WsLevel.FINEST) ) 
          logger.logp(WsLevel. FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
          
  return ret;
}

/**
 * getK_Total_No_Of_Request_In_SD_KR_Attention_1036_ES_EndValue_518 - Returns the end value of the "K_Total_No_Of_Request_In_SD" Range "K_Total_No_Of_Request_In_SD_KR_Attention_1036"
 * @return The XsDecimal Representation Of The Kpi Value Specified 
 */

public XsDecimal getK_Total_No_Of_Request_In_SD_KR_Attention_1036_ES_EndValue_518()
 throws OMRuntimeException {

  // End of the "attention" range. A missing attention range throws even when the acceptable and
  // warning ranges are present, because each getter looks only for its own id.
  final String METHOD ="getK_Total_No_Of_Request_In_SD_KR_Attention_1036_ES_EndValue_518()";
    if (logger.isLoggable(WsLevel.FINEST) ) 
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
  
  if (K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh == true) {
    refreshK_Total_No_Of_Request_In_SD();
    K_Total_No_Of_Request_In_SDKpiBeanNeedsRefresh = false;
  }

	XsDecimal ret = null; // Initialize the return value	
    KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_SDKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> i = kpiRangeBeans.iterator(); i.hasNext();) {
				KpiRangeBean currentKpiRangeBean = i.next();
				// check to see if this bean is for the right kpiRange
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_SD/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
       KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
      				"Total Requests in SD", "Total_No._of_Request_in_SD");
		   KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				      "attention", "attention");
       KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    	 throw new StopFurtherExecutionException(t);
  } 
        
	BigDecimal value = null;
	
	// Reads the end bound of the same attention range bean whose start the previous getter
	// returns.
	value = kpiRangeBean.getEndValue();

 
	 if(value!= null){
 		  if(logger.isLoggable(WsLevel.FINER)){
 			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
  		}
  		ret = new XsDecimal (value);
	 }
	 else {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
				"Total Requests in SD", "Total_No._of_Request_in_SD");
		KpiAccessException t = new KpiAccessException("KPI range value was null");
 		// As in every getter here, reporting a null bound does not throw, so ret is left null.
 		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	
  }
  if (logger.isLoggable(WsLevel.FINEST) ) 
          logger.logp(WsLevel. FINEST, LOGGER_NAME, METHOD, "Exit:" +ret);
          
  // Returns the wrapped end value, or null when the bound was absent and the handler returned
  // normally.
  return ret;
}

}
