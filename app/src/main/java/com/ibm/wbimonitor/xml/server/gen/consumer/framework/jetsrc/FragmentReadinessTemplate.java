/*
 * Produces the Java source of a FragmentReadiness class extending FragmentReadinessBase, laid out
 * as fixed text, then the model prefix, then fixed text. The generated constructor forwards a
 * hierarchy instance ID, a readiness checker and a QueueTimerJ2EE timer to the base class. Its
 * getProcessor returns a new FragmentProcessor, the class FragmentProcessorTemplate emits into the
 * same package, so the two outputs are used together.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

/**
 * This template produces the com.ibm.wbimonitor.om.runtime.moderator.FragmentReadiness
 * sub-class.
 */
public class FragmentReadinessTemplate extends ServerGeneratorTemplate {
	/**
	 * Set by create only for the span of one construction so the NL initializer sees it; reset to
	 * null afterwards.
	 */
	protected static String nl;
	/**
	 * Synchronized so concurrent callers cannot swap separators mid-construction; the finally
	 * block clears nl whether or not the constructor throws.
	 */
	public static synchronized FragmentReadinessTemplate create(
			String lineSeparator) {
		nl = lineSeparator;
		try {
			FragmentReadinessTemplate result = new FragmentReadinessTemplate();
			return result;
		} finally {
			nl = null;
		}
	}

	/**
	 * Must remain declared before TEXT_1 and TEXT_2, which read it in their initializers. Without
	 * a separator from create, it takes the line.separator system property.
	 */
	protected final String NL = nl == null ? (System.getProperties()
			.getProperty("line.separator")) : nl;

	/**
	 * Ends just after the opening quote of the generated LOGGER_NAME literal, so the prefix
	 * appended by generate becomes the start of the logger name.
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
			+ NL + " * deposited with the U.S. Copyright Office." + NL + " */"
			+ NL + NL + NL
			+ "package com.ibm.wbimonitor.om.runtime.moderator;" + NL + NL
			+ "import java.lang.reflect.Constructor;" + NL
			+ "import java.lang.reflect.InvocationTargetException;" + NL
			+ "import java.util.logging.Logger;" + NL + "import java.util.*;"
			+ NL + NL + "import javax.ejb.CreateException;" + NL
			+ "import javax.naming.Context;" + NL
			+ "import javax.naming.InitialContext;" + NL
			+ "import javax.rmi.PortableRemoteObject;" + NL
			+ "import javax.naming.NamingException;" + NL + NL
			+ "import com.ibm.wbimonitor.observationmgr.exception.*;" + NL
			+ "import com.ibm.wbimonitor.observationmgr.runtime.moderator.*;"
			+ NL
			+ "import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.*;"
			+ NL + "import com.ibm.wbimonitor.observationmgr.runtime.*;" + NL
			+ "import com.ibm.wbimonitor.om.runtime.*;" + NL
			+ "import com.ibm.wbimonitor.util.QueueTimerJ2EE;" + NL
			+ "import com.ibm.wbimonitor.util.EJBLookup;" + NL
			+ "import com.ibm.websphere.logging.WsLevel;" + NL
			+ "import com.ibm.websphere.asynchbeans.WorkManager;" + NL + NL
			+ NL
			+ "@SuppressWarnings(\"unused\")"
			+ NL
			+ "public class FragmentReadiness extends FragmentReadinessBase{"
			+ NL
			+ "	public static final String COPYRIGHT=\"(C) Copyright IBM Corporation 2005, 2006.\";  //$NON-NLS-1$"
			+ NL + "	" + NL + "	private static final String LOGGER_NAME = \"";
	/**
	 * Closes that literal; with prefix abc the generated logger name is
	 * abc.runtime.moderator.FragmentReadiness. The generated class has no suppression filter,
	 * unlike FragmentProcessor and IssuerBean.
	 */
	protected final String TEXT_2 = ".runtime.moderator.FragmentReadiness\";"
			+ NL
			+ "	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);"
			+ NL + NL
			+ "	public FragmentReadiness(String hierarchyInstanceID, FragmentReadinessChecker checker, QueueTimerJ2EE timer){"
			+ NL + "		super(hierarchyInstanceID, checker, timer);" + NL
			+ "	}" + NL + NL
			+ "	protected FragmentProcessorBase getProcessor(String hierarchyInstanceID){"
			+ NL + "		return new FragmentProcessor(hierarchyInstanceID);"
			+ NL + "	}" + NL + "	protected Logger getLogger(){	" + NL
			+ "		return LOGGER;" + NL + "	}" + NL
			+ "	protected String getLoggerName() {" + NL
			+ "		return LOGGER_NAME;" + NL + "	}" + NL
			+ "	protected ReferenceHolder getReferenceHolder(){" + NL
			+ "		return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();"
			+ NL + "	}" + NL + NL + "}";

	/**
	 * Null unless the two-argument constructor supplies a helper.
	 */
	private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;

	/**
	 * Rejects construction without a generator context, which generate needs for the model prefix.
	 */
	public FragmentReadinessTemplate() {
		throw new RuntimeException("This constructor is not supported.");
	}

	public FragmentReadinessTemplate(IServerGeneratorContext generatorContext) {
		super(generatorContext);
	}

	public FragmentReadinessTemplate(
			IServerGeneratorContext generatorContext,
			ConsumerJavaNamespaceHelper consumerJavaNamespace) {
		super(generatorContext);
		this.consumerJavaNamespace = consumerJavaNamespace;
	}
	
	public ConsumerJavaNamespaceHelper getConsumerJavaNamespace(){
		return consumerJavaNamespace;
	}

	public String generate() throws ServerGeneratorException {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(TEXT_1);
		// Appended verbatim between the two halves; a null prefix would appear as the text null
		// inside the generated literal.
		stringBuffer.append(getGeneratorContext().getModelPrefix());
		stringBuffer.append(TEXT_2);
		return stringBuffer.toString();
	}
}
