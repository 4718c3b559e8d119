package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Exposes the current value, target and range bounds of this model's KPIs. Each KPI keeps a cached
 * KpiBean and a refresh flag. The first accessor call while the flag is set refreshes the bean,
 * and the KPI's other accessors then read that same bean, so value, target and ranges come from
 * one refresh.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context	implements RTCA_Transaction_KPI_Context {

	// Logger components
    private final String  CLASSNAME = this.getClass().getName();
    /**
     * This is passed as the source class on Entry and Exit records, while value records use
     * CLASSNAME, so traces for this class show both names.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Messages for this logger are resolved through the runtimeMessages bundle, and the same
	 * logger is handed to every MCExceptionHandler call.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * This must be assigned before any refresh runs, because refreshK_Total_Claims_In_OR calls it
	 * without a null check.
	 */
	protected KpiAccess kpiAccess = null;	// Handle to API that owns KPI

	// Total_Claims_In_NV
	private KpiBean K_Total_Claims_In_NVKpiBean = null;
	/**
	 * The flag is a boxed Boolean and the if tests unbox it, so setting it to null instead of
	 * false would throw NullPointerException on the next accessor call. It starts true so the
	 * first accessor call loads the bean.
	 */
	private Boolean K_Total_Claims_In_NVKpiBeanNeedsRefresh = true;

	// Total_Claims_In_NV High Range start value
	public XsDecimal getK_Total_Claims_In_NV_KR_High_540_KS_StartValue_270()
		throws OMRuntimeException {

		final String METHOD = "getK_Total_Claims_In_NV_KR_High_540_KS_StartValue_270()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI bean if it is marked for refresh, then clear the flag so that
		// other accessors of this KPI can use the current KPI value bean.
		if (K_Total_Claims_In_NVKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_NV();
			// The flag is cleared only after the refresh returns normally. A refresh that throws
			// leaves it set, so the next accessor tries again.
			K_Total_Claims_In_NVKpiBeanNeedsRefresh = false;
		}

		// Holds the return value from the API.
		XsDecimal ret = null;
        KpiRangeBean kpiRangeBean = null;
		// Loop to find the specific range we're looking for, "/ProcessClaim/Total_Claims_In_NV/high".
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_NVKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				String currentKpiRange = currentKpiRangeBean.getKpiRangeId();
				// This is an exact, case-sensitive match on the full range id. If several beans
				// share the id, the first one in list order wins.
				if (currentKpiRange.equals("/ProcessClaim/Total_Claims_In_NV/high")) {
					// This is the one.
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A null range list and an id with no match both end up here, and both stop execution
		// rather than return null.
		if ( kpiRangeBean != null) {
			// We found the range bean from the model.
		} else {
			// Range bean was null!
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NV", "Total_Claims_In_NV");
			// Range-level execution information is built only on this path, so the failure report
			// names both the KPI and the missing range. The null-value path below reports the KPI
			// only.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// This is thrown whatever the handler does, so the code below never sees a null
			// kpiRangeBean.
			throw new StopFurtherExecutionException(e);
		}
		// Holds the current start value of the range.
		BigDecimal value = null;
		// Get the value from the bean
		value = kpiRangeBean.getStartValue();
		// Check to see that we got a value from the bean.
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Unlike a missing range, a null bound does not stop execution. If the handler
			// returns, the method returns null, so callers must accept a null XsDecimal.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NV", "Total_Claims_In_NV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Handle exception with continuation
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}

		// ret is logged as is, so a null result shows up as "Exit:null".
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:" + ret);
		}

		return ret;
	}

	// Total_Claims_In_NV High Range end value
	public XsDecimal getK_Total_Claims_In_NV_KR_High_540_ES_EndValue_270()
		throws OMRuntimeException {

		final String METHOD = "getK_Total_Claims_In_NV_KR_High_540_ES_EndValue_270()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI bean if it is marked for refresh, then clear the flag so that
		// other accessors of this KPI can use the current KPI value bean.
		if (K_Total_Claims_In_NVKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_NV();
			K_Total_Claims_In_NVKpiBeanNeedsRefresh = false;
		}

		// Holds the return value from the API.
		XsDecimal ret = null;
        KpiRangeBean kpiRangeBean = null;
		// Loop to find the specific range we're looking for, "/ProcessClaim/Total_Claims_In_NV/high".
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_NVKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				String currentKpiRange = currentKpiRangeBean.getKpiRangeId();
				if (currentKpiRange.equals("/ProcessClaim/Total_Claims_In_NV/high")) {
					// This is the one.
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if ( kpiRangeBean != null) {
			// We found the range bean from the model.
		} else {
			// Range bean was null!
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NV", "Total_Claims_In_NV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Holds the current end value of the range.
		BigDecimal value = null;
		// Get the value from the bean
		value = kpiRangeBean.getEndValue();
		// Check to see that we got a value from the bean.
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NV", "Total_Claims_In_NV");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:" + ret);
		}

		return ret;
	}

	// Total_Claims_In_OR
	private KpiBean K_Total_Claims_In_ORKpiBean = null;
	private Boolean K_Total_Claims_In_ORKpiBeanNeedsRefresh = true;
	public void refreshK_Total_Claims_In_OR() throws OMRuntimeException {

		final String METHOD = "refreshK_Total_Claims_In_OR() ";

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry" );
		}

		try {
			// The cached bean is replaced by whatever the API returns. On the first call the field
			// is still null, and that null is what gets passed in.
			K_Total_Claims_In_ORKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_In_ORKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Failed to refresh KPI value, target, or ranges
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_OR", "Total_Claims_In_OR");
			// The caught exception is the SPI KpiAccessException. The one created for a null
			// result below is the server-common class imported at the top, so the handler can
			// receive either type.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Rethrowing means the accessor that called this never reaches the line that clears
			// its refresh flag.
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is treated as a failed refresh. With the catch above, a normal return always
		// leaves a non-null bean, which the accessors then dereference without checking.
		if (K_Total_Claims_In_ORKpiBean != null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/ProcessClaim/Total_Claims_In_OR" );
			}
		} else {
			// Refreshed value was null!
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_OR", "Total_Claims_In_OR");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit" );
		}
		return;
	}

	// Total_Claims_In_OR current value
	public XsDecimal getK_Total_Claims_In_OR()
		throws OMRuntimeException {

		final String METHOD = "getK_Total_Claims_In_OR()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI bean if it is marked for refresh, then clear the flag so that
		// other accessors of this KPI can use the current KPI value bean.
		if (K_Total_Claims_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_OR();
			K_Total_Claims_In_ORKpiBeanNeedsRefresh = false;
		}

		// Holds return value from the API.
		XsDecimal ret = null;
		// Determine the current value of the KPI.
		BigDecimal value = null;
		// Get the value from the bean
		value = K_Total_Claims_In_ORKpiBean.getKpiValue();
		// Check to see that we got a value from the bean.
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null current value is reported but not fatal. The method returns null if the
			// handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_OR", "Total_Claims_In_OR");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Handle exception with continuation
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:" + ret);
		}

		return ret;
	}

	// Total_Claims_In_OR current Target value
	public XsDecimal getK_Total_Claims_In_OR_Target_122()
		throws OMRuntimeException {

		final String METHOD = "getK_Total_Claims_In_OR_Target_122()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI bean if it is marked for refresh, then clear the flag so that
		// other accessors of this KPI can use the current KPI value bean.
		if (K_Total_Claims_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_OR();
			K_Total_Claims_In_ORKpiBeanNeedsRefresh = false;
		}

		// Holds return value from the API.
		XsDecimal ret = null;
		// Holds the current Target value of the KPI.
		BigDecimal value = null;
		// Get the value from the bean
		value = K_Total_Claims_In_ORKpiBean.getTarget();
		// Check to see that we got a value from the bean.
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null target is handled like a null current value: reported, then null is returned
			// if the handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_OR", "Total_Claims_In_OR");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Handle exception with continuation
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:" + ret);
		}

		return ret;
	}

	// Total_Claims_In_OR Low Range start value
	public XsDecimal getK_Total_Claims_In_OR_KR_Low_542_KS_StartValue_271()
		throws OMRuntimeException {

		final String METHOD = "getK_Total_Claims_In_OR_KR_Low_542_KS_StartValue_271()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI bean if it is marked for refresh, then clear the flag so that
		// other accessors of this KPI can use the current KPI value bean.
		if (K_Total_Claims_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_OR();
			K_Total_Claims_In_ORKpiBeanNeedsRefresh = false;
		}

		// Holds the return value from the API.
		XsDecimal ret = null;
        // The cached bean is dereferenced below without a check. It is non-null as long as the
        // refresh flag has only been cleared after refreshK_Total_Claims_In_OR returned normally.
        KpiRangeBean kpiRangeBean = null;
		// Loop to find the specific range we're looking for, "/ProcessClaim/Total_Claims_In_OR/low".
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_ORKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				String currentKpiRange = currentKpiRangeBean.getKpiRangeId();
				// Only the low range id is matched here; no other range of this KPI is looked up
				// by this accessor.
				if (currentKpiRange.equals("/ProcessClaim/Total_Claims_In_OR/low")) {
					// This is the one.
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if ( kpiRangeBean != null) {
			// We found the range bean from the model.
		} else {
			// Range bean was null!
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_OR", "Total_Claims_In_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Holds the current start value of the range.
		BigDecimal value = null;
		// Get the value from the bean
		value = kpiRangeBean.getStartValue();
		// Check to see that we got a value from the bean.
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_OR", "Total_Claims_In_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Handle exception with continuation
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:" + ret);
		}

		return ret;
	}

	// Total_Claims_In_OR Low Range end value
	public XsDecimal getK_Total_Claims_In_OR_KR_Low_542_ES_EndValue_271()
		throws OMRuntimeException {

		final String METHOD = "getK_Total_Claims_In_OR_KR_Low_542_ES_EndValue_271()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KPI bean if it is marked for refresh, then clear the flag so that
		// other accessors of this KPI can use the current KPI value bean.
		if (K_Total_Claims_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_OR();
			K_Total_Claims_In_ORKpiBeanNeedsRefresh = false;
		}

		// Holds the return value from the API.
		XsDecimal ret = null;
        KpiRangeBean kpiRangeBean = null;
		// Loop to find the specific range we're looking for, "/ProcessClaim/Total_Claims_In_OR/low".
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_ORKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				String currentKpiRange = currentKpiRangeBean.getKpiRangeId();
				if (currentKpiRange.equals("/ProcessClaim/Total_Claims_In_OR/low")) {
					// This is the one.
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if ( kpiRangeBean != null) {
			// We found the range bean from the model.
		} else {
			// Range bean was null!
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_OR", "Total_Claims_In_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Holds the current end value of the range.
		BigDecimal value = null;
		// Get the value from the bean
		value = kpiRangeBean.getEndValue();
		// Check to see that we got a value from the bean.
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_OR", "Total_Claims_In_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:" + ret);
		}

		return ret;
	}

}
