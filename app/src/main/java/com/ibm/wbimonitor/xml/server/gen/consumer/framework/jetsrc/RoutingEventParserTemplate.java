/*
 * Produces the Java source of a generated event parser that finds the hierarchy instance an event
 * belongs to. generate() first emits a fixed preamble. Then, for each inbound event type of the
 * model's monitor, it emits a call to that type's filter method, followed by a check that ends
 * parsing once the event is known to be for this model. Last comes a fixed closing part. The
 * filter method names come from the namespace helper, so when the model has inbound event types
 * the template must be built with the two-argument constructor. Calls are emitted in the order of
 * the event type list, so in the generated parse() the first matching filter ends the work.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;
import com.ibm.wbimonitor.xml.server.gen.util.StringUtil;

import java.util.List;

public class RoutingEventParserTemplate extends ServerGeneratorTemplate {
  protected static String nl;
  /**
   * Evaluated once per instance during field initialization: the static nl if set beforehand,
   * otherwise the system line separator. All fragments below take their line breaks from it.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl; //$NON-NLS-1$
  /**
   * Ends inside the try block of the generated parse(), right after prepare(). In the generated
   * class, getHierarchyInstanceId() parses on first use and falls back to the superclass value
   * when no ID was found. The event ID and sequence index are fixed as null, and the matching
   * definitions as an empty list.
   */
  protected final String PREAMBLE = "package com.ibm.wbimonitor.mm.runtime.moderator;" + NL + NL + "import java.util.*; " + NL + "import java.util.logging.Level;" + NL + "import java.util.logging.Logger;" + NL + "import java.net.URI;" + NL + "import javax.ejb.CreateException;" + NL + "import java.text.MessageFormat;" + NL + NL + "import com.ibm.wbimonitor.util.LoggingUtil;" + NL + "import com.ibm.wbimonitor.util.pmi.PmiHelper;" + NL + "import com.ibm.wbimonitor.util.StringUtil;" + NL + "import com.ibm.wbimonitor.server.common.*;" + NL + "import com.ibm.wbimonitor.server.common.exception.*;" + NL + "import com.ibm.wbimonitor.server.base.OMRuntimeException;" + NL + "import com.ibm.wbimonitor.server.base.*;" + NL + "import com.ibm.wbimonitor.server.modellogic.*;" + NL + "import com.ibm.wbimonitor.server.moderator.*;  " + NL + "import com.ibm.wbimonitor.server.moderator.util.*;  " + NL + "import com.ibm.wbimonitor.server.moderator.serialmt.*;" + NL + "import com.ibm.wbimonitor.server.moderator.serialmt.util.*;" + NL + "import com.ibm.wbimonitor.mm.runtime.*;" + NL + "import com.ibm.websphere.logging.WsLevel;" + NL + "import com.ibm.websphere.asynchbeans.Work;" + NL + "import javax.jms.Message;" + NL + "import javax.xml.namespace.NamespaceContext;" + NL + "import com.ibm.wbimonitor.ceiaccess.CBEUtil;" + NL + "import com.ibm.wbimonitor.xml.server.gen.exp.*;" + NL + "import com.ibm.wbimonitor.xsp.NamespaceContextImpl;" + NL + "import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;" + NL + "import com.ibm.wbimonitor.xsp.XPathCompiler;" + NL + "import com.ibm.wbimonitor.xsp.XPathErrorHandlerImpl;" + NL + "import com.ibm.wbimonitor.xsp.XmlDocumentFragment;" + NL + NL + "import com.ibm.wsspi.pmi.factory.StatsFactoryException;" + NL + "import com.ibm.wsspi.pmi.factory.StatsInstance;" + NL + NL + NL + "@SuppressWarnings(\"unused\")" + NL + "public class RoutingEventParser extends EventParser{" + NL + "	public static final String COPYRIGHT=\"(C) Copyright IBM Corporation 2005, 2006.\";  //$NON-NLS-1$" + NL + NL + "	private static final String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(RoutingEventParser.class);" + NL + "	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);" + NL + "	" + NL + "	private String hierarchyInstanceId = null;" + NL + "	private boolean forThisModel = false;" + NL + "	private boolean parsed = false;" + NL + "	" + NL + "	public RoutingEventParser(byte[] event){" + NL + "		super(event);" + NL + "	}" + NL + "	" + NL + "	public String getSpecifiedEventId() throws EventParsingException{" + NL + "		return null;" + NL + "	}" + NL + "	" + NL + "	public String getHierarchyInstanceId() throws EventParsingException{" + NL + "		if (!this.parsed){" + NL + "			this.parse();" + NL + "		}" + NL + "		" + NL + "		return (this.hierarchyInstanceId != null) ? this.hierarchyInstanceId : super.getHierarchyInstanceId();" + NL + "	}" + NL + "	" + NL + "	public String getEventSequenceIndex() throws EventParsingException{" + NL + "		return null;" + NL + "	}" + NL + "	" + NL + "	public List<Integer> getMatchingInboundEventDefinitions(String mcDef) throws EventParsingException{" + NL + "		return Arrays.asList(new Integer[0]);" + NL + "	}" + NL + "	" + NL + "	// can be called to force a prepopulation of requested fields" + NL + "	// if parse has already happened this does nothing." + NL + "	// may be called from multiple threads" + NL + "	public void parse() throws EventParsingException{" + NL + "		final String METHOD = \"parse\";" + NL + "		if (this.parsed) return;" + NL + "		" + NL + "		try{" + NL + "			if (getLogger().isLoggable(Level.FINE)) getLogger().logp(Level.FINE, getLoggerName(), METHOD, \"parsing event\\n\" + this.getXmlDocumentFragment().getContentAsString());" + NL + "			" + NL + "			this.prepare();";
  /**
   * This fragment and INBOUND_FILTER_END wrap one filter method name. For a name filterA they
   * yield this.filterA(); and then a check that sets the hierarchy instance ID and returns when
   * isForThisModel_noParse() holds.
   */
  protected final String INBOUND_FILTER_START = NL + NL + "			this.";
  protected final String INBOUND_FILTER_END = "();" + NL + "			if (this.isForThisModel_noParse()) { setHierarchyInstanceId(); return; }			";
  /**
   * Closes parse() by wrapping any Throwable in EventParsingException. The generated
   * setHierarchyInstanceId() keeps the first non-null ID among the root definitions' hierarchy
   * data. It is the only place where parsed becomes true, so when no filter matches, a later call
   * to parse() runs the filters again.
   */
  protected final String CLOSING = NL + NL + "		} catch (Throwable t){" + NL + "			 throw new EventParsingException(t);" + NL + "		}" + NL + "		" + NL + "	}" + NL + "	private void setHierarchyInstanceId() {" + NL + "		for (final HierarchyEventData curr : this.getRootMcDefsToHierarchyEventData().values()) {" + NL + "			this.hierarchyInstanceId = curr.getHierarchyInstanceId();" + NL + "			if (this.hierarchyInstanceId != null) {" + NL + "				break;" + NL + "			}" + NL + "		}" + NL + "		this.parsed = true;" + NL + "	}" + NL + "	" + NL + "//////////////////////////////////////////////////////////////////////////////////////////////////////" + NL + NL + "	protected static Logger getLogger(){	" + NL + "		return LOGGER;" + NL + "	}" + NL + "	protected static String getLoggerName() {" + NL + "		return LOGGER_NAME;" + NL + "	}" + NL + "}";
  protected final String TRAILING_NEWLINE = NL;
  
  /**
   * The namespace helper.
   */
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;

  



  /**
   * Create an instance of the helper class to generate from
   */
  public synchronized static RoutingEventParserTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    RoutingEventParserTemplate result = new RoutingEventParserTemplate();
    nl = null;
    return result;
  }
  
  public RoutingEventParserTemplate()
  {
	super();
	// The default constructor does not support the use of this template because it cannot get
	// access to the IServerGeneratorContext.
	throw new RuntimeException("This constructor is not supported.");
  }
  
  public RoutingEventParserTemplate(IServerGeneratorContext generatorContext)
  {
	  super(generatorContext);
  }
  
  public RoutingEventParserTemplate(IServerGeneratorContext generatorContext, 
		  					ConsumerJavaNamespaceHelper consumerJavaNamespace) {
	super(generatorContext);
	this.consumerJavaNamespace = consumerJavaNamespace;
	}

	public ConsumerJavaNamespaceHelper getConsumerJavaNamespace() {
		return consumerJavaNamespace;
	}

  public String generate() throws ServerGeneratorException
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
	ModelUtil.getMonitor(getGeneratorContext().getModelResource());
	
	MmAnalyzer analyzer = getGeneratorContext().getMmAnalyzer();
			
	new StringBuilder().append(analyzer.getMonitorModel().getId()).append(" ").append(analyzer.getMonitorModel().getTimestamp()).toString();
	
    // Output is the preamble, then one filter block per inbound event type, then CLOSING. With no
    // event types, the generated parse() only calls prepare().
    stringBuffer.append(PREAMBLE);
    
    // The inbound event types that ModelUtil collects from the monitor of the context's model
    // resource. Their list order becomes the order of the filter calls in the output.
    List<InboundEventType> currIets = ModelUtil.getAllInboundEvents(ModelUtil.getMonitor(getGeneratorContext()
			.getModelResource()));
    
    for (final InboundEventType currIet : currIets) {
		
		// The namespace helper maps each event type to the filter method name used in the emitted
		// call.
		final String methodName = getConsumerJavaNamespace()
				.getInboundEventFilterMethodName(currIet);

		StringUtil.escapeForGeneratedLiteral(currIet.getFilter() != null ? currIet.getFilter().getExpression() : "");
		
		stringBuffer.append(INBOUND_FILTER_START);
		stringBuffer.append(methodName);
		stringBuffer.append(INBOUND_FILTER_END);
    } // end of loop iterating over inbound event types
    
    // CLOSING ends parse() and the generated class, and TRAILING_NEWLINE ends the file with a line
    // separator.
    stringBuffer.append(CLOSING);
    stringBuffer.append(TRAILING_NEWLINE);
    return stringBuffer.toString();
  }
 

  
}
