/*
 * Produces the Java source text of a generated FragmentInserter class, the type that the generated
 * EventReorderingReadiness instantiates. The generated class extends FragmentInserterBase, creates
 * FragmentReadiness and FragmentProcessor objects for a hierarchy instance ID, and keeps a failure
 * flag. As in the related templates, generate() splices the model prefix from the generator
 * context between two fixed text pieces to name the logger.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

public class FragmentInserterTemplate extends ServerGeneratorTemplate
{

  /**
   * Holds the separator passed to create() only while construction is under way, so that the NL
   * initializer can pick it up.
   */
  protected static String nl;
  /**
   * Synchronized because nl is a single static shared by all callers of create().
   */
  public static synchronized FragmentInserterTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try
    {
      FragmentInserterTemplate result = new FragmentInserterTemplate();
      return result;
    }
    finally
    {
      // Runs even when construction throws, so a separator from a failed call cannot reach the
      // next instance built by a context constructor.
      nl = null;
    }
  }

  /**
   * Fixed at construction: the value create() placed in nl, or the line.separator system property
   * when nl is null.
   */
  protected final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Opening of the generated class: leading blank lines, license header, package, imports and the
   * class declaration. It ends just inside the LOGGER_NAME string literal, where the model prefix
   * is inserted.
   */
  protected final String TEXT_1 = " " + NL + NL + "/* IBM Confidential" + NL + " * OCO Source Materials" + NL + " * 5724-M24" + NL + " * (C) Copyright IBM Corporation 2005, 2006" + NL + " * The source code for this program is not published or otherwise" + NL + " * divested of its trade secrets, irrespective of what has been" + NL + " * deposited with the U.S. Copyright Office." + NL + " */" + NL + NL + NL + "package com.ibm.wbimonitor.om.runtime.moderator;" + NL + NL + "import java.lang.reflect.Constructor;" + NL + "import java.lang.reflect.InvocationTargetException;" + NL + "import java.util.logging.Logger;" + NL + "import java.util.*;" + NL + NL + "import javax.ejb.CreateException;" + NL + "import javax.naming.Context;" + NL + "import javax.naming.InitialContext;" + NL + "import javax.rmi.PortableRemoteObject;" + NL + "import javax.naming.NamingException;" + NL + NL + "import com.ibm.wbimonitor.observationmgr.exception.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.*;" + NL + "import com.ibm.wbimonitor.om.runtime.*;" + NL + "import com.ibm.wbimonitor.util.QueueTimerJ2EE;" + NL + "import com.ibm.wbimonitor.util.EJBLookup;" + NL + "import com.ibm.websphere.logging.WsLevel;" + NL + "import com.ibm.websphere.asynchbeans.WorkManager;" + NL + NL + NL + "@SuppressWarnings(\"unused\")" + NL + "public class FragmentInserter extends FragmentInserterBase{" + NL + "	public static final String COPYRIGHT=\"(C) Copyright IBM Corporation 2005, 2006.\";  //$NON-NLS-1$" + NL + "	" + NL + "	private static final String LOGGER_NAME = \"";
  /**
   * Completes the class after the prefix, so "m1" gives the logger name
   * "m1.runtime.moderator.FragmentInserter". HAS_FAILED is a static in the generated class, so
   * setFailed on any FragmentInserter changes hasFailed for all of them. The constructor takes
   * Map<String, ? extends Collection<FragmentEntry>>, which accepts the Map<String,
   * Collection<FragmentEntry>> that the generated EventReorderingReadiness passes in.
   */
  protected final String TEXT_2 = ".runtime.moderator.FragmentInserter\";" + NL + "	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);" + NL + "	private static boolean HAS_FAILED = false;" + NL + NL + "	public FragmentInserter(Map<String, ? extends Collection<FragmentEntry>> hierarchyInstanceIDToEventAndInfos) {" + NL + "		super(hierarchyInstanceIDToEventAndInfos);" + NL + "		" + NL + "		final String METHOD = \"FragmentCacheInserter()\";" + NL + "		if (getLogger().isLoggable(WsLevel.FINER))  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, \"Entry\");" + NL + "		" + NL + "	}" + NL + "	protected boolean hasFailed(){" + NL + "		return HAS_FAILED;" + NL + "	}" + NL + "	protected void setFailed(boolean failed){" + NL + "		HAS_FAILED = failed;" + NL + "	}" + NL + NL + "	protected FragmentReadinessBase getReadiness(String hierarchyInstanceID, FragmentReadinessChecker checker, QueueTimerJ2EE timer){" + NL + "		return new FragmentReadiness(hierarchyInstanceID, checker, timer);" + NL + "	}" + NL + "	protected FragmentProcessorBase getProcessor(String hierarchyInstanceID){" + NL + "		return new FragmentProcessor(hierarchyInstanceID);" + NL + "	}" + NL + "	protected Logger getLogger(){	" + NL + "		return LOGGER;" + NL + "	}" + NL + "	protected String getLoggerName() {" + NL + "		return LOGGER_NAME;" + NL + "	}" + NL + "	protected ReferenceHolder getReferenceHolder(){" + NL + "		return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();" + NL + "	}" + NL + NL + "}";
  /**
   * Available to callers through getConsumerJavaNamespace; generate() never consults it, and it is
   * null unless the two-argument constructor is used.
   */
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;

  public FragmentInserterTemplate()
  {
    // Rejected so that no instance exists without the generator context that generate() depends
    // on.
    throw new RuntimeException("This constructor is not supported.");
  }//end constructor

  public FragmentInserterTemplate(IServerGeneratorContext generatorContext)
  {
    super(generatorContext);
  }//end constructor

  public FragmentInserterTemplate(IServerGeneratorContext generatorContext, ConsumerJavaNamespaceHelper consumerJavaNamespace)
  {
    super(generatorContext);
    this.consumerJavaNamespace = consumerJavaNamespace;
  }//end constructor

  public ConsumerJavaNamespaceHelper getConsumerJavaNamespace()
  {
    return consumerJavaNamespace;
  }//end method

  public String generate() throws ServerGeneratorException
  {
    // Output is TEXT_1, then the model prefix, then TEXT_2, with no trailing line break after the
    // final brace. The prefix goes verbatim into a Java string literal, so it must be free of
    // quotes, backslashes and line breaks.
    StringBuffer stringBuffer = new StringBuffer();
stringBuffer.append(TEXT_1);
stringBuffer.append(getGeneratorContext().getModelPrefix());
stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
