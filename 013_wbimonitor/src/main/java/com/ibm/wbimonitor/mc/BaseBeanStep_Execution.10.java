/*
 * Builds Common Base Event XML fragments that describe a step-execution monitoring context. Each
 * of the two public methods builds a fresh CommonBaseEvent tree with the same steps. It sets fixed
 * header attributes and adds context data elements from the model configuration and static
 * metadata. It then copies source-component attributes from CBEUtil, adds a fixed report
 * situation, and writes extended evt elements read from this context and from its parent and
 * grandparent contexts. The methods differ only in one extended element, a work-item update versus
 * potential owners. Each returns the serialized tree wrapped in an XmlDocumentFragment, and any
 * failure surfaces as an OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.logging.Logger;

/**
 * Abstract, so these builders run on a subclass instance, and the getters they read (identifiers,
 * last event data, parent contexts) resolve against that instance. The static logger is shared by
 * all instances, while LOGGER_NAME is per instance and is passed as the source name on every trace
 * record.
 */
public abstract class BaseBeanStep_Execution
 extends
 BaseMonitoringContext
 implements
 BaseStep_Execution
{

  /** The prefix for this monitoring context's loggers */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution" + ":" + beanCount;

  /** The logging facility. */
  private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages" );

  // Generate a CBE Event
  public XmlDocumentFragment fireMapMap_1053 ()
    throws OMRuntimeException
  {
    // The isLoggable guard means the message concatenation and the getFrameworkInstanceID call
    // happen only when FINER tracing is on.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1053", "Entry: MCIID=" + getFrameworkInstanceID());
    // The URI constructor's checked exception and any runtime failure from the tree builders all
    // end up in the single catch at the bottom.
    try
    {
      // The literal is a well-formed URI, so in practice this does not throw, but the checked
      // exception is why the whole body sits in the try.
      URI cbeNamespaceURI = new URI( "http://www.ibm.com/AC/commonbaseevent1_0_1" );

      // The array is read as prefix/URI pairs, binding "cbe" and "xsi" so the paths given to
      // setNodeAtPath below can use those prefixes; it has no evt binding.
      NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(
        new String [] { "cbe",
                        cbeNamespaceURI.toString(),
                        "xsi",
                        "http://www.w3.org/2001/XMLSchema-instance" } );
      // Every later path starts with cbe:CommonBaseEvent, so each one addresses this root element
      // and then descends from it.
      RootElementNode root = new RootElementNode( cbeNamespaceURI, "CommonBaseEvent" );
      // This declaration goes on the root element itself, apart from xPathPrefixes, which is only
      // passed along with path lookups.
      root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
      // Set the severity
        root.setNodeAtPath( "cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString( (short)10 ) );
       
      // Set the priority
        root.setNodeAtPath( "cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString( (short)50 ) );
       
      // Set the time stamp.
      
        root.setNodeAtPath( "cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString() );
        
      // Set the specversion.
      
        root.setNodeAtPath( "cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1" );
        
      // Add the contexData elements
        root.CBE_addContextDataElement( "MonitoringModelName", "string", "Global Process Monitor", "contextDataElements", "contextValue" );
        root.CBE_addContextDataElement( "MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue" );
        // Concatenating with "" turns the version into its string form whatever its type; a null
        // reference would become the text "null" rather than failing.
        root.CBE_addContextDataElement( "MonitoringModelVersion", "string", "" + getConfig().getModelVersion(), "contextDataElements", "contextValue" );
        // Display name and definition ID come from the static metadata, so they are the same for
        // every instance of this context definition.
        root.CBE_addContextDataElement( "MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue" );
        root.CBE_addContextDataElement( "MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID() , "contextDataElements", "contextValue" );
        // ContextID is the only conditional element: with a null instance ID it is left out, while
        // the other context data values are added unconditionally.
        if ( getInstanceID() != null ) 
        {
          root.CBE_addContextDataElement( "ContextID", "string", getInstanceID(), "contextDataElements", "contextValue" );
        }
        // ContextDef joins three parts with slashes: model ID, the fixed literal, then definition
        // ID, e.g. model "m1" and definition "d1" give "m1/" + literal + "/d1".
        root.CBE_addContextDataElement( "ContextDef", "string", getConfig().getModelID() + "/" + "2010-04-28T00:00:00Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID() , "contextDataElements", "contextValue" );
      // Add the source component id
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponent() );
        
        // All ten source-component attributes share the cbe:sourceComponentId path, and each value
        // comes from a static CBEUtil getter rather than from this context.
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentIdType() );
        
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceExecutionEnvironment() );
        
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceInstanceId() );
        
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocation() );
        
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocationType() );
        
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceProcessId() );
        
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceSubComponent() );
        
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceThreadId() );
        
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentType() );
        
        // Add the situation data
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation" );
        
        // The attribute name uses the xsi prefix from xPathPrefixes, and its value
        // "cbe:ReportSituation" is a prefixed name whose prefix is declared on the root.
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation" ); 
        
        // The situation values are fixed literals, identical in both builder methods.
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL" ); 
        
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode" );
           
      // Populate extended data element: evt:timestamp
      com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations_evt_timestamp = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(  new String [] {
        "evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1",
      } );
      // Extended elements live in the evt namespace, so each one gets its own declarations binding
      // evt (and cbe), and each value is converted through XPathFunctionsAndOperators.toString
      // before it is written.
      root.setNodeAtPath( "cbe:CommonBaseEvent/evt:timestamp", namespaceDeclarations_evt_timestamp, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString( this.getM_Aux_Last_Event_Timestamp() ) );
      // Populate extended data element: evt:principal
      com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations_evt_principal = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(  new String [] {
        "evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1",
      } );
      // The principal, like the timestamp above, is read from this context's last-event fields at
      // the moment the method runs.
      root.setNodeAtPath( "cbe:CommonBaseEvent/evt:principal", namespaceDeclarations_evt_principal, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString( this.getM_Aux_Last_Event_Principal() ) );
      // Populate extended data element: evt:stepExecutionWorkItemUpdate
      com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations_evt_stepExecutionWorkItemUpdate = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(  new String [] {
        "evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1",
      } );
      // This work-item-update element is the one piece that sets this method apart from
      // fireMapMap_1054, which writes potential owners here instead.
      root.setNodeAtPath( "cbe:CommonBaseEvent/evt:stepExecutionWorkItemUpdate", namespaceDeclarations_evt_stepExecutionWorkItemUpdate, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString( this.getM_Last_Work_Item_Update() ) );
      // Populate extended data element: evt:stepExecutionIdentifier
      com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations_evt_stepExecutionIdentifier = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(  new String [] {
        "evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1",
      } );
      // The step execution identifier is this context's own identifier; the next two elements
      // instead climb the parent chain.
      root.setNodeAtPath( "cbe:CommonBaseEvent/evt:stepExecutionIdentifier", namespaceDeclarations_evt_stepExecutionIdentifier, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString( this.getM_Identifier() ) );
      // Populate extended data element: evt:processDefinitionIdentifier
      com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations_evt_processDefinitionIdentifier = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(  new String [] {
        "evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1",
      } );
      // Two parent hops are needed: grandparent supplies the process definition ID. If either
      // getParentMC call returns null, the resulting NullPointerException is caught below and
      // rethrown as an OMRuntimeException.
      root.setNodeAtPath( "cbe:CommonBaseEvent/evt:processDefinitionIdentifier", namespaceDeclarations_evt_processDefinitionIdentifier, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString( this.getParentMC().getParentMC().getM_Identifier() ) );
      // Populate extended data element: evt:stepDefinitionIdentifier
      com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations_evt_stepDefinitionIdentifier = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(  new String [] {
        "evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1",
      } );
      // One hop up: the direct parent's identifier is reported as the step definition identifier.
      root.setNodeAtPath( "cbe:CommonBaseEvent/evt:stepDefinitionIdentifier", namespaceDeclarations_evt_stepDefinitionIdentifier, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString( this.getParentMC().getM_Identifier() ) );
    // Exit is traced before serialization, so a failure in toString or in the fragment constructor
    // reaches the catch after this record is written; the failure path writes no exit trace.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1053", "Exit: MCIID=" + getFrameworkInstanceID());
      // The whole tree is serialized to a string here; nothing built in this call is kept on the
      // instance, so repeated calls yield independent fragments with fresh creation times.
      return new XmlDocumentFragment( root.toString() );
    }
    catch ( Exception e_ )
    {
      // An OMRuntimeException is rethrown unchanged so it is not wrapped twice.
      if ( e_ instanceof OMRuntimeException )
      {
        throw (OMRuntimeException) e_;
      }
      
      // Any other exception, checked or runtime, is passed to a new OMRuntimeException, so callers
      // only ever see that one type.
      throw new OMRuntimeException(e_);
    } 
  } 

  // Generate a CBE Event
  public XmlDocumentFragment fireMapMap_1054 ()
    throws OMRuntimeException
  {
    // Entry trace for this method, guarded the same way as in fireMapMap_1053.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1054", "Entry: MCIID=" + getFrameworkInstanceID());
    // Same single try as fireMapMap_1053: URI parsing, tree building and serialization all fail
    // into one catch.
    try
    {
      // A fixed, well-formed literal, parsed afresh on each call.
      URI cbeNamespaceURI = new URI( "http://www.ibm.com/AC/commonbaseevent1_0_1" );

      // Path-lookup bindings for cbe and xsi only; the evt elements later carry their own.
      NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations(
        new String [] { "cbe",
                        cbeNamespaceURI.toString(),
                        "xsi",
                        "http://www.w3.org/2001/XMLSchema-instance" } );
      // The root that every following cbe:CommonBaseEvent path addresses.
      RootElementNode root = new RootElementNode( cbeNamespaceURI, "CommonBaseEvent" );
      // Binds cbe on the output element so the prefixed xsi:type value written later can be
      // resolved.
      root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
      // Set the severity
        root.setNodeAtPath( "cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString( (short)10 ) );
       
      // Set the priority
        root.setNodeAtPath( "cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString( (short)50 ) );
       
      // Set the time stamp.
      
        root.setNodeAtPath( "cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString() );
        
      // Set the specversion.
      
        root.setNodeAtPath( "cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1" );
        
      // Add the contexData elements
        root.CBE_addContextDataElement( "MonitoringModelName", "string", "Global Process Monitor", "contextDataElements", "contextValue" );
        root.CBE_addContextDataElement( "MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue" );
        // Same string conversion as above: a null version reference becomes "null" in the event.
        root.CBE_addContextDataElement( "MonitoringModelVersion", "string", "" + getConfig().getModelVersion(), "contextDataElements", "contextValue" );
        root.CBE_addContextDataElement( "MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue" );
        root.CBE_addContextDataElement( "MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID() , "contextDataElements", "contextValue" );
        // As in the other builder, ContextID appears only when the instance ID is non-null.
        if ( getInstanceID() != null ) 
        {
          root.CBE_addContextDataElement( "ContextID", "string", getInstanceID(), "contextDataElements", "contextValue" );
        }
        // The ContextDef value is built the same way as in fireMapMap_1053, so both events share
        // it for a given context.
        root.CBE_addContextDataElement( "ContextDef", "string", getConfig().getModelID() + "/" + "2010-04-28T00:00:00Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID() , "contextDataElements", "contextValue" );
      // Add the source component id
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponent() );
        
        // These source-component values come from CBEUtil and so do not depend on this monitoring
        // context.
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentIdType() );
        
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceExecutionEnvironment() );
        
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceInstanceId() );
        
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocation() );
        
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocationType() );
        
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceProcessId() );
        
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceSubComponent() );
        
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceThreadId() );
        
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentType() );
        
        // Add the situation data
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation" );
        
        // The xsi prefix here resolves through xPathPrefixes.
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation" ); 
        
        // Fixed situation values, matching fireMapMap_1053.
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL" ); 
        
        root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode" );
           
      // Populate extended data element: evt:timestamp
      com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations_evt_timestamp = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(  new String [] {
        "evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1",
      } );
      // Timestamp comes from the last-event data, separate from the creationTime attribute, which
      // is taken from a new XsDateTime at build time.
      root.setNodeAtPath( "cbe:CommonBaseEvent/evt:timestamp", namespaceDeclarations_evt_timestamp, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString( this.getM_Aux_Last_Event_Timestamp() ) );
      // Populate extended data element: evt:principal
      com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations_evt_principal = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(  new String [] {
        "evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1",
      } );
      // Principal of the last event, written under the evt namespace.
      root.setNodeAtPath( "cbe:CommonBaseEvent/evt:principal", namespaceDeclarations_evt_principal, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString( this.getM_Aux_Last_Event_Principal() ) );
      // Populate extended data element: evt:stepExecutionPotentialOwners
      com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations_evt_stepExecutionPotentialOwners = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(  new String [] {
        "evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1",
      } );
      // Potential owners take the place of the work-item update written by fireMapMap_1053;
      // everything else in the two events is built the same way.
      root.setNodeAtPath( "cbe:CommonBaseEvent/evt:stepExecutionPotentialOwners", namespaceDeclarations_evt_stepExecutionPotentialOwners, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString( this.getM_Potential_Owners() ) );
      // Populate extended data element: evt:stepExecutionIdentifier
      com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations_evt_stepExecutionIdentifier = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(  new String [] {
        "evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1",
      } );
      // This context's own identifier.
      root.setNodeAtPath( "cbe:CommonBaseEvent/evt:stepExecutionIdentifier", namespaceDeclarations_evt_stepExecutionIdentifier, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString( this.getM_Identifier() ) );
      // Populate extended data element: evt:processDefinitionIdentifier
      com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations_evt_processDefinitionIdentifier = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(  new String [] {
        "evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1",
      } );
      // Grandparent identifier; a null parent link fails here and is wrapped by the catch.
      root.setNodeAtPath( "cbe:CommonBaseEvent/evt:processDefinitionIdentifier", namespaceDeclarations_evt_processDefinitionIdentifier, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString( this.getParentMC().getParentMC().getM_Identifier() ) );
      // Populate extended data element: evt:stepDefinitionIdentifier
      com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations namespaceDeclarations_evt_stepDefinitionIdentifier = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations(  new String [] {
        "evt", "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1",
      } );
      // Direct parent's identifier as the step definition.
      root.setNodeAtPath( "cbe:CommonBaseEvent/evt:stepDefinitionIdentifier", namespaceDeclarations_evt_stepDefinitionIdentifier, com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString( this.getParentMC().getM_Identifier() ) );
    // Logged before serialization, as in the other builder.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1054", "Exit: MCIID=" + getFrameworkInstanceID());
      // Each call returns a fragment built from a fresh tree.
      return new XmlDocumentFragment( root.toString() );
    }
    catch ( Exception e_ )
    {
      // Existing OMRuntimeExceptions pass through unwrapped.
      if ( e_ instanceof OMRuntimeException )
      {
        throw (OMRuntimeException) e_;
      }
      
      // Every other exception is wrapped, so the throws clause holds for the whole body.
      throw new OMRuntimeException(e_);
    } 
  } 

}
