/*
 * Serves KPI figures for a monitor model's root KPI context as XsDecimal values, reading them from
 * cached KpiBean objects obtained through a KpiAccess. Each getter first checks a per-KPI refresh
 * flag. When the flag is set, the matching refresh method asks kpiAccess for a current bean and
 * replaces the cached field, and the flag is then cleared so later getters on the same instance
 * reuse that bean. Value and target getters read the bean directly, while range getters scan its
 * range list for one fixed range id. Missing beans or ranges are reported through
 * MCExceptionHandler and end in StopFurtherExecutionException, whereas a null value is reported
 * and yields null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Request context central access point for the root KPI context. Uses the
 * KPI Data Bean API to access KPI Values and metadata from the monitor
 * context root KPI context.
 */
@SuppressWarnings( { "unused" })
public class BeanAcceptRequest_KPI_Context extends   BaseBeanAcceptRequest_KPI_Context
                                           implements AcceptRequest_KPI_Context {

    // Runtime class name, used as the source class only in the FINER value-trace messages; entry
    // and exit traces use LOGGER_NAME instead.
    private final String CLASSNAME = this.getClass().getName();

    // Source-class label passed to logp for entry and exit traces and to every MCExceptionHandler
    // call; it differs from the logger's own name only by the trailing colon.
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    // One logger shared by all instances, bound to the runtimeMessages resource bundle so
    // localized message keys can be resolved.
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    // Must be assigned before any getter triggers a refresh, since the refresh methods call it
    // directly and would throw NullPointerException while it is still null.
    protected KpiAccess kpiAccess = null;
    
    // Cached bean for the RI KPI, filled by its refresh method; the range getters read its range
    // list without a null check, so they rely on that refresh leaving a non-null bean here.
    private KpiBean K_Total_No_Of_Inactive_Patient_In_RIKpiBean = null;
    // Starts true so the first RI getter refreshes the bean; it is cleared only after a refresh
    // returns normally, so a refresh that throws leaves it set and the next call tries again.
    private Boolean K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh = true;
    // Cached CT bean; it is null until the first refresh, and that null is what gets handed to
    // refreshKpiValueTargetRanges on the first call.
    private KpiBean K_Total_No_Of_Inactive_Patient_In_CTKpiBean = null;
    // Same lazy-refresh flag as the RI one, shared by the value, target and range getters of the
    // CT KPI so that one refresh serves all of them.
    private Boolean K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh = true;
    
     /***********************************************************************
     * KPI Context Data access methods go here
     **********************************************************************/
    
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_RI_KR_Attention_340_KS_StartValue_170()
            throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_RI_KR_Attention_340_KS_StartValue_170()";
    if ( logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // Refresh before clearing the flag: if the refresh throws, the flag stays true and a stale or
    // null bean is not treated as current.
    if ( K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh ) {
      refreshK_Total_No_Of_Inactive_Patient_In_RI();
      K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh = false;
    }
    // A null list is treated the same as a list without the wanted range.
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_RIKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if ( kpiRangeBeans != null ) {
    	for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
    		// Linear scan by exact range id, where the first match wins; with ranges
    		// ".../acceptable" then ".../attention", the loop skips the first and stops at the
    		// second.
    		if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_RI/attention") ) {
    			kpiRangeBean = currentKpiRangeBean;
    			break;
    		}
    	}
    }
    // No list, or no range with this id: the failure is reported with the KPI and range identities
    // attached, then the current request is stopped rather than returning null.
    if ( kpiRangeBean == null ) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in RI", "Total_No._of_Inactive_Patient_in_RI");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;
    // Start of the attention range as a BigDecimal; a value of 25 comes back wrapped as
    // XsDecimal(25).
    value = kpiRangeBean.getStartValue();
    if ( value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
    } else {
      // A missing start value is reported but not thrown here, so unless the handler throws, the
      // caller gets null.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in RI", "Total_No._of_Inactive_Patient_in_RI");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    return ret;
  }
    
    // Same lookup as the start-value getter for the attention range of the RI KPI, differing only
    // in reading the end value, so changes to the range id or error handling must be made in both.
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_RI_KR_Attention_340_ES_EndValue_170()
            throws OMRuntimeException {
    final String METHOD ="getK_Total_No_Of_Inactive_Patient_In_RI_KR_Attention_340_ES_EndValue_170()";
    if ( logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    if ( K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh ) {
      refreshK_Total_No_Of_Inactive_Patient_In_RI();
      K_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_RIKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if ( kpiRangeBeans != null ) {
    	for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
    		if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_RI/attention") ) {
    			kpiRangeBean = currentKpiRangeBean;
    			break;
    		}
    	}
    }
    if ( kpiRangeBean == null ) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in RI", "Total_No._of_Inactive_Patient_in_RI");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;
    // End of the same attention range; the start and end getters each scan the list separately
    // rather than sharing the found range bean.
    value = kpiRangeBean.getEndValue();
    if ( value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
    } else {
      // As with the start value, a null end value is reported and the method falls through to
      // return null if the handler returns.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in RI", "Total_No._of_Inactive_Patient_in_RI");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    return ret;
  }
  
  // Replaces the cached CT bean with the one returned by kpiAccess, passing in the current bean
  // (null on first use). It does not touch the refresh flag; callers clear it after this returns,
  // so calling it directly fetches fresh data without changing when getters refresh.
  public void  refreshK_Total_No_Of_Inactive_Patient_In_CT() throws OMRuntimeException {
    final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_CT() ";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    try {
      // The returned bean overwrites the cache on every refresh, so the previous reference is
      // dropped.
      K_Total_No_Of_Inactive_Patient_In_CTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_CTKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
      // An SPI access failure is reported, then wrapped in StopFurtherExecutionException, so the
      // calling getter never reaches the line that clears its flag.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CT", "Total_No._of_Inactive_Patient_in_CT");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // A refresh that returns no bean is handled like an access failure, so getters can dereference
    // the cached bean once this method returns.
    if ( K_Total_No_Of_Inactive_Patient_In_CTKpiBean == null ) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CT", "Total_No._of_Inactive_Patient_in_CT");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_CT");
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }
  // Current CT KPI value, refreshing the shared bean first if its flag is set.
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_CT() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CT()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    if ( K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh ) {
      refreshK_Total_No_Of_Inactive_Patient_In_CT();
      K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh = false;
    }
    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;
    // No null check on the bean is needed here: the flag starts true and is cleared only after a
    // refresh that would have thrown on a null bean.
    value = K_Total_No_Of_Inactive_Patient_In_CTKpiBean.getKpiValue();
    if ( value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
    } else {
      // A null KPI value goes to the value-null handler; with no throw here, the result stays
      // null.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CT", "Total_No._of_Inactive_Patient_in_CT");
      KpiAccessException e = new KpiAccessException("KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    return ret;
  }
  // Target value of the CT KPI, read from the same cached bean as the KPI value, so both reflect
  // the same refresh.
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_CT_Target_57() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CT_Target_57()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    if ( K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh ) {
      refreshK_Total_No_Of_Inactive_Patient_In_CT();
      K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh = false;
    }
    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;
    value = K_Total_No_Of_Inactive_Patient_In_CTKpiBean.getTarget();
    if ( value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
    } else {
      // A null target uses its own handler, separate from the value-null case, and otherwise
      // returns null.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CT", "Total_No._of_Inactive_Patient_in_CT");
      KpiAccessException e = new KpiAccessException("KPI target value was null");
      MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    return ret;
  }
  // Start of the acceptable range of the CT KPI, found by scanning the cached bean's range list
  // for that id.
  public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_CT_KR_Acceptable_342_KS_StartValue_171()
            throws OMRuntimeException {
    final String METHOD ="getK_Total_No_Of_Inactive_Patient_In_CT_KR_Acceptable_342_KS_StartValue_171()";
    if ( logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    if ( K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh ) {
      refreshK_Total_No_Of_Inactive_Patient_In_CT();
      K_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh = false;
    }
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_CTKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if ( kpiRangeBeans != null ) {
    	for( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
    		// The id must match exactly, including case and the full path; a range under any other
    		// id is reported as missing.
    		if ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_CT/acceptable") ) {
    			kpiRangeBean = currentKpiRangeBean;
    			break;
    		}
    	}
    }
    // A missing list or range stops execution after reporting, with the range recorded as
    // "acceptable" in the execution information.
    if ( kpiRangeBean == null ) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CT", "Total_No._of_Inactive_Patient_in_CT");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;
    value = kpiRangeBean.getStartValue();
    if ( value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
    } else {
      // A null start value is reported, and the method returns null if the handler returns.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CT", "Total_No._of_Inactive_Patient_in_CT");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    return ret;
  }
}
