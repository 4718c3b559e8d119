/*
 * Holds the class-wide data for a moderator event filter built on a shared base filter:
 * prefix-to-URI namespace maps, XPath-and-namespace contexts, and XPath expressions that read
 * fields of a Common Base Event document. The XPath strings use the cbe, wbi and bpc prefixes, so
 * evaluating them needs a namespace map that binds those prefixes. Maps, contexts and compilers
 * are static, so every instance of the filter shares them, and each static final one is assigned
 * exactly once during class initialization.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * The subclass has the same simple name as its superclass, so the superclass must be written fully
 * qualified here.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$
	/**
	 * Built with a resource bundle name, so log messages are looked up in that bundle; if the
	 * bundle cannot be found, getLogger throws while the class is being initialized.
	 */
	private final static Logger LOGGER = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.moderator.ModeratorEventFilter",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Only this map is created in its declaration; final fixes the reference, not the entries, and
	 * a HashMap adds no synchronization for concurrent writes.
	 */
	public static final Map<String, URI> namespaceDeclarations1 = new HashMap<>();
	/**
	 * Blank static finals: the compiler requires each one to be assigned exactly once while the
	 * class initializes.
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
	public static final Map<String, URI> namespaceDeclarations29;
	public static final Map<String, URI> namespaceDeclarations30;
	public static final Map<String, URI> namespaceDeclarations31;
	public static final Map<String, URI> namespaceDeclarations32;

	public static final Map<String, URI> namespaceDeclarations33;

	public static final Map<String, URI> namespaceDeclarations34;

	/**
	 * Thirty-four contexts, the same count as the namespace maps above.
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
	public static final XPathAndNamespaceContext xpathAndNamespaceContext31;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext32;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext33;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext34;

	/**
	 * Repeats the name given to LOGGER.
	 */
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.moderator.ModeratorEventFilter";

	/**
	 * Path is relative, so it is evaluated from the node that holds the CommonBaseEvents element,
	 * and text() yields the event code as a string.
	 */
	private static final String TRANSFER_EVENTS_EVENT_CODE_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()";

	/**
	 * Kept as a string so it can be compared directly with the text selected by
	 * TRANSFER_EVENTS_EVENT_CODE_XPATH.
	 */
	private static final String TRANSFER_SOURCE_EVENT_CODE = "42080";

	private static final String TRANSFER_TARGET_EVENT_CODE = "42079";

	/**
	 * Reads the ECSCurrentID text from the event header data, not from the event point data like
	 * the other paths.
	 */
	private static final String TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()";

	/**
	 * The progress and local counters also come back as text, so any numeric use needs parsing
	 * first.
	 */
	private static final String TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()";

	private static final String TRANSFER_EVENTS_LOCAL_COUNTER_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()";

	/**
	 * Valid-from and template name are read as a pair from the same event point data.
	 */
	private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()";

	private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";

	/**
	 * Reads migrateToValidFrom, the valid-from value carried under the migrate-to element rather
	 * than the event's own processTemplateValidFrom.
	 */
	private static final String SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()";

	private static final String SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";

	/**
	 * Static but not final, so both start as null and may be assigned after class initialization,
	 * with every instance seeing the same compilers.
	 */
	private static XPathCompiler xpathCompiler1, xpathCompiler2;

	/**
	 * Final instance fields with constant initializers are constant variables, so the compiler
	 * inlines their values wherever this class reads them; changing one means recompiling this
	 * class.
	 */
	private final boolean NEEDS_PADDING_MC_SUBMIT__X0026__ACCEPT_ARRANGEMENT = false;
	private final boolean NEEDS_PADDING_MC_NEW_ACCOUNT_OPENING = false;
	/**
	 * The only one of the three padding flags set to true.
	 */
	private final boolean NEEDS_PADDING_KC_NEWACCOUNTOPENING_KC = true;

}
