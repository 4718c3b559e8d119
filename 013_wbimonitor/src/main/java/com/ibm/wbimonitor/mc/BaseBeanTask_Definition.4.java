/*
 * Computes derived metrics for a task-definition monitoring context and stores each one through a
 * setter. Every method logs entry, evaluates one expression built from XPathFunctionsAndOperators
 * calls, logs the new value, writes it with a single setter, then logs exit. The expressions read
 * the context's own getters, the current event, or the triggering execution context passed in. The
 * methods share state only through those getters and setters: fireMapMap_2240 and fireMapMap_2241
 * keep the earliest and latest event creation times, which fireMapMap_2246 and fireMapMap_2245
 * then format as strings. The sum-of-squares methods keep running totals by adding an execution's
 * squared scaled duration and removing its previously saved one.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Declared abstract, so instances exist only as concrete subclasses. Each public fireMapMap method
 * recomputes one attribute on its own and can be called separately, apart from the
 * read-after-write order noted on the formatting methods.
 */
public abstract class BaseBeanTask_Definition extends BaseMonitoringContext implements BaseTask_Definition {
    
    /**
     * Calculates the new value of m_avg_working_duration_xs_format and sets the attribute.
     */
    public void fireMapMap_2019(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
        // The level check avoids building the concatenated message when FINER is off. The
        // framework instance ID ties each trace line to one monitoring context.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2019(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        // Starts as null and is assigned only inside the try block, so the setter never sees an
        // unassigned value.
        XsString exprOutput = null;
        
        try {
            // Marshals the average working duration into an atomic value and casts it with
            // xsStringAtomic, so the stored text is the duration's lexical form. It does not go
            // through FormattingUtils, unlike the audit-event strings.
            exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Avg_Working_Duration(), XsAnyAtomicType.class));
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2019(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            
            // The setter runs only after the expression has been evaluated, so a failure leaves
            // the previous formatted value in place.
            setM_Avg_Working_Duration_Xs_Format(exprOutput);
        }
        catch (Exception e) {
        	// Map regular Exception to OM Runtime Exception
            if (e instanceof OMRuntimeException) {
                // An OMRuntimeException is rethrown as is, so it is not wrapped twice. Any other
                // failure, including a ClassCastException from the marshal casts, becomes a new
                // OMRuntimeException wrapping the original, and callers only need to handle one
                // exception type.
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }
        // Exit is traced only on normal completion; a thrown exception skips this line.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2019(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
        
    }
    
