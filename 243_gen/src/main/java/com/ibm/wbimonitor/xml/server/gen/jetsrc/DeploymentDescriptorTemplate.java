/*
 * Builds the full text of an EJB 2.1 ejb-jar deployment descriptor as one string, by writing fixed
 * XML fragments (TEXT_1 to TEXT_12) in order and filling in values from the template parameters
 * and the generator context. Between the fixed parts it adds optional XML pieces: the deployment
 * contributor supplies pieces for each monitoring context in the model resource, and a KPI
 * deployment contributor supplies pieces for each triggered KPI context. The output order is:
 * header with jar id and display name, contributed beans, the built-in beans with the chosen
 * bootstrap class, optional relationships, contributed assembly entries, and the fixed transaction
 * entries that close the document. The fragment fields depend on NL, which is declared first, and
 * generate only reads them.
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

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Template whose single output method, generate, returns the descriptor text; it keeps no state
 * between calls beyond what the superclass holds.
 */
public class DeploymentDescriptorTemplate extends ServerGeneratorTemplate { 
  /**
   * Platform line separator read once per instance; every fixed fragment below uses it, so it must
   * stay declared before them, because instance fields are initialized in textual order.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");
  /**
   * Opening fragment: the XML declaration, an XML comment, then the ejb-jar start tag cut off
   * inside its id attribute, so that generate can write the jar id straight after it as the
   * attribute value.
   */
  protected final String TEXT_1 = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append( NL )
                                                           .append( "<!-- Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2006. All rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.  --> " )
                                                           .append( NL )
                                                           .append( "<ejb-jar id=\"" ).toString();
  /**
   * Closes the id attribute, declares the EJB 2.1 version, namespace and schema location, and
   * opens display-name so that the module display name follows directly.
   */
  protected final String TEXT_2 = new StringBuffer( "\" version=\"2.1\" xmlns=\"http://java.sun.com/xml/ns/j2ee\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"http://java.sun.com/xml/ns/j2ee http://java.sun.com/xml/ns/j2ee/ejb-jar_2_1.xsd\">" )
                                                           .append( NL )
                                                           .append( "	<display-name>" ).toString();
  /**
   * Closes display-name and opens enterprise-beans; whatever comes next (contributed beans or the
   * built-in ones) lands inside this element.
   */
  protected final String TEXT_3 = new StringBuffer( "</display-name>" ).append( NL )
                                                           .append( "	<enterprise-beans>" ).toString();
  /**
   * Separator written only when contributed beans exist, so that they start on their own line
   * after the enterprise-beans start tag.
   */
  protected final String TEXT_4 = NL ;
  /**
   * Built-in beans, part one: it opens the bootstrap session bean and stops right after its
   * ejb-class start tag, because the class name written there can be replaced at generation time.
   */
  protected final String TEXT_5 = new StringBuffer( "		" ).append( NL )
                                                           .append( "		<session id=\"Processor_BootStrap\" > " ).append( NL )
                                                           .append( "			<display-name>OmBootstrapBean</display-name>" ).append( NL )
                                                           .append( "			<ejb-name>Processor_BootStrap</ejb-name> " ).append( NL )
                                                           .append( "			<home>com.ibm.websphere.startupservice.AppStartUpHome</home>" ).append( NL )
                                                           .append( "			<remote>com.ibm.websphere.startupservice.AppStartUp</remote>" ).append( NL )
                                                           .append( "			<ejb-class>" ).toString();
  /**
   * Built-in beans, part two: it finishes the bootstrap bean and declares the engine session bean,
   * the container-managed entity bean keyed by a String guid, and two stateful session beans. It
   * then closes enterprise-beans. The ejb-link values chain these beans by ejb-name: bootstrap to
   * OMEngineBean, engine to MonitorContextIdFactoryBean, factory to MciIdBatchGetter, getter to
   * MonitorContextUniqueIdBean. Renaming any ejb-name means updating the matching links here and
   * the ejb-name entries in TEXT_12.
   */
  protected final String TEXT_6 = new StringBuffer( "</ejb-class> " ).append( NL )
                                                           .append( "			<session-type>Stateless</session-type>" ).append( NL )
                                                           .append( "			<transaction-type>Container</transaction-type> " ).append( NL )
                                                           .append( "			<ejb-local-ref id=\"EJBLocalRef_1\"> " ).append( NL )
                                                           .append( "				<description/>" ).append( NL )
                                                           .append( "				<ejb-ref-name>OMEngineBean</ejb-ref-name> " ).append( NL )
                                                           .append( "				<ejb-ref-type>Session</ejb-ref-type> " ).append( NL )
                                                           .append( "				<local-home>com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineLocalHomeBase</local-home> " ).append( NL )
                                                           .append( "				<local>com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineLocalBase</local> " ).append( NL )
                                                           .append( "				<ejb-link>OMEngineBean</ejb-link> " ).append( NL )
                                                           .append( "			</ejb-local-ref>" ).append( NL )
                                                           .append( "			<resource-ref id=\"ResourceRef_2\">" ).append( NL )
                                                           .append( "				<description/> " ).append( NL )
                                                           .append( "				<res-ref-name>WorkManager</res-ref-name>" ).append( NL )
                                                           .append( "				<res-type>com.ibm.websphere.asynchbeans.WorkManager</res-type> " ).append( NL )
                                                           .append( "				<res-auth>Container</res-auth> " ).append( NL )
                                                           .append( "				<res-sharing-scope>Shareable</res-sharing-scope> " ).append( NL )
                                                           .append( "			</resource-ref>" ).append( NL )
                                                           .append( "			<resource-env-ref id=\"ResourceEnvRef_1\"> " ).append( NL )
                                                           .append( "				<resource-env-ref-name>EventFactory </resource-env-ref-name> " ).append( NL )
                                                           .append( "				<resource-env-ref-type>org.eclipse.hyades.logging.events.cbe.EventFactory</resource-env-ref-type> " ).append( NL )
                                                           .append( "			</resource-env-ref>" ).append( NL )
                                                           .append( "			<resource-env-ref id=\"ResourceEnvRef_2\"> " ).append( NL )
                                                           .append( "				<resource-env-ref-name>EmitterFactory</resource-env-ref-name> " ).append( NL )
                                                           .append( "				<resource-env-ref-type>com.ibm.events.emitter.EmitterFactory</resource-env-ref-type> " ).append( NL )
                                                           .append( "			</resource-env-ref>" ).append( NL )
                                                           .append( "		</session> " ).append( NL )
                                                           .append( "		<session id=\"OMEngineBean\">" ).append( NL )
                                                           .append( "			<display-name>OmEngineBean</display-name> " ).append( NL )
                                                           .append( "			<ejb-name>OMEngineBean</ejb-name>" ).append( NL )
                                                           .append( "			<home>com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineHomeBase</home> " ).append( NL )
                                                           .append( "			<remote>com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBase</remote> " ).append( NL )
                                                           .append( "			<local-home>com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineLocalHomeBase</local-home> " ).append( NL )
                                                           .append( "			<local>com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineLocalBase</local> " ).append( NL )
                                                           .append( "			<ejb-class>com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean</ejb-class> " ).append( NL )
                                                           .append( "			<session-type>Stateless</session-type> " ).append( NL )
                                                           .append( "			<transaction-type>Container</transaction-type> " ).append( NL )
                                                           .append( "			<ejb-local-ref id=\"EJBLocalRef_2\" > " ).append( NL )
                                                           .append( "				<description/>" ).append( NL )
                                                           .append( "				<ejb-ref-name>ejb/UniqueIdFactory</ejb-ref-name> " ).append( NL )
                                                           .append( "				<ejb-ref-type>Session</ejb-ref-type> " ).append( NL )
                                                           .append( "				<local-home>com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactoryLocalHome</local-home> " ).append( NL )
                                                           .append( "				<local>com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactoryLocal</local> " ).append( NL )
                                                           .append( "				<ejb-link>MonitorContextIdFactoryBean</ejb-link> " ).append( NL )
                                                           .append( "			</ejb-local-ref>" ).append( NL )
                                                           .append( "			<resource-ref id=\"Deser_Ref\" >" ).append( NL )
                                                           .append( "				<description/>" ).append( NL )
                                                           .append( "				<res-ref-name>wm/DeserializationWorkManager</res-ref-name> " ).append( NL )
                                                           .append( "				<res-type>com.ibm.websphere.asynchbeans.WorkManager</res-type> " ).append( NL )
                                                           .append( "				<res-auth>Container</res-auth> " ).append( NL )
                                                           .append( "				<res-sharing-scope>Shareable</res-sharing-scope>" ).append( NL )
                                                           .append( "			</resource-ref> " ).append( NL )
                                                           .append( "			<resource-env-ref id=\"ResourceEnvRef_3\"> " ).append( NL )
                                                           .append( "				<resource-env-ref-name>EventFactory</resource-env-ref-name> " ).append( NL )
                                                           .append( "				<resource-env-ref-type>org.eclipse.hyades.logging.events.cbe.EventFactory</resource-env-ref-type> " ).append( NL )
                                                           .append( "			</resource-env-ref>" ).append( NL )
                                                           .append( "			<resource-env-ref id=\"ResourceEnvRef_4\"> " ).append( NL )
                                                           .append( "				<resource-env-ref-name>EmitterFactory</resource-env-ref-name> " ).append( NL )
                                                           .append( "				<resource-env-ref-type> com.ibm.events.emitter.EmitterFactory</resource-env-ref-type> " ).append( NL )
                                                           .append( "			</resource-env-ref>" ).append( NL )
                                                           .append( "			<resource-env-ref id=\"ResourceEnvRef_5\"> " ).append( NL )
                                                           .append( "				<description/> " ).append( NL )
                                                           .append( "				<resource-env-ref-name>jms/MonitorQueueDestination</resource-env-ref-name> " ).append( NL )
                                                           .append( "				<resource-env-ref-type>javax.jms.Queue </resource-env-ref-type> " ).append( NL )
                                                           .append( "			</resource-env-ref> " ).append( NL )
                                                           .append( "			<resource-env-ref id=\"ResourceEnvRef_6\"> " ).append( NL )
                                                           .append( "				<description/> " ).append( NL )
                                                           .append( "				<resource-env-ref-name>jms/MonitorQueueFactory</resource-env-ref-name> " ).append( NL )
                                                           .append( "				<resource-env-ref-type>javax.jms.QueueConnectionFactory </resource-env-ref-type> " ).append( NL )
                                                           .append( "			</resource-env-ref> " ).append( NL )
                                                           .append( "			<resource-env-ref id=\"ResourceEnvRef_7\"> " ).append( NL )
                                                           .append( "				<description/> " ).append( NL )
                                                           .append( "				<resource-env-ref-name>cei/NotificationHelper</resource-env-ref-name> " ).append( NL )
                                                           .append( "				<resource-env-ref-type>com.ibm.events.notification.NotificationHelperFactory</resource-env-ref-type> " ).append( NL )
                                                           .append( " 			</resource-env-ref> " ).append( NL )
                                                           .append( "		</session> " ).append( NL )
                                                           .append( "		<entity id=\"MonitorContextUniqueIdBean\" > " ).append( NL )
                                                           .append( "			<ejb-name>MonitorContextUniqueIdBean</ejb-name> " ).append( NL )
                                                           .append( "			<home>com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueIdHome</home> " ).append( NL )
                                                           .append( "			<remote>com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueId</remote> " ).append( NL )
                                                           .append( " 			<local-home>com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueIdLocalHome</local-home> " ).append( NL )
                                                           .append( "			<local>com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueIdLocal</local> " ).append( NL )
                                                           .append( "			<ejb-class>com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueIdBean</ejb-class> " ).append( NL )
                                                           .append( "			<persistence-type>Container</persistence-type> " ).append( NL )
                                                           .append( "			<prim-key-class>java.lang.String</prim-key-class> " ).append( NL )
                                                           .append( "			<reentrant>true</reentrant> " ).append( NL )
                                                           .append( "			<cmp-version>2.x</cmp-version> " ).append( NL )
                                                           .append( "			<abstract-schema-name> MonitorContextUniqueIdBean</abstract-schema-name> " ).append( NL )
                                                           .append( "			<cmp-field id=\"CMPAttribute_1143214496375\" > " ).append( NL )
                                                           .append( "				<field-name>guid</field-name> " ).append( NL )
                                                           .append( "			</cmp-field> " ).append( NL )
                                                           .append( "			<cmp-field id=\"CMPAttribute_1143214496391\" > " ).append( NL )
                                                           .append( "				<field-name>nextId</field-name> " ).append( NL )
                                                           .append( "			</cmp-field> " ).append( NL )
                                                           .append( "			<primkey-field>guid</primkey-field> " ).append( NL )
                                                           .append( "		</entity>" ).append( NL )
                                                           .append( "		<session id=\"MonitorContextIdFactoryBean\" > " ).append( NL )
                                                           .append( "			<ejb-name>MonitorContextIdFactoryBean</ejb-name> " ).append( NL )
                                                           .append( "			<home>com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactoryHome</home> " ).append( NL )
                                                           .append( "			<remote>com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactory</remote> " ).append( NL )
                                                           .append( "	 		<local-home>com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactoryLocalHome</local-home> " ).append( NL )
                                                           .append( "			<local>com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactoryLocal</local> " ).append( NL )
                                                           .append( "			<ejb-class> com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactoryBean</ejb-class> " ).append( NL )
                                                           .append( "			<session-type>Stateful</session-type> " ).append( NL )
                                                           .append( "			<transaction-type> Container</transaction-type> " ).append( NL )
                                                           .append( "			<ejb-local-ref id=\"EJBLocalRef_3\" > " ).append( NL )
                                                           .append( "				<description/> " ).append( NL )
                                                           .append( "				<ejb-ref-name>ejb/MciIdBatchGetter</ejb-ref-name> " ).append( NL )
                                                           .append( "				<ejb-ref-type>Session</ejb-ref-type> " ).append( NL )
                                                           .append( "				<local-home>com.ibm.wbimonitor.observationmgr.runtime.MciIdBatchGetterLocalHome</local-home> " ).append( NL )
                                                           .append( "				<local>com.ibm.wbimonitor.observationmgr.runtime.MciIdBatchGetterLocal</local> " ).append( NL )
                                                           .append( "				<ejb-link>MciIdBatchGetter</ejb-link> " ).append( NL )
                                                           .append( "			</ejb-local-ref> " ).append( NL )
                                                           .append( "		</session> " ).append( NL )
                                                           .append( "		<session id=\"MciIdBatchGetter\" > " ).append( NL )
                                                           .append( "			<ejb-name>MciIdBatchGetter</ejb-name> " ).append( NL )
                                                           .append( "			<home>com.ibm.wbimonitor.observationmgr.runtime.MciIdBatchGetterHome</home> " ).append( NL )
                                                           .append( "			<remote>com.ibm.wbimonitor.observationmgr.runtime.MciIdBatchGetter</remote> " ).append( NL )
                                                           .append( "			<local-home>com.ibm.wbimonitor.observationmgr.runtime.MciIdBatchGetterLocalHome</local-home> " ).append( NL )
                                                           .append( "			<local>com.ibm.wbimonitor.observationmgr.runtime.MciIdBatchGetterLocal</local> " ).append( NL )
                                                           .append( "			<ejb-class>com.ibm.wbimonitor.observationmgr.runtime.MciIdBatchGetterBean</ejb-class> " ).append( NL )
                                                           .append( "			<session-type>Stateful</session-type> " ).append( NL )
                                                           .append( "			<transaction-type> Container</transaction-type> " ).append( NL )
                                                           .append( "			<ejb-local-ref id=\"EJBLocalRef_4\" > " ).append( NL )
                                                           .append( "				<description/> " ).append( NL )
                                                           .append( "				<ejb-ref-name>ejb/UniqueIdBean</ejb-ref-name> " ).append( NL )
                                                           .append( "				<ejb-ref-type>Entity</ejb-ref-type> " ).append( NL )
                                                           .append( "				<local-home>com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueIdLocalHome</local-home> " ).append( NL )
                                                           .append( "				<local>com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueIdLocal</local> " ).append( NL )
                                                           .append( "				<ejb-link>MonitorContextUniqueIdBean</ejb-link> " ).append( NL )
                                                           .append( "			</ejb-local-ref> " ).append( NL )
                                                           .append( "		</session>" ).append( NL )
                                                           .append( "	</enterprise-beans>" ).toString();
  /**
   * Opens the relationships element on a new line; it is written only when at least one
   * relationship piece was contributed, so an empty relationships element is never produced.
   */
  protected final String TEXT_7 = new StringBuffer( String.valueOf( NL ) ).append( "	<relationships>" ).toString();
  /**
   * Puts the first contributed relationship piece on its own line after the start tag.
   */
  protected final String TEXT_8 = NL ;
  /**
   * Closes relationships on a new line; always paired with TEXT_7 inside the same guard.
   */
  protected final String TEXT_9 = new StringBuffer( String.valueOf( NL ) ).append( "	</relationships>" ).toString();
  /**
   * Opens assembly-descriptor; unlike relationships, it is written on every call, because TEXT_12
   * always supplies content for it.
   */
  protected final String TEXT_10 = new StringBuffer( String.valueOf( NL ) ).append( "	<assembly-descriptor> " ).toString();
  /**
   * Separator written only before contributed assembly pieces, so that they begin on their own
   * line.
   */
  protected final String TEXT_11 = NL ;
  /**
   * Fixed container-transaction entries, followed by the end tags of assembly-descriptor and
   * ejb-jar, so this fragment must be the last one written. All OMEngineBean methods get Required,
   * getNextId on both the remote and local views of MonitorContextIdFactoryBean gets Required, and
   * getNextBatchOfIds(int) on both views of MciIdBatchGetter gets RequiresNew, which runs each
   * batch fetch in its own transaction.
   */
  protected final String TEXT_12 = new StringBuffer( "		" ).append( NL )
                                                            .append( "		<container-transaction> " ).append( NL )
                                                            .append( "			<description>Default</description> " ).append( NL )
                                                            .append( "			<method> " ).append( NL )
                                                            .append( "				<ejb-name>OMEngineBean</ejb-name> " ).append( NL )
                                                            .append( "				<method-name>*</method-name> " ).append( NL )
                                                            .append( "			</method> " ).append( NL )
                                                            .append( "			<trans-attribute>Required</trans-attribute> " ).append( NL )
                                                            .append( "		</container-transaction> " ).append( NL )
                                                            .append( "		<container-transaction> " ).append( NL )
                                                            .append( "			<method> " ).append( NL )
                                                            .append( "				<ejb-name> MonitorContextIdFactoryBean</ejb-name> " ).append( NL )
                                                            .append( "				<method-intf>Remote</method-intf> " ).append( NL )
                                                            .append( "				<method-name>getNextId</method-name> " ).append( NL )
                                                            .append( "				<method-params> </method-params> " ).append( NL )
                                                            .append( "			</method> " ).append( NL )
                                                            .append( "			<method> " ).append( NL )
                                                            .append( "				<ejb-name> MonitorContextIdFactoryBean</ejb-name> " ).append( NL )
                                                            .append( "				<method-intf>Local</method-intf> " ).append( NL )
                                                            .append( "				<method-name>getNextId</method-name> " ).append( NL )
                                                            .append( "					<method-params> </method-params> " ).append( NL )
                                                            .append( "			</method> " ).append( NL )
                                                            .append( "			<trans-attribute>Required</trans-attribute> " ).append( NL )
                                                            .append( "		</container-transaction> " ).append( NL )
                                                            .append( "		<container-transaction> " ).append( NL )
                                                            .append( "			<method> " ).append( NL )
                                                            .append( "				<ejb-name>MciIdBatchGetter</ejb-name> " ).append( NL )
                                                            .append( "				<method-intf>Remote</method-intf> " ).append( NL )
                                                            .append( "				<method-name>getNextBatchOfIds</method-name> " ).append( NL )
                                                            .append( "				<method-params> " ).append( NL )
                                                            .append( "					<method-param>int</method-param> " ).append( NL )
                                                            .append( "				</method-params> " ).append( NL )
                                                            .append( "			</method> " ).append( NL )
                                                            .append( "			<method> " ).append( NL )
                                                            .append( "				<ejb-name>MciIdBatchGetter</ejb-name> " ).append( NL )
                                                            .append( "				<method-intf>Local</method-intf> " ).append( NL )
                                                            .append( "				<method-name>getNextBatchOfIds</method-name> " ).append( NL )
                                                            .append( "				<method-params> " ).append( NL )
                                                            .append( "					<method-param>int</method-param> " ).append( NL )
                                                            .append( "				</method-params> " ).append( NL )
                                                            .append( "			</method> " ).append( NL )
                                                            .append( "			<trans-attribute>RequiresNew</trans-attribute> " ).append( NL )
                                                            .append( "		</container-transaction> " ).append( NL )
                                                            .append( "	</assembly-descriptor> " ).append( NL )
                                                            .append( " </ejb-jar> " ).toString();
  
  	/**
  	 * The contributor passed here is what generate casts to IDeploymentContributor, so it must be
  	 * null or of that type.
  	 */
  	public DeploymentDescriptorTemplate(IServerGeneratorContext generatorContext, IContributor contributor){
	      super(generatorContext,contributor);
	}

        /**
         * With no contributor, generate adds no monitoring-context pieces and keeps the default
         * bootstrap class; only the built-in beans and any KPI pieces appear.
         */
        public DeploymentDescriptorTemplate(IServerGeneratorContext generatorContext){
		this(generatorContext,null);
	
	}
  
  
  /**
   * Writes the fragments in document order and inserts the values and contributed pieces between
   * them; each optional section is built first as a joined string and written only if it is
   * non-null.
   */
  public String generate()
  {
    // Single output buffer; every append below adds to the end, so the order of the append calls
    // is the order of the XML.
    final StringBuffer stringBuffer = new StringBuffer();
    // Cast of the superclass contributor; null stays null and switches off every
    // monitoring-context section, while a contributor of another type would throw
    // ClassCastException here.
    final IDeploymentContributor ddContributer = (IDeploymentContributor)this.getContributor();
    // Jar id from the template parameters; it is written verbatim into an attribute value with no
    // XML escaping, and a null value would be written by StringBuffer as the text null.
    final String ejbJarId = (String)this.templateParameters.get("JAR_ID");       // the jar id for DD
    // The display name is the target project's name; the context property must hold an IProject,
    // since a null value would make getName throw NullPointerException.
    final String moduleDisplayName = ((IProject)this.getGeneratorContext().getPropertyValue("CONTEXT_TARGET_PROJECT")).getName();    // module display name
    // Model resource that both ModelUtil queries below read monitoring and KPI contexts from.
    final Resource resource = (Resource)this.getGeneratorContext().getPropertyValue("CONTEXT_RESOURCE");
    // Optional second contributor for triggered KPI contexts, passed as a template parameter
    // rather than through the constructor; when it is null, every KPI section is skipped.
    final IKPIDeploymentContributor kpiDDContributer = (IKPIDeploymentContributor)this.templateParameters.get("KPI_DD_CONTRIBUTOR");    
    // Default bootstrap implementation class, used unless the contributor supplies a non-null
    // replacement.
    String bootstrapBeanImplClassname = "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventProcessingBootStrapBean";
    // A replacement is taken only when a contributor exists and returns a non-null name; a null
    // return keeps the default.
    if(ddContributer!=null){
    	String classname = ddContributer.getBootStrapBeanImplClassname();
    	if(classname!=null){
    		bootstrapBeanImplClassname = classname;
       	}
    }
    
    // The header is written first; the jar id must come right after TEXT_1 because that fragment
    // ends inside the open id attribute.
    stringBuffer.append(TEXT_1);
    // For example, an id of X gives the start tag ejb-jar id="X" once TEXT_2 supplies the closing
    // quote.
    stringBuffer.append(ejbJarId);
    stringBuffer.append(TEXT_2);
    // The project name is inserted verbatim as element text, so characters such as < or & in it
    // would not be escaped.
    stringBuffer.append(moduleDisplayName);
    stringBuffer.append(TEXT_3);
    // Accumulator for contributed bean XML; it stays null until the first non-null piece, which
    // marks the "nothing contributed" case.
    String beans = null;
    if(ddContributer!=null)
    {
        // Monitoring contexts are fetched again for each section; pieces are added in the list's
        // iteration order.
        final EList mcList = ModelUtil.getAllMonitoringContexts(resource,-1);
        final Iterator iter = mcList.iterator();
        while(iter.hasNext())
        {
              final MonitoringContextType mc = (MonitoringContextType) iter.next();
              // The contributor may return null for a context that needs no bean of its own; such
              // contexts are skipped.
              final String bean = ddContributer.getEnterpriseBean(mc);
              if(bean!=null)
               {
                  // The first piece is taken as is, and each later one is joined after a bare \n
                  // (not NL); for pieces A, null, B the result is A\nB with no leading or trailing
                  // separator.
                  if(beans==null)
                   beans = bean;
                  else 
                  {
                   // A new StringBuffer is built on each join, so the accumulated text is copied
                   // once per additional piece.
                   final StringBuffer sb = new StringBuffer(beans);
                   sb.append("\n").append(bean);
                   beans = sb.toString();
                  }
               }
         }
    }
    // KPI bean pieces are added after all monitoring-context pieces and go into the same
    // accumulator, so they are joined with \n onto whatever was gathered above.
    if(kpiDDContributer!=null){
    	// Only triggered KPI contexts are asked for, and the same list query is repeated for the
    	// relationships section.
    	final EList kpiList = ModelUtil.getAllTriggeredKPIContexts(resource);
    	final Iterator iter = kpiList.iterator();
    	while(iter.hasNext())
    	{
    		final KPIContextType kpi = (KPIContextType)iter.next();
    		// As above, a null return means this KPI context adds no bean.
    		final String bean = kpiDDContributer.getEnterpriseBean(kpi);
    		if(bean!=null)
    		{
    			if(beans==null)
    				beans = bean;
    			else
    			{
    				final StringBuffer sb = new StringBuffer(beans);
    				sb.append("\n").append(bean);
    				beans = sb.toString();
    			}
    		}
    	}
    }
    // When neither contributor added anything, TEXT_4 and the bean text are both skipped and
    // TEXT_5 follows TEXT_3 directly.
    if(beans!=null){
       stringBuffer.append(TEXT_4);
       stringBuffer.append(beans);
    }

    // The built-in beans come after the contributed ones, inside the same enterprise-beans
    // element.
    stringBuffer.append(TEXT_5);
    // The class name sits between the ejb-class start tag that ends TEXT_5 and the end tag that
    // begins TEXT_6, so these three appends must stay together and in this order.
    stringBuffer.append( bootstrapBeanImplClassname );
    // This also closes enterprise-beans, so any bean output must be written before this line.
    stringBuffer.append(TEXT_6);
    // Relationship accumulator; it follows the same null-until-first-piece and \n joining rules as
    // beans.
    String relationships = null;
    if(ddContributer!=null)
    {
       // Same monitoring-context query as for beans, so relationship pieces follow the same
       // context order when the list is unchanged.
       final EList mcList = ModelUtil.getAllMonitoringContexts(resource,-1);
       final Iterator iter = mcList.iterator();
       while(iter.hasNext())
       {
           final MonitoringContextType mc = (MonitoringContextType) iter.next();
           // A null return means this context has no relationships to add.
           final String rel = ddContributer.getEnterpriseBeanRelationships(mc);
           if(rel!=null)
           {
         	  if(relationships==null)
         		  relationships = rel;
         	  else
         	  {
         		  final StringBuffer sb = new StringBuffer(relationships);
         		  sb.append("\n").append(rel);
         		  relationships = sb.toString();
         	  }
           }
        }
    }	
    // KPI relationship pieces are added after the monitoring-context ones in the same accumulator.
    if(kpiDDContributer!=null){
    	final EList kpiList = ModelUtil.getAllTriggeredKPIContexts(resource);
    	final Iterator iter = kpiList.iterator();
    	while(iter.hasNext()){
    		final KPIContextType kpi = (KPIContextType)iter.next();
    		// A null return skips this KPI context.
    		final String rel = kpiDDContributer.getEnterpriseBeanRelationships(kpi);
    		if(rel!=null){
       		  if(relationships==null)
       			  relationships = rel;
       		  else{
       			  final StringBuffer sb = new StringBuffer(relationships);
       			  sb.append("\n").append(rel);
       			  relationships = sb.toString();
       		  }     			
    		}
    	}
    }
    // The relationships element is written only if some piece was collected; for example, with one
    // piece R the output is NL, tab, relationships start tag, NL, R, NL, tab, relationships end
    // tag.
    if(relationships!=null){
       stringBuffer.append(TEXT_7);
       stringBuffer.append(TEXT_8);
       stringBuffer.append(relationships);
       stringBuffer.append(TEXT_9);
    }
    // Always opened, because TEXT_12 always puts the fixed container-transaction entries inside
    // it.
    stringBuffer.append(TEXT_10);
    // Only the deployment contributor adds assembly pieces; the KPI contributor is not asked for
    // any here.
    if(ddContributer!=null){
        String assembly = null;
        // Third fetch of the monitoring contexts; pieces are joined in iteration order, as above.
        final EList mcList = ModelUtil.getAllMonitoringContexts(resource,-1);
        final Iterator iter = mcList.iterator();
        while(iter.hasNext())
        {
            final MonitoringContextType mc = (MonitoringContextType) iter.next();
            // A null return means this context adds no assembly entry.
            final String ad = ddContributer.getAssemblyDescriptor(mc);
            if(ad!=null)
          	{
                if(assembly==null)
                  assembly = ad;
                else
                {
                  final StringBuffer sb = new StringBuffer(assembly);
                  sb.append("\n").append(ad);
                  assembly = sb.toString();
                }
          	}
        }
        // Contributed assembly text, when present, comes before the fixed container-transaction
        // entries in TEXT_12.
        if(assembly!=null)
        {
         stringBuffer.append(TEXT_11);
         stringBuffer.append(assembly);
        }
    }
    // Must be the final append, since it writes the closing tags of assembly-descriptor and
    // ejb-jar.
    stringBuffer.append(TEXT_12);
    // Returns a new string built from the buffer; each call to generate starts with a fresh
    // buffer, so repeated calls produce independent results.
    return stringBuffer.toString();
  }
}
