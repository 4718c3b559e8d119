/*
 * Generates the ejbBindings XMI block for one monitoring context bean. The block holds the bean's
 * home JNDI binding, local EJB reference bindings to each direct child context and to the parent
 * context when there is one, event and emitter factory resource bindings, and the CMP connection
 * factory binding. generate reads the context from the "MONITORING_CONTEXT" template parameter and
 * reads the GUID, version and JNDI root from generator context properties. Every home JNDI name
 * follows ejb/<jndi>/<guid>/<version>/<Bean>Home, so a reference to a parent or child uses the
 * same name as that bean's own binding.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

import java.util.Iterator;
import java.util.logging.Logger;

public class DeploymentBindingsTemplate extends ServerGeneratorTemplate
{
  protected final String NL = System.getProperties().getProperty("line.separator");
  /**
   * TEXT_1 to TEXT_7 wrap the bean's own binding; TEXT_2 to TEXT_6 put the slash-separated JNDI
   * name together around the inserted values.
   */
  protected final String TEXT_1 = "\t<ejbBindings xmi:id=\"EnterpriseBeanBinding_";
  protected final String TEXT_2 = "\" jndiName=\"ejb/";
  protected final String TEXT_3 = "/";
  protected final String TEXT_4 = "/";
  protected final String TEXT_5 = "/";
  protected final String TEXT_6 = "Home\">" + NL + "\t\t<enterpriseBean xmi:type=\"ejb:Entity\" href=\"META-INF/ejb-jar.xml#";
  protected final String TEXT_7 = "\"/>" + NL;
  protected final String TEXT_8 = NL + "\t\t<ejbRefBindings xmi:id=\"EjbRefBinding_";
  protected final String TEXT_9 = "Parent_to_";
  protected final String TEXT_10 = "Child\" jndiName=\"";
  protected final String TEXT_11 = "\">" + NL + "\t\t\t<bindingEjbRef xmi:type=\"common:EJBLocalRef\" href=\"META-INF/ejb-jar.xml#EjbRef_";
  protected final String TEXT_12 = "Parent_to_";
  protected final String TEXT_13 = "Child\"/>" + NL + "\t\t</ejbRefBindings>";
  protected final String TEXT_14 = NL;
  protected final String TEXT_15 = NL + "\t\t<ejbRefBindings xmi:id=\"EjbRefBinding_";
  protected final String TEXT_16 = "Child_to_";
  protected final String TEXT_17 = "Parent\" jndiName=\"";
  protected final String TEXT_18 = "\">" + NL + "\t\t\t<bindingEjbRef xmi:type=\"common:EJBLocalRef\" href=\"META-INF/ejb-jar.xml#EjbRef_";
  protected final String TEXT_19 = "Child_to_";
  protected final String TEXT_20 = "Parent\"/>" + NL + "\t\t</ejbRefBindings>";
  protected final String TEXT_21 = NL + "\t\t" + NL + "\t\t<resourceEnvRefBindings xmi:id=\"ResourceEnvRefBinding_";
  protected final String TEXT_22 = "EventFactory\" jndiName=\"com/ibm/events/EventFactory\">" + NL + "\t\t\t<bindingResourceEnvRef href=\"META-INF/ejb-jar.xml#";
  protected final String TEXT_23 = "EventFactory\"/>" + NL + "\t\t</resourceEnvRefBindings>" + NL + "\t\t<resourceEnvRefBindings xmi:id=\"ResourceEnvRefBinding";
  protected final String TEXT_24 = "EmitterFactory\" jndiName=\"com/ibm/events/configuration/emitter/Default\">" + NL + "\t\t\t<bindingResourceEnvRef href=\"META-INF/ejb-jar.xml#";
  protected final String TEXT_25 = "EmitterFactory\"/>" + NL + "\t\t</resourceEnvRefBindings>" + NL + "\t\t" + NL + "\t\t<cmpConnectionFactory xmi:id=\"CMPConnectionFactoryBinding_";
  protected final String TEXT_26 = "\" jndiName=\"jdbc/mon/StateDatabase\"/>" + NL + "  </ejbBindings>";

	/**
	 * Logger
	 */
	private static Logger logger = null;
	private static String LOGGER_NAME = null;

  public DeploymentBindingsTemplate(IServerGeneratorContext generatorContext, IContributor contributor)
  {
    super(generatorContext, contributor);
    // The logger is set up only on the first construction, so the file handler is added once and
    // later instances reuse it.
    if (logger == null)
    {
      LOGGER_NAME = getClass().getName();
      logger = Logger.getLogger(LOGGER_NAME);
      logger.addHandler(ServerGeneratorPlugin.getLogFileHandler());
    }
  }

  public DeploymentBindingsTemplate(IServerGeneratorContext generatorContext)
  {
    this(generatorContext, null);
  }

  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    MonitoringContextType mc = (MonitoringContextType)templateParameters.get("MONITORING_CONTEXT");
    // Each property is cast to String, so a value of another type raises ClassCastException here.
    String guid = (String) getGeneratorContext().getPropertyValue("CONTEXT_MODEL_GUID");
    String version = (String) getGeneratorContext().getPropertyValue("CONTEXT_MODEL_VERSION");
    String targetBeanPackage = (String) getGeneratorContext().getPropertyValue("CONTEXT_TARGET_BEAN_PACKAGE");
    String jndiPath = (String) getGeneratorContext().getPropertyValue("CONTEXT_TARGET_BEAN_JNDI");
    JavaNameSpace javaNameSpace = getJavaNameSpace();
    String beanName = javaNameSpace.getMonitoringContextJavaName(mc);
    // This is the same value as beanName; beanName feeds the binding and reference ids, and
    // ejbName feeds the resource and CMP ids.
    String ejbName = javaNameSpace.getMonitoringContextJavaName(mc);
    stringBuffer.append(TEXT_1);
    stringBuffer.append(beanName);
    stringBuffer.append(TEXT_2);
    // With jndiPath "mon", guid "g1", version "2" and bean "Order", the attribute becomes
    // jndiName="ejb/mon/g1/2/OrderHome".
    stringBuffer.append( jndiPath );
    stringBuffer.append(TEXT_3);
    stringBuffer.append(guid);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_5);
    stringBuffer.append( beanName );
    stringBuffer.append(TEXT_6);
    stringBuffer.append( beanName );
    stringBuffer.append(TEXT_7);
    {
			// One reference binding is written for each direct child context; when there are no
			// children, nothing is written here.
			Iterator it = mc.getMonitoringContext().iterator();
			while (it.hasNext()) {
				MonitoringContextType currChildMC = (MonitoringContextType) it
						.next();
				String childBeanName = javaNameSpace
						.getMonitoringContextJavaName(currChildMC);
				// This is built the same way as the child's own binding name, so the reference
				// resolves to the child's home.
				String childJNDIName = "ejb/" + jndiPath + "/" + guid + "/"
						+ version + "/" + childBeanName + "Home";

		// For parent "Order" and child "Item", the id becomes
		// EjbRefBinding_OrderParent_to_ItemChild, and the href uses the same suffix.
		stringBuffer.append(TEXT_8);
		stringBuffer.append(beanName);
		stringBuffer.append(TEXT_9);
		stringBuffer.append(childBeanName);
		stringBuffer.append(TEXT_10);
		stringBuffer.append(childJNDIName);
		stringBuffer.append(TEXT_11);
		stringBuffer.append(beanName);
		stringBuffer.append(TEXT_12);
		stringBuffer.append(childBeanName);
		stringBuffer.append(TEXT_13);
			}
    }
    	// Written whether or not any child references came before it.
    	stringBuffer.append(TEXT_14);
    
	// classifier 37 identifies a monitoring context as the container
	boolean hasParent = (mc.eContainer().eClass().getClassifierID() == 37);
	// Only a context nested in another monitoring context gets a reference back to its parent,
	// which is what makes the cast below valid; a top-level context skips this block.
	if(hasParent)
	{
    
			MonitoringContextType parentMC = (MonitoringContextType)  mc.eContainer();
			String parentBeanName = javaNameSpace.getMonitoringContextJavaName(parentMC);
			// This uses the same pattern as the parent's own home binding, so the Child_to_Parent
			// reference matches it.
			String parentJNDIName = "ejb/" + jndiPath + "/" + guid + "/" + version + "/" + parentBeanName + "Home";
			
    stringBuffer.append(TEXT_15);
    stringBuffer.append(beanName);
    stringBuffer.append(TEXT_16);
    stringBuffer.append( parentBeanName );
    stringBuffer.append(TEXT_17);
    stringBuffer.append(parentJNDIName);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(beanName);
    stringBuffer.append(TEXT_19);
    stringBuffer.append( parentBeanName );
    stringBuffer.append(TEXT_20);
    
		}
	
    // The event factory and emitter factory bindings use fixed JNDI names and take only the bean
    // name into their ids and hrefs.
    stringBuffer.append(TEXT_21);
    stringBuffer.append(ejbName);
    stringBuffer.append(TEXT_22);
    stringBuffer.append(ejbName);
    stringBuffer.append(TEXT_23);
    stringBuffer.append(ejbName);
    stringBuffer.append(TEXT_24);
    stringBuffer.append(ejbName);
    // The CMP connection factory binding ends the block and points every bean at the same fixed
    // state database data source.
    stringBuffer.append(TEXT_25);
    stringBuffer.append(ejbName);
    stringBuffer.append(TEXT_26);
    return stringBuffer.toString();
  }

  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; 

}
