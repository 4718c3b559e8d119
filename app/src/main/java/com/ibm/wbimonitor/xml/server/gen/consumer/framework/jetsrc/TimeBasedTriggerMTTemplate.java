/*
 * Builds the Java source text of a generated time-based trigger class by joining two fixed text
 * blocks around the model prefix taken from the generator context. The static line separator set
 * by create is read once, by each instance's NL field initializer, during construction. Both text
 * blocks are built with that NL value. generate splices the prefix into the generated class's
 * logger name literal.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

/**
 * This class is a template for TimeBasedTriggerMT.java.
 */
public class TimeBasedTriggerMTTemplate extends ServerGeneratorTemplate {
	/**
	 * Shared by every instance and only meant to hold a value while create is constructing one;
	 * otherwise it stays null.
	 */
	protected static String nl;
	/**
	 * Synchronized so that two callers cannot overwrite each other's separator between setting it
	 * and constructing. The finally block clears it even if construction throws, so later
	 * instances fall back to the system separator.
	 */
	public static synchronized TimeBasedTriggerMTTemplate create(String lineSeparator) {
		nl = lineSeparator;
		try {
			return new TimeBasedTriggerMTTemplate();
		} finally {
			nl = null;
		}
	}

	/**
	 * Evaluated per instance at construction time: a non-null static nl wins; otherwise the
	 * line.separator system property is used.
	 */
	protected final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl; //$NON-NLS-1$
	/**
	 * Ends just after an opening quote, so whatever is appended next becomes the start of the
	 * logger name string in the generated code.
	 */
	protected final String TEXT_1 = " " + NL + NL + "/* IBM Confidential" + NL + " * OCO Source Materials" + NL + " * 5724-M24" + NL + " * (C) Copyright IBM Corporation 2005, 2006" + NL + " * The source code for this program is not published or otherwise" + NL + " * divested of its trade secrets, irrespective of what has been" + NL + " * deposited with the U.S. Copyright Office." + NL + " */" + NL + NL + "" + NL + "package com.ibm.wbimonitor.om.runtime.moderator;" + NL + "" + NL + "import java.lang.reflect.Constructor;" + NL + "import java.lang.reflect.InvocationTargetException;" + NL + "import java.util.logging.Logger;" + NL + "import java.util.*;" + NL + "" + NL + "import javax.ejb.CreateException;" + NL + "import javax.naming.Context;" + NL + "import javax.naming.InitialContext;" + NL + "import javax.rmi.PortableRemoteObject;" + NL + "import javax.naming.NamingException;" + NL + "" + NL + "import com.ibm.wbimonitor.observationmgr.exception.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.modellogic.*;" + NL + "import com.ibm.wbimonitor.om.runtime.*;" + NL + "import com.ibm.wbimonitor.util.QueueTimerJ2EE;" + NL + "import com.ibm.wbimonitor.util.EJBLookup;" + NL + "import com.ibm.websphere.logging.WsLevel;" + NL + "import com.ibm.websphere.asynchbeans.WorkManager;" + NL + "" + NL + "" + NL + "@SuppressWarnings(\"unused\")" + NL + "public class TimeBasedTriggerMT extends TimeBasedTriggerMTBase{" + NL + "	public static final String COPYRIGHT=\"(C) Copyright IBM Corporation 2005, 2006.\";  //$NON-NLS-1$" + NL + "	" + NL + "	private static final String LOGGER_NAME = \"";
	/**
	 * Opens with the rest of the logger name and its closing quote, then supplies the remainder of
	 * the generated class body.
	 */
	protected final String TEXT_2 = ".runtime.moderator.TimeBasedTriggerMT\";" + NL + "	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);" + NL + NL + "	static{" + NL + "		LoggingSuppressionFilter filter = new LoggingSuppressionFilter(LOGGER);" + NL + "		filter.addSuppressionRule(RuntimeBundleKeys.NON_PROCESSING_ERROR_ISSUING_TIME_BASED_TRIGGERS, 2, 5*60, 5);" + NL + "		LOGGER.setFilter(filter);" + NL + "	}" + NL + "	" + NL + "	public TimeBasedTriggerMT(){" + NL + "		super();" + NL + "	}" + NL + NL + "	protected Logger getLogger(){	" + NL + "		return LOGGER;" + NL + "	}" + NL + "	protected String getLoggerName() {" + NL + "		return LOGGER_NAME;" + NL + "	}" + NL + "	protected ReferenceHolder getReferenceHolder(){" + NL + "		return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();" + NL + "	}" + NL + NL + NL + "}";
	
	/**
	 * Stays null unless the two-argument constructor supplies a helper; generate does not read it.
	 */
	private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;
	
	/**
	 * This default constructor is not supposed to be used for this template.
	 */
	public TimeBasedTriggerMTTemplate()
	{
		super();
		// Any direct call fails, so a usable instance needs a generator context.
		throw new RuntimeException("This constructor is not supported.");
	}

	public TimeBasedTriggerMTTemplate(IServerGeneratorContext generatorContext) {
		super(generatorContext);
	}
	
	public TimeBasedTriggerMTTemplate(IServerGeneratorContext generatorContext
			  , ConsumerJavaNamespaceHelper consumerJavaNamespace) {
		
		super(generatorContext);
		
		this.consumerJavaNamespace = consumerJavaNamespace;
	}


	public ConsumerJavaNamespaceHelper getConsumerJavaNamespace() {
		return consumerJavaNamespace;
	}

	/**
	 * For a model prefix of "abc", the generated logger name becomes
	 * "abc.runtime.moderator.TimeBasedTriggerMT". A null prefix is appended by StringBuffer as the
	 * text "null".
	 */
	public String generate() throws ServerGeneratorException {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(TEXT_1);
		stringBuffer.append(getGeneratorContext().getModelPrefix());
		stringBuffer.append(TEXT_2);
		return stringBuffer.toString();
	}
}
