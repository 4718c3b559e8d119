/*
 * Runs five threshold alerts for a claim summary monitoring context on a one-minute schedule, and
 * emits an outbound CommonBaseEvent when an alert's KPI-over-target condition turns true.
 * onOM_OnTimeEventEntry compares the time event's creation time with each alert's next-evaluation
 * time, queues each due alert ID with addTriggeredElement, pushes that alert's deadline one minute
 * ahead, and then hands the list to triggerSitutations. triggerSituation maps an ID to its trigger
 * method. The trigger asks its gating method whether the condition has just changed from false to
 * true, and only then builds XML with one fireMapMap method, parses it and sends it. Each alert
 * keeps two fields of state between calls: the last stored gating result and the next evaluation
 * time. Every step checks ret.isStopFurtherExecution, and triggerSituation passes any Throwable
 * from a trigger method to MCExceptionHandler.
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

/**
 * The ten mutable fields below are per-instance state that lasts between calls.
 * onOM_OnTimeEventEntry reads and advances the nextEvalTime fields, and each gating method reads
 * and replaces one lastEvaluation field. Alerts therefore fire correctly only when the same
 * instance sees successive time events.
 */
public abstract class BaseBeanClaim_Summary extends BaseKpiContext implements BaseClaim_Summary {

	// Java logger setup
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kc.BaseBeanClaim_Summary";
    /**
     * Messages are resolved through the runtimeMessages resource bundle given to Logger.getLogger.
     * Every log call below is guarded with isLoggable, so the string concatenation is skipped when
     * FINER or FINEST is off.
     */
    private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

    // configuration parameters; provided at instantiation time
    private final Config CONFIG;

    // trigger IDs dispatched by triggerSituation
    private static final int T_TOO_MANY_PAID_CLAIMS_TRIGGER = 1;
    /**
     * IDs 1 to 5 are queued by onOM_OnTimeEventEntry through addTriggeredElement and matched as
     * case labels in triggerSituation. Two equal values would not compile because of the duplicate
     * case label. A new alert needs a constant here, a due check there and a case in the switch.
     */
    private static final int T_TOO_MANY_SUBMITTED_CLAIMS_ALERT_TRIGGER = 2;
    private static final int T_AVERAGE_CLAIMS_AMOUNT_ALERT_TRIGGER = 3;
    private static final int T_HIGHEST_CLAIM_AMOUNT_ALERT_TRIGGER = 4;
    private static final int T_TOTAL_CLAIM_AMOUNT_ALERT_TRIGGER = 5;
    
    /* Variables to hold previous evaluation of gating conditions */
    private XsBoolean lastEvaluationT_Too_Many_Paid_Claims_Trigger = null;
    /**
     * Each lastEvaluation field holds the gating result from the most recent change, not from
     * every evaluation. The gating method writes it only when the new result differs, and that is
     * what makes an alert fire once per false-to-true crossing.
     */
    private XsBoolean lastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger = null;
    private XsBoolean lastEvaluationT_Average_Claims_Amount_Alert_Trigger = null;
    private XsBoolean lastEvaluationT_Highest_Claim_Amount_Alert_Trigger = null;
    private XsBoolean lastEvaluationT_Total_Claim_Amount_Alert_Trigger = null;
 
    /* Variables to hold the next time this timer-triggered situation needs to be evaluated. */
    private XsDateTime nextEvalTime_1T_Too_Many_Paid_Claims_Trigger = null;
    /**
     * Each nextEvalTime field is the earliest event creation time at which its alert is queued
     * again. onOM_OnTimeEventEntry reads it through the getter, compares it at zero offset and,
     * when the alert is due, replaces it with the event time plus one minute.
     */
    private XsDateTime nextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger = null;
    private XsDateTime nextEvalTime_1T_Average_Claims_Amount_Alert_Trigger = null;
    private XsDateTime nextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger = null;
    private XsDateTime nextEvalTime_1T_Total_Claim_Amount_Alert_Trigger = null;

    /**
     * The config is kept for the object's lifetime and returned by getConfig. It supplies the
     * model ID and version written into outbound events, and it is handed to MCExceptionHandler on
     * every trigger or outbound-event failure.
     */
    public BaseBeanClaim_Summary(Config config) {
        this.CONFIG = config;
    }

        		
    /**
	 * Processing Model Entry
	 * @param event
	 * @param ret
	 * @throws OMRuntimeException
	 */
	public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Handles one time event in two phases. First, each of the five alerts whose deadline has
		// passed is queued and rescheduled. Only then are the queued alerts run and any collected
		// terminations applied.
		String METHOD = "onOM_OnTimeEventEntry";

