/*
 * Lazily loads one KPI bean through kpiAccess and serves its current value, its target, and the
 * start and end values of its "acceptable" and "warning" ranges as XsDecimal results. Every getter
 * checks the shared needs-refresh flag, calls refreshK_Alaska_Rejected_Claims when it is set, then
 * clears it, so the first getter fetches the bean and later getters on the same instance reuse it.
 * A failed or null bean fetch, or a missing range, is reported through MCExceptionHandler and then
 * ends execution with StopFurtherExecutionException. A null value is only reported, so if the
 * handler returns, the getter returns null.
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

/**
 * Adds the single KPI bean and its accessors to the base transaction context and fulfils the
 * RTCA_Transaction_KPI_Context contract.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {

	/**
	 * Static logger bound to a runtime message bundle, shared by all instances; every trace call
	 * is guarded by isLoggable, so message strings are only built when that level is on.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Taken from the runtime class, so a subclass instance logs its own class name here; it is
	 * used as the source class for FINER messages only.
	 */
	private final String CLASSNAME=this.getClass().getName();

	/**
	 * Used as the source class for the FINEST entry and exit traces and passed to every
	 * MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	
	/**
	 * Must be non-null before the first refresh runs, otherwise the refresh call throws
	 * NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

 	/**
 	 * RTCA KPI Bean Variables
 	 */ 
 	private KpiBean K_Alaska_Rejected_ClaimsKpiBean = null;
 	 	
 	/**
 	 * RTCA KPI Bean Needs Refresh Flag Variables
 	 */
 	private Boolean K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh = true;
 	
	/**
	 * RTCA KPI Bean update method
	 * 
	 */ 	
	public void refreshK_Alaska_Rejected_Claims() throws OMRuntimeException {
		// Label passed to the logger as the source method name.
		final String METHOD = "refreshK_Alaska_Rejected_Claims() ";

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try{
			// The current field value goes in and the returned bean replaces it, so on the first
			// call null is passed and the field is filled from the result.
			K_Alaska_Rejected_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Alaska_Rejected_ClaimsKpiBean);
                } 
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Failures from the SPI layer are reported with the KPI's display name and id, then
			// rethrown as StopFurtherExecutionException so no getter goes on to read the field.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Claims", "Alaska_Rejected_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException (e);
		}

		// A null return is handled like an access failure, so when this method returns normally
		// the field always holds a non-null bean.
		if ( K_Alaska_Rejected_ClaimsKpiBean == null ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Claims", "Alaska_Rejected_Claims");
			// This KpiAccessException is the server.common class, not the SPI class caught above;
			// it is created only to carry the message into the handler.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException (e);
		}

		
		// Logs the fixed path of the KPI bean that was refreshed.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/ProcessClaim/Alaska_Rejected_Claims");

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * RTCA KPI Bean Ref method
	 *
         * @return Current computed xs:decimal value of KPI
	 */ 
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Alaska_Rejected_Claims() throws OMRuntimeException  {
		final String METHOD = "getK_Alaska_Rejected_Claims()";

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The flag is cleared only after refresh returns, so if refresh throws the flag stays true
		// and the next getter retries the fetch instead of reading a null bean.
		if (K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Alaska_Rejected_Claims();
			K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		
		XsDecimal ret = null; 
		BigDecimal value = null;
		// The bean is non-null here: either refresh just succeeded, or the flag was already false
		// because an earlier refresh succeeded.
		value = K_Alaska_Rejected_ClaimsKpiBean.getKpiValue();
							
		// A null value does not stop execution like a missing bean does; it is only passed to the
		// null-value handler.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			// Reaching this branch means the bean exists but has no value; ret stays null unless
			// the handler throws.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Claims", "Alaska_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		// Returns null when the bean value was null and the handler did not throw.
		return ret;
	}

	/**
	 * RTCA KPI Target Ref method
	 *
         * @return Current computed xs:decimal value of KPI target
	 */ 
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Alaska_Rejected_Claims_Target_64() throws OMRuntimeException  {
		final String METHOD = "getK_Alaska_Rejected_Claims_Target_64()";

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Shares the same flag and bean as the value getter, so calling the value getter and then
		// this one triggers only one refresh.
		if (K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Alaska_Rejected_Claims();
			K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		
		XsDecimal ret = null; 
		BigDecimal value = null;
		// Reads the target from the same cached bean; it can be null even when the value is set.
		value = K_Alaska_Rejected_ClaimsKpiBean.getTarget();
							
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			// Reported through the target-specific null handler, which keeps a null target apart
			// from a null value in the report.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Claims", "Alaska_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		// Returns null when the target was null and the handler did not throw.
		return ret;
	}

	/**
	 * RTCA KPIRangeBean Start Ref method
	 *
         * @return Current computed xs:decimal start value of KPI Range
	 */ 
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Alaska_Rejected_Claims_KR_Acceptable_230_KS_StartValue_115() throws OMRuntimeException  {
		final String METHOD = "getK_Alaska_Rejected_Claims_KR_Acceptable_230_KS_StartValue_115()";

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Range data comes from the same cached bean, so range lookups never fetch again once the
		// value or target has been read.
		if (K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Alaska_Rejected_Claims();
			K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		// A null list is treated like a list with no match, and both lead to the failure branch
		// below.
		List<KpiRangeBean> kpiRangeBeans = K_Alaska_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				currentKpiRangeBean = it.next();
				// Matches on the full range path; the first matching entry wins, so a duplicate id
				// later in the list is ignored.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Alaska_Rejected_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Unlike a null start value, a missing range is fatal: it is reported and then stops
		// further execution.
		if (kpiRangeBean == null) {
			KPIExecutionInformation KPIExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Claims", "Alaska_Rejected_Claims");
			// The range record wraps the KPI record and adds the range's name and id, so the
			// report names both the KPI and the range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(KPIExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException (e);
		}

		
		XsDecimal ret = null; 
		BigDecimal value = null;
		// Reads the lower bound; the end getter repeats the same lookup and reads getEndValue
		// instead.
		value = kpiRangeBean.getStartValue();
							
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Claims", "Alaska_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reported through the range-value null handler; execution continues and ret stays
			// null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
		}

		
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		// Returns null when the start value was null and the handler did not throw.
		return ret;
	}
	/**
	 * RTCA KPIRangeBean End Ref method
	 *
         * @return Current computed xs:decimal end value of KPI Range
	 */ 
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Alaska_Rejected_Claims_KR_Acceptable_230_ES_EndValue_115() throws OMRuntimeException  {
		final String METHOD = "getK_Alaska_Rejected_Claims_KR_Acceptable_230_ES_EndValue_115()";

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Same refresh-once pattern as the other getters, all sharing one flag.
		if (K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Alaska_Rejected_Claims();
			K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Alaska_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				currentKpiRangeBean = it.next();
				// Looks for the same "acceptable" path as the start-value getter, so both resolve
				// to the same range entry.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Alaska_Rejected_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation KPIExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Claims", "Alaska_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(KPIExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException (e);
		}

		
		XsDecimal ret = null; 
		BigDecimal value = null;
		// Upper bound of the "acceptable" range.
		value = kpiRangeBean.getEndValue();
							
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Claims", "Alaska_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
		}

		
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		// Returns null when the end value was null and the handler did not throw.
		return ret;
	}
	/**
	 * RTCA KPIRangeBean Start Ref method
	 *
         * @return Current computed xs:decimal start value of KPI Range
	 */ 
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Alaska_Rejected_Claims_KR_Warning_232_KS_StartValue_116() throws OMRuntimeException  {
		final String METHOD = "getK_Alaska_Rejected_Claims_KR_Warning_232_KS_StartValue_116()";

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Same refresh-once pattern, reusing the bean that any earlier getter loaded.
		if (K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Alaska_Rejected_Claims();
			K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Alaska_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				currentKpiRangeBean = it.next();
				// Selects the "warning" range by its full path instead of "acceptable"; all other
				// steps match the "acceptable" getters.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Alaska_Rejected_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation KPIExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Claims", "Alaska_Rejected_Claims");
			// The range record carries "warning" as both its name and id.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(KPIExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException (e);
		}

		
		XsDecimal ret = null; 
		BigDecimal value = null;
		// Lower bound of the "warning" range.
		value = kpiRangeBean.getStartValue();
							
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Claims", "Alaska_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
		}

		
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		// Returns null when the start value was null and the handler did not throw.
		return ret;
	}
	/**
	 * RTCA KPIRangeBean End Ref method
	 *
         * @return Current computed xs:decimal end value of KPI Range
	 */ 
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Alaska_Rejected_Claims_KR_Warning_232_ES_EndValue_116() throws OMRuntimeException  {
		final String METHOD = "getK_Alaska_Rejected_Claims_KR_Warning_232_ES_EndValue_116()";

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Same refresh-once pattern, sharing the flag with every other getter.
		if (K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Alaska_Rejected_Claims();
			K_Alaska_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Alaska_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		KpiRangeBean currentKpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				currentKpiRangeBean = it.next();
				// Same "warning" lookup as the start-value getter, so both read from the same
				// range entry.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Alaska_Rejected_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation KPIExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Claims", "Alaska_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(KPIExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops execution when no "warning" range exists, even if the "acceptable" range was
			// found.
			throw new StopFurtherExecutionException (e);
		}

		
		XsDecimal ret = null; 
		BigDecimal value = null;
		// Upper bound of the "warning" range.
		value = kpiRangeBean.getEndValue();
							
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Rejected Claims", "Alaska_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
		}

		
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		// Returns null when the end value was null and the handler did not throw.
		return ret;
	}

}
