package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is the abstract base for the model's metric logic. Each fireMapMap method computes one
 * metric from the current event or from other metrics and stores it through its setter. An XCT
 * trace span wraps each computation, and failures are surfaced as OMRuntimeException.
 */
public abstract class BaseBeanIncidentProblemManagementProcess implements BaseIncidentProblemManagementProcess {
  /** Logger name */
  private static String	LOGGER_NAME				= Utils.determineMMVersionBasedLoggerName(BaseBeanIncidentProblemManagementProcess.class);
  /** Used for logging. */
  private static final Logger	logger = Logger.getLogger(BaseBeanIncidentProblemManagementProcess.loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
  private final static Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanIncidentProblemManagementProcess.class);
  /**
   * This sets Trouble_Ticket_Status from a fixed constant.
   */
  public void fireMapMap_32(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_32(List situationList)", "Entry: MCIID=" + getInstanceID());
    // The annotation is built only when both fine XCT logging and XCT are enabled, so no tracing
    // objects are created otherwise.
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation annotation = new Annotation("WBM").add(
      // --- Specific ---
          new Annotation("component").add("ModelLogic")
          , new Annotation("method").add("metricMap")
          // --- Generic ---
      );
      // Model-level annotations are added between the generic component and method tags and the
      // metric-specific id.
      addModelAnnotations(annotation);
      annotation.add( // --- Specific ---
          new Annotation("metricId").add("Trouble_Ticket_Status")
      );
      Svc.Xct.begin(annotation);
    }
    try {
      // The metric is always set to the same constant, whatever the event content.
      XsString newValue_metric83 = Constants.constant8;
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_32(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + newValue_metric83);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", String.valueOf(newValue_metric83));
      setM_Trouble_Ticket_Status((XsString) newValue_metric83);
    } catch(Exception e) {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", String.valueOf(e));
      // An OMRuntimeException is rethrown as is so that it is not wrapped twice. Every other
      // exception is wrapped so that callers only see OMRuntimeException.
      if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
      throw new com.ibm.wbimonitor.server.base.OMRuntimeException(e);
    } finally {
      // The XCT span opened before the try is closed here on both the success path and the failure
      // path.
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end( // --- Generic ---
          new Annotation("WBM")
      );
    }

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_32(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
  }


