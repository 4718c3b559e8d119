package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.server.common.Utils;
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

/**
 * Holds the namespace maps and XPath contexts used to read Common Base Event XML, and compiles
 * every path once when the class is loaded. Static fields and blocks run in textual order, so each
 * map is filled before the context built from it.
 */
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser {
    /**
     * The same name is passed as the source class to logp when compilation fails.
     */
    private static final String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(EventParser.class);
    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Assigned only in the last static block, and left null if compilation throws.
     */
    private static XPathCompiler xpathCompiler;

    /**
     * XPath context N below is built from map N. The maps stay separate even where their contents
     * are the same.
     */
    public static final Map<String,URI> namespaceDeclarations1 = new HashMap<String,URI>();
    static {
        // The URI constructor declares the checked URISyntaxException, which a static block has to
        // catch. If parsing failed, the prefix would simply be absent from the map.
        try {
            namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations2 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations3 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations4 = new HashMap<String,URI>();
    static {
        // Each prefix is put in its own try, so a URI that fails to parse does not keep the later
        // prefixes out of the map.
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

    public static final Map<String,URI> namespaceDeclarations5 = new HashMap<String,URI>();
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

    public static final Map<String,URI> namespaceDeclarations6 = new HashMap<String,URI>();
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

    public static final Map<String,URI> namespaceDeclarations7 = new HashMap<String,URI>();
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

    public static final Map<String,URI> namespaceDeclarations8 = new HashMap<String,URI>();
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

    public static final Map<String,URI> namespaceDeclarations9 = new HashMap<String,URI>();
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

    public static final Map<String,URI> namespaceDeclarations10 = new HashMap<String,URI>();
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

    public static final Map<String,URI> namespaceDeclarations11 = new HashMap<String,URI>();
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
     * This map has no bpc entry because its path uses only the cbe and wbi prefixes. The same
     * holds for maps 13 and 18.
     */
    public static final Map<String,URI> namespaceDeclarations12 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations12.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations13 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations13.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations14 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations14.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations14.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations15 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations15.put("", new URI(""));
        } catch (Exception e) {}
        try {
            namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations15.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations16 = new HashMap<String,URI>();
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

    public static final Map<String,URI> namespaceDeclarations17 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations17.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations17.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations18 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations18.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations19 = new HashMap<String,URI>();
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

    public static final Map<String,URI> namespaceDeclarations20 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations20.put("", new URI(""));
        } catch (Exception e) {}
        try {
            namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations20.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations21 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations21.put("", new URI(""));
        } catch (Exception e) {}
        try {
            namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations21.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    /**
     * The [1] predicate limits this to the first CommonBaseEvent in the batch. The paths from
     * context 4 on have no such predicate and select from every CommonBaseEvent. The third
     * argument is the same string for every context in this class.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext1 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
        new NamespaceContextImpl(namespaceDeclarations1),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext2 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
        new NamespaceContextImpl(namespaceDeclarations2),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext3 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
        new NamespaceContextImpl(namespaceDeclarations3),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext4 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
        new NamespaceContextImpl(namespaceDeclarations4),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext5 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
        new NamespaceContextImpl(namespaceDeclarations5),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext6 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
        new NamespaceContextImpl(namespaceDeclarations6),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext7 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
        new NamespaceContextImpl(namespaceDeclarations7),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext8 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
        new NamespaceContextImpl(namespaceDeclarations8),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext9 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
        new NamespaceContextImpl(namespaceDeclarations9),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext10 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()",
        new NamespaceContextImpl(namespaceDeclarations10),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    /**
     * Same path as context 9. Context 13 repeats 5 and 18 repeats 16, each with its own map, so
     * changing one path does not change its twin.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext11 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
        new NamespaceContextImpl(namespaceDeclarations11),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext12 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        new NamespaceContextImpl(namespaceDeclarations12),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext13 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
        new NamespaceContextImpl(namespaceDeclarations13),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext14 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
        new NamespaceContextImpl(namespaceDeclarations14),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext15 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='trouble_ticket']/wbi:value/Id/text()",
        new NamespaceContextImpl(namespaceDeclarations15),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext16 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
        new NamespaceContextImpl(namespaceDeclarations16),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext17 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()",
        new NamespaceContextImpl(namespaceDeclarations17),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext18 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
        new NamespaceContextImpl(namespaceDeclarations18),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext19 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='trouble_ticket']/wbi:value/Specification/Id/text()",
        new NamespaceContextImpl(namespaceDeclarations19),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext20 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='trouble_ticket']/wbi:value/InteractionStatus/text()",
        new NamespaceContextImpl(namespaceDeclarations20),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    /**
     * [1] takes only the first ResourceOrderItem, so a status held in later items is not read by
     * this path.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext21 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='resourceOrder']/wbi:value/ResourceOrderItem[1]/Resource/Status/text()",
        new NamespaceContextImpl(namespaceDeclarations21),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    /**
     * Used only by the two time-check paths at the top of the compile block, which have no field
     * of their own.
     */
    public static final Map<String,URI> namespaceDeclarationsTimeCheckEvent = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarationsTimeCheckEvent.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1") );
        } catch (Exception e) {}
    }

    // Compiles all XPaths of this parser once; on failure the error is logged and xpathCompiler stays unset
    static {
        List<XPathAndNamespaceContext> xpathsCompiled = new ArrayList<XPathAndNamespaceContext>();

        // These two paths match contexts 2 and 3 but without [1], so they select the attribute on
        // every CommonBaseEvent, not just the first. Both share the one time-check namespace map.
        xpathsCompiled.add(new XPathAndNamespaceContext(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName" ,
                new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
                "IncidentProblemManagementMM 2009-11-09T20:17:10Z"));
        xpathsCompiled.add(new XPathAndNamespaceContext(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime" ,
                new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
                "IncidentProblemManagementMM 2009-11-09T20:17:10Z"));

        // This block must stay below every context field. Static initialisers run in textual
        // order, so if it were moved above them it would add nulls to the list.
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
        // Catching here keeps a compile failure from aborting class loading with
        // ExceptionInInitializerError. Only Exception is caught, so an Error thrown while
        // compiling still propagates.
        try {
            // All 23 paths go to one compiler. If its constructor throws, none of them is
            // available, not only the one that failed.
            xpathCompiler = new XPathCompiler(xpathsCompiled);
        } catch(Exception e) {
            String allPaths = "";
            for(XPathAndNamespaceContext xpathAndNC: xpathsCompiled) {
                allPaths += xpathAndNC.toString() + "; ";
            }
            // Drops the trailing "; ", so for paths a and b, "a; b; " becomes "a; b". The list
            // always holds 23 entries here; with none, the end index would be -2 and substring
            // would throw StringIndexOutOfBoundsException.
            allPaths = allPaths.substring(0, allPaths.length()-2);
            // The guard skips building the log message when SEVERE records are filtered out.
            // allPaths above is built either way.
            if(LOGGER.isLoggable(Level.SEVERE)) {
                // logp takes explicit source names, and a static block has no method name, so
                // "static initializer" is passed in its place.
                LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
            }
        }
    }

}
