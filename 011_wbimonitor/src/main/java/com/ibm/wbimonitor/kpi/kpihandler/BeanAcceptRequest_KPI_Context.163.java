package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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

public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context{

    /**
     * This is the runtime class, so a subclass logs under its own name. The FINER value messages
     * use it, while entry and exit messages use the fixed LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();

    private String LOGGER_NAME =  "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * Log messages are resolved against the runtimeMessages resource bundle named here. The logger
     * is shared by every instance of this class.
     */
    private static Logger logger =  Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Stays null until the first range getter has run its refresh. Every getter reads its range
     * list from this bean.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_SDKpiBean = null;
    /**
     * Starts true so that whichever range getter runs first loads the bean. All five getters share
     * this one flag and the bean below, so the bean is loaded at most once per instance, and
     * nothing in this class sets the flag back to true.
     */
    private Boolean K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh = true;

    /**
     * This method does the following:
     * Returns the ks_startValue of the acceptable kpi range for "South Dakota Inactive Patients" KPI. - Gets the value of the range from a global KpiBean when it is not loaded already.
     * if the value is available from the global KpiBean then it is returned.
     * @return XsDecimal
     * @throws OMRuntimeException - thrown if the KPI bean cannot be refreshed.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_SD_KR_Acceptable_612_KS_StartValue_306()throws OMRuntimeException{

        final String METHOD = "getK_Inactive_Patient_Ratio_In_SD_KR_Acceptable_612_KS_StartValue_306()";
        // The check keeps the entry message from being built when FINEST is off.
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The KPI Bean is loaded lazily on first use.
        if(K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh){
            refreshK_Inactive_Patient_Ratio_In_SD();
            // The flag is cleared only after the refresh call returns, so a refresh that throws
            // leaves it set and the next getter on this instance tries the refresh again.
            K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh = false;
        }

        //------------------------------------------------------------------------
        //  Get the correct KPI Range Bean.
        //------------------------------------------------------------------------
        List rangeBeans = K_Inactive_Patient_Ratio_In_SDKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean=null;
        // A null list is treated like a list with no matching range: kpiRangeBean stays null and
        // the failure branch below runs.
        if(rangeBeans != null){
            for (Iterator iterator = rangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
                // The first range whose id equals this path is used and any later duplicates are
                // ignored. The path is built as the KPI id followed by the range suffix, here
                // acceptable. The same id is used by the end value getter, so both bounds come
                // from the same range bean.
                if((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Inactive_Patient_ratio_in_SD/acceptable")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if(kpiRangeBean==null){
            // The report names both the KPI and the range that was looked for, so the failing
            // range id can be traced. The null value branch below reports only the KPI.
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Inactive Patients", "Inactive_Patient_ratio_in_SD");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
                       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
                       // A missing range always ends processing. The handler gets the exception
                       // first, and then it is rethrown wrapped so the caller stops.
                       throw new StopFurtherExecutionException(kae);
                    }

                    //------------------------------------------------------------------------
                    //  Return the range attribute relevant to this attribute.
                    //------------------------------------------------------------------------
                    XsDecimal ret = null;
                    BigDecimal value = null;

                    // Only the start bound is read here. The end value getter repeats the same
                    // lookup and reads getEndValue instead.
                    value = kpiRangeBean.getStartValue();

                    if (value != null) {
                        // The raw BigDecimal is logged before it is wrapped, so the log shows
                        // exactly what the bean held.
                        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
        }
                        // The value is handed over as it came from the bean, with no scaling or
                        // rounding.
                        ret = new XsDecimal(value);
    } else {
        // Unlike a missing range, a null value is not rethrown here. Unless the handler throws,
        // the method goes on and returns null.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Inactive Patients", "Inactive_Patient_ratio_in_SD");
        KpiAccessException kae = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)){
        // When the value was null, ret is still null and the log shows "Exit:null".
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
    }

    return ret;
}
    /**
     * This method does the following:
     * Returns the es_endValue of the acceptable kpi range for "South Dakota Inactive Patients" KPI. - Gets the value of the range from a global KpiBean when it is not loaded already.
     * if the value is available from the global KpiBean then it is returned.
     * @return XsDecimal
     * @throws OMRuntimeException - thrown if the KPI bean cannot be refreshed.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_SD_KR_Acceptable_612_ES_EndValue_306()throws OMRuntimeException{

        final String METHOD = "getK_Inactive_Patient_Ratio_In_SD_KR_Acceptable_612_ES_EndValue_306()";
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The KPI Bean is loaded lazily on first use.
        if(K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh){
            refreshK_Inactive_Patient_Ratio_In_SD();
            // Same load-once step as in the other getters, and it must come before the bean is
            // read on the next line. If the flag were cleared first, a failed refresh would leave
            // the bean null for later calls.
            K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh = false;
        }

        //------------------------------------------------------------------------
        //  Get the correct KPI Range Bean.
        //------------------------------------------------------------------------
        List rangeBeans = K_Inactive_Patient_Ratio_In_SDKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean=null;
        if(rangeBeans != null){
            for (Iterator iterator = rangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
                // Same range id as the acceptable start getter, so both bounds come from one bean.
                if((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Inactive_Patient_ratio_in_SD/acceptable")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if(kpiRangeBean==null){
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Inactive Patients", "Inactive_Patient_ratio_in_SD");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
                       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
                       throw new StopFurtherExecutionException(kae);
                    }

                    //------------------------------------------------------------------------
                    //  Return the range attribute relevant to this attribute.
                    //------------------------------------------------------------------------
                    XsDecimal ret = null;
                    BigDecimal value = null;

                    // The end bound of the acceptable range.
                    value = kpiRangeBean.getEndValue();

                    if (value != null) {
                        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
        }
                        ret = new XsDecimal(value);
    } else {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Inactive Patients", "Inactive_Patient_ratio_in_SD");
        KpiAccessException kae = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)){
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
    }

    return ret;
}
    /**
     * This method does the following:
     * Returns the ks_startValue of the warning kpi range for "South Dakota Inactive Patients" KPI. - Gets the value of the range from a global KpiBean when it is not loaded already.
     * if the value is available from the global KpiBean then it is returned.
     * @return XsDecimal
     * @throws OMRuntimeException - thrown if the KPI bean cannot be refreshed.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_SD_KR_Warning_614_KS_StartValue_307()throws OMRuntimeException{

        final String METHOD = "getK_Inactive_Patient_Ratio_In_SD_KR_Warning_614_KS_StartValue_307()";
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The KPI Bean is loaded lazily on first use.
        if(K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh){
            refreshK_Inactive_Patient_Ratio_In_SD();
            K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh = false;
        }

        //------------------------------------------------------------------------
        //  Get the correct KPI Range Bean.
        //------------------------------------------------------------------------
        List rangeBeans = K_Inactive_Patient_Ratio_In_SDKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean=null;
        if(rangeBeans != null){
            for (Iterator iterator = rangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
                // The warning range is matched by its own id suffix. Its start and end getters
                // share it, just as the acceptable pair does.
                if((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Inactive_Patient_ratio_in_SD/warning")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if(kpiRangeBean==null){
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Inactive Patients", "Inactive_Patient_ratio_in_SD");
            // The range id and its label are both passed as "warning", matching the suffix in the
            // lookup above.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
                       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
                       throw new StopFurtherExecutionException(kae);
                    }

                    //------------------------------------------------------------------------
                    //  Return the range attribute relevant to this attribute.
                    //------------------------------------------------------------------------
                    XsDecimal ret = null;
                    BigDecimal value = null;

                    // The start bound of the warning range.
                    value = kpiRangeBean.getStartValue();

                    if (value != null) {
                        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
        }
                        ret = new XsDecimal(value);
    } else {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Inactive Patients", "Inactive_Patient_ratio_in_SD");
        KpiAccessException kae = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)){
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
    }

    return ret;
}
    /**
     * This method does the following:
     * Returns the es_endValue of the warning kpi range for "South Dakota Inactive Patients" KPI. - Gets the value of the range from a global KpiBean when it is not loaded already.
     * if the value is available from the global KpiBean then it is returned.
     * @return XsDecimal
     * @throws OMRuntimeException - thrown if the KPI bean cannot be refreshed.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_SD_KR_Warning_614_ES_EndValue_307()throws OMRuntimeException{

        final String METHOD = "getK_Inactive_Patient_Ratio_In_SD_KR_Warning_614_ES_EndValue_307()";
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The KPI Bean is loaded lazily on first use.
        if(K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh){
            refreshK_Inactive_Patient_Ratio_In_SD();
            K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh = false;
        }

        //------------------------------------------------------------------------
        //  Get the correct KPI Range Bean.
        //------------------------------------------------------------------------
        List rangeBeans = K_Inactive_Patient_Ratio_In_SDKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean=null;
        if(rangeBeans != null){
            for (Iterator iterator = rangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
                if((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Inactive_Patient_ratio_in_SD/warning")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if(kpiRangeBean==null){
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Inactive Patients", "Inactive_Patient_ratio_in_SD");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
                       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
                       throw new StopFurtherExecutionException(kae);
                    }

                    //------------------------------------------------------------------------
                    //  Return the range attribute relevant to this attribute.
                    //------------------------------------------------------------------------
                    XsDecimal ret = null;
                    BigDecimal value = null;

                    // The end bound of the warning range.
                    value = kpiRangeBean.getEndValue();

                    if (value != null) {
                        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
        }
                        ret = new XsDecimal(value);
    } else {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Inactive Patients", "Inactive_Patient_ratio_in_SD");
        KpiAccessException kae = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)){
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
    }

    return ret;
}
    /**
     * This method does the following:
     * Returns the ks_startValue of the attention kpi range for "South Dakota Inactive Patients" KPI. - Gets the value of the range from a global KpiBean when it is not loaded already.
     * if the value is available from the global KpiBean then it is returned.
     * @return XsDecimal
     * @throws OMRuntimeException - thrown if the KPI bean cannot be refreshed.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_SD_KR_Attention_616_KS_StartValue_308()throws OMRuntimeException{

        final String METHOD = "getK_Inactive_Patient_Ratio_In_SD_KR_Attention_616_KS_StartValue_308()";
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The KPI Bean is loaded lazily on first use.
        if(K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh){
            refreshK_Inactive_Patient_Ratio_In_SD();
            K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh = false;
        }

        //------------------------------------------------------------------------
        //  Get the correct KPI Range Bean.
        //------------------------------------------------------------------------
        List rangeBeans = K_Inactive_Patient_Ratio_In_SDKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean=null;
        if(rangeBeans != null){
            for (Iterator iterator = rangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
                // The attention range has only a start value getter in this class.
                if((currentKpiRangeBean.getKpiRangeId()).equals("/HealthcarePayer/Inactive_Patient_ratio_in_SD/attention")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if(kpiRangeBean==null){
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Inactive Patients", "Inactive_Patient_ratio_in_SD");
            // The range id and its label are both passed as "attention", matching the suffix in
            // the lookup above.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
                       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
                       throw new StopFurtherExecutionException(kae);
                    }

                    //------------------------------------------------------------------------
                    //  Return the range attribute relevant to this attribute.
                    //------------------------------------------------------------------------
                    XsDecimal ret = null;
                    BigDecimal value = null;

                    // The start bound of the attention range. A null here goes to the same
                    // non-throwing branch as the other getters.
                    value = kpiRangeBean.getStartValue();

                    if (value != null) {
                        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
        }
                        ret = new XsDecimal(value);
    } else {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Inactive Patients", "Inactive_Patient_ratio_in_SD");
        KpiAccessException kae = new KpiAccessException("KPI range value was null");
        // Same as the other getters: after this handler call the method falls through and returns
        // null unless the handler throws.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)){
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
    }

    return ret;
}
}
