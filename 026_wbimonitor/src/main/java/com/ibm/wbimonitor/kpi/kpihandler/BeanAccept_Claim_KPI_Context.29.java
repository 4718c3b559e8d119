/*
 * Serves the KPI values of one monitor model as XsDecimal objects and keeps one cached KpiBean for
 * each KPI. A caller gets a number by calling a getter. On its first call, the getter refreshes
 * the bean behind it and sets a per-bean flag so later calls reuse it. Range getters then scan the
 * bean's range list for a fixed range id and return its start or end value, while the value getter
 * reads the KPI value itself. Failures go to MCExceptionHandler, and a missing bean or range also
 * ends with StopFurtherExecutionException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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

/*
 * Class containing the logic to load KPI beans and read their values and ranges.
 */
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements
		Accept_Claim_KPI_Context {

	/**
	 * Resolved from the runtime class, so a subclass instance logs its FINER value messages under
	 * the subclass name, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Used as the source-class argument of entry and exit traces; the trailing colon separates it
	 * from the method name in log output.
	 */
	private String LOGGER_NAME= "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";

	/*
	 * The Logger is looked up once when the class is loaded.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be assigned before any refresh runs, because refreshK_Total_Accepted_Claims_In_NV calls
	 * it without a null check.
	 */
	protected KpiAccess kpiAccess = null;

	// KPIs with ranges
	
	private KpiBean K_Total_Accepted_Claims_In_NDKpiBean = null;
	/**
	 * A boxed Boolean that starts true; each getter for this KPI clears it only after
	 * refreshK_Total_Accepted_Claims_In_ND returns. If the refresh throws, the flag stays true and
	 * the next getter call tries again.
	 */
	private Boolean K_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh = true;
	
	
	/**
	 * Returns the start value of the "low" range of KPI "Total_Accepted_Claims_In_ND".
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_ND_KR_Low_60_KS_StartValue_30() throws OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Claims_In_ND_KR_Low_60_KS_StartValue_30()";
		// The level check comes before logp, so the entry message is only logged when FINEST
		// tracing is on.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// On every getter call after the first, this branch is skipped and the getter reads
		// whatever bean the field already holds.
		if (K_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_ND();
			K_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh = false;
		}
		// Look up the range by its id.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_NDKpiBean
				.getKpiRangeBeans();
		// Stays null unless a range with the exact id below is found. A null range list is treated
		// the same as a list with no match.
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// A linear scan that keeps the first match and stops. If two ranges share this id,
				// the earlier one in the list wins. Range ids are full paths, so
				// "/ProcessClaim/Total_Accepted_Claims_In_ND/low" does not match the "high" range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_ND/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// The range is required. Its absence is reported with both the KPI name and the range
		// name, and then execution stops, so no caller receives a value from a missing range.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ND","Total_Accepted_Claims_In_ND");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low","low");
			KpiAccessException t = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// Thrown after the handler runs, so even if the handler returns, this getter never
			// reaches the value read below.
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Example: if the list holds ".../high" then ".../low", the scan skips the first, breaks
		// on the second, and a start value of 5 becomes an XsDecimal of 5.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal from the range bean unchanged; no rounding or scaling happens
			// here.
			ret = new XsDecimal(value);
		} else {
			// Unlike the missing-range branch, this report carries only the KPI-level execution
			// information, with no range name.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ND","Total_Accepted_Claims_In_ND");
			KpiAccessException t = new KpiAccessException(
					"KPI range value was null");
			// No throw follows this handler call. If the handler returns normally, ret is still
			// null and the getter returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns null only when the range exists but its value is null and the handler did not
		// throw.
		return ret;
	}

	/**
	 * Works like the start-value getter for the "low" range, but reads getEndValue. The two share
	 * the same cached bean and refresh flag, so whichever of them is called first does the
	 * refresh.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_ND_KR_Low_60_ES_EndValue_30() throws OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Claims_In_ND_KR_Low_60_ES_EndValue_30()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_ND();
			K_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh = false;
		}
		// Look up the range by its id.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_NDKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_ND/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ND","Total_Accepted_Claims_In_ND");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low","low");
			KpiAccessException t = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// This is the only step that differs from the low start-value getter; the lookup and error
		// handling are identical.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ND","Total_Accepted_Claims_In_ND");
			KpiAccessException t = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * Same flow for the "high" range: it matches ".../high" and reports failures under range name
	 * "high".
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_ND_KR_High_62_KS_StartValue_31() throws OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Claims_In_ND_KR_High_62_KS_StartValue_31()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_ND();
			K_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh = false;
		}
		// Look up the range by its id.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_NDKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Ids are compared with equals, so case and the full path must match exactly for
				// the range to be found.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_ND/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ND","Total_Accepted_Claims_In_ND");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high","high");
			KpiAccessException t = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ND","Total_Accepted_Claims_In_ND");
			KpiAccessException t = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * End value of the "high" range. With the other three getters above, it covers every start and
	 * end of the two ranges shown for this KPI.
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_ND_KR_High_62_ES_EndValue_31() throws OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Claims_In_ND_KR_High_62_ES_EndValue_31()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_ND();
			K_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh = false;
		}
		// Look up the range by its id.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_NDKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_ND/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ND","Total_Accepted_Claims_In_ND");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high","high");
			KpiAccessException t = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// A null end value goes to the null-value handler below instead of stopping execution,
		// just as a null start value does.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ND","Total_Accepted_Claims_In_ND");
			KpiAccessException t = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}




	// KPIs without ranges
	
	private KpiBean K_Total_Accepted_Claims_In_NVKpiBean = null;
	/**
	 * Plays the same role for Total_Accepted_Claims_In_NV: it is set to false once
	 * getK_Total_Accepted_Claims_In_NV has refreshed the bean.
	 */
	private Boolean K_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh = true;
	

	/**
	 * Refreshes the KpiBean for Total_Accepted_Claims_In_NV.
	 */

	public void refreshK_Total_Accepted_Claims_In_NV() throws OMRuntimeException {
		// Hands the current bean, null on the first call, to kpiAccess.refreshKpiValueTargetRanges
		// and stores the returned bean in the field. Access errors and a null result are both
		// reported and then stop execution, so on normal return the field is non-null.
		final String METHOD = "refreshK_Total_Accepted_Claims_In_NV() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			K_Total_Accepted_Claims_In_NVKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Accepted_Claims_In_NVKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught exception is the fully qualified spi KpiAccessException, because the
			// simple name KpiAccessException here refers to the imported server exception used in
			// the null checks.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NV","Total_Accepted_Claims_In_NV");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
					e, execInfo, null, this.getCurrentEvent(), logger,
					LOGGER_NAME);
			// Wraps the spi exception so the caller sees a StopFurtherExecutionException whatever
			// the handler does.
			throw new StopFurtherExecutionException(e);
		}
		// A successful call can still return null; that case is reported as a refresh failure with
		// a server KpiAccessException created here.
		if (K_Total_Accepted_Claims_In_NVKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NV","Total_Accepted_Claims_In_NV");
			KpiAccessException t = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_NV");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsDecimal getK_Total_Accepted_Claims_In_NV() throws OMRuntimeException {
		final String METHOD = "getK_Total_Accepted_Claims_In_NV()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The flag is cleared only after the refresh returns, which guarantees the field is
		// non-null before the dereference below.
		if (K_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_NV();
			K_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the KPI's own value rather than a range, so no range lookup or range-level error
		// path applies to this KPI.
		value = K_Total_Accepted_Claims_In_NVKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Execution information names only the KPI, because there is no range involved.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_NV","Total_Accepted_Claims_In_NV");
			KpiAccessException t = new KpiAccessException(
					"KPI value was null");
			// Like the range getters, this null-value path does not throw here. If the handler
			// returns, the method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Either an XsDecimal wrapping the bean's value, or null when that value was null and the
		// handler returned.
		return ret;
	}

}
