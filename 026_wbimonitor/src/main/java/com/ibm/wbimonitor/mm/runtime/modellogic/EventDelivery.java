/*
 * Supplies the model-specific parts that EventDeliveryBase asks its subclasses for: a per-thread
 * monitoring model, a logger, a shared fragment-entry persistence manager, and two sets of
 * compiled XPaths. When the class loads, a static block fills twenty-nine prefix-to-namespace
 * maps. It pairs each map with one XPath that reads a value from an event document rooted at
 * cbe:CommonBaseEvents, and hands all of them to a single XPathCompiler. A second compiler gets
 * just two paths, used for time-based checks. This state is static and built once per class load,
 * so every bean instance reads the same compilers and contexts through the overriding getters, and
 * the persistence manager is created lazily under a class lock on its first request.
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
 * Concrete subclass whose overrides hand the base class the static compilers, logger and shared
 * manager built below. It declares no instance fields, so all of its state lives either in static
 * members or in the per-thread slot.
 */
public class EventDelivery extends EventDeliveryBase {
    /**
     * Container lifecycle hook run when a bean instance is created. It adds nothing beyond the
     * base class setup, because every resource this class supplies is static and already built at
     * class load.
     */
    public void ejbCreate() throws CreateException {
		//Call EventDeliveryBase ejbCreate to do the usual setup
		super.ejbCreate();
		
    }
   public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
   /**
    * Fixed serialization version, so the serialized form is matched against this value rather than
    * against one computed from the class's members.
    */
   public static final long serialVersionUID = 610L;

    /**
     * One manager shared by every instance, created lazily by getFragmentEntryPersistenceManager.
     * That method reads and writes it only inside its class-level lock, and any new access should
     * do the same.
     */
    private static FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;
    
    // one monitoring model instance per thread, created on first use
    protected MonitoringModel getMonitoringModel() {
        // ThreadLocal.get returns null the first time a given thread asks, so the test below
        // creates exactly one model per thread. Each thread then reuses its own model on every
        // later call, and since no other thread can see it, no locking is needed.
        MonitoringModel result = tlMM.get();
        if (result == null) {
            // The fully qualified name picks a class in a different package from the imported
            // MonitoringModel type it is stored as, so the two names cannot be merged into one
            // import.
            result = new com.ibm.wbimonitor.MonitoringModel();
            // Storing the new model is what lets later calls on this thread skip creation; without
            // it, each call would build a fresh model and lose whatever state the previous one
            // held.
            tlMM.set(result);
        }
        // Never null on return: the value is either the model already stored for this thread or
        // the one just created and stored.
        return result;
   }   
   
    @Override
    protected java.util.logging.Logger getLogger() {
    	// Every instance shares the one static logger, created with the runtime message bundle
    	// when the class loads.
    	return LOGGER;
    }
    
    @Override
    protected String getLoggerName() {
    	// Same text as LOGGER_NAME, so a caller that looks up a logger by this name reaches the
    	// one LOGGER holds. If one string changed without the other, log output would split across
    	// two loggers.
    	return "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.runtime.modellogic.EventDeliveryBase";
    }    
    
    protected XPathCompiler getXPathCompiler() {
       // Can be null: if compiling the twenty-nine event paths threw during class load, the catch
       // block in the static initializer logs the error and leaves this field unset.
       return xpathCompiler;
    }
    
    protected com.ibm.wbimonitor.xsp.XPathCompiler getXPathCompilerForTimeBased() {
        // Holds only the two paths that read extensionName and creationTime from any
        // cbe:CommonBaseEvent. It is null under the same failure as the main compiler.
        return xpathCompilerForTimeBased;
    }    
    
