/*
 * Produces the Java source text of a ModeratorStartupBean class that extends
 * ModeratorStartupBeanBase and overrides three methods, which return the initializer environment
 * reference, the model ID and the model version. It uses the same scheme as the initialization
 * bean template: each instance builds its TEXT_ fragments with NL during construction, and
 * generate() fills the gaps between them in order from the generator context.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

/**
 * Moderator startup bean template. This class is just used to generate the
 * java source for the Moderator startup bean.
 */
public class ModeratorStartupBeanTemplate extends ServerGeneratorTemplate
{

  /** Public constructor */
  public ModeratorStartupBeanTemplate(IServerGeneratorContext generatorContext, ConsumerJavaNamespaceHelper consumerJavaNamespace) {
    super(generatorContext);
    this.consumerJavaNamespace = consumerJavaNamespace;
  }
  
  /** Unsupported constructor */
public ModeratorStartupBeanTemplate(){
    // Always throws, so create() never returns an instance; build the template with a constructor
    // that takes a generator context.
    throw new RuntimeException("This constructor is not supported.");
  }
  
  /** Basic constructor providing access to a generator context */
  public ModeratorStartupBeanTemplate(IServerGeneratorContext generatorContext) {
    // consumerJavaNamespace stays null with this constructor, and the getter returns null.
    super(generatorContext);
  }
  
  /** The helper class for accessing gen'd classes */
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;
  public ConsumerJavaNamespaceHelper getConsumerJavaNamespace() { return this.consumerJavaNamespace; }
  

  
  /** Line separator handed over by create() while the instance is built */
  protected static String nl;
  /**
   * The lock serializes use of the static nl field between concurrent callers.
   */
  public static synchronized ModeratorStartupBeanTemplate create(java.lang.String lineSeparator)
  {
    nl = lineSeparator;
    try {
      ModeratorStartupBeanTemplate result = new ModeratorStartupBeanTemplate();
      return result;
    } finally {
      // Cleared in finally, even when construction throws, so later instances fall back to the
      // system separator.
      nl = null;
    }
  }

  /**
   * Must precede the TEXT_ fields, which read it during instance initialization in declaration
   * order.
   */
  public final String NL = nl == null ? (java.lang.System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Ends inside the quote of getInitializerEnvRef's return value, so appending ejb/Initializer
   * gives "java:comp/env/ejb/Initializer".
   */
  protected final String TEXT_1 = " " + NL + "// Implementation-Version: BPM70 [20120616-0630.0]" + NL + "package com.ibm.wbimonitor.mm.runtime.moderator;" + NL + NL + "import java.util.LinkedList;" + NL + "import java.util.List;" + NL + "import java.util.logging.Logger;" + NL + NL + "import javax.ejb.CreateException;" + NL + "import javax.naming.Context;" + NL + "import javax.naming.InitialContext;" + NL + "import javax.naming.NamingException;" + NL + NL + "import com.ibm.wbimonitor.server.common.*;" + NL + "import com.ibm.wbimonitor.server.common.exception.*;" + NL + "import com.ibm.wbimonitor.server.common.interfaces.*;" + NL + "import com.ibm.wbimonitor.server.modellogic.*;" + NL + "import com.ibm.wbimonitor.server.moderator.*;  " + NL + "import com.ibm.wbimonitor.server.moderator.util.*;  " + NL + "import com.ibm.wbimonitor.server.moderator.serialmt.*;" + NL + "import com.ibm.wbimonitor.server.moderator.serialst.*;" + NL + "import com.ibm.wbimonitor.mm.runtime.*;" + NL + NL + "@SuppressWarnings(\"unused\")" + NL + "public class ModeratorStartupBean extends ModeratorStartupBeanBase {" + NL + NL + "\tpublic static final String COPYRIGHT=\"(C) Copyright Sample Vendor 2005, 2006.\";  //$NON-NLS-1$" + NL + NL + "\tprivate static final long serialVersionUID = -3814918651449051390L;" + NL + NL + "\t@Override" + NL + "\tprotected String getInitializerEnvRef(){" + NL + "\t\treturn \"java:comp/env/";
  protected final String TEXT_2 = "\";" + NL + "\t}" + NL + "\t@Override" + NL + "\tprotected String getModelID(){" + NL + "\t\treturn \"";
  protected final String TEXT_3 = "\";" + NL + "\t}" + NL + "\t@Override" + NL + "\tprotected long getModelVersion(){" + NL + "\t\treturn ";
  /**
   * The leading l turns the appended version into a long literal; for example, 7 becomes 7l.
   */
  protected final String TEXT_4 = "l;" + NL + "\t}" + NL + "}";

  public String generate() throws ServerGeneratorException
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    // Each append fills the gap left by the preceding fragment; the model ID lands inside quotes
    // and the version outside them.
    stringBuffer.append(TEXT_1);
    stringBuffer.append( "ejb/Initializer" );
    stringBuffer.append(TEXT_2);
    stringBuffer.append( getGeneratorContext().getModelID() );
    stringBuffer.append(TEXT_3);
    stringBuffer.append( getGeneratorContext().getModelVersion() );
    stringBuffer.append(TEXT_4);
    return stringBuffer.toString();
  }
}
