/*
 * Builds a fixed set of 68 prefixed XPath expressions once, when the class loads, and compiles
 * them into one shared XPathCompiler. The expressions pull attributes and element text out of XML
 * event batches rooted at cbe:CommonBaseEvents. Each expression gets its own prefix map and
 * namespace context: the static block fills the maps first, wraps each path with its map, collects
 * all 68 in numeric order and hands that list to the compiler in a single call. Instances carry no
 * state of their own, because the constructor forwards the message, the shared result arrays, the
 * batch status and the lock to the base class. The three getters at the end expose the static
 * compiler, the logger and the logger name to that base class. Declaration order matters, since
 * the maps and the logger must exist before the static block that reads them.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializationBatchStatus;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerSTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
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

import javax.jms.Message;

/**
 * Thin subclass whose only overrides are the three getters at the bottom, so changing which values
 * get extracted means editing the static paths rather than any instance code; every object of this
 * class shares the one compiler built when the class is initialized.
 */
public class EventDeserializerST extends EventDeserializerSTBase {
	/**
	 * Receives the caller's events, cachedEventWrappers and failedOrNull arrays and arrayLock by
	 * reference and does nothing with them itself, so how deserializationIndex selects entries in
	 * those arrays and how arrayLock guards them is decided outside this class.
	 */
	public EventDeserializerST(ReferenceHolder referenceHolder,
			int deserializationIndex,
			Message messageWithEvents,
			List<String>[] events,
			List<EventWrapper>[] cachedEventWrappers,
			boolean[] failedOrNull,
			EventDeserializationBatchStatus batchStatus,
			Object arrayLock) {
		// Nothing runs after super, so an instance is fully set up once the base constructor
		// returns; the static block below has already finished by then, because class
		// initialization completes before the first constructor call on the class.
		super(referenceHolder,deserializationIndex, messageWithEvents,events, cachedEventWrappers,failedOrNull,batchStatus,arrayLock);
	}

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";


