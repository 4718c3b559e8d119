/*
 * Runs the monitoring-context logic for one inbound dynamic-selection event and decides whether to
 * emit an outbound service-selection event. onIE_Dynamic_Selection_Event first stores the event as
 * the current event. It then runs two maps, which read the selected endpoint address and the port
 * type from that event, pass them through DAEventsUDF and store the results as the
 * Selected_Service_Endpoint and Service_Name metrics. Next it queues the exit trigger and the
 * service-selection trigger, whose ids match the cases of triggerSituation, and finally terminates
 * any instances the triggers listed. The maps must run before the triggers, because the
 * service-selection gating condition and fireMapMap_69 read those metrics. Every step shares the
 * MCInstanceProcessingResult, whose stop flag is checked before each stage.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.sample.fabric.udf.DAEventsUDF;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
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

public abstract class BaseBeanCorporatePaymentsDA extends BaseMonitoringContext 
                        implements BaseCorporatePaymentsDA {
	
	/**
	 * Shared across all instances: each construction reads the current value and then increments
	 * it, so the first bean gets 1, the second 2, and so on.
	 */
	public static int counter = 1;
	/**
	 * Per-instance sequence number, used only to make LOGGER_NAME distinct for each bean.
	 */
	private int beanCount = counter++;
	/**
	 * Passed as the source-class argument of every logp call, so trace lines from different beans
	 * differ by suffix, for example ":1" versus ":2".
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.BaseBeanCorporatePaymentsDA:"+beanCount;
		
	/**
	 * One logger for all instances, bound to the runtime message resource bundle; LOGGER_NAME, not
	 * this name, tells instances apart in the output.
	 */
	private static Logger logger = 
		Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.BaseBeanCorporatePaymentsDA",
		"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Set once in the constructor and returned by getConfig; supplies the model ID and version for
	 * outbound events and is handed to every MCExceptionHandler call.
	 */
	private final Config CONFIG;

	/**
	 * Trigger ids handed to addTriggeredElement and dispatched on in triggerSituation; both places
	 * must use the same values.
	 */
	static final int T_EXIT_TRIGGER         =  0;
	static final int T_SERVICE_SELECTION_EVENT_TRIGGER =  1;

	/**
	 * The config is stored as given, with no checks.
	 */
	public BaseBeanCorporatePaymentsDA(Config config) {
		CONFIG = config;
	}

	

    /**
     * Entry point for a Dynamic_Selection_Event: updates both metrics, queues both triggers, fires
     * them, then terminates whatever the exit trigger listed.
     */
    public void onIE_Dynamic_Selection_Event(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
    	final String METHOD = "onIE_Dynamic_Selection_Event";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());		
		}
	  	// situationList is passed to the maps and triggers; terminateList collects
	  	// SituationReferences that the exit trigger adds, to be terminated at the end.
	  	List<SituationReference> situationList = new ArrayList<SituationReference>();
	  	List<SituationReference> terminateList = new ArrayList<SituationReference>();
        // Must come before the maps, because fireMapMap_65, fireMapMap_66 and fireMapMap_69 all
        // read their input through the current event.
        setCurrentEvent(event);    
		
		// A failure is not propagated straight from here: it goes to MCExceptionHandler together
		// with the metric names and the map expression, so the report identifies which map failed.
		try{
			fireMapMap_65(situationList);
		} catch (Throwable t) {
		   	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Selected Service Endpoint", "Selected_Service_Endpoint", "fireMapMap_65", "da:get-selected-endpoint(Dynamic_Selection_Event/DA_Data/dynamic-selection-event:SelectedEndpoint/dynamic-selection-event:address)", null);
		   	MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// Runs separately from the first map, so a handled failure there does not skip the
		// Service_Name update.
		try{
			fireMapMap_66(situationList);
		} catch (Throwable t) {
		   	MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Service Name", "Service_Name", "fireMapMap_66", "da:get-service-name(Dynamic_Selection_Event/DA_Data/dynamic-selection-event:ComponentInfo/common:portType)", null);
		   	MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// The exit trigger is queued before the service-selection trigger, and both are queued
		// only after the metrics they depend on are updated.
		addTriggeredElement(situationList, this, T_EXIT_TRIGGER, ret);
		addTriggeredElement(situationList, this, T_SERVICE_SELECTION_EVENT_TRIGGER, ret);
		
        // Processes the queued triggers; during this step the exit trigger may add this instance
        // to terminateList.
        triggerSitutations(situationList, terminateList);

    	// Runs after all triggers, so the service-selection event is produced before the instance
    	// is terminated.
    	terminateInstances(terminateList);
    	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID());				
		}

    }
	
	   
  	/**
  	 * Map for Selected_Service_Endpoint. The situationList parameter is not read in the body.
  	 */
  	public void fireMapMap_65(List<SituationReference> situationList)throws OMRuntimeException{
		final String METHOD = "fireMapMap_65(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());		
		}
       try{ 		   
		 	
 		// Reads the address text node from the current event as a String, wraps it with
 		// xsString_PreservingNull, marshalls it to a plain String for
 		// DAEventsUDF.getSelectedEndpointName, and unmarshalls the UDF result back into an
 		// XsString.
 		XsString exprOutput=(XsString)JAXBMarshall.instance.unmarshall(DAEventsUDF.getSelectedEndpointName((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:SelectedEndpoint/dynamic-selection-event:address/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), String.class)), XsString.class);


  		    //this code section is for updating an attribute directly
               if (logger.isLoggable(WsLevel.FINEST)) {
           		   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);		
            	 }
             // Stores the converted value as the metric that fireMapMap_69 later copies into the
             // ServiceEndpoint extended data element.
             setM_Selected_Service_Endpoint(exprOutput);
            
           
       } catch (Exception e) {
            // Callers only ever see OMRuntimeException: that type is rethrown unchanged and any
            // other exception is wrapped, keeping the original as cause.
            if (e instanceof OMRuntimeException){
            	throw (OMRuntimeException)e;
            }else {
            	throw new OMRuntimeException(e);
            }
       }       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_65(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());		
		}
  	}



  	/**
  	 * Map for Service_Name. It follows the same path as fireMapMap_65 but reads the ComponentInfo
  	 * portType text and converts it with DAEventsUDF.getInternfaceName.
  	 */
  	public void fireMapMap_66(List<SituationReference> situationList)throws OMRuntimeException{
		final String METHOD = "fireMapMap_66(List situationList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());		
		}
       try{ 		   
		 	
 		XsString exprOutput=(XsString)JAXBMarshall.instance.unmarshall(DAEventsUDF.getInternfaceName((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:ComponentInfo/common:portType/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), String.class)), XsString.class);


  		    //this code section is for updating an attribute directly
               if (logger.isLoggable(WsLevel.FINEST)) {
           		   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);		
            	 }
             // This metric feeds both the service-selection gating condition and the ServiceName
             // element of the outbound event.
             setM_Service_Name(exprOutput);
            
           
       } catch (Exception e) {
            if (e instanceof OMRuntimeException){
            	throw (OMRuntimeException)e;
            }else {
            	throw new OMRuntimeException(e);
            }
       }       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_66(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());		
		}
  	}



	
  
    /**
     * Builds the outbound Common Base Event as XML and returns it as an XmlDocumentFragment; only
     * the service-selection trigger calls it.
     */
    public XmlDocumentFragment fireMapMap_69 ( )
                  throws OMRuntimeException{
		final String METHOD = "fireMapMap_69";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + this.getFrameworkInstanceID());		
		}
		  
        try{
          URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
          // Prefix/URI pairs used to resolve every XPath passed to setNodeAtPath; the xsi prefix
          // is needed for the @xsi:type attribute set on the situation type.
          String[] xPathNSDeclarations = new String[] {
                   "cbe" , cbeNamespaceURI.toString(),
                   "xsi" , "http://www.w3.org/2001/XMLSchema-instance"};
      	  NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(xPathNSDeclarations);
      	  // Root CommonBaseEvent element in the CBE namespace, declared with the cbe prefix so the
      	  // paths below resolve against it.
      	  RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
          root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
          root.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes, "ServiceEndpointSelectionEvent");
          // Severity and priority are written as decimal strings of short values, giving "10" and
          // "50".
          root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString((short)10));
          root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString((short)50));
          root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, (new XsDateTime()).toString());
          root.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1");
          // Context data elements that identify the model, its version and the monitoring context
          // definition that produced the event.
          root.CBE_addContextDataElement("MonitoringModelName", "string", "CorporatePaymentsMM", "contextDataElements", "contextValue");
          root.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
          root.CBE_addContextDataElement("MonitoringModelVersion", "string", ""+getConfig().getModelVersion(), "contextDataElements", "contextValue");
          // getStaticMCInstanceMetadata also stamps the current persistent instance ID into the
          // shared metadata object as a side effect.
          root.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue");
          root.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
		   if(getInstanceID() != null) {
          root.CBE_addContextDataElement("ContextID", "string", getInstanceID(), "contextDataElements", "contextValue");
		   }
          // Joins the model ID, the fixed model version string and the MC definition ID with "/",
          // for example "M1/<version>/CorporatePaymentsDA" for model ID "M1".
          root.CBE_addContextDataElement("ContextDef", "string", "" + getConfig().getModelID() +"/"+ "2009-06-30T14:57:01Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");
          
          //Extended data elements
            root.CBE_addExtendedDataElement(
            	    new String[] { "WBI_SESSION_ID" }, 
            	    "string", 
            	    XPathFunctionsAndOperators.toString(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:wbiSessionId/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)) ),
            		new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
              		"extendedDataElements" ,
              		"children" , 
              		"values" 
            );
            // Reads the metric set by fireMapMap_66 during the same onIE_Dynamic_Selection_Event
            // call.
            root.CBE_addExtendedDataElement(
            	    new String[] { "ServiceName" }, 
            	    "string", 
            	    XPathFunctionsAndOperators.toString(this.getM_Service_Name() ),
            		new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
              		"extendedDataElements" ,
              		"children" , 
              		"values" 
            );
            // Reads the metric set by fireMapMap_65; if that map failed, this is whatever value
            // the metric held before.
            root.CBE_addExtendedDataElement(
            	    new String[] { "ServiceEndpoint" }, 
            	    "string", 
            	    XPathFunctionsAndOperators.toString(this.getM_Selected_Service_Endpoint() ),
            		new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
              		"extendedDataElements" ,
              		"children" , 
              		"values" 
            );
          
            // Source component attributes all come from CBEUtil, so every outbound event carries
            // the same component identity that CBEUtil reports.
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, CBEUtil.getSourceComponent());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, CBEUtil.getSourceComponentIdType());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, CBEUtil.getSourceExecutionEnvironment());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, CBEUtil.getSourceInstanceId());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, CBEUtil.getSourceLocation());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, CBEUtil.getSourceLocationType());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, CBEUtil.getSourceProcessId());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, CBEUtil.getSourceSubComponent());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, CBEUtil.getSourceThreadId());
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, CBEUtil.getSourceComponentType());
            
            // Marks the event as a report situation with an external reasoning scope.
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
            root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");
     
                  	   
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getFrameworkInstanceID());		
    		}
           // Serializes the tree to a string; the trigger later parses this string back into a
           // CommonBaseEvent.
           return new XmlDocumentFragment(root.toString());
       }catch (Exception e) {
            if (e instanceof OMRuntimeException){
            	throw (OMRuntimeException)e;
            }else {
            	throw new OMRuntimeException(e);
            }
       }  
    }
    
    /**
     * Exit trigger: when not stopped, it adds this instance to terminateList and returns TRUE; it
     * returns FALSE when stopped.
     */
    public XsBoolean triggerT_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException{
		final String METHOD = "triggerT_Exit_Trigger(List situationList, List terminateList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());		
		}
		// Default result, returned unless the gating condition passes.
		XsBoolean returnValue=XsBoolean.FALSE;
		// stop early when further execution has been cancelled
		if(ret.isStopFurtherExecution())
		{
			 if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");		
			 }
			 return XsBoolean.FALSE;
		}		
		 // The gating condition always yields TRUE, so the trigger fires on every event unless
		 // processing was already stopped.
		 if(evaluteGatingConditionT_Exit_Trigger().toBoolean()){
		        if (logger.isLoggable(WsLevel.FINEST)) {
		    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getInstanceID()+ "Firing trigger : [TG] CorporatePaymentsDA/Exit_Trigger");		
		      	}
		     	  // Termination is deferred: the reference is only queued here and acted on later
		     	  // by terminateInstances in the event handler.
		     	  terminateList.add(new SituationReference(this,ret));
		    	  returnValue=XsBoolean.TRUE;
		 } else {
		     returnValue=XsBoolean.FALSE;
		 }
	     if (logger.isLoggable(WsLevel.FINER)) {
	         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);		
	     }
       return returnValue;
    }
    /**
     * Gating condition for the exit trigger; it has no condition and returns TRUE.
     */
    private  XsBoolean evaluteGatingConditionT_Exit_Trigger() throws OMRuntimeException{
       try{   
            return  XsBoolean.TRUE;
       }catch (Exception e) {
            if (e instanceof OMRuntimeException){
            	throw (OMRuntimeException)e;
            }else {
            	throw new OMRuntimeException(e);
            }
        }       
    }


    /**
     * Service-selection trigger: when Service_Name matches either constant, it builds the outbound
     * event, converts it to a CommonBaseEvent and sends it.
     */
    public XsBoolean triggerT_Service_Selection_Event_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException{
		final String METHOD = "triggerT_Service_Selection_Event_Trigger(List situationList, List terminateList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());		
		}
		XsBoolean returnValue=XsBoolean.FALSE;
		// stop early when further execution has been cancelled
		if(ret.isStopFurtherExecution())
		{
			 if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");		
			 }
			 return XsBoolean.FALSE;
		}		
		 // Evaluated against the Service_Name metric, which fireMapMap_66 has just updated.
		 if(evaluteGatingConditionT_Service_Selection_Event_Trigger().toBoolean()){
		        if (logger.isLoggable(WsLevel.FINEST)) {
		    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getInstanceID()+ "Firing trigger : [TG] CorporatePaymentsDA/Service_Selection_Event_Trigger");		
		      	}
                   try {
                      // Holds at most one event, the converted outbound event; it stays empty if
                      // building or parsing failed.
                      ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
            		// Checked again because the stop flag could have been set between the first
            		// check and this point.
            		if(ret.isStopFurtherExecution())
            		{
            			 if (logger.isLoggable(WsLevel.FINER)) {
            			    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");		
            			 }
            			 return XsBoolean.FALSE;
            		}                      
                         MCInstanceProcessingResult mcInstanceProcessingResult = ret;
                         try{
                           BaseCorporatePaymentsDA mapContext = this;
                           
              
                           // Builds the full event XML from the current event and both metrics.
                           XmlDocumentFragment outboundEvent = fireMapMap_69();
                     	   if (logger.isLoggable(WsLevel.FINER)) {
                         			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Service_Selection_Event_Trigger", "about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());				
                    	   }
                           // eventsFromCanonicalXMLDoc returns an array; only its first element is
                           // taken, since the fragment contains a single CommonBaseEvent root.
                           events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
                         }catch (Throwable t){
                           OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Service Selection Event", "Service_Selection_Event", "fireMapMap_69");
                          MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);                                                                                  
                          }

                    		// the outbound event may have cancelled further execution
                    		if(ret.isStopFurtherExecution())
                    		{
                    			 if (logger.isLoggable(WsLevel.FINER)) {
                    			    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");		
                    			 }
                    			 return XsBoolean.FALSE;
                        }
                    		// Sends the collected events; the list may be empty if the failure was
                    		// handled without stopping.
                    		sendPendingEvents(events);
                    } catch (Exception e) {
                        if (e instanceof OMRuntimeException){
                        		throw (OMRuntimeException)e;
                        }else {
                        		throw new OMRuntimeException(e);
                        }
                    }  	   	    
		    	  // TRUE means the gate passed and nothing stopped processing, even if the
		    	  // outbound event could not be built.
		    	  returnValue=XsBoolean.TRUE;
		 } else {
		     returnValue=XsBoolean.FALSE;
		 }
	     if (logger.isLoggable(WsLevel.FINER)) {
	         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);		
	     }
       return returnValue;
    }
    /**
     * Each branch is true when fnCompare returns 0, that is, when Service_Name equals the
     * constant; the two results are joined with Java's short-circuit or, so a match on constant24
     * skips the constant23 comparison.
     */
    private  XsBoolean evaluteGatingConditionT_Service_Selection_Event_Trigger() throws OMRuntimeException{
       try{   
            return XPathFunctionsAndOperators.fnBoolean(
                		    new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(this.getM_Service_Name(), Constants.constant24), XsInteger.ZERO )).toBoolean() ||
                		 	XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(this.getM_Service_Name(), Constants.constant23), XsInteger.ZERO )).toBoolean()));
       }catch (Exception e) {
            if (e instanceof OMRuntimeException){
            	throw (OMRuntimeException)e;
            }else {
            	throw new OMRuntimeException(e);
            }
        }       
    }
    
	/**
	 * Hands the event to updateMonitoringContext and only logs the integer result; nothing is
	 * returned to the caller.
	 */
	public void complete(EventWrapper event) throws OMRuntimeException {
		final String METHOD = "complete()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");		
		}

		int result = updateMonitoringContext(event);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);		
		}
	}	
	
	/**
	 * Marks the instance finished: timers first, then termination time, deletion flag, and finally
	 * the terminated flag on the result.
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "terminate";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: MCIID=" + getInstanceID());		
		}
        terminateTimers(ret);
        XsDateTime currentTime = null;
        try{
        	// Prefers the current event's creation time; if reading or converting it throws, the
        	// no-argument XsDateTime is used instead.
        	currentTime = new XsDateTime(currentEvent.getCreationTime());
        }catch(Exception e){
            currentTime = new XsDateTime();
        }		
    	setTerminationTime(currentTime);
    	// Together with the termination time, this flags the instance for deletion.
    	setIsReadyForDeletionWrapperToTrue();
		ret.setTerminated(true);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit: MCIID=" + getInstanceID());		
		}	
	}
	
	/**
	 * Empty in this class, so terminate's call has no effect unless a subclass overrides it.
	 */
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
	}
	
	/**
	 * Dispatches a trigger id to its trigger method; an id that matches no case falls to default
	 * and is ignored.
	 */
	public void triggerSituation(List<SituationReference> situationList,
								 List<SituationReference> terminateList,
								 int situationID,
								 MCInstanceProcessingResult ret )     throws OMRuntimeException {                     
		switch (situationID) {
		case T_EXIT_TRIGGER:

			// stop early when further execution has been cancelled
			if(ret.isStopFurtherExecution())
			{
				 if (logger.isLoggable(WsLevel.FINER)) {
					 final String METHOD = "triggerSituation::T_EXIT_TRIGGER";
				     logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				 }
				 return;
			}

			
			// Any throwable from the trigger, including Errors, goes to MCExceptionHandler with
			// the trigger names; this trigger has no condition text, so null is passed.
			try{
		    	triggerT_Exit_Trigger(situationList, terminateList, ret);
		    }catch(Throwable t)	{
		    	TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Exit Trigger", "Exit_Trigger", "triggerT_Exit_Trigger", null);
		    	MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    }
			break;
		case T_SERVICE_SELECTION_EVENT_TRIGGER:

			// stop early when further execution has been cancelled
			if(ret.isStopFurtherExecution())
			{
				 if (logger.isLoggable(WsLevel.FINER)) {
					 final String METHOD = "triggerSituation::T_SERVICE_SELECTION_EVENT_TRIGGER";
				     logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				 }
				 return;
			}

			
			try{
		    	triggerT_Service_Selection_Event_Trigger(situationList, terminateList, ret);
		    }catch(Throwable t)	{
		    	// The condition text passed here is a readable form of the gating condition, used
		    	// only in the failure report.
		    	TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Service Selection Event Trigger", "Service_Selection_Event_Trigger", "triggerT_Service_Selection_Event_Trigger", "Service_Name eq \'Payment Approval\' or Service_Name eq \'Payment Network\'");
		    	MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		    }
			break;
		default:
			break;
		}
	}

    /**
     * Returns the config given to the constructor.
     */
    public Config getConfig()
    {
        	return CONFIG;
    }

    /**
     * One metadata object per bean, built with fixed definition identifiers; the getter below
     * updates its instance ID on every call.
     */
    private final StaticMCInstanceMetadata staticMCInstanceMetadata = 
    					new StaticMCInstanceMetadata("CorporatePaymentsDA","CorporatePaymentsDA",true,"CORPORATEPAYMENTSMM","DCL_CRPRTPYMNT2_20090630145701");
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		// The persistent ID is set again on each call, so callers always see the current ID in
		// this same object.
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}	 

	/**
	 * Decimal string form of the persistent instance ID, for example 42 becomes "42"; used in
	 * trace messages and as the ContextID.
	 */
	public String getInstanceID() {
		return Long.toString(getPersistentInstanceID());
	}
	
	/**
	 * Same value as getInstanceID.
	 */
	public String getFrameworkInstanceID() {
		return getInstanceID();
	}

	/**
	 * Returns the same prefix that starts the logger name and LOGGER_NAME, without the class
	 * suffix.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701";
	}
	
}
