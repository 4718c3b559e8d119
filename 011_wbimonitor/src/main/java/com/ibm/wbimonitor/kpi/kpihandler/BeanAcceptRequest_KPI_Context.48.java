/*
 * Serves the bounds of a KPI's named target ranges and refreshes a second KPI bean through
 * KpiAccess. Each of the five getters first refreshes the cached _IN bean if the shared
 * needs-refresh flag is set. It then scans that bean's range list for one fixed range id and wraps
 * the range's start or end BigDecimal in an XsDecimal. A missing range is reported through
 * MCExceptionHandler and then stops processing with StopFurtherExecutionException. A missing value
 * is reported, and the getter returns null if the handler returns.
 * refreshK_Inactive_Patient_Ratio_In_IA replaces the cached _IA bean with the bean kpiAccess
 * returns, and aborts the same way when the call throws or the result is null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Extends BaseBeanAcceptRequest_KPI_Context, whose getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation supply the context passed with every failure report
 * made below.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

    /**
     * Runtime class name, used as the source class for FINER value records; entry and exit records
     * use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();

	/**
	 * Source-class label passed to logp for entry and exit records and to MCExceptionHandler with
	 * every failure report.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger uses to
	 * localize messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be assigned before refreshK_Inactive_Patient_Ratio_In_IA runs, since that method
	 * dereferences it with no null check.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean whose getKpiRangeBeans list every getter below searches; it starts null, so the
	 * refresh has to populate it before the first range lookup.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_INKpiBean = null;

	/**
	 * Starts true, so the first getter call triggers a refresh. It is cleared only after the
	 * refresh returns normally, so a refresh that throws leaves it true and the next call tries
	 * again. Once false, the getters reuse the cached bean without refreshing.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh = true;

	/**
	 * Handed to kpiAccess as the bean to refresh and then overwritten with the returned bean; null
	 * until the first refresh.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_IAKpiBean = null;

/**
 * Returns the end value of the acceptable range as an XsDecimal; for example, a range with end
 * value 0.25 yields an XsDecimal holding 0.25. If the range exists but has a null end value, the
 * method reports it and returns null, provided the handler returns.
 */
public XsDecimal getK_Inactive_Patient_Ratio_In_IN_KR_Acceptable_138_ES_EndValue_69() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_IN_KR_Acceptable_138_ES_EndValue_69()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IN_KR_Acceptable_138_ES_EndValue_69()", "Entry");

		// Lazy refresh shared with the other four getters: whichever runs first performs the
		// refresh, and the others read the same cached bean.
		if (K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_IN();
			K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh = false;
		}
		
		
		// Pick the target range value we are interested in from the kpi bean
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_INKpiBean.getKpiRangeBeans();
		
		// Stays null when the list is null or empty or has no entry with the id; each of those
		// cases leads to the abort below.
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
	    // Linear scan with an exact, case-sensitive id match; the first matching entry wins, so a
	    // duplicate id later in the list is never read.
	    Iterator kpiRangeIt = kpiRangeBeans.iterator();
	    while (kpiRangeIt.hasNext()) {
	      KpiRangeBean currentKpiRangeBean = (KpiRangeBean) kpiRangeIt.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_IN/acceptable")) {
	        kpiRangeBean = currentKpiRangeBean;
	        break;
	      }
	    }
		}
		
		// A missing range is fatal: it is reported with range-level detail and then execution
		// stops by throwing.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Indiana Inactive Patients",
				"Inactive_Patient_ratio_in_IN"
			);
    	
          	// Wraps the KPI-level info with the range id, passed as both arguments, so the report
          	// names which range was absent.
          	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
            	kpiExecInfo, 
            	"acceptable",
            	"acceptable" 
          	);
    
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo ,null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler call so the failure is recorded before processing halts;
			// the KpiAccessException becomes its cause.
			throw new StopFurtherExecutionException(e);
		}

	    // Now get the required KPI Range attribute
	   	XsDecimal ret = null;
		BigDecimal value = null;
		// The acceptable range's end value is read here; the other getters differ only in the
		// range id and in whether getStartValue or getEndValue is read.
		value = kpiRangeBean.getEndValue();
		// A null here means the range bean was found but returned no end value.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_IN_KR_Acceptable_138_ES_EndValue_69()", "KPI Value received from KPI Bean=" + value);
			// Wraps the BigDecimal in the XsDecimal return type.
			ret = new XsDecimal(value);
		} 
		else {
			// Unlike the missing-range case, only KPI-level info is built and nothing is thrown
			// here, so ret stays null and is returned unless the handler itself throws.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
            	getKPIContextDefinitionExecutionInformation(),
				"Indiana Inactive Patients",
				"Inactive_Patient_ratio_in_IN"
			);
          
			KpiAccessException e = new KpiAccessException("KPI range value was null");
          	// Whether the caller sees a thrown exception or a null result depends on what this
          	// handler does.
          	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null , this.getCurrentEvent(), logger, LOGGER_NAME);			
		}
			
		// The exit record includes the returned value, which is null on the null-value path.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IN_KR_Acceptable_138_ES_EndValue_69()", "Exit:" + ret);		
		return ret;

}
/**
 * Returns the start value of the warning range; lookup, caching and failure handling match the
 * acceptable getter.
 */
