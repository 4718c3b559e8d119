/*
 * Exposes the current value and the low and high target-range bounds of the
 * Total_Accepted_Claims_In_AL KPI as XsDecimal results, and refreshes a second cached bean for
 * Total_Accepted_Claims_In_AZ. Each AL getter checks a shared flag and, on the first call, asks
 * the KpiAccess service to refresh the cached KpiBean; later calls reuse that bean. A range getter
 * then searches the bean's range list for a fixed range id, and every getter wraps a non-null
 * BigDecimal in an XsDecimal. Failures are reported through MCExceptionHandler with execution
 * information naming the KPI and, for range lookups, the range. A failed refresh or missing range
 * also throws StopFurtherExecutionException, while a null value is only reported and yields null
 * if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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
 * Builds on the base context, whose inherited getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation supply the configuration, current event and context
 * information passed with every error report.
 */
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context
                 implements Accept_Claim_KPI_Context
{
    /**
     * Runtime class name, used as the source class for FINER detail messages; a subclass instance
     * would log under its own class name here.
     */
    private final String CLASSNAME = getClass().getName();
    /**
     * Fixed source label for FINEST entry and exit traces; unlike CLASSNAME it is literal text
     * ending in a colon, so entry/exit traces and detail messages show different source class
     * strings.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:" ;
    /**
     * One logger shared by all instances, bound to the runtime message bundle; every call below is
     * guarded by isLoggable, so message strings are only concatenated when that level is enabled.
     */
    private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context",
                "com.ibm.wbimonitor.server.common.runtimeMessages");
    // Internal state for KpiAccess
    protected KpiAccess kpiAccess = null;
    
    /**
     * Cached bean holding the AL KPI value and its target ranges; null until the first refresh
     * replaces it with the bean returned by kpiAccess.
     */
    private KpiBean K_Total_Accepted_Claims_In_ALKpiBean = null;
    /**
     * True until the first successful refresh, and shared by all five AL getters so one refresh
     * serves them all. Getters clear it only after the refresh returns, so a refresh that throws
     * leaves it true and the next getter call retries. Calling the refresh method directly does
     * not change it.
     */
    private Boolean K_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh = true;
    

    /**
     * Reloads the AL bean through kpiAccess, which must be assigned before this runs; while it is
     * still null the call ends in a NullPointerException rather than the handled failure path
     * below.
     */
    public void refreshK_Total_Accepted_Claims_In_AL() throws OMRuntimeException
    {
        final String METHOD = "refreshK_Total_Accepted_Claims_In_AL() ";
        if(logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try
        {
            // The current bean, null on the first call, is passed in and the returned bean
            // overwrites the field; if the call throws, the assignment never happens and the field
            // keeps its previous reference.
            K_Total_Accepted_Claims_In_ALKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Accepted_Claims_In_ALKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            // The KPI label is passed twice to the execution information, tying the failure report
            // to this KPI within the context definition.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total_Accepted_Claims_In_AL",
                    "Total_Accepted_Claims_In_AL"
                    );
            // The handler receives the config, exception, execution information and current event;
            // whatever it does, the throw that follows still stops the caller unless the handler
            // itself throws first.
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                    this.getConfig(), 
                    e, 
                    execInfo,
                    null,
                    this.getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
            // Wrapping and rethrowing keeps the calling getter from going on to read a bean that
            // was never refreshed.
            throw new StopFurtherExecutionException(e);
        }

        // A call that returns null without throwing is treated as an access failure, because every
        // getter dereferences this bean with no further null check.
        if (K_Total_Accepted_Claims_In_ALKpiBean == null)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total_Accepted_Claims_In_AL",
                    "Total_Accepted_Claims_In_AL"
                    );
            // This KpiAccessException is the server-side type imported above, distinct from the
            // service-interface type caught by the catch clause.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                    this.getConfig(), 
                    e, 
                    execInfo,
                    null,
                    this.getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            // Logged under CLASSNAME at FINER, with the full KPI path, so a successful refresh can
            // be traced separately from entry and exit.
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_AL");
        }
        if(logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Getter for KPI value K_Total_Accepted_Claims_In_AL
     * 
     * This method will refresh the KPI bean if necessary and return the contained value
     * @throws OMRuntimeException 
     */
    public XsDecimal getK_Total_Accepted_Claims_In_AL() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Accepted_Claims_In_AL()";
        XsDecimal ret = null;
        if(logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Lazy load: only the first call to any AL getter refreshes. The flag is set after the
        // call, so an exception from the refresh skips the assignment and keeps the flag true.
        if (K_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh)
        {
            refreshK_Total_Accepted_Claims_In_AL();
            K_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh = false;
        }
        

        BigDecimal value = null;
        // The bean cannot be null here: a refresh either stores a non-null bean or throws before
        // this line is reached.
        value = K_Total_Accepted_Claims_In_ALKpiBean.getKpiValue();

        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            // Example: a bean value of BigDecimal 42 is logged at FINER and returned as an
            // XsDecimal wrapping 42.
            ret = new XsDecimal(value);
        }
        else
        {
            // A null value is reported but not thrown here; ret stays null, so if the handler
            // returns normally the caller receives null instead of a value.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                getKPIContextDefinitionExecutionInformation(),
                "Total_Accepted_Claims_In_AL",
                "Total_Accepted_Claims_In_AL"
                );
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(
                    this.getConfig(), 
                    e, 
                    execInfo,
                    null,
                    this.getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
        }


        if(logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    
    /**
     * Getter for KPI range start value K_Total_Accepted_Claims_In_AL.low.KS
     * 
     * This method will refresh the KPI range bean if necessary and return the 
     * contained value of the specified range.
     * @throws StopFurtherExecutionException 
     */
    public XsDecimal getK_Total_Accepted_Claims_In_AL_KR_Low_20_KS_StartValue_10() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Accepted_Claims_In_AL_KR_Low_20_KS_StartValue_10()";
        XsDecimal ret = null;
        if(logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Same shared flag as the value getter, so reading the value and then this bound triggers
        // only one refresh.
        if (K_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh)
        {
            refreshK_Total_Accepted_Claims_In_AL();
            K_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh = false;
        }

        // Ranges come from the same cached bean as the KPI value, so the value and every bound
        // reflect a single refresh.
        List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_ALKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A null list is handled like an empty one: the loop is skipped, kpiRangeBean stays null
        // and the lookup below fails.
        if (kpiRangeBeans != null) 
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
            {
                // Exact, case-sensitive match on the full range id; the first match wins and any
                // later duplicate is ignored. Example: with ids ending /high then /low, the loop
                // skips high, takes low and breaks. A range whose id is null throws a
                // NullPointerException here, because equals is called on that id.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_AL/low")) 
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // Unlike a null bound, a missing range is fatal: it is reported with range-level
        // information and then StopFurtherExecutionException is thrown.
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total_Accepted_Claims_In_AL",
                    "Total_Accepted_Claims_In_AL"
                    );
            // Range execution information wraps the KPI information and adds the range label, so
            // the report names both the KPI and the low range.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo,
                    "low",
                    "low"
                    );
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    this.getConfig(), 
                    e, 
                    execInfo,
                    null,
                    this.getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        BigDecimal value = null;
        // Reads the start bound of the matched range; the end-value getter below differs only in
        // calling getEndValue.
        value = kpiRangeBean.getStartValue();

        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else
        {
            // A null bound is reported with KPI-level information only, without the range label,
            // and the method returns null if the handler returns.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                getKPIContextDefinitionExecutionInformation(),
                "Total_Accepted_Claims_In_AL",
                "Total_Accepted_Claims_In_AL"
                );
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    this.getConfig(), 
                    e, 
                    execInfo,
                    null,
                    this.getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    
    /**
     * Getter for KPI range end value K_Total_Accepted_Claims_In_AL.low.ES
     * 
     * This method will refresh the KPI range bean if necessary and return the 
     * contained value of the specified range.
     * @throws StopFurtherExecutionException 
     */
    public XsDecimal getK_Total_Accepted_Claims_In_AL_KR_Low_20_ES_EndValue_10() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Accepted_Claims_In_AL_KR_Low_20_ES_EndValue_10()";
        XsDecimal ret = null;
        if(logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Shares the AL refresh flag, so no refresh happens here if any AL getter already ran
        // successfully.
        if (K_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh)
        {
            refreshK_Total_Accepted_Claims_In_AL();
            K_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_ALKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) 
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
            {
                // Same lookup as the start-value getter, on the low range id; a duplicate low
                // entry further down is never consulted.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_AL/low")) 
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // A missing low range stops execution here as well, even when the start-value getter for
        // the same range already failed earlier.
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total_Accepted_Claims_In_AL",
                    "Total_Accepted_Claims_In_AL"
                    );
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo,
                    "low",
                    "low"
                    );
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    this.getConfig(), 
                    e, 
                    execInfo,
                    null,
                    this.getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        BigDecimal value = null;
        // End bound of the same low range the start-value getter matched, taken from the same
        // cached bean.
        value = kpiRangeBean.getEndValue();

        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else
        {
            // As with the start bound, the null case carries no range label and leaves ret null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                getKPIContextDefinitionExecutionInformation(),
                "Total_Accepted_Claims_In_AL",
                "Total_Accepted_Claims_In_AL"
                );
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    this.getConfig(), 
                    e, 
                    execInfo,
                    null,
                    this.getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    
    /**
     * Getter for KPI range start value K_Total_Accepted_Claims_In_AL.high.KS
     * 
     * This method will refresh the KPI range bean if necessary and return the 
     * contained value of the specified range.
     * @throws StopFurtherExecutionException 
     */
    public XsDecimal getK_Total_Accepted_Claims_In_AL_KR_High_22_KS_StartValue_11() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Accepted_Claims_In_AL_KR_High_22_KS_StartValue_11()";
        XsDecimal ret = null;
        if(logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Shares the AL refresh flag; the high-range getters reuse whatever bean the first AL
        // getter loaded.
        if (K_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh)
        {
            refreshK_Total_Accepted_Claims_In_AL();
            K_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh = false;
        }

        // The list holds both ranges; this getter looks only for the high id, so a list containing
        // just the low range fails the lookup.
        List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_ALKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) 
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
            {
                // Exact match on the high range id; the first matching entry wins and the loop
                // stops there.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_AL/high")) 
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total_Accepted_Claims_In_AL",
                    "Total_Accepted_Claims_In_AL"
                    );
            // The range label is high here, so a failure report distinguishes this lookup from the
            // low-range getters.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo,
                    "high",
                    "high"
                    );
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    this.getConfig(), 
                    e, 
                    execInfo,
                    null,
                    this.getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        BigDecimal value = null;
        // Start bound of the high range; a null start is reported below, not thrown.
        value = kpiRangeBean.getStartValue();

        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else
        {
            // Null start bound: reported with KPI-level information, and null is returned if the
            // handler returns.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                getKPIContextDefinitionExecutionInformation(),
                "Total_Accepted_Claims_In_AL",
                "Total_Accepted_Claims_In_AL"
                );
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    this.getConfig(), 
                    e, 
                    execInfo,
                    null,
                    this.getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    
    /**
     * Getter for KPI range end value K_Total_Accepted_Claims_In_AL.high.ES
     * 
     * This method will refresh the KPI range bean if necessary and return the 
     * contained value of the specified range.
     * @throws StopFurtherExecutionException 
     */
    public XsDecimal getK_Total_Accepted_Claims_In_AL_KR_High_22_ES_EndValue_11() throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Accepted_Claims_In_AL_KR_High_22_ES_EndValue_11()";
        XsDecimal ret = null;
        if(logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        if (K_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh)
        {
            refreshK_Total_Accepted_Claims_In_AL();
            K_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh = false;
        }

        // Same cached bean and list as the other AL getters; no second refresh occurs once the
        // flag is false.
        List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_ALKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) 
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
            {
                // Same high-range id as the start-value getter, so both bounds come from the same
                // entry.
                if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_AL/high")) 
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        // A missing high range is reported and then stops execution with
        // StopFurtherExecutionException.
        if (kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total_Accepted_Claims_In_AL",
                    "Total_Accepted_Claims_In_AL"
                    );
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo,
                    "high",
                    "high"
                    );
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                    this.getConfig(), 
                    e, 
                    execInfo,
                    null,
                    this.getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        BigDecimal value = null;
        // End bound of the high range; a null end bound yields null after reporting.
        value = kpiRangeBean.getEndValue();

        if (value != null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                getKPIContextDefinitionExecutionInformation(),
                "Total_Accepted_Claims_In_AL",
                "Total_Accepted_Claims_In_AL"
                );
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(
                    this.getConfig(), 
                    e, 
                    execInfo,
                    null,
                    this.getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
        }

        if(logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
    }
    
    /**
     * Cached bean for the AZ KPI; unlike the AL bean it has no refresh flag, so it only changes
     * when refreshK_Total_Accepted_Claims_In_AZ is called.
     */
    private KpiBean K_Total_Accepted_Claims_In_AZKpiBean = null;
    
    /**
     * Same refresh and failure handling as the AL refresh, applied to the AZ bean and reported
     * under the AZ label; kpiAccess must be assigned first.
     */
    public void refreshK_Total_Accepted_Claims_In_AZ() throws OMRuntimeException
    {
        final String METHOD = "refreshK_Total_Accepted_Claims_In_AZ() ";
        if(logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        try
        {
            // The current AZ bean, null on the first call, is passed in and replaced by the
            // returned bean; an exception leaves the field unchanged.
            K_Total_Accepted_Claims_In_AZKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Accepted_Claims_In_AZKpiBean);
        }
        catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total_Accepted_Claims_In_AZ",
                    "Total_Accepted_Claims_In_AZ"
                    );
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                    this.getConfig(), 
                    e, 
                    execInfo,
                    null,
                    this.getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
            // Rethrowing stops the caller after the failure is reported, so no later step reads a
            // bean that was not refreshed.
            throw new StopFurtherExecutionException(e);
        }

        // A null result is reported as a refresh failure and stops execution, matching the AL
        // case.
        if (K_Total_Accepted_Claims_In_AZKpiBean == null)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                    getKPIContextDefinitionExecutionInformation(),
                    "Total_Accepted_Claims_In_AZ",
                    "Total_Accepted_Claims_In_AZ"
                    );
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                    this.getConfig(), 
                    e, 
                    execInfo,
                    null,
                    this.getCurrentEvent(),
                    logger,
                    LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            // FINER message with the full AZ path, logged under CLASSNAME after a successful
            // refresh.
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_AZ");
        }
        if(logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    
}
