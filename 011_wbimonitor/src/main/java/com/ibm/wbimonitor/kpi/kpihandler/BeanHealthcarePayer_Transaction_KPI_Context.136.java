/*
 * Serves decimal KPI figures to a monitoring context. It gives the warning and attention range
 * bounds of the Request_ratio_in_WI KPI and the current value and target of the
 * Request_ratio_in_WY KPI, each read from a KpiBean cached in a field. Every getter checks that
 * KPI's refresh flag first; when the flag is set, it calls the matching refresh method and clears
 * the flag, so later calls on the same instance reuse the cached bean. Range getters search the
 * bean's range list for a fixed range id, and value getters read the bean directly. A missing bean
 * or range is reported to MCExceptionHandler and ends with StopFurtherExecutionException, while a
 * null number is only reported.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds one cached KpiBean and one refresh flag per KPI. Both flags start true, so the first
 * getter call for a KPI loads its bean before any field is dereferenced.
 */
@SuppressWarnings({ "unused" })
public class BeanHealthcarePayer_Transaction_KPI_Context extends
 BaseBeanHealthcarePayer_Transaction_KPI_Context 
 implements HealthcarePayer_Transaction_KPI_Context {

	// Taken from the runtime class, so the FINER value messages name the actual instance class,
	// while entry and exit traces use LOGGER_NAME instead.
	private final String CLASSNAME = this.getClass().getName();
	/* Trace facilities */
	/** Trace support */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502" +
		".kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	// Static, so one logger and its message bundle are shared by every instance; the same logger
	// is passed to MCExceptionHandler so that failures are reported through it.
	private static Logger logger =
		Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502" +
			".kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/** KPI Access implementation instance */
	protected KpiAccess kpiAccess = null;
	// The KPI definition bean references
	private KpiBean K_Request_Ratio_In_WIKpiBean = null;
	/** Indicates if the K_Request_Ratio_In_WI KPI needs to be refreshed from the KPI Store */
	private Boolean K_Request_Ratio_In_WIKpiBeanNeedsRefresh = true;
	// Starts null and is passed as-is to refreshKpiValueTargetRanges on the first refresh, which
	// must return the loaded bean.
	private KpiBean K_Request_Ratio_In_WYKpiBean = null;
	/** Indicates if the K_Request_Ratio_In_WY KPI needs to be refreshed from the KPI Store */
	private Boolean K_Request_Ratio_In_WYKpiBeanNeedsRefresh = true;

	// Returns the start value of the WI warning range. For example, if the range list holds ids
	// ending in /attention and /warning, the loop skips the first, stops at the second and wraps
	// that range's start value in an XsDecimal.
	public XsDecimal getK_Request_Ratio_In_WI_KR_Warning_1170_KS_StartValue_585() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_WI_KR_Warning_1170_KS_StartValue_585()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		// Load the bean from the KPI store if it is flagged for refresh
		if (K_Request_Ratio_In_WIKpiBeanNeedsRefresh) {
			// Refresh the bean
			refreshK_Request_Ratio_In_WI();
			// Cleared only after the refresh returns normally; if the refresh throws, the flag
			// stays true and the next call tries to load again.
			K_Request_Ratio_In_WIKpiBeanNeedsRefresh = false;
		}
		// Relies on the bean field being non-null once the flag is false. A null range list is
		// allowed and is handled like a list with no matching id.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// Exact, case-sensitive match on the full range id; if two ranges share the id,
				// the first one in list order wins.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_WI/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Reached for a null list, an empty list or a list without the id. The exception is always
		// thrown after the handler call, so a missing range never yields a null return.
		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wisconsin Requests", "Request_ratio_in_WI");
			// Adds the range labels to the KPI-level execution info so that the handler can report
			// which range was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		  throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		//
		// Get the range value
		//
		value = kpiRangeBean.getStartValue();
		// A null bound is passed to the handler without a throw here, so if the handler returns,
		// the method returns null; callers must allow for that.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wisconsin Requests", "Request_ratio_in_WI");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	// Same lookup as the warning start getter, but returns the end value of the warning range,
	// with the same null handling.
	public XsDecimal getK_Request_Ratio_In_WI_KR_Warning_1170_ES_EndValue_585() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_WI_KR_Warning_1170_ES_EndValue_585()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		// Load the bean from the KPI store if it is flagged for refresh
		if (K_Request_Ratio_In_WIKpiBeanNeedsRefresh) {
			// Refresh the bean
			refreshK_Request_Ratio_In_WI();
			K_Request_Ratio_In_WIKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_WI/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wisconsin Requests", "Request_ratio_in_WI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		  throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		//
		// Get the range value
		//
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wisconsin Requests", "Request_ratio_in_WI");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	// Same flow as the warning getters, but it matches the id ending in /attention and returns
	// that range's start value.
	public XsDecimal getK_Request_Ratio_In_WI_KR_Attention_1172_KS_StartValue_586() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_WI_KR_Attention_1172_KS_StartValue_586()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		// Load the bean from the KPI store if it is flagged for refresh
		if (K_Request_Ratio_In_WIKpiBeanNeedsRefresh) {
			// Refresh the bean
			refreshK_Request_Ratio_In_WI();
			K_Request_Ratio_In_WIKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_WI/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Labels the failure with the attention range so the report differs from the warning case.
		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wisconsin Requests", "Request_ratio_in_WI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		  throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		//
		// Get the range value
		//
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wisconsin Requests", "Request_ratio_in_WI");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	// Returns the end value of the attention range; a missing range stops execution, and a null
	// end value is reported and returns null if the handler returns.
	public XsDecimal getK_Request_Ratio_In_WI_KR_Attention_1172_ES_EndValue_586() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_WI_KR_Attention_1172_ES_EndValue_586()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		// Load the bean from the KPI store if it is flagged for refresh
		if (K_Request_Ratio_In_WIKpiBeanNeedsRefresh) {
			// Refresh the bean
			refreshK_Request_Ratio_In_WI();
			K_Request_Ratio_In_WIKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_WI/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wisconsin Requests", "Request_ratio_in_WI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		  throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		//
		// Get the range value
		//
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wisconsin Requests", "Request_ratio_in_WI");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(
				getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	// Reloads the WY bean through kpiAccess and replaces the cached field with the result. It does
	// not touch the refresh flag; the getters clear it after this call returns.
	public void refreshK_Request_Ratio_In_WY() throws OMRuntimeException {
		final String METHOD = "refreshK_Request_Ratio_In_WY() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		try {
			K_Request_Ratio_In_WYKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_WYKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught exception is the SPI KpiAccessException, a different class from the
			// imported one; it is reported with the Wyoming labels and then wrapped so that
			// evaluation stops.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Requests", "Request_ratio_in_WY");
		  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		  throw new StopFurtherExecutionException(e);
		}
		// A null result also counts as a failed refresh, so after a normal return the getters can
		// dereference the field without checking it.
		if (null == K_Request_Ratio_In_WYKpiBean) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Requests", "Request_ratio_in_WY");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
		  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		  throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_WY");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
	}

	// Returns the current KPI value, not a range bound, so no range search is needed once the bean
	// is loaded.
	public XsDecimal getK_Request_Ratio_In_WY() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_WY()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		// Load the bean from the KPI store if it is flagged for refresh
		if (K_Request_Ratio_In_WYKpiBeanNeedsRefresh) {
			// Refresh the bean
			refreshK_Request_Ratio_In_WY();
			// Shared with the target getter: whichever of the two runs first performs the single
			// load, and the other reuses the bean.
			K_Request_Ratio_In_WYKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		//
		// Get the value
		//
		value = K_Request_Ratio_In_WYKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Requests", "Request_ratio_in_WY");
			KpiAccessException e = new KpiAccessException("KPI value was null");
		  MCExceptionHandler.handleKpiValueNullThrowable(
				getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	// Returns the KPI target from the same cached bean as the value getter, through the same
	// refresh check.
	public XsDecimal getK_Request_Ratio_In_WY_Target_198() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_WY_Target_198()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		// Load the bean from the KPI store if it is flagged for refresh
		if (K_Request_Ratio_In_WYKpiBeanNeedsRefresh) {
			// Refresh the bean
			refreshK_Request_Ratio_In_WY();
			K_Request_Ratio_In_WYKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		//
		// Get the value
		//
		value = K_Request_Ratio_In_WYKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Requests", "Request_ratio_in_WY");
			// Reported through the target-specific handler, so a missing target is logged
			// separately from a missing value; no exception is thrown here.
			KpiAccessException e = new KpiAccessException("KPI target value was null");
		  MCExceptionHandler.handleKpiTargetValueNullThrowable(
				getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

}
