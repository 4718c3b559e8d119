/*
 * Exposes one KPI's current value and target, plus the start and end values of its acceptable and
 * warning ranges, as XsDecimal results. Every getter first checks a shared refresh flag and, when
 * it is set, calls refreshK_Total_No_Of_Reject_Request_In_TX before reading the shared KpiBean
 * field, so whichever getter runs first triggers the load and the rest reuse it. Range getters
 * scan the bean's range list for a fixed range id. A missing list or id is reported through
 * MCExceptionHandler and then ends in StopFurtherExecutionException. A null value, target or bound
 * goes to a different MCExceptionHandler call, after which the getter returns null if that call
 * returns normally.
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

// Getters that read the reject-request KPI value, its target, and the start and
// end values of its acceptable and warning ranges, with logging and null handling for each.
public class BeanRejectRequest_KPI_Context extends
    BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

  /**
   * Runtime class name, so a subclass logs under its own name; used as the source class only for
   * the FINER value messages, while entry and exit records use LOGGER_NAME.
   */
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Source-class label for entry and exit trace records; it ends with a colon, so it differs from
   * the logger's own name below.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
  /**
   * One logger shared by all instances; its messages are looked up in the named runtime resource
   * bundle.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
  /**
   * KPI bean that every getter reads; it starts null and each getter dereferences it right after
   * the refresh check, so the refresh step must leave it set.
   */
  private KpiBean K_Total_No_Of_Reject_Request_In_TXKpiBean = null;
  /**
   * Starts true so the first getter call loads the bean; as a boxed Boolean it is auto-unboxed in
   * each if test.
   */
  private Boolean K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh = true;


  /**
   * This method returns the value of the K_Total_No_Of_Reject_Request_In_TX KPI
   */
  public XsDecimal getK_Total_No_Of_Reject_Request_In_TX() throws OMRuntimeException {
    // Method label passed with every trace record of this call.
    final String METHOD = "getK_Total_No_Of_Reject_Request_In_TX()";
      // Guarding with isLoggable skips building the record when FINEST tracing is off.
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
    
    // Lazy load: the flag is cleared only after the refresh returns, so if refreshing throws, the
    // flag stays true and the next getter call tries again.
    if (K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Reject_Request_In_TX();
      K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh = false;
    }
	    XsDecimal ret = null;
    BigDecimal value = null;
	    // A null here means the bean holds no value; that case goes to the else branch instead of
	    // into the XsDecimal constructor.
	    value = K_Total_No_Of_Reject_Request_In_TXKpiBean.getKpiValue();
	    if ( value != null) {
	      if(logger.isLoggable(WsLevel.FINER)){
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	      }
	      // Wraps the BigDecimal; for example a value of 12 becomes an XsDecimal holding 12, which
	      // is returned.
	      ret = new XsDecimal(value);
      } else {
        //Handle null KPI value
        KPIExecutionInformation execInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Total Reject Requests in TX", "Total_No._of_Reject_Request_in_TX");
	    // The exception is built only to hand to the handler and is not thrown here; whether
	    // execution goes on depends on the handler.
	    KpiAccessException e = new KpiAccessException("KPI value was null");
	    // If the handler returns normally, ret is still null, so the method logs "Exit:null" and
	    // returns null to the caller.
	    MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,
	        execInfo,
	        null,getCurrentEvent(),logger,LOGGER_NAME);
	}
    
       	  // The exit trace shows the result, or null when the value was missing.
       	  if (logger.isLoggable(WsLevel.FINEST)) {
    	    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
    	  }
	  return ret;

  }



  /**
   * 
   * This method returns the target value of the K_Total_No_Of_Reject_Request_In_TX_Target_215 KPI
   */
  public XsDecimal getK_Total_No_Of_Reject_Request_In_TX_Target_215() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Reject_Request_In_TX_Target_215()";
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
	    
    // Same lazy-load step as the value getter; the target lives on the same KpiBean, so one
    // refresh serves both getters.
    if (K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Reject_Request_In_TX();
      K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh = false;
    }
    	    XsDecimal ret = null;
    BigDecimal value = null;
    	    // Reads the target rather than the current value from the same bean; a bean without a
    	    // target yields null here.
    	    value = K_Total_No_Of_Reject_Request_In_TXKpiBean.getTarget();
    	    if (value != null) {
	      if(logger.isLoggable(WsLevel.FINER)){
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	      }
	      ret = new XsDecimal(value);
      } else {     
        //Handle null KPI Target value
        KPIExecutionInformation execInfo = new KPIExecutionInformation(
            getKPIContextDefinitionExecutionInformation(),
            "Total Reject Requests in TX", "Total_No._of_Reject_Request_in_TX");
	    KpiAccessException e = new KpiAccessException("KPI target value was null");
	    // Target nulls go to a separate handler method from value nulls, so they can be reported
	    // apart; if it returns, null is returned.
	    MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            }
       	    
       	  if (logger.isLoggable(WsLevel.FINEST)) {
    	    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
    	  }
    	    return ret;

  }



  /**
   * This method returns the value for /HealthcarePayer/Total_No._of_Reject_Request_in_TX/acceptable
   */
  public XsDecimal getK_Total_No_Of_Reject_Request_In_TX_KR_Acceptable_1274_KS_StartValue_637() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Reject_Request_In_TX_KR_Acceptable_1274_KS_StartValue_637()";
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }

      // The refresh must come before reading the range list, because the list is taken from the
      // bean it loads.
      if (K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Reject_Request_In_TX();
      K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh = false;
    }
    
    // The range list may be null; the loop is then skipped and the bean-missing branch below
    // handles it.
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_TXKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
    
      // Linear scan by range id: the first bean whose id equals the acceptable path wins and later
      // duplicates are ignored. For example, ranges [warning, acceptable] stop at the second
      // entry.
      for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        if (currentKpiRangeBean.getKpiRangeId().equals(
            "/HealthcarePayer/Total_No._of_Reject_Request_in_TX/acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    // Reached both when the list is null and when no entry carries the acceptable id.
    if (kpiRangeBean == null) {
      //Handle access failure
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total Reject Requests in TX", "Total_No._of_Reject_Request_in_TX");
      // Wraps the KPI-level info with the range id and name, both "acceptable", so the report
      // names which range was missing.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
          kpiExecInfo, "acceptable", "acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        // Thrown whatever the handler did, so a missing range never yields a null result; the
        // caller's execution stops here.
        throw new StopFurtherExecutionException(e);
    }

      XsDecimal ret = null;
    BigDecimal value = null;
      // Start bound of the acceptable range; a range with no start gives null and takes the else
      // branch.
      value = kpiRangeBean.getStartValue();
      if (value != null) {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME,  METHOD,"KPI Value received from KPI Bean="+value);
        }
        ret = new XsDecimal(value);
      }
      else {
      //Handle null KPI Range value
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total Reject Requests in TX", "Total_No._of_Reject_Request_in_TX");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      // Unlike the missing-bean case, this passes only KPI-level info without the range and does
      // not throw afterwards; if the handler returns, the method returns null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        }
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
      }
    return ret;
  }

  /**
   * This method returns the value for /HealthcarePayer/Total_No._of_Reject_Request_in_TX/acceptable
   */
  public XsDecimal getK_Total_No_Of_Reject_Request_In_TX_KR_Acceptable_1274_ES_EndValue_637() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Reject_Request_In_TX_KR_Acceptable_1274_ES_EndValue_637()";
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }

      // Same lazy load as the other getters, sharing the one flag.
      if (K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Reject_Request_In_TX();
      K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh = false;
    }
    
    // Same lookup as the start-value getter; only the bound read after the lookup differs.
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_TXKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
    
      for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        if (currentKpiRangeBean.getKpiRangeId().equals(
            "/HealthcarePayer/Total_No._of_Reject_Request_in_TX/acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if (kpiRangeBean == null) {
      //Handle access failure
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total Reject Requests in TX", "Total_No._of_Reject_Request_in_TX");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
          kpiExecInfo, "acceptable", "acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        // As in the start getter, a missing acceptable range stops execution instead of returning
        // null.
        throw new StopFurtherExecutionException(e);
    }

      XsDecimal ret = null;
    BigDecimal value = null;
      // End bound of the acceptable range; together with the start getter it gives both limits,
      // e.g. start 0 and end 10 for a range from 0 to 10.
      value = kpiRangeBean.getEndValue();
      if (value != null) {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME,  METHOD,"KPI Value received from KPI Bean="+value);
        }
        ret = new XsDecimal(value);
      }
      else {
      //Handle null KPI Range value
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total Reject Requests in TX", "Total_No._of_Reject_Request_in_TX");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      // A null end bound is reported with KPI-level info only; if the handler returns, this getter
      // returns null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        }
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
      }
    return ret;
  }

  /**
   * This method returns the value for /HealthcarePayer/Total_No._of_Reject_Request_in_TX/warning
   */
  public XsDecimal getK_Total_No_Of_Reject_Request_In_TX_KR_Warning_1276_KS_StartValue_638() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Reject_Request_In_TX_KR_Warning_1276_KS_StartValue_638()";
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }

      // Same lazy load; whichever getter runs first pays for the refresh.
      if (K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Reject_Request_In_TX();
      K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh = false;
    }
    
    // Range list of the shared bean, searched below for the warning id.
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_TXKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
    
      // First-match scan as for the acceptable range, now comparing against the warning path.
      for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        if (currentKpiRangeBean.getKpiRangeId().equals(
            "/HealthcarePayer/Total_No._of_Reject_Request_in_TX/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if (kpiRangeBean == null) {
      //Handle access failure
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total Reject Requests in TX", "Total_No._of_Reject_Request_in_TX");
      // Range info carries "warning" as both id and name, so the failure report names the warning
      // range.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
          kpiExecInfo, "warning", "warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        // A missing warning range ends execution here instead of returning null.
        throw new StopFurtherExecutionException(e);
    }

      XsDecimal ret = null;
    BigDecimal value = null;
      // Start bound of the warning range; a null is handled as in the other range getters.
      value = kpiRangeBean.getStartValue();
      if (value != null) {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME,  METHOD,"KPI Value received from KPI Bean="+value);
        }
        ret = new XsDecimal(value);
      }
      else {
      //Handle null KPI Range value
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total Reject Requests in TX", "Total_No._of_Reject_Request_in_TX");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        }
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
      }
    return ret;
  }

  /**
   * This method returns the value for /HealthcarePayer/Total_No._of_Reject_Request_in_TX/warning
   */
  public XsDecimal getK_Total_No_Of_Reject_Request_In_TX_KR_Warning_1276_ES_EndValue_638() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Reject_Request_In_TX_KR_Warning_1276_ES_EndValue_638()";
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }

      // Same lazy load as the other getters.
      if (K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Reject_Request_In_TX();
      K_Total_No_Of_Reject_Request_In_TXKpiBeanNeedsRefresh = false;
    }
    
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_TXKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null)
    {
    
      // Same first-match scan for the warning id; the end getter finds the same bean as the start
      // getter.
      for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        if (currentKpiRangeBean.getKpiRangeId().equals(
            "/HealthcarePayer/Total_No._of_Reject_Request_in_TX/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if (kpiRangeBean == null) {
      //Handle access failure
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total Reject Requests in TX", "Total_No._of_Reject_Request_in_TX");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
          kpiExecInfo, "warning", "warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        // Thrown after the handler call, so a missing warning range never reaches the value read.
        throw new StopFurtherExecutionException(e);
    }

      XsDecimal ret = null;
    BigDecimal value = null;
      // End bound of the warning range; this getter and the acceptable end getter differ only in
      // the id matched and the label in the failure report.
      value = kpiRangeBean.getEndValue();
      if (value != null) {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME,  METHOD,"KPI Value received from KPI Bean="+value);
        }
        ret = new XsDecimal(value);
      }
      else {
      //Handle null KPI Range value
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total Reject Requests in TX", "Total_No._of_Reject_Request_in_TX");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      // Null end bound: the handler is told about the KPI only, and if it returns, this getter
      // returns null rather than throwing.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        }
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
      }
    return ret;
  }

}
