/*
 * Reads one KPI's current value, its target, and the start and end values of its attention and
 * warning ranges, returning each as an XsDecimal taken from a KpiBean fetched through kpiAccess.
 * Every getter first refreshes the shared bean if the needs-refresh flag is still set, so all
 * getters on one instance read the same bean after the first successful refresh. A failed or null
 * refresh, or a missing range, is passed to MCExceptionHandler and then ends with
 * StopFurtherExecutionException. A null value inside a bean or range is only reported, after which
 * the getter returns null if the handler returns normally. kpiAccess must be non-null before the
 * first getter or refresh call.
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
import java.util.List;
import java.util.logging.Logger;

public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
	/**
	 * Taken from the runtime class, so a subclass instance logs its FINER messages under the
	 * subclass name rather than this one.
	 */
	private final String CLASSNAME = this.getClass().getName();
    /**
     * Used as the source-class argument for the entry, exit and error-handler logging, unlike
     * CLASSNAME, which the FINER value messages use.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * The second argument names the resource bundle used to localize messages logged through this
	 * logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// KPI Access
	protected KpiAccess kpiAccess = null;


	// Bean(s) for: K_Reject_Request_Ratio_In_NY
	private KpiBean K_Reject_Request_Ratio_In_NYKpiBean = null;
	/**
	 * Starts true so the first getter triggers a refresh. Only a refresh that returns normally
	 * clears it, and nothing in this class sets it back to true, so one instance fetches the bean
	 * at most once per successful refresh.
	 */
	private Boolean K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh = true;


    // Method(s) for: K_Reject_Request_Ratio_In_NY
	public void refreshK_Reject_Request_Ratio_In_NY() throws OMRuntimeException {
        // Trailing space is part of the method label passed to the logger.
        final String METHOD = "refreshK_Reject_Request_Ratio_In_NY() ";
        if (logger.isLoggable(WsLevel.FINEST)){
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
		    // Passes the current bean, which is null on the first call, and replaces the field
		    // with whatever the access layer returns.
		    K_Reject_Request_Ratio_In_NYKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_NYKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // Describes the KPI context and KPI for the error handler; the same pair of names is
            // built in every failure branch of this class.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "New York Rejected Requests",
                    "Reject_request_ratio_in_NY"
                    );
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null ,
                    getCurrentEvent(), logger, LOGGER_NAME);
            // Propagates out of the calling getter before it clears the refresh flag, so a later
            // getter call will try the refresh again.
            throw new StopFurtherExecutionException(e);
		}
		// A refresh that returns null is treated like an access failure, which lets every getter
		// dereference the bean afterwards without its own null check.
		if (K_Reject_Request_Ratio_In_NYKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "New York Rejected Requests",
                    "Reject_request_ratio_in_NY"
                    );
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null ,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_NY");
	    }
        if (logger.isLoggable(WsLevel.FINEST)){
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
		return;

	}

    /**
     * Returns the KPI's current value. Example: a bean value of 0.25 comes back as new
     * XsDecimal(0.25), while a null bean value leads to a handler call and a null return.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_NY() throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_NY()";

        if (logger.isLoggable(WsLevel.FINEST)){
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        XsDecimal ret = null;
        BigDecimal value = null;

        // The flag is cleared only after the refresh returns, so a refresh that throws leaves it
        // set for the next call.
        if (K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_NY();
            K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh = false;
		}
        


        // Safe to dereference here because the refresh above either stored a non-null bean or
        // threw.
        value = K_Reject_Request_Ratio_In_NYKpiBean.getKpiValue();
		if (value != null) {
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        }
			ret = new XsDecimal(value);
		}
		else {
            // Unlike a missing bean or range, a null value is not followed by a throw from this
            // method; any stop depends on the handler.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "New York Rejected Requests",
                    "Reject_request_ratio_in_NY"
                    );
			KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null ,
                    getCurrentEvent(), logger, LOGGER_NAME);
			
		}
        
        if (logger.isLoggable(WsLevel.FINEST)){
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
		return ret;
    }

    /**
     * Same flow as the value getter, but reads the bean's target and reports a null target through
     * the target-specific handler.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_NY_Target_235() throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_NY_Target_235()";

        if (logger.isLoggable(WsLevel.FINEST)){
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        XsDecimal ret = null;
        BigDecimal value = null;

        if (K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_NY();
            K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh = false;
		}


        // The target comes from the bean fetched by the same shared refresh, so it matches the
        // value read by the other getter on this instance.
        value = K_Reject_Request_Ratio_In_NYKpiBean.getTarget();
        if (value != null) {
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        }
			ret = new XsDecimal(value);
		}
		else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "New York Rejected Requests",
                    "Reject_request_ratio_in_NY"
                    );
			KpiAccessException e = new KpiAccessException("KPI target value was null");
            // Separate handler from the value case so the null target can be reported on its own.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null ,
                    getCurrentEvent(), logger, LOGGER_NAME);
			
		}
        
        if (logger.isLoggable(WsLevel.FINEST)){
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
		return ret;
    }

    /**
     * Returns the start value of the attention range. The range is found by scanning the bean's
     * range list for an exact, case-sensitive id match; the first match wins. Example: with ranges
     * [.../warning, .../attention], the first entry is skipped and the second is used.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_NY_KR_Attention_1394_KS_StartValue_697() throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_NY_KR_Attention_1394_KS_StartValue_697()";

        if (logger.isLoggable(WsLevel.FINEST)){
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_NY();
            K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NYKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is treated the same as a list with no matching id, and both end in the
		// missing-range failure below.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NY/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A missing range, unlike a null start value, stops execution, because no value can be
		// read without the range bean.
		if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "New York Rejected Requests",
                    "Reject_request_ratio_in_NY"
                    );
			// Wraps the KPI information with the range name, passed twice, so the handler can
			// identify which range was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"attention",
					"attention"
			);

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null ,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}

        XsDecimal ret = null;
        BigDecimal value = null;

        // Only the start value is read here; the end value of the same range has its own getter.
        value = kpiRangeBean.getStartValue();
		if (value != null) {
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        }
			ret = new XsDecimal(value);
		}
		else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "New York Rejected Requests",
                    "Reject_request_ratio_in_NY"
                    );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Reports the null start value and falls through to return null if the handler returns
            // normally.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null ,
                    getCurrentEvent(), logger, LOGGER_NAME);
			
		}
        
        if (logger.isLoggable(WsLevel.FINEST)){
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
		return ret;
    }

    /**
     * Returns the end value of the attention range. It repeats the same lookup by range id on
     * every call instead of keeping the range bean from the start-value getter, so the two always
     * read the current shared KPI bean.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_NY_KR_Attention_1394_ES_EndValue_697() throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_NY_KR_Attention_1394_ES_EndValue_697()";

        if (logger.isLoggable(WsLevel.FINEST)){
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_NY();
            K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NYKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Must use the same id as the start-value getter so that start and end come from
				// one range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NY/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "New York Rejected Requests",
                    "Reject_request_ratio_in_NY"
                    );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"attention",
					"attention"
			);

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null ,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}

        XsDecimal ret = null;
        BigDecimal value = null;

        // A null end value follows the same report-then-return-null path as a null start value.
        value = kpiRangeBean.getEndValue();
		if (value != null) {
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        }
			ret = new XsDecimal(value);
		}
		else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "New York Rejected Requests",
                    "Reject_request_ratio_in_NY"
                    );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null ,
                    getCurrentEvent(), logger, LOGGER_NAME);
			
		}
        
        if (logger.isLoggable(WsLevel.FINEST)){
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
		return ret;
    }


    /**
     * Returns the start value of the warning range, using the same lookup and failure handling as
     * the attention getters but matching the warning range id.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_NY_KR_Warning_1396_KS_StartValue_698() throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_NY_KR_Warning_1396_KS_StartValue_698()";

        if (logger.isLoggable(WsLevel.FINEST)){
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_NY();
            K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NYKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the last segment of the id differs from the attention lookup; the KPI part
				// must match the KPI this bean was refreshed for.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NY/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "New York Rejected Requests",
                    "Reject_request_ratio_in_NY"
                    );
			// The warning name in this record lets handler output tell a missing warning range
			// from a missing attention range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"warning",
					"warning"
			);

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null ,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}

        XsDecimal ret = null;
        BigDecimal value = null;

        // Reads the start value from the matched warning range bean; a null value leads to the
        // handler call below and a null return.
        value = kpiRangeBean.getStartValue();
		if (value != null) {
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        }
			ret = new XsDecimal(value);
		}
		else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "New York Rejected Requests",
                    "Reject_request_ratio_in_NY"
                    );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null ,
                    getCurrentEvent(), logger, LOGGER_NAME);
			
		}
        
        if (logger.isLoggable(WsLevel.FINEST)){
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
		return ret;
    }

    /**
     * Returns the end value of the warning range, using the same refresh check, lookup by id and
     * null handling as the matching start-value getter.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_NY_KR_Warning_1396_ES_EndValue_698() throws OMRuntimeException {
        final String METHOD = "getK_Reject_Request_Ratio_In_NY_KR_Warning_1396_ES_EndValue_698()";

        if (logger.isLoggable(WsLevel.FINEST)){
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if (K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_NY();
            K_Reject_Request_Ratio_In_NYKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NYKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same id as the warning start-value getter, so both values describe one range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NY/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "New York Rejected Requests",
                    "Reject_request_ratio_in_NY"
                    );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"warning",
					"warning"
			);

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null ,
                    getCurrentEvent(), logger, LOGGER_NAME);
            // Thrown after the handler runs, so a missing warning range always stops this getter,
            // whatever the handler does.
            throw new StopFurtherExecutionException(e);
		}

        XsDecimal ret = null;
        BigDecimal value = null;

        // Reads the end value from the matched warning range bean; only a null value reaches the
        // handler branch below.
        value = kpiRangeBean.getEndValue();
		if (value != null) {
	        if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        }
			ret = new XsDecimal(value);
		}
		else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "New York Rejected Requests",
                    "Reject_request_ratio_in_NY"
                    );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null ,
                    getCurrentEvent(), logger, LOGGER_NAME);
			
		}
        
        if (logger.isLoggable(WsLevel.FINEST)){
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
		// Null here means the end value was null and the handler returned without throwing.
		return ret;
    }
}
