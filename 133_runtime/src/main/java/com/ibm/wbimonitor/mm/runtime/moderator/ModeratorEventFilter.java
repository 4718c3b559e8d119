/*
 * Decides for each incoming Common Base Event whether it feeds the ClipsAndTacks monitor model,
 * and records what later processing needs in the shared EventInfoHolder. A static initializer
 * builds namespace maps and XPath contexts and compiles them into two XPathCompiler instances: one
 * covering all paths for pass-by-value, and a smaller one for pass-by-reference, which
 * getXPathCompiler hands out. locateValues is the entry point: it stores the extension name, runs
 * the Activity Event and New Order Event filters, then determineIfTransferEvent, and finally turns
 * a still-RUNNING status into SUCCESS. A matching filter marks the event for the model, fetches a
 * hierarchy instance ID and a sequence index, and records filter status, key and creation time on
 * the EventWrapper. Which values are fetched depends on the configured processing strategy, and
 * each failure is written to the holder's status, message and exception, with log output governed
 * by the moderator-filter error-reporting setting.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.ExceptionReportingBehavior;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Moderator filter for the ClipsAndTacks model. It determines which
 * incoming events will be passed onto the Event Processor task.
 */
public class ModeratorEventFilter extends
        com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006.";
    
    //
    // Logging related constants.
    //
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.moderator.ModeratorEventFilter";
    /**
     * Shared by every method and exposed to subclasses through getLogger. Every logging call
     * checks isLoggable first, so message arrays and concatenated strings are only built when that
     * level is enabled. The second argument names the resource bundle that the logger uses to
     * resolve localized messages.
     */
    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, 
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    //
    // XPaths used to pull specific information from the source event for Monitor Models
    // with Processes.
    //
    // BPC Event Code
    private static final String TRANSFER_EVENTS_EVENT_CODE_XPATH =
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()";
    // BPC Event Codes used to determine source and target events
    private static final String TRANSFER_SOURCE_EVENT_CODE = "42080";
    private static final String TRANSFER_TARGET_EVENT_CODE = "42079";
    // Hierarchy (root) instance ID
    private static final String TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH =
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()";
    // Event sequence - first part
    private static final String TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH =
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()";
    // Event sequence - second part
    private static final String TRANSFER_EVENTS_LOCAL_COUNTER_XPATH =
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()";
    // BPC process template valid from
    private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH =
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()";
    // BPC process template name
    private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH =
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";
    
    // XPath for the target valid from of a source transfer event
    private static final String SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH =
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()";

    // BPC template name XPath for the source transfer event
    private static final String SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH =
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";
    
    
    /**
     * Built in the static initializer from a subset of the XPath contexts. It stays null if
     * compilation throws, because that failure is only logged, and getXPathCompiler(true) then
     * returns null.
     */
    private static XPathCompiler referenceXPathCompiler; 
    /**
     * Built from all 21 XPath contexts in the static initializer. Like the reference compiler, it
     * is left null if its compilation throws.
     */
    private static XPathCompiler valueXPathCompiler;

	/**
	 * Each numbered map binds namespace prefixes to URIs for the XPath context with the same
	 * number, wrapped in a NamespaceContextImpl. Maps 1 to 3 and 12 to 21 bind only the cbe prefix
	 * because their paths use nothing else. Maps 4 to 11 bind bpc, cbe and wbi for the event-point
	 * and header paths.
	 */
	public static final Map<String, URI> namespaceDeclarations1;
	static {
		namespaceDeclarations1 = new HashMap<String, URI>();
		try {
			// The URI constructor declares a checked URISyntaxException, so each put sits in its
			// own try. If one ever threw, that prefix would silently stay unbound in this map and
			// no log entry would record it.
			namespaceDeclarations1.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	public static final Map<String, URI> namespaceDeclarations2;
	static {
		namespaceDeclarations2 = new HashMap<String, URI>();
		try {
			namespaceDeclarations2.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	public static final Map<String, URI> namespaceDeclarations3;
	static {
		namespaceDeclarations3 = new HashMap<String, URI>();
		try {
			namespaceDeclarations3.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	/**
	 * Each of the three prefixes is added in a separate try block, so a failure on one URI would
	 * not stop the other two from being bound.
	 */
	public static final Map<String, URI> namespaceDeclarations4;
	static {
		namespaceDeclarations4 = new HashMap<String, URI>();
		try {
			namespaceDeclarations4.put("bpc",	new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
			// Not handled.
		}
		try {
			namespaceDeclarations4.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
		try {
			namespaceDeclarations4.put("wbi",	new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	public static final Map<String, URI> namespaceDeclarations5;
	static {
		namespaceDeclarations5 = new HashMap<String, URI>();
		try {
			namespaceDeclarations5.put("bpc",	new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
			// Not handled.
		}
		try {
			namespaceDeclarations5.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
		try {
			namespaceDeclarations5.put("wbi",	new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	public static final Map<String, URI> namespaceDeclarations6;
	static {
		namespaceDeclarations6 = new HashMap<String, URI>();
		try {
			namespaceDeclarations6.put("bpc",	new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
			// Not handled.
		}
		try {
			namespaceDeclarations6.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
		try {
			namespaceDeclarations6.put("wbi",	new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	public static final Map<String, URI> namespaceDeclarations7;
	static {
		namespaceDeclarations7 = new HashMap<String, URI>();
		try {
			namespaceDeclarations7.put("bpc",	new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
			// Not handled.
		}
		try {
			namespaceDeclarations7.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
		try {
			namespaceDeclarations7.put("wbi",	new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	public static final Map<String, URI> namespaceDeclarations8;
	static {
		namespaceDeclarations8 = new HashMap<String, URI>();
		try {
			namespaceDeclarations8.put("bpc",	new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
			// Not handled.
		}
		try {
			namespaceDeclarations8.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
		try {
			namespaceDeclarations8.put("wbi",	new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	public static final Map<String, URI> namespaceDeclarations9;
	static {
		namespaceDeclarations9 = new HashMap<String, URI>();
		try {
			namespaceDeclarations9.put("bpc",	new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
			// Not handled.
		}
		try {
			namespaceDeclarations9.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
		try {
			namespaceDeclarations9.put("wbi",	new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	public static final Map<String, URI> namespaceDeclarations10;
	static {
		namespaceDeclarations10 = new HashMap<String, URI>();
		try {
			namespaceDeclarations10.put("bpc",	new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
			// Not handled.
		}
		try {
			namespaceDeclarations10.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
		try {
			namespaceDeclarations10.put("wbi",	new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	public static final Map<String, URI> namespaceDeclarations11;
	static {
		namespaceDeclarations11 = new HashMap<String, URI>();
		try {
			namespaceDeclarations11.put("bpc",	new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
			// Not handled.
		}
		try {
			namespaceDeclarations11.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
		try {
			namespaceDeclarations11.put("wbi",	new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	/**
	 * Maps 12 to 21 serve the extended-data paths, which only need the cbe prefix.
	 */
	public static final Map<String, URI> namespaceDeclarations12;
	static {
		namespaceDeclarations12 = new HashMap<String, URI>();
		try {
			namespaceDeclarations12.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	public static final Map<String, URI> namespaceDeclarations13;
	static {
		namespaceDeclarations13 = new HashMap<String, URI>();
		try {
			namespaceDeclarations13.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	public static final Map<String, URI> namespaceDeclarations14;
	static {
		namespaceDeclarations14 = new HashMap<String, URI>();
		try {
			namespaceDeclarations14.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	public static final Map<String, URI> namespaceDeclarations15;
	static {
		namespaceDeclarations15 = new HashMap<String, URI>();
		try {
			namespaceDeclarations15.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	public static final Map<String, URI> namespaceDeclarations16;
	static {
		namespaceDeclarations16 = new HashMap<String, URI>();
		try {
			namespaceDeclarations16.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	public static final Map<String, URI> namespaceDeclarations17;
	static {
		namespaceDeclarations17 = new HashMap<String, URI>();
		try {
			namespaceDeclarations17.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	public static final Map<String, URI> namespaceDeclarations18;
	static {
		namespaceDeclarations18 = new HashMap<String, URI>();
		try {
			namespaceDeclarations18.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	public static final Map<String, URI> namespaceDeclarations19;
	static {
		namespaceDeclarations19 = new HashMap<String, URI>();
		try {
			namespaceDeclarations19.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	public static final Map<String, URI> namespaceDeclarations20;
	static {
		namespaceDeclarations20 = new HashMap<String, URI>();
		try {
			namespaceDeclarations20.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	public static final Map<String, URI> namespaceDeclarations21;
	static {
		namespaceDeclarations21 = new HashMap<String, URI>();
		try {
			namespaceDeclarations21.put("cbe",	new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			// Not handled.
		}
	}
	/**
	 * Each context pairs an XPath expression with its namespace map and a label string. The same
	 * label appears as the second argument of every getScalarValueOf call in this class. This
	 * context reads the globalInstanceId attribute of the first CommonBaseEvent, which a matching
	 * filter stores as the event specified key.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext1;
	static {
			xpathAndNamespaceContext1 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
				new NamespaceContextImpl(namespaceDeclarations1),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext2;
	static {
			// Reads the extensionName attribute, the value locateValues stores on the wrapper
			// before any filter runs.
			xpathAndNamespaceContext2 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
				new NamespaceContextImpl(namespaceDeclarations2),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext3;
	static {
			// Reads the creationTime attribute, which a matching filter uses only when the wrapper
			// has no creation time yet.
			xpathAndNamespaceContext3 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
				new NamespaceContextImpl(namespaceDeclarations3),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext4;
	static {
			// Contexts 4 to 11 carry the same expressions as the TRANSFER_* and SOURCE_TRANSFER_*
			// string constants at the top of the class. They are compiled here, while
			// determineIfTransferEvent evaluates the string constants directly. Unlike 1 to 3,
			// these paths do not index the first CommonBaseEvent.
			xpathAndNamespaceContext4 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
				new NamespaceContextImpl(namespaceDeclarations4),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext5;
	static {
			// Reads ECSCurrentID, the value determineIfTransferEvent uses as hierarchy instance ID
			// when no filter has already set one.
			xpathAndNamespaceContext5 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
				new NamespaceContextImpl(namespaceDeclarations5),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext6;
	static {
			// Reads the progress counter that forms the left half of the transfer event sequence
			// index.
			xpathAndNamespaceContext6 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
				new NamespaceContextImpl(namespaceDeclarations6),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext7;
	static {
			// Reads the local counter that forms the right half of the transfer event sequence
			// index, after the colon.
			xpathAndNamespaceContext7 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
				new NamespaceContextImpl(namespaceDeclarations7),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext8;
	static {
			// Reads processTemplateValidFrom, stored on the holder as the current WPS valid-from
			// for transfer events.
			xpathAndNamespaceContext8 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
				new NamespaceContextImpl(namespaceDeclarations8),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext9;
	static {
			// Reads processTemplateName, stored on the holder as the current WPS template name for
			// transfer events.
			xpathAndNamespaceContext9 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
				new NamespaceContextImpl(namespaceDeclarations9),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext10;
	static {
			// Reads migrateToValidFrom, the same expression as
			// SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH.
			xpathAndNamespaceContext10 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()",
				new NamespaceContextImpl(namespaceDeclarations10),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext11;
	static {
			// Carries the same expression as context 9, matching
			// SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH, whose text equals
			// TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH.
			xpathAndNamespaceContext11 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
				new NamespaceContextImpl(namespaceDeclarations11),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext12;
	static {
			// Contexts 12 to 21 read single values from named children of the ActivityEventData or
			// OrderBOData extended data elements of the first CommonBaseEvent. Only 13
			// (processName), 16 (orderNumber) and 19 (businessUnit) are read by this class's
			// filters and hierarchy lookup. Only those three also go to the reference compiler.
			xpathAndNamespaceContext12 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='eventType']/cbe:values/text()",
				new NamespaceContextImpl(namespaceDeclarations12),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext13;
	static {
			xpathAndNamespaceContext13 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='processName']/cbe:values/text()",
				new NamespaceContextImpl(namespaceDeclarations13),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext14;
	static {
			xpathAndNamespaceContext14 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='activityName']/cbe:values/text()",
				new NamespaceContextImpl(namespaceDeclarations14),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext15;
	static {
			xpathAndNamespaceContext15 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='country']/cbe:values/text()",
				new NamespaceContextImpl(namespaceDeclarations15),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext16;
	static {
			xpathAndNamespaceContext16 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='orderNumber']/cbe:values/text()",
				new NamespaceContextImpl(namespaceDeclarations16),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext17;
	static {
			xpathAndNamespaceContext17 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='totalPrice']/cbe:values/text()",
				new NamespaceContextImpl(namespaceDeclarations17),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext18;
	static {
			xpathAndNamespaceContext18 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='endTime']/cbe:values/text()",
				new NamespaceContextImpl(namespaceDeclarations18),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext19;
	static {
			xpathAndNamespaceContext19 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='businessUnit']/cbe:values/text()",
				new NamespaceContextImpl(namespaceDeclarations19),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext20;
	static {
			xpathAndNamespaceContext20 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='startTime']/cbe:values/text()",
				new NamespaceContextImpl(namespaceDeclarations20),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}
	public static final XPathAndNamespaceContext xpathAndNamespaceContext21;
	static {
			xpathAndNamespaceContext21 = new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='city']/cbe:values/text()",
				new NamespaceContextImpl(namespaceDeclarations21),
				"ClipsAndTacks 2007-09-11T12:07:30Z");
	}

    private final boolean NEEDS_PADDING_MC_CLIPSANDTACKS_MC = false;
    private final boolean NEEDS_PADDING_KC_MY_KPI_CONTEXT = true;

	static {
		// The static blocks run in textual order, so this block must stay after the ones that
		// assign the contexts. If it were moved earlier, it would add null entries to both lists.
		List<XPathAndNamespaceContext> referenceXpaths = new ArrayList<XPathAndNamespaceContext>();
		List<XPathAndNamespaceContext> valueXpaths     = new ArrayList<XPathAndNamespaceContext>();
		// Every context goes into the value list, 21 in all. The reference list gets the header
		// paths 1 to 3, the transfer paths 4 to 11 and the extended-data paths 13, 16 and 19,
		// which is 14 entries. In pass-by-reference mode, only what the filter logic itself reads
		// gets compiled.
		valueXpaths.add(xpathAndNamespaceContext1);referenceXpaths.add(xpathAndNamespaceContext1);
		valueXpaths.add(xpathAndNamespaceContext2);referenceXpaths.add(xpathAndNamespaceContext2);
		valueXpaths.add(xpathAndNamespaceContext3);referenceXpaths.add(xpathAndNamespaceContext3);
		valueXpaths.add(xpathAndNamespaceContext4);referenceXpaths.add(xpathAndNamespaceContext4);
		valueXpaths.add(xpathAndNamespaceContext5);referenceXpaths.add(xpathAndNamespaceContext5);
		valueXpaths.add(xpathAndNamespaceContext6);referenceXpaths.add(xpathAndNamespaceContext6);
		valueXpaths.add(xpathAndNamespaceContext7);referenceXpaths.add(xpathAndNamespaceContext7);
		valueXpaths.add(xpathAndNamespaceContext8);referenceXpaths.add(xpathAndNamespaceContext8);
		valueXpaths.add(xpathAndNamespaceContext9);referenceXpaths.add(xpathAndNamespaceContext9);
		valueXpaths.add(xpathAndNamespaceContext10);referenceXpaths.add(xpathAndNamespaceContext10);
		valueXpaths.add(xpathAndNamespaceContext11);referenceXpaths.add(xpathAndNamespaceContext11);
		valueXpaths.add(xpathAndNamespaceContext12);
		valueXpaths.add(xpathAndNamespaceContext13);referenceXpaths.add(xpathAndNamespaceContext13);
		valueXpaths.add(xpathAndNamespaceContext14);
		valueXpaths.add(xpathAndNamespaceContext15);
		valueXpaths.add(xpathAndNamespaceContext16);referenceXpaths.add(xpathAndNamespaceContext16);
		valueXpaths.add(xpathAndNamespaceContext17);
		valueXpaths.add(xpathAndNamespaceContext18);
		valueXpaths.add(xpathAndNamespaceContext19);referenceXpaths.add(xpathAndNamespaceContext19);
		valueXpaths.add(xpathAndNamespaceContext20);
		valueXpaths.add(xpathAndNamespaceContext21);


		try {
		    // Compilation errors are caught so that class initialization still completes. The
		    // failure is logged together with every expression in the list, so the offending path
		    // can be found.
		    referenceXPathCompiler = new XPathCompiler(referenceXpaths);
		} catch (Exception e) {
			String allPaths = "";
			for (XPathAndNamespaceContext xpathAndNC : referenceXpaths) {
				allPaths = allPaths + xpathAndNC.toString() + "; ";
			}
			// Drops the trailing "; " left by the loop, so "a; b; " becomes "a; b". This relies on
			// the list being non-empty, which the adds above guarantee.
			allPaths = allPaths.substring(0,allPaths.length() - 2);
			// Logs only and does not rethrow, so the reference compiler field stays null after a
			// failure.
			if (LOGGER.isLoggable(WsLevel.SEVERE))
			{
				LOGGER.logp(WsLevel.SEVERE, LOGGER_NAME, "static initializer",
						"Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
			}
		}

		try {
		    // Same handling as for the reference list: on failure, the value compiler stays null
		    // and the full list of expressions is logged.
		    valueXPathCompiler = new XPathCompiler(valueXpaths);
		} catch (Exception e) {
			String allPaths = "";
			for (XPathAndNamespaceContext xpathAndNC : valueXpaths) {
				allPaths = allPaths + xpathAndNC.toString() + "; ";
			}
			allPaths = allPaths.substring(0,allPaths.length() - 2);
			if (LOGGER.isLoggable(WsLevel.SEVERE))
			{
				LOGGER.logp(WsLevel.SEVERE, LOGGER_NAME, "static initializer",
						"Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
			}
		}
	}

	
    /**
     * Returns the compiled XPath Compiler for pass by value or pass
     * by reference.
     * 
     * @param isPassByReference
     *            true if the compiled XPath should be the designed for
     *            pass by reference scenarios.
     */
    public XPathCompiler getXPathCompiler(boolean isPassByReference) {
        // With false, this returns the value compiler built from all 21 contexts. With true, it
        // returns the reference compiler built from 14. Either may be null if its compilation
        // failed in the static initializer.
        XPathCompiler uris;
        if (!isPassByReference) {
            uris = valueXPathCompiler;
        } else {
            uris = referenceXPathCompiler;
        }
        return uris;
    }

    /**
     * Look in the incoming event and extract specific information: sets the
     * extension name, runs the filters of the model and collects the
     * additional fields of transfer events.
     */
    public void locateValues(EventWrapper event,
            EventInfoHolder eventInfoHolder, Config config) {
        // Used as the method name in every log record this call writes.
        final String METHOD = "locateValues";
        
        if (LOGGER.isLoggable(WsLevel.FINER)) {
            LOGGER.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        // In pass-by-value mode, every filter runs even after one has matched, so that each
        // filter's status is recorded on the wrapper. In pass-by-reference mode, the first match
        // lets later filters be skipped.
        boolean checkAllFilters = !config.getCapabilityConfig().isPassByReference();
        String tmpString = null;

        // Step 1: Set the extension name
        tmpString = (String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "ClipsAndTacks 2007-09-11T12:07:30Z", String.class);
        // Stored on the wrapper before the filters run. The filters then call checkExtensionName
        // against it.
        event.setExtensionName(tmpString);

        // not for the model unless a filter matches
        eventInfoHolder.setEventForModel(false);

        // Each filter catches its own Throwables. This outer catch therefore mainly covers
        // determineIfTransferEvent and the status handling, and turns any escape into a failure
        // status rather than an exception for the caller.
        try {
            // Step 2: for each event, get the parameters required for the model.
            if (!eventInfoHolder.isEventForModel() || checkAllFilters) { // only filter if not matched so far or need all filters
            	// A filter that fails sets FAILED_UNKNOWN_CAUSES. This check therefore makes the
            	// second filter skip once the first has failed, and also skips both filters if the
            	// holder already carries that status.
            	if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
            		filter_MC_ClipsAndTacks_MC_IE_Activity_Event(event, eventInfoHolder, config);
            	}
            }
            // Because the holder is reset to not-for-model just above, the first filter always
            // runs. This one runs only if the first did not match, or if checkAllFilters is true.
            if (!eventInfoHolder.isEventForModel() || checkAllFilters) { // only filter if not matched so far or need all filters
            	if (eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
            		filter_MC_ClipsAndTacks_MC_IE_New_Order_Event(event, eventInfoHolder, config);
            	}
            }

            // Step 3: If a transfer event is detected, retrieve the additional fields.
            determineIfTransferEvent(event, eventInfoHolder, config);
            
            // Step 4: assign a status of 'Success' if everything that could be done has been done so far
            if (eventInfoHolder.getStatus() == EventDeserializationStatus.RUNNING)
                eventInfoHolder.setStatus(EventDeserializationStatus.SUCCESS);
        } catch (Throwable t) {
            // The full stack goes to the FINE level. The SEVERE record below carries the
            // stringified Throwable as its last message parameter.
            if (LOGGER.isLoggable(WsLevel.FINE))
            {
                LOGGER.logp(WsLevel.FINE, LOGGER_NAME, METHOD, "stack", t);
            }
            if (LOGGER.isLoggable(WsLevel.SEVERE)) {
            	// The SEVERE record is written only when the moderator-filter failure behaviour is
            	// not SUPPRESS. The status, exception and model flag below are set either way.
            	if (reportFilterFailureInLog(config)) {
		            LoggingUtil.logp(LOGGER, WsLevel.SEVERE
		                  ,LOGGER_NAME
		                  , METHOD, "CWMRT0204E", new Object[] {
					        	"ClipsAndTacks",
                                "ClipsAndTacks",
                                "2007-09-11T12:07:30Z",
                                "",
                                "",
                                "",
                                "",
                                "",
                                event.getEventDisplayKey(),
                                
                                StringUtil.stringify(t)
                        });
            	}
            }
            // Overwrites any status set by a filter or by determineIfTransferEvent. The event is
            // also marked for the model, so callers that select by isEventForModel still receive
            // the failed event together with its exception.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);
        }
        
        if (LOGGER.isLoggable(WsLevel.FINER)) {
            LOGGER.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Exit: infoHolder=" + eventInfoHolder);
        }
    }
    
    /**
     * If the incoming event is a transfer source or target event, marks it as
     * a model event and collects the process template name, valid from,
     * hierarchy instance ID and event sequence index.
     * @param event EventWrapper to deserialized.
     * @param eventInfoHolder holder for event infos to be curated.
     */
    private void determineIfTransferEvent(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Used as the method name in this method's log records.
        final String METHOD = "determineIfTransferEvent";

        // Under SERIAL_ST and RESUBMISSION, nothing below runs. In those strategies, transfer
        // events are neither marked for the model nor given template, hierarchy or sequence values
        // here.
        if (!needsHierarchyInstanceID(config)) {
        	return; // no need to take further steps here
        }

        // if it's either a target or a source, get additional pieces of information
        if ((eventInfoHolder.isTransferSourceEvent() || eventInfoHolder.isTransferTargetEvent())) {
            // this event is to be used as a model event, either for target and/or source event processing
            eventInfoHolder.setEventForModel(true);        

			// keep current process template name and valid from
			Object value= XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH, "ClipsAndTacks 2007-09-11T12:07:30Z", String.class));
			// xsString_PreservingNull keeps a missing value as null, and this check then leaves
			// the holder's current template name untouched instead of storing null.
			if (null != value) {
				eventInfoHolder.setCurrentWPSTemplateName(value.toString());
			}
			// The same pattern as for the template name: a missing valid-from leaves the holder
			// value unchanged.
			value= XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH, "ClipsAndTacks 2007-09-11T12:07:30Z", String.class));
			if (null != value) {
				eventInfoHolder.setCurrentWPSValidFrom(value.toString());
			}

            // get hierarchy (root) instance ID
            if (null == eventInfoHolder.getHierarchyInstanceID()) {
                // A filter that matched earlier in locateValues has already set the order number
                // as the hierarchy ID. That value is kept, and ECSCurrentID is read only when no
                // ID has been set yet.
                try {
                    Object tmpObject = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf(TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH, "ClipsAndTacks 2007-09-11T12:07:30Z", String.class));
                    // A null result from the XPath stays null here rather than becoming the text
                    // "null". The null check below can therefore detect a missing ID.
                    String hierarchyInstanceID = (tmpObject == null) ? null : tmpObject.toString();
                    eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);

                    // The ID is read back from the holder instead of the local variable, so the
                    // check reflects what the holder actually stored.
                    if (eventInfoHolder.getHierarchyInstanceID() == null)
                    {
                        if (LOGGER.isLoggable(WsLevel.SEVERE)) {
                        	if (reportFilterFailureInLog(config)) {
	                            LoggingUtil.logp(LOGGER, WsLevel.SEVERE
				                    ,LOGGER_NAME
				                    , METHOD, "CWMRT0051E", new Object[] {
							        	"ClipsAndTacks",
				                        "ClipsAndTacks",
				                        "2007-09-11T12:07:30Z",
				                        "",
				                        "",
				                        "",
				                        "",
				                        "",
				                        event.getEventDisplayKey(), ""});
                        	}
                        }
                        // The detailed message is built whether or not logging is suppressed, so
                        // the holder always explains why the hierarchy ID failed. Parameters four
                        // to eight stay empty because this failure belongs to no specific filter.
                        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					        "ClipsAndTacks",
	                        "ClipsAndTacks",
	                        "2007-09-11T12:07:30Z",
	                        "",
	                        "",
	                        "",
	                        "",
	                        "",
	                        event.getEventDisplayKey(), ""));
                        // This failure is recorded without throwing, so processing continues to
                        // the sequence index. The status is set to
                        // FAILED_ROOT_INSTANCE_ID_GETTING, which is not RUNNING, so locateValues
                        // will not overwrite it with SUCCESS.
                        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                    }

                    // Logs the ID at FINEST even when it is null, after the failure handling
                    // above.
                    if (LOGGER.isLoggable(WsLevel.FINEST)) {
                        LOGGER.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                                "hierarchyInstanceID=" + hierarchyInstanceID);
                    }
                } catch (Throwable t) {
                    if (LOGGER.isLoggable(WsLevel.FINE))
                    {
                        LOGGER.logp(WsLevel.FINE, LOGGER_NAME, METHOD, "stack", t);
                    }
                    if (LOGGER.isLoggable(WsLevel.SEVERE)) {
                    	if (reportFilterFailureInLog(config)) {
	                        LoggingUtil.logp(LOGGER, WsLevel.SEVERE
			                    ,LOGGER_NAME
			                    , METHOD, "CWMRT0051E", new Object[] {
						        	"ClipsAndTacks",
			                        "ClipsAndTacks",
		                            "2007-09-11T12:07:30Z",
		                            "",
		                            "",
		                            "",
		                            "",
		                            "",
			                        event.getEventDisplayKey(), ""});
                    	}
                    }
                    // A thrown exception gets the same message and status as a missing ID, and the
                    // Throwable is kept on the holder as well.
                    eventInfoHolder.setFailureCausingException(t);
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
				        "ClipsAndTacks",
                        "ClipsAndTacks",
                        "2007-09-11T12:07:30Z",
                        "",
                        "",
                        "",
                        "",
                        "",
	                    event.getEventDisplayKey(), ""));
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                }
            }
            // get sequence ID
            // depending on processing strategy, we don't need to get the sequence index
            if (needsEventSequenceIndex(config)) {
				// Each counter is left-padded with zeros by taking fn:substring of a 20-zero
				// string from the counter's length, so every counter up to 20 digits ends up 21
				// characters wide and string order matches numeric order. For example, progress
				// "123" gives 18 zeros then 123, and local "7" gives 20 zeros then 7. Joined with
				// a colon, they produce a 43-character index. The index is built only when
				// needsEventSequenceIndex allows it.
				try {
					// zero-padded progress counter, ":", zero-padded local counter
					value = 
						XPathFunctionsAndOperators.fnConcat(
						XPathFunctionsAndOperators.fnConcat(
							XPathFunctionsAndOperators.fnConcat(
								XPathFunctionsAndOperators.fnConcat(
									XPathFunctionsAndOperators.fnSubstring(
										new XsString("00000000000000000000"), 
										XPathFunctionsAndOperators.fnStringLength(
											XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(
														XPathFunctionsAndOperators.xsString_PreservingNull(
															(String)
															event.getScalarValueOf(TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH, "ClipsAndTacks 2007-09-11T12:07:30Z", String.class)), 
														XsAnyAtomicType.class)))
										)  /* fnStringLength */
									)  /* fnSubstring */,
									XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf(TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH, "ClipsAndTacks 2007-09-11T12:07:30Z", String.class))
								)  /* fnConcat */, 
								new XsString(":")),
								XPathFunctionsAndOperators.fnSubstring(
									new XsString("00000000000000000000"), 
									XPathFunctionsAndOperators.fnStringLength(
										XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(
													XPathFunctionsAndOperators.xsString_PreservingNull(
														(String)
														event.getScalarValueOf(TRANSFER_EVENTS_LOCAL_COUNTER_XPATH, "ClipsAndTacks 2007-09-11T12:07:30Z", String.class)), 
													XsAnyAtomicType.class)))
										)  /* fnStringLength */
									)  /* fnSubstring */
								)  /* fnConcat */, 
							XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf(TRANSFER_EVENTS_LOCAL_COUNTER_XPATH, "ClipsAndTacks 2007-09-11T12:07:30Z", String.class))
						); 

					// A null concatenation result is kept as null rather than turned into text, so
					// the check below can report a missing index.
					String eventSequenceIndex = (value == null) ? null : value.toString();
					eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);

					// Reads the index back from the holder, as the hierarchy check does.
					if (eventInfoHolder.getEventSequenceIndex() == null)
					{
						if (LOGGER.isLoggable(WsLevel.SEVERE)) {
                        	if (reportFilterFailureInLog(config)) {
								LoggingUtil.logp(LOGGER, WsLevel.SEVERE
				                    ,LOGGER_NAME
				                    , METHOD, "CWMRT0052E", new Object[] { 				
				                        "ClipsAndTacks",
                                        "ClipsAndTacks",
										"2007-09-11T12:07:30Z",
										"",
										"",
										"",
										"",
										"",
				                        event.getEventDisplayKey(), ""});
                        	}
						}
						eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
				            "ClipsAndTacks",
                            "ClipsAndTacks",
                            "2007-09-11T12:07:30Z",
                            "",
                            "",
                            "",
                            "",
                            "",
				            event.getEventDisplayKey(), ""));
						// The status is recorded without throwing. It supersedes
						// FAILED_ROOT_INSTANCE_ID_GETTING if both lookups failed, because this one
						// is set later.
						eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
					}

					if (LOGGER.isLoggable(WsLevel.FINEST)) {
						LOGGER.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
								"eventSequenceIndex=" + eventSequenceIndex);
					}
				} catch (Throwable t) {
					if (LOGGER.isLoggable(WsLevel.FINE))
					{
						LOGGER.logp(WsLevel.FINE, LOGGER_NAME, METHOD, "stack", t);
					}
					if (LOGGER.isLoggable(WsLevel.SEVERE)) {
                    	if (reportFilterFailureInLog(config)) {
	                        LoggingUtil.logp(LOGGER, WsLevel.SEVERE
			                    ,LOGGER_NAME
			                    , METHOD, "CWMRT0052E", new Object[] {
						        	"ClipsAndTacks",
			                        "ClipsAndTacks",
									"2007-09-11T12:07:30Z",
									"",
									"",
									"",
									"",
									"",
			                        event.getEventDisplayKey(), ""});
                    	}
                    }
                    // An exception from the XPath evaluation or padding is reported with the same
                    // message key and status as a null index.
                    eventInfoHolder.setFailureCausingException(t);
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
				        "ClipsAndTacks",
                        "ClipsAndTacks",
                        "2007-09-11T12:07:30Z",
                        "",
                        "",
                        "",
                        "",
                        "",
	                    event.getEventDisplayKey(), ""));
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
                }
            }
        }
    }
    
    /**
     * Contains the filtering logic to determine if this event should
     * contribute to model "ClipsAndTacks_MC__IE_Activity_Event"
     * 
     * The event must have the extension name ActivityEvent and match
     * businessUnit = 'Clips And Tacks' and processName = 'Order Handling'
     * in its ActivityEventData extended data.
     */
	private void filter_MC_ClipsAndTacks_MC_IE_Activity_Event(EventWrapper event,
			EventInfoHolder eventInfoHolder, Config config) {
		// Used as the method name in this filter's log records.
		final String METHOD = "filter_MC_ClipsAndTacks_MC_IE_Activity_Event";
		
		try {
            
			// Java's && short-circuits, so the extension name is checked first, then businessUnit,
			// and processName is read only if businessUnit matched. Each value from the first
			// CommonBaseEvent's ActivityEventData goes through a general equality comparison with
			// Constants.constant16 or constant17. A missing value makes that comparison false
			// rather than throwing.
			if (event.checkExtensionName("ActivityEvent") &&
			XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			XPathFunctionsAndOperators.fnBoolean(
			XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)
					
			event.getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='businessUnit']/cbe:values/text()", "ClipsAndTacks 2007-09-11T12:07:30Z", String.class)),
				Constants.constant16)).toBoolean() && 
			XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)
					
			event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='processName']/cbe:values/text()", "ClipsAndTacks 2007-09-11T12:07:30Z", String.class)),
					Constants.constant17)).toBoolean()
	        )).toBoolean()) {
				
				if (LOGGER.isLoggable(WsLevel.FINER)) {
					LOGGER.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"Filter for Activity Event matched!");
				}
				// The event is marked for the model before the ID lookups. A failed lookup
				// therefore still leaves the event for the model, carrying a failure status.
				eventInfoHolder.setEventForModel(true);
				// The hierarchy ID lookup reports a missing order number through the holder's
				// status and does not throw. The filter then continues, records its status and
				// sets the key.
				getRootInstanceID_MC_ClipsAndTacks_MC_IE_Activity_Event_1(event,
						eventInfoHolder, config);
				getSequenceID_MC_ClipsAndTacks_MC_IE_Activity_Event_1(event, eventInfoHolder, config);
				event.setEventFilterStatus(
						"ClipsAndTacks_MC__IE_Activity_Event", true);
				// The globalInstanceId of the first CommonBaseEvent becomes the event specified
				// key. Each matching filter overwrites it with the same value.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ClipsAndTacks 2007-09-11T12:07:30Z", String.class));
				// An existing creation time is kept, so only the first value set on the wrapper
				// survives.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ClipsAndTacks 2007-09-11T12:07:30Z", String.class));
				}
			} else {
				// A non-match is recorded explicitly as false on the wrapper, so its filter-status
				// entry is set after each run of this filter. The holder's model flag is left
				// unchanged.
				event.setEventFilterStatus(
						"ClipsAndTacks_MC__IE_Activity_Event", false);
				if (LOGGER.isLoggable(WsLevel.FINEST)) {
					LOGGER.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							"Filter for Activity Event did NOT match!");
				}
			}
		} catch (Throwable t) {
            if (LOGGER.isLoggable(WsLevel.FINE))
            {
                LOGGER.logp(WsLevel.FINE, LOGGER_NAME, METHOD, "stack", t);
            }
            if (LOGGER.isLoggable(WsLevel.SEVERE)) {
            	if (reportFilterFailureInLog(config)) {
		            LoggingUtil.logp(LOGGER, WsLevel.SEVERE
		                    ,LOGGER_NAME
	                        , METHOD, "CWMRT0204E", new Object[] {
				        	"ClipsAndTacks",
	                        "ClipsAndTacks",
			                "2007-09-11T12:07:30Z",
		                    "ClipsAndTacks_MC",
		                    "ClipsAndTacks MC",
		                    "Activity_Event",
		                    "Activity Event",
		                    "Activity_Event/extendedData/ActivityEventData/businessUnit = 'Clips And Tacks' and Activity_Event/extendedData/ActivityEventData/processName = 'Order Handling'",
	                        event.getEventDisplayKey(), 
		                    
		                    StringUtil.stringify(t)});
            	}
            }
			// Setting FAILED_UNKNOWN_CAUSES here makes locateValues skip the New Order filter.
			// Marking the event for the model passes the failure on with the event, as the outer
			// catch in locateValues does.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if (LOGGER.isLoggable(WsLevel.FINER)) {
				LOGGER.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit: infoHolder=" + eventInfoHolder);
			}
		}
		
	}
    
    /**
     * Contains the filtering logic to determine if this event should
     * contribute to model "ClipsAndTacks_MC__IE_New_Order_Event"
     * 
     * The event must have the extension name NewOrderEvent and match
     * businessUnit = 'Clips And Tacks' and processName = 'Order Handling'
     * in its ActivityEventData extended data.
     */
	private void filter_MC_ClipsAndTacks_MC_IE_New_Order_Event(EventWrapper event,
			EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_ClipsAndTacks_MC_IE_New_Order_Event";
		
		try {
            
			// This uses the same businessUnit and processName comparisons against the
			// ActivityEventData children as the Activity Event filter. Only the extension name
			// checked first differs. Both filters read identical extended-data paths.
			if (event.checkExtensionName("NewOrderEvent") &&
			XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
			XPathFunctionsAndOperators.fnBoolean(
			XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)
					
			event.getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='businessUnit']/cbe:values/text()", "ClipsAndTacks 2007-09-11T12:07:30Z", String.class)),
				Constants.constant16)).toBoolean() && 
			XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)
					
			event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ActivityEventData']/cbe:children[@name='processName']/cbe:values/text()", "ClipsAndTacks 2007-09-11T12:07:30Z", String.class)),
					Constants.constant17)).toBoolean()
	        )).toBoolean()) {
				
				if (LOGGER.isLoggable(WsLevel.FINER)) {
					LOGGER.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"Filter for New Order Event matched!");
				}
				// As in the Activity Event filter, the model flag is set before the ID lookups,
				// whose failures surface only through the holder's status.
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_ClipsAndTacks_MC_IE_New_Order_Event_2(event,
						eventInfoHolder, config);
				getSequenceID_MC_ClipsAndTacks_MC_IE_New_Order_Event_2(event, eventInfoHolder, config);
				event.setEventFilterStatus(
						"ClipsAndTacks_MC__IE_New_Order_Event", true);
				// This uses the same key and creation-time handling as the Activity Event filter,
				// so whichever filter matches, the wrapper gets the first CommonBaseEvent's
				// globalInstanceId and creationTime.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ClipsAndTacks 2007-09-11T12:07:30Z", String.class));
				if (event.getCreationTime() == null) {
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ClipsAndTacks 2007-09-11T12:07:30Z", String.class));
				}
			} else {
				// Records the non-match explicitly, so the wrapper's filter-status entry for New
				// Order Event is set after each run of this filter.
				event.setEventFilterStatus(
						"ClipsAndTacks_MC__IE_New_Order_Event", false);
				if (LOGGER.isLoggable(WsLevel.FINEST)) {
					LOGGER.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							"Filter for New Order Event did NOT match!");
				}
			}
		} catch (Throwable t) {
            if (LOGGER.isLoggable(WsLevel.FINE))
            {
                LOGGER.logp(WsLevel.FINE, LOGGER_NAME, METHOD, "stack", t);
            }
            if (LOGGER.isLoggable(WsLevel.SEVERE)) {
            	if (reportFilterFailureInLog(config)) {
		            LoggingUtil.logp(LOGGER, WsLevel.SEVERE
		                    ,LOGGER_NAME
	                        , METHOD, "CWMRT0204E", new Object[] {
				        	"ClipsAndTacks",
	                        "ClipsAndTacks",
			                "2007-09-11T12:07:30Z",
		                    "ClipsAndTacks_MC",
		                    "ClipsAndTacks MC",
		                    "New_Order_Event",
		                    "New Order Event",
		                    "New_Order_Event/extendedData/ActivityEventData/businessUnit='Clips And Tacks' and New_Order_Event/extendedData/ActivityEventData/processName='Order Handling'",
	                        event.getEventDisplayKey(), 
		                    
		                    StringUtil.stringify(t)});
            	}
            }
			// This failure handling mirrors the Activity Event filter. The status it sets is what
			// locateValues checks before the next filter, which is the last one here.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if (LOGGER.isLoggable(WsLevel.FINER)) {
				LOGGER.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit: infoHolder=" + eventInfoHolder);
			}
		}
		
	}
    
	/**
	 *Create and set into the eventInfoHolder the eventSequenceIndex 
	 *	for model ClipsAndTacks_MC__IE_Activity_Event.
	 */
	private void getSequenceID_MC_ClipsAndTacks_MC_IE_Activity_Event_1(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// This runs only when needsEventSequenceIndex allows it. The index is stored first and
		// then read back from the holder. If the holder's index is null, the status becomes
		// FAILED_SEQUENCE_NUMBER_GETTING with message CWMRT0052E, while the model flag is left as
		// the filter set it.
		final String METHOD = "getSequenceID_MC_ClipsAndTacks_MC_IE_Activity_Event_1";
		
        // depending on processing strategy, we don't need to get the sequence index
        if (!needsEventSequenceIndex(config)) {
        	return;
        }
		try {
			Object value = null;
				
			String eventSequenceIndex = (value == null) ? null : value.toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			
            if (eventInfoHolder.getEventSequenceIndex() == null)
            {
                if (LOGGER.isLoggable(WsLevel.SEVERE)) {
                	if (reportFilterFailureInLog(config)) {
		                LoggingUtil.logp(LOGGER, WsLevel.SEVERE
		                    ,LOGGER_NAME
		                    , METHOD, "CWMRT0052E", new Object[] { 				
				        	"ClipsAndTacks",
                            "ClipsAndTacks",
                            "2007-09-11T12:07:30Z",
                            "ClipsAndTacks_MC",
                            "ClipsAndTacks MC",
                            "Activity_Event", 
                            "Activity Event",
                            "",
	                        event.getEventDisplayKey(), ""});
                	}
                }
                // The detailed message names the model, the monitoring context and the event type,
                // unlike the transfer-event message, whose context fields stay empty.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
		            "ClipsAndTacks",
                    "ClipsAndTacks",
                    "2007-09-11T12:07:30Z",
                    "ClipsAndTacks_MC",
                    "ClipsAndTacks MC",
                    "Activity_Event", 
                    "Activity Event",
		            "",
		            event.getEventDisplayKey(), ""));
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }             

            if (LOGGER.isLoggable(WsLevel.FINEST)) {
                LOGGER.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        "eventSequenceIndex=" + eventSequenceIndex);
            }

		}
		catch (Throwable t) {
			if (LOGGER.isLoggable(WsLevel.FINE))
            {
                LOGGER.logp(WsLevel.FINE, LOGGER_NAME, METHOD, "stack", t);
            }
            if (LOGGER.isLoggable(WsLevel.SEVERE)) {
            	if (reportFilterFailureInLog(config)) {
	                LoggingUtil.logp(LOGGER, WsLevel.SEVERE
	                    ,LOGGER_NAME
	                    , METHOD, "CWMRT0052E", new Object[] {
			        	"ClipsAndTacks",
                        "ClipsAndTacks",
                        "2007-09-11T12:07:30Z",
                        "ClipsAndTacks_MC",
                        "ClipsAndTacks MC",
                        "Activity_Event", 
                        "Activity Event",
                        "",
                        event.getEventDisplayKey(), 
                        StringUtil.stringify(t)});
				}
            }
            // Unlike the null case, a thrown Throwable passes its stringified form as the last
            // message parameter and is also kept on the holder.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
	            "ClipsAndTacks",
                "ClipsAndTacks",
                "2007-09-11T12:07:30Z",
                "ClipsAndTacks_MC",
                "ClipsAndTacks MC",
                "Activity_Event", 
                "Activity Event",
                "",
                event. getEventDisplayKey(), StringUtil.stringify(t)));
	        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 *Create and set into the eventInfoHolder the rootInstanceID 
	 *	for model ClipsAndTacks_MC__IE_Activity_Event.
	 */
	private void getRootInstanceID_MC_ClipsAndTacks_MC_IE_Activity_Event_1(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		// Used as the method name in this method's log records.
		final String METHOD = "getRootInstanceID_MC_ClipsAndTacks_MC_IE_Activity_Event_1";
		
        // depending on processing strategy, we don't need to get the hierarchy ID
        if (!needsHierarchyInstanceID(config)) {
        	return;
        }
		try {
			// The order number in the first CommonBaseEvent's OrderBOData becomes the hierarchy
			// instance ID. The New Order Event lookup uses the same path, so both event types
			// carry the same hierarchy ID for the same order number.
			Object value = 
			XPathFunctionsAndOperators.xsString_PreservingNull((String)
					
			currentEvent.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='orderNumber']/cbe:values/text()", "ClipsAndTacks 2007-09-11T12:07:30Z", String.class))
					;
				
			// A missing order number stays null here rather than becoming text, so the check below
			// can detect it.
			String hierarchyInstanceID = (value == null) ? null : value.toString();
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			
            // If the holder's ID is null, the status becomes FAILED_ROOT_INSTANCE_ID_GETTING with
            // message CWMRT0051E. This overrides any previous status.
            if (eventInfoHolder.getHierarchyInstanceID() == null)
            {
                if (LOGGER.isLoggable(WsLevel.SEVERE)) {
                	if (reportFilterFailureInLog(config)) {
		                LoggingUtil.logp(LOGGER, WsLevel.SEVERE
		                    ,LOGGER_NAME
		                    , METHOD, "CWMRT0051E", new Object[] { 				
				        	"ClipsAndTacks",
                            "ClipsAndTacks",
                            "2007-09-11T12:07:30Z",
                            "ClipsAndTacks_MC",
                            "ClipsAndTacks MC",
                            "Activity_Event", 
                            "Activity Event",
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='orderNumber']/cbe:values/text()\", \"ClipsAndTacks 2007-09-11T12:07:30Z\", java.lang.String.class))" ,
                            currentEvent.getEventDisplayKey(), ""});
                	}
                }
                // The message includes the Java form of the lookup expression as a parameter, so
                // the failing path can be identified from the holder alone.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
  			        "ClipsAndTacks",
                    "ClipsAndTacks",
                    "2007-09-11T12:07:30Z",
                    "ClipsAndTacks_MC",
                    "ClipsAndTacks MC",
                    "Activity_Event", 
                    "Activity Event",
	            	"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='orderNumber']/cbe:values/text()\", \"ClipsAndTacks 2007-09-11T12:07:30Z\", java.lang.String.class))" ,
                    currentEvent.getEventDisplayKey(), ""));
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }             

            if (LOGGER.isLoggable(WsLevel.FINEST)) {
                LOGGER.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        "hierarchyInstanceID=" + hierarchyInstanceID);
            }

		}
		catch (Throwable t) {
			if (LOGGER.isLoggable(WsLevel.FINE))
            {
                LOGGER.logp(WsLevel.FINE, LOGGER_NAME, METHOD, "stack", t);
            }
            if (LOGGER.isLoggable(WsLevel.SEVERE)) {
            	if (reportFilterFailureInLog(config)) {
	                LoggingUtil.logp(LOGGER, WsLevel.SEVERE
	                    ,LOGGER_NAME
	                    , METHOD, "CWMRT0051E", new Object[] {
			        	"ClipsAndTacks",
                        "ClipsAndTacks",
                        "2007-09-11T12:07:30Z",
                        "ClipsAndTacks_MC",
                        "ClipsAndTacks MC",
                        "Activity_Event", 
                        "Activity Event",
    		            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='orderNumber']/cbe:values/text()\", \"ClipsAndTacks 2007-09-11T12:07:30Z\", java.lang.String.class))" ,
                        currentEvent.getEventDisplayKey(), 
                        StringUtil.stringify(t)});
				}
            }
            // A thrown Throwable gets the same message and status as a missing ID, plus the
            // stringified Throwable as the last parameter.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
	            "ClipsAndTacks",
                "ClipsAndTacks",
                "2007-09-11T12:07:30Z",
                "ClipsAndTacks_MC",
                "ClipsAndTacks MC",
                "Activity_Event", 
                "Activity Event",
	            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='orderNumber']/cbe:values/text()\", \"ClipsAndTacks 2007-09-11T12:07:30Z\", java.lang.String.class))" ,
                currentEvent. getEventDisplayKey(), StringUtil.stringify(t)));
	        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 *Create and set into the eventInfoHolder the eventSequenceIndex 
	 *	for model ClipsAndTacks_MC__IE_New_Order_Event.
	 */
	private void getSequenceID_MC_ClipsAndTacks_MC_IE_New_Order_Event_2(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// This mirrors the Activity Event sequence method. Only the event-type names in its
		// messages differ.
		final String METHOD = "getSequenceID_MC_ClipsAndTacks_MC_IE_New_Order_Event_2";
		
        // depending on processing strategy, we don't need to get the sequence index
        if (!needsEventSequenceIndex(config)) {
        	return;
        }
		try {
			Object value = null;
				
			String eventSequenceIndex = (value == null) ? null : value.toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			
            if (eventInfoHolder.getEventSequenceIndex() == null)
            {
                if (LOGGER.isLoggable(WsLevel.SEVERE)) {
                	if (reportFilterFailureInLog(config)) {
		                LoggingUtil.logp(LOGGER, WsLevel.SEVERE
		                    ,LOGGER_NAME
		                    , METHOD, "CWMRT0052E", new Object[] { 				
				        	"ClipsAndTacks",
                            "ClipsAndTacks",
                            "2007-09-11T12:07:30Z",
                            "ClipsAndTacks_MC",
                            "ClipsAndTacks MC",
                            "New_Order_Event", 
                            "New Order Event",
                            "",
	                        event.getEventDisplayKey(), ""});
                	}
                }
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
		            "ClipsAndTacks",
                    "ClipsAndTacks",
                    "2007-09-11T12:07:30Z",
                    "ClipsAndTacks_MC",
                    "ClipsAndTacks MC",
                    "New_Order_Event", 
                    "New Order Event",
		            "",
		            event.getEventDisplayKey(), ""));
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }             

            if (LOGGER.isLoggable(WsLevel.FINEST)) {
                LOGGER.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        "eventSequenceIndex=" + eventSequenceIndex);
            }

		}
		catch (Throwable t) {
			if (LOGGER.isLoggable(WsLevel.FINE))
            {
                LOGGER.logp(WsLevel.FINE, LOGGER_NAME, METHOD, "stack", t);
            }
            if (LOGGER.isLoggable(WsLevel.SEVERE)) {
            	if (reportFilterFailureInLog(config)) {
	                LoggingUtil.logp(LOGGER, WsLevel.SEVERE
	                    ,LOGGER_NAME
	                    , METHOD, "CWMRT0052E", new Object[] {
			        	"ClipsAndTacks",
                        "ClipsAndTacks",
                        "2007-09-11T12:07:30Z",
                        "ClipsAndTacks_MC",
                        "ClipsAndTacks MC",
                        "New_Order_Event", 
                        "New Order Event",
                        "",
                        event.getEventDisplayKey(), 
                        StringUtil.stringify(t)});
				}
            }
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
	            "ClipsAndTacks",
                "ClipsAndTacks",
                "2007-09-11T12:07:30Z",
                "ClipsAndTacks_MC",
                "ClipsAndTacks MC",
                "New_Order_Event", 
                "New Order Event",
                "",
                event. getEventDisplayKey(), StringUtil.stringify(t)));
	        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 *Create and set into the eventInfoHolder the rootInstanceID 
	 *	for model ClipsAndTacks_MC__IE_New_Order_Event.
	 */
	private void getRootInstanceID_MC_ClipsAndTacks_MC_IE_New_Order_Event_2(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		// This mirrors the Activity Event hierarchy lookup, using the same orderNumber path. Only
		// the event-type names in its messages differ.
		final String METHOD = "getRootInstanceID_MC_ClipsAndTacks_MC_IE_New_Order_Event_2";
		
        // depending on processing strategy, we don't need to get the hierarchy ID
        if (!needsHierarchyInstanceID(config)) {
        	return;
        }
		try {
			Object value = 
			XPathFunctionsAndOperators.xsString_PreservingNull((String)
					
			currentEvent.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='orderNumber']/cbe:values/text()", "ClipsAndTacks 2007-09-11T12:07:30Z", String.class))
					;
				
			// A null value stays null, so a missing order number leads to
			// FAILED_ROOT_INSTANCE_ID_GETTING below.
			String hierarchyInstanceID = (value == null) ? null : value.toString();
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			
            if (eventInfoHolder.getHierarchyInstanceID() == null)
            {
                if (LOGGER.isLoggable(WsLevel.SEVERE)) {
                	if (reportFilterFailureInLog(config)) {
		                LoggingUtil.logp(LOGGER, WsLevel.SEVERE
		                    ,LOGGER_NAME
		                    , METHOD, "CWMRT0051E", new Object[] { 				
				        	"ClipsAndTacks",
                            "ClipsAndTacks",
                            "2007-09-11T12:07:30Z",
                            "ClipsAndTacks_MC",
                            "ClipsAndTacks MC",
                            "New_Order_Event", 
                            "New Order Event",
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='orderNumber']/cbe:values/text()\", \"ClipsAndTacks 2007-09-11T12:07:30Z\", java.lang.String.class))" ,
                            currentEvent.getEventDisplayKey(), ""});
                	}
                }
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
  			        "ClipsAndTacks",
                    "ClipsAndTacks",
                    "2007-09-11T12:07:30Z",
                    "ClipsAndTacks_MC",
                    "ClipsAndTacks MC",
                    "New_Order_Event", 
                    "New Order Event",
	            	"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='orderNumber']/cbe:values/text()\", \"ClipsAndTacks 2007-09-11T12:07:30Z\", java.lang.String.class))" ,
                    currentEvent.getEventDisplayKey(), ""));
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }             

            if (LOGGER.isLoggable(WsLevel.FINEST)) {
                LOGGER.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        "hierarchyInstanceID=" + hierarchyInstanceID);
            }

		}
		catch (Throwable t) {
			if (LOGGER.isLoggable(WsLevel.FINE))
            {
                LOGGER.logp(WsLevel.FINE, LOGGER_NAME, METHOD, "stack", t);
            }
            if (LOGGER.isLoggable(WsLevel.SEVERE)) {
            	if (reportFilterFailureInLog(config)) {
	                LoggingUtil.logp(LOGGER, WsLevel.SEVERE
	                    ,LOGGER_NAME
	                    , METHOD, "CWMRT0051E", new Object[] {
			        	"ClipsAndTacks",
                        "ClipsAndTacks",
                        "2007-09-11T12:07:30Z",
                        "ClipsAndTacks_MC",
                        "ClipsAndTacks MC",
                        "New_Order_Event", 
                        "New Order Event",
    		            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='orderNumber']/cbe:values/text()\", \"ClipsAndTacks 2007-09-11T12:07:30Z\", java.lang.String.class))" ,
                        currentEvent.getEventDisplayKey(), 
                        StringUtil.stringify(t)});
				}
            }
            // This exception handling matches the Activity Event lookup: the Throwable, the
            // detailed message and FAILED_ROOT_INSTANCE_ID_GETTING are all set on the holder.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
	            "ClipsAndTacks",
                "ClipsAndTacks",
                "2007-09-11T12:07:30Z",
                "ClipsAndTacks_MC",
                "ClipsAndTacks MC",
                "New_Order_Event", 
                "New Order Event",
	            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='OrderBOData']/cbe:children[@name='orderNumber']/cbe:values/text()\", \"ClipsAndTacks 2007-09-11T12:07:30Z\", java.lang.String.class))" ,
                currentEvent. getEventDisplayKey(), StringUtil.stringify(t)));
	        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

    /**
     * Returns false only for SERIAL_ST and RESUBMISSION. SERIAL_MT, PARALLEL_MT, SMP and any other
     * strategy return true, so all hierarchy-ID code paths are on by default.
     */
    private boolean needsHierarchyInstanceID(Config config) {
        ModelVersionProcessingStrategy strat = config.getConsumptionConfig().getProcessingStrategy();
        switch (strat) {
            case SERIAL_ST:
            case RESUBMISSION:
                return false;
            case SERIAL_MT:
            case PARALLEL_MT:
            case SMP:
                return true;
            default:
                return true;
        }
    }

    /**
     * SERIAL_ST and RESUBMISSION never need a sequence index. SERIAL_MT, PARALLEL_MT and SMP need
     * one only when event reordering is enabled in the capability config. Any other strategy
     * returns true, so an unlisted strategy always builds the index.
     */
    private boolean needsEventSequenceIndex(Config config) {
        ModelVersionProcessingStrategy strat = config.getConsumptionConfig().getProcessingStrategy();
        switch (strat) {
            case SERIAL_ST:
            case RESUBMISSION:
                return false;
            case SERIAL_MT:
            case PARALLEL_MT:
            case SMP:
                return config.getCapabilityConfig().isEventReordering();
            default:
                return true;
        }
    }
    
    /** Check whether failure report to the log is needed or not. */
    private boolean reportFilterFailureInLog(Config config) {
        // This governs only whether SEVERE failure records are written. Holder statuses and
        // messages are set by the callers regardless of the result.
        ExceptionReportingBehavior behavior = config.getErrorHandlingConfig().getModeratorFilterFailedBehavior();

        switch ( behavior ) {
            // SUPPRESS is the only behaviour that silences the logs. REPORT, FAIL and any unlisted
            // behaviour all log.
            case SUPPRESS: return false;
            case REPORT:
            case FAIL: return true;
            default: return true;
        }
    }
    
    /**
     * Gives subclasses the logger that this class writes to, created with the shared runtime
     * message bundle.
     */
    protected static Logger getLogger()
    {
        return LOGGER;
    }
    
    /**
     * Returns the logger name, which also serves as the source-class argument in every logp call
     * here.
     */
    protected static String getLoggerName()
    {
        return LOGGER_NAME;
    }
}