	// Logger name of this generated deserializer; messages come from the runtime resource bundle.
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.om."+"MortgageLendingBAM.20070503100800"+".runtime.moderator.EventDeserializerST";
	/**
	 * Initialized ahead of the static block because static initializers run in source order and
	 * the catch branch there logs through this field; the second argument names the runtime
	 * messages resource bundle that Logger.getLogger attaches to this logger name, and getLogger
	 * throws MissingResourceException if no bundle of that name can be found.
	 */
	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME,"com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages"); 
	/**
	 * Left non-final because it is assigned inside a try in the static block; when the
	 * XPathCompiler constructor throws, this keeps its default null, and getXPathCompiler hands
	 * out whatever value it holds.
	 */
	private static XPathCompiler xpathCompiler;

	/**
	 * Prefix maps, one per XPath context of the same number; each field reference is final, but
	 * the HashMap behind it is public and mutable. They must be declared above the static block
	 * because Java rejects a simple-name use of a static field in a static initializer that
	 * appears before the field's declaration. Maps 1 to 3 receive only the cbe prefix, and maps 4
	 * to 68 receive both cbe and mor.
	 */
	public static final Map<String,URI> namespaceDeclarations1 = new HashMap<String,URI>();
	/**
	 * No map is shared between two contexts, so changing the bindings of map 2 affects context 2
	 * and no other path, even though most maps end up with identical contents.
	 */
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
	public static final Map<String,URI> namespaceDeclarations30 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations31 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations32 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations33 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations34 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations35 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations36 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations37 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations38 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations39 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations40 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations41 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations42 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations43 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations44 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations45 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations46 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations47 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations48 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations49 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations50 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations51 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations52 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations53 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations54 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations55 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations56 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations57 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations58 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations59 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations60 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations61 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations62 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations63 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations64 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations65 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations66 = new HashMap<String,URI>();
	public static final Map<String,URI> namespaceDeclarations67 = new HashMap<String,URI>();
	/**
	 * Map 68 is the last one; maps, blank final contexts and list entries each number 68, and a
	 * path added or removed has to change all three together under one shared number.
	 */
	public static final Map<String,URI> namespaceDeclarations68 = new HashMap<String,URI>();
	// Prepare the prefixed XPath expression and namespaces.
	public static final XPathAndNamespaceContext xpathAndNamespaceContext1;
	/**
	 * These blank finals, numbered 1 to 68, must each be assigned exactly once inside the static
	 * block; the Java compiler enforces definite assignment, so deleting one of the assignments
	 * below or adding a second one for the same field fails the build.
	 */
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
	public static final XPathAndNamespaceContext xpathAndNamespaceContext30;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext31;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext32;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext33;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext34;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext35;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext36;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext37;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext38;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext39;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext40;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext41;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext42;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext43;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext44;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext45;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext46;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext47;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext48;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext49;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext50;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext51;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext52;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext53;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext54;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext55;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext56;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext57;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext58;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext59;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext60;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext61;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext62;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext63;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext64;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext65;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext66;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext67;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext68;
	static {
		// Maps 1 to 3 get only the cbe prefix because contexts 1 to 3 use no other; each put sits
		// in its own try, so if the URI constructor throws URISyntaxException for one entry, only
		// that binding is skipped and the rest of the static block still runs.
		try { namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		// From map 4 on, each map gets the cbe binding first and then the mor binding, matching
		// paths that step through cbe elements into mor-qualified children.
		try { namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		// The mor binding is needed for the attribute tests such as @mor:eventName as well as for
		// element steps, since in XPath an unprefixed attribute name matches only attributes in no
		// namespace, so dropping the prefix would stop those paths from matching.
		try { namespaceDeclarations4.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations5.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations6.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations6.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations7.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations7.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations8.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations8.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations9.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations9.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations10.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations10.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations11.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations11.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations12.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations13.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations14.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations15.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations16.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations17.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations18.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations19.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations20.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations21.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations22.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations22.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations23.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations23.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations24.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations24.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations25.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations25.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations26.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations26.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations27.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations27.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations28.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations28.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations29.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations29.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations30.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations30.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations31.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations31.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations32.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations32.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations33.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations33.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations34.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations34.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations35.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations35.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations36.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations36.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations37.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations37.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations38.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations38.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations39.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations39.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations40.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations40.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations41.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations41.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations42.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations42.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations43.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations43.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations44.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations44.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations45.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations45.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations46.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations46.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations47.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations47.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations48.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations48.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations49.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations49.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations50.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations50.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations51.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations51.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations52.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations52.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations53.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations53.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations54.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations54.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations55.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations55.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations56.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations56.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations57.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations57.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations58.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations58.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations59.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations59.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations60.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations60.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations61.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations61.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations62.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations62.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations63.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations63.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations64.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations64.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations65.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations65.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations66.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations66.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations67.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations67.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		// Final pair of puts, for map 68; as with every map from 4 on, both prefixes go into the
		// same map instance that context 68 wraps below.
		try { namespaceDeclarations68.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (Exception e) {/* ignore */}
		try { namespaceDeclarations68.put("mor", new URI("http://MortgageLendingBAMModel")); } catch (Exception e) {/* ignore */}
		
		// Contexts 1 to 3 read attributes of the first CommonBaseEvent only, through the
		// positional predicate [1]; in a batch holding several events these three still return the
		// first event's values. The third constructor argument is the same label string on all 68
		// contexts.
		xpathAndNamespaceContext1 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",new NamespaceContextImpl(namespaceDeclarations1),"MortgageLendingBAM 2007-05-03T10:08:00");
		// Same shape as context 1 but selects the extensionName attribute of that first event; if
		// the attribute is absent, the path selects an empty node set rather than failing.
		xpathAndNamespaceContext2 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",new NamespaceContextImpl(namespaceDeclarations2),"MortgageLendingBAM 2007-05-03T10:08:00");
		// Last of the three cbe-only paths, reading creationTime from the first event; all three
		// use attribute steps, so none of them ends in text().
		xpathAndNamespaceContext3 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",new NamespaceContextImpl(namespaceDeclarations3),"MortgageLendingBAM 2007-05-03T10:08:00");
		// From here on no path carries a positional predicate, so cbe:CommonBaseEvent matches
		// every event in the batch and the next step picks a mor-qualified child element; text()
		// then selects the character-data nodes of the leaf element rather than the element
		// itself. The loanApplicationUpload child is read by five paths: dateStarted here, then
		// loanNumber (11), eventName (14), loanOfficer (27) and loanAmount (46).
		xpathAndNamespaceContext4 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationUpload/mor:dateStarted/text()",new NamespaceContextImpl(namespaceDeclarations4),"MortgageLendingBAM 2007-05-03T10:08:00");
		// Attribute form of a path: it ends in @mor:eventName on the event element instead of a
		// text() step. Each of the 14 mor event types has exactly one such path (contexts 5, 9,
		// 14, 17, 19, 23, 25, 26, 28, 33, 44, 45, 51 and 55). loanApplicationFailure is read by
		// six paths: this one plus loanNumber (22), dateStarted (58), dateCompleted (60),
		// loanOfficer (64) and reason (65).
		xpathAndNamespaceContext5 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationFailure/@mor:eventName",new NamespaceContextImpl(namespaceDeclarations5),"MortgageLendingBAM 2007-05-03T10:08:00");
		// fundingComplete has four paths: dateCompleted here, dateStarted (7), eventName (44) and
		// loanNumber (54); like every date path in this list, it returns raw text, and no type
		// conversion happens in these expressions.
		xpathAndNamespaceContext6 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:fundingComplete/mor:dateCompleted/text()",new NamespaceContextImpl(namespaceDeclarations6),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext7 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:fundingComplete/mor:dateStarted/text()",new NamespaceContextImpl(namespaceDeclarations7),"MortgageLendingBAM 2007-05-03T10:08:00");
		// ntbStatus is read by seven paths: NTBStatus here, eventName (19), loanNumber (37),
		// dateCompleted (61), reason (63), dateStarted (67) and loanOfficer (68). The leaf differs
		// from its parent only in letter case, and XML names are case-sensitive, so both steps
		// must keep their exact spelling.
		xpathAndNamespaceContext8 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:ntbStatus/mor:NTBStatus/text()",new NamespaceContextImpl(namespaceDeclarations8),"MortgageLendingBAM 2007-05-03T10:08:00");
		// mortgageLendingProcessStart has four paths: eventName here, loanOfficer (20),
		// dateStarted (24) and loanNumber (31).
		xpathAndNamespaceContext9 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:mortgageLendingProcessStart/@mor:eventName",new NamespaceContextImpl(namespaceDeclarations9),"MortgageLendingBAM 2007-05-03T10:08:00");
		// processorValidatorComplete has four paths: dateStarted here, dateCompleted (21),
		// eventName (33) and loanNumber (49).
		xpathAndNamespaceContext10 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:processorValidatorComplete/mor:dateStarted/text()",new NamespaceContextImpl(namespaceDeclarations10),"MortgageLendingBAM 2007-05-03T10:08:00");
		// Every one of the 14 event types has a loanNumber path; this one, for
		// loanApplicationUpload, is the first of them in numeric order.
		xpathAndNamespaceContext11 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationUpload/mor:loanNumber/text()",new NamespaceContextImpl(namespaceDeclarations11),"MortgageLendingBAM 2007-05-03T10:08:00");
		// closingComplete has four paths: dateCompleted here, dateStarted (34), loanNumber (38)
		// and eventName (45).
		xpathAndNamespaceContext12 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:closingComplete/mor:dateCompleted/text()",new NamespaceContextImpl(namespaceDeclarations12),"MortgageLendingBAM 2007-05-03T10:08:00");
		// feeVariationVerification is read by seven paths, tying with ntbStatus for the most:
		// loanNumber here, eventName (26), actualFees (52), POSFees (53), dateCompleted (57),
		// dateStarted (62) and loanOfficer (66).
		xpathAndNamespaceContext13 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:feeVariationVerification/mor:loanNumber/text()",new NamespaceContextImpl(namespaceDeclarations13),"MortgageLendingBAM 2007-05-03T10:08:00");
		// Attribute path for loanApplicationUpload; because the event step has no predicate, a
		// batch with several upload events yields one eventName attribute per matching event.
		xpathAndNamespaceContext14 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationUpload/@mor:eventName",new NamespaceContextImpl(namespaceDeclarations14),"MortgageLendingBAM 2007-05-03T10:08:00");
		// print72HourDocs has five paths: loanNumber here, dateStarted (43), eventName (51),
		// dateCompleted (56) and loanOfficer (59). The element name starts with a letter after the
		// mor prefix, so it is a valid XML name despite the digits.
		xpathAndNamespaceContext15 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:print72HourDocs/mor:loanNumber/text()",new NamespaceContextImpl(namespaceDeclarations15),"MortgageLendingBAM 2007-05-03T10:08:00");
		// automatedLoanSetupComplete has four paths: dateCompleted here, loanNumber (18),
		// dateStarted (32) and eventName (55).
		xpathAndNamespaceContext16 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:automatedLoanSetupComplete/mor:dateCompleted/text()",new NamespaceContextImpl(namespaceDeclarations16),"MortgageLendingBAM 2007-05-03T10:08:00");
		// underwritingComplete has four paths: eventName here, dateCompleted (29), dateStarted
		// (30) and loanNumber (35).
		xpathAndNamespaceContext17 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:underwritingComplete/@mor:eventName",new NamespaceContextImpl(namespaceDeclarations17),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext18 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:automatedLoanSetupComplete/mor:loanNumber/text()",new NamespaceContextImpl(namespaceDeclarations18),"MortgageLendingBAM 2007-05-03T10:08:00");
		// Attribute path for ntbStatus; the attribute itself carries the mor prefix, so it
		// resolves through the same map entry that qualifies the element step before it.
		xpathAndNamespaceContext19 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:ntbStatus/@mor:eventName",new NamespaceContextImpl(namespaceDeclarations19),"MortgageLendingBAM 2007-05-03T10:08:00");
		// loanOfficer is read for six event types: mortgageLendingProcessStart here, then
		// loanApplicationUpload (27), print72HourDocs (59), loanApplicationFailure (64),
		// feeVariationVerification (66) and ntbStatus (68).
		xpathAndNamespaceContext20 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:mortgageLendingProcessStart/mor:loanOfficer/text()",new NamespaceContextImpl(namespaceDeclarations20),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext21 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:processorValidatorComplete/mor:dateCompleted/text()",new NamespaceContextImpl(namespaceDeclarations21),"MortgageLendingBAM 2007-05-03T10:08:00");
		// loanNumber for loanApplicationFailure; the failure event is one of the two types, with
		// ntbStatus, that also carry a reason leaf.
		xpathAndNamespaceContext22 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationFailure/mor:loanNumber/text()",new NamespaceContextImpl(namespaceDeclarations22),"MortgageLendingBAM 2007-05-03T10:08:00");
		// postClosingComplete has four paths: eventName here, loanNumber (41), dateCompleted (47)
		// and dateStarted (48).
		xpathAndNamespaceContext23 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:postClosingComplete/@mor:eventName",new NamespaceContextImpl(namespaceDeclarations23),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext24 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:mortgageLendingProcessStart/mor:dateStarted/text()",new NamespaceContextImpl(namespaceDeclarations24),"MortgageLendingBAM 2007-05-03T10:08:00");
		// shippingComplete has five paths: eventName here, loanAmount (36), dateCompleted (39),
		// dateStarted (40) and loanNumber (42).
		xpathAndNamespaceContext25 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:shippingComplete/@mor:eventName",new NamespaceContextImpl(namespaceDeclarations25),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext26 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:feeVariationVerification/@mor:eventName",new NamespaceContextImpl(namespaceDeclarations26),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext27 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationUpload/mor:loanOfficer/text()",new NamespaceContextImpl(namespaceDeclarations27),"MortgageLendingBAM 2007-05-03T10:08:00");
		// loanApplicationComplete is the type with the fewest paths, only two: eventName here and
		// loanNumber (50).
		xpathAndNamespaceContext28 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationComplete/@mor:eventName",new NamespaceContextImpl(namespaceDeclarations28),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext29 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:underwritingComplete/mor:dateCompleted/text()",new NamespaceContextImpl(namespaceDeclarations29),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext30 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:underwritingComplete/mor:dateStarted/text()",new NamespaceContextImpl(namespaceDeclarations30),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext31 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:mortgageLendingProcessStart/mor:loanNumber/text()",new NamespaceContextImpl(namespaceDeclarations31),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext32 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:automatedLoanSetupComplete/mor:dateStarted/text()",new NamespaceContextImpl(namespaceDeclarations32),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext33 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:processorValidatorComplete/@mor:eventName",new NamespaceContextImpl(namespaceDeclarations33),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext34 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:closingComplete/mor:dateStarted/text()",new NamespaceContextImpl(namespaceDeclarations34),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext35 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:underwritingComplete/mor:loanNumber/text()",new NamespaceContextImpl(namespaceDeclarations35),"MortgageLendingBAM 2007-05-03T10:08:00");
		// loanAmount is read for only two event types, shippingComplete here and
		// loanApplicationUpload (46).
		xpathAndNamespaceContext36 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:shippingComplete/mor:loanAmount/text()",new NamespaceContextImpl(namespaceDeclarations36),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext37 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:ntbStatus/mor:loanNumber/text()",new NamespaceContextImpl(namespaceDeclarations37),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext38 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:closingComplete/mor:loanNumber/text()",new NamespaceContextImpl(namespaceDeclarations38),"MortgageLendingBAM 2007-05-03T10:08:00");
		// Like the other dateCompleted paths, this selects the leaf's text nodes; an event element
		// without that leaf contributes nothing, so the missing case shows up as an empty node
		// set.
		xpathAndNamespaceContext39 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:shippingComplete/mor:dateCompleted/text()",new NamespaceContextImpl(namespaceDeclarations39),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext40 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:shippingComplete/mor:dateStarted/text()",new NamespaceContextImpl(namespaceDeclarations40),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext41 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:postClosingComplete/mor:loanNumber/text()",new NamespaceContextImpl(namespaceDeclarations41),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext42 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:shippingComplete/mor:loanNumber/text()",new NamespaceContextImpl(namespaceDeclarations42),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext43 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:print72HourDocs/mor:dateStarted/text()",new NamespaceContextImpl(namespaceDeclarations43),"MortgageLendingBAM 2007-05-03T10:08:00");
		// eventName for fundingComplete; the relative path starts at cbe:CommonBaseEvents, so it
		// only matches when evaluated with the batch's document node as context, and the same
		// holds for all 68 paths.
		xpathAndNamespaceContext44 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:fundingComplete/@mor:eventName",new NamespaceContextImpl(namespaceDeclarations44),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext45 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:closingComplete/@mor:eventName",new NamespaceContextImpl(namespaceDeclarations45),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext46 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationUpload/mor:loanAmount/text()",new NamespaceContextImpl(namespaceDeclarations46),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext47 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:postClosingComplete/mor:dateCompleted/text()",new NamespaceContextImpl(namespaceDeclarations47),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext48 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:postClosingComplete/mor:dateStarted/text()",new NamespaceContextImpl(namespaceDeclarations48),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext49 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:processorValidatorComplete/mor:loanNumber/text()",new NamespaceContextImpl(namespaceDeclarations49),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext50 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationComplete/mor:loanNumber/text()",new NamespaceContextImpl(namespaceDeclarations50),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext51 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:print72HourDocs/@mor:eventName",new NamespaceContextImpl(namespaceDeclarations51),"MortgageLendingBAM 2007-05-03T10:08:00");
		// actualFees and POSFees (next path) appear only under feeVariationVerification; POSFees
		// uses upper-case letters after the prefix and must be matched in exactly that case.
		xpathAndNamespaceContext52 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:feeVariationVerification/mor:actualFees/text()",new NamespaceContextImpl(namespaceDeclarations52),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext53 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:feeVariationVerification/mor:POSFees/text()",new NamespaceContextImpl(namespaceDeclarations53),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext54 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:fundingComplete/mor:loanNumber/text()",new NamespaceContextImpl(namespaceDeclarations54),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext55 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:automatedLoanSetupComplete/@mor:eventName",new NamespaceContextImpl(namespaceDeclarations55),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext56 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:print72HourDocs/mor:dateCompleted/text()",new NamespaceContextImpl(namespaceDeclarations56),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext57 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:feeVariationVerification/mor:dateCompleted/text()",new NamespaceContextImpl(namespaceDeclarations57),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext58 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationFailure/mor:dateStarted/text()",new NamespaceContextImpl(namespaceDeclarations58),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext59 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:print72HourDocs/mor:loanOfficer/text()",new NamespaceContextImpl(namespaceDeclarations59),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext60 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationFailure/mor:dateCompleted/text()",new NamespaceContextImpl(namespaceDeclarations60),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext61 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:ntbStatus/mor:dateCompleted/text()",new NamespaceContextImpl(namespaceDeclarations61),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext62 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:feeVariationVerification/mor:dateStarted/text()",new NamespaceContextImpl(namespaceDeclarations62),"MortgageLendingBAM 2007-05-03T10:08:00");
		// reason is read for ntbStatus here and for loanApplicationFailure (65), and for no other
		// event type.
		xpathAndNamespaceContext63 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:ntbStatus/mor:reason/text()",new NamespaceContextImpl(namespaceDeclarations63),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext64 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationFailure/mor:loanOfficer/text()",new NamespaceContextImpl(namespaceDeclarations64),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext65 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:loanApplicationFailure/mor:reason/text()",new NamespaceContextImpl(namespaceDeclarations65),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext66 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:feeVariationVerification/mor:loanOfficer/text()",new NamespaceContextImpl(namespaceDeclarations66),"MortgageLendingBAM 2007-05-03T10:08:00");
		xpathAndNamespaceContext67 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:ntbStatus/mor:dateStarted/text()",new NamespaceContextImpl(namespaceDeclarations67),"MortgageLendingBAM 2007-05-03T10:08:00");
		// Last context; it reads loanOfficer from ntbStatus, closing the seven ntbStatus paths,
		// and is assigned before the list below is built, so every blank final is set by the time
		// the compiler sees it.
		xpathAndNamespaceContext68 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mor:ntbStatus/mor:loanOfficer/text()",new NamespaceContextImpl(namespaceDeclarations68),"MortgageLendingBAM 2007-05-03T10:08:00");
		// Collects the 68 contexts in numeric order for a single compile call, so list position k
		// holds context k+1. The list lives only in this block, and no field here keeps a
		// reference to it.
		final List<XPathAndNamespaceContext> xpathsCompiled = new ArrayList<XPathAndNamespaceContext>();
		// Entries are added one by one in numbering order; a context that is declared and assigned
		// but left out of this list is still a public field but never reaches the compiler.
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
		// Last entry, making 68 in all; the failure branch below relies on the list being
		// non-empty.
		xpathsCompiled.add(xpathAndNamespaceContext68);
		// All paths compile in one step, so if the constructor throws for any single path, no
		// compiler is produced at all: xpathCompiler keeps null, and the only trace is the SEVERE
		// log entry. Class initialization still completes because the exception is caught here,
		// and catch (Exception e) does not intercept Errors.
		try {xpathCompiler = new XPathCompiler(xpathsCompiled); } catch (Exception e) { 
			// Builds one text naming every path for the log message; this happens before the level
			// check, so the text is assembled even when SEVERE is disabled.
			String allPaths = "";
			// Appends each context's toString followed by a semicolon and a space, so the text
			// always ends with that two-character separator; what toString prints is defined by
			// XPathAndNamespaceContext.
			for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled) allPaths += (xpathAndNC.toString()+"; ");
			// Drops the trailing separator. Example: two entries a and b give "a; b; " of length
			// 6, and substring(0, 4) leaves "a; b". With 68 entries the text is never empty, so
			// length minus 2 is never negative here; an empty list would make substring throw.
			allPaths = allPaths.substring(0,allPaths.length()-2);
			// The source-class argument concatenates to the same text as LOGGER_NAME, and the
			// method name is given as the literal static initializer. The message combines the
			// path list with getLocalizedMessage, which Java string concatenation renders as null
			// when the exception carries no message.
			if (LOGGER.isLoggable(Level.SEVERE)) LOGGER.logp(Level.SEVERE, "com.ibm.wbimonitor.om."+"MortgageLendingBAM.20070503100800"+".runtime.moderator.EventDeserializerST", "static initializer", "Error compiling XPaths "+allPaths+": "+e.getLocalizedMessage());
		};
		
	}

	/**
	 * Hands out the one static compiler to every instance, the same object each time; it returns
	 * null when compilation failed in the static block, so the result is only as good as that
	 * single compile.
	 */
	protected XPathCompiler getXPathCompiler() { return xpathCompiler; }

	/**
	 * Returns the logger bound to this class's name and the runtime messages bundle, so anything
	 * logged through this getter shares both with the static block's error entry.
	 */
	protected Logger getLogger() { return LOGGER; }

	/**
	 * Returns the exact string LOGGER was created with, so a caller that passes it as the source
	 * class in logp gets the same name the static block used for its own entry.
	 */
	protected String getLoggerName() { return LOGGER_NAME; }

}
