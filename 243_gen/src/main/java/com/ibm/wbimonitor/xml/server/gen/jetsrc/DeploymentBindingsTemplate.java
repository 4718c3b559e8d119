/*
 * Builds the text of an EJB jar binding XML document in one string. The root element comes first,
 * pointing at the ejb-jar id taken from the JAR_ID template parameter. Next come the bean bindings
 * supplied by the deployment contributor for each monitoring context, then those supplied by the
 * KPI contributor for each triggered KPI context. A fixed block of five bean bindings ends the
 * document, with the model guid and version from the generator context put into their JNDI names.
 * All inputs come from the generator context and templateParameters, so both must be filled before
 * generate is called.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IDeploymentContributor;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IKPIDeploymentContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class creates the j2ee deployment binding descriptor 
 * for the server artifacts, including the bindings supplied
 * by the deployment contributors.
 */
public class DeploymentBindingsTemplate extends ServerGeneratorTemplate {
  /**
   * Platform line separator used inside the fixed text; contributor bindings are instead joined
   * with a plain newline character.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");
/**
 * Ends partway through the ejbJar href attribute, so the JAR_ID value appended next completes it:
 * JAR_ID "Jar_1" gives href="META-INF/ejb-jar.xml#Jar_1"/>.
 */
protected final String TEXT_1 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + NL + "<ejbbnd:EJBJarBinding xmlns:common=\"common.xmi\" xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:ejb=\"ejb.xmi\" xmlns:ejbbnd=\"ejbbnd.xmi\" xmi:id=\"EJBJarBinding_1\">" + NL + "  <ejbJar href=\"META-INF/ejb-jar.xml#";
protected final String TEXT_2 = "\"/>";
protected final String TEXT_3 = NL;
/**
 * From here each odd constant follows a guid and each even one follows a version, giving names of
 * the form ejb/mon/<guid>/<version>/<bean>; guid "G1" and version "V1" give
 * ejb/mon/G1/V1/Bootstrap.
 */
protected final String TEXT_4 = NL + "  <ejbBindings xmi:id=\"EnterpriseBeanBinding_1\" jndiName=\"ejb/mon/";
protected final String TEXT_5 = "/";
/**
 * The reference opened here ends in OmEngineBeanHome, the same suffix as the bean binding in
 * TEXT_12, so the two names must be changed together or the reference will not resolve to that
 * bean.
 */
protected final String TEXT_6 = "/Bootstrap\">" + NL + "    <enterpriseBean xmi:type=\"ejb:Session\" href=\"META-INF/ejb-jar.xml#Processor_BootStrap\"/>" + NL + "    <ejbRefBindings xmi:id=\"EjbRefBinding_1_1\" jndiName=\"ejb/mon/";
protected final String TEXT_7 = "/";
protected final String TEXT_8 = "/OmEngineBeanHome\">" + NL + "      <bindingEjbRef xmi:type=\"common:EJBLocalRef\" href=\"META-INF/ejb-jar.xml#EJBLocalRef_1\"/>" + NL + "    </ejbRefBindings>" + NL + "    <resRefBindings xmi:id=\"ResourceRefBinding_1_1\" jndiName=\"wm/mon/";
protected final String TEXT_9 = "/";
protected final String TEXT_10 = "/Receiver\">" + NL + "      <bindingResourceRef href=\"META-INF/ejb-jar.xml#ResourceRef_2\"/>" + NL + "    </resRefBindings>" + NL + "    <resourceEnvRefBindings xmi:id=\"ResourceEnvRefBinding_1_1\" jndiName=\"com/ibm/events/EventFactory\">" + NL + "      <bindingResourceEnvRef href=\"META-INF/ejb-jar.xml#ResourceEnvRef_1\"/>" + NL + "    </resourceEnvRefBindings>" + NL + "    <resourceEnvRefBindings xmi:id=\"ResourceEnvRefBinding_1_2\" jndiName=\"com/ibm/events/configuration/emitter/Default\">" + NL + "      <bindingResourceEnvRef href=\"META-INF/ejb-jar.xml#ResourceEnvRef_2\"/>" + NL + "    </resourceEnvRefBindings>" + NL + "  </ejbBindings>" + NL + "  <ejbBindings xmi:id=\"EnterpriseBeanBinding_2\" jndiName=\"ejb/mon/";
protected final String TEXT_11 = "/";
protected final String TEXT_12 = "/OmEngineBeanHome\">" + NL + "    <enterpriseBean xmi:type=\"ejb:Session\" href=\"META-INF/ejb-jar.xml#OMEngineBean\"/>" + NL + "    <resRefBindings xmi:id=\"ResourceRefBinding_2_1\" jndiName=\"wm/mon/";
protected final String TEXT_13 = "/";
protected final String TEXT_14 = "/Deserializer\">" + NL + "      <bindingResourceRef href=\"META-INF/ejb-jar.xml#Deser_Ref\"/>" + NL + "    </resRefBindings>" + NL + "    <ejbRefBindings xmi:id=\"EjbRefBinding_2_1\" jndiName=\"ejb/mon/";
protected final String TEXT_15 = "/";
/**
 * The MciIdFactory reference in this constant must match the MciIdFactory bean binding in TEXT_24,
 * just as MciIdBatchGetter and MciIdEntity references pair with the bindings in TEXT_28 and
 * TEXT_22.
 */
protected final String TEXT_16 = "/MciIdFactory\">" + NL + "      <bindingEjbRef xmi:type=\"common:EJBLocalRef\" href=\"META-INF/ejb-jar.xml#EJBLocalRef_2\"/>" + NL + "    </ejbRefBindings>" + NL + "    <resourceEnvRefBindings xmi:id=\"ResourceEnvRefBinding_2_1\" jndiName=\"com/ibm/events/EventFactory\">" + NL + "      <bindingResourceEnvRef href=\"META-INF/ejb-jar.xml#ResourceEnvRef_3\"/>" + NL + "    </resourceEnvRefBindings>" + NL + "    <resourceEnvRefBindings xmi:id=\"ResourceEnvRefBinding_2_2\" jndiName=\"com/ibm/events/configuration/emitter/Default\">" + NL + "      <bindingResourceEnvRef href=\"META-INF/ejb-jar.xml#ResourceEnvRef_4\"/>" + NL + "    </resourceEnvRefBindings>" + NL + "    <resourceEnvRefBindings xmi:id=\"ResourceEnvRefBinding_2_3\" jndiName=\"jms/mon/";
protected final String TEXT_17 = "/";
protected final String TEXT_18 = "/Q\">" + NL + "      <bindingResourceEnvRef href=\"META-INF/ejb-jar.xml#ResourceEnvRef_5\"/>" + NL + "    </resourceEnvRefBindings>" + NL + "    <resourceEnvRefBindings xmi:id=\"ResourceEnvRefBinding_2_4\" jndiName=\"jms/mon/";
protected final String TEXT_19 = "/";
protected final String TEXT_20 = "/QF\">" + NL + "      <bindingResourceEnvRef href=\"META-INF/ejb-jar.xml#ResourceEnvRef_6\"/>" + NL + "    </resourceEnvRefBindings>" + NL + "    <resourceEnvRefBindings xmi:id=\"ResourceEnvRefBinding_2_5\" jndiName=\"com/ibm/events/NotificationHelperFactory\">" + NL + "      <bindingResourceEnvRef href=\"META-INF/ejb-jar.xml#ResourceEnvRef_7\"/>" + NL + "    </resourceEnvRefBindings>" + NL + "  </ejbBindings>" + NL + "  <ejbBindings xmi:id=\"EnterpriseBeanBinding_3\" jndiName=\"ejb/mon/";
protected final String TEXT_21 = "/";
/**
 * Unlike the ejb/mon names, the CMP connection factory JNDI name is fixed and does not change with
 * guid or version.
 */
protected final String TEXT_22 = "/MciIdEntity\">" + NL + "    <enterpriseBean xmi:type=\"ejb:ContainerManagedEntity\" href=\"META-INF/ejb-jar.xml#MonitorContextUniqueIdBean\"/>" + NL + "    <cmpConnectionFactory xmi:id=\"CMPConnectionFactoryBinding_1143487749890\" jndiName=\"jdbc/mon/StateDatabase\"/>" + NL + "  </ejbBindings>" + NL + "  <ejbBindings xmi:id=\"EnterpriseBeanBinding_4\" jndiName=\"ejb/mon/";
protected final String TEXT_23 = "/";
protected final String TEXT_24 = "/MciIdFactory\">" + NL + "    <enterpriseBean xmi:type=\"ejb:Session\" href=\"META-INF/ejb-jar.xml#MonitorContextIdFactoryBean\"/>" + NL + "    <ejbRefBindings xmi:id=\"EjbRefBinding_4_1\" jndiName=\"ejb/mon/";
protected final String TEXT_25 = "/";
protected final String TEXT_26 = "/MciIdBatchGetter\">" + NL + "      <bindingEjbRef xmi:type=\"common:EJBLocalRef\" href=\"META-INF/ejb-jar.xml#EJBLocalRef_3\"/>" + NL + "    </ejbRefBindings>" + NL + "  </ejbBindings> " + NL + "  <ejbBindings xmi:id=\"EnterpriseBeanBinding_5\" jndiName=\"ejb/mon/";
protected final String TEXT_27 = "/";
protected final String TEXT_28 = "/MciIdBatchGetter\">" + NL + "    <enterpriseBean xmi:type=\"ejb:Session\" href=\"META-INF/ejb-jar.xml#MciIdBatchGetter\"/>" + NL + "    <ejbRefBindings xmi:id=\"EjbRefBinding_5_1\" jndiName=\"ejb/mon/";
protected final String TEXT_29 = "/";
/**
 * Closes the root element; nothing is appended after this constant.
 */
protected final String TEXT_30 = "/MciIdEntity\">" + NL + "      <bindingEjbRef xmi:type=\"common:EJBLocalRef\" href=\"META-INF/ejb-jar.xml#EJBLocalRef_4\"/>" + NL + "    </ejbRefBindings>" + NL + "  </ejbBindings>" + NL + "</ejbbnd:EJBJarBinding>";

