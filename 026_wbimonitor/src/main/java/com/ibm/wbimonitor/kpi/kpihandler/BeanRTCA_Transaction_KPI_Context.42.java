/*
 * Supplies decimal KPI values, targets and range bounds for a monitoring context by reading them
 * from KpiBean objects obtained through a KpiAccess. Each KPI has a cached bean and a Boolean
 * flag. The first getter call for a KPI runs its refresh and clears the flag, so later getters on
 * the same instance reuse that bean. Range getters search the bean's range list for a fixed range
 * id. A missing range is reported through MCExceptionHandler and then aborts with
 * StopFurtherExecutionException, while a null value is reported and the getter returns null if the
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Every failure report below hands MCExceptionHandler this instance's configuration, the current
 * event, the context-level execution information, the logger and LOGGER_NAME, so reports can be
 * tied to the triggering event.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements
																							RTCA_Transaction_KPI_Context {

	/**
	 * Taken from getClass() when the instance is created, so a subclass instance logs under its
	 * own name; it is the source class for the FINER "value received" messages only.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Used as the source class for entry/exit traces and passed to every MCExceptionHandler call;
	 * the trailing colon is part of the string as logged.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * that backs localized runtime messages.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be assigned before any refresh runs, because the refresh methods call it directly and a
	 * null here would raise NullPointerException instead of the handled KPI failure.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean for the Alaska ratio KPI; all four Alaska range getters read it and share one
	 * refresh flag, so whichever getter runs first does the refresh for all of them.
	 */
	private KpiBean K_Ratio_Alaska_ClaimsKpiBean = null;
	private Boolean K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh = true;

	public XsDecimal getK_Ratio_Alaska_Claims_KR_Warning_364_KS_StartValue_182()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Alaska_Claims_KR_Warning_364_KS_StartValue_182()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_Alaska_Claims_KR_Warning_364_KS_StartValue_182()", "Entry");
		}



		
	    // Refresh the KpiBean once if needed.
	    if (K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh) {
	        // The flag is cleared only after the refresh returns, so if the refresh throws, the
	        // flag stays true and the next getter call tries again.
	        refreshK_Ratio_Alaska_Claims();
	        K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh = false;
	    }

	    // No null check here: the code relies on the refresh having left a non-null bean,
	    // otherwise this line throws NullPointerException.
	    List<KpiRangeBean> kpiRangeBeans = K_Ratio_Alaska_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		// A null list skips the loop, and an empty list does too; both leave kpiRangeBean null and
		// fall through to the range-not-found failure below.
		if (kpiRangeBeans != null) {
		    // The first bean whose id matches wins, so duplicate ids after it are ignored; each id
		    // is dereferenced, so range beans must carry a non-null id.
		    for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
		    	//compare the ID of the range we are looking for: the selected range type id
		    	//with the range type id of the current range
		        if (currentKpiRangeBean.getKpiRangeId().equals( "/ProcessClaim/Ratio_Alaska_Claims/warning" ) ) {
		        	//if it match, then we found it!
		            kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		    }
		}
		
		//Check if the range bean was found
		if (kpiRangeBean == null) {
			// The report identifies the KPI by id and name (both "Ratio_Alaska_Claims") and wraps
			// that in range-level information naming the "warning" range, so the handler knows
			// which range was absent.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Alaska_Claims", "Ratio_Alaska_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
			    		getCurrentEvent(), logger, LOGGER_NAME);
            // Thrown after the handler runs, so the caller never receives a value for a range that
            // does not exist, even if the handler itself returns normally.
            throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
	    
	    // Reads the lower bound of the warning range. For example, with ranges [attention,
	    // warning] the loop skips attention, matches warning and breaks, and its start value such
	    // as 0.25 is taken here.
	    value = kpiRangeBean.getStartValue();	    

	    if ( value != null) {
	    	if (logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(
	    				WsLevel.FINER,
	    				CLASSNAME,
	    				"getK_Ratio_Alaska_Claims_KR_Warning_364_KS_StartValue_182()",
	    				"KPI Value received from KPI Bean=" + value);
	    	}
	    	// Wraps the BigDecimal unchanged; in the example above the method returns an XsDecimal
	    	// holding 0.25.
	    	ret = new XsDecimal( value );
	    } else {
				// Unlike the missing-range case, only KPI-level information is passed and nothing
				// is thrown here. If the handler returns, ret stays null and the method returns
				// null.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    		    	this.getKPIContextDefinitionExecutionInformation(),
	    		    	"Ratio_Alaska_Claims", "Ratio_Alaska_Claims");
			KpiAccessException e = new KpiAccessException(
				"KPI range value was null");
		    MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,
		    		getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_Alaska_Claims_KR_Warning_364_KS_StartValue_182()",
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Same lookup of the "/ProcessClaim/Ratio_Alaska_Claims/warning" range as the start-value
	 * getter; it differs only in reading the range's end value.
	 */
	public XsDecimal getK_Ratio_Alaska_Claims_KR_Warning_364_ES_EndValue_182()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Alaska_Claims_KR_Warning_364_ES_EndValue_182()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_Alaska_Claims_KR_Warning_364_ES_EndValue_182()", "Entry");
		}



		
	    // Refresh the KpiBean once if needed.
	    if (K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh) {
	        refreshK_Ratio_Alaska_Claims();
	        K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh = false;
	    }

	    List<KpiRangeBean> kpiRangeBeans = K_Ratio_Alaska_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
		    for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
		    	//compare the ID of the range we are looking for: the selected range type id
		    	//with the range type id of the current range
		        if (currentKpiRangeBean.getKpiRangeId().equals( "/ProcessClaim/Ratio_Alaska_Claims/warning" ) ) {
		        	//if it match, then we found it!
		            kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		    }
		}
		
		//Check if the range bean was found
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Alaska_Claims", "Ratio_Alaska_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
			    		getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
	    
	    // Upper bound of the warning range; a null end value goes to the value-null handler rather
	    // than the range-not-found path.
	    value = kpiRangeBean.getEndValue();	    

	    if ( value != null) {
	    	if (logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(
	    				WsLevel.FINER,
	    				CLASSNAME,
	    				"getK_Ratio_Alaska_Claims_KR_Warning_364_ES_EndValue_182()",
	    				"KPI Value received from KPI Bean=" + value);
	    	}
	    	ret = new XsDecimal( value );
	    } else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    		    	this.getKPIContextDefinitionExecutionInformation(),
	    		    	"Ratio_Alaska_Claims", "Ratio_Alaska_Claims");
			KpiAccessException e = new KpiAccessException(
				"KPI range value was null");
		    MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,
		    		getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_Alaska_Claims_KR_Warning_364_ES_EndValue_182()",
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Looks up the "/ProcessClaim/Ratio_Alaska_Claims/attention" range in the shared Alaska bean
	 * and returns its start value, with the same refresh-once, not-found and null-value handling
	 * as the warning getters.
	 */
	public XsDecimal getK_Ratio_Alaska_Claims_KR_Attention_366_KS_StartValue_183()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Alaska_Claims_KR_Attention_366_KS_StartValue_183()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_Alaska_Claims_KR_Attention_366_KS_StartValue_183()", "Entry");
		}



		
	    // Refresh the KpiBean once if needed.
	    if (K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh) {
	        refreshK_Ratio_Alaska_Claims();
	        K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh = false;
	    }

	    // Reads the same cached bean as the warning getters; if a warning getter ran first, no
	    // refresh happens here.
	    List<KpiRangeBean> kpiRangeBeans = K_Ratio_Alaska_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
		    for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
		    	//compare the ID of the range we are looking for: the selected range type id
		    	//with the range type id of the current range
		        if (currentKpiRangeBean.getKpiRangeId().equals( "/ProcessClaim/Ratio_Alaska_Claims/attention" ) ) {
		        	//if it match, then we found it!
		            kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		    }
		}
		
		//Check if the range bean was found
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Alaska_Claims", "Ratio_Alaska_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
			    		getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
	    
	    value = kpiRangeBean.getStartValue();	    

	    if ( value != null) {
	    	if (logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(
	    				WsLevel.FINER,
	    				CLASSNAME,
	    				"getK_Ratio_Alaska_Claims_KR_Attention_366_KS_StartValue_183()",
	    				"KPI Value received from KPI Bean=" + value);
	    	}
	    	ret = new XsDecimal( value );
	    } else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    		    	this.getKPIContextDefinitionExecutionInformation(),
	    		    	"Ratio_Alaska_Claims", "Ratio_Alaska_Claims");
			KpiAccessException e = new KpiAccessException(
				"KPI range value was null");
		    MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,
		    		getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_Alaska_Claims_KR_Attention_366_KS_StartValue_183()",
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * End-value counterpart for the attention range; it uses the same range id and failure
	 * reporting as the start-value getter above.
	 */
	public XsDecimal getK_Ratio_Alaska_Claims_KR_Attention_366_ES_EndValue_183()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Alaska_Claims_KR_Attention_366_ES_EndValue_183()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_Alaska_Claims_KR_Attention_366_ES_EndValue_183()", "Entry");
		}



		
	    // Refresh the KpiBean once if needed.
	    if (K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh) {
	        refreshK_Ratio_Alaska_Claims();
	        K_Ratio_Alaska_ClaimsKpiBeanNeedsRefresh = false;
	    }

	    List<KpiRangeBean> kpiRangeBeans = K_Ratio_Alaska_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
		    for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
		    	//compare the ID of the range we are looking for: the selected range type id
		    	//with the range type id of the current range
		        if (currentKpiRangeBean.getKpiRangeId().equals( "/ProcessClaim/Ratio_Alaska_Claims/attention" ) ) {
		        	//if it match, then we found it!
		            kpiRangeBean = currentKpiRangeBean;
		            break;
		        }
		    }
		}
		
		//Check if the range bean was found
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Alaska_Claims", "Ratio_Alaska_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null,
			    		getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
	    
	    // A null end value is reported with KPI-level information only; the "attention" range name
	    // is not passed on this path.
	    value = kpiRangeBean.getEndValue();	    

	    if ( value != null) {
	    	if (logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(
	    				WsLevel.FINER,
	    				CLASSNAME,
	    				"getK_Ratio_Alaska_Claims_KR_Attention_366_ES_EndValue_183()",
	    				"KPI Value received from KPI Bean=" + value);
	    	}
	    	ret = new XsDecimal( value );
	    } else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    		    	this.getKPIContextDefinitionExecutionInformation(),
	    		    	"Ratio_Alaska_Claims", "Ratio_Alaska_Claims");
			KpiAccessException e = new KpiAccessException(
				"KPI range value was null");
		    MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null,
		    		getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_Alaska_Claims_KR_Attention_366_ES_EndValue_183()",
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Cached bean and refresh flag for the Alabama ratio KPI, shared by the value and target
	 * getters below; the flag starts true so the first of them triggers a refresh.
	 */
	private KpiBean K_Ratio_Alabama_ClaimsKpiBean = null;
	private Boolean K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Replaces the cached Alabama bean with the one returned by kpiAccess and checks that it is
	 * non-null. Calling this directly does not clear the refresh flag, so the next getter call
	 * refreshes again.
	 */
	public void refreshK_Ratio_Alabama_Claims()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Ratio_Alabama_Claims() ";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Ratio_Alabama_Claims() ", "Entry");
		}

		try {
			// The current bean is passed in, so the very first call passes the initial null;
			// whatever comes back replaces the cache, even before the null check below.
			K_Ratio_Alabama_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Ratio_Alabama_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
		    		this.getKPIContextDefinitionExecutionInformation(),
		    		"Ratio_Alabama_Claims", "Ratio_Alabama_Claims");
			
		    // Reported as a refresh failure and then execution is stopped, so no getter proceeds
		    // with a stale or missing bean.
		    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, 
		    		getCurrentEvent(), logger, LOGGER_NAME);                
            throw new StopFurtherExecutionException(e);
		}
		
		// A null result is treated the same as a thrown refresh failure, which keeps the invariant
		// that after a normal return the cached bean is non-null.
		if (K_Ratio_Alabama_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
		    		this.getKPIContextDefinitionExecutionInformation(),
		    		"Ratio_Alabama_Claims", "Ratio_Alabama_Claims");
			// The imported KpiAccessException is created here only to carry the message into the
			// same refresh-failure handler that the catch block above uses.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
		    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null,
		    		getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}

		
	    if (logger.isLoggable(WsLevel.FINER)) {
	    		// Logs the KPI path rather than the bean contents, so the trace shows which KPI
	    		// was refreshed but not its values.
	    		logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Ratio_Alabama_Claims() ", "Refreshed KPI Bean=" + "/ProcessClaim/Ratio_Alabama_Claims");
	    	}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Ratio_Alabama_Claims() ", "Exit");
		}
	}

	/**
	 * Returns the current value of the Alabama ratio KPI as an XsDecimal, refreshing the shared
	 * bean first if it has not been refreshed through a getter yet.
	 */
	public XsDecimal getK_Ratio_Alabama_Claims()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Alabama_Claims()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_Alabama_Claims()", "Entry");
		}



		
	    // Refresh the KpiBean once if needed.
	    if (K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh) {
	        // As with the Alaska getters, the flag is cleared only after a successful refresh, so
	        // a failed refresh is retried on the next call.
	        refreshK_Ratio_Alabama_Claims();
	        K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh = false;
	    }

		XsDecimal ret = null;
		BigDecimal value = null;
	    
	    // Safe to dereference because a normal return from the refresh guarantees a non-null bean.
	    value = K_Ratio_Alabama_ClaimsKpiBean.getKpiValue();	    

	    if ( value != null) {
	    	if (logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(
	    				WsLevel.FINER,
	    				CLASSNAME,
	    				"getK_Ratio_Alabama_Claims()",
	    				"KPI Value received from KPI Bean=" + value);
	    	}
	    	ret = new XsDecimal( value );
	    } else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    		    	this.getKPIContextDefinitionExecutionInformation(),
	    		    	"Ratio_Alabama_Claims", "Ratio_Alabama_Claims");
			KpiAccessException e = new KpiAccessException(
				"KPI value was null");
		    // Reported through the value-null handler specific to KPI values; if it returns, the
		    // method returns null.
		    MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null,
		    		getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_Alabama_Claims()",
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the Alabama KPI's target from the same cached bean, so value and target come from
	 * one refresh and stay consistent with each other.
	 */
	public XsDecimal getK_Ratio_Alabama_Claims_Target_87()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Alabama_Claims_Target_87()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_Alabama_Claims_Target_87()", "Entry");
		}



		
	    // Refresh the KpiBean once if needed.
	    if (K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh) {
	        refreshK_Ratio_Alabama_Claims();
	        K_Ratio_Alabama_ClaimsKpiBeanNeedsRefresh = false;
	    }

		XsDecimal ret = null;
		BigDecimal value = null;
	    
	    value = K_Ratio_Alabama_ClaimsKpiBean.getTarget();	    

	    if ( value != null) {
	    	if (logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(
	    				WsLevel.FINER,
	    				CLASSNAME,
	    				"getK_Ratio_Alabama_Claims_Target_87()",
	    				"KPI Value received from KPI Bean=" + value);
	    	}
	    	ret = new XsDecimal( value );
	    } else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
	    		    	this.getKPIContextDefinitionExecutionInformation(),
	    		    	"Ratio_Alabama_Claims", "Ratio_Alabama_Claims");
			KpiAccessException e = new KpiAccessException(
				"KPI target value was null");
		    // Uses the handler for a null target, distinct from the null-value handler above, so a
		    // missing target is reported separately from a missing current value.
		    MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null,
		    		getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_Alabama_Claims_Target_87()",
					"Exit:" + ret);
		}
		return ret;
	}

}
