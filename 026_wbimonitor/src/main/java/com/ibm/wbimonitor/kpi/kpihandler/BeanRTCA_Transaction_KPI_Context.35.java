/*
 * Returns the start and end boundaries of the acceptable, warning and attention ranges of the
 * New_York_Rejected_Claims KPI as XsDecimal values, one getter per boundary. The six getters share
 * one cached KpiBean and a refresh flag: whichever getter runs first calls
 * refreshK_New_York_Rejected_Claims and clears the flag, and later calls on the same instance
 * reuse that bean. Each getter then searches the bean's range list for a fixed range id. A missing
 * range is reported to MCExceptionHandler and ends execution with StopFurtherExecutionException. A
 * missing boundary value is reported too, but the getter still returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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

public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context  
{
/**
 * Runtime class name, used as the source class only in the FINER value-received log lines; the
 * entry and exit lines use LOGGER_NAME instead.
 */
private final String CLASSNAME = this.getClass().getName();
/**
 * Passed as the source class to the FINEST entry and exit logs and to every MCExceptionHandler
 * call, so handler output carries this qualified name rather than CLASSNAME.
 */
private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
/**
 * Static, so one logger is shared by all instances; the runtimeMessages bundle supplies localized
 * text for any message keys logged through it.
 */
private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages");

/**
 * Cached KPI definition read by all six getters; it stays null until the first refresh, and each
 * getter dereferences it right after the refresh step without a null check.
 */
private	KpiBean K_New_York_Rejected_ClaimsKpiBean = null;
/**
 * Starts true so the first getter call loads the bean. The field is private and only ever cleared
 * in this class, so after one successful refresh every later call on the instance reuses the
 * cached bean.
 */
