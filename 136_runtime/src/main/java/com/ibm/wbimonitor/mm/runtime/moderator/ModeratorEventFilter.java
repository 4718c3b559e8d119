/*
 * Specializes the server's moderator event filter with constants for reading business-process
 * transfer events out of Common Base Event XML. XPath strings pick out the event code, hierarchy
 * instance ID, progress and local counters, and template name and valid-from time, plus two extra
 * paths for source events. Beside them sit the two event code values, two shared XPath compilers,
 * two padding flags, and twenty-one numbered namespace maps and XPath contexts. The class declares
 * no methods of its own.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * The copyright notice
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

	/**
	 * The name of the logger.
	 */
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.moderator.ModeratorEventFilter";

	/**
	 * For logging
	 */
	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME,
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Each path is absolute from the cbe:CommonBaseEvents root down to wbi:event and ends in
	 * text(), so it yields the element's string content rather than the element itself; the cbe,
	 * wbi and bpc prefixes only resolve against a namespace map that binds them.
	 */
	private static final String TRANSFER_EVENTS_EVENT_CODE_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()";

	/** Event Code Values **/
	private static final String TRANSFER_SOURCE_EVENT_CODE = "42080";
	/**
	 * Both codes are kept as strings, the same type as the text() value the event code path
	 * selects.
	 */
	private static final String TRANSFER_TARGET_EVENT_CODE = "42079";

	/**
	 * Unlike the other paths, this one reads from wbi:eventHeaderData rather than
	 * wbi:eventPointData.
	 */
	private static final String TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()";
	/**
	 * Both counters come back as text, so comparing them as numbers requires parsing first.
	 */
	private static final String TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()";
	private static final String TRANSFER_EVENTS_LOCAL_COUNTER_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()";

	/**
	 * Template paths shared by both transfer sides.
	 */
	private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()";
	private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";

	/**
	 * Source-event paths: the first reads bpc:migrateToValidFrom, and the second selects the same
	 * bpc:processTemplateName node as the template-name path above.
	 */
	private static final String SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()";
	private static final String SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";

	/**
	 * Static and non-final, so all instances share one pair of compilers that may be reassigned;
	 * nothing here assigns them, so they stay null until set.
	 */
	private static XPathCompiler xpathCompiler1;
	private static XPathCompiler xpathCompiler2;
	
	/**
	 * Final with constant initializers, so each flag is a compile-time constant with the same
	 * value in every instance.
	 */
	private final boolean NEEDS_PADDING_MC_DYNAMIC_ORDER_FULFILLMENT	= false;
	private final boolean NEEDS_PADDING_KC_DYNAMICORDERFULFILLMENTKPI	= true;

	/**
	 * Only this map is created at its declaration; final fixes the reference but not the contents,
	 * and HashMap is unsynchronized, so concurrent writers need outside locking.
	 */
	public static final Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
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

	/**
	 * Twenty-one public static final contexts, numbered like the namespace maps above, each
	 * readable by any class without an instance.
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

}
