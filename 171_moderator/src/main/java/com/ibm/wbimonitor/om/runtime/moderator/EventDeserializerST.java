/*
 * Supplies the batch event deserializer with one shared set of twenty-four precompiled XPath
 * expressions, plus the logger and logger name that the base class asks for. A static initializer
 * first builds one prefix-to-namespace map per expression. It then wraps each expression and its
 * map in an XPathAndNamespaceContext, collects all twenty-four in numeric order, and hands that
 * list to a single XPathCompiler. Constructors only forward batch state to
 * EventDeserializerSTBase, so all instances share the one compiler returned by getXPathCompiler().
 * If compilation throws, the error is logged, the compiler stays null, and class loading still
 * completes.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializationBatchStatus;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerSTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;

/**
 * Adds no instance fields; beyond the constructor, its own behavior is the three overrides that
 * hand the base class the shared compiler, the logger and the logger name.
 */
public class EventDeserializerST extends EventDeserializerSTBase
{
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2005, 2006.";

	/**
	 * Used both to obtain the logger and as the source-class argument to logp in the static
	 * initializer, so log records and the logger carry one name; getLoggerName() returns it too.
	 */
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.om.GlobalHTMM.20070618095438.runtime.moderator.EventDeserializerST";
	/**
	 * Resolved once when the class loads, together with a resource bundle name. A message logged
	 * through it that matches a key in that bundle is localized, and any other text is printed as
	 * given.
	 */
	private static final Logger LOGGER =
		Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

	/**
	 * Not final, because it is assigned inside a try block. It stays null if the XPathCompiler
	 * constructor throws, and getXPathCompiler() then hands that null to the base class.
	 */
	private static XPathCompiler xpathCompiler;

	/**
	 * Constructor.  All values are handed on to the base class.
	 * 
	 * @param referenceHolderIn				The dispatcher's reference holder.
	 * @param deserializationIndexIn	The index of this deserialization in a batch.
	 * @param msgIn										The JMS message.
	 * @param copiedEventPathsIn			One list of event path strings per message.
	 * @param cachedDeserializedEventsIn	One list of event wrappers per message.
	 * @param didDeserializeAllArrayIn	One flag per message.
	 * @param deserializationBatchStatusIn	Shared status object of the batch.
	 * @param arrayLockIn							Object used as a lock for the shared arrays.
	 */
	public EventDeserializerST(ReferenceHolder referenceHolderIn, int deserializationIndexIn, Message msgIn,
				List<String>[] copiedEventPathsIn, List<EventWrapper>[] cachedDeserializedEventsIn, boolean[] didDeserializeAllArrayIn, 
				EventDeserializationBatchStatus deserializationBatchStatusIn, Object arrayLockIn)
	{
		// Passes every argument through unchanged. The per-message arrays and arrayLockIn are
		// stored only by the base class; this class keeps nothing per instance.
		super(referenceHolderIn, deserializationIndexIn, msgIn,
				copiedEventPathsIn, cachedDeserializedEventsIn, didDeserializeAllArrayIn, deserializationBatchStatusIn, arrayLockIn);
	}
	
	
	/**
	 * A map for each xpath for namespace prefixes
	 */
	public static final Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
	/**
	 * Unlike map 1, maps 2 through 24 are blank finals. Java requires the static block to assign
	 * each of them exactly once, so removing or repeating an assignment below stops the class from
	 * compiling.
	 */
	public static final Map<String, URI> namespaceDeclarations2;
	public static final Map<String, URI> namespaceDeclarations3;
	public static final Map<String, URI> namespaceDeclarations4;
	public static final Map<String, URI> namespaceDeclarations5;
	public static final Map<String, URI> namespaceDeclarations6;
	public static final Map<String, URI> namespaceDeclarations7;
	public static final Map<String, URI> namespaceDeclarations8;
	public static final Map<String, URI> namespaceDeclarations9;
	public static final Map<String, URI> namespaceDeclarations10;
	public static final Map<String, URI> namespaceDeclarations11;
	public static final Map<String, URI> namespaceDeclarations12;
	public static final Map<String, URI> namespaceDeclarations13;
	public static final Map<String, URI> namespaceDeclarations14;
	public static final Map<String, URI> namespaceDeclarations15;
	public static final Map<String, URI> namespaceDeclarations16;
	public static final Map<String, URI> namespaceDeclarations17;
	public static final Map<String, URI> namespaceDeclarations18;
	public static final Map<String, URI> namespaceDeclarations19;
	public static final Map<String, URI> namespaceDeclarations20;
	public static final Map<String, URI> namespaceDeclarations21;
	public static final Map<String, URI> namespaceDeclarations22;
	public static final Map<String, URI> namespaceDeclarations23;
	public static final Map<String, URI> namespaceDeclarations24;