private	Boolean K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh = true;
  /**
   * Start of the acceptable range. For example, if the range list holds ids ending in /warning and
   * then /acceptable, the loop skips the first, takes the second, and the method returns its start
   * value wrapped in XsDecimal.
   */
  public XsDecimal getK_New_York_Rejected_Claims_KR_Acceptable_332_KS_StartValue_166 () 
 throws OMRuntimeException
 {
 	final String METHOD = "getK_New_York_Rejected_Claims_KR_Acceptable_332_KS_StartValue_166()";
    
    // The isLoggable guard avoids building the log record when FINEST is off; the "Exit:" string
    // concatenation in the matching exit log is guarded the same way.
    if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_New_York_Rejected_Claims_KR_Acceptable_332_KS_StartValue_166()", "Entry");
    }
 	 //    Load KPI Bean if it needs a refresh
    if(K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh) {
  		// The flag is cleared only after this call returns, so if the refresh throws, the flag
  		// stays true and the next getter call tries to load again.
  		refreshK_New_York_Rejected_Claims();
  		K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh = false;
  	}  	//load KPIRangeBeans
  	// Ranges are read from the cached bean on every call rather than kept in a field, so this step
  	// always sees the bean's current list.
  	List<KpiRangeBean> kpiRangeBeans = K_New_York_Rejected_ClaimsKpiBean.getKpiRangeBeans();
  	KpiRangeBean kpiRangeBean = null;
  	// A null list skips the search and leaves kpiRangeBean null, so it is handled exactly like a
  	// list with no matching id.
  	if(kpiRangeBeans != null) {
  		Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
  		while(it.hasNext())
  		{
  			KpiRangeBean currentKpiRangeBean = it.next();
  			// The id must match exactly, including case and the /ProcessClaim prefix. The first
  			// match wins, so any later duplicate with the same id is ignored.
  			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/New_York_Rejected_Claims/acceptable")){
  				kpiRangeBean = currentKpiRangeBean;
    			break;
    		}
  		}
  	}

 	//Throw exception if KPIRangeBean is null 
 	if(kpiRangeBean == null) {
			// Context for the error report, holding the KPI display name and id; the next line
			// nests the range name inside it.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Rejected Claims", "New_York_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler is given the error before the throw so it can log it with the current
			// event and configuration; the throw that follows happens whatever the handler does.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Wrapping the KpiAccessException keeps it as the cause, so code that catches the stop
			// exception can still reach the original error.
			throw new StopFurtherExecutionException(e);
	}
	XsDecimal ret = null;
    BigDecimal value = null; 
    // Start boundary of the matched range; the end-value getters differ only by calling
    // getEndValue here.
    value = kpiRangeBean.getStartValue();
    
    if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
		}
		// Only non-null values are wrapped, so callers never receive an XsDecimal that holds null.
		ret = new XsDecimal(value);
    }
    else {
       	// Only KPI-level context is built here, with no KPIRangeExecutionInformation, unlike the
       	// missing-range path above.
       	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Rejected Claims", "New_York_Rejected_Claims");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		// After the handler returns, execution falls through with ret still null, so callers of
		// these getters must accept a null boundary.
		MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);				
		// it's okay to continue to return null
    }    
    if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_New_York_Rejected_Claims_KR_Acceptable_332_KS_StartValue_166()", "Exit:" + ret);
    }
    return ret;
 }

  /**
   * End of the acceptable range. It shares the cached bean with the start getter, so calling both
   * refreshes at most once between them.
   */
  public XsDecimal getK_New_York_Rejected_Claims_KR_Acceptable_332_ES_EndValue_166 () 
 throws OMRuntimeException
 {
 	final String METHOD = "getK_New_York_Rejected_Claims_KR_Acceptable_332_ES_EndValue_166()";
    if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_New_York_Rejected_Claims_KR_Acceptable_332_ES_EndValue_166()", "Entry");
    }
 	 //    Load KPI Bean if it needs a refresh
    if(K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh) {
  		// Same lazy load as in the other getters; whichever getter runs first pays for the
  		// refresh.
  		refreshK_New_York_Rejected_Claims();
  		K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh = false;
  	}  	//load KPIRangeBeans
  	List<KpiRangeBean> kpiRangeBeans = K_New_York_Rejected_ClaimsKpiBean.getKpiRangeBeans();
  	KpiRangeBean kpiRangeBean = null;
  	if(kpiRangeBeans != null) {
  		Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
  		while(it.hasNext())
  		{
  			KpiRangeBean currentKpiRangeBean = it.next();
  			// Same acceptable id as the start getter, so both return boundaries of one range bean.
  			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/New_York_Rejected_Claims/acceptable")){
  				kpiRangeBean = currentKpiRangeBean;
    			break;
    		}
  		}
  	}

 	//Throw exception if KPIRangeBean is null 
 	if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Rejected Claims", "New_York_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Ends the call when the acceptable range is absent; the null-value path below does
			// not stop execution.
			throw new StopFurtherExecutionException(e);
	}
	XsDecimal ret = null;
    BigDecimal value = null; 
    // Reads the upper boundary; a range defined with only a start leaves this null and the method
    // returns null.
    value = kpiRangeBean.getEndValue();
    
    if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
		}
		ret = new XsDecimal(value);
    }
    else {
       	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Rejected Claims", "New_York_Rejected_Claims");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		// Reports the null end value and falls through to return null.
		MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);				
		// it's okay to continue to return null
    }    
    if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_New_York_Rejected_Claims_KR_Acceptable_332_ES_EndValue_166()", "Exit:" + ret);
    }
    return ret;
 }

  /**
   * Start of the warning range; apart from the range id and the name in error reports, it behaves
   * exactly like the acceptable getters.
   */
  public XsDecimal getK_New_York_Rejected_Claims_KR_Warning_334_KS_StartValue_167 () 
 throws OMRuntimeException
 {
 	final String METHOD = "getK_New_York_Rejected_Claims_KR_Warning_334_KS_StartValue_167()";
    if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_New_York_Rejected_Claims_KR_Warning_334_KS_StartValue_167()", "Entry");
    }
 	 //    Load KPI Bean if it needs a refresh
    if(K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh) {
  		// Lazy load shared with the other five getters through the same flag.
  		refreshK_New_York_Rejected_Claims();
  		K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh = false;
  	}  	//load KPIRangeBeans
  	List<KpiRangeBean> kpiRangeBeans = K_New_York_Rejected_ClaimsKpiBean.getKpiRangeBeans();
  	KpiRangeBean kpiRangeBean = null;
  	if(kpiRangeBeans != null) {
  		Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
  		while(it.hasNext())
  		{
  			KpiRangeBean currentKpiRangeBean = it.next();
  			// Matches the warning id exactly; an acceptable or attention entry that appears
  			// earlier in the list is skipped.
  			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/New_York_Rejected_Claims/warning")){
  				kpiRangeBean = currentKpiRangeBean;
    			break;
    		}
  		}
  	}

 	//Throw exception if KPIRangeBean is null 
 	if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Rejected Claims", "New_York_Rejected_Claims");
			// The range name "warning" is used for both arguments, as the other getters do with
			// their own range names.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	}
	XsDecimal ret = null;
    BigDecimal value = null; 
    // Lower boundary of the warning range.
    value = kpiRangeBean.getStartValue();
    
    if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
		}
		ret = new XsDecimal(value);
    }
    else {
       	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Rejected Claims", "New_York_Rejected_Claims");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		// A null warning start value is reported but not fatal, and null is returned.
		MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);				
		// it's okay to continue to return null
    }    
    if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_New_York_Rejected_Claims_KR_Warning_334_KS_StartValue_167()", "Exit:" + ret);
    }
    return ret;
 }

  /**
   * End of the warning range, found by the same search as its start getter.
   */
  public XsDecimal getK_New_York_Rejected_Claims_KR_Warning_334_ES_EndValue_167 () 
 throws OMRuntimeException
 {
 	final String METHOD = "getK_New_York_Rejected_Claims_KR_Warning_334_ES_EndValue_167()";
    if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_New_York_Rejected_Claims_KR_Warning_334_ES_EndValue_167()", "Entry");
    }
 	 //    Load KPI Bean if it needs a refresh
    if(K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh) {
  		// Skipped when any getter on this instance has already loaded the bean.
  		refreshK_New_York_Rejected_Claims();
  		K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh = false;
  	}  	//load KPIRangeBeans
  	List<KpiRangeBean> kpiRangeBeans = K_New_York_Rejected_ClaimsKpiBean.getKpiRangeBeans();
  	KpiRangeBean kpiRangeBean = null;
  	if(kpiRangeBeans != null) {
  		Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
  		while(it.hasNext())
  		{
  			KpiRangeBean currentKpiRangeBean = it.next();
  			// Same warning id as the start getter.
  			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/New_York_Rejected_Claims/warning")){
  				kpiRangeBean = currentKpiRangeBean;
    			break;
    		}
  		}
  	}

 	//Throw exception if KPIRangeBean is null 
 	if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Rejected Claims", "New_York_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Stops execution when no warning range is defined on the bean.
			throw new StopFurtherExecutionException(e);
	}
	XsDecimal ret = null;
    BigDecimal value = null; 
    // Upper boundary of the warning range.
    value = kpiRangeBean.getEndValue();
    
    if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
		}
		ret = new XsDecimal(value);
    }
    else {
       	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Rejected Claims", "New_York_Rejected_Claims");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		// Reports the null end value; the method still returns normally with null.
		MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);				
		// it's okay to continue to return null
    }    
    if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_New_York_Rejected_Claims_KR_Warning_334_ES_EndValue_167()", "Exit:" + ret);
    }
    return ret;
 }

  /**
   * Start of the attention range; same flow as the other getters, with the attention id and name.
   */
  public XsDecimal getK_New_York_Rejected_Claims_KR_Attention_336_KS_StartValue_168 () 
 throws OMRuntimeException
 {
 	final String METHOD = "getK_New_York_Rejected_Claims_KR_Attention_336_KS_StartValue_168()";
    if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_New_York_Rejected_Claims_KR_Attention_336_KS_StartValue_168()", "Entry");
    }
 	 //    Load KPI Bean if it needs a refresh
    if(K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh) {
  		// Refresh shared with the other getters through the same flag.
  		refreshK_New_York_Rejected_Claims();
  		K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh = false;
  	}  	//load KPIRangeBeans
  	List<KpiRangeBean> kpiRangeBeans = K_New_York_Rejected_ClaimsKpiBean.getKpiRangeBeans();
  	KpiRangeBean kpiRangeBean = null;
  	if(kpiRangeBeans != null) {
  		Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
  		while(it.hasNext())
  		{
  			KpiRangeBean currentKpiRangeBean = it.next();
  			// Exact match on the attention id; first match wins.
  			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/New_York_Rejected_Claims/attention")){
  				kpiRangeBean = currentKpiRangeBean;
    			break;
    		}
  		}
  	}

 	//Throw exception if KPIRangeBean is null 
 	if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Rejected Claims", "New_York_Rejected_Claims");
			// Names the attention range in the error report so the handler can tell which lookup
			// failed.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
	}
	XsDecimal ret = null;
    BigDecimal value = null; 
    // Lower boundary of the attention range.
    value = kpiRangeBean.getStartValue();
    
    if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
		}
		ret = new XsDecimal(value);
    }
    else {
       	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Rejected Claims", "New_York_Rejected_Claims");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		// Reported, not fatal: null is returned to the caller.
		MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);				
		// it's okay to continue to return null
    }    
    if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_New_York_Rejected_Claims_KR_Attention_336_KS_StartValue_168()", "Exit:" + ret);
    }
    return ret;
 }

  /**
   * End of the attention range, the last of the six boundary getters.
   */
  public XsDecimal getK_New_York_Rejected_Claims_KR_Attention_336_ES_EndValue_168 () 
 throws OMRuntimeException
 {
 	final String METHOD = "getK_New_York_Rejected_Claims_KR_Attention_336_ES_EndValue_168()";
    if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_New_York_Rejected_Claims_KR_Attention_336_ES_EndValue_168()", "Entry");
    }
 	 //    Load KPI Bean if it needs a refresh
    if(K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh) {
  		// Reuses the cached bean when an earlier call has already cleared the flag.
  		refreshK_New_York_Rejected_Claims();
  		K_New_York_Rejected_ClaimsKpiBeanNeedsRefresh = false;
  	}  	//load KPIRangeBeans
  	List<KpiRangeBean> kpiRangeBeans = K_New_York_Rejected_ClaimsKpiBean.getKpiRangeBeans();
  	KpiRangeBean kpiRangeBean = null;
  	if(kpiRangeBeans != null) {
  		Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
  		while(it.hasNext())
  		{
  			KpiRangeBean currentKpiRangeBean = it.next();
  			// Same attention id as the start getter, so both read one range bean.
  			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/New_York_Rejected_Claims/attention")){
  				kpiRangeBean = currentKpiRangeBean;
    			break;
    		}
  		}
  	}

 	//Throw exception if KPIRangeBean is null 
 	if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Rejected Claims", "New_York_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Stops execution when no attention range is present.
			throw new StopFurtherExecutionException(e);
	}
	XsDecimal ret = null;
    BigDecimal value = null; 
    // Upper boundary of the attention range; null is handled below rather than thrown.
    value = kpiRangeBean.getEndValue();
    
    if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
		}
		ret = new XsDecimal(value);
    }
    else {
       	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New York Rejected Claims", "New_York_Rejected_Claims");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		// Reports the null end value, then the method returns null.
		MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);				
		// it's okay to continue to return null
    }    
    if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_New_York_Rejected_Claims_KR_Attention_336_ES_EndValue_168()", "Exit:" + ret);
    }
    // Returns null only on the null-value path; the missing-range path has already thrown.
    return ret;
 }

}
