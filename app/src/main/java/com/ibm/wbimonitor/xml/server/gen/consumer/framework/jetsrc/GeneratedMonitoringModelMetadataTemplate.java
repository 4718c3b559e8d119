/*
 * Produces the Java source of a generated monitoring-model metadata class as one string.
 * generate() appends fixed text fragments in a fixed order. Between them it splices a fixed
 * code-generation version label, then the model ID, the model version and the base table schema
 * name, all read from the generator context. Each fragment stops exactly where the next spliced
 * value belongs, so the fragment constants and the appends in generate() must stay in step. The
 * emitted class returns these values from its getters and builds its model version ID from the
 * model ID and version.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

public class GeneratedMonitoringModelMetadataTemplate extends ServerGeneratorTemplate {
	 protected static String nl;
	 /**
	  * Evaluated once per instance during field initialization. It takes the static nl if a caller
	  * set it beforehand, and otherwise the system line separator. Every fragment below is built
	  * from NL, so NL fixes the line endings of the whole generated source.
	  */
	 public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl; //$NON-NLS-1$
	  protected final String SPACE = " ";
	  /**
	   * Ends with an open string literal in the return statement of the generated
	   * getCodegenVersion(), which the version label appended next fills in.
	   */
	  protected final String PREAMBLE = NL + "package com.ibm.wbimonitor.mm;" + NL + NL + "import java.util.*; " + NL + "import java.util.logging.Level;" + NL + "import java.util.logging.Logger;" + NL + "import java.net.URI;" + NL + "import javax.ejb.CreateException;" + NL + "import java.text.MessageFormat;" + NL + NL + "import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionId;" + NL + "import com.ibm.wbimonitor.MonitoringModel;" + NL + "import com.ibm.wbimonitor.util.StringUtil;" + NL + "import com.ibm.wbimonitor.server.common.*;" + NL + "import com.ibm.wbimonitor.server.common.exception.*;" + NL + "import com.ibm.wbimonitor.server.base.OMRuntimeException;" + NL + "import com.ibm.wbimonitor.server.base.*;" + NL + "import com.ibm.wbimonitor.server.moderator.*;  " + NL + "import com.ibm.wbimonitor.server.moderator.util.*;  " + NL + "import com.ibm.wbimonitor.server.moderator.serialmt.*;" + NL + "import com.ibm.wbimonitor.server.moderator.serialmt.util.*;" + NL + "import com.ibm.wbimonitor.mm.runtime.*;" + NL + "import com.ibm.websphere.logging.WsLevel;" + NL + "import com.ibm.websphere.asynchbeans.Work;" + NL + "import javax.jms.Message;" + NL + "import javax.xml.namespace.NamespaceContext;" + NL + "import com.ibm.wbimonitor.ceiaccess.CBEUtil;" + NL + "import com.ibm.wbimonitor.xml.server.gen.exp.*;" + NL + "import com.ibm.wbimonitor.xsp.NamespaceContextImpl;" + NL + "import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;" + NL + "import com.ibm.wbimonitor.xsp.XPathCompiler;" + NL + "import com.ibm.wbimonitor.xsp.XPathErrorHandlerImpl;" + NL + "import com.ibm.wbimonitor.xsp.XmlDocumentFragment;" + NL + NL + NL + "@SuppressWarnings(\"unused\")" + NL + "public class GeneratedMonitoringModelMetadata extends com.ibm.wbimonitor.server.common.MonitoringModelMetadata{" + NL + "	public static final String COPYRIGHT=\"(C) Copyright IBM Corporation 2005, 2006.\";  //$NON-NLS-1$" + NL + NL + NL + "	public GeneratedMonitoringModelMetadata() throws IllegalAccessException, InstantiationException, ClassNotFoundException{" + NL + "		super();" + NL + "	}" + NL + "	" + NL + "	@Override" + NL + "	public String getCodegenVersion() {" + NL + "		return \"";
	  /**
	   * Closes the version literal and the method, then opens the string literal returned by the
	   * generated getModelId().
	   */
	  protected final String CODEGEN_VERSION_END = "\";" + NL + "	}" + NL + NL + "	@Override" + NL + "	public ModelVersionId getModelVersionId(){" + NL + "		return new ModelVersionId(this.getModelId(), this.getModelVersion());" + NL + "	}" + NL + NL + "	private String getModelId() {" + NL + "		return \"";
	  /**
	   * Leaves the generated getModelVersion() right after return with no quote, because the
	   * version is spliced in as a bare number.
	   */
	  protected final String MODEL_ID_END = "\";" + NL + "	}" + NL + NL + "	private long getModelVersion() {" + NL + "		return ";
	  /**
	   * The leading l makes the spliced number a long literal, so version 3 yields return 3l;. The
	   * fragment then opens the literal returned by getBaseTableSchemaName().
	   */
	  protected final String MODEL_VERSION_END = "l;" + NL + "	}" + NL + NL + "	@Override" + NL + "	public String getBaseTableSchemaName() {" + NL + "		return \"";
	  /**
	   * Closes the schema name literal, its method and the generated class.
	   */
	  protected final String CLOSING = "\";" + NL + "	}" + NL + "}";
	  protected final String TRAILING_NEWLINE = NL;
	  
	  /**
	   * The namespace helper.
	   */
	  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;

	  



	  /**
	   * Create an instance of the helper class to generate from
	   */
	  public synchronized static GeneratedMonitoringModelMetadataTemplate create(String lineSeparator)
	  {
	    nl = lineSeparator;
	    GeneratedMonitoringModelMetadataTemplate result = new GeneratedMonitoringModelMetadataTemplate();
	    nl = null;
	    return result;
	  }
	  
	  public GeneratedMonitoringModelMetadataTemplate()
	  {
		super();
		// The default constructor does not support the use of this template because it cannot get
		// access to the IServerGeneratorContext.
		throw new RuntimeException("This constructor is not supported.");
	  }
	  
	  public GeneratedMonitoringModelMetadataTemplate(IServerGeneratorContext generatorContext)
	  {
		  super(generatorContext);
		  
	  }
	  
	  public GeneratedMonitoringModelMetadataTemplate(IServerGeneratorContext generatorContext,
			ConsumerJavaNamespaceHelper consumerJavaNamespace) {
		super(generatorContext);
		this.consumerJavaNamespace = consumerJavaNamespace;
	}

	public ConsumerJavaNamespaceHelper getConsumerJavaNamespace() {
		return consumerJavaNamespace;
	}

	public String generate() throws ServerGeneratorException
	  {
	    // The order of appends is: leading space, preamble, version label, model ID, version
	    // number, schema name, closing text and a final line separator. Because PREAMBLE starts
	    // with NL, the output begins with a space followed by a line break. Each value is appended
	    // as is, with no escaping, between the fragments that quote it.
	    final StringBuffer stringBuffer = new StringBuffer();
	    stringBuffer.append(SPACE);
	    stringBuffer.append(PREAMBLE);
	    
	    String codeGenVersion = "BPM8570 [20160225-100013.0]";
	    stringBuffer.append(codeGenVersion);
	    stringBuffer.append(CODEGEN_VERSION_END);
	    String modelId = getGeneratorContext().getModelID();
	    stringBuffer.append(modelId);
	    stringBuffer.append(MODEL_ID_END);
	    long modelVersion = getGeneratorContext().getModelVersion();
	    stringBuffer.append(modelVersion);
	    stringBuffer.append(MODEL_VERSION_END);
	    // The schema name is the persistent name that the context's name mapper gives the
	    // monitoring model under the key schema_name.
	    String baseTableSchemaName = getGeneratorContext().getNameMapper().getPersistentName(getGeneratorContext().getMonitoringModel(), "schema_name");
	    stringBuffer.append(baseTableSchemaName);
	    stringBuffer.append(CLOSING);
	    stringBuffer.append(TRAILING_NEWLINE);
	    return stringBuffer.toString();
	  }






	  
}
