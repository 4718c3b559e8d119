/*
 * Holds a fixed catalogue of 38 XPath expressions over the event document, and compiles them once,
 * when the class loads, into two shared compilers. Each expression gets its own prefix-to-URI map,
 * built in a static block. That map is wrapped in a NamespaceContextImpl and paired with the path
 * string in an XPathAndNamespaceContext. Java runs static initializers in textual order, so the
 * maps are filled first, then the path objects are built, and last the two compiler lists are
 * assembled and compiled. All state is static and is set during class initialization; a compiler
 * whose construction fails stays null and the failure is logged at SEVERE.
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
 * Adds only static data to the superclass it extends: the namespace maps, the path objects and the
 * two compiler fields. No instance state or methods are declared here.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /** The logger for this class. */
    private final static Logger LOGGER = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.moderator.ModeratorEventFilter", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /** Cache of compiled XPaths. */
    private static XPathCompiler xpathCompiler1 = null;
    /**
     * Built from all 38 paths, while xpathCompiler1 is built from a subset of 20. Both start as
     * null and are assigned once in the last static block. If the XPathCompiler constructor
     * throws, the field keeps null.
     */
    private static XPathCompiler xpathCompiler2 = null;
    
    /* Static definition of namespaces and XPaths. */                        
     
    /* Namespace definitions. */  
    
    public final static Map<String,URI> namespaceDeclarations1 = new HashMap<String,URI>();                    
    static {
        // Every put in these blocks has its own try, so a URI that fails to parse drops only that
        // one prefix from the map. The other prefixes in the same map are still added, and class
        // loading carries on.
        try {            
            // Binds "cbe", the prefix on the root steps of every path in this class. This map has
            // only that one entry and is used by path 1.
            namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Has the same single entry as map 1, but it is a separate HashMap object. Each path is built
     * with its own map, even where the contents match.
     */
    public final static Map<String,URI> namespaceDeclarations2 = new HashMap<String,URI>();                    
    static {
        try {            
            // Used by path 2, whose steps and attribute use only the "cbe" prefix.
            namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Single-prefix map for path 3, which reads an attribute of the first event element.
     */
    public final static Map<String,URI> namespaceDeclarations3 = new HashMap<String,URI>();                    
    static {
        try {            
            // Path 3 uses only "cbe", so one binding is enough for it.
            namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * First map with three prefixes: "bpc", "cbe" and "wbi". Path 4 uses all three, since it ends
     * in a bpc element under wbi event-point data.
     */
    public final static Map<String,URI> namespaceDeclarations4 = new HashMap<String,URI>();                    
    static {
        // If this put fails, path 4 has no binding for "bpc". The other two puts below still run,
        // because each sits in its own try.
        try {            
            namespaceDeclarations4.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {
            // Ignore
        }            
        // Separate try, so this binding is added even if the "bpc" put above failed.
        try {            
            namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        // The "wbi" binding is needed by the event, eventPointData and eventHeaderData steps in
        // paths 4 to 11.
        try {            
            namespaceDeclarations4.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Same three prefixes as map 4. Path 5 only uses "cbe" and "wbi", so the "bpc" entry here is
     * present but that path does not refer to it.
     */
    public final static Map<String,URI> namespaceDeclarations5 = new HashMap<String,URI>();                    
    static {
        try {            
            // Guarded in the same way as the other puts; a failure only leaves "bpc" out of map 5.
            namespaceDeclarations5.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations5.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 6, which reads a bpc counter element under eventPointData and so needs all
     * three prefixes.
     */
    public final static Map<String,URI> namespaceDeclarations6 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations6.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations6.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations6.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 7, with the same three bindings as maps 4 to 6.
     */
    public final static Map<String,URI> namespaceDeclarations7 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations7.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations7.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations7.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 8. All three prefixes are used by its bpc leaf under wbi event-point data.
     */
    public final static Map<String,URI> namespaceDeclarations8 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations8.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations8.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations8.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 9, whose path text is identical to path 11's. The two paths still get separate
     * maps.
     */
    public final static Map<String,URI> namespaceDeclarations9 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations9.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations9.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations9.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 10, which also ends in a bpc element under wbi:eventPointData.
     */
    public final static Map<String,URI> namespaceDeclarations10 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations10.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations10.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations10.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 11, matching map 9 entry for entry.
     */
    public final static Map<String,URI> namespaceDeclarations11 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations11.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations11.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations11.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 12, which goes into the content element named PmtInf. That is why it binds
     * "bo3" next to "cbe" and "wbi", and it has no "bpc" entry.
     */
    public final static Map<String,URI> namespaceDeclarations12 = new HashMap<String,URI>();                    
    static {
        try {            
            // Root steps use "cbe", as in every other map.
            namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            // Binds "bo3" to an ISO 20022 namespace URN. Every step below wbi:value in the PmtInf
            // and GrpHdr paths is prefixed with "bo3".
            namespaceDeclarations12.put("bo3", new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            // The "wbi" binding covers event, applicationData, content, value and the @wbi:name
            // attribute used in the content predicate.
            namespaceDeclarations12.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Same three bindings as map 12. Path 13 reads a creditor account identifier from the first
     * CdtTrfTxInf under PmtInf.
     */
    public final static Map<String,URI> namespaceDeclarations13 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations13.put("bo3", new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations13.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 14, which leaves the wbi event wrapper and goes straight into a
     * DynamicSelection element under the event. It therefore binds the hyphenated
     * "dynamic-selection-event" prefix and "common" rather than "wbi".
     */
    public final static Map<String,URI> namespaceDeclarations14 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            // The prefix contains hyphens, which an XPath name prefix allows, so it can be used
            // exactly as written in the path strings.
            namespaceDeclarations14.put("dynamic-selection-event", new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/dynamic-selection-event"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            // Path 14 needs "common" for its last step, portType.
            namespaceDeclarations14.put("common", new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/common-event"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Path 15 only steps through dynamic-selection-event elements and never uses "common", so this
     * map binds just two prefixes.
     */
    public final static Map<String,URI> namespaceDeclarations15 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations15.put("dynamic-selection-event", new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/dynamic-selection-event"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 16, which reads a bpc element under wbi event-point data and so needs all three
     * prefixes.
     */
    public final static Map<String,URI> namespaceDeclarations16 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations16.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations16.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Path 17 reads a header field under wbi:eventHeaderData and uses no "bpc" step, so two
     * bindings are enough.
     */
    public final static Map<String,URI> namespaceDeclarations17 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations17.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 18, another PmtInf path, with the "bo3" binding its steps require.
     */
    public final static Map<String,URI> namespaceDeclarations18 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations18.put("bo3", new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations18.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Single "cbe" binding for path 19. That path reads an extendedDataElements child of the first
     * event and uses no other prefix.
     */
    public final static Map<String,URI> namespaceDeclarations19 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 20, which reads the creditor postal country from the first CdtTrfTxInf under
     * PmtInf.
     */
    public final static Map<String,URI> namespaceDeclarations20 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations20.put("bo3", new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations20.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 21. Its path reads the debtor account from directly under the PmtInf value,
     * with no CdtTrfTxInf step.
     */
    public final static Map<String,URI> namespaceDeclarations21 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations21.put("bo3", new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations21.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Carries "bpc" as well, though path 22 uses only "cbe" and "wbi". Path 24 has the same path
     * text but is built with map 24, which has no "bpc" entry.
     */
    public final static Map<String,URI> namespaceDeclarations22 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations22.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations22.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations22.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 23, which reads a parent identifier from wbi:eventHeaderData.
     */
    public final static Map<String,URI> namespaceDeclarations23 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations23.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations23.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Same two bindings as maps 17 and 23. Its path text is identical to path 22's.
     */
    public final static Map<String,URI> namespaceDeclarations24 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations24.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations24.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 25, which reads the debtor agent BIC from the PmtInf value.
     */
    public final static Map<String,URI> namespaceDeclarations25 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations25.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations25.put("bo3", new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations25.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Besides "cbe" and "wbi", this map puts an entry under the empty-string prefix. Path 26 has
     * steps with no prefix at all (PaymentAmount), which is where it differs from the bo3-prefixed
     * paths.
     */
    public final static Map<String,URI> namespaceDeclarations26 = new HashMap<String,URI>();                    
    static {
        try {            
            // Guarded by its own try like every other put in these blocks, so the "cbe" and "wbi"
            // puts below run whatever happens here.
            namespaceDeclarations26.put("", new URI(""));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations26.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations26.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Same three entries as map 26, for path 27. That path reads the unprefixed VendorName step
     * under the VendorPaymentRequest content.
     */
    public final static Map<String,URI> namespaceDeclarations27 = new HashMap<String,URI>();                    
    static {
        try {            
            // Added first, like in map 26; the order of puts does not matter to the map, since
            // each key is distinct.
            namespaceDeclarations27.put("", new URI(""));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations27.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations27.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 28, which reads from the content named TxInfAndSts. It binds "bo4" instead of
     * "bo3".
     */
    public final static Map<String,URI> namespaceDeclarations28 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations28.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            // "bo4" is bound to a different ISO 20022 URN from "bo3". Paths 28 and 38 use this
            // prefix for their leaf steps.
            namespaceDeclarations28.put("bo4", new URI("urn:iso:std:iso:20022:tech:xsd:pain.002.001.02"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations28.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 29, which reads a session identifier from DynamicSelection. Like path 15, it
     * needs no "common" prefix.
     */
    public final static Map<String,URI> namespaceDeclarations29 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations29.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations29.put("dynamic-selection-event", new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/dynamic-selection-event"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Single "cbe" binding for path 30, which reads the extendedDataElements entry named
     * WBI_SESSION_ID.
     */
    public final static Map<String,URI> namespaceDeclarations30 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations30.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Three bindings for path 31, whose last step, invocationContextId, is in the "common" prefix
     * under ContextSummary.
     */
    public final static Map<String,URI> namespaceDeclarations31 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations31.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations31.put("dynamic-selection-event", new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/dynamic-selection-event"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations31.put("common", new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/common-event"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Four entries: the empty prefix plus "cbe", "bo3" and "wbi". Every step in path 32 carries a
     * prefix, so the empty-prefix entry is present but path 32 does not use it.
     */
    public final static Map<String,URI> namespaceDeclarations32 = new HashMap<String,URI>();                    
    static {
        try {            
            // Separate try, so a failure here leaves the three named prefixes in map 32.
            namespaceDeclarations32.put("", new URI(""));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations32.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            // Path 32 needs "bo3" for the CdtTrfTxInf, Amt and InstdAmt steps.
            namespaceDeclarations32.put("bo3", new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations32.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    public final static Map<String,URI> namespaceDeclarations33 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations33.put("", new URI(""));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations33.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            // Path 33 uses "bo3" for every element step under the PmtInf value.
            namespaceDeclarations33.put("bo3", new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations33.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 34, which reads from the content named GrpHdr, not PmtInf. It is still
     * bo3-prefixed.
     */
    public final static Map<String,URI> namespaceDeclarations34 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations34.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations34.put("bo3", new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations34.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Single "cbe" binding for path 35, another extendedDataElements lookup on the first event.
     */
    public final static Map<String,URI> namespaceDeclarations35 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations35.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Empty-prefix map for path 36. Its last two steps, value and ApprovalStatus, differ in that
     * ApprovalStatus has no prefix.
     */
    public final static Map<String,URI> namespaceDeclarations36 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations36.put("", new URI(""));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations36.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations36.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 37, which needs "common" for its component step under ComponentInfo.
     */
    public final static Map<String,URI> namespaceDeclarations37 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations37.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations37.put("dynamic-selection-event", new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/dynamic-selection-event"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations37.put("common", new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/common-event"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /**
     * Map for path 38. It uses "bo4" for the GrpSts leaf under the content named
     * OrgnlGrpInfAndSts.
     */
    public final static Map<String,URI> namespaceDeclarations38 = new HashMap<String,URI>();                    
    static {
        try {            
            namespaceDeclarations38.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations38.put("bo4", new URI("urn:iso:std:iso:20022:tech:xsd:pain.002.001.02"));
        }
        catch (Exception e) {
            // Ignore
        }            
        try {            
            namespaceDeclarations38.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {
            // Ignore
        }            
    }
    
    /* XPath definitions. */
    
    public final static XPathAndNamespaceContext xpathAndNamespaceContext1 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", new NamespaceContextImpl(namespaceDeclarations1), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * These field initializers run after all the map blocks above, because static initializers
     * execute in textual order. Each NamespaceContextImpl therefore receives a map that has
     * already been filled. Moving these declarations above the map blocks would hand over the maps
     * while they are still empty. Path 2 reads the extensionName attribute of the first event
     * only, because of the [1] predicate.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext2 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", new NamespaceContextImpl(namespaceDeclarations2), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * Reads creationTime from the first event element. The other paths that leave out [1] on
     * CommonBaseEvent match that step in every event element under the root.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext3 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", new NamespaceContextImpl(namespaceDeclarations3), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * No [1] on CommonBaseEvent, so for a document with several event elements this path can match
     * a BPCEventCode text node in each of them.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext4 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", new NamespaceContextImpl(namespaceDeclarations4), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * Reads from eventHeaderData rather than eventPointData; map 5 supplies "cbe" and "wbi" for
     * it.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext5 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", new NamespaceContextImpl(namespaceDeclarations5), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * One of two counter paths, with path 7. Both end in text() and both sit under
     * wbi:eventPointData.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext6 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", new NamespaceContextImpl(namespaceDeclarations6), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext7 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", new NamespaceContextImpl(namespaceDeclarations7), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * Paths 8 and 10 read two different bpc elements under the same eventPointData parent.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext8 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations8), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext9 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations9), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext10 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", new NamespaceContextImpl(namespaceDeclarations10), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * The path text is character for character the same as path 9. It is still a distinct object
     * and appears in both compiler lists, so the text is present twice in each.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext11 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", new NamespaceContextImpl(namespaceDeclarations11), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * Selects the content element whose wbi:name attribute equals 'PmtInf', then only the first
     * CdtTrfTxInf under its value. From there it walks PmtId to InstrId.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext12 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:PmtId/bo3:InstrId/text()", new NamespaceContextImpl(namespaceDeclarations12), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * Walks CdtrAcct, Id, PrtryAcct and then a second Id step, all bo3-prefixed, under the first
     * CdtTrfTxInf.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext13 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:CdtrAcct/bo3:Id/bo3:PrtryAcct/bo3:Id/text()", new NamespaceContextImpl(namespaceDeclarations13), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * Steps from the event straight into DynamicSelection, with no wbi:event wrapper, and ends
     * with the "common"-prefixed portType.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext14 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:ComponentInfo/common:portType/text()", new NamespaceContextImpl(namespaceDeclarations14), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * Reads the address under SelectedEndpoint; every step past the root uses the
     * dynamic-selection-event prefix.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext15 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:SelectedEndpoint/dynamic-selection-event:address/text()", new NamespaceContextImpl(namespaceDeclarations15), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext16 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", new NamespaceContextImpl(namespaceDeclarations16), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * Header-data path, like paths 5 and 23, reading a session identifier element.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext17 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", new NamespaceContextImpl(namespaceDeclarations17), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * Reads the creditor agent BIC through CdtrAgt and FinInstnId, under the first CdtTrfTxInf.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext18 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:CdtrAgt/bo3:FinInstnId/bo3:BIC/text()", new NamespaceContextImpl(namespaceDeclarations18), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * Selects the extendedDataElements child of the first event whose name attribute is
     * 'ServiceName', then the text of its values child.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext19 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ServiceName']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations19), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext20 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:Cdtr/bo3:PstlAdr/bo3:Ctry/text()", new NamespaceContextImpl(namespaceDeclarations20), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * Unlike paths 12, 13, 18 and 20, this path has no CdtTrfTxInf step. It reads the debtor
     * account directly under the PmtInf value.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext21 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:DbtrAcct/bo3:Id/bo3:PrtryAcct/bo3:Id/text()", new NamespaceContextImpl(namespaceDeclarations21), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * Same path text as path 24. The two differ only in their maps, this one also carrying "bpc".
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext22 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations22), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    public final static XPathAndNamespaceContext xpathAndNamespaceContext23 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", new NamespaceContextImpl(namespaceDeclarations23), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * Duplicate of path 22's text, built with map 24.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext24 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", new NamespaceContextImpl(namespaceDeclarations24), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * Reads the debtor agent BIC through DbtrAgt, also directly under the PmtInf value.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext25 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:DbtrAgt/bo3:FinInstnId/bo3:BIC/text()", new NamespaceContextImpl(namespaceDeclarations25), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * The content predicate is prefixed, but value's child PaymentAmount has no prefix; map 26 is
     * the one with the empty-prefix entry.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext26 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='VendorPaymentRequest']/wbi:value/PaymentAmount/text()", new NamespaceContextImpl(namespaceDeclarations26), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * Same shape as path 26, ending in the unprefixed VendorName.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext27 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='VendorPaymentRequest']/wbi:value/VendorName/text()", new NamespaceContextImpl(namespaceDeclarations27), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * Reads the TxSts leaf under the content named TxInfAndSts, using the "bo4" prefix.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext28 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='TxInfAndSts']/wbi:value/bo4:TxSts/text()", new NamespaceContextImpl(namespaceDeclarations28), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    /**
     * Reads a session identifier from DynamicSelection, next to path 17, which reads one from
     * wbi:eventHeaderData.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext29 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:wbiSessionId/text()", new NamespaceContextImpl(namespaceDeclarations29), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    
    static {
        // Paths 30 to 38 are assigned in this static block, not by field initializers. It still
        // runs after the map blocks and the field initializers above it, and before the compiler
        // block below, which reads these fields.
        xpathAndNamespaceContext30 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations30), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
        // Goes through ContextSummary and ends in the "common"-prefixed invocationContextId, so it
        // needs all three bindings of map 31.
        xpathAndNamespaceContext31 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:ContextSummary/common:invocationContextId/text()", new NamespaceContextImpl(namespaceDeclarations31), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
        // Reads the text of InstdAmt under the first CdtTrfTxInf; path 33 reads the Ccy attribute
        // of the same element.
        xpathAndNamespaceContext32 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:Amt/bo3:InstdAmt/text()", new NamespaceContextImpl(namespaceDeclarations32), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
        // Ends in the attribute @Ccy, not text(), so it selects an attribute node of InstdAmt.
        xpathAndNamespaceContext33 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:Amt/bo3:InstdAmt/@Ccy", new NamespaceContextImpl(namespaceDeclarations33), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
        // Reads CreDtTm from the content named GrpHdr, the only path here that uses that content
        // name.
        xpathAndNamespaceContext34 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='GrpHdr']/wbi:value/bo3:CreDtTm/text()", new NamespaceContextImpl(namespaceDeclarations34), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
        // Same extendedDataElements lookup as paths 19 and 30, this time for the entry named
        // 'ServiceEndpoint'.
        xpathAndNamespaceContext35 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='ServiceEndpoint']/cbe:values/text()", new NamespaceContextImpl(namespaceDeclarations35), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
        // Selects the content named approvePaymentAmountResponse and its unprefixed ApprovalStatus
        // child.
        xpathAndNamespaceContext36 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='approvePaymentAmountResponse']/wbi:value/ApprovalStatus/text()", new NamespaceContextImpl(namespaceDeclarations36), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
        // Sibling of path 14 under ComponentInfo, reading component instead of portType.
        xpathAndNamespaceContext37 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:ComponentInfo/common:component/text()", new NamespaceContextImpl(namespaceDeclarations37), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
        // Reads GrpSts under the content named OrgnlGrpInfAndSts; map 38 binds "bo4" for it.
        xpathAndNamespaceContext38 = new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='OrgnlGrpInfAndSts']/wbi:value/bo4:GrpSts/text()", new NamespaceContextImpl(namespaceDeclarations38), "CorporatePaymentsMM 2009-06-30T14:57:01Z");
    }
    
    static {
        // Two sets of XPaths are precompiled during class loading.
        List<XPathAndNamespaceContext> xpathsCompiled1 = new ArrayList<XPathAndNamespaceContext>();
        // The second list receives all 38 paths in ascending order, 1 through 38. The first
        // receives only 20: paths 1 to 11, 16, 17, 19, 22, 23, 24, 30, 31 and 37. Every path into
        // wbi:applicationData content is left out of the first list.
        List<XPathAndNamespaceContext> xpathsCompiled2 = new ArrayList<XPathAndNamespaceContext>();
        
        // For each index, the path is added to list 2 first and then, if it is selected, to list
        // 1. Both lists therefore stay in ascending index order. A new path must be added to each
        // list it should be compiled into.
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
        // Paths 12 to 15 go only into list 2.
        xpathsCompiled2.add(xpathAndNamespaceContext12);
        xpathsCompiled2.add(xpathAndNamespaceContext13);
        xpathsCompiled2.add(xpathAndNamespaceContext14);
        xpathsCompiled2.add(xpathAndNamespaceContext15);
        xpathsCompiled2.add(xpathAndNamespaceContext16);
        // Path 16 is the first entry after path 11 to be placed in both lists.
        xpathsCompiled1.add(xpathAndNamespaceContext16);
        xpathsCompiled2.add(xpathAndNamespaceContext17);
        xpathsCompiled1.add(xpathAndNamespaceContext17);
        xpathsCompiled2.add(xpathAndNamespaceContext18);
        // Path 19 goes into both lists, while path 18, just above, is in list 2 only.
        xpathsCompiled2.add(xpathAndNamespaceContext19);
        xpathsCompiled1.add(xpathAndNamespaceContext19);
        // Paths 20 and 21, both PmtInf reads, are added to list 2 only.
        xpathsCompiled2.add(xpathAndNamespaceContext20);
        xpathsCompiled2.add(xpathAndNamespaceContext21);
        // Paths 22 and 24 share the same path text and both go into both lists, so each compiled
        // set holds that text twice.
        xpathsCompiled2.add(xpathAndNamespaceContext22);
        xpathsCompiled1.add(xpathAndNamespaceContext22);
        xpathsCompiled2.add(xpathAndNamespaceContext23);
        xpathsCompiled1.add(xpathAndNamespaceContext23);
        xpathsCompiled2.add(xpathAndNamespaceContext24);
        xpathsCompiled1.add(xpathAndNamespaceContext24);
        xpathsCompiled2.add(xpathAndNamespaceContext25);
        // Paths 25 to 29 are added to list 2 only.
        xpathsCompiled2.add(xpathAndNamespaceContext26);
        xpathsCompiled2.add(xpathAndNamespaceContext27);
        xpathsCompiled2.add(xpathAndNamespaceContext28);
        xpathsCompiled2.add(xpathAndNamespaceContext29);
        // Paths 30 and 31 are placed in both lists.
        xpathsCompiled2.add(xpathAndNamespaceContext30);
        xpathsCompiled1.add(xpathAndNamespaceContext30);
        xpathsCompiled2.add(xpathAndNamespaceContext31);
        xpathsCompiled1.add(xpathAndNamespaceContext31);
        // Paths 32 to 36 go into list 2 only.
        xpathsCompiled2.add(xpathAndNamespaceContext32);
        xpathsCompiled2.add(xpathAndNamespaceContext33);
        xpathsCompiled2.add(xpathAndNamespaceContext34);
        xpathsCompiled2.add(xpathAndNamespaceContext35);
        xpathsCompiled2.add(xpathAndNamespaceContext36);
        xpathsCompiled2.add(xpathAndNamespaceContext37);
        // Path 37 is the last entry of list 1, bringing it to 20 entries. Path 38, below, is list
        // 2's 38th.
        xpathsCompiled1.add(xpathAndNamespaceContext37);
        xpathsCompiled2.add(xpathAndNamespaceContext38);
        
        // Compiled in its own try, so a failure here does not stop the attempt on list 2 below.
        // xpathCompiler1 then simply stays null.
        try {
            xpathCompiler1 = new XPathCompiler(xpathsCompiled1);
        }
        catch (Exception e) {
            // Only runs after a failure. It joins every path in the list into one string for the
            // log message.
            String allPaths = "";
            for (XPathAndNamespaceContext xpathAndNC: xpathsCompiled1) {
                // Appends each path's toString() followed by "; ", so the string ends with a spare
                // separator.
                allPaths += xpathAndNC.toString() + "; ";
            }
            // Cuts off the last two characters, the trailing "; ". For example, two paths "a" and
            // "b" give "a; b; " of length 6, and substring(0, 4) leaves "a; b". List 1 is never
            // empty here, so the length is at least 2 when this runs.
            allPaths = allPaths.substring(0, allPaths.length() - 2);
            // The string is built whether or not SEVERE is enabled; this check only skips the
            // final concatenation and the logp call.
            if (LOGGER.isLoggable(WsLevel.SEVERE)) {
                // Logs with an explicit source class name and the method name "static
                // initializer". The message holds the joined paths and the exception's localized
                // message, but not the stack trace.
                LOGGER.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.moderator.ModeratorEventFilter", "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
            }
        }
        
        // Attempted even if list 1 failed to compile. On failure xpathCompiler2 stays null.
        try {
            xpathCompiler2 = new XPathCompiler(xpathsCompiled2);
        }
        catch (Exception e) {
            // Same joining steps as for list 1, over all 38 paths.
            String allPaths = "";
            for (XPathAndNamespaceContext xpathAndNC: xpathsCompiled2) {
                allPaths += xpathAndNC.toString() + "; ";
            }
            // Drops the trailing "; ". List 2 has 38 entries, so the string is long enough to
            // trim.
            allPaths = allPaths.substring(0, allPaths.length() - 2);
            // Guarded the same way as the first failure message.
            if (LOGGER.isLoggable(WsLevel.SEVERE)) {
                // The message format matches the one for list 1; the list of paths in it is the
                // only way to tell which compiler failed.
                LOGGER.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.moderator.ModeratorEventFilter", "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
            }
        }                        
    }
    
}
