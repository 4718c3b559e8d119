/*
 * Holds the constant data for a moderator event filter, which extends a base filter class of the
 * same simple name and so names it by its full path. The XPath strings walk from a
 * cbe:CommonBaseEvents root into each CommonBaseEvent and pick text out of its header or
 * event-point data. Their prefixes cbe, wbi and bpc need namespace bindings in force when they are
 * evaluated. The numbered namespace maps and XPath contexts are static, so every instance shares
 * them. The padding flags are per-instance constants.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Event moderator filter for the ClaimSummaryMM monitor model.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public class ModeratorEventFilter
    extends
    com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
    // A plain public string constant; nothing in the shown code reads it.
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
    
    // Kept as a separate constant so the logger is fetched under one fixed name, which ties all
    // instances of this class to the same Logger.
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.moderator.ModeratorEventFilter";
    // Logger.getLogger with a bundle name attaches that resource bundle for localised messages. It
    // throws MissingResourceException if the bundle cannot be found, and IllegalArgumentException
    // if a logger of this name already uses a different bundle, so either error would surface when
    // the class is initialised.
    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

    // XPATH Expressions:
    private static final String TRANSFER_EVENTS_EVENT_CODE_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()";
    // The event codes are kept as strings, the form a text() node yields, rather than as numbers.
    private static final String TRANSFER_SOURCE_EVENT_CODE = "42080";
    private static final String TRANSFER_TARGET_EVENT_CODE = "42079";
    // Unlike the other paths, this one reads from eventHeaderData rather than eventPointData. The
    // path steps through every CommonBaseEvent child, so a document holding several events can
    // give several ECSCurrentID text nodes, not one.
    private static final String TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()";
    // Progress and local counters come back as text and must be converted before being compared as
    // numbers. For example, the text "10" sorts before "9" as a string but is larger as a number.
    private static final String TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()";
    private static final String TRANSFER_EVENTS_LOCAL_COUNTER_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()";
    // Reads processTemplateValidFrom from the event's own point data, while the SOURCE_ paths
    // below read migrateToValidFrom and the template name.
    private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()";
    private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";
    // The SOURCE_ prefix marks paths meant for the source side of a transfer. This one reads
    // migrateToValidFrom, a different element from the processTemplateValidFrom that the general
    // template path reads.
    private static final String SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()";
    // This string is the same path as TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH, so both select
    // the same processTemplateName text node of an event.
    private static final String SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";

    // Static and not final, with no initialiser, so it stays null until something assigns it. Any
    // value assigned is then shared by all instances and all threads.
    private static XPathCompiler xpathCompiler1;
    private static XPathCompiler xpathCompiler2;

    // Namespace maps and their XPath contexts; all but the first are assigned in the static initializer.
    public static final Map<String, URI> namespaceDeclarations1 = new HashMap<>();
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
    public static final Map<String, URI> namespaceDeclarations29;
    public static final Map<String, URI> namespaceDeclarations30;
    public static final Map<String, URI> namespaceDeclarations31;
    public static final Map<String, URI> namespaceDeclarations32;
    public static final Map<String, URI> namespaceDeclarations33;
    public static final Map<String, URI> namespaceDeclarations34;
    public static final Map<String, URI> namespaceDeclarations35;
    public static final Map<String, URI> namespaceDeclarations36;
    public static final Map<String, URI> namespaceDeclarations37;
    public static final Map<String, URI> namespaceDeclarations38;
    
    // Each context is public, static and final, so the reference is fixed once the class is
    // initialised and can be read from outside the class. The shown code gives no rule linking a
    // context number to a namespace-map number.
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
    public static final XPathAndNamespaceContext xpathAndNamespaceContext31;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext32;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext33;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext34;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext35;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext36;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext37;
    public static final XPathAndNamespaceContext xpathAndNamespaceContext38;


    // Control Flags
    private final boolean NEEDS_PADDING_MC_CLAIMSUMMARYACORDGTWYBP = false;
    // These flags are private final booleans with constant initialisers, so each instance holds
    // the same fixed values and the compiler may fold them into any expression that tests them.
    private final boolean NEEDS_PADDING_MC_CLAIMS_MONITORING_CONTEXT = false;
    private final boolean NEEDS_PADDING_MC_CLAIMSTATUSINQUIRYPROCESS = false;
    // Only the two KC flags are true; all three MC flags are false.
    private final boolean NEEDS_PADDING_KC_CLAIM_SUMMARY = true;
    private final boolean NEEDS_PADDING_KC_CLAIM_SUMMARY_BY_STATE = true;

}
