/*
 * Recomputes fields of a process execution step from the current event, or from a triggering
 * related task execution, with each handler evaluating one XPath-style expression and passing the
 * result to one setter. Every handler follows the same sequence: an entry trace, evaluation inside
 * a try block, a finest-level trace of the new value, the setter call, and then an exit trace.
 * Values move between the generated xs types and plain Java types through InternalMarshall and
 * JAXBMarshall, and event data is read by paths under the CommonBaseEvent's eventPointData. Three
 * handlers fill their field only while it is still empty, so the first qualifying event wins.
 * fireMapMap_126 sets the waiting-for-subtask duration and fireMapMap_128 formats it, so the
 * string form matches the copied duration only when 128 runs after 126.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Monitoring context bean for a process execution step. Its fire-map
 * handlers recompute individual fields of the step from the current event
 * and write the results back to the step.
 */
public abstract class BaseBeanProcess_Execution_Step
  extends BaseMonitoringContext
  implements BaseProcess_Execution_Step
{
	
	/** LOGGER_NAME holds the java class name and the bean count, used for tracing. */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step:" + beanCount;
    
	/** logger is used for the runtime trace. */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Reformats the state timestamp and stores its xs string form.
     * 
     * @param situationList
     *            - List of situation references
     */
    public void fireMapMap_196(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        // The entry trace is built only when FINER is enabled, so the string concatenation and the
        // getFrameworkInstanceID call cost nothing when tracing is off.
        if(logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_196(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try
        {
            // Read this from the inside out. The state timestamp is adjusted to the implicit
            // timezone by fnAdjustDateTimeToTimezone, marshalled to an atomic value and cast to
            // xs:string, then marshalled to a plain String for
            // FormattingUtils.formatDateTimeValue. The formatted String is finally unmarshalled
            // back into an XsString. The two marshallers are needed because the formatter takes
            // and returns java.lang.String, as the cast shows, while the setter takes XsString.
            XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_State_Timestamp()), XsAnyAtomicType.class)), String.class)), XsString.class);
        	if(logger.isLoggable(WsLevel.FINEST)) {
        	    // NewValue is logged at FINEST, which is below the FINER level of the entry and
        	    // exit traces, so it appears only with the most detailed trace setting.
        	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_196(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
        	}
            // Only the formatted copy is written here, and the state timestamp itself is left
            // unchanged.
            setM_State_Timestamp_Xs_Format(exprOutput);
        }
        catch(Exception e)
        {
            // An OMRuntimeException from the expression or the setter is rethrown unchanged. Any
            // other exception, such as a ClassCastException from one of the casts, is wrapped, so
            // callers see only OMRuntimeException.
            if(e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
            else { throw new OMRuntimeException(e); }
        }
        if(logger.isLoggable(WsLevel.FINER)) {
          // The exit trace is reached only on normal completion, and a handler that throws leaves
          // without writing it.
          logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_196(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Sets the fault name from the event's fault namespace and name while it
     * is still empty.
     * 
     * @param situationList
     *            - List of situation references
     */
    public void fireMapMap_179(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        if(logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_179(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try
        {
            // Java's && short-circuits, so when a fault name is already stored the event is not
            // queried for faultName at all. The new value is built only when the stored name is
            // empty and the event has at least one faultName text node. It is the concatenation of
            // constant114, the event's faultNamespace, constant115 and the event's faultName. For
            // example, with an empty field, namespace N and name F, the result is constant114, N,
            // constant115 and F joined in that order. In every other case the current fault name
            // is returned.
            XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Fault_Name())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:faultName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", (String.class))))).toBoolean())).toBoolean()?XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant114, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:faultNamespace/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", (String.class))), XsAnyAtomicType.class), new XsAnyAtomicType[] {
        (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant115, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:faultName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", (String.class))), XsAnyAtomicType.class)}):getM_Fault_Name();
        	if(logger.isLoggable(WsLevel.FINEST)) {
        	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_179(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
        	}
            // The setter runs on both branches, so the field is written even when the expression
            // just handed back the stored value.
            setM_Fault_Name(exprOutput);
        }
        catch(Exception e)
        {
            if(e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
            else { throw new OMRuntimeException(e); }
        }
        if(logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_179(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Sets the fault message from the event's activity failure exception
     * while it is still empty.
     * 
     * @param situationList
     *            - List of situation references
     */
    public void fireMapMap_180(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        if(logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_180(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try
        {
            // This uses the same guard shape as the fault name: the stored fault message must be
            // empty, and the event must carry activityFailedException text. The event is read
            // twice, first through getValueOf for the existence test and then through
            // getScalarValueOf for the value itself. The text is cut by fnSubstring with constant3
            // as the start and constant89 as the length. Under XPath substring rules positions are
            // 1-based, so at most constant89 characters are kept, starting at position constant3.
            XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Fault_Message())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityFailedException/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", (String.class))))).toBoolean())).toBoolean()?XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityFailedException/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", (String.class))), Constants.constant3, Constants.constant89):getM_Fault_Message();
        	if(logger.isLoggable(WsLevel.FINEST)) {
        	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_180(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
        	}
            // Once a message has been stored, later failure events leave it in place, because the
            // guard above fails for them.
            setM_Fault_Message(exprOutput);
        }
        catch(Exception e)
        {
            if(e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
            else { throw new OMRuntimeException(e); }
        }
        if(logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_180(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Sets the description from the event's activity instance description
     * when the event carries a non-empty one.
     * 
     * @param situationList
     *            - List of situation references
     */
    public void fireMapMap_181(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        if(logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_181(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try
        {
            // Unlike the fault handlers, this one does not check whether the stored description is
            // empty, so each qualifying event replaces it. An event qualifies when its description
            // exists and its string length is greater than constant2 under a general comparison.
            // The description scalar is read from the event up to three times: for the existence
            // test, the length test and the substring. A qualifying text is cut with the same
            // substring bounds as the fault message. Any other event keeps the stored description.
            XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityInstanceDescription/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", (String.class))))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityInstanceDescription/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", (String.class)))), Constants.constant2)).toBoolean())).toBoolean()?XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityInstanceDescription/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", (String.class))), Constants.constant3, Constants.constant89):getM_Description();
        	if(logger.isLoggable(WsLevel.FINEST)) {
        	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_181(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
        	}
            // As with the other handlers, the setter runs on every call, including when the
            // description is unchanged.
            setM_Description(exprOutput);
        }
        catch(Exception e)
        {
            if(e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
            else { throw new OMRuntimeException(e); }
        }
        if(logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_181(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Sets the related task execution identifier from the event's task
     * instance id while it is still empty.
     * 
     * @param situationList
     *            - List of situation references
     */
    public void fireMapMap_182(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        if(logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_182(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try
        {
            // The identifier is filled only from the first event that carries a taskInstanceId
            // while the field is empty. The value is stored whole, without the substring
            // truncation that the fault message and description get.
            XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Related_Task_Execution_Identifier())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityExt/bpc:taskInstanceId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", (String.class))))).toBoolean())).toBoolean()?XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityExt/bpc:taskInstanceId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", (String.class))):getM_Related_Task_Execution_Identifier();
        	if(logger.isLoggable(WsLevel.FINEST)) {
        	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_182(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
        	}
            // Once set, this field keeps its value for later events, because the emptiness test in
            // the guard fails.
            setM_Related_Task_Execution_Identifier(exprOutput);
        }
        catch(Exception e)
        {
            if(e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
            else { throw new OMRuntimeException(e); }
        }
        if(logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_182(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Sets the step definition identifier from the event's BPEL id.
     * 
     * @param situationList
     *            - List of situation references
     */
    public void fireMapMap_183(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        if(logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_183(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try
        {
            // No condition guards this handler, so every call replaces the identifier with the
            // current event's bpelId scalar.
            XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", (String.class)));
        	if(logger.isLoggable(WsLevel.FINEST)) {
        	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_183(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
        	}
            // Because nothing guards the write, the stored identifier always reflects the event
            // most recently handled here.
            setM_Step_Definition_Identifier(exprOutput);
        }
        catch(Exception e)
        {
            if(e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
            else { throw new OMRuntimeException(e); }
        }
        if(logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_183(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Stores the waiting-for-subtask duration in its xs string form.
     * 
     * @param situationList
     *            - List of situation references
     */
    public void fireMapMap_128(List<SituationReference> situationList, BaseProcess_Execution_Step_Related_Task_Execution triggeringContextInstance)
    throws OMRuntimeException
    {
        if(logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_128(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try
        {
            // This formats the duration already stored on this step, not a value read from the
            // triggering instance. Casting to xs:string gives the lexical form, so a duration of
            // one hour and thirty minutes becomes PT1H30M.
            XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(getM_Waiting_For_Subtask_Duration(), XsAnyAtomicType.class));
        	if(logger.isLoggable(WsLevel.FINEST)) {
        	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_128(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
        	}
            // Only the string form is written here, and the duration field itself is left
            // untouched.
            setM_Waiting_For_Subtask_Duration_Xs_Format(exprOutput);
        }
        catch(Exception e)
        {
            if(e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
            else { throw new OMRuntimeException(e); }
        }
        if(logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_128(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Copies the waiting-for-subtask duration from the triggering related
     * task execution.
     * 
     * @param situationList
     *            - List of situation references
     */
    public void fireMapMap_126(List<SituationReference> situationList, BaseProcess_Execution_Step_Related_Task_Execution triggeringContextInstance)
    throws OMRuntimeException
    {
        if(logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_126(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }
        try
        {
            // A null triggeringContextInstance raises a NullPointerException at this point, and
            // the catch block below wraps it in an OMRuntimeException.
            XsDuration exprOutput = triggeringContextInstance.getM_Waiting_For_Subtask_Duration();
        	if(logger.isLoggable(WsLevel.FINEST)) {
        	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_126(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput );
        	}
            // The string form of the duration kept by fireMapMap_128 lags behind this value until
            // that handler runs again.
            setM_Waiting_For_Subtask_Duration(exprOutput);
        }
        catch(Exception e)
        {
            if(e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
            else { throw new OMRuntimeException(e); }
        }
        if(logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME,"fireMapMap_126(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

}
