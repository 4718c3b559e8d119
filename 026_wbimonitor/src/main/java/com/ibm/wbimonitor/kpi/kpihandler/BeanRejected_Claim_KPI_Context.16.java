/*
 * Reads the lower and upper bounds of three named ranges (acceptable, warning and attention) from
 * one KPI definition bean and returns them as XsDecimal values. Each of the six getters first lets
 * the bean be refreshed once, guarded by a shared flag. It then scans the bean's range list for
 * one exact range id and takes the start or end value from the matching range. A missing range is
 * reported to MCExceptionHandler and ends processing with StopFurtherExecutionException. A missing
 * value is only reported, and the getter then returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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
 * The six public getters come in start/end pairs, one pair per range. They share the KPI bean
 * field and its refresh flag, and differ only in the range id they search for and whether they
 * read the start or the end value.
 */
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context {
	
	/**
	 * Holds the runtime class name, so a subclass instance logs under its own name. It is used as
	 * the source class only on the FINER lines that log a value read from the bean; entry and exit
	 * lines use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME =	"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
	/**
	 * A single static logger serves all instances. Its second argument names the resource bundle
	 * used to localize runtime messages, and the logger is also passed to the exception handlers
	 * below so their reports go through the same channel.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// KPI Definition Bean
	private KpiBean K_Total_Rejected_Claims_In_COKpiBean = null;
	
	// Whether the KPI Definition Bean has to be refreshed before use
	private Boolean K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh = true;
	
	/**
	 * Accessor for the start value of the range.
	 * @return The configured starting value.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_CO_KR_Acceptable_134_KS_StartValue_67() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_Rejected_Claims_In_CO_KR_Acceptable_134_KS_StartValue_67()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_CO_KR_Acceptable_134_KS_StartValue_67()", "Entry");
		
		// Refresh the KPI if needed
		if (K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh) {
			// The flag is cleared only after the refresh returns normally. If the refresh throws,
			// the flag stays true and the next getter call tries again. None of the getters ever
			// sets the flag back to true, so once one refresh succeeds, all six getters read the
			// same bean from then on.
			refreshK_Total_Rejected_Claims_In_CO();
			K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh = false;
		}		
		
		// Check for a null KPIRangeBean and null KPIRangeBean value
		KpiRangeBean kpiRangeBean = null;

		// The bean field is used directly here, so it must be non-null once the refresh step has
		// run. A null range list is allowed and is handled the same way as a missing range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_COKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			// A linear scan where the first match wins and any later duplicate id is ignored.
			// Example: with a list of [.../warning, .../acceptable], this getter skips index 0,
			// matches index 1 and breaks.
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				
				// Exact, case-sensitive comparison of the full path. Each range bean in the list
				// must have a non-null id, because equals is called on the id.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_CO/acceptable")) { 
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Reached when the list is null, empty or has no entry with this id.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_CO","Total_Rejected_Claims_In_CO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler receives range-level execution info naming both the KPI and the range,
			// so the report identifies which range was missing. Throwing afterwards stops further
			// processing of the current event instead of returning a value.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The KpiAccessException passed to the handler is wrapped here as the cause, so its
			// message stays in the chain.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;

		BigDecimal value = null;
		// The acceptable range's lower bound. The end-value getter below reads getEndValue() from
		// the same range instead.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_CO_KR_Acceptable_134_KS_StartValue_67()", "KPI Value received from KPI Bean=" + value);
			// Only a non-null BigDecimal is wrapped. When the bean's value is null, ret stays
			// null.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_CO","Total_Rejected_Claims_In_CO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Unlike the missing-range case, this passes only KPI-level execution info with no
			// range name, and it does not throw. The getter then returns null, so callers must
			// accept a null bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Don't throw stop further processing exception here... just print message and continue.
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Rejected_Claims_In_CO_KR_Acceptable_134_KS_StartValue_67()", "Exit:" + ret);
		
		// Null only when the range exists but has no start value. Every other failure path throws
		// before reaching this line.
		return ret;
	}
	/**
	 * Accessor for the end value of the range.
	 */

	public XsDecimal getK_Total_Rejected_Claims_In_CO_KR_Acceptable_134_ES_EndValue_67() throws OMRuntimeException {
		
		// Same steps as the start getter above, except that it reads the end value.
		final String METHOD = "getK_Total_Rejected_Claims_In_CO_KR_Acceptable_134_ES_EndValue_67()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KPI if needed
		if (K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_CO();
			K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh = false;
		}		
		
		
		// Check for a null KPIRangeBean and null KPIRangeBean value
		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_COKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				
				// The same acceptable id as the start getter, so both getters resolve to the same
				// range bean and return the two ends of one range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_CO/acceptable")) { 
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_CO","Total_Rejected_Claims_In_CO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// Same handling as in the start getter: report with range info naming acceptable, then
			// stop.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;

		BigDecimal value = null;
		// The upper bound of the acceptable range. For a range with start 0 and end 5, the two
		// acceptable getters return XsDecimal(0) and XsDecimal(5).
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_CO_KR_Acceptable_134_ES_EndValue_67()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_CO","Total_Rejected_Claims_In_CO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null end value is reported and the getter returns null; processing goes on.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Don't throw stop further processing exception here... just print message and continue.
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		return ret;
	}

	/**
	 * Accessor for the start value of the range.
	 * @return The configured starting value.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_CO_KR_Warning_136_KS_StartValue_68() throws OMRuntimeException {
		
		// The warning pair repeats the acceptable logic with a different range id.
		final String METHOD = "getK_Total_Rejected_Claims_In_CO_KR_Warning_136_KS_StartValue_68()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KPI if needed
		if (K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_CO();
			// This shares the refresh flag with the acceptable getters, so if one of them already
			// refreshed the bean, no refresh happens here.
			K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh = false;
		}		
		
		// Check for a null KPIRangeBean and null KPIRangeBean value
		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_COKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				
				// Only the warning path is matched here, so an acceptable or attention range in
				// the same list is skipped.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_CO/warning")) { 
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_CO","Total_Rejected_Claims_In_CO");
			// The range name reported here is warning, so a missing warning range is told apart
			// from the other two in the handler's report.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;

		BigDecimal value = null;
		// The warning range's lower bound.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_CO_KR_Warning_136_KS_StartValue_68()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_CO","Total_Rejected_Claims_In_CO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null warning start is reported without range info, and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Don't throw stop further processing exception here... just print message and continue.
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		return ret;
	}
	/**
	 * Accessor for the end value of the range.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_CO_KR_Warning_136_ES_EndValue_68() throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_CO_KR_Warning_136_ES_EndValue_68()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KPI if needed
		if (K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh) {
			// The refresh runs here only if no earlier getter has completed it.
			refreshK_Total_Rejected_Claims_In_CO();
			K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh = false;
		}		
		
		
		// Check for a null KPIRangeBean and null KPIRangeBean value
		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_COKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				
				// The same warning id as the start getter, so this reads the other end of the same
				// range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_CO/warning")) { 
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_CO","Total_Rejected_Claims_In_CO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Ends processing, as in every other missing-range branch.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;

		BigDecimal value = null;
		// The warning range's upper bound.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_CO_KR_Warning_136_ES_EndValue_68()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_CO","Total_Rejected_Claims_In_CO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reported and not thrown, so this getter returns null for a range that exists without
			// an end value.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Don't throw stop further processing exception here... just print message and continue.
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		return ret;
	}

	/**
	 * Accessor for the start value of the range.
	 * @return The configured starting value.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_CO_KR_Attention_138_KS_StartValue_69() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_Rejected_Claims_In_CO_KR_Attention_138_KS_StartValue_69()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KPI if needed
		if (K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh) {
			// The attention pair repeats the same steps for the third range.
			refreshK_Total_Rejected_Claims_In_CO();
			K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh = false;
		}		
		
		// Check for a null KPIRangeBean and null KPIRangeBean value
		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_COKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				
				// Only the attention path is matched; the first matching entry is used.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_CO/attention")) { 
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_CO","Total_Rejected_Claims_In_CO");
			// The range name attention is reported, so the report names this range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;

		BigDecimal value = null;
		// The attention range's lower bound.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_CO_KR_Attention_138_KS_StartValue_69()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_CO","Total_Rejected_Claims_In_CO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null attention start yields a report and a null return.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Don't throw stop further processing exception here... just print message and continue.
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		return ret;
	}
	/**
	 * Accessor for the end value of the range.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_CO_KR_Attention_138_ES_EndValue_69() throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_CO_KR_Attention_138_ES_EndValue_69()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KPI if needed
		if (K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_CO();
			// Cleared only after the refresh succeeds, as in the other getters.
			K_Total_Rejected_Claims_In_COKpiBeanNeedsRefresh = false;
		}
		
		// Check for a null KPIRangeBean and null KPIRangeBean value
		KpiRangeBean kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_COKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				
				// The same attention id as the start getter, so both getters read one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_CO/attention")) { 
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_CO","Total_Rejected_Claims_In_CO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// A missing attention range stops further execution, like the other five getters.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		// The attention range's upper bound.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Rejected_Claims_In_CO_KR_Attention_138_ES_EndValue_69()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_CO","Total_Rejected_Claims_In_CO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reported without range info, and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Don't throw stop further processing exception here... just print message and continue.
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		// Returns the wrapped end value, or null if the attention range has no end value.
		return ret;
	}
}
