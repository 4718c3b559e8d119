package com.ibm.wbimonitor.xml.ice.compiler;
import com.ibm.wbimonitor.xml.expression.parser.XPathTreeConstants;
import com.ibm.wbimonitor.xml.ice.mm.util.MmResourceImpl;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.DescribableElementType;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.xml.namespace.NamespaceContext;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.util.XSDUtil;

public class MmPrecompiler
{
  // ---------------------------------------------------------------------------
  // 
  // The MmPrecompiler analyzes and extracts the dependencies among the various
  // parts of the monitor model.  It proceeds by creating a wrapper around each
  // of the content elements defined in the monitor model, and then establishes
  // dependency relationships for each of the wrapped content elements.
  // 

  // The pairwise dependency relationships between elements are characterized
  // using an enumeration, the ControlFlowEffect, which describes the various
  // kinds of control-flow effect that one element can have upon another.
  public static enum ControlFlowEffect 
  { EMIT, START, STOP,
    RESET, INCREMENT, DECREMENT, SET_TO_ZERO, UPDATE, EVALUATE, EXECUTE
  }


  /** The copyright statement for this file */
  public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2009.";

  
  // We'll find the element classes used frequently handy to have...
  private static final Class ieType = InboundEventType.class;
  private static final Class oeType = OutboundEventType.class;
  private static final Class swType = StopwatchType.class;
  private static final Class ctType = CounterType.class;
  private static final Class mtType = MetricType.class;
  private static final Class tgType = TriggerType.class;
  private static final Class mpType = MapType.class;
  private static final Class kpType = KPIType.class;
  
