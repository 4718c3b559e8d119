/*
 * Processes inbound monitoring events for one monitoring context instance: each onIE_ handler
 * records the event as the current event, runs any metric map or queues any trigger tied to that
 * event, then drains the queued triggers and the queued terminations. Triggers are queued as
 * SituationReference entries keyed by instance and numeric id and dispatched through
 * triggerSituation. A trigger whose gating condition passes runs one metric map, which reads a
 * value from the event with an XPath query and stores it through a setM_ setter. Map and trigger
 * failures go to MCExceptionHandler with the shared MCInstanceProcessingResult, whose stop flag is
 * checked before each trigger runs. setCurrentEvent must come before any map, trigger or terminate
 * call, because they all read the event through getCurrentEvent.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import com.ibm.wbimonitor.server.modellogic.MCEventEmitter;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * Abstract base for one monitoring context instance: it holds the event being processed, the
 * configuration and the static metadata, and wires events to maps and triggers. Being abstract, it
 * relies on the concrete type for instance identity (getPersistentInstanceID, getHiid), metric
 * storage (the setM_ setters, setTerminationTime, setIsReadyForDeletion) and
 * updateMonitoringContext, which complete delegates to.
 */
public abstract class BaseBeanVerifyNetworkTroubleProcess implements BaseVerifyNetworkTroubleProcess {

    /**
     * Shared by all instances of this class; the beanCount initializer reads it and then
     * increments it, so the first instance built gets 1, the second 2, and so on.
     */
    public static int counter = 1;

    /**
     * Sequence number fixed at construction from counter, so it reflects creation order among
     * instances.
     */
    private int beanCount = counter++;
    
