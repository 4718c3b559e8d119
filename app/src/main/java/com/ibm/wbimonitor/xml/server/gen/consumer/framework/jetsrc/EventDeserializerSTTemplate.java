/*
 * Generates the Java source of a class named EventDeserializerST by joining fixed text fragments
 * with values taken from the generator context. generate() asks the MmAnalyzer for every event
 * access XPath, seeded with three predefined paths to attributes of the first event. It splits
 * each result into a path and a prefix-to-URI map. For each path it then emits a numbered
 * namespace map, a numbered XPathAndNamespaceContext, and a static block that hands all of them to
 * one XPathCompiler. The three emitting loops all count from 1, so the generated names match.
 * create(...) passes a line separator to the NL field through the static nl.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;
import com.ibm.wbimonitor.xml.server.gen.util.StringUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EventDeserializerSTTemplate extends ServerGeneratorTemplate {

/**
 * Read only by the NL field initializer while an instance is being constructed.
 */
protected static String nl;
/**
 * Synchronized because nl is shared static state; the separator is stored before construction and
 * cleared in finally, so it is reset even when construction throws.
 */
public static synchronized EventDeserializerSTTemplate create(String lineSeparator)
{
  nl = lineSeparator;
  try {
    return new EventDeserializerSTTemplate();
  } finally {
    nl = null;
  }
}

/**
 * Field initializers run in declaration order, so NL is fixed before any TEXT_* that uses it; a
 * null nl falls back to the system line separator.
 */
