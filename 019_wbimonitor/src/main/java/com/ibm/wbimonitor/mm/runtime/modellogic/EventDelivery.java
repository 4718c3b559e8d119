package com.ibm.wbimonitor.mm.runtime.modellogic;

import com.ibm.wbimonitor.server.common.interfaces.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.server.common.interfaces.ModelVersionInfo;
import com.ibm.wbimonitor.server.modellogic.EventDeliveryBase;
import com.ibm.wbimonitor.server.modellogic.MonitoringModel;
import com.ibm.wbimonitor.server.moderator.persistence.FragmentEntryPersistenceManagerFactory;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/** Provides the event adaptor that will actually receive XML events for this specific
 *  WBM model.
 */
public class EventDelivery extends EventDeliveryBase {
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006.";

	/**
	 * Changing this value makes previously serialized instances incompatible with the class.
	 */
	public static final long serialVersionUID = 610L;

	@Override
	public void ejbCreate() throws CreateException {
		// This only delegates to the superclass. It keeps the declared CreateException so that
		// failures from the superclass creation still propagate.
		super.ejbCreate();
	}

	/* ***********************************************************************

	  Methods that must be overridden to fetch the logger and loggerName

	*********************************************************************** */

	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.runtime.modellogic.EventDeliveryBase";
	/**
	 * Logger.
	 */