	/**
	 * generate casts getContributor() to IDeploymentContributor, so the contributor passed here
	 * must be null or implement that interface, or generate throws ClassCastException.
	 */
	public DeploymentBindingsTemplate(IServerGeneratorContext generatorContext,
			IContributor contributor) {
		super(generatorContext, contributor);
	}

	/**
	 * With no contributor, the monitoring context bindings are skipped and only KPI and fixed
	 * bindings are written.
	 */
	public DeploymentBindingsTemplate(IServerGeneratorContext generatorContext) {
		this(generatorContext, null);
	}

	public String generate(){ 
	  StringBuffer stringBuffer = new StringBuffer();
	  
    // StringBuffer.append writes the text "null" for a null String, so a missing JAR_ID yields an
    // href ending in #null rather than an exception.
    String ejbJarId = (String)templateParameters.get("JAR_ID");
   
    IDeploymentContributor ddContributer = (IDeploymentContributor)getContributor();
    // Each of guid and version is appended thirteen times; a missing property puts "null" into
    // every generated JNDI name.
    String guid = (String)getGeneratorContext().getPropertyValue(
    		"CONTEXT_MODEL_GUID");
    String version = (String)getGeneratorContext().getPropertyValue(
    		"CONTEXT_MODEL_VERSION");

    // Both the monitoring context list and the KPI context list are read from this resource.
    Resource resource = (Resource) getGeneratorContext().getPropertyValue(
    		"CONTEXT_RESOURCE");
    
    
    // Note: KPI deployment contributors must implement the subinterface
    //       IKPIDeploymentContributor.
    IKPIDeploymentContributor kpiDDContributer = 
    	(IKPIDeploymentContributor)templateParameters.get("KPI_DD_CONTRIBUTOR");
    
    stringBuffer.append(TEXT_1);
    stringBuffer.append(ejbJarId);
    stringBuffer.append(TEXT_2);
    
    // Fetch all monitoring context bindings from the deployment descriptor 
    // contributer. A contributor may return no binding for a context.
    
    String beans = null;

    if ( ddContributer != null ){
      // Bindings are collected in list order; contexts whose contributor returns null add nothing,
      // so contexts A, B, C returning "a", null, "c" leave beans as "a\nc".
      EList mcList = ModelUtil.getAllMonitoringContexts(resource,-1);
      Iterator iter = mcList.iterator();
      while ( iter.hasNext() ){
        MonitoringContextType mc = (MonitoringContextType) iter.next();
        String bean = ddContributer.getEnterpriseBeanBindings(mc);
        if ( bean != null ){
          if ( beans == null ){
            beans = bean;
          }
          else {
            beans = beans + "\n" + bean;
          }
        }
      }
    }
    
    // KPI bindings are appended to the same string after all monitoring context bindings, so they
    // appear after them in the document; a missing KPI_DD_CONTRIBUTOR simply skips this step.
    if(kpiDDContributer != null) {
    	EList kpiList = ModelUtil.getAllTriggeredKPIContexts(resource);
    	Iterator iter = kpiList.iterator();
    	while( iter.hasNext() ) {
    		KPIContextType kpi = (KPIContextType) iter.next();
    		String bean = kpiDDContributer.getEnterpriseBeanBindings(kpi);
    		if ( bean != null ){
    			if ( beans == null ){
    				beans = bean;
    			}
    			else {
    				beans = beans + "\n" + bean;
    			}
    		}
    	}
    }

    // Adds the bindings if they are <> null;
    if (beans != null ){
      // The separator is written only together with contributed text, so with no bindings the
      // fixed block follows the ejbJar element directly.
      stringBuffer.append(TEXT_3);
      stringBuffer.append(beans);
    }
    
    // Now add the rest of the stuff.

    stringBuffer.append(TEXT_4);
    // Every guid/version pair below is written in the same order, guid first and version second,
    // matching the odd/even constants.
    stringBuffer.append(guid);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(guid);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(guid);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(guid);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_12);
    stringBuffer.append(guid);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_14);
    stringBuffer.append(guid);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(guid);
    stringBuffer.append(TEXT_17);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(guid);
    stringBuffer.append(TEXT_19);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_20);
    stringBuffer.append(guid);
    stringBuffer.append(TEXT_21);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_22);
    stringBuffer.append(guid);
    stringBuffer.append(TEXT_23);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_24);
    stringBuffer.append(guid);
    stringBuffer.append(TEXT_25);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_26);
    stringBuffer.append(guid);
    stringBuffer.append(TEXT_27);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_28);
    stringBuffer.append(guid);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(version);
    stringBuffer.append(TEXT_30);
    
    // Returns the whole document; nothing is written to a file here.
    return stringBuffer.toString();
  }
}
