/*
 * Builds the Java source text of an interface for the KC passed in the "KC" template parameter.
 * The package comes from the static target package, and the KC package plus the server base
 * package are imported with wildcards. The generated interface is named by the static namespace
 * helper, extends the interface named by the non-static namespace, and declares beginSession and
 * endSession. All line breaks use NL.
 */
package com.ibm.wbimonitor.xml.server.gen.kpihandler.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpihandler.util.KpiJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.kpihandler.util.KpiServerGeneratorContext;

/**
 * Generates the local interface for a KC.
 */
public class KpiHandlerLocalInterfaceTemplate extends ServerGeneratorTemplate
{
  /**
   * create sets nl so that NL's initializer can read it during construction, and the finally block
   * resets it to null so later constructions fall back to the system separator; synchronized keeps
   * concurrent calls from swapping separators.
   */
  protected static String nl;
  public static synchronized KpiHandlerLocalInterfaceTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      KpiHandlerLocalInterfaceTemplate result = new KpiHandlerLocalInterfaceTemplate();
      return result;
    } finally {
      nl = null;
    }
  }

  /**
   * Declared before the other string constants because their initializers concatenate NL, and
   * field initializers run in declaration order.
   */
  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;
  protected final String PACKAGE_KEYWORD = "package ";
  protected final String PACKAGE_END_AND_IMPORT = ";" + NL + NL + "import ";
  protected final String IMPORT_AND_INTERFACE_START = ".*;" + NL 
		+ "import com.ibm.wbimonitor.server.base.*;" + NL 
		+ NL + "public interface ";//kc interface name
  protected final String EXTENDS_KEYWORD = " extends ";
  protected final String INTERFACE_BODY = " {" + NL + 
"\tpublic void beginSession(final MonitorPersistentManager mpm);" + NL + 
"\tpublic void endSession();" + NL + 
"}";
  protected final String TRAILING_NEWLINE = NL;

  
  private KpiJavaNamespaceHelper staticJavaNamespaceHelper = null;
  private KpiServerGeneratorContext staticGeneratorContext = null;  
  public KpiHandlerLocalInterfaceTemplate()
  {
    throw new RuntimeException("This constructor is not supported.");
  }

  public KpiHandlerLocalInterfaceTemplate(KpiServerGeneratorContext generatorContext)
  {
    super(generatorContext);
    // Cached once here, so generate reads the static helper and context through the getters below.
    staticJavaNamespaceHelper = generatorContext.getStaticJavaNamespaceHelper();
    staticGeneratorContext = generatorContext;
  }

  /**
   * @return the staticGeneratorContext
   */
  public KpiServerGeneratorContext getStaticGeneratorContext() {
  	return staticGeneratorContext;
  }

  /**
   * @return the staticGeneratorContext.getStaticJavaNamespaceHelper()
   */
  public KpiJavaNamespaceHelper getStaticJavaNamespaceHelper() {
  	return staticJavaNamespaceHelper;
  }
  

  @Override
  public String generate() throws ServerGeneratorException
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    //vars
    KPIContextType kc = (KPIContextType) templateParameters.get("KC");
    String packageName = getStaticGeneratorContext().getStaticTargetKCPackage();
    String kcPkg = getGeneratorContext().getTargetKCPackage();
    String kcInterfaceName = getStaticJavaNamespaceHelper().getStaticKCInterfaceClassname(kc);
    String kcNonStaticInterface = getJavaNameSpace().getKCInterfaceClassname(kc);
    
    //output
    stringBuffer.append(PACKAGE_KEYWORD);
    stringBuffer.append(packageName);
    stringBuffer.append(PACKAGE_END_AND_IMPORT);
    stringBuffer.append(kcPkg);
    stringBuffer.append(IMPORT_AND_INTERFACE_START);
    stringBuffer.append(kcInterfaceName);
    stringBuffer.append(EXTENDS_KEYWORD);
    stringBuffer.append(kcNonStaticInterface);
    stringBuffer.append(INTERFACE_BODY);
    stringBuffer.append(TRAILING_NEWLINE);
    return stringBuffer.toString();
  }
  
}
