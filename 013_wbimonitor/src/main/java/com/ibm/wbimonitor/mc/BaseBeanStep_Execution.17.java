/*
 * Runs the triggers of one monitoring context: each public trigger method evaluates a gating
 * condition and, when it holds, fires a fixed sequence of map methods against the shared situation
 * list. The caller's MCInstanceProcessingResult is the shared control channel: every trigger reads
 * its stop flag before the gate and between maps, and quits with FALSE as soon as it is set. A map
 * that throws does not abort the trigger directly. Its Throwable goes to MCExceptionHandler
 * together with a MapExecutionInformation naming the map's target and expression, and the stop
 * flag is read back afterwards. The Aux_Retried gate is edge-triggered: it compares against an
 * evaluation stored through getLastEvaluationT_Aux_Retried and setLastEvaluationT_Aux_Retried.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Base class for the bean implementation of Step Execution, holding the trigger
 * and gating condition logic of the monitoring context.
 */
public abstract class BaseBeanStep_Execution extends BaseMonitoringContext implements BaseStep_Execution
{
    /**
     * Per-instance source-class name passed to logp. It appends beanCount, read when this field is
     * initialised, so log lines from different bean instances can be told apart while sharing one
     * static logger.
     */
    private String LOGGER_NAME =
        "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution:" +
        Integer.toString( beanCount );
    /**
     * Shared by all instances. The second argument names the resource bundle the logger uses for
     * localised runtime messages.
     */
    private static Logger logger =
        Logger.getLogger(
             "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution",
             "com.ibm.wbimonitor.server.common.runtimeMessages"
        );

