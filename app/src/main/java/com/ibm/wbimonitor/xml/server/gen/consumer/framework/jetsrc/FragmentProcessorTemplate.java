/*
 * Produces the Java source of a FragmentProcessor class extending FragmentProcessorBase, whose
 * logger name starts with the model prefix from the generator context. The source is kept as two
 * fixed strings built with the chosen line separator, and generate joins them around the prefix.
 * The generated class returns a new FragmentInserter for its map of hierarchy instance IDs to
 * fragment entries. It takes its reference holder from the singleton that ReferenceHolderTemplate
 * emits.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

/**
 * This template produces the com.ibm.wbimonitor.om.runtime.moderator.FragmentProcessor
 * sub-class.
 */
public class FragmentProcessorTemplate extends ServerGeneratorTemplate
{
/**
 * Holds the separator given to create only while create builds an instance, so the NL initializer
 * can read it; it is null at all other times.
 */
protected static String nl;
/**
 * Synchronized so two callers cannot overwrite each other's separator between setting nl and
 * constructing. The finally block resets nl even when construction throws, so later instances fall
 * back to the system separator.
 */
public static synchronized FragmentProcessorTemplate create(String lineSeparator)
{
  nl = lineSeparator;
  try {
    return new FragmentProcessorTemplate();
  } finally {
    nl = null;
  }
}
/**
 * Evaluated once per instance during field initialization, and must stay declared ahead of TEXT_1
 * and TEXT_2, whose initializers use it. Built through a public constructor, nl is normally null,
 * so this is the line.separator system property.
 */
protected final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
/**
 * Everything up to the opening quote of the generated LOGGER_NAME literal: header comment,
 * package, imports and class head. The literal is left open so that the prefix becomes its first
 * characters.
 */
protected final String TEXT_1 = " " + NL + NL + "/* IBM Confidential" + NL + " * OCO Source Materials" + NL + " * 5724-M24" + NL + " * (C) Copyright IBM Corporation 2005, 2006" + NL + " * The source code for this program is not published or otherwise" + NL + " * divested of its trade secrets, irrespective of what has been" + NL + " * deposited with the U.S. Copyright Office." + NL + " */" + NL + NL + NL + "package com.ibm.wbimonitor.om.runtime.moderator;" + NL + NL + "import java.lang.reflect.Constructor;" + NL + "import java.lang.reflect.InvocationTargetException;" + NL + "import java.util.logging.Logger;" + NL + "import java.util.*;" + NL + NL + "import javax.ejb.CreateException;" + NL + "import javax.naming.Context;" + NL + "import javax.naming.InitialContext;" + NL + "import javax.rmi.PortableRemoteObject;" + NL + "import javax.naming.NamingException;" + NL + NL + "import com.ibm.wbimonitor.observationmgr.exception.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.*;" + NL + "import com.ibm.wbimonitor.om.runtime.*;" + NL + "import com.ibm.wbimonitor.util.QueueTimerJ2EE;" + NL + "import com.ibm.wbimonitor.util.EJBLookup;" + NL + "import com.ibm.websphere.logging.WsLevel;" + NL + "import com.ibm.websphere.asynchbeans.WorkManager;" + NL + NL + NL + "@SuppressWarnings(\"unused\")" + NL + "public class FragmentProcessor extends FragmentProcessorBase{" + NL + "	public static final String COPYRIGHT=\"(C) Copyright IBM Corporation 2005, 2006.\";  //$NON-NLS-1$" + NL + "	" + NL + "	private static final String LOGGER_NAME = \"";
  /**
   * Closes the LOGGER_NAME literal and finishes the class; with prefix abc the generated line
   * reads LOGGER_NAME = "abc.runtime.moderator.FragmentProcessor". The generated static block
   * attaches a suppression filter for one bundle key to the logger.
   */
  protected final String TEXT_2 = ".runtime.moderator.FragmentProcessor\";" + NL + "	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);" + NL + NL + "	static{" + NL + "		LoggingSuppressionFilter filter = new LoggingSuppressionFilter(LOGGER);" + NL + "		filter.addSuppressionRule(RuntimeBundleKeys.NON_PROCESSING_ERROR_ISSUING_FRAGMENT, 10, 30, 5);" + NL + "		LOGGER.setFilter(filter);" + NL + "	}" + NL + NL + "	public FragmentProcessor(String hierarchyInstanceID){" + NL + "		super(hierarchyInstanceID);" + NL + "	}" + NL + NL + "	protected FragmentInserterBase getFragmentInserter(Map<String, Collection<FragmentEntry>> hierarchyInstanceIDToEventAndInfos) throws OMRuntimeException{" + NL + "		final String METHOD = \"getFragmentInserter()\";" + NL + "		if (getLogger().isLoggable(WsLevel.FINER))  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, \"Entry\");" + NL + "		" + NL + "		return new FragmentInserter(hierarchyInstanceIDToEventAndInfos);" + NL + "	}" + NL + NL + "	protected Logger getLogger(){	" + NL + "		return LOGGER;" + NL + "	}" + NL + "	protected String getLoggerName() {" + NL + "		return LOGGER_NAME;" + NL + "	}" + NL + "	protected ReferenceHolder getReferenceHolder(){" + NL + "		return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();" + NL + "	}" + NL + NL + "}";
  
  /**
   * Stays null when the one-argument constructor is used; the getter returns whatever was passed
   * in.
   */
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;
  
  public FragmentProcessorTemplate(){
	  throw new RuntimeException("This constructor is not supported.");
  }
  
  public FragmentProcessorTemplate(IServerGeneratorContext generatorContext){
	  super(generatorContext);
  }
  
  public FragmentProcessorTemplate(IServerGeneratorContext generatorContext, ConsumerJavaNamespaceHelper consumerJavaNamespace){
	  super(generatorContext);
	  this.consumerJavaNamespace = consumerJavaNamespace;
  }

  public ConsumerJavaNamespaceHelper getConsumerJavaNamespace(){
	  return consumerJavaNamespace;
  }
  
  public String generate() throws ServerGeneratorException
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    // The prefix is inserted verbatim, so it must be text that is legal inside a Java string
    // literal; a null prefix appends the four characters null.
    stringBuffer.append(getGeneratorContext().getModelPrefix());
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
