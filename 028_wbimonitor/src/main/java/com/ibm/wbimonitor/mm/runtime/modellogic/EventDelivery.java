/*
 * Supplies the model-specific parts of an event-delivery bean: a logger, one monitoring model per
 * thread, two sets of compiled XPath expressions over CommonBaseEvent batches, and one persistence
 * manager shared by the whole class. Class loading does most of the work, because Java runs static
 * initializers in textual order. First the namespace maps are filled, then the numbered XPath
 * contexts are built from them, then both XPathCompiler instances are compiled. Nothing is
 * rethrown on failure, so a compiler can stay null. Instances only reach this shared state through
 * protected accessors, and the persistence manager is created lazily under the class lock on first
 * request.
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
 * Apart from the per-thread model, every field here is static, so all bean instances share one set
 * of namespace maps, XPath contexts, compilers and persistence manager; the instance methods only
 * return that shared state.
 */
public class EventDelivery extends EventDeliveryBase  {

    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2005, 2006.";
    /**
     * This name serves both as the logger's name and as the source class passed to logp in the
     * static blocks below, so both failure messages carry this name.
     */
    private static final String LOGGER_NAME = 
    	"com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.runtime.modellogic." 
    	+ "EventDeliveryBase";
    /**
     * The logger uses the runtime message resource bundle. It is declared above every static block
     * that logs, so it is already assigned when their failure branches call it during class
     * loading.
     */
    private static final Logger LOGGER = 
		Logger.getLogger(LOGGER_NAME, 
						     "com.ibm.wbimonitor.server.common.runtimeMessages");
    
	/**
	 * Adds no state of its own; all construction work happens in the superclass, since this
	 * class's data is static.
	 */
	public EventDelivery() {
		super();
	}

	/**
	 * Delegates unchanged to the superclass; a CreateException thrown there propagates to the
	 * container.
	 */
	public void ejbCreate() throws CreateException{
        super.ejbCreate();
	}

	public static final long serialVersionUID = 610L;
	/**
	 * One manager is shared by every instance and thread. It stays null until the first call to
	 * getFragmentEntryPersistenceManager, and is read and written only while holding the
	 * EventDelivery.class lock.
	 */
	private static FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;

  	/**
  	 * Returns the class-wide logger, so every instance logs through the same object.
  	 */
  	@Override
  	protected Logger getLogger() {
  		return LOGGER;
  	}
  	
  	/**
  	 * Returns the same constant that named LOGGER, which keeps the name and the logger consistent.
  	 */
  	@Override
  	protected String getLoggerName() {
  		return LOGGER_NAME;
  	}
	// Thread local variable containing each thread's MonitoringModel
	private static final ThreadLocal<MonitoringModel> tlMM = 
		new ThreadLocal<MonitoringModel>();
	/**
	 * Assigned only by the static block that compiles the 25 contexts. It has no initializer, so
	 * nothing resets the value that block stores. It stays null if compilation throws.
	 */
	private static XPathCompiler xpathCompiler;
  	
	/**
     * Get MonitoringModel instance for the current thread
     */
    protected MonitoringModel getMonitoringModel() {
    	// ThreadLocal.get returns only the value stored by the current thread, so threads never
    	// see each other's model and no locking is needed.
    	MonitoringModel result = tlMM.get();
    	// The value is null on a thread's first call, or whenever that thread has not stored a
    	// model yet.
    	if (result == null) {
    			// The fully qualified name is required here because the simple name
    			// MonitoringModel refers to the imported server.modellogic type, which this class
    			// is assigned to.
    			result = new com.ibm.wbimonitor.MonitoringModel();
    			// Storing the new model means later calls on the same thread return this same
    			// instance instead of creating another.
    			tlMM.set(result);
    	}
  		return result;
    }

	/**
	 * Each numbered map backs only the XPath context with the same number, apart from the
	 * time-based pair further down, which shares its own map. The static block below fills the
	 * maps before the contexts are built.
	 */
	public static final Map<String,URI> namespaceDeclarations1 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations2 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations3 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations4 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations5 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations6 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations7 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations8 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations9 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations10 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations11 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations12 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations13 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations14 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations15 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations16 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations17 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations18 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations19 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations20 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations21 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations22 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations23 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations24 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations25 = new HashMap<String,URI>();

