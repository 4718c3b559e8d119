/*
 * Builds Common Base Event XML documents for a task-execution monitoring context and keeps a
 * counter of audit events. Each fireMapMap method starts a fresh root element and fills the same
 * header, context-data, source-component and situation parts. It then adds four event elements
 * read from this context and its parent, and returns the serialized text wrapped in an
 * XmlDocumentFragment. The builders only read inherited state such as the config, the static
 * metadata and the instance ID. The counter methods update a value through an inherited getter and
 * setter, and any failure in a builder reaches the caller as an OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 * Abstract, so it is only used through a concrete subclass; its methods call accessors it does not
 * declare itself, such as getM_Identifier, getParentMC and the C_Audit_Events getter and setter.
 */
public abstract class BaseBeanTask_Execution_Inline extends BaseMonitoringContext implements BaseTask_Execution_Inline
{

  /**
   * Per-instance name passed as the source class to logp, so trace lines carry the beanCount value
   * read when this field was initialized, after the superclass constructor has run.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline:" + beanCount;
  /**
   * One static logger shared by all instances; the second argument names the resource bundle used
   * for message lookup.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");

  
  
    /**
     * Builds the event that carries the potential owners, using the last event timestamp, the
     * parent's identifier and this context's identifier; nothing is cached, so every call builds a
     * new document.
     */
    public XmlDocumentFragment fireMapMap_2544()
        throws OMRuntimeException
    {
	  	// The isLoggable guard skips building the concatenated entry message when FINER tracing is
	  	// off.
	  	if (logger.isLoggable(WsLevel.FINER)) 
	  	{ 
	  		logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2544","Entry: MCIID="+getFrameworkInstanceID());
	  	}
      try {
        // The URI constructor declares the checked URISyntaxException, which is one reason the
        // catch below takes Exception.
        java.net.URI cbeNamespaceURI = new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
      
        // Prefix and URI pairs used to resolve the cbe: and xsi: steps in the paths below; it has
        // no evt entry, so the event-data paths further down pass their own declarations.
        NamespaceDeclarations xPathPrefixes =
          new NamespaceDeclarations(new String[] { "cbe", cbeNamespaceURI.toString(),
            "xsi", "http://www.w3.org/2001/XMLSchema-instance"});
          
        // The root is created in the cbe namespace, and the prefix is declared on it so the
        // serialized output binds cbe: for every child added below.
        RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
        root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
        
        // Set default values on the CBE Header
        root.setNodeAtPath("cbe:CommonBaseEvent/@severity",xPathPrefixes,Short.toString((short)10));
        root.setNodeAtPath("cbe:CommonBaseEvent/@priority",xPathPrefixes,Short.toString((short)50));
        // A new XsDateTime is made on each call, and its toString form becomes creationTime.
        root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime",xPathPrefixes,(new XsDateTime()).toString());
        root.setNodeAtPath("cbe:CommonBaseEvent/@version",xPathPrefixes,"1.0.1");
        
        // Add the appropriate context data elements
        root.CBE_addContextDataElement("MonitoringModelName", "string", "Global Process Monitor", "contextDataElements", "contextValue");
        // The model ID comes from the config; in the next line, concatenating the version with ""
        // turns it into a string whatever its type, and a null object would become the text
        // "null".
        root.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
        root.CBE_addContextDataElement("MonitoringModelVersion", "string", getConfig().getModelVersion() + "", "contextDataElements", "contextValue");
        
        // Add the context ids
        root.CBE_addContextDataElement("MonitoringContextName","string",getStaticMCInstanceMetadata().getMcDefinitionDisplayName(),"contextDataElements","contextValue");
        root.CBE_addContextDataElement("MonitoringContextID","string",getStaticMCInstanceMetadata().getMcDefinitionID(),"contextDataElements","contextValue");
        // ContextID is the only context-data element that is optional: it is left out when
        // getInstanceID returns null, while the others are always added.
        if(getInstanceID()!=null) root.CBE_addContextDataElement("ContextID","string",getInstanceID(),"contextDataElements","contextValue");
        // Joins three parts with "/": the model ID, a fixed literal and the context definition ID.
        // For model "M1" and definition "D1" the value is "M1/" followed by the literal, then
        // "/D1".
        root.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2010-04-28T00:00:00Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");

        // Add the source component data elements
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component",
            xPathPrefixes, CBEUtil.getSourceComponent());
        // Every sourceComponentId attribute comes from a static CBEUtil getter, so these values do
        // not depend on this context's state.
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
             
        // Add the default situation data values
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName",
            xPathPrefixes, "ReportSituation");
        // The @xsi:type step resolves only because xPathPrefixes declares xsi; its value is the
        // text "cbe:ReportSituation", written as given.
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type",
            xPathPrefixes, "cbe:ReportSituation");
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope",
            xPathPrefixes, "EXTERNAL");   
        
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory",
            xPathPrefixes, "ecode");     
        
       // And set the rest of the event data

