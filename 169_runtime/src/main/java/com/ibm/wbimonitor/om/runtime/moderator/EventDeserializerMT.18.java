/*
 * Builds a fixed set of XPath expressions that read fields out of event XML documents, and
 * compiles them once, when the class loads, into two static batches for a multithreaded
 * deserializer built on EventDeserializerMTBase. The first static block fills twenty-four
 * prefix-to-URI maps. The XPathAndNamespaceContext fields then pair each expression with a
 * namespace context built from its own map. A second static block groups the pairs into two lists
 * and hands each list to an XPathCompiler. A compile failure is logged at SEVERE and does not stop
 * the class from loading. The protected methods supply the logger, the logger name and the
 * reference holder.
 */
package com.ibm.wbimonitor.om.runtime.moderator;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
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
 * Implements a multithreaded deserializer. We have a common implementation from which all eds will be derived.
 */
public class EventDeserializerMT extends EventDeserializerMTBase
{
    /**
     * Named logger that uses a message resource bundle for localized text. The same name string is
     * repeated in getLoggerName and in both logp calls below, so all four must be changed
     * together.
     */
    final private static Logger LOGGER = Logger.getLogger("com.ibm.wbimonitor.om.GlobalHTMM.20070618095438.runtime.moderator.EventDeserializerSerialMT", "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages"); //$NON-NLS-1$

    /**
     * Compiled form of the first, smaller batch (11 expressions). It stays null if its
     * XPathCompiler constructor throws during class initialization.
     */
    private static XPathCompiler xpathCompiler1;

    /**
     * Compiled form of the second batch, which holds all 24 expressions. It is set apart from
     * batch one, so one batch can compile while the other stays null.
     */
    private static XPathCompiler xpathCompiler2;

    //---------------------------------------------------------------------------------------------
    //  Namespace Declarations
    //---------------------------------------------------------------------------------------------

    public static final Map<String,URI> namespaceDeclarations1 = new HashMap<String,URI>();

    /**
     * Each numbered map belongs to the XPathAndNamespaceContext with the same number. Maps 1 to 3
     * hold only the cbe prefix, because their paths use nothing else.
     */
    public static final Map<String,URI> namespaceDeclarations2 = new HashMap<String,URI>();

    public static final Map<String,URI> namespaceDeclarations3 = new HashMap<String,URI>();

    /**
     * Map 4 holds wbi and cbe, which are the two prefixes used by the ECSCurrentID path in context
     * 4.
     */
    public static final Map<String,URI> namespaceDeclarations4 = new HashMap<String,URI>();

    public static final Map<String,URI> namespaceDeclarations5 = new HashMap<String,URI>();

    public static final Map<String,URI> namespaceDeclarations6 = new HashMap<String,URI>();

    public static final Map<String,URI> namespaceDeclarations7 = new HashMap<String,URI>();

    /**
     * Maps 8 to 10 each hold the same four prefixes (xsi, wbi, cbe, bpc). Every map declares at
     * least the prefixes its paired path uses, and some declare more.
     */
    public static final Map<String,URI> namespaceDeclarations8 = new HashMap<String,URI>();

    public static final Map<String,URI> namespaceDeclarations9 = new HashMap<String,URI>();

    public static final Map<String,URI> namespaceDeclarations10 = new HashMap<String,URI>();

    /**
     * Maps 7, 11, 18, 19, 20 and 24 carry htm instead of bpc, matching the htm: steps in their
     * paths.
     */
    public static final Map<String,URI> namespaceDeclarations11 = new HashMap<String,URI>();

    /**
     * Maps 12, 13, 15, 16, 17, 21, 22 and 23 hold wbi, cbe and bpc for paths that end in a bpc:
     * element.
     */
    public static final Map<String,URI> namespaceDeclarations12 = new HashMap<String,URI>();

    public static final Map<String,URI> namespaceDeclarations13 = new HashMap<String,URI>();

    /**
     * Map 14 holds only wbi and cbe, for the ECSParentID header path.
     */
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

    /**
     * The maps are public, static and mutable, and every instance of this class shares them.
     * Entries are added only in the static block that follows.
     */
    public static final Map<String,URI> namespaceDeclarations24 = new HashMap<String,URI>();

