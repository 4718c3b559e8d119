/*
 * Supplies what the EventDeliveryBase bean needs from one monitoring model: a logger, a
 * MonitoringModel for each thread, two precompiled XPath sets that read values out of cbe event
 * XML, and a fragment persistence manager built on first use. All the XPath state is static and is
 * set up once, when the class is initialised. Twenty-one prefix maps are filled, each is wrapped
 * with its path into an XPathAndNamespaceContext, and the whole list goes to one XPathCompiler. A
 * second compiler holds two more paths. The protected getters only hand out these shared objects,
 * so every instance and thread sees the same compilers.
 */
package com.ibm.wbimonitor.mm.runtime.modellogic;

import com.ibm.wbimonitor.server.common.interfaces.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.server.common.interfaces.ModelVersionInfo;
import com.ibm.wbimonitor.server.modellogic.EventDeliveryBase;
import com.ibm.wbimonitor.server.modellogic.MonitoringModel;
import com.ibm.wbimonitor.server.moderator.persistence.FragmentEntryPersistenceManagerFactory;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 * Each getter returns state kept in static or thread-local fields, so an instance of this class
 * holds no data of its own, and any number of instances share the same compilers and persistence
 * manager.
 */
public class EventDelivery extends EventDeliveryBase {
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2005, 2006.";
	public static final long serialVersionUID = 610;
	/**
	 * Shared by every instance and thread; it is written only inside
	 * getFragmentEntryPersistenceManager while the EventDelivery.class lock is held, and is read
	 * there under the same lock.
	 */
	private static FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;
	
	/**
	 * Used both to look up the logger and as the source-class argument to logp, so records from
	 * the static initializer and the name getLoggerName returns are the same.
	 */
	@SuppressWarnings("hiding")
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.IncidentProblemManagementMM.20091109201710.runtime.modellogic.EventDeliveryBase";
	/**
	 * Messages are resolved through the named resource bundle; static fields initialise in textual
	 * order, so this logger exists before the static initializer below can log an XPath compile
	 * failure.
	 */
	@SuppressWarnings("hiding")
	private static final Logger LOGGER =
			Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
			
	/**
	 * Holds a separate MonitoringModel for each thread, so getMonitoringModel never hands the same
	 * instance to two threads, and a thread that makes many calls gets the same object each time.
	 */
	private static final ThreadLocal<MonitoringModel> tlMM = new ThreadLocal<MonitoringModel>();
	
	/**
	 * Adds nothing to the base class's creation step; it passes straight through to
	 * super.ejbCreate and lets any CreateException propagate.
	 */
	@Override
	public void ejbCreate() throws CreateException {
		super.ejbCreate();
	}

	// one monitoring model per thread, created on first use
	protected MonitoringModel getMonitoringModel() {
		// A null here means this thread has not asked before, so the first call creates the model
		// and later calls on the same thread return that object.
		MonitoringModel result = tlMM.get();
		if (result == null) {
			// Fully qualified because it shares a simple name with the imported MonitoringModel
			// used as the return type; it must be a subtype of that type for the assignment to
			// compile.
			result = new com.ibm.wbimonitor.MonitoringModel();
			// Stored before returning, so the next call on this thread finds it and does not
			// create another.
			tlMM.set(result);
		}
		return result;
	}

	
	/**
	 * Returns the single static logger, the same object for every instance.
	 */
	protected Logger getLogger() {
		return LOGGER;
	}
	
	/**
	 * Returns the same string the logger was created with.
	 */
	protected String getLoggerName() {
		return LOGGER_NAME;
	}
	
