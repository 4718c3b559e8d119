/*
 * Exposes the start and end limits of three named ranges (acceptable, warning and attention) of
 * the Total_Rejected_Claims_In_MN KPI as XsDecimal values, one getter per limit. All six getters
 * share one KPI bean field and a refresh flag: whichever getter runs first calls
 * refreshK_Total_Rejected_Claims_In_MN and clears the flag, and the rest reuse that bean. Each
 * getter then scans the bean's range list for a fixed range id and reads either getStartValue or
 * getEndValue. A missing range is reported through MCExceptionHandler and ends the call with
 * StopFurtherExecutionException, while a null limit is reported and, if the handler returns,
 * yields null.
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

/*
 * Supplies range limits for the Total_Rejected_Claims_In_MN KPI. Each accessor
 * refreshes the KPI bean when needed, looks up the matching range bean, and
 * returns its start or end value.
 */
public class BeanRejected_Claim_KPI_Context extends
		BaseBeanRejected_Claim_KPI_Context implements
		Rejected_Claim_KPI_Context {
    /**
     * Runtime class name, so a subclass logs under its own name; only the FINER value messages use
     * it, while entry and exit traces use LOGGER_NAME.
     */
    private final String CLASSNAME =  this.getClass().getName();
	/**
	 * Fixed source-class label passed to logp for entry and exit traces and handed to
	 * MCExceptionHandler with every reported failure.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
	/**
	 * Static, so one logger is shared by every instance; the second argument names the resource
	 * bundle used to look up logged messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", 
	    "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Cached KPI bean read by all six getters; it starts null, so
	 * refreshK_Total_Rejected_Claims_In_MN must leave it set before getKpiRangeBeans is called on
	 * it, or that call throws NullPointerException.
	 */
	private KpiBean K_Total_Rejected_Claims_In_MNKpiBean = null;
	/**
	 * Starts true and is set false after the first refresh; nothing in this class sets it back, so
	 * through these getters an instance refreshes at most once and then keeps reading the same
	 * bean.
	 */
	private Boolean K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh = true;


	/**
	 * Returns the start limit of the acceptable range. The refresh check, the lookup by range id
	 * and the null handling are repeated in each getter below, which differ only in the range id,
	 * the range name given to the handler and whether the start or end value is read.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_MN_KR_Acceptable_152_KS_StartValue_76()
			throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Rejected_Claims_In_MN_KR_Acceptable_152_KS_StartValue_76()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
		XsDecimal ret = null;
		// Refresh comes before the bean is read so the first getter call on an instance fills the
		// cached bean; the flag is cleared only after refreshK_Total_Rejected_Claims_In_MN
		// returns, so if it throws, the next call tries again.
		if(K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Claims_In_MN();
			K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh = false;
		}
		// A null list is treated like a list without the wanted range and leads to the failure
		// branch below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_MNKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Linear scan that keeps the first range whose id equals the path exactly
			// (case-sensitive); for a list [acceptable, warning, attention] the acceptable lookup
			// matches the first element and breaks, so any later duplicate id is ignored.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_MN/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}		
		}
		// Reached when the list is null, empty or has no matching id. The execution info names
		// both the KPI and the range for the handler; the throw follows the handler call, so even
		// if the handler returns, no value is produced and the getter ends with
		// StopFurtherExecutionException wrapping the same KpiAccessException.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MN", "Total_Rejected_Claims_In_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"acceptable", "acceptable");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		// Reads the lower limit of the range; the two acceptable getters differ only in this call.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
		    if (logger.isLoggable(WsLevel.FINER)) {
		    	// Guarded so the string concatenation only runs when FINER is enabled.
		    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		    }
			// Wraps the BigDecimal; for a start value of 5 the getter returns an XsDecimal built
			// from 5, and the exit trace logs it.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MN", "Total_Rejected_Claims_In_MN");

			KpiAccessException e = new KpiAccessException ("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo,null, getCurrentEvent(),logger,LOGGER_NAME);
		}

	    // Logs ret, which prints Exit:null when the limit was null.
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
		return ret;
	 } 

	/**
	 * Returns the end limit of the acceptable range; apart from reading getEndValue it follows the
	 * same steps as the start getter above.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_MN_KR_Acceptable_152_ES_EndValue_76()
			throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Rejected_Claims_In_MN_KR_Acceptable_152_ES_EndValue_76()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
		XsDecimal ret = null;
		// If another getter already ran on this instance, the flag is false and the cached bean is
		// reused without a refresh.
		if(K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Claims_In_MN();
			K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_MNKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same acceptable id as the start getter, so both limits come from one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_MN/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}		
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MN", "Total_Rejected_Claims_In_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"acceptable", "acceptable");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		// Upper limit of the range; a null end value takes the else branch and may make this
		// getter return null.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
		    if (logger.isLoggable(WsLevel.FINER)) {
		    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		    }
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MN", "Total_Rejected_Claims_In_MN");

			KpiAccessException e = new KpiAccessException ("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo,null, getCurrentEvent(),logger,LOGGER_NAME);
		}

	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
		return ret;
	 } 

	/**
	 * Start limit of the warning range; only the id and the range name handed to the handler
	 * change from the acceptable getters.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_MN_KR_Warning_154_KS_StartValue_77()
			throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Rejected_Claims_In_MN_KR_Warning_154_KS_StartValue_77()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
		XsDecimal ret = null;
		if(K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Claims_In_MN();
			K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_MNKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Warning id; with the list [acceptable, warning, attention] the scan skips
				// acceptable, matches the second element and breaks before reaching attention.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_MN/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}		
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MN", "Total_Rejected_Claims_In_MN");
			// The range name given to the handler is warning, so the failure report names the
			// range that was not found.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"warning", "warning");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		if (value != null) {
		    if (logger.isLoggable(WsLevel.FINER)) {
		    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		    }
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MN", "Total_Rejected_Claims_In_MN");

			KpiAccessException e = new KpiAccessException ("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo,null, getCurrentEvent(),logger,LOGGER_NAME);
		}

	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
		return ret;
	 } 

	/**
	 * End limit of the warning range, read with getEndValue after the same warning lookup.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_MN_KR_Warning_154_ES_EndValue_77()
			throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Rejected_Claims_In_MN_KR_Warning_154_ES_EndValue_77()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
		XsDecimal ret = null;
		if(K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Claims_In_MN();
			K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_MNKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_MN/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}		
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MN", "Total_Rejected_Claims_In_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"warning", "warning");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();
		if (value != null) {
		    if (logger.isLoggable(WsLevel.FINER)) {
		    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		    }
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MN", "Total_Rejected_Claims_In_MN");

			KpiAccessException e = new KpiAccessException ("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo,null, getCurrentEvent(),logger,LOGGER_NAME);
		}

	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
		return ret;
	 } 

	/**
	 * Start limit of the attention range.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_MN_KR_Attention_156_KS_StartValue_78()
			throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Rejected_Claims_In_MN_KR_Attention_156_KS_StartValue_78()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
		XsDecimal ret = null;
		if(K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Claims_In_MN();
			K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_MNKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Attention id; if the range list holds only acceptable and warning, no match is
				// found and the failure branch below stops execution.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_MN/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}		
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MN", "Total_Rejected_Claims_In_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"attention", "attention");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		if (value != null) {
		    if (logger.isLoggable(WsLevel.FINER)) {
		    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		    }
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MN", "Total_Rejected_Claims_In_MN");

			KpiAccessException e = new KpiAccessException ("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo,null, getCurrentEvent(),logger,LOGGER_NAME);
		}

	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
		return ret;
	 } 

	/**
	 * End limit of the attention range; as with every getter here, a missing range throws while a
	 * null limit is reported and can return null.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_MN_KR_Attention_156_ES_EndValue_78()
			throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Rejected_Claims_In_MN_KR_Attention_156_ES_EndValue_78()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
		XsDecimal ret = null;
		if(K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Claims_In_MN();
			K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_MNKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_MN/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}		
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MN", "Total_Rejected_Claims_In_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"attention", "attention");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();
		if (value != null) {
		    if (logger.isLoggable(WsLevel.FINER)) {
		    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		    }
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_MN", "Total_Rejected_Claims_In_MN");

			KpiAccessException e = new KpiAccessException ("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo,null, getCurrentEvent(),logger,LOGGER_NAME);
		}

	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
		return ret;
	 } 

}
