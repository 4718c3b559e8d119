/*
 * Supplies decimal figures for two KPIs of one KPI context: a KPI value, a target, and range start
 * and end values. Each figure comes from a KpiBean cached in a field. Each KPI has its own bean
 * field and Boolean flag, and the first getter called for a KPI runs that KPI's refresh method and
 * then clears the flag, so later getters reuse the same bean while the flag stays false. Range
 * getters scan the bean's range list for one fixed range id. A missing bean or range is passed to
 * MCExceptionHandler and then stops execution with StopFurtherExecutionException. A null value
 * goes to a different handler method, and the getter returns null if that handler returns.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * This class is a concrete implementation of the base bean class that reads
 * KPI values, targets and ranges through the KpiAccess API.
 */

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Built from getClass(), so in a subclass it names the subclass. It is the source-class
	 * argument of the FINER "value received" log records only.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Instance field holding the same text as the logger name plus a trailing colon. It is the
	 * source-class argument of entry and exit records and is handed to every MCExceptionHandler
	 * call.
	 */
	private String LOGGER_NAME =	"com.ibm.wbimonitor.mm."+ "HealthcarePayer." + "20080730120502"+".kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	 * Shared by all instances. The second argument names the resource bundle the logger uses for
	 * localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm."+ "HealthcarePayer." + "20080730120502"+".kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Both refresh paths dereference this field directly, so it must be non-null before the first
	 * getter triggers a refresh, or a NullPointerException results.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached bean for Request_ratio_in_MT. It starts null and is replaced on refresh, and all
	 * three MT getters read it.
	 */
	private KpiBean K_Request_Ratio_In_MTKpiBean = null;
	/**
	 * True means the next MT getter must refresh first. It is a boxed Boolean that is unboxed when
	 * tested.
	 */
	private Boolean K_Request_Ratio_In_MTKpiBeanNeedsRefresh=true;
	/**
	 * Cached bean for Request_ratio_in_PA. refreshK_Request_Ratio_In_PA passes it to KpiAccess and
	 * overwrites it with the result.
	 */
	private KpiBean K_Request_Ratio_In_PAKpiBean = null;
	private Boolean K_Request_Ratio_In_PAKpiBeanNeedsRefresh=true;

    /**
     * Returns the end value of the MT "warning" range as an XsDecimal.
     */
    public  XsDecimal getK_Request_Ratio_In_MT_KR_Warning_776_ES_EndValue_388()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_MT_KR_Warning_776_ES_EndValue_388()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		XsDecimal ret = null;

		if (K_Request_Ratio_In_MTKpiBeanNeedsRefresh) {
			// The flag is cleared only after the refresh call returns. If the refresh throws, the
			// flag stays true and the next getter call retries the refresh.
			refreshK_Request_Ratio_In_MT();
			K_Request_Ratio_In_MTKpiBeanNeedsRefresh = false;
		}

		// Locate the range bean that corresponds to the KPI range consumed
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MTKpiBean.getKpiRangeBeans();
		// A null range list is handled like a list with no match: kpiRangeBean stays null and the
		// failure branch below runs.
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// The comparison is an exact string match, and the first match wins. For example,
				// with ids ".../attention" then ".../warning", the loop stops on the second
				// element.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_MT/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// No "warning" range was found. The handler receives KPI details plus range details, then
		// the same exception is wrapped and thrown, so this path never returns a value even when
		// the handler returns normally.
		if (kpiRangeBean == null) {
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Montana Requests", "Request_ratio_in_MT");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,  "warning", "warning");
			final KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stop further execution at this point.
			throw new StopFurtherExecutionException(e);

		} else {

			BigDecimal value = null;
			value = kpiRangeBean
					.getEndValue();

			// A range can exist without an end value. That case goes to a separate handler with no
			// range details and no throw here, so if the handler returns, ret stays null and null
			// is returned.
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
				}

				ret = new XsDecimal(value);
			} else {
				final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Montana Requests", "Request_ratio_in_MT");
				final KpiAccessException e = new KpiAccessException(
						"KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
						this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return (ret);
	}

    /**
     * Returns the start value of the MT "attention" range. The flow matches the warning getter
     * except for the range id and the use of getStartValue.
     */
    public  XsDecimal getK_Request_Ratio_In_MT_KR_Attention_778_KS_StartValue_389()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_MT_KR_Attention_778_KS_StartValue_389()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		XsDecimal ret = null;

		// Any one of the three MT getters performs the single refresh, so call order among them
		// does not matter.
		if (K_Request_Ratio_In_MTKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_MT();
			K_Request_Ratio_In_MTKpiBeanNeedsRefresh = false;
		}

		// Locate the range bean that corresponds to the KPI range consumed
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MTKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_MT/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// The range details passed are "attention" for both range arguments, so the handler can
		// report which range was missing.
		if (kpiRangeBean == null) {
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Montana Requests", "Request_ratio_in_MT");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,  "attention", "attention");
			final KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stop further execution at this point.
			throw new StopFurtherExecutionException(e);

		} else {

			BigDecimal value = null;
			value = kpiRangeBean
					.getStartValue();

			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
				}

				ret = new XsDecimal(value);
			} else {
				final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Montana Requests", "Request_ratio_in_MT");
				final KpiAccessException e = new KpiAccessException(
						"KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
						this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return (ret);
	}

    /**
     * Returns the end value of the same "attention" range read by the start-value getter. Each
     * getter rescans the range list on every call; only the KpiBean is cached, not the matching
     * range bean.
     */
    public  XsDecimal getK_Request_Ratio_In_MT_KR_Attention_778_ES_EndValue_389()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_MT_KR_Attention_778_ES_EndValue_389()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		XsDecimal ret = null;

		if (K_Request_Ratio_In_MTKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_MT();
			K_Request_Ratio_In_MTKpiBeanNeedsRefresh = false;
		}

		// Locate the range bean that corresponds to the KPI range consumed
		KpiRangeBean kpiRangeBean = null;
		// This getter re-reads the list from the cached bean, so it sees the same range beans the
		// start-value getter saw unless a refresh replaced the bean in between.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MTKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_MT/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Montana Requests", "Request_ratio_in_MT");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,  "attention", "attention");
			final KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stop further execution at this point.
			throw new StopFurtherExecutionException(e);

		} else {

			BigDecimal value = null;
			value = kpiRangeBean
					.getEndValue();

			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
				}

				ret = new XsDecimal(value);
			} else {
				final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Montana Requests", "Request_ratio_in_MT");
				final KpiAccessException e = new KpiAccessException(
						"KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
						this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return (ret);
	}

	/**
	 * Fetches the PA KPI's value, target and ranges through KpiAccess. It either leaves a non-null
	 * bean in the field or throws StopFurtherExecutionException.
	 */
	public void refreshK_Request_Ratio_In_PA() throws OMRuntimeException {
		final String METHOD = "refreshK_Request_Ratio_In_PA() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The current bean, which is null on the first call, is passed in, and the returned
			// bean replaces it. The field is therefore overwritten even with a null result.
			K_Request_Ratio_In_PAKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Request_Ratio_In_PAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Pennsylvania Requests", "Request_ratio_in_PA");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo, null,
							getCurrentEvent(), logger,
							LOGGER_NAME);
			// Stop further execution at this point.
			throw new StopFurtherExecutionException(e);
		}
		// A null result counts as a refresh failure just like a thrown exception. Because nothing
		// was thrown, a server.common KpiAccessException is created so the handler and
		// StopFurtherExecutionException have a cause.
		if (K_Request_Ratio_In_PAKpiBean == null) {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Pennsylvania Requests", "Request_ratio_in_PA");
			final KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(
							this.getConfig(), e, execInfo, null,
							getCurrentEvent(), logger, LOGGER_NAME);
			// Stop further execution at this point.
			throw new StopFurtherExecutionException(e);

		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"Refreshed KPI Bean=" + "/HealthcarePayer/Request_ratio_in_PA");
			}
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

    /**
     * Returns the current value of the PA KPI. It shares the PA refresh flag with the target and
     * range getters, so whichever runs first fetches the bean for all of them.
     */
    public  XsDecimal getK_Request_Ratio_In_PA()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_PA()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		XsDecimal ret = null;

		if (K_Request_Ratio_In_PAKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_PA();
			K_Request_Ratio_In_PAKpiBeanNeedsRefresh = false;
		}

		BigDecimal value = null;
		// The value is read from the cached bean without another call to KpiAccess, so repeated
		// calls return the value from the last refresh.
		value = K_Request_Ratio_In_PAKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Pennsylvania Requests", "Request_ratio_in_PA");
			final KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					this.getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return (ret);
	}

    /**
     * Returns the PA KPI's target from the same cached bean used for the KPI value.
     */
    public  XsDecimal getK_Request_Ratio_In_PA_Target_132()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_PA_Target_132()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		XsDecimal ret = null;

		if (K_Request_Ratio_In_PAKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_PA();
			K_Request_Ratio_In_PAKpiBeanNeedsRefresh = false;
		}

		BigDecimal value = null;
		value = K_Request_Ratio_In_PAKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			// A null target uses handleKpiTargetValueNullThrowable, which differs from the value
			// and range handlers, so the handler can tell which part of the bean was null.
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Pennsylvania Requests", "Request_ratio_in_PA");
			final KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					this.getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return (ret);
	}

    /**
     * Returns the start value of the PA "acceptable" range. It refreshes the PA bean if needed,
     * then scans its range list exactly as the MT range getters do.
     */
    public  XsDecimal getK_Request_Ratio_In_PA_KR_Acceptable_780_KS_StartValue_390()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_PA_KR_Acceptable_780_KS_StartValue_390()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		XsDecimal ret = null;

		if (K_Request_Ratio_In_PAKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_PA();
			K_Request_Ratio_In_PAKpiBeanNeedsRefresh = false;
		}

		// Locate the range bean that corresponds to the KPI range consumed
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_PAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// Only the id ending in "/acceptable" under Request_ratio_in_PA matches. Ranges of
				// the MT KPI are never found here, because this scan reads the PA bean's list.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_PA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range throws StopFurtherExecutionException after the handler runs, but a null
		// start value below does not throw. This keeps the same split between missing range and
		// missing value as the MT getters.
		if (kpiRangeBean == null) {
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Pennsylvania Requests", "Request_ratio_in_PA");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,  "acceptable", "acceptable");
			final KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stop further execution at this point.
			throw new StopFurtherExecutionException(e);

		} else {

			BigDecimal value = null;
			value = kpiRangeBean
					.getStartValue();

			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value);
				}

				ret = new XsDecimal(value);
			} else {
				final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Pennsylvania Requests", "Request_ratio_in_PA");
				final KpiAccessException e = new KpiAccessException(
						"KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(
						this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return (ret);
	}

}
