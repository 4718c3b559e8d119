/*
 * Fetches the current value, target and range bounds of three KPIs from a KpiAccess service and
 * returns them as XsDecimal. Each KPI keeps a cached KpiBean and a refresh flag. The first getter
 * that needs a bean calls the matching refresh method and then clears the flag, so later getters
 * reuse the same bean. The refresh method replaces the bean with the one returned by
 * kpiAccess.refreshKpiValueTargetRanges. Failures go to MCExceptionHandler with execution
 * information naming the KPI, and for range getters the range too; a missing bean or range ends
 * with StopFurtherExecutionException.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Getters read only through the cached beans. Calling a refresh method directly fetches a new bean
 * but leaves its flag as it was.
 */
public class BeanVendorPayment_KPI_Context extends BaseBeanVendorPayment_KPI_Context implements VendorPayment_KPI_Context {
	
	/**
	 * Holds the runtime class name, so a subclass logs under its own name. It is used as the
	 * source class only in FINER value messages, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context:";

	/**
	 * Shared by all instances and tied to the runtimeMessages resource bundle. Each log call is
	 * guarded by isLoggable, so the concatenated message strings are only built when that level is
	 * enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null and is not assigned in this class. It must be set before the first getter or
	 * refresh call, because refresh dereferences it.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Read by both Warning_Range getters and filled by refreshK_SEPA_Rejected_Payments().
	 */
	private KpiBean K_SEPA_Rejected_PaymentsKpiBean = null;
	/**
	 * Each flag starts true so the first access refreshes. It is cleared only after the refresh
	 * returns normally; if the refresh throws, the flag stays true and the next getter tries
	 * again.
	 */
	private Boolean K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh = true;
	private KpiBean K_Number_Of_Transactions_GBKpiBean = null;
	private Boolean K_Number_Of_Transactions_GBKpiBeanNeedsRefresh = true;
	private KpiBean K_SWIFT_Rejected_PaymentsKpiBean = null;
	private Boolean K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the start bound of the SEPA KPI's Warning_Range as an XsDecimal. It can return null
	 * when the bean holds no start value and the null-value handler returns normally.
	 */
	public XsDecimal getK_SEPA_Rejected_Payments_KR_Warning_Range_KS_StartValue_10() throws OMRuntimeException {

		final String METHOD = "getK_SEPA_Rejected_Payments_KR_Warning_Range_KS_StartValue_10()";

		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The refresh must come before the range lookup, because the bean field is null until the
		// first refresh stores a result.
		if(K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh){
			refreshK_SEPA_Rejected_Payments();
			K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh = false;	
		}
		// A null range list is treated the same as a list with no matching range and leads to the
		// failure branch below.
		List<KpiRangeBean> kpiRangeBeans = K_SEPA_Rejected_PaymentsKpiBean.getKpiRangeBeans(); 
		KpiRangeBean kpiRangeBean = null; 
		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				// Matching is exact string equality on the full range id path, and the first match
				// wins, so any later duplicate id is ignored. Every range bean must have a
				// non-null id, because equals is called on it.
				if (currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/SEPA_Rejected_Payments/Warning_Range")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// The report carries both KPI-level and range-level execution information, so the handler
		// can name the Warning Range that was not found.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "SEPA", "SEPA_Rejected_Payments");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning Range", "Warning_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			// Thrown even after the handler runs, so the code below never runs with a null range.
			throw new  StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();  
		// A missing start value is not fatal here. The handler gets only KPI-level information,
		// and if it returns normally the method returns null.
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value); 
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "SEPA", "SEPA_Rejected_Payments");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Mirrors the start-value getter but reads getEndValue from the same Warning_Range. For
	 * example, a range stored with start 5 and end 10 gives XsDecimal 5 from that getter and 10
	 * from this one.
	 */
	public XsDecimal getK_SEPA_Rejected_Payments_KR_Warning_Range_ES_EndValue_10() throws OMRuntimeException {

		final String METHOD = "getK_SEPA_Rejected_Payments_KR_Warning_Range_ES_EndValue_10()";

		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh){
			refreshK_SEPA_Rejected_Payments();
			K_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh = false;	
		}
		// Reuses the bean loaded by whichever SEPA getter ran first. Both getters share one flag,
		// so only one refresh happens for the pair.
		List<KpiRangeBean> kpiRangeBeans = K_SEPA_Rejected_PaymentsKpiBean.getKpiRangeBeans(); 
		KpiRangeBean kpiRangeBean = null; 
		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				if (currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/SEPA_Rejected_Payments/Warning_Range")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Same failure path as the start-value getter, with identical KPI and range labels.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "SEPA", "SEPA_Rejected_Payments");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning Range", "Warning_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new  StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();  
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value); 
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "SEPA", "SEPA_Rejected_Payments");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Passes the current bean, which is null on the first call, to kpiAccess and replaces the
	 * field with whatever comes back. Both failure paths report and then stop execution.
	 */
	public void refreshK_Number_Of_Transactions_GB() throws OMRuntimeException {

		final String METHOD = "refreshK_Number_Of_Transactions_GB() ";

		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			K_Number_Of_Transactions_GBKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Number_Of_Transactions_GBKpiBean); 
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Number of Transactions GB", "Number_of_Transactions_GB");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new  StopFurtherExecutionException(e);
		}
		// The returned bean is checked separately so that later getKpiValue calls never
		// dereference a null bean.
		if (K_Number_Of_Transactions_GBKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Number of Transactions GB", "Number_of_Transactions_GB");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new  StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/CorporatePaymentsMM/Number_of_Transactions_GB");

		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Returns the current value of the Number_of_Transactions_GB KPI, refreshing its bean once on
	 * first use.
	 */
	public XsDecimal getK_Number_Of_Transactions_GB() throws OMRuntimeException {

		final String METHOD = "getK_Number_Of_Transactions_GB()";

		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Number_Of_Transactions_GBKpiBeanNeedsRefresh){
			refreshK_Number_Of_Transactions_GB();
			K_Number_Of_Transactions_GBKpiBeanNeedsRefresh = false;	
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the KPI value itself, not a target or range bound. A null value goes to
		// handleKpiValueNullThrowable rather than to a range handler.
		value = K_Number_Of_Transactions_GBKpiBean.getKpiValue(); 
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value); 
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Number of Transactions GB", "Number_of_Transactions_GB");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Same pattern as the other refresh method, for the SWIFT KPI. Its single bean serves the
	 * value, target and Normal_Range getters below.
	 */
	public void refreshK_SWIFT_Rejected_Payments() throws OMRuntimeException {

		final String METHOD = "refreshK_SWIFT_Rejected_Payments() ";

		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			K_SWIFT_Rejected_PaymentsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_SWIFT_Rejected_PaymentsKpiBean); 
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "SWIFT", "SWIFT_Rejected_Payments");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new  StopFurtherExecutionException(e);
		}
		if (K_SWIFT_Rejected_PaymentsKpiBean == null){
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "SWIFT", "SWIFT_Rejected_Payments");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new  StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/CorporatePaymentsMM/SWIFT_Rejected_Payments");

		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Returns the SWIFT KPI's current value. It shares one refresh flag with the target and range
	 * getters, so whichever of the three runs first does the only refresh.
	 */
	public XsDecimal getK_SWIFT_Rejected_Payments() throws OMRuntimeException {

		final String METHOD = "getK_SWIFT_Rejected_Payments()";

		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh){
			refreshK_SWIFT_Rejected_Payments();
			K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh = false;	
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean is known to be non-null here, because the refresh either stored a non-null bean
		// or threw.
		value = K_SWIFT_Rejected_PaymentsKpiBean.getKpiValue(); 
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value); 
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "SWIFT", "SWIFT_Rejected_Payments");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Returns the SWIFT KPI's target from the same cached bean used for its value.
	 */
	public XsDecimal getK_SWIFT_Rejected_Payments_Target_4() throws OMRuntimeException {

		final String METHOD = "getK_SWIFT_Rejected_Payments_Target_4()";

		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh){
			refreshK_SWIFT_Rejected_Payments();
			K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh = false;	
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Target and value are separate fields on the bean, so a bean can have a value but no
		// target. That case returns null after handleKpiTargetValueNullThrowable runs.
		value = K_SWIFT_Rejected_PaymentsKpiBean.getTarget(); 
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value); 
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "SWIFT", "SWIFT_Rejected_Payments");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Returns the start bound of the SWIFT KPI's Normal_Range, using the same lookup-then-read
	 * steps as the SEPA range getters.
	 */
	public XsDecimal getK_SWIFT_Rejected_Payments_KR_Normal_Range_22_KS_StartValue_11() throws OMRuntimeException {

		final String METHOD = "getK_SWIFT_Rejected_Payments_KR_Normal_Range_22_KS_StartValue_11()";

		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh){
			refreshK_SWIFT_Rejected_Payments();
			K_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh = false;	
		}
		List<KpiRangeBean> kpiRangeBeans = K_SWIFT_Rejected_PaymentsKpiBean.getKpiRangeBeans(); 
		KpiRangeBean kpiRangeBean = null; 
		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				// Only the Normal_Range id of the SWIFT KPI matches. A range with any other id,
				// such as a warning range, is skipped even if it is the only one present.
				if (currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/SWIFT_Rejected_Payments/Normal_Range")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "SWIFT", "SWIFT_Rejected_Payments");
			// The range labels given to the handler must name Normal Range so that failure reports
			// point at the range that was searched for.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Normal Range", "Normal_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new  StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// A matched range with no start value is reported but not fatal: null is returned if the
		// handler returns.
		value = kpiRangeBean.getStartValue();  
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value); 
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "SWIFT", "SWIFT_Rejected_Payments");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}
}
