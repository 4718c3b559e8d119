/*
 * Runs one monitoring context's two KPI triggers and builds the Common Base Event XML that each
 * one sends. On each timed event, onOM_OnTimeEventEntry compares the event's creation time with a
 * per-trigger next-evaluation time. It queues every trigger that is due and moves that trigger's
 * time one minute past the event time. Queued IDs reach triggerSituation, which calls a trigger
 * method. That method re-checks its KPI condition and fires only when the condition turns from
 * false to true. Every step checks ret.isStopFurtherExecution(), and errors go to
 * MCExceptionHandler, so a failing or stopped trigger does not break the others.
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
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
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
 * Abstract base for the KPI context; the KPI values come from getK_Declined_Order_KPI and
 * getK_Average_Order_Fulfillment_KPI_August_2006, which are not declared in this class. It keeps
 * per-trigger state: the last gate result and the next timer evaluation time. That state lives in
 * instance fields with no synchronization, so each instance should be driven by one thread at a
 * time.
 */
public abstract class BaseBeanMy_KPI_Context extends BaseKpiContext implements BaseMy_KPI_Context {

	//
	//  Begin - logger
	//
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kc.BaseBeanMy_KPI_Context";
	/**
	 * Uses the runtime message bundle, so message keys logged here resolve against it; LOGGER_NAME
	 * is also passed as the source class in every logp call.
	 */
	private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
	//
	//  End - logger
	//

    private final Config CONFIG;

    /**
     * The Config passed in is kept for the life of the object and read for the model ID and
     * version and by the exception handlers.
     */
    public BaseBeanMy_KPI_Context(Config config) {
        this.CONFIG = config;
    }

    /**
     * Situation IDs passed to addTriggeredElement and switched on in triggerSituation; the two
     * places must use the same values, or a queued trigger reaches no case and is silently
     * skipped.
     */
    private static final int
        T_DECLINED_ORDER_TRIGGER = 1,
        T_ORDER_FULFILLMENT_TIMER_TRIGGER = 2;

