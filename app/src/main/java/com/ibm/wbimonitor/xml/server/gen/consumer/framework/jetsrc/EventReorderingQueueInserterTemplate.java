/*
 * Produces the Java source of an EventReorderingQueueInserter class whose only varying part is the
 * model prefix inside its logger name. generate() appends TEXT_1, the prefix from the generator
 * context, and TEXT_2. create(...) passes a line separator to the NL field through the static nl
 * before building an instance.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

public class EventReorderingQueueInserterTemplate extends ServerGeneratorTemplate {

/**
 * Read only by the NL field initializer during construction.
 */
protected static String nl;
/**
 * Synchronized because nl is shared; it is set before construction and reset to null afterward, so
 * later instances use the system separator.
 */
public static synchronized EventReorderingQueueInserterTemplate create(String lineSeparator)
{
  nl = lineSeparator;
  EventReorderingQueueInserterTemplate result = new EventReorderingQueueInserterTemplate();
  nl = null;
  return result;
}

/**
 * Evaluated before the TEXT_* fields, which depend on it; a null nl means the system line
 * separator.
 */
protected final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;
  /**
   * Ends just after the opening quote of LOGGER_NAME, so the appended prefix starts the logger
   * name; with prefix "abc" it becomes "abc.runtime.moderator.EventReorderingQueueInserter".
   */
  protected final String TEXT_1 = " " + NL + "" + NL + "/* Sample Vendor Confidential" + NL + " * OCO Source Materials" + NL + " * 5724-M24" + NL + " * (C) Copyright Sample Vendor 2005, 2006" + NL + " * The source code for this program is not published or otherwise" + NL + " * divested of its trade secrets, irrespective of what has been" + NL + " * deposited with the U.S. Copyright Office." + NL + " */" + NL + "" + NL + "" + NL + "package com.ibm.wbimonitor.om.runtime.moderator;" + NL + "" + NL + "import java.lang.reflect.Constructor;" + NL + "import java.lang.reflect.InvocationTargetException;" + NL + "import java.util.logging.Logger;" + NL + "import java.util.*;" + NL + "" + NL + "import javax.ejb.CreateException;" + NL + "import javax.naming.Context;" + NL + "import javax.naming.InitialContext;" + NL + "import javax.rmi.PortableRemoteObject;" + NL + "import javax.naming.NamingException;" + NL + "" + NL + "import com.ibm.wbimonitor.observationmgr.exception.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.*;" + NL + "import com.ibm.wbimonitor.om.runtime.*;" + NL + "import com.ibm.wbimonitor.util.QueueTimerJ2EE;" + NL + "import com.ibm.wbimonitor.util.EJBLookup;" + NL + "import com.ibm.websphere.logging.WsLevel;" + NL + "import com.ibm.websphere.asynchbeans.WorkManager;" + NL + "" + NL + "" + NL + "@SuppressWarnings(\"unused\")" + NL + "public class EventReorderingQueueInserter extends EventReorderingQueueInserterBase{" + NL + "\tpublic static final String COPYRIGHT=\"(C) Copyright Sample Vendor 2005, 2006.\";  //$NON-NLS-1$" + NL + "\t" + NL + "\tprivate static final String LOGGER_NAME = \"";
  /**
   * The generated HAS_FAILED is static, so hasFailed and setFailed share one flag across all
   * generated instances. Each call to getEventReorderingReadiness builds a new
   * EventReorderingReadiness for the given root instance id and timer.
   */
  protected final String TEXT_2 = ".runtime.moderator.EventReorderingQueueInserter\";" + NL + "\tprivate static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);" + NL + "\tprivate static boolean HAS_FAILED = false;" + NL + "" + NL + "\tpublic EventReorderingQueueInserter(Map<String, ? extends Collection<FragmentEntry>> hierarchyInstanceIDToEventAndInfos) {" + NL + "\t\tsuper(hierarchyInstanceIDToEventAndInfos);" + NL + "\t\t" + NL + "\t\tfinal String METHOD = \"EventReorderingQueueInserter()\";" + NL + "\t\tif (getLogger().isLoggable(WsLevel.FINER))  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, \"Entry\");" + NL + "\t\t" + NL + "\t}" + NL + "" + NL + "\tprotected boolean hasFailed(){" + NL + "\t\treturn HAS_FAILED;" + NL + "\t}" + NL + "\tprotected void setFailed(boolean failed){" + NL + "\t\tHAS_FAILED = failed;" + NL + "\t}" + NL + "" + NL + "\tprotected EventReorderingReadinessBase getEventReorderingReadiness(String rootInstanceID, QueueTimerJ2EE timer){" + NL + "\t\treturn new EventReorderingReadiness(rootInstanceID, timer);" + NL + "\t}" + NL + "\tprotected Logger getLogger(){\t" + NL + "\t\treturn LOGGER;" + NL + "\t}" + NL + "\tprotected String getLoggerName() {" + NL + "\t\treturn LOGGER_NAME;" + NL + "\t}" + NL + "\tprotected ReferenceHolder getReferenceHolder(){" + NL + "\t\treturn com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();" + NL + "\t}" + NL + "" + NL + "}";

	/**
	 * Stays null unless the two-argument constructor is used; it is only stored and returned.
	 */
	private ConsumerJavaNamespaceHelper consumerJavaNamespace = null; 

	/**
	 * A generator context is required, so this constructor always throws.
	 */
	public EventReorderingQueueInserterTemplate() {
		throw new RuntimeException("This constructor is not supported.");
	}
	
	/**
	 * Leaves consumerJavaNamespace null.
	 */
	public EventReorderingQueueInserterTemplate(IServerGeneratorContext generatorContext){
		super(generatorContext);
	}
	
	/**
	 * Keeps the helper only for getConsumerJavaNamespace(); generate() does not read it.
	 */
	public EventReorderingQueueInserterTemplate(IServerGeneratorContext generatorContext, ConsumerJavaNamespaceHelper consumerJavaNamespace){
		super(generatorContext);
		this.consumerJavaNamespace = consumerJavaNamespace;
	}
	
	public ConsumerJavaNamespaceHelper getConsumerJavaNamespace() {
		return consumerJavaNamespace;
	}

	/**
	 * Reads nothing from the model besides the prefix, so the output differs between models only
	 * in the logger name.
	 */
	public String generate() throws ServerGeneratorException
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    // Must come between TEXT_1 and TEXT_2, which open and close the logger-name literal around it.
    stringBuffer.append(getGeneratorContext().getModelPrefix());
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
