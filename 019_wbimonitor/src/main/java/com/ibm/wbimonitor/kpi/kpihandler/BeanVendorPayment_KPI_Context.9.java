/*
 * Serves KPI values and KPI range bounds for a monitor model's KPI context by reading KpiBean
 * objects obtained through KpiAccess. Each getter first refreshes its KPI's bean if that KPI's
 * refresh flag is still set, then clears the flag, so later getters on the same instance reuse the
 * bean. It then reads either the KPI value or a named range's start or end value and wraps it in
 * an XsDecimal. A refresh failure, a null bean or a missing range is passed to MCExceptionHandler
 * and then ends the flow with StopFurtherExecutionException. A null value is only passed to the
 * handler, and the getter returns null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanVendorPayment_KPI_Context;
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
 * kpiAccess starts null and must be assigned before any refresh method runs, since both refresh
 * methods here dereference it. Error reports take their configuration, current event and context
 * information from getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation.
 */
public class BeanVendorPayment_KPI_Context extends
		com.ibm.wbimonitor.kpi.BaseBeanVendorPayment_KPI_Context implements
		VendorPayment_KPI_Context {

	// Name of the Class
	private final String CLASSNAME = this.getClass().getName();

	// Logging variables
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context:";
	/**
	 * One static logger serves every instance and is bound to the runtimeMessages resource bundle.
	 * Entry and exit records use LOGGER_NAME as the source class, while FINER value records use
	 * CLASSNAME, the runtime class name.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	// Store a reference to the KpiAccess object
	protected KpiAccess kpiAccess = null;

	// KPI Beans -   global object to access published information for a 
	// particular KPI
	private KpiBean K_Total_Payment_Amount_By_MillionKpiBean = null;

	// KPI Beans Refresh Flag - global flag that determines if a particular
	// KPI should be refreshed
	private Boolean K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh = true;
	/**
	 * Starts null, so the first refreshK_Average_Payment_Amount_In_USD passes null to
	 * refreshKpiValueTargetRanges and stores whatever bean comes back.
	 */
	private KpiBean K_Average_Payment_Amount_In_USDKpiBean = null;
	// KPI Beans Refresh Flag - global flag that determines if a particular
	// KPI should be refreshed
	private Boolean K_Average_Payment_Amount_In_USDKpiBeanNeedsRefresh = true;
	/**
	 * No refresh flag is paired with this bean, so refreshK_SEPA_Rejected_Payments replaces it on
	 * every call.
	 */
	private KpiBean K_SEPA_Rejected_PaymentsKpiBean = null;

	//Get the starting range value for the "Medium Range" range on the "Total Payment Amount (Million USD)" KPI
	public XsDecimal getK_Total_Payment_Amount_By_Million_KR_Medium_Range_12_KS_StartValue_6()
		throws OMRuntimeException {

		// Looks up the range whose id ends in Medium_Range in the Total Payment bean and returns
		// its start value. The bean and its refresh flag are shared with the other three range
		// getters.
		final String METHOD = "getK_Total_Payment_Amount_By_Million_KR_Medium_Range_12_KS_StartValue_6()";
		// The isLoggable check keeps the entry record from being built when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//Refresh the KpiBean if needed
		if (K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh) {
			refreshK_Total_Payment_Amount_By_Million();
			// The flag is cleared only after the refresh returns normally. If the refresh throws,
			// the flag stays true and the next call retries. Calling this getter and then the
			// end-value getter triggers one refresh, not two.
			K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh = false;
		}

		//Get the correct range from the KpiBean
		KpiRangeBean kpiRangeBean = null;
		// The bean field is dereferenced directly, so the refresh must have left it non-null.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Payment_Amount_By_MillionKpiBean.getKpiRangeBeans();
		// A null list skips the loop, and so does an empty one. Either way kpiRangeBean stays null
		// and the method takes the missing-range path below.
		if(kpiRangeBeans != null) {
		    for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {

		        // The range id must match this full path exactly, with case sensitive. If two
		        // ranges share the id, the first in list order is used, because break ends the
		        // scan.
		        if(currentKpiRangeBean.getKpiRangeId().
		        		equals("/CorporatePaymentsMM/Total_Payment_Amount_by_Million/Medium_Range")) {
		        	kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		    }
		}

		// This branch always throws, so the code after it can rely on kpiRangeBean being non-null.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Payment Amount (Million USD)", "Total_Payment_Amount_by_Million");
			// Range execution information nests inside the KPI information. Both carry a display
			// name and an id, which the handler uses to identify the failing range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Medium Range", "Medium_Range");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			// The handler only reports the failure. Execution stops because of this throw.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The cast requires a BigDecimal. Any other runtime type fails with ClassCastException
		// before the null check.
		value = (BigDecimal)kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// Unlike the missing-range path, this one does not throw here. If
			// handleKpiRangeValueNullThrowable returns, ret stays null and the method returns
			// null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Payment Amount (Million USD)", "Total_Payment_Amount_by_Million");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			// On the null-value path this logs "Exit:null".
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	//Get the ending range value for the "Medium Range" range on the "Total Payment Amount (Million USD)" KPI
	public XsDecimal getK_Total_Payment_Amount_By_Million_KR_Medium_Range_12_ES_EndValue_6()
		throws OMRuntimeException {

		// Same steps as the Medium Range start getter, but it reads getEndValue from the same
		// range.
		final String METHOD = "getK_Total_Payment_Amount_By_Million_KR_Medium_Range_12_ES_EndValue_6()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//Refresh the KpiBean if needed
		if (K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh) {
			refreshK_Total_Payment_Amount_By_Million();
			// The flag is shared, so a refresh done by any of the four Total Payment range getters
			// is not repeated here.
			K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh = false;
		}

		//Get the correct range from the KpiBean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_Payment_Amount_By_MillionKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
		    for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {

		        // Must match the same Medium_Range id as the start getter, so both bounds come
		        // from one range bean.
		        if(currentKpiRangeBean.getKpiRangeId().
		        		equals("/CorporatePaymentsMM/Total_Payment_Amount_by_Million/Medium_Range")) {
		        	kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		    }
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Payment Amount (Million USD)", "Total_Payment_Amount_by_Million");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Medium Range", "Medium_Range");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// A null end value is reported but not thrown, so a caller may receive null.
		value = (BigDecimal)kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Payment Amount (Million USD)", "Total_Payment_Amount_by_Million");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	//Get the starting range value for the "High Range" range on the "Total Payment Amount (Million USD)" KPI
	public XsDecimal getK_Total_Payment_Amount_By_Million_KR_High_Range_14_KS_StartValue_7()
		throws OMRuntimeException {

		// Same steps as the Medium Range getters, but it targets the High_Range id and returns its
		// start value.
		final String METHOD = "getK_Total_Payment_Amount_By_Million_KR_High_Range_14_KS_StartValue_7()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//Refresh the KpiBean if needed
		if (K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh) {
			refreshK_Total_Payment_Amount_By_Million();
			K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh = false;
		}

		//Get the correct range from the KpiBean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_Payment_Amount_By_MillionKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
		    for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {

		        // Only a range with exactly this id is accepted. A bean that carries only a Medium
		        // range fails here with StopFurtherExecutionException.
		        if(currentKpiRangeBean.getKpiRangeId().
		        		equals("/CorporatePaymentsMM/Total_Payment_Amount_by_Million/High_Range")) {
		        	kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		    }
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Payment Amount (Million USD)", "Total_Payment_Amount_by_Million");
			// The range names passed here are the High Range names, so a failure report points at
			// the range that was looked up.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "High Range", "High_Range");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the start bound. The High Range end getter below repeats the lookup to read the
		// end bound.
		value = (BigDecimal)kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Payment Amount (Million USD)", "Total_Payment_Amount_by_Million");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	//Get the ending range value for the "High Range" range on the "Total Payment Amount (Million USD)" KPI
	public XsDecimal getK_Total_Payment_Amount_By_Million_KR_High_Range_14_ES_EndValue_7()
		throws OMRuntimeException {

		// Returns the end value of the High_Range range from the shared Total Payment bean,
		// refreshing that bean first only if no sibling getter has done so yet.
		final String METHOD = "getK_Total_Payment_Amount_By_Million_KR_High_Range_14_ES_EndValue_7()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//Refresh the KpiBean if needed
		if (K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh) {
			refreshK_Total_Payment_Amount_By_Million();
			K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh = false;
		}

		//Get the correct range from the KpiBean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_Payment_Amount_By_MillionKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
		    for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {

		        // The lookup is repeated in full on every call. Only the bean refresh is cached,
		        // not the found range.
		        if(currentKpiRangeBean.getKpiRangeId().
		        		equals("/CorporatePaymentsMM/Total_Payment_Amount_by_Million/High_Range")) {
		        	kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		    }
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Payment Amount (Million USD)", "Total_Payment_Amount_by_Million");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "High Range", "High_Range");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Same cast rule as the other range getters: the end value must be a BigDecimal or null.
		value = (BigDecimal)kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Payment Amount (Million USD)", "Total_Payment_Amount_by_Million");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	// Refresh the KpiBean of the K_Average_Payment_Amount_In_USD KPI
	public void refreshK_Average_Payment_Amount_In_USD()
			throws OMRuntimeException {

		// Replaces the Average Payment bean with a freshly fetched one. A fetch error or a null
		// result is reported and then stops the flow. The trailing space in METHOD shows up in log
		// records.
		final String METHOD = "refreshK_Average_Payment_Amount_In_USD() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The current bean, null on the first call, is passed in, and the returned bean replaces
		// it.
		try {
			//Get a KpiBean for a Kpi
			K_Average_Payment_Amount_In_USDKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Average_Payment_Amount_In_USDKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// Create KpiBean exception
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Average Payment Amount in USD", "Average_Payment_Amount_in_USD");
			// The caught exception is the spi KpiAccessException, a different class from the
			// imported server.common one. It is reported and then wrapped in
			// StopFurtherExecutionException.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Stop further execution of the flow
			throw new StopFurtherExecutionException(e);
		}

		// A fetch that returns null without throwing is handled like a failure, with a new
		// exception built to describe it.
		if (K_Average_Payment_Amount_In_USDKpiBean == null) {

			// Create KpiBean exception
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Average Payment Amount in USD", "Average_Payment_Amount_in_USD");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Stop further execution of the flow
			throw new StopFurtherExecutionException(e);
		}

		// Reached only with a non-null bean, so this record means the refresh succeeded.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Refreshed KPI Bean=/CorporatePaymentsMM/Average_Payment_Amount_in_USD");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	// Get the value of the "Average Payment Amount in USD" KPI
	public XsDecimal getK_Average_Payment_Amount_In_USD()
			throws OMRuntimeException {


		// Returns the Average Payment KPI value. The bean is refreshed at most once per instance,
		// guarded by its flag, which is cleared only after the refresh succeeds.
		final String METHOD = "getK_Average_Payment_Amount_In_USD()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh the KpiBean if needed
		if (K_Average_Payment_Amount_In_USDKpiBeanNeedsRefresh) {

			// Refresh the KPI Bean
			refreshK_Average_Payment_Amount_In_USD();

			// Set refresh flag to false
			K_Average_Payment_Amount_In_USDKpiBeanNeedsRefresh = false;
		}

		// Once the refresh has run, the bean is non-null, because
		// refreshK_Average_Payment_Amount_In_USD throws on a null result. The cast below requires
		// a BigDecimal value.
		XsDecimal ret = null;
		BigDecimal value = null;

		// Get the KPI Value from the KPI Bean
		value = (BigDecimal)K_Average_Payment_Amount_In_USDKpiBean.getKpiValue();

		// With a value of, say, 1250.50, it is logged at FINER and returned wrapped as an
		// XsDecimal holding 1250.50.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			// Create the return object based on the
			// value retrieved from the KPI Bean
			ret = new XsDecimal(value);

		} else {// The KPI Value from the KPI Bean is null

			// A null KPI value goes to handleKpiValueNullThrowable rather than the range-value
			// handler. No throw follows, so if the handler returns, the result is null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),
					"Average Payment Amount in USD", "Average_Payment_Amount_in_USD");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	// Refresh the KpiBean of the K_SEPA_Rejected_Payments KPI
	public void refreshK_SEPA_Rejected_Payments()
			throws OMRuntimeException {

		// Fetches the SEPA bean on every call and handles errors the same way as the Average
		// Payment refresh.
		final String METHOD = "refreshK_SEPA_Rejected_Payments() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Passes the current SEPA bean, null until the first successful refresh, and stores the
		// returned one.
		try {
			//Get a KpiBean for a Kpi
			K_SEPA_Rejected_PaymentsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_SEPA_Rejected_PaymentsKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// Create KpiBean exception
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"SEPA", "SEPA_Rejected_Payments");
			// The display name passed here is "SEPA", while the id is SEPA_Rejected_Payments. Both
			// appear in the failure report.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Stop further execution of the flow
			throw new StopFurtherExecutionException(e);
		}

		// A null result is reported as "KPI Bean was null" and stops the flow, so after a normal
		// return the field is non-null.
		if (K_SEPA_Rejected_PaymentsKpiBean == null) {

			// Create KpiBean exception
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"SEPA", "SEPA_Rejected_Payments");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Stop further execution of the flow
			throw new StopFurtherExecutionException(e);
		}

		// Logged only after both failure checks pass.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Refreshed KPI Bean=/CorporatePaymentsMM/SEPA_Rejected_Payments");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

}
