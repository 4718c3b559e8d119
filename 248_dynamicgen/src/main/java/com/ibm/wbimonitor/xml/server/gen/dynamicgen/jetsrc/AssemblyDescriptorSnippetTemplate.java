/*
 * Generates one ejb-jar container-transaction element that marks every method ("*") of a
 * monitoring context's bean as Required. generate takes the monitoring context from the
 * "MONITORING_CONTEXT" template parameter, so the caller must set it before calling generate. It
 * then gets the bean name through the Java namespace and places that name between fixed text
 * pieces.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

import java.util.logging.Logger;

public class AssemblyDescriptorSnippetTemplate extends ServerGeneratorTemplate
{
  /**
   * The platform line separator is used, so the line endings in the snippet depend on the host
   * that runs the generator.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = "\t\t<container-transaction>" + NL + "\t\t\t<method>" + NL + "\t\t\t\t<ejb-name>";
  protected final String TEXT_2 = "</ejb-name>" + NL + "\t\t\t\t<method-name>*</method-name>" + NL + "\t\t\t</method>" + NL + "\t\t\t<trans-attribute>Required</trans-attribute>" + NL + "\t\t</container-transaction>";
  protected final String TEXT_3 = NL + "        ";

	/**
	 * Logger
	 */
	private static Logger logger = null;
	private static String LOGGER_NAME = null;

  public AssemblyDescriptorSnippetTemplate(IServerGeneratorContext generatorContext, IContributor contributor)
  {
    super(generatorContext, contributor);
    // These fields are static yet set on every construction, so all instances share the logger of
    // the most recently built one.
    LOGGER_NAME = getClass().getName();
    logger = Logger.getLogger(LOGGER_NAME);
    ServerGeneratorPlugin.addLogFileHandler(logger);
  }

  public AssemblyDescriptorSnippetTemplate(IServerGeneratorContext generatorContext)
  {
    this(generatorContext, null);
  }

  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    MonitoringContextType mc = (MonitoringContextType)templateParameters.get("MONITORING_CONTEXT");
    String modelVersion = (String) getGeneratorContext().getPropertyValue("CONTEXT_MODEL_VERSION");
    String targetBeanPackage = (String) getGeneratorContext().getPropertyValue("CONTEXT_TARGET_BEAN_PACKAGE");
    JavaNameSpace javaNameSpace = getJavaNameSpace();
    // For a context whose Java name is "Order", the output holds "<ejb-name>Order</ejb-name>".
    String ejbName = javaNameSpace.getMonitoringContextJavaName(mc);
    stringBuffer.append(TEXT_1);
    stringBuffer.append(ejbName);
    stringBuffer.append(TEXT_2);
    // The trailing newline and indent let the next appended snippet start on its own line.
    stringBuffer.append(TEXT_3);
    return stringBuffer.toString();
  }

  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; 

}
