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
 * Context for the Reject_request_ratio_in_SC and Reject_request_ratio_in_SD KPIs. Each KPI bean is
 * fetched lazily, at most once per successful refresh, and every getter below reads from that
 * cached bean. The needs-refresh flags are plain fields with no synchronization, so one instance
 * should serve one thread at a time.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

    /**
     * getClass() gives the runtime class, so a subclass logs its own name in the FINER messages,
     * while entry and exit messages use LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the source class to logp for entry and exit tracing; the trailing ":" is part of
     * that logged name.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler." + "BeanRejectRequest_KPI_Context" + ":";
    /**
     * The second argument is the resource bundle the logger resolves localized messages from.
     */
    private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler." + "BeanRejectRequest_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    protected KpiAccess kpiAccess = null;	
    private KpiBean K_Reject_Request_Ratio_In_SCKpiBean = null;
    /**
     * Boxed Boolean that is auto-unboxed in the checks below, so it must never be set to null.
     */
    private Boolean K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh = true;
    private KpiBean K_Reject_Request_Ratio_In_SDKpiBean = null;
    /**
     * One flag is shared by all four SD getters, so a single refresh supplies the value, the
     * target and every range of the SD bean.
     */
    private Boolean K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh = true;

    /**
     *  For KPI beans, this method retrieves the XS Decimal value of the corresponding element in the
     *  KPI Bean's list of range beans
     *  <br><br>
     *  Specifically, the list of KPI range beans is search for a KPI range bean with an ID that matches
     *  the ID of this KPI, plus the ID of the range property result item.
     *
	 * @return	The value of the corresponding KPI range bean's end value, or null if that value is null
     */
	public XsDecimal getK_Reject_Request_Ratio_In_SC_KR_Acceptable_ES_EndValue_619() throws OMRuntimeException  {

		// Method name used only in trace and log records.
		String METHOD = "getK_Reject_Request_Ratio_In_SC_KR_Acceptable_ES_EndValue_619()";
		if ( logger.isLoggable(WsLevel.FINEST) ) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" ); }

        // need to refresh the KPI Bean if it hasn't been refreshed yet
        if (K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh) {

            // The flag is cleared only after refresh returns normally. If refresh throws, the flag
            // stays true and the next call tries again.
            refreshK_Reject_Request_Ratio_In_SC();
            K_Reject_Request_Ratio_In_SCKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;

        KpiRangeBean kpiRangeBean = null;
        // Assumes the refresh has set the SC bean; the field starts null and nothing else here
        // assigns it.
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_SCKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {

            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {

                // Exact, case-sensitive match on the full range ID. The first match wins, so a
                // duplicate ID later in the list is ignored.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_SC/acceptable")) {

                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // A null list, an empty list and a list with no matching ID all end up here, and each one
        // stops execution.
        if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Carolina Rejected Requests", "Reject_request_ratio_in_SC");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Thrown after the handler has reported the failure, so callers never receive a value
            // from a missing range.
            throw new StopFurtherExecutionException(e);
        }

        // otherwise, the KPI Range Bean isn't null
        else {

            BigDecimal value = null;
            value = kpiRangeBean.getEndValue();
            // A range that exists but has no end value is not fatal here. The handler is told, and
            // the method returns null unless the handler itself throws.
            if ( value != null ) {
                if ( logger.isLoggable(WsLevel.FINER) )  { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value ); }
                ret = new XsDecimal(value);
            }
            else {

                // No range information is attached here, unlike the missing-range case, so the
                // report names only the KPI.
                KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Carolina Rejected Requests", "Reject_request_ratio_in_SC");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }
        }

        if ( logger.isLoggable(WsLevel.FINEST) )  { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +  ret); }
        return ret;
    }

	/**
	 * Refresh the data for this KPI Bean
	 * 
	 * @exception OMRuntimeException
	 */
	public void refreshK_Reject_Request_Ratio_In_SD() throws OMRuntimeException {

		// The trailing space is part of the logged method name.
		String METHOD = "refreshK_Reject_Request_Ratio_In_SD() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The returned bean replaces the cached field, so a null result overwrites any earlier
			// bean and is rejected below.
			K_Reject_Request_Ratio_In_SDKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_SDKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Rejected Requests", "Reject_request_ratio_in_SD");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the SPI exception so the failure is reported once by the handler and then
			// halts further execution.
			throw new StopFurtherExecutionException(e);
		}

		// A refresh that returns no bean is treated the same as a refresh that failed.
		if (K_Reject_Request_Ratio_In_SDKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Rejected Requests", "Reject_request_ratio_in_SD");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_SD");
			}
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

    /**
     *  For KPI beans, this method retrieves the XS Decimal value of the KPI Bean.
     *
	 * @return	The value of the KPI Bean, or null if that value is null
     */
	public XsDecimal getK_Reject_Request_Ratio_In_SD() throws OMRuntimeException  {

		String METHOD = "getK_Reject_Request_Ratio_In_SD()";
		if ( logger.isLoggable(WsLevel.FINEST) ) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" ); }

        // need to refresh the KPI Bean if it hasn't been refreshed yet
        if (K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh) {

            refreshK_Reject_Request_Ratio_In_SD();
            K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Relies on the refresh having produced a non-null bean; refresh throws before this point
        // otherwise.
        value = K_Reject_Request_Ratio_In_SDKpiBean.getKpiValue();
        // A null KPI value is reported through the handler but does not stop execution, so callers
        // must accept a null return.
        if ( value != null ) { 
            if ( logger.isLoggable(WsLevel.FINER) )  { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value ); }
            ret = new XsDecimal(value); 
        }
        else {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Rejected Requests", "Reject_request_ratio_in_SD");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

  	    if ( logger.isLoggable(WsLevel.FINEST) )  { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +  ret); }
  	    return ret;
	}

    /**
     *  For KPI beans, this method retrieves the XS Decimal target value of the KPI Bean.
     *
	 * @return	The target value of the KPI Bean, or null if that value is null
     */
	public XsDecimal getK_Reject_Request_Ratio_In_SD_Target_209() throws OMRuntimeException  {

		String METHOD = "getK_Reject_Request_Ratio_In_SD_Target_209()";
		if ( logger.isLoggable(WsLevel.FINEST) ) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" ); }

        // need to refresh the KPI Bean if it hasn't been refreshed yet
        if (K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh) {

            refreshK_Reject_Request_Ratio_In_SD();
            K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // Same contract as the KPI value: a null target is reported and null is returned.
        value = K_Reject_Request_Ratio_In_SDKpiBean.getTarget();
        if ( value != null ) { 
            if ( logger.isLoggable(WsLevel.FINER) )  { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value ); }
            ret = new XsDecimal(value); 
        }
        else {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Rejected Requests", "Reject_request_ratio_in_SD");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

  	    if ( logger.isLoggable(WsLevel.FINEST) )  { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +  ret); }
  	    return ret;
	}

    /**
     *  For KPI beans, this method retrieves the XS Decimal value of the corresponding element in the
     *  KPI Bean's list of range beans
     *  <br><br>
     *  Specifically, the list of KPI range beans is search for a KPI range bean with an ID that matches
     *  the ID of this KPI, plus the ID of the range property result item.
     *
	 * @return	The value of the corresponding KPI range bean's start value, or null if that value is null
     */
	public XsDecimal getK_Reject_Request_Ratio_In_SD_KR_Attention_1240_KS_StartValue_620() throws OMRuntimeException  {

		String METHOD = "getK_Reject_Request_Ratio_In_SD_KR_Attention_1240_KS_StartValue_620()";
		if ( logger.isLoggable(WsLevel.FINEST) ) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" ); }

        // need to refresh the KPI Bean if it hasn't been refreshed yet
        if (K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh) {

            // Shares the SD refresh flag with the value and target getters, so the range list
            // comes from the same refresh.
            refreshK_Reject_Request_Ratio_In_SD();
            K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_SDKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {

            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {

                // Both the start and end getters for this range look up the same "attention" ID.
                // They differ only in which bound they read.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_SD/attention")) {

                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Rejected Requests", "Reject_request_ratio_in_SD");
            // The range's ID and display name are both "attention"; the first argument links the
            // report to its KPI.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // otherwise, the KPI Range Bean isn't null
        else {

            BigDecimal value = null;
            // Start bound of the matched range; a null start is reported and yields null, the same
            // as a null end.
            value = kpiRangeBean.getStartValue();
            if ( value != null ) {
                if ( logger.isLoggable(WsLevel.FINER) )  { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value ); }
                ret = new XsDecimal(value);
            }
            else {

                KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Rejected Requests", "Reject_request_ratio_in_SD");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }
        }

        if ( logger.isLoggable(WsLevel.FINEST) )  { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +  ret); }
        return ret;
    }

    /**
     *  For KPI beans, this method retrieves the XS Decimal value of the corresponding element in the
     *  KPI Bean's list of range beans
     *  <br><br>
     *  Specifically, the list of KPI range beans is search for a KPI range bean with an ID that matches
     *  the ID of this KPI, plus the ID of the range property result item.
     *
	 * @return	The value of the corresponding KPI range bean's end value, or null if that value is null
     */
	public XsDecimal getK_Reject_Request_Ratio_In_SD_KR_Attention_1240_ES_EndValue_620() throws OMRuntimeException  {

		String METHOD = "getK_Reject_Request_Ratio_In_SD_KR_Attention_1240_ES_EndValue_620()";
		if ( logger.isLoggable(WsLevel.FINEST) ) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" ); }

        // need to refresh the KPI Bean if it hasn't been refreshed yet
        if (K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh) {

            refreshK_Reject_Request_Ratio_In_SD();
            K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_SDKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {

            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {

                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_SD/attention")) {

                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Rejected Requests", "Reject_request_ratio_in_SD");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // otherwise, the KPI Range Bean isn't null
        else {

            BigDecimal value = null;
            // End bound of the same "attention" range whose start is read above.
            value = kpiRangeBean.getEndValue();
            if ( value != null ) {
                if ( logger.isLoggable(WsLevel.FINER) )  { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value ); }
                ret = new XsDecimal(value);
            }
            else {

                KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Rejected Requests", "Reject_request_ratio_in_SD");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }
        }

        if ( logger.isLoggable(WsLevel.FINEST) )  { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +  ret); }
        return ret;
    }

    /**
     *  For KPI beans, this method retrieves the XS Decimal value of the corresponding element in the
     *  KPI Bean's list of range beans
     *  <br><br>
     *  Specifically, the list of KPI range beans is search for a KPI range bean with an ID that matches
     *  the ID of this KPI, plus the ID of the range property result item.
     *
	 * @return	The value of the corresponding KPI range bean's start value, or null if that value is null
     */
	public XsDecimal getK_Reject_Request_Ratio_In_SD_KR_Warning_1242_KS_StartValue_621() throws OMRuntimeException  {

		String METHOD = "getK_Reject_Request_Ratio_In_SD_KR_Warning_1242_KS_StartValue_621()";
		if ( logger.isLoggable(WsLevel.FINEST) ) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" ); }

        // need to refresh the KPI Bean if it hasn't been refreshed yet
        if (K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh) {

            refreshK_Reject_Request_Ratio_In_SD();
            K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_SDKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {

            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {

                // Only the "warning" range is looked up on this path; its missing-range report
                // carries "warning" as both ID and display name.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_SD/warning")) {

                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Rejected Requests", "Reject_request_ratio_in_SD");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // otherwise, the KPI Range Bean isn't null
        else {

            BigDecimal value = null;
            // As with the other range getters, a present range with a null start returns null
            // after the handler is told.
            value = kpiRangeBean.getStartValue();
            if ( value != null ) {
                if ( logger.isLoggable(WsLevel.FINER) )  { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value ); }
                ret = new XsDecimal(value);
            }
            else {

                KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Rejected Requests", "Reject_request_ratio_in_SD");
                KpiAccessException e = new KpiAccessException("KPI range value was null");
                MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            }
        }

        if ( logger.isLoggable(WsLevel.FINEST) )  { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" +  ret); }
        return ret;
    }

}
