/*
 * Supplies key performance indicator values for per-state claim totals, one pair of methods per
 * state, by holding a KpiBean per indicator and reading its value. A refresh method asks kpiAccess
 * for a new bean to replace the held one, passing in the current bean, which starts as null. A
 * getter refreshes its bean on the first call only, tracked by a Boolean flag, then wraps the
 * bean's BigDecimal value in an XsDecimal. Any failure is passed to MCExceptionHandler with a
 * KPIExecutionInformation naming the indicator, and failed refreshes then throw
 * StopFurtherExecutionException. Connecticut has a refresh method here but no getter or flag.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Inherits the configuration, current event and context lookups used in error reports from
 * BaseBeanClaim_Summary_By_State, and keeps per-instance bean state, so one instance's cached
 * beans are never seen by another.
 */
public class BeanClaim_Summary_By_State extends
		BaseBeanClaim_Summary_By_State implements Claim_Summary_By_State {

	/**
	 * Taken from getClass() at run time, so a subclass instance logs under the subclass name; only
	 * the FINER detail messages use it.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source class for the entry and exit traces and to every MCExceptionHandler
	 * call, so those records differ from the FINER ones, which use CLASSNAME.
	 */
	private String LOGGER_NAME =
			"com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * used to look up message keys.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State",
				"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be assigned before any refresh runs, because each refresh calls it directly with no
	 * null check; a null here ends in a NullPointerException, not a handled KPI error.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Stays null until the first successful refresh; the getter reads it right after that refresh,
	 * so it must not be read directly before then.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_ArizonaKpiBean = null;
	/**
	 * Starts true so the first getter call fetches the bean; it is a boxed Boolean, unboxed on
	 * each test, and no code in this class sets it back to true.
	 */
	private Boolean K_Total_Submitted_Claims_Of_ArizonaKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Submitted_Claims_Of_ArkansasKpiBean = null;
	private Boolean K_Total_Submitted_Claims_Of_ArkansasKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Submitted_Claims_Of_CaliforniaKpiBean = null;
	private Boolean K_Total_Submitted_Claims_Of_CaliforniaKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Submitted_Claims_Of_ColoradoKpiBean = null;
	private Boolean K_Total_Submitted_Claims_Of_ColoradoKpiBeanNeedsRefresh = true;
	/**
	 * Has no needs-refresh flag, so this bean changes only when its refresh method is called
	 * explicitly.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_ConnecticutKpiBean = null;

	/**
	 * Replaces the Arizona bean with whatever kpiAccess returns for it, and either returns
	 * normally with a non-null bean or throws StopFurtherExecutionException after reporting the
	 * failure.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Arizona()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Arizona() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// On the first call the field is still null and that null is passed in; the result
			// overwrites the field even when it is null, which the check below catches.
			K_Total_Submitted_Claims_Of_ArizonaKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_ArizonaKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// An access failure is first reported with both the display name and the identifier of
			// the indicator, then turned into StopFurtherExecutionException so the caller cannot
			// go on with a stale or missing bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Arizona", "Total_Submitted_Claims_of_Arizona");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A call that throws nothing can still return null, and that is reported as a refresh
		// failure too, so after a normal return the field is always non-null.
		if (K_Total_Submitted_Claims_Of_ArizonaKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Arizona", "Total_Submitted_Claims_of_Arizona");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
            // The isLoggable guard skips building log records when FINER is off; the same guard
            // pattern repeats throughout.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Arizona");
            }
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the Arizona value as an XsDecimal. For example, on the first call the flag is true,
	 * so the bean is refreshed and the flag cleared; if the bean then holds 42 the result wraps
	 * 42, and later calls read the same bean without refreshing.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Arizona()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Arizona()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Submitted_Claims_Of_ArizonaKpiBeanNeedsRefresh) {
			refreshK_Total_Submitted_Claims_Of_Arizona();
			// Cleared only after the refresh returns, because a failed refresh throws and skips
			// this line; the flag stays true and the next call tries the refresh again.
			K_Total_Submitted_Claims_Of_ArizonaKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Safe to dereference here only because either a refresh just put a non-null bean in place
		// or an earlier one did before the flag was cleared.
		value = K_Total_Submitted_Claims_Of_ArizonaKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null value is reported through a separate handler for null KPI values, not the
			// refresh-failure one, and no StopFurtherExecutionException is thrown here.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Arizona", "Total_Submitted_Claims_of_Arizona");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// If the handler returns instead of throwing, ret is still null and the method returns
			// null to its caller.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			// The exit trace includes the result, so a null return shows up as "Exit:null".
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Same steps as the Arizona refresh, applied to the Arkansas bean and reported under the
	 * Arkansas indicator names.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Arkansas()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Arkansas() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The current Arkansas bean, null on the first call, goes in, and the returned bean
			// replaces it before the null check.
			K_Total_Submitted_Claims_Of_ArkansasKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_ArkansasKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Arkansas", "Total_Submitted_Claims_of_Arkansas");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is reported and stopped like an access failure, so a normal return
		// guarantees a usable bean for the getter.
		if (K_Total_Submitted_Claims_Of_ArkansasKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Arkansas", "Total_Submitted_Claims_of_Arkansas");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Arkansas");
            }
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Works like the Arizona getter, using the Arkansas flag and bean; the first call triggers one
	 * refresh and later calls reuse the cached bean.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Arkansas()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Arkansas()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Submitted_Claims_Of_ArkansasKpiBeanNeedsRefresh) {
			refreshK_Total_Submitted_Claims_Of_Arkansas();
			// Only reached after a normal refresh, so a failed refresh leaves the flag set for a
			// retry.
			K_Total_Submitted_Claims_Of_ArkansasKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = K_Total_Submitted_Claims_Of_ArkansasKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// A missing Arkansas value is reported without stopping execution, and null is
			// returned if the handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Arkansas", "Total_Submitted_Claims_of_Arkansas");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Refreshes the California bean with the same failure handling, so either the field holds a
	 * non-null bean afterwards or StopFurtherExecutionException propagates.
	 */
	public void refreshK_Total_Submitted_Claims_Of_California()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_California() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			K_Total_Submitted_Claims_Of_CaliforniaKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_CaliforniaKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of California", "Total_Submitted_Claims_of_California");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Covers a refresh that returned normally but gave no bean.
		if (K_Total_Submitted_Claims_Of_CaliforniaKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of California", "Total_Submitted_Claims_of_California");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_California");
            }
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * California getter; the flag check limits the refresh to the first successful call per
	 * instance.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_California()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_California()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Submitted_Claims_Of_CaliforniaKpiBeanNeedsRefresh) {
			refreshK_Total_Submitted_Claims_Of_California();
			K_Total_Submitted_Claims_Of_CaliforniaKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean read here is the one cached by the last successful refresh, so later changes
		// elsewhere are not seen until a refresh is called explicitly.
		value = K_Total_Submitted_Claims_Of_CaliforniaKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of California", "Total_Submitted_Claims_of_California");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Colorado refresh; its error reports carry the Colorado display name and identifier so
	 * handler output can be traced to this indicator.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Colorado()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Colorado() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The returned bean replaces the field even when null; the check below then throws
			// before any getter can read it.
			K_Total_Submitted_Claims_Of_ColoradoKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_ColoradoKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Colorado", "Total_Submitted_Claims_of_Colorado");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (K_Total_Submitted_Claims_Of_ColoradoKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Colorado", "Total_Submitted_Claims_of_Colorado");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Colorado");
            }
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Colorado getter, with the same first-call refresh and null-value handling as the other
	 * getters.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Colorado()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Submitted_Claims_Of_Colorado()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_Submitted_Claims_Of_ColoradoKpiBeanNeedsRefresh) {
			refreshK_Total_Submitted_Claims_Of_Colorado();
			K_Total_Submitted_Claims_Of_ColoradoKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Refers to the bean cached when the flag was cleared.
		value = K_Total_Submitted_Claims_Of_ColoradoKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Colorado", "Total_Submitted_Claims_of_Colorado");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Refreshes the Connecticut bean; with no flag or getter here, this is the only method in the
	 * class that changes it.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Connecticut()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Connecticut() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// On the first call the field is null and that null is passed in; any returned bean
			// replaces it.
			K_Total_Submitted_Claims_Of_ConnecticutKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_ConnecticutKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Connecticut", "Total_Submitted_Claims_of_Connecticut");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null bean is reported and stopped here too, so the Connecticut field is non-null after
		// every normal return.
		if (K_Total_Submitted_Claims_Of_ConnecticutKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Connecticut", "Total_Submitted_Claims_of_Connecticut");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Connecticut");
            }
		}

		// The exit trace is written only when the refresh returned normally; both failure paths
		// throw before reaching it.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

}
