/*
 * Supplies the model-specific parts that the base event-delivery bean reads through its protected
 * getters: a logger and its name, a per-thread monitoring model, two precompiled XPath compilers
 * and a lazily built fragment persistence manager. The static initializers run in textual order.
 * Each numbered prefix map is filled first. Each numbered path is then paired with its map, and
 * all 28 pairs are compiled together into one compiler. Two further paths that share one map go
 * into a separate time-based compiler. If a compile fails, the error is logged at SEVERE and that
 * compiler stays null, which its getter then returns; the persistence manager is shared across
 * instances under the class lock, while the model is kept per thread.
 */
package com.ibm.wbimonitor.mm.runtime.modellogic;

import com.ibm.wbimonitor.server.common.interfaces.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.server.common.interfaces.ModelVersionInfo;
import com.ibm.wbimonitor.server.modellogic.MonitoringModel;
import com.ibm.wbimonitor.server.moderator.persistence.FragmentEntryPersistenceManagerFactory;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Keeps all of its model data in static fields. Every bean instance therefore shares the same
 * prefix maps, compiled paths and persistence manager; only the monitoring model is kept
 * separately for each thread.
 */
public class EventDelivery extends com.ibm.wbimonitor.server.modellogic.EventDeliveryBase {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006."; //$NON-NLS-1$
	
	/**
	 * Passed to the base class through getLoggerName, and used as the source class in the SEVERE
	 * records that the static compile blocks below may write.
	 */
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.runtime.modellogic.EventDeliveryBase";
	/**
	 * Declared before every static block, so it is already set when a compile failure further down
	 * needs to log. The second argument names the resource bundle this logger uses.
	 */
	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

	public static final long serialVersionUID = 610L;
	
	/**
	 * Instances have no state of their own; construction only defers to the base class.
	 */
	public EventDelivery() {
		super();
	}
	
	/**
	 * Defers entirely to the base class's create callback. No per-instance setup is needed because
	 * everything this class holds is static.
	 */
	@Override
	public void ejbCreate() throws javax.ejb.CreateException {
		super.ejbCreate();
	}
	
	/**
	 * Shared by every instance. It is read and assigned only inside the class lock in
	 * getFragmentEntryPersistenceManager, and it stays null until a factory call there succeeds.
	 */
	private static FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;
	
	/**
	 * Gives the base class this model's logger, with its resource bundle, rather than a logger of
	 * its own.
	 */
	protected Logger getLogger() {
		return LOGGER;
	}
	
	/**
	 * Must match the name LOGGER was created with, because the base class gets the name here and
	 * the logger from the getter above.
	 */
	protected String getLoggerName() {
		return LOGGER_NAME;
	}
	
	/**
	 * Static holder that gives each thread its own monitoring model, shared by all bean instances
	 * running on that thread. A model is never handed between threads, so getMonitoringModel needs
	 * no lock.
	 */
	private static final ThreadLocal<MonitoringModel> tlMM = new ThreadLocal<MonitoringModel>();
	/**
	 * Assigned once by the static block that compiles the 28 numbered paths. It stays null if that
	 * compile throws.
	 */
	private static XPathCompiler xpathCompiler;

	/**
	 * Creates the model lazily the first time a thread asks and returns that same object on every
	 * later call from that thread. For example, two deliveries on one thread share one model,
	 * while two threads each get their own.
	 */
	protected MonitoringModel getMonitoringModel() {
		// A null result means this thread has not asked before, since a stored model is never
		// cleared here.
		MonitoringModel result = tlMM.get();
		if (result == null) {
			// Fully qualified because the class shares its simple name with the imported
			// MonitoringModel type used for the variable. Without the package, this line would
			// refer to the imported type instead.
			result = new com.ibm.wbimonitor.MonitoringModel();
			// Stored before returning, so the next call on this thread finds it and builds no
			// second model.
			tlMM.set(result);
		}
		// The same instance is returned on every call from one thread, so state the base class
		// puts on it carries over between deliveries on that thread.
		return result;
	}
	


