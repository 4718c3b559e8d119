/*
 * Reads values from two KPI beans, Total_Claims_In_NM and Total_Claims_In_NC, and hands them back
 * as XsDecimal values. Each bean is loaded lazily: the first getter that needs a bean calls its
 * refresh method, which replaces the cached bean through kpiAccess.refreshKpiValueTargetRanges.
 * Later getters reuse the cached bean. Range getters search the bean's range list for a fixed
 * range id and read its start or end value. Plain getters read the KPI value or target directly. A
 * missing bean or range is reported to MCExceptionHandler and ends the call with
 * StopFurtherExecutionException, while a null value is only reported.
 */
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
 * Each public getter follows the same order: log entry, refresh if the flag is set, optionally
 * find a range, wrap the BigDecimal in an XsDecimal, log exit.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {
	
	/**
	 * Runtime class name, used as the source class only in the FINER value and refresh messages;
	 * entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName() ;
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Shared by all instances and bound to the runtimeMessages resource bundle, which
	 * MCExceptionHandler receives along with LOGGER_NAME.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Must be assigned before the first getter or refresh call, because every refresh dereferences
	 * it.
	 */
	protected KpiAccess kpiAccess = null;

	
	// KpiBean wrappers
	private KpiBean K_Total_Claims_In_NMKpiBean = null;
	/**
	 * Starts true so the first NM getter loads the bean. Within this code the flag only goes from
	 * true to false, so a successful load happens at most once per instance and both NM range
	 * getters share it.
	 */
	private Boolean K_Total_Claims_In_NMKpiBeanNeedsRefresh = true;


	private KpiBean K_Total_Claims_In_NCKpiBean = null;
	/**
	 * Same role as the NM flag, shared by the four NC getters. Whichever of them runs first pays
	 * for the refresh.
	 */
	private Boolean K_Total_Claims_In_NCKpiBeanNeedsRefresh = true;

	
	/**
	 * Returns the start value of the "high" range of Total_Claims_In_NM. It takes the same path as
	 * the matching end-value getter and differs only in calling getStartValue.
	 */
	public XsDecimal getK_Total_Claims_In_NM_KR_High_528_KS_StartValue_264() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_NM_KR_High_528_KS_StartValue_264()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// invoke the refresh method
		if (K_Total_Claims_In_NMKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_NM();
			// The flag is cleared only after refresh returns normally. If refresh throws, the flag
			// stays true and the next call tries again.
			K_Total_Claims_In_NMKpiBeanNeedsRefresh = false;
		}

		
		// A null list is treated like a list without the wanted range and falls through to the
		// failure branch below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_NMKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Exact string match, first hit wins. For ids ".../high" then ".../low", the loop
				// stops at the first element.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_NM/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// No matching range is fatal for this call. The handler is told which KPI and range
		// ("high") were involved, and then execution is stopped.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NM", "Total_Claims_In_NM");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 

			// Thrown even if the handler returns normally, so callers never receive a result built
			// without a range.
			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret = null;
		BigDecimal value = null;
		
		// For example, a start value of BigDecimal 10.5 comes back wrapped as an XsDecimal holding
		// 10.5.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			// extract the value from the bean
			ret = new XsDecimal(value);
		} else {
			// Unlike the missing-range case, nothing is thrown here. If the handler returns, ret
			// is still null and null is returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NM", "Total_Claims_In_NM");
			KpiAccessException ke = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), ke, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Mirror of the start-value getter for the same "high" range, reading getEndValue instead.
	 * Lookup and failure handling are identical.
	 */
	public XsDecimal getK_Total_Claims_In_NM_KR_High_528_ES_EndValue_264() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_NM_KR_High_528_ES_EndValue_264()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// invoke the refresh method
		if (K_Total_Claims_In_NMKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_NM();
			K_Total_Claims_In_NMKpiBeanNeedsRefresh = false;
		}

		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_NMKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_NM/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NM", "Total_Claims_In_NM");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 

			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret = null;
		BigDecimal value = null;
		
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			// extract the value from the bean
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NM", "Total_Claims_In_NM");
			KpiAccessException ke = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), ke, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Loads or reloads the NC bean by passing the current bean, null on first use, to kpiAccess
	 * and keeping whatever comes back. The getters call it only when their flag is set.
	 */
	public void refreshK_Total_Claims_In_NC() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Claims_In_NC() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The returned bean replaces the field, so all NC getters see the refreshed values and
			// ranges.
			K_Total_Claims_In_NCKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_In_NCKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NC", "Total_Claims_In_NC");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 

			throw new StopFurtherExecutionException(e);
		}

		// A null result would make every later getter fail on dereference. It is turned into the
		// same refresh failure and execution is stopped.
		if (K_Total_Claims_In_NCKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NC", "Total_Claims_In_NC");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 

			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/ProcessClaim/Total_Claims_In_NC");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the current KPI value of Total_Claims_In_NC, read straight from the bean with no
	 * range lookup.
	 */
	public XsDecimal getK_Total_Claims_In_NC() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_NC()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// invoke the refresh method
		if (K_Total_Claims_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_NC();
			K_Total_Claims_In_NCKpiBeanNeedsRefresh = false;
		}


		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Assumes the bean is non-null. Refresh either sets a non-null bean or throws before the
		// flag is cleared.
		value = K_Total_Claims_In_NCKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			// extract the value from the bean
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NC", "Total_Claims_In_NC");
			KpiAccessException ke = new KpiAccessException("KPI value was null");
			// Reported as a null KPI value. If the handler returns, the method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), ke, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Returns the KPI's target from the same cached NC bean. A refresh triggered by another NC
	 * getter makes this call skip its own refresh.
	 */
	public XsDecimal getK_Total_Claims_In_NC_Target_119() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_NC_Target_119()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// invoke the refresh method
		if (K_Total_Claims_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_NC();
			K_Total_Claims_In_NCKpiBeanNeedsRefresh = false;
		}


		XsDecimal ret = null;
		BigDecimal value = null;
		
		// The target is read independently of the KPI value, so either one can be null while the
		// other is present.
		value = K_Total_Claims_In_NCKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			// extract the value from the bean
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NC", "Total_Claims_In_NC");
			KpiAccessException ke = new KpiAccessException("KPI target value was null");
			// Reported with the target-specific handler. The method goes on to return null if the
			// handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), ke, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * Returns the start value of the "low" range of Total_Claims_In_NC, looked up by id
	 * "/ProcessClaim/Total_Claims_In_NC/low".
	 */
	public XsDecimal getK_Total_Claims_In_NC_KR_Low_530_KS_StartValue_265() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_NC_KR_Low_530_KS_StartValue_265()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// invoke the refresh method
		if (K_Total_Claims_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_NC();
			K_Total_Claims_In_NCKpiBeanNeedsRefresh = false;
		}

		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The id must match exactly. A bean that only has a "high" range for this KPI
				// leads to the stop branch below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_NC/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NC", "Total_Claims_In_NC");
			// The range name "low" is passed both as id and as display name, matching how the KPI
			// name is passed twice above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 

			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret = null;
		BigDecimal value = null;
		
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			// extract the value from the bean
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NC", "Total_Claims_In_NC");
			KpiAccessException ke = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), ke, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}

	/**
	 * End-value counterpart of the low-range getter. It repeats the same search, so the list is
	 * scanned again on each call rather than cached.
	 */
	public XsDecimal getK_Total_Claims_In_NC_KR_Low_530_ES_EndValue_265() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_NC_KR_Low_530_ES_EndValue_265()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// invoke the refresh method
		if (K_Total_Claims_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_NC();
			K_Total_Claims_In_NCKpiBeanNeedsRefresh = false;
		}

		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_NC/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NC", "Total_Claims_In_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 

			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret = null;
		BigDecimal value = null;
		
		// For example, a range covering 0 to 100 yields 100 here and 0 from the start-value
		// getter.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			// extract the value from the bean
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_NC", "Total_Claims_In_NC");
			KpiAccessException ke = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), ke, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME); 
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		// Null only when the end value was null and the handler did not throw.
		return ret;
	}

	
}