	/**
	 * Prefix-to-URI maps, one per XPath context with the same number: map N backs
	 * xpathAndNamespaceContextN. The static initializer fills them before any context is built.
	 * Each holds every prefix its path uses and sometimes more; map 5 holds bpc, for example,
	 * though path 5 uses only cbe and wbi.
	 */
	public static final Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations2 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations3 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations4 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations5 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations6 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations7 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations8 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations9 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations10 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations11 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations12 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations13 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations14 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations15 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations16 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations17 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations18 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations19 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations20 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations21 = new HashMap<String, URI>();
	/**
	 * Each pairs one XPath string with its namespace map and a third string that is the same for
	 * all twenty-one. They are blank finals, so each must be assigned exactly once in the static
	 * initializer, and javac rejects the class if one is left unassigned.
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
	/**
	 * Built from all twenty-one contexts. It stays null if construction throws, and
	 * getXPathCompiler then returns null.
	 */
	private static XPathCompiler xpathCompiler;
	/**
	 * Built from two paths read against namespaceDeclarationsTimeCheckEvent. It follows the same
	 * null rule as xpathCompiler.
	 */
	private static XPathCompiler xpathCompilerForTimeBased; 
	/**
	 * Holds only the cbe prefix, which is the only prefix the two time-based paths use. Both of
	 * their contexts are built over this one map.
	 */
	public static final Map<String, URI> namespaceDeclarationsTimeCheckEvent = new HashMap<String, URI>();
	// Constructing the XPathAndNamespaceContexts
	static {
		// Each put has its own try because the URI constructor declares the checked
		// URISyntaxException. The catch swallows it, so the initializer goes on to the next entry.
		try { namespaceDeclarations1
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations2
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations3
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		// Maps 4 through 12, 16 and 20 receive all three prefixes, bpc, cbe and wbi; maps 1 to 3
		// receive only cbe.
		try { namespaceDeclarations4
			.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations4
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations4
			.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations5
			.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations5
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations5
			.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations6
			.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations6
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations6
			.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations7
			.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations7
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations7
			.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations8
			.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations8
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations8
			.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations9
			.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations9
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations9
			.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations10
			.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations10
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations10
			.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations11
			.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations11
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations11
			.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations12
			.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations12
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations12
			.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations13
			.put("", new java.net.URI(""));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations13
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations13
			.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { // can't happen }
		} 
		// Maps 14, 15 and 19 hold only cbe and wbi, which matches paths that have no bpc step.
		try { namespaceDeclarations14
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations14
			.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations15
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations15
			.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations16
			.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations16
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations16
			.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations17
			.put("", new java.net.URI(""));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations17
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations17
			.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations18
			.put("", new java.net.URI(""));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations18
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations18
			.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations19
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations19
			.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations20
			.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations20
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations20
			.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations21
			.put("", new java.net.URI(""));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations21
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		try { namespaceDeclarations21
			.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { // can't happen }
		} 
		// Contexts 1 to 3 use the [1] predicate to read attributes of the first CommonBaseEvent
		// only. The later paths have no index and match every CommonBaseEvent child.
		xpathAndNamespaceContext1 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
										 new NamespaceContextImpl(namespaceDeclarations1),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		xpathAndNamespaceContext2 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
										 new NamespaceContextImpl(namespaceDeclarations2),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		xpathAndNamespaceContext3 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
										 new NamespaceContextImpl(namespaceDeclarations3),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		// This path has bpc, wbi and cbe steps, so map 4 needs all three prefixes.
		xpathAndNamespaceContext4 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
										 new NamespaceContextImpl(namespaceDeclarations4),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		// Context 5 has the same path as context 14, each with its own map. Context 9 is repeated
		// in 11, and 16 in 19, in the same way, so editing one path of a pair leaves the other
		// unchanged.
		xpathAndNamespaceContext5 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
										 new NamespaceContextImpl(namespaceDeclarations5),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		xpathAndNamespaceContext6 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
										 new NamespaceContextImpl(namespaceDeclarations6),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		xpathAndNamespaceContext7 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
										 new NamespaceContextImpl(namespaceDeclarations7),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		xpathAndNamespaceContext8 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
										 new NamespaceContextImpl(namespaceDeclarations8),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		xpathAndNamespaceContext9 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
										 new NamespaceContextImpl(namespaceDeclarations9),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		xpathAndNamespaceContext10 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()",
										 new NamespaceContextImpl(namespaceDeclarations10),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		xpathAndNamespaceContext11 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
										 new NamespaceContextImpl(namespaceDeclarations11),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		xpathAndNamespaceContext12 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
										 new NamespaceContextImpl(namespaceDeclarations12),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		// The steps after wbi:value have no prefix, and ResourceOrderItem[1] picks the first such
		// child of each matching value element.
		xpathAndNamespaceContext13 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='resourceOrder']/wbi:value/ResourceOrderItem[1]/Resource/Status/text()",
										 new NamespaceContextImpl(namespaceDeclarations13),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		xpathAndNamespaceContext14 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
										 new NamespaceContextImpl(namespaceDeclarations14),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		xpathAndNamespaceContext15 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
										 new NamespaceContextImpl(namespaceDeclarations15),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		xpathAndNamespaceContext16 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
										 new NamespaceContextImpl(namespaceDeclarations16),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		// The content element is chosen by its wbi:name attribute being trouble_ticket. Contexts
		// 18 and 21 read other fields under a content element with that same name.
		xpathAndNamespaceContext17 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='trouble_ticket']/wbi:value/Specification/Id/text()",
										 new NamespaceContextImpl(namespaceDeclarations17),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		xpathAndNamespaceContext18 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='trouble_ticket']/wbi:value/Id/text()",
										 new NamespaceContextImpl(namespaceDeclarations18),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		xpathAndNamespaceContext19 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
										 new NamespaceContextImpl(namespaceDeclarations19),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		xpathAndNamespaceContext20 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()",
										 new NamespaceContextImpl(namespaceDeclarations20),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		xpathAndNamespaceContext21 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='trouble_ticket']/wbi:value/InteractionStatus/text()",
										 new NamespaceContextImpl(namespaceDeclarations21),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z");
		// The list is filled in order 1 to 21 and passed whole to the compiler. To add a context,
		// declare its field and map, fill the map, build the context above and add it here.
		List<XPathAndNamespaceContext> xpathsCompiled = new ArrayList<XPathAndNamespaceContext>();
		xpathsCompiled.add(xpathAndNamespaceContext1);
		xpathsCompiled.add(xpathAndNamespaceContext2);
		xpathsCompiled.add(xpathAndNamespaceContext3);
		xpathsCompiled.add(xpathAndNamespaceContext4);
		xpathsCompiled.add(xpathAndNamespaceContext5);
		xpathsCompiled.add(xpathAndNamespaceContext6);
		xpathsCompiled.add(xpathAndNamespaceContext7);
		xpathsCompiled.add(xpathAndNamespaceContext8);
		xpathsCompiled.add(xpathAndNamespaceContext9);
		xpathsCompiled.add(xpathAndNamespaceContext10);
		xpathsCompiled.add(xpathAndNamespaceContext11);
		xpathsCompiled.add(xpathAndNamespaceContext12);
		xpathsCompiled.add(xpathAndNamespaceContext13);
		xpathsCompiled.add(xpathAndNamespaceContext14);
		xpathsCompiled.add(xpathAndNamespaceContext15);
		xpathsCompiled.add(xpathAndNamespaceContext16);
		xpathsCompiled.add(xpathAndNamespaceContext17);
		xpathsCompiled.add(xpathAndNamespaceContext18);
		xpathsCompiled.add(xpathAndNamespaceContext19);
		xpathsCompiled.add(xpathAndNamespaceContext20);
		xpathsCompiled.add(xpathAndNamespaceContext21);
		// Construction is wrapped so that any exception is logged instead of leaving the static
		// initializer. An escaping exception would fail class initialisation and leave the class
		// unusable.
		try {
			xpathCompiler = new XPathCompiler(xpathsCompiled);
		
		} 
		catch (Exception e) {
			// The message lists every path. The loop appends each context's toString followed by
			// "; ", so two contexts A and B give "A; B; ", and cutting the last two characters
			// leaves "A; B".
			String allPaths = "";
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled) {
				allPaths += (xpathAndNC.toString() + "; ");
			}

			// The list always holds twenty-one entries at this point, so the string is longer than
			// two characters when it is cut.
			allPaths = allPaths.substring(0, allPaths.length() - 2); // get rid of final "; "
			// The joined string is already built by now; this check only skips building and
			// sending the log message when SEVERE is disabled.
			if (LOGGER.isLoggable(Level.SEVERE)) {
				// Logged under this class's logger name with "static initializer" as the source
				// method. Only the exception's localized message is appended, after a colon.
				LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer",
					new StringBuilder("Error compiling XPaths ").append(allPaths).append(": ").append(e
					.getLocalizedMessage()).toString());
			}
		}
		// Filled after the main compiler is built and before the two time-based contexts that read
		// it.
		try { namespaceDeclarationsTimeCheckEvent
			.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { // can't happen }
		} 
		// Holds the two paths for xpathCompilerForTimeBased. Contexts 2 and 3 read the same
		// attributes from the first CommonBaseEvent only, but these paths have no [1] and match
		// every one.
		List<XPathAndNamespaceContext> xpathsCompiledForTimeBased = new ArrayList<XPathAndNamespaceContext>();
		xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName",
										 new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z"));
		xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime",
										 new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
										 "IncidentProblemManagementMM 2009-11-09T20:17:10Z"));
		// Failures are handled the same way as for the main compiler: xpathCompilerForTimeBased
		// stays null and the initializer still completes.
		try {
			xpathCompilerForTimeBased = new XPathCompiler(xpathsCompiledForTimeBased);
		} catch (Exception e) {
			String allPathsForTimeBased = "";
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiledForTimeBased) {
				allPathsForTimeBased += (xpathAndNC.toString() + "; ");
			}

			allPathsForTimeBased = allPathsForTimeBased.substring(0, allPathsForTimeBased.length() - 2); // get rid of final "; "
			if (LOGGER.isLoggable(Level.SEVERE)) {
				LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer",
					new StringBuilder("Error compiling XPaths ").append(allPathsForTimeBased).append(": ").append(e
					.getLocalizedMessage()).toString());
			}
		}
	}

	/**
	 * Returns the shared compiler for the twenty-one contexts, or null if building it failed
	 * during class initialisation. No compiling happens on this call.
	 */
	protected XPathCompiler getXPathCompiler() {
	return xpathCompiler;
	}
	/**
	 * Returns the shared two-path compiler, which is null in the same case as getXPathCompiler.
	 */
	protected XPathCompiler getXPathCompilerForTimeBased() {
		return xpathCompilerForTimeBased;
		}

	
	// created on first use and shared by all instances
	protected FragmentEntryPersistenceManager getFragmentEntryPersistenceManager(ModelVersionInfo modelVersionInfo) throws NamingException {
		// Locking on the class object makes first-time creation one at a time across all instances
		// and threads, so the factory runs again only if an earlier call threw.
		synchronized (EventDelivery.class) {
			// Only the first successful call's modelVersionInfo reaches the factory. Later calls
			// get the cached manager whatever argument they pass.
			if(fragmentEntryPersistenceManager == null){
				 // If create throws NamingException, the exception propagates, the lock is
				 // released and the field stays null, so the next call tries again.
				 fragmentEntryPersistenceManager = FragmentEntryPersistenceManagerFactory.create(
						 null,
						 modelVersionInfo,
						 "INCIDENTPROBLEMMANAGEMNTMM");
			}
			// Read inside the lock, so a thread that enters after creation sees the fully assigned
			// field.
			return fragmentEntryPersistenceManager;
		}
	}

	
}
