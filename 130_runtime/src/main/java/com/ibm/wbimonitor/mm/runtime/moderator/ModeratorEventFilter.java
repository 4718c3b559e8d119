/*
 * Declares a moderator event filter subclass that holds, as constants and static fields, the
 * settings its filtering relies on. These are a logger tied to a message bundle, padding flags per
 * context, and XPath expressions that read the event code, hierarchy instance ID, counters and
 * process template data from events rooted at cbe:CommonBaseEvents. It also holds two XPath
 * compilers and thirty numbered namespace maps with thirty numbered XPath-with-namespace contexts.
 * No methods are declared here, and the static fields are shared by every instance.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Event Filter Moderator class.
 */
public class ModeratorEventFilter
    extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
    /** Copyright info */
    public static final String COPYRIGHT =
        "(C) Copyright Example Corporation 2005, 2006.";

    /** Logger for this class */
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.moderator.ModeratorEventFilter";
    /**
     * Passing a resource bundle name makes this logger resolve message keys through that bundle;
     * Logger.getLogger throws MissingResourceException if the bundle cannot be found, which would
     * fail initialization of this class.
     */
    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Padding flags are per-instance final constants; of the five, only the KPI context flag below
     * is true, and the four monitoring context flags are false.
     */
    private final boolean NEEDS_PADDING_MC_MORTGAGEREFINANCINGMAINPROCESS = false;
private final boolean NEEDS_PADDING_MC_COLLATEMORTGAGEDETAILSSUBPROCESS = false;
private final boolean NEEDS_PADDING_MC_UNDERWRITEMORTGAGESUBPROCESS = false;
private final boolean NEEDS_PADDING_MC_INITIATEMORTGAGEREFINANCINGSUBPROCESS = false;
    private final boolean NEEDS_PADDING_KC_TEMPLATE_KPI_CONTEXT = true;

    // BPC event codes of the transfer source and transfer target events
    private static final String TRANSFER_EVENTS_EVENT_CODE_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()";
    /**
     * The event codes are kept as strings, the same form as the text node selected by
     * TRANSFER_EVENTS_EVENT_CODE_XPATH, so they can be compared with that text without numeric
     * parsing.
     */
    private static final String TRANSFER_SOURCE_EVENT_CODE = "42080";
    private static final String TRANSFER_TARGET_EVENT_CODE = "42079";
    /**
     * Like every XPath here, this is a relative path ending in text(), so it yields the element's
     * text content; the cbe, wbi and bpc prefixes resolve only when evaluated with a namespace
     * context that binds them.
     */
    private static final String TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()";


    /**
     *  Counter and template xpaths for BPC transfer events
     */
    private static final String TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH               = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()";
    /**
     * The counter XPaths select text, so any numeric use of the progress and local counters needs
     * that text parsed, and an event without the element yields no node.
     */
    private static final String TRANSFER_EVENTS_LOCAL_COUNTER_XPATH                  = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()";
    private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH    = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()";
    private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH          = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";


    /**
     *  Xpaths for the transfer target as given on source transfer events
     */
    private static final String SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()";
    /**
     * Same path as TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH; only the constant name marks it as
     * the target template on a source transfer event, while the target valid-from uses the
     * separate migrateToValidFrom element.
     */
    private static final String SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";

    /**
     * Static and non-final, so both compilers are shared by every instance and can be reassigned
     * after class loading.
     */
    private static XPathCompiler xpathCompiler1;
    private static XPathCompiler xpathCompiler2;

    /**
     * Starts as an empty HashMap; final fixes only the reference, so entries added by any caller
     * are seen by all users of the class, and HashMap itself does no synchronization.
     */
    public  static final Map<String,URI> namespaceDeclarations1 = new HashMap<>();

    public  static final Map<String,URI> namespaceDeclarations2;

    public static final Map<String,URI> namespaceDeclarations3;
public static final Map<String,URI> namespaceDeclarations4;
    public static final Map<String,URI> namespaceDeclarations5;
public static final Map<String,URI> namespaceDeclarations6;
public static final Map<String,URI> namespaceDeclarations7;
public static final Map<String,URI> namespaceDeclarations8;
public static final Map<String,URI> namespaceDeclarations9;
public static final Map<String,URI> namespaceDeclarations10;
public static final Map<String,URI> namespaceDeclarations11;
    public static final Map<String,URI> namespaceDeclarations12;
    public static final Map<String,URI> namespaceDeclarations13;
    public static final Map<String,URI> namespaceDeclarations14;
public static final Map<String,URI> namespaceDeclarations15;
public static final Map<String,URI> namespaceDeclarations16;
public static final Map<String,URI> namespaceDeclarations17;
    public static final Map<String,URI> namespaceDeclarations18;
    public static final Map<String,URI> namespaceDeclarations19;
    public static final Map<String,URI> namespaceDeclarations20;
    public static final Map<String,URI> namespaceDeclarations21;
public static final Map<String,URI> namespaceDeclarations22;
public static final Map<String,URI> namespaceDeclarations23;
    public static final Map<String,URI> namespaceDeclarations24;
    public static final Map<String,URI> namespaceDeclarations25;
public static final Map<String,URI> namespaceDeclarations26;
public static final Map<String,URI> namespaceDeclarations27;
    public static final Map<String,URI> namespaceDeclarations28;
    public static final Map<String,URI> namespaceDeclarations29;
public static final Map<String,URI> namespaceDeclarations30;

    /**
     * Public static final fixes each context reference once class initialization completes, and
     * any code that can see this class can read these contexts.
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
    public static final XPathAndNamespaceContext xpathAndNamespaceContext29;
public static final XPathAndNamespaceContext xpathAndNamespaceContext30;
}
