/*
 * Serves the values, targets and range bounds of two rejected-request ratio KPIs, one per state,
 * as XsDecimal results. It reads them from a cached KpiBean per KPI, which the getters fetch once
 * through kpiAccess and then reuse. Each getter checks that KPI's refresh flag, refreshes the bean
 * if the flag is set, then reads a value either from the bean or from the range bean whose id
 * matches a fixed path. A missing bean or range is reported to MCExceptionHandler and stops
 * execution with StopFurtherExecutionException. A null value is also reported, and if the handler
 * returns normally the getter returns null.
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
 * Each KPI has a bean field and a refresh flag, and every getter for that KPI works through the
 * same pair. Repeated getter calls on one instance therefore reuse the bean loaded by the first
 * call instead of going back to kpiAccess.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context
{

    /**
     * Holds the runtime class name, so a subclass instance logs under the subclass name. It is the
     * source class for the FINER value messages, while entry and exit messages use LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Used as the source class for the FINEST entry and exit records. It differs from the logger's
     * own name only by the trailing colon.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * Shared by all instances and bound to the runtimeMessages resource bundle, which the handler
     * calls receive along with LOGGER_NAME.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
    "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Must be assigned before the first getter or refresh call.
     * refreshK_Reject_Request_Ratio_In_CT dereferences it with no null check, so a null here fails
     * on the first refresh.
     */
    protected KpiAccess kpiAccess = null;

    /*
     * ==============================================================================================
     *  KPI Bean Definitions
     * ==============================================================================================
     */

    
    private KpiBean K_Reject_Request_Ratio_In_PAKpiBean = null;
    /**
     * Starts true, so the first getter for this KPI loads the bean. It is a boxed Boolean that is
     * auto-unboxed in each if test.
     */
    private Boolean K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh = true;


    /**
     * Stays null until the first successful refresh. Every CT getter reads through this field
     * after the refresh check, so a refresh must have succeeded before its value is read.
     */
    private KpiBean K_Reject_Request_Ratio_In_CTKpiBean = null;
    /**
     * Cleared only after refreshK_Reject_Request_Ratio_In_CT returns normally. If the refresh
     * throws, the flag stays true and the next CT getter tries the refresh again.
     */
    private Boolean K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh = true;


	
	
	
	
	
	    /** getK_Reject_Request_Ratio_In_PA_KR_Acceptable_1434_KS_StartValue_717
	 *
	 * The start value of the KpiRange acceptable of the KPI Reject_request_ratio_in_PA 
	 */
    public XsDecimal getK_Reject_Request_Ratio_In_PA_KR_Acceptable_1434_KS_StartValue_717() throws OMRuntimeException 
    {
        String METHOD = "getK_Reject_Request_Ratio_In_PA_KR_Acceptable_1434_KS_StartValue_717()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Runs the refresh once per instance. The flag is set to false only after the refresh line
        // completes, so a failed refresh is not recorded as done.
        if (K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_PA();
            K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh = false;
        }
        //Find the appropriate KPI Range Bean
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_PAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A null list is treated the same as a list with no matching entry. Both leave
        // kpiRangeBean null and lead to the failure path below.
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Matches on the full range id path, and the first match wins. If two range beans
                // shared this id, only the earlier one in the list would be used.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_PA/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // A missing range is reported with both the KPI and the range names. It then always ends
        // with StopFurtherExecutionException, so the start value is never read from a null bean.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Pennsylvania Rejected Requests", 
                    "Reject_request_ratio_in_PA");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                    "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
                XsDecimal ret = null;
        //Retrieve the value of the KpiRange start value
        BigDecimal value = null;
        // The start value comes from the matched range bean, not from the KPI bean itself.
        value = kpiRangeBean.getStartValue();
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_PA_KR_Acceptable_1434_KS_StartValue_717()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else
        {
            // A null start value is only reported here, with no throw in this method. If the
            // handler returns normally, ret is still null and null is returned to the caller.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Pennsylvania Rejected Requests", 
                    "Reject_request_ratio_in_PA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }
        // The entry and exit records are FINEST, one level below the FINER value record. With only
        // FINER enabled, the value is logged but entry and exit are not.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;
    }
	
	
	
	
	    /** getK_Reject_Request_Ratio_In_PA_KR_Acceptable_1434_ES_EndValue_717
	 *
	 * The end value of the KpiRange acceptable of the KPI Reject_request_ratio_in_PA 
	 */
    public XsDecimal getK_Reject_Request_Ratio_In_PA_KR_Acceptable_1434_ES_EndValue_717() throws OMRuntimeException 
    {
        String METHOD = "getK_Reject_Request_Ratio_In_PA_KR_Acceptable_1434_ES_EndValue_717()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // This is the same lazy refresh as the start-value getter, using the same PA flag.
        // Whichever of the two runs first performs the single fetch.
        if (K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_PA();
            K_Reject_Request_Ratio_In_PAKpiBeanNeedsRefresh = false;
        }
        //Find the appropriate KPI Range Bean
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_PAKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Uses the same acceptable range id as the start-value getter, so both bounds are
                // read from one range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_PA/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // A missing range stops execution before getEndValue is called, just as in the start-value
        // getter.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Pennsylvania Rejected Requests", 
                    "Reject_request_ratio_in_PA");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                    "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
                XsDecimal ret = null;
        //Retrieve the value of the KpiRange end value
        BigDecimal value = null;
        // Reads the end bound of the same acceptable range. For example, a range with start 0 and
        // end 5 makes the two PA getters return 0 and 5 respectively.
        value = kpiRangeBean.getEndValue();
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_PA_KR_Acceptable_1434_ES_EndValue_717()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else
        {
            // A null end value goes to the range-value-null handler. If that handler returns, the
            // method returns null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Pennsylvania Rejected Requests", 
                    "Reject_request_ratio_in_PA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;
    }
	
	
	
	
	
	/**
	 * Replaces the cached CT bean with whatever kpiAccess returns for the current bean, which is
	 * null on the first call. Afterwards the field is either a non-null bean or the method has
	 * thrown.
	 */
	public void refreshK_Reject_Request_Ratio_In_CT() throws OMRuntimeException 
    {
        String METHOD = "refreshK_Reject_Request_Ratio_In_CT() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        try {
            // The field is overwritten only if the call returns. When it throws, the previous
            // bean, possibly null, is kept.
            K_Reject_Request_Ratio_In_CTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_CTKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                getKPIContextDefinitionExecutionInformation(),
                "Connecticut Rejected Requests", 
                "Reject_request_ratio_in_CT");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, 
                null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // A refresh that returns null without throwing is reported through the same
        // refresh-failure handler and also stops execution. This means no CT getter dereferences a
        // null bean after a successful refresh.
        if (K_Reject_Request_Ratio_In_CTKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                getKPIContextDefinitionExecutionInformation(),
                "Connecticut Rejected Requests", 
                "Reject_request_ratio_in_CT");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, 
                null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // The refreshed bean is logged by its KPI path at FINER, separately from the FINEST entry
        // and exit records.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_CT");
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
	
	
	
	    /** getK_Reject_Request_Ratio_In_CT
	 *
	 * The value of the KPI Reject_request_ratio_in_CT 
	 */
    public XsDecimal getK_Reject_Request_Ratio_In_CT() throws OMRuntimeException 
    {
        String METHOD = "getK_Reject_Request_Ratio_In_CT()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Any of the four CT getters can trigger the refresh, and the first one called pays for
        // the fetch.
        if (K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_CT();
            K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        //Retrieve the value of the KpiBean
        BigDecimal value = null;
        // Reads the current KPI value directly from the bean, with no range lookup.
        value = K_Reject_Request_Ratio_In_CTKpiBean.getKpiValue();
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_CT()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else
        {
            // The failure info names only the KPI context and the KPI, with no range. A null value
            // goes to handleKpiValueNullThrowable, and if that returns, the method returns null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Connecticut Rejected Requests", 
                    "Reject_request_ratio_in_CT");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;
    }
	
	
	
	
	    /** getK_Reject_Request_Ratio_In_CT_Target_242
	 *
	 * The target of the KPI Reject_request_ratio_in_CT 
	 */
    public XsDecimal getK_Reject_Request_Ratio_In_CT_Target_242() throws OMRuntimeException 
    {
        String METHOD = "getK_Reject_Request_Ratio_In_CT_Target_242()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_CT();
            K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        //Retrieve the target of the KPI
        BigDecimal value = null;
        // Reads the KPI target from the same cached bean as the value, so the value and the target
        // come from one fetch.
        value = K_Reject_Request_Ratio_In_CTKpiBean.getTarget();
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_CT_Target_242()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Connecticut Rejected Requests", 
                    "Reject_request_ratio_in_CT");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            // A null target goes to its own handler, handleKpiTargetValueNullThrowable. If that
            // returns, ret stays null.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;
    }
	
	
	
	
	
	
	    /** getK_Reject_Request_Ratio_In_CT_KR_Attention_1436_KS_StartValue_718
	 *
	 * The start value of the KpiRange attention of the KPI Reject_request_ratio_in_CT 
	 */
    public XsDecimal getK_Reject_Request_Ratio_In_CT_KR_Attention_1436_KS_StartValue_718() throws OMRuntimeException 
    {
        String METHOD = "getK_Reject_Request_Ratio_In_CT_KR_Attention_1436_KS_StartValue_718()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // This shares the CT flag with the value and target getters, so calling the value getter
        // first means no second fetch happens here.
        if (K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_CT();
            K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh = false;
        }
        //Find the appropriate KPI Range Bean
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_CTKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Looks for the attention range of the CT KPI. The PA getters look for the
                // acceptable range of the other KPI.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_CT/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // Reports the attention range by name and then stops, so the start value is never read
        // from a null range bean.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Connecticut Rejected Requests", 
                    "Reject_request_ratio_in_CT");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                    "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
                XsDecimal ret = null;
        //Retrieve the value of the KpiRange start value
        BigDecimal value = null;
        // Reads the start bound of the attention range. A null value here is reported below but
        // does not throw in this method.
        value = kpiRangeBean.getStartValue();
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_CT_KR_Attention_1436_KS_StartValue_718()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Connecticut Rejected Requests", 
                    "Reject_request_ratio_in_CT");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // If the handler returns normally, the method returns null instead of a bound.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;
    }
	
	
	
	
	    /** getK_Reject_Request_Ratio_In_CT_KR_Attention_1436_ES_EndValue_718
	 *
	 * The end value of the KpiRange attention of the KPI Reject_request_ratio_in_CT 
	 */
    public XsDecimal getK_Reject_Request_Ratio_In_CT_KR_Attention_1436_ES_EndValue_718() throws OMRuntimeException 
    {
        String METHOD = "getK_Reject_Request_Ratio_In_CT_KR_Attention_1436_ES_EndValue_718()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // This is the last of the CT getters, and it shares the same refresh check and flag.
        if (K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_CT();
            K_Reject_Request_Ratio_In_CTKpiBeanNeedsRefresh = false;
        }
        //Find the appropriate KPI Range Bean
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_CTKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Matches the same attention range id as the start-value getter, so both bounds
                // come from one range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_CT/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // A missing attention range ends with StopFurtherExecutionException after the handler is
        // called.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Connecticut Rejected Requests", 
                    "Reject_request_ratio_in_CT");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                    "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
                XsDecimal ret = null;
        //Retrieve the value of the KpiRange end value
        BigDecimal value = null;
        // Reads the end bound. For example, with an attention range of 5 to 10 the two CT range
        // getters return 5 and 10.
        value = kpiRangeBean.getEndValue();
        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Reject_Request_Ratio_In_CT_KR_Attention_1436_ES_EndValue_718()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Connecticut Rejected Requests", 
                    "Reject_request_ratio_in_CT");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null end value is reported. If the handler returns, null reaches the caller
            // through ret.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        return ret;
    }
}
