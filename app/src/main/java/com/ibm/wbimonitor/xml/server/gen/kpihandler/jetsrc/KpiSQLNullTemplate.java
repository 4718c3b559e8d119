/*
 * Generates the Java source text for a small SQLNull class, which pairs a null value with an int
 * SQL type code, in the KPI handler package taken from the generator context. The output is fixed
 * text fragments joined around that package name. Line breaks come from NL, which is fixed when
 * each instance is built.
 */
package com.ibm.wbimonitor.xml.server.gen.kpihandler.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpihandler.util.KpiJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.kpihandler.util.KpiServerGeneratorContext;

public class KpiSQLNullTemplate extends ServerGeneratorTemplate
{
  /**
   * Holds the caller's separator only while create builds an instance, so that the NL field
   * initializer can read it.
   */
  protected static String nl;
  public synchronized static KpiSQLNullTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      KpiSQLNullTemplate result = new KpiSQLNullTemplate();
      return result;
    } finally {
      // Cleared in finally so that instances later built through the context constructor fall back
      // to the system separator.
      nl = null;
    }
  }

  /**
   * Resolved once per instance as field initialization runs: the separator passed to create,
   * otherwise the JVM line.separator property.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "package ";
  /**
   * The fixed body of the generated class: a final int type field meant to hold a java.sql.Types
   * constant, a constructor that sets it, and a toString that reports it.
   */
  protected final String TEXT_2 = ";" + NL + NL + "/**" + NL + " * Represents a typed null value." + NL + " * The type should be a constant from {@link java.sql.Types}." + NL + " */" + NL + "public class SQLNull {" + NL + "	public final int type;" + NL + "	" + NL + "	/**" + NL + "	 * @param type a constant from {@link java.sql.Types}." + NL + "	 */" + NL + "	public SQLNull(final int type) {" + NL + "		this.type = type;" + NL + "	}" + NL + "	" + NL + "	public String toString() {" + NL + "		return \"SQLNull Type:\" + type;" + NL + "	}" + NL + "}";
  protected final String TEXT_3 = NL;

  private KpiJavaNamespaceHelper staticJavaNamespaceHelper = null;
  private KpiServerGeneratorContext staticGeneratorContext = null;
  
  /**
   * Constructor for internal use only.
   */
  public KpiSQLNullTemplate()
  {
    throw new RuntimeException("This constructor is not supported.");
  }

  /**
   * Creates an JET template class instance.
   * 
   * @param context The generator context that this template needs 
   */
  public KpiSQLNullTemplate( KpiServerGeneratorContext context )
  {
    // The helper is read from the context here, only once, so it must be set on the context before
    // this template is built. A later setStaticJavaNamespaceHelper call does not reach this
    // instance.
    super(context);
    staticJavaNamespaceHelper = context.getStaticJavaNamespaceHelper();
    staticGeneratorContext = context;
  }
  
  public KpiServerGeneratorContext getStaticGeneratorContext()
  {
    return staticGeneratorContext;
  }

  public KpiJavaNamespaceHelper getStaticJavaNamespaceHelper()
  {
    return staticJavaNamespaceHelper;
  }

  public String generate() throws ServerGeneratorException
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // The package already carries the kpihandler suffix. For example, a context KC package of
    // "com.acme.kc" produces the first line "package com.acme.kc.kpihandler;".
    String staticTargetKCPackage = getStaticGeneratorContext().getStaticTargetKCPackage();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(staticTargetKCPackage);
    stringBuffer.append(TEXT_2);
    // TEXT_3 ends the generated source with one trailing line break after the closing brace.
    stringBuffer.append(TEXT_3);
    return stringBuffer.toString();
  }
}
