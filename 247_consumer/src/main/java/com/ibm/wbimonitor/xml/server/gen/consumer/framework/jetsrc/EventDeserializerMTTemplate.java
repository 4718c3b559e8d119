package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzerException;
import com.ibm.wbimonitor.xml.ice.compiler.NamespaceContextImpl;
import com.ibm.wbimonitor.xml.ice.compiler.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.exp.ConvertedExpression;
import com.ibm.wbimonitor.xml.server.gen.exp.Expression;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverterOptions;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;
import com.ibm.wbimonitor.xml.server.gen.util.RootExpressionConverter;
import com.ibm.wbimonitor.xml.utils.MMUtilities;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EventDeserializerMTTemplate extends ServerGeneratorTemplate
{
	protected static String nl;
	public static synchronized EventDeserializerMTTemplate create(String lineSeparator)
	{
		nl = lineSeparator;
		EventDeserializerMTTemplate result = new EventDeserializerMTTemplate();
		nl = null;
		return result;
	}
	
	/**
	 * Fixed once per instance while it is constructed: it takes the separator held in the static
	 * nl at that moment, or the system line.separator when nl is null.
	 */
	protected final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl; //$NON-NLS-1$
	protected final String TEXT_1 = " ";
	protected final String TEXT_2 = NL + "package com.ibm.wbimonitor.om.runtime.moderator;" + NL + NL + "import java.util.*; " + NL + "import java.util.logging.Logger;" + NL + "import java.net.URI;" + NL + "import javax.ejb.CreateException;" + NL + NL + "import com.ibm.wbimonitor.observationmgr.exception.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.*;" + NL + "import com.ibm.wbimonitor.om.runtime.*;" + NL + "import com.ibm.websphere.logging.WsLevel;" + NL + "import com.ibm.websphere.asynchbeans.Work;" + NL + "import javax.jms.Message;" + NL + "import javax.xml.namespace.NamespaceContext;" + NL + "import com.ibm.wbimonitor.ceiaccess.CBEUtil;" + NL + "import com.ibm.wbimonitor.xml.server.gen.exp.*;" + NL + "import com.ibm.wbimonitor.xsp.NamespaceContextImpl;" + NL + "import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;" + NL + "import com.ibm.wbimonitor.xsp.XPathCompiler;" + NL + "import com.ibm.wbimonitor.xsp.XPathErrorHandlerImpl;" + NL + NL + "@SuppressWarnings(\"unused\")" + NL + "public class EventDeserializerMT extends EventDeserializerMTBase {" + NL + "\tpublic static final String COPYRIGHT=\"(C) Copyright Example Vendor 2005, 2006.\";  //$NON-NLS-1$" + NL + "" + NL + "\tprivate static final String LOGGER_NAME = \"";
	protected final String TEXT_3 = ".runtime.moderator.EventDeserializerSerialMT\";" + NL + "\tprivate static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);" + NL + "" + NL + "    /** XPathCompiler containing the precompiled paths */" + NL + "    private static XPathCompiler xpathCompiler1; // subset of paths required by moderator" + NL + "    private static XPathCompiler xpathCompiler2; // all paths into inbound events" + NL + "" + NL + "\tpublic EventDeserializerMT(Message message, long assignedID, Map<String, SortedSet<FragmentEntry>> hierachyInstanceIDToEventAndInfos, FragmentEntryPersistenceManager fragmentEntryPersistence, Comparator<FragmentEntry> comparator, long batchID) {" + NL + "\t\tsuper(message, assignedID, hierachyInstanceIDToEventAndInfos, fragmentEntryPersistence, comparator, batchID);" + NL + "\t}";
	protected final String TEXT_4 = NL + "\t// Namespace Declarations for prefixes used in the XPath ";
	protected final String TEXT_5 = NL + "\tpublic static final Map<String,URI> namespaceDeclarations";
	protected final String TEXT_6 = " = new java.util.HashMap<String,URI>();" + NL + "\tstatic {        ";
	protected final String TEXT_7 = NL + "\t\ttry { namespaceDeclarations";
	protected final String TEXT_8 = ".put(\"";
	protected final String TEXT_9 = "\",new URI(\"";
	protected final String TEXT_10 = "\")); }catch(Exception e){}";
	protected final String TEXT_11 = NL + "\t}";
	protected final String TEXT_12 = NL + "\tpublic static final XPathAndNamespaceContext xpathAndNamespaceContext";
	protected final String TEXT_13 = " =" + NL + "\t\tnew XPathAndNamespaceContext(\"";
	protected final String TEXT_14 = "\", new NamespaceContextImpl(namespaceDeclarations";
	protected final String TEXT_15 = "), \"";
	protected final String TEXT_16 = "\");";
	protected final String TEXT_17 = NL + NL + "\tstatic {" + NL + "\t\tList<XPathAndNamespaceContext> xpathsCompiled1 = new ArrayList<XPathAndNamespaceContext>(); // subset of event paths for Moderator" + NL + "\t\tList<XPathAndNamespaceContext> xpathsCompiled2 = new ArrayList<XPathAndNamespaceContext>(); // all event paths in the monitor model";
	protected final String TEXT_18 = NL + "\t\txpathsCompiled2.add(xpathAndNamespaceContext";
	protected final String TEXT_19 = ");";
	protected final String TEXT_20 = NL + "\t\txpathsCompiled1.add(xpathAndNamespaceContext";
	protected final String TEXT_21 = ");";
	protected final String TEXT_22 = NL + "        try{ // compiler for reduced set of paths, as needed by Moderator" + NL + "            xpathCompiler1 = new XPathCompiler(xpathsCompiled1);    " + NL + "        } catch (Exception e){" + NL + "        \tString allPaths = \"\";" + NL + "        \tfor (XPathAndNamespaceContext xpathAndNC : xpathsCompiled1) allPaths += xpathAndNC.toString() + \"; \";" + NL + "        \tallPaths = allPaths.substring(0, allPaths.length() - 2);" + NL + "        \tif (LOGGER.isLoggable(WsLevel.SEVERE)) " + NL + "        \t\tLOGGER.logp(WsLevel.SEVERE, LOGGER_NAME, \"static initializer\", \"Error compiling XPaths \" + allPaths + \": \" + e.getLocalizedMessage());" + NL + "\t\t}" + NL + "        try{ // compiler for all paths" + NL + "            xpathCompiler2 = new XPathCompiler(xpathsCompiled2);    " + NL + "        } catch (Exception e){" + NL + "        \tString allPaths = \"\";" + NL + "        \tfor (XPathAndNamespaceContext xpathAndNC : xpathsCompiled2) allPaths += xpathAndNC.toString() + \"; \";" + NL + "        \tallPaths = allPaths.substring(0, allPaths.length() - 2);" + NL + "        \tif (LOGGER.isLoggable(WsLevel.SEVERE)) " + NL + "        \t\tLOGGER.logp(WsLevel.SEVERE, LOGGER_NAME, \"static initializer\", \"Error compiling XPaths \" + allPaths + \": \" + e.getLocalizedMessage());" + NL + "\t\t}" + NL + "\t}" + NL + "\t" + NL + "\tprotected XPathCompiler getXPathCompiler(){" + NL + "    \t// if we're pass by value, find everything" + NL + "    \t// if we're pass by reference, find only what's needed for this class" + NL + "    \tif (!getReferenceHolder().getConfig().isPassByReference()){" + NL + "\t\t    return xpathCompiler2;" + NL + "    \t} else{" + NL + "\t\t    return xpathCompiler1;" + NL + "    \t}" + NL + "\t}" + NL + NL + "\t/**" + NL + "\t *  Event will be checked to see if this model should process this event. The" + NL + "\t *  return object will contain status as follows." + NL + "\t *\t -- EventInfoHolder.isEventForModel = true indicates this event is for this model" + NL + "\t *  -- EventInfoHolder.isEventForModel = false indicates this event is not for this model" + NL + "\t *\t Will provide fields from the event needed for moderation in the return object." + NL + "\t */ " + NL + "\tprotected EventInfoHolder locateValues(EventWrapper event){" + NL + "\t\tfinal String METHOD = \"locateValues\";" + NL + "\t\tEventInfoHolder eventInfoHolder = new EventInfoHolder();" + NL + "\t\teventInfoHolder.setEventForModel(false); // will be overwritten with 'true' if event matches any filter" + NL + "\t\ttry{";
	protected final String TEXT_23 = NL + "\t\t\tif (!eventInfoHolder.isEventForModel()) ";
	protected final String TEXT_24 = "(event, eventInfoHolder);";
	protected final String TEXT_25 = NL + "\t\t} catch (Exception e){" + NL + "\t\t\t// if the exception matters it will be dealt with later.  report it here though" + NL + "\t\t\tif (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, \"stack\", e);" + NL + "\t\t\tif (getLogger().isLoggable(WsLevel.SEVERE)) getLogger().logp(WsLevel.SEVERE, getLoggerName(), METHOD, RuntimeBundleKeys.ERROR_GETTING_ROOT_INSTANCE_ID, new Object[]{\"";
	protected final String TEXT_26 = "\", \"";
	protected final String TEXT_27 = "\", \"";
	protected final String TEXT_28 = "\", \"\", \"\", \"\", \"\", \"\", event.getGlobalInstanceId(), e.toString()});" + NL + "\t\t\teventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_UNKNOWN_CAUSES);" + NL + "\t\t\teventInfoHolder.setFailureCausingException(e);" + NL + "\t\t\t// mark true so that the exception may be looked at by base " + NL + "\t\t\teventInfoHolder.setEventForModel(true);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn eventInfoHolder;" + NL + "\t}" + NL;
	protected final String TEXT_29 = NL + "\tprivate void ";
	protected final String TEXT_30 = "(EventWrapper event, EventInfoHolder eventInfoHolder) {" + NL + "\t\tfinal String METHOD = \"";
	protected final String TEXT_31 = "\";" + NL + "\t" + NL + "\t\t";
	protected final String TEXT_32 = NL + "\t\t\tif (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, \"Filter for ";
	protected final String TEXT_33 = " matched!\");\t\t" + NL + "\t\t\teventInfoHolder.setEventForModel(true);" + NL + "\t\t\teventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());" + NL + "\t\t\t";
	protected final String TEXT_34 = "(event, eventInfoHolder);" + NL + "\t\t\t";
	protected final String TEXT_35 = "(event, eventInfoHolder);" + NL + "\t\t\tevent.setEventFilterStatus(\"";
	protected final String TEXT_36 = "\",true);" + NL + "\t\t} else {" + NL + "\t\t\tevent.setEventFilterStatus(\"";
	protected final String TEXT_37 = "\",false);\t\t" + NL + "\t\t\tif (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, \"Filter for ";
	protected final String TEXT_38 = " did NOT match!\");\t\t" + NL + "\t\t}" + NL + "\t}";
	protected final String TEXT_39 = NL + "\tprivate void ";
	protected final String TEXT_40 = "(EventWrapper event, EventInfoHolder eventInfoHolder){" + NL + "\t\tfinal String METHOD=\"";
	protected final String TEXT_41 = "\";" + NL + "\t\t" + NL + "\t\tif (!getReferenceHolder().getConfig().isEventReordering()){" + NL + "\t\t\treturn;" + NL + "\t\t}";
	protected final String TEXT_42 = NL + "\t\ttry{" + NL + "\t\t\tObject o = ";
	protected final String TEXT_43 = ";" + NL + "\t\t\tString ret = (o == null) ? null : \"\" + o;" + NL + "\t\t\tif (ret != null && ";
	protected final String TEXT_44 = "){" + NL + "\t\t\t\tret = padSequenceID(ret);" + NL + "\t\t\t}" + NL + "\t\t\teventInfoHolder.setEventSequenceID(ret);" + NL + "\t\t} " + NL + "\t\tcatch (Exception e) {" + NL + "\t\t\tif (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, \"stack\", e);" + NL + "\t\t\tif (getLogger().isLoggable(WsLevel.SEVERE)) getLogger().logp(WsLevel.SEVERE, getLoggerName(), METHOD, RuntimeBundleKeys.ERROR_GETTING_EVENT_SEQUENCE_ID, new Object[]{\"";
	protected final String TEXT_45 = "\", \"";
	protected final String TEXT_46 = "\", \"";
	protected final String TEXT_47 = "\", \"";
	protected final String TEXT_48 = "\", \"";
	protected final String TEXT_49 = "\", \"";
	protected final String TEXT_50 = "\", \"";
	protected final String TEXT_51 = "\", \"";
	protected final String TEXT_52 = "\", event.getGlobalInstanceId(), e.toString()});" + NL + "\t\t\teventInfoHolder.setFailureCausingException(e);" + NL + "\t\t\teventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);" + NL + "\t\t}" + NL + "\t\tif (eventInfoHolder.getEventSequenceID() == null){" + NL + "\t\t\t eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);" + NL + "\t\t}\t\t\t";
	protected final String TEXT_53 = NL + "\t\treturn;";
	protected final String TEXT_54 = NL + "\t}" + NL + "\t" + NL + "\tprivate void ";
	protected final String TEXT_55 = "(EventWrapper currentEvent, EventInfoHolder eventInfoHolder){" + NL + "\t\tfinal String METHOD=\"";
	protected final String TEXT_56 = "\";" + NL + "\t";
	protected final String TEXT_57 = NL + "\t\ttry{" + NL + "\t\t\tObject o = ";
	protected final String TEXT_58 = ";" + NL + "\t\t\tString ret = (o == null) ? null : \"\" + o;" + NL + "\t\t\teventInfoHolder.setRootInstanceID(ret);" + NL + "\t\t} " + NL + "\t\tcatch (Exception e) {" + NL + "\t\t\tif (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, \"stack\", e);" + NL + "\t\t\tif (getLogger().isLoggable(WsLevel.SEVERE)) getLogger().logp(WsLevel.SEVERE, getLoggerName(), METHOD, RuntimeBundleKeys.ERROR_GETTING_ROOT_INSTANCE_ID, new Object[]{\"";
	protected final String TEXT_59 = "\", \"";
	protected final String TEXT_60 = "\", \"";
	protected final String TEXT_61 = "\", \"";
	protected final String TEXT_62 = "\", \"";
	protected final String TEXT_63 = "\", \"";
	protected final String TEXT_64 = "\", \"";
	protected final String TEXT_65 = "\", \"";
	protected final String TEXT_66 = "\", currentEvent.getGlobalInstanceId(), e.toString()});" + NL + "\t\t\teventInfoHolder.setFailureCausingException(e);" + NL + "\t\t\teventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);" + NL + "\t\t}" + NL + "\t\tif (eventInfoHolder.getRootInstanceID() == null){" + NL + "\t\t\t eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);" + NL + "\t\t}";
	protected final String TEXT_67 = NL + "\t\treturn;";
	protected final String TEXT_68 = NL + "\t}";
	protected final String TEXT_69 = NL + "\tprivate final boolean ";
	protected final String TEXT_70 = " = ";
	protected final String TEXT_71 = ";";
	protected final String TEXT_72 = NL + "\t" + NL + "\tprotected ReferenceHolder getReferenceHolder(){" + NL + "\t\treturn com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();" + NL + "\t}" + NL + "\tprotected Logger getLogger(){\t" + NL + "\t\treturn LOGGER;" + NL + "\t}" + NL + "\tprotected String getLoggerName() {" + NL + "\t\treturn LOGGER_NAME;" + NL + "\t}" + NL + "\t" + NL + "}";
	protected final String TEXT_73 = NL;

private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;

  public EventDeserializerMTTemplate() {
    // Instances need a generator context, so this constructor always throws.
    throw new RuntimeException("This constructor is not supported.");
  }

  /** Create template instance based on a generator context (resource and output destination) */
  public EventDeserializerMTTemplate(IServerGeneratorContext generatorContext)
  {
    // This leaves the namespace helper null, and generate() calls it for every inbound event, so
    // an instance made here can only generate a model that has no inbound events.
    super(generatorContext);
  }
  
  /** Create template instance based on a generator context (resource and output destination) and a helper */
  public EventDeserializerMTTemplate(IServerGeneratorContext generatorContext, ConsumerJavaNamespaceHelper consumerJavaNamespace)
  {
    super(generatorContext);
    this.consumerJavaNamespace = consumerJavaNamespace;
  }
  
  /** Return associated namespace helper */
  public ConsumerJavaNamespaceHelper getConsumerJavaNamespace(){
	  return this.consumerJavaNamespace;
  }
  
  /* (non-Javadoc)
   * @see com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate#generate()
   */
  public String generate() throws ServerGeneratorException
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);

	MonitorType monitor = ModelUtil.getMonitor(getGeneratorContext().getModelResource());
	/////////////////////////////////////////////////////////////////
	// Logging setup
	/////////////////////////////////////////////////////////////////
	/** Class and method names used for logging purposes */
	final String className = "EventDeserializerMT.Jet";	
	final String method = "generate";	
	
    stringBuffer.append(TEXT_2);
    // Completes the generated LOGGER_NAME literal, giving
    // "<modelPrefix>.runtime.moderator.EventDeserializerSerialMT".
    stringBuffer.append(getGeneratorContext().getModelPrefix());
    stringBuffer.append(TEXT_3);
    
    
	MmAnalyzer mmAnalyzer = getGeneratorContext().getMmAnalyzer();
    
    // the namespace context id is made of the monitor model id and its timestamp
    String mmNamespaceContextId = mmAnalyzer.getMonitorModel().getId() + " " + mmAnalyzer.getMonitorModel().getTimestamp();
    
    // XPaths within the Monitor Model to the globalInstanceId, extensionName, creationTime attributes.
	// These will be added to the XPaths already existing.  Required to get the IDs of the event.
	List<List<String>> predefinedPathList = new ArrayList<List<String>>();
	// Each entry follows the layout described below: the XPath, then one prefix and namespace URI
	// pair.
	predefinedPathList.add(Arrays.asList("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"));
	predefinedPathList.add(Arrays.asList("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"));
	predefinedPathList.add(Arrays.asList("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"));
	
	
	// now collect the paths for the event
	/*
	 * List<List<String>> xpathsAndNsDecls is a list of all the paths, and all events
	 * Each item in the inside list consists of a 
	 * First: xpath
	 * Second: namespace name
	 * Third: namespace URI
	 * ... [namespace name] [namespace URI] (Anything past the third entry is optional, and can repeat.)
	 */
	List<List<String>> xpathsAndNsDecls1 = null;
	List<List<String>> xpathsAndNsDecls2 = null;

	try {
		log(className, method, " Getting event paths that are used in filters / correlation predicates / event sequence ID paths, from MmAnalyzer ");
		// Only paths reachable from InboundEventType elements are collected here; they become the
		// reduced list that the generated xpathCompiler1 compiles.
		xpathsAndNsDecls1 = mmAnalyzer.getEventAccessExpressions(new HashSet(Arrays.asList(InboundEventType.class)), predefinedPathList);
	} catch (Exception e) {
		throw new ServerGeneratorException(e);
	}

	try {
		log(className, method, " Getting event paths from MmAnalyzer ");
		// Passing null instead of a type set gives the full list; every path in it becomes a
		// numbered generated field and goes to xpathCompiler2.
		xpathsAndNsDecls2 = mmAnalyzer.getEventAccessExpressions(null, predefinedPathList);
	} catch (Exception e) {
		throw new ServerGeneratorException(e);
	}
		
	// place all paths used only by the reduced set of inbound events into a set
	Set<XPathAndNamespaceContext> reducedSet = new HashSet<XPathAndNamespaceContext>();
	for (List<String> xpathAndNsDecls : xpathsAndNsDecls1){
		// The namespace context here is built from the prefix/URI array, while the lookup further
		// down builds it from a Map; the reduced-set test only matches if XPathAndNamespaceContext
		// treats both forms as equal.
		reducedSet.add(new XPathAndNamespaceContext(xpathAndNsDecls.get(0), new NamespaceContextImpl(xpathAndNsDecls.subList(1, xpathAndNsDecls.size()).toArray(new String[0])), mmNamespaceContextId));
	}
    
    
    // All paths
	/*
	 * List<String> xpaths lists all the xpaths together, so the variableName[i] = xpaths[i]
	 * List<Map<String, URI>> namespaces contains the namespaces for each path. namespaces[i] belongs to xpaths[i]
	 * Each Map<String, URI> represents the mapping between namespace name and namespace URI
	 * 
	 */
	List<String> xpaths = new ArrayList<String>();
	List<Map<String, URI>> namespaces = new ArrayList<Map<String, URI>>(); 
	
	for (List<String> xpathAndNsDecls : xpathsAndNsDecls2){
		xpaths.add(xpathAndNsDecls.get(0));
		
		// create the namespaces, and add to list
		Map<String, URI> namespaceDecls = new HashMap<String, URI>();
		
		// Entries after the XPath are read two at a time, as prefix then URI; a list with an odd
		// number of entries makes the second get() run past the end and throw.
		int i = 1;
		while (i < xpathAndNsDecls.size()){
			String prefix = xpathAndNsDecls.get(i++);
			String nsName = xpathAndNsDecls.get(i++);
			
			java.net.URI nsURI = null;
			try {
				// One malformed namespace URI aborts the whole generation instead of skipping that
				// path.
				nsURI = new URI(nsName);
			} catch (URISyntaxException e) {
				throw new ServerGeneratorException(nsName + "is not a valid namespace URI", e);
			}

			// A prefix that is repeated within one path keeps only its last URI.
			namespaceDecls.put(prefix, nsURI);
		}
		namespaces.add(namespaceDecls);
	}
	
	// Generated names are 1-based and follow list order. The namespace, context and compile-list
	// loops must all use the same numbering, so the second path becomes namespaceDeclarations2, is
	// wrapped as xpathAndNamespaceContext2, and is added as
	// xpathsCompiled2.add(xpathAndNamespaceContext2).
	int x = 1;
	
	// generate namespaces first
	for (Map<String, URI> namespaceDeclarations : namespaces){
		stringBuffer.append(TEXT_4);
		stringBuffer.append(xpaths.get(x-1));
		stringBuffer.append(TEXT_5);
		stringBuffer.append(x);
		stringBuffer.append(TEXT_6);

	    // HashMap iteration order decides the order of the generated put calls; it has no effect,
	    // because each put is keyed by prefix.
	    for (Iterator i = namespaceDeclarations.keySet().iterator(); i.hasNext();) {
	    	String key = (String)i.next();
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
    
    // Reset so that xpathAndNamespaceContext<n> refers to namespaceDeclarations<n> from the loop
    // above.
    x=1;
    
    // then the namespace contexts
   	for (String path : xpaths){  
		stringBuffer.append(TEXT_12);
		stringBuffer.append(x);
		stringBuffer.append(TEXT_13);
		stringBuffer.append(path);
		stringBuffer.append(TEXT_14);
		// Post-increment: the current number is emitted first, then x moves on to the next path.
		stringBuffer.append(x++);
		stringBuffer.append(TEXT_15);
		stringBuffer.append(mmNamespaceContextId);
		stringBuffer.append(TEXT_16);
	}
    
    stringBuffer.append(TEXT_17);
    
    // init static paths
	// just adding paths to a list, to be sent to the XPathCompiler afterwards, which is a little more efficient
    for (int p = 1; p <= xpaths.size(); p++){
    	//Add all the paths
		stringBuffer.append(TEXT_18);
		// Every path goes into the full compile list; p - 1 below turns this 1-based number back
		// into a list index.
		stringBuffer.append(p);
		stringBuffer.append(TEXT_19);
		
		XPathAndNamespaceContext currentXpanc = new XPathAndNamespaceContext(xpaths.get(p-1), new NamespaceContextImpl(namespaces.get(p - 1)), mmNamespaceContextId);

		//check if path is in the reduced set, and add accordingly
		if (reducedSet.contains(currentXpanc)){
			stringBuffer.append(TEXT_20);
			stringBuffer.append(p);
			stringBuffer.append(TEXT_21);
		}
    }
    
	// XPathCompilers, getXPathCompiler() and the start of locateValues
    stringBuffer.append(TEXT_22);

	// locateValues calls the setEventInfoHolder_ method of each inbound event until one matches
	for (InboundEventType inboundEvent : ModelUtil.getAllInboundEvents(ModelUtil.getMonitor(getGeneratorContext().getModelResource()))) {
		String setEventInfoHolderMethodName = 
			"setEventInfoHolder_" +
			MmAnalyzer.getPathForModelElement(inboundEvent, '_').replaceAll("[^A-Za-z0-9]", "_");
		// The generated locateValues calls these in model order and skips the rest once one sets
		// isEventForModel, so the first matching inbound event wins.
		stringBuffer.append(TEXT_23);
		stringBuffer.append(setEventInfoHolderMethodName);
		stringBuffer.append(TEXT_24);
	}

    stringBuffer.append(TEXT_25);
    stringBuffer.append(monitor.getId());
    stringBuffer.append(TEXT_26);
    stringBuffer.append(MMUtilities.getDisplayName(monitor));
    stringBuffer.append(TEXT_27);
    stringBuffer.append(monitor.getTimestamp());
    stringBuffer.append(TEXT_28);

	/* For each inbound event type, generate a method that checks if the inbound event type matches the given event,
	 * and if it does, sets the root instance ID and event sequence ID into the EventInfoHolder
	 */
	int index = 0;
	for (InboundEventType inboundEvent : ModelUtil.getAllInboundEvents(ModelUtil.getMonitor(getGeneratorContext().getModelResource()))) {
	index++;
		
    //Fill the parameters
	//The setEventInfoHolder_ method will set the root instance ID and event sequence ID in the EventInfoHolder for the given inbound event type.
	String setEventInfoHolderMethodName = 
		"setEventInfoHolder_" +
		MmAnalyzer.getPathForModelElement(inboundEvent, '_').replaceAll("[^A-Za-z0-9]", "_");
		
	// The method name for retrieving the event sequence expression. Used to set the value in the EventInfoHolder.
	String inboundEventSeqIDGetterMethodName = getConsumerJavaNamespace().getInboundEventSequenceIDGetterName(inboundEvent) + "_" + index;
	
	//The method name for getting the root instance ID of the given inbound event type. Used to set the value in the EventInfoHolder.
	String inboundEventRootInstanceIDGetterMethodName = getConsumerJavaNamespace().getInboundEventRootInstanceIDGetterName(inboundEvent) + "_" + index;
	
	//filter expression
	ExpressionSpecificationType filter = inboundEvent.getFilter();
	ConvertedExpression javaFilterExpression = null;
	if (filter != null) {
		//Convert the filter expression and transform sub-expressions indicated in the
		//model by request transformers (like KPI)
		JavaExpressionConverterOptions exprConvertorOptions = new JavaExpressionConverterOptions();
		//The variable name of the current event we are processing
		exprConvertorOptions.setCurrentEventVariableName("event");
		exprConvertorOptions.setMmAnalyzer(getGeneratorContext().getMmAnalyzer());
		exprConvertorOptions.setConstantExpressions(getGeneratorContext().getConstantExpressions());
		exprConvertorOptions.setJavaNameSpace(getJavaNameSpace());
		javaFilterExpression = new JavaExpressionConverter().convert(filter, exprConvertorOptions);
	}
	
	String condition = null;
	String eventTypeName = inboundEvent.getExtensionName();
	
	//adding the filter for extensionName
	if (eventTypeName != null){
		// The extension name goes straight into a Java string literal in the generated code.
		condition = "(event.checkExtensionName(\"" + eventTypeName + "\"))";
	}
 
	// retrieve the event handler id
	String eventHandlerId = "" + inboundEvent.getId() +
		  					((ContextType) inboundEvent.eContainer()).getId();
	// With both parts present, the condition reads (event.checkExtensionName("E")) &&
	// (<filter>).toBoolean().
	if (javaFilterExpression != null) {
		if (condition != null){
			condition += " && ";
		} else {
			condition = "";
		}
		condition += "(" + javaFilterExpression.getExpression() + ").toBoolean()";
	}
	
	// overall condition for the filter in the event
	if (condition == null){
		// With no extension name and no filter, the generated check is "if (true)", so every event
		// matches this inbound event.
		condition = "true";
	}
	String ifLine = "if (" + condition + ") {";
	stringBuffer.append(TEXT_29);
	stringBuffer.append(setEventInfoHolderMethodName);
	stringBuffer.append(TEXT_30);
	stringBuffer.append(setEventInfoHolderMethodName);
	stringBuffer.append(TEXT_31);
	stringBuffer.append(ifLine);
	stringBuffer.append(TEXT_32);
	stringBuffer.append(MMUtilities.getDisplayName(inboundEvent));
	stringBuffer.append(TEXT_33);
	stringBuffer.append(inboundEventRootInstanceIDGetterMethodName);
	stringBuffer.append(TEXT_34);
	stringBuffer.append(inboundEventSeqIDGetterMethodName);
	stringBuffer.append(TEXT_35);
	stringBuffer.append(eventHandlerId);
	stringBuffer.append(TEXT_36);
	stringBuffer.append(eventHandlerId);
	stringBuffer.append(TEXT_37);
	stringBuffer.append(MMUtilities.getDisplayName(inboundEvent));
	stringBuffer.append(TEXT_38);
		
	} //finish the setEventInfoHolder_ method for each inbound event in the monitor model.
	
	/* The following methods are created for each root context.  The code is repeated for each context and inbound event type in the monitor model.
	 * The monitor model may reference an inbound event type more than once, so the following methods need to carry a different suffix
	 * The suffix is the total ordering in which the InboundEvent was encountered from within the monitor model
	 */
	
	index = 0;
	for (ContextType rootContext : ModelUtil.getAllRootContexts(ModelUtil.getMonitor(getGeneratorContext().getModelResource()))) {
		// One padding flag per root context; the generated getters of that context test it before
		// calling padSequenceID.
		String inboundEventSeqIDPaddingName = getConsumerJavaNamespace().getInboundEventSequenceIDPaddingVariableName(rootContext);
		
		// Stays true only while every inbound event in this root context has a sequence ID whose
		// converted data type is 1, 2, 3, 4 or 21; a root context with no inbound events keeps
		// true.
		boolean allSequenceIDDatatypesLongs = true;
		for (InboundEventType inboundEvent : ModelUtil.getAllInboundEvents(rootContext)){
			index++;
		
			//The method name for getting the event sequence ID of the given inbound event type.  Used to set the value in the EventInfoHolder.
			String inboundEventSeqIDGetterMethodName = getConsumerJavaNamespace().getInboundEventSequenceIDGetterName(inboundEvent) + "_" + index;
			
			//The Java expression for the event sequence ID
			String sequenceIDExpression = null;
			
			ContextType owningContext = ModelUtil.getOwningContext(inboundEvent);
			String sequenceModelExpressionString;
			try {
				sequenceModelExpressionString = getGeneratorContext().getMmAnalyzer().getEffectiveEventSequenceIDExpression(inboundEvent);
			} catch (MmAnalyzerException e){
				throw new ServerGeneratorException("Caught exception while trying to obtain the effective event sequence ID path for inbound event definition " + MmAnalyzer.printModelElement(inboundEvent), e);
			}

			//Create a expression based on the event sequence ID expression of the monitor model
			ConvertedExpression javaFilterExpression = null;
			
			if (sequenceModelExpressionString != null){
				// The expression is built from the inbound event itself. The string fetched above
				// only decides whether to convert and supplies the text for the error message.
				Expression sequenceModelExpression = new Expression(inboundEvent, getGeneratorContext().getMmAnalyzer());
				
				//Convert the filter expression and transform sub-expressions indicated in the
				//model by request transformers (like KPI)
				JavaExpressionConverterOptions exprConvertorOptions = new JavaExpressionConverterOptions();
				//The variable name of the current event we are processing
				exprConvertorOptions.setCurrentEventVariableName("event");
				exprConvertorOptions.setMmAnalyzer(getGeneratorContext().getMmAnalyzer());
				javaFilterExpression = new JavaExpressionConverter().convert(sequenceModelExpression, exprConvertorOptions);
			}
		
			if (javaFilterExpression == null){
				// if there is no sequence ID, it's set to null
				sequenceIDExpression = "null";
				allSequenceIDDatatypesLongs = false;
			} else {
				//use the converted expression as the sequence ID
				sequenceIDExpression = javaFilterExpression.getExpression();
				if (javaFilterExpression.getDataType() != 1 && 
					javaFilterExpression.getDataType() != 3 &&
					javaFilterExpression.getDataType() != 4 &&
					javaFilterExpression.getDataType() != 2 &&
					javaFilterExpression.getDataType() != 21) {
					//datatype whose values are not padded
					allSequenceIDDatatypesLongs = false;
				}
			}
			stringBuffer.append(TEXT_39);
			stringBuffer.append(inboundEventSeqIDGetterMethodName);
			stringBuffer.append(TEXT_40);
			stringBuffer.append(inboundEventSeqIDGetterMethodName);
			stringBuffer.append(TEXT_41);
		
		if (sequenceIDExpression != null){
			// A null model expression is logged as an empty string.
			sequenceModelExpressionString = sequenceModelExpressionString == null ? "" : sequenceModelExpressionString;
			
			stringBuffer.append(TEXT_42);
			stringBuffer.append(sequenceIDExpression);
			stringBuffer.append(TEXT_43);
			stringBuffer.append(inboundEventSeqIDPaddingName);
			stringBuffer.append(TEXT_44);
			stringBuffer.append(monitor.getId());
			// These literal separators produce the same text as TEXT_45 through TEXT_51.
			stringBuffer.append("\", \"");
			stringBuffer.append(MMUtilities.getDisplayName(monitor));
			stringBuffer.append("\", \"");
			stringBuffer.append(monitor.getTimestamp());
			stringBuffer.append("\", \"");
			stringBuffer.append(owningContext.getId());
			stringBuffer.append("\", \"");
			stringBuffer.append(MMUtilities.getDisplayName(owningContext));
			stringBuffer.append("\", \"");
			stringBuffer.append(inboundEvent.getId());
			stringBuffer.append("\", \"");
			stringBuffer.append(MMUtilities.getDisplayName(inboundEvent));
			stringBuffer.append("\", \"");
			// Each double quote gets a backslash so the path fits in a generated string literal,
			// for example a"b becomes a\"b.
			stringBuffer.append(sequenceModelExpressionString.replaceAll("\\\"", "\\\\\""));
			stringBuffer.append(TEXT_52);
			
		} else {
			stringBuffer.append(TEXT_53);
		}
		
	
		//Repeat the above code for the root instance ID
		
		//The method name for getting the root instance ID of the given inbound event type.  Used to set the value in the EventInfoHolder.
		String inboundEventRootInstanceIDGetterMethodName = getConsumerJavaNamespace().getInboundEventRootInstanceIDGetterName(inboundEvent) + "_" + index;
		
		String crExpression = inboundEvent.getCorrelationPredicate() != null ? inboundEvent.getCorrelationPredicate().getExpression() : null;
		MonitoringContextType mc = ModelUtil.getOwningMC(inboundEvent);
		// Climbs from the owning monitoring context to the outermost one: an event in C, inside B,
		// inside A gives mc = C and topLevel = A, and an event in a context with no parent gives
		// topLevel = mc.
		MonitoringContextType nextParent = ModelUtil.getOwningMC(mc);
		MonitoringContextType topLevel = mc;
		while (nextParent != null){
			topLevel = nextParent;
			nextParent = ModelUtil.getOwningMC(nextParent);
		}
	
	
		stringBuffer.append(TEXT_54);
		stringBuffer.append(inboundEventRootInstanceIDGetterMethodName);
		stringBuffer.append(TEXT_55);
		stringBuffer.append(inboundEventRootInstanceIDGetterMethodName);
		stringBuffer.append(TEXT_56);
		
		
		//Create a expression for retrieving the root instance ID
		String rootInstanceIDExpression = null;
		
		// With no owning monitoring context, or when convert() returns null, the generated getter
		// only returns and leaves the root instance ID unset.
		if (mc != null && topLevel != null){
			//Convert the correlation predicate into a Java expression for the root instance ID
			RootExpressionConverter converter = new RootExpressionConverter(
					inboundEvent.getCorrelationPredicate(),
					crExpression, 
					mc, 
					topLevel, 
					getGeneratorContext().getMmAnalyzer(), 
					getGeneratorContext().getConstantExpressions(), 
					getGeneratorContext().getNameMapper(), 
					getJavaNameSpace(),	
					false);
			try {
				String subQuery = converter.convert();
				if (subQuery != null) {
					rootInstanceIDExpression = converter.getJavaExpression(0);
				}
			} catch (Exception e){
				throw new ServerGeneratorException(e);
			}
		}
		
		if (rootInstanceIDExpression != null) {
		
		stringBuffer.append(TEXT_57);
		stringBuffer.append(rootInstanceIDExpression);
		stringBuffer.append(TEXT_58);
		stringBuffer.append(monitor.getId());
		stringBuffer.append("\", \"");
		stringBuffer.append(MMUtilities.getDisplayName(monitor));
		stringBuffer.append("\", \"");
		stringBuffer.append(monitor.getTimestamp());
		stringBuffer.append("\", \"");
		stringBuffer.append(owningContext.getId());
		stringBuffer.append("\", \"");
		stringBuffer.append(MMUtilities.getDisplayName(owningContext));
		stringBuffer.append("\", \"");
		stringBuffer.append(inboundEvent.getId());
		stringBuffer.append("\", \"");
		stringBuffer.append(MMUtilities.getDisplayName(inboundEvent));
		stringBuffer.append("\", \"");
		// The replacement differs in spelling from the one above, but it has the same effect: a"b
		// becomes a\"b.
		stringBuffer.append(rootInstanceIDExpression.replaceAll("\\\"", "\\\\\\\""));
		stringBuffer.append(TEXT_66);
		
		} else {
			stringBuffer.append(TEXT_67);
		}
	
	
	// Closes the root-instance-ID getter; the loop braces above close only at the comment that
	// follows, so each inbound event gets both getters.
	stringBuffer.append(TEXT_68);
	
	} //for each inbound event type
	
	// Emitted after all inbound events of this root context, so the value reflects every one of
	// them.
	stringBuffer.append(TEXT_69);
	stringBuffer.append(inboundEventSeqIDPaddingName);
	stringBuffer.append(TEXT_70);
	stringBuffer.append(allSequenceIDDatatypesLongs);
	stringBuffer.append(TEXT_71);
}

	// Adds the reference-holder and logger accessors and closes the generated class.
	stringBuffer.append(TEXT_72);
	stringBuffer.append(TEXT_73);
    
    return stringBuffer.toString();
  }
}
