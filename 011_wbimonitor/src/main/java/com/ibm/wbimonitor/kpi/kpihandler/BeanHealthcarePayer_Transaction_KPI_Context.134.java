/*
 * Serves one KPI to model logic as XsDecimal values: its current value, its target, and the start
 * and end bounds of its "acceptable" and "warning" ranges. All six getters read one cached
 * KpiBean. The first getter called on an instance runs refreshK_Request_Ratio_In_WV, which asks
 * kpiAccess for the value, target and ranges, and then clears the refresh flag so later getters
 * reuse the cached bean. A failed or null refresh, or a missing range, is passed to
 * MCExceptionHandler and then stops execution with StopFurtherExecutionException. A null value,
 * target or bound is passed to the handler without a throw from this class, so the getter returns
 * null if the handler returns.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context
{
    /**
     * Names the source class in FINER detail messages, while LOGGER_NAME labels the entry and exit
     * traces and is the name given to MCExceptionHandler.
     */
    private final String CLASSNAME =  getClass().getName();
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * Shared by all instances; the second argument names the resource bundle that
     * java.util.logging uses to localize messages logged through this logger.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Must be non-null before the first getter or refresh call, because
     * refreshK_Request_Ratio_In_WV dereferences it without a check.
     */
    protected KpiAccess kpiAccess = null;
    
    /**
     * Null until the first refresh succeeds; each refresh hands the current bean to kpiAccess and
     * replaces it with the bean returned.
     */
    private KpiBean K_Request_Ratio_In_WVKpiBean = null;

    /**
     * Starts true so the first getter triggers a refresh. Only the getters set it to false, and
     * only after the refresh returns normally; nothing here sets it back to true, so an instance
     * fetches the bean once and then serves cached data.
     */
    private Boolean K_Request_Ratio_In_WVKpiBeanNeedsRefresh = true;

    /**
     * Re-fetches the KPI bean unconditionally and leaves the refresh flag alone, so a direct call
     * replaces the cached bean even after a getter has already cleared the flag.
     */
    public void refreshK_Request_Ratio_In_WV() 
    throws OMRuntimeException
    {
        String METHOD = "refreshK_Request_Ratio_In_WV() ";
        if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}
        try{
            // On the first call this passes null, because no bean has been fetched yet.
            K_Request_Ratio_In_WVKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_WVKpiBean);
        }
        catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
        {
            // Identifies the KPI context by display name and the KPI by its id, so the handler can
            // report which KPI failed.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"West Virginia Requests","Request_ratio_in_WV");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),e,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // Wrapping and throwing ends processing, so no getter goes on to read a stale or null
            // bean.
            throw new StopFurtherExecutionException(e);
        }
        // A null return counts as a failure; without this check every getter would hit a
        // NullPointerException when it reads the cached bean.
        if(K_Request_Ratio_In_WVKpiBean == null)
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"West Virginia Requests","Request_ratio_in_WV");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),e,execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_WV");}
        if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit");}
    }
    public XsDecimal getK_Request_Ratio_In_WV()
    throws OMRuntimeException
    {
        String METHOD = "getK_Request_Ratio_In_WV()";
        if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}
        // Lazy refresh shared by all getters. If the refresh throws, the flag stays true, so the
        // next getter call tries again.
        if(this.K_Request_Ratio_In_WVKpiBeanNeedsRefresh)
        {
            refreshK_Request_Ratio_In_WV();
            this.K_Request_Ratio_In_WVKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // May be null even after a successful refresh, for example when no value has been computed
        // yet.
        value = this.K_Request_Ratio_In_WVKpiBean.getKpiValue();
        if(value != null)
        {
            if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);}
            
            // A bean value of 0.85 becomes an XsDecimal holding 0.85, and that object is logged at
            // exit and returned.
            ret = new XsDecimal(value);
            
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"West Virginia Requests","Request_ratio_in_WV");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // Reports the null value through the handler but does not throw here, so ret stays
            // null and callers must handle a null result.
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),e,execInfo,null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:" + ret);}
        return ret;
    }
    /**
     * Same lazy-refresh pattern as the value getter, reading the bean's target instead of its
     * value.
     */
    public XsDecimal getK_Request_Ratio_In_WV_Target_196()
    throws OMRuntimeException
    {
        String METHOD = "getK_Request_Ratio_In_WV_Target_196()";
        if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}
        if(this.K_Request_Ratio_In_WVKpiBeanNeedsRefresh)
        {
            refreshK_Request_Ratio_In_WV();
            this.K_Request_Ratio_In_WVKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        
        // Null when the KPI has no target set on the bean returned by the refresh.
        value = this.K_Request_Ratio_In_WVKpiBean.getTarget();
        if(value != null)
        {
            if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);}
            
            ret = new XsDecimal(value);
            
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"West Virginia Requests","Request_ratio_in_WV");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            // Reports the null target with the target-specific handler; ret stays null if the
            // handler returns.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(),e,execInfo,null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:" + ret);}
        return ret;
    }
    /**
     * Returns the lower bound of the "acceptable" range. The range is located by its full id in
     * the cached bean's range list, not by position in the list.
     */
    public XsDecimal getK_Request_Ratio_In_WV_KR_Acceptable_1162_KS_StartValue_581()
    throws OMRuntimeException
    {
        String METHOD = "getK_Request_Ratio_In_WV_KR_Acceptable_1162_KS_StartValue_581()";
        if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}
        if(this.K_Request_Ratio_In_WVKpiBeanNeedsRefresh)
        {
            refreshK_Request_Ratio_In_WV();
            this.K_Request_Ratio_In_WVKpiBeanNeedsRefresh = false;
        }
        // Comes from the bean cached by the refresh, so every range getter after the first reads
        // the same list.
        List <KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_WVKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null)
        {
            KpiRangeBean currentKpiRangeBean;
            for(Iterator <KpiRangeBean> iter= kpiRangeBeans.iterator(); iter.hasNext();)
            {
                currentKpiRangeBean = iter.next();
                // The first range with exactly this id wins and the loop stops there. If the list
                // is null, empty or lacks the id, kpiRangeBean stays null.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_WV/acceptable"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if(kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"West Virginia Requests","Request_ratio_in_WV");
            // Wraps the KPI information with the range id and range name, both "acceptable", so
            // the handler can name the missing range.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // A missing range is fatal, unlike a null bound below, because there is no range
            // object to read from.
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
                
        // A range can exist with an open start; that case is reported below rather than treated as
        // fatal.
        value = kpiRangeBean.getStartValue();
        if(value != null)
        {
            if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);}
            
            ret = new XsDecimal(value);
            
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"West Virginia Requests","Request_ratio_in_WV");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Uses the range-value handler and returns null if the handler returns, matching the
            // null value and null target cases.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e,execInfo,null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:" + ret);}
        return ret;
    }
    /**
     * Returns the upper bound of the same "acceptable" range; it differs from the start getter
     * only in reading getEndValue.
     */
    public XsDecimal getK_Request_Ratio_In_WV_KR_Acceptable_1162_ES_EndValue_581()
    throws OMRuntimeException
    {
        String METHOD = "getK_Request_Ratio_In_WV_KR_Acceptable_1162_ES_EndValue_581()";
        if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}
        if(this.K_Request_Ratio_In_WVKpiBeanNeedsRefresh)
        {
            refreshK_Request_Ratio_In_WV();
            this.K_Request_Ratio_In_WVKpiBeanNeedsRefresh = false;
        }
        List <KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_WVKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null)
        {
            KpiRangeBean currentKpiRangeBean;
            for(Iterator <KpiRangeBean> iter= kpiRangeBeans.iterator(); iter.hasNext();)
            {
                currentKpiRangeBean = iter.next();
                // Uses the same id match as the start getter, so both bounds always come from one
                // range object within a single cached bean.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_WV/acceptable"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if(kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"West Virginia Requests","Request_ratio_in_WV");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable", "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
                
        // Null for an open-ended range; it is handled in the same way as a null start value.
        value = kpiRangeBean.getEndValue();
        if(value != null)
        {
            if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);}
            
            ret = new XsDecimal(value);
            
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"West Virginia Requests","Request_ratio_in_WV");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Reports the null end bound; no throw here, so the caller receives null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e,execInfo,null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:" + ret);}
        return ret;
    }
    /**
     * Returns the lower bound of the "warning" range; only the range id and the names in the error
     * info differ from the acceptable-range getters.
     */
    public XsDecimal getK_Request_Ratio_In_WV_KR_Warning_1164_KS_StartValue_582()
    throws OMRuntimeException
    {
        String METHOD = "getK_Request_Ratio_In_WV_KR_Warning_1164_KS_StartValue_582()";
        if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}
        if(this.K_Request_Ratio_In_WVKpiBeanNeedsRefresh)
        {
            refreshK_Request_Ratio_In_WV();
            this.K_Request_Ratio_In_WVKpiBeanNeedsRefresh = false;
        }
        List <KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_WVKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null)
        {
            KpiRangeBean currentKpiRangeBean;
            for(Iterator <KpiRangeBean> iter= kpiRangeBeans.iterator(); iter.hasNext();)
            {
                currentKpiRangeBean = iter.next();
                // Matching is exact and case-sensitive on the full id, so a range stored under a
                // differently spelled id counts as missing.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_WV/warning"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if(kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"West Virginia Requests","Request_ratio_in_WV");
            // Range id and name are both "warning", so a failure report points at this range
            // rather than the acceptable one.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // Stops execution as soon as the warning range is missing, even if the acceptable
            // range and the KPI value were found.
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
                
        // Reads the start of the warning range from the range object found above, not from the KPI
        // bean itself.
        value = kpiRangeBean.getStartValue();
        if(value != null)
        {
            if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);}
            
            ret = new XsDecimal(value);
            
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"West Virginia Requests","Request_ratio_in_WV");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e,execInfo,null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:" + ret);}
        return ret;
    }
    /**
     * Returns the upper bound of the "warning" range, using the same lookup and error paths as the
     * warning start getter.
     */
    public XsDecimal getK_Request_Ratio_In_WV_KR_Warning_1164_ES_EndValue_582()
    throws OMRuntimeException
    {
        String METHOD = "getK_Request_Ratio_In_WV_KR_Warning_1164_ES_EndValue_582()";
        if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");}
        if(this.K_Request_Ratio_In_WVKpiBeanNeedsRefresh)
        {
            refreshK_Request_Ratio_In_WV();
            this.K_Request_Ratio_In_WVKpiBeanNeedsRefresh = false;
        }
        List <KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_WVKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if(kpiRangeBeans != null)
        {
            KpiRangeBean currentKpiRangeBean;
            for(Iterator <KpiRangeBean> iter= kpiRangeBeans.iterator(); iter.hasNext();)
            {
                currentKpiRangeBean = iter.next();
                // If two ranges share this id, only the first one in list order is ever used.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_WV/warning"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        if(kpiRangeBean == null)
        {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"West Virginia Requests","Request_ratio_in_WV");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
            // Thrown after the handler call, so the failure is reported even though execution
            // stops.
            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
                
        // End bound of the warning range; a value of 1.2, for example, is returned as an XsDecimal
        // holding 1.2.
        value = kpiRangeBean.getEndValue();
        if(value != null)
        {
            if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);}
            
            ret = new XsDecimal(value);
            
        }
        else
        {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"West Virginia Requests","Request_ratio_in_WV");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Reports the null bound and leaves ret null, so callers comparing against this bound
            // must handle a null result.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e,execInfo,null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit:" + ret);}
        return ret;
    }
}
