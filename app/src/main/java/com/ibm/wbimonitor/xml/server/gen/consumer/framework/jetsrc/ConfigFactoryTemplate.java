/*
 * Produces the Java source of a runtime ConfigFactory class. It splices the generator context's
 * model ID and model version between fixed text blocks. The emitted class hands out a
 * LifecycleConfig for the model and remembers the most recent one. The static nl field is read
 * while a new instance initializes its fields, so it has to be set before construction and cleared
 * right after. The constructors that take a generator context leave nl untouched, so they use the
 * platform line separator.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

public class ConfigFactoryTemplate extends ServerGeneratorTemplate
{

  /**
   * Shared across all instances and threads. It matters only while a new instance initializes its
   * NL field, which is why create sets it before the constructor call and clears it after.
   */
  protected static String nl;
  /**
   * Synchronized so that two callers cannot interleave their writes to the static nl between
   * setting it and resetting it to null.
   */
  public static synchronized ConfigFactoryTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    ConfigFactoryTemplate result = new ConfigFactoryTemplate();
    nl = null;
    return result;
  }

  /**
   * Captured once per instance as fields initialize. When nl is null, the value comes from the
   * line.separator system property, so the emitted text uses the host platform's line endings.
   */
  protected final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Ends inside an open string literal for guid, so whatever generate appends next becomes that
   * literal's content. For the emitted Java to stay well formed, the model ID must contain no
   * double quote or line break.
   */
  protected final String TEXT_1 = " " + NL + NL + "/* Northwind Systems Confidential" + NL + " * OCO Source Materials" + NL + " * 5724-M24" + NL + " * (C) Copyright Northwind Systems 2006" + NL + " * The source code for this program is not published or otherwise" + NL + " * divested of its trade secrets, irrespective of what has been" + NL + " * deposited with the U.S. Copyright Office." + NL + " */" + NL + "package com.ibm.wbimonitor.om.runtime;" + NL + NL + "import java.util.logging.Logger;" + NL + NL + "import com.ibm.websphere.logging.WsLevel;" + NL + NL + "import com.ibm.wbimonitor.observationmgr.runtime.*;" + NL + NL + NL + "@SuppressWarnings(\"unused\")" + NL + "public class ConfigFactory {" + NL + "	public static final String COPYRIGHT=\"(C) Copyright Northwind Systems 2006.\";  //$NON-NLS-1$" + NL + NL + "	private static Logger logger = Logger.getLogger(ConfigFactory.class.getName());" + NL + "	" + NL + "	public static final int LIFECYCLE_TYPE = 3;" + NL + "	" + NL + "	private static Config lastRequested = null;" + NL + "	" + NL + "	public static Config getConfig(int type){" + NL + "		final String METHOD = \"getConfig(int type)\";" + NL + "		" + NL + "		String guid = \"";
  protected final String TEXT_2 = "\";" + NL + "		Long version = new Long(";
  /**
   * Starts right after the version digits and adds the L suffix, so a model version of 3 emits new
   * Long(3L). In the emitted class both switch branches build a LifecycleConfig. Each
   * getConfig(int) call overwrites lastRequested, so getConfig() returns null until the first such
   * call.
   */
  protected final String TEXT_3 = "L);" + NL + "		Config ret = null;" + NL + NL + "		switch (type){" + NL + "			case LIFECYCLE_TYPE:" + NL + "				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, ConfigFactory.class.getName(), METHOD, \"requesting \" + guid + \", \" + version);" + NL + "				ret =  new LifecycleConfig(guid, version.longValue());" + NL + "				break;" + NL + "			default:" + NL + "				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, ConfigFactory.class.getName(), METHOD, \"requesting \" + guid + \", \" + version);" + NL + "				ret =  new LifecycleConfig(guid, version.longValue());" + NL + "				break;" + NL + "		}" + NL + "		" + NL + "		lastRequested = ret;" + NL + "		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, ConfigFactory.class.getName(), METHOD, \"Exit: ret=\" + ret);" + NL + "		return ret;" + NL + "	}" + NL + NL + "	public static Config getConfig(){" + NL + "		final String METHOD = \"getConfig()\";" + NL + NL + "		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINEST, ConfigFactory.class.getName(), METHOD, \"Exit: ret=\" + lastRequested);" + NL + "		return lastRequested;" + NL + "	}" + NL + "}";
  /**
   * Appended last so the emitted source ends with one line separator.
   */
  protected final String TEXT_4 = NL;

  /**
   * Stays null unless the two-argument constructor is used. generate never reads it; it is only
   * exposed through the getter.
   */
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;

  /**
   * Always throws. Usable instances are built with a generator context, which generate reads
   * through getGeneratorContext.
   */
  public ConfigFactoryTemplate()
  {
    throw new RuntimeException( "This constructor is not supported." );
  }

  public ConfigFactoryTemplate( IServerGeneratorContext generatorContext )
  {
    super( generatorContext );
  }

  public ConfigFactoryTemplate( IServerGeneratorContext generatorContext,  ConsumerJavaNamespaceHelper consumerJavaNamespace )
  {
    super( generatorContext );
    this.consumerJavaNamespace = consumerJavaNamespace;
  }

  public ConsumerJavaNamespaceHelper getConsumerJavaNamespace(){ return this.consumerJavaNamespace; }

  /**
   * Appends the fixed text and the context values strictly in emission order: the model ID inside
   * the guid literal, then the model version inside the Long constructor call, then the closing
   * text and a final separator.
   */
  public String generate() throws ServerGeneratorException
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(getGeneratorContext().getModelID());
    stringBuffer.append(TEXT_2);
    stringBuffer.append(getGeneratorContext().getModelVersion());
    stringBuffer.append(TEXT_3);
    stringBuffer.append(TEXT_4);
    return stringBuffer.toString();
  }
}