protected final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;
  protected final String TEXT_1 = " ";
  /**
   * Ends just after the opening quote of the LOGGER_NAME literal, so the model prefix appended
   * next starts the logger name; with prefix "abc" the result is
   * "abc.runtime.moderator.EventDeserializerST".
   */
  protected final String TEXT_2 = NL + "package com.ibm.wbimonitor.om.runtime.moderator;" + NL + "" + NL + "import java.util.*; " + NL + "import java.util.logging.*;" + NL + "import java.net.URI;" + NL + "import javax.ejb.CreateException;" + NL + "" + NL + "import com.ibm.wbimonitor.observationmgr.exception.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.*;" + NL + "import com.ibm.wbimonitor.om.runtime.*;" + NL + "import com.ibm.websphere.logging.WsLevel;" + NL + "import com.ibm.websphere.asynchbeans.Work;" + NL + "import javax.jms.Message;" + NL + "import javax.xml.namespace.NamespaceContext;" + NL + "import com.ibm.wbimonitor.ceiaccess.CBEUtil;" + NL + "import com.ibm.wbimonitor.xml.server.gen.exp.*;" + NL + "import com.ibm.wbimonitor.xsp.NamespaceContextImpl;" + NL + "import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;" + NL + "import com.ibm.wbimonitor.xsp.XPathCompiler;" + NL + "import com.ibm.wbimonitor.xsp.XPathErrorHandlerImpl;" + NL + "" + NL + "@SuppressWarnings(\"unused\")" + NL + "public class EventDeserializerST extends EventDeserializerSTBase {" + NL + "\tpublic static final String COPYRIGHT=\"(C) Copyright Sample Vendor 2005, 2006.\";  //$NON-NLS-1$" + NL + "" + NL + "\tprivate static final String LOGGER_NAME = \"";
  protected final String TEXT_3 = ".runtime.moderator.EventDeserializerST\";" + NL + "\tprivate static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);" + NL + "" + NL + "" + NL + "    public EventDeserializerST(ReferenceHolder referenceHolder, int deserializationIndex, Message message, List<String>[] events, List<EventWrapper>[] cachedEventWrappers, boolean[] failedOrNull, EventDeserializationBatchStatus batchStatus, Object arrayLock) {" + NL + "\t\tsuper(referenceHolder, deserializationIndex, message, events, cachedEventWrappers, failedOrNull, batchStatus, arrayLock);" + NL + "\t}" + NL + "" + NL + "    /** XPathCompiler containing the precompiled paths */" + NL + "    private static XPathCompiler xpathCompiler;";
  /**
   * TEXT_4 to TEXT_6 bracket the path text and the number x, producing a comment followed by
   * namespaceDeclarations<x> and the opening of its static initializer.
   */
  protected final String TEXT_4 = NL + "" + NL + "\t// Namespace declarations for prefixes used in the XPath ";
  protected final String TEXT_5 = NL + "\tpublic static final Map<String,URI> namespaceDeclarations";
  protected final String TEXT_6 = " = new java.util.HashMap<String,URI>();" + NL + "\tstatic {        ";
  /**
   * TEXT_7 to TEXT_10 wrap one generated put of a prefix and URI into namespaceDeclarations<x>,
   * inside a try whose catch discards any exception.
   */
  protected final String TEXT_7 = NL + "\t\ttry { namespaceDeclarations";
  protected final String TEXT_8 = ".put(\"";
  protected final String TEXT_9 = "\",new URI(\"";
  protected final String TEXT_10 = "\")); } catch(Exception e){}";
  protected final String TEXT_11 = NL + "\t}";
  /**
   * TEXT_12 to TEXT_16 declare xpathAndNamespaceContext<x> from the escaped path, the map with the
   * same number, and the model id string.
   */
  protected final String TEXT_12 = NL + "\tpublic static final XPathAndNamespaceContext xpathAndNamespaceContext";
  protected final String TEXT_13 = " =" + NL + "\t\tnew XPathAndNamespaceContext(\"";
  protected final String TEXT_14 = "\", new NamespaceContextImpl(namespaceDeclarations";
  protected final String TEXT_15 = "), \"";
  protected final String TEXT_16 = "\");";
  /**
   * TEXT_17 to TEXT_19 open a static block that adds each numbered context to a list.
   */
  protected final String TEXT_17 = NL + "" + NL + "\tstatic{" + NL + "\t\tList<XPathAndNamespaceContext> xpathsCompiled = new ArrayList<XPathAndNamespaceContext>();";
  protected final String TEXT_18 = NL + "\t\txpathsCompiled.add(xpathAndNamespaceContext";
  protected final String TEXT_19 = ");";
  /**
   * On compile failure the generated code joins all paths with "; ", trims the trailing separator
   * and logs at SEVERE; the fragment also adds the accessor methods and closes the class.
   */
  protected final String TEXT_20 = NL + "        try{" + NL + "            xpathCompiler = new XPathCompiler(xpathsCompiled);    " + NL + "        } catch (Exception e){" + NL + "        \tString allPaths = \"\";" + NL + "        \tfor (XPathAndNamespaceContext xpathAndNC : xpathsCompiled) allPaths += xpathAndNC.toString() + \"; \";" + NL + "        \tallPaths = allPaths.substring(0, allPaths.length() - 2);" + NL + "        \tif (LOGGER.isLoggable(Level.SEVERE)) " + NL + "        \t\tLOGGER.logp(Level.SEVERE, LOGGER_NAME, \"static initializer\", \"Error compiling XPaths \" + allPaths + \": \" + e.getLocalizedMessage());" + NL + "        }" + NL + "\t}" + NL + "    " + NL + "" + NL + "\tprotected XPathCompiler getXPathCompiler(){" + NL + "\t    return xpathCompiler;" + NL + "\t}" + NL + "\t" + NL + "\tprotected Logger getLogger(){\t" + NL + "\t\treturn LOGGER;" + NL + "\t}" + NL + "\t" + NL + "\tprotected String getLoggerName() {" + NL + "\t\treturn LOGGER_NAME;" + NL + "\t}" + NL + "\t" + NL + "}";
  protected final String TEXT_21 = NL;

	/**
	 * Stays null when the single-argument constructor is used; it is only stored and returned.
	 */
	private ConsumerJavaNamespaceHelper consumerJavaNamespace = null; 

	/**
	 * Instances need a generator context, so this constructor always throws.
	 */
	public EventDeserializerSTTemplate() {
		throw new RuntimeException("This constructor is not supported.");
	}
	
	public EventDeserializerSTTemplate(IServerGeneratorContext generatorContext){
		super(generatorContext);
	}
	
	public EventDeserializerSTTemplate(IServerGeneratorContext generatorContext, ConsumerJavaNamespaceHelper consumerJavaNamespace){
		super(generatorContext);
		this.consumerJavaNamespace = consumerJavaNamespace;
	}
	
	public ConsumerJavaNamespaceHelper getConsumerJavaNamespace() {
		return consumerJavaNamespace;
	}

	public String generate() throws ServerGeneratorException
  {
    // Output is built strictly in emission order, so the order of appends is the order of the
    // generated source.
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    
    ModelUtil.getMonitor(getGeneratorContext().getModelResource());
	final String METHOD = "generate";
	final String CLASS = "EventDeserializerMT.Jet";

    stringBuffer.append(TEXT_2);
    stringBuffer.append(getGeneratorContext().getModelPrefix());
    stringBuffer.append(TEXT_3);
    
    MmAnalyzer mmAnalyzer = getGeneratorContext().getMmAnalyzer();
    // This is used in creating the namespace contexts for compiling the paths.
    String mmNamespaceContextId = mmAnalyzer.getMonitorModel().getId() +" "
    	+mmAnalyzer.getMonitorModel().getTimestamp();
    
    // Each entry holds the path first, then prefix and namespace pairs; the returned entries are
    // read with the same layout below.
    List<List<String>> predefinedPathList = new ArrayList<List<String>>();
    predefinedPathList.add(Arrays.asList(new String[]{
    	"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
    	"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}));
    predefinedPathList.add(Arrays.asList(new String[]{
    	"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
    	"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}));
    predefinedPathList.add(Arrays.asList(new String[]{
    	"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
    	"cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"}));

	
	List<List<String>> xpathsAndNsDecls = null;
	
	try {
		log(CLASS,METHOD,"Getting all paths into inbound events from MmAnalyzer.");
		
		// Exceptions from the analyzer are wrapped so generate() reports only
		// ServerGeneratorException.
		xpathsAndNsDecls =
			mmAnalyzer.getEventAccessExpressions(null,predefinedPathList);	
	} catch (Exception e) {
		throw new ServerGeneratorException(e);
	}	
		
	// Parallel lists: index k in both refers to the same path.
	List<String> xpaths = new ArrayList<String>();
	List<Map<String,URI>> namespaces = new ArrayList<Map<String,URI>>();
	for(List<String> xpathAndNsDecls: xpathsAndNsDecls){
		xpaths.add(xpathAndNsDecls.get(0));
		Map<String,URI> namespaceDecls = new HashMap<String,URI>();
		int i = 1;
		// Reads pairs from index 1; for [path, "cbe", uri] it takes prefix "cbe" at 1 and uri at
		// 2, then stops at 3. A repeated prefix overwrites the earlier URI, and an invalid URI
		// stops generation.
		for(;i < xpathAndNsDecls.size();){
			String prefix = xpathAndNsDecls.get(i++);
			String nsName = xpathAndNsDecls.get(i++);
			URI nsURI = null;
			try{
				nsURI = new URI(nsName);
			} catch( URISyntaxException e) {
				throw new ServerGeneratorException(nsName + "is not a valid namespace URI",e);
			}
			namespaceDecls.put(prefix,nsURI);
		}
		namespaces.add(namespaceDecls);
	}					
	
 	// The numbers are 1-based, so the maps are named namespaceDeclarations1 to N, while
 	// xpaths.get(x - 1) indexes the zero-based list.
 	int x = 1; //First generate the namespace contexts.
	for(Map<String,URI> namespaceDeclarations: namespaces){
		
    stringBuffer.append(TEXT_4);
    stringBuffer.append(xpaths.get(x - 1));
    stringBuffer.append(TEXT_5);
    stringBuffer.append(x);
    stringBuffer.append(TEXT_6);
    
		// HashMap order is unspecified, so the order of the generated put lines may vary; the keys
		// are distinct, so the map's content does not.
		Iterator keys = namespaceDeclarations.keySet().iterator();
		while(keys.hasNext()){
			String key = (String)keys.next();
			URI value = namespaceDeclarations.get(key);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(x);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(key);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(value.toString());
    stringBuffer.append(TEXT_10);
		}
    stringBuffer.append(TEXT_11);

		x++;
	}
	
	// Restarting at 1 gives each context the same number as its map; x++ at the second append runs
	// after that value is written, so both references use the same number.
	x = 1;
	for(String path: xpaths){
    stringBuffer.append(TEXT_12);
    stringBuffer.append(x);
    stringBuffer.append(TEXT_13);
    // The path goes through StringUtil.escapeForGeneratedLiteral because it is embedded inside a
    // generated string literal.
    stringBuffer.append(StringUtil.escapeForGeneratedLiteral(path));
    stringBuffer.append(TEXT_14);
    stringBuffer.append(x++);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(mmNamespaceContextId);
    stringBuffer.append(TEXT_16);
	}


    stringBuffer.append(TEXT_17);
	
	// Adds every context from 1 to xpaths.size(), using the same numbers as the declarations
	// above.
	for(int n = 1; n <= xpaths.size(); n++){
    stringBuffer.append(TEXT_18);
    stringBuffer.append(n);
    stringBuffer.append(TEXT_19);
	}
	
    stringBuffer.append(TEXT_20);
    stringBuffer.append(TEXT_21);
    return stringBuffer.toString();
  }
}
