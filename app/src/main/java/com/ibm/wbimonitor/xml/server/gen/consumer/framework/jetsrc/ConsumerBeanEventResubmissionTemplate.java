/*
 * Produces the Java source of a ConsumerBeanEventResubmission class. The emitted class extends a
 * runtime base class and supplies its logger, its logger name and its reference holder. The only
 * variable part is the logger name, whose leading segment is the model prefix from the generator
 * context; everything else is fixed text. Line endings follow the same static nl handoff as the
 * other templates: set before construction, cleared after, and otherwise the platform separator.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

public class ConsumerBeanEventResubmissionTemplate extends ServerGeneratorTemplate
{

  /**
   * Read only while a new instance initializes its NL field; create sets it and then clears it
   * back to null.
   */
  protected static String nl;
  /**
   * Synchronized so that concurrent callers cannot overwrite the shared nl while another instance
   * is still initializing from it.
   */
  public static synchronized ConsumerBeanEventResubmissionTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    ConsumerBeanEventResubmissionTemplate result = new ConsumerBeanEventResubmissionTemplate();
    nl = null;
    return result;
  }

  /**
   * Fixed per instance at construction. Every TEXT constant below is built from it, so all emitted
   * lines share one separator.
   */
  protected final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Ends inside the LOGGER_NAME string literal, just before the model prefix is spliced in.
   */
  protected final String TEXT_1 = " " + NL + "/* Northwind Systems Confidential" + NL + " * OCO Source Materials" + NL + " * 5724-M24" + NL + " * (C) Copyright Northwind Systems 2005, 2006" + NL + " * The source code for this program is not published or otherwise" + NL + " * divested of its trade secrets, irrespective of what has been" + NL + " * deposited with the U.S. Copyright Office." + NL + " */" + NL + "package com.ibm.wbimonitor.om.runtime.moderator;" + NL + NL + "import java.util.logging.Logger;" + NL + NL + "import com.ibm.wbimonitor.observationmgr.runtime.RuntimeBundleKeys;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerBeanEventResubmissionBase;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;" + NL + NL + "@SuppressWarnings(\"unused\")" + NL + "public class ConsumerBeanEventResubmission extends ConsumerBeanEventResubmissionBase {" + NL + NL + "	private static final long serialVersionUID = -7796662272601285182L;" + NL + "    public  static final String COPYRIGHT   = \"(C) Copyright Northwind Systems 2005, 2006.\"; //$NON-NLS-1$" + NL + "    private static final String LOGGER_NAME = \"";
  /**
   * Completes the logger name, so a model prefix of abc yields
   * abc.runtime.moderator.ConsumerBeanEventResubmission. The emitted getReferenceHolder spells out
   * the om.runtime type in full because the import binds the simple name ReferenceHolder to the
   * observationmgr type, which is the declared return type.
   */
  protected final String TEXT_2 = ".runtime.moderator.ConsumerBeanEventResubmission\";" + NL + "    private static final Logger LOGGER      = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);" + NL + NL + "	/* (non-Javadoc)" + NL + "	 * @see com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerDaemonAbstract#getLogger()" + NL + "	 */" + NL + "	@Override" + NL + "	protected Logger getLogger() {" + NL + "		return LOGGER;" + NL + "	}" + NL + NL + "	/* (non-Javadoc)" + NL + "	 * @see com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerDaemonAbstract#getLoggerName()" + NL + "	 */" + NL + "	@Override" + NL + "	protected String getLoggerName() {" + NL + "		return LOGGER_NAME;" + NL + "	}" + NL + NL + "	/* (non-Javadoc)" + NL + "	 * @see com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerDaemonAbstract#getReferenceHolder()" + NL + "	 */" + NL + "	@Override" + NL + "	protected ReferenceHolder getReferenceHolder() {" + NL + "		return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();" + NL + "	}" + NL + NL + "}";

  /**
   * Set only by the two-argument constructor and only exposed through the getter; generate does
   * not use it.
   */
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;

  /**
   * Always throws; instances need a generator context.
   */
  public ConsumerBeanEventResubmissionTemplate()
  {
    throw new RuntimeException( "This constructor is not supported." );
  }

  public ConsumerBeanEventResubmissionTemplate( IServerGeneratorContext generatorContext )
  {
    super( generatorContext );
  }

  public ConsumerBeanEventResubmissionTemplate( IServerGeneratorContext generatorContext,  ConsumerJavaNamespaceHelper consumerJavaNamespace )
  {
    super( generatorContext );
    this.consumerJavaNamespace = consumerJavaNamespace;
  }

  public ConsumerJavaNamespaceHelper getConsumerJavaNamespace(){ return this.consumerJavaNamespace ; }

  /**
   * Emits no trailing separator, so the output ends at the closing brace of the emitted class.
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
