/*
 * Keeps the derived step metrics of a process-step monitoring context up to date as events arrive:
 * the earliest and latest audit times and their formatted text, a list of candidate maximum
 * waiting durations, process definition values copied from the parent context, and started and
 * finished counters. Each fire method reads current values through getters on this context, its
 * parent context, the current event or a triggering execution context. It evaluates one expression
 * through the XPath helper functions and the marshallers and writes the result through a single
 * setter. The formatting methods read the audit times that the min/max methods write, so the order
 * in which a caller fires them decides whether the formatted text shows the old or the new time.
 * Every fire method turns any failure into an OMRuntimeException, so callers deal with a single
 * exception type.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils;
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.math.BigInteger;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.Duration;

/**
 * Abstract base that adds the step-level map actions and counter helpers on top of the framework's
 * monitoring context; the getters and setters it calls are declared elsewhere in the hierarchy.
 */
public abstract class BaseBeanStep_Definition 
  extends BaseMonitoringContext
  implements BaseStep_Definition
{
    
    // /////////////////////////////////////////////////////////
    // Attributes
    // /////////////////////////////////////////////////////////
    
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc."
      + "BaseBeanStep_Definition:" + beanCount;
    
    /**
     * One logger shared by all instances, bound to the runtime message bundle; each log call also
     * passes the per-instance LOGGER_NAME as its source-class argument.
     */
    private static Logger logger =
      Logger.getLogger
        ("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Definition",
         "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    // /////////////////////////////////////////////////////////
    // Action methods
    // /////////////////////////////////////////////////////////
    
    public void fireMapMap_1089(List<SituationReference> situationList,
                                        final BaseStep_Execution triggeringContextInstance)
    throws OMRuntimeException
    {
        // The isLoggable guard keeps the entry message, which includes the instance ID, from being
        // built when FINER tracing is off.
        if (logger.isLoggable(WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1089(List situationList)", 
            "Entry: MCIID=" + getFrameworkInstanceID());
        
        // Any exception thrown while evaluating or storing the value is caught below, so the exit
        // trace is written only on success.
        try
        {
            
            // Marshals the current candidate list to a String, the empty duration and the step's
            // waiting duration and saved waiting duration to Duration, and two model constants to
            // Boolean and BigInteger, then calls ListUtils.updateDurationList. Its String result
            // is unmarshalled back into an XsString. The fourth argument here is the triggering
            // execution's own waiting duration; fireMapMap_1123 differs only in passing the empty
            // duration there.
            final XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(
                 
                 ListUtils.updateDurationList(
                     
                     (String)JAXBMarshall.instance.marshall(
                         
                         getM_Aux_Candidate_Max_Waiting_Durations(),
                         
                         String.class
                     ),
                     
                     (Duration)JAXBMarshall.instance.marshall(
                         
                         getM_Aux_Empty_Duration(),
                         
                         Duration.class
                     ),
                     
                     (Boolean)JAXBMarshall.instance.marshall(
                         
                         Constants.constant163,
                         
                         Boolean.class
                     ),
                     
                     (Duration)JAXBMarshall.instance.marshall(
                         
                         triggeringContextInstance.getM_Waiting_Duration(), 
                         
                         Duration.class
                     ),
                     
                     (Duration)JAXBMarshall.instance.marshall(
                         
                         triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), 
                         
                         Duration.class
                     ),
                     
                     (BigInteger)JAXBMarshall.instance.marshall(
                         
                         Constants.constant89,
                         
                         BigInteger.class
                     )
                     
                 ),
                 
                 XsString.class
             );
            
            // The FINEST trace records the value about to be stored, so the stored list can be
            // matched to the instance ID in the log.
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                "fireMapMap_1089(List situationList)", "MCIID=" + 
                getFrameworkInstanceID() + " NewValue=" + exprOutput);
            
            // Replaces the whole candidate list with the recomputed one, so each call builds on
            // whatever an earlier call stored.
            setM_Aux_Candidate_Max_Waiting_Durations(exprOutput);
        }
        catch(Exception e)
        {
            // OMRuntimeException passes through unchanged to avoid double wrapping; any other
            // exception, including marshalling failures and runtime errors from the helpers, is
            // wrapped so the method throws only its declared type.
            if (e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
            else { throw new OMRuntimeException(e);  }
        }
        
        // Exit trace; it is reached only when the update completed without an exception.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,  LOGGER_NAME,
            "fireMapMap_1089(List situationList, boolean executeExpr)", 
            "Exit: MCIID=" + getFrameworkInstanceID());
    }
    
    /**
     * Same update of the candidate waiting-duration list as fireMapMap_1089, but it takes the
     * triggering execution context only for its saved waiting duration.
     */
    public void fireMapMap_1123(List<SituationReference> situationList,
                                        final BaseStep_Execution triggeringContextInstance)
    throws OMRuntimeException
    {
        // Entry trace, guarded so the message string is built only when FINER is enabled.
        if (logger.isLoggable(WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1123(List situationList)", 
            "Entry: MCIID=" + getFrameworkInstanceID());
        
        // Failures during evaluation or the setter fall through to the shared wrap-or-rethrow
        // handler below.
        try
        {
            
            // The arguments match fireMapMap_1089 except the fourth: the empty duration takes the
            // place of the step's current waiting duration. The saved waiting duration is still
            // read from the triggering context, so that context must not be null.
            final XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(
                 
                 ListUtils.updateDurationList(
                     
                     (String)JAXBMarshall.instance.marshall(
                         
                         getM_Aux_Candidate_Max_Waiting_Durations(),
                         
                         String.class
                     ),
                     
                     (Duration)JAXBMarshall.instance.marshall(
                         
                         getM_Aux_Empty_Duration(),
                         
                         Duration.class
                     ),
                     
                     (Boolean)JAXBMarshall.instance.marshall(
                         
                         Constants.constant163,
                         
                         Boolean.class
                     ),
                     
                     (Duration)JAXBMarshall.instance.marshall(
                         
                         getM_Aux_Empty_Duration(),
                         
                         Duration.class
                     ),
                     
                     (Duration)JAXBMarshall.instance.marshall(
                         
                         triggeringContextInstance.getM_Aux_Saved_Waiting_Duration(), 
                         
                         Duration.class
                     ),
                     
                     (BigInteger)JAXBMarshall.instance.marshall(
                         
                         Constants.constant89,
                         
                         BigInteger.class
                     )
                     
                 ),
                 
                 XsString.class
             );
            
            // Logs the recomputed list at FINEST before it is stored.
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                "fireMapMap_1123(List situationList)", "MCIID=" + 
                getFrameworkInstanceID() + " NewValue=" + exprOutput);
            
            // Overwrites the candidate list on this context with the result of the call.
            setM_Aux_Candidate_Max_Waiting_Durations(exprOutput);
        }
        catch(Exception e)
        {
            // Keeps OMRuntimeException as is and wraps every other exception.
            if (e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
            else { throw new OMRuntimeException(e);  }
        }
        
        // Exit trace, skipped when an exception was thrown.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,  LOGGER_NAME,
            "fireMapMap_1123(List situationList, boolean executeExpr)", 
            "Exit: MCIID=" + getFrameworkInstanceID());
    }
    
    /**
     * Formats the earliest audit time into its text field; the event list argument is not read.
     */
    public void fireMapMap_1229(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        // Entry trace, guarded by the FINER level check.
        if (logger.isLoggable(WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1229(List situationList)", 
            "Entry: MCIID=" + getFrameworkInstanceID());
        
        // Errors from the date conversion or formatting are converted by the catch block below.
        try
        {
            
            // The earliest audit time is first adjusted to the implicit timezone and marshalled to
            // an atomic value. It is then turned into its xs:string form and marshalled to a Java
            // String for FormattingUtils.formatDateTimeValue, and the formatted String is
            // unmarshalled back into an XsString. The text reflects whatever value the earliest
            // time holds at call time, so fireMapMap_1225 must run first if the current event
            // should be included.
            final XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(
                 
                 FormattingUtils.formatDateTimeValue(
                     
                     (String)JAXBMarshall.instance.marshall(
                         
                         XPathFunctionsAndOperators.xsStringAtomic(
                             
                             (XsAnyAtomicType)InternalMarshall.instance.marshall(
                                 
                                 XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(
                                     
                                     getM_Earliest_Audit_Event()
                                 ),
                                 
                                 XsAnyAtomicType.class
                             )
                         ),
                         
                         String.class
                     )
                     
                 ),
                 
                 XsString.class
             );
            
            // FINEST trace of the formatted string.
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                "fireMapMap_1229(List situationList)", "MCIID=" + 
                getFrameworkInstanceID() + " NewValue=" + exprOutput);
            
            // Stores only the text form; the earliest audit time itself is left unchanged.
            setM_Earliest_Audit_Event_Xs_Format(exprOutput);
        }
        catch(Exception e)
        {
            // Wraps any non-OMRuntimeException from the conversion chain.
            if (e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
            else { throw new OMRuntimeException(e);  }
        }
        
        // Exit trace on the success path only.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,  LOGGER_NAME,
            "fireMapMap_1229(List situationList, boolean executeExpr)", 
            "Exit: MCIID=" + getFrameworkInstanceID());
    }
    
    /**
     * Moves the latest audit time forward to the current event's creation time when that time is
     * later, so the field keeps a running maximum.
     */
    public void fireMapMap_1224(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        // Entry trace, guarded by the FINER level check.
        if (logger.isLoggable(WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1224(List situationList)", 
            "Entry: MCIID=" + getFrameworkInstanceID());
        
        // Parse or comparison failures in the expression below reach the wrap-or-rethrow handler.
        try
        {
            
            // Takes the creationTime attribute of the first CommonBaseEvent in the current event
            // if the stored latest time is empty or earlier than that creationTime; otherwise it
            // keeps the stored value. The || short-circuits, so an empty stored value is replaced
            // without any comparison. For example, stored 10:00 and event 10:05 gives 10:05, while
            // event 09:55 leaves 10:00. The attribute is read a second time in the true branch
            // rather than reusing the first read.
            final XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
                
                new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    
                    XPathFunctionsAndOperators.fnEmpty(
                        
                        getM_Latest_Audit_Event()
                    )
                    ).toBoolean() || XPathFunctionsAndOperators.fnBoolean(
                        
                        XPathFunctionsAndOperators.generalCompLt(
                            
                            getM_Latest_Audit_Event(),
                            
                            XPathFunctionsAndOperators.xsDateTime_PreservingNull(
                                
                                getCurrentEvent().<String>getScalarValueOf(
                                    
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
                                    
                                    "Global_Process_Monitor 2010-04-28T00:00:00Z", 
                                    
                                    String.class
                                )
                            )
                        )
                        
                    ).toBoolean()
                )
                
            ).toBoolean() ? 
            XPathFunctionsAndOperators.xsDateTime_PreservingNull(
                    
                    getCurrentEvent().<String>getScalarValueOf(
                        
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
                        
                        "Global_Process_Monitor 2010-04-28T00:00:00Z", 
                        
                        String.class
                    )
                    
            ) : getM_Latest_Audit_Event()
            ;
            
            // FINEST trace of the value to be stored, which may equal the old one.
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                "fireMapMap_1224(List situationList)", "MCIID=" + 
                getFrameworkInstanceID() + " NewValue=" + exprOutput);
            
            // The setter is called even when the old value was kept, writing the same value back.
            setM_Latest_Audit_Event(exprOutput);
        }
        catch(Exception e)
        {
            // Keeps OMRuntimeException as is and wraps all other exceptions.
            if (e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
            else { throw new OMRuntimeException(e);  }
        }
        
        // Exit trace, written only after a successful store.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,  LOGGER_NAME,
            "fireMapMap_1224(List situationList, boolean executeExpr)", 
            "Exit: MCIID=" + getFrameworkInstanceID());
    }
    
    /**
     * Mirror of fireMapMap_1224 for the earliest audit time: it keeps a running minimum of the
     * event creation times.
     */
    public void fireMapMap_1225(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        // Entry trace, guarded by the FINER level check.
        if (logger.isLoggable(WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1225(List situationList)", 
            "Entry: MCIID=" + getFrameworkInstanceID());
        
        // Evaluation errors below are caught and converted into OMRuntimeException.
        try
        {
            
            // Uses the first CommonBaseEvent's creationTime when the stored earliest time is empty
            // or later than it (generalCompGt), and otherwise keeps the stored time. For example,
            // stored 10:00 and event 09:55 gives 09:55, while event 10:05 leaves 10:00. An empty
            // stored value short-circuits the || and is always replaced.
            final XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
                
                new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    
                    XPathFunctionsAndOperators.fnEmpty(
                        
                        getM_Earliest_Audit_Event()
                    )
                    ).toBoolean() || XPathFunctionsAndOperators.fnBoolean(
                        
                        XPathFunctionsAndOperators.generalCompGt(
                            
                            getM_Earliest_Audit_Event(),
                            
                            XPathFunctionsAndOperators.xsDateTime_PreservingNull(
                                
                                getCurrentEvent().<String>getScalarValueOf(
                                    
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
                                    
                                    "Global_Process_Monitor 2010-04-28T00:00:00Z", 
                                    
                                    String.class
                                )
                            )
                        )
                        
                    ).toBoolean()
                )
                
            ).toBoolean() ? 
            XPathFunctionsAndOperators.xsDateTime_PreservingNull(
                    
                    getCurrentEvent().<String>getScalarValueOf(
                        
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
                        
                        "Global_Process_Monitor 2010-04-28T00:00:00Z", 
                        
                        String.class
                    )
                    
            ) : getM_Earliest_Audit_Event()
            ;
            
            // FINEST trace of the chosen earliest time.
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                "fireMapMap_1225(List situationList)", "MCIID=" + 
                getFrameworkInstanceID() + " NewValue=" + exprOutput);
            
            // Writes the result back even when it equals the previous value.
            setM_Earliest_Audit_Event(exprOutput);
        }
        catch(Exception e)
        {
            // Rethrows OMRuntimeException directly and wraps any other exception.
            if (e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
            else { throw new OMRuntimeException(e);  }
        }
        
        // Exit trace on success only.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,  LOGGER_NAME,
            "fireMapMap_1225(List situationList, boolean executeExpr)", 
            "Exit: MCIID=" + getFrameworkInstanceID());
    }
    
    /**
     * Text counterpart of fireMapMap_1229 for the latest audit time.
     */
    public void fireMapMap_1230(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        // Entry trace, guarded by the FINER level check.
        if (logger.isLoggable(WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1230(List situationList)", 
            "Entry: MCIID=" + getFrameworkInstanceID());
        
        // Conversion failures fall through to the shared handler below.
        try
        {
            
            // Same chain as fireMapMap_1229: adjust to the timezone, take the atomic xs:string,
            // format it with FormattingUtils, then unmarshall into an XsString. It reads the
            // latest time as it stands now, so fireMapMap_1224 should run first for the text to
            // reflect the current event.
            final XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(
                 
                 FormattingUtils.formatDateTimeValue(
                     
                     (String)JAXBMarshall.instance.marshall(
                         
                         XPathFunctionsAndOperators.xsStringAtomic(
                             
                             (XsAnyAtomicType)InternalMarshall.instance.marshall(
                                 
                                 XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(
                                     
                                     getM_Latest_Audit_Event()
                                 ),
                                 
                                 XsAnyAtomicType.class
                             )
                         ),
                         
                         String.class
                     )
                     
                 ),
                 
                 XsString.class
             );
            
            // FINEST trace of the formatted latest time.
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                "fireMapMap_1230(List situationList)", "MCIID=" + 
                getFrameworkInstanceID() + " NewValue=" + exprOutput);
            
            // Only the formatted field changes; the latest audit time is untouched.
            setM_Latest_Audit_Event_Xs_Format(exprOutput);
        }
        catch(Exception e)
        {
            // Wraps any exception that is not already an OMRuntimeException.
            if (e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
            else { throw new OMRuntimeException(e);  }
        }
        
        // Exit trace, skipped on failure.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,  LOGGER_NAME,
            "fireMapMap_1230(List situationList, boolean executeExpr)", 
            "Exit: MCIID=" + getFrameworkInstanceID());
    }
    
    /**
     * Copies the parent context's identifier into this step's process definition identifier, but
     * only under the three conditions tested below; otherwise it keeps its own value.
     */
    public void fireMapMap_1226(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        // Entry trace, guarded by the FINER level check.
        if (logger.isLoggable(WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1226(List situationList)", 
            "Entry: MCIID=" + getFrameworkInstanceID());
        
        // Errors from the parent lookup or the event query are handled by the catch block below.
        try
        {
            
            // The parent's identifier is used only if three checks pass: its string length is
            // greater than model constant2, it differs from model constant5, and the current event
            // holds at least one BPCEventCode text node. The && chain short-circuits, so the event
            // query runs only when both parent checks pass. If any check fails, the current
            // process definition identifier is chosen, which leaves the field unchanged.
            final XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(
                
                new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    
                    new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                        
                        XPathFunctionsAndOperators.generalCompGt(
                            
                            XPathFunctionsAndOperators.fnStringLength(
                                
                                getParentMC().getM_Identifier()
                            ),
                            
                            Constants.constant2
                        )
                        
                        ).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                            
                            XPathFunctionsAndOperators.generalCompNotEq(
                                
                                getParentMC().getM_Identifier(),
                                
                                Constants.constant5
                            )
                            
                        ).toBoolean()
                    )
                    ).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                        
                        XPathFunctionsAndOperators.fnExists(
                            
                            XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
                                
                                getCurrentEvent().<String>getValueOf(
                                    
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", 
                                    
                                    "Global_Process_Monitor 2010-04-28T00:00:00Z", 
                                    
                                    String.class
                                )           
                            )
                        )
                        
                    ).toBoolean()
                )
                
            ).toBoolean() ? 
            getParentMC().getM_Identifier() : getM_Process_Definition_Identifier()
            ;
            
            // FINEST trace of the selected identifier.
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                "fireMapMap_1226(List situationList)", "MCIID=" + 
                getFrameworkInstanceID() + " NewValue=" + exprOutput);
            
            // Always calls the setter; in the fallback case it stores the value it just read.
            setM_Process_Definition_Identifier(exprOutput);
        }
        catch(Exception e)
        {
            // Keeps OMRuntimeException unchanged and wraps all other exceptions.
            if (e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
            else { throw new OMRuntimeException(e);  }
        }
        
        // Exit trace on the success path.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,  LOGGER_NAME,
            "fireMapMap_1226(List situationList, boolean executeExpr)", 
            "Exit: MCIID=" + getFrameworkInstanceID());
    }
    
    /**
     * Same guarded copy as fireMapMap_1226, applied to the parent's ID and this step's process
     * definition ID.
     */
    public void fireMapMap_1227(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        // Entry trace, guarded by the FINER level check.
        if (logger.isLoggable(WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1227(List situationList)", 
            "Entry: MCIID=" + getFrameworkInstanceID());
        
        // Any failure below is rethrown as an OMRuntimeException.
        try
        {
            
            // The parent's ID must be longer than constant2 and differ from constant5, and the
            // current event must carry a BPCEventCode node. Only then is the parent's ID taken;
            // otherwise the existing process definition ID is kept. getParentMC() is called up to
            // three times, so a null parent would fail at the first call and be wrapped by the
            // handler.
            final XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(
                
                new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    
                    new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                        
                        XPathFunctionsAndOperators.generalCompGt(
                            
                            XPathFunctionsAndOperators.fnStringLength(
                                
                                getParentMC().getM_ID()
                            ),
                            
                            Constants.constant2
                        )
                        
                        ).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                            
                            XPathFunctionsAndOperators.generalCompNotEq(
                                
                                getParentMC().getM_ID(),
                                
                                Constants.constant5
                            )
                            
                        ).toBoolean()
                    )
                    ).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                        
                        XPathFunctionsAndOperators.fnExists(
                            
                            XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
                                
                                getCurrentEvent().<String>getValueOf(
                                    
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", 
                                    
                                    "Global_Process_Monitor 2010-04-28T00:00:00Z", 
                                    
                                    String.class
                                )           
                            )
                        )
                        
                    ).toBoolean()
                )
                
            ).toBoolean() ? 
            getParentMC().getM_ID() : getM_Process_Definition_ID()
            ;
            
            // FINEST trace of the selected ID.
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                "fireMapMap_1227(List situationList)", "MCIID=" + 
                getFrameworkInstanceID() + " NewValue=" + exprOutput);
            
            // Stores the chosen ID, possibly the same value as before.
            setM_Process_Definition_ID(exprOutput);
        }
        catch(Exception e)
        {
            // Wraps any exception that is not already an OMRuntimeException.
            if (e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
            else { throw new OMRuntimeException(e);  }
        }
        
        // Exit trace, reached only without an exception.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,  LOGGER_NAME,
            "fireMapMap_1227(List situationList, boolean executeExpr)", 
            "Exit: MCIID=" + getFrameworkInstanceID());
    }
    
    /**
     * Same guarded copy as fireMapMap_1226, applied to the parent's name and this step's process
     * definition name.
     */
    public void fireMapMap_1228(List<SituationReference> situationList)
    throws OMRuntimeException
    {
        // Entry trace, guarded by the FINER level check.
        if (logger.isLoggable(WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1228(List situationList)", 
            "Entry: MCIID=" + getFrameworkInstanceID());
        
        // Failures in the expression or the setter go to the shared handler below.
        try
        {
            
            // Takes the parent's name only when its length exceeds constant2, it is not equal to
            // constant5, and the current event has a BPCEventCode text node. Otherwise the current
            // process definition name is re-selected. Because evaluation stops at the first false
            // check, the event path is queried only for parent names that pass both string tests.
            final XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(
                
                new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    
                    new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                        
                        XPathFunctionsAndOperators.generalCompGt(
                            
                            XPathFunctionsAndOperators.fnStringLength(
                                
                                getParentMC().getM_Name()
                            ),
                            
                            Constants.constant2
                        )
                        
                        ).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                            
                            XPathFunctionsAndOperators.generalCompNotEq(
                                
                                getParentMC().getM_Name(),
                                
                                Constants.constant5
                            )
                            
                        ).toBoolean()
                    )
                    ).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                        
                        XPathFunctionsAndOperators.fnExists(
                            
                            XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
                                
                                getCurrentEvent().<String>getValueOf(
                                    
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", 
                                    
                                    "Global_Process_Monitor 2010-04-28T00:00:00Z", 
                                    
                                    String.class
                                )           
                            )
                        )
                        
                    ).toBoolean()
                )
                
            ).toBoolean() ? 
            getParentMC().getM_Name() : getM_Process_Definition_Name()
            ;
            
            // FINEST trace of the selected name.
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                "fireMapMap_1228(List situationList)", "MCIID=" + 
                getFrameworkInstanceID() + " NewValue=" + exprOutput);
            
            // Writes the name back, whichever branch was taken.
            setM_Process_Definition_Name(exprOutput);
        }
        catch(Exception e)
        {
            // Rethrows OMRuntimeException as is and wraps the rest.
            if (e instanceof OMRuntimeException) { throw (OMRuntimeException)e; }
            else { throw new OMRuntimeException(e);  }
        }
        
        // Exit trace on success only.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,  LOGGER_NAME,
            "fireMapMap_1228(List situationList, boolean executeExpr)", 
            "Exit: MCIID=" + getFrameworkInstanceID());
    }
    
    /**
     * Adds one to the started counter through read, add, write; the read and the write are
     * separate calls, so concurrent callers on one instance are not synchronized here.
     */
    public void incrementC_Started()
    throws OMRuntimeException
    {
        // XsInteger arithmetic gives a new value that is stored with the setter; for example, 4
        // becomes 5.
        setC_Started(
            
            getC_Started().add(XsInteger.ONE)
        );
    }

    /**
     * Undoes one incrementC_Started by subtracting one; no check against zero is made here, so a
     * call on a counter of 0 would store -1.
     */
    public void decrementC_Started()
    throws OMRuntimeException
    {
        // Read, subtract one and write back; for example, 5 becomes 4.
        setC_Started(
            
            getC_Started().subtract(XsInteger.ONE)
        );
    }
    
    /**
     * Sets the started counter to zero no matter what it held before.
     */
    public void resetC_Started()
    throws OMRuntimeException
    {
        // Stores the shared XsInteger.ZERO value directly.
        setC_Started(XsInteger.ZERO);
    }

    /**
     * Adds one to the finished counter in the same read-then-write way as incrementC_Started;
     * there is no reset or decrement counterpart for this counter.
     */
    public void incrementC_Finished()
    throws OMRuntimeException
    {
        // For example, 2 finished steps become 3.
        setC_Finished(
            
            getC_Finished().add(XsInteger.ONE)
        );
    }
    
}
