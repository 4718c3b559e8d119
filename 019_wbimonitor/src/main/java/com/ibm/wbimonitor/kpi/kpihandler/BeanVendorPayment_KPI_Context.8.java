/*
 * Serves one KPI context's current values, targets and range bounds to monitor model logic as
 * XsDecimal, reading them from KPI beans cached in fields. Each getter loads its KPI's bean
 * through kpiAccess on first use and then clears that KPI's refresh flag, so later getters for the
 * same KPI reuse the cached bean. Range getters scan the bean's range list for one fixed range id
 * and read a bound from it. A missing bean or range is reported through MCExceptionHandler and
 * ends with StopFurtherExecutionException. A null value is reported but not thrown, so the getter
 * returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanVendorPayment_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Implements the VendorPayment_KPI_Context getters and inherits getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation from the base class, which feed every error report
 * below.
 */
public class BeanVendorPayment_KPI_Context extends BaseBeanVendorPayment_KPI_Context implements VendorPayment_KPI_Context {
	/**
	 * The runtime class name is the source class for the FINER value logs, while LOGGER_NAME is
	 * used for entry and exit traces and for every handler call.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Passed as the source name to each MCExceptionHandler call and to the FINEST entry and exit
	 * traces.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context:";
	
	/**
	 * A static logger shared by all instances, bound to the runtime message bundle so the handlers
	 * can log localized messages through it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * This is the service that refreshes KPI beans. It starts null and must be assigned before any
	 * refresh or getter runs, or the refresh call fails with a NullPointerException.
	 */
	protected com.ibm.wbimonitor.kpi.spi.KpiAccess kpiAccess = null;

	// Local store for KPI bean - Average Payment Amount
	private KpiBean K_Average_Payment_AmountKpiBean = null;
	/**
	 * Starts true so the first getter loads the bean. The getters only ever clear it, and once it
	 * is false they read the cached bean without contacting kpiAccess.
	 */
	private Boolean K_Average_Payment_AmountKpiBeanNeedsRefresh = true;
	
	// Local store for KPI bean - Percentage Of Transactions US
	private KpiBean K_Percentage_Of_Transactions_USKpiBean = null;
	/**
	 * Works like the Average Payment Amount flag, but for the Percentage Of Transactions US bean,
	 * which is read only by getK_Percentage_Of_Transactions_US.
	 */
	private Boolean K_Percentage_Of_Transactions_USKpiBeanNeedsRefresh = true;
	
	// Local store for KPI bean - Total Payment Amount By Million
	private KpiBean K_Total_Payment_Amount_By_MillionKpiBean = null;
	/**
	 * Four getters share this flag: the value, the target, and the Low_Range start and end.
	 * Whichever of them runs first performs the single refresh for all four.
	 */
	private Boolean K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh = true;
	
