/*
 * Serves current values, targets and range bounds for two KPIs, one for Louisiana and one for
 * Maine, as XsDecimal results. Each KPI's KpiBean is cached in a field, and a per-KPI flag makes
 * the first getter call refresh it once; later getters on the same instance reuse the cached bean.
 * A getter then reads the bean's value or target directly, or scans its range beans for one fixed
 * range id and returns that range's start or end value. A missing bean or range bean is reported
 * through MCExceptionHandler and ends execution with StopFurtherExecutionException. A null numeric
 * value is only reported, and the getter then returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

    /**
     * Runtime class name, used as the source class in the FINER "value received" log records,
     * while entry and exit records use LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class label passed to logp for entry, exit and refresh records, and handed to
     * MCExceptionHandler with every reported failure.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

    /**
     * One shared logger for all instances, bound to the runtime message bundle so keyed messages
     * logged through it can be resolved.
     */
    private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages" );

    /**
     * Source of refreshed KPI beans; the Maine refresh calls it directly, so it must be non-null
     * by the time any refresh runs.
     */
    protected KpiAccess kpiAccess = null;

    //KPI Beans
    private KpiBean K_Inactive_Patient_Ratio_In_LAKpiBean = null;
    /**
     * Starts true so the first Louisiana getter refreshes the bean; it is cleared only after the
     * refresh returns normally, so a refresh that throws leaves it true and the next getter tries
     * again.
     */
    private Boolean K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh = true;
    private KpiBean K_Inactive_Patient_Ratio_In_MEKpiBean = null;
    /**
     * Same lazy-refresh flag for the Maine bean, shared by every Maine getter, so a single refresh
     * serves the value, target and range getters alike.
     */
    private Boolean K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh = true;

    /**
     *       **************************K_Inactive_Patient_Ratio_In_LA MEASURES**************************
     *
     **/
     public XsDecimal getK_Inactive_Patient_Ratio_In_LA_KR_Warning_164_ES_EndValue_82() throws OMRuntimeException {
        // Returns the end value of the Louisiana "warning" range: refresh once if needed, find the
        // range bean by id, then read its end value.
        final String METHOD = "getK_Inactive_Patient_Ratio_In_LA_KR_Warning_164_ES_EndValue_82()";
        if ( logger.isLoggable (WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_LA_KR_Warning_164_ES_EndValue_82()", "Entry");

        //start refresh code
        if(K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh) {
            // The refresh must come before the bean is read below, because the bean field starts
            // null and is only filled by the refresh.
            refreshK_Inactive_Patient_Ratio_In_LA();
            // Cleared after the refresh rather than before, so an exception from the refresh keeps
            // the flag set.
            K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        // A null list is treated the same as a list with no matching id: the lookup below then
        // finds nothing and the abort path runs.
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_LAKpiBean.getKpiRangeBeans();
        if(kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
                // Exact, case-sensitive match on the full range id; the first match wins. For
                // example, with ids ".../attention" then ".../warning", the loop skips the first,
                // takes the second and stops, and any later duplicate of ".../warning" is never
                // seen.
                if(currentKpiRangeBean.getKpiRangeId().equals(("/HealthcarePayer/Inactive_Patient_ratio_in_LA/warning"))) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        // Reached when the list is null, empty, or has no bean with this id. The failure is
        // recorded with both the KPI and the range ("warning") context before execution is
        // stopped.
        if(kpiRangeBean == null) {
            //No KPI range bean with this id.
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo= 
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Louisiana Inactive Patients", "Inactive_Patient_ratio_in_LA");
            com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = 
                new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");               
            // The server-side KpiAccessException only carries the message into the handler and
            // into the thrown StopFurtherExecutionException; it is never thrown itself.
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        //end refresh code

        XsDecimal ret = null;
        BigDecimal value = null;

        //start normal processing
        value = kpiRangeBean.getEndValue();
        // A found range with a null end value is not fatal here, unlike a missing range bean.
        if (value != null) {
            if ( logger.isLoggable (WsLevel.FINER))
                        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_LA_KR_Warning_164_ES_EndValue_82()",
                            "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal (value);
        } else {
            // Only KPI-level context is built for a null range value, with no range-level
            // execution information, unlike the missing-bean path above.
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo= 
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Louisiana Inactive Patients", "Inactive_Patient_ratio_in_LA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // If this handler returns normally, ret is still null, so callers can receive null
            // from this getter.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        //end normal processing

        if ( logger.isLoggable (WsLevel.FINEST)) 
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_LA_KR_Warning_164_ES_EndValue_82()",
                    "Exit:"+ret);
        // Non-null only when the range bean had an end value, wrapped in a new XsDecimal.
        return ret;
     }
     /**
     *       **************************K_Inactive_Patient_Ratio_In_LA MEASURES**************************
     *
     **/
     public XsDecimal getK_Inactive_Patient_Ratio_In_LA_KR_Attention_166_KS_StartValue_83() throws OMRuntimeException {
        // Returns the start value of the Louisiana "attention" range, using the same refresh,
        // lookup and null handling as the warning getter.
        final String METHOD = "getK_Inactive_Patient_Ratio_In_LA_KR_Attention_166_KS_StartValue_83()";
        if ( logger.isLoggable (WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_LA_KR_Attention_166_KS_StartValue_83()", "Entry");

        //start refresh code
        if(K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh) {
            // Any Louisiana getter called first does the single refresh; whichever one runs later
            // finds the flag already cleared.
            refreshK_Inactive_Patient_Ratio_In_LA();
            K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_LAKpiBean.getKpiRangeBeans();
        if(kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
                // Same id as the attention end-value getter below, so both read the same range
                // bean and differ only in which bound they return.
                if(currentKpiRangeBean.getKpiRangeId().equals(("/HealthcarePayer/Inactive_Patient_ratio_in_LA/attention"))) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        // The range-level context names "attention" for both its arguments, matching the last
        // segment of the id searched for.
        if(kpiRangeBean == null) {
            //No KPI range bean with this id.
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo= 
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Louisiana Inactive Patients", "Inactive_Patient_ratio_in_LA");
            com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = 
                new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");               
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Thrown after the handler so that no later code dereferences the null range bean.
            throw new StopFurtherExecutionException(e);
        }
        //end refresh code

        XsDecimal ret = null;
        BigDecimal value = null;

        //start normal processing
        value = kpiRangeBean.getStartValue();
        // A null start value is reported below and yields a null result.
        if (value != null) {
            if ( logger.isLoggable (WsLevel.FINER))
                        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_LA_KR_Attention_166_KS_StartValue_83()",
                            "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal (value);
        } else {
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo= 
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Louisiana Inactive Patients", "Inactive_Patient_ratio_in_LA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // The same null-range-value handler is used for start and end bounds; only the
            // execution context tells them apart.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        //end normal processing

        if ( logger.isLoggable (WsLevel.FINEST)) 
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_LA_KR_Attention_166_KS_StartValue_83()",
                    "Exit:"+ret);
        // The wrapped start value, or null after a reported null.
        return ret;
     }
     /**
     *       **************************K_Inactive_Patient_Ratio_In_LA MEASURES**************************
     *
     **/
     public XsDecimal getK_Inactive_Patient_Ratio_In_LA_KR_Attention_166_ES_EndValue_83() throws OMRuntimeException {
        // Returns the end value of the Louisiana "attention" range; it pairs with the start-value
        // getter above to give both bounds of one range.
        final String METHOD = "getK_Inactive_Patient_Ratio_In_LA_KR_Attention_166_ES_EndValue_83()";
        if ( logger.isLoggable (WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_LA_KR_Attention_166_ES_EndValue_83()", "Entry");

        //start refresh code
        if(K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_LA();
            K_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        // The bean is dereferenced without a null check, relying on the refresh having filled it
        // on this or an earlier call.
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_LAKpiBean.getKpiRangeBeans();
        if(kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
                // The scan is linear and repeats on every call; nothing caches the matched range
                // bean between getters.
                if(currentKpiRangeBean.getKpiRangeId().equals(("/HealthcarePayer/Inactive_Patient_ratio_in_LA/attention"))) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        // Fails the same way as the other range getters, so a missing "attention" range stops both
        // attention getters.
        if(kpiRangeBean == null) {
            //No KPI range bean with this id.
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo= 
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Louisiana Inactive Patients", "Inactive_Patient_ratio_in_LA");
            com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = 
                new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");               
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        //end refresh code

        XsDecimal ret = null;
        BigDecimal value = null;

        //start normal processing
        value = kpiRangeBean.getEndValue();
        // Only the end value is checked; the start value of the same range is not read here.
        if (value != null) {
            if ( logger.isLoggable (WsLevel.FINER))
                        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_LA_KR_Attention_166_ES_EndValue_83()",
                            "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal (value);
        } else {
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo= 
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Louisiana Inactive Patients", "Inactive_Patient_ratio_in_LA");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Reported as a range-value problem, not a KPI-value problem, which selects a
            // different handler from the Maine value getter.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        //end normal processing

        if ( logger.isLoggable (WsLevel.FINEST)) 
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_LA_KR_Attention_166_ES_EndValue_83()",
                    "Exit:"+ret);
        // Null here means the end value was missing and the handler did not throw.
        return ret;
     }

    /**
     * Refreshes the K_Inactive_Patient_Ratio_In_ME KPI bean through the KPI API.
     */
    public void refreshK_Inactive_Patient_Ratio_In_ME() throws OMRuntimeException {
        // Replaces the cached Maine bean with the result of refreshKpiValueTargetRanges, passing
        // in the bean as it currently stands, which is null before the first refresh. The Maine
        // getters call this before reading the bean.
        final String METHOD = "refreshK_Inactive_Patient_Ratio_In_ME() ";
        if ( logger.isLoggable (WsLevel.FINEST)) 
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Inactive_Patient_Ratio_In_ME() ", "Entry");
        
        try {
            // The returned bean overwrites the field, so after this line every getter sees the
            // refreshed value, target and range list.
            K_Inactive_Patient_Ratio_In_MEKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_MEKpiBean);
        } catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // This catch handles the SPI's KpiAccessException, a different class from the
            // server-side one imported above; it is reported as a refresh failure and rethrown
            // wrapped, so the caller's flag stays set.
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo= 
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Maine Inactive Patients", "Inactive_Patient_ratio_in_ME");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
		}

        // A null result is also fatal, so after a normal return the bean is non-null, which the
        // Maine getters rely on when they dereference it without checking.
        if(K_Inactive_Patient_Ratio_In_MEKpiBean == null) {
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo= 
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Maine Inactive Patients", "Inactive_Patient_ratio_in_ME");               
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            // The null-result case goes to the same refresh-failure handler as a thrown exception,
            // with a locally built exception as the cause.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // Logged only after both failure checks pass, so this record means the field now holds a
        // non-null bean.
        if ( logger.isLoggable (WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Inactive_Patient_Ratio_In_ME() ",
                "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_ME");
        if ( logger.isLoggable (WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Inactive_Patient_Ratio_In_ME() ", "Exit");
    }
    /**
     *
     *       **************************K_Inactive_Patient_Ratio_In_ME MEASURE**************************
     *
     **/
     public XsDecimal getK_Inactive_Patient_Ratio_In_ME() throws OMRuntimeException {
        // Returns the Maine KPI's current value straight from the bean, with no range lookup.
        final String METHOD = "getK_Inactive_Patient_Ratio_In_ME()";
        if ( logger.isLoggable (WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_ME()", "Entry");

        //start refresh code
        if(K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh) {
            // The refresh may throw StopFurtherExecutionException; in that case the flag below is
            // not cleared.
            refreshK_Inactive_Patient_Ratio_In_ME();
            K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh = false;
        }
        //end refresh code

        XsDecimal ret = null;
        BigDecimal value = null;

        //start normal processing
        value = K_Inactive_Patient_Ratio_In_MEKpiBean.getKpiValue();
        // A null current value goes to its own handler, distinct from the target and range-value
        // handlers.
        if (value != null) {
            if ( logger.isLoggable (WsLevel.FINER))
                        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_ME()",
                            "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal (value);
        } else {
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo=
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Maine Inactive Patients", "Inactive_Patient_ratio_in_ME");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // If the handler returns, this getter returns null.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        //end normal processing

        if ( logger.isLoggable (WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_ME()",
                    "Exit:"+ret);
        // The current value wrapped as XsDecimal, or null.
        return ret;
     }
    /**
     *       **************************K_Inactive_Patient_Ratio_In_ME MEASURES**************************
     *
     **/
     public XsDecimal getK_Inactive_Patient_Ratio_In_ME_Target_28() throws OMRuntimeException {
        // Returns the Maine KPI's target from the same cached bean used by the value getter, so
        // one refresh serves both.
        final String METHOD = "getK_Inactive_Patient_Ratio_In_ME_Target_28()";
        if ( logger.isLoggable (WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_ME_Target_28()", "Entry");

        //start refresh code
        if(K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_ME();
            K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh = false;
        }
        //end refresh code

        XsDecimal ret = null;
        BigDecimal value = null;

        //start normal processing
        value = K_Inactive_Patient_Ratio_In_MEKpiBean.getTarget();
        // A missing target is reported but does not stop execution in this getter.
        if (value != null) {
            if ( logger.isLoggable (WsLevel.FINER))
                        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_ME_Target_28()",
                            "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal (value);
        } else {
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo=
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Maine Inactive Patients", "Inactive_Patient_ratio_in_ME");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            // The target-specific handler lets the report say that the target, not the value, was
            // absent.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        //end normal processing

        if ( logger.isLoggable (WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_ME_Target_28()",
                    "Exit:"+ret);
        // Null when the bean had no target and the handler returned.
        return ret;
     }
     /**
     *       **************************K_Inactive_Patient_Ratio_In_ME MEASURES**************************
     *
     **/
     public XsDecimal getK_Inactive_Patient_Ratio_In_ME_KR_Acceptable_168_KS_StartValue_84() throws OMRuntimeException {
        // Returns the start value of the Maine "acceptable" range, following the same
        // find-then-read steps as the Louisiana range getters.
        final String METHOD = "getK_Inactive_Patient_Ratio_In_ME_KR_Acceptable_168_KS_StartValue_84()";
        if ( logger.isLoggable (WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_ME_KR_Acceptable_168_KS_StartValue_84()", "Entry");

        //start refresh code
        if(K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh) {
            // Shares the Maine flag, so this refresh is skipped if the value or target getter
            // already ran.
            refreshK_Inactive_Patient_Ratio_In_ME();
            K_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        // Range beans come from the refreshed Maine bean, not from the Louisiana one.
        List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MEKpiBean.getKpiRangeBeans();
        if(kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
                // Matched exactly against the Maine "acceptable" id; a range under the Louisiana
                // path would never match here.
                if(currentKpiRangeBean.getKpiRangeId().equals(("/HealthcarePayer/Inactive_Patient_ratio_in_ME/acceptable"))) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        // With no "acceptable" range, this getter always stops execution and never returns.
        if(kpiRangeBean == null) {
            //No KPI range bean with this id.
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo=
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Maine Inactive Patients", "Inactive_Patient_ratio_in_ME");
            com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo =
                new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        //end refresh code

        XsDecimal ret = null;
        BigDecimal value = null;

        //start normal processing
        value = kpiRangeBean.getStartValue();
        // Only a present start value is wrapped; a null one falls through to the handler.
        if (value != null) {
            if ( logger.isLoggable (WsLevel.FINER))
                        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_ME_KR_Acceptable_168_KS_StartValue_84()",
                            "KPI Value received from KPI Bean="+value);
            ret = new XsDecimal (value);
        } else {
            com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo=
                new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Maine Inactive Patients", "Inactive_Patient_ratio_in_ME");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // If this handler returns, ret stays null and the getter returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        //end normal processing

        if ( logger.isLoggable (WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_ME_KR_Acceptable_168_KS_StartValue_84()",
                    "Exit:"+ret);
        // The start bound as XsDecimal, or null after a reported null.
        return ret;
     }
}
