/*
 * Produces the source text of a GeneratedModelLogicEntryFactory class. generate() appends a
 * leading space, the fixed class body and a trailing line separator, so the output depends only on
 * NL. NL is fixed when an instance is built: it uses the static nl that create() sets during
 * construction, or else the line.separator system property. The generated factory gives each
 * thread a lazily built MonitoringModel backed by a data source. A ConsumerJavaNamespaceHelper
 * given to the two-argument constructor is only stored for its getter.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

public class GeneratedModelLogicEntryFactoryTemplate extends ServerGeneratorTemplate
{
  protected static String nl;
  /**
   * Synchronized because the separator is passed through the shared static nl. The finally block
   * resets it even if construction throws, so later instances fall back to the system separator.
   */
  public static synchronized GeneratedModelLogicEntryFactoryTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      GeneratedModelLogicEntryFactoryTemplate result = new GeneratedModelLogicEntryFactoryTemplate();
      return result;
    } finally {
      nl = null;
    }
  }

  /**
   * This field initializer runs during construction, which is why nl must be set before new is
   * called. Instances made through the context constructors see null here and take the system
   * separator.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = " ";
  /**
   * The emitted class keeps its model in a static ThreadLocal, so the cache is per thread across
   * all factory instances. The first call on a thread builds a MonitoringModel from that factory's
   * data source, and later calls on that thread, from any factory, return the same model.
   */
  protected final String TEXT_2 = NL + "package com.ibm.wbimonitor.mm;" + NL + "" + NL + "import java.util.*; " + NL + "import java.util.logging.Level;" + NL + "import java.util.logging.Logger;" + NL + "import java.net.URI;" + NL + "import javax.ejb.CreateException;" + NL + "import java.text.MessageFormat;" + NL + "" + NL + "import com.ibm.wbimonitor.MonitoringModel;" + NL + "import com.ibm.wbimonitor.util.StringUtil;" + NL + "import com.ibm.wbimonitor.server.common.*;" + NL + "import com.ibm.wbimonitor.server.common.exception.*;" + NL + "import com.ibm.wbimonitor.server.base.OMRuntimeException;" + NL + "import com.ibm.wbimonitor.server.base.*;" + NL + "import com.ibm.wbimonitor.server.moderator.*;  " + NL + "import com.ibm.wbimonitor.server.moderator.util.*;  " + NL + "import com.ibm.wbimonitor.server.moderator.serialmt.*;" + NL + "import com.ibm.wbimonitor.server.moderator.serialmt.util.*;" + NL + "import com.ibm.wbimonitor.mm.runtime.*;" + NL + "import com.ibm.websphere.logging.WsLevel;" + NL + "import com.ibm.websphere.asynchbeans.Work;" + NL + "import javax.jms.Message;" + NL + "import javax.sql.DataSource;" + NL + "import javax.xml.namespace.NamespaceContext;" + NL + "import com.ibm.wbimonitor.ceiaccess.CBEUtil;" + NL + "import com.ibm.wbimonitor.xml.server.gen.exp.*;" + NL + "import com.ibm.wbimonitor.xsp.NamespaceContextImpl;" + NL + "import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;" + NL + "import com.ibm.wbimonitor.xsp.XPathCompiler;" + NL + "import com.ibm.wbimonitor.xsp.XPathErrorHandlerImpl;" + NL + "import com.ibm.wbimonitor.xsp.XmlDocumentFragment;" + NL + "" + NL + "" + NL + "@SuppressWarnings(\"unused\")" + NL + "public class GeneratedModelLogicEntryFactory extends com.ibm.wbimonitor.server.moderator.util.GeneratedModelLogicEntryFactory{" + NL + "\tpublic static final String COPYRIGHT=\"(C) Copyright Sample Vendor 2005, 2006.\";  //$NON-NLS-1$" + NL + "" + NL + "\tprivate final static ThreadLocal<com.ibm.wbimonitor.server.modellogic.MonitoringModel> tlMM = new ThreadLocal<com.ibm.wbimonitor.server.modellogic.MonitoringModel>();" + NL + "\tprivate final DataSource dataSource;" + NL + "" + NL + "\tpublic GeneratedModelLogicEntryFactory(DataSource dataSource) throws IllegalAccessException, InstantiationException, ClassNotFoundException{" + NL + "\t\tsuper();" + NL + "\t\tthis.dataSource = dataSource;" + NL + "\t}" + NL + "\t" + NL + "\tpublic com.ibm.wbimonitor.server.modellogic.MonitoringModel getGeneratedModelLogicEntry() {" + NL + "\t\tcom.ibm.wbimonitor.server.modellogic.MonitoringModel result = tlMM.get();" + NL + "\t\tif (result == null) {" + NL + "\t\t\tresult = new MonitoringModel(this.dataSource);" + NL + "\t\t\ttlMM.set(result);" + NL + "\t\t}" + NL + "\t\treturn result;" + NL + "\t}" + NL + "}";
  protected final String TEXT_3 = NL;
    
  /**
   * Stays null when the one-argument constructor is used; callers of the getter must allow for
   * that.
   */
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;
    public GeneratedModelLogicEntryFactoryTemplate() {
        // Shouldn't be invoked.
        throw new RuntimeException("This constructor is not supported.");
    }
    public GeneratedModelLogicEntryFactoryTemplate(IServerGeneratorContext context) {
        // Leaves the ConsumerJavaNamespaceHelper unset.
        super(context);
    }
    public GeneratedModelLogicEntryFactoryTemplate(IServerGeneratorContext context, ConsumerJavaNamespaceHelper namespace) {
        super(context);
        this.consumerJavaNamespace = namespace;
    }
    
    public ConsumerJavaNamespaceHelper getConsumerJavaNamespace() {
        return consumerJavaNamespace;   
    }
    
  /**
   * Appends the pieces in order: TEXT_1 puts a space before the package line, and TEXT_3 ends the
   * file with a line separator.
   */
  public String generate()
    throws ServerGeneratorException
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(TEXT_3);
    return stringBuffer.toString();
  }
}