public XsDecimal getK_Inactive_Patient_Ratio_In_IN_KR_Warning_140_KS_StartValue_70() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_IN_KR_Warning_140_KS_StartValue_70()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IN_KR_Warning_140_KS_StartValue_70()", "Entry");

		if (K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_IN();
			K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh = false;
		}
		
		
		// Pick the target range value we are interested in from the kpi bean
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_INKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
	    Iterator kpiRangeIt = kpiRangeBeans.iterator();
	    while (kpiRangeIt.hasNext()) {
	      KpiRangeBean currentKpiRangeBean = (KpiRangeBean) kpiRangeIt.next();
				// This warning id is shared with the end-value getter, so both read their bounds
				// from the same range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_IN/warning")) {
	        kpiRangeBean = currentKpiRangeBean;
	        break;
	      }
	    }
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Indiana Inactive Patients",
				"Inactive_Patient_ratio_in_IN"
			);
    	
          	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
            	kpiExecInfo, 
            	"warning",
            	"warning" 
          	);
    
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo ,null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

	    // Now get the required KPI Range attribute
	   	XsDecimal ret = null;
		BigDecimal value = null;
		// Start value rather than end value; a null start is reported but, as with the end value,
		// not treated as fatal.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_IN_KR_Warning_140_KS_StartValue_70()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} 
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
            	getKPIContextDefinitionExecutionInformation(),
				"Indiana Inactive Patients",
				"Inactive_Patient_ratio_in_IN"
			);
          
			KpiAccessException e = new KpiAccessException("KPI range value was null");
          	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null , this.getCurrentEvent(), logger, LOGGER_NAME);			
		}
			
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IN_KR_Warning_140_KS_StartValue_70()", "Exit:" + ret);		
		return ret;

}
/**
 * Returns the end value of the warning range; with the start-value getter it gives both bounds, so
 * a range from 0.10 to 0.20 comes back as two XsDecimals, 0.10 and 0.20.
 */
public XsDecimal getK_Inactive_Patient_Ratio_In_IN_KR_Warning_140_ES_EndValue_70() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_IN_KR_Warning_140_ES_EndValue_70()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IN_KR_Warning_140_ES_EndValue_70()", "Entry");

		if (K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_IN();
			K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh = false;
		}
		
		
		// Pick the target range value we are interested in from the kpi bean
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_INKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
	    Iterator kpiRangeIt = kpiRangeBeans.iterator();
	    while (kpiRangeIt.hasNext()) {
	      KpiRangeBean currentKpiRangeBean = (KpiRangeBean) kpiRangeIt.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_IN/warning")) {
	        kpiRangeBean = currentKpiRangeBean;
	        break;
	      }
	    }
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Indiana Inactive Patients",
				"Inactive_Patient_ratio_in_IN"
			);
    	
          	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
            	kpiExecInfo, 
            	"warning",
            	"warning" 
          	);
    
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo ,null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

	    // Now get the required KPI Range attribute
	   	XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_IN_KR_Warning_140_ES_EndValue_70()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} 
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
            	getKPIContextDefinitionExecutionInformation(),
				"Indiana Inactive Patients",
				"Inactive_Patient_ratio_in_IN"
			);
          
			KpiAccessException e = new KpiAccessException("KPI range value was null");
          	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null , this.getCurrentEvent(), logger, LOGGER_NAME);			
		}
			
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IN_KR_Warning_140_ES_EndValue_70()", "Exit:" + ret);		
		return ret;

}
/**
 * Returns the start value of the attention range, found by its own range id.
 */