        if( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
        
        // Both lists are created fresh on each call, so nothing queued by an earlier time event
        // carries over. terminateList goes to triggerSitutations and then to terminateInstances,
        // so entries added during the trigger run are acted on in this same call.
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        // This must run before the creation-time read below, which uses the currentEvent field. It
        // must also run before any trigger, because the exception handlers receive
        // getCurrentEvent().
        setCurrentEvent(event);

        XsDateTime currentTime = null;
        // Scheduling follows the event's own creation time rather than the local clock, so the
        // one-minute spacing is measured between event timestamps. Any exception here, not only a
        // missing time, switches to the fallback.
        try {
        	currentTime = new XsDateTime(currentEvent.getCreationTime());
        }catch( Exception e ){
        	// If the current time cannot be retrieved from the event, use the server time
        	currentTime = new XsDateTime();
        }
        
        //----------------------------------------------------------------------------------
        // Add situations to execution stack if the time appropriate
        //---------------------------------------------------------------------------------- 
    	if (currentTime.greaterOrEqual(getNextEvalTime_1T_Too_Many_Paid_Claims_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
    		// The stored deadline is taken at zero offset before comparing. Example: deadline
    		// 10:00:00Z and an event created at 10:00:30Z gives 10:00:30 >= 10:00:00, so ID 1 is
    		// queued and the deadline becomes 10:01:30Z. An event created at 10:01:10Z then fails
    		// the check and leaves the deadline alone.
    		if( logger.isLoggable( WsLevel.FINER ) )
    			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:" + 1 ); 
    	
    		// This only queues the ID. The gating condition is not evaluated until
    		// triggerSitutations runs after all five checks, so the reschedule below happens even
    		// if the alert later fails or is cancelled.
    		addTriggeredElement(situationList,
    		              this,
    		              T_TOO_MANY_PAID_CLAIMS_TRIGGER,
    		              ret);
            /*
             *  When time,the datetime is incremented by the a duration equal to the evaluation granularity of 
             *  the situation (the interval the situation needs to be evaluated at)
             */
    		setNextEvalTime_1T_Too_Many_Paid_Claims_Trigger( currentTime.add(new XsDuration("P0DT0H1M")) );
    		
    	}else{
    		// When the alert is not due, its deadline is left as it is, so the same deadline is
    		// tested again against the next time event.
    		if( logger.isLoggable( WsLevel.FINER ) )
    			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList" + 1 ); 
    	}    	
    	// Same due check for the submitted-claims alert, ID 2. Each alert keeps its own deadline,
    	// so the set queued in one call depends on each deadline separately.
    	if (currentTime.greaterOrEqual(getNextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
    		if( logger.isLoggable( WsLevel.FINER ) )
    			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:" + 2 ); 
    	
    		addTriggeredElement(situationList,
    		              this,
    		              T_TOO_MANY_SUBMITTED_CLAIMS_ALERT_TRIGGER,
    		              ret);
            /*
             *  When time,the datetime is incremented by the a duration equal to the evaluation granularity of 
             *  the situation (the interval the situation needs to be evaluated at)
             */
    		setNextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger( currentTime.add(new XsDuration("P0DT0H1M")) );
    		
    	}else{
    		if( logger.isLoggable( WsLevel.FINER ) )
    			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList" + 2 ); 
    	}    	
    	// Average-amount alert, ID 3. The new deadline is always currentTime plus P0DT0H1M, a
    	// one-minute duration, counted from this event rather than from the old deadline. A late
    	// event therefore shifts every later deadline for the alert.
    	if (currentTime.greaterOrEqual(getNextEvalTime_1T_Average_Claims_Amount_Alert_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
    		if( logger.isLoggable( WsLevel.FINER ) )
    			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:" + 3 ); 
    	
    		addTriggeredElement(situationList,
    		              this,
    		              T_AVERAGE_CLAIMS_AMOUNT_ALERT_TRIGGER,
    		              ret);
            /*
             *  When time,the datetime is incremented by the a duration equal to the evaluation granularity of 
             *  the situation (the interval the situation needs to be evaluated at)
             */
    		setNextEvalTime_1T_Average_Claims_Amount_Alert_Trigger( currentTime.add(new XsDuration("P0DT0H1M")) );
    		
    	}else{
    		if( logger.isLoggable( WsLevel.FINER ) )
    			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList" + 3 ); 
    	}    	
    	// Highest-amount alert, ID 4. The order of these five blocks fixes the order in which IDs
    	// are appended to situationList: 1, 2, 3, 4, 5 when all are due.
    	if (currentTime.greaterOrEqual(getNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
    		if( logger.isLoggable( WsLevel.FINER ) )
    			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:" + 4 ); 
    	
    		addTriggeredElement(situationList,
    		              this,
    		              T_HIGHEST_CLAIM_AMOUNT_ALERT_TRIGGER,
    		              ret);
            /*
             *  When time,the datetime is incremented by the a duration equal to the evaluation granularity of 
             *  the situation (the interval the situation needs to be evaluated at)
             */
    		setNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger( currentTime.add(new XsDuration("P0DT0H1M")) );
    		
    	}else{
    		if( logger.isLoggable( WsLevel.FINER ) )
    			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList" + 4 ); 
    	}    	
    	// Total-amount alert, ID 5, the last one appended. Its deadline moves by the same
    	// one-minute step as the other four.
    	if (currentTime.greaterOrEqual(getNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
    		if( logger.isLoggable( WsLevel.FINER ) )
    			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:" + 5 ); 
    	
    		addTriggeredElement(situationList,
    		              this,
    		              T_TOTAL_CLAIM_AMOUNT_ALERT_TRIGGER,
    		              ret);
            /*
             *  When time,the datetime is incremented by the a duration equal to the evaluation granularity of 
             *  the situation (the interval the situation needs to be evaluated at)
             */
    		setNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger( currentTime.add(new XsDuration("P0DT0H1M")) );
    		
    	}else{
    		if( logger.isLoggable( WsLevel.FINER ) )
    			logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList" + 5 ); 
    	}    	

    	// The queued IDs run only after every due deadline has already moved forward. A failure
    	// while running an alert therefore still leaves it waiting a full minute before it is
    	// queued again.
    	triggerSitutations(situationList, terminateList);
    	// Applies whatever termination entries ended up in terminateList during the trigger run
    	// just above, so it must stay after triggerSitutations.
    	terminateInstances(terminateList);

    	if( logger.isLoggable( WsLevel.FINER ) ) 
        	logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
	}
	    
    /**
     * Generate Outbound Event
     */
    public XmlDocumentFragment fireMapMap_141() throws OMRuntimeException {
    
    	// Builds the XML for the Highest_Claim_Amount_Alert outbound event, called from
    	// triggerT_Highest_Claim_Amount_Alert_Trigger. The document is a CommonBaseEvent root with
    	// fixed header attributes, model and context identifiers, one BusinessSituationName
    	// extended element, source component details and a report situation.
    	if( logger.isLoggable( WsLevel.FINER ) ) 
        	logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_141", "Entry: MCIID=" + getFrameworkInstanceID() );

    	// Every step sits in one try block. Checked exceptions such as URISyntaxException from new
    	// URI, and any failure in the path setters, leave the method only as OMRuntimeException.
    	try{
        // The same namespace URI is used for the root element's namespace and for the cbe prefix
        // in every path below.
        URI namespaceURI_0 = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
        // The array alternates prefix and URI: cbe maps to the event namespace and xsi to the XML
        // Schema instance namespace. These bindings resolve the prefixes used in each
        // setNodeAtPath path.
        NamespaceDeclarations nsDecl_0 = new NamespaceDeclarations(new String[] { "cbe", namespaceURI_0.toString(), "xsi", "http://www.w3.org/2001/XMLSchema-instance" });
        RootElementNode eventNode_0 = new RootElementNode(namespaceURI_0, "CommonBaseEvent");
        // Declares cbe on the root element itself, so the serialized document carries its own cbe
        // binding when the trigger parses it back.
        eventNode_0.getNamespaceDeclarations().addNamespaceDeclaration("cbe",namespaceURI_0);
        // extensionName is ActionServicesEvent here and in fireMapMap_143, but MyEvent in the
        // other three builders.
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", nsDecl_0, "ActionServicesEvent");
        // Severity 10 and priority 50 are written as decimal text through Short.toString. All five
        // builders in this class use the same pair.
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@severity", nsDecl_0, Short.toString((short) 10));
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@priority", nsDecl_0, Short.toString((short) 50));
        // creationTime is the moment the event is built, not the inbound event's creation time
        // used for scheduling, so the two differ whenever the time event is older than now.
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", nsDecl_0, new XsDateTime().toString());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@version", nsDecl_0, "1.0.1");
        // The context data records the model name literal, then the model ID and version from the
        // config, then the context display name and ID from the static metadata. The version is
        // concatenated with an empty string to turn it into text.
        eventNode_0.CBE_addContextDataElement("MonitoringModelName", "string", "ClaimSummaryMM" , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID() , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringModelVersion", "string", getConfig().getModelVersion() + "" , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName() , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID() , "contextDataElements", "contextValue");
        // getInstanceID in this class returns a fixed non-null literal, so the ContextID element
        // is always added here.
        if (getInstanceID() != null) {
        	eventNode_0.CBE_addContextDataElement("ContextID", "string", getInstanceID() , "contextDataElements", "contextValue");
        }
        // ContextDef joins three parts with slashes: the model ID, a fixed literal and the context
        // definition ID. With model ID M and definition ID D, the value is M, slash, the literal,
        // slash, D.
        eventNode_0.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2009-07-01T16:41:02Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
        // The BusinessSituationName value comes from Constants.constant96. This constant and
        // extensionName are the only content that differs between the five builders.
        eventNode_0.CBE_addExtendedDataElement(new String[] { "BusinessSituationName"}, "string", XPathFunctionsAndOperators.toString(Constants.constant96), new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");
        // The ten sourceComponentId attributes are filled from CBEUtil getters at build time, not
        // copied from the inbound event.
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", nsDecl_0, CBEUtil.getSourceComponent());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", nsDecl_0, CBEUtil.getSourceComponentIdType());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", nsDecl_0, CBEUtil.getSourceExecutionEnvironment());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", nsDecl_0, CBEUtil.getSourceInstanceId());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", nsDecl_0, CBEUtil.getSourceLocation());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", nsDecl_0, CBEUtil.getSourceLocationType());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", nsDecl_0, CBEUtil.getSourceProcessId());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", nsDecl_0, CBEUtil.getSourceSubComponent());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", nsDecl_0, CBEUtil.getSourceThreadId());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", nsDecl_0, CBEUtil.getSourceComponentType());
        // The situation is a ReportSituation. The xsi:type path just below relies on the xsi
        // binding in nsDecl_0, so removing that pair from the array would break this step.
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", nsDecl_0, "ReportSituation");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", nsDecl_0, "cbe:ReportSituation");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", nsDecl_0, "EXTERNAL");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", nsDecl_0, "ecode");
        
	        
        if( logger.isLoggable( WsLevel.FINER ) ) 
	    	logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_141", "Exit: MCIID=" + getFrameworkInstanceID() );
        
        // The tree is serialized with toString and wrapped. The trigger method turns this text
        // back into a CommonBaseEvent with EventFormatter, so the output must stay a single,
        // parseable event document.
        return new XmlDocumentFragment(eventNode_0.toString());
    
        }catch( Exception e ){
        	// An OMRuntimeException is rethrown unchanged so it is not wrapped twice. Anything
        	// else, such as a URI syntax failure, is wrapped around the original exception.
        	if( e instanceof OMRuntimeException )
        		throw (OMRuntimeException)e;
        	else
        		throw new OMRuntimeException( e );
        }
    
    }	    
    
    /**
     * Generate Outbound Event
     */
    public XmlDocumentFragment fireMapMap_142() throws OMRuntimeException {
    
    	// Same layout as fireMapMap_141, but extensionName is MyEvent and the situation name comes
    	// from constant98. It builds the Too_many_paid_claims_Alert event for
    	// triggerT_Too_Many_Paid_Claims_Trigger.
    	if( logger.isLoggable( WsLevel.FINER ) ) 
        	logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_142", "Entry: MCIID=" + getFrameworkInstanceID() );

    	try{
        URI namespaceURI_0 = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
        NamespaceDeclarations nsDecl_0 = new NamespaceDeclarations(new String[] { "cbe", namespaceURI_0.toString(), "xsi", "http://www.w3.org/2001/XMLSchema-instance" });
        RootElementNode eventNode_0 = new RootElementNode(namespaceURI_0, "CommonBaseEvent");
        eventNode_0.getNamespaceDeclarations().addNamespaceDeclaration("cbe",namespaceURI_0);
        // MyEvent is the extension name shared by this builder, fireMapMap_144 and fireMapMap_145.
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", nsDecl_0, "MyEvent");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@severity", nsDecl_0, Short.toString((short) 10));
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@priority", nsDecl_0, Short.toString((short) 50));
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", nsDecl_0, new XsDateTime().toString());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@version", nsDecl_0, "1.0.1");
        eventNode_0.CBE_addContextDataElement("MonitoringModelName", "string", "ClaimSummaryMM" , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID() , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringModelVersion", "string", getConfig().getModelVersion() + "" , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName() , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID() , "contextDataElements", "contextValue");
        if (getInstanceID() != null) {
        	eventNode_0.CBE_addContextDataElement("ContextID", "string", getInstanceID() , "contextDataElements", "contextValue");
        }
        eventNode_0.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2009-07-01T16:41:02Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
        // constant98 fills BusinessSituationName. Changing it here affects only the paid-claims
        // alert's events.
        eventNode_0.CBE_addExtendedDataElement(new String[] { "BusinessSituationName"}, "string", XPathFunctionsAndOperators.toString(Constants.constant98), new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", nsDecl_0, CBEUtil.getSourceComponent());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", nsDecl_0, CBEUtil.getSourceComponentIdType());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", nsDecl_0, CBEUtil.getSourceExecutionEnvironment());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", nsDecl_0, CBEUtil.getSourceInstanceId());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", nsDecl_0, CBEUtil.getSourceLocation());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", nsDecl_0, CBEUtil.getSourceLocationType());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", nsDecl_0, CBEUtil.getSourceProcessId());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", nsDecl_0, CBEUtil.getSourceSubComponent());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", nsDecl_0, CBEUtil.getSourceThreadId());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", nsDecl_0, CBEUtil.getSourceComponentType());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", nsDecl_0, "ReportSituation");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", nsDecl_0, "cbe:ReportSituation");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", nsDecl_0, "EXTERNAL");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", nsDecl_0, "ecode");
        
	        
        if( logger.isLoggable( WsLevel.FINER ) ) 
	    	logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_142", "Exit: MCIID=" + getFrameworkInstanceID() );
        
        // The serialized text is parsed by the paid-claims trigger, which keeps the first
        // CommonBaseEvent it yields.
        return new XmlDocumentFragment(eventNode_0.toString());
    
        }catch( Exception e ){
        	if( e instanceof OMRuntimeException )
        		throw (OMRuntimeException)e;
        	else
        		throw new OMRuntimeException( e );
        }
    
    }	    
    
    /**
     * Generate Outbound Event
     */
    public XmlDocumentFragment fireMapMap_143() throws OMRuntimeException {
    
    	// Same layout as fireMapMap_141, also an ActionServicesEvent, but with constant100. It
    	// builds the Average_Claims_Amount_Alert event for
    	// triggerT_Average_Claims_Amount_Alert_Trigger.
    	if( logger.isLoggable( WsLevel.FINER ) ) 
        	logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_143", "Entry: MCIID=" + getFrameworkInstanceID() );

    	try{
        URI namespaceURI_0 = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
        NamespaceDeclarations nsDecl_0 = new NamespaceDeclarations(new String[] { "cbe", namespaceURI_0.toString(), "xsi", "http://www.w3.org/2001/XMLSchema-instance" });
        RootElementNode eventNode_0 = new RootElementNode(namespaceURI_0, "CommonBaseEvent");
        eventNode_0.getNamespaceDeclarations().addNamespaceDeclaration("cbe",namespaceURI_0);
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", nsDecl_0, "ActionServicesEvent");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@severity", nsDecl_0, Short.toString((short) 10));
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@priority", nsDecl_0, Short.toString((short) 50));
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", nsDecl_0, new XsDateTime().toString());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@version", nsDecl_0, "1.0.1");
        eventNode_0.CBE_addContextDataElement("MonitoringModelName", "string", "ClaimSummaryMM" , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID() , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringModelVersion", "string", getConfig().getModelVersion() + "" , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName() , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID() , "contextDataElements", "contextValue");
        if (getInstanceID() != null) {
        	eventNode_0.CBE_addContextDataElement("ContextID", "string", getInstanceID() , "contextDataElements", "contextValue");
        }
        eventNode_0.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2009-07-01T16:41:02Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
        // constant100 is the only value that sets this event apart from the highest-amount event
        // built by fireMapMap_141.
        eventNode_0.CBE_addExtendedDataElement(new String[] { "BusinessSituationName"}, "string", XPathFunctionsAndOperators.toString(Constants.constant100), new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", nsDecl_0, CBEUtil.getSourceComponent());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", nsDecl_0, CBEUtil.getSourceComponentIdType());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", nsDecl_0, CBEUtil.getSourceExecutionEnvironment());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", nsDecl_0, CBEUtil.getSourceInstanceId());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", nsDecl_0, CBEUtil.getSourceLocation());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", nsDecl_0, CBEUtil.getSourceLocationType());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", nsDecl_0, CBEUtil.getSourceProcessId());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", nsDecl_0, CBEUtil.getSourceSubComponent());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", nsDecl_0, CBEUtil.getSourceThreadId());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", nsDecl_0, CBEUtil.getSourceComponentType());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", nsDecl_0, "ReportSituation");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", nsDecl_0, "cbe:ReportSituation");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", nsDecl_0, "EXTERNAL");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", nsDecl_0, "ecode");
        
	        
        if( logger.isLoggable( WsLevel.FINER ) ) 
	    	logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_143", "Exit: MCIID=" + getFrameworkInstanceID() );
        
        return new XmlDocumentFragment(eventNode_0.toString());
    
        }catch( Exception e ){
        	if( e instanceof OMRuntimeException )
        		throw (OMRuntimeException)e;
        	else
        		throw new OMRuntimeException( e );
        }
    
    }	    
    
    /**
     * Generate Outbound Event
     */
    public XmlDocumentFragment fireMapMap_144() throws OMRuntimeException {
    
    	// Builds the Total_Claims_Amount_alert event for
    	// triggerT_Total_Claim_Amount_Alert_Trigger. It uses extensionName MyEvent and constant102
    	// and otherwise matches fireMapMap_141.
    	if( logger.isLoggable( WsLevel.FINER ) ) 
        	logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_144", "Entry: MCIID=" + getFrameworkInstanceID() );

    	try{
        URI namespaceURI_0 = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
        NamespaceDeclarations nsDecl_0 = new NamespaceDeclarations(new String[] { "cbe", namespaceURI_0.toString(), "xsi", "http://www.w3.org/2001/XMLSchema-instance" });
        RootElementNode eventNode_0 = new RootElementNode(namespaceURI_0, "CommonBaseEvent");
        eventNode_0.getNamespaceDeclarations().addNamespaceDeclaration("cbe",namespaceURI_0);
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", nsDecl_0, "MyEvent");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@severity", nsDecl_0, Short.toString((short) 10));
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@priority", nsDecl_0, Short.toString((short) 50));
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", nsDecl_0, new XsDateTime().toString());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@version", nsDecl_0, "1.0.1");
        eventNode_0.CBE_addContextDataElement("MonitoringModelName", "string", "ClaimSummaryMM" , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID() , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringModelVersion", "string", getConfig().getModelVersion() + "" , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName() , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID() , "contextDataElements", "contextValue");
        if (getInstanceID() != null) {
        	eventNode_0.CBE_addContextDataElement("ContextID", "string", getInstanceID() , "contextDataElements", "contextValue");
        }
        eventNode_0.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2009-07-01T16:41:02Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
        // constant102 fills BusinessSituationName for the total-amount alert.
        eventNode_0.CBE_addExtendedDataElement(new String[] { "BusinessSituationName"}, "string", XPathFunctionsAndOperators.toString(Constants.constant102), new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", nsDecl_0, CBEUtil.getSourceComponent());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", nsDecl_0, CBEUtil.getSourceComponentIdType());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", nsDecl_0, CBEUtil.getSourceExecutionEnvironment());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", nsDecl_0, CBEUtil.getSourceInstanceId());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", nsDecl_0, CBEUtil.getSourceLocation());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", nsDecl_0, CBEUtil.getSourceLocationType());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", nsDecl_0, CBEUtil.getSourceProcessId());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", nsDecl_0, CBEUtil.getSourceSubComponent());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", nsDecl_0, CBEUtil.getSourceThreadId());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", nsDecl_0, CBEUtil.getSourceComponentType());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", nsDecl_0, "ReportSituation");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", nsDecl_0, "cbe:ReportSituation");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", nsDecl_0, "EXTERNAL");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", nsDecl_0, "ecode");
        
	        
        if( logger.isLoggable( WsLevel.FINER ) ) 
	    	logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_144", "Exit: MCIID=" + getFrameworkInstanceID() );
        
        return new XmlDocumentFragment(eventNode_0.toString());
    
        }catch( Exception e ){
        	if( e instanceof OMRuntimeException )
        		throw (OMRuntimeException)e;
        	else
        		throw new OMRuntimeException( e );
        }
    
    }	    
    
    /**
     * Generate Outbound Event
     */
    public XmlDocumentFragment fireMapMap_145() throws OMRuntimeException {
    
    	// Builds the Too_many_submitted_claims_Alert event for
    	// triggerT_Too_Many_Submitted_Claims_Alert_Trigger. It uses extensionName MyEvent and
    	// constant104 and otherwise matches fireMapMap_141.
    	if( logger.isLoggable( WsLevel.FINER ) ) 
        	logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_145", "Entry: MCIID=" + getFrameworkInstanceID() );

    	try{
        URI namespaceURI_0 = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
        NamespaceDeclarations nsDecl_0 = new NamespaceDeclarations(new String[] { "cbe", namespaceURI_0.toString(), "xsi", "http://www.w3.org/2001/XMLSchema-instance" });
        RootElementNode eventNode_0 = new RootElementNode(namespaceURI_0, "CommonBaseEvent");
        eventNode_0.getNamespaceDeclarations().addNamespaceDeclaration("cbe",namespaceURI_0);
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", nsDecl_0, "MyEvent");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@severity", nsDecl_0, Short.toString((short) 10));
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@priority", nsDecl_0, Short.toString((short) 50));
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", nsDecl_0, new XsDateTime().toString());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/@version", nsDecl_0, "1.0.1");
        eventNode_0.CBE_addContextDataElement("MonitoringModelName", "string", "ClaimSummaryMM" , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID() , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringModelVersion", "string", getConfig().getModelVersion() + "" , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName() , "contextDataElements", "contextValue");
        eventNode_0.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID() , "contextDataElements", "contextValue");
        if (getInstanceID() != null) {
        	eventNode_0.CBE_addContextDataElement("ContextID", "string", getInstanceID() , "contextDataElements", "contextValue");
        }
        eventNode_0.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2009-07-01T16:41:02Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
        // constant104 fills BusinessSituationName for the submitted-claims alert.
        eventNode_0.CBE_addExtendedDataElement(new String[] { "BusinessSituationName"}, "string", XPathFunctionsAndOperators.toString(Constants.constant104), new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", nsDecl_0, CBEUtil.getSourceComponent());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", nsDecl_0, CBEUtil.getSourceComponentIdType());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", nsDecl_0, CBEUtil.getSourceExecutionEnvironment());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", nsDecl_0, CBEUtil.getSourceInstanceId());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", nsDecl_0, CBEUtil.getSourceLocation());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", nsDecl_0, CBEUtil.getSourceLocationType());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", nsDecl_0, CBEUtil.getSourceProcessId());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", nsDecl_0, CBEUtil.getSourceSubComponent());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", nsDecl_0, CBEUtil.getSourceThreadId());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", nsDecl_0, CBEUtil.getSourceComponentType());
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", nsDecl_0, "ReportSituation");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", nsDecl_0, "cbe:ReportSituation");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", nsDecl_0, "EXTERNAL");
        eventNode_0.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", nsDecl_0, "ecode");
        
	        
        if( logger.isLoggable( WsLevel.FINER ) ) 
	    	logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_145", "Exit: MCIID=" + getFrameworkInstanceID() );
        
        return new XmlDocumentFragment(eventNode_0.toString());
    
        }catch( Exception e ){
        	if( e instanceof OMRuntimeException )
        		throw (OMRuntimeException)e;
        	else
        		throw new OMRuntimeException( e );
        }
    
    }	    
    
    //----------start T_Too_many_paid_claims_trigger--------
    /**
    * The Situation Wrapper method is called by the framework.  It
    * calls evaluteGatingCondition and all handlers within it.
    *
    * After it finishes execution, it sets the result of the evaluation as
    * the "last evaluation". Then, if the gating condition is true, the method returns
    * true. Otherwise returns false.
    *
    */
    public XsBoolean triggerT_Too_Many_Paid_Claims_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret ) throws OMRuntimeException {
    	 
    	// Runs the paid-claims alert. It returns TRUE only when the gating method reports a fresh
    	// false-to-true change and none of the stop checks before the send ends it early. In that
    	// case the outbound event is sent, unless building it failed.
    	if( logger.isLoggable( WsLevel.FINER ) ) 
         	logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Paid_Claims_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID() );
    	 
    	XsBoolean returnValue = XsBoolean.FALSE;
    	/* Exit if we don't have to execute */
    	if( ret.isStopFurtherExecution() ){
    		if( logger.isLoggable( WsLevel.FINER ) ) 
        		logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Paid_Claims_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
    		// This first exit comes before the gating method runs. The stored last evaluation is
    		// untouched, so a pending crossing can still be detected on a later tick.
    		return XsBoolean.FALSE;
    	}
    	
    	// The gating call has a side effect: on a change it replaces the stored last evaluation.
    	// After this line the alert counts as evaluated, even if a later check stops execution.
    	if (evaluteGatingConditionT_Too_Many_Paid_Claims_Trigger().toBoolean()){
	    	if( logger.isLoggable( WsLevel.FINEST ) ) 	
	    		logger.logp( WsLevel.FINEST, LOGGER_NAME, "triggerT_Too_Many_Paid_Claims_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Claim_Summary/Too_many_paid_claims_trigger");
	   	    	
        	// The inner catch handles failures of the event builder and parser. This outer catch
        	// converts what remains, such as a failure in sendPendingEvents, into
        	// OMRuntimeException, which triggerSituation then hands to the trigger handler.
        	try{
        		// MAPMAPs immediately following TG: Claim_Summary/Too_many_paid_claims_trigger;
        		ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
        		// Stop executing if our execution is cancelled.
        	    if( ret.isStopFurtherExecution() ){
        	    	if( logger.isLoggable( WsLevel.FINER ) ) 
        	        	logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Paid_Claims_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
        	    	// This exit comes after the gating method has already stored TRUE. The
        	    	// crossing therefore produces no event and cannot fire again until the
        	    	// condition first falls back to false.
        	    	return XsBoolean.FALSE;
        	    }
        
				// ---- Start MapMapInvocation : Too_many_paid_claims_Alert ----
				try {
						// fireMapMap_142 supplies the XML for this alert.
						XmlDocumentFragment outboundEvent = fireMapMap_142();
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Paid_Claims_Trigger","about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
					// eventsFromCanonicalXMLDoc returns an array, and only element 0 is kept
					// because the builder produces one CommonBaseEvent root. An empty array would
					// throw here and be handled by the catch below like any build failure.
					events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
					
					// ---- Finished MapMapInvocation : Too_many_paid_claims_Alert ----
				} catch (Throwable t) {
					// The catch takes Throwable, so errors as well as exceptions from building or
					// parsing go to the handler instead of aborting the trigger. ret is passed in
					// so the handler's outcome can show in isStopFurtherExecution, which is
					// checked right after.
					OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(ret.getMcInstanceExecutionInformation(), "Too many paid claims Alert", "Too_many_paid_claims_Alert", "fireMapMap_142");
		
					/* Evaluate error handlers */
					MCExceptionHandler.handleOutboundEventExecutionThrowable(
							getConfig(),
							t,
							executionInformation,
							ret,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
        
				// Stop executing if our execution is cancelled.
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Paid_Claims_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					// If the handler stopped execution, the collected events, possibly none, are
					// not sent.
					return XsBoolean.FALSE;
				}
				
				// Send off the events
				sendPendingEvents(events); 
	        
        	}catch( Exception e ){
        		// Uses the same rethrow-or-wrap rule as the builders, so callers see only
        		// OMRuntimeException.
        		if( e instanceof OMRuntimeException )
        			throw (OMRuntimeException)e;
        		else
        			throw new OMRuntimeException( e );
        	}
    	
    		// TRUE means the gating condition fired, even when the builder failed and events
    		// stayed empty. It does not confirm that an event was delivered.
    		returnValue = XsBoolean.TRUE;
    	}else{
    		// No fresh crossing: either the condition is unchanged since the stored result, or it
    		// has just fallen to false.
    		returnValue = XsBoolean.FALSE;
    	}	    	
    	
    	if( logger.isLoggable( WsLevel.FINER ) ) 
    		logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Paid_Claims_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue );
		return returnValue;
    }

     
    /**
     * evaluates the Gating Condition for T_Too_many_paid_claims_triggerdefinition
     */
	private XsBoolean evaluteGatingConditionT_Too_Many_Paid_Claims_Trigger() throws OMRuntimeException {
		// Turns a level test into an edge test by comparing KPI-greater-than-target with the
		// stored result; it returns TRUE only on a false-to-true change. Example, target 10:
		// stored FALSE and KPI 12 gives TRUE, which is stored and returned. KPI 15 next matches
		// the stored TRUE and returns FALSE. KPI 8 stores FALSE and returns FALSE, re-arming the
		// alert. KPI 11 then fires again.
		try {
			// Retrieve the previousEvaluation
			XsBoolean previousEvaluation = getLastEvaluationT_Too_Many_Paid_Claims_Trigger();
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Too_Many_Paid_Claims_Trigger()", "previousEvaluation is " + previousEvaluation);

			// Calculate Current Evaluation.
			XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompGt(getK_Total_Paid_Claims(), getK_Total_Paid_Claims_Target()) ) ;
            // generalCompGt does the greater-than comparison between the KPI and its target, and
            // fnBoolean turns the result into an XsBoolean. A null result returns FALSE just below
            // without touching the stored value.
            if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Too_Many_Paid_Claims_Trigger()", "currentEvaluation is " + currentEvaluation);

			// If we have no current evaluation or it matches old evaluation, return false
			if( currentEvaluation == null || previousEvaluation.toBoolean() == currentEvaluation.toBoolean() )
				return XsBoolean.FALSE;

            // Reached only on a change, so the stored value flips here. A change to FALSE is
            // stored too, and that is what lets the next rise fire.
            if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Too_Many_Paid_Claims_Trigger()", "setting previousEvaluation to " + currentEvaluation);		

			// This is a different value, set the value.
			setLastEvaluationT_Too_Many_Paid_Claims_Trigger(currentEvaluation);

			// If we evaluated to true, return true
			if (currentEvaluation.toBoolean())
				return XsBoolean.TRUE;

			// We should return false
			return XsBoolean.FALSE;

		} catch (Exception e) {
			// A failure before the write leaves the stored evaluation as it was, so the same
			// crossing can still be detected on a later tick.
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}
	}
	
    
	/**
     *  Sets the Last evaluation
     */
    public void setLastEvaluationT_Too_Many_Paid_Claims_Trigger(XsBoolean value) throws OMRuntimeException{
    	// Replaces the stored gating result with no check. It is public, so callers outside this
    	// class can set the edge state; storing FALSE makes the next true evaluation fire.
    	lastEvaluationT_Too_Many_Paid_Claims_Trigger = value;
    }    
    
    /**
     * Gets the Last evaluation
     */
    public XsBoolean getLastEvaluationT_Too_Many_Paid_Claims_Trigger() throws OMRuntimeException{
   		// Read by the gating method as the previous result, whose toBoolean is compared with the
   		// new evaluation.
   		return lastEvaluationT_Too_Many_Paid_Claims_Trigger;
    }

    /**
     * Evaluate datetime for when evaluation should take place
     */
    public XsDateTime getNextEvalTime_1T_Too_Many_Paid_Claims_Trigger() throws OMRuntimeException {
    	
    	// Returned exactly as stored. onOM_OnTimeEventEntry converts it to zero offset before
    	// comparing it with the event time.
    	return nextEvalTime_1T_Too_Many_Paid_Claims_Trigger;
    	
    }
    
	
	/**
	 * Written after each due check with the event time plus one minute. Any stored time at or
	 * before a later event's creation time makes the alert due on that event.
	 */
	public void setNextEvalTime_1T_Too_Many_Paid_Claims_Trigger( XsDateTime time ) throws OMRuntimeException{
    	   	
    	nextEvalTime_1T_Too_Many_Paid_Claims_Trigger = time;
    	
    }
 
    
    
    
    //-----------------end T_Too_many_paid_claims_trigger-----------------------------
	
    
    //----------start T_Too_many_submitted_claims_Alert_trigger--------
    /**
    * The Situation Wrapper method is called by the framework.  It
    * calls evaluteGatingCondition and all handlers within it.
    *
    * After it finishes execution, it sets the result of the evaluation as
    * the "last evaluation". Then, if the gating condition is true, the method returns
    * true. Otherwise returns false.
    *
    */
    public XsBoolean triggerT_Too_Many_Submitted_Claims_Alert_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret ) throws OMRuntimeException {
    	 
    	// Runs the submitted-claims alert with the same three stop checks and edge rule as the
    	// paid-claims trigger. Its outbound event comes from fireMapMap_145.
    	if( logger.isLoggable( WsLevel.FINER ) ) 
         	logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Submitted_Claims_Alert_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID() );
    	 
    	XsBoolean returnValue = XsBoolean.FALSE;
    	/* Exit if we don't have to execute */
    	if( ret.isStopFurtherExecution() ){
    		if( logger.isLoggable( WsLevel.FINER ) ) 
        		logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Submitted_Claims_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
    		// The early exit leaves the stored evaluation unchanged, so the crossing can still
    		// fire later.
    		return XsBoolean.FALSE;
    	}
    	
    	// Gating compares getK_Total_Submitted_Claims with getK_Total_Submitted_Claims_Target_1
    	// and stores the result when it changes.
    	if (evaluteGatingConditionT_Too_Many_Submitted_Claims_Alert_Trigger().toBoolean()){
	    	if( logger.isLoggable( WsLevel.FINEST ) ) 	
	    		logger.logp( WsLevel.FINEST, LOGGER_NAME, "triggerT_Too_Many_Submitted_Claims_Alert_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Claim_Summary/Too_many_submitted_claims_alert_trigger");
	   	    	
        	try{
        		// MAPMAPs immediately following TG: Claim_Summary/Too_many_submitted_claims_alert_trigger;
        		ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
        		// Stop executing if our execution is cancelled.
        	    if( ret.isStopFurtherExecution() ){
        	    	if( logger.isLoggable( WsLevel.FINER ) ) 
        	        	logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Submitted_Claims_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
        	    	// Execution stopped after the gating method stored its result, so this
        	    	// crossing yields no event.
        	    	return XsBoolean.FALSE;
        	    }
        
				// ---- Start MapMapInvocation : Too_many_submitted_claims_Alert ----
				try {
						// fireMapMap_145 builds the submitted-claims event, with MyEvent as its
						// extension name.
						XmlDocumentFragment outboundEvent = fireMapMap_145();
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Submitted_Claims_Alert_Trigger","about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
					// Only the first parsed CommonBaseEvent is queued for sending.
					events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
					
					// ---- Finished MapMapInvocation : Too_many_submitted_claims_Alert ----
				} catch (Throwable t) {
					// The names passed to the failure handler identify this alert and the
					// fireMapMap_145 builder.
					OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(ret.getMcInstanceExecutionInformation(), "Too many submitted claims Alert", "Too_many_submitted_claims", "fireMapMap_145");
		
					/* Evaluate error handlers */
					MCExceptionHandler.handleOutboundEventExecutionThrowable(
							getConfig(),
							t,
							executionInformation,
							ret,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
        
				// Stop executing if our execution is cancelled.
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Submitted_Claims_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					// Stopping here discards the collected events without sending them.
					return XsBoolean.FALSE;
				}
				
				// Send off the events
				sendPendingEvents(events); 
	        
        	}catch( Exception e ){
        		if( e instanceof OMRuntimeException )
        			throw (OMRuntimeException)e;
        		else
        			throw new OMRuntimeException( e );
        	}
    	
    		// TRUE reports that the gating condition fired, not that the event was delivered.
    		returnValue = XsBoolean.TRUE;
    	}else{
    		returnValue = XsBoolean.FALSE;
    	}	    	
    	
    	if( logger.isLoggable( WsLevel.FINER ) ) 
    		logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Too_Many_Submitted_Claims_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue );
		return returnValue;
    }

     
    /**
     * evaluates the Gating Condition for T_Too_many_submitted_claims_Alert_triggerdefinition
     */
	private XsBoolean evaluteGatingConditionT_Too_Many_Submitted_Claims_Alert_Trigger() throws OMRuntimeException {
		// Edge test on Total_Submitted_Claims over its target: it returns TRUE only when the
		// stored result goes from false to true.
		try {
			// Retrieve the previousEvaluation
			XsBoolean previousEvaluation = getLastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger();
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Too_Many_Submitted_Claims_Alert_Trigger()", "previousEvaluation is " + previousEvaluation);

			// Calculate Current Evaluation.
			XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompGt(getK_Total_Submitted_Claims(), getK_Total_Submitted_Claims_Target_1()) ) ;
            if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Too_Many_Submitted_Claims_Alert_Trigger()", "currentEvaluation is " + currentEvaluation);

			// If we have no current evaluation or it matches old evaluation, return false
			if( currentEvaluation == null || previousEvaluation.toBoolean() == currentEvaluation.toBoolean() )
				return XsBoolean.FALSE;

            // The stored value for this alert changes only at this point.
            if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Too_Many_Submitted_Claims_Alert_Trigger()", "setting previousEvaluation to " + currentEvaluation);		

			// This is a different value, set the value.
			setLastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger(currentEvaluation);

			// If we evaluated to true, return true
			if (currentEvaluation.toBoolean())
				return XsBoolean.TRUE;

			// We should return false
			return XsBoolean.FALSE;

		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}
	}
	
    
	/**
     *  Sets the Last evaluation
     */
    public void setLastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger(XsBoolean value) throws OMRuntimeException{
    	// Public writer for the submitted-claims edge state. The gating method calls it only when
    	// the result changes.
    	lastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger = value;
    }    
    
    /**
     * Gets the Last evaluation
     */
    public XsBoolean getLastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger() throws OMRuntimeException{
   		return lastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger;
    }

    /**
     * Evaluate datetime for when evaluation should take place
     */
    public XsDateTime getNextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger() throws OMRuntimeException {
    	
    	// Read by onOM_OnTimeEventEntry for the ID 2 due check.
    	return nextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger;
    	
    }
    
	
	public void setNextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger( XsDateTime time ) throws OMRuntimeException{
    	   	
    	// Set by onOM_OnTimeEventEntry to the event time plus one minute when the alert is queued.
    	nextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger = time;
    	
    }
 
    
    
    
    //-----------------end T_Too_many_submitted_claims_Alert_trigger-----------------------------
	
    
    //----------start T_Average_Claims_Amount_alert_trigger--------
    /**
    * The Situation Wrapper method is called by the framework.  It
    * calls evaluteGatingCondition and all handlers within it.
    *
    * After it finishes execution, it sets the result of the evaluation as
    * the "last evaluation". Then, if the gating condition is true, the method returns
    * true. Otherwise returns false.
    *
    */
    public XsBoolean triggerT_Average_Claims_Amount_Alert_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret ) throws OMRuntimeException {
    	 
    	// Runs the average-amount alert with the same control flow as the other triggers, building
    	// its event with fireMapMap_143.
    	if( logger.isLoggable( WsLevel.FINER ) ) 
         	logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Average_Claims_Amount_Alert_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID() );
    	 
    	XsBoolean returnValue = XsBoolean.FALSE;
    	/* Exit if we don't have to execute */
    	if( ret.isStopFurtherExecution() ){
    		if( logger.isLoggable( WsLevel.FINER ) ) 
        		logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Average_Claims_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
    		// The exit before gating keeps the stored result, so the crossing is not lost.
    		return XsBoolean.FALSE;
    	}
    	
    	// Gating on getK_Average_Claims_Amount greater than getK_Average_Claims_Amount_Target_2.
    	// The result is stored on a change, and only a rise returns TRUE.
    	if (evaluteGatingConditionT_Average_Claims_Amount_Alert_Trigger().toBoolean()){
	    	if( logger.isLoggable( WsLevel.FINEST ) ) 	
	    		logger.logp( WsLevel.FINEST, LOGGER_NAME, "triggerT_Average_Claims_Amount_Alert_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Claim_Summary/Average_Claims_Amount_alert_trigger");
	   	    	
        	try{
        		// MAPMAPs immediately following TG: Claim_Summary/Average_Claims_Amount_alert_trigger;
        		ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
        		// Stop executing if our execution is cancelled.
        	    if( ret.isStopFurtherExecution() ){
        	    	if( logger.isLoggable( WsLevel.FINER ) ) 
        	        	logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Average_Claims_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
        	    	// The stored TRUE stays in place, so no repeat fires while the average stays
        	    	// above target.
        	    	return XsBoolean.FALSE;
        	    }
        
				// ---- Start MapMapInvocation : Average_Claims_Amount_Alert ----
				try {
						// fireMapMap_143 builds an ActionServicesEvent, unlike the three MyEvent
						// builders used by the paid, submitted and total triggers.
						XmlDocumentFragment outboundEvent = fireMapMap_143();
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Average_Claims_Amount_Alert_Trigger","about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
					// Element 0 is the single event parsed from the builder's XML.
					events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
					
					// ---- Finished MapMapInvocation : Average_Claims_Amount_Alert ----
				} catch (Throwable t) {
					// The failure record names the average-amount alert and fireMapMap_143 for the
					// handler.
					OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(ret.getMcInstanceExecutionInformation(), "Average Claims Amount Alert", "Average_Claims_Amount_Alert", "fireMapMap_143");
		
					/* Evaluate error handlers */
					MCExceptionHandler.handleOutboundEventExecutionThrowable(
							getConfig(),
							t,
							executionInformation,
							ret,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
        
				// Stop executing if our execution is cancelled.
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Average_Claims_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					// If the handler stopped execution, nothing is sent for this alert.
					return XsBoolean.FALSE;
				}
				
				// Send off the events
				sendPendingEvents(events); 
	        
        	}catch( Exception e ){
        		if( e instanceof OMRuntimeException )
        			throw (OMRuntimeException)e;
        		else
        			throw new OMRuntimeException( e );
        	}
    	
    		// TRUE even if the event could not be built, because the crossing has already been
    		// recorded.
    		returnValue = XsBoolean.TRUE;
    	}else{
    		returnValue = XsBoolean.FALSE;
    	}	    	
    	
    	if( logger.isLoggable( WsLevel.FINER ) ) 
    		logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Average_Claims_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue );
		return returnValue;
    }

     
    /**
     * evaluates the Gating Condition for T_Average_Claims_Amount_alert_triggerdefinition
     */
	private XsBoolean evaluteGatingConditionT_Average_Claims_Amount_Alert_Trigger() throws OMRuntimeException {
		// Edge test on Average_Claims_Amount over its target. For example, a target of 500 with
		// averages 450, 520, 530 yields FALSE, TRUE, FALSE.
		try {
			// Retrieve the previousEvaluation
			XsBoolean previousEvaluation = getLastEvaluationT_Average_Claims_Amount_Alert_Trigger();
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Average_Claims_Amount_Alert_Trigger()", "previousEvaluation is " + previousEvaluation);

			// Calculate Current Evaluation.
			XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompGt(getK_Average_Claims_Amount(), getK_Average_Claims_Amount_Target_2()) ) ;
            if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Average_Claims_Amount_Alert_Trigger()", "currentEvaluation is " + currentEvaluation);

			// If we have no current evaluation or it matches old evaluation, return false
			if( currentEvaluation == null || previousEvaluation.toBoolean() == currentEvaluation.toBoolean() )
				return XsBoolean.FALSE;

            // Reached only when the average crosses the target in either direction.
            if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Average_Claims_Amount_Alert_Trigger()", "setting previousEvaluation to " + currentEvaluation);		

			// This is a different value, set the value.
			setLastEvaluationT_Average_Claims_Amount_Alert_Trigger(currentEvaluation);

			// If we evaluated to true, return true
			if (currentEvaluation.toBoolean())
				return XsBoolean.TRUE;

			// We should return false
			return XsBoolean.FALSE;

		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}
	}
	
    
	/**
     *  Sets the Last evaluation
     */
    public void setLastEvaluationT_Average_Claims_Amount_Alert_Trigger(XsBoolean value) throws OMRuntimeException{
    	// Public writer for the average-amount edge state; setting FALSE re-arms the alert.
    	lastEvaluationT_Average_Claims_Amount_Alert_Trigger = value;
    }    
    
    /**
     * Gets the Last evaluation
     */
    public XsBoolean getLastEvaluationT_Average_Claims_Amount_Alert_Trigger() throws OMRuntimeException{
   		return lastEvaluationT_Average_Claims_Amount_Alert_Trigger;
    }

    /**
     * Evaluate datetime for when evaluation should take place
     */
    public XsDateTime getNextEvalTime_1T_Average_Claims_Amount_Alert_Trigger() throws OMRuntimeException {
    	
    	// Deadline for the ID 3 due check.
    	return nextEvalTime_1T_Average_Claims_Amount_Alert_Trigger;
    	
    }
    
	
	public void setNextEvalTime_1T_Average_Claims_Amount_Alert_Trigger( XsDateTime time ) throws OMRuntimeException{
    	   	
    	// Replaced with the event time plus one minute when ID 3 is queued.
    	nextEvalTime_1T_Average_Claims_Amount_Alert_Trigger = time;
    	
    }
 
    
    
    
    //-----------------end T_Average_Claims_Amount_alert_trigger-----------------------------
	
    
    //----------start T_Highest_Claim_Amount_alert_trigger--------
    /**
    * The Situation Wrapper method is called by the framework.  It
    * calls evaluteGatingCondition and all handlers within it.
    *
    * After it finishes execution, it sets the result of the evaluation as
    * the "last evaluation". Then, if the gating condition is true, the method returns
    * true. Otherwise returns false.
    *
    */
    public XsBoolean triggerT_Highest_Claim_Amount_Alert_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret ) throws OMRuntimeException {
    	 
    	// Runs the highest-amount alert, which builds its event with fireMapMap_141.
    	if( logger.isLoggable( WsLevel.FINER ) ) 
         	logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Highest_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID() );
    	 
    	XsBoolean returnValue = XsBoolean.FALSE;
    	/* Exit if we don't have to execute */
    	if( ret.isStopFurtherExecution() ){
    		if( logger.isLoggable( WsLevel.FINER ) ) 
        		logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Highest_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
    		// Returning before gating keeps the stored evaluation for a later tick.
    		return XsBoolean.FALSE;
    	}
    	
    	// Gating on getK_Highest_Amount greater than getK_Highest_Amount_Target_3, with the same
    	// store-on-change rule.
    	if (evaluteGatingConditionT_Highest_Claim_Amount_Alert_Trigger().toBoolean()){
	    	if( logger.isLoggable( WsLevel.FINEST ) ) 	
	    		logger.logp( WsLevel.FINEST, LOGGER_NAME, "triggerT_Highest_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Claim_Summary/Highest_Claim_Amount_alert_trigger");
	   	    	
        	try{
        		// MAPMAPs immediately following TG: Claim_Summary/Highest_Claim_Amount_alert_trigger;
        		ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
        		// Stop executing if our execution is cancelled.
        	    if( ret.isStopFurtherExecution() ){
        	    	if( logger.isLoggable( WsLevel.FINER ) ) 
        	        	logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Highest_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
        	    	// The crossing has already been stored, so stopping here drops its event.
        	    	return XsBoolean.FALSE;
        	    }
        
				// ---- Start MapMapInvocation : Highest_Claim_Amount_Alert ----
				try {
						// fireMapMap_141 builds an ActionServicesEvent with constant96 as the
						// situation name.
						XmlDocumentFragment outboundEvent = fireMapMap_141();
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Highest_Claim_Amount_Alert_Trigger","about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
					// Only the first event from the parsed document is queued.
					events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
					
					// ---- Finished MapMapInvocation : Highest_Claim_Amount_Alert ----
				} catch (Throwable t) {
					// The names given to the handler point at fireMapMap_141 when this alert's
					// event fails.
					OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(ret.getMcInstanceExecutionInformation(), "Highest Claim Amount Alert", "Highest_Claim_Amount_Alert", "fireMapMap_141");
		
					/* Evaluate error handlers */
					MCExceptionHandler.handleOutboundEventExecutionThrowable(
							getConfig(),
							t,
							executionInformation,
							ret,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
        
				// Stop executing if our execution is cancelled.
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Highest_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					// No send after the handler has stopped execution.
					return XsBoolean.FALSE;
				}
				
				// Send off the events
				sendPendingEvents(events); 
	        
        	}catch( Exception e ){
        		if( e instanceof OMRuntimeException )
        			throw (OMRuntimeException)e;
        		else
        			throw new OMRuntimeException( e );
        	}
    	
    		// TRUE reflects the edge, not the success of building or sending the event.
    		returnValue = XsBoolean.TRUE;
    	}else{
    		returnValue = XsBoolean.FALSE;
    	}	    	
    	
    	if( logger.isLoggable( WsLevel.FINER ) ) 
    		logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Highest_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue );
		return returnValue;
    }

     
    /**
     * evaluates the Gating Condition for T_Highest_Claim_Amount_alert_triggerdefinition
     */
	private XsBoolean evaluteGatingConditionT_Highest_Claim_Amount_Alert_Trigger() throws OMRuntimeException {
		// Edge test on Highest_Amount over its target. It fires on the first event that pushes the
		// highest amount above target, and again only after the condition has been stored as false
		// in between.
		try {
			// Retrieve the previousEvaluation
			XsBoolean previousEvaluation = getLastEvaluationT_Highest_Claim_Amount_Alert_Trigger();
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Highest_Claim_Amount_Alert_Trigger()", "previousEvaluation is " + previousEvaluation);

			// Calculate Current Evaluation.
			XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompGt(getK_Highest_Amount(), getK_Highest_Amount_Target_3()) ) ;
            if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Highest_Claim_Amount_Alert_Trigger()", "currentEvaluation is " + currentEvaluation);

			// If we have no current evaluation or it matches old evaluation, return false
			if( currentEvaluation == null || previousEvaluation.toBoolean() == currentEvaluation.toBoolean() )
				return XsBoolean.FALSE;

            // A change in either direction is stored here.
            if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Highest_Claim_Amount_Alert_Trigger()", "setting previousEvaluation to " + currentEvaluation);		

			// This is a different value, set the value.
			setLastEvaluationT_Highest_Claim_Amount_Alert_Trigger(currentEvaluation);

			// If we evaluated to true, return true
			if (currentEvaluation.toBoolean())
				return XsBoolean.TRUE;

			// We should return false
			return XsBoolean.FALSE;

		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}
	}
	
    
	/**
     *  Sets the Last evaluation
     */
    public void setLastEvaluationT_Highest_Claim_Amount_Alert_Trigger(XsBoolean value) throws OMRuntimeException{
    	// Public writer for the highest-amount edge state.
    	lastEvaluationT_Highest_Claim_Amount_Alert_Trigger = value;
    }    
    
    /**
     * Gets the Last evaluation
     */
    public XsBoolean getLastEvaluationT_Highest_Claim_Amount_Alert_Trigger() throws OMRuntimeException{
   		return lastEvaluationT_Highest_Claim_Amount_Alert_Trigger;
    }

    /**
     * Evaluate datetime for when evaluation should take place
     */
    public XsDateTime getNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger() throws OMRuntimeException {
    	
    	// Deadline for the ID 4 due check.
    	return nextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger;
    	
    }
    
	
	public void setNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger( XsDateTime time ) throws OMRuntimeException{
    	   	
    	// Advanced by one minute from the event time each time ID 4 is queued.
    	nextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger = time;
    	
    }
 
    
    
    
    //-----------------end T_Highest_Claim_Amount_alert_trigger-----------------------------
	
    
    //----------start T_Total_Claim_Amount_alert_trigger--------
    /**
    * The Situation Wrapper method is called by the framework.  It
    * calls evaluteGatingCondition and all handlers within it.
    *
    * After it finishes execution, it sets the result of the evaluation as
    * the "last evaluation". Then, if the gating condition is true, the method returns
    * true. Otherwise returns false.
    *
    */
    public XsBoolean triggerT_Total_Claim_Amount_Alert_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret ) throws OMRuntimeException {
    	 
    	// Runs the total-amount alert, which builds its event with fireMapMap_144.
    	if( logger.isLoggable( WsLevel.FINER ) ) 
         	logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Total_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID() );
    	 
    	XsBoolean returnValue = XsBoolean.FALSE;
    	/* Exit if we don't have to execute */
    	if( ret.isStopFurtherExecution() ){
    		if( logger.isLoggable( WsLevel.FINER ) ) 
        		logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Total_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
    		// The exit before gating leaves the stored evaluation untouched.
    		return XsBoolean.FALSE;
    	}
    	
    	// Gating on getK_Total_Claims_Amount greater than getK_Total_Claims_Amount_Target_4, with
    	// the same store-on-change rule.
    	if (evaluteGatingConditionT_Total_Claim_Amount_Alert_Trigger().toBoolean()){
	    	if( logger.isLoggable( WsLevel.FINEST ) ) 	
	    		logger.logp( WsLevel.FINEST, LOGGER_NAME, "triggerT_Total_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Claim_Summary/Total_Claim_Amount_alert_trigger");
	   	    	
        	try{
        		// MAPMAPs immediately following TG: Claim_Summary/Total_Claim_Amount_alert_trigger;
        		ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
        		// Stop executing if our execution is cancelled.
        	    if( ret.isStopFurtherExecution() ){
        	    	if( logger.isLoggable( WsLevel.FINER ) ) 
        	        	logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Total_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
        	    	// The crossing is already stored, so an exit here means no event for it.
        	    	return XsBoolean.FALSE;
        	    }
        
				// ---- Start MapMapInvocation : Total_Claims_Amount_alert ----
				try {
						// fireMapMap_144 builds a MyEvent event with constant102 as the situation
						// name.
						XmlDocumentFragment outboundEvent = fireMapMap_144();
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Total_Claim_Amount_Alert_Trigger","about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
					// Keeps element 0 of the parsed result.
					events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
					
					// ---- Finished MapMapInvocation : Total_Claims_Amount_alert ----
				} catch (Throwable t) {
					// Failure details name the total-amount alert and fireMapMap_144.
					OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(ret.getMcInstanceExecutionInformation(), "Total Claims Amount alert", "Total_Claims_Amount_alert", "fireMapMap_144");
		
					/* Evaluate error handlers */
					MCExceptionHandler.handleOutboundEventExecutionThrowable(
							getConfig(),
							t,
							executionInformation,
							ret,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
        
				// Stop executing if our execution is cancelled.
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Total_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					// Stopping here skips sendPendingEvents for this alert.
					return XsBoolean.FALSE;
				}
				
				// Send off the events
				sendPendingEvents(events); 
	        
        	}catch( Exception e ){
        		if( e instanceof OMRuntimeException )
        			throw (OMRuntimeException)e;
        		else
        			throw new OMRuntimeException( e );
        	}
    	
    		// TRUE is the gating outcome, whether or not the event was built.
    		returnValue = XsBoolean.TRUE;
    	}else{
    		returnValue = XsBoolean.FALSE;
    	}	    	
    	
    	if( logger.isLoggable( WsLevel.FINER ) ) 
    		logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Total_Claim_Amount_Alert_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue );
		return returnValue;
    }

     
    /**
     * evaluates the Gating Condition for T_Total_Claim_Amount_alert_triggerdefinition
     */
	private XsBoolean evaluteGatingConditionT_Total_Claim_Amount_Alert_Trigger() throws OMRuntimeException {
		// Edge test on Total_Claims_Amount over its target, with the same false-to-true rule as
		// the other four gating methods.
		try {
			// Retrieve the previousEvaluation
			XsBoolean previousEvaluation = getLastEvaluationT_Total_Claim_Amount_Alert_Trigger();
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Total_Claim_Amount_Alert_Trigger()", "previousEvaluation is " + previousEvaluation);

			// Calculate Current Evaluation.
			XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompGt(getK_Total_Claims_Amount(), getK_Total_Claims_Amount_Target_4()) ) ;
            if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Total_Claim_Amount_Alert_Trigger()", "currentEvaluation is " + currentEvaluation);

			// If we have no current evaluation or it matches old evaluation, return false
			if( currentEvaluation == null || previousEvaluation.toBoolean() == currentEvaluation.toBoolean() )
				return XsBoolean.FALSE;

            // The stored value flips only here.
            if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Total_Claim_Amount_Alert_Trigger()", "setting previousEvaluation to " + currentEvaluation);		

			// This is a different value, set the value.
			setLastEvaluationT_Total_Claim_Amount_Alert_Trigger(currentEvaluation);

			// If we evaluated to true, return true
			if (currentEvaluation.toBoolean())
				return XsBoolean.TRUE;

			// We should return false
			return XsBoolean.FALSE;

		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}
	}
	
    
	/**
     *  Sets the Last evaluation
     */
    public void setLastEvaluationT_Total_Claim_Amount_Alert_Trigger(XsBoolean value) throws OMRuntimeException{
    	// Public writer for the total-amount edge state.
    	lastEvaluationT_Total_Claim_Amount_Alert_Trigger = value;
    }    
    
    /**
     * Gets the Last evaluation
     */
    public XsBoolean getLastEvaluationT_Total_Claim_Amount_Alert_Trigger() throws OMRuntimeException{
   		return lastEvaluationT_Total_Claim_Amount_Alert_Trigger;
    }

    /**
     * Evaluate datetime for when evaluation should take place
     */
    public XsDateTime getNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger() throws OMRuntimeException {
    	
    	// Deadline for the ID 5 due check.
    	return nextEvalTime_1T_Total_Claim_Amount_Alert_Trigger;
    	
    }
    
	
	public void setNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger( XsDateTime time ) throws OMRuntimeException{
    	   	
    	// Set to the event time plus one minute when ID 5 is queued.
    	nextEvalTime_1T_Total_Claim_Amount_Alert_Trigger = time;
    	
    }
 
    
    
    
    //-----------------end T_Total_Claim_Amount_alert_trigger-----------------------------
	
    public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
	
		// Maps a queued ID to its trigger method. There is no default branch, so an ID outside 1
		// to 5 does nothing. Each case checks the stop flag first, then calls the trigger and
		// hands any Throwable to MCExceptionHandler rather than rethrowing it here.
		switch (situationID) {
		
			
			// ID 1, queued by onOM_OnTimeEventEntry when the paid-claims deadline is due.
			case T_TOO_MANY_PAID_CLAIMS_TRIGGER:
			
			    // Do not fire if we've been cancelled
			    if( ret.isStopFurtherExecution() ){
			    	if( logger.isLoggable( WsLevel.FINER ) ) 
			        	logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_TOO_MANY_PAID_CLAIMS_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
			    	// Breaks before calling the trigger, so this alert's gating state stays as it
			    	// was.
			    	break;
			    }
						    
			    try{
			    	
			    	// The returned XsBoolean is not used here. The lasting effects are the stored
			    	// evaluation and any sent event.
			    	triggerT_Too_Many_Paid_Claims_Trigger(situationList, terminateList, ret);
			    
			    } catch (Throwable t) {
			
			        // The failure record carries the alert's display name, ID, method name and
			        // condition text, so the handler can report which condition failed.
			        TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
			        		ret.getMcInstanceExecutionInformation(),
			        		"Too many paid claims trigger",
			        		"Too_many_paid_claims_trigger",
			        		"triggerT_Too_Many_Paid_Claims_Trigger",
			        		"Total_Paid_Claims > Total_Paid_Claims/Target");
			        		        		
			        /* Evaluate error handlers */
                    MCExceptionHandler.handleTriggerExecutionThrowable(
				    	getConfig(),
				    	t,
				    	executionInformation,
				    	ret,
				    	getCurrentEvent(),
				    	logger,
				    	LOGGER_NAME);    	  
			    }
			
	    		break; 
			
			// ID 2, the submitted-claims alert, handled in the same way as ID 1.
			case T_TOO_MANY_SUBMITTED_CLAIMS_ALERT_TRIGGER:
			
			    // Do not fire if we've been cancelled
			    if( ret.isStopFurtherExecution() ){
			    	if( logger.isLoggable( WsLevel.FINER ) ) 
			        	logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_TOO_MANY_SUBMITTED_CLAIMS_ALERT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
			    	break;
			    }
						    
			    try{
			    	
			    	triggerT_Too_Many_Submitted_Claims_Alert_Trigger(situationList, terminateList, ret);
			    
			    } catch (Throwable t) {
			
			        TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
			        		ret.getMcInstanceExecutionInformation(),
			        		"Too many submitted claims alert trigger",
			        		"Too_many_submitted_claims_alert_trigger",
			        		"triggerT_Too_Many_Submitted_Claims_Alert_Trigger",
			        		"Total_Submitted_Claims > Total_Submitted_Claims/Target");
			        		        		
			        /* Evaluate error handlers */
                    MCExceptionHandler.handleTriggerExecutionThrowable(
				    	getConfig(),
				    	t,
				    	executionInformation,
				    	ret,
				    	getCurrentEvent(),
				    	logger,
				    	LOGGER_NAME);    	  
			    }
			
	    		break; 
			
			// ID 3, the average-amount alert.
			case T_AVERAGE_CLAIMS_AMOUNT_ALERT_TRIGGER:
			
			    // Do not fire if we've been cancelled
			    if( ret.isStopFurtherExecution() ){
			    	if( logger.isLoggable( WsLevel.FINER ) ) 
			        	logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AVERAGE_CLAIMS_AMOUNT_ALERT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
			    	break;
			    }
						    
			    try{
			    	
			    	triggerT_Average_Claims_Amount_Alert_Trigger(situationList, terminateList, ret);
			    
			    } catch (Throwable t) {
			
			        TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
			        		ret.getMcInstanceExecutionInformation(),
			        		"Average Claims Amount alert trigger",
			        		"Average_Claims_Amount_alert_trigger",
			        		"triggerT_Average_Claims_Amount_Alert_Trigger",
			        		"Average_Claims_Amount > Average_Claims_Amount/Target");
			        		        		
			        /* Evaluate error handlers */
                    MCExceptionHandler.handleTriggerExecutionThrowable(
				    	getConfig(),
				    	t,
				    	executionInformation,
				    	ret,
				    	getCurrentEvent(),
				    	logger,
				    	LOGGER_NAME);    	  
			    }
			
	    		break; 
			
			// ID 4, the highest-amount alert.
			case T_HIGHEST_CLAIM_AMOUNT_ALERT_TRIGGER:
			
			    // Do not fire if we've been cancelled
			    if( ret.isStopFurtherExecution() ){
			    	if( logger.isLoggable( WsLevel.FINER ) ) 
			        	logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_HIGHEST_CLAIM_AMOUNT_ALERT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
			    	break;
			    }
						    
			    try{
			    	
			    	triggerT_Highest_Claim_Amount_Alert_Trigger(situationList, terminateList, ret);
			    
			    } catch (Throwable t) {
			
			        TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
			        		ret.getMcInstanceExecutionInformation(),
			        		"Highest Claim Amount alert trigger",
			        		"Highest_Claim_Amount_alert_trigger",
			        		"triggerT_Highest_Claim_Amount_Alert_Trigger",
			        		"Highest_Amount > Highest_Amount/Target");
			        		        		
			        /* Evaluate error handlers */
                    MCExceptionHandler.handleTriggerExecutionThrowable(
				    	getConfig(),
				    	t,
				    	executionInformation,
				    	ret,
				    	getCurrentEvent(),
				    	logger,
				    	LOGGER_NAME);    	  
			    }
			
	    		break; 
			
			// ID 5, the total-amount alert, the last case.
			case T_TOTAL_CLAIM_AMOUNT_ALERT_TRIGGER:
			
			    // Do not fire if we've been cancelled
			    if( ret.isStopFurtherExecution() ){
			    	if( logger.isLoggable( WsLevel.FINER ) ) 
			        	logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_TOTAL_CLAIM_AMOUNT_ALERT_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution." );
			    	break;
			    }
						    
			    try{
			    	
			    	triggerT_Total_Claim_Amount_Alert_Trigger(situationList, terminateList, ret);
			    
			    } catch (Throwable t) {
			
			        TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
			        		ret.getMcInstanceExecutionInformation(),
			        		"Total Claim Amount alert trigger",
			        		"Total_Claim_Amount_alert_trigger",
			        		"triggerT_Total_Claim_Amount_Alert_Trigger",
			        		"Total_Claims_Amount > Total_Claims_Amount/Target");
			        		        		
			        /* Evaluate error handlers */
                    MCExceptionHandler.handleTriggerExecutionThrowable(
				    	getConfig(),
				    	t,
				    	executionInformation,
				    	ret,
				    	getCurrentEvent(),
				    	logger,
				    	LOGGER_NAME);    	  
			    }
			
	    		break; 
			
		}
	
	}
	
    
    /**
     * Returns the config given to the constructor. Every builder and failure handler reads it
     * through this method.
     */
    public Config getConfig() {
    	return CONFIG;
    }
    
 


    
    // Make the static metadata available
    private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata(
              "Claim Summary",
              "Claim_Summary",
              true,
              null,
              null
    );
    
    /**
     * The metadata supplies MonitoringContextName and MonitoringContextID in every outbound event.
     * It is created once per instance with fixed arguments.
     */
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata(){
    	return staticMCInstanceMetadata;
    }
    
    
	/**
	 * Returns a constant, so every instance reports the same ID in trigger log lines and in the
	 * ContextID element.
	 */
	private String getInstanceID(){
		return "Claim_Summary";
	}
	
	/**
	 * Also a constant. The builders log it as the MCIID while the triggers log getInstanceID, and
	 * both give the same text.
	 */
	private String getFrameworkInstanceID(){
		return "Claim_Summary";
	}
    
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
	}
    
	public void complete(EventWrapper event) throws OMRuntimeException {
	}
	
	public void terminate( MCInstanceProcessingResult ret ) throws OMRuntimeException {
	}	

    /**
     * LOGGER_NAME starts with this prefix, so under java.util.logging's dotted naming the class
     * logger sits beneath it. Keep the two in step when renaming either.
     */
    public String getLoggerPrefix(){
     	return "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102";
    }
}
