/*
 * Reads one KPI for a KPI context: its current value, its target, and the start and end values of
 * its two named ranges, "acceptable" and "warning". Every getter shares one cached KPI bean. On
 * first use the getter loads that bean through kpiAccess, guarded by a needs-refresh flag, and
 * then reads a single field from it. A refresh that fails or returns no bean, or a range that
 * cannot be found, is reported to MCExceptionHandler and ends execution with
 * StopFurtherExecutionException. A null value, target or range bound is reported to a
 * type-specific handler; if that handler returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context {

    /**
     * Taken from the runtime class, so a subclass logs FINER messages under its own name; entry
     * and exit traces use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the source class for entry and exit traces and as the logger name to every
     * MCExceptionHandler call.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
    /**
     * Static and shared by all instances; it is created with the runtime messages resource bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Source of the refreshed bean; it starts as null, so it must be assigned before any getter
     * runs, or the refresh call throws NullPointerException.
     */
    protected KpiAccess kpiAccess = null; 
    /**
     * Cached bean that all the getters read; each refresh replaces it with whatever kpiAccess
     * returns.
     */
    private KpiBean K_Total_Rejected_Claims_In_ORKpiBean = null;
    /**
     * Starts true, so the first getter call of any kind triggers the refresh; the getters set it
     * to false and nothing in this class sets it back.
     */
    private Boolean K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh = true;
    /**
     * Refresh does not touch the needs-refresh flag, so calling it directly before any getter
     * still leaves one more refresh to happen on the first getter call.
     */
    public void refreshK_Total_Rejected_Claims_In_OR() throws OMRuntimeException {
        String METHOD = "refreshK_Total_Rejected_Claims_In_OR() ";
          if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
              logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
          }
          // The current bean is handed in, and it is null on the very first call; the returned
          // bean replaces the field even when it is null, which is checked next.
          try{
            //Refresh KPIBean
            K_Total_Rejected_Claims_In_ORKpiBean=this.kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_Claims_In_ORKpiBean); 
          }
          catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException kae){
              // Failed to refresh KPI Bean
              KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_OR","Total_Rejected_Claims_In_OR");
              // The handler gets execution info naming the KPI; the wrapped exception then leaves
              // the calling getter without setting its flag to false.
              MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kae,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
              throw new StopFurtherExecutionException(kae);
          }
          // A null bean is treated like an access failure, which lets every getter dereference the
          // bean afterwards without its own null check.
          if(K_Total_Rejected_Claims_In_ORKpiBean==null){
              KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_OR","Total_Rejected_Claims_In_OR");
              // This is the server-side KpiAccessException type, not the spi exception caught
              // above; the same handler deals with both failure paths.
              KpiAccessException kae = new KpiAccessException("KPI Bean was null");
              MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kae,execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
              throw new StopFurtherExecutionException(kae);
          }
          // Only reached when the bean is present, so this trace confirms a successful refresh.
          if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_OR");
          }
          if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
              logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
          }
            
    }

    // -------------------------------------------------------
    // Accessor methods for the 'K_Total_Rejected_Claims_In_OR KPI' KPI
    // -------------------------------------------------------
    public XsDecimal getK_Total_Rejected_Claims_In_OR() throws OMRuntimeException{
        String METHOD = "getK_Total_Rejected_Claims_In_OR()";
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
          logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        }
        // The flag is cleared only after the refresh returns normally, so if the refresh throws,
        // the next getter call tries to refresh again.
        if(this.K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh){
            refreshK_Total_Rejected_Claims_In_OR();
            this.K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh=false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        //Request KPI Value
        value=this.K_Total_Rejected_Claims_In_ORKpiBean.getKpiValue(); 
        // A missing value does not throw here; it is handed to the value-null handler instead.
        if(value!=null){
          //KPI Value received successfully.
          if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
          logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
          }
          // Wraps the BigDecimal without changing it; for example, a bean value of 12 returns an
          // XsDecimal holding 12.
          ret = new XsDecimal(value);
        }else{
          // Execution info names the KPI so the handler can report which KPI value was missing.
          KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_OR","Total_Rejected_Claims_In_OR");
          KpiAccessException kae = new KpiAccessException("KPI value was null");
          // If this handler returns normally, ret is still null and null is returned to the
          // caller.
          MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),kae,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
            logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
        }
        // May be null, so callers must handle a missing KPI value.
        return ret;
    }
    // -------------------------------------------------------
    // Accessor methods for the 'K_Total_Rejected_Claims_In_OR_Target KPI' Target
    // -------------------------------------------------------
    public XsDecimal getK_Total_Rejected_Claims_In_OR_Target_49() throws OMRuntimeException{
        // Reads the target from the same cached bean as the value getter, so calling both costs at
        // most one refresh.
        String METHOD = "getK_Total_Rejected_Claims_In_OR_Target_49()";
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
          logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        }
        // Shares the one flag with every other getter; whichever getter runs first performs the
        // refresh for all of them.
        if(this.K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh){
            refreshK_Total_Rejected_Claims_In_OR();
            this.K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh=false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        //Request KPI Target
        value=this.K_Total_Rejected_Claims_In_ORKpiBean.getTarget(); 
        // A missing target goes to the target-specific null handler rather than the value one, so
        // the report says which field was missing.
        if(value!=null){
          //KPI Value received successfully.
          if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
          logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
          }
          ret = new XsDecimal(value);
        }else{
          // The KPI-level execution info is enough here because the target belongs to the KPI
          // itself, not to a range.
          KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_OR","Total_Rejected_Claims_In_OR");
          KpiAccessException kae = new KpiAccessException("KPI target value was null");
          MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),kae,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
            logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
        }
        return ret;
    }
    //    -------------------------------------------------------
    // Accessor methods for the 'K_Total_Rejected_Claims_In_OR_KR_Acceptable_194_KS start value KPI' Range Start Value
    // -------------------------------------------------------
    public XsDecimal getK_Total_Rejected_Claims_In_OR_KR_Acceptable_194_KS_StartValue_97() throws OMRuntimeException {
        // Finds the range with id /ProcessClaim/Total_Rejected_Claims_In_OR/acceptable by a linear
        // scan, then returns its start value.
        String METHOD = "getK_Total_Rejected_Claims_In_OR_KR_Acceptable_194_KS_StartValue_97()";
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
          logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        }
        // Range data comes from the same refresh as the value and target, so the ranges and the
        // value reflect one snapshot of the bean.
        if(this.K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh){
            refreshK_Total_Rejected_Claims_In_OR();
            this.K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh=false;
        }
        KpiRangeBean kpiRangeBean = null;
        //iterate over all ranges and find the matching range ...
        List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_ORKpiBean.getKpiRangeBeans();
        // A null range list skips the loop and ends in the not-found branch, exactly like a list
        // with no matching id.
        if(kpiRangeBeans!=null){
         for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
            // The id must match exactly; for example, a list holding ids ending in /warning and
            // then /acceptable matches on the second entry, and the break keeps the first match if
            // an id repeats.
            if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_OR/acceptable")){
                //Found range
                kpiRangeBean=currentKpiRangeBean;
                break;
            }  
         }
        }
        // Unlike a null bound, a missing range stops execution, because there is no range bean to
        // read from.
        if(kpiRangeBean==null){
            //Failed to find range or kpiRangeBean 
            KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_OR","Total_Rejected_Claims_In_OR");
            // Range execution info wraps the KPI info and adds the range name "acceptable" so the
            // report identifies the range.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
            KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(kae);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        //Request range Start Value
        value=kpiRangeBean.getStartValue();
        // A range found with no start bound is reported but not fatal; the getter then returns
        // null.
        if(value!=null){
          //kpiRangeBean value received successfully.
          if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
           }
          ret = new XsDecimal(value);
         }else{
          // The null-bound report uses the KPI-level execution info, not the range-level info
          // built in the not-found branch.
          KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_OR","Total_Rejected_Claims_In_OR");
          KpiAccessException kae = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
            logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
        }
        // Null here means the acceptable range exists but has no start bound and the handler
        // returned.
        return ret;
    }
    //    -------------------------------------------------------
    // Accessor methods for the 'K_Total_Rejected_Claims_In_OR_KR_Acceptable_194_ES end value KPI' Range End Value
    // -------------------------------------------------------
    public XsDecimal getK_Total_Rejected_Claims_In_OR_KR_Acceptable_194_ES_EndValue_97() throws OMRuntimeException {
        // Same lookup as the acceptable start getter but reads the end bound; each call rescans
        // the range list because the match is not cached.
        String METHOD = "getK_Total_Rejected_Claims_In_OR_KR_Acceptable_194_ES_EndValue_97()";
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
          logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        }
        // If the start getter already ran, the flag is false and this getter reuses the cached
        // bean with no new refresh.
        if(this.K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh){
            refreshK_Total_Rejected_Claims_In_OR();
            this.K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh=false;
        }
        KpiRangeBean kpiRangeBean = null;
        //iterate over all ranges and find the matching range ...
        List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_ORKpiBean.getKpiRangeBeans();
        if(kpiRangeBeans!=null){
         for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
            // Uses the same acceptable id as the start getter, so both bounds come from the same
            // range bean.
            if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_OR/acceptable")){
                //Found range
                kpiRangeBean=currentKpiRangeBean;
                break;
            }  
         }
        }
        // A missing range produces the same report and stop as in the start-value getter.
        if(kpiRangeBean==null){
            //Failed to find range or kpiRangeBean 
            KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_OR","Total_Rejected_Claims_In_OR");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
            KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(kae);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        //Request range End Value
        value=kpiRangeBean.getEndValue();
        // A null end bound goes through the range-value handler, the same one used for start
        // bounds.
        if(value!=null){
          //kpiRangeBean value received successfully.
          if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
          }
          ret = new XsDecimal(value);
         }else{
          KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_OR","Total_Rejected_Claims_In_OR");
          KpiAccessException kae = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
            logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
        }
        // Null here means the acceptable range has no end bound and the handler returned.
        return ret;
    }
    //    -------------------------------------------------------
    // Accessor methods for the 'K_Total_Rejected_Claims_In_OR_KR_Warning_196_KS start value KPI' Range Start Value
    // -------------------------------------------------------
    public XsDecimal getK_Total_Rejected_Claims_In_OR_KR_Warning_196_KS_StartValue_98() throws OMRuntimeException {
        // Same flow as the acceptable start getter, with the id ending in /warning and the range
        // name "warning" used in any failure report.
        String METHOD = "getK_Total_Rejected_Claims_In_OR_KR_Warning_196_KS_StartValue_98()";
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
          logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        }
        // The refresh is shared with the acceptable getters, so reading both ranges costs at most
        // one refresh.
        if(this.K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh){
            refreshK_Total_Rejected_Claims_In_OR();
            this.K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh=false;
        }
        KpiRangeBean kpiRangeBean = null;
        //iterate over all ranges and find the matching range ...
        List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_ORKpiBean.getKpiRangeBeans();
        if(kpiRangeBeans!=null){
         for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
            // Only the last part of the path differs from the acceptable lookup; a bean that holds
            // only the acceptable range ends in the not-found branch here.
            if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_OR/warning")){
                //Found range
                kpiRangeBean=currentKpiRangeBean;
                break;
            }  
         }
        }
        if(kpiRangeBean==null){
            //Failed to find range or kpiRangeBean 
            KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_OR","Total_Rejected_Claims_In_OR");
            // The range name "warning" in the execution info marks this range in the stop report.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
            KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(kae);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        //Request range Start Value
        value=kpiRangeBean.getStartValue();
        // A warning range with no start bound is reported and yields null rather than stopping
        // execution.
        if(value!=null){
          //kpiRangeBean value received successfully.
          if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
           }
          ret = new XsDecimal(value);
         }else{
          KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_OR","Total_Rejected_Claims_In_OR");
          KpiAccessException kae = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
            logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
        }
        // May be null when the warning range has no start bound.
        return ret;
    }
    //    -------------------------------------------------------
    // Accessor methods for the 'K_Total_Rejected_Claims_In_OR_KR_Warning_196_ES end value KPI' Range End Value
    // -------------------------------------------------------
    public XsDecimal getK_Total_Rejected_Claims_In_OR_KR_Warning_196_ES_EndValue_98() throws OMRuntimeException {
        // Reads the end bound of the warning range, found by the same exact-id scan as the warning
        // start getter.
        String METHOD = "getK_Total_Rejected_Claims_In_OR_KR_Warning_196_ES_EndValue_98()";
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
          logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        }
        // After any earlier getter has run, this uses the cached bean without another refresh.
        if(this.K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh){
            refreshK_Total_Rejected_Claims_In_OR();
            this.K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh=false;
        }
        KpiRangeBean kpiRangeBean = null;
        //iterate over all ranges and find the matching range ...
        List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_ORKpiBean.getKpiRangeBeans();
        if(kpiRangeBeans!=null){
         for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
            // The first entry whose id ends in /warning supplies the end bound, matching the range
            // used by the warning start getter.
            if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_OR/warning")){
                //Found range
                kpiRangeBean=currentKpiRangeBean;
                break;
            }  
         }
        }
        // A missing warning range stops execution here, the same as in the other range getters.
        if(kpiRangeBean==null){
            //Failed to find range or kpiRangeBean 
            KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_OR","Total_Rejected_Claims_In_OR");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
            KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(kae);
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        //Request range End Value
        value=kpiRangeBean.getEndValue();
        // A null end bound is handed to the range-value handler instead of being thrown.
        if(value!=null){
          //kpiRangeBean value received successfully.
          if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)){
          logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
          }
          ret = new XsDecimal(value);
         }else{
          KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_OR","Total_Rejected_Claims_In_OR");
          KpiAccessException kae = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
        }
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)){
            logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
        }
        // May be null when the warning range has no end bound and the handler returned.
        return ret;
    }
}
