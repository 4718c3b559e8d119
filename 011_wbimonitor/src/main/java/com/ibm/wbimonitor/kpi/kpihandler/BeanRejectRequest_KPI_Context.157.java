/*
 * Six getters read the start or end bound of one of three ranges (attention, warning, acceptable)
 * from a single KPI bean and return it as an XsDecimal. They share two fields: the bean reference
 * and a flag that makes the first getter call run the refresh step once. Each getter refreshes if
 * the flag is set, dereferences the bean's range list, and picks the first range whose id exactly
 * matches its range path. A missing range is passed to the exception handler and then stops
 * execution. A missing bound is passed to the handler, and the getter returns null if the handler
 * returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Adds the six range-bound getters on top of the base context's configuration, current event and
 * execution-information accessors. Instance state is not guarded by any lock, so one instance
 * should be used by one thread at a time.
 */
public class BeanRejectRequest_KPI_Context 
	extends BaseBeanRejectRequest_KPI_Context
	implements RejectRequest_KPI_Context {
	/**
	 * Uses the runtime class, so a subclass instance logs under the subclass name. It is only used
	 * as the source class of the FINER value messages.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Source-class label for the entry and exit traces. It is also passed to the exception handler
	 * with the logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by all instances. The second argument names the resource bundle from which the
	 * logging framework resolves localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts null and is never assigned in this class. Every getter calls getKpiRangeBeans on it
	 * right after the refresh step, so the refresh must leave it non-null or the getters fail with
	 * a NullPointerException.
	 */
	private KpiBean K_Reject_Request_Ratio_In_ALKpiBean = null;
	/**
	 * Boxed Boolean that is auto-unboxed in each check; it starts true, so it is never null here.
	 * It is cleared only after the refresh call returns, so a refresh that throws is retried on
	 * the next getter call. Once cleared, nothing in this class sets it back to true.
	 */
	private Boolean K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh = true;
	/**
	 * Returns the start bound of the attention range. Example: if that range's start value is 0.5,
	 * the result wraps 0.5; if the range is absent, StopFurtherExecutionException is thrown.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_AL_KR_Attention_1856_KS_StartValue_928() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_AL_KR_Attention_1856_KS_StartValue_928()";
		if ( logger.isLoggable(Level.FINEST) ) {
			logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Must run before the bean is read, because the bean field is only usable after a refresh.
		// Whichever of the six getters runs first does the refresh for all of them.
		if ( K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh ) {
			refreshK_Reject_Request_Ratio_In_AL();
			K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh = false;
		}
		// A null list and an empty list end the same way below: no range is found.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_ALKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {
			for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
				// Ids are compared with exact, case-sensitive equality against the full model
				// path. When two ranges share the id, the first one in list order wins because of
				// the break.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_AL/attention") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Reached when the list is null or empty, or holds no range with this id. The range
		// execution info names the range "attention" as both its id and its display name.
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Requests", "Reject_request_ratio_in_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null") ;
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo ,null, getCurrentEvent(), logger, LOGGER_NAME );
			// The handler is called first to report the failure with the current event and config.
			// The exception is then thrown whatever the handler does, so no caller gets a value
			// for a missing range.
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads only the start bound; the matching end-value getter differs only in calling
		// getEndValue.
		value = kpiRangeBean.getStartValue();
		// A null bound is not thrown here. The handler receives plain KPI execution info, without
		// range details, and if it returns, ret stays null.
		if ( value != null ) {
			if ( logger.isLoggable(Level.FINER) ) {
				logger.logp(Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			// The BigDecimal is wrapped as-is, with no rounding or scale change.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Requests", "Reject_request_ratio_in_AL");
			KpiAccessException t = new KpiAccessException("KPI range value was null") ;
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		}		
		// Runs on both the value path and the null path, so the trace shows "Exit:null" when the
		// bound was missing.
		if ( logger.isLoggable(Level.FINEST) ) {
			logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		return ret;
	}
	/**
	 * Same lookup as the attention start getter, including the shared one-time refresh, but it
	 * returns the attention range's end bound.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_AL_KR_Attention_1856_ES_EndValue_928() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_AL_KR_Attention_1856_ES_EndValue_928()";
		if ( logger.isLoggable(Level.FINEST) ) {
			logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if ( K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh ) {
			refreshK_Reject_Request_Ratio_In_AL();
			K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_ALKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {
			for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_AL/attention") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Requests", "Reject_request_ratio_in_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null") ;
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo ,null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// An end bound of null takes the same handler path as a null start bound and yields a null
		// result.
		value = kpiRangeBean.getEndValue();
		if ( value != null ) {
			if ( logger.isLoggable(Level.FINER) ) {
				logger.logp(Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Requests", "Reject_request_ratio_in_AL");
			KpiAccessException t = new KpiAccessException("KPI range value was null") ;
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		}		
		if ( logger.isLoggable(Level.FINEST) ) {
			logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		return ret;
	}
	/**
	 * Returns the start bound of the warning range. Example: if the list holds ranges with ids
	 * ending in "attention" then "warning", the loop skips the first and stops on the second.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_AL_KR_Warning_1858_KS_StartValue_929() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_AL_KR_Warning_1858_KS_StartValue_929()";
		if ( logger.isLoggable(Level.FINEST) ) {
			logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if ( K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh ) {
			refreshK_Reject_Request_Ratio_In_AL();
			K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_ALKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {
			for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
				// Only the last path segment differs from the attention getters; changing it here
				// without changing the matching end getter would split the pair.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_AL/warning") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Requests", "Reject_request_ratio_in_AL");
			// Both the id and the name passed to the range execution info are "warning", matching
			// the range this getter looks up.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null") ;
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo ,null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if ( value != null ) {
			if ( logger.isLoggable(Level.FINER) ) {
				logger.logp(Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Requests", "Reject_request_ratio_in_AL");
			KpiAccessException t = new KpiAccessException("KPI range value was null") ;
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		}		
		if ( logger.isLoggable(Level.FINEST) ) {
			logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		return ret;
	}
	/**
	 * Returns the end bound of the warning range; it shares the refresh flag, so calling it after
	 * any other getter skips the refresh.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_AL_KR_Warning_1858_ES_EndValue_929() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_AL_KR_Warning_1858_ES_EndValue_929()";
		if ( logger.isLoggable(Level.FINEST) ) {
			logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if ( K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh ) {
			refreshK_Reject_Request_Ratio_In_AL();
			K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_ALKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {
			for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_AL/warning") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Requests", "Reject_request_ratio_in_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null") ;
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo ,null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// When getEndValue returns null, the handler is called and the method falls through to
		// return null.
		value = kpiRangeBean.getEndValue();
		if ( value != null ) {
			if ( logger.isLoggable(Level.FINER) ) {
				logger.logp(Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Requests", "Reject_request_ratio_in_AL");
			KpiAccessException t = new KpiAccessException("KPI range value was null") ;
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		}		
		if ( logger.isLoggable(Level.FINEST) ) {
			logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		return ret;
	}
	/**
	 * Returns the start bound of the acceptable range, found by the same exact-id, first-match
	 * search as the other getters.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_AL_KR_Acceptable_1860_KS_StartValue_930() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_AL_KR_Acceptable_1860_KS_StartValue_930()";
		if ( logger.isLoggable(Level.FINEST) ) {
			logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if ( K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh ) {
			refreshK_Reject_Request_Ratio_In_AL();
			K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_ALKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {
			for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
				// A range whose id differs only in case, for example ending in "Acceptable", does
				// not match and leads to the stop-execution path.
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_AL/acceptable") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Requests", "Reject_request_ratio_in_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null") ;
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo ,null, getCurrentEvent(), logger, LOGGER_NAME );
			// Stops execution just as the other getters do when their range is missing; no
			// fallback range is tried.
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if ( value != null ) {
			if ( logger.isLoggable(Level.FINER) ) {
				logger.logp(Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Requests", "Reject_request_ratio_in_AL");
			KpiAccessException t = new KpiAccessException("KPI range value was null") ;
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		}		
		if ( logger.isLoggable(Level.FINEST) ) {
			logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		return ret;
	}
	/**
	 * Returns the end bound of the acceptable range. Of the six getters, only this one and the
	 * other acceptable getter use the acceptable range path.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_AL_KR_Acceptable_1860_ES_EndValue_930() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_AL_KR_Acceptable_1860_ES_EndValue_930()";
		if ( logger.isLoggable(Level.FINEST) ) {
			logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if ( K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh ) {
			refreshK_Reject_Request_Ratio_In_AL();
			K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_ALKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {
			for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
				if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_AL/acceptable") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Requests", "Reject_request_ratio_in_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null") ;
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo ,null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Read from the same range object that the acceptable start getter uses, so both bounds
		// come from the one matching bean.
		value = kpiRangeBean.getEndValue();
		if ( value != null ) {
			if ( logger.isLoggable(Level.FINER) ) {
				logger.logp(Level.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Requests", "Reject_request_ratio_in_AL");
			KpiAccessException t = new KpiAccessException("KPI range value was null") ;
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
		}		
		if ( logger.isLoggable(Level.FINEST) ) {
			logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}		
		// Null only when the end bound was null and the handler returned without throwing.
		return ret;
	}
}
