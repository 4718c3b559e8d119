/*
 * Evaluates the map expressions of a task-execution monitoring context. Each fireMapMap_* method
 * reads metrics of this context, its parent context or the current event, computes one value, and
 * writes it to a single target metric through its setter. Every method has the same shape: a FINER
 * entry trace, the expression, a FINEST trace of the new value, the setter, and then a FINER exit
 * trace. The setter is the last step inside the try block, so a failing expression leaves the
 * target metric unchanged, and every failure surfaces as OMRuntimeException. Several maps share
 * metrics: the three Aux_Saved durations are either copied from the live durations or reset from
 * Aux_Empty_Duration, which fireMapMap_1906 fills, so results depend on the order in which the
 * caller fires them.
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

/**
 * Map logic of the Task_Execution monitoring context. Each fireMapMap_* method evaluates one
 * map expression and stores its result in the target metric.
 */
public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements BaseTask_Execution {

    /**
     * Shared by all instances, with the second argument naming the resource bundle for messages.
     * The isLoggable checks around each logp call skip building the message strings when FINER or
     * FINEST is off.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Passed as the source-class argument of every logp call. The beanCount suffix is read when
     * each instance is initialised, so each instance's traces carry that instance's value.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:" + beanCount;

    /**
     * Moves State_Timestamp forward to Aux_Last_Event_Timestamp but never back. If State_Timestamp
     * is empty, || short-circuits and the comparison is never evaluated; otherwise the last-event
     * time wins when it is greater than or equal. Example: state 10:00 with last event 10:05 gives
     * 10:05, while last event 09:55 keeps 10:00, so an out-of-order event cannot rewind the state
     * time.
     */
    @Override
    public void fireMapMap_1720(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1720(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try {
            // The Java result of the || is wrapped back into XsBoolean and re-tested with
            // fnBoolean, so the condition is judged by the expression library's boolean rules. The
            // Java ternary then picks which timestamp to return.
            XsDateTime exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_State_Timestamp())).toBoolean() || XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGtE(getM_Aux_Last_Event_Timestamp(), getM_State_Timestamp())).toBoolean())).toBoolean() ? getM_Aux_Last_Event_Timestamp() : getM_State_Timestamp());
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1720(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            // Runs on every successful call, including when the old timestamp is kept, so the
            // setter always receives a value.
            setM_State_Timestamp(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
        // Reached only when the try block completes; after a thrown exception no exit trace is
        // written.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1720(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Snapshots the current Working_Duration into Aux_Saved_Working_Duration. fireMapMap_1901
     * writes the same target with the reset value.
     */
    @Override
    public void fireMapMap_1900(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1900(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try {
            XsDuration exprOutput = getM_Working_Duration();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1900(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            setM_Aux_Saved_Working_Duration(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1900(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Resets Aux_Saved_Working_Duration to whatever Aux_Empty_Duration holds at this moment. It
     * yields the value set by fireMapMap_1906 only if that map has already run for this instance.
     */
    @Override
    public void fireMapMap_1901(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1901(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try {
            XsDuration exprOutput = getM_Aux_Empty_Duration();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1901(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            setM_Aux_Saved_Working_Duration(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1901(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Same snapshot as fireMapMap_1900, but copies Waiting_Duration into
     * Aux_Saved_Waiting_Duration.
     */
    @Override
    public void fireMapMap_1902(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1902(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try {
            XsDuration exprOutput = getM_Waiting_Duration();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1902(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            setM_Aux_Saved_Waiting_Duration(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1902(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Reset counterpart of fireMapMap_1902, with the same dependence on fireMapMap_1906 having
     * filled Aux_Empty_Duration first.
     */
    @Override
    public void fireMapMap_1903(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1903(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try {
            XsDuration exprOutput = getM_Aux_Empty_Duration();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1903(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            setM_Aux_Saved_Waiting_Duration(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1903(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Snapshots Total_Duration into Aux_Saved_Total_Duration, following the pattern of
     * fireMapMap_1900 and fireMapMap_1902.
     */
    @Override
    public void fireMapMap_1904(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1904(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try {
            XsDuration exprOutput = getM_Total_Duration();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1904(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            setM_Aux_Saved_Total_Duration(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1904(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Reset counterpart of fireMapMap_1904. It reads Aux_Empty_Duration at call time rather than
     * using the constant directly.
     */
    @Override
    public void fireMapMap_1905(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1905(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try {
            XsDuration exprOutput = getM_Aux_Empty_Duration();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1905(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            setM_Aux_Saved_Total_Duration(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1905(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Fills Aux_Empty_Duration from a shared entry in Constants. This is the value that the reset
     * maps 1901, 1903 and 1905 copy into the saved durations.
     */
    @Override
    public void fireMapMap_1906(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1906(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try {
            XsDuration exprOutput = Constants.constant10;
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1906(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            setM_Aux_Empty_Duration(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1906(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Derives a string form of State_Timestamp in four hops. It adjusts the timestamp with
     * fnAdjustDateTimeToTimezone, turns it into an xs:string atomic value, marshals that to a
     * plain Java String for FormattingUtils.formatDateTimeValue, and unmarshals the formatted text
     * back into XsString. It only reads State_Timestamp, so it reflects the update from
     * fireMapMap_1720 only if that map ran first.
     */
    @Override
    public void fireMapMap_1731(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1731(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try {
            // Each marshall or unmarshall call is given its target class and its result is cast to
            // that class. A mismatch throws ClassCastException, which the catch below wraps in
            // OMRuntimeException.
            XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_State_Timestamp()),XsAnyAtomicType.class)),String.class)),XsString.class);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1731(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            setM_State_Timestamp_Xs_Format(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1731(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Writes the parent context's Name into Task_Definition_Name when that name's string length is
     * greater than Constants.constant2; otherwise the current Task_Definition_Name is written back
     * unchanged. getParentMC() is called twice, once for the test and once for the value. If it
     * returns null, the NullPointerException is wrapped in OMRuntimeException and the metric is
     * not updated.
     */
    @Override
    public void fireMapMap_1908(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1908(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try {
            XsString exprOutput = (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(getParentMC().getM_Name()), Constants.constant2)).toBoolean() ? getParentMC().getM_Name() : getM_Task_Definition_Name());
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1908(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            setM_Task_Definition_Name(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1908(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Records the fault name once. The event's htm:faultName text is taken only while Fault_Name
     * is still empty and the event has at least one such node, so a later event never overwrites
     * the first fault. Example: an empty metric and an event with faultName X give X; a following
     * event with Y keeps X.
     */
    @Override
    public void fireMapMap_1750(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1750(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try {
            // The && short-circuits, so once Fault_Name is set the current event is not queried.
            // getValueOf returns every match as a list for the existence test, while
            // getScalarValueOf supplies the single value that is stored.
            XsString exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Fault_Name())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:faultName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean())).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:faultName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)) : getM_Fault_Name());
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1750(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            setM_Fault_Name(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1750(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Evaluates exactly the same expression as fireMapMap_1750, against the same metric and event
     * path. Whichever of the two fires first while Fault_Name is empty sets it, and the other then
     * writes that value back.
     */
    @Override
    public void fireMapMap_1790(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1790(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try {
            XsString exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Fault_Name())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:faultName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean())).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:faultName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)) : getM_Fault_Name());
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1790(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            setM_Fault_Name(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1790(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Records Fault_Message once, under the same first-value-wins rule as fireMapMap_1750, but
     * reads the htm:taskFailedException text. fnSubstring keeps at most Constants.constant89
     * characters, starting at position Constants.constant3, using XPath substring's one-based
     * start and length arguments. Text shorter than the start position therefore yields only what
     * remains after it.
     */
    @Override
    public void fireMapMap_1751(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1751(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try {
            // The existence test and the extracted scalar use the same event path, so the
            // substring is computed only when the event carries the exception text.
            XsString exprOutput = (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Fault_Message())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskFailedException/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean())).toBoolean() ? XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskFailedException/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),Constants.constant3,Constants.constant89) : getM_Fault_Message());
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1751(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            // Written even when the old message is kept, which matches every other map in this
            // context.
            setM_Fault_Message(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            // The traced signature string here differs from the entry trace, so entry and exit
            // lines for one call carry different method labels in the log.
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1751(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }
}
