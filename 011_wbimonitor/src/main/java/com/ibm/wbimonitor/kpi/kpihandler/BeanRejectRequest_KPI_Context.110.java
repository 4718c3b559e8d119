/*
 * Serves KPI numbers for one monitoring context as XsDecimal values: the value and target of the
 * "in OK" KPI, and the start and end bounds of the "warning" and "attention" ranges of the "in OH"
 * KPI. Each getter first checks a needs-refresh flag for its KPI. If the flag is set, the getter
 * calls that KPI's refresh method once and clears the flag. It then reads the bean field for that
 * KPI. A missing bean or range is reported through MCExceptionHandler and ends the run with
 * StopFurtherExecutionException, while a null number is reported and the getter returns null if
 * the handler returns.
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

/**
 * Every failure path below builds its report from getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation, together with this class's logger and LOGGER_NAME.
 */
public class BeanRejectRequest_KPI_Context
        extends BaseBeanRejectRequest_KPI_Context
        implements RejectRequest_KPI_Context {

    /**
     * Taken from the runtime class, so a subclass's FINER messages carry the subclass name, while
     * the FINEST entry and exit traces use LOGGER_NAME instead.
     */
    private final String CLASSNAME = getClass().getName();
    /**
     * Passed as the source-class label for entry and exit traces and to MCExceptionHandler; its
     * trailing colon makes it differ from the logger name below.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * Shared by all instances; the second argument names the resource bundle for localized runtime
     * messages, and this logger is handed to MCExceptionHandler on every failure path.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Must be assigned before the first refresh of the OK KPI, because
     * refreshK_Total_No_Of_Reject_Request_In_OK calls it without a null check.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Bean whose range list the four OH range getters search after their refresh check.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_OHKpiBean = null;
    /**
     * Shared by all four OH range getters, so once a refresh returns normally, later range getters
     * on this instance skip the refresh and reuse the same bean.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh = true;

    /**
     * Starts null and is replaced by whatever the refresh returns; the refresh method rejects a
     * null result, so after a successful refresh it is non-null.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_OKKpiBean = null;
    /**
     * Shared by the value and target getters of the OK KPI and cleared only after a refresh
     * returns normally.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh = true;

	/**
	 * This accessor returns the START value from a specific KPI Range Bean
	 * instance of the K_Total_No_Of_Reject_Request_In_OH KPI.
	 * 
	 * @return XsDecimal START value from a specific KPI Range
	 */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_OH_KR_Warning_1654_KS_StartValue_827() throws OMRuntimeException {
        // Used only for the entry trace; the later log calls repeat the same name as a literal, so
        // a rename must change both.
        String METHOD = "getK_Total_No_Of_Reject_Request_In_OH_KR_Warning_1654_KS_StartValue_827()";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The flag is cleared only after the refresh call returns, so a refresh that throws leaves
        // it set and the next getter call tries again.
        if(K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh){
	        refreshK_Total_No_Of_Reject_Request_In_OH();
	        K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_OHKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A null list is treated like a list with no matching range: the loop is skipped and the
        // missing-range branch below fires.
        if (kpiRangeBeans != null) {
            for (java.util.Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
                KpiRangeBean currentKpiRangeBean = iter.next();
                // Ranges are matched by their full id, and the break keeps the first match, so
                // with two "warning" entries only the earlier one in list order is used.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_OH/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // No range with the warning id: the failure is reported with the display name and id of
        // both the KPI and the range, then execution stops.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OH", "Total_No._of_Reject_Request_in_OH");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            // This KpiAccessException is the server-side class imported above, not the SPI
            // exception of the same simple name caught in the refresh method.
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
            // Thrown whether or not the handler itself throws, so a caller never continues with a
            // range that was not found.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
		// Reads the range's start bound; the matching end getter differs only here, calling
		// getEndValue.
		value = kpiRangeBean.getStartValue();
        if (value != null) {
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_OH_KR_Warning_1654_KS_StartValue_827()", "KPI Value received from KPI Bean="+value);
            }
	    	ret = new XsDecimal(value);
        } else {
            // A null bound is reported through the value-null handler, but nothing is thrown here,
            // so if the handler returns, ret stays null and the caller receives null.
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OH", "Total_No._of_Reject_Request_in_OH");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_OH_KR_Warning_1654_KS_StartValue_827()", "Exit:"+ret);
        }
        // Either the bound wrapped as XsDecimal or null from the else branch above.
        return ret;
	}

	/**
	 * This accessor returns the END value from a specific KPI Range Bean instance of the
	 * K_Total_No_Of_Reject_Request_In_OH KPI.
	 * 
	 * @return XsDecimal END value from a specific KPI Range
	 */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_OH_KR_Warning_1654_ES_EndValue_827() throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_OH_KR_Warning_1654_ES_EndValue_827()";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Same refresh rule as the start getter; after either getter has refreshed the OH bean,
        // the other reuses it.
        if(K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh){
	        refreshK_Total_No_Of_Reject_Request_In_OH();
	        K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_OHKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (java.util.Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
                KpiRangeBean currentKpiRangeBean = iter.next();
                // Same warning range id as the start getter, so both bounds come from the same
                // range entry.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_OH/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OH", "Total_No._of_Reject_Request_in_OH");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
		// The only step that differs from the warning start getter: the end bound is read instead
		// of the start bound.
		value = kpiRangeBean.getEndValue();
        if (value != null) {
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_OH_KR_Warning_1654_ES_EndValue_827()", "KPI Value received from KPI Bean="+value);
            }
	    	ret = new XsDecimal(value);
        } else {
            // Null end bound: reported and left null, as in the start getter.
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OH", "Total_No._of_Reject_Request_in_OH");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_OH_KR_Warning_1654_ES_EndValue_827()", "Exit:"+ret);
        }
        return ret;
	}

	/**
	 * This accessor returns the START value from a specific KPI Range Bean
	 * instance of the K_Total_No_Of_Reject_Request_In_OH KPI.
	 * 
	 * @return XsDecimal START value from a specific KPI Range
	 */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_OH_KR_Attention_1656_KS_StartValue_828() throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_OH_KR_Attention_1656_KS_StartValue_828()";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if(K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh){
	        refreshK_Total_No_Of_Reject_Request_In_OH();
	        K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_OHKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (java.util.Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
                KpiRangeBean currentKpiRangeBean = iter.next();
                // Searches for the attention range id; a bean with only a warning range stops
                // execution in the attention getters but not in the warning getters.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_OH/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OH", "Total_No._of_Reject_Request_in_OH");
            // Both range arguments name "attention", so the failure report points at the attention
            // range rather than the warning one.
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
		// Start bound of the attention range, converted below exactly as the warning bounds are.
		value = kpiRangeBean.getStartValue();
        if (value != null) {
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_OH_KR_Attention_1656_KS_StartValue_828()", "KPI Value received from KPI Bean="+value);
            }
	    	ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OH", "Total_No._of_Reject_Request_in_OH");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_OH_KR_Attention_1656_KS_StartValue_828()", "Exit:"+ret);
        }
        return ret;
	}

	/**
	 * This accessor returns the END value from a specific KPI Range Bean instance of the
	 * K_Total_No_Of_Reject_Request_In_OH KPI.
	 * 
	 * @return XsDecimal END value from a specific KPI Range
	 */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_OH_KR_Attention_1656_ES_EndValue_828() throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_OH_KR_Attention_1656_ES_EndValue_828()";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        if(K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh){
	        refreshK_Total_No_Of_Reject_Request_In_OH();
	        K_Total_No_Of_Reject_Request_In_OHKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_OHKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (java.util.Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
                KpiRangeBean currentKpiRangeBean = iter.next();
                // Same attention id as the start getter, so both attention bounds come from one
                // range entry.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_OH/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OH", "Total_No._of_Reject_Request_in_OH");
            KPIRangeExecutionInformation execInfo =
                new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
		// End bound of the attention range; null takes the reporting branch below.
		value = kpiRangeBean.getEndValue();
        if (value != null) {
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_OH_KR_Attention_1656_ES_EndValue_828()", "KPI Value received from KPI Bean="+value);
            }
	    	ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OH", "Total_No._of_Reject_Request_in_OH");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_OH_KR_Attention_1656_ES_EndValue_828()", "Exit:"+ret);
        }
        // Either the wrapped end bound or null when the bound was null and the handler returned.
        return ret;
	}

	/**
	 * Passes the current OK bean to kpiAccess.refreshKpiValueTargetRanges (null on the first call)
	 * and stores the bean it returns. Both failure kinds end in StopFurtherExecutionException.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_OK()
			throws OMRuntimeException {
        String METHOD = "refreshK_Total_No_Of_Reject_Request_In_OK() ";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
            // The returned bean replaces the field, so later getters read the object returned
            // here, not the one passed in.
            K_Total_No_Of_Reject_Request_In_OKKpiBean =
                kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_OKKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // SPI access errors are reported with the OK KPI's display name and id, then rethrown
            // wrapped in StopFurtherExecutionException, which keeps the SPI exception as its
            // argument.
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OK", "Total_No._of_Reject_Request_in_OK");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // A null result counts as a failure as well, which is why the getters can read the bean
        // right after a refresh without a null check.
        if (K_Total_No_Of_Reject_Request_In_OKKpiBean == null) {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OK", "Total_No._of_Reject_Request_in_OK");
            // Reported through the same refresh-failure handler as a thrown SPI error, so both
            // cases reach the handler the same way.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // Reached only when the refresh returned a non-null bean.
        if(logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_OK");
        }
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}

    /**
	 * This accessor returns the value of a K_Total_No_Of_Reject_Request_In_OK KPI instance.
	 * 
	 * @return XsDecimal Value of the KPI
	 */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_OK() throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_OK()";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Shared with the target getter: calling this getter and then
        // getK_Total_No_Of_Reject_Request_In_OK_Target_279 on the same instance refreshes once,
        // and the second call reads the same bean.
        if(K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh){
	        refreshK_Total_No_Of_Reject_Request_In_OK();
	        K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
		// The current KPI value; a null value takes the else branch and is reported through the
		// value-null handler.
		value = K_Total_No_Of_Reject_Request_In_OKKpiBean.getKpiValue();
        if (value != null) {
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }
	    	ret = new XsDecimal(value);
        } else {
            // Null value: no exception is thrown here, so if the handler returns, null is returned
            // to the caller.
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OK", "Total_No._of_Reject_Request_in_OK");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        // The wrapped KPI value, or null when the bean had no value.
        return ret;
	}

    /**
	 * This accessor returns the TARGET value from a K_Total_No_Of_Reject_Request_In_OK KPI
	 * instance.
	 * 
	 * @return XsDecimal Target value for the KPI
	 */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_OK_Target_279() throws OMRuntimeException {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_OK_Target_279()";
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Same flag as the value getter, so whichever getter is called first does the refresh for
        // both.
        if(K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh){
	        refreshK_Total_No_Of_Reject_Request_In_OK();
	        K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
		// Read from the same bean object as the value getter, so after one refresh both numbers
		// come from that one bean.
		value = K_Total_No_Of_Reject_Request_In_OKKpiBean.getTarget();
        if (value != null) {
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }
	    	ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo =
                new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OK", "Total_No._of_Reject_Request_in_OK");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            // Uses the target-specific null handler with its own message, so a missing target is
            // reported apart from a missing value.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,
                null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        // Null when the target was null and the handler returned without throwing.
        return ret;
	}

}
