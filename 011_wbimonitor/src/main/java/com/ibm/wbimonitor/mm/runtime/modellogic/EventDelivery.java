/*
 * Holds the per-model state that an event-delivery bean builds on: a logger, a monitoring model
 * instance for each thread, a persistence manager created on first use, and two precompiled sets
 * of XPath expressions over cbe-namespaced event XML. Class loading runs the static blocks from
 * top to bottom. Each namespace map is filled just before the XPathAndNamespaceContext that wraps
 * it is built, then all twenty-eight contexts go to one XPathCompiler and a separate pair of paths
 * goes to another. If either compiler fails to build, the error is logged and its getter returns
 * null instead of failing the class load. The protected getters only hand out this shared state;
 * no event is read or routed in this class.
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
 * Binds EventDeliveryBase to one monitoring model. Every static field below is shared by all bean
 * instances loaded from the same class loader, while the monitoring model instance is kept per
 * thread.
 */
public class EventDelivery extends EventDeliveryBase {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
    /**
     * Used both to look up the logger and as the source-class argument of the SEVERE records
     * written from the static blocks below.
     */
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.runtime.modellogic.EventDeliveryBase"; //$NON-NLS-1$
    /**
     * Created with the runtime-messages resource bundle. It must be set before the static blocks
     * use it, and textual order guarantees this because it is declared above all of them.
     */
    private final static Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");    

    /**
     * Fixed serialization version for this class; changing it makes earlier serialized forms
     * incompatible.
     */
    public final static long serialVersionUID = 610;
    
    /**
     * Adds no setup of its own: all creation work is left to the base class, and any
     * CreateException it throws passes straight through.
     */
    @Override
    public void ejbCreate() throws CreateException {
        super.ejbCreate();
    }
    
    /**
     * Shared by every instance and written only inside the class lock in
     * getFragmentEntryPersistenceManager; read it through that method so the lock also covers the
     * read.
     */
    private static FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;
    
    /**
     * Supplies the class-wide logger, so code reached through this instance logs under this
     * model's name and message bundle.
     */
    protected Logger getLogger() {
        return LOGGER;
    }

    /**
     * Returns the same string the logger was created with, so it can serve as the source-class
     * argument of logp, as the static blocks here use it.
     */
    protected String getLoggerName() {
        return LOGGER_NAME;
    }
    
    // Thread local holding the monitoring model instance of the current thread
    private static final ThreadLocal<MonitoringModel> tlMM = new ThreadLocal<MonitoringModel>();
	/**
	 * Assigned only by the first compile block below. It is declared above that block and without
	 * an initializer, so nothing resets it after the block runs. It stays null if compilation
	 * failed.
	 */
	private static XPathCompiler xpathCompiler;

    /**
     * Get the monitoring model instance of the current thread, creating it on
     * first use.
     * 
     * @return The model instance for the current thread.
     */
    protected MonitoringModel getMonitoringModel() {
        // No locking is needed because each thread sees only its own slot, so two threads never
        // share or race on one instance.
        MonitoringModel result = tlMM.get();
        if (result == null) {
            // Instantiates the fully qualified model class, a different class from the imported
            // MonitoringModel, which it must be assignable to. It is stored so that later calls on
            // this thread reuse it.
            result = new com.ibm.wbimonitor.MonitoringModel();
            tlMM.set(result);
        }
        // The instance stays bound to this thread for every later call, so any state it keeps
        // carries over between events handled on the same thread.
        return result;
    }

