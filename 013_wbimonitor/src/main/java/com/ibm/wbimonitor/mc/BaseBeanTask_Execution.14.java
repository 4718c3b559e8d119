/*
 * Each public method recomputes one metric of the current monitoring context from the current
 * event's XML payload and stores the result through that metric's setter. Every method follows the
 * same steps. It logs entry at FINER, then builds the new value by nesting
 * XPathFunctionsAndOperators calls over paths read with getCurrentEvent(), then logs that value at
 * FINEST, writes it, and logs exit. Several expressions read the metric's current value through
 * its getter, so the outcome depends on what earlier events stored. getCurrentEvent() must
 * therefore already return the event being processed. Any failure leaves the method as an
 * OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Context class whose methods copy event fields into its name, subtask flag, waiting-for-subtask
 * flag and related staff activity identifier, using getters and setters called on this object.
 */
public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements BaseTask_Execution {
  /**
   * Appends ":" and beanCount to the fixed class name, so trace records from different instances
   * carry distinguishable source-class strings.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution"+":"+ beanCount;
  /**
   * Shared by every instance; the second argument names the resource bundle used to look up
   * localized log messages.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Updates the related staff activity identifier only when the event carries an
   * activityInstanceId text node; otherwise the current value is written back unchanged.
   */
  @SuppressWarnings("unchecked")
  public void fireMapMap_1753 (List<SituationReference> situationList) throws OMRuntimeException {
    // The level check keeps the entry message from being concatenated when FINER tracing is off;
    // every logging call in this class is guarded the same way.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1753(List situationList)", "Entry: " + "MCIID=" + getFrameworkInstanceID());
    }

    try {
      // The list form of the path is converted and tested with fnExists, which is true only when
      // at least one text node matched. The scalar form is read again for the actual value, so a
      // present element replaces the metric and an absent one keeps
      // getM_Related_Staff_Activity_Execution_Identifier().
      XsString exprOutput  =
        XPathFunctionsAndOperators.fnBoolean(
          XPathFunctionsAndOperators.fnExists(
            XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
              getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:activityInstanceId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
            
            ? 
              XPathFunctionsAndOperators.xsString_PreservingNull(
                (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:activityInstanceId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) 

            : getM_Related_Staff_Activity_Execution_Identifier();


      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1753(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }

      // Runs even when the value did not change, because the fallback branch returns the existing
      // metric.
      setM_Related_Staff_Activity_Execution_Identifier(exprOutput);
    } catch (Exception e) {
      // OMRuntimeException is rethrown as is, so it is never wrapped twice. Any other exception,
      // including a ClassCastException from the String casts, is wrapped so that callers only see
      // the declared type.
      if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
      throw new OMRuntimeException(e);
    }

    // Not reached when the catch block rethrows, so a failed evaluation leaves an entry record
    // with no matching exit record.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1753(List situationList, boolean executeExpr)", "Exit: " + "MCIID=" + getFrameworkInstanceID());
    }


  }


  /**
   * Sets the related staff activity identifier from the
   * taskExecutionRelatedStaffActivityExecutionIdentifier element.
   */
  @SuppressWarnings("unchecked")
  public void fireMapMap_1825 (List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1825(List situationList)", "Entry: " + "MCIID=" + getFrameworkInstanceID());
    }

    try {
      // Unlike fireMapMap_1753, there is no existence test or fallback to the current value. The
      // metric is overwritten with whatever xsString_PreservingNull returns for the scalar read,
      // including when the element is missing.
      XsString exprOutput  =
        
              XPathFunctionsAndOperators.xsString_PreservingNull(
                (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedStaffActivityExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) 

            ;


      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1825(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }

      setM_Related_Staff_Activity_Execution_Identifier(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
      throw new OMRuntimeException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1825(List situationList, boolean executeExpr)", "Exit: " + "MCIID=" + getFrameworkInstanceID());
    }


  }


  /**
   * Replaces the name with the event's displayName, but only while the current name equals
   * Constants.constant5 and the displayName is longer than Constants.constant2; in every other
   * case the current name is kept.
   */
  @SuppressWarnings("unchecked")
  public void fireMapMap_1794 (List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1794(List situationList)", "Entry: " + "MCIID=" + getFrameworkInstanceID());
    }

    try {
      // Java's && short-circuits here. If getM_Name() does not equal constant5, the displayName is
      // never read. The displayName path is read twice, once for its length and once for the value
      // assigned. Trace: current name equal to constant5 and a displayName whose length is greater
      // than constant2 gives a name set to that displayName. Current name equal to constant5 and a
      // displayName of length not above constant2 keeps the current name.
      XsString exprOutput  =
        XPathFunctionsAndOperators.fnBoolean(
          new XsBoolean(
            XPathFunctionsAndOperators.fnBoolean(
              XPathFunctionsAndOperators.generalCompEq(
                getM_Name(), Constants.constant5)).toBoolean()
            &&
            XPathFunctionsAndOperators.fnBoolean(
              XPathFunctionsAndOperators.generalCompGt(
                XPathFunctionsAndOperators.fnStringLength(
                  XPathFunctionsAndOperators.xsString_PreservingNull(
                    (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:displayName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))
                    , Constants.constant2)).toBoolean())).toBoolean()

            ? 
              XPathFunctionsAndOperators.xsString_PreservingNull(
                (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:displayName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) 

            : getM_Name();


      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1794(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }

      // The outer fnBoolean around the new XsBoolean only unwraps the combined test; the value
      // stored is always an XsString, either displayName or the unchanged name.
      setM_Name(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
      throw new OMRuntimeException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1794(List situationList, boolean executeExpr)", "Exit: " + "MCIID=" + getFrameworkInstanceID());
    }


  }


  /**
   * Chooses a replacement name through a chain of fallbacks, and only when the current name equals
   * Constants.constant5.
   */
  @SuppressWarnings("unchecked")
  public void fireMapMap_1712 (List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1712(List situationList)", "Entry: " + "MCIID=" + getFrameworkInstanceID());
    }

    try {
      // Decision order: if the name does not equal constant5, keep the name. Otherwise take
      // displayName if its length is greater than constant2. Failing that, take taskInstanceName
      // if its length is greater than constant2. Failing both, keep the name. Example: name equal
      // to constant5, displayName too short and a long enough taskInstanceName gives the name set
      // to taskInstanceName. Each chosen path is read twice, once for length and once for the
      // value.
      XsString exprOutput  =
        XPathFunctionsAndOperators.fnBoolean(
        	XPathFunctionsAndOperators.generalCompEq(
              getM_Name(), Constants.constant5)).toBoolean() 
              ? XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompGt(
                      XPathFunctionsAndOperators.fnStringLength(
                          XPathFunctionsAndOperators.xsString_PreservingNull(
                             (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:displayName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))
                        , Constants.constant2)).toBoolean() ? 
                          XPathFunctionsAndOperators.xsString_PreservingNull(
                             (String) getCurrentEvent().getScalarValueOf(                      "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:displayName/text()"                      , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) 
              
              : XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompGt(
                    	XPathFunctionsAndOperators.fnStringLength(
                          XPathFunctionsAndOperators.xsString_PreservingNull(
                        	 (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskExt/htm:taskInstanceName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))
                        , Constants.constant2)).toBoolean() ? 
                          XPathFunctionsAndOperators.xsString_PreservingNull(
                             (String) getCurrentEvent().getScalarValueOf(                      "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskExt/htm:taskInstanceName/text()"                      , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) 
              : getM_Name() 
              
              : getM_Name();


      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1712(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }

      // Writes the current name back unchanged when neither event field qualifies, so the setter
      // runs on every call.
      setM_Name(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
      throw new OMRuntimeException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1712(List situationList, boolean executeExpr)", "Exit: " + "MCIID=" + getFrameworkInstanceID());
    }


  }


  /**
   * Evaluates the same fallback chain as fireMapMap_1712 over the same displayName and
   * taskInstanceName paths, with constant5 and constant2 in the same places, so both methods store
   * the same name for a given event and current name.
   */
  @SuppressWarnings("unchecked")
  public void fireMapMap_1754 (List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1754(List situationList)", "Entry: " + "MCIID=" + getFrameworkInstanceID());
    }

    try {
      // Ternaries bind right to left here. The inner taskInstanceName test belongs to the false
      // branch of the displayName test, and the final getM_Name() is the result when the name does
      // not match constant5.
      XsString exprOutput  =
        XPathFunctionsAndOperators.fnBoolean(
          XPathFunctionsAndOperators.generalCompEq(
            getM_Name(), Constants.constant5)).toBoolean()
          ? XPathFunctionsAndOperators.fnBoolean(
              XPathFunctionsAndOperators.generalCompGt(
                XPathFunctionsAndOperators.fnStringLength(
                      XPathFunctionsAndOperators.xsString_PreservingNull(
                        (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:displayName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))
                      , Constants.constant2)).toBoolean() ? 
                        XPathFunctionsAndOperators.xsString_PreservingNull(
                          (String) getCurrentEvent().getScalarValueOf(                      "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:displayName/text()"                      , "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) 
             : XPathFunctionsAndOperators.fnBoolean(
                 XPathFunctionsAndOperators.generalCompGt(
                   XPathFunctionsAndOperators.fnStringLength(
                     XPathFunctionsAndOperators.xsString_PreservingNull(
                        (String) getCurrentEvent().getScalarValueOf(                      "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskExt/htm:taskInstanceName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))),
                          Constants.constant2)).toBoolean() ? 
                            XPathFunctionsAndOperators.xsString_PreservingNull(
                               (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskExt/htm:taskInstanceName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) 
                    : getM_Name() 
             : getM_Name();


      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1754(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }

      setM_Name(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
      throw new OMRuntimeException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1754(List situationList, boolean executeExpr)", "Exit: " + "MCIID=" + getFrameworkInstanceID());
    }


  }


  /**
   * Marks the context as a subtask when either the stored flag or the event's isSubTask text is
   * true. Once stored as true, the flag stays true for every later event, because the current
   * value is tested first.
   */
  @SuppressWarnings("unchecked")
  public void fireMapMap_1713 (List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1713(List situationList)", "Entry: " + "MCIID=" + getFrameworkInstanceID());
    }

    try {
      // The stored flag is checked first, and || short-circuits, so the event is not read when the
      // flag is already true. Example: stored false and event "true" gives true; a later event
      // with "false" still gives true because the stored flag now wins.
      XsBoolean exprOutput  =
        new XsBoolean(
        XPathFunctionsAndOperators.fnBoolean(getM_Is_Subtask()).toBoolean() 
        || 
        XPathFunctionsAndOperators.fnBoolean(
          XPathFunctionsAndOperators.xsBoolean_PreservingNull(
            (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:isSubTask/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))).toBoolean()
        );


      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1713(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }

      // Always writes a fresh XsBoolean built from the Java boolean result.
      setM_Is_Subtask(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
      throw new OMRuntimeException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1713(List situationList, boolean executeExpr)", "Exit: " + "MCIID=" + getFrameworkInstanceID());
    }


  }


  /**
   * Computes the subtask flag with the same sticky OR as fireMapMap_1713, over the same isSubTask
   * path.
   */
  @SuppressWarnings("unchecked")
  public void fireMapMap_1755 (List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1755(List situationList)", "Entry: " + "MCIID=" + getFrameworkInstanceID());
    }

    try {
      XsBoolean exprOutput  =
        new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean(getM_Is_Subtask()).toBoolean() 
          || 
          XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.xsBoolean_PreservingNull(
              (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:isSubTask/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))).toBoolean()
        );


      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1755(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }

      // The setter runs even when the flag was already true and the event was never read.
      setM_Is_Subtask(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
      throw new OMRuntimeException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1755(List situationList, boolean executeExpr)", "Exit: " + "MCIID=" + getFrameworkInstanceID());
    }


  }


  /**
   * Computes the same sticky OR of the stored subtask flag and the event's isSubTask value as
   * fireMapMap_1713 and fireMapMap_1755.
   */
  @SuppressWarnings("unchecked")
  public void fireMapMap_1795 (List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1795(List situationList)", "Entry: " + "MCIID=" + getFrameworkInstanceID());
    }

    try {
      // When getM_Is_Subtask() is already true, the expression never casts or parses the event
      // value, so an odd isSubTask text cannot raise an error on that path.
      XsBoolean exprOutput  =
        new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean(getM_Is_Subtask()).toBoolean() 
          || 
          XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.xsBoolean_PreservingNull(
              (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:isSubTask/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))).toBoolean()
        );


      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1795(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }

      setM_Is_Subtask(exprOutput);
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
      throw new OMRuntimeException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1795(List situationList, boolean executeExpr)", "Exit: " + "MCIID=" + getFrameworkInstanceID());
    }


  }


  /**
   * Copies the event's isWaitingForSubTask value into the waiting flag whenever that element
   * exists, and keeps the stored flag when it does not.
   */
  @SuppressWarnings("unchecked")
  public void fireMapMap_1714 (List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1714(List situationList)", "Entry: " + "MCIID=" + getFrameworkInstanceID());
    }

    try {
      // The list is converted with listOfXsBoolean_from_ListOfString only so that fnExists can
      // test it for presence; the assigned value comes from a separate scalar read. Unlike the
      // subtask methods, this is a replacement rather than an OR: a present "false" turns a stored
      // true back to false.
      XsBoolean exprOutput  =
        XPathFunctionsAndOperators.fnBoolean(
          XPathFunctionsAndOperators.fnExists(
            XPathFunctionsAndOperators.listOfXsBoolean_from_ListOfString(
              getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:isWaitingForSubTask/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
            
            ? 
              XPathFunctionsAndOperators.xsBoolean_PreservingNull(
                (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:isWaitingForSubTask/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) 

            : getM_Is_Waiting_For_Subtask();


      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1714(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }

      // When the element is absent, the existing value from getM_Is_Waiting_For_Subtask() is
      // written back.
      setM_Is_Waiting_For_Subtask(exprOutput);
    } catch (Exception e) {
      // Failures while parsing the isWaitingForSubTask text surface here; anything other than
      // OMRuntimeException is wrapped, and nothing is stored.
      if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
      throw new OMRuntimeException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1714(List situationList, boolean executeExpr)", "Exit: " + "MCIID=" + getFrameworkInstanceID());
    }


  }


}
