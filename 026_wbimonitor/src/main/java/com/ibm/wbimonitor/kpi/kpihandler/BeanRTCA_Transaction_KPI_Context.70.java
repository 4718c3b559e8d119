/*
 * Serves KPI numbers for two KPIs, Total_Claims_In_AK and Total_Claims_In_AL, as XsDecimal values:
 * the current value, the target, and the start and end of named ranges. Each KPI has a cached
 * KpiBean and a Boolean flag. Every getter first checks the flag, refreshes the bean through
 * kpiAccess when it is set, and then clears it, so getters for the same KPI share one fetch per
 * instance. Range getters scan the bean's range list for one fixed range URI. A missing bean or
 * range is reported to MCExceptionHandler and then ends evaluation with
 * StopFurtherExecutionException. A null number is only reported, and the getter returns null if
 * the handler returns.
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

public class BeanRTCA_Transaction_KPI_Context extends
		BaseBeanRTCA_Transaction_KPI_Context implements
		RTCA_Transaction_KPI_Context {

	/**
	 * Holds the runtime class name, so a subclass logs under its own name. It is used as the
	 * source class of the FINER value logs, while the entry and exit logs use LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName();

    // Logger for the class
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
    /**
     * Static, so all instances share it. It is bound to the runtime messages resource bundle, and
     * it is also passed to MCExceptionHandler so failures are logged through the same logger.
     */
    private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null and is dereferenced by the refresh methods, so it must be assigned before the
	 * first getter call on a KPI whose flag is still true.
	 */
	protected KpiAccess kpiAccess = null;

	// kpi bean for kpi uri /ProcessClaim/Total_Claims_In_AK
	private KpiBean K_Total_Claims_In_AKKpiBean = null;
	/**
	 * Starts true so the first AK getter fetches the bean. It is cleared only after the refresh
	 * returns normally, so a failed refresh leaves it true and the next getter retries. Nothing
	 * here sets it back to true, so an instance fetches the bean at most once after a success.
	 */
	private Boolean K_Total_Claims_In_AKKpiBeanNeedsRefresh = true;
	// kpi bean for kpi uri /ProcessClaim/Total_Claims_In_AL
	private KpiBean K_Total_Claims_In_ALKpiBean = null;
	/**
	 * Same rule as the AK flag, shared by the four AL getters: calling the value getter and then
	 * the target getter fetches the AL bean only once.
	 */
	private Boolean K_Total_Claims_In_ALKpiBeanNeedsRefresh = true;

	/*
	 * Gets /ProcessClaim/Total_Claims_In_AK/high/start
	 */
	public XsDecimal getK_Total_Claims_In_AK_KR_High_488_KS_StartValue_244()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_AK_KR_High_488_KS_StartValue_244()";
		// The isLoggable guard keeps the message from being built when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    METHOD, "Entry"); //$NON-NLS-1$
        }

		// determine if refresh of bean is necessary
		if (K_Total_Claims_In_AKKpiBeanNeedsRefresh) {
			// The bean field starts null, so the getKpiRangeBeans call below depends on this
			// refresh having run successfully at least once.
			refreshK_Total_Claims_In_AK();
			K_Total_Claims_In_AKKpiBeanNeedsRefresh = false;
		}
		// The returned list may be null. That case is treated the same as a list with no matching
		// range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_AKKpiBean
				.getKpiRangeBeans();

		// look for kpi range whose kpiRangeID matches the URI
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Ranges are matched by their full URI string, and the first match wins. For
				// example, with ids ".../low" then ".../high", the second entry is taken and any
				// later duplicate is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Total_Claims_In_AK/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// if kpiRangeBean is null, could not find designated KPI Range
		if (kpiRangeBean == null) {
			// No range matched. The failure is reported with both KPI and range execution info,
			// and the throw follows the handler call whatever the handler does. A missing range
			// therefore always stops this evaluation, unlike a null value below.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_AK", "Total_Claims_In_AK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e, execInfo , null , getCurrentEvent() , logger , LOGGER_NAME) ;
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		// try to obtain range's start value
		BigDecimal value = null;
		// A range can exist while its start value is still null, so the range lookup alone does
		// not guarantee a number.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                        METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
            }
			// The BigDecimal is wrapped into the expression type that callers of this context use.
			ret = new XsDecimal(value);
		} else {
			// could not obtain range's start value
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_AK", "Total_Claims_In_AK");
			// The null start value is only reported, not thrown here. If
			// handleKpiRangeValueNullThrowable returns, ret stays null and the caller gets null.
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
        }

		// Returns either the wrapped start value or null.
		return ret;
	}

	/*
	 * Gets /ProcessClaim/Total_Claims_In_AK/high/end
	 */
	public XsDecimal getK_Total_Claims_In_AK_KR_High_488_ES_EndValue_244()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_AK_KR_High_488_ES_EndValue_244()";
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry"); //$NON-NLS-1$
        }

		// determine if refresh of bean is necessary
		if (K_Total_Claims_In_AKKpiBeanNeedsRefresh) {
			// Shares the AK flag with the start getter, so whichever of the two runs first does
			// the only fetch.
			refreshK_Total_Claims_In_AK();
			K_Total_Claims_In_AKKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_AKKpiBean
				.getKpiRangeBeans();

		// look for kpi range whose kpiRangeID matches the URI
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Uses the same "high" range URI as the start getter, so both getters read bounds
				// of one range object.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Total_Claims_In_AK/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// if kpiRangeBean is null, could not find designated KPI Range
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_AK", "Total_Claims_In_AK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e, execInfo , null , getCurrentEvent() , logger , LOGGER_NAME) ;
			// As in the start getter, a missing range always stops execution after the handler
			// call.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		// try to obtain range's end value
		BigDecimal value = null;
		// Reads the other bound of the same range. Nothing here checks its order against the start
		// value.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                        METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
            }
			ret = new XsDecimal(value);
		} else {
			// could not obtain range's end value
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_AK", "Total_Claims_In_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// The null end value is reported but not thrown here. A returning handler leads to a
			// null result.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
        }

		return ret;
	}

	/*
	 * Force a refresh of the KpiBean
	 */
	public void refreshK_Total_Claims_In_AL() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Claims_In_AL() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                  METHOD, "Entry"); //$NON-NLS-1$
        }
		try {
			// Passes the current bean, which is null on the first call, and replaces the field
			// with whatever comes back. The method is public and leaves the NeedsRefresh flag
			// alone, so while the flag is true the next getter fetches again.
			K_Total_Claims_In_ALKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Claims_In_ALKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// if bean cannot be refreshed, report it and stop further execution
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_AL", "Total_Claims_In_AL");
			// The checked SPI exception is reported and then rethrown wrapped. Because the
			// assignment never completed, the field keeps its previous bean.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					e, execInfo, null , getCurrentEvent() ,
                    logger , LOGGER_NAME) ;
			throw new StopFurtherExecutionException(e);
		}
		// A null result is treated like a failed fetch: it is reported, and execution stops. The
		// field is now null, but the getter's flag stays true, so the next getter call retries
		// instead of dereferencing null.
		if (K_Total_Claims_In_ALKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_AL", "Total_Claims_In_AL");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					e, execInfo, null , getCurrentEvent() , logger , LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Logs the URI of the refreshed KPI at FINER, written only after both failure checks pass.
		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME,
                  METHOD, "Refreshed KPI Bean=" + "/ProcessClaim/Total_Claims_In_AL"); //$NON-NLS-1$ //$NON-NLS-2$
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                  METHOD, "Exit"); //$NON-NLS-1$
        }
	}

	/*
	 * Gets /ProcessClaim/Total_Claims_In_AL
	 */
	public XsDecimal getK_Total_Claims_In_AL() throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_AL()";
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                  METHOD, "Entry"); //$NON-NLS-1$
        }

		// determine if refresh of bean is necessary
		if (K_Total_Claims_In_ALKpiBeanNeedsRefresh) {
			// The AL bean is needed whole here: getKpiValue below reads it directly, with no range
			// list involved.
			refreshK_Total_Claims_In_AL();
			K_Total_Claims_In_ALKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		// try to obtain kpi value
		BigDecimal value = null;
		// Reads the KPI's current computed value, which is distinct from its target and ranges.
		value = K_Total_Claims_In_ALKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                        METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
            }
			// Wraps the current value so it can be used in KPI expressions.
			ret = new XsDecimal(value);
		} else {
			// could not obtain kpi value
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_AL", "Total_Claims_In_AL");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// The null value is reported through the value-specific handler. If the handler
			// returns, ret stays null and is returned.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret); //$NON-NLS-1$
        }

		return ret;
	}

	/*
	 * Get /ProcessClaim/Total_Claims_In_AL/target
	 */
	public XsDecimal getK_Total_Claims_In_AL_Target_109()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_AL_Target_109()";
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                  METHOD, "Entry"); //$NON-NLS-1$
        }

		// determine if refresh of bean is necessary
		if (K_Total_Claims_In_ALKpiBeanNeedsRefresh) {
			// Shares the AL flag, so asking for the value and the target together costs one fetch.
			refreshK_Total_Claims_In_AL();
			K_Total_Claims_In_ALKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		// try to obtain kpi target value
		BigDecimal value = null;
		// The target is a separate field of the bean and can be null even when the KPI value is
		// set.
		value = K_Total_Claims_In_ALKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                        METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
            }
			ret = new XsDecimal(value);
		} else {
			// could not obtain kpi target value
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_AL", "Total_Claims_In_AL");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A missing target goes to its own handler. Execution continues with a null result if
			// that handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                  METHOD, "Exit:" + ret); //$NON-NLS-1$
        }

		return ret;
	}

	/*
	 * Gets /ProcessClaim/Total_Claims_In_AL/low/start
	 */
	public XsDecimal getK_Total_Claims_In_AL_KR_Low_490_KS_StartValue_245()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_AL_KR_Low_490_KS_StartValue_245()";
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                  METHOD, "Entry"); //$NON-NLS-1$
        }

		// determine if refresh of bean is necessary
		if (K_Total_Claims_In_ALKpiBeanNeedsRefresh) {
			// The AL range getters use the same flag and bean as the value and target getters.
			refreshK_Total_Claims_In_AL();
			K_Total_Claims_In_ALKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_ALKpiBean
				.getKpiRangeBeans();

		// look for kpi range whose kpiRangeID matches the URI
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Looks up the "low" range of AL by full URI. As above, the first matching entry
				// is used.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Total_Claims_In_AL/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// if kpiRangeBean is null, could not find designated KPI Range
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_AL", "Total_Claims_In_AL");
			// The range execution info names "low", so the handler can tell which range was
			// missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e, execInfo , null , getCurrentEvent() , logger , LOGGER_NAME);
			// A missing "low" range always ends evaluation, whatever the handler did before.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		// try to obtain range's start value
		BigDecimal value = null;
		// The start bound of the low range may be null independently of its end bound.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                        METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
            }
			ret = new XsDecimal(value);
		} else {
			// could not obtain range's start value
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_AL", "Total_Claims_In_AL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null start bound is reported, not thrown. The method then returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret); //$NON-NLS-1$
        }

		return ret;
	}

	/*
	 * Gets /ProcessClaim/Total_Claims_In_AL/low/end
	 */
	public XsDecimal getK_Total_Claims_In_AL_KR_Low_490_ES_EndValue_245()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_AL_KR_Low_490_ES_EndValue_245()";
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry"); //$NON-NLS-1$
        }

		// determine if refresh of bean is necessary
		if (K_Total_Claims_In_ALKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_AL();
			K_Total_Claims_In_ALKpiBeanNeedsRefresh = false;
		}
		// The range list is read fresh from the cached bean on each call. No per-range lookup is
		// cached.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_ALKpiBean
				.getKpiRangeBeans();

		// look for kpi range whose kpiRangeID matches the URI
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Uses the same URI as the low start getter, so both bounds come from one range
				// entry.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Total_Claims_In_AL/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// if kpiRangeBean is null, could not find designated KPI Range
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_AL", "Total_Claims_In_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e, execInfo , null , getCurrentEvent() , logger , LOGGER_NAME) ;
			// The stop exception wraps the same KpiAccessException that was passed to the handler.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		// try to obtain range's end value
		BigDecimal value = null;
		// Reads the end bound of the low range.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                       METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
            }
			ret = new XsDecimal(value);
		} else {
			// could not obtain range's end value
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Claims_In_AL", "Total_Claims_In_AL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null end bound is reported through the range-value handler. If the handler
			// returns, the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret); //$NON-NLS-1$
        }

		// Returns the wrapped end bound, or null when it was missing and the handler did not
		// throw.
		return ret;
	}

}
