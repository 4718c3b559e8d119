/*
 * Emits the Java source of a ConsumerDaemonSerialMT class for the om runtime moderator package,
 * returned as one string by generate. Three fixed fragments, TEXT_1, TEXT_2 and TEXT_3, are joined
 * with the generator context's model prefix between the first two, where it becomes the start of
 * the generated logger name. Every line break in the fragments comes from NL, which each instance
 * fixes during construction from the static nl set by create, or from the system line separator
 * when nl is null.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

public class ConsumerDaemonSerialMTTemplate extends ServerGeneratorTemplate {
  /**
   * Static handoff slot read by the NL initializer while create is building an instance.
   */
  protected static String nl;

  /**
   * Synchronized because nl is shared state; overlapping calls could otherwise build an instance
   * with another caller's separator.
   */
  public static synchronized ConsumerDaemonSerialMTTemplate create(
      String lineSeparator) {
    // Set before construction so the NL initializer, which runs inside the constructor, sees it.
    nl = lineSeparator;
    ConsumerDaemonSerialMTTemplate result = new ConsumerDaemonSerialMTTemplate();
    // Cleared once the constructor returns, so instances created afterwards through the public
    // constructors fall back to the system separator.
    nl = null;
    return result;
  }

  /**
   * Read by the TEXT initializers below, so it must remain declared before them; field
   * initializers run in textual order.
   */
  protected final String NL = nl == null ? (System.getProperties()
      .getProperty("line.separator")) : nl;
  /**
   * Ends with the opening quote of the generated LOGGER_NAME literal, leaving the model prefix to
   * be appended inside that string.
   */
  protected final String TEXT_1 = " "
      + NL
      + NL
      + "package com.ibm.wbimonitor.om.runtime.moderator;"
      + NL
      + ""
      + NL
      + "import java.util.*;"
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
      + "import com.ibm.wbimonitor.util.QueueTimerJ2EE;"
      + NL
      + "import com.ibm.websphere.asynchbeans.Work;"
      + NL
      + "import com.ibm.websphere.asynchbeans.WorkManager;"
      + NL
      + "import com.ibm.websphere.logging.WsLevel;"
      + NL
      + ""
      + NL
      + ""
      + NL
      + "@SuppressWarnings(\"unused\")"
      + NL
      + "public class ConsumerDaemonSerialMT extends ConsumerDaemonSerialMTBase {"
      + NL
      + "\tpublic static final String COPYRIGHT=\"(C) Copyright Sample Vendor 2005, 2006.\";  //$NON-NLS-1$"
      + NL + "" + NL + "\tprivate static final String LOGGER_NAME = \"";
  /**
   * Completes the logger name, for example "com.acme" becomes
   * "com.acme.runtime.moderator.ConsumerDaemonSerialMT", and supplies the rest of the class. The
   * generated flags needToRebuildFragmentCache and needToStartTimeBasedTriggers are static, so
   * every instance of the generated class reads and writes the same values, and
   * getFragmentInserter picks EventReorderingQueueInserter or FragmentInserter from the event
   * reordering setting.
   */
  protected final String TEXT_2 = ".runtime.moderator.ConsumerDaemonSerialMT\";"
      + NL
      + "\tprivate static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);"
      + NL
      + ""
      + NL
      + "\tstatic{"
      + NL
      + "\t\tLoggingSuppressionFilter filter = new LoggingSuppressionFilter(LOGGER);"
      + NL
      + "\t\tfilter.addSuppressionRule(RuntimeBundleKeys.HAVE_MAX_EVENTS_IN_RAM, 3, 20, 5);"
      + NL
      + "\t\tLOGGER.setFilter(filter);"
      + NL
      + "\t}"
      + NL
      + ""
      + NL
      + "\tprivate TimeBasedTriggerMT timeBasedTriggerMT = null;"
      + NL
      + "\t"
      + NL
      + "\tprivate static boolean needToRebuildFragmentCache = true;"
      + NL
      + "\tprivate static boolean needToStartTimeBasedTriggers = true;"
      + NL
      + "\t"
      + NL
      + "\tpublic ConsumerDaemonSerialMT(ConsumerLocalInterfaceSerialMT consumerBean) throws CreateException {"
      + NL
      + "\t\tsuper(consumerBean);"
      + NL
      + "\t\t"
      + NL
      + "\t\tthis.timeBasedTriggerMT = new TimeBasedTriggerMT();"
      + NL
      + "\t}"
      + NL
      + "\t"
      + NL
      + "\tprotected Work getFragmentInserter(Map<String, SortedSet<FragmentEntry>> hierarchyInstanceIDToEventAndInfos) throws OMRuntimeException{"
      + NL
      + "\t\tfinal String METHOD = \"getFragmentInserter()\";"
      + NL
      + "\t\tif (getLogger().isLoggable(WsLevel.FINER))  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, \"Entry\");"
      + NL
      + "\t\t"
      + NL
      + "\t\tif (getReferenceHolder().getConfig().isEventReordering()){"
      + NL
      + "\t\t\treturn new EventReorderingQueueInserter(hierarchyInstanceIDToEventAndInfos);"
      + NL
      + "\t\t} else{"
      + NL
      + "\t\t\treturn new FragmentInserter(hierarchyInstanceIDToEventAndInfos);"
      + NL
      + "\t\t}"
      + NL
      + "\t}"
      + NL
      + ""
      + NL
      + "\tprotected TimeBasedTriggerMTBase getTimeBasedTriggerMT(){"
      + NL
      + "\t\treturn this.timeBasedTriggerMT;"
      + NL
      + "\t}"
      + NL
      + ""
      + NL
      + ""
      + NL
      + "\tpublic boolean isNeedToRebuildFragmentCache(){"
      + NL
      + "\t\treturn ConsumerDaemonSerialMT.needToRebuildFragmentCache;"
      + NL
      + "\t}"
      + NL
      + ""
      + NL
      + "\tpublic void setNeedToRebuildFragmentCache(boolean needToRebuildFragmentCache){"
      + NL
      + "\t\tConsumerDaemonSerialMT.needToRebuildFragmentCache = needToRebuildFragmentCache;"
      + NL
      + "\t}"
      + NL
      + "\t"
      + NL
      + "\tpublic boolean isNeedToStartTimeBasedTriggers(){"
      + NL
      + "\t\treturn ConsumerDaemonSerialMT.needToStartTimeBasedTriggers;"
      + NL
      + "\t}"
      + NL
      + ""
      + NL
      + "\tpublic void setNeedStartTimeBasedTriggers(boolean needToStartTimeBasedTriggers){"
      + NL
      + "\t\tConsumerDaemonSerialMT.needToStartTimeBasedTriggers = needToStartTimeBasedTriggers;"
      + NL
      + "\t}"
      + NL
      + ""
      + NL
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
      + NL + "\t}" + NL + "" + NL + "}";
  /**
   * Final line separator after the generated class's closing brace.
   */
  protected final String TEXT_3 = NL;

  // Optional attribute referencing information from IServerGeneratorContext object.
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;

  /**
   * Disable the default constructor.
   */
  @SuppressWarnings("unused")
  public ConsumerDaemonSerialMTTemplate() {
    // Always throws; usable instances come only from the constructors that take an
    // IServerGeneratorContext.
    throw new RuntimeException("This constructor is not supported.");
  }

  /**
   * Creates the server generator plugin template by passing a reference to a
   * plugin-specific implementation of the IServerGeneratorContext interface,
   * which can be used for retrieving common generator E-Core input information.
   */
  public ConsumerDaemonSerialMTTemplate(IServerGeneratorContext generatorContext) {
    // The context kept by the base class is where generate gets the model prefix.
    super(generatorContext);
  }

  /**
   * Optional: Creates the server generator plugin template by passing a
   * reference to the IServerGeneratorContext interface AND a reference to a
   * plugin-specific implementation of the IServerGeneratorHelper, which can be
   * used for retrieving Java code-namespace names that are in particular use
   * for code generation emitted by this plugin.
   */
  public ConsumerDaemonSerialMTTemplate(
      IServerGeneratorContext generatorContext,
      ConsumerJavaNamespaceHelper consumerJavaNamespace) {
    super(generatorContext);
    // Held only for the accessor below; generate does not consult it.
    this.consumerJavaNamespace = consumerJavaNamespace;
  }

  /**
   * Accessor method for retrieving the consumer-java-namespace helper.
   */
  public ConsumerJavaNamespaceHelper getConsumerJavaNamespace() {
    // Returns null when the single-argument constructor was used.
    return consumerJavaNamespace;
  }

  /**
   * Generate the code that provides the implementation for this
   * plugin/template.
   */
  public String generate() throws ServerGeneratorException {
    // Output is TEXT_1, then the model prefix, then TEXT_2 and TEXT_3, in that order.
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    // Spliced into a string literal of the generated code, so a quote in the prefix would alter
    // that source; a null prefix appears as the text "null".
    stringBuffer.append(getGeneratorContext().getModelPrefix());
    stringBuffer.append(TEXT_2);
    stringBuffer.append(TEXT_3);
    return stringBuffer.toString();
  }
}
