/*
 * Builds the XML binding fragment for one KPI context's session bean: an ejbBindings element that
 * gives the bean a JNDI name and maps its data-source reference and two resource environment
 * references to fixed JNDI names. generate() takes the KPI context from the template parameters
 * and the JNDI prefix, model GUID and version from generator context properties, then derives the
 * bean's Java name through the JavaNameSpace. It appends the TEXT constants and these values in
 * strict alternation. Every href points at an ejb-jar.xml id built from that same Java name, so it
 * must agree with the ids the descriptor template writes for the same context.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

public class KPIDeploymentBindingsTemplate extends	ServerGeneratorTemplate {

	/**
	 * Line breaks inside the generated XML follow the separator of the JVM running the generator,
	 * not a fixed one.
	 */
	protected final String NL = System.getProperties().getProperty("line.separator"); //$NON-NLS-1$ //$NON-NLS-2$
	protected final String TEXT_1 = "  <ejbBindings xmi:id=\"EnterpriseBeanBinding_";
	protected final String TEXT_2 = "\" jndiName=\"ejb/";
	protected final String TEXT_3 = "/";
	protected final String TEXT_4 = "/";
	protected final String TEXT_5 = "/";
	/**
	 * Closes the JNDI name with a Home suffix; for example, prefix mon, GUID g1, version 3 and
	 * Java name Orders give jndiName="ejb/mon/g1/3/OrdersHome".
	 */
	protected final String TEXT_6 = "Home\">" + NL + "    <enterpriseBean xmi:type=\"ejb:Session\" href=\"META-INF/ejb-jar.xml#";
	protected final String TEXT_7 = "\"/>" + NL + "    <resRefBindings xmi:id=\"";
	/**
	 * The resource reference is bound to the same repository data source whatever the context.
	 */
	protected final String TEXT_8 = "_ResourceRefBinding_1\" jndiName=\"jdbc/mon/RepositoryDatabase\">" + NL + "      <bindingResourceRef href=\"META-INF/ejb-jar.xml#";
	protected final String TEXT_9 = "_ResourceRef_1\"/>" + NL + "    </resRefBindings>" + NL + "    <resourceEnvRefBindings xmi:id=\"";
	protected final String TEXT_10 = "_ResourceEnvRefBinding_1\" jndiName=\"com/ibm/events/configuration/emitter/Default\">" + NL + "      <bindingResourceEnvRef href=\"META-INF/ejb-jar.xml#";
	protected final String TEXT_11 = "_ResourceEnvRef_1\"/>" + NL + "    </resourceEnvRefBindings>" + NL + "    <resourceEnvRefBindings xmi:id=\"";
	protected final String TEXT_12 = "_ResourceEnvRefBinding_2\" jndiName=\"com/ibm/events/EventFactory\">" + NL + "      <bindingResourceEnvRef href=\"META-INF/ejb-jar.xml#";
	protected final String TEXT_13 = "_ResourceEnvRef_2\"/>" + NL + "    </resourceEnvRefBindings>" + NL + "  </ejbBindings>";


    public KPIDeploymentBindingsTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
        super(generatorContext, contributor);
    }
    
    public KPIDeploymentBindingsTemplate(IServerGeneratorContext generatorContext) {
        // No contributor is passed on to the base template in this form.
        this(generatorContext, null);
    }

    public String generate()
    {
    final String CONTEXT_MODEL_VERSION = "CONTEXT_MODEL_VERSION";
    final String CONTEXT_TARGET_KPI_BEAN_PACKAGE = "CONTEXT_TARGET_KPI_BEAN_PACKAGE";
    final String CONTEXT_TARGET_KPI_BEAN_JNDI = "CONTEXT_TARGET_KPI_BEAN_JNDI";
    final String CONTEXT_MODEL_GUID = "CONTEXT_MODEL_GUID";

    final String TEMPLATE_PARAM_KPICONTEXT = "KPI_CONTEXT";

	StringBuffer stringBuffer = new StringBuffer();
    	
    // The caller must have stored the KPI context under KPI_CONTEXT in templateParameters before
    // generate runs.
    KPIContextType kpiContext = (KPIContextType) this.templateParameters.get(TEMPLATE_PARAM_KPICONTEXT);

    // Each property is cast to String, so a value of another type fails here with a
    // ClassCastException, while a null value ends up in the XML as the text null.
    String kpiContextVersionNumber = (String) getGeneratorContext().getPropertyValue(CONTEXT_MODEL_VERSION);
    String kpiContextTargetPackage = (String) getGeneratorContext().getPropertyValue(CONTEXT_TARGET_KPI_BEAN_PACKAGE);
    String kpiContextTargetJNDI = (String) getGeneratorContext().getPropertyValue(CONTEXT_TARGET_KPI_BEAN_JNDI);
    String kpiContextGuid = (String) getGeneratorContext().getPropertyValue(CONTEXT_MODEL_GUID);
    
    JavaNameSpace jns = this.getGeneratorContext().getJavaNameSpace();

    String kpiContextJavaName = jns.getKPIContextJavaName(kpiContext);
     
    
    // Append order must stay in step with the TEXT numbering, since each constant holds the markup
    // that sits between two inserted values.
    stringBuffer.append(TEXT_1);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_2);
	stringBuffer.append(kpiContextTargetJNDI);
	stringBuffer.append(TEXT_3);
	stringBuffer.append(kpiContextGuid);
	stringBuffer.append(TEXT_4);
	stringBuffer.append(kpiContextVersionNumber);
	stringBuffer.append(TEXT_5);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_6);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_7);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_8);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_9);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_10);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_11);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_12);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_13);
    return stringBuffer.toString();
  }
}
