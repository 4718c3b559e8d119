/*
 * Supplies the model-specific pieces behind this event-delivery bean, exposed through protected
 * getters: a per-thread MonitoringModel, a logger, two precompiled XPath sets and a persistence
 * manager created on first request. When the class loads, its static fields and blocks run in the
 * order they appear. First the prefix-to-namespace maps are filled. Then each
 * XPathAndNamespaceContext wraps one expression with a context built over its numbered map.
 * Finally the 25 contexts go to one XPathCompiler and two attribute paths to a second. The
 * compilers, maps and persistence manager are static and so shared by every instance, while the
 * model object is held separately for each thread.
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
 * This class represents the inbound end of the monitoring model.
 * <p>
 * This class swaps in a subclass of MonitoringModel with the methods for this monitoring model.
 * 
 * Other methods implement the inbound end of the model.
 */
public class EventDelivery extends EventDeliveryBase {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
    /** Logger name */
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.runtime.modellogic.EventDeliveryBase";
    /** Logger for tracing */
    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
    /** serial version uid */
    public static final long serialVersionUID = 610L;
    
    /**
     * Public no-argument constructor that only calls the superclass constructor. The EJB container
     * creates bean instances through such a constructor, so it has to stay public and
     * parameterless.
     */
    public EventDelivery() {
        super();
    }
    
    /**
     * EJB creation callback, invoked by the container after construction. It adds nothing to the
     * superclass setup, and a CreateException thrown there passes up to the container unchanged.
     */
    public void ejbCreate() throws CreateException {
        super.ejbCreate();
    }
    
    /**
     * One persistence manager for all instances and threads of this class. It stays null until
     * getFragmentEntryPersistenceManager first succeeds, and it is only read or written while
     * holding the lock on EventDelivery.class.
     */
    private static FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;
    
    /**
     * Hands out the single static logger, so every instance logs under LOGGER_NAME with messages
     * resolved from the runtime message bundle the logger was created with.
     */
    protected Logger getLogger() {
        return LOGGER;
    }
    
    /**
     * Returns the same string the logger was created with. The static initializers also pass
     * LOGGER_NAME as the source class in their logp calls, so log records name one consistent
     * source.
     */
    protected String getLoggerName() {
        return LOGGER_NAME;
    }

    /**
     * Cache of the thread-local MonitoringModel instance so we don't have to make a new one
     * on every method invocation:
     */
    private static final ThreadLocal<MonitoringModel> monitoringModelThreadLocal = 
        new ThreadLocal<MonitoringModel>();

    /** XPath compiler */
    private static XPathCompiler xpathCompiler;

    /**
     * Getter method for the monitoring model.
     * <p>
     * This method is used by methods in the base class that need to access properties in the monitoring model.
     * 
     * @return This thread's instance of MonitoringModel, or if there is none on this thread, a new one.
     */
    protected MonitoringModel getMonitoringModel() {
        // ThreadLocal.get returns null the first time a given thread asks, because this
        // ThreadLocal is built without an initial value.
        MonitoringModel result = monitoringModelThreadLocal.get();
        if (result == null) {
            // The fully qualified class here is a different type from the imported
            // MonitoringModel, and because it is assigned to that type it must be a subtype of it.
            // Each thread builds its own instance once and then reuses it. A thread never sees
            // another thread's model, so no locking is needed, and the instance lives as long as
            // its thread does.
            result = new com.ibm.wbimonitor.MonitoringModel();
            monitoringModelThreadLocal.set(result);
        }
        return result;
    }