    /**
     * Returns the one manager shared by all instances, creating it on the first call. Only that
     * first call's modelVersionInfo reaches the factory; later calls return the stored instance
     * whatever argument they pass. If the factory throws NamingException, the field stays null and
     * the next call tries again.
     */
    protected FragmentEntryPersistenceManager getFragmentEntryPersistenceManager(ModelVersionInfo modelVersionInfo) throws NamingException {
    	// The lock is the class object rather than this instance, matching the static field.
    	// Otherwise separate bean instances on separate threads could each pass the null test and
    	// each build a manager.
    	synchronized (EventDelivery.class) {
    		// The field is null only until the first successful create, and testing it inside the
    		// lock limits creation to one call.
    		if (EventDelivery.fragmentEntryPersistenceManager == null) {
    			// The result is stored before the lock is released, so a second thread waiting at
    			// the lock sees a non-null field and reuses this manager.
    			EventDelivery.fragmentEntryPersistenceManager = FragmentEntryPersistenceManagerFactory.create(null, modelVersionInfo, "PROCESSCLAIM");
    		}
    		// The return happens while the lock is still held, so every caller gets the reference
    		// published by the synchronized block.
    		return EventDelivery.fragmentEntryPersistenceManager;
    	}
    }    
    
    /**
     * Per-thread slot read by getMonitoringModel. As a static field it is initialized when the
     * class loads, before any method can run, so its position after that method does not matter.
     */
    private static final ThreadLocal<MonitoringModel> tlMM = new ThreadLocal<MonitoringModel>();    
    
    	
	/**
	 * Prefix-to-namespace maps, one for each xpathAndNamespaceContext with the same number. Each
	 * map binds the prefixes its path uses: map 4 binds bpc, cbe and wbi for a path with cbe:,
	 * wbi: and bpc: steps, while map 1 binds cbe alone. These empty maps exist before the static
	 * block fills them, because Java runs static initializers in textual order.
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
	public static final Map<String,URI> namespaceDeclarations26 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations27 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations28 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations29 = new HashMap<String,URI>();
	
	
	/**
	 * Each pairs one XPath string with a namespace context built from the map of the same number,
	 * plus a label string. These are blank finals, so the static block must assign each one
	 * exactly once or the class will not compile.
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

    /**
     * Assigned first in the static block, because both compile-error handlers log through it. The
     * compiler rejects a read of a blank final before its assignment, so that order must be kept.
     */
    private static final Logger LOGGER;
    /**
     * Also passed as the source-class argument of each logp call in the static block.
     */
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.runtime.modellogic.EventDeliveryBase";

	/**
	 * Not final, because it is assigned inside a try. It stays null when the XPathCompiler
	 * constructor throws.
	 */
	private static XPathCompiler xpathCompiler;
	private static XPathCompiler xpathCompilerForTimeBased;

	//Namespace and xpath context declared static as they cannot change
	public static final Map<String,URI> namespaceDeclarationsTimeCheckEvent = new HashMap<String,URI>();
    
