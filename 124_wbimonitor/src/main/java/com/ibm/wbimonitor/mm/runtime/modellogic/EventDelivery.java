/*
 * Provides the model-specific pieces an event-delivery bean works with: a logger, one monitoring
 * model per thread, two precompiled sets of XPath expressions and one shared fragment-entry
 * persistence manager. The XPaths pull values out of incoming event XML, such as event ids,
 * creation times, process counters and fields inside named application-data content elements. Each
 * XPath is resolved against its own prefix-to-namespace map. All maps, contexts and compilers are
 * built once in static initializers, which run in textual order, so each map is filled before the
 * context that wraps it, and each context exists before the compiler block collects it. Protected
 * getters hand these objects out, and a compile failure is logged, leaving the matching getter to
 * return null.
 */
package com.ibm.wbimonitor.mm.runtime.modellogic;

import com.ibm.wbimonitor.server.common.interfaces.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.server.common.interfaces.ModelVersionInfo;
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
 * Adds model-specific state to the base delivery bean. Everything below is static and shared by
 * all instances, except that the monitoring model is kept per thread.
 */
public class EventDelivery
extends com.ibm.wbimonitor.server.modellogic.EventDeliveryBase
{
	public static final String COPYRIGHT = "(C) Copyright Sample Corporation 2005, 2006.";

	/**
	 * Fixed version number that Java serialization compares when reading a serialized instance
	 * back, so changing it makes earlier serialized forms incompatible.
	 */
	public static final long serialVersionUID = 610L;
	
	// constructor
	public EventDelivery(){
	}

	/**
	 * Container creation callback. It only delegates to the base class, so any CreateException
	 * from the base reaches the container unchanged.
	 */
	@Override
	public void ejbCreate() throws CreateException {
		super.ejbCreate();
	}
        
    /**
     * Set lazily by getFragmentEntryPersistenceManager while holding the class lock, then shared
     * by every instance and thread. It stays null until a factory call returns a non-null manager.
     */
    private static FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;

	// logger

	protected Logger getLogger(){ return LOGGER; }
	/**
	 * Returns the same string that LOGGER was created with, so code using the name and code using
	 * the logger refer to one logger.
	 */
	protected String getLoggerName(){ return this.LOGGER_NAME; }

/**
 * Created with a resource bundle name so its messages can be localized. Logger.getLogger throws
 * MissingResourceException if that bundle cannot be found, which would make class initialization
 * fail. It has to stay declared above the static blocks further down, because their catch clauses
 * log through it, and a static field declared below them would still be null at that point.
 */
private static final Logger LOGGER = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.runtime.modellogic.EventDeliveryBase",
		"com.ibm.wbimonitor.server.common.runtimeMessages");
/**
 * This is a static final String initialized from a literal, so it is a compile-time constant and
 * its value is available to the static initializers regardless of where it is declared, unlike
 * LOGGER.
 */
