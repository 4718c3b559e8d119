/*
 * Holds the expression logic for a monitoring context that tracks a task execution. Each public
 * fire method evaluates one expression over the context's current metric values, its parent
 * context or the current event, then stores the result through the matching setter. Every method
 * has the same shape: a FINER entry trace, evaluation inside a try block, a FINEST trace of the
 * new value, the setter call, and a FINER exit trace. Any failure leaves the target metric as it
 * was and reaches the caller as an OMRuntimeException. The methods share only the static logger
 * and the per-instance LOGGER_NAME.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Instances are the state holders that the fire methods read from and write to, and each method
 * changes at most one metric per call.
 */
public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements BaseTask_Execution
{
  //---------------------------------------------
  // Attributes
  //---------------------------------------------
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:"+beanCount;
  /**
   * One logger is shared by all instances and is looked up with the runtime message bundle. Every
   * logp call passes LOGGER_NAME as the source class, and that name carries the beanCount value in
   * force when the instance was built.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

  //---------------------------------------------
  // Expressions
  //---------------------------------------------
  @SuppressWarnings("unchecked")
public void fireMapMap_1719(List<SituationReference> situationList) throws OMRuntimeException {

  // Recomputes m_Working_Duration from scratch instead of adding to the old value. The result
  // depends only on the state history, the last event timestamp and two state constants, so two
  // calls with the same inputs give the same duration. The isLoggable guard stops the message
  // string from being built when FINER tracing is off.
  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1719(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
  }

  // Expression updates map: m_Working_Duration
  try {
    // Each operand passes one state constant, the state history and the last event timestamp to
    // ListUtils.aggregateDurationInState, with JAXBMarshall first converting them to plain Java
    // types. The result is unmarshalled to XsDuration, rewrapped as an atomic value and cast to a
    // day-time duration so that opAddDurations can sum the two. Both operands read the same
    // history and timestamp and differ only in the constant: constant28 in the first, constant192
    // in the second.
    XsDuration exprOutput = XPathFunctionsAndOperators.opAddDurations(XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.aggregateDurationInState((String)JAXBMarshall.instance.marshall(Constants.constant28, String.class), (String)JAXBMarshall.instance.marshall(getM_State_History(), String.class), (XMLGregorianCalendar)JAXBMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp(), XMLGregorianCalendar.class)), XsDuration.class), XsAnyAtomicType.class)), XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.aggregateDurationInState((String)JAXBMarshall.instance.marshall(Constants.constant192, String.class), (String)JAXBMarshall.instance.marshall(getM_State_History(), String.class), (XMLGregorianCalendar)JAXBMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp(), XMLGregorianCalendar.class)), XsDuration.class), XsAnyAtomicType.class)));

  // Traces the value before it is stored, so a failing setter still leaves the computed value in
  // the FINEST log.
  if (logger.isLoggable(WsLevel.FINEST)) {
    logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1719(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
  }
    // Sits inside the try block, so when evaluation throws, the previous working duration stays in
    // place.
    setM_Working_Duration(exprOutput);

  } catch(Exception e) {
    // An OMRuntimeException is rethrown unchanged so it is not wrapped twice. Any other Exception,
    // such as a marshalling or cast failure, is wrapped, so the caller sees only
    // OMRuntimeException.
    if (e instanceof OMRuntimeException)
        throw (OMRuntimeException)e;
    else 
        throw  new OMRuntimeException(e);
  }

  // Reached only after a successful update, because a thrown exception skips this exit trace.
  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1719(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
  }
  return;
} 
  /**
   * Chooses the new m_State. It takes m_Aux_Last_State_Reported when no state timestamp has been
   * recorded yet, or when the last event is at least as recent as that timestamp and the reported
   * state is longer than constant2 characters. Otherwise m_State keeps its current value.
   */
  @SuppressWarnings("unchecked")
public void fireMapMap_1730(List<SituationReference> situationList) throws OMRuntimeException {

  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1730(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
  }

  // Expression updates map: m_State
  try {
    // The Java || short-circuits, so with an empty state timestamp the timestamp comparison and
    // the length test are never evaluated. Worked case: if the timestamp is present and older than
    // the last event, and the reported state is over the length threshold, the test is true and
    // the reported state wins. If the last event is older than the stored timestamp, the test is
    // false and the old state is kept, so an earlier event never overwrites the state.
    XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_State_Timestamp()))).toBoolean() || (XPathFunctionsAndOperators.fnBoolean(new XsBoolean((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGtE(getM_Aux_Last_Event_Timestamp(), getM_State_Timestamp()))).toBoolean() && (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(getM_Aux_Last_State_Reported()), Constants.constant2))).toBoolean()))).toBoolean())).toBoolean()?getM_Aux_Last_State_Reported():getM_State();

  if (logger.isLoggable(WsLevel.FINEST)) {
    logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1730(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
  }
    setM_State(exprOutput);

  } catch(Exception e) {
    if (e instanceof OMRuntimeException)
        throw (OMRuntimeException)e;
    else 
        throw  new OMRuntimeException(e);
  }

  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1730(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
  }
  return;
} 
  /**
   * Counts one more escalation by adding constant3 to the current m_Escalations.
   */
  @SuppressWarnings("unchecked")
