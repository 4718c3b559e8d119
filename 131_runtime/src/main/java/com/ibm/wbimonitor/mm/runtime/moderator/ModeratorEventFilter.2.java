/*
 * Builds 28 XPath expressions once, when the class loads. Each reads a field from event XML whose
 * root element is cbe:CommonBaseEvents, and each is paired with its own prefix-to-URI map. The
 * expressions are handed to two XPathCompiler instances. Static blocks run in text order: first
 * each namespaceDeclarations map is filled, then the final block wraps each map in a
 * NamespaceContextImpl, builds the public xpathAndNamespaceContext constants and sorts them into
 * two lists. The first list holds contexts 1 to 15 and 21, which read CommonBaseEvent attributes,
 * event header data and event point data; the second holds all 28, adding the applicationData
 * content paths. An error while building a URI is dropped silently, while an error while building
 * a compiler is logged at SEVERE and leaves that compiler field null.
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
 * Extends the server-side filter class of the same simple name. The superclass is written fully
 * qualified because the bare name ModeratorEventFilter inside this file resolves to this class
 * itself. All state here is static and is set during class initialization, so every instance sees
 * the same namespace maps, contexts and compilers.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    /**
     * Logger bound to the runtimeMessages resource bundle. Its name string is repeated word for
     * word as the source-class argument in both logp calls at the end of the file. Changing one
     * copy without the others makes the logger name and the reported source class disagree.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.moderator.ModeratorEventFilter", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Compiles the 16 contexts collected in xpathsForFirstCompiler. It is not final because its
     * assignment sits inside a try. When the XPathCompiler constructor throws, this field keeps
     * its default null and the failure is only logged.
     */
    private static XPathCompiler xpathCompiler1;
    /**
     * Compiles all 28 contexts collected in xpathsForSecondCompiler. Like xpathCompiler1, it stays
     * null if its constructor throws, whether or not the first compiler was built.
     */
    private static XPathCompiler xpathCompiler2;
    /**
     * Blank finals: Java requires each of the 28 to be assigned exactly once in static
     * initialization. That happens in the last static block, before either compiler is attempted,
     * so the constants are set even when compilation fails. Each one pairs a path with the
     * namespaceDeclarations map of the same number.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext1;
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
    public static final XPathAndNamespaceContext xpathAndNamespaceContext25;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext26;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext27;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext28;

    /**
     * Prefix map for context 1. It declares only cbe, the one prefix that context's path uses;
     * maps 2 and 3 are built the same way for contexts 2 and 3. Every context gets a separate map
     * instance, even where two maps hold identical entries.
     */
    public static final Map<String,URI> namespaceDeclarations1 = new HashMap<String,URI>();
    static {
            // The URI constructor throws the checked URISyntaxException, which a static
            // initializer may not let escape. The empty catch swallows it, so a malformed literal
            // would leave that prefix out of the map with no log entry at all.
            try {
                namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations2 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations3 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
    }

    /**
     * Map for context 4, whose path uses all three prefixes: cbe for the envelope, wbi for event
     * and eventPointData, and bpc for BPCEventCode. Maps 5 to 11, 14, 17 and 21 declare the same
     * three entries, even where their path uses only cbe and wbi.
     */
    public static final Map<String,URI> namespaceDeclarations4 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations4.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            } catch(Exception e) {

            }
            // Each put has its own try, so a failure on one URI does not stop the later prefixes
            // in the same block from being added.
            try {
                namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations4.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    /**
     * Map for context 5. It declares bpc as well, although that context's path reaches
     * ECSCurrentID through wbi elements only.
     */
    public static final Map<String,URI> namespaceDeclarations5 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations5.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations5.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations6 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations6.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations6.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations6.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations7 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations7.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations7.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations7.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations8 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations8.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations8.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations8.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations9 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations9.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations9.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations9.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations10 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations10.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations10.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations10.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations11 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations11.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations11.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations11.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    /**
     * Map for context 12. It declares only cbe and wbi, which is enough for a path made of cbe and
     * wbi steps; maps 13 and 15 carry the same two entries.
     */
    public static final Map<String,URI> namespaceDeclarations12 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations12.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations13 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations13.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations14 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations14.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations14.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations15 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations15.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    /**
     * Map for context 16. Besides cbe and wbi, it adds an entry under the empty prefix. The maps
     * that carry that entry (16, 18 to 20 and 22 to 28) are exactly those whose paths end in
     * unprefixed steps such as AddressState or ServiceOrderItem. No other map has one.
     */
    public static final Map<String,URI> namespaceDeclarations16 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations16.put("", new URI(""));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations16.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    /**
     * Map for context 17, which reads processInstanceExecutionState and so needs bpc. Unlike its
     * neighbours 16 and 18, it has no empty-prefix entry, because its path has no unprefixed
     * steps.
     */
    public static final Map<String,URI> namespaceDeclarations17 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations17.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations17.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations18 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations18.put("", new URI(""));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations18.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations19 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations19.put("", new URI(""));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations19.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations20 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations20.put("", new URI(""));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations20.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    /**
     * Map for context 21, which reads bpelId under bpc. It declares the same three prefixes as
     * maps 4 to 11.
     */
    public static final Map<String,URI> namespaceDeclarations21 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations21.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations21.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    /**
     * Maps 22 to 28 are all built like map 16: an empty-prefix entry, then cbe, then wbi, each in
     * its own try.
     */
    public static final Map<String,URI> namespaceDeclarations22 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations22.put("", new URI(""));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations22.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations22.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations23 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations23.put("", new URI(""));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations23.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations23.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations24 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations24.put("", new URI(""));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations24.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations24.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations25 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations25.put("", new URI(""));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations25.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations25.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations26 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations26.put("", new URI(""));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations26.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations26.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations27 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations27.put("", new URI(""));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations27.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations27.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    public static final Map<String,URI> namespaceDeclarations28 = new HashMap<String,URI>();
    static {
            try {
                namespaceDeclarations28.put("", new URI(""));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations28.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            } catch(Exception e) {

            }
            try {
                namespaceDeclarations28.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            } catch(Exception e) {

            }
    }

    static {
        // Runs after every namespaceDeclarations block above. Java forbids reading a static field
        // by simple name before its declaration, so this block must stay below the maps. The [1]
        // predicate restricts context 1 to the first CommonBaseEvent; contexts 2 and 3 read
        // extensionName and creationTime the same way. The third constructor argument is one label
        // string shared by all 28 contexts.
        xpathAndNamespaceContext1 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", new NamespaceContextImpl(namespaceDeclarations1), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        xpathAndNamespaceContext2 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", new NamespaceContextImpl(namespaceDeclarations2), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        xpathAndNamespaceContext3 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", new NamespaceContextImpl(namespaceDeclarations3), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        // From here on, the paths have no positional predicate on cbe:CommonBaseEvent. Under XPath
        // rules the step therefore matches every CommonBaseEvent child, not just the first. For an
        // envelope holding two events, each with a BPCEventCode, this path selects two text nodes.
        xpathAndNamespaceContext4 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", new NamespaceContextImpl(namespaceDeclarations4), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        // Reads the current ID from event header data rather than event point data. Context 12
        // uses the same path text with a smaller map.
        xpathAndNamespaceContext5 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations5), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        xpathAndNamespaceContext6 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", new NamespaceContextImpl(namespaceDeclarations6), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        xpathAndNamespaceContext7 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", new NamespaceContextImpl(namespaceDeclarations7), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        xpathAndNamespaceContext8 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations8), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        xpathAndNamespaceContext9 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations9), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        xpathAndNamespaceContext10 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations10), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        // Same path text as context 9, but paired with its own map 11. Both contexts are added to
        // both compiler lists.
        xpathAndNamespaceContext11 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations11), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        // Same path text as context 5. Map 5 also declares bpc, whereas map 12 declares only cbe
        // and wbi.
        xpathAndNamespaceContext12 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations12), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        // Reads ECSParentID next to the ECSCurrentID of contexts 5 and 12; all three sit under
        // wbi:eventHeaderData.
        xpathAndNamespaceContext13 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", new NamespaceContextImpl(namespaceDeclarations13), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        xpathAndNamespaceContext14 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations14), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        // Same path text as context 14. The two differ only in their maps, with map 14 declaring
        // bpc in addition.
        xpathAndNamespaceContext15 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations15), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        // First of the applicationData paths. The predicate [@wbi:name='...'] picks one content
        // element by its name attribute, then unprefixed steps walk down inside its value.
        // Contexts 16 to 20 and 22 to 28 go only into the second compiler list.
        xpathAndNamespaceContext16 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='checkOrderFeasibilityRequest']/wbi:value/AddressState/text()", new NamespaceContextImpl(namespaceDeclarations16), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        // Reads eventPointData like contexts 4 to 11, yet it is added to the second list only.
        // That makes it the one event-point path outside the first compiler.
        xpathAndNamespaceContext17 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()", new NamespaceContextImpl(namespaceDeclarations17), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        // Selects the content element named customerOrder; contexts 20, 24 and 25 read other
        // fields of that same content element.
        xpathAndNamespaceContext18 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='customerOrder']/wbi:value/Description/text()", new NamespaceContextImpl(namespaceDeclarations18), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        // ServiceOrderItem[1] takes only the first such item under the value element. Contexts 20,
        // 24, 25 and 26 index PartyRole, CustomerAccountOrderItem, ProductOrderItem and
        // ResourceOrderItem the same way.
        xpathAndNamespaceContext19 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='serviceOrder']/wbi:value/ServiceOrderItem[1]/Service/Id/text()", new NamespaceContextImpl(namespaceDeclarations19), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        xpathAndNamespaceContext20 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='customerOrder']/wbi:value/PartyRole[1]/Party/CreditScore/text()", new NamespaceContextImpl(namespaceDeclarations20), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        // bpelId is the one context numbered above 15 that goes into both lists. It is the
        // sixteenth and last entry of the first list.
        xpathAndNamespaceContext21 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", new NamespaceContextImpl(namespaceDeclarations21), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        // Reads OrderId from the same checkOrderFeasibilityRequest content as contexts 16 and 28.
        xpathAndNamespaceContext22 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='checkOrderFeasibilityRequest']/wbi:value/OrderId/text()", new NamespaceContextImpl(namespaceDeclarations22), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        // Selects the resourceOrder content, which context 26 also reads, here for its ErrorCode
        // child.
        xpathAndNamespaceContext23 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='resourceOrder']/wbi:value/ErrorCode/text()", new NamespaceContextImpl(namespaceDeclarations23), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        xpathAndNamespaceContext24 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='customerOrder']/wbi:value/CustomerAccountOrderItem[1]/Address/StateOrProvince/text()", new NamespaceContextImpl(namespaceDeclarations24), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        xpathAndNamespaceContext25 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='customerOrder']/wbi:value/ProductOrderItem[1]/Product/Id/text()", new NamespaceContextImpl(namespaceDeclarations25), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        xpathAndNamespaceContext26 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='resourceOrder']/wbi:value/ResourceOrderItem[1]/Resource/Id/text()", new NamespaceContextImpl(namespaceDeclarations26), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        // The only path reading checkOrderFeasibilityResponse; all other request and order content
        // paths name different content elements.
        xpathAndNamespaceContext27 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='checkOrderFeasibilityResponse']/wbi:value/ProcessOrder/text()", new NamespaceContextImpl(namespaceDeclarations27), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        xpathAndNamespaceContext28 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='checkOrderFeasibilityRequest']/wbi:value/ProductId/text()", new NamespaceContextImpl(namespaceDeclarations28), "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z");

        // The two lists feed the two compilers, and one context object may sit in both. Contexts 1
        // to 15 and 21 do, so this list ends with 16 entries against 28 in the other.
        List<XPathAndNamespaceContext> xpathsForFirstCompiler = new ArrayList<XPathAndNamespaceContext>();
        List<XPathAndNamespaceContext> xpathsForSecondCompiler = new ArrayList<XPathAndNamespaceContext>();
        // Additions to the two lists are interleaved, but within each list the contexts end up in
        // ascending number order. That is the order each XPathCompiler constructor receives them.
        xpathsForSecondCompiler.add(xpathAndNamespaceContext1);
        xpathsForFirstCompiler.add(xpathAndNamespaceContext1);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext2);
        xpathsForFirstCompiler.add(xpathAndNamespaceContext2);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext3);
        xpathsForFirstCompiler.add(xpathAndNamespaceContext3);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext4);
        xpathsForFirstCompiler.add(xpathAndNamespaceContext4);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext5);
        xpathsForFirstCompiler.add(xpathAndNamespaceContext5);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext6);
        xpathsForFirstCompiler.add(xpathAndNamespaceContext6);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext7);
        xpathsForFirstCompiler.add(xpathAndNamespaceContext7);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext8);
        xpathsForFirstCompiler.add(xpathAndNamespaceContext8);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext9);
        xpathsForFirstCompiler.add(xpathAndNamespaceContext9);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext10);
        xpathsForFirstCompiler.add(xpathAndNamespaceContext10);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext11);
        xpathsForFirstCompiler.add(xpathAndNamespaceContext11);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext12);
        xpathsForFirstCompiler.add(xpathAndNamespaceContext12);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext13);
        xpathsForFirstCompiler.add(xpathAndNamespaceContext13);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext14);
        xpathsForFirstCompiler.add(xpathAndNamespaceContext14);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext15);
        xpathsForFirstCompiler.add(xpathAndNamespaceContext15);
        // From context 16 onward, only the second list grows, apart from context 21 below.
        xpathsForSecondCompiler.add(xpathAndNamespaceContext16);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext17);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext18);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext19);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext20);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext21);
        // Context 21 is the only addition to the first list after context 15.
        xpathsForFirstCompiler.add(xpathAndNamespaceContext21);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext22);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext23);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext24);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext25);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext26);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext27);
        xpathsForSecondCompiler.add(xpathAndNamespaceContext28);
        // Compiler construction is the one step here whose failure is logged. Catching Exception
        // keeps class initialization from failing, so the constants above remain usable and the
        // second compiler is still attempted.
        try {
            xpathCompiler1 = new XPathCompiler(xpathsForFirstCompiler);
        } catch (Exception e) {
            // Builds the log text by appending each context's toString followed by "; ". This runs
            // only when the first compiler's constructor has thrown.
            String allPaths = "";
            for (XPathAndNamespaceContext xpathAndNC : xpathsForFirstCompiler) {
                allPaths += xpathAndNC.toString() + "; ";
            }
            // Drops the trailing separator. For two entries A and B, the loop yields "A; B; " of
            // length n, and substring(0, n-2) leaves "A; B". The list must be non-empty, since on
            // an empty string substring(0, -2) would throw; here it holds 16 entries.
            allPaths = allPaths.substring(0, allPaths.length()-2);
            // The isLoggable guard skips the final message concatenation when SEVERE is disabled;
            // the joined path string above has already been built either way.
            if (LOGGER.isLoggable(WsLevel.SEVERE)) {
                // logp passes the class name and the label "static initializer" explicitly as the
                // source, rather than letting the logger infer a caller. The message ends with the
                // exception's localized text.
                LOGGER.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.moderator.ModeratorEventFilter", "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
            }
        }
        // Reached whether or not the first compiler was built, because the first try swallows its
        // exception. The two compilers therefore succeed or fail independently.
        try {
            xpathCompiler2 = new XPathCompiler(xpathsForSecondCompiler);
        } catch (Exception e) {
            // Same message building as for the first list, but over all 28 contexts, so a failure
            // lists every path in the class.
            String allPaths = "";
            for (XPathAndNamespaceContext xpathAndNC : xpathsForSecondCompiler) {
                allPaths += xpathAndNC.toString() + "; ";
            }
            // Same trimming as for the first list. This list holds 28 entries, so the string is
            // never empty at this point.
            allPaths = allPaths.substring(0, allPaths.length()-2);
            if (LOGGER.isLoggable(WsLevel.SEVERE)) {
                // Logged under the same source class and method label as the first failure. The
                // two records are told apart only by the paths listed in the message.
                LOGGER.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.moderator.ModeratorEventFilter", "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
            }
        }

    }
}
