/*
 * Reads one KPI's current value, its target and the start and end of its acceptable and warning
 * ranges, and returns each as an XsDecimal. Every getter shares a single cached KPI bean, fetched
 * lazily through kpiAccess on the first getter call and then marked as fresh, so each later getter
 * on the same instance reads the cached copy. A failed fetch, a null bean or a missing range is
 * passed to MCExceptionHandler and then ends the call path with StopFurtherExecutionException. A
 * null value inside a bean is also passed to a handler, but the getter itself then returns null.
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
 * Holds the cached bean and refresh flag for one KPI, plus context calls (getConfig,
 * getCurrentEvent, getKPIContextDefinitionExecutionInformation) that come from the base class and
 * feed every error report.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context  {
	
	/**
	 * Runtime class name, used as the source class on the FINER detail messages, while entry and
	 * exit messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger uses to
	 * resolve message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages");

		/**
		 * Used only by the refresh method, which dereferences it, so it must be assigned before
		 * any getter or refresh runs.
		 */
		protected KpiAccess kpiAccess = null;

		/**
		 * Starts null and is passed as-is to the first refresh, so the access layer receives null
		 * on the first fetch and returns the populated bean.
		 */
		private KpiBean K_Total_No_Of_Inactive_Patient_In_NCKpiBean = null;
		/**
		 * Starts true so the first getter triggers a fetch; after that it is cleared, and only
		 * code outside these getters could set it again.
		 */
		private Boolean K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh = true;

	/**
	 * Calling this directly refetches the bean but leaves the refresh flag alone; the getters
	 * clear the flag themselves after it returns.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_NC() throws OMRuntimeException {
	    	final String METHOD="refreshK_Total_No_Of_Inactive_Patient_In_NC() ";
         	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
	    
	    try {
			// The returned bean replaces the cached one, so every getter afterwards reads the
			// values and ranges of this fetch.
			K_Total_No_Of_Inactive_Patient_In_NCKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_NCKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		// All exceptions end up causing the current callpath to be exited.
			// The exception is handled by the following code:
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NC", "Total_No._of_Inactive_Patient_in_NC");
			// The handler is called before the throw so the failure is reported with the KPI's
			// display name and id; the fourth argument is null here and in every handler call in
			// this class.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
			    getConfig(),
			    e,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			// Throwing a StopFurtherExecutionException to stop further execution of the rule.
			throw new StopFurtherExecutionException(e);
		}
		
		// Kpi bean being null is an unexpected condition and so 
		// we stop further rule execution.
		if (K_Total_No_Of_Inactive_Patient_In_NCKpiBean == null) {
			// Covers the case where the access layer returns without an exception but gives no
			// bean, which would otherwise surface later as a NullPointerException in a getter.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NC", "Total_No._of_Inactive_Patient_in_NC");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				e,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			// Throwing a StopFurtherExecutionException to stop further execution of the rule.
			throw new StopFurtherExecutionException(e);
		}
		
		// Reached only when the bean is non-null, so a FINER message here means the refresh
		// succeeded.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_NC");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
		 
	}  

	/**
	 * Returns the KPI's current value; if the bean holds no value, the handler is called and null
	 * is returned unless the handler throws.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NC() throws OMRuntimeException {
	    	final String METHOD="getK_Total_No_Of_Inactive_Patient_In_NC()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		// The flag is cleared only after the refresh returns normally; if the refresh throws, the
		// flag stays true and the next getter tries the fetch again.
		if(K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_NC();
			K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;	
		BigDecimal value = null;
		// Safe to dereference because a refresh either leaves a non-null bean or throws before
		// this line.
		value = K_Total_No_Of_Inactive_Patient_In_NCKpiBean.getKpiValue();

		// A null value is not treated like a null bean: there is no StopFurtherExecutionException
		// here, so a caller may see a null return.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			// Reports against the KPI as a whole; unlike a missing range, no range information is
			// attached.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NC", "Total_No._of_Inactive_Patient_in_NC");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		return ret;
	}

	/**
	 * Same lazy-refresh and null handling as the value getter, but reads the bean's target and
	 * uses the target-specific handler.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NC_Target_50() throws OMRuntimeException 
	{
    	final String METHOD="getK_Total_No_Of_Inactive_Patient_In_NC_Target_50()";
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
	if(K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh) {
		refreshK_Total_No_Of_Inactive_Patient_In_NC();
		K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh = false;
	}
	
	XsDecimal ret = null;
	BigDecimal value = null;
	// The target comes from the same fetch as the value, so both describe one snapshot of the KPI.
	value = K_Total_No_Of_Inactive_Patient_In_NCKpiBean.getTarget();
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
		ret = new XsDecimal(value);
		} 
	else {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NC", "Total_No._of_Inactive_Patient_in_NC");
		KpiAccessException e = new KpiAccessException("KPI target value was null");
		MCExceptionHandler.handleKpiTargetValueNullThrowable(
				getConfig(),
				e,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
		}

	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
	return ret;
	}

	/**
	 * Finds the acceptable range and returns its start value; its sibling below differs only in
	 * reading the end value.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NC_KR_Acceptable_300_KS_StartValue_150() throws OMRuntimeException {
		final String METHOD="getK_Total_No_Of_Inactive_Patient_In_NC_KR_Acceptable_300_KS_StartValue_150()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		if(K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_NC();
			K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh = false;
		}
		
		// A null list is handled the same way as a list with no matching range: both leave
		// kpiRangeBean null and lead to the stop below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Takes the first range whose id matches exactly; for a list [warning, acceptable],
			// the warning entry fails the comparison and the acceptable entry is chosen, and any
			// later duplicates are ignored.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if ((currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NC/acceptable"))) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// KPI Range bean being null is an unexpected condition and so 
		// we stop further rule execution.
		if (kpiRangeBean == null) {
			// The range execution information wraps the KPI information and adds the range's name
			// and id, so the report names both the KPI and the missing range.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total Inactive Patients in NC", "Total_No._of_Inactive_Patient_in_NC");
			KPIRangeExecutionInformation execInfo =	new KPIRangeExecutionInformation(kpiExecInfo,
					"acceptable",
					"acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME);
				// Throwing a StopFurtherExecutionException to stop further execution of the rule.
				throw new StopFurtherExecutionException(e);
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;
			// A range found but with no start value is reported through the range-value handler
			// and, unless that handler throws, results in a null return rather than a stop.
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
				    logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
				
			    ret = new XsDecimal(value);
			} 
		else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NC", "Total_No._of_Inactive_Patient_in_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// This report carries only the KPI information, not the range information built in the
			// missing-range branch.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		    return ret;
		}

	/**
	 * Finds the acceptable range and returns its end value, repeating the lookup rather than
	 * reusing the range found by the start-value getter.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NC_KR_Acceptable_300_ES_EndValue_150() throws OMRuntimeException {
			final String METHOD="getK_Total_No_Of_Inactive_Patient_In_NC_KR_Acceptable_300_ES_EndValue_150()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
			
			if(K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh) {
			    refreshK_Total_No_Of_Inactive_Patient_In_NC();
			    K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh = false;
			}
			
			List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NCKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null) {
		    	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			    	// The range id is the full path of the KPI followed by the range name, and
			    	// must match exactly, including case and punctuation.
			    	if ((currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NC/acceptable"))) {
			    		kpiRangeBean = currentKpiRangeBean;
						break;
		    		}
		    	}
		    }
		    
			// KPI Range bean being null is an unexpected condition and so 
			// we stop further rule execution.
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
			        "Total Inactive Patients in NC", "Total_No._of_Inactive_Patient_in_NC");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					    "acceptable",
						"acceptable");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
						getConfig(),
						e,
						execInfo,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME);
				// Throwing a StopFurtherExecutionException to stop further execution of the rule.
				throw new StopFurtherExecutionException(e);
			}
				
				XsDecimal ret = null;
				BigDecimal value = null;
				// The end of the acceptable range; comparing it with the start value is left to
				// the caller.
				value = kpiRangeBean.getEndValue();
				if (value != null) {
		    		if (logger.isLoggable(WsLevel.FINER))
		    		    logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
					ret = new XsDecimal(value);
				} 
			else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Total Inactive Patients in NC", "Total_No._of_Inactive_Patient_in_NC");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
				}
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
			    return ret;
		}

	/**
	 * Finds the warning range and returns its start value, following the same lookup, stop and
	 * null rules as the acceptable-range getters.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NC_KR_Warning_302_KS_StartValue_151() throws OMRuntimeException {
		    final String METHOD="getK_Total_No_Of_Inactive_Patient_In_NC_KR_Warning_302_KS_StartValue_151()";
		    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		    
		    if(K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_NC();
			K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh = false;
		    }
		    
			List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NCKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null) {
		    	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			    	// Matches only the warning path, so an acceptable range earlier in the list is
			    	// skipped.
			    	if ((currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NC/warning"))) {
			    		kpiRangeBean = currentKpiRangeBean;
						break;
		    		}
		    	}
		    }
		    
			// KPI Range bean being null is an unexpected condition and so 
			// we stop further rule execution.
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				        "Total Inactive Patients in NC", "Total_No._of_Inactive_Patient_in_NC");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					    "warning",
						"warning");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
						getConfig(),
						e,
						execInfo,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME);
				// Throwing a StopFurtherExecutionException to stop further execution of the rule.
				throw new StopFurtherExecutionException(e);
			}
				
				XsDecimal ret = null;
				BigDecimal value = null;
				// Start of the warning range; null leads to a handler report and, unless the
				// handler throws, a null return.
				value = kpiRangeBean.getStartValue();
				if (value != null) {
					if (logger.isLoggable(WsLevel.FINER))
					    logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
					
					ret = new XsDecimal(value);
				} else {
					KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						"Total Inactive Patients in NC", "Total_No._of_Inactive_Patient_in_NC");
					KpiAccessException e = new KpiAccessException("KPI range value was null");
					MCExceptionHandler.handleKpiRangeValueNullThrowable(
						getConfig(),
						e,
						execInfo,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME);
				}
				
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
			return ret;
		}

	/**
	 * Finds the warning range and returns its end value; it shares the cached bean, so it triggers
	 * no fetch if any earlier getter has already run.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NC_KR_Warning_302_ES_EndValue_151() throws OMRuntimeException {
		    final String METHOD="getK_Total_No_Of_Inactive_Patient_In_NC_KR_Warning_302_ES_EndValue_151()";
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
			
			if(K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh) {
			    refreshK_Total_No_Of_Inactive_Patient_In_NC();
			    K_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh = false;
			}
			
			List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NCKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null) {
		    	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			    	if ((currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NC/warning"))) {
			    		kpiRangeBean = currentKpiRangeBean;
						break;
		    		}
		    	}
		    }
		    
			// KPI Range bean being null is an unexpected condition and so 
			// we stop further rule execution.
			if (kpiRangeBean == null) {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Total Inactive Patients in NC", "Total_No._of_Inactive_Patient_in_NC");
				KPIRangeExecutionInformation execInfo =	new KPIRangeExecutionInformation(kpiExecInfo,
						"warning",
						"warning");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
						getConfig(),
						e,
						execInfo,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME);
				// Throwing a StopFurtherExecutionException to stop further execution of the rule.
				throw new StopFurtherExecutionException(e);
			}
				
				XsDecimal ret = null;
				BigDecimal value = null;
				// The end of the warning range, taken from the same range bean as the matching
				// start-value getter.
				value = kpiRangeBean.getEndValue();
				if (value != null) {
			    	if (logger.isLoggable(WsLevel.FINER)) 
			    		    logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
					ret = new XsDecimal(value);
				} else {
					KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					    "Total Inactive Patients in NC", "Total_No._of_Inactive_Patient_in_NC");
					KpiAccessException e = new KpiAccessException("KPI range value was null");
					MCExceptionHandler.handleKpiRangeValueNullThrowable(
							getConfig(),
							e,
							execInfo,
							null,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
				
			// Logs the return value, which is null when the range had no end value and the handler
			// returned normally.
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
			    return ret;
		}

}
