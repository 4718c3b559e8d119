/*
 * Holds fixed settings for one monitor model's moderator event filter, in a subclass that adds
 * only fields to its parent filter. XPath strings pick the event code, hierarchy instance ID,
 * progress and local counters, template name and valid-from values out of a Common Base Event
 * document, and their prefixes resolve only through a namespace context that binds cbe, wbi and
 * bpc. Prefix-to-URI maps sit beside numbered XPath-and-namespace contexts, and all of these are
 * static, so every filter instance shares one set that must be fully assigned during class
 * initialization. Boolean flags, fixed for each instance, record which contexts need padding when
 * a string field is extracted.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	/** Copyright notice */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
    
	/** Logger constants */
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.moderator.ModeratorEventFilter";
    /**
     * The logger is bound to a resource bundle, so log calls through it can pass message keys that
     * are looked up in that bundle rather than literal text; both names are constants, so every
     * instance logs through the same logger.
     */
    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

	/** XPath and other attributes which assist with navigation of various events / actions */
	private static final String TRANSFER_EVENTS_EVENT_CODE_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()";
	/**
	 * Event codes are held as strings, the same form as the text node the event-code XPath above
	 * returns; the source and target values differ, so one extracted code can match at most one of
	 * them.
	 */
	private static final String TRANSFER_SOURCE_EVENT_CODE = "42080";
	private static final String TRANSFER_TARGET_EVENT_CODE = "42079";
	
	/**
	 * Each path is relative and begins at the CommonBaseEvents element, so it must be evaluated
	 * with the document node as context; if several CommonBaseEvent elements are present, the path
	 * selects the text of every one of them, not just the first.
	 */
	private static final String TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH  = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()";
	/**
	 * Both counters come back as text; compared as strings, "10" sorts before "9", so any ordering
	 * by them needs numeric conversion first.
	 */
	private static final String TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH  = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()";
	private static final String TRANSFER_EVENTS_LOCAL_COUNTER_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()";

	/**
	 * This path reads the valid-from of the event's own process template, while the
	 * migrateToValidFrom path below reads the valid-from that a source event names for its target.
	 */
	private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()";
	private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";
	private static final String SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()";
	/**
	 * Selects the same processTemplateName node as TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH, so
	 * for any one event both constants yield identical text.
	 */
	private static final String SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";

	/**
	 * Pre-compile XPaths for faster processing initialisation helper
	 */
	static private XPathCompiler xpathCompiler1;
	/**
	 * Static and not final, so both compiler slots are shared by every instance and may be
	 * reassigned at run time, with any change seen by all filters at once.
	 */
	static private XPathCompiler xpathCompiler2;

	/**
	 * namespaceDeclarationsX map of namespace prefixes used in XPaths
	 * to the namespace URIs they represent.  Used to create NamespaceContexts
	 * for the XPathCompilers.
	 */
	public static final Map<String,URI> namespaceDeclarations1 = new HashMap<String,URI>();
	/**
	 * Unlike namespaceDeclarations1, which starts as an empty HashMap, these are blank static
	 * finals: Java requires each to be assigned exactly once during class initialization, after
	 * which the reference is fixed, though final does not stop entries being added to or removed
	 * from the map.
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
	public static final Map<String,URI> namespaceDeclarations30;
	public static final Map<String,URI> namespaceDeclarations31;
	public static final Map<String,URI> namespaceDeclarations32;
	public static final Map<String,URI> namespaceDeclarations33;
	public static final Map<String,URI> namespaceDeclarations34;
	public static final Map<String,URI> namespaceDeclarations35;
	public static final Map<String,URI> namespaceDeclarations36;
	public static final Map<String,URI> namespaceDeclarations37;
	public static final Map<String,URI> namespaceDeclarations38;

	/**
	 * Static XPathAndNamespaceContextX used by the Moderator for XPath evaluation.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext1;
	/**
	 * Like the maps, these contexts are blank static finals assigned once during class
	 * initialization and shared by every filter; a path using cbe, wbi or bpc resolves only
	 * against a context whose bindings include those prefixes.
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
	
	/*
	 * Indicates whether padding is required to correctly extract a string field
	 * from the event.
	 */
	private final boolean NEEDS_PADDING_MC_CORPORATEPAYMENTS            = false;
	/**
	 * Private final fields with constant initializers are constant variables in Java, so tests on
	 * them can be resolved at compile time, and a changed value takes effect only once the class
	 * is recompiled.
	 */
	private final boolean NEEDS_PADDING_MC_CORPORATEPAYMENTSDA			= false;
	private final boolean NEEDS_PADDING_MC_CORPORATEPAYMENTSUIPROCESS   = false;
	/**
	 * Only this flag is true, so of the four contexts listed, only
	 * NEEDS_PADDING_KC_VENDORPAYMENT_KPI_CONTEXT asks for padding when a string field is
	 * extracted; the other three take none.
	 */
	private final boolean NEEDS_PADDING_KC_VENDORPAYMENT_KPI_CONTEXT    = true;
}
