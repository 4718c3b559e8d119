/*
 * Produces the Java source text of a generated FailedEventHelperBean session bean class. The
 * generated class extends FailedEventHelperBeanBase and overrides its logger, logger name and
 * reference-holder hooks. generate() places the model prefix from the generator context between
 * two fixed text pieces to form the logger name, then appends one line separator. The line
 * separator used throughout is chosen when the template instance is constructed.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

public class FailedEventHelperBeanTemplate extends ServerGeneratorTemplate
{

  /**
   * Static hand-off for the separator passed to create(); the NL initializer reads it during
   * construction and it is null again afterwards.
   */
  protected static String nl;
  /**
   * Locked on the class because the nl slot is shared, so two concurrent callers cannot swap
   * separators.
   */
  public static synchronized FailedEventHelperBeanTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    FailedEventHelperBeanTemplate result = new FailedEventHelperBeanTemplate();
    nl = null;
    return result;
  }

  /**
   * A null nl, as seen by the context constructors, falls back to the line.separator system
   * property. A value set by create() is used as given instead.
   */
  protected final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Source text up to the opening quote of LOGGER_NAME: license header, package
   * com.ibm.wbimonitor.om.runtime.moderator.util, imports, the bean class declaration and its
   * serialVersionUID.
   */
  protected final String TEXT_1 = " " + NL + "/* IBM Confidential" + NL + " * OCO Source Materials" + NL + " * 5724-M24" + NL + " * (C) Copyright IBM Corporation 2005, 2007" + NL + " * The source code for this program is not published or otherwise" + NL + " * divested of its trade secrets, irrespective of what has been" + NL + " * deposited with the U.S. Copyright Office." + NL + " */" + NL + "package com.ibm.wbimonitor.om.runtime.moderator.util;" + NL + NL + "import java.util.logging.Logger;" + NL + NL + "import javax.ejb.SessionBean;" + NL + NL + "import com.ibm.wbimonitor.observationmgr.runtime.RuntimeBundleKeys;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FailedEventHelperBeanBase;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;" + NL + NL + "/**" + NL + " * Bean implementation class for Enterprise Bean: FailedEventHelper" + NL + " */" + NL + "@SuppressWarnings(\"unused\")" + NL + "public class FailedEventHelperBean extends	FailedEventHelperBeanBase implements SessionBean {" + NL + NL + "	private static final long serialVersionUID = 6231173149907206003L;" + NL + "    public  static final String COPYRIGHT   = \"(C) Copyright IBM Corporation 2005, 2007.\"; //$NON-NLS-1$" + NL + "    private static final String LOGGER_NAME = \"";
  /**
   * Ends the LOGGER_NAME literal, so a prefix of "m1" yields
   * "m1.runtime.moderator.util.FailedEventHelper". It then emits the three hook overrides and the
   * closing brace. The reference holder is fetched from the generated util package rather than
   * from the base package.
   */
  protected final String TEXT_2 = ".runtime.moderator.util.FailedEventHelper\";" + NL + "    private static final Logger LOGGER      = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);" + NL + "	" + NL + "	/* (non-Javadoc)" + NL + "	 * @see com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FailedEventHelperBeanBase#getLogger()" + NL + "	 */" + NL + "	protected Logger getLogger() {" + NL + "		return LOGGER;" + NL + "	}" + NL + NL + "	/* (non-Javadoc)" + NL + "	 * @see com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FailedEventHelperBeanBase#getLoggerName()" + NL + "	 */" + NL + "	protected String getLoggerName() {" + NL + "		return LOGGER_NAME;" + NL + "	}" + NL + NL + "	/* (non-Javadoc)" + NL + "	 * @see com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FailedEventHelperLocal#getReferenceHolder()" + NL + "	 */" + NL + "	@Override" + NL + "	protected ReferenceHolder getReferenceHolder() {" + NL + "		return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();" + NL + "	}" + NL + "	" + NL + "}";
  /**
   * Extra line separator emitted after the closing brace, so this generated file ends with a line
   * break.
   */
  protected final String TEXT_3 = NL;
  /**
   * Exposed through getConsumerJavaNamespace only; it is null after the single-argument
   * constructor.
   */
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;

  public FailedEventHelperBeanTemplate()
  {
    // Every usable instance must carry a generator context, because generate() reads the model
    // prefix from it.
    throw new RuntimeException("This constructor is not supported.");
  }//end constructor

  public FailedEventHelperBeanTemplate(IServerGeneratorContext generatorContext)
  {
    super(generatorContext);
  }//end constructor

  public FailedEventHelperBeanTemplate(IServerGeneratorContext generatorContext, ConsumerJavaNamespaceHelper consumerJavaNamespace)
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
    // Output is TEXT_1, then the model prefix, then TEXT_2 and TEXT_3. The prefix lands unescaped
    // inside a string literal, so quotes or backslashes in it would alter the generated code.
    StringBuffer stringBuffer = new StringBuffer();
stringBuffer.append(TEXT_1);
stringBuffer.append(getGeneratorContext().getModelPrefix());
stringBuffer.append(TEXT_2);
stringBuffer.append(TEXT_3);
    return stringBuffer.toString();
  }
}
