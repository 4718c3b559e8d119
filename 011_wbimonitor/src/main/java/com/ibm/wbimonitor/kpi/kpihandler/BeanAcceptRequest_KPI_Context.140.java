/*
 * Serves the current value, the target and range bounds of two KPIs, the TX and UT
 * inactive-patient ratios, as XsDecimal results. Each getter first refreshes its KPI bean if that
 * bean's NeedsRefresh flag is still TRUE, then clears the flag, so later getters on the same
 * instance reuse the cached bean. The shown code never sets a flag back to TRUE. Range getters
 * scan the bean's range list for one fixed range id. A failed refresh, a missing bean or a missing
 * range is reported through MCExceptionHandler and ends execution with
 * StopFurtherExecutionException, while a null value is reported and the getter then returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one cached KPI bean and one refresh flag per KPI, and the getters share them, so the first
 * getter called for a KPI pays for the refresh and the rest read the same snapshot.
 */
public class BeanAcceptRequest_KPI_Context
  extends BaseBeanAcceptRequest_KPI_Context
  implements AcceptRequest_KPI_Context
{
  /**
   * Taken from the runtime class, so a subclass traces under its own name; it is used as the
   * source class only in the FINER value traces.
   */
  private final String CLASSNAME = this.getClass().getName();

  /**
   * Source-class label for the FINEST entry and exit traces, and the logger label passed to every
   * MCExceptionHandler call.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
  /**
   * Static, so all instances share one logger, and its messages resolve against the
   * runtimeMessages resource bundle.
   */
  private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Starts null, and refreshK_Inactive_Patient_Ratio_In_UT calls it directly, so it must be
   * assigned before any UT getter triggers a refresh.
   */
  protected com.ibm.wbimonitor.kpi.spi.KpiAccess kpiAccess = null;

   /**
    * Cached TX bean; it is only read after the refresh guard has run, so code reading it must keep
    * that guard in front.
    */
   private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Inactive_Patient_Ratio_In_TXKpiBean = null;
   /**
    * TRUE until the first TX refresh returns normally, which makes the first TX getter on an
    * instance fetch the bean.
    */
   private java.lang.Boolean K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh = Boolean.TRUE;
   /**
    * Cached UT bean, replaced by each successful UT refresh; it is null before the first one.
    */
   private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Inactive_Patient_Ratio_In_UTKpiBean = null;
   /**
    * Same role as the TX flag, but for the UT bean.
    */
   private java.lang.Boolean K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh = Boolean.TRUE;

  /**
   * Returns the start bound of the TX "attention" range: it refreshes the bean if needed, finds
   * the range by its full id, and wraps the BigDecimal start value.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_TX_KR_Attention_516_KS_StartValue_258() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
  {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_TX_KR_Attention_516_KS_StartValue_258()";

    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    if (K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh.booleanValue()) {
      // Refresh the KPI bean.
       refreshK_Inactive_Patient_Ratio_In_TX();

       // Cleared only after the refresh returns; if the refresh throws, the flag stays TRUE and
       // the next getter retries it.
       K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh = Boolean.FALSE;
    }

    // Dereferences the bean without a null check, relying on the refresh having produced a bean on
    // this or an earlier call.
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_TXKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    // A null range list is treated like a list with no match and leads to the range-missing branch
    // below.
    if (kpiRangeBeans!=null) {
       Iterator iterator = kpiRangeBeans.iterator();
       while (iterator.hasNext()) {
         KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
         // Exact, case-sensitive id match, and the first matching range wins; for example, a list
         // holding ".../acceptable" then ".../attention" stops at the second entry.
         if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_TX/attention")) {
            kpiRangeBean = currentKpiRangeBean;
            break;
         }
       }
    }

    // A missing range cannot yield a value, so it is reported with the KPI and range context and
    // then execution stops.
    if (kpiRangeBean == null) {
       KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Inactive Patients", "Inactive_Patient_ratio_in_TX");
       // The range is identified twice as "attention", once as its display name and once as its
       // id.
       KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");

       KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
       throw new StopFurtherExecutionException(e);
    }

     com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

     BigDecimal value = null;
     value = kpiRangeBean.getStartValue();

     // If the start bound is unset, the handler reports it, and the method returns null unless
     // that handler throws.
     if (value!=null) {
       if(logger.isLoggable(WsLevel.FINER))
       {logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
       ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
     } else {
       KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Inactive Patients", "Inactive_Patient_ratio_in_TX");
       KpiAccessException e = new KpiAccessException("KPI range value was null");
       MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
     }

     if(logger.isLoggable(WsLevel.FINEST))
     {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
     }

     return ret;

  }

  /**
   * Mirror of the attention start-value getter; it differs only in reading the end bound of the
   * same TX "attention" range.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_TX_KR_Attention_516_ES_EndValue_258() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
  {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_TX_KR_Attention_516_ES_EndValue_258()";

    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    if (K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh.booleanValue()) {
      // Refresh the KPI bean.
       refreshK_Inactive_Patient_Ratio_In_TX();

       K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh = Boolean.FALSE;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_TXKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans!=null) {
       Iterator iterator = kpiRangeBeans.iterator();
       while (iterator.hasNext()) {
         KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
         if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_TX/attention")) {
            kpiRangeBean = currentKpiRangeBean;
            break;
         }
       }
    }

    if (kpiRangeBean == null) {
       KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Inactive Patients", "Inactive_Patient_ratio_in_TX");
       KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");

       KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
       throw new StopFurtherExecutionException(e);
    }

     com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

     BigDecimal value = null;
     // The only change from the start-value getter: the end bound is read instead of the start
     // bound.
     value = kpiRangeBean.getEndValue();

     if (value!=null) {
       if(logger.isLoggable(WsLevel.FINER))
       {logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
       ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
     } else {
       KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Inactive Patients", "Inactive_Patient_ratio_in_TX");
       KpiAccessException e = new KpiAccessException("KPI range value was null");
       MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
     }

     if(logger.isLoggable(WsLevel.FINEST))
     {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
     }

     return ret;

  }

   /**
    * Fetches fresh value, target and range data for the UT KPI and stores the result in the cached
    * bean; it does not touch the refresh flag, which the callers clear themselves.
    */
   public void refreshK_Inactive_Patient_Ratio_In_UT() throws OMRuntimeException {
     final String METHOD = "refreshK_Inactive_Patient_Ratio_In_UT() ";

     // Check if tracing is enabled
     if(logger.isLoggable(WsLevel.FINEST))
     {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
     }
     try {
            // Passes in the current bean, which is null on the first call, and replaces the field
            // with whatever comes back.
            K_Inactive_Patient_Ratio_In_UTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_UTKpiBean);
     } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Inactive Patients", "Inactive_Patient_ratio_in_UT");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }
     // A refresh that yields no KPI bean is reported and stops further execution.
     if (K_Inactive_Patient_Ratio_In_UTKpiBean == null) {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Inactive Patients", "Inactive_Patient_ratio_in_UT");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

     if(logger.isLoggable(WsLevel.FINER))
     {logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_UT");}

     // Check if tracing is enabled
     if(logger.isLoggable(WsLevel.FINEST))
     {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
     }
   }

  /**
   * Returns the UT KPI's current value, refreshing the UT bean first if its flag is still set.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_UT() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
  {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_UT()";

    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    if (K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh.booleanValue()) {
      // Refresh the KPI bean.
       refreshK_Inactive_Patient_Ratio_In_UT();

       K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh = Boolean.FALSE;
    }

     com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

     BigDecimal value = null;
     // No range lookup is needed here; the value comes straight from the bean.
     value = K_Inactive_Patient_Ratio_In_UTKpiBean.getKpiValue();

     // A null KPI value is reported through the value-null handler, and ret stays null for the
     // return below.
     if (value!=null) {
       if(logger.isLoggable(WsLevel.FINER))
       {logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
       ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
     } else {
       KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Inactive Patients", "Inactive_Patient_ratio_in_UT");
       KpiAccessException e = new KpiAccessException("KPI value was null");
       MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
     }

     if(logger.isLoggable(WsLevel.FINEST))
     {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
     }

     return ret;

  }

  /**
   * Returns the UT KPI's target value, using the same refresh-then-read pattern as the value
   * getter.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_UT_Target_87() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
  {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_UT_Target_87()";

    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    if (K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh.booleanValue()) {
      // Refresh the KPI bean.
       refreshK_Inactive_Patient_Ratio_In_UT();

       K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh = Boolean.FALSE;
    }

     com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

     BigDecimal value = null;
     // Target instead of the KPI value; a null target goes to its own target-null handler.
     value = K_Inactive_Patient_Ratio_In_UTKpiBean.getTarget();

     if (value!=null) {
       if(logger.isLoggable(WsLevel.FINER))
       {logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
       ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
     } else {
       KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Inactive Patients", "Inactive_Patient_ratio_in_UT");
       KpiAccessException e = new KpiAccessException("KPI target value was null");
       MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
     }

     if(logger.isLoggable(WsLevel.FINEST))
     {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
     }

     return ret;

  }

  /**
   * Returns the start bound of the UT "acceptable" range, found by its full id in the refreshed UT
   * bean's range list.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_UT_KR_Acceptable_518_KS_StartValue_259() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
  {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_UT_KR_Acceptable_518_KS_StartValue_259()";

    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    if (K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh.booleanValue()) {
      // Refresh the KPI bean.
       refreshK_Inactive_Patient_Ratio_In_UT();

       K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh = Boolean.FALSE;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_UTKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans!=null) {
       Iterator iterator = kpiRangeBeans.iterator();
       while (iterator.hasNext()) {
         KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
         // The id must match in full, with the UT path and the "acceptable" suffix; a range from
         // the TX KPI or named "attention" never matches here.
         if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_UT/acceptable")) {
            kpiRangeBean = currentKpiRangeBean;
            break;
         }
       }
    }

    // With no acceptable range on the UT bean, the handler is given the UT KPI and range context
    // before execution stops.
    if (kpiRangeBean == null) {
       KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Inactive Patients", "Inactive_Patient_ratio_in_UT");
       KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");

       KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
       throw new StopFurtherExecutionException(e);
    }

     com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

     BigDecimal value = null;
     // An unset start bound leads to the range-value-null report and a null result, not to an
     // exception thrown here.
     value = kpiRangeBean.getStartValue();

     if (value!=null) {
       if(logger.isLoggable(WsLevel.FINER))
       {logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
       ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
     } else {
       KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Inactive Patients", "Inactive_Patient_ratio_in_UT");
       KpiAccessException e = new KpiAccessException("KPI range value was null");
       MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
     }

     if(logger.isLoggable(WsLevel.FINEST))
     {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
     }

     return ret;

  }

  /**
   * Mirror of the acceptable start-value getter, reading the end bound of the same UT "acceptable"
   * range.
   */
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_UT_KR_Acceptable_518_ES_EndValue_259() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
  {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_UT_KR_Acceptable_518_ES_EndValue_259()";

    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    if (K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh.booleanValue()) {
      // Refresh the KPI bean.
       refreshK_Inactive_Patient_Ratio_In_UT();

       K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh = Boolean.FALSE;
    }

    // The list comes from the shared cached bean, so a refresh triggered by an earlier UT getter
    // on this instance also serves this lookup.
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_UTKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans!=null) {
       Iterator iterator = kpiRangeBeans.iterator();
       while (iterator.hasNext()) {
         KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
         if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_UT/acceptable")) {
            kpiRangeBean = currentKpiRangeBean;
            break;
         }
       }
    }

    if (kpiRangeBean == null) {
       KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Inactive Patients", "Inactive_Patient_ratio_in_UT");
       KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");

       KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
       throw new StopFurtherExecutionException(e);
    }

     com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;

     BigDecimal value = null;
     // End bound instead of start bound; everything else matches the start-value getter.
     value = kpiRangeBean.getEndValue();

     if (value!=null) {
       if(logger.isLoggable(WsLevel.FINER))
       {logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
       ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
     } else {
       KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Utah Inactive Patients", "Inactive_Patient_ratio_in_UT");
       KpiAccessException e = new KpiAccessException("KPI range value was null");
       MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
     }

     if(logger.isLoggable(WsLevel.FINEST))
     {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
     }

     // Null here means the end bound was unset and the null-value handler returned without
     // throwing.
     return ret;

  }

}
