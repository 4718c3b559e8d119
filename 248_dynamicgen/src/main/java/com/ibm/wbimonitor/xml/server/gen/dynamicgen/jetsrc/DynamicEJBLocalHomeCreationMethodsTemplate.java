/*
 * Emits the single create method declaration for the local home interface of the current
 * monitoring context's generated EJB. Its return type is the context's Java name, taken from the
 * generator context property "CURRENT_MONITORINGCONTEXT".
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

public class DynamicEJBLocalHomeCreationMethodsTemplate extends ServerGeneratorTemplate
{
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " " + NL + 
"        ";
  protected final String TEXT_2 = NL + NL + 
"\tpublic ";
  protected final String TEXT_3 = " create(long mci_mciid, long mcvId, long start_time) throws CreateException;";
  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";
  
  /**
   * Logger
   */
  private static java.util.logging.Logger logger = null;
  /**
   * Name of the logger
   */
  private static String LOGGER_NAME = null;

  /**
   * Constructor
   * 
   * @param generatorContext 
   * @param contributor 
   */
  public DynamicEJBLocalHomeCreationMethodsTemplate(IServerGeneratorContext generatorContext, IContributor contributor){
    super(generatorContext, contributor);
    LOGGER_NAME = getClass().getName();
    // Static logger fields are reassigned by every constructor call, so all instances share the
    // last one set.
    logger = java.util.logging.Logger.getLogger( LOGGER_NAME );
    ServerGeneratorPlugin.addLogFileHandler(logger);
  }

  /**
   * Constructor
   *
   * @param generatorContext
   */
  public DynamicEJBLocalHomeCreationMethodsTemplate(IServerGeneratorContext generatorContext) 
  {
    // Delegates with a null contributor.
    this(generatorContext, null);
  }


  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
     
	// Reads the context from the generator context properties rather than from templateParameters.
	MonitoringContextType monCtx = (MonitoringContextType)getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
	String xsMCName = getJavaNameSpace().getMonitoringContextJavaName(monCtx); 

    // For a context named "Order" this yields "public Order create(long mci_mciid, long mcvId,
    // long start_time) throws CreateException;".
    stringBuffer.append(TEXT_2);
    stringBuffer.append(xsMCName);
    stringBuffer.append(TEXT_3);
    return stringBuffer.toString();
  }
}
