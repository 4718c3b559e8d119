/*
 * Declares an abstract monitoring context for task execution that fires outbound events for two
 * triggers when their gating conditions hold. Each public trigger method checks the stop flag on
 * the shared MCInstanceProcessingResult, evaluates its private gating condition, and then runs one
 * map method to get an XML fragment. That fragment is parsed into a CommonBaseEvent and handed to
 * sendPendingEvents. The stop flag is read again after the map step, so a result marked as stopped
 * while the event was being built prevents the send. A third gating condition, over task
 * durations, follows the same XPath-style evaluation pattern.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements BaseTask_Execution {
  /**
   * Per-instance source name for log records: the shared logger prefix with the inherited
   * beanCount appended.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:" + beanCount;
  /**
   * One static logger for all instances. Its second argument names the resource bundle used for
   * localized messages.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Returns TRUE only when the gating condition holds and no stop was requested along the way.
   * FALSE means either the condition failed or execution was stopped before events were sent. The
   * situation and terminate lists are accepted but not read here.
   */
  public XsBoolean triggerT_Aux_Work_Item_Update_Changed(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
    // Guarding with isLoggable skips building the message string when FINER tracing is off.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Work_Item_Update_Changed(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
    }
    // Defaults to FALSE, so every path that does not fire reports that the trigger did not fire.
    XsBoolean returnValue = XsBoolean.FALSE;

    // We're supposed to stop execution of this MCI.  Return immediately.
    if (ret.isStopFurtherExecution()) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Work_Item_Update_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
      }
      return XsBoolean.FALSE;
    }

    // Only a true gating condition leads to building and sending events. Any exception from the
    // condition reaches the caller as an OMRuntimeException, because the condition method wraps
    // its own failures.
    if (evaluteGatingConditionT_Aux_Work_Item_Update_Changed().toBoolean()) {
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Work_Item_Update_Changed(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Task_Definition/Task_Execution/Aux_Work_Item_Update_Changed");
      }
      try {
        // Collects the events to send for this trigger. At most one entry is added here, and it
        // stays empty if the map step fails.
        ArrayList<CommonBaseEvent> de = new ArrayList<CommonBaseEvent>();

        // ------- evaluate outbound events within this task definition

        // We're supposed to stop execution of this MCI.  Return immediately.
        if (ret.isStopFurtherExecution()) {
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Work_Item_Update_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
          }
          return XsBoolean.FALSE;
        }

        // Alias of ret handed to the exception handler, so any outcome it records lands in the
        // same result the caller later inspects.
        MCInstanceProcessingResult firingTypeProcessingResult = ret;

        try {
          BaseTask_Execution thisTriggerObjectContext = this;
          // Runs the map that builds the outbound event content as an XML document fragment.
          XmlDocumentFragment result = this.fireMapMap_1980();
          if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Work_Item_Update_Changed", "about to construct CBE with outbound event content\n" + result.getContentAsString());
          // Parses the canonical XML into an array of CommonBaseEvents and keeps only the first.
          // An empty array or a null fragment throws here and is caught below, which leaves the
          // list empty.
          de.add((EventFormatter.eventsFromCanonicalXMLDoc(result.getContentAsString()))[0]);
        }
        catch (Throwable t) {
          // Catching Throwable also covers Errors raised by the map or the parsing. The execution
          // info names the outbound event and the map method, so the handler can report which step
          // failed.
          OutboundEventExecutionInformation eei = new OutboundEventExecutionInformation(firingTypeProcessingResult.getMcInstanceExecutionInformation(), "Aux Report Work Item Update", "Aux_Report_Work_Item_Update", "fireMapMap_1980");
          // The failure is handed off rather than rethrown. Whether processing continues is then
          // decided by the stop flag checked just below.
          MCExceptionHandler.handleOutboundEventExecutionThrowable(this.getConfig(), t, eei, firingTypeProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        // We're supposed to stop execution of this MCI.  Return immediately.
        if (ret.isStopFurtherExecution()) {
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Work_Item_Update_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
          }
          return XsBoolean.FALSE;
        }

        // Reached only when no stop was requested. If the map failed without stopping execution,
        // this is called with an empty list.
        this.sendPendingEvents(de);
      }
      catch (Exception tphe) {
        // OMRuntimeException passes through unchanged and any other Exception is wrapped, so
        // callers see a single exception type.
        if (tphe instanceof OMRuntimeException)
          throw (OMRuntimeException) tphe;
        throw new OMRuntimeException(tphe);
      }
      // TRUE once the condition passed and the send step was reached, even if the map step failed
      // and only the handler saw it.
      returnValue = XsBoolean.TRUE;
    }
    else {
      returnValue = XsBoolean.FALSE;
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Work_Item_Update_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }

  /**
   * Same flow as triggerT_Aux_Work_Item_Update_Changed, but it uses its own gating condition,
   * fireMapMap_1981, and the potential-owners outbound event names.
   */
  public XsBoolean triggerT_Aux_Potential_Owners_Changed(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Potential_Owners_Changed(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
    }
    XsBoolean returnValue = XsBoolean.FALSE;

    // We're supposed to stop execution of this MCI.  Return immediately.
    if (ret.isStopFurtherExecution()) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Potential_Owners_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
      }
      return XsBoolean.FALSE;
    }

    // Adds a test on the current event's reason on top of the work-item tests, so this trigger
    // fires on a subset of the events that the work-item trigger accepts.
    if (evaluteGatingConditionT_Aux_Potential_Owners_Changed().toBoolean()) {
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Potential_Owners_Changed(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Task_Definition/Task_Execution/Aux_Potential_Owners_Changed");
      }
      try {
        ArrayList<CommonBaseEvent> de = new ArrayList<CommonBaseEvent>();

        // ------- evaluate outbound events within this task definition

        // We're supposed to stop execution of this MCI.  Return immediately.
        if (ret.isStopFurtherExecution()) {
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Potential_Owners_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
          }
          return XsBoolean.FALSE;
        }

        MCInstanceProcessingResult firingTypeProcessingResult = ret;

        try {
          BaseTask_Execution thisTriggerObjectContext = this;
          // Produces the potential-owners event content. A failure here is routed to the handler
          // with the names built below.
          XmlDocumentFragment result = this.fireMapMap_1981();
          if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Potential_Owners_Changed", "about to construct CBE with outbound event content\n" + result.getContentAsString());
          // As in the work-item trigger, only the first parsed event is kept, and a parse that
          // yields nothing ends in the catch with the list empty.
          de.add((EventFormatter.eventsFromCanonicalXMLDoc(result.getContentAsString()))[0]);
        }
        catch (Throwable t) {
          // Identifies this outbound event and fireMapMap_1981 to the handler, so error reports
          // can tell the two triggers apart.
          OutboundEventExecutionInformation eei = new OutboundEventExecutionInformation(firingTypeProcessingResult.getMcInstanceExecutionInformation(), "Aux Report Potential Owners", "Aux_Report_Potential_Owners", "fireMapMap_1981");
          MCExceptionHandler.handleOutboundEventExecutionThrowable(this.getConfig(), t, eei, firingTypeProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        // We're supposed to stop execution of this MCI.  Return immediately.
        if (ret.isStopFurtherExecution()) {
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Potential_Owners_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
          }
          return XsBoolean.FALSE;
        }

        // Sends the collected events only after the stop flag is confirmed unset following the map
        // step.
        this.sendPendingEvents(de);
      }
      catch (Exception tphe) {
        if (tphe instanceof OMRuntimeException)
          throw (OMRuntimeException) tphe;
        throw new OMRuntimeException(tphe);
      }
      // Marks the trigger as fired once the gating condition held and the send step was reached.
      returnValue = XsBoolean.TRUE;
    }
    else {
      returnValue = XsBoolean.FALSE;
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Potential_Owners_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }

  /**
   * evaluate gating condition [GC]
   */
  private XsBoolean evaluteGatingConditionT_Aux_Update_Aggregate_Durations() throws OMRuntimeException {
    try {
      // True when getM_Has_Ended is true, total, waiting and working durations all exist, and not
      // all three equal their Aux_Saved counterparts. For example, with the task ended, all
      // durations present, total and waiting equal to their saved values but working differing,
      // the inner conjunction is false, fnNot makes it true, and the result is true. Java &&
      // short-circuits, so later getters are skipped once an earlier test is false.
      return XPathFunctionsAndOperators.fnBoolean(
        new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean(
            new XsBoolean(
              XPathFunctionsAndOperators.fnBoolean(
                new XsBoolean(
                  XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                      XPathFunctionsAndOperators.fnBoolean(
                        getM_Has_Ended())
                        .toBoolean()
                          && XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.fnExists(
                              getM_Total_Duration()))
                              .toBoolean()))
                        .toBoolean()
                          && XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.fnExists(
                              getM_Waiting_Duration()))
                              .toBoolean()))
                    .toBoolean()
                      && XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.fnExists(
                          getM_Working_Duration()))
                          .toBoolean()))
                .toBoolean()
                  && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.fnNot(
                      new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(
                          new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(
                              XPathFunctionsAndOperators.generalCompEq(
                                getM_Total_Duration(),
                                getM_Aux_Saved_Total_Duration()))
                                .toBoolean()
                                  && XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.generalCompEq(
                                      getM_Waiting_Duration(),
                                      getM_Aux_Saved_Waiting_Duration()))
                                      .toBoolean()))
                            .toBoolean()
                              && XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(
                                  getM_Working_Duration(),
                                  getM_Aux_Saved_Working_Duration()))
                                  .toBoolean())))
                      .toBoolean()));
    }
    catch (Exception tphe) {
      // Same wrapping rule as the trigger methods: OMRuntimeException is rethrown unchanged and
      // anything else is wrapped.
      if (tphe instanceof OMRuntimeException)
        throw (OMRuntimeException) tphe;
      throw new OMRuntimeException(tphe);
    }
  }

  /**
   * evaluate gating condition [GC]
   */
  private XsBoolean evaluteGatingConditionT_Aux_Work_Item_Update_Changed() throws OMRuntimeException {
    try {
      // Two tests joined with short-circuit &&. First, the string length of
      // getM_Aux_Last_Event_Code must equal constant90. Second, constant197 must contain the event
      // code concatenated with constant5. If the length test fails, the marshalling and
      // containment test never run.
      return XPathFunctionsAndOperators.fnBoolean(
        new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
              XPathFunctionsAndOperators.fnStringLength(
                getM_Aux_Last_Event_Code()),
              Constants.constant90))
              .toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(
                  XPathFunctionsAndOperators.fnContains(
                    Constants.constant197,
                    XPathFunctionsAndOperators.fnConcat(
                      (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        getM_Aux_Last_Event_Code(),
                        XsAnyAtomicType.class),
                      (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        Constants.constant5,
                        XsAnyAtomicType.class))))
                    .toBoolean()));
    }
    catch (Exception tphe) {
      // Marshalling or comparison failures surface as OMRuntimeException, which the trigger method
      // lets propagate to its caller.
      if (tphe instanceof OMRuntimeException)
        throw (OMRuntimeException) tphe;
      throw new OMRuntimeException(tphe);
    }
  }

  /**
   * evaluate gating condition [GC]
   */
  private XsBoolean evaluteGatingConditionT_Aux_Potential_Owners_Changed() throws OMRuntimeException {
    try {
      // The first conjunct repeats the work-item condition exactly, with the same length test
      // against constant90 and the same containment test on constant197. It is then joined with a
      // test on the reason read from the current event.
      return XPathFunctionsAndOperators.fnBoolean(
        new XsBoolean(
          XPathFunctionsAndOperators.fnBoolean(
            new XsBoolean(
              XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                  XPathFunctionsAndOperators.fnStringLength(
                    getM_Aux_Last_Event_Code()),
                  Constants.constant90))
                  .toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(
                      XPathFunctionsAndOperators.fnContains(
                        Constants.constant197,
                        XPathFunctionsAndOperators.fnConcat(
                          (XsAnyAtomicType) InternalMarshall.instance.marshall(
                            getM_Aux_Last_Event_Code(),
                            XsAnyAtomicType.class),
                          (XsAnyAtomicType) InternalMarshall.instance.marshall(
                            Constants.constant5,
                            XsAnyAtomicType.class))))
                        .toBoolean()))
              .toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(
                  XPathFunctionsAndOperators.fnNot(
                    XPathFunctionsAndOperators.generalCompNotEq(
                      XPathFunctionsAndOperators.xsString_PreservingNull(
                        (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)),
                      Constants.constant95)))
                    .toBoolean()));
    }
    catch (Exception tphe) {
      // As in the other gating conditions, any non-OMRuntimeException, including one from reading
      // the current event, is wrapped before it leaves this method.
      if (tphe instanceof OMRuntimeException)
        throw (OMRuntimeException) tphe;
      throw new OMRuntimeException(tphe);
    }
  }
}
