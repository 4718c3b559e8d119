/*
 * Decides on timer events which of five KPI percentage triggers are due, and sends one outbound
 * CommonBaseEvent each time a trigger's KPI comparison turns true. onOM_OnTimeEventEntry compares
 * the event's time with each trigger's stored next-evaluation time, queues the IDs of due triggers
 * and pushes their due times five minutes past the event time. The queued IDs match the cases in
 * triggerSituation, which calls the matching triggerT_ method. That method asks its gating helper
 * whether the comparison has just changed to true, builds XML with a fireMapMap_ method, parses it
 * into a CommonBaseEvent and passes it to sendPendingEvents. Each trigger keeps two fields: its
 * last gating result and its next due time. A stop flag on the shared MCInstanceProcessingResult
 * is checked before each stage and ends the work early once it is set.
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
 * Each instance keeps its own gating results and due times in plain fields with no
 * synchronization, so calls that change them on one instance should not overlap.
 */
public abstract class BaseBeanOrderFeasibility_Process_KPI_Context extends BaseKpiContext implements BaseOrderFeasibility_Process_KPI_Context {
  
  /**
   * Serves as the logger's name and as the source-class argument of every logp call in this class,
   * so changing it moves all of this class's log output under a different name.
   */
  private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.BaseBeanOrderFeasibility_Process_KPI_Context";
  /**
   * One static logger shared by every instance; message keys resolve against the named
   * runtime-messages resource bundle.
   */
  private static Logger logger =  Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
 
  
  /**
   * Set once in the constructor and returned by getConfig; the fireMapMap_ methods read model ID
   * and version from it, and both exception handlers receive it.
   */
  private final Config CONFIG;
  /**
   * Trigger IDs 1 to 5. onOM_OnTimeEventEntry queues these same numbers as literals and
   * triggerSituation switches on these constants, so the two sides must change together.
   */
  private static final int T_WIRELESS_FULFILLED_ORDERS_PERCENTAGE_TRIGGER = 1;
  private static final int T_DSL_FULFILLED_ORDERS_PERCENTAGE_TRIGGER = 2;
  private static final int T_DIGITALTV_FULFILLED_ORDERS_PERCENTAGE_TRIGGER = 3;
  private static final int T_PHONE_FULFILLED_ORDERS_PERCENTAGE_TRIGGER = 4;
  private static final int T_VOIP_FULFILLED_ORDERS_PERCENTAGE_TRIGGER = 5;
  
  // last evaluation vars for each trigger 
  private XsBoolean lastEvaluationT_Wireless_Fulfilled_Orders_Percentage_Trigger = null;
  /**
   * Last gating result per trigger, read and replaced only through the matching get/set pair by
   * its evaluteGatingCondition helper. They start as null, and the helper calls toBoolean on the
   * stored value whenever the new result is non-null, so each must hold a value before its helper
   * first runs.
   */
  private XsBoolean lastEvaluationT_DSL_Fulfilled_Orders_Percentage_Trigger = null;
  private XsBoolean lastEvaluationT_DigitalTV_Fulfilled_Orders_Percentage_Trigger = null;
  private XsBoolean lastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger = null;
  private XsBoolean lastEvaluationT_VOIP_Fulfilled_Orders_Percentage_Trigger = null;
  
  //time  vars for each trigger
  private XsDateTime nextEvalTime_1T_Wireless_Fulfilled_Orders_Percentage_Trigger = null;
  /**
   * Next due time per trigger. onOM_OnTimeEventEntry converts it to a zero offset, compares it
   * with the timer event's time and, when the trigger is queued, replaces it with that time plus
   * five minutes. These fields start as null and must be set through their setters before the
   * first timer event arrives.
   */
  private XsDateTime nextEvalTime_1T_DSL_Fulfilled_Orders_Percentage_Trigger = null;
  private XsDateTime nextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger = null;
  private XsDateTime nextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger = null;
  private XsDateTime nextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger = null;
  
