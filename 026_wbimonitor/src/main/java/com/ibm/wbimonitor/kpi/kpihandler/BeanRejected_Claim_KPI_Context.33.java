/*
 * Reads KPI figures for a monitoring context and returns them as XsDecimal: a KPI's current value,
 * its target, and the start or end bound of a named range. Each KPI has a cached KpiBean and a
 * needs-refresh flag, and all getters for that KPI share both. On its first call, a getter fetches
 * the bean through kpiAccess and clears the flag, and later calls read the cached bean. A range
 * getter scans the bean's range list for a fixed range id. A missing bean or range is reported to
 * MCExceptionHandler and then stops execution; a null value is reported, and null is returned if
 * the handler returns normally.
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
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context {
  /**
   * Runtime class name, so a subclass logs under its own name; the FINER value messages use it as
   * the source class, while entry and exit messages use LOGGER_NAME.
   */
  private final String CLASSNAME = getClass().getName();

  /**
   * Source-class string for the FINEST entry and exit log records; it is not the logger's own
   * name.
   */
  private String LOGGER_NAME="com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";

  /**
   * Static logger shared by all instances, bound to the runtime messages resource bundle so that
   * message keys passed to it can be localized.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", 	"com.ibm.wbimonitor.server.common.runtimeMessages");

  // Service used to refresh the cached kpi beans
  protected KpiAccess kpiAccess = null;

  // The kpi bean containing the kpi values and targets for K_Total_Rejected_Claims_In_WA
  // This is kept cached in this Bean
  private KpiBean K_Total_Rejected_Claims_In_WAKpiBean = null;

  // Flag indicating whether the cached kpi bean needs to be refreshed
  private Boolean K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh = true;

  // The kpi bean containing the kpi values and targets for K_Total_Rejected_Claims_In_WY
  // This is kept cached in this Bean
  private KpiBean K_Total_Rejected_Claims_In_WYKpiBean = null;

  // Flag indicating whether the cached kpi bean needs to be refreshed
  private Boolean K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh = true;

  // -----------
  // K_Total_Rejected_Claims_In_WA_KR_Attention_210_ES_EndValue_105
  // -----------
  /**
   * Returns the End value of range attention of the K_Total_Rejected_Claims_In_WA KPI
   */
  public XsDecimal getK_Total_Rejected_Claims_In_WA_KR_Attention_210_ES_EndValue_105() throws OMRuntimeException {
	  // Method label passed to every log call in this getter so that its entry, value and exit
	  // records can be matched.
	  final String METHOD = "getK_Total_Rejected_Claims_In_WA_KR_Attention_210_ES_EndValue_105()";
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  }

	  // -----------
	  // Refresh the Bean if necessary
	  // -----------
      if (K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh) {
     	// Runs only while the flag is true, so the service is called once per instance, and the
     	// flag is cleared only after the refresh returns. If the refresh throws, the flag stays
     	// true and the next getter call retries.
     	refreshK_Total_Rejected_Claims_In_WA();

      	// The cached bean is up to date now
  		K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh = false;
      }
      // -----------
	  // Find the kpi range bean for the corresponding range
	  // -----------
	  KpiRangeBean kpiRangeBean = null;
	  // Reads the range list from the cached bean; the bean must be non-null here, which the
	  // refresh step ensures by throwing instead of leaving null.
	  List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_WAKpiBean.getKpiRangeBeans();
	  // A null range list is handled the same as a list with no matching id: kpiRangeBean stays
	  // null and the not-found branch below runs.
	  if (kpiRangeBeans != null) {
		Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
		while (iter.hasNext()) {
			KpiRangeBean currentKpiRangeBean = iter.next();
			// Exact, case-sensitive match on the full range path, and the loop stops at the first
			// hit. For example, with ranges [.../acceptable, .../attention], the first is skipped
			// and the second is chosen.
			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_WA/attention")) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	  }
      // Not finding the range is fatal for this call. The failure is first reported with both KPI
      // and range context, then StopFurtherExecutionException ends processing.
      if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_WA","Total_Rejected_Claims_In_WA");
          // Wraps the KPI execution info with the range id, so the handler can tell which range of
          // which KPI was missing.
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
    	  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		  // The null argument fills a parameter left unused for this failure; the current event is
		  // passed so the report can be tied to the event being processed.
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
    	  throw new StopFurtherExecutionException(e);
      }

	  // -----------
	  // Now get the value out of the kpi bean
	  // -----------
	  XsDecimal ret = null;
	  BigDecimal value = null;
	  // Only the upper bound of the range is read here; the start bound of the same range bean is
	  // not used by this getter.
	  value = kpiRangeBean.getEndValue();
	  if (value != null) {
		  if (logger.isLoggable(WsLevel.FINER)) {
			  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
		  }
		  // Wraps the BigDecimal in the XsDecimal type the expression layer expects; for example,
		  // an end value of 25 becomes XsDecimal(25).
		  ret = new XsDecimal(value);
	  } else {
          // Unlike a missing range, a null bound does not throw here. The handler decides, and if
          // it returns normally, ret stays null and null is returned to the caller.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_WA","Total_Rejected_Claims_In_WA");
	      KpiAccessException e = new KpiAccessException("KPI range value was null");
  		  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
	  }
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	  }
	  // Returns the wrapped end value, or null when the range had no end value and the handler did
	  // not throw.
	  return ret;

  }

  /**
   * Fetches fresh values, targets and ranges for the WY KPI and replaces the cached bean. The
   * current cached bean, null on the first call, is passed in and the service's result is stored.
   * Callers clear the needs-refresh flag only after this returns.
   */
  public void refreshK_Total_Rejected_Claims_In_WY() throws OMRuntimeException {
	  final String METHOD = "refreshK_Total_Rejected_Claims_In_WY() ";
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  }

	  // -----------
	  // Refresh the cached kpi bean
	  // -----------
	  try {
		  // The returned bean overwrites the cache even when it is null, which the check below
		  // then catches.
		  K_Total_Rejected_Claims_In_WYKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_Claims_In_WYKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_WY","Total_Rejected_Claims_In_WY");
		  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
		  // Wraps the service failure after reporting it, so no getter goes on with a stale or
		  // null bean.
		  throw new StopFurtherExecutionException(e);
	  }
	  // -----------
	  // Check the kpi bean is not null
	  // -----------
      if (K_Total_Rejected_Claims_In_WYKpiBean == null) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_WY","Total_Rejected_Claims_In_WY");
    	  KpiAccessException e = new KpiAccessException("KPI Bean was null");
		  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
    	  throw new StopFurtherExecutionException(e);
      }
	  if (logger.isLoggable(WsLevel.FINER)) {
		  // Logs the KPI path rather than the bean contents, so this record only confirms which
		  // KPI was refreshed.
		  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/ProcessClaim/Total_Rejected_Claims_In_WY");
	  }
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	  }
  }

  // -----------
  // K_Total_Rejected_Claims_In_WY
  // -----------
  /**
   * Returns the K_Total_Rejected_Claims_In_WY KPI value
   */
  public XsDecimal getK_Total_Rejected_Claims_In_WY() throws OMRuntimeException {
	  // Same refresh-then-read pattern as the range getters, but it reads the KPI value straight
	  // from the bean with no range lookup.
	  final String METHOD = "getK_Total_Rejected_Claims_In_WY()";
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  }

	  // -----------
	  // Refresh the Bean if necessary
	  // -----------
      if (K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh) {
     	refreshK_Total_Rejected_Claims_In_WY();

      	// The cached bean is up to date now
          K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh = false;
      }
      // -----------
	  // Now get the value out of the kpi bean
	  // -----------
	  XsDecimal ret = null;

	  BigDecimal value = null;
	  // The current KPI value, as opposed to the target or a range bound, is taken from the cached
	  // bean.
	  value = K_Total_Rejected_Claims_In_WYKpiBean.getKpiValue();
	  if (value != null) {
		  if (logger.isLoggable(WsLevel.FINER)) {
			  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
		  }
		  ret = new XsDecimal(value);
	  } else {
          // No range info is attached here because the value belongs to the KPI itself; the
          // value-null handler is used instead of the range-value one.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_WY","Total_Rejected_Claims_In_WY");
  		  KpiAccessException e = new KpiAccessException("KPI value was null");
		  MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
	  }
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	  }
	  // Returns the wrapped KPI value, or null if the bean had no value and the handler let
	  // execution continue.
	  return ret;
  }
  
  // -----------
  // K_Total_Rejected_Claims_In_WY_Target_52
  // -----------
  /**
   * Returns the K_Total_Rejected_Claims_In_WY target
   */
  public XsDecimal getK_Total_Rejected_Claims_In_WY_Target_52() throws OMRuntimeException {
	  // Reads the WY target from the same cached bean used for the value, so the target and the
	  // value come from the same refresh.
	  final String METHOD = "getK_Total_Rejected_Claims_In_WY_Target_52()";
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  }

	  // -----------
	  // Refresh the Bean if necessary
	  // -----------
      if (K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh) {
     	refreshK_Total_Rejected_Claims_In_WY();

      	// The cached bean is up to date now
          K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh = false;
      }
      // -----------
	  // Now get the value out of the kpi bean
	  // -----------
	  XsDecimal ret = null;

	  BigDecimal value = null;
	  // getTarget is read instead of getKpiValue; everything else matches the value getter.
	  value = K_Total_Rejected_Claims_In_WYKpiBean.getTarget();
	  if (value != null) {
		  if (logger.isLoggable(WsLevel.FINER)) {
			  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
		  }
		  ret = new XsDecimal(value);
	  } else {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_WY","Total_Rejected_Claims_In_WY");
  		  KpiAccessException e = new KpiAccessException("KPI target value was null");
		  // Uses the target-specific null handler, so a missing target is reported separately from
		  // a missing value or range bound.
		  MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
	  }
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	  }
	  return ret;
  }

  // -----------
  // K_Total_Rejected_Claims_In_WY_KR_Acceptable_212_KS_StartValue_106
  // -----------
  /**
   * Returns the Start value of range acceptable of the K_Total_Rejected_Claims_In_WY KPI
   */
  public XsDecimal getK_Total_Rejected_Claims_In_WY_KR_Acceptable_212_KS_StartValue_106() throws OMRuntimeException {
	  // Start bound of the WY acceptable range. The lookup and failure handling match the
	  // attention end-value getter, but the work runs on the WY bean and flag.
	  final String METHOD = "getK_Total_Rejected_Claims_In_WY_KR_Acceptable_212_KS_StartValue_106()";
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  }

	  // -----------
	  // Refresh the Bean if necessary
	  // -----------
      if (K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh) {
     	refreshK_Total_Rejected_Claims_In_WY();

      	// The cached bean is up to date now
      	K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh = false;
      }
      // -----------
	  // Find the kpi range bean for the corresponding range
	  // -----------
	  KpiRangeBean kpiRangeBean = null;
	  // Reads from the WY cached bean, which the refresh above has ensured is non-null.
	  List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_WYKpiBean.getKpiRangeBeans();
	  if (kpiRangeBeans != null) {
		Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
		while (iter.hasNext()) {
			KpiRangeBean currentKpiRangeBean = iter.next();
			// Matches the acceptable range by its full path; the warning getter scans the same
			// list for a different id.
			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_WY/acceptable")) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	  }
      if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_WY","Total_Rejected_Claims_In_WY");
          // Tags the failure with the acceptable range id, so a missing acceptable range is told
          // apart from a missing warning range.
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
	      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
    	  throw new StopFurtherExecutionException(e);
      }

	  // -----------
	  // Now get the value out of the kpi bean
	  // -----------
	  XsDecimal ret = null;
	  BigDecimal value = null;
	  // Reads the lower bound; a range whose start is unset goes to the range-value-null handler
	  // below.
	  value = kpiRangeBean.getStartValue();
	  if (value != null) {
		  if (logger.isLoggable(WsLevel.FINER)) {
			  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
		  }
		  ret = new XsDecimal(value);
	  } else {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_WY","Total_Rejected_Claims_In_WY");
	      KpiAccessException e = new KpiAccessException("KPI range value was null");
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
	  }
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	  }
	  // Returns the wrapped start bound, or null when the start was unset and the handler
	  // returned.
	  return ret;

  }
  // -----------
  // K_Total_Rejected_Claims_In_WY_KR_Acceptable_212_ES_EndValue_106
  // -----------
  /**
   * Returns the End value of range acceptable of the K_Total_Rejected_Claims_In_WY KPI
   */
  public XsDecimal getK_Total_Rejected_Claims_In_WY_KR_Acceptable_212_ES_EndValue_106() throws OMRuntimeException {
	  // End bound of the WY acceptable range. It finds the same range bean as the start getter and
	  // reads the other bound.
	  final String METHOD = "getK_Total_Rejected_Claims_In_WY_KR_Acceptable_212_ES_EndValue_106()";
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  }

	  // -----------
	  // Refresh the Bean if necessary
	  // -----------
      if (K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh) {
     	refreshK_Total_Rejected_Claims_In_WY();

      	// The cached bean is up to date now
      	K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh = false;
      }
      // -----------
	  // Find the kpi range bean for the corresponding range
	  // -----------
	  KpiRangeBean kpiRangeBean = null;
	  List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_WYKpiBean.getKpiRangeBeans();
	  if (kpiRangeBeans != null) {
		Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
		while (iter.hasNext()) {
			KpiRangeBean currentKpiRangeBean = iter.next();
			// Same id as the acceptable start getter, so both bounds come from one range bean of
			// the same refreshed KPI bean.
			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_WY/acceptable")) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	  }
      if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_WY","Total_Rejected_Claims_In_WY");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
	      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
    	  throw new StopFurtherExecutionException(e);
      }

	  // -----------
	  // Now get the value out of the kpi bean
	  // -----------
	  XsDecimal ret = null;
	  BigDecimal value = null;
	  // Upper bound of the acceptable range; for example, a range from 0 to 10 gives 10 here and 0
	  // from the start getter.
	  value = kpiRangeBean.getEndValue();
	  if (value != null) {
		  if (logger.isLoggable(WsLevel.FINER)) {
			  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
		  }
		  ret = new XsDecimal(value);
	  } else {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_WY","Total_Rejected_Claims_In_WY");
	      KpiAccessException e = new KpiAccessException("KPI range value was null");
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
	  }
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	  }
	  // Returns the wrapped end bound, or null when the end was unset and the handler returned.
	  return ret;

  }
  // -----------
  // K_Total_Rejected_Claims_In_WY_KR_Warning_214_KS_StartValue_107
  // -----------
  /**
   * Returns the Start value of range warning of the K_Total_Rejected_Claims_In_WY KPI
   */
  public XsDecimal getK_Total_Rejected_Claims_In_WY_KR_Warning_214_KS_StartValue_107() throws OMRuntimeException {
	  // Start bound of the WY warning range, found by the same lookup with the warning path as the
	  // key.
	  final String METHOD = "getK_Total_Rejected_Claims_In_WY_KR_Warning_214_KS_StartValue_107()";
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	  }

	  // -----------
	  // Refresh the Bean if necessary
	  // -----------
      if (K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh) {
     	refreshK_Total_Rejected_Claims_In_WY();

      	// The cached bean is up to date now
      	K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh = false;
      }
      // -----------
	  // Find the kpi range bean for the corresponding range
	  // -----------
	  KpiRangeBean kpiRangeBean = null;
	  List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_WYKpiBean.getKpiRangeBeans();
	  if (kpiRangeBeans != null) {
		Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
		while (iter.hasNext()) {
			KpiRangeBean currentKpiRangeBean = iter.next();
			// With ranges [.../acceptable, .../warning], the loop skips acceptable and stops at
			// warning; if neither entry matches, the not-found branch throws.
			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_WY/warning")) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	  }
      if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_WY","Total_Rejected_Claims_In_WY");
          // Attaches the warning range id to the KPI execution info before reporting the missing
          // range.
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");
	      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
    	  throw new StopFurtherExecutionException(e);
      }

	  // -----------
	  // Now get the value out of the kpi bean
	  // -----------
	  XsDecimal ret = null;
	  BigDecimal value = null;
	  // Reads the warning range's lower bound; its end bound is not read in this getter.
	  value = kpiRangeBean.getStartValue();
	  if (value != null) {
		  if (logger.isLoggable(WsLevel.FINER)) {
			  logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
		  }
		  ret = new XsDecimal(value);
	  } else {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_WY","Total_Rejected_Claims_In_WY");
	      KpiAccessException e = new KpiAccessException("KPI range value was null");
		  MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
	  }
	  if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	  }
	  // Returns the wrapped warning start bound, or null when it was unset and the handler did not
	  // throw.
	  return ret;

  }

}
