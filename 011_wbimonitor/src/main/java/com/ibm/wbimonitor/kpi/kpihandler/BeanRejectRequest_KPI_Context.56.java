/*
 * Serves the decimal values behind two KPIs to the code that evaluates them: the start and end of
 * the OH "acceptable" range, and the OK value, target and "attention" range bounds. Each KPI has a
 * cached KpiBean and a needs-refresh flag. The first getter to run refreshes the bean once and
 * clears the flag, so later getters reuse that bean until the flag is set again. Range getters
 * search the bean's range list for one fixed range id. A missing bean or range is reported to
 * MCExceptionHandler and then stops evaluation with StopFurtherExecutionException; a null value is
 * only reported, and the getter returns null unless the handler throws.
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

public class BeanRejectRequest_KPI_Context
		extends BaseBeanRejectRequest_KPI_Context
		implements RejectRequest_KPI_Context {

	/**
	 * Taken from getClass(), so a subclass instance reports its own class name. Only the FINER
	 * value messages use this; entry and exit records use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Passed as the source class of entry and exit records. It differs from the logger's own name
	 * by its trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static, so all instances share one logger. Its messages resolve through the runtimeMessages
	 * resource bundle.
	 */
	private static Logger logger = Logger.getLogger(
					"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts as null. refreshK_Reject_Request_Ratio_In_OK calls a method on it, so it must be
	 * assigned before the first OK refresh, or that call throws NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
    /**
     * Starts as null. The OH range getters dereference it only after the flag below has triggered
     * refreshK_Reject_Request_Ratio_In_OH.
     */
    private KpiBean K_Reject_Request_Ratio_In_OHKpiBean = null;
	/**
	 * Starts TRUE, so the first OH range read always refreshes. The getters set it to false only
	 * after the refresh returns normally.
	 */
	private Boolean K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh = Boolean.TRUE;
    /**
     * One bean serves the OK value, target and both attention bounds. Whichever of those four
     * getters runs first does the refresh for all of them.
     */
    private KpiBean K_Reject_Request_Ratio_In_OKKpiBean = null;
	/**
	 * Same lifecycle as the OH flag: TRUE until a refresh succeeds, then false, so later OK
	 * getters skip kpiAccess entirely.
	 */
	private Boolean K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh = Boolean.TRUE;


	/**
	 * Returns the start value of the range
	 * @return The start value of the range.
	**/
	public XsDecimal getK_Reject_Request_Ratio_In_OH_KR_Acceptable_1416_KS_StartValue_708()
		throws OMRuntimeException
	{
		final String METHOD =
					  "getK_Reject_Request_Ratio_In_OH_KR_Acceptable_1416_KS_StartValue_708()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The refresh runs before the flag is cleared. If it throws, the flag stays true and the
		// next getter call tries the refresh again instead of reading a stale or null bean.
		if (K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_OH();
			K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		// A null list is handled like a list with no matching entry: kpiRangeBean stays null and
		// the failure branch below runs.
		List<KpiRangeBean> kpiRangeBeans =
				K_Reject_Request_Ratio_In_OHKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Exact, case-sensitive id comparison. The loop stops at the first match, so if
				// the list held duplicates, later entries would be ignored.
				if (currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Reject_request_ratio_in_OH/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range is fatal. The handler is told first, then the same exception is wrapped
		// in StopFurtherExecutionException, so this method never returns without a range bean.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							"Ohio Rejected Requests", "Reject_request_ratio_in_OH");
			KPIRangeExecutionInformation execInfo =
					new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
																	t,
																	execInfo,
																	null,
																	this.getCurrentEvent(),
																	logger,
																	LOGGER_NAME);
			throw new StopFurtherExecutionException(t);

		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The range may exist yet carry no start value. That case is handled below without
		// throwing.
		value = kpiRangeBean.getStartValue();
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
				 			CLASSNAME,
				 			METHOD,
				 			"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// Unlike a missing range, a null start value is only reported. Unless
			// handleKpiRangeValueNullThrowable throws, ret stays null and the caller receives
			// null.
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							"Ohio Rejected Requests", "Reject_request_ratio_in_OH");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
																	t,
																	execInfo,
																	null,
																	this.getCurrentEvent(),
																	logger,
																	LOGGER_NAME);
		}

		// When the null branch was taken, the exit record reads "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the end value of the range
	 * @return The end value of the range.
	**/
	public XsDecimal getK_Reject_Request_Ratio_In_OH_KR_Acceptable_1416_ES_EndValue_708()
		throws OMRuntimeException
	{
		final String METHOD =
						"getK_Reject_Request_Ratio_In_OH_KR_Acceptable_1416_ES_EndValue_708()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Shares the OH flag with the start-value getter. If that getter already ran, no second
		// refresh happens here.
		if (K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_OH();
			K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans =
				K_Reject_Request_Ratio_In_OHKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Reject_request_ratio_in_OH/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Same rule as the start-value getter: no "acceptable" range means report, then throw
		// StopFurtherExecutionException.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
										"Ohio Rejected Requests", "Reject_request_ratio_in_OH");
			KPIRangeExecutionInformation execInfo =
						new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
																			t,
																			execInfo,
																			null,
																			this.getCurrentEvent(),
																			logger,
																			LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The only step that differs from the start-value getter: the upper bound comes from
		// getEndValue.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// A null end value is reported but not thrown, so null can be returned here.
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
									"Ohio Rejected Requests", "Reject_request_ratio_in_OH");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
																			t,
																			execInfo,
																			null,
																			this.getCurrentEvent(),
																			logger,
																			LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Refreshes the KpiBean's value, target and ranges through the KPI access
	 */
	public void refreshK_Reject_Request_Ratio_In_OK() throws OMRuntimeException {
		final String METHOD = "refreshK_Reject_Request_Ratio_In_OK() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The current bean is handed to kpiAccess, and the field is replaced by whatever comes
		// back. On the first call the field still holds its initial null.
		try {
			K_Reject_Request_Ratio_In_OKKpiBean =
		    	kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_OKKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
										"Oklahoma Rejected Requests", "Reject_request_ratio_in_OK");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
																			e,
																			execInfo,
																			null,
																			this.getCurrentEvent(),
																			logger,
																			LOGGER_NAME);
			// The SPI exception is rethrown wrapped. The calling getter therefore never clears its
			// needs-refresh flag, and the next read retries the refresh.
			throw new StopFurtherExecutionException(e);
		}
		// A null result from the refresh is treated as a failed refresh: it goes to the same
		// handler and is thrown. Because of this, the getters can dereference the bean without a
		// null check.
		if (K_Reject_Request_Ratio_In_OKKpiBean == null) {
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
										"Oklahoma Rejected Requests", "Reject_request_ratio_in_OK");
			KpiAccessException t = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
																			t,
																			execInfo,
																			null,
																			this.getCurrentEvent(),
																			logger,
																			LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		else if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
						CLASSNAME,
						METHOD,
						"Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_OK");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the current value of the KPI, refreshing the KPI bean first if needed.
	 * @return The current value of the KPI.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OK() throws OMRuntimeException {
		final String METHOD =
				"getK_Reject_Request_Ratio_In_OK()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refreshes the OK bean only while the flag is set. Value, target and range reads after
		// this reuse the cached bean.
		if (K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_OK();
			K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the bean's current value rather than a range bound.
		value = K_Reject_Request_Ratio_In_OKKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"KPI Value received from KPI Bean=" + value);
			}
		    ret = new XsDecimal(value);
	    }
		else {
			// A null KPI value goes to handleKpiValueNullThrowable and is not thrown, so unless
			// the handler throws, this getter returns null.
			KPIExecutionInformation execInfo =
							new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
										"Oklahoma Rejected Requests", "Reject_request_ratio_in_OK");
			KpiAccessException t = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),
																			t,
																			execInfo,
																			null,
																			this.getCurrentEvent(),
																			logger,
																			LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the target for the KPI.
	 *
	 * @return The target for the KPI
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_OK_Target_239() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_OK_Target_239()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_OK();
			K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the target from the same cached bean that getK_Reject_Request_Ratio_In_OK uses.
		value = K_Reject_Request_Ratio_In_OKKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
	 	}
		else {
			// A missing target is reported through its own handler method and yields a null return
			// rather than an exception.
			KPIExecutionInformation execInfo =
							new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
										"Oklahoma Rejected Requests", "Reject_request_ratio_in_OK");
			KpiAccessException t = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(),
																t,
																execInfo,
																null,
																this.getCurrentEvent(),
																logger,
																LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}


	/**
	 * Returns the start value of the range
	 * @return The start value of the range.
	**/
	public XsDecimal getK_Reject_Request_Ratio_In_OK_KR_Attention_1418_KS_StartValue_709()
		throws OMRuntimeException
	{
		final String METHOD =
					  "getK_Reject_Request_Ratio_In_OK_KR_Attention_1418_KS_StartValue_709()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Reuses the OK bean and flag, so this range read may trigger the single OK refresh.
		if (K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_OK();
			K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans =
				K_Reject_Request_Ratio_In_OKKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			// Matches only the "attention" range id for the OK KPI. A null list or no match leads
			// to the fatal branch below.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Reject_request_ratio_in_OK/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// No "attention" range means the handler is called and StopFurtherExecutionException is
		// thrown.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							"Oklahoma Rejected Requests", "Reject_request_ratio_in_OK");
			KPIRangeExecutionInformation execInfo =
					new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
																	t,
																	execInfo,
																	null,
																	this.getCurrentEvent(),
																	logger,
																	LOGGER_NAME);
			throw new StopFurtherExecutionException(t);

		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Lower bound of the attention range. It may be null even when the range exists.
		value = kpiRangeBean.getStartValue();
		if (value != null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
				 			CLASSNAME,
				 			METHOD,
				 			"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// A null start value is reported and null is returned unless the handler throws.
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
							"Oklahoma Rejected Requests", "Reject_request_ratio_in_OK");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
																	t,
																	execInfo,
																	null,
																	this.getCurrentEvent(),
																	logger,
																	LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the end value of the range
	 * @return The end value of the range.
	**/
	public XsDecimal getK_Reject_Request_Ratio_In_OK_KR_Attention_1418_ES_EndValue_709()
		throws OMRuntimeException
	{
		final String METHOD =
						"getK_Reject_Request_Ratio_In_OK_KR_Attention_1418_ES_EndValue_709()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The same OK refresh check as the other three OK getters.
		if (K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_OK();
			K_Reject_Request_Ratio_In_OKKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans =
				K_Reject_Request_Ratio_In_OKKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId()
						.equals("/HealthcarePayer/Reject_request_ratio_in_OK/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Same fatal handling as the attention start-value getter when no range matches.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
										"Oklahoma Rejected Requests", "Reject_request_ratio_in_OK");
			KPIRangeExecutionInformation execInfo =
						new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
																			t,
																			execInfo,
																			null,
																			this.getCurrentEvent(),
																			logger,
																			LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Upper bound of the attention range, taken from the same range bean the start-value
		// getter finds.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// A null end value is reported without throwing, so the caller must accept a null
			// result.
			KPIExecutionInformation execInfo =
					new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
									"Oklahoma Rejected Requests", "Reject_request_ratio_in_OK");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
																			t,
																			execInfo,
																			null,
																			this.getCurrentEvent(),
																			logger,
																			LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

}