	static {
		// Each put has its own try block, so if one URI constructor throws, only that prefix is
		// missing and the following puts still run. The exception is discarded without logging.
		try {
			 namespaceDeclarations1.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations2.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations3.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		// Maps 4 to 11, 18 and 19 each get the bpc, cbe and wbi prefixes, because paths 4 to 11
		// and path 18 go through bpc: elements under wbi:eventPointData.
		try {
			namespaceDeclarations4.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations4.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations4.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations5.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations5.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations5.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations6.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations6.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations6.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations7.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations7.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations7.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations8.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations8.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations8.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations9.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations9.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations9.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations10.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations10.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations10.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations11.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations11.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations11.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		// Map 12 needs only cbe and wbi, since path 12 reads wbi:ECSParentID from the event header
		// data.
		try {
			namespaceDeclarations12.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations12.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations13.put("",new URI(""));
		} catch (Exception e) { }
		try {
			namespaceDeclarations13.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations13.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		// Maps 14, 17 and 20 add bo0 and profile, because their paths enter bo0:TXLifeResponse and
		// then profile:OLifE inside the performFinancialPlanningResponse content.
		try {
			namespaceDeclarations14.put("bo0",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations14.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations14.put("profile",new URI("http://www.irionline.org/stp/order/2009-1/PROFILE"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations14.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations15.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations15.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations16.put("",new URI(""));
		} catch (Exception e) { }
		try {
			namespaceDeclarations16.put("bo0",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations16.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		// Maps 16 and 21 to 25 use disclosure instead of profile, matching paths that go through
		// disclosure:OLifE in the order-entry, product and suitability responses.
		try {
			namespaceDeclarations16.put("disclosure",new URI("http://www.irionline.org/stp/order/2009-1/DISCLOSURE"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations16.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations17.put("",new URI(""));
		} catch (Exception e) { }
		try {
			namespaceDeclarations17.put("bo0",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations17.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations17.put("profile",new URI("http://www.irionline.org/stp/order/2009-1/PROFILE"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations17.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations18.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations18.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations18.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations19.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations19.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations19.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations20.put("bo0",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations20.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations20.put("profile",new URI("http://www.irionline.org/stp/order/2009-1/PROFILE"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations20.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations21.put("bo0",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations21.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations21.put("disclosure",new URI("http://www.irionline.org/stp/order/2009-1/DISCLOSURE"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations21.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations22.put("",new URI(""));
		} catch (Exception e) { }
		try {
			namespaceDeclarations22.put("bo0",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations22.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations22.put("disclosure",new URI("http://www.irionline.org/stp/order/2009-1/DISCLOSURE"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations22.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations23.put("",new URI(""));
		} catch (Exception e) { }
		try {
			namespaceDeclarations23.put("bo0",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations23.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations23.put("disclosure",new URI("http://www.irionline.org/stp/order/2009-1/DISCLOSURE"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations23.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations24.put("bo0",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations24.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations24.put("disclosure",new URI("http://www.irionline.org/stp/order/2009-1/DISCLOSURE"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations24.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations25.put("bo0",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations25.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations25.put("disclosure",new URI("http://www.irionline.org/stp/order/2009-1/DISCLOSURE"));
		} catch (Exception e) { }
		try {
			namespaceDeclarations25.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) { }
   	}
    /**
     * Each context bundles a path string, a NamespaceContextImpl over the map with the same
     * number, and a constant label. These fields are declared below the filling block, so the maps
     * already hold their prefixes when the contexts are constructed. Declared above it, they would
     * receive maps that were still empty at construction time.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext1 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
		new NamespaceContextImpl(namespaceDeclarations1),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    /**
     * Paths 1 to 3 select attributes of only the first CommonBaseEvent through [1]; the
     * element-based paths further down have no such index.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext2 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
		new NamespaceContextImpl(namespaceDeclarations2),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext3 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
		new NamespaceContextImpl(namespaceDeclarations3),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    /**
     * Paths 4 to 12, 15, 18 and 19 take element text from the event point data or event header
     * data of any CommonBaseEvent in the batch.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext4 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
		new NamespaceContextImpl(namespaceDeclarations4),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext5 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
		new NamespaceContextImpl(namespaceDeclarations5),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext6 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
		new NamespaceContextImpl(namespaceDeclarations6),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext7 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
		new NamespaceContextImpl(namespaceDeclarations7),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext8 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
		new NamespaceContextImpl(namespaceDeclarations8),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext9 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
		new NamespaceContextImpl(namespaceDeclarations9),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext10 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()",
		new NamespaceContextImpl(namespaceDeclarations10),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    /**
     * The path string here is the same as in context 9. The two are still separate objects, each
     * with its own map, and each is added to the compiled list at its own position.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext11 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
		new NamespaceContextImpl(namespaceDeclarations11),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext12 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
		new NamespaceContextImpl(namespaceDeclarations12),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext13 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='searchCustomerResponse']/wbi:value/ClientInfo/CustomerId/text()",
		new NamespaceContextImpl(namespaceDeclarations13),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    /**
     * Indexes such as TXLifeResponse[1] and Party[1] narrow the result to the first matching
     * element at each level, so only the first party's last name is selected even if the response
     * lists several parties.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext14 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='performFinancialPlanningResponse']/wbi:value/bo0:TXLifeResponse[1]/profile:OLifE/profile:Party[1]/profile:Person/profile:LastName/text()",
		new NamespaceContextImpl(namespaceDeclarations14),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext15 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
		new NamespaceContextImpl(namespaceDeclarations15),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext16 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productSelectionandOrderEntryResponse']/wbi:value/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:FormInstance[1]/InsuredAmount/text()",
		new NamespaceContextImpl(namespaceDeclarations16),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext17 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='performFinancialPlanningResponse']/wbi:value/bo0:TXLifeResponse[1]/profile:OLifE/profile:Party[1]/profile:Address[1]/State/text()",
		new NamespaceContextImpl(namespaceDeclarations17),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext18 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
		new NamespaceContextImpl(namespaceDeclarations18),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext19 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
		new NamespaceContextImpl(namespaceDeclarations19),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext20 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='performFinancialPlanningResponse']/wbi:value/bo0:TXLifeResponse[1]/profile:OLifE/profile:Party[1]/profile:Person/profile:FirstName/text()",
		new NamespaceContextImpl(namespaceDeclarations20),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext21 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='presentProductsResponse']/wbi:value/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:Holding[1]/disclosure:Policy/disclosure:PlanName/text()",
		new NamespaceContextImpl(namespaceDeclarations21),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext22 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productSelectionandOrderEntryResponse']/wbi:value/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:FormInstance[1]/Owner/SoldLocation/text()",
		new NamespaceContextImpl(namespaceDeclarations22),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext23 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productSelectionandOrderEntryResponse']/wbi:value/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:FormInstance[1]/PremiumAmount/text()",
		new NamespaceContextImpl(namespaceDeclarations23),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext24 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productSelectionandOrderEntryResponse']/wbi:value/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:Holding[1]/disclosure:AccountDesignation/text()",
		new NamespaceContextImpl(namespaceDeclarations24),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext25 = new XPathAndNamespaceContext(
     	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='suitabilityReviewandApprovalResponse']/wbi:value/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:Holding[1]/disclosure:HoldingStatus/text()",
		new NamespaceContextImpl(namespaceDeclarations25),
		"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
	static {
		// Create the compiled XPath
		List<XPathAndNamespaceContext> xpathsCompiled =
			new ArrayList<XPathAndNamespaceContext>();
		// The contexts are added in the order of their numbers, 1 to 25, and this list order is
		// what XPathCompiler receives.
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
		xpathsCompiled.add(xpathAndNamespaceContext22);
		xpathsCompiled.add(xpathAndNamespaceContext23);
		xpathsCompiled.add(xpathAndNamespaceContext24);
		xpathsCompiled.add(xpathAndNamespaceContext25);
		// Compilation happens once, at class load, and the resulting compiler is shared by every
		// instance and thread through getXPathCompiler.
		try {
			xpathCompiler = new XPathCompiler(xpathsCompiled);
		} catch (Exception e) {
			// Compose a message containing all of the paths
			String allPaths = "";
			// The failure message lists every context through its toString, so a log reader can
			// see the whole batch that failed to compile.
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled) {
				allPaths = allPaths + xpathAndNC.toString() + "; ";
			}
			// Removes the trailing separator. For example, "A; B; " has length 6, and substring(0,
			// 4) gives "A; B". The list always holds 25 entries here, so the string is never
			// shorter than the two characters removed.
			allPaths = allPaths.substring(0,allPaths.length()-2);
			// The exception is only logged, at SEVERE when that level is enabled, and never
			// rethrown. Class loading therefore completes with xpathCompiler still null.
			if (LOGGER.isLoggable(Level.SEVERE)) {
				LOGGER.logp(
					Level.SEVERE,
					LOGGER_NAME,
					"static initializer",
					"Error compiling XPaths " + allPaths + ": "
						+ e.getLocalizedMessage());
			}
		}
	}

	/**
	 * Returns the shared compiler from class load, or null if compiling the 25 contexts threw.
	 */
	protected XPathCompiler getXPathCompiler() {
		return xpathCompiler;
	}


    /**
     * A separate compiler for the two time-based paths. It has no initializer, so the static block
     * below is the only thing that sets it, and it stays null if that compilation throws.
     */
    private static XPathCompiler xpathCompilerForTimeBased;

	/**
	 * Unlike the numbered maps, this one map is shared by both time-based contexts built below.
	 */
	public static final Map<String,URI> namespaceDeclarationsTimeCheckEvent = new HashMap<String,URI>();

	static {
		// The same per-entry try pattern applies: a failing URI leaves the map without cbe. This
		// block comes textually before the one that builds the contexts, so the map is filled
		// first.
		try {
			 namespaceDeclarationsTimeCheckEvent.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) { }
    }
	static {
		// Create the compiled XPath
		List<XPathAndNamespaceContext> xpathsCompiledForTimeBased =
			new ArrayList<XPathAndNamespaceContext>();
		// This path omits the [1] used by contexts 2 and 3, so it can match the extensionName of
		// every CommonBaseEvent in the batch rather than only the first.
		xpathsCompiledForTimeBased.add(
			new XPathAndNamespaceContext(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName",
					new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
					"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z"));
		// The creationTime path likewise has no index. It uses the same shared map and the same
		// label as the extensionName path.
		xpathsCompiledForTimeBased.add(
			new XPathAndNamespaceContext(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime",
					new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
					"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z"));

		// Failure handling matches the main compiler: the paths are logged and no exception is
		// rethrown.
		try {
			xpathCompilerForTimeBased = new XPathCompiler(xpathsCompiledForTimeBased);
		} catch (Exception e) {
			// Compose a message containing all of the paths
			String allPathsForTimeBased = "";
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiledForTimeBased) {
				allPathsForTimeBased = allPathsForTimeBased + xpathAndNC.toString() + "; ";
			}
			// The list always holds two entries, so the trailing "; " is always present to remove.
			// For example, "X; Y; " becomes "X; Y".
			allPathsForTimeBased = allPathsForTimeBased.substring(0,allPathsForTimeBased.length()-2);
			if (LOGGER.isLoggable(Level.SEVERE)) {
				LOGGER.logp(
					Level.SEVERE,
					LOGGER_NAME,
					"static initializer",
					"Error compiling XPaths " + allPathsForTimeBased + ": "
						+ e.getLocalizedMessage());
			}
		}
	}

	/**
	 * Returns the time-based compiler, or null if its static compilation threw.
	 */
	protected XPathCompiler getXPathCompilerForTimeBased() {
		return xpathCompilerForTimeBased;
	}

    /**
     * Creates the shared manager lazily on first request, so the factory is never called during
     * class loading.
     */
    protected FragmentEntryPersistenceManager getFragmentEntryPersistenceManager(ModelVersionInfo modelVersionInfo)
        throws NamingException {
    	// The class lock lets only one thread run the null check and the creation at a time, so
    	// concurrent first calls create a single manager. The lock also makes the stored reference
    	// visible to the threads that call later.
    	synchronized (EventDelivery.class) {
    		if (fragmentEntryPersistenceManager == null) {
    			// Only the first call's modelVersionInfo ever reaches the factory. Later calls
    			// return the cached manager and ignore their argument. A NamingException from the
    			// factory propagates, leaves the field null, and the next call tries again.
    			fragmentEntryPersistenceManager = FragmentEntryPersistenceManagerFactory.create(
	            null, modelVersionInfo, "VARIABLEANNUITYNEWBUSNSSMM");
    		}
    		// The return is inside the synchronized block, so the reference is read under the same
    		// lock that guarded its write.
    		return fragmentEntryPersistenceManager;
    	}
    }
}