    /**
     * Gating condition for the Aux_Retried trigger.  Returns true only when the condition
     * changes from false to true compared with the last stored evaluation; the new
     * evaluation is stored whenever it differs from the previous one.
     *
     * @throws OMRuntimeException  Thrown if a processing error occurs
     */
    private XsBoolean evaluteGatingConditionT_Aux_Retried() throws OMRuntimeException
    {
        // Both start as null so they are in scope for the tracing below, including when the lookup
        // or evaluation throws.
        XsBoolean previousEvaluation = null;
        XsBoolean currentEvaluation = null;
        try
        {
            // The stored result of the previous evaluation; the gate fires only on a change from
            // this value, not on the current value alone.
            previousEvaluation = getLastEvaluationT_Aux_Retried();
            if( logger.isLoggable( WsLevel.FINEST ) )
            {
                logger.logp( WsLevel.FINEST,
                    LOGGER_NAME,
                    "evaluteGatingConditionT_Aux_Retried()",
                    "previousEvaluation is " + previousEvaluation
                );
            }
            // Condition is not(Has_Ended) and Has_Ended_At_Least_Once, each reduced to a boolean
            // through fnBoolean. Example: Has_Ended false and Has_Ended_At_Least_Once true gives
            // true and true, so the result is true; once Has_Ended turns true the result is false.
            currentEvaluation =
                XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnNot( getM_Has_Ended() ) ).toBoolean() &&
                        XPathFunctionsAndOperators.fnBoolean( getM_Aux_Has_Ended_At_Least_Once() ).toBoolean() ) );
            if( logger.isLoggable( WsLevel.FINEST ) )
            {
                logger.logp( WsLevel.FINEST,
                        LOGGER_NAME,
                        "evaluteGatingConditionT_Aux_Retried()",
                        "currentEvaluation is " + currentEvaluation
                );
            }
            // Worked sequence: stored false, current true means they differ, so true is stored and
            // TRUE is returned. The next call with the same inputs compares true with true and
            // falls through to FALSE, so the trigger fires once per rising edge. A change from
            // true to false is stored but still returns FALSE.
            if(
                currentEvaluation != null &&
                previousEvaluation.toBoolean() != currentEvaluation.toBoolean()
            )
            {
                if( logger.isLoggable( WsLevel.FINEST ) )
                {
                    logger.logp( WsLevel.FINEST,
                            LOGGER_NAME,
                            "evaluteGatingConditionT_Aux_Retried()",
                            "setting previousEvaluation to " + currentEvaluation
                    );
                }
                // Stored before returning so the next call compares against this result; without
                // it the gate would fire again on every evaluation while the condition stays true.
                setLastEvaluationT_Aux_Retried( currentEvaluation );
                // Only a change to true fires; a change to false has just been recorded and falls
                // through to FALSE below.
                if( currentEvaluation.toBoolean() )
                {
                    return XsBoolean.TRUE;
                }
            }
        }
        catch( Exception e )
        {
            // An OMRuntimeException from the getters or XPath helpers is rethrown as-is, so it is
            // not wrapped twice. Any other Exception is wrapped, and Errors pass through uncaught.
            if( e instanceof OMRuntimeException )
            {
                throw (OMRuntimeException)e;
            }
            throw new OMRuntimeException( e );
        }
        // Reached when the evaluation did not change, or changed to false.
        return XsBoolean.FALSE;
    }


    /**
     * Implementation of the Aux_Never trigger.  When the gating condition holds, the
     * maps of the trigger are fired in order; execution stops early when the processing
     * result asks for it.
     *
     * @param situationList List of situations that may need to be fired when the element
     *          is triggered.
     * @param terminateList List of SituationReference objects indicating situation
     *          instances that need to be terminated.
     * @param ret Processing result of the current instance
     *
     * @return TRUE if the trigger fired, FALSE otherwise
     *
     * @throws OMRuntimeException  Thrown if a processing error occurs
     */
    public XsBoolean triggerT_Aux_Never( List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret )
        throws OMRuntimeException
    {
        // Entry and exit traces are guarded by isLoggable so the message strings are only built
        // when FINER tracing is enabled.
        if( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp( WsLevel.FINER,
                         LOGGER_NAME,
                         "triggerT_Aux_Never(List situationList, List terminateList)",
                         "Entry: MCIID=" + getInstanceID()
            );
        }
        XsBoolean returnValue = XsBoolean.FALSE;
        // Another trigger or map earlier in the same processing pass may already have asked to
        // stop. In that case neither the gate nor any map runs.
        if( ret.isStopFurtherExecution() )
        {
            if( logger.isLoggable( WsLevel.FINER ) )
            {
                logger.logp( WsLevel.FINER,
                        LOGGER_NAME,
                        "triggerT_Aux_Never(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."
                );
            }
            return XsBoolean.FALSE;
        }
        // The gate is evaluated once per call; a false result skips every map and returns FALSE.
        if( evaluteGatingConditionT_Aux_Never().toBoolean() )
        {
            if( logger.isLoggable( WsLevel.FINEST ) )
            {
                logger.logp( WsLevel.FINEST,
                        LOGGER_NAME,
                        "triggerT_Aux_Never(List situationList, List terminateList)",
                        "MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Step_Definition/Step_Execution/Aux_Never"
                );
            }
            // The stop flag is read again after the gate and before the first map. Each later map
            // is preceded by the same check, so no map runs after a stop request.
            if( ret.isStopFurtherExecution() )
            {
                if( logger.isLoggable( WsLevel.FINER ) )
                {
                    logger.logp( WsLevel.FINER,
                            LOGGER_NAME,
                            "triggerT_Aux_Never(List situationList, List terminateList)",
                            "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."
                    );
                }
                return XsBoolean.FALSE;
            }
            try
            {
                // Runs first because the Time_Ended map fired later has an expression that reads
                // Aux_Empty_DateTime.
                fireMapMap_1030( situationList );
            }
            catch( Throwable t )
            {
                // The failure is described by the target's display name and identifier, the fire
                // method and the expression text, then handed to MCExceptionHandler with ret.
                // Whether later maps still run depends only on ret's stop flag, checked next.
                MapExecutionInformation executionInformation = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux Empty DateTime", "Aux_Empty_DateTime", "fireMapMap_1030", "Aux_Empty_DateTime", null );
                MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
                        ret, getCurrentEvent(), logger, LOGGER_NAME );
            }
            if( ret.isStopFurtherExecution() )
            {
                if( logger.isLoggable( WsLevel.FINER ) )
                {
                    logger.logp( WsLevel.FINER,
                            LOGGER_NAME,
                            "triggerT_Aux_Never(List situationList, List terminateList)",
                            "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."
                    );
                }
                return XsBoolean.FALSE;
            }
            try
            {
                // Sets Aux_Empty_Duration, which the duration-clearing maps of
                // Aux_Clear_Saved_Durations use as their expression.
                fireMapMap_1045( situationList );
            }
            catch( Throwable t )
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux Empty Duration", "Aux_Empty_Duration", "fireMapMap_1045", "xs:dayTimeDuration(\"PT0S\")", null );
                MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
                        ret, getCurrentEvent(), logger, LOGGER_NAME );
            }
            if( ret.isStopFurtherExecution() )
            {
                if( logger.isLoggable( WsLevel.FINER ) )
                {
                    logger.logp( WsLevel.FINER,
                            LOGGER_NAME,
                            "triggerT_Aux_Never(List situationList, List terminateList)",
                            "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."
                    );
                }
                return XsBoolean.FALSE;
            }
            try
            {
                // Time_Ended becomes Aux_Empty_DateTime while Has_Ended is false. Otherwise it
                // keeps an existing Time_Ended or falls back to State_Timestamp.
                fireMapMap_989( situationList );
            }
            catch( Throwable t )
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Time Ended", "Time_Ended", "fireMapMap_989", "if ( fn:not( Has_Ended ) ) then Aux_Empty_DateTime else ( if ( fn:exists( Time_Ended ) ) then Time_Ended else State_Timestamp )", null );
                MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
                        ret, getCurrentEvent(), logger, LOGGER_NAME );
            }
            if( ret.isStopFurtherExecution() )
            {
                if( logger.isLoggable( WsLevel.FINER ) )
                {
                    logger.logp( WsLevel.FINER,
                            LOGGER_NAME,
                            "triggerT_Aux_Never(List situationList, List terminateList)",
                            "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."
                    );
                }
                return XsBoolean.FALSE;
            }
            try
            {
                // Ordered after the Time_Ended map because its expression subtracts Time_Started
                // from Time_Ended. When Time_Ended is absent it uses Aux_Last_Event_Timestamp
                // instead, and it keeps the old Total_Duration when Time_Started is absent.
                fireMapMap_991( situationList );
            }
            catch( Throwable t )
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Total Duration", "Total_Duration", "fireMapMap_991", "if ( fn:exists( Time_Started ) ) then ( if ( fn:exists( Time_Ended ) ) then Time_Ended - Time_Started else Aux_Last_Event_Timestamp - Time_Started ) else Total_Duration", null );
                MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
                        ret, getCurrentEvent(), logger, LOGGER_NAME );
            }
            if( ret.isStopFurtherExecution() )
            {
                if( logger.isLoggable( WsLevel.FINER ) )
                {
                    logger.logp( WsLevel.FINER,
                            LOGGER_NAME,
                            "triggerT_Aux_Never(List situationList, List terminateList)",
                            "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."
                    );
                }
                return XsBoolean.FALSE;
            }
            try
            {
                // Ordered after the Time_Ended map so the formatted string reflects the value just
                // computed.
                fireMapMap_992( situationList );
            }
            catch( Throwable t )
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Time Ended (xs format)", "Time_Ended_xs_format", "fireMapMap_992", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Ended ) ) ) ", null );
                MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
                        ret, getCurrentEvent(), logger, LOGGER_NAME );
            }
            if( ret.isStopFurtherExecution() )
            {
                if( logger.isLoggable( WsLevel.FINER ) )
                {
                    logger.logp( WsLevel.FINER,
                            LOGGER_NAME,
                            "triggerT_Aux_Never(List situationList, List terminateList)",
                            "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."
                    );
                }
                return XsBoolean.FALSE;
            }
            try
            {
                // Ordered after the Total_Duration map so the string form matches the updated
                // duration.
                fireMapMap_993( situationList );
            }
            catch( Throwable t )
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Total Duration (xs format)", "Total_Duration_xs_format", "fireMapMap_993", "xs:string( Total_Duration )", null );
                MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
                        ret, getCurrentEvent(), logger, LOGGER_NAME );
            }
            // No stop check follows the last map, so even if it requested a stop, the element is
            // still recorded as triggered and TRUE is returned.
            addTriggeredElement( situationList, this, 3, ret );
            returnValue = XsBoolean.TRUE;
        }
        else
        {
            returnValue = XsBoolean.FALSE;
        }
        // The exit trace reports TRUE only when the gate held and the trigger ran through all its
        // maps without an early stop.
        if( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp( WsLevel.FINER,
                    LOGGER_NAME,
                    "triggerT_Aux_Never(List situationList, List terminateList)",
                    "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue
            );
        }
        return returnValue ;
    }


    /**
     * Gating condition for the Aux_Never trigger.
     *
     * @throws OMRuntimeException  Thrown if a processing error occurs
     */
    private XsBoolean evaluteGatingConditionT_Aux_Never() throws OMRuntimeException
    {
        try
        {
            // fnBoolean reduces the constant to an XsBoolean. The gate reads no instance fields,
            // unlike the Aux_Retried gate.
            return XPathFunctionsAndOperators.fnBoolean( Constants.constant118 );
        }
        catch( Exception e )
        {
            // Same wrapping as in the other gates: an OMRuntimeException passes through unchanged,
            // and any other Exception is wrapped.
            if( e instanceof OMRuntimeException )
            {
                throw (OMRuntimeException)e;
            }
            throw new OMRuntimeException( e );
        }
    }


    /**
     * Implementation of the Aux_Clear_Saved_Durations trigger.  When the gating condition
     * holds, the maps of the trigger are fired in order; execution stops early when the
     * processing result asks for it.
     *
     * @param situationList List of situations that may need to be fired when the element
     *          is triggered.
     * @param terminateList List of SituationReference objects indicating situation
     *          instances that need to be terminated.
     * @param ret Processing result of the current instance
     *
     * @return TRUE if the trigger fired, FALSE otherwise
     *
     * @throws OMRuntimeException  Thrown if a processing error occurs
     */
    public XsBoolean triggerT_Aux_Clear_Saved_Durations( List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret )
        throws OMRuntimeException
    {
        if( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp( WsLevel.FINER,
                         LOGGER_NAME,
                         "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)",
                         "Entry: MCIID=" + getInstanceID()
            );
        }
        XsBoolean returnValue = XsBoolean.FALSE;
        // Same early stop as Aux_Never: a stop requested earlier in the pass skips the gate and
        // all maps.
        if( ret.isStopFurtherExecution() )
        {
            if( logger.isLoggable( WsLevel.FINER ) )
            {
                logger.logp( WsLevel.FINER,
                        LOGGER_NAME,
                        "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."
                );
            }
            return XsBoolean.FALSE;
        }
        // The gate below returns TRUE, so whether the maps run depends only on the stop checks
        // around them.
        if( evaluteGatingConditionT_Aux_Clear_Saved_Durations().toBoolean() )
        {
            if( logger.isLoggable( WsLevel.FINEST ) )
            {
                logger.logp( WsLevel.FINEST,
                        LOGGER_NAME,
                        "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)",
                        "MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Step_Definition/Step_Execution/Aux_Clear_Saved_Durations"
                );
            }
            // Checked again before the first map, matching the pattern used between every pair of
            // maps.
            if( ret.isStopFurtherExecution() )
            {
                if( logger.isLoggable( WsLevel.FINER ) )
                {
                    logger.logp( WsLevel.FINER,
                            LOGGER_NAME,
                            "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)",
                            "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."
                    );
                }
                return XsBoolean.FALSE;
            }
            try
            {
                // Resets Aux_Saved_Total_Duration to the value of Aux_Empty_Duration.
                fireMapMap_1033( situationList );
            }
            catch( Throwable t )
            {
                // A failure here is reported with its target and expression, and the next two maps
                // still run unless the handler leaves the stop flag set in ret.
                MapExecutionInformation executionInformation = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux Saved Total Duration", "Aux_Saved_Total_Duration", "fireMapMap_1033", "Aux_Empty_Duration", null );
                MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
                        ret, getCurrentEvent(), logger, LOGGER_NAME );
            }
            if( ret.isStopFurtherExecution() )
            {
                if( logger.isLoggable( WsLevel.FINER ) )
                {
                    logger.logp( WsLevel.FINER,
                            LOGGER_NAME,
                            "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)",
                            "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."
                    );
                }
                return XsBoolean.FALSE;
            }
            try
            {
                // Resets Aux_Saved_Waiting_Duration the same way, from Aux_Empty_Duration.
                fireMapMap_1035( situationList );
            }
            catch( Throwable t )
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux Saved Waiting Duration", "Aux_Saved_Waiting_Duration", "fireMapMap_1035", "Aux_Empty_Duration", null );
                MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
                        ret, getCurrentEvent(), logger, LOGGER_NAME );
            }
            if( ret.isStopFurtherExecution() )
            {
                if( logger.isLoggable( WsLevel.FINER ) )
                {
                    logger.logp( WsLevel.FINER,
                            LOGGER_NAME,
                            "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)",
                            "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution."
                    );
                }
                return XsBoolean.FALSE;
            }
            try
            {
                // Resets Aux_Saved_Working_Duration from Aux_Empty_Duration; it is the last map,
                // so no stop check follows it.
                fireMapMap_1037( situationList );
            }
            catch( Throwable t )
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux Saved Working Duration", "Aux_Saved_Working_Duration", "fireMapMap_1037", "Aux_Empty_Duration", null );
                MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation,
                        ret, getCurrentEvent(), logger, LOGGER_NAME );
            }
            // This trigger does not call addTriggeredElement, and it returns TRUE even if the last
            // map set the stop flag.
            returnValue = XsBoolean.TRUE;
        }
        else
        {
            returnValue = XsBoolean.FALSE;
        }
        if( logger.isLoggable( WsLevel.FINER ) )
        {
            logger.logp( WsLevel.FINER,
                    LOGGER_NAME,
                    "triggerT_Aux_Clear_Saved_Durations(List situationList, List terminateList)",
                    "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue
            );
        }
        return returnValue ;
    }


    /**
     * Gating condition for the Aux_Clear_Saved_Durations trigger; always true.
     *
     * @throws OMRuntimeException  Thrown if a processing error occurs
     */
    private XsBoolean evaluteGatingConditionT_Aux_Clear_Saved_Durations() throws OMRuntimeException
    {
        try
        {
            return XsBoolean.TRUE;
        }
        catch( Exception e )
        {
            if( e instanceof OMRuntimeException )
            {
                throw (OMRuntimeException)e;
            }
            throw new OMRuntimeException( e );
        }
    }



}
