/*
 * Recomputes monitoring-context metrics for a process execution step whenever an event arrives:
 * the owner, the list of potential owners, a potential-owners history, and an ended flag. Each
 * method reads fields of the current event or existing metric values, combines them with
 * XPath-style functions and shared constants, and writes the result back through the metric
 * setter, or writes the old value when no rule applies. The methods share metric state through
 * getters and setters inherited from or declared outside this class. fireMapMap_190 reads
 * Potential_Owners and fireMapMap_173 rewrites it, so their call order decides whether the history
 * records the list before or after the current event changes it. Any failure while evaluating
 * leaves through an OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanProcess_Execution_Step extends BaseMonitoringContext implements BaseProcess_Execution_Step
{

    /**
     * Per-instance source name passed to logp, made by appending beanCount to a fixed prefix, so
     * log records from different bean instances can be told apart even though they share one
     * static logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step:" + beanCount;

    /**
     * Shared by all instances and bound to a runtime message bundle; the per-instance source name
     * comes from LOGGER_NAME instead.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    // Recomputes the Owner metric from the BPC event code and the user name of the current event.
      public void fireMapMap_172(List<SituationReference> situationList) throws OMRuntimeException{
           // The level check comes before logging so the message string, including the instance ID
           // lookup, is only built when FINER tracing is on.
           if (logger.isLoggable(WsLevel.FINER))
           {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_172(List situationList)", "Entry: " + "MCIID=" + this.getFrameworkInstanceID());
           }
           try
           {
                    // XPathFunctions and Operators just throw a RuntimeException if an error occurs.
                    // This is wrapped in an OMRuntimeException to make it easier for the caller to deal with the expection.

                   String modelVersion = "Global_Process_Monitor 2010-04-28T00:00:00Z";
                   // Both fields are read with text(), so each lookup returns a single scalar
                   // string rather than a node.
                   String eventCodePath = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()";
                   String userNamePath = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()";

                   // True only when the event code equals constant26 and the user name is longer
                   // than constant2 characters; Java's && skips the user-name lookup when the code
                   // does not match.
                   boolean eventWithUser = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                          XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                                   XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(eventCodePath, modelVersion, String.class)),
                                                   Constants.constant26)).toBoolean()
                                          && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(
                                                   XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(userNamePath, modelVersion, String.class))),
                                                   Constants.constant2)).toBoolean())).toBoolean();

                   XsString exprOutput;
                   // A code that equals constant26 but carries a user name that is too short falls
                   // through to the constant12 test rather than being used.
                   if (eventWithUser)
                   {
                            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(userNamePath, modelVersion, String.class));
                   }
                   else if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                          XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(eventCodePath, modelVersion, String.class)),
                                          Constants.constant12)).toBoolean())
                   {
                            // The owner becomes the fixed value constant5, regardless of any user
                            // name in the event.
                            exprOutput = Constants.constant5;
                   }
                   else
                   {
                            // No rule matched, so the existing owner is written back and the
                            // metric keeps its value.
                            exprOutput = this.getM_Owner();
                   }

                   if (logger.isLoggable(WsLevel.FINEST)) 
                   {
                            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_172(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
                   }

                    // The setter runs only after every lookup and comparison has succeeded, so an
                    // exception leaves the previous owner in place.
                    this.setM_Owner(exprOutput);
           }
           catch (Exception e)
           {
                    // An OMRuntimeException is rethrown as is so it is not wrapped twice; any
                    // other exception is wrapped once so callers only deal with one type.
                    if (e instanceof OMRuntimeException)
                             throw (OMRuntimeException)e;
                    else
                             throw new OMRuntimeException(e);
           }
           // Reached only on normal completion; the exit trace is skipped when an exception
           // propagates.
           if (logger.isLoggable(WsLevel.FINER)) 
           {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_172(List situationList, boolean executeExpr)",	"Exit: " + "MCIID=" + this.getFrameworkInstanceID());
           }
      }

    // Prepends the last event timestamp and the current potential owners to the Potential_Owners_History metric
    // when the event code matches and the event carries the expected reason.
      public void fireMapMap_190(List<SituationReference> situationList) throws OMRuntimeException{
           if (logger.isLoggable(WsLevel.FINER))
           {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_190(List situationList)", "Entry: " + "MCIID=" + this.getFrameworkInstanceID());
           }
           try
           {
                    // XPathFunctions and Operators just throw a RuntimeException if an error occurs.
                    // This is wrapped in an OMRuntimeException to make it easier for the caller to deal with the expection.

                   String modelVersion = "Global_Process_Monitor 2010-04-28T00:00:00Z";
                   // The event code and reason are each read with text() as scalar strings; both
                   // paths are used again in fireMapMap_173.
                   String eventCodePath = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()";
                   String reasonPath = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()";

                   // Two tests must both hold: the event code's length equals constant90, and
                   // constant99 contains the code concatenated with constant5. A code of the wrong
                   // length is rejected even if that concatenation appears inside constant99.
                   XsBoolean eventCodeMatches = new XsBoolean(
                                          XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                                   XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(eventCodePath, modelVersion, String.class))),
                                                   Constants.constant90)).toBoolean()
                                          && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnContains(Constants.constant99,
                                                   XPathFunctionsAndOperators.fnConcat(
                                                            (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(eventCodePath, modelVersion, String.class)), XsAnyAtomicType.class),
                                                            (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant5, XsAnyAtomicType.class)))).toBoolean());

                   // Combines the code test with a reason test written as not(reason !=
                   // constant95). With XPath general comparison, != is false when an operand has
                   // nothing to compare, so this test also passes when the reason is absent, which
                   // a plain = comparison would not do.
                   boolean recordHistory = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                          XPathFunctionsAndOperators.fnBoolean(eventCodeMatches).toBoolean()
                                          && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.generalCompNotEq(
                                                   XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(reasonPath, modelVersion, String.class)),
                                                   Constants.constant95))).toBoolean())).toBoolean();

                   XsString exprOutput;
                   // A new entry is recorded only when both the code and the reason tests pass;
                   // otherwise the history is left as it is.
                   if (recordHistory)
                   {
                            // Builds the newest entry first (last event timestamp, constant87,
                            // current potential owners, constant88) and puts the old history after
                            // it. It then keeps constant89 characters starting at position
                            // constant3, so the history stays bounded and the oldest text at the
                            // end is the first to be dropped.
                            exprOutput = XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.fnConcat(
                                          (XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Aux_Last_Event_Timestamp_Xs_Format(), XsAnyAtomicType.class),
                                          (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant87, XsAnyAtomicType.class),
                                          new XsAnyAtomicType[]{
                                                   (XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Potential_Owners(), XsAnyAtomicType.class),
                                                   (XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant88, XsAnyAtomicType.class),
                                                   (XsAnyAtomicType) InternalMarshall.instance.marshall(this.getM_Potential_Owners_History(), XsAnyAtomicType.class)}),
                                          Constants.constant3, Constants.constant89);
                   }
                   else
                   {
                            // Writes back the unchanged history so the setter runs on every path.
                            exprOutput = this.getM_Potential_Owners_History();
                   }

                   if (logger.isLoggable(WsLevel.FINEST)) 
                   {
                            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_190(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
                   }

                    // Potential_Owners is read here, not changed, so the entry reflects whatever
                    // value fireMapMap_173 has or has not yet written for this event.
                    this.setM_Potential_Owners_History(exprOutput);
           }
           catch (Exception e)
           {
                    if (e instanceof OMRuntimeException)
                             throw (OMRuntimeException)e;
                    else
                             throw new OMRuntimeException(e);
           }
           if (logger.isLoggable(WsLevel.FINER)) 
           {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_190(List situationList, boolean executeExpr)",	"Exit: " + "MCIID=" + this.getFrameworkInstanceID());
           }
      }

    // Adds event user names to, removes them from, or replaces entries in the Potential_Owners metric,
    // depending on the BPC event code, when the event carries the expected reason.
      public void fireMapMap_173(List<SituationReference> situationList) throws OMRuntimeException{
           if (logger.isLoggable(WsLevel.FINER))
           {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_173(List situationList)", "Entry: " + "MCIID=" + this.getFrameworkInstanceID());
           }
           try
           {
                    // XPathFunctions and Operators just throw a RuntimeException if an error occurs.
                    // This is wrapped in an OMRuntimeException to make it easier for the caller to deal with the expection.

                   String modelVersion = "Global_Process_Monitor 2010-04-28T00:00:00Z";
                   String eventCodePath = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()";
                   String reasonPath = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()";
                   // Without text(), this path selects every username element; it is read with
                   // getValueOf as a list, for the branches that add all the event's users. The
                   // single-valued path below is used only when one user is removed.
                   String userNamesPath = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username";
                   String userNamePath = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()";
                   String currentPath = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:current/text()";
                   String targetPath = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:target/text()";

                   // The four branches are tested in order and the first matching event code wins.
                   // Each branch repeats the same reason test as fireMapMap_190 and reads the
                   // event code again.
                   XsString exprOutput;
                   // The list helpers work on plain strings, so each branch marshals the XsString
                   // metric to String, applies ListUtils, unmarshals back to XsString, and then
                   // trims the result with the same constant3 start and constant89 length used for
                   // the history.
                   if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                          XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                                   XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(eventCodePath, modelVersion, String.class)),
                                                   Constants.constant94)).toBoolean()
                                          && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.generalCompNotEq(
                                                   XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(reasonPath, modelVersion, String.class)),
                                                   Constants.constant95))).toBoolean())).toBoolean())
                   {
                            // Add the event's user names to the current potential owners.
                            exprOutput = XPathFunctionsAndOperators.fnSubstring((XsString) JAXBMarshall.instance.unmarshall(ListUtils.addToList(
                                          (String) JAXBMarshall.instance.marshall(this.getM_Potential_Owners(), String.class),
                                          (String) JAXBMarshall.instance.marshall(BuiltInFunctions.serialize(InternalMarshall.instance.marshall(
                                                   XPathFunctionsAndOperators.getAsXsAnyTypeList(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
                                                            this.getCurrentEvent().getValueOf(userNamesPath, modelVersion, String.class))), XsAnyType.class),
                                                   Constants.constant7), String.class)), XsString.class),
                                          Constants.constant3, Constants.constant89);
                   }
                   else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                          XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                                   XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(eventCodePath, modelVersion, String.class)),
                                                   Constants.constant96)).toBoolean()
                                          && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.generalCompNotEq(
                                                   XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(reasonPath, modelVersion, String.class)),
                                                   Constants.constant95))).toBoolean())).toBoolean())
                   {
                            // Remove the event's user name from the current potential owners.
                            exprOutput = XPathFunctionsAndOperators.fnSubstring((XsString) JAXBMarshall.instance.unmarshall(ListUtils.removeFromList(
                                          (String) JAXBMarshall.instance.marshall(this.getM_Potential_Owners(), String.class),
                                          (String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(userNamePath, modelVersion, String.class)), String.class)),
                                          XsString.class),
                                          Constants.constant3, Constants.constant89);
                   }
                   else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                          XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                                   XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(eventCodePath, modelVersion, String.class)),
                                                   Constants.constant97)).toBoolean()
                                          && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.generalCompNotEq(
                                                   XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(reasonPath, modelVersion, String.class)),
                                                   Constants.constant95))).toBoolean())).toBoolean())
                   {
                            // Start a new list from the event's user names.
                            exprOutput = XPathFunctionsAndOperators.fnSubstring((XsString) JAXBMarshall.instance.unmarshall(ListUtils.addToList(
                                          (String) JAXBMarshall.instance.marshall(Constants.constant7, String.class),
                                          (String) JAXBMarshall.instance.marshall(BuiltInFunctions.serialize(InternalMarshall.instance.marshall(
                                                   XPathFunctionsAndOperators.getAsXsAnyTypeList(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
                                                            this.getCurrentEvent().getValueOf(userNamesPath, modelVersion, String.class))), XsAnyType.class),
                                                   Constants.constant7), String.class)), XsString.class),
                                          Constants.constant3, Constants.constant89);
                   }
                   else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                          XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                                   XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(eventCodePath, modelVersion, String.class)),
                                                   Constants.constant98)).toBoolean()
                                          && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.generalCompNotEq(
                                                   XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(reasonPath, modelVersion, String.class)),
                                                   Constants.constant95))).toBoolean())).toBoolean())
                   {
                            // Replace the event's current owner with its target.
                            exprOutput = XPathFunctionsAndOperators.fnSubstring((XsString) JAXBMarshall.instance.unmarshall(ListUtils.addToList(
                                          (String) JAXBMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.removeFromList(
                                                   (String) JAXBMarshall.instance.marshall(this.getM_Potential_Owners(), String.class),
                                                   (String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(currentPath, modelVersion, String.class)), String.class)),
                                                   XsString.class), String.class),
                                          (String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) this.getCurrentEvent().getScalarValueOf(targetPath, modelVersion, String.class)), String.class)),
                                          XsString.class),
                                          Constants.constant3, Constants.constant89);
                   }
                   else
                   {
                            // No event-code and reason pair matched, so the existing potential
                            // owners are written back as they are.
                            exprOutput = this.getM_Potential_Owners();
                   }

                   if (logger.isLoggable(WsLevel.FINEST)) 
                   {
                            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_173(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
                   }

                    // Written only after the chosen branch has fully evaluated; a failure in
                    // marshalling or in the list helpers leaves the previous list in place.
                    this.setM_Potential_Owners(exprOutput);
           }
           catch (Exception e)
           {
                    if (e instanceof OMRuntimeException)
                             throw (OMRuntimeException)e;
                    else
                             throw new OMRuntimeException(e);
           }
           if (logger.isLoggable(WsLevel.FINER)) 
           {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_173(List situationList, boolean executeExpr)",	"Exit: " + "MCIID=" + this.getFrameworkInstanceID());
           }
      }

    // Recomputes the Has_Ended metric from the State and Kind metrics.
      public void fireMapMap_197(List<SituationReference> situationList) throws OMRuntimeException{
           if (logger.isLoggable(WsLevel.FINER))
           {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_197(List situationList)", "Entry: " + "MCIID=" + this.getFrameworkInstanceID());
           }
           try
           {
                    // XPathFunctions and Operators just throw a RuntimeException if an error occurs.
                    // This is wrapped in an OMRuntimeException to make it easier for the caller to deal with the expection.

                   // Each step ORs one more check onto the previous result, stopping at the first match.
                   XsBoolean stateCheck = new XsBoolean(
                                          XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(this.getM_State(), Constants.constant84)).toBoolean()
                                          || XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(this.getM_State(), Constants.constant83)).toBoolean());
                   // Each of these state tests is a prefix match through starts-with, so a state
                   // that only begins with one of the constants still counts as ended.
                   stateCheck = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(stateCheck).toBoolean()
                                          || XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(this.getM_State(), Constants.constant82)).toBoolean());
                   stateCheck = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(stateCheck).toBoolean()
                                          || XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(this.getM_State(), Constants.constant80)).toBoolean());
                   stateCheck = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(stateCheck).toBoolean()
                                          || XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(this.getM_State(), Constants.constant78)).toBoolean());
                   stateCheck = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(stateCheck).toBoolean()
                                          || XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(this.getM_State(), Constants.constant75)).toBoolean());
                   stateCheck = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(stateCheck).toBoolean()
                                          || XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(this.getM_State(), Constants.constant74)).toBoolean());
                   // Unlike the prefix tests, this pair needs State to equal constant64 exactly
                   // and Kind to equal constant100, so that state only ends the step for that
                   // kind.
                   stateCheck = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(stateCheck).toBoolean()
                                          || XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                                   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(this.getM_State(), Constants.constant64)).toBoolean()
                                                   && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(this.getM_Kind(), Constants.constant100)).toBoolean())).toBoolean());
                   // The final value is true if any prefix test passed, or if either State and
                   // Kind pair matched exactly. For example, State equal to constant63 with Kind
                   // equal to constant101 gives true even when no prefix test matches.
                   XsBoolean exprOutput = new XsBoolean(XPathFunctionsAndOperators.fnBoolean(stateCheck).toBoolean()
                                          || XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                                   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(this.getM_State(), Constants.constant63)).toBoolean()
                                                   && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(this.getM_Kind(), Constants.constant101)).toBoolean())).toBoolean());

                   if (logger.isLoggable(WsLevel.FINEST)) 
                   {
                            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_197(List situationList)","MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput);
                   }

                    // The flag is recomputed from the current State and Kind on every call rather
                    // than latched, so it can go back to false if those metrics change.
                    this.setM_Has_Ended(exprOutput);
           }
           catch (Exception e)
           {
                    if (e instanceof OMRuntimeException)
                             throw (OMRuntimeException)e;
                    else
                             throw new OMRuntimeException(e);
           }
           if (logger.isLoggable(WsLevel.FINER)) 
           {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_197(List situationList, boolean executeExpr)",	"Exit: " + "MCIID=" + this.getFrameworkInstanceID());
           }
      }

}