    //For xpath1
	public static final Map<String,java.net.URI> namespaceDeclarations1 = new java.util.HashMap<String,java.net.URI>();
	static {
        // Each numbered map serves exactly one numbered path below. It must be filled before that
        // path's context is built, which the textual order of static initializers ensures. Map 1
        // binds only cbe because path 1 uses no other prefix.
        try {
        // A failed URI parse would be swallowed by the catch, leaving the prefix unbound instead
        // of stopping class loading.
        namespaceDeclarations1.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
    }
    
	//For xpath2
	public static final Map<String,java.net.URI> namespaceDeclarations2 = new java.util.HashMap<String,java.net.URI>();
	static {
        // Same single cbe binding as map 1, for path 2's attribute lookup on the first event.
        try {
        namespaceDeclarations2.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
    }
    
	//For xpath3
	public static final Map<String,java.net.URI> namespaceDeclarations3 = new java.util.HashMap<String,java.net.URI>();
	static {
        // Path 3 also reads only an attribute of the first event, so cbe alone is enough here.
        try {
        namespaceDeclarations3.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
    }
    
	//For xpath4
	public static final Map<String,java.net.URI> namespaceDeclarations4 = new java.util.HashMap<String,java.net.URI>();
	static {
        // Paths 4 to 11, 17 and 21 step through wbi elements and end in a bpc element. Their maps
        // therefore bind bpc, cbe and wbi.
        try {
        // Each put sits in its own try, so a failure on one prefix does not stop the later
        // prefixes in the same map from being bound.
        namespaceDeclarations4.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
        	// cbe is needed by the first two steps of every path in this file.
        	namespaceDeclarations4.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			// wbi is needed by the event, eventPointData and eventHeaderData steps that these
			// paths walk through.
			namespaceDeclarations4.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath5
	public static final Map<String,java.net.URI> namespaceDeclarations5 = new java.util.HashMap<String,java.net.URI>();
	static {
        // Path 5 reads the ECSCurrentID text under the event header data. Its map still carries
        // bpc, although the expression has no bpc step.
        try {
        namespaceDeclarations5.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
        	namespaceDeclarations5.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations5.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath6
	public static final Map<String,java.net.URI> namespaceDeclarations6 = new java.util.HashMap<String,java.net.URI>();
	static {
        // Maps 6 and 7 are identical; they serve the paths that read the two counters from the
        // event point data.
        try {
        namespaceDeclarations6.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
        	namespaceDeclarations6.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations6.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath7
	public static final Map<String,java.net.URI> namespaceDeclarations7 = new java.util.HashMap<String,java.net.URI>();
	static {
        try {
        namespaceDeclarations7.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
        	namespaceDeclarations7.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations7.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath8
	public static final Map<String,java.net.URI> namespaceDeclarations8 = new java.util.HashMap<String,java.net.URI>();
	static {
        // Map 8 serves the path that reads processTemplateValidFrom, a bpc element.
        try {
        namespaceDeclarations8.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
        	namespaceDeclarations8.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations8.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath9
	public static final Map<String,java.net.URI> namespaceDeclarations9 = new java.util.HashMap<String,java.net.URI>();
	static {
        // Map 9 serves the processTemplateName path; path 11 uses the same expression with its own
        // copy of this map.
        try {
        namespaceDeclarations9.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
        	namespaceDeclarations9.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations9.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath10
	public static final Map<String,java.net.URI> namespaceDeclarations10 = new java.util.HashMap<String,java.net.URI>();
	static {
        // Map 10 serves the path that reads migrateToValidFrom from the event point data.
        try {
        namespaceDeclarations10.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
        	namespaceDeclarations10.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations10.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath11
	public static final Map<String,java.net.URI> namespaceDeclarations11 = new java.util.HashMap<String,java.net.URI>();
	static {
        try {
        namespaceDeclarations11.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
        	namespaceDeclarations11.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations11.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath12
	public static final Map<String,java.net.URI> namespaceDeclarations12 = new java.util.HashMap<String,java.net.URI>();
	static {
		// Map 12 binds only cbe and wbi. Its path has the same expression as path 5 and contains
		// no bpc step.
		try {
        	namespaceDeclarations12.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations12.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath13
	public static final Map<String,java.net.URI> namespaceDeclarations13 = new java.util.HashMap<String,java.net.URI>();
	static {
		// Path 13 reads ECSParentID from the header data and needs only cbe and wbi.
		try {
        	namespaceDeclarations13.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations13.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath14
	public static final Map<String,java.net.URI> namespaceDeclarations14 = new java.util.HashMap<String,java.net.URI>();
	static {
        // Map 14 binds all three prefixes, although its path reads wbi:eventNature and names no
        // bpc element.
        try {
        namespaceDeclarations14.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
        	namespaceDeclarations14.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations14.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath15
	public static final Map<String,java.net.URI> namespaceDeclarations15 = new java.util.HashMap<String,java.net.URI>();
	static {
		// Path 15 has the same expression as path 14 but is paired with a map that lacks bpc,
		// which that expression does not use.
		try {
        	namespaceDeclarations15.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations15.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath16
	public static final Map<String,java.net.URI> namespaceDeclarations16 = new java.util.HashMap<String,java.net.URI>();
	static {
		// Maps 16, 18 to 20 and 22 to 28 add an entry under the empty prefix beside cbe and wbi.
		// Their paths are the ones whose steps after wbi:value carry no prefix, such as
		// AddressState in path 16, so this entry appears with each such path.
		try {
			namespaceDeclarations16.put("", new java.net.URI(""));
    	} catch (Exception ne1) {
    		//can't happen
        }
		try {
        	namespaceDeclarations16.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations16.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath17
	public static final Map<String,java.net.URI> namespaceDeclarations17 = new java.util.HashMap<String,java.net.URI>();
	static {
        // Path 17 reads processInstanceExecutionState from the bpc event point data.
        try {
        namespaceDeclarations17.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
        	namespaceDeclarations17.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations17.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath18
	public static final Map<String,java.net.URI> namespaceDeclarations18 = new java.util.HashMap<String,java.net.URI>();
	static {
		try {
			namespaceDeclarations18.put("", new java.net.URI(""));
    	} catch (Exception ne1) {
    		//can't happen
        }
		try {
        	namespaceDeclarations18.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations18.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath19
	public static final Map<String,java.net.URI> namespaceDeclarations19 = new java.util.HashMap<String,java.net.URI>();
	static {
		try {
			namespaceDeclarations19.put("", new java.net.URI(""));
    	} catch (Exception ne1) {
    		//can't happen
        }
		try {
        	namespaceDeclarations19.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations19.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath20
	public static final Map<String,java.net.URI> namespaceDeclarations20 = new java.util.HashMap<String,java.net.URI>();
	static {
		try {
			namespaceDeclarations20.put("", new java.net.URI(""));
    	} catch (Exception ne1) {
    		//can't happen
        }
		try {
        	namespaceDeclarations20.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations20.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath21
	public static final Map<String,java.net.URI> namespaceDeclarations21 = new java.util.HashMap<String,java.net.URI>();
	static {
        // Path 21 reads bpelId, a bpc element, so this map returns to the three-prefix form used
        // by paths 4 to 11.
        try {
        namespaceDeclarations21.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
        	namespaceDeclarations21.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations21.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath22
	public static final Map<String,java.net.URI> namespaceDeclarations22 = new java.util.HashMap<String,java.net.URI>();
	static {
		try {
			namespaceDeclarations22.put("", new java.net.URI(""));
    	} catch (Exception ne1) {
    		//can't happen
        }
		try {
        	namespaceDeclarations22.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations22.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath23
	public static final Map<String,java.net.URI> namespaceDeclarations23 = new java.util.HashMap<String,java.net.URI>();
	static {
		try {
			namespaceDeclarations23.put("", new java.net.URI(""));
    	} catch (Exception ne1) {
    		//can't happen
        }
		try {
        	namespaceDeclarations23.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations23.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath24
	public static final Map<String,java.net.URI> namespaceDeclarations24 = new java.util.HashMap<String,java.net.URI>();
	static {
		try {
			namespaceDeclarations24.put("", new java.net.URI(""));
    	} catch (Exception ne1) {
    		//can't happen
        }
		try {
        	namespaceDeclarations24.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations24.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath25
	public static final Map<String,java.net.URI> namespaceDeclarations25 = new java.util.HashMap<String,java.net.URI>();
	static {
		try {
			namespaceDeclarations25.put("", new java.net.URI(""));
    	} catch (Exception ne1) {
    		//can't happen
        }
		try {
        	namespaceDeclarations25.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations25.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath26
	public static final Map<String,java.net.URI> namespaceDeclarations26 = new java.util.HashMap<String,java.net.URI>();
	static {
		try {
			namespaceDeclarations26.put("", new java.net.URI(""));
    	} catch (Exception ne1) {
    		//can't happen
        }
		try {
        	namespaceDeclarations26.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations26.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath27
	public static final Map<String,java.net.URI> namespaceDeclarations27 = new java.util.HashMap<String,java.net.URI>();
	static {
		try {
			namespaceDeclarations27.put("", new java.net.URI(""));
    	} catch (Exception ne1) {
    		//can't happen
        }
		try {
        	namespaceDeclarations27.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations27.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath28
	public static final Map<String,java.net.URI> namespaceDeclarations28 = new java.util.HashMap<String,java.net.URI>();
	static {
		try {
			namespaceDeclarations28.put("", new java.net.URI(""));
    	} catch (Exception ne1) {
    		//can't happen
        }
		try {
        	namespaceDeclarations28.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
		try {
			namespaceDeclarations28.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception ne1) {
            //can't happen
        }
	}
    
	//For xpath1
	public static final XPathAndNamespaceContext xpathAndNamespaceContext1 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", 
			new NamespaceContextImpl(namespaceDeclarations1),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath2
	public static final XPathAndNamespaceContext xpathAndNamespaceContext2 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", 
			new NamespaceContextImpl(namespaceDeclarations2),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath3
	public static final XPathAndNamespaceContext xpathAndNamespaceContext3 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
			new NamespaceContextImpl(namespaceDeclarations3),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath4
	public static final XPathAndNamespaceContext xpathAndNamespaceContext4 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", 
			new NamespaceContextImpl(namespaceDeclarations4),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath5
	public static final XPathAndNamespaceContext xpathAndNamespaceContext5 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
			new NamespaceContextImpl(namespaceDeclarations5),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath6
	public static final XPathAndNamespaceContext xpathAndNamespaceContext6 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
			new NamespaceContextImpl(namespaceDeclarations6),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath7
	public static final XPathAndNamespaceContext xpathAndNamespaceContext7 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
			new NamespaceContextImpl(namespaceDeclarations7),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath8
	public static final XPathAndNamespaceContext xpathAndNamespaceContext8 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
			new NamespaceContextImpl(namespaceDeclarations8),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath9
	public static final XPathAndNamespaceContext xpathAndNamespaceContext9 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
			new NamespaceContextImpl(namespaceDeclarations9),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath10
	public static final XPathAndNamespaceContext xpathAndNamespaceContext10 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", 
			new NamespaceContextImpl(namespaceDeclarations10),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath11
	public static final XPathAndNamespaceContext xpathAndNamespaceContext11 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
			new NamespaceContextImpl(namespaceDeclarations11),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath12
	public static final XPathAndNamespaceContext xpathAndNamespaceContext12 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
			new NamespaceContextImpl(namespaceDeclarations12),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath13
	public static final XPathAndNamespaceContext xpathAndNamespaceContext13 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
			new NamespaceContextImpl(namespaceDeclarations13),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath14
	public static final XPathAndNamespaceContext xpathAndNamespaceContext14 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
			new NamespaceContextImpl(namespaceDeclarations14),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath15
	public static final XPathAndNamespaceContext xpathAndNamespaceContext15 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
			new NamespaceContextImpl(namespaceDeclarations15),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath16
	public static final XPathAndNamespaceContext xpathAndNamespaceContext16 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='checkOrderFeasibilityRequest']/wbi:value/AddressState/text()", 
			new NamespaceContextImpl(namespaceDeclarations16),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath17
	public static final XPathAndNamespaceContext xpathAndNamespaceContext17 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()", 
			new NamespaceContextImpl(namespaceDeclarations17),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath18
	public static final XPathAndNamespaceContext xpathAndNamespaceContext18 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='customerOrder']/wbi:value/Description/text()", 
			new NamespaceContextImpl(namespaceDeclarations18),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath19
	public static final XPathAndNamespaceContext xpathAndNamespaceContext19 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='serviceOrder']/wbi:value/ServiceOrderItem[1]/Service/Id/text()", 
			new NamespaceContextImpl(namespaceDeclarations19),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath20
	public static final XPathAndNamespaceContext xpathAndNamespaceContext20 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='customerOrder']/wbi:value/PartyRole[1]/Party/CreditScore/text()", 
			new NamespaceContextImpl(namespaceDeclarations20),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath21
	public static final XPathAndNamespaceContext xpathAndNamespaceContext21 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
			new NamespaceContextImpl(namespaceDeclarations21),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath22
	public static final XPathAndNamespaceContext xpathAndNamespaceContext22 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='checkOrderFeasibilityRequest']/wbi:value/OrderId/text()", 
			new NamespaceContextImpl(namespaceDeclarations22),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath23
	public static final XPathAndNamespaceContext xpathAndNamespaceContext23 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='resourceOrder']/wbi:value/ErrorCode/text()", 
			new NamespaceContextImpl(namespaceDeclarations23),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath24
	public static final XPathAndNamespaceContext xpathAndNamespaceContext24 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='customerOrder']/wbi:value/CustomerAccountOrderItem[1]/Address/StateOrProvince/text()", 
			new NamespaceContextImpl(namespaceDeclarations24),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath25
	public static final XPathAndNamespaceContext xpathAndNamespaceContext25 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='customerOrder']/wbi:value/ProductOrderItem[1]/Product/Id/text()", 
			new NamespaceContextImpl(namespaceDeclarations25),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath26
	public static final XPathAndNamespaceContext xpathAndNamespaceContext26 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='resourceOrder']/wbi:value/ResourceOrderItem[1]/Resource/Id/text()", 
			new NamespaceContextImpl(namespaceDeclarations26),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath27
	public static final XPathAndNamespaceContext xpathAndNamespaceContext27 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='checkOrderFeasibilityResponse']/wbi:value/ProcessOrder/text()", 
			new NamespaceContextImpl(namespaceDeclarations27),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	//For xpath28
	public static final XPathAndNamespaceContext xpathAndNamespaceContext28 = 
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='checkOrderFeasibilityRequest']/wbi:value/ProductId/text()", 
			new NamespaceContextImpl(namespaceDeclarations28),
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
		);
	static {
		// Gathers all 28 contexts in numbering order so that one compiler can be built from them.
		// This block comes after every context field, so none of them is still null when it is
		// added.
		List<XPathAndNamespaceContext> xpathsCompiled =
			new ArrayList<XPathAndNamespaceContext>();
		// Entries 1 to 3 read attributes of only the first CommonBaseEvent because of the [1]
		// predicate. The other paths put no index on that step and so match every event in the
		// document.
		xpathsCompiled.add(xpathAndNamespaceContext1);
		xpathsCompiled.add(xpathAndNamespaceContext2);
		xpathsCompiled.add(xpathAndNamespaceContext3);
		// Entries 4 to 11, 17 and 21 read bpc elements under eventPointData. Entries 5, 12 and 13
		// read identifiers from the event header data.
		xpathsCompiled.add(xpathAndNamespaceContext4);
		xpathsCompiled.add(xpathAndNamespaceContext5);
		xpathsCompiled.add(xpathAndNamespaceContext6);
		xpathsCompiled.add(xpathAndNamespaceContext7);
		xpathsCompiled.add(xpathAndNamespaceContext8);
		xpathsCompiled.add(xpathAndNamespaceContext9);
		xpathsCompiled.add(xpathAndNamespaceContext10);
		// Entry 11 has the same expression as entry 9, as entry 12 does with entry 5 and entry 15
		// with entry 14. Each still goes into the list as a separate context.
		xpathsCompiled.add(xpathAndNamespaceContext11);
		xpathsCompiled.add(xpathAndNamespaceContext12);
		xpathsCompiled.add(xpathAndNamespaceContext13);
		xpathsCompiled.add(xpathAndNamespaceContext14);
		xpathsCompiled.add(xpathAndNamespaceContext15);
		// From here, the application-data entries pick one content element by its wbi:name
		// attribute, for example checkOrderFeasibilityRequest for entry 16, and then read a child
		// of its value. Repeated children such as ServiceOrderItem are narrowed with [1] to the
		// first item.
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
		// A path added to the model needs its own add here as well; a context that is only
		// declared as a field is not passed to the compiler.
		xpathsCompiled.add(xpathAndNamespaceContext28);
		
		//precompile xpaths
		try {
			// If this constructor throws for any reason, the exception is caught below, the class
			// still loads and the field keeps its default null. getXPathCompiler then returns
			// null.
			xpathCompiler= new XPathCompiler(xpathsCompiled);
		} catch (Exception e) {
			// Builds one log line that names every path. Each context's toString is followed by ";
			// ", so two paths a and b give "a; b; " before the trim.
			String allPaths = "";
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled) {
				// Repeated string concatenation over 28 short entries runs only on this failure
				// path, never during normal delivery.
				allPaths += xpathAndNC.toString() + "; ";
			}
			// Cuts the final two characters, turning "a; b; " into "a; b". The list always holds
			// 28 entries here, so the string is never empty and the cut stays in range.
			allPaths = allPaths.substring(0, allPaths.length()-2);
			// The level check skips building the long message when SEVERE records are filtered
			// out. The record names the static initializer as its source method.
			if (LOGGER.isLoggable(Level.SEVERE)) 
				LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
		}
	}

	/**
	 * Returns the shared compiler for the 28 numbered paths, or null if building it failed during
	 * class initialization.
	 */
	protected XPathCompiler getXPathCompiler() {
		return xpathCompiler;
	}
	
	/**
	 * Assigned by the second compile block below and left null if that compile throws. The getter
	 * can be declared above that block because it only runs once class initialization has
	 * finished.
	 */
	private static XPathCompiler xpathCompilerForTimeBased;
	
	/**
	 * Returns the compiler for the two time-check paths, or null if their compile failed.
	 */
	protected XPathCompiler getXPathCompilerForTimeBased() {
		return xpathCompilerForTimeBased;
	}
	
	//For the time-based xpaths
	public static final Map<String,java.net.URI> namespaceDeclarationsTimeCheckEvent = new java.util.HashMap<String,java.net.URI>();
	static {
        // A single cbe binding shared by both time-check contexts. This block must stay above the
        // one that compiles them so that the map is already filled.
        try {
        namespaceDeclarationsTimeCheckEvent.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception ne1) {
            //can't happen
        }
    }
	
	static {
		// These two contexts are built inline rather than stored in fields, and both reuse the one
		// time-check map.
		List<XPathAndNamespaceContext> xpathsCompiledForTimeBased =
			new ArrayList<XPathAndNamespaceContext>();
		// With no [1] index, this path matches the extensionName attribute of every event, not
		// only the first as path 2 does.
		xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName", 
				new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
				"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
			));
		// Likewise matches creationTime on every event, whereas path 3 reads it from the first
		// event only.
		xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime", 
				new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
				"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z"
			));
		
		//precompile xpaths
		try {
			// Kept apart from the main compiler, so a failure here leaves only the time-based
			// compiler null and the 28-path compiler is unaffected.
			xpathCompilerForTimeBased= new XPathCompiler(xpathsCompiledForTimeBased);
		} catch (Exception e) {
			// Same message building as the first block: each entry is followed by "; " before the
			// trim.
			String allPathsForTimeBased = "";
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiledForTimeBased) {
				allPathsForTimeBased += xpathAndNC.toString() + "; ";
			}
			// The list always holds two entries, so the string is at least several characters long
			// and dropping the final "; " stays in range.
			allPathsForTimeBased = allPathsForTimeBased.substring(0, allPathsForTimeBased.length()-2);
			// Logged under the same source class and method name as the first block; the two
			// messages differ only in the paths they list.
			if (LOGGER.isLoggable(Level.SEVERE)) 
				LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer", "Error compiling XPaths " + allPathsForTimeBased + ": " + e.getLocalizedMessage());
		}
	}

	
	/**
	 * Returns the one persistence manager shared by all instances and creates it on first use. For
	 * example, if two threads call at once, the lock makes one of them build it and the other
	 * receive the same object.
	 */
	protected FragmentEntryPersistenceManager getFragmentEntryPersistenceManager(
		    ModelVersionInfo modelVersionInfo)
		throws NamingException 
	{
		// Both the null check and the assignment sit inside the class lock, so concurrent callers
		// cannot both run the factory while the field is unset.
		synchronized (EventDelivery.class) {
			// Only the first successful caller's modelVersionInfo reaches the factory. Later calls
			// return the cached manager and ignore their argument.
			if (fragmentEntryPersistenceManager == null) {
				// The factory receives a null first argument, the caller's version info and the
				// model's fixed upper-case name. If it throws NamingException, the field stays
				// null and the next call tries again.
				fragmentEntryPersistenceManager = 
					FragmentEntryPersistenceManagerFactory.create(
							null, 
							modelVersionInfo,
							"ORDERFEASIBILITYPROCESSMM");
			}
			// Returned while still holding the lock, so a caller never sees the field part-way
			// through being set.
			return fragmentEntryPersistenceManager;
		}
	}
	

}
