package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

/**
 * Emits ConsumerDaemonSerialST, which has only a constructor and accessors: no static flags,
 * trigger or log suppression filter.
 */
public class ConsumerDaemonSerialSTemplate extends ServerGeneratorTemplate {
  protected static String nl;

  /**
   * Sets the static nl just long enough for the NL initializer to read it during construction.
   * Synchronized since nl is shared.
   */
  public static synchronized ConsumerDaemonSerialSTemplate create(
      String lineSeparator) {
    nl = lineSeparator;
    ConsumerDaemonSerialSTemplate result = new ConsumerDaemonSerialSTemplate();
    // Cleared so other constructions use the system separator.
    nl = null;
    return result;
  }

  /**
   * Must precede the TEXT fields, which are built from it. It falls back to line.separator when nl
   * is null.
   */
  protected final String NL = nl == null ? (System.getProperties()
      .getProperty("line.separator")) : nl;
  /**
   * Ends inside the LOGGER_NAME literal's opening quote, where generate() places the model prefix.
   */
  protected final String TEXT_1 = " "
      + NL
      + NL
      + "package com.ibm.wbimonitor.om.runtime.moderator;"
      + NL
      + ""
      + NL
      + "import java.util.*; "
      + NL
      + "import java.util.logging.Logger;"
      + NL
      + ""
      + NL
      + "import javax.ejb.CreateException;"
      + NL
      + ""
      + NL
      + "import com.ibm.wbimonitor.observationmgr.exception.*;"
      + NL
      + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.*;"
      + NL
      + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.*;"
      + NL
      + "import com.ibm.wbimonitor.observationmgr.runtime.*;"
      + NL
      + "import com.ibm.wbimonitor.om.runtime.*;"
      + NL
      + "import com.ibm.websphere.logging.WsLevel;"
      + NL
      + ""
      + NL
      + ""
      + NL
      + ""
      + NL
      + "@SuppressWarnings(\"unused\")"
      + NL
      + "public class ConsumerDaemonSerialST extends ConsumerDaemonSerialSTBase {"
      + NL
      + "\tpublic static final String COPYRIGHT=\"(C) Copyright Sample Vendor 2005, 2006.\";  //$NON-NLS-1$"
      + NL + "" + NL + "" + NL + "\tprivate static final String LOGGER_NAME = \"";
  /**
   * With prefix "abc" the logger name becomes "abc.runtime.moderator.ConsumerDaemonSerialST".
   */
  protected final String TEXT_2 = ".runtime.moderator.ConsumerDaemonSerialST\";"
      + NL
      + "\tprivate static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);"
      + NL + "\t" + NL
      + "\tpublic ConsumerDaemonSerialST(ConsumerLocalInterfaceSerialST consumerBean) throws CreateException {"
      + NL
      + "\t\tsuper(consumerBean);"
      + NL
      + "\t}"
      + NL + "\t" + NL + "\t" + NL + "" + NL
      + "\tprotected ReferenceHolder getReferenceHolder(){"
      + NL
      + "\t\treturn com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();"
      + NL
      + "\t}"
      + NL
      + ""
      + NL
      + "\tprotected Logger getLogger(){\t"
      + NL
      + "\t\treturn LOGGER;"
      + NL
      + "\t}"
      + NL
      + "\tprotected String getLoggerName() {"
      + NL
      + "\t\treturn LOGGER_NAME;"
      + NL + "\t}" + NL + "}";
  protected final String TEXT_3 = NL;

  // Optional attribute referencing information from IServerGeneratorContext object.
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;

  /**
   * Disable the default constructor.
   */
  @SuppressWarnings("unused")
  public ConsumerDaemonSerialSTemplate() {
    // Only context-taking constructors work, since generate() needs the context.
    throw new RuntimeException("This constructor is not supported.");
  }

  /**
   * Creates the server generator plugin template by passing a reference to a
   * plugin-specific implementation of the IServerGeneratorContext interface,
   * which can be used for retrieving common generator E-Core input information.
   */
  public ConsumerDaemonSerialSTemplate(IServerGeneratorContext generatorContext) {
    super(generatorContext);
  }

  /**
   * Optional: Creates the server generator plugin template by passing a
   * reference to the IServerGeneratorContext interface AND a reference to a
   * plugin-specific implementation of the IServerGeneratorHelper, which can be
   * used for retrieving Java code-namespace names that are in particular use
   * for code generation emitted by this plugin.
   */
  public ConsumerDaemonSerialSTemplate(
      IServerGeneratorContext generatorContext,
      ConsumerJavaNamespaceHelper consumerJavaNamespace) {
    super(generatorContext);
    this.consumerJavaNamespace = consumerJavaNamespace;
  }

  /**
   * Accessor method for retrieving the consumer-java-namespace helper.
   */
  public ConsumerJavaNamespaceHelper getConsumerJavaNamespace() {
    return consumerJavaNamespace;
  }

  /**
   * Generate the code that provides the implementation for this
   * plugin/template.
   */
  public String generate() throws ServerGeneratorException {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    // Inserted unescaped; a null prefix is written as "null".
    stringBuffer.append(getGeneratorContext().getModelPrefix());
    stringBuffer.append(TEXT_2);
    stringBuffer.append(TEXT_3);
    return stringBuffer.toString();
  }
}
