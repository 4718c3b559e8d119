/*
 * Builds the Java source of a runtime event filter class for one monitor model as a single string,
 * by appending the fixed TEXT_n fragments in a fixed order with values read from the model between
 * them. generate first collects process template name and version pairs, then asks the MmAnalyzer
 * for two lists of event XPaths, and turns them into numbered namespace maps, path constants and
 * two compiler lists. It then emits locateValues, which calls one filter method per inbound event,
 * a transfer event check with one block per template, and per-event filter, sequence ID and root
 * instance ID methods. The static create and the nl field only set the line separator that NL and
 * every fragment use.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzerException;
import com.ibm.wbimonitor.xml.ice.compiler.NamespaceContextImpl;
import com.ibm.wbimonitor.xml.ice.compiler.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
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
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.util.BPELInfo;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;
import com.ibm.wbimonitor.xml.server.gen.util.RootExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.util.StringUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * This class is used to generate the class responsible for pulling out data from cbes 
 * each a candidate for a monitor model.
 * </p>
 */
public class ModeratorEventFilterTemplate extends ServerGeneratorTemplate
{

  /**
   * Holds a caller-chosen line separator only while create is running. The NL field initializer
   * reads it during construction, so its value must be set before the constructor runs and cleared
   * after it.
   */
  protected static String nl;
  /**
   * Synchronized because nl is a shared static. Any other thread's construction in that window
   * would otherwise pick up this caller's separator. The finally block resets nl to null whether
   * construction returns or throws. Instances built later through the other constructors therefore
   * fall back to the system line separator.
   */
  public static synchronized ModeratorEventFilterTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      ModeratorEventFilterTemplate result = new ModeratorEventFilterTemplate();
      return result;
    } finally {
      nl = null;
    }
  }

  /**
   * Instance fields are initialized in the order they are written, so NL must come before every
   * TEXT_n that concatenates it. If nl is null, the platform's line.separator property is used.
   * For example, create("\n") gives NL = "\n" for that one instance only.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * First text appended to the output, before the generated package statement.
   */
  protected final String TEXT_1 = " ";
  protected final String TEXT_2 = NL + "package com.ibm.wbimonitor.mm.runtime.moderator;" + NL + NL +
"import java.util.*; " + NL +
"import java.util.logging.Logger;" + NL +
"import java.net.URI;" + NL +
"import javax.ejb.CreateException;" + NL +
"import java.text.MessageFormat;" + NL + NL +
"import com.ibm.wbimonitor.util.LoggingUtil;" + NL +
"import com.ibm.wbimonitor.util.StringUtil;" + NL +
"import com.ibm.wbimonitor.server.common.*;" + NL +
"import com.ibm.wbimonitor.server.common.exception.*;" + NL +
"import com.ibm.wbimonitor.server.common.interfaces.*;" + NL +
"import com.ibm.wbimonitor.server.modellogic.*;" + NL +
"import com.ibm.wbimonitor.server.moderator.*;  " + NL +
"import com.ibm.wbimonitor.server.moderator.util.*;  " + NL +
"import com.ibm.wbimonitor.server.moderator.serialmt.*;" + NL +
"import com.ibm.wbimonitor.server.moderator.serialmt.util.*;" + NL +
"import com.ibm.wbimonitor.mm.runtime.*;" + NL +
"import com.ibm.websphere.logging.WsLevel;" + NL +
"import com.ibm.websphere.asynchbeans.Work;" + NL +
"import javax.jms.Message;" + NL +
"import javax.xml.namespace.NamespaceContext;" + NL +
"import com.ibm.wbimonitor.ceiaccess.CBEUtil;" + NL +
"import com.ibm.wbimonitor.xml.server.gen.exp.*;" + NL +
"import com.ibm.wbimonitor.xsp.NamespaceContextImpl;" + NL +
"import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;" + NL +
"import com.ibm.wbimonitor.xsp.XPathCompiler;" + NL +
"import com.ibm.wbimonitor.xsp.XPathErrorHandlerImpl;" + NL + NL +
"@SuppressWarnings(\"unused\")" + NL +
"public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter{" + NL +
"	public static final String COPYRIGHT=\"(C) Copyright Example Vendor 2005, 2006.\";  //$NON-NLS-1$" + NL + NL +
"	private static final String LOGGER_NAME = \"";
  /**
   * Closes the logger name, so a model prefix "abc" yields the logger name
   * "abc.moderator.ModeratorEventFilter". It then declares LOGGER against the runtime resource
   * bundle and opens the literal for the event code XPath.
   */
  protected final String TEXT_3 = ".moderator.ModeratorEventFilter\";" + NL +
"	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);" + NL +
"	" + NL +
"	private static final String TRANSFER_EVENTS_EVENT_CODE_XPATH = \"";
  /**
   * The two event code constants are fixed strings. The generated transfer check compares the
   * event's code against them to set the source flag or the target flag. The fragment ends by
   * opening the hierarchy instance ID XPath literal.
   */
  protected final String TEXT_4 = "\";" + NL +
"	private static final String TRANSFER_SOURCE_EVENT_CODE = \"42080\";" + NL +
"	private static final String TRANSFER_TARGET_EVENT_CODE = \"42079\";" + NL +
"	private static final String TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH = \"";
  /**
   * This fragment and the next four each close one XPath literal and open the next. generate must
   * append the paths in exactly the same order as the constants are declared here, or a constant
   * gets another constant's path.
   */
  protected final String TEXT_5 = "\";" + NL +
"	private static final String TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH = \"";
  protected final String TEXT_6 = "\";" + NL +
"	private static final String TRANSFER_EVENTS_LOCAL_COUNTER_XPATH = \"";
  protected final String TEXT_7 = "\";" + NL +
"	private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH = \"";
  protected final String TEXT_8 = "\";" + NL +
"	private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH = \"";
  protected final String TEXT_9 = "\";" + NL +
"	private static final String SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH = \"";
  protected final String TEXT_10 = "\";" + NL +
"	private static final String SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH = \"";
  /**
   * Declares two static compilers: the first holds only the paths the filter itself reads, the
   * second holds every inbound event path. Both are filled by the static block that TEXT_31
   * closes.
   */
  protected final String TEXT_11 = "\";" + NL +
