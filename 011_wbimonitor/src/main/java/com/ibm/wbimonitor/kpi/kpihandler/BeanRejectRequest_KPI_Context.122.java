/*
 * Serves one KPI's current value, target, and the start and end of its acceptable and warning
 * ranges to callers through the RejectRequest_KPI_Context interface. All six accessors share one
 * cached KpiBean, which is filled by the refresh call on the first access that finds the refresh
 * flag set; later accesses reuse it. The value and target accessors read directly from that bean.
 * The four range accessors first scan its list of KpiRangeBean objects for a fixed range ID, then
 * read the start or end value. Any null result is reported to MCExceptionHandler, and a missing
 * range bean also ends execution with StopFurtherExecutionException.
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
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/*
 * Accessors for the "Total No. of Reject Request in HI" KPI: its value, its
 * target, and the start and end values of its acceptable and warning ranges.
 * Each accessor refreshes the cached KPI bean when needed, reads the requested
 * figure, and reports a null result through the exception handler.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context
{
	/**
	 * Taken from getClass() at runtime, so a subclass instance logs under its own class name; used
	 * as the source class only in the FINER value traces.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
    /**
     * Source-class label for the entry/exit traces and the logger name handed to
     * MCExceptionHandler; it carries a trailing colon, so it does not equal the name the static
     * logger was created with.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * Shared by every instance; the second argument names a resource bundle, so the logger can
     * resolve localized message keys.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Cached KPI bean that every accessor reads; it is null until the refresh call runs, so each
     * accessor must pass the refresh check before touching it.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_HIKpiBean = null;
    /**
     * Starts true so the first accessor call of any kind triggers the refresh; the accessors only
     * ever switch it from true to false, so one refresh serves all six getters.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh = true;

    /** 
     * This method gets the Value of the KPI representing the Total No. of Reject Request in HI.
     *
     * @return the current <code>XsDecimal</code> value of the Total No. of Reject Request in HI
     * @throws OMRuntimeException 
     */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_HI()
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
        String METHOD = "getK_Total_No_Of_Reject_Request_In_HI()";
        // Guarding with isLoggable skips building the trace string when FINEST is off; the same
        // guard pattern is used for every trace in this class.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_HI()", "Entry");

        /*
         * check if refresh required and refresh if so.
         */
        if (K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh)
        {
            // Refresh comes before the flag is cleared, so if the refresh throws, the flag stays
            // true and the next accessor call retries it.
            refreshK_Total_No_Of_Reject_Request_In_HI();
            K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh = false;
        }

        /*
         * Retrieve the currentValue from the refreshed bean and return it
         * to the caller.
         */
        com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

        // Get the KPI value represented by this KPI definition
        BigDecimal value = null;
        // Dereferences the cached bean with no null check, which relies on the refresh having set
        // it.
        value = K_Total_No_Of_Reject_Request_In_HIKpiBean.getKpiValue();

        // Only a non-null value is wrapped; a null value goes to the exception handler instead of
        // being turned into a zero.
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_HI()", "KPI Value received from KPI Bean=" + value);
            // Wraps the BigDecimal in XsDecimal, the type the interface returns; for example a
            // bean value of 12 gives an XsDecimal holding 12.
            ret = new XsDecimal(value);
        }
        else
        {
            // Identifies the failing KPI for the handler by combining the context definition's
            // execution information with a display name and an ID-style name.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Total Reject Requests in HI",
                                                                           "Total_No._of_Reject_Request_in_HI");

            KpiAccessException e = new KpiAccessException("KPI value was null");

            // The exception is created here but not thrown; the handler receives it and decides
            // what happens next, and the null argument fills the slot that the range accessors
            // also leave empty.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                                                           e,
                                                           execInfo,
                                                           null,
                                                           getCurrentEvent(),
                                                           logger,
                                                           LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_HI()", "Exit:" + ret);

        // If the handler returned normally in the null case, ret is still null here, and that null
        // is what the caller receives.
        return ret;
    }

    /** 
     * This method gets the Target value of the KPI representing the Total No. of Reject Request in HI.
     *
     * @return the current <code>XsDecimal</code> target of the Total No. of Reject Request in HI
     * @throws OMRuntimeException 
     */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_HI_Target_287()
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
        // Same refresh-then-read flow as the value accessor, except it reads the bean's target.
        String METHOD = "getK_Total_No_Of_Reject_Request_In_HI_Target_287()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_HI_Target_287()", "Entry");

        /*
         * check if refresh required and refresh if so.
         */
        if (K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh)
        {
            // Shares the refresh flag with the value accessor, so calling getter after getter
            // costs only the one refresh.
            refreshK_Total_No_Of_Reject_Request_In_HI();
            K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh = false;
        }

        /*
         * Retrieve the TargetValue from the refreshed bean and return it
         * to the caller.
         */
        com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

        // Get the KPI target represented by this KPI definition
        BigDecimal value = null;
        // Reads the target rather than the current value from the same cached bean.
        value = K_Total_No_Of_Reject_Request_In_HIKpiBean.getTarget();

        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_HI_Target_287()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Total Reject Requests in HI",
                                                                           "Total_No._of_Reject_Request_in_HI");

            // The message and the handler method below differ from the value accessor, so a
            // missing target is reported separately from a missing value.
            KpiAccessException e = new KpiAccessException("KPI target value was null");

            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
                                                                 e,
                                                                 execInfo,
                                                                 null,
                                                                 getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_HI_Target_287()", "Exit:" + ret);

        // As with the value accessor, a null target that the handler does not turn into an
        // exception comes back as null.
        return ret;
    }

    /** 
     * This method gets the start value of the acceptable range of the Total No. of Reject Request in HI.
     *
     * @return the <code>XsDecimal</code> start value of the acceptable range
     * @throws OMRuntimeException 
     */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_HI_KR_Acceptable_1706_KS_StartValue_853()
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
        // Finds the range bean with the acceptable-range ID in the cached KPI bean's range list
        // and returns that range's start value.
        String METHOD = "getK_Total_No_Of_Reject_Request_In_HI_KR_Acceptable_1706_KS_StartValue_853()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_HI_KR_Acceptable_1706_KS_StartValue_853()", "Entry");

        /*
         * check if refresh required and refresh if so.
         */
        if (K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh)
        {
            // The range list comes from the cached bean, so it must be refreshed before the search
            // below.
            refreshK_Total_No_Of_Reject_Request_In_HI();
            K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh = false;
        }

        /*
         * Need to retrieve Range bean and get the value from there.
         */

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_HIKpiBean.getKpiRangeBeans();
        // Stays null if the list is null or holds no bean with the wanted ID; both cases take the
        // failure branch below.
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
        {
            Iterator iterator = kpiRangeBeans.iterator();
            KpiRangeBean currentKpiRangeBean;
            while (iterator.hasNext())
            {
                currentKpiRangeBean = (KpiRangeBean) iterator.next();
                // Matches on the exact range ID string; the search is a linear scan, so for
                // example in a list [warning, acceptable] the warning bean is skipped and the
                // second entry is chosen.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_HI/acceptable"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    // Stops at the first match, so if two beans shared this ID the later one would
                    // be ignored.
                    break;
                }

            }

        }
        // A missing range bean is handled more strictly than a missing value: after the handler
        // runs, execution is always stopped.
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                              "Total Reject Requests in HI",
                                                                              "Total_No._of_Reject_Request_in_HI");
            // Wraps the KPI execution information with the range name, so the handler can report
            // which range was absent.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
            // Thrown whatever the handler did, so the range read below never runs with a null
            // range bean.
            throw new StopFurtherExecutionException(e);

        }

        com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

        // Get the range start value of this KPI definition
        BigDecimal value = null;
        // Reads the start of the acceptable range; the end-value accessor differs only in calling
        // getEndValue here.
        value = kpiRangeBean.getStartValue();

        // A range with no start value set reaches the null branch rather than a default.
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_HI_KR_Acceptable_1706_KS_StartValue_853()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else
        {
            // This branch reports with plain KPI execution information, not the range-specific
            // information used when the bean itself is missing.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Total Reject Requests in HI",
                                                                           "Total_No._of_Reject_Request_in_HI");
            KpiAccessException e = new KpiAccessException("KPI range value was null");

            // Unlike the missing-bean case, no StopFurtherExecutionException follows here, so the
            // outcome depends on the handler.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                                                e,
                                                                execInfo,
                                                                null,
                                                                getCurrentEvent(),
                                                                logger,
                                                                LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_HI_KR_Acceptable_1706_KS_StartValue_853()", "Exit:" + ret);

        // Returns the wrapped start value, or null if the handler returned without throwing.
        return ret;
    }

    /** 
     * This method gets the end value of the acceptable range of the Total No. of Reject Request in HI.
     *
     * @return the <code>XsDecimal</code> end value of the acceptable range
     * @throws OMRuntimeException 
     */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_HI_KR_Acceptable_1706_ES_EndValue_853()
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
        // Same lookup as the acceptable start accessor, but it returns the range's end value.
        String METHOD = "getK_Total_No_Of_Reject_Request_In_HI_KR_Acceptable_1706_ES_EndValue_853()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_HI_KR_Acceptable_1706_ES_EndValue_853()", "Entry");

        /*
         * check if refresh required and refresh if so.
         */
        if (K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh)
        {
            // Whichever accessor runs first does the refresh; by the time this one runs it may
            // find the flag already false.
            refreshK_Total_No_Of_Reject_Request_In_HI();
            K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh = false;
        }

        /*
         * Need to retrieve Range bean and get the value from there.
         */

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_HIKpiBean.getKpiRangeBeans();
        // Rescans the list on every call; the matched range bean is not cached between accessors.
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
        {
            Iterator iterator = kpiRangeBeans.iterator();
            KpiRangeBean currentKpiRangeBean;
            while (iterator.hasNext())
            {
                currentKpiRangeBean = (KpiRangeBean) iterator.next();
                // Uses the same acceptable-range ID as the start accessor, so both read the same
                // range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_HI/acceptable"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }

            }

        }
        // Reached when the list is null or no entry matched the acceptable ID.
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                              "Total Reject Requests in HI",
                                                                              "Total_No._of_Reject_Request_in_HI");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
            // Stops execution after reporting, just as the start accessor does.
            throw new StopFurtherExecutionException(e);

        }

        com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

        // Get the range end value of this KPI definition
        BigDecimal value = null;
        // Reads the end of the acceptable range; for example a range from 0 to 50 gives 50 here
        // and 0 from the start accessor.
        value = kpiRangeBean.getEndValue();

        // A range that has a start value but no end value reaches the null branch here, while the
        // start accessor would still succeed.
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_HI_KR_Acceptable_1706_ES_EndValue_853()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Total Reject Requests in HI",
                                                                           "Total_No._of_Reject_Request_in_HI");
            KpiAccessException e = new KpiAccessException("KPI range value was null");

            // Shares the range-value handler with the start accessor; the message does not say
            // which end was missing.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                                                e,
                                                                execInfo,
                                                                null,
                                                                getCurrentEvent(),
                                                                logger,
                                                                LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_HI_KR_Acceptable_1706_ES_EndValue_853()", "Exit:" + ret);

        // Returns the wrapped end value, or null if the handler returned without throwing.
        return ret;
    }

    /** 
     * This method gets the start value of the warning range of the Total No. of Reject Request in HI.
     *
     * @return the <code>XsDecimal</code> start value of the warning range
     * @throws OMRuntimeException 
     */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_HI_KR_Warning_1708_KS_StartValue_854()
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
        // Same flow as the acceptable start accessor, but it searches for the warning-range ID.
        String METHOD = "getK_Total_No_Of_Reject_Request_In_HI_KR_Warning_1708_KS_StartValue_854()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_HI_KR_Warning_1708_KS_StartValue_854()", "Entry");

        /*
         * check if refresh required and refresh if so.
         */
        if (K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh)
        {
            // Uses the same shared refresh flag, so warning-range reads reuse the bean loaded by
            // any earlier accessor.
            refreshK_Total_No_Of_Reject_Request_In_HI();
            K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh = false;
        }

        /*
         * Need to retrieve Range bean and get the value from there.
         */

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_HIKpiBean.getKpiRangeBeans();
        // Stays null unless a warning-range bean is found in the list.
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
        {
            Iterator iterator = kpiRangeBeans.iterator();
            KpiRangeBean currentKpiRangeBean;
            while (iterator.hasNext())
            {
                currentKpiRangeBean = (KpiRangeBean) iterator.next();
                // Only the suffix of the ID differs from the acceptable search; an acceptable bean
                // never matches here.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_HI/warning"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }

            }

        }
        // A missing warning range is reported and stops execution, the same as a missing
        // acceptable range.
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                              "Total Reject Requests in HI",
                                                                              "Total_No._of_Reject_Request_in_HI");
            // Names the warning range for the handler's report.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
            // Ensures the start value is never read from a null range bean.
            throw new StopFurtherExecutionException(e);

        }

        com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

        // Get the range start value of this KPI definition
        BigDecimal value = null;
        // Start of the warning range.
        value = kpiRangeBean.getStartValue();

        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_HI_KR_Warning_1708_KS_StartValue_854()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Total Reject Requests in HI",
                                                                           "Total_No._of_Reject_Request_in_HI");
            KpiAccessException e = new KpiAccessException("KPI range value was null");

            // The outcome for a null warning start value depends on the handler, as in the other
            // range accessors.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                                                e,
                                                                execInfo,
                                                                null,
                                                                getCurrentEvent(),
                                                                logger,
                                                                LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_HI_KR_Warning_1708_KS_StartValue_854()", "Exit:" + ret);

        // Returns the wrapped warning start value, or null if the handler returned without
        // throwing.
        return ret;
    }

    /** 
     * This method gets the end value of the warning range of the Total No. of Reject Request in HI.
     *
     * @return the <code>XsDecimal</code> end value of the warning range
     * @throws OMRuntimeException 
     */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Reject_Request_In_HI_KR_Warning_1708_ES_EndValue_854()
            throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
        // Reads the end value of the warning range through the same warning-ID lookup as the
        // warning start accessor.
        String METHOD = "getK_Total_No_Of_Reject_Request_In_HI_KR_Warning_1708_ES_EndValue_854()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_HI_KR_Warning_1708_ES_EndValue_854()", "Entry");

        /*
         * check if refresh required and refresh if so.
         */
        if (K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh)
        {
            // Refreshes only if no earlier accessor has already done so.
            refreshK_Total_No_Of_Reject_Request_In_HI();
            K_Total_No_Of_Reject_Request_In_HIKpiBeanNeedsRefresh = false;
        }

        /*
         * Need to retrieve Range bean and get the value from there.
         */

        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_HIKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
        {
            Iterator iterator = kpiRangeBeans.iterator();
            KpiRangeBean currentKpiRangeBean;
            while (iterator.hasNext())
            {
                currentKpiRangeBean = (KpiRangeBean) iterator.next();
                // Same warning-range ID as the start accessor, so both read one range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_HI/warning"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }

            }

        }
        // Reached when the list is null or contains no warning-range bean.
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                              "Total Reject Requests in HI",
                                                                              "Total_No._of_Reject_Request_in_HI");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
            // Always thrown after the handler returns, so the end value is read only from a bean
            // that was found.
            throw new StopFurtherExecutionException(e);

        }

        com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

        // Get the range end value of this KPI definition
        BigDecimal value = null;
        // End of the warning range; for example a warning range from 50 to 80 gives 80 here.
        value = kpiRangeBean.getEndValue();

        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_HI_KR_Warning_1708_ES_EndValue_854()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                           "Total Reject Requests in HI",
                                                                           "Total_No._of_Reject_Request_in_HI");
            KpiAccessException e = new KpiAccessException("KPI range value was null");

            // A null warning end value is reported through the range-value handler without a
            // forced stop.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                                                                e,
                                                                execInfo,
                                                                null,
                                                                getCurrentEvent(),
                                                                logger,
                                                                LOGGER_NAME);

        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_HI_KR_Warning_1708_ES_EndValue_854()", "Exit:" + ret);

        // Returns the wrapped warning end value, or null if the handler returned without throwing.
        return ret;
    }

}
