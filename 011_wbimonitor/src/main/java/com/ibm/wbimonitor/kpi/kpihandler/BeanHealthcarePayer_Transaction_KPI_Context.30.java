/*
 * Exposes one KPI's target and the start and end values of its acceptable, warning and attention
 * ranges as XsDecimal values, read from a KpiBean that this class caches. The first getter called
 * runs refreshK_Request_Ratio_In_IL() and clears the shared needs-refresh flag, so later getters
 * reuse the same bean. Range getters find their range by its full id path in the bean's range
 * list. A missing range is reported to MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException. A null value is also reported, but the getter then returns null
 * if the handler returns.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * The base class supplies getConfig(), getCurrentEvent() and
 * getKPIContextDefinitionExecutionInformation(), which every error path here uses to describe
 * where the failure happened.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context 
{

	/**
	 * Taken from getClass() at run time, so a subclass logs under its own name; it is used only as
	 * the source class of the FINER value messages.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Used as the source class for FINEST entry and exit traces and passed to each
	 * MCExceptionHandler call; unlike the logger name it ends with a colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so one logger is shared by every instance; message keys are resolved against the
	 * runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Cached bean shared by all six getters; it stays null until the first refresh, and the
	 * getters dereference it with no null check.
	 */
	private KpiBean K_Request_Ratio_In_ILKpiBean = null;
	/**
	 * Starts true so that whichever getter runs first does the refresh; being a boxed Boolean, it
	 * is unboxed in each if test.
	 */
	private Boolean K_Request_Ratio_In_ILKpiBeanNeedsRefresh = true;

	/*
	 * getK_Request_Ratio_In_IL_Target_118
	 * 
	 * Returns the K_Request_Ratio_In_IL.Target value.
	 * 
	 * @return The value for K_Request_Ratio_In_IL.Target.
	 */

	public XsDecimal getK_Request_Ratio_In_IL_Target_118() throws OMRuntimeException {
		// Used only for the FINER value message; the entry and exit traces repeat the method name
		// as a literal.
		final String METHOD = "getK_Request_Ratio_In_IL_Target_118()";

		// The isLoggable guard keeps the trace string from being built when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_IL_Target_118()", "Entry");


		

		// The flag is cleared only after refreshK_Request_Ratio_In_IL() returns, so if the refresh
		// throws, the flag stays true and the next getter tries again.
		if (K_Request_Ratio_In_ILKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_IL();
			K_Request_Ratio_In_ILKpiBeanNeedsRefresh = false;
		}
		
		
		XsDecimal ret = null;
	
		BigDecimal value = null;
		
		// Assumes the refresh left a non-null bean in the field; a missing bean would fail here
		// with a NullPointerException rather than through the handler.
		value = K_Request_Ratio_In_ILKpiBean.getTarget();

		// With a target of 0.75, this branch logs it at FINER and returns an XsDecimal wrapping
		// 0.75.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// The execution information names the KPI context "Illinois Requests" and the KPI
			// "Request_ratio_in_IL", so the handler's report points at this KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Illinois Requests", "Request_ratio_in_IL");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// The getter throws nothing itself here; if the handler returns instead of throwing,
			// ret stays null and null is returned to the caller.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_IL_Target_118()", "Exit:" + ret);

		return ret;
	}


	/*
	 * getK_Request_Ratio_In_IL_KR_Acceptable_696_KS_StartValue_348
	 * 
	 * Returns the K_Request_Ratio_In_IL.KR_Acceptable.KS_StartValue value.
	 * 
	 * @return The value for K_Request_Ratio_In_IL.KR_Acceptable.KS_StartValue.
	 */

	public XsDecimal getK_Request_Ratio_In_IL_KR_Acceptable_696_KS_StartValue_348() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_IL_KR_Acceptable_696_KS_StartValue_348()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_IL_KR_Acceptable_696_KS_StartValue_348()", "Entry");


		

		if (K_Request_Ratio_In_ILKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_IL();
			K_Request_Ratio_In_ILKpiBeanNeedsRefresh = false;
		}
	
		// A null range list is treated the same as a list with no matching range, and leads to the
		// failure branch below.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_ILKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Ranges are matched on their full id path. With a list whose ids end in /warning
				// and /acceptable, the first is skipped and the second is taken. Because of the
				// break, the first match wins if ids repeat. equals is called on each id, so every
				// range bean scanned must have a non-null id.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_IL/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// A missing range is handled more strictly than a null value: it is reported and then
		// always ends the call with an exception.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Illinois Requests", "Request_ratio_in_IL");
			// The range is given twice as "acceptable" to describe which range of the KPI could
			// not be found.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger, LOGGER_NAME);
			// The getter never returns normally when the range is missing; the KpiAccessException
			// reaches the caller as the cause of StopFurtherExecutionException.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
	
		BigDecimal value = null;
		
		// Reads the lower bound of the acceptable range, and may be null if the range has no start
		// value.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Illinois Requests", "Request_ratio_in_IL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// As with the target, a null start value is reported without throwing here, so null is
			// returned if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger, LOGGER_NAME);		
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_IL_KR_Acceptable_696_KS_StartValue_348()", "Exit:" + ret);

		return ret;
	}

	/*
	 * getK_Request_Ratio_In_IL_KR_Acceptable_696_ES_EndValue_348
	 * 
	 * Returns the K_Request_Ratio_In_IL.KR_Acceptable.ES_EndValue value.
	 * 
	 * @return The value for K_Request_Ratio_In_IL.KR_Acceptable.ES_EndValue.
	 */

	public XsDecimal getK_Request_Ratio_In_IL_KR_Acceptable_696_ES_EndValue_348() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_IL_KR_Acceptable_696_ES_EndValue_348()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_IL_KR_Acceptable_696_ES_EndValue_348()", "Entry");


		

		if (K_Request_Ratio_In_ILKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_IL();
			K_Request_Ratio_In_ILKpiBeanNeedsRefresh = false;
		}
	
		// The lookup is repeated in every range getter, so each call rescans the list; a change to
		// range matching must be made in all five getters.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_ILKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same acceptable-range id as the start-value getter, so both bounds come from the
				// same range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_IL/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Illinois Requests", "Request_ratio_in_IL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
	
		BigDecimal value = null;
		
		// Reads the upper bound of the acceptable range; a null end value takes the
		// report-and-return-null path below.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Illinois Requests", "Request_ratio_in_IL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger, LOGGER_NAME);		
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_IL_KR_Acceptable_696_ES_EndValue_348()", "Exit:" + ret);

		return ret;
	}

	/*
	 * getK_Request_Ratio_In_IL_KR_Warning_698_KS_StartValue_349
	 * 
	 * Returns the K_Request_Ratio_In_IL.KR_Warning.KS_StartValue value.
	 * 
	 * @return The value for K_Request_Ratio_In_IL.KR_Warning.KS_StartValue.
	 */

	public XsDecimal getK_Request_Ratio_In_IL_KR_Warning_698_KS_StartValue_349() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_IL_KR_Warning_698_KS_StartValue_349()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_IL_KR_Warning_698_KS_StartValue_349()", "Entry");


		

		if (K_Request_Ratio_In_ILKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_IL();
			K_Request_Ratio_In_ILKpiBeanNeedsRefresh = false;
		}
	
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_ILKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Selects the warning range by its id path; the matching rules are the same as for
				// the acceptable range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_IL/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Illinois Requests", "Request_ratio_in_IL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger, LOGGER_NAME);
			// A missing warning range stops execution just as a missing acceptable range does.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
	
		BigDecimal value = null;
		
		// Lower bound of the warning range.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Illinois Requests", "Request_ratio_in_IL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger, LOGGER_NAME);		
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_IL_KR_Warning_698_KS_StartValue_349()", "Exit:" + ret);

		return ret;
	}

	/*
	 * getK_Request_Ratio_In_IL_KR_Warning_698_ES_EndValue_349
	 * 
	 * Returns the K_Request_Ratio_In_IL.KR_Warning.ES_EndValue value.
	 * 
	 * @return The value for K_Request_Ratio_In_IL.KR_Warning.ES_EndValue.
	 */

	public XsDecimal getK_Request_Ratio_In_IL_KR_Warning_698_ES_EndValue_349() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_IL_KR_Warning_698_ES_EndValue_349()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_IL_KR_Warning_698_ES_EndValue_349()", "Entry");


		

		if (K_Request_Ratio_In_ILKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_IL();
			K_Request_Ratio_In_ILKpiBeanNeedsRefresh = false;
		}
	
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_ILKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_IL/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Illinois Requests", "Request_ratio_in_IL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
	
		BigDecimal value = null;
		
		// Upper bound of the warning range; paired with the start-value getter above, it gives
		// both ends of that range.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Illinois Requests", "Request_ratio_in_IL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger, LOGGER_NAME);		
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_IL_KR_Warning_698_ES_EndValue_349()", "Exit:" + ret);

		return ret;
	}

	/*
	 * getK_Request_Ratio_In_IL_KR_Attention_700_KS_StartValue_350
	 * 
	 * Returns the K_Request_Ratio_In_IL.KR_Attention.KS_StartValue value.
	 * 
	 * @return The value for K_Request_Ratio_In_IL.KR_Attention.KS_StartValue.
	 */

	public XsDecimal getK_Request_Ratio_In_IL_KR_Attention_700_KS_StartValue_350() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_IL_KR_Attention_700_KS_StartValue_350()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_IL_KR_Attention_700_KS_StartValue_350()", "Entry");


		

		if (K_Request_Ratio_In_ILKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_IL();
			K_Request_Ratio_In_ILKpiBeanNeedsRefresh = false;
		}
	
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_ILKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Selects the attention range; only its start value has a getter here.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_IL/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Illinois Requests", "Request_ratio_in_IL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger, LOGGER_NAME);
			// A missing attention range ends the call with StopFurtherExecutionException after the
			// handler has been notified.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
	
		BigDecimal value = null;
		
		// Lower bound of the attention range, wrapped below when it is non-null.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Illinois Requests", "Request_ratio_in_IL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger, LOGGER_NAME);		
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_IL_KR_Attention_700_KS_StartValue_350()", "Exit:" + ret);

		// This is null only when the attention start value was null and the handler returned.
		return ret;
	}

}
