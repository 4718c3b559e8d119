/*
 * Supplies one KPI's target and range boundaries as XsDecimal values. Each getter first loads the
 * shared KpiBean field if the refresh flag is still set. It then either reads the bean's target or
 * searches the bean's range list for a fixed range id and reads that range's start or end value. A
 * null value is reported through MCExceptionHandler and leaves the result null. A range that is
 * not found is reported and then stops execution with StopFurtherExecutionException. All getters
 * share the bean and the flag, so whichever getter runs first does the load for the rest.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_KPI_Context;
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

@SuppressWarnings("unused")
public class BeanOrderFeasibility_KPI_Context extends BaseBeanOrderFeasibility_KPI_Context implements OrderFeasibility_KPI_Context {
	
	//==========================================================
	//   Class Level Constants
	//==========================================================
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source-class argument for the entry and exit traces and to every
	 * MCExceptionHandler call, while the value traces use CLASSNAME instead.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context:";

	/**
	 * Static, so one logger serves every instance; the second argument names the resource bundle
	 * the logger uses to localize message keys.
	 */
	private static java.util.logging.Logger logger =
		java.util.logging.Logger.getLogger(
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	//==========================================================
	//   Internal KPI Bean Definitions
	//==========================================================
	private KpiBean K_Percentage_Of_Phone_Resource_AvailabilityKpiBean = null;
	/**
	 * Starts true so the first getter call on an instance loads the bean. Each getter clears it
	 * after refreshing, and no method here sets it back to true, so later calls reuse the same
	 * bean for the life of the object.
	 */
	private Boolean K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh = true;

	//==========================================================
	//   Getter for KPI Definition Percentage_of_Phone_Resource_Availability values for:
	//    Target
	//    KR_Low Range
	//    KR_Warning
	//    KR_Normal Range
	//
	// For target they are XsDecimal values accessed.
	// For KPI Ranges they are a range of two XsDecimal values: start and end.
	//
	// Throws OMRuntimeException on failure of various types
	//==========================================================
	
	public XsDecimal getK_Percentage_Of_Phone_Resource_Availability_Target_14() throws OMRuntimeException {
		// Used only as the method argument in this method's trace records.
		final String METHOD = "getK_Percentage_Of_Phone_Resource_Availability_Target_14()";
		// The level check avoids building the log record when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
	    }

		// If KPI Bean needs to be refreshed.
		if (K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh) {
			// Refresh it, making it the current value again.
			refreshK_Percentage_Of_Phone_Resource_Availability();
			// Cleared only after the refresh returns, so if the refresh throws, the flag stays
			// true and the next getter call tries again.
			K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean field starts null, so this read depends on the refresh above having assigned
		// it.
		value = K_Percentage_Of_Phone_Resource_AvailabilityKpiBean.getTarget();
		if (value != null) {			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// Example: a target of 85.5 held in the bean comes back as an XsDecimal wrapping 85.5.
			ret = new XsDecimal(value);
		} else {
			// Carries the KPI's display name and id so the handler's report names which KPI had no
			// target.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone Resource Availability", "Percentage_of_Phone_Resource_Availability");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// No exception is thrown here, so if the handler returns instead of throwing, ret
			// stays null and the caller receives null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}	
	
	/**
	 * Returns the start boundary of the Low_Range range of this KPI.
	 */
	public XsDecimal getK_Percentage_Of_Phone_Resource_Availability_KR_Low_Range_74_KS_StartValue_37() throws OMRuntimeException {
		final String METHOD = "getK_Percentage_Of_Phone_Resource_Availability_KR_Low_Range_74_KS_StartValue_37()";
		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// If KPI Bean needs to be refreshed.
		if (K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh) {
			// Refresh it, making it the current value again.
			refreshK_Percentage_Of_Phone_Resource_Availability();
			// Same lazy load as in the target getter; whichever getter runs first pays for the
			// refresh.
			K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
		
		// First grab the KPI range.
		KpiRangeBean kpiRangeBean = null;
		// Ranges are matched by their full path id, not by position in the list. If two beans
		// share the id, the first one wins because of the break below.
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Phone_Resource_AvailabilityKpiBean.getKpiRangeBeans();
		// A null list is handled like a list without the range: kpiRangeBean stays null and the
		// missing-range branch below runs.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Example: with ids ending in Warning and Low_Range in that order, the first fails
				// the equals test and the second is taken.
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Phone_Resource_Availability/Low_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		XsDecimal ret = null;
		// Check to ensure we got this range returned.
		if (kpiRangeBean != null) {
			BigDecimal value = null;
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				ret =new XsDecimal(value);
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone Resource Availability", "Percentage_of_Phone_Resource_Availability");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				// Unlike the missing-range branch, nothing is thrown here, so if the handler
				// returns, the method returns null.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone Resource Availability", "Percentage_of_Phone_Resource_Availability");
			// Wraps the KPI info with the range's display name and id so the report names the
			// range that could not be found.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler has reported the failure, so this getter never returns
			// normally when the range is absent.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}	
	/**
	 * Repeats the Low_Range lookup of the start-value getter; only the value read differs, the end
	 * value instead of the start value.
	 */
	public XsDecimal getK_Percentage_Of_Phone_Resource_Availability_KR_Low_Range_74_ES_EndValue_37() throws OMRuntimeException {
		final String METHOD = "getK_Percentage_Of_Phone_Resource_Availability_KR_Low_Range_74_ES_EndValue_37()";
		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// If KPI Bean needs to be refreshed.
		if (K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh) {
			// Refresh it, making it the current value again.
			refreshK_Percentage_Of_Phone_Resource_Availability();
			K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
		// First grab the KPI range.
		KpiRangeBean kpiRangeBean = null;
		// The list is read and searched again on every call. Only the bean is cached, never the
		// matched range.
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Phone_Resource_AvailabilityKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Phone_Resource_Availability/Low_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		XsDecimal ret = null;
		// Check to ensure we got this range returned.
		if (kpiRangeBean != null) {
			BigDecimal value = null;
			// The end boundary is read from the same range bean whose start the previous getter
			// returns.
			value = kpiRangeBean.getEndValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				ret =new XsDecimal(value);
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone Resource Availability", "Percentage_of_Phone_Resource_Availability");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				// As for the start value, a null end value is reported and then returned as null
				// if the handler returns.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone Resource Availability", "Percentage_of_Phone_Resource_Availability");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// A missing Low_Range stops execution here, just as it does in the start-value getter.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}	
	/**
	 * Returns the start boundary of the Warning range, found by its own path id.
	 */
	public XsDecimal getK_Percentage_Of_Phone_Resource_Availability_KR_Warning_76_KS_StartValue_38() throws OMRuntimeException {
		final String METHOD = "getK_Percentage_Of_Phone_Resource_Availability_KR_Warning_76_KS_StartValue_38()";
		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// If KPI Bean needs to be refreshed.
		if (K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh) {
			// Refresh it, making it the current value again.
			refreshK_Percentage_Of_Phone_Resource_Availability();
			K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
		// First grab the KPI range.
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Phone_Resource_AvailabilityKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the final path segment differs from the Low_Range lookup. Example: a list
				// holding only Low_Range and Normal_Range beans finds no match here.
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Phone_Resource_Availability/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		XsDecimal ret = null;
		// Check to ensure we got this range returned.
		if (kpiRangeBean != null) {
			BigDecimal value = null;
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				ret =new XsDecimal(value);
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone Resource Availability", "Percentage_of_Phone_Resource_Availability");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				// A null start value is reported without stopping execution, so the caller can
				// receive null.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone Resource Availability", "Percentage_of_Phone_Resource_Availability");
			// Display name and id here are both Warning, so the missing-range report names this
			// range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}	
	/**
	 * Returns the end boundary of the Warning range, with the same lookup and failure handling as
	 * its start-value getter.
	 */
	public XsDecimal getK_Percentage_Of_Phone_Resource_Availability_KR_Warning_76_ES_EndValue_38() throws OMRuntimeException {
		final String METHOD = "getK_Percentage_Of_Phone_Resource_Availability_KR_Warning_76_ES_EndValue_38()";
		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// If KPI Bean needs to be refreshed.
		if (K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh) {
			// Refresh it, making it the current value again.
			refreshK_Percentage_Of_Phone_Resource_Availability();
			K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
		// First grab the KPI range.
		KpiRangeBean kpiRangeBean = null;
		// The list is searched again rather than reusing the range found by the Warning
		// start-value getter.
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Phone_Resource_AvailabilityKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Phone_Resource_Availability/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		XsDecimal ret = null;
		// Check to ensure we got this range returned.
		if (kpiRangeBean != null) {
			BigDecimal value = null;
			// Example: a Warning range with start 60 and end 80 yields 80 here and 60 from the
			// start-value getter.
			value = kpiRangeBean.getEndValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				ret =new XsDecimal(value);
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone Resource Availability", "Percentage_of_Phone_Resource_Availability");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone Resource Availability", "Percentage_of_Phone_Resource_Availability");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// A missing Warning range stops execution for the end value too.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}	
	/**
	 * Returns the start boundary of the Normal_Range range. No end-value getter for this range
	 * appears in this class.
	 */
	public XsDecimal getK_Percentage_Of_Phone_Resource_Availability_KR_Normal_Range_78_KS_StartValue_39() throws OMRuntimeException {
		final String METHOD = "getK_Percentage_Of_Phone_Resource_Availability_KR_Normal_Range_78_KS_StartValue_39()";
		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		
		// If KPI Bean needs to be refreshed.
		if (K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh) {
			// Refresh it, making it the current value again.
			refreshK_Percentage_Of_Phone_Resource_Availability();
			K_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
		// First grab the KPI range.
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Phone_Resource_AvailabilityKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matched by the Normal_Range path id; a bean with any other id is skipped.
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Phone_Resource_Availability/Normal_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		XsDecimal ret = null;
		// Check to ensure we got this range returned.
		if (kpiRangeBean != null) {
			BigDecimal value = null;
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				ret =new XsDecimal(value);
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone Resource Availability", "Percentage_of_Phone_Resource_Availability");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				// If the handler returns, a null start value for Normal_Range reaches the caller
				// as null.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Phone Resource Availability", "Percentage_of_Phone_Resource_Availability");
			// Display name and id identify Normal_Range in the missing-range report.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Normal Range", "Normal_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// As with the other ranges, an absent Normal_Range ends the call with
			// StopFurtherExecutionException.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Non-null unless the start value was null and the handler returned without throwing.
		return ret;
	}

}
