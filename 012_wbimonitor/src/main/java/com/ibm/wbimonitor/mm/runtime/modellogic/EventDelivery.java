/*
 * Supplies one monitoring model's logger, per-thread MonitoringModel, two compiled XPath sets and
 * a persistence manager to the EventDeliveryBase superclass. All the XPath work happens once, at
 * class load. Static blocks fill prefix-to-URI maps, pair each map with an expression in an
 * XPathAndNamespaceContext, and hand the lists to XPathCompiler; the getters then return those
 * shared static results. The MonitoringModel lives in a ThreadLocal, so each thread gets its own
 * instance, while the persistence manager is one static instance created on first request under a
 * class lock. Static state must initialize in textual order, since each compile step reads fields
 * declared above it.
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
 * Instances declare no instance fields, so every getter here returns static state shared by all
 * instances of the class.
 */
public class EventDelivery extends EventDeliveryBase
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

	/**
	 * Name of the logger used by this class.
	 */
	private static final String LOGGER_NAME =
          "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.runtime.modellogic.EventDeliveryBase";
	
	/**
	 * Created once per class load with a resource bundle name, so message keys logged through it
	 * resolve against that bundle; java.util.logging throws IllegalArgumentException here if a
	 * logger of the same name already exists with a different bundle.
	 */
	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME,
                                "com.ibm.wbimonitor.server.common.runtimeMessages");
	
		
	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize with InvalidClassException.
	 */
	public static final long serialVersionUID = 610L;
	
	// ----------------------------------------------------------------------
	// Constructor(s)
	// ----------------------------------------------------------------------      
    
	public EventDelivery() {
		// Does no setup of its own; the static initializers below have already run by the time any
		// instance is constructed.
		super();
	}

	
    // ----------------------------------------------------------------------
    // EJB lifecycle methods 
    // ----------------------------------------------------------------------

	@Override
	public void ejbCreate() throws CreateException{
		// Delegates unchanged, so a CreateException from the superclass reaches the container as
		// is.
		super.ejbCreate();
	}
	
	// ----------------------------------------------------------------------
	// Class methods 
	// ----------------------------------------------------------------------	
	
	/**
	 * Returns the Logger used by this class
	 */
	protected Logger getLogger()
	{
		// Every instance returns the same static logger, so level and handler settings apply to
		// the class as a whole, not per bean instance.
		return LOGGER;
	}
	
	protected String getLoggerName() {
        // Returns the exact name LOGGER was created with, so a Logger.getLogger lookup by this
        // name yields that same logger.
        return LOGGER_NAME;
    }
	
	// The MonitoringModel instance kept per thread for this monitoring model logic code.
	
    private static FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;
	/**
	 * Static and final, so all instances share one ThreadLocal while each thread reads only the
	 * value it stored itself; no locking is needed because no two threads share a slot.
	 */
	private static final ThreadLocal<MonitoringModel> tlMM = new ThreadLocal<MonitoringModel>();	
	
	/**
	 * Written only by the static block that compiles the 21 main expressions, and left null if
	 * that compile throws.
	 */
	private static XPathCompiler xpathCompiler;
	
	/**
	 * Returns the MonitoringModel wrapper object of the current thread,
	 * creating it on first use.
	 * 
	 * @return the MonitoringModel wrapper object for this Monitoring Model
	 */
	protected MonitoringModel getMonitoringModel()
	{
	    // Get the MM associated with the current thread
		MonitoringModel result = tlMM.get();

		// If it doesn't exist, do some lazy loading
		if (result == null) {
			// The fully qualified name is needed because the imported MonitoringModel type has the
			// same simple name; the assignment compiles only because this class is that type or a
			// subtype of it.
			result = new com.ibm.wbimonitor.MonitoringModel();
			// Stored so later calls on the same thread get this same instance; on a pooled thread
			// it stays for the thread's whole life, since nothing in this class calls remove.
			tlMM.set(result);
		}

		// Never null: either the instance stored earlier on this thread or the one just created.
		return result;
			
	}
	
	/** Namespaces and namespace prefixes in the monitoring model. Each 
	 *  XPath expression in this monitoring model will also need its own
	 *  set of namespace prefixes, which will be mapped to one or more of
	 *  the namespaces.
	 **/
	public static final Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
	static {
		// Each put has its own try, so a URI that fails to parse drops only its own prefix; the
		// empty catch leaves the map without that entry and reports nothing.
		try 
		{
			URI namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations1.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	/**
	 * Holds the same single cbe binding as namespaceDeclarations1, but as a separate map object,
	 * so changing one map does not alter the other.
	 */
	public static final Map<String, URI> namespaceDeclarations2 = new HashMap<String, URI>();
	static {
		try 
		{
			URI namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations2.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	public static final Map<String, URI> namespaceDeclarations3 = new HashMap<String, URI>();
	static {
		try 
		{
			URI namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations3.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	/**
	 * Maps 4 through 11, 16 and 18 bind three prefixes, bpc, cbe and wbi; the paths that use them
	 * draw on no other prefix.
	 */
	public static final Map<String, URI> namespaceDeclarations4 = new HashMap<String, URI>();
	static {
		// One local is reused across the three blocks; if new URI throws, the put after it in the
		// same try is skipped, so no URI left over from an earlier block is ever stored.
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"); //$NON-NLS-1$
			namespaceDeclarations4.put("bpc", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations4.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
			namespaceDeclarations4.put("wbi", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	public static final Map<String, URI> namespaceDeclarations5 = new HashMap<String, URI>();
	static {
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"); //$NON-NLS-1$
			namespaceDeclarations5.put("bpc", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations5.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
			namespaceDeclarations5.put("wbi", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	public static final Map<String, URI> namespaceDeclarations6 = new HashMap<String, URI>();
	static {
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"); //$NON-NLS-1$
			namespaceDeclarations6.put("bpc", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations6.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
			namespaceDeclarations6.put("wbi", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	public static final Map<String, URI> namespaceDeclarations7 = new HashMap<String, URI>();
	static {
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"); //$NON-NLS-1$
			namespaceDeclarations7.put("bpc", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations7.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
			namespaceDeclarations7.put("wbi", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	public static final Map<String, URI> namespaceDeclarations8 = new HashMap<String, URI>();
	static {
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"); //$NON-NLS-1$
			namespaceDeclarations8.put("bpc", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations8.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
			namespaceDeclarations8.put("wbi", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	public static final Map<String, URI> namespaceDeclarations9 = new HashMap<String, URI>();
	static {
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"); //$NON-NLS-1$
			namespaceDeclarations9.put("bpc", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations9.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
			namespaceDeclarations9.put("wbi", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	public static final Map<String, URI> namespaceDeclarations10 = new HashMap<String, URI>();
	static {
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"); //$NON-NLS-1$
			namespaceDeclarations10.put("bpc", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations10.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
			namespaceDeclarations10.put("wbi", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	public static final Map<String, URI> namespaceDeclarations11 = new HashMap<String, URI>();
	static {
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"); //$NON-NLS-1$
			namespaceDeclarations11.put("bpc", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations11.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
			namespaceDeclarations11.put("wbi", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	/**
	 * Maps 12, 15 and 17 bind only cbe and wbi; their paths contain no bpc steps.
	 */
	public static final Map<String, URI> namespaceDeclarations12 = new HashMap<String, URI>();
	static {
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations12.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
			namespaceDeclarations12.put("wbi", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	/**
	 * Maps 13, 14 and 19 through 21 add an entry keyed by the empty prefix alongside cbe and wbi;
	 * their paths continue past wbi:value with unprefixed steps such as InteractionDate,
	 * Specification and PartyRole.
	 */
	public static final Map<String, URI> namespaceDeclarations13 = new HashMap<String, URI>();
	static {
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI(""); //$NON-NLS-1$
			namespaceDeclarations13.put("", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations13.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
			namespaceDeclarations13.put("wbi", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	public static final Map<String, URI> namespaceDeclarations14 = new HashMap<String, URI>();
	static {
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI(""); //$NON-NLS-1$
			namespaceDeclarations14.put("", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations14.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
			namespaceDeclarations14.put("wbi", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	public static final Map<String, URI> namespaceDeclarations15 = new HashMap<String, URI>();
	static {
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations15.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
			namespaceDeclarations15.put("wbi", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	public static final Map<String, URI> namespaceDeclarations16 = new HashMap<String, URI>();
	static {
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"); //$NON-NLS-1$
			namespaceDeclarations16.put("bpc", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations16.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
			namespaceDeclarations16.put("wbi", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	public static final Map<String, URI> namespaceDeclarations17 = new HashMap<String, URI>();
	static {
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations17.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
			namespaceDeclarations17.put("wbi", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	public static final Map<String, URI> namespaceDeclarations18 = new HashMap<String, URI>();
	static {
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"); //$NON-NLS-1$
			namespaceDeclarations18.put("bpc", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations18.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
			namespaceDeclarations18.put("wbi", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	public static final Map<String, URI> namespaceDeclarations19 = new HashMap<String, URI>();
	static {
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI(""); //$NON-NLS-1$
			namespaceDeclarations19.put("", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations19.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
			namespaceDeclarations19.put("wbi", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	public static final Map<String, URI> namespaceDeclarations20 = new HashMap<String, URI>();
	static {
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI(""); //$NON-NLS-1$
			namespaceDeclarations20.put("", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations20.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
			namespaceDeclarations20.put("wbi", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	public static final Map<String, URI> namespaceDeclarations21 = new HashMap<String, URI>();
	static {
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI(""); //$NON-NLS-1$
			namespaceDeclarations21.put("", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarations21.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
			namespaceDeclarations21.put("wbi", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}

	/**
	 * The first three expressions put a [1] predicate on CommonBaseEvent, so by standard XPath
	 * they select the attribute from only the first event in the envelope, even if it holds
	 * several. The last constructor argument is the same model identifier text on every context in
	 * this file.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext1 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", new NamespaceContextImpl(namespaceDeclarations1), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	public static final XPathAndNamespaceContext xpathAndNamespaceContext2 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", new NamespaceContextImpl(namespaceDeclarations2), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	public static final XPathAndNamespaceContext xpathAndNamespaceContext3 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", new NamespaceContextImpl(namespaceDeclarations3), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	/**
	 * Paths 4, 6 through 11 and 18 step through wbi:eventPointData into bpc elements and end in
	 * text(), so each selects the element's text node rather than the element itself.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext4 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", new NamespaceContextImpl(namespaceDeclarations4), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	public static final XPathAndNamespaceContext xpathAndNamespaceContext5 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations5), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	public static final XPathAndNamespaceContext xpathAndNamespaceContext6 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", new NamespaceContextImpl(namespaceDeclarations6), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	public static final XPathAndNamespaceContext xpathAndNamespaceContext7 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", new NamespaceContextImpl(namespaceDeclarations7), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	public static final XPathAndNamespaceContext xpathAndNamespaceContext8 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations8), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	public static final XPathAndNamespaceContext xpathAndNamespaceContext9 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations9), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	public static final XPathAndNamespaceContext xpathAndNamespaceContext10 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations10), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	/**
	 * This is the same expression as path 9, over a map with the same three bindings; paths 12 and
	 * 16, and paths 5 and 17, are also identical pairs, differing only in whether their maps bind
	 * bpc.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext11 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations11), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	public static final XPathAndNamespaceContext xpathAndNamespaceContext12 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations12), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	/**
	 * The predicate keeps only content elements whose wbi:name attribute equals productOrder; if
	 * no content element matches, this path and paths 14 and 19 through 21 all select nothing.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext13 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productOrder']/wbi:value/InteractionDate/text()", new NamespaceContextImpl(namespaceDeclarations13), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	public static final XPathAndNamespaceContext xpathAndNamespaceContext14 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productOrder']/wbi:value/Specification/Name/text()", new NamespaceContextImpl(namespaceDeclarations14), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	public static final XPathAndNamespaceContext xpathAndNamespaceContext15 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", new NamespaceContextImpl(namespaceDeclarations15), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	public static final XPathAndNamespaceContext xpathAndNamespaceContext16 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations16), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	public static final XPathAndNamespaceContext xpathAndNamespaceContext17 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations17), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	public static final XPathAndNamespaceContext xpathAndNamespaceContext18 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", new NamespaceContextImpl(namespaceDeclarations18), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	/**
	 * Positional predicates count from 1: CharacteristicValue[11] is the eleventh such child of
	 * Party and Value[1] its first Value, so a Party with only 10 CharacteristicValue children
	 * gives an empty result here, while path 20 with [2] still matches.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext19 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productOrder']/wbi:value/PartyRole[1]/Party/CharacteristicValue[11]/Value[1]/text()", new NamespaceContextImpl(namespaceDeclarations19), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	public static final XPathAndNamespaceContext xpathAndNamespaceContext20 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productOrder']/wbi:value/PartyRole[1]/Party/CharacteristicValue[2]/Value[1]/text()", new NamespaceContextImpl(namespaceDeclarations20), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	/**
	 * Reads the Id text of the first PartyRole's Party directly, without going through
	 * CharacteristicValue as paths 19 and 20 do.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext21 =
		new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productOrder']/wbi:value/PartyRole[1]/Party/Id/text()", new NamespaceContextImpl(namespaceDeclarations21), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"); //$NON-NLS-1$

	static
	{
		// Collects all 21 contexts in field order; this block must stay below their declarations,
		// since reading them by simple name from an earlier static block is an illegal forward
		// reference and fails to compile.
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
		try
		{
			// One compiler covers the whole list, so an exception from any single expression
			// leaves xpathCompiler null, and getXPathCompiler returns null for the life of the
			// class.
			xpathCompiler = new XPathCompiler(xpathsCompiled);
		}
		catch (Exception e)
		{
			// Joins each context's toString with a "; " separator for the log text; with 21
			// entries the string is never empty before trimming.
			String allPaths = "";
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled)
			{
				allPaths += xpathAndNC.toString() + "; ";
			}
			// Drops the trailing separator: for two entries, "a; b; " has length 6 and
			// substring(0, 4) gives "a; b".
			allPaths = allPaths.substring(0, allPaths.length()-2);
			// The guard skips only the logp call when SEVERE is off; the joined string above is
			// built either way. The exception is not rethrown, so class loading completes even
			// when compilation fails.
			if (LOGGER.isLoggable(Level.SEVERE))
				LOGGER.logp(Level.SEVERE, "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.runtime.modellogic.EventDeliveryBase", "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
		}
	}
	
	/**
	 * Returns the one compiler built at class load, the same object for every instance and thread,
	 * or null if that compile failed.
	 */
	protected XPathCompiler getXPathCompiler()
	{
	    return xpathCompiler;
	}
	
	// Support for extracting values from time-based events.
	
	public static final Map<String, URI> namespaceDeclarationsTimeCheckEvent = new HashMap<String, URI>();

	/**
	 * Declared above the time-based compile block that reads it, and binds only cbe, the single
	 * prefix both time-based paths use.
	 */
	static
	{
		URI namespaceURI;
		try 
		{
			namespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			namespaceDeclarationsTimeCheckEvent.put("cbe", namespaceURI);	
		} 
		catch (Exception e) {
		}
	}
	
	/**
	 * Written only by the static block below, and null if compiling the two time-based paths
	 * throws.
	 */
	private static XPathCompiler xpathCompilerForTimeBased;
	
	/**
	 * Like getXPathCompiler, returns null when its compile failed at class load.
	 */
	protected XPathCompiler getXPathCompilerForTimeBased()
	{
	    return xpathCompilerForTimeBased;
	}
	
	static
	{
		List<XPathAndNamespaceContext> xpathsCompiledForTimeBased = new ArrayList<XPathAndNamespaceContext>();
		// Unlike contexts 2 and 3, these two paths have no [1] predicate, so they select the
		// attribute on every CommonBaseEvent in the envelope. Both wrap the same map, but each
		// gets its own NamespaceContextImpl instance.
		xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName", new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z")); //$NON-NLS-1$
		xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime", new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent), "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z")); //$NON-NLS-1$
		try
		{
			// Compiled apart from the 21 main expressions, so a failure in one compile leaves the
			// other compiler set.
			xpathCompilerForTimeBased = new XPathCompiler(xpathsCompiledForTimeBased);
		}
		catch (Exception e)
		{
			String allPathsForTimeBased = "";
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiledForTimeBased)
			{
				allPathsForTimeBased += xpathAndNC.toString() + "; ";
			}
			// Same trimming as above; the list always has two entries, so the length is at least 4
			// and length minus two is never negative.
			allPathsForTimeBased = allPathsForTimeBased.substring(0, allPathsForTimeBased.length()-2);
			if (LOGGER.isLoggable(Level.SEVERE))
				LOGGER.logp(Level.SEVERE, "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.runtime.modellogic.EventDeliveryBase", "static initializer", "Error compiling XPaths " + allPathsForTimeBased + ": " + e.getLocalizedMessage());
		}
	}
	/**
	 * Creates the manager on the first call and caches it in a static field; later calls return
	 * that instance whatever modelVersionInfo they pass, so only the first caller's argument is
	 * used.
	 */
	protected FragmentEntryPersistenceManager getFragmentEntryPersistenceManager(ModelVersionInfo modelVersionInfo) throws NamingException{
		// Locks on the class object rather than this instance because the cached field is static;
		// without the lock two threads could both see null and each create a manager.
		synchronized (EventDelivery.class) {
			if ( fragmentEntryPersistenceManager == null ) {
				// Passes null as the first factory argument and a fixed model name. If the factory
				// throws NamingException, the field stays null, the exception leaves the method,
				// and the next call tries again.
				fragmentEntryPersistenceManager = FragmentEntryPersistenceManagerFactory.create(null, modelVersionInfo, "DYNAMICORDERFULFILLMENTMM");
			}
		
			// Returned while the lock is still held, so the caller gets the value this thread
			// checked or just created.
			return fragmentEntryPersistenceManager;
		}
	}
}
