/*
 * Builds, once when the class loads, a fixed set of XPath expressions that read values out of
 * CommonBaseEvents XML, and compiles them into two shared compilers. All the work is in the static
 * initializer, in a strict order. First the twenty-one prefix-to-URI maps are filled. Each map is
 * then wrapped in a NamespaceContextImpl and paired with one XPath string, giving the twenty-one
 * contexts, which are gathered into a list of nineteen and a list of all twenty-one, each handed
 * to its own XPathCompiler. A bad URI only drops one prefix, and a compiler that fails to build is
 * logged at SEVERE and left null; neither failure is rethrown.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Moderator event filter holding the XPaths, with their namespace contexts,
 * that are read from incoming events, and the compilers built from them.
 */
public class ModeratorEventFilter extends 
								  com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
	/**
	 * Declared above the static block, and static initializers run in textual order, so the logger
	 * already exists when the compiler catch blocks below use it; those catch blocks are its only
	 * use in this class.
	 */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.moderator.ModeratorEventFilter", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Holds the compiler built from the nineteen-entry list; it is assigned only in the static
	 * block and stays null if the XPathCompiler constructor threw.
	 */
	private static XPathCompiler xpathCompiler1;
	/**
	 * Holds the compiler built from the list of all twenty-one contexts; like the first, it is
	 * null if its constructor threw.
	 */
	private static XPathCompiler xpathCompiler2;
	
	/**
	 * Unlike maps 2 to 21 this one is created at its declaration; because that initializer runs
	 * before the static block, the map already exists when the first put below executes. Keys are
	 * the prefixes written in the XPath strings and values are their namespace URIs.
	 */
	public static final Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
	/**
	 * Maps 2 to 21 are final with no initializer, so Java requires the static block to assign each
	 * exactly once; the try blocks wrap only the put calls and never the assignment, which keeps
	 * that definite-assignment rule satisfied.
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
	/**
	 * Context N pairs one XPath string with a NamespaceContextImpl over map N, so each prefix in
	 * XPath N has to be a key of map N; for example context 4 uses cbe, wbi and bpc, and all three
	 * are put into map 4. Every context also receives the same third label string.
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
	
	static{
		//----------Namespaces statements
		//globalInstanceId Namespaces
		try{
			// The URI constructor throws the checked URISyntaxException, so every put has its own
			// try; if one URI failed to parse, only that prefix would be missing from the map and
			// the following puts would still run.
			namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		//extensionName Namespaces
		namespaceDeclarations2 = new HashMap<String,URI>();
		try{
			namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		//creationTime Namespaces
		namespaceDeclarations3 = new HashMap<String,URI>();
		try{
			namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		//bpcEventCode Namespaces
		namespaceDeclarations4 = new HashMap<String,URI>();
		try{
			// Map 4 is the first to need bpc, because its XPath ends in bpc:BPCEventCode; maps 1
			// to 3 only walk cbe elements and attributes and so hold just cbe.
			namespaceDeclarations4.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e){}
		try{
			namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		try{
			namespaceDeclarations4.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e){}
		//ecsCurrentId Namespaces
		namespaceDeclarations5 = new HashMap<String,URI>();
		try{
			// Map 5 carries bpc as well, although its XPath reads wbi:ECSCurrentID and names no
			// bpc element; map 14 pairs the same XPath with only cbe and wbi.
			namespaceDeclarations5.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e){}
		try{
			namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		try{
			namespaceDeclarations5.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e){}
		//eventProgressCounter Namespaces
		namespaceDeclarations6 = new HashMap<String,URI>();
		try{
			namespaceDeclarations6.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e){}
		try{
			namespaceDeclarations6.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		try{
			namespaceDeclarations6.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e){}
		//eventLocalCounter Namespaces
		namespaceDeclarations7 = new HashMap<String,URI>();
		try{
			namespaceDeclarations7.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e){}
		try{
			namespaceDeclarations7.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		try{
			namespaceDeclarations7.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e){}
		//processTemplateValidFrom Namespaces
		namespaceDeclarations8 = new HashMap<String,URI>();
		try{
			namespaceDeclarations8.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e){}
		try{
			namespaceDeclarations8.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		try{
			namespaceDeclarations8.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e){}
		//processTemplateName Namespaces
		namespaceDeclarations9 = new HashMap<String,URI>();
		// Maps 9 and 11 have the same three entries and are paired with the same
		// processTemplateName XPath, so contexts 9 and 11 are separate objects built from equal
		// inputs.
		try{
			namespaceDeclarations9.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e){}
		try{
			namespaceDeclarations9.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		try{
			namespaceDeclarations9.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e){}
		//migrateToValidFrom Namespaces
		namespaceDeclarations10 = new HashMap<String,URI>();
		try{
			namespaceDeclarations10.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e){}
		try{
			namespaceDeclarations10.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		try{
			namespaceDeclarations10.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e){}
		//processTemplateName Namespaces
		namespaceDeclarations11 = new HashMap<String,URI>();
		try{
			namespaceDeclarations11.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e){}
		try{
			namespaceDeclarations11.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		try{
			namespaceDeclarations11.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e){}
		//bpelId Namespaces
		namespaceDeclarations12 = new HashMap<String,URI>();
		try{
			namespaceDeclarations12.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e){}
		try{
			namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		try{
			namespaceDeclarations12.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e){}
		//ecsParentId Namespaces
		namespaceDeclarations13 = new HashMap<String,URI>();
		// Maps 13 to 15 hold no bpc entry; their XPaths only pass through wbi:eventHeaderData and
		// never name a bpc element.
		try{
			namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		try{
			namespaceDeclarations13.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e){}
		//ecsCurrentId Namespaces
		namespaceDeclarations14 = new HashMap<String,URI>();
		try{
			namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		try{
			namespaceDeclarations14.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e){}
		//wbiSessionId Namespaces
		namespaceDeclarations15 = new HashMap<String,URI>();
		try{
			namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		try{
			namespaceDeclarations15.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e){}
		//eventNature Namespaces
		namespaceDeclarations16 = new HashMap<String,URI>();
		try{
			namespaceDeclarations16.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}catch(Exception e){}
		try{
			namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		try{
			namespaceDeclarations16.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e){}
		//eventNature Namespaces
		namespaceDeclarations17 = new HashMap<String,URI>();
		// Map 17 serves the same eventNature XPath as map 16 but without bpc; that XPath names
		// only cbe and wbi elements, so the extra bpc entry in map 16 is not one it needs.
		try{
			namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		try{
			namespaceDeclarations17.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e){}
		//additionalInfo Namespaces
		namespaceDeclarations18 = new HashMap<String,URI>();
		try{
			namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		try{
			namespaceDeclarations18.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e){}
		//eventNature Namespaces (human task)
		namespaceDeclarations19 = new HashMap<String,URI>();
		try{
			// Map 19 has htm in place of bpc for yet another copy of the eventNature XPath, which
			// itself names no htm element; the only XPath that does is context 21 with
			// htm:taskTemplateName.
			namespaceDeclarations19.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}catch(Exception e){}
		try{
			namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		try{
			namespaceDeclarations19.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e){}
		//decision Namespaces
		namespaceDeclarations20 = new HashMap<String,URI>();
		try{
			// This is the only map given an entry under an empty prefix, and XPath 20 is the only
			// expression with a step, decision, that carries no prefix.
			namespaceDeclarations20.put("", new URI(""));
		}catch(Exception e){}
		try{
			namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		try{
			namespaceDeclarations20.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e){}
		//taskTemplate Namespaces
		namespaceDeclarations21 = new HashMap<String,URI>();
		try{
			namespaceDeclarations21.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}catch(Exception e){}
		try{
			namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}catch(Exception e){}
		try{
			namespaceDeclarations21.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}catch(Exception e){}
		//---------Contexts statements
		//globalInstanceId Context
		xpathAndNamespaceContext1 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", new NamespaceContextImpl(namespaceDeclarations1), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//extensionName Context
		xpathAndNamespaceContext2 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", new NamespaceContextImpl(namespaceDeclarations2), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//creationTime Context
		xpathAndNamespaceContext3 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", new NamespaceContextImpl(namespaceDeclarations3), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//bpcEventCode Context
		xpathAndNamespaceContext4 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", new NamespaceContextImpl(namespaceDeclarations4), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//ecsCurrentId Context
		xpathAndNamespaceContext5 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations5), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//eventProgressCounter Context
		xpathAndNamespaceContext6 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", new NamespaceContextImpl(namespaceDeclarations6), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//eventLocalCounter Context
		xpathAndNamespaceContext7 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", new NamespaceContextImpl(namespaceDeclarations7), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//processTemplateValidFrom Context
		xpathAndNamespaceContext8 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations8), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//processTemplateName Context
		xpathAndNamespaceContext9 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations9), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//migrateToValidFrom Context
		xpathAndNamespaceContext10 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations10), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//processTemplateName Context
		xpathAndNamespaceContext11 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations11), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//bpelId Context
		xpathAndNamespaceContext12 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", new NamespaceContextImpl(namespaceDeclarations12), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//ecsParentId Context
		xpathAndNamespaceContext13 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", new NamespaceContextImpl(namespaceDeclarations13), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//ecsCurrentId Context
		xpathAndNamespaceContext14 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations14), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//wbiSessionId Context
		xpathAndNamespaceContext15 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", new NamespaceContextImpl(namespaceDeclarations15), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//eventNature Context
		xpathAndNamespaceContext16 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations16), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//eventNature Context
		xpathAndNamespaceContext17 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations17), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//additionalInfo Context
		xpathAndNamespaceContext18 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='AdditionalInfo']/wbi:value", new NamespaceContextImpl(namespaceDeclarations18), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//eventNature Context (human task)
		xpathAndNamespaceContext19 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations19), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//decision Context
		xpathAndNamespaceContext20 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/decision/text()", new NamespaceContextImpl(namespaceDeclarations20), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//taskTemplate Context
		xpathAndNamespaceContext21 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations21), "ProductDataExchangeMModel 2009-10-27T20:11:13Z");
		//---------Compilers creation---------
		//XPaths for the first compiler (all except additionalInfo and decision)
		List<XPathAndNamespaceContext> firstXPathList = new ArrayList<XPathAndNamespaceContext>();
		//XPaths for the second compiler (all of them)
		List<XPathAndNamespaceContext> secondXPathList = new ArrayList<XPathAndNamespaceContext>();	
		// The two add calls for each context are interleaved so both lists keep ascending context
		// order. Because contexts 18 and 20 are skipped in the first list, positions drift apart
		// after index 16: first list index 17 holds context 19 and index 18 holds context 21,
		// while second list index 17 holds context 18.
		secondXPathList.add(xpathAndNamespaceContext1);
		firstXPathList.add(xpathAndNamespaceContext1);
		secondXPathList.add(xpathAndNamespaceContext2);
		firstXPathList.add(xpathAndNamespaceContext2);
		secondXPathList.add(xpathAndNamespaceContext3);
		firstXPathList.add(xpathAndNamespaceContext3);
		secondXPathList.add(xpathAndNamespaceContext4);
		firstXPathList.add(xpathAndNamespaceContext4);
		secondXPathList.add(xpathAndNamespaceContext5);
		firstXPathList.add(xpathAndNamespaceContext5);
		secondXPathList.add(xpathAndNamespaceContext6);
		firstXPathList.add(xpathAndNamespaceContext6);
		secondXPathList.add(xpathAndNamespaceContext7);
		firstXPathList.add(xpathAndNamespaceContext7);
		secondXPathList.add(xpathAndNamespaceContext8);
		firstXPathList.add(xpathAndNamespaceContext8);
		secondXPathList.add(xpathAndNamespaceContext9);
		firstXPathList.add(xpathAndNamespaceContext9);
		secondXPathList.add(xpathAndNamespaceContext10);
		firstXPathList.add(xpathAndNamespaceContext10);
		secondXPathList.add(xpathAndNamespaceContext11);
		firstXPathList.add(xpathAndNamespaceContext11);
		secondXPathList.add(xpathAndNamespaceContext12);
		firstXPathList.add(xpathAndNamespaceContext12);
		secondXPathList.add(xpathAndNamespaceContext13);
		firstXPathList.add(xpathAndNamespaceContext13);
		secondXPathList.add(xpathAndNamespaceContext14);
		firstXPathList.add(xpathAndNamespaceContext14);
		secondXPathList.add(xpathAndNamespaceContext15);
		firstXPathList.add(xpathAndNamespaceContext15);
		secondXPathList.add(xpathAndNamespaceContext16);
		firstXPathList.add(xpathAndNamespaceContext16);
		secondXPathList.add(xpathAndNamespaceContext17);
		firstXPathList.add(xpathAndNamespaceContext17);
		// Context 18, the AdditionalInfo value, goes into the second list only.
		secondXPathList.add(xpathAndNamespaceContext18);
		secondXPathList.add(xpathAndNamespaceContext19);
		firstXPathList.add(xpathAndNamespaceContext19);
		// Context 20, the decision value, also goes into the second list only, so the second list
		// ends up with 21 entries against 19 in the first.
		secondXPathList.add(xpathAndNamespaceContext20);
		secondXPathList.add(xpathAndNamespaceContext21);
		firstXPathList.add(xpathAndNamespaceContext21);
		//First Compiler
		XPathCompiler compiler1 = null;
		try{
			// Any Exception from the constructor is caught below, leaving compiler1 null; nothing
			// is rethrown, so class loading still completes.
			compiler1 = new XPathCompiler(firstXPathList);
		}catch(Exception e){
			//Build a representation of all the XPaths in this exception.
			String allPaths = "";
			// Each entry contributes its toString plus "; ". For two contexts A and B the loop
			// gives "A; B; ", and cutting the last two characters gives "A; B". Since every entry
			// adds at least two characters, the cut never goes below zero for this non-empty list.
			for (XPathAndNamespaceContext xpathAndNC: firstXPathList){
				allPaths += xpathAndNC.toString() + "; ";
			}
			//Remove the last ; and space from the representation.
			allPaths = allPaths.substring(0, allPaths.length()-2);

			// The level check skips the string concatenation and the logp call when SEVERE output
			// is filtered out; the joined path string has already been built above either way.
			if(LOGGER.isLoggable(WsLevel.SEVERE)){
				// logp takes explicit source class and method names, and "static initializer" is
				// given since there is no enclosing method. Only the exception's localized message
				// is appended, and the exception object is not passed, so no stack trace is
				// logged.
				LOGGER.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.moderator.ModeratorEventFilter", "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());					
			}
		}
		// Assigned after the try/catch so the field gets exactly one value: the built compiler, or
		// null if construction failed.
		xpathCompiler1 = compiler1;
		//Second Compiler
		XPathCompiler compiler2 = null;
		try{
			// Same handling as the first compiler, over the full list of twenty-one contexts; a
			// failure here does not affect xpathCompiler1.
			compiler2 = new XPathCompiler(secondXPathList);
		}catch(Exception e){
			//Build a representation of all the XPaths in this exception.
			String allPaths = "";
			// Same joining and trimming as for the first list; with 21 entries the string is never
			// shorter than the two characters removed.
			for (XPathAndNamespaceContext xpathAndNC: secondXPathList){
				allPaths += xpathAndNC.toString() + "; ";
			}
			//Remove the last ; and space from the representation.
			allPaths = allPaths.substring(0, allPaths.length()-2);

			if(LOGGER.isLoggable(WsLevel.SEVERE)){
				// Logs under the same class and method names as the first failure, so the two
				// cases are distinguished only by the list of paths in the message.
				LOGGER.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.moderator.ModeratorEventFilter", "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());					
			}
		}
		// After this both compiler fields have their final values. Either may be null, since no
		// exception escapes these catch blocks.
		xpathCompiler2 = compiler2;
	}
}