	/**
	 * Get KPI attr.
	 * 
	 * @return The KPI analysis returns the ES (EndValue) for a range of a particular Key Performance Indicator (KPI).
	 * 
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Average_Payment_Amount_KR_High_Range_ES_EndValue_4() throws OMRuntimeException {
		
		final String METHOD = "getK_Average_Payment_Amount_KR_High_Range_ES_EndValue_4()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Payment_Amount_KR_High_Range_ES_EndValue_4()", "Entry");
		
		// Needs refresh
		if (K_Average_Payment_AmountKpiBeanNeedsRefresh) {
			// The flag is cleared only after the refresh returns. If the refresh throws, the flag
			// stays true and the next call tries again instead of reading a bean that was never
			// loaded.
			refreshK_Average_Payment_Amount();
			K_Average_Payment_AmountKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean;
		
		// Reads the range list from the cached bean, so this relies on
		// refreshK_Average_Payment_Amount having left a bean in the field.
		List<KpiRangeBean> kpiRangeBeans = K_Average_Payment_AmountKpiBean.getKpiRangeBeans();
		
		// Find range for particular measure
		KpiRangeBean currentKpiRangeBean = null;
		kpiRangeBean = null;
		// A null list is treated the same as a list with no matching entry, and both lead to the
		// range-missing error below.
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iter=kpiRangeBeans.iterator();iter.hasNext();) {
				currentKpiRangeBean = iter.next();
				// Ranges are matched by exact id and the first match wins. For example, with
				// High_Range at index 1, the loop checks index 0, matches at index 1 and stops
				// there.
				if (currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/Average_Payment_Amount/High_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// ERROR!  KPI Range does not exist or KPI Range was not initialized
		if (kpiRangeBean == null) {
			// Builds the KPI context information and then the range information (display name and
			// id) so the handler can report which range was missing.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Payment Amount (USD)", "Average_Payment_Amount");
			KPIRangeExecutionInformation kPIRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecInfo, "High Range", "High_Range");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, kPIRangeExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Aborting here stops the caller from carrying on with a range bound that does not
			// exist; the handler has already reported the cause.
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		
		// Get KPI value object
		XsDecimal ret = null;
		BigDecimal value = null;
		// Takes the upper bound of the High_Range range. A bean whose range has no end value falls
		// into the null branch below.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Average_Payment_Amount_KR_High_Range_ES_EndValue_4()", "KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal in the XML-schema decimal type used by the model logic, and
			// this becomes the return value.
			ret = new XsDecimal(value);
		} else {
			// A null value is reported but nothing is thrown here, so ret stays null and the
			// method returns null unless the handler itself throws.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Payment Amount (USD)", "Average_Payment_Amount");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Payment_Amount_KR_High_Range_ES_EndValue_4()", "Exit:" + ret);
		}
		
		// Returns either the wrapped range bound or null, and the FINEST exit trace above records
		// which one.
		return ret;
	}
	
	/**
	 * Locally refreshes the KPI attr Target and Range instances.
	 * 
	 */
	public void refreshK_Percentage_Of_Transactions_US() throws OMRuntimeException {
		
		final String METHOD = "refreshK_Percentage_Of_Transactions_US() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Percentage_Of_Transactions_US() ", "Entry");
		
		try {
			// Passes the bean currently cached (null on the first refresh) to kpiAccess and
			// replaces the field with the bean it returns. That returned bean then holds the
			// value, target and ranges.
			K_Percentage_Of_Transactions_USKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_Transactions_USKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// An access failure is reported with the KPI's display name and id, and then wrapped
			// so that further model execution stops.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Transactions US", "Percentage_of_Transactions_US");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Check is KPI Bean was found.
		if (K_Percentage_Of_Transactions_USKpiBean == null) {
			// A null result from kpiAccess is treated as a refresh failure, reported through the
			// same handler with its own exception and aborted the same way.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Transactions US", "Percentage_of_Transactions_US");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		} else {
			// On success the method only logs the KPI id at FINER, and the getters read the
			// refreshed field directly.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Percentage_Of_Transactions_US() ", "Refreshed KPI Bean=/CorporatePaymentsMM/Percentage_of_Transactions_US");
			}			
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Percentage_Of_Transactions_US() ", "Exit");
	}
	
	/**
	 * Get KPI attr.
	 * 
	 * @return The KPI analysis returns the current value of a particular Key Performance Indicator (KPI).
	 * 
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Percentage_Of_Transactions_US() throws OMRuntimeException {
		
		final String METHOD = "getK_Percentage_Of_Transactions_US()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_Transactions_US()", "Entry");
		
		// Needs refresh
		if (K_Percentage_Of_Transactions_USKpiBeanNeedsRefresh) {
			// Refreshes only on the first call. If the refresh throws, the flag stays set and the
			// next call retries.
			refreshK_Percentage_Of_Transactions_US();
			K_Percentage_Of_Transactions_USKpiBeanNeedsRefresh = false;
		}
		
		// Get KPI value object
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the KPI's current value, not its target or a range bound, from the cached bean.
		value = K_Percentage_Of_Transactions_USKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Percentage_Of_Transactions_US()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null current value goes to the value-null handler and is not thrown, so the method
			// falls through and returns null.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage of Transactions US", "Percentage_of_Transactions_US");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI value was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Percentage_Of_Transactions_US()", "Exit:" + ret);
		}
		
		return ret;
	}
	
	/**
	 * Locally refreshes the KPI attr Target and Range instances.
	 * 
	 */
	public void refreshK_Total_Payment_Amount_By_Million() throws OMRuntimeException {
		
		final String METHOD = "refreshK_Total_Payment_Amount_By_Million() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Payment_Amount_By_Million() ", "Entry");
		
