/*
 * Reads the start and end values of three named ranges (acceptable, warning, attention) held by
 * one KPI bean and returns each as an XsDecimal. All six getters share one cached KpiBean field
 * and one refresh flag. Whichever getter runs first calls refreshK_Total_Rejected_Claims_In_NV()
 * and clears the flag; while the flag stays false, later getters read the cached bean directly.
 * Each getter then scans the bean's range list for an exact range id, reads that range's start or
 * end value, and wraps it. A missing range is reported through MCExceptionHandler and ends in a
 * StopFurtherExecutionException, but a missing value is only reported, so the getter returns null
 * if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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
import java.util.logging.Logger;

// Accessors that read the start and end values of the acceptable, warning and attention ranges
// of the Total_Rejected_Claims_In_NV KPI.
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context {

	/**
	 * Runtime class name, used as the source class only in the FINER logs of the value read from a
	 * range bean. The entry and exit traces and the handler calls use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for the entry and exit traces, also passed to MCExceptionHandler so its
	 * reports carry the same label.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
	/**
	 * Static, so it is shared by every instance. It names the runtimeMessages resource bundle,
	 * which java.util.logging uses to localize message strings it finds there.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Cached KPI bean whose range list every getter searches. It starts null, so the refresh step
	 * under the flag must come before any getter dereferences it.
	 */
	private KpiBean K_Total_Rejected_Claims_In_NVKpiBean = null;
	/**
	 * Starts true so that the first getter to run triggers a refresh. It is a Boolean wrapper,
	 * auto-unboxed in each if test.
	 */
	private Boolean K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start of the range with id /ProcessClaim/Total_Rejected_Claims_In_NV/acceptable.
	 * It refreshes the cached bean if the flag is set, finds that range, then wraps its start
	 * value. The other five getters follow the same steps and differ only in the range id and in
	 * reading the start or the end.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_NV_KR_Acceptable_188_KS_StartValue_94()throws OMRuntimeException{
		final String METHOD = "getK_Total_Rejected_Claims_In_NV_KR_Acceptable_188_KS_StartValue_94()";
		// The isLoggable guard skips building the trace string when FINEST is off; the same guard
		// pattern wraps every log call in this class.
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_NV_KR_Acceptable_188_KS_StartValue_94()", "Entry");
		
		BigDecimal value = null;
		XsDecimal ret = null;
		java.util.List<KpiRangeBean>kpiRangeBeans;
		KpiRangeBean kpiRangeBean=null;
		
		// Refresh first, clear the flag after. If refreshK_Total_Rejected_Claims_In_NV() throws,
		// the flag stays true and the next getter call tries the refresh again.
		if(K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Claims_In_NV();
			K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh = false;
		}
		
		// The bean must be non-null at this point, because it is dereferenced without a check. A
		// null range list is allowed and is handled like a list with no match.
		kpiRangeBeans = K_Total_Rejected_Claims_In_NVKpiBean.getKpiRangeBeans();
		
		if (kpiRangeBeans != null) {
			// Linear scan with a raw Iterator, so each element is cast to KpiRangeBean. The first
			// match wins and ends the loop, so a later element with the same id is ignored.
			java.util.Iterator kpiRangeIterator = kpiRangeBeans.iterator();
			while(kpiRangeIterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)kpiRangeIterator.next();
				// Matching is exact, case-sensitive equality on the full id. For example, with
				// ranges ordered warning, acceptable, attention, the first element fails, the
				// second matches, and the loop breaks before attention is looked at.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_NV/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}			
		}
		
		//If kpi range bean is null, i.e. Kpi range bean not found, we fail with an exception
		if (kpiRangeBean==null){
			// Range-level report info: KPI info built from the base class's context-definition
			// info plus the KPI id (passed twice), nested in range info that names the range that
			// was not found.
			KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NV", "Total_Rejected_Claims_In_NV");
			KPIRangeExecutionInformation execInfo= new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			final String defaultMsg = "KPI Range Bean was null";
			KpiAccessException e = new KpiAccessException(defaultMsg);
			// The handler gets the config, the current event and this class's logger. Whatever it
			// does, the next line throws, so this getter never returns normally when the range is
			// absent.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
			// The same KpiAccessException becomes the cause, so the failure message travels with
			// the stop signal to the caller.
			throw new StopFurtherExecutionException(e);
		}
		
		// The start value may be null; that case is handled in the else branch below.
		value = kpiRangeBean.getStartValue();
		if(value!=null){			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_NV_KR_Acceptable_188_KS_StartValue_94()","KPI Value received from KPI Bean="+value);
			// Only reached when a value exists. For example, a start value of 10 becomes the
			// returned XsDecimal built from 10.
			ret = new XsDecimal(value);
        }else{
        	// Unlike the missing-range case, this report carries only KPI-level info with no range
        	// info, and nothing is thrown here.
        	KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NV", "Total_Rejected_Claims_In_NV");
			final String defaultMsg = "KPI range value was null";
			KpiAccessException e= new KpiAccessException(defaultMsg);
			// If the handler returns normally, ret is still null, so the getter returns null
			// instead of stopping. Callers must allow a null result.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo,null, getCurrentEvent(), logger, LOGGER_NAME);   	
        }
                
		// The exit trace prints ret, so a null result shows as Exit:null.
		if(logger.isLoggable(WsLevel.FINEST)){
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_NV_KR_Acceptable_188_KS_StartValue_94()","Exit:"+ret);
        	
        }
		// Either the wrapped value or null from the null-value branch; the missing-range branch
		// never reaches this return.
		return ret;
	}
	
	/**
	 * Returns the end of the acceptable range. It repeats the refresh check and the list scan for
	 * the same acceptable id as the start getter, so reading both bounds walks the list twice.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_NV_KR_Acceptable_188_ES_EndValue_94()throws OMRuntimeException{
		final String METHOD = "getK_Total_Rejected_Claims_In_NV_KR_Acceptable_188_ES_EndValue_94()";
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_NV_KR_Acceptable_188_ES_EndValue_94()", "Entry");
		
		BigDecimal value = null;
		XsDecimal ret = null;
		java.util.List<KpiRangeBean>kpiRangeBeans;
		KpiRangeBean kpiRangeBean=null;
		
		// Shares the flag with the other getters: if the flag was already cleared by an earlier
		// getter call, this block is skipped and the cached bean is reused.
		if(K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Claims_In_NV();
			K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh = false;
		}
		
		kpiRangeBeans = K_Total_Rejected_Claims_In_NVKpiBean.getKpiRangeBeans();
		
		if (kpiRangeBeans != null) {
			java.util.Iterator kpiRangeIterator = kpiRangeBeans.iterator();
			while(kpiRangeIterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)kpiRangeIterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_NV/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}			
		}
		
		//If kpi range bean is null, i.e. Kpi range bean not found, we fail with an exception
		if (kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NV", "Total_Rejected_Claims_In_NV");
			KPIRangeExecutionInformation execInfo= new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			final String defaultMsg = "KPI Range Bean was null";
			KpiAccessException e = new KpiAccessException(defaultMsg);
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
			// A missing acceptable range fails here just as in the start getter, so both bounds of
			// that range fail together.
			throw new StopFurtherExecutionException(e);
		}
		
		
		// getEndValue here, in place of getStartValue, is the only change in the read step. The
		// two bounds are not compared with each other in this class.
		value = kpiRangeBean.getEndValue();
		if(value!=null){			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_NV_KR_Acceptable_188_ES_EndValue_94()","KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
          }else{
        	KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NV", "Total_Rejected_Claims_In_NV");
        	final String defaultMsg = "KPI range value was null";
		  	KpiAccessException e= new KpiAccessException(defaultMsg);
		  	// The report carries the same message and KPI-level info as for a null start value;
		  	// this getter then returns null if the handler returns.
		  	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo,null, getCurrentEvent(), logger, LOGGER_NAME);   	
          }
		
		if(logger.isLoggable(WsLevel.FINEST)){
          	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_NV_KR_Acceptable_188_ES_EndValue_94()","Exit:"+ret);
          	
        }
		return ret;
	}
	
	/**
	 * Returns the start of the range with id /ProcessClaim/Total_Rejected_Claims_In_NV/warning;
	 * every other step matches the acceptable start getter.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_NV_KR_Warning_190_KS_StartValue_95()throws OMRuntimeException{
		final String METHOD = "getK_Total_Rejected_Claims_In_NV_KR_Warning_190_KS_StartValue_95()";
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_NV_KR_Warning_190_KS_StartValue_95()", "Entry");
		
		BigDecimal value = null;
		XsDecimal ret = null;
		java.util.List<KpiRangeBean>kpiRangeBeans;
		KpiRangeBean kpiRangeBean=null;
		
		if(K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Claims_In_NV();
			K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh = false;
		}
		
		kpiRangeBeans = K_Total_Rejected_Claims_In_NVKpiBean.getKpiRangeBeans();
		
		if (kpiRangeBeans != null) {
			java.util.Iterator kpiRangeIterator = kpiRangeBeans.iterator();
			while(kpiRangeIterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)kpiRangeIterator.next();
				// A range list holding only acceptable and attention entries fails this test for
				// every element, so kpiRangeBean stays null and the throw below runs.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_NV/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}			
		}
		
		//If kpi range bean is null, i.e. Kpi range bean not found, we fail with an exception
		if (kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NV", "Total_Rejected_Claims_In_NV");
			// The range info names warning, so the handler's report says which of the three ranges
			// was absent.
			KPIRangeExecutionInformation execInfo= new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			final String defaultMsg = "KPI Range Bean was null";
			KpiAccessException e = new KpiAccessException(defaultMsg);
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		
		value = kpiRangeBean.getStartValue();
		if(value!=null){			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_NV_KR_Warning_190_KS_StartValue_95()","KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
         }else{
         	KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NV", "Total_Rejected_Claims_In_NV");
   			final String defaultMsg = "KPI range value was null";
   			KpiAccessException e= new KpiAccessException(defaultMsg);
   			// No throw follows; after this report the getter falls through and returns null if the
   			// handler returns.
   			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo,null, getCurrentEvent(), logger, LOGGER_NAME);   	
         }
		
		if(logger.isLoggable(WsLevel.FINEST)){
         	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_NV_KR_Warning_190_KS_StartValue_95()","Exit:"+ret);
         	
        }
		return ret;
	}
	
	/**
	 * Returns the end of the warning range, with the same id and steps as the warning start getter
	 * but reading getEndValue.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_NV_KR_Warning_190_ES_EndValue_95()throws OMRuntimeException{
		final String METHOD = "getK_Total_Rejected_Claims_In_NV_KR_Warning_190_ES_EndValue_95()";
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_NV_KR_Warning_190_ES_EndValue_95()", "Entry");
		
		BigDecimal value = null;
		XsDecimal ret = null;
		java.util.List<KpiRangeBean>kpiRangeBeans;
		KpiRangeBean kpiRangeBean=null;
		
		if(K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Claims_In_NV();
			K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh = false;
		}
		
		kpiRangeBeans = K_Total_Rejected_Claims_In_NVKpiBean.getKpiRangeBeans();
		
		if (kpiRangeBeans != null) {
			java.util.Iterator kpiRangeIterator = kpiRangeBeans.iterator();
			while(kpiRangeIterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)kpiRangeIterator.next();
				// The match is redone on each call because the found range bean is a local
				// variable, not kept between calls.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_NV/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}			
		}
		
		//If kpi range bean is null, i.e. Kpi range bean not found, we fail with an exception
		if (kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NV", "Total_Rejected_Claims_In_NV");
			KPIRangeExecutionInformation execInfo= new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			final String defaultMsg = "KPI Range Bean was null";
			KpiAccessException e = new KpiAccessException(defaultMsg);
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops execution for a missing warning range, whichever bound was requested.
			throw new StopFurtherExecutionException(e);
		}
		
		
		value = kpiRangeBean.getEndValue();
		if(value!=null){			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_NV_KR_Warning_190_ES_EndValue_95()","KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
          }else{
          	KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NV", "Total_Rejected_Claims_In_NV");
    		final String defaultMsg = "KPI range value was null";
    		KpiAccessException e= new KpiAccessException(defaultMsg);
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo,null, getCurrentEvent(), logger, LOGGER_NAME);   	
          }
		
		if(logger.isLoggable(WsLevel.FINEST)){
          	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_NV_KR_Warning_190_ES_EndValue_95()","Exit:"+ret);
          	
        }
		return ret;
	}
	
	/**
	 * Returns the start of the range with id /ProcessClaim/Total_Rejected_Claims_In_NV/attention,
	 * following the same flow as the other getters.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_NV_KR_Attention_192_KS_StartValue_96()throws OMRuntimeException{
		final String METHOD = "getK_Total_Rejected_Claims_In_NV_KR_Attention_192_KS_StartValue_96()";
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_NV_KR_Attention_192_KS_StartValue_96()", "Entry");
		
		BigDecimal value = null;
		XsDecimal ret = null;
		java.util.List<KpiRangeBean>kpiRangeBeans;
		KpiRangeBean kpiRangeBean=null;
		
		if(K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Claims_In_NV();
			K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh = false;
		}
		
		kpiRangeBeans = K_Total_Rejected_Claims_In_NVKpiBean.getKpiRangeBeans();
		
		if (kpiRangeBeans != null) {
			java.util.Iterator kpiRangeIterator = kpiRangeBeans.iterator();
			while(kpiRangeIterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)kpiRangeIterator.next();
				// For example, if the bean holds acceptable and warning ranges but no attention
				// range, both attention getters end in the throw below, while the four other
				// getters still return values.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_NV/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}			
		}

		//If kpi range bean is null, i.e. Kpi range bean not found, we fail with an exception
		if (kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NV", "Total_Rejected_Claims_In_NV");
			// The range info names attention for the handler's report.
			KPIRangeExecutionInformation execInfo= new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			final String defaultMsg = "KPI Range Bean was null";
			KpiAccessException e = new KpiAccessException(defaultMsg);
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		
		value = kpiRangeBean.getStartValue();
		if(value!=null){			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_NV_KR_Attention_192_KS_StartValue_96()","KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
         }else{
         	KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NV", "Total_Rejected_Claims_In_NV");
   			final String defaultMsg = "KPI range value was null";
   			KpiAccessException e= new KpiAccessException(defaultMsg);
    		// A null attention start value is reported without a throw; the getter goes on to the
    		// exit trace and returns null if the handler returns.
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo,null, getCurrentEvent(), logger, LOGGER_NAME);   	
         }
		
		if(logger.isLoggable(WsLevel.FINEST)){
         	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_NV_KR_Attention_192_KS_StartValue_96()","Exit:"+ret);
         	
        }
		return ret;
	}
	
	/**
	 * Returns the end of the attention range. Like every getter here, it performs the shared
	 * refresh if it happens to run while the flag is still set.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_NV_KR_Attention_192_ES_EndValue_96()throws OMRuntimeException{
		final String METHOD = "getK_Total_Rejected_Claims_In_NV_KR_Attention_192_ES_EndValue_96()";
		if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_NV_KR_Attention_192_ES_EndValue_96()", "Entry");
		
		BigDecimal value = null;
		XsDecimal ret = null;
		java.util.List<KpiRangeBean>kpiRangeBeans;
		KpiRangeBean kpiRangeBean=null;
		
		if(K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Claims_In_NV();
			K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh = false;
		}
		
		kpiRangeBeans = K_Total_Rejected_Claims_In_NVKpiBean.getKpiRangeBeans();
		
		if (kpiRangeBeans != null) {
			java.util.Iterator kpiRangeIterator = kpiRangeBeans.iterator();
			while(kpiRangeIterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)kpiRangeIterator.next();
				// Exact id match as in the other getters; an id that differs only in letter case
				// would not match.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_NV/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}			
		}
		
		//If kpi range bean is null, i.e. Kpi range bean not found, we fail with an exception
		if (kpiRangeBean==null){
			KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_NV", "Total_Rejected_Claims_In_NV");
			KPIRangeExecutionInformation execInfo= new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			final String defaultMsg = "KPI Range Bean was null";
			KpiAccessException e = new KpiAccessException(defaultMsg);
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		
		// End value of the matched attention range, possibly null.
		value = kpiRangeBean.getEndValue();
		if(value!=null){			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_NV_KR_Attention_192_ES_EndValue_96()","KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
          }else{
        	KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_NV", "Total_Rejected_Claims_In_NV");
    		final String defaultMsg = "KPI range value was null";
    		KpiAccessException e= new KpiAccessException(defaultMsg);
          	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo,null, getCurrentEvent(), logger, LOGGER_NAME);   	
          }
		
		if(logger.isLoggable(WsLevel.FINEST)){
          	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_NV_KR_Attention_192_ES_EndValue_96()","Exit:"+ret);
          	
        }
		// Returns the wrapped end value, or null after a reported null value.
		return ret;
	}

					
}
