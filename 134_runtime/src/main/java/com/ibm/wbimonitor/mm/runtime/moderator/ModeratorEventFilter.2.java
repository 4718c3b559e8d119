/*
 * Holds the XPath expressions the moderator evaluates against incoming event documents, each
 * paired with its own prefix-to-URI map, and groups them into two XPathCompiler instances. Static
 * initialization runs in textual order: the first static block fills the namespace maps, then the
 * field initializers build contexts 1 to 33 from those maps, and the second static block builds
 * context 34, fills two lists and constructs both compilers. List 1 holds 16 contexts drawn from
 * the event-envelope and header expressions. List 2 holds all 34 in numeric order. A compiler that
 * fails to build is left null and the failure is logged at SEVERE.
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
 * Sets up the namespace maps and XPath expressions used by the moderator event
 * filter, and builds the two XPath compilers in the static initializer.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    /**
     * The logger is bound to the runtime message bundle named in the second argument. It is used
     * only by the second static block, to report a failed XPathCompiler construction; logp passes
     * the source class and method names explicitly rather than inferring them.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.moderator.ModeratorEventFilter",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Map 1 is created here but filled in the first static block below. That works only because
     * Java runs static field initializers and static blocks in source order, so this object exists
     * before the block's put call.
     */
    public static final Map<String, URI> namespaceDeclarations1 = new HashMap<>();
    /**
     * Maps 2 to 34 are blank finals, so Java requires the static block below to assign each
     * exactly once before it ends. Each map N is passed only to the NamespaceContextImpl of
     * xpathAndNamespaceContextN, so prefixes can differ per expression without affecting the
     * others.
     */
    public static final Map<String, URI> namespaceDeclarations2;
    public static final Map<String, URI> namespaceDeclarations3;
    /**
     * Maps 4 through 13 are each filled with the same three prefixes (bpc, cbe, wbi), one
     * independent HashMap per expression.
     */
    public static final Map<String, URI> namespaceDeclarations4;
    public static final Map<String, URI> namespaceDeclarations5;
    public static final Map<String, URI> namespaceDeclarations6;
    public static final Map<String, URI> namespaceDeclarations7;
    public static final Map<String, URI> namespaceDeclarations8;
    public static final Map<String, URI> namespaceDeclarations9;
    public static final Map<String, URI> namespaceDeclarations10;
    public static final Map<String, URI> namespaceDeclarations11;
    public static final Map<String, URI> namespaceDeclarations12;
    public static final Map<String, URI> namespaceDeclarations13;
    /**
     * Map 34 is the only map whose context is built inside the second static block rather than by
     * a field initializer.
     */
    public static final Map<String, URI> namespaceDeclarations14;
    public static final Map<String, URI> namespaceDeclarations15;
    public static final Map<String, URI> namespaceDeclarations16;
    public static final Map<String, URI> namespaceDeclarations17;
    public static final Map<String, URI> namespaceDeclarations18;
    public static final Map<String, URI> namespaceDeclarations19;
    public static final Map<String, URI> namespaceDeclarations20;
    public static final Map<String, URI> namespaceDeclarations21;
    public static final Map<String, URI> namespaceDeclarations22;
    public static final Map<String, URI> namespaceDeclarations23;
    public static final Map<String, URI> namespaceDeclarations24;
    public static final Map<String, URI> namespaceDeclarations25;
    public static final Map<String, URI> namespaceDeclarations26;
    public static final Map<String, URI> namespaceDeclarations27;
    public static final Map<String, URI> namespaceDeclarations28;
    public static final Map<String, URI> namespaceDeclarations29;
    public static final Map<String, URI> namespaceDeclarations30;
    public static final Map<String, URI> namespaceDeclarations31;
    public static final Map<String, URI> namespaceDeclarations32;
    public static final Map<String, URI> namespaceDeclarations33;
    public static final Map<String, URI> namespaceDeclarations34;
    static {
        // The URI constructor declares the checked URISyntaxException, so each put needs a try.
        // Each prefix has its own try, so a failure on one URI skips only that prefix and the
        // remaining puts still run. The empty catch means such a failure leaves the prefix missing
        // without any log entry.
        try {
            namespaceDeclarations1.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        // Maps 2 and 3 hold only cbe because expressions 2 and 3 read attributes of the first
        // cbe:CommonBaseEvent and need no other prefix.
        namespaceDeclarations2 = new HashMap<>();
        try {
            namespaceDeclarations2.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        namespaceDeclarations3 = new HashMap<>();
        try {
            namespaceDeclarations3.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        // Map 4 binds bpc, cbe and wbi, which expression 4 needs for its path cbe:CommonBaseEvents
        // through wbi:eventPointData to bpc:BPCEventCode.
        namespaceDeclarations4 = new HashMap<>();
        try {
            namespaceDeclarations4.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations4.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations4.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 5 also binds bpc, although expression 5 uses only cbe and wbi steps down to
        // wbi:ECSCurrentID. An unused prefix in the map does not change what the path selects.
        namespaceDeclarations5 = new HashMap<>();
        try {
            namespaceDeclarations5.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations5.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations5.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 6 serves expression 6, which reads bpc:eventProgressCounter under
        // wbi:eventPointData.
        namespaceDeclarations6 = new HashMap<>();
        try {
            namespaceDeclarations6.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations6.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations6.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 7 serves expression 7, which reads bpc:eventLocalCounter. Its contents match map 6,
        // but it is a separate object.
        namespaceDeclarations7 = new HashMap<>();
        try {
            namespaceDeclarations7.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations7.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations7.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 8 serves expression 8, which reads bpc:processTemplateValidFrom.
        namespaceDeclarations8 = new HashMap<>();
        try {
            namespaceDeclarations8.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations8.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations8.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 9 serves expression 9, which reads bpc:processTemplateName.
        namespaceDeclarations9 = new HashMap<>();
        try {
            namespaceDeclarations9.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations9.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations9.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 10 serves expression 10, which reads bpc:migrateToValidFrom.
        namespaceDeclarations10 = new HashMap<>();
        try {
            namespaceDeclarations10.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations10.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations10.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 11 serves expression 11, whose path text is the same as expression 9,
        // bpc:processTemplateName.
        namespaceDeclarations11 = new HashMap<>();
        try {
            namespaceDeclarations11.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations11.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations11.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 12 serves expression 12. That expression reads wbi:eventNature and needs only cbe
        // and wbi; the bpc entry is present but unused.
        namespaceDeclarations12 = new HashMap<>();
        try {
            namespaceDeclarations12.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations12.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations12.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 13 serves expression 13, which reads bpc:bpelId. It is the last of the ten identical
        // bpc/cbe/wbi maps.
        namespaceDeclarations13 = new HashMap<>();
        try {
            namespaceDeclarations13.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations13.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations13.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 14 drops bpc and adds bo4 and bo. Expression 14 steps from the 'output' content
        // value into bo4:customer and then through the bo:legalAddress elements.
        namespaceDeclarations14 = new HashMap<>();
        try {
            namespaceDeclarations14.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations14.put("bo4",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/Arrangement"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations14.put("bo",new URI("http://www.ibm.com/industries/financialservices"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations14.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 15 has bo4 but no bo, because expression 15 stops at bo4:applicationNumber directly
        // under the content value.
        namespaceDeclarations15 = new HashMap<>();
        try {
            namespaceDeclarations15.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations15.put("bo4",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/Arrangement"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations15.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 16 needs both bo4 and bo for the bo4:customer/bo:legalAddress path in expression 16.
        namespaceDeclarations16 = new HashMap<>();
        try {
            namespaceDeclarations16.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations16.put("bo4",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/Arrangement"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations16.put("bo",new URI("http://www.ibm.com/industries/financialservices"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations16.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 17 has only cbe and wbi. Expression 17 reads wbi:WBISESSION_ID from
        // wbi:eventHeaderData.
        namespaceDeclarations17 = new HashMap<>();
        try {
            namespaceDeclarations17.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations17.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 18 binds bo4 for expression 18's bo4:accountType step.
        namespaceDeclarations18 = new HashMap<>();
        try {
            namespaceDeclarations18.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations18.put("bo4",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/Arrangement"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations18.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 19 has cbe and wbi for expression 19, whose path text matches expression 12.
        namespaceDeclarations19 = new HashMap<>();
        try {
            namespaceDeclarations19.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations19.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 20 binds bo4 for expression 20's bo4:lifecycleStatus step.
        namespaceDeclarations20 = new HashMap<>();
        try {
            namespaceDeclarations20.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations20.put("bo4",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/Arrangement"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations20.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Maps 21 through 24 each bind cbe, bo4, bo and wbi for the legalAddress addressComponents
        // expressions with matching numbers.
        namespaceDeclarations21 = new HashMap<>();
        try {
            namespaceDeclarations21.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations21.put("bo4",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/Arrangement"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations21.put("bo",new URI("http://www.ibm.com/industries/financialservices"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations21.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        namespaceDeclarations22 = new HashMap<>();
        try {
            namespaceDeclarations22.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations22.put("bo4",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/Arrangement"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations22.put("bo",new URI("http://www.ibm.com/industries/financialservices"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations22.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        namespaceDeclarations23 = new HashMap<>();
        try {
            namespaceDeclarations23.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations23.put("bo4",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/Arrangement"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations23.put("bo",new URI("http://www.ibm.com/industries/financialservices"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations23.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        namespaceDeclarations24 = new HashMap<>();
        try {
            namespaceDeclarations24.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations24.put("bo4",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/Arrangement"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations24.put("bo",new URI("http://www.ibm.com/industries/financialservices"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations24.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 25 holds only cbe. Expression 25 reaches cbe:extendedDataElements and cbe:values
        // without any wbi step.
        namespaceDeclarations25 = new HashMap<>();
        try {
            namespaceDeclarations25.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        // Map 26 is the only one binding bo7, which expression 26 needs for bo7:customerId under
        // bo4:customer. It has no bo entry because that path uses no bo step.
        namespaceDeclarations26 = new HashMap<>();
        try {
            namespaceDeclarations26.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations26.put("bo4",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/Arrangement"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations26.put("bo7",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/banking/schema/ifw/81/extn/schema/InvolvedParty"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations26.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 27 binds bo4 and bo for expression 27's bo:customerName/bo:lastName path.
        namespaceDeclarations27 = new HashMap<>();
        try {
            namespaceDeclarations27.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations27.put("bo4",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/Arrangement"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations27.put("bo",new URI("http://www.ibm.com/industries/financialservices"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations27.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 28 returns to the bpc, cbe and wbi set, for expression 28's bpc:principal step.
        namespaceDeclarations28 = new HashMap<>();
        try {
            namespaceDeclarations28.put("bpc",new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations28.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations28.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 29 is the only one binding bo8. Expression 29 reads bo8:message inside
        // bo:communicationContent and uses no bo4 step.
        namespaceDeclarations29 = new HashMap<>();
        try {
            namespaceDeclarations29.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations29.put("bo8",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/banking/schema/ifw/81/extn/schema/Communication"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations29.put("bo",new URI("http://www.ibm.com/industries/financialservices"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations29.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Maps 30 and 31 bind bo4 without bo, because expressions 30 and 31 stop at bo4:startDate
        // and bo4:accountNumber.
        namespaceDeclarations30 = new HashMap<>();
        try {
            namespaceDeclarations30.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations30.put("bo4",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/Arrangement"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations30.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        namespaceDeclarations31 = new HashMap<>();
        try {
            namespaceDeclarations31.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations31.put("bo4",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/Arrangement"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations31.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Maps 32 and 33 bind bo4 and bo for the addressComponents type paths at positions 4 and
        // 2.
        namespaceDeclarations32 = new HashMap<>();
        try {
            namespaceDeclarations32.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations32.put("bo4",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/Arrangement"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations32.put("bo",new URI("http://www.ibm.com/industries/financialservices"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations32.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        namespaceDeclarations33 = new HashMap<>();
        try {
            namespaceDeclarations33.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations33.put("bo4",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/Arrangement"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations33.put("bo",new URI("http://www.ibm.com/industries/financialservices"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations33.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
        // Map 34 binds bo4 and bo for the bo:customerName/bo:firstName path built in the second
        // static block.
        namespaceDeclarations34 = new HashMap<>();
        try {
            namespaceDeclarations34.put("cbe",new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations34.put("bo4",new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/Arrangement"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations34.put("bo",new URI("http://www.ibm.com/industries/financialservices"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations34.put("wbi",new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }
    /**
     * This initializer runs after the static block above, so map 1 has already been filled when it
     * is read. Every context gets the same model identifier string as its third argument. The [1]
     * predicate limits expressions 1 to 3 and 25 to the first cbe:CommonBaseEvent under the root.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext1 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", new NamespaceContextImpl(namespaceDeclarations1), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    /**
     * Expression 2 reads the extensionName attribute of the first event, using map 2, which holds
     * only cbe.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext2 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", new NamespaceContextImpl(namespaceDeclarations2), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    /**
     * Expression 3 reads the creationTime attribute of the first event.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext3 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", new NamespaceContextImpl(namespaceDeclarations3), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    /**
     * Unlike 1 to 3, expressions 4 to 24 and 26 to 34 have no [1] predicate on
     * cbe:CommonBaseEvent, so their paths select matching nodes in every event under the root.
     * Text nodes are selected with text() rather than the element itself.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext4 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", new NamespaceContextImpl(namespaceDeclarations4), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    /**
     * Expression 5 reads from wbi:eventHeaderData rather than wbi:eventPointData.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext5 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations5), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    /**
     * Expressions 6 and 7 read the two counters under wbi:eventPointData, each through its own
     * map.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext6 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", new NamespaceContextImpl(namespaceDeclarations6), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext7 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", new NamespaceContextImpl(namespaceDeclarations7), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext8 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations8), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext9 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations9), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    /**
     * Expression 10 reads bpc:migrateToValidFrom, alongside expression 8's
     * bpc:processTemplateValidFrom.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext10 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations10), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    /**
     * Expression 11 has the same path text as expression 9. It is still a distinct context object
     * with its own map, and both are added to both lists.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext11 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations11), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    /**
     * Expression 12 is the first to read wbi:eventNature. Expression 19 repeats this path with a
     * map that lacks bpc.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext12 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations12), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext13 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", new NamespaceContextImpl(namespaceDeclarations13), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext14 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:legalAddress/bo:addressComponents[3]/bo:value/text()", new NamespaceContextImpl(namespaceDeclarations14), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    /**
     * Expression 15 stops one level below the content value, at bo4:applicationNumber.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext15 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:applicationNumber/text()", new NamespaceContextImpl(namespaceDeclarations15), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    /**
     * Expression 16 selects the value of the first addressComponents element, where [1] means the
     * first position.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext16 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:legalAddress/bo:addressComponents[1]/bo:value/text()", new NamespaceContextImpl(namespaceDeclarations16), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    /**
     * Expression 17 reads the wbi:WBISESSION_ID header field. Expression 25 reads a value with the
     * same name from cbe:extendedDataElements.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext17 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", new NamespaceContextImpl(namespaceDeclarations17), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext18 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:accountType/text()", new NamespaceContextImpl(namespaceDeclarations18), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext19 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations19), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    /**
     * Expression 20 reads bo4:lifecycleStatus from the 'output' content.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext20 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:lifecycleStatus/text()", new NamespaceContextImpl(namespaceDeclarations20), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    /**
     * Expressions 21, 23, 32 and 33 read the bo:type of addressComponents 3, 1, 4 and 2.
     * Expressions 14, 16, 22 and 24 read the bo:value at the same positions.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext21 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:legalAddress/bo:addressComponents[3]/bo:type/text()", new NamespaceContextImpl(namespaceDeclarations21), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext22 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:legalAddress/bo:addressComponents[4]/bo:value/text()", new NamespaceContextImpl(namespaceDeclarations22), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext23 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:legalAddress/bo:addressComponents[1]/bo:type/text()", new NamespaceContextImpl(namespaceDeclarations23), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext24 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:legalAddress/bo:addressComponents[2]/bo:value/text()", new NamespaceContextImpl(namespaceDeclarations24), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext25 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBISESSION_ID']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations25), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    /**
     * Expression 26 mixes bo4 and bo7 steps; map 26 binds both.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext26 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo7:customerId/text()", new NamespaceContextImpl(namespaceDeclarations26), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext27 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:customerName/bo:lastName/text()", new NamespaceContextImpl(namespaceDeclarations27), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext28 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:principal/text()", new NamespaceContextImpl(namespaceDeclarations28), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    /**
     * This is the only expression that selects the content named 'communication' instead of
     * 'output'. It takes the bo8:message of the first bo:communicationContent.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext29 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='communication']/wbi:value/bo:communicationContent[1]/bo8:message/text()", new NamespaceContextImpl(namespaceDeclarations29), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    /**
     * Expressions 30 and 31 read bo4:startDate and bo4:accountNumber directly under the 'output'
     * content value.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext30 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:startDate/text()", new NamespaceContextImpl(namespaceDeclarations30), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext31 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:accountNumber/text()", new NamespaceContextImpl(namespaceDeclarations31), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext32 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:legalAddress/bo:addressComponents[4]/bo:type/text()", new NamespaceContextImpl(namespaceDeclarations32), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext33 = new
    XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:legalAddress/bo:addressComponents[2]/bo:type/text()", new NamespaceContextImpl(namespaceDeclarations33), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
    /**
     * These fields stay null until the static block below assigns them. Each remains null if its
     * XPathCompiler constructor throws, because the catch only logs.
     */
    private static XPathCompiler xpathCompiler1;
    private static XPathCompiler xpathCompiler2;
    static {
        // Context 34 is created at the start of this block, after map 34 was filled in the earlier
        // block. It must precede the list building, which adds it last to list 2.
        xpathAndNamespaceContext34 = new
        XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo:customerName/bo:firstName/text()", new NamespaceContextImpl(namespaceDeclarations34), "NewAccountOpeningMM 2010-03-24T20:18:24Z");
        // List 1 receives 16 contexts: 1 to 13, 17, 19 and 25. None of its paths contains a
        // bo-prefixed step.
        List<XPathAndNamespaceContext> xpathsCompiled1 = new ArrayList<XPathAndNamespaceContext>();
        // List 2 receives all 34 contexts, 1 to 34 in numeric order. Every context in list 1 is
        // also in list 2.
        List<XPathAndNamespaceContext> xpathsCompiled2 = new ArrayList<XPathAndNamespaceContext>();
        // The two lists are separate objects, so interleaving the adds does not mix them. Each
        // list still gets its contexts in ascending number order, because every index is added to
        // list 2 before the next index is reached.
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
        xpathsCompiled2.add( xpathAndNamespaceContext7 );
        xpathsCompiled1.add( xpathAndNamespaceContext7 );
        xpathsCompiled2.add( xpathAndNamespaceContext8 );
        xpathsCompiled1.add( xpathAndNamespaceContext8 );
        xpathsCompiled2.add( xpathAndNamespaceContext9 );
        xpathsCompiled1.add( xpathAndNamespaceContext9 );
        xpathsCompiled2.add( xpathAndNamespaceContext10 );
        xpathsCompiled1.add( xpathAndNamespaceContext10 );
        xpathsCompiled2.add( xpathAndNamespaceContext11 );
        xpathsCompiled1.add( xpathAndNamespaceContext11 );
        xpathsCompiled2.add( xpathAndNamespaceContext12 );
        xpathsCompiled1.add( xpathAndNamespaceContext12 );
        xpathsCompiled2.add( xpathAndNamespaceContext13 );
        xpathsCompiled1.add( xpathAndNamespaceContext13 );
        // Contexts 14, 15 and 16 go only to list 2, because list 1 skips every bo-prefixed
        // expression.
        xpathsCompiled2.add( xpathAndNamespaceContext14 );
        xpathsCompiled2.add( xpathAndNamespaceContext15 );
        xpathsCompiled2.add( xpathAndNamespaceContext16 );
        // Context 17 returns to both lists; it reads only header data through cbe and wbi steps.
        xpathsCompiled2.add( xpathAndNamespaceContext17 );
        xpathsCompiled1.add( xpathAndNamespaceContext17 );
        // From here on, only 19 and 25 are added to list 1 as well; all other indices reach list 2
        // only.
        xpathsCompiled2.add( xpathAndNamespaceContext18 );
        xpathsCompiled2.add( xpathAndNamespaceContext19 );
        xpathsCompiled1.add( xpathAndNamespaceContext19 );
        xpathsCompiled2.add( xpathAndNamespaceContext20 );
        xpathsCompiled2.add( xpathAndNamespaceContext21 );
        xpathsCompiled2.add( xpathAndNamespaceContext22 );
        xpathsCompiled2.add( xpathAndNamespaceContext23 );
        xpathsCompiled2.add( xpathAndNamespaceContext24 );
        xpathsCompiled2.add( xpathAndNamespaceContext25 );
        xpathsCompiled1.add( xpathAndNamespaceContext25 );
        xpathsCompiled2.add( xpathAndNamespaceContext26 );
        xpathsCompiled2.add( xpathAndNamespaceContext27 );
        // Context 28 uses only bpc, cbe and wbi steps, yet it is added only to list 2.
        xpathsCompiled2.add( xpathAndNamespaceContext28 );
        xpathsCompiled2.add( xpathAndNamespaceContext29 );
        xpathsCompiled2.add( xpathAndNamespaceContext30 );
        xpathsCompiled2.add( xpathAndNamespaceContext31 );
        xpathsCompiled2.add( xpathAndNamespaceContext32 );
        xpathsCompiled2.add( xpathAndNamespaceContext33 );
        // Context 34, created at the top of this block, is the last entry of list 2, so that list
        // ends at 34 entries.
        xpathsCompiled2.add( xpathAndNamespaceContext34 );
        // Any exception from the constructor is caught here. The class still finishes loading, and
        // xpathCompiler1 stays null.
        try {
            ModeratorEventFilter.xpathCompiler1 = new XPathCompiler( xpathsCompiled1 );
        } catch(Exception e) {
            // The loop builds one string for the log: each context's toString followed by "; ".
            // For two entries rendered as "A" and "B", the result is "A; B; ".
            String allPaths = "";
            for( XPathAndNamespaceContext xpathAndNC : xpathsCompiled1 ) {
                allPaths += xpathAndNC.toString() + "; ";
            }
            // This strips the final two characters, so "A; B; " becomes "A; B". List 1 always
            // holds 16 entries here, so the trailing "; " is present to remove.
            allPaths = allPaths.substring(0, allPaths.length()-2);
            // The SEVERE guard skips the logp call and its message concatenation when that level
            // is disabled. The joined path string above is built either way.
            if( LOGGER.isLoggable(WsLevel.SEVERE) )
                LOGGER.logp(WsLevel.SEVERE,
                    "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.moderator.ModeratorEventFilter",
                    "static initializer", "Error compiling XPaths " + allPaths + ": " +
                    e.getLocalizedMessage());
        }
        // The second compiler is built in its own try, so a failure on list 1 does not stop this
        // attempt, and the reverse also holds.
        try {
            ModeratorEventFilter.xpathCompiler2 = new XPathCompiler( xpathsCompiled2 );
        } catch(Exception e) {
            // The joined string covers all 34 contexts of list 2 in the same "; "-separated form,
            // so this log entry can be long.
            String allPaths = "";
            for( XPathAndNamespaceContext xpathAndNC : xpathsCompiled2 ) {
                allPaths += xpathAndNC.toString() + "; ";
            }
            // List 2 is never empty here, so removing the last two characters always drops the
            // trailing "; " left by the loop.
            allPaths = allPaths.substring(0, allPaths.length()-2);
            // The message uses the same method label, "static initializer", as the first failure,
            // so the list of paths in the message is what tells the two failures apart.
            if( LOGGER.isLoggable(WsLevel.SEVERE) )
                LOGGER.logp(WsLevel.SEVERE,
                    "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.moderator.ModeratorEventFilter",
                    "static initializer", "Error compiling XPaths " + allPaths + ": " +
                    e.getLocalizedMessage());
        }
    }

}
