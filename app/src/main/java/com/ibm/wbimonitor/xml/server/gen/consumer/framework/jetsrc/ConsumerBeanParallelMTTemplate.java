/*
 * Produces the Java source of a ConsumerBeanParallelMT EJB class. The emitted class hands out
 * blocks of sequence IDs to consuming threads and builds EventDeserializerMT work items. The only
 * variable part is the logger name, whose leading segment is the model prefix from the generator
 * context. As in the sibling templates, the static nl is read while a new instance initializes its
 * NL field, so create sets it just before construction and clears it right after. Without it the
 * platform line separator is used.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

public class ConsumerBeanParallelMTTemplate extends ServerGeneratorTemplate
{

  /**
   * Shared across threads; only consulted during field initialization of a new instance.
   */
  protected static String nl;
  /**
   * Synchronized so that setting nl, constructing, and resetting nl happen as one step relative to
   * other callers.
   */
  public static synchronized ConsumerBeanParallelMTTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    ConsumerBeanParallelMTTemplate result = new ConsumerBeanParallelMTTemplate();
    nl = null;
    return result;
  }

  /**
   * Fixed per instance; both TEXT constants are built from it, so the emitted source uses one line
   * separator throughout.
   */
  protected final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Ends inside the LOGGER_NAME string literal so that the model prefix becomes its leading
   * segment.
   */
  protected final String TEXT_1 = " " + NL + NL + "/* Northwind Systems Confidential" + NL + " * OCO Source Materials" + NL + " * 5724-M24" + NL + " * (C) Copyright Northwind Systems 2005, 2006" + NL + " * The source code for this program is not published or otherwise" + NL + " * divested of its trade secrets, irrespective of what has been" + NL + " * deposited with the U.S. Copyright Office." + NL + " */" + NL + NL + NL + "package com.ibm.wbimonitor.om.runtime.moderator;" + NL + NL + "import java.lang.reflect.Constructor;" + NL + "import java.lang.reflect.InvocationTargetException;" + NL + "import java.util.*;" + NL + "import java.util.logging.Logger;" + NL + NL + "import javax.ejb.CreateException;" + NL + "import javax.naming.Context;" + NL + "import javax.naming.InitialContext;" + NL + "import javax.rmi.PortableRemoteObject;" + NL + "import javax.naming.NamingException;" + NL + NL + "import com.ibm.wbimonitor.observationmgr.exception.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.modellogic.*;" + NL + "import com.ibm.wbimonitor.om.runtime.*;" + NL + "import com.ibm.wbimonitor.util.EJBLookup;" + NL + "import com.ibm.websphere.logging.WsLevel;" + NL + "import com.ibm.websphere.asynchbeans.Work;" + NL + "import javax.jms.Message;" + NL + NL + NL + "@SuppressWarnings({\"unused\", \"serial\"})" + NL + "public class ConsumerBeanParallelMT extends ConsumerBeanParallelMTBase{" + NL + "	public static final String COPYRIGHT=\"(C) Copyright Northwind Systems 2005, 2006.\";  //$NON-NLS-1$" + NL + "	" + NL + "	private static final String LOGGER_NAME = \"";
  /**
   * Completes the logger name with .runtime.moderator.ConsumerDaemonParallelMT; a prefix of abc
   * yields abc.runtime.moderator.ConsumerDaemonParallelMT, which differs from the emitted class
   * name. In the emitted code, maxToConsume is set on first use to the optimal event count times
   * MAX_CBES_PER_JMS_MSG. A static synchronized method then returns the current start and advances
   * it by that amount. With a block size of 40 and a start of 0, successive calls return 0, 40 and
   * 80.
   */
  protected final String TEXT_2 = ".runtime.moderator.ConsumerDaemonParallelMT\";" + NL + "	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);" + NL + NL + "	/**" + NL + "	 * A running long used to assign IDs. It is static so that its value will be" + NL + "	 * shared across all consuming threads in a JVM, thereby ensuring a" + NL + "	 * montonically increasing number as long as no two threads access it at the" + NL + "	 * same time. We are guaranteed this won't happen since we want to preserve" + NL + "	 * the order in which events were put on the queue." + NL + "	 * " + NL + "	 */" + NL + "	protected static long nextStartOfAssignedID = 0;" + NL + "	protected static int maxToConsume = -1;" + NL + NL + "	public void ejbCreate() throws CreateException {" + NL + "		super.ejbCreate();" + NL + "	}" + NL + NL + "	protected long findStartOfNextAssignedSequenceIDBatch(){" + NL + "		if (maxToConsume <= 0){" + NL + "			maxToConsume = getReferenceHolder().getConfig().getOptimalEventCount() * ConsumerBeanSerialMTBase.MAX_CBES_PER_JMS_MSG;" + NL + "		}" + NL + "		return ConsumerBeanParallelMT.getStartOfNextAssignedSequenceIDBatch_ThreadSafe(maxToConsume);" + NL + "	}" + NL + "	private static synchronized long getStartOfNextAssignedSequenceIDBatch_ThreadSafe(int maxToConsume){" + NL + "		long ret = ConsumerBeanParallelMT.nextStartOfAssignedID;" + NL + "		ConsumerBeanParallelMT.nextStartOfAssignedID += maxToConsume;" + NL + "		" + NL + "		return ret;" + NL + "	}" + NL + "	public void setInitialCurrAssignedSequenceID(long initialAssignedSequenceID){" + NL + "		ConsumerBeanParallelMT.nextStartOfAssignedID = initialAssignedSequenceID;" + NL + "	}" + NL + NL + "	protected ReferenceHolder getReferenceHolder(){" + NL + "		return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();" + NL + "	}" + NL + NL + "	protected Work getEventDeserializer(Message firstMsg, long nextAssignedSequenceID, Map<String, SortedSet<FragmentEntry>> rootInstanceIDToFragmentEntries, FragmentEntryPersistenceManager fragmentEntryPersistence, Comparator<FragmentEntry> fragmentEntryComparator) {" + NL + "		return new EventDeserializerMT(firstMsg, nextAssignedSequenceID, rootInstanceIDToFragmentEntries, fragmentEntryPersistence, fragmentEntryComparator, this.getBatchID());" + NL + "	}" + NL + NL + "	protected Logger getLogger(){	" + NL + "		return LOGGER;" + NL + "	}" + NL + "	protected String getLoggerName() {" + NL + "		return LOGGER_NAME;" + NL + "	}" + NL + "	" + NL + "}";

  /**
   * Set only by the two-argument constructor and only exposed through the getter; generate does
   * not use it.
   */
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;

  /**
   * Always throws; instances need a generator context.
   */
  public ConsumerBeanParallelMTTemplate()
  {
    throw new RuntimeException( "This constructor is not supported." );
  }

  public ConsumerBeanParallelMTTemplate( IServerGeneratorContext generatorContext )
  {
    super( generatorContext );
  }

  public ConsumerBeanParallelMTTemplate( IServerGeneratorContext generatorContext,  ConsumerJavaNamespaceHelper consumerJavaNamespace )
  {
    super( generatorContext );
    this.consumerJavaNamespace = consumerJavaNamespace;
  }

  public ConsumerJavaNamespaceHelper getConsumerJavaNamespace(){ return this.consumerJavaNamespace ; }

  /**
   * Emits the first fixed block, then the model prefix, then the rest. There is no trailing
   * separator, so the output ends at the class's closing brace.
   */
  public String generate() throws ServerGeneratorException
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(getGeneratorContext().getModelPrefix());
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
