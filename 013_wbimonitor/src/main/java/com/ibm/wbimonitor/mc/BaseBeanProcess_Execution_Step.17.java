/*
 * Implements the shared runtime behaviour of a process-execution-step monitoring context on top of
 * BaseMonitoringContext. triggerSituation dispatches a situation ID to one trigger method, and any
 * Throwable from that trigger goes to MCExceptionHandler along with a description of the trigger.
 * terminate first terminates and completes each non-terminated child using this context's current
 * event. It then records a termination time, marks the instance ready for deletion and flags the
 * result as terminated. The persistent instance ID feeds the string instance IDs and the static
 * metadata given to parent results, and the static logger, per-instance log name and Config are
 * used on all these paths.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.websphere.logging.WsLevel;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Declared abstract, so only subclasses are instantiated; it joins the inherited
 * BaseMonitoringContext state to the BaseProcess_Execution_Step contract.
 */
abstract public class BaseBeanProcess_Execution_Step extends BaseMonitoringContext
        implements BaseProcess_Execution_Step {

    /**
     * One static logger is shared by all instances and bound to the runtime message bundle; every
     * log call below checks isLoggable first, so message strings are only concatenated when that
     * level is enabled.
     */
    private static Logger logger = Logger
            .getLogger(
                    "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step",
                    "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Per-instance log source name: the class logger name plus a colon and the inherited beanCount
     * value read when this field is initialized, so each log line carries that count.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor"
            + ".20100428000000.mc.BaseBeanProcess_Execution_Step:" + beanCount;

    /**
     * Runs the one trigger selected by situationID, from 0 to 10; any other ID reaches default and
     * does nothing. Each case first honours ret.isStopFurtherExecution: once that flag is set on
     * the result, calls only log at FINER and return. A Throwable from a trigger is not rethrown
     * here; it is described and passed to MCExceptionHandler together with the Config, result,
     * current event and logger.
     */
    public void triggerSituation( List<SituationReference> situationList, List<SituationReference> terminateList, int situationID,
            MCInstanceProcessingResult ret )
            throws OMRuntimeException {

        switch ( situationID ) {
        case 0:
            // The stop guard is repeated inside each case rather than checked once before the
            // switch, so any new case must copy it to keep the same stop rule.
            if ( ret.isStopFurtherExecution() ) {
                if ( logger.isLoggable( WsLevel.FINER ) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_REPORTED_STATE_CHANGED", "Cancel: MCIID=" + getInstanceID()
                            + "  We're supposed to stop execution." );
                }
                break;
            }
            
            try{
                triggerT_Aux_Reported_State_Changed(situationList, terminateList, ret);
            }catch(final Throwable t){
                // Describes the failing trigger for the handler: the result's execution
                // information, a display name, an underscore ID, the Java method name, and the
                // trigger's condition as XPath text.
                TriggerExecutionInformation executionInformation =
                    new TriggerExecutionInformation(
                                                    ret.getMcInstanceExecutionInformation(),
                                                    "Aux Reported State Changed",
                                                    "Aux_Reported_State_Changed",
                                                    "triggerT_Aux_Reported_State_Changed",
                                                    "Aux_Last_State_Reported != Aux_Saved_Last_State_Reported or fn:starts-with( Aux_Last_State_Reported, 'LOOP_CONDITION' )");
                // Because Throwable is caught, Errors included, a failing trigger makes this
                // method return normally through break, unless the handler itself throws.
                MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(),
                                                                   t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            break;
        case 1:
            if ( ret.isStopFurtherExecution() ) {
                if ( logger.isLoggable( WsLevel.FINER ) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_SAVE_WAITING_DURATION", "Cancel: MCIID=" + getInstanceID()
                            + "  We're supposed to stop execution." );
                }
                break;
            }
            
            try{
                triggerT_Aux_Save_Waiting_Duration(situationList, terminateList, ret);
            }catch(final Throwable t){
                TriggerExecutionInformation executionInformation =
                    new TriggerExecutionInformation(
                                                    ret.getMcInstanceExecutionInformation(),
                                                    "Aux Save Waiting Duration",
                                                    "Aux_Save_Waiting_Duration",
                                                    "triggerT_Aux_Save_Waiting_Duration",
                                                    null);
                MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(),
                                                                   t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            break;
        case 2:
            if ( ret.isStopFurtherExecution() ) {
                if ( logger.isLoggable( WsLevel.FINER ) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_UPDATE_AGGREGATE_WAITING_DURATION", "Cancel: MCIID=" + getInstanceID()
                            + "  We're supposed to stop execution." );
                }
                break;
            }
            
            try{
                triggerT_Aux_Update_Aggregate_Waiting_Duration(situationList, terminateList, ret);
            }catch(final Throwable t){
                TriggerExecutionInformation executionInformation =
                    new TriggerExecutionInformation(
                                                    ret.getMcInstanceExecutionInformation(),
                                                    "Aux Update Aggregate Waiting Duration",
                                                    "Aux_Update_Aggregate_Waiting_Duration",
                                                    "triggerT_Aux_Update_Aggregate_Waiting_Duration",
                                                    "fn:not( Waiting_Duration = Aux_Saved_Waiting_Duration )");
                MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(),
                                                                   t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            break;
        case 3:
            if ( ret.isStopFurtherExecution() ) {
                if ( logger.isLoggable( WsLevel.FINER ) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_STARTED", "Cancel: MCIID=" + getInstanceID()
                            + "  We're supposed to stop execution." );
                }
                break;
            }
            
            try{
                triggerT_Aux_Started(situationList, terminateList, ret);
            }catch(final Throwable t){
                TriggerExecutionInformation executionInformation =
                    new TriggerExecutionInformation(
                                                    ret.getMcInstanceExecutionInformation(),
                                                    "Aux Started",
                                                    "Aux_Started",
                                                    "triggerT_Aux_Started",
                                                    null);
                MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(),
                                                                   t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            break;
        case 4:
            if ( ret.isStopFurtherExecution() ) {
                if ( logger.isLoggable( WsLevel.FINER ) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_ESCALATION_CHANGED", "Cancel: MCIID=" + getInstanceID()
                            + "  We're supposed to stop execution." );
                }
                break;
            }
            
            try{
                triggerT_Aux_Escalation_Changed(situationList, terminateList, ret);
            }catch(final Throwable t){
                TriggerExecutionInformation executionInformation =
                    new TriggerExecutionInformation(
                                                    ret.getMcInstanceExecutionInformation(),
                                                    "Aux Escalation Changed",
                                                    "Aux_Escalation_Changed",
                                                    "triggerT_Aux_Escalation_Changed",
                                                    "State_Changed/eventPointData/bpc:BPCEventCode = '42050'");
                MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(),
                                                                   t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            break;
        case 5:
            if ( ret.isStopFurtherExecution() ) {
                if ( logger.isLoggable( WsLevel.FINER ) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_WORK_ITEM_UPDATE_CHANGED", "Cancel: MCIID=" + getInstanceID()
                            + "  We're supposed to stop execution." );
                }
                break;
            }
            
            try{
                triggerT_Aux_Work_Item_Update_Changed(situationList, terminateList, ret);
            }catch(final Throwable t){
                TriggerExecutionInformation executionInformation =
                    new TriggerExecutionInformation(
                                                    ret.getMcInstanceExecutionInformation(),
                                                    "Aux Work Item Update Changed",
                                                    "Aux_Work_Item_Update_Changed",
                                                    "triggerT_Aux_Work_Item_Update_Changed",
                                                    "fn:string-length( State_Changed/eventPointData/bpc:BPCEventCode ) = 5 and fn:contains( '42040 42039 42050 42054 42055 ', fn:concat( State_Changed/eventPointData/bpc:BPCEventCode, ' ' ) )");
                MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(),
                                                                   t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            break;
        case 6:
            if ( ret.isStopFurtherExecution() ) {
                if ( logger.isLoggable( WsLevel.FINER ) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_POTENTIAL_OWNERS_CHANGED", "Cancel: MCIID=" + getInstanceID()
                            + "  We're supposed to stop execution." );
                }
                break;
            }
            
            try{
                triggerT_Aux_Potential_Owners_Changed(situationList, terminateList, ret);
            }catch(final Throwable t){
                TriggerExecutionInformation executionInformation =
                    new TriggerExecutionInformation(
                                                    ret.getMcInstanceExecutionInformation(),
                                                    "Aux Potential Owners Changed",
                                                    "Aux_Potential_Owners_Changed",
                                                    "triggerT_Aux_Potential_Owners_Changed",
                                                    "fn:string-length( State_Changed/eventPointData/bpc:BPCEventCode ) = 5 and fn:contains( '42040 42039 42054 42055 ', fn:concat( State_Changed/eventPointData/bpc:BPCEventCode, ' ' ) ) and fn:not( State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason != '1' )");
                MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(),
                                                                   t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            break;
        case 7:
            if ( ret.isStopFurtherExecution() ) {
                if ( logger.isLoggable( WsLevel.FINER ) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_UPDATE_AGGREGATE_WORKING_DURATION", "Cancel: MCIID=" + getInstanceID()
                            + "  We're supposed to stop execution." );
                }
                break;
            }
            
            try{
                triggerT_Aux_Update_Aggregate_Working_Duration(situationList, terminateList, ret);
            }catch(final Throwable t){
                TriggerExecutionInformation executionInformation =
                    new TriggerExecutionInformation(
                                                    ret.getMcInstanceExecutionInformation(),
                                                    "Aux Update Aggregate Working Duration",
                                                    "Aux_Update_Aggregate_Working_Duration",
                                                    "triggerT_Aux_Update_Aggregate_Working_Duration",
                                                    "fn:not( Working_Duration = Aux_Saved_Working_Duration )");
                MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(),
                                                                   t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            break;
        case 8:
            if ( ret.isStopFurtherExecution() ) {
                if ( logger.isLoggable( WsLevel.FINER ) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_SAVE_WORKING_DURATION", "Cancel: MCIID=" + getInstanceID()
                            + "  We're supposed to stop execution." );
                }
                break;
            }
            
            try{
                triggerT_Aux_Save_Working_Duration(situationList, terminateList, ret);
            }catch(final Throwable t){
                TriggerExecutionInformation executionInformation =
                    new TriggerExecutionInformation(
                                                    ret.getMcInstanceExecutionInformation(),
                                                    "Aux Save Working Duration",
                                                    "Aux_Save_Working_Duration",
                                                    "triggerT_Aux_Save_Working_Duration",
                                                    null);
                MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(),
                                                                   t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            break;
        case 9:
            if ( ret.isStopFurtherExecution() ) {
                if ( logger.isLoggable( WsLevel.FINER ) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_NEVER", "Cancel: MCIID=" + getInstanceID()
                            + "  We're supposed to stop execution." );
                }
                break;
            }
            
            try{
                triggerT_Aux_Never(situationList, terminateList, ret);
            }catch(final Throwable t){
                TriggerExecutionInformation executionInformation =
                    new TriggerExecutionInformation(
                                                    ret.getMcInstanceExecutionInformation(),
                                                    "Aux Never",
                                                    "Aux_Never",
                                                    "triggerT_Aux_Never",
                                                    "fn:false()");
                MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(),
                                                                   t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            break;
        case 10:
            if ( ret.isStopFurtherExecution() ) {
                if ( logger.isLoggable( WsLevel.FINER ) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_ADD_CALLED_EXECUTION_IDENTIFIER", "Cancel: MCIID=" + getInstanceID()
                            + "  We're supposed to stop execution." );
                }
                break;
            }
            
            try{
                triggerT_Aux_Add_Called_Execution_Identifier(situationList, terminateList, ret);
            }catch(final Throwable t){
                TriggerExecutionInformation executionInformation =
                    new TriggerExecutionInformation(
                                                    ret.getMcInstanceExecutionInformation(),
                                                    "Aux Add Called Execution Identifier",
                                                    "Aux_Add_Called_Execution_Identifier",
                                                    "triggerT_Aux_Add_Called_Execution_Identifier",
                                                    "fn:not( fn:contains( ../Aux_Called_Execution_Identifiers, Called_Execution_Identifier ) ) ");
                MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(),
                                                                   t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            break;
        // Unknown situation IDs are ignored silently: nothing is logged and ret is left untouched.
        default:
            break;
        }

    }

    /**
     * Being final, it is assigned once during construction and never changes afterwards; getConfig
     * returns it, and each trigger failure passes it to the handler.
     */
    private final Config CONFIG;

    /**
     * Edge-triggered gate: it returns TRUE only when the condition has just changed from false to
     * true. Example: previous false and current true stores true and returns TRUE. A later call
     * with previous true and current true returns FALSE with nothing stored. Current false after
     * that stores false and returns FALSE.
     */
    private XsBoolean evaluteGatingConditionT_Aux_Add_Called_Execution_Identifier() throws OMRuntimeException {
        try {
            // If this stored value is null, toBoolean at the comparison throws a
            // NullPointerException, which the catch below wraps in an OMRuntimeException.
            XsBoolean previousEvaluation = getLastEvaluationT_Aux_Add_Called_Execution_Identifier();
            if ( logger.isLoggable( WsLevel.FINEST ) ) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Add_Called_Execution_Identifier()", "previousEvaluation is "
                        + previousEvaluation );
            }
            // Computes fn:boolean(fn:not(fn:contains(...))) over the parent context's
            // Aux_Called_Execution_Identifiers and this context's Called_Execution_Identifier,
            // matching the XPath recorded in triggerSituation case 10.
            XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.fnContains( getParentMC() .getM_Aux_Called_Execution_Identifiers(), getM_Called_Execution_Identifier())));
            if ( logger.isLoggable( WsLevel.FINEST ) ) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Add_Called_Execution_Identifier()", "currentEvaluation is "
                        + currentEvaluation );
            }
            // A null current evaluation skips the update entirely, so the stored previous value
            // stays as it was and the method returns FALSE.
            if (( currentEvaluation != null ) && ( previousEvaluation.toBoolean() != currentEvaluation.toBoolean() )) {
                if ( logger.isLoggable( WsLevel.FINEST ) ) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Add_Called_Execution_Identifier()", "setting previousEvaluation to "
                            + currentEvaluation );
                }
                // Stored before returning, so the next call compares against this value; without
                // it, a condition that stays true would fire again on every event.
                setLastEvaluationT_Aux_Add_Called_Execution_Identifier(currentEvaluation);
                if (currentEvaluation.toBoolean()) {
                    return XsBoolean.TRUE;
                }
            }
        } catch ( Exception e ) {
            // OMRuntimeException is rethrown unchanged, so it is not wrapped twice; any other
            // Exception is wrapped once.
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            throw new OMRuntimeException( e );
        }
        // Reached when the value is unchanged, when the current evaluation is null, or when it has
        // just changed to false.
        return XsBoolean.FALSE;
    }

    /**
     * Applies the event through the inherited updateMonitoringContext; the int it returns is only
     * logged at FINEST and is not returned to the caller.
     */
    public void complete( EventWrapper event ) throws OMRuntimeException {
        final String METHOD_NAME = "complete()";
        if ( logger.isLoggable( WsLevel.FINEST ) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Entry" );
        }

        int result = updateMonitoringContext( event );

        if ( logger.isLoggable( WsLevel.FINEST ) ) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "Exit: result=" + result );
        }
    }

    /**
     * Terminates children depth first, before this instance itself. Each child receives this
     * context's current event and its own result, obtained from ret, and is then completed. After
     * that come terminateTimers, the termination time, the deletion flag and the terminated flag
     * on ret.
     */
    public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID() );
        }
        // Only children not yet terminated are visited, so calling terminate again does not
        // re-terminate children that already finished.
        Collection<BaseMonitoringContextInterface> children = getAllNonTerminatedChildren();

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            // The empty-children message is written only when FINER is enabled; an empty
            // collection simply skips the loop.
            if (children.size() == 0) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", " No child MC's to teminate");
            }
        }

        for (BaseMonitoringContextInterface bmci : children) {
            // The child result is looked up or created under the child's static metadata, whose
            // mciID is restamped by getStaticMCInstanceMetadata on each call.
            MCInstanceProcessingResult childRet = ret .getOrCreateChildMCInstanceProcessingResult( bmci.getStaticMCInstanceMetadata() );
            // The event is set before the child's terminate runs, so the child derives its
            // termination time from the same event's creation time.
            bmci.setCurrentEvent(currentEvent);
            bmci.terminate( childRet );
            // complete runs after terminate, so updateMonitoringContext sees the child's
            // termination time and deletion flag already set.
            bmci.complete( currentEvent );
        }

        // Terminate all the timers ...
        terminateTimers( ret );
        // The termination time comes from the event's creation time. Any exception while reading
        // or converting it, including one from a null currentEvent, falls back to the no-argument
        // XsDateTime.
        XsDateTime currentTime = null;
        try {
            currentTime = new XsDateTime ( currentEvent.getCreationTime() );
        } catch (Exception e) {
            currentTime = new XsDateTime( );
        }
        setTerminationTime( currentTime );
        // Marked ready for deletion only after children, timers and the termination time are
        // handled; if a child throws earlier, this point is not reached.
        setIsReadyForDeletionWrapperToTrue();
        // Tells the caller, through the result object, that this instance ended during processing.
        ret.setTerminated( true );

        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID() );
        }
    }

    /**
     * Has an empty body here, so terminate cancels no timers unless a subclass overrides this
     * public method.
     */
    public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {

    }

    /**
     * One metadata object per instance, built from constant names and a false flag; only its mciID
     * is changed later, inside getStaticMCInstanceMetadata.
     */
    private final StaticMCInstanceMetadata staticMCInstanceMetadata =
                                            new StaticMCInstanceMetadata("Process Execution Step", "Process_Execution_Step",
                                                    false, "GLOBAL_PROCESS_MONITOR",
                                                    "DCL_PRCSSXCTNS2_20100428000000");

    public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
        // The mciID is restamped on every call, and the same mutable object is returned each time,
        // so all callers share it.
        staticMCInstanceMetadata.setMciID(this.getPersistentInstanceID());
        return staticMCInstanceMetadata;
    }

    public String getInstanceID() {
        // Decimal text of the persistent ID; for example, 1234 becomes "1234".
        return Long.toString(this.getPersistentInstanceID());
    }
    
    /**
     * The framework ID is the same string as getInstanceID, so both name the instance identically
     * in logs and results.
     */
    public String getFrameworkInstanceID(){
    	return this.getInstanceID();
    }
    
    public String getLoggerPrefix() {
        // Matches the start of the static logger's name, without the class suffix.
        return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
    }

    public Config getConfig() {
        // Returns the same Config instance that every trigger failure passes to
        // MCExceptionHandler.
        return CONFIG;
    }
}