    // namespace declaration initialization happens in a static block during class initialization
    static {
        try {
            // Java runs static initializers in source order, so this block fills every map before
            // the XPathAndNamespaceContext fields further down are built from them. Each put has
            // its own try block: if one URI failed to parse, only that prefix would be left out
            // and the other entries would still be added.
            namespaceDeclarations1.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations2.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations3.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            // HashMap keeps no insertion order, so the order of the puts into one map has no
            // effect. A second put with the same prefix would replace the earlier URI.
            namespaceDeclarations4.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations4.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            // The xsi prefix is bound to the standard XML Schema instance namespace. Only maps 5,
            // 6, 8, 9 and 10 declare it.
            namespaceDeclarations5.put("xsi", new java.net.URI("http://www.w3.org/2001/XMLSchema-instance"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations5.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations5.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations6.put("xsi", new java.net.URI("http://www.w3.org/2001/XMLSchema-instance"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations6.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations6.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations7.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations7.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            // The htm prefix is added only to maps whose paths contain htm: steps.
            namespaceDeclarations7.put("htm", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations8.put("xsi", new java.net.URI("http://www.w3.org/2001/XMLSchema-instance"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations8.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations8.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            // The bpc prefix first appears here, in map 8, where path 8 does not use it.
            namespaceDeclarations8.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations9.put("xsi", new java.net.URI("http://www.w3.org/2001/XMLSchema-instance"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations9.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations9.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations9.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations10.put("xsi", new java.net.URI("http://www.w3.org/2001/XMLSchema-instance"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations10.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations10.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations10.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations11.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations11.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations11.put("htm", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations12.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations12.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations12.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations13.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations13.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations13.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations14.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations14.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations15.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations15.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations15.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations16.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations16.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations16.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations17.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations17.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations17.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations18.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations18.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations18.put("htm", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations19.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations19.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations19.put("htm", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations20.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations20.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations20.put("htm", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations21.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations21.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations21.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations22.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations22.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations22.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations23.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations23.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations23.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations24.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations24.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (java.lang.Exception e) {
        }

        try {
            namespaceDeclarations24.put("htm", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
        } catch (java.lang.Exception e) {
        }

    }

    // ---------------------------------------------------------------------------------------------
    // XPath and their namespace contexts
    // ---------------------------------------------------------------------------------------------

    public static final XPathAndNamespaceContext xpathAndNamespaceContext1 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", new NamespaceContextImpl(namespaceDeclarations1), "GlobalHTMM 2007-06-18T09:54:38");

    /**
     * Contexts 1 to 3 index CommonBaseEvent[1], so they read attributes of the first event only.
     * Every later path has no index and matches its element under each CommonBaseEvent in the
     * document.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext2 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", new NamespaceContextImpl(namespaceDeclarations2), "GlobalHTMM 2007-06-18T09:54:38");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext3 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", new NamespaceContextImpl(namespaceDeclarations3), "GlobalHTMM 2007-06-18T09:54:38");

    /**
     * Paths 4 onward end in text(), so they select the text node of the element rather than the
     * element itself.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext4 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations4), "GlobalHTMM 2007-06-18T09:54:38");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext5 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations5), "GlobalHTMM 2007-06-18T09:54:38");

    /**
     * Path 6 reads the xsi:type attribute of eventPointData. It resolves only because map 6 binds
     * xsi.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext6 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", new NamespaceContextImpl(namespaceDeclarations6), "GlobalHTMM 2007-06-18T09:54:38");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext7 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations7), "GlobalHTMM 2007-06-18T09:54:38");

    /**
     * Context 8 has the same expression as context 5 but is paired with map 8, which also binds
     * bpc. Both contexts are added to both batches.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext8 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations8), "GlobalHTMM 2007-06-18T09:54:38");

    /**
     * Contexts 9 and 17 share this activityKind expression but use different maps (9 also binds
     * xsi). Both are in both batches.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext9 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", new NamespaceContextImpl(namespaceDeclarations9), "GlobalHTMM 2007-06-18T09:54:38");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext10 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", new NamespaceContextImpl(namespaceDeclarations10), "GlobalHTMM 2007-06-18T09:54:38");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext11 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:username/text()", new NamespaceContextImpl(namespaceDeclarations11), "GlobalHTMM 2007-06-18T09:54:38");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext12 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:state/text()", new NamespaceContextImpl(namespaceDeclarations12), "GlobalHTMM 2007-06-18T09:54:38");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext13 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations13), "GlobalHTMM 2007-06-18T09:54:38");

    /**
     * Path 14 reads ECSParentID from the header data, next to the ECSCurrentID read by path 4.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext14 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", new NamespaceContextImpl(namespaceDeclarations14), "GlobalHTMM 2007-06-18T09:54:38");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext15 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityInstanceDescription/text()", new NamespaceContextImpl(namespaceDeclarations15), "GlobalHTMM 2007-06-18T09:54:38");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext16 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:target/text()", new NamespaceContextImpl(namespaceDeclarations16), "GlobalHTMM 2007-06-18T09:54:38");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext17 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", new NamespaceContextImpl(namespaceDeclarations17), "GlobalHTMM 2007-06-18T09:54:38");

    /**
     * Paths 18 to 20 and 24 read htm: elements. Each of them is placed only in batch two.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext18 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:target/text()", new NamespaceContextImpl(namespaceDeclarations18), "GlobalHTMM 2007-06-18T09:54:38");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext19 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations19), "GlobalHTMM 2007-06-18T09:54:38");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext20 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskInstanceDescription/text()", new NamespaceContextImpl(namespaceDeclarations20), "GlobalHTMM 2007-06-18T09:54:38");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext21 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations21), "GlobalHTMM 2007-06-18T09:54:38");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext22 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations22), "GlobalHTMM 2007-06-18T09:54:38");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext23 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()", new NamespaceContextImpl(namespaceDeclarations23), "GlobalHTMM 2007-06-18T09:54:38");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext24 = new XPathAndNamespaceContext(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:followTaskId/text()", new NamespaceContextImpl(namespaceDeclarations24), "GlobalHTMM 2007-06-18T09:54:38");

    //---------------------------------------------------------------------------------------------
    //  XPath compilation
    //---------------------------------------------------------------------------------------------
    static
    {
        //---------------------------------------------------------------------------------------------
        //  Create lists of XPaths to be compiled
        //---------------------------------------------------------------------------------------------
        List<XPathAndNamespaceContext> xpathsCompiled1 = new ArrayList<XPathAndNamespaceContext>();
        // Batch one collects a subset of the contexts. Batch two collects all 24, in numeric
        // order.
        List<XPathAndNamespaceContext> xpathsCompiled2 = new ArrayList<XPathAndNamespaceContext>();

        // Each context goes into batch two first and into batch one only if it belongs to the
        // subset. The compile calls below see the contexts in the order they were added here.
        xpathsCompiled2.add( xpathAndNamespaceContext1 );
        xpathsCompiled1.add( xpathAndNamespaceContext1 );

        xpathsCompiled2.add( xpathAndNamespaceContext2 );
        xpathsCompiled1.add( xpathAndNamespaceContext2 );

        xpathsCompiled2.add( xpathAndNamespaceContext3 );
        xpathsCompiled1.add( xpathAndNamespaceContext3 );

        xpathsCompiled2.add( xpathAndNamespaceContext4 );
        xpathsCompiled1.add( xpathAndNamespaceContext4 );

        xpathsCompiled2.add( xpathAndNamespaceContext5 );
        xpathsCompiled1.add( xpathAndNamespaceContext5 );

        xpathsCompiled2.add( xpathAndNamespaceContext6 );
        xpathsCompiled1.add( xpathAndNamespaceContext6 );

        // Context 7 (taskTemplateName) is left out of batch one, so batch one has no htm: path.
        xpathsCompiled2.add( xpathAndNamespaceContext7 );

        xpathsCompiled2.add( xpathAndNamespaceContext8 );
        xpathsCompiled1.add( xpathAndNamespaceContext8 );

        xpathsCompiled2.add( xpathAndNamespaceContext9 );
        xpathsCompiled1.add( xpathAndNamespaceContext9 );

        xpathsCompiled2.add( xpathAndNamespaceContext10 );
        xpathsCompiled1.add( xpathAndNamespaceContext10 );

        // Contexts 11, 12 and 13 go only into batch two.
        xpathsCompiled2.add( xpathAndNamespaceContext11 );

        xpathsCompiled2.add( xpathAndNamespaceContext12 );

        xpathsCompiled2.add( xpathAndNamespaceContext13 );

        // Context 14 is one of the 11 contexts in batch one: 1 to 6, 8, 9, 10, 14 and 17.
        xpathsCompiled2.add( xpathAndNamespaceContext14 );
        xpathsCompiled1.add( xpathAndNamespaceContext14 );

        xpathsCompiled2.add( xpathAndNamespaceContext15 );

        xpathsCompiled2.add( xpathAndNamespaceContext16 );

        // Context 17 is the last entry added to batch one.
        xpathsCompiled2.add( xpathAndNamespaceContext17 );
        xpathsCompiled1.add( xpathAndNamespaceContext17 );

        // From here to 24, every context is added only to batch two, which ends with 24 entries.
        xpathsCompiled2.add( xpathAndNamespaceContext18 );

        xpathsCompiled2.add( xpathAndNamespaceContext19 );

        xpathsCompiled2.add( xpathAndNamespaceContext20 );

        xpathsCompiled2.add( xpathAndNamespaceContext21 );

        xpathsCompiled2.add( xpathAndNamespaceContext22 );

        xpathsCompiled2.add( xpathAndNamespaceContext23 );

        xpathsCompiled2.add( xpathAndNamespaceContext24 );

        //---------------------------------------------------------------------------------------------
        //  Instantiate XPath compilers by batch
        //---------------------------------------------------------------------------------------------
        try {
            // Compiles batch one. Any Exception is caught, so class initialization still completes
            // and only xpathCompiler1 stays null.
            xpathCompiler1 = new XPathCompiler( xpathsCompiled1 );
        } catch (Exception e) {
            // Joins the string form of each context in the batch, adding "; " after every one, so
            // the log shows which expressions were being compiled.
            String allPaths = "";
            for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled1) {
                allPaths += xpathAndNC.toString() + "; ";
            }
            // Removes the final "; ": for two entries, "a; b; " (length 6) becomes substring(0,
            // 4), which is "a; b". This needs at least one entry, and batch one has 11.
            allPaths = allPaths.substring( 0, allPaths.length() - 2 );
            // Checks the level before building and writing the message. The path list above has
            // already been built either way.
            if (LOGGER.isLoggable(WsLevel.SEVERE)) {
                LOGGER.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.om.GlobalHTMM.20070618095438.runtime.moderator.EventDeserializerSerialMT", "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage() );
            }
        }

        try {
            // Compiles batch two in its own try block, so a failure in batch one does not stop
            // this batch from being compiled.
            xpathCompiler2 = new XPathCompiler( xpathsCompiled2 );
        } catch (Exception e) {
            String allPaths = "";
            for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled2) {
                allPaths += xpathAndNC.toString() + "; ";
            }
            // The same trim as for batch one. Batch two has 24 entries, so the end index is never
            // negative.
            allPaths = allPaths.substring( 0, allPaths.length() - 2 );
            if (LOGGER.isLoggable(WsLevel.SEVERE)) {
                LOGGER.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.om.GlobalHTMM.20070618095438.runtime.moderator.EventDeserializerSerialMT", "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage() );
            }
        }

    }

    /**
     * Returns the static logger, which every instance shares.
     */
    protected Logger getLogger() {
        return LOGGER;
    }
    
    /**
     * Returns the literal logger name. It must match the name given to Logger.getLogger above.
     */
    protected String getLoggerName() {
        return "com.ibm.wbimonitor.om.GlobalHTMM.20070618095438.runtime.moderator.EventDeserializerSerialMT";
    }
    
    /**
     * The return type is the imported observationmgr ReferenceHolder, while the value comes from
     * the singleton of the om-package ReferenceHolder named in full. The language therefore
     * requires the second type to be assignable to the first.
     */
    protected ReferenceHolder getReferenceHolder() {
        return   com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();
    }
}
