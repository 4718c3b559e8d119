/*
 * Produces, from a generator context, the Java source text of an InitializationBean class that
 * extends InitializationBeanBase in the moderator runtime package. The fixed text is held in the
 * TEXT_ fields, which each instance builds once with its NL separator. generate() appends these
 * fields in order and puts a model-specific value or a fixed resource name between each adjacent
 * pair. The model values are the model prefix, the persistent schema name of the monitoring model,
 * the model ID and the model version. The whole class is returned as one string; nothing is
 * written out here.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

/**
 * Initialization bean template. This class is just used to generate the
 * java source for the Initialization bean.
 */
public class InitializationBeanTemplate extends ServerGeneratorTemplate
{

  /** Public constructor */
  public InitializationBeanTemplate(IServerGeneratorContext generatorContext, ConsumerJavaNamespaceHelper consumerJavaNamespace) {
    // generate() reads all of its model values through getGeneratorContext() from the superclass,
    // and this is the context handed to that superclass.
    super(generatorContext);
    // Only the getter reads this helper; generate() does not use it.
    this.consumerJavaNamespace = consumerJavaNamespace;
  }
  
  /** Unsupported constructor */
public InitializationBeanTemplate(){
    // Always throws, so a template has to be built with one of the constructors that take a
    // generator context.
    throw new RuntimeException("This constructor is not supported.");
  }
  
  /** Basic constructor providing access to a generator context */
  public InitializationBeanTemplate(IServerGeneratorContext generatorContext) {
    // Leaves consumerJavaNamespace null, so getConsumerJavaNamespace() returns null for templates
    // built this way.
    super(generatorContext);
  }
  
  /** The helper class for accessing gen'd classes */
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;
  public ConsumerJavaNamespaceHelper getConsumerJavaNamespace() { return this.consumerJavaNamespace; }
  

  
  /** Line separator handed over by create() while the instance is built */
  protected static String nl;
  /**
   * Synchronized because the separator travels through the shared static nl; without the lock, two
   * concurrent callers could overwrite each other's value before the new instance reads it.
   */
  public static synchronized InitializationBeanTemplate create(java.lang.String lineSeparator)
  {
    // Set before construction so that the NL initializer of the new instance can pick it up.
    nl = lineSeparator;
    try {
      return new InitializationBeanTemplate();
    } finally {
      // The finally block clears nl even when construction throws, so templates built later
      // through the other constructors fall back to the system separator.
      nl = null;
    }
  }