  public BaseBeanOrderFeasibility_Process_KPI_Context(Config config) {
    // Only the configuration is set here; every trigger field keeps its null starting value until
    // a setter or helper writes it.
    CONFIG = config;
  }
  
  
    /**
  * Checks each time-based trigger and queues those that are due.
  * @param event The Event on which this MC will be operating currently.
  * @throws OMRuntimeException  If anything goes awry.
  */
  public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult ret)  throws OMRuntimeException {
    // Label passed as the method name to the entry and exit log calls.
    final String METHOD = "onOM_OnTimeEventEntry";
    // The isLoggable guard keeps the message arguments from being built when FINER logging is off.
    if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");
    // Collects the IDs of due triggers through addTriggeredElement. A new list is made on each
    // call, so IDs queued for an earlier timer event are not carried into this one.
    List<SituationReference>  situationList= new ArrayList<SituationReference>();
    // Passed, still empty as far as this method goes, to triggerSitutations and then to
    // terminateInstances.
    List<SituationReference>  terminateList= new ArrayList<SituationReference>();
    // Stored first, so currentEvent below and the getCurrentEvent calls made by the exception
    // handlers during triggering refer to this timer event.
    setCurrentEvent(event);
    // One timestamp is used for all five checks, so every trigger is judged against the same
    // instant.
    XsDateTime  currentTime = null;
    try {
         // Uses the event's creation time as "now", so schedules follow event time rather than the
         // moment the event is processed. Any exception here, such as a missing or unparsable
         // creation time, is caught below.
         currentTime = new XsDateTime(currentEvent.getCreationTime());
    }
    catch(Exception e){
    //creation time for this event is unknown, use current time as the timer event triggered
         currentTime = new XsDateTime();
    }
    // checking time trigger for T_Wireless_Fulfilled_Orders_Percentage_Trigger
    if(currentTime.greaterOrEqual(getNextEvalTime_1T_Wireless_Fulfilled_Orders_Percentage_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
        // Reached when the event time is at or after trigger 1's due time, compared at a zero
        // offset. Example: due 10:00:00Z and event at 10:02:30Z gives true, so ID 1 is queued and
        // the due time becomes 10:07:30Z.
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Adding to situationList:1");
           // Queues ID 1, the value of T_WIRELESS_FULFILLED_ORDERS_PERCENTAGE_TRIGGER, together
           // with ret; the due time is then moved to five minutes after currentTime.
           addTriggeredElement(situationList,this, 1, ret);

         // compute the next time eval: after 5 minute
        setNextEvalTime_1T_Wireless_Fulfilled_Orders_Percentage_Trigger( currentTime.add(new XsDuration("P0DT0H5M"))) ;  
    }
    else{
        // Not yet due: the stored time is left unchanged, so the next timer event is checked
        // against the same deadline.
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "NOT Adding to situationList1");
    }
    // checking time trigger for T_DSL_Fulfilled_Orders_Percentage_Trigger
    if(currentTime.greaterOrEqual(getNextEvalTime_1T_DSL_Fulfilled_Orders_Percentage_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
        // Same check for trigger 2. The new due time counts from the event time, not from the old
        // due time: an event twelve minutes late still queues the trigger just once, and the next
        // due time is five minutes after that event, with no catch-up runs.
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Adding to situationList:2");
           // Queues ID 2, matching T_DSL_FULFILLED_ORDERS_PERCENTAGE_TRIGGER in triggerSituation.
           addTriggeredElement(situationList,this, 2, ret);

         // compute the next time eval: after 5 minute
        setNextEvalTime_1T_DSL_Fulfilled_Orders_Percentage_Trigger( currentTime.add(new XsDuration("P0DT0H5M"))) ;  
    }
    else{
        // Trigger 2 is not due; its deadline stays as it was.
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "NOT Adding to situationList2");
    }
    // checking time trigger for T_DigitalTV_Fulfilled_Orders_Percentage_Trigger
    if(currentTime.greaterOrEqual(getNextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
        // Same check for trigger 3. Example: due 10:05:00Z and event at 10:04:59Z gives false, so
        // nothing is queued and the deadline stays 10:05:00Z.
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Adding to situationList:3");
           // Queues ID 3, matching T_DIGITALTV_FULFILLED_ORDERS_PERCENTAGE_TRIGGER; the due time
           // then moves to event time plus the five-minute duration.
           addTriggeredElement(situationList,this, 3, ret);

         // compute the next time eval: after 5 minute
        setNextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger( currentTime.add(new XsDuration("P0DT0H5M"))) ;  
    }
    else{
        // Trigger 3 is not due; nothing is queued or rescheduled.
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "NOT Adding to situationList3");
    }
    // checking time trigger for T_Phone_Fulfilled_Orders_Percentage_Trigger
    if(currentTime.greaterOrEqual(getNextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
        // Same check for trigger 4. An event exactly at the due time counts as due, because the
        // test is greater-or-equal.
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Adding to situationList:4");
           // Queues ID 4, matching T_PHONE_FULFILLED_ORDERS_PERCENTAGE_TRIGGER.
           addTriggeredElement(situationList,this, 4, ret);

         // compute the next time eval: after 5 minute
        setNextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger( currentTime.add(new XsDuration("P0DT0H5M"))) ;  
    }
    else{
        // Trigger 4 is not due; its deadline is kept.
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "NOT Adding to situationList4");
    }
    // checking time trigger for T_VOIP_Fulfilled_Orders_Percentage_Trigger
    if(currentTime.greaterOrEqual(getNextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean()) {
        // Same check for trigger 5, the last of the five, each tested on its own so any number
        // from zero to five can be queued by one event.
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Adding to situationList:5");
           // Queues ID 5, matching T_VOIP_FULFILLED_ORDERS_PERCENTAGE_TRIGGER.
           addTriggeredElement(situationList,this, 5, ret);

         // compute the next time eval: after 5 minute
        setNextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger( currentTime.add(new XsDuration("P0DT0H5M"))) ;  
    }
    else{
        // Trigger 5 is not due; its deadline is kept.
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "NOT Adding to situationList5");
    }
    // The queued IDs are handed over only after every due time has been checked and moved, so a
    // trigger that later fails or is skipped has still been rescheduled five minutes ahead. With
    // nothing due, the list is empty.
    triggerSitutations( situationList, terminateList);
    // The termination list is processed only after the triggering call has returned.
    terminateInstances( terminateList );
    // Exit is logged only on normal return; an OMRuntimeException thrown by a getter or the calls
    // above leaves without it.
    if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");
    return;
}
  
  /**
  * This method creates the Outbound CBE event.
  * @return A fragment of the CBE.
  * @throws OMRuntimeException  If anything goes awry.
  */
  public XmlDocumentFragment fireMapMap_130() throws OMRuntimeException { 
    // Builds one CommonBaseEvent element as XML text. It reads no KPI values and no event data, so
    // the content depends only on configuration, instance metadata, CBEUtil values and the moment
    // it runs.
    final String METHOD = "fireMapMap_130";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry: MCIID=" + getFrameworkInstanceID() );
      // Any failure while building is rethrown as OMRuntimeException; an existing
      // OMRuntimeException is rethrown as is, so callers see only one layer.
      try {
                                            
        // The URI constructor can throw the checked URISyntaxException, which the catch below
        // wraps.
        URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");           
        // Prefix map used only to resolve the prefixes in the setNodeAtPath paths. Both cbe and
        // xsi are listed because the situationType attribute is addressed as xsi:type.
        NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[] { "cbe", cbeNamespaceURI.toString() , "xsi", "http://www.w3.org/2001/XMLSchema-instance"});                    
        
        // Root CommonBaseEvent element in the cbe namespace; every path below starts at this
        // element.
        RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
        // Add namespaces to root element
        root.getNamespaceDeclarations().addNamespaceDeclaration( "cbe" , cbeNamespaceURI);
        
        // Each path is resolved against xPathPrefixes, so it may use only the cbe and xsi
        // prefixes; values are always passed as strings.
        root.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes, "ReceivedOrder");
        // Severity and priority are formatted from short literals into their decimal text.
        root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString( (short)  10 ) ); // severity="10"
        root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString( (short)  50 ));// priority="50"
        // creationTime is the moment this XML is built, not the creation time of the timer event
        // that led to the trigger.
        root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
        root.setNodeAtPath("cbe:CommonBaseEvent/@version" ,xPathPrefixes, "1.0.1");
         
        //  example:
        //<cbe:contextDataElements cbe:name="MonitoringModelName" cbe:type="string">  
        //<cbe:contextValue>OrderFeasibilityProcess</cbe:contextValue>  
        //</cbe:contextDataElements>          
         
        root.CBE_addContextDataElement("MonitoringModelName", "string",
        	"OrderFeasibilityProcess" ,	"contextDataElements","contextValue");
         
        // Each context data element holds a name, the type string and a value, written under
        // contextDataElements with its value in contextValue. Model ID and version come from the
        // Config given at construction.
        root.CBE_addContextDataElement("MonitoringModelID", "string",
          getConfig().getModelID(),	"contextDataElements","contextValue");
        
        // Adding an empty string turns the version into text whatever its type; a null value would
        // become the text "null".
        root.CBE_addContextDataElement("MonitoringModelVersion", "string",
          getConfig().getModelVersion()+"",	"contextDataElements","contextValue");
            
        // Display name and definition ID come from staticMCInstanceMetadata, which is fixed when
        // the instance is created.
        root.CBE_addContextDataElement("MonitoringContextName", "string",
          this.getStaticMCInstanceMetadata().getMcDefinitionDisplayName(),	"contextDataElements","contextValue");

        // The definition ID is written here and again as the last part of ContextDef below.
        root.CBE_addContextDataElement("MonitoringContextID", "string",
          this.getStaticMCInstanceMetadata().getMcDefinitionID(),	"contextDataElements","contextValue");
              
        // getInstanceID returns a fixed non-null string in this class, so ContextID is always
        // written.
        if(this.getInstanceID() != null ) {
           root.CBE_addContextDataElement("ContextID", "string",
            this.getInstanceID(),	"contextDataElements","contextValue");
        }
        
        // ContextDef joins the model ID, a fixed timestamp literal and the definition ID with
        // slashes. Example: model ID M and definition ID D give M/<literal>/D.
        root.CBE_addContextDataElement("ContextDef", "string",
         ( getConfig().getModelID()+"/" +
           "2009-06-22T20:11:50Z"+"/" + 
           this.getStaticMCInstanceMetadata().getMcDefinitionID()   ) ,	"contextDataElements","contextValue");
        
               // The one value that differs among the five fireMapMap_ methods: a
               // BusinessSituationName extended data element holding the text form of a constant,
               // constant56 here. Receivers can tell the five events apart only by this value.
               root.CBE_addExtendedDataElement( new String[]{"BusinessSituationName"}, "string",XPathFunctionsAndOperators.toString(Constants.constant56),
                new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),"extendedDataElements", "children", "values");


        // All sourceComponentId attributes are taken from CBEUtil, so they describe the component
        // that emits the event, not this context or its KPI values.
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, CBEUtil.getSourceComponent() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, CBEUtil.getSourceComponentIdType() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, CBEUtil.getSourceExecutionEnvironment() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, CBEUtil.getSourceInstanceId() );
        // Location and location type also come from CBEUtil, so every event built in one process
        // reports the same source location.
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, CBEUtil.getSourceLocation() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, CBEUtil.getSourceLocationType() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, CBEUtil.getSourceProcessId() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, CBEUtil.getSourceSubComponent() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, CBEUtil.getSourceThreadId() );
        // componentType completes the ten sourceComponentId attributes; leaving one out would
        // change every event these methods build.
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, CBEUtil.getSourceComponentType() );

        // categoryName="ReportSituation"
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
        // xsi:type chooses ReportSituation as the concrete situation type, and the two attributes
        // after it fill in that type's fields.
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");

        // The exit log shows the fixed string from getFrameworkInstanceID, not a per-instance ID.
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit: MCIID=" + getFrameworkInstanceID() );       
        // Serialised to text; the trigger methods parse this text back with EventFormatter, so the
        // XML must keep the form that parser accepts.
        return new XmlDocumentFragment(root.toString());
        
      }
      catch (Exception e) { 
          if (e instanceof OMRuntimeException) {
            throw ( (OMRuntimeException ) e); 
         }
         else {
           // Checked exceptions, such as URISyntaxException from the URI constructors, are wrapped
           // here.
           throw new OMRuntimeException(e);
         }
      }
    }
     	 
     	 
    /**
  * This method creates the Outbound CBE event.
  * @return A fragment of the CBE.
  * @throws OMRuntimeException  If anything goes awry.
  */
  public XmlDocumentFragment fireMapMap_131() throws OMRuntimeException { 
    // Same construction as fireMapMap_130; called only by the DSL trigger, and differs only in the
    // BusinessSituationName constant.
    final String METHOD = "fireMapMap_131";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry: MCIID=" + getFrameworkInstanceID() );
      // Any failure below leaves as OMRuntimeException, which the DSL trigger catches as a
      // Throwable and passes to MCExceptionHandler.
      try {
                                            
        // The same namespace URI is used for the root element, the cbe prefix and the extended
        // data element, so all three must stay identical.
        URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");           
        // The xsi entry is what lets the situationType path address its xsi:type attribute.
        NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[] { "cbe", cbeNamespaceURI.toString() , "xsi", "http://www.w3.org/2001/XMLSchema-instance"});                    
        
        // A fresh tree is built on every call, so nothing carries over between firings.
        RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
        // Add namespaces to root element
        root.getNamespaceDeclarations().addNamespaceDeclaration( "cbe" , cbeNamespaceURI);
        
        root.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes, "ReceivedOrder");
        root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString( (short)  10 ) ); // severity="10"
        root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString( (short)  50 ));// priority="50"
        // Set from the moment of building, so two firings of this trigger carry different creation
        // times.
        root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
        root.setNodeAtPath("cbe:CommonBaseEvent/@version" ,xPathPrefixes, "1.0.1");
         
        //  example:
        //<cbe:contextDataElements cbe:name="MonitoringModelName" cbe:type="string">  
        //<cbe:contextValue>OrderFeasibilityProcess</cbe:contextValue>  
        //</cbe:contextDataElements>          
         
        root.CBE_addContextDataElement("MonitoringModelName", "string",
        	"OrderFeasibilityProcess" ,	"contextDataElements","contextValue");
         
        // Model ID from Config; it is also the first part of ContextDef below.
        root.CBE_addContextDataElement("MonitoringModelID", "string",
          getConfig().getModelID(),	"contextDataElements","contextValue");
        
        // The version is turned into text by string concatenation.
        root.CBE_addContextDataElement("MonitoringModelVersion", "string",
          getConfig().getModelVersion()+"",	"contextDataElements","contextValue");
            
        // Display name from the per-instance metadata object.
        root.CBE_addContextDataElement("MonitoringContextName", "string",
          this.getStaticMCInstanceMetadata().getMcDefinitionDisplayName(),	"contextDataElements","contextValue");

        root.CBE_addContextDataElement("MonitoringContextID", "string",
          this.getStaticMCInstanceMetadata().getMcDefinitionID(),	"contextDataElements","contextValue");
              
        // Always true here, since getInstanceID returns a fixed string.
        if(this.getInstanceID() != null ) {
           root.CBE_addContextDataElement("ContextID", "string",
            this.getInstanceID(),	"contextDataElements","contextValue");
        }
        
        // Same three-part ContextDef as in the other builders, separated by slashes.
        root.CBE_addContextDataElement("ContextDef", "string",
         ( getConfig().getModelID()+"/" +
           "2009-06-22T20:11:50Z"+"/" + 
           this.getStaticMCInstanceMetadata().getMcDefinitionID()   ) ,	"contextDataElements","contextValue");
        
        // constant58 is the value that marks this event as the DSL one.
        root.CBE_addExtendedDataElement( new String[]{"BusinessSituationName"}, "string",XPathFunctionsAndOperators.toString(Constants.constant58),
                new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),"extendedDataElements", "children", "values");


        // Source component fields from CBEUtil, identical across all five builders.
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, CBEUtil.getSourceComponent() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, CBEUtil.getSourceComponentIdType() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, CBEUtil.getSourceExecutionEnvironment() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, CBEUtil.getSourceInstanceId() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, CBEUtil.getSourceLocation() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, CBEUtil.getSourceLocationType() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, CBEUtil.getSourceProcessId() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, CBEUtil.getSourceSubComponent() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, CBEUtil.getSourceThreadId() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, CBEUtil.getSourceComponentType() );

        // categoryName="ReportSituation"
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
        // Situation type ReportSituation with the same scope and category values as in every
        // builder.
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");

        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit: MCIID=" + getFrameworkInstanceID() );       
        // Returned as text wrapped in an XmlDocumentFragment for the DSL trigger to parse.
        return new XmlDocumentFragment(root.toString());
        
      }
      catch (Exception e) { 
          if (e instanceof OMRuntimeException) {
            throw ( (OMRuntimeException ) e); 
         }
         else {
           // Non-OMRuntimeException failures are wrapped with the original as cause.
           throw new OMRuntimeException(e);
         }
      }
    }
     	 
     	 
    /**
  * This method creates the Outbound CBE event.
  * @return A fragment of the CBE.
  * @throws OMRuntimeException  If anything goes awry.
  */
  public XmlDocumentFragment fireMapMap_132() throws OMRuntimeException { 
    // Same construction as fireMapMap_130; called only by the Phone trigger, with its own
    // BusinessSituationName constant.
    final String METHOD = "fireMapMap_132";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry: MCIID=" + getFrameworkInstanceID() );
      // Failures are reported to the Phone trigger as OMRuntimeException.
      try {
                                            
        // The namespace URI text must match the one used for the extended data element below.
        URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");           
        NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[] { "cbe", cbeNamespaceURI.toString() , "xsi", "http://www.w3.org/2001/XMLSchema-instance"});                    
        
        // New tree per call; the returned text is the whole document.
        RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
        // Add namespaces to root element
        root.getNamespaceDeclarations().addNamespaceDeclaration( "cbe" , cbeNamespaceURI);
        
        root.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes, "ReceivedOrder");
        root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString( (short)  10 ) ); // severity="10"
        root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString( (short)  50 ));// priority="50"
        // Build-time timestamp, not the timer event's time.
        root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
        root.setNodeAtPath("cbe:CommonBaseEvent/@version" ,xPathPrefixes, "1.0.1");
         
        //  example:
        //<cbe:contextDataElements cbe:name="MonitoringModelName" cbe:type="string">  
        //<cbe:contextValue>OrderFeasibilityProcess</cbe:contextValue>  
        //</cbe:contextDataElements>          
         
        root.CBE_addContextDataElement("MonitoringModelName", "string",
        	"OrderFeasibilityProcess" ,	"contextDataElements","contextValue");
         
        // Model ID from the configuration set at construction.
        root.CBE_addContextDataElement("MonitoringModelID", "string",
          getConfig().getModelID(),	"contextDataElements","contextValue");
        
        // Version as text, built by concatenation with an empty string.
        root.CBE_addContextDataElement("MonitoringModelVersion", "string",
          getConfig().getModelVersion()+"",	"contextDataElements","contextValue");
            
        // Display name and, next, definition ID both come from staticMCInstanceMetadata.
        root.CBE_addContextDataElement("MonitoringContextName", "string",
          this.getStaticMCInstanceMetadata().getMcDefinitionDisplayName(),	"contextDataElements","contextValue");

        root.CBE_addContextDataElement("MonitoringContextID", "string",
          this.getStaticMCInstanceMetadata().getMcDefinitionID(),	"contextDataElements","contextValue");
              
        // Written on every call, because getInstanceID never returns null here.
        if(this.getInstanceID() != null ) {
           root.CBE_addContextDataElement("ContextID", "string",
            this.getInstanceID(),	"contextDataElements","contextValue");
        }
        
        // ContextDef is model ID, fixed timestamp literal and definition ID joined by slashes.
        root.CBE_addContextDataElement("ContextDef", "string",
         ( getConfig().getModelID()+"/" +
           "2009-06-22T20:11:50Z"+"/" + 
           this.getStaticMCInstanceMetadata().getMcDefinitionID()   ) ,	"contextDataElements","contextValue");
        
        // constant60 is the value that marks this event as the Phone one.
        root.CBE_addExtendedDataElement( new String[]{"BusinessSituationName"}, "string",XPathFunctionsAndOperators.toString(Constants.constant60),
                new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),"extendedDataElements", "children", "values");


        // Source component fields from CBEUtil, identical across all five builders.
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, CBEUtil.getSourceComponent() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, CBEUtil.getSourceComponentIdType() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, CBEUtil.getSourceExecutionEnvironment() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, CBEUtil.getSourceInstanceId() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, CBEUtil.getSourceLocation() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, CBEUtil.getSourceLocationType() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, CBEUtil.getSourceProcessId() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, CBEUtil.getSourceSubComponent() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, CBEUtil.getSourceThreadId() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, CBEUtil.getSourceComponentType() );

        // categoryName="ReportSituation"
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
        // Same ReportSituation type and attributes as the other builders.
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");

        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit: MCIID=" + getFrameworkInstanceID() );       
        // Text handed back to the Phone trigger for parsing into a CommonBaseEvent.
        return new XmlDocumentFragment(root.toString());
        
      }
      catch (Exception e) { 
          if (e instanceof OMRuntimeException) {
            throw ( (OMRuntimeException ) e); 
         }
         else {
           // Wraps checked and unchecked failures alike into OMRuntimeException.
           throw new OMRuntimeException(e);
         }
      }
    }
     	 
     	 
    /**
  * This method creates the Outbound CBE event.
  * @return A fragment of the CBE.
  * @throws OMRuntimeException  If anything goes awry.
  */
  public XmlDocumentFragment fireMapMap_133() throws OMRuntimeException { 
    // Same construction as fireMapMap_130; called only by the VOIP trigger, with its own
    // BusinessSituationName constant.
    final String METHOD = "fireMapMap_133";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry: MCIID=" + getFrameworkInstanceID() );
      // Failures reach the VOIP trigger as OMRuntimeException.
      try {
                                            
        // Namespace URI shared by the root element, the cbe prefix and the extended data element.
        URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");           
        NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[] { "cbe", cbeNamespaceURI.toString() , "xsi", "http://www.w3.org/2001/XMLSchema-instance"});                    
        
        // Root element rebuilt on every call.
        RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
        // Add namespaces to root element
        root.getNamespaceDeclarations().addNamespaceDeclaration( "cbe" , cbeNamespaceURI);
        
        root.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes, "ReceivedOrder");
        root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString( (short)  10 ) ); // severity="10"
        root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString( (short)  50 ));// priority="50"
        // Build-time timestamp in the XsDateTime text form.
        root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
        root.setNodeAtPath("cbe:CommonBaseEvent/@version" ,xPathPrefixes, "1.0.1");
         
        //  example:
        //<cbe:contextDataElements cbe:name="MonitoringModelName" cbe:type="string">  
        //<cbe:contextValue>OrderFeasibilityProcess</cbe:contextValue>  
        //</cbe:contextDataElements>          
         
        root.CBE_addContextDataElement("MonitoringModelName", "string",
        	"OrderFeasibilityProcess" ,	"contextDataElements","contextValue");
         
        // Model ID read from Config on each call.
        root.CBE_addContextDataElement("MonitoringModelID", "string",
          getConfig().getModelID(),	"contextDataElements","contextValue");
        
        // Version converted to text by concatenation.
        root.CBE_addContextDataElement("MonitoringModelVersion", "string",
          getConfig().getModelVersion()+"",	"contextDataElements","contextValue");
            
        // Metadata values fixed for the lifetime of this instance.
        root.CBE_addContextDataElement("MonitoringContextName", "string",
          this.getStaticMCInstanceMetadata().getMcDefinitionDisplayName(),	"contextDataElements","contextValue");

        root.CBE_addContextDataElement("MonitoringContextID", "string",
          this.getStaticMCInstanceMetadata().getMcDefinitionID(),	"contextDataElements","contextValue");
              
        // Always written, since the instance ID is a fixed non-null string.
        if(this.getInstanceID() != null ) {
           root.CBE_addContextDataElement("ContextID", "string",
            this.getInstanceID(),	"contextDataElements","contextValue");
        }
        
        // Same slash-joined ContextDef as the other builders.
        root.CBE_addContextDataElement("ContextDef", "string",
         ( getConfig().getModelID()+"/" +
           "2009-06-22T20:11:50Z"+"/" + 
           this.getStaticMCInstanceMetadata().getMcDefinitionID()   ) ,	"contextDataElements","contextValue");
        
        // constant62 is the value that marks this event as the VOIP one.
        root.CBE_addExtendedDataElement( new String[]{"BusinessSituationName"}, "string",XPathFunctionsAndOperators.toString(Constants.constant62),
                new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),"extendedDataElements", "children", "values");


        // Source component fields from CBEUtil, identical across all five builders.
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, CBEUtil.getSourceComponent() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, CBEUtil.getSourceComponentIdType() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, CBEUtil.getSourceExecutionEnvironment() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, CBEUtil.getSourceInstanceId() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, CBEUtil.getSourceLocation() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, CBEUtil.getSourceLocationType() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, CBEUtil.getSourceProcessId() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, CBEUtil.getSourceSubComponent() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, CBEUtil.getSourceThreadId() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, CBEUtil.getSourceComponentType() );

        // categoryName="ReportSituation"
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
        // Same ReportSituation type and attributes as the other builders.
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");

        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit: MCIID=" + getFrameworkInstanceID() );       
        // Text returned to the VOIP trigger for parsing.
        return new XmlDocumentFragment(root.toString());
        
      }
      catch (Exception e) { 
          if (e instanceof OMRuntimeException) {
            throw ( (OMRuntimeException ) e); 
         }
         else {
           // Non-OMRuntimeException failures are wrapped with the original as cause.
           throw new OMRuntimeException(e);
         }
      }
    }
     	 
     	 
    /**
  * This method creates the Outbound CBE event.
  * @return A fragment of the CBE.
  * @throws OMRuntimeException  If anything goes awry.
  */
  public XmlDocumentFragment fireMapMap_134() throws OMRuntimeException { 
    // Same construction as fireMapMap_130; called only by the DigitalTV trigger, so the builder
    // numbers do not follow trigger order (DigitalTV uses 134, Phone 132, VOIP 133).
    final String METHOD = "fireMapMap_134";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry: MCIID=" + getFrameworkInstanceID() );
      // Failures reach the DigitalTV trigger as OMRuntimeException.
      try {
                                            
        // Namespace URI that must match the extended data element's URI below.
        URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");           
        NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(new String[] { "cbe", cbeNamespaceURI.toString() , "xsi", "http://www.w3.org/2001/XMLSchema-instance"});                    
        
        // Fresh tree per call.
        RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
        // Add namespaces to root element
        root.getNamespaceDeclarations().addNamespaceDeclaration( "cbe" , cbeNamespaceURI);
        
        root.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes, "ReceivedOrder");
        root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString( (short)  10 ) ); // severity="10"
        root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString( (short)  50 ));// priority="50"
        // Build-time timestamp, not the timer event's.
        root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
        root.setNodeAtPath("cbe:CommonBaseEvent/@version" ,xPathPrefixes, "1.0.1");
         
        //  example:
        //<cbe:contextDataElements cbe:name="MonitoringModelName" cbe:type="string">  
        //<cbe:contextValue>OrderFeasibilityProcess</cbe:contextValue>  
        //</cbe:contextDataElements>          
         
        root.CBE_addContextDataElement("MonitoringModelName", "string",
        	"OrderFeasibilityProcess" ,	"contextDataElements","contextValue");
         
        // Model ID from configuration.
        root.CBE_addContextDataElement("MonitoringModelID", "string",
          getConfig().getModelID(),	"contextDataElements","contextValue");
        
        // Version as text via concatenation.
        root.CBE_addContextDataElement("MonitoringModelVersion", "string",
          getConfig().getModelVersion()+"",	"contextDataElements","contextValue");
            
        // Display name from per-instance metadata.
        root.CBE_addContextDataElement("MonitoringContextName", "string",
          this.getStaticMCInstanceMetadata().getMcDefinitionDisplayName(),	"contextDataElements","contextValue");

        root.CBE_addContextDataElement("MonitoringContextID", "string",
          this.getStaticMCInstanceMetadata().getMcDefinitionID(),	"contextDataElements","contextValue");
              
        // Always written, since getInstanceID returns a fixed string.
        if(this.getInstanceID() != null ) {
           root.CBE_addContextDataElement("ContextID", "string",
            this.getInstanceID(),	"contextDataElements","contextValue");
        }
        
        // Same slash-joined ContextDef as the other builders.
        root.CBE_addContextDataElement("ContextDef", "string",
         ( getConfig().getModelID()+"/" +
           "2009-06-22T20:11:50Z"+"/" + 
           this.getStaticMCInstanceMetadata().getMcDefinitionID()   ) ,	"contextDataElements","contextValue");
        
        // constant64 is the value that marks this event as the DigitalTV one.
        root.CBE_addExtendedDataElement( new String[]{"BusinessSituationName"}, "string",XPathFunctionsAndOperators.toString(Constants.constant64),
                new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),"extendedDataElements", "children", "values");


        // Source component fields from CBEUtil, identical across all five builders.
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, CBEUtil.getSourceComponent() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, CBEUtil.getSourceComponentIdType() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, CBEUtil.getSourceExecutionEnvironment() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, CBEUtil.getSourceInstanceId() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, CBEUtil.getSourceLocation() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, CBEUtil.getSourceLocationType() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, CBEUtil.getSourceProcessId() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, CBEUtil.getSourceSubComponent() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, CBEUtil.getSourceThreadId() );
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, CBEUtil.getSourceComponentType() );

        // categoryName="ReportSituation"
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
        // Same ReportSituation type and attributes as the other builders.
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");

        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD,"Exit: MCIID=" + getFrameworkInstanceID() );       
        // Text returned to the DigitalTV trigger for parsing.
        return new XmlDocumentFragment(root.toString());
        
      }
      catch (Exception e) { 
          if (e instanceof OMRuntimeException) {
            throw ( (OMRuntimeException ) e); 
         }
         else {
           // Non-OMRuntimeException failures are wrapped with the original as cause.
           throw new OMRuntimeException(e);
         }
      }
    }
     	 
     	 
