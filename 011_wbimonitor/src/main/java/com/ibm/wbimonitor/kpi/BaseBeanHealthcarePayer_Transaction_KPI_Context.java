/*
 * Implements one KPI context's runtime logic: a timed check of whether the average elapsed
 * duration of transactions exceeds its target, and the outbound alert event sent when it does. A
 * time event enters through onOM_OnTimeEventEntry. Once the scheduled evaluation time is reached,
 * it queues situation 1 and moves the schedule three minutes past the event time. triggerSituation
 * handles that situation ID by calling the trigger method. The trigger fires only when the
 * comparison turns from false to true; it then builds the alert XML with fireMapMap_122, parses it
 * into a Common Base Event and sends it. Two fields, the last comparison result and the next
 * evaluation time, carry state between calls.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseKpiContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

public abstract class BaseBeanHealthcarePayer_Transaction_KPI_Context extends BaseKpiContext implements BaseHealthcarePayer_Transaction_KPI_Context {

	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kc.BaseBeanHealthcarePayer_Transaction_KPI_Context";
	/**
	 * Messages resolve through the runtimeMessages resource bundle. Every trace call below is
	 * wrapped in an isLoggable check, so message strings are only concatenated when that level is
	 * enabled.
	 */
	private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Set once by the constructor. It supplies the model ID and version written into the outbound
     * event, and it is passed to both exception handlers.
     */
    private final Config CONFIG;

    /**
     * Situation ID shared by two places: the value queued in onOM_OnTimeEventEntry and the case
     * matched in triggerSituation. Changing one without the other means the queued situation is
     * never handled.
     */
    private static final int T_AVG_ECAPSED_DURATION = 1;
    /**
     * Result of the previous gating comparison, used to detect a false-to-true change. It starts
     * null, and the gating check calls toBoolean on it, so it must hold a value before the first
     * evaluation.
     */
    private XsBoolean lastEvaluationT_Avg_Ecapsed_Duration=null;
    /**
     * Earliest time the next check may run. It starts null, and onOM_OnTimeEventEntry compares
     * against it directly, so it must be set before the first time event arrives.
     */
    private XsDateTime nextEvalTime_1T_Avg_Ecapsed_Duration=null;

    public BaseBeanHealthcarePayer_Transaction_KPI_Context(Config config) {
		super();
        this.CONFIG = config;
    }



    
    /**
     * Runs on each time event and decides whether the periodic KPI check is due. Situations are
     * only queued here; they are executed afterwards by triggerSitutations.
     */
    public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {

		final String METHOD = "onOM_OnTimeEventEntry";
   		if(logger.isLoggable(WsLevel.FINER)) 
   		{
               logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
   		}
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
        // Must come first: currentEvent is read just below, and the exception handlers later call
        // getCurrentEvent.
        setCurrentEvent(event);
        
        XsDateTime currentTime=null;
		try
		{
            // The event's creation time drives the schedule, so evaluation follows event time
            // rather than wall-clock time.
            currentTime= new XsDateTime(currentEvent.getCreationTime());
		}
		catch (Exception exception)
		{
			// if we couldn't construct the date from the event then use the curr date/time
			currentTime = new XsDateTime ();
		}


            //trigger once the next evaluation time has been reached, then schedule the next one
		if (currentTime.greaterOrEqual(getNextEvalTime_1T_Avg_Ecapsed_Duration().getInTimezone(XsDuration.ZERO)).toBoolean())
        {
            if(logger.isLoggable(WsLevel.FINER)) 
    		{
                   logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:"+T_AVG_ECAPSED_DURATION);
    		}
            addTriggeredElement(situationList, this, T_AVG_ECAPSED_DURATION, ret);
            // Example: with the next evaluation at 10:00:00Z and an event created at 10:01:30Z,
            // the check fires and the next evaluation becomes 10:04:30Z. An event at 10:03:00Z
            // would then be skipped. The stored time is converted to a zero offset before
            // comparison.
            setNextEvalTime_1T_Avg_Ecapsed_Duration(currentTime.add(new XsDuration("P0DT0H3M")));
        }
		else
		if(logger.isLoggable(WsLevel.FINER)) 
		{
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList"+T_AVG_ECAPSED_DURATION);
		}

		// Queued triggers run before terminateInstances, so any termination requested while
		// triggering is applied after every trigger has finished.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if(logger.isLoggable(WsLevel.FINER)) 
		{
		       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}

	}


    