  /**
   * Evaluated once per instance during construction; nl is non-null only inside create(),
   * otherwise the line.separator system property is used. It must stay declared above the TEXT_
   * fields, because Java runs instance initializers in textual order.
   */
  public final String NL = nl == null ? (java.lang.System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Ends inside the opening quote of LOGGER_NAME, so the model prefix appended next starts the
   * logger name; with prefix Orders the generated constant becomes
   * "Orders.runtime.moderator.ModeratorStartupBean".
   */
  protected final String TEXT_1 = " " + NL + "// Implementation-Version: ###BUILD_NUMBER_HERE###" + NL + "package com.ibm.wbimonitor.mm.runtime.moderator;" + NL + NL + "import java.util.LinkedList;" + NL + "import java.util.List;" + NL + "import java.util.logging.Logger;" + NL + NL + "import javax.ejb.CreateException;" + NL + "import javax.naming.Context;" + NL + "import javax.naming.InitialContext;" + NL + "import javax.naming.NamingException;" + NL + NL + "import com.ibm.wbimonitor.server.common.*;" + NL + "import com.ibm.wbimonitor.server.common.exception.*;" + NL + "import com.ibm.wbimonitor.server.common.interfaces.*;" + NL + "import com.ibm.wbimonitor.server.modellogic.*;" + NL + "import com.ibm.wbimonitor.server.moderator.*;  " + NL + "import com.ibm.wbimonitor.server.moderator.util.*;  " + NL + "import com.ibm.wbimonitor.server.moderator.serialmt.*;" + NL + "import com.ibm.wbimonitor.server.moderator.serialst.*;" + NL + "import com.ibm.wbimonitor.mm.runtime.*;" + NL + NL + "@SuppressWarnings(\"unused\")" + NL + "public class InitializationBean extends InitializationBeanBase {" + NL + NL + "\tpublic static final String COPYRIGHT=\"(C) Copyright Sample Vendor 2005, 2006.\";  //$NON-NLS-1$" + NL + NL + "\tprivate static final String LOGGER_NAME = \"";
  protected final String TEXT_2 = ".runtime.moderator.ModeratorStartupBean\";" + NL + "\tprivate static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);" + NL + NL + "\tprivate static final String CONSUMER_BEAN_SERIAL_ST_JNDI = \"java:comp/env/";
  /**
   * TEXT_3 through TEXT_21 each close the previous string literal and open the next java:comp/env/
   * literal, and the resource name appended after each one completes it; TEXT_2 plus
   * ejb/ConsumerBeanSerialST gives CONSUMER_BEAN_SERIAL_ST_JNDI =
   * "java:comp/env/ejb/ConsumerBeanSerialST".
   */
  protected final String TEXT_3 = "\";" + NL + "\tprivate static final String CONSUMER_BEAN_SERIAL_MT_JNDI = \"java:comp/env/";
  protected final String TEXT_4 = "\";" + NL + "    private static final String CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI = \"java:comp/env/";
  protected final String TEXT_5 = "\";" + NL + NL + "\tprotected String getEmitterFactoryEnvRef() {" + NL + "\t\treturn \"java:comp/env/EmitterFactory\";" + NL + "\t}" + NL + "\tprotected String getEventFactoryEnvRef() {" + NL + "\t\treturn \"java:comp/env/EventFactory\";" + NL + "\t}" + NL + "\tprotected String getEventConsumptionWMEnvRef(){" + NL + "\t\treturn \"java:comp/env/";
  protected final String TEXT_6 = "\";" + NL + "\t}" + NL + "\tprotected String getEventDeserializationWMEnvRef(){" + NL + "\t\treturn \"java:comp/env/";
  protected final String TEXT_7 = "\";" + NL + "\t}" + NL + "\tprotected String getFragmentInsertionWMEnvRef(){" + NL + "\t\treturn \"java:comp/env/";
  protected final String TEXT_8 = "\";" + NL + "\t}" + NL + "\tprotected String getFragmentReadinessWMEnvRef(){" + NL + "\t\treturn \"java:comp/env/";
  protected final String TEXT_9 = "\";" + NL + "\t}" + NL + "\tprotected String getFragmentProcessorWMEnvRef(){" + NL + "\t\treturn \"java:comp/env/";
  protected final String TEXT_10 = "\";" + NL + "\t}" + NL + "\tprotected String getDerbyFragmentProcessorWMEnvRef(){" + NL + "\t\treturn \"java:comp/env/";
  protected final String TEXT_11 = "\";" + NL + "\t}" + NL + "\tprotected String getTimeBasedTriggersWMEnvRef(){" + NL + "\t\treturn \"java:comp/env/";
  protected final String TEXT_12 = "\";" + NL + "\t}" + NL + "\tprotected String getIssuerEnvRef(){" + NL + "\t\treturn \"java:comp/env/";
  protected final String TEXT_13 = "\";" + NL + "\t}" + NL + "\tprotected String getPersistenceKeyFactoryEnvRef(){" + NL + "\t\treturn \"java:comp/env/";
  protected final String TEXT_14 = "\";" + NL + "\t}" + NL + "\tprotected String getModeratorDatasourceEnvRef(){" + NL + "\t\treturn \"java:comp/env/";
  protected final String TEXT_15 = "\";" + NL + "\t}" + NL + "\tprotected String getRoutingDatasourceEnvRef(){" + NL + "\t\treturn \"java:comp/env/";
  protected final String TEXT_16 = "\";" + NL + "\t}" + NL + "\tprotected String getNotificationHelperEnvRef(){" + NL + "\t\treturn \"java:comp/env/";
  protected final String TEXT_17 = "\";" + NL + "\t}" + NL + "\tprotected String getQueueFactoryEnvRef(){" + NL + "\t\treturn \"java:comp/env/";
  protected final String TEXT_18 = "\";" + NL + "\t}" + NL + "\tprotected String getQueueEnvRef(){" + NL + "\t\treturn \"java:comp/env/";
  protected final String TEXT_19 = "\";" + NL + "\t}" + NL + "\tprotected String getEventResubmissionQueueFactoryEnvRef(){" + NL + "\t\treturn \"java:comp/env/";
  protected final String TEXT_20 = "\";" + NL + "\t}" + NL + "\tprotected String getEventResubmissionQueueEnvRef(){" + NL + "\t\treturn \"java:comp/env/";
  protected final String TEXT_21 = "\";" + NL + "\t}" + NL + "\tprotected String getFailedEventHelperEnvRef(){" + NL + "\t\treturn \"java:comp/env/";
  /**
   * The generated getDaemons chooses daemons by processing strategy. SERIAL_MT adds a
   * ConsumerDaemonSerialMT, a FragmentInserter and an EventReorderingQueueInserter. SERIAL_ST
   * falls through to default, which adds only a ConsumerDaemonSerialST. An event resubmission
   * daemon is then added in every case, which gives four daemons for SERIAL_MT and two otherwise.
   * The fragment ends inside the quote of getBaseTableSchemaName's return value.
   */
  protected final String TEXT_22 = "\";" + NL + "\t}" + NL + NL + "\t@Override" + NL + "    protected List<ConsumerDaemon> getDaemons(ReferenceHolder referenceHolder) throws CreateException, NamingException {" + NL + "    \t" + NL + "    \tList<ConsumerDaemon> result = new LinkedList<ConsumerDaemon>();" + NL + "    \t" + NL + "    \tContext context = new InitialContext();" + NL + NL + "    \t// create the normal consumption daemons" + NL + "    \t" + NL + "\t\tswitch (referenceHolder.getModeratorConfig().getConsumptionConfig().getProcessingStrategy()) {" + NL + NL + "\t\t\tcase SERIAL_MT: {" + NL + "\t\t\t\tConsumerLocalHomeSerialMT consumerHome = (ConsumerLocalHomeSerialMT)context.lookup(CONSUMER_BEAN_SERIAL_MT_JNDI);" + NL + "\t\t\t\tresult.add(new ConsumerDaemonSerialMT(referenceHolder, consumerHome.create()));" + NL + NL + "\t\t\t\tModelVersion modelVersion = new ModelVersion(ReferenceHolder.getModeratorModelID(), ReferenceHolder.getModeratorModelVersion());" + NL + "\t\t\t\tresult.add(new FragmentInserter(referenceHolder, referenceHolder.getModelVersionToModelVersionModeratorInfo().get(modelVersion)));" + NL + "\t\t\t\tresult.add(new EventReorderingQueueInserter(referenceHolder, referenceHolder.getModelVersionToModelVersionModeratorInfo().get(modelVersion)));" + NL + "\t\t\t}" + NL + "\t\t\tbreak;" + NL + "\t\t\tcase SERIAL_ST:" + NL + "\t\t\t\t" + NL + "\t\t\tdefault: {" + NL + "\t\t\t\tConsumerLocalHomeSerialST consumerHome = (ConsumerLocalHomeSerialST)context.lookup(CONSUMER_BEAN_SERIAL_ST_JNDI);" + NL + "\t\t\t\tresult.add(new ConsumerDaemonSerialST(referenceHolder, consumerHome.create()));" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\t// create the event resubmission daemon" + NL + "\t\tConsumerLocalHomeEventResubmission consumerHome = (ConsumerLocalHomeEventResubmission)context.lookup(CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI);" + NL + "\t\tresult.add(new ConsumerDaemonEventResubmission(referenceHolder, consumerHome.create()));" + NL + "\t\t" + NL + "\t\t// release context's resources" + NL + "\t\tcontext.close();" + NL + "\t\t" + NL + "\t\treturn result;\t\t" + NL + "    }" + NL + "\t@Override" + NL + "\tprotected String getBaseTableSchemaName() {" + NL + "\t\treturn \"";
  protected final String TEXT_23 = "\";" + NL + "\t}" + NL + NL + "\t@Override" + NL + "\tprotected String getModelID(){" + NL + "\t\treturn \"";
  /**
   * TEXT_25 starts with l, so the version appended after TEXT_24 becomes a long literal; version 3
   * gives "return 3l;".
   */
  protected final String TEXT_24 = "\";" + NL + "\t}" + NL + "\t@Override" + NL + "\tprotected long getModelVersion(){" + NL + "\t\treturn ";
  protected final String TEXT_25 = "l;" + NL + "\t}" + NL + NL + "}";

  public String generate() throws ServerGeneratorException
  {
    // The buffer is local, so each call builds a new string from the current context values.
    final StringBuffer stringBuffer = new StringBuffer();
    
    // Appends must alternate with the TEXT_ fields in exactly this order, because each value fills
    // the gap that one fragment leaves open; swapping two steps puts a value into the wrong
    // generated member.
    stringBuffer.append(TEXT_1);
    // The model prefix becomes the first segment of the generated LOGGER_NAME.
    stringBuffer.append( getGeneratorContext().getModelPrefix() );
    stringBuffer.append(TEXT_2);
    // These resource names are fixed and do not depend on the model; only the java:comp/env/
    // prefix comes from the fragments.
    stringBuffer.append( "ejb/ConsumerBeanSerialST" );
    stringBuffer.append(TEXT_3);
    stringBuffer.append( "ejb/ConsumerBeanSerialMT" );
    stringBuffer.append(TEXT_4);
    stringBuffer.append( "ejb/ConsumerBeanEventResubmission" );
    stringBuffer.append(TEXT_5);
    stringBuffer.append( "wm/ConsumptionWM" );
    stringBuffer.append(TEXT_6);
    stringBuffer.append( "wm/EventDeserializerWM" );
    stringBuffer.append(TEXT_7);
    stringBuffer.append( "wm/FragmentInsertionWM" );
    stringBuffer.append(TEXT_8);
    stringBuffer.append( "wm/FragmentReadinessWM" );
    stringBuffer.append(TEXT_9);
    stringBuffer.append( "wm/FragmentProcessorWM" );
    stringBuffer.append(TEXT_10);
    stringBuffer.append( "wm/DerbyFragmentProcessorWM" );
    stringBuffer.append(TEXT_11);
    stringBuffer.append( "wm/TimeBasedTriggersWM" );
    stringBuffer.append(TEXT_12);
    stringBuffer.append( "ejb/FragmentIssuer" );
    stringBuffer.append(TEXT_13);
    stringBuffer.append( "ejb/PersistenceKeyFactory" );
    stringBuffer.append(TEXT_14);
    stringBuffer.append( "jdbc/ModeratorDatabase" );
    stringBuffer.append(TEXT_15);
    stringBuffer.append( "jdbc/RoutingDatabase" );
    stringBuffer.append(TEXT_16);
    stringBuffer.append( "cei/NotificationHelper" );
    stringBuffer.append(TEXT_17);
    stringBuffer.append( "jms/MonitorQueueConnectionFactory" );
    stringBuffer.append(TEXT_18);
    stringBuffer.append( "jms/MonitorQueue" );
    stringBuffer.append(TEXT_19);
    stringBuffer.append( "jms/MonitorEventResubmissionQueueFactory" );
    stringBuffer.append(TEXT_20);
    stringBuffer.append( "jms/MonitorEventResubmissionQueue" );
    stringBuffer.append(TEXT_21);
    stringBuffer.append( "ejb/FailedEventHelperHome" );
    stringBuffer.append(TEXT_22);
    // The persistent name mapped for the monitoring model under the key schema_name becomes the
    // return value of the generated getBaseTableSchemaName().
    stringBuffer.append( getGeneratorContext().getNameMapper().getPersistentName(getGeneratorContext()
          .getMonitoringModel(), "schema_name"));
    stringBuffer.append(TEXT_23);
    // The model ID goes between quotes for getModelID(); the version that follows is written
    // without quotes, so it is emitted as a number.
    stringBuffer.append( getGeneratorContext().getModelID() );
    stringBuffer.append(TEXT_24);
    stringBuffer.append( getGeneratorContext().getModelVersion() );
    stringBuffer.append(TEXT_25);
    return stringBuffer.toString();
  }
}
