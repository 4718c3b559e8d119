package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanVendorPayment_KPI_Context;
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
 * Getters that read the SEPA rejected payments KPI value, its target, and the
 * start and end values of its normal and medium ranges, refreshing the KPI bean
 * when needed.
 */
public class BeanVendorPayment_KPI_Context
extends BaseBeanVendorPayment_KPI_Context  implements VendorPayment_KPI_Context
{

	/**
	 * This name is used for the FINER value traces, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context:";

	/**
	 * The logger is static, so all instances share it, and its messages resolve through the
	 * runtimeMessages resource bundle.
	 */
	private static java.util.logging.Logger logger =
		Logger.getLogger(
			"com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");



	/**
	 * KpiBean that contains this KPIs values
	 */
	private KpiBean K_SEPA_Rejected_PaymentsKpiBean = null;

	/**
	 * KPI Value needs refreshing indicator
	 */
	private Boolean K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh = true;

	/**
	 * Value of the SEPA rejected payments KPI
	 */
	public XsDecimal getK_SEPA_Rejected_Payments()
		throws OMRuntimeException {
		final String METHOD = "getK_SEPA_Rejected_Payments()";

		// trace entry
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// first check to see if a refresh is needed.
		if (K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh) {

			// The flag is cleared only after this call returns, so if the refresh throws, the flag
			// stays true and the next getter call retries. The flag is shared by all six getters,
			// so one refresh serves the value, the target and every range bound until something
			// sets it true again.
			refreshK_SEPA_Rejected_Payments();

			// KpiBean is not up to date until we reach this user code line.
			K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		// The bean field starts null, so this call relies on refreshK_SEPA_Rejected_Payments
		// having assigned it before the flag was cleared.
		value = K_SEPA_Rejected_PaymentsKpiBean.getKpiValue();
		if ((value) != null) {

			// The level check avoids building the message string when FINER tracing is off.
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,
				METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"SEPA","SEPA_Rejected_Payments");

			KpiAccessException e = new KpiAccessException("KPI value was null");
			// No throw follows this handler call, so if the handler returns normally, the method
			// goes on and returns null to the caller.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(),
					e,
				    execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME
				);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		return ret;
	}

	/**
	 * Target of the SEPA rejected payments KPI
	 *
	 */
	public XsDecimal getK_SEPA_Rejected_Payments_Target_3() throws OMRuntimeException {
		final String METHOD = "getK_SEPA_Rejected_Payments_Target_3()";

		// trace entry
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// first check to see if a refresh is needed.
		if (K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh) {

			// This is the same shared refresh as in getK_SEPA_Rejected_Payments, so the target
			// comes from the same refresh as the value.
			refreshK_SEPA_Rejected_Payments();

			// KpiBean is not up to date until we reach this user code line.
			K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		// The target is read from the same bean as the KPI value, so both reflect the most recent
		// refresh.
		value = K_SEPA_Rejected_PaymentsKpiBean.getTarget();
		if ((value) != null) {

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,
				METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"SEPA","SEPA_Rejected_Payments");

			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// As with the KPI value, returning from this handler leads to a null result.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					getConfig(),
					e,
				    execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME
				);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		return ret;
	}

	/**
	 * Start value of the normal range of the SEPA rejected payments KPI
	 *
	 */
	public XsDecimal getK_SEPA_Rejected_Payments_KR_Normal_Range_16_KS_StartValue_8() throws OMRuntimeException {
		final String METHOD = "getK_SEPA_Rejected_Payments_KR_Normal_Range_16_KS_StartValue_8()";

		// trace entry
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// first check to see if a refresh is needed.
		if (K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh) {

			refreshK_SEPA_Rejected_Payments();

			// KpiBean is not up to date until we reach this user code line.
			K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		// Get the KpiRangeBean for the range being accessed
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_SEPA_Rejected_PaymentsKpiBean.getKpiRangeBeans();
		// A null range list is treated the same as a list without the Normal_Range ID, and both
		// reach the failure path below.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The ID must match exactly. The first matching entry wins and any later
				// duplicates are ignored. The start and end getters of a range use the same ID, so
				// they read from the same range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/SEPA_Rejected_Payments/Normal_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"SEPA","SEPA_Rejected_Payments");
			// The range is given both as display text and as ID, so the failure report can
			// identify which range was not found.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"Normal Range","Normal_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					e,
				    execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME
				);
			// A missing range bean always ends the call here, unlike a null value. The handler
			// runs first and then StopFurtherExecutionException is thrown, so this getter never
			// returns without a range.
			throw new StopFurtherExecutionException(e);
		}

		// Get value of the field
		value = kpiRangeBean.getStartValue();

		if ((value) != null) {

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,
				METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"SEPA","SEPA_Rejected_Payments");

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// The report uses the KPI-level execution information built just above, not range
			// information. If the handler returns, null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					e,
				    execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME
				);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		return ret;
	}

	/**
	 * End value of the normal range of the SEPA rejected payments KPI
	 *
	 */
	public XsDecimal getK_SEPA_Rejected_Payments_KR_Normal_Range_16_ES_EndValue_8() throws OMRuntimeException {
		final String METHOD = "getK_SEPA_Rejected_Payments_KR_Normal_Range_16_ES_EndValue_8()";

		// trace entry
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// first check to see if a refresh is needed.
		if (K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh) {

			refreshK_SEPA_Rejected_Payments();

			// KpiBean is not up to date until we reach this user code line.
			K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		// Get the KpiRangeBean for the range being accessed
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_SEPA_Rejected_PaymentsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// This is the same Normal_Range lookup as in the start getter, so both bounds come
				// from one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/SEPA_Rejected_Payments/Normal_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"SEPA","SEPA_Rejected_Payments");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"Normal Range","Normal_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					e,
				    execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME
				);
			// As with the start value, a missing Normal_Range bean always stops execution here.
			throw new StopFurtherExecutionException(e);
		}

		// Get value of the field
		value = kpiRangeBean.getEndValue();

		if ((value) != null) {

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,
				METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"SEPA","SEPA_Rejected_Payments");

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler returns, the end value comes back as null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					e,
				    execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME
				);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		return ret;
	}

	/**
	 * Start value of the medium range of the SEPA rejected payments KPI
	 *
	 */
	public XsDecimal getK_SEPA_Rejected_Payments_KR_Medium_Range_18_KS_StartValue_9() throws OMRuntimeException {
		final String METHOD = "getK_SEPA_Rejected_Payments_KR_Medium_Range_18_KS_StartValue_9()";

		// trace entry
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// first check to see if a refresh is needed.
		if (K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh) {

			refreshK_SEPA_Rejected_Payments();

			// KpiBean is not up to date until we reach this user code line.
			K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		// Get the KpiRangeBean for the range being accessed
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_SEPA_Rejected_PaymentsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// This lookup follows the same rules as the normal range, using the Medium_Range
				// ID, and the first match wins.
				if (currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/SEPA_Rejected_Payments/Medium_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"SEPA","SEPA_Rejected_Payments");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"Medium Range","Medium_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					e,
				    execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME
				);
			// A missing Medium_Range bean stops execution in the same way as a missing normal
			// range.
			throw new StopFurtherExecutionException(e);
		}

		// Get value of the field
		value = kpiRangeBean.getStartValue();

		if ((value) != null) {

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,
				METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"SEPA","SEPA_Rejected_Payments");

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler returns, the medium start value comes back as null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					e,
				    execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME
				);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		return ret;
	}

	/**
	 * End value of the medium range of the SEPA rejected payments KPI
	 *
	 */
	public XsDecimal getK_SEPA_Rejected_Payments_KR_Medium_Range_18_ES_EndValue_9() throws OMRuntimeException {
		final String METHOD = "getK_SEPA_Rejected_Payments_KR_Medium_Range_18_ES_EndValue_9()";

		// trace entry
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// first check to see if a refresh is needed.
		if (K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh) {

			refreshK_SEPA_Rejected_Payments();

			// KpiBean is not up to date until we reach this user code line.
			K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		// Get the KpiRangeBean for the range being accessed
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_SEPA_Rejected_PaymentsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// This is the same Medium_Range ID as in the start getter, so both medium bounds
				// read from one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/SEPA_Rejected_Payments/Medium_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"SEPA","SEPA_Rejected_Payments");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"Medium Range","Medium_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(),
					e,
				    execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME
				);
			throw new StopFurtherExecutionException(e);
		}

		// Get value of the field
		value = kpiRangeBean.getEndValue();

		if ((value) != null) {

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,
				METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"SEPA","SEPA_Rejected_Payments");

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler returns, the medium end value comes back as null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(),
					e,
				    execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME
				);
		}

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		return ret;
	}

}
