package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * Exposes one KPI, Reject_request_ratio_in_RI, as XsDecimal values. That covers its value, its
 * target, and the start or end values of its attention, warning and acceptable ranges. All of them
 * read from a single lazily loaded KpiBean.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context  {
	private final String CLASSNAME = this.getClass().getName();
    /**
     * The entry and exit traces use this string, trailing colon included, as the source class. The
     * FINER value traces use CLASSNAME, which is the runtime class name, so the two can differ in
     * the log.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * Static and shared by all instances. The second argument names the resource bundle for
     * runtime messages logged through this logger.
     */
    private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/*
	 * Kpi Beans
	 *
	 * Holds the currently loaded Kpi bean and whether it has to be refreshed before use
	 */
	private KpiBean K_Reject_Request_Ratio_In_RIKpiBean = null;
	/**
	 * Every getter in this class shares this one flag. The first getter called loads the bean, and
	 * later calls reuse it. Within this class the flag is only ever cleared, never set back to
	 * true. It starts as true, so unboxing it in the checks cannot hit null.
	 */
	private Boolean K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh = true;

	/**
	 * Returns the current KPI value. It triggers the shared lazy load if no getter has done so
	 * yet.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_RI() throws OMRuntimeException {

		final String METHOD = "getK_Reject_Request_Ratio_In_RI()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		//Check to see if the KPI bean has been loaded
		//if the KPI bean needs a refresh refresh it
		if (K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_RI();
			// The flag is cleared only after the refresh returns, so a refresh that throws leaves
			// it true and the next call to any getter here tries again.
			K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// If the bean holds no value, control goes to the model's null-value handler. No default
		// is substituted.
		value = K_Reject_Request_Ratio_In_RIKpiBean.getKpiValue();
		if (value != null) {
			//only build the log message when the level is enabled
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			// The BigDecimal is wrapped as it is, so its scale carries through. For example, 0.250
			// stays 0.250 and is not turned into 0.25.
			ret = new XsDecimal(value);
		} else {
			//Create the debug information for exception handling
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Rhode Island Rejected Requests", "Reject_request_ratio_in_RI");
			//Create the appropriate exception from the kpiPackage
			KpiAccessException e = new KpiAccessException("KPI value was null");
        	//Call the exception handler for the current model's exception configuration
			//Note: if the exception handler does not throw, null is returned
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Callers must accept null here. That happens whenever the KPI value is null and the
		// configured handler returns instead of throwing. The exit trace then logs "Exit:null".
		return ret;
	}

	/**
	 * Returns the KPI target. It follows the same lazy load and null handling as the value getter,
	 * but reports a null target through the target-specific handler.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_RI_Target_211() throws OMRuntimeException {

		final String METHOD = "getK_Reject_Request_Ratio_In_RI_Target_211()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		//Check to see if the KPI bean has been loaded
		//if the KPI bean needs a refresh refresh it
		if (K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_RI();
			K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// The target comes from the same cached bean as the KPI value. A refresh therefore updates
		// both together.
		value = K_Reject_Request_Ratio_In_RIKpiBean.getTarget();
		if (value != null) {
			//only build the log message when the level is enabled
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value);
		} else {
			//Create the debug information for exception handling
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Rhode Island Rejected Requests", "Reject_request_ratio_in_RI");
			//Create the appropriate exception from the kpiPackage
			KpiAccessException e = new KpiAccessException("KPI target value was null");
        	//Call the exception handler for the current model's exception configuration
			//Note: if the exception handler does not throw, null is returned
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the start of the attention range. A missing range always throws. A range that exists
	 * but has a null start returns null unless the handler throws.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_RI_KR_Attention_1252_KS_StartValue_626() throws OMRuntimeException {

		final String METHOD = "getK_Reject_Request_Ratio_In_RI_KR_Attention_1252_KS_StartValue_626()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		//Check to see if the KPI bean has been loaded
		//if the KPI bean needs a refresh refresh it
		if (K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_RI();
			K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh = false;
		}
		
		// The range list is read from the cached bean on every call. A range added to the bean
		// after loading is found without a refresh, provided the bean reflects it.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_RIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The match is an exact, case-sensitive string comparison on the full range ID. If
				// two ranges share this ID, the first one in list order wins.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_RI/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// This covers both a null range list and a list with no matching ID. The method never
		// returns normally from this branch. It ends with StopFurtherExecutionException even when
		// the handler does not throw.
		if (kpiRangeBean == null) {
			// kpi range bean could not be found
			//Throw appropriate framework exception the exception framework will manage the 
			//response
			
			//Create the debug information for exception handling
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Rhode Island Rejected Requests", "Reject_request_ratio_in_RI");
			//Create the debug information for exception handling
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			//Create the appropriate exception from the kpiPackage
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	                        
            //Call the exception handler for the current model's exception configuration
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
            		execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            //Without a range bean execution cannot continue in this method, so if the
            // exception handler did not throw, StopFurtherExecutionException is thrown here
            throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// A missing start is reported through the range-value handler, which is separate from the
		// one used when the range itself is missing.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			//only build the log message when the level is enabled
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value);
		} else {
			//Create the debug information for exception handling
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Rhode Island Rejected Requests", "Reject_request_ratio_in_RI");
			//Create the appropriate exception from the kpiPackage
			KpiAccessException e = new KpiAccessException("KPI range value was null");
        	//Call the exception handler for the current model's exception configuration
			//Note: if the exception handler does not throw, null is returned
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Null is possible here only when the range exists but its start is null. A missing range
		// never reaches this point.
		return ret;
	}

	/**
	 * Returns the end of the attention range. It looks up the same range ID as the start getter,
	 * so both bounds come from the same range bean.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_RI_KR_Attention_1252_ES_EndValue_626() throws OMRuntimeException {

		final String METHOD = "getK_Reject_Request_Ratio_In_RI_KR_Attention_1252_ES_EndValue_626()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		//Check to see if the KPI bean has been loaded
		//if the KPI bean needs a refresh refresh it
		if (K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_RI();
			K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_RIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_RI/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			// kpi range bean could not be found
			//Throw appropriate framework exception the exception framework will manage the 
			//response
			
			//Create the debug information for exception handling
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Rhode Island Rejected Requests", "Reject_request_ratio_in_RI");
			//Create the debug information for exception handling
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			//Create the appropriate exception from the kpiPackage
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	                        
            //Call the exception handler for the current model's exception configuration
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
            		execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            //Without a range bean execution cannot continue in this method, so if the
            // exception handler did not throw, StopFurtherExecutionException is thrown here
            throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// The end value is read independently of the start. One bound can be null while the other
		// is present, and each getter reports only its own bound.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			//only build the log message when the level is enabled
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value);
		} else {
			//Create the debug information for exception handling
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Rhode Island Rejected Requests", "Reject_request_ratio_in_RI");
			//Create the appropriate exception from the kpiPackage
			KpiAccessException e = new KpiAccessException("KPI range value was null");
        	//Call the exception handler for the current model's exception configuration
			//Note: if the exception handler does not throw, null is returned
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the start of the warning range. Apart from the range ID and the "warning" labels
	 * passed to the handler, it works like the attention start getter.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_RI_KR_Warning_1254_KS_StartValue_627() throws OMRuntimeException {

		final String METHOD = "getK_Reject_Request_Ratio_In_RI_KR_Warning_1254_KS_StartValue_627()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		//Check to see if the KPI bean has been loaded
		//if the KPI bean needs a refresh refresh it
		if (K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_RI();
			K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_RIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The warning range is looked up by its own full ID. Renaming the range in the
				// model without changing this string makes the lookup fail and the method throw.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_RI/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			// kpi range bean could not be found
			//Throw appropriate framework exception the exception framework will manage the 
			//response
			
			//Create the debug information for exception handling
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Rhode Island Rejected Requests", "Reject_request_ratio_in_RI");
			//Create the debug information for exception handling
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			//Create the appropriate exception from the kpiPackage
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	                        
            //Call the exception handler for the current model's exception configuration
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
            		execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            //Without a range bean execution cannot continue in this method, so if the
            // exception handler did not throw, StopFurtherExecutionException is thrown here
            throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			//only build the log message when the level is enabled
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value);
		} else {
			//Create the debug information for exception handling
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Rhode Island Rejected Requests", "Reject_request_ratio_in_RI");
			//Create the appropriate exception from the kpiPackage
			KpiAccessException e = new KpiAccessException("KPI range value was null");
        	//Call the exception handler for the current model's exception configuration
			//Note: if the exception handler does not throw, null is returned
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the end of the warning range. It uses the same lookup and failure path as the
	 * warning start getter.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_RI_KR_Warning_1254_ES_EndValue_627() throws OMRuntimeException {

		final String METHOD = "getK_Reject_Request_Ratio_In_RI_KR_Warning_1254_ES_EndValue_627()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		//Check to see if the KPI bean has been loaded
		//if the KPI bean needs a refresh refresh it
		if (K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_RI();
			K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_RIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_RI/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			// kpi range bean could not be found
			//Throw appropriate framework exception the exception framework will manage the 
			//response
			
			//Create the debug information for exception handling
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Rhode Island Rejected Requests", "Reject_request_ratio_in_RI");
			//Create the debug information for exception handling
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			//Create the appropriate exception from the kpiPackage
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	                        
            //Call the exception handler for the current model's exception configuration
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
            		execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            //Without a range bean execution cannot continue in this method, so if the
            // exception handler did not throw, StopFurtherExecutionException is thrown here
            throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			//only build the log message when the level is enabled
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value);
		} else {
			//Create the debug information for exception handling
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Rhode Island Rejected Requests", "Reject_request_ratio_in_RI");
			//Create the appropriate exception from the kpiPackage
			KpiAccessException e = new KpiAccessException("KPI range value was null");
        	//Call the exception handler for the current model's exception configuration
			//Note: if the exception handler does not throw, null is returned
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the start of the acceptable range. This class exposes only the start bound of this
	 * range.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_RI_KR_Acceptable_1256_KS_StartValue_628() throws OMRuntimeException {

		final String METHOD = "getK_Reject_Request_Ratio_In_RI_KR_Acceptable_1256_KS_StartValue_628()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		//Check to see if the KPI bean has been loaded
		//if the KPI bean needs a refresh refresh it
		if (K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_RI();
			K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_RIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the last path segment differs from the attention and warning lookups. The
				// handler labels below must name the same range, so that failure reports point at
				// the one being read.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_RI/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			// kpi range bean could not be found
			//Throw appropriate framework exception the exception framework will manage the 
			//response
			
			//Create the debug information for exception handling
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Rhode Island Rejected Requests", "Reject_request_ratio_in_RI");
			//Create the debug information for exception handling
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			//Create the appropriate exception from the kpiPackage
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	                        
            //Call the exception handler for the current model's exception configuration
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
            		execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            
            //Without a range bean execution cannot continue in this method, so if the
            // exception handler did not throw, StopFurtherExecutionException is thrown here
            throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Null handling here works as in the other start getters. A null start returns null unless
		// the handler throws.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			//only build the log message when the level is enabled
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value);
		} else {
			//Create the debug information for exception handling
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Rhode Island Rejected Requests", "Reject_request_ratio_in_RI");
			//Create the appropriate exception from the kpiPackage
			KpiAccessException e = new KpiAccessException("KPI range value was null");
        	//Call the exception handler for the current model's exception configuration
			//Note: if the exception handler does not throw, null is returned
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
}
