/*
 * Supplies decimal KPI values for one monitor model context: the current value and target of one
 * KPI, and the start or end values of named ranges on two KPIs. Each KPI is cached as a bean with
 * its own refresh flag. The first getter to run for a KPI loads the bean and clears the flag, and
 * later getters on the same object read the cached bean. Range getters scan the bean's range list
 * for one exact range id. A missing range is reported to MCExceptionHandler and then execution
 * stops, while a found value is wrapped from BigDecimal into XsDecimal.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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

/**
 * Exposes the getters through Claim_Summary and uses the inherited getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation to build every failure report.
 */
public class BeanClaim_Summary
       extends BaseBeanClaim_Summary
       implements Claim_Summary
{
  /**
   * Built from getClass(), so a subclass instance logs under the subclass name; it is the source
   * class for the FINER value messages, while entry and exit traces use LOGGER_NAME.
   */
  private final String CLASSNAME = this.getClass().getName();

  /**
   * The logger's own name with a trailing colon, passed as the source-class argument of the entry,
   * exit and refresh traces.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary" + ":";

  private static Logger logger = null;

  static {
    // One static logger is shared by all instances and is bound to the runtimeMessages resource
    // bundle when the class is loaded.
    logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary",
                              "com.ibm.wbimonitor.server.common.runtimeMessages");
  }

  /**
   * Used by refreshK_Average_Claims_Amount without a null check, so it must be assigned before the
   * first refresh of that KPI.
   */
  protected KpiAccess kpiAccess = null;

  /**
   * Cached bean for the total auto claims KPI; the three getters below dereference it straight
   * after their refresh step, so that refresh must leave it non-null.
   */
  private KpiBean K_Total_Claims_Amount_Of_Auto_InsuranceKpiBean = null;

  /**
   * Starts true so the first getter loads the bean, and is cleared only after the refresh returns,
   * so a refresh that throws leaves it true and the next call tries again; the boxed Boolean is
   * unboxed in each test and is never assigned null here.
   */
  private Boolean K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = true;

  // Method gets end value of KPI Range bean
  
  public XsDecimal getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Warning_14_ES_EndValue_7() 
    throws OMRuntimeException
  {
    String METHOD = "getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Warning_14_ES_EndValue_7()";

    // The isLoggable guard keeps the trace string from being built when FINEST is off; the same
    // pattern guards every trace in this class.
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Warning_14_ES_EndValue_7()", "Entry");
    }

    // Stays null unless a range value is found, and is what gets returned if the null-value
    // handler returns instead of throwing.
    XsDecimal ret = null;

    // Need state to check if we need to refresh before getting value value
    
    if (K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh)
    {
      // This flag is shared by all three total-claims getters, so after one successful refresh the
      // other two reuse the same bean.
      refreshK_Total_Claims_Amount_Of_Auto_Insurance();
      K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
    }

    BigDecimal value = null;
    // Null here means not found; it stays null both when the bean has no range list and when no id
    // matches.
    KpiRangeBean kpiRangeBean = null;

    // First get KpiRangeBeans out of KpiBean

    List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_Amount_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();

    // A null range list is treated like a list with no match and ends in the not-found branch
    // below.
    if (kpiRangeBeans != null) {

      for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {

        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        // Matching is exact, case-sensitive equality on the full path id. For example, with ranges
        // ordered Acceptable, Attention, Warning, the first two ids fail, the third equals the
        // Warning path, and the loop stops with that bean selected.
        if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Claims_Amount_of_Auto_Insurance/Warning")) {
          kpiRangeBean = currentKpiRangeBean;
          // The first matching range wins; any later range with the same id is ignored.
          break;
        }

      }

    }

    // If nothing found then throw a not found access exception  (currently MC Exception)

    if( kpiRangeBean == null) {

      // The KPI is named by display name and id; the range wrapper below adds the range name and
      // id, both "Warning" here.
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Auto Claims Amount", "Total_Claims_Amount_of_Auto_Insurance");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
		 "Warning", 
		 "Warning");

      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      // The KpiAccessException is only handed to the handler as a report; if the handler returns,
      // it is wrapped in the StopFurtherExecutionException below, so the code never reads a value
      // without a range bean.
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( 
                getConfig(), 
                e,
                execInfo, 
                null, 
                getCurrentEvent(), 
                logger, 
                LOGGER_NAME);

      // Stop any further MC Actions
     throw new StopFurtherExecutionException(e);

    }

    // Found and Kpi Range Bean so get End Value of CKPI Range
     value = kpiRangeBean.getEndValue();

    // A found range with a null end value is a separate case: it is reported through
    // handleKpiRangeValueNullThrowable with KPI-level context only, and no
    // StopFurtherExecutionException follows.
    if (value != null) {

      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, 
                    CLASSNAME, 
                    "getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Warning_14_ES_EndValue_7()", 
                    "KPI Value received from KPI Bean=" + value);
      }
      // XsDecimal is built directly from the BigDecimal; for example, an end value of 2500.00 is
      // returned as new XsDecimal(2500.00).
      ret = new XsDecimal(value);
    } else {

      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Auto Claims Amount", 
                    "Total_Claims_Amount_of_Auto_Insurance");

      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable( 
                getConfig(), 
                e,
                kpiExecInfo, 
                null, 
                getCurrentEvent(), 
                logger, 
                LOGGER_NAME);

    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      // The exit trace prints ret, which reads "null" when the value was missing and the handler
      // returned.
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Warning_14_ES_EndValue_7()", "Exit:" + ret);
    }
    return ret;

  }

  // Method gets start value of KPI Range bean
  
  public XsDecimal getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Attention_16_KS_StartValue_8() 
    throws OMRuntimeException
  {
    String METHOD = "getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Attention_16_KS_StartValue_8()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Attention_16_KS_StartValue_8()", "Entry");
    }

    XsDecimal ret = null;

    // Need state to check if we need to refresh before getting value value
    
    if (K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh)
    {
      // If the Warning getter or the end-value getter already ran on this object, the flag is
      // false and no refresh happens here.
      refreshK_Total_Claims_Amount_Of_Auto_Insurance();
      K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
    }

    BigDecimal value = null;
    KpiRangeBean kpiRangeBean = null;

    // First get KpiRangeBeans out of KpiBean

    List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_Amount_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();

    if (kpiRangeBeans != null) {

      for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {

        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        // This is the same id that the next getter searches for; the two differ only in reading
        // getStartValue or getEndValue from the matched range.
        if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Claims_Amount_of_Auto_Insurance/Attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }

      }

    }

    // If nothing found then throw a not found access exception  (currently MC Exception)

    if( kpiRangeBean == null) {

      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Auto Claims Amount", "Total_Claims_Amount_of_Auto_Insurance");
      // Both the range name and id are "Attention", so the report points at this range rather than
      // at the KPI as a whole.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
		 "Attention", 
		 "Attention");

      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( 
                getConfig(), 
                e,
                execInfo, 
                null, 
                getCurrentEvent(), 
                logger, 
                LOGGER_NAME);

      // Stop any further MC Actions
     throw new StopFurtherExecutionException(e);

    }

    // Found and Kpi Range Bean so get Start Value of CKPI Range
     value = kpiRangeBean.getStartValue();

    // A null start value is reported without range details, and ret stays null unless the handler
    // throws.
    if (value != null) {

      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, 
                    CLASSNAME, 
                    "getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Attention_16_KS_StartValue_8()", 
                    "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {

      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Auto Claims Amount", 
                    "Total_Claims_Amount_of_Auto_Insurance");

      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable( 
                getConfig(), 
                e,
                kpiExecInfo, 
                null, 
                getCurrentEvent(), 
                logger, 
                LOGGER_NAME);

    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Attention_16_KS_StartValue_8()", "Exit:" + ret);
    }
    return ret;

  }

  // Method gets end value of KPI Range bean
  
  public XsDecimal getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Attention_16_ES_EndValue_8() 
    throws OMRuntimeException
  {
    String METHOD = "getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Attention_16_ES_EndValue_8()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Attention_16_ES_EndValue_8()", "Entry");
    }

    XsDecimal ret = null;

    // Need state to check if we need to refresh before getting value value
    
    if (K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh)
    {
      refreshK_Total_Claims_Amount_Of_Auto_Insurance();
      K_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
    }

    BigDecimal value = null;
    KpiRangeBean kpiRangeBean = null;

    // First get KpiRangeBeans out of KpiBean

    List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_Amount_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();

    if (kpiRangeBeans != null) {

      for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {

        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        // The matched range is not kept between calls, so each getter walks the list again from
        // the start.
        if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Claims_Amount_of_Auto_Insurance/Attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }

      }

    }

    // If nothing found then throw a not found access exception  (currently MC Exception)

    if( kpiRangeBean == null) {

      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Auto Claims Amount", "Total_Claims_Amount_of_Auto_Insurance");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
		 "Attention", 
		 "Attention");

      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( 
                getConfig(), 
                e,
                execInfo, 
                null, 
                getCurrentEvent(), 
                logger, 
                LOGGER_NAME);

      // Stop any further MC Actions
     throw new StopFurtherExecutionException(e);

    }

    // Found and Kpi Range Bean so get End Value of CKPI Range
     value = kpiRangeBean.getEndValue();

    // As in the start-value getter, a null end value leads to the range-value handler and a null
    // return if that handler returns.
    if (value != null) {

      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, 
                    CLASSNAME, 
                    "getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Attention_16_ES_EndValue_8()", 
                    "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {

      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Total Auto Claims Amount", 
                    "Total_Claims_Amount_of_Auto_Insurance");

      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable( 
                getConfig(), 
                e,
                kpiExecInfo, 
                null, 
                getCurrentEvent(), 
                logger, 
                LOGGER_NAME);

    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Attention_16_ES_EndValue_8()", "Exit:" + ret);
    }
    return ret;

  }

  /**
   * Bean for the average claims KPI, separate from the total-claims bean, so refreshing one KPI
   * does not touch the other.
   */
  private KpiBean K_Average_Claims_AmountKpiBean = null;

  /**
   * Follows the same rule as the total-claims flag: it starts true and is cleared by a getter only
   * after refreshK_Average_Claims_Amount returns.
   */
  private Boolean K_Average_Claims_AmountKpiBeanNeedsRefresh = true;

  // Method refreshes the bean for CKPI Average Claims Amount from the KPI repository

  public void refreshK_Average_Claims_Amount()
    throws OMRuntimeException
  {
    String METHOD = "refreshK_Average_Claims_Amount() ";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Average_Claims_Amount() ", "Entry");
    }

    // Get it from the repository         
    try {
      // The current bean is passed in (null on the first call), and whatever the repository
      // returns replaces the field, so a later refresh starts from the last loaded bean.
      K_Average_Claims_AmountKpiBean = 
                                        kpiAccess.refreshKpiValueTargetRanges( K_Average_Claims_AmountKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

      // Only the spi KpiAccessException is caught here; it is a different type from the imported
      // server-side KpiAccessException that the null branch below creates, so other exceptions
      // pass through unreported.
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                                                                        "Average Claim Amount", "Average_Claims_Amount");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( 
                                                                   getConfig(), 
                                                                   e,
                                                                   kpiExecInfo, 
                                                                   null,
                                                                   getCurrentEvent(), 
                                                                   logger,
                                                                   LOGGER_NAME);
      // The original spi exception becomes the cause; because the assignment never completed, the
      // field still holds the bean from before the call.
      throw new StopFurtherExecutionException(e);

    }
    // A null result without an exception is also treated as a refresh failure and goes through the
    // same handler with a newly created exception.
    if ( K_Average_Claims_AmountKpiBean == null) {

      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                                                                        "Average Claim Amount", "Average_Claims_Amount");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( 
                                                                   getConfig(), 
                                                                   e,
                                                                   kpiExecInfo, 
                                                                   null, 
                                                                   getCurrentEvent(), 
                                                                   logger, 
                                                                   LOGGER_NAME);
     throw new StopFurtherExecutionException(e);
    }

    // Got it from the repository

    if (logger.isLoggable(WsLevel.FINER)) {
      // This trace is reached only after both failure checks pass, so it means the field now holds
      // a non-null bean.
      logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Average_Claims_Amount() ", "Refreshed KPI Bean=/ClaimSummaryMM/Average_Claims_Amount");
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Average_Claims_Amount() ", "Exit");
    }
  }
  // Method gets current value of KPI bean (currently from repository)
  
  public XsDecimal getK_Average_Claims_Amount()
    throws OMRuntimeException
  {
    String METHOD = "getK_Average_Claims_Amount()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Claims_Amount()", "Entry");
    }

    XsDecimal ret = null;

    // Need state to check if we need to refresh before getting value value
    
    if (K_Average_Claims_AmountKpiBeanNeedsRefresh)
    {
      // The value, target and range getters for this KPI share this flag, so whichever runs first
      // performs the refresh.
      refreshK_Average_Claims_Amount();
      K_Average_Claims_AmountKpiBeanNeedsRefresh = false;
    }

    BigDecimal value = null;

    // No null check on the bean is needed here: the flag is cleared only after a refresh that
    // returned, and such a refresh has already rejected a null bean.
    value = K_Average_Claims_AmountKpiBean.getKpiValue();

    if (value != null) {

      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, 
                    CLASSNAME, 
                    "getK_Average_Claims_Amount()", 
                    "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {

      // A null current value goes to the value-specific handler with KPI context only; if it
      // returns, ret stays null.
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Average Claim Amount", 
                    "Average_Claims_Amount");

      KpiAccessException e = new KpiAccessException("KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable( 
                getConfig(), 
                e,
                kpiExecInfo, 
                null, 
                getCurrentEvent(), 
                logger, 
                LOGGER_NAME);

    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Claims_Amount()", "Exit:" + ret);
    }
    return ret;

  }
  // Method gets Target Value of KPI bean (currently from repository)
  
  public XsDecimal getK_Average_Claims_Amount_Target_2() 
                                throws OMRuntimeException
  {
    String METHOD = "getK_Average_Claims_Amount_Target_2()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Claims_Amount_Target_2()", "Entry");
    }

    XsDecimal ret = null;

    // Need state to check if we need to refresh before getting target value
    
    if (K_Average_Claims_AmountKpiBeanNeedsRefresh)
    {
      refreshK_Average_Claims_Amount();
      K_Average_Claims_AmountKpiBeanNeedsRefresh = false;
    }

    BigDecimal value = null;

    // The target is read from the same cached bean as the current value, so both come from the
    // same refresh.
    value = K_Average_Claims_AmountKpiBean.getTarget();

    if (value != null) {

      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, 
                    CLASSNAME, 
                    "getK_Average_Claims_Amount_Target_2()", 
                    "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {

      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Average Claim Amount", 
                    "Average_Claims_Amount");

      KpiAccessException e = new KpiAccessException("KPI target value was null");
      // This is the target-specific handler; as in the value getter, no
      // StopFurtherExecutionException follows, so a handler that returns yields null.
      MCExceptionHandler.handleKpiTargetValueNullThrowable( 
                getConfig(), 
                e,
                kpiExecInfo, 
                null, 
                getCurrentEvent(), 
                logger, 
                LOGGER_NAME);

    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Claims_Amount_Target_2()", "Exit:" + ret);
    }
    return ret;

  }
 
  // Method gets start value of KPI Range bean
  
  public XsDecimal getK_Average_Claims_Amount_KR_Acceptable_18_KS_StartValue_9() 
    throws OMRuntimeException
  {
    String METHOD = "getK_Average_Claims_Amount_KR_Acceptable_18_KS_StartValue_9()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Claims_Amount_KR_Acceptable_18_KS_StartValue_9()", "Entry");
    }

    XsDecimal ret = null;

    // Need state to check if we need to refresh before getting value value
    
    if (K_Average_Claims_AmountKpiBeanNeedsRefresh)
    {
      refreshK_Average_Claims_Amount();
      K_Average_Claims_AmountKpiBeanNeedsRefresh = false;
    }

    BigDecimal value = null;
    KpiRangeBean kpiRangeBean = null;

    // First get KpiRangeBeans out of KpiBean

    List<KpiRangeBean> kpiRangeBeans = K_Average_Claims_AmountKpiBean.getKpiRangeBeans();

    if (kpiRangeBeans != null) {

      for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {

        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        // This getter searches the average claims bean for its Acceptable range; that bean is
        // loaded through refreshK_Average_Claims_Amount, not the total-claims refresh.
        if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount/Acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }

      }

    }

    // If nothing found then throw a not found access exception  (currently MC Exception)

    if( kpiRangeBean == null) {

      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Average Claim Amount", "Average_Claims_Amount");
      // The range name and id "Acceptable" identify the missing range in the report before
      // execution is stopped.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, 
		 "Acceptable", 
		 "Acceptable");

      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( 
                getConfig(), 
                e,
                execInfo, 
                null, 
                getCurrentEvent(), 
                logger, 
                LOGGER_NAME);

      // Stop any further MC Actions
     throw new StopFurtherExecutionException(e);

    }

    // Found and Kpi Range Bean so get Start Value of CKPI Range
     value = kpiRangeBean.getStartValue();

    // A found range whose start value is null goes to the range-value handler instead of stopping
    // execution.
    if (value != null) {

      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, 
                    CLASSNAME, 
                    "getK_Average_Claims_Amount_KR_Acceptable_18_KS_StartValue_9()", 
                    "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {

      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                    "Average Claim Amount", 
                    "Average_Claims_Amount");

      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable( 
                getConfig(), 
                e,
                kpiExecInfo, 
                null, 
                getCurrentEvent(), 
                logger, 
                LOGGER_NAME);

    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Claims_Amount_KR_Acceptable_18_KS_StartValue_9()", "Exit:" + ret);
    }
    // Returns the wrapped start value, or null when the start value was null and the handler
    // returned.
    return ret;

  }

}
