/*
 * Loads the KPI beans for nine inactive-patient ratio KPIs, one per state code, from a KpiAccess
 * service, and keeps each bean in its own field. Each private setter looks up one fixed KPI id
 * with a version number that is the same in every setter, then stores the result. It treats both a
 * lookup exception and a null result as fatal: it reports the failure through MCExceptionHandler
 * with the current event and configuration, then throws StopFurtherExecutionException. Every
 * setter reads the shared kpiAccess field and writes only its own bean field, so the setters do
 * not depend on one another's order.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Keeps the looked-up beans as per-instance state. The configuration, current event and KPI
 * context definition information used in error reports come from inherited getters, not from
 * fields declared here.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
    AcceptRequest_KPI_Context {

  /**
   * Standard initialization for classname and loggername for logger
   */
  private final String CLASSNAME = getClass().getName();

  /**
   * Used as the source-class value in the Entry and Exit trace records and passed to
   * MCExceptionHandler on every failure, while the FINER "Received" records use CLASSNAME. The
   * field is not final, so reassigning it would change every later trace and error record.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

  /**
   * Shared by all instances. The second argument names the resource bundle that Logger.getLogger
   * associates with this logger for localizing messages.
   */
  private static Logger logger = Logger.getLogger(
      "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
      "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Starts null and is dereferenced by every setter without a check, so it must be assigned before
   * the first setter runs. Otherwise the lookup throws NullPointerException, which the catch
   * blocks do not intercept, and no failure is reported through MCExceptionHandler.
   */
  protected KpiAccess kpiAccess = null;

  /* Bean for each KPI in KPI context */

  private KpiBean K_Inactive_Patient_Ratio_In_WYKpiBean = null;

  /**
   * Each bean field changes only inside its own setter. If the lookup throws, the assignment is
   * skipped and the field keeps its earlier value. If the lookup returns null, the field is
   * overwritten with null before the setter throws.
   */
  private KpiBean K_Inactive_Patient_Ratio_In_AZKpiBean = null;

  private KpiBean K_Inactive_Patient_Ratio_In_CAKpiBean = null;

  private KpiBean K_Inactive_Patient_Ratio_In_COKpiBean = null;

  private KpiBean K_Inactive_Patient_Ratio_In_ALKpiBean = null;

  private KpiBean K_Inactive_Patient_Ratio_In_AKKpiBean = null;

  private KpiBean K_Inactive_Patient_Ratio_In_NCKpiBean = null;

  private KpiBean K_Inactive_Patient_Ratio_In_NDKpiBean = null;

  /**
   * Each field name carries the same two-letter code as its KPI id. For example, this field is
   * filled from "/HealthcarePayer/Inactive_Patient_ratio_in_OH".
   */
  private KpiBean K_Inactive_Patient_Ratio_In_OHKpiBean = null;

  /**
   * Returns normally only after a non-null bean for
   * "/HealthcarePayer/Inactive_Patient_ratio_in_WY" has been stored in
   * K_Inactive_Patient_Ratio_In_WYKpiBean. Every other outcome ends in
   * StopFurtherExecutionException after MCExceptionHandler has been given the failure. The other
   * eight setters repeat these steps with their own id, display name and field.
   */
  private void setK_Inactive_Patient_Ratio_In_WYKpiBean() throws OMRuntimeException {
    // Identifies this setter in its trace records and matches its signature text.
    final String METHOD = "setK_Inactive_Patient_Ratio_In_WYKpiBean()";
    // Checking isLoggable first skips the logp call when FINEST is disabled, so tracing costs only
    // the level test.
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    try {
      // The long version argument is identical in all nine setters, so every lookup asks for that
      // one version of its KPI.
      K_Inactive_Patient_Ratio_In_WYKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
          "/HealthcarePayer/Inactive_Patient_ratio_in_WY",
          20080730120502L);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      // The catch clause spells out the spi KpiAccessException with its full package because the
      // imported simple name KpiAccessException refers to a different class, the one used for the
      // null case below. The execution information pairs the context definition information with
      // the display name "Wyoming Inactive Patients" and the id's last segment
      // "Inactive_Patient_ratio_in_WY".
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Wyoming Inactive Patients",
          "Inactive_Patient_ratio_in_WY");
      // Hands the caught exception to the handler along with the configuration, the current event,
      // this logger and LOGGER_NAME, so the failure is recorded before control leaves the method.
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      // Passes the original exception to StopFurtherExecutionException, so nothing after this
      // point runs and the field keeps the value it had before the call.
      throw new StopFurtherExecutionException(e);
    }
    // A lookup that returns without throwing can still yield null. That case is treated like an
    // exception, so after a normal return the WY field is known to be non-null.
    if (K_Inactive_Patient_Ratio_In_WYKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Wyoming Inactive Patients",
          "Inactive_Patient_ratio_in_WY");
      // Built from the imported server-side KpiAccessException only to give the handler a
      // throwable that describes the null result, with the message "KPI Bean was null".
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      // Ends execution just as the catch block does, so the caller sees the same exception type on
      // both failure paths.
      throw new StopFurtherExecutionException(e);
    }
    // Uses CLASSNAME, the runtime class name from getClass(), as the source class. A subclass
    // instance would log its own class name here, while the Entry and Exit records keep
    // LOGGER_NAME.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger
          .logp(
              WsLevel.FINER,
              CLASSNAME,
              METHOD,
              "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_WY");
    }
    // Exit is reached only on success, because both failure paths throw first. A trace with Entry
    // but no Exit therefore marks a failed lookup.
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * Follows the WY setter step for step with id "/HealthcarePayer/Inactive_Patient_ratio_in_AZ"
   * and display name "Arizona Inactive Patients".
   */
  private void setK_Inactive_Patient_Ratio_In_AZKpiBean() throws OMRuntimeException {
    final String METHOD = "setK_Inactive_Patient_Ratio_In_AZKpiBean()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    try {
      K_Inactive_Patient_Ratio_In_AZKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
          "/HealthcarePayer/Inactive_Patient_ratio_in_AZ",
          20080730120502L);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      // On a lookup exception, the report names "Arizona Inactive Patients" and
      // "Inactive_Patient_ratio_in_AZ", and K_Inactive_Patient_Ratio_In_AZKpiBean is left
      // unchanged.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Arizona Inactive Patients",
          "Inactive_Patient_ratio_in_AZ");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // Rejects a null result, so a normal return leaves a non-null AZ bean.
    if (K_Inactive_Patient_Ratio_In_AZKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Arizona Inactive Patients",
          "Inactive_Patient_ratio_in_AZ");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger
          .logp(
              WsLevel.FINER,
              CLASSNAME,
              METHOD,
              "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_AZ");
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * Loads "/HealthcarePayer/Inactive_Patient_ratio_in_CA" into
   * K_Inactive_Patient_Ratio_In_CAKpiBean by the same steps as the WY setter.
   */
  private void setK_Inactive_Patient_Ratio_In_CAKpiBean() throws OMRuntimeException {
    final String METHOD = "setK_Inactive_Patient_Ratio_In_CAKpiBean()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    try {
      K_Inactive_Patient_Ratio_In_CAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
          "/HealthcarePayer/Inactive_Patient_ratio_in_CA",
          20080730120502L);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      // Example: if the lookup throws, execInfo carries "California Inactive Patients" and
      // "Inactive_Patient_ratio_in_CA", the handler records the failure with the current event,
      // and StopFurtherExecutionException wraps the caught exception.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "California Inactive Patients",
          "Inactive_Patient_ratio_in_CA");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    if (K_Inactive_Patient_Ratio_In_CAKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "California Inactive Patients",
          "Inactive_Patient_ratio_in_CA");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      // Raised after the CA field has already been set to null by the failed assignment.
      throw new StopFurtherExecutionException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger
          .logp(
              WsLevel.FINER,
              CLASSNAME,
              METHOD,
              "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_CA");
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * Loads "/HealthcarePayer/Inactive_Patient_ratio_in_CO" into
   * K_Inactive_Patient_Ratio_In_COKpiBean and stops execution on any lookup failure.
   */
  private void setK_Inactive_Patient_Ratio_In_COKpiBean() throws OMRuntimeException {
    final String METHOD = "setK_Inactive_Patient_Ratio_In_COKpiBean()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    try {
      K_Inactive_Patient_Ratio_In_COKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
          "/HealthcarePayer/Inactive_Patient_ratio_in_CO",
          20080730120502L);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Colorado Inactive Patients",
          "Inactive_Patient_ratio_in_CO");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // A null bean is reported under "Colorado Inactive Patients" exactly as a thrown lookup error
    // would be.
    if (K_Inactive_Patient_Ratio_In_COKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Colorado Inactive Patients",
          "Inactive_Patient_ratio_in_CO");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger
          .logp(
              WsLevel.FINER,
              CLASSNAME,
              METHOD,
              "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_CO");
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * Loads "/HealthcarePayer/Inactive_Patient_ratio_in_AL" into
   * K_Inactive_Patient_Ratio_In_ALKpiBean with the same failure handling as the other setters.
   */
  private void setK_Inactive_Patient_Ratio_In_ALKpiBean() throws OMRuntimeException {
    final String METHOD = "setK_Inactive_Patient_Ratio_In_ALKpiBean()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    try {
      K_Inactive_Patient_Ratio_In_ALKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
          "/HealthcarePayer/Inactive_Patient_ratio_in_AL",
          20080730120502L);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      // The second name given to KPIExecutionInformation is always the id's last path segment,
      // here "Inactive_Patient_ratio_in_AL".
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Alabama Inactive Patients",
          "Inactive_Patient_ratio_in_AL");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    if (K_Inactive_Patient_Ratio_In_ALKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Alabama Inactive Patients",
          "Inactive_Patient_ratio_in_AL");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger
          .logp(
              WsLevel.FINER,
              CLASSNAME,
              METHOD,
              "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_AL");
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * Loads "/HealthcarePayer/Inactive_Patient_ratio_in_AK" into
   * K_Inactive_Patient_Ratio_In_AKKpiBean, reporting any failure as "Alaska Inactive Patients".
   */
  private void setK_Inactive_Patient_Ratio_In_AKKpiBean() throws OMRuntimeException {
    final String METHOD = "setK_Inactive_Patient_Ratio_In_AKKpiBean()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    try {
      K_Inactive_Patient_Ratio_In_AKKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
          "/HealthcarePayer/Inactive_Patient_ratio_in_AK",
          20080730120502L);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Alaska Inactive Patients",
          "Inactive_Patient_ratio_in_AK");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // Treats an empty answer like an error, so the AK field is never left null when this method
    // returns normally.
    if (K_Inactive_Patient_Ratio_In_AKKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Alaska Inactive Patients",
          "Inactive_Patient_ratio_in_AK");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger
          .logp(
              WsLevel.FINER,
              CLASSNAME,
              METHOD,
              "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_AK");
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * Loads "/HealthcarePayer/Inactive_Patient_ratio_in_NC" into
   * K_Inactive_Patient_Ratio_In_NCKpiBean by the shared lookup, check and report sequence.
   */
  private void setK_Inactive_Patient_Ratio_In_NCKpiBean() throws OMRuntimeException {
    final String METHOD = "setK_Inactive_Patient_Ratio_In_NCKpiBean()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    try {
      K_Inactive_Patient_Ratio_In_NCKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
          "/HealthcarePayer/Inactive_Patient_ratio_in_NC",
          20080730120502L);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      // The display name spells out "North Carolina", while the id and the second name keep the
      // code NC.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "North Carolina Inactive Patients",
          "Inactive_Patient_ratio_in_NC");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    if (K_Inactive_Patient_Ratio_In_NCKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "North Carolina Inactive Patients",
          "Inactive_Patient_ratio_in_NC");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger
          .logp(
              WsLevel.FINER,
              CLASSNAME,
              METHOD,
              "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_NC");
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * Loads "/HealthcarePayer/Inactive_Patient_ratio_in_ND" into
   * K_Inactive_Patient_Ratio_In_NDKpiBean, throwing StopFurtherExecutionException after reporting
   * any failure as "North Dakota Inactive Patients".
   */
  private void setK_Inactive_Patient_Ratio_In_NDKpiBean() throws OMRuntimeException {
    final String METHOD = "setK_Inactive_Patient_Ratio_In_NDKpiBean()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    try {
      K_Inactive_Patient_Ratio_In_NDKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
          "/HealthcarePayer/Inactive_Patient_ratio_in_ND",
          20080730120502L);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "North Dakota Inactive Patients",
          "Inactive_Patient_ratio_in_ND");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // Reached only when the lookup did not throw. The ND field now holds whatever the lookup
    // returned, null included.
    if (K_Inactive_Patient_Ratio_In_NDKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "North Dakota Inactive Patients",
          "Inactive_Patient_ratio_in_ND");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger
          .logp(
              WsLevel.FINER,
              CLASSNAME,
              METHOD,
              "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_ND");
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * Loads "/HealthcarePayer/Inactive_Patient_ratio_in_OH" into
   * K_Inactive_Patient_Ratio_In_OHKpiBean with the same steps and failure handling as the WY
   * setter.
   */
  private void setK_Inactive_Patient_Ratio_In_OHKpiBean() throws OMRuntimeException {
    final String METHOD = "setK_Inactive_Patient_Ratio_In_OHKpiBean()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    try {
      K_Inactive_Patient_Ratio_In_OHKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(
          "/HealthcarePayer/Inactive_Patient_ratio_in_OH",
          20080730120502L);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Ohio Inactive Patients",
          "Inactive_Patient_ratio_in_OH");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // A null result is reported as "Ohio Inactive Patients" with the message "KPI Bean was null".
    if (K_Inactive_Patient_Ratio_In_OHKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Ohio Inactive Patients",
          "Inactive_Patient_ratio_in_OH");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger
          .logp(
              WsLevel.FINER,
              CLASSNAME,
              METHOD,
              "Received KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_OH");
    }
    // Closes the trace for the OH setter only after the bean has been stored and the FINER record
    // written.
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

}
