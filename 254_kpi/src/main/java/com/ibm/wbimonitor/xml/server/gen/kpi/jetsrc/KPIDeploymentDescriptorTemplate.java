/*
 * Writes the ejb-jar.xml session element for one KPI context's bean: a stateless session with
 * container-managed transactions whose local home, local interface and bean class all live in the
 * target package. The element also declares a data-source resource reference and two resource
 * environment references. generate() reads the KPI context from the template parameters and the
 * package from the generator context, derives the Java name through the JavaNameSpace, and appends
 * the TEXT constants and values in alternation. The session id and the ids suffixed
 * _ResourceRef_1, _ResourceEnvRef_1 and _ResourceEnvRef_2 are the anchors that the bindings
 * template's hrefs point at.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

public class KPIDeploymentDescriptorTemplate extends ServerGeneratorTemplate {

	/**
	 * Line breaks in the generated XML follow the generator JVM's line separator.
	 */
	protected final String NL = System.getProperties().getProperty("line.separator"); //$NON-NLS-1$ //$NON-NLS-2$
	protected final String TEXT_1 = "\t\t<session id=\"";
	protected final String TEXT_2 = "\">" + NL + "\t\t\t<ejb-name>";
	protected final String TEXT_3 = "</ejb-name>" + NL + "\t\t\t<local-home>";
	protected final String TEXT_4 = ".";
	/**
	 * Interface and class names are package, dot, Java name and a suffix: package com.x.kpi with
	 * Java name Orders gives com.x.kpi.OrdersHome, com.x.kpi.Orders and com.x.kpi.OrdersBean.
	 */
	protected final String TEXT_5 = "Home</local-home>" + NL + "\t\t\t<local>";
	protected final String TEXT_6 = ".";
	protected final String TEXT_7 = "</local>" + NL + "\t\t\t<ejb-class>";
	protected final String TEXT_8 = ".";
	protected final String TEXT_9 = "Bean</ejb-class>" + NL + "\t\t\t<session-type>Stateless</session-type>" + NL + "\t\t\t<transaction-type>Container</transaction-type>" + NL + "\t\t\t<resource-ref id=\"";
	/**
	 * Declares the RepositoryDatabase DataSource with application authentication; its id must
	 * match the resource reference binding written for the same bean.
	 */
	protected final String TEXT_10 = "_ResourceRef_1\">" + NL + "\t\t\t\t<description>" + NL + "\t\t\t\t</description>" + NL + "\t\t\t\t<res-ref-name>RepositoryDatabase</res-ref-name>" + NL + "\t\t\t\t<res-type>javax.sql.DataSource</res-type>" + NL + "\t\t\t\t<res-auth>Application</res-auth>" + NL + "\t\t\t\t<res-sharing-scope>Shareable</res-sharing-scope>" + NL + "\t\t\t</resource-ref>" + NL + "\t\t\t<resource-env-ref id=\"";
	protected final String TEXT_11 = "_ResourceEnvRef_1\">" + NL + "\t\t\t\t<description>" + NL + "\t\t\t\t</description>" + NL + "\t\t\t\t<resource-env-ref-name>EmitterFactory</resource-env-ref-name>" + NL + "\t\t\t\t<resource-env-ref-type>com.ibm.events.emitter.EmitterFactory</resource-env-ref-type>" + NL + "\t\t\t</resource-env-ref>" + NL + "\t\t\t<resource-env-ref id=\"";
	protected final String TEXT_12 = "_ResourceEnvRef_2\">" + NL + "\t\t\t\t<description>" + NL + "\t\t\t\t</description>" + NL + "\t\t\t\t<resource-env-ref-name>EventFactory</resource-env-ref-name>" + NL + "\t\t\t\t<resource-env-ref-type>org.eclipse.hyades.logging.events.cbe.EventFactory</resource-env-ref-type>" + NL + "\t\t\t</resource-env-ref>" + NL + "\t\t</session>";



    public KPIDeploymentDescriptorTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
        super(generatorContext, contributor);
    }
    
    public KPIDeploymentDescriptorTemplate(IServerGeneratorContext generatorContext) {
        // Delegates with a null contributor.
        this(generatorContext, null);
    }

    public String generate()
    {
    final String CONTEXT_MODEL_VERSION = "CONTEXT_MODEL_VERSION";
    final String TEMPLATE_PARAM_KPICONTEXT = "KPI_CONTEXT";
    final String CONTEXT_TARGET_KPI_BEAN_PACKAGE = "CONTEXT_TARGET_KPI_BEAN_PACKAGE";

	StringBuffer stringBuffer = new StringBuffer();
    // KPI_CONTEXT must already be in templateParameters, and the package property is cast to
    // String.
    KPIContextType kpiContext = (KPIContextType) this.templateParameters.get(TEMPLATE_PARAM_KPICONTEXT);
    String kpiContextVersionNumber = (String) getGeneratorContext().getPropertyValue(CONTEXT_MODEL_VERSION);
    String kpiContextTargetPackage = (String) getGeneratorContext().getPropertyValue(CONTEXT_TARGET_KPI_BEAN_PACKAGE);
    JavaNameSpace jns = this.getGeneratorContext().getJavaNameSpace();

    // The same Java name fills the session id, the ejb-name and every class name, so all of them
    // change together when the name does.
    String kpiContextJavaName = jns.getKPIContextJavaName(kpiContext);
    stringBuffer.append(TEXT_1);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_2);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_3);
	stringBuffer.append(kpiContextTargetPackage);
	stringBuffer.append(TEXT_4);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_5);
	stringBuffer.append(kpiContextTargetPackage);
	stringBuffer.append(TEXT_6);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_7);
	stringBuffer.append(kpiContextTargetPackage);
	stringBuffer.append(TEXT_8);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_9);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_10);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_11);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_12);
    return stringBuffer.toString();
  }
}
