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
import java.util.List;
import java.util.logging.Logger;

/*
 * Accessors that read the inactive-patient KPI in RI: its value, its target, and the
 * start and end values of the acceptable and warning ranges. Each accessor refreshes
 * the cached KPI bean when needed, then reads the value or reports it as missing.
 */
@SuppressWarnings({ "unchecked", "unused" })
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
        AcceptRequest_KPI_Context {

    // Runtime class name, used as the source class of the FINER value records. Entry and exit
    // records use LOGGER_NAME instead, so a filter on source class sees the two kinds under
    // different names.
    private final String CLASSNAME = this.getClass().getName();
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

    // The second argument names the resource bundle attached to this logger. The logger is static,
    // so it is shared by every instance of this class.
    private static Logger logger = Logger
            .getLogger(
                    "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
                    "com.ibm.wbimonitor.server.common.runtimeMessages");

    // Holds the KPI bean that all six accessors read. It starts null and is dereferenced right
    // after the refresh step, so every accessor relies on the refresh leaving it non-null.
    private KpiBean K_Total_No_Of_Inactive_Patient_In_RIKpiBean = null;
    // One flag serves all six accessors. Whichever accessor is called first triggers the refresh,
    // and the others reuse the same bean until something sets the flag back to true. It starts
    // true, so the first read on this object always refreshes.
    private Boolean K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh = true;

    // Returns the current value of the inactive-patient KPI as an XsDecimal. If the bean holds no
    // value, the null-value handler is called with the KPI's display name and id. If that handler
    // returns, this method returns null instead of throwing.
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_RI() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_RI()";

        // if logging finest - indicate the entry
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_RI()", "Entry");
        }

        // If refresh is set then ensure that the KPI bean is retrieved
        if (K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh) {
            // If this call throws, the flag below is never cleared. The next accessor call then
            // retries the refresh instead of reading a bean that was never set.
            this.refreshK_Total_No_Of_Inactive_Patient_In_RI();

            // Update the refresh flag for the bean - this happens after the
            // refresh
            // call has completed successfully.
            K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // get the value via the SPI
        value = this.K_Total_No_Of_Inactive_Patient_In_RIKpiBean.getKpiValue();

        // Check to see if the value was returned.
        if (value != null) {
            // The guard keeps the value from being concatenated into a message when FINER is off.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_RI()",
                        "KPI Value received from KPI Bean=" + value);
            }

            // Convert the result from a BigDecimal to XsDecimal
            ret = new XsDecimal(value);
        } else {
            // The display name and id identify the KPI in what the handler reports. The id must
            // stay equal to the middle segment of the range ids matched in the range accessors.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in RI",
                    "Total_No._of_Inactive_Patient_in_RI");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this
                    .getCurrentEvent(), logger, LOGGER_NAME);
        }

        // if logging finest - indicate the exit
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_RI()", "Exit:" + ret);
        }

        return ret;
    }

    // Returns the KPI target. The refresh and null rules are the same as for the value accessor,
    // but a missing target goes to the target-specific handler. If that handler returns, the
    // result is null.
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_RI_Target_56() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_RI_Target_56()";

        // if logging finest - indicate the entry
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_RI_Target_56()", "Entry");
        }

        // If refresh is set then ensure that the KPI bean is retrieved
        if (K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh) {
            this.refreshK_Total_No_Of_Inactive_Patient_In_RI();

            // Update the refresh flag for the bean - this happens after the
            // refresh
            // call has completed successfully.
            K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // get the value via the SPI
        value = this.K_Total_No_Of_Inactive_Patient_In_RIKpiBean.getTarget();

        // Check to see if the value was returned.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_RI_Target_56()",
                        "KPI Value received from KPI Bean=" + value);
            }

            // Convert the result from a BigDecimal to XsDecimal
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in RI",
                    "Total_No._of_Inactive_Patient_in_RI");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            // Only the handler method differs from the value accessor's null path. The KPI
            // information and the null return are the same.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this
                    .getCurrentEvent(), logger, LOGGER_NAME);
        }

        // if logging finest - indicate the exit
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_RI_Target_56()", "Exit:"
                    + ret);
        }

        return ret;
    }

    // Returns the start of the acceptable range. A missing range bean always ends the call with
    // StopFurtherExecutionException after the handler runs. This differs from the value and target
    // accessors. A null return is possible only when the range bean exists but has no start value
    // and the handler returns.
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_RI_KR_Acceptable_336_KS_StartValue_168() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_RI_KR_Acceptable_336_KS_StartValue_168()";

        // if logging finest - indicate the entry
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getK_Total_No_Of_Inactive_Patient_In_RI_KR_Acceptable_336_KS_StartValue_168()", "Entry");
        }

        // If refresh is set then ensure that the KPI bean is retrieved
        if (K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh) {
            this.refreshK_Total_No_Of_Inactive_Patient_In_RI();

            // Update the refresh flag for the bean - this happens after the
            // refresh
            // call has completed successfully.
            K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh = false;
        }

        // Get the range beans of the KPI bean.
        List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_RIKpiBean.getKpiRangeBeans();

        // Check to see if the KPI Range acceptable was obtained successfully.
        KpiRangeBean kpiRangeBean = null;
        // A null range list is treated the same as a list that lacks the acceptable range, and it
        // leads to the failure below.
        if (null != kpiRangeBeans) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Ranges are matched by an exact, case-sensitive comparison of the full range id.
                // The first match wins, so a later entry with the same id is ignored. The middle
                // segment is the same KPI id passed to KPIExecutionInformation in this class.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Total_No._of_Inactive_Patient_in_RI/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // If the bean was not obtained - Fail processing.
        if (kpiRangeBean == null) {

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this
                    .getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in RI",
                    "Total_No._of_Inactive_Patient_in_RI");
            // Both the range id and the range name given here are "acceptable", the last segment
            // of the range id searched above.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable",
                    "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this
                    .getCurrentEvent(), logger, LOGGER_NAME);
            // This is thrown even when the handler returns normally, so execution never continues
            // past here without a range bean.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the KPI Range Start value from the bean.
        value = kpiRangeBean.getStartValue();

        // Check to see if the value was returned.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger
                        .logp(
                                WsLevel.FINER,
                                CLASSNAME,
                                "getK_Total_No_Of_Inactive_Patient_In_RI_KR_Acceptable_336_KS_StartValue_168()",
                                "KPI Value received from KPI Bean=" + value);
            }

            // Convert the result from a BigDecimal to XsDecimal
            ret = new XsDecimal(value);
        } else {
            // This report carries only the KPI information, not which range or which bound was
            // missing. Range and bound can only be told apart by the method name in the log.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in RI",
                    "Total_No._of_Inactive_Patient_in_RI");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this
                    .getCurrentEvent(), logger, LOGGER_NAME);
        }

        // if logging finest - indicate the exit
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger
                    .logp(WsLevel.FINEST, LOGGER_NAME,
                            "getK_Total_No_Of_Inactive_Patient_In_RI_KR_Acceptable_336_KS_StartValue_168()", "Exit:"
                                    + ret);
        }

        return ret;
    }

    // Returns the end of the acceptable range. The lookup and failure rules match the start
    // accessor; only getEndValue is read.
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_RI_KR_Acceptable_336_ES_EndValue_168() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_RI_KR_Acceptable_336_ES_EndValue_168()";

        // if logging finest - indicate the entry
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getK_Total_No_Of_Inactive_Patient_In_RI_KR_Acceptable_336_ES_EndValue_168()", "Entry");
        }

        // If refresh is set then ensure that the KPI bean is retrieved
        if (K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh) {
            this.refreshK_Total_No_Of_Inactive_Patient_In_RI();

            // Update the refresh flag for the bean - this happens after the
            // refresh
            // call has completed successfully.
            K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh = false;
        }

        // Get the range beans of the KPI bean.
        List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_RIKpiBean.getKpiRangeBeans();

        // Check to see if the KPI Range acceptable was obtained successfully.
        KpiRangeBean kpiRangeBean = null;
        if (null != kpiRangeBeans) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Total_No._of_Inactive_Patient_in_RI/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // If the bean was not obtained - Fail processing.
        if (kpiRangeBean == null) {

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this
                    .getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in RI",
                    "Total_No._of_Inactive_Patient_in_RI");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable",
                    "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this
                    .getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the KPI Range End value from the bean.
        value = kpiRangeBean.getEndValue();

        // Check to see if the value was returned.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger
                        .logp(
                                WsLevel.FINER,
                                CLASSNAME,
                                "getK_Total_No_Of_Inactive_Patient_In_RI_KR_Acceptable_336_ES_EndValue_168()",
                                "KPI Value received from KPI Bean=" + value);
            }

            // Convert the result from a BigDecimal to XsDecimal
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in RI",
                    "Total_No._of_Inactive_Patient_in_RI");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this
                    .getCurrentEvent(), logger, LOGGER_NAME);
        }

        // if logging finest - indicate the exit
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getK_Total_No_Of_Inactive_Patient_In_RI_KR_Acceptable_336_ES_EndValue_168()", "Exit:" + ret);
        }

        return ret;
    }

    // Returns the start of the warning range, found by the warning range id. A missing range bean
    // throws, and a missing start value goes to the range-value handler, as with the acceptable
    // range.
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_RI_KR_Warning_338_KS_StartValue_169() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_RI_KR_Warning_338_KS_StartValue_169()";

        // if logging finest - indicate the entry
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getK_Total_No_Of_Inactive_Patient_In_RI_KR_Warning_338_KS_StartValue_169()", "Entry");
        }

        // If refresh is set then ensure that the KPI bean is retrieved
        if (K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh) {
            this.refreshK_Total_No_Of_Inactive_Patient_In_RI();

            // Update the refresh flag for the bean - this happens after the
            // refresh
            // call has completed successfully.
            K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh = false;
        }

        // Get the range beans of the KPI bean.
        List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_RIKpiBean.getKpiRangeBeans();

        // Check to see if the KPI Range warning was obtained successfully.
        KpiRangeBean kpiRangeBean = null;
        // A null list counts as no warning range and ends in the StopFurtherExecutionException
        // below.
        if (null != kpiRangeBeans) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Total_No._of_Inactive_Patient_in_RI/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // If the bean was not obtained - Fail processing.
        if (kpiRangeBean == null) {

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this
                    .getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in RI",
                    "Total_No._of_Inactive_Patient_in_RI");
            // Both the range id and the range name are "warning", matching the last segment of the
            // id searched above.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this
                    .getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the KPI Range Start value from the bean.
        value = kpiRangeBean.getStartValue();

        // Check to see if the value was returned.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger
                        .logp(
                                WsLevel.FINER,
                                CLASSNAME,
                                "getK_Total_No_Of_Inactive_Patient_In_RI_KR_Warning_338_KS_StartValue_169()",
                                "KPI Value received from KPI Bean=" + value);
            }

            // Convert the result from a BigDecimal to XsDecimal
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in RI",
                    "Total_No._of_Inactive_Patient_in_RI");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this
                    .getCurrentEvent(), logger, LOGGER_NAME);
        }

        // if logging finest - indicate the exit
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getK_Total_No_Of_Inactive_Patient_In_RI_KR_Warning_338_KS_StartValue_169()", "Exit:" + ret);
        }

        return ret;
    }

    // Returns the end of the warning range under the same lookup and failure rules as the warning
    // start accessor.
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_RI_KR_Warning_338_ES_EndValue_169() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_RI_KR_Warning_338_ES_EndValue_169()";

        // if logging finest - indicate the entry
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getK_Total_No_Of_Inactive_Patient_In_RI_KR_Warning_338_ES_EndValue_169()", "Entry");
        }

        // If refresh is set then ensure that the KPI bean is retrieved
        if (K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh) {
            this.refreshK_Total_No_Of_Inactive_Patient_In_RI();

            // Update the refresh flag for the bean - this happens after the
            // refresh
            // call has completed successfully.
            K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh = false;
        }

        // Get the range beans of the KPI bean.
        List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_RIKpiBean.getKpiRangeBeans();

        // Check to see if the KPI Range warning was obtained successfully.
        KpiRangeBean kpiRangeBean = null;
        if (null != kpiRangeBeans) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Total_No._of_Inactive_Patient_in_RI/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // If the bean was not obtained - Fail processing.
        if (kpiRangeBean == null) {

            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this
                    .getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in RI",
                    "Total_No._of_Inactive_Patient_in_RI");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this
                    .getCurrentEvent(), logger, LOGGER_NAME);
            // This is thrown even when the handler returns, so no end value is read without a
            // warning range bean.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Get the KPI Range End value from the bean.
        value = kpiRangeBean.getEndValue();

        // Check to see if the value was returned.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "getK_Total_No_Of_Inactive_Patient_In_RI_KR_Warning_338_ES_EndValue_169()",
                        "KPI Value received from KPI Bean=" + value);
            }

            // Convert the result from a BigDecimal to XsDecimal
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in RI",
                    "Total_No._of_Inactive_Patient_in_RI");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this
                    .getCurrentEvent(), logger, LOGGER_NAME);
        }

        // if logging finest - indicate the exit
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "getK_Total_No_Of_Inactive_Patient_In_RI_KR_Warning_338_ES_EndValue_169()", "Exit:" + ret);
        }

        return ret;
    }

}