    /**
     * Runs once per class load, before any instance exists. The order is: the logger, then the
     * namespace maps, then the twenty-nine contexts and the main compiler, then the time-based map
     * and its compiler. The URI and compiler steps catch their own exceptions, so a failure there
     * leaves one binding or one compiler missing rather than failing class initialization.
     */
    static
    {
        // The second argument names a resource bundle for localized messages. Logger.getLogger
        // throws MissingResourceException if that bundle cannot be found, and nothing here catches
        // it, so class loading would fail.
        LOGGER = Logger.getLogger(LOGGER_NAME,"com.ibm.wbimonitor.server.common.runtimeMessages");

       // The URI constructor declares the checked URISyntaxException, so each put sits in its own
       // try. A string that failed to parse would leave only that one prefix unbound, and the
       // other entries would still load.
       try { namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       // Maps that bind the same prefixes are still filled separately, one line per binding. To
       // change the prefixes one path can use, edit only the lines for the map with that path's
       // number.
       try { namespaceDeclarations4.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception ex){} 
       try { namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations4.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations5.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception ex){} 
       try { namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations5.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations6.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception ex){} 
       try { namespaceDeclarations6.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations6.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations7.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception ex){} 
       try { namespaceDeclarations7.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations7.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations8.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception ex){} 
       try { namespaceDeclarations8.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations8.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations9.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception ex){} 
       try { namespaceDeclarations9.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations9.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations10.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception ex){} 
       try { namespaceDeclarations10.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations10.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations11.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception ex){} 
       try { namespaceDeclarations11.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations11.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations12.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception ex){} 
       try { namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations12.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations13.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (Exception ex){} 
       try { namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations13.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations14.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations15.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations16.put("", new URI("")); } catch (Exception ex){} 
       try { namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations16.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations18.put("", new URI("")); } catch (Exception ex){} 
       try { namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations18.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations19.put("", new URI("")); } catch (Exception ex){} 
       try { namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations19.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations20.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations21.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations22.put("", new URI("")); } catch (Exception ex){} 
       try { namespaceDeclarations22.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations22.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations23.put("", new URI("")); } catch (Exception ex){} 
       try { namespaceDeclarations23.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations23.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations24.put("", new URI("")); } catch (Exception ex){} 
       try { namespaceDeclarations24.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations24.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations25.put("", new URI("")); } catch (Exception ex){} 
       try { namespaceDeclarations25.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations25.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations26.put("", new URI("")); } catch (Exception ex){} 
       try { namespaceDeclarations26.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations27.put("", new URI("")); } catch (Exception ex){} 
       try { namespaceDeclarations27.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations28.put("", new URI("")); } catch (Exception ex){} 
       try { namespaceDeclarations28.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations28.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){} 
       try { namespaceDeclarations29.put("", new URI("")); } catch (Exception ex){} 
       try { namespaceDeclarations29.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){} 
       try { namespaceDeclarations29.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (Exception ex){}                               
        
	   // Each context below reads one value from an event document. The paths that start at
	   // cbe:CommonBaseEvent[1] look only at the first event element; the others match every
	   // cbe:CommonBaseEvent child of the root.
	   xpathAndNamespaceContext1 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
		new NamespaceContextImpl(namespaceDeclarations1), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext2 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
		new NamespaceContextImpl(namespaceDeclarations2), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext3 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
		new NamespaceContextImpl(namespaceDeclarations3), "ProcessClaim 2009-10-31T00:04:34Z");
	   // Paths 4 to 15 read header and event-point data under wbi:event, so their maps bind wbi,
	   // and bpc as well wherever the path takes a bpc: step. Paths 14 and 15 take no bpc step,
	   // and their maps leave that prefix out.
	   xpathAndNamespaceContext4 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
		new NamespaceContextImpl(namespaceDeclarations4), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext5 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
		new NamespaceContextImpl(namespaceDeclarations5), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext6 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
		new NamespaceContextImpl(namespaceDeclarations6), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext7 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
		new NamespaceContextImpl(namespaceDeclarations7), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext8 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
		new NamespaceContextImpl(namespaceDeclarations8), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext9 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
		new NamespaceContextImpl(namespaceDeclarations9), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext10 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()",
		new NamespaceContextImpl(namespaceDeclarations10), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext11 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
		new NamespaceContextImpl(namespaceDeclarations11), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext12 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
		new NamespaceContextImpl(namespaceDeclarations12), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext13 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
		new NamespaceContextImpl(namespaceDeclarations13), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext14 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
		new NamespaceContextImpl(namespaceDeclarations14), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext15 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
		new NamespaceContextImpl(namespaceDeclarations15), "ProcessClaim 2009-10-31T00:04:34Z");
	   // Paths into wbi:applicationData select a wbi:content element by its wbi:name attribute,
	   // then step through unprefixed element names such as claims and format down to a text node.
	   xpathAndNamespaceContext16 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimSubmissionResponse']/wbi:value/claims[1]/format/text()",
		new NamespaceContextImpl(namespaceDeclarations16), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext17 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='BusinessSituationName']/cbe:values/text()",
		new NamespaceContextImpl(namespaceDeclarations17), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext18 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='Input']/wbi:value/claimInfo/chargeAmount/text()",
		new NamespaceContextImpl(namespaceDeclarations18), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext19 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ediFile']/wbi:value/data/text()",
		new NamespaceContextImpl(namespaceDeclarations19), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext20 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
		new NamespaceContextImpl(namespaceDeclarations20), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext21 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
		new NamespaceContextImpl(namespaceDeclarations21), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext22 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='Input']/wbi:value/memberInfo/lastName/text()",
		new NamespaceContextImpl(namespaceDeclarations22), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext23 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimSubmissionResponse']/wbi:value/claims[1]/content/text()",
		new NamespaceContextImpl(namespaceDeclarations23), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext24 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='Input']/wbi:value/claimInfo/claimId/text()",
		new NamespaceContextImpl(namespaceDeclarations24), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext25 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='document']/wbi:value/format/text()",
		new NamespaceContextImpl(namespaceDeclarations25), "ProcessClaim 2009-10-31T00:04:34Z");
	   // Paths 26 and 27 go one level deeper, to a cbe:CommonBaseEvent nested inside another, and
	   // read that inner element's globalInstanceId and creationTime attributes.
	   xpathAndNamespaceContext26 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:CommonBaseEvent/@globalInstanceId",
		new NamespaceContextImpl(namespaceDeclarations26), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext27 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:CommonBaseEvent/@creationTime",
		new NamespaceContextImpl(namespaceDeclarations27), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext28 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='Input']/wbi:value/patientInfo/firstName/text()",
		new NamespaceContextImpl(namespaceDeclarations28), "ProcessClaim 2009-10-31T00:04:34Z");
	   xpathAndNamespaceContext29 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='Input']/wbi:value/claimInfo/serviceDate/text()",
		new NamespaceContextImpl(namespaceDeclarations29), "ProcessClaim 2009-10-31T00:04:34Z");		
		
		
        // compile all of the xpaths that may ever be used inside this event delivery ejb
	   List<XPathAndNamespaceContext> xpathsCompiled =
        	new ArrayList<XPathAndNamespaceContext>();
	   // The list follows the field numbers 1 to 29. Every context declared above is added, so the
	   // single compiler below covers all of them; a new context must be added here too or this
	   // compiler will not include it.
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
	   xpathsCompiled.add(xpathAndNamespaceContext29);
        
        try
        {
            
            // Any exception from this constructor is caught below, so the static block goes on to
            // build the time-based compiler even when this one fails.
            xpathCompiler = new XPathCompiler(xpathsCompiled);
        }
        catch (Exception ex)
        {
        	// Builds the error text by joining every context's toString with a semicolon and a
        	// space.
        	String allPaths = "";
            for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled){
            	allPaths = allPaths + xpathAndNC.toString() + "; ";
            }
        	// Trims the trailing separator: with two entries A and B, the loop yields "A; B; ",
        	// and dropping the last two characters leaves "A; B".
        	allPaths = allPaths.substring(0,allPaths.length()-2);
        	// Tests the level first, so the long message is concatenated only when SEVERE records
        	// would be published.
        	if (LOGGER.isLoggable(Level.SEVERE)){
        		LOGGER.logp(Level.SEVERE, LOGGER_NAME,
        				"static initializer",
        				"Error compiling XPaths "+ allPaths+": "+ex.getLocalizedMessage());
        	}
        }
        
        
        // compile paths for time based processing
        try { namespaceDeclarationsTimeCheckEvent.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception ex){}
        
        // Assigning a new list, rather than clearing the old one, leaves the list object handed to
        // the first compiler untouched.
        xpathsCompiled = new ArrayList<XPathAndNamespaceContext>();
        // Both time-based contexts share one map that binds only cbe, which is enough because
        // every step in these two paths uses that prefix. Unlike contexts 2 and 3, neither path
        // has the [1] position filter.
        xpathsCompiled.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName",
                new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
                "ProcessClaim 2009-10-31T00:04:34Z"));
        xpathsCompiled.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime",
                new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
                "ProcessClaim 2009-10-31T00:04:34Z"));
        
        
        
        try
        {
            
            // Same failure handling as the main compiler: if the constructor throws,
            // xpathCompilerForTimeBased stays null and the error is only logged.
            xpathCompilerForTimeBased = new XPathCompiler(xpathsCompiled);
        }
        catch (Exception ex)
        {
        	
            // Same join as the one above, here over the two time-based paths; with paths P and Q,
            // the loop yields "P; Q; " before the trim.
            String allPaths = "";
            for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled){
            	allPaths = allPaths + xpathAndNC.toString() + "; ";
            }
        	// Drops the final separator, so "P; Q; " becomes "P; Q" in the logged message.
        	allPaths = allPaths.substring(0,allPaths.length()-2);
        	if (LOGGER.isLoggable(Level.SEVERE)){
        		LOGGER.logp(Level.SEVERE, LOGGER_NAME,
        				"static initializer",
        				"Error compiling XPaths "+ allPaths+": "+ex.getLocalizedMessage());
        	}
        }
         
    }

}
