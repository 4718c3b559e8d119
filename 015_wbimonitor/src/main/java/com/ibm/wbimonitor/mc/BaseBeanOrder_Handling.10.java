package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/*   
 *--------------------------------------------------------------------
 * Monitoring Context Instance implementation
 *
 */
public abstract class BaseBeanOrder_Handling
implements com.ibm.wbimonitor.mc.BaseOrder_Handling{
	/**********************************************************************
	 *  LOGGER
	 */
	private static String LOGGER_NAME = com.ibm.wbimonitor.server.common.Utils
	.determineMMVersionBasedLoggerName(BaseBeanOrder_Handling.class);
    private static final String loggerName = com.ibm.wbimonitor.server.common.Utils
    .determineMMVersionBasedLoggerName(BaseBeanOrder_Handling.class);
    
    private static final Logger logger = Logger.getLogger(
            loggerName,
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    private static final Logger xctLogger = com.ibm.wbimonitor.server.common.Utils
    .determineMMVersionBasedXctLogger(BaseBeanOrder_Handling.class);

    /********************************************************************************/    

    private final com.ibm.wbimonitor.server.common.Config CONFIG;
    public com.ibm.wbimonitor.server.common.Config getConfig() { return CONFIG; }


    /**
     * Cancels timers, stamps the termination time, then marks the instance for deletion and
     * reports it as terminated. The diagnostic span opened here is closed in the finally block, so
     * it ends even when a step throws.
     */
    public void terminate(com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.base.OMRuntimeException {
      	    if  (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID="+getInstanceID());
      	    }
            
	        if (xctLogger.isLoggable(Level.FINE)){
		        if (com.ibm.wbiserver.xct.Svc.Xct.isEnabled()){
                    Annotation aremcTerm[] = 
                        new Annotation[] 
			               { new Annotation("WBM")
			                         .add(new Annotation[] {
			                                new Annotation("component").add(new String[] {"ModelLogic"}),
	                                        new Annotation("method").add(new String[] {"terminateMC"}) }) };
	                addModelAnnotations(aremcTerm[0]);
		  		    com.ibm.wbiserver.xct.Svc.Xct.begin( aremcTerm );
		   	    }
	        }
	        
	        try {
	        
	            //---------------------------------------------------------
	            // Cancel MC Timers
	            //---------------------------------------------------------
	            terminateTimers(ret);

                //---------------------------------------------------------------------------------------
                // Before we terminate set the termination time
                //---------------------------------------------------------------------------------------
                XsDateTime currentTime = null;
                // Uses the creation time of the event being processed as the termination time. Any
                // failure, including no current event being set, falls back to a new XsDateTime()
                // instead of aborting termination.
                try {                    
                    currentTime = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
                } catch(Exception e) {
                    currentTime = new XsDateTime();
                }
                setTerminationTime(currentTime);

                // Set only after the termination time, so an instance flagged for deletion always
                // carries its termination time.
                setIsReadyForDeletion(XsBoolean.TRUE);
                ret.setTerminated(true);
        
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID="+getInstanceID());        
                }
           } finally
           {
		       if (xctLogger.isLoggable(Level.FINE)){
				   if (com.ibm.wbiserver.xct.Svc.Xct.isEnabled()){
					   com.ibm.wbiserver.xct.Svc.Xct.end(new Annotation[] {new Annotation("WBM")});
				   }
			   }
           }

    }

    /**
     * A failure cancelling the stopwatch is caught as any Throwable and passed to the handler with
     * the stopwatch's details. It does not propagate, so terminate() still goes on to stamp and
     * flag the instance.
     */
    public void terminateTimers(com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.base.OMRuntimeException {
        try {
                
            // ---- Cancel SW Order_Handling_Completion_Duration----
                terminateSW_Order_Handling_Completion_Duration();
	            // ---- ---- ---- ----
	        } catch (Throwable t) {
	            StopwatchExecutionInformation stopwatchExecutionInformation = new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(), "Order Handling Completion Duration", "Order_Handling_Completion_Duration", "terminateSW_Order_Handling_Completion_Duration", "TERMINATE");
	            MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, stopwatchExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
	        }
            
    }
    public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.base.OMRuntimeException{
        
        // situationID selects the trigger: 0 is the termination trigger, 1 is the submitted
        // trigger. Any other value does nothing.
        switch(situationID) {
//                case for T_BMON_TERMINATION_TRIGGER
            
            case 0:

                // If we've already had an exception then don't continue with execution
                if (ret.isStopFurtherExecution()) {
                    // An earlier failure recorded in ret stops this trigger from running. Only a
                    // FINER log entry marks the skip.
                    if (logger.isLoggable(WsLevel.FINER)) {   logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_BMON_TERMINATION_TRIGGER", "Cancel: "+ "MCIID="+getInstanceID() +"  We're supposed to stop execution.");  }
                    break;
                }
                
                try {
                    triggerT_Bmon_Termination_Trigger(situationList, terminateList, ret);
                } catch (Throwable t) {
                    // The last argument is the trigger's condition text, kept only so the handler
                    // can report it. It is not evaluated here.
                    TriggerExecutionInformation triggerExecutionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Order Handling Termination Trigger", "bmon_termination_trigger", "triggerT_Bmon_Termination_Trigger", "fn:current-dateTime() - ( if ( fn:exists( bmon_termination_metric ) ) then bmon_termination_metric else fn:current-dateTime() ) > xs:dayTimeDuration(\"P30D\")");
                    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, triggerExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }

                break;

//                case for T_ORDER_HANDLING_SUBMITTED_TRIGGER
            
            case 1:

                // If we've already had an exception then don't continue with execution
                if (ret.isStopFurtherExecution()) {
                    if (logger.isLoggable(WsLevel.FINER)) {   logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_ORDER_HANDLING_SUBMITTED_TRIGGER", "Cancel: "+ "MCIID="+getInstanceID() +"  We're supposed to stop execution.");  }
                    break;
                }
                
                try {
                    triggerT_Order_Handling_Submitted_Trigger(situationList, terminateList, ret);
                } catch (Throwable t) {
                    // Passes null as the condition text because this trigger's gating condition is
                    // constant; see evaluteGatingConditionT_Order_Handling_Submitted_Trigger.
                    TriggerExecutionInformation triggerExecutionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Order Handling Submitted Trigger", "Order_Handling_Submitted_Trigger", "triggerT_Order_Handling_Submitted_Trigger", null);
                    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, triggerExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }

                break;

                default: // No default behavior
            
        } // end switch
        
    }

    /**
     * One metadata object per instance. The getter overwrites its instance ids on each call and
     * returns the same object rather than a copy.
     */
    private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Order Handling", "Order_Handling", true, "ORDERHANDLINGMM", "DCL_ORDERHNDLNG_20110211210548");

    public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
        staticMCInstanceMetadata.setMciID(this.getPersistentInstanceID());
        staticMCInstanceMetadata.setHiid(this.getHiid());
        return staticMCInstanceMetadata;
    }

    private String getInstanceID() { return Long.toString(this.getPersistentInstanceID()); }

    public String getLoggerPrefix() { return "com.ibm.wbimonitor.mm.OrderHandlingMM.20110211210548"; }

    /**
	 * addModelAnnotations
	 *
	 * @param annot Annotation to add the model id, model version and MC id to
	 */
    protected Annotation addModelAnnotations(Annotation annot) {
        annot.add(new Annotation[] {
               new Annotation("mmId").add(new String[] {"OrderHandlingMM"}),
               new Annotation("mmVersion").add(new String[] {"20110211210548"}),
               new Annotation("mcId").add(new String[] {"Order_Handling"}) });
        return annot;
    }

    /**
     * Appends without checking for duplicates. The same instance may be queued more than once.
     */
    protected final void addTriggeredElement(List<SituationReference> elementList, IMonitoringContextInstance instance, MCInstanceProcessingResult ret) {
    	SituationReference elementReference = new SituationReference( instance , ret );
    	elementList.add( elementReference );
    }
    
    /**
     * Adds the pair only if no entry already has both this elementId and an instance equal to this
     * one. The scan is linear in the list size.
     */
    protected final void addTriggeredElement(List<SituationReference> elementList, IMonitoringContextInstance instance, int elementId , MCInstanceProcessingResult ret) {
        boolean found = false;
        for( int x = 0; x < elementList.size(); x++ ) {
            if(( elementList.get( x ).getElementId() == elementId ) && ( elementList.get( x ).getInstance().equals( instance ) )) {
                found = true;
                break;
            }
        }
        if( !found ) {
            SituationReference elementReference = new SituationReference( instance , ret , elementId );
            elementList.add( elementReference );
        }
    }
    
    protected final void triggerSitutations(List<SituationReference> situationList, List<SituationReference> terminateList) throws OMRuntimeException {
        final String METHOD = "triggerSitutations(List situationList, List terminateList)";
        if( getLogger().isLoggable(WsLevel.FINER) ) {  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry:\n\tsituationList=" + situationList + "\n\tterminateList=" + terminateList ); }
        // The loop index is checked against the current size on every pass. Entries that
        // triggerSituation appends to situationList during this loop are therefore processed in
        // the same call. The list is emptied only after all of them have run.
        for( int i = 0; i < situationList.size(); i++ ) {
            SituationReference sitReference = situationList.get( i );
            // Each queued instance is given this instance's current event before it runs, so its
            // triggers and error handling see the same event.
            sitReference.getInstance().setCurrentEvent( this.getCurrentEvent() );
            sitReference.getInstance().triggerSituation(situationList, terminateList, sitReference.getElementId(), sitReference.getMcInstanceProcessingResult());
        }
        situationList.clear();
        if( getLogger().isLoggable(WsLevel.FINER) ) {  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit"); }
    }
    
    protected final void terminateInstances(List<SituationReference> terminateList) throws OMRuntimeException {
        final String METHOD = "terminateInstances(List terminateList)";
        if( getLogger().isLoggable(WsLevel.FINER) ) {  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry:\n\tterminateList=" + terminateList ); }
        // Entries appended to terminateList during the loop are also processed, because the size
        // is read on every pass. The list is emptied afterwards.
        for( int i = 0; i < terminateList.size(); i++ ) {
            SituationReference instanceReference = terminateList.get( i );
            instanceReference.getInstance().setCurrentEvent( this.getCurrentEvent() );
            instanceReference.getInstance().terminate(instanceReference.getMcInstanceProcessingResult());
        }
        terminateList.clear();
        if( getLogger().isLoggable(WsLevel.FINER) ) {  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit"); }
    }
    
    protected final void sendPendingEvents(java.util.ArrayList<CommonBaseEvent> pendingEvents) throws OMRuntimeException {
        final String METHOD = "sendPendingEvents (ArrayList pendingEvents)";
        if( getLogger().isLoggable(WsLevel.FINER) ) {  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry:\n\tpendingEvents=" + pendingEvents); }
        // The enhanced for loop fails with ConcurrentModificationException if pendingEvents is
        // changed while events are being sent. The list is cleared only after every event has been
        // sent.
        for( CommonBaseEvent cbe : pendingEvents ) {
            	com.ibm.wbimonitor.server.modellogic.MCEventEmitter.sendEvent(  cbe,                
                                                                getLogger(), 
                                                                getLoggerName()); 
        }
        pendingEvents.clear();
        if( getLogger().isLoggable(WsLevel.FINER) ) {  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit"); }
    }
    
    
    protected String getLoggerName() { return loggerName; }
    protected Logger getLogger() { return logger; }
    
    /**
     * Gating condition evaluation for Order_Handling_Submitted_Trigger.
     * 
     * @return - always true
     * @throws OMRuntimeException    if an error occurs during evaluation
     */
    private XsBoolean evaluteGatingConditionT_Order_Handling_Submitted_Trigger() throws OMRuntimeException {

		// The span is opened only when FINE tracing and the diagnostic service are both active.
		// The finally block checks the same two conditions before closing it.
		if (xctLogger.isLoggable(Level.FINE)){
   		    if (com.ibm.wbiserver.xct.Svc.Xct.isEnabled()){
                Annotation aremcCTRec = new Annotation("WBM")
	                                .add(new Annotation[] {
	                                         new Annotation("component").add(new String[] {"ModelLogic"}),
	                                         new Annotation("method").add(new String[] {"gatingCondition"}) });
		        addModelAnnotations(aremcCTRec);
	            aremcCTRec.add
			            (new Annotation[] {new Annotation("triggerId")
	                               .add(new String[] {"Order_Handling_Submitted_Trigger"})});
	
		        com.ibm.wbiserver.xct.Svc.Xct.begin( new Annotation[] {aremcCTRec} );
           }
	    }
	    
	    try {
	        // The gating condition is constantly true
	        if (xctLogger.isLoggable(Level.FINE) && com.ibm.wbiserver.xct.Svc.Xct.isEnabled()) {
	            com.ibm.wbiserver.xct.Svc.Xct.current().annotate("fireTrigger", new String[] {"" + XsBoolean.TRUE});
	        }
	        // The gating condition is constant, so the submitted trigger is never held back by it.
	        return XsBoolean.TRUE;
	    } catch (Exception e){
        	// OMRuntimeException is rethrown as is; any other exception is wrapped in one, so
        	// callers see a single exception type.
        	if (e instanceof OMRuntimeException) {
        		throw (OMRuntimeException)e;
        	} else {
       			throw new OMRuntimeException(e);
        	}
	    }
	    finally
	    {
		    if (xctLogger.isLoggable(Level.FINE)){
		 	    if (com.ibm.wbiserver.xct.Svc.Xct.isEnabled()){
		            com.ibm.wbiserver.xct.Svc.Xct.end(new Annotation[] {new Annotation("WBM")});
		    	}
		    }
	    }
	}




    
    /**
     * Completing an event only updates the monitoring context with it; the entry and exit logging
     * is at FINEST.
     */
    public void complete(AnnotatedEvent event) throws OMRuntimeException {
        final String METHOD = "complete()";
        if  (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    updateMonitoringContext( event );
        if  (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    
    }

    /**
     * Null until setCurrentEvent is called. The methods here that use it for error reporting, and
     * the fallback in terminate, may then receive null.
     */
    private AnnotatedEvent annotatedEvent = null;
    public void setCurrentEvent( AnnotatedEvent annotatedEvent ) { this.annotatedEvent = annotatedEvent; }
    public AnnotatedEvent getCurrentEvent() { return this.annotatedEvent; }

}
