/*
 * Serves the current value and range bounds of several KPIs to model logic, reading them from
 * KpiBean objects fetched through the kpiAccess field. Each KPI has a cached bean and a
 * NeedsRefresh flag: the first getter call for that KPI refreshes the bean and clears the flag,
 * and later calls in the same object reuse the cached bean. A failed refresh, or a missing bean or
 * range, is reported to MCExceptionHandler and then ends processing with
 * StopFurtherExecutionException. A null value or range bound is only reported to the handler, and
 * the getter goes on to return null.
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
 * Each KPI follows the same pattern: a bean field, a NeedsRefresh flag that starts true, a refresh
 * method that replaces the bean, and getters that refresh once before reading.
 */
public class BeanVendorPayment_KPI_Context extends BaseBeanVendorPayment_KPI_Context implements	VendorPayment_KPI_Context {

	/**
	 * Holds the runtime class name, so a subclass logs under its own name; it is used for FINER
	 * detail messages, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * A fixed string with a trailing colon, passed as the source class name for FINEST entry and
	 * exit traces and to every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context:";
	/**
	 * Shared by all instances and tied to a resource bundle, so the handler can resolve message
	 * keys against it.
	 */
	private static Logger logger = Logger.getLogger(
	    "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
    /**
     * Starts null and must be assigned before any refresh, because each refresh method calls it
     * without a null check.
     */
    protected KpiAccess kpiAccess = null;

	/**
	 * Stays null until the first refresh, which passes that null bean to
	 * refreshKpiValueTargetRanges and stores whatever comes back.
	 */
	private KpiBean K_Total_Number_Of_TransactionsKpiBean = null;
	/**
	 * A boxed Boolean; the getters unbox it, so it must never be set to null.
	 */
	private Boolean K_Total_Number_Of_TransactionsKpiBeanNeedsRefresh = true;
	
	private KpiBean K_Total_Payment_AmountKpiBean = null;
	private Boolean K_Total_Payment_AmountKpiBeanNeedsRefresh = true;
	
	private KpiBean K_Percentage_Of_Transactions_CNKpiBean = null;
	private Boolean K_Percentage_Of_Transactions_CNKpiBeanNeedsRefresh = true;
	
	private KpiBean K_Average_Payment_AmountKpiBean = null;
	private Boolean K_Average_Payment_AmountKpiBeanNeedsRefresh = true;
	

	/**
	 * Returns the start bound of the range whose ID is the model path for
	 * Total_Number_of_Transactions followed by /Normal_Range.
	 */
	public XsDecimal getK_Total_Number_Of_Transactions_KR_Normal_Range_KS_StartValue_1() throws OMRuntimeException {
		String METHOD = "getK_Total_Number_Of_Transactions_KR_Normal_Range_KS_StartValue_1()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The flag is cleared only after the refresh returns normally, so a refresh that throws
		// leaves it true and the next call retries.
		if(K_Total_Number_Of_TransactionsKpiBeanNeedsRefresh) {
			refreshK_Total_Number_Of_Transactions();
			K_Total_Number_Of_TransactionsKpiBeanNeedsRefresh = false;
		}
		// Reads from the cached bean, so the range list is the one from the most recent refresh
		// and not from a fresh fetch.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Number_Of_TransactionsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			// Linear search where the first match wins: with ranges A, Normal_Range and
			// Normal_Range, the second element is used and the third is never looked at.
			for(Iterator<KpiRangeBean> iterator=kpiRangeBeans.iterator(); iterator.hasNext(); ) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// The ID is built by concatenation into
				// /CorporatePaymentsMM/Total_Number_of_Transactions/Normal_Range and compared
				// exactly, so case or slash differences count as no match.
				if(currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/" + "Total_Number_of_Transactions" + "/" + "Normal_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Both a null range list and a list with no matching ID end up here.
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Transaction Volume","Total_Number_of_Transactions");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"Normal Range","Normal_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The range-level execution info wraps the KPI-level one, so the handler sees both the
			// KPI and the range display name and ID.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Unlike the null-value case below, a missing range always stops execution after the
			// handler has run.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// A range may have no start bound, so null here is possible and is handled below and not
		// treated as an error that stops execution.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="
					+ value);
			}
			ret = new XsDecimal(value);
        }
        else {
			// Only KPI-level execution info is built here, not range info, even though it is a
			// range bound that is null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Transaction Volume","Total_Number_of_Transactions");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}	
		// Returns null when the bound was null and the handler returned normally.
		return ret;

	}

