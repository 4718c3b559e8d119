/*
 * Builds, once when the class is loaded, the XPath expressions the event-delivery logic uses to
 * read fields out of incoming event XML, and hands the compiled results to callers through
 * protected getters. The static block fills one prefix-to-namespace map per expression and wraps
 * each expression with its map in an XPathAndNamespaceContext. It collects those contexts into a
 * list in numeric order and compiles the list into one shared XPathCompiler. A second compiler
 * with two expressions is built the same way for time-based delivery. All of this state is static,
 * so every instance shares the same compilers, and the persistence manager returned by the last
 * method is likewise created once under a class-level lock and then shared.
 */
package com.ibm.wbimonitor.mm.runtime.modellogic;

import com.ibm.wbimonitor.server.common.interfaces.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.server.common.interfaces.ModelVersionInfo;
import com.ibm.wbimonitor.server.modellogic.EventDeliveryBase;
import com.ibm.wbimonitor.server.moderator.persistence.FragmentEntryPersistenceManagerFactory;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.naming.NamingException;

/**
 * Every field this class declares is static, so creating several instances adds no state: they all
 * see the same two compilers, the same namespace maps and the same persistence manager. Its
 * methods only read that shared state, apart from the lazy one-time creation in
 * getFragmentEntryPersistenceManager.
 */
public class EventDelivery extends EventDeliveryBase 
{
	/** Trace logger instance */
    private final static Logger LOGGER = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.runtime.modellogic.EventDeliveryBase","com.ibm.wbimonitor.server.common.runtimeMessages");

    // Don't use this directly! Always get it via the getFragmentEntryPersistenceManager() method, which creates it lazily.
	private static FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;

	/**
	 * Assigned only inside the static block, after all 171 contexts have been built and added to
	 * the list. If the XPathCompiler constructor throws, the catch there only logs, so this field
	 * keeps Java's default of null for the life of the loaded class. Any code that takes the
	 * compiler from getXPathCompiler has to cope with a null result in that case, because the
	 * static block never runs a second time.
	 */
	private static XPathCompiler xpathCompiler;
	/**
	 * Returns the shared compiler as it stands and never rebuilds it. Because the JVM finishes the
	 * static initializer before any method of the class can run, a caller always sees the value
	 * the static block left behind: the compiled object, or null after a compile failure. Every
	 * instance returns the same object.
	 */
	protected XPathCompiler getXPathCompiler() {
		return xpathCompiler;	
	}

