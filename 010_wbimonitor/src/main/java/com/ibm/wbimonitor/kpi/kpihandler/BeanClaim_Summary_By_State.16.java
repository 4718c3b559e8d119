/*
 * Serves per-state claim-count KPI values to model logic by lazily fetching KpiBean objects
 * through kpiAccess and wrapping their BigDecimal values as XsDecimal. Each getter checks a
 * Boolean flag that starts true, calls the matching refresh method once, clears the flag, and then
 * reads the cached bean on every later call. A refresh stores whatever
 * kpiAccess.refreshKpiValueTargetRanges returns. If that call fails or returns null, the refresh
 * reports to MCExceptionHandler and throws StopFurtherExecutionException. A null KPI value is also
 * reported, but the getter returns null instead of throwing. kpiAccess must hold an instance
 * before any getter or refresh runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Concrete KPI bean for the claim-summary-by-state context.
 * getKPIContextDefinitionExecutionInformation, getConfig and getCurrentEvent come from the base
 * class and supply the context, configuration and event attached to every error report built here.
 */
public class BeanClaim_Summary_By_State extends
    BaseBeanClaim_Summary_By_State implements Claim_Summary_By_State {

  /**
   * Runtime class name, used as the source class of FINER debug records. Because it is taken from
   * getClass(), a subclass instance logs its own name here, not this class's.
   */
  private final String CLASSNAME = this.getClass().getName();

  /**
   * Source-class label for FINEST entry and exit records, also passed to MCExceptionHandler as the
   * logger name. It differs from the static logger's name only by its trailing colon.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";

  /**
   * The logger for this class.
   */
  private static Logger logger = Logger.getLogger(
      "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State",
      "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Access service used by every refresh method. It starts null and only SPI KpiAccessException is
   * caught around its use, so a refresh before assignment ends in an unreported
   * NullPointerException.
   */
  protected KpiAccess kpiAccess = null;

  /**
   * Cached Massachusetts bean. It is null until the first refresh, and that null is what
   * refreshKpiValueTargetRanges receives on the first call.
   */
  private KpiBean K_Total_Submitted_Claims_Of_MassachusettsKpiBean = null;
  /**
   * Starts true so the first getter call refreshes. The getter clears it only after the refresh
   * returns normally, so a refresh that throws leaves it true and the next call retries. Being
   * private, only this class can change it, and it is never set back to true.
   */
  private Boolean K_Total_Submitted_Claims_Of_MassachusettsKpiBeanNeedsRefresh = true;

  /**
   * Cached Michigan bean, null until refreshK_Total_Submitted_Claims_Of_Michigan stores a result.
   */
  private KpiBean K_Total_Submitted_Claims_Of_MichiganKpiBean = null;
  /**
   * Gates the Michigan getter's one-time refresh, following the same clear-on-success rule as the
   * Massachusetts flag.
   */
  private Boolean K_Total_Submitted_Claims_Of_MichiganKpiBeanNeedsRefresh = true;

  /**
   * Cached Minnesota bean, null until its refresh method stores a result.
   */
  private KpiBean K_Total_Submitted_Claims_Of_MinnesotaKpiBean = null;
  /**
   * One-time refresh gate for the Minnesota getter; it stays true while refreshes keep throwing.
   */
  private Boolean K_Total_Submitted_Claims_Of_MinnesotaKpiBeanNeedsRefresh = true;

  /**
   * Cached Mississippi bean, null until its refresh method stores a result.
   */
  private KpiBean K_Total_Submitted_Claims_Of_MississippiKpiBean = null;
  /**
   * One-time refresh gate for the Mississippi getter, cleared only after a refresh that returns
   * normally.
   */
  private Boolean K_Total_Submitted_Claims_Of_MississippiKpiBeanNeedsRefresh = true;

  /**
   * Cached Missouri bean, replaced on each call to refreshK_Total_Submitted_Claims_Of_Missouri.
   */
  private KpiBean K_Total_Submitted_Claims_Of_MissouriKpiBean = null;

  /**
   * Replaces the cached Massachusetts bean with the one kpiAccess returns, passing in the current
   * bean, which is null on the first call. It returns normally only when a non-null bean was
   * stored. Otherwise it reports through MCExceptionHandler and throws
   * StopFurtherExecutionException, which the getter does not catch.
   */
  public void refreshK_Total_Submitted_Claims_Of_Massachusetts() throws OMRuntimeException {

    final String METHOD = "refreshK_Total_Submitted_Claims_Of_Massachusetts() ";

    // The guard builds the record only when FINEST is enabled. Entry and exit records use
    // LOGGER_NAME as source class, while debug records use CLASSNAME.
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    {
        // Only the SPI KpiAccessException is caught. Other runtime exceptions from the access
        // layer propagate without being reported to the handler.
        try {
          // If the call throws, this assignment never happens, so the previously cached bean stays
          // in the field.
          K_Total_Submitted_Claims_Of_MassachusettsKpiBean =
              kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_MassachusettsKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          /*****************************************/
          /* If we failed mark as stop execution   */
          /*****************************************/
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Total Submitted Claims of Massachusetts",
              "Total_Submitted_Claims_of_Massachusetts");
          // Reporting runs before the throw, so the handler sees the failure together with the
          // config, the KPI's display name and id in execInfo, and the current event. The fourth
          // argument is always null in this class.
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
          // Wraps the access exception so callers see a stop signal with the original cause
          // attached. Because the getter's flag assignment is skipped on this path, the next
          // getter call refreshes again.
          throw new StopFurtherExecutionException(e);
        }
        // A null result is treated like a failed access. The field already holds null at this
        // point, and throwing here keeps the getter from dereferencing it.
        if (K_Total_Submitted_Claims_Of_MassachusettsKpiBean == null) {
          /*********************************************************************************************************/
          /* KPI Bean was null - handle as if a normal access exception occurred                                   */
          /*********************************************************************************************************/
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Total Submitted Claims of Massachusetts",
              "Total_Submitted_Claims_of_Massachusetts");
          // This KpiAccessException is the imported server.common.exception type, not the SPI type
          // caught above. It exists only to carry the message to the handler.
          KpiAccessException e = new KpiAccessException("KPI Bean was null");;
          // Uses the same handler as the catch branch, so both failure kinds reach it in one form
          // with identical context.
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
          // Mirrors the catch branch: a null bean also aborts further execution, and the exit
          // record is not written.
          throw new StopFurtherExecutionException(e);
        }
        /***********************************************************************************************************/
        /* Debug if enabled                                                                                        */
        /***********************************************************************************************************/
        if (logger.isLoggable(WsLevel.FINER)) {
          // Logged under CLASSNAME rather than LOGGER_NAME. The message names the KPI by
          // model-qualified id.
          logger.logp(WsLevel.FINER,
                      CLASSNAME,
                      METHOD,
                      "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Massachusetts");
      }
    }

    // Reached only on a normal return; both throwing paths leave before this record.
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * Returns the Massachusetts KPI value as XsDecimal, contacting kpiAccess only until one refresh
   * succeeds. Example: on the first call the flag is true, so the refresh runs and the flag is
   * cleared; a bean value of 42 then yields XsDecimal(42). A second call skips the refresh and
   * reads the same cached bean, so it returns what that bean now holds without another fetch.
   */
  public XsDecimal getK_Total_Submitted_Claims_Of_Massachusetts() throws OMRuntimeException {

    final String METHOD = "getK_Total_Submitted_Claims_Of_Massachusetts()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    /*****************************************/
    /* We need to potentially retrieve KPI   */
    /*****************************************/
    if (K_Total_Submitted_Claims_Of_MassachusettsKpiBeanNeedsRefresh) {
      // If this throws, the next line is skipped, so the flag stays true and a later call retries
      // the refresh.
      this.refreshK_Total_Submitted_Claims_Of_Massachusetts();
      // Cleared only after a successful refresh, so one fetched bean serves every later call on
      // this object.
      K_Total_Submitted_Claims_Of_MassachusettsKpiBeanNeedsRefresh = false;
    }

    // Stays null when the bean has no value, and that null is what the caller receives.
    XsDecimal ret = null;
    {
      BigDecimal value = null;
      // Relies on the refresh having thrown for a null bean. After the first successful refresh,
      // the field holds a non-null bean.
      value = K_Total_Submitted_Claims_Of_MassachusettsKpiBean.getKpiValue();
      if (value != null) {
        /****************************************/
        /* DEBUG if enabled                     */
        /****************************************/
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        }
        // Wraps the BigDecimal as is. For example, a value of 1250 becomes an XsDecimal for 1250,
        // and the exit record appends ret.
        ret = new XsDecimal(value);
      } else {
        /*************************************************************************/
        /* NULL was returned from KPI Bean - this is a Model Error - but allow   */
        /* processing to proceed                                                 */
        /*************************************************************************/
        KPIExecutionInformation execInfo = new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(),
                "Total Submitted Claims of Massachusetts",
                "Total_Submitted_Claims_of_Massachusetts");
        // Built only to carry a message to the handler; it is passed, not thrown.
        KpiAccessException e = new KpiAccessException("KPI value was null");
        // Uses the null-value handler, not the refresh-failure one. No
        // StopFurtherExecutionException follows, so control falls through and the method returns
        // null.
        MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),
                                                       e,
                                                       execInfo,
                                                       null,
                                                       this.getCurrentEvent(),
                                                       logger,
                                                       LOGGER_NAME);
      }
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      // Appends the returned value, which prints as null when the KPI had no value.
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;
  }

  /**
   * Same refresh contract as the Massachusetts method, applied to the Michigan bean, display name
   * and id.
   */
  public void refreshK_Total_Submitted_Claims_Of_Michigan() throws OMRuntimeException {

    final String METHOD = "refreshK_Total_Submitted_Claims_Of_Michigan() ";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    {
        try {
          // Passes the cached Michigan bean, null on the first call, and overwrites the field only
          // if the call returns.
          K_Total_Submitted_Claims_Of_MichiganKpiBean =
              kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_MichiganKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          /*****************************************/
          /* If we failed mark as stop execution   */
          /*****************************************/
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Total Submitted Claims of Michigan",
              "Total_Submitted_Claims_of_Michigan");
          // Reports with the Michigan execInfo before aborting, using the same argument order as
          // the other refresh methods.
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
          // Stops execution with the SPI exception as cause; the getter's flag stays true.
          throw new StopFurtherExecutionException(e);
        }
        // A null Michigan bean is reported and thrown like an access failure, so the getter never
        // reads a null field after a refresh.
        if (K_Total_Submitted_Claims_Of_MichiganKpiBean == null) {
          /*********************************************************************************************************/
          /* KPI Bean was null - handle as if a normal access exception occurred                                   */
          /*********************************************************************************************************/
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Total Submitted Claims of Michigan",
              "Total_Submitted_Claims_of_Michigan");
          // Server-side exception type, created only to carry the message into the handler.
          KpiAccessException e = new KpiAccessException("KPI Bean was null");;
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
        /***********************************************************************************************************/
        /* Debug if enabled                                                                                        */
        /***********************************************************************************************************/
        if (logger.isLoggable(WsLevel.FINER)) {
          // FINER debug record confirming the Michigan bean was stored.
          logger.logp(WsLevel.FINER,
                      CLASSNAME,
                      METHOD,
                      "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Michigan");
      }
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * Returns the Michigan KPI as XsDecimal, or null after reporting when the bean holds no value.
   * It refreshes only while its flag is still true.
   */
  public XsDecimal getK_Total_Submitted_Claims_Of_Michigan() throws OMRuntimeException {

    final String METHOD = "getK_Total_Submitted_Claims_Of_Michigan()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    /*****************************************/
    /* We need to potentially retrieve KPI   */
    /*****************************************/
    if (K_Total_Submitted_Claims_Of_MichiganKpiBeanNeedsRefresh) {
      // A StopFurtherExecutionException from here propagates to the caller and skips the flag
      // reset.
      this.refreshK_Total_Submitted_Claims_Of_Michigan();
      // After this, later calls read the cached Michigan bean without going to kpiAccess.
      K_Total_Submitted_Claims_Of_MichiganKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    {
      BigDecimal value = null;
      // Safe to dereference only because a null bean makes the refresh throw.
      value = K_Total_Submitted_Claims_Of_MichiganKpiBean.getKpiValue();
      if (value != null) {
        /****************************************/
        /* DEBUG if enabled                     */
        /****************************************/
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        }
        // Wraps the value, e.g. 7 becomes XsDecimal(7).
        ret = new XsDecimal(value);
      } else {
        /*************************************************************************/
        /* NULL was returned from KPI Bean - this is a Model Error - but allow   */
        /* processing to proceed                                                 */
        /*************************************************************************/
        KPIExecutionInformation execInfo = new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(),
                "Total Submitted Claims of Michigan",
                "Total_Submitted_Claims_of_Michigan");
        KpiAccessException e = new KpiAccessException("KPI value was null");
        // Reports the missing value without throwing, so the method returns null.
        MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),
                                                       e,
                                                       execInfo,
                                                       null,
                                                       this.getCurrentEvent(),
                                                       logger,
                                                       LOGGER_NAME);
      }
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;
  }

  /**
   * Refreshes the Minnesota bean. It returns normally only when kpiAccess produced a non-null
   * bean.
   */
  public void refreshK_Total_Submitted_Claims_Of_Minnesota() throws OMRuntimeException {

    final String METHOD = "refreshK_Total_Submitted_Claims_Of_Minnesota() ";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    {
        try {
          // On the first call the argument is null; after that, the previously returned bean is
          // passed back.
          K_Total_Submitted_Claims_Of_MinnesotaKpiBean =
              kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_MinnesotaKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          /*****************************************/
          /* If we failed mark as stop execution   */
          /*****************************************/
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Total Submitted Claims of Minnesota",
              "Total_Submitted_Claims_of_Minnesota");
          // Reports the failure with the Minnesota display name and id before aborting.
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
          // Aborts with the original exception as cause; the Minnesota getter's flag is not
          // cleared.
          throw new StopFurtherExecutionException(e);
        }
        // A null Minnesota bean is reported and thrown like a failed access.
        if (K_Total_Submitted_Claims_Of_MinnesotaKpiBean == null) {
          /*********************************************************************************************************/
          /* KPI Bean was null - handle as if a normal access exception occurred                                   */
          /*********************************************************************************************************/
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Total Submitted Claims of Minnesota",
              "Total_Submitted_Claims_of_Minnesota");
          KpiAccessException e = new KpiAccessException("KPI Bean was null");;
          // Same failure handler as the catch branch, fed a newly built exception.
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
        /***********************************************************************************************************/
        /* Debug if enabled                                                                                        */
        /***********************************************************************************************************/
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER,
                      CLASSNAME,
                      METHOD,
                      "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Minnesota");
      }
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * Returns the Minnesota KPI as XsDecimal, fetching the bean only until one refresh succeeds.
   */
  public XsDecimal getK_Total_Submitted_Claims_Of_Minnesota() throws OMRuntimeException {

    final String METHOD = "getK_Total_Submitted_Claims_Of_Minnesota()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    /*****************************************/
    /* We need to potentially retrieve KPI   */
    /*****************************************/
    if (K_Total_Submitted_Claims_Of_MinnesotaKpiBeanNeedsRefresh) {
      // Any exception from the refresh leaves the flag true for a retry on the next call.
      this.refreshK_Total_Submitted_Claims_Of_Minnesota();
      // Clearing the flag here means later calls reuse the bean fetched above.
      K_Total_Submitted_Claims_Of_MinnesotaKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    {
      BigDecimal value = null;
      // The bean is non-null here because the refresh throws instead of leaving a null bean.
      value = K_Total_Submitted_Claims_Of_MinnesotaKpiBean.getKpiValue();
      if (value != null) {
        /****************************************/
        /* DEBUG if enabled                     */
        /****************************************/
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        }
        // Wraps the value unchanged; the FINER record above has already logged it.
        ret = new XsDecimal(value);
      } else {
        /*************************************************************************/
        /* NULL was returned from KPI Bean - this is a Model Error - but allow   */
        /* processing to proceed                                                 */
        /*************************************************************************/
        KPIExecutionInformation execInfo = new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(),
                "Total Submitted Claims of Minnesota",
                "Total_Submitted_Claims_of_Minnesota");
        KpiAccessException e = new KpiAccessException("KPI value was null");
        // Null-value report only; processing continues and ret stays null.
        MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),
                                                       e,
                                                       execInfo,
                                                       null,
                                                       this.getCurrentEvent(),
                                                       logger,
                                                       LOGGER_NAME);
      }
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    // Returns null only when the bean's value was null.
    return ret;
  }

  /**
   * Refreshes the Mississippi bean, throwing StopFurtherExecutionException after reporting if the
   * access fails or yields null.
   */
  public void refreshK_Total_Submitted_Claims_Of_Mississippi() throws OMRuntimeException {

    final String METHOD = "refreshK_Total_Submitted_Claims_Of_Mississippi() ";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    {
        try {
          // A thrown SPI exception leaves the old Mississippi bean in place.
          K_Total_Submitted_Claims_Of_MississippiKpiBean =
              kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_MississippiKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          /*****************************************/
          /* If we failed mark as stop execution   */
          /*****************************************/
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Total Submitted Claims of Mississippi",
              "Total_Submitted_Claims_of_Mississippi");
          // Context for this report comes from the base class's execution information and current
          // event.
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
          // Wrapping keeps the SPI exception as cause for callers up the stack.
          throw new StopFurtherExecutionException(e);
        }
        // Null result path: the field is null now, so throwing prevents later use.
        if (K_Total_Submitted_Claims_Of_MississippiKpiBean == null) {
          /*********************************************************************************************************/
          /* KPI Bean was null - handle as if a normal access exception occurred                                   */
          /*********************************************************************************************************/
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Total Submitted Claims of Mississippi",
              "Total_Submitted_Claims_of_Mississippi");
          KpiAccessException e = new KpiAccessException("KPI Bean was null");;
          // Reports the null bean the same way as an access exception.
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
        /***********************************************************************************************************/
        /* Debug if enabled                                                                                        */
        /***********************************************************************************************************/
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER,
                      CLASSNAME,
                      METHOD,
                      "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Mississippi");
      }
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * Returns the Mississippi KPI as XsDecimal, or null after a null-value report, refreshing only
   * while its flag is true.
   */
  public XsDecimal getK_Total_Submitted_Claims_Of_Mississippi() throws OMRuntimeException {

    final String METHOD = "getK_Total_Submitted_Claims_Of_Mississippi()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    /*****************************************/
    /* We need to potentially retrieve KPI   */
    /*****************************************/
    if (K_Total_Submitted_Claims_Of_MississippiKpiBeanNeedsRefresh) {
      // Exceptions from the refresh propagate and skip the flag reset below.
      this.refreshK_Total_Submitted_Claims_Of_Mississippi();
      // Later calls skip the refresh and read the cached bean.
      K_Total_Submitted_Claims_Of_MississippiKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    {
      BigDecimal value = null;
      // Relies on the refresh having rejected a null bean.
      value = K_Total_Submitted_Claims_Of_MississippiKpiBean.getKpiValue();
      if (value != null) {
        /****************************************/
        /* DEBUG if enabled                     */
        /****************************************/
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        }
        // For example, a value of 0 becomes XsDecimal(0); a zero is a real value, unlike null.
        ret = new XsDecimal(value);
      } else {
        /*************************************************************************/
        /* NULL was returned from KPI Bean - this is a Model Error - but allow   */
        /* processing to proceed                                                 */
        /*************************************************************************/
        KPIExecutionInformation execInfo = new KPIExecutionInformation(
                this.getKPIContextDefinitionExecutionInformation(),
                "Total Submitted Claims of Mississippi",
                "Total_Submitted_Claims_of_Mississippi");
        KpiAccessException e = new KpiAccessException("KPI value was null");
        // Reports and falls through, so the caller receives null.
        MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),
                                                       e,
                                                       execInfo,
                                                       null,
                                                       this.getCurrentEvent(),
                                                       logger,
                                                       LOGGER_NAME);
      }
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;
  }

  /**
   * Refreshes the Missouri bean with the same contract as the other refresh methods. The result is
   * stored in K_Total_Submitted_Claims_Of_MissouriKpiBean.
   */
  public void refreshK_Total_Submitted_Claims_Of_Missouri() throws OMRuntimeException {

    final String METHOD = "refreshK_Total_Submitted_Claims_Of_Missouri() ";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    {
        try {
          // The cached Missouri bean, null on the first call, is passed in and replaced by the
          // result.
          K_Total_Submitted_Claims_Of_MissouriKpiBean =
              kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_MissouriKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
          /*****************************************/
          /* If we failed mark as stop execution   */
          /*****************************************/
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Total Submitted Claims of Missouri",
              "Total_Submitted_Claims_of_Missouri");
          // Reports the Missouri failure with its display name and id before aborting.
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
          // Aborts further execution with the SPI exception as cause.
          throw new StopFurtherExecutionException(e);
        }
        // Treats a null Missouri bean as an access failure, so the field is never left null on a
        // normal return.
        if (K_Total_Submitted_Claims_Of_MissouriKpiBean == null) {
          /*********************************************************************************************************/
          /* KPI Bean was null - handle as if a normal access exception occurred                                   */
          /*********************************************************************************************************/
          KPIExecutionInformation execInfo = new KPIExecutionInformation(
              this.getKPIContextDefinitionExecutionInformation(),
              "Total Submitted Claims of Missouri",
              "Total_Submitted_Claims_of_Missouri");
          // Server-side exception type, built only to carry the message.
          KpiAccessException e = new KpiAccessException("KPI Bean was null");;
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),
                                                                        e,
                                                                        execInfo,
                                                                        null,
                                                                        this.getCurrentEvent(),
                                                                        logger,
                                                                        LOGGER_NAME);
          throw new StopFurtherExecutionException(e);
        }
        /***********************************************************************************************************/
        /* Debug if enabled                                                                                        */
        /***********************************************************************************************************/
        if (logger.isLoggable(WsLevel.FINER)) {
          // FINER debug record confirming the Missouri bean was refreshed.
          logger.logp(WsLevel.FINER,
                      CLASSNAME,
                      METHOD,
                      "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Missouri");
      }
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      // Written only when the refresh stored a non-null bean.
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

}