    /**
     * Passed as the source-class argument of every logp call made directly in this class.
     */
    private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanVerifyNetworkTroubleProcess.class);

    
    /**
     * Name under which the logger below is obtained; getLoggerName returns it, so the protected
     * helper methods log under the same name.
     */
    private static final String loggerName = Utils.determineMMVersionBasedLoggerName(BaseBeanVerifyNetworkTroubleProcess.class);
    /**
     * Bound to the runtimeMessages resource bundle; FINER carries method entry and exit traces,
     * and FINEST carries new metric values and trigger firings.
     */
    private static final Logger logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages"); 

    /**
     * Its FINE level, together with Svc.Xct.isEnabled(), gates every XCT begin, annotate and end
     * call in this class; the levels of the plain logger play no part in those checks.
     */
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanVerifyNetworkTroubleProcess.class);

    /**
     * Set once by the constructor and handed to MCExceptionHandler through getConfig whenever a
     * map or trigger fails.
     */
    private final Config CONFIG; 
    
       
    /**
     * Stores the configuration only; the current event stays null until setCurrentEvent is called,
     * which every onIE_ handler does before any map or trigger work.
     */
    public BaseBeanVerifyNetworkTroubleProcess(Config config) {
        CONFIG = config;
    }

    /**
     * Handles the process ENTRY event: after recording the event it runs the instance-ID map
     * directly, then drains the trigger and termination queues. This map is not behind a gating
     * check, so it runs on every ENTRY event.
     */
    public void onIE_VerifyNetworkTroubleProcessENTRY( AnnotatedEvent event, MCInstanceProcessingResult ret ) throws OMRuntimeException {
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_VerifyNetworkTroubleProcessENTRY", "Entry: MCIID=" + getInstanceID() );
    	// Opens an XCT scope marked as an inbound event for ModelLogic and tagged with the model
    	// ids and this event's id; the finally block below closes it under the same test.
    	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    		Annotation xct = new Annotation("WBM").add(new Annotation[]{
    				new Annotation("component").add(new String[]{"ModelLogic"}),
    				new Annotation("method").add(new String[]{"inboundEvent"})});
    		addModelAnnotations(xct);
    		xct.add(new Annotation[]{
    				new Annotation("inboundEventId").add(new String[]{"VerifyNetworkTroubleProcessENTRY"})});
    		// Links the XCT scope to this instance's persistent ID in decimal form, as produced by
    		// getInstanceID.
    		xct.associate("mcInstanceId", new String[]{getInstanceID()});
    				
    		
    		Svc.Xct.begin(xct);
    	}
    	try  {
            // Both queues are local to this call, so queued triggers and terminations never carry
            // over from one event to the next.
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
                    
	        // Must come before the map, because fireMapMap_98 reads its XPath value from
	        // getCurrentEvent(); later trigger and termination steps also copy this event onto
	        // each instance they touch.
	        setCurrentEvent(event);
	        try {
	        					    
	            // Runs before the trigger pass; it writes the instance-ID metric but queues
	            // nothing, so the lists below stay empty.
	            fireMapMap_98(situationList);
	        	
	        }
	        catch(Throwable t) {
	            // A map failure is not rethrown here. The display name, metric id, method name and
	            // source expression are packaged and passed to MCExceptionHandler together with
	            // ret, and processing goes on to the trigger pass unless the handler itself
	            // throws.
	            MapExecutionInformation executionInformation = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(), 
	                                                                                        "VerifyNetworkTroubleProcess Instance ID", 
	                                                                                        "VerifyNetworkTroubleProcess_Instance_ID", 
	                                                                                        "fireMapMap_98", 
	                                                                                        "VerifyNetworkTroubleProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", 
	                                                                                        null );
	            MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );   
	        }
	        
	        
	                    
	        // Trigger all reachable triggers.
	        triggerSitutations(situationList, terminateList);
	        
	        // Now terminate all terminateList instances
	        terminateInstances(terminateList);
	        
    	}
        finally  {
        	// Runs whether or not the body threw, so the XCT scope is closed even when a trigger
        	// or termination raises OMRuntimeException.
        	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        		Svc.Xct.end(new Annotation("WBM"));
        	}
        }
	
    	// Reached only on normal completion; if the body threw, the exception leaves after the
    	// finally block and no exit trace is written.
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_VerifyNetworkTroubleProcessENTRY", "Exit: MCIID=" + getInstanceID() );
	    return;
    }

    /**
     * Handles the process EXIT event. No map or trigger is attached to it, so apart from replacing
     * the current event and opening the trace scope, the two drain calls see empty lists and
     * return after their own logging.
     */
    public void onIE_VerifyNetworkTroubleProcessEXIT( AnnotatedEvent event, MCInstanceProcessingResult ret ) throws OMRuntimeException {
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_VerifyNetworkTroubleProcessEXIT", "Entry: MCIID=" + getInstanceID() );
    	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    		Annotation xct = new Annotation("WBM").add(new Annotation[]{
    				new Annotation("component").add(new String[]{"ModelLogic"}),
    				new Annotation("method").add(new String[]{"inboundEvent"})});
    		addModelAnnotations(xct);
    		xct.add(new Annotation[]{
    				new Annotation("inboundEventId").add(new String[]{"VerifyNetworkTroubleProcessEXIT"})});
    		xct.associate("mcInstanceId", new String[]{getInstanceID()});
    		
    		Svc.Xct.begin(xct);
    	}
    	try  {
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
                    
	        setCurrentEvent(event);
	        					    

	                    
	        // Trigger all reachable triggers.
	        triggerSitutations(situationList, terminateList);
	        
	        // Now terminate all terminateList instances
	        terminateInstances(terminateList);
	        
    	}
        finally  {
        	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        		Svc.Xct.end(new Annotation("WBM"));
        	}
        }
	
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_VerifyNetworkTroubleProcessEXIT", "Exit: MCIID=" + getInstanceID() );
	    return;
    }

    /**
     * Same shape as the EXIT handler: it updates the current event and drains empty queues, with
     * its own inboundEventId in the trace.
     */
    public void onIE_Variation__Verify_Network_TroubleENTRY( AnnotatedEvent event, MCInstanceProcessingResult ret ) throws OMRuntimeException {
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Variation__Verify_Network_TroubleENTRY", "Entry: MCIID=" + getInstanceID() );
    	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    		Annotation xct = new Annotation("WBM").add(new Annotation[]{
    				new Annotation("component").add(new String[]{"ModelLogic"}),
    				new Annotation("method").add(new String[]{"inboundEvent"})});
    		addModelAnnotations(xct);
    		xct.add(new Annotation[]{
    				new Annotation("inboundEventId").add(new String[]{"Variation_-_Verify_Network_TroubleENTRY"})});
    		xct.associate("mcInstanceId", new String[]{getInstanceID()});
    		
    		Svc.Xct.begin(xct);
    	}
    	try  {
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
                    
	        setCurrentEvent(event);

	                    
	        // Trigger all reachable triggers.
	        triggerSitutations(situationList, terminateList);
	        
	        // Now terminate all terminateList instances
	        terminateInstances(terminateList);
	        
    	}
        finally  {
        	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        		Svc.Xct.end(new Annotation("WBM"));
        	}
        }
	
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Variation__Verify_Network_TroubleENTRY", "Exit: MCIID=" + getInstanceID() );
	    return;
    }

    /**
     * Another handler with no attached maps or triggers; its only lasting effect is that this
     * event becomes the current event.
     */
    public void onIE_Variation__Verify_Network_TroubleEXIT( AnnotatedEvent event, MCInstanceProcessingResult ret ) throws OMRuntimeException {
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Variation__Verify_Network_TroubleEXIT", "Entry: MCIID=" + getInstanceID() );
    	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    		Annotation xct = new Annotation("WBM").add(new Annotation[]{
    				new Annotation("component").add(new String[]{"ModelLogic"}),
    				new Annotation("method").add(new String[]{"inboundEvent"})});
    		addModelAnnotations(xct);
    		xct.add(new Annotation[]{
    				new Annotation("inboundEventId").add(new String[]{"Variation_-_Verify_Network_TroubleEXIT"})});
    		xct.associate("mcInstanceId", new String[]{getInstanceID()});
    		
    		Svc.Xct.begin(xct);
    	}
    	try  {
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
                    
	        setCurrentEvent(event);

	                    
	        // Trigger all reachable triggers.
	        triggerSitutations(situationList, terminateList);
	        
	        // Now terminate all terminateList instances
	        terminateInstances(terminateList);
	        
    	}
        finally  {
        	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        		Svc.Xct.end(new Annotation("WBM"));
        	}
        }
	
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Variation__Verify_Network_TroubleEXIT", "Exit: MCIID=" + getInstanceID() );
	    return;
    }

    /**
     * Handles the ASSIGNED event of the technician activity by queuing the assignment trigger (id
     * 0) for this instance. The trigger pass then dispatches it through triggerSituation to
     * triggerT_Verify_Trouble_Ticket_Assignment_Trigger, which runs fireMapMap_100 to store the
     * username taken from this event.
     */
    public void onIE_Verify_By_NOC_TechnicianASSIGNED( AnnotatedEvent event, MCInstanceProcessingResult ret ) throws OMRuntimeException {
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Verify_By_NOC_TechnicianASSIGNED", "Entry: MCIID=" + getInstanceID() );
    	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    		Annotation xct = new Annotation("WBM").add(new Annotation[]{
    				new Annotation("component").add(new String[]{"ModelLogic"}),
    				new Annotation("method").add(new String[]{"inboundEvent"})});
    		addModelAnnotations(xct);
    		xct.add(new Annotation[]{
    				new Annotation("inboundEventId").add(new String[]{"Verify_by_NOC_TechnicianASSIGNED"})});
    		xct.associate("mcInstanceId", new String[]{getInstanceID()});
    		
    		Svc.Xct.begin(xct);
    	}
    	try  {
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
                    
	        // Set before queuing so that triggerSitutations, which copies this instance's current
	        // event onto each queued instance, passes this ASSIGNED event along to the trigger.
	        setCurrentEvent(event);
	        
	        // Add all the initial trigers or observations.
	        addTriggeredElement(situationList, this, T_VERIFY_TROUBLE_TICKET_ASSIGNMENT_TRIGGER, ret);

	                    
	        // Trigger all reachable triggers.
	        triggerSitutations(situationList, terminateList);
	        
	        // Now terminate all terminateList instances
	        terminateInstances(terminateList);
	        
    	}
        finally  {
        	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        		Svc.Xct.end(new Annotation("WBM"));
        	}
        }
	
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Verify_By_NOC_TechnicianASSIGNED", "Exit: MCIID=" + getInstanceID() );
	    return;
    }

    /**
     * The CREATED event has no attached logic; it only becomes the current event.
     */
    public void onIE_Verify_By_NOC_TechnicianCREATED( AnnotatedEvent event, MCInstanceProcessingResult ret ) throws OMRuntimeException {
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Verify_By_NOC_TechnicianCREATED", "Entry: MCIID=" + getInstanceID() );
    	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    		Annotation xct = new Annotation("WBM").add(new Annotation[]{
    				new Annotation("component").add(new String[]{"ModelLogic"}),
    				new Annotation("method").add(new String[]{"inboundEvent"})});
    		addModelAnnotations(xct);
    		xct.add(new Annotation[]{
    				new Annotation("inboundEventId").add(new String[]{"Verify_by_NOC_TechnicianCREATED"})});
    		xct.associate("mcInstanceId", new String[]{getInstanceID()});
    		
    		Svc.Xct.begin(xct);
    	}
    	try  {
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
                    
	        setCurrentEvent(event);

	                    
	        // Trigger all reachable triggers.
	        triggerSitutations(situationList, terminateList);
	        
	        // Now terminate all terminateList instances
	        terminateInstances(terminateList);
	        
    	}
        finally  {
        	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        		Svc.Xct.end(new Annotation("WBM"));
        	}
        }
	
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Verify_By_NOC_TechnicianCREATED", "Exit: MCIID=" + getInstanceID() );
	    return;
    }

    /**
     * The EXIT event of the technician activity likewise only replaces the current event and
     * drains empty queues.
     */
    public void onIE_Verify_By_NOC_TechnicianEXIT( AnnotatedEvent event, MCInstanceProcessingResult ret ) throws OMRuntimeException {
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Verify_By_NOC_TechnicianEXIT", "Entry: MCIID=" + getInstanceID() );
    	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    		Annotation xct = new Annotation("WBM").add(new Annotation[]{
    				new Annotation("component").add(new String[]{"ModelLogic"}),
    				new Annotation("method").add(new String[]{"inboundEvent"})});
    		addModelAnnotations(xct);
    		xct.add(new Annotation[]{
    				new Annotation("inboundEventId").add(new String[]{"Verify_by_NOC_TechnicianEXIT"})});
    		xct.associate("mcInstanceId", new String[]{getInstanceID()});
    		
    		Svc.Xct.begin(xct);
    	}
    	try  {
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
                    
	        setCurrentEvent(event);

	                    
	        // Trigger all reachable triggers.
	        triggerSitutations(situationList, terminateList);
	        
	        // Now terminate all terminateList instances
	        terminateInstances(terminateList);
	        
    	}
        finally  {
        	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        		Svc.Xct.end(new Annotation("WBM"));
        	}
        }
	
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Verify_By_NOC_TechnicianEXIT", "Exit: MCIID=" + getInstanceID() );
	    return;
    }

    /**
     * The reply ENTRY event has no attached logic; the reply EXIT handler below is the one that
     * queues a trigger.
     */
    public void onIE_Variation__Verify_Network_Trouble_ReplyENTRY( AnnotatedEvent event, MCInstanceProcessingResult ret ) throws OMRuntimeException {
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Variation__Verify_Network_Trouble_ReplyENTRY", "Entry: MCIID=" + getInstanceID() );
    	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    		Annotation xct = new Annotation("WBM").add(new Annotation[]{
    				new Annotation("component").add(new String[]{"ModelLogic"}),
    				new Annotation("method").add(new String[]{"inboundEvent"})});
    		addModelAnnotations(xct);
    		xct.add(new Annotation[]{
    				new Annotation("inboundEventId").add(new String[]{"Variation_-_Verify_Network_Trouble_ReplyENTRY"})});
    		xct.associate("mcInstanceId", new String[]{getInstanceID()});
    		
    		Svc.Xct.begin(xct);
    	}
    	try  {
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
                    
	        setCurrentEvent(event);

	                    
	        // Trigger all reachable triggers.
	        triggerSitutations(situationList, terminateList);
	        
	        // Now terminate all terminateList instances
	        terminateInstances(terminateList);
	        
    	}
        finally  {
        	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        		Svc.Xct.end(new Annotation("WBM"));
        	}
        }
	
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Variation__Verify_Network_Trouble_ReplyENTRY", "Exit: MCIID=" + getInstanceID() );
	    return;
    }

    /**
     * Handles the reply EXIT event by queuing the exit trigger (id 1). When dispatched, that
     * trigger runs fireMapMap_101, which reads InteractionStatus from the trouble_ticket content
     * of this event and stores one of two integer constants.
     */
    public void onIE_Variation__Verify_Network_Trouble_ReplyEXIT( AnnotatedEvent event, MCInstanceProcessingResult ret ) throws OMRuntimeException {
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Variation__Verify_Network_Trouble_ReplyEXIT", "Entry: MCIID=" + getInstanceID() );
    	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    		Annotation xct = new Annotation("WBM").add(new Annotation[]{
    				new Annotation("component").add(new String[]{"ModelLogic"}),
    				new Annotation("method").add(new String[]{"inboundEvent"})});
    		addModelAnnotations(xct);
    		xct.add(new Annotation[]{
    				new Annotation("inboundEventId").add(new String[]{"Variation_-_Verify_Network_Trouble_ReplyEXIT"})});
    		xct.associate("mcInstanceId", new String[]{getInstanceID()});
    		
    		Svc.Xct.begin(xct);
    	}
    	try  {
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
                    
	        setCurrentEvent(event);
	        
	        // Add all the initial trigers or observations.
	        addTriggeredElement(situationList, this, T_VERIFY_TROUBLE_TICKET_EXIT_TRIGGER, ret);

	                    
	        // Trigger all reachable triggers.
	        triggerSitutations(situationList, terminateList);
	        
	        // Now terminate all terminateList instances
	        terminateInstances(terminateList);
	        
    	}
        finally  {
        	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        		Svc.Xct.end(new Annotation("WBM"));
        	}
        }
	
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_Variation__Verify_Network_Trouble_ReplyEXIT", "Exit: MCIID=" + getInstanceID() );
	    return;
    }

    
    // 
    // Map definitions for Root MC
    //
    // ------------------------------
    // Map VerifyNetworkTroubleProcess_Instance_ID (on ['VerifyNetworkTroubleProcess'])
    //  Gating Expression: true
    //  Map Expression: VerifyNetworkTroubleProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID
    public void fireMapMap_98( List<SituationReference> situationList ) throws OMRuntimeException {
    	// Evaluates the instance-ID map: it reads ECSCurrentID from the event header of the
    	// current event and stores it through setM_VerifyNetworkTroubleProcess_Instance_ID. It is
    	// called directly by the ENTRY handler, not through a trigger. Any Exception leaves as
    	// OMRuntimeException, and the caller hands it to MCExceptionHandler.
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_98(List situationList)", "Entry: MCIID=" + getInstanceID() );
    	       
    	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    		Annotation xct = new Annotation("WBM").add(new Annotation[]{
    				new Annotation("component").add(new String[]{"ModelLogic"}),
    				new Annotation("method").add(new String[]{"metricMap"})});
    		addModelAnnotations(xct);
    		xct.add(new Annotation[]{
    				new Annotation("metricId").add(new String[]{"VerifyNetworkTroubleProcess_Instance_ID"})});
    		Svc.Xct.begin(xct);
    	}
		// The parser is asked for the text of ECSCurrentID under the CommonBaseEvent path, typed
		// as String. The result is wrapped as an XsString by xsString_PreservingNull before it is
		// traced and stored.
		try  {
	        // Evaluate the user xPath
	        XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_98(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput );
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", new String[]{""+exprOutput});
			}
	        // Reached only if the XPath read succeeded; on failure this method leaves the metric
	        // untouched.
	        setM_VerifyNetworkTroubleProcess_Instance_ID(exprOutput);
			
			
		}
		catch(Exception e) {
			// Records the failure on the open XCT scope and then rethrows: an OMRuntimeException
			// passes through unchanged and any other Exception is wrapped. Errors are not caught
			// here at all.
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", new String[]{""+e});
			}
			if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException(e);
            }
		}
		finally {
			// Closes the metricMap scope on both the normal and the failure path, after the catch
			// block has added its failure annotation.
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_98(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID() );
        return;              
    }
    // ---
    //
    // ------------------------------
    // Map Trouble_Tickets_Verified_by_Technician (on ['VerifyNetworkTroubleProcess'])
    //  Gating Expression: true
    //  Map Expression: Verify_by_NOC_TechnicianASSIGNED/BPELData/bpc:username 
    public void fireMapMap_100( List<SituationReference> situationList ) throws OMRuntimeException {
    	// Evaluates the technician map: it reads bpc:username from the event-point data of the
    	// current event and stores it with setM_Trouble_Tickets_Verified_By_Technician. It is
    	// reached only through the assignment trigger, so it reads whatever event the queuing
    	// handler set.
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_100(List situationList)", "Entry: MCIID=" + getInstanceID() );
    	       
    	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    		Annotation xct = new Annotation("WBM").add(new Annotation[]{
    				new Annotation("component").add(new String[]{"ModelLogic"}),
    				new Annotation("method").add(new String[]{"metricMap"})});
    		addModelAnnotations(xct);
    		xct.add(new Annotation[]{
    				new Annotation("metricId").add(new String[]{"Trouble_Tickets_Verified_by_Technician"})});
    		Svc.Xct.begin(xct);
    	}
		// Same read, wrap, trace and store sequence as fireMapMap_98, but the XPath points at
		// wbi:eventPointData instead of the event header.
		try  {
	        // Evaluate the user xPath
	        XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_100(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput );
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", new String[]{""+exprOutput});
			}
	        setM_Trouble_Tickets_Verified_By_Technician(exprOutput);
			
			
		}
		catch(Exception e) {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", new String[]{""+e});
			}
			if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException(e);
            }
		}
		finally {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_100(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID() );
        return;              
    }
    // ---
    //
    // ------------------------------
    // Map Number_of_Verified_Trouble_Tickets (on ['VerifyNetworkTroubleProcess'])
    //  Gating Expression: true
    //  Map Expression: if (Variation_-_Verify_Network_Trouble_ReplyEXIT/trouble_ticket/InteractionStatus eq 'Verify') then 1 else 0
    public void fireMapMap_101( List<SituationReference> situationList ) throws OMRuntimeException {
    	// Evaluates the verified-ticket map: it reads InteractionStatus from the trouble_ticket
    	// application-data content of the current event and compares it with Constants.constant16.
    	// It stores Constants.constant1 on a match and Constants.constant2 otherwise, through
    	// setM_Number_Of_Verified_Trouble_Tickets. It is reached only through the exit trigger.
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_101(List situationList)", "Entry: MCIID=" + getInstanceID() );
    	       
    	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    		Annotation xct = new Annotation("WBM").add(new Annotation[]{
    				new Annotation("component").add(new String[]{"ModelLogic"}),
    				new Annotation("method").add(new String[]{"metricMap"})});
    		addModelAnnotations(xct);
    		xct.add(new Annotation[]{
    				new Annotation("metricId").add(new String[]{"Number_of_Verified_Trouble_Tickets"})});
    		Svc.Xct.begin(xct);
    	}
		// The expression is evaluated from the inside out. fnCompare returns the ordering of the
		// status text against constant16 as -1, 0 or 1. opNumericEqual tests that result against
		// XsInteger.ZERO, and fnBoolean and toBoolean turn the outcome into a Java boolean for the
		// ternary. A status equal to constant16 gives 0, the test is true, and constant1 is
		// stored; a status that sorts before it gives -1, the test is false, and constant2 is
		// stored.
		try  {
	        // Evaluate the user xPath
	        XsInteger exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='trouble_ticket']/wbi:value/InteractionStatus/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant16), XsInteger.ZERO)).toBoolean()?Constants.constant1:Constants.constant2;
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_101(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput );
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", new String[]{""+exprOutput});
			}
	        // Stored only when the whole expression evaluated without an exception.
	        setM_Number_Of_Verified_Trouble_Tickets(exprOutput);
			
			
		}
		catch(Exception e) {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", new String[]{""+e});
			}
			if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException(e);
            }
		}
		finally {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_101(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID() );
        return;              
    }
    // ---
    //

    // ------------------------------
    // Trigger: Verify_Trouble_Ticket_Assignment_Trigger
    //    Trigger Condition: true
    public XsBoolean triggerT_Verify_Trouble_Ticket_Assignment_Trigger( List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret ) throws OMRuntimeException {
    	// Runs the assignment trigger for one queued reference and reports whether it fired. The
    	// stop flag on ret is checked on entry and again after the gating condition passes; when
    	// either check finds it set, FALSE is returned and no map runs. Otherwise fireMapMap_100
    	// runs and TRUE is returned. This trigger adds nothing to situationList or terminateList.
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Verify_Trouble_Ticket_Assignment_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID() );
    	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    		Annotation xct = new Annotation("WBM").add(new Annotation[]{
    				new Annotation("component").add(new String[]{"ModelLogic"}),
    				new Annotation("method").add(new String[]{"trigger"})});
    		addModelAnnotations(xct);
    		xct.add(new Annotation[]{
    				new Annotation("triggerId").add(new String[]{"Verify_Trouble_Ticket_Assignment_Trigger"})});
    		Svc.Xct.begin(xct);
    	}
    	try  {
	        XsBoolean returnValue = XsBoolean.FALSE;
		
	        // A stop already recorded on ret ends the trigger before the gating condition is
	        // evaluated; the finally block still closes the XCT scope.
	        if (ret.isStopFurtherExecution()) {
	            if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Verify_Trouble_Ticket_Assignment_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
	            return XsBoolean.FALSE;
	        }
	        	    
	        if (evaluteGatingConditionT_Verify_Trouble_Ticket_Assignment_Trigger().toBoolean()) {
	            // The trigger criteria is met.
	        	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  "triggerT_Verify_Trouble_Ticket_Assignment_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] VerifyNetworkTroubleProcess/Verify_Trouble_Ticket_Assignment_Trigger"); 	
	            
	            // Checked again after gating, so that a stop recorded by the time the condition
	            // has been evaluated still keeps the map from running.
	            if (ret.isStopFurtherExecution()) {
	                if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Verify_Trouble_Ticket_Assignment_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");                
	                return XsBoolean.FALSE;
	            }
	            
	            // Trigger all Model logic that can be reached from here.
                try {
	        	    fireMapMap_100(situationList);
                }
                catch(Throwable t) {
                    // A map failure does not end the trigger: the details go to MCExceptionHandler
                    // with ret, and control continues on to mark the trigger as fired.
                    MapExecutionInformation executionInformation = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(), 
                                                                                                "Trouble Tickets Verified by Technician", 
                                                                                                "Trouble_Tickets_Verified_by_Technician", 
                                                                                                "fireMapMap_100", 
                                                                                                "Verify_by_NOC_TechnicianASSIGNED/BPELData/bpc:username ", 
                                                                                                null );
                    MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );  
                }
	            // TRUE means the gating condition held and the stop flag was clear, not that the
	            // map succeeded; triggerSituation discards this value in any case.
	            returnValue = XsBoolean.TRUE;
	        }
	        else {
	            // The trigger criteria is NOT met.
	            returnValue = XsBoolean.FALSE;
	        }    
	    
	        if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Verify_Trouble_Ticket_Assignment_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);            
	        return returnValue;
    	}
    	finally  {
    		if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    			Svc.Xct.end(new Annotation("WBM"));
    		}
    	}
    	
    }
    
    /**
     * Evaluates the gating condition of the assignment trigger. The condition is the constant
     * true, so the result is TRUE whenever the method completes, and the XCT scope records it
     * under fireTrigger. As in the maps, any other Exception is converted to OMRuntimeException.
     */
    private XsBoolean evaluteGatingConditionT_Verify_Trouble_Ticket_Assignment_Trigger() throws OMRuntimeException {
    	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    		Annotation xct = new Annotation("WBM").add(new Annotation[]{
    				new Annotation("component").add(new String[]{"ModelLogic"}),
    				new Annotation("method").add(new String[]{"gatingCondition"})});
    		addModelAnnotations(xct);
    		xct.add(new Annotation[]{
    				new Annotation("triggerId").add(new String[]{"Verify_Trouble_Ticket_Assignment_Trigger"})});
    		Svc.Xct.begin(xct);
    	}
    	try  {
		  // The default FALSE is replaced by the condition's value on the next statement.
		  XsBoolean retVal = XsBoolean.FALSE;

          // Evaluate the user xPath
          retVal = XsBoolean.TRUE;
          if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        	  Svc.Xct.current().annotate("fireTrigger", new String[]{""+retVal});
          }
		  return retVal;
	      }
	      catch(Exception e) {
						if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException)e;
          }
          else {
              throw new OMRuntimeException(e);
          }
	      }
	    	finally  {
    		if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    			Svc.Xct.end(new Annotation("WBM"));
    		}
    	}
    }

    // ---


    // ------------------------------
    // Trigger: Verify_Trouble_Ticket_Exit_Trigger
    //    Trigger Condition: true
    public XsBoolean triggerT_Verify_Trouble_Ticket_Exit_Trigger( List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret ) throws OMRuntimeException {
    	// Runs the exit trigger with the same stop-flag, gating and error-handling steps as the
    	// assignment trigger. Its map is fireMapMap_101, and the reply EXIT handler queues it
    	// under id 1.
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Verify_Trouble_Ticket_Exit_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID() );
    	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    		Annotation xct = new Annotation("WBM").add(new Annotation[]{
    				new Annotation("component").add(new String[]{"ModelLogic"}),
    				new Annotation("method").add(new String[]{"trigger"})});
    		addModelAnnotations(xct);
    		xct.add(new Annotation[]{
    				new Annotation("triggerId").add(new String[]{"Verify_Trouble_Ticket_Exit_Trigger"})});
    		Svc.Xct.begin(xct);
    	}
    	try  {
	        XsBoolean returnValue = XsBoolean.FALSE;
		
	        if (ret.isStopFurtherExecution()) {
	            if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Verify_Trouble_Ticket_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
	            return XsBoolean.FALSE;
	        }
	        	    
	        // Always passes, because the gating method below returns TRUE whenever it completes.
	        if (evaluteGatingConditionT_Verify_Trouble_Ticket_Exit_Trigger().toBoolean()) {
	            // The trigger criteria is met.
	        	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  "triggerT_Verify_Trouble_Ticket_Exit_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] VerifyNetworkTroubleProcess/Verify_Trouble_Ticket_Exit_Trigger"); 	
	            
	            if (ret.isStopFurtherExecution()) {
	                if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Verify_Trouble_Ticket_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");                
	                return XsBoolean.FALSE;
	            }
	            
	            // Trigger all Model logic that can be reached from here.
                try {
	        	    // Runs the InteractionStatus map; any Throwable from it, including an Error,
	        	    // is caught below rather than propagated.
	        	    fireMapMap_101(situationList);
                }
                catch(Throwable t) {
                    MapExecutionInformation executionInformation = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(), 
                                                                                                "Number of Verified Trouble Tickets", 
                                                                                                "Number_of_Verified_Trouble_Tickets", 
                                                                                                "fireMapMap_101", 
                                                                                                "if (Variation_-_Verify_Network_Trouble_ReplyEXIT/trouble_ticket/InteractionStatus eq 'Verify') then 1 else 0", 
                                                                                                null );
                    MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );  
                }
	            // Set even when fireMapMap_101 failed and its failure was handled.
	            returnValue = XsBoolean.TRUE;
	        }
	        else {
	            // The trigger criteria is NOT met.
	            returnValue = XsBoolean.FALSE;
	        }    
	    
	        if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Verify_Trouble_Ticket_Exit_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);            
	        return returnValue;
    	}
    	finally  {
    		if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    			Svc.Xct.end(new Annotation("WBM"));
    		}
    	}
    	
    }
    
    /**
     * Gating condition of the exit trigger; like the assignment trigger's, it is the constant
     * true, so it returns TRUE whenever it completes.
     */
    private XsBoolean evaluteGatingConditionT_Verify_Trouble_Ticket_Exit_Trigger() throws OMRuntimeException {
    	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    		Annotation xct = new Annotation("WBM").add(new Annotation[]{
    				new Annotation("component").add(new String[]{"ModelLogic"}),
    				new Annotation("method").add(new String[]{"gatingCondition"})});
    		addModelAnnotations(xct);
    		xct.add(new Annotation[]{
    				new Annotation("triggerId").add(new String[]{"Verify_Trouble_Ticket_Exit_Trigger"})});
    		Svc.Xct.begin(xct);
    	}
    	try  {
		  XsBoolean retVal = XsBoolean.FALSE;

          // Evaluate the user xPath
          retVal = XsBoolean.TRUE;
          if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        	  Svc.Xct.current().annotate("fireTrigger", new String[]{""+retVal});
          }
		  return retVal;
	      }
	      catch(Exception e) {
						if (e instanceof OMRuntimeException) {
              throw (OMRuntimeException)e;
          }
          else {
              throw new OMRuntimeException(e);
          }
	      }
	    	finally  {
    		if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
    			Svc.Xct.end(new Annotation("WBM"));
    		}
    	}
    }

    // ---

    public void complete(AnnotatedEvent event) throws OMRuntimeException {
                // Finishes processing for an event by passing that event to
                // updateMonitoringContext, bracketed by FINEST entry and exit traces.
                final String METHOD = "complete()";
                if(logger.isLoggable(WsLevel.FINEST)) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        updateMonitoringContext(event);
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Terminates this instance in a fixed order: it cancels timers, stamps a termination time,
     * marks the instance ready for deletion and flags ret as terminated. terminateInstances calls
     * it for each reference queued for termination, after giving that instance the current event.
     */
    public void terminate( MCInstanceProcessingResult ret ) throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID() );
        if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        	Annotation xct = new Annotation("WBM").add(new Annotation[]{
        			new Annotation("component").add(new String[]{"ModelLogic"}),
        			new Annotation("method").add(new String[]{"terminateMC"})});
        	addModelAnnotations(xct);
        	Svc.Xct.begin(xct);
        }
        try  {
            // Runs before the termination time is set; its body here is empty, so it has an effect
            // only when overridden.
            terminateTimers(ret);         
            
            // Stamp the termination time from the event's creation time, or the current time if unavailable.
            XsDateTime currentTime = null;

        // The creation time of the current event is preferred, so the termination time matches the
        // event that caused it. Any Exception while reading it, including a NullPointerException
        // when no current event has been set, falls back to a new XsDateTime().
        try {
                currentTime = new XsDateTime( getCurrentEvent().getEventParser().getCreationTime() );
        }
        catch ( Exception e ) {
        currentTime = new XsDateTime();
        }
        
            setTerminationTime( currentTime );
            
            // The deletion mark and the terminated flag come last; if setTerminationTime throws,
            // neither is set and the exception propagates once the XCT scope is closed.
            setIsReadyForDeletion(XsBoolean.TRUE);
            ret.setTerminated(true);
            if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID() );
        }
        finally  {
            if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }

       
    /**
     * Has nothing to cancel at this level; being public and non-final, it can be overridden to
     * cancel timers before terminate stamps the time.
     */
    public void terminateTimers( MCInstanceProcessingResult ret ) throws OMRuntimeException {
    }
    
    
    /**
     * Maps a queued trigger id to its trigger method and is called by triggerSitutations on the
     * instance stored in each SituationReference. Ids other than the two constants match no case
     * and do nothing, and the trigger's boolean result is discarded.
     */
    public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
        switch(situationID) {
            case T_VERIFY_TROUBLE_TICKET_ASSIGNMENT_TRIGGER:
            // A stop already recorded on ret cancels this trigger with a FINER trace; return and
            // break have the same effect here, because nothing but the final return follows the
            // switch.
            if (ret.isStopFurtherExecution()) {
                if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_VERIFY_TROUBLE_TICKET_ASSIGNMENT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                return;
            }
            else {
                try {
                    triggerT_Verify_Trouble_Ticket_Assignment_Trigger( situationList, terminateList, ret );
                }
                catch(Throwable t) {
                    // Any Throwable from the trigger, including one that escaped its own map
                    // handling, is described with the trigger's display name, id and method name
                    // and passed to handleTriggerExecutionThrowable; it is not rethrown here.
                    TriggerExecutionInformation executionInformation = new TriggerExecutionInformation( ret.getMcInstanceExecutionInformation(), 
                                                                                                        "Verify Trouble Ticket Assignment Trigger", 
                                                                                                        "Verify_Trouble_Ticket_Assignment_Trigger", 
                                                                                                        "triggerT_Verify_Trouble_Ticket_Assignment_Trigger", 
                                                                                                        null );
                    MCExceptionHandler.handleTriggerExecutionThrowable( this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );  

                }
            }
            break;
            // Same stop check and error handling for the exit trigger, id 1.
            case T_VERIFY_TROUBLE_TICKET_EXIT_TRIGGER:
            if (ret.isStopFurtherExecution()) {
                if(logger.isLoggable(WsLevel.FINER)) logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_VERIFY_TROUBLE_TICKET_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                return;
            }
            else {
                try {
                    triggerT_Verify_Trouble_Ticket_Exit_Trigger( situationList, terminateList, ret );
                }
                catch(Throwable t) {
                    TriggerExecutionInformation executionInformation = new TriggerExecutionInformation( ret.getMcInstanceExecutionInformation(), 
                                                                                                        "Verify Trouble Ticket Exit Trigger", 
                                                                                                        "Verify_Trouble_Ticket_Exit_Trigger", 
                                                                                                        "triggerT_Verify_Trouble_Ticket_Exit_Trigger", 
                                                                                                        null );
                    MCExceptionHandler.handleTriggerExecutionThrowable( this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );  

                }
            }
            break;
        }
        return;
    }
    
    /**
     * Returns the configuration given to the constructor; the exception handlers receive it
     * through this method.
     */
    public Config getConfig() {
        return CONFIG;
    }
    
    /**
     * One metadata object per instance, built with fixed model and context identifiers; its
     * instance-specific fields are filled in each time the getter below runs.
     */
    private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata( "VerifyNetworkTroubleProcess", "VerifyNetworkTroubleProcess", true, "INCIDENTPROBLEMMANAGEMNTMM", "DCL_VRFYNTWRKTR_20091109201710" );
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
        // Restamps the persistent instance ID and hiid on every call, so each caller receives the
        // same object, updated to the current values.
        staticMCInstanceMetadata.setMciID(this.getPersistentInstanceID());
        staticMCInstanceMetadata.setHiid(this.getHiid());
        return staticMCInstanceMetadata;
    }
    
        /**
         * Decimal text of the persistent instance ID, used in trace messages and in the XCT
         * association. For example, a persistent ID of 42 gives "42".
         */
        private String getInstanceID() {
        return Long.toString(getPersistentInstanceID());
    }
    
        /**
         * Returns a fixed string, the same for every instance.
         */
        public String getLoggerPrefix() {
        return "com.ibm.wbimonitor.mm.IncidentProblemManagementMM.20091109201710";
    }
    
    /**
     * Adds the model id, model version and context id as child annotations and returns the same
     * annotation; every XCT scope opened in this class gets these three tags.
     */
    protected Annotation addModelAnnotations(Annotation ht) {
		ht.add(new Annotation[]{
			new Annotation("mmId").add(new String[]{"IncidentProblemManagementMM"}),
			new Annotation("mmVersion").add(new String[]{"20091109201710"}),
			new Annotation("mcId").add(new String[]{"VerifyNetworkTroubleProcess"})
		});
		return ht;
	}
    
    // * Trigger Support
    
    // Trigger id definitions.
    static final int T_VERIFY_TROUBLE_TICKET_ASSIGNMENT_TRIGGER = 0;
    /**
     * Each of these ids serves both as the elementId stored in a SituationReference and as a case
     * label in triggerSituation, so any new trigger needs its own distinct id and a matching case.
     */
    static final int T_VERIFY_TROUBLE_TICKET_EXIT_TRIGGER = 1;
    
    /**
     * This method is used to schedule the provided trigger instance in the provided list.
     */
    protected final void addTriggeredElement(List<SituationReference> elementList, IMonitoringContextInstance instance, MCInstanceProcessingResult ret) {
        // Queues a reference built from the instance and ret alone, with no element id and no
        // duplicate check, so repeated calls add repeated entries.
        SituationReference elementReference = new SituationReference(instance, ret);
        elementList.add(elementReference);
        return; 
    }
    
    /**
     * Schedules the element only if the same element id for the same instance is not already in the list,
     * so that a trigger is executed only once.
     */
    protected final void addTriggeredElement(List<SituationReference> elementList, IMonitoringContextInstance instance, int elementId, MCInstanceProcessingResult ret) {
        // Linear scan: an entry matches when its element id is equal and its instance is equal by
        // equals(). Because triggerSitutations clears the list only after its loop, entries
        // already executed still count, so an instance and id pair queued through this method runs
        // at most once per pass. For example, with [(this,0)] queued, adding (this,0) changes
        // nothing, while adding (this,1) appends a second entry.
        boolean found = false;
        
        for(int x = 0; x < elementList.size(); x++) {
            if(elementList.get(x).getElementId() == elementId && elementList.get(x).getInstance().equals(instance)) {
                found = true;
                break;
            }
        }
        
        if (!found) {
            SituationReference elementReference = new SituationReference(instance, ret, elementId);
            elementList.add(elementReference);
        }
        
        return; 
    }
    
    /**
     * Executes the queued trigger references in order, then empties the queue. Each reference's
     * instance first receives this instance's current event, then triggerSituation is called on it
     * with the shared lists and the reference's own processing result.
     */
    protected final void triggerSitutations(List<SituationReference> situationList, List<SituationReference> terminateList) throws OMRuntimeException {
        final String METHOD = "triggerSitutations(List situationList, List terminateList)";
        if(this.getLogger().isLoggable(WsLevel.FINER)) this.getLogger().logp( WsLevel.FINER, this.getLoggerName(), METHOD, "Entry:\n\tsituationList=" + situationList + "\n\tterminateList=" + terminateList );
        
        // The bound is re-read on every pass, so triggers that append to situationList while they
        // run are executed in the same call. For example, if the entry at index 0 queues a second
        // entry, the size grows from 1 to 2 and index 1 runs next. An Iterator over the ArrayList
        // the handlers pass would throw ConcurrentModificationException on such appends.
        for(int i = 0; i < situationList.size(); i++) {            
            SituationReference sitReference = situationList.get(i);
            sitReference.getInstance().setCurrentEvent(this.getCurrentEvent());
            sitReference.getInstance().triggerSituation(situationList, terminateList, sitReference.getElementId(), sitReference.getMcInstanceProcessingResult() );
        }
        
        // Cleared only after the loop; if triggerSituation throws, the loop stops and the
        // remaining entries stay in the list.
        situationList.clear();
        
        if(this.getLogger().isLoggable(WsLevel.FINER)) this.getLogger().logp( WsLevel.FINER, this.getLoggerName(), METHOD, "Exit");
        
        return;
    }
    
    // * Terminate support
    
    protected final void terminateInstances(List<SituationReference> terminateList) throws OMRuntimeException {
        // Calls terminate on each queued instance with the processing result stored in its
        // reference, after giving it this instance's current event, so the termination time can
        // come from that event's creation time. The size is re-read on each pass, so entries
        // appended during the loop are processed too, and the list is cleared afterwards.
        final String METHOD = "terminateInstances(List terminateList)";
                if(this.getLogger().isLoggable(WsLevel.FINER)) this.getLogger().logp( WsLevel.FINER, this.getLoggerName(), METHOD, "Entry:\n\tterminateList=" + terminateList );
        
        for(int i = 0; i < terminateList.size(); i++) {
            SituationReference instanceReference = terminateList.get(i);
            instanceReference.getInstance().setCurrentEvent(this.getCurrentEvent());
            instanceReference.getInstance().terminate( instanceReference.getMcInstanceProcessingResult() );            
        }
         
        terminateList.clear();
                        
        if(this.getLogger().isLoggable(WsLevel.FINER)) this.getLogger().logp( WsLevel.FINER, this.getLoggerName(), METHOD, "Exit");
        return;
    }
    
    /**
     * Sends each pending CommonBaseEvent through MCEventEmitter in list order, then clears the
     * list. If a send throws, the remaining events are not sent and the list is not cleared, so it
     * still holds the events already sent.
     */
    protected final void sendPendingEvents( ArrayList<CommonBaseEvent> pendingEvents ) throws OMRuntimeException {
        final String METHOD = "sendPendingEvents (ArrayList pendingEvents)";
                if(this.getLogger().isLoggable(WsLevel.FINER)) this.getLogger().logp( WsLevel.FINER, this.getLoggerName(), METHOD, "Entry:\n\tpendingEvents=" + pendingEvents );

        Iterator<CommonBaseEvent> cbeIterator = pendingEvents.iterator(); 
        while (cbeIterator.hasNext()) {
            MCEventEmitter.sendEvent( cbeIterator.next(), this.getLogger(), this.getLoggerName() );
        }

        pendingEvents.clear();

        if(this.getLogger().isLoggable(WsLevel.FINER)) this.getLogger().logp( WsLevel.FINER, this.getLoggerName(), METHOD, "Exit" );
    }
    
    /**
     * Overridable accessor that the protected helpers use for logging in place of the static
     * field.
     */
    protected String getLoggerName() {
        return loggerName;
    }   

    /**
     * Overridable accessor that the protected helpers use for logging in place of the static
     * logger.
     */
    protected Logger getLogger() {
        return logger;
    }   
    
    // Current AnnotatedEvent
    private AnnotatedEvent annotatedEvent = null;
    /**
     * Replaces the event being processed, which is null until the first handler runs; each handler
     * calls this first, and triggerSitutations and terminateInstances copy the value onto the
     * instances they call.
     */
    public void setCurrentEvent(AnnotatedEvent annotatedEvent) {
        this.annotatedEvent = annotatedEvent; 
    }
    /**
     * Read by the map XPath evaluation, by terminate for the creation time, and by the exception
     * handlers when they report a failure.
     */
    public AnnotatedEvent getCurrentEvent() {
        return this.annotatedEvent;
    }
}