// TRIGGER: AvgElapsedDuration event
	public XmlDocumentFragment fireMapMap_122() throws OMRuntimeException {

		// Builds the alert as a Common Base Event XML tree, setting each attribute and child by
		// XPath-like paths. The result is returned as a serialized fragment.
		if(logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_122", "Entry: MCIID=" + getFrameworkInstanceID());
        }
		try { 
		URI cbeNamespaceURI = new URI(
				"http://www.ibm.com/AC/commonbaseevent1_0_1");
		// Prefix table used when resolving every path below. The xsi prefix is needed for the
		// xsi:type attribute on situationType.
		NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(
				new String[] { 
				          "cbe", cbeNamespaceURI.toString(), 
                          "xsi","http://www.w3.org/2001/XMLSchema-instance"});
		RootElementNode root = new RootElementNode(cbeNamespaceURI,
				"CommonBaseEvent");
		// Declared on the root itself so the serialized XML carries the cbe namespace and can be
		// parsed back into an event.
		root.getNamespaceDeclarations().addNamespaceDeclaration("cbe",
				cbeNamespaceURI);
        root.setNodeAtPath("cbe:CommonBaseEvent/@extensionName",
				xPathPrefixes, "OutBoundEventAlert");
        
		// Severity and priority are fixed values for every alert from this trigger.
		root
				.setNodeAtPath("cbe:CommonBaseEvent/@severity",
						xPathPrefixes, Short.toString((short) 10));
		root
				.setNodeAtPath("cbe:CommonBaseEvent/@priority",
						xPathPrefixes, Short.toString((short) 50));
		// Stamped with the moment the alert is built, not with the creation time of the triggering
		// event.
		root.setNodeAtPath(
				"cbe:CommonBaseEvent/@creationTime", xPathPrefixes,
				(new XsDateTime()).toString());
		root.setNodeAtPath("cbe:CommonBaseEvent/@version",
				xPathPrefixes, "1.0.1");
		// ContextData
        root.CBE_addContextDataElement("MonitoringModelName", "string", "HealthcarePayer", "contextDataElements", "contextValue");
		root.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
		// The model version is concatenated with an empty string to turn it into a string value.
		root.CBE_addContextDataElement("MonitoringModelVersion", "string", getConfig().getModelVersion()+"", "contextDataElements", "contextValue");
        // Context name and ID come from staticMCInstanceMetadata, so they are the same for every
        // alert.
        root.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
		root.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
        // getInstanceID returns a constant, so ContextID always holds the context definition name
        // rather than a per-instance key.
        if(getInstanceID() != null) {
        root.CBE_addContextDataElement("ContextID", "string", getInstanceID(), "contextDataElements", "contextValue");
        }
        
        // Joins the model ID, a fixed model timestamp and the context definition ID with slashes.
        root.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2008-07-30T12:05:02Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
		// Custom extended data
		root.CBE_addExtendedDataElement(
				new String[] { "BusinessSituationName" }, "string", 
                XPathFunctionsAndOperators.toString(Constants.constant74),
				new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
				"extendedDataElements", "children", "values");
		// source component
		root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component",
				xPathPrefixes, CBEUtil.getSourceComponent());
        // All sourceComponentId attributes come from CBEUtil getters, so the alert is described as
        // coming from the component that emits it.
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType",
				xPathPrefixes, CBEUtil.getSourceComponentIdType());
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment",
				xPathPrefixes, CBEUtil.getSourceExecutionEnvironment());
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",
				xPathPrefixes, CBEUtil.getSourceInstanceId());
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location",
				xPathPrefixes, CBEUtil.getSourceLocation());
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType",
				xPathPrefixes, CBEUtil.getSourceLocationType());
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId",
				xPathPrefixes, CBEUtil.getSourceProcessId());
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent",
				xPathPrefixes, CBEUtil.getSourceSubComponent());
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId",
				xPathPrefixes, CBEUtil.getSourceThreadId());
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType",
				xPathPrefixes, CBEUtil.getSourceComponentType());
		// Custom situation
		root.setNodeAtPath(
				"cbe:CommonBaseEvent/cbe:situation/@categoryName",
				xPathPrefixes, "ReportSituation");
		// The situation is written as a ReportSituation with EXTERNAL reasoning scope;
		// categoryName and xsi:type must agree.
		root
				.setNodeAtPath(
						"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type",
						xPathPrefixes, "cbe:ReportSituation");
		root
				.setNodeAtPath(
						"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope",
						xPathPrefixes, "EXTERNAL");
		root.setNodeAtPath(
				"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory",
				xPathPrefixes, "ecode");
		if(logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_122", "Exit: MCIID=" + getFrameworkInstanceID());
        }
		// Serializes the whole tree. The caller parses this string back into a CommonBaseEvent.
		return new XmlDocumentFragment(root.toString());
		} catch (Exception ex) {
            // OMRuntimeException passes through unchanged and anything else is wrapped, so callers
            // only handle one exception type.
            if(ex instanceof OMRuntimeException)
                throw (OMRuntimeException)ex;
            throw new OMRuntimeException(ex);
        }
	}

	// ClassName: AvgElapsedDuration
    public XsBoolean triggerT_Avg_Ecapsed_Duration(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException { 
    
        // Gated trigger. It checks the stop flag, evaluates the edge condition, maps and parses
        // the event, checks the stop flag again, then sends. It returns TRUE only when the send
        // step was reached.
        if(logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Avg_Ecapsed_Duration(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
        }
		
        XsBoolean retVal = XsBoolean.FALSE;
		// If the monitoring core executing me is configured to stop, then we stop normally.
		if (ret.isStopFurtherExecution()) {
			// The monitor core is configured to stop so halt further execution normally. 
	        if(logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Avg_Ecapsed_Duration(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
	        }
			return XsBoolean.FALSE;
		}
		
		// The gating check also updates lastEvaluation, so calling it twice in one pass would lose
		// the edge.
		if (evaluteGatingConditionT_Avg_Ecapsed_Duration().toBoolean() == true){
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Avg_Ecapsed_Duration(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : "+"[TG] HealthcarePayer_transaction_KPI_Context/Avg_ecapsed_duration");
        }
        	try {    
	            ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>(); 
	            // Rechecked inside the try block right before mapping.
	            if (ret.isStopFurtherExecution()) {
	            	// The monitor core is configured to stop so halt further execution normally. 
        	        if(logger.isLoggable(WsLevel.FINER)) {
        	            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Avg_Ecapsed_Duration(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        	        }
	            	return XsBoolean.FALSE;
	            }
	            MCInstanceProcessingResult mcInstanceProcessingResult = ret; 
		        try {
		            BaseHealthcarePayer_Transaction_KPI_Context mapContext = this; 
		            // The map's failure is caught below and handled, not rethrown, so one bad
		            // mapping does not abort the surrounding processing.
		            XmlDocumentFragment outboundEvent = fireMapMap_122();
		            if (logger.isLoggable(WsLevel.FINER)) {
		                logger.logp(WsLevel.FINER, LOGGER_NAME,
		                        "triggerT_Avg_Ecapsed_Duration", "about to construct CBE with outbound event content\n"
		                                + outboundEvent.getContentAsString());
		            }
		            // The formatter returns an array; the fragment holds a single CommonBaseEvent
		            // root, so element 0 is the event.
		            events.add(EventFormatter.eventsFromCanonicalXMLDoc(
		                    outboundEvent.getContentAsString())[0]);
                } catch (Throwable t) {
                    // Handle map exception
                    OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(
                            mcInstanceProcessingResult
                                    .getMcInstanceExecutionInformation(),
                            "AvgElapsedDuration event",
                            "AvgElapsedDuration_event",
                            "fireMapMap_122");
                    // Records the failure against the current event with the map's display name,
                    // ID and method name. That lets the stop flag be checked again just after this
                    // handler.
                    MCExceptionHandler.handleOutboundEventExecutionThrowable(
                            getConfig(), t, executionInformation,
                            mcInstanceProcessingResult, getCurrentEvent(), logger,
                            LOGGER_NAME);
                }
                // If we're supposed to stop further execution, then do that.
                if (ret.isStopFurtherExecution()) {
                	// The monitor core is configured to stop so halt further execution normally. 
            	        if(logger.isLoggable(WsLevel.FINER)) {
            	            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Avg_Ecapsed_Duration(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
            	        }
                	return XsBoolean.FALSE;
                }          
	            // If mapping failed and execution was not stopped, the list is empty here and the
	            // method still reports TRUE.
	            sendPendingEvents(events);
		        retVal = XsBoolean.TRUE;
            } catch (Exception ex) {
                // Same wrapping rule as in fireMapMap_122: OMRuntimeException is rethrown as is,
                // everything else is wrapped.
                if(ex instanceof OMRuntimeException)
                    throw (OMRuntimeException)ex;
                throw new OMRuntimeException(ex);
            }
        } else {
        	retVal = XsBoolean.FALSE;
        }
      
        if(logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Avg_Ecapsed_Duration(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + retVal);
        }
        
        return retVal;
    }
    
    /* Evaluate whether the Monitoring Context should fire its T_Avg_Ecapsed_Duration trigger. */
    private XsBoolean evaluteGatingConditionT_Avg_Ecapsed_Duration() throws OMRuntimeException {
        try 
        {
        	// Stored result from the last call. Its value decides whether the current result
        	// counts as a change.
        	XsBoolean previousEvaluation = this.getLastEvaluationT_Avg_Ecapsed_Duration(); 
        	if(logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Avg_Ecapsed_Duration()", "previousEvaluation is " + previousEvaluation);
            
        	// True when the average elapsed duration compares greater than its target under XPath
        	// general comparison, which is true if any item pair satisfies the comparison.
        	XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompGt(this.getK_Average_Elapsed_Duration_Of_Transaction(),
                            this.getK_Average_Elapsed_Duration_Of_Transaction_Target()));
            if(logger.isLoggable(WsLevel.FINEST))
        		logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Avg_Ecapsed_Duration()", "currentEvaluation is " + currentEvaluation);
        	
            // Edge detection. Example: previous FALSE, average 12 and target 10 give TRUE, which
            // differs, so it is stored and TRUE is returned. Then 15 against 10 gives TRUE again,
            // which is unchanged, so FALSE is returned. Then 8 gives FALSE, which is stored. Then
            // 11 fires again.
            if ((currentEvaluation != null)  && ( previousEvaluation.toBoolean() != currentEvaluation.toBoolean() ))
        	{
        		if(logger.isLoggable(WsLevel.FINEST))
            		logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Avg_Ecapsed_Duration()", "setting previousEvaluation to " + currentEvaluation);
                // Stored on both rising and falling changes. A falling change re-arms the trigger
                // without firing it.
                this.setLastEvaluationT_Avg_Ecapsed_Duration(currentEvaluation);
                
                if (currentEvaluation.toBoolean())
                	return XsBoolean.TRUE;
            }
            
            // Reached when nothing changed or when the value fell to false.
            return XsBoolean.FALSE;
        } catch (Exception ex) {
            if(ex instanceof OMRuntimeException)
                throw (OMRuntimeException)ex;
            throw new OMRuntimeException(ex);
        }
    }
    
    public void setLastEvaluationT_Avg_Ecapsed_Duration(XsBoolean value) throws OMRuntimeException {
        this.lastEvaluationT_Avg_Ecapsed_Duration=value;
    }
    
    public XsBoolean getLastEvaluationT_Avg_Ecapsed_Duration() throws OMRuntimeException {
        return lastEvaluationT_Avg_Ecapsed_Duration;
    }
    
    /**
     * Read by onOM_OnTimeEventEntry and advanced by three minutes each time the check fires.
     */
    public XsDateTime getNextEvalTime_1T_Avg_Ecapsed_Duration() throws OMRuntimeException {
        return nextEvalTime_1T_Avg_Ecapsed_Duration;
    }

    public void setNextEvalTime_1T_Avg_Ecapsed_Duration(XsDateTime time) throws OMRuntimeException {
        nextEvalTime_1T_Avg_Ecapsed_Duration =time;
    }
    /**
     * Dispatches a queued situation by ID. It honors the stop flag and routes any Throwable from
     * the trigger to the trigger exception handler instead of propagating it.
     */
    public void triggerSituation(List<SituationReference> situationList,
    		List<SituationReference> terminateList, 
    		int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
    	// Only T_AVG_ECAPSED_DURATION has a case, so any other ID is ignored.
    	switch(situationID) {
        case T_AVG_ECAPSED_DURATION:
            if (ret.isStopFurtherExecution()) {
            	// The monitor core is configured to stop so halt further execution normally. 
    	        if (logger.isLoggable(WsLevel.FINER)) {
    	            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AVG_ECAPSED_DURATION", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
    	        }
    	        return;
            }      
            try {
               triggerT_Avg_Ecapsed_Duration(situationList, terminateList, ret);
            } catch (Throwable t) {
                // The failure record carries the trigger's display name, ID, method name and the
                // condition text, so a logged failure can be matched to its rule.
                TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
                        ret
                                .getMcInstanceExecutionInformation(),
                        "Avg ecapsed duration",
                        "Avg_ecapsed_duration",
                        "triggerT_Avg_Ecapsed_Duration",
                        "Average_Elapsed_Duration_of_transaction > Average_Elapsed_Duration_of_transaction/Target");
                MCExceptionHandler.handleTriggerExecutionThrowable(
                        getConfig(), t, executionInformation, ret,
                        getCurrentEvent(), logger, LOGGER_NAME);
            }
            break; 
    	}
    }
    public Config getConfig()
    {
      return CONFIG;
    }


    /**
     * Display name and ID of the context definition. They are reported as MonitoringContextName
     * and MonitoringContextID in each alert.
     */
    private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata(
            "HealthcarePayer transaction KPI Context","HealthcarePayer_transaction_KPI_Context",
            true, null, null);

    public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
    {
        return staticMCInstanceMetadata;
    }
    /**
     * Fixed string used both in trace output and as the ContextID of outbound events.
     */
    private String getInstanceID() {
        return "HealthcarePayer_transaction_KPI_Context";
    }
    private String getFrameworkInstanceID() {
        return "HealthcarePayer_transaction_KPI_Context";
    }
	/**
	 * Namespace prefix for this model's loggers, built from the model name and the stamp also used
	 * in LOGGER_NAME.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm."+"HealthcarePayer.20080730120502";
	}    
	/**
	 * Has no effect in this class.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {

	}

	/**
	 * Has no effect in this class; terminateInstances in onOM_OnTimeEventEntry is the only
	 * termination step shown here.
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {

	}

	/**
	 * Has no effect in this class.
	 */
	public void complete(EventWrapper event) throws OMRuntimeException {

	}
}