"	" + NL +
"" + NL +
"    /** XPathCompiler containing the precompiled paths */" + NL +
"    private static XPathCompiler xpathCompiler1; // subset of paths required by moderator" + NL +
"    private static XPathCompiler xpathCompiler2; // all paths into inbound events" + NL +
"";
  /**
   * Opening of the per-path block: a Java comment that carries the XPath text and a public map
   * named namespaceDeclarations plus a number. generate appends the path, then the same number
   * three times, so the map, its factory method and later the context constant share one suffix.
   */
  protected final String TEXT_12 = NL + "	// Namespace Declarations for prefixes used in the XPath ";
  protected final String TEXT_13 = NL + "	public static final Map<String,URI> namespaceDeclarations";
  protected final String TEXT_14 = " = createNamespaceDeclarations";
  protected final String TEXT_15 = "();" + NL + "	private static Map<String,URI> createNamespaceDeclarations";
  /**
   * Opens the body of the generated factory method, which fills a fresh HashMap. TEXT_17 to
   * TEXT_19 then add one put per prefix.
   */
  protected final String TEXT_16 = "() {   " + NL + "		Map<String,URI> ret = new java.util.HashMap<String,URI>();     ";
  /**
   * Each generated put sits in its own try block with an empty catch, so a URI that fails at
   * runtime leaves only that prefix out of the map. The remaining entries are still added.
   */
  protected final String TEXT_17 = NL + "		try { ret.put(\"";
  protected final String TEXT_18 = "\",new URI(\"";
  protected final String TEXT_19 = "\")); }catch(Exception e){}";
  protected final String TEXT_20 = NL + "		return ret;" + NL + "	}";
  /**
   * Declares one XPathAndNamespaceContext constant per path. It is built from the path text, the
   * namespace map with the same number, and the model's namespace context id, which generate
   * inserts into the TEXT_24 slot.
   */
  protected final String TEXT_21 = NL + "	public static final XPathAndNamespaceContext xpathAndNamespaceContext";
  protected final String TEXT_22 = " =" + NL + "		new XPathAndNamespaceContext(\"";
  protected final String TEXT_23 = "\", new NamespaceContextImpl(namespaceDeclarations";
  protected final String TEXT_24 = "), \"";
  protected final String TEXT_25 = "\");";
  /**
   * Opens the generated static initializer. It uses two local lists: the first is the moderator
   * subset and the second is every path. The per-path add statements from TEXT_27 to TEXT_30 fill
   * them in.
   */
  protected final String TEXT_26 = NL + "" + NL + "	static {" + NL + "		List<XPathAndNamespaceContext> xpathsCompiled1 = new ArrayList<XPathAndNamespaceContext>(); // subset of event paths for Moderator" + NL + "		List<XPathAndNamespaceContext> xpathsCompiled2 = new ArrayList<XPathAndNamespaceContext>(); // all event paths in the monitor model";
  /**
   * Every path constant is added to the full list. The generator adds it to the subset list as
   * well only if the path also came back from the restricted analyzer query.
   */
  protected final String TEXT_27 = NL + "		xpathsCompiled2.add(xpathAndNamespaceContext";
  protected final String TEXT_28 = ");";
  protected final String TEXT_29 = NL + "		xpathsCompiled1.add(xpathAndNamespaceContext";
  protected final String TEXT_30 = ");";
  /**
   * Builds each compiler in its own try block, so a failure in one still lets the other be built.
   * On failure, the generated code joins the paths with "; " and drops the last two characters
   * before logging at SEVERE. getXPathCompiler returns the full compiler when events are passed by
   * value and the subset compiler when they are passed by reference. The fragment ends inside the
   * second argument of the extensionName lookup in locateValues, where the namespace context id
   * goes.
   */
  protected final String TEXT_31 = NL + "		" + NL + "        try{ // compiler for reduced set of paths, as needed by Moderator" + NL + "            xpathCompiler1 = new XPathCompiler(xpathsCompiled1);    " + NL + "        } catch (Exception e){" + NL + "        	String allPaths = \"\";" + NL + "        	for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled1) allPaths += xpathAndNC.toString() + \"; \";" + NL + "        	allPaths = allPaths.substring(0, allPaths.length() - 2);" + NL + "        	if (LOGGER.isLoggable(WsLevel.SEVERE)) " + NL + "        		LOGGER.logp(WsLevel.SEVERE, LOGGER_NAME, \"static initializer\", \"Error compiling XPaths \" + allPaths + \": \" + e.getLocalizedMessage());" + NL + "		}" + NL + "        try{ // compiler for all paths" + NL + "            xpathCompiler2 = new XPathCompiler(xpathsCompiled2);    " + NL + "        } catch (Exception e){" + NL + "        	String allPaths = \"\";" + NL + "        	for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled2) allPaths += xpathAndNC.toString() + \"; \";" + NL + "        	allPaths = allPaths.substring(0, allPaths.length() - 2);" + NL + "        	if (LOGGER.isLoggable(WsLevel.SEVERE)) " + NL + "        		LOGGER.logp(WsLevel.SEVERE, LOGGER_NAME, \"static initializer\", \"Error compiling XPaths \" + allPaths + \": \" + e.getLocalizedMessage());" + NL + "		}" + NL + "	}" + NL + "	" + NL + "	public XPathCompiler getXPathCompiler(boolean isPassByReference){" + NL + "    	// if we're pass by value, find everything" + NL + "    	// if we're pass by reference, find only what's needed for this class" + NL + "    	if (!isPassByReference){" + NL + "\t\t    return xpathCompiler2;" + NL + "    	} else{" + NL + "\t\t    return xpathCompiler1;" + NL + "    	}" + NL + "	}" + NL + NL + "	/**" + NL + "	 *  Event will be checked to see if this model should process this event. The" + NL + "	 *  return object will contain status as follows." + NL + "	 *	 -- EventInfoHolder.isEventForModel = true indicates this event is for this model" + NL + "	 *  -- EventInfoHolder.isEventForModel = false indicates this event is not for this model" + NL + "	 *	 Will provide fields from the event needed for moderation in the return object." + NL + "	 */ " + NL + "	public void locateValues(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){" + NL + "		final String METHOD = \"locateValues\";" + NL + "		if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, \"Entry\");" + NL + "		" + NL + "		// check all the filters if we're pass by value" + NL + "		boolean checkAllFilters = !config.getCapabilityConfig().isPassByReference();" + NL + NL + "    	// TODO remove the dependency on CBEs" + NL + "		event.setExtensionName(event.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName\", \"";
  /**
   * Clears the model match flag before any filter runs. A filter that matches sets it back to
   * true, so an event that no filter matches ends with false.
   */
  protected final String TEXT_32 = "\", String.class));" + NL + NL + "		eventInfoHolder.setEventForModel(false); // will be overwritten with 'true' if event matches any filter" + NL + "		try{";
  /**
   * Guard placed before each inbound event filter call. When passing by reference, the first match
   * skips the later filters: if filter 1 matches, filters 2 and 3 are not called. When passing by
   * value, checkAllFilters makes every filter run. After a FAILED_UNKNOWN_CAUSES status, no
   * further filter runs.
   */
  protected final String TEXT_33 = NL + "			if (((!eventInfoHolder.isEventForModel()) || checkAllFilters) && (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)) ";
  protected final String TEXT_34 = "(event, eventInfoHolder, config);";
  /**
   * Runs after all the filter calls. It performs the transfer event check, then turns a RUNNING
   * status into SUCCESS while leaving any failure status as it is. Any Throwable is logged, the
   * event is marked FAILED_UNKNOWN_CAUSES, the throwable is stored, and the event is flagged as
   * belonging to this model so the base class sees the failure.
   */
  protected final String TEXT_35 = NL + NL + "			this.determineIfTransferEvent(event, eventInfoHolder, config);" + NL + "			" + NL + "			if (eventInfoHolder.getStatus() == EventDeserializationStatus.RUNNING){" + NL + "				eventInfoHolder.setStatus(EventDeserializationStatus.SUCCESS);" + NL + "			}" + NL + "		} catch (Throwable t){" + NL + "			// be sure to catch everything we hit for pretty error messages" + NL + "			// if the exception matters it will be dealt with later.  report it here though" + NL + "			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, \"stack\", t);" + NL + "			if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, RuntimeBundleKeys.ERROR_DURING_INITIAL_FILTERING, new Object[]{\"";
  /**
   * The log argument array holds the monitor id in quotes, then the display name. The display name
   * is an escaped literal that brings its own quotes, so no quote is added around it.
   */
  protected final String TEXT_36 = "\", ";
  protected final String TEXT_37 = ", \"";
  /**
   * Fills the rest of the array with the quoted timestamp, five empty strings, the event's display
   * key and the stringified throwable. It then starts determineIfTransferEvent, which returns at
   * once when the processing strategy needs no hierarchy instance ID.
   */
  protected final String TEXT_38 = "\", \"\", \"\", \"\", \"\", \"\", event.getEventDisplayKey(), StringUtil.stringify(t)});" + NL + "			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);" + NL + "			eventInfoHolder.setFailureCausingException(t);" + NL + "			// mark true so that the exception may be looked at by base " + NL + "			eventInfoHolder.setEventForModel(true);" + NL + "		}" + NL + NL + "		if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, \"Exit: infoHolder=\" + eventInfoHolder);" + NL + "	}" + NL + NL + "	private void determineIfTransferEvent(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){" + NL + "		final String METHOD = \"determineIfTransferEvent\";" + NL + "		" + NL + "		if (!this.needsHierarchyInstanceID(config)){" + NL + "			return;" + NL + "		}";
  /**
   * Start of the block emitted once per process template. The event's process template name and
   * valid-from time must both equal the template's values before the event code is examined. Each
   * event lookup passes the namespace context id as its second argument.
   */
  protected final String TEXT_39 = NL + "		if (" + NL + "				com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(" + NL + "					new XsBoolean(" + NL + "						XPathFunctionsAndOperators.fnBoolean(" + NL + "							XPathFunctionsAndOperators.generalCompEq(" + NL + "								XPathFunctionsAndOperators.xsString_PreservingNull(" + NL + "									event.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH, \"";
  protected final String TEXT_40 = "\", java.lang.String.class)" + NL + "								), " + NL + "								new XsString(\"";
  protected final String TEXT_41 = "\")" + NL + "							)" + NL + "						).toBoolean()" + NL + "						&& " + NL + "						XPathFunctionsAndOperators.fnBoolean(" + NL + "							XPathFunctionsAndOperators.generalCompEq(" + NL + "								XPathFunctionsAndOperators.xsString_PreservingNull(" + NL + "									event.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH, \"";
  protected final String TEXT_42 = "\", java.lang.String.class)" + NL + "								), " + NL + "								new XsString(\"";
  /**
   * Inside a matching template, an event code equal to the source constant marks a transfer source
   * event. For a source event, the block copies the migration target's valid-from time and
   * template name, and each value is set only when it is present in the event.
   */
  protected final String TEXT_43 = "\")" + NL + "							)" + NL + "						).toBoolean()" + NL + "					)" + NL + "				).toBoolean()" + NL + "			) {" + NL + "			" + NL + "			if (" + NL + "					com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(" + NL + "						new XsBoolean(" + NL + "							XPathFunctionsAndOperators.fnBoolean(" + NL + "								XPathFunctionsAndOperators.generalCompEq(" + NL + "									XPathFunctionsAndOperators.xsString_PreservingNull(" + NL + "										event.getScalarValueOf(TRANSFER_EVENTS_EVENT_CODE_XPATH, \"";
  protected final String TEXT_44 = "\", java.lang.String.class)" + NL + "									), " + NL + "									new XsString(TRANSFER_SOURCE_EVENT_CODE)" + NL + "								)" + NL + "							).toBoolean()" + NL + "						)" + NL + "					).toBoolean()" + NL + "				) {" + NL + "				" + NL + "				eventInfoHolder.setTransferSourceEvent(true);" + NL + "				XsString s = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH, \"";
  protected final String TEXT_45 = "\", java.lang.String.class));" + NL + "				if (s != null){" + NL + "					eventInfoHolder.setTransferTargetWPSValidFrom(s.toString());" + NL + "				}" + NL + "				XsString t = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH, \"";
  /**
   * An event code equal to the target constant marks a transfer target event instead. The else-if
   * means one event is never flagged as both a source and a target by the same template block.
   */
  protected final String TEXT_46 = "\", java.lang.String.class));" + NL + "				if (t != null){" + NL + "					eventInfoHolder.setTransferTargetWPSTemplateName(t.toString());" + NL + "				}" + NL + "	" + NL + "			} else if (" + NL + "					com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(" + NL + "						new XsBoolean(" + NL + "							XPathFunctionsAndOperators.fnBoolean(" + NL + "								XPathFunctionsAndOperators.generalCompEq(" + NL + "									XPathFunctionsAndOperators.xsString_PreservingNull(" + NL + "										event.getScalarValueOf(TRANSFER_EVENTS_EVENT_CODE_XPATH, \"";
  protected final String TEXT_47 = "\", java.lang.String.class)" + NL + "									), " + NL + "									new XsString(TRANSFER_TARGET_EVENT_CODE)" + NL + "								)" + NL + "							).toBoolean()" + NL + "						)" + NL + "					).toBoolean()" + NL + "				) {" + NL + "\t\t\t " + NL + "				eventInfoHolder.setTransferTargetEvent(true);" + NL + "				" + NL + "			}" + NL + "		}";
  /**
   * Runs once, after all template blocks. A transfer event of either kind is claimed for this
   * model, and its current template name and valid-from time are recorded. Each value is recorded
   * only when present in the event.
   */
  protected final String TEXT_48 = "\t" + NL + "		if (eventInfoHolder.isTransferSourceEvent() || eventInfoHolder.isTransferTargetEvent()){" + NL + "			eventInfoHolder.setEventForModel(true);" + NL + "			XsString s = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH, \"";
  protected final String TEXT_49 = "\", java.lang.String.class));" + NL + "			if (s != null){" + NL + "				eventInfoHolder.setCurrentWPSTemplateName(s.toString());" + NL + "			}" + NL + "			XsString r = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH, \"";
  /**
   * The hierarchy instance ID is read from the event here only when no earlier filter method set
   * it. A null result is logged at SEVERE, stored as a formatted detail message and gives
   * FAILED_ROOT_INSTANCE_ID_GETTING. A Throwable leads to the same status and also stores the
   * throwable.
   */
  protected final String TEXT_50 = "\", java.lang.String.class));" + NL + "			if (r != null){" + NL + "				eventInfoHolder.setCurrentWPSValidFrom(r.toString());" + NL + "			}" + NL + NL + "\t\t" + NL + "\t\t" + NL + "			// if this hasn't matched anything else, we'll need to pull the hierarchy instance ID ourselves\t\t\t" + NL + "			if (eventInfoHolder.getHierarchyInstanceID() == null){" + NL + "				try{" + NL + "					Object o = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH, \"";
  protected final String TEXT_51 = "\", java.lang.String.class));" + NL + "					String ret = (o == null) ? null : \"\" + o;" + NL + "					eventInfoHolder.setHierarchyInstanceID(ret);" + NL + NL + "					if (eventInfoHolder.getHierarchyInstanceID() == null){" + NL + "						if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, RuntimeBundleKeys.ERROR_GETTING_ROOT_INSTANCE_ID, new Object[]{\"";
  protected final String TEXT_52 = "\", ";
  protected final String TEXT_53 = ", \"";
  protected final String TEXT_54 = "\", \"\", \"\", \"\", \"\", \"\", event.getEventDisplayKey(), \"\"});" + NL + "						eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(RuntimeBundleKeys.ERROR_GETTING_ROOT_INSTANCE_ID), \"";
  protected final String TEXT_55 = "\", ";
  protected final String TEXT_56 = ", \"";
  protected final String TEXT_57 = "\", \"\", \"\", \"\", \"\", \"\", event.getEventDisplayKey(), \"\"));" + NL + "						eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);" + NL + "					}" + NL + "					if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, \"hierarchyInstanceID=\" + ret);" + NL + NL + "				} catch (Throwable t) {" + NL + "					if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, \"stack\", t);" + NL + "					if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, RuntimeBundleKeys.ERROR_GETTING_ROOT_INSTANCE_ID, new Object[]{\"";
  protected final String TEXT_58 = "\", ";
  protected final String TEXT_59 = ", \"";
  protected final String TEXT_60 = "\", \"\", \"\", \"\", \"\", \"\", event.getEventDisplayKey(), \"\"});" + NL + "					eventInfoHolder.setFailureCausingException(t);" + NL + "					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(RuntimeBundleKeys.ERROR_GETTING_ROOT_INSTANCE_ID), \"";
  protected final String TEXT_61 = "\", ";
  protected final String TEXT_62 = ", \"";
  /**
   * Builds the transfer event's sequence index as: zeros, then the progress counter, then ":",
   * then zeros, then the local counter. Each run of zeros is a substring of a fixed zero string
   * whose start position is the counter's string length. A longer counter therefore gets fewer
   * leading zeros.
   */
  protected final String TEXT_63 = "\", \"\", \"\", \"\", \"\", \"\", event.getEventDisplayKey(), \"\"));" + NL + "					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);" + NL + "				}" + NL + "			}" + NL + "			" + NL + "			if (this.needsEventSequenceIndex(config)){" + NL + "				try{" + NL + "					Object o = " + NL + "						XPathFunctionsAndOperators.fnConcat(" + NL + "							XPathFunctionsAndOperators.fnConcat(" + NL + "								XPathFunctionsAndOperators.fnConcat(" + NL + "									XPathFunctionsAndOperators.fnConcat(" + NL + "										com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(" + NL + "											new XsString(\"00000000000000000000\"), " + NL + "											com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(" + NL + "												com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic(" + NL + "													com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(" + NL + "														XPathFunctionsAndOperators.xsString_PreservingNull(" + NL + "															event.getScalarValueOf(TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH, \"";
  protected final String TEXT_64 = "\", java.lang.String.class)" + NL + "														), " + NL + "														com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class" + NL + "													)" + NL + "												)" + NL + "											)" + NL + "										), " + NL + "										XPathFunctionsAndOperators.xsString_PreservingNull(" + NL + "											event.getScalarValueOf(TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH, \"";
  protected final String TEXT_65 = "\", java.lang.String.class)" + NL + "										)" + NL + "									), " + NL + "									new XsString(\":\")" + NL + "								), " + NL + "								com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(" + NL + "									new XsString(\"00000000000000000000\"), " + NL + "									com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(" + NL + "										com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic(" + NL + "											com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(" + NL + "												XPathFunctionsAndOperators.xsString_PreservingNull(" + NL + "													event.getScalarValueOf(TRANSFER_EVENTS_LOCAL_COUNTER_XPATH, \"";
  protected final String TEXT_66 = "\", java.lang.String.class)" + NL + "												), " + NL + "												com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class" + NL + "											)" + NL + "										)" + NL + "									)" + NL + "								)" + NL + "							), " + NL + "							XPathFunctionsAndOperators.xsString_PreservingNull(" + NL + "								event.getScalarValueOf(TRANSFER_EVENTS_LOCAL_COUNTER_XPATH, \"";
  protected final String TEXT_67 = "\", java.lang.String.class)" + NL + "							)" + NL + "						);" + NL + "					String ret = (o == null) ? null : \"\" + o;" + NL + "					eventInfoHolder.setEventSequenceIndex(ret);" + NL + "					" + NL + "					if (eventInfoHolder.getEventSequenceIndex() == null){" + NL + "						if (getLogger().isLoggable(WsLevel.SEVERE)  && this.reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, RuntimeBundleKeys.ERROR_GETTING_EVENT_SEQUENCE_ID, new Object[]{\"";
  protected final String TEXT_68 = "\", ";
  protected final String TEXT_69 = ", \"";
  protected final String TEXT_70 = "\", \"\", \"\", \"\", \"\", \"\", event.getEventDisplayKey(), \"\"});" + NL + "						eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(RuntimeBundleKeys.ERROR_GETTING_EVENT_SEQUENCE_ID), \"";
  protected final String TEXT_71 = "\", ";
  protected final String TEXT_72 = ", \"";
  protected final String TEXT_73 = "\", \"\", \"\", \"\", \"\", \"\", event.getEventDisplayKey(), \"\"));" + NL + "						eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);" + NL + "					}" + NL + "					if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, \"eventSequenceIndex=\" + ret);" + NL + "				} catch (Throwable t) {" + NL + "					if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, \"stack\", t);" + NL + "					if (getLogger().isLoggable(WsLevel.SEVERE)  && this.reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, RuntimeBundleKeys.ERROR_GETTING_EVENT_SEQUENCE_ID, new Object[]{\"";
  protected final String TEXT_74 = "\", ";
  protected final String TEXT_75 = ", \"";
  protected final String TEXT_76 = "\", \"\", \"\", \"\", \"\", \"\", event.getEventDisplayKey(), \"\"});" + NL + "					eventInfoHolder.setFailureCausingException(t);" + NL + "					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(RuntimeBundleKeys.ERROR_GETTING_EVENT_SEQUENCE_ID), \"";
  protected final String TEXT_77 = "\", ";
  protected final String TEXT_78 = ", \"";
  protected final String TEXT_79 = "\", \"\", \"\", \"\", \"\", \"\", event.getEventDisplayKey(), \"\"));" + NL + "					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);" + NL + "				}" + NL + "				" + NL + "			}" + NL + "		}		" + NL + "	}" + NL + "			" + NL + NL;
  /**
   * Start of the filter method generated once per inbound event. The same method name goes in the
   * declaration and in the METHOD constant used for logging. The generated if line holds the
   * extension name test, the model filter, or just true.
   */
  protected final String TEXT_80 = NL + "	private void ";
  protected final String TEXT_81 = "(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {" + NL + "		final String METHOD = \"";
  protected final String TEXT_82 = "\";" + NL + "	" + NL + "		try{" + NL + "			";
  protected final String TEXT_83 = NL + "				if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, ";
  /**
   * On a match, the event is claimed for the model. The root instance ID getter is then called
   * before the sequence ID getter, because the generated sequence getter returns early while the
   * hierarchy instance ID is still null.
   */
  protected final String TEXT_84 = ");		" + NL + "				eventInfoHolder.setEventForModel(true);" + NL + "				";
  protected final String TEXT_85 = "(event, eventInfoHolder, config);" + NL + "				";
  /**
   * The filter status is recorded under the inbound event's fully qualified entry name. It is true
   * on a match, and false in the else branch emitted by TEXT_97.
   */
  protected final String TEXT_86 = "(event, eventInfoHolder, config);" + NL + "				event.setEventFilterStatus(\"";
  protected final String TEXT_87 = "\",true);";
  /**
   * When the model defines an effective global instance ID expression, its converted Java form is
   * evaluated here. A null result stores a null key.
   */
  protected final String TEXT_88 = NL + "				final XsAnyAtomicType globalInstanceId = ";
  protected final String TEXT_89 = ";" + NL + "				event.setEventSpecifiedKey(globalInstanceId == null ? null : globalInstanceId.toString());";
  /**
   * Used when no global instance ID expression exists: the key is read from the event's fixed
   * globalInstanceId attribute path instead.
   */
  protected final String TEXT_90 = NL + "				event.setEventSpecifiedKey(event.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId\", \"";
  protected final String TEXT_91 = "\", String.class));";
  /**
   * The creation time is filled in only when the event does not already carry one, so a value set
   * earlier is never replaced.
   */
  protected final String TEXT_92 = NL + "				if (event.getCreationTime() == null) {";
  protected final String TEXT_93 = NL + "					final XsAnyAtomicType creationTime = ";
  protected final String TEXT_94 = ";" + NL + "					event.setCreationTime(creationTime == null ? null : creationTime.toString());";
  protected final String TEXT_95 = NL + "					event.setCreationTime(event.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime\", \"";
  protected final String TEXT_96 = "\", String.class));";
  /**
   * Closes the creation time block and opens the no-match branch, which records a false filter
   * status for the same entry name and logs at FINEST.
   */
  protected final String TEXT_97 = NL + "				}" + NL + "			} else {" + NL + "				event.setEventFilterStatus(\"";
  protected final String TEXT_98 = "\",false);		" + NL + "				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, ";
  /**
   * Error path of the per-event filter method. The argument array holds the monitor, its owning
   * context and the inbound event, each as an id plus an escaped display name. The filter text
   * comes last, before the display key and the throwable.
   */
  protected final String TEXT_99 = ");		" + NL + "			}" + NL + "					" + NL + "		} catch (Throwable t){" + NL + "			// be sure to catch everything we hit for pretty error messages" + NL + "			// if the exception matters it will be dealt with later.  report it here though" + NL + "			" + NL + "			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, \"stack\", t);" + NL + "			if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, RuntimeBundleKeys.ERROR_DURING_INITIAL_FILTERING, new Object[]{\"";
  protected final String TEXT_100 = "\", ";
  protected final String TEXT_101 = ", \"";
  protected final String TEXT_102 = "\", \"";
  protected final String TEXT_103 = "\", ";
  protected final String TEXT_104 = ", \"";
  protected final String TEXT_105 = "\", ";
  protected final String TEXT_106 = ", \"";
  protected final String TEXT_107 = "\", event.getEventDisplayKey(), StringUtil.stringify(t)});" + NL + "			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);" + NL + "			eventInfoHolder.setFailureCausingException(t);" + NL + "			// mark true so that the exception may be looked at by base " + NL + "			eventInfoHolder.setEventForModel(true);" + NL + "			" + NL + "			if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, \"Exit: infoHolder=\" + eventInfoHolder);" + NL + "		}" + NL + NL + "	}";
  /**
   * Start of the sequence ID getter generated once per inbound event within a root context. It
   * does nothing when the strategy needs no sequence index. It also does nothing when no hierarchy
   * instance ID was found, because such an event goes to the unrecoverable queue.
   */
  protected final String TEXT_108 = NL + "	private void ";
  protected final String TEXT_109 = "(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){" + NL + "		final String METHOD=\"";
  protected final String TEXT_110 = "\";" + NL + "		" + NL + "		if (!this.needsEventSequenceIndex(config)){" + NL + "			return;" + NL + "		}" + NL + "		" + NL + "		if (eventInfoHolder.getHierarchyInstanceID() == null){" + NL + "			// this is going on the unrecoverable events queue.  no sense in looking" + NL + "			return;" + NL + "		}" + NL + "		";
  protected final String TEXT_111 = NL + "		try{" + NL + "			Object o = ";
  /**
   * The expression result is turned into a string, and padSequenceID is applied only when it is
   * non-null and the root context's padding field, appended next, is true.
   */
  protected final String TEXT_112 = ";" + NL + "			String ret = (o == null) ? null : \"\" + o;" + NL + "			if (ret != null && ";
  /**
   * A null sequence index is logged, stored as a detail message and gives
   * FAILED_SEQUENCE_NUMBER_GETTING. The log arguments follow the same monitor, context and event
   * layout as the filter method, with the sequence expression text in the last model slot.
   */
  protected final String TEXT_113 = "){" + NL + "				ret = this.padSequenceID(ret);" + NL + "			}" + NL + "			eventInfoHolder.setEventSequenceIndex(ret);" + NL + NL + "			if (eventInfoHolder.getEventSequenceIndex() == null){" + NL + "				if (getLogger().isLoggable(WsLevel.SEVERE)  && this.reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, RuntimeBundleKeys.ERROR_GETTING_EVENT_SEQUENCE_ID, new Object[]{\"";
  protected final String TEXT_114 = "\", ";
  protected final String TEXT_115 = ", \"";
  protected final String TEXT_116 = "\", \"";
  protected final String TEXT_117 = "\", ";
  protected final String TEXT_118 = ", \"";
  protected final String TEXT_119 = "\", ";
  protected final String TEXT_120 = ", \"";
  protected final String TEXT_121 = "\", event.getEventDisplayKey(), \"\"});" + NL + "				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(RuntimeBundleKeys.ERROR_GETTING_EVENT_SEQUENCE_ID), \"";
  protected final String TEXT_122 = "\", ";
  protected final String TEXT_123 = ", \"";
  protected final String TEXT_124 = "\", \"";
  protected final String TEXT_125 = "\", ";
  protected final String TEXT_126 = ", \"";
  protected final String TEXT_127 = "\", ";
  protected final String TEXT_128 = ", \"";
  /**
   * A Throwable from the expression gets the same status as a null result. The throwable is also
   * stored, and its stringified form replaces the empty last argument.
   */
  protected final String TEXT_129 = "\", event.getEventDisplayKey(), \"\"));" + NL + "				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);" + NL + "			}" + NL + "			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, \"eventSequenceIndex=\" + ret);" + NL + "		} " + NL + "		catch (Throwable t) {" + NL + "			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, \"stack\", t);" + NL + "			if (getLogger().isLoggable(WsLevel.SEVERE)  && this.reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, RuntimeBundleKeys.ERROR_GETTING_EVENT_SEQUENCE_ID, new Object[]{\"";
  protected final String TEXT_130 = "\", ";
  protected final String TEXT_131 = ", \"";
  protected final String TEXT_132 = "\", \"";
  protected final String TEXT_133 = "\", ";
  protected final String TEXT_134 = ", \"";
  protected final String TEXT_135 = "\", ";
  protected final String TEXT_136 = ", \"";
  protected final String TEXT_137 = "\", event.getEventDisplayKey(), StringUtil.stringify(t)});" + NL + "			eventInfoHolder.setFailureCausingException(t);" + NL + "			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(RuntimeBundleKeys.ERROR_GETTING_EVENT_SEQUENCE_ID), \"";
  protected final String TEXT_138 = "\", ";
  protected final String TEXT_139 = ", \"";
  protected final String TEXT_140 = "\", \"";
  protected final String TEXT_141 = "\", ";
  protected final String TEXT_142 = ", \"";
  protected final String TEXT_143 = "\", ";
  protected final String TEXT_144 = ", \"";
  protected final String TEXT_145 = "\", event.getEventDisplayKey(), StringUtil.stringify(t)));" + NL + "			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);" + NL + "		}";
  /**
   * Alternative body that only returns, emitted in place of the expression block when the
   * generator holds no sequence ID expression string.
   */
  protected final String TEXT_146 = NL + "		return;";
  /**
   * Closes the sequence ID getter and opens the root instance ID getter for the same event. The
   * getter returns at once when the strategy needs no hierarchy instance ID.
   */
  protected final String TEXT_147 = NL + "	}" + NL + "	" + NL + "	private void ";
  protected final String TEXT_148 = "(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config){" + NL + "		final String METHOD=\"";
  protected final String TEXT_149 = "\";" + NL + "\t" + NL + "		if (!this.needsHierarchyInstanceID(config)){" + NL + "			return;" + NL + "		}" + NL;
  protected final String TEXT_150 = NL + "		try{" + NL + "			Object o = ";
  /**
   * The converted root expression's result is stored as the hierarchy instance ID. A null result
   * or a Throwable is reported with the expression text and gives FAILED_ROOT_INSTANCE_ID_GETTING.
   */
  protected final String TEXT_151 = ";" + NL + "			String ret = (o == null) ? null : \"\" + o;" + NL + "			eventInfoHolder.setHierarchyInstanceID(ret);" + NL + NL + "			if (eventInfoHolder.getHierarchyInstanceID() == null){" + NL + "				if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, RuntimeBundleKeys.ERROR_GETTING_ROOT_INSTANCE_ID, new Object[]{\"";
  protected final String TEXT_152 = "\", ";
  protected final String TEXT_153 = ", \"";
  protected final String TEXT_154 = "\", \"";
  protected final String TEXT_155 = "\", ";
  protected final String TEXT_156 = ", \"";
  protected final String TEXT_157 = "\", ";
  protected final String TEXT_158 = ", \"";
  protected final String TEXT_159 = "\", currentEvent.getEventDisplayKey(), \"\"});" + NL + "				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(RuntimeBundleKeys.ERROR_GETTING_ROOT_INSTANCE_ID), \"";
  protected final String TEXT_160 = "\", ";
  protected final String TEXT_161 = ", \"";
  protected final String TEXT_162 = "\", \"";
  protected final String TEXT_163 = "\", ";
  protected final String TEXT_164 = ", \"";
  protected final String TEXT_165 = "\", ";
  protected final String TEXT_166 = ", \"";
  protected final String TEXT_167 = "\", currentEvent.getEventDisplayKey(), \"\"));" + NL + "				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);" + NL + "			}" + NL + "			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, \"hierarchyInstanceID=\" + ret);" + NL + "		} " + NL + "		catch (Throwable t) {" + NL + "			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, \"stack\", t);" + NL + "			if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, RuntimeBundleKeys.ERROR_GETTING_ROOT_INSTANCE_ID, new Object[]{\"";
  protected final String TEXT_168 = "\", ";
  protected final String TEXT_169 = ", \"";
  protected final String TEXT_170 = "\", \"";
  protected final String TEXT_171 = "\", ";
  protected final String TEXT_172 = ", \"";
  protected final String TEXT_173 = "\", ";
  protected final String TEXT_174 = ", \"";
  protected final String TEXT_175 = "\", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});" + NL + "			eventInfoHolder.setFailureCausingException(t);" + NL + "			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(RuntimeBundleKeys.ERROR_GETTING_ROOT_INSTANCE_ID), \"";
  protected final String TEXT_176 = "\", ";
  protected final String TEXT_177 = ", \"";
  protected final String TEXT_178 = "\", \"";
  protected final String TEXT_179 = "\", ";
  protected final String TEXT_180 = ", \"";
  protected final String TEXT_181 = "\", ";
  protected final String TEXT_182 = ", \"";
  protected final String TEXT_183 = "\", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));" + NL + "			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);" + NL + "		}";
  protected final String TEXT_184 = NL + "		return;";
  protected final String TEXT_185 = NL + "	}";
  /**
   * Emitted once per root context, after all of its event methods: a private final boolean padding
   * field. Its literal value is the generator's allSequenceIDDatatypesLongs result. Java lets
   * methods refer to a field declared later in the class.
   */
  protected final String TEXT_186 = NL + "	private final boolean ";
  protected final String TEXT_187 = " = ";
  protected final String TEXT_188 = ";";
  /**
   * Fixed helpers that close the class. needsHierarchyInstanceID returns false only for SERIAL_ST
   * and RESUBMISSION. needsEventSequenceIndex also returns false for those two; for PARALLEL_MT,
   * SERIAL_MT and SMP it follows the event reordering setting, and any other strategy gives true.
   * reportFilterFailureInLog returns false only for SUPPRESS, so every SEVERE filter message
   * depends on it.
   */
  protected final String TEXT_189 = NL + "	" + NL + "    private boolean needsHierarchyInstanceID(Config config){" + NL + "    	switch (config.getConsumptionConfig().getProcessingStrategy()){" + NL + "    	case PARALLEL_MT:" + NL + "    	case SERIAL_MT:" + NL + "    	case SMP:" + NL + "    		return true;" + NL + "    		" + NL + "    	case SERIAL_ST:" + NL + "    	case RESUBMISSION:" + NL + "    		return false;" + NL + "    	default:" + NL + "    		return true; // just in case" + NL + "    	}" + NL + "    }" + NL + "    " + NL + "    private boolean needsEventSequenceIndex(Config config){" + NL + "    	switch (config.getConsumptionConfig().getProcessingStrategy()){" + NL + "    	case PARALLEL_MT:" + NL + "    	case SERIAL_MT:" + NL + "    	case SMP:" + NL + "    		return config.getCapabilityConfig().isEventReordering();" + NL + "    		" + NL + "    	case SERIAL_ST:" + NL + "    	case RESUBMISSION:" + NL + "    		return false;" + NL + "    	default:" + NL + "    		return true; // just in case" + NL + "    	}" + NL + "    }" + NL + "    " + NL + "    private boolean reportFilterFailureInLog(Config config){" + NL + "    	switch (config.getErrorHandlingConfig().getModeratorFilterFailedBehavior()){" + NL + "    	case SUPPRESS:" + NL + "    		return false;" + NL + "    	case REPORT:" + NL + "    	case FAIL:" + NL + "    		return true;" + NL + "    	default:" + NL + "    		return true;" + NL + "    	}" + NL + "    }" + NL + "    " + NL + "	protected static Logger getLogger(){	" + NL + "		return LOGGER;" + NL + "	}" + NL + "	protected static String getLoggerName() {" + NL + "		return LOGGER_NAME;" + NL + "	}" + NL + NL + "}";
  /**
   * Final line separator appended after the class body.
   */
  protected final String TEXT_190 = NL;
  /**
   * Supplies every generated method and field name used by generate. It is set only by the
   * three-argument constructor, so generate needs an instance built that way.
   */
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null; 

  /**
   * Always throws, so no instance can exist without a generator context.
   */
  public ModeratorEventFilterTemplate() 
  {
    throw new RuntimeException("This constructor is not supported."); 
  }

  /**
   * Leaves the namespace helper null. generate dereferences the helper when it emits the filter
   * calls, so this constructor alone is not enough for generation.
   */
  public ModeratorEventFilterTemplate(IServerGeneratorContext generatorContext)
  {
    super(generatorContext);
  }

  /**
   * Stores both the generator context, through the superclass, and the helper that generate uses
   * to name the generated methods and padding fields.
   */
  public ModeratorEventFilterTemplate(IServerGeneratorContext generatorContext, ConsumerJavaNamespaceHelper consumerJavaNamespace)
  {
    super(generatorContext);
    this.consumerJavaNamespace = consumerJavaNamespace; 
  }

  public ConsumerJavaNamespaceHelper getConsumerJavaNamespace()
  {
    return consumerJavaNamespace; 
  }

  /**
   * Returns the complete generated class source. Each append must follow the fragment order,
   * because many fragments end inside an open literal or argument list that the next appended
   * value completes. Any analyzer, conversion or URI failure is thrown as a
   * ServerGeneratorException, and no partial output is returned.
   */
  public String generate() throws ServerGeneratorException
  {
    // A single buffer collects the whole generated source in order.
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    //  Get the top-level monitor object.
      MonitorType monitor = ModelUtil.getMonitor(getGeneratorContext().getModelResource());

    // Label passed only to the log calls below, together with the method label.
    final String className = "EventDeserializerMT.Jet";
    final String method = "generate";
    
    // Collect information about all the different process templates.
    List<String[]> processTemplateInfos = new ArrayList<String[]>();
    // Collects one name and version pair per root context that is bound to a deployed process. KPI
    // contexts are skipped, and so are contexts where BPELInfo finds no process. The list is not
    // de-duplicated, so two contexts bound to the same template produce two identical check
    // blocks.
    for (ContextType rootContext : ModelUtil.getAllRootContexts(ModelUtil.getMonitor(getGeneratorContext().getModelResource()))) {
      
      // Skip KPI contexts.
      if (rootContext instanceof KPIContextType) continue;
      
      // Figure out the bpel process ID and version that this root context is deployed to.
      try {
        // The cast assumes each non-KPI root context is a MonitoringContextType. A
        // ClassCastException, like any other exception here, is caught below and stops generation.
        BPELInfo info = new BPELInfo((MonitoringContextType)rootContext, getGeneratorContext().getMonitoringModelInfo());
        
        // If you didn't find any bpel, this context can be ignored.
        if (!info.foundBPEL()) continue;
        
        // Store the information about the process template that this root context is bound to.
        processTemplateInfos.add(new String[] {info.getBPELName(), info.getBPELVersion()});
      }
      catch (Exception e) {
        // Any failure while resolving a context's process aborts generation instead of skipping
        // that context.
        throw new ServerGeneratorException(e);
      }
    }

    
    stringBuffer.append(TEXT_2);
    // The model prefix becomes the first part of the generated logger name.
    stringBuffer.append(getGeneratorContext().getModelPrefix());
    stringBuffer.append(TEXT_3);
    // The constant paths appended from here to the end of this run also appear in
    // predefinedPathList below, where each is paired with the prefixes it uses. The name path
    // appears twice, because two generated constants share it.
    stringBuffer.append("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()");
    stringBuffer.append(TEXT_4);
    stringBuffer.append("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()");
    stringBuffer.append(TEXT_5);
    stringBuffer.append("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()");
    stringBuffer.append(TEXT_6);
    stringBuffer.append("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()");
    stringBuffer.append(TEXT_7);
    stringBuffer.append("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()");
    stringBuffer.append(TEXT_8);
    stringBuffer.append("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()");
    stringBuffer.append(TEXT_9);
    // The migration valid-from path feeds the constant that transfer source handling reads for the
    // target's valid-from time.
    stringBuffer.append("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()");
    stringBuffer.append(TEXT_10);
    stringBuffer.append("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()");
    stringBuffer.append(TEXT_11);
    
    // Get the model ID and timestamp for use in creating the namespace context ID.
    final MmAnalyzer mmAnalyzer = getGeneratorContext().getMmAnalyzer();
    // The context id joins the model id and timestamp with one space, so id "M1" and timestamp "T"
    // give "M1 T". The same id goes into every generated context constant and every event lookup,
    // and into the reducedSet comparison, so all of them must use this one value.
    String mmNamespaceContextId = mmAnalyzer.getMonitorModel().getId()+" "+mmAnalyzer.getMonitorModel().getTimestamp();

    // Define predefined paths to provide to MmAnalyzer.getEventAccessExpressions.
    final List<List<String>> predefinedPathList = new ArrayList<List<String>>();
    // Each entry is a path followed by prefix and URI pairs. The three attribute paths need only
    // the cbe prefix, and the event data paths declare three prefixes. The analyzer receives these
    // lists with both queries.
    predefinedPathList.add(Arrays.asList(new String[] {"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}));
    predefinedPathList.add(Arrays.asList(new String[] {"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}));
    predefinedPathList.add(Arrays.asList(new String[] {"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1"}));
    predefinedPathList.add(Arrays.asList(new String[] {"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1","bpc", "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0","wbi","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"}));
    predefinedPathList.add(Arrays.asList(new String[] {"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1","bpc", "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0","wbi","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"}));
    predefinedPathList.add(Arrays.asList(new String[] {"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1","bpc", "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0","wbi","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"}));
    predefinedPathList.add(Arrays.asList(new String[] {"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1","bpc", "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0","wbi","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"}));
    predefinedPathList.add(Arrays.asList(new String[] {"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1","bpc", "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0","wbi","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"}));
    predefinedPathList.add(Arrays.asList(new String[] {"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1","bpc", "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0","wbi","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"}));
    predefinedPathList.add(Arrays.asList(new String[] {"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1","bpc", "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0","wbi","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"}));
    predefinedPathList.add(Arrays.asList(new String[] {"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
        "cbe", "http://www.ibm.com/AC/commonbaseevent1_0_1","bpc", "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0","wbi","http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"}));
    // Create a list of XPaths used to access the relevant CBEs obtained from the MMAnalyzer
    // The first list element is the xpath, and the rest are namespace declarations.  e.g.:
    // [/ns0:CommonBaseEvents/ns0:CommonBaseEvent/@creationTime,ns0,http://www.ibm.com/AC/commonbaseevent1_0_1]
    List<List<String>> xpathsAndNsDecls1 = null;
    List<List<String>> xpathsAndNsDecls2;
    try {
      // The first query restricts the analyzer to InboundEventType elements. Its result feeds only
      // reducedSet.
      log(className, method, " Getting event paths that are used in filters / correlation predicates / event sequence ID paths, from MmAnalyzer ");
      xpathsAndNsDecls1 = mmAnalyzer.getEventAccessExpressions(new HashSet<Class<?>>(Arrays.asList(new Class<?>[] { InboundEventType.class })), predefinedPathList);
      // Cleared here and assigned by the second query below. A failure in either query throws, so
      // the loops below never run on a missing result.
      xpathsAndNsDecls2 = null;
    }
    catch (Exception e) {
      throw new ServerGeneratorException(e);
    }

    try {
      // The second query passes null in place of a type set. Its paths become every numbered map,
      // constant and full-list entry in the output.
      log(className, method, " Getting event paths from MmAnalyzer ");
      xpathsAndNsDecls2 = mmAnalyzer.getEventAccessExpressions(null, predefinedPathList);
    }
    catch (Exception e) {
      throw new ServerGeneratorException(e);
    }

    // Add the result of generating the smaller subset into a Set for quick comparison later
    final Set<XPathAndNamespaceContext> reducedSet = new HashSet<XPathAndNamespaceContext>();
    // reducedSet is built with the same namespace context id that is used at the membership test
    // below. HashSet lookup works through equals and hashCode, so an entry matches only when its
    // path, namespaces and id all compare equal.
    for (List<String> xpathAndNsDecls : xpathsAndNsDecls1) {
      // Subtract the first param in the list, since it is the actual XPath.
      reducedSet.add(new XPathAndNamespaceContext(xpathAndNsDecls.get(0),
          new NamespaceContextImpl(xpathAndNsDecls.subList(1, xpathAndNsDecls.size()).toArray(new String[0])),
          mmNamespaceContextId));
    }

    // Parse the returned list of lists to obtain the XPath and namespace declarations.
    final List<String> xpaths = new ArrayList<String>();
    // namespaces runs parallel to xpaths: entry k in namespaces holds the prefixes for entry k in
    // xpaths, and the numbering loops rely on this.
    final List<Map<String, URI>> namespaces = new ArrayList<Map<String, URI>>();
    for (List<String> xpathAndNsDecls : xpathsAndNsDecls2) {
      // The first element in the list is the actual XPath, the rest are namespace declarations.
      xpaths.add(xpathAndNsDecls.get(0));
      Map<String, URI> namespaceDecls = new HashMap<String, URI>();
      // The index advances by two per pass, reading a prefix and then its URI. An entry must
      // therefore hold whole pairs after the path; a trailing prefix without a URI would make
      // get(i++) read past the end and throw.
      for (int i = 1; i < xpathAndNsDecls.size(); ) {
        final String prefix = xpathAndNsDecls.get(i++);
        final String nsName = xpathAndNsDecls.get(i++);
        URI nsURI = null;
        try {
          nsURI = new URI(nsName);
        }
        catch (URISyntaxException e) {
          // A URI that cannot be parsed aborts generation, and the bad string is shown in the
          // message.
          throw new ServerGeneratorException(nsName + "is not a valid namespace URI", e);
        }
        namespaceDecls.put(prefix, nsURI);
      }
      namespaces.add(namespaceDecls);
    }
    
    // Numbers start at 1. The x-1 index picks the path that matches the map, so the third path
    // yields namespaceDeclarations3 and createNamespaceDeclarations3.
    int x = 1;
    for (Map<String, URI> namespaceDeclarations : namespaces) {

      stringBuffer.append(TEXT_12);
      stringBuffer.append(xpaths.get(x-1));
      stringBuffer.append(TEXT_13);
      stringBuffer.append(x);
      stringBuffer.append(TEXT_14);
      stringBuffer.append(x);
      stringBuffer.append(TEXT_15);
      stringBuffer.append(x);
      stringBuffer.append(TEXT_16);

      // HashMap iteration order decides the order of the generated put calls. That order has no
      // effect on which entries end up in the runtime map.
      for (String key : namespaceDeclarations.keySet()) {
        URI value = namespaceDeclarations.get(key);
        stringBuffer.append(TEXT_17);
        stringBuffer.append(key);
        stringBuffer.append(TEXT_18);
        stringBuffer.append(value.toString());
        stringBuffer.append(TEXT_19);
      }
      
      stringBuffer.append(TEXT_20);
      x++;
    }
    
    // The count restarts so that each context constant gets the same number as its namespace map.
    // The increment happens after the constant's name has been emitted, so both references in one
    // constant use the same number.
    x = 1;
    for (String path : xpaths) {

      stringBuffer.append(TEXT_21);
      stringBuffer.append(x);
      stringBuffer.append(TEXT_22);
      stringBuffer.append(path);
      stringBuffer.append(TEXT_23);
      stringBuffer.append(x++);
      stringBuffer.append(TEXT_24);
      stringBuffer.append(mmNamespaceContextId);
      stringBuffer.append(TEXT_25);
      
    }
    
    stringBuffer.append(TEXT_26);
    
    // Add the XPathAndNamespaceContexts to their respective lists.  If the xpath is in the small
    // subset, also add it to the small subset list.
    for (int p = 1; p <= xpaths.size(); p++) {
      // Every path goes into the full list, because the outer loop covers all of xpaths.
      stringBuffer.append(TEXT_27);
      stringBuffer.append(p);
      stringBuffer.append(TEXT_28);

      // The context is rebuilt from the same path, namespaces and id that reducedSet entries were
      // built from. A path returned by both queries is therefore added to both lists, while a path
      // only the wider query returned stays out of the subset compiler.
      XPathAndNamespaceContext currentXpanc =
        new XPathAndNamespaceContext(xpaths.get(p-1), new NamespaceContextImpl(namespaces.get(p-1)), mmNamespaceContextId);
      if (reducedSet.contains(currentXpanc)) {
        stringBuffer.append(TEXT_29);
        stringBuffer.append(p);
        stringBuffer.append(TEXT_30);
      }
    }
    
    // The namespace context id completes the extensionName lookup. That lookup runs before the
    // filter calls, so the filters can test the event's extension name.
    stringBuffer.append(TEXT_31);
    stringBuffer.append(mmNamespaceContextId);
    stringBuffer.append(TEXT_32);
    // Emits one guarded call per inbound event in the order getAllInboundEvents returns. Each name
    // must match a method declared by the loop at the next getAllInboundEvents call, which asks
    // the helper for the same name.
    for (InboundEventType inboundEvent : ModelUtil.getAllInboundEvents(ModelUtil.getMonitor(getGeneratorContext().getModelResource())))
      {
        String setEventInfoHolderMethodName=this.getConsumerJavaNamespace().getInboundEventFilterMethodName(inboundEvent);

        
        String filterExpression = inboundEvent.getFilter() != null ? inboundEvent.getFilter().getExpression() : "";
        filterExpression = StringUtil.escapeForGeneratedLiteral(filterExpression);
        
        
        stringBuffer.append(TEXT_33);
        stringBuffer.append(setEventInfoHolderMethodName);
        stringBuffer.append(TEXT_34);
      }
    stringBuffer.append(TEXT_35);
    // The monitor id, escaped display name and timestamp fill the log arguments of locateValues'
    // catch block.
    stringBuffer.append(monitor.getId());
    stringBuffer.append(TEXT_36);
    stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(monitor)));
    stringBuffer.append(TEXT_37);
    stringBuffer.append(monitor.getTimestamp());
    stringBuffer.append(TEXT_38);
    
    // Generate the transfer event checks inside determineIfTransferEvent, one block per process template.
    for (String[] processTemplateInfo : processTemplateInfos) {
      final String processTemplateID = processTemplateInfo[0];
      final String processTemplateValidFrom = processTemplateInfo[1];

        // If the event's process template name and valid from match the deployed process,
        // flag the event as a transfer source or transfer target event by its event code.
        stringBuffer.append(TEXT_39);
        stringBuffer.append(mmNamespaceContextId);
        stringBuffer.append(TEXT_40);
        stringBuffer.append(processTemplateID);
        stringBuffer.append(TEXT_41);
        stringBuffer.append(mmNamespaceContextId);
        stringBuffer.append(TEXT_42);
        stringBuffer.append(processTemplateValidFrom);
        stringBuffer.append(TEXT_43);
        stringBuffer.append(mmNamespaceContextId);
        stringBuffer.append(TEXT_44);
        stringBuffer.append(mmNamespaceContextId);
        stringBuffer.append(TEXT_45);
        stringBuffer.append(mmNamespaceContextId);
        stringBuffer.append(TEXT_46);
        stringBuffer.append(mmNamespaceContextId);
        stringBuffer.append(TEXT_47);

   }
    // From here to the end of this run, appends fill the namespace id slots of the transfer
    // handling, then the monitor values for its four log and message calls, then the two counter
    // lookups in the sequence index.
    stringBuffer.append(TEXT_48);
    stringBuffer.append(mmNamespaceContextId);
    stringBuffer.append(TEXT_49);
    stringBuffer.append(mmNamespaceContextId);
    stringBuffer.append(TEXT_50);
    stringBuffer.append(mmNamespaceContextId);
    stringBuffer.append(TEXT_51);
    stringBuffer.append(monitor.getId());
    stringBuffer.append(TEXT_52);
    stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(monitor)));
    stringBuffer.append(TEXT_53);
    stringBuffer.append(monitor.getTimestamp());
    stringBuffer.append(TEXT_54);
    stringBuffer.append(monitor.getId());
    stringBuffer.append(TEXT_55);
    stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(monitor)));
    stringBuffer.append(TEXT_56);
    stringBuffer.append(monitor.getTimestamp());
    stringBuffer.append(TEXT_57);
    stringBuffer.append(monitor.getId());
    stringBuffer.append(TEXT_58);
    stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(monitor)));
    stringBuffer.append(TEXT_59);
    stringBuffer.append(monitor.getTimestamp());
    stringBuffer.append(TEXT_60);
    stringBuffer.append(monitor.getId());
    stringBuffer.append(TEXT_61);
    stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(monitor)));
    stringBuffer.append(TEXT_62);
    stringBuffer.append(monitor.getTimestamp());
    stringBuffer.append(TEXT_63);
    stringBuffer.append(mmNamespaceContextId);
    stringBuffer.append(TEXT_64);
    stringBuffer.append(mmNamespaceContextId);
    stringBuffer.append(TEXT_65);
    stringBuffer.append(mmNamespaceContextId);
    stringBuffer.append(TEXT_66);
    stringBuffer.append(mmNamespaceContextId);
    stringBuffer.append(TEXT_67);
    stringBuffer.append(monitor.getId());
    stringBuffer.append(TEXT_68);
    stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(monitor)));
    stringBuffer.append(TEXT_69);
    stringBuffer.append(monitor.getTimestamp());
    stringBuffer.append(TEXT_70);
    stringBuffer.append(monitor.getId());
    stringBuffer.append(TEXT_71);
    stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(monitor)));
    stringBuffer.append(TEXT_72);
    stringBuffer.append(monitor.getTimestamp());
    stringBuffer.append(TEXT_73);
    stringBuffer.append(monitor.getId());
    stringBuffer.append(TEXT_74);
    stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(monitor)));
    stringBuffer.append(TEXT_75);
    stringBuffer.append(monitor.getTimestamp());
    stringBuffer.append(TEXT_76);
    stringBuffer.append(monitor.getId());
    stringBuffer.append(TEXT_77);
    stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(monitor)));
    stringBuffer.append(TEXT_78);
    stringBuffer.append(monitor.getTimestamp());
    stringBuffer.append(TEXT_79);
    
    
    
    // index numbers every inbound event of the monitor, and its value is added to the getter names
    // called from the filter methods. The root context loop below resets and recounts it when it
    // declares those getters, so both loops must meet events in the same order for the names to
    // line up.
    int index = 0;
    for (InboundEventType inboundEvent : ModelUtil.getAllInboundEvents(ModelUtil.getMonitor(getGeneratorContext().getModelResource()))) {
       index++;
       ContextType owningContext = ModelUtil.getOwningContext(inboundEvent);
       String setEventInfoHolderMethodName=this.getConsumerJavaNamespace().getInboundEventFilterMethodName(inboundEvent);
       String inboundEventSeqIDGetterMethodName = this.getConsumerJavaNamespace().getInboundEventSequenceIDGetterName(inboundEvent) + "_"+index;
       String inboundEventRootInstanceIDGetterMethodName = this.getConsumerJavaNamespace().getInboundEventRootInstanceIDGetterName(inboundEvent) + "_"+index;

    

    // Only a defined filter is converted. The generated code calls the event variable "event", and
    // it gets the model's constant expressions and Java names.
    ExpressionSpecificationType filter = inboundEvent.getFilter();
    ConvertedExpression javaFilterExpression = null;
    if (filter != null)  {
        JavaExpressionConverterOptions exprConvertorOptions= new JavaExpressionConverterOptions(getGeneratorContext().getMmAnalyzer(),getGeneratorContext().getStaticContext());
        exprConvertorOptions.setCurrentEventVariableName("event");
        exprConvertorOptions.setConstantExpressions(getGeneratorContext().getConstantExpressions());
        exprConvertorOptions.setJavaNameSpace(getJavaNameSpace());
        javaFilterExpression = new JavaExpressionConverter().convert(filter, exprConvertorOptions);
    }
   
    // The raw filter text is escaped so it can sit inside a generated string literal in the error
    // log arguments.
    String filterString = inboundEvent.getFilter() != null ? inboundEvent.getFilter().getExpression() : "";
    filterString = StringUtil.escapeForGeneratedLiteral(filterString);
    
    String condition = null;
    String eventTypeName = inboundEvent.getExtensionName();
    // The escaped literal brings its own quotes. Extension name E gives the test
    // event.checkExtensionName followed by the literal for E in parentheses.
    if (eventTypeName != null) {
        condition = "(event.checkExtensionName(" + getEscapedJavaStringLiteral(eventTypeName) + "))";
        
    }
    
    // Find the name of the handleInboundEvent after the filter has passed here
    String eventHandlerId = getJavaNameSpace().getFullyQualifiedInboundEventEntryName(inboundEvent);
    
    // A filter is combined with any extension test using &&. With only a filter, condition starts
    // as an empty string, so the result is the fnBoolean call alone. With neither, the condition
    // falls back to true below, and every event matches.
    if (javaFilterExpression != null) {
        if (condition != null) condition += " && "; else condition = "";
        condition += com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.class.getName() + ".fnBoolean(" + javaFilterExpression.getExpression() +").toBoolean()";
    }
   
    if (condition == null) condition = "true";
    
    // The if line is inserted into the generated method body and opened. The matching else is
    // emitted later by TEXT_97.
    String ifLine = "if (" + condition +  ") {";
      stringBuffer.append(TEXT_80);
      stringBuffer.append(setEventInfoHolderMethodName);
      stringBuffer.append(TEXT_81);
      stringBuffer.append(setEventInfoHolderMethodName);
      stringBuffer.append(TEXT_82);
      stringBuffer.append(ifLine);
      stringBuffer.append(TEXT_83);
      stringBuffer.append(getEscapedJavaStringLiteral("Filter for " + (getDisplayName(inboundEvent)) + " matched!"));
      stringBuffer.append(TEXT_84);
      // The getter names carry the index suffix, for example a base getter name plus "_3" for the
      // third inbound event. The calls emitted here are to root ID first, then sequence ID.
      stringBuffer.append(inboundEventRootInstanceIDGetterMethodName);
      stringBuffer.append(TEXT_85);
      stringBuffer.append(inboundEventSeqIDGetterMethodName);
      stringBuffer.append(TEXT_86);
      stringBuffer.append(eventHandlerId);
      stringBuffer.append(TEXT_87);
       
      
      String globalInstanceIdModelExpressionString;
      try {
          // The returned string only decides the branch. The expression itself is rebuilt from the
          // inbound event and the QoS element, then converted.
          globalInstanceIdModelExpressionString = getGeneratorContext().getMmAnalyzer().getEffectiveQoSExpression(inboundEvent, MmAnalyzer.QoSElement.globalInstanceId);
      }
      catch (MmAnalyzerException e) {
          // A failed lookup stops generation, and the message prints the inbound event so it can
          // be found in the model.
          throw new ServerGeneratorException("Caught exception while trying to obtain the effective global instance ID path for inbound event definition " +
                  MmAnalyzer.printModelElement(inboundEvent), e);
      }

      if (globalInstanceIdModelExpressionString != null) {
          Expression globalInstanceIdModelExpression = new Expression(inboundEvent, getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getStaticContext(), MmAnalyzer.QoSElement.globalInstanceId);
          JavaExpressionConverterOptions exprConvertorOptions = new JavaExpressionConverterOptions(getGeneratorContext().getMmAnalyzer(),getGeneratorContext().getStaticContext());
          exprConvertorOptions.setCurrentEventVariableName("event");
          ConvertedExpression globalInstanceIdJavaExpression = new JavaExpressionConverter().convert(globalInstanceIdModelExpression, exprConvertorOptions);
          String globalInstanceIdExpression = globalInstanceIdJavaExpression.getExpression();
          stringBuffer.append(TEXT_88);
          stringBuffer.append(globalInstanceIdExpression);
          stringBuffer.append(TEXT_89);
      }
      else {
      // Fallback lookup of the global instance ID from the fixed attribute path, evaluated under
      // the model's namespace context id.
      stringBuffer.append(TEXT_90);
      stringBuffer.append(mmNamespaceContextId);
      stringBuffer.append(TEXT_91);
      }
      stringBuffer.append(TEXT_92);
      String creationTimeModelExpressionString;
      try {
          // The creation time follows the same pattern: a converted model expression when one is
          // defined, otherwise the fixed attribute path.
          creationTimeModelExpressionString = getGeneratorContext().getMmAnalyzer().getEffectiveQoSExpression(inboundEvent, MmAnalyzer.QoSElement.creationTime);
      }
      catch (MmAnalyzerException e) {
          throw new ServerGeneratorException("Caught exception while trying to obtain the effective creation time path for inbound event definition " +
                  MmAnalyzer.printModelElement(inboundEvent), e);
      }

      if (creationTimeModelExpressionString != null) {
          Expression creationTimeModelExpression = new Expression(inboundEvent, getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getStaticContext(), MmAnalyzer.QoSElement.creationTime);
          JavaExpressionConverterOptions exprConvertorOptions = new JavaExpressionConverterOptions(getGeneratorContext().getMmAnalyzer(),getGeneratorContext().getStaticContext());
          exprConvertorOptions.setCurrentEventVariableName("event");
          ConvertedExpression creationTimeJavaExpression = new JavaExpressionConverter().convert(creationTimeModelExpression, exprConvertorOptions);
          String creationTimeExpression = creationTimeJavaExpression.getExpression();
          stringBuffer.append(TEXT_93);
          stringBuffer.append(creationTimeExpression);
          stringBuffer.append(TEXT_94);
      }
      else {
      stringBuffer.append(TEXT_95);
      stringBuffer.append(mmNamespaceContextId);
      stringBuffer.append(TEXT_96);
      }
      stringBuffer.append(TEXT_97);
      // The no-match branch records false under the same entry name that the match branch uses.
      stringBuffer.append(eventHandlerId);
      stringBuffer.append(TEXT_98);
      stringBuffer.append(getEscapedJavaStringLiteral("Filter for " + (getDisplayName(inboundEvent)) + " did NOT match!"));
      stringBuffer.append(TEXT_99);
      stringBuffer.append(monitor.getId());
      stringBuffer.append(TEXT_100);
      stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(monitor)));
      stringBuffer.append(TEXT_101);
      stringBuffer.append(monitor.getTimestamp());
      stringBuffer.append(TEXT_102);
      // The owning context and inbound event ids and display names fill the catch block's log
      // arguments, followed by the escaped filter text.
      stringBuffer.append(owningContext.getId());
      stringBuffer.append(TEXT_103);
      stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(owningContext)));
      stringBuffer.append(TEXT_104);
      stringBuffer.append(inboundEvent.getId());
      stringBuffer.append(TEXT_105);
      stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(inboundEvent)));
      stringBuffer.append(TEXT_106);
      stringBuffer.append(filterString);
      stringBuffer.append(TEXT_107);
    }
    // Restarts numbering so that each getter declared below carries the same suffix as the call
    // emitted earlier for the same event.
    index = 0;
    for (ContextType rootContext : ModelUtil.getAllRootContexts(ModelUtil.getMonitor(getGeneratorContext().getModelResource()))) {

       
       // One padding field name per root context. All sequence getters of that context test this
       // field, and it is declared after them.
       String inboundEventSeqIDPaddingName = this.getConsumerJavaNamespace().getInboundEventSequenceIDPaddingVariableName(rootContext) ;
       
       // Create a converter for the root context to use later for getting root instance ID paths
       RootExpressionConverter converter;
       // A converter exists only for monitoring root contexts; for other root contexts it stays
       // null.
       if (rootContext instanceof MonitoringContextType)
         try {
           converter = getGeneratorContext().getRootExpressionConverter((MonitoringContextType)rootContext);
         }
         catch (Exception e) {
           throw new ServerGeneratorException(e);
         }
       else {
         converter = null;
       }
       
       // For each root context, generate code to get sequence IDs.
       boolean allSequenceIDDatatypesLongs = true;
       for (InboundEventType inboundEvent : ModelUtil.getAllInboundEvents(rootContext)) {
         index++;


         String inboundEventSeqIDGetterMethodName = this.getConsumerJavaNamespace().getInboundEventSequenceIDGetterName(inboundEvent) + "_"+index;
         
         String sequenceIDExpression = null;
         ContextType owningContext = ModelUtil.getOwningContext(inboundEvent);
         
         // Locate the sequence ID path, add it to the filter if required.
         String sequenceModelExpressionString;
         try {
             // The effective sequence ID string only decides whether an expression is built and
             // converted. The text is kept for the error messages.
             sequenceModelExpressionString = getGeneratorContext().getMmAnalyzer().getEffectiveEventSequenceIDExpression(inboundEvent);
         }
         catch (MmAnalyzerException e) {
             throw new ServerGeneratorException("Caught exception while trying to obtain the effective event sequence ID path for inbound event definition " +
                     MmAnalyzer.printModelElement(inboundEvent), e);
         }
         
         ConvertedExpression javaFilterExpression = null;
          if (sequenceModelExpressionString != null) {
            // Unlike the QoS expressions, this expression is built without a QoS element argument.
            Expression sequenceModelExpression = new Expression(inboundEvent, getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getStaticContext());
            JavaExpressionConverterOptions exprConvertorOptions= new JavaExpressionConverterOptions(getGeneratorContext().getMmAnalyzer(),getGeneratorContext().getStaticContext());
            exprConvertorOptions.setCurrentEventVariableName("event");
            javaFilterExpression = new JavaExpressionConverter().convert(sequenceModelExpression, exprConvertorOptions);
          }
         
         if (javaFilterExpression == null) {
           // The literal text null makes the generated getter evaluate Object o = null. At runtime
           // this yields a null index, a SEVERE report and FAILED_SEQUENCE_NUMBER_GETTING whenever
           // a sequence index is needed and a hierarchy ID exists.
           sequenceIDExpression = "null";
           allSequenceIDDatatypesLongs = false;
         }
         else {
           sequenceIDExpression = javaFilterExpression.getExpression();
           // Only these data type codes allow the sequence ID to be padded.
           if (javaFilterExpression.getDataType() != 1 &&
               javaFilterExpression.getDataType() != 3 &&
               javaFilterExpression.getDataType() != 4 &&
               javaFilterExpression.getDataType() != 2 &&
               javaFilterExpression.getDataType() != 21) {
             allSequenceIDDatatypesLongs = false;
           }
         }
      
         stringBuffer.append(TEXT_108);
         stringBuffer.append(inboundEventSeqIDGetterMethodName);
         stringBuffer.append(TEXT_109);
         stringBuffer.append(inboundEventSeqIDGetterMethodName);
         stringBuffer.append(TEXT_110);
         
         if (sequenceIDExpression != null) {
         // A missing expression string becomes empty, so the escaped text appended into the log
         // and message arguments is never null.
         sequenceModelExpressionString = sequenceModelExpressionString == null ? "" : sequenceModelExpressionString;
    
         stringBuffer.append(TEXT_111);
         stringBuffer.append(sequenceIDExpression);
         stringBuffer.append(TEXT_112);
         // Inserts the padding field into the generated check, so padSequenceID runs only when
         // every sequence expression in this root context has one of the accepted data types.
         stringBuffer.append(inboundEventSeqIDPaddingName);
         stringBuffer.append(TEXT_113);
         stringBuffer.append(monitor.getId());
         stringBuffer.append(TEXT_114);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(monitor)));
         stringBuffer.append(TEXT_115);
         stringBuffer.append(monitor.getTimestamp());
         stringBuffer.append(TEXT_116);
         stringBuffer.append(owningContext.getId());
         stringBuffer.append(TEXT_117);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(owningContext)));
         stringBuffer.append(TEXT_118);
         stringBuffer.append(inboundEvent.getId());
         stringBuffer.append(TEXT_119);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(inboundEvent)));
         stringBuffer.append(TEXT_120);
         stringBuffer.append(StringUtil.escapeForGeneratedLiteral(sequenceModelExpressionString));
         stringBuffer.append(TEXT_121);
         stringBuffer.append(monitor.getId());
         stringBuffer.append(TEXT_122);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(monitor)));
         stringBuffer.append(TEXT_123);
         stringBuffer.append(monitor.getTimestamp());
         stringBuffer.append(TEXT_124);
         stringBuffer.append(owningContext.getId());
         stringBuffer.append(TEXT_125);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(owningContext)));
         stringBuffer.append(TEXT_126);
         stringBuffer.append(inboundEvent.getId());
         stringBuffer.append(TEXT_127);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(inboundEvent)));
         stringBuffer.append(TEXT_128);
         stringBuffer.append(StringUtil.escapeForGeneratedLiteral(sequenceModelExpressionString));
         stringBuffer.append(TEXT_129);
         stringBuffer.append(monitor.getId());
         stringBuffer.append(TEXT_130);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(monitor)));
         stringBuffer.append(TEXT_131);
         stringBuffer.append(monitor.getTimestamp());
         stringBuffer.append(TEXT_132);
         stringBuffer.append(owningContext.getId());
         stringBuffer.append(TEXT_133);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(owningContext)));
         stringBuffer.append(TEXT_134);
         stringBuffer.append(inboundEvent.getId());
         stringBuffer.append(TEXT_135);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(inboundEvent)));
         stringBuffer.append(TEXT_136);
         stringBuffer.append(StringUtil.escapeForGeneratedLiteral(sequenceModelExpressionString));
         stringBuffer.append(TEXT_137);
         stringBuffer.append(monitor.getId());
         stringBuffer.append(TEXT_138);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(monitor)));
         stringBuffer.append(TEXT_139);
         stringBuffer.append(monitor.getTimestamp());
         stringBuffer.append(TEXT_140);
         stringBuffer.append(owningContext.getId());
         stringBuffer.append(TEXT_141);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(owningContext)));
         stringBuffer.append(TEXT_142);
         stringBuffer.append(inboundEvent.getId());
         stringBuffer.append(TEXT_143);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(inboundEvent)));
         stringBuffer.append(TEXT_144);
         stringBuffer.append(StringUtil.escapeForGeneratedLiteral(sequenceModelExpressionString));
         stringBuffer.append(TEXT_145);
         }
         else {
         stringBuffer.append(TEXT_146);
         }
         
         // Now get the root instance ID getter method generated.
         String inboundEventRootInstanceIDGetterMethodName = this.getConsumerJavaNamespace().getInboundEventRootInstanceIDGetterName(inboundEvent) + "_"+index;
         // Walks up the owning monitoring contexts until none is left. For an event in C, whose
         // parent is B, whose parent is A, topLevel ends as A. Only whether it is null is used
         // below.
         MonitoringContextType contextOwningInboundEvent = ModelUtil.getOwningMC(inboundEvent);
         MonitoringContextType nextParent = ModelUtil.getOwningMC(contextOwningInboundEvent); 
         MonitoringContextType topLevel = contextOwningInboundEvent;
         while (nextParent != null) {
           topLevel = nextParent;
           nextParent = ModelUtil.getOwningMC(nextParent); 
         }
         stringBuffer.append(TEXT_147);
         stringBuffer.append(inboundEventRootInstanceIDGetterMethodName);
         stringBuffer.append(TEXT_148);
         stringBuffer.append(inboundEventRootInstanceIDGetterMethodName);
         stringBuffer.append(TEXT_149);
         String rootInstanceIDExpression = null;
         // A root expression is requested only when the event has an owning monitoring context.
         // Otherwise the getter body is just a return statement.
         if (contextOwningInboundEvent != null && topLevel != null) {

           try {
           // The converter yields the Java expression for the root instance ID, using the model's
           // constants, name mapper and Java names. Any exception stops generation.
           rootInstanceIDExpression = converter.getRootExpressionFor(inboundEvent, getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getConstantExpressions(), getGeneratorContext().getNameMapper(), getJavaNameSpace(),getGeneratorContext().getStaticContext());
           }
           catch (Exception e) {
             throw new ServerGeneratorException(e);
           }
         }
         
         if (rootInstanceIDExpression != null) {
         stringBuffer.append(TEXT_150);
         // The root expression is inserted both as executable code and, escaped, as text in the
         // four log and message calls.
         stringBuffer.append(rootInstanceIDExpression);
         stringBuffer.append(TEXT_151);
         stringBuffer.append(monitor.getId());
         stringBuffer.append(TEXT_152);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(monitor)));
         stringBuffer.append(TEXT_153);
         stringBuffer.append(monitor.getTimestamp());
         stringBuffer.append(TEXT_154);
         stringBuffer.append(owningContext.getId());
         stringBuffer.append(TEXT_155);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(owningContext)));
         stringBuffer.append(TEXT_156);
         stringBuffer.append(inboundEvent.getId());
         stringBuffer.append(TEXT_157);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(inboundEvent)));
         stringBuffer.append(TEXT_158);
         stringBuffer.append(StringUtil.escapeForGeneratedLiteral(rootInstanceIDExpression));
         stringBuffer.append(TEXT_159);
         stringBuffer.append(monitor.getId());
         stringBuffer.append(TEXT_160);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(monitor)));
         stringBuffer.append(TEXT_161);
         stringBuffer.append(monitor.getTimestamp());
         stringBuffer.append(TEXT_162);
         stringBuffer.append(owningContext.getId());
         stringBuffer.append(TEXT_163);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(owningContext)));
         stringBuffer.append(TEXT_164);
         stringBuffer.append(inboundEvent.getId());
         stringBuffer.append(TEXT_165);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(inboundEvent)));
         stringBuffer.append(TEXT_166);
         stringBuffer.append(StringUtil.escapeForGeneratedLiteral(rootInstanceIDExpression));
         stringBuffer.append(TEXT_167);
         stringBuffer.append(monitor.getId());
         stringBuffer.append(TEXT_168);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(monitor)));
         stringBuffer.append(TEXT_169);
         stringBuffer.append(monitor.getTimestamp());
         stringBuffer.append(TEXT_170);
         stringBuffer.append(owningContext.getId());
         stringBuffer.append(TEXT_171);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(owningContext)));
         stringBuffer.append(TEXT_172);
         stringBuffer.append(inboundEvent.getId());
         stringBuffer.append(TEXT_173);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(inboundEvent)));
         stringBuffer.append(TEXT_174);
         stringBuffer.append(StringUtil.escapeForGeneratedLiteral(rootInstanceIDExpression));
         stringBuffer.append(TEXT_175);
         stringBuffer.append(monitor.getId());
         stringBuffer.append(TEXT_176);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(monitor)));
         stringBuffer.append(TEXT_177);
         stringBuffer.append(monitor.getTimestamp());
         stringBuffer.append(TEXT_178);
         stringBuffer.append(owningContext.getId());
         stringBuffer.append(TEXT_179);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(owningContext)));
         stringBuffer.append(TEXT_180);
         stringBuffer.append(inboundEvent.getId());
         stringBuffer.append(TEXT_181);
         stringBuffer.append(getEscapedJavaStringLiteral(getDisplayName(inboundEvent)));
         stringBuffer.append(TEXT_182);
         stringBuffer.append(StringUtil.escapeForGeneratedLiteral(rootInstanceIDExpression));
         stringBuffer.append(TEXT_183);
         }
         else {
         stringBuffer.append(TEXT_184);
         }
         // Closes the root instance ID getter. The next event's sequence getter, or this context's
         // padding field, follows it.
         stringBuffer.append(TEXT_185);
       }
       stringBuffer.append(TEXT_186);
       stringBuffer.append(inboundEventSeqIDPaddingName);
       stringBuffer.append(TEXT_187);
       // Appending the boolean writes the literal true or false as the padding field's value.
       stringBuffer.append(allSequenceIDDatatypesLongs);
       stringBuffer.append(TEXT_188);
     }
    // Appends the fixed helper methods and the closing brace of the class.
    stringBuffer.append(TEXT_189);
    stringBuffer.append(TEXT_190);
    // The whole class is returned as one string.
    return stringBuffer.toString();
  }
}