root.setNodeAtPath("cbe:CommonBaseEvent/evt:timestamp",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),XPathFunctionsAndOperators.toString(
          getM_Aux_Last_Event_Timestamp()));
// Each event-data path mixes the cbe and evt prefixes, so each call gets declarations for both.
// The value comes from the parent context, so a null getParentMC result throws a
// NullPointerException, which the catch wraps.
root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskDefinitionIdentifier",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),XPathFunctionsAndOperators.toString(
          getParentMC().getM_Identifier()));
root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionIdentifier",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),XPathFunctionsAndOperators.toString(
          getM_Identifier()));
// This element is the only content that differs from fireMapMap_2545, which writes the last
// reported state here instead.
root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionPotentialOwners_Inline",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),XPathFunctionsAndOperators.toString(
          getM_Potential_Owners()));
                        
	  	if (logger.isLoggable(WsLevel.FINER)) 
	  	{ 
	  		logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2544","Exit: MCIID="+getFrameworkInstanceID());
	  	}
	        // The exit trace is written only when the build succeeds; root.toString gives the
	        // serialized XML that the fragment wraps.
	        return new XmlDocumentFragment( root.toString());
	      }
        catch (Exception ex) 
        {
          // An OMRuntimeException is rethrown unchanged so it is not wrapped twice. Any other
          // exception, including URISyntaxException and runtime errors from the getters, is
          // wrapped, so callers see one exception type.
          if(ex instanceof OMRuntimeException) throw (OMRuntimeException)ex;
          else throw new OMRuntimeException(ex);
        }
    }
    /**
     * Builds the same event as fireMapMap_2544, with the same header, context data, source and
     * situation parts, but the last element holds the last reported task state instead of the
     * potential owners.
     */
    public XmlDocumentFragment fireMapMap_2545()
        throws OMRuntimeException
    {
	  	if (logger.isLoggable(WsLevel.FINER)) 
	  	{ 
	  		logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2545","Entry: MCIID="+getFrameworkInstanceID());
	  	}
      try {
        // Here too the checked URISyntaxException of the URI constructor is caught by the
        // Exception handler below and wrapped.
        java.net.URI cbeNamespaceURI = new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
      
        NamespaceDeclarations xPathPrefixes =
          new NamespaceDeclarations(new String[] { "cbe", cbeNamespaceURI.toString(),
            "xsi", "http://www.w3.org/2001/XMLSchema-instance"});
          
        RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
        root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
        
        // Set default values on the CBE Header
        root.setNodeAtPath("cbe:CommonBaseEvent/@severity",xPathPrefixes,Short.toString((short)10));
        root.setNodeAtPath("cbe:CommonBaseEvent/@priority",xPathPrefixes,Short.toString((short)50));
        root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime",xPathPrefixes,(new XsDateTime()).toString());
        root.setNodeAtPath("cbe:CommonBaseEvent/@version",xPathPrefixes,"1.0.1");
        
        // Add the appropriate context data elements
        root.CBE_addContextDataElement("MonitoringModelName", "string", "Global Process Monitor", "contextDataElements", "contextValue");
        root.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue");
        root.CBE_addContextDataElement("MonitoringModelVersion", "string", getConfig().getModelVersion() + "", "contextDataElements", "contextValue");
        
        // Add the context ids
        root.CBE_addContextDataElement("MonitoringContextName","string",getStaticMCInstanceMetadata().getMcDefinitionDisplayName(),"contextDataElements","contextValue");
        root.CBE_addContextDataElement("MonitoringContextID","string",getStaticMCInstanceMetadata().getMcDefinitionID(),"contextDataElements","contextValue");
        // As in the other builder, ContextID is added only when the instance ID is non-null.
        if(getInstanceID()!=null) root.CBE_addContextDataElement("ContextID","string",getInstanceID(),"contextDataElements","contextValue");
        root.CBE_addContextDataElement("ContextDef", "string", getConfig().getModelID() + "/" + "2010-04-28T00:00:00Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue");

        // Add the source component data elements
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component",
            xPathPrefixes, CBEUtil.getSourceComponent());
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
             
        // Add the default situation data values
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName",
            xPathPrefixes, "ReportSituation");
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type",
            xPathPrefixes, "cbe:ReportSituation");
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope",
            xPathPrefixes, "EXTERNAL");   
        
        root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory",
            xPathPrefixes, "ecode");     
        
       // And set the rest of the event data