		try {
			// This works the same way as the Percentage Of Transactions US refresh. The returned
			// bean replaces the cached one that all four Total Payment Amount By Million getters
			// read.
			K_Total_Payment_Amount_By_MillionKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Payment_Amount_By_MillionKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// On an access failure the cached field keeps its previous contents, because the
			// assignment above never completed.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Payment Amount (Million USD)", "Total_Payment_Amount_by_Million");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Check is KPI Bean was found.
		if (K_Total_Payment_Amount_By_MillionKpiBean == null) {
			// Guards the shared field, so none of the four getters reads a null bean after a
			// refresh that returned normally.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Payment Amount (Million USD)", "Total_Payment_Amount_by_Million");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_Payment_Amount_By_Million() ", "Refreshed KPI Bean=/CorporatePaymentsMM/Total_Payment_Amount_by_Million");
			}			
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Payment_Amount_By_Million() ", "Exit");
	}
	
	/**
	 * Get KPI attr.
	 * 
	 * @return The KPI analysis returns the current value of a particular Key Performance Indicator (KPI).
	 * 
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Payment_Amount_By_Million() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_Payment_Amount_By_Million()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Payment_Amount_By_Million()", "Entry");
		
		// Needs refresh
		if (K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh) {
			// Shares the refresh flag with the target and Low_Range getters. Whichever of them
			// runs first triggers the one refresh.
			refreshK_Total_Payment_Amount_By_Million();
			K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh = false;
		}
		
		// Get KPI value object
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the current value from the same bean instance that the target and range getters
		// use.
		value = K_Total_Payment_Amount_By_MillionKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Payment_Amount_By_Million()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Payment Amount (Million USD)", "Total_Payment_Amount_by_Million");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI value was null");
			// Reports the null value without throwing, so the caller receives null.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Payment_Amount_By_Million()", "Exit:" + ret);
		}
		
		return ret;
	}
	
	/**
	 * Get KPI attr.
	 * 
	 * @return The KPI analysis returns the target value of a particular Key Performance Indicator (KPI).
	 * 
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Payment_Amount_By_Million_Target_2() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_Payment_Amount_By_Million_Target_2()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Payment_Amount_By_Million_Target_2()", "Entry");
		
		// Needs refresh
		if (K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh) {
			// Skipped when any other Total Payment Amount By Million getter has already refreshed
			// the bean successfully.
			refreshK_Total_Payment_Amount_By_Million();
			K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh = false;
		}
		
		// Get KPI value object
		XsDecimal ret = null;
		BigDecimal value = null;
		// Takes the KPI's target, not its current value, from the cached bean.
		value = K_Total_Payment_Amount_By_MillionKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Payment_Amount_By_Million_Target_2()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Payment Amount (Million USD)", "Total_Payment_Amount_by_Million");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI target value was null");
			// A missing target goes to the target-specific null handler. As with the value
			// getters, nothing is thrown here and null is returned.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Payment_Amount_By_Million_Target_2()", "Exit:" + ret);
		}
		
		return ret;
	}
	
	/**
	 * Get KPI attr.
	 * 
	 * @return The KPI analysis returns the KS (StartValue) for a range of a particular Key Performance Indicator (KPI).
	 * 
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Payment_Amount_By_Million_KR_Low_Range_10_KS_StartValue_5() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_Payment_Amount_By_Million_KR_Low_Range_10_KS_StartValue_5()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Payment_Amount_By_Million_KR_Low_Range_10_KS_StartValue_5()", "Entry");
		
		// Needs refresh
		if (K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh) {
			// Refreshes on the first use only. The range list is then read from the bean loaded
			// here or by an earlier getter.
			refreshK_Total_Payment_Amount_By_Million();
			K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean;
		
		// A bean may carry several ranges, so the loop below has to pick the one it needs by id.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Payment_Amount_By_MillionKpiBean.getKpiRangeBeans();
		
		// Find range for particular measure
		KpiRangeBean currentKpiRangeBean = null;
		kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iter=kpiRangeBeans.iterator();iter.hasNext();) {
				currentKpiRangeBean = iter.next();
				// Uses the same range id as the end-value getter below, so both bounds come from
				// one range entry. For example, a Low_Range from 0 to 5 gives 0 here and 5 there.
				if (currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/Total_Payment_Amount_by_Million/Low_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// ERROR!  KPI Range does not exist or KPI Range was not initialized
		if (kpiRangeBean == null) {
			// The error information names both the KPI and the Low_Range range, so the report
			// identifies exactly which range lookup failed.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Payment Amount (Million USD)", "Total_Payment_Amount_by_Million");
			KPIRangeExecutionInformation kPIRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, kPIRangeExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		
		// Get KPI value object
		XsDecimal ret = null;
		BigDecimal value = null;
		// Takes the lower bound of the range. The end-value getter reads the upper bound of the
		// same entry.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Payment_Amount_By_Million_KR_Low_Range_10_KS_StartValue_5()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Payment Amount (Million USD)", "Total_Payment_Amount_by_Million");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
			// A null start value is reported through the range-value handler and null is returned,
			// unless the handler throws.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Payment_Amount_By_Million_KR_Low_Range_10_KS_StartValue_5()", "Exit:" + ret);
		}
		
		return ret;
	}
	
	/**
	 * Get KPI attr.
	 * 
	 * @return The KPI analysis returns the ES (EndValue) for a range of a particular Key Performance Indicator (KPI).
	 * 
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Payment_Amount_By_Million_KR_Low_Range_10_ES_EndValue_5() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_Payment_Amount_By_Million_KR_Low_Range_10_ES_EndValue_5()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Payment_Amount_By_Million_KR_Low_Range_10_ES_EndValue_5()", "Entry");
		
		// Needs refresh
		if (K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh) {
			// Uses the same shared flag as the other three Total Payment Amount By Million
			// getters, so calling start and end in either order needs only one refresh.
			refreshK_Total_Payment_Amount_By_Million();
			K_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean;
		
		List<KpiRangeBean> kpiRangeBeans = K_Total_Payment_Amount_By_MillionKpiBean.getKpiRangeBeans();
		
		// Find range for particular measure
		KpiRangeBean currentKpiRangeBean = null;
		kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iter=kpiRangeBeans.iterator();iter.hasNext();) {
				currentKpiRangeBean = iter.next();
				// The search is repeated here rather than shared with the start-value getter. Each
				// call scans the list again, and the first Low_Range entry wins.
				if (currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/Total_Payment_Amount_by_Million/Low_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// ERROR!  KPI Range does not exist or KPI Range was not initialized
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Payment Amount (Million USD)", "Total_Payment_Amount_by_Million");
			KPIRangeExecutionInformation kPIRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, kPIRangeExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		
		// Get KPI value object
		XsDecimal ret = null;
		BigDecimal value = null;
		// Takes the upper bound of the Low_Range entry. A null bound falls into the reporting
		// branch below.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Payment_Amount_By_Million_KR_Low_Range_10_ES_EndValue_5()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Payment Amount (Million USD)", "Total_Payment_Amount_by_Million");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Payment_Amount_By_Million_KR_Low_Range_10_ES_EndValue_5()", "Exit:" + ret);
		}
		
		// Returns the wrapped upper bound, or null when the bound was missing and the handler did
		// not throw.
		return ret;
	}
	
}
