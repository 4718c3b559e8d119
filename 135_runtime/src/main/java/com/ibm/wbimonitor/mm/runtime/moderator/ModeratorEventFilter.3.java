/*
 * Prepares, once at class initialization, a fixed set of namespace-aware XPath expressions over
 * event documents rooted at cbe:CommonBaseEvents/cbe:CommonBaseEvent, and hands them to two static
 * XPathCompiler instances. In the single static block, each numbered prefix-to-URI map is wrapped
 * in a NamespaceContextImpl. That wrapper plus a path string becomes the XPathAndNamespaceContext
 * with the same number. The contexts are then gathered into two lists, one with all of them in
 * numeric order and one with a subset. Each list goes whole to its own XPathCompiler constructor.
 * A constructor failure is logged at SEVERE and leaves that compiler null, while class
 * initialization still completes.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Has the same simple name as its superclass, so the superclass must be written fully qualified. A
 * bare ModeratorEventFilter in the extends clause would name this class itself and be rejected as
 * cyclic inheritance. Every member shown is static, so its setup happens once, when the class is
 * first initialized. The JVM's class-initialization locking then makes the finished maps and
 * compilers visible to each thread that touches the class afterwards.
 */
public class ModeratorEventFilter
		extends
			com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Named by a fixed string rather than derived from the class, and bound to a message resource
	 * bundle. The same string reappears as the source-class argument in both logp calls at the end
	 * of the static block, so a rename means editing three places. It is declared above the static
	 * block, and static initializers run in source order, so it is already assigned when the catch
	 * clauses use it. Logger.getLogger with a bundle name throws if that bundle cannot be found,
	 * and such a failure would surface during class initialization.
	 */
	private static final Logger LOGGER = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.moderator.ModeratorEventFilter",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Compiler built from the subset list. It is not final, so Java allows it to stay unassigned
	 * when its constructor throws. The catch only logs, so after such a failure this field keeps
	 * its default null, and readers of it have to allow for that.
	 */
	private static XPathCompiler xpathCompiler1;
	/**
	 * Compiler built from the list holding every context. Its construction is attempted after, and
	 * independently of, the first compiler's. Either field can therefore be null while the other
	 * is set.
	 */
	private static XPathCompiler xpathCompiler2;

	/**
	 * Map for context 1, the only map created at its declaration. Its single put still lives in
	 * the static block, which works because field initializers and static blocks run top to
	 * bottom, so this HashMap exists before the block starts. As with each map here, final fixes
	 * only the reference; the public HashMap itself stays mutable.
	 */
	public static final Map<String,URI> namespaceDeclarations1 = new HashMap<String, URI>();
	/**
	 * Blank finals from here on. The compiler demands exactly one assignment on every path through
	 * the static initializer, which is why the block creates each map with new HashMap before its
	 * first put. Reading one of these fields by simple name before that assignment would not
	 * compile.
	 */
	public static final Map<String,URI> namespaceDeclarations2;
	public static final Map<String,URI> namespaceDeclarations3;
	/**
	 * Map for context 4, whose path walks wbi:event, wbi:eventPointData and bpc:BPCEventCode below
	 * the cbe elements, so it carries bpc, cbe and wbi. Dropping any one of them would leave a
	 * prefix in that path with no binding to resolve it.
	 */
	public static final Map<String,URI> namespaceDeclarations4;
	public static final Map<String,URI> namespaceDeclarations5;
	public static final Map<String,URI> namespaceDeclarations6;
	public static final Map<String,URI> namespaceDeclarations7;
	public static final Map<String,URI> namespaceDeclarations8;
	public static final Map<String,URI> namespaceDeclarations9;
	public static final Map<String,URI> namespaceDeclarations10;
	public static final Map<String,URI> namespaceDeclarations11;
	/**
	 * Map for context 12 swaps bpc for htm, because that path ends in htm:eventExt/htm:faultName.
	 * It still needs cbe and wbi for the leading steps shared with the other event-point paths.
	 */
	public static final Map<String,URI> namespaceDeclarations12;
	/**
	 * Map for context 13 binds evt and cbe only. Its path reaches evt:taskExecutionSubtasks
	 * directly under the CommonBaseEvent element, with no wbi wrapper steps in between.
	 */
	public static final Map<String,URI> namespaceDeclarations13;
	public static final Map<String,URI> namespaceDeclarations14;
	public static final Map<String,URI> namespaceDeclarations15;
	public static final Map<String,URI> namespaceDeclarations16;
	public static final Map<String,URI> namespaceDeclarations17;
	public static final Map<String,URI> namespaceDeclarations18;
	public static final Map<String,URI> namespaceDeclarations19;
	public static final Map<String,URI> namespaceDeclarations20;
	public static final Map<String,URI> namespaceDeclarations21;
	public static final Map<String,URI> namespaceDeclarations22;
	public static final Map<String,URI> namespaceDeclarations23;
	public static final Map<String,URI> namespaceDeclarations24;
	public static final Map<String,URI> namespaceDeclarations25;
	public static final Map<String,URI> namespaceDeclarations26;
	public static final Map<String,URI> namespaceDeclarations27;
	public static final Map<String,URI> namespaceDeclarations28;
	public static final Map<String,URI> namespaceDeclarations29;
	public static final Map<String,URI> namespaceDeclarations30;
	public static final Map<String,URI> namespaceDeclarations31;
	public static final Map<String,URI> namespaceDeclarations32;
	public static final Map<String,URI> namespaceDeclarations33;
	public static final Map<String,URI> namespaceDeclarations34;
	public static final Map<String,URI> namespaceDeclarations35;
	public static final Map<String,URI> namespaceDeclarations36;
	public static final Map<String,URI> namespaceDeclarations37;
	public static final Map<String,URI> namespaceDeclarations38;
	public static final Map<String,URI> namespaceDeclarations39;
	public static final Map<String,URI> namespaceDeclarations40;
	public static final Map<String,URI> namespaceDeclarations41;
	public static final Map<String,URI> namespaceDeclarations42;
	public static final Map<String,URI> namespaceDeclarations43;
	public static final Map<String,URI> namespaceDeclarations44;
	public static final Map<String,URI> namespaceDeclarations45;
	public static final Map<String,URI> namespaceDeclarations46;
	public static final Map<String,URI> namespaceDeclarations47;
	public static final Map<String,URI> namespaceDeclarations48;
	public static final Map<String,URI> namespaceDeclarations49;
	public static final Map<String,URI> namespaceDeclarations50;
	public static final Map<String,URI> namespaceDeclarations51;
	public static final Map<String,URI> namespaceDeclarations52;
	public static final Map<String,URI> namespaceDeclarations53;
	public static final Map<String,URI> namespaceDeclarations54;
	public static final Map<String,URI> namespaceDeclarations55;
	public static final Map<String,URI> namespaceDeclarations56;
	public static final Map<String,URI> namespaceDeclarations57;
	public static final Map<String,URI> namespaceDeclarations58;
	public static final Map<String,URI> namespaceDeclarations59;
	public static final Map<String,URI> namespaceDeclarations60;
	public static final Map<String,URI> namespaceDeclarations61;
	public static final Map<String,URI> namespaceDeclarations62;
	public static final Map<String,URI> namespaceDeclarations63;
	public static final Map<String,URI> namespaceDeclarations64;
	public static final Map<String,URI> namespaceDeclarations65;
	public static final Map<String,URI> namespaceDeclarations66;
	public static final Map<String,URI> namespaceDeclarations67;
	public static final Map<String,URI> namespaceDeclarations68;
	public static final Map<String,URI> namespaceDeclarations69;
	public static final Map<String,URI> namespaceDeclarations70;
	public static final Map<String,URI> namespaceDeclarations71;
	public static final Map<String,URI> namespaceDeclarations72;
	public static final Map<String,URI> namespaceDeclarations73;
	public static final Map<String,URI> namespaceDeclarations74;
	public static final Map<String,URI> namespaceDeclarations75;
	/**
	 * Map for context 76, whose path stops at the bpc:username element itself. Context 86 reads
	 * the same element with a trailing text() step, so the two select different node kinds from
	 * one element.
	 */
	public static final Map<String,URI> namespaceDeclarations76;

	/*
	 * Fills the namespace maps, builds the XPath contexts from them and
	 * compiles the contexts into two XPath compilers. The URIs are constant,
	 * so a URI syntax error is ignored.
	 */
	static {
		// namespaceDeclarations1 already exists from its declaration, so no new HashMap precedes
		// this put. The URI constructor runs before put is invoked, so a URISyntaxException skips
		// the put entirely. The empty catch would then leave this map without cbe, the only prefix
		// context 1's path uses.
		try {
			namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		// Maps 2 through 171 each get exactly one assignment, immediately before their first put.
		// A put placed above its map's assignment would not compile, because the blank final would
		// not yet be definitely assigned.
		namespaceDeclarations2 = new HashMap<String, URI>();
		try {
			namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		// Map 3 repeats map 2's single cbe binding but is a distinct HashMap. Changing one of them
		// leaves the other untouched.
		namespaceDeclarations3 = new HashMap<String, URI>();
		try {
			namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		// Map 4 gets three bindings, each wrapped in its own try. A failure constructing one URI
		// drops only that prefix, and the remaining puts still run.
		namespaceDeclarations4 = new HashMap<String, URI>();
		try {
			namespaceDeclarations4.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		// The order of the puts has no effect on lookups. HashMap finds each prefix by key, and
		// its iteration order does not follow insertion order anyway.
		try {
			namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations4.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		// Maps 5 through 11 repeat map 4's bpc, cbe and wbi bindings one for one. Each is a
		// separate object, so a changed binding has to be edited in every one of these maps.
		namespaceDeclarations5 = new HashMap<String, URI>();
		try {
			namespaceDeclarations5.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations5.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations6 = new HashMap<String, URI>();
		try {
			namespaceDeclarations6.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations6.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations6.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations7 = new HashMap<String, URI>();
		try {
			namespaceDeclarations7.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations7.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations7.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		// Map 8 feeds context 8, which reads bpc:processTemplateValidFrom. Every element step in
		// that path carries the cbe, wbi or bpc prefix, matching the three keys put here.
		namespaceDeclarations8 = new HashMap<String, URI>();
		try {
			namespaceDeclarations8.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations8.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations8.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations9 = new HashMap<String, URI>();
		try {
			namespaceDeclarations9.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations9.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations9.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations10 = new HashMap<String, URI>();
		try {
			namespaceDeclarations10.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations10.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations10.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		// Map 11 has exactly the bindings of map 9, and contexts 9 and 11 share the same path
		// text. Only object identity and list position separate those two contexts.
		namespaceDeclarations11 = new HashMap<String, URI>();
		try {
			namespaceDeclarations11.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations11.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations11.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		// A key put twice into one HashMap keeps only the later URI. Each map here puts a given
		// prefix once, so no binding is overwritten within a map.
		namespaceDeclarations12 = new HashMap<String, URI>();
		try {
			namespaceDeclarations12.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations12.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		// Map 13 opens the pattern the maps for evt-prefixed paths follow: evt first, then cbe,
		// and none of wbi, bpc or htm.
		namespaceDeclarations13 = new HashMap<String, URI>();
		try {
			namespaceDeclarations13.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		// Map 14 serves context 14, an evt path that also joins the subset list, unlike contexts
		// 13 and 15 on either side of it.
		namespaceDeclarations14 = new HashMap<String, URI>();
		try {
			namespaceDeclarations14.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations15 = new HashMap<String, URI>();
		try {
			namespaceDeclarations15.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations15.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations16 = new HashMap<String, URI>();
		try {
			namespaceDeclarations16.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations16.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations17 = new HashMap<String, URI>();
		try {
			namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations18 = new HashMap<String, URI>();
		try {
			namespaceDeclarations18.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		// Map 19 binds htm, cbe and wbi for context 19's htm:HTMEventCode path. Context 46 later
		// reads that same path through a map that also binds bpc.
		namespaceDeclarations19 = new HashMap<String, URI>();
		try {
			namespaceDeclarations19.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations19.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		// Map 20 serves bpc:escalationName under wbi:eventPointData. Context 158 reads an
		// escalationName element under htm instead, so the two resolve to different namespaces.
		namespaceDeclarations20 = new HashMap<String, URI>();
		try {
			namespaceDeclarations20.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations20.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations21 = new HashMap<String, URI>();
		try {
			namespaceDeclarations21.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations22 = new HashMap<String, URI>();
		try {
			namespaceDeclarations22.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations22.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations23 = new HashMap<String, URI>();
		try {
			namespaceDeclarations23.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations23.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations24 = new HashMap<String, URI>();
		try {
			namespaceDeclarations24.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations24.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations25 = new HashMap<String, URI>();
		try {
			namespaceDeclarations25.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations25.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations25.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations26 = new HashMap<String, URI>();
		try {
			namespaceDeclarations26.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations26.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		// Map 27 is the only map given an entry under the empty-string prefix. Its path still
		// resolves its element steps through the cbe entry put just below.
		namespaceDeclarations27 = new HashMap<String, URI>();
		try {
			namespaceDeclarations27.put("", new URI(""));
		} catch (Exception e) {}
		try {
			namespaceDeclarations27.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations28 = new HashMap<String, URI>();
		try {
			namespaceDeclarations28.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations28.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations28.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations29 = new HashMap<String, URI>();
		try {
			namespaceDeclarations29.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations29.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations29.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		// Maps 30 through 44 all bind evt and cbe. Their paths address evt elements directly
		// beneath the CommonBaseEvent element.
		namespaceDeclarations30 = new HashMap<String, URI>();
		try {
			namespaceDeclarations30.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations30.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations31 = new HashMap<String, URI>();
		try {
			namespaceDeclarations31.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations31.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations32 = new HashMap<String, URI>();
		try {
			namespaceDeclarations32.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations32.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations33 = new HashMap<String, URI>();
		try {
			namespaceDeclarations33.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations33.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations34 = new HashMap<String, URI>();
		try {
			namespaceDeclarations34.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations34.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations35 = new HashMap<String, URI>();
		try {
			namespaceDeclarations35.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations35.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations36 = new HashMap<String, URI>();
		try {
			namespaceDeclarations36.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations36.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations37 = new HashMap<String, URI>();
		try {
			namespaceDeclarations37.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations37.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations38 = new HashMap<String, URI>();
		try {
			namespaceDeclarations38.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations38.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations39 = new HashMap<String, URI>();
		try {
			namespaceDeclarations39.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations39.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations40 = new HashMap<String, URI>();
		try {
			namespaceDeclarations40.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations40.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations41 = new HashMap<String, URI>();
		try {
			namespaceDeclarations41.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations41.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations42 = new HashMap<String, URI>();
		try {
			namespaceDeclarations42.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations42.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations43 = new HashMap<String, URI>();
		try {
			namespaceDeclarations43.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations43.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations44 = new HashMap<String, URI>();
		try {
			namespaceDeclarations44.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations44.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		// Map 45 returns to htm, cbe and wbi for context 45's htm:baseExt/htm:activityInstanceId
		// path.
		namespaceDeclarations45 = new HashMap<String, URI>();
		try {
			namespaceDeclarations45.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations45.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations45.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		// Map 46 binds four prefixes: htm and bpc along with cbe and wbi. A map may hold more
		// bindings than its path uses, since each prefix in a path is looked up by key alone.
		namespaceDeclarations46 = new HashMap<String, URI>();
		try {
			namespaceDeclarations46.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations46.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations46.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations46.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations47 = new HashMap<String, URI>();
		try {
			namespaceDeclarations47.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations47.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations48 = new HashMap<String, URI>();
		try {
			namespaceDeclarations48.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations48.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations49 = new HashMap<String, URI>();
		try {
			namespaceDeclarations49.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations49.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations49.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations50 = new HashMap<String, URI>();
		try {
			namespaceDeclarations50.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations50.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations51 = new HashMap<String, URI>();
		try {
			namespaceDeclarations51.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations51.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		// Map 52 binds only cbe and wbi. The wbi:ECSParentID header path it serves names no other
		// prefix.
		namespaceDeclarations52 = new HashMap<String, URI>();
		try {
			namespaceDeclarations52.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations52.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		// Map 53 repeats map 46's four bindings and serves the bpc:BPCEventCode path that context
		// 4 also reads through a three-binding map.
		namespaceDeclarations53 = new HashMap<String, URI>();
		try {
			namespaceDeclarations53.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations53.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations53.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations53.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations54 = new HashMap<String, URI>();
		try {
			namespaceDeclarations54.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations54.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations54.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations55 = new HashMap<String, URI>();
		try {
			namespaceDeclarations55.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations55.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations55.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations56 = new HashMap<String, URI>();
		try {
			namespaceDeclarations56.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations56.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations56.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations57 = new HashMap<String, URI>();
		try {
			namespaceDeclarations57.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations57.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations57.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations58 = new HashMap<String, URI>();
		try {
			namespaceDeclarations58.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations58.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations58.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		// Map 59 binds only cbe and wbi, the minimum for the ECSCurrentID path it serves. Maps 5,
		// 49 and 163 serve that same path with three or four bindings.
		namespaceDeclarations59 = new HashMap<String, URI>();
		try {
			namespaceDeclarations59.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations59.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations60 = new HashMap<String, URI>();
		try {
			namespaceDeclarations60.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations60.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations61 = new HashMap<String, URI>();
		try {
			namespaceDeclarations61.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations61.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations62 = new HashMap<String, URI>();
		try {
			namespaceDeclarations62.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations62.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations62.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations63 = new HashMap<String, URI>();
		try {
			namespaceDeclarations63.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations63.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations63.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations64 = new HashMap<String, URI>();
		try {
			namespaceDeclarations64.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations64.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations64.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations65 = new HashMap<String, URI>();
		try {
			namespaceDeclarations65.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations65.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations66 = new HashMap<String, URI>();
		try {
			namespaceDeclarations66.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations66.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations66.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations67 = new HashMap<String, URI>();
		try {
			namespaceDeclarations67.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations67.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations68 = new HashMap<String, URI>();
		try {
			namespaceDeclarations68.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations68.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations69 = new HashMap<String, URI>();
		try {
			namespaceDeclarations69.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations69.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations69.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations70 = new HashMap<String, URI>();
		try {
			namespaceDeclarations70.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations70.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations71 = new HashMap<String, URI>();
		try {
			namespaceDeclarations71.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations71.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations71.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations72 = new HashMap<String, URI>();
		try {
			namespaceDeclarations72.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations72.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations72.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations73 = new HashMap<String, URI>();
		try {
			namespaceDeclarations73.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations73.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations73.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations74 = new HashMap<String, URI>();
		try {
			namespaceDeclarations74.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations74.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations75 = new HashMap<String, URI>();
		try {
			namespaceDeclarations75.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations75.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		// Map 76 binds bpc, cbe and wbi for a path that ends at the bpc:username element rather
		// than its text.
		namespaceDeclarations76 = new HashMap<String, URI>();
		try {
			namespaceDeclarations76.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations76.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations76.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		// Map 77 serves context 77, an evt path reading evt:taskDefinitionIdentifier. Its two puts
		// follow the evt-then-cbe pattern.
		namespaceDeclarations77 = new HashMap<String, URI>();
		try {
			namespaceDeclarations77.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations77.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		// Map 78 binds htm, bpc, cbe and wbi, although its path, the wbi:ECSParentID header read,
		// names only cbe and wbi. Maps 52, 139 and 155 serve that same path with two bindings
		// each.
		namespaceDeclarations78 = new HashMap<String, URI>();
		try {
			namespaceDeclarations78.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations78.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations78.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations78.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations79 = new HashMap<String, URI>();
		try {
			namespaceDeclarations79.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations79.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations80 = new HashMap<String, URI>();
		try {
			namespaceDeclarations80.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations80.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations80.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations81 = new HashMap<String, URI>();
		try {
			namespaceDeclarations81.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations81.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations82 = new HashMap<String, URI>();
		try {
			namespaceDeclarations82.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations82.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations82.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations83 = new HashMap<String, URI>();
		try {
			namespaceDeclarations83.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations83.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations83.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		// Map 84 binds htm, cbe and wbi for context 84, which reads htm:taskFailedException.
		// Context 66 reads a similarly shaped element under bpc through map 66.
		namespaceDeclarations84 = new HashMap<String, URI>();
		try {
			namespaceDeclarations84.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations84.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations84.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		// Map 85 serves a path ending at the htm:username element without text(). Context 130
		// reads the same element's text node through map 130.
		namespaceDeclarations85 = new HashMap<String, URI>();
		try {
			namespaceDeclarations85.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations85.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations85.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations86 = new HashMap<String, URI>();
		try {
			namespaceDeclarations86.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations86.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations86.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations87 = new HashMap<String, URI>();
		try {
			namespaceDeclarations87.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations87.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations87.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations88 = new HashMap<String, URI>();
		try {
			namespaceDeclarations88.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations88.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations89 = new HashMap<String, URI>();
		try {
			namespaceDeclarations89.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations89.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations89.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations90 = new HashMap<String, URI>();
		try {
			namespaceDeclarations90.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations90.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations90.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations91 = new HashMap<String, URI>();
		try {
			namespaceDeclarations91.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations91.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations91.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations92 = new HashMap<String, URI>();
		try {
			namespaceDeclarations92.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations92.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations92.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations93 = new HashMap<String, URI>();
		try {
			namespaceDeclarations93.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations93.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations94 = new HashMap<String, URI>();
		try {
			namespaceDeclarations94.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations94.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations95 = new HashMap<String, URI>();
		try {
			namespaceDeclarations95.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations95.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations96 = new HashMap<String, URI>();
		try {
			namespaceDeclarations96.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations96.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations96.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations97 = new HashMap<String, URI>();
		try {
			namespaceDeclarations97.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations97.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations97.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations98 = new HashMap<String, URI>();
		try {
			namespaceDeclarations98.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations98.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations99 = new HashMap<String, URI>();
		try {
			namespaceDeclarations99.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations99.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations100 = new HashMap<String, URI>();
		try {
			namespaceDeclarations100.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations100.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations100.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations101 = new HashMap<String, URI>();
		try {
			namespaceDeclarations101.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations101.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations102 = new HashMap<String, URI>();
		try {
			namespaceDeclarations102.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations102.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations103 = new HashMap<String, URI>();
		try {
			namespaceDeclarations103.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations103.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations103.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations104 = new HashMap<String, URI>();
		try {
			namespaceDeclarations104.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations104.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations104.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations105 = new HashMap<String, URI>();
		try {
			namespaceDeclarations105.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations105.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations106 = new HashMap<String, URI>();
		try {
			namespaceDeclarations106.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations106.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations107 = new HashMap<String, URI>();
		try {
			namespaceDeclarations107.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations107.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations108 = new HashMap<String, URI>();
		try {
			namespaceDeclarations108.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations108.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations109 = new HashMap<String, URI>();
		try {
			namespaceDeclarations109.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations109.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations110 = new HashMap<String, URI>();
		try {
			namespaceDeclarations110.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations110.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations111 = new HashMap<String, URI>();
		try {
			namespaceDeclarations111.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations111.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations111.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations112 = new HashMap<String, URI>();
		try {
			namespaceDeclarations112.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations112.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations112.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations113 = new HashMap<String, URI>();
		try {
			namespaceDeclarations113.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations113.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations114 = new HashMap<String, URI>();
		try {
			namespaceDeclarations114.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations114.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations114.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations115 = new HashMap<String, URI>();
		try {
			namespaceDeclarations115.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations115.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations115.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations116 = new HashMap<String, URI>();
		try {
			namespaceDeclarations116.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations116.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations117 = new HashMap<String, URI>();
		try {
			namespaceDeclarations117.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations117.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations117.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations118 = new HashMap<String, URI>();
		try {
			namespaceDeclarations118.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations118.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations119 = new HashMap<String, URI>();
		try {
			namespaceDeclarations119.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations119.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations119.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations120 = new HashMap<String, URI>();
		try {
			namespaceDeclarations120.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations120.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations121 = new HashMap<String, URI>();
		try {
			namespaceDeclarations121.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations121.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations121.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations122 = new HashMap<String, URI>();
		try {
			namespaceDeclarations122.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations122.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations123 = new HashMap<String, URI>();
		try {
			namespaceDeclarations123.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations123.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations124 = new HashMap<String, URI>();
		try {
			namespaceDeclarations124.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations124.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations125 = new HashMap<String, URI>();
		try {
			namespaceDeclarations125.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations125.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations125.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations126 = new HashMap<String, URI>();
		try {
			namespaceDeclarations126.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations126.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations127 = new HashMap<String, URI>();
		try {
			namespaceDeclarations127.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations127.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations128 = new HashMap<String, URI>();
		try {
			namespaceDeclarations128.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations128.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations129 = new HashMap<String, URI>();
		try {
			namespaceDeclarations129.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations129.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations130 = new HashMap<String, URI>();
		try {
			namespaceDeclarations130.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations130.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations130.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations131 = new HashMap<String, URI>();
		try {
			namespaceDeclarations131.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations131.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations131.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations132 = new HashMap<String, URI>();
		try {
			namespaceDeclarations132.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations132.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations133 = new HashMap<String, URI>();
		try {
			namespaceDeclarations133.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations133.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations134 = new HashMap<String, URI>();
		try {
			namespaceDeclarations134.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations134.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations134.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations135 = new HashMap<String, URI>();
		try {
			namespaceDeclarations135.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations135.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations135.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations136 = new HashMap<String, URI>();
		try {
			namespaceDeclarations136.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations136.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations137 = new HashMap<String, URI>();
		try {
			namespaceDeclarations137.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations137.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations138 = new HashMap<String, URI>();
		try {
			namespaceDeclarations138.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations138.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		// Map 139 is the third of the two-binding maps for the wbi:ECSParentID path, alongside
		// maps 52 and 155.
		namespaceDeclarations139 = new HashMap<String, URI>();
		try {
			namespaceDeclarations139.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations139.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		// Map 140 binds cbe and wbi for context 140, a path that stops at the wbi:content element
		// under wbi:applicationData rather than at a text node.
		namespaceDeclarations140 = new HashMap<String, URI>();
		try {
			namespaceDeclarations140.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations140.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations141 = new HashMap<String, URI>();
		try {
			namespaceDeclarations141.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations141.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations142 = new HashMap<String, URI>();
		try {
			namespaceDeclarations142.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations142.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations142.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations143 = new HashMap<String, URI>();
		try {
			namespaceDeclarations143.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations143.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations144 = new HashMap<String, URI>();
		try {
			namespaceDeclarations144.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations144.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations145 = new HashMap<String, URI>();
		try {
			namespaceDeclarations145.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations145.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations145.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations146 = new HashMap<String, URI>();
		try {
			namespaceDeclarations146.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations146.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations146.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations147 = new HashMap<String, URI>();
		try {
			namespaceDeclarations147.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations147.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations148 = new HashMap<String, URI>();
		try {
			namespaceDeclarations148.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations148.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations149 = new HashMap<String, URI>();
		try {
			namespaceDeclarations149.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations149.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations150 = new HashMap<String, URI>();
		try {
			namespaceDeclarations150.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations150.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations151 = new HashMap<String, URI>();
		try {
			namespaceDeclarations151.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations151.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations152 = new HashMap<String, URI>();
		try {
			namespaceDeclarations152.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations152.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations152.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations153 = new HashMap<String, URI>();
		try {
			namespaceDeclarations153.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations153.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations154 = new HashMap<String, URI>();
		try {
			namespaceDeclarations154.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations154.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations155 = new HashMap<String, URI>();
		try {
			namespaceDeclarations155.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations155.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations156 = new HashMap<String, URI>();
		try {
			namespaceDeclarations156.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations156.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations157 = new HashMap<String, URI>();
		try {
			namespaceDeclarations157.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations157.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations158 = new HashMap<String, URI>();
		try {
			namespaceDeclarations158.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations158.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations158.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations159 = new HashMap<String, URI>();
		try {
			namespaceDeclarations159.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations159.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations160 = new HashMap<String, URI>();
		try {
			namespaceDeclarations160.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations160.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations160.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations161 = new HashMap<String, URI>();
		try {
			namespaceDeclarations161.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations161.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations162 = new HashMap<String, URI>();
		try {
			namespaceDeclarations162.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations162.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		// Map 163 binds all four of htm, bpc, cbe and wbi. It serves the fourth copy of the
		// wbi:ECSCurrentID path, after contexts 5, 49 and 59.
		namespaceDeclarations163 = new HashMap<String, URI>();
		try {
			namespaceDeclarations163.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations163.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations163.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations163.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (Exception e) {}
		namespaceDeclarations164 = new HashMap<String, URI>();
		try {
			namespaceDeclarations164.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations164.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations165 = new HashMap<String, URI>();
		try {
			namespaceDeclarations165.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations165.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations166 = new HashMap<String, URI>();
		try {
			namespaceDeclarations166.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations166.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations167 = new HashMap<String, URI>();
		try {
			namespaceDeclarations167.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations167.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations168 = new HashMap<String, URI>();
		try {
			namespaceDeclarations168.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations168.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations169 = new HashMap<String, URI>();
		try {
			namespaceDeclarations169.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations169.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		namespaceDeclarations170 = new HashMap<String, URI>();
		try {
			namespaceDeclarations170.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations170.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}
		// Map 171 is the last map. After its puts, each map from 1 to 171 has been assigned, which
		// the blank-final rules require before the static block can finish.
		namespaceDeclarations171 = new HashMap<String, URI>();
		try {
			namespaceDeclarations171.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (Exception e) {}
		try {
			namespaceDeclarations171.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (Exception e) {}

		// Context 1 pairs its path with a NamespaceContextImpl built over map 1. The [1] predicate
		// keeps only the first CommonBaseEvent child of the root. The final step is the attribute
		// @globalInstanceId rather than text(), so a match is an attribute node. The third
		// constructor argument is one string repeated unchanged for all 171 contexts.
		xpathAndNamespaceContext1 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
				new NamespaceContextImpl(namespaceDeclarations1), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 2 follows context 1's first-event shape and reads @extensionName. Without [1], a
		// document with several CommonBaseEvent elements would yield one attribute per event
		// instead of one.
		xpathAndNamespaceContext2 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
				new NamespaceContextImpl(namespaceDeclarations2), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 3 reads @creationTime from the first event only, like contexts 1 and 2. Map 3's
		// single cbe binding covers both element steps.
		xpathAndNamespaceContext3 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
				new NamespaceContextImpl(namespaceDeclarations3), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 4 has no [1] predicate, so its path matches a bpc:BPCEventCode text node under
		// every CommonBaseEvent child, not just the first. For a root holding two events that each
		// carry a code, the expression selects two text nodes in document order. XPath matches on
		// namespace and local name, so a document may spell the namespace with any prefix.
		xpathAndNamespaceContext4 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
				new NamespaceContextImpl(namespaceDeclarations4), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 5 reads the wbi:ECSCurrentID text from the header data. Contexts 49, 59 and 163
		// carry this identical path string over different maps, and all four are added to both
		// lists.
		xpathAndNamespaceContext5 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
				new NamespaceContextImpl(namespaceDeclarations5), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Contexts 6 and 7 read two counters from the same wbi:eventPointData parent. Maps 6 and 7
		// both need bpc because the final element is bpc-prefixed.
		xpathAndNamespaceContext6 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
				new NamespaceContextImpl(namespaceDeclarations6), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext7 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
				new NamespaceContextImpl(namespaceDeclarations7), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 8 and context 10 read two differently named validity elements, both bpc-prefixed
		// under wbi:eventPointData. Both also belong to the subset list.
		xpathAndNamespaceContext8 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
				new NamespaceContextImpl(namespaceDeclarations8), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 9 and context 11 have the same path text and maps with the same three bindings.
		// They stay two distinct objects, and each occupies its own position in both lists.
		xpathAndNamespaceContext9 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
				new NamespaceContextImpl(namespaceDeclarations9), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext10 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()",
				new NamespaceContextImpl(namespaceDeclarations10), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext11 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
				new NamespaceContextImpl(namespaceDeclarations11), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 12 goes one level deeper than the plain htm reads, through htm:eventExt to
		// htm:faultName. It is the first context left out of the subset list.
		xpathAndNamespaceContext12 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:faultName/text()",
				new NamespaceContextImpl(namespaceDeclarations12), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 13 is the first evt path. The evt element hangs directly under
		// cbe:CommonBaseEvent, with no wbi:event or eventPointData steps in between.
		xpathAndNamespaceContext13 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionSubtasks/text()",
				new NamespaceContextImpl(namespaceDeclarations13), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext14 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskExecutionIdentifier/text()",
				new NamespaceContextImpl(namespaceDeclarations14), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 15 reads bpc:reason under bpc:eventExt. Context 104 reads a reason element under
		// htm:eventExt instead, so the two differ in prefix and therefore in namespace.
		xpathAndNamespaceContext15 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:reason/text()",
				new NamespaceContextImpl(namespaceDeclarations15), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 16 reads a principal element inside htm:baseExt, while contexts 26 and 64 read
		// elements with the same local name through evt and bpc. XPath matches namespace and local
		// name together, so the three never select the same element.
		xpathAndNamespaceContext16 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:principal/text()",
				new NamespaceContextImpl(namespaceDeclarations16), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 17 filters cbe:contextDataElements with a predicate on @name. Only elements
		// whose name attribute equals that literal exactly, as a case-sensitive string comparison,
		// contribute their cbe:contextValue text. Several matching elements would each yield a
		// text node.
		xpathAndNamespaceContext17 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()",
				new NamespaceContextImpl(namespaceDeclarations17), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 18 reads evt:processExecutionVariableName and is left out of the subset list.
		// Contexts 42 and 165, which read sibling variable elements, are in it.
		xpathAndNamespaceContext18 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionVariableName/text()",
				new NamespaceContextImpl(namespaceDeclarations18), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 19 reads htm:HTMEventCode. Context 46 repeats this exact path over a map with
		// one extra binding, and both are added to both lists.
		xpathAndNamespaceContext19 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()",
				new NamespaceContextImpl(namespaceDeclarations19), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext20 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:escalationName/text()",
				new NamespaceContextImpl(namespaceDeclarations20), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext21 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionEscalation/text()",
				new NamespaceContextImpl(namespaceDeclarations21), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 22 reads evt:timestamp directly under the event. It goes only into the full
		// list.
		xpathAndNamespaceContext22 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()",
				new NamespaceContextImpl(namespaceDeclarations22), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext23 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWaitingDuration/text()",
				new NamespaceContextImpl(namespaceDeclarations23), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Contexts 23 and 24 read two waiting-duration elements that share a prefix but not a
		// local name, so each selects its own element. Neither joins the subset list.
		xpathAndNamespaceContext24 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWaitingForSubtaskDuration/text()",
				new NamespaceContextImpl(namespaceDeclarations24), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext25 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()",
				new NamespaceContextImpl(namespaceDeclarations25), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext26 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:principal/text()",
				new NamespaceContextImpl(namespaceDeclarations26), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 27 ends at the @instanceId attribute of cbe:sourceComponentId. Unlike contexts 1
		// to 3 it has no [1] predicate, so each event's source component contributes an attribute.
		xpathAndNamespaceContext27 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",
				new NamespaceContextImpl(namespaceDeclarations27), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext28 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityInstanceDescription/text()",
				new NamespaceContextImpl(namespaceDeclarations28), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext29 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migratedFromValidFrom/text()",
				new NamespaceContextImpl(namespaceDeclarations29), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext30 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionName/text()",
				new NamespaceContextImpl(namespaceDeclarations30), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Contexts 31 and 32 read a step state and a process state through evt. Both are placed in
		// the subset list as well as the full list.
		xpathAndNamespaceContext31 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepState/text()",
				new NamespaceContextImpl(namespaceDeclarations31), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext32 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionState/text()",
				new NamespaceContextImpl(namespaceDeclarations32), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext33 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionFaultMessage/text()",
				new NamespaceContextImpl(namespaceDeclarations33), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext34 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTimeStarted/text()",
				new NamespaceContextImpl(namespaceDeclarations34), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext35 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionStateHistory/text()",
				new NamespaceContextImpl(namespaceDeclarations35), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext36 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionAuxStartTimesHierarchy/text()",
				new NamespaceContextImpl(namespaceDeclarations36), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext37 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIndentedName/text()",
				new NamespaceContextImpl(namespaceDeclarations37), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 38 reads evt:processExecutionStepWorkItemUpdate. Contexts 105, 110 and 150 read
		// related work-item-update elements, and all four are in the subset list.
		xpathAndNamespaceContext38 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepWorkItemUpdate/text()",
				new NamespaceContextImpl(namespaceDeclarations38), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext39 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionDescription/text()",
				new NamespaceContextImpl(namespaceDeclarations39), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext40 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionStateTimestamp/text()",
				new NamespaceContextImpl(namespaceDeclarations40), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext41 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTaskInstanceName/text()",
				new NamespaceContextImpl(namespaceDeclarations41), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 42 reads evt:processExecutionVariableUnformattedValue and is the only one of
		// contexts 39 to 45 also added to the subset list.
		xpathAndNamespaceContext42 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionVariableUnformattedValue/text()",
				new NamespaceContextImpl(namespaceDeclarations42), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext43 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionParentTaskIdentifier/text()",
				new NamespaceContextImpl(namespaceDeclarations43), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext44 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionEscalationPrincipal/text()",
				new NamespaceContextImpl(namespaceDeclarations44), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 45 reads htm:activityInstanceId nested in htm:baseExt. Contexts 58 and 135 read
		// other identifiers from that same baseExt parent.
		xpathAndNamespaceContext45 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:activityInstanceId/text()",
				new NamespaceContextImpl(namespaceDeclarations45), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 46 repeats context 19's htm:HTMEventCode path through map 46, which binds four
		// prefixes. Both contexts end up in both lists.
		xpathAndNamespaceContext46 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()",
				new NamespaceContextImpl(namespaceDeclarations46), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 47 reads evt:processExecutionStepIdentifier, and context 70 reads
		// evt:stepExecutionIdentifier. These are different local names, so each selects its own
		// element, and both join the subset list.
		xpathAndNamespaceContext47 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepIdentifier/text()",
				new NamespaceContextImpl(namespaceDeclarations47), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext48 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionID/text()",
				new NamespaceContextImpl(namespaceDeclarations48), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 49 is the second copy of the ECSCurrentID path, here over the htm, cbe and wbi
		// map 49.
		xpathAndNamespaceContext49 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
				new NamespaceContextImpl(namespaceDeclarations49), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 50 reads the text of evt:emptyString and is one of the contexts also placed in
		// the subset list.
		xpathAndNamespaceContext50 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:emptyString/text()",
				new NamespaceContextImpl(namespaceDeclarations50), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext51 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionOwner/text()",
				new NamespaceContextImpl(namespaceDeclarations51), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 52 is the first of four contexts, with 78, 139 and 155, carrying the identical
		// wbi:ECSParentID path. All four go into both lists.
		xpathAndNamespaceContext52 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
				new NamespaceContextImpl(namespaceDeclarations52), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 53 repeats context 4's bpc:BPCEventCode path over the four-binding map 53.
		xpathAndNamespaceContext53 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
				new NamespaceContextImpl(namespaceDeclarations53), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 54 reads bpc:migrateToPTID, and context 96 reads bpc:migratedFromPTID. Both are
		// in the subset list.
		xpathAndNamespaceContext54 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToPTID/text()",
				new NamespaceContextImpl(namespaceDeclarations54), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext55 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceDescription/text()",
				new NamespaceContextImpl(namespaceDeclarations55), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 56 reads bpc:processTemplateId directly under wbi:eventPointData. Contexts 112,
		// 121 and 142 read elements with that local name one level deeper.
		xpathAndNamespaceContext56 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()",
				new NamespaceContextImpl(namespaceDeclarations56), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext57 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()",
				new NamespaceContextImpl(namespaceDeclarations57), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext58 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:processInstanceId/text()",
				new NamespaceContextImpl(namespaceDeclarations58), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 59 is the third copy of the ECSCurrentID path and the one with the smallest map,
		// binding only cbe and wbi.
		xpathAndNamespaceContext59 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
				new NamespaceContextImpl(namespaceDeclarations59), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext60 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTaskDefinitionName/text()",
				new NamespaceContextImpl(namespaceDeclarations60), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext61 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionQualifiedName/text()",
				new NamespaceContextImpl(namespaceDeclarations61), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 62 reads bpc:current, and context 145 reads htm:current. The prefixes map to
		// different URIs, so the two never match the same element.
		xpathAndNamespaceContext62 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:current/text()",
				new NamespaceContextImpl(namespaceDeclarations62), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext63 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskExt/htm:taskInstanceName/text()",
				new NamespaceContextImpl(namespaceDeclarations63), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext64 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:principal/text()",
				new NamespaceContextImpl(namespaceDeclarations64), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 65 reads evt:taskExecutionRelatedProcessExecutionIdentifier. It is one of the
		// few related-process evt reads placed in the subset list; context 101 is another.
		xpathAndNamespaceContext65 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionIdentifier/text()",
				new NamespaceContextImpl(namespaceDeclarations65), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext66 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processFailedException/text()",
				new NamespaceContextImpl(namespaceDeclarations66), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 67 reads evt:taskExecutionTaskDefinitionIdentifier and stays out of the subset
		// list. Context 77 reads evt:taskDefinitionIdentifier and joins it.
		xpathAndNamespaceContext67 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTaskDefinitionIdentifier/text()",
				new NamespaceContextImpl(namespaceDeclarations67), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext68 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionNestingDepth/text()",
				new NamespaceContextImpl(namespaceDeclarations68), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 69 reads bpc:parallelBranchesStarted and goes only into the full list.
		xpathAndNamespaceContext69 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:parallelBranchesStarted/text()",
				new NamespaceContextImpl(namespaceDeclarations69), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext70 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionIdentifier/text()",
				new NamespaceContextImpl(namespaceDeclarations70), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext71 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:faultNamespace/text()",
				new NamespaceContextImpl(namespaceDeclarations71), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 72 reads bpc:activityTemplateName. Contexts 80 and 82 read bpc:activityKind and
		// bpc:activityTemplateId, and all three belong to the subset list.
		xpathAndNamespaceContext72 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()",
				new NamespaceContextImpl(namespaceDeclarations72), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Contexts 73 and 87 read two flags from htm:baseExt. Neither is placed in the subset
		// list.
		xpathAndNamespaceContext73 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:isSubTask/text()",
				new NamespaceContextImpl(namespaceDeclarations73), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 74 reads evt:taskExecutionState, and context 144 reads
		// evt:taskExecutionState_Inline. They are distinct local names, and both join the subset
		// list.
		xpathAndNamespaceContext74 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionState/text()",
				new NamespaceContextImpl(namespaceDeclarations74), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext75 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTotalDuration/text()",
				new NamespaceContextImpl(namespaceDeclarations75), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 76 stops at the bpc:username element with no text() step, so it selects the
		// element node itself. Context 86 selects that element's text node instead.
		xpathAndNamespaceContext76 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username",
				new NamespaceContextImpl(namespaceDeclarations76), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext77 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskDefinitionIdentifier/text()",
				new NamespaceContextImpl(namespaceDeclarations77), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext78 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
				new NamespaceContextImpl(namespaceDeclarations78), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Contexts 79 and 93 read evt:workingDuration and evt:waitingDuration and join the subset
		// list. Contexts 88 and 23, which read task-prefixed duration elements, do not.
		xpathAndNamespaceContext79 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:workingDuration/text()",
				new NamespaceContextImpl(namespaceDeclarations79), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext80 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()",
				new NamespaceContextImpl(namespaceDeclarations80), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 81 reads evt:taskExecutionPotentialOwners. Context 154 reads the _Inline
		// variant, and context 153 reads the Principal variant; only 81 and 154 join the subset
		// list.
		xpathAndNamespaceContext81 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionPotentialOwners/text()",
				new NamespaceContextImpl(namespaceDeclarations81), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext82 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateId/text()",
				new NamespaceContextImpl(namespaceDeclarations82), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext83 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:variableName/text()",
				new NamespaceContextImpl(namespaceDeclarations83), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext84 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskFailedException/text()",
				new NamespaceContextImpl(namespaceDeclarations84), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 85 ends at the htm:username element without text(). Context 130 reads the text
		// of that same element path.
		xpathAndNamespaceContext85 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:username",
				new NamespaceContextImpl(namespaceDeclarations85), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 86 is the text() form of context 76's path. Neither 76 nor 86 enters the subset
		// list.
		xpathAndNamespaceContext86 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()",
				new NamespaceContextImpl(namespaceDeclarations86), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext87 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:isWaitingForSubTask/text()",
				new NamespaceContextImpl(namespaceDeclarations87), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext88 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWorkingDuration/text()",
				new NamespaceContextImpl(namespaceDeclarations88), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext89 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:displayName/text()",
				new NamespaceContextImpl(namespaceDeclarations89), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 90 reads bpc:bpelId and is in the subset list, while its neighbours 91 and 92,
		// reading bpc:operation and bpc:portTypeName, are not.
		xpathAndNamespaceContext90 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
				new NamespaceContextImpl(namespaceDeclarations90), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext91 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:operation/text()",
				new NamespaceContextImpl(namespaceDeclarations91), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext92 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:portTypeName/text()",
				new NamespaceContextImpl(namespaceDeclarations92), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext93 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:waitingDuration/text()",
				new NamespaceContextImpl(namespaceDeclarations93), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext94 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:main/text()",
				new NamespaceContextImpl(namespaceDeclarations94), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext95 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionStatePrincipal/text()",
				new NamespaceContextImpl(namespaceDeclarations95), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext96 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migratedFromPTID/text()",
				new NamespaceContextImpl(namespaceDeclarations96), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext97 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateId/text()",
				new NamespaceContextImpl(namespaceDeclarations97), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext98 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()",
				new NamespaceContextImpl(namespaceDeclarations98), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext99 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:emtpyString/text()",
				new NamespaceContextImpl(namespaceDeclarations99), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 100 reads htm:topLevelTaskTemplateName under wbi:eventPointData and closes a
		// run, contexts 98 to 102, that all join the subset list.
		xpathAndNamespaceContext100 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName/text()",
				new NamespaceContextImpl(namespaceDeclarations100), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext101 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionIdentifier/text()",
				new NamespaceContextImpl(namespaceDeclarations101), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 102 reads evt:processDefinitionIdentifier, and context 101 reads the
		// related-process form of it. Both are in the subset list.
		xpathAndNamespaceContext102 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()",
				new NamespaceContextImpl(namespaceDeclarations102), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext103 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:target/text()",
				new NamespaceContextImpl(namespaceDeclarations103), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext104 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:eventExt/htm:reason/text()",
				new NamespaceContextImpl(namespaceDeclarations104), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext105 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWorkItemUpdate_Inline/text()",
				new NamespaceContextImpl(namespaceDeclarations105), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext106 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedStepExecutionIdentifier/text()",
				new NamespaceContextImpl(namespaceDeclarations106), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext107 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionEscalation/text()",
				new NamespaceContextImpl(namespaceDeclarations107), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext108 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepPotentialOwners/text()",
				new NamespaceContextImpl(namespaceDeclarations108), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 109 reads evt:executionId. It sits inside the run of contexts 105 to 110 that
		// all join the subset list.
		xpathAndNamespaceContext109 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:executionId/text()",
				new NamespaceContextImpl(namespaceDeclarations109), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext110 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWorkItemUpdate/text()",
				new NamespaceContextImpl(namespaceDeclarations110), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext111 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityFailedException/text()",
				new NamespaceContextImpl(namespaceDeclarations111), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 112 reads bpc:processTemplateId nested in bpc:activityExt. Context 56 reads an
		// element of that name directly under wbi:eventPointData, and context 121 reads one under
		// bpc:eventExt. The intermediate step decides which element matches.
		xpathAndNamespaceContext112 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityExt/bpc:processTemplateId/text()",
				new NamespaceContextImpl(namespaceDeclarations112), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext113 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionName/text()",
				new NamespaceContextImpl(namespaceDeclarations113), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext114 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskInstanceDescription/text()",
				new NamespaceContextImpl(namespaceDeclarations114), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext115 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:correlationSet/text()",
				new NamespaceContextImpl(namespaceDeclarations115), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext116 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskName/text()",
				new NamespaceContextImpl(namespaceDeclarations116), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext117 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:faultName/text()",
				new NamespaceContextImpl(namespaceDeclarations117), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext118 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionVersion/text()",
				new NamespaceContextImpl(namespaceDeclarations118), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext119 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:baseExt/bpc:processInstanceName/text()",
				new NamespaceContextImpl(namespaceDeclarations119), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext120 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionName/text()",
				new NamespaceContextImpl(namespaceDeclarations120), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 121 reads bpc:processTemplateId under bpc:eventExt. Unlike context 112, it goes
		// only into the full list.
		xpathAndNamespaceContext121 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventExt/bpc:processTemplateId/text()",
				new NamespaceContextImpl(namespaceDeclarations121), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext122 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionPotentialOwners/text()",
				new NamespaceContextImpl(namespaceDeclarations122), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext123 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionName/text()",
				new NamespaceContextImpl(namespaceDeclarations123), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext124 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionEscalations/text()",
				new NamespaceContextImpl(namespaceDeclarations124), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext125 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityExt/bpc:taskInstanceId/text()",
				new NamespaceContextImpl(namespaceDeclarations125), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext126 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionStartTimesHierarchy/text()",
				new NamespaceContextImpl(namespaceDeclarations126), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext127 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTimeEnded/text()",
				new NamespaceContextImpl(namespaceDeclarations127), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Contexts 128 and 129 read evt:stepDefinitionIdentifier and
		// evt:processExecutionIdentifier. Both join the subset list.
		xpathAndNamespaceContext128 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepDefinitionIdentifier/text()",
				new NamespaceContextImpl(namespaceDeclarations128), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext129 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionIdentifier/text()",
				new NamespaceContextImpl(namespaceDeclarations129), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 130 reads the text of htm:username directly under wbi:eventPointData. It is a
		// different element from the principal read inside htm:baseExt by context 16.
		xpathAndNamespaceContext130 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:username/text()",
				new NamespaceContextImpl(namespaceDeclarations130), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext131 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:escalationInstanceDescription/text()",
				new NamespaceContextImpl(namespaceDeclarations131), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext132 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionID/text()",
				new NamespaceContextImpl(namespaceDeclarations132), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 133 reads evt:calledExecutionIdentifier, and context 148 reads evt:called. Both
		// are added to the subset list.
		xpathAndNamespaceContext133 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:calledExecutionIdentifier/text()",
				new NamespaceContextImpl(namespaceDeclarations133), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext134 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:target/text()",
				new NamespaceContextImpl(namespaceDeclarations134), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 135 reads htm:parentTaskId from htm:baseExt and joins the subset list. Context
		// 43's evt parent-task read does not.
		xpathAndNamespaceContext135 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:parentTaskId/text()",
				new NamespaceContextImpl(namespaceDeclarations135), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext136 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionState/text()",
				new NamespaceContextImpl(namespaceDeclarations136), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 137 reads evt:depth, and context 68 reads evt:taskExecutionNestingDepth. Neither
		// is in the subset list.
		xpathAndNamespaceContext137 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:depth/text()",
				new NamespaceContextImpl(namespaceDeclarations137), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext138 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionID/text()",
				new NamespaceContextImpl(namespaceDeclarations138), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext139 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
				new NamespaceContextImpl(namespaceDeclarations139), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 140 ends at the wbi:content element under wbi:applicationData, so it selects
		// element nodes rather than text. It goes only into the full list.
		xpathAndNamespaceContext140 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content",
				new NamespaceContextImpl(namespaceDeclarations140), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext141 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionDeployedAt/text()",
				new NamespaceContextImpl(namespaceDeclarations141), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 142 reads htm:processTemplateId inside htm:baseExt. Its htm prefix separates it
		// from the bpc elements of the same local name read by contexts 56, 112 and 121.
		xpathAndNamespaceContext142 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:processTemplateId/text()",
				new NamespaceContextImpl(namespaceDeclarations142), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext143 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionDescription/text()",
				new NamespaceContextImpl(namespaceDeclarations143), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext144 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionState_Inline/text()",
				new NamespaceContextImpl(namespaceDeclarations144), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext145 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:current/text()",
				new NamespaceContextImpl(namespaceDeclarations145), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext146 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateValidFrom/text()",
				new NamespaceContextImpl(namespaceDeclarations146), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext147 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionDescription/text()",
				new NamespaceContextImpl(namespaceDeclarations147), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext148 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:called/text()",
				new NamespaceContextImpl(namespaceDeclarations148), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext149 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepDefinitionQualifiedName/text()",
				new NamespaceContextImpl(namespaceDeclarations149), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext150 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionWorkItemUpdate/text()",
				new NamespaceContextImpl(namespaceDeclarations150), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext151 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskQualifiedName/text()",
				new NamespaceContextImpl(namespaceDeclarations151), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext152 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
				new NamespaceContextImpl(namespaceDeclarations152), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext153 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionPotentialOwnersPrincipal/text()",
				new NamespaceContextImpl(namespaceDeclarations153), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext154 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionPotentialOwners_Inline/text()",
				new NamespaceContextImpl(namespaceDeclarations154), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 155 is the fourth copy of the wbi:ECSParentID path, over map 155's cbe and wbi
		// bindings.
		xpathAndNamespaceContext155 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
				new NamespaceContextImpl(namespaceDeclarations155), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext156 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionNameIndented/text()",
				new NamespaceContextImpl(namespaceDeclarations156), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext157 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionDeployedAt/text()",
				new NamespaceContextImpl(namespaceDeclarations157), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext158 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:escalationName/text()",
				new NamespaceContextImpl(namespaceDeclarations158), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext159 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:indentedProcessDefinitionName/text()",
				new NamespaceContextImpl(namespaceDeclarations159), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext160 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:portTypeNamespace/text()",
				new NamespaceContextImpl(namespaceDeclarations160), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext161 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWorkItemUpdatePrincipal/text()",
				new NamespaceContextImpl(namespaceDeclarations161), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext162 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedStepDefinitionIdentifier/text()",
				new NamespaceContextImpl(namespaceDeclarations162), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 163 is the fourth copy of the ECSCurrentID path, over the four-binding map 163.
		xpathAndNamespaceContext163 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
				new NamespaceContextImpl(namespaceDeclarations163), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext164 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionVersion/text()",
				new NamespaceContextImpl(namespaceDeclarations164), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Contexts 165 and 166 read a process variable identifier and a step escalation through
		// evt. Both join the subset list.
		xpathAndNamespaceContext165 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionVariableIdentifier/text()",
				new NamespaceContextImpl(namespaceDeclarations165), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext166 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepEscalation/text()",
				new NamespaceContextImpl(namespaceDeclarations166), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext167 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionFaultName/text()",
				new NamespaceContextImpl(namespaceDeclarations167), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext168 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedStepDefinitionQualifiedName/text()",
				new NamespaceContextImpl(namespaceDeclarations168), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		xpathAndNamespaceContext169 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedStaffActivityExecutionIdentifier/text()",
				new NamespaceContextImpl(namespaceDeclarations169), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 170 reads evt:monitorModelId. It is the last context placed in the subset list.
		xpathAndNamespaceContext170 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:monitorModelId/text()",
				new NamespaceContextImpl(namespaceDeclarations170), "Global_Process_Monitor 2010-04-28T00:00:00Z");
		// Context 171 is the last context built. It reads evt:processDefinitionName and goes only
		// into the full list.
		xpathAndNamespaceContext171 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionName/text()",
				new NamespaceContextImpl(namespaceDeclarations171), "Global_Process_Monitor 2010-04-28T00:00:00Z");

		// The subset list destined for xpathCompiler1. Contexts are appended in ascending number,
		// 73 of the 171 in all.
		List<XPathAndNamespaceContext> xpathsCompiled1 = new ArrayList<XPathAndNamespaceContext>();
		// The list destined for xpathCompiler2. By the end of the appends it holds all 171
		// contexts, with context n at index n-1.
		List<XPathAndNamespaceContext> xpathsCompiled2 = new ArrayList<XPathAndNamespaceContext>();

		// Every context goes into xpathsCompiled2; only some also go into xpathsCompiled1.
		xpathsCompiled2.add(xpathAndNamespaceContext1); xpathsCompiled1.add(xpathAndNamespaceContext1);
		// Each line appends to the full list first and then, where present, to the subset list.
		// The lists are separate objects, so the order of the two calls on a line does not matter.
		// Contexts 1 through 11 fill indexes 0 to 10 in both lists, so up to context 11 the lists
		// agree position for position.
		xpathsCompiled2.add(xpathAndNamespaceContext2); xpathsCompiled1.add(xpathAndNamespaceContext2);
		xpathsCompiled2.add(xpathAndNamespaceContext3); xpathsCompiled1.add(xpathAndNamespaceContext3);
		xpathsCompiled2.add(xpathAndNamespaceContext4); xpathsCompiled1.add(xpathAndNamespaceContext4);
		xpathsCompiled2.add(xpathAndNamespaceContext5); xpathsCompiled1.add(xpathAndNamespaceContext5);
		xpathsCompiled2.add(xpathAndNamespaceContext6); xpathsCompiled1.add(xpathAndNamespaceContext6);
		xpathsCompiled2.add(xpathAndNamespaceContext7); xpathsCompiled1.add(xpathAndNamespaceContext7);
		xpathsCompiled2.add(xpathAndNamespaceContext8); xpathsCompiled1.add(xpathAndNamespaceContext8);
		xpathsCompiled2.add(xpathAndNamespaceContext9); xpathsCompiled1.add(xpathAndNamespaceContext9);
		xpathsCompiled2.add(xpathAndNamespaceContext10); xpathsCompiled1.add(xpathAndNamespaceContext10);
		xpathsCompiled2.add(xpathAndNamespaceContext11); xpathsCompiled1.add(xpathAndNamespaceContext11);
		// Context 12 is the first appended only to the full list. From here the subset list falls
		// behind, so context 14 lands at index 11 there but at index 13 in the full list.
		xpathsCompiled2.add(xpathAndNamespaceContext12);
		xpathsCompiled2.add(xpathAndNamespaceContext13);
		xpathsCompiled2.add(xpathAndNamespaceContext14); xpathsCompiled1.add(xpathAndNamespaceContext14);
		xpathsCompiled2.add(xpathAndNamespaceContext15);
		xpathsCompiled2.add(xpathAndNamespaceContext16);
		// Context 17, the predicate-filtered read, joins the subset list at index 12.
		xpathsCompiled2.add(xpathAndNamespaceContext17); xpathsCompiled1.add(xpathAndNamespaceContext17);
		xpathsCompiled2.add(xpathAndNamespaceContext18);
		xpathsCompiled2.add(xpathAndNamespaceContext19); xpathsCompiled1.add(xpathAndNamespaceContext19);
		xpathsCompiled2.add(xpathAndNamespaceContext20);
		xpathsCompiled2.add(xpathAndNamespaceContext21); xpathsCompiled1.add(xpathAndNamespaceContext21);
		xpathsCompiled2.add(xpathAndNamespaceContext22);
		xpathsCompiled2.add(xpathAndNamespaceContext23);
		xpathsCompiled2.add(xpathAndNamespaceContext24);
		xpathsCompiled2.add(xpathAndNamespaceContext25);
		xpathsCompiled2.add(xpathAndNamespaceContext26);
		// Context 27, the attribute read on cbe:sourceComponentId, is added to both lists.
		xpathsCompiled2.add(xpathAndNamespaceContext27); xpathsCompiled1.add(xpathAndNamespaceContext27);
		xpathsCompiled2.add(xpathAndNamespaceContext28);
		xpathsCompiled2.add(xpathAndNamespaceContext29);
		xpathsCompiled2.add(xpathAndNamespaceContext30);
		xpathsCompiled2.add(xpathAndNamespaceContext31); xpathsCompiled1.add(xpathAndNamespaceContext31);
		xpathsCompiled2.add(xpathAndNamespaceContext32); xpathsCompiled1.add(xpathAndNamespaceContext32);
		xpathsCompiled2.add(xpathAndNamespaceContext33);
		xpathsCompiled2.add(xpathAndNamespaceContext34);
		xpathsCompiled2.add(xpathAndNamespaceContext35);
		xpathsCompiled2.add(xpathAndNamespaceContext36);
		xpathsCompiled2.add(xpathAndNamespaceContext37);
		xpathsCompiled2.add(xpathAndNamespaceContext38); xpathsCompiled1.add(xpathAndNamespaceContext38);
		xpathsCompiled2.add(xpathAndNamespaceContext39);
		xpathsCompiled2.add(xpathAndNamespaceContext40);
		xpathsCompiled2.add(xpathAndNamespaceContext41);
		xpathsCompiled2.add(xpathAndNamespaceContext42); xpathsCompiled1.add(xpathAndNamespaceContext42);
		xpathsCompiled2.add(xpathAndNamespaceContext43);
		xpathsCompiled2.add(xpathAndNamespaceContext44);
		xpathsCompiled2.add(xpathAndNamespaceContext45);
		xpathsCompiled2.add(xpathAndNamespaceContext46); xpathsCompiled1.add(xpathAndNamespaceContext46);
		xpathsCompiled2.add(xpathAndNamespaceContext47); xpathsCompiled1.add(xpathAndNamespaceContext47);
		xpathsCompiled2.add(xpathAndNamespaceContext48);
		// Context 49 joins the subset list, so the ECSCurrentID path now appears there twice, via
		// contexts 5 and 49. Contexts 59 and 163 add two more copies later.
		xpathsCompiled2.add(xpathAndNamespaceContext49); xpathsCompiled1.add(xpathAndNamespaceContext49);
		xpathsCompiled2.add(xpathAndNamespaceContext50); xpathsCompiled1.add(xpathAndNamespaceContext50);
		xpathsCompiled2.add(xpathAndNamespaceContext51);
		// Context 52 brings the first ECSParentID copy into the subset list. Contexts 78, 139 and
		// 155 add the other three copies.
		xpathsCompiled2.add(xpathAndNamespaceContext52); xpathsCompiled1.add(xpathAndNamespaceContext52);
		xpathsCompiled2.add(xpathAndNamespaceContext53); xpathsCompiled1.add(xpathAndNamespaceContext53);
		xpathsCompiled2.add(xpathAndNamespaceContext54); xpathsCompiled1.add(xpathAndNamespaceContext54);
		xpathsCompiled2.add(xpathAndNamespaceContext55);
		xpathsCompiled2.add(xpathAndNamespaceContext56); xpathsCompiled1.add(xpathAndNamespaceContext56);
		xpathsCompiled2.add(xpathAndNamespaceContext57); xpathsCompiled1.add(xpathAndNamespaceContext57);
		// Context 58 goes only into the full list, while its neighbours 57 and 59 go into both.
		xpathsCompiled2.add(xpathAndNamespaceContext58);
		xpathsCompiled2.add(xpathAndNamespaceContext59); xpathsCompiled1.add(xpathAndNamespaceContext59);
		xpathsCompiled2.add(xpathAndNamespaceContext60);
		xpathsCompiled2.add(xpathAndNamespaceContext61); xpathsCompiled1.add(xpathAndNamespaceContext61);
		xpathsCompiled2.add(xpathAndNamespaceContext62);
		xpathsCompiled2.add(xpathAndNamespaceContext63);
		xpathsCompiled2.add(xpathAndNamespaceContext64);
		xpathsCompiled2.add(xpathAndNamespaceContext65); xpathsCompiled1.add(xpathAndNamespaceContext65);
		xpathsCompiled2.add(xpathAndNamespaceContext66);
		xpathsCompiled2.add(xpathAndNamespaceContext67);
		xpathsCompiled2.add(xpathAndNamespaceContext68);
		xpathsCompiled2.add(xpathAndNamespaceContext69);
		xpathsCompiled2.add(xpathAndNamespaceContext70); xpathsCompiled1.add(xpathAndNamespaceContext70);
		xpathsCompiled2.add(xpathAndNamespaceContext71);
		xpathsCompiled2.add(xpathAndNamespaceContext72); xpathsCompiled1.add(xpathAndNamespaceContext72);
		xpathsCompiled2.add(xpathAndNamespaceContext73);
		xpathsCompiled2.add(xpathAndNamespaceContext74); xpathsCompiled1.add(xpathAndNamespaceContext74);
		xpathsCompiled2.add(xpathAndNamespaceContext75);
		// Context 76, the element-ending bpc:username read, is appended to the full list only, as
		// are contexts 85 and 86.
		xpathsCompiled2.add(xpathAndNamespaceContext76);
		xpathsCompiled2.add(xpathAndNamespaceContext77); xpathsCompiled1.add(xpathAndNamespaceContext77);
		// Contexts 77 to 82 form a run of six consecutive entries added to both lists.
		xpathsCompiled2.add(xpathAndNamespaceContext78); xpathsCompiled1.add(xpathAndNamespaceContext78);
		xpathsCompiled2.add(xpathAndNamespaceContext79); xpathsCompiled1.add(xpathAndNamespaceContext79);
		xpathsCompiled2.add(xpathAndNamespaceContext80); xpathsCompiled1.add(xpathAndNamespaceContext80);
		xpathsCompiled2.add(xpathAndNamespaceContext81); xpathsCompiled1.add(xpathAndNamespaceContext81);
		xpathsCompiled2.add(xpathAndNamespaceContext82); xpathsCompiled1.add(xpathAndNamespaceContext82);
		xpathsCompiled2.add(xpathAndNamespaceContext83);
		xpathsCompiled2.add(xpathAndNamespaceContext84);
		xpathsCompiled2.add(xpathAndNamespaceContext85);
		xpathsCompiled2.add(xpathAndNamespaceContext86);
		xpathsCompiled2.add(xpathAndNamespaceContext87);
		xpathsCompiled2.add(xpathAndNamespaceContext88);
		xpathsCompiled2.add(xpathAndNamespaceContext89);
		// Context 90 is added to both lists. Contexts 83 to 89 before it went into the full list
		// only.
		xpathsCompiled2.add(xpathAndNamespaceContext90); xpathsCompiled1.add(xpathAndNamespaceContext90);
		xpathsCompiled2.add(xpathAndNamespaceContext91);
		xpathsCompiled2.add(xpathAndNamespaceContext92);
		xpathsCompiled2.add(xpathAndNamespaceContext93); xpathsCompiled1.add(xpathAndNamespaceContext93);
		xpathsCompiled2.add(xpathAndNamespaceContext94);
		xpathsCompiled2.add(xpathAndNamespaceContext95);
		xpathsCompiled2.add(xpathAndNamespaceContext96); xpathsCompiled1.add(xpathAndNamespaceContext96);
		xpathsCompiled2.add(xpathAndNamespaceContext97);
		xpathsCompiled2.add(xpathAndNamespaceContext98); xpathsCompiled1.add(xpathAndNamespaceContext98);
		xpathsCompiled2.add(xpathAndNamespaceContext99); xpathsCompiled1.add(xpathAndNamespaceContext99);
		xpathsCompiled2.add(xpathAndNamespaceContext100); xpathsCompiled1.add(xpathAndNamespaceContext100);
		xpathsCompiled2.add(xpathAndNamespaceContext101); xpathsCompiled1.add(xpathAndNamespaceContext101);
		xpathsCompiled2.add(xpathAndNamespaceContext102); xpathsCompiled1.add(xpathAndNamespaceContext102);
		xpathsCompiled2.add(xpathAndNamespaceContext103);
		xpathsCompiled2.add(xpathAndNamespaceContext104);
		// Contexts 105 to 110 form a second run of six consecutive entries appended to both lists.
		xpathsCompiled2.add(xpathAndNamespaceContext105); xpathsCompiled1.add(xpathAndNamespaceContext105);
		xpathsCompiled2.add(xpathAndNamespaceContext106); xpathsCompiled1.add(xpathAndNamespaceContext106);
		xpathsCompiled2.add(xpathAndNamespaceContext107); xpathsCompiled1.add(xpathAndNamespaceContext107);
		xpathsCompiled2.add(xpathAndNamespaceContext108); xpathsCompiled1.add(xpathAndNamespaceContext108);
		xpathsCompiled2.add(xpathAndNamespaceContext109); xpathsCompiled1.add(xpathAndNamespaceContext109);
		xpathsCompiled2.add(xpathAndNamespaceContext110); xpathsCompiled1.add(xpathAndNamespaceContext110);
		xpathsCompiled2.add(xpathAndNamespaceContext111);
		xpathsCompiled2.add(xpathAndNamespaceContext112); xpathsCompiled1.add(xpathAndNamespaceContext112);
		xpathsCompiled2.add(xpathAndNamespaceContext113);
		xpathsCompiled2.add(xpathAndNamespaceContext114);
		xpathsCompiled2.add(xpathAndNamespaceContext115);
		xpathsCompiled2.add(xpathAndNamespaceContext116);
		xpathsCompiled2.add(xpathAndNamespaceContext117);
		xpathsCompiled2.add(xpathAndNamespaceContext118);
		xpathsCompiled2.add(xpathAndNamespaceContext119);
		xpathsCompiled2.add(xpathAndNamespaceContext120);
		xpathsCompiled2.add(xpathAndNamespaceContext121);
		// Context 122 is the only one of contexts 113 to 127 added to the subset list.
		xpathsCompiled2.add(xpathAndNamespaceContext122); xpathsCompiled1.add(xpathAndNamespaceContext122);
		xpathsCompiled2.add(xpathAndNamespaceContext123);
		xpathsCompiled2.add(xpathAndNamespaceContext124);
		xpathsCompiled2.add(xpathAndNamespaceContext125);
		xpathsCompiled2.add(xpathAndNamespaceContext126);
		xpathsCompiled2.add(xpathAndNamespaceContext127);
		xpathsCompiled2.add(xpathAndNamespaceContext128); xpathsCompiled1.add(xpathAndNamespaceContext128);
		xpathsCompiled2.add(xpathAndNamespaceContext129); xpathsCompiled1.add(xpathAndNamespaceContext129);
		xpathsCompiled2.add(xpathAndNamespaceContext130);
		xpathsCompiled2.add(xpathAndNamespaceContext131);
		xpathsCompiled2.add(xpathAndNamespaceContext132);
		xpathsCompiled2.add(xpathAndNamespaceContext133); xpathsCompiled1.add(xpathAndNamespaceContext133);
		xpathsCompiled2.add(xpathAndNamespaceContext134);
		xpathsCompiled2.add(xpathAndNamespaceContext135); xpathsCompiled1.add(xpathAndNamespaceContext135);
		xpathsCompiled2.add(xpathAndNamespaceContext136); xpathsCompiled1.add(xpathAndNamespaceContext136);
		xpathsCompiled2.add(xpathAndNamespaceContext137);
		xpathsCompiled2.add(xpathAndNamespaceContext138);
		// Context 139 is the third ECSParentID copy in the subset list.
		xpathsCompiled2.add(xpathAndNamespaceContext139); xpathsCompiled1.add(xpathAndNamespaceContext139);
		// Context 140 goes into the full list only.
		xpathsCompiled2.add(xpathAndNamespaceContext140);
		xpathsCompiled2.add(xpathAndNamespaceContext141);
		xpathsCompiled2.add(xpathAndNamespaceContext142);
		xpathsCompiled2.add(xpathAndNamespaceContext143);
		xpathsCompiled2.add(xpathAndNamespaceContext144); xpathsCompiled1.add(xpathAndNamespaceContext144);
		xpathsCompiled2.add(xpathAndNamespaceContext145);
		xpathsCompiled2.add(xpathAndNamespaceContext146);
		xpathsCompiled2.add(xpathAndNamespaceContext147);
		xpathsCompiled2.add(xpathAndNamespaceContext148); xpathsCompiled1.add(xpathAndNamespaceContext148);
		xpathsCompiled2.add(xpathAndNamespaceContext149);
		xpathsCompiled2.add(xpathAndNamespaceContext150); xpathsCompiled1.add(xpathAndNamespaceContext150);
		xpathsCompiled2.add(xpathAndNamespaceContext151);
		xpathsCompiled2.add(xpathAndNamespaceContext152);
		xpathsCompiled2.add(xpathAndNamespaceContext153);
		xpathsCompiled2.add(xpathAndNamespaceContext154); xpathsCompiled1.add(xpathAndNamespaceContext154);
		// Context 155 adds the fourth ECSParentID copy to the subset list, right after context
		// 154.
		xpathsCompiled2.add(xpathAndNamespaceContext155); xpathsCompiled1.add(xpathAndNamespaceContext155);
		xpathsCompiled2.add(xpathAndNamespaceContext156);
		xpathsCompiled2.add(xpathAndNamespaceContext157);
		xpathsCompiled2.add(xpathAndNamespaceContext158);
		xpathsCompiled2.add(xpathAndNamespaceContext159);
		xpathsCompiled2.add(xpathAndNamespaceContext160);
		xpathsCompiled2.add(xpathAndNamespaceContext161);
		xpathsCompiled2.add(xpathAndNamespaceContext162); xpathsCompiled1.add(xpathAndNamespaceContext162);
		// Context 163 adds the fourth ECSCurrentID copy to the subset list.
		xpathsCompiled2.add(xpathAndNamespaceContext163); xpathsCompiled1.add(xpathAndNamespaceContext163);
		xpathsCompiled2.add(xpathAndNamespaceContext164);
		xpathsCompiled2.add(xpathAndNamespaceContext165); xpathsCompiled1.add(xpathAndNamespaceContext165);
		xpathsCompiled2.add(xpathAndNamespaceContext166); xpathsCompiled1.add(xpathAndNamespaceContext166);
		xpathsCompiled2.add(xpathAndNamespaceContext167);
		xpathsCompiled2.add(xpathAndNamespaceContext168);
		xpathsCompiled2.add(xpathAndNamespaceContext169);
		// Context 170 is the final subset entry, leaving the subset list with 73 entries.
		xpathsCompiled2.add(xpathAndNamespaceContext170); xpathsCompiled1.add(xpathAndNamespaceContext170);
		// Context 171 completes the full list at 171 entries. No context after 170 enters the
		// subset list.
		xpathsCompiled2.add(xpathAndNamespaceContext171);

		// Constructs the first compiler from the subset list. The catch takes any Exception, so a
		// failure leaves xpathCompiler1 null and lets the static block continue. An Error thrown
		// inside the constructor is not caught and would abort class initialization.
		try {
			xpathCompiler1 = new XPathCompiler( xpathsCompiled1 );
		} catch (Exception e) {
			// Builds the log text by joining each context's toString with a trailing separator.
			// The whole list goes into the message, so it names every expression in the failed
			// list rather than singling out one.
			String allPaths = "";
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled1) {
				// Each += creates a new String. With 73 entries this stays small, but the message
				// grows with every context added.
				allPaths += xpathAndNC.toString() + "; ";
			}
			// Cuts off the separator left after the last entry. With two contexts whose toString
			// values are a and b, the loop yields "a; b; " of length 6, and substring(0, 4) gives
			// "a; b". This relies on the list being non-empty; the subset list here has entries,
			// so the last two characters are always that separator.
			allPaths = allPaths.substring(0, allPaths.length() - 2);
			// The message string is already complete when this check runs. The check skips only
			// the logp call, not the concatenation above it.
			if (LOGGER.isLoggable(WsLevel.SEVERE)) {
				// logp takes explicit source-class and source-method strings instead of inferring
				// them from the call stack; the method string names the static initializer. If
				// getLocalizedMessage returns null, string concatenation writes the word null into
				// the message.
				LOGGER.logp(
						WsLevel.SEVERE,
						"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.moderator.ModeratorEventFilter",
						"static initializer",
						"Error compiling XPaths "
						+ allPaths + ": "
						+ e.getLocalizedMessage());
			}
		}
		// Second compiler, over the full list. It is attempted whether or not the first one
		// succeeded. A context present in both lists could therefore show up in two SEVERE records
		// if both constructions fail.
		try {
			xpathCompiler2 = new XPathCompiler( xpathsCompiled2 );
		} catch (Exception e) {
			// Same joining as for the first compiler, but over all 171 contexts, so this message
			// is far longer.
			String allPaths = "";
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled2) {
				allPaths += xpathAndNC.toString() + "; ";
			}
			// The full list is non-empty, so the trailing "; " is again the last two characters,
			// and the cut never removes part of a path's text.
			allPaths = allPaths.substring(0, allPaths.length() - 2);
			// Same SEVERE guard as before. When SEVERE is not loggable, a failure leaves no record
			// other than xpathCompiler2 remaining null.
			if (LOGGER.isLoggable(WsLevel.SEVERE)) {
				LOGGER.logp(
						WsLevel.SEVERE,
						"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.moderator.ModeratorEventFilter",
						"static initializer",
						"Error compiling XPaths "
						+ allPaths + ": "
						+ e.getLocalizedMessage());
			}
		}
	}
}
