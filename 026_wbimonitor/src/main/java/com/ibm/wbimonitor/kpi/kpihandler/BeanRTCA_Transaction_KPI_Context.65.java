/*
 * Serves the current value, target and range bounds of two KPIs as XsDecimal results for a monitor
 * model's KPI context. Each getter first checks a per-KPI refresh flag and, on its first use,
 * loads the KPI bean. It then reads the bean's value or target, or finds a range by its full id
 * and reads that range's start or end. Total Claims is loaded through kpiAccess in
 * refreshK_Total_Claims, while the Ratio getters call refreshK_Ratio_New_Mexico_Claims. Failures
 * go to MCExceptionHandler with execution info naming the KPI and range: a missing bean or range
 * ends in StopFurtherExecutionException, but a null value lets the getter return null if the
 * handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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

public class BeanRTCA_Transaction_KPI_Context extends
		BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass instance logs its own name; it is the source
	 * class for the FINER value messages, while the FINEST entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	
	/**
	 * Static, so every instance shares one logger; the second argument names the resource bundle
	 * for the logger's localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Must be assigned before the first Total Claims getter runs, since refreshK_Total_Claims
	 * calls it without a null check.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Holds no bean until a refresh; the Ratio range getters dereference it right after their
	 * refresh step.
	 */
	private KpiBean K_Ratio_New_Mexico_ClaimsKpiBean = null;
	/**
	 * Starts true so the first getter triggers a refresh; getters set it false only after the
	 * refresh returns, and nothing here sets it back, so the bean is read at most once per
	 * instance unless a refresh throws.
	 */
	private Boolean K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_ClaimsKpiBean = null;
	/**
	 * Shared by the four Total Claims getters: whichever runs first performs the single refresh,
	 * and the others read the cached bean.
	 */
	private Boolean K_Total_ClaimsKpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the start of the attention range of the Ratio KPI; for an attention range starting
	 * at 0.4, the result wraps 0.4 as an XsDecimal.
	 */
	public XsDecimal getK_Ratio_New_Mexico_Claims_KR_Attention_468_KS_StartValue_234()
			throws OMRuntimeException {
		String METHOD = "getK_Ratio_New_Mexico_Claims_KR_Attention_468_KS_StartValue_234()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// If the refresh throws, the flag is not cleared, so a later call retries the load instead
		// of reading a bean that was never set.
		if (K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_New_Mexico_Claims();
			// Cleared only after the refresh returns normally.
			K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		
		KpiRangeBean kpiRangeBean = null;	
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_New_Mexico_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean currentKpiRangeBean = null;
		Iterator<KpiRangeBean> it = null;
		if (kpiRangeBeans != null) {
			// Linear scan that stops at the first range whose id equals the full path; with ranges
			// listed as .../high then .../attention, the second is chosen, and a null list is
			// treated the same as no match.
			for (it = kpiRangeBeans.iterator(); it.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean)it.next();
					if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_New_Mexico_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Reached when the list is null, empty, or holds no range with this id.
		if (kpiRangeBean == null) {
			
			
			// create missing info exception and pass to exception handler
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_New_Mexico_Claims",
					"Ratio_New_Mexico_Claims");
			// Wraps the KPI info with the range name so the handler can report which range was
			// absent.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"attention",
					"attention");
			
			
			KpiAccessException th = new KpiAccessException("KPI Range Bean was null");
			// The handler may throw by itself; if it returns instead, the throw below still stops
			// the caller, because the code after this block needs a non-null range.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
					th, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// if we get to this point, honor our throws
			throw new StopFurtherExecutionException(th);
			
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
        
		value = kpiRangeBean.getStartValue();
				
	
		// Zero passes this check as a real value; only a null start value counts as missing.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// Unlike the missing-range case, nothing is thrown after the handler, so if it
			// returns, ret stays null and null goes back to the caller.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_New_Mexico_Claims",
					"Ratio_New_Mexico_Claims");
			KpiAccessException th = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					th, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		// Null only when the start value was null and the handler returned without throwing.
		return ret;
	}

	/**
	 * Same lookup as the attention start-value getter, differing only in reading getEndValue; the
	 * range id is written out in both, so the two must be edited together if it changes.
	 */
	public XsDecimal getK_Ratio_New_Mexico_Claims_KR_Attention_468_ES_EndValue_234()
			throws OMRuntimeException {
		String METHOD = "getK_Ratio_New_Mexico_Claims_KR_Attention_468_ES_EndValue_234()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if (K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_New_Mexico_Claims();
			K_Ratio_New_Mexico_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		
		KpiRangeBean kpiRangeBean = null;	
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_New_Mexico_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean currentKpiRangeBean = null;
		Iterator<KpiRangeBean> it = null;
		if (kpiRangeBeans != null) {
			for (it = kpiRangeBeans.iterator(); it.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean)it.next();
					if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_New_Mexico_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			
			
			// create missing info exception and pass to exception handler
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_New_Mexico_Claims",
					"Ratio_New_Mexico_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"attention",
					"attention");
			
			
			KpiAccessException th = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
					th, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// if we get to this point, honor our throws
			throw new StopFurtherExecutionException(th);
			
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
        
		value = kpiRangeBean.getEndValue();
				
	
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Ratio_New_Mexico_Claims",
					"Ratio_New_Mexico_Claims");
			KpiAccessException th = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					th, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		return ret;
	}

	
	/**
	 * Reached from the Total Claims getters through the refresh flag; a direct call reloads the
	 * bean but leaves the flag as it is.
	 */
	public void refreshK_Total_Claims() throws OMRuntimeException {
		String METHOD = "refreshK_Total_Claims() ";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// Passes the bean held so far, null before the first load, and replaces the field with
			// whatever bean comes back.
			K_Total_ClaimsKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// pass the access failure to the exception handler
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Claims",
					"Total_Claims");
			
			
			
			// The catch above names the SPI KpiAccessException in full because the simple name
			// refers to the imported server exception; the refresh failure goes to the same
			// handler as a null bean below, and the throw after it means a failed load never
			// returns normally.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
					e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// if we get to this point, honor our throws
			throw new StopFurtherExecutionException(e);
			
			
		}
		// A call that completes but yields no bean is treated as an access failure, so after a
		// normal return the getters hold a non-null Total Claims bean.
		if (K_Total_ClaimsKpiBean == null) {
			
			
			// create missing info exception and pass to exception handler
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Claims",
					"Total_Claims");
			
			
			KpiAccessException th = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
					th, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// if we get to this point, honor our throws
			throw new StopFurtherExecutionException(th);
			
		}
		// Logged only after both checks pass, so this message marks a usable bean.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/ProcessClaim/Total_Claims");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

    /**
     * Returns the KPI's current value rather than a range bound; there is no list search here,
     * only the refresh step and a null check.
     */
    public XsDecimal getK_Total_Claims() throws OMRuntimeException {
    	String METHOD = "getK_Total_Claims()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if (K_Total_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Total_Claims();
			K_Total_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
        
		// Non-null here, since refreshK_Total_Claims either stores a bean or throws.
		value = K_Total_ClaimsKpiBean.getKpiValue();
				
	
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// Uses the value-null handler, distinct from the target and range variants, and like
			// them does not throw afterwards.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Claims",
					"Total_Claims");
			KpiAccessException th = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
					th, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		return ret;
    }

    /**
     * Reads the KPI's target from the same cached bean as getK_Total_Claims, so both reflect one
     * refresh.
     */
    public XsDecimal getK_Total_Claims_Target_104() throws OMRuntimeException {
    	String METHOD = "getK_Total_Claims_Target_104()";
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if (K_Total_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Total_Claims();
			K_Total_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
        
		value = K_Total_ClaimsKpiBean.getTarget();
				
	
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Claims",
					"Total_Claims");
			// Message and handler differ from the value case, so a missing target is reported
			// apart from a missing value.
			KpiAccessException th = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					th, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
    	return ret;
    }

   
    /**
     * Returns the start of the low range of Total Claims, located by the id
     * /ProcessClaim/Total_Claims/low within the cached bean.
     */
    public XsDecimal getK_Total_Claims_KR_Low_KS_StartValue_235() throws OMRuntimeException {
    	String METHOD = "getK_Total_Claims_KR_Low_KS_StartValue_235()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if (K_Total_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Total_Claims();
			K_Total_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		
		KpiRangeBean kpiRangeBean = null;	
		List<KpiRangeBean> kpiRangeBeans = K_Total_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean currentKpiRangeBean = null;
		Iterator<KpiRangeBean> it = null;
		if (kpiRangeBeans != null) {
			for (it = kpiRangeBeans.iterator(); it.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean)it.next();
					if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Execution info names the range as low, matching the last segment of the id searched
		// above.
		if (kpiRangeBean == null) {
			
			
			// create missing info exception and pass to exception handler
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Claims",
					"Total_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"low",
					"low");
			
			
			KpiAccessException th = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
					th, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// if we get to this point, honor our throws
			throw new StopFurtherExecutionException(th);
			
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
        
		value = kpiRangeBean.getStartValue();
				
	
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Claims",
					"Total_Claims");
			KpiAccessException th = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					th, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		return ret;
    }

    /**
     * Mirrors the low start-value getter but reads getEndValue; for a low range spanning 0 to 50,
     * this returns 50 and the start getter returns 0.
     */
    public XsDecimal getK_Total_Claims_KR_Low_ES_EndValue_235() throws OMRuntimeException {
    	String METHOD = "getK_Total_Claims_KR_Low_ES_EndValue_235()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if (K_Total_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Total_Claims();
			K_Total_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		
		KpiRangeBean kpiRangeBean = null;	
		List<KpiRangeBean> kpiRangeBeans = K_Total_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean currentKpiRangeBean = null;
		Iterator<KpiRangeBean> it = null;
		if (kpiRangeBeans != null) {
			for (it = kpiRangeBeans.iterator(); it.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean)it.next();
					if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			
			
			// create missing info exception and pass to exception handler
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Claims",
					"Total_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"low",
					"low");
			
			
			KpiAccessException th = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
					th, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// if we get to this point, honor our throws
			throw new StopFurtherExecutionException(th);
			
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
        
		// A range found by id but holding a null end goes to the null-value handler rather than
		// the missing-range path.
		value = kpiRangeBean.getEndValue();
				
	
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Claims",
					"Total_Claims");
			KpiAccessException th = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					th, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		// Null only when the end value was null and the handler returned without throwing.
		return ret;
    }

   
}