private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.runtime.modellogic.EventDeliveryBase";

	//////////////////////
	// MonitoringModel //
	//////////////////////

	// One MonitoringModel per thread, created on first use and reused afterwards
	private static final ThreadLocal<com.ibm.wbimonitor.server.modellogic.MonitoringModel> tlMM =
					new ThreadLocal<com.ibm.wbimonitor.server.modellogic.MonitoringModel>();

	
	/**
	 * Returns the calling thread's model, creating it on that thread's first call. Because the
	 * ThreadLocal is static, every bean instance running on one thread gets the same model object,
	 * and different threads never share one.
	 */
	protected MonitoringModel getMonitoringModel() {
		// A null result means this thread has not asked for a model before.
		MonitoringModel result = tlMM.get();
		if (result == null) {
			// The class instantiated here is the MonitoringModel in the com.ibm.wbimonitor
			// package, not the imported server type named in the signature, so it must be
			// assignable to that return type.
			result = new com.ibm.wbimonitor.MonitoringModel();
			// Storing the new model means later calls on this thread skip creation and return this
			// same object.
			tlMM.set(result);
		}
		// The result is never null, because a missing entry is filled in just above.
		return result;
	}
	
	///////////
	// XPath //
	///////////

    public static final Map<String,URI> namespaceDeclarations1   = new HashMap<String,URI>();
    static { try { namespaceDeclarations1.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }

    
    /**
     * Each numbered map binds only the prefixes used by the XPath with the same number. If a URI
     * constructor threw, the empty catch would swallow it and leave that prefix unbound, and the
     * XPath would then fail to resolve that prefix.
     */
    public static final Map<String,URI> namespaceDeclarations2   = new HashMap<String,URI>();
    static { try { namespaceDeclarations2.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }

    
    /**
     * Map 3 only needs cbe, because XPath 3 reads an attribute directly on the event element.
     */
    public static final Map<String,URI> namespaceDeclarations3   = new HashMap<String,URI>();
    static { try { namespaceDeclarations3.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }

    
    /**
     * From map 4 on, bpc and wbi are bound alongside cbe, because the event-point steps of XPath 4
     * use both of those prefixes.
     */
    public static final Map<String,URI> namespaceDeclarations4   = new HashMap<String,URI>();
    static { try { namespaceDeclarations4.put("bpc",   new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations4.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations4.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    /**
     * Map 5 binds bpc even though XPath 5 uses only cbe and wbi; an extra binding does no harm to
     * resolution.
     */
    public static final Map<String,URI> namespaceDeclarations5   = new HashMap<String,URI>();
    static { try { namespaceDeclarations5.put("bpc",   new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations5.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations5.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    /**
     * Needed for the bpc:eventProgressCounter step of XPath 6.
     */
    public static final Map<String,URI> namespaceDeclarations6   = new HashMap<String,URI>();
    static { try { namespaceDeclarations6.put("bpc",   new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations6.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations6.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    /**
     * Needed for the bpc:eventLocalCounter step of XPath 7.
     */
    public static final Map<String,URI> namespaceDeclarations7   = new HashMap<String,URI>();
    static { try { namespaceDeclarations7.put("bpc",   new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations7.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations7.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    /**
     * Binds the three prefixes used in XPath 8, which reads processTemplateValidFrom.
     */
    public static final Map<String,URI> namespaceDeclarations8   = new HashMap<String,URI>();
    static { try { namespaceDeclarations8.put("bpc",   new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations8.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations8.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    /**
     * Serves XPath 9; map 11 has the same bindings for the same expression.
     */
    public static final Map<String,URI> namespaceDeclarations9   = new HashMap<String,URI>();
    static { try { namespaceDeclarations9.put("bpc",   new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations9.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations9.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    /**
     * Serves XPath 10, which reads migrateToValidFrom under the bpc prefix.
     */
    public static final Map<String,URI> namespaceDeclarations10   = new HashMap<String,URI>();
    static { try { namespaceDeclarations10.put("bpc",   new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations10.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations10.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    public static final Map<String,URI> namespaceDeclarations11   = new HashMap<String,URI>();
    static { try { namespaceDeclarations11.put("bpc",   new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations11.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations11.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    /**
     * bo3 is required for the MortgageRefinancingStatus element that XPath 12 reads under the
     * UnderwriteMortgageResponse content.
     */
    public static final Map<String,URI> namespaceDeclarations12   = new HashMap<String,URI>();
    static { try { namespaceDeclarations12.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations12.put("bo3",   new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/UnderwriteMortgage"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations12.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    /**
     * In XPath 13, the steps below wbi:value have no prefix, so only cbe and wbi are used there as
     * prefixes.
     */
    public static final Map<String,URI> namespaceDeclarations13   = new HashMap<String,URI>();
    static { try { namespaceDeclarations13.put("",   new URI(""     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations13.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations13.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    /**
     * Serves XPath 14, which reads bpc:bpelId.
     */
    public static final Map<String,URI> namespaceDeclarations14   = new HashMap<String,URI>();
    static { try { namespaceDeclarations14.put("bpc",   new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations14.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations14.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    /**
     * bo13 binds the ApproveMortgageResponse element in XPath 15, and the child steps below that
     * element have no prefix.
     */
    public static final Map<String,URI> namespaceDeclarations15   = new HashMap<String,URI>();
    static { try { namespaceDeclarations15.put("",   new URI(""     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations15.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations15.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations15.put("bo13",   new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/ApproveMortgage"     )); } catch (Exception e) {} }

    
    /**
     * Maps 16 and 17 need only cbe and wbi, because their XPaths read header data and no bpc
     * elements.
     */
    public static final Map<String,URI> namespaceDeclarations16   = new HashMap<String,URI>();
    static { try { namespaceDeclarations16.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations16.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    /**
     * Serves XPath 17, which reads the parent id from the header data rather than the current id.
     */
    public static final Map<String,URI> namespaceDeclarations17   = new HashMap<String,URI>();
    static { try { namespaceDeclarations17.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations17.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    /**
     * Serves XPath 18; map 21 serves the same expression with only cbe and wbi bound.
     */
    public static final Map<String,URI> namespaceDeclarations18   = new HashMap<String,URI>();
    static { try { namespaceDeclarations18.put("bpc",   new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations18.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations18.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    /**
     * Same bindings as map 15, because XPath 19 walks the same ApproveMortgageResponse structure.
     */
    public static final Map<String,URI> namespaceDeclarations19   = new HashMap<String,URI>();
    static { try { namespaceDeclarations19.put("",   new URI(""     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations19.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations19.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations19.put("bo13",   new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/ApproveMortgage"     )); } catch (Exception e) {} }

    
    /**
     * Serves XPath 20, which reads the borrower's last name from the request form content.
     */
    public static final Map<String,URI> namespaceDeclarations20   = new HashMap<String,URI>();
    static { try { namespaceDeclarations20.put("",   new URI(""     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations20.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations20.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    /**
     * Only cbe and wbi, which is enough for the wbi:eventNature step of XPath 21.
     */
    public static final Map<String,URI> namespaceDeclarations21   = new HashMap<String,URI>();
    static { try { namespaceDeclarations21.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations21.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    /**
     * Serves XPath 22, which reads the approve-or-reject value from the underwriting element.
     */
    public static final Map<String,URI> namespaceDeclarations22   = new HashMap<String,URI>();
    static { try { namespaceDeclarations22.put("",   new URI(""     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations22.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations22.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations22.put("bo13",   new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/ApproveMortgage"     )); } catch (Exception e) {} }

    
    /**
     * Serves XPath 23, which reads monthlypayments from the same underwriting element.
     */
    public static final Map<String,URI> namespaceDeclarations23   = new HashMap<String,URI>();
    static { try { namespaceDeclarations23.put("",   new URI(""     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations23.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations23.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations23.put("bo13",   new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/ApproveMortgage"     )); } catch (Exception e) {} }

    
    /**
     * bo0 and bo3 are both bound because XPath 24 passes from an element in one namespace to a
     * child element in the other.
     */
    public static final Map<String,URI> namespaceDeclarations24   = new HashMap<String,URI>();
    static { try { namespaceDeclarations24.put("bo0",   new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/MortgageRefinancing"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations24.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations24.put("bo3",   new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/UnderwriteMortgage"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations24.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    /**
     * Maps 25 through 27 serve the request-form XPaths and so have no business-object prefix.
     */
    public static final Map<String,URI> namespaceDeclarations25   = new HashMap<String,URI>();
    static { try { namespaceDeclarations25.put("",   new URI(""     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations25.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations25.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    public static final Map<String,URI> namespaceDeclarations26   = new HashMap<String,URI>();
    static { try { namespaceDeclarations26.put("",   new URI(""     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations26.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations26.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    /**
     * Serves XPath 27, which reads the isHAModificationOpted flag from the request form.
     */
    public static final Map<String,URI> namespaceDeclarations27   = new HashMap<String,URI>();
    static { try { namespaceDeclarations27.put("",   new URI(""     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations27.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations27.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }

    
    /**
     * Maps 28 through 30 serve the underwriting XPaths and each bind bo13.
     */
    public static final Map<String,URI> namespaceDeclarations28   = new HashMap<String,URI>();
    static { try { namespaceDeclarations28.put("",   new URI(""     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations28.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations28.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations28.put("bo13",   new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/ApproveMortgage"     )); } catch (Exception e) {} }

    
    public static final Map<String,URI> namespaceDeclarations29   = new HashMap<String,URI>();
    static { try { namespaceDeclarations29.put("",   new URI(""     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations29.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations29.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations29.put("bo13",   new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/ApproveMortgage"     )); } catch (Exception e) {} }

    
    public static final Map<String,URI> namespaceDeclarations30   = new HashMap<String,URI>();
    static { try { namespaceDeclarations30.put("",   new URI(""     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations30.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations30.put("wbi",   new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"     )); } catch (Exception e) {} }
    static { try { namespaceDeclarations30.put("bo13",   new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/ApproveMortgage"     )); } catch (Exception e) {} }

    


    /**
     * Reads the globalInstanceId attribute of the first CommonBaseEvent only, because of the [1]
     * predicate. Contexts 1 to 3 are the only ones in this list that select a position. The third
     * argument is the same label string for every context.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext1 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
    		new NamespaceContextImpl(namespaceDeclarations1),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * The extensionName of the first event. The time-based list further down reads the same
     * attribute without the position predicate.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext2 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
    		new NamespaceContextImpl(namespaceDeclarations2),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * The creationTime of the first event, again limited to the first event by the [1] predicate.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext3 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
    		new NamespaceContextImpl(namespaceDeclarations3),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Has no position predicate, so a document carrying several CommonBaseEvent elements yields
     * one BPCEventCode text node per event that has one.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext4 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
    		new NamespaceContextImpl(namespaceDeclarations4),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Reads the current id from the event header data. Context 16 holds the same expression.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext5 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
    		new NamespaceContextImpl(namespaceDeclarations5),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Reads the progress counter text node from the event-point data under the bpc prefix.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext6 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
    		new NamespaceContextImpl(namespaceDeclarations6),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Reads the local counter; it sits beside the progress counter in the event-point data.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext7 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
    		new NamespaceContextImpl(namespaceDeclarations7),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Reads processTemplateValidFrom, paired with the template name read by contexts 9 and 11.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext8 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
    		new NamespaceContextImpl(namespaceDeclarations8),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Context 11 uses the same expression with its own map; both stay in the list as separate
     * entries.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext9 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
    		new NamespaceContextImpl(namespaceDeclarations9),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Reads migrateToValidFrom from the same event-point data as contexts 8 and 9.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext10 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()",
    		new NamespaceContextImpl(namespaceDeclarations10),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Identical path to context 9, built over namespaceDeclarations11.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext11 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
    		new NamespaceContextImpl(namespaceDeclarations11),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * The predicate on wbi:name restricts the read to the content element named
     * UnderwriteMortgageResponse. Content elements with any other name are skipped even if they
     * contain a MortgageRefinancingStatus.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext12 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='UnderwriteMortgageResponse']/wbi:value/bo3:MortgageRefinancingStatus/text()",
    		new NamespaceContextImpl(namespaceDeclarations12),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Below wbi:value the steps have no prefix, so they match elements whose names have no
     * namespace prefix in this expression.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext13 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()",
    		new NamespaceContextImpl(namespaceDeclarations13),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Reads bpelId from the event-point data with the bpc prefix.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext14 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
    		new NamespaceContextImpl(namespaceDeclarations14),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Descends through the bo13 root element into an unprefixed underwriting-information element
     * to reach mortgagerefinancingid.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext15 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwritingInformation/mortgagerefinancingid/text()",
    		new NamespaceContextImpl(namespaceDeclarations15),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Same path as context 5, compiled again as its own entry.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext16 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
    		new NamespaceContextImpl(namespaceDeclarations16),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Reads the header's parent id. Together with context 16 it gives both the current id and the
     * parent id of one event.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext17 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
    		new NamespaceContextImpl(namespaceDeclarations17),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Reads eventNature from the event-point data. Context 21 has the same path.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext18 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
    		new NamespaceContextImpl(namespaceDeclarations18),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Reads loanperiod from the underwriting element inside the ApproveMortgageResponse content.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext19 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/loanperiod/text()",
    		new NamespaceContextImpl(namespaceDeclarations19),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Reads borrowerlastname from the request form content.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext20 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerlastname/text()",
    		new NamespaceContextImpl(namespaceDeclarations20),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Same expression as context 18, over a map without bpc.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext21 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
    		new NamespaceContextImpl(namespaceDeclarations21),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Reads approveorreject from the same underwriting element that contexts 19, 23, 28, 29 and 30
     * also read from.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext22 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/approveorreject/text()",
    		new NamespaceContextImpl(namespaceDeclarations22),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Reads monthlypayments from the underwriting element.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext23 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/monthlypayments/text()",
    		new NamespaceContextImpl(namespaceDeclarations23),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * The content name differs from the root element inside it: the content named
     * MortgageRefinancingResponse holds a bo0:UnderwriteMortgageResponse element, whose bo3 child
     * is read.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext24 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingResponse']/wbi:value/bo0:UnderwriteMortgageResponse/bo3:MortgageRefinancingStatus/text()",
    		new NamespaceContextImpl(namespaceDeclarations24),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Reads mortgageoutstandingamount from the request form content.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext25 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/mortgageoutstandingamount/text()",
    		new NamespaceContextImpl(namespaceDeclarations25),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Reads borrowerfirstname; context 20 reads the last name from the same form.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext26 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerfirstname/text()",
    		new NamespaceContextImpl(namespaceDeclarations26),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Reads the isHAModificationOpted value from the request form.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext27 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/isHAModificationOpted/text()",
    		new NamespaceContextImpl(namespaceDeclarations27),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Reads mortgageamount from the underwriting element.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext28 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/mortgageamount/text()",
    		new NamespaceContextImpl(namespaceDeclarations28),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Reads mortgagetype from the underwriting element.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext29 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/mortgagetype/text()",
    		new NamespaceContextImpl(namespaceDeclarations29),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    /**
     * Reads interestrate; it is the last context that the compiler block below collects.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext30 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/interestrate/text()",
    		new NamespaceContextImpl(namespaceDeclarations30),
		    "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    

    /**
     * Assigned only when the XPathCompiler constructor returns normally. If it throws, the field
     * stays null, and getXPathCompiler then returns null.
     */
    private static XPathCompiler xpathCompiler;
    // Static initialization of XPathCompiler
    static {
    
		// Collect the xpath expressions
		List<XPathAndNamespaceContext> xpathsCompiled = new ArrayList<XPathAndNamespaceContext>();
		
		// Contexts are added in numeric order from 1 to 30, and XPathCompiler receives them in
		// that order.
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
		// A new context only gets compiled if it is both declared above and added here.
		xpathsCompiled.add(xpathAndNamespaceContext30);
    	    		    			
		// Any exception from compilation is caught so that class initialization still completes,
		// which keeps the class loadable when a path fails to compile.
		try {
		    // A single compiler covers all thirty contexts, so if one of them fails, none of them
		    // is kept.
		    xpathCompiler = new XPathCompiler(xpathsCompiled);
        } catch(Exception e) {
        	// Builds one log message that lists every path, because the exception may not say
        	// which path failed.
        	String allPaths = "";
        	for (XPathAndNamespaceContext xpathAndNC: xpathsCompiled) {
        	    // Each entry is followed by a separator. With two entries a and b, for example,
        	    // the loop leaves the string as "a; b; ".
        	    allPaths += xpathAndNC.toString() + "; ";
        	}
        	// Removes the trailing "; ", so that example becomes "a; b". The list always holds
        	// thirty entries here, so the string is long enough for the cut.
        	allPaths = allPaths.substring(0, allPaths.length() - 2);
        	// The failure is only logged and never rethrown, so callers find out through the null
        	// getter.
        	if (LOGGER.isLoggable(Level.SEVERE))
                LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
        }
    }
    
    /**
     * Returns null if the static compilation failed, and otherwise returns the single compiler
     * shared by all instances.
     */
    protected XPathCompiler getXPathCompiler() {
        return xpathCompiler;
    }
    

    // XPath for checking time-based constraints
    
    public static final Map<String,URI> namespaceDeclarationsTimeCheckEvent   = new HashMap<String,URI>();
    static { try { namespaceDeclarationsTimeCheckEvent.put("cbe",   new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"     )); } catch (Exception e) {} }

    /**
     * A separate compiler for the two time-check paths. It follows the same null-on-failure rule
     * as xpathCompiler.
     */
    private static XPathCompiler xpathCompilerForTimeBased;
    //  Static initialization of XPathCompiler for Time-based constraints
    static {
		// Collect the xpath expressions
		List<XPathAndNamespaceContext> xpathsCompiledForTimeBased = new ArrayList<XPathAndNamespaceContext>();
		// Unlike context 2, this path has no [1] predicate, so it can match the extensionName of
		// every CommonBaseEvent in the document.
		xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName",
	    		new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
			    "MortgageRefinancingMM 2009-10-30T11:38:52Z"));
		// Reads creationTime from every event. Both time-check contexts share the single
		// namespaceDeclarationsTimeCheckEvent map.
		xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime",
	    		new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
			    "MortgageRefinancingMM 2009-10-30T11:38:52Z"));
		
		// Compile the xpath expressions
		try {
			// Both paths are compiled together, so a failure in either one leaves this field null.
			xpathCompilerForTimeBased = new XPathCompiler(xpathsCompiledForTimeBased);
        } catch(Exception e) {
        	// Builds the path list for the log message, in the same way as the first static block.
        	String allPathsForTimeBased = "";
        	for (XPathAndNamespaceContext xpathAndNC: xpathsCompiledForTimeBased) {
        	    allPathsForTimeBased += xpathAndNC.toString() + "; ";
        	}
        	// With two entries the string ends in "; ", so removing two characters stays within
        	// bounds.
        	allPathsForTimeBased = allPathsForTimeBased.substring(0, allPathsForTimeBased.length() - 2);
        	// Logged under the same source name as the first block. The failure is not rethrown,
        	// and class loading continues.
        	if (LOGGER.isLoggable(Level.SEVERE))
                LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer", "Error compiling XPaths " + allPathsForTimeBased + ": " + e.getLocalizedMessage());
        }
    }
    
    /**
     * May return null if the time-check paths failed to compile.
     */
    protected XPathCompiler getXPathCompilerForTimeBased() {
        return xpathCompilerForTimeBased;
    }
    
    /**
     * Creates the shared manager on the first successful call and returns the same object on every
     * later call. Only the modelVersionInfo of the call that creates it reaches the factory; later
     * calls get the cached manager whatever argument they pass.
     */
    protected FragmentEntryPersistenceManager getFragmentEntryPersistenceManager(ModelVersionInfo modelVersionInfo)
			throws NamingException {
		// Locks on the class object rather than on the instance because the field is static and
		// instances can run on different threads. Keeping the null check and the assignment under
		// one lock ensures that at most one manager is created.
		synchronized (EventDelivery.class) {
			// If create throws NamingException, the field stays null and the exception leaves the
			// method, so the next call tries again.
			if (null == fragmentEntryPersistenceManager)
				fragmentEntryPersistenceManager = FragmentEntryPersistenceManagerFactory
						.create(null, modelVersionInfo,
								"MORTGAGEREFINANCINGMM");
			// Reading the field inside the lock lets this thread see the reference that another
			// thread assigned under the same lock.
			return fragmentEntryPersistenceManager;
		}
	}

}
