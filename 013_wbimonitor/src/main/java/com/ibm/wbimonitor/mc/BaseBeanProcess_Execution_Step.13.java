/*
 * Implements two triggers of a monitoring context: each checks a gating condition and, if it
 * holds, runs a fixed series of metric maps on this instance. The first trigger,
 * triggerT_Aux_Reported_State_Changed, fires when the reported state changes or starts with a set
 * constant. It updates the state history and the saved state, builds one outbound event,
 * recomputes the waiting and working durations and their string forms, and then sends the event.
 * The second trigger's gate is always true, and it copies the waiting duration into a saved field.
 * Both read and write the shared MCInstanceProcessingResult, whose stop flag they check between
 * steps so that a flagged failure ends the run early.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Holds the trigger and gating logic; the map methods, getters, sendPendingEvents and
 * addTriggeredElement it calls are supplied by the concrete subclass or the BaseMonitoringContext
 * hierarchy.
 */
public abstract class BaseBeanProcess_Execution_Step
extends BaseMonitoringContext
implements BaseProcess_Execution_Step
{

    /**
     * Passed as the source-class argument of every logp call; the inherited beanCount suffix makes
     * entries from different bean instances distinguishable, while the level checks use the shared
     * static logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step:" + beanCount;

    /**
     * One logger for all instances, bound to the runtimeMessages resource bundle; it is static, so
     * level checks cost the same for every bean.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step",
                                                    "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Returns TRUE only when the gate passed and the run reached the end without the stop flag
     * being seen; returns FALSE if the gate failed or the flag was set at any checkpoint.
     * terminateList is not read here. Failures inside a map or the outbound-event build go to
     * MCExceptionHandler rather than propagating, but exceptions from the gate or from
     * sendPendingEvents reach the caller as OMRuntimeException.
     */
    public XsBoolean triggerT_Aux_Reported_State_Changed(List<SituationReference> situationList,
                                                      List<SituationReference> terminateList, MCInstanceProcessingResult ret)
        throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)",
                        "Entry: MCIID=" + getInstanceID());
        }
        XsBoolean retVal = XsBoolean.FALSE;
        // Checked before the gate is even evaluated, so a result already marked to stop by an
        // earlier trigger skips this one entirely.
        if (ret.isStopFurtherExecution()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)",
                            "Exit: MCIID=" + getInstanceID() + "  " +
                            "We're supposed to stop execution.");
            }
            return XsBoolean.FALSE;
        }

        // The gate reads the last reported state and the saved copy, so it must be evaluated
        // before map 215 overwrites the saved copy further down.
        if (evaluteGatingConditionT_Aux_Reported_State_Changed().toBoolean()) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)",
                            "MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Process_Execution/Process_Execution_Step/Aux_Reported_State_Changed");
            }
            // The same flag test follows every step so that anything recorded in ret by a map or
            // by the handler ends the trigger before the next step runs.
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)",
                                "Exit: MCIID=" + getInstanceID() + "  " +
                                "We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

            // Per its recorded expression, this map prepends "timestamp, two spaces, state, <br/>"
            // to State_History and keeps the first 4000 characters. For example, a 4100-character
            // result loses its last 100 characters, which belong to the oldest entries because new
            // ones go in front.
            try {
                fireMapMap_214(situationList);
            } catch(Throwable t) {
                // The name, id, method and expression strings only describe the failing map to the
                // handler; they do not re-run it.
                MapExecutionInformation mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                              "State History", "State_History", "fireMapMap_214",
                                                                                              "fn:substring( fn:concat( Aux_Last_Event_Timestamp_xs_format, '  ', Aux_Last_State_Reported, '<br/>', State_History ), 1, 4000)",
                                                                                              null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)",
                                "Exit: MCIID=" + getInstanceID() + "  " +
                                "We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }


            // Copies the current reported state into the saved state, so a later evaluation of the
            // gate with the same state fails its inequality clause. For example, saved READY and
            // reported CLAIMED passes the gate once; after this map both are CLAIMED. No flag
            // check follows directly, because the check at the top of the next try covers it.
            try {
                fireMapMap_215(situationList);
            } catch(Throwable t) {
                MapExecutionInformation mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                              "Aux Saved Last State Reported", "Aux_Saved_Last_State_Reported", "fireMapMap_215",
                                                                                              "Aux_Last_State_Reported",
                                                                                              null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }

            // This try spans the outbound event, the duration maps and the send; only an Exception
            // that escapes it (in practice from sendPendingEvents or the flag-check logging) is
            // rethrown here, since each map has its own catch.
            try {
               // Collects the events built in this run; an early return inside this try drops the
               // list, so nothing is sent when execution stops.
               ArrayList<CommonBaseEvent> outboundCBEs = new ArrayList<CommonBaseEvent>();

               if (ret.isStopFurtherExecution()) {
                   if (logger.isLoggable(WsLevel.FINER)) {
                       logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)",
                                   "Exit: MCIID=" + getInstanceID() + "  " +
                                   "We're supposed to stop execution.");
                   }
                   return XsBoolean.FALSE;
               }

               // The event content is captured as a string at this point, before the duration maps
               // below run, so the outbound event carries the durations as they were before this
               // trigger updated them.
               try {
                   BaseProcess_Execution_Step oe = this;
                   XmlDocumentFragment docFrag = fireMapMap_256();
                   if(logger.isLoggable(WsLevel.FINER)) {
                       logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed",
                                   "about to construct CBE with outbound event content\n" + docFrag.getContentAsString());
                   }
                   // Parses the fragment's XML into CommonBaseEvents and keeps only the first; if
                   // the content yields no events, the index throws and the catch below hands that
                   // to the handler like any other build failure.
                   outboundCBEs.add(EventFormatter.eventsFromCanonicalXMLDoc(docFrag.getContentAsString())[0]);
               } catch(Throwable t) {
                   // A build failure is reported as an outbound-event error rather than a map
                   // error, and nothing is added to outboundCBEs in that case.
                   OutboundEventExecutionInformation outboundEventExecutionInformation =
                       new OutboundEventExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                             "Aux Report State", "Aux_Report_State", "fireMapMap_256");
                   MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, outboundEventExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
               }
               if (ret.isStopFurtherExecution()) {
                   if (logger.isLoggable(WsLevel.FINER)) {
                       logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)",
                                   "Exit: MCIID=" + getInstanceID() + "  " +
                                   "We're supposed to stop execution.");
                   }
                   return XsBoolean.FALSE;
               }


            // Per its expression, uses the called execution's waiting duration when one exists;
            // otherwise it totals the time spent in READY from State_History up to the last event
            // timestamp. It depends on map 214 having already appended the newest entry.
            try {
                fireMapMap_186(situationList);
            } catch(Throwable t) {
                MapExecutionInformation mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                              "Waiting Duration", "Waiting_Duration", "fireMapMap_186",
                                                                                              "if ( fn:empty( Aux_Called_Execution_Waiting_Duration ) ) then xs:dayTimeDuration( fct:aggregate-duration-in-state( 'READY', State_History, Aux_Last_Event_Timestamp ) ) else Aux_Called_Execution_Waiting_Duration",
                                                                                              null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)",
                                "Exit: MCIID=" + getInstanceID() + "  " +
                                "We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }


            // Mirrors map 186 for the working duration, using time in CLAIMED in place of READY.
            try {
                fireMapMap_187(situationList);
            } catch(Throwable t) {
                MapExecutionInformation mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                              "Working Duration", "Working_Duration", "fireMapMap_187",
                                                                                              "if ( fn:empty( Aux_Called_Execution_Working_Duration ) ) then xs:dayTimeDuration( fct:aggregate-duration-in-state( 'CLAIMED', State_History, Aux_Last_Event_Timestamp ) ) else Aux_Called_Execution_Working_Duration",
                                                                                              null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)",
                                "Exit: MCIID=" + getInstanceID() + "  " +
                                "We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }


            // Converts Working_Duration to its string form, so it has to run after map 187 has set
            // that duration.
            try {
                fireMapMap_192(situationList);
            } catch(Throwable t) {
                MapExecutionInformation mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                              "Working Duration (xs format)", "Working_Duration_xs_format", "fireMapMap_192",
                                                                                              "xs:string( Working_Duration )",
                                                                                              null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)",
                                "Exit: MCIID=" + getInstanceID() + "  " +
                                "We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }


            // Converts Waiting_Duration to its string form, which is why it comes after map 186.
            try {
                fireMapMap_193(situationList);
            } catch(Throwable t) {
                MapExecutionInformation mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                              "Waiting Duration (xs format)", "Waiting_Duration_xs_format", "fireMapMap_193",
                                                                                              "xs:string( Waiting_Duration )",
                                                                                              null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)",
                                "Exit: MCIID=" + getInstanceID() + "  " +
                                "We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

                // Sends only after every map has run and the stop flag is still clear; the list
                // may be empty if the event build failed.
                sendPendingEvents(outboundCBEs);
            } catch(Exception e) {
                // Callers see one exception type: an OMRuntimeException passes through unchanged
                // and any other Exception is wrapped in one.
                if (e instanceof OMRuntimeException) {
                    throw (OMRuntimeException) e;
                } else {
                    throw new OMRuntimeException(e);
                }
            } 

            // Registers this instance in situationList with codes 2 and 7; this happens only on
            // the path where every step completed without a stop.
            addTriggeredElement(situationList, this, 2, ret);
            addTriggeredElement(situationList, this, 7, ret);
            retVal = XsBoolean.TRUE;
        } else {
            retVal = XsBoolean.FALSE;
        }
                       if (logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)",
                           "Exit: MCIID=" + getInstanceID() + " retVal=" + retVal);
           }
        return retVal;
    }


                /**
                 * Passes when either clause is true: the last reported state differs from the
                 * saved last state, or the last reported state starts with Constants.constant116.
                 * The two boolean results are combined with Java's short-circuit ||, so the prefix
                 * test runs only when the states compare equal.
                 */
                private XsBoolean evaluteGatingConditionT_Aux_Reported_State_Changed()
        throws OMRuntimeException {

        try {
                return XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompNotEq(getM_Aux_Last_State_Reported(),
                                                            getM_Aux_Saved_Last_State_Reported())).toBoolean()
                       ||
                XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.fnStartsWith(getM_Aux_Last_State_Reported(),
                                                        Constants.constant116)).toBoolean()));
        } catch(Exception e) {
            // Same policy as in the trigger: an OMRuntimeException is rethrown as is and anything
            // else is wrapped, so the gate throws only that type.
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        }

        }
    /**
     * Runs map 232 whenever it is reached with the stop flag clear, and returns TRUE even if that
     * map failed and the handler set the flag, since no check follows the map. It registers
     * nothing in situationList and does not read terminateList.
     */
    public XsBoolean triggerT_Aux_Save_Waiting_Duration(List<SituationReference> situationList,
                                                      List<SituationReference> terminateList, MCInstanceProcessingResult ret)
        throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Waiting_Duration(List situationList, List terminateList)",
                        "Entry: MCIID=" + getInstanceID());
        }
        XsBoolean retVal = XsBoolean.FALSE;
        if (ret.isStopFurtherExecution()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Waiting_Duration(List situationList, List terminateList)",
                            "Exit: MCIID=" + getInstanceID() + "  " +
                            "We're supposed to stop execution.");
            }
            return XsBoolean.FALSE;
        }

        if (evaluteGatingConditionT_Aux_Save_Waiting_Duration().toBoolean()) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Save_Waiting_Duration(List situationList, List terminateList)",
                            "MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Process_Execution/Process_Execution_Step/Aux_Save_Waiting_Duration");
            }
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Waiting_Duration(List situationList, List terminateList)",
                                "Exit: MCIID=" + getInstanceID() + "  " +
                                "We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

            // Per its expression, copies Waiting_Duration into Aux_Saved_Waiting_Duration; when
            // that value is current depends on whether map 186 in the other trigger has already
            // run in this cycle.
            try {
                fireMapMap_232(situationList);
            } catch(Throwable t) {
                MapExecutionInformation mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                              "Aux Saved Waiting Duration", "Aux_Saved_Waiting_Duration", "fireMapMap_232",
                                                                                              "Waiting_Duration",
                                                                                              null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }

            retVal = XsBoolean.TRUE;
        } else {
            retVal = XsBoolean.FALSE;
        }
                       if (logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Waiting_Duration(List situationList, List terminateList)",
                           "Exit: MCIID=" + getInstanceID() + " retVal=" + retVal);
           }
        return retVal;
    }


                /**
                 * The condition is constant TRUE, so the only gate for the save trigger is the
                 * stop flag checked before it; the try and catch keep the same shape as the other
                 * gate but cannot be entered by an exception.
                 */
                private XsBoolean evaluteGatingConditionT_Aux_Save_Waiting_Duration()
        throws OMRuntimeException {

        try {
                return XsBoolean.TRUE;
        } catch(Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException(e);
            }
        }

        }

}