	/**
	 * Filled by the static block just below. It must be populated before xpathAndNamespaceContext1
	 * is built from it, which the top-to-bottom order of static initialization ensures.
	 */
	public static final Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
	static {
    	// The URI constructor declares URISyntaxException, so each put sits in its own try. A
    	// failure would leave only that one prefix missing from the map while the other entries
    	// are still added.
    	try {
    		namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Selects the globalInstanceId attribute of the first CommonBaseEvent only; the [1] predicate
	 * keeps the result to one event even when the document holds several. The last argument is the
	 * same label string passed to every context in this class.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext1
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                  new NamespaceContextImpl(namespaceDeclarations1), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations2 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * extensionName attribute of the first CommonBaseEvent only.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext2
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
                  new NamespaceContextImpl(namespaceDeclarations2), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations3 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * creationTime attribute of the first event. Compare context 13, which omits [1] and so
	 * matches creationTime on every event in the document.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext3
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                  new NamespaceContextImpl(namespaceDeclarations3), "HealthcarePayer 2008-07-30T12:05:02Z");
	/**
	 * Three-prefix map (bpc, cbe, wbi), needed because the path crosses the event envelope, the
	 * wbi event wrapper and bpc point data. Maps 5 through 11, 16, 20 and 28 repeat these same
	 * three entries.
	 */
	public static final Map<String, URI> namespaceDeclarations4 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations4.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations4.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Text of bpc:BPCEventCode under eventPointData. With no [1] on CommonBaseEvent, this can
	 * match in every event of the document.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext4
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
                  new NamespaceContextImpl(namespaceDeclarations4), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations5 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations5.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations5.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Text of wbi:ECSCurrentID in the event header. Context 14 has the same expression with a map
	 * that has no bpc entry.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext5
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                  new NamespaceContextImpl(namespaceDeclarations5), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations6 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations6.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations6.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations6.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Text of bpc:eventProgressCounter in the point data of each event.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext6
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                  new NamespaceContextImpl(namespaceDeclarations6), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations7 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations7.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations7.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations7.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Text of bpc:eventLocalCounter in the point data of each event.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext7
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                  new NamespaceContextImpl(namespaceDeclarations7), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations8 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations8.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations8.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations8.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Text of bpc:processTemplateValidFrom in the point data.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext8
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                  new NamespaceContextImpl(namespaceDeclarations8), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations9 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations9.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations9.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations9.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Text of bpc:processTemplateName in the point data.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext9
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                  new NamespaceContextImpl(namespaceDeclarations9), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations10 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations10.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations10.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations10.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Text of bpc:migrateToValidFrom in the point data.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext10
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()",
                  new NamespaceContextImpl(namespaceDeclarations10), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations11 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations11.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations11.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations11.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Same expression and same three prefixes as context 9; both are still added to the compile
	 * list as separate entries.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext11
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                  new NamespaceContextImpl(namespaceDeclarations11), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations12 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations12.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Text of wbi:ECSParentID in the event header; only cbe and wbi are declared because no bpc
	 * step appears.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext12
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                  new NamespaceContextImpl(namespaceDeclarations12), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations13 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations13.put("", new URI(""));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * creationTime on every CommonBaseEvent rather than only the first. The time-based list below
	 * compiles the same expression again.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext13
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime",
                  new NamespaceContextImpl(namespaceDeclarations13), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations14 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations14.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Text of wbi:ECSCurrentID in the header, using only the two prefixes its steps need.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext14
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                  new NamespaceContextImpl(namespaceDeclarations14), "HealthcarePayer 2008-07-30T12:05:02Z");
	/**
	 * The sca prefix maps to a URI that ends in ':Component'. Namespace names are compared as
	 * whole strings, so event elements must carry exactly this string to match.
	 */
	public static final Map<String, URI> namespaceDeclarations15 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations15.put("sca", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations15.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Text of sca:TARGET_METHOD in the point data.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext15
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/sca:TARGET_METHOD/text()",
                  new NamespaceContextImpl(namespaceDeclarations15), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations16 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations16.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations16.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Text of wbi:eventNature in the point data. Contexts 18 and 23 use the same expression with
	 * different prefix maps.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext16
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                  new NamespaceContextImpl(namespaceDeclarations16), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations17 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Text of the values child of the first event's extendedDataElements whose name attribute is
	 * 'BusinessSituationName'; the predicate picks that one element out of any siblings.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext17
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='BusinessSituationName']/cbe:values/text()",
                  new NamespaceContextImpl(namespaceDeclarations17), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations18 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations18.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Same eventNature expression as context 16, with a map that has only cbe and wbi.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext18
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                  new NamespaceContextImpl(namespaceDeclarations18), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations19 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations19.put("", new URI(""));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations19.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Goes into the application-data content whose wbi:name is 'BenefitEligibilityResponse', then
	 * follows the unprefixed PatientDetails and patientId steps below wbi:value.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext19
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='BenefitEligibilityResponse']/wbi:value/PatientDetails/patientId/text()",
                  new NamespaceContextImpl(namespaceDeclarations19), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations20 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations20.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations20.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Text of bpc:bpelId in the point data.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext20
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                  new NamespaceContextImpl(namespaceDeclarations20), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations21 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations21.put("", new URI(""));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * globalInstanceId on every CommonBaseEvent, unlike context 1, which reads only the first.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext21
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@globalInstanceId",
                  new NamespaceContextImpl(namespaceDeclarations21), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations22 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations22.put("sca", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations22.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations22.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Text of sca:TARGET_COMPONENT in the point data.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext22
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/sca:TARGET_COMPONENT/text()",
                  new NamespaceContextImpl(namespaceDeclarations22), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations23 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations23.put("sca", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations23.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations23.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Third entry for the eventNature expression, this time with a map that has an sca entry its
	 * steps do not use.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext23
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                  new NamespaceContextImpl(namespaceDeclarations23), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations24 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations24.put("", new URI(""));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations24.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations24.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * lastName under the value of the content named 'PatientDetails'; context 27 reads firstName
	 * from the same element.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext24
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PatientDetails']/wbi:value/lastName/text()",
                  new NamespaceContextImpl(namespaceDeclarations24), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations25 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations25.put("", new URI(""));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations25.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations25.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Text of the data element inside the value of the content named 'ediFile'.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext25
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ediFile']/wbi:value/data/text()",
                  new NamespaceContextImpl(namespaceDeclarations25), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations26 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations26.put("sca", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations26.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations26.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Text of sca:TARGET_INTERFACE in the point data.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext26
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/sca:TARGET_INTERFACE/text()",
                  new NamespaceContextImpl(namespaceDeclarations26), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations27 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations27.put("", new URI(""));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations27.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations27.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * firstName under the value of the content named 'PatientDetails'.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext27
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PatientDetails']/wbi:value/firstName/text()",
                  new NamespaceContextImpl(namespaceDeclarations27), "HealthcarePayer 2008-07-30T12:05:02Z");
	public static final Map<String, URI> namespaceDeclarations28 = new HashMap<String, URI>();
	static {
    	try {
    		namespaceDeclarations28.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations28.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
    	try {
    		namespaceDeclarations28.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    	} catch (Exception e) {
    	    // This should not be possible
    	}
	}
	/**
	 * Text of bpc:branchBpelId in the point data; this is the last context added to the main
	 * compile list.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext28
	     = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:branchBpelId/text()",
                  new NamespaceContextImpl(namespaceDeclarations28), "HealthcarePayer 2008-07-30T12:05:02Z");
	static {
		// This block must stay below all twenty-eight context fields. Static initializers run top
		// to bottom, so a context field declared after this block would still be null when it is
		// added here.
		List<XPathAndNamespaceContext> xpathsCompiled
		  = new ArrayList<XPathAndNamespaceContext>();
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
		xpathsCompiled.add(xpathAndNamespaceContext26);
		xpathsCompiled.add(xpathAndNamespaceContext27);
		xpathsCompiled.add(xpathAndNamespaceContext28);
		// Any exception from the compiler is caught here instead of leaving the static
		// initializer. Otherwise class initialization would fail and every later use of
		// EventDelivery would throw.
		try {
			xpathCompiler = new XPathCompiler(xpathsCompiled);
		} catch (Exception e) {
		    // Catch the error so that at least getXPathCompiler can
		    // return null
		    final Logger logger = LOGGER;
		    final String className = LOGGER_NAME;
		    final String methodName = "static initializer"; // Can't use current method name in an initializer
		    // Builds one string holding every path's toString() for the log message, each followed
		    // by '; '.
		    String allPaths = "";
		    for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled) {
		        allPaths += xpathAndNC.toString() + "; ";
		    }
		    // Drops the trailing '; '. For example, 'a; b; ' (length 6) becomes substring(0, 4),
		    // which is 'a; b'. With 28 entries the string always has at least 56 characters, so
		    // the index is never negative.
		    allPaths = allPaths.substring(0, allPaths.length() - 2);
	        // Checking isLoggable first skips the message concatenation and the logp call when
	        // SEVERE is switched off.
	        if (logger.isLoggable(Level.SEVERE)) {
	            logger.logp(Level.SEVERE, className, methodName, 
	                "Error compiling XPaths " + allPaths + ": "
		            + e.getLocalizedMessage());
	        }
	        
		}
	}
    protected XPathCompiler getXPathCompiler() {
        return xpathCompiler;
    }

	/**
	 * A second compiler, separate from xpathCompiler, holding only the two paths added in the
	 * block below. It stays null if that build failed.
	 */
	private static XPathCompiler xpathCompilerForTimeBased;
	/**
	 * One map shared by both contexts built below, unlike the main list, where each context gets
	 * its own map.
	 */
	public static final Map<String, URI> namespaceDeclarationsTimeCheckEvent
	  = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarationsTimeCheckEvent.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		    // This should not be possible
		}
	}
	static {
		// Built and guarded on its own, so a failure to compile one list leaves the other compiler
		// usable.
		List<XPathAndNamespaceContext> xpathsCompiledForTimeBased
		  = new ArrayList<XPathAndNamespaceContext>();
		// extensionName on every CommonBaseEvent, unlike context 2, which reads only the first.
		xpathsCompiledForTimeBased.add(
		    new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName",
		        new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent), "HealthcarePayer 2008-07-30T12:05:02Z"));
		// creationTime on every event; this is the same expression as context 13 in the main list.
		xpathsCompiledForTimeBased.add(
		    new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime",
		        new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent), "HealthcarePayer 2008-07-30T12:05:02Z"));
		try {
			// Caught for the same reason as the main compile: an exception here would otherwise
			// fail initialization of the whole class.
			xpathCompilerForTimeBased = new XPathCompiler(xpathsCompiledForTimeBased);
		} catch (Exception e) {
		    // Catch the error so that at least getXPathCompilerForTimeBased
		    // can return null
		    final Logger logger = LOGGER;
		    final String className = LOGGER_NAME;
		    final String methodName = "static initializer"; // Can't use current method name in an initializer
		    String allPathsForTimeBased = "";
		    for (XPathAndNamespaceContext xpathAndNC : xpathsCompiledForTimeBased) {
		        allPathsForTimeBased += xpathAndNC.toString() + "; ";
		    }
		    // This list always has exactly two entries, so 'x; y; ' loses its final two characters
		    // and becomes 'x; y'.
		    allPathsForTimeBased = allPathsForTimeBased.substring(0, allPathsForTimeBased.length() - 2);
	        if (logger.isLoggable(Level.SEVERE)) {
	            logger.logp(Level.SEVERE, className, methodName, 
	                "Error compiling XPaths " + allPathsForTimeBased + ": "
		            + e.getLocalizedMessage());
	        }
	        
		}
	}
    /**
     * Returns null when the time-based compile block logged an error, so callers must handle a
     * null compiler.
     */
    protected XPathCompiler getXPathCompilerForTimeBased() {
        return xpathCompilerForTimeBased;
    }

    /**
     * Creates the class-wide persistence manager on first use. modelVersionInfo is read only by
     * the call that creates the manager; later calls return the cached one whatever argument they
     * pass.
     */
    protected FragmentEntryPersistenceManager getFragmentEntryPersistenceManager(ModelVersionInfo modelVersionInfo) throws NamingException {
        // Locking on the class object, the same monitor a static synchronized method would use,
        // makes the null check and the creation one step, so concurrent first calls build only one
        // manager.
        synchronized (EventDelivery.class) {
            if (fragmentEntryPersistenceManager == null) {
                // If the factory returns null, the field stays null and the next call tries again.
                // A NamingException from the factory propagates and also leaves the field unset.
                fragmentEntryPersistenceManager = FragmentEntryPersistenceManagerFactory.create(null, modelVersionInfo, "HEALTHCAREPAYER");
            }
            // Returning inside the lock hands the caller the value written under the same monitor,
            // so it always sees the reference that was set.
            return fragmentEntryPersistenceManager;
        }
    }
}
