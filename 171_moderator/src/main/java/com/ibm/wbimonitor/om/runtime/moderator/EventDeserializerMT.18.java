/*
 * Builds, once at class load, a fixed set of XPath expressions that read values from an event
 * document rooted at cbe:CommonBaseEvents, and compiles them into two XPathCompiler objects.
 * Twenty-four prefix maps are filled first, and each is paired with one expression in an
 * XPathAndNamespaceContext. The last static block sorts these contexts into two lists: the first
 * gets eleven of them and the second gets all twenty-four. Compilation errors are caught and
 * logged at SEVERE, so they never abort class loading. The instance methods return the class's
 * logger, its logger name and the ReferenceHolder singleton.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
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
 * All state here is static and built during class initialization, so every instance shares the
 * same maps, contexts and compilers; the class declares no constructor, so Java supplies the
 * default one.
 */
public class EventDeserializerMT extends EventDeserializerMTBase {

    /**
     * The Logger.
     */
    private final static Logger LOGGER =
        Logger.getLogger("com.ibm.wbimonitor.om.GlobalHTMM.20070618095438.runtime.moderator.EventDeserializerSerialMT", 
                         "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

    
    /**
     * Compilers for the two lists of XPaths.
     */
    private static XPathCompiler xpathCompiler1;
    /**
     * Both compilers are assigned only in the last static block, once each. If an XPathCompiler
     * constructor throws, the matching field keeps its default null and the failure is only
     * logged. xpathCompiler1 compiles the shorter list and this one compiles the full list.
     */
    private static XPathCompiler xpathCompiler2;
    
    /**
     * The namespace declarations used by the XPaths.
     */
    public static final Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
    /**
     * Map 2, like map 1, holds only the cbe prefix, which is the one prefix used by expression 2.
     */
    public static final Map<String, URI> namespaceDeclarations2 = new HashMap<String, URI>();
    public static final Map<String, URI> namespaceDeclarations3 = new HashMap<String, URI>();
    /**
     * Map 4 declares wbi, xsi and cbe; expression 4 references cbe and wbi.
     */
    public static final Map<String, URI> namespaceDeclarations4 = new HashMap<String, URI>();
    public static final Map<String, URI> namespaceDeclarations5 = new HashMap<String, URI>();
    public static final Map<String, URI> namespaceDeclarations6 = new HashMap<String, URI>();
    /**
     * Maps 7, 8, 18, 19, 20 and 23 are the only ones that declare htm, and they pair with the only
     * expressions that read htm elements.
     */
    public static final Map<String, URI> namespaceDeclarations7 = new HashMap<String, URI>();
    public static final Map<String, URI> namespaceDeclarations8 = new HashMap<String, URI>();
    /**
     * Maps 9 to 13, 21, 22 and 24 each declare wbi, cbe and bpc, matching the bpc children their
     * expressions read.
     */
    public static final Map<String, URI> namespaceDeclarations9 = new HashMap<String, URI>();
    public static final Map<String, URI> namespaceDeclarations10 = new HashMap<String, URI>();
    public static final Map<String, URI> namespaceDeclarations11 = new HashMap<String, URI>();
    public static final Map<String, URI> namespaceDeclarations12 = new HashMap<String, URI>();
    /**
     * Maps 14, 15 and 16 are the only ones with four prefixes: wbi, xsi, cbe and bpc.
     */
    public static final Map<String, URI> namespaceDeclarations13 = new HashMap<String, URI>();
    public static final Map<String, URI> namespaceDeclarations14 = new HashMap<String, URI>();
    public static final Map<String, URI> namespaceDeclarations15 = new HashMap<String, URI>();
    public static final Map<String, URI> namespaceDeclarations16 = new HashMap<String, URI>();
    public static final Map<String, URI> namespaceDeclarations17 = new HashMap<String, URI>();
    public static final Map<String, URI> namespaceDeclarations18 = new HashMap<String, URI>();
    public static final Map<String, URI> namespaceDeclarations19 = new HashMap<String, URI>();
    public static final Map<String, URI> namespaceDeclarations20 = new HashMap<String, URI>();
    public static final Map<String, URI> namespaceDeclarations21 = new HashMap<String, URI>();
    public static final Map<String, URI> namespaceDeclarations22 = new HashMap<String, URI>();
    public static final Map<String, URI> namespaceDeclarations23 = new HashMap<String, URI>();
    /**
     * Map 24 is the last. The static blocks below fill the maps before the context fields further
     * down wrap them.
     */
    public static final Map<String, URI> namespaceDeclarations24 = new HashMap<String, URI>();
    static {
        // Static initializers and static field initializers run in source order. This block
        // therefore runs after all twenty-four empty maps exist and before any context below is
        // constructed from them.
        try {
            // new URI declares the checked URISyntaxException, so each call has to be caught. Each
            // put has its own try, so if one URI threw, only that one prefix would be missing from
            // the map.
            namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
    }
    static {
        try {
            // Map 2 gets the same single cbe entry as map 1, but as a separate map object.
            namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations4.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations4.put("xsi", new URI("http://www.w3.org/2001/XMLSchema-instance"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations5.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            // Expression 5 selects the @xsi:type attribute, so the xsi prefix must be declared in
            // this map for that step to name the intended attribute.
            namespaceDeclarations5.put("xsi", new URI("http://www.w3.org/2001/XMLSchema-instance"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
    }
    static {
        try {
            // Map 6 serves the ECSCurrentID expression, which uses only cbe and wbi steps.
            namespaceDeclarations6.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations6.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations7.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations7.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            // htm is added last here. A HashMap keeps no insertion order, so the order of the puts
            // inside a block does not matter.
            namespaceDeclarations7.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations8.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations8.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations8.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations9.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations9.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            // Expression 9 reads bpc:processTemplateValidFrom, so bpc has to be mapped here.
            namespaceDeclarations9.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations10.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations10.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations10.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations11.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations11.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations11.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations12.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations12.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations13.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations13.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations14.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            // Map 14 pairs with the second copy of the eventNature expression. It carries xsi and
            // bpc, which that path does not reference.
            namespaceDeclarations14.put("xsi", new URI("http://www.w3.org/2001/XMLSchema-instance"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations14.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations15.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations15.put("xsi", new URI("http://www.w3.org/2001/XMLSchema-instance"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations15.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations16.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations16.put("xsi", new URI("http://www.w3.org/2001/XMLSchema-instance"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations16.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations17.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            // Map 17 serves ECSParentID and, like map 6, holds only wbi and cbe.
            namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations18.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations18.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations19.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations19.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations20.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations20.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations21.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations21.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations22.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations22.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations22.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations23.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations23.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            // Map 23 pairs with the followTaskId expression, the last of the htm readers.
            namespaceDeclarations23.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
        } catch (Exception e) {}
    }
    static {
        try {
            namespaceDeclarations24.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations24.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            // Map 24 pairs with the activityTemplateName expression, the last bpc reader.
            namespaceDeclarations24.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
    }

    /**
     * Each context takes the XPath text, a NamespaceContextImpl around its own numbered map, and a
     * third string argument that is identical for all twenty-four. The [1] predicate limits this
     * path to the globalInstanceId of the first CommonBaseEvent child only.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext1 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                                     new NamespaceContextImpl(namespaceDeclarations1),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    /**
     * The [1] predicate keeps this to the first CommonBaseEvent element. Without it, the path
     * would match the extensionName attribute of every CommonBaseEvent child.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext2 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
                                     new NamespaceContextImpl(namespaceDeclarations2),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    /**
     * Uses the same first-event restriction, this time reading the creationTime attribute.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext3 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                     new NamespaceContextImpl(namespaceDeclarations3),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    /**
     * From here on, paths have no [1] predicate. If a document held several CommonBaseEvent
     * elements, each path would match one node under each of them. The text() step selects the
     * element's text node rather than the element itself.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext4 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                     new NamespaceContextImpl(namespaceDeclarations4),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    /**
     * This has the same XPath text as context 16. The two differ only in their maps, and map 16
     * adds bpc.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext5 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
                                     new NamespaceContextImpl(namespaceDeclarations5),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    /**
     * Reads ECSCurrentID from eventHeaderData rather than eventPointData; its counterpart for
     * ECSParentID is context 17.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext6 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                                     new NamespaceContextImpl(namespaceDeclarations6),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    /**
     * Contexts 7 to 12 go only into the second list, so only xpathCompiler2 holds them.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext7 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()",
                                     new NamespaceContextImpl(namespaceDeclarations7),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext8 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:username/text()",
                                     new NamespaceContextImpl(namespaceDeclarations8),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    /**
     * Contexts 9 to 13 read bpc children of eventPointData. Of these, only 13 is also put into the
     * first list.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext9 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                     new NamespaceContextImpl(namespaceDeclarations9),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext10 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()",
                                     new NamespaceContextImpl(namespaceDeclarations10),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext11 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityInstanceDescription/text()",
                                     new NamespaceContextImpl(namespaceDeclarations11),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext12 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:target/text()",
                                     new NamespaceContextImpl(namespaceDeclarations12),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext13 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
                                     new NamespaceContextImpl(namespaceDeclarations13),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    /**
     * This repeats the eventNature path of context 4 with map 14. Both contexts go into both
     * lists, so each compiler receives this path twice, once with each map.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext14 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                     new NamespaceContextImpl(namespaceDeclarations14),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    /**
     * This repeats the activityKind path of context 13, paired with map 15, which also declares
     * xsi. Both copies go into both lists.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext15 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
                                     new NamespaceContextImpl(namespaceDeclarations15),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext16 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
                                     new NamespaceContextImpl(namespaceDeclarations16),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    /**
     * Reads ECSParentID. It is the last context that also goes into the first list.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext17 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                                     new NamespaceContextImpl(namespaceDeclarations17),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    /**
     * Contexts 18 to 20 read htm children and go only into the second list.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext18 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:target/text()",
                                     new NamespaceContextImpl(namespaceDeclarations18),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext19 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateValidFrom/text()",
                                     new NamespaceContextImpl(namespaceDeclarations19),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext20 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskInstanceDescription/text()",
                                     new NamespaceContextImpl(namespaceDeclarations20),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    /**
     * Contexts 21, 22 and 24 read bpc children and go only into the second list.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext21 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                     new NamespaceContextImpl(namespaceDeclarations21),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext22 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()",
                                     new NamespaceContextImpl(namespaceDeclarations22),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext23 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:followTaskId/text()",
                                     new NamespaceContextImpl(namespaceDeclarations23),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    /**
     * This is the last context, and it is declared before the static block that follows. A static
     * initializer may not read a static field by simple name before that field's declaration.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext24 = 
        new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()",
                                     new NamespaceContextImpl(namespaceDeclarations24),
                                     "GlobalHTMM 2007-06-18T09:54:38");
    /**
     * The static initializer (instantiates the XPathCompiler objects).
     */
    static {
        // List 1 ends up with contexts 1 to 6 and 13 to 17, which is eleven entries; list 2 gets
        // all twenty-four. The adds alternate between the two lists, but each call touches only
        // one list, so within each list the entries stay in ascending number order.
        List<XPathAndNamespaceContext> xpathsCompiled1 = new ArrayList<XPathAndNamespaceContext>();
        List<XPathAndNamespaceContext> xpathsCompiled2 = new ArrayList<XPathAndNamespaceContext>();
        // Both lists hold references to the same context objects; adding to an ArrayList stores
        // the reference.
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
        // From here through context 12, only list 2 is extended, so the first compiler never
        // receives expressions 7 to 12.
        xpathsCompiled2.add(xpathAndNamespaceContext7);
        xpathsCompiled2.add(xpathAndNamespaceContext8);
        xpathsCompiled2.add(xpathAndNamespaceContext9);
        xpathsCompiled2.add(xpathAndNamespaceContext10);
        xpathsCompiled2.add(xpathAndNamespaceContext11);
        xpathsCompiled2.add(xpathAndNamespaceContext12);
        xpathsCompiled2.add(xpathAndNamespaceContext13);
        // Context 13 rejoins list 1, and 14 to 17 follow it. This brings list 1 to its final
        // eleven entries.
        xpathsCompiled1.add(xpathAndNamespaceContext13);
        xpathsCompiled2.add(xpathAndNamespaceContext14);
        xpathsCompiled1.add(xpathAndNamespaceContext14);
        xpathsCompiled2.add(xpathAndNamespaceContext15);
        xpathsCompiled1.add(xpathAndNamespaceContext15);
        xpathsCompiled2.add(xpathAndNamespaceContext16);
        xpathsCompiled1.add(xpathAndNamespaceContext16);
        xpathsCompiled2.add(xpathAndNamespaceContext17);
        xpathsCompiled1.add(xpathAndNamespaceContext17);
        // From context 18 on, only list 2 grows, ending at twenty-four entries.
        xpathsCompiled2.add(xpathAndNamespaceContext18);
        xpathsCompiled2.add(xpathAndNamespaceContext19);
        xpathsCompiled2.add(xpathAndNamespaceContext20);
        xpathsCompiled2.add(xpathAndNamespaceContext21);
        xpathsCompiled2.add(xpathAndNamespaceContext22);
        xpathsCompiled2.add(xpathAndNamespaceContext23);
        xpathsCompiled2.add(xpathAndNamespaceContext24);
        // Each compiler is built in its own try. A failure on list 1 therefore does not stop list
        // 2 from compiling, and neither failure leaves the static initializer as an exception.
        try {
            // The field is set only if the constructor returns normally; otherwise it stays null.
            xpathCompiler1 = new XPathCompiler(xpathsCompiled1);
        } catch (Exception e) {
            // Builds one message that lists every expression in the failing list, using each
            // context's toString.
            String allPaths = "";
            for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled1) {
                // Each pass appends the entry followed by a semicolon and a space, so the string
                // always ends with that two-character separator.
                allPaths += xpathAndNC.toString() + "; ";
            }
            // Removes the trailing separator. For two entries A and B, the loop yields "A; B; " of
            // length 6, and substring(0, 4) returns "A; B". This list is never empty, so the
            // length is at least 2 and the substring bounds hold.
            allPaths = allPaths.substring(0, allPaths.length() - 2);
            // LOGGER is the first static field in the class, so it is already set when this block
            // runs. The level check is made after allPaths has been built.
            if (LOGGER.isLoggable(WsLevel.SEVERE)) {
                // logp names the source class and method explicitly. The class string is the one
                // used for the logger and returned by getLoggerName, and the method is reported as
                // the static initializer.
                LOGGER.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.om.GlobalHTMM.20070618095438.runtime.moderator.EventDeserializerSerialMT", "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
            }
        }
        try {
            // The full list of twenty-four is compiled whether or not xpathCompiler1 succeeded.
            xpathCompiler2 = new XPathCompiler(xpathsCompiled2);
        } catch (Exception e) {
            String allPaths = "";
            for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled2) {
                allPaths += xpathAndNC.toString() + "; ";
            }
            // Same trimming as above. List 2 has twenty-four entries, so the trailing separator is
            // always present.
            allPaths = allPaths.substring(0, allPaths.length() - 2);
            if (LOGGER.isLoggable(WsLevel.SEVERE)) {
                LOGGER.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.om.GlobalHTMM.20070618095438.runtime.moderator.EventDeserializerSerialMT", "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
            }
        }
    }
    
    /**
     * The fully qualified name picks the ReferenceHolder in the om util package, while the
     * declared return type is the imported ReferenceHolder. The compiler accepts this only if the
     * singleton's type is assignable to that imported type.
     */
    protected ReferenceHolder getReferenceHolder() {
        return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();
    }
    
    /**
     * Returns the shared static logger. It was created with a resource bundle name, so its
     * messages can be localized from that bundle.
     */
    protected java.util.logging.Logger getLogger() {
        return LOGGER;
    }
    
    /**
     * Returns the same literal string that was passed to Logger.getLogger and used as the source
     * class in both logp calls above.
     */
    protected String getLoggerName() {
        return "com.ibm.wbimonitor.om.GlobalHTMM.20070618095438.runtime.moderator.EventDeserializerSerialMT";
    }
    
}
