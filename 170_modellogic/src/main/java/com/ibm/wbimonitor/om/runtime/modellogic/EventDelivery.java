/*
 * Supplies the pieces that EventDeliveryBase requests through the overridden hooks below: a
 * per-thread MonitoringModel, two shared XPath compilers, a lazily built
 * FragmentEntryPersistenceManager, and logger and error-handling settings taken from a Config.
 * Loading the class runs the static initializers top to bottom. They first fill the namespace
 * prefix maps, then pair each map with one XPath over a CommonBaseEvents document, then compile
 * the 24 event paths and, separately, two time-based paths. handleConfig stores the first Config
 * in ConfigHolder, and getFragmentEntryPersistenceManager reads ConfigHolder on its first call, so
 * the manager reflects a Config only if handleConfig ran before. The compilers and the persistence
 * manager are static and shared by every instance, while the model is kept per thread.
 */
package com.ibm.wbimonitor.om.runtime.modellogic;

import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.MonitoringModel;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventDeliveryBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManagerFactory;
import com.ibm.wbimonitor.om.runtime.ConfigHolder;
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
 * The overrides below hand EventDeliveryBase class-wide state built once when the class loads. The
 * monitoring model is the exception, since it is kept per thread.
 */
public class EventDelivery extends EventDeliveryBase
{
    public final static String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$
    /**
     * Fixed serialization version; changing it makes previously serialized instances of this class
     * incompatible with the new class.
     */
    public final static long serialVersionUID=610L;
    // Logger to use in case initialization fails
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.om.GlobalHTMM.20070618095438.runtime.moderator.EventDeserializerSerialMT";
    /**
     * Created during class initialization, before any Config or instance exists, which is why the
     * static blocks log through it rather than through the logger field that handleConfig assigns
     * later.
     */
    private static final Logger LOGGER       = Logger.getLogger( LOGGER_NAME, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages" );
    
    @Override
    public void ejbCreate() throws CreateException {
        // Adds nothing to the base creation step; per-class setup happens in the static
        // initializers and in handleConfig instead.
        super.ejbCreate();
    }
    
    /**
     * Shared by every instance of this class, so handleConfig passes only the first Config it sees
     * to ConfigHolder, and later Configs never replace the stored one.
     */
    private static boolean isConfigSet = false;
    /**
     * Built on the first call to getFragmentEntryPersistenceManager and then reused by all
     * instances; every read and write of it happens under the EventDelivery class lock.
     */
    private static FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;
    
	@Override
	protected void handleConfig(Config value) {
	    // Example: if three instances each receive a Config, only the first value reaches
	    // ConfigHolder and the other two calls skip this block.
	    if( ! isConfigSet) {
	        ConfigHolder.setConfig(value);
	        // Set only after setConfig returns, so if setConfig throws, the flag stays false and
	        // the next call tries again.
	        isConfigSet = true;
	    }
		// These assignments run on every call, not just the first, so the logger and the
		// hard-exception flag follow the Config passed here even when ConfigHolder keeps an
		// earlier one; the flag is read from the argument, not from ConfigHolder.
		loggerName = "com.ibm.wbimonitor.om.GlobalHTMM.20070618095438.runtime.delivery.EventDelivery";
		logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
		treatHardExceptionsAsSoft = value.treatHardExceptionsAsSoft();
	}
	
    // One MonitoringModel per thread, created lazily on first use.
    private static final ThreadLocal<MonitoringModel> tlMM = new ThreadLocal<MonitoringModel>();
    @Override
    protected MonitoringModel getMonitoringModel() {
        // No locking is needed, because each thread only ever sees its own slot of the
        // ThreadLocal.
        MonitoringModel result = tlMM.get();
        if (result == null) {
            // The fully qualified class is a different type from the imported MonitoringModel, and
            // the assignment compiles only because it is assignable to that type. A new thread
            // gets a fresh instance, and because nothing here calls remove, a thread reuses it on
            // every later call.
            result = new com.ibm.wbimonitor.MonitoringModel();
            tlMM.set(result);
        }
        return result;
    }
    
    /**
     * Assigned once by the static block that compiles the 24 event paths. If that construction
     * throws, the error is logged, this stays null, and getXPathCompiler returns null.
     */
    private static XPathCompiler xpathCompiler;
    @Override
    protected XPathCompiler getXPathCompiler() {
        return xpathCompiler;
    }
    /**
     * Follows the same rule for the two time-based paths compiled near the end of the class; a
     * failure there leaves only this field null.
     */
    private static XPathCompiler xpathCompilerForTimeBased;
    @Override
    protected XPathCompiler getXPathCompilerForTimeBased() {
        return xpathCompilerForTimeBased;
    }

/**
 * The only map initialized at its declaration. The others are blank finals, and Java requires each
 * of them to be assigned exactly once in a static block before the class finishes initializing.
 */
public final static Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
public final static Map<String, URI> namespaceDeclarations2;
public final static Map<String, URI> namespaceDeclarations3;
public final static Map<String, URI> namespaceDeclarations4;
public final static Map<String, URI> namespaceDeclarations5;
public final static Map<String, URI> namespaceDeclarations6;
public final static Map<String, URI> namespaceDeclarations7;
public final static Map<String, URI> namespaceDeclarations8;
public final static Map<String, URI> namespaceDeclarations9;
public final static Map<String, URI> namespaceDeclarations10;
public final static Map<String, URI> namespaceDeclarations11;
public final static Map<String, URI> namespaceDeclarations12;
public final static Map<String, URI> namespaceDeclarations13;
public final static Map<String, URI> namespaceDeclarations14;
public final static Map<String, URI> namespaceDeclarations15;
public final static Map<String, URI> namespaceDeclarations16;
public final static Map<String, URI> namespaceDeclarations17;
public final static Map<String, URI> namespaceDeclarations18;
public final static Map<String, URI> namespaceDeclarations19;
public final static Map<String, URI> namespaceDeclarations20;
public final static Map<String, URI> namespaceDeclarations21;
public final static Map<String, URI> namespaceDeclarations22;
public final static Map<String, URI> namespaceDeclarations23;
public final static Map<String, URI> namespaceDeclarations24;
/**
 * Each context pairs one XPath with the map of the same number. The map must bind every prefix its
 * path uses, because an unbound prefix makes that XPath fail to compile.
 */
public final static XPathAndNamespaceContext xpathAndNamespaceContext1;
public final static XPathAndNamespaceContext xpathAndNamespaceContext2;
public final static XPathAndNamespaceContext xpathAndNamespaceContext3;
public final static XPathAndNamespaceContext xpathAndNamespaceContext4;
public final static XPathAndNamespaceContext xpathAndNamespaceContext5;
public final static XPathAndNamespaceContext xpathAndNamespaceContext6;
public final static XPathAndNamespaceContext xpathAndNamespaceContext7;
public final static XPathAndNamespaceContext xpathAndNamespaceContext8;
public final static XPathAndNamespaceContext xpathAndNamespaceContext9;
public final static XPathAndNamespaceContext xpathAndNamespaceContext10;
public final static XPathAndNamespaceContext xpathAndNamespaceContext11;
public final static XPathAndNamespaceContext xpathAndNamespaceContext12;
public final static XPathAndNamespaceContext xpathAndNamespaceContext13;
public final static XPathAndNamespaceContext xpathAndNamespaceContext14;
public final static XPathAndNamespaceContext xpathAndNamespaceContext15;
public final static XPathAndNamespaceContext xpathAndNamespaceContext16;
public final static XPathAndNamespaceContext xpathAndNamespaceContext17;
public final static XPathAndNamespaceContext xpathAndNamespaceContext18;
public final static XPathAndNamespaceContext xpathAndNamespaceContext19;
public final static XPathAndNamespaceContext xpathAndNamespaceContext20;
public final static XPathAndNamespaceContext xpathAndNamespaceContext21;
public final static XPathAndNamespaceContext xpathAndNamespaceContext22;
public final static XPathAndNamespaceContext xpathAndNamespaceContext23;
public final static XPathAndNamespaceContext xpathAndNamespaceContext24;
static {
  // Static blocks run in textual order, so this map is filled before any context below wraps it.
  try {
    namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  // Maps 1 to 3 declare only cbe, the sole prefix in paths 1 to 3.
  namespaceDeclarations2 = new HashMap<String, URI>();
  try {
    namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  namespaceDeclarations3 = new HashMap<String, URI>();
  try {
    namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  // Map 4 is assigned here and filled further by the next two blocks. Those blocks must stay after
  // this one, because Java rejects using a blank final before it is definitely assigned.
  namespaceDeclarations4 = new HashMap<String, URI>();
  try {
    namespaceDeclarations4.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations4.put("xsi", new URI("http://www.w3.org/2001/XMLSchema-instance"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  // Map 5 binds xsi because path 5 reads the @xsi:type attribute; map 16 binds it for the same
  // reason.
  namespaceDeclarations5 = new HashMap<String, URI>();
  try {
    namespaceDeclarations5.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations5.put("xsi", new URI("http://www.w3.org/2001/XMLSchema-instance"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  // Maps 6 and 17 hold only wbi and cbe, which is all their eventHeaderData paths use.
  namespaceDeclarations6 = new HashMap<String, URI>();
  try {
    namespaceDeclarations6.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations6.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  namespaceDeclarations7 = new HashMap<String, URI>();
  try {
    namespaceDeclarations7.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations7.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    // htm is bound in maps 7, 8, 18, 19, 20 and 23, whose paths read human-task elements under
    // eventPointData.
    namespaceDeclarations7.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  namespaceDeclarations8 = new HashMap<String, URI>();
  try {
    namespaceDeclarations8.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations8.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations8.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  namespaceDeclarations9 = new HashMap<String, URI>();
  try {
    namespaceDeclarations9.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations9.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    // bpc is bound in maps 9 to 16, 21, 22 and 24. The paths of 9 to 13, 15, 21, 22 and 24 read
    // bpc elements.
    namespaceDeclarations9.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  namespaceDeclarations10 = new HashMap<String, URI>();
  try {
    namespaceDeclarations10.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations10.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations10.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  namespaceDeclarations11 = new HashMap<String, URI>();
  try {
    namespaceDeclarations11.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations11.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations11.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  namespaceDeclarations12 = new HashMap<String, URI>();
  try {
    namespaceDeclarations12.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations12.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  namespaceDeclarations13 = new HashMap<String, URI>();
  try {
    namespaceDeclarations13.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations13.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  // Map 14 holds all four prefixes; its path reads wbi:eventNature, the same expression as path 4.
  namespaceDeclarations14 = new HashMap<String, URI>();
  try {
    namespaceDeclarations14.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations14.put("xsi", new URI("http://www.w3.org/2001/XMLSchema-instance"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations14.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  namespaceDeclarations15 = new HashMap<String, URI>();
  try {
    namespaceDeclarations15.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations15.put("xsi", new URI("http://www.w3.org/2001/XMLSchema-instance"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations15.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  namespaceDeclarations16 = new HashMap<String, URI>();
  try {
    namespaceDeclarations16.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations16.put("xsi", new URI("http://www.w3.org/2001/XMLSchema-instance"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations16.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  namespaceDeclarations17 = new HashMap<String, URI>();
  try {
    namespaceDeclarations17.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  namespaceDeclarations18 = new HashMap<String, URI>();
  try {
    namespaceDeclarations18.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations18.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  namespaceDeclarations19 = new HashMap<String, URI>();
  try {
    namespaceDeclarations19.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations19.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  namespaceDeclarations20 = new HashMap<String, URI>();
  try {
    namespaceDeclarations20.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations20.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  namespaceDeclarations21 = new HashMap<String, URI>();
  try {
    namespaceDeclarations21.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations21.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  namespaceDeclarations22 = new HashMap<String, URI>();
  try {
    namespaceDeclarations22.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations22.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations22.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  namespaceDeclarations23 = new HashMap<String, URI>();
  try {
    namespaceDeclarations23.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations23.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations23.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  namespaceDeclarations24 = new HashMap<String, URI>();
  try {
    namespaceDeclarations24.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations24.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  try {
    namespaceDeclarations24.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}

static {
  // Paths 1 to 3 use the [1] predicate, so they read attributes of the first CommonBaseEvent only.
  // The later paths have no position predicate and match their element under every CommonBaseEvent
  // in the document.
  xpathAndNamespaceContext1 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", new NamespaceContextImpl(namespaceDeclarations1), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext2 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", new NamespaceContextImpl(namespaceDeclarations2), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext3 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", new NamespaceContextImpl(namespaceDeclarations3), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  // Paths 4 and 14 are the same expression, as are 5 and 16, and 13 and 15. Each still gets its
  // own context object and its own map.
  xpathAndNamespaceContext4 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations4), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext5 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", new NamespaceContextImpl(namespaceDeclarations5), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  // Unlike the other wbi paths, this one and path 17 read from eventHeaderData rather than
  // eventPointData.
  xpathAndNamespaceContext6 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations6), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext7 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations7), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext8 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:username/text()", new NamespaceContextImpl(namespaceDeclarations8), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext9 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations9), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext10 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", new NamespaceContextImpl(namespaceDeclarations10), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext11 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityInstanceDescription/text()", new NamespaceContextImpl(namespaceDeclarations11), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext12 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:target/text()", new NamespaceContextImpl(namespaceDeclarations12), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext13 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", new NamespaceContextImpl(namespaceDeclarations13), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext14 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations14), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext15 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", new NamespaceContextImpl(namespaceDeclarations15), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext16 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", new NamespaceContextImpl(namespaceDeclarations16), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext17 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", new NamespaceContextImpl(namespaceDeclarations17), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext18 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:target/text()", new NamespaceContextImpl(namespaceDeclarations18), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext19 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations19), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext20 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskInstanceDescription/text()", new NamespaceContextImpl(namespaceDeclarations20), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext21 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations21), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext22 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()", new NamespaceContextImpl(namespaceDeclarations22), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext23 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:followTaskId/text()", new NamespaceContextImpl(namespaceDeclarations23), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  xpathAndNamespaceContext24 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations24), "GlobalHTMM 2007-06-18T09:54:38");
}

static {
  // The contexts are added in the order of their field numbers, 1 to 24, and the compiler receives
  // them in this sequence.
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
  try {
    // A single compiler covers all 24 paths, so any exception from its constructor leaves
    // xpathCompiler null for every path, not just the one that failed.
    xpathCompiler = new XPathCompiler(xpathsCompiled);
	}
	catch (Exception e) {
	  // Log a message.
	  String allPaths = "";
	  // Builds the log text by appending each context's toString followed by a two-character
	  // separator.
	  for(XPathAndNamespaceContext xpathAndNC : xpathsCompiled){
	    allPaths += xpathAndNC.toString() + "; ";
	  }
	  // Drops the final separator. Example: contexts A and B give "A; B; ", which is trimmed to
	  // "A; B". The list always holds 24 entries here, so the end index cannot go negative.
	  allPaths = allPaths.substring(0,allPaths.length()-2);
	  // The level check keeps the final message concatenation from running when SEVERE is
	  // disabled.
	  if( LOGGER.isLoggable(Level.SEVERE) ) {
	    LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
	  }
	}
}

/**
 * Binds only cbe, the one prefix both time-based paths need. Both contexts share this one map
 * through separate NamespaceContextImpl wrappers.
 */
public final static Map<String, URI> namespaceDeclarationsTimeCheckEvent;
static {
  namespaceDeclarationsTimeCheckEvent = new HashMap<String, URI>();
  try {
    namespaceDeclarationsTimeCheckEvent.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
  }
  catch (Exception e) {
    //TODO handle this case
  }
}


static {
    // Kept in its own list so these two paths compile into xpathCompilerForTimeBased, independent
    // of the 24 event paths.
    List<XPathAndNamespaceContext> xpathsCompiledForTimeBased = new ArrayList<XPathAndNamespaceContext>();
    // Unlike paths 2 and 3, these have no [1] predicate, so they select extensionName and
    // creationTime from every CommonBaseEvent, not only the first.
    xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName", new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent), "GlobalHTMM 2007-06-18T09:54:38"));
  xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime", new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent), "GlobalHTMM 2007-06-18T09:54:38"));

  try {
    // A failure here is logged the same way and leaves xpathCompiler untouched, since the two
    // compilers are built in separate blocks.
    xpathCompilerForTimeBased = new XPathCompiler(xpathsCompiledForTimeBased);
  }
  catch (Exception e) {
    // Log a message.
    String allPathsForTimeBased = "";
    for(XPathAndNamespaceContext xpathAndNC : xpathsCompiledForTimeBased){
      allPathsForTimeBased += xpathAndNC.toString() + "; ";
    }
    // Uses the same trimming as above. The list always holds two entries, so the substring bound
    // stays valid.
    allPathsForTimeBased = allPathsForTimeBased.substring(0,allPathsForTimeBased.length()-2);
    if( LOGGER.isLoggable(Level.SEVERE) ) {
      LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer","Error compiling XPaths " + allPathsForTimeBased + ": " + e.getLocalizedMessage());
    }
  }
}
@Override
    protected FragmentEntryPersistenceManager getFragmentEntryPersistenceManager() throws NamingException {
        // Holding the class lock makes the null check and the creation one step, so concurrent
        // first calls build only one manager. If create throws NamingException, the field stays
        // null and the next call tries again.
        synchronized (EventDelivery.class) {
        if( fragmentEntryPersistenceManager == null ) {
            // The Config comes from ConfigHolder, so it is the first Config any instance passed to
            // handleConfig; the literal GLOBALHTMM is passed unchanged as the second argument.
            fragmentEntryPersistenceManager = FragmentEntryPersistenceManagerFactory.create(
                        ConfigHolder.getConfig(),"GLOBALHTMM");
        }
        return fragmentEntryPersistenceManager;
        }
    }
	
}
