/*
 * Reads the boundary values of the acceptable, warning and attention ranges of the NJ
 * reject-request KPI and returns them as XsDecimal, and also refreshes a separate NM KPI bean
 * through kpiAccess. Each of the five getters follows the same path. It refreshes the shared NJ
 * bean once per instance, guarded by a needs-refresh flag. It then scans that bean's range list
 * for one fixed range id and reads either the start or end value. A missing range is reported to
 * MCExceptionHandler and ends execution with StopFurtherExecutionException; a null value is
 * reported and the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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

public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
	/**
	 * Taken from the runtime class, so a subclass's name appears here. Only the FINER value
	 * messages use it; entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class for FINEST entry and exit traces, and passed to every
	 * MCExceptionHandler call as the logging name. The trailing colon is part of the string.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static, so all instances share one logger. The second argument is the resource bundle the
	 * logger uses for localized runtime messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts null and must be assigned before refreshK_Total_No_Of_Reject_Request_In_NM runs,
	 * because that method calls it with no null check.
	 */
	protected KpiAccess kpiAccess = null;	

	/**
	 * Shared by all five getters. It is still null until the NJ refresh has run, so reading its
	 * range list relies on that refresh having assigned it.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_NJKpiBean = null;
	/**
	 * Starts true, and the first getter call clears it, so later getters on the same instance
	 * reuse the bean without another refresh. Nothing shown sets it back to true. Being a boxed
	 * Boolean, it is unboxed in each if test.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh = true;
	/**
	 * Replaced wholesale by whatever refreshKpiValueTargetRanges returns. Unlike the NJ bean, it
	 * has no refresh flag, so each call to its refresh method fetches again.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_NMKpiBean = null;

	/**
	 * Returns the end value of the acceptable range. For example, if that range's end value is the
	 * BigDecimal 25, the result is an XsDecimal wrapping 25.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NJ_KR_Acceptable_1298_ES_EndValue_649() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_NJ_KR_Acceptable_1298_ES_EndValue_649()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		XsDecimal ret = null;
		
		// The refresh must run before the range list is read. If it throws, the flag stays true
		// and the next getter call tries again.
		if ( K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Reject_Request_In_NJ();
	        K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh = false;
		}
		//find the specific range this method is interested on
		KpiRangeBean kpiRangeBean = null;
		@SuppressWarnings("unchecked")
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NJKpiBean.getKpiRangeBeans();
		// A null list skips the loop, which leaves kpiRangeBean null and leads to the stop below.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
		       	// Only the first range whose id matches exactly is used. For example, with ids
		       	// ending in warning then acceptable, the loop stops at the second entry.
		       	if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NJ/acceptable") ) {
		       		kpiRangeBean = currentKpiRangeBean;
		       		break;		       		
		       	}
			}
		}
        // A range missing from the bean is treated as fatal for this evaluation. It is reported
        // with the KPI and range names, then execution is stopped.
        if ( kpiRangeBean == null ) {
           	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
            		"Total Reject Requests in NJ",
            		"Total_No._of_Reject_Request_in_NJ" );
    		// Wraps the KPI-level info with the range name, so the handler can tell which range
    		// was missing.
    		KPIRangeExecutionInformation execInfo =  new KPIRangeExecutionInformation( kpiExecInfo,
    			"acceptable",
    			"acceptable");       		

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), 
    					e, 
    					execInfo,
    					null, 
    					this.getCurrentEvent(),
                		logger,
    					LOGGER_NAME);
    		// Thrown after the handler returns, so callers never see a null range here.
    		throw new StopFurtherExecutionException(e);
       	}			

        BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		// Only a null check is applied to the value; zero or negative values pass through
		// unchanged.
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
	    	// Unlike the missing-range case, this branch builds no range-level info and throws
	    	// nothing itself. If the handler returns, ret stays null.
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
	        		"Total Reject Requests in NJ",
	        		"Total_No._of_Reject_Request_in_NJ" );

	    	KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
       				e,
       				execInfo,
       				null,
       				this.getCurrentEvent(),
       				logger,
       				LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns null only when the value was null and the handler did not throw.
		return ret;
	}
	
	/**
	 * Returns the start value of the warning range. It shares the NJ bean and its refresh flag
	 * with the other getters, so whichever getter runs first does the refresh.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NJ_KR_Warning_1300_KS_StartValue_650() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_NJ_KR_Warning_1300_KS_StartValue_650()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		XsDecimal ret = null;
		
		// Same once-per-instance refresh as the acceptable getter; skipped if any earlier getter
		// already cleared the flag.
		if ( K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Reject_Request_In_NJ();
	        K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh = false;
		}
		//find the specific range this method is interested on
		KpiRangeBean kpiRangeBean = null;
		@SuppressWarnings("unchecked")
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NJKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
		       	// Matches the same warning range id as the warning end-value getter below; the two
		       	// differ only in which boundary they read.
		       	if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NJ/warning") ) {
		       		kpiRangeBean = currentKpiRangeBean;
		       		break;		       		
		       	}
			}
		}
        // The warning range missing from the bean stops execution exactly as in the acceptable
        // getter.
        if ( kpiRangeBean == null ) {
           	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
            		"Total Reject Requests in NJ",
            		"Total_No._of_Reject_Request_in_NJ" );
    		KPIRangeExecutionInformation execInfo =  new KPIRangeExecutionInformation( kpiExecInfo,
    			"warning",
    			"warning");       		

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), 
    					e, 
    					execInfo,
    					null, 
    					this.getCurrentEvent(),
                		logger,
    					LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);
       	}			

        BigDecimal value = null;
		// The start value is read here, where the end-value getters call getEndValue.
		value = kpiRangeBean.getStartValue();
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
	    	// A null start value is reported, and the method goes on to return null unless the
	    	// handler throws.
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
	        		"Total Reject Requests in NJ",
	        		"Total_No._of_Reject_Request_in_NJ" );

	    	KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
       				e,
       				execInfo,
       				null,
       				this.getCurrentEvent(),
       				logger,
       				LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * Returns the end value of the warning range, using the same range lookup as the warning
	 * start-value getter.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NJ_KR_Warning_1300_ES_EndValue_650() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_NJ_KR_Warning_1300_ES_EndValue_650()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		XsDecimal ret = null;
		
		// Reuses the bean refreshed by an earlier getter when the flag is already false.
		if ( K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Reject_Request_In_NJ();
	        K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh = false;
		}
		//find the specific range this method is interested on
		KpiRangeBean kpiRangeBean = null;
		@SuppressWarnings("unchecked")
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NJKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
		       	if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NJ/warning") ) {
		       		kpiRangeBean = currentKpiRangeBean;
		       		break;		       		
		       	}
			}
		}
        // Stops execution with the warning range name when no range has the warning id.
        if ( kpiRangeBean == null ) {
           	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
            		"Total Reject Requests in NJ",
            		"Total_No._of_Reject_Request_in_NJ" );
    		KPIRangeExecutionInformation execInfo =  new KPIRangeExecutionInformation( kpiExecInfo,
    			"warning",
    			"warning");       		

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), 
    					e, 
    					execInfo,
    					null, 
    					this.getCurrentEvent(),
                		logger,
    					LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);
       	}			

        BigDecimal value = null;
		// Together with the warning start value, this gives both bounds of the warning range. For
		// example, a start of 10 and an end of 20 come back as two separate XsDecimal results.
		value = kpiRangeBean.getEndValue();
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
	        		"Total Reject Requests in NJ",
	        		"Total_No._of_Reject_Request_in_NJ" );

	    	KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
       				e,
       				execInfo,
       				null,
       				this.getCurrentEvent(),
       				logger,
       				LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * Returns the start value of the attention range, using the same lookup, error reporting and
	 * null handling as the other getters.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NJ_KR_Attention_1302_KS_StartValue_651() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_NJ_KR_Attention_1302_KS_StartValue_651()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		XsDecimal ret = null;
		
		if ( K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Reject_Request_In_NJ();
	        K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh = false;
		}
		//find the specific range this method is interested on
		KpiRangeBean kpiRangeBean = null;
		@SuppressWarnings("unchecked")
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NJKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
		       	// Matches the attention range id; a range with any other id is passed over.
		       	if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NJ/attention") ) {
		       		kpiRangeBean = currentKpiRangeBean;
		       		break;		       		
		       	}
			}
		}
        if ( kpiRangeBean == null ) {
           	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
            		"Total Reject Requests in NJ",
            		"Total_No._of_Reject_Request_in_NJ" );
    		KPIRangeExecutionInformation execInfo =  new KPIRangeExecutionInformation( kpiExecInfo,
    			"attention",
    			"attention");       		

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), 
    					e, 
    					execInfo,
    					null, 
    					this.getCurrentEvent(),
                		logger,
    					LOGGER_NAME);
    		// Execution stops here when no attention range exists, before any value is read.
    		throw new StopFurtherExecutionException(e);
       	}			

        BigDecimal value = null;
		// Start value of the attention range; null leads to the report branch below.
		value = kpiRangeBean.getStartValue();
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
	        		"Total Reject Requests in NJ",
	        		"Total_No._of_Reject_Request_in_NJ" );

	    	KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
       				e,
       				execInfo,
       				null,
       				this.getCurrentEvent(),
       				logger,
       				LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * Returns the end value of the attention range, the last of the five boundary getters on the
	 * NJ bean.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_NJ_KR_Attention_1302_ES_EndValue_651() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_NJ_KR_Attention_1302_ES_EndValue_651()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		XsDecimal ret = null;
		
		if ( K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh ) {
			refreshK_Total_No_Of_Reject_Request_In_NJ();
	        K_Total_No_Of_Reject_Request_In_NJKpiBeanNeedsRefresh = false;
		}
		//find the specific range this method is interested on
		KpiRangeBean kpiRangeBean = null;
		@SuppressWarnings("unchecked")
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_NJKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
		       	// Same exact-match lookup as the attention start-value getter, so both read from
		       	// the same range entry.
		       	if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_NJ/attention") ) {
		       		kpiRangeBean = currentKpiRangeBean;
		       		break;		       		
		       	}
			}
		}
        if ( kpiRangeBean == null ) {
           	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
            		"Total Reject Requests in NJ",
            		"Total_No._of_Reject_Request_in_NJ" );
    		KPIRangeExecutionInformation execInfo =  new KPIRangeExecutionInformation( kpiExecInfo,
    			"attention",
    			"attention");       		

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), 
    					e, 
    					execInfo,
    					null, 
    					this.getCurrentEvent(),
                		logger,
    					LOGGER_NAME);
    		// Stops with the attention range name when the bean has no attention range.
    		throw new StopFurtherExecutionException(e);
       	}			

        BigDecimal value = null;
		// End value of the attention range, wrapped unchanged into XsDecimal when present.
		value = kpiRangeBean.getEndValue();
		if ( value != null ) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
	        		"Total Reject Requests in NJ",
	        		"Total_No._of_Reject_Request_in_NJ" );

	    	KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),
       				e,
       				execInfo,
       				null,
       				this.getCurrentEvent(),
       				logger,
       				LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

    /**
     * Replaces the NM bean with the result of refreshing it through kpiAccess. It ends execution
     * on either an access failure or a null result, so on a normal return the field is non-null.
     */
    public void refreshK_Total_No_Of_Reject_Request_In_NM() throws OMRuntimeException {
    	final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_NM() ";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
    	
    	try {
    		// The current bean, null on first use, is passed in, and the returned bean replaces
    		// it.
    		K_Total_No_Of_Reject_Request_In_NMKpiBean = kpiAccess.refreshKpiValueTargetRanges( K_Total_No_Of_Reject_Request_In_NMKpiBean);
    	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// if there is a problem refreshing the kpi bean just throw an exception
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    				"Total Reject Requests in NM",
    				"Total_No._of_Reject_Request_in_NM" );
    		// The caught exception itself goes to the handler. The same exception is then wrapped
    		// in the stop exception, so the original cause is kept.
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), 
    				e, 
    				execInfo,
    				null, 
    				this.getCurrentEvent(),
    				logger,
    				LOGGER_NAME);

    		throw new StopFurtherExecutionException(e);
    	}
    	
    	// A null result is treated the same as a failed refresh: the handler is called and
    	// execution stops. The field is left null in that case.
    	if ( K_Total_No_Of_Reject_Request_In_NMKpiBean == null ) {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
    				"Total Reject Requests in NM",
    				"Total_No._of_Reject_Request_in_NM" );
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
    				e,
    				execInfo,
    				null,
    				this.getCurrentEvent(),
    				logger,
    				LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);
    	}
    	if (logger.isLoggable(WsLevel.FINER)) {
    		// Logs the KPI id rather than the bean contents, so the trace shows which KPI was
    		// refreshed but not its range values.
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Reject_Request_in_NM");
    	}
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}

    }
}