    /**
     * Each numbered map holds the prefix bindings for the XPath context with the same number
     * further down. The map has to be filled before that context is built. The textual order
     * guarantees this, because Java runs static initializers top to bottom.
     */
    public static final Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
    static {
        try {
            // If the URI constructor throws, the empty catch drops that one binding and class
            // loading carries on.
            namespaceDeclarations1.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        
    }
    /**
     * Same single cbe binding as map 1, kept as a separate HashMap so that
     * xpathAndNamespaceContext2 gets a context over its own map.
     */
    public static final Map<String, URI> namespaceDeclarations2 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations2.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        
    }
    /**
     * Again only cbe, which is the sole prefix the creationTime path of xpathAndNamespaceContext3
     * uses.
     */
    public static final Map<String, URI> namespaceDeclarations3 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations3.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        
    }
    /**
     * Binds bpc, cbe and wbi, the three prefixes in the event-point path of
     * xpathAndNamespaceContext4. Maps 5 through 11, 16, 17, 19 and 24 hold this same set of three
     * prefixes.
     */
    public static final Map<String, URI> namespaceDeclarations4 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations4.put("bpc",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            
        } catch (Exception e) { }
        // Each put has its own try block. A failure while building one URI therefore leaves the
        // other prefixes of the same map bound.
        try {
            namespaceDeclarations4.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations4.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    /**
     * Map 5 also binds bpc, even though its header path, ECSCurrentID, only uses the cbe and wbi
     * prefixes.
     */
    public static final Map<String, URI> namespaceDeclarations5 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations5.put("bpc",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations5.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations5.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    /**
     * Maps 6 through 11 each feed one bpc event-point field: the progress counter, local counter,
     * template valid-from, template name, migrate-to valid-from and template name again.
     */
    public static final Map<String, URI> namespaceDeclarations6 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations6.put("bpc",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations6.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations6.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    public static final Map<String, URI> namespaceDeclarations7 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations7.put("bpc",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations7.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations7.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    public static final Map<String, URI> namespaceDeclarations8 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations8.put("bpc",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations8.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations8.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    public static final Map<String, URI> namespaceDeclarations9 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations9.put("bpc",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations9.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations9.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    public static final Map<String, URI> namespaceDeclarations10 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations10.put("bpc",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations10.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations10.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    public static final Map<String, URI> namespaceDeclarations11 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations11.put("bpc",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations11.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations11.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    /**
     * Only cbe and wbi are bound, which covers the ECSParentID header path of
     * xpathAndNamespaceContext12. Maps 14 and 21 carry the same two prefixes.
     */
    public static final Map<String, URI> namespaceDeclarations12 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations12.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations12.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    /**
     * Adds bo4 alongside cbe and wbi for the application-data path of xpathAndNamespaceContext13.
     */
    public static final Map<String, URI> namespaceDeclarations13 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations13.put("",
                            new URI(""));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations13.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations13.put("bo4",
                            new URI("http://www.openapplications.org/oagis/9/ecm"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations13.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    public static final Map<String, URI> namespaceDeclarations14 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations14.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations14.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    /**
     * Binds cbe, bo4 and wbi for the container Organization path of xpathAndNamespaceContext15.
     * Map 25 holds the same three prefixes for the Person path.
     */
    public static final Map<String, URI> namespaceDeclarations15 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations15.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations15.put("bo4",
                            new URI("http://www.openapplications.org/oagis/9/ecm"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations15.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    /**
     * bpc, cbe and wbi again, this time for the bpelId path of xpathAndNamespaceContext16.
     */
    public static final Map<String, URI> namespaceDeclarations16 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations16.put("bpc",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations16.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations16.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    public static final Map<String, URI> namespaceDeclarations17 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations17.put("bpc",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations17.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations17.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    /**
     * Binds bo7 in place of bo4, for the EcrId container paths. Maps 20, 22 and 23 repeat this set
     * of cbe, bo7 and wbi.
     */
    public static final Map<String, URI> namespaceDeclarations18 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations18.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations18.put("bo7",
                            new URI("http://www.openapplications.org/oagis/9/ecr"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations18.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    /**
     * bpc, cbe and wbi for the state path of xpathAndNamespaceContext19.
     */
    public static final Map<String, URI> namespaceDeclarations19 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations19.put("bpc",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations19.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations19.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    /**
     * cbe, bo7 and wbi for the EcrId Header Name path of xpathAndNamespaceContext20.
     */
    public static final Map<String, URI> namespaceDeclarations20 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations20.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations20.put("bo7",
                            new URI("http://www.openapplications.org/oagis/9/ecr"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations20.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    /**
     * Only cbe and wbi, because the serviceStatus path of xpathAndNamespaceContext21 reads a plain
     * value with no business-object prefix.
     */
    public static final Map<String, URI> namespaceDeclarations21 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations21.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations21.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    public static final Map<String, URI> namespaceDeclarations22 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations22.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations22.put("bo7",
                            new URI("http://www.openapplications.org/oagis/9/ecr"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations22.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    public static final Map<String, URI> namespaceDeclarations23 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations23.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations23.put("bo7",
                            new URI("http://www.openapplications.org/oagis/9/ecr"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations23.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    /**
     * bpc, cbe and wbi for the processInstanceExecutionState path of xpathAndNamespaceContext24.
     */
    public static final Map<String, URI> namespaceDeclarations24 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations24.put("bpc",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations24.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations24.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    /**
     * cbe, bo4 and wbi for the Person Name path of xpathAndNamespaceContext25.
     */
    public static final Map<String, URI> namespaceDeclarations25 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations25.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations25.put("bo4",
                            new URI("http://www.openapplications.org/oagis/9/ecm"));
            
        } catch (Exception e) { }
        try {
            namespaceDeclarations25.put("wbi",
                            new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
            
        } catch (Exception e) { }
        
    }
    /**
     * Each context pairs an expression with a NamespaceContextImpl over its own map and a label
     * string, which is identical for all 25 contexts. Paths 1 to 3 pick an attribute of the first
     * CommonBaseEvent only, through the [1] predicate. For a document holding two events, path 1
     * yields the first event's globalInstanceId and ignores the second one.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext1 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", new NamespaceContextImpl(namespaceDeclarations1), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext2 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", new NamespaceContextImpl(namespaceDeclarations2), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext3 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", new NamespaceContextImpl(namespaceDeclarations3), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    /**
     * From this path on there is no position predicate on CommonBaseEvent. With several events in
     * one document, such a path can match one node per event instead of just one.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext4 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", new NamespaceContextImpl(namespaceDeclarations4), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    /**
     * Reads the current ID from the event header data rather than the event point data, which is
     * why its map needs the wbi prefix.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext5 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations5), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext6 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", new NamespaceContextImpl(namespaceDeclarations6), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext7 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", new NamespaceContextImpl(namespaceDeclarations7), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext8 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations8), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext9 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations9), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext10 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations10), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    /**
     * Same expression as xpathAndNamespaceContext9, but it is a separate object with its own map,
     * so both are added to the compiler list.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext11 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations11), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext12 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", new NamespaceContextImpl(namespaceDeclarations12), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    /**
     * Picks the content element whose wbi:name attribute equals 'ecmResult', then the text of the
     * first bo4 Organization's Name. Paths 15, 18, 20, 22, 23 and 25 filter on 'container'
     * instead, and path 21 filters on 'serviceStatus'.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext13 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ecmResult']/wbi:value/ecmContainer/bo4:Organization[1]/bo4:Name/text()", new NamespaceContextImpl(namespaceDeclarations13), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    /**
     * Same expression as xpathAndNamespaceContext5, with map 14 binding only cbe and wbi.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext14 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations14), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext15 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='container']/wbi:value/bo4:Organization[1]/bo4:Name/text()", new NamespaceContextImpl(namespaceDeclarations15), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext16 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", new NamespaceContextImpl(namespaceDeclarations16), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext17 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations17), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    /**
     * Unlike its neighbours, this path ends at an element rather than at text(), so it selects the
     * CostInformation node itself. The [1] predicates keep only the first EcrId and the first
     * CostInformation under it.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext18 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='container']/wbi:value/bo7:EcrId[1]/bo7:EcrGeneralDetail/bo7:CostInformation[1]", new NamespaceContextImpl(namespaceDeclarations18), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext19 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", new NamespaceContextImpl(namespaceDeclarations19), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext20 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='container']/wbi:value/bo7:EcrId[1]/bo7:Header/bo7:Name/text()", new NamespaceContextImpl(namespaceDeclarations20), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext21 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='serviceStatus']/wbi:value/text()", new NamespaceContextImpl(namespaceDeclarations21), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    /**
     * Reads the Id text of the first EcrId in the 'container' content, using the bo7 binding from
     * map 22.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext22 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='container']/wbi:value/bo7:EcrId[1]/bo7:Id/text()", new NamespaceContextImpl(namespaceDeclarations22), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    /**
     * Takes the Description of the first EcrComment under the first EcrId. Later comments are not
     * matched because of the [1] predicate.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext23 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='container']/wbi:value/bo7:EcrId[1]/bo7:EcrComment[1]/bo7:Description/text()", new NamespaceContextImpl(namespaceDeclarations23), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext24 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()", new NamespaceContextImpl(namespaceDeclarations24), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    /**
     * Last of the 25 contexts. It takes the Name of the first bo4 Person from the 'container'
     * content.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext25 = 
            new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='container']/wbi:value/bo4:Person[1]/bo4:Name/text()", new NamespaceContextImpl(namespaceDeclarations25), 
                "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z");
    static { 
        // The list holds contexts 1 to 25 in numeric order, and the compiler receives exactly this
        // list. The block must stay after all the context fields. A static field read before its
        // own initializer has run would still be null, and that null would be added here.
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
        xpathsCompiled.add(xpathAndNamespaceContext22);
        xpathsCompiled.add(xpathAndNamespaceContext23);
        xpathsCompiled.add(xpathAndNamespaceContext24);
        xpathsCompiled.add(xpathAndNamespaceContext25);
        // Compiling inside a try keeps an exception from escaping class initialization. On failure
        // xpathCompiler keeps its default null, and getXPathCompiler then returns null.
        try {
            xpathCompiler = new XPathCompiler(xpathsCompiled);
        } catch (Exception e) {
            // Builds one log message that names every path. Each toString is followed by "; ", and
            // then the last two characters are cut off. For paths a and b this gives "a; b; " and
            // then "a; b". The list always holds 25 entries here, so the cut never runs on an
            // empty string.
            String allPaths = "";
            for(XPathAndNamespaceContext xpath : xpathsCompiled) {
                allPaths = allPaths + xpath.toString() + "; ";
            }
            // Remove last 2 ("; ")
            allPaths = allPaths.substring(0, allPaths.length() - 2);
            // The isLoggable check skips building the final message when SEVERE records are
            // filtered out. The list of paths has already been joined by this point.
            if (LOGGER.isLoggable(Level.SEVERE)) {
                LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer",
                        "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
            }
        }
    }
    /**
     * Returns the compiler built once at class load. Every instance and thread gets the same
     * object, or null if compilation failed.
     */
    protected XPathCompiler getXPathCompiler() {
        return xpathCompiler;
    }
    
    
    /**
     * Second compiler, holding only the two time-check event paths. It is assigned by the static
     * block below, which runs after namespaceDeclarationsTimeCheckEvent has been filled.
     */
    private static XPathCompiler xpathCompilerForTimeBased;
    /**
     * Binds only cbe, the single prefix both time-check paths use. Both contexts below share this
     * one map instead of getting one each.
     */
    public static final Map<String, URI> namespaceDeclarationsTimeCheckEvent = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarationsTimeCheckEvent.put("cbe",
                            new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) { }
    }
    static { 
        List<XPathAndNamespaceContext> xpathsCompiledForTimeBased = new ArrayList<XPathAndNamespaceContext>();
        // These paths lack the [1] on CommonBaseEvent that xpathAndNamespaceContext2 and 3 have.
        // For a batch of three events they can yield three extensionName values and three
        // creationTime values, not one of each.
        xpathsCompiledForTimeBased.add( new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName",
                        new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),  
                        "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z") );
        xpathsCompiledForTimeBased.add( new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime",
                        new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),  
                        "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z") );
        // Failure handling follows the main compiler: the exception is caught, and
        // xpathCompilerForTimeBased stays null.
        try {
            xpathCompilerForTimeBased = new XPathCompiler(xpathsCompiledForTimeBased);
        } catch (Exception e) {
            // Same joining and trimming as before. With exactly two paths the message reads "p1;
            // p2", because the trailing "; " is cut off.
            String allPathsForTimeBased = "";
            for(XPathAndNamespaceContext xpath : xpathsCompiledForTimeBased) {
                allPathsForTimeBased = allPathsForTimeBased + xpath.toString() + "; ";
            }
            // Remove last 2 ("; ")
            allPathsForTimeBased = allPathsForTimeBased.substring(0, allPathsForTimeBased.length() - 2);
            if (LOGGER.isLoggable(Level.SEVERE)) {
                LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer",
                        "Error compiling XPaths " + allPathsForTimeBased + ": " + e.getLocalizedMessage());
            }
        }
    }
    
    /**
     * Returns the shared time-check compiler, or null if its compilation failed when the class
     * loaded.
     */
    protected XPathCompiler getXPathCompilerForTimeBased() {
        return xpathCompilerForTimeBased;
    }
    
    /**
     * Returns the Fragment Entry Persistence Manager (FEPM) instance, creating it on first use.
     * @return FragmentEntryPersistenceManager instance (FEPM)
     */
    protected FragmentEntryPersistenceManager getFragmentEntryPersistenceManager(ModelVersionInfo modelVersionInfo) throws NamingException {  
        // Holding the class lock makes the null check and the creation one atomic step. Two
        // threads cannot both create a manager, and each caller sees the field fully assigned.
        synchronized (EventDelivery.class) {
            if (fragmentEntryPersistenceManager == null) {
                // Only the first successful call's modelVersionInfo reaches the factory, and later
                // calls return the stored manager whatever argument they pass. The factory gets
                // null as its first argument and a fixed model identifier string. A
                // NamingException from create propagates out and leaves the field null, so the
                // next call tries again.
                fragmentEntryPersistenceManager =
                        FragmentEntryPersistenceManagerFactory.create(null, modelVersionInfo, "ENGINEERINGCHANGEREQSTMMDL");
            }
            // The return stays inside the synchronized block, so the static field is read under
            // the same lock that guarded its write.
            return fragmentEntryPersistenceManager;
        }
    }

}