	/**
	 * All XPaths with their namespace contexts.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext1;
	/**
	 * Each context pairs one XPath string with a NamespaceContextImpl built from the map of the
	 * same number, so context N can resolve only the prefixes put into map N.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext2;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext3;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext4;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext5;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext6;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext7;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext8;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext9;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext10;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext11;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext12;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext13;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext14;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext15;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext16;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext17;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext18;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext19;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext20;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext21;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext22;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext23;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext24;
			
	static {
		//initialize xpath prefix namespaces

		try {
			// Map 1 binds only cbe, which is all the attribute paths of contexts 1 to 3 need. The
			// try exists because new URI declares a checked URISyntaxException; if one were
			// thrown, the empty catch skips the put and the prefix stays unbound in this map.
			namespaceDeclarations1.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}
			// Assigned only after map 1's try block closes. Every later map follows the same
			// pattern: one blank-final assignment, then one try and put per prefix.
			namespaceDeclarations2 = new HashMap<String, URI>();
		try {
			namespaceDeclarations2.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}
			// Map 3 matches maps 1 and 2 because context 3 also reads an attribute of a cbe
			// element only.
			namespaceDeclarations3 = new HashMap<String, URI>();
		try {
			namespaceDeclarations3.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}
			// Map 4 binds wbi, xsi and cbe. Each prefix key is put once per map, so no put
			// overwrites another, and the order of puts has no effect on lookup.
			namespaceDeclarations4 = new HashMap<String, URI>();
		try {
			namespaceDeclarations4.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations4.put(
			  "xsi",
			  new URI("http://www.w3.org/2001/XMLSchema-instance")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations4.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}
			// Map 5 needs xsi because expression 5 ends in the @xsi:type attribute step.
			namespaceDeclarations5 = new HashMap<String, URI>();
		try {
			namespaceDeclarations5.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations5.put(
			  "xsi",
			  new URI("http://www.w3.org/2001/XMLSchema-instance")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations5.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}
			// Map 6 binds only wbi and cbe, the two prefixes in the ECSCurrentID path.
			namespaceDeclarations6 = new HashMap<String, URI>();
		try {
			namespaceDeclarations6.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations6.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}
			namespaceDeclarations7 = new HashMap<String, URI>();
		try {
			// Maps 7 and 8 add htm for the task-related steps in expressions 7 and 8.
			namespaceDeclarations7.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations7.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations7.put(
			  "htm",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0")
			);
} catch (Exception e) {}
			namespaceDeclarations8 = new HashMap<String, URI>();
		try {
			namespaceDeclarations8.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations8.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations8.put(
			  "htm",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0")
			);
} catch (Exception e) {}
			namespaceDeclarations9 = new HashMap<String, URI>();
		try {
			// Maps 9 to 13 add bpc instead of htm, matching the process-related steps in
			// expressions 9 to 13.
			namespaceDeclarations9.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations9.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations9.put(
			  "bpc",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")
			);
} catch (Exception e) {}
			// Identical in content to map 9; each context still gets its own HashMap instance
			// rather than sharing one.
			namespaceDeclarations10 = new HashMap<String, URI>();
		try {
			namespaceDeclarations10.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations10.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations10.put(
			  "bpc",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")
			);
} catch (Exception e) {}
			namespaceDeclarations11 = new HashMap<String, URI>();
		try {
			namespaceDeclarations11.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations11.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations11.put(
			  "bpc",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")
			);
} catch (Exception e) {}
			namespaceDeclarations12 = new HashMap<String, URI>();
		try {
			namespaceDeclarations12.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations12.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations12.put(
			  "bpc",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")
			);
} catch (Exception e) {}
			namespaceDeclarations13 = new HashMap<String, URI>();
		try {
			namespaceDeclarations13.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations13.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations13.put(
			  "bpc",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")
			);
} catch (Exception e) {}
			namespaceDeclarations14 = new HashMap<String, URI>();
		try {
			// Maps 14 to 16 are the only maps that bind four prefixes: wbi, xsi, cbe and bpc.
			namespaceDeclarations14.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations14.put(
			  "xsi",
			  new URI("http://www.w3.org/2001/XMLSchema-instance")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations14.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations14.put(
			  "bpc",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")
			);
} catch (Exception e) {}
			// Map 15 binds xsi, although expression 15 uses only cbe, wbi and bpc; an extra
			// binding is harmless to resolution.
			namespaceDeclarations15 = new HashMap<String, URI>();
		try {
			namespaceDeclarations15.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations15.put(
			  "xsi",
			  new URI("http://www.w3.org/2001/XMLSchema-instance")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations15.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations15.put(
			  "bpc",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")
			);
} catch (Exception e) {}
			namespaceDeclarations16 = new HashMap<String, URI>();
		try {
			namespaceDeclarations16.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations16.put(
			  "xsi",
			  new URI("http://www.w3.org/2001/XMLSchema-instance")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations16.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations16.put(
			  "bpc",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")
			);
} catch (Exception e) {}
			namespaceDeclarations17 = new HashMap<String, URI>();
		// Map 17 binds only wbi and cbe, like map 6, because the ECSParentID path has no task or
		// process step.
		try {
			namespaceDeclarations17.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations17.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}
			// Maps 18 to 20 repeat the htm set of maps 7 and 8 for the task paths in expressions
			// 18 to 20.
			namespaceDeclarations18 = new HashMap<String, URI>();
		try {
			namespaceDeclarations18.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations18.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations18.put(
			  "htm",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0")
			);
} catch (Exception e) {}
			namespaceDeclarations19 = new HashMap<String, URI>();
		try {
			namespaceDeclarations19.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations19.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations19.put(
			  "htm",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0")
			);
} catch (Exception e) {}
			namespaceDeclarations20 = new HashMap<String, URI>();
		try {
			namespaceDeclarations20.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations20.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations20.put(
			  "htm",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0")
			);
} catch (Exception e) {}
			namespaceDeclarations21 = new HashMap<String, URI>();
		try {
			namespaceDeclarations21.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations21.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations21.put(
			  "bpc",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")
			);
} catch (Exception e) {}
			namespaceDeclarations22 = new HashMap<String, URI>();
		try {
			namespaceDeclarations22.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations22.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations22.put(
			  "bpc",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")
			);
} catch (Exception e) {}
			// Map 23 binds htm for the followTaskId step in expression 23.
			namespaceDeclarations23 = new HashMap<String, URI>();
		try {
			namespaceDeclarations23.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations23.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations23.put(
			  "htm",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0")
			);
} catch (Exception e) {}
			// Map 24, like maps 21 and 22, binds bpc for a process-related step.
			namespaceDeclarations24 = new HashMap<String, URI>();
		try {
			namespaceDeclarations24.put(
			  "wbi",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations24.put(
			  "cbe",
			  new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")
			);
} catch (Exception e) {}

		try {
			namespaceDeclarations24.put(
			  "bpc",
			  new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")
			);
} catch (Exception e) {}

		// create each XPathAndNamespaceContext

		xpathAndNamespaceContext1 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
		    new NamespaceContextImpl(namespaceDeclarations1),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		// Like context 1, this reads an attribute of only the first CommonBaseEvent, because of
		// the [1] predicate. Contexts 4 onward have no predicate, so their steps can match inside
		// every CommonBaseEvent child of the root.
		xpathAndNamespaceContext2 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
		    new NamespaceContextImpl(namespaceDeclarations2),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		// The third constructor argument is the same label string in all twenty-four contexts.
		xpathAndNamespaceContext3 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
		    new NamespaceContextImpl(namespaceDeclarations3),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		// Ends in text(), so it selects the text nodes inside eventNature rather than the element.
		// Every context from 4 to 24 ends this way except 5 and 16, which select an attribute.
		xpathAndNamespaceContext4 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
		    new NamespaceContextImpl(namespaceDeclarations4),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		// Selects the xsi:type attribute of eventPointData, which is why map 5 binds xsi.
		xpathAndNamespaceContext5 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
		    new NamespaceContextImpl(namespaceDeclarations5),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		// Reads the ECSCurrentID header value; context 17 reads the sibling ECSParentID with the
		// same path shape.
		xpathAndNamespaceContext6 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
		    new NamespaceContextImpl(namespaceDeclarations6),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		// The htm prefix here resolves only because map 7 binds it; with map 6's bindings instead,
		// this step could not be resolved.
		xpathAndNamespaceContext7 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()",
		    new NamespaceContextImpl(namespaceDeclarations7),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		xpathAndNamespaceContext8 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:username/text()",
		    new NamespaceContextImpl(namespaceDeclarations8),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		// The first of the bpc expressions; contexts 9 to 13, 21, 22 and 24 all read bpc children
		// of eventPointData.
		xpathAndNamespaceContext9 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
		    new NamespaceContextImpl(namespaceDeclarations9),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		xpathAndNamespaceContext10 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()",
		    new NamespaceContextImpl(namespaceDeclarations10),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		xpathAndNamespaceContext11 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityInstanceDescription/text()",
		    new NamespaceContextImpl(namespaceDeclarations11),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		xpathAndNamespaceContext12 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:target/text()",
		    new NamespaceContextImpl(namespaceDeclarations12),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		xpathAndNamespaceContext13 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
		    new NamespaceContextImpl(namespaceDeclarations13),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		// Same expression string as context 4, but map 14 also binds bpc. Both entries stay in the
		// compiled list as separate contexts.
		xpathAndNamespaceContext14 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
		    new NamespaceContextImpl(namespaceDeclarations14),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		// Same expression string as context 13, paired with map 15, which also binds xsi.
		xpathAndNamespaceContext15 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
		    new NamespaceContextImpl(namespaceDeclarations15),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		// Same expression string as context 5, paired with map 16, which also binds bpc.
		xpathAndNamespaceContext16 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
		    new NamespaceContextImpl(namespaceDeclarations16),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		// Differs from context 6 only in the last element name, ECSParentID instead of
		// ECSCurrentID.
		xpathAndNamespaceContext17 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
		    new NamespaceContextImpl(namespaceDeclarations17),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		// An htm target step; context 12 has a bpc target step with the same shape, and the two
		// differ only by namespace.
		xpathAndNamespaceContext18 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:target/text()",
		    new NamespaceContextImpl(namespaceDeclarations18),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		xpathAndNamespaceContext19 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateValidFrom/text()",
		    new NamespaceContextImpl(namespaceDeclarations19),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		xpathAndNamespaceContext20 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskInstanceDescription/text()",
		    new NamespaceContextImpl(namespaceDeclarations20),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		xpathAndNamespaceContext21 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
		    new NamespaceContextImpl(namespaceDeclarations21),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		xpathAndNamespaceContext22 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()",
		    new NamespaceContextImpl(namespaceDeclarations22),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		// Reads followTaskId under the htm namespace that map 23 binds.
		xpathAndNamespaceContext23 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:followTaskId/text()",
		    new NamespaceContextImpl(namespaceDeclarations23),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  
		// The last context. It pairs a bpc activityTemplateName step with map 24.
		xpathAndNamespaceContext24 =
		  new XPathAndNamespaceContext(
		    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()",
		    new NamespaceContextImpl(namespaceDeclarations24),
		    "GlobalHTMM 2007-06-18T09:54:38"
		  );
		  

		// Holds the contexts in numeric order 1 to 24. ArrayList.add never removes duplicates, so
		// the repeated expressions in 4/14, 5/16 and 13/15 reach the compiler as separate entries.
		List<XPathAndNamespaceContext> xpathsCompiled = new ArrayList<XPathAndNamespaceContext>();

		xpathsCompiled.add(xpathAndNamespaceContext1);
		
		xpathsCompiled.add(xpathAndNamespaceContext2);
		
		xpathsCompiled.add(xpathAndNamespaceContext3);
		
		xpathsCompiled.add(xpathAndNamespaceContext4);
		
		xpathsCompiled.add(xpathAndNamespaceContext5);
		
		xpathsCompiled.add(xpathAndNamespaceContext6);
		
		xpathsCompiled.add(xpathAndNamespaceContext7);
		
		xpathsCompiled.add(xpathAndNamespaceContext8);
		
		xpathsCompiled.add(xpathAndNamespaceContext9);
		
		xpathsCompiled.add(xpathAndNamespaceContext10);
		
		xpathsCompiled.add(xpathAndNamespaceContext11);
		
		xpathsCompiled.add(xpathAndNamespaceContext12);
		
		xpathsCompiled.add(xpathAndNamespaceContext13);
		
		xpathsCompiled.add(xpathAndNamespaceContext14);
		
		xpathsCompiled.add(xpathAndNamespaceContext15);
		
		xpathsCompiled.add(xpathAndNamespaceContext16);
		
		xpathsCompiled.add(xpathAndNamespaceContext17);
		
		xpathsCompiled.add(xpathAndNamespaceContext18);
		
		xpathsCompiled.add(xpathAndNamespaceContext19);
		
		xpathsCompiled.add(xpathAndNamespaceContext20);
		
		xpathsCompiled.add(xpathAndNamespaceContext21);
		
		xpathsCompiled.add(xpathAndNamespaceContext22);
		
		xpathsCompiled.add(xpathAndNamespaceContext23);
		
		// Last of twenty-four adds. A new expression needs its own map, context field, assignment
		// in this block and an add here, or it never reaches the compiler.
		xpathsCompiled.add(xpathAndNamespaceContext24);
		

		// Catches any exception so the static initializer finishes. An exception escaping a static
		// block becomes an ExceptionInInitializerError, and the class cannot then be used at all.
		try {
			// Built once per class load; every instance reaches this one compiler through
			// getXPathCompiler().
			xpathCompiler = new XPathCompiler(xpathsCompiled);

		} catch (Exception e) {
			// Joins each context's toString into one string for the error message, appending "; "
			// after every entry.
			String allPaths = "";
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled) {
				allPaths += xpathAndNC.toString() + "; ";
			}
			// Removes the trailing separator: for entries a and b, "a; b; " becomes "a; b". The
			// list always has twenty-four entries here, so the length is at least 2 and the
			// substring bounds are valid.
			allPaths = allPaths.substring(0, allPaths.length() - 2);
			// When SEVERE is filtered out, skips the final string concatenation and the logp call;
			// allPaths has already been built by then.
			if (LOGGER.isLoggable(Level.SEVERE)) {
				// logp records LOGGER_NAME as the source class and the literal "static
				// initializer" as the source method, instead of letting the logger infer them.
				LOGGER.logp(Level.SEVERE,
				LOGGER_NAME,
				"static initializer",
				"Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage()
				);
			}
			//otherwise, we allow the initialization to complete
		}
		
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerSTBase#getXPathCompiler()
	 */
	@SuppressWarnings("restriction")
	@Override
	protected XPathCompiler getXPathCompiler()
	{
		// Returns the shared compiler, or null if compilation failed during class loading; the
		// base class receives that value unchanged.
		return xpathCompiler;
	}


	/*
	 * (non-Javadoc)
	 * @see com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerSTBase#getLogger()
	 */
	@SuppressWarnings("restriction")
	@Override
	protected Logger getLogger()
	{
		// Gives the base class the logger created with this class's name and message bundle, so
		// records it writes appear under this class.
		return LOGGER;
	}


	/*
	 * (non-Javadoc)
	 * @see com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerSTBase#getLoggerName()
	 */
	@SuppressWarnings("restriction")
	@Override
	protected String getLoggerName()
	{
		// Returns the same string the logger was created with, so the base class can pass it as
		// the source class in its own log calls.
		return LOGGER_NAME;
	}
	
	
}
