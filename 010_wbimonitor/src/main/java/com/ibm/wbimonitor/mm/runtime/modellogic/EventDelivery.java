/*
 * Supplies the model-specific objects that EventDeliveryBase asks for while processing incoming
 * events: a per-thread monitoring model, one shared persistence manager created on first request,
 * and two precompiled XPath sets. When the class loads, static initializers build 38 numbered
 * prefix-to-URI maps. Each map is paired with one XPath over the cbe:CommonBaseEvents envelope to
 * form a numbered context, and all 38 contexts are compiled into one XPathCompiler. A second,
 * two-path compiler reads the extension name and creation time of every event for time-based
 * checks. This static state is built once, in textual order, and is shared by all instances. If
 * either compilation throws, the error is logged and the matching getter returns null.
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
 * EJB event delivery class for one monitoring model. It overrides only the base-class hooks that
 * hand out model-specific objects. Those objects sit in static or thread-local fields, so all
 * instances of this class share the compiled XPaths and the persistence manager.
 */
public class EventDelivery extends EventDeliveryBase {

	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2005, 2006.";

	/**
	 * Logger for this class
	 */
	private final static String LOGGER_NAME =
		"com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.runtime.modellogic.EventDeliveryBase";

	/**
	 * Created with the runtime message bundle, so Logger can look logged message keys up in that
	 * bundle. It must stay above the static blocks that log, because those blocks read it while
	 * the class is being initialized.
	 */
	private final static Logger LOGGER =
		Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Fixed serialization version identifier; changing it makes instances serialized under the old
	 * value fail to deserialize against this class.
	 */
	public static final long serialVersionUID = 610;

	/**
	 * Adds nothing to the base creation step; any CreateException thrown by the base propagates
	 * unchanged to the container.
	 */
	@Override
	public void ejbCreate() throws CreateException {
		super.ejbCreate();
	}
	
	/**
	 * Returns the class-wide logger, so logging done through this hook uses the message bundle the
	 * logger was created with.
	 */
	protected Logger getLogger() {
		return LOGGER;
	}
	
	/**
	 * Returns the exact name the logger was created with; the static initializers below also pass
	 * this name as the source class in their logp calls.
	 */
	protected String getLoggerName() {
		return LOGGER_NAME;
	}

	/**
	 * Holds MonitoringModel by thread.
	 */
	private final static ThreadLocal<MonitoringModel> tlMM = new ThreadLocal<MonitoringModel>();

	/**
	 * Gets the MonitoringModel of the current thread, creating it on first use.
	 * @return the MonitoringModel of the current thread.
	 */
	protected MonitoringModel getMonitoringModel() {
		// The ThreadLocal holds one model per thread, so no locking is needed. Repeated calls on
		// one thread return the same instance, and two threads never receive the same one.
		MonitoringModel result = tlMM.get();
		// Null only on a thread's first call, when nothing has yet been stored for that thread.
		if (result == null) {
	    // The fully qualified name is required here: the simple name MonitoringModel refers to the
	    // imported base type, and this line creates a different class with the same simple name
	    // from another package, which must be assignable to that imported type for this to
	    // compile.
	    result = new com.ibm.wbimonitor.MonitoringModel();
		  // Storing the new instance lets every later call on this thread skip construction. The
		  // entry stays for the life of the thread, since nothing in this class ever removes it.
		  tlMM.set(result);
		}
	  // Always non-null: either the cached model or the one just created for this thread.
	  return result;
	}
	
