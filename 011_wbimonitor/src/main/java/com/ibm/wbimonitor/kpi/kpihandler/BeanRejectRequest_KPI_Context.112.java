/*
 * Reads the current value, target and named range bounds of two KPIs, reject requests in OK and
 * reject requests in OR, and returns each as an XsDecimal. Each getter first checks its KPI's
 * needs-refresh flag; if set, it reloads the cached KpiBean through kpiAccess and clears the flag,
 * so later getters reuse that bean. Range getters then scan the bean's range list for one fixed
 * range id. A failed refresh, null bean or missing range is passed to MCExceptionHandler and then
 * stops execution with StopFurtherExecutionException, while a null value is only reported and
 * yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Calls getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation from its
 * context rather than defining them; every failure report below passes all three so the handler
 * can tie the problem to the current event and KPI definition.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
	
	/**
	 * Runtime class name, used as the source class only on FINER detail records; entry and exit
	 * traces use LOGGER_NAME instead, so the two kinds of record carry different source names.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	// Get a pointer to the server logger
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by all instances; its messages resolve against the runtimeMessages resource bundle
	 * named in the second argument.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	

	/**
	 * Starts null and is dereferenced by each refresh, so it must be assigned before the first
	 * getter or refresh call runs.
	 */
	protected KpiAccess kpiAccess = null;


	/**
	 * Cached bean for the OK KPI with its refresh flag; the flag starts true so the first getter
	 * loads the bean, and the getter clears it only after the refresh returns normally.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_OKKpiBean = null;
	private Boolean K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh = true;
	/**
	 * Same pairing for the OR KPI; every OR getter below shares this one bean, so after the first
	 * call the value, target and range reads all come from a single refresh.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_ORKpiBean = null;
	private Boolean K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh = true;

    /**
     * Method to get the end value of the KPI value range: attention
     *
     */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_OK_KR_Attention_1662_ES_EndValue_831() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_OK_KR_Attention_1662_ES_EndValue_831()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_OK_KR_Attention_1662_ES_EndValue_831()", "Entry");
		}		
		// The flag is cleared after the refresh call, so if the refresh throws, the flag stays
		// true and the next getter call tries again.
		if (K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_OK(); K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh = false;	
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_OKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
		    // Linear scan by full range id; the first bean whose id matches wins, and a null list
		    // ends up the same as no match.
		    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_OK/attention")) {						
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range is a hard failure: the handler gets range-level info naming the
		// attention range, then StopFurtherExecutionException ends processing, so this getter
		// never returns null for a missing range.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OK", "Total_No._of_Reject_Request_in_OK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
                // Example: an attention range ending at 50 returns an XsDecimal wrapping 50.
                value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Reject_Request_In_OK_KR_Attention_1662_ES_EndValue_831()",
						"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null end value is reported with KPI-level info only, without range info, and
			// nothing is thrown here; if the handler returns, ret stays null and null is returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OK", "Total_No._of_Reject_Request_in_OK");
			KpiAccessException e= new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_OK_KR_Attention_1662_ES_EndValue_831()", "Exit:"+ret);
		}
		return ret;				
	}
    /**
     * Public method to refresh the KPI value, target and range bean information.
     *
     */
	public void refreshK_Total_No_Of_Reject_Request_In_OR() throws OMRuntimeException {
		// The trailing space is part of the method name written into the log records.
		String METHOD = "refreshK_Total_No_Of_Reject_Request_In_OR() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The current bean, null before the first refresh, is handed to kpiAccess and replaced
			// by whatever it returns.
			K_Total_No_Of_Reject_Request_In_ORKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_ORKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OR", "Total_No._of_Reject_Request_in_OR");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result from kpiAccess goes through the same refresh-failure handler as an
		// exception and also stops execution, so the getters can dereference the bean once this
		// method returns.
		if (K_Total_No_Of_Reject_Request_In_ORKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OR", "Total_No._of_Reject_Request_in_OR");
			KpiAccessException e= new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					METHOD,
					"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_OR");
		}					
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}			
	}
    /**
     * Method to get the KPI value
     *
     */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_OR() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_OR()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_OR()", "Entry");
		}		
		// Each OR getter repeats this check, so whichever one is called first performs the single
		// refresh for all of them.
		if (K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_OR(); K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh = false;	
		}
		XsDecimal ret = null;
		BigDecimal value = null;
                // Reads the value held by the cached bean; it is not fetched again here even if
                // the KPI changed after the refresh.
                value = K_Total_No_Of_Reject_Request_In_ORKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Reject_Request_In_OR()",
						"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null KPI value goes to the value-null handler with KPI-level info and processing
			// continues; if the handler returns, the method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OR", "Total_No._of_Reject_Request_in_OR");
			KpiAccessException e= new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}					
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_OR()", "Exit:"+ret);
		}
		return ret;				
	}
    /**
     * Method to get the target value of the KPI
     *
     */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_OR_Target_280() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_OR_Target_280()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_OR_Target_280()", "Entry");
		}		
		if (K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_OR(); K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh = false;	
		}
		XsDecimal ret = null;
		BigDecimal value = null;
                // Same flow as the value getter but reads the target, and a null target is
                // reported through the target-specific handler.
                value = K_Total_No_Of_Reject_Request_In_ORKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Reject_Request_In_OR_Target_280()",
						"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OR", "Total_No._of_Reject_Request_in_OR");
			KpiAccessException e= new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}					
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_OR_Target_280()", "Exit:"+ret);
		}
		return ret;				
	}
    /**
     * Method to get the start value of the KPI value range: acceptable
     *
     */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_OR_KR_Acceptable_1664_KS_StartValue_832() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_OR_KR_Acceptable_1664_KS_StartValue_832()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_OR_KR_Acceptable_1664_KS_StartValue_832()", "Entry");
		}		
		if (K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_OR(); K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh = false;	
		}
		// The acceptable start and end getters each scan this list separately for the same
		// acceptable id, so reading both bounds costs two scans of one cached list.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_ORKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
		    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_OR/acceptable")) {						
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing acceptable range is reported with range info named acceptable and stops
		// execution rather than returning null.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OR", "Total_No._of_Reject_Request_in_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
                // Example: with ranges acceptable 0 to 10 and warning 10 to 20, this returns an
                // XsDecimal of 0, and the end getter below returns 10.
                value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Reject_Request_In_OR_KR_Acceptable_1664_KS_StartValue_832()",
						"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null start value is reported at KPI level through the range-value handler; if that
			// returns, null comes back to the caller.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OR", "Total_No._of_Reject_Request_in_OR");
			KpiAccessException e= new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_OR_KR_Acceptable_1664_KS_StartValue_832()", "Exit:"+ret);
		}
		return ret;				
	}
    /**
     * Method to get the end value of the KPI value range: acceptable
     *
     */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_OR_KR_Acceptable_1664_ES_EndValue_832() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_OR_KR_Acceptable_1664_ES_EndValue_832()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_OR_KR_Acceptable_1664_ES_EndValue_832()", "Entry");
		}		
		if (K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_OR(); K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh = false;	
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_ORKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
		    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same lookup as the acceptable start getter; only the field read after the match
				// differs.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_OR/acceptable")) {						
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OR", "Total_No._of_Reject_Request_in_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
                // End value of the same range bean the start getter would find, so the two bounds
                // always come from one range entry.
                value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Reject_Request_In_OR_KR_Acceptable_1664_ES_EndValue_832()",
						"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OR", "Total_No._of_Reject_Request_in_OR");
			// Same null handling as the start getter: reported, not thrown here, and null is
			// returned if the handler returns.
			KpiAccessException e= new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_OR_KR_Acceptable_1664_ES_EndValue_832()", "Exit:"+ret);
		}
		return ret;				
	}
    /**
     * Method to get the start value of the KPI value range: warning
     *
     */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_OR_KR_Warning_1666_KS_StartValue_833() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_OR_KR_Warning_1666_KS_StartValue_833()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_OR_KR_Warning_1666_KS_StartValue_833()", "Entry");
		}		
		if (K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_OR(); K_Total_No_Of_Reject_Request_In_ORKpiBeanNeedsRefresh = false;	
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_ORKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
		    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Example trace: for a list ordered acceptable then warning, the first id fails
				// the equals test, the second matches, the loop breaks and that bean's start value
				// is used.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_OR/warning")) {						
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing warning range is reported with range info named warning, then
		// StopFurtherExecutionException ends processing.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OR", "Total_No._of_Reject_Request_in_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
                value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Reject_Request_In_OR_KR_Warning_1666_KS_StartValue_833()",
						"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null warning start value is reported without range info; if the handler returns,
			// the method logs the exit and returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in OR", "Total_No._of_Reject_Request_in_OR");
			KpiAccessException e= new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_OR_KR_Warning_1666_KS_StartValue_833()", "Exit:"+ret);
		}
		return ret;				
	}
	
	
}