  // Here are the QNames of the numeric types, that might be useful in checking
  // whether data types are compatible, for example.
  private static final Set<QName> numericTypeQNames = new HashSet<QName>();
  static
  {
    // A type counts as numeric only if both its namespace and its local name appear here. The CBE
    // namespace contributes only byte, short, int, long, float and double, so other CBE names are
    // not treated as numeric.
    numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "float"));             //$NON-NLS-1$
    numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "double"));            //$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "decimal"));           //$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "integer"));           //$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "long"));              //$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "int"));               //$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "short"));             //$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "byte"));              //$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "nonPositiveInteger"));//$NON-NLS-1$
    numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "negativeInteger"));   //$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "nonNegativeInteger"));//$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "positiveInteger"));   //$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "unsignedLong"));      //$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "unsignedInt"));       //$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "unsignedShort"));     //$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "unsignedByte"));      //$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getCbeNamespaceURI(), "byte"));                    //$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getCbeNamespaceURI(), "short"));                   //$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getCbeNamespaceURI(), "int"));                     //$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getCbeNamespaceURI(), "long"));                    //$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getCbeNamespaceURI(), "float"));                   //$NON-NLS-1$  
    numericTypeQNames.add(new QName(Constants.getCbeNamespaceURI(), "double"));                  //$NON-NLS-1$  
  }
 
    
  // this map of model element types to their abbreviations is initialized statically
  private static Map<Class, String> modelElementTypeAbbreviations = new HashMap<Class, String>();
  static
  {
    // Each model element interface gets a two-letter code. Keys are these exact interface classes,
    // so a lookup succeeds only with one of these Class objects.
    modelElementTypeAbbreviations.put(MonitoringContextType.class, "MC");//$NON-NLS-1$
    modelElementTypeAbbreviations.put(InboundEventType.class, "IE");     //$NON-NLS-1$
    modelElementTypeAbbreviations.put(OutboundEventType.class, "OE");    //$NON-NLS-1$
    modelElementTypeAbbreviations.put(StopwatchType.class, "SW");        //$NON-NLS-1$
    modelElementTypeAbbreviations.put(CounterType.class, "CT");          //$NON-NLS-1$
    modelElementTypeAbbreviations.put(MetricType.class, "MT");           //$NON-NLS-1$
    modelElementTypeAbbreviations.put(TriggerType.class, "TG");          //$NON-NLS-1$
    modelElementTypeAbbreviations.put(MapType.class, "MP");              //$NON-NLS-1$
    modelElementTypeAbbreviations.put(KPIContextType.class, "KC");       //$NON-NLS-1$
    modelElementTypeAbbreviations.put(KPIType.class, "KP");              //$NON-NLS-1$
    modelElementTypeAbbreviations.put(TargetValueType.class, "KT");      //$NON-NLS-1$
    modelElementTypeAbbreviations.put(StartValueNamedElementType.class, "KS");  //$NON-NLS-1$
    modelElementTypeAbbreviations.put(EndValueNamedElementType.class, "KE");    //$NON-NLS-1$
  }
  
  // This map provides a map from the jjtNodeName text of the XPath syntax tree
  // to the numeric index used as the node type.
  private static HashMap<String, Integer> indicesOfNodeNames = new HashMap<String, Integer>();
  static 
  {
    // Position i in jjtNodeName is the node type number. If two entries had the same name, the
    // later index would replace the earlier one in this map.
    for (int i = 0; i < XPathTreeConstants.jjtNodeName.length; i++)
        indicesOfNodeNames.put(XPathTreeConstants.jjtNodeName[i], i);
  }

  private final MonitorType monitorModel;    // The monitor model being compiled
  private final MmResourceImpl monitorModelResource;
  private final URI monitorModelTargetNamespaceURI; // the URI of the target namespace for the monitor model 
  // We store in this structure the namespace declarations for each model element as well
  // as for the monitor model itself.
  private final Map<EObject, Map<String, URI>> modelElementToNamespaceDeclarationsCache =
          new HashMap<EObject, Map<String, URI>>();
  // The next structures map model elements to additional data that we'd like to collect
  // for them.  The first two map elements to lists of maps and triggers that are to be
  // run by them. The next two map an inbound or outbound event to expressions for its parts...
  private final Map<NamedElementType, List<MapType>> mapsToRun = new HashMap<NamedElementType, List<MapType>>();
  private final Map<NamedElementType, List<TriggerType>> triggersToEvaluate = new HashMap<NamedElementType, List<TriggerType>>();
  private final Map<InboundEventType, Map<String, ExtendedXPathAndNamespaceContext>> inboundEventParts =
          new HashMap<InboundEventType, Map<String, ExtendedXPathAndNamespaceContext>>();
  private final Map<OutboundEventType, Map<String, ExtendedXPathAndNamespaceContext>> outboundEventParts =
          new HashMap<OutboundEventType, Map<String, ExtendedXPathAndNamespaceContext>>();
  // These collections let us map a model element to the expressions in it, and a
  // referenced element to the expressions referencing it...
  private final Map<EObject, Expression[]> expressionsByOwningElement =
          new HashMap<EObject, Expression[]>();
  private final Map<NamedElementType, Set<Expression>> expressionsByReferencedElement =
          new HashMap<NamedElementType, Set<Expression>>();
  
  // The wrappers of the model elements, by kind of element
  private final List<Wrapper<InboundEventType>> wrappedIeDefs = new ArrayList<Wrapper<InboundEventType>>();
  private final List<Wrapper<OutboundEventType>> wrappedOeDefs = new ArrayList<Wrapper<OutboundEventType>>();
  private final List<Wrapper<StopwatchType>> wrappedSwDefs = new ArrayList<Wrapper<StopwatchType>>();
  private final List<Wrapper<CounterType>> wrappedCtDefs = new ArrayList<Wrapper<CounterType>>();
  private final List<Wrapper<MetricType>> wrappedMtDefs = new ArrayList<Wrapper<MetricType>>();
  private final List<Wrapper<TriggerType>> wrappedTgDefs = new ArrayList<Wrapper<TriggerType>>();
  private final List<Wrapper<MapType>> wrappedMpDefs = new ArrayList<Wrapper<MapType>>();
  private final List<Wrapper<KPIType>> wrappedKpDefs = new ArrayList<Wrapper<KPIType>>();
  /**
   * Every wrapper created is also registered here by its element. getWrapperForModelElement
   * depends on this map being complete before dependencies are set.
   */
  private final HashMap<DescribableElementType, Wrapper<? extends DescribableElementType>> elementToWrapperMap =
          new HashMap<DescribableElementType, Wrapper<? extends DescribableElementType>>();
  private final List<MonitoringContextType> mcDefs = new ArrayList<MonitoringContextType>();
  private final List<KPIContextType> kcDefs = new ArrayList<KPIContextType>();
  
  // The effects that one kind of model element can have on another kind of
  // model element, starting with the effect of inbound events on other elements:
  private static final Effect<InboundEventType,StopwatchType> IE_START_SW =
                     new Effect<InboundEventType, StopwatchType>(ieType, swType, ControlFlowEffect.START);
  private static final Effect<InboundEventType,StopwatchType> IE_STOP_SW =
                     new Effect<InboundEventType, StopwatchType>(ieType, swType, ControlFlowEffect.STOP);
  private static final Effect<InboundEventType,StopwatchType> IE_RESET_SW =
                     new Effect<InboundEventType, StopwatchType>(ieType, swType, ControlFlowEffect.RESET);
  private static final Effect<InboundEventType,CounterType> IE_INCREMENT_CT =
                     new Effect<InboundEventType, CounterType>(ieType, ctType, ControlFlowEffect.INCREMENT);
  private static final Effect<InboundEventType,CounterType> IE_DECREMENT_CT =
                     new Effect<InboundEventType, CounterType>(ieType, ctType, ControlFlowEffect.DECREMENT);
  private static final Effect<InboundEventType,CounterType> IE_SET_TO_ZERO_CT = 
                     new Effect<InboundEventType, CounterType>(ieType, ctType, ControlFlowEffect.SET_TO_ZERO);
  private static final Effect<InboundEventType,TriggerType> IE_EVALUATE_TG =
                     new Effect<InboundEventType, TriggerType>(ieType, tgType, ControlFlowEffect.EVALUATE);
  private static final Effect<InboundEventType,MapType> IE_EXECUTE_MP =
                     new Effect<InboundEventType, MapType>(ieType, mpType, ControlFlowEffect.EXECUTE);
  private static final Effect<CounterType,TriggerType> CT_EVALUATE_TG =
                     new Effect<CounterType, TriggerType>(ctType, tgType, ControlFlowEffect.EVALUATE);
  private static final Effect<CounterType,MapType> CT_EXECUTE_MP =
                     new Effect<CounterType, MapType>(ctType, mpType, ControlFlowEffect.EXECUTE);
  private static final Effect<MetricType,TriggerType> MT_EVALUATE_TG =
                     new Effect<MetricType, TriggerType>(mtType, tgType, ControlFlowEffect.EVALUATE);
  private static final Effect<MetricType,MapType> MT_EXECUTE_MP =
                     new Effect<MetricType, MapType>(mtType, mpType, ControlFlowEffect.EXECUTE);
  private static final Effect<TriggerType,StopwatchType> TG_START_SW =
                     new Effect<TriggerType, StopwatchType>(tgType, swType, ControlFlowEffect.START);
  private static final Effect<TriggerType,StopwatchType> TG_STOP_SW =
                     new Effect<TriggerType, StopwatchType>(tgType, swType, ControlFlowEffect.STOP);
  private static final Effect<TriggerType,StopwatchType> TG_RESET_SW =
                     new Effect<TriggerType, StopwatchType>(tgType, swType, ControlFlowEffect.RESET);
  private static final Effect<TriggerType,CounterType> TG_INCREMENT_CT =
                     new Effect<TriggerType, CounterType>(tgType, ctType, ControlFlowEffect.INCREMENT);
  private static final Effect<TriggerType,CounterType> TG_DECREMENT_CT =
                     new Effect<TriggerType, CounterType>(tgType, ctType, ControlFlowEffect.DECREMENT);
  private static final Effect<TriggerType,CounterType> TG_SET_TO_ZERO_CT =
                     new Effect<TriggerType, CounterType>(tgType, ctType, ControlFlowEffect.SET_TO_ZERO);
  private static final Effect<TriggerType,TriggerType> TG_EVALUATE_TG =
                     new Effect<TriggerType, TriggerType>(tgType, tgType, ControlFlowEffect.EVALUATE);
  private static final Effect<TriggerType,MapType> TG_EXECUTE_MP =
                     new Effect<TriggerType, MapType>(tgType, mpType, ControlFlowEffect.EXECUTE);
  private static final Effect<MapType,OutboundEventType> MP_EMIT_OE =
                     new Effect<MapType, OutboundEventType>(mpType, oeType, ControlFlowEffect.EMIT);
  private static final Effect<MapType,MetricType> MP_UPDATE_MT =
                     new Effect<MapType, MetricType>(mpType, mtType, ControlFlowEffect.UPDATE);
  private static final Effect<KPIType,KPIType> KP_UPDATE_KP =
                     new Effect<KPIType, KPIType>(kpType, kpType, ControlFlowEffect.UPDATE);
  
  // Built-in XML schema types, taken from the schema for schemas
  private static final XSDSimpleTypeDefinition xsAnyType;
  private static final XSDSimpleTypeDefinition xsAnySimpleType;
  private static final Map<String, XSDSimpleTypeDefinition> xsSimpleTypesMap;
  private static final XSDSimpleTypeDefinition xsString;
  private static final XSDSimpleTypeDefinition xsQName;
  
  // Patterns matching a single or double quote that is not doubled
  public static final Pattern isolatedSingleQuote;
  public static final Pattern isolatedDoubleQuote;
  
  static
  {
    // These definitions come from the built-in schema for schemas that the XSD library supplies.
    // They are looked up once by type id and are shared by all instances.
    XSDSchema schemaForSchema = XSDUtil.getSchemaForSchema("http://www.w3.org/2001/XMLSchema"); //$NON-NLS-1$
    xsSimpleTypesMap = schemaForSchema.getSimpleTypeIdMap();
    xsAnySimpleType = xsSimpleTypesMap.get("anySimpleType"); //$NON-NLS-1$
    // This reads anySimpleType's base type definition, so it must run after xsAnySimpleType has
    // been assigned.
    xsAnyType = xsAnySimpleType.getBaseTypeDefinition();
    xsQName = (XSDSimpleTypeDefinition)schemaForSchema.getSimpleTypeIdMap().get("QName"); //$NON-NLS-1$
    xsString = (XSDSimpleTypeDefinition)schemaForSchema.getSimpleTypeIdMap().get("string"); //$NON-NLS-1$
    // The characters on either side of the quote (groups 1 and 2) are part of the match. \A and \z
    // let a quote at the start or end of the text count as isolated. For example, in "it's" the
    // match is "t's", while in "it''s" there is no match because the quote is doubled. Any
    // replacement must put groups 1 and 2 back.
    isolatedSingleQuote = Pattern.compile("([^\\']|\\A)\\'([^\\']|\\z)"); //$NON-NLS-1$
    isolatedDoubleQuote = Pattern.compile("([^\\\"]|\\A)\\\"([^\\\"]|\\z)"); //$NON-NLS-1$
  }
  
  // a convenience method that finds the wrapper for this model element
  private <E extends DescribableElementType> Wrapper<E> getWrapperForModelElement(E element)
  {
    // The map holds wrappers with a wildcard type, so this cast is unchecked. If an element's
    // stored wrapper were of a different element type, the error would only show up later as a
    // ClassCastException at the caller.
    @SuppressWarnings("unchecked")
    Wrapper<E> wrapper = (Wrapper<E>)this.elementToWrapperMap.get(element);
    if (wrapper != null)
    {
      return wrapper;
    }
    else
    {
      // A missing wrapper is an internal inconsistency rather than a model error. It is therefore
      // raised as a runtime exception instead of a checked MmPrecompilerException.
      throw new MmPrecompilerRuntimeException("Internal error: no wrapper object found for model element " +
                                              printModelElement(element));
    }
  }

  /**
   * Constructs the initial compilation information from the monitor model:
   * the model elements are wrapped and the dependencies among them are
   * established.
   * 
   * @param monitorModel the Monitor model to compile; this is required.
   * @param monitorModelResource the resource of the monitor model; this is required.
   * @throws MmPrecompilerException if an argument is null, if the target namespace
   *         has no prefix or its URI is malformed, or there is some other
   *         model-object type problem.  
   */
  public MmPrecompiler(MonitorType monitorModel,
                       MmResourceImpl monitorModelResource)
    throws MmPrecompilerException
  {
    // -------------------------------------------------------------------------
    // 
    // We first save both the monitor model and the resource for it.
    this.monitorModel = monitorModel;
    if (monitorModel == null)
      throw new MmPrecompilerException
      ("The monitor model passed to the " + MmPrecompiler.class + 
       " constructor is 'null'.");
    
    this.monitorModelResource = monitorModelResource;
    if (monitorModelResource == null)
      throw new MmPrecompilerException
      ("The monitor model resource passed to the " + MmPrecompiler.class + 
       " constructor is 'null'.");
  
    // Find the prefix that's assigned to the target namespace in this monitor model
    // then parse the target namespace URI into a URI object. 
    String targetNamespaceURIString = getMonitorModel().getTargetNamespace();
    String targetNamespacePrefix = null;
    Map<String, URI> namespacePrefixMap = getNamespaceDeclarations(getMonitorModel());
    // The search stops at the first prefix whose URI text equals the target namespace. If several
    // prefixes bind that URI, the one chosen depends on the map's iteration order. With a null
    // target namespace nothing matches, and the prefix stays null.
    for (Map.Entry<String, URI> mapEntry : namespacePrefixMap.entrySet())
    {
      if (mapEntry.getValue().toString().equals(targetNamespaceURIString))
      {
        targetNamespacePrefix = mapEntry.getKey();
        break;
      }
    }
    
    // A missing targetNamespace is allowed and becomes an empty prefix and URI. A target namespace
    // that is present but has no bound prefix is rejected, because QNames referring to model
    // elements could not name it.
    if (targetNamespaceURIString == null)
    {
      targetNamespaceURIString = "";
      targetNamespacePrefix = "";
    }
    else if (targetNamespacePrefix == null)
    {
      // binding a target namespace prefix is required  
      throw new MmPrecompilerException
        ("No prefix assigned for monitor model target namespace '" + targetNamespaceURIString + "'; " +
         "either remove the targetNamespace attribute, or assign it a prefix and use that " +
         "in all QNames referencing model elements."
        );
    }
    
    try
    {
      // A target namespace string that java.net.URI cannot parse ends construction here, with the
      // parse error attached as the cause.
      this.monitorModelTargetNamespaceURI = new URI(targetNamespaceURIString);
    }
    catch (URISyntaxException e)
    {
      throw new MmPrecompilerException
       ("Invalid target namespace URI '" + targetNamespaceURIString +
                          "' specified for monitor model '" + 
                          getMonitorModel() + "' ", e);
    }
    // This dereferences the cached declarations for the monitor model directly. An entry for the
    // monitor model must exist by this point, or a NullPointerException is thrown. The put also
    // adds the target namespace under its prefix, even when the model's own declarations did not
    // contain that exact binding.
    this.modelElementToNamespaceDeclarationsCache
                                .get(getMonitorModel()).put(targetNamespacePrefix,
                                                            this.monitorModelTargetNamespaceURI);
  
    // -------------------------------------------------------------------------
    // 
    // Here, we wrap the various elements of the monitoring contexts
    wrap(ieType);
    wrap(oeType);
    wrap(swType);
    wrap(ctType);
    wrap(mtType);
    wrap(tgType);
    wrap(mpType);
    
    // Now, for each pairing of wrapper objects, we establish dependency relations
    // among the elements
    setIeDependencies();
    setOeDependencies();
    setSwDependencies();
    setCtDependencies();
    setMtDependencies();
    setTgDependencies();
    setMpDependencies();
    
    // -------------------------------------------------------------------------
    // 
    // This code wraps KPI elements
    wrapKC(ieType);
    wrapKC(oeType);
    wrapKC(tgType);
    wrapKC(mpType);
    wrapKC(kpType);
    
    // -------------------------------------------------------------------------
    // 
    // Once the wrapping is done, we set the relationships of the elements of
    // the KPI contexts as well.
    setIeDependenciesKC();
    setOeDependenciesKC();
    setTgDependenciesKC();
    setMpDependenciesKC();
    setKpDependenciesKC();
  }
  
  /**
   * Creates wrapper objects for the elements of the given class in every
   * monitoring context of the monitor model.
   * @param elementClass the class associated with the model element to be wrapped.
   * @throws MmPrecompilerException if a monitoring context is of an unexpected type
   */
  private void wrap(Class elementClass)
                   throws MmPrecompilerException
  {    
    // A model with no details model has no monitoring contexts, so nothing is wrapped and no error
    // is raised.
    if (getMonitorModel().getMonitorDetailsModel() == null)
      // Nothing's here to do much with..
      return;
    
    // For all monitoring contexts, we'll wrap the monitoring content items
    for (Object monitoringContextType :
      getMonitorModel().getMonitorDetailsModel().getMonitoringContext())
    {
      // The list of monitoring contexts is untyped here. Each entry is checked before the cast, so
      // an unexpected object fails with a descriptive MmPrecompilerException instead of a
      // ClassCastException.
      if (!(monitoringContextType instanceof MonitoringContextType))
        throw new MmPrecompilerException
          ("Object " + monitoringContextType + 
           " of unexpected type " + monitoringContextType.getClass() +
           " returned by getMonitorDetailsModel().getMonitoringContext()" +
           " called on monitor model " + getMonitorModel());
      wrap(elementClass, (MonitoringContextType)monitoringContextType);
    }
  }

  /**
   * An XPath expression with its namespace context, together with a kind of
   * node and an XSD type definition.
   */
  private static class ExtendedXPathAndNamespaceContext
                        extends XPathAndNamespaceContext
  {
    /**
     * The kind of node and the type definition stay null until their setters are called. Callers
     * must allow for null when the part has not been analysed.
     */
    private KindOfNode kindOfNode = null;
    private XSDTypeDefinition typeDefinition = null;
    
    ExtendedXPathAndNamespaceContext(String xpathExpr, NamespaceContext context,
                                     List<javax.xml.namespace.QName> relevantDependencies)
    {
      // The third argument to the superclass constructor is always null for this subclass. Only
      // the expression, its namespace context and its relevant dependencies are passed on.
      super(xpathExpr, context, null, relevantDependencies);
    }
    
    void setKindOfNode(KindOfNode kindOfNode)
    {
      this.kindOfNode = kindOfNode;
    }
    
    void setType(XSDTypeDefinition typeDefinition)
    {
      this.typeDefinition = typeDefinition;
    }
    
    KindOfNode getKindOfNode()
    {
      return this.kindOfNode;
    }
    
    XSDTypeDefinition getTypeDefinition()
    {
      return this.typeDefinition;
    }
  }
}
