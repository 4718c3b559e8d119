/*
 * Produces the Java source of an IssuerBean session bean class that extends IssuerBeanBase and
 * implements SessionBean. It follows the same pattern as the sibling templates: one fixed string
 * ends inside the LOGGER_NAME literal, generate appends the model prefix, and a second fixed
 * string closes the literal and the class. The generated bean builds a new FragmentProcessor for
 * each hierarchy instance ID passed to getProcessor. It takes its reference holder from the
 * singleton produced by ReferenceHolderTemplate.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

/**
 * This template makes the IssuerBean session bean class
 */
public class IssuerBeanTemplate extends ServerGeneratorTemplate {
	/**
	 * Non-null only while create is constructing an instance; the NL initializer copies it at that
	 * moment.
	 */
	protected static String nl;

	/**
	 * Synchronized because nl is shared static state; the finally block resets it so instances
	 * built later through the public constructors use the system separator.
	 */
	public static synchronized IssuerBeanTemplate create(String lineSeparator) {
		nl = lineSeparator;
		try {
			return new IssuerBeanTemplate();
		} finally {
			nl = null;
		}
	}

	/**
	 * Needs to precede TEXT_1 and TEXT_2 in declaration order, since both concatenate it during
	 * initialization.
	 */
	protected final String NL = nl == null ? (System.getProperties()
			.getProperty("line.separator")) : nl;

	/**
	 * Carries the header, package, imports and class head of the generated bean, stopping right
	 * after the opening quote of LOGGER_NAME. The SuppressWarnings list also covers serial because
	 * the generated class implements SessionBean.
	 */
	protected final String TEXT_1 = " "
			+ NL
			+ NL
			+ "/* IBM Confidential"
			+ NL
			+ " * OCO Source Materials"
			+ NL
			+ " * 5724-M24"
			+ NL
			+ " * (C) Copyright IBM Corporation 2005, 2006"
			+ NL
			+ " * The source code for this program is not published or otherwise"
			+ NL
			+ " * divested of its trade secrets, irrespective of what has been"
			+ NL
			+ " * deposited with the U.S. Copyright Office."
			+ NL
			+ " */"
			+ NL
			+ NL
			+ NL
			+ "package com.ibm.wbimonitor.om.runtime.moderator;"
			+ NL
			+ NL
			+ "import java.lang.reflect.Constructor;"
			+ NL
			+ "import java.lang.reflect.InvocationTargetException;"
			+ NL
			+ "import java.util.logging.Logger;"
			+ NL
			+ "import java.util.*;"
			+ NL
			+ NL
			+ "import javax.ejb.CreateException;"
			+ NL
			+ "import javax.naming.Context;"
			+ NL
			+ "import javax.naming.InitialContext;"
			+ NL
			+ "import javax.rmi.PortableRemoteObject;"
			+ NL
			+ "import javax.naming.NamingException;"
			+ NL
			+ "import javax.ejb.SessionBean;"
			+ NL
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
			+ "import com.ibm.wbimonitor.util.EJBLookup;"
			+ NL
			+ "import com.ibm.websphere.logging.WsLevel;"
			+ NL
			+ "import com.ibm.websphere.asynchbeans.WorkManager;"
			+ NL
			+ NL
			+ NL
			+ "@SuppressWarnings({\"unused\", \"serial\"})"
			+ NL
			+ "public class IssuerBean extends IssuerBeanBase implements SessionBean{"
			+ NL
			+ "	public static final String COPYRIGHT=\"(C) Copyright IBM Corporation 2005, 2006.\";  //$NON-NLS-1$"
			+ NL + "	" + NL + "	private static final String LOGGER_NAME = \"";
	/**
	 * Closes the logger name literal; with prefix abc it yields abc.runtime.moderator.IssuerBean.
	 * The generated static block attaches a suppression filter for one bundle key to the logger
	 * before the class's methods run.
	 */
	protected final String TEXT_2 = ".runtime.moderator.IssuerBean\";"
			+ NL
			+ "	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);"
			+ NL
			+ "	"
			+ NL
			+ "	static{"
			+ NL
			+ "		LoggingSuppressionFilter filter = new LoggingSuppressionFilter(LOGGER);"
			+ NL
			+ "		filter.addSuppressionRule(RuntimeBundleKeys.NON_PROCESSING_ERROR_PROCESSING_EVENTS, 5, 10, 5);"
			+ NL
			+ "		LOGGER.setFilter(filter);"
			+ NL
			+ "	}"
			+ NL
			+ "	"
			+ NL
			+ "	protected FragmentProcessorBase getProcessor(String hierarchyInstanceID){"
			+ NL
			+ "		return new FragmentProcessor(hierarchyInstanceID);"
			+ NL
			+ "	}"
			+ NL
			+ "	protected ReferenceHolder getReferenceHolder(){"
			+ NL
			+ "		return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();"
			+ NL + "	}" + NL + "	protected Logger getLogger(){	" + NL
			+ "		return LOGGER;" + NL + "	}" + NL
			+ "	protected String getLoggerName() {" + NL
			+ "		return LOGGER_NAME;" + NL + "	}" + NL + NL + "}";

	/**
	 * Left null by the single-argument constructor; exposed unchanged by getConsumerJavaNamespace.
	 */
	private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;

	/**
	 * Refuses construction without a generator context, since generate reads the model prefix from
	 * it.
	 */
	public IssuerBeanTemplate() {
		throw new RuntimeException("This constructor is not supported.");
	}

	public IssuerBeanTemplate(IServerGeneratorContext generatorContext) {
		super(generatorContext);
	}

	public IssuerBeanTemplate(IServerGeneratorContext generatorContext,
			ConsumerJavaNamespaceHelper consumerJavaNamespace) {
		super(generatorContext);
		this.consumerJavaNamespace = consumerJavaNamespace;
	}

	public ConsumerJavaNamespaceHelper getConsumerJavaNamespace() {
		return consumerJavaNamespace;
	}

	public String generate() throws ServerGeneratorException {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(TEXT_1);
		// The prefix goes in verbatim, so it has to be valid inside a Java string literal; null
		// becomes the text null.
		stringBuffer.append(getGeneratorContext().getModelPrefix());
		stringBuffer.append(TEXT_2);
		return stringBuffer.toString();
	}
}