    /**
     * Calculates the new value of m_sum_working_duration_xs_format and sets the attribute.
     */
    public void fireMapMap_2004(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2004(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        XsString exprOutput = null;
        
        try {
            // Same conversion as fireMapMap_2019, applied to the sum of working durations instead
            // of the average.
            exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Sum_Working_Duration(), XsAnyAtomicType.class));
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2004(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            
            // Like the average, this string is only as current as m_sum_working_duration was when
            // this method ran.
            setM_Sum_Working_Duration_Xs_Format(exprOutput);
        }
        catch (Exception e) {
        	// Map regular Exception to OM Runtime Exception
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2004(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
        
    }
    
    /**
     * Calculates the new value of m_latest_audit_event_xs_format and sets the attribute.
     */
    public void fireMapMap_2245(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2245(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        XsString exprOutput = null;
        
        try {
            // Read from the inside out: the latest event time is adjusted to a timezone by
            // fnAdjustDateTimeToTimezone and cast to xs:string. The result is marshalled to a Java
            // String, passed through FormattingUtils.formatDateTimeValue, then unmarshalled back
            // to XsString for the setter.
            exprOutput = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Latest_Audit_Event()), XsAnyAtomicType.class)), String.class)), XsString.class);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2245(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            
            // Reads m_latest_audit_event as written by fireMapMap_2241. If this runs before that
            // method for the same event, it formats the value from before the event.
            setM_Latest_Audit_Event_Xs_Format(exprOutput);
        }
        catch (Exception e) {
        	// Map regular Exception to OM Runtime Exception
            if (e instanceof OMRuntimeException) {
                // Failures inside FormattingUtils or either marshaller surface here, wrapped in
                // OMRuntimeException.
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2245(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
        
    }
    
    /**
     * Calculates the new value of m_earliest_audit_event and sets the attribute.
     */
    public void fireMapMap_2240(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2240(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        // Typed XsDateTime because the result is either the event's creationTime or the stored
        // earliest value unchanged.
        XsDateTime exprOutput = null;
        
        try {
            // Keeps the minimum. The creationTime of the first CommonBaseEvent in the current
            // event replaces the stored value when nothing is stored yet or the stored time is
            // later. Example: stored 10:00 and event 09:30 gives 09:30, while event 11:00 keeps
            // 10:00. The same path is evaluated twice, once for the comparison and once for the
            // chosen value.
            exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Earliest_Audit_Event())).toBoolean() || XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getM_Earliest_Audit_Event(), XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() ? XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : getM_Earliest_Audit_Event();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2240(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            
            // The stored value can only move earlier, so events arriving out of order still leave
            // the earliest time seen so far.
            setM_Earliest_Audit_Event(exprOutput);
        }
        catch (Exception e) {
        	// Map regular Exception to OM Runtime Exception
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2240(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
        
    }
    
    /**
     * Calculates the new value of m_latest_audit_event and sets the attribute.
     */
    public void fireMapMap_2241(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2241(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        // Same typing as fireMapMap_2240: the result is either the event time or the stored latest
        // value.
        XsDateTime exprOutput = null;
        
        try {
            // Mirror of fireMapMap_2240 using generalCompLt, so it keeps the maximum. Stored 10:00
            // and event 11:00 gives 11:00, while event 09:30 keeps 10:00.
            exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Latest_Audit_Event())).toBoolean() || XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompLt(getM_Latest_Audit_Event(), XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() ? XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : getM_Latest_Audit_Event();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2241(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            
            // The stored value can only move later, which is what fireMapMap_2245 then formats.
            setM_Latest_Audit_Event(exprOutput);
        }
        catch (Exception e) {
        	// Map regular Exception to OM Runtime Exception
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2241(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
        
    }
    
    /**
     * Calculates the new value of m_earliest_audit_event_xs_format and sets the attribute.
     */
    public void fireMapMap_2246(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2246(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        XsString exprOutput = null;
        
        try {
            // Same formatting chain as fireMapMap_2245, applied to the earliest event time.
            exprOutput = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Earliest_Audit_Event()), XsAnyAtomicType.class)), String.class)), XsString.class);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2246(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            
            // Depends on fireMapMap_2240 having already updated m_earliest_audit_event for the
            // current event.
            setM_Earliest_Audit_Event_Xs_Format(exprOutput);
        }
        catch (Exception e) {
        	// Map regular Exception to OM Runtime Exception
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2246(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
        
    }
    
    /**
     * Calculates the new value of m_deployed_at and sets the attribute.
     */
    public void fireMapMap_2242(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2242(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        XsString exprOutput = null;
        
        try {
            // Takes the instanceId attribute of sourceComponentId from the current event and
            // passes its string form through FormattingUtils.logicalDeploymentLocation. The result
            // is unmarshalled as XsString. Unlike the creationTime paths, this path has no [1]
            // position predicate on CommonBaseEvent.
            exprOutput = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2242(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            
            // Overwritten on every call with no comparison to the earlier value, unlike the
            // earliest and latest times.
            setM_Deployed_At(exprOutput);
        }
        catch (Exception e) {
        	// Map regular Exception to OM Runtime Exception
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2242(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
        
    }
    
    /**
     * Calculates the new value of m_aux_sum_squares_waiting_duration and sets the attribute.
     */
    public void fireMapMap_1990(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1990(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        // XsDecimal because the squared duration ratios are numbers, not durations.
        XsDecimal exprOutput = null;
        
        try {
            // Running sum of squares. It adds the square of (waiting duration / constant159) for
            // the triggering execution and subtracts the square of (saved waiting duration /
            // constant159) when a saved value exists, otherwise subtracting constant162.
            // opDivideDurations turns each duration into a decimal ratio so it can be squared.
            // Example in ratios: stored 50, new ratio 3, saved ratio 2 gives 50 + 9 - 4 = 55, so
            // an execution counted before is replaced by its newest value.
            exprOutput = XPathFunctionsAndOperators.opNumericSubtract(XPathFunctionsAndOperators.opNumericAdd(getM_Aux_Sum_Squares_Waiting_Duration(), XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Waiting_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Waiting_Duration(), Constants.constant159))), XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration())).toBoolean() ? XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Constants.constant159)) : Constants.constant162);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1990(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            
            // The sum is stored without any check on sign or range; its correctness relies on the
            // saved value matching the contribution added earlier.
            setM_Aux_Sum_Squares_Waiting_Duration(exprOutput);
        }
        catch (Exception e) {
        	// Map regular Exception to OM Runtime Exception
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1990(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
        
    }
    
    /**
     * Calculates the new value of m_aux_sum_squares_waiting_duration and sets the attribute.
     */
    public void fireMapMap_2056(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2056(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        XsDecimal exprOutput = null;
        
        try {
            // Only the removal half of fireMapMap_1990. It subtracts the squared ratio of the
            // saved waiting duration, or constant162 when no saved value exists, and adds nothing.
            // Example: stored 55 and saved ratio 3 give 55 - 9 = 46.
            exprOutput = XPathFunctionsAndOperators.opNumericSubtract(getM_Aux_Sum_Squares_Waiting_Duration(), XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration())).toBoolean() ? XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), Constants.constant159)) : Constants.constant162);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2056(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            
            // Writes the same attribute as fireMapMap_1990, so the two methods adjust one shared
            // running total.
            setM_Aux_Sum_Squares_Waiting_Duration(exprOutput);
        }
        catch (Exception e) {
        	// Map regular Exception to OM Runtime Exception
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2056(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
        
    }
    
    /**
     * Calculates the new value of m_aux_sum_squares_total_duration and sets the attribute.
     */
    public void fireMapMap_1991(List<SituationReference> situationList, BaseTask_Execution triggeringContextInstance) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1991(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        // Holds the decimal total, as in the waiting-duration variant.
        XsDecimal exprOutput = null;
        
        try {
            // Same update as fireMapMap_1990, applied to total duration and its saved copy. Stored
            // 20, new ratio 4 and saved ratio 1 give 20 + 16 - 1 = 35.
            exprOutput = XPathFunctionsAndOperators.opNumericSubtract(XPathFunctionsAndOperators.opNumericAdd(getM_Aux_Sum_Squares_Total_Duration(), XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Total_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Total_Duration(), Constants.constant159))), XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(triggeringContextInstance.getM_Aux_Saved_Total_Duration())).toBoolean() ? XPathFunctionsAndOperators.opNumericMultiply(XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Total_Duration(), Constants.constant159), XPathFunctionsAndOperators.opDivideDurations(triggeringContextInstance.getM_Aux_Saved_Total_Duration(), Constants.constant159)) : Constants.constant162);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1991(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
            
            // Only this method writes m_aux_sum_squares_total_duration here; there is no
            // removal-only counterpart for total duration.
            setM_Aux_Sum_Squares_Total_Duration(exprOutput);
        }
        catch (Exception e) {
        	// Map regular Exception to OM Runtime Exception
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1991(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
        
    }
    /**
     * Instance field passed as the sourceClass argument of every logp call. It appends beanCount,
     * read when the instance is initialized, to the class-level name.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition:" + beanCount;
    /**
     * Static, so one logger and one level setting serve every instance. It is bound to the
     * runtimeMessages resource bundle, and the isLoggable checks above all consult it.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");
}
