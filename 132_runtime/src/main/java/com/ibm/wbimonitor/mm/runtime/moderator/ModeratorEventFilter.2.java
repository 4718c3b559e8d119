/*
 * Defines, when the class is loaded, a fixed set of XPath expressions that pick values out of an
 * event XML document, and compiles them into two shared XPathCompiler instances. Each expression
 * is paired with its own prefix-to-namespace map, wrapped in a NamespaceContextImpl, so the
 * prefixes used inside the expression can be resolved. Java runs static blocks and static field
 * initializers in source order: the maps fill first, the contexts are then built from them, and
 * the last static block gathers the contexts into two lists and compiles each list. The class
 * declares no methods, so everything here is static state set once during class initialization.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Extends a class with the same simple name from another package, so the superclass has to be
 * written fully qualified; importing it would clash with this class's own name. Only static fields
 * and static initializers are added here, and any instance behaviour comes from the superclass.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    /**
     * Built with both a logger name and a resource bundle name; java.util.logging uses the second
     * argument to look up localized messages for this logger. In this class it only reports XPath
     * compilation failures from the last static block.
     */
    private static final Logger LOGGER = Logger
            .getLogger(
                    "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.moderator.ModeratorEventFilter",
                    "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Compiled form of the first list built in the last static block, which holds 23 of the 28
	 * contexts. It is assigned only if the XPathCompiler constructor returns normally; if
	 * construction throws, the error is logged and this field keeps its default null.
	 */
	private static XPathCompiler xpathCompiler1;
	/**
	 * Compiled form of the second list, which holds all 28 contexts. Like the first compiler, it
	 * keeps its default null when construction throws.
	 */
	private static XPathCompiler xpathCompiler2;

	// Namespace declarations

	public static final Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
	static {
		// Map N is passed only to context N, so editing one map changes the prefixes seen by just
		// that one path, even where several maps have identical entries. Each put sits in its own
		// try, so a URI that cannot be parsed leaves out only that prefix and the remaining puts
		// still run. Maps 1 to 3 hold only the cbe prefix, because paths 1 to 3 use only cbe
		// steps.
		try {
			namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 2 has the same single cbe entry as map 1, but it is a separate HashMap instance that
	 * only context 2 uses.
	 */
	public static final Map<String, URI> namespaceDeclarations2 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 3, again only cbe, backs context 3, which reads the creationTime attribute of the first
	 * event.
	 */
	public static final Map<String, URI> namespaceDeclarations3 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 4 adds bpc and wbi because path 4 goes through wbi:event and wbi:eventPointData down to
	 * a bpc element. Maps 4 to 11, 16, 20 and 28 all declare these same three prefixes.
	 */
	public static final Map<String, URI> namespaceDeclarations4 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations4.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations4.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 5 also declares bpc, but path 5 uses only cbe and wbi steps, so that entry goes unused
	 * for this path.
	 */
	public static final Map<String, URI> namespaceDeclarations5 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations5.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations5.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 6 backs context 6, which reads the bpc eventProgressCounter text.
	 */
	public static final Map<String, URI> namespaceDeclarations6 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations6.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations6.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations6.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 7 backs context 7, which reads the bpc eventLocalCounter text.
	 */
	public static final Map<String, URI> namespaceDeclarations7 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations7.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations7.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations7.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 8 backs context 8, which reads processTemplateValidFrom.
	 */
	public static final Map<String, URI> namespaceDeclarations8 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations8.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations8.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations8.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 9 backs context 9, whose expression is repeated exactly by context 11.
	 */
	public static final Map<String, URI> namespaceDeclarations9 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations9.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations9.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations9.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 10 backs context 10, which reads migrateToValidFrom.
	 */
	public static final Map<String, URI> namespaceDeclarations10 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations10.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations10.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations10.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 11 backs context 11, which is a second context with the same expression as context 9.
	 */
	public static final Map<String, URI> namespaceDeclarations11 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations11.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations11.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations11.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 12 holds only cbe and wbi. That is enough for path 12, which reads ECSParentID from the
	 * header data and uses no bpc step.
	 */
	public static final Map<String, URI> namespaceDeclarations12 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations12.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Besides cbe, map 13 has an entry under the empty-string key; maps 19, 21, 24, 25 and 27 have
	 * the same entry. Contexts 13, 19, 24, 25 and 27 are exactly those left out of the first list,
	 * while context 21 is still included.
	 */
	public static final Map<String, URI> namespaceDeclarations13 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations13.put("", new URI(""));
		} catch (Exception e) {}
		try {
			namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 14 backs context 14, whose expression is identical to context 5's; the separate map lets
	 * either context be changed without touching the other.
	 */
	public static final Map<String, URI> namespaceDeclarations14 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations14.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	public static final Map<String, URI> namespaceDeclarations15 = new HashMap<String, URI>();
	static {
		try {
			// Map 15 adds an sca prefix for the sca:TARGET_METHOD step in path 15. Maps 22, 23 and
			// 26 declare the same three prefixes.
			namespaceDeclarations15.put("sca", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations15.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 16 declares bpc, but path 16 reads only wbi:eventNature, so that entry goes unused here.
	 */
	public static final Map<String, URI> namespaceDeclarations16 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations16.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations16.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	public static final Map<String, URI> namespaceDeclarations17 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 18 backs context 18, which has the same expression as contexts 16 and 23.
	 */
	public static final Map<String, URI> namespaceDeclarations18 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations18.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Path 19 continues below wbi:value with steps that carry no prefix. Like 13, 21, 24, 25 and
	 * 27, its map also has the empty-key entry.
	 */
	public static final Map<String, URI> namespaceDeclarations19 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations19.put("", new URI(""));
		} catch (Exception e) {}
		try {
			namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations19.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 20 has the same three prefixes as map 4, for path 20, which reads bpelId.
	 */
	public static final Map<String, URI> namespaceDeclarations20 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations20.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations20.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 21 backs context 21, which reads globalInstanceId from every event rather than only from
	 * the first.
	 */
	public static final Map<String, URI> namespaceDeclarations21 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations21.put("", new URI(""));
		} catch (Exception e) {}
		try {
			namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 22 backs context 22, which reads sca:TARGET_COMPONENT.
	 */
	public static final Map<String, URI> namespaceDeclarations22 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations22.put("sca", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations22.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations22.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 23 declares sca, but path 23 reads only wbi:eventNature, so sca goes unused for it.
	 */
	public static final Map<String, URI> namespaceDeclarations23 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations23.put("sca", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations23.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations23.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 24 backs context 24, which continues with unprefixed steps below wbi:value.
	 */
	public static final Map<String, URI> namespaceDeclarations24 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations24.put("", new URI(""));
		} catch (Exception e) {}
		try {
			namespaceDeclarations24.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations24.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 25 backs context 25, which also ends in unprefixed steps below wbi:value.
	 */
	public static final Map<String, URI> namespaceDeclarations25 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations25.put("", new URI(""));
		} catch (Exception e) {}
		try {
			namespaceDeclarations25.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations25.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 26 backs context 26, which reads sca:TARGET_INTERFACE.
	 */
	public static final Map<String, URI> namespaceDeclarations26 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations26.put("sca", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations26.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations26.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 27 backs context 27, which continues with unprefixed steps below wbi:value like contexts
	 * 24 and 25.
	 */
	public static final Map<String, URI> namespaceDeclarations27 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations27.put("", new URI(""));
		} catch (Exception e) {}
		try {
			namespaceDeclarations27.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations27.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	/**
	 * Map 28, the last, has the same three prefixes as map 4, for path 28, which reads
	 * branchBpelId.
	 */
	public static final Map<String, URI> namespaceDeclarations28 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations28.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations28.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations28.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
	}

	// Namespace contexts

	public static final XPathAndNamespaceContext xpathAndNamespaceContext1 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", 
		new NamespaceContextImpl(namespaceDeclarations1), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * The [1] predicate limits contexts 1, 2, 3 and 17 to the first event element of the batch.
	 * The other contexts have no position predicate, so they match their step under every event in
	 * the document. Every context gets the same third constructor string.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext2 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", 
		new NamespaceContextImpl(namespaceDeclarations2), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 3 reads creationTime from the first event only. Context 13 uses the same attribute
	 * step without [1], so for a document with two events it selects both creationTime attributes
	 * instead of one.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext3 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
		new NamespaceContextImpl(namespaceDeclarations3), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * text() selects the text nodes of the named element, not the element itself, so an element
	 * that is present but empty yields no node. The same holds for every path here that ends in
	 * text().
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext4 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", 
		new NamespaceContextImpl(namespaceDeclarations4), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 5 and context 14 carry the same expression string. They are separate objects with
	 * separate maps, and both are added to both lists.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext5 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
		new NamespaceContextImpl(namespaceDeclarations5), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 6 is one of the bpc reads under eventPointData, together with 4 and 7 to 11, 20 and
	 * 28.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext6 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
		new NamespaceContextImpl(namespaceDeclarations6), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 7 reads eventLocalCounter the same way context 6 reads eventProgressCounter.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext7 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
		new NamespaceContextImpl(namespaceDeclarations7), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 8 reads processTemplateValidFrom under eventPointData.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext8 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
		new NamespaceContextImpl(namespaceDeclarations8), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 9 and context 11 hold the same expression, and both appear in both lists.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext9 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
		new NamespaceContextImpl(namespaceDeclarations9), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 10 reads migrateToValidFrom under eventPointData.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext10 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", 
		new NamespaceContextImpl(namespaceDeclarations10), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 11 repeats context 9's expression with its own map.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext11 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
		new NamespaceContextImpl(namespaceDeclarations11), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 12 reads ECSParentID from eventHeaderData, the sibling of the ECSCurrentID read by
	 * contexts 5 and 14.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext12 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
		new NamespaceContextImpl(namespaceDeclarations12), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 13 is added only to the second list.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext13 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime", 
		new NamespaceContextImpl(namespaceDeclarations13), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	public static final XPathAndNamespaceContext xpathAndNamespaceContext14 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
		new NamespaceContextImpl(namespaceDeclarations14), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Contexts 15, 22 and 26 read sibling sca elements under eventPointData: TARGET_METHOD,
	 * TARGET_COMPONENT and TARGET_INTERFACE.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext15 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/sca:TARGET_METHOD/text()", 
		new NamespaceContextImpl(namespaceDeclarations15), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Contexts 16, 18 and 23 all hold this same eventNature expression, and all three are added to
	 * both lists.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext16 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
		new NamespaceContextImpl(namespaceDeclarations16), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * The predicate keeps only extendedDataElements children whose name attribute equals
	 * BusinessSituationName, and only within the first event. If none matches, the path selects
	 * nothing.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext17 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='BusinessSituationName']/cbe:values/text()", 
		new NamespaceContextImpl(namespaceDeclarations17), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	public static final XPathAndNamespaceContext xpathAndNamespaceContext18 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
		new NamespaceContextImpl(namespaceDeclarations18), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * The predicate tests wbi:name, a prefixed attribute, so only a content element whose name
	 * attribute is in the wbi namespace and equals BenefitEligibilityResponse is followed down.
	 * Context 19 goes only into the second list.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext19 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='BenefitEligibilityResponse']/wbi:value/PatientDetails/patientId/text()", 
		new NamespaceContextImpl(namespaceDeclarations19), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 20 reads bpelId under eventPointData and is in both lists.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext20 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
		new NamespaceContextImpl(namespaceDeclarations20), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 21 matches globalInstanceId on every event, unlike context 1, which is limited to
	 * the first event. Context 21 is in both lists.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext21 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@globalInstanceId", 
		new NamespaceContextImpl(namespaceDeclarations21), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 22 reads TARGET_COMPONENT and is in both lists.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext22 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/sca:TARGET_COMPONENT/text()", 
		new NamespaceContextImpl(namespaceDeclarations22), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 23 repeats the eventNature expression of contexts 16 and 18, with a map that also
	 * declares sca.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext23 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
		new NamespaceContextImpl(namespaceDeclarations23), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 24 follows the content element named PatientDetails down to lastName and is added
	 * only to the second list.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext24 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PatientDetails']/wbi:value/lastName/text()", 
		new NamespaceContextImpl(namespaceDeclarations24), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 25 follows the content element named ediFile down to data and is added only to the
	 * second list.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext25 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ediFile']/wbi:value/data/text()", 
		new NamespaceContextImpl(namespaceDeclarations25), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 26 reads TARGET_INTERFACE and is in both lists.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext26 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/sca:TARGET_INTERFACE/text()", 
		new NamespaceContextImpl(namespaceDeclarations26), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 27 follows the same PatientDetails content as context 24, but down to firstName, and
	 * is added only to the second list.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext27 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PatientDetails']/wbi:value/firstName/text()", 
		new NamespaceContextImpl(namespaceDeclarations27), "HealthcarePayer 2008-07-30T12:05:02Z"
	);
	/**
	 * Context 28 reads branchBpelId and is in both lists.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext28 = new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:branchBpelId/text()", 
		new NamespaceContextImpl(namespaceDeclarations28), "HealthcarePayer 2008-07-30T12:05:02Z"
	);

    static {
      // This block has to stay after every field above it, because static initializers run in
      // source order; placed earlier, it would add null references to the lists. Every context
      // goes into list 2, and all but 13, 19, 24, 25 and 27 also go into list 1, so list 1 ends
      // with 23 entries and list 2 with 28.
      List<XPathAndNamespaceContext> xpathsCompiled1;
      List<XPathAndNamespaceContext> xpathsCompiled2;
      // Both lists are local variables; they reach only the XPathCompiler constructors, and no
      // field of this class keeps them.
      xpathsCompiled1 = new ArrayList<XPathAndNamespaceContext>();
      xpathsCompiled2 = new ArrayList<XPathAndNamespaceContext>();
      // Within each pair, list 2 gets the context before list 1, but each list still ends up in
      // ascending context order.
      xpathsCompiled2.add(xpathAndNamespaceContext1);
      xpathsCompiled1.add(xpathAndNamespaceContext1);
      xpathsCompiled2.add(xpathAndNamespaceContext2);
      xpathsCompiled1.add(xpathAndNamespaceContext2);
      xpathsCompiled2.add(xpathAndNamespaceContext3);
      xpathsCompiled1.add(xpathAndNamespaceContext3);
      xpathsCompiled2.add(xpathAndNamespaceContext4);
      xpathsCompiled1.add(xpathAndNamespaceContext4);
      xpathsCompiled2.add(xpathAndNamespaceContext5);
      xpathsCompiled1.add(xpathAndNamespaceContext5);
      xpathsCompiled2.add(xpathAndNamespaceContext6);
      xpathsCompiled1.add(xpathAndNamespaceContext6);
      xpathsCompiled2.add(xpathAndNamespaceContext7);
      xpathsCompiled1.add(xpathAndNamespaceContext7);
      xpathsCompiled2.add(xpathAndNamespaceContext8);
      xpathsCompiled1.add(xpathAndNamespaceContext8);
      xpathsCompiled2.add(xpathAndNamespaceContext9);
      xpathsCompiled1.add(xpathAndNamespaceContext9);
      xpathsCompiled2.add(xpathAndNamespaceContext10);
      xpathsCompiled1.add(xpathAndNamespaceContext10);
      xpathsCompiled2.add(xpathAndNamespaceContext11);
      xpathsCompiled1.add(xpathAndNamespaceContext11);
      xpathsCompiled2.add(xpathAndNamespaceContext12);
      xpathsCompiled1.add(xpathAndNamespaceContext12);
      // Context 13 is the first of the five contexts added to list 2 only.
      xpathsCompiled2.add(xpathAndNamespaceContext13);
      xpathsCompiled2.add(xpathAndNamespaceContext14);
      xpathsCompiled1.add(xpathAndNamespaceContext14);
      xpathsCompiled2.add(xpathAndNamespaceContext15);
      xpathsCompiled1.add(xpathAndNamespaceContext15);
      xpathsCompiled2.add(xpathAndNamespaceContext16);
      xpathsCompiled1.add(xpathAndNamespaceContext16);
      xpathsCompiled2.add(xpathAndNamespaceContext17);
      xpathsCompiled1.add(xpathAndNamespaceContext17);
      xpathsCompiled2.add(xpathAndNamespaceContext18);
      xpathsCompiled1.add(xpathAndNamespaceContext18);
      // Context 19 is added to list 2 only.
      xpathsCompiled2.add(xpathAndNamespaceContext19);
      xpathsCompiled2.add(xpathAndNamespaceContext20);
      xpathsCompiled1.add(xpathAndNamespaceContext20);
      xpathsCompiled2.add(xpathAndNamespaceContext21);
      xpathsCompiled1.add(xpathAndNamespaceContext21);
      xpathsCompiled2.add(xpathAndNamespaceContext22);
      xpathsCompiled1.add(xpathAndNamespaceContext22);
      xpathsCompiled2.add(xpathAndNamespaceContext23);
      xpathsCompiled1.add(xpathAndNamespaceContext23);
      // Contexts 24 and 25 are added to list 2 only, one after the other.
      xpathsCompiled2.add(xpathAndNamespaceContext24);
      xpathsCompiled2.add(xpathAndNamespaceContext25);
      xpathsCompiled2.add(xpathAndNamespaceContext26);
      xpathsCompiled1.add(xpathAndNamespaceContext26);
      // Context 27 is added to list 2 only, while context 28 that follows goes into both.
      xpathsCompiled2.add(xpathAndNamespaceContext27);
      xpathsCompiled2.add(xpathAndNamespaceContext28);
      xpathsCompiled1.add(xpathAndNamespaceContext28);
      // The two compilations sit in separate try blocks, so a failure compiling list 1 does not
      // stop list 2 from being compiled.
      try {
       xpathCompiler1 = new XPathCompiler(xpathsCompiled1);
      } catch (Exception e) {
        // Builds a text form of every context in list 1 for the log message, joining each
        // context's toString with "; ".
        String allPaths = "";
        for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled1) allPaths += xpathAndNC.toString() + "; ";
        // Removes the trailing "; " left by the loop: entries a and b give "a; b; ", which this
        // cuts to "a; b". List 1 always has 23 entries here, so the end index is never negative.
        allPaths = allPaths.substring(0, allPaths.length() - 2);
        // The level check skips only the logp call; allPaths has already been built by this point.
        // logp takes the class and method names as explicit arguments, here a fixed class name
        // string and "static initializer", instead of leaving the logger to infer them.
        if (LOGGER.isLoggable(WsLevel.SEVERE)) 
         LOGGER.logp(
          WsLevel.SEVERE,
          "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.moderator.ModeratorEventFilter",
          "static initializer",
          "Error compiling XPaths " + allPaths + ": " +   e.getLocalizedMessage()
       );
       }
      // Runs whether or not the first compilation succeeded, and handles failure the same way,
      // leaving xpathCompiler2 null.
      try {
       xpathCompiler2 = new XPathCompiler(xpathsCompiled2);
      } catch (Exception e) {
        String allPaths = "";
        for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled2) allPaths += xpathAndNC.toString() + "; ";
        // Trims the trailing separator in the same way; list 2 has 28 entries, so the string
        // always ends in "; " before this cut.
        allPaths = allPaths.substring(0, allPaths.length() - 2);
        // Logs to the same logger, at the same SEVERE level and with the same message shape as for
        // list 1, so only the list of paths in the text tells the two failures apart.
        if (LOGGER.isLoggable(WsLevel.SEVERE)) 
         LOGGER.logp(
          WsLevel.SEVERE,
          "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.moderator.ModeratorEventFilter",
          "static initializer",
          "Error compiling XPaths " + allPaths + ": " +   e.getLocalizedMessage()
       );
       }
    }
}
