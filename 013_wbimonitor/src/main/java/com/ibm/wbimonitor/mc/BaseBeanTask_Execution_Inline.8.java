/*
 * Recomputes values of a monitoring context instance from its own fields, its parent context and
 * the event being processed. Each fireMapMap_ method evaluates one expression built from XPath
 * function helpers and writes the result to one field, logging entry, new value and exit. Three
 * methods copy the current working, waiting and total durations into saved fields, and three reset
 * those saved fields from Aux_Empty_Duration, which fireMapMap_2532 sets. Those resets therefore
 * store the value from fireMapMap_2532 only after it has run. The formatted timestamp built by
 * fireMapMap_2452 reads State_Timestamp, which fireMapMap_2446 advances, so it is current only
 * when run after it.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

// Task-execution handlers that recompute monitoring state values and log
// their entry, new value and exit.
public abstract class BaseBeanTask_Execution_Inline extends BaseMonitoringContext implements BaseTask_Execution_Inline {

    /**
     * Instance-level source class name for log records; appending beanCount lets records from
     * different beans be told apart while the shared static logger does the output.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline:"+beanCount;
    /**
     * One logger shared by all instances, bound to a message resource bundle; each method checks
     * isLoggable before building its message strings, so no concatenation cost is paid when the
     * level is off.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages"); 
    
 	/**
 	 * Moves State_Timestamp forward to the last event timestamp unless it is already later, so it
 	 * keeps the later of the two. The field is only written inside the try, so a failure leaves it
 	 * unchanged and skips the exit log.
 	 */
 	public void fireMapMap_2446(List<SituationReference> situationList) throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2446(List situationList)", "Entry: MCIID=" + this.getFrameworkInstanceID());
        }
        try {
        	// Takes the last event timestamp when the state timestamp is empty or not later than
        	// it, else keeps the state timestamp. The || short-circuits, so the comparison is
        	// skipped when the state is empty. Example: state 10:00, last event 10:05 gives 10:05;
        	// last event 09:55 keeps 10:00; equal values give the same time either way.
        	XsDateTime exprOutput=XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_State_Timestamp())).toBoolean()||XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGtE(getM_Aux_Last_Event_Timestamp(), getM_State_Timestamp())).toBoolean())).toBoolean()?getM_Aux_Last_Event_Timestamp():getM_State_Timestamp();
        	if(logger.isLoggable(WsLevel.FINEST)) {
        		logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2446(List situationList)", "MCIID=" + this.getFrameworkInstanceID() + " NewValue=" + exprOutput );
        	}
        	// Written even when the value did not change, so the setter runs on every call.
        	setM_State_Timestamp(exprOutput);
        }
        catch(Exception e) {
        	// Keeps OMRuntimeException as-is and wraps any other exception in one, so callers
        	// handle a single exception type for failures inside the try.
        	if(e instanceof OMRuntimeException) {
        		throw (OMRuntimeException)e;
        	}
        	else {
        		throw new OMRuntimeException(e);
        	}
        }
        // Only reached on success; a thrown exception leaves no exit record.
        if(logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2446(List situationList, boolean executeExpr)", "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
    }

    /**
     * Snapshots the current working duration into the saved working duration field.
     */
    public void fireMapMap_2526(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2526(List situationList)", "Entry: MCIID="
                         + this.getFrameworkInstanceID());
        }
        try {
           // Reads the live value at call time; calling this before the working duration is
           // updated saves the older value.
           XsDuration exprOutput = getM_Working_Duration();
           if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME,
                     "fireMapMap_2526(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID() + " NewValue="
                            + exprOutput);
           }
           // Overwrites any earlier snapshot; fireMapMap_2527 writes the same field with the empty
           // duration.
           setM_Aux_Saved_Working_Duration(exprOutput);
        }
        catch (Exception e) {
           if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
           } else {
              throw new OMRuntimeException(e);
           }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2526(List situationList, boolean executeExpr)",
                  "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
     }
    /**
     * Resets the saved working duration to whatever Aux_Empty_Duration holds now.
     */
    public void fireMapMap_2527(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2527(List situationList)", "Entry: MCIID="
                         + this.getFrameworkInstanceID());
        }
        try {
           // If fireMapMap_2532 has not run yet, this copies the earlier content of
           // Aux_Empty_Duration instead of constant10.
           XsDuration exprOutput = getM_Aux_Empty_Duration();
           if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME,
                     "fireMapMap_2527(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID() + " NewValue="
                            + exprOutput);
           }
           setM_Aux_Saved_Working_Duration(exprOutput);
        }
        catch (Exception e) {
           if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
           } else {
              throw new OMRuntimeException(e);
           }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2527(List situationList, boolean executeExpr)",
                  "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
     }
    /**
     * Snapshots the current waiting duration into the saved waiting duration field, the
     * waiting-side counterpart of fireMapMap_2526.
     */
    public void fireMapMap_2528(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2528(List situationList)", "Entry: MCIID="
                         + this.getFrameworkInstanceID());
        }
        try {
           // Read at call time, so the saved value reflects the waiting duration as it stands when
           // this runs.
           XsDuration exprOutput = getM_Waiting_Duration();
           if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME,
                     "fireMapMap_2528(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID() + " NewValue="
                            + exprOutput);
           }
           // Shares this target field with fireMapMap_2529; whichever runs last decides the stored
           // value.
           setM_Aux_Saved_Waiting_Duration(exprOutput);
        }
        catch (Exception e) {
           if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
           } else {
              throw new OMRuntimeException(e);
           }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2528(List situationList, boolean executeExpr)",
                  "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
     }
    /**
     * Resets the saved waiting duration from Aux_Empty_Duration.
     */
    public void fireMapMap_2529(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2529(List situationList)", "Entry: MCIID="
                         + this.getFrameworkInstanceID());
        }
        try {
           // Same dependency as fireMapMap_2527: the value stored is the one fireMapMap_2532 set
           // only if it ran earlier.
           XsDuration exprOutput = getM_Aux_Empty_Duration();
           if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME,
                     "fireMapMap_2529(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID() + " NewValue="
                            + exprOutput);
           }
           setM_Aux_Saved_Waiting_Duration(exprOutput);
        }
        catch (Exception e) {
           if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
           } else {
              throw new OMRuntimeException(e);
           }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2529(List situationList, boolean executeExpr)",
                  "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
     }
    /**
     * Snapshots the current total duration into the saved total duration field.
     */
    public void fireMapMap_2530(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2530(List situationList)", "Entry: MCIID="
                         + this.getFrameworkInstanceID());
        }
        try {
           // Read at call time, like the working and waiting snapshots.
           XsDuration exprOutput = getM_Total_Duration();
           if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME,
                     "fireMapMap_2530(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID() + " NewValue="
                            + exprOutput);
           }
           // Shares this target field with fireMapMap_2531, which clears it.
           setM_Aux_Saved_Total_Duration(exprOutput);
        }
        catch (Exception e) {
           if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
           } else {
              throw new OMRuntimeException(e);
           }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2530(List situationList, boolean executeExpr)",
                  "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
     }
    /**
     * Resets the saved total duration from Aux_Empty_Duration, the total-side counterpart of
     * fireMapMap_2527 and fireMapMap_2529.
     */
    public void fireMapMap_2531(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2531(List situationList)", "Entry: MCIID="
                         + this.getFrameworkInstanceID());
        }
        try {
           // Depends on fireMapMap_2532 having set Aux_Empty_Duration earlier, as the other two
           // resets do.
           XsDuration exprOutput = getM_Aux_Empty_Duration();
           if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME,
                     "fireMapMap_2531(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID() + " NewValue="
                            + exprOutput);
           }
           setM_Aux_Saved_Total_Duration(exprOutput);
        }
        catch (Exception e) {
           if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
           } else {
              throw new OMRuntimeException(e);
           }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2531(List situationList, boolean executeExpr)",
                  "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
     }
    /**
     * Sets Aux_Empty_Duration to a fixed duration constant; the three reset methods copy from this
     * field.
     */
    public void fireMapMap_2532(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2532(List situationList)", "Entry: MCIID="
                         + this.getFrameworkInstanceID());
        }
        try {
           // The same constant on every call, so repeating this method changes nothing after the
           // first run.
           XsDuration exprOutput = Constants.constant10;
           if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME,
                     "fireMapMap_2532(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID() + " NewValue="
                            + exprOutput);
           }
           // Updates the field the resets read, so later resets pick up this value and earlier
           // ones do not.
           setM_Aux_Empty_Duration(exprOutput);
        }
        catch (Exception e) {
           if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
           } else {
              throw new OMRuntimeException(e);
           }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2532(List situationList, boolean executeExpr)",
                  "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
     }
    /**
     * Builds a string form of State_Timestamp and stores it in State_Timestamp_Xs_Format; it must
     * run again after State_Timestamp changes or the stored string stays stale.
     */
    public void fireMapMap_2452(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2452(List situationList)", "Entry: MCIID="
                         + this.getFrameworkInstanceID());
        }
        try {
           // Read inside out: the state timestamp is timezone-adjusted, marshalled to an atomic
           // type, turned into an xs:string, marshalled to a plain Java String for
           // FormattingUtils.formatDateTimeValue, and the formatted text is unmarshalled back into
           // an XsString.
           XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(
                  FormattingUtils.formatDateTimeValue(
                        (String)JAXBMarshall.instance.marshall(
                              XPathFunctionsAndOperators.xsStringAtomic(
                                    (XsAnyAtomicType)InternalMarshall.instance
                                           .marshall(
                                                  XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_State_Timestamp()),
                                                  XsAnyAtomicType.class)),
                              String.class)), XsString.class);
           if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME,
                     "fireMapMap_2452(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID() + " NewValue="
                            + exprOutput);
           }
           // Stores only the formatted text; State_Timestamp itself is not modified here.
           setM_State_Timestamp_Xs_Format(exprOutput);
        }
        catch (Exception e) {
           if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
           } else {
              throw new OMRuntimeException(e);
           }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2452(List situationList, boolean executeExpr)",
                  "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
     }
    /**
     * Replaces the task definition name with the parent context's name when that name is longer
     * than constant2 characters; otherwise the current task definition name is written back
     * unchanged.
     */
    public void fireMapMap_2534(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2534(List situationList)", "Entry: MCIID="
                         + this.getFrameworkInstanceID());
        }
        try {
           // Compares the string length of the parent name with constant2 using a strict
           // greater-than; a name of exactly that length keeps the existing task definition name.
           // The parent name is fetched twice, once for the test and once for the result.
           XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(
                  (XPathFunctionsAndOperators.generalCompGt(
                        XPathFunctionsAndOperators.fnStringLength(
                              this.getParentMC().getM_Name()),
                        Constants.constant2)))
                  .toBoolean() ? this.getParentMC().getM_Name()
                  : getM_Task_Definition_Name();
           if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME,
                     "fireMapMap_2534(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID() + " NewValue="
                            + exprOutput);
           }
           // Written on both branches, so the setter runs even when the else branch keeps the old
           // name.
           setM_Task_Definition_Name(exprOutput);
        }
        catch (Exception e) {
           if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
           } else {
              throw new OMRuntimeException(e);
           }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2534(List situationList, boolean executeExpr)",
                  "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
     }
    /**
     * Fills Fault_Name once from the current event's fault data; after it is non-empty, later
     * events leave it unchanged.
     */
    public void fireMapMap_2468(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2468(List situationList)", "Entry: MCIID="
                         + this.getFrameworkInstanceID());
        }
        try {
           // Both conditions must hold: Fault_Name is empty and the faultName XPath returns at
           // least one text node. The && short-circuits, so the event is not queried once a name
           // is stored. The result joins constant114, the event's faultNamespace, constant115 and
           // the faultName, in that order.
           XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(
                  (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.fnEmpty(getM_Fault_Name()))
                        .toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean(
                              XPathFunctionsAndOperators.fnExists(
                                    (XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
                                          getCurrentEvent()
                                                 .getValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:faultName/text()",
                                                        "Global_Process_Monitor 2010-04-28T00:00:00Z",
                                                        String.class)))))
                        .toBoolean()))).toBoolean() ? (XPathFunctionsAndOperators.fnConcat(
                  (XsAnyAtomicType)InternalMarshall.instance.marshall(
                        Constants.constant114,
                        XsAnyAtomicType.class),
                  (XsAnyAtomicType)InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.xsString_PreservingNull(
                              (String)getCurrentEvent()
                                     .getScalarValueOf(
                                           "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:faultNamespace/text()",
                                           "Global_Process_Monitor 2010-04-28T00:00:00Z",
                                           String.class)),
                        XsAnyAtomicType.class),
                  new XsAnyAtomicType[] {
                         (XsAnyAtomicType)InternalMarshall.instance.marshall(
                               Constants.constant115,
                               XsAnyAtomicType.class),
                         (XsAnyAtomicType)InternalMarshall.instance
                                .marshall(
                                      XPathFunctionsAndOperators.xsString_PreservingNull(
                                            (String)getCurrentEvent()
                                                   .getScalarValueOf(
                                                          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:faultName/text()",
                                                          "Global_Process_Monitor 2010-04-28T00:00:00Z",
                                                          String.class)),
                                      XsAnyAtomicType.class) }))
                  : getM_Fault_Name();
           if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME,
                     "fireMapMap_2468(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID() + " NewValue="
                            + exprOutput);
           }
           // When the condition fails the current Fault_Name is written back, so a stored name is
           // never overwritten by a later event.
           setM_Fault_Name(exprOutput);
        }
        catch (Exception e) {
           if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
           } else {
              throw new OMRuntimeException(e);
           }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2468(List situationList, boolean executeExpr)",
                  "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
     }
    /**
     * Fills Fault_Message once from the activityFailedException text of the current event and
     * keeps it after that.
     */
    public void fireMapMap_2469(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2469(List situationList)", "Entry: MCIID="
                         + this.getFrameworkInstanceID());
        }
        try {
           // Same fill-once test as fireMapMap_2468: Fault_Message must be empty and the exception
           // text must exist. The stored value is fn:substring of that text starting at position
           // constant3 with length constant89, so longer text is cut to at most constant89
           // characters.
           XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(
                  (new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.fnEmpty(getM_Fault_Message()))
                        .toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean(
                              XPathFunctionsAndOperators.fnExists(
                                    (XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
                                          getCurrentEvent()
                                                 .getValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityFailedException/text()",
                                                        "Global_Process_Monitor 2010-04-28T00:00:00Z",
                                                        String.class)))))
                        .toBoolean()))).toBoolean() ? (XPathFunctionsAndOperators.fnSubstring(
                  XPathFunctionsAndOperators.xsString_PreservingNull(
                        (String)getCurrentEvent()
                               .getScalarValueOf(
                                     "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityFailedException/text()",
                                     "Global_Process_Monitor 2010-04-28T00:00:00Z",
                                     String.class)),
                  Constants.constant3, Constants.constant89))
                  : getM_Fault_Message();
           if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME,
                     "fireMapMap_2469(List situationList)", "MCIID="
                            + this.getFrameworkInstanceID() + " NewValue="
                            + exprOutput);
           }
           // As in fireMapMap_2468, a message already stored is written back rather than replaced.
           setM_Fault_Message(exprOutput);
        }
        catch (Exception e) {
           if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException) e;
           } else {
              throw new OMRuntimeException(e);
           }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                  "fireMapMap_2469(List situationList, boolean executeExpr)",
                  "Exit: MCIID=" + this.getFrameworkInstanceID());
        }
     }
}