root.setNodeAtPath("cbe:CommonBaseEvent/evt:timestamp",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),XPathFunctionsAndOperators.toString(
          getM_Aux_Last_Event_Timestamp()));
root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskDefinitionIdentifier",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),XPathFunctionsAndOperators.toString(
          getParentMC().getM_Identifier()));
root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionIdentifier",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),XPathFunctionsAndOperators.toString(
          getM_Identifier()));
// The state value comes from getM_Aux_Last_State_Reported and is turned into a string by
// XPathFunctionsAndOperators.toString before it is set.
root.setNodeAtPath("cbe:CommonBaseEvent/evt:taskExecutionState_Inline",new NamespaceDeclarations(new String[]{"evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor","cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}),XPathFunctionsAndOperators.toString(
          getM_Aux_Last_State_Reported()));
                        
	  	if (logger.isLoggable(WsLevel.FINER)) 
	  	{ 
	  		logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_2545","Exit: MCIID="+getFrameworkInstanceID());
	  	}
	        // Nothing is stored on the instance; the returned fragment holds the only copy of the
	        // built event.
	        return new XmlDocumentFragment( root.toString());
	      }
        catch (Exception ex) 
        {
          if(ex instanceof OMRuntimeException) throw (OMRuntimeException)ex;
          else throw new OMRuntimeException(ex);
        }
    }    
    /**
     * Reads the counter, adds XsInteger.ONE and writes the sum back through the setter, so a count
     * of 4 becomes 5; a null from the getter would throw a NullPointerException on add.
     */
    public void incrementC_Audit_Events()
        throws OMRuntimeException
    {
        setC_Audit_Events(getC_Audit_Events().add(XsInteger.ONE));
    }

    /**
     * Same read, change and write pattern with subtract, so a count of 4 becomes 3; no lower bound
     * is checked here, so a count of 0 becomes -1.
     */
    public void decrementC_Audit_Events()
        throws OMRuntimeException
    {
        setC_Audit_Events(getC_Audit_Events().subtract(XsInteger.ONE));
    }

    /**
     * Writes XsInteger.ZERO straight through the setter without reading the old value, so it works
     * even when the current count is null.
     */
    public void resetC_Audit_Events()
        throws OMRuntimeException
    {
        setC_Audit_Events(XsInteger.ZERO);
    }

}
