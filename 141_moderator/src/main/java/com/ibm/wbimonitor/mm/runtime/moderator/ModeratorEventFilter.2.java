/*
 * Builds, once at class load, a fixed table of 29 relative XPath expressions over event documents,
 * each paired with its own prefix-to-URI map, and passes them to two XPathCompiler instances.
 * Twenty-nine static maps are filled first. Each map is then wrapped in a NamespaceContextImpl and
 * combined with an expression string into an XPathAndNamespaceContext constant. Java runs static
 * initializers in textual order, so every map is populated before the context that reads it is
 * built. The last static block sorts the contexts into a secondary list holding all 29 and a
 * primary list holding 19, then builds xpathCompiler1 from the primary list and xpathCompiler2
 * from the secondary list, logging any construction failure instead of throwing it.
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
 * Extends the parent by its fully qualified name because both classes have the simple name
 * ModeratorEventFilter, which rules out importing the parent. All state declared here is static
 * and set during class initialization.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    
    /**
     * Uses java.util.logging's two-argument getLogger, whose second argument names the resource
     * bundle used to localize this logger's messages. The same logger name string is passed again
     * as the source class in both logp calls below.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.moderator.ModeratorEventFilter", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Assigned only in the last static block, from the primary list. It keeps its default null if
     * that XPathCompiler constructor throws, because the exception is caught and only logged.
     */
    private static XPathCompiler xpathCompiler1;
    /**
     * Assigned from the secondary list, which holds all 29 contexts. It stays null on a
     * constructor failure, whether or not xpathCompiler1 succeeded.
     */
    private static XPathCompiler xpathCompiler2;
    
    
    
    // Namespace declarations
    public static final Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
    static {
        // Each put sits in its own try, so a URISyntaxException from new URI leaves out only that
        // one prefix. The rest of the map and class loading carry on. Maps 1 to 3 bind only cbe,
        // the single prefix their attribute paths use.
        try { namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
    }
    public static final Map<String, URI> namespaceDeclarations2 = new HashMap<String, URI>();
    static {
        // Maps 2 and 3 are separate HashMap instances with the same single entry as map 1. There
        // is one map per context, so editing one map changes only its own context.
        try { namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
    }
    public static final Map<String, URI> namespaceDeclarations3 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
    }
    public static final Map<String, URI> namespaceDeclarations4 = new HashMap<String, URI>();
    static {
        // Maps 4 to 13 are the only ones that bind bpc, alongside cbe and wbi. Of their paths, 5
        // and 13 use only cbe and wbi, while the others end in a bpc element under
        // wbi:eventPointData.
        try { namespaceDeclarations4.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception e){}
        try { namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations4.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }
    public static final Map<String, URI> namespaceDeclarations5 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations5.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception e){}
        try { namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations5.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }
    public static final Map<String, URI> namespaceDeclarations6 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations6.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception e){}
        try { namespaceDeclarations6.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations6.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }
    public static final Map<String, URI> namespaceDeclarations7 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations7.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception e){}
        try { namespaceDeclarations7.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations7.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }
    public static final Map<String, URI> namespaceDeclarations8 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations8.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception e){}
        try { namespaceDeclarations8.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations8.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }
    public static final Map<String, URI> namespaceDeclarations9 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations9.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception e){}
        try { namespaceDeclarations9.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations9.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }
    public static final Map<String, URI> namespaceDeclarations10 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations10.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception e){}
        try { namespaceDeclarations10.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations10.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }
    public static final Map<String, URI> namespaceDeclarations11 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations11.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception e){}
        try { namespaceDeclarations11.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations11.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }    
    public static final Map<String, URI> namespaceDeclarations12 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations12.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception e){}
        try { namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations12.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }
    public static final Map<String, URI> namespaceDeclarations13 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations13.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception e){}
        try { namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations13.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }    
    public static final Map<String, URI> namespaceDeclarations14 = new HashMap<String, URI>();
    static {
        // Maps 14, 15, 20 and 21 bind only cbe and wbi. That covers every prefix in their
        // eventNature and eventHeaderData paths.
        try { namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations14.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }    
    public static final Map<String, URI> namespaceDeclarations15 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations15.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }    
    public static final Map<String, URI> namespaceDeclarations16 = new HashMap<String, URI>();
    static {
        // Besides cbe and wbi, maps 16, 18, 19, 22 to 25, 28 and 29 each hold an entry whose key
        // and URI are both built from the empty string. The paths of these maps also contain
        // unprefixed steps such as claims, format and claimInfo. How the entry is applied is left
        // to NamespaceContextImpl.
        try { namespaceDeclarations16.put("", new URI("")); } catch (Exception e){}
        try { namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations16.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }    
    public static final Map<String, URI> namespaceDeclarations17 = new HashMap<String, URI>();
    static {
        // Map 17 binds only cbe. That is enough for path 17, which filters
        // cbe:extendedDataElements by its name attribute and never steps into wbi elements.
        try { namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
    }    
    public static final Map<String, URI> namespaceDeclarations18 = new HashMap<String, URI>();
    static {
        // Map 18 backs a path into content named Input. It carries the same three entries as map
        // 16.
        try { namespaceDeclarations18.put("", new URI("")); } catch (Exception e){}
        try { namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations18.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }    
    public static final Map<String, URI> namespaceDeclarations19 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations19.put("", new URI("")); } catch (Exception e){}
        try { namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations19.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }    
    public static final Map<String, URI> namespaceDeclarations20 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations20.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }    
    public static final Map<String, URI> namespaceDeclarations21 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations21.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }    
    public static final Map<String, URI> namespaceDeclarations22 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations22.put("", new URI("")); } catch (Exception e){}
        try { namespaceDeclarations22.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations22.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }    
    public static final Map<String, URI> namespaceDeclarations23 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations23.put("", new URI("")); } catch (Exception e){}
        try { namespaceDeclarations23.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations23.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }    
    public static final Map<String, URI> namespaceDeclarations24 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations24.put("", new URI("")); } catch (Exception e){}
        try { namespaceDeclarations24.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations24.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }    
    public static final Map<String, URI> namespaceDeclarations25 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations25.put("", new URI("")); } catch (Exception e){}
        try { namespaceDeclarations25.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations25.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }    
    public static final Map<String, URI> namespaceDeclarations26 = new HashMap<String, URI>();
    static {
        // Maps 26 and 27 also hold the empty-string entry but bind only cbe, because their paths
        // read attributes of a nested CommonBaseEvent and use no wbi step.
        try { namespaceDeclarations26.put("", new URI("")); } catch (Exception e){}
        try { namespaceDeclarations26.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
    }    
    public static final Map<String, URI> namespaceDeclarations27 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations27.put("", new URI("")); } catch (Exception e){}
        try { namespaceDeclarations27.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
    }    
    public static final Map<String, URI> namespaceDeclarations28 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations28.put("", new URI("")); } catch (Exception e){}
        try { namespaceDeclarations28.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations28.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }    
    public static final Map<String, URI> namespaceDeclarations29 = new HashMap<String, URI>();
    static {
        try { namespaceDeclarations29.put("", new URI("")); } catch (Exception e){}
        try { namespaceDeclarations29.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e){}
        try { namespaceDeclarations29.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception e){}
    }    

    
    // XPath and namespace contexts
    public static final XPathAndNamespaceContext xpathAndNamespaceContext1 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", new NamespaceContextImpl(namespaceDeclarations1), "ProcessClaim 2009-10-31T00:04:34Z");
    /**
     * Paths 1 to 3 index CommonBaseEvent[1], so each selects its attribute from the first
     * CommonBaseEvent child only. All 29 paths are relative, with no leading slash. To match, the
     * node they are evaluated against must have the CommonBaseEvents element as a child, for
     * example a document node.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext2 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", new NamespaceContextImpl(namespaceDeclarations2), "ProcessClaim 2009-10-31T00:04:34Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext3 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", new NamespaceContextImpl(namespaceDeclarations3), "ProcessClaim 2009-10-31T00:04:34Z");
    /**
     * From path 4 on, most paths give no [1] predicate on CommonBaseEvent. When several
     * CommonBaseEvent children exist, such a path selects the matching text nodes under every one
     * of them, in document order.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext4 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", new NamespaceContextImpl(namespaceDeclarations4), "ProcessClaim 2009-10-31T00:04:34Z");
    /**
     * Path 5 has the same expression as path 21. The two remain separate objects, each with its
     * own map, and both are added to both lists.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext5 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations5), "ProcessClaim 2009-10-31T00:04:34Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext6 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", new NamespaceContextImpl(namespaceDeclarations6), "ProcessClaim 2009-10-31T00:04:34Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext7 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", new NamespaceContextImpl(namespaceDeclarations7), "ProcessClaim 2009-10-31T00:04:34Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext8 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations8), "ProcessClaim 2009-10-31T00:04:34Z");
    /**
     * Paths 9 and 11 share one expression, as do paths 13 and 14. Map 13 also binds bpc while map
     * 14 does not, but neither eventNature expression uses bpc.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext9 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations9), "ProcessClaim 2009-10-31T00:04:34Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext10 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations10), "ProcessClaim 2009-10-31T00:04:34Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext11 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations11), "ProcessClaim 2009-10-31T00:04:34Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext12 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", new NamespaceContextImpl(namespaceDeclarations12), "ProcessClaim 2009-10-31T00:04:34Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext13 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations13), "ProcessClaim 2009-10-31T00:04:34Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext14 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations14), "ProcessClaim 2009-10-31T00:04:34Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext15 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", new NamespaceContextImpl(namespaceDeclarations15), "ProcessClaim 2009-10-31T00:04:34Z");
    /**
     * Keeps every wbi:content whose prefixed wbi:name attribute equals ClaimSubmissionResponse.
     * Then claims[1] takes only the first claims child under each matching wbi:value before
     * reading its format text.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext16 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimSubmissionResponse']/wbi:value/claims[1]/format/text()", new NamespaceContextImpl(namespaceDeclarations16), "ProcessClaim 2009-10-31T00:04:34Z");
    /**
     * Path 17 is the only one that selects by an extendedDataElements name attribute. It reads the
     * cbe:values text from the first CommonBaseEvent only.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext17 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='BusinessSituationName']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations17), "ProcessClaim 2009-10-31T00:04:34Z");
    /**
     * Paths 18, 22, 24, 28 and 29 all read fields from the content entry named Input, under
     * claimInfo, memberInfo or patientInfo.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext18 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='Input']/wbi:value/claimInfo/chargeAmount/text()", new NamespaceContextImpl(namespaceDeclarations18), "ProcessClaim 2009-10-31T00:04:34Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext19 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ediFile']/wbi:value/data/text()", new NamespaceContextImpl(namespaceDeclarations19), "ProcessClaim 2009-10-31T00:04:34Z");
    /**
     * Paths 20 and 21 read sibling header fields, ECSParentID and ECSCurrentID, from
     * wbi:eventHeaderData. Both are in both lists.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext20 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", new NamespaceContextImpl(namespaceDeclarations20), "ProcessClaim 2009-10-31T00:04:34Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext21 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations21), "ProcessClaim 2009-10-31T00:04:34Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext22 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='Input']/wbi:value/memberInfo/lastName/text()", new NamespaceContextImpl(namespaceDeclarations22), "ProcessClaim 2009-10-31T00:04:34Z");
    /**
     * Path 23 uses the same content filter and claims[1] step as path 16, but reads content
     * instead of format.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext23 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimSubmissionResponse']/wbi:value/claims[1]/content/text()", new NamespaceContextImpl(namespaceDeclarations23), "ProcessClaim 2009-10-31T00:04:34Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext24 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='Input']/wbi:value/claimInfo/claimId/text()", new NamespaceContextImpl(namespaceDeclarations24), "ProcessClaim 2009-10-31T00:04:34Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext25 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='document']/wbi:value/format/text()", new NamespaceContextImpl(namespaceDeclarations25), "ProcessClaim 2009-10-31T00:04:34Z");
    /**
     * Paths 26 and 27 go one level deeper, to a CommonBaseEvent nested inside another
     * CommonBaseEvent. Only path 26 is put in the primary list.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext26 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:CommonBaseEvent/@globalInstanceId", new NamespaceContextImpl(namespaceDeclarations26), "ProcessClaim 2009-10-31T00:04:34Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext27 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:CommonBaseEvent/@creationTime", new NamespaceContextImpl(namespaceDeclarations27), "ProcessClaim 2009-10-31T00:04:34Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext28 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='Input']/wbi:value/patientInfo/firstName/text()", new NamespaceContextImpl(namespaceDeclarations28), "ProcessClaim 2009-10-31T00:04:34Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext29 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='Input']/wbi:value/claimInfo/serviceDate/text()", new NamespaceContextImpl(namespaceDeclarations29), "ProcessClaim 2009-10-31T00:04:34Z");

    static {
        // Every context goes into secondaryXPaths, giving 29 entries. primaryXPaths gets 19 of
        // them. It leaves out 16, 18, 19, 22 to 25 and 27 to 29, which are all of the
        // applicationData content paths plus the nested creationTime path 27.
        List<XPathAndNamespaceContext> primaryXPaths = new ArrayList<XPathAndNamespaceContext>();
        List<XPathAndNamespaceContext> secondaryXPaths = new ArrayList<XPathAndNamespaceContext>();
        
        // The adds alternate secondary then primary for each context, so both lists keep ascending
        // context order. Positions drift apart once a context is skipped:
        // xpathAndNamespaceContext17 sits at index 16 in the secondary list but at index 15 in the
        // primary list.
        secondaryXPaths.add(xpathAndNamespaceContext1);
        primaryXPaths.add(xpathAndNamespaceContext1);
        secondaryXPaths.add(xpathAndNamespaceContext2);
        primaryXPaths.add(xpathAndNamespaceContext2);
        secondaryXPaths.add(xpathAndNamespaceContext3);
        primaryXPaths.add(xpathAndNamespaceContext3);
        secondaryXPaths.add(xpathAndNamespaceContext4);
        primaryXPaths.add(xpathAndNamespaceContext4);
        secondaryXPaths.add(xpathAndNamespaceContext5);
        primaryXPaths.add(xpathAndNamespaceContext5);
        secondaryXPaths.add(xpathAndNamespaceContext6);
        primaryXPaths.add(xpathAndNamespaceContext6);
        secondaryXPaths.add(xpathAndNamespaceContext7);
        primaryXPaths.add(xpathAndNamespaceContext7);
        secondaryXPaths.add(xpathAndNamespaceContext8);
        primaryXPaths.add(xpathAndNamespaceContext8);
        secondaryXPaths.add(xpathAndNamespaceContext9);
        primaryXPaths.add(xpathAndNamespaceContext9);
        secondaryXPaths.add(xpathAndNamespaceContext10);
        primaryXPaths.add(xpathAndNamespaceContext10);
        secondaryXPaths.add(xpathAndNamespaceContext11);
        primaryXPaths.add(xpathAndNamespaceContext11);
        secondaryXPaths.add(xpathAndNamespaceContext12);
        primaryXPaths.add(xpathAndNamespaceContext12);
        secondaryXPaths.add(xpathAndNamespaceContext13);
        primaryXPaths.add(xpathAndNamespaceContext13);
        secondaryXPaths.add(xpathAndNamespaceContext14);
        primaryXPaths.add(xpathAndNamespaceContext14);
        secondaryXPaths.add(xpathAndNamespaceContext15);
        primaryXPaths.add(xpathAndNamespaceContext15);
        // Context 16 is the first one added to the secondary list only.
        secondaryXPaths.add(xpathAndNamespaceContext16);
        secondaryXPaths.add(xpathAndNamespaceContext17);
        primaryXPaths.add(xpathAndNamespaceContext17);
        // Contexts 18 and 19 go only to the secondary list, between the primary-list contexts 17
        // and 20.
        secondaryXPaths.add(xpathAndNamespaceContext18);
        secondaryXPaths.add(xpathAndNamespaceContext19);
        secondaryXPaths.add(xpathAndNamespaceContext20);
        primaryXPaths.add(xpathAndNamespaceContext20);
        secondaryXPaths.add(xpathAndNamespaceContext21);
        primaryXPaths.add(xpathAndNamespaceContext21);
        // Contexts 22 to 25, all content paths, go only to the secondary list.
        secondaryXPaths.add(xpathAndNamespaceContext22);
        secondaryXPaths.add(xpathAndNamespaceContext23);
        secondaryXPaths.add(xpathAndNamespaceContext24);
        secondaryXPaths.add(xpathAndNamespaceContext25);
        // Context 26 is the last one added to primaryXPaths, bringing it to 19 entries. Contexts
        // 27 to 29 follow in the secondary list only.
        secondaryXPaths.add(xpathAndNamespaceContext26);
        primaryXPaths.add(xpathAndNamespaceContext26);
        secondaryXPaths.add(xpathAndNamespaceContext27);
        secondaryXPaths.add(xpathAndNamespaceContext28);
        secondaryXPaths.add(xpathAndNamespaceContext29);
        
        // Each compiler has its own try, so a failure building xpathCompiler1 does not stop the
        // attempt on xpathCompiler2. No exception from either constructor leaves the static
        // initializer.
        try {
            xpathCompiler1 = new XPathCompiler(primaryXPaths);
        } catch (Exception xpe){
            // On failure, the primary paths are joined into one string for the log message, with
            // each p.toString() followed by "; ".
            String allPaths = "";
            for (XPathAndNamespaceContext p : primaryXPaths) {
                allPaths += p.toString() + "; ";
            }
            // Drops the trailing "; " left after the last entry. For two entries a and b the loop
            // gives "a; b; ", of length 6, and substring(0, 4) yields "a; b". An empty list would
            // give a negative end index and throw, so this needs at least one entry, which the 19
            // adds above ensure.
            allPaths = allPaths.substring(0, allPaths.length()-2);
            // The level check skips the logp call and its message concatenation when SEVERE is not
            // enabled. By this point allPaths has already been built.
            if (LOGGER.isLoggable(WsLevel.SEVERE)){
                // Logs with explicit source class and method names, giving the method as "static
                // initializer". The exception's localized message is appended after the joined
                // paths.
                LOGGER.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.moderator.ModeratorEventFilter", "static initializer", "Error compiling XPaths " + allPaths + ": " + xpe.getLocalizedMessage());
            }
        }
        
        // Same pattern for the full secondary list of 29 contexts. If this constructor throws,
        // xpathCompiler2 keeps its default null.
        try {
            xpathCompiler2 = new XPathCompiler(secondaryXPaths);
        } catch (Exception xpe){
            String allPaths = "";
            for (XPathAndNamespaceContext p : secondaryXPaths) {
                allPaths += p.toString() + "; ";
            }
            // Same trimming of the final "; ". The 29 secondary adds guarantee the string is never
            // empty here.
            allPaths = allPaths.substring(0, allPaths.length()-2);
            if (LOGGER.isLoggable(WsLevel.SEVERE)){
                LOGGER.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.moderator.ModeratorEventFilter", "static initializer", "Error compiling XPaths " + allPaths + ": " + xpe.getLocalizedMessage());
            }
        }
    }
    
}
