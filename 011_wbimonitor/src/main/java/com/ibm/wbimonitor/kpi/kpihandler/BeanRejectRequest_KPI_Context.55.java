/*
 * Reads one KPI's current value, its target, and the start and end values of two named ranges, all
 * from one cached KPI bean fetched through kpiAccess, and wraps each BigDecimal as an XsDecimal.
 * All five getters share the bean field and the needs-refresh flag. The first getter to run calls
 * refreshK_Reject_Request_Ratio_In_OH and then clears the flag, so the later getters on the same
 * object reuse that bean without calling kpiAccess again. A missing bean or a missing range is
 * reported to MCExceptionHandler and ends execution with StopFurtherExecutionException. A null
 * value is only handed to the handler. kpiAccess must be assigned before any getter runs.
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

public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context{

    /**
     * Evaluated per instance from the runtime class, so a subclass instance reports its own name.
     * It is used only as the source class of the FINER value traces.
     */
    private final String CLASSNAME = this.getClass().getName();		

    /**
     * Used as the source-class argument of the entry and exit traces and passed to every
     * MCExceptionHandler call. It differs from the logger's name only by the trailing colon.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * Static, so all instances share one logger. The second argument is the resource bundle that
     * logp messages can be localized against.
     */
    private static Logger logger = Logger.getLogger
        ("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts null and nothing in this class assigns it, so a caller or subclass must set it before
     * the first refresh. Otherwise the dereference in refreshK_Reject_Request_Ratio_In_OH throws
     * NullPointerException.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Null until the first successful refresh. The refresh passes this same bean back to kpiAccess
     * and stores whatever comes back.
     */
    private KpiBean K_Reject_Request_Ratio_In_OHKpiBean = null;

    // True while the KPI bean still has to be refreshed before its values are read.
    private Boolean K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh = true;

    /**
     * Passes the current bean, which is null on the first call, to
     * kpiAccess.refreshKpiValueTargetRanges and keeps the result. Both an access exception and a
     * null result are reported and turned into StopFurtherExecutionException, so a normal return
     * leaves the field non-null. This method does not read or clear the needs-refresh flag, so
     * calling it directly always goes to kpiAccess again.
     */
    public void refreshK_Reject_Request_Ratio_In_OH() throws OMRuntimeException {

        String METHOD = "refreshK_Reject_Request_Ratio_In_OH() ";

        // The level check skips the logp call entirely when FINEST tracing is off. Every trace in
        // this class is guarded the same way.
        if (logger.isLoggable(WsLevel.FINEST)) { 
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }

        try {
            // If the call throws, the assignment never happens and the field keeps its previous
            // bean.
            K_Reject_Request_Ratio_In_OHKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_OHKpiBean);
        }catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
            // Built only on failure. It carries the context's execution information plus the KPI's
            // display name and id, so the handler can identify which KPI failed.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ohio Rejected Requests","Reject_request_ratio_in_OH");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable (getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);             
            // If the handler returns, this wraps the original spi exception so that execution of
            // the current event stops.
            throw new StopFurtherExecutionException(e); 
        }


        // Covers an access call that returns normally but yields no bean. Without this check the
        // getters would fail with NullPointerException when they read the value, target or ranges.
        if (K_Reject_Request_Ratio_In_OHKpiBean == null){
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ohio Rejected Requests", "Reject_request_ratio_in_OH");
            // Nothing was thrown here, so a server-side KpiAccessException is created to give the
            // handler a cause. It is a different type from the spi exception caught above.
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable (getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);               
            throw new StopFurtherExecutionException(e);
        }

        // Logged under CLASSNAME rather than LOGGER_NAME, like the other FINER traces.
        if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER,CLASSNAME, METHOD,"Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_OH");
        }

        if (logger.isLoggable(WsLevel.FINEST)) { 
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
        }

    }



    /**
     * Returns the value for KPI Reject_request_ratio_in_OH from KPI Bean supplied by
     * refreshK_Reject_Request_Ratio_In_OH
    *
    * Possible exceptions from <code>getK_Reject_Request_Ratio_In_OH</code>:
    * OMRuntimeException
    *
    */
    public XsDecimal getK_Reject_Request_Ratio_In_OH() throws OMRuntimeException{

        String METHOD = "getK_Reject_Request_Ratio_In_OH()";

        if (logger.isLoggable(WsLevel.FINEST)) { 
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, ("Entry")); 
        } 

        // Lazy refresh shared by every getter. For example, if this getter runs first it sees
        // true, refreshes and sets false. A later call to the target getter then reads the same
        // bean with no kpiAccess call. If the refresh throws, the flag stays true, so the next
        // getter on this object tries again.
        if (K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_OH();
            K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh = false;
        }
        XsDecimal  ret = null;

        BigDecimal value = null;
        // The bean is non-null here because a refresh succeeded either just now or in an earlier
        // getter. The flag only becomes false after a normal refresh return.
        value = K_Reject_Request_Ratio_In_OHKpiBean.getKpiValue(); 

        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) { 
                logger.logp(WsLevel.FINER,CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
            }
            // Only a non-null BigDecimal is wrapped, so ret is never an XsDecimal around null.
            ret = new XsDecimal(value); 

        } else {
            // A null value goes to handleKpiValueNullThrowable with no throw afterwards. If the
            // handler returns, ret is still null and the method returns null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ohio Rejected Requests", "Reject_request_ratio_in_OH");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);                                 

        }

        if (logger.isLoggable(WsLevel.FINEST)) { 
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret); 
        }
        // Returns either the wrapped KPI value or null, as traced in the branch above.
        return ret;

    }


    /**
     * Returns the value for KPI Target Reject_request_ratio_in_OH
     * from KPI Bean supplied by refreshK_Reject_Request_Ratio_In_OH.
    *
    * Possible exceptions from <code>getK_Reject_Request_Ratio_In_OH_Target_238</code>:
    * OMRuntimeException
    */
    public  XsDecimal getK_Reject_Request_Ratio_In_OH_Target_238() throws OMRuntimeException{

        String METHOD = "getK_Reject_Request_Ratio_In_OH_Target_238()";

        if (logger.isLoggable(WsLevel.FINEST)) { 
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, ("Entry")); 
        } 

        // Uses the same flag as the value getter, so if that getter already ran, this call reuses
        // its bean.
        if (K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_OH();
            K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh = false;
        }

        XsDecimal  ret = null;

        BigDecimal value = null;
        // The target is read from the same cached bean as the KPI value, so both come from one
        // refresh.
        value = K_Reject_Request_Ratio_In_OHKpiBean.getTarget();
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) { 
                logger.logp(WsLevel.FINER,CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value); 

        } else {
            // Same null handling as the value getter but routed to
            // handleKpiTargetValueNullThrowable. If that returns, the method returns null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ohio Rejected Requests", "Reject_request_ratio_in_OH");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);                    

        }

        if (logger.isLoggable(WsLevel.FINEST)) { 
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret); 
        }

        return ret;

    }


    /**
     * Returns the value for KPI Range Reject_request_ratio_in_OH/attention/KPIRange element StartValue
     * from KPI Bean supplied by refreshK_Reject_Request_Ratio_In_OH.
    *
    * Possible exceptions from <code>getK_Reject_Request_Ratio_In_OH_KR_Attention_1412_KS_StartValue_706</code>:
    * OMRuntimeException
    */
    public  XsDecimal getK_Reject_Request_Ratio_In_OH_KR_Attention_1412_KS_StartValue_706() throws OMRuntimeException{

        String METHOD = "getK_Reject_Request_Ratio_In_OH_KR_Attention_1412_KS_StartValue_706()";

        if (logger.isLoggable(WsLevel.FINEST)) { 
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, ("Entry")); 
        } 

        if (K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_OH();
            K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        // Linear scan for the range whose full id matches. The first match wins, so a duplicate id
        // resolves to the earliest entry in the list. A null list is treated the same as no match.
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_OHKpiBean.getKpiRangeBeans(); 
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) { 
                if (currentKpiRangeBean.getKpiRangeId()   
                        .equals("/HealthcarePayer/Reject_request_ratio_in_OH/attention")) { 
                    kpiRangeBean = currentKpiRangeBean; 
                    break;  
                }   
            }
        }
        // A missing range is fatal, unlike a missing value. It is reported through the range-bean
        // handler and then stops execution.
        if (kpiRangeBean == null){
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Ohio Rejected Requests","Reject_request_ratio_in_OH");
            // Wraps the KPI-level information and adds the range's names, so the report identifies
            // the attention range, not just the KPI.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo,"attention","attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");                    
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
            throw new StopFurtherExecutionException(e); 
        }  

        XsDecimal   ret = null;

        BigDecimal value = null;
        // The attention range's start value. The end getter reads getEndValue from the same range
        // bean.
        value = kpiRangeBean.getStartValue();
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) { 
                logger.logp(WsLevel.FINER,CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value); 

        } else {
            // This path reports with KPI-level information, not the range-level information built
            // above. If handleKpiRangeValueNullThrowable returns, null is returned.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ohio Rejected Requests", "Reject_request_ratio_in_OH");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);                    
        }

        if (logger.isLoggable(WsLevel.FINEST)) { 
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret); 
        }

        // Returns the wrapped start value, or null when the handler returned without throwing.
        return ret;

    }


    /**
     * Returns the value for KPI Range Reject_request_ratio_in_OH/attention/KPIRange element EndValue
     * from KPI Bean supplied by refreshK_Reject_Request_Ratio_In_OH.
    *
    * Possible exceptions from <code>getK_Reject_Request_Ratio_In_OH_KR_Attention_1412_ES_EndValue_706</code>:
    * OMRuntimeException
    */
    public  XsDecimal getK_Reject_Request_Ratio_In_OH_KR_Attention_1412_ES_EndValue_706() throws OMRuntimeException{

        String METHOD = "getK_Reject_Request_Ratio_In_OH_KR_Attention_1412_ES_EndValue_706()";

        if (logger.isLoggable(WsLevel.FINEST)) { 
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, ("Entry")); 
        } 

        // Skipped when any earlier getter already refreshed this object's bean.
        if (K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_OH();
            K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        // Repeats the attention-range scan independently of the start getter. Nothing caches the
        // found range, so each range getter rescans the list.
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_OHKpiBean.getKpiRangeBeans(); 
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) { 
                if (currentKpiRangeBean.getKpiRangeId()   
                        .equals("/HealthcarePayer/Reject_request_ratio_in_OH/attention")) { 
                    kpiRangeBean = currentKpiRangeBean; 
                    break;  
                }   
            }
        }
        if (kpiRangeBean == null){
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Ohio Rejected Requests","Reject_request_ratio_in_OH");
            // Identical range-level information to the start getter, so both attention getters
            // report a missing range the same way.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo,"attention","attention");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");                    
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
            throw new StopFurtherExecutionException(e); 
        }  

        XsDecimal   ret = null;

        BigDecimal value = null;
        // The end value of the same attention range whose start the previous getter returns.
        value = kpiRangeBean.getEndValue();
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) { 
                logger.logp(WsLevel.FINER,CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value); 

        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ohio Rejected Requests", "Reject_request_ratio_in_OH");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // As in the start getter, a null end value is only reported. If the handler returns,
            // ret stays null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);                    
        }

        if (logger.isLoggable(WsLevel.FINEST)) { 
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret); 
        }

        return ret;

    }


    /**
     * Returns the value for KPI Range Reject_request_ratio_in_OH/warning/KPIRange element StartValue
     * from KPI Bean supplied by refreshK_Reject_Request_Ratio_In_OH.
    *
    * Possible exceptions from <code>getK_Reject_Request_Ratio_In_OH_KR_Warning_1414_KS_StartValue_707</code>:
    * OMRuntimeException
    */
    public  XsDecimal getK_Reject_Request_Ratio_In_OH_KR_Warning_1414_KS_StartValue_707() throws OMRuntimeException{

        String METHOD = "getK_Reject_Request_Ratio_In_OH_KR_Warning_1414_KS_StartValue_707()";

        if (logger.isLoggable(WsLevel.FINEST)) { 
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, ("Entry")); 
        } 

        // Same shared flag, so the warning getters trigger a refresh only when no other getter has
        // run yet.
        if (K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_OH();
            K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        // Matches on the warning id, which differs from the attention id only in its last path
        // segment.
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_OHKpiBean.getKpiRangeBeans(); 
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) { 
                if (currentKpiRangeBean.getKpiRangeId()   
                        .equals("/HealthcarePayer/Reject_request_ratio_in_OH/warning")) { 
                    kpiRangeBean = currentKpiRangeBean; 
                    break;  
                }   
            }
        }
        if (kpiRangeBean == null){
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Ohio Rejected Requests","Reject_request_ratio_in_OH");
            // The range names passed here are warning, so failures are told apart from the
            // attention range in the handler's report.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo,"warning","warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");                    
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
            throw new StopFurtherExecutionException(e); 
        }  

        XsDecimal   ret = null;

        BigDecimal value = null;
        // The warning range's start value, read from the first matching range bean.
        value = kpiRangeBean.getStartValue();
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) { 
                logger.logp(WsLevel.FINER,CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value); 

        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ohio Rejected Requests", "Reject_request_ratio_in_OH");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Reports with KPI-level information only. If the handler returns, the method returns
            // null.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);                    
        }

        if (logger.isLoggable(WsLevel.FINEST)) { 
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret); 
        }

        return ret;

    }


    /**
     * Returns the value for KPI Range Reject_request_ratio_in_OH/warning/KPIRange element EndValue
     * from KPI Bean supplied by refreshK_Reject_Request_Ratio_In_OH.
    *
    * Possible exceptions from <code>getK_Reject_Request_Ratio_In_OH_KR_Warning_1414_ES_EndValue_707</code>:
    * OMRuntimeException
    */
    public  XsDecimal getK_Reject_Request_Ratio_In_OH_KR_Warning_1414_ES_EndValue_707() throws OMRuntimeException{

        String METHOD = "getK_Reject_Request_Ratio_In_OH_KR_Warning_1414_ES_EndValue_707()";

        if (logger.isLoggable(WsLevel.FINEST)) { 
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, ("Entry")); 
        } 

        // The last of the five getters sharing the flag. Whichever of them runs first pays for the
        // single refresh.
        if (K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh) {
            refreshK_Reject_Request_Ratio_In_OH();
            K_Reject_Request_Ratio_In_OHKpiBeanNeedsRefresh = false;
        }

        KpiRangeBean kpiRangeBean = null;
        // Rescans the list for the warning range, as the warning start getter does. The first
        // matching id is used.
        List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_OHKpiBean.getKpiRangeBeans(); 
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) { 
                if (currentKpiRangeBean.getKpiRangeId()   
                        .equals("/HealthcarePayer/Reject_request_ratio_in_OH/warning")) { 
                    kpiRangeBean = currentKpiRangeBean; 
                    break;  
                }   
            }
        }
        if (kpiRangeBean == null){
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(),"Ohio Rejected Requests","Reject_request_ratio_in_OH");
            // Same warning range information as the start getter, so a missing warning range looks
            // identical from either getter.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo,"warning","warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");                    
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
            throw new StopFurtherExecutionException(e); 
        }  

        XsDecimal   ret = null;

        BigDecimal value = null;
        // The warning range's end value, from the same range bean whose start the previous getter
        // returns.
        value = kpiRangeBean.getEndValue();
        if (value != null){
            if (logger.isLoggable(WsLevel.FINER)) { 
                logger.logp(WsLevel.FINER,CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
            }
            ret = new XsDecimal(value); 

        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ohio Rejected Requests", "Reject_request_ratio_in_OH");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null end value is only reported, with no StopFurtherExecutionException thrown
            // here.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);                    
        }

        if (logger.isLoggable(WsLevel.FINEST)) { 
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret); 
        }

        // Returns the wrapped end value, or null if the handler above returned.
        return ret;

    }

}
