/*
 * Emits the Java source of a ConsumerDaemonParallelMT class for the om runtime moderator package,
 * returned as one string by generate. The text is held in three fixed fragments, TEXT_1, TEXT_2
 * and TEXT_3, whose line breaks all come from NL, and generate places the generator context's
 * model prefix between the first two so that it starts the generated logger name. NL is fixed per
 * instance during construction, taken from the static nl that create sets around one construction,
 * or else from the system line separator.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

public class ConsumerDaemonParallelMTTemplate extends ServerGeneratorTemplate {
  /**
   * Static handoff slot read by the NL initializer; it is non-null only while create is building
   * an instance.
   */
  protected static String nl;

  /**
   * Synchronized because nl is shared by every caller; two overlapping calls could otherwise give
   * an instance the other caller's separator.
   */
  public static synchronized ConsumerDaemonParallelMTTemplate create(
      String lineSeparator) {
    // Must be set before the constructor runs, since instance field initializers, including NL,
    // execute as part of construction.
    nl = lineSeparator;
    try {
      ConsumerDaemonParallelMTTemplate result = new ConsumerDaemonParallelMTTemplate();
      return result;
    } finally {
      // The finally block clears nl even when construction throws, so instances made later through
      // the public constructors use the system separator.
      nl = null;
    }
  }

  /**
   * Evaluated once per instance; it must stay declared above the TEXT fields, because initializers
   * run in textual order and those fields concatenate NL.
   */
  protected final String NL = nl == null ? (System.getProperties()
      .getProperty("line.separator")) : nl;
  /**
   * Everything up to and including the opening quote of the generated LOGGER_NAME literal, so the
   * model prefix appended next lands inside that string.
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
      + "public class ConsumerDaemonParallelMT extends ConsumerDaemonParallelMTBase {"
      + NL
      + "\tpublic static final String COPYRIGHT=\"(C) Copyright Sample Vendor 2005, 2006.\";  //$NON-NLS-1$"
      + NL + "" + NL + "\tprivate static final String LOGGER_NAME = \"";
  /**
   * Closes the logger name literal and holds the rest of the class; with a prefix of "com.acme"
   * the generated name reads "com.acme.runtime.moderator.ConsumerDaemonParallelMT". In the
   * generated class the two flags are static and so shared by all instances, and
   * getFragmentInserter returns an EventReorderingQueueInserter when the configuration enables
   * event reordering, otherwise a FragmentInserter.
   */
  protected final String TEXT_2 = ".runtime.moderator.ConsumerDaemonParallelMT\";"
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
      + "\t"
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
      + "\tpublic ConsumerDaemonParallelMT(ConsumerLocalInterfaceSerialMT consumerBean) throws CreateException {"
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
      + "\tpublic boolean isNeedToRebuildFragmentCache(){"
      + NL
      + "\t\treturn ConsumerDaemonParallelMT.needToRebuildFragmentCache;"
      + NL
      + "\t}"
      + NL
      + ""
      + NL
      + "\tpublic void setNeedToRebuildFragmentCache(boolean needToRebuildFragmentCache){"
      + NL
      + "\t\tConsumerDaemonParallelMT.needToRebuildFragmentCache = needToRebuildFragmentCache;"
      + NL
      + "\t}"
      + NL
      + "\t"
      + NL
      + "\tpublic boolean isNeedToStartTimeBasedTriggers(){"
      + NL
      + "\t\treturn ConsumerDaemonParallelMT.needToStartTimeBasedTriggers;"
      + NL
      + "\t}"
      + NL
      + ""
      + NL
      + "\tpublic void setNeedStartTimeBasedTriggers(boolean needToStartTimeBasedTriggers){"
      + NL
      + "\t\tConsumerDaemonParallelMT.needToStartTimeBasedTriggers = needToStartTimeBasedTriggers;"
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
   * Trailing line separator after the generated closing brace.
   */
  protected final String TEXT_3 = NL;

  // Optional attribute referencing information from IServerGeneratorContext object.
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;

  /**
   * Disable the default constructor.
   */
  @SuppressWarnings("unused")
  public ConsumerDaemonParallelMTTemplate() {
    // Throws unconditionally, so an instance must come from a constructor that receives an
    // IServerGeneratorContext.
    throw new RuntimeException("This constructor is not supported.");
  }

  /**
   * Creates the server generator plugin template by passing a reference to a
   * plugin-specific implementation of the IServerGeneratorContext interface,
   * which can be used for retrieving common generator E-Core input information.
   */
  public ConsumerDaemonParallelMTTemplate(
      IServerGeneratorContext generatorContext) {
    // The base class keeps the context; generate reads the model prefix from it through
    // getGeneratorContext.
    super(generatorContext);
  }

  /**
   * Optional: Creates the server generator plugin template by passing a
   * reference to the IServerGeneratorContext interface AND a reference to a
   * plugin-specific implementation of the IServerGeneratorHelper, which can be
   * used for retrieving Java code-namespace names that are in particular use
   * for code generation emitted by this plugin.
   */
  public ConsumerDaemonParallelMTTemplate(
      IServerGeneratorContext generatorContext,
      ConsumerJavaNamespaceHelper consumerJavaNamespace) {
    super(generatorContext);
    // Stored only for getConsumerJavaNamespace; generate does not read it.
    this.consumerJavaNamespace = consumerJavaNamespace;
  }

  /**
   * Accessor method for retrieving the consumer-java-namespace helper.
   */
  public ConsumerJavaNamespaceHelper getConsumerJavaNamespace() {
    // Null when the instance was built with the one-argument constructor.
    return consumerJavaNamespace;
  }

  /**
   * Generate the code that provides the implementation for this
   * plugin/template.
   */
  public String generate() throws ServerGeneratorException {
    // Concatenates in a fixed order: TEXT_1, model prefix, TEXT_2, TEXT_3.
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    // The prefix is inserted inside a Java string literal, so a quote or backslash in it would
    // change the generated source; a null prefix is appended by StringBuffer as the text "null".
    stringBuffer.append(getGeneratorContext().getModelPrefix());
    stringBuffer.append(TEXT_2);
    stringBuffer.append(TEXT_3);
    return stringBuffer.toString();
  }
}
