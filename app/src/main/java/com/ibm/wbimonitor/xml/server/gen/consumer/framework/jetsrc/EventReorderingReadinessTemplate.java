/*
 * Produces the Java source text of a generated EventReorderingReadiness class. That class
 * subclasses EventReorderingReadinessBase, hands out FragmentInserter instances, and supplies its
 * own logger and reference holder. The source is held as two fixed string pieces, and generate()
 * joins them around the model prefix from the generator context, which completes the logger name.
 * The line separator inside those pieces is fixed when the instance is built.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

public class EventReorderingReadinessTemplate extends ServerGeneratorTemplate
{

  /**
   * Hand-off slot that the NL field initializer reads while create() is constructing an instance.
   * It is set back to null right after construction, so the context constructors normally see null
   * here.
   */
  protected static String nl;
  /**
   * Synchronized because nl is one static shared by every caller. Holding the class lock keeps one
   * caller's separator from reaching an instance built for another caller.
   */
  public static synchronized EventReorderingReadinessTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    EventReorderingReadinessTemplate result = new EventReorderingReadinessTemplate();
    nl = null;
    return result;
  }

  /**
   * Evaluated during construction, before the constructor body runs, so it captures whatever nl
   * holds at that moment. For example, a call of create("\n") gives "\n" here, while the context
   * constructors see nl as null and take the line.separator system property.
   */
  protected final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Everything in the generated class up to the opening quote of LOGGER_NAME: a leading space and
   * blank lines, a license header, the package and imports, and the class declaration. It stops in
   * the middle of a string literal so that the model prefix can follow directly.
   */
  protected final String TEXT_1 = " " + NL + NL + "/* IBM Confidential" + NL + " * OCO Source Materials" + NL + " * 5724-M24" + NL + " * (C) Copyright IBM Corporation 2005, 2006" + NL + " * The source code for this program is not published or otherwise" + NL + " * divested of its trade secrets, irrespective of what has been" + NL + " * deposited with the U.S. Copyright Office." + NL + " */" + NL + NL + NL + "package com.ibm.wbimonitor.om.runtime.moderator;" + NL + NL + "import java.lang.reflect.Constructor;" + NL + "import java.lang.reflect.InvocationTargetException;" + NL + "import java.util.logging.Logger;" + NL + "import java.util.*;" + NL + NL + "import javax.ejb.CreateException;" + NL + "import javax.naming.Context;" + NL + "import javax.naming.InitialContext;" + NL + "import javax.rmi.PortableRemoteObject;" + NL + "import javax.naming.NamingException;" + NL + NL + "import com.ibm.wbimonitor.observationmgr.exception.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.*;" + NL + "import com.ibm.wbimonitor.om.runtime.*;" + NL + "import com.ibm.wbimonitor.util.QueueTimerJ2EE;" + NL + "import com.ibm.wbimonitor.util.EJBLookup;" + NL + "import com.ibm.websphere.logging.WsLevel;" + NL + "import com.ibm.websphere.asynchbeans.WorkManager;" + NL + NL + NL + "@SuppressWarnings(\"unused\")" + NL + "public class EventReorderingReadiness extends EventReorderingReadinessBase{" + NL + "	public static final String COPYRIGHT=\"(C) Copyright IBM Corporation 2005, 2006.\";  //$NON-NLS-1$" + NL + "	" + NL + "	private static final String LOGGER_NAME = \"";
  /**
   * Closes the LOGGER_NAME literal and finishes the class. With a model prefix of "m1", the logger
   * name becomes "m1.runtime.moderator.EventReorderingReadiness". The generated
   * getFragmentInserter passes its map straight to the FragmentInserter constructor. The text ends
   * at the final brace with no trailing line break.
   */
  protected final String TEXT_2 = ".runtime.moderator.EventReorderingReadiness\";" + NL + "	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);" + NL + NL + "	public EventReorderingReadiness(String hierarchyInstanceID, QueueTimerJ2EE timer){" + NL + "		super(hierarchyInstanceID, timer);" + NL + "	}" + NL + NL + "	protected FragmentInserterBase getFragmentInserter(Map<String, Collection<FragmentEntry>> hierarchyInstanceIDToEventAndInfos){" + NL + "		final String METHOD = \"getFragmentInserter()\";" + NL + "		if (getLogger().isLoggable(WsLevel.FINER))  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, \"Entry\");" + NL + "		" + NL + "		return new FragmentInserter(hierarchyInstanceIDToEventAndInfos);" + NL + "	}" + NL + "	protected Logger getLogger(){	" + NL + "		return LOGGER;" + NL + "	}" + NL + "	protected String getLoggerName() {" + NL + "		return LOGGER_NAME;" + NL + "	}" + NL + "	protected ReferenceHolder getReferenceHolder(){" + NL + "		return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();" + NL + "	}" + NL + NL + "}";
  /**
   * Returned only through getConsumerJavaNamespace; generate() does not read it, and it stays null
   * when the single-argument constructor is used.
   */
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;

  public EventReorderingReadinessTemplate()
  {
    // Construction without a generator context is refused, because generate() needs
    // getGeneratorContext() to supply the model prefix.
    throw new RuntimeException("This constructor is not supported.");
  }//end constructor

  public EventReorderingReadinessTemplate(IServerGeneratorContext generatorContext)
  {
    super(generatorContext);
  }//end constructor

  public EventReorderingReadinessTemplate(IServerGeneratorContext generatorContext, ConsumerJavaNamespaceHelper consumerJavaNamespace)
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
    // Output is TEXT_1, then the model prefix, then TEXT_2. The prefix is copied verbatim into a
    // Java string literal, so it must not contain a double quote, a backslash or a line break if
    // the generated source is to compile.
    StringBuffer stringBuffer = new StringBuffer();
stringBuffer.append(TEXT_1);
stringBuffer.append(getGeneratorContext().getModelPrefix());
stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
