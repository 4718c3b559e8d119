/*
 * Runs one trigger of a monitoring-context instance. When the gating condition sees that the last
 * reported auxiliary state differs from the saved one, it runs a fixed chain of maps, builds one
 * outbound event, sends it and records the trigger as fired. Each step has its own catch that
 * passes the failure to MCExceptionHandler, which may set the stop flag on the shared
 * MCInstanceProcessingResult. The flag is checked between steps, and the method returns FALSE as
 * soon as it is set. The order matters: State_History is built before the saved state is
 * overwritten, and each duration string is derived after the duration it formats.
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

public abstract class BaseBeanTask_Execution_Inline extends BaseMonitoringContext
                                                        implements BaseTask_Execution_Inline
{

  /**
   * Instance field, so each object builds its own name by appending the inherited beanCount to the
   * class-level name; it is passed as the source-class argument of every logp call here, while the
   * static logger is shared.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline:" + beanCount;
  /**
   * One static logger for all instances, bound to the runtime message bundle so that localized
   * messages can be resolved.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline",
          "com.ibm.wbimonitor.server.common.runtimeMessages");

  //------------------------------------------------------------------------------
  // Trigger for Event "Aux Reported State Changed" - Aux Reported State Changed
  //------------------------------------------------------------------------------

  public XsBoolean triggerT_Aux_Reported_State_Changed(List<SituationReference> situationList,
                                                    List<SituationReference> terminateList,
                                                    MCInstanceProcessingResult ret)
    throws OMRuntimeException
    {
    // The isLoggable guard skips the string concatenation unless FINER tracing is on; every trace
    // in this class follows the same pattern.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", 
    "Entry: MCIID=" + getInstanceID());
    
    // Stays FALSE when the gate is closed or any step stops execution; it becomes TRUE only after
    // the events are sent and the trigger is recorded.
    XsBoolean returnValue = XsBoolean.FALSE;

    // If an earlier trigger or step already requested a stop, the gating condition is not even
    // evaluated and nothing in this instance changes.
    if(ret.isStopFurtherExecution()) {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", 
                "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");           
            return XsBoolean.FALSE;         
        }

    
    // Fires only on a state change. For example, if the last reported state is CLAIMED and the
    // saved state is READY, the gate opens; once map 2523 copies CLAIMED into the saved state, a
    // repeat of the same report compares equal and does not fire.
    if (evaluteGatingConditionT_Aux_Reported_State_Changed().toBoolean()) {


      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Task_Definition_Inline/Task_Execution_Inline/Aux_Reported_State_Changed");
      if(ret.isStopFurtherExecution()) {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", 
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");           
                    return XsBoolean.FALSE;         
                }
       

            // Runs first, while the saved state still holds the previous value. The recorded
            // expression prefixes the timestamp and the new state to State_History and cuts the
            // result to 4000 characters. The handler receives the target and the expression, and
            // it decides through the stop flag whether the next check ends the method.
            try { fireMapMap_2498(situationList); } catch(Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "State History", "State_History","fireMapMap_2498", "fn:substring( fn:concat( Aux_Last_Event_Timestamp_xs_format, '  ', Aux_Last_State_Reported, '<br/>', State_History ), 1, 4000)", null);MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);};
        
        if (ret.isStopFurtherExecution()) {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");           
            return XsBoolean.FALSE;         
        }
        
        
    
            // Copies the current reported state into the saved state. This step is what closes the
            // gate for later events until the reported state changes again.
            try { fireMapMap_2523(situationList); } catch(Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Saved Last State Reported", "Aux_Saved_Last_State_Reported","fireMapMap_2523", "Aux_Last_State_Reported", null);
            MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);};
            
            // The inner catches handle each step's Throwable themselves; this outer block only
            // turns any other Exception into an OMRuntimeException for the caller.
            try {

                // Holds the outbound events built by this trigger. They are sent together at the
                // end, so any early return between here and the send discards them.
                ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();

                if(ret.isStopFurtherExecution()) {
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", 
                            "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");           
                        return XsBoolean.FALSE;         
                    }
                
       
       {MCInstanceProcessingResult mcInstanceProcessingResult = ret;


    
        try {
            
            BaseTask_Execution_Inline mapContext=(BaseTask_Execution_Inline)this;
        

            // Produces the XML content of the outbound event named Aux Report State in the failure
            // information below.
            XmlDocumentFragment outboundEvent = fireMapMap_2545();

            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed", 
                    "about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());            

            // Only the first event parsed from the canonical XML is kept. An empty array or a
            // parse error throws here, so that failure is routed to the handler below and no event
            // is added.
            CommonBaseEvent cbe = EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0];

            events.add(cbe);

            }
        catch(Throwable t) {
            // If any step of the build fails, the event is never added to the list. Whether the
            // trigger continues without it is left to the handler and the stop check that follows.
            OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Aux Report State", "Aux_Report_State", "fireMapMap_2545");
            MCExceptionHandler.handleOutboundEventExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }}
              

                
                if(ret.isStopFurtherExecution()) {
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", 
                            "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");           
                        return XsBoolean.FALSE;         
                    }
                
                
        
            // Runs after State_History has been updated, so the time spent in READY, aggregated up
            // to Aux_Last_Event_Timestamp, includes the newest entry. The next map does the same
            // for CLAIMED to give the working duration.
            try { fireMapMap_2443(situationList); } catch(Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Waiting Duration", "Waiting_Duration","fireMapMap_2443", "xs:dayTimeDuration( fct:aggregate-duration-in-state( 'READY', State_History, Aux_Last_Event_Timestamp ) )", null);MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);};
                
                if(ret.isStopFurtherExecution()) {
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", 
                            "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");           
                        return XsBoolean.FALSE;         
                    }
                
        
            try { fireMapMap_2444(situationList); } catch(Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Working Duration", "Working_Duration","fireMapMap_2444", "xs:dayTimeDuration( fct:aggregate-duration-in-state( 'CLAIMED', State_History, Aux_Last_Event_Timestamp ) )", null);MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);};
   
                if(ret.isStopFurtherExecution()) {
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", 
                            "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");           
                        return XsBoolean.FALSE;         
                    }
                
        
            // Must follow map 2444, so that the string form reflects the Working_Duration just
            // recomputed rather than the previous one.
            try { fireMapMap_2449(situationList); } catch(Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Working Duration (xs format)", "Working_Duration_xs_format","fireMapMap_2449", "xs:string( Working_Duration )", null);MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);};
                
                
                if(ret.isStopFurtherExecution()) {
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", 
                            "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");           
                    return XsBoolean.FALSE;         
                    }
                    
       
         // Formats the freshly computed Waiting_Duration as a string into the target
         // Waiting_Duration_full.
         try { fireMapMap_2450(situationList); } catch(Throwable t) {MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Waiting Duration (xs format)", "Waiting_Duration_full","fireMapMap_2450", "xs:string( Waiting_Duration )", null);MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);};
          
                
                if(ret.isStopFurtherExecution()) {
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", 
                            "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");           
                        return XsBoolean.FALSE;         
                    }
                

                // Reached only when every stop check has passed, so events go out only for a
                // trigger that ran all of its maps.
                sendPendingEvents(events);
                



            }  catch (Exception e) {
                // An OMRuntimeException is rethrown unchanged so that it is not wrapped a second
                // time.
                if (e instanceof OMRuntimeException)
                    throw (OMRuntimeException)e;
                throw new OMRuntimeException(e);
            }
            
            
            

            // Records this instance as triggered in situationList so that the caller can evaluate
            // situations; this happens only after the send succeeds.
            addTriggeredElement(situationList, this, 0, ret);


            returnValue = XsBoolean.TRUE;


    }
    else 
    {
        returnValue = XsBoolean.FALSE;
    }
    

    // The exit trace with the result is logged only on the normal path; the early returns log
    // their own exit message.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Reported_State_Changed(List situationList, List terminateList)", 
    "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue );
    
    
    return returnValue;

    }






 //------------------------------------------------------------------------------
 // Functions used in gating conditions
 //------------------------------------------------------------------------------
 
    //------------------------------------------------------------------------------
    //Defined for node: [TG] Task_Definition_Inline/Task_Execution_Inline/Aux_Reported_State_Changed
    //------------------------------------------------------------------------------

    private XsBoolean evaluteGatingConditionT_Aux_Reported_State_Changed()
        throws OMRuntimeException  {
      try {
		// Compares the reported metric with the saved one using the general inequality operator
		// and reduces the result to an XsBoolean. Under XPath general-comparison rules an empty
		// operand yields false, so the gate stays closed while either value is absent.
		return XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompNotEq( this.getM_Aux_Last_State_Reported(), this.getM_Aux_Saved_Last_State_Reported() ) ); 
	} catch (Exception e) {
		// Keeps a single exception type for callers: an OMRuntimeException passes through, and
		// anything else is wrapped.
		if ( e instanceof OMRuntimeException )
			throw (OMRuntimeException)e;
		else throw new OMRuntimeException(e);
		
	}
    }

    
    
  
}
