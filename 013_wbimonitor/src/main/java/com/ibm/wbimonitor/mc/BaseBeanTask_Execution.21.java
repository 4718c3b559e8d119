/*
 * Builds an XML event report from the state of one task execution context inside a monitoring
 * framework. The single method creates a root element and fills in header attributes, context
 * data, source component details and a report situation. These values come from the model
 * configuration, the static instance metadata and a utility class. It then adds event fields read
 * from this context and from its parent context, and serializes the tree into a fragment. Any
 * failure along the way reaches the caller as an OMRuntimeException.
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

public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements BaseTask_Execution {

	// ===========================================================================
	// Private Constants and Data
	// ===========================================================================
	
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:" + beanCount;
	/**
	 * Shared by every instance; the second argument names the resource bundle that the logger uses
	 * for localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// Builds the CommonBaseEvent report for this task execution and returns it as an XML fragment.
	public XmlDocumentFragment fireMapMap_1982()throws OMRuntimeException  {
		// The guard skips building the entry string when FINER is off, so the concatenation costs
		// nothing in normal runs.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_1982", "Entry: MCIID=" + this.getFrameworkInstanceID() ); 
		}

		// Everything runs inside one try, so the checked URISyntaxException that the URI
		// constructor declares is also converted by the catch below.
		try {
			
			URI cbeNamespace = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
			// The array holds alternating prefix/URI pairs and resolves prefixes in the paths
			// below; the xsi pair is needed only for the @xsi:type attribute set further down.
			NamespaceDeclarations cbeNSDecls = new NamespaceDeclarations(new String [] { "cbe", cbeNamespace.toString() , "xsi" , "http://www.w3.org/2001/XMLSchema-instance" });
			RootElementNode root = new RootElementNode(cbeNamespace, "CommonBaseEvent");
			// Declaring the prefix on the root itself makes the serialized output carry the cbe
			// binding; the declarations passed to setNodeAtPath only resolve the path strings.
			root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespace);
			// Short.toString on the casts yields the plain strings "10" and "50" for severity and
			// priority.
			root.setNodeAtPath("cbe:CommonBaseEvent/@severity", cbeNSDecls, Short.toString((short)10));
			root.setNodeAtPath("cbe:CommonBaseEvent/@priority", cbeNSDecls, Short.toString((short)50));
			// A new XsDateTime is created on each call, so every fragment gets its own creation
			// time.
			root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", cbeNSDecls, new XsDateTime().toString());		
			root.setNodeAtPath("cbe:CommonBaseEvent/@version", cbeNSDecls, "1.0.1");
			root.CBE_addContextDataElement("MonitoringModelName", "string", "Global Process Monitor" , "contextDataElements", "contextValue");
			root.CBE_addContextDataElement("MonitoringModelID", "string", this.getConfig().getModelID() , "contextDataElements", "contextValue");
			// The empty-string concatenation turns the model version into text, whatever type the
			// getter returns.
			root.CBE_addContextDataElement("MonitoringModelVersion", "string", ""+this.getConfig().getModelVersion() , "contextDataElements", "contextValue");
			root.CBE_addContextDataElement("MonitoringContextName", "string", this.getStaticMCInstanceMetadata().getMcDefinitionDisplayName() , "contextDataElements", "contextValue");
			root.CBE_addContextDataElement("MonitoringContextID", "string", this.getStaticMCInstanceMetadata().getMcDefinitionID() , "contextDataElements", "contextValue");
			// ContextID is left out entirely, not written empty, when the instance has no ID.
			if( this.getInstanceID() != null )
			{
				root.CBE_addContextDataElement("ContextID", "string", this.getInstanceID() , "contextDataElements", "contextValue");
			}
			// ContextDef is the model ID, a fixed literal segment and the definition ID joined by
			// slashes, such as "M/<literal>/D" for model M and definition D.
			root.CBE_addContextDataElement("ContextDef", "string", this.getConfig().getModelID()+"/"+"2010-04-28T00:00:00Z"+"/"+this.getStaticMCInstanceMetadata().getMcDefinitionID() , "contextDataElements", "contextValue");
			// Default Execution Context (Framework defined)
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", cbeNSDecls, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponent() );
			// Each attribute takes a separate static getter call, so every value reflects what
			// CBEUtil returns at that moment.
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", cbeNSDecls, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentIdType() );
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", cbeNSDecls, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceExecutionEnvironment() );
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", cbeNSDecls, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceInstanceId() );
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", cbeNSDecls, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocation() );
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", cbeNSDecls, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceLocationType() );
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", cbeNSDecls, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceProcessId() );
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", cbeNSDecls, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceSubComponent() );
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", cbeNSDecls, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceThreadId() );
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", cbeNSDecls, com.ibm.wbimonitor.ceiaccess.CBEUtil.getSourceComponentType() );
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", cbeNSDecls, "ReportSituation");
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", cbeNSDecls, "cbe:ReportSituation");
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", cbeNSDecls, "EXTERNAL");
			root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", cbeNSDecls, "ecode");
			
			// Each evt field gets its own declarations that map both evt and cbe, because
			// cbeNSDecls does not bind the evt prefix.
			root.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:timestamp",
				new NamespaceDeclarations( new String [] { "evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",  "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1" }),
				com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Aux_Last_Event_Timestamp() )
			);
			// The definition identifier is read from the parent context, while the execution
			// identifier below comes from this one. A null parent would throw, and the catch would
			// wrap that as an OMRuntimeException.
			root.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskDefinitionIdentifier",
				new NamespaceDeclarations( new String [] { "evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",  "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1" }),
				com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getParentMC().getM_Identifier() )
			);
			root.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionIdentifier",
				new NamespaceDeclarations( new String [] { "evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",  "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1" }),
				com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Identifier() )
			);
			root.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionState",
				new NamespaceDeclarations( new String [] { "evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",  "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1" }),
				com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Aux_Last_State_Reported() )
			);
			root.setNodeAtPath(
				"cbe:CommonBaseEvent/evt:taskExecutionStatePrincipal",
				new NamespaceDeclarations( new String [] { "evt","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor",  "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1" }),
				com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.toString(getM_Aux_Last_Principal() )
			);

			// The exit trace is logged only on success; an exception skips it and goes straight to
			// the catch.
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_1982", "Exit: MCIID=" + this.getFrameworkInstanceID() ); 
			}

			// The whole tree is serialized to a string once, after every node has been set.
			return new XmlDocumentFragment(root.toString());
		} catch (Exception e) {
			// An existing OMRuntimeException is rethrown unchanged so it is not wrapped twice; any
			// other exception becomes the cause of a new one.
			if( e instanceof OMRuntimeException ){
				throw (OMRuntimeException)e;
			}else{
				throw new OMRuntimeException(e);
			}
		}
	}
}
