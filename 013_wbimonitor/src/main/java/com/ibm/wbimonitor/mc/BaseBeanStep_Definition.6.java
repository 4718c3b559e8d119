/*
 * Recomputes the auxiliary candidate duration lists and the empty-duration attribute of a
 * monitoring context, with one fireMapMap method per update. Each list method reads the current
 * list and the shared empty duration from this instance and takes durations from the
 * BaseStep_Execution instance that triggered it. It converts every argument to a plain Java type
 * with JAXBMarshall.instance, calls ListUtils.updateDurationList, and unmarshals the result into
 * an XsString that the matching setter stores. fireMapMap_1283 sets the empty duration that every
 * list method reads, so their input depends on whether it ran first. Every method logs entry and
 * exit at FINER and the new value at FINEST, and turns any failure into an OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract: this class declares none of the M_Aux getters and setters or getFrameworkInstanceID,
 * so they must come from a subclass, BaseMonitoringContext or BaseStep_Definition.
 */
public abstract class BaseBeanStep_Definition
    extends BaseMonitoringContext implements BaseStep_Definition {

  // Logging variable
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Definition" + ":" + beanCount;
  
  /**
   * One logger for all instances; the second argument names the resource bundle for its messages.
   * Each instance logs through it with LOGGER_NAME as the source class, which appends ':' and the
   * beanCount value read when the instance was created.
   */
  private static Logger logger = Logger.getLogger(
      "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Definition",
      "com.ibm.wbimonitor.server.common.runtimeMessages"
  );

  /**
   * Execute the map-to-map updateDurationList  on the aux attribute - Candidate Max Working Durations
   * @param situationList
   * @throws OMRuntimeException
   */
  public void fireMapMap_1118(List<SituationReference> situationList, com.ibm.wbimonitor.mc.BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // The isLoggable guard keeps the message string from being built when FINER is off; every
      // log call in this class follows the same pattern.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1118(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
    try {
      // The arguments to updateDurationList are, in order: the current Candidate Max Working
      // Durations as a String, the aux empty duration as a Duration, constant163 as a Boolean, the
      // empty duration again, the triggering instance's saved working duration, and constant89 as
      // a BigInteger. In the fourth slot the 1085–1088 methods pass the triggering instance's
      // current duration, but this method passes the empty duration. If triggeringContextInstance
      // is null, the getter call throws a NullPointerException, which the catch wraps.
      XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.updateDurationList((java.lang.String) JAXBMarshall.instance.marshall(getM_Aux_Candidate_Max_Working_Durations(),java.lang.String.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class),(java.lang.Boolean) JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant163,java.lang.Boolean.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Working_Duration(),javax.xml.datatype.Duration.class),(java.math.BigInteger) JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant89,java.math.BigInteger.class)),XsString.class);
      // Start Logging
      if(logger.isLoggable(WsLevel.FINEST)) {
        // This is logged before the setter runs, so a FINEST record shows the value about to be
        // stored, even if storing it later fails.
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1118(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // End Logging
      this.setM_Aux_Candidate_Max_Working_Durations(exprOutput);
    }
    catch(Exception e) {
      // An OMRuntimeException is rethrown unchanged so it is not wrapped twice. Because the setter
      // is the last statement in the try, any failure leaves Candidate Max Working Durations as it
      // was.
      if(e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      }
      else {
        // Any other exception is wrapped, including a marshalling failure, a failure inside
        // updateDurationList, a ClassCastException from the XsString cast, or a
        // NullPointerException.
        throw new OMRuntimeException(e);
      }
    }
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // This is reached only when no exception was thrown, so an entry record with no matching
      // exit record marks a call that failed.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1118(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
  }

  /**
   * Execute the map-to-map updateDurationList  on the aux attribute - Candidate Min Waiting Durations
   * @param situationList
   * @throws OMRuntimeException
   */
  public void fireMapMap_1085(List<SituationReference> situationList, com.ibm.wbimonitor.mc.BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // Same flow as fireMapMap_1118, but the target is Candidate Min Waiting Durations.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1085(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
    try {
      // Compared with fireMapMap_1118, the Boolean is constant117 instead of constant163. The
      // fourth argument is the triggering instance's current waiting duration
      // (getM_Waiting_Duration), and the fifth is its saved waiting duration. The empty duration
      // and constant89 fill the same slots as before.
      XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.updateDurationList((java.lang.String) JAXBMarshall.instance.marshall(getM_Aux_Candidate_Min_Waiting_Durations(),java.lang.String.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class),(java.lang.Boolean) JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant117,java.lang.Boolean.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Waiting_Duration(),javax.xml.datatype.Duration.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(),javax.xml.datatype.Duration.class),(java.math.BigInteger) JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant89,java.math.BigInteger.class)),XsString.class);
      // Start Logging
      if(logger.isLoggable(WsLevel.FINEST)) {
        // Records the unmarshalled XsString before it replaces Candidate Min Waiting Durations.
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1085(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // End Logging
      this.setM_Aux_Candidate_Min_Waiting_Durations(exprOutput);
    }
    catch(Exception e) {
      // On failure the setter below the computation is skipped, so the stored waiting list stays
      // as it was.
      if(e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      }
      else {
        // Non-OMRuntimeException failures are wrapped so callers only need to handle
        // OMRuntimeException.
        throw new OMRuntimeException(e);
      }
    }
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // Written only after a successful store.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1085(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
  }

  /**
   * Execute the map-to-map updateDurationList  on the aux attribute - Candidate Min Waiting Durations
   * @param situationList
   * @throws OMRuntimeException
   */
  public void fireMapMap_1119(List<SituationReference> situationList, com.ibm.wbimonitor.mc.BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // Targets the same attribute as fireMapMap_1085, so whichever of the two runs later decides
      // the stored list.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1119(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
    try {
      // This differs from fireMapMap_1085 only in the fourth argument: getM_Aux_Empty_Duration()
      // takes the place of the triggering instance's getM_Waiting_Duration(). The list,
      // constant117, the saved waiting duration and constant89 are passed as in fireMapMap_1085.
      // The triggering instance is read only for its saved waiting duration, but a null one still
      // fails here.
      XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.updateDurationList((java.lang.String) JAXBMarshall.instance.marshall(getM_Aux_Candidate_Min_Waiting_Durations(),java.lang.String.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class),(java.lang.Boolean) JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant117,java.lang.Boolean.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(),javax.xml.datatype.Duration.class),(java.math.BigInteger) JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant89,java.math.BigInteger.class)),XsString.class);
      // Start Logging
      if(logger.isLoggable(WsLevel.FINEST)) {
        // The FINEST record carries the same value the setter stores next.
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1119(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // End Logging
      this.setM_Aux_Candidate_Min_Waiting_Durations(exprOutput);
    }
    catch(Exception e) {
      // The same rethrow-or-wrap rule as the other methods, so a failure leaves the list
      // unchanged.
      if(e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      }
      else {
        throw new OMRuntimeException(e);
      }
    }
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // Missing from the log when the method exits by exception.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1119(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
  }

  /**
   * Execute the map-to-map updateDurationList  on the aux attribute - Candidate Max Total Durations
   * @param situationList
   * @throws OMRuntimeException
   */
  public void fireMapMap_1086(List<SituationReference> situationList, com.ibm.wbimonitor.mc.BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // Works on Candidate Max Total Durations, with inputs taken from the triggering instance's
      // total-duration getters.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1086(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
    try {
      // Like fireMapMap_1118, this passes constant163 as the Boolean. The fourth argument is the
      // triggering instance's current total duration (getM_Total_Duration) and the fifth is its
      // saved total duration. The list comes first, the empty duration second and constant89 last,
      // as in every list method.
      XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.updateDurationList((java.lang.String) JAXBMarshall.instance.marshall(getM_Aux_Candidate_Max_Total_Durations(),java.lang.String.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class),(java.lang.Boolean) JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant163,java.lang.Boolean.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Total_Duration(),javax.xml.datatype.Duration.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Total_Duration(),javax.xml.datatype.Duration.class),(java.math.BigInteger) JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant89,java.math.BigInteger.class)),XsString.class);
      // Start Logging
      if(logger.isLoggable(WsLevel.FINEST)) {
        // Logs the recomputed total-duration list before it is stored.
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1086(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // End Logging
      this.setM_Aux_Candidate_Max_Total_Durations(exprOutput);
    }
    catch(Exception e) {
      // An exception from any marshall or unmarshall step skips the setter, so Candidate Max Total
      // Durations keeps its old value.
      if(e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      }
      else {
        throw new OMRuntimeException(e);
      }
    }
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // Exit trace for a successful update only.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1086(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
  }

  /**
   * Execute the map-to-map updateDurationList  on the aux attribute - Candidate Max Total Durations
   * @param situationList
   * @throws OMRuntimeException
   */
  public void fireMapMap_1120(List<SituationReference> situationList, com.ibm.wbimonitor.mc.BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // Paired with fireMapMap_1086 and writes the same attribute.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1120(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
    try {
      // Matches fireMapMap_1086 except for the fourth argument, where the aux empty duration
      // replaces getM_Total_Duration(). The saved total duration is still taken from
      // triggeringContextInstance.
      XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.updateDurationList((java.lang.String) JAXBMarshall.instance.marshall(getM_Aux_Candidate_Max_Total_Durations(),java.lang.String.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class),(java.lang.Boolean) JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant163,java.lang.Boolean.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Total_Duration(),javax.xml.datatype.Duration.class),(java.math.BigInteger) JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant89,java.math.BigInteger.class)),XsString.class);
      // Start Logging
      if(logger.isLoggable(WsLevel.FINEST)) {
        // Shows the new Candidate Max Total Durations before the setter runs.
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1120(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // End Logging
      this.setM_Aux_Candidate_Max_Total_Durations(exprOutput);
    }
    catch(Exception e) {
      // Failures propagate as OMRuntimeException without touching the stored list.
      if(e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      }
      else {
        throw new OMRuntimeException(e);
      }
    }
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // Logged after the setter has completed.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1120(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
  }

  /**
   * Execute the map-to-map updateDurationList  on the aux attribute - Candidate Min Working Durations
   * @param situationList
   * @throws OMRuntimeException
   */
  public void fireMapMap_1087(List<SituationReference> situationList, com.ibm.wbimonitor.mc.BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // Updates Candidate Min Working Durations from the triggering instance's working-duration
      // getters.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1087(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
    try {
      // This passes constant117, as the other Min methods do. The fourth argument is the
      // triggering instance's current working duration (getM_Working_Duration) and the fifth its
      // saved working duration. These are the same two getters fireMapMap_1118 draws on for the
      // Max list, except that fireMapMap_1118 substitutes the empty duration for the current one.
      XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.updateDurationList((java.lang.String) JAXBMarshall.instance.marshall(getM_Aux_Candidate_Min_Working_Durations(),java.lang.String.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class),(java.lang.Boolean) JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant117,java.lang.Boolean.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Working_Duration(),javax.xml.datatype.Duration.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Working_Duration(),javax.xml.datatype.Duration.class),(java.math.BigInteger) JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant89,java.math.BigInteger.class)),XsString.class);
      // Start Logging
      if(logger.isLoggable(WsLevel.FINEST)) {
        // Logs the value computed for the minimum working list.
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1087(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // End Logging
      this.setM_Aux_Candidate_Min_Working_Durations(exprOutput);
    }
    catch(Exception e) {
      // On any exception the setter is skipped and the list keeps its previous content.
      if(e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      }
      else {
        throw new OMRuntimeException(e);
      }
    }
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // Present only when the update was stored.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1087(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
  }

  /**
   * Execute the map-to-map updateDurationList  on the aux attribute - Candidate Min Working Durations
   * @param situationList
   * @throws OMRuntimeException
   */
  public void fireMapMap_1121(List<SituationReference> situationList, com.ibm.wbimonitor.mc.BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // Paired with fireMapMap_1087; both write Candidate Min Working Durations.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1121(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
    try {
      // This is fireMapMap_1087 with the aux empty duration in place of getM_Working_Duration() as
      // the fourth argument. The saved working duration and constant117 are unchanged.
      XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.updateDurationList((java.lang.String) JAXBMarshall.instance.marshall(getM_Aux_Candidate_Min_Working_Durations(),java.lang.String.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class),(java.lang.Boolean) JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant117,java.lang.Boolean.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Working_Duration(),javax.xml.datatype.Duration.class),(java.math.BigInteger) JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant89,java.math.BigInteger.class)),XsString.class);
      // Start Logging
      if(logger.isLoggable(WsLevel.FINEST)) {
        // Written before the store, so it shows the candidate value even when the setter then
        // throws.
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1121(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // End Logging
      this.setM_Aux_Candidate_Min_Working_Durations(exprOutput);
    }
    catch(Exception e) {
      // The same rethrow-or-wrap handling as every other method here.
      if(e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      }
      else {
        throw new OMRuntimeException(e);
      }
    }
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // Exit trace after a successful store.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1121(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
  }

  /**
   * Execute the map-to-map assignment on the aux attribute - Aux Empty Duration
   * @param situationList
   * @throws OMRuntimeException
   */
  public void fireMapMap_1283(List<SituationReference> situationList) throws OMRuntimeException {
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // Unlike the list methods, this takes no triggering instance, because the new value comes
      // only from a constant.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1283(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
    try {
      // constant10 is already an XsDuration, the type given to setM_Aux_Empty_Duration here, so it
      // is assigned as is with no JAXBMarshall round trip. Every list method reads this attribute
      // through getM_Aux_Empty_Duration, so until this method runs they marshal whatever value the
      // attribute held before.
      XsDuration exprOutput = com.ibm.wbimonitor.mm.runtime.Constants.constant10;
      // Start Logging
      if(logger.isLoggable(WsLevel.FINEST)) {
        // The logged value is the constant itself, so the record is the same on every call.
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1283(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // End Logging
      this.setM_Aux_Empty_Duration(exprOutput);
    }
    catch(Exception e) {
      // Only the logging call and the setter can throw inside this try, and either failure is
      // reported as OMRuntimeException.
      if(e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      }
      else {
        throw new OMRuntimeException(e);
      }
    }
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // Logged after the empty duration has been set.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1283(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
  }

  /**
   * Execute the map-to-map updateDurationList  on the aux attribute - Candidate Min Total Durations
   * @param situationList
   * @throws OMRuntimeException
   */
  public void fireMapMap_1088(List<SituationReference> situationList, com.ibm.wbimonitor.mc.BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // Updates Candidate Min Total Durations from the triggering instance's total-duration
      // getters.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1088(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
    try {
      // This passes constant117, with the triggering instance's current total duration
      // (getM_Total_Duration) as the fourth argument and its saved total duration as the fifth. It
      // uses the same inputs as fireMapMap_1086 except that fireMapMap_1086 passes constant163 and
      // writes the Max list.
      XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.updateDurationList((java.lang.String) JAXBMarshall.instance.marshall(getM_Aux_Candidate_Min_Total_Durations(),java.lang.String.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class),(java.lang.Boolean) JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant117,java.lang.Boolean.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Total_Duration(),javax.xml.datatype.Duration.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Total_Duration(),javax.xml.datatype.Duration.class),(java.math.BigInteger) JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant89,java.math.BigInteger.class)),XsString.class);
      // Start Logging
      if(logger.isLoggable(WsLevel.FINEST)) {
        // Shows the recomputed minimum total list before it is stored.
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1088(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // End Logging
      this.setM_Aux_Candidate_Min_Total_Durations(exprOutput);
    }
    catch(Exception e) {
      // A failure in marshalling, in updateDurationList or in unmarshalling leaves the stored list
      // unchanged.
      if(e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      }
      else {
        throw new OMRuntimeException(e);
      }
    }
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // Appears only when the new list was stored.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1088(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
  }

  /**
   * Execute the map-to-map updateDurationList  on the aux attribute - Candidate Min Total Durations
   * @param situationList
   * @throws OMRuntimeException
   */
  public void fireMapMap_1122(List<SituationReference> situationList, com.ibm.wbimonitor.mc.BaseStep_Execution triggeringContextInstance) throws OMRuntimeException {
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // Paired with fireMapMap_1088; the later of the two decides the stored Candidate Min Total
      // Durations.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1122(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
    try {
      // This is fireMapMap_1088 with getM_Aux_Empty_Duration() in the fourth slot instead of
      // getM_Total_Duration(). The list, constant117, the saved total duration and constant89 are
      // passed unchanged.
      XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils.updateDurationList((java.lang.String) JAXBMarshall.instance.marshall(getM_Aux_Candidate_Min_Total_Durations(),java.lang.String.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class),(java.lang.Boolean) JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant117,java.lang.Boolean.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(getM_Aux_Empty_Duration(),javax.xml.datatype.Duration.class),(javax.xml.datatype.Duration) JAXBMarshall.instance.marshall(triggeringContextInstance.getM_Aux_Saved_Total_Duration(),javax.xml.datatype.Duration.class),(java.math.BigInteger) JAXBMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant89,java.math.BigInteger.class)),XsString.class);
      // Start Logging
      if(logger.isLoggable(WsLevel.FINEST)) {
        // Records the value the setter is about to store.
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1122(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // End Logging
      this.setM_Aux_Candidate_Min_Total_Durations(exprOutput);
    }
    catch(Exception e) {
      // Like every method in this class, it rethrows an OMRuntimeException unchanged and wraps any
      // other Exception.
      if(e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      }
      else {
        throw new OMRuntimeException(e);
      }
    }
    // Logging Start
    if(logger.isLoggable(WsLevel.FINER)) {
      // Final exit trace, reached only after setM_Aux_Candidate_Min_Total_Durations has returned.
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1122(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
    // Logging End
  }

}