	/**
	 * Persistence manager shared by all instances, created on first request.
	 */
	private static FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;
	
	
	/**
	 * Each numbered map binds the prefixes used by the XPath with the same number. For example,
	 * map 4 holds bpc, cbe and wbi because context 4 walks through cbe, wbi and bpc elements. Maps
	 * 1 to 3 hold only cbe because their XPaths read attributes of the first CommonBaseEvent and
	 * never leave that namespace.
	 */
	public final static Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
	static {
		// Each put has its own try block, so a URISyntaxException affects only that one prefix.
		// The rejected prefix is simply left out of the map, with no log entry and no failure of
		// class loading.
		try { namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations2 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations3 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
	};
	/**
	 * Maps 4 to 12 and map 17 carry bpc, cbe and wbi. Their XPaths go down into
	 * wbi:event/wbi:eventPointData or wbi:eventHeaderData. Contexts 5 and 12 end in wbi elements,
	 * yet their maps carry the same three prefixes as the others.
	 */
	public final static Map<String, URI> namespaceDeclarations4 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations4.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch(Exception e) {};
		try { namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations4.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations5 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations5.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch(Exception e) {};
		try { namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations5.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations6 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations6.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch(Exception e) {};
		try { namespaceDeclarations6.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations6.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations7 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations7.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch(Exception e) {};
		try { namespaceDeclarations7.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations7.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations8 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations8.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch(Exception e) {};
		try { namespaceDeclarations8.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations8.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations9 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations9.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch(Exception e) {};
		try { namespaceDeclarations9.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations9.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations10 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations10.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch(Exception e) {};
		try { namespaceDeclarations10.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations10.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations11 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations11.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch(Exception e) {};
		try { namespaceDeclarations11.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations11.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations12 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations12.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch(Exception e) {};
		try { namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations12.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	/**
	 * Maps 13, 14, 16, 20, 21, 22, 26, 32 and 37 hold only cbe. Each serves an XPath that picks
	 * one extendedDataElements entry of the first event by the value of its name attribute.
	 */
	public final static Map<String, URI> namespaceDeclarations13 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations14 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
	};
	/**
	 * Maps 15, 28, 30 and 33 pair cbe and wbi with an extra entry under the empty prefix. Their
	 * XPaths end in unprefixed steps below a wbi:value whose wbi:content parent is chosen by its
	 * wbi:name attribute.
	 */
	public final static Map<String, URI> namespaceDeclarations15 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations15.put("", new URI("")); } catch(Exception e) {};
		try { namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations15.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations16 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations17 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations17.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch(Exception e) {};
		try { namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations17.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	/**
	 * Maps 18 and 19 carry only cbe and wbi, because their XPaths stop at wbi:eventNature and
	 * wbi:ECSParentID with no bpc step.
	 */
	public final static Map<String, URI> namespaceDeclarations18 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations18.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations19 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations19.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations20 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations21 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations22 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations22.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
	};
	/**
	 * Maps 23 to 25, 27, 29, 31, 34 to 36 and 38 add bo2 alongside cbe and wbi. Their XPaths go
	 * down into a payload of bo2-prefixed elements held inside a named wbi:content entry.
	 */
	public final static Map<String, URI> namespaceDeclarations23 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations23.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/")); } catch(Exception e) {};
		try { namespaceDeclarations23.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations23.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations24 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations24.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/")); } catch(Exception e) {};
		try { namespaceDeclarations24.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations24.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations25 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations25.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/")); } catch(Exception e) {};
		try { namespaceDeclarations25.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations25.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations26 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations26.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations27 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations27.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/")); } catch(Exception e) {};
		try { namespaceDeclarations27.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations27.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations28 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations28.put("", new URI("")); } catch(Exception e) {};
		try { namespaceDeclarations28.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations28.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations29 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations29.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/")); } catch(Exception e) {};
		try { namespaceDeclarations29.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations29.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations30 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations30.put("", new URI("")); } catch(Exception e) {};
		try { namespaceDeclarations30.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations30.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations31 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations31.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/")); } catch(Exception e) {};
		try { namespaceDeclarations31.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations31.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations32 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations32.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations33 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations33.put("", new URI("")); } catch(Exception e) {};
		try { namespaceDeclarations33.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations33.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations34 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations34.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/")); } catch(Exception e) {};
		try { namespaceDeclarations34.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations34.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations35 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations35.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/")); } catch(Exception e) {};
		try { namespaceDeclarations35.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations35.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations36 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations36.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/")); } catch(Exception e) {};
		try { namespaceDeclarations36.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations36.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations37 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations37.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
	};
	public final static Map<String, URI> namespaceDeclarations38 = new HashMap<String, URI>();
	static {
		try { namespaceDeclarations38.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/")); } catch(Exception e) {};
		try { namespaceDeclarations38.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
		try { namespaceDeclarations38.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch(Exception e) {};
	};
	/**
	 * Each context bundles an XPath string, a new NamespaceContextImpl over the map with the same
	 * number, and the same model label as its third argument. Contexts 1 to 3 use
	 * CommonBaseEvent[1], so only the first event is read. For example, an envelope holding three
	 * CommonBaseEvent elements yields the globalInstanceId of the first element alone.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext1 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
			new NamespaceContextImpl(namespaceDeclarations1),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext2 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
			new NamespaceContextImpl(namespaceDeclarations2),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext3 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
			new NamespaceContextImpl(namespaceDeclarations3),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * Without a [1] predicate, this path matches the BPCEventCode text of every CommonBaseEvent
	 * under the root. How several matches are reduced to one value is decided outside this class.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext4 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
			new NamespaceContextImpl(namespaceDeclarations4),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext5 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
			new NamespaceContextImpl(namespaceDeclarations5),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext6 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
			new NamespaceContextImpl(namespaceDeclarations6),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext7 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
			new NamespaceContextImpl(namespaceDeclarations7),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext8 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
			new NamespaceContextImpl(namespaceDeclarations8),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext9 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
			new NamespaceContextImpl(namespaceDeclarations9),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext10 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()",
			new NamespaceContextImpl(namespaceDeclarations10),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * Same XPath text as context 9, but built over its own namespace map; both are kept as
	 * separate entries in the list handed to the compiler.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext11 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
			new NamespaceContextImpl(namespaceDeclarations11),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext12 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
			new NamespaceContextImpl(namespaceDeclarations12),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext13 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='PaymentDate']/cbe:values/text()",
			new NamespaceContextImpl(namespaceDeclarations13),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext14 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ClaimStatusCode']/cbe:values/text()",
			new NamespaceContextImpl(namespaceDeclarations14),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * The content element is chosen by a wbi-namespaced name attribute, so wbi must be bound in
	 * this map. The LOB step that follows has no prefix, and under XPath 1.0 rules an unprefixed
	 * name test matches only elements in no namespace.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext15 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummary']/wbi:value/LOB/text()",
			new NamespaceContextImpl(namespaceDeclarations15),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext16 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='StateProvCode']/cbe:values/text()",
			new NamespaceContextImpl(namespaceDeclarations16),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext17 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
			new NamespaceContextImpl(namespaceDeclarations17),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext18 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
			new NamespaceContextImpl(namespaceDeclarations18),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext19 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			new NamespaceContextImpl(namespaceDeclarations19),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext20 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='LOB']/cbe:values/text()",
			new NamespaceContextImpl(namespaceDeclarations20),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext21 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='InsuredName']/cbe:values/text()",
			new NamespaceContextImpl(namespaceDeclarations21),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext22 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ClaimStatusDate']/cbe:values/text()",
			new NamespaceContextImpl(namespaceDeclarations22),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * Every step of this deep bo2 path must match for a result. For example, a response without
	 * ClaimsPayment yields nothing here, while context 24 on the same content can still match
	 * ReportedDt.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext23 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimsPayment/bo2:PaymentDt/text()",
			new NamespaceContextImpl(namespaceDeclarations23),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext24 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ReportedDt/text()",
			new NamespaceContextImpl(namespaceDeclarations24),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext25 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimStatusInqInfo/bo2:InsuredOrPrincipal/bo2:GeneralPartyInfo/bo2:Addr/bo2:StateProvCd/text()",
			new NamespaceContextImpl(namespaceDeclarations25),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext26 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ReportedDate']/cbe:values/text()",
			new NamespaceContextImpl(namespaceDeclarations26),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext27 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimStatusInqInfo/bo2:PolicyNumber/text()",
			new NamespaceContextImpl(namespaceDeclarations27),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext28 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummaryResponse']/wbi:value/claimState/text()",
			new NamespaceContextImpl(namespaceDeclarations28),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * Contexts 29, 35 and 38 read the request payload (ClaimsSvcRq). The other bo2 contexts read
	 * the response payload (ClaimsSvcRs), so the two groups take their values from different
	 * content entries of the event.
	 */
	public final static XPathAndNamespaceContext xpathAndNamespaceContext29 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRq']/wbi:value/bo2:ClaimStatusInqRq/bo2:ClaimStatusInqInfo/bo2:InsuredOrPrincipal/bo2:GeneralPartyInfo/bo2:NameInfo/bo2:PersonName/bo2:GivenName/text()",
			new NamespaceContextImpl(namespaceDeclarations29),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext30 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummary']/wbi:value/ClaimNumber/text()",
			new NamespaceContextImpl(namespaceDeclarations30),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext31 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimStatusCd/text()",
			new NamespaceContextImpl(namespaceDeclarations31),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext32 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='PolicyNumber']/cbe:values/text()",
			new NamespaceContextImpl(namespaceDeclarations32),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext33 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummary']/wbi:value/InsuredName/text()",
			new NamespaceContextImpl(namespaceDeclarations33),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext34 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimsPayment/bo2:TotalPaymentAmt/bo2:Amt/text()",
			new NamespaceContextImpl(namespaceDeclarations34),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext35 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRq']/wbi:value/bo2:ClaimStatusInqRq/bo2:ClaimStatusInqInfo/bo2:InsuredOrPrincipal/bo2:GeneralPartyInfo/bo2:NameInfo/bo2:PersonName/bo2:Surname/text()",
			new NamespaceContextImpl(namespaceDeclarations35),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext36 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRs']/wbi:value/bo2:ClaimStatusInqRs/bo2:ClaimsSummaryInfo/bo2:ClaimStatusDt/text()",
			new NamespaceContextImpl(namespaceDeclarations36),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext37 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='TotalPaymentAmt']/cbe:values/text()",
			new NamespaceContextImpl(namespaceDeclarations37),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	public final static XPathAndNamespaceContext xpathAndNamespaceContext38 = new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ClaimsSvcRq']/wbi:value/bo2:ClaimStatusInqRq/bo2:BroadLOBCd/text()",
			new NamespaceContextImpl(namespaceDeclarations38),
				"ClaimSummaryMM 2009-07-01T16:41:02Z");
	/**
	 * Left null if the XPathCompiler constructor throws, and getXPathCompiler then returns null.
	 */
	private static XPathCompiler xpathCompiler;
	static {
        // Contexts are added in order 1 to 38. A context declared above but left out of this list
        // is not passed to the compiler.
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
		// Compilation is a single constructor call over the whole list. An exception from it
		// therefore leaves no compiler at all, rather than one covering only some of the paths.
		try {
			xpathCompiler = new XPathCompiler(xpathsCompiled);	
		} catch(Exception e) {
			// Report error compiling XPaths
			String allPaths = "";
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled) {
				allPaths += xpathAndNC.toString() + "; ";
			}
			// Drops the trailing "; " left by the loop; for example, "a; b; " becomes "a; b". The
			// list always holds 38 entries here, so the length is at least two and the substring
			// end cannot go negative.
			allPaths = allPaths.substring(0, allPaths.length()-2);
			// Only the exception's localized message is appended; the exception object itself is
			// not passed to logp, so its stack trace does not appear in the log. The method name
			// given is "static initializer" because no method is running.
			if (LOGGER.isLoggable(Level.SEVERE)) {
				LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer", 
						"Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
			}
		}
	}

	/**
	 * Returns the shared compiler for the 38 model XPaths, or null if its static compilation
	 * threw.
	 */
	protected XPathCompiler getXPathCompiler() {
		return xpathCompiler;
	}

	/**
	 * A single map serves both time-check paths, since each of them needs only the cbe prefix.
	 */
	public final static Map<String, URI> namespaceDeclarationsTimeCheckEvent = new HashMap<String, URI>();
	static {
		try { namespaceDeclarationsTimeCheckEvent.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch(Exception e) {};
	};
	/**
	 * A compiler kept apart from the main one for time-based checks; it stays null if its
	 * compilation threw.
	 */
	private static XPathCompiler xpathCompilerForTimeBased;
	static {
        List<XPathAndNamespaceContext> xpathsCompiledForTimeBased =
        	new ArrayList<XPathAndNamespaceContext>();
        // Unlike contexts 2 and 3, this path and the next omit [1], so they select the attribute
        // on every CommonBaseEvent in the envelope. For example, three events yield three
        // extensionName values and three creationTime values.
        XPathAndNamespaceContext xpathAndNCTimeCheckEvent1 =
        	new XPathAndNamespaceContext(
        		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName",
        		new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
        		"ClaimSummaryMM 2009-07-01T16:41:02Z");
		xpathsCompiledForTimeBased.add(xpathAndNCTimeCheckEvent1);
        // Reads the same map as the first time-check path, but through its own
        // NamespaceContextImpl instance.
        XPathAndNamespaceContext xpathAndNCTimeCheckEvent2 =
        	new XPathAndNamespaceContext(
            		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime",
            		new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
            		"ClaimSummaryMM 2009-07-01T16:41:02Z");
		xpathsCompiledForTimeBased.add(xpathAndNCTimeCheckEvent2);
		// As with the main set, an exception here leaves xpathCompilerForTimeBased null and the
		// failure is only logged.
		try {
			xpathCompilerForTimeBased = new XPathCompiler(xpathsCompiledForTimeBased);	
		} catch(Exception e) { // Report error compiling XPaths
			String allPathsForTimeBased = "";
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiledForTimeBased) {
				allPathsForTimeBased += xpathAndNC.toString() + "; ";
			}
			// Trims the final "; "; with exactly two entries in the list, the string always ends
			// in that separator.
			allPathsForTimeBased = allPathsForTimeBased.substring(0, allPathsForTimeBased.length()-2);
			if (LOGGER.isLoggable(Level.SEVERE)) {
				LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer", 
						"Error compiling XPaths " + allPathsForTimeBased + ": " + e.getLocalizedMessage());
			}
		}
	}
	
	/**
	 * Returns the two-path time-check compiler, or null if its static compilation threw.
	 */
	protected XPathCompiler getXPathCompilerForTimeBased() {
		return xpathCompilerForTimeBased;
	}
		
	/**
	 * Creates one persistence manager for the whole class on first use. Only the first successful
	 * caller's modelVersionInfo is used; later calls get the cached manager whatever version info
	 * they pass. A NamingException from the factory propagates and leaves the field null, so the
	 * next call tries again.
	 */
	protected FragmentEntryPersistenceManager getFragmentEntryPersistenceManager(
			ModelVersionInfo modelVersionInfo) throws NamingException {
		// Locking on the class object makes the null check and the creation one atomic step, so
		// concurrent first calls still create only one manager.
		synchronized (EventDelivery.class) {
			if (fragmentEntryPersistenceManager == null) {
				// The factory receives a null first argument, the caller's version info, and a
				// fixed upper-case string, in that order.
				fragmentEntryPersistenceManager = 
					FragmentEntryPersistenceManagerFactory.create(
							null, modelVersionInfo, "CLAIMSUMMARYMM");
			}
			// The return happens inside the synchronized block, so every reader also takes the
			// lock and sees the field as written by whichever thread created it.
			return fragmentEntryPersistenceManager;
		}
	}
	
}
