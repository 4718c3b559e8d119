/*
 * Extends the server moderator event filter with static tables for one model: XPath compilers,
 * maps from namespace prefix to URI, and XPath-with-namespace contexts, the last two numbered 1 to
 * 28. It also holds the XPath paths into a Common Base Event document that read a transfer event's
 * code, hierarchy instance id, progress and local counters and process template details. Alongside
 * them sit the two code values named for source and target transfers and a padding flag for each
 * monitoring and KPI context. The class adds fields only and declares no methods of its own.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * The superclass shares this class's simple name, which is why it has to be written fully
 * qualified; all behaviour is inherited from it.
 */
public class ModeratorEventFilter extends
        com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    public static final String COPYRIGHT = "(C) Copyright Example Corporation 2005, 2006.";

    /**
     * Static and not final, so both compilers are shared by every instance and may be reassigned
     * after class loading, unlike the final tables below.
     */
    private static XPathCompiler xpathCompiler1;

    private static XPathCompiler xpathCompiler2;

    /* *****BEGIN - EXTERNAL XPATH NAMESPACE DECLARATIONS***** */
    /* *****BEGIN - EXTERNAL XPATH NAMESPACE DECLARATIONS***** */

    public static final Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();

    /**
     * Only the first map is created inline, as an empty HashMap. This one and the rest are static
     * final with no initializer, so the language requires each to be assigned exactly once during
     * class initialization.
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

    public static final Map<String, URI> namespaceDeclarations25;

    public static final Map<String, URI> namespaceDeclarations26;

    public static final Map<String, URI> namespaceDeclarations27;

    public static final Map<String, URI> namespaceDeclarations28;

    /* *****END - EXTERNAL XPATH NAMESPACE DECLARATIONS***** */
    /* *****END - EXTERNAL XPATH NAMESPACE DECLARATIONS***** */

    /* *****BEGIN - EXTERNAL XPATH CONTEXTS***** */
    /* *****BEGIN - EXTERNAL XPATH CONTEXTS***** */

    public static final XPathAndNamespaceContext xpathAndNamespaceContext1;

    /**
     * Numbered 1 to 28 like the namespace maps. Each is static final, so it too must be assigned
     * exactly once when the class initializes.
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

    public static final XPathAndNamespaceContext xpathAndNamespaceContext25;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext26;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext27;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext28;

    /* *****END - EXTERNAL XPATH CONTEXTS***** */
    /* *****END - EXTERNAL XPATH CONTEXTS***** */

    /** The logger name */
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.moderator.ModeratorEventFilter";

    /** The logger */
    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME,
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Every path below starts at cbe:CommonBaseEvents and uses the cbe, wbi and bpc prefixes, so
     * it compiles only against a namespace context that binds all three. Each ends in text(), so
     * evaluation yields an element's text rather than the element itself.
     */
    private static final String TRANSFER_EVENTS_EVENT_CODE_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()";
    /**
     * Stored as strings, the same type as the text the event code path yields. An event whose
     * BPCEventCode text is 42080 carries the value named for source transfers, and one whose text
     * is 42079 carries the value named for targets.
     */
    private static final String TRANSFER_SOURCE_EVENT_CODE = "42080";
    private static final String TRANSFER_TARGET_EVENT_CODE = "42079";

    /**
     * Reads ECSCurrentID from the event header data, whereas the other paths here read from the
     * event point data.
     */
    private static final String TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()";

    /**
     * Like the local counter below, this yields text, so any numeric use needs the result parsed
     * first.
     */
    private static final String TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()";

    private static final String TRANSFER_EVENTS_LOCAL_COUNTER_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()";

    /**
     * Selects processTemplateValidFrom, a different element from the migrateToValidFrom read by
     * the source-transfer path further down.
     */
    private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()";

    private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";

    /**
     * Selects bpc:migrateToValidFrom, which is distinct from the processTemplateValidFrom element
     * used by the general transfer path.
     */
    private static final String SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()";
    /**
     * Selects exactly the same node as TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH, so for one
     * event both paths return the same template name.
     */
    private static final String SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";

    // Whether each monitoring or KPI context needs padding
    private final boolean NEEDS_PADDING_MC_ORDERFEASIBILITYPROCESS = false;
    /**
     * Final instance fields with constant initializers, so each is a compile-time constant and
     * every instance sees the same value. Both monitoring contexts are set to false and all three
     * KPI contexts to true.
     */
    private final boolean NEEDS_PADDING_MC_ORDERFEASIBILITY = false;
    private final boolean NEEDS_PADDING_KC_ORDERFEASIBILITY_PROCESS_KPI_CONTEXT = true;
    private final boolean NEEDS_PADDING_KC_DEMO_KC = true;
    private final boolean NEEDS_PADDING_KC_ORDERFEASIBILITY_KPI_CONTEXT = true;
}
