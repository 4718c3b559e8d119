/*
 * Serves the figures of two rejected-request-ratio KPIs as XsDecimal values. For the MD KPI it
 * serves the start and end of the "acceptable" range. For the MA KPI it serves the current value,
 * the target, and the start and end of the "attention" range. Every getter first loads its KPI
 * bean by calling the matching refresh method, but only while that KPI's needs-refresh flag is
 * still true; later calls reuse the cached bean. A missing range is reported to MCExceptionHandler
 * and ends with StopFurtherExecutionException. A null value is reported the same way, but nothing
 * is thrown here.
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
 * Each getter returns a value from a cached KpiBean field. The bean is filled only by the first
 * refresh for that KPI within this instance.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {

	/**
	 * getClass() gives the runtime class, so a subclass instance logs its own name. This name is
	 * the source class for the FINER value-received messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
    /**
     * Used as the source class for Entry/Exit trace messages, and passed to every
     * MCExceptionHandler call.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    
	/**
	 * Shared by all instances. The second argument names the resource bundle the logger uses to
	 * look up message texts.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be set before any MA getter or refreshK_Reject_Request_Ratio_In_MA runs, since the
	 * refresh calls it directly. While it is still null, that call fails with a
	 * NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	// BEGIN ----- Reject request ratio in MD ---------------------------------------------------------------------
	// ----------------------------------------------------------------------------------------------------------

	private KpiBean K_Reject_Request_Ratio_In_MDKpiBean = null;
	/**
	 * Starts true so the first MD getter loads the bean. The fields are private and nothing in
	 * this class sets the flag back to true, so each instance loads the bean at most once through
	 * the getters.
	 */
	private Boolean K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh = true;
	/**
	 * Returns the start of the MD "acceptable" range, or null when that range has no start value
	 * and the handler returns normally.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MD_KR_Acceptable_1524_KS_StartValue_762() throws OMRuntimeException {
		
		final String METHOD = "getK_Reject_Request_Ratio_In_MD_KR_Acceptable_1524_KS_StartValue_762()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MD_KR_Acceptable_1524_KS_StartValue_762()", "Entry");

		// The flag is cleared only after the refresh call returns. If the refresh throws, the flag
		// stays true and the next getter call tries again.
		if (K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_MD();
			K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh = false;
		}

		// Get the Range Bean
		KpiRangeBean kpiRangeBean = null;
		// A null list is treated like a list without the wanted range: kpiRangeBean stays null and
		// the missing-range path below runs.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MDKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The match is an exact string comparison on the full range id, and the first
				// match wins. Ranges of other KPIs, or the same path with a different last
				// segment, are skipped.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MD/acceptable")) { //$NON-NLS-1$
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Check the Range Bean
		if (kpiRangeBean == null) {
			// The execution info identifies the KPI by display name and id, and the range info
			// adds the range name and id. Together they describe the failure to the handler.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Maryland Rejected Requests", "Reject_request_ratio_in_MD"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException ti = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			// The handler is given the current event and the config so it can act on the failure.
			// The code below throws no matter what the handler does.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ti, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops further processing for this KPI access. The KpiAccessException travels along
			// as the cause.
			throw new StopFurtherExecutionException(ti);
		}

		// Get the Range Value
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the start value is read here. The end-value getter below repeats this same lookup,
		// reading getEndValue instead.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_MD_KR_Acceptable_1524_KS_StartValue_762()", "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ //$NON-NLS-2$
			// Wraps the BigDecimal unchanged. For example, a start value of 0.05 comes back as an
			// XsDecimal holding 0.05.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Maryland Rejected Requests", "Reject_request_ratio_in_MD"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException ti = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			// Unlike the missing-range case, no exception is thrown after this call. If the
			// handler returns, ret is still null and the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ti, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MD_KR_Acceptable_1524_KS_StartValue_762()", "Exit:"+ret);
		return ret;
	}
	// BEGIN ----- Get the End Value for KPI Range Acceptable --------------
	public XsDecimal getK_Reject_Request_Ratio_In_MD_KR_Acceptable_1524_ES_EndValue_762() throws OMRuntimeException {
		
		// Same steps as the start-value getter above, including the one-time refresh and the
		// lookup of the "acceptable" range. Only the bound read from the range differs.
		final String METHOD = "getK_Reject_Request_Ratio_In_MD_KR_Acceptable_1524_ES_EndValue_762()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MD_KR_Acceptable_1524_ES_EndValue_762()", "Entry");

		if (K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_MD();
			K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh = false;
		}

		// Get the Range Bean
		KpiRangeBean kpiRangeBean = null;
		// The same cached MD bean is shared with the start-value getter. Whichever of the two runs
		// first triggers the single refresh.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MDKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MD/acceptable")) { //$NON-NLS-1$
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Check the Range Bean
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Maryland Rejected Requests", "Reject_request_ratio_in_MD"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException ti = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ti, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ti);
		}

		// Get the Range Value
		XsDecimal ret = null;
		BigDecimal value = null;
		// getEndValue is read from the same range bean that the start getter finds. A caller that
		// needs both bounds therefore runs the range scan twice.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_MD_KR_Acceptable_1524_ES_EndValue_762()", "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ //$NON-NLS-2$
			ret = new XsDecimal(value);
		} else {
			// No range info is attached here, only the KPI info. The range was found and only its
			// end value is absent.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Maryland Rejected Requests", "Reject_request_ratio_in_MD"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException ti = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ti, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MD_KR_Acceptable_1524_ES_EndValue_762()", "Exit:"+ret);
		return ret;
	}
	
	
	
	// BEGIN ----- Reject request ratio in MA ---------------------------------------------------------------------
	// ----------------------------------------------------------------------------------------------------------

	private KpiBean K_Reject_Request_Ratio_In_MAKpiBean = null;
	/**
	 * Shared by the four MA getters. The first getter to run triggers the refresh, and the rest
	 * reuse the bean it stored.
	 */
	private Boolean K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh = true;
	/**
	 * Public and independent of the flag. Calling it directly fetches the bean again but leaves
	 * K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh as it was.
	 */
	public void refreshK_Reject_Request_Ratio_In_MA() throws OMRuntimeException {
		
		final String METHOD = "refreshK_Reject_Request_Ratio_In_MA() ";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Reject_Request_Ratio_In_MA() ", "Entry");

		try {
			// The current bean is passed in, which is null before the first refresh, and the
			// returned bean replaces it. A later refresh therefore hands kpiAccess the previously
			// loaded bean.
			K_Reject_Request_Ratio_In_MAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_MAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// This branch handles the checked SPI KpiAccessException. The null check below instead
			// uses the server-common KpiAccessException imported at the top.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Massachusetts Rejected Requests", "Reject_request_ratio_in_MA"); //$NON-NLS-1$ //$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the original SPI exception, so its cause is kept for whoever catches
			// StopFurtherExecutionException.
			throw new StopFurtherExecutionException(e);
		}

		// A null result would make every MA getter fail when it reads the bean. So it is reported
		// and stopped here, before the getters ever see it.
		if (K_Reject_Request_Ratio_In_MAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Massachusetts Rejected Requests", "Reject_request_ratio_in_MA"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException ti = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), ti, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ti);
		}

		// Reached only when a non-null bean has been stored in
		// K_Reject_Request_Ratio_In_MAKpiBean.
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Reject_Request_Ratio_In_MA() ", "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_MA"); //$NON-NLS-1$ //$NON-NLS-2$
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Reject_Request_Ratio_In_MA() ", "Exit");
	}

	/**
	 * Returns the KPI's own current value, rather than a target or range bound, as an XsDecimal.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MA() throws OMRuntimeException {
		
		final String METHOD = "getK_Reject_Request_Ratio_In_MA()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MA()", "Entry");

		// The refresh either stores a non-null bean or throws, so the bean dereference below is
		// safe once this block has passed.
		if (K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_MA();
			K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the value straight from the cached bean. After the first call it reflects whatever
		// was loaded by that one refresh.
		value = K_Reject_Request_Ratio_In_MAKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_MA()", "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ //$NON-NLS-2$
			ret = new XsDecimal(value);
		} else {
			// A null KPI value goes to handleKpiValueNullThrowable, a different handler from the
			// range-value case. The method then returns null if the handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Massachusetts Rejected Requests", "Reject_request_ratio_in_MA"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException ti = new KpiAccessException("KPI value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), ti, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MA()", "Exit:"+ret);
		return ret;
	}

	// BEGIN ----- Get the Target Value for KPI Bean --------------
	public XsDecimal getK_Reject_Request_Ratio_In_MA_Target_257() throws OMRuntimeException {
		
		// Follows the same refresh-then-read pattern as getK_Reject_Request_Ratio_In_MA, but reads
		// the target instead of the value.
		final String METHOD = "getK_Reject_Request_Ratio_In_MA_Target_257()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MA_Target_257()", "Entry");

		if (K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_MA();
			K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The target is a separate field of the same bean. It can be null while the KPI value is
		// present, and the reverse is also possible.
		value = K_Reject_Request_Ratio_In_MAKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_MA_Target_257()", "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ //$NON-NLS-2$
			ret = new XsDecimal(value);
		} else {
			// Reported through handleKpiTargetValueNullThrowable. The method falls through and
			// returns null if the handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Massachusetts Rejected Requests", "Reject_request_ratio_in_MA"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException ti = new KpiAccessException("KPI target value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), ti, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MA_Target_257()", "Exit:"+ret);
		return ret;
	}

	// BEGIN ----- Get the Start Value for KPI Range Attention --------------
	public XsDecimal getK_Reject_Request_Ratio_In_MA_KR_Attention_1526_KS_StartValue_763() throws OMRuntimeException {
		
		// Returns the start of the MA "attention" range. The flow matches the MD range getters,
		// but it uses the MA bean and flag.
		final String METHOD = "getK_Reject_Request_Ratio_In_MA_KR_Attention_1526_KS_StartValue_763()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MA_KR_Attention_1526_KS_StartValue_763()", "Entry");

		if (K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_MA();
			K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh = false;
		}

		// Get the Range Bean
		KpiRangeBean kpiRangeBean = null;
		// A null list, or a list without the attention id, leads to the missing-range report and
		// StopFurtherExecutionException.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The id is specific to the MA KPI and its "attention" range. An "acceptable" or
				// MD range in the same list is not matched.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MA/attention")) { //$NON-NLS-1$
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Check the Range Bean
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Massachusetts Rejected Requests", "Reject_request_ratio_in_MA"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException ti = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ti, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler call, so the caller never receives a null range here.
			throw new StopFurtherExecutionException(ti);
		}

		// Get the Range Value
		XsDecimal ret = null;
		BigDecimal value = null;
		// A present start value is returned wrapped in an XsDecimal. An absent one yields null
		// once the handler returns.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_MA_KR_Attention_1526_KS_StartValue_763()", "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ //$NON-NLS-2$
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Massachusetts Rejected Requests", "Reject_request_ratio_in_MA"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException ti = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ti, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MA_KR_Attention_1526_KS_StartValue_763()", "Exit:"+ret);
		return ret;
	}
	// BEGIN ----- Get the End Value for KPI Range Attention --------------
	public XsDecimal getK_Reject_Request_Ratio_In_MA_KR_Attention_1526_ES_EndValue_763() throws OMRuntimeException {
		
		// Returns the end of the MA "attention" range. It repeats the lookup of the start-value
		// getter and reads getEndValue instead.
		final String METHOD = "getK_Reject_Request_Ratio_In_MA_KR_Attention_1526_ES_EndValue_763()";
		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MA_KR_Attention_1526_ES_EndValue_763()", "Entry");

		if (K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_MA();
			K_Reject_Request_Ratio_In_MAKpiBeanNeedsRefresh = false;
		}

		// Get the Range Bean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The same id as in the attention start getter, so both bounds come from the same
				// range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MA/attention")) { //$NON-NLS-1$
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Check the Range Bean
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Massachusetts Rejected Requests", "Reject_request_ratio_in_MA"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException ti = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), ti, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(ti);
		}

		// Get the Range Value
		XsDecimal ret = null;
		BigDecimal value = null;
		// The end bound may be null even when the start bound is set. Each bound is checked on its
		// own.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_MA_KR_Attention_1526_ES_EndValue_763()", "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ //$NON-NLS-2$
			ret = new XsDecimal(value);
		} else {
			// Only KPI-level execution info is built for a null range value, the same as in the
			// other range getters.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Massachusetts Rejected Requests", "Reject_request_ratio_in_MA"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException ti = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ti, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Reject_Request_Ratio_In_MA_KR_Attention_1526_ES_EndValue_763()", "Exit:"+ret);
		// Returns null only when the end value was absent and the handler returned without
		// throwing.
		return ret;
	}


}
