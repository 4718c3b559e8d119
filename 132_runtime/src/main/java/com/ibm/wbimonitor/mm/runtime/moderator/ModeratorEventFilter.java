/*
 * Extends the server moderator event filter with values for one monitor model: XPath strings that
 * read fields from an event document rooted at cbe:CommonBaseEvents, two transfer event codes,
 * namespace declaration maps, XPath-and-namespace contexts and padding flags. Every XPath descends
 * through wbi:event into either the event point data or the event header data, so evaluating them
 * needs the cbe, wbi and bpc prefixes bound. State lives in static fields and final constants, and
 * the class declares no methods of its own.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Shares the simple name of its superclass, so code here that means the parent has to use the
 * fully qualified name, as the extends clause does.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

    /* Logger attributes. */
    private static final String             LOGGER_NAME              = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.moderator.ModeratorEventFilter";

    /**
     * Because a resource bundle is given, messages logged through this logger are looked up in
     * that bundle before output.
     */
    private static final Logger             LOGGER                   = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

    /* Constants */

    private static final String             TRANSFER_EVENTS_EVENT_CODE_XPATH                         = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()";
    /**
     * The source and target codes differ by one, with the source code one above the target.
     */
    private static final String             TRANSFER_SOURCE_EVENT_CODE                               = "42080";
    private static final String             TRANSFER_TARGET_EVENT_CODE                               = "42079";
    /**
     * The only XPath here that reads event header data; the rest read event point data.
     */
    private static final String             TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH             = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()";
    /**
     * This counter and the local counter on the next line are sibling elements, both returned as
     * text, so any numeric comparison needs parsing first.
     */
    private static final String             TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH                   = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()";
    private static final String             TRANSFER_EVENTS_LOCAL_COUNTER_XPATH                      = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()";
    /**
     * Read from the same event point data as the template name on the next line.
     */
    private static final String             TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH        = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()";
    private static final String             TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH              = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";
    /**
     * Reads bpc:migrateToValidFrom, which the constant name ties to source transfer events only.
     */
    private static final String             SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH           = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()";
    /**
     * Selects exactly the same path as the template-name XPath above, so both constants yield the
     * same value from a given event.
     */
    private static final String             SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH= "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";

    /**
     * Static and not final, so one compiler is shared by every instance and can be assigned after
     * class initialization.
     */
    private static XPathCompiler xpathCompiler1;

    private static XPathCompiler xpathCompiler2;

    /**
     * The only map created at its declaration; final fixes the reference, but any code can still
     * add or change entries in this public HashMap.
     */
    public static final Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();

    /**
     * Each of these final static maps has no initializer here, so Java requires it to be assigned
     * exactly once during class initialization.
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

    /**
     * Numbered 1 to 28 like the declaration maps; as static finals without initializers, each must
     * likewise be assigned once during class initialization.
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
     * Compile-time constant flags per monitoring or KPI context name; only the three KPI-context
     * entries are true, and being instance fields every filter object carries its own copy.
     */
    private final boolean NEEDS_PADDING_MC_ALERT_ANALYSIS_MC = false;
    private final boolean NEEDS_PADDING_KC_ACCEPTREQUEST_KPI_CONTEXT = true;
    private final boolean NEEDS_PADDING_KC_REJECTREQUEST_KPI_CONTEXT = true;
    private final boolean NEEDS_PADDING_MC_BENEFITANDELIGIBLITYADAPTERPROCESS = false;
    private final boolean NEEDS_PADDING_MC_BESUBMISSIONMODULE = false;
    private final boolean NEEDS_PADDING_KC_HEALTHCAREPAYER_TRANSACTION_KPI_CONTEXT = true;


}
