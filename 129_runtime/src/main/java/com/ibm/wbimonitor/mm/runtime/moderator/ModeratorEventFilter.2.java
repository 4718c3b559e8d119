/*
 * Builds, once at class load, a fixed set of XPath expressions over event XML and the namespace
 * prefix maps they need, and compiles them into two groups. Each numbered namespaceDeclarations
 * map feeds a NamespaceContextImpl for the XPathAndNamespaceContext with the same number. The
 * static blocks must therefore run in source order: maps first, then contexts, then the block that
 * reads the contexts into lists. The first compiler gets only the paths into the event header, the
 * event point data and the attributes of the first event. The second compiler gets all twenty-five
 * paths. A compile failure is logged at SEVERE instead of thrown, which leaves the affected
 * compiler field null.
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
 * The superclass is named by its fully qualified name because it shares the simple name
 * ModeratorEventFilter, and an unqualified name here would refer to this class itself. Every field
 * below is static and is built once, when the class initializes.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    /**
     * The second argument names a resource bundle for localized messages. In this class only the
     * two SEVERE reports in the compiler block write to this logger.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.moderator.ModeratorEventFilter", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Prefix map for xpathAndNamespaceContext1. It binds only cbe because that path has no other
     * prefix. Java runs static initializers in textual order, so this map is filled before the
     * context block below reads it.
     */
    final static public Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
    static {
    // Each put has its own try, so a URI that fails to parse drops only that one prefix. The catch
    // is empty, so nothing is logged and the map simply lacks the entry.
    try {
    namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    } catch (Exception e) {
    }
    }
    /**
     * Holds the same single cbe entry as map 1, but as a separate HashMap, so each context gets
     * its own map instead of sharing one.
     */
    final static public Map<String, URI> namespaceDeclarations2 = new HashMap<String, URI>();
    static {
    try {
    namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    } catch (Exception e) {
    }
    }
    /**
     * Single cbe entry again, for the creationTime attribute path of context 3.
     */
    final static public Map<String, URI> namespaceDeclarations3 = new HashMap<String, URI>();
    static {
    try {
    namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    } catch (Exception e) {
    }
    }
    /**
     * Adds bpc and wbi because path 4 steps through wbi:event and wbi:eventPointData and ends in
     * bpc:BPCEventCode. Maps 5 to 11, 18 and 19 hold exactly these three prefixes.
     */
    final static public Map<String, URI> namespaceDeclarations4 = new HashMap<String, URI>();
    static {
    try {
    namespaceDeclarations4.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    } catch (Exception e) {
    }
    // A separate try again, so a failed bpc entry above does not stop the cbe entry from being
    // added.
    try {
    namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations4.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    } catch (Exception e) {
    }
    }
    /**
     * Same three prefixes as map 4. Path 5 reads from wbi:eventHeaderData rather than from the
     * event point data.
     */
    final static public Map<String, URI> namespaceDeclarations5 = new HashMap<String, URI>();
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
    /**
     * Same three prefixes, for the bpc:eventProgressCounter path.
     */
    final static public Map<String, URI> namespaceDeclarations6 = new HashMap<String, URI>();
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
    /**
     * Same three prefixes, for the bpc:eventLocalCounter path.
     */
    final static public Map<String, URI> namespaceDeclarations7 = new HashMap<String, URI>();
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
    /**
     * Same three prefixes, for the bpc:processTemplateValidFrom path.
     */
    final static public Map<String, URI> namespaceDeclarations8 = new HashMap<String, URI>();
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
    /**
     * Same three prefixes, for the bpc:processTemplateName path. Map 11 below serves a context
     * with identical path text.
     */
    final static public Map<String, URI> namespaceDeclarations9 = new HashMap<String, URI>();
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
    /**
     * Same three prefixes, for the bpc:migrateToValidFrom path.
     */
    final static public Map<String, URI> namespaceDeclarations10 = new HashMap<String, URI>();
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
    /**
     * Same three prefixes as map 9, kept as its own instance for context 11.
     */
    final static public Map<String, URI> namespaceDeclarations11 = new HashMap<String, URI>();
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
     * Drops bpc. Path 12 reads wbi:ECSParentID under the header, so only cbe and wbi are bound.
     */
    final static public Map<String, URI> namespaceDeclarations12 = new HashMap<String, URI>();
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
     * Besides cbe and wbi, this map holds an entry under the empty prefix with an empty URI. Maps
     * 16, 17, 22 and 23 hold the same entry. These are exactly the maps whose paths contain
     * unprefixed steps, such as ClientInfo, InsuredAmount, State, SoldLocation or PremiumAmount.
     */
    final static public Map<String, URI> namespaceDeclarations13 = new HashMap<String, URI>();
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
     * Binds bo0 and profile as well as cbe and wbi, to match the bo0:TXLifeResponse and profile:
     * steps of path 14. Map 20 holds the same four prefixes.
     */
    final static public Map<String, URI> namespaceDeclarations14 = new HashMap<String, URI>();
    static {
    try {
    namespaceDeclarations14.put("bo0", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations14.put("profile", new URI("http://www.irionline.org/stp/order/2009-1/PROFILE"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations14.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    } catch (Exception e) {
    }
    }
    /**
     * Only cbe and wbi, because the eventNature element is under the wbi prefix. Map 19 serves the
     * same path text but also declares bpc.
     */
    final static public Map<String, URI> namespaceDeclarations15 = new HashMap<String, URI>();
    static {
    try {
    namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations15.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    } catch (Exception e) {
    }
    }
    /**
     * Five entries: the empty prefix, bo0, cbe, disclosure and wbi. Path 16 mixes disclosure:
     * steps with the unprefixed InsuredAmount step at its end.
     */
    final static public Map<String, URI> namespaceDeclarations16 = new HashMap<String, URI>();
    static {
    try {
    namespaceDeclarations16.put("", new URI(""));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations16.put("bo0", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations16.put("disclosure", new URI("http://www.irionline.org/stp/order/2009-1/DISCLOSURE"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations16.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    } catch (Exception e) {
    }
    }
    /**
     * Like map 14 plus the empty-prefix entry, because path 17 ends in the unprefixed State step
     * under profile:Address[1].
     */
    final static public Map<String, URI> namespaceDeclarations17 = new HashMap<String, URI>();
    static {
    try {
    namespaceDeclarations17.put("", new URI(""));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations17.put("bo0", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations17.put("profile", new URI("http://www.irionline.org/stp/order/2009-1/PROFILE"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations17.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    } catch (Exception e) {
    }
    }
    /**
     * The three prefixes bpc, cbe and wbi, for the bpc:bpelId path of context 18.
     */
    final static public Map<String, URI> namespaceDeclarations18 = new HashMap<String, URI>();
    static {
    try {
    namespaceDeclarations18.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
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
    /**
     * The same three prefixes. Context 19 only needs cbe and wbi, since its path matches that of
     * context 15.
     */
    final static public Map<String, URI> namespaceDeclarations19 = new HashMap<String, URI>();
    static {
    try {
    namespaceDeclarations19.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations19.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    } catch (Exception e) {
    }
    }
    /**
     * The same four prefixes as map 14. Path 20 differs from path 14 only in its last step,
     * FirstName instead of LastName.
     */
    final static public Map<String, URI> namespaceDeclarations20 = new HashMap<String, URI>();
    static {
    try {
    namespaceDeclarations20.put("bo0", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations20.put("profile", new URI("http://www.irionline.org/stp/order/2009-1/PROFILE"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations20.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    } catch (Exception e) {
    }
    }
    /**
     * Replaces profile with disclosure, because path 21 walks disclosure:Holding and
     * disclosure:Policy.
     */
    final static public Map<String, URI> namespaceDeclarations21 = new HashMap<String, URI>();
    static {
    try {
    namespaceDeclarations21.put("bo0", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations21.put("disclosure", new URI("http://www.irionline.org/stp/order/2009-1/DISCLOSURE"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations21.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    } catch (Exception e) {
    }
    }
    /**
     * The same five entries as map 16. Path 22 ends in the unprefixed Owner/SoldLocation steps.
     */
    final static public Map<String, URI> namespaceDeclarations22 = new HashMap<String, URI>();
    static {
    try {
    namespaceDeclarations22.put("", new URI(""));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations22.put("bo0", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations22.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations22.put("disclosure", new URI("http://www.irionline.org/stp/order/2009-1/DISCLOSURE"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations22.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    } catch (Exception e) {
    }
    }
    /**
     * The same five entries again. Path 23 ends in the unprefixed PremiumAmount step.
     */
    final static public Map<String, URI> namespaceDeclarations23 = new HashMap<String, URI>();
    static {
    try {
    namespaceDeclarations23.put("", new URI(""));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations23.put("bo0", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations23.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations23.put("disclosure", new URI("http://www.irionline.org/stp/order/2009-1/DISCLOSURE"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations23.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    } catch (Exception e) {
    }
    }
    /**
     * Four entries with no empty prefix, because every step of path 24 carries a prefix.
     */
    final static public Map<String, URI> namespaceDeclarations24 = new HashMap<String, URI>();
    static {
    try {
    namespaceDeclarations24.put("bo0", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations24.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations24.put("disclosure", new URI("http://www.irionline.org/stp/order/2009-1/DISCLOSURE"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations24.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    } catch (Exception e) {
    }
    }
    /**
     * The same four prefixes as map 24. Path 25 ends in disclosure:HoldingStatus.
     */
    final static public Map<String, URI> namespaceDeclarations25 = new HashMap<String, URI>();
    static {
    try {
    namespaceDeclarations25.put("bo0", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations25.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations25.put("disclosure", new URI("http://www.irionline.org/stp/order/2009-1/DISCLOSURE"));
    } catch (Exception e) {
    }
    try {
    namespaceDeclarations25.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    } catch (Exception e) {
    }
    }

    /**
     * Pairs the path with a namespace context built from map 1. All twenty-five contexts receive
     * the same third string argument. The [1] predicate keeps only the first CommonBaseEvent
     * child, so this attribute is read from the first event even when several are present.
     */
    final static public XPathAndNamespaceContext xpathAndNamespaceContext1;
    static {
       xpathAndNamespaceContext1 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
          new NamespaceContextImpl(namespaceDeclarations1),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    /**
     * Also limited to the first event by [1], and it reads the extensionName attribute.
     */
    final static public XPathAndNamespaceContext xpathAndNamespaceContext2;
    static {
       xpathAndNamespaceContext2 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
          new NamespaceContextImpl(namespaceDeclarations2),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    /**
     * Reads the creationTime attribute of the first event. It is the last path that uses a
     * position predicate on CommonBaseEvent.
     */
    final static public XPathAndNamespaceContext xpathAndNamespaceContext3;
    static {
       xpathAndNamespaceContext3 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
          new NamespaceContextImpl(namespaceDeclarations3),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    /**
     * From here on CommonBaseEvent has no [1], so a path can match text under every event element
     * and not just the first. The final text() step yields text nodes, not elements.
     */
    final static public XPathAndNamespaceContext xpathAndNamespaceContext4;
    static {
       xpathAndNamespaceContext4 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
          new NamespaceContextImpl(namespaceDeclarations4),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext5;
    static {
       // Reads ECSCurrentID from eventHeaderData. Context 12 reads ECSParentID from the same
       // parent element.
       xpathAndNamespaceContext5 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
          new NamespaceContextImpl(namespaceDeclarations5),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext6;
    static {
       // Reads the bpc:eventProgressCounter text under the event point data.
       xpathAndNamespaceContext6 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
          new NamespaceContextImpl(namespaceDeclarations6),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext7;
    static {
       // Reads the bpc:eventLocalCounter text, a sibling of the counter read by context 6.
       xpathAndNamespaceContext7 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
          new NamespaceContextImpl(namespaceDeclarations7),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext8;
    static {
       // Reads the bpc:processTemplateValidFrom text.
       xpathAndNamespaceContext8 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
          new NamespaceContextImpl(namespaceDeclarations8),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext9;
    static {
       // Reads the bpc:processTemplateName text. Context 11 carries the same path text.
       xpathAndNamespaceContext9 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
          new NamespaceContextImpl(namespaceDeclarations9),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext10;
    static {
       // Reads the bpc:migrateToValidFrom text.
       xpathAndNamespaceContext10 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()",
          new NamespaceContextImpl(namespaceDeclarations10),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    /**
     * Same path text as context 9, but a distinct object with its own map. Both contexts go into
     * both lists, so each compiler receives this path twice.
     */
    final static public XPathAndNamespaceContext xpathAndNamespaceContext11;
    static {
       xpathAndNamespaceContext11 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
          new NamespaceContextImpl(namespaceDeclarations11),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext12;
    static {
       // Reads the wbi:ECSParentID text from the header, using only the cbe and wbi prefixes of
       // map 12.
       xpathAndNamespaceContext12 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
          new NamespaceContextImpl(namespaceDeclarations12),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext13;
    static {
       // First path into wbi:applicationData. The predicate picks the wbi:content element whose
       // wbi:name attribute equals searchCustomerResponse, then descends through the unprefixed
       // ClientInfo/CustomerId steps. It is added only to the second list.
       xpathAndNamespaceContext13 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='searchCustomerResponse']/wbi:value/ClientInfo/CustomerId/text()",
          new NamespaceContextImpl(namespaceDeclarations13),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext14;
    static {
       // Picks the content named performFinancialPlanningResponse. The [1] predicates keep the
       // first TXLifeResponse and the first Party before reading LastName.
       xpathAndNamespaceContext14 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='performFinancialPlanningResponse']/wbi:value/bo0:TXLifeResponse[1]/profile:OLifE/profile:Party[1]/profile:Person/profile:LastName/text()",
          new NamespaceContextImpl(namespaceDeclarations14),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext15;
    static {
       // Reads the wbi:eventNature text. Context 19 has identical path text, and both go into both
       // lists.
       xpathAndNamespaceContext15 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
          new NamespaceContextImpl(namespaceDeclarations15),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext16;
    static {
       // Picks the content named productSelectionandOrderEntryResponse and the first FormInstance,
       // then reads the unprefixed InsuredAmount. Contexts 22 and 23 share this prefix of the
       // path.
       xpathAndNamespaceContext16 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productSelectionandOrderEntryResponse']/wbi:value/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:FormInstance[1]/InsuredAmount/text()",
          new NamespaceContextImpl(namespaceDeclarations16),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext17;
    static {
       // Same content and Party[1] as context 14, but it takes the first profile:Address and reads
       // the unprefixed State step.
       xpathAndNamespaceContext17 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='performFinancialPlanningResponse']/wbi:value/bo0:TXLifeResponse[1]/profile:OLifE/profile:Party[1]/profile:Address[1]/State/text()",
          new NamespaceContextImpl(namespaceDeclarations17),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext18;
    static {
       // Reads the bpc:bpelId text. It is one of the three later contexts, with 15 and 19, that
       // also go into the first list.
       xpathAndNamespaceContext18 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
          new NamespaceContextImpl(namespaceDeclarations18),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext19;
    static {
       // Same path text as context 15, with a three-prefix map instead of the two-prefix one.
       xpathAndNamespaceContext19 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
          new NamespaceContextImpl(namespaceDeclarations19),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext20;
    static {
       // Differs from context 14 only in its final step, so it reads FirstName from the same first
       // Party.
       xpathAndNamespaceContext20 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='performFinancialPlanningResponse']/wbi:value/bo0:TXLifeResponse[1]/profile:OLifE/profile:Party[1]/profile:Person/profile:FirstName/text()",
          new NamespaceContextImpl(namespaceDeclarations20),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext21;
    static {
       // Picks the content named presentProductsResponse, then the first disclosure:Holding, its
       // Policy and PlanName.
       xpathAndNamespaceContext21 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='presentProductsResponse']/wbi:value/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:Holding[1]/disclosure:Policy/disclosure:PlanName/text()",
          new NamespaceContextImpl(namespaceDeclarations21),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext22;
    static {
       // Same FormInstance[1] route as context 16, ending in Owner/SoldLocation.
       xpathAndNamespaceContext22 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productSelectionandOrderEntryResponse']/wbi:value/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:FormInstance[1]/Owner/SoldLocation/text()",
          new NamespaceContextImpl(namespaceDeclarations22),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext23;
    static {
       // Same FormInstance[1] route as context 16, ending in PremiumAmount.
       xpathAndNamespaceContext23 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productSelectionandOrderEntryResponse']/wbi:value/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:FormInstance[1]/PremiumAmount/text()",
          new NamespaceContextImpl(namespaceDeclarations23),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext24;
    static {
       // Picks productSelectionandOrderEntryResponse like context 16, but goes through the first
       // disclosure:Holding to AccountDesignation.
       xpathAndNamespaceContext24 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productSelectionandOrderEntryResponse']/wbi:value/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:Holding[1]/disclosure:AccountDesignation/text()",
          new NamespaceContextImpl(namespaceDeclarations24),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }

    final static public XPathAndNamespaceContext xpathAndNamespaceContext25;
    static {
       // Picks the content named suitabilityReviewandApprovalResponse and reads HoldingStatus from
       // the first disclosure:Holding. It is the last context and goes only into the second list.
       xpathAndNamespaceContext25 = new XPathAndNamespaceContext(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='suitabilityReviewandApprovalResponse']/wbi:value/bo0:TXLifeResponse[1]/disclosure:OLifE/disclosure:Holding[1]/disclosure:HoldingStatus/text()",
          new NamespaceContextImpl(namespaceDeclarations25),
          "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z");
    }


    /**
     * Compiled form of the first list. It stays null if its constructor throws below.
     */
    private static XPathCompiler xpathCompiler1;
    /**
     * Compiled form of the second list, holding all twenty-five contexts. It stays null on failure
     * in the same way.
     */
    private static XPathCompiler xpathCompiler2;
    static{
       // Each add pair below puts the same context object into both lists, so the two compilers
       // are built from shared context instances.
       List<XPathAndNamespaceContext> xpathsCompiled1 = new ArrayList<XPathAndNamespaceContext>();
       List<XPathAndNamespaceContext> xpathsCompiled2 = new ArrayList<XPathAndNamespaceContext>();
       // Each number goes into list 2 before list 1. Each list still ends up in ascending order,
       // which is the order handed to its compiler.
       xpathsCompiled2.add(xpathAndNamespaceContext1);
       xpathsCompiled1.add(xpathAndNamespaceContext1);
       xpathsCompiled2.add(xpathAndNamespaceContext2);
       xpathsCompiled1.add(xpathAndNamespaceContext2);
       xpathsCompiled2.add(xpathAndNamespaceContext3);
       xpathsCompiled1.add(xpathAndNamespaceContext3);
       xpathsCompiled2.add(xpathAndNamespaceContext4);
       xpathsCompiled1.add(xpathAndNamespaceContext4);
       xpathsCompiled2.add(xpathAndNamespaceContext5);
       xpathsCompiled1.add(xpathAndNamespaceContext5);
       xpathsCompiled2.add(xpathAndNamespaceContext6);
       xpathsCompiled1.add(xpathAndNamespaceContext6);
       xpathsCompiled2.add(xpathAndNamespaceContext7);
       xpathsCompiled1.add(xpathAndNamespaceContext7);
       xpathsCompiled2.add(xpathAndNamespaceContext8);
       xpathsCompiled1.add(xpathAndNamespaceContext8);
       xpathsCompiled2.add(xpathAndNamespaceContext9);
       xpathsCompiled1.add(xpathAndNamespaceContext9);
       xpathsCompiled2.add(xpathAndNamespaceContext10);
       xpathsCompiled1.add(xpathAndNamespaceContext10);
       xpathsCompiled2.add(xpathAndNamespaceContext11);
       xpathsCompiled1.add(xpathAndNamespaceContext11);
       xpathsCompiled2.add(xpathAndNamespaceContext12);
       xpathsCompiled1.add(xpathAndNamespaceContext12);
       // Contexts 13, 14, 16, 17 and 20 to 25 go only into list 2, so list 1 holds none of the
       // applicationData paths. List 1 ends up with fifteen entries: 1 to 12, 15, 18 and 19.
       xpathsCompiled2.add(xpathAndNamespaceContext13);
       xpathsCompiled2.add(xpathAndNamespaceContext14);
       xpathsCompiled2.add(xpathAndNamespaceContext15);
       xpathsCompiled1.add(xpathAndNamespaceContext15);
       xpathsCompiled2.add(xpathAndNamespaceContext16);
       xpathsCompiled2.add(xpathAndNamespaceContext17);
       xpathsCompiled2.add(xpathAndNamespaceContext18);
       xpathsCompiled1.add(xpathAndNamespaceContext18);
       xpathsCompiled2.add(xpathAndNamespaceContext19);
       xpathsCompiled1.add(xpathAndNamespaceContext19);
       xpathsCompiled2.add(xpathAndNamespaceContext20);
       xpathsCompiled2.add(xpathAndNamespaceContext21);
       xpathsCompiled2.add(xpathAndNamespaceContext22);
       xpathsCompiled2.add(xpathAndNamespaceContext23);
       xpathsCompiled2.add(xpathAndNamespaceContext24);
       xpathsCompiled2.add(xpathAndNamespaceContext25);
       // If the constructor throws, the assignment never happens, so xpathCompiler1 stays null for
       // all fifteen paths and not just for the faulty one.
       try {
          xpathCompiler1 = new XPathCompiler(xpathsCompiled1);
       }
       catch(Exception e) {
          // Builds one diagnostic string from the toString of every context in the list, since the
          // exception does not say which path failed here.
          String allPaths = "";
          for(XPathAndNamespaceContext xpathAndNC: xpathsCompiled1) {
             allPaths += xpathAndNC.toString() + "; ";
          }

          // Cuts off the trailing "; " separator. For example, two contexts A and B give "A; B; "
          // of length 6, and substring(0, 4) yields "A; B". This needs a non-empty list, which
          // list 1 is.
          allPaths = allPaths.substring(0, allPaths.length()- 2);
          // Logs with the class name string as source class and "static initializer" as source
          // method, then appends the exception's localized message. The isLoggable check guards
          // only the logp call, because allPaths is already built by this point.
          if(LOGGER.isLoggable(WsLevel.SEVERE)) LOGGER.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.moderator.ModeratorEventFilter", "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
       }
       // Runs whatever happened to the first compiler, so one failed group does not block the
       // other.
       try {
          // Compiles the full twenty-five-entry list, including the duplicated path texts of
          // contexts 9 and 11 and of contexts 15 and 19.
          xpathCompiler2 = new XPathCompiler(xpathsCompiled2);
       }
       catch(Exception e) {
          // Same reporting steps as for the first list, but over all twenty-five contexts.
          String allPaths = "";
          for(XPathAndNamespaceContext xpathAndNC: xpathsCompiled2) {
             allPaths += xpathAndNC.toString() + "; ";
          }

          // The same trailing-separator trim. List 2 is never empty, so the end index stays
          // non-negative.
          allPaths = allPaths.substring(0, allPaths.length()- 2);
          // Same SEVERE message format as for the first compiler. Nothing in the message says
          // which list failed apart from the paths it lists.
          if(LOGGER.isLoggable(WsLevel.SEVERE)) LOGGER.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.moderator.ModeratorEventFilter", "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
       }
    }

}
