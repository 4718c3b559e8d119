/*
 * Defines, once per class load, the XPath expressions for reading fields out of event documents
 * rooted at cbe:CommonBaseEvents, and compiles them into two shared compilers. Static maps from
 * prefix to namespace URI come first. Each context object pairs one path with a namespace context
 * that wraps the map of the same number, so context N always reads map N, and Java's textual order
 * of static initialization has each map built before its context. A static block finishes the last
 * nine contexts, gathers all thirty-eight into a full list and a sixteen-entry subset, and hands
 * each list to its own compiler. A compile failure is logged and leaves that compiler null.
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
 * Declares only static members of its own: the paths, their namespace maps and the two compilers
 * are all set up during class initialization, with no constructor or method shown here.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * The second argument names a resource bundle for localized messages; in this class the logger
     * is used only by the two catch blocks of the static initializer, to report XPath compile
     * failures.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.moderator.ModeratorEventFilter",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Compiler over the sixteen-context subset list. It is assigned only inside a try block, so if
     * XPathCompiler's constructor throws, the field keeps its default null and the class still
     * finishes loading.
     */
    private static XPathCompiler xpathCompiler1;
    /**
     * Compiler over the full list of all thirty-eight contexts. It is null after class load when
     * compilation fails, exactly like the subset compiler, and each is built independently of the
     * other.
     */
    private static XPathCompiler xpathCompiler2;


    /**
     * Each map is an anonymous HashMap subclass filled by an instance initializer (double braces).
     * The anonymous subclass is serializable through HashMap but declares no serialVersionUID,
     * which is why the serial warning is suppressed.
     */
    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations1 = new HashMap<String, URI>(){{
        // The URI constructor throws the checked URISyntaxException, which a static field
        // initializer cannot let escape, so every put is wrapped. Giving each put its own try
        // means a URI that fails to parse drops only that one prefix and leaves the others in the
        // map.
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations2 = new HashMap<String, URI>(){{
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations3 = new HashMap<String, URI>(){{
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
    }};

    /**
     * Maps 4 through 12 and 17 declare the same three prefixes, bpc, cbe and wbi, because their
     * paths step through wbi:eventPointData or wbi:eventHeaderData and, for most of them, into bpc
     * elements.
     */
    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations4 = new HashMap<String, URI>(){{
        // Only map 4 is read by context 4; changing a URI here affects that one path and no other,
        // since every context has a map of its own even where the contents repeat.
        try {put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations5 = new HashMap<String, URI>(){{
        try {put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations6 = new HashMap<String, URI>(){{
        try {put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations7 = new HashMap<String, URI>(){{
        try {put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations8 = new HashMap<String, URI>(){{
        try {put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations9 = new HashMap<String, URI>(){{
        try {put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations10 = new HashMap<String, URI>(){{
        try {put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations11 = new HashMap<String, URI>(){{
        try {put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations12 = new HashMap<String, URI>(){{
        try {put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    /**
     * Maps 13, 14, 16, 20, 21, 22, 26, 32 and 37 carry only the cbe prefix, matching paths that
     * read extended data elements and never leave the cbe namespace.
     */
    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations13 = new HashMap<String, URI>(){{
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations14 = new HashMap<String, URI>(){{
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
    }};

    /**
     * Map 15 adds an entry keyed by the empty prefix next to cbe and wbi; its path, context 15,
     * ends in unprefixed steps such as LOB.
     */
    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations15 = new HashMap<String, URI>(){{
        // Kept in its own try like the other puts, so whatever happens with this entry the cbe and
        // wbi entries below are still added.
        try {put("", new URI(""));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations16 = new HashMap<String, URI>(){{
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations17 = new HashMap<String, URI>(){{
        try {put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    /**
     * Maps 18 and 19 hold cbe and wbi but not bpc, since contexts 18 and 19 use only those two
     * prefixes.
     */
    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations18 = new HashMap<String, URI>(){{
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations19 = new HashMap<String, URI>(){{
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations20 = new HashMap<String, URI>(){{
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations21 = new HashMap<String, URI>(){{
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations22 = new HashMap<String, URI>(){{
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
    }};

    /**
     * Maps with the bo2 prefix serve the paths that descend into business payloads under
     * wbi:applicationData, for contexts 23 to 25, 27, 29, 31, 34 to 36 and 38.
     */
    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations23 = new HashMap<String, URI>(){{
        try {put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations24 = new HashMap<String, URI>(){{
        try {put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations25 = new HashMap<String, URI>(){{
        try {put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations26 = new HashMap<String, URI>(){{
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations27 = new HashMap<String, URI>(){{
        try {put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    /**
     * Map 28, like maps 15, 30 and 33, pairs the empty-prefix entry with cbe and wbi for a path
     * whose last steps, such as claimState, carry no prefix.
     */
    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations28 = new HashMap<String, URI>(){{
        try {put("", new URI(""));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations29 = new HashMap<String, URI>(){{
        try {put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    /**
     * Map 30 serves context 30, whose path ends in the unprefixed ClaimNumber step under the
     * claimSummary content.
     */
    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations30 = new HashMap<String, URI>(){{
        try {put("", new URI(""));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations31 = new HashMap<String, URI>(){{
        try {put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations32 = new HashMap<String, URI>(){{
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
    }};

    /**
     * Map 33 serves context 33, whose path ends in the unprefixed InsuredName step under the
     * claimSummary content.
     */
    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations33 = new HashMap<String, URI>(){{
        try {put("", new URI(""));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations34 = new HashMap<String, URI>(){{
        try {put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations35 = new HashMap<String, URI>(){{
        try {put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations36 = new HashMap<String, URI>(){{
        try {put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};

    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations37 = new HashMap<String, URI>(){{
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
    }};

    /**
     * Last map; context 38 reads it from the static block, which runs after this field initializer
     * because static initialization follows textual order.
     */
    @SuppressWarnings("serial")
    public final static Map<String,URI> namespaceDeclarations38 = new HashMap<String, URI>(){{
        try {put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));} catch (Exception e) {}
        try {put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (Exception e) {}
        try {put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (Exception e) {}
    }};


    /**
     * Each context takes the path text, a NamespaceContextImpl built from the map of the same
     * number, and a label string shared by all thirty-eight contexts. The [1] predicate limits
     * this path to the globalInstanceId attribute of the first CommonBaseEvent only.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext1 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", new NamespaceContextImpl(namespaceDeclarations1), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    /**
     * Contexts 1 to 3 read attributes of the first event only: its extension name here and its
     * creation time on the next line.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext2 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", new NamespaceContextImpl(namespaceDeclarations2), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext3 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", new NamespaceContextImpl(namespaceDeclarations3), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    /**
     * Without a [1] predicate this path matches wbi:event under every CommonBaseEvent child, so a
     * document holding several events can yield several BPCEventCode text nodes.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext4 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", new NamespaceContextImpl(namespaceDeclarations4), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    /**
     * Contexts 5 and 19 read sibling header fields, ECSCurrentID here and ECSParentID in context
     * 19, both from wbi:eventHeaderData of any event.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext5 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations5), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext6 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", new NamespaceContextImpl(namespaceDeclarations6), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    /**
     * Contexts 6 and 7 read the two event counters, eventProgressCounter and eventLocalCounter,
     * from the bpc part of the event point data.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext7 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", new NamespaceContextImpl(namespaceDeclarations7), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext8 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations8), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext9 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations9), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext10 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations10), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    /**
     * Same expression as context 9, with its own map holding the same three prefixes; both
     * contexts go into both lists, so each list holds the processTemplateName path twice.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext11 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations11), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    /**
     * Context 18 has the same eventNature expression but is built from map 18, which lacks bpc;
     * the path uses no bpc step, so both namespace contexts declare every prefix the path needs.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext12 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations12), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    /**
     * Pattern shared by contexts 13, 14, 16, 20, 21, 22, 26, 32 and 37: pick the first event's
     * extended data element whose name attribute equals a fixed string, here PaymentDate, and
     * return its values text.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext13 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='PaymentDate']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations13), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext14 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ClaimStatusCode']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations14), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    /**
     * The path filters wbi:content on the wbi:name attribute, then walks unprefixed LOB below
     * wbi:value; map 15 supplies the empty-prefix entry next to cbe and wbi.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext15 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummary']/wbi:value/LOB/text()", new NamespaceContextImpl(namespaceDeclarations15), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext16 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations16), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext17 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", new NamespaceContextImpl(namespaceDeclarations17), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext18 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations18), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext19 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", new NamespaceContextImpl(namespaceDeclarations19), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext20 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='LOB']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations20), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext21 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='InsuredName']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations21), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext22 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ClaimStatusDate']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations22), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    /**
     * Payload paths such as this one select the content named ClaimsSvcRs and then walk bo2
     * elements, here down to the payment date inside ClaimsPayment.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext23 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimsPayment/bo2:PaymentDt/text()", new NamespaceContextImpl(namespaceDeclarations23), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext24 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ReportedDt/text()", new NamespaceContextImpl(namespaceDeclarations24), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    /**
     * The deepest response path: ClaimStatusInqInfo, InsuredOrPrincipal, GeneralPartyInfo and Addr
     * lead to StateProvCd, every step in the bo2 namespace.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext25 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimStatusInqInfo/bo2:InsuredOrPrincipal/bo2:GeneralPartyInfo/bo2:Addr/bo2:StateProvCd/text()", new NamespaceContextImpl(namespaceDeclarations25), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext26 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ReportedDate']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations26), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext27 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimStatusInqInfo/bo2:PolicyNumber/text()", new NamespaceContextImpl(namespaceDeclarations27), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    /**
     * Reads claimState from content named claimSummaryResponse; like context 15, its last steps
     * carry no prefix and map 28 holds the empty-prefix entry.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext28 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummaryResponse']/wbi:value/claimState/text()", new NamespaceContextImpl(namespaceDeclarations28), "ClaimSummaryMM 2009-07-01T16:41:02Z");
    /**
     * Request-side path: content ClaimsSvcRq instead of ClaimsSvcRs. Context 35 walks the same
     * PersonName element for Surname, and context 38 reads BroadLOBCd from the same request.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext29 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRq']/wbi:value/bo2:ClaimStatusInqRq/bo2:ClaimStatusInqInfo/bo2:InsuredOrPrincipal/bo2:GeneralPartyInfo/bo2:NameInfo/bo2:PersonName/bo2:GivenName/text()", new NamespaceContextImpl(namespaceDeclarations29), "ClaimSummaryMM 2009-07-01T16:41:02Z");


    static {
        // Contexts 30 to 38 are assigned here rather than at a declaration in this class. The
        // block runs after every field initializer above it, so maps 30 to 38 are already filled
        // when these lines read them.
        xpathAndNamespaceContext30 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummary']/wbi:value/ClaimNumber/text()", new NamespaceContextImpl(namespaceDeclarations30), "ClaimSummaryMM 2009-07-01T16:41:02Z");
        xpathAndNamespaceContext31 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimStatusCd/text()", new NamespaceContextImpl(namespaceDeclarations31), "ClaimSummaryMM 2009-07-01T16:41:02Z");
        xpathAndNamespaceContext32 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='PolicyNumber']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations32), "ClaimSummaryMM 2009-07-01T16:41:02Z");
        // Reads InsuredName from the claimSummary content, the same source element as contexts 15
        // and 30, through map 33 and its empty-prefix entry.
        xpathAndNamespaceContext33 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummary']/wbi:value/InsuredName/text()", new NamespaceContextImpl(namespaceDeclarations33), "ClaimSummaryMM 2009-07-01T16:41:02Z");
        // TotalPaymentAmt nests a further Amt element, so this path ends one step deeper than the
        // PaymentDt path of context 23.
        xpathAndNamespaceContext34 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimsPayment/bo2:TotalPaymentAmt/bo2:Amt/text()", new NamespaceContextImpl(namespaceDeclarations34), "ClaimSummaryMM 2009-07-01T16:41:02Z");
        xpathAndNamespaceContext35 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRq']/wbi:value/bo2:ClaimStatusInqRq/bo2:ClaimStatusInqInfo/bo2:InsuredOrPrincipal/bo2:GeneralPartyInfo/bo2:NameInfo/bo2:PersonName/bo2:Surname/text()", new NamespaceContextImpl(namespaceDeclarations35), "ClaimSummaryMM 2009-07-01T16:41:02Z");
        xpathAndNamespaceContext36 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimStatusDt/text()", new NamespaceContextImpl(namespaceDeclarations36), "ClaimSummaryMM 2009-07-01T16:41:02Z");
        // Extended data element named TotalPaymentAmt in the first event; context 34 reads the
        // same-named figure from the ClaimsSvcRs payload instead.
        xpathAndNamespaceContext37 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='TotalPaymentAmt']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations37), "ClaimSummaryMM 2009-07-01T16:41:02Z");
        xpathAndNamespaceContext38 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRq']/wbi:value/bo2:ClaimStatusInqRq/bo2:BroadLOBCd/text()", new NamespaceContextImpl(namespaceDeclarations38), "ClaimSummaryMM 2009-07-01T16:41:02Z");
        // The subset list ends with sixteen entries: contexts 1 to 12, 17 to 19 and 32. The full
        // list ends with all thirty-eight.
        List<XPathAndNamespaceContext> xpathsCompiled1 = new ArrayList<XPathAndNamespaceContext>();
        List<XPathAndNamespaceContext> xpathsCompiled2 = new ArrayList<XPathAndNamespaceContext>();
        // For each context the full list is appended first and the subset second, so both lists
        // keep ascending context order; the order of these paired lines only matters across the
        // same list, not between the two.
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
        // Contexts 13 to 16 go to the full list only; 13, 14 and 16 are first-event extended data
        // elements and 15 is a claimSummary payload field.
        xpathsCompiled2.add(xpathAndNamespaceContext13);
        xpathsCompiled2.add(xpathAndNamespaceContext14);
        xpathsCompiled2.add(xpathAndNamespaceContext15);
        xpathsCompiled2.add(xpathAndNamespaceContext16);
        // Contexts 17 to 19 rejoin both lists: bpelId, the repeated eventNature path and
        // ECSParentID.
        xpathsCompiled2.add(xpathAndNamespaceContext17);
        xpathsCompiled1.add(xpathAndNamespaceContext17);
        xpathsCompiled2.add(xpathAndNamespaceContext18);
        xpathsCompiled1.add(xpathAndNamespaceContext18);
        xpathsCompiled2.add(xpathAndNamespaceContext19);
        xpathsCompiled1.add(xpathAndNamespaceContext19);
        // Contexts 20 to 31 are all full-list only, covering the remaining extended data elements
        // and the payload paths under wbi:applicationData.
        xpathsCompiled2.add(xpathAndNamespaceContext20);
        xpathsCompiled2.add(xpathAndNamespaceContext21);
        xpathsCompiled2.add(xpathAndNamespaceContext22);
        xpathsCompiled2.add(xpathAndNamespaceContext23);
        xpathsCompiled2.add(xpathAndNamespaceContext24);
        xpathsCompiled2.add(xpathAndNamespaceContext25);
        xpathsCompiled2.add(xpathAndNamespaceContext26);
        xpathsCompiled2.add(xpathAndNamespaceContext27);
        xpathsCompiled2.add(xpathAndNamespaceContext28);
        xpathsCompiled2.add(xpathAndNamespaceContext29);
        xpathsCompiled2.add(xpathAndNamespaceContext30);
        xpathsCompiled2.add(xpathAndNamespaceContext31);
        // Context 32, the PolicyNumber extended data element, is the one extended-data path that
        // also joins the subset list.
        xpathsCompiled2.add(xpathAndNamespaceContext32);
        xpathsCompiled1.add(xpathAndNamespaceContext32);
        // Contexts 33 to 38 close the full list; none of them is added to the subset.
        xpathsCompiled2.add(xpathAndNamespaceContext33);
        xpathsCompiled2.add(xpathAndNamespaceContext34);
        xpathsCompiled2.add(xpathAndNamespaceContext35);
        xpathsCompiled2.add(xpathAndNamespaceContext36);
        xpathsCompiled2.add(xpathAndNamespaceContext37);
        xpathsCompiled2.add(xpathAndNamespaceContext38);
        // The two compilations have separate try blocks, so a failure compiling the subset still
        // lets the full list compile, and the reverse.
        try {
            // Any exception from XPathCompiler's constructor is caught below, leaving
            // xpathCompiler1 at null rather than aborting class loading.
            xpathCompiler1 = new XPathCompiler(xpathsCompiled1);
        } catch (Exception e) {
            // Builds one message naming every path in the list, so the log shows the whole batch
            // that failed to compile, not a single offending expression.
            String allPaths = "";
            for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled1) allPaths += xpathAndNC.toString() + "; ";
            // Removes the trailing two-character separator. For two contexts rendering as a and b,
            // the loop gives "a; b; " of length 6, and substring(0, 4) leaves "a; b". The list
            // holds sixteen entries here, so the string is long enough to trim.
            allPaths = allPaths.substring(0, allPaths.length() - 2);
            // The logp call names this class and "static initializer" as the source and appends
            // the exception's localized message after the joined paths.
            if (LOGGER.isLoggable(WsLevel.SEVERE)) LOGGER.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.moderator.ModeratorEventFilter",
                    "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
        }
        // Runs whether or not the subset compiled, since the first catch block only logs.
        try {
            // Compiles the full list of thirty-eight contexts, including the duplicated
            // processTemplateName and eventNature expressions.
            xpathCompiler2 = new XPathCompiler(xpathsCompiled2);
        } catch (Exception e) {
            String allPaths = "";
            // Same joining as the subset case, over the full list, so this message names all
            // thirty-eight paths.
            for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled2) allPaths += xpathAndNC.toString() + "; ";
            // Trims the final "; " the same way; the full list is never empty, so the end index
            // stays at zero or above.
            allPaths = allPaths.substring(0, allPaths.length() - 2);
            // Logged at SEVERE with the same source class and method labels as the subset failure,
            // so the two messages differ only in the paths they list and the exception text.
            if (LOGGER.isLoggable(WsLevel.SEVERE)) LOGGER.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.moderator.ModeratorEventFilter",
                    "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
        }
    }

}
