/*
 * Supplies the current value, target and range bounds of two KPIs, Total_Rejected_Claims_In_TN and
 * Total_Rejected_Claims_In_AK, as XsDecimal results, reading them from KpiBean objects that are
 * cached in fields. Each getter first checks its KPI's needs-refresh flag and, on the first call,
 * refreshes the cached bean. The TN getters go through refreshK_Total_Rejected_Claims_In_TN, and
 * the AK getters through refreshK_Total_Rejected_Claims_In_AK, which fetches the bean through
 * kpiAccess. Range getters then find the range whose id matches a fixed path and return its start
 * or end value. A missing bean or range is reported to MCExceptionHandler and then aborts with
 * StopFurtherExecutionException, while a null value is only reported and the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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

public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context {
	/**
	 * Runtime class name, used as the source class of the FINER value logs; the FINEST entry and
	 * exit logs use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Passed both as the source class to logp and as the logger name to every MCExceptionHandler
	 * call, so reported failures carry this identifier.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
	/**
	 * Static, so one logger serves all instances; the second argument names the resource bundle
	 * used for message lookup.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	//Reference to KpiAccess impl used to access KPI Beans.
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached TN bean, null until the first TN getter triggers a refresh; both TN range getters
	 * read from this shared instance.
	 */
	private KpiBean K_Total_Rejected_Claims_In_TNKpiBean = null;
	/**
	 * Set to false only after a refresh returns normally; nothing here sets it back to true, so
	 * the bean is fetched at most once per successful refresh.
	 */
	private Boolean K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh = true;
	/**
	 * Cached AK bean; refreshK_Total_Rejected_Claims_In_AK passes its current content, null on the
	 * first call, to kpiAccess and stores the result here.
	 */
	private KpiBean K_Total_Rejected_Claims_In_AKKpiBean = null;
	/**
	 * Shared by all four AK getters, so whichever is called first performs the single refresh for
	 * the others.
	 */
	private Boolean K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh = true;

	/**
	 *	getK_Total_Rejected_Claims_In_TN_KR_Attention_108_KS_StartValue_54 method implementation
	 *
	 *
	 *@return returns the K_Total_Rejected_Claims_In_TN_KR_Attention_108_KS_StartValue_54 value.
	 *@throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_TN_KR_Attention_108_KS_StartValue_54() throws OMRuntimeException {
		String METHOD = "getK_Total_Rejected_Claims_In_TN_KR_Attention_108_KS_StartValue_54()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// If the refresh throws, the flag stays true, so the next call retries the refresh instead
		// of reading a null bean.
		if(K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_TN();
			K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh = false;
		}
				
		//Get the required KPI Range from the KPI Bean using the KPI Range Id (Range id defined in model).
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_TNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is handled like a list with no match, which leads to the fatal branch
		// below.
		if (kpiRangeBeans!=null) {
			//Loop on the KPI Range beans and locate the required KPI range
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Exact, case-sensitive match on the full range path; the first match wins and any
				// later range with the same id is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_TN/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		//Ensure a KPI Range bean was returned.
		if(kpiRangeBean == null) {
			// A missing range is fatal: the handler receives range-level info naming the KPI and
			// the attention range, then the throw stops further processing.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_TN", "Total_Rejected_Claims_In_TN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
				
		XsDecimal ret = null;
		BigDecimal value = null;
		// The start value is the range's lower bound; the end-value getter below differs only by
		// reading getEndValue.
		value = kpiRangeBean.getStartValue();
		
		// For example, a start value of 5 is logged at FINER and wrapped as an XsDecimal holding
		// 5.
		if (value != null) {
  			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
  			ret =  new XsDecimal(value);
		} else {
  			// A null bound is not fatal: the handler is told, using KPI-level info without range
  			// details, and ret stays null.
  			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_TN", "Total_Rejected_Claims_In_TN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
  			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
  		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// May be null when the bound was null; callers must allow for that.
		return ret;
	}

	/**
	 *	getK_Total_Rejected_Claims_In_TN_KR_Attention_108_ES_EndValue_54 method implementation
	 *
	 *
	 *@return returns the K_Total_Rejected_Claims_In_TN_KR_Attention_108_ES_EndValue_54 value.
	 *@throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_TN_KR_Attention_108_ES_EndValue_54() throws OMRuntimeException {
		String METHOD = "getK_Total_Rejected_Claims_In_TN_KR_Attention_108_ES_EndValue_54()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Same lazy refresh as the start-value getter; a call to either one satisfies both.
		if(K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_TN();
			K_Total_Rejected_Claims_In_TNKpiBeanNeedsRefresh = false;
		}
				
		//Get the required KPI Range from the KPI Bean using the KPI Range Id (Range id defined in model).
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_TNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null) {
			//Loop on the KPI Range beans and locate the required KPI range
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Looks up the same attention range as the start-value getter, so both bounds come
				// from one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_TN/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		//Ensure a KPI Range bean was returned.
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_TN", "Total_Rejected_Claims_In_TN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Nothing after this line runs, so the code below can assume a non-null range bean.
			throw new StopFurtherExecutionException(e);
		}
				
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the upper bound of the attention range.
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
  			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
  			ret =  new XsDecimal(value);
		} else {
  			// Null end value is reported through the range-value handler; the method still returns
  			// normally with null.
  			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_TN", "Total_Rejected_Claims_In_TN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
  			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
  		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 *	refreshK_Total_Rejected_Claims_In_AK method implementation
	 *
	 *@throws OMRuntimeException
	 */
	public void refreshK_Total_Rejected_Claims_In_AK() throws OMRuntimeException{
		// Fetches or renews the AK bean; the getters call this only while the flag is true, and
		// clear the flag themselves after it returns.
		String METHOD = "refreshK_Total_Rejected_Claims_In_AK() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// The returned bean replaces the cached one, so a failure or null return leaves this
			// field in whatever state the call produced.
			K_Total_Rejected_Claims_In_AKKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_Claims_In_AKKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		    // The caught exception is the spi KpiAccessException, not the server.common one
		    // imported above; it is wrapped into the StopFurtherExecutionException.
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_AK", "Total_Rejected_Claims_In_AK");
		    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    throw new StopFurtherExecutionException(e);
		}
		// A null bean is treated like an access failure, reported with a newly built exception and
		// then aborting, so the getters never read through a null field.
		if(K_Total_Rejected_Claims_In_AKKpiBean == null) {
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_AK", "Total_Rejected_Claims_In_AK");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
		    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    throw new StopFurtherExecutionException(e);
		}
		// Only reached on success; the logged text is the KPI path, not bean contents.
		if(logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                        "Refreshed KPI Bean=" + "/ProcessClaim/Total_Rejected_Claims_In_AK");
        }
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 *	getK_Total_Rejected_Claims_In_AK method implementation
	 *
	 *
	 *@return returns the getK_Total_Rejected_Claims_In_AK value.
	 *@throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_AK() throws OMRuntimeException {
		String METHOD = "getK_Total_Rejected_Claims_In_AK()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// First AK getter called triggers the refresh; the target and range getters then reuse the
		// same bean.
		if(K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_AK();
			K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		//Get the value from the KPI Bean
		value = K_Total_Rejected_Claims_In_AKKpiBean.getKpiValue();
		// A null KPI value is reported through handleKpiValueNullThrowable rather than the range
		// or target handlers, and null is returned.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
 			// The BigDecimal is passed as is into an XsDecimal.
 			ret =  new XsDecimal(value);
		} else {
			// Only the KPI identity is passed to the handler; no range information applies here.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AK", "Total_Rejected_Claims_In_AK");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
 		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 *	getK_Total_Rejected_Claims_In_AK_Target_35 method implementation
	 *
	 *
	 *@return returns the K_Total_Rejected_Claims_In_AK_Target_35 value.
	 *@throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_AK_Target_35() throws OMRuntimeException {
		String METHOD = "getK_Total_Rejected_Claims_In_AK_Target_35()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Same lazy refresh as the other AK getters.
		if(K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_AK();
			K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		//Get the target value from the KPI Bean
		value = K_Total_Rejected_Claims_In_AKKpiBean.getTarget();
		// Null target goes to handleKpiTargetValueNullThrowable and the method returns null
		// without throwing.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
 			ret =  new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AK", "Total_Rejected_Claims_In_AK");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// The handler is notified, but execution continues to the exit log and return.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
 		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 *	getK_Total_Rejected_Claims_In_AK_KR_Acceptable_110_KS_StartValue_55 method implementation
	 *
	 *
	 *@return returns the K_Total_Rejected_Claims_In_AK_KR_Acceptable_110_KS_StartValue_55 value.
	 *@throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_AK_KR_Acceptable_110_KS_StartValue_55() throws OMRuntimeException {
		String METHOD = "getK_Total_Rejected_Claims_In_AK_KR_Acceptable_110_KS_StartValue_55()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Range lookup below needs the refreshed bean; a failed refresh throws before this point.
		if(K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_AK();
			K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh = false;
		}
				
		//Get the required KPI Range from the KPI Bean using the KPI Range Id (Range id defined in model).
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_AKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null) {
			//Loop on the KPI Range beans and locate the required KPI range
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matches the acceptable range of the AK KPI; a model without that range id
				// triggers the fatal branch.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_AK/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		//Ensure a KPI Range bean was returned.
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AK", "Total_Rejected_Claims_In_AK");
			// Range execution info names the acceptable range so the handler can identify which
			// range was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
				
		XsDecimal ret = null;
		BigDecimal value = null;
		// Lower bound of the acceptable range; the end-value getter below reads the upper bound of
		// the same range bean.
		value = kpiRangeBean.getStartValue();
		
		if (value != null) {
  			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
  			ret =  new XsDecimal(value);
		} else {
  			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AK", "Total_Rejected_Claims_In_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
  			// Null start value is reported but not fatal; ret remains null.
  			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
  		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 *	getK_Total_Rejected_Claims_In_AK_KR_Acceptable_110_ES_EndValue_55 method implementation
	 *
	 *
	 *@return returns the K_Total_Rejected_Claims_In_AK_KR_Acceptable_110_ES_EndValue_55 value.
	 *@throws OMRuntimeException
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_AK_KR_Acceptable_110_ES_EndValue_55() throws OMRuntimeException {
		String METHOD = "getK_Total_Rejected_Claims_In_AK_KR_Acceptable_110_ES_EndValue_55()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Shares the AK refresh flag, so no refresh happens here if any AK getter already ran
		// successfully.
		if(K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_AK();
			K_Total_Rejected_Claims_In_AKKpiBeanNeedsRefresh = false;
		}
				
		//Get the required KPI Range from the KPI Bean using the KPI Range Id (Range id defined in model).
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_AKKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans!=null) {
			//Loop on the KPI Range beans and locate the required KPI range
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same id as the start-value getter, so both bounds describe one acceptable range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_AK/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		//Ensure a KPI Range bean was returned.
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AK", "Total_Rejected_Claims_In_AK");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Aborts before the value is read; the handler has already recorded the failure.
			throw new StopFurtherExecutionException(e);
		}
				
		XsDecimal ret = null;
		BigDecimal value = null;
		// Upper bound of the acceptable range.
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
  			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
  			ret =  new XsDecimal(value);
		} else {
  			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_AK", "Total_Rejected_Claims_In_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
  			// Reported through the range-value handler; execution continues and null is returned.
  			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
  		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

}
