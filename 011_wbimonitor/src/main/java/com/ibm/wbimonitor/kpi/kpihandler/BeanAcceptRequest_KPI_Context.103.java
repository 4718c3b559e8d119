/*
 * Serves the start and end bounds of three named target ranges (acceptable, warning, attention) of
 * the inactive-patients-in-GA KPI as XsDecimal values, and refreshes a second KPI bean for HI
 * through the KPI access service. Each getter first refreshes the GA KPI bean if the shared
 * needs-refresh flag is set, then scans that bean's range beans for one fixed range id. A missing
 * range is reported to MCExceptionHandler and ends execution with StopFurtherExecutionException. A
 * present range with a null bound is reported but not thrown, so the getter returns null. The GA
 * bean and its flag are shared state, so every getter after the first successful refresh on an
 * instance reads the same bean.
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
 * Implements AcceptRequest_KPI_Context on top of the base context, which supplies getConfig(),
 * getCurrentEvent() and the execution information used when failures are reported.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

    /**
     * Holds the runtime class name, so a subclass would log under its own name; only the FINER
     * value messages use it as the source class.
     */
    private final String CLASSNAME = getClass().getName();

    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

    /**
     * Static, so all instances share one logger, which is bound to the runtime messages resource
     * bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts as null and is dereferenced in refreshK_Total_No_Of_Inactive_Patient_In_HI, so it
     * must be assigned before that method is called.
     */
    protected KpiAccess kpiAccess = null;

    /**
     * Every getter dereferences this bean right after its refresh step, so it must be non-null by
     * the time the refresh step ends.
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_GAKpiBean = null;
    /**
     * Starts true, so the first getter call on an instance triggers a refresh, and the getter
     * clears it only after the refresh returns normally. If the refresh throws, the flag stays
     * true and the next getter tries again. Once cleared, all five getters reuse the same bean, so
     * for example the warning start and end come from one refresh.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh = true;
    /**
     * Starts as null and is passed to kpiAccess on each HI refresh, then replaced by whatever that
     * call returns.
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_HIKpiBean = null;

    /**
     * Method to return the Total No. of Inactive Patient in GA KPI Range Value for Range Acceptable with Type END
     * @return the Total No. of Inactive Patient in GA KPI Range Value for Range Acceptable with Type END
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_GA_KR_Acceptable_366_ES_EndValue_183() throws OMRuntimeException {
       // The method name is kept as a local so the entry and exit trace records carry it under
       // LOGGER_NAME.
       String METHOD = "getK_Total_No_Of_Inactive_Patient_In_GA_KR_Acceptable_366_ES_EndValue_183()";
       if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

       // Lazy load: the refresh runs at most once per instance unless it fails. Skipping it on a
       // fresh instance would leave the GA bean unloaded for the dereference below.
       if (K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh) {
          refreshK_Total_No_Of_Inactive_Patient_In_GA();
          K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh = false;
       }

       // A null list from the bean is allowed; it is treated like an empty list and ends in the
       // missing-range branch.
       List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_GAKpiBean.getKpiRangeBeans();
       KpiRangeBean kpiRangeBean = null;
       KpiRangeBean currentKpiRangeBean = null;

       // With a null or empty list the loop never runs, kpiRangeBean stays null, and the failure
       // branch below is taken.
       if (kpiRangeBeans != null) {
          Iterator iter = kpiRangeBeans.iterator();

          while (iter.hasNext()) {
             currentKpiRangeBean = (KpiRangeBean) iter.next();

             // Exact, case-sensitive match on the full range id; the first match wins, and any
             // later range bean with the same id is never looked at.
             if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_GA/acceptable")) {
                kpiRangeBean = currentKpiRangeBean;
                break;
             }
          }
       }

       // No matching range: the KPI and range names are wrapped in execution information for the
       // handler, and the method then always throws, so the code below never sees a null range
       // bean.
       if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                            "Total Inactive Patients in GA",
                                                                            "Total_No._of_Inactive_Patient_in_GA");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                                                                                   "acceptable",
                                                                                   "acceptable");
          KpiAccessException kpiException = new KpiAccessException("KPI Range Bean was null");
          // The handler receives the config, current event, logger and LOGGER_NAME so it can
          // report the failure in context; the throw on the next line stops the caller's
          // evaluation either way.
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(kpiException);
       }

       XsDecimal ret = null;
       BigDecimal value = null;

       // Reads the end bound of the acceptable range. For example, an end value of 100 is returned
       // as an XsDecimal of 100.
       value = kpiRangeBean.getEndValue();
       // A null bound is not fatal, unlike a missing range: it goes to the else branch and the
       // method returns null.
       if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_GA_KR_Acceptable_366_ES_EndValue_183()", "KPI Value received from KPI Bean=" + value);
          ret = new XsDecimal(value);
       } else {
          // Only KPI-level execution information is built here, not range-level as in the
          // missing-range branch. No exception is thrown here, so after reporting, ret stays null
          // and is returned.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in GA", "Total_No._of_Inactive_Patient_in_GA");
          KpiAccessException kpiException = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
       }

       if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
       // Returns either the wrapped bound or null, and never a stale value from an earlier call,
       // because ret is a fresh local each time.
       return ret;
    }

    /**
     * Method to return the Total No. of Inactive Patient in GA KPI Range Value for Range Warning with Type KS
     * @return the Total No. of Inactive Patient in GA KPI Range Value for Range Warning with Type KS
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_GA_KR_Warning_368_KS_StartValue_184() throws OMRuntimeException {
       // Same steps as the acceptable end getter; only the range id and the bound read differ.
       String METHOD = "getK_Total_No_Of_Inactive_Patient_In_GA_KR_Warning_368_KS_StartValue_184()";
       if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

       // Shares the flag with the other getters, so if any getter already refreshed successfully
       // on this instance, this call reuses that bean without a new access.
       if (K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh) {
          refreshK_Total_No_Of_Inactive_Patient_In_GA();
          K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh = false;
       }

       List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_GAKpiBean.getKpiRangeBeans();
       KpiRangeBean kpiRangeBean = null;
       KpiRangeBean currentKpiRangeBean = null;

       // A null list again leads to the missing-range branch rather than a NullPointerException.
       if (kpiRangeBeans != null) {
          Iterator iter = kpiRangeBeans.iterator();

          while (iter.hasNext()) {
             currentKpiRangeBean = (KpiRangeBean) iter.next();

             // Same id as the warning end getter, so both bounds of the warning range come from
             // the same range bean in the list.
             if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_GA/warning")) {
                kpiRangeBean = currentKpiRangeBean;
                break;
             }
          }
       }

       // Range-level information names the warning range, so the report identifies which of the
       // three ranges was absent.
       if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                            "Total Inactive Patients in GA",
                                                                            "Total_No._of_Inactive_Patient_in_GA");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                                                                                   "warning",
                                                                                   "warning");
          KpiAccessException kpiException = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          // Thrown after the handler call, so the failure is always reported before execution
          // stops.
          throw new StopFurtherExecutionException(kpiException);
       }

       XsDecimal ret = null;
       BigDecimal value = null;

       // Reads the start bound rather than the end. With a warning range from 50 to 80, this
       // returns 50 and the end getter returns 80.
       value = kpiRangeBean.getStartValue();
       if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_GA_KR_Warning_368_KS_StartValue_184()", "KPI Value received from KPI Bean=" + value);
          ret = new XsDecimal(value);
       } else {
          // A null start bound is reported and null is returned, with no exception thrown here.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in GA", "Total_No._of_Inactive_Patient_in_GA");
          KpiAccessException kpiException = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
       }

       if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
       return ret;
    }

    /**
     * Method to return the Total No. of Inactive Patient in GA KPI Range Value for Range Warning with Type END
     * @return the Total No. of Inactive Patient in GA KPI Range Value for Range Warning with Type END
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_GA_KR_Warning_368_ES_EndValue_184() throws OMRuntimeException {
       // Same steps as the warning start getter, reading the end bound instead.
       String METHOD = "getK_Total_No_Of_Inactive_Patient_In_GA_KR_Warning_368_ES_EndValue_184()";
       if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

       // A failed refresh here leaves the flag set, so later getters still attempt the refresh.
       if (K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh) {
          refreshK_Total_No_Of_Inactive_Patient_In_GA();
          K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh = false;
       }

       List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_GAKpiBean.getKpiRangeBeans();
       KpiRangeBean kpiRangeBean = null;
       KpiRangeBean currentKpiRangeBean = null;

       if (kpiRangeBeans != null) {
          Iterator iter = kpiRangeBeans.iterator();

          while (iter.hasNext()) {
             currentKpiRangeBean = (KpiRangeBean) iter.next();

             // Matches the same warning id as the start getter; if the list holds two warning
             // entries, both getters use the first.
             if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_GA/warning")) {
                kpiRangeBean = currentKpiRangeBean;
                break;
             }
          }
       }

       // A missing warning range stops execution even if the start getter already succeeded for
       // the same range on an earlier call.
       if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                            "Total Inactive Patients in GA",
                                                                            "Total_No._of_Inactive_Patient_in_GA");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                                                                                   "warning",
                                                                                   "warning");
          KpiAccessException kpiException = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(kpiException);
       }

       XsDecimal ret = null;
       BigDecimal value = null;

       // An end bound of 80 yields an XsDecimal of 80; a null end yields null after reporting.
       value = kpiRangeBean.getEndValue();
       if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_GA_KR_Warning_368_ES_EndValue_184()", "KPI Value received from KPI Bean=" + value);
          ret = new XsDecimal(value);
       } else {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in GA", "Total_No._of_Inactive_Patient_in_GA");
          KpiAccessException kpiException = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
       }

       if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
       return ret;
    }

    /**
     * Method to return the Total No. of Inactive Patient in GA KPI Range Value for Range Attention with Type KS
     * @return the Total No. of Inactive Patient in GA KPI Range Value for Range Attention with Type KS
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_GA_KR_Attention_370_KS_StartValue_185() throws OMRuntimeException {
       // Same steps as the other getters, for the attention range start.
       String METHOD = "getK_Total_No_Of_Inactive_Patient_In_GA_KR_Attention_370_KS_StartValue_185()";
       if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

       // The flag is cleared only on this thread of control after the refresh returns; the field
       // is a plain Boolean with no synchronization.
       if (K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh) {
          refreshK_Total_No_Of_Inactive_Patient_In_GA();
          K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh = false;
       }

       List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_GAKpiBean.getKpiRangeBeans();
       KpiRangeBean kpiRangeBean = null;
       KpiRangeBean currentKpiRangeBean = null;

       if (kpiRangeBeans != null) {
          Iterator iter = kpiRangeBeans.iterator();

          while (iter.hasNext()) {
             currentKpiRangeBean = (KpiRangeBean) iter.next();

             // The exact attention id is required; a range stored under a different id or case is
             // treated as missing.
             if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_GA/attention")) {
                kpiRangeBean = currentKpiRangeBean;
                break;
             }
          }
       }

       // Missing attention range: the failure is reported with range-level information, then
       // StopFurtherExecutionException is thrown.
       if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                            "Total Inactive Patients in GA",
                                                                            "Total_No._of_Inactive_Patient_in_GA");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                                                                                   "attention",
                                                                                   "attention");
          KpiAccessException kpiException = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(kpiException);
       }

       XsDecimal ret = null;
       BigDecimal value = null;

       // The start bound of the attention range; a null value goes to the report-only branch.
       value = kpiRangeBean.getStartValue();
       if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_GA_KR_Attention_370_KS_StartValue_185()", "KPI Value received from KPI Bean=" + value);
          ret = new XsDecimal(value);
       } else {
          // Reported with KPI-level information only, then null is returned.
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in GA", "Total_No._of_Inactive_Patient_in_GA");
          KpiAccessException kpiException = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
       }

       if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
       return ret;
    }

    /**
     * Method to return the Total No. of Inactive Patient in GA KPI Range Value for Range Attention with Type END
     * @return the Total No. of Inactive Patient in GA KPI Range Value for Range Attention with Type END
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_GA_KR_Attention_370_ES_EndValue_185() throws OMRuntimeException {
       // Same steps again, for the attention range end bound.
       String METHOD = "getK_Total_No_Of_Inactive_Patient_In_GA_KR_Attention_370_ES_EndValue_185()";
       if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

       // Reuses the GA bean already loaded by any earlier successful getter call on this instance.
       if (K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh) {
          refreshK_Total_No_Of_Inactive_Patient_In_GA();
          K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh = false;
       }

       List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_GAKpiBean.getKpiRangeBeans();
       KpiRangeBean kpiRangeBean = null;
       KpiRangeBean currentKpiRangeBean = null;

       if (kpiRangeBeans != null) {
          Iterator iter = kpiRangeBeans.iterator();

          while (iter.hasNext()) {
             currentKpiRangeBean = (KpiRangeBean) iter.next();

             // Same attention id as the start getter, so both bounds come from one range bean.
             if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_GA/attention")) {
                kpiRangeBean = currentKpiRangeBean;
                break;
             }
          }
       }

       // Failure handling matches the other getters: report first, then throw.
       if (kpiRangeBean == null) {
          KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                            "Total Inactive Patients in GA",
                                                                            "Total_No._of_Inactive_Patient_in_GA");
          KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
                                                                                   "attention",
                                                                                   "attention");
          KpiAccessException kpiException = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(kpiException);
       }

       XsDecimal ret = null;
       BigDecimal value = null;

       // End bound of the attention range; a null value yields null after a report.
       value = kpiRangeBean.getEndValue();
       if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_GA_KR_Attention_370_ES_EndValue_185()", "KPI Value received from KPI Bean=" + value);
          ret = new XsDecimal(value);
       } else {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in GA", "Total_No._of_Inactive_Patient_in_GA");
          KpiAccessException kpiException = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
       }

       // The exit trace prints the returned value, which is "null" when the bound was missing.
       if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
       return ret;
    }

    /**
     * Method to refresh the Total No. Of Inactive Patient In HI Context KPI
     */
    public void refreshK_Total_No_Of_Inactive_Patient_In_HI() throws OMRuntimeException {
       // Unlike the GA getters, this HI refresh has no needs-refresh flag, so every call goes to
       // kpiAccess.
       String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_HI() ";
       if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

       try {
          // The current bean, which is null on the first call, is handed to kpiAccess and replaced
          // by the returned bean. If the call throws, the field keeps its previous value.
          K_Total_No_Of_Inactive_Patient_In_HIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_HIKpiBean);
       } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiException) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in HI", "Total_No._of_Inactive_Patient_in_HI");
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          // Wraps the caught exception, so its cause stays attached when execution stops.
          throw new StopFurtherExecutionException(kpiException);
       }

       // A null result from kpiAccess is treated like a failed access. It is reported with a new
       // exception and execution stops, so callers never keep a null HI bean after a normal
       // return.
       if (K_Total_No_Of_Inactive_Patient_In_HIKpiBean == null) {
          KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                         "Total Inactive Patients in HI",
                                                                         "Total_No._of_Inactive_Patient_in_HI");
          KpiAccessException kpiException = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(kpiException);
       }

       // Logs only after both failure checks have passed, so this message means the HI bean was
       // refreshed and is non-null.
       if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_No_Of_Inactive_Patient_In_HI() ", "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_HI");
       if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

}