	/**
	 * Same lookup as the start-value getter, but reads getEndValue from the matching range.
	 */
	public XsDecimal getK_Total_Number_Of_Transactions_KR_Normal_Range_ES_EndValue_1() throws OMRuntimeException {
		String METHOD = "getK_Total_Number_Of_Transactions_KR_Normal_Range_ES_EndValue_1()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if(K_Total_Number_Of_TransactionsKpiBeanNeedsRefresh) {
			refreshK_Total_Number_Of_Transactions();
			K_Total_Number_Of_TransactionsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Number_Of_TransactionsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null) {
			for(Iterator<KpiRangeBean> iterator=kpiRangeBeans.iterator(); iterator.hasNext(); ) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/" + "Total_Number_of_Transactions" + "/" + "Normal_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Transaction Volume","Total_Number_of_Transactions");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"Normal Range","Normal_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// An open-ended range with no upper bound yields null here, which the else branch reports.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="
					+ value);
			}
			ret = new XsDecimal(value);
        }
        else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Transaction Volume","Total_Number_of_Transactions");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}	
		return ret;

	}

	/**
	 * Replaces the cached Total_Payment_Amount bean with the result of
	 * refreshKpiValueTargetRanges, which takes the bean so far as its argument.
	 */
	public void refreshK_Total_Payment_Amount() throws OMRuntimeException {
		String METHOD = "refreshK_Total_Payment_Amount() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
            .logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
            	"Entry");
		}
        try {
        	// On the first call the argument is the initial null bean.
        	K_Total_Payment_AmountKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Payment_AmountKpiBean);
    	}
    	catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// This catch names the SPI KpiAccessException in full, because the imported
			// KpiAccessException is a different class from the server exception package.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Corporate Payments Value in USD","Total_Payment_Amount");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
		// A refresh that returns null is treated like an access failure, so the getters never
		// dereference a null bean after a successful refresh.
		if(K_Total_Payment_AmountKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Corporate Payments Value in USD","Total_Payment_Amount");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/CorporatePaymentsMM/Total_Payment_Amount");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
            .logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
            	"Exit");
		}
	}
	/**
	 * Returns the KPI's current value as an XsDecimal, refreshing the bean only on the first call.
	 */
	public XsDecimal getK_Total_Payment_Amount() throws OMRuntimeException {
		String METHOD = "getK_Total_Payment_Amount()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
            .logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                "Entry");
		}
		// Later calls skip the refresh, so they return the value captured by the first refresh
		// even if the stored KPI has changed since then.
		if(K_Total_Payment_AmountKpiBeanNeedsRefresh) {
			refreshK_Total_Payment_Amount();
			K_Total_Payment_AmountKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Safe to dereference because a refresh that returns without throwing always leaves a
		// non-null bean.
		value = K_Total_Payment_AmountKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
				.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
        }
        else {
			// A null KPI value goes to handleKpiValueNullThrowable, not the refresh-failure
			// handler, and no exception is thrown here.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Corporate Payments Value in USD","Total_Payment_Amount");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		return ret;

	}

	/**
	 * Same refresh steps as for Total_Payment_Amount, using the Percentage_of_Transactions_CN
	 * names in the execution info and the log message.
	 */
	public void refreshK_Percentage_Of_Transactions_CN() throws OMRuntimeException {
		String METHOD = "refreshK_Percentage_Of_Transactions_CN() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
            .logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
            	"Entry");
		}
        try {
        	// Overwrites the cached bean only when the call returns; if it throws, the earlier
        	// bean stays in the field.
        	K_Percentage_Of_Transactions_CNKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_Transactions_CNKpiBean);
    	}
    	catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Transactions CN","Percentage_of_Transactions_CN");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
		if(K_Percentage_Of_Transactions_CNKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Transactions CN","Percentage_of_Transactions_CN");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/CorporatePaymentsMM/Percentage_of_Transactions_CN");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
            .logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
            	"Exit");
		}
	}
	/**
	 * Lazily refreshes the Percentage_of_Transactions_CN bean and wraps its value; returns null if
	 * the value was null and the handler returned normally.
	 */
	public XsDecimal getK_Percentage_Of_Transactions_CN() throws OMRuntimeException {
		String METHOD = "getK_Percentage_Of_Transactions_CN()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
            .logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                "Entry");
		}
		if(K_Percentage_Of_Transactions_CNKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Transactions_CN();
			K_Percentage_Of_Transactions_CNKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The BigDecimal is passed through to XsDecimal as it is, with no rounding or scaling
		// here.
		value = K_Percentage_Of_Transactions_CNKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
				.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
        }
        else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Transactions CN","Percentage_of_Transactions_CN");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		return ret;

	}

	/**
	 * Same refresh steps, using the Average_Payment_Amount display name and ID in the execution
	 * info.
	 */
	public void refreshK_Average_Payment_Amount() throws OMRuntimeException {
		String METHOD = "refreshK_Average_Payment_Amount() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
            .logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
            	"Entry");
		}
        try {
        	K_Average_Payment_AmountKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Average_Payment_AmountKpiBean);
    	}
    	catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Average Payment Amount (USD)","Average_Payment_Amount");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
    	}
		// Uses the same handler as the catch block above, with a new exception that says the bean
		// was null.
		if(K_Average_Payment_AmountKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Average Payment Amount (USD)","Average_Payment_Amount");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/CorporatePaymentsMM/Average_Payment_Amount");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
            .logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
            	"Exit");
		}
	}
	/**
	 * Lazily refreshes the Average_Payment_Amount bean on the first call, then returns its value
	 * wrapped in XsDecimal.
	 */
	public XsDecimal getK_Average_Payment_Amount() throws OMRuntimeException {
		String METHOD = "getK_Average_Payment_Amount()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
            .logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                "Entry");
		}
		if(K_Average_Payment_AmountKpiBeanNeedsRefresh) {
			refreshK_Average_Payment_Amount();
			K_Average_Payment_AmountKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The value is read as stored in the bean; it is not computed from other KPIs here.
		value = K_Average_Payment_AmountKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
				.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
        }
        else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Average Payment Amount (USD)","Average_Payment_Amount");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		// A null return means the value was missing and the handler returned normally.
		return ret;

	}

}
