/*
 * Serves decimal KPI figures for a healthcare payer transaction context. It returns the start and
 * end bounds of the warning and attention ranges of the MD request-count KPI, and the current
 * value and target of the MA request-count KPI. Each KPI has a cached KpiBean and a needs-refresh
 * flag. The first getter call for a KPI refreshes its bean and clears the flag, so later getters
 * of that KPI read the cached bean while the flag stays false. A missing range is reported through
 * MCExceptionHandler and stops execution, while a null value is reported and, unless the handler
 * throws, returned as null.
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
 * getConfig(), getCurrentEvent() and getKPIContextDefinitionExecutionInformation() are not defined
 * here and come from the superclass; every error report built below draws on them.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Runtime class name, so a subclass logs under its own name; it is the source class for FINER
	 * value messages, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
    /**
     * Source-class label for the FINEST entry and exit traces, and the name passed to every
     * MCExceptionHandler call; the trailing colon is part of the string.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle this logger resolves
	 * its messages against.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",	"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Must be assigned before any refresh runs, because refreshK_Total_No_Of_Request_In_MA calls
	 * it with no null check.
	 */
	protected KpiAccess kpiAccess = null;
	
		/**
		 * Cached bean for the MD request-count KPI, read by all four range getters; they
		 * dereference it right after the refresh check, so that refresh must leave it non-null.
		 */
		private KpiBean K_Total_No_Of_Request_In_MDKpiBean = null;
	/**
	 * Starts true so the first range getter call triggers a refresh; a getter sets it false only
	 * after the refresh returns normally, so a refresh that throws leaves it true and the next
	 * call retries.
	 */
	private Boolean K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh = true;

	

	/**
	 * Returns the start value of the MD KPI's warning range. Example: with range beans for
	 * .../attention and .../warning in that order, the loop skips the first, matches the second,
	 * and a start value of 10 comes back as new XsDecimal(10).
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MD_KR_Warning_974_KS_StartValue_487() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_MD_KR_Warning_974_KS_StartValue_487()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// All four MD getters share this flag, so whichever runs first pays for the refresh and
		// the rest reuse the cached bean.
		if (K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MD();
			K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh = false;
		}
		// A null list is treated like a missing range: the loop is skipped and the lookup fails
		// below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Exact, case-sensitive match on the full range id; the first match wins, so any
				// later bean with the same id is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MD/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Reached when the list is null or empty, or holds no bean with the id. The handler
		// receives the KPI and range identifiers, and then the current execution is stopped
		// whatever the handler does.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MD","Total_No._of_Request_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
				BigDecimal value = null;
		// Start bound only; the end-value getter for the same range differs just in calling
		// getEndValue().
		value = kpiRangeBean.getStartValue(); 
		if( value!=null ){			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else{
			// A range with no start value is not fatal here: the handler is told, and unless it
			// throws, ret stays null and the caller gets null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MD","Total_No._of_Request_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

		

	/**
	 * Same refresh and lookup as the warning start-value getter, but it returns the warning
	 * range's end value. A missing range still throws StopFurtherExecutionException, and a null
	 * end value yields null.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MD_KR_Warning_974_ES_EndValue_487() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_MD_KR_Warning_974_ES_EndValue_487()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MD();
			K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MD/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MD","Total_No._of_Request_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
				BigDecimal value = null;
		value = kpiRangeBean.getEndValue(); 
		if( value!=null ){			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MD","Total_No._of_Request_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

		

	/**
	 * Returns the start value of the MD KPI's attention range. It differs from the warning getter
	 * only in the range id it matches and the range name it passes to the handler.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MD_KR_Attention_976_KS_StartValue_488() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_MD_KR_Attention_976_KS_StartValue_488()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MD();
			K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Matches only the attention id, so a bean that holds only a warning range fails
				// the lookup here.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MD/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MD","Total_No._of_Request_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
				BigDecimal value = null;
		value = kpiRangeBean.getStartValue(); 
		if( value!=null ){			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MD","Total_No._of_Request_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

		

	/**
	 * Returns the attention range's end value, with the same refresh, lookup and null handling as
	 * the other three range getters.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MD_KR_Attention_976_ES_EndValue_488() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_MD_KR_Attention_976_ES_EndValue_488()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MD();
			K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MD/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MD","Total_No._of_Request_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
				BigDecimal value = null;
		value = kpiRangeBean.getEndValue(); 
		if( value!=null ){			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else{
			// This null-value report carries only KPI-level information, without the range details
			// that the missing-range report above includes.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MD","Total_No._of_Request_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

		
	/**
	 * Cached bean for the MA request-count KPI, shared by the value and target getters; it is null
	 * until the first refresh.
	 */
	private KpiBean K_Total_No_Of_Request_In_MAKpiBean = null;
	/**
	 * Starts true; the MA getters clear it only after refreshK_Total_No_Of_Request_In_MA returns,
	 * so a failed refresh is retried on the next call.
	 */
	private Boolean K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh = true;

	/**
	 * Replaces the cached MA bean with a freshly loaded one, and on normal return the bean is
	 * non-null. Every failure is reported and turned into StopFurtherExecutionException.
	 */
	public void refreshK_Total_No_Of_Request_In_MA() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_No_Of_Request_In_MA() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
			// The current bean, null on the first call, is passed in and the result overwrites it;
			// if the call throws, the assignment never happens and the previous bean remains.
			K_Total_No_Of_Request_In_MAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_MAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Catches the SPI KpiAccessException, a different type from the imported server-side
			// KpiAccessException used for the errors created locally.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MA","Total_No._of_Request_in_MA");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		
		// A call that succeeds but returns null is handled like an access failure, so the getters
		// can dereference the bean without checking it.
		if (K_Total_No_Of_Request_In_MAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MA","Total_No._of_Request_in_MA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/HealthcarePayer/Total_No._of_Request_in_MA");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	
	
	/**
	 * Returns the MA KPI's current value, refreshing the bean on first use. Example: a bean value
	 * of 42 returns new XsDecimal(42); a null value is reported and yields null unless the handler
	 * throws.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MA() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_MA()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Once this is false, later value and target reads use the cached bean without reloading
		// it.
		if (K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MA();
			K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is non-null here because a refresh that would leave it null throws instead.
		value = K_Total_No_Of_Request_In_MAKpiBean.getKpiValue();
		if( value!=null ){			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MA","Total_No._of_Request_in_MA");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Uses the value-null handler, while the target getter uses the target-null handler,
			// so the two failures are reported separately.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}	
	
	
	/**
	 * Returns the MA KPI's target. It shares the cached bean and refresh flag with
	 * getK_Total_No_Of_Request_In_MA, so calling both performs one refresh.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_MA_Target_165() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_MA_Target_165()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if (K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_MA();
			K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// The target comes from the same bean as the KPI value, and a null target does not affect
		// the value getter.
		value = K_Total_No_Of_Request_In_MAKpiBean.getTarget();
		if( value!=null ){			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else{
			// The method does not throw here: after the handler returns, ret is still null and
			// null is returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MA","Total_No._of_Request_in_MA");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}	
	

	
	


}
