/*
 * Configures event delivery for one monitoring model as an EJB bean built on EventDeliveryBase. It
 * declares 38 XPath expressions, each paired with its own prefix-to-namespace map, that read
 * identifiers, counters, timestamps and claim payload fields out of CommonBaseEvents envelopes,
 * plus two more paths for time-based checks. Class initialization runs in textual order: first it
 * fills the maps, then it builds the contexts, then it compiles them into two static XPathCompiler
 * instances, logging and leaving a compiler null if compilation throws. Protected getters expose
 * these compilers, the logger and its name, a MonitoringModel kept once per thread, and a
 * FragmentEntryPersistenceManager created lazily under a class lock and then shared by all
 * instances.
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
 * Supplies model-specific configuration to EventDeliveryBase through protected accessors. The
 * compilers, namespace maps and persistence manager are all static, so every bean instance of this
 * class shares them. Only the MonitoringModel is kept apart, one per thread.
 */
public class EventDelivery extends EventDeliveryBase {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

	/**
	 * Used both to obtain LOGGER and as the source-class argument of the logp calls in the two
	 * compile blocks, so changing it changes the logger that is looked up and the source shown in
	 * those error records.
	 */
	private final static String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.runtime.modellogic.EventDeliveryBase";
	/**
	 * Created with a resource bundle name so the logger can resolve localized message keys. It is
	 * declared ahead of the static blocks that log from their catch clauses, because static
	 * members are initialized in textual order and those blocks need it to exist already.
	 */
	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Serialization version identifier for this class. Changing it makes instances serialized
	 * under the old value fail to deserialize.
	 */
	public static final long serialVersionUID = 610L;
	
	/**
	 * Constructor for EventDelivery.
	 */
	public EventDelivery() {
		// Only delegates to the superclass. All configuration here is static and is already in
		// place before any instance exists, so no per-instance setup is needed.
		super();
	}

	/**
	 * Container creation callback. It forwards to the superclass so that the base creation logic
	 * still runs, and any CreateException thrown there propagates unchanged to the container.
	 */
	public void ejbCreate() throws CreateException {
		super.ejbCreate();
	}

	/**
	 * Shared by all instances and threads of this class. It stays null until one call to
	 * getFragmentEntryPersistenceManager succeeds, and that method is the only place that reads or
	 * writes it, always under the class lock.
	 */
	private static FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;

	/**
	 * Returns the class-wide logger, so callers log through the same bundle and name as the static
	 * compile blocks.
	 */
	protected Logger getLogger() {
		return LOGGER;
	}

	/**
	 * Returns the name that was used to create LOGGER, which is also the source class in its logp
	 * records.
	 */
	protected String getLoggerName() {
		return LOGGER_NAME;
	}

	// One monitoring model instance is kept per thread.
	private static final ThreadLocal<MonitoringModel> tlMM = new ThreadLocal<MonitoringModel>();

	/**
	 * Compiled form of the 38 main contexts. The static block below assigns it once; if that
	 * compilation throws, it keeps the default null and getXPathCompiler returns null.
	 */
	private static XPathCompiler xpathCompiler;

	/**
	 * Creates one model per calling thread, on first use. The first call on a thread finds nothing
	 * in tlMM, builds a new instance and stores it; every later call on that thread returns the
	 * same object. Model state is therefore never shared between threads but does persist across
	 * calls on one thread.
	 */
	protected MonitoringModel getMonitoringModel() {
		MonitoringModel result = tlMM.get();
		if (result == null) {
			// Instantiates the MonitoringModel class named by its fully qualified name. This is a
			// different type from the imported MonitoringModel that the method declares as its
			// return type.
			result = new com.ibm.wbimonitor.MonitoringModel();
			// Storing the instance before returning is what makes the next call on this thread
			// reuse it instead of creating another.
			tlMM.set(result);
		}
		return result;
	}

