package com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;

/**
 * This is a class to generate the Local Interfaces for the 
 * implementation beans of the Monitoring Context.
 * @generated
 */
public class FlatMCLocalInterfaceTemplate extends ServerGeneratorTemplate
{
  protected static String nl;
  public synchronized static FlatMCLocalInterfaceTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    FlatMCLocalInterfaceTemplate result = new FlatMCLocalInterfaceTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "package ";
  protected final String TEXT_2 = ";" + NL + NL + "import ";
  protected final String TEXT_3 = ".*;" + NL + "import com.ibm.wbimonitor.server.base.OMRuntimeException;" + NL + NL + "public interface ";
  protected final String TEXT_4 = " extends ";
  protected final String TEXT_5 = " {" + NL + "\tpublic void insertMonitoringContext() throws OMRuntimeException; " + NL + "}";

  private FlatJavaNamespaceHelper     flatJavaNamespaceHelper         = null;
  private NameMapper                  nameMapper                      = null;
  private PossibleReplacementNameMapper possibleReplacementNameMapper = null;
  private FlatServerGeneratorContext flatGeneratorContext = null;

  /**
   * Not supported; use the constructor taking a FlatServerGeneratorContext.
   */
  public FlatMCLocalInterfaceTemplate()
  {
    throw new RuntimeException("This constructor is not supported.");
  }

  /**
   * Needs to be an FlatServerGeneratorContext
   * @param generatorContext the context. This should be a FlatGeneratorContext
   */
  public FlatMCLocalInterfaceTemplate(FlatServerGeneratorContext generatorContext)
  {
    super(generatorContext);
    this.flatJavaNamespaceHelper = generatorContext.getFlatJavaNamespaceHelper();
    this.nameMapper = generatorContext.getNameMapper();
    this.possibleReplacementNameMapper = generatorContext.getPossibleReplacementNameMapper();
    this.flatGeneratorContext = generatorContext;
  }

  public FlatServerGeneratorContext getFlatGeneratorContext()
  {
    return this.flatGeneratorContext;
  }

  /**
   * Makes it go a little easier to get the flat java namespace helper.
   * @return the helper.
   */
  public FlatJavaNamespaceHelper getFlatJavaNamespaceHelper()
  {
    return this.flatJavaNamespaceHelper;
  }

  /**
   * Get the nameMapper object.
   * @return the NameMapper for the MM.
   */
  public NameMapper getNameMapper()
  {
    return nameMapper;
  }
  
  /**
   * Get the possibleReplacementNameMapper object.
   * @return the PossibleReplacementNameMapper for the MM.
   */
  public PossibleReplacementNameMapper getPossibleReplacementNameMapper()
  {
    return possibleReplacementNameMapper;
  }

  /* (non-Javadoc)
   * @see com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate#generate()
   */
  @Override
  public String generate() throws ServerGeneratorException
  {

    final StringBuffer stringBuffer = new StringBuffer();
    final MonitoringContextType mc = (MonitoringContextType) templateParameters.get("MC");
    final String mmPackageName = getGeneratorContext().getTargetMCPackage();

    String flatMmIFaceName = getFlatJavaNamespaceHelper().getFlatMCInterfaceClassname(mc);
    String mmIFaceName = getJavaNameSpace().getMCInterfaceClassname(mc);

    stringBuffer.append(TEXT_1);
    stringBuffer.append(getFlatGeneratorContext().getFlatTargetMCPackage());
    stringBuffer.append(TEXT_2);
    stringBuffer.append(mmPackageName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(flatMmIFaceName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(mmIFaceName);
    stringBuffer.append(TEXT_5);
    return stringBuffer.toString();
  }
}
