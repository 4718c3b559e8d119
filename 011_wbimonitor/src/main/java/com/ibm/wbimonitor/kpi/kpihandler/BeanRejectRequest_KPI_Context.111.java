/*
 * Reads the start and end values of the named ranges of one KPI and returns each as an XsDecimal.
 * All five getters share one cached KpiBean and a refresh flag held on this instance. Whichever
 * getter runs first calls the refresh and clears the flag, and later getters reuse the cached
 * bean. Each getter then scans the bean's range list for a fixed range id (acceptable, warning or
 * attention) and reads its start or end value. If the range is not found, the error is reported to
 * MCExceptionHandler and StopFurtherExecutionException is thrown. If the value is null, it is
 * reported, and the getter returns null when the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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

// Getters that read the start and end values of the acceptable, warning and attention ranges
// of the total-reject-requests-in-OK KPI.
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {


    // Class Name
    private final String CLASSNAME = this.getClass().getName();

    // Source class name used in log records.
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

    // Logger for the package, with the runtime message bundle.
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    // Cache variable for K_Total_No_Of_Reject_Request_In_OK
    private KpiBean K_Total_No_Of_Reject_Request_In_OKKpiBean = null;

    // Set the flag to true for the first time logic is executed.
    private Boolean K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh = true;






    /**
     * Gets K_Total_No_Of_Reject_Request_In_OK_KR_Acceptable_1658_KS_StartValue_829.
     * 
     * @throws OMRuntimeException 
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_OK_KR_Acceptable_1658_KS_StartValue_829() throws OMRuntimeException {

        // METHOD only labels the log records; the name string is kept equal to the method
        // signature so entry, value and exit lines can be matched in a trace.
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_OK_KR_Acceptable_1658_KS_StartValue_829()";
        // The isLoggable guard skips the logp call entirely unless FINEST is enabled. The entry
        // and exit records use LOGGER_NAME as the source class, while the value record further
        // down uses CLASSNAME.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // ret stays null unless a non-null range value is found, so null is what reaches the
        // caller on the null-value path.
        XsDecimal ret = null;
        BigDecimal value = null;

        // See if this is the first time it is called within this context.
        if (K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh) {
            // The refresh runs before the flag is cleared. If it throws, the flag stays true and
            // the next getter on this instance tries again. The line after the if block
            // dereferences the cached bean, so a bean left null would make getKpiRangeBeans throw
            // NullPointerException.
            refreshK_Total_No_Of_Reject_Request_In_OK();
            // Clearing the shared flag here means the acceptable, warning and attention getters on
            // this instance all read the same bean snapshot, however many of them are called and
            // in whatever order.
            K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh = false;
        }

       // The list holds one entry per configured range of this KPI. Each getter searches it again
       // on every call instead of caching the matched range.
       List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_OKKpiBean.getKpiRangeBeans();  
       KpiRangeBean kpiRangeBean = null;

       // A null list is handled like a list with no match: kpiRangeBean stays null, and the
       // failure branch below reports it and stops execution.
       if(kpiRangeBeans!=null) {
          for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
              // The match is an exact, case-sensitive string comparison on the full range id path.
              // With ranges [warning, acceptable], for example, the loop skips warning and stops
              // at acceptable.
              if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_OK/acceptable")) {
                  kpiRangeBean = currentKpiRangeBean;
                  // The loop stops at the first match, so if two ranges shared this id, only the
                  // earlier one in the list would be used.
                  break;
              }
          }
        }     
        
        // This branch covers both an empty or null list and a list without the acceptable id. It
        // wraps the KPI-level execution info in a range-level one that names the range, so the
        // handler can report which range was absent.
        if (kpiRangeBean == null) {
            
            // Get the KPI context definition execution info
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OK", "Total_No._of_Reject_Request_in_OK");
            
            // Get the KPI range definition execution info
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");

            // Set the exception
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            
            // The handler receives the configuration, the exception, the range execution info and
            // the current event, and it logs through this class's logger and source name. The
            // throw below runs whenever the handler returns, so the getter never continues with a
            // null range.
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                    null, getCurrentEvent(), logger, LOGGER_NAME);
            
            // Wrapping the KpiAccessException keeps the original cause attached while signalling
            // that the rest of this evaluation must not run.
            throw new StopFurtherExecutionException(e);
        }
        // Start value of the acceptable range. The other getters differ only in the id they match
        // and in whether they read getStartValue or getEndValue.
        value = kpiRangeBean.getStartValue();

        // Worked example: with a start value of 25, FINER logging writes "KPI Value received from
        // KPI Bean=25". ret then wraps 25, and the exit record shows it.
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            // The BigDecimal is passed straight to XsDecimal, with no rounding or scaling at this
            // step.
            ret = new XsDecimal(value);
        }
        else {
            
            // Get the KPI context definition execution info
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OK", "Total_No._of_Reject_Request_in_OK");
            
            // Set the exception
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            
            // Unlike the missing-range branch, this call is not followed by a throw. Only
            // KPI-level execution info is passed, without the range name. If the handler returns
            // normally, execution falls through to the exit log and null is returned.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Logged whether ret holds a value or is null, so a null result appears as "Exit:null" in
        // the trace.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        // The result is either an XsDecimal built from the acceptable start value or null, after
        // the handler has been told about a missing value.
        return ret;
    }




    /**
     * Gets K_Total_No_Of_Reject_Request_In_OK_KR_Acceptable_1658_ES_EndValue_829.
     * 
     * @throws OMRuntimeException 
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_OK_KR_Acceptable_1658_ES_EndValue_829() throws OMRuntimeException {

        final String METHOD = "getK_Total_No_Of_Reject_Request_In_OK_KR_Acceptable_1658_ES_EndValue_829()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // See if this is the first time it is called within this context.
        if (K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh) {
            // Same shared refresh as in the other getters: if any of them has already run on this
            // instance, this block is skipped and the cached bean is reused.
            refreshK_Total_No_Of_Reject_Request_In_OK();
            K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh = false;
        }

       List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_OKKpiBean.getKpiRangeBeans();  
       KpiRangeBean kpiRangeBean = null;

       if(kpiRangeBeans!=null) {
          for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
              // It searches for the same acceptable id as the start-value getter, so both read
              // their boundaries from the same range object.
              if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_OK/acceptable")) {
                  kpiRangeBean = currentKpiRangeBean;
                  break;
              }
          }
        }     
        
        // If no acceptable range is found, the end value can never be read; the failure is
        // reported with range name "acceptable" and execution stops.
        if (kpiRangeBean == null) {
            
            // Get the KPI context definition execution info
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OK", "Total_No._of_Reject_Request_in_OK");
            
            // Get the KPI range definition execution info
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");

            // Set the exception
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                    null, getCurrentEvent(), logger, LOGGER_NAME);
            
            // Because of this throw, the code after the block may assume kpiRangeBean is non-null.
            throw new StopFurtherExecutionException(e);
        }
        // The end value of the acceptable range comes from the same matched bean as its start
        // value, and the two are not checked against each other here.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
            
            // Get the KPI context definition execution info
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OK", "Total_No._of_Reject_Request_in_OK");
            
            // Set the exception
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            
            // A null end value is reported but does not stop execution by itself, so callers of
            // this getter must handle a null return.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        // Returns the wrapped end value, or null as described at the null-value branch.
        return ret;
    }







    /**
     * Gets K_Total_No_Of_Reject_Request_In_OK_KR_Warning_1660_KS_StartValue_830.
     * 
     * @throws OMRuntimeException 
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_OK_KR_Warning_1660_KS_StartValue_830() throws OMRuntimeException {

        final String METHOD = "getK_Total_No_Of_Reject_Request_In_OK_KR_Warning_1660_KS_StartValue_830()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // See if this is the first time it is called within this context.
        if (K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh) {
            // The refresh runs only while the shared flag is still true, so its cost is paid once
            // per instance.
            refreshK_Total_No_Of_Reject_Request_In_OK();
            K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh = false;
        }

       List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_OKKpiBean.getKpiRangeBeans();  
       KpiRangeBean kpiRangeBean = null;

       if(kpiRangeBeans!=null) {
          for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
              // Only the range whose id ends in /warning is accepted. The acceptable and attention
              // entries in the same list are skipped.
              if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_OK/warning")) {
                  kpiRangeBean = currentKpiRangeBean;
                  break;
              }
          }
        }     
        
        if (kpiRangeBean == null) {
            
            // Get the KPI context definition execution info
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OK", "Total_No._of_Reject_Request_in_OK");
            
            // Get the KPI range definition execution info
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

            // Set the exception
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                    null, getCurrentEvent(), logger, LOGGER_NAME);
            
            // This stops further execution when the warning range is absent, just as the
            // acceptable getters do for their range.
            throw new StopFurtherExecutionException(e);
        }
        // Reads the lower boundary of the warning range.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
            
            // Get the KPI context definition execution info
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OK", "Total_No._of_Reject_Request_in_OK");
            
            // Set the exception
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            
            // Reports a null warning start value. ret stays null, so the exit log and the return
            // value both show null if the handler returns.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        return ret;
    }




    /**
     * Gets K_Total_No_Of_Reject_Request_In_OK_KR_Warning_1660_ES_EndValue_830.
     * 
     * @throws OMRuntimeException 
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_OK_KR_Warning_1660_ES_EndValue_830() throws OMRuntimeException {

        final String METHOD = "getK_Total_No_Of_Reject_Request_In_OK_KR_Warning_1660_ES_EndValue_830()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // See if this is the first time it is called within this context.
        if (K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh) {
            // The same first-call refresh and flag clearing as in every getter of this class.
            refreshK_Total_No_Of_Reject_Request_In_OK();
            K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh = false;
        }

       List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_OKKpiBean.getKpiRangeBeans();  
       KpiRangeBean kpiRangeBean = null;

       if(kpiRangeBeans!=null) {
          for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
              // Matching the warning id again means the warning start and end getters always read
              // the same range entry.
              if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_OK/warning")) {
                  kpiRangeBean = currentKpiRangeBean;
                  break;
              }
          }
        }     
        
        if (kpiRangeBean == null) {
            
            // Get the KPI context definition execution info
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OK", "Total_No._of_Reject_Request_in_OK");
            
            // Get the KPI range definition execution info
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

            // Set the exception
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                    null, getCurrentEvent(), logger, LOGGER_NAME);
            
            // This throw is reached only when no warning range exists in the list, including when
            // the list is null or empty.
            throw new StopFurtherExecutionException(e);
        }
        // Reads the upper boundary of the warning range.
        value = kpiRangeBean.getEndValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            // Wraps the warning end value. For example, an end value of 50 is returned as an
            // XsDecimal holding 50.
            ret = new XsDecimal(value);
        }
        else {
            
            // Get the KPI context definition execution info
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OK", "Total_No._of_Reject_Request_in_OK");
            
            // Set the exception
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            
            // The same null-value reporting as the other getters, with KPI-level info only.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        // Returns the warning end value or null.
        return ret;
    }







    /**
     * Gets K_Total_No_Of_Reject_Request_In_OK_KR_Attention_1662_KS_StartValue_831.
     * 
     * @throws OMRuntimeException 
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_OK_KR_Attention_1662_KS_StartValue_831() throws OMRuntimeException {

        final String METHOD = "getK_Total_No_Of_Reject_Request_In_OK_KR_Attention_1662_KS_StartValue_831()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        XsDecimal ret = null;
        BigDecimal value = null;

        // See if this is the first time it is called within this context.
        if (K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh) {
            // Runs the shared refresh if no other getter has done so yet on this instance.
            refreshK_Total_No_Of_Reject_Request_In_OK();
            K_Total_No_Of_Reject_Request_In_OKKpiBeanNeedsRefresh = false;
        }

       List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_OKKpiBean.getKpiRangeBeans();  
       KpiRangeBean kpiRangeBean = null;

       if(kpiRangeBeans!=null) {
          for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
              // Looks for the attention range by its full id. As in the other getters, the first
              // entry with that id wins.
              if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_OK/attention")) {
                  kpiRangeBean = currentKpiRangeBean;
                  break;
              }
          }
        }     
        
        if (kpiRangeBean == null) {
            
            // Get the KPI context definition execution info
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OK", "Total_No._of_Reject_Request_in_OK");
            
            // Get the KPI range definition execution info
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");

            // Set the exception
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                    null, getCurrentEvent(), logger, LOGGER_NAME);
            
            // This throw stops execution when no attention range is configured.
            throw new StopFurtherExecutionException(e);
        }
        // Reads the start boundary of the attention range.
        value = kpiRangeBean.getStartValue();

        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        }
        else {
            
            // Get the KPI context definition execution info
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                    "Total Reject Requests in OK", "Total_No._of_Reject_Request_in_OK");
            
            // Set the exception
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            
            // Reports a null attention start value. No exception is thrown here, so the method
            // goes on to return null if the handler returns.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        // Returns the attention start value as an XsDecimal, or null after the null-value report.
        return ret;
    }






}