	/**
	 * Maps 1 to 3 bind only the cbe prefix, because their paths read attributes of the first
	 * CommonBaseEvent and never leave that namespace. Each map feeds exactly one
	 * NamespaceContextImpl further down, so a map's entries must cover every prefix that appears
	 * in the path with the same number.
	 */
	public final static Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
	static {
		// If the URI constructor throws URISyntaxException, it is caught here and the put never
		// runs, so the map simply lacks that prefix. Every other put in this file uses the same
		// guard.
		try {
			namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations2 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations3 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}

	}
	/**
	 * Maps 4 through 11 bind bpc, cbe and wbi together. Paths 4 and 6 to 11 go from cbe elements
	 * into wbi event point data and end at bpc-prefixed leaves such as BPCEventCode or
	 * eventProgressCounter. Path 5 uses only cbe and wbi, but its map binds all three.
	 */
	public final static Map<String, URI> namespaceDeclarations4 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations4.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations4.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations5 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations5.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations5.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations6 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations6.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations6.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations6.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations7 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations7.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations7.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations7.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations8 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations8.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations8.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations8.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations9 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations9.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations9.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations9.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations10 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations10.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations10.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations10.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations11 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations11.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations11.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations11.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	/**
	 * Map 12 binds cbe and wbi, matching its path to ECSParentID, which has no bpc step.
	 */
	public final static Map<String, URI> namespaceDeclarations12 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations12.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	/**
	 * Map 13 carries an entry under an empty key in addition to cbe and wbi. Its path, unlike the
	 * bpc and bo2 paths, ends in an unprefixed element step, claimState.
	 */
	public final static Map<String, URI> namespaceDeclarations13 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations13.put("", new URI(""));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations13.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	/**
	 * The maps that bind bo2 (14, 16, 24, 28, 29 and 34 to 38) serve paths that go into the
	 * wbi:value payload of the ClaimsSvcRq or ClaimsSvcRs content entries. Every element below
	 * that payload is bo2-prefixed.
	 */
	public final static Map<String, URI> namespaceDeclarations14 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations14.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations14.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	/**
	 * Maps 15, 19, 20, 21, 23, 25, 30, 31 and 33 bind only cbe. Their paths read
	 * extendedDataElements values on the first event and need no other prefix.
	 */
	public final static Map<String, URI> namespaceDeclarations15 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations16 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations16.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations16.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	/**
	 * Map 17 binds cbe and wbi for its eventNature path, which ends in a wbi step and has no bpc
	 * step.
	 */
	public final static Map<String, URI> namespaceDeclarations17 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations17.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	/**
	 * Maps 18, 22 and 32 have the same three keys as map 13. They serve claimSummary paths whose
	 * ClaimNumber, InsuredName and LOB steps carry no prefix.
	 */
	public final static Map<String, URI> namespaceDeclarations18 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations18.put("", new URI(""));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations18.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations19 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations20 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations21 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations22 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations22.put("", new URI(""));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations22.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations22.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations23 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations23.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations24 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations24.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations24.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations24.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations25 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations25.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}

	}
	/**
	 * Maps 26 and 27 again bind bpc, cbe and wbi. Path 27 ends at the bpc-prefixed bpelId element.
	 */
	public final static Map<String, URI> namespaceDeclarations26 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations26.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations26.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations26.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations27 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations27.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations27.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations27.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations28 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations28.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations28.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations28.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations29 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations29.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations29.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations29.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations30 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations30.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations31 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations31.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations32 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations32.put("", new URI(""));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations32.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations32.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations33 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations33.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations34 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations34.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations34.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations34.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations35 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations35.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations35.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations35.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations36 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations36.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations36.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations36.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations37 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations37.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations37.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations37.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	public final static Map<String, URI> namespaceDeclarations38 = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarations38.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations38.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		try {
			namespaceDeclarations38.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
		}

	}
	/**
	 * Contexts 1 to 3 use the [1] predicate to read globalInstanceId, extensionName and
	 * creationTime from only the first CommonBaseEvent in the envelope. Each context pairs a path
	 * with a NamespaceContextImpl built over its own numbered map. All contexts in this class pass
	 * the same third string argument.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext1 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", new NamespaceContextImpl(namespaceDeclarations1), "ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext2 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
			new NamespaceContextImpl(namespaceDeclarations2), "ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext3 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", new NamespaceContextImpl(namespaceDeclarations3), "ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * A path with no [1] predicate, like this one, selects the matching node under every
	 * CommonBaseEvent in the envelope, not just the first. Its final text() step returns the
	 * element's character content, here the bpc event code.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext4 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", new NamespaceContextImpl(namespaceDeclarations4),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * Reads the wbi ECSCurrentID header value from each event. Its header sibling, ECSParentID, is
	 * read by context 12 in the same way.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext5 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations5),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * Reads the bpc eventProgressCounter text. Context 7 reads eventLocalCounter from the same
	 * eventPointData parent.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext6 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", new NamespaceContextImpl(namespaceDeclarations6),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext7 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", new NamespaceContextImpl(namespaceDeclarations7),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * Contexts 8 to 11 read process template data from bpc elements under eventPointData: the
	 * template's valid-from value, its name, and the migrate-to valid-from value.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext8 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations8),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext9 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations9),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext10 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations10),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext11 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations11),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext12 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", new NamespaceContextImpl(namespaceDeclarations12),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * Picks the wbi:content entry whose wbi:name attribute equals claimSummaryResponse, then reads
	 * the unprefixed claimState element inside its wbi:value.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext13 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummaryResponse']/wbi:value/claimState/text()",
			new NamespaceContextImpl(namespaceDeclarations13), "ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * Walks the bo2 request payload down through InsuredOrPrincipal and PersonName to GivenName.
	 * Context 24 follows the same route and differs only in its last step, Surname.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext14 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRq']/wbi:value/bo2:ClaimStatusInqRq/bo2:ClaimStatusInqInfo/bo2:InsuredOrPrincipal/bo2:GeneralPartyInfo/bo2:NameInfo/bo2:PersonName/bo2:GivenName/text()",
			new NamespaceContextImpl(namespaceDeclarations14), "ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * Reads the values text of the first event's extendedDataElements entry whose name attribute
	 * is ClaimStatusDate. Contexts 19, 20, 21, 23, 25, 30, 31 and 33 follow the same pattern with
	 * other name attributes.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext15 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ClaimStatusDate']/cbe:values/text()", new NamespaceContextImpl(
					namespaceDeclarations15), "ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * Reads ClaimStatusCd from ClaimsSummaryInfo in the bo2 response payload. Contexts 28, 34, 35
	 * and 37 read other ClaimsSummaryInfo fields in the same way, while 36 and 38 go through
	 * ClaimStatusInqInfo instead.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext16 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimStatusCd/text()",
			new NamespaceContextImpl(namespaceDeclarations16), "ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * Reads the wbi eventNature element under eventPointData, with no position predicate, so any
	 * event in the envelope can match.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext17 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
			new NamespaceContextImpl(namespaceDeclarations17), "ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * Selects the content entry named claimSummary and reads its unprefixed ClaimNumber child.
	 * Contexts 22 and 32 read InsuredName and LOB from the same entry.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext18 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummary']/wbi:value/ClaimNumber/text()", new NamespaceContextImpl(
					namespaceDeclarations18), "ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext19 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='PolicyNumber']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations19),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext20 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ReportedDate']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations20),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext21 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations21),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext22 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummary']/wbi:value/InsuredName/text()", new NamespaceContextImpl(
					namespaceDeclarations22), "ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext23 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='PaymentDate']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations23),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext24 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRq']/wbi:value/bo2:ClaimStatusInqRq/bo2:ClaimStatusInqInfo/bo2:InsuredOrPrincipal/bo2:GeneralPartyInfo/bo2:NameInfo/bo2:PersonName/bo2:Surname/text()",
			new NamespaceContextImpl(namespaceDeclarations24), "ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext25 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ClaimStatusCode']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations25),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext26 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations26),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * Reads the bpc bpelId element from eventPointData on any event in the envelope.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext27 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", new NamespaceContextImpl(namespaceDeclarations27),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext28 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimStatusDt/text()",
			new NamespaceContextImpl(namespaceDeclarations28), "ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * Reads BroadLOBCd directly under ClaimStatusInqRq in the request payload, one level above the
	 * ClaimStatusInqInfo subtree used by contexts 14 and 24.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext29 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRq']/wbi:value/bo2:ClaimStatusInqRq/bo2:BroadLOBCd/text()",
			new NamespaceContextImpl(namespaceDeclarations29), "ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext30 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='LOB']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations30),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext31 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='TotalPaymentAmt']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations31),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext32 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummary']/wbi:value/LOB/text()", new NamespaceContextImpl(
					namespaceDeclarations32), "ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext33 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='InsuredName']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations33),
			"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext34 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimsPayment/bo2:PaymentDt/text()",
			new NamespaceContextImpl(namespaceDeclarations34), "ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext35 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ReportedDt/text()",
			new NamespaceContextImpl(namespaceDeclarations35), "ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext36 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimStatusInqInfo/bo2:InsuredOrPrincipal/bo2:GeneralPartyInfo/bo2:Addr/bo2:StateProvCd/text()",
			new NamespaceContextImpl(namespaceDeclarations36), "ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * Goes one step below TotalPaymentAmt to its Amt child, so the result is that element's text
	 * alone.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext37 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimsPayment/bo2:TotalPaymentAmt/bo2:Amt/text()",
			new NamespaceContextImpl(namespaceDeclarations37), "ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * Reads PolicyNumber under ClaimStatusInqInfo of the response payload. Context 19 reads a
	 * PolicyNumber value from extendedDataElements instead.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext38 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimStatusInqInfo/bo2:PolicyNumber/text()",
			new NamespaceContextImpl(namespaceDeclarations38), "ClaimSummaryMM 2009-07-01T16:41:02Z");

	static {
		// Gathers all 38 contexts, in numeric order, into one list for a single XPathCompiler.
		// This block has to stay below the field declarations above, because static members
		// initialize in textual order and every context must already be built when it runs.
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
		xpathsCompiled.add(xpathAndNamespaceContext26);
		xpathsCompiled.add(xpathAndNamespaceContext27);
		xpathsCompiled.add(xpathAndNamespaceContext28);
		xpathsCompiled.add(xpathAndNamespaceContext29);
		xpathsCompiled.add(xpathAndNamespaceContext30);
		xpathsCompiled.add(xpathAndNamespaceContext31);
		xpathsCompiled.add(xpathAndNamespaceContext32);
		xpathsCompiled.add(xpathAndNamespaceContext33);
		xpathsCompiled.add(xpathAndNamespaceContext34);
		xpathsCompiled.add(xpathAndNamespaceContext35);
		xpathsCompiled.add(xpathAndNamespaceContext36);
		xpathsCompiled.add(xpathAndNamespaceContext37);
		xpathsCompiled.add(xpathAndNamespaceContext38);

		// The compiler is built inside a try, so an exception from its constructor does not abort
		// class initialization. In that case xpathCompiler keeps its default null value and only a
		// SEVERE record is written.
		try {
			xpathCompiler = new XPathCompiler(xpathsCompiled);
		} catch (Exception e) {
			// Builds one diagnostic string by appending each context's toString output followed by
			// a semicolon and a space.
			String allPaths = "";
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled) {
				allPaths += xpathAndNC.toString() + "; ";
			}
			// Removes the trailing separator. For example, two contexts rendered as A and B give
			// "A; B; ", which is 6 characters long; keeping the first 4 leaves "A; B". The list
			// always holds 38 entries here, so the string is never shorter than 2 characters.
			allPaths = allPaths.substring(0, allPaths.length() - 2);
			// The level check skips building the message when SEVERE is disabled. logp reports
			// LOGGER_NAME and "static initializer" as the source, followed by the joined paths and
			// the exception's localized message.
			if (LOGGER.isLoggable(Level.SEVERE)) {
				LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
			}
		}
	}

	/**
	 * Second compiler, used for time-based checks, holding only two paths. Like xpathCompiler, it
	 * stays null if its compilation throws.
	 */
	private static XPathCompiler xpathCompilerForTimeBased;
	/**
	 * A single map shared by both time-based contexts, each of which wraps it in its own
	 * NamespaceContextImpl. It binds only cbe, because both paths read attributes of
	 * CommonBaseEvent.
	 */
	public final static Map<String, URI> namespaceDeclarationsTimeCheckEvent = new HashMap<String, URI>();
	static {
		try {
			namespaceDeclarationsTimeCheckEvent.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
		}
		// Unlike contexts 2 and 3, these two paths have no [1] predicate, so they match
		// extensionName and creationTime on every event in the envelope, not only the first.
		List<XPathAndNamespaceContext> xpathsCompiledForTimeBased = new ArrayList<XPathAndNamespaceContext>();
		xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName", new NamespaceContextImpl(
				namespaceDeclarationsTimeCheckEvent), "ClaimSummaryMM 2009-07-01T16:41:02Z"));
		xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime", new NamespaceContextImpl(
				namespaceDeclarationsTimeCheckEvent), "ClaimSummaryMM 2009-07-01T16:41:02Z"));
		// Uses the same failure handling as the main block: the exception is caught, the field
		// stays null, and the joined paths are logged at SEVERE.
		try {
			xpathCompilerForTimeBased = new XPathCompiler(xpathsCompiledForTimeBased);
		} catch (Exception e) {
			String allPathsForTimeBased = "";
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiledForTimeBased) {
				allPathsForTimeBased += xpathAndNC.toString() + "; ";
			}
			// Trims the final semicolon and space in the same way. The list always holds exactly
			// two entries, so the length is at least 2.
			allPathsForTimeBased = allPathsForTimeBased.substring(0, allPathsForTimeBased.length() - 2);
			if (LOGGER.isLoggable(Level.SEVERE)) {
				LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer", "Error compiling XPaths " + allPathsForTimeBased + ": " + e.getLocalizedMessage());
			}
		}
	}

	/**
	 * Returns the shared compiler for the 38 main paths, or null if its static compilation failed.
	 * Callers get the same object from every instance.
	 */
	protected XPathCompiler getXPathCompiler() {
		return xpathCompiler;
	}

	/**
	 * Returns the two-path compiler for time-based checks, or null if its compilation failed.
	 */
	protected XPathCompiler getXPathCompilerForTimeBased() {
		return xpathCompilerForTimeBased;
	}

	/**
	 * Creates one persistence manager for the whole class, on first use. The class-object lock
	 * makes the null check and the assignment a single step across threads and bean instances, so
	 * create runs only until one call succeeds. The modelVersionInfo passed on that first
	 * successful call is the one used; arguments on later calls do not change the cached manager.
	 */
	protected FragmentEntryPersistenceManager getFragmentEntryPersistenceManager(ModelVersionInfo modelVersionInfo) throws NamingException {
		synchronized (EventDelivery.class) {
			if (fragmentEntryPersistenceManager == null) {
				// Passes null as the first argument, then the caller's model version info and a
				// fixed upper-case model identifier. If create throws NamingException, the field
				// stays null and the exception propagates, so the next call tries again.
				fragmentEntryPersistenceManager = FragmentEntryPersistenceManagerFactory.create(null, modelVersionInfo, "CLAIMSUMMARYMM");
			}
			// Returned while the lock is still held, so no caller can see the field between a
			// failed check and its assignment.
			return fragmentEntryPersistenceManager;
		}
	}
}