  /**
   * This sets Trouble_Ticket_CFS depending on whether the event's trouble ticket Id matches a
   * constant.
   */
  public void fireMapMap_33(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_33(List situationList)", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation annotation = new Annotation("WBM").add(
      // --- Specific ---
          new Annotation("component").add("ModelLogic")
          , new Annotation("method").add("metricMap")
          // --- Generic ---
      );
      addModelAnnotations(annotation);
      annotation.add( // --- Specific ---
          new Annotation("metricId").add("Trouble_Ticket_CFS")
      );
      Svc.Xct.begin(annotation);
    }
    try {
      // fnCompare returns zero only when the ticket Id text equals constant9. A match yields
      // constant1, and any other result yields constant2. The null-preserving conversion keeps a
      // missing Id as null rather than an empty string.
      XsInteger newValue_metric84 = XPathFunctionsAndOperators.fnBoolean(
          XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(
              XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='trouble_ticket']/wbi:value/Specification/Id/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
              Constants.constant9)
          ,XsInteger.ZERO)
      ).toBoolean() ? Constants.constant1 : Constants.constant2;
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_33(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + newValue_metric84);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", String.valueOf(newValue_metric84));
      setM_Trouble_Ticket_CFS((XsInteger) newValue_metric84);
    } catch(Exception e) {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", String.valueOf(e));
      if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
      throw new com.ibm.wbimonitor.server.base.OMRuntimeException(e);
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end( // --- Generic ---
          new Annotation("WBM")
      );
    }

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_33(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
  }


  /**
   * This sets Trouble_Ticket_Close_Exit_Time from the current event's creation time.
   */
  public void fireMapMap_34(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_34(List situationList)", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation annotation = new Annotation("WBM").add(
      // --- Specific ---
          new Annotation("component").add("ModelLogic")
          , new Annotation("method").add("metricMap")
          // --- Generic ---
      );
      addModelAnnotations(annotation);
      annotation.add( // --- Specific ---
          new Annotation("metricId").add("Trouble_Ticket_Close_Exit_Time")
      );
      Svc.Xct.begin(annotation);
    }
    try {
      // This takes the creation time of the first CommonBaseEvent in the envelope. Its text is
      // converted to XsDateTime with null preserved when the attribute is absent.
      XsDateTime newValue_metric85 = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_34(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + newValue_metric85);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", String.valueOf(newValue_metric85));
      setM_Trouble_Ticket_Close_Exit_Time((XsDateTime) newValue_metric85);
    } catch(Exception e) {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", String.valueOf(e));
      if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
      throw new com.ibm.wbimonitor.server.base.OMRuntimeException(e);
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end( // --- Generic ---
          new Annotation("WBM")
      );
    }

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_34(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
  }


  /**
   * This sets Diagnose_Trouble_Exit_Time from the current event's creation time.
   */
  public void fireMapMap_35(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_35(List situationList)", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation annotation = new Annotation("WBM").add(
      // --- Specific ---
          new Annotation("component").add("ModelLogic")
          , new Annotation("method").add("metricMap")
          // --- Generic ---
      );
      addModelAnnotations(annotation);
      annotation.add( // --- Specific ---
          new Annotation("metricId").add("Diagnose_Trouble_Exit_Time")
      );
      Svc.Xct.begin(annotation);
    }
    try {
      // This reads the same attribute as the Trouble_Ticket_Close_Exit_Time map, so when both fire
      // on one event they get the same value.
      XsDateTime newValue_metric86 = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_35(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + newValue_metric86);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", String.valueOf(newValue_metric86));
      setM_Diagnose_Trouble_Exit_Time((XsDateTime) newValue_metric86);
    } catch(Exception e) {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", String.valueOf(e));
      if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
      throw new com.ibm.wbimonitor.server.base.OMRuntimeException(e);
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end( // --- Generic ---
          new Annotation("WBM")
      );
    }

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_35(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
  }


  /**
   * This sets MTTF to Trouble_Ticket_Close_Time minus the diagnosis stopwatch reading.
   */
  public void fireMapMap_36(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_36(List situationList)", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation annotation = new Annotation("WBM").add(
      // --- Specific ---
          new Annotation("component").add("ModelLogic")
          , new Annotation("method").add("metricMap")
          // --- Generic ---
      );
      addModelAnnotations(annotation);
      annotation.add( // --- Specific ---
          new Annotation("metricId").add("MTTF")
      );
      Svc.Xct.begin(annotation);
    }
    try {
      // The stopwatch is read as of the current event, so a running stopwatch includes time up to
      // this event's creation. For example, close time PT5H minus diagnosis PT1H30M gives PT3H30M.
      XsDuration newValue_metric87 = XPathFunctionsAndOperators.opSubtractDurations(getM_Trouble_Ticket_Close_Time(), getSW_Time_Spent_On_Diagnosis());
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_36(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + newValue_metric87);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", String.valueOf(newValue_metric87));
      setM_MTTF((XsDuration) newValue_metric87);
    } catch(Exception e) {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", String.valueOf(e));
      if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
      throw new com.ibm.wbimonitor.server.base.OMRuntimeException(e);
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end( // --- Generic ---
          new Annotation("WBM")
      );
    }

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_36(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
  }


  /**
   * This sets Trouble_Ticket_Close_Time to close exit time minus ticket creation date.
   */
  public void fireMapMap_37(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_37(List situationList)", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation annotation = new Annotation("WBM").add(
      // --- Specific ---
          new Annotation("component").add("ModelLogic")
          , new Annotation("method").add("metricMap")
          // --- Generic ---
      );
      addModelAnnotations(annotation);
      annotation.add( // --- Specific ---
          new Annotation("metricId").add("Trouble_Ticket_Close_Time")
      );
      Svc.Xct.begin(annotation);
    }
    try {
      // Close time is the duration from ticket creation to close exit. For example, created at
      // 09:00Z and closed at 14:00Z gives PT5H. Both metrics are read through their getters at the
      // moment this map fires.
      XsDuration newValue_metric88 = XPathFunctionsAndOperators.opSubtractDateTimes(getM_Trouble_Ticket_Close_Exit_Time(), getM_Trouble_Ticket_Creation_Date());
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_37(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + newValue_metric88);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", String.valueOf(newValue_metric88));
      setM_Trouble_Ticket_Close_Time((XsDuration) newValue_metric88);
    } catch(Exception e) {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", String.valueOf(e));
      if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
      throw new com.ibm.wbimonitor.server.base.OMRuntimeException(e);
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end( // --- Generic ---
          new Annotation("WBM")
      );
    }

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_37(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
  }


  /**
   * Reads out "Time_Spent_On_Diagnosis" ([SW] IncidentProblemManagementProcess).
   * 
   * @return Reference to the result.
   * @throws OMRuntimeException Upon error.
   */
  public XsDuration getSW_Time_Spent_On_Diagnosis() throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Spent_On_Diagnosis", "Entry: MCIID=" + getInstanceID());
    // The total is the stored accumulated duration plus, when running, the time since the last
    // start.
    XsDuration duration = getAccumulatedSW_Time_Spent_On_Diagnosis();
    XsDateTime lastStarted = getLastStartedSW_Time_Spent_On_Diagnosis();
    // The stopwatch counts as running only while its last start time is later than
    // XsDateTime.ZERO. When it is not running, the stored accumulated duration is returned
    // unchanged.
    if (lastStarted.greaterThan(XsDateTime.ZERO).toBoolean()) {
      XsDateTime asOf = null;
      try {
        asOf = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
        // An untimezoned creation time is pinned to UTC so that it can be subtracted from a
        // timezoned start time consistently.
        if (!asOf.isTimezoned().toBoolean()) {
          asOf = asOf.getInTimezone(XsDuration.ZERO);
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Spent_On_Diagnosis", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
        }
      } catch (Exception e) {
        // If the event creation time cannot be read or parsed, a no-argument XsDateTime is used
        // instead, which the log line reports as server time.
        asOf = new XsDateTime();
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Spent_On_Diagnosis", "WARNING: Reverted to local (server) time to read-out stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
      }
      // Elapsed time is measured against the current event's creation time, not the read-out
      // moment. For example, accumulated PT10M, started at 10:00Z and an event created at 10:30Z
      // gives PT40M.
      duration = duration.add(asOf.subtract(lastStarted));
    }
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Spent_On_Diagnosis", "Exit: duration=" + duration);
    return duration;
  }


  /**
   * Sets new value to "Time_Spent_On_Diagnosis" ([SW] IncidentProblemManagementProcess).
   * 
   * @param newValue New value of the attribute.
   * @throws OMRuntimeException Upon error.
   */
  public void setSW_Time_Spent_On_Diagnosis(XsDuration newValue) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Spent_On_Diagnosis", "Entry: MCIID=" + getInstanceID());
    // The stopwatch start is stamped with the event time rather than the processing time.
    XsDateTime asOf = null;
    try {
      // This uses the same creation-time rules as the read-out: missing timezone means UTC, and
      // any failure falls back to a no-argument XsDateTime.
      asOf = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
      if (!asOf.isTimezoned().toBoolean()) {
        asOf = asOf.getInTimezone(XsDuration.ZERO);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Spent_On_Diagnosis", "WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
      }
    } catch (Exception e) {
      asOf = new XsDateTime();
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Spent_On_Diagnosis", "WARNING: Reverted to local (server) time to set stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
    }
    // The new value replaces the accumulated total, and the start time is reset to this event's
    // time. A later read-out therefore adds only the time elapsed after this event.
    setAccumulatedSW_Time_Spent_On_Diagnosis(newValue);
    setLastStartedSW_Time_Spent_On_Diagnosis(asOf);
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Spent_On_Diagnosis", "Exit: MCIID=" + getInstanceID());
  }

}
