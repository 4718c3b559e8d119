/*
 * Map steps for one step-execution monitoring context. Each public method reads inherited metric
 * fields, the current event or values two levels up the parent chain, computes one value with
 * XPath-style helper functions, and stores it through exactly one setter. The duration methods
 * come in pairs: one saves the live duration into an auxiliary field and the other overwrites that
 * same field with the empty duration, so the caller's order decides which value remains. Any
 * exception in a computation leaves the method as an OMRuntimeException, and the exit trace is
 * then skipped.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract because the metric getters and setters, getCurrentEvent, getParentMC and
 * getFrameworkInstanceID used here are not defined in this class; subclasses or the base context
 * must supply them.
 */
public abstract class BaseBeanStep_Execution extends BaseMonitoringContext implements
    BaseStep_Execution {

  /**
   * Source-class name passed to every logp call: the static logger's name plus a colon and
   * beanCount, read once when the instance is created, so trace lines from different instances can
   * be told apart.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc" + ".BaseBeanStep_Execution" + ":" + beanCount;
    
  /**
   * Shared by all instances and resolved against the runtimeMessages resource bundle; the
   * per-instance name lives in LOGGER_NAME instead.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc" + ".BaseBeanStep_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

  // Takes the principal of the current event if it has one, otherwise a constant.
  public void fireMapMap_969(List<SituationReference> situationList) throws OMRuntimeException {
    // The isLoggable guard keeps the string concatenation and the getFrameworkInstanceID call from
    // running when FINER tracing is off.
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_969(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        try {
          // The principal path is read twice: first as a list, only to test with fnExists whether
          // any value is present, then as a scalar when it is. With no principal in the event, the
          // list is empty, fnExists yields false, and Constants.constant7 is stored instead.
          XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(
          XPathFunctionsAndOperators.fnExists(
          XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
          getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:principal/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))
          ).toBoolean()?
          XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:principal/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)):
          Constants.constant7;
          // Traces the computed value at FINEST before it is stored, so a failing setter still
          // leaves the attempted value in the log.
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_969(List situationList)", "MCIID=" + getFrameworkInstanceID() +  " NewValue=" + exprOutput); 
          setM_Aux_Last_Event_Principal(exprOutput);
        } catch (Exception e) {
          // Lets an OMRuntimeException pass through unchanged and wraps every other exception, so
          // callers only have to handle the one declared type.
          if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
          } else {
              throw new OMRuntimeException(e);
          }
        }
    // Reached only on normal completion; when the try block throws, no exit line is written.
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_969(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
  }

  public void fireMapMap_1030(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1030(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        try {
          // Reads the empty date-time field and passes the same object back to its own setter, so
          // the stored value does not change unless the setter does more than assign.
          XsDateTime exprOutput = getM_Aux_Empty_DateTime();     
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1030(List situationList)", "MCIID=" + getFrameworkInstanceID() +  " NewValue=" + exprOutput); 
          // Any exception from the getter or the setter is wrapped exactly as in the other map
          // methods.
          setM_Aux_Empty_DateTime(exprOutput);
        } catch (Exception e) {
          if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
          } else {
              throw new OMRuntimeException(e);
          }
        }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1030(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
  }

  public void fireMapMap_1031(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1031(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        try {
          // Copies the last reported state into its saved counterpart; a later change to the live
          // field leaves the saved copy untouched unless this method runs again.
          XsString exprOutput = getM_Aux_Last_State_Reported();     
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1031(List situationList)", "MCIID=" + getFrameworkInstanceID() +  " NewValue=" + exprOutput); 
          setM_Aux_Saved_Last_State_Reported(exprOutput);
        } catch (Exception e) {
          if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
          } else {
              throw new OMRuntimeException(e);
          }
        }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1031(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
  }

 public void fireMapMap_1032(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1032(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        try {
          // Saves the current total duration; fireMapMap_1033 writes the same saved field with the
          // empty duration, so whichever of the two runs last decides what stays.
          XsDuration exprOutput = getM_Total_Duration();     
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1032(List situationList)", "MCIID=" + getFrameworkInstanceID() +  " NewValue=" + exprOutput); 
          setM_Aux_Saved_Total_Duration(exprOutput);
        } catch (Exception e) {
          if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
          } else {
              throw new OMRuntimeException(e);
          }
        }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1032(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
  }

 public void fireMapMap_1033(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1033(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
     try {
          // Resets the saved total duration to the empty-duration value, undoing any copy made by
          // fireMapMap_1032.
          XsDuration exprOutput = getM_Aux_Empty_Duration();     
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1033(List situationList)", "MCIID=" + getFrameworkInstanceID() +  " NewValue=" + exprOutput); 
          setM_Aux_Saved_Total_Duration(exprOutput);
      } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
          } else {
              throw new OMRuntimeException(e);
          }
      }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1033(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
  }

  public void fireMapMap_1034(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1034(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        try {
          // Saves the live waiting duration; it forms a pair with fireMapMap_1035, which writes
          // the same target.
          XsDuration exprOutput = getM_Waiting_Duration();     
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1034(List situationList)", "MCIID=" + getFrameworkInstanceID() +  " NewValue=" + exprOutput); 
          setM_Aux_Saved_Waiting_Duration(exprOutput);
        } catch (Exception e) {
          if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
          } else {
              throw new OMRuntimeException(e);
          }
        }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1034(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
  }

 public void fireMapMap_1035(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1035(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
     try {
          // Overwrites the saved waiting duration with the empty duration.
          XsDuration exprOutput = getM_Aux_Empty_Duration();     
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1035(List situationList)", "MCIID=" + getFrameworkInstanceID() +  " NewValue=" + exprOutput); 
          setM_Aux_Saved_Waiting_Duration(exprOutput);
      } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
          } else {
              throw new OMRuntimeException(e);
          }
      }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1035(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
  }

  public void fireMapMap_1036(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1036(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        try {
          // Saves the live working duration; fireMapMap_1037 clears the same field.
          XsDuration exprOutput = getM_Working_Duration();     
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1036(List situationList)", "MCIID=" + getFrameworkInstanceID() +  " NewValue=" + exprOutput); 
          setM_Aux_Saved_Working_Duration(exprOutput);
        } catch (Exception e) {
          if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
          } else {
              throw new OMRuntimeException(e);
          }
        }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1036(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
  }

 public void fireMapMap_1037(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1037(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
     try {
          // Clears the saved working duration by storing the empty-duration value.
          XsDuration exprOutput = getM_Aux_Empty_Duration();     
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1037(List situationList)", "MCIID=" + getFrameworkInstanceID() +  " NewValue=" + exprOutput); 
          setM_Aux_Saved_Working_Duration(exprOutput);
      } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
          } else {
              throw new OMRuntimeException(e);
          }
      }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1037(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
  }

  // Remembers that the step has ended at least once.
  public void fireMapMap_990(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_990(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        try {
          // Logical OR of the current ended flag and the stored flag: once the stored flag is
          // true, this expression stays true no matter what getM_Has_Ended returns. Java's ||
          // skips the second fnBoolean call when the first is already true.
          XsBoolean exprOutput = new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean(getM_Has_Ended()).toBoolean() 
          || 
          XPathFunctionsAndOperators.fnBoolean(getM_Aux_Has_Ended_At_Least_Once()).toBoolean());
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_990(List situationList)", "MCIID=" + getFrameworkInstanceID() +  " NewValue=" + exprOutput); 
          // Writes a new XsBoolean every time, even when the value does not change.
          setM_Aux_Has_Ended_At_Least_Once(exprOutput);
        } catch (Exception e) {
          if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
          } else {
              throw new OMRuntimeException(e);
          }
        }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_990(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
  }

  // Takes the grandparent's identifier when it is long enough, otherwise keeps the current one.
  public void fireMapMap_1039(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1039(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        try {
          // Takes the grandparent's identifier only when its string length is greater than
          // Constants.constant2; otherwise the current process definition identifier is written
          // back unchanged. The grandparent is looked up twice, once for the test and once for the
          // value. A null parent at either level raises a NullPointerException, which the catch
          // below wraps.
          XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(
          XPathFunctionsAndOperators.generalCompGt(
          XPathFunctionsAndOperators.fnStringLength(getParentMC().getParentMC().getM_Identifier()), 
          Constants.constant2)).toBoolean()?
          getParentMC().getParentMC().getM_Identifier():
          getM_Process_Definition_Identifier();
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1039(List situationList)", "MCIID=" + getFrameworkInstanceID() +  " NewValue=" + exprOutput); 
          // On the fallback branch this stores the value that was just read, so the field does not
          // change.
          setM_Process_Definition_Identifier(exprOutput);
        } catch (Exception e) {
          if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
          } else {
              throw new OMRuntimeException(e);
          }
        }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1039(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
  }

  // Takes the grandparent's name when it is long enough, otherwise keeps the current one.
  public void fireMapMap_1040(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1040(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        try {
          // Same rule as the identifier mapping above, applied to the name: the grandparent's name
          // is used when its length is greater than Constants.constant2; otherwise the current
          // process definition name is kept.
          XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(
          XPathFunctionsAndOperators.generalCompGt(
          XPathFunctionsAndOperators.fnStringLength(getParentMC().getParentMC().getM_Name()), 
          Constants.constant2)).toBoolean()?
          getParentMC().getParentMC().getM_Name():
          getM_Process_Definition_Name();
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1040(List situationList)", "MCIID=" + getFrameworkInstanceID() +  " NewValue=" + exprOutput); 
          // Both branches produce an XsString, so the setter always receives a value of the same
          // type.
          setM_Process_Definition_Name(exprOutput);
        } catch (Exception e) {
          if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
          } else {
              throw new OMRuntimeException(e);
          }
        }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1040(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
  }

  // Keeps the latest of the state timestamp and the last event timestamp.
  public void fireMapMap_978(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_978(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        try {
          // Picks the last event timestamp when the state timestamp is empty, or when the event
          // timestamp is greater than or equal to it; otherwise the state timestamp is kept.
          // Example: a state of 10:00 and an event of 10:05 give 10:05, while an event of 09:55
          // keeps 10:00. Because the test is >=, an equal event timestamp wins the tie, which
          // yields the same instant. Short-circuiting skips the comparison when the state
          // timestamp is empty.
          XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
          new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean(
          XPathFunctionsAndOperators.fnEmpty(getM_State_Timestamp())).toBoolean() 
          || 
          XPathFunctionsAndOperators.fnBoolean(
          XPathFunctionsAndOperators.generalCompGtE(getM_Aux_Last_Event_Timestamp(), getM_State_Timestamp())).toBoolean()
          )
          ).toBoolean()?
          getM_Aux_Last_Event_Timestamp():
          getM_State_Timestamp();
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_978(List situationList)", "MCIID=" + getFrameworkInstanceID() +  " NewValue=" + exprOutput); 
          // Repeated calls can only move the stored state timestamp forward or leave it as it is,
          // never back.
          setM_State_Timestamp(exprOutput);
        } catch (Exception e) {
          if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
          } else {
              throw new OMRuntimeException(e);
          }
        }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_978(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
  }

  // Keeps the earliest of the start time and the last event timestamp.
  public void fireMapMap_979(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_979(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        try {
          // Picks the last event timestamp when the start time is empty, or when the event is
          // strictly earlier than the start time; otherwise the start time is kept. Example: a
          // start of 10:00 and an event of 09:50 give 09:50, while an event of 10:10 keeps 10:00.
          // An equal timestamp keeps the stored start time, because the comparison is strict.
          XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
          new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean(
          XPathFunctionsAndOperators.fnEmpty(getM_Time_Started())).toBoolean() 
          || 
          XPathFunctionsAndOperators.fnBoolean(
          XPathFunctionsAndOperators.generalCompLt(getM_Aux_Last_Event_Timestamp(), getM_Time_Started())).toBoolean()
          )
          ).toBoolean()?
          getM_Aux_Last_Event_Timestamp():
          getM_Time_Started();
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_979(List situationList)", "MCIID=" + getFrameworkInstanceID() +  " NewValue=" + exprOutput); 
          // Repeated calls can only move the stored start time earlier or leave it as it is, never
          // later.
          setM_Time_Started(exprOutput);
        } catch (Exception e) {
          if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
          } else {
              throw new OMRuntimeException(e);
          }
        }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_979(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
  }
}
