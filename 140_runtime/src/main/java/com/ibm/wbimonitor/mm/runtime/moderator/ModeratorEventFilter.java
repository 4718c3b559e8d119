/*
 * Holds the fixed data a moderator event filter uses for one monitor model: XPath expressions and
 * two event codes for picking transfer events out of event documents, shared XPath compilers,
 * namespace maps and XPath contexts, and per-context padding flags. Each XPath begins at a
 * cbe:CommonBaseEvents root and walks down to one text node inside each event's wbi:event element.
 * The class adds no methods and inherits its behaviour from the base filter of the same simple
 * name.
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
	  public static final String COPYRIGHT= "(C) Copyright Sample Vendor 2005, 2006.";
  	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.moderator.ModeratorEventFilter";
  	/**
  	 * Because a resource bundle name is given, messages logged here are looked up as keys in that
  	 * bundle; java.util.logging throws if the bundle is missing or if the logger already exists
  	 * with a different bundle.
  	 */
  	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME,"com.ibm.wbimonitor.server.common.runtimeMessages");

  	//XPath expressions and event codes used to recognize transfer events.

    private static final String TRANSFER_EVENTS_EVENT_CODE_XPATH= "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()";
    /**
     * Kept as a String rather than a number, so it can be compared directly with the text the
     * event-code XPath selects.
     */
    private static final String TRANSFER_SOURCE_EVENT_CODE = "42080";
    private static final String TRANSFER_TARGET_EVENT_CODE = "42079";
    /**
     * Unlike the other paths, this one reads from eventHeaderData rather than eventPointData.
     */
    private static final String TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()";
    private static final String TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()";
    /**
     * Reads the local counter, which is a separate node from the progress counter read by the path
     * above.
     */
    private static final String TRANSFER_EVENTS_LOCAL_COUNTER_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()";
    private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()";
    private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";
    /**
     * Reads migrateToValidFrom, which is a different node from the processTemplateValidFrom read
     * for every transfer event.
     */
    private static final String SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()";
    private static final String SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";

    /**
     * Static and not final, so one compiler is shared by all instances of this class, and the
     * field stays null until something assigns it.
     */
    private static XPathCompiler xpathCompiler1;
    private static XPathCompiler xpathCompiler2;
    //Namespace mappings; all but the first are assigned during static initialization.
    public static final Map <String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
	/**
	 * A blank static final, so Java requires it to be assigned exactly once during class
	 * initialization.
	 */
	public static final Map <String, URI> namespaceDeclarations2;
	public static final Map <String, URI> namespaceDeclarations3;
	public static final Map <String, URI> namespaceDeclarations4;
	public static final Map <String, URI> namespaceDeclarations5;
	public static final Map <String, URI> namespaceDeclarations6;
	public static final Map <String, URI> namespaceDeclarations7;
	public static final Map <String, URI> namespaceDeclarations8;
	public static final Map <String, URI> namespaceDeclarations9;
	public static final Map <String, URI> namespaceDeclarations10;
	public static final Map <String, URI> namespaceDeclarations11;
	public static final Map <String, URI> namespaceDeclarations12;
	public static final Map <String, URI> namespaceDeclarations13;
	public static final Map <String, URI> namespaceDeclarations14;
	public static final Map <String, URI> namespaceDeclarations15;
	public static final Map <String, URI> namespaceDeclarations16;
	public static final Map <String, URI> namespaceDeclarations17;
	public static final Map <String, URI> namespaceDeclarations18;
	public static final Map <String, URI> namespaceDeclarations19;
	public static final Map <String, URI> namespaceDeclarations20;
	public static final Map <String, URI> namespaceDeclarations21;

    // Pre-defined XPath and namespace contexts for use with XPath expressions over events.
    public static final XPathAndNamespaceContext xpathAndNamespaceContext1;
    /**
     * Also a blank static final, so each context is fixed once the class has been initialized.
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

	//Whether each monitoring or KPI context needs padding.
	private final boolean NEEDS_PADDING_MC_PRODUCTDATAEXCHANGEMODULEMODULE 				= false;
	private final boolean NEEDS_PADDING_MC_SENDPRODUCTDATAPROCESSBPEL 							= false;
	private final boolean NEEDS_PADDING_MC_RECEIVEMODIFIEDPRODUCTDATAPROCESS 				= false;
	/**
	 * Only the KPI context is marked true. All four flags are instance fields with constant
	 * values, so every filter instance holds the same settings.
	 */
	private final boolean NEEDS_PADDING_KC_PRODUCT_DATA_EXCHANGE_KPI_CONTEXT 				= true;

}
