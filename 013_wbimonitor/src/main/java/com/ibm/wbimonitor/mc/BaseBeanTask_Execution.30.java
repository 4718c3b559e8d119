/*
 * Runs one trigger for a task-execution monitoring context. The trigger fires only when the last
 * reported state differs from the saved one. When it fires, it updates a chain of metrics: the
 * state history, the saved state, and working, waiting and subtask-waiting durations with their
 * string forms. It also builds three outbound events and sends them together at the end. All steps
 * share one MCInstanceProcessingResult: any step, or its exception handler, may set its stop flag,
 * and the trigger checks that flag between steps and returns FALSE at once if it is set.
 */
package com.ibm.wbimonitor.mc;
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

public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements BaseTask_Execution {

    /**
     * Instance-specific source name: appending beanCount gives each instance its own log source,
     * while the static logger below is shared by all instances and carries the message bundle.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:" + beanCount;
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Runs the Aux Reported State Changed trigger: checks the gating condition, fires the maps and
	 * outbound events in order, and stops early whenever further execution is to be halted.
	 */
	public XsBoolean triggerT_Aux_Reported_State_Changed (List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
       //first check to see if we're supposed to stop processing entirely
       if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID() );
       // Stays FALSE unless every step runs without a stop request; only the end of the fired
       // branch sets TRUE.
       XsBoolean returnValue = XsBoolean.FALSE;
       // ret is shared with other triggers of the same event, so an earlier trigger may already
       // have asked for processing to stop; in that case nothing here runs.
       if(ret.isStopFurtherExecution())
       {
            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
            return XsBoolean.FALSE;
       }
		// Fires only when Aux_Last_State_Reported differs from Aux_Saved_Last_State_Reported (see
		// the gating method below).
		if ( evaluteGatingConditionT_Aux_Reported_State_Changed().toBoolean() ) {
	        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Task_Definition/Task_Execution/Aux_Reported_State_Changed" );
           //check here again in case another trigger made it so we should stop processing now
           if(ret.isStopFurtherExecution())
           {
                if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
                return XsBoolean.FALSE;
           }
			try
			{
				// Its diagnostic expression prepends "timestamp  state<br/>" to State_History and
				// keeps the first 2048 characters, so the newest entry comes first and the oldest
				// text is cut. Example: "T1  READY<br/>" plus old history "T0  CREATED" gives "T1
				// READY<br/>T0  CREATED". This runs before the duration maps, which read
				// State_History.
				fireMapMap_1865( situationList );
			}
			catch (Throwable t )
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"State History", 
						"State_History", 
						"fireMapMap_1865", 
						"fn:substring( " +
								"fn:concat( " +
									"Aux_Last_Event_Timestamp_xs_format, " +
									"'  ', " +
									"Aux_Last_State_Reported, " +
									"'<br/>', " +
									"State_History" +
								" ), " +
								"1, " +
								"2048)" , 
						null );
				// The handler gets ret and may set the stop flag. If it does not, execution goes
				// on to the next map, so one failing map does not skip the rest.
				MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} 
            //check here again in case a map made it so we should stop processing now
            if(ret.isStopFurtherExecution())
            {
                 if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
                 return XsBoolean.FALSE;
            }
			try
			{
				// Copies the last reported state into the saved state after the history is
				// written. From then on the gating comparison sees equal values, so a later
				// evaluation fires only after a new state is reported. There is no stop check
				// between this map and the one after, only the one inside the next try.
				fireMapMap_1897( situationList );
			}
			catch (Throwable t )
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Aux Saved Last State Reported", 
						"Aux_Saved_Last_State_Reported", 
						"fireMapMap_1897", 
						"Aux_Last_State_Reported" , 
						null );
				MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} 
			// This outer try spans the remaining maps, the outbound events and the send. Maps and
			// events catch Throwable themselves, so its catch mainly receives exceptions from
			// sendPendingEvents or from code outside those inner blocks.
			try
			{
                //check here again in case a map made it so we should stop processing now
                ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
                if(ret.isStopFurtherExecution())
                {
                     if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
                     return XsBoolean.FALSE;
                }
				MCInstanceProcessingResult mcInstanceProcessingResult = ret;
				try
				{
		            BaseTask_Execution mapContext = this;
		            // Builds the outbound event content as an XML fragment. A null result or a
		            // failed conversion throws inside this try and is reported as an outbound
		            // event failure, not a map failure.
		            XmlDocumentFragment outboundEvent = fireMapMap_1982();
		            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
		                            "triggerT_Aux_Reported_State_Changed", 
		                            "about to construct CBE with outbound event content\n" +
		                            outboundEvent.getContentAsString());
		           // Only the first event parsed from the canonical XML is kept. An empty array
		           // throws an index exception, which the Throwable catch below turns into an
		           // outbound event failure.
		           events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0])  ;
				}
				catch (Throwable t )
				{
					OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), 
							"Aux Report State", 
							"Aux_Report_State", 
							"fireMapMap_1982");
					// As with maps, the handler decides through ret whether processing stops. A
					// failed event is simply absent from the events list.
					MCExceptionHandler.handleOutboundEventExecutionThrowable( getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
				}
                //check here again in case an outbound event made it so we should stop processing now
                if(ret.isStopFurtherExecution())
                {
                     if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
                     return XsBoolean.FALSE;
                }
			try
			{
				// Per its diagnostic expression, this sums time spent in CLAIMED and
				// SUBTASKS_COMPLETED from State_History up to Aux_Last_Event_Timestamp. Example:
				// 10 minutes claimed plus 5 minutes subtasks completed gives PT15M.
				fireMapMap_1719( situationList );
			}
			catch (Throwable t )
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Working Duration", 
						"Working_Duration", 
						"fireMapMap_1719", 
						"xs:dayTimeDuration( fct:aggregate-duration-in-state( 'CLAIMED', State_History, Aux_Last_Event_Timestamp ) ) + xs:dayTimeDuration( fct:aggregate-duration-in-state( 'SUBTASKS_COMPLETED', State_History, Aux_Last_Event_Timestamp ) )" , 
						null );
				MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} 
            //check here again in case a map made it so we should stop processing now
            if(ret.isStopFurtherExecution())
            {
                 if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
                 return XsBoolean.FALSE;
            }
			try
			{
				// Per its expression, this is the total time in WAITING_FOR_SUBTASK. It must run
				// before the map for Waiting_Duration, which adds this value.
				fireMapMap_1725( situationList );
			}
			catch (Throwable t )
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Waiting For Subtask Duration", 
						"Waiting_For_Subtask_Duration", 
						"fireMapMap_1725", 
						"xs:dayTimeDuration( fct:aggregate-duration-in-state( 'WAITING_FOR_SUBTASK', State_History, Aux_Last_Event_Timestamp ) )" , 
						null );
				MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} 
            //check here again in case a map made it so we should stop processing now
            if(ret.isStopFurtherExecution())
            {
                 if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
                 return XsBoolean.FALSE;
            }
			try
			{
				// Its expression adds Waiting_For_Subtask_Duration to the READY time, so it
				// depends on the map above having run in this pass. Example: 3 minutes READY plus
				// PT2M gives PT5M.
				fireMapMap_1728( situationList );
			}
			catch (Throwable t )
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Waiting Duration", 
						"Waiting_Duration", 
						"fireMapMap_1728", 
						"xs:dayTimeDuration( fct:aggregate-duration-in-state( 'READY', State_History, Aux_Last_Event_Timestamp ) ) + Waiting_For_Subtask_Duration" , 
						null );
				MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} 
            //check here again in case a map made it so we should stop processing now
            if(ret.isStopFurtherExecution())
            {
                 if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
                 return XsBoolean.FALSE;
            }
			try
			{
				// The string forms are derived only after the duration maps they convert have run,
				// so each string reflects this pass's values.
				fireMapMap_1729( situationList );
			}
			catch (Throwable t )
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Working Duration (xs format)", 
						"Working_Duration_xs_format", 
						"fireMapMap_1729", 
						"xs:string(Working_Duration)" , 
						null );
				MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} 
            //check here again in case a map made it so we should stop processing now
            if(ret.isStopFurtherExecution())
            {
                 if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
                 return XsBoolean.FALSE;
            }
			try
			{
				// Converts Waiting_For_Subtask_Duration, computed above, to its string form.
				fireMapMap_1732( situationList );
			}
			catch (Throwable t )
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Waiting For Subtask Duration (xs format)", 
						"Waiting_For_Subtask_Duration_xs_format", 
						"fireMapMap_1732", 
						"xs:string(Waiting_For_Subtask_Duration)" , 
						null );
				MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} 
            //check here again in case a map made it so we should stop processing now
            if(ret.isStopFurtherExecution())
            {
                 if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
                 return XsBoolean.FALSE;
            }
				MCInstanceProcessingResult mcInstanceProcessingResult1 = ret;
				try
				{
		            BaseTask_Execution mapContext = this;
		            // Built after the Working_Duration and Waiting_For_Subtask_Duration string
		            // maps, so the event sees their updated values. It is appended to the same
		            // events list.
		            XmlDocumentFragment outboundEvent = fireMapMap_1978();
		            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
		                            "triggerT_Aux_Reported_State_Changed", 
		                            "about to construct CBE with outbound event content\n" +
		                            outboundEvent.getContentAsString());
		           events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0])  ;
				}
				catch (Throwable t )
				{
					OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult1.getMcInstanceExecutionInformation(), 
							"Aux Report Working Duration", 
							"Aux_Report_Working_Duration", 
							"fireMapMap_1978");
					MCExceptionHandler.handleOutboundEventExecutionThrowable( getConfig(), t, executionInformation, mcInstanceProcessingResult1, getCurrentEvent(), logger, LOGGER_NAME );
				}
                //check here again in case an outbound event made it so we should stop processing now
                if(ret.isStopFurtherExecution())
                {
                     if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
                     return XsBoolean.FALSE;
                }
			try
			{
				// Converts Waiting_Duration to a string. Its metric id is Waiting_Duration_full,
				// not a _xs_format name, and error reports use that id.
				fireMapMap_1734( situationList );
			}
			catch (Throwable t )
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Waiting Duration (xs format)", 
						"Waiting_Duration_full", 
						"fireMapMap_1734", 
						"xs:string(Waiting_Duration)" , 
						null );
				MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} 
            //check here again in case a map made it so we should stop processing now
            if(ret.isStopFurtherExecution())
            {
                 if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
                 return XsBoolean.FALSE;
            }
				MCInstanceProcessingResult mcInstanceProcessingResult2 = ret;
				try
				{
		            BaseTask_Execution mapContext = this;
		            // Last outbound event; it follows the Waiting_Duration string map.
		            XmlDocumentFragment outboundEvent = fireMapMap_1977();
		            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
		                            "triggerT_Aux_Reported_State_Changed", 
		                            "about to construct CBE with outbound event content\n" +
		                            outboundEvent.getContentAsString());
		           events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0])  ;
				}
				catch (Throwable t )
				{
					OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(), 
							"Aux Report Waiting Duration", 
							"Aux_Report_Waiting_Duration", 
							"fireMapMap_1977");
					MCExceptionHandler.handleOutboundEventExecutionThrowable( getConfig(), t, executionInformation, mcInstanceProcessingResult2, getCurrentEvent(), logger, LOGGER_NAME );
				}
                //check here again in case an outbound event made it so we should stop processing now
                if(ret.isStopFurtherExecution())
                {
                     if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
                     return XsBoolean.FALSE;
                }
                // Reached only if no step asked to stop. All collected events are sent together
                // here.
                sendPendingEvents(events);
			}
			catch ( Exception exc )
			{
				// Rethrows OMRuntimeException as is and wraps any other checked or runtime
				// exception, so callers see only OMRuntimeException.
				if ( exc instanceof OMRuntimeException )
					throw (OMRuntimeException)exc;
				throw new OMRuntimeException( exc );
			}
			// Records this context as triggered in situationList, once with code 0 and once with
			// code 13, only after the whole fired branch has completed.
			addTriggeredElement ( situationList, this, 0, ret);
			addTriggeredElement ( situationList, this, 13, ret);
			// TRUE signals that the trigger fired and ran to the end.
			returnValue = XsBoolean.TRUE;
		}
		else {
			// The gating condition was false: no map or event ran, and ret is left untouched.
			returnValue = XsBoolean.FALSE;
		}
        // Exit is logged only on the normal path; each early return logs its own exit message.
        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue );
		return returnValue;
		
	}

	/**
	 * Compares the two state metrics with an XPath general "not equal" and converts the result
	 * with fn:boolean. The trigger therefore fires on a state change and stops firing once the
	 * saved state has caught up.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Reported_State_Changed () throws OMRuntimeException {
		try {
			return 
					XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompNotEq(
									getM_Aux_Last_State_Reported(),
									getM_Aux_Saved_Last_State_Reported()
							)
					);
		}
		catch ( Exception exc )
		{
			// Same translation as in the trigger: checked exceptions from evaluating the
			// comparison reach the caller as OMRuntimeException.
			if ( exc instanceof OMRuntimeException )
				throw (OMRuntimeException)exc;
			throw new OMRuntimeException( exc );
		}
	}

}