	/**
	 * Unlike the maps numbered 2 and above, this one is created where it is declared. Java runs
	 * static field initializers and static blocks in source order, so this HashMap already exists
	 * when the static block below puts the cbe prefix into it; moving the declaration below the
	 * block would make that put hit a null reference. The final modifier fixes only the reference,
	 * not the map's contents.
	 */
	public final static Map<String, URI> namespaceDeclarations1 = new java.util.HashMap<String, URI>();
	/**
	 * Declared final with no initializer, so Java's definite-assignment rules require the static
	 * block to assign it exactly once on every path through the block. That is why each new
	 * HashMap assignment in the block stands outside the try blocks: an assignment placed inside a
	 * try could be skipped by an exception and would not count as definite. The same rule holds
	 * for every final map field down to namespaceDeclarations77.
	 */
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
	public final static Map<String, URI> namespaceDeclarations25;
	public final static Map<String, URI> namespaceDeclarations26;
	public final static Map<String, URI> namespaceDeclarations27;
	public final static Map<String, URI> namespaceDeclarations28;
	public final static Map<String, URI> namespaceDeclarations29;
	public final static Map<String, URI> namespaceDeclarations30;
	public final static Map<String, URI> namespaceDeclarations31;
	public final static Map<String, URI> namespaceDeclarations32;
	public final static Map<String, URI> namespaceDeclarations33;
	public final static Map<String, URI> namespaceDeclarations34;
	public final static Map<String, URI> namespaceDeclarations35;
	public final static Map<String, URI> namespaceDeclarations36;
	public final static Map<String, URI> namespaceDeclarations37;
	public final static Map<String, URI> namespaceDeclarations38;
	public final static Map<String, URI> namespaceDeclarations39;
	public final static Map<String, URI> namespaceDeclarations40;
	public final static Map<String, URI> namespaceDeclarations41;
	public final static Map<String, URI> namespaceDeclarations42;
	public final static Map<String, URI> namespaceDeclarations43;
	public final static Map<String, URI> namespaceDeclarations44;
	public final static Map<String, URI> namespaceDeclarations45;
	public final static Map<String, URI> namespaceDeclarations46;
	public final static Map<String, URI> namespaceDeclarations47;
	public final static Map<String, URI> namespaceDeclarations48;
	public final static Map<String, URI> namespaceDeclarations49;
	public final static Map<String, URI> namespaceDeclarations50;
	public final static Map<String, URI> namespaceDeclarations51;
	public final static Map<String, URI> namespaceDeclarations52;
	public final static Map<String, URI> namespaceDeclarations53;
	public final static Map<String, URI> namespaceDeclarations54;
	public final static Map<String, URI> namespaceDeclarations55;
	public final static Map<String, URI> namespaceDeclarations56;
	public final static Map<String, URI> namespaceDeclarations57;
	public final static Map<String, URI> namespaceDeclarations58;
	public final static Map<String, URI> namespaceDeclarations59;
	public final static Map<String, URI> namespaceDeclarations60;
	public final static Map<String, URI> namespaceDeclarations61;
	public final static Map<String, URI> namespaceDeclarations62;
	public final static Map<String, URI> namespaceDeclarations63;
	public final static Map<String, URI> namespaceDeclarations64;
	public final static Map<String, URI> namespaceDeclarations65;
	public final static Map<String, URI> namespaceDeclarations66;
	public final static Map<String, URI> namespaceDeclarations67;
	public final static Map<String, URI> namespaceDeclarations68;
	public final static Map<String, URI> namespaceDeclarations69;
	public final static Map<String, URI> namespaceDeclarations70;
	public final static Map<String, URI> namespaceDeclarations71;
	public final static Map<String, URI> namespaceDeclarations72;
	public final static Map<String, URI> namespaceDeclarations73;
	public final static Map<String, URI> namespaceDeclarations74;
	public final static Map<String, URI> namespaceDeclarations75;
	public final static Map<String, URI> namespaceDeclarations76;
	public final static Map<String, URI> namespaceDeclarations77;
	/**
	 * Compiled from just two expressions, extensionName and creationTime, both bound through
	 * namespaceDeclarationsTimeCheckEvent. Like xpathCompiler, it stays null if its constructor
	 * throws, because the catch at the end of the static block only logs. It is read through
	 * getXPathCompilerForTimeBased.
	 */
	private static XPathCompiler xpathCompilerForTimeBased;
	static {
		// Each put sits in its own try because the URI constructor declares the checked
		// URISyntaxException. Giving each put its own try means a failure building one URI drops
		// only that one prefix, and the next put still runs. The catch discards the exception
		// without logging. A bad namespace literal would therefore surface only later, as a prefix
		// that fails to resolve when the expressions that use it are compiled or evaluated.
		try {
			// The cbe prefix is the root of every expression in this class, since each path starts
			// at cbe:CommonBaseEvents/cbe:CommonBaseEvent. For that reason cbe is put into every
			// one of the 171 maps, whatever other prefixes a map holds. Dropping cbe from any map
			// would leave the first step of that map's expression without a namespace.
			namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			// Maps 2 and 3 hold only cbe because their expressions read an attribute,
			// extensionName or creationTime, directly on the first CommonBaseEvent and name no
			// other prefix. Unprefixed attribute names such as these are in no namespace in XPath,
			// so they need no binding of their own.
			namespaceDeclarations2 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			// Map 3 has the same contents as maps 1 and 2 but is still a separate HashMap. Each
			// NamespaceContextImpl below is therefore built from its own map object, and changing
			// one map at run time would not alter the resolution of any other expression.
			namespaceDeclarations3 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			// Map 4 binds bpc, cbe and wbi, exactly the three prefixes named by
			// xpathAndNamespaceContext4. That path walks from cbe into
			// wbi:event/wbi:eventPointData and ends at bpc:BPCEventCode. A prefix left out of a
			// map would leave that step of the path without a namespace URI.
			namespaceDeclarations4 = new java.util.HashMap<String, URI>();
			try {
			// Insertion order into a HashMap has no effect, because lookups go by prefix key. The
			// order bpc, cbe, wbi used here is only a convention of this block. Putting the same
			// prefix into one map twice would keep only the later URI.
			namespaceDeclarations4.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			// The wbi binding lets the wbi:event, wbi:eventPointData and wbi:eventHeaderData steps
			// resolve. Every map whose expression passes through wbi:event carries it. The maps
			// paired with evt expressions leave it out, because those paths go straight from
			// cbe:CommonBaseEvent to an evt element.
			try {
			namespaceDeclarations4.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			// Maps 5 through 11 repeat the bpc, cbe and wbi trio of map 4. Map 5 carries bpc even
			// though expression 5 reads wbi:eventHeaderData/wbi:ECSCurrentID and has no bpc step.
			// A binding a path never names simply goes unused when that path is resolved, so the
			// larger map gives the same result as a smaller one.
			namespaceDeclarations5 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations5.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations5.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations6 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations6.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations6.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations6.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations7 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations7.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations7.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations7.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations8 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations8.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations8.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations8.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			// Maps 9 and 11 end up with identical contents, and their expressions are identical
			// too, both reading bpc:processTemplateName. They remain two separate map objects and
			// two separate entries in the compile list.
			namespaceDeclarations9 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations9.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations9.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations9.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			// Map 10 pairs with expression 10, which reads bpc:migrateToValidFrom under
			// wbi:eventPointData. Its three bindings match the three prefixes that path names:
			// cbe, wbi and bpc.
			namespaceDeclarations10 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations10.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations10.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations10.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations11 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations11.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations11.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations11.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			// Map 12 uses htm in place of bpc, because expression 12 reads
			// htm:eventExt/htm:faultName under wbi:eventPointData and so needs htm, cbe and wbi.
			// Other htm-based paths follow the same three-prefix shape, for example expressions
			// 16, 19, 45, 57 and 63.
			namespaceDeclarations12 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations12.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations12.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			// Map 13 binds only evt and cbe. Expressions built on evt read elements that sit
			// directly under cbe:CommonBaseEvent, with no wbi:event wrapper, so no wbi binding is
			// needed. The same two-prefix shape repeats for every evt-based path, for example 14,
			// 18 and 21 through 24.
			namespaceDeclarations13 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations13.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations14 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations14.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			// Map 15 returns to the bpc trio for expression 15, which goes one level deeper than
			// most bpc paths: bpc:eventExt/bpc:reason. Both nested elements use the same bpc
			// prefix, so the one binding covers both steps.
			namespaceDeclarations15 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations15.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations15.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations16 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations16.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations16.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			// Map 17 needs only cbe, because expression 17 stays within the cbe namespace. It
			// selects the cbe:contextDataElements child whose unprefixed name attribute equals the
			// literal MonitoringModelID and returns that child's cbe:contextValue text. Attribute
			// names inside the predicate carry no prefix, so no extra binding is required.
			namespaceDeclarations17 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations18 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations18.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			// Map 19 serves expression 19, the htm:HTMEventCode path. The same path text appears
			// again as expression 46, whose map also binds bpc. Since the path names no bpc step,
			// both maps resolve it to the same namespaces.
			namespaceDeclarations19 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations19.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations19.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			// Map 20 pairs with bpc:escalationName. The htm-based escalationName path is
			// expression 158, paired with map 158. The two expressions differ only in the prefix
			// of the last step, so each needs its own map with the matching binding.
			namespaceDeclarations20 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations20.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations20.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations21 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations21.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations22 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations22.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations22.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations23 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations23.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations23.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations24 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations24.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations24.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations25 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations25.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations25.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations25.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			// Map 26 is the plain evt and cbe pair for evt:principal. That path differs from
			// expression 16, which reads htm:baseExt/htm:principal, and from expression 64, which
			// reads bpc:principal. The local name principal occurs in three namespaces, so each
			// path is bound separately.
			namespaceDeclarations26 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations26.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations26.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations27 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations27.put("", new URI(""));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations27.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			// Maps 28 and 29 return to the bpc, cbe and wbi shape, for
			// bpc:activityInstanceDescription and bpc:migratedFromValidFrom. Each map object is
			// created just before its own puts, so a put never lands in a map that belongs to
			// another number.
			namespaceDeclarations28 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations28.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations28.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations28.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations29 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations29.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations29.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations29.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			// Maps 30 through 44 form a long run of evt and cbe pairs, one per evt element, from
			// evt:processExecutionName to evt:taskExecutionEscalationPrincipal. All of them are
			// created and filled here, before any XPathAndNamespaceContext is constructed further
			// down.
			namespaceDeclarations30 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations30.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations30.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations31 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations31.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations31.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations32 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations32.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations32.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations33 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations33.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations33.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations34 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations34.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations34.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations35 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations35.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations35.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations36 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations36.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations36.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations37 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations37.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations37.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations38 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations38.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations38.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations39 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations39.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations39.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations40 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations40.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations40.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations41 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations41.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations41.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations42 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations42.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations42.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations43 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations43.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations43.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations44 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations44.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations44.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			// Map 45 is the htm trio for htm:baseExt/htm:activityInstanceId. The baseExt wrapper
			// is in the htm namespace here, whereas expressions such as 119 read bpc:baseExt, so
			// the prefix bound in each map has to match the wrapper element's prefix as well as
			// the leaf's.
			namespaceDeclarations45 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations45.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations45.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations45.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			// Map 46 binds all four prefixes, htm, bpc, cbe and wbi, which is more than expression
			// 46 names: that path uses only cbe, wbi and htm. Maps 53, 78 and 163 use the same
			// four-prefix set.
			namespaceDeclarations46 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations46.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations46.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations46.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations46.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations47 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations47.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations47.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations48 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations48.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations48.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			// Map 49 carries htm for the ECSCurrentID path. That path text is shared by
			// expressions 5, 49, 59 and 163, whose maps differ: 5 adds bpc, 49 adds htm, 59 has
			// only cbe and wbi, and 163 adds both htm and bpc. All four resolve the path's cbe and
			// wbi steps to the same namespaces.
			namespaceDeclarations49 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations49.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations49.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations49.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations50 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations50.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations50.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations51 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations51.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations51.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			// Map 52 binds only cbe and wbi, because ECSParentID sits in wbi:eventHeaderData and
			// the path needs nothing else. The same path text appears again in contexts 78, 139
			// and 155. Their maps add htm and bpc, htm only, and bpc only, respectively.
			namespaceDeclarations52 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations52.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations52.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			// Map 53 has the four-prefix set for expression 53, whose text matches expression 4,
			// the bpc:BPCEventCode path. Map 4 has only three prefixes. The htm binding in map 53
			// is not named by this path, so both maps resolve the path's steps to the same
			// namespaces.
			namespaceDeclarations53 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations53.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations53.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations53.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations53.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations54 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations54.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations54.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations54.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations55 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations55.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations55.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations55.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations56 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations56.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations56.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations56.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			// Maps 57 and 58 are htm trios for htm:taskTemplateName and
			// htm:baseExt/htm:processInstanceId. The first leaf sits directly under
			// wbi:eventPointData, the second one level lower inside htm:baseExt. Both need the
			// same three bindings.
			namespaceDeclarations57 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations57.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations57.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations57.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations58 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations58.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations58.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations58.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			// Map 59 has only cbe and wbi, the minimum needed for the ECSCurrentID path, in
			// contrast to maps 5, 49 and 163 for the same text. Changing which prefixes a map
			// holds does not change what the path selects, provided the prefixes the path names
			// stay bound to the same URIs.
			namespaceDeclarations59 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations59.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations59.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations60 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations60.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations60.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations61 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations61.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations61.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations62 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations62.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations62.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations62.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations63 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations63.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations63.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations63.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			// Map 64 pairs with bpc:principal. Maps 62 through 72 alternate between the bpc trio,
			// the htm trio and the evt pair, depending solely on which prefix the leaf element of
			// the matching expression uses.
			namespaceDeclarations64 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations64.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations64.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations64.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations65 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations65.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations65.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations66 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations66.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations66.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations66.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations67 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations67.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations67.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations68 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations68.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations68.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations69 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations69.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations69.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations69.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations70 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations70.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations70.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations71 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations71.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations71.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations71.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations72 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations72.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations72.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations72.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations73 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations73.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations73.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations73.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations74 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations74.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations74.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations75 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations75.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations75.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			// Map 76 goes with expression 76, which ends at the bpc:username element and has no
			// text() step. Map 86 goes with the text() form of the same path. Both maps have the
			// same three bindings, so the difference between the two expressions lies entirely in
			// what they select, not in how they resolve.
			namespaceDeclarations76 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations76.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations76.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations76.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations77 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations77.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations77.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
		// From map 78 onward the same create-then-put pattern continues. The block runs straight
		// through from top to bottom, so each map is filled before the context that reads it is
		// constructed further down.
		namespaceDeclarations78 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations78.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations78.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations78.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations78.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations79 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations79.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations79.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations80 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations80.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations80.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations80.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations81 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations81.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations81.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations82 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations82.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations82.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations82.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations83 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations83.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations83.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations83.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			// Map 84 is the htm trio for htm:taskFailedException. The bpc counterparts,
			// bpc:processFailedException and bpc:activityFailedException, use maps 66 and 111,
			// each with the bpc trio. The namespace of the leaf decides which trio a map gets.
			namespaceDeclarations84 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations84.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations84.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations84.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations85 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations85.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations85.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations85.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations86 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations86.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations86.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations86.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations87 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations87.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations87.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations87.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
		namespaceDeclarations88 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations88.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations88.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations89 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations89.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations89.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations89.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations90 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations90.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations90.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations90.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			// Maps 91 and 92 serve bpc:operation and bpc:portTypeName, and map 160 later serves
			// bpc:portTypeNamespace. All three are the bpc trio, because each path reaches its
			// leaf through wbi:event/wbi:eventPointData.
			namespaceDeclarations91 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations91.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations91.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations91.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations92 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations92.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations92.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations92.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations93 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations93.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations93.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations94 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations94.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations94.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations95 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations95.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations95.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations96 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations96.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations96.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations96.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations97 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations97.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations97.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations97.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations98 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations98.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations98.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations99 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations99.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations99.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations100 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations100.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations100.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations100.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations101 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations101.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations101.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations102 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations102.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations102.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations103 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations103.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations103.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations103.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations104 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations104.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations104.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations104.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations105 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations105.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations105.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations106 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations106.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations106.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations107 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations107.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations107.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations108 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations108.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations108.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations109 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations109.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations109.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations110 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations110.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations110.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
		// Map 111 is again the bpc trio, here for bpc:activityFailedException. Map 112, right
		// after it, serves a path that goes through bpc:activityExt, a nested wrapper in the same
		// bpc namespace that needs no extra binding.
		namespaceDeclarations111 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations111.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations111.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations111.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations112 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations112.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations112.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations112.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations113 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations113.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations113.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations114 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations114.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations114.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations114.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations115 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations115.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations115.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations115.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations116 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations116.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations116.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations117 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations117.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations117.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations117.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations118 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations118.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations118.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations119 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations119.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations119.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations119.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations120 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations120.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations120.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations121 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations121.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations121.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations121.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations122 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations122.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations122.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations123 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations123.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations123.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations124 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations124.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations124.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
		namespaceDeclarations125 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations125.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations125.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations125.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations126 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations126.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations126.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations127 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations127.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations127.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations128 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations128.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations128.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations129 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations129.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations129.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
		namespaceDeclarations130 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations130.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations130.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations130.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations131 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations131.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations131.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations131.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations132 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations132.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations132.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations133 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations133.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations133.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations134 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations134.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations134.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations134.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations135 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations135.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations135.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations135.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations136 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations136.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations136.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations137 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations137.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations137.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations138 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations138.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations138.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
		namespaceDeclarations139 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations139.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations139.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations139.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			// Map 140 binds only cbe and wbi, because expression 140 selects the wbi:content
			// element under wbi:applicationData, not under eventPointData. That path never enters
			// a bpc or htm element, and it returns the element itself rather than its text.
			namespaceDeclarations140 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations140.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations140.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations141 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations141.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations141.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations142 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations142.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations142.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations142.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations143 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations143.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations143.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations144 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations144.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations144.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
		namespaceDeclarations145 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations145.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations145.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations145.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations146 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations146.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations146.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations146.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations147 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations147.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations147.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations148 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations148.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations148.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations149 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations149.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations149.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations150 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations150.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations150.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations151 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations151.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations151.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
		namespaceDeclarations152 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations152.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations152.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations152.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations153 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations153.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations153.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations154 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations154.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations154.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
		namespaceDeclarations155 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations155.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations155.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations155.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations156 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations156.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations156.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations157 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations157.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations157.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
		namespaceDeclarations158 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations158.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations158.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations158.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations159 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations159.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations159.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
		namespaceDeclarations160 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations160.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations160.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations160.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations161 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations161.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations161.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations162 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations162.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations162.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
		// Map 163 is the last four-prefix map, for a further copy of the ECSCurrentID path. As
		// with the other four-prefix maps, the extra bindings are never asked for by this path.
		namespaceDeclarations163 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations163.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations163.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations163.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			try {
			namespaceDeclarations163.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(Exception e){}
			namespaceDeclarations164 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations164.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations164.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations165 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations165.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations165.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations166 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations166.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations166.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations167 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations167.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations167.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations168 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations168.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations168.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations169 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations169.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations169.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			namespaceDeclarations170 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations170.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations170.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
			// Map 171 is the last of the main set: an evt and cbe pair for
			// evt:processDefinitionName. The contexts built below use maps 1 through 171, each
			// exactly once, with map N going to context N.
			namespaceDeclarations171 = new java.util.HashMap<String, URI>();
			try {
			namespaceDeclarations171.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		}
		catch(Exception e){}
			try {
			namespaceDeclarations171.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
		
		// Each XPathAndNamespaceContext bundles the expression text, a NamespaceContextImpl
		// wrapping the map with the same number, and an identifying string that is the same for
		// all 171 contexts. Expressions 1 to 3 carry the positional predicate [1], so they read
		// only the first CommonBaseEvent in the wrapper. Later paths have no predicate and, under
		// XPath rules, can match one node for each event the wrapper contains.
		xpathAndNamespaceContext1 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", new NamespaceContextImpl(namespaceDeclarations1),"Global_Process_Monitor 2010-04-28T00:00:00Z");
// This reads the same attribute as the first time-based expression, but here only from the first
// event because of [1]. The time-based expression has no predicate and selects extensionName from
// every CommonBaseEvent in the wrapper.
xpathAndNamespaceContext2 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", new NamespaceContextImpl(namespaceDeclarations2),"Global_Process_Monitor 2010-04-28T00:00:00Z");
// @creationTime selects an attribute node, so no text() step follows. In the XPath data model an
// attribute's value is not a text child, and appending /text() here would select nothing.
xpathAndNamespaceContext3 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", new NamespaceContextImpl(namespaceDeclarations3),"Global_Process_Monitor 2010-04-28T00:00:00Z");
// The prefix on each step sets the namespace the element must be in: the path walks cbe, then
// wbi:event and wbi:eventPointData, then bpc:BPCEventCode. The trailing text() returns the leaf's
// text-node children rather than the element. An element that is present but empty therefore
// yields an empty node set, not an empty string node.
xpathAndNamespaceContext4 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", new NamespaceContextImpl(namespaceDeclarations4),"Global_Process_Monitor 2010-04-28T00:00:00Z");
// One of four contexts sharing this exact ECSCurrentID path; the others are 49, 59 and 163. Each
// is a separate list entry with its own map, so the compiler receives the same path text four
// times.
xpathAndNamespaceContext5 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations5),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext6 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", new NamespaceContextImpl(namespaceDeclarations6),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext7 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", new NamespaceContextImpl(namespaceDeclarations7),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext8 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations8),"Global_Process_Monitor 2010-04-28T00:00:00Z");
// Expression 11 repeats this path character for character, and its map has the same contents. Both
// are still added to the list and handed to the compiler.
xpathAndNamespaceContext9 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations9),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext10 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations10),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext11 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations11),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext12 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:faultName/text()", new NamespaceContextImpl(namespaceDeclarations12),"Global_Process_Monitor 2010-04-28T00:00:00Z");
// evt paths skip the wbi:event wrapper and name the evt element directly under
// cbe:CommonBaseEvent. That is why maps paired with evt expressions hold only evt and cbe.
xpathAndNamespaceContext13 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionSubtasks/text()", new NamespaceContextImpl(namespaceDeclarations13),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext14 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskExecutionIdentifier/text()", new NamespaceContextImpl(namespaceDeclarations14),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext15 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()", new NamespaceContextImpl(namespaceDeclarations15),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext16 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:principal/text()", new NamespaceContextImpl(namespaceDeclarations16),"Global_Process_Monitor 2010-04-28T00:00:00Z");
// The predicate [@name='MonitoringModelID'] keeps only the contextDataElements child whose name
// attribute equals that literal exactly. The comparison is a case-sensitive string match, so a
// child named in a different case would not be selected.
xpathAndNamespaceContext17 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", new NamespaceContextImpl(namespaceDeclarations17),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext18 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionVariableName/text()", new NamespaceContextImpl(namespaceDeclarations18),"Global_Process_Monitor 2010-04-28T00:00:00Z");
// Expression 46 has the same text as this one but a four-prefix map. The two contexts resolve to
// the same element, because the path names only cbe, wbi and htm.
xpathAndNamespaceContext19 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", new NamespaceContextImpl(namespaceDeclarations19),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext20 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:escalationName/text()", new NamespaceContextImpl(namespaceDeclarations20),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext21 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionEscalation/text()", new NamespaceContextImpl(namespaceDeclarations21),"Global_Process_Monitor 2010-04-28T00:00:00Z");
// evt:timestamp is read as text. The creationTime attribute read by expression 3 and by the
// time-based compiler is a separate value on the CommonBaseEvent element itself.
xpathAndNamespaceContext22 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()", new NamespaceContextImpl(namespaceDeclarations22),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext23 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWaitingDuration/text()", new NamespaceContextImpl(namespaceDeclarations23),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext24 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWaitingForSubtaskDuration/text()", new NamespaceContextImpl(namespaceDeclarations24),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext25 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", new NamespaceContextImpl(namespaceDeclarations25),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext26 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:principal/text()", new NamespaceContextImpl(namespaceDeclarations26),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext27 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", new NamespaceContextImpl(namespaceDeclarations27),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext28 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityInstanceDescription/text()", new NamespaceContextImpl(namespaceDeclarations28),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext29 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migratedFromValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations29),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext30 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionName/text()", new NamespaceContextImpl(namespaceDeclarations30),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext31 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepState/text()", new NamespaceContextImpl(namespaceDeclarations31),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext32 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionState/text()", new NamespaceContextImpl(namespaceDeclarations32),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext33 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionFaultMessage/text()", new NamespaceContextImpl(namespaceDeclarations33),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext34 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTimeStarted/text()", new NamespaceContextImpl(namespaceDeclarations34),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext35 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionStateHistory/text()", new NamespaceContextImpl(namespaceDeclarations35),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext36 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionAuxStartTimesHierarchy/text()", new NamespaceContextImpl(namespaceDeclarations36),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext37 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIndentedName/text()", new NamespaceContextImpl(namespaceDeclarations37),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext38 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepWorkItemUpdate/text()", new NamespaceContextImpl(namespaceDeclarations38),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext39 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionDescription/text()", new NamespaceContextImpl(namespaceDeclarations39),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext40 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionStateTimestamp/text()", new NamespaceContextImpl(namespaceDeclarations40),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext41 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTaskInstanceName/text()", new NamespaceContextImpl(namespaceDeclarations41),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext42 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionVariableUnformattedValue/text()", new NamespaceContextImpl(namespaceDeclarations42),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext43 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionParentTaskIdentifier/text()", new NamespaceContextImpl(namespaceDeclarations43),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext44 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionEscalationPrincipal/text()", new NamespaceContextImpl(namespaceDeclarations44),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext45 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:activityInstanceId/text()", new NamespaceContextImpl(namespaceDeclarations45),"Global_Process_Monitor 2010-04-28T00:00:00Z");
// The same htm:HTMEventCode path as expression 19, paired here with the four-prefix map 46 instead
// of the three-prefix map 19.
xpathAndNamespaceContext46 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", new NamespaceContextImpl(namespaceDeclarations46),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext47 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepIdentifier/text()", new NamespaceContextImpl(namespaceDeclarations47),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext48 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionID/text()", new NamespaceContextImpl(namespaceDeclarations48),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext49 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations49),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext50 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:emptyString/text()", new NamespaceContextImpl(namespaceDeclarations50),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext51 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionOwner/text()", new NamespaceContextImpl(namespaceDeclarations51),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext52 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", new NamespaceContextImpl(namespaceDeclarations52),"Global_Process_Monitor 2010-04-28T00:00:00Z");
// Same path text as expression 4, bpc:BPCEventCode, but bound through map 53, which also carries
// htm. Both contexts are compiled as separate entries.
xpathAndNamespaceContext53 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", new NamespaceContextImpl(namespaceDeclarations53),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext54 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToPTID/text()", new NamespaceContextImpl(namespaceDeclarations54),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext55 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceDescription/text()", new NamespaceContextImpl(namespaceDeclarations55),"Global_Process_Monitor 2010-04-28T00:00:00Z");
// bpc:processTemplateId appears under several parents: directly under eventPointData here, under
// bpc:activityExt in expression 112, and under bpc:eventExt in expression 121. The htm:baseExt
// variant is expression 142. Each path selects a different element, even though the leaf names
// match.
xpathAndNamespaceContext56 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()", new NamespaceContextImpl(namespaceDeclarations56),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext57 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations57),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext58 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:processInstanceId/text()", new NamespaceContextImpl(namespaceDeclarations58),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext59 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations59),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext60 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTaskDefinitionName/text()", new NamespaceContextImpl(namespaceDeclarations60),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext61 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionQualifiedName/text()", new NamespaceContextImpl(namespaceDeclarations61),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext62 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:current/text()", new NamespaceContextImpl(namespaceDeclarations62),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext63 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskExt/htm:taskInstanceName/text()", new NamespaceContextImpl(namespaceDeclarations63),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext64 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:principal/text()", new NamespaceContextImpl(namespaceDeclarations64),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext65 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionIdentifier/text()", new NamespaceContextImpl(namespaceDeclarations65),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext66 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processFailedException/text()", new NamespaceContextImpl(namespaceDeclarations66),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext67 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTaskDefinitionIdentifier/text()", new NamespaceContextImpl(namespaceDeclarations67),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext68 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionNestingDepth/text()", new NamespaceContextImpl(namespaceDeclarations68),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext69 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:parallelBranchesStarted/text()", new NamespaceContextImpl(namespaceDeclarations69),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext70 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionIdentifier/text()", new NamespaceContextImpl(namespaceDeclarations70),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext71 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:faultNamespace/text()", new NamespaceContextImpl(namespaceDeclarations71),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext72 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations72),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext73 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:isSubTask/text()", new NamespaceContextImpl(namespaceDeclarations73),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext74 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionState/text()", new NamespaceContextImpl(namespaceDeclarations74),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext75 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTotalDuration/text()", new NamespaceContextImpl(namespaceDeclarations75),"Global_Process_Monitor 2010-04-28T00:00:00Z");
// This path ends at the bpc:username element with no text() step, while expression 86 selects that
// element's text() children. An element node's string value includes the text of all its
// descendants, whereas text() returns only direct text children. The same split exists for
// htm:username between expressions 85 and 130.
xpathAndNamespaceContext76 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username", new NamespaceContextImpl(namespaceDeclarations76),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext77 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskDefinitionIdentifier/text()", new NamespaceContextImpl(namespaceDeclarations77),"Global_Process_Monitor 2010-04-28T00:00:00Z");
// One of four contexts sharing the ECSParentID path; the others are 52, 139 and 155. This one uses
// the four-prefix map 78.
xpathAndNamespaceContext78 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", new NamespaceContextImpl(namespaceDeclarations78),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext79 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:workingDuration/text()", new NamespaceContextImpl(namespaceDeclarations79),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext80 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", new NamespaceContextImpl(namespaceDeclarations80),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext81 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionPotentialOwners/text()", new NamespaceContextImpl(namespaceDeclarations81),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext82 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateId/text()", new NamespaceContextImpl(namespaceDeclarations82),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext83 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:variableName/text()", new NamespaceContextImpl(namespaceDeclarations83),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext84 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskFailedException/text()", new NamespaceContextImpl(namespaceDeclarations84),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext85 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:username", new NamespaceContextImpl(namespaceDeclarations85),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext86 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()", new NamespaceContextImpl(namespaceDeclarations86),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext87 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:isWaitingForSubTask/text()", new NamespaceContextImpl(namespaceDeclarations87),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext88 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWorkingDuration/text()", new NamespaceContextImpl(namespaceDeclarations88),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext89 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:displayName/text()", new NamespaceContextImpl(namespaceDeclarations89),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext90 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", new NamespaceContextImpl(namespaceDeclarations90),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext91 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:operation/text()", new NamespaceContextImpl(namespaceDeclarations91),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext92 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:portTypeName/text()", new NamespaceContextImpl(namespaceDeclarations92),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext93 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:waitingDuration/text()", new NamespaceContextImpl(namespaceDeclarations93),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext94 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:main/text()", new NamespaceContextImpl(namespaceDeclarations94),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext95 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionStatePrincipal/text()", new NamespaceContextImpl(namespaceDeclarations95),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext96 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migratedFromPTID/text()", new NamespaceContextImpl(namespaceDeclarations96),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext97 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateId/text()", new NamespaceContextImpl(namespaceDeclarations97),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext98 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()", new NamespaceContextImpl(namespaceDeclarations98),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext99 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:emtpyString/text()", new NamespaceContextImpl(namespaceDeclarations99),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext100 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations100),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext101 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionIdentifier/text()", new NamespaceContextImpl(namespaceDeclarations101),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext102 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()", new NamespaceContextImpl(namespaceDeclarations102),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext103 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:target/text()", new NamespaceContextImpl(namespaceDeclarations103),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext104 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()", new NamespaceContextImpl(namespaceDeclarations104),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext105 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWorkItemUpdate_Inline/text()", new NamespaceContextImpl(namespaceDeclarations105),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext106 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedStepExecutionIdentifier/text()", new NamespaceContextImpl(namespaceDeclarations106),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext107 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionEscalation/text()", new NamespaceContextImpl(namespaceDeclarations107),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext108 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepPotentialOwners/text()", new NamespaceContextImpl(namespaceDeclarations108),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext109 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:executionId/text()", new NamespaceContextImpl(namespaceDeclarations109),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext110 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWorkItemUpdate/text()", new NamespaceContextImpl(namespaceDeclarations110),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext111 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityFailedException/text()", new NamespaceContextImpl(namespaceDeclarations111),"Global_Process_Monitor 2010-04-28T00:00:00Z");
// The bpc:activityExt wrapper makes this a different node from the processTemplateId read by
// expression 56, even though the leaf has the same name and namespace.
xpathAndNamespaceContext112 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityExt/bpc:processTemplateId/text()", new NamespaceContextImpl(namespaceDeclarations112),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext113 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionName/text()", new NamespaceContextImpl(namespaceDeclarations113),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext114 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskInstanceDescription/text()", new NamespaceContextImpl(namespaceDeclarations114),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext115 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:correlationSet/text()", new NamespaceContextImpl(namespaceDeclarations115),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext116 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskName/text()", new NamespaceContextImpl(namespaceDeclarations116),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext117 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:faultName/text()", new NamespaceContextImpl(namespaceDeclarations117),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext118 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionVersion/text()", new NamespaceContextImpl(namespaceDeclarations118),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext119 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:baseExt/bpc:processInstanceName/text()", new NamespaceContextImpl(namespaceDeclarations119),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext120 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionName/text()", new NamespaceContextImpl(namespaceDeclarations120),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext121 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:processTemplateId/text()", new NamespaceContextImpl(namespaceDeclarations121),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext122 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionPotentialOwners/text()", new NamespaceContextImpl(namespaceDeclarations122),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext123 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionName/text()", new NamespaceContextImpl(namespaceDeclarations123),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext124 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionEscalations/text()", new NamespaceContextImpl(namespaceDeclarations124),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext125 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityExt/bpc:taskInstanceId/text()", new NamespaceContextImpl(namespaceDeclarations125),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext126 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionStartTimesHierarchy/text()", new NamespaceContextImpl(namespaceDeclarations126),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext127 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTimeEnded/text()", new NamespaceContextImpl(namespaceDeclarations127),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext128 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepDefinitionIdentifier/text()", new NamespaceContextImpl(namespaceDeclarations128),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext129 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionIdentifier/text()", new NamespaceContextImpl(namespaceDeclarations129),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext130 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:username/text()", new NamespaceContextImpl(namespaceDeclarations130),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext131 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:escalationInstanceDescription/text()", new NamespaceContextImpl(namespaceDeclarations131),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext132 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionID/text()", new NamespaceContextImpl(namespaceDeclarations132),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext133 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:calledExecutionIdentifier/text()", new NamespaceContextImpl(namespaceDeclarations133),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext134 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:target/text()", new NamespaceContextImpl(namespaceDeclarations134),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext135 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:parentTaskId/text()", new NamespaceContextImpl(namespaceDeclarations135),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext136 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionState/text()", new NamespaceContextImpl(namespaceDeclarations136),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext137 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:depth/text()", new NamespaceContextImpl(namespaceDeclarations137),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext138 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionID/text()", new NamespaceContextImpl(namespaceDeclarations138),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext139 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", new NamespaceContextImpl(namespaceDeclarations139),"Global_Process_Monitor 2010-04-28T00:00:00Z");
// Selects the wbi:content element itself from wbi:applicationData rather than a text node. A
// consumer of this result therefore receives element content, which may hold nested markup.
xpathAndNamespaceContext140 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content", new NamespaceContextImpl(namespaceDeclarations140),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext141 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionDeployedAt/text()", new NamespaceContextImpl(namespaceDeclarations141),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext142 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:processTemplateId/text()", new NamespaceContextImpl(namespaceDeclarations142),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext143 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionDescription/text()", new NamespaceContextImpl(namespaceDeclarations143),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext144 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionState_Inline/text()", new NamespaceContextImpl(namespaceDeclarations144),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext145 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:current/text()", new NamespaceContextImpl(namespaceDeclarations145),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext146 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations146),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext147 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionDescription/text()", new NamespaceContextImpl(namespaceDeclarations147),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext148 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:called/text()", new NamespaceContextImpl(namespaceDeclarations148),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext149 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepDefinitionQualifiedName/text()", new NamespaceContextImpl(namespaceDeclarations149),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext150 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionWorkItemUpdate/text()", new NamespaceContextImpl(namespaceDeclarations150),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext151 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskQualifiedName/text()", new NamespaceContextImpl(namespaceDeclarations151),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext152 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()", new NamespaceContextImpl(namespaceDeclarations152),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext153 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionPotentialOwnersPrincipal/text()", new NamespaceContextImpl(namespaceDeclarations153),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext154 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionPotentialOwners_Inline/text()", new NamespaceContextImpl(namespaceDeclarations154),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext155 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", new NamespaceContextImpl(namespaceDeclarations155),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext156 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionNameIndented/text()", new NamespaceContextImpl(namespaceDeclarations156),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext157 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionDeployedAt/text()", new NamespaceContextImpl(namespaceDeclarations157),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext158 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:escalationName/text()", new NamespaceContextImpl(namespaceDeclarations158),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext159 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:indentedProcessDefinitionName/text()", new NamespaceContextImpl(namespaceDeclarations159),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext160 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:portTypeNamespace/text()", new NamespaceContextImpl(namespaceDeclarations160),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext161 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWorkItemUpdatePrincipal/text()", new NamespaceContextImpl(namespaceDeclarations161),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext162 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedStepDefinitionIdentifier/text()", new NamespaceContextImpl(namespaceDeclarations162),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext163 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations163),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext164 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionVersion/text()", new NamespaceContextImpl(namespaceDeclarations164),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext165 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionVariableIdentifier/text()", new NamespaceContextImpl(namespaceDeclarations165),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext166 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepEscalation/text()", new NamespaceContextImpl(namespaceDeclarations166),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext167 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionFaultName/text()", new NamespaceContextImpl(namespaceDeclarations167),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext168 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedStepDefinitionQualifiedName/text()", new NamespaceContextImpl(namespaceDeclarations168),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext169 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedStaffActivityExecutionIdentifier/text()", new NamespaceContextImpl(namespaceDeclarations169),"Global_Process_Monitor 2010-04-28T00:00:00Z");
xpathAndNamespaceContext170 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:monitorModelId/text()", new NamespaceContextImpl(namespaceDeclarations170),"Global_Process_Monitor 2010-04-28T00:00:00Z");
// The last of the 171 contexts. Each context from 1 to 171 has been created exactly once, and the
// list below adds them in the same numeric order.
xpathAndNamespaceContext171 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionName/text()", new NamespaceContextImpl(namespaceDeclarations171),"Global_Process_Monitor 2010-04-28T00:00:00Z");
		// The list is built in numeric order, so index i holds xpathAndNamespaceContext i+1: index
		// 0 is the globalInstanceId path and index 170 is processDefinitionName. It is a local
		// variable, so after the static block the only remaining holder of it is whatever the
		// XPathCompiler keeps.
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
			xpathsCompiled.add(xpathAndNamespaceContext39);
			xpathsCompiled.add(xpathAndNamespaceContext40);
			xpathsCompiled.add(xpathAndNamespaceContext41);
			xpathsCompiled.add(xpathAndNamespaceContext42);
			xpathsCompiled.add(xpathAndNamespaceContext43);
			xpathsCompiled.add(xpathAndNamespaceContext44);
			xpathsCompiled.add(xpathAndNamespaceContext45);
			xpathsCompiled.add(xpathAndNamespaceContext46);
			xpathsCompiled.add(xpathAndNamespaceContext47);
			xpathsCompiled.add(xpathAndNamespaceContext48);
			xpathsCompiled.add(xpathAndNamespaceContext49);
			xpathsCompiled.add(xpathAndNamespaceContext50);
			xpathsCompiled.add(xpathAndNamespaceContext51);
			xpathsCompiled.add(xpathAndNamespaceContext52);
			xpathsCompiled.add(xpathAndNamespaceContext53);
			xpathsCompiled.add(xpathAndNamespaceContext54);
			xpathsCompiled.add(xpathAndNamespaceContext55);
			xpathsCompiled.add(xpathAndNamespaceContext56);
			xpathsCompiled.add(xpathAndNamespaceContext57);
			xpathsCompiled.add(xpathAndNamespaceContext58);
			xpathsCompiled.add(xpathAndNamespaceContext59);
			xpathsCompiled.add(xpathAndNamespaceContext60);
			xpathsCompiled.add(xpathAndNamespaceContext61);
			xpathsCompiled.add(xpathAndNamespaceContext62);
			xpathsCompiled.add(xpathAndNamespaceContext63);
			xpathsCompiled.add(xpathAndNamespaceContext64);
			xpathsCompiled.add(xpathAndNamespaceContext65);
			xpathsCompiled.add(xpathAndNamespaceContext66);
			xpathsCompiled.add(xpathAndNamespaceContext67);
			xpathsCompiled.add(xpathAndNamespaceContext68);
			xpathsCompiled.add(xpathAndNamespaceContext69);
			xpathsCompiled.add(xpathAndNamespaceContext70);
			xpathsCompiled.add(xpathAndNamespaceContext71);
			xpathsCompiled.add(xpathAndNamespaceContext72);
			xpathsCompiled.add(xpathAndNamespaceContext73);
			xpathsCompiled.add(xpathAndNamespaceContext74);
			xpathsCompiled.add(xpathAndNamespaceContext75);
			xpathsCompiled.add(xpathAndNamespaceContext76);
			xpathsCompiled.add(xpathAndNamespaceContext77);
			xpathsCompiled.add(xpathAndNamespaceContext78);
			xpathsCompiled.add(xpathAndNamespaceContext79);
			xpathsCompiled.add(xpathAndNamespaceContext80);
			xpathsCompiled.add(xpathAndNamespaceContext81);
			xpathsCompiled.add(xpathAndNamespaceContext82);
			xpathsCompiled.add(xpathAndNamespaceContext83);
			xpathsCompiled.add(xpathAndNamespaceContext84);
			xpathsCompiled.add(xpathAndNamespaceContext85);
			xpathsCompiled.add(xpathAndNamespaceContext86);
			xpathsCompiled.add(xpathAndNamespaceContext87);
			xpathsCompiled.add(xpathAndNamespaceContext88);
			xpathsCompiled.add(xpathAndNamespaceContext89);
			xpathsCompiled.add(xpathAndNamespaceContext90);
			xpathsCompiled.add(xpathAndNamespaceContext91);
			xpathsCompiled.add(xpathAndNamespaceContext92);
			xpathsCompiled.add(xpathAndNamespaceContext93);
			xpathsCompiled.add(xpathAndNamespaceContext94);
			xpathsCompiled.add(xpathAndNamespaceContext95);
			xpathsCompiled.add(xpathAndNamespaceContext96);
			xpathsCompiled.add(xpathAndNamespaceContext97);
			xpathsCompiled.add(xpathAndNamespaceContext98);
			xpathsCompiled.add(xpathAndNamespaceContext99);
			xpathsCompiled.add(xpathAndNamespaceContext100);
			xpathsCompiled.add(xpathAndNamespaceContext101);
			xpathsCompiled.add(xpathAndNamespaceContext102);
			xpathsCompiled.add(xpathAndNamespaceContext103);
			xpathsCompiled.add(xpathAndNamespaceContext104);
			xpathsCompiled.add(xpathAndNamespaceContext105);
			xpathsCompiled.add(xpathAndNamespaceContext106);
			xpathsCompiled.add(xpathAndNamespaceContext107);
			xpathsCompiled.add(xpathAndNamespaceContext108);
			xpathsCompiled.add(xpathAndNamespaceContext109);
			xpathsCompiled.add(xpathAndNamespaceContext110);
			xpathsCompiled.add(xpathAndNamespaceContext111);
			xpathsCompiled.add(xpathAndNamespaceContext112);
			xpathsCompiled.add(xpathAndNamespaceContext113);
			xpathsCompiled.add(xpathAndNamespaceContext114);
			xpathsCompiled.add(xpathAndNamespaceContext115);
			xpathsCompiled.add(xpathAndNamespaceContext116);
			xpathsCompiled.add(xpathAndNamespaceContext117);
			xpathsCompiled.add(xpathAndNamespaceContext118);
			xpathsCompiled.add(xpathAndNamespaceContext119);
			xpathsCompiled.add(xpathAndNamespaceContext120);
			xpathsCompiled.add(xpathAndNamespaceContext121);
			xpathsCompiled.add(xpathAndNamespaceContext122);
			xpathsCompiled.add(xpathAndNamespaceContext123);
			xpathsCompiled.add(xpathAndNamespaceContext124);
			xpathsCompiled.add(xpathAndNamespaceContext125);
			xpathsCompiled.add(xpathAndNamespaceContext126);
			xpathsCompiled.add(xpathAndNamespaceContext127);
			xpathsCompiled.add(xpathAndNamespaceContext128);
			xpathsCompiled.add(xpathAndNamespaceContext129);
			xpathsCompiled.add(xpathAndNamespaceContext130);
			xpathsCompiled.add(xpathAndNamespaceContext131);
			xpathsCompiled.add(xpathAndNamespaceContext132);
			xpathsCompiled.add(xpathAndNamespaceContext133);
			xpathsCompiled.add(xpathAndNamespaceContext134);
			xpathsCompiled.add(xpathAndNamespaceContext135);
			xpathsCompiled.add(xpathAndNamespaceContext136);
			xpathsCompiled.add(xpathAndNamespaceContext137);
			xpathsCompiled.add(xpathAndNamespaceContext138);
			xpathsCompiled.add(xpathAndNamespaceContext139);
			xpathsCompiled.add(xpathAndNamespaceContext140);
			xpathsCompiled.add(xpathAndNamespaceContext141);
			xpathsCompiled.add(xpathAndNamespaceContext142);
			xpathsCompiled.add(xpathAndNamespaceContext143);
			xpathsCompiled.add(xpathAndNamespaceContext144);
			xpathsCompiled.add(xpathAndNamespaceContext145);
			xpathsCompiled.add(xpathAndNamespaceContext146);
			xpathsCompiled.add(xpathAndNamespaceContext147);
			xpathsCompiled.add(xpathAndNamespaceContext148);
			xpathsCompiled.add(xpathAndNamespaceContext149);
			xpathsCompiled.add(xpathAndNamespaceContext150);
			xpathsCompiled.add(xpathAndNamespaceContext151);
			xpathsCompiled.add(xpathAndNamespaceContext152);
			xpathsCompiled.add(xpathAndNamespaceContext153);
			xpathsCompiled.add(xpathAndNamespaceContext154);
			xpathsCompiled.add(xpathAndNamespaceContext155);
			xpathsCompiled.add(xpathAndNamespaceContext156);
			xpathsCompiled.add(xpathAndNamespaceContext157);
			xpathsCompiled.add(xpathAndNamespaceContext158);
			xpathsCompiled.add(xpathAndNamespaceContext159);
			xpathsCompiled.add(xpathAndNamespaceContext160);
			xpathsCompiled.add(xpathAndNamespaceContext161);
			xpathsCompiled.add(xpathAndNamespaceContext162);
			xpathsCompiled.add(xpathAndNamespaceContext163);
			xpathsCompiled.add(xpathAndNamespaceContext164);
			xpathsCompiled.add(xpathAndNamespaceContext165);
			xpathsCompiled.add(xpathAndNamespaceContext166);
			xpathsCompiled.add(xpathAndNamespaceContext167);
			xpathsCompiled.add(xpathAndNamespaceContext168);
			xpathsCompiled.add(xpathAndNamespaceContext169);
			xpathsCompiled.add(xpathAndNamespaceContext170);
			// The final add brings the list to 171 entries. A context constructed above but left
			// out of these adds would never reach xpathCompiler.
			xpathsCompiled.add(xpathAndNamespaceContext171);
			// Without this try, an exception from the constructor would escape the static
			// initializer, and Java would report ExceptionInInitializerError and leave the class
			// unusable. Catching it lets class loading finish, with xpathCompiler left null and
			// the failure reported only through the log.
			try {
			xpathCompiler = new XPathCompiler(xpathsCompiled);
			}
			catch(Exception e) {
			// The message starts empty and grows to the form p1; p2; and so on up to p171,
			// followed by a trailing separator. The list always holds 171 entries at this point,
			// so the string ends with at least one separator, and the trim below, which cuts two
			// characters, never gets a negative end index.
			String allPaths = "";
			// Each entry contributes its own toString, so what the log shows depends on how
			// XPathAndNamespaceContext renders itself. The repeated String concatenation over 171
			// entries runs only on this failure path, once per class load.
			for( XPathAndNamespaceContext xpathAndNC : xpathsCompiled ) {
			allPaths = allPaths + xpathAndNC.toString() + "; ";
			}
			//trim the trailing separator:
			allPaths = allPaths.substring(0,allPaths.length() - 2);
			// allPaths is fully built before this check, so the check spares only the logp call
			// and its final message concatenation, not the loop above.
			if (LOGGER.isLoggable(Level.SEVERE)){
			// logp takes the source class and method names explicitly, and the string static
			// initializer stands in for the method name because the failure happens outside any
			// named method. getLocalizedMessage can return null, in which case Java's string
			// concatenation appends the text null after the colon.
			LOGGER.logp(Level.SEVERE,"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.runtime.modellogic.EventDeliveryBase","static initializer","Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
			}
			}
			// Only cbe is bound, because both time-based expressions read attributes of
			// cbe:CommonBaseEvent. Unlike the main set, this one map object is shared by the two
			// NamespaceContextImpl instances built below.
			namespaceDeclarationsTimeCheckEvent = new java.util.HashMap<String, URI>();
		try {
			// As in the main set, a failure here is swallowed. The map would then be empty, and
			// both time-based expressions would lack a binding for their cbe steps.
			namespaceDeclarationsTimeCheckEvent.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
			}
			catch(Exception e){}
	    	// A separate, two-entry list, so the time-based compiler knows only these two paths
	    	// and stays independent of whether the main compile succeeded.
	    	List<XPathAndNamespaceContext> xpathsCompiledForTimeBased = new ArrayList<XPathAndNamespaceContext>();
	    	// This expression has no [1] predicate, unlike expression 2, so it selects
	    	// extensionName from every CommonBaseEvent in the wrapper, not just the first.
	    	xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName",  new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent), "Global_Process_Monitor 2010-04-28T00:00:00Z"));
			// This is the second and last entry, again without [1]. Reading creationTime from
			// every event is the counterpart of expression 3, which reads only the first event's
			// creationTime.
			xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime",  new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent), "Global_Process_Monitor 2010-04-28T00:00:00Z"));
	    	// This try is separate from the main compile, so a failure in one compiler does not
	    	// stop the other from being built. Each catch logs its own list of paths.
	    	try {
				xpathCompilerForTimeBased = new XPathCompiler(xpathsCompiledForTimeBased);
			} catch (Exception e) {
				// The message is built the same way as for the main set, but over the two
				// time-based entries only.
				String allPathsForTimeBased = "";
				for (XPathAndNamespaceContext xpathAndNC : xpathsCompiledForTimeBased) {
					allPathsForTimeBased = allPathsForTimeBased + xpathAndNC.toString() + "; ";
				}
				// With two entries the string is p1; p2; followed by the trailing separator.
				// Removing the last two characters leaves p1; p2 with no trailing separator. The
				// list is never empty here, so the end index is at least zero.
				allPathsForTimeBased = allPathsForTimeBased.substring(0, allPathsForTimeBased.length() - 2);
				// Logged at SEVERE through the same logger and the same source names as the main
				// compile failure. The message text is what tells the two failures apart.
				if (LOGGER.isLoggable(Level.SEVERE)) {
					LOGGER.logp(Level.SEVERE,
							"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.runtime.modellogic.EventDeliveryBase",
							"static initializer", "Error compiling XPaths " + allPathsForTimeBased + ": "
									+ e.getLocalizedMessage());
				}
			}
	}
	
	/**
	 * Returns the XPathCompiler instance to use for timer delivery
	 */
	protected XPathCompiler getXPathCompilerForTimeBased(){
		// Returns the two-expression compiler. It is null if its construction failed in the static
		// block, and it does not depend on whether xpathCompiler was built.
		return xpathCompilerForTimeBased;	
	}
	/**
	 * Creates the persistence manager on the first call and returns that same object on every
	 * later call, for every instance of this class. It declares NamingException because the
	 * factory call can throw it.
	 */
	protected com.ibm.wbimonitor.server.common.interfaces.FragmentEntryPersistenceManager getFragmentEntryPersistenceManager(ModelVersionInfo modelVersionInfo) throws NamingException {
		// Locks on EventDelivery.class, the same monitor a static synchronized method of this
		// class would use. Two threads that both make the first call therefore cannot each create
		// a manager: the second waits, then finds the field already set.
		synchronized (EventDelivery.class) {
			// Both the check and the assignment happen while the lock is held, so no
			// double-checked locking or volatile field is needed. The modelVersionInfo argument
			// matters only on the first successful call; later calls return the existing manager
			// whatever version info they pass.
			if (fragmentEntryPersistenceManager == null){
				// If create throws NamingException, the assignment never happens and the exception
				// propagates to the caller, leaving the field null, so the next call tries again.
				// The last argument is a fixed string, the same on every call.
				fragmentEntryPersistenceManager = FragmentEntryPersistenceManagerFactory.create(null, modelVersionInfo, "GLOBAL_PROCESS_MONITOR");
			}
			// The return happens inside the synchronized block, so a caller always gets the
			// reference as it stood under the lock. Every caller receives the same shared object.
			return fragmentEntryPersistenceManager;
		}
	}

}
