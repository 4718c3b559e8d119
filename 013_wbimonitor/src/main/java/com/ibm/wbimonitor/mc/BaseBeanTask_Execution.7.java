/*
 * Each method here evaluates one monitoring-model map on the current context and stores the result
 * through a setter. The timestamp maps (1786, 1708) read the first event's creationTime into the
 * auxiliary last-event timestamp. Map 1718 turns that timestamp into an XsString. The history maps
 * (1769, 1807, 1726) put that string ahead of an owner or work-item value and the old history.
 * Because the history maps read the formatted timestamp, they see a fresh value for an event only
 * if the timestamp map and then 1718 have already run for that event. Each method passes
 * OMRuntimeException through unchanged and wraps any other exception in one.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds no state of its own beyond its loggers. Every map reads and writes model values through
 * the getters and setters of the monitoring context.
 */
public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements BaseTask_Execution {

    // -------------------------------------------------------------------------
    // Standard Class Level Definitions
    // -------------------------------------------------------------------------
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:" + beanCount;
    /**
     * Shared static logger bound to the runtimeMessages resource bundle. Each call passes the
     * per-instance LOGGER_NAME to logp as the source class, so the records carry the beanCount
     * suffix.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");


/**
 * Stores the creation time of the current event as the auxiliary last-event timestamp, which 1718
 * later formats.
 */
public void fireMapMap_1786(List<SituationReference> situationList) throws OMRuntimeException {
        
    // The isLoggable guard means the entry string is only concatenated when FINER tracing is on,
    // so normal runs pay nothing for it.
    if (BaseBeanTask_Execution.logger.isLoggable(WsLevel.FINER)) {
        BaseBeanTask_Execution.logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1786(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }

    // The inner block keeps exprOutput local to the single map expression. The catch below turns
    // every failure into one exception type for callers.
    try {
        {
            // Reads the creationTime attribute of the first CommonBaseEvent as a String, then
            // converts it to XsDateTime with xsDateTime_PreservingNull.
            XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

            if (BaseBeanTask_Execution.logger.isLoggable(WsLevel.FINEST)) {
                BaseBeanTask_Execution.logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1786(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            // The setter runs even when exprOutput came from an absent attribute, so a missing
            // creationTime overwrites the previous timestamp.
            setM_Aux_Last_Event_Timestamp(exprOutput);
        }
    } catch (Exception e) {
        // An OMRuntimeException is rethrown as-is so it is not wrapped a second time. Any other
        // exception, such as a ClassCastException from the String cast, becomes its cause.
        if (e instanceof OMRuntimeException) {
            throw ((OMRuntimeException)e);
        }
        // Wrapping keeps the method's throws clause limited to OMRuntimeException while keeping
        // the original failure as the cause.
        throw new OMRuntimeException(e);
    }
    
    if (BaseBeanTask_Execution.logger.isLoggable(WsLevel.FINER)) {
        BaseBeanTask_Execution.logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1786(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
                    
    return        ;
}
/**
 * Runs the same expression and setter as fireMapMap_1786, so either one refreshes the auxiliary
 * last-event timestamp from the current event.
 */
public void fireMapMap_1708(List<SituationReference> situationList) throws OMRuntimeException {
        
    if (BaseBeanTask_Execution.logger.isLoggable(WsLevel.FINER)) {
        BaseBeanTask_Execution.logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1708(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }

    try {
        {
            // Same XPath, model label and expected type as in fireMapMap_1786. A change to how the
            // timestamp is extracted has to be made in both places.
            XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

            if (BaseBeanTask_Execution.logger.isLoggable(WsLevel.FINEST)) {
                BaseBeanTask_Execution.logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1708(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            // Overwrites the timestamp that 1718 reads, so 1718 must run after this for the
            // formatted value to match this event.
            setM_Aux_Last_Event_Timestamp(exprOutput);
        }
    } catch (Exception e) {
        if (e instanceof OMRuntimeException) {
            throw ((OMRuntimeException)e);
        }
        throw new OMRuntimeException(e);
    }
    
    if (BaseBeanTask_Execution.logger.isLoggable(WsLevel.FINER)) {
        BaseBeanTask_Execution.logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1708(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
                    
    return        ;
}
/**
 * Turns the stored XsDateTime timestamp into the string that the history maps use as the leading
 * part of each entry.
 */
public void fireMapMap_1718(List<SituationReference> situationList) throws OMRuntimeException {
        
    if (BaseBeanTask_Execution.logger.isLoggable(WsLevel.FINER)) {
        BaseBeanTask_Execution.logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1718(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }

    try {
        {
            // Read from the inside out. fnAdjustDateTimeToTimezone adjusts the timestamp.
            // InternalMarshall converts it to XsAnyAtomicType and xsStringAtomic makes it a
            // string. JAXBMarshall converts that to a Java String for
            // FormattingUtils.formatDateTimeValue, and JAXBMarshall unmarshalls the result back
            // into an XsString. The round trips are needed because the formatter works on plain
            // Strings.
            XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Aux_Last_Event_Timestamp()), XsAnyAtomicType.class)), String.class)), XsString.class);

            if (BaseBeanTask_Execution.logger.isLoggable(WsLevel.FINEST)) {
                BaseBeanTask_Execution.logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1718(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            // History entries built later in the same event pick up this value, so it must be set
            // before 1769, 1807 or 1726 run.
            setM_Aux_Last_Event_Timestamp_Xs_Format(exprOutput);
        }
    } catch (Exception e) {
        if (e instanceof OMRuntimeException) {
            throw ((OMRuntimeException)e);
        }
        throw new OMRuntimeException(e);
    }
    
    if (BaseBeanTask_Execution.logger.isLoggable(WsLevel.FINER)) {
        BaseBeanTask_Execution.logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1718(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
                    
    return        ;
}
/**
 * Adds an entry to the potential-owners history when three tests pass: the last event code has
 * length constant90, constant197 contains that code followed by constant5, and the event's reason
 * text does not differ from constant95.
 */
public void fireMapMap_1769(List<SituationReference> situationList) throws OMRuntimeException {
        
    if (BaseBeanTask_Execution.logger.isLoggable(WsLevel.FINER)) {
        BaseBeanTask_Execution.logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1769(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }

    try {
        {
            // Java && short-circuits, so the reason text is read from the event only when both
            // event-code tests pass. If any test fails, the else branch returns the current
            // history and the setter stores it unchanged. On success, the formatted timestamp,
            // constant87, the current potential owners, constant88 and the old history are
            // concatenated in that order. The new entry is therefore at the front of the string
            // that fnSubstring trims with constant3 and constant157.
            XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.fnStringLength(getM_Aux_Last_Event_Code()), Constants.constant90)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnContains(Constants.constant197, XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Aux_Last_Event_Code(), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant5, XsAnyAtomicType.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.generalCompNotEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant95))).toBoolean())).toBoolean() ? XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp_Xs_Format(), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant87, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Potential_Owners(), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant88, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Potential_Owners_History(), XsAnyAtomicType.class)), Constants.constant3, Constants.constant157) : getM_Potential_Owners_History();

            if (BaseBeanTask_Execution.logger.isLoggable(WsLevel.FINEST)) {
                BaseBeanTask_Execution.logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1769(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            // The setter is called on both branches, so the history field is rewritten on every
            // run even when its value is unchanged.
            setM_Potential_Owners_History(exprOutput);
        }
    } catch (Exception e) {
        if (e instanceof OMRuntimeException) {
            throw ((OMRuntimeException)e);
        }
        throw new OMRuntimeException(e);
    }
    
    if (BaseBeanTask_Execution.logger.isLoggable(WsLevel.FINER)) {
        BaseBeanTask_Execution.logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1769(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
                    
    return        ;
}
/**
 * Evaluates exactly the same condition and concatenation as fireMapMap_1769 and writes the same
 * potential-owners history field.
 */
public void fireMapMap_1807(List<SituationReference> situationList) throws OMRuntimeException {
        
    if (BaseBeanTask_Execution.logger.isLoggable(WsLevel.FINER)) {
        BaseBeanTask_Execution.logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1807(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }

    try {
        {
            // Same expression as in fireMapMap_1769. If both maps run for one event and the
            // condition holds, the second run prepends another entry built from the history the
            // first run just stored.
            XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.fnStringLength(getM_Aux_Last_Event_Code()), Constants.constant90)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnContains(Constants.constant197, XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Aux_Last_Event_Code(), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant5, XsAnyAtomicType.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.generalCompNotEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant95))).toBoolean())).toBoolean() ? XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp_Xs_Format(), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant87, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Potential_Owners(), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant88, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Potential_Owners_History(), XsAnyAtomicType.class)), Constants.constant3, Constants.constant157) : getM_Potential_Owners_History();

            if (BaseBeanTask_Execution.logger.isLoggable(WsLevel.FINEST)) {
                BaseBeanTask_Execution.logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1807(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            // Stores the trimmed history, or the unchanged one when the condition fails.
            setM_Potential_Owners_History(exprOutput);
        }
    } catch (Exception e) {
        if (e instanceof OMRuntimeException) {
            throw ((OMRuntimeException)e);
        }
        throw new OMRuntimeException(e);
    }
    
    if (BaseBeanTask_Execution.logger.isLoggable(WsLevel.FINER)) {
        BaseBeanTask_Execution.logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1807(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
                    
    return        ;
}
/**
 * Like the owner-history maps, but it checks only the two event-code tests, without the reason
 * text. Its entry records the last work-item update instead of the potential owners.
 */
public void fireMapMap_1726(List<SituationReference> situationList) throws OMRuntimeException {
        
    if (BaseBeanTask_Execution.logger.isLoggable(WsLevel.FINER)) {
        BaseBeanTask_Execution.logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1726(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }

    try {
        {
            // Condition: the length of the event code equals constant90, and constant197 contains
            // the code plus constant5. On success, the new entry is the formatted timestamp,
            // constant87 and the last work-item update, followed by constant88 and the old
            // work-item history. fnSubstring then trims it with constant3 and constant157, just as
            // the owner history is trimmed.
            XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.fnStringLength(getM_Aux_Last_Event_Code()), Constants.constant90)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnContains(Constants.constant197, XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Aux_Last_Event_Code(), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant5, XsAnyAtomicType.class)))).toBoolean())).toBoolean() ? XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Aux_Last_Event_Timestamp_Xs_Format(), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant87, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Last_Work_Item_Update(), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant88, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Work_Item_Update_History(), XsAnyAtomicType.class)), Constants.constant3, Constants.constant157) : getM_Work_Item_Update_History();

            if (BaseBeanTask_Execution.logger.isLoggable(WsLevel.FINEST)) {
                BaseBeanTask_Execution.logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1726(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }

            // On the false branch this writes back the history just read, so callers cannot detect
            // a change by the fact that the setter ran.
            setM_Work_Item_Update_History(exprOutput);
        }
    } catch (Exception e) {
        if (e instanceof OMRuntimeException) {
            throw ((OMRuntimeException)e);
        }
        throw new OMRuntimeException(e);
    }
    
    if (BaseBeanTask_Execution.logger.isLoggable(WsLevel.FINER)) {
        BaseBeanTask_Execution.logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1726(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
                    
    // The exit trace is written only after the setter succeeds. A thrown exception skips it, so an
    // entry record with no matching exit means the map failed.
    return        ;
}
}
