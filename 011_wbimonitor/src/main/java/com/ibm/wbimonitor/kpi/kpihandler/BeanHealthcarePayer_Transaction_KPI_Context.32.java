/*
 * Exposes the values, targets and range boundaries of the Request_ratio_in_IN and
 * Request_ratio_in_IA KPIs as XsDecimal for a monitor model context. Each KPI keeps a cached
 * KpiBean and a Boolean flag that starts true. The first getter that finds the flag set calls the
 * matching refresh method, then clears the flag, so later getters reuse the cached bean. Range
 * getters scan the bean's range list for an exact range id and read its start or end value, while
 * the other getters read the KPI value or target directly. A failed refresh or a missing range is
 * reported to MCExceptionHandler and then aborts with StopFurtherExecutionException; a null value
 * is only reported, and the getter returns null.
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
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
		implements HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass logs under its own name; used as the source
	 * class on FINER records.
	 */
	private final String CLASSNAME = this.getClass().getName();
    /**
     * Used as the source-class label on entry and exit traces and passed to every
     * MCExceptionHandler call; the trailing colon is part of the string.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502." +
			"kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	 * One static logger shared by all instances, bound to the runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502." +
			"kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

    // Used to access the KPI Beans...
    protected KpiAccess kpiAccess = null;

	// Container for KpiBean
	private KpiBean K_Request_Ratio_In_INKpiBean = null;
	// Flag to determine if the bean needs to be refreshed
	private Boolean K_Request_Ratio_In_INKpiBeanNeedsRefresh = true;

    /**
     *  Get the KPI Range value for context: "Request_ratio_in_IN" range: "warning" value: "EndValue" (/HealthcarePayer/Request_ratio_in_IN/warning/@EndValue)
     */
    public XsDecimal getK_Request_Ratio_In_IN_KR_Warning_704_ES_EndValue_352() throws OMRuntimeException {
    	// Names this getter in the trace and FINER records below.
    	String METHOD = "getK_Request_Ratio_In_IN_KR_Warning_704_ES_EndValue_352()";
		// The guard avoids building the log record when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

        // Return value
        XsDecimal ret = null;
        // Holds the raw BigDecimal read from the range bean before it is wrapped.
        BigDecimal value = null;

    	// Refresh the Range Value Beans if necessary
    	if (K_Request_Ratio_In_INKpiBeanNeedsRefresh) {
    		// The flag is cleared only after the refresh returns normally, so a throwing refresh
    		// leaves it true and the next getter retries. All three IN range getters share this
    		// flag and bean, so whichever runs first loads the bean for all of them.
    		refreshK_Request_Ratio_In_IN();
    		K_Request_Ratio_In_INKpiBeanNeedsRefresh = false;
    	}

    	KpiRangeBean kpiRangeBean = null;
    	// Safe to dereference because the flag starts true, so the first call always refreshes
    	// before reaching here.
    	List <KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_INKpiBean.getKpiRangeBeans();
    	// A null list is handled like a list without the wanted range and ends in the failure
    	// branch below.
    	if ( kpiRangeBeans != null ) {
    		Iterator <KpiRangeBean> itrRanges = kpiRangeBeans.iterator();
    		while ( itrRanges.hasNext() ) {
    			KpiRangeBean currentKpiRangeBean = itrRanges.next();
    			// Matches the full range id exactly, and break keeps the first match. For ids
    			// [".../attention", ".../warning"], the first is skipped and the second is taken
    			// after two steps.
    			if ( currentKpiRangeBean.getKpiRangeId().equals(
    					"/HealthcarePayer/Request_ratio_in_IN/warning") ) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	// A missing range is fatal: it is reported with both KPI and range details, and execution
    	// stops.
    	if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Indiana Requests",
					"Request_ratio_in_IN");

			// Adds the range's two identifying strings, both "warning" here, to the KPI details so
			// the handler can tell which range was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, 
					null, getCurrentEvent(),
					logger, LOGGER_NAME);

			// Thrown after the handler returns, so the caller never receives a value for a missing
			// range.
			throw new StopFurtherExecutionException(e);
    	}
    	// Reads the upper boundary of the warning range.
    	value = kpiRangeBean.getEndValue();
    	if ( value != null ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
    					"KPI Value received from KPI Bean=" + value);
    		}
        	// For example, an end value of 0.75 becomes XsDecimal 0.75, which is returned after
        	// the exit trace.
        	ret = new XsDecimal(value);
    	} else {
			// A null boundary is reported but not thrown here; if the handler returns, ret stays
			// null and null is returned.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Indiana Requests",
					"Request_ratio_in_IN");

    		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(
    				this.getConfig(), e, kpiExecInfo,
    			    null, this.getCurrentEvent(), logger, LOGGER_NAME);
    	}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Null only on the reported null-value path.
		return(ret);
    }

    /**
     *  Get the KPI Range value for context: "Request_ratio_in_IN" range: "attention" value: "StartValue" (/HealthcarePayer/Request_ratio_in_IN/attention/@StartValue)
     */
    public XsDecimal getK_Request_Ratio_In_IN_KR_Attention_706_KS_StartValue_353() throws OMRuntimeException {
    	String METHOD = "getK_Request_Ratio_In_IN_KR_Attention_706_KS_StartValue_353()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

        // Return value
        XsDecimal ret = null;
        BigDecimal value = null;

    	// Refresh the Range Value Beans if necessary
    	if (K_Request_Ratio_In_INKpiBeanNeedsRefresh) {
    		// Uses the same IN bean and flag as the warning getter, so after any IN getter has
    		// run, this one reuses the cached bean.
    		refreshK_Request_Ratio_In_IN();
    		K_Request_Ratio_In_INKpiBeanNeedsRefresh = false;
    	}

    	KpiRangeBean kpiRangeBean = null;
    	List <KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_INKpiBean.getKpiRangeBeans();
    	if ( kpiRangeBeans != null ) {
    		Iterator <KpiRangeBean> itrRanges = kpiRangeBeans.iterator();
    		while ( itrRanges.hasNext() ) {
    			KpiRangeBean currentKpiRangeBean = itrRanges.next();
    			// The end-value getter below scans for this same id, so both read the one
    			// attention range bean.
    			if ( currentKpiRangeBean.getKpiRangeId().equals(
    					"/HealthcarePayer/Request_ratio_in_IN/attention") ) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Indiana Requests",
					"Request_ratio_in_IN");

			// Both identifying strings are "attention" for this range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, 
					null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
    	}
    	// Reads the lower boundary of the attention range rather than its end.
    	value = kpiRangeBean.getStartValue();
    	if ( value != null ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
    					"KPI Value received from KPI Bean=" + value);
    		}
        	ret = new XsDecimal(value);
    	} else {
			// As with the warning getter, a null start value is reported, and the method returns
			// null if the handler returns.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Indiana Requests",
					"Request_ratio_in_IN");

    		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(
    				this.getConfig(), e, kpiExecInfo,
    			    null, this.getCurrentEvent(), logger, LOGGER_NAME);
    	}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return(ret);
    }

    /**
     *  Get the KPI Range value for context: "Request_ratio_in_IN" range: "attention" value: "EndValue" (/HealthcarePayer/Request_ratio_in_IN/attention/@EndValue)
     */
    public XsDecimal getK_Request_Ratio_In_IN_KR_Attention_706_ES_EndValue_353() throws OMRuntimeException {
    	String METHOD = "getK_Request_Ratio_In_IN_KR_Attention_706_ES_EndValue_353()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

        // Return value
        XsDecimal ret = null;
        BigDecimal value = null;

    	// Refresh the Range Value Beans if necessary
    	if (K_Request_Ratio_In_INKpiBeanNeedsRefresh) {
    		// Skipped once either attention getter or the warning getter has already loaded the IN
    		// bean.
    		refreshK_Request_Ratio_In_IN();
    		K_Request_Ratio_In_INKpiBeanNeedsRefresh = false;
    	}

    	KpiRangeBean kpiRangeBean = null;
    	List <KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_INKpiBean.getKpiRangeBeans();
    	if ( kpiRangeBeans != null ) {
    		Iterator <KpiRangeBean> itrRanges = kpiRangeBeans.iterator();
    		while ( itrRanges.hasNext() ) {
    			KpiRangeBean currentKpiRangeBean = itrRanges.next();
    			// Finds the same range object as the start-value getter; only the boundary read
    			// afterwards differs.
    			if ( currentKpiRangeBean.getKpiRangeId().equals(
    					"/HealthcarePayer/Request_ratio_in_IN/attention") ) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Indiana Requests",
					"Request_ratio_in_IN");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, 
					null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
    	}
    	// Reads the upper boundary of the attention range.
    	value = kpiRangeBean.getEndValue();
    	if ( value != null ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
    					"KPI Value received from KPI Bean=" + value);
    		}
        	ret = new XsDecimal(value);
    	} else {
			// A null end value is reported through the range-value handler, not the KPI-value
			// handler, and null is returned.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Indiana Requests",
					"Request_ratio_in_IN");

    		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(
    				this.getConfig(), e, kpiExecInfo,
    			    null, this.getCurrentEvent(), logger, LOGGER_NAME);
    	}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return(ret);
    }

	// Container for KpiBean
	private KpiBean K_Request_Ratio_In_IAKpiBean = null;
	// Flag to determine if the bean needs to be refreshed
	private Boolean K_Request_Ratio_In_IAKpiBeanNeedsRefresh = true;

	/**
	 * Loads or reloads the IA bean through kpiAccess, passing the current bean (null on the first
	 * call) and storing the result. An access exception and a null result are both reported and
	 * end in StopFurtherExecutionException, so on a normal return the field is non-null. The
	 * method does not touch the NeedsRefresh flag; the getters clear it.
	 */
	public void refreshK_Request_Ratio_In_IA() throws OMRuntimeException {
		String METHOD = "refreshK_Request_Ratio_In_IA() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Refresh the KPI Bean
		try {
			// kpiAccess must be assigned before the first refresh. The previous bean is handed in
			// and replaced by whatever comes back.
			K_Request_Ratio_In_IAKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Request_Ratio_In_IAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught type is the SPI KpiAccessException, written in full because the imported
			// short name refers to the server-side class. It is reported and then wrapped in the
			// stop exception.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Iowa Requests",
					"Request_ratio_in_IA");

			// Throw the appropriate run-time exception
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, kpiExecInfo, 
					null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		// Rejecting a null result here lets the IA getters dereference the bean without their own
		// checks.
		if (K_Request_Ratio_In_IAKpiBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Iowa Requests",
					"Request_ratio_in_IA");

			// A server-side KpiAccessException is built here because this path has no caught
			// exception to pass along.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			// Throw the appropriate run-time exception
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					this.getConfig(), e, kpiExecInfo, 
					null, getCurrentEvent(), logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}
		// The FINER message names the refreshed KPI by its model path.
		if (logger.isLoggable(WsLevel.FINER)) {
			// Write log message below referencing the name of the bean
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_IA");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

    /**
     *  Get the KPI value for context: "Request_ratio_in_IA"
     */
    public XsDecimal getK_Request_Ratio_In_IA() throws OMRuntimeException {
    	String METHOD = "getK_Request_Ratio_In_IA()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

        // Return value
        XsDecimal ret = null;
        BigDecimal value = null;

    	// Refresh the KPI Bean if necessary
    	if (K_Request_Ratio_In_IAKpiBeanNeedsRefresh) {
    		// The value getter, the target getter and the acceptable-range getter share this flag,
    		// so only the first of them to run refreshes.
    		refreshK_Request_Ratio_In_IA();
    		K_Request_Ratio_In_IAKpiBeanNeedsRefresh = false;
    	}

    	// Reads the current KPI value; the bean is non-null because refresh throws instead of
    	// leaving it null.
    	value = K_Request_Ratio_In_IAKpiBean.getKpiValue();
    	if ( value != null ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
    					"KPI Value received from KPI Bean=" + value);
    		}
        	ret = new XsDecimal(value);
    	} else {
    		// A null value goes to handleKpiValueNullThrowable and is not thrown here; null is
    		// returned if the handler returns.
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Iowa Requests",
					"Request_ratio_in_IA");

    		KpiAccessException e = new KpiAccessException("KPI value was null");
    		MCExceptionHandler.handleKpiValueNullThrowable(
    				this.getConfig(), e, kpiExecInfo 	,
    			    null, this.getCurrentEvent(), logger, LOGGER_NAME);
    	}

    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    	}
    	return(ret);
    }

    /**
     *  Get the KPI Target value for context: "Request_ratio_in_IA"
     */
    public XsDecimal getK_Request_Ratio_In_IA_Target_120() throws OMRuntimeException {
    	String METHOD = "getK_Request_Ratio_In_IA_Target_120()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

        // Return value
        XsDecimal ret = null;
        BigDecimal value = null;

    	// Refresh the KPI Bean if necessary
    	if (K_Request_Ratio_In_IAKpiBeanNeedsRefresh) {
    		// Skipped when any other IA getter has already loaded the bean.
    		refreshK_Request_Ratio_In_IA();
    		K_Request_Ratio_In_IAKpiBeanNeedsRefresh = false;
    	}

    	// Reads the target from the same cached bean as the KPI value.
    	value = K_Request_Ratio_In_IAKpiBean.getTarget();
    	if ( value != null ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
    					"KPI Value received from KPI Bean=" + value);
    		}
        	ret = new XsDecimal(value);
    	} else {
    		// A null target has its own handler, handleKpiTargetValueNullThrowable, and otherwise
    		// behaves like the null-value path.
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Iowa Requests",
					"Request_ratio_in_IA");

    		KpiAccessException e = new KpiAccessException("KPI target value was null");
    		MCExceptionHandler.handleKpiTargetValueNullThrowable(
    				this.getConfig(), e, kpiExecInfo 	,
    			    null, this.getCurrentEvent(), logger, LOGGER_NAME);
    	}

    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    	}
    	return(ret);
    }  

    /**
     *  Get the KPI Range value for context: "Request_ratio_in_IA" range: "acceptable" value: "StartValue" (/HealthcarePayer/Request_ratio_in_IA/acceptable/@StartValue)
     */
    public XsDecimal getK_Request_Ratio_In_IA_KR_Acceptable_708_KS_StartValue_354() throws OMRuntimeException {
    	String METHOD = "getK_Request_Ratio_In_IA_KR_Acceptable_708_KS_StartValue_354()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

        // Return value
        XsDecimal ret = null;
        BigDecimal value = null;

    	// Refresh the Range Value Beans if necessary
    	if (K_Request_Ratio_In_IAKpiBeanNeedsRefresh) {
    		// Shares the IA flag with the value and target getters.
    		refreshK_Request_Ratio_In_IA();
    		K_Request_Ratio_In_IAKpiBeanNeedsRefresh = false;
    	}

    	KpiRangeBean kpiRangeBean = null;
    	// Same scan as the IN range getters, but over the IA bean's range list.
    	List <KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_IAKpiBean.getKpiRangeBeans();
    	if ( kpiRangeBeans != null ) {
    		Iterator <KpiRangeBean> itrRanges = kpiRangeBeans.iterator();
    		while ( itrRanges.hasNext() ) {
    			KpiRangeBean currentKpiRangeBean = itrRanges.next();
    			// Only the acceptable range of the IA KPI matches; a list holding only IN ranges
    			// would end in the failure branch.
    			if ( currentKpiRangeBean.getKpiRangeId().equals(
    					"/HealthcarePayer/Request_ratio_in_IA/acceptable") ) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Iowa Requests",
					"Request_ratio_in_IA");

			// Both identifying strings are "acceptable" for this range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, 
					null, getCurrentEvent(),
					logger, LOGGER_NAME);

			// Aborts so that no start value is read from a range that was not found.
			throw new StopFurtherExecutionException(e);
    	}
    	// Reads the lower boundary of the acceptable range.
    	value = kpiRangeBean.getStartValue();
    	if ( value != null ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
    					"KPI Value received from KPI Bean=" + value);
    		}
        	ret = new XsDecimal(value);
    	} else {
    		// A null start value is reported, and the method returns null if the handler returns.
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Iowa Requests",
					"Request_ratio_in_IA");

    		KpiAccessException e = new KpiAccessException("KPI range value was null");
    		MCExceptionHandler.handleKpiRangeValueNullThrowable(
    				this.getConfig(), e, kpiExecInfo,
    			    null, this.getCurrentEvent(), logger, LOGGER_NAME);
    	}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
    	// Non-null unless the start value was null and the handler returned.
    	return(ret);
    }

}