	private static final Logger LOGGER =
		Logger.getLogger(
			LOGGER_NAME,
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Returns the Logger for this class.
	 *
	 * This is used by common logging routines provided by the superclass.
	 */
	protected Logger getLogger()
	{
		// The superclass's shared logging routines call this, so they write through this class's
		// logger and its message bundle.
		return LOGGER;
	}

	/**
	 * Returns the name of the Logger for this class.
	 *
	 * This is used by common logging routines provided by the superclass.
	 */
	protected String getLoggerName()
	{
		// This returns the same name the logger was created with. The superclass's logging calls
		// rely on the two matching.
		return LOGGER_NAME;
	}

	/* ***********************************************************************

	  Methods that must be overridden to return the MonitoringModel

	*********************************************************************** */

	/** Per-thread monitoring model implementation. */
	private static final ThreadLocal<MonitoringModel> tlMM =
			new ThreadLocal<MonitoringModel>();

	/**
	 * Returns the monitoring model (implementation) that this receiver is to use.
	 */
	protected MonitoringModel getMonitoringModel()
	{
	  // Each thread gets its own MonitoringModel, created on that thread's first call and reused
	  // after that. The value is never removed, so it lives as long as the thread does.
	  MonitoringModel result = tlMM.get();
	  if (result == null) {
		  // The fully qualified name is needed here. The imported
		  // com.ibm.wbimonitor.server.modellogic.MonitoringModel has the same simple name, and an
		  // unqualified "new MonitoringModel()" would refer to the imported type.
		  result = new com.ibm.wbimonitor.MonitoringModel();
		  tlMM.set(result);
	  }
	  return result;
	}

	/* ***********************************************************************

	  Methods that must be overridden to get the XPathCompiler

	*********************************************************************** */

	/** The mapping between namespace prefixes used in queries and their URIs. */

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations1 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		// Each put is wrapped separately because the java.net.URI constructor declares
		// URISyntaxException. The empty catch means a malformed literal would silently leave that
		// prefix out of the map. A path using that prefix would then fail in XPathCompiler, and
		// that failure nulls the whole compiler.
		try {
		   namespaceDeclarations1.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations2 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations2.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations3 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations3.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations4 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   // A map needs every prefix its paired path uses. Path 4 uses cbe, wbi and bpc, so all
		   // three must be present here. Dropping one makes the path unresolvable, and through it
		   // the whole compile fails.
		   namespaceDeclarations4.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations4.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations4.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations5 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations5.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations5.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations5.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations6 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations6.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations6.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations6.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations7 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations7.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations7.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations7.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations8 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations8.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations8.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations8.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations9 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations9.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations9.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations9.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations10 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations10.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations10.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations10.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations11 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations11.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations11.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations11.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations12 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations12.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   // The bo3 prefix is required by path 12, which steps through bo3 elements under the
		   // PmtInf content value. The other maps holding bo3 (13, 18, 20, 21, 25, 32, 33, 34)
		   // serve paths with the same need.
		   namespaceDeclarations12.put("bo3", new java.net.URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations12.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations13 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations13.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations13.put("bo3", new java.net.URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations13.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations14 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations14.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   // This prefix contains hyphens, which are legal in an XML name. Path 14 uses it
		   // together with the common prefix, so both must stay in this map.
		   namespaceDeclarations14.put("dynamic-selection-event", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/dynamic-selection-event"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations14.put("common", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/common-event"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations15 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations15.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations15.put("dynamic-selection-event", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/dynamic-selection-event"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations16 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations16.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations16.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations16.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations17 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations17.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations17.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations18 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations18.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations18.put("bo3", new java.net.URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations18.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations19 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations19.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations20 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations20.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations20.put("bo3", new java.net.URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations20.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations21 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations21.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations21.put("bo3", new java.net.URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations21.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations22 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations22.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations22.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations22.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations23 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations23.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations23.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations24 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations24.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations24.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations25 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations25.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations25.put("bo3", new java.net.URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations25.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations26 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   // This map pairs with path 26, whose last element step, PaymentAmount, carries no
		   // prefix, unlike every other step. Maps 27 and 36 hold the same entry for paths 27 and
		   // 36, which end in the unprefixed VendorName and ApprovalStatus. Keep this entry in
		   // step with those unprefixed steps if the paths change.
		   namespaceDeclarations26.put("", new java.net.URI(""));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations26.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations26.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations27 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations27.put("", new java.net.URI(""));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations27.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations27.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations28 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations28.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   // The bo4 prefix is bound to a different URI than bo3. Path 28 uses bo4 for TxSts under
		   // the TxInfAndSts content. Map 38 repeats the binding for path 38.
		   namespaceDeclarations28.put("bo4", new java.net.URI("urn:iso:std:iso:20022:tech:xsd:pain.002.001.02"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations28.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations29 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations29.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations29.put("dynamic-selection-event", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/dynamic-selection-event"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations30 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations30.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations31 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations31.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations31.put("dynamic-selection-event", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/dynamic-selection-event"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations31.put("common", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/common-event"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations32 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations32.put("", new java.net.URI(""));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations32.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations32.put("bo3", new java.net.URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations32.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations33 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations33.put("", new java.net.URI(""));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations33.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations33.put("bo3", new java.net.URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations33.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations34 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations34.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations34.put("bo3", new java.net.URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations34.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations35 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations35.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations36 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations36.put("", new java.net.URI(""));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations36.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations36.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations37 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations37.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations37.put("dynamic-selection-event", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/dynamic-selection-event"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations37.put("common", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/common-event"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	public static final java.util.Map<String, java.net.URI> namespaceDeclarations38 =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
		   namespaceDeclarations38.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations38.put("bo4", new java.net.URI("urn:iso:std:iso:20022:tech:xsd:pain.002.001.02"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
		try {
		   namespaceDeclarations38.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	/**
	 * Static fields and static blocks initialize in textual order. Every namespaceDeclarationsN
	 * map above is therefore filled before this context is constructed. Moving a context
	 * declaration above the static block of its map would construct it while that map is still
	 * empty. Context N is always paired with map N of the same number.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext1 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", new NamespaceContextImpl(namespaceDeclarations1), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext2 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", new NamespaceContextImpl(namespaceDeclarations2), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext3 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", new NamespaceContextImpl(namespaceDeclarations3), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext4 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", new NamespaceContextImpl(namespaceDeclarations4), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext5 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations5), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext6 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", new NamespaceContextImpl(namespaceDeclarations6), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext7 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", new NamespaceContextImpl(namespaceDeclarations7), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext8 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations8), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext9 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations9), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext10 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations10), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * This expression has exactly the same text as context 9, and both stay in the compiled list
	 * as separate entries. Contexts 22 and 24 likewise share one expression. Editing one of a pair
	 * does not change the other.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext11 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations11), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * CdtTrfTxInf[1] reads only the first credit-transfer entry of the PmtInf content. Values from
	 * any later entries in the same payment are not selected. Contexts 13, 18, 20, 32 and 33 read
	 * from that same first entry.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext12 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:PmtId/bo3:InstrId/text()", new NamespaceContextImpl(namespaceDeclarations12), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext13 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:CdtrAcct/bo3:Id/bo3:PrtryAcct/bo3:Id/text()", new NamespaceContextImpl(namespaceDeclarations13), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext14 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:ComponentInfo/common:portType/text()", new NamespaceContextImpl(namespaceDeclarations14), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext15 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:SelectedEndpoint/dynamic-selection-event:address/text()", new NamespaceContextImpl(namespaceDeclarations15), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext16 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", new NamespaceContextImpl(namespaceDeclarations16), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext17 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", new NamespaceContextImpl(namespaceDeclarations17), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext18 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:CdtrAgt/bo3:FinInstnId/bo3:BIC/text()", new NamespaceContextImpl(namespaceDeclarations18), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	/**
	 * The predicate matches extendedDataElements by the value of its name attribute. An event
	 * without a ServiceName element yields no node rather than an error. Contexts 30 and 35 use
	 * the same form with different names.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext19 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ServiceName']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations19), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext20 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:Cdtr/bo3:PstlAdr/bo3:Ctry/text()", new NamespaceContextImpl(namespaceDeclarations20), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext21 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:DbtrAcct/bo3:Id/bo3:PrtryAcct/bo3:Id/text()", new NamespaceContextImpl(namespaceDeclarations21), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext22 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations22), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext23 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", new NamespaceContextImpl(namespaceDeclarations23), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext24 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations24), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext25 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:DbtrAgt/bo3:FinInstnId/bo3:BIC/text()", new NamespaceContextImpl(namespaceDeclarations25), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext26 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='VendorPaymentRequest']/wbi:value/PaymentAmount/text()", new NamespaceContextImpl(namespaceDeclarations26), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext27 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='VendorPaymentRequest']/wbi:value/VendorName/text()", new NamespaceContextImpl(namespaceDeclarations27), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext28 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='TxInfAndSts']/wbi:value/bo4:TxSts/text()", new NamespaceContextImpl(namespaceDeclarations28), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext29 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:wbiSessionId/text()", new NamespaceContextImpl(namespaceDeclarations29), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext30 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations30), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext31 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:ContextSummary/common:invocationContextId/text()", new NamespaceContextImpl(namespaceDeclarations31), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext32 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:Amt/bo3:InstdAmt/text()", new NamespaceContextImpl(namespaceDeclarations32), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext33 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:Amt/bo3:InstdAmt/@Ccy", new NamespaceContextImpl(namespaceDeclarations33), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext34 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='GrpHdr']/wbi:value/bo3:CreDtTm/text()", new NamespaceContextImpl(namespaceDeclarations34), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext35 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ServiceEndpoint']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations35), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext36 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='approvePaymentAmountResponse']/wbi:value/ApprovalStatus/text()", new NamespaceContextImpl(namespaceDeclarations36), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext37 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:ComponentInfo/common:component/text()", new NamespaceContextImpl(namespaceDeclarations37), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	public static final XPathAndNamespaceContext xpathAndNamespaceContext38 =
			new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='OrgnlGrpInfAndSts']/wbi:value/bo4:GrpSts/text()", new NamespaceContextImpl(namespaceDeclarations38), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
	private static final XPathCompiler xpathCompiler;
	static {
	    // The list holds all 38 contexts in numeric order and is handed whole to one
	    // XPathCompiler. If any one of them throws during construction, every path is lost, not
	    // just the bad one.
	    java.util.List<XPathAndNamespaceContext> xpathsCompiled =
	                new java.util.ArrayList<XPathAndNamespaceContext>();
		// The list is added in ascending number order, from context 1 through context 38.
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
		// The result goes through a local because xpathCompiler is a static final field, and Java
		// requires such a field to be definitely assigned exactly once. Assigning it inside the
		// try would leave it unassigned on the catch path. If the constructor throws, compiler
		// stays null, so xpathCompiler becomes null and class loading still completes normally.
		XPathCompiler compiler = null;
		try {
		  compiler = new XPathCompiler(xpathsCompiled);
		} catch (Exception e) {
	        // The joined text goes into the SEVERE message, so the log entry names every path in
	        // the failed batch. The exception itself does not say which one was rejected.
	        String allPaths = "";
		    for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled) {
			    allPaths = allPaths + xpathAndNC.toString() + "; ";
		    }
		    // This strips the trailing "; " left by the loop. Example: with two entries, "a; b; "
		    // becomes "a; b". The list always holds 38 entries here, so the string is never
		    // shorter than two characters and the substring cannot go negative.
		    allPaths = allPaths.substring(0, allPaths.length() - 2);
		    // The SEVERE entry is written only when that level is loggable for this logger.
		    // Otherwise the compile failure leaves no record beyond the null compiler.
		    if (LOGGER.isLoggable(Level.SEVERE)) {
			    // The source-class argument is a literal with the same text as LOGGER_NAME. If the
			    // logger name changes, this literal does not follow.
			    LOGGER.logp(Level.SEVERE,
					    "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.runtime.modellogic.EventDeliveryBase",
					    "static initializer",
					    "Error compiling XPaths " + allPaths + ": " +
					    e.getLocalizedMessage());
		    }
		}
		// This is the single assignment of the final field. It is null whenever the XPathCompiler
		// constructor threw, and the only trace of that failure is the SEVERE log entry above,
		// written only if that level is enabled.
		xpathCompiler = compiler;
	}

	/* Namespace declarations for time-based events */
	private static XPathCompiler xpathCompilerForTimeBased;
	/**
	 * This map is read by both time-based contexts. It must be filled before the next static block
	 * runs, and the textual order here guarantees that.
	 */
	public static final java.util.Map<String, java.net.URI> namespaceDeclarationsTimeCheckEvent =
			new java.util.HashMap<String, java.net.URI>();
	static {
		try {
			namespaceDeclarationsTimeCheckEvent.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {
			/* Ignore, creation of a valid URI is expected */
		}
	}

	static {
		java.util.List<XPathAndNamespaceContext> xpathsCompiledForTimeBased =
				new java.util.ArrayList<XPathAndNamespaceContext>();
		// Unlike contexts 2 and 3, these two paths have no [1] predicate. They therefore select
		// @extensionName and @creationTime from every CommonBaseEvent in the document, not only
		// the first. Both contexts share the one namespaceDeclarationsTimeCheckEvent map, which
		// only needs the cbe prefix.
		xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName", new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent), "CorporatePaymentsMM 2009-06-30T14:57:01Z"));
		xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime", new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent), "CorporatePaymentsMM 2009-06-30T14:57:01Z"));
		try {
			xpathCompilerForTimeBased = new XPathCompiler(xpathsCompiledForTimeBased);
		} catch (Exception e) {
			// This builds the same "; "-separated listing for the two time-based paths, used only
			// in the log message.
			String allPathsForTimeBased = "";
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiledForTimeBased) {
				allPathsForTimeBased = allPathsForTimeBased + xpathAndNC.toString() + "; ";
			}
			// This trims the final "; " in the same way. The list always has exactly two entries,
			// so the length is at least 4 and the cut is always in range.
			allPathsForTimeBased = allPathsForTimeBased.substring(0, allPathsForTimeBased.length() - 2);
			if (LOGGER.isLoggable(Level.SEVERE)) {
				// This is the same literal source-class text as in the main compiler's handler. It
				// does not change when LOGGER_NAME changes.
				LOGGER.logp(Level.SEVERE,
					"com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.runtime.modellogic.EventDeliveryBase",
					"static initializer",
					"Error compiling XPaths " + allPathsForTimeBased + ": " +
					e.getLocalizedMessage());
			}
		}
	}

	/* ***********************************************************************

	  Methods that must be overridden to fetch the XPathCompiler

	*********************************************************************** */

	/**
	 * Returns the XPath compiler that will compile all of the XPaths for this
	 * monitoring model.
	 */
	protected XPathCompiler getXPathCompiler() {
		// This returns null if the static initializer failed to compile the 38 paths. Callers in
		// the superclass receive that null unchanged.
		return xpathCompiler;
	}

	/**
	 * Returns the XPath compiler that will compile all of the XPaths for time based processing of this
	 * monitoring model.
	 */
	protected XPathCompiler getXPathCompilerForTimeBased() {
		// This is null when the time-based compile threw, with the same silent fallback as the
		// main compiler.
		return xpathCompilerForTimeBased;
	}

	/* ***********************************************************************

	  Methods that must be overridden to fetch the FragmentEntryPersistenceManager

	*********************************************************************** */
	/** Lazily created FEPM, shared by all instances. */
	private static FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;

	/**
	 * Returns the FEPM used to get access to the persisted data for currently processing
	 * events.
	 */
	protected FragmentEntryPersistenceManager getFragmentEntryPersistenceManager(ModelVersionInfo versionInfo)
		  throws NamingException {
		// The manager is created on the first call, using that call's versionInfo. Every later
		// call returns the same instance, whatever versionInfo it passes. It is held in a static
		// field, so all instances of this class share it.
		synchronized (EventDelivery.class) {
			if (fragmentEntryPersistenceManager == null) {
				// The first argument is passed as null and the last is the fixed string
				// "CORPORATEPAYMENTSMM". A NamingException from the factory leaves the field null, so
				// the next call tries creation again.
				fragmentEntryPersistenceManager = FragmentEntryPersistenceManagerFactory.
						create(null, versionInfo, "CORPORATEPAYMENTSMM");
			}
			return fragmentEntryPersistenceManager;
		}
	}
}