public void fireMapMap_1643(List<SituationReference> situationList, BaseAux_Task_Escalation triggeringContextInstance) throws OMRuntimeException {

  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1643(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
  }

  // Expression updates map: m_Escalations
  try {
    // Each call raises the count, so running this twice for the same escalation counts it twice.
    XsInteger exprOutput = XPathFunctionsAndOperators.opNumericAdd(getM_Escalations(), Constants.constant3);

  if (logger.isLoggable(WsLevel.FINEST)) {
    logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1643(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
  }
    setM_Escalations(exprOutput);

  } catch(Exception e) {
    if (e instanceof OMRuntimeException)
        throw (OMRuntimeException)e;
    else 
        throw  new OMRuntimeException(e);
  }

  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1643(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
  }
  return;
} 
  /**
   * Copies the parent context's identifier into m_Task_Definition_Identifier when that identifier
   * is longer than constant2 characters. A parent identifier at or under that length never
   * overwrites a value already held.
   */
  @SuppressWarnings("unchecked")
public void fireMapMap_1890(List<SituationReference> situationList) throws OMRuntimeException {

  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1890(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
  }

  // Expression updates map: m_Task_Definition_Identifier
  try {
    // fnStringLength feeds generalCompGt, whose XsBoolean result is unwrapped through fnBoolean
    // and toBoolean to drive the Java conditional.
    XsString exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(getParentMC().getM_Identifier()), Constants.constant2))).toBoolean()?getParentMC().getM_Identifier():getM_Task_Definition_Identifier();

  if (logger.isLoggable(WsLevel.FINEST)) {
    logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1890(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
  }
    setM_Task_Definition_Identifier(exprOutput);

  } catch(Exception e) {
    if (e instanceof OMRuntimeException)
        throw (OMRuntimeException)e;
    else 
        throw  new OMRuntimeException(e);
  }

  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1890(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
  }
  return;
} 
  /**
   * Builds a text summary of the latest work item change from the current event's HTMEventCode.
   * Codes equal to constant198, constant199, constant200 and constant201 each pick a different
   * message, tested in that order, and the first match wins. Code 198 joins constant202 with the
   * event's username list, passed with constant7 through BuiltInFunctions.serialize and
   * ListUtils.addToList. Code 199 joins constant203 with the single username text. Code 200 yields
   * constant112 alone. Code 201 joins constant110, the current value, constant111 and the target
   * value. Any other code keeps the existing m_Last_Work_Item_Update.
   */
  @SuppressWarnings("unchecked")
public void fireMapMap_1748(List<SituationReference> situationList) throws OMRuntimeException {

  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1748(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
  }

  // Expression updates map: m_Last_Work_Item_Update
  try {
    // The 198, 199 and 201 branches end with the same reason part. When the event carries a
    // reason, that part is constant107 followed by a space-normalized slice of the parent's
    // m_Aux_User_Roles, constant106 characters long, starting at constant106 times the reason read
    // as an integer. With no reason, the part is constant7. For example, a reason of 2 selects the
    // slice starting at twice constant106. The reason path is read twice: as a list for the
    // existence test, and as a scalar for the integer. HTMEventCode is read afresh for each test.
    XsString exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant198))).toBoolean()?XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant202, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(ListUtils.addToList((String)JAXBMarshall.instance.marshall(Constants.constant7, String.class), (String)JAXBMarshall.instance.marshall(BuiltInFunctions.serialize(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.getAsXsAnyTypeList(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:username", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), XsAnyType.class), Constants.constant7), String.class)), XsString.class), XsAnyAtomicType.class), new XsAnyAtomicType[] {(XsAnyAtomicType)InternalMarshall.instance.marshall((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))))).toBoolean()?XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant107, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnNormalizeSpace(XPathFunctionsAndOperators.fnSubstring(getParentMC().getM_Aux_User_Roles(), XPathFunctionsAndOperators.opNumericMultiply(Constants.constant106, XPathFunctionsAndOperators.xsIntegerAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class))), Constants.constant106)), XsAnyAtomicType.class)): Constants.constant7, XsAnyAtomicType.class)}): (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant199))).toBoolean()?XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant203, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:username/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[] {(XsAnyAtomicType)InternalMarshall.instance.marshall((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))))).toBoolean()?XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant107, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnNormalizeSpace(XPathFunctionsAndOperators.fnSubstring(getParentMC().getM_Aux_User_Roles(), XPathFunctionsAndOperators.opNumericMultiply(Constants.constant106, XPathFunctionsAndOperators.xsIntegerAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class))), Constants.constant106)), XsAnyAtomicType.class)): Constants.constant7, XsAnyAtomicType.class)}): (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant200))).toBoolean()?Constants.constant112: (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant201))).toBoolean()?XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant110, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:current/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[] {(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant111, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:target/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall((XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))))).toBoolean()?XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant107, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnNormalizeSpace(XPathFunctionsAndOperators.fnSubstring(getParentMC().getM_Aux_User_Roles(), XPathFunctionsAndOperators.opNumericMultiply(Constants.constant106, XPathFunctionsAndOperators.xsIntegerAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class))), Constants.constant106)), XsAnyAtomicType.class)): Constants.constant7, XsAnyAtomicType.class)}):getM_Last_Work_Item_Update();

  if (logger.isLoggable(WsLevel.FINEST)) {
    logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1748(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
  }
    // Runs even when no code matched, in which case it writes back the same value it read.
    setM_Last_Work_Item_Update(exprOutput);

  } catch(Exception e) {
    // A failure in any event read, marshalling step or integer conversion above ends up here, and
    // the stored summary stays as it was.
    if (e instanceof OMRuntimeException)
        throw (OMRuntimeException)e;
    else 
        throw  new OMRuntimeException(e);
  }

  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1748(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
  }
  return;
} 
}
