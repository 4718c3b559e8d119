/*
 * Holds the fixed configuration for a Common Base Event filter: XPath expressions that read the
 * event code, hierarchy instance ID, counters and process template fields from a CommonBaseEvents
 * document, plus two event code values. It also declares namespace maps and XPath contexts shared
 * by every instance, and per-instance padding flags. The class declares no methods of its own. The
 * superclass is written out in full because its simple name is the same as this class's.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * CBE (Common Base Event) Filter module.<br>
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
    /** Copyright notice */
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006.";

    /** Logger: <code>com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.moderator.ModeratorEventFilter</code> */
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.moderator.ModeratorEventFilter";

    /** Logger */
    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
    

    /**
     * Each XPath here starts at the cbe:CommonBaseEvents root and ends in text(), so it yields an
     * element's text content rather than the element. The cbe, wbi and bpc prefixes resolve only
     * if a namespace map binding them is supplied when the expression is evaluated. This one reads
     * bpc:BPCEventCode under wbi:eventPointData.
     */
    private static final String TRANSFER_EVENTS_EVENT_CODE_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()";

    /**
     * Kept in the same string form that the event-code XPath's text() step produces.
     */
    private static final String TRANSFER_SOURCE_EVENT_CODE = "42080";
    
    /**
     * Differs from the source code above, so a given event code can equal at most one of the two.
     */
    private static final String TRANSFER_TARGET_EVENT_CODE = "42079";
    
    /**
     * Reads wbi:ECSCurrentID from wbi:eventHeaderData; every other expression here reads under
     * wbi:eventPointData instead.
     */
    private static final String TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()";
    
    /**
     * This counter and the local counter below both come back as text, so ordering by them needs a
     * numeric conversion first; compared as strings, "10" sorts before "9".
     */
    private static final String TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()";
    
    private static final String TRANSFER_EVENTS_LOCAL_COUNTER_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()";
    
    private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()";
    
    private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";
    
    private static final String SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()";
    
    /**
     * Same path as the template-name expression above, so both select the same
     * bpc:processTemplateName node. The target's valid-from date, by contrast, comes from its own
     * field, bpc:migrateToValidFrom.
     */
    private static final String SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";

    /**
     * Static and non-final, so one compiler is shared by all instances and stays null until
     * something assigns it.
     */
    private static XPathCompiler xpathCompiler1;
    
    private static XPathCompiler xpathCompiler2;

    /**
     * Final fixes only the reference: this public map starts empty and can still have entries
     * added by any caller.
     */
    public static final Map<String,URI> namespaceDeclarations1 = 
        new HashMap<String,URI>();
    
    /**
     * Unlike the first map, this map and the ones after it have no initializer. Java therefore
     * requires each to be assigned exactly once during class initialization.
     */
    public static final Map<String,URI> namespaceDeclarations2;
    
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
    
    /**
     * Numbered 1 to 29, the same range as the namespace maps, and like most of those maps declared
     * static final with no initializer.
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
    
    
    /**
     * These are instance fields with constant initializers: the three MC_ flags are false and the
     * three KC_ flags are true. Being final, none of them can change after construction.
     */
    private final boolean NEEDS_PADDING_MC_PROCESS_CLAIMS = false;
    private final boolean NEEDS_PADDING_MC_REALTIMECLAIMADJUDICATIONMODULE = false;
    private final boolean NEEDS_PADDING_MC_ALERT_ANALYSIS = false;
    private final boolean NEEDS_PADDING_KC_ACCEPT_CLAIM_KPI_CONTEXT = true;
    private final boolean NEEDS_PADDING_KC_REJECTED_CLAIM_KPI_CONTEXT = true;
    private final boolean NEEDS_PADDING_KC_RTCA_TRANSACTION_KPI_CONTEXT = true;
}
