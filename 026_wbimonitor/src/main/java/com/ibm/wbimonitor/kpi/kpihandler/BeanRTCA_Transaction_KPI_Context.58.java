/*
 * Serves KPI values, targets and range bounds to model logic, read from KPI beans that the class
 * caches per KPI and loads through a refresh call on first use. Each getter checks its KPI's
 * needs-refresh flag, calls the matching refresh method, clears the flag, and then reads a
 * BigDecimal from the bean; the range getters first search the bean's range list for a fixed range
 * id. A failed refresh or a missing range bean is reported through MCExceptionHandler and then
 * always ends with StopFurtherExecutionException. A null value is reported through the handler
 * too, but the getter then goes on and returns null.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class BeanRTCA_Transaction_KPI_Context extends
		BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context{

	/**
	 * Runtime class name, used as the source class only for the FINER value-received messages;
	 * entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();

	/**
	 * Passed to every MCExceptionHandler call and used as the source class for entry and exit
	 * tracing; note the trailing colon, which the logger's own name lacks.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";

	/**
	 * One logger shared by all instances, bound to the runtime message bundle so that handler
	 * messages logged through it can be resolved from that bundle.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	/* KPI Access */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean shared by the four Nevada range getters below; it starts null and is expected to
	 * be filled by refreshK_Ratio_Nevada_Claims before any range lookup.
	 */
	private KpiBean K_Ratio_Nevada_ClaimsKpiBean = null;
	/**
	 * Boxed flag compared with == true, which unboxes it, so it must never be set to null or every
	 * Nevada getter fails with NullPointerException.
	 */
	private Boolean K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Returns the lower bound of the "warning" range of the Nevada ratio KPI, as an XsDecimal.
	 */
	public XsDecimal getK_Ratio_Nevada_Claims_KR_Warning_436_KS_StartValue_218()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Nevada_Claims_KR_Warning_436_KS_StartValue_218()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Ratio_Nevada_Claims_KR_Warning_436_KS_StartValue_218()",
					"Entry");
		}

		// Refresh the KPI Bean if required
		if (K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh == true) {
			// Refresh runs on the first call of any Nevada getter, because all four share this
			// flag and bean.
			refreshK_Ratio_Nevada_Claims();
			// The flag is cleared only after the refresh returns, so if the refresh throws, the
			// flag stays true and the next call tries again.
			K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Obtain the KPI Range Bean from the KPI Bean
		KpiRangeBean kpiRangeBean = null;
		// A null range list is treated the same as a list without a matching id and leads to the
		// failure branch below.
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Nevada_ClaimsKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			// Linear search by range id; the first bean whose id matches wins, and any later bean
			// with the same id is ignored.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The id is read from each element before equals is called, so an element with a
				// null id would throw here rather than be skipped.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Ratio_Nevada_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Can't get the KPI Range Bean, trigger the default exception handler
		if (kpiRangeBean == null) {
			// Builds the error context, with the KPI id and display name both given as
			// "Ratio_Nevada_Claims" and the range as "warning", for the handler to report.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Nevada_Claims", "Ratio_Nevada_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			// Thrown after the handler returns, so callers never reach the value lookup without a
			// range bean.
			throw new StopFurtherExecutionException(e);
		}

		// Obtain the KPI Range Start Value (if applicable) from the KPI Range
		// Bean and
		// convert type to the model specific type wrapper for the KPI value
		XsDecimal ret = null;
		BigDecimal value = null;

		// A range may have no start value; that case goes to the null-value handler rather than
		// throwing.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Ratio_Nevada_Claims_KR_Warning_436_KS_StartValue_218()",
						"KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal in the model's decimal type; for example, a start value of 0.75
			// becomes an XsDecimal holding 0.75.
			ret = new XsDecimal(value);
		} else {
			// Unlike the missing-bean branch, this one has no range-level context, only the
			// KPI-level information.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Nevada_Claims", "Ratio_Nevada_Claims");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// No throw follows this call, so if the handler returns, ret stays null and the method
			// returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Ratio_Nevada_Claims_KR_Warning_436_KS_StartValue_218()",
					"Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Same lookup as the warning start getter, but it returns the warning range's end value.
	 */
	public XsDecimal getK_Ratio_Nevada_Claims_KR_Warning_436_ES_EndValue_218()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Nevada_Claims_KR_Warning_436_ES_EndValue_218()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Ratio_Nevada_Claims_KR_Warning_436_ES_EndValue_218()",
					"Entry");
		}

		// Refresh the KPI Bean if required
		if (K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh == true) {
			refreshK_Ratio_Nevada_Claims();
			K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Obtain the KPI Range Bean from the KPI Bean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Nevada_ClaimsKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Ratio_Nevada_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Can't get the KPI Range Bean, trigger the default exception handler
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Nevada_Claims", "Ratio_Nevada_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			// The handler is called only to report; the throw that follows still stops execution
			// even if the handler returns normally.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Obtain the KPI Range End Value (if applicable) from the KPI Range Bean
		// and
		// convert type to the model specific type wrapper for the KPI value
		XsDecimal ret = null;
		BigDecimal value = null;

		// The end value is read instead of the start; a null end goes through the same null-value
		// handler and yields null.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Ratio_Nevada_Claims_KR_Warning_436_ES_EndValue_218()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Nevada_Claims", "Ratio_Nevada_Claims");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Ratio_Nevada_Claims_KR_Warning_436_ES_EndValue_218()",
					"Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the start value of the "attention" range of the same Nevada KPI bean; only the range
	 * id and the names passed to the handler differ from the warning getters.
	 */
	public XsDecimal getK_Ratio_Nevada_Claims_KR_Attention_438_KS_StartValue_219()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Nevada_Claims_KR_Attention_438_KS_StartValue_219()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Ratio_Nevada_Claims_KR_Attention_438_KS_StartValue_219()",
					"Entry");
		}

		// Refresh the KPI Bean if required
		if (K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh == true) {
			refreshK_Ratio_Nevada_Claims();
			K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Obtain the KPI Range Bean from the KPI Bean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Nevada_ClaimsKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The full id path must match exactly; "attention" alone would not match.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Ratio_Nevada_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Can't get the KPI Range Bean, trigger the default exception handler
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Nevada_Claims", "Ratio_Nevada_Claims");
			// The range name "attention" here must stay in step with the id searched above, so
			// that failures report the right range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Obtain the KPI Range Start Value (if applicable) from the KPI Range
		// Bean and
		// convert type to the model specific type wrapper for the KPI value
		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Ratio_Nevada_Claims_KR_Attention_438_KS_StartValue_219()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Nevada_Claims", "Ratio_Nevada_Claims");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Ratio_Nevada_Claims_KR_Attention_438_KS_StartValue_219()",
					"Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the end value of the Nevada "attention" range, with the same refresh, search and
	 * failure handling as the other range getters.
	 */
	public XsDecimal getK_Ratio_Nevada_Claims_KR_Attention_438_ES_EndValue_219()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Nevada_Claims_KR_Attention_438_ES_EndValue_219()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Ratio_Nevada_Claims_KR_Attention_438_ES_EndValue_219()",
					"Entry");
		}

		// Refresh the KPI Bean if required
		if (K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh == true) {
			refreshK_Ratio_Nevada_Claims();
			K_Ratio_Nevada_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Obtain the KPI Range Bean from the KPI Bean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Nevada_ClaimsKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Ratio_Nevada_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Can't get the KPI Range Bean, trigger the default exception handler
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Nevada_Claims", "Ratio_Nevada_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Obtain the KPI Range End Value (if applicable) from the KPI Range Bean
		// and
		// convert type to the model specific type wrapper for the KPI value
		XsDecimal ret = null;
		BigDecimal value = null;

		// A null end value is passed to the value-null handler, and the method returns null if
		// that handler returns.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Ratio_Nevada_Claims_KR_Attention_438_ES_EndValue_219()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Nevada_Claims", "Ratio_Nevada_Claims");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Ratio_Nevada_Claims_KR_Attention_438_ES_EndValue_219()",
					"Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Cached Oregon KPI bean, replaced by each refresh; it is null until the first refresh.
	 */
	private KpiBean K_Ratio_Oregon_ClaimsKpiBean = null;
	/**
	 * Starts true so that the first call to either Oregon getter triggers a refresh.
	 */
	private Boolean K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Replaces the cached Oregon bean with a refreshed one from kpiAccess, carrying value, target
	 * and ranges, and reports and stops on any failure or null result.
	 */
	public void refreshK_Ratio_Oregon_Claims()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Ratio_Oregon_Claims() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Ratio_Oregon_Claims() ",
					"Entry");
		}

		try {
			// The current bean is passed in and replaced with the result; on the first call that
			// argument is null.
			K_Ratio_Oregon_ClaimsKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Ratio_Oregon_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Oregon_Claims", "Ratio_Oregon_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			// Wraps the SPI exception so that execution stops after the handler has reported the
			// failure.
			throw new StopFurtherExecutionException(e);
		}

		// A null result is reported as a refresh failure and thrown, so after a normal return the
		// cached bean is never null.
		if (K_Ratio_Oregon_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Oregon_Claims", "Ratio_Oregon_Claims");
			// Here the imported KpiAccessException is created, because no exception was thrown to
			// wrap.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Ratio_Oregon_Claims() ",
					"Refreshed KPI Bean=/ProcessClaim/Ratio_Oregon_Claims");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Ratio_Oregon_Claims() ",
					"Exit");
		}
	}

	/**
	 * Returns the current Oregon KPI value, refreshing the bean on first use.
	 */
	public XsDecimal getK_Ratio_Oregon_Claims()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Oregon_Claims()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Ratio_Oregon_Claims()",
					"Entry");
		}

		// Refresh the KPI Bean if required
		if (K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh == true) {
			refreshK_Ratio_Oregon_Claims();
			// Since a refresh either throws or leaves a non-null bean, a cleared flag means the
			// dereference below cannot hit a null bean.
			K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Obtain the KPI Value (if applicable) from the KPI Bean and
		// convert type to the model specific type wrapper for the KPI value
		XsDecimal ret = null;
		BigDecimal value = null;

		// The KPI value can be null, for example when no value has been computed yet; that case
		// goes to the value-null handler.
		value = K_Ratio_Oregon_ClaimsKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Ratio_Oregon_Claims()",
						"KPI Value received from KPI Bean=" + value);
			}
			// For example, a KPI value of 1.2 is returned as an XsDecimal of 1.2.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Oregon_Claims", "Ratio_Oregon_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// No throw follows, so the method returns null when the value is missing and the
			// handler returns.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Ratio_Oregon_Claims()",
					"Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the Oregon KPI's target; it shares the bean and refresh flag with
	 * getK_Ratio_Oregon_Claims, so whichever runs first does the single refresh.
	 */
	public XsDecimal getK_Ratio_Oregon_Claims_Target_99()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Oregon_Claims_Target_99()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_Oregon_Claims_Target_99()", "Entry");
		}

		// Refresh the KPI Bean if required
		if (K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh == true) {
			refreshK_Ratio_Oregon_Claims();
			K_Ratio_Oregon_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Obtain the KPI Target Value (if applicable) from the KPI Bean and
		// convert type to the model specific type wrapper for the KPI value
		XsDecimal ret = null;
		BigDecimal value = null;
		// The target is optional on a KPI bean; a null target is reported through the
		// target-specific handler.
		value = K_Ratio_Oregon_ClaimsKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Ratio_Oregon_Claims_Target_99()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Ratio_Oregon_Claims", "Ratio_Oregon_Claims");
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			// The target-null handler is distinct from the value-null one, so the report names the
			// missing target; the method then returns null if the handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_Oregon_Claims_Target_99()", "Exit:" + ret);
		}

		return ret;
	}

}
