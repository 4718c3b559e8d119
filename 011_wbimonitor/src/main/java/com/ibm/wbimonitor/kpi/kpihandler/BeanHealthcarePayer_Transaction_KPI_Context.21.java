/*
 * Serves KPI figures: the start and end bounds of the acceptable, warning and attention ranges of
 * the Connecticut request-ratio KPI, and the current value of the Delaware one. Each getter checks
 * a per-KPI refresh flag. When the flag is set, the getter refreshes the cached KpiBean field and
 * clears the flag, and later calls reuse that bean. Range getters scan the bean's range list for
 * one fixed id, and every getter wraps the BigDecimal it finds in an XsDecimal. A missing bean or
 * range is reported through MCExceptionHandler and then aborts with StopFurtherExecutionException.
 * A null value goes to a separate handler and, if that returns, the getter returns null.
 */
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
 * Builds on the base context class, whose inherited getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation supply the configuration, current event and context
 * details passed to every error handler call. Cache state is per instance, so all getters of one
 * KPI on one instance share a single flag and bean.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context
{

    /**
     * Taken from the runtime class, so a subclass instance logs its own name; used as the source
     * class only in the FINER value-trace messages.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class string for the FINEST entry and exit traces, and the tag handed to each
     * MCExceptionHandler call; it differs from CLASSNAME, so traces of one call can carry two
     * different source names.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

    /**
     * One logger shared by every instance, created with a resource bundle name so messages logged
     * through it can be localized from that bundle.
     */
    private static Logger logger = Logger.getLogger(
                                           "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
                                           "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Gateway each refresh uses to reload a KpiBean; it starts null and must be assigned before
     * the first refresh, because the refresh call dereferences it with no null check.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Cached Connecticut KPI bean that every range getter reads right after the refresh step, so
     * that step has to leave it set before any range lookup, since it starts null.
     */
    private KpiBean K_Request_Ratio_In_CTKpiBean = null;
    /**
     * Boxed flag that starts true so the first Connecticut getter call refreshes; each getter
     * clears it after a refresh, and the == true test unboxes it, so it must not be set to null.
     */
    private Boolean K_Request_Ratio_In_CTKpiBeanNeedsRefresh = true;
    /**
     * Cached Delaware KPI bean; its starting null is what the first refresh passes to kpiAccess,
     * and it is replaced by whatever that call returns.
     */
    private KpiBean K_Request_Ratio_In_DEKpiBean = null;
    /**
     * Same role as the Connecticut flag, for the Delaware bean; while it is false,
     * getK_Request_Ratio_In_DE reads the cached value without going through kpiAccess.
     */
    private Boolean K_Request_Ratio_In_DEKpiBeanNeedsRefresh = true;

    /**
     * Returns the end bound of the Connecticut acceptable range; if the matched range bean holds
     * end value 0.85, the result is an XsDecimal of 0.85.
     */
    public XsDecimal getK_Request_Ratio_In_CT_KR_Acceptable_654_ES_EndValue_327()
            throws OMRuntimeException
    {
        String METHOD = "getK_Request_Ratio_In_CT_KR_Acceptable_654_ES_EndValue_327()";
        //*********************************************************************
        //Entry logging:
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_CT_KR_Acceptable_654_ES_EndValue_327()", "Entry");

        //*********************************************************************
        //If the refresh flag is set, refresh the KpiBean so as to get the
        //most recent value of the KPI. Otherwise the previously refreshed
        //KpiBean is used.
        if (K_Request_Ratio_In_CTKpiBeanNeedsRefresh == true) {
            // The refresh runs before the flag is cleared, so if it throws, the flag stays true
            // and the next call on this instance tries the refresh again.
            refreshK_Request_Ratio_In_CT(); //throws OMRuntimeException
            //Reset the K_Request_Ratio_In_CTKpiBeanNeedsRefresh back to false
            K_Request_Ratio_In_CTKpiBeanNeedsRefresh = false;                
        }

        //*********************************************************************
        //Get the correct KPI Range bean corresponding to this KPI Range Id
        KpiRangeBean kpiRangeBean = null;
        // Range beans come from the cached bean; a null list ends up on the same not-found path as
        // a list without the wanted id.
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_CTKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The match is an exact, case-sensitive String.equals on the full range id, and
                // the break keeps the first match; with ids ending acceptable, warning, attention
                // in that order, the loop stops at the first entry.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_CT/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
            //drop out of for loop if kpiRange bean found
        }
        // No matching range: the handler gets a range-level record built on the KPI-level record.
        // StopFurtherExecutionException is thrown afterwards whatever the handler does, so nothing
        // below runs with a null range bean.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = 
                    new KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(),
                        "Connecticut Requests",
                        "Request_ratio_in_CT");
            KPIRangeExecutionInformation execInfo = 
                    new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                            getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        //*********************************************************************
        //Get KPI Range value from the kpiRange bean
        XsDecimal ret = null;
        BigDecimal value = null;
        // End value of the matched range; a range spanning 0.60 to 0.85 yields 0.85.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            // The isLoggable guard avoids building the concatenated message when FINER is off.
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_CT_KR_Acceptable_654_ES_EndValue_327()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            // Null bound: unlike the missing-range case there is no throw here, so if
            // handleKpiRangeValueNullThrowable returns normally, ret is still null and the caller
            // receives null.
            KPIExecutionInformation kpiExecInfo = 
                    new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(),
                "Connecticut Requests",
                "Request_ratio_in_CT");
            String eMsg = "KPI range value was null";
            KpiAccessException kae = new KpiAccessException(eMsg);
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                kae,
                kpiExecInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME); 
        }

        //*********************************************************************
        //Exit logging:
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_CT_KR_Acceptable_654_ES_EndValue_327()", "Exit:" + ret);
        // Either the wrapped bound or null after the null-bound branch.
        return ret;
    };

    /**
     * Returns the start bound of the Connecticut warning range; it shares the flag and bean with
     * the other Connecticut getters, so a refresh done by any one of them serves all.
     */
    public XsDecimal getK_Request_Ratio_In_CT_KR_Warning_656_KS_StartValue_328()
            throws OMRuntimeException
    {
        String METHOD = "getK_Request_Ratio_In_CT_KR_Warning_656_KS_StartValue_328()";
        //*********************************************************************
        //Entry logging:
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_CT_KR_Warning_656_KS_StartValue_328()", "Entry");

        //*********************************************************************
        //If the refresh flag is set, refresh the KpiBean so as to get the
        //most recent value of the KPI. Otherwise the previously refreshed
        //KpiBean is used.
        if (K_Request_Ratio_In_CTKpiBeanNeedsRefresh == true) {
            // On a fresh instance this is where the refresh happens; later calls skip it while the
            // flag stays false.
            refreshK_Request_Ratio_In_CT(); //throws OMRuntimeException
            //Reset the K_Request_Ratio_In_CTKpiBeanNeedsRefresh back to false
            K_Request_Ratio_In_CTKpiBeanNeedsRefresh = false;                
        }

        //*********************************************************************
        //Get the correct KPI Range bean corresponding to this KPI Range Id
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_CTKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Same warning id as the end-value getter, so both read bounds of one range bean;
                // a range from 0.40 to 0.60 gives 0.40 here.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_CT/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
            //drop out of for loop if kpiRange bean found
        }
        // Missing warning range is reported with the warning labels and then stops execution, just
        // as in the acceptable getter.
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = 
                    new KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(),
                        "Connecticut Requests",
                        "Request_ratio_in_CT");
            KPIRangeExecutionInformation execInfo = 
                    new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                            getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        //*********************************************************************
        //Get KPI Range value from the kpiRange bean
        XsDecimal ret = null;
        BigDecimal value = null;
        // Taking getStartValue instead of getEndValue is the only step that sets this getter apart
        // from the warning end-value getter.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_CT_KR_Warning_656_KS_StartValue_328()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            // The null-value record is KPI-level only; the range labels are used only on the
            // missing-range path.
            KPIExecutionInformation kpiExecInfo = 
                    new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(),
                "Connecticut Requests",
                "Request_ratio_in_CT");
            String eMsg = "KPI range value was null";
            KpiAccessException kae = new KpiAccessException(eMsg);
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                kae,
                kpiExecInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME); 
        }

        //*********************************************************************
        //Exit logging:
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_CT_KR_Warning_656_KS_StartValue_328()", "Exit:" + ret);
        // Null here means the null-value handler returned instead of throwing.
        return ret;
    };

    /**
     * Returns the end bound of the Connecticut warning range, found by the same id scan as the
     * warning start-value getter; a range from 0.40 to 0.60 gives 0.60.
     */
    public XsDecimal getK_Request_Ratio_In_CT_KR_Warning_656_ES_EndValue_328()
            throws OMRuntimeException
    {
        String METHOD = "getK_Request_Ratio_In_CT_KR_Warning_656_ES_EndValue_328()";
        //*********************************************************************
        //Entry logging:
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_CT_KR_Warning_656_ES_EndValue_328()", "Entry");

        //*********************************************************************
        //If the refresh flag is set, refresh the KpiBean so as to get the
        //most recent value of the KPI. Otherwise the previously refreshed
        //KpiBean is used.
        if (K_Request_Ratio_In_CTKpiBeanNeedsRefresh == true) {
            // Skipped when an earlier Connecticut getter on this instance already refreshed, so
            // both warning bounds come from one bean snapshot.
            refreshK_Request_Ratio_In_CT(); //throws OMRuntimeException
            //Reset the K_Request_Ratio_In_CTKpiBeanNeedsRefresh back to false
            K_Request_Ratio_In_CTKpiBeanNeedsRefresh = false;                
        }

        //*********************************************************************
        //Get the correct KPI Range bean corresponding to this KPI Range Id
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_CTKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Any bean whose id is not exactly this string is passed over, including ids that
                // differ only in case.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_CT/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
            //drop out of for loop if kpiRange bean found
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = 
                    new KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(),
                        "Connecticut Requests",
                        "Request_ratio_in_CT");
            KPIRangeExecutionInformation execInfo = 
                    new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                            getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Thrown after the handler call, so callers see StopFurtherExecutionException wrapping
            // the server-side KpiAccessException.
            throw new StopFurtherExecutionException(e);
        }

        //*********************************************************************
        //Get KPI Range value from the kpiRange bean
        XsDecimal ret = null;
        BigDecimal value = null;
        // End bound of the warning range bean matched above.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_CT_KR_Warning_656_ES_EndValue_328()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation kpiExecInfo = 
                    new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(),
                "Connecticut Requests",
                "Request_ratio_in_CT");
            String eMsg = "KPI range value was null";
            KpiAccessException kae = new KpiAccessException(eMsg);
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                kae,
                kpiExecInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME); 
        }

        //*********************************************************************
        //Exit logging:
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_CT_KR_Warning_656_ES_EndValue_328()", "Exit:" + ret);
        return ret;
    };

    /**
     * Returns the start bound of the Connecticut attention range; a range spanning 0.20 to 0.40
     * yields 0.20.
     */
    public XsDecimal getK_Request_Ratio_In_CT_KR_Attention_658_KS_StartValue_329()
            throws OMRuntimeException
    {
        String METHOD = "getK_Request_Ratio_In_CT_KR_Attention_658_KS_StartValue_329()";
        //*********************************************************************
        //Entry logging:
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_CT_KR_Attention_658_KS_StartValue_329()", "Entry");

        //*********************************************************************
        //If the refresh flag is set, refresh the KpiBean so as to get the
        //most recent value of the KPI. Otherwise the previously refreshed
        //KpiBean is used.
        if (K_Request_Ratio_In_CTKpiBeanNeedsRefresh == true) {
            refreshK_Request_Ratio_In_CT(); //throws OMRuntimeException
            //Reset the K_Request_Ratio_In_CTKpiBeanNeedsRefresh back to false
            K_Request_Ratio_In_CTKpiBeanNeedsRefresh = false;                
        }

        //*********************************************************************
        //Get the correct KPI Range bean corresponding to this KPI Range Id
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_CTKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Attention id shared with the attention end-value getter; only the value accessor
                // below differs.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_CT/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
            //drop out of for loop if kpiRange bean found
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = 
                    new KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(),
                        "Connecticut Requests",
                        "Request_ratio_in_CT");
            KPIRangeExecutionInformation execInfo = 
                    new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                            getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Stops execution so no code below runs with a null range bean.
            throw new StopFurtherExecutionException(e);
        }

        //*********************************************************************
        //Get KPI Range value from the kpiRange bean
        XsDecimal ret = null;
        BigDecimal value = null;
        // Start value of the attention range; a null start takes the non-throwing branch below.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_CT_KR_Attention_658_KS_StartValue_329()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation kpiExecInfo = 
                    new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(),
                "Connecticut Requests",
                "Request_ratio_in_CT");
            String eMsg = "KPI range value was null";
            KpiAccessException kae = new KpiAccessException(eMsg);
            // If this handler returns, the method carries on to the exit trace and returns null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                kae,
                kpiExecInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME); 
        }

        //*********************************************************************
        //Exit logging:
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_CT_KR_Attention_658_KS_StartValue_329()", "Exit:" + ret);
        return ret;
    };

    /**
     * Returns the end bound of the Connecticut attention range, through the same refresh check and
     * id scan as the start-value getter.
     */
    public XsDecimal getK_Request_Ratio_In_CT_KR_Attention_658_ES_EndValue_329()
            throws OMRuntimeException
    {
        String METHOD = "getK_Request_Ratio_In_CT_KR_Attention_658_ES_EndValue_329()";
        //*********************************************************************
        //Entry logging:
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_CT_KR_Attention_658_ES_EndValue_329()", "Entry");

        //*********************************************************************
        //If the refresh flag is set, refresh the KpiBean so as to get the
        //most recent value of the KPI. Otherwise the previously refreshed
        //KpiBean is used.
        if (K_Request_Ratio_In_CTKpiBeanNeedsRefresh == true) {
            refreshK_Request_Ratio_In_CT(); //throws OMRuntimeException
            //Reset the K_Request_Ratio_In_CTKpiBeanNeedsRefresh back to false
            K_Request_Ratio_In_CTKpiBeanNeedsRefresh = false;                
        }

        //*********************************************************************
        //Get the correct KPI Range bean corresponding to this KPI Range Id
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_CTKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // A list that holds the attention id twice gives the first entry's bounds, since
                // the loop breaks on the first match.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_CT/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
            //drop out of for loop if kpiRange bean found
        }
        if (kpiRangeBean == null) {
            KPIExecutionInformation kpiExecInfo = 
                    new KPIExecutionInformation(
                        this.getKPIContextDefinitionExecutionInformation(),
                        "Connecticut Requests",
                        "Request_ratio_in_CT");
            KPIRangeExecutionInformation execInfo = 
                    new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                            getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            // Reached when no attention range exists in the cached bean, after the handler call
            // with the attention labels.
            throw new StopFurtherExecutionException(e);
        }

        //*********************************************************************
        //Get KPI Range value from the kpiRange bean
        XsDecimal ret = null;
        BigDecimal value = null;
        // End value of the attention range; a range spanning 0.20 to 0.40 yields 0.40.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_CT_KR_Attention_658_ES_EndValue_329()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation kpiExecInfo = 
                    new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(),
                "Connecticut Requests",
                "Request_ratio_in_CT");
            String eMsg = "KPI range value was null";
            KpiAccessException kae = new KpiAccessException(eMsg);
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                kae,
                kpiExecInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME); 
        }

        //*********************************************************************
        //Exit logging:
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_CT_KR_Attention_658_ES_EndValue_329()", "Exit:" + ret);
        // The wrapped end bound, or null when the handler for a null value returned.
        return ret;
    };

    /**
     * Reloads the Delaware bean through kpiAccess, passing the current bean (null on the first
     * call) and storing what comes back. An access failure or a null result is reported to
     * handleKpiBeanRefreshAccessFailureThrowable and then ends with StopFurtherExecutionException,
     * so a normal return means the field holds a bean. It leaves the refresh flag alone; the
     * getter clears it.
     */
    public void refreshK_Request_Ratio_In_DE()
            throws OMRuntimeException
    {
        String METHOD = "refreshK_Request_Ratio_In_DE() ";
        //*********************************************************************
        //Entry logging:
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Request_Ratio_In_DE() ", "Entry");

        // The catch names the SPI exception by its full name because the imported
        // KpiAccessException is a different class from the server exception package.
        try {
            // The returned bean replaces the field even when null; the check below catches that
            // case.
            K_Request_Ratio_In_DEKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_DEKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The caught SPI exception is both handed to the handler and wrapped in the thrown
            // exception, so the cause stays attached.
            KPIExecutionInformation  execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Delaware Requests", "Request_ratio_in_DE");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);      
        }
        // A null result is turned into a server-side KpiAccessException so it goes down the same
        // handler path as an access failure.
        if (K_Request_Ratio_In_DEKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Delaware Requests", "Request_ratio_in_DE");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        // Logs the KPI id only after both failure checks have passed.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Request_Ratio_In_DE() ", "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_DE");

        //*********************************************************************
        //Exit logging:
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Request_Ratio_In_DE() ", "Exit");
        return;
    };

    /**
     * Returns the current Delaware KPI value rather than a range bound, so no range scan is
     * needed; a bean value of 1.25 returns an XsDecimal of 1.25.
     */
    public XsDecimal getK_Request_Ratio_In_DE()
            throws OMRuntimeException
    {
        String METHOD = "getK_Request_Ratio_In_DE()";
        //*********************************************************************
        //Entry logging:
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_DE()", "Entry");

        //*********************************************************************
        //If the refresh flag is set, refresh the KpiBean so as to get the
        //most recent value of the KPI. Otherwise the previously refreshed
        //KpiBean is used.
        if (K_Request_Ratio_In_DEKpiBeanNeedsRefresh == true) {
            // A refresh failure throws out of this method before the flag is cleared, leaving it
            // true for a retry on the next call.
            refreshK_Request_Ratio_In_DE(); //throws OMRuntimeException
            //Reset the K_Request_Ratio_In_DEKpiBeanNeedsRefresh back to false
            K_Request_Ratio_In_DEKpiBeanNeedsRefresh = false;                
        }

        //*********************************************************************
        //Get KPI value from the kpi bean
        XsDecimal ret = null;
        BigDecimal value = null;
        // After a successful refresh the bean is non-null, because the refresh throws otherwise.
        value = K_Request_Ratio_In_DEKpiBean.getKpiValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_DE()", "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            // Null value: only the KPI-level record is built, and handleKpiValueNullThrowable is
            // the handler used, not the range-value one.
            KPIExecutionInformation kpiExecInfo = 
                    new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(),
                "Delaware Requests",
                "Request_ratio_in_DE");
            String eMsg = "KPI value was null";
            KpiAccessException kae = new KpiAccessException(eMsg);
            // No throw follows this call, so a handler that returns leaves ret null.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
                kae,
                kpiExecInfo,
                null,
                getCurrentEvent(),
                logger,
                LOGGER_NAME); 
        }

        //*********************************************************************
        //Exit logging:
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_DE()", "Exit:" + ret);
        // The wrapped Delaware value, or null after the null-value branch.
        return ret;
    };

}
