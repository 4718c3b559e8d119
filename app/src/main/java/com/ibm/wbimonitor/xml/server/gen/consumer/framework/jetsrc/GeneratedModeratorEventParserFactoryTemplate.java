/*
 * Produces the source text of a GeneratedModeratorEventParserFactory class, which extends the
 * runtime ModeratorEventParserFactory and wraps raw event bytes in a runtime EventParser.
 * generate() emits only fixed text, so outputs from different instances differ only in the line
 * separator NL. As in the model-logic-entry template, NL comes from the static nl that create()
 * holds during construction, or else from the line.separator property. A
 * ConsumerJavaNamespaceHelper passed in is only kept for the getter.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

public class GeneratedModeratorEventParserFactoryTemplate extends ServerGeneratorTemplate
{
  protected static String nl;
  /**
   * Holds the class lock while nl is set, so another create() call cannot swap the separator
   * mid-construction; the finally block restores null.
   */
  public static synchronized GeneratedModeratorEventParserFactoryTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      GeneratedModeratorEventParserFactoryTemplate result = new GeneratedModeratorEventParserFactoryTemplate();
      return result;
    } finally {
      nl = null;
    }
  }

  /**
   * Evaluated once per instance; a null nl selects the platform separator from the system
   * properties.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = " ";
  /**
   * The emitted createEventParser builds a new parser around the given byte array on every call
   * and caches nothing, unlike the per-thread model cache of the model-logic-entry factory.
   */
  protected final String TEXT_2 = NL + "package com.ibm.wbimonitor.mm;" + NL + "" + NL + "import java.util.*; " + NL + "import java.util.logging.Level;" + NL + "import java.util.logging.Logger;" + NL + "import java.net.URI;" + NL + "import javax.ejb.CreateException;" + NL + "import java.text.MessageFormat;" + NL + "" + NL + "import com.ibm.wbimonitor.util.LoggingUtil;" + NL + "import com.ibm.wbimonitor.util.StringUtil;" + NL + "import com.ibm.wbimonitor.server.common.*;" + NL + "import com.ibm.wbimonitor.server.common.exception.*;" + NL + "import com.ibm.wbimonitor.server.base.OMRuntimeException;" + NL + "import com.ibm.wbimonitor.server.base.*;" + NL + "import com.ibm.wbimonitor.server.modellogic.*;" + NL + "import com.ibm.wbimonitor.server.moderator.*;  " + NL + "import com.ibm.wbimonitor.server.moderator.util.*;  " + NL + "import com.ibm.wbimonitor.server.moderator.serialmt.*;" + NL + "import com.ibm.wbimonitor.server.moderator.serialmt.util.*;" + NL + "import com.ibm.wbimonitor.mm.runtime.*;" + NL + "import com.ibm.websphere.logging.WsLevel;" + NL + "import com.ibm.websphere.asynchbeans.Work;" + NL + "import javax.jms.Message;" + NL + "import javax.xml.namespace.NamespaceContext;" + NL + "import com.ibm.wbimonitor.ceiaccess.CBEUtil;" + NL + "import com.ibm.wbimonitor.xml.server.gen.exp.*;" + NL + "import com.ibm.wbimonitor.xsp.NamespaceContextImpl;" + NL + "import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;" + NL + "import com.ibm.wbimonitor.xsp.XPathCompiler;" + NL + "import com.ibm.wbimonitor.xsp.XPathErrorHandlerImpl;" + NL + "import com.ibm.wbimonitor.xsp.XmlDocumentFragment;" + NL + "" + NL + "" + NL + "@SuppressWarnings(\"unused\")" + NL + "public class GeneratedModeratorEventParserFactory extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventParserFactory{" + NL + "\tpublic static final String COPYRIGHT=\"(C) Copyright Sample Vendor 2005, 2006.\";  //$NON-NLS-1$" + NL + "" + NL + "\tpublic GeneratedModeratorEventParserFactory() throws IllegalAccessException, InstantiationException, ClassNotFoundException{" + NL + "\t\tsuper();" + NL + "\t}" + NL + "\t" + NL + "\tpublic EventParser createEventParser(byte[] eventAsBytes) {" + NL + "\t\treturn new com.ibm.wbimonitor.mm.runtime.moderator.EventParser(eventAsBytes);" + NL + "\t}" + NL + "}";
  protected final String TEXT_3 = NL;
    
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;
    public GeneratedModeratorEventParserFactoryTemplate() {
        // Shouldn't be invoked.
        throw new RuntimeException("This constructor is not supported.");
    }
    public GeneratedModeratorEventParserFactoryTemplate(IServerGeneratorContext context) {
        // Leaves the ConsumerJavaNamespaceHelper unset.
        super(context);
    }
    /**
     * The only constructor that sets the helper; otherwise the getter returns null.
     */
    public GeneratedModeratorEventParserFactoryTemplate(IServerGeneratorContext context, ConsumerJavaNamespaceHelper namespace) {
        super(context);
        this.consumerJavaNamespace = namespace;
    }
    
    public ConsumerJavaNamespaceHelper getConsumerJavaNamespace() {
        return consumerJavaNamespace;   
    }
    
  /**
   * Output is identical on every call: a space, the class body, then one line separator. Neither
   * the generator context nor the helper is read.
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
