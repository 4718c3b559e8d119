/*
 * Serves decimal values for one KPI context from two cached KPI beans: the current value and
 * target of the missing-patient-names ratio, and start or end values of named ranges of both ratio
 * KPIs. Each getter first checks a per-KPI needs-refresh flag and, on the first call, refreshes
 * that KPI's bean before reading it. Range getters then scan the bean's range list for one fixed
 * range id. Results are wrapped in XsDecimal. A missing bean or range is reported to
 * MCExceptionHandler and ends with StopFurtherExecutionException, while a null value is reported
 * and, if the handler returns, yields null.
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

public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context
                                      implements RejectRequest_KPI_Context
{

	  /**
	   * Taken from getClass() at run time, so a subclass instance logs under the subclass name; it
	   * is the source class for the FINER value messages, while entry and exit use LOGGER_NAME.
	   */
	  private final String CLASSNAME = this.getClass().getName();
	  /**
	   * Passed as the source class of FINEST entry and exit messages and to every
	   * MCExceptionHandler call; the trailing colon is part of the logged text.
	   */
	  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

	  /**
	   * Shared by all instances and tied to the runtimeMessages resource bundle, so handler
	   * messages logged through it can be resolved from that bundle.
	   */
	  private static Logger logger = Logger
		.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
		           "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Must be assigned before refreshK_Missing_Patient_Names_Ratio runs, because that method calls
   * it without a null check.
   */
  protected KpiAccess kpiAccess = null;

  // KPI Bean for the K_Missing_Patient_Contract_Ratio KPI
  private KpiBean K_Missing_Patient_Contract_RatioKpiBean = null;
  /**
   * Lazy-refresh switch for the contract ratio bean: the three contract range getters share it, so
   * only the first of them to run triggers a refresh. Nothing here sets it back to true, so later
   * calls reuse the cached bean.
   */
  private Boolean K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh = true;

  // KPI Bean for the K_Missing_Patient_Names_Ratio KPI
  private KpiBean K_Missing_Patient_Names_RatioKpiBean = null;
  /**
   * Same role for the names ratio bean, shared by the value, target and acceptable-range getters,
   * so one refresh serves all of them.
   */
  private Boolean K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh = true;

  /**
   * Get the K_Missing_Patient_Contract_Ratio_KR_Warning_1260_ES_EndValue_630 KPI range end value
   * @throws OMRuntimeException
   */
  public XsDecimal getK_Missing_Patient_Contract_Ratio_KR_Warning_1260_ES_EndValue_630() throws OMRuntimeException {
	final String METHOD = "getK_Missing_Patient_Contract_Ratio_KR_Warning_1260_ES_EndValue_630()";
	if (logger.isLoggable(WsLevel.FINEST))
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // The refresh comes before the bean is read, because the range list below is read from
    // K_Missing_Patient_Contract_RatioKpiBean.
    if( K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh ) {
      refreshK_Missing_Patient_Contract_Ratio();
      // The flag is cleared only after the refresh returns normally; if the refresh throws, the
      // flag stays true and the next getter retries it.
      K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh = false;
    }

    // Resolve reference to entity KPI Range Bean
    // get the list of KPI Range Beans for the KPI value beeing refreshed
    List<KpiRangeBean> kpiRangeBeans = K_Missing_Patient_Contract_RatioKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    // iterate through the List to find the correct KPI Range Bean
    if (kpiRangeBeans != null) {
      // The first bean whose id matches wins, so a duplicate id later in the list is never seen.
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Missing_patient_contract_ratio/warning") ) {
          kpiRangeBean = currentKpiRangeBean;
          break; // found the correct KPI Range Bean so exit the loop
        }
      }
    }
    // if the KPI Range Bean is null, then throw exception
    if( kpiRangeBean == null ){
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Contracts","Missing_patient_contract_ratio");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
	    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	    // The failure is handed to the handler with the range name first, and the throw that
	    // follows stops the caller in every case, whatever the handler does.
	    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // The warning range contributes only its end value here; its start value is not read in this
    // class.
    value = kpiRangeBean.getEndValue();
    if( value != null ){
  	  if (logger.isLoggable(WsLevel.FINER))
  	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
      // Example: an end value of BigDecimal 12.5 comes back as an XsDecimal built from 12.5; no
      // rounding or scaling happens here.
      ret = new XsDecimal(value);
    }
    else
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Contracts","Missing_patient_contract_ratio");
	    KpiAccessException e = new KpiAccessException("KPI range value was null");
	    // Unlike a missing range, a null end value is not followed by a throw, so if the handler
	    // returns, ret stays null and null is returned.
	    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

	if (logger.isLoggable(WsLevel.FINEST))
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);

	// The result is either the wrapped range value or null, the latter only on the null-value path
	// above.
	return ret;
  }

  /**
   * Get the K_Missing_Patient_Contract_Ratio_KR_Attention_1262_KS_StartValue_631 KPI range start value
   * @throws OMRuntimeException
   */
  public XsDecimal getK_Missing_Patient_Contract_Ratio_KR_Attention_1262_KS_StartValue_631() throws OMRuntimeException {
	final String METHOD = "getK_Missing_Patient_Contract_Ratio_KR_Attention_1262_KS_StartValue_631()";
	if (logger.isLoggable(WsLevel.FINEST))
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    if( K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh ) {
      refreshK_Missing_Patient_Contract_Ratio();
      K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh = false;
    }

    // Resolve reference to entity KPI Range Bean
    // get the list of KPI Range Beans for the KPI value beeing refreshed
    List<KpiRangeBean> kpiRangeBeans = K_Missing_Patient_Contract_RatioKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    // iterate through the List to find the correct KPI Range Bean
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // The start and end getters for the attention range look up the same id, so both read one
        // KpiRangeBean from the same cached list.
        if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Missing_patient_contract_ratio/attention") ) {
          kpiRangeBean = currentKpiRangeBean;
          break; // found the correct KPI Range Bean so exit the loop
        }
      }
    }
    // if the KPI Range Bean is null, then throw exception
    if( kpiRangeBean == null ){
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Contracts","Missing_patient_contract_ratio");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
	    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // The start value of the attention range is read; the next getter reads the end value of the
    // same bean.
    value = kpiRangeBean.getStartValue();
    if( value != null ){
  	  if (logger.isLoggable(WsLevel.FINER))
  	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    }
    else
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Contracts","Missing_patient_contract_ratio");
	    KpiAccessException e = new KpiAccessException("KPI range value was null");
	    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

	if (logger.isLoggable(WsLevel.FINEST))
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);

	return ret;
  }

  /**
   * Get the K_Missing_Patient_Contract_Ratio_KR_Attention_1262_ES_EndValue_631 KPI range end value
   * @throws OMRuntimeException
   */
  public XsDecimal getK_Missing_Patient_Contract_Ratio_KR_Attention_1262_ES_EndValue_631() throws OMRuntimeException {
	final String METHOD = "getK_Missing_Patient_Contract_Ratio_KR_Attention_1262_ES_EndValue_631()";
	if (logger.isLoggable(WsLevel.FINEST))
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    if( K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh ) {
      refreshK_Missing_Patient_Contract_Ratio();
      K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh = false;
    }

    // Resolve reference to entity KPI Range Bean
    // get the list of KPI Range Beans for the KPI value beeing refreshed
    List<KpiRangeBean> kpiRangeBeans = K_Missing_Patient_Contract_RatioKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    // iterate through the List to find the correct KPI Range Bean
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Example: if the attention range spans 5 to 10, this getter returns 10 and the start
        // getter above returns 5, both from a single refresh of the contract bean.
        if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Missing_patient_contract_ratio/attention") ) {
          kpiRangeBean = currentKpiRangeBean;
          break; // found the correct KPI Range Bean so exit the loop
        }
      }
    }
    // if the KPI Range Bean is null, then throw exception
    if( kpiRangeBean == null ){
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Contracts","Missing_patient_contract_ratio");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
	    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    value = kpiRangeBean.getEndValue();
    if( value != null ){
  	  if (logger.isLoggable(WsLevel.FINER))
  	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    }
    else
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Contracts","Missing_patient_contract_ratio");
	    KpiAccessException e = new KpiAccessException("KPI range value was null");
	    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

	if (logger.isLoggable(WsLevel.FINEST))
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);

	return ret;
  }

  /**
   * Refresh the K_Missing_Patient_Names_Ratio KPI
   * @throws OMRuntimeException
   */
  public void refreshK_Missing_Patient_Names_Ratio() throws OMRuntimeException {
	final String METHOD = "refreshK_Missing_Patient_Names_Ratio() ";
	if (logger.isLoggable(WsLevel.FINEST))
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    try {
        // The current bean is passed in and the returned bean replaces the field; on the first
        // call the field is still null, so the access layer is handed null.
        K_Missing_Patient_Names_RatioKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Missing_Patient_Names_RatioKpiBean);
    } catch( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
        // This is the SPI KpiAccessException, named in full because the imported
        // KpiAccessException is a different class, created below for null results.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Names","Missing_patient_names_ratio");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
    }
    // A refresh that returns null is treated like an access failure, so later getters never see a
    // null bean after a normal return.
    if( K_Missing_Patient_Names_RatioKpiBean == null ){
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Names","Missing_patient_names_ratio");
	    KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

	// The logged text is the KPI's path id, a fixed string, not read from the refreshed bean.
	if (logger.isLoggable(WsLevel.FINER))
	  logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/HealthcarePayer/Missing_patient_names_ratio");
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
    return;
  }

  /**
   * Get the K_Missing_Patient_Names_Ratio KPI Value
   * @throws OMRuntimeException
   */
  public XsDecimal getK_Missing_Patient_Names_Ratio() throws OMRuntimeException {
	final String METHOD = "getK_Missing_Patient_Names_Ratio()";
	if (logger.isLoggable(WsLevel.FINEST))
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


    // Same lazy-refresh guard as the range getters, so reading the value, the target and the
    // acceptable range costs one refresh in total.
    if( K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh ) {
      refreshK_Missing_Patient_Names_Ratio();
      K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // The current KPI value is read directly from the bean, with no range lookup.
    value = K_Missing_Patient_Names_RatioKpiBean.getKpiValue();
    if( value != null ){
  	  if (logger.isLoggable(WsLevel.FINER))
  	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    }
    else
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Names","Missing_patient_names_ratio");
	    KpiAccessException e = new KpiAccessException("KPI value was null");
	    // The value-null handler is used here rather than the range one; if it returns, null is
	    // returned to the caller.
	    MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }
	if (logger.isLoggable(WsLevel.FINEST))
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);

	return ret;
  }

  /**
   * Get the K_Missing_Patient_Names_Ratio KPI Target 213 Value
   * @throws OMRuntimeException
   */
  public XsDecimal getK_Missing_Patient_Names_Ratio_Target_213() throws OMRuntimeException {
	final String METHOD = "getK_Missing_Patient_Names_Ratio_Target_213()";
	if (logger.isLoggable(WsLevel.FINEST))
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


    if( K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh ) {
      refreshK_Missing_Patient_Names_Ratio();
      K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // The target is read from the same cached bean as the KPI value, so the two stay consistent
    // within one refresh.
    value = K_Missing_Patient_Names_RatioKpiBean.getTarget();
    if( value != null ){
  	  if (logger.isLoggable(WsLevel.FINER))
  	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    }
    else
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Names","Missing_patient_names_ratio");
	    KpiAccessException e = new KpiAccessException("KPI target value was null");
	    // A null target goes to the target-specific handler with its own message, and does not end
	    // in a throw here.
	    MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }
	if (logger.isLoggable(WsLevel.FINEST))
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);

	return ret;
  }

  /**
   * Get the K_Missing_Patient_Names_Ratio_KR_Acceptable_1264_KS_StartValue_632 KPI range start value
   * @throws OMRuntimeException
   */
  public XsDecimal getK_Missing_Patient_Names_Ratio_KR_Acceptable_1264_KS_StartValue_632() throws OMRuntimeException {
	final String METHOD = "getK_Missing_Patient_Names_Ratio_KR_Acceptable_1264_KS_StartValue_632()";
	if (logger.isLoggable(WsLevel.FINEST))
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    if( K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh ) {
      refreshK_Missing_Patient_Names_Ratio();
      K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh = false;
    }

    // Resolve reference to entity KPI Range Bean
    // get the list of KPI Range Beans for the KPI value beeing refreshed
    List<KpiRangeBean> kpiRangeBeans = K_Missing_Patient_Names_RatioKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    // iterate through the List to find the correct KPI Range Bean
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Only the acceptable range of the names ratio is looked up, by its fixed path id; other
        // ranges in the list are skipped.
        if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Missing_patient_names_ratio/acceptable") ) {
          kpiRangeBean = currentKpiRangeBean;
          break; // found the correct KPI Range Bean so exit the loop
        }
      }
    }
    // if the KPI Range Bean is null, then throw exception
    if( kpiRangeBean == null ){
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Names","Missing_patient_names_ratio");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
	    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // The start value of the acceptable range is read; a null value goes to the range-value
    // handler below.
    value = kpiRangeBean.getStartValue();
    if( value != null ){
  	  if (logger.isLoggable(WsLevel.FINER))
  	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value);
      ret = new XsDecimal(value);
    }
    else
    {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Names","Missing_patient_names_ratio");
	    KpiAccessException e = new KpiAccessException("KPI range value was null");
	    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

	if (logger.isLoggable(WsLevel.FINEST))
	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);

	// Returns the wrapped start value, or null if the handler returned after a null value.
	return ret;
  }

}
