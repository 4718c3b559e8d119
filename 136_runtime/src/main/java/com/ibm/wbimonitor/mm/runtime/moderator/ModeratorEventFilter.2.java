/*
 * Prepares, once when the class is initialized, the XPath expressions used to read values out of
 * event XML whose root element is cbe:CommonBaseEvents. The static initializer first fills one
 * prefix-to-URI map per expression. It then wraps each path string with a NamespaceContextImpl
 * built over its map. Finally it hands two lists of these wrapped paths to two XPathCompiler
 * instances. The first list holds sixteen expressions reading attributes of the first event,
 * header data or event-point data; the second holds all twenty-one, adding five that read inside
 * the productOrder application content. Every field is static, so all users share the same
 * compilers and contexts, and a compile failure is only logged.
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
 * The superclass has the same simple name as this class, so Java requires the fully qualified name
 * in the extends clause; an import could not bring it in without clashing with this class's own
 * name.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
  /**
   * The logger name is repeated verbatim as the source-class argument of both logp calls below, so
   * renaming it means changing all three places.
   */
  private static final Logger LOGGER = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.moderator.ModeratorEventFilter",
      "com.ibm.wbimonitor.server.common.runtimeMessages");
  
  /**
  Compiler for the first group of XPath expressions.
  */
  private static XPathCompiler xpathCompiler1;
  
  /**
  Compiler for the second group of XPath expressions.
  */
  private static XPathCompiler xpathCompiler2;

  /**
   * This map is filled by its field initializer before the static block runs, because Java
   * executes static field initializers and static blocks in textual order. The other twenty maps
   * are blank finals and must each be assigned exactly once inside the static block, or the class
   * will not compile.
   */
  public static final Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
  /**
   * Each numbered map belongs to the context with the same number. Maps with equal content are
   * still separate instances, so editing one leaves the others untouched.
   */
  public static final Map<String, URI> namespaceDeclarations2;
  public static final Map<String, URI> namespaceDeclarations3;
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
  public static final Map<String, URI> namespaceDeclarations14;
  public static final Map<String, URI> namespaceDeclarations15;
  public static final Map<String, URI> namespaceDeclarations16;
  public static final Map<String, URI> namespaceDeclarations17;
  public static final Map<String, URI> namespaceDeclarations18;
  public static final Map<String, URI> namespaceDeclarations19;
  public static final Map<String, URI> namespaceDeclarations20;
  public static final Map<String, URI> namespaceDeclarations21;
  /**
   * Each context pairs one path string with a NamespaceContextImpl over the map of the same
   * number. These fields are public, so other classes can use a single expression directly.
   */
  public static final XPathAndNamespaceContext xpathAndNamespaceContext1;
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
  
  /**
   * Runs once, at class initialization. Java's definite-assignment rules force every final context
   * to be assigned before the list-building code reads it, so the construction section must stay
   * above the list section.
   */
  static
  {
    // Set up namespace declarations
    try {
          // new URI declares the checked URISyntaxException, which is why each put sits in its own
          // try. With a separate try per entry, a failing URI leaves only that prefix out of the
          // map while the remaining puts still run.
          namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}

    namespaceDeclarations2 = new HashMap<String, URI>();
    try {
          namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}

    namespaceDeclarations3 = new HashMap<String, URI>();
    try {
          namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}

    namespaceDeclarations4 = new HashMap<String, URI>();
    try {
          // Maps 4 to 11, 16 and 18 get the bpc prefix in addition to cbe and wbi. The paths built
          // from maps 4, 6 to 11 and 18 actually contain bpc steps, such as bpc:BPCEventCode.
          namespaceDeclarations4.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations4.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {}

    namespaceDeclarations5 = new HashMap<String, URI>();
    try {
          namespaceDeclarations5.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations5.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {}

    namespaceDeclarations6 = new HashMap<String, URI>();
    try {
          namespaceDeclarations6.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations6.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations6.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {}

    namespaceDeclarations7 = new HashMap<String, URI>();
    try {
          namespaceDeclarations7.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations7.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations7.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {}

    namespaceDeclarations8 = new HashMap<String, URI>();
    try {
          namespaceDeclarations8.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations8.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations8.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {}

    namespaceDeclarations9 = new HashMap<String, URI>();
    try {
          namespaceDeclarations9.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations9.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations9.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {}

    namespaceDeclarations10 = new HashMap<String, URI>();
    try {
          namespaceDeclarations10.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations10.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations10.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {}

    namespaceDeclarations11 = new HashMap<String, URI>();
    try {
          namespaceDeclarations11.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations11.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations11.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {}

    namespaceDeclarations12 = new HashMap<String, URI>();
    try {
          // Maps 12, 15 and 17 carry only cbe and wbi, matching paths whose steps all use those
          // two prefixes.
          namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations12.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {}

    namespaceDeclarations13 = new HashMap<String, URI>();
    try {
          // This same empty-key entry appears only in maps 13, 14, 19, 20 and 21. Those are
          // exactly the maps whose paths also contain unprefixed steps such as InteractionDate and
          // PartyRole.
          namespaceDeclarations13.put("", new URI(""));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations13.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {}

    namespaceDeclarations14 = new HashMap<String, URI>();
    try {
          namespaceDeclarations14.put("", new URI(""));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations14.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {}

    namespaceDeclarations15 = new HashMap<String, URI>();
    try {
          namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations15.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {}

    namespaceDeclarations16 = new HashMap<String, URI>();
    try {
          namespaceDeclarations16.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations16.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {}

    namespaceDeclarations17 = new HashMap<String, URI>();
    try {
          namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations17.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {}

    namespaceDeclarations18 = new HashMap<String, URI>();
    try {
          namespaceDeclarations18.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations18.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {}

    namespaceDeclarations19 = new HashMap<String, URI>();
    try {
          namespaceDeclarations19.put("", new URI(""));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations19.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {}

    namespaceDeclarations20 = new HashMap<String, URI>();
    try {
          namespaceDeclarations20.put("", new URI(""));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations20.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {}

    namespaceDeclarations21 = new HashMap<String, URI>();
    try {
          namespaceDeclarations21.put("", new URI(""));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (Exception e) {}
    try {
          namespaceDeclarations21.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (Exception e) {}


    // Build the XPath expressions with their namespace contexts
    xpathAndNamespaceContext1 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
        new NamespaceContextImpl(namespaceDeclarations1),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    // Contexts 1 to 3 select attributes of the first event only, through the positional predicate
    // [1]. The later paths omit it and step through every cbe:CommonBaseEvent child.
    xpathAndNamespaceContext2 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
        new NamespaceContextImpl(namespaceDeclarations2),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    xpathAndNamespaceContext3 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
        new NamespaceContextImpl(namespaceDeclarations3),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    // From here on, the paths descend into wbi:event and end in text(), so each selects the text
    // node of the target element rather than the element itself.
    xpathAndNamespaceContext4 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
        new NamespaceContextImpl(namespaceDeclarations4),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    xpathAndNamespaceContext5 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
        new NamespaceContextImpl(namespaceDeclarations5),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    xpathAndNamespaceContext6 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
        new NamespaceContextImpl(namespaceDeclarations6),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    xpathAndNamespaceContext7 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
        new NamespaceContextImpl(namespaceDeclarations7),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    xpathAndNamespaceContext8 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
        new NamespaceContextImpl(namespaceDeclarations8),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    xpathAndNamespaceContext9 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
        new NamespaceContextImpl(namespaceDeclarations9),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    xpathAndNamespaceContext10 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()",
        new NamespaceContextImpl(namespaceDeclarations10),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    // Context 11 uses the same path string as context 9, context 16 the same as 12, and context 17
    // the same as 5. Each still keeps its own map and context object, and the maps of 16 and 17
    // differ from their twins in whether bpc is declared.
    xpathAndNamespaceContext11 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
        new NamespaceContextImpl(namespaceDeclarations11),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    xpathAndNamespaceContext12 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
        new NamespaceContextImpl(namespaceDeclarations12),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    // The predicate [@wbi:name='productOrder'] keeps only the wbi:content element whose wbi:name
    // attribute equals productOrder. The path then continues under its wbi:value child, where
    // InteractionDate carries no prefix.
    xpathAndNamespaceContext13 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productOrder']/wbi:value/InteractionDate/text()",
        new NamespaceContextImpl(namespaceDeclarations13),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    xpathAndNamespaceContext14 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productOrder']/wbi:value/Specification/Name/text()",
        new NamespaceContextImpl(namespaceDeclarations14),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    // Reads the parent identifier from wbi:eventHeaderData, beside the current identifier that
    // contexts 5 and 17 read from the same header.
    xpathAndNamespaceContext15 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        new NamespaceContextImpl(namespaceDeclarations15),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    xpathAndNamespaceContext16 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
        new NamespaceContextImpl(namespaceDeclarations16),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    xpathAndNamespaceContext17 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
        new NamespaceContextImpl(namespaceDeclarations17),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    xpathAndNamespaceContext18 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
        new NamespaceContextImpl(namespaceDeclarations18),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    // XPath positions count from 1. CharacteristicValue[11] is therefore the eleventh
    // CharacteristicValue under the Party of the first PartyRole, and Value[1] is its first Value.
    // A document with fewer than eleven such elements gives an empty result for this path, not an
    // error.
    xpathAndNamespaceContext19 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productOrder']/wbi:value/PartyRole[1]/Party/CharacteristicValue[11]/Value[1]/text()",
        new NamespaceContextImpl(namespaceDeclarations19),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    // Differs from context 19 only in selecting the second CharacteristicValue instead of the
    // eleventh.
    xpathAndNamespaceContext20 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productOrder']/wbi:value/PartyRole[1]/Party/CharacteristicValue[2]/Value[1]/text()",
        new NamespaceContextImpl(namespaceDeclarations20),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );
    // Reads the Id of the Party under the first PartyRole. It is the last of the five productOrder
    // paths that only the second list holds.
    xpathAndNamespaceContext21 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productOrder']/wbi:value/PartyRole[1]/Party/Id/text()",
        new NamespaceContextImpl(namespaceDeclarations21),
        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z"
    );

    
    // Both lists are locals of the static block, so they exist only during initialization and
    // nothing outside this block can add to them.
    List<XPathAndNamespaceContext> xpathsCompiled1;
    List<XPathAndNamespaceContext> xpathsCompiled2;
  
  
    // Collect the XPaths of both groups; the second group holds every expression
    xpathsCompiled1 = new ArrayList<XPathAndNamespaceContext>();
    // Entries are added in pairs, second list first. Within each list, the contexts therefore
    // appear in ascending number order.
    xpathsCompiled2 = new ArrayList<XPathAndNamespaceContext>();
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
    // Contexts 13 and 14 go only into the second list. Like 19 to 21 below, they read inside the
    // productOrder content, and those five paths are the whole difference between the two lists.
    xpathsCompiled2.add(xpathAndNamespaceContext13);
    xpathsCompiled2.add(xpathAndNamespaceContext14);
    xpathsCompiled2.add(xpathAndNamespaceContext15);
    // The first list resumes with context 15, so it ends with contexts 1 to 12 and 15 to 18:
    // sixteen entries, against twenty-one in the second.
    xpathsCompiled1.add(xpathAndNamespaceContext15);
    xpathsCompiled2.add(xpathAndNamespaceContext16);
    xpathsCompiled1.add(xpathAndNamespaceContext16);
    xpathsCompiled2.add(xpathAndNamespaceContext17);
    xpathsCompiled1.add(xpathAndNamespaceContext17);
    xpathsCompiled2.add(xpathAndNamespaceContext18);
    xpathsCompiled1.add(xpathAndNamespaceContext18);
    xpathsCompiled2.add(xpathAndNamespaceContext19);
    xpathsCompiled2.add(xpathAndNamespaceContext20);
    xpathsCompiled2.add(xpathAndNamespaceContext21);

    try
    {
      // If the constructor throws, the catch below only logs. xpathCompiler1 then keeps its
      // default null, so any code reading the field afterwards receives null.
      xpathCompiler1 = new XPathCompiler(xpathsCompiled1);
    }
    catch (Exception e)
    {
      // Builds one string naming every expression in the list that failed to compile, appending
      // each toString followed by a separator.
      String allPaths = "";
      for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled1)
      {
        allPaths += xpathAndNC.toString() + "; ";
      }
      // Cuts off the final "; " separator. For entries A and B, the loop yields "A; B; " (6
      // characters), and this keeps the first 4, giving "A; B". The list is never empty here, so
      // the length is always at least 2.
      allPaths = allPaths.substring(0, allPaths.length() - 2);
      // The SEVERE check runs after the message string is already built, so it skips only the logp
      // call itself. logp names the source class and the method "static initializer" explicitly
      // rather than letting the logger infer them.
      if (LOGGER.isLoggable(WsLevel.SEVERE))
      {
        LOGGER.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.moderator.ModeratorEventFilter", "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
      }
    }
    try
    {
      // Compiled independently of the first list. A failure here does not undo xpathCompiler1, and
      // a failure there did not stop this attempt, so either compiler can end up null on its own.
      xpathCompiler2 = new XPathCompiler(xpathsCompiled2);
    }
    catch (Exception e)
    {
      String allPaths = "";
      for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled2)
      {
        allPaths += xpathAndNC.toString() + "; ";
      }
      // Same trimming as for the first list, here over twenty-one entries; the message therefore
      // lists every expression, including the five productOrder paths.
      allPaths = allPaths.substring(0, allPaths.length() - 2);
      if (LOGGER.isLoggable(WsLevel.SEVERE))
      {
        LOGGER.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.moderator.ModeratorEventFilter", "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
      }
    }
  }
}