/*********************************************
 * for T_WIRELESS_FULFILLED_ORDERS_PERCENTAGE_TRIGGER
 **********************************************/
	/**
	* trigger corresponding to T_Wireless_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/
	public XsBoolean triggerT_Wireless_Fulfilled_Orders_Percentage_Trigger(List<SituationReference>  situationList,List<SituationReference>  terminateList,  MCInstanceProcessingResult ret) 
		throws OMRuntimeException { 
		// Starts null but is set to FALSE before any branch, so every return and the exit log
		// carry a non-null value.
		XsBoolean returnValue = null ;
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_Wireless_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
			"Entry: MCIID=" + getInstanceID() );
        
        // FALSE is the result unless the gate opens and the send path completes.
        returnValue =  XsBoolean.FALSE;
        // check to see if anything in the termination list has caused us to stop execution
        if(ret.isStopFurtherExecution()){
                // First stop check: if ret already asks to stop, FALSE is returned before the
                // gating helper runs, so the stored last evaluation is left untouched.
                if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_Wireless_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
                "Exit: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                return XsBoolean.FALSE;
       }
		// Using gating condition to just fire when variable's value changes.
		if ( evaluteGatingConditionT_Wireless_Fulfilled_Orders_Percentage_Trigger().toBoolean()  ) {
			// Reached only when the gating helper reports a change to true. The helper has already
			// stored TRUE, so even if sending fails below, this trigger will not fire again until
			// its condition drops to false and rises again.
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "triggerT_Wireless_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
				"MCIID=" + getInstanceID()  + "Firing trigger : [TG] OrderFeasibility_Process_KPI_Context/Wireless_Fulfilled_Orders_Percentage_Trigger" );
			try {
				// Holds at most one event; if building fails it stays empty and is still passed to
				// sendPendingEvents.
				ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
				// check to see if anything in the termination list has caused us to stop execution
                if(ret.isStopFurtherExecution()){
                        // Second stop check; the gating state has already changed, so returning
                        // here drops this firing for good.
                        if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_Wireless_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                    return XsBoolean.FALSE;
                }
				// Injecting the execution information for the try block. 
				MCInstanceProcessingResult mcInstanceProcessingResult = ret;
				// Building failures are caught as Throwable, errors included, and passed to
				// MCExceptionHandler instead of leaving this method.
				try{
				 // the following activity is enclosed in a try block that will catch any exeptions that occur during the execution of this activity
					BaseOrderFeasibility_Process_KPI_Context mapContext = this;
					// fireMapMap_130 builds the wireless event's XML.
					XmlDocumentFragment outboundEvent = this.fireMapMap_130();
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Wireless_Fulfilled_Orders_Percentage_Trigger",
						"about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
					// The XML has a single CommonBaseEvent root, so element 0 of the parsed array
					// is the event to send.
					CommonBaseEvent cbe = EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0];
					events.add(cbe);
				}
				catch(Throwable t){
					// create the information blob for this actiivty
					OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),"Wireless Fulfilled Orders Event" , "Wireless_Fulfilled_Orders_Event" , "fireMapMap_130");
					// call the exception handler; it will determine what happended and record messages, if necessary
					MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent() , logger, 
					"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.BaseBeanOrderFeasibility_Process_KPI_Context");
				}
				// check to see if anything in the termination list has caused us to stop execution
                if(ret.isStopFurtherExecution()){
                        // Third stop check, after building: if ret now asks to stop, for example
                        // after the handler has recorded the failure above, nothing is sent and
                        // FALSE is returned.
                        if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_Wireless_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                    return XsBoolean.FALSE;
                }
				// Reached with an empty list when building failed without setting the stop flag.
				sendPendingEvents(events);
			}
			catch (Exception e) { 
				// Exceptions from the stop checks or sendPendingEvents are rethrown as
				// OMRuntimeException; triggerSituation catches them.
				if (e instanceof OMRuntimeException) {
				  throw ( (OMRuntimeException ) e); 
				}
				else {
				  throw new OMRuntimeException(e);
				  }
			}
			// TRUE means the gate opened and the send path ran, even if building the event failed
			// and nothing was sent.
			returnValue = XsBoolean.TRUE;
		}
		else {
		 // The gate stayed closed: no event is built or sent.
		 returnValue=  XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_Wireless_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
			"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue );
		return returnValue;
	}	  
 	  
  /**
  * helper method which evaluates gating condition of T_Wireless_Fulfilled_Orders_Percentage_Trigger:
  * @return true if and only if this method evaluates to true for the first time. If called again and condition
  * still evaluates to true, it will return false.
  * @throws OMRuntimeException  If anything goes awry.
  */
  private XsBoolean evaluteGatingConditionT_Wireless_Fulfilled_Orders_Percentage_Trigger()  throws OMRuntimeException {
    // Works as an edge detector on the KPI comparison. Example with FALSE stored: results T, T, F,
    // T return TRUE, FALSE, FALSE, TRUE, because the first T changes the stored value, the second
    // matches it, F stores FALSE and rearms, and the last T changes it again.
    try {
        XsBoolean currentEvaluation = null;
        // Must be non-null by this point, since toBoolean is called on it whenever the new result
        // is non-null.
        XsBoolean previousEvaluation = getLastEvaluationT_Wireless_Fulfilled_Orders_Percentage_Trigger();
        if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Wireless_Fulfilled_Orders_Percentage_Trigger()",
                              "previousEvaluation is " + previousEvaluation);
        // Tests whether the wireless KPI value is below constant65, the same constant used by all
        // five triggers.
        currentEvaluation =XPathFunctionsAndOperators.fnBoolean(
                      XPathFunctionsAndOperators.generalCompLt( getK_Percentage_Of_Fulfilled_Wireless_Orders()
                                                 , Constants.constant65)
                      );
        if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Wireless_Fulfilled_Orders_Percentage_Trigger()",
                              "currentEvaluation is " + currentEvaluation);
        // in some special cases, we get currentEvaluation as null
        if ( (currentEvaluation!=null) && !(previousEvaluation.toBoolean()==currentEvaluation.toBoolean() )) {
          // Reached only when the new result exists and differs from the stored one; a null result
          // skips this branch, keeps the stored value and returns FALSE.
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Wireless_Fulfilled_Orders_Percentage_Trigger()",
                              "setting previousEvaluation to " + currentEvaluation);                  
          // Stored before returning, so the next call compares against this result.
          this.setLastEvaluationT_Wireless_Fulfilled_Orders_Percentage_Trigger(currentEvaluation);
          // A change to false is stored but returns FALSE, which rearms the trigger without
          // firing.
          if(currentEvaluation.toBoolean()) return XsBoolean.TRUE; else return XsBoolean.FALSE;
        }
      }
      catch (Exception e) { 
        if (e instanceof OMRuntimeException) {
          throw ( (OMRuntimeException ) e); 
        }
        else {
         throw new OMRuntimeException(e);
        }
      }
      // Reached when the result is null or unchanged, so repeated true results fire only once.
      return XsBoolean.FALSE;
   }
  	 
	/**
	* setter  for lastEvaluationT_Wireless_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/
	 public void setLastEvaluationT_Wireless_Fulfilled_Orders_Percentage_Trigger(XsBoolean value) throws OMRuntimeException {
		  // Public, so other code can seed or reset the gate; storing TRUE while the condition
		  // holds suppresses the next firing.
		  lastEvaluationT_Wireless_Fulfilled_Orders_Percentage_Trigger = value;
	}
	/**
	* getter  for lastEvaluationT_Wireless_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/	
	  public XsBoolean getLastEvaluationT_Wireless_Fulfilled_Orders_Percentage_Trigger() throws OMRuntimeException {
		// Returns the stored value as is, null until first set.
		return lastEvaluationT_Wireless_Fulfilled_Orders_Percentage_Trigger ;
	}
	/**
	* getter  for nextEvalTime_1T_Wireless_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/	
	  public XsDateTime getNextEvalTime_1T_Wireless_Fulfilled_Orders_Percentage_Trigger() throws OMRuntimeException {
		// Null until set; onOM_OnTimeEventEntry calls getInTimezone on the returned value.
		return nextEvalTime_1T_Wireless_Fulfilled_Orders_Percentage_Trigger ;
	}
	/**
	* setter  for nextEvalTime_1T_Wireless_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/	 
	public void setNextEvalTime_1T_Wireless_Fulfilled_Orders_Percentage_Trigger( XsDateTime  time) throws OMRuntimeException {
		// Called with the event time plus five minutes whenever trigger 1 is queued.
		this.nextEvalTime_1T_Wireless_Fulfilled_Orders_Percentage_Trigger = time;
	}

/*********************************************
 * for T_DSL_FULFILLED_ORDERS_PERCENTAGE_TRIGGER
 **********************************************/
	/**
	* trigger corresponding to T_DSL_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/
	public XsBoolean triggerT_DSL_Fulfilled_Orders_Percentage_Trigger(List<SituationReference>  situationList,List<SituationReference>  terminateList,  MCInstanceProcessingResult ret) 
		throws OMRuntimeException { 
		// Same flow as the wireless trigger, applied to the DSL KPI and fireMapMap_131.
		XsBoolean returnValue = null ;
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_DSL_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
			"Entry: MCIID=" + getInstanceID() );
        
        // FALSE unless the gate opens and the send path completes.
        returnValue =  XsBoolean.FALSE;
        // check to see if anything in the termination list has caused us to stop execution
        if(ret.isStopFurtherExecution()){
                // Stop already requested: return before the gating helper, keeping its stored
                // state.
                if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_DSL_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
                "Exit: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                return XsBoolean.FALSE;
       }
		// Using gating condition to just fire when variable's value changes.
		if ( evaluteGatingConditionT_DSL_Fulfilled_Orders_Percentage_Trigger().toBoolean()  ) {
			// Gate opened: the helper has stored TRUE, so a failed send below is not retried until
			// the condition falls and rises again.
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "triggerT_DSL_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
				"MCIID=" + getInstanceID()  + "Firing trigger : [TG] OrderFeasibility_Process_KPI_Context/DSL_Fulfilled_Orders_Percentage_Trigger" );
			try {
				// At most one event; empty if building fails.
				ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
				// check to see if anything in the termination list has caused us to stop execution
                if(ret.isStopFurtherExecution()){
                        // Stop requested after the gate opened: this firing is dropped.
                        if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_DSL_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                    return XsBoolean.FALSE;
                }
				// Injecting the execution information for the try block. 
				MCInstanceProcessingResult mcInstanceProcessingResult = ret;
				// Throwables from building are passed to MCExceptionHandler with DSL event details
				// instead of propagating.
				try{
				 // the following activity is enclosed in a try block that will catch any exeptions that occur during the execution of this activity
					BaseOrderFeasibility_Process_KPI_Context mapContext = this;
					// fireMapMap_131 builds the DSL event's XML.
					XmlDocumentFragment outboundEvent = this.fireMapMap_131();
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_DSL_Fulfilled_Orders_Percentage_Trigger",
						"about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
					// Takes the single event parsed from the XML.
					CommonBaseEvent cbe = EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0];
					events.add(cbe);
				}
				catch(Throwable t){
					// create the information blob for this actiivty
					OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),"DSL Fulfilled Orders Event" , "DSL_Fulfilled_Orders_Event" , "fireMapMap_131");
					// call the exception handler; it will determine what happended and record messages, if necessary
					MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent() , logger, 
					"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.BaseBeanOrderFeasibility_Process_KPI_Context");
				}
				// check to see if anything in the termination list has caused us to stop execution
                if(ret.isStopFurtherExecution()){
                        // Stop requested during building: nothing is sent.
                        if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_DSL_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                    return XsBoolean.FALSE;
                }
				// Sends the list, possibly empty after a handled build failure.
				sendPendingEvents(events);
			}
			catch (Exception e) { 
				// Send or check failures leave as OMRuntimeException.
				if (e instanceof OMRuntimeException) {
				  throw ( (OMRuntimeException ) e); 
				}
				else {
				  throw new OMRuntimeException(e);
				  }
			}
			// TRUE whenever the send path ran, whether or not an event was built.
			returnValue = XsBoolean.TRUE;
		}
		else {
		 // Gate closed: nothing is built or sent.
		 returnValue=  XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_DSL_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
			"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue );
		return returnValue;
	}	  
 	  
  /**
  * helper method which evaluates gating condition of T_DSL_Fulfilled_Orders_Percentage_Trigger:
  * @return true if and only if this method evaluates to true for the first time. If called again and condition
  * still evaluates to true, it will return false.
  * @throws OMRuntimeException  If anything goes awry.
  */
  private XsBoolean evaluteGatingConditionT_DSL_Fulfilled_Orders_Percentage_Trigger()  throws OMRuntimeException {
    // Same edge detection as the wireless helper, over the DSL KPI value.
    try {
        XsBoolean currentEvaluation = null;
        // Must be non-null here, because toBoolean is called on it below.
        XsBoolean previousEvaluation = getLastEvaluationT_DSL_Fulfilled_Orders_Percentage_Trigger();
        if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_DSL_Fulfilled_Orders_Percentage_Trigger()",
                              "previousEvaluation is " + previousEvaluation);
        // Tests whether the DSL KPI value is below constant65.
        currentEvaluation =XPathFunctionsAndOperators.fnBoolean(
                      XPathFunctionsAndOperators.generalCompLt( getK_Percentage_Of_Fulfilled_DSL_Orders()
                                                 , Constants.constant65)
                      );
        if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_DSL_Fulfilled_Orders_Percentage_Trigger()",
                              "currentEvaluation is " + currentEvaluation);
        // in some special cases, we get currentEvaluation as null
        if ( (currentEvaluation!=null) && !(previousEvaluation.toBoolean()==currentEvaluation.toBoolean() )) {
          // New, non-null result that differs from the stored one.
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_DSL_Fulfilled_Orders_Percentage_Trigger()",
                              "setting previousEvaluation to " + currentEvaluation);                  
          // Stored before returning so the next comparison uses it.
          this.setLastEvaluationT_DSL_Fulfilled_Orders_Percentage_Trigger(currentEvaluation);
          // Only a change to true returns TRUE; a change to false rearms.
          if(currentEvaluation.toBoolean()) return XsBoolean.TRUE; else return XsBoolean.FALSE;
        }
      }
      catch (Exception e) { 
        if (e instanceof OMRuntimeException) {
          throw ( (OMRuntimeException ) e); 
        }
        else {
         throw new OMRuntimeException(e);
        }
      }
      // Null or unchanged result.
      return XsBoolean.FALSE;
   }
  	 
	/**
	* setter  for lastEvaluationT_DSL_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/
	 public void setLastEvaluationT_DSL_Fulfilled_Orders_Percentage_Trigger(XsBoolean value) throws OMRuntimeException {
		  // Seeds or resets the DSL gate; TRUE while the condition holds suppresses the next
		  // firing.
		  lastEvaluationT_DSL_Fulfilled_Orders_Percentage_Trigger = value;
	}
	/**
	* getter  for lastEvaluationT_DSL_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/	
	  public XsBoolean getLastEvaluationT_DSL_Fulfilled_Orders_Percentage_Trigger() throws OMRuntimeException {
		// Stored value, null until first set.
		return lastEvaluationT_DSL_Fulfilled_Orders_Percentage_Trigger ;
	}
	/**
	* getter  for nextEvalTime_1T_DSL_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/	
	  public XsDateTime getNextEvalTime_1T_DSL_Fulfilled_Orders_Percentage_Trigger() throws OMRuntimeException {
		// Null until set; read by onOM_OnTimeEventEntry for trigger 2.
		return nextEvalTime_1T_DSL_Fulfilled_Orders_Percentage_Trigger ;
	}
	/**
	* setter  for nextEvalTime_1T_DSL_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/	 
	public void setNextEvalTime_1T_DSL_Fulfilled_Orders_Percentage_Trigger( XsDateTime  time) throws OMRuntimeException {
		// Set to the event time plus five minutes whenever trigger 2 is queued.
		this.nextEvalTime_1T_DSL_Fulfilled_Orders_Percentage_Trigger = time;
	}

/*********************************************
 * for T_DIGITALTV_FULFILLED_ORDERS_PERCENTAGE_TRIGGER
 **********************************************/
	/**
	* trigger corresponding to T_DigitalTV_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/
	public XsBoolean triggerT_DigitalTV_Fulfilled_Orders_Percentage_Trigger(List<SituationReference>  situationList,List<SituationReference>  terminateList,  MCInstanceProcessingResult ret) 
		throws OMRuntimeException { 
		// Same flow as the wireless trigger, applied to the DigitalTV KPI and fireMapMap_134.
		XsBoolean returnValue = null ;
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_DigitalTV_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
			"Entry: MCIID=" + getInstanceID() );
        
        // FALSE unless the gate opens and the send path completes.
        returnValue =  XsBoolean.FALSE;
        // check to see if anything in the termination list has caused us to stop execution
        if(ret.isStopFurtherExecution()){
                // Stop already requested: return before the gate, leaving its state unchanged.
                if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_DigitalTV_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
                "Exit: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                return XsBoolean.FALSE;
       }
		// Using gating condition to just fire when variable's value changes.
		if ( evaluteGatingConditionT_DigitalTV_Fulfilled_Orders_Percentage_Trigger().toBoolean()  ) {
			// Gate opened; the stored TRUE means this firing is not repeated even if sending
			// fails.
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "triggerT_DigitalTV_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
				"MCIID=" + getInstanceID()  + "Firing trigger : [TG] OrderFeasibility_Process_KPI_Context/DigitalTV_Fulfilled_Orders_Percentage_Trigger" );
			try {
				// At most one event; empty after a build failure.
				ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
				// check to see if anything in the termination list has caused us to stop execution
                if(ret.isStopFurtherExecution()){
                        // Stop requested after the gate opened: this firing is dropped.
                        if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_DigitalTV_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                    return XsBoolean.FALSE;
                }
				// Injecting the execution information for the try block. 
				MCInstanceProcessingResult mcInstanceProcessingResult = ret;
				// Throwables from building go to MCExceptionHandler with the DigitalTV event
				// details.
				try{
				 // the following activity is enclosed in a try block that will catch any exeptions that occur during the execution of this activity
					BaseOrderFeasibility_Process_KPI_Context mapContext = this;
					// fireMapMap_134 builds the DigitalTV event's XML.
					XmlDocumentFragment outboundEvent = this.fireMapMap_134();
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_DigitalTV_Fulfilled_Orders_Percentage_Trigger",
						"about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
					// Takes the single event parsed from the XML.
					CommonBaseEvent cbe = EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0];
					events.add(cbe);
				}
				catch(Throwable t){
					// create the information blob for this actiivty
					OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),"Digital TV Fulfilled Orders Event" , "DigitalTV_Fulfilled_Orders_Event" , "fireMapMap_134");
					// call the exception handler; it will determine what happended and record messages, if necessary
					MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent() , logger, 
					"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.BaseBeanOrderFeasibility_Process_KPI_Context");
				}
				// check to see if anything in the termination list has caused us to stop execution
                if(ret.isStopFurtherExecution()){
                        // Stop requested during building: nothing is sent.
                        if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_DigitalTV_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                    return XsBoolean.FALSE;
                }
				// Sends the list, possibly empty.
				sendPendingEvents(events);
			}
			catch (Exception e) { 
				// Failures leave as OMRuntimeException.
				if (e instanceof OMRuntimeException) {
				  throw ( (OMRuntimeException ) e); 
				}
				else {
				  throw new OMRuntimeException(e);
				  }
			}
			// TRUE whenever the send path ran.
			returnValue = XsBoolean.TRUE;
		}
		else {
		 // Gate closed: nothing is built or sent.
		 returnValue=  XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_DigitalTV_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
			"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue );
		return returnValue;
	}	  
 	  
  /**
  * helper method which evaluates gating condition of T_DigitalTV_Fulfilled_Orders_Percentage_Trigger:
  * @return true if and only if this method evaluates to true for the first time. If called again and condition
  * still evaluates to true, it will return false.
  * @throws OMRuntimeException  If anything goes awry.
  */
  private XsBoolean evaluteGatingConditionT_DigitalTV_Fulfilled_Orders_Percentage_Trigger()  throws OMRuntimeException {
    // Same edge detection as the wireless helper, over the DigitalTV KPI value.
    try {
        XsBoolean currentEvaluation = null;
        // Must be non-null, because toBoolean is called on it below.
        XsBoolean previousEvaluation = getLastEvaluationT_DigitalTV_Fulfilled_Orders_Percentage_Trigger();
        if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_DigitalTV_Fulfilled_Orders_Percentage_Trigger()",
                              "previousEvaluation is " + previousEvaluation);
        // Tests whether the DigitalTV KPI value is below constant65.
        currentEvaluation =XPathFunctionsAndOperators.fnBoolean(
                      XPathFunctionsAndOperators.generalCompLt( getK_Percentage_Of_Fulfilled_DigitalTV_Orders()
                                                 , Constants.constant65)
                      );
        if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_DigitalTV_Fulfilled_Orders_Percentage_Trigger()",
                              "currentEvaluation is " + currentEvaluation);
        // in some special cases, we get currentEvaluation as null
        if ( (currentEvaluation!=null) && !(previousEvaluation.toBoolean()==currentEvaluation.toBoolean() )) {
          // New, non-null result that differs from the stored one.
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_DigitalTV_Fulfilled_Orders_Percentage_Trigger()",
                              "setting previousEvaluation to " + currentEvaluation);                  
          // Stored so that the next call compares against it.
          this.setLastEvaluationT_DigitalTV_Fulfilled_Orders_Percentage_Trigger(currentEvaluation);
          // A change to true fires; a change to false only rearms.
          if(currentEvaluation.toBoolean()) return XsBoolean.TRUE; else return XsBoolean.FALSE;
        }
      }
      catch (Exception e) { 
        if (e instanceof OMRuntimeException) {
          throw ( (OMRuntimeException ) e); 
        }
        else {
         throw new OMRuntimeException(e);
        }
      }
      // Null or unchanged result.
      return XsBoolean.FALSE;
   }
  	 
	/**
	* setter  for lastEvaluationT_DigitalTV_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/
	 public void setLastEvaluationT_DigitalTV_Fulfilled_Orders_Percentage_Trigger(XsBoolean value) throws OMRuntimeException {
		  // Seeds or resets the DigitalTV gate.
		  lastEvaluationT_DigitalTV_Fulfilled_Orders_Percentage_Trigger = value;
	}
	/**
	* getter  for lastEvaluationT_DigitalTV_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/	
	  public XsBoolean getLastEvaluationT_DigitalTV_Fulfilled_Orders_Percentage_Trigger() throws OMRuntimeException {
		// Stored value, null until first set.
		return lastEvaluationT_DigitalTV_Fulfilled_Orders_Percentage_Trigger ;
	}
	/**
	* getter  for nextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/	
	  public XsDateTime getNextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger() throws OMRuntimeException {
		// Null until set; read by onOM_OnTimeEventEntry for trigger 3.
		return nextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger ;
	}
	/**
	* setter  for nextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/	 
	public void setNextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger( XsDateTime  time) throws OMRuntimeException {
		// Set to the event time plus five minutes whenever trigger 3 is queued.
		this.nextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger = time;
	}

/*********************************************
 * for T_PHONE_FULFILLED_ORDERS_PERCENTAGE_TRIGGER
 **********************************************/
	/**
	* trigger corresponding to T_Phone_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/
	public XsBoolean triggerT_Phone_Fulfilled_Orders_Percentage_Trigger(List<SituationReference>  situationList,List<SituationReference>  terminateList,  MCInstanceProcessingResult ret) 
		throws OMRuntimeException { 
		// Same flow as the wireless trigger, applied to the Phone KPI and fireMapMap_132.
		XsBoolean returnValue = null ;
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_Phone_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
			"Entry: MCIID=" + getInstanceID() );
        
        // FALSE unless the gate opens and the send path completes.
        returnValue =  XsBoolean.FALSE;
        // check to see if anything in the termination list has caused us to stop execution
        if(ret.isStopFurtherExecution()){
                // Stop already requested: return before the gate.
                if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_Phone_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
                "Exit: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                return XsBoolean.FALSE;
       }
		// Using gating condition to just fire when variable's value changes.
		if ( evaluteGatingConditionT_Phone_Fulfilled_Orders_Percentage_Trigger().toBoolean()  ) {
			// Gate opened; TRUE is already stored, so a failed send is not retried on the next
			// evaluation.
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "triggerT_Phone_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
				"MCIID=" + getInstanceID()  + "Firing trigger : [TG] OrderFeasibility_Process_KPI_Context/Phone_Fulfilled_Orders_Percentage_Trigger" );
			try {
				// At most one event; empty after a build failure.
				ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
				// check to see if anything in the termination list has caused us to stop execution
                if(ret.isStopFurtherExecution()){
                        // Stop requested after the gate opened: this firing is dropped.
                        if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_Phone_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                    return XsBoolean.FALSE;
                }
				// Injecting the execution information for the try block. 
				MCInstanceProcessingResult mcInstanceProcessingResult = ret;
				// Throwables from building go to MCExceptionHandler with the Phone event details.
				try{
				 // the following activity is enclosed in a try block that will catch any exeptions that occur during the execution of this activity
					BaseOrderFeasibility_Process_KPI_Context mapContext = this;
					// fireMapMap_132 builds the Phone event's XML.
					XmlDocumentFragment outboundEvent = this.fireMapMap_132();
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Phone_Fulfilled_Orders_Percentage_Trigger",
						"about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
					// Takes the single event parsed from the XML.
					CommonBaseEvent cbe = EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0];
					events.add(cbe);
				}
				catch(Throwable t){
					// create the information blob for this actiivty
					OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),"Phone Fulfilled Orders Event" , "Phone_Fulfilled_Orders_Event" , "fireMapMap_132");
					// call the exception handler; it will determine what happended and record messages, if necessary
					MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent() , logger, 
					"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.BaseBeanOrderFeasibility_Process_KPI_Context");
				}
				// check to see if anything in the termination list has caused us to stop execution
                if(ret.isStopFurtherExecution()){
                        // Stop requested during building: nothing is sent.
                        if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_Phone_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                    return XsBoolean.FALSE;
                }
				// Sends the list, possibly empty.
				sendPendingEvents(events);
			}
			catch (Exception e) { 
				// Failures leave as OMRuntimeException.
				if (e instanceof OMRuntimeException) {
				  throw ( (OMRuntimeException ) e); 
				}
				else {
				  throw new OMRuntimeException(e);
				  }
			}
			// TRUE whenever the send path ran.
			returnValue = XsBoolean.TRUE;
		}
		else {
		 // Gate closed: nothing is built or sent.
		 returnValue=  XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_Phone_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
			"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue );
		return returnValue;
	}	  
 	  
  /**
  * helper method which evaluates gating condition of T_Phone_Fulfilled_Orders_Percentage_Trigger:
  * @return true if and only if this method evaluates to true for the first time. If called again and condition
  * still evaluates to true, it will return false.
  * @throws OMRuntimeException  If anything goes awry.
  */
  private XsBoolean evaluteGatingConditionT_Phone_Fulfilled_Orders_Percentage_Trigger()  throws OMRuntimeException {
    // Same edge detection as the wireless helper, over the Phone KPI value.
    try {
        XsBoolean currentEvaluation = null;
        // Must be non-null, because toBoolean is called on it below.
        XsBoolean previousEvaluation = getLastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger();
        if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Phone_Fulfilled_Orders_Percentage_Trigger()",
                              "previousEvaluation is " + previousEvaluation);
        // Tests whether the Phone KPI value is below constant65.
        currentEvaluation =XPathFunctionsAndOperators.fnBoolean(
                      XPathFunctionsAndOperators.generalCompLt( getK_Percentage_Of_Fulfilled_Phone_Orders()
                                                 , Constants.constant65)
                      );
        if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Phone_Fulfilled_Orders_Percentage_Trigger()",
                              "currentEvaluation is " + currentEvaluation);
        // in some special cases, we get currentEvaluation as null
        if ( (currentEvaluation!=null) && !(previousEvaluation.toBoolean()==currentEvaluation.toBoolean() )) {
          // New, non-null result that differs from the stored one.
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_Phone_Fulfilled_Orders_Percentage_Trigger()",
                              "setting previousEvaluation to " + currentEvaluation);                  
          // Stored for the next comparison.
          this.setLastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger(currentEvaluation);
          // Only a change to true returns TRUE.
          if(currentEvaluation.toBoolean()) return XsBoolean.TRUE; else return XsBoolean.FALSE;
        }
      }
      catch (Exception e) { 
        if (e instanceof OMRuntimeException) {
          throw ( (OMRuntimeException ) e); 
        }
        else {
         throw new OMRuntimeException(e);
        }
      }
      // Null or unchanged result.
      return XsBoolean.FALSE;
   }
  	 
	/**
	* setter  for lastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/
	 public void setLastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger(XsBoolean value) throws OMRuntimeException {
		  // Seeds or resets the Phone gate.
		  lastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger = value;
	}
	/**
	* getter  for lastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/	
	  public XsBoolean getLastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger() throws OMRuntimeException {
		// Stored value, null until first set.
		return lastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger ;
	}
	/**
	* getter  for nextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/	
	  public XsDateTime getNextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger() throws OMRuntimeException {
		// Null until set; read by onOM_OnTimeEventEntry for trigger 4.
		return nextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger ;
	}
	/**
	* setter  for nextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/	 
	public void setNextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger( XsDateTime  time) throws OMRuntimeException {
		// Set to the event time plus five minutes whenever trigger 4 is queued.
		this.nextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger = time;
	}

/*********************************************
 * for T_VOIP_FULFILLED_ORDERS_PERCENTAGE_TRIGGER
 **********************************************/
	/**
	* trigger corresponding to T_VOIP_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/
	public XsBoolean triggerT_VOIP_Fulfilled_Orders_Percentage_Trigger(List<SituationReference>  situationList,List<SituationReference>  terminateList,  MCInstanceProcessingResult ret) 
		throws OMRuntimeException { 
		// Same flow as the wireless trigger, applied to the VOIP KPI and fireMapMap_133.
		XsBoolean returnValue = null ;
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_VOIP_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
			"Entry: MCIID=" + getInstanceID() );
        
        // FALSE unless the gate opens and the send path completes.
        returnValue =  XsBoolean.FALSE;
        // check to see if anything in the termination list has caused us to stop execution
        if(ret.isStopFurtherExecution()){
                // Stop already requested: return before the gate.
                if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_VOIP_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
                "Exit: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                return XsBoolean.FALSE;
       }
		// Using gating condition to just fire when variable's value changes.
		if ( evaluteGatingConditionT_VOIP_Fulfilled_Orders_Percentage_Trigger().toBoolean()  ) {
			// Gate opened; TRUE is already stored, so a failed send is not retried on the next
			// evaluation.
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,LOGGER_NAME, "triggerT_VOIP_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
				"MCIID=" + getInstanceID()  + "Firing trigger : [TG] OrderFeasibility_Process_KPI_Context/VOIP_Fulfilled_Orders_Percentage_Trigger" );
			try {
				// At most one event; empty after a build failure.
				ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
				// check to see if anything in the termination list has caused us to stop execution
                if(ret.isStopFurtherExecution()){
                        // Stop requested after the gate opened: this firing is dropped.
                        if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_VOIP_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                    return XsBoolean.FALSE;
                }
				// Injecting the execution information for the try block. 
				MCInstanceProcessingResult mcInstanceProcessingResult = ret;
				// Throwables from building go to MCExceptionHandler with the VOIP event details.
				try{
				 // the following activity is enclosed in a try block that will catch any exeptions that occur during the execution of this activity
					BaseOrderFeasibility_Process_KPI_Context mapContext = this;
					// fireMapMap_133 builds the VOIP event's XML.
					XmlDocumentFragment outboundEvent = this.fireMapMap_133();
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_VOIP_Fulfilled_Orders_Percentage_Trigger",
						"about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
					// Takes the single event parsed from the XML.
					CommonBaseEvent cbe = EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0];
					events.add(cbe);
				}
				catch(Throwable t){
					// create the information blob for this actiivty
					OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),"VOIP Fulfilled Orders Event" , "VOIP_Fulfilled_Orders_Event" , "fireMapMap_133");
					// call the exception handler; it will determine what happended and record messages, if necessary
					MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent() , logger, 
					"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.BaseBeanOrderFeasibility_Process_KPI_Context");
				}
				// check to see if anything in the termination list has caused us to stop execution
                if(ret.isStopFurtherExecution()){
                        // Stop requested during building: nothing is sent.
                        if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_VOIP_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                    return XsBoolean.FALSE;
                }
				// Sends the list, possibly empty.
				sendPendingEvents(events);
			}
			catch (Exception e) { 
				// Failures leave as OMRuntimeException.
				if (e instanceof OMRuntimeException) {
				  throw ( (OMRuntimeException ) e); 
				}
				else {
				  throw new OMRuntimeException(e);
				  }
			}
			// TRUE whenever the send path ran.
			returnValue = XsBoolean.TRUE;
		}
		else {
		 // Gate closed: nothing is built or sent.
		 returnValue=  XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_VOIP_Fulfilled_Orders_Percentage_Trigger(List situationList, List terminateList)",
			"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue );
		return returnValue;
	}	  
 	  
  /**
  * helper method which evaluates gating condition of T_VOIP_Fulfilled_Orders_Percentage_Trigger:
  * @return true if and only if this method evaluates to true for the first time. If called again and condition
  * still evaluates to true, it will return false.
  * @throws OMRuntimeException  If anything goes awry.
  */
  private XsBoolean evaluteGatingConditionT_VOIP_Fulfilled_Orders_Percentage_Trigger()  throws OMRuntimeException {
    // Same edge detection as the wireless helper, over the VOIP KPI value.
    try {
        XsBoolean currentEvaluation = null;
        // Must be non-null, because toBoolean is called on it below.
        XsBoolean previousEvaluation = getLastEvaluationT_VOIP_Fulfilled_Orders_Percentage_Trigger();
        if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_VOIP_Fulfilled_Orders_Percentage_Trigger()",
                              "previousEvaluation is " + previousEvaluation);
        // Tests whether the VOIP KPI value is below constant65.
        currentEvaluation =XPathFunctionsAndOperators.fnBoolean(
                      XPathFunctionsAndOperators.generalCompLt( getK_Percentage_Of_Fulfilled_VOIP_Orders()
                                                 , Constants.constant65)
                      );
        if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_VOIP_Fulfilled_Orders_Percentage_Trigger()",
                              "currentEvaluation is " + currentEvaluation);
        // in some special cases, we get currentEvaluation as null
        if ( (currentEvaluation!=null) && !(previousEvaluation.toBoolean()==currentEvaluation.toBoolean() )) {
          // New, non-null result that differs from the stored one.
          if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, "evaluteGatingConditionT_VOIP_Fulfilled_Orders_Percentage_Trigger()",
                              "setting previousEvaluation to " + currentEvaluation);                  
          // Stored for the next comparison.
          this.setLastEvaluationT_VOIP_Fulfilled_Orders_Percentage_Trigger(currentEvaluation);
          // Only a change to true returns TRUE.
          if(currentEvaluation.toBoolean()) return XsBoolean.TRUE; else return XsBoolean.FALSE;
        }
      }
      catch (Exception e) { 
        if (e instanceof OMRuntimeException) {
          throw ( (OMRuntimeException ) e); 
        }
        else {
         throw new OMRuntimeException(e);
        }
      }
      // Null or unchanged result.
      return XsBoolean.FALSE;
   }
  	 
	/**
	* setter  for lastEvaluationT_VOIP_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/
	 public void setLastEvaluationT_VOIP_Fulfilled_Orders_Percentage_Trigger(XsBoolean value) throws OMRuntimeException {
		  // Seeds or resets the VOIP gate.
		  lastEvaluationT_VOIP_Fulfilled_Orders_Percentage_Trigger = value;
	}
	/**
	* getter  for lastEvaluationT_VOIP_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/	
	  public XsBoolean getLastEvaluationT_VOIP_Fulfilled_Orders_Percentage_Trigger() throws OMRuntimeException {
		// Stored value, null until first set.
		return lastEvaluationT_VOIP_Fulfilled_Orders_Percentage_Trigger ;
	}
	/**
	* getter  for nextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/	
	  public XsDateTime getNextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger() throws OMRuntimeException {
		// Null until set; read by onOM_OnTimeEventEntry for trigger 5.
		return nextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger ;
	}
	/**
	* setter  for nextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger.
	* @throws OMRuntimeException If anything goes awry.
	*/	 
	public void setNextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger( XsDateTime  time) throws OMRuntimeException {
		// Set to the event time plus five minutes whenever trigger 5 is queued.
		this.nextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger = time;
	}


   	
    
  
  /**
  * This method fires a specific situation. It delegates the work to the corresponding trigger method for that situation.
  * It returns without firing if further execution has been stopped.
  * @param situationList The list of situations being processed.
  * @param terminateList The list of instances to terminate.
  * @param situationID The identifier of the trigger to fire.
  * @param ret The processing result for this MC instance.
  * @throws OMRuntimeException  If anything goes awry.
  */
  public void triggerSituation( List<SituationReference>  situationList,
          List<SituationReference>  terminateList, int situationID , MCInstanceProcessingResult ret) throws OMRuntimeException {
    // An ID outside 1 to 5 matches no case, so the call returns without doing anything.
    switch(situationID) {        
     	// ID 1, queued by onOM_OnTimeEventEntry when the wireless due time has passed.
     	case T_WIRELESS_FULFILLED_ORDERS_PERCENTAGE_TRIGGER :
       	{
                // check for termination condition
                 // check to see if anything in the termination list has caused us to stop execution
                if(ret.isStopFurtherExecution()){
                        // Once ret asks to stop, this trigger is skipped before its gating helper
                        // runs, so its stored evaluation is unchanged.
                        if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerSituation::T_WIRELESS_FULFILLED_ORDERS_PERCENTAGE_TRIGGER",
                        "Cancel: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                    return;
                }
                
                try {
                        // Any Throwable from the trigger method is caught below and passed to the
                        // handler, so it propagates only if the handler itself throws.
                        triggerT_Wireless_Fulfilled_Orders_Percentage_Trigger(situationList, terminateList,  ret);
                 }
                  catch(Throwable t){
                    // The last argument is the condition text shown in error reports; it is a
                    // literal kept apart from the comparison in the gating helper, so the two must
                    // be changed together.
                    TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),"Wireless Fulfilled Orders Percentage Trigger" , "Wireless_Fulfilled_Orders_Percentage_Trigger", "triggerT_Wireless_Fulfilled_Orders_Percentage_Trigger" , "Percentage_of_Fulfilled_Wireless_Orders < 90");
                    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent() , logger ,
                    "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.BaseBeanOrderFeasibility_Process_KPI_Context");
                  }       
                
                // break ends this case; without it control would fall into the DSL case and run
                // that trigger too.
                break;
       	} 
     	// ID 2, queued when the DSL due time has passed.
     	case T_DSL_FULFILLED_ORDERS_PERCENTAGE_TRIGGER :
       	{
                // check for termination condition
                 // check to see if anything in the termination list has caused us to stop execution
                if(ret.isStopFurtherExecution()){
                        // Stop requested: skip the DSL trigger.
                        if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerSituation::T_DSL_FULFILLED_ORDERS_PERCENTAGE_TRIGGER",
                        "Cancel: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                    return;
                }
                
                try {
                        // Throwables are caught below and reported with DSL trigger details.
                        triggerT_DSL_Fulfilled_Orders_Percentage_Trigger(situationList, terminateList,  ret);
                 }
                  catch(Throwable t){
                    // The condition text here describes the DSL comparison.
                    TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),"DSL Fulfilled Orders Percentage Trigger" , "DSL_Fulfilled_Orders_Percentage_Trigger", "triggerT_DSL_Fulfilled_Orders_Percentage_Trigger" , "Percentage_of_Fulfilled_DSL_Orders < 90");
                    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent() , logger ,
                    "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.BaseBeanOrderFeasibility_Process_KPI_Context");
                  }       
                
                // Keeps control from falling into the DigitalTV case.
                break;
       	} 
     	// ID 3, queued when the DigitalTV due time has passed.
     	case T_DIGITALTV_FULFILLED_ORDERS_PERCENTAGE_TRIGGER :
       	{
                // check for termination condition
                 // check to see if anything in the termination list has caused us to stop execution
                if(ret.isStopFurtherExecution()){
                        // Stop requested: skip the DigitalTV trigger.
                        if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerSituation::T_DIGITALTV_FULFILLED_ORDERS_PERCENTAGE_TRIGGER",
                        "Cancel: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                    return;
                }
                
                try {
                        // Throwables are caught below and reported with DigitalTV trigger details.
                        triggerT_DigitalTV_Fulfilled_Orders_Percentage_Trigger(situationList, terminateList,  ret);
                 }
                  catch(Throwable t){
                    // The condition text here describes the DigitalTV comparison.
                    TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),"Digital TV Fulfilled Orders Percentage Trigger" , "DigitalTV_Fulfilled_Orders_Percentage_Trigger", "triggerT_DigitalTV_Fulfilled_Orders_Percentage_Trigger" , "Percentage_of_Fulfilled_DigitalTV_Orders < 90");
                    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent() , logger ,
                    "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.BaseBeanOrderFeasibility_Process_KPI_Context");
                  }       
                
                // Keeps control from falling into the Phone case.
                break;
       	} 
     	// ID 4, queued when the Phone due time has passed.
     	case T_PHONE_FULFILLED_ORDERS_PERCENTAGE_TRIGGER :
       	{
                // check for termination condition
                 // check to see if anything in the termination list has caused us to stop execution
                if(ret.isStopFurtherExecution()){
                        // Stop requested: skip the Phone trigger.
                        if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerSituation::T_PHONE_FULFILLED_ORDERS_PERCENTAGE_TRIGGER",
                        "Cancel: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                    return;
                }
                
                try {
                        // Throwables are caught below and reported with Phone trigger details.
                        triggerT_Phone_Fulfilled_Orders_Percentage_Trigger(situationList, terminateList,  ret);
                 }
                  catch(Throwable t){
                    // The condition text here describes the Phone comparison.
                    TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),"Phone Fulfilled Orders Percentage Trigger" , "Phone_Fulfilled_Orders_Percentage_Trigger", "triggerT_Phone_Fulfilled_Orders_Percentage_Trigger" , "Percentage_of_Fulfilled_Phone_Orders < 90");
                    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent() , logger ,
                    "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.BaseBeanOrderFeasibility_Process_KPI_Context");
                  }       
                
                // Keeps control from falling into the VOIP case.
                break;
       	} 
     	// ID 5, queued when the VOIP due time has passed.
     	case T_VOIP_FULFILLED_ORDERS_PERCENTAGE_TRIGGER :
       	{
                // check for termination condition
                 // check to see if anything in the termination list has caused us to stop execution
                if(ret.isStopFurtherExecution()){
                        // Stop requested: skip the VOIP trigger.
                        if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerSituation::T_VOIP_FULFILLED_ORDERS_PERCENTAGE_TRIGGER",
                        "Cancel: MCIID=" + getInstanceID()  + "  We're supposed to stop execution." );
                    return;
                }
                
                try {
                        // Throwables are caught below and reported with VOIP trigger details.
                        triggerT_VOIP_Fulfilled_Orders_Percentage_Trigger(situationList, terminateList,  ret);
                 }
                  catch(Throwable t){
                    // The condition text here describes the VOIP comparison.
                    TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),"VOIP Fulfilled Orders Percentage Trigger" , "VOIP_Fulfilled_Orders_Percentage_Trigger", "triggerT_VOIP_Fulfilled_Orders_Percentage_Trigger" , "Percentage_of_Fulfilled_VOIP_Orders < 90");
                    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent() , logger ,
                    "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.BaseBeanOrderFeasibility_Process_KPI_Context");
                  }       
                
                // Last case; the break ends the switch.
                break;
       	} 
       	}
  }
  
      
   /**
  * No completion work is needed for this context.
  * @param event The Event on which this MC will be operating currently.
  * @throws OMRuntimeException  If anything goes awry.
  */
  public void complete(EventWrapper event)  throws OMRuntimeException {
    
  }
  /**
  * This method is called by the runtime before it removes a MC instance from memory.
  * @throws OMRuntimeException  If anything goes awry.
  */
  public void terminate(MCInstanceProcessingResult ret)  throws OMRuntimeException {
	  
  }
  
  @Override
  public Config getConfig() {
    // The configuration given at construction; never reassigned, since the field is final.
    return CONFIG;
  }
  
  /**
   * The fireMapMap_ methods read display name and definition ID from this object.
   */
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
    return staticMCInstanceMetadata;
  }
  /**
   * Per-instance field created with the object, so it exists before any fireMapMap_ call even
   * though it is declared after its getter.
   */
  private final StaticMCInstanceMetadata staticMCInstanceMetadata = 
  		new StaticMCInstanceMetadata("OrderFeasibility Process KPI Context",
    							"OrderFeasibility_Process_KPI_Context",
    							true, null, null);
  /**
  * Returns the identifier of this monitoring context instance.
  * @return A string representing the current instance ID.
  **/
   private String getInstanceID() {
      // Returns the same fixed string for every instance, so log lines and the ContextID element
      // show this name rather than a per-instance ID.
      return "OrderFeasibility_Process_KPI_Context";
  }
  private String getFrameworkInstanceID() {
      // Same fixed string as getInstanceID; shown in the fireMapMap_ entry and exit logs.
      return "OrderFeasibility_Process_KPI_Context";
  }
  
  
  public String getLoggerPrefix(){
     // Fixed logger prefix, the same for every instance.
     return "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150";
  }
  
  
  public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException{
    
  }
  
}