public XsDecimal getK_Inactive_Patient_Ratio_In_IN_KR_Attention_142_KS_StartValue_71() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_IN_KR_Attention_142_KS_StartValue_71()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IN_KR_Attention_142_KS_StartValue_71()", "Entry");

		if (K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_IN();
			K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh = false;
		}
		
		
		// Pick the target range value we are interested in from the kpi bean
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_INKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
	    Iterator kpiRangeIt = kpiRangeBeans.iterator();
	    while (kpiRangeIt.hasNext()) {
	      KpiRangeBean currentKpiRangeBean = (KpiRangeBean) kpiRangeIt.next();
				// Attention id; if the bean holds no range with it, both attention getters report
				// the failure and stop execution.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_IN/attention")) {
	        kpiRangeBean = currentKpiRangeBean;
	        break;
	      }
	    }
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Indiana Inactive Patients",
				"Inactive_Patient_ratio_in_IN"
			);
    	
          	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
            	kpiExecInfo, 
            	"attention",
            	"attention" 
          	);
    
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo ,null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

	    // Now get the required KPI Range attribute
	   	XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_IN_KR_Attention_142_KS_StartValue_71()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} 
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
            	getKPIContextDefinitionExecutionInformation(),
				"Indiana Inactive Patients",
				"Inactive_Patient_ratio_in_IN"
			);
          
			KpiAccessException e = new KpiAccessException("KPI range value was null");
          	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null , this.getCurrentEvent(), logger, LOGGER_NAME);			
		}
			
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IN_KR_Attention_142_KS_StartValue_71()", "Exit:" + ret);		
		return ret;

}
/**
 * Returns the end value of the attention range; same lookup and failure handling as the
 * start-value getter.
 */
public XsDecimal getK_Inactive_Patient_Ratio_In_IN_KR_Attention_142_ES_EndValue_71() throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_IN_KR_Attention_142_ES_EndValue_71()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IN_KR_Attention_142_ES_EndValue_71()", "Entry");

		if (K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_IN();
			K_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh = false;
		}
		
		
		// Pick the target range value we are interested in from the kpi bean
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_INKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
	    Iterator kpiRangeIt = kpiRangeBeans.iterator();
	    while (kpiRangeIt.hasNext()) {
	      KpiRangeBean currentKpiRangeBean = (KpiRangeBean) kpiRangeIt.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_IN/attention")) {
	        kpiRangeBean = currentKpiRangeBean;
	        break;
	      }
	    }
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Indiana Inactive Patients",
				"Inactive_Patient_ratio_in_IN"
			);
    	
          	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
            	kpiExecInfo, 
            	"attention",
            	"attention" 
          	);
    
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo ,null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

	    // Now get the required KPI Range attribute
	   	XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_IN_KR_Attention_142_ES_EndValue_71()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} 
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
            	getKPIContextDefinitionExecutionInformation(),
				"Indiana Inactive Patients",
				"Inactive_Patient_ratio_in_IN"
			);
          
			KpiAccessException e = new KpiAccessException("KPI range value was null");
          	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null , this.getCurrentEvent(), logger, LOGGER_NAME);			
		}
			
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_IN_KR_Attention_142_ES_EndValue_71()", "Exit:" + ret);		
		return ret;

}
/**
 * Refreshes the _IA bean through kpiAccess and replaces the cached reference. No flag guards this
 * method, so every call goes to kpiAccess.
 */
public void refreshK_Inactive_Patient_Ratio_In_IA() throws OMRuntimeException {
		final String METHOD = "refreshK_Inactive_Patient_Ratio_In_IA() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try	{
			// The current bean, null on the first call, is passed in, and the result overwrites
			// the field even when it is null; the check below catches that case.
			K_Inactive_Patient_Ratio_In_IAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_IAKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException exp)	{
			
			// The catch names the SPI KpiAccessException in full because the imported
			// KpiAccessException is a different class, used here for locally built errors.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
	            getKPIContextDefinitionExecutionInformation(),
				"Iowa Inactive Patients",
				"Inactive_Patient_ratio_in_IA"
			);
          
	        // Reported as a refresh failure, then halted with the SPI exception as cause.
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),exp, execInfo, null , this.getCurrentEvent(), logger, LOGGER_NAME);			
      	    throw new StopFurtherExecutionException(exp);
		}

		// A null result gets the same report and abort as a thrown exception, but with a locally
		// created KpiAccessException as the cause.
		if (K_Inactive_Patient_Ratio_In_IAKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
            	getKPIContextDefinitionExecutionInformation(),
				"Iowa Inactive Patients",
				"Inactive_Patient_ratio_in_IA"
			);
          
			KpiAccessException exception = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),exception, execInfo, null , this.getCurrentEvent(), logger, LOGGER_NAME);			
      	    throw new StopFurtherExecutionException(exception);
		}
		
		// Reached only when the refresh returned a non-null bean; logs the KPI path rather than
		// the bean's contents.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Inactive_Patient_ratio_in_IA");
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
}
}
