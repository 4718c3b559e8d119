/*
 * Declares a subclass of the server's moderator event filter that holds the lookups it needs for
 * Common Base Event XML. These are a localized logger, XPath strings that select text values under
 * the cbe, wbi and bpc prefixes, and two labelled event-code values. It also holds two shared
 * XPath compilers and twenty-five namespace-declaration maps paired by number with twenty-five
 * XPath and namespace contexts. No methods are declared here, so every member is state that other
 * code reads. The static members are shared by all instances.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
	/**
	 * The logger is looked up with a resource bundle, so message keys passed to it are localized
	 * from that bundle rather than logged as literal text.
	 */
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.moderator.ModeratorEventFilter";
	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME,
	"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Every XPath below starts at the CommonBaseEvents root and ends in text(), so it yields a
	 * node's string value. The cbe, wbi and bpc prefixes only resolve under a namespace context
	 * that binds them.
	 */
	private static final String TRANSFER_EVENTS_EVENT_CODE_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()";
	/**
	 * These event-code strings pair with the BPCEventCode path above: one is labelled source and
	 * the other target. They are compared as text, not as numbers.
	 */
	private static final String TRANSFER_SOURCE_EVENT_CODE = "42080";
	private static final String TRANSFER_TARGET_EVENT_CODE = "42079";
	/**
	 * Selects the ECSCurrentID from the event header data rather than from the event point data.
	 */
	private static final String TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()";
	/**
	 * The progress and local counters come back as text, so any ordering by them needs a numeric
	 * conversion first.
	 */
	private static final String TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()";
	private static final String TRANSFER_EVENTS_LOCAL_COUNTER_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()";
	private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()";
	private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";
	/**
	 * Reads migrateToValidFrom, which is named as the target template's valid-from date carried on
	 * a source transfer event.
	 */
	private static final String SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()";
	/**
	 * This path is character-for-character the same as the process template name path above, so
	 * both constants select the same processTemplateName node.
	 */
	private static final String SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";

	/**
	 * Static compilers are shared by every instance of the filter, so any state they keep is
	 * shared too.
	 */
	private static XPathCompiler xpathCompiler1;
	private static XPathCompiler xpathCompiler2;

	/**
	 * final fixes only the reference. Because the map is public and static, any code can add
	 * bindings to it, and those bindings are seen by every user.
	 */
	public static final Map<String, URI> namespaceDeclarations1 = new HashMap();
	public static final Map<String, URI>  namespaceDeclarations2;
	public static final Map<String, URI>  namespaceDeclarations3 ;
	public static final Map<String, URI>  namespaceDeclarations4;
	public static final Map<String, URI>  namespaceDeclarations5;
	public static final Map<String, URI>  namespaceDeclarations6;
	public static final Map<String, URI>  namespaceDeclarations7;
	public static final Map<String, URI>  namespaceDeclarations8;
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

	/**
	 * Each context is numbered to match the namespace-declaration map with the same index.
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

	/**
	 * This is a private compile-time constant set to false, so a branch guarded by it is never
	 * taken.
	 */
	private final boolean NEEDS_PADDING_MC_VARIABLE_ANNUITY_NEW_BUSINESS = false;
	
}
