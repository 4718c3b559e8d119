/*
 * Serves the start and end values of three ranges (acceptable, warning, attention) of one KPI as
 * XsDecimal, read from a KpiBean held in a field. Each of the six getters first calls the refresh
 * method if the refresh flag is set, then clears the flag. It then scans the bean's range list for
 * a fixed range id and unwraps that range's start or end BigDecimal. A missing range is reported
 * to MCExceptionHandler and then ends execution with StopFurtherExecutionException. A missing
 * value is reported and null is returned if the handler does not throw. The getters share the bean
 * field and flag, and nothing here sets the flag back to true, so later calls in any order reuse
 * the bean loaded by the first.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * Implements the context interface on top of the base class, adding lazily loaded range bounds for
 * the single KPI handled here.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements
        HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Uses the runtime class name, so a subclass would log under its own name; it is used only as
	 * the source class of the FINER value logs, while entry and exit logs use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed both as the logp source class and to MCExceptionHandler; it is the logger name below
     * with a trailing colon appended.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so one logger is shared by every instance; messages resolve against the runtime
	 * messages resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// //////////////////////////////////////////////////////////////////
	// Local data
	// //////////////////////////////////////////////////////////////////
    private KpiBean K_Total_No_Of_Request_In_PAKpiBean = null;
	/**
	 * Starts true so the first getter call loads the bean; the Boolean is unboxed in each getter's
	 * if test.
	 */
	private Boolean K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh = true;

	/**
	 * Returns the value of start value for the range Acceptable in kpi Total No.of Request in PA
	 * 
	 * @return XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Request_In_PA_KR_Acceptable_1014_KS_StartValue_507()
			throws OMRuntimeException {
		// Method name string used only as the logp source method.
		String METHOD = "getK_Total_No_Of_Request_In_PA_KR_Acceptable_1014_KS_StartValue_507()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

        // The flag is cleared only after the refresh returns, so if the refresh throws, the flag
        // stays true and the next getter call tries again.
        if (K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_PA();
            K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh = false;
        }

		// The bean is dereferenced with no null check, so after the refresh step it must be
		// non-null.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_PAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is treated like a list with no match and falls through to the
		// missing-range branch below.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Compares the full path id with case-sensitive equals; the first match wins, so
				// any later range with the same id is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_PA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Example: if the bean holds only the warning and attention ranges, the loop ends with
		// kpiRangeBean still null and this branch reports the acceptable range as missing.
		if (kpiRangeBean == null) {
			// Execution info names the KPI by display name and id so the handler can say which KPI
			// failed; it is then wrapped with the range id and name.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in PA", "Total_No._of_Request_in_PA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler gets the configuration, the current event, this class's logger and name,
			// and null for its fourth argument.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown whether or not the handler returns normally, with the KpiAccessException as
			// cause, so no range value is read when the range is missing.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value=null;
        // The start value is read as a BigDecimal; it may be null if the range has no lower bound
        // set.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                                    "KPI Value received from KPI Bean=" + value);
            }
            // Wraps the value without changing it, for example a start value of 100 yields an
            // XsDecimal of 100.
            ret = new XsDecimal(value);
        }
        else {
			// Unlike the missing-range branch, only KPI-level information is built here, with no
			// range id.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in PA", "Total_No._of_Request_in_PA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // No throw follows this call, so if the handler returns, ret stays null and the method
            // returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns the wrapped start value, or null when the range had no start value and the
		// handler did not throw.
		return ret;
	}
	/**
	 * Returns the value of end value for the range Acceptable in kpi Total No.of Request in PA
	 * 
	 * @return XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Request_In_PA_KR_Acceptable_1014_ES_EndValue_507()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_PA_KR_Acceptable_1014_ES_EndValue_507()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

        // Shares the same flag as every getter, so this call only refreshes if no getter has yet
        // completed a refresh.
        if (K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_PA();
            K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh = false;
        }

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_PAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same acceptable range id as the start value getter; only the bound read below
				// differs.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_PA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in PA", "Total_No._of_Request_in_PA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// As with the start getter, a missing acceptable range always ends in this throw,
			// after the handler is notified.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value=null;
        // The end value may be null independently of the start value, so one bound can be returned
        // while the other is reported as null.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                                    "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in PA", "Total_No._of_Request_in_PA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Reports a null end value without throwing; the method then returns null unless the
            // handler throws.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns the wrapped end value, or null as described above.
		return ret;
	}
	/**
	 * Returns the value of start value for the range Warning in kpi Total No.of Request in PA
	 * 
	 * @return XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Request_In_PA_KR_Warning_1016_KS_StartValue_508()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_PA_KR_Warning_1016_KS_StartValue_508()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

        // Lazy load shared with the acceptable range getters; whichever getter runs first does the
        // refresh.
        if (K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_PA();
            K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh = false;
        }

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_PAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Looks up the warning range by its full path id; a bean lacking it reaches the
				// missing-range branch even if the other ranges exist.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_PA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in PA", "Total_No._of_Request_in_PA");
			// Range id and name are both passed as warning, so the handler reports this range
			// rather than the acceptable one.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value=null;
        // Reads the warning range's start value; null leads to the report branch below.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                                    "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in PA", "Total_No._of_Request_in_PA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Reported as a null value only; execution continues and null is returned.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Returns the value of end value for the range Warning in kpi Total No.of Request in PA
	 * 
	 * @return XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Request_In_PA_KR_Warning_1016_ES_EndValue_508()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_PA_KR_Warning_1016_ES_EndValue_508()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

        // The flag check comes before the list read; without it a fresh instance would read the
        // bean before any refresh.
        if (K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_PA();
            K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh = false;
        }

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_PAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same warning range id as the warning start getter.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_PA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in PA", "Total_No._of_Request_in_PA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Stops further execution after reporting the missing warning range.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value=null;
        // Reads the warning range's end value.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                                    "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in PA", "Total_No._of_Request_in_PA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns the wrapped warning end value, or null when it was unset and the handler did not
		// throw.
		return ret;
	}
	/**
	 * Returns the value of start value for the range Attention in kpi Total No.of Request in PA
	 * 
	 * @return XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Request_In_PA_KR_Attention_1018_KS_StartValue_509()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_PA_KR_Attention_1018_KS_StartValue_509()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

        // Refreshes only if no earlier getter on this instance has already completed a refresh.
        if (K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_PA();
            K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh = false;
        }

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_PAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Looks up the attention range by its full path id.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_PA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in PA", "Total_No._of_Request_in_PA");
			// Range id and name are both attention in the report to the handler.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value=null;
        // Reads the attention range's start value.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                                    "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in PA", "Total_No._of_Request_in_PA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Reports a null attention start value; the method returns null unless the handler
            // throws.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Returns the value of end value for the range Attention in kpi Total No.of Request in PA
	 * 
	 * @return XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Request_In_PA_KR_Attention_1018_ES_EndValue_509()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_PA_KR_Attention_1018_ES_EndValue_509()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

        // Shares the refresh flag with the other five getters.
        if (K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_PA();
            K_Total_No_Of_Request_In_PAKpiBeanNeedsRefresh = false;
        }

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_PAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same attention range id as the attention start getter.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_PA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in PA", "Total_No._of_Request_in_PA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Stops further execution after reporting the missing attention range.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value=null;
        // Reads the attention range's end value.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                                    "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Requests in PA", "Total_No._of_Request_in_PA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns the wrapped attention end value, or null when it was unset and the handler did
		// not throw.
		return ret;
	}
}
