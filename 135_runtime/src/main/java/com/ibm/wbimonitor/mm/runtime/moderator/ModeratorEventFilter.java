/*
 * Holds the static data a moderator event filter uses to pull values out of event XML. This
 * includes XPath strings that walk from cbe:CommonBaseEvents down to event header or point data,
 * and two event-code strings that separate transfer source events from target events. It also
 * includes a logger whose messages come from a resource bundle, and numbered sets of
 * prefix-to-namespace maps and XPath/namespace contexts. The XPaths use cbe, wbi and bpc prefixes
 * with no leading slash, so they need a context that binds those prefixes and a context node whose
 * child is CommonBaseEvents. The class declares no methods, and its base is named fully qualified
 * because both share one simple name.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Moderator event filter that extracts data elements from incoming events.
 */
public class ModeratorEventFilter extends
        com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * A compile-time constant, so code that reads it gets the text copied in when that code is
     * compiled. A change here reaches other classes only after they are rebuilt as well.
     */
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006.";

    /* -------------------------------------------
    * Constants
    * -------------------------------------------
    */

    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.moderator.ModeratorEventFilter";

    // BPC Event Codes
    private static final String TRANSFER_EVENTS_EVENT_CODE_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()";
    /**
     * Event codes are kept as strings rather than numbers, matching what the event-code XPath
     * yields through its text() step. Comparing a read code against them is therefore a text
     * comparison, where surrounding whitespace or a different spelling of the same number would
     * not match.
     */
    private static final String TRANSFER_SOURCE_EVENT_CODE = "42080";
    /**
     * Pairs with the source code above. An event whose code text equals neither constant falls
     * outside both, so logic keyed on these two has to handle that third case on its own.
     */
    private static final String TRANSFER_TARGET_EVENT_CODE = "42079";

    // Transfer events
    private static final String TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()";
    /**
     * Selects the character data of bpc:eventProgressCounter, not a number, so turning it into one
     * means parsing. An event without that element selects no node at all, which is a different
     * outcome from a counter of zero. With several CommonBaseEvent elements in one document, the
     * path matches one node per element that carries the counter.
     */
    private static final String TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()";
    /**
     * Same shape as the progress-counter path but reads bpc:eventLocalCounter from the same
     * point-data block. Both counters come from one event element and can be read in either order
     * without affecting each other.
     */
    private static final String TRANSFER_EVENTS_LOCAL_COUNTER_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()";
    /**
     * Reads the template's valid-from value as raw text in whatever form the event carries it. Any
     * conversion happens where the text is used, not in the XPath, and a missing element again
     * selects no node.
     */
    private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()";
    /**
     * Character for character the same expression as the source-event target template name path
     * below, so both select bpc:processTemplateName from one event. Editing one without the other
     * makes them diverge.
     */
    private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";


    // Source transfer events
    private static final String SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()";
    /**
     * The target valid-from for source events comes from bpc:migrateToValidFrom rather than
     * bpc:processTemplateValidFrom. The target template name, however, is read from the same
     * bpc:processTemplateName element as the general transfer path, so on a source event that one
     * element answers both lookups.
     */
    private static final String SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";

    /* -------------------------------------------
     * Static member fields
     * -------------------------------------------
     */

    // Instance of the logger to be used by this class
    private static final Logger LOGGER =
            Logger.getLogger( "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.moderator.ModeratorEventFilter",
                              "com.ibm.wbimonitor.server.common.runtimeMessages" );

    /**
     * Static and not final, so one compiler slot is shared by every instance and may be assigned
     * after the class loads. Until something assigns it, it holds null.
     */
    private static XPathCompiler xpathCompiler1;
    /**
     * Second compiler slot, with the same sharing and null default as the first. The fields
     * themselves do not tie either slot to a particular namespace map or context.
     */
    private static XPathCompiler xpathCompiler2;

    // Mappings of prefix/namespace
    public final static Map<String, URI> namespaceDeclarations1 = new HashMap<String,URI>();
    /**
     * From here on each map is a blank final with no initializer on its declaration, unlike the
     * first map. Java requires each to be assigned exactly once while the class initializes and
     * rejects any later assignment. The final modifier fixes only the reference, so entries can
     * still be put into or removed from the map through it.
     */
    public final static Map<String, URI> namespaceDeclarations2;
    /**
     * Values are java.net.URI objects, which must parse as URIs before they can be stored. A
     * malformed namespace name therefore fails when the URI is built, not when an XPath is
     * evaluated. The first map is a HashMap, which keeps no key order, so code listing its
     * prefixes cannot rely on insertion order.
     */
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
    /**
     * Being public and static, each map is reachable from any class through this class's name. A
     * change to one map's entries is seen by every context or compiler holding that same map
     * object.
     */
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
    public final static Map<String, URI> namespaceDeclarations78;
    public final static Map<String, URI> namespaceDeclarations79;
    public final static Map<String, URI> namespaceDeclarations80;
    public final static Map<String, URI> namespaceDeclarations81;
    public final static Map<String, URI> namespaceDeclarations82;
    public final static Map<String, URI> namespaceDeclarations83;
    public final static Map<String, URI> namespaceDeclarations84;
    public final static Map<String, URI> namespaceDeclarations85;
    public final static Map<String, URI> namespaceDeclarations86;
    public final static Map<String, URI> namespaceDeclarations87;
    public final static Map<String, URI> namespaceDeclarations88;
    public final static Map<String, URI> namespaceDeclarations89;
    public final static Map<String, URI> namespaceDeclarations90;
    public final static Map<String, URI> namespaceDeclarations91;
    public final static Map<String, URI> namespaceDeclarations92;
    public final static Map<String, URI> namespaceDeclarations93;
    public final static Map<String, URI> namespaceDeclarations94;
    public final static Map<String, URI> namespaceDeclarations95;
    public final static Map<String, URI> namespaceDeclarations96;
    public final static Map<String, URI> namespaceDeclarations97;
    public final static Map<String, URI> namespaceDeclarations98;
    public final static Map<String, URI> namespaceDeclarations99;
    public final static Map<String, URI> namespaceDeclarations100;
    public final static Map<String, URI> namespaceDeclarations101;
    public final static Map<String, URI> namespaceDeclarations102;
    public final static Map<String, URI> namespaceDeclarations103;
    public final static Map<String, URI> namespaceDeclarations104;
    public final static Map<String, URI> namespaceDeclarations105;
    public final static Map<String, URI> namespaceDeclarations106;
    public final static Map<String, URI> namespaceDeclarations107;
    public final static Map<String, URI> namespaceDeclarations108;
    public final static Map<String, URI> namespaceDeclarations109;
    public final static Map<String, URI> namespaceDeclarations110;
    public final static Map<String, URI> namespaceDeclarations111;
    public final static Map<String, URI> namespaceDeclarations112;
    public final static Map<String, URI> namespaceDeclarations113;
    public final static Map<String, URI> namespaceDeclarations114;
    public final static Map<String, URI> namespaceDeclarations115;
    public final static Map<String, URI> namespaceDeclarations116;
    public final static Map<String, URI> namespaceDeclarations117;
    public final static Map<String, URI> namespaceDeclarations118;
    public final static Map<String, URI> namespaceDeclarations119;
    public final static Map<String, URI> namespaceDeclarations120;
    public final static Map<String, URI> namespaceDeclarations121;
    public final static Map<String, URI> namespaceDeclarations122;
    public final static Map<String, URI> namespaceDeclarations123;
    public final static Map<String, URI> namespaceDeclarations124;
    public final static Map<String, URI> namespaceDeclarations125;
    public final static Map<String, URI> namespaceDeclarations126;
    public final static Map<String, URI> namespaceDeclarations127;
    public final static Map<String, URI> namespaceDeclarations128;
    public final static Map<String, URI> namespaceDeclarations129;
    public final static Map<String, URI> namespaceDeclarations130;
    public final static Map<String, URI> namespaceDeclarations131;
    public final static Map<String, URI> namespaceDeclarations132;
    public final static Map<String, URI> namespaceDeclarations133;
    public final static Map<String, URI> namespaceDeclarations134;
    public final static Map<String, URI> namespaceDeclarations135;
    public final static Map<String, URI> namespaceDeclarations136;
    public final static Map<String, URI> namespaceDeclarations137;
    public final static Map<String, URI> namespaceDeclarations138;
    public final static Map<String, URI> namespaceDeclarations139;
    public final static Map<String, URI> namespaceDeclarations140;
    public final static Map<String, URI> namespaceDeclarations141;
    public final static Map<String, URI> namespaceDeclarations142;
    public final static Map<String, URI> namespaceDeclarations143;
    /**
     * Static fields are initialized in textual order. An initializer that reads, through the class
     * name, a static field declared further down sees its default null rather than its later
     * value, so declaration order matters whenever one map is built from another.
     */
    public final static Map<String, URI> namespaceDeclarations144;
    public final static Map<String, URI> namespaceDeclarations145;
    public final static Map<String, URI> namespaceDeclarations146;
    public final static Map<String, URI> namespaceDeclarations147;
    public final static Map<String, URI> namespaceDeclarations148;
    public final static Map<String, URI> namespaceDeclarations149;
    public final static Map<String, URI> namespaceDeclarations150;
    public final static Map<String, URI> namespaceDeclarations151;
    public final static Map<String, URI> namespaceDeclarations152;
    public final static Map<String, URI> namespaceDeclarations153;
    public final static Map<String, URI> namespaceDeclarations154;
    public final static Map<String, URI> namespaceDeclarations155;
    public final static Map<String, URI> namespaceDeclarations156;
    public final static Map<String, URI> namespaceDeclarations157;
    public final static Map<String, URI> namespaceDeclarations158;
    public final static Map<String, URI> namespaceDeclarations159;
    public final static Map<String, URI> namespaceDeclarations160;
    public final static Map<String, URI> namespaceDeclarations161;
    public final static Map<String, URI> namespaceDeclarations162;
    public final static Map<String, URI> namespaceDeclarations163;
    public final static Map<String, URI> namespaceDeclarations164;
    public final static Map<String, URI> namespaceDeclarations165;
    public final static Map<String, URI> namespaceDeclarations166;
    public final static Map<String, URI> namespaceDeclarations167;
    public final static Map<String, URI> namespaceDeclarations168;
    public final static Map<String, URI> namespaceDeclarations169;
    public final static Map<String, URI> namespaceDeclarations170;
    /**
     * The maps are numbered 1 to 171 and the contexts 1 to 129. A map's number alone therefore
     * does not name the context that uses it.
     */
    public final static Map<String, URI> namespaceDeclarations171;
    // Namespace contexts for the XPaths
    public final static XPathAndNamespaceContext xpathAndNamespaceContext1;
    /**
     * Blank finals like the numbered maps: each is set exactly once while the class initializes.
     * The same object then serves every filter instance and every thread for the life of the
     * class.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext2;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext3;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext4;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext5;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext6;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext7;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext8;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext9;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext10;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext11;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext12;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext13;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext14;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext15;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext16;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext17;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext18;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext19;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext20;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext21;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext22;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext23;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext24;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext25;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext26;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext27;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext28;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext29;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext30;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext31;
    /**
     * All contexts share one type and are public, so a wrong field number still compiles and
     * silently selects a different context, for example 26 where 62 was meant. The numbers carry
     * no meaning the compiler can check.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext32;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext33;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext34;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext35;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext36;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext37;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext38;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext39;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext40;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext41;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext42;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext43;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext44;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext45;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext46;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext47;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext48;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext49;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext50;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext51;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext52;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext53;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext54;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext55;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext56;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext57;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext58;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext59;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext60;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext61;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext62;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext63;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext64;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext65;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext66;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext67;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext68;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext69;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext70;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext71;
    /**
     * As static fields, contexts are created once per loaded class rather than once per filter
     * instance. Loading this class through two class loaders gives two independent sets of
     * contexts, maps and compiler slots.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext72;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext73;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext74;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext75;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext76;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext77;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext78;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext79;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext80;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext81;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext82;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext83;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext84;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext85;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext86;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext87;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext88;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext89;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext90;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext91;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext92;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext93;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext94;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext95;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext96;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext97;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext98;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext99;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext100;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext101;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext102;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext103;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext104;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext105;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext106;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext107;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext108;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext109;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext110;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext111;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext112;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext113;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext114;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext115;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext116;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext117;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext118;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext119;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext120;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext121;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext122;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext123;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext124;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext125;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext126;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext127;
    public final static XPathAndNamespaceContext xpathAndNamespaceContext128;
    /**
     * Last of the contexts, numbered 129. Adding another means declaring a new numbered field and
     * assigning it during class initialization, since a blank static final that is never assigned
     * does not compile.
     */
    public final static XPathAndNamespaceContext xpathAndNamespaceContext129;

}
