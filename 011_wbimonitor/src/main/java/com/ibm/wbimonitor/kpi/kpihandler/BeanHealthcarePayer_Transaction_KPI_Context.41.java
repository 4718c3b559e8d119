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
import java.util.List;
import java.util.logging.Logger;

/**
 * Bean implementation of the HealthcarePayer transaction KPI context, giving access
 * to the KPI values and KPI range values of the context.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context
{
    /**
     * Only the FINER value trace uses this as the source class. Entry and exit trace use
     * LOGGER_NAME, so the two kinds of trace give different source names for the same method.
     */
    private final String CLASSNAME = getClass().getName();
    

    /**
     * Logger variables and constants
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:"; 
    /**
     * Shared by every instance. The second argument names the resource bundle used to resolve
     * logged messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * KPI access service used to refresh the KPI beans.
     */
    protected KpiAccess kpiAccess = null;

    // Bean variables to hold references to the KPI value for the request_ratio_in_MA KPI
    private KpiBean K_Request_Ratio_In_MAKpiBean = null;

    // Indicates whether or not the KPI in bean needs refreshing
    private Boolean K_Request_Ratio_In_MAKpiBeanNeedsRefresh = true;

    // Bean variables to hold references to the KPI value for the request_ratio_in_MI KPI
    private KpiBean K_Request_Ratio_In_MIKpiBean = null;

    // Indicates whether or not the KPI in bean needs refreshing
    private Boolean K_Request_Ratio_In_MIKpiBeanNeedsRefresh = true;


    /**
     * This method returns the end value of the K_Request_Ratio_In_MA KPI acceptable range KR_Acceptable.  
     * If the KPI Bean needs to be refreshed then calls the KPI access code to recalculate
     * the KPI and refresh the bean before returning the value. If anything goes 
     * wrong then it handles the exception appropriately.
     *
     * @returns The end value of the K_Request_Ratio_In_MA KPI acceptable range as an XsDecimal
     */
    public XsDecimal getK_Request_Ratio_In_MA_KR_Acceptable_744_ES_EndValue_372() throws OMRuntimeException
    {
        // All six MA range getters share the one MA KPI bean and its refresh flag. Whichever
        // getter runs first pays for the refresh, and the others reuse the cached bean until the
        // flag is set again.
        String METHOD = "getK_Request_Ratio_In_MA_KR_Acceptable_744_ES_EndValue_372()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // check if bean needs a refresh of KPI value
        if (K_Request_Ratio_In_MAKpiBeanNeedsRefresh)
        {
            // The flag is cleared only after the refresh returns. If the refresh throws, the flag
            // stays true and the next call to any MA getter tries the refresh again.
            refreshK_Request_Ratio_In_MA();
            // The flags are boxed Booleans, so the if above unboxes them. Assigning null to a flag
            // would make that test throw NullPointerException instead of refreshing.
            K_Request_Ratio_In_MAKpiBeanNeedsRefresh = false;
        }


        // Retrieve the KPI range bean from the KPI bean
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MAKpiBean.getKpiRangeBeans();
        // The range is found by an exact, case-sensitive match on its id. If several range beans
        // share the id, the first one in list order wins.
        KpiRangeBean kpiRangeBean = null;
        // A null range list is handled the same way as a list with no matching id. Both end in the
        // reported failure and throw below.
        if (kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MA/acceptable"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Check if the KPI range bean was null.  If it was then report the error
        // and throw a higher level exception to stop further processing.
        if (kpiRangeBean == null)
        {
            // get the KPIContextDefinitionExecutionInfo bean and build the bean execution information
            // for the KPI in context and the KPI range in context
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Massachusetts Requests","Request_ratio_in_MA");
            // The range name is recorded for the failure under the KPI "Request_ratio_in_MA" in
            // the "Massachusetts Requests" context built just above.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");

            // report the failure with the highest level details known
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            // The handler reports the missing range. The throw that follows stops processing
            // whatever the handler does, so this method never returns normally without a range
            // bean.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // throw the exception to prevent the monitor model handler from continuing
            throw new StopFurtherExecutionException(e);
        }

        // declare the XS value we are about to return and the BigDecimal to hold the value received
               XsDecimal ret = null; BigDecimal value = null;

        // Get the range value from the KPI range bean
        value = kpiRangeBean.getEndValue();

        // check that the KPI range value was not null before converting it to a XSValue   
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }

            ret = new XsDecimal(value);
        }
        else
        {
            // get the KPIContextDefinitionExecutionInfo bean and build the bean execution information
            // for the KPI in context
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Requests","Request_ratio_in_MA");

            // report the null value with the highest level details known
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A missing range above throws, but a null value here does not. If the handler returns
            // normally, ret is still null and the caller receives null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Trace exiting the method with the object value returned if trace is finest
        if (logger.isLoggable(WsLevel.FINEST))
        {
            // Whenever the range value was null, ret is null here, so the exit trace shows
            // "Exit:null".
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

        // Return the complete object
        return ret;
    }

    /**
     * This method returns the start value of the K_Request_Ratio_In_MA KPI warning range KR_Warning.  
     * If the KPI Bean needs to be refreshed then calls the KPI access code to recalculate
     * the KPI and refresh the bean before returning the value. If anything goes 
     * wrong then it handles the exception appropriately.
     *
     * @returns The start value of the K_Request_Ratio_In_MA KPI warning range as an XsDecimal
     */
    public XsDecimal getK_Request_Ratio_In_MA_KR_Warning_746_KS_StartValue_373() throws OMRuntimeException
    {
        // This getter reads the start of the same warning range bean whose end the next getter
        // reads. Both look up "/HealthcarePayer/Request_ratio_in_MA/warning".
        String METHOD = "getK_Request_Ratio_In_MA_KR_Warning_746_KS_StartValue_373()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // check if bean needs a refresh of KPI value
        if (K_Request_Ratio_In_MAKpiBeanNeedsRefresh)
        {
            refreshK_Request_Ratio_In_MA();
            // Clearing the flag here also spares the other five MA getters a refresh, because they
            // test the same flag.
            K_Request_Ratio_In_MAKpiBeanNeedsRefresh = false;
        }


        // Retrieve the KPI range bean from the KPI bean
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // This id must stay equal to the one in the warning end-value getter. Otherwise
                // the start and end of the warning range would be read from different range beans.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MA/warning"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Check if the KPI range bean was null.  If it was then report the error
        // and throw a higher level exception to stop further processing.
        if (kpiRangeBean == null)
        {
            // get the KPIContextDefinitionExecutionInfo bean and build the bean execution information
            // for the KPI in context and the KPI range in context
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Massachusetts Requests","Request_ratio_in_MA");
            // The range name for the warning failure matches the last segment of the id searched
            // above.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

            // report the failure with the highest level details known
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // throw the exception to prevent the monitor model handler from continuing
            throw new StopFurtherExecutionException(e);
        }

        // declare the XS value we are about to return and the BigDecimal to hold the value received
               XsDecimal ret = null; BigDecimal value = null;

        // Get the range value from the KPI range bean
        value = kpiRangeBean.getStartValue();

        // check that the KPI range value was not null before converting it to a XSValue   
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }

            ret = new XsDecimal(value);
        }
        else
        {
            // get the KPIContextDefinitionExecutionInfo bean and build the bean execution information
            // for the KPI in context
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Requests","Request_ratio_in_MA");

            // report the null value with the highest level details known
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null start value is reported but not thrown here. The method then returns null if
            // the handler returns.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Trace exiting the method with the object value returned if trace is finest
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

        // Return the complete object
        return ret;
    }

    /**
     * This method returns the end value of the K_Request_Ratio_In_MA KPI warning range KR_Warning.  
     * If the KPI Bean needs to be refreshed then calls the KPI access code to recalculate
     * the KPI and refresh the bean before returning the value. If anything goes 
     * wrong then it handles the exception appropriately.
     *
     * @returns The end value of the K_Request_Ratio_In_MA KPI warning range as an XsDecimal
     */
    public XsDecimal getK_Request_Ratio_In_MA_KR_Warning_746_ES_EndValue_373() throws OMRuntimeException
    {
        // This getter is the same as the warning start-value getter except that it reads
        // getEndValue from the range bean.
        String METHOD = "getK_Request_Ratio_In_MA_KR_Warning_746_ES_EndValue_373()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // check if bean needs a refresh of KPI value
        if (K_Request_Ratio_In_MAKpiBeanNeedsRefresh)
        {
            refreshK_Request_Ratio_In_MA();
            K_Request_Ratio_In_MAKpiBeanNeedsRefresh = false;
        }


        // Retrieve the KPI range bean from the KPI bean
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // This is the same id as the warning start-value getter, so a change to the range
                // id has to be made in both places.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MA/warning"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Check if the KPI range bean was null.  If it was then report the error
        // and throw a higher level exception to stop further processing.
        if (kpiRangeBean == null)
        {
            // get the KPIContextDefinitionExecutionInfo bean and build the bean execution information
            // for the KPI in context and the KPI range in context
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Massachusetts Requests","Request_ratio_in_MA");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

            // report the failure with the highest level details known
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // throw the exception to prevent the monitor model handler from continuing
            throw new StopFurtherExecutionException(e);
        }

        // declare the XS value we are about to return and the BigDecimal to hold the value received
               XsDecimal ret = null; BigDecimal value = null;

        // Get the range value from the KPI range bean
        value = kpiRangeBean.getEndValue();

        // check that the KPI range value was not null before converting it to a XSValue   
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }

            ret = new XsDecimal(value);
        }
        else
        {
            // get the KPIContextDefinitionExecutionInfo bean and build the bean execution information
            // for the KPI in context
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Requests","Request_ratio_in_MA");

            // report the null value with the highest level details known
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null end value is reported but not thrown here. The method returns null if the
            // handler returns.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Trace exiting the method with the object value returned if trace is finest
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

        // Return the complete object
        return ret;
    }

    /**
     * This method returns the start value of the K_Request_Ratio_In_MA KPI attention range KR_Attention.  
     * If the KPI Bean needs to be refreshed then calls the KPI access code to recalculate
     * the KPI and refresh the bean before returning the value. If anything goes 
     * wrong then it handles the exception appropriately.
     *
     * @returns The start value of the K_Request_Ratio_In_MA KPI attention range as an XsDecimal
     */
    public XsDecimal getK_Request_Ratio_In_MA_KR_Attention_748_KS_StartValue_374() throws OMRuntimeException
    {
        // This getter reads the start of the attention range. It shares the MA bean and refresh
        // flag with the acceptable and warning getters.
        String METHOD = "getK_Request_Ratio_In_MA_KR_Attention_748_KS_StartValue_374()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // check if bean needs a refresh of KPI value
        if (K_Request_Ratio_In_MAKpiBeanNeedsRefresh)
        {
            refreshK_Request_Ratio_In_MA();
            K_Request_Ratio_In_MAKpiBeanNeedsRefresh = false;
        }


        // Retrieve the KPI range bean from the KPI bean
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // This id must stay equal to the one in the attention end-value getter, so both
                // ends of the attention range come from one range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MA/attention"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Check if the KPI range bean was null.  If it was then report the error
        // and throw a higher level exception to stop further processing.
        if (kpiRangeBean == null)
        {
            // get the KPIContextDefinitionExecutionInfo bean and build the bean execution information
            // for the KPI in context and the KPI range in context
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Massachusetts Requests","Request_ratio_in_MA");
            // The range name for the attention failure matches the last segment of the id searched
            // above.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");

            // report the failure with the highest level details known
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // throw the exception to prevent the monitor model handler from continuing
            throw new StopFurtherExecutionException(e);
        }

        // declare the XS value we are about to return and the BigDecimal to hold the value received
               XsDecimal ret = null; BigDecimal value = null;

        // Get the range value from the KPI range bean
        value = kpiRangeBean.getStartValue();

        // check that the KPI range value was not null before converting it to a XSValue   
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }

            ret = new XsDecimal(value);
        }
        else
        {
            // get the KPIContextDefinitionExecutionInfo bean and build the bean execution information
            // for the KPI in context
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Requests","Request_ratio_in_MA");

            // report the null value with the highest level details known
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null start value is reported but not thrown here. The method returns null if the
            // handler returns.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Trace exiting the method with the object value returned if trace is finest
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

        // Return the complete object
        return ret;
    }

    /**
     * This method returns the end value of the K_Request_Ratio_In_MA KPI attention range KR_Attention.  
     * If the KPI Bean needs to be refreshed then calls the KPI access code to recalculate
     * the KPI and refresh the bean before returning the value. If anything goes 
     * wrong then it handles the exception appropriately.
     *
     * @returns The end value of the K_Request_Ratio_In_MA KPI attention range as an XsDecimal
     */
    public XsDecimal getK_Request_Ratio_In_MA_KR_Attention_748_ES_EndValue_374() throws OMRuntimeException
    {
        // This getter is the same as the attention start-value getter except that it reads
        // getEndValue.
        String METHOD = "getK_Request_Ratio_In_MA_KR_Attention_748_ES_EndValue_374()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // check if bean needs a refresh of KPI value
        if (K_Request_Ratio_In_MAKpiBeanNeedsRefresh)
        {
            refreshK_Request_Ratio_In_MA();
            K_Request_Ratio_In_MAKpiBeanNeedsRefresh = false;
        }


        // Retrieve the KPI range bean from the KPI bean
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // This is the same id as the attention start-value getter.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MA/attention"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Check if the KPI range bean was null.  If it was then report the error
        // and throw a higher level exception to stop further processing.
        if (kpiRangeBean == null)
        {
            // get the KPIContextDefinitionExecutionInfo bean and build the bean execution information
            // for the KPI in context and the KPI range in context
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Massachusetts Requests","Request_ratio_in_MA");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");

            // report the failure with the highest level details known
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // throw the exception to prevent the monitor model handler from continuing
            throw new StopFurtherExecutionException(e);
        }

        // declare the XS value we are about to return and the BigDecimal to hold the value received
               XsDecimal ret = null; BigDecimal value = null;

        // Get the range value from the KPI range bean
        value = kpiRangeBean.getEndValue();

        // check that the KPI range value was not null before converting it to a XSValue   
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }

            ret = new XsDecimal(value);
        }
        else
        {
            // get the KPIContextDefinitionExecutionInfo bean and build the bean execution information
            // for the KPI in context
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Massachusetts Requests","Request_ratio_in_MA");

            // report the null value with the highest level details known
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null end value is reported but not thrown here. The method returns null if the
            // handler returns.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Trace exiting the method with the object value returned if trace is finest
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

        // Return the complete object
        return ret;
    }

    /**
     * This method refreshes the K_Request_Ratio_In_MI KPI bean with the KPI value from KPI access.  
     * If anything goes wrong then it handles the exception appropriately.
     *
     */
    public void refreshK_Request_Ratio_In_MI() throws OMRuntimeException
    {
        String METHOD = "refreshK_Request_Ratio_In_MI() ";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The catch names the spi KpiAccessException in full because the imported
        // KpiAccessException is a different class from the server exception package. Both failure
        // paths in this method end in StopFurtherExecutionException.
        try
        {
            // The current bean is passed in, and it is null before the first refresh. The field is
            // overwritten with whatever comes back, so a null result replaces any earlier bean and
            // is caught by the check below.
            K_Request_Ratio_In_MIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_MIKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            // get the KPIContextDefinitionExecutionInfo bean and build the bean execution information
            // for the KPI in context
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Michigan Requests","Request_ratio_in_MI");

            // report the failure with the highest level details known
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // throw the exception to prevent the monitor model handler from continuing
            throw new StopFurtherExecutionException(e);
        }

        // check that the KPI bean was retrieved.
        if (K_Request_Ratio_In_MIKpiBean == null)
        {
            // get the KPIContextDefinitionExecutionInfo bean and build the bean execution information
            // for the KPI in context
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Michigan Requests","Request_ratio_in_MI");

            // report the failure with the highest level details known
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            // Past this check the bean is non-null whenever the method returns normally.
            // getK_Request_Ratio_In_MI relies on this when it reads the value without a null check
            // of its own.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            // throw the exception to prevent the monitor model handler from continuing
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            // The logged id is a fixed string, not one read from the refreshed bean.
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/HealthcarePayer/Request_ratio_in_MI");
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * This method returns the value of the K_Request_Ratio_In_MI KPI.  
     * If the KPI Bean needs to be refreshed then calls the KPI access code to recalculate
     * the KPI and refresh the bean before returning the KPI value. If anything goes 
     * wrong then it handles the exception appropriately.
     *
     * @returns The value of the K_Request_Ratio_In_MI KPI as an XsDecimal
     */
    public XsDecimal getK_Request_Ratio_In_MI() throws OMRuntimeException
    {
        // Unlike the MA getters, this getter reads the KPI value itself rather than a range, so it
        // has no range lookup and no missing-range failure.
        String METHOD = "getK_Request_Ratio_In_MI()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // check if bean needs a refresh of KPI value
        if (K_Request_Ratio_In_MIKpiBeanNeedsRefresh)
        {
            // The refresh either leaves a non-null bean or throws. Clearing the flag only
            // afterwards guarantees that the bean read below is set, on this call and on every
            // later call that skips the refresh.
            refreshK_Request_Ratio_In_MI();
            K_Request_Ratio_In_MIKpiBeanNeedsRefresh = false;
        }

        // declare the XS value we are about to return and the BigDecimal to hold the value received
               XsDecimal ret = null; BigDecimal value = null;

        // Get the KPI value from the KPI bean
        value = K_Request_Ratio_In_MIKpiBean.getKpiValue();

        // check that the KPI value was not null before converting it to a XS value   
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            }

            // Only a non-null value reaches this point, so the XsDecimal is never built from null.
            ret = new XsDecimal(value);
        }
        else
        {
            // get the KPIContextDefinitionExecutionInfo bean and build the bean execution information
            // for the KPI in context
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Michigan Requests","Request_ratio_in_MI");

            // report the null value with the highest level details known
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // A null KPI value is reported but not thrown here. If the handler returns, ret stays
            // null and the caller receives null.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Trace exiting the method with the object value returned if trace is finest
        if (logger.isLoggable(WsLevel.FINEST))
        {
            // Whenever the KPI value was null, ret is null here, so the exit trace shows
            // "Exit:null".
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }

        // Return the complete object
        return ret;
    }

}
