/*
 * Exposes the numeric readings of two monitor KPIs: a request count with warning and attention
 * ranges, and an average elapsed duration with a target. It converts BigDecimal values from
 * KpiBean and KpiRangeBean objects into XsDecimal and XsDuration results. Each KPI has one cached
 * bean and a Boolean flag; the first getter that finds the flag true calls the matching refresh
 * method and clears the flag, and later getters of that KPI read the same cached bean. A missing
 * bean or range is passed to MCExceptionHandler, then execution stops with
 * StopFurtherExecutionException, while a null value is reported and, if the handler returns,
 * yields null.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

/**
 * Implements HealthcarePayer_Transaction_KPI_Context on top of
 * BaseBeanHealthcarePayer_Transaction_KPI_Context, whose hierarchy supplies getConfig,
 * getCurrentEvent and getKPIContextDefinitionExecutionInformation, the inputs to every error
 * report built here.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {
	
	/**
	 * Runtime class name, so a subclass instance logs under the subclass name; it is used only as
	 * the source class of the FINER value messages.
	 */
	private final String CLASSNAME   = this.getClass().getName();
	/**
	 * Source class for entry and exit traces and passed to every MCExceptionHandler call, so those
	 * records carry this fixed string rather than CLASSNAME.
	 */
	private String LOGGER_NAME      = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle for localized
	 * messages, and the handler calls receive this logger too.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
		  "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Must be assigned before the first refresh of the average-duration KPI, because
	 * refreshK_Average_Elapsed_Duration_Of_Transaction calls a method on it; while it is null that
	 * call throws NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * KPI Bean associated with the Total Requests in TX KPI
	 */
	private KpiBean K_Total_No_Of_Request_In_TXKpiBean = null;
	/**
	 * Flag set to true when the underlying data needs to be refreshed
	 */
	private Boolean K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh = true;

	/**
	 * KPI Bean associated with the Average Elapsed Duration of Transaction KPI
	 */
	private KpiBean K_Average_Elapsed_Duration_Of_TransactionKpiBean = null;
	/**
	 * Flag set to true when the underlying data needs to be refreshed
	 */
	private Boolean K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start of the warning range of the request-count KPI, found by scanning the
	 * cached bean's range list for the warning id and wrapping its start value unchanged in an
	 * XsDecimal.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_TX_KR_Warning_1046_KS_StartValue_523() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_TX_KR_Warning_1046_KS_StartValue_523()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The flag is cleared only after the refresh returns, so a refresh that throws leaves it
		// true and the next getter of this KPI tries again.
		if (K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_TX();
			K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh = false;
		}
		// A null list is handled like a list without a matching range: both leave kpiRangeBean
		// null.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_TXKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Exact, case-sensitive id match; the break makes the first matching range win,
				// and later entries with the same id are ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_TX/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}	
		// Reached when the list is null, empty or holds no range with that id; the report names
		// the KPI and the warning range, and the throw stops execution even if the handler returns
		// normally.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TX", "Total_No._of_Request_in_TX");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
          
		XsDecimal ret = null;
		BigDecimal value = null;
		//Invoke the getStartValue method on kpi range bean
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			// A null start value is reported through handleKpiRangeValueNullThrowable without a
			// throw here; unless the handler throws, the method falls through and returns null, so
			// callers must accept a null XsDecimal.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TX", "Total_No._of_Request_in_TX");	
			KpiAccessException e = new KpiAccessException(
				"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Same lookup as the warning start getter but returns the range's end value; both share the
	 * cached bean and refresh flag, so whichever runs first performs the one refresh.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_TX_KR_Warning_1046_ES_EndValue_523() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_TX_KR_Warning_1046_ES_EndValue_523()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_TX();
			K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_TXKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_TX/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}	
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TX", "Total_No._of_Request_in_TX");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
          
		XsDecimal ret = null;
		BigDecimal value = null;
		//Invoke the getEndValue method on kpi range bean
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TX", "Total_No._of_Request_in_TX");	
			KpiAccessException e = new KpiAccessException(
				"KPI range value was null");
			// As with the start value, a null end value is reported and, if the handler returns,
			// null is returned instead of stopping execution.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Reads the start of the attention range; a failed lookup is reported with "attention" as the
	 * range name in KPIRangeExecutionInformation instead of "warning".
	 */
	public XsDecimal getK_Total_No_Of_Request_In_TX_KR_Attention_1048_KS_StartValue_524() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_TX_KR_Attention_1048_KS_StartValue_524()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_TX();
			K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_TXKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only this id matches, so a bean that lacks the attention range stops execution
				// here even when its warning range exists.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_TX/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}	
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TX", "Total_No._of_Request_in_TX");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
          
		XsDecimal ret = null;
		BigDecimal value = null;
		//Invoke the getStartValue method on kpi range bean
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TX", "Total_No._of_Request_in_TX");	
			KpiAccessException e = new KpiAccessException(
				"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * End value of the attention range, following the same refresh, lookup and null rules as the
	 * other three range getters of this KPI.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_TX_KR_Attention_1048_ES_EndValue_524() throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Request_In_TX_KR_Attention_1048_ES_EndValue_524()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_TX();
			K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_TXKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_TX/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}	
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TX", "Total_No._of_Request_in_TX");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
          
		XsDecimal ret = null;
		BigDecimal value = null;
		//Invoke the getEndValue method on kpi range bean
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TX", "Total_No._of_Request_in_TX");	
			KpiAccessException e = new KpiAccessException(
				"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

/**
 * Replaces the cached average-duration bean with the one returned by
 * kpiAccess.refreshKpiValueTargetRanges, passing in the current bean, which is still null on the
 * first call. Being public, it can be called directly to force a fresh read, but it does not
 * change the refresh flag.
 */
public void refreshK_Average_Elapsed_Duration_Of_Transaction()throws OMRuntimeException {
	String METHOD = "refreshK_Average_Elapsed_Duration_Of_Transaction() ";
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

	// This will cause the bean and its kpi range beans to be refreshed
	try {
		// The returned object overwrites the field, so the getters read whatever this call hands
		// back, not the bean passed in.
		K_Average_Elapsed_Duration_Of_TransactionKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Average_Elapsed_Duration_Of_TransactionKpiBean);
	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		// Reached when the SPI KpiAccessException is caught, a different type from the imported
		// KpiAccessException used elsewhere; it is reported as a refresh failure and rethrown
		// wrapped, and the field keeps its previous value because the assignment never happened.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Elapsed Time of Benefits and Eligibility Transaction", "Average_Elapsed_Duration_of_transaction");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	
	// A call that returns null is treated like a refresh failure, so when this method returns
	// normally the field is non-null.
	if (K_Average_Elapsed_Duration_Of_TransactionKpiBean == null) {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Elapsed Time of Benefits and Eligibility Transaction", "Average_Elapsed_Duration_of_transaction");
		KpiAccessException e = new KpiAccessException("KPI Bean was null");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}

	if (logger.isLoggable(WsLevel.FINER))
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/HealthcarePayer/Average_Elapsed_Duration_of_transaction");

	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

}

	/**
	 * Returns the current KPI value as an XsDuration; the BigDecimal is narrowed with longValue,
	 * which drops any fraction, so 1500.75 becomes 1500 before it is wrapped.
	 */
	public XsDuration getK_Average_Elapsed_Duration_Of_Transaction() throws OMRuntimeException {
		String METHOD = "getK_Average_Elapsed_Duration_Of_Transaction()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Shares its flag with the target getter, so whichever of the two is called first
		// refreshes the bean for both.
		if (K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh) {
			refreshK_Average_Elapsed_Duration_Of_Transaction();
			K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh = false;
		}
          
		XsDuration ret = null;
		BigDecimal value = null;
		//Invoke the getKpiValue method on kpi bean
		value = K_Average_Elapsed_Duration_Of_TransactionKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			// longValue also keeps only the low 64 bits when the value is outside the long range,
			// so a very large value wraps around instead of failing.
			ret = new XsDuration(value.longValue());
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Elapsed Time of Benefits and Eligibility Transaction", "Average_Elapsed_Duration_of_transaction");	
			KpiAccessException e = new KpiAccessException(
				"KPI value was null");
			// A missing KPI value goes to handleKpiValueNullThrowable without a throw here, so the
			// method returns null unless the handler throws.
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Same path as the value getter but reads the bean's target; the same truncation applies, so a
	 * target of 60000.9 yields 60000.
	 */
	public XsDuration getK_Average_Elapsed_Duration_Of_Transaction_Target() throws OMRuntimeException {
		String METHOD = "getK_Average_Elapsed_Duration_Of_Transaction_Target()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh) {
			refreshK_Average_Elapsed_Duration_Of_Transaction();
			K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh = false;
		}
          
		XsDuration ret = null;
		BigDecimal value = null;
		//Invoke the getTarget method on kpi bean
		value = K_Average_Elapsed_Duration_Of_TransactionKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDuration(value.longValue());
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Elapsed Time of Benefits and Eligibility Transaction", "Average_Elapsed_Duration_of_transaction");	
			KpiAccessException e = new KpiAccessException(
				"KPI target value was null");
			// A null target uses its own handler method and message, so reports tell a missing
			// target apart from a missing value.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

}
