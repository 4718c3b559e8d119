/*
 * Six getters share one KPI bean field and a refresh flag: whichever getter runs first triggers
 * the refresh, and then clears the flag so later getters reuse the same bean. The value and target
 * getters read the bean directly. The four range getters first find a range bean by its full range
 * id, then read its start or end. A missing value is passed to the exception handler, and the
 * getter returns null if the handler returns. A missing range bean is also passed to the handler,
 * but then always stops execution.
 */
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
 * Supplies the value, target and range bounds of the Total No of Inactive
 * Patient in SC KPI, read from its KPI bean, which is refreshed when needed.
 */
public class BeanAcceptRequest_KPI_Context extends
		BaseBeanAcceptRequest_KPI_Context implements
		com.ibm.wbimonitor.kpi.kpihandler.AcceptRequest_KPI_Context {

    /**
     * Runtime class name, used only as the source class in the FINER "value received" log lines;
     * entry and exit lines use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source class label for entry and exit trace lines and for the exception handler calls; the
     * trailing colon is part of the string as logged.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:"; //$NON-NLS-1$
    /**
     * Shared by all instances and looked up with a resource bundle name, so message keys logged
     * through it can be resolved from that bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * KPI bean for the Total No of Inactive Patient in SC KPI
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_SCKpiBean = null;
    /**
     * Starts true, so the first getter call on a new instance refreshes the bean. The getters
     * shown here only ever clear it, never set it back to true.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh = true;

    /**
     * This method will return the selected value of the Total No of Inactive Patient in SC KPI
     * @return XsDecimal
     * @throws OMRuntimeException
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SC() throws OMRuntimeException {

        // Method label passed to logp so trace output can tell the six getters apart.
        String METHOD = "getK_Total_No_Of_Inactive_Patient_In_SC()"; //$NON-NLS-1$

        // The level check comes before logp, so the message string is only built when FINEST
        // tracing is on.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // The flag is cleared only after the refresh returns. If the refresh throws, the flag
        // stays true and the next getter call tries again. The same guard opens every getter, so
        // any one of them may be the first to run.
        if (K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_SC();
            K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh = false;
        }

        // ret stays null unless a non-null value is found, and that null is what callers receive
        // if the handler in the else branch returns normally.
        XsDecimal ret = null;
        BigDecimal value = null;

        // This dereferences the bean field directly, so the refresh above must leave a non-null
        // bean in it.
        value = this.K_Total_No_Of_Inactive_Patient_In_SCKpiBean.getKpiValue();

        // A null value is treated as an access failure, not as zero; only a present BigDecimal is
        // wrapped.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            // The BigDecimal is wrapped as-is, so its scale is unchanged; for example 42.50 stays
            // 42.50.
            ret = new XsDecimal(value);
        }
        else {
            // The display name and the model id of the KPI are passed separately. The handler
            // receives both, together with the context definition information, to describe which
            // KPI failed.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SC","Total_No._of_Inactive_Patient_in_SC");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Unlike the missing-range-bean case below, no exception is thrown here after the
            // handler call. If the handler returns, the method goes on to log the exit and return
            // null.
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),e, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        "Exit:" + ret);

        // Returns either the wrapped value or null, with null only possible after the handler has
        // been given the null value.
        return ret;

     }

    /**
     * This method will return the selected target of the Total No of Inactive Patient in SC KPI
     * @return XsDecimal
     * @throws OMRuntimeException
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SC_Target_78() throws OMRuntimeException {

        String METHOD = "getK_Total_No_Of_Inactive_Patient_In_SC_Target_78()"; //$NON-NLS-1$

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_SC();
            K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Reads the target from the same cached bean as the value getter, so both reflect the same
        // refresh.
        value = this.K_Total_No_Of_Inactive_Patient_In_SCKpiBean.getTarget();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SC","Total_No._of_Inactive_Patient_in_SC");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            // A target-specific handler is used, so a null target can be reported separately from
            // a null value.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(),e, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        "Exit:" + ret);

        // As in the value getter, null is returned only when the target was null and the handler
        // returned.
        return ret;

     }

    /**
     * This method will return the selected start value of the acceptable range of the Total No of Inactive Patient in SC KPI
     * @return XsDecimal
     * @throws OMRuntimeException
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SC_KR_Acceptable_468_KS_StartValue_234() throws OMRuntimeException {

        String METHOD = "getK_Total_No_Of_Inactive_Patient_In_SC_KR_Acceptable_468_KS_StartValue_234()"; //$NON-NLS-1$

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_SC();
            K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh = false;
        }

        // Range beans are held in a list on the KPI bean and must be searched by id, not by
        // position.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_SCKpiBean.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;
        // A null list is handled the same way as a list with no matching id: kpiRangeBean stays
        // null and the failure branch below runs.
        if (kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // The match is an exact comparison against the full range id path, and the loop
                // stops at the first match, so with duplicate ids the earlier one wins. For
                // example, in a list ordered [warning, acceptable], the first entry fails the test
                // and the second is chosen. Each range bean must have a non-null id, because
                // equals is called on it.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_SC/acceptable")) //$NON-NLS-1$
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // There is no range to read a bound from, so this case cannot fall through to a null
        // result the way a null value can.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SC","Total_No._of_Inactive_Patient_in_SC");
            // The range execution information wraps the KPI-level information and adds the range
            // name twice, in both of its name slots.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            // The handler is called first so the failure is recorded against the current event and
            // config, before execution is cut off.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME);
            // Always thrown after the handler returns, so callers of this getter never receive a
            // result when the acceptable range is missing.
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Only the start bound is read; a range whose start is null still counts as found, and the
        // null is then handled as a range-value failure.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SC","Total_No._of_Inactive_Patient_in_SC");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null bound goes to the range-value handler rather than the range-bean handler, and
            // this branch does not throw afterwards.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        "Exit:" + ret);

        // Returns the wrapped start bound, or null if the bound was null and the handler returned.
        return ret;

     }

    /**
     * This method will return the selected end value of the acceptable range of the Total No of Inactive Patient in SC KPI
     * @return XsDecimal
     * @throws OMRuntimeException
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SC_KR_Acceptable_468_ES_EndValue_234() throws OMRuntimeException {

        String METHOD = "getK_Total_No_Of_Inactive_Patient_In_SC_KR_Acceptable_468_ES_EndValue_234()"; //$NON-NLS-1$

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_SC();
            K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh = false;
        }

        // The same search as in the start-value getter is repeated here, so these two getters each
        // scan the list independently on every call.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_SCKpiBean.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // Uses the same acceptable range id as the start-value getter, so both bounds come
                // from the same range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_SC/acceptable")) //$NON-NLS-1$
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SC","Total_No._of_Inactive_Patient_in_SC");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Reads the end bound of the matched range; nothing here checks it against the start
        // bound, so their order depends on how the bean was filled.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SC","Total_No._of_Inactive_Patient_in_SC");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        "Exit:" + ret);

        return ret;

     }

    /**
     * This method will return the selected start value of the warning range of the Total No of Inactive Patient in SC KPI
     * @return XsDecimal
     * @throws OMRuntimeException
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SC_KR_Warning_470_KS_StartValue_235() throws OMRuntimeException {

        String METHOD = "getK_Total_No_Of_Inactive_Patient_In_SC_KR_Warning_470_KS_StartValue_235()"; //$NON-NLS-1$

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_SC();
            K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh = false;
        }

        // The warning getters search the same list as the acceptable ones; only the id they match
        // differs.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_SCKpiBean.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // Same first-match rule as above, but for the warning range id. A list holding
                // only an acceptable range gives no match here, and execution stops.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_SC/warning")) //$NON-NLS-1$
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SC","Total_No._of_Inactive_Patient_in_SC");
            // The range name slots say "warning" so the handler reports the failure against the
            // warning range and not the acceptable one.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // Start bound of the warning range; a null here goes to the range-value handler, and the
        // method returns null if that handler returns.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SC","Total_No._of_Inactive_Patient_in_SC");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        "Exit:" + ret);

        return ret;

     }

    /**
     * This method will return the selected end value of the warning range of the Total No of Inactive Patient in SC KPI
     * @return XsDecimal
     * @throws OMRuntimeException
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SC_KR_Warning_470_ES_EndValue_235() throws OMRuntimeException {

        String METHOD = "getK_Total_No_Of_Inactive_Patient_In_SC_KR_Warning_470_ES_EndValue_235()"; //$NON-NLS-1$

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        if (K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Inactive_Patient_In_SC();
            K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh = false;
        }

        // Fresh lookup of the range list from the cached bean; no earlier getter's search result
        // is reused.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_SCKpiBean.getKpiRangeBeans();

        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null)
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_SC/warning")) //$NON-NLS-1$
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Reaching this branch means neither a null list nor any entry gave the warning id; the
        // throw below ends the call after the handler has run.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SC","Total_No._of_Inactive_Patient_in_SC");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // End bound of the warning range, read from the same matched bean as the warning
        // start-value getter.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SC","Total_No._of_Inactive_Patient_in_SC");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e, execInfo, null, this.getCurrentEvent(),logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        "Exit:" + ret);

        // Returns the wrapped end bound, or null only after the range-value handler has been given
        // the null bound and returned normally.
        return ret;

     }

}