	/**
	 * Result of the last gate evaluation that changed state; the gate fires only when a new result
	 * differs from this one and is true.
	 */
	private XsBoolean lastEvaluationT_Declined_Order_Trigger = null;
 	private XsBoolean lastEvaluationT_Order_Fulfillment_Timer_Trigger = null;
    /**
     * Earliest time at which the timer may queue this trigger again; onOM_OnTimeEventEntry reads
     * it and moves it forward.
     */
    private XsDateTime nextEvalTime_1T_Declined_Order_Trigger = null;
    private XsDateTime nextEvalTime_1T_Order_Fulfillment_Timer_Trigger = null;
    
    
    /**
     * Handles a timed event. Each trigger is queued at most once per call, and only when it is
     * due; both are then processed together. Any OMRuntimeException from the base-class processing
     * calls propagates to the caller.
     */
    public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "onOM_OnTimeEventEntry";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onOM_OnTimeEventEntry", "Entry");
        }

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

	    // Done first, since the creation time below is read through currentEvent.
	    setCurrentEvent(event);
        
        // Use the creation time of the current event; fall back to now if it cannot be read
        XsDateTime currentTime = null;
        // Any failure reading or parsing the creation time, not only an absent value, falls back
        // to the local clock.
        try {
        	currentTime = new XsDateTime(currentEvent.getCreationTime());
        } catch (Exception e) {
        	currentTime = new XsDateTime();
        }
               
        
        // The stored time is shifted to a zero offset before comparing, so a schedule kept in any
        // time zone compares on the same instant. Example: event at 10:00:00Z, next time
        // 09:59:30Z, so the trigger is queued; an event at 10:00:40Z would not queue it.
        if (currentTime.greaterOrEqual(getNextEvalTime_1T_Declined_Order_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "onOM_OnTimeEventEntry", "Adding to situationList:1");
            }
            addTriggeredElement(situationList, this, T_DECLINED_ORDER_TRIGGER, ret);
            // Reschedules from the event time, not from the old schedule: with an event at
            // 10:00:00Z the next evaluation is 10:01:00Z, so gaps between events do not cause
            // catch-up firings.
            setNextEvalTime_1T_Declined_Order_Trigger(currentTime.add(new XsDuration("P0DT0H1M")));
        } else {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "onOM_OnTimeEventEntry", "NOT Adding to situationList1");
            }
        }
        
        if (currentTime.greaterOrEqual(getNextEvalTime_1T_Order_Fulfillment_Timer_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "onOM_OnTimeEventEntry", "Adding to situationList:2");
            }
            addTriggeredElement(situationList, this, T_ORDER_FULFILLMENT_TIMER_TRIGGER, ret);
            // Same one-minute rescheduling as the first trigger, computed from the same
            // currentTime.
            setNextEvalTime_1T_Order_Fulfillment_Timer_Trigger(currentTime.add(new XsDuration("P0DT0H1M")));
        } else {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "onOM_OnTimeEventEntry", "NOT Adding to situationList2");
            }
        }

        // Queued triggers run only after both timers are checked, so both use the same
        // currentTime; terminateList is processed afterwards.
        triggerSitutations(situationList, terminateList);
	    terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onOM_OnTimeEventEntry", "Exit");
        }
    }

	public XmlDocumentFragment fireMapMap_34() throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_34", "Entry: MCIID="+getFrameworkInstanceID());
        }

        try {
        // Prefix map used only to resolve the paths below; the xsi prefix is needed for the
        // @xsi:type path on situationType.
        NamespaceDeclarations ns = new NamespaceDeclarations(new String[] {"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1", "xsi", "http://www.w3.org/2001/XMLSchema-instance"});

		java.net.URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
        RootElementNode map = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
        // Declares cbe on the root as well, so the serialized document binds the prefix used by
        // the created elements.
        map.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI); 

        map.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", ns, "DeclinedOrderEvent");
        // Severity and priority are written as decimal text of short values, 10 and 50.
        map.setNodeAtPath("cbe:CommonBaseEvent/@severity", ns, Short.toString((short)10));
        map.setNodeAtPath("cbe:CommonBaseEvent/@priority", ns, Short.toString((short)50));
        // Creation time is the moment of building, not the time of the triggering event.
        map.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", ns, new XsDateTime().toString());
        map.setNodeAtPath("cbe:CommonBaseEvent/@version", ns, "1.0.1");

        // context information
        map.CBE_addContextDataElement("MonitoringModelName", "string", "ClipsAndTacks", "contextDataElements", "contextValue");
        // The model ID and version come from the Config given at construction; the version is
        // turned into text by concatenating with an empty string.
        map.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
        map.CBE_addContextDataElement("MonitoringModelVersion", "string", ""+getConfig().getModelVersion(), "contextDataElements", "contextValue");
        // Context name and ID come from staticMCInstanceMetadata, so they match the display name
        // and ID declared at the end of this class.
        map.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
        map.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
        // getInstanceID in this class returns a fixed non-null string, so the ContextID entry is
        // written.
        if (getInstanceID() != null) {
            map.CBE_addContextDataElement("ContextID", "string", getInstanceID(), "contextDataElements", "contextValue");
        }
        // ContextDef joins the model ID, a fixed timestamp literal and the context definition ID
        // with slashes, for example "M1/<timestamp>/My_KPI_Context".
        map.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID()+"/"+"2007-09-11T12:07:30Z"+"/"+getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");

        // situation
        map.CBE_addExtendedDataElement(new String[] {"BusinessSituationName"}, "string", XPathFunctionsAndOperators.toString(Constants.constant19), new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");

        // sourceComponent
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", ns, CBEUtil.getSourceComponent());
        // Each sourceComponentId attribute is copied from CBEUtil, so the event names the process
        // that builds it rather than the original event source.
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", ns, CBEUtil.getSourceComponentIdType());
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", ns, CBEUtil.getSourceExecutionEnvironment());
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", ns, CBEUtil.getSourceInstanceId());
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", ns, CBEUtil.getSourceLocation());
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", ns, CBEUtil.getSourceLocationType());
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", ns, CBEUtil.getSourceProcessId());
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", ns, CBEUtil.getSourceSubComponent());
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", ns, CBEUtil.getSourceThreadId());
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", ns, CBEUtil.getSourceComponentType());

        //situation        
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", ns, "ReportSituation");
        // The xsi:type value uses the cbe prefix, which must stay bound on the root.
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", ns, "cbe:ReportSituation");
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", ns, "EXTERNAL");
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", ns, "ecode");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_34", "Exit: MCIID="+getFrameworkInstanceID());
        }

        // Returns the whole root serialized to text; the trigger method parses this text back into
        // an event object.
        return new XmlDocumentFragment(map.toString());
        } catch(Exception e) {
            // Rethrows OMRuntimeException unchanged so its details are not wrapped twice.
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
	}
	
	/**
	 * Builds the outbound event for the fulfillment timer trigger. Its header, context data,
	 * source component and situation parts match fireMapMap_34; it adds an
	 * AverageOrderProcessingTime entry. That entry divides the average-fulfillment KPI duration by
	 * Constants.constant20 with opDivideDurations, marshals the quotient to an atomic value, casts
	 * it to xs:string and writes that text. A failure in that division or conversion is wrapped
	 * into OMRuntimeException like any other.
	 */
	public XmlDocumentFragment fireMapMap_35() throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_35", "Entry: MCIID="+getFrameworkInstanceID());
        }

        try {
        NamespaceDeclarations ns = new NamespaceDeclarations(new String[] {"cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1", "xsi", "http://www.w3.org/2001/XMLSchema-instance"});

		java.net.URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
        RootElementNode map = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
        map.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI); 

        // The extension name is the only header attribute that differs from fireMapMap_34.
        map.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", ns, "LateAverageOrderShippedEvent");
        map.setNodeAtPath("cbe:CommonBaseEvent/@severity", ns, Short.toString((short)10));
        map.setNodeAtPath("cbe:CommonBaseEvent/@priority", ns, Short.toString((short)50));
        map.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", ns, new XsDateTime().toString());
        map.setNodeAtPath("cbe:CommonBaseEvent/@version", ns, "1.0.1");

        // context information
        map.CBE_addContextDataElement("MonitoringModelName", "string", "ClipsAndTacks", "contextDataElements", "contextValue");
        map.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
        map.CBE_addContextDataElement("MonitoringModelVersion", "string", ""+getConfig().getModelVersion(), "contextDataElements", "contextValue");
        map.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
        map.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
        if (getInstanceID() != null) {
            map.CBE_addContextDataElement("ContextID", "string", getInstanceID(), "contextDataElements", "contextValue");
        }
        // ContextDef is built the same way as in fireMapMap_34.
        map.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID()+"/"+"2007-09-11T12:07:30Z"+"/"+getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");

        // situation
        map.CBE_addExtendedDataElement(new String[] {"AverageOrderProcessingTime"}, "string", XPathFunctionsAndOperators.toString(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.opDivideDurations(this.getK_Average_Order_Fulfillment_KPI_August_2006(),Constants.constant20),XsAnyAtomicType.class))), new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");
        // BusinessSituationName uses a different constant than fireMapMap_34, so receivers can
        // tell the two situations apart.
        map.CBE_addExtendedDataElement(new String[] {"BusinessSituationName"}, "string", XPathFunctionsAndOperators.toString(Constants.constant22), new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values");

        // sourceComponent
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", ns, CBEUtil.getSourceComponent());
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", ns, CBEUtil.getSourceComponentIdType());
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", ns, CBEUtil.getSourceExecutionEnvironment());
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", ns, CBEUtil.getSourceInstanceId());
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", ns, CBEUtil.getSourceLocation());
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", ns, CBEUtil.getSourceLocationType());
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", ns, CBEUtil.getSourceProcessId());
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", ns, CBEUtil.getSourceSubComponent());
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", ns, CBEUtil.getSourceThreadId());
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", ns, CBEUtil.getSourceComponentType());

        //situation        
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", ns, "ReportSituation");
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", ns, "cbe:ReportSituation");
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", ns, "EXTERNAL");
        map.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", ns, "ecode");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_35", "Exit: MCIID="+getFrameworkInstanceID());
        }

        // Same serialization and exception-wrapping contract as fireMapMap_34.
        return new XmlDocumentFragment(map.toString());
        } catch(Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
	}
	/**
	 * Fires the declined-order trigger. It returns TRUE when the gate opened and processing was
	 * not stopped, otherwise FALSE. A failure while building the event is passed to
	 * MCExceptionHandler and not thrown from here. If that handler returns normally, the event
	 * list stays empty, sendPendingEvents gets an empty list and the result is still TRUE.
	 */
	public XsBoolean triggerT_Declined_Order_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException{
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Declined_Order_Trigger(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
        }
        XsBoolean returnValue = XsBoolean.FALSE;

        // Returning before the gate is evaluated leaves the stored last evaluation unchanged, so a
        // stopped call does not use up the false-to-true transition.
        if (ret.isStopFurtherExecution()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Declined_Order_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
            }
            return XsBoolean.FALSE;
        }

        // The gate call updates the stored last evaluation, so a stop requested after this point
        // drops the event even though the transition has been recorded.
        if (this.evaluteGatingConditionT_Declined_Order_Trigger().toBoolean()) {
           if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Declined_Order_Trigger(List situationList, List terminateList)", "MCIID="+getInstanceID()+ "Firing trigger : [TG] My_KPI_Context/Declined_Order_Trigger");
           }

            try { 
                ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
        
                // Checked again because the gate evaluation may have run long; the check reads the
                // shared ret.
                if (ret.isStopFurtherExecution()){
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Declined_Order_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;
                }
        
                MCInstanceProcessingResult mcInstanceProcessingResult = ret;
                try {
                    BaseMy_KPI_Context mapContext = this;
                    // Builds the XML first, then parses it as canonical CBE XML; the parser
                    // returns an array, and only its first event is sent.
                    XmlDocumentFragment outboundEvent = fireMapMap_34();            
    
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Declined_Order_Trigger", "about to construct CBE with outbound event content\n"+outboundEvent.getContentAsString());
                    }
                    events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
                }  catch (Throwable t) {        
                    // The information names the outbound event and the builder method, so the
                    // handler can report which mapping failed.
                    OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Declined Order Outbound Event", "Declined_Order_Outbound_Event", "fireMapMap_34");            
                    MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t,  executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
        
                // Checked after building and any error handling; if ret now asks to stop, the
                // built events are dropped and FALSE is returned.
                if (ret.isStopFurtherExecution()) {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Declined_Order_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;
                }
        
                // Sends only after all checks pass; nothing is sent on any earlier return path.
                sendPendingEvents(events);
            } catch(Exception e) {
                if (e instanceof OMRuntimeException) {
                    throw (OMRuntimeException)e;
                } else {
                    throw new OMRuntimeException(e);
                }
            }
            // TRUE means the gate opened, even if building the event failed and was handled.
            returnValue = XsBoolean.TRUE;
        } else {
           returnValue = XsBoolean.FALSE;
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Declined_Order_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
        }
        return returnValue;
    }
    /**
     * Edge-triggered gate: the KPI condition is computed fresh, and TRUE is returned only when it
     * differs from the stored result and is true. Example: stored false and now true stores true
     * and returns TRUE; true again returns FALSE with no store; false stores false; the next true
     * returns TRUE again.
     */
    private XsBoolean evaluteGatingConditionT_Declined_Order_Trigger() throws OMRuntimeException{
        try {
            XsBoolean previousEvaluation = getLastEvaluationT_Declined_Order_Trigger();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Declined_Order_Trigger()", "previousEvaluation is "+previousEvaluation);
            }
    
            // The condition is the negation of "KPI less than Constants.constant23" as an XPath
            // general comparison, converted with fn:boolean.
            XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.generalCompLt(getK_Declined_Order_KPI(),Constants.constant23)));
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Declined_Order_Trigger()", "currentEvaluation is "+currentEvaluation);
            }
    
            // Because ! binds before ==, this reads (not previous) == current, which is true
            // exactly when the two results differ. A null current result skips it and keeps the
            // stored value.
            if (currentEvaluation!=null&&(!previousEvaluation.toBoolean()==currentEvaluation.toBoolean())){
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Declined_Order_Trigger()", "setting previousEvaluation to "+currentEvaluation);
                }
                // The change is stored even when it is to false, which re-arms the gate for the
                // next false-to-true change.
                setLastEvaluationT_Declined_Order_Trigger(currentEvaluation);
                if (currentEvaluation.toBoolean()){
                    return XsBoolean.TRUE;
                }
            }
            // Reached when nothing changed, when the change was to false, or when the current
            // result was null.
            return XsBoolean.FALSE;
        } catch(Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * Plain accessors for the gate state; evaluteGatingConditionT_Declined_Order_Trigger reads it
     * and writes it only on a change.
     */
    public void setLastEvaluationT_Declined_Order_Trigger(XsBoolean value) throws OMRuntimeException {
        this.lastEvaluationT_Declined_Order_Trigger = value;
    }  
    public XsBoolean getLastEvaluationT_Declined_Order_Trigger() throws OMRuntimeException{
        return lastEvaluationT_Declined_Order_Trigger;
    } 
    /**
     * Timer schedule accessors; onOM_OnTimeEventEntry reads the time and writes its one-minute
     * successor.
     */
    public XsDateTime getNextEvalTime_1T_Declined_Order_Trigger() throws OMRuntimeException{
        return this.nextEvalTime_1T_Declined_Order_Trigger;
    }
    public void setNextEvalTime_1T_Declined_Order_Trigger(XsDateTime time) throws OMRuntimeException{
        this.nextEvalTime_1T_Declined_Order_Trigger = time;
    }
	/**
	 * Same flow as triggerT_Declined_Order_Trigger, with fireMapMap_35 as the event builder and
	 * its own gate and stored state. The two triggers share no state, so one firing does not
	 * affect the other. The return value follows the same TRUE and FALSE rules.
	 */
	public XsBoolean triggerT_Order_Fulfillment_Timer_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException{
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Order_Fulfillment_Timer_Trigger(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
        }
        XsBoolean returnValue = XsBoolean.FALSE;

        if (ret.isStopFurtherExecution()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Order_Fulfillment_Timer_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
            }
            return XsBoolean.FALSE;
        }

        // Opening this gate records the new state even if a later stop check drops the event.
        if (this.evaluteGatingConditionT_Order_Fulfillment_Timer_Trigger().toBoolean()) {
           if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Order_Fulfillment_Timer_Trigger(List situationList, List terminateList)", "MCIID="+getInstanceID()+ "Firing trigger : [TG] My_KPI_Context/Order_Fulfillment_Timer_Trigger");
           }

            try { 
                ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
        
                if (ret.isStopFurtherExecution()){
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Order_Fulfillment_Timer_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;
                }
        
                MCInstanceProcessingResult mcInstanceProcessingResult = ret;
                try {
                    BaseMy_KPI_Context mapContext = this;
                    // A failing duration division inside fireMapMap_35 is handled by the catch
                    // below like any other build failure.
                    XmlDocumentFragment outboundEvent = fireMapMap_35();            
    
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Order_Fulfillment_Timer_Trigger", "about to construct CBE with outbound event content\n"+outboundEvent.getContentAsString());
                    }
                    events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
                }  catch (Throwable t) {        
                    OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Order Fulfillment Outbound Event", "Order_Fulfillment_Outbound_Event", "fireMapMap_35");            
                    MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t,  executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
        
                // Same rule as the first trigger: a stop seen here discards the built event.
                if (ret.isStopFurtherExecution()) {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Order_Fulfillment_Timer_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;
                }
        
                sendPendingEvents(events);
            } catch(Exception e) {
                if (e instanceof OMRuntimeException) {
                    throw (OMRuntimeException)e;
                } else {
                    throw new OMRuntimeException(e);
                }
            }
            returnValue = XsBoolean.TRUE;
        } else {
           returnValue = XsBoolean.FALSE;
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Order_Fulfillment_Timer_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
        }
        return returnValue;
    }
    /**
     * Same edge-triggered rule as the declined-order gate, applied to the average fulfillment
     * duration.
     */
    private XsBoolean evaluteGatingConditionT_Order_Fulfillment_Timer_Trigger() throws OMRuntimeException{
        try {
            XsBoolean previousEvaluation = getLastEvaluationT_Order_Fulfillment_Timer_Trigger();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Order_Fulfillment_Timer_Trigger()", "previousEvaluation is "+previousEvaluation);
            }
    
            // Compares the KPI duration with Constants.constant24 using a duration less-than and
            // negates it with a null-preserving not. An absent comparison result can stay null
            // rather than turn into true, and the null check below then leaves the state
            // unchanged.
            XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot_PreservingNull(XPathFunctionsAndOperators.opDurationLessThan(getK_Average_Order_Fulfillment_KPI_August_2006(),Constants.constant24)));
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Order_Fulfillment_Timer_Trigger()", "currentEvaluation is "+currentEvaluation);
            }
    
            // Same differs-from-previous test as the other gate; only a real change is stored.
            if (currentEvaluation!=null&&(!previousEvaluation.toBoolean()==currentEvaluation.toBoolean())){
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Order_Fulfillment_Timer_Trigger()", "setting previousEvaluation to "+currentEvaluation);
                }
                setLastEvaluationT_Order_Fulfillment_Timer_Trigger(currentEvaluation);
                if (currentEvaluation.toBoolean()){
                    return XsBoolean.TRUE;
                }
            }
            return XsBoolean.FALSE;
        } catch(Exception e) {
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException)e;
            } else {
                throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * Gate state accessors for the fulfillment trigger, used only by its gate method here.
     */
    public void setLastEvaluationT_Order_Fulfillment_Timer_Trigger(XsBoolean value) throws OMRuntimeException {
        this.lastEvaluationT_Order_Fulfillment_Timer_Trigger = value;
    }  
    public XsBoolean getLastEvaluationT_Order_Fulfillment_Timer_Trigger() throws OMRuntimeException{
        return lastEvaluationT_Order_Fulfillment_Timer_Trigger;
    } 
    /**
     * Timer schedule accessors for the fulfillment trigger, read and advanced by
     * onOM_OnTimeEventEntry.
     */
    public XsDateTime getNextEvalTime_1T_Order_Fulfillment_Timer_Trigger() throws OMRuntimeException{
        return this.nextEvalTime_1T_Order_Fulfillment_Timer_Trigger;
    }
    public void setNextEvalTime_1T_Order_Fulfillment_Timer_Trigger(XsDateTime time) throws OMRuntimeException{
        this.nextEvalTime_1T_Order_Fulfillment_Timer_Trigger = time;
    }
	
    /**
     * Dispatches one queued situation ID to its trigger method. A stop flag already set on ret
     * cancels it before any evaluation. A Throwable from the trigger goes to MCExceptionHandler
     * with a description of the trigger and its condition, and is not rethrown here. An ID with no
     * matching case does nothing, since there is no default branch.
     */
    public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
        switch(situationID) {
            // Declined-order case; it reads the shared ret, so an earlier situation that requested
            // a stop cancels this one.
            case T_DECLINED_ORDER_TRIGGER:
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_DECLINED_ORDER_TRIGGER", "Cancel: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
                }
                return;
            }
            // Catching Throwable keeps an error in this trigger from escaping the dispatch; the
            // handler decides what it means for ret.
            try {
                this.triggerT_Declined_Order_Trigger(situationList, terminateList, ret);
            } catch (Throwable t) {
                // The last argument is readable condition text for reporting only; the real test
                // is in evaluteGatingConditionT_Declined_Order_Trigger.
                TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Declined Order Trigger", "Declined_Order_Trigger", "triggerT_Declined_Order_Trigger", "Declined_Order_KPI >= 3 ");
                 MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t,  executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // The break keeps a fired declined-order trigger from falling through into the
            // fulfillment case.
            break;
            // Fulfillment timer case, with the same stop check and error handling as the first
            // case.
            case T_ORDER_FULFILLMENT_TIMER_TRIGGER:
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_ORDER_FULFILLMENT_TIMER_TRIGGER", "Cancel: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
                }
                return;
            }
            try {
                this.triggerT_Order_Fulfillment_Timer_Trigger(situationList, terminateList, ret);
            } catch (Throwable t) {
                // The condition text here is used only for error reports; the evaluated test is in
                // evaluteGatingConditionT_Order_Fulfillment_Timer_Trigger.
                TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Order Fulfillment Timer Trigger", "Order_Fulfillment_Timer_Trigger", "triggerT_Order_Fulfillment_Timer_Trigger", "Average_Order_Fulfillment_KPI_August_2006 ge dayTimeDuration('P3DT1H')");
                 MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t,  executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            break;
        }
    }
    		
    /**
     * Returns the Config given to the constructor; used for model metadata and passed to every
     * exception handler call.
     */
    public Config getConfig() {
        return this.CONFIG;
    }

    /**
     * Fixed description of this context; its display name and ID fill MonitoringContextName and
     * MonitoringContextID in both outbound events.
     */
    private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("My KPI Context", "My_KPI_Context", true, null, null);

    public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
        return staticMCInstanceMetadata;
    }

    /**
     * The body is empty, so these calls have no effect on this context.
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
    }

    public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
    }

    public void complete(EventWrapper event) throws OMRuntimeException {
    }

    /**
     * Returns a fixed string, so every log line and the ContextID entry carry the same value for
     * all instances.
     */
    private String getInstanceID() {
        return "My_KPI_Context";
    }

    /**
     * Fixed value used in the entry and exit log lines of the event builders.
     */
    private String getFrameworkInstanceID() {
        return "My_KPI_Context";
    }

    /**
     * Fixed prefix string for logger names; it is not derived from LOGGER_NAME, so the two must be
     * kept consistent by hand.
     */
    public String getLoggerPrefix() {
        return "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730";
    }

}
