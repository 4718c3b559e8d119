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
import java.util.Iterator;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import java.util.Collections;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.xsd.XSDElementDeclaration;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDTerm;
import org.eclipse.xsd.XSDVariety;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.expression.parser.ASTXPath2;
import com.ibm.wbimonitor.xml.expression.parser.ParseException;
import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.expression.parser.XPath;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import java.io.StringReader;
import java.util.Stack;
import com.ibm.wbimonitor.xml.expression.parser.ASTIntegerLiteral;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.ExtendedDataElementType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.PropertyType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.TypeType;
import com.ibm.wbimonitor.xml.model.mm.impl.InboundEventTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.OutboundEventTypeImpl;
import com.ibm.wbimonitor.xml.model.util.EventDefinitionParentResolver;
import java.util.regex.Matcher;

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
    xsQName = schemaForSchema.getSimpleTypeIdMap().get("QName"); //$NON-NLS-1$
    xsString = schemaForSchema.getSimpleTypeIdMap().get("string"); //$NON-NLS-1$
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

    
    /**
     * Wrap all the monitoring elements of the given type defined in a monitoring context and its nested
     * monitoring contexts, and store them in the member lists
     * @param elementClass model element type to wrap
     * @param context monitoring context definition to scan
     */
    @SuppressWarnings("unchecked")
    private void wrap(Class elementClass,MonitoringContextType context)throws MmPrecompilerException{

        // wrap runs once per element class over the same context tree, so without this check each
        // context would be recorded once per pass. contains is a linear scan of mcDefs.
        if( !mcDefs.contains(context)){
            // Store the MC def
            mcDefs.add(context);
        }

        // Class tokens are compared by reference, and exactly one branch runs per call. Any other
        // class wraps nothing, but the contexts are still recorded and the recursion still runs.
        if( elementClass == ieType ){
            // Process the IEs    
            Iterator ieIt = context.getInboundEvent().iterator();
            Object obj;
            while( ieIt.hasNext()){
                obj = ieIt.next();
                if( !(obj instanceof InboundEventType)){
                    // One entry of the wrong type aborts the whole pass with an exception.
                    // Elements already wrapped stay in the lists and in the lookup table.
                    throw new MmPrecompilerException( "Element '"+obj+"' of unexpected type '"+obj.getClass()+"' returned by invocation of getInboundEvent() on monitoring context definition with id "+context.getId());
                }
                InboundEventType ie = (InboundEventType)obj;    
                // The raw Wrapper type lets lists of differing element types be stored under each
                // effect key. The unchecked warnings this causes are suppressed for the whole
                // method.
                Wrapper wrapper = new Wrapper<InboundEventType>(ie);
                // Every effect an inbound event can cause gets an empty successor list up front,
                // so the map holds all of its keys even when no edge of that kind is ever added.
                wrapper.getControlFlowSuccessors().put(IE_START_SW, new ArrayList<Wrapper<StopwatchType>>());
                wrapper.getControlFlowSuccessors().put(IE_STOP_SW, new ArrayList<Wrapper<StopwatchType>>());
                wrapper.getControlFlowSuccessors().put(IE_RESET_SW, new ArrayList<Wrapper<StopwatchType>>());
                wrapper.getControlFlowSuccessors().put(IE_INCREMENT_CT, new ArrayList<Wrapper<CounterType>>());
                wrapper.getControlFlowSuccessors().put(IE_DECREMENT_CT, new ArrayList<Wrapper<CounterType>>());
                wrapper.getControlFlowSuccessors().put(IE_SET_TO_ZERO_CT, new ArrayList<Wrapper<CounterType>>());
                wrapper.getControlFlowSuccessors().put(IE_EVALUATE_TG, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowSuccessors().put(IE_EXECUTE_MP, new ArrayList<Wrapper<MapType>>());

                // Ensure correct ordering of IEs in list
                int pos = wrappedIeDefs.size();                
                // Backward insertion: the slot moves left while the new element precedes the entry
                // before it, so each list stays in logical definition order whatever order the
                // contexts are visited in. A tie stops the walk, so an element that is not
                // strictly earlier goes after those already present. Example: the list holds [A in
                // ctx1, B in ctx2] and C is defined later in ctx1. C precedes B, so pos goes from
                // 2 to 1. C does not precede A, so C is inserted at 1, giving [A, C, B].
                while( pos > 0 ){
                    if( precedesLogically(ie, wrappedIeDefs.get(pos-1).getWrappedModelElement())){
                        pos--;
                    } else {
                        break;
                    }
                }
                wrappedIeDefs.add(pos, wrapper);
                // Store wrapper in table for easy direct lookup
                elementToWrapperMap.put(ie, wrapper);

                // Set up the IE's event parts
                setEventParts(ie);
            }
        } else if( elementClass == oeType ){
            // Process OEs               
            Iterator oeIt = context.getOutboundEvent().iterator();
            Object obj;
            while( oeIt.hasNext()){
                obj = oeIt.next();
                if( !(obj instanceof OutboundEventType)){
                    throw new MmPrecompilerException( "Element '"+obj+"' of unexpected type '"+obj.getClass()+"' returned by invocation of getOutboundEvent() on monitoring context definition with id "+context.getId());
                }
                OutboundEventType oe = (OutboundEventType)obj;    
                Wrapper wrapper = new Wrapper<OutboundEventType>(oe);
                // An outbound event is only ever the target of MP_EMIT_OE, so it gets a single
                // predecessor list and no successors.
                wrapper.getControlFlowPredecessors().put(MP_EMIT_OE, new ArrayList<Wrapper<MapType>>());

                // Ensure correct ordering of oes in list
                int pos = wrappedOeDefs.size();                
                while( pos > 0 ){
                    if( precedesLogically(oe, wrappedOeDefs.get(pos-1).getWrappedModelElement())){
                        pos--;
                    } else {
                        break;
                    }
                }
                wrappedOeDefs.add(pos, wrapper);
                // Store wrapper in table for easy direct lookup
                elementToWrapperMap.put(oe, wrapper);

                // Set up the OE's event parts
                setEventParts(oe);
            }
        } else if( elementClass == swType ){
            // Process stopwatches               
            Iterator swIt = context.getStopwatch().iterator();
            Object obj;
            while( swIt.hasNext()){
                obj = swIt.next();
                if( !(obj instanceof StopwatchType)){
                    throw new MmPrecompilerException( "Element '"+obj+"' of unexpected type '"+obj.getClass()+"' returned by invocation of getStopwatch() on monitoring context definition with id "+context.getId());
                }
                StopwatchType sw = (StopwatchType)obj;
                Wrapper wrapper = new Wrapper<StopwatchType>(sw);
                wrapper.getControlFlowPredecessors().put(IE_START_SW, new ArrayList<Wrapper<InboundEventType>>());
                wrapper.getControlFlowPredecessors().put(IE_STOP_SW, new ArrayList<Wrapper<InboundEventType>>());
                wrapper.getControlFlowPredecessors().put(IE_RESET_SW, new ArrayList<Wrapper<InboundEventType>>());
                wrapper.getControlFlowPredecessors().put(TG_START_SW, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowPredecessors().put(TG_STOP_SW, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowPredecessors().put(TG_RESET_SW, new ArrayList<Wrapper<TriggerType>>());

                // Ensure correct ordering of stopwatches in list
                int pos = wrappedSwDefs.size();                
                while( pos > 0 ){
                    if( precedesLogically(sw, wrappedSwDefs.get(pos-1).getWrappedModelElement())){
                        pos--;
                    } else {
                        break;
                    }
                }
                wrappedSwDefs.add(pos, wrapper);
                // Store wrapper in table for easy direct lookup
                elementToWrapperMap.put(sw, wrapper);
            }
        } else if( elementClass == ctType ){
            // Process counters               
            Iterator ctIt = context.getCounter().iterator();
            Object obj;
            while( ctIt.hasNext()){
                obj = ctIt.next();
                if( !(obj instanceof CounterType)){
                    throw new MmPrecompilerException( "Element '"+obj+"' of unexpected type '"+obj.getClass()+"' returned by invocation of getCounter() on monitoring context definition with id "+context.getId());
                }
                CounterType ct = (CounterType)obj;
                Wrapper wrapper = new Wrapper<CounterType>(ct);
                wrapper.getControlFlowPredecessors().put(IE_INCREMENT_CT, new ArrayList<Wrapper<InboundEventType>>());
                wrapper.getControlFlowPredecessors().put(IE_DECREMENT_CT, new ArrayList<Wrapper<InboundEventType>>());
                wrapper.getControlFlowPredecessors().put(IE_SET_TO_ZERO_CT, new ArrayList<Wrapper<InboundEventType>>());
                wrapper.getControlFlowPredecessors().put(TG_INCREMENT_CT, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowPredecessors().put(TG_DECREMENT_CT, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowPredecessors().put(TG_SET_TO_ZERO_CT, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowSuccessors().put(CT_EVALUATE_TG, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowSuccessors().put(CT_EXECUTE_MP, new ArrayList<Wrapper<MapType>>());

                // Ensure correct ordering of counters in list
                int pos = wrappedCtDefs.size();                
                while( pos > 0 ){
                    if( precedesLogically(ct, wrappedCtDefs.get(pos-1).getWrappedModelElement())){
                        pos--;
                    } else {
                        break;
                    }                        
                }
                wrappedCtDefs.add(pos, wrapper);
                // Store wrapper in table for easy direct lookup
                elementToWrapperMap.put(ct, wrapper);
            }
        } else if( elementClass == mtType ){
            // Process metrics               
            Iterator mtIt = context.getMetric().iterator();
            Object obj;
            while( mtIt.hasNext()){
                obj = mtIt.next();
                if( !(obj instanceof MetricType)){
                    throw new MmPrecompilerException( "Element '"+obj+"' of unexpected type '"+obj.getClass()+"' returned by invocation of getMetric() on monitoring context definition with id "+context.getId());
                }
                MetricType mt = (MetricType)obj;
                Wrapper wrapper = new Wrapper<MetricType>(mt);
                // A metric is written by maps and can in turn drive triggers and maps, so both
                // sides are registered. At the type level this allows metric-to-map-to-metric
                // chains.
                wrapper.getControlFlowPredecessors().put(MP_UPDATE_MT, new ArrayList<Wrapper<MapType>>());
                wrapper.getControlFlowSuccessors().put(MT_EVALUATE_TG, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowSuccessors().put(MT_EXECUTE_MP, new ArrayList<Wrapper<MapType>>());

                // Ensure correct ordering of metrics in list
                int pos = wrappedMtDefs.size();                
                while( pos > 0 ){
                    if( precedesLogically(mt, wrappedMtDefs.get(pos-1).getWrappedModelElement())){
                        pos--;
                    } else {
                        break;
                    }
                }
                wrappedMtDefs.add(pos, wrapper);
                // Store wrapper in table for easy direct lookup
                elementToWrapperMap.put(mt, wrapper);
            }
        } else if( elementClass == tgType ) {
            // Process triggers               
            Iterator tgIt = context.getTrigger().iterator();
            Object obj;
            while( tgIt.hasNext()){
                obj = tgIt.next();
                if( !(obj instanceof TriggerType)){
                    throw new MmPrecompilerException( "Element '"+obj+"' of unexpected type '"+obj.getClass()+"' returned by invocation of getTrigger() on monitoring context definition with id "+context.getId());
                }
                TriggerType tg = (TriggerType)obj;
                Wrapper wrapper = new Wrapper<TriggerType>(tg);
                wrapper.getControlFlowPredecessors().put(IE_EVALUATE_TG, new ArrayList<Wrapper<InboundEventType>>());
                wrapper.getControlFlowPredecessors().put(CT_EVALUATE_TG, new ArrayList<Wrapper<CounterType>>());
                wrapper.getControlFlowPredecessors().put(MT_EVALUATE_TG, new ArrayList<Wrapper<MetricType>>());
                // Triggers can evaluate other triggers, so TG_EVALUATE_TG is a key in both the
                // predecessor map and the successor map of every trigger wrapper.
                wrapper.getControlFlowPredecessors().put(TG_EVALUATE_TG, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowSuccessors().put(TG_START_SW, new ArrayList<Wrapper<StopwatchType>>());
                wrapper.getControlFlowSuccessors().put(TG_STOP_SW, new ArrayList<Wrapper<StopwatchType>>());
                wrapper.getControlFlowSuccessors().put(TG_RESET_SW, new ArrayList<Wrapper<StopwatchType>>());
                wrapper.getControlFlowSuccessors().put(TG_INCREMENT_CT, new ArrayList<Wrapper<CounterType>>());
                wrapper.getControlFlowSuccessors().put(TG_DECREMENT_CT, new ArrayList<Wrapper<CounterType>>());
                wrapper.getControlFlowSuccessors().put(TG_SET_TO_ZERO_CT, new ArrayList<Wrapper<CounterType>>());
                wrapper.getControlFlowSuccessors().put(TG_EXECUTE_MP, new ArrayList<Wrapper<MapType>>());
                wrapper.getControlFlowSuccessors().put(TG_EVALUATE_TG, new ArrayList<Wrapper<TriggerType>>());

                // Ensure correct ordering of triggers in list
                int pos = wrappedTgDefs.size();                
                while( pos > 0 ){
                    if( precedesLogically(tg, wrappedTgDefs.get(pos-1).getWrappedModelElement())){
                        pos--;
                    } else {
                        break;
                    }
                }
                wrappedTgDefs.add(pos, wrapper);
                // Store wrapper in table for easy direct lookup
                elementToWrapperMap.put(tg, wrapper);
            }
        } else if( elementClass == mpType ){
            // Process maps, scanning both OEs and Mts.
            List<MapType> maps = getAllMaps( context ); 
            Iterator mtIt = maps.iterator();
            while( mtIt.hasNext()){
                // The cast cannot fail, because getAllMaps adds only MapType instances. Other
                // entries are dropped there instead of being reported as the other branches do.
                MapType mp = (MapType)mtIt.next();
                Wrapper wrapper = new Wrapper<MapType>(mp);
                wrapper.getControlFlowPredecessors().put(IE_EXECUTE_MP, new ArrayList<Wrapper<InboundEventType>>());
                wrapper.getControlFlowPredecessors().put(CT_EXECUTE_MP, new ArrayList<Wrapper<CounterType>>());
                wrapper.getControlFlowPredecessors().put(MT_EXECUTE_MP, new ArrayList<Wrapper<MetricType>>());
                wrapper.getControlFlowPredecessors().put(TG_EXECUTE_MP, new ArrayList<Wrapper<TriggerType>>());
                wrapper.getControlFlowSuccessors().put(MP_EMIT_OE, new ArrayList<Wrapper<OutboundEventType>>());
                wrapper.getControlFlowSuccessors().put(MP_UPDATE_MT, new ArrayList<Wrapper<MetricType>>());

                // Ensure correct ordering of maps in list
                int pos = wrappedMpDefs.size();                
                while( pos > 0 ){
                    if( precedesLogically(mp, wrappedMpDefs.get(pos-1).getWrappedModelElement())){
                        pos--;
                    } else {
                        break;
                    }
                }
                wrappedMpDefs.add(pos, wrapper);
                // Store wrapper in table for easy direct lookup
                elementToWrapperMap.put(mp, wrapper);
            }
        }
        // Recurse into submodels
        Iterator it = context.getMonitoringContext().iterator();
        Object mc;
        while( it.hasNext()){
            mc = it.next();
            if( mc instanceof MonitoringContextType ){
                wrap( elementClass, (MonitoringContextType)mc );
            } else {
                throw new MmPrecompilerException("Object "+mc+" of unexpected type "+mc.getClass()+" returned by getMonitoringContext() called on monitoring context definition "+context);
            }
        }
    }
    
    /**
     * Determine whether a model element is logically defined to be 'before' another in the definition
     * of a monitor model.<br>
     * <br>
     * If either element is a top-level monitoring context, the document order of the two elements decides.
     * Otherwise the document order of their innermost containing monitoring context definitions decides,
     * and, where that gives no answer, the document order of the elements themselves.<br>
     * @param element model element to test
     * @param base model element to compare to
     * @return <i>true</i> if base is defined after element, and <i>false</i> otherwise 
     * @throws MmPrecompilerException if a model element has no containing monitoring context
     */
    private boolean precedesLogically(DescribableElementType element,DescribableElementType base)throws MmPrecompilerException{
        EObject obj;
        // A top-level context is one whose container is not a monitoring context. When either side
        // is one, no containing contexts are looked up and only the two elements' own document
        // positions are compared.
        if( (element instanceof MonitoringContextType && !(element.eContainer() instanceof MonitoringContextType)) || 
            (base instanceof MonitoringContextType && ! (base.eContainer() instanceof MonitoringContextType))){
            // A top-level monitoring context is involved: the document order is taken as authoritative
            Integer idx = monitorModelResource.compareDocLocations(element, base);
            // Only -1 means element is earlier. Both 0 and 1 give false.
            if( idx == -1 ){
                return true;                
            } 
            return false; // strictly later
        }
        // Neither element is a top-level monitoring context
        // Find the innermost monitoring context definitions containing each of them
        obj = element.eContainer();
        // Walks up eContainer to the first monitoring context. For a nested context this yields
        // its parent, not the context itself. Reaching the root without finding one ends in null.
        while( !(obj instanceof MonitoringContextType) && obj != null ){
            obj = obj.eContainer();
        }
        if( obj == null ){
            throw new MmPrecompilerException("No nesting monitoring context definition found for model element "+element);
        }
        DescribableElementType fmcd1 = (DescribableElementType)obj;
        obj = base.eContainer();
        while( !(obj instanceof MonitoringContextType) && obj != null ){
            obj = obj.eContainer();
        }
        if( obj == null ){
            throw new MmPrecompilerException("No nesting monitoring context definition found for model element "+base);
        }
        DescribableElementType fmcd2 = (DescribableElementType)obj;
        // Compare their order
        Integer idx = monitorModelResource.compareDocLocations(fmcd1, fmcd2);
        // Only -1 and 1 decide here. Null, 0 or any other value falls through, and the elements'
        // own document positions are compared instead.
        if( idx != null ) {
            if( idx == -1 ) {
                return true; // mcd1 comes before mcd2, i.e. element comes before base
            }
            if( idx == 1 ){
                return false; // mcd1 comes after mcd2
            }
        } // otherwise treat the contexts as the same
        // Return based on the document order of the elements themselves
        idx = monitorModelResource.compareDocLocations(element, base);
        // A null result counts as not preceding, so the insertion in wrap places the new element
        // after an equal one rather than before it.
        if( idx == null ) {
            return false; // duplicate, don't bother worrying about WF here
        }
        if( idx == -1 ) {
            return true; // element comes before base
        }
        return false; // base comes before element 
    }
    
    /**
     * Gather all Maps defined in the metrics and outbound events of a given monitoring context and return them as a list.
     * @param context monitoring context definition to scan
     * @return list of all maps in monitoring context def
     */
    private static List<MapType> getAllMaps(MonitoringContextType context){
        // Metric maps are added before outbound-event maps, each group in list order. Entries that
        // are not metrics, events or maps are skipped silently, and a context with none of them
        // yields an empty list.
        List<MapType> maps = new ArrayList<MapType>();

        // Gather maps defined in direct metric children
        Object obj;
        Iterator metricIt = context.getMetric().iterator();
        while( metricIt.hasNext()){
            obj = metricIt.next();
            if( obj instanceof MetricType ){
                Iterator mtMapIt = ((MetricType)obj).getMap().iterator();
                while( mtMapIt.hasNext()){
                    Object mtMap = mtMapIt.next();
                    if( mtMap instanceof MapType ){
                        maps.add((MapType)mtMap);
                    }
                }
            }
        }    
        // Gather maps defined in direct OE childern
        Iterator oeIt = context.getOutboundEvent().iterator();
        while( oeIt.hasNext()){
            obj = oeIt.next();
            if( obj instanceof OutboundEventType ){
                Iterator oeMapIt = ((OutboundEventType)obj).getMap().iterator();
                while( oeMapIt.hasNext()){
                    Object oeMap = oeMapIt.next();
                    if( oeMap instanceof MapType ){
                        maps.add((MapType)oeMap);
                    }
                }
            }
        }
        return maps;
    }
     
    /**
     * Set the data dependencies for all the IEs registstered for this compilation
     * @throws MmPrecompilerException
     */
    @SuppressWarnings("unchecked")
    private void setIeDependencies()throws MmPrecompilerException{
    
        // Indexed by i-1 in the loop below, so this order must match the QoS index passed to
        // getAnalyzedExpression.
        final String[] qoSNames = {"Event Sequence ID path","Event Creation Time path","Global Instance ID path"};

        for( Wrapper ieWrp:wrappedIeDefs ){
            
            InboundEventType ie = (InboundEventType)ieWrp.getWrappedModelElement();

            // A null filter, a null expression and an empty string all mean no filter, and the
            // reference check is skipped.
            if( ie.getFilter() != null && ie.getFilter().getExpression() != null && ie.getFilter().getExpression().length() > 0 ){
                // Filter expression is defined; it may only refer to the IE itself
                Expression filter = getAnalyzedExpression( ie.getFilter(), null );
                // A null analysis result skips the reference check entirely.
                if( filter != null ){
                    Iterator refIt = filter.getReferencedModelElements().iterator();
                    while( refIt.hasNext() ){
                        NamedElementType mel = (NamedElementType)refIt.next();
                        // Any reference other than the event itself aborts with an exception
                        // instead of being recorded as a dependency.
                        if( mel != ie ) throw new MmPrecompilerException("Filter expression '"+ie.getFilter().getExpression()+"' of "+printModelElement(ie)+" has unexpected reference to "+printModelElement(mel));
                    }
                }
            }
            
            // Unlike the filter, the correlation predicate may reference other model elements.
            // Each one becomes a data dependency of this event.
            if( ie.getCorrelationPredicate() != null && ie.getCorrelationPredicate().getExpression() != null && ie.getCorrelationPredicate().getExpression().length() > 0 ){
                // CP is defined
                Expression cp = getAnalyzedExpression( ie.getCorrelationPredicate(), null );
                if( cp != null ){
                    Iterator refIt = cp.getReferencedModelElements().iterator();
                    while( refIt.hasNext() ){
                        NamedElementType mel = (NamedElementType)refIt.next();
                        ieWrp.addDataDependency( getWrapperForModelElement(mel) );
                    }
                }
            }
            
            // i runs from 1 to 3 to match both qoSNames and the index understood by
            // getAnalyzedExpression(ie, i).
            for( int i=1;i<=3;i++){
                String path = getEffectiveQoSPath(i, ie);
                if( path != null && path.length() > 0 ){
                    // A QoS path may only refer to the IE itself
                    Expression qos = getAnalyzedExpression( ie, i ); // 1=SeqId, 2=CreationTime, 3=InstanceId
                    if( qos != null ){
                        Iterator refIt = qos.getReferencedModelElements().iterator();
                        while( refIt.hasNext() ){
                            NamedElementType mel = (NamedElementType)refIt.next();
                            if( mel != ie ) throw new MmPrecompilerException(qoSNames[i-1]+" '"+path+"' in effect for "+printModelElement(ie)+" has unexpected reference to "+printModelElement(mel));
                        }
                    }
                }        
            }
        }        
    }
    
    /**
     * Set the data dependencies for all the OEs registstered for this compilation
     * @throws MmPrecompilerException
     */
    @SuppressWarnings("unchecked")
    private void setOeDependencies()throws MmPrecompilerException{
        for( Wrapper oeWrp:wrappedOeDefs ){
            
            OutboundEventType oe = (OutboundEventType)oeWrp.getWrappedModelElement();
            
            // Add dependencies to preceding maps
            Object mapObj;
            // Each map of the event is linked in both directions under MP_EMIT_OE, so the edge can
            // be followed from the map or from the event. An entry that is not a map aborts the
            // pass.
            Iterator mapIt = oe.getMap().iterator();
            while( mapIt.hasNext()){
                mapObj = mapIt.next();
                if( !(mapObj instanceof MapType)){
                    throw new MmPrecompilerException( "Object '"+mapObj+"' of unexpected type '"+mapObj.getClass()+"' found in list returned by getMap() called on outbound event definition "+oe);
                }
                Wrapper mapWrp = getWrapperForModelElement((MapType)mapObj);
                oeWrp.addControlFlowPredecessor(MP_EMIT_OE, mapWrp);
                mapWrp.addControlFlowSuccessor(MP_EMIT_OE, oeWrp);
            }
            
            // Unlike inbound events, an outbound filter may reference other elements, and each
            // reference is recorded as a data dependency.
            if( oe.getFilter() != null && oe.getFilter().getExpression() != null && oe.getFilter().getExpression().length() > 0 ){
                // Filter expression is defined
                Expression filter = getAnalyzedExpression( oe.getFilter(), null );
                if( filter != null ){
                    Iterator refIt = filter.getReferencedModelElements().iterator();
                    while( refIt.hasNext() ){
                        NamedElementType mel = (NamedElementType)refIt.next();
                        oeWrp.addDataDependency( getWrapperForModelElement(mel) );
                    }
                }
            }
        }        
    }

	/**
	 * Stopwatch pass: for each stopwatch, every startedWhen, stoppedWhen and resetWhen reference
	 * becomes a control-flow edge from the referenced inbound event or trigger to the stopwatch.
	 * Any other referenced kind, or any list entry that is not a ReferenceType, aborts the whole
	 * pass with an MmPrecompilerException. Edges already added for earlier stopwatches stay in
	 * place.
	 */
	private void setSwDependencies() throws MmPrecompilerException
	{
		for (Wrapper<StopwatchType> wrappedSwDef : wrappedSwDefs)
		{
			StopwatchType swDef = wrappedSwDef.getWrappedModelElement();
			
			// Process start condition dependencies:
			
			for (Object swStartWhen : swDef.getStartedWhen())
				if (swStartWhen instanceof ReferenceType)
				{
					ReferenceType swStartWhenRef = (ReferenceType) swStartWhen;
					// The reference's target decides which Effect labels the edge. Only
					// InboundEventType and TriggerType are accepted for startedWhen.
					NamedElementType swStartWhenPointedTo = swStartWhenRef.getRefObject();
					
					if (swStartWhenPointedTo instanceof InboundEventType)
					{
						// The raw Wrapper type lets this variable hold the wrapper returned for
						// whichever kind was matched. The cast fixes the static type passed to
						// getWrapperForModelElement.
						Wrapper predWrapper =
							getWrapperForModelElement((InboundEventType) swStartWhenPointedTo);
						// Each edge is recorded on both ends, as a predecessor here and as a
						// successor on the referenced wrapper. Keep the two calls together and use
						// the same Effect in both, or the two views of the graph stop matching.
						wrappedSwDef.addControlFlowPredecessor(IE_START_SW, predWrapper);
						predWrapper.addControlFlowSuccessor(IE_START_SW, wrappedSwDef);
					}
					else if (swStartWhenPointedTo instanceof TriggerType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((TriggerType) swStartWhenPointedTo);
						wrappedSwDef.addControlFlowPredecessor(TG_START_SW, predWrapper);
						predWrapper.addControlFlowSuccessor(TG_START_SW, wrappedSwDef);
					}
					else
						// Should not encounter any other type of referenced model element
						throw new MmPrecompilerException(
							"Object of unexpected type '" + swStartWhenPointedTo.getClass() +
							"' pointed to by startedWhen reference '" + swStartWhenRef +
							"' of stopwatch definition " + swDef);
				}
				else
					// Should not encounter any other type of reference
					throw new MmPrecompilerException(
						"Object of unexpected type '" + swStartWhen.getClass() +
						"' returned by invocation of getStartedWhen() on stopwatch definition " + swDef);
			
			// Process stop condition dependencies:
			
			for (Object swStopWhen : swDef.getStoppedWhen())
				if (swStopWhen instanceof ReferenceType)
				{
					ReferenceType swStopWhenRef = (ReferenceType) swStopWhen;
					// Same target rules as startedWhen: inbound events or triggers, with STOP
					// effects.
					NamedElementType swStopWhenPointedTo = swStopWhenRef.getRefObject();
					
					if (swStopWhenPointedTo instanceof InboundEventType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((InboundEventType) swStopWhenPointedTo);
						wrappedSwDef.addControlFlowPredecessor(IE_STOP_SW, predWrapper);
						predWrapper.addControlFlowSuccessor(IE_STOP_SW, wrappedSwDef);
					}
					else if (swStopWhenPointedTo instanceof TriggerType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((TriggerType) swStopWhenPointedTo);
						wrappedSwDef.addControlFlowPredecessor(TG_STOP_SW, predWrapper);
						predWrapper.addControlFlowSuccessor(TG_STOP_SW, wrappedSwDef);
					}
					else
						// Should not encounter any other type of referenced model element
						throw new MmPrecompilerException(
							"Object of unexpected type '" + swStopWhenPointedTo.getClass() +
							"' pointed to by stoppedWhen reference '" + swStopWhenRef +
							"' of stopwatch definition " + swDef);
				}
				else
					// Should not encounter any other type of reference
					throw new MmPrecompilerException(
						"Object of unexpected type '" + swStopWhen.getClass() +
						"' returned by invocation of getStoppedWhen() on stopwatch definition " + swDef);
			
			// Process reset condition dependencies:
			
			for (Object swResetWhen : swDef.getResetWhen())
				if (swResetWhen instanceof ReferenceType)
				{
					ReferenceType swResetWhenRef = (ReferenceType) swResetWhen;
					// Same target rules as startedWhen: inbound events or triggers, with RESET
					// effects.
					NamedElementType swResetWhenPointedTo = swResetWhenRef.getRefObject();
					
					if (swResetWhenPointedTo instanceof InboundEventType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((InboundEventType) swResetWhenPointedTo);
						wrappedSwDef.addControlFlowPredecessor(IE_RESET_SW, predWrapper);
						predWrapper.addControlFlowSuccessor(IE_RESET_SW, wrappedSwDef);
					}
					else if (swResetWhenPointedTo instanceof TriggerType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((TriggerType) swResetWhenPointedTo);
						wrappedSwDef.addControlFlowPredecessor(TG_RESET_SW, predWrapper);
						predWrapper.addControlFlowSuccessor(TG_RESET_SW, wrappedSwDef);
					}
					else
						// Should not encounter any other type of referenced model element
						throw new MmPrecompilerException(
							"Object of unexpected type '" + swResetWhenPointedTo.getClass() +
							"' pointed to by resetWhen reference '" + swResetWhenRef +
							"' of stopwatch definition " + swDef);
				}
				else
					// Should not encounter any other type of reference
					throw new MmPrecompilerException(
						"Object of unexpected type '" + swResetWhen.getClass() +
						"' returned by invocation of getResetWhen() on stopwatch definition " + swDef);
		}
	}

	/**
	 * Counter pass: incrementedWhen, decrementedWhen and setToZeroWhen references follow the same
	 * rules as the stopwatch pass. Inbound events and triggers are the only accepted sources, and
	 * an empty list adds no edges.
	 */
	private void setCtDependencies() throws MmPrecompilerException
	{
		for (Wrapper<CounterType> wrappedCtDef : wrappedCtDefs)
		{
			CounterType ctDef = wrappedCtDef.getWrappedModelElement();
			
			// Process increment condition dependencies:
			
			for (Object ctIncrementWhen : ctDef.getIncrementedWhen())
				if (ctIncrementWhen instanceof ReferenceType)
				{
					ReferenceType ctIncrementWhenRef = (ReferenceType) ctIncrementWhen;
					// Same target rules as the stopwatch lists: inbound events or triggers, with
					// INCREMENT effects.
					NamedElementType ctIncrementWhenPointedTo = ctIncrementWhenRef.getRefObject();
					
					if (ctIncrementWhenPointedTo instanceof InboundEventType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((InboundEventType) ctIncrementWhenPointedTo);
						wrappedCtDef.addControlFlowPredecessor(IE_INCREMENT_CT, predWrapper);
						predWrapper.addControlFlowSuccessor(IE_INCREMENT_CT, wrappedCtDef);
					}
					else if (ctIncrementWhenPointedTo instanceof TriggerType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((TriggerType) ctIncrementWhenPointedTo);
						wrappedCtDef.addControlFlowPredecessor(TG_INCREMENT_CT, predWrapper);
						predWrapper.addControlFlowSuccessor(TG_INCREMENT_CT, wrappedCtDef);
					}
					else
						// Should not encounter any other type of referenced model element
						throw new MmPrecompilerException(
							"Object of unexpected type '" + ctIncrementWhenPointedTo.getClass() +
							"' pointed to by incrementedWhen reference '" + ctIncrementWhenRef +
							"' of counter definition " + ctDef);
				}
				else
					// Should not encounter any other type of reference
					throw new MmPrecompilerException(
						"Object of unexpected type '" + ctIncrementWhen.getClass() +
						"' returned by invocation of getIncrementedWhen() on counter definition " + ctDef);
			
			// Process decrement condition dependencies:
			
			for (Object ctDecrementWhen : ctDef.getDecrementedWhen())
				if (ctDecrementWhen instanceof ReferenceType)
				{
					ReferenceType ctDecrementWhenRef = (ReferenceType) ctDecrementWhen;
					// Same target rules as incrementedWhen, with DECREMENT effects.
					NamedElementType ctDecrementWhenPointedTo = ctDecrementWhenRef.getRefObject();
					
					if (ctDecrementWhenPointedTo instanceof InboundEventType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((InboundEventType) ctDecrementWhenPointedTo);
						wrappedCtDef.addControlFlowPredecessor(IE_DECREMENT_CT, predWrapper);
						predWrapper.addControlFlowSuccessor(IE_DECREMENT_CT, wrappedCtDef);
					}
					else if (ctDecrementWhenPointedTo instanceof TriggerType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((TriggerType) ctDecrementWhenPointedTo);
						wrappedCtDef.addControlFlowPredecessor(TG_DECREMENT_CT, predWrapper);
						predWrapper.addControlFlowSuccessor(TG_DECREMENT_CT, wrappedCtDef);
					}
					else
						// Should not encounter any other type of referenced model element
						throw new MmPrecompilerException(
							"Object of unexpected type '" + ctDecrementWhenPointedTo.getClass() +
							"' pointed to by decrementedWhen reference '" + ctDecrementWhenRef +
							"' of counter definition " + ctDef);
				}
				else
					// Should not encounter any other type of reference
					throw new MmPrecompilerException(
						"Object of unexpected type '" + ctDecrementWhen.getClass() +
						"' returned by invocation of getDecrementedWhen() on counter definition " + ctDef);
			
			// Process set-to-zero condition dependencies:
			
			for (Object ctSetToZeroWhen : ctDef.getSetToZeroWhen())
				if (ctSetToZeroWhen instanceof ReferenceType)
				{
					ReferenceType ctSetToZeroWhenRef = (ReferenceType) ctSetToZeroWhen;
					// Same target rules as incrementedWhen, with SET_TO_ZERO effects.
					NamedElementType ctSetToZeroWhenPointedTo = ctSetToZeroWhenRef.getRefObject();
					
					if (ctSetToZeroWhenPointedTo instanceof InboundEventType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((InboundEventType) ctSetToZeroWhenPointedTo);
						wrappedCtDef.addControlFlowPredecessor(IE_SET_TO_ZERO_CT, predWrapper);
						predWrapper.addControlFlowSuccessor(IE_SET_TO_ZERO_CT, wrappedCtDef);
					}
					else if (ctSetToZeroWhenPointedTo instanceof TriggerType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((TriggerType) ctSetToZeroWhenPointedTo);
						wrappedCtDef.addControlFlowPredecessor(TG_SET_TO_ZERO_CT, predWrapper);
						predWrapper.addControlFlowSuccessor(TG_SET_TO_ZERO_CT, wrappedCtDef);
					}
					else
						// Should not encounter any other type of referenced model element
						throw new MmPrecompilerException(
							"Object of unexpected type '" + ctSetToZeroWhenPointedTo.getClass() +
							"' pointed to by setToZeroWhen reference '" + ctSetToZeroWhenRef +
							"' of counter definition " + ctDef);
				}
				else
					// Should not encounter any other type of reference
					throw new MmPrecompilerException(
						"Object of unexpected type '" + ctSetToZeroWhen.getClass() +
						"' returned by invocation of getSetToZeroWhen() on counter definition " + ctDef);
		}
	}

	/**
	 * Metric pass: map entries are taken as MapType objects directly rather than through
	 * ReferenceType. Each one becomes a control-flow predecessor of the metric under MP_UPDATE_MT.
	 */
	private void setMtDependencies() throws MmPrecompilerException
	{
		for (Wrapper<MetricType> wrappedMtDef : wrappedMtDefs)
		{
			MetricType mtDef = wrappedMtDef.getWrappedModelElement();
			
			// Process map dependencies:
			
			for (Object mtMap : mtDef.getMap())
				if (mtMap instanceof MapType)
				{
					Wrapper predWrapper =
						getWrapperForModelElement((MapType) mtMap);
					wrappedMtDef.addControlFlowPredecessor(MP_UPDATE_MT, predWrapper);
					predWrapper.addControlFlowSuccessor(MP_UPDATE_MT, wrappedMtDef);
				}
				else
					// Should not encounter any other type of object in list returned by getMap()
					throw new MmPrecompilerException(
						"Object '" + mtMap + "' of unexpected type '" + mtMap.getClass() +
						"' found in list returned by getMap() called on metric definition " + mtDef);
			
			// If default value field is !null, has !null single value field, precompile single value field's expression
			
			if (mtDef.getDefaultValue() != null && mtDef.getDefaultValue().getSingleValue() != null)
				getAnalyzedExpression(mtDef.getDefaultValue().getSingleValue(), null);  // Will throw a MmPrecompilerException if anything goes wrong during analyzing/precompiling the expression
		}
	}

	/**
	 * Trigger pass: onEvent accepts only inbound events, onValueChange accepts counters and
	 * metrics, and onTrigger accepts triggers. A gating condition with text adds data dependencies
	 * instead of control-flow edges.
	 */
	private void setTgDependencies() throws MmPrecompilerException
	{
		for (Wrapper<TriggerType> wrappedTgDef : wrappedTgDefs)
		{
			TriggerType tgDef = wrappedTgDef.getWrappedModelElement();
			
			// Process activation condition dependencies:
			
			for (Object tgOnEvent : tgDef.getOnEvent())
				if (tgOnEvent instanceof ReferenceType)
				{
					ReferenceType tgOnEventRef = (ReferenceType) tgOnEvent;
					// Only an InboundEventType target is accepted for onEvent. A
					// trigger-to-trigger link must go through onTrigger.
					NamedElementType tgOnEventPointedTo = tgOnEventRef.getRefObject();
					
					if (tgOnEventPointedTo instanceof InboundEventType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((InboundEventType) tgOnEventPointedTo);
						wrappedTgDef.addControlFlowPredecessor(IE_EVALUATE_TG, predWrapper);
						predWrapper.addControlFlowSuccessor(IE_EVALUATE_TG, wrappedTgDef);
					}
					else
						// Should not encounter any other type of referenced model element
						throw new MmPrecompilerException(
							"Object of unexpected type '" + tgOnEventPointedTo.getClass() +
							"' pointed to by onEvent reference '" + tgOnEventRef +
							"' of trigger definition " + tgDef);
				}
				else
					// Should not encounter any other type of reference
					throw new MmPrecompilerException(
						"Object of unexpected type '" + tgOnEvent.getClass() +
						"' returned by invocation of getOnEvent() on trigger definition " + tgDef);
			
			// Value-change sources get their own Effects, CT_EVALUATE_TG and MT_EVALUATE_TG, so
			// the edge records which kind of element caused the evaluation.
			for (Object tgOnValueChange : tgDef.getOnValueChange())
				if (tgOnValueChange instanceof ReferenceType)
				{
					ReferenceType tgOnValueChangeRef = (ReferenceType) tgOnValueChange;
					// A value change can come only from a counter or a metric. A stopwatch target
					// here aborts the pass.
					NamedElementType tgOnValueChangePointedTo = tgOnValueChangeRef.getRefObject();
					
					if (tgOnValueChangePointedTo instanceof CounterType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((CounterType) tgOnValueChangePointedTo);
						wrappedTgDef.addControlFlowPredecessor(CT_EVALUATE_TG, predWrapper);
						predWrapper.addControlFlowSuccessor(CT_EVALUATE_TG, wrappedTgDef);
					}
					else if (tgOnValueChangePointedTo instanceof MetricType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((MetricType) tgOnValueChangePointedTo);
						wrappedTgDef.addControlFlowPredecessor(MT_EVALUATE_TG, predWrapper);
						predWrapper.addControlFlowSuccessor(MT_EVALUATE_TG, wrappedTgDef);
					}
					else
						// Should not encounter any other type of referenced model element
						throw new MmPrecompilerException(
							"Object of unexpected type '" + tgOnValueChangePointedTo.getClass() +
							"' pointed to by onValueChange reference '" + tgOnValueChangeRef +
							"' of trigger definition " + tgDef);
				}
				else
					// Should not encounter any other type of reference
					throw new MmPrecompilerException(
						"Object of unexpected type '" + tgOnValueChange.getClass() +
						"' returned by invocation of getOnValueChange() on trigger definition " + tgDef);
			
			// No check here stops a trigger from listing itself in onTrigger. Such an entry is
			// added like any other, as an edge from the trigger to itself.
			for (Object tgOnTrigger : tgDef.getOnTrigger())
				if (tgOnTrigger instanceof ReferenceType)
				{
					ReferenceType tgOnTriggerRef = (ReferenceType) tgOnTrigger;
					// Only a TriggerType target is accepted for onTrigger.
					NamedElementType tgOnTriggerPointedTo = tgOnTriggerRef.getRefObject();
					
					if (tgOnTriggerPointedTo instanceof TriggerType)
					{
						Wrapper predWrapper =
							getWrapperForModelElement((TriggerType) tgOnTriggerPointedTo);
						wrappedTgDef.addControlFlowPredecessor(TG_EVALUATE_TG, predWrapper);
						predWrapper.addControlFlowSuccessor(TG_EVALUATE_TG, wrappedTgDef);
					}
					else
						// Should not encounter any other type of referenced model element
						throw new MmPrecompilerException(
							"Object of unexpected type '" + tgOnTriggerPointedTo.getClass() +
							"' pointed to by onTrigger reference '" + tgOnTriggerRef +
							"' of trigger definition " + tgDef);
				}
				else
					// Should not encounter any other type of reference
					throw new MmPrecompilerException(
						"Object of unexpected type '" + tgOnTrigger.getClass() +
						"' returned by invocation of getOnTrigger() on trigger definition " + tgDef);
			
			// If gating condition field is !null, has !null and !empty expression field, analyze the gating condition's expression
			
			if (tgDef.getGatingCondition() != null)
			{
				// A gating condition whose expression is null or has length zero is not analyzed,
				// so the trigger gets no data dependencies from it.
				String gcExpr = tgDef.getGatingCondition().getExpression();
				if (gcExpr != null && gcExpr.length() != 0)
				{
					// The second argument is passed as null, as for the metric default value.
					Expression analyzedGcExpr = getAnalyzedExpression(tgDef.getGatingCondition(), null);  // Will throw a MmPrecompilerException if anything goes wrong during analyzing/precompiling the expression
					// A null analysis result also adds no data dependencies.
					if (analyzedGcExpr != null)
						for (NamedElementType relevantMonitoringElementType : analyzedGcExpr.getReferencedModelElements())
							if (relevantMonitoringElementType instanceof InboundEventType)
								wrappedTgDef.addDataDependency(getWrapperForModelElement((InboundEventType) relevantMonitoringElementType));
							else if (relevantMonitoringElementType instanceof OutboundEventType)
								wrappedTgDef.addDataDependency(getWrapperForModelElement((OutboundEventType) relevantMonitoringElementType));
							else if (relevantMonitoringElementType instanceof StopwatchType)
								wrappedTgDef.addDataDependency(getWrapperForModelElement((StopwatchType) relevantMonitoringElementType));
							else if (relevantMonitoringElementType instanceof CounterType)
								wrappedTgDef.addDataDependency(getWrapperForModelElement((CounterType) relevantMonitoringElementType));
							else if (relevantMonitoringElementType instanceof MetricType)
								wrappedTgDef.addDataDependency(getWrapperForModelElement((MetricType) relevantMonitoringElementType));
							else
								// Should not encounter any other type of object in the set of relevant monitoring types
								throw new MmPrecompilerException(
									"Model element '" + relevantMonitoringElementType + "' of unexpected type '" +
									relevantMonitoringElementType.getClass() +
									"' encountered amongst the data dependencies" +
									" of gating condition '" + gcExpr + "' of trigger " + printModelElement(tgDef));
				}
			}
		}
	}

	
	// This function defines and stores the data and control-flow dependencies of map definitions
	private void setMpDependencies()
		throws MmPrecompilerException
	{
		// Set dependencies for map definitions
		Iterator<Wrapper<MapType>> mpIter = wrappedMpDefs.iterator();
		while (mpIter.hasNext())
		{
			Wrapper<MapType> currentMpWrapper = mpIter.next();
			MapType currentMap = currentMpWrapper.getWrappedModelElement();
			
			// A map without an output value is rejected before any edge is added for it. Edges
			// already added for earlier maps in the list remain.
			if (currentMap.getOutputValue() == null)
			{
				throw new MmPrecompilerException("The map '" + currentMap + "' defined for model element '" +
						currentMap.eContainer() + "' has no output value");
			}

			boolean hasTrigger = false;
			if (currentMap.getTrigger() != null)
			{
				Object triggerDef = currentMap.getTrigger().getRefObject();
				if (!(triggerDef instanceof TriggerType))
					throw new MmPrecompilerException(
							"Model element of unexpected type '" + triggerDef.getClass() + 
							"' returned by invocation of getTrigger().getRefObject() on map definition '" +
							currentMap + "'");
				
				hasTrigger = true;
				TriggerType tgDef =  (TriggerType)triggerDef;
				Wrapper<TriggerType> tgWrapper = getWrapperForModelElement(tgDef);
				
				// The edge is stored on both wrappers under the same effect key, as a predecessor
				// on the map and a successor on the trigger. Both calls must stay paired so either
				// direction of the graph sees it.
				currentMpWrapper.addControlFlowPredecessor(TG_EXECUTE_MP, tgWrapper);
				tgWrapper.addControlFlowSuccessor(TG_EXECUTE_MP, currentMpWrapper);
			}
			
			// Compile the map expression such that all data dependencies are returned
			Set<NamedElementType> dataDependencies = new HashSet<NamedElementType>();
			// mapExpression only feeds exception messages and plays no part in the dependencies.
			// For example, one assignment to x with right value y+1 gives "[ x <- y+1 ]".
			StringBuffer mapExpression = new StringBuffer();
			// A single value takes precedence, so assignments are ignored when it is set. Its
			// target is the id of the map's container, which must be a NamedElementType or the
			// cast throws ClassCastException.
			if (currentMap.getOutputValue().getSingleValue() != null)
			{
				String rightValue = currentMap.getOutputValue().getSingleValue().getExpression();
				Expression currentExpression = 
					getAnalyzedExpression(currentMap.getOutputValue().getSingleValue(), null);
				
				// A null analysis result contributes no dependencies instead of failing.
				if (currentExpression != null)
					dataDependencies.addAll(currentExpression.getReferencedModelElements());
				
				String leftValue = ((NamedElementType)currentMap.eContainer()).getId();
				mapExpression.append("[ " + leftValue + " " + "<-" + " " + rightValue + " ] ");
			}
			else if (currentMap.getOutputValue().getAssignments() != null)
			{
				Iterator attrIter = currentMap.getOutputValue().getAssignments().getAssignment().iterator();
				
				while(attrIter.hasNext())
				{
					Object nextAssignment = attrIter.next();
					
					if (!(nextAssignment instanceof AssignmentSpecificationType))
						throw new MmPrecompilerException(
								"Object of unexpected type '" + nextAssignment.getClass() + "' returned by invocation of " +
								"getOutputValue().getAssignments().getAssignment() on map definition '" +
								printModelElement(currentMap) + "'");
					
					String rightValue = ((AssignmentSpecificationType) nextAssignment).getRightValue();
					Expression currentExpression = getAnalyzedExpression(((AssignmentSpecificationType) nextAssignment), 1);
					
					if (currentExpression != null)
						dataDependencies.addAll(currentExpression.getReferencedModelElements());
					
					String leftValue = ((AssignmentSpecificationType) nextAssignment).getLeftValue(); 
					mapExpression.append("[ " + leftValue + " " + "<-" + " " + rightValue + " ]");
				}
			}
			else throw new MmPrecompilerException("No map expression found for map " + printModelElement(currentMap));
			
			// A single inbound event among the dependencies is enough to select the event-driven
			// branches below.
			boolean dependsOnInboundEventData = false;
			Iterator<NamedElementType> depIter = dataDependencies.iterator();
			while (depIter.hasNext())
			{
				Object nextDependency = depIter.next();
				if (nextDependency instanceof InboundEventType)
				{
					dependsOnInboundEventData = true;
					break;
				}
			}
			
			// If the map depends neither on inbound event data nor on the existence of
			// a trigger, it can asynchronously be executed based on the inbound event 
			// causing the execution of its particular monitoring model.
			if (!dependsOnInboundEventData && !hasTrigger)
			{
				// Neither event data nor a trigger drives this map, so it is ordered after the
				// counters and metrics it reads through control-flow edges. Stopwatches stay data
				// dependencies. Any other dependency kind raises an exception.
				Iterator<NamedElementType> dataDepIter = dataDependencies.iterator();
				while (dataDepIter.hasNext())
				{
					NamedElementType nextDependency = dataDepIter.next();
					if (nextDependency instanceof StopwatchType)
					{
						StopwatchType nextSwDef = (StopwatchType)nextDependency;
						Wrapper<StopwatchType> swWrapper = getWrapperForModelElement(nextSwDef);
						currentMpWrapper.addDataDependency(swWrapper);
					}
					else if (nextDependency instanceof CounterType)
					{
						// Map depends on counter, perform control-flow dependency injection
						Wrapper<CounterType> ctWrapper = getWrapperForModelElement((CounterType)nextDependency);
						currentMpWrapper.addControlFlowPredecessor(
								CT_EXECUTE_MP, ctWrapper);
						ctWrapper.addControlFlowSuccessor(
								CT_EXECUTE_MP, currentMpWrapper);
					}
					else if (nextDependency instanceof MetricType)
					{
						// If the metric is defined with the current map, add a data dependency.
						// Else, the map is parsed via a different map defined for the metric
						// and a control-flow dependency must be added.
						if (nextDependency == currentMap.eContainer())
						{
							// Identity comparison against the map's owner. A map that reads the
							// metric it writes gets only a data dependency on it, not a
							// control-flow edge from that metric.
							Wrapper<MetricType> mtWrapper = getWrapperForModelElement((MetricType)nextDependency);
							currentMpWrapper.addDataDependency(mtWrapper);
						}
						else
						{
							Wrapper<MetricType> mtWrapper = getWrapperForModelElement((MetricType)nextDependency);
							currentMpWrapper.addControlFlowPredecessor(
									MT_EXECUTE_MP, mtWrapper);
							mtWrapper.addControlFlowSuccessor(
									MT_EXECUTE_MP, currentMpWrapper);
						}
					}
					else throw new MmPrecompilerException(
							"Dependency " + printModelElement(nextDependency) + " of unexpected " +
							"type found amongst the data dependencies of map expression " +
							mapExpression + " of map " + printModelElement(currentMap));
				}
			}
			else if (dependsOnInboundEventData && !hasTrigger)
			{
				// Without a trigger, the inbound events the map reads are what fire it. Each one
				// gets a two-way IE_EXECUTE_MP control-flow edge, while outbound events,
				// stopwatches, counters and metrics are only read and become data dependencies.
				Iterator<NamedElementType> dataDepIter = dataDependencies.iterator();
				while (dataDepIter.hasNext())
				{
					NamedElementType nextDependency = dataDepIter.next();
					if (nextDependency instanceof InboundEventType)
					{
						// Map depends on an inbound event
						InboundEventType nextIeDef = (InboundEventType)nextDependency;

						Wrapper<InboundEventType> ieWrapper = getWrapperForModelElement(nextIeDef);
						currentMpWrapper.addControlFlowPredecessor(IE_EXECUTE_MP, ieWrapper);
						ieWrapper.addControlFlowSuccessor(IE_EXECUTE_MP, currentMpWrapper);
					}
					else if (nextDependency instanceof OutboundEventType)
					{
						// Map depends on an outbound event
						OutboundEventType nextOeDef = (OutboundEventType)nextDependency;
						Wrapper<OutboundEventType> oeWrapper = getWrapperForModelElement(nextOeDef);
						currentMpWrapper.addDataDependency(oeWrapper);
					}
					else if (nextDependency instanceof StopwatchType)
					{
						// Map depends on a stopwatch
						StopwatchType nextSwDef = (StopwatchType)nextDependency;
						Wrapper<StopwatchType> swWrapper = getWrapperForModelElement(nextSwDef);
						currentMpWrapper.addDataDependency(swWrapper);
					}
					else if (nextDependency instanceof CounterType)
					{
						Wrapper<CounterType> ctWrapper = getWrapperForModelElement((CounterType)nextDependency);
						currentMpWrapper.addDataDependency(ctWrapper);
					}
					else if (nextDependency instanceof MetricType)
					{
						Wrapper<MetricType> mtWrapper = getWrapperForModelElement((MetricType)nextDependency);
						currentMpWrapper.addDataDependency(mtWrapper);
					}
					else throw new MmPrecompilerException(
							"Dependency " + printModelElement(nextDependency) + " of unexpected " +
							"type found amongst the data dependencies of map expression " +
							mapExpression + " of map " + printModelElement(currentMap));
				}
			}
			else
			{
				// This branch runs whenever the map has a trigger, with or without inbound event
				// data. The trigger edge added above already orders the map, so every dependency,
				// inbound events included, is recorded only as a data dependency.
				Iterator<NamedElementType> dataDepIter = dataDependencies.iterator();
				while (dataDepIter.hasNext())
				{
					NamedElementType nextDependency = dataDepIter.next();
					if (nextDependency instanceof InboundEventType)
					{
						// Map depends on an inbound event
						InboundEventType nextIeDef = (InboundEventType)nextDependency;
						Wrapper<InboundEventType> ieWrapper = getWrapperForModelElement(nextIeDef);
						currentMpWrapper.addDataDependency(ieWrapper);
					}
					else if (nextDependency instanceof OutboundEventType)
					{
						// Map depends on an outbound event
						OutboundEventType nextOeDef = (OutboundEventType)nextDependency;
						Wrapper<OutboundEventType> oeWrapper = getWrapperForModelElement(nextOeDef);
						currentMpWrapper.addDataDependency(oeWrapper);
					}
					else if (nextDependency instanceof StopwatchType)
					{
						// Map depends on a stopwatch
						StopwatchType nextSwDef = (StopwatchType)nextDependency;
						Wrapper<StopwatchType> swWrapper = getWrapperForModelElement(nextSwDef);
						currentMpWrapper.addDataDependency(swWrapper);
					}
					else if (nextDependency instanceof CounterType)
					{
						// Map depends on a counter
						Wrapper<CounterType> ctWrapper = getWrapperForModelElement((CounterType)nextDependency);
						currentMpWrapper.addDataDependency(ctWrapper);
					}
					else if (nextDependency instanceof MetricType)
					{
						// Map depends on a metric
						Wrapper<MetricType> mtWrapper = getWrapperForModelElement((MetricType)nextDependency);
						currentMpWrapper.addDataDependency(mtWrapper);
					}
					else throw new MmPrecompilerException(
							"Dependency " + printModelElement(nextDependency) + " of unexpected " +
							"type found amongst the data dependencies of map expression " +
							mapExpression + " of map " + printModelElement(currentMap));
				}
			}
		}
	}

	
	// Public wrapper method to obtain the inbound event definitions included in the monitoring model.
	public List<InboundEventType> getInboundEventDefs()
	{
		// A new list is built on each call, so callers can change it without touching the internal
		// wrapper list. The model elements themselves are shared.
		List<InboundEventType> resList = new ArrayList<InboundEventType>();
		
		Iterator<Wrapper<InboundEventType>> iter = wrappedIeDefs.iterator();
		while(iter.hasNext())
		{
			Wrapper<InboundEventType> nextWrapper = iter.next();
			resList.add(nextWrapper.getWrappedModelElement());
		}
		
		return resList;
	}
	
	
	// Public wrapper method to obtain the time-based trigger definitions contained in the monitoring
	// model, i.e. triggers that define at least one evaluation time.
	public List<TriggerType> getTimeBasedTriggerDefs()
	{
		// Only triggers with at least one evaluation time are kept. An empty result means no
		// trigger is time-based.
		List<TriggerType> resList = new ArrayList<TriggerType>();
		
		Iterator<Wrapper<TriggerType>> iter = wrappedTgDefs.iterator();
		while(iter.hasNext())
		{
			Wrapper<TriggerType> nextWrapper = iter.next();
			TriggerType tgDef = nextWrapper.getWrappedModelElement();
			
			if (!tgDef.getEvaluationTime().isEmpty())
				resList.add(tgDef);
		}
		
		return resList;
	}
	
	
	// Public wrapper method for obtaining all map definitions of the monitoring model.
	public List<MapType> getAllMapDefs()
	{
		List<MapType> resList = new ArrayList<MapType>();
		
		Iterator<Wrapper<MapType>> iter = wrappedMpDefs.iterator();
		while(iter.hasNext())
		{
			Wrapper<MapType> nextWrapper = iter.next();
			MapType mpDef = nextWrapper.getWrappedModelElement();
			
			resList.add(mpDef);
		}
		
		return resList;
	}

	// Public wrapper method for obtaining all top-level monitoring context definitions of the
	// monitoring model.
	public List<MonitoringContextType> getMonitoringContextDefs()
	{
		List<MonitoringContextType> resList = new ArrayList<MonitoringContextType>();
		// This is a shallow copy of the internal list.
		resList.addAll(mcDefs);
		
		return resList;
	}

	// Public wrapper method for obtaining all top-level KPI context definitions of the
	// monitoring model.
	public List<KPIContextType> getKpiContextDefs()
	{
		// This is a shallow copy of the internal list.
		List<KPIContextType> resList = new ArrayList<KPIContextType>();
		resList.addAll(kcDefs);
		
		return resList;
	}

	
	// This method determines all child elements of the provided context definition
	// for the (T)ype provided and returns them typed as T.
	public <T extends NamedElementType> List<T> getChildrenOfTypeT(ContextType parent, Class<T> T)
	{
		// Classes are compared by identity, so only the exact types listed are recognised. MapType
		// and any other class fall through to an empty list.
		List wrappedDefs;
		
		// Determine the lower-level optimization list from which to select child definitions
		// according to the type specified.
		if (T == InboundEventType.class)
			wrappedDefs = wrappedIeDefs;
		else if (T == OutboundEventType.class)
			wrappedDefs = wrappedOeDefs;
		else if (T == StopwatchType.class)
			wrappedDefs = wrappedSwDefs;
		else if (T == CounterType.class)
			wrappedDefs = wrappedCtDefs;
		else if (T == MetricType.class)
			wrappedDefs = wrappedMtDefs;
		else if (T == TriggerType.class)
			wrappedDefs = wrappedTgDefs;
		else
			// For any other type an empty list is returned.
			return new ArrayList<T>();
		
		List<T> resList = new ArrayList<T>();

		// Iterate over the wrapped definitions and add those contained in the
		// provided context definition to the result list.
		Iterator childIter = wrappedDefs.iterator();
		while(childIter.hasNext())
		{
			Object currentChild = childIter.next();
			
			if (!(currentChild instanceof Wrapper))
				throw new MmPrecompilerRuntimeException(
						"Internal error: object of unexpected type " + currentChild.getClass() +
						" detected in list " + wrappedDefs + "; type " + Wrapper.class + " " +
						"was expected");
			
			// This cast is unchecked. It holds only because each list contains wrappers of the
			// type selected above.
			T currentModelElement = 
				(T)((Wrapper<? extends NamedElementType>)currentChild).getWrappedModelElement();
			
			// Only direct children are kept: the container must be the very parent object passed
			// in. Elements nested further down are excluded.
			if (currentModelElement.eContainer() == parent)
				resList.add(currentModelElement);
		}
		
		return resList;
	}
	
	
	// This method computes the stopwatch effects related to a specified inbound event or trigger definition.
	// The input parameter 'ieDef' is a model element of type 'InboundEventType' or 'TriggerType' (depending 
	// on the invocation context). The function first retrieves the model element representing the inbound
	// event / trigger definition, then starts several iterations over the effect definitions in order to
	// analyze the type of effect (start, stop, reset), retrieve the affected stopwatches and grab the
	// reference definitions from the XML meta model. The structure of the function's return value is defined 
	// as follows: each element of the return map is a list of stopwatches and contains
	// -> On index 0: list of <startedWhen> references
	// -> On index 1: list of <stoppedWhen> references
	// -> On index 2: list of <resetWhen> references
	// The function implicitly assumes that any defined effect is one level away from the inbound event
	// or trigger.
	public Map<StopwatchType, List<List<ReferenceType>>> getStopwatchEffects(NamedElementType ieDef)
	{
		// Maps each stopwatch affected by ieDef to three lists: index 0 holds startedWhen, 1
		// stoppedWhen and 2 resetWhen references that point at ieDef. For example, a stopwatch S
		// started and reset by ieDef gives S -> [[startRef], [], [resetRef]]. A stopwatch appears
		// only if ieDef has a successor edge to it under one of the three effects.
		Map<StopwatchType, List<List<ReferenceType>>> resMap =
			new HashMap<StopwatchType, List<List<ReferenceType>>>();

		// Retrieve the model element representing the inbound event definition
		// and iterate over the successors for effect IE_START_SW
		
		List<Wrapper<StopwatchType>> startedStopwatches;
		// Anything other than an inbound event or a trigger throws before any wrapper lookup.
		if (ieDef instanceof InboundEventType)
		{
			startedStopwatches =
				(List)getWrapperForModelElement(ieDef).getControlFlowSuccessors().get(IE_START_SW);
		}
		else if (ieDef instanceof TriggerType)
		{
			startedStopwatches =
				(List)getWrapperForModelElement(ieDef).getControlFlowSuccessors().get(TG_START_SW);
		}
		else
			throw new MmPrecompilerRuntimeException("Argument " + printModelElement(ieDef) +
					" passed to MmPrecompiler.getStopwatchEffects() method has invalid type; " +
					InboundEventType.class + " or " + TriggerType.class + " expected");
			
		
		// If there is no successor list under this effect key, ieDef starts nothing and this
		// section is skipped.
		if (startedStopwatches != null)
		{
			Iterator<Wrapper<StopwatchType>> swIter = startedStopwatches.iterator();
			while(swIter.hasNext())
			{ 
				Wrapper<StopwatchType> nextSwWrapper = swIter.next();
				StopwatchType nextSwDef = nextSwWrapper.getWrappedModelElement();

				// Put only reference definitions related to the ieDef provided
				// This is required if multiple inbound event definitions are
				// mapped to the same stopwatch by a start effect.
				
				if (resMap.get(nextSwDef) == null)
				{
					// All three slots are created together, so the stop and reset sections can
					// index 1 and 2 without null checks.
					List<List<ReferenceType>> currentSwEffects = new ArrayList<List<ReferenceType>>();
					currentSwEffects.add(new ArrayList<ReferenceType>());
					currentSwEffects.add(new ArrayList<ReferenceType>());
					currentSwEffects.add(new ArrayList<ReferenceType>());
					resMap.put(nextSwDef, currentSwEffects);
				}
				
				// Each slot is filled only once per stopwatch, so a stopwatch listed several times
				// among the successors does not get its references added twice.
				if (resMap.get(nextSwDef).get(0).isEmpty())
				{
					Iterator startedStopwatchesIter = nextSwDef.getStartedWhen().iterator();
					boolean atLeastOneFound = false;
				
					while(startedStopwatchesIter.hasNext())
					{
						Object swDef = startedStopwatchesIter.next();
						
						if (!(swDef instanceof ReferenceType))
							throw new MmPrecompilerRuntimeException("Unexpected type " + swDef.getClass() +
									" returned by invocation of getStartedWhen() on stopwatch definition " +
									printModelElement(nextSwDef));
						
						ReferenceType swReferenceDef = (ReferenceType)swDef;
						
						// Identity comparison: references on the same stopwatch that point to
						// other events or triggers are skipped.
						if (swReferenceDef.getRefObject() != ieDef)
							continue;
					
						// Put the reference into the result list
						resMap.get(nextSwDef).get(0).add(swReferenceDef);
						atLeastOneFound = true;
					}
					
					// An edge to the stopwatch with no matching startedWhen reference means the
					// graph and the model disagree. This is reported instead of leaving an empty
					// list.
					if (!atLeastOneFound)
						throw new MmPrecompilerRuntimeException("Expected at least one startedWhen reference to " +
								printModelElement(ieDef) + " but found none for stopwatch definition " +
								printModelElement(nextSwDef));
				}
			}
		}
		
		// Retrieve the model element representing the inbound event definition
		// and iterate over the successors for effect IE_STOP_SW
		List<Wrapper<StopwatchType>> stoppedStopwatches;
		if (ieDef instanceof InboundEventType)
		{
			stoppedStopwatches =
				(List)getWrapperForModelElement(ieDef).getControlFlowSuccessors().get(IE_STOP_SW);
		}
		else if (ieDef instanceof TriggerType)
		{
			stoppedStopwatches =
				(List)getWrapperForModelElement(ieDef).getControlFlowSuccessors().get(TG_STOP_SW);
		}
		else
			throw new MmPrecompilerRuntimeException("Model element " + printModelElement(ieDef) + " is not " +
			"permissible for stopwatch control");

		if (stoppedStopwatches != null)
		{
			Iterator<Wrapper<StopwatchType>> swIter = stoppedStopwatches.iterator();
			while(swIter.hasNext())
			{ 
				Wrapper<StopwatchType> nextSwWrapper = swIter.next();
				StopwatchType nextSwDef = nextSwWrapper.getWrappedModelElement();

				// Put only reference definitions related to the ieDef provided
				// This is required if multiple inbound event definitions are
				// mapped to the same stopwatch by a stop effect.
				
				if (resMap.get(nextSwDef) == null)
				{
					List<List<ReferenceType>> currentSwEffects = new ArrayList<List<ReferenceType>>();
					currentSwEffects.add(new ArrayList<ReferenceType>());
					currentSwEffects.add(new ArrayList<ReferenceType>());
					currentSwEffects.add(new ArrayList<ReferenceType>());
					resMap.put(nextSwDef, currentSwEffects);
				}
				
				// Same rules as the start section, applied to stoppedWhen at index 1.
				if (resMap.get(nextSwDef).get(1).isEmpty())
				{
					Iterator stoppedStopwatchesIter = nextSwDef.getStoppedWhen().iterator();
					boolean atLeastOneFound = false;
				
					while(stoppedStopwatchesIter.hasNext())
					{
						Object swDef = stoppedStopwatchesIter.next();
						
						if (!(swDef instanceof ReferenceType))
							throw new MmPrecompilerRuntimeException("Unexpected type " + swDef.getClass() +
									" returned by invocation of getStoppedWhen() on stopwatch definition " +
									printModelElement(nextSwDef));
						
						ReferenceType swReferenceDef = (ReferenceType)swDef;
						
						if (swReferenceDef.getRefObject() != ieDef)
							continue;
					
						// Put the reference into the result list
						resMap.get(nextSwDef).get(1).add(swReferenceDef);
						atLeastOneFound = true;
					}
					
					if (!atLeastOneFound)
						throw new MmPrecompilerRuntimeException("Expected at least one stoppedWhen reference to " +
								printModelElement(ieDef) + " but found none for stopwatch definition " +
								printModelElement(nextSwDef));
				}
			}
		}
		
		// Retrieve the model element representing the inbound event definition
		// and iterate over the successors for effect IE_RESET_SW
		List<Wrapper<StopwatchType>> resetStopwatches;
		if (ieDef instanceof InboundEventType)
		{
			resetStopwatches =
				(List)getWrapperForModelElement(ieDef).getControlFlowSuccessors().get(IE_RESET_SW);
		}
		else if (ieDef instanceof TriggerType)
		{
			resetStopwatches =
				(List)getWrapperForModelElement(ieDef).getControlFlowSuccessors().get(TG_RESET_SW);
		}
		else
			throw new MmPrecompilerRuntimeException("Model element " +
					printModelElement(ieDef) + " is not permissible for stopwatch control.");
		
		if (resetStopwatches != null)
		{
			Iterator<Wrapper<StopwatchType>> swIter = resetStopwatches.iterator();
			while(swIter.hasNext())
			{ 
				Wrapper<StopwatchType> nextSwWrapper = swIter.next();
				StopwatchType nextSwDef = nextSwWrapper.getWrappedModelElement();

				// Put only reference definitions related to the ieDef provided
				// This is required if multiple inbound event definitions are
				// mapped to the same stopwatch by a reset effect.
				
				if (resMap.get(nextSwDef) == null)
				{
					List<List<ReferenceType>> currentSwEffects = new ArrayList<List<ReferenceType>>();
					currentSwEffects.add(new ArrayList<ReferenceType>());
					currentSwEffects.add(new ArrayList<ReferenceType>());
					currentSwEffects.add(new ArrayList<ReferenceType>());
					resMap.put(nextSwDef, currentSwEffects);
				}
				
				// Same rules as the start section, applied to resetWhen at index 2.
				if (resMap.get(nextSwDef).get(2).isEmpty())
				{
					Iterator resetStopwatchesIter = nextSwDef.getResetWhen().iterator();
					boolean atLeastOneFound = false;
				
					while(resetStopwatchesIter.hasNext())
					{
						Object swDef = resetStopwatchesIter.next();
						
						if (!(swDef instanceof ReferenceType))
							throw new MmPrecompilerRuntimeException("Unexpected type " + swDef.getClass() +
									" returned by invocation of getResetWhen() on stopwatch definition " +
									printModelElement(nextSwDef));
						
						ReferenceType swReferenceDef = (ReferenceType)swDef;
						
						if (swReferenceDef.getRefObject() != ieDef)
							continue;
					
						// Put the reference into the result list
						resMap.get(nextSwDef).get(2).add(swReferenceDef);
						atLeastOneFound = true;
					}
					
					if (!atLeastOneFound)
						throw new MmPrecompilerRuntimeException("Expected at least one resetWhen reference to " +
								printModelElement(ieDef) + " but found none for stopwatch definition " +
								printModelElement(nextSwDef));
				}
			}
		}
		
		return resMap;
	}

	/**
	 * Returns, for each counter definition that the given inbound event or trigger increments,
	 * decrements or sets to zero, three lists of the counter's references to that model element:
	 * at index 0 its incrementedWhen references, at index 1 its decrementedWhen references and
	 * at index 2 its setToZeroWhen references.
	 *
	 * @param modelElement	An inbound event or trigger definition.
	 * @return	The counter definitions affected by the model element, mapped to their references to it.
	 * @throws MmPrecompilerRuntimeException	Thrown if the model element is neither an inbound event nor a trigger,
	 * 											if a counter reference has an unexpected type or if an affected counter
	 * 											has no matching reference to the model element.
	 */
	public Map<CounterType, List<List<ReferenceType>>> getCounterEffects(final NamedElementType modelElement) {

		// Each counter maps to three lists, at indexes 0, 1 and 2, for increment, decrement and
		// set-to-zero respectively. The later passes rely on the lists at all three indexes
		// already existing.
		final Map<CounterType, List<List<ReferenceType>>> counterEffects = new HashMap<CounterType, List<List<ReferenceType>>>();

		final List<Wrapper<?>> wrappedIncrementedCounters;

		if (modelElement instanceof InboundEventType) {

			wrappedIncrementedCounters = (List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(MmPrecompiler.IE_INCREMENT_CT);

		} else if (modelElement instanceof TriggerType) {

			wrappedIncrementedCounters = (List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(MmPrecompiler.TG_INCREMENT_CT);

		} else {

			throw new MmPrecompilerRuntimeException("Argument " + MmPrecompiler.printModelElement(modelElement)
					+ " passed to MmPrecompiler.getCounterEffects() method has"
					+ " invalid type; " + InboundEventType.class + " or " + TriggerType.class +
					" expected");

		}

		// A null list means the element increments no counter, and the result may then hold no
		// counters at all.
		if (wrappedIncrementedCounters != null) {

			for (final Wrapper<?> wrappedCounter : wrappedIncrementedCounters) {

				final CounterType counter = (CounterType) wrappedCounter.getWrappedModelElement();

				// The triple is created the first time a counter appears in any of the three
				// passes. A counter that is only decremented or reset therefore still has an empty
				// list at index 0.
				if (counterEffects.get(counter) == null) {

					final List<List<ReferenceType>> references = new ArrayList<List<ReferenceType>>();
					references.add(new ArrayList<ReferenceType>());
					references.add(new ArrayList<ReferenceType>());
					references.add(new ArrayList<ReferenceType>());
					counterEffects.put(counter, references);

				}

				final List<ReferenceType> incrementReferences = counterEffects.get(counter).get(0);

				// A non-empty list means this counter already appeared earlier in the same
				// successor list. Skipping it keeps the references from being added twice.
				if (!incrementReferences.isEmpty()) {

					continue;

				}

				boolean found = false;

				for (final Object reference : counter.getIncrementedWhen()) {

					if (!(reference instanceof ReferenceType)) {

						throw new MmPrecompilerRuntimeException("Unexpected type " + reference.getClass()
								+ " returned by invocation of getIncrementedWhen() on counter definition "
								+ MmPrecompiler.printModelElement(counter));

					}

					final ReferenceType counterReference = (ReferenceType) reference;

					// A reference matches only if it points to this very model element instance,
					// because the comparison uses identity.
					if (counterReference.getRefObject() == modelElement) {

						incrementReferences.add(counterReference);
						found = true;

					}

				}

				// Every counter listed as incremented by the element must hold at least one
				// incrementedWhen reference back to it. Otherwise the wrappers and the model
				// disagree.
				if (!found) {

					throw new MmPrecompilerRuntimeException("Expected at least one incrementedWhen reference to "
							+ MmPrecompiler.printModelElement(modelElement) + " but found none for counter definition "
							+ MmPrecompiler.printModelElement(counter));

				}

			}

		}

		final List<Wrapper<?>> wrappedDecrementedCounters;

		if (modelElement instanceof InboundEventType) {

			wrappedDecrementedCounters = (List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(MmPrecompiler.IE_DECREMENT_CT);

		} else if (modelElement instanceof TriggerType) {

			wrappedDecrementedCounters = (List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(MmPrecompiler.TG_DECREMENT_CT);

		} else {

			throw new MmPrecompilerRuntimeException("Model element " + MmPrecompiler.printModelElement(modelElement)
					+ " is not permissible for counter control");

		}

		if (wrappedDecrementedCounters != null) {

			for (final Wrapper<?> wrappedCounter : wrappedDecrementedCounters) {

				final CounterType counter = (CounterType) wrappedCounter.getWrappedModelElement();

				if (counterEffects.get(counter) == null) {

					final List<List<ReferenceType>> references = new ArrayList<List<ReferenceType>>();
					references.add(new ArrayList<ReferenceType>());
					references.add(new ArrayList<ReferenceType>());
					references.add(new ArrayList<ReferenceType>());
					counterEffects.put(counter, references);

				}

				final List<ReferenceType> decrementReferences = counterEffects.get(counter).get(1);

				// A non-empty list means this counter already appeared earlier in the decrement
				// successors, so its references are not added twice.
				if (!decrementReferences.isEmpty()) {

					continue;

				}

				boolean found = false;

				for (final Object reference : counter.getDecrementedWhen()) {

					if (!(reference instanceof ReferenceType)) {

						throw new MmPrecompilerRuntimeException("Unexpected type " + reference.getClass()
								+ " returned by invocation of getDecrementedWhen() on counter definition "
								+ MmPrecompiler.printModelElement(counter));

					}

					final ReferenceType counterReference = (ReferenceType) reference;

					if (counterReference.getRefObject() == modelElement) {

						decrementReferences.add(counterReference);
						found = true;

					}

				}

				if (!found) {

					throw new MmPrecompilerRuntimeException("Expected at least one decrementedWhen reference to "
							+ MmPrecompiler.printModelElement(modelElement) + " but found none for counter definition "
							+ MmPrecompiler.printModelElement(counter));

				}

			}

		}

		final List<Wrapper<?>> wrappedSetToZeroCounters;

		if (modelElement instanceof InboundEventType) {

			wrappedSetToZeroCounters = (List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(MmPrecompiler.IE_SET_TO_ZERO_CT);

		} else if (modelElement instanceof TriggerType) {

			wrappedSetToZeroCounters = (List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(MmPrecompiler.TG_SET_TO_ZERO_CT);

		} else {

			throw new MmPrecompilerRuntimeException("Model element " + MmPrecompiler.printModelElement(modelElement)
					+ " is not permissible for counter control.");

		}

		if (wrappedSetToZeroCounters != null) {

			for (final Wrapper<?> wrappedCounter : wrappedSetToZeroCounters) {

				final CounterType counter = (CounterType) wrappedCounter.getWrappedModelElement();

				if (counterEffects.get(counter) == null) {

					final List<List<ReferenceType>> references = new ArrayList<List<ReferenceType>>();
					references.add(new ArrayList<ReferenceType>());
					references.add(new ArrayList<ReferenceType>());
					references.add(new ArrayList<ReferenceType>());
					counterEffects.put(counter, references);

				}

				final List<ReferenceType> setToZeroReferences = counterEffects.get(counter).get(2);

				// A non-empty list means this counter already appeared earlier in the set-to-zero
				// successors, so its references are not added twice.
				if (!setToZeroReferences.isEmpty()) {

					continue;

				}

				boolean found = false;

				for (final Object reference : counter.getSetToZeroWhen()) {

					if (!(reference instanceof ReferenceType)) {

						throw new MmPrecompilerRuntimeException("Unexpected type " + reference.getClass()
								+ " returned by invocation of getSetToZeroWhen() on counter definition "
								+ MmPrecompiler.printModelElement(counter));

					}

					final ReferenceType counterReference = (ReferenceType) reference;

					if (counterReference.getRefObject() == modelElement) {

						setToZeroReferences.add(counterReference);
						found = true;

					}

				}

				if (!found) {

					throw new MmPrecompilerRuntimeException("Expected at least one setToZeroWhen reference to "
							+ MmPrecompiler.printModelElement(modelElement) + " but found none for counter definition "
							+ MmPrecompiler.printModelElement(counter));

				}

			}

		}

		return counterEffects;

	}

	/**
	 * Provides the map definitions that could be executed because of the evaluation or execution
	 * of a given inbound event, trigger or metric in the context of the Monitor Model represented
	 * by this instance: maps executed directly, maps executed because of counters that the element
	 * changes, and transitively maps executed because of metrics that those maps update.
	 * <p>
	 * The maps are listed in the order in which their definitions are wrapped in this instance.
	 * The result is cached; a copy is returned.
	 *
	 * @param modelElement	The model element for which to determine the set of maps which may be executed
	 * 						in response to it.
	 * @return	The map definitions that could be executed because of the evaluation or execution
	 * 			of the given model element.
	 * @throws MmPrecompilerRuntimeException	Thrown if the model element is neither an inbound event,
	 * 											a trigger nor a metric.
	 */
	public List<MapType> getMapsToRun(final NamedElementType modelElement) {

		// Callers receive a copy, so changing the returned list never alters the cached one.
		if (this.mapsToRun.get(modelElement) != null) {

			final List<MapType> result = new ArrayList<MapType>();
			result.addAll(this.mapsToRun.get(modelElement));

			return result;

		} else {

			// Only the effects matching the element's type are set. A metric sets only the
			// map-execution effect, and any other type leaves all four effects null.
			Effect<?, ?> elementToIncrement = null;
			Effect<?, ?> elementToDecrement = null;
			Effect<?, ?> elementToSetToZero = null;
			Effect<?, ?> elementToExecuteMap = null;

			if (modelElement instanceof InboundEventType) {

				elementToIncrement = null == elementToIncrement ? MmPrecompiler.IE_INCREMENT_CT : elementToIncrement;
				elementToDecrement = null == elementToDecrement ? MmPrecompiler.IE_DECREMENT_CT : elementToDecrement;
				elementToSetToZero = null == elementToSetToZero ? MmPrecompiler.IE_SET_TO_ZERO_CT : elementToSetToZero;
				elementToExecuteMap = null == elementToExecuteMap ? MmPrecompiler.IE_EXECUTE_MP : elementToExecuteMap;

			}

			if (modelElement instanceof TriggerType) {

				elementToIncrement = null == elementToIncrement ? MmPrecompiler.TG_INCREMENT_CT : elementToIncrement;
				elementToDecrement = null == elementToDecrement ? MmPrecompiler.TG_DECREMENT_CT : elementToDecrement;
				elementToSetToZero = null == elementToSetToZero ? MmPrecompiler.TG_SET_TO_ZERO_CT : elementToSetToZero;
				elementToExecuteMap = null == elementToExecuteMap ? MmPrecompiler.TG_EXECUTE_MP : elementToExecuteMap;

			}

			if (modelElement instanceof MetricType) {

				elementToExecuteMap = null == elementToExecuteMap ? MmPrecompiler.MT_EXECUTE_MP : elementToExecuteMap;

			}

			// A null map-execution effect means the element is neither an inbound event, a trigger
			// nor a metric.
			if (elementToExecuteMap == null) {

				throw new MmPrecompilerRuntimeException("Argument " + MmPrecompiler.printModelElement(modelElement)
						+ " passed to MmPrecompiler.getMapsToRun() method has"
						+ " invalid type; " + InboundEventType.class + " or " + TriggerType.class +
						" expected");

			} else {

				// This local set hides the cache field of the same name until the result is
				// stored.
				final Set<MapType> mapsToRun = new HashSet<MapType>();

				// Metrics change no counters, so the counter-driven maps are gathered only for
				// inbound events and triggers.
				if ( modelElement instanceof InboundEventType ||
				 	 modelElement instanceof TriggerType) {

					final List<Wrapper<?>> wrappedIncrementedCounters =
						(List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(elementToIncrement);

					if (wrappedIncrementedCounters != null) {

						for (final Wrapper<?> wrappedIncrementedCounter : wrappedIncrementedCounters) {

							@SuppressWarnings("unchecked")
							final List<Wrapper<MapType>> wrappedExecutedMaps =
									(List) wrappedIncrementedCounter.getControlFlowSuccessors().get(MmPrecompiler.CT_EXECUTE_MP);

							if (wrappedExecutedMaps != null) {

								for(final Wrapper<MapType> wrappedExecutedMap : wrappedExecutedMaps) {

									mapsToRun.add(wrappedExecutedMap.getWrappedModelElement());

								}

							}

						}

					}

					final List<Wrapper<?>> wrappedDecrementedCounters =
							(List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(elementToDecrement);

						if (wrappedDecrementedCounters != null) {

							for (final Wrapper<?> wrappedDecrementedCounter : wrappedDecrementedCounters) {

								@SuppressWarnings("unchecked")
								final List<Wrapper<MapType>> wrappedExecutedMaps =
										(List) wrappedDecrementedCounter.getControlFlowSuccessors().get(MmPrecompiler.CT_EXECUTE_MP);

								if (wrappedExecutedMaps != null) {

									for(final Wrapper<MapType> wrappedExecutedMap : wrappedExecutedMaps) {

										mapsToRun.add(wrappedExecutedMap.getWrappedModelElement());

									}

								}

							}

						}

						final List<Wrapper<?>> wrappedSetToZeroCounters =
								(List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(elementToSetToZero);

							if (wrappedSetToZeroCounters != null) {

								for (final Wrapper<?> wrappedSetToZeroCounter : wrappedSetToZeroCounters) {

									@SuppressWarnings("unchecked")
									final List<Wrapper<MapType>> wrappedExecutedMaps =
											(List) wrappedSetToZeroCounter.getControlFlowSuccessors().get(MmPrecompiler.CT_EXECUTE_MP);

									if (wrappedExecutedMaps != null) {

										for(final Wrapper<MapType> wrappedExecutedMap : wrappedExecutedMaps) {

											mapsToRun.add(wrappedExecutedMap.getWrappedModelElement());

										}

									}

								}

							}

				}

				// The maps that the element executes directly are added last. All additions go
				// into the same set, so a map reached several ways appears once.
				final List<Wrapper<?>> wrappedExecutedMaps = (List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(elementToExecuteMap);

				if (wrappedExecutedMaps != null) {

					for (final Wrapper<?> wrappedExecutedMap : wrappedExecutedMaps) {

						mapsToRun.add((MapType) wrappedExecutedMap.getWrappedModelElement());

					}

				}

				// The loop closes the set over metric updates: each round looks only at the maps
				// found in the previous round, follows the first metric each of them updates, and
				// adds the maps that metric executes. For example, if map A updates a metric that
				// executes B, and B updates a metric that executes C, round 1 adds B (size 1 to
				// 2), round 2 adds C (2 to 3), and round 3 adds nothing new, so the loop stops.
				Set<MapType> newMaps = mapsToRun;

				// Close transitively on metric updates

				boolean changed = true;

				while (changed) {

					// The size is taken before this round's additions so that growth, not the
					// number of maps found, decides whether another round runs.
					final int oldSize = mapsToRun.size();

					final Set<MapType> additionalMaps = new HashSet<MapType>();

					for (final MapType newMap : newMaps) {

						final List<Wrapper<?>> wrappedModifiedMetrics =
								(List) this.getWrapperForModelElement(newMap).getControlFlowSuccessors().get(MmPrecompiler.MP_UPDATE_MT);

						if (wrappedModifiedMetrics != null && wrappedModifiedMetrics.size() != 0) {

							// Only the first modified metric is inspected.

							final MetricType wrappedModifiedMetric = (MetricType) wrappedModifiedMetrics.get(0).getWrappedModelElement();

							@SuppressWarnings("unchecked")
							final List<Wrapper<MapType>> wrappedMapsToRun =
									(List) this.getWrapperForModelElement(wrappedModifiedMetric).getControlFlowSuccessors().get(MmPrecompiler.MT_EXECUTE_MP);

							if (wrappedMapsToRun != null) {

								for (final Wrapper<MapType> wrappedMapToRun : wrappedMapsToRun) {

									additionalMaps.add(wrappedMapToRun.getWrappedModelElement());

								}

							}

						}

					}

					mapsToRun.addAll(additionalMaps);
					// The set only grows and holds at most one entry per map, so the loop ends. A
					// round that finds only maps already present leaves the size unchanged and
					// ends the closure.
					changed = mapsToRun.size() > oldSize;
					newMaps = additionalMaps;

				}

				// Lastly get the wrappers which correspond to the in-model map definitions and return the model elements wrapped by those wrappers

				final List<MapType> result = new ArrayList<MapType>();

				// The result follows the order of the wrapped map definitions rather than the hash
				// set's order. A map missing from the wrapped definitions is left out.
				for (final Wrapper<MapType> wrappedMp : this.wrappedMpDefs) {

					if (mapsToRun.contains(wrappedMp.getWrappedModelElement())) {

						result.add(wrappedMp.getWrappedModelElement());

					}

				}

				// The stored list is the cached value, and the caller gets a separate copy.
				this.mapsToRun.put(modelElement, result);
				final List<MapType> resultToReturn = new ArrayList<MapType>();
				resultToReturn.addAll(result);

				return resultToReturn;

			}

		}

	}

	/**
	 * Provides a list of the Outbound Events that could be emitted because of
	 * the evaluation or execution of the given model element in the context of
	 * the Monitor Model represented by this instance, i.e. the first outbound
	 * event emitted by each of the maps returned by {@link #getMapsToRun(NamedElementType)}.
	 * <p>
	 * The Outbound Events are listed in the order in which their definitions are
	 * wrapped in this {@link MmPrecompiler} instance.
	 *
	 * @param modelElement	The model element for which to determine the set of Outbound Events which may be emitted
	 * 						in response to it.
	 * @return	The set of Outbound Events that could be emitted because of the evaluation or execution
	 * 			of the given model element.
	 */
	public List<OutboundEventType> getOutboundEventsToEmit(final NamedElementType modelElement) {

		// A set is used so that an outbound event emitted by several maps is listed once.
		final Set<OutboundEventType> set = new HashSet<OutboundEventType>();

		// This call also fills the map cache for the element, and it throws for types other than
		// inbound event, trigger or metric.
		final List<MapType> mapsToRun = this.getMapsToRun(modelElement);

		for (final MapType mapToRun : mapsToRun) {

			@SuppressWarnings("unchecked")
			final List<Wrapper<OutboundEventType>> wrappedOutboundEvents =
					(List) this.getWrapperForModelElement(mapToRun).getControlFlowSuccessors().get(MmPrecompiler.MP_EMIT_OE);

			// Only the first outbound event of each map is taken, and a map without outbound
			// events contributes nothing.
			if (wrappedOutboundEvents != null && wrappedOutboundEvents.size() > 0) {

				final Wrapper<OutboundEventType> wrappedOutboundEvent = wrappedOutboundEvents.get(0);
				set.add(wrappedOutboundEvent.getWrappedModelElement());

			}

		}

		final List<OutboundEventType> result = new ArrayList<OutboundEventType>();

		// The result follows the order of the wrapped outbound event definitions, so an event
		// missing from them is left out.
		for (final Wrapper<OutboundEventType> wrappedOe : this.wrappedOeDefs) {

			if (set.contains(wrappedOe.getWrappedModelElement())) {

				result.add(wrappedOe.getWrappedModelElement());

			}

		}

		return result;

	}

	/**
	 * Returns the monitoring context that is terminated in response to the
	 * evaluation or execution of the given inbound event or trigger, i.e. the
	 * container of the model element if the model element terminates its context.
	 *
	 * @param modelElement	The model element which may be associated with a terminating monitoring
	 *						context.
	 * @return	The monitoring context containing the model element if the model element terminates
	 * 			its context, or null otherwise.
	 * @throws MmPrecompilerRuntimeException	Thrown if the model element is neither an inbound event nor a trigger,
	 * 											or if a terminating model element is not contained in a monitoring context.
	 */
	public MonitoringContextType getMonitoringContextIfTerminating(final NamedElementType modelElement) {

		boolean isTerminating = false;

		if (modelElement instanceof InboundEventType) {

			isTerminating = ((InboundEventType) modelElement).isTerminateContext();

		} else if (modelElement instanceof TriggerType) {

			isTerminating = ((TriggerType) modelElement).isTerminateContext();

		} else {

			throw new MmPrecompilerRuntimeException("Argument " + MmPrecompiler.printModelElement(modelElement)
					+ " passed to MmPrecompiler.getMonitoringContextIfTerminating() method has"
					+ " invalid type; " + InboundEventType.class + " or " + TriggerType.class +
					" expected");

		}

		// A terminating element must sit directly inside a monitoring context, otherwise the model
		// is rejected.
		if (isTerminating) {

			final EObject modelElementContainer = modelElement.eContainer();

			if (modelElementContainer instanceof MonitoringContextType) {

				return (MonitoringContextType) modelElementContainer;

			} else {

				throw new MmPrecompilerRuntimeException("The container of " + MmPrecompiler.printModelElement(modelElement)
						+ " is not a monitoring context definition, but of type " + modelElementContainer.getClass());

			}

		} else {

			return null;

		}

	}

	/**
	 * Provides the trigger definitions that need to be evaluated because of the evaluation
	 * or execution of the given inbound event or trigger: triggers evaluated directly,
	 * triggers evaluated because of the first metric updated by each of the maps to run,
	 * and triggers evaluated because of counters that the element changes.
	 * <p>
	 * The triggers are listed in the order in which their definitions are wrapped in this
	 * instance. The result is cached; a copy is returned.
	 *
	 * @param modelElement	The model element for which to determine the set of triggers which may be evaluated
	 * 						in response to it.
	 * @return	The set of triggers for which evaluation may be necessary because of the evaluation or execution
	 * 			of the given model element.
	 * @throws MmPrecompilerRuntimeException	Thrown if the model element is neither an inbound event nor a trigger.
	 */
	public List<TriggerType> getTriggersToEvaluate(final NamedElementType modelElement) {

		// The triggers are computed only on the first request for an element, and every request
		// returns a copy of the cached list.
		if (this.triggersToEvaluate.get(modelElement) == null) {

			Effect<?, ?> elementToIncrement = null;
			Effect<?, ?> elementToDecrement = null;
			Effect<?, ?> elementToSetToZero = null;
			Effect<?, ?> elementToEvaluateTrigger = null;

			if (modelElement instanceof InboundEventType) {

				elementToIncrement = null == elementToIncrement ? MmPrecompiler.IE_INCREMENT_CT : elementToIncrement;
				elementToDecrement = null == elementToDecrement ? MmPrecompiler.IE_DECREMENT_CT : elementToDecrement;
				elementToSetToZero = null == elementToSetToZero ? MmPrecompiler.IE_SET_TO_ZERO_CT : elementToSetToZero;
				elementToEvaluateTrigger = null == elementToEvaluateTrigger ? MmPrecompiler.IE_EVALUATE_TG : elementToEvaluateTrigger;

			}

			if (modelElement instanceof TriggerType) {

				elementToIncrement = null == elementToIncrement ? MmPrecompiler.TG_INCREMENT_CT : elementToIncrement;
				elementToDecrement = null == elementToDecrement ? MmPrecompiler.TG_DECREMENT_CT : elementToDecrement;
				elementToSetToZero = null == elementToSetToZero ? MmPrecompiler.TG_SET_TO_ZERO_CT : elementToSetToZero;
				elementToEvaluateTrigger = null == elementToEvaluateTrigger ? MmPrecompiler.TG_EVALUATE_TG : elementToEvaluateTrigger;

			}

			// A null evaluation effect means the element is neither an inbound event nor a
			// trigger. Metrics are rejected here even though getMapsToRun accepts them.
			if (elementToEvaluateTrigger == null) {

				throw new MmPrecompilerRuntimeException("Argument " + MmPrecompiler.printModelElement(modelElement)
						+ " passed to MmPrecompiler.getTriggersToEvaluate() method has"
						+ " invalid type; " + InboundEventType.class + " or " + TriggerType.class +
						" expected");

			} else {

				final Set<TriggerType> triggersToBeEvaluated = new HashSet<TriggerType>();

				@SuppressWarnings("unchecked")
				final List<Wrapper<TriggerType>> wrappedTgs =
						((List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(elementToEvaluateTrigger));

				if (wrappedTgs != null) {

					for (final Wrapper<TriggerType> wrappedTrigger : wrappedTgs) {

						triggersToBeEvaluated.add(wrappedTrigger.getWrappedModelElement());

					}

				}

				// This reuses the cached maps to run, including those reached transitively through
				// metric updates, and fills that cache if it is empty.
				for (final MapType map : this.getMapsToRun(modelElement)) {

					@SuppressWarnings("unchecked")
					final List<Wrapper<MetricType>> wrappedMetrics =
							(List) this.getWrapperForModelElement(map).getControlFlowSuccessors().get(MmPrecompiler.MP_UPDATE_MT);

					// Only the first metric each map updates is followed, the same rule the map
					// closure uses.
					if (wrappedMetrics != null && wrappedMetrics.size() > 0) {

						final Wrapper<MetricType> wrappedMetric = wrappedMetrics.get(0);

						@SuppressWarnings("unchecked")
						final List<Wrapper<TriggerType>> wrappedModifiedMetrics =
								(List) this.getWrapperForModelElement(wrappedMetric.getWrappedModelElement()).getControlFlowSuccessors().get(MmPrecompiler.MT_EVALUATE_TG);

						if (wrappedModifiedMetrics != null) {

							for (final Wrapper<TriggerType> wrappedModifiedMetric : wrappedModifiedMetrics) {

								triggersToBeEvaluated.add(wrappedModifiedMetric.getWrappedModelElement());

							}

						}

					}

				}

				final List<Wrapper<?>> wrappedIncrementedCounters =
						(List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(elementToIncrement);

				if (wrappedIncrementedCounters != null) {

					for (final Wrapper<?> wrappedIncrementedCounter : wrappedIncrementedCounters) {

						@SuppressWarnings("unchecked")
						final List<Wrapper<TriggerType>> wrappedTriggers =
								(List) wrappedIncrementedCounter.getControlFlowSuccessors().get(MmPrecompiler.CT_EVALUATE_TG);

						if (wrappedTriggers != null) {

							for(final Wrapper<TriggerType> wrappedTrigger : wrappedTriggers) {

								triggersToBeEvaluated.add(wrappedTrigger.getWrappedModelElement());

							}

						}

					}

				}

				final List<Wrapper<?>> wrappedDecrementedCounters =
						(List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(elementToDecrement);

				if (wrappedDecrementedCounters != null) {

					for (final Wrapper<?> wrappedDecrementedCounter : wrappedDecrementedCounters) {

						@SuppressWarnings("unchecked")
						final List<Wrapper<TriggerType>> wrappedTriggers =
								(List) wrappedDecrementedCounter.getControlFlowSuccessors().get(MmPrecompiler.CT_EVALUATE_TG);

						if (wrappedTriggers != null) {

							for(final Wrapper<TriggerType> wrappedTrigger : wrappedTriggers) {

								triggersToBeEvaluated.add(wrappedTrigger.getWrappedModelElement());

							}

						}

					}

				}

				final List<Wrapper<?>> wrappedSetToZeroCounters =
						(List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(elementToSetToZero);

				if (wrappedSetToZeroCounters != null) {

					for (final Wrapper<?> wrappedSetToZeroCounter : wrappedSetToZeroCounters) {

						@SuppressWarnings("unchecked")
						final List<Wrapper<TriggerType>> wrappedTriggers =
								(List) wrappedSetToZeroCounter.getControlFlowSuccessors().get(MmPrecompiler.CT_EVALUATE_TG);

						if (wrappedTriggers != null) {

							for(final Wrapper<TriggerType> wrappedTrigger : wrappedTriggers) {

								triggersToBeEvaluated.add(wrappedTrigger.getWrappedModelElement());

							}

						}

					}

				}

				// Lastly get the wrappers which correspond to the in-model trigger definitions and return the model elements wrapped by those wrappers

				final List<TriggerType> result = new ArrayList<TriggerType>();

				// The result follows the order of the wrapped trigger definitions, so a trigger
				// missing from them is left out.
				for (final Wrapper<TriggerType> wrappedTg : this.wrappedTgDefs) {

					if (triggersToBeEvaluated.contains(wrappedTg.getWrappedModelElement())) {

						result.add(wrappedTg.getWrappedModelElement());

					}

				}

				// The cached list is stored once, and the copy at the end of the method is what
				// callers receive.
				this.triggersToEvaluate.put(modelElement, result);

			}

		}

		// This copy keeps callers from altering the cached list.
		final List<TriggerType> result = new ArrayList<TriggerType>();
		result.addAll(this.triggersToEvaluate.get(modelElement));

		return result;

	}

	/**
	 * Returns whether a given map does not directly depend on any of the maps in a given list:
	 * no map in the list updates a metric whose change executes the candidate, and no other map
	 * in the list updates a data dependency of the candidate. A data dependency on the container
	 * of the candidate is ignored.
	 * <p>
	 * The intended use of this method is for detection of cycles amongst the map elements in the
	 * specified set.
	 *
	 * @param candidate				A map element to be tested for absence of dependency to any of the maps in
	 * 								the <tt>dependingElements</tt> parameter.
	 * @param dependingElements 	A list of map definitions.
	 * @return						Whether or not the <tt>candidate</tt> is independent of the map executions
	 * 								of the map elements in <tt>dependingElements</tt>; true if the list is
	 * 								null or empty.
	 */
	public boolean doesNotDirectlyDependOn(final MapType candidate, final List<MapType> dependingElements) {

		// A null or empty list makes every map independent, so the first pass places every map.
		if (dependingElements == null || dependingElements.size() == 0) {

			return true;

		} else {

			final Wrapper<?> wrappedCandidate = this.getWrapperForModelElement(candidate);

			// First we check the metrics whose change executes the candidate

			final List<Wrapper<?>> modifiedMetrics =
					(List) wrappedCandidate.getControlFlowPredecessors().get(MmPrecompiler.MT_EXECUTE_MP);

			if (modifiedMetrics != null) {

				for (final Wrapper<?> modifiedMetric : modifiedMetrics) {

					for (final MapType dependingElement : dependingElements) {

						// The candidate is not excluded in this check. A map that updates a metric
						// whose change executes that same map therefore never counts as
						// independent while it is in the list, and getInExecutionOrder reports it
						// as cyclic.
						if (this.getWrapperForModelElement(dependingElement).getControlFlowSuccessors().get(MmPrecompiler.MP_UPDATE_MT) != null &&
							((List) this.getWrapperForModelElement(dependingElement).getControlFlowSuccessors().get(MmPrecompiler.MP_UPDATE_MT)).contains(modifiedMetric)) {

							return false;

						}

					}

				}

			}

			// Then we check the data dependencies

			nextDataDependency: for (final Wrapper<?> dependencyOfTheContainedModelElement : wrappedCandidate.getDataDependencies()) {

				// The container is compared by identity, so only the candidate's own container is
				// ignored.
				if (dependencyOfTheContainedModelElement.getWrappedModelElement() == candidate.eContainer()) {

					// A dependency on the candidate's own container is ignored

					continue nextDataDependency;

				} else {

					for (final MapType dependingElement : dependingElements) {

						// Unlike the metric check above, a dependency that the candidate updates
						// itself does not count here.
						if (this.getWrapperForModelElement(dependingElement).getControlFlowSuccessors().get(MmPrecompiler.MP_UPDATE_MT) != null &&
								((List) this.getWrapperForModelElement(dependingElement).getControlFlowSuccessors().get(MmPrecompiler.MP_UPDATE_MT)).contains(dependencyOfTheContainedModelElement) &&
								dependingElement != candidate) {    // We ignore the candidate itself

							return false;

						}

					}

				}

			}

			return true;

		}

	}

	/**
	 * Returns the given map definitions reordered so that each map comes after the maps it
	 * directly depends on. In each pass, all remaining maps that do not directly depend on any
	 * remaining map are appended to the result and removed from the remaining maps.
	 *
	 * @param taintedMapDefsList 			The list of map definitions that is to be reordered according to
	 * 						 				their mutual dependencies.
	 * @return	A reordered copy of the input list.
	 * @throws 	MmPrecompilerException 		Thrown if the remaining maps cannot be ordered because of
	 * 										a cyclic dependency.
	 */
	public List<MapType> getInExecutionOrder(final List<MapType> taintedMapDefsList) throws MmPrecompilerException {

		final List<MapType> linearTruth = new ArrayList<MapType>();
		final List<MapType> unaccounted = new ArrayList<MapType>();
		final List<MapType> walkedMaps = new ArrayList<MapType>();
		// The remaining maps are copied so the caller's list is never modified.
		unaccounted.addAll(taintedMapDefsList);

		// Each pass places every remaining map that depends on no remaining map, then removes
		// them. For example, if A updates a metric that is a data dependency of B, pass 1 places A
		// only, pass 2 places B, and the result is [A, B].
		while (!unaccounted.isEmpty()) {

			walkedMaps.clear();

			// All maps in one pass are tested against the same full list of remaining maps, so
			// maps placed together never depend on each other. They keep their input order.
			// Removal waits until after the loop because changing unaccounted while iterating it
			// would throw a ConcurrentModificationException.
			for (final MapType inspected : unaccounted) {

				if (this.doesNotDirectlyDependOn(inspected, unaccounted)) {

					walkedMaps.add(inspected);

				}

			}

			// An empty pass while maps remain means every remaining map depends on another
			// remaining map, so further passes could never make progress.
			if (walkedMaps.isEmpty()) {

				// No map could be placed, so the remaining maps contain a cyclic dependency

				String list = "";

				for (final MapType inspected : unaccounted) {

					list = list + MmPrecompiler.printModelElement(inspected) + ", ";

				}

				// The list is not empty here, so at least one ", " separator exists to strip.
				list = list.substring(0, list.length() - 2);     // Remove trailing comma
				list = "Cyclic dependency in set of maps: " + list;

				throw new MmPrecompilerException(list);

			} else {

				// Maps placed in an earlier pass come before maps placed in a later pass, which
				// gives the dependency order.
				linearTruth.addAll(walkedMaps);
				unaccounted.removeAll(walkedMaps);

			}

		}

		return linearTruth;

	}
    
    /**
     * Returns the monitoring context definition that defines the triggers for a given map.
     * @param map
     *                   the map whose triggering monitoring context definition is requested
     * @return
     *                   the monitoring context definition enclosing the control flow predecessors
     *                   of the map, or null if there is none
     * @throws MmPrecompilerException
     *                   if more than one monitoring context definition defines triggers for the map
     */
    public MonitoringContextType getTriggeringMcDefinition(MapType map) throws MmPrecompilerException 
    {
        // step 1: find all elements from which the map's expression depends
        // (actually using the *inverse* of the dependency relation, i.e. the control flow graph)
        Map<Effect<?, MapType>, List<DescribableElementType>> edges = getControlFlowPredecessors(map);
        
        // step 2: find all monitoring contexts that enclose those elements
        Set<DescribableElementType> dependencies = new HashSet<DescribableElementType>();
        // Predecessors from all effects are merged; the set drops elements reached through several
        // effects.
        for (List<DescribableElementType> deps : edges.values()) dependencies.addAll(deps);
        Set<MonitoringContextType> candidateResults = new HashSet<MonitoringContextType>(); // a set because we avoid duplicates 
        for (DescribableElementType dependency : dependencies) {
            // Elements outside any monitoring context definition are skipped, so null is returned
            // when none of them has one.
            MonitoringContextType candidate = getNearestEnclosingMcDef(dependency);
            if (candidate != null) candidateResults.add(candidate);
        } 
        
        // step 3: compute the final result
        if (candidateResults.size() == 0)
            return null;
        else if (candidateResults.size() == 1) 
            return candidateResults.iterator().next(); // NB There's only one!
        else {
            String s = "";
            for (MonitoringContextType n : candidateResults) {
                // Set iteration order, so the order of names in the message is unspecified.
                s += printModelElement(n) + ", ";
            }
            // At least two names were appended, so cutting the last two characters removes only
            // the trailing ", ".
            throw new MmPrecompilerException("The following monitoring context definitions define triggers for map " 
                    + printModelElement(map) + " : " + s.substring(0, s.length() - 2)); // remove final comma
        }          
    }
    
    /**
     * Returns the namespace URI of the Monitor Model currently being analyzed,
     * as an instance of java.net.URI. 
     * @return the namespace URI of the Monitor Model currently being analyzed
     */
    public URI getMonitorModelTargetNamespaceURI() {
        return monitorModelTargetNamespaceURI;
    }
    
    /*
     * Retrieves a mapping from namespace prefixes to URIs for a given element
     * from the EMF XMLNSPrefixMap that contains them. 
     */
    public Map<String, URI> getNamespaceDeclarations(EObject modelElement) 
            throws MmPrecompilerRuntimeException 
    {
        Map<String, URI> result = modelElementToNamespaceDeclarationsCache.get(modelElement);
        if (result == null) {
            result = new HashMap<String, URI>();
            EObject currentEObject = modelElement;
            while (currentEObject != null) {
                try {
                    EReference eXMLNSPrefixMapFeature = ExtendedMetaData.INSTANCE.getXMLNSPrefixMapFeature(currentEObject.eClass());
                    if (eXMLNSPrefixMapFeature != null) {
                        EMap<String, String> xmlnsPrefixMap = 
                            (EMap<String, String>) currentEObject.eGet(eXMLNSPrefixMapFeature);
                        if (xmlnsPrefixMap != null) { 
                            for (Map.Entry<String,String> prefixAndStringNamespaceURI : xmlnsPrefixMap.entrySet()) {
                                String prefix = prefixAndStringNamespaceURI.getKey();
                                String namespaceURIString = prefixAndStringNamespaceURI.getValue();
                                URI namespaceURIURI = null;
                                try {
                                    // Only an unbound prefix is added, and the walk goes from the
                                    // element outwards, so the innermost declaration of a prefix
                                    // wins over those of its containers.
                                    if (result.get(prefix) == null) {
                                        // A URI is parsed only while its prefix is still unbound,
                                        // so a malformed URI under a prefix already bound closer
                                        // in is never parsed and raises nothing.
                                        namespaceURIURI = new URI(namespaceURIString);
                                        result.put(prefix, namespaceURIURI); 
                                    }
                                }
                                catch (URISyntaxException e) {
                                    throw new MmPrecompilerRuntimeException(
                                            "Invalid namespace URI '" + namespaceURIString + "' found in model element " + currentEObject,
                                            e);
                                }
                            }
                        }
                    }
                } 
                catch (IllegalArgumentException ex) {
                    // the EMF metadata lookup throws instead of returning null
                    // when the EClass is unknown
                }
                // the previous check doesn't always work
                if (currentEObject instanceof DocumentRoot) {
        	        @SuppressWarnings("unchecked")
                    EMap<String, String> xmlnsPrefixMap = ((DocumentRoot) currentEObject).getXMLNSPrefixMap();
                    // When both lookups reach the same map, this second pass adds nothing, since
                    // every prefix in it is already bound.
                    if (xmlnsPrefixMap != null) {
                        for (Map.Entry<String,String> prefixAndStringNamespaceURI : xmlnsPrefixMap.entrySet()) {
                            String prefix = prefixAndStringNamespaceURI.getKey();
                            String namespaceURIString = prefixAndStringNamespaceURI.getValue();
                            URI namespaceURIURI = null;
                            try {
                                if (result.get(prefix) == null) {
                                    namespaceURIURI = new URI(namespaceURIString);
                                    result.put(prefix, namespaceURIURI); 
                                }
                            }
                            catch (URISyntaxException e) {
                                throw new MmPrecompilerRuntimeException(
                                        "Invalid namespace URI '" + namespaceURIString + "' found in model element " + currentEObject,
                                        e);
                            }
                        }                    	
                    }
                }
                currentEObject = currentEObject.eContainer();
            }
            // If no default namespace is declared anywhere up the chain, the empty prefix maps to
            // Constants.getEmptyNamespaceURI(), so unprefixed names always resolve.
            if (!result.keySet().contains("")) {
                result.put("", Constants.getEmptyNamespaceURI());
            }
            // Cached only after a complete walk; a malformed URI throws before this, so nothing is
            // cached for that element and a later call walks again.
            modelElementToNamespaceDeclarationsCache.put(modelElement, result);
        }
        // The cached map is shared by all later calls for this element; the read-only view keeps
        // callers from changing it.
        return Collections.unmodifiableMap(result);
    }
    
    /**
     * Internal method that builds the event part definitions of an inbound or outbound
     * event definition and caches them by event part id.
     */
    private void setEventParts(NamedElementType namedElement) throws MmPrecompilerException   
    {   
        // Only inbound and outbound event definitions have event parts; any other type is an
        // internal error.
        Iterator<EventPartType> iterator = null;
        if (namedElement instanceof InboundEventType) {
            iterator = ((InboundEventType) namedElement).getEventPart().iterator();
        } else if (namedElement instanceof OutboundEventType) {
            iterator = ((OutboundEventType) namedElement).getEventPart().iterator();
        } else {
            throw new MmPrecompilerRuntimeException("Internal error: model element of unexpected type " + namedElement.getClass()
                    + " passed to setAliases() internal method; expected types are " + InboundEventType.class
                    + " and " + OutboundEventType.class); 
        }
        Map<String, ExtendedXPathAndNamespaceContext> parts = new HashMap<String, ExtendedXPathAndNamespaceContext>();
        String monitorModelTargetNamespacePrefix = null;
        if (monitorModelTargetNamespaceURI != null){
            Map<String, URI> namespaceDecls = getNamespaceDeclarations(namedElement);
            // find the prefix bound to the monitor model target namespace
            // in the context of the event definition
            for (Map.Entry<String, URI> decl : namespaceDecls.entrySet()) {
                // Map iteration order: when several prefixes are bound to the target namespace,
                // which one is chosen is unspecified.
                if (monitorModelTargetNamespaceURI.equals(decl.getValue())) {
                    monitorModelTargetNamespacePrefix = decl.getKey();
                    break;
                }
            }
            if (monitorModelTargetNamespacePrefix == null) {
                throw new MmPrecompilerRuntimeException("No prefix assigned for monitor model target namespace URI " + monitorModelTargetNamespaceURI +
                        " in the context of model element " + printModelElement(namedElement));
            }
        } else {
        	monitorModelTargetNamespacePrefix = "";
        }
        String namespacePrefixString = monitorModelTargetNamespacePrefix.length() > 0 ? 
                monitorModelTargetNamespacePrefix + ":" : "";
        while (iterator.hasNext()) {
            EventPartType eventPart = iterator.next();
            String eventPartDefinition = eventPart.getPath();
            Map<String,URI> simpleNamespaceContext = new HashMap<String,URI>();
            
            // Example: prefix "mm", event id "ev1" and path "a/b" give "mm:ev1/" + the dummy step
            // + "/a/b"; with no prefix the encoding starts at the event id.
            String modifiedEncoding = namespacePrefixString + namedElement.getId() + "/" + Constants.getEventPartPathDummyStep() + "/" + eventPartDefinition;
            
            Expression eventPartExpressionParse = null;
            // Only a KPI context that directly contains the event is passed, whereas
            // getAnalyzedExpression uses the nearest enclosing one.
            if (namedElement.eContainer() instanceof KPIContextType){
            	eventPartExpressionParse = new Expression(modifiedEncoding, namedElement, (KPIContextType)namedElement.eContainer());
            } else {
            	eventPartExpressionParse = new Expression(modifiedEncoding, namedElement);
            }
            
            Map<String, URI> namespaces = getNamespaceDeclarations(namedElement);
            Set<String> usedPrefixes = eventPartExpressionParse.getAllNamespacePrefixesUsed();
            // Every prefix the parsed expression uses must be declared around the event
            // definition; only the prefixes used go into the part's namespace context.
            for (String prefix : usedPrefixes) {
                if (!namespaces.keySet().contains(prefix)) 
                    throw new MmPrecompilerException("No namespace defined for prefix '" + prefix + "' in the context of inbound / outbound " +
                            "event definition " + printModelElement(namedElement)); 
                else simpleNamespaceContext.put(prefix, namespaces.get(prefix));
            }    
            // Stores the part's own path, not the prefixed encoding, while the XPath steps come
            // from the first reference of the parsed encoding, which must therefore have at least
            // one.
            ExtendedXPathAndNamespaceContext newXPathAndNamespaceContext = 
                new ExtendedXPathAndNamespaceContext(
                        eventPartDefinition,
                        new NamespaceContextImpl(simpleNamespaceContext),
                        eventPartExpressionParse.getReferences().get(0).getXPathSteps()
                );
            // Likewise needs at least one event path in the parsed encoding.
            newXPathAndNamespaceContext.setKindOfNode(eventPartExpressionParse.getEventPaths().get(0).getKindOfNode());
            Object typeObject = eventPart.getTypeObject();
            // An element declaration is resolved, following an element reference, to its type
            // definition; any other type object leaves the type null.
            if (typeObject instanceof XSDTypeDefinition) {
                newXPathAndNamespaceContext.setType((XSDTypeDefinition) eventPart.getTypeObject());
            }
            else if (typeObject instanceof XSDElementDeclaration) {
                newXPathAndNamespaceContext.setType(((XSDElementDeclaration) eventPart.getTypeObject()).getResolvedElementDeclaration().getTypeDefinition());
            }                
            // A later part with the same id replaces the earlier one.
            parts.put(eventPart.getId(), newXPathAndNamespaceContext);
        }
        // A repeated call replaces the event's whole part map.
        if (namedElement instanceof InboundEventType) {
            inboundEventParts.put((InboundEventType) namedElement, parts);
        }
        else if (namedElement instanceof OutboundEventType) {
            outboundEventParts.put((OutboundEventType) namedElement, parts);
        }
    }

	/**
	 * Null when setEventParts has not run for this event or the id is unknown.
	 */
	public ExtendedXPathAndNamespaceContext getEventPartDefinitionForId(InboundEventType eventType, String eventPartId) {   
		if (inboundEventParts.get(eventType) == null) return null;
	    else return inboundEventParts.get(eventType).get(eventPartId);
	}
	
    public ExtendedXPathAndNamespaceContext getEventPartDefinitionForId(OutboundEventType eventType, String eventPartId) {   
        if (outboundEventParts.get(eventType) == null) return null;
        else return outboundEventParts.get(eventType).get(eventPartId);
    }
	
    /**
     * Returns the (1-based) position of an XPath in a list of XPaths or null if it is not part of the list.
     * @param target
     *          The target XPath that's searched for in the collection. The list has the target XPath's 
     *          path as its first element; its other elements are the namespace declaration data passed
     *          to NamespaceContextImpl.
     * @param collection
     *          A list of XPaths of the same format.
     * @return
     *          The position of the target XPath in the collection (1-based), or null if it is 
     *          not part of it. 
     */
    public static Integer positionOf(List<String> target, List<List<String>> collection)  
    {
        // Target and every collection entry need at least the path element; the entries after it
        // go to NamespaceContextImpl as they are.
        NamespaceContextImpl namespaceContextUnderInvestigation =
            new NamespaceContextImpl(target.subList(1, target.size()).toArray(new String[0]));
        XPathAndNamespaceContext xPathAndNamespaceContextUnderInvestigation = 
            new XPathAndNamespaceContext(target.get(0), namespaceContextUnderInvestigation);
        int count = 0;
        for (List<String> listEncodedXPath : collection) {
            NamespaceContextImpl namespaceContextReference =
                new NamespaceContextImpl(listEncodedXPath.subList(1, listEncodedXPath.size()).toArray(new String[0]));
            XPathAndNamespaceContext xPathAndNamespaceContextReference = 
                new XPathAndNamespaceContext(listEncodedXPath.get(0), namespaceContextReference);
            if (xPathAndNamespaceContextReference.equals(xPathAndNamespaceContextUnderInvestigation)) {
                // Pre-increment makes the result 1-based: a match at the third entry returns 3.
                return ++count;
            } else count++;
        }
        return null;
    }  
    
    /**
     * Checks whether a model element, or one of the elements containing it, is an instance of one of the given classes.
     * @param object the model element to check
     * @param kinds a set of Class<EObject> instances; interpretation:
     *        null - any owning model element (or none at all) passes the test; empty set - no owning model element
     *        passes the test 
     * @return true if object passes the test, false otherwise
     */
    public static boolean isOwnedByModelElementOfKind(EObject object, Set<Class> kinds) {
    	if (object == null) return false;
    	if (kinds == null) return true;
        while (true) {
        	for (Class kind : kinds) {
        		if (kind.isInstance(object)) return true;
        	}
            // Stops at the root and at an element that is its own container, so the walk always
            // ends; an empty kinds set just reaches the root and returns false.
            if (object.eContainer() == object || object.eContainer() == null) return false;
            object = object.eContainer();
        } 
    }
	
	/**
	 * Finds the event path reference of an analyzed expression that refers to a given model element
	 * with a given discriminator step (compared with quotes removed) and a given relative event path.
	 * Returns null if the expression has no such event path or there is no expression to analyze.
	 * 
	 * @param owningElement 
	 *            the element with the expression, either an InboundEventType or an ExpressionSpecificationType
	 *            or an AssignmentSpecificationType instance
	 *            
	 * @param expressionIndex 
	 *            the index of the expression in the owning element; see getAnalyzedExpression()
	 *            
	 * @param type
	 *            the named model element to which the reference points 
	 *            
	 * @param discriminator
	 *            the event path discriminator step of the reference
	 * 
	 * @param relativeEventPath
	 *            the steps following the discriminator step; ".." removes the preceding step
	 * 
	 * @return
	 *            see above
	 * @throws MmPrecompilerException 
	 */	
	private Expression.Reference findEventPath(
		EObject owningElement,
		Integer expressionIndex,
		NamedElementType type,
		String discriminator, 
		String[] relativeEventPath) throws MmPrecompilerException  
	{
		// walk up to the nearest enclosing context element
		EObject ancestor = owningElement;
		while (!(ancestor instanceof ContextType) && ancestor.eContainer() instanceof EObject && ancestor.eContainer() != ancestor) {
			ancestor = ancestor.eContainer();
		} 
		
		// An inbound event without the requested QoS path has no expression, so there is nothing
		// to match.
		Expression expression = getAnalyzedExpression(owningElement,expressionIndex);
		if (expression == null) return null;
		List<Expression.Reference> references = expression.getEventPaths();
		
		// resolve ".." steps of the relative event path
		List<String> target = new ArrayList<String>();
		// A ".." with nothing before it makes remove(-1) throw IndexOutOfBoundsException, so the
		// relative path must not climb above its start; {"a","b","..","c"} resolves to [a, c].
		for (String n : relativeEventPath) {
			if ("..".equals(n)) target.remove(target.size() - 1);
			else target.add(n);
		}	
		
		for (Expression.Reference reference : references) {
			// Identity comparison: the reference must point at this very model element instance.
			if (reference.getReferencedModelElement() == type &&
				removeQuotes(reference.getSteps().get(reference.getEventPathDiscriminatorStepIndex())).equals(
					removeQuotes(discriminator)))	
			{                                     
        		// This test uses the raw array length, so {"a", ".."} resolves to nothing yet does
        		// not count as empty here.
        		if (reference.getEventPathDiscriminatorStepIndex() == (reference.getSteps().size() - 1)) {
        			if (relativeEventPath.length == 0) return reference; // full match
        			continue; // no steps after the discriminator, so only an empty relative path matches
        		}
        		int startFrom = reference.getEventPathDiscriminatorStepIndex() + 1;
        		
        		// Example: steps [ev, d, x, y] with the discriminator at index 1 give startFrom 2,
        		// so the target must have exactly 2 steps, compared with x and y.
        		if (target.size() != reference.getSteps().size() - startFrom) continue;
        		for (int counter = startFrom; counter < reference.getSteps().size(); counter++) {
        			if (!removeQuotes(reference.getSteps().get(counter))
                            .equals(
                                            removeQuotes(target.get(counter - startFrom)))) break;
        			// Reached only after all earlier steps matched; a mismatch breaks out and the
        			// next reference is tried.
        			if (counter == reference.getSteps().size() -1) return reference;
        		} 
        	}
        }
		return null;	    
	}
	
	/**
	 * Returns the Expression instance for an expression owned by a given element.
	 * Such instances are cached so that another call returns the cached instance.
	 * For an InboundEventType all three QoS path expressions are created on the first call.
	 * 
	 * @param owningElement
	 *            an InboundEventType, ExpressionSpecificationType or AssignmentSpecificationType instance
	 *            
	 * @param expressionIndex
	 *            for an InboundEventType, 1, 2 or 3 (the index of the QoS path); for an
	 *            ExpressionSpecificationType, null; for an AssignmentSpecificationType, 0 (left value)
	 *            or 1 (right value)
	 * 
	 * @return
	 *    	the analyzed expression, or null for an inbound event without the requested QoS path
	 * @throws MmPrecompilerException
	 */
	
	public Expression getAnalyzedExpression(EObject owningElement, Integer expressionIndex) throws MmPrecompilerException {
		// Computed for every owner type; an expression inside a KPI context is analyzed against
		// the nearest enclosing one.
		KPIContextType kpiContextContainer = getNearestEnclosingKcDef(owningElement);
		if (owningElement instanceof InboundEventType) {
				
				if (expressionIndex == null) {
	        		throw new IllegalArgumentException("Error calling getAnalyzedExpression(EObject " +
	        				"owningElement, Integer expressionIndex). The expressionIndex parameter must " +
	        				"not be 'null' when the owningElement is a " + InboundEventType.class); 
				}
				
				InboundEventType iet = (InboundEventType) owningElement;
				     
				Expression[] triplet = expressionsByOwningElement.get(iet);
				
				// An index outside 1..3 is not checked here and fails with
				// ArrayIndexOutOfBoundsException.
				if (triplet != null) return triplet[expressionIndex - 1];
				
				triplet = new Expression[3];
				// Cached before its slots are filled: if an Expression constructor throws, the
				// partly filled triplet stays cached and later calls return null for the unfilled
				// slots.
				expressionsByOwningElement.put(iet, triplet);
				for (int i = 0; i < triplet.length; i++) {
					// QoS path indexes start at 1; a missing path leaves a null slot, which is
					// cached like the others.
					String path = getEffectiveQoSPath(i + 1, iet); // starts at 1
					triplet[i] = path == null ? null : (kpiContextContainer != null ? new Expression(path, iet, kpiContextContainer) : new Expression(path, iet));		
				}
				
				return triplet[expressionIndex - 1];
		}
		else if (owningElement instanceof ExpressionSpecificationType) {
			ExpressionSpecificationType ess = (ExpressionSpecificationType) owningElement;
			if (expressionIndex != null) {
        		throw new IllegalArgumentException("The expressionIndex parameter is expected to " +
						"be 'null' for expression-owning elements of type " +
						ExpressionSpecificationType.class); 
			}
			// Always a one-element array for this owner type, so only index 0 is used.
			Expression[] couple = expressionsByOwningElement.get(owningElement);
			if (couple != null && couple.length > 0) {
				return couple[0];
			}
			String path = ess.getExpression();			
			couple = new Expression[1];
		    couple[0] = kpiContextContainer != null ? new Expression(path, ess, kpiContextContainer) : new Expression(path, ess);
			expressionsByOwningElement.put(ess, couple);
			return couple[0];
		}
		else if (owningElement instanceof AssignmentSpecificationType) {
			AssignmentSpecificationType ass = (AssignmentSpecificationType) owningElement;
			if (expressionIndex == null) {
        		throw new IllegalArgumentException("The expressionIndex parameter is expected not to " +
						"be 'null' for expression-owning elements of type " +
						AssignmentSpecificationType.class); 
			}
			if (expressionIndex != 0 && expressionIndex != 1) {
        		throw new IllegalArgumentException("The expressionIndex parameter is expected to " +
						"be 0 or 1 for expression-owning elements of type " +
						AssignmentSpecificationType.class); 
			}
			Expression[] couple = expressionsByOwningElement.get(owningElement);
			if (couple != null && couple.length > 1) {
				return couple[expressionIndex];
			}
			
			// Both sides are built on the first call, so the other index is then served from the
			// cache.
			couple = new Expression[2];
			String expression = ass.getLeftValue();			
		    couple[0] = kpiContextContainer != null ? new Expression(expression, ass, kpiContextContainer) : new Expression(expression, ass);
		    
		    expression = ass.getRightValue();
		    couple[1] = kpiContextContainer != null ? new Expression(expression, ass, kpiContextContainer) : new Expression(expression, ass);
			expressionsByOwningElement.put(ass, couple);
			return couple[expressionIndex];
		}			
		else {
			throw new IllegalArgumentException("Owning element of a to-be-analyzed expression " + 
					"has unexpected type " + owningElement.getClass() + 
					" (ExpressionSpecificationType or AssignmentSpecificationType expected)");
		}
	}
	
	public KindOfNode getKindOfReferencedNode(
	            EObject owningElement,
	            Integer expressionIndex,
	            NamedElementType type,
	            String discriminator, 
	            String[] relativeEventPath) throws MmPrecompilerException 
    {
	    Expression.Reference reference = findEventPath(owningElement, expressionIndex, type, discriminator, relativeEventPath);
	    // Null when no reference matches.
	    return reference != null ? reference.getKindOfNode() : null;
    }
	
    public QName getTypeOfEventPath(
                EObject owningElement,
                Integer expressionIndex,
                NamedElementType type,
                String discriminator, 
                String[] relativeEventPath) throws MmPrecompilerException 
    {
        Expression.Reference reference = findEventPath(owningElement, expressionIndex, type, discriminator, relativeEventPath);
        // When no reference matches, the type defaults to anyType in the XML Schema namespace
        // rather than null.
        return reference != null ? reference.getKnownBaseType() : new QName(Constants.getXmlSchemaNamespaceURI(), "anyType");                   
    }

    public Set<List<String>> translateEventPath(
                EObject owningElement, 
                Integer expressionIndex, 
                NamedElementType referencedElement, 
                String discriminator, 
                String relativeEventPath) throws MmPrecompilerException 
    {
        EObject ancestor = owningElement;
        while (!(ancestor instanceof ContextType) && ancestor.eContainer() instanceof EObject && ancestor.eContainer() != ancestor) {
            ancestor = ancestor.eContainer();
        }
        
        Expression expression = getAnalyzedExpression(owningElement,expressionIndex);
        // With no expression the result is an empty set, never null.
        List<Expression.Reference> references = expression != null ? expression.getEventPaths() : null;

        Set<List<String>> results = new HashSet<List<String>>();
        if (references != null) {
            for (Expression.Reference reference : references) {
                if (reference.getReferencedModelElement() == referencedElement && 
                    removeQuotes(reference.getSteps().get(reference.getEventPathDiscriminatorStepIndex())).equals(
                        removeQuotes(discriminator))) {
                    if (reference.getEventPathDiscriminatorStepIndex() == (reference.getSteps().size() - 1)) {
                        // no steps after the discriminator: only an empty relative event path matches
                        if (relativeEventPath == null || relativeEventPath.length() == 0) {
                            results.add(translateEventPath(reference));
                        }
                    }
                    else { 
                        if (relativeEventPath != null && relativeEventPath.length() != 0) {
                           // Matched by suffix after whitespace outside literals is removed, e.g.
                           // id "ev1", discriminator "d" and path "a / b" match an encoding ending
                           // in "ev1/d/a/b"; quotes are compared as written here.
                           if(trimWhiteSpaceExceptInStringLiterals(reference.encoding()).endsWith(
                                        trimWhiteSpaceExceptInStringLiterals(referencedElement.getId() + "/" 
                                        + discriminator + "/" + relativeEventPath)))
                            {
                                results.add(translateEventPath(reference));
                            }
                        }
                    } 
                }
            }
            return results;
        }
        else return results;
     }
	
	/**
	 * Result layout is [xpath, prefix1, uri1, prefix2, uri2, ...], the list format positionOf
	 * reads; pair order follows the map's iteration order.
	 */
	public List<String> translateEventPath(Expression.Reference reference) throws MmPrecompilerException 
	{
        List<String> result = new ArrayList<String>();
        XPathAndNamespaceContext outputXPathAndNamespaceContext = reference.getAsXPath();
        result.add(outputXPathAndNamespaceContext.getXPath());
        Map<String, String> namespaceDeclarations = outputXPathAndNamespaceContext.getNamespaceDeclarations();
        for (Map.Entry<String, String> e : namespaceDeclarations.entrySet()) {
            result.add(e.getKey());
            result.add(e.getValue());
        }
        return result;
	}

    /**
     * Removes leading and trailing whitespace from an XPath string, and all whitespace outside
     * string literals (single- or double-quoted); whitespace inside string literals is kept.
     * A doubled quote character inside a string literal is treated as an escaped quote.
     * @param xpath
     *          the XPath string that's converted
     * @return
     *          the white-space-adjusted version of the XPath string
     */
    private static String trimWhiteSpaceExceptInStringLiterals(String xpath) {
        // Example: `  a / "x  y" ` becomes `a/"x  y"`, keeping quotes and inner spaces; 'it''s'
        // passes through unchanged as one literal.
        String tmpString = xpath.trim();
        String result = "";
        Character startCharMark = null;
        int startIndex = -1;
        for (int counter = 0; counter < tmpString.length(); counter++) {
            char c = tmpString.charAt(counter);
            if (startCharMark == null) {
                // we're not in a literal string
                if (c == '"' || c == '\'') {
                    // first quote of a string literal: memorize the actual starting character and its position
                    startCharMark = c;
                    startIndex = counter;
                    result += c;
                } 
                else {
                    if (!Character.isWhitespace(c)) result += c;
                    // else remove whitespace outside of a string literal
                }
            } 
            else {
                // we're in the middle of a string literal: is this the end?
                if (c == startCharMark && counter != tmpString.length() - 1 && tmpString.charAt(counter + 1) == startCharMark) {
                    // first quote of an escaped quote pair
                    result += c;
                } 
                else if (c == startCharMark && tmpString.charAt(counter - 1) == startCharMark && ((counter - 1) != startIndex)) {
                    // second quote of an escaped quote pair
                    result += c;
                } 
                else {
                   if (c == startCharMark) {
                       // not escaped terminator
                       startCharMark = null;
                       startIndex = -1;
                    }
                    result += c;
                }
            }
        }
        return result;
    }
	
    public Set<Expression> getExpressionsReferencing(NamedElementType element) 
    {
        // The index is built only while empty, from the expressions analyzed so far; expressions
        // analyzed later are not added, and if none references anything it stays empty and is
        // rebuilt on each call.
        if (expressionsByReferencedElement.size() == 0) {
            for (Map.Entry<EObject, Expression[]> pair : expressionsByOwningElement.entrySet()) {
                Expression[] couple = pair.getValue();
                for (Expression e : couple) {
                    // Null slots are inbound events without that QoS path.
                    if (e == null) continue;
                    Set<NamedElementType> referencedElements = e.getReferencedModelElements();
                    for (NamedElementType referencedElement : referencedElements) {
                        if (expressionsByReferencedElement.get(referencedElement) == null) {
                            expressionsByReferencedElement.put(referencedElement, new HashSet<Expression>());
                        }
                        expressionsByReferencedElement.get(referencedElement).add(e);
                    }
                }
            }
        }
        // Null, not an empty set, for an element no indexed expression references.
        return expressionsByReferencedElement.get(element);
    }
	
	/**
	 * Returns the control flow successors of a model element, grouped by effect.
	 * @param elt
	 *            the model element whose successors are requested
	 * @return
	 *            the successor model elements for each effect
	 * @throws MmPrecompilerException 
	 */
	public <E extends DescribableElementType> Map<Effect<E,?>, List<DescribableElementType>> getControlFlowSuccessors(E elt) throws MmPrecompilerException 
	{
		Map<Effect<E,?>, List<DescribableElementType>> edges = new HashMap<Effect<E,?>, List<DescribableElementType>>();
		Wrapper<E> w = getWrapperForModelElement(elt);
		for (Map.Entry<Effect<E,?>, List<Wrapper<?>>> e : w.getControlFlowSuccessors().entrySet()) {
			List<DescribableElementType> newSuccessors = new ArrayList<DescribableElementType>();
			// Every effect gets an entry, even one without successors, which then maps to an empty
			// list.
			edges.put(e.getKey(), newSuccessors);
			for (Wrapper<?> wr : e.getValue()) {
				newSuccessors.add(wr.getWrappedModelElement());			
			}
		}
		return edges;
	}
	
	public enum KindOfNode {
		
		ELEMENT,
		ATTRIBUTE,
		TEXT
	}

   /**
    * Looks up the paths, inside expressions of the model, that reference an element.
    * 
    * @param element The element inside the model.
    * @return The set of path descriptors pointing to <code>element</code>.
    */
   public Set<MmPathDescriptor> getPathsReferencingModelElement(NamedElementType element) {
      // Only references whose target is this exact element instance are kept. The set removes
      // duplicate descriptors.
      Set<MmPathDescriptor> ret = new HashSet<MmPathDescriptor>();
      Set<Expression> referencingExpressions = getExpressionsReferencing(element);
      if (referencingExpressions == null)
         return ret;
      for (Expression exp : referencingExpressions) {
         List<Expression.Reference> refs = exp.getReferences();
         for (Expression.Reference ref : refs) {
            if (ref.getReferencedModelElement() != element)
               continue;
            ret.add(new MmPathDescriptor(ref));
         }
      }
      return ret;
   }

   /**
    * For each effect of an element, gets the model elements that precede the element in control
    * flow with respect to that effect.
    */
   public <E extends DescribableElementType> Map<Effect<?, E>, List<DescribableElementType>> getControlFlowPredecessors(
         E element) throws MmPrecompilerException {
      // An unchecked cast of the wrapper's map; its keys must be effects on E.
      Map<Effect<?, E>, List<Wrapper>> wrapped = (Map) (getWrapperForModelElement(element).getControlFlowPredecessors());
      Map<Effect<?, E>, List<DescribableElementType>> unwrapped = new HashMap<Effect<?, E>, List<DescribableElementType>>();
      for (Map.Entry<Effect<?, E>, List<Wrapper>> entry : wrapped.entrySet()) {
         // Wrapper order within each list is kept after unwrapping.
         List<DescribableElementType> wrappedList = new ArrayList<DescribableElementType>();
         for (Wrapper w : entry.getValue()) {
            wrappedList.add(w.getWrappedModelElement());
         }
         unwrapped.put(entry.getKey(), wrappedList);
      }
      return unwrapped;
   }

   /**
    * Looks up the dependencies of an element -- that is, the elements that the element's value
    * depends on.
    * 
    * @return A list of the model elements upon which "element" depends.
    */
   public <E extends DescribableElementType> List<DescribableElementType> getDataDependencies(
         E element) throws MmPrecompilerException {
      Wrapper<E> me = getWrapperForModelElement(element);
      Set<Wrapper> allDeps = (Set) me.getDataDependencies();
      List<DescribableElementType> unwrapped = new ArrayList<DescribableElementType>();
      for (Wrapper w : allDeps) {
         unwrapped.add(w.getWrappedModelElement());
      }
      return unwrapped;
   }

   /**
    * Gets the monitor model that this precompiler processes.
    * 
    * @return The monitor model that this precompiler processes.
    */
   public MonitorType getMonitorModel() {
      return monitorModel;
   }

   /**
    * Get the effective QoS path for received instances of an inbound event as defined by the model.
    * 
    * @return The path selected by "QoSIdentifier" (1 - event sequence ID path, 2 - event creation
    *         time path, 3 - global instance ID path) that applies to "event". If "event" contains
    *         such a path, then that path is returned; otherwise, a containing model element of
    *         type 'context' is found that has such a path associated with it. If none is found,
    *         null is returned.
    */
   public String
         getEffectiveQoSPath(int QoSIdentifier, InboundEventType event)
               throws MmPrecompilerException {
      // A null event returns null before the identifier is checked, so an invalid identifier
      // throws only when an event is given.
      if (event == null)
         return null;
      String path = null;
      if (QoSIdentifier == 1) {
         path = event.getEventSequenceIDPath();
      }
      else if (QoSIdentifier == 2) {
         path = event.getCreationTimePath();
      }
      else if (QoSIdentifier == 3) {
         path = event.getGlobalInstanceIDPath();
      }
      else {
         String message = "Invalid pathIndicator: "
               + QoSIdentifier
               + "; valid indicators are: 1 - Event Sequence ID path; 2 - Event Creation Time path; 3 - Global Instance ID path";
         throw new MmPrecompilerException(message);
      }
      // The event's own path takes precedence over any container's. An empty string is treated the
      // same as an absent path.
      if (path != null && path.length() > 0) {
         return path;
      }
      EObject container = event.eContainer();
      // Walks outward through enclosing contexts only; the first non-empty path found wins. The
      // walk stops at the first container that is not a ContextType, and null is returned from
      // there.
      while (container instanceof ContextType) {
         if (QoSIdentifier == 1) {
            path = ((ContextType) container).getEventSequenceIDPath();
         }
         else if (QoSIdentifier == 2) {
            path = ((ContextType) container).getCreationTimePath();
         }
         else if (QoSIdentifier == 3) {
            path = ((ContextType) container).getGlobalInstanceIDPath();
         }
         else {
            String message = "Invalid pathIndicator: "
                  + QoSIdentifier
                  + "; valid indicators are: 1 - Event Sequence ID path; 2 - Event Creation Time path; 3 - Global Instance ID path";
            throw new MmPrecompilerException(message);
         }
         if (path != null && path.length() > 0) {
            Expression pathExp;
            // A KPI context is handed to the Expression as well, so references in the path are
            // resolved against it.
            if (container instanceof KPIContextType) {
               pathExp = new Expression(path, event, (KPIContextType) container);
            }
            else {
               pathExp = new Expression(path, event);
            }
            // The rewrite works on the Expression's toString() form, not on the raw path string,
            // so positions must refer to that text.
            String pathExpStr = pathExp.toString();
            String rewrittenPath = "";
            int pos = 0;
            for (Expression.Reference ref : pathExp.getReferences()) {
               if (ref.getReferencedModelElement() != event)
                  continue;
               if (ref.encoding().length() <= 0)
                  continue;
               if (ref.encoding().charAt(0) != '*')
                  continue;
               // Each reference to the event whose encoding starts with '*' is rewritten by
               // replacing that asterisk with the event id. getStartPosition() is taken to be the
               // index just after the asterisk, so the asterisk itself sits at startPos. Worked
               // example: for text "f(*.x)", a reference at 3..5 and event id "Ev", the result is
               // "f(" + "Ev" + ".x", then ")" from the tail.
               int startPos = ref.getStartPosition() - 1; // Skipping
               // the
               // asterisk.
               int endPos = ref.getEndPosition();
               rewrittenPath += pathExpStr.substring(pos, startPos)
                     + event.getId()
                     + pathExpStr.substring(startPos + 1, endPos);
               // pos moves past each rewritten reference so no text is copied twice. The
               // references must come in ascending, non-overlapping order, or substring throws.
               pos = endPos;
            }
            rewrittenPath += pathExpStr.substring(pos, pathExpStr.length());
            return rewrittenPath;
         }
         container = container.eContainer();
      }
      return null;
   }

   /**
    * Gets the descriptor for a type referenced by another type (referring type contains a
    * declaration like <code>&lt;element ref="definingType" /&gt;</code> or
    * <code>&lt;element name="referringElement" type="definingType" /&gt;</code>, or
    * <code>&lt;attribute name="referringAttribute" type="definingType" /&gt;</code>.
    * 
    * @param definingType The referring type.
    * @param referredType The QName of the referred element or attribute. Null to indicate that no
    *           referred element or attribute is of interest, in which case
    *           <code>definingType</code> is returned.
    * @param isAttribute <code>true</code> if the referred type is an attribute, <code>false</code>
    *           if the referenced type is an element.
    * @return descriptor for the type.
    */
   public static XSDTypeDefinition getReferencedTypeDefinition(XSDComplexTypeDefinition definingType,
         QName referredType, boolean isAttribute) {
      if (definingType == null)
         return null;
      if (referredType == null)
         return definingType;
      // An xsi:type attribute always resolves to xs:QName, whatever the declaring type says.
      if (isAttribute && referredType.equals(Constants.getXsiTypeAttributeName()))
         return xsQName;

      XSDComplexTypeDefinition current = definingType;
      while (true) {
         XSDTypeDefinition ret = getReferencedTypeDefinitionIfLocal(current, referredType,
               isAttribute);
         if (ret != null)
            return ret;
         XSDTypeDefinition baseType = current.getBaseType();
         // Climbs the extension hierarchy until a local match is found. The loop stops when the
         // base is not complex or the type is its own base, which ends it at the root of the
         // hierarchy.
         if (!(baseType instanceof XSDComplexTypeDefinition) || baseType == current)
            return null;
         current = (XSDComplexTypeDefinition) baseType;
      }
   }

   /**
    * Same as above method, but only checks locally (i.e., in the sequence of elements or
    * attributes, and does not go up the extension hierarchy). */
   private static XSDTypeDefinition getReferencedTypeDefinitionIfLocal(
         XSDComplexTypeDefinition definingType, QName referredType, boolean isAttribute) {
      if (isAttribute) {
         if (definingType.getAttributeUses() == null)
            return null;
         for (Iterator i = definingType.getAttributeUses().iterator(); i.hasNext();) {
            XSDAttributeUse attributeUse = (XSDAttributeUse) i.next();
            XSDAttributeDeclaration attributeDecl = attributeUse.getAttributeDeclaration();
            String localName = attributeDecl.getName();
            String URI = attributeDecl.getTargetNamespace();
            // A match is tried first on the attribute use's own declaration, then on the
            // declaration it resolves to. This lets both locally declared and referenced
            // attributes be found. Null and empty names or namespaces compare equal.
            if (nullEqualsEmptyString(referredType.getLocalPart(), localName)
                  && nullEqualsEmptyString(referredType.getNamespaceURI(), URI)) {
               return attributeDecl.getTypeDefinition();
            }
            else if (attributeDecl != null) {
               XSDAttributeDeclaration ref = attributeDecl.getResolvedAttributeDeclaration();
               String localNameRef = ref.getName();
               String URIRef = ref.getTargetNamespace();
               if (nullEqualsEmptyString(referredType.getLocalPart(), localNameRef)
                     && nullEqualsEmptyString(referredType.getNamespaceURI(), URIRef)) {
                  return ref.getTypeDefinition();
               }
            }
         }
         return null;
      }
      else {
         // Only element content given as a model group is searched.
         XSDComplexTypeContent def = definingType.getContent();
         if (def instanceof XSDParticle) {
            XSDTerm contentDef = ((XSDParticle) def).getTerm();

            if (contentDef instanceof XSDModelGroup) {
               // Matching covers substitution-group members as well as declared elements, but
               // never abstract ones.
               for (XSDElementDeclaration elem : getNonAbstractElementDeclarations((XSDModelGroup) contentDef)) {
                  String localName = elem.getName();
                  String URI = elem.getTargetNamespace();
                  if (nullEqualsEmptyString(referredType.getLocalPart(), localName)
                        && nullEqualsEmptyString(referredType.getNamespaceURI(), URI)) {
                     return elem.getTypeDefinition();
                  }
               }
            }
         }

         return null;
      }
   }

   /**
    * Collects element declarations from a model group, recursing into nested groups. Resolved
    * declarations are used where a reference resolves, and each non-abstract substitution-group
    * member is added. The result is a set, so duplicates collapse and order is not kept.
    */
   private static Set<XSDElementDeclaration> getNonAbstractElementDeclarations(XSDModelGroup mg) {
      Set<XSDElementDeclaration> ret = new HashSet<XSDElementDeclaration>();
      List content = mg.getContents();
      for (Object obj : content) {
         if (!(obj instanceof XSDParticle))
            continue;
         XSDTerm term = ((XSDParticle) obj).getTerm();
         if (term instanceof XSDElementDeclaration) {
            XSDElementDeclaration decl = (XSDElementDeclaration) term;
            XSDElementDeclaration ref = decl.getResolvedElementDeclaration();
            if (ref != null) {
               if (ref.isAbstract() == false)
                  ret.add(ref);
               for (Iterator j = ref.getSubstitutionGroup().iterator(); j.hasNext();) {
                  XSDElementDeclaration subst = (XSDElementDeclaration) j.next();
                  if (!subst.isAbstract())
                     ret.add(subst);
               }
            }
            else {
               if (!decl.isAbstract())
                  ret.add(decl);
               for (Iterator j = decl.getSubstitutionGroup().iterator(); j.hasNext();) {
                  XSDElementDeclaration subst = (XSDElementDeclaration) j.next();
                  if (!subst.isAbstract())
                     ret.add(subst);
               }
            }
         }
         else if (term instanceof XSDModelGroup) {
            ret.addAll(getNonAbstractElementDeclarations((XSDModelGroup) term));
         }
      }
      return ret;
   }

   /**
    * Finds the closest ancestor of a type definition that belongs to the XMLSchema namespace. A
    * type from that namespace is returned as is. For a simple type, its primitive type is returned
    * if that belongs to the XMLSchema namespace, and <code>xsAnySimpleType</code> otherwise; if
    * "closestType" is a union or list, <code>xsAnyType</code> is returned. For a complex type, the
    * search goes on with its base type; if no base type can be found, <code>xsAnyType</code> is
    * returned.
    * 
    * @param closestType The type definition, not null.
    * @return The type definition of the built-in (i.e. from the XMLSchema namespace) that works as
    *         a lower bound for "closestType", or <code>xsAnyType</code> if there is no suitable
    *         candidate.
    */
   public static XSDTypeDefinition findClosestKnownAncestor(XSDTypeDefinition closestType) {
      // A type already in the XMLSchema namespace is its own answer. A null or empty target
      // namespace matches only if the schema namespace constant is itself null or empty.
      if ((nullEqualsEmptyString(Constants.getXmlSchemaNamespaceURI(), closestType
            .getTargetNamespace())))
         return closestType;
      else if (closestType instanceof XSDSimpleTypeDefinition) {
         XSDSimpleTypeDefinition simpleTypeDef = (XSDSimpleTypeDefinition) closestType;
         // Lists and unions have no single primitive type, so they widen to xs:anyType.
         if (simpleTypeDef.getVariety() == XSDVariety.LIST_LITERAL
               || simpleTypeDef.getVariety() == XSDVariety.UNION_LITERAL)
            return xsAnyType;
         XSDSimpleTypeDefinition primitiveTypeDef = simpleTypeDef.getPrimitiveTypeDefinition();
         if (nullEqualsEmptyString(Constants.getXmlSchemaNamespaceURI(), primitiveTypeDef
               .getTargetNamespace()))
            return primitiveTypeDef;
         else
            return xsAnySimpleType;
      }
      else if (closestType instanceof XSDComplexTypeDefinition) {
         XSDComplexTypeDefinition complexTypeDef = (XSDComplexTypeDefinition) closestType;
         XSDTypeDefinition baseType = complexTypeDef.getBaseType();
         // A missing or self-referencing base ends the recursion with xs:anyType.
         if (baseType == null || baseType == complexTypeDef)
            return xsAnyType;
         return findClosestKnownAncestor(baseType);
      }
      else {
         assert (false);
         return xsAnyType;
      }
   }

   /*
    * Returns the nearest monitoring context that contains the passed-in EObject (or the object
    * itself if it is one), or null if there is none.
    */
   public static MonitoringContextType getNearestEnclosingMcDef(EObject child) {
      EObject current = child;
      // child must not be null. The loop ends at the first monitoring context, at the root (when
      // eContainer() is not an EObject), or at a self-container.
      while (!(current instanceof MonitoringContextType)) {
         if (!(current.eContainer() instanceof EObject))
            break;
         EObject parent = current.eContainer();
         if (parent == current) // guard against an object that is its own container
            break;
         current = parent;
      }
      if (current instanceof MonitoringContextType)
         return (MonitoringContextType) current;
      return null;
   }

   /**
    * Counts consecutive enclosing ContextType ancestors, stopping at the first non-context. Worked
    * example: a metric inside a monitoring context nested in another one has depth 2.
    */
   public static int getDepth(EObject modelElement) {
      int depth = 0;
      EObject parent = modelElement.eContainer();
      while (parent instanceof ContextType) {
         depth++;
         parent = parent.eContainer();
      }
      return depth;
   }

   /* Get a child of a monitoring context with the specified id. */
   private static NamedElementType getChildWithId(MonitoringContextType parentMc, String id) {
      // Kinds are searched in a fixed order: nested contexts, inbound events, outbound events,
      // stopwatches, counters, metrics, then triggers. The first id match wins, and every child id
      // must be non-null.
      for (Object child : parentMc.getMonitoringContext()) {
         if (!(child instanceof MonitoringContextType))
            continue;
         MonitoringContextType nestedMc = (MonitoringContextType) child;
         if (nestedMc.getId().equals(id))
            return nestedMc;
      }
      for (Object child : parentMc.getInboundEvent()) {
         if (!(child instanceof InboundEventType))
            continue;
         InboundEventType nestedEvent = (InboundEventType) child;
         if (nestedEvent.getId().equals(id))
            return nestedEvent;
      }
      for (Object child : parentMc.getOutboundEvent()) {
         if (!(child instanceof OutboundEventType))
            continue;
         OutboundEventType nestedEvent = (OutboundEventType) child;
         if (nestedEvent.getId().equals(id))
            return nestedEvent;
      }
      for (Object child : parentMc.getStopwatch()) {
         if (!(child instanceof StopwatchType))
            continue;
         StopwatchType nestedVar = (StopwatchType) child;
         if (nestedVar.getId().equals(id))
            return nestedVar;
      }
      for (Object child : parentMc.getCounter()) {
         if (!(child instanceof CounterType))
            continue;
         CounterType nestedVar = (CounterType) child;
         if (nestedVar.getId().equals(id))
            return nestedVar;
      }
      for (Object child : parentMc.getMetric()) {
         if (!(child instanceof MetricType))
            continue;
         MetricType nestedVar = (MetricType) child;
         if (nestedVar.getId().equals(id))
            return nestedVar;
      }
      for (Object child : parentMc.getTrigger()) {
         if (!(child instanceof TriggerType))
            continue;
         TriggerType nestedVar = (TriggerType) child;
         if (nestedVar.getId().equals(id))
            return nestedVar;
      }
      return null;
   }

   /**
    * Treats null and a value whose toString() is empty as equal; otherwise toString() forms are
    * compared. Worked example: (null, "") is true, (null, "a") is false, and ("a", "a") is true.
    */
   public static boolean nullEqualsEmptyString(Object a, Object b) {
      if (a == null) {
         if (b == null) {
            return true;
         }
         else if (b.toString().length() == 0) {
            return true;
         }
         else {
            return false;
         }
      }
      else if (b == null) {
         if (a == null) {
            return true;
         }
         else if (a.toString().length() == 0) {
            return true;
         }
         else {
            return false;
         }
      }
      return a.toString().equals(b.toString());
   }

   /**
    * Utility method for removing well-formed scripted quotation marks.
    * 
    * @param str The string from which well-formed quotation marks are to be removed. If it has a
    *           length smaller than two or if the first and last characters are not matching
    *           quotation marks, then <code>str</code> is returned. If <code>str</code> is in
    *           single quotes and the string within contains an un-escaped single quote, or is in
    *           double quotes and the string contains an un-escaped double quote, we have a call
    *           for IllegalArgumentException.
    * @return If <code>str</code> is in single or double quotes, then the string within the quotes,
    *         with any escaped quotes in it already un-escaped; otherwise, <code>str</code>.
    */
   public static String removeQuotes(String str) {
      // str must not be null. Inside the delimiters, a doubled delimiter is the escape and becomes
      // one character. Worked example: 'it''s' becomes it's.
      int length = str.length();
      if (length < 2)
         return str;
      Character quoteCharacter;
      Pattern isolatedQuoteMatcher;
      String replacePattern;
      if (str.charAt(0) == '"' && str.charAt(length - 1) == '"') {
         quoteCharacter = '"';
         isolatedQuoteMatcher = isolatedDoubleQuote;
         replacePattern = "\\\"\\\"";
      }
      else if (str.charAt(0) == '\'' && str.charAt(length - 1) == '\'') {
         quoteCharacter = '\'';
         isolatedQuoteMatcher = isolatedSingleQuote;
         replacePattern = "\\'\\'";
      }
      else {
         return str; // Not delimited by double or single quotes
      }

      String quoteless = str.substring(1, length - 1);

      // The isolated-quote check runs before un-escaping so that a lone delimiter is rejected
      // rather than silently kept.
      if (isolatedQuoteMatcher.matcher(quoteless).find()) {
         String message = "String " + str
               + " contains an un-escaped occurrence of its delimiter.";
         throw new IllegalArgumentException(message);
      }
      // replaceAll takes a regex, hence the backslash-escaped replacePattern.
      quoteless = quoteless.replaceAll(replacePattern, Character.toString(quoteCharacter));
      return quoteless;
   }

   /**
    * Manipulation of strings.
    * 
    * @param idStrWithSuffix A string S1 followed by a string S2 where S1 is arbitrary and S2 is a
    *           sequence of digits. When done, "idStrWithSuffix[0]" will hold S1 followed by a
    *           string obtained from incrementing string S2. If S2 is not a sequence of digits, this
    *           will be as if the original value for S2 was zero; the resulting value for S2 will be
    *           "1".
    */
   static void incrementSuffix(String[] idStrWithSuffix) {
      // The array is an in/out parameter holding exactly one string; a null entry is treated as
      // "".
      assert (idStrWithSuffix.length == 1);
      if (idStrWithSuffix[0] == null)
         idStrWithSuffix[0] = "";
      int firstDigitPosition = idStrWithSuffix[0].length() - 1;
      // Scans back over trailing digits; firstDigitPosition ends on the last non-digit, or at -1
      // if every character is a digit.
      for (; firstDigitPosition >= 0; firstDigitPosition--) {
         if (idStrWithSuffix[0].charAt(firstDigitPosition) < '0'
               || idStrWithSuffix[0].charAt(firstDigitPosition) > '9')
            break;
      }
      Integer suffix;
      // Worked examples: "metric9" becomes "metric10", "a09" becomes "a10", "abc" becomes "abc1",
      // "" becomes "1", and "007" becomes "8", so leading zeros are lost. A digit suffix beyond
      // int range makes Integer.valueOf throw NumberFormatException.
      if (firstDigitPosition < idStrWithSuffix[0].length() - 1)
         suffix = Integer
               .valueOf(idStrWithSuffix[0].substring(firstDigitPosition + 1)) + 1;
      else
         suffix = 1;
      idStrWithSuffix[0] = idStrWithSuffix[0].substring(0, firstDigitPosition + 1)
            + suffix.toString();
   }

   /**
    * Returns the 1-based position among container contents that are instances of the object's own
    * runtime class. Worked example: the third such sibling gives 3. Null is returned when there is
    * no object or no container.
    */
   private static Integer getIndexWithinContainer(EObject objInContainer) {
      if (objInContainer == null)
         return null;

      EObject cont = objInContainer.eContainer();
      if (cont == null)
         return null;
      List contained = cont.eContents();

      int pos = 0;
      for (Object o : contained) {
         Class<?> clz = objInContainer.getClass();
         if (clz.isInstance(o)) {
            pos++;
            if (o == objInContainer)
               return pos;
         }
      }
      return null;
   }

   /**
    * Prints some information about a model element in a succinct form. More concise than
    * <code>toString</code>.
    * 
    * @return A string summarizing "ele".
    */
   public static String printModelElement(DescribableElementType ele) {
      String shortName = null;
      // If several abbreviation keys match the element, the last one visited wins.
      for (Class clz : modelElementTypeAbbreviations.keySet()) {
         if (clz.isInstance(ele))
            shortName = modelElementTypeAbbreviations.get(clz);
      }
      // Maps are labelled by their container's path plus their 1-based index among same-class
      // siblings.
      if (ele instanceof MapType) {
         return "[" + shortName + "] "
               + getPathForModelElement((NamedElementType) ele.eContainer(), '/') + "/map["
               + getIndexWithinContainer(ele) + "]";
      }
      return "[" + shortName + "] "
            + getPathForModelElement((NamedElementType) ele, '/');
   }

   public String getPrefixedPathForModelElement(NamedElementType ele, char separator) {
      if (ele == null)
         return null;

      // Figure out if we are using a prefix.
      URI targetNamespace = getMonitorModelTargetNamespaceURI();
      // The prefix is taken from the first declaration, in map iteration order, that maps to the
      // model's target namespace. Without one, or with an empty prefix, ids are left unqualified.
      Map<String, URI> namespaceDeclarations = getNamespaceDeclarations(getMonitorModel());
      String prefix = null;
      for (Map.Entry<String, URI> entry : namespaceDeclarations.entrySet()) {
         if (entry.getValue().equals(targetNamespace)) {
            prefix = entry.getKey();
            break;
         }
      }
      String qualifier;
      if (prefix != null && prefix.length() != 0)
         qualifier = prefix + ':';
      else
         qualifier = "";

      // Ids are prepended from the element outward, each with the qualifier, joined by separator.
      EObject note = ele;
      StringBuilder sb = new StringBuilder();
      while (note instanceof NamedElementType) {
         NamedElementType nxt = (NamedElementType) note;

         if (sb.length() > 0)
            sb.insert(0, separator);
         sb.insert(0, qualifier + nxt.getId());
         note = nxt.eContainer();
         // The path stops at the outermost of a run of nested monitoring contexts, or at a KPI
         // context.
         if (nxt instanceof MonitoringContextType && !(note instanceof MonitoringContextType)) {
            return sb.toString();
         }
         else if (nxt instanceof KPIContextType) {
            return sb.toString();
         }
      }

      // Reached only when the chain leaves named elements before a stopping point; the element's
      // toString() is returned instead.
      return ele.toString();
   }

   public static String getPathForModelElement(NamedElementType ele, char separator) {
      // Unlike the prefixed variant, a null element gives the string "null", not null.
      if (ele == null)
         return "null";

      EObject note = ele;
      StringBuilder sb = new StringBuilder();
      while (note instanceof NamedElementType) {
         NamedElementType nxt = (NamedElementType) note;

         if (sb.length() > 0)
            sb.insert(0, separator);
         sb.insert(0, nxt.getId());
         note = nxt.eContainer();
         if (nxt instanceof MonitoringContextType && !(note instanceof MonitoringContextType)) {
            return sb.toString();
         }
         else {
            // Cubes also end the path here, in addition to KPI contexts and the outermost
            // monitoring context.
            if ((nxt instanceof KPIContextType) || (nxt instanceof CubeType)) {
               return sb.toString();
            }
         }
      }

      return ele.toString();
   }

   // Full path = path of ids all the way up through every enclosing named element.
   public static String getFullPathForModelElement(NamedElementType ele, char separator) {
      if (ele == null)
         return "null";

      // No stopping point applies, so every named ancestor's id is included.
      EObject note = ele;
      StringBuilder sb = new StringBuilder();
      while (note instanceof NamedElementType) {
         NamedElementType nxt = (NamedElementType) note;

         if (sb.length() > 0)
            sb.insert(0, separator);
         sb.insert(0, nxt.getId());
         note = nxt.eContainer();
      }

      return sb.toString();
   }

  /**
   * Returns a readable listing of the control flow, the data dependencies and the analyzed 
   * expressions of the monitor model.
   */
  @Override
  public String toString() {
    // Lines are separated with CRLF throughout the listing.
    StringBuffer buffer = new StringBuffer();
    buffer.append("\r\nDependencies found in Monitor Model '" + getMonitorModel().getId() + "'");
    buffer.append("\r\n");
    buffer.append("\r\nLegend");
    buffer.append("\r\n------");
    buffer.append("\r\n");
    buffer.append("\r\n[" + modelElementTypeAbbreviations.get(InboundEventType.class)
        + "] = inbound event definition");
    buffer.append("\r\n[" + modelElementTypeAbbreviations.get(OutboundEventType.class)
        + "] = outbound event definition");
    buffer.append("\r\n[" + modelElementTypeAbbreviations.get(StopwatchType.class)
        + "] = stopwatch definition");
    buffer.append("\r\n[" + modelElementTypeAbbreviations.get(CounterType.class)
        + "] = counter definition");
    buffer.append("\r\n[" + modelElementTypeAbbreviations.get(MetricType.class)
        + "] = metric definition");
    buffer.append("\r\n[" + modelElementTypeAbbreviations.get(TriggerType.class)
        + "] = trigger definition");
    buffer.append("\r\n[" + modelElementTypeAbbreviations.get(MapType.class)
        + "] = map definition");
    buffer.append("\r\n");
    buffer.append("\r\nControl Flow");
    buffer.append("\r\n------------");
    buffer.append("\r\n");
    for (Wrapper wrapper : wrappedIeDefs) {
      for (Map.Entry entry : (Set<Map.Entry>) wrapper.getControlFlowSuccessors().entrySet()) {
        Effect effect = (Effect) entry.getKey();
        for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
          buffer.append("\r\n" + wrapper + " -> " + successor + " (" + effect + ")");
        }
      }
    }
    for (Wrapper wrapper : wrappedOeDefs) {
      for (Map.Entry entry : (Set<Map.Entry>) wrapper.getControlFlowSuccessors().entrySet()) {
        Effect effect = (Effect) entry.getKey();
        for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
          buffer.append("\r\n" + wrapper + " -> " + successor + " (" + effect + ")");
        }
      }
    }
    for (Wrapper wrapper : wrappedSwDefs) {
      for (Map.Entry entry : (Set<Map.Entry>) wrapper.getControlFlowSuccessors().entrySet()) {
        Effect effect = (Effect) entry.getKey();
        for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
          buffer.append("\r\n" + wrapper + " -> " + successor + " (" + effect + ")");
        }
      }
    }
    for (Wrapper wrapper : wrappedCtDefs) {
      for (Map.Entry entry : (Set<Map.Entry>) wrapper.getControlFlowSuccessors().entrySet()) {
        Effect effect = (Effect) entry.getKey();
        for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
          buffer.append("\r\n" + wrapper + " -> " + successor + " (" + effect + ")");
        }
      }
    }
    for (Wrapper wrapper : wrappedMtDefs) {
      for (Map.Entry entry : (Set<Map.Entry>) wrapper.getControlFlowSuccessors().entrySet()) {
        Effect effect = (Effect) entry.getKey();
        for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
          buffer.append("\r\n" + wrapper + " -> " + successor + " (" + effect + ")");
        }
      }
    }
    for (Wrapper wrapper : wrappedTgDefs) {
      for (Map.Entry entry : (Set<Map.Entry>) wrapper.getControlFlowSuccessors().entrySet()) {
        Effect effect = (Effect) entry.getKey();
        for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
          buffer.append("\r\n" + wrapper + " -> " + successor + " (" + effect + ")");
        }
      }
    }
    for (Wrapper wrapper : wrappedMpDefs) {
      for (Map.Entry entry : (Set<Map.Entry>) wrapper.getControlFlowSuccessors().entrySet()) {
        Effect effect = (Effect) entry.getKey();
        for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
          buffer.append("\r\n" + wrapper + " -> " + successor + " (" + effect + ")");
        }
      }
    }
    buffer.append("\r\n");
    buffer.append("\r\nData Dependencies");
    buffer.append("\r\n-----------------");
    buffer.append("\r\n");
    // Data dependencies are listed only for events, triggers and maps.
    for (Wrapper wrapper : wrappedIeDefs) {
      for (Wrapper dependency : (Set<Wrapper>) wrapper.getDataDependencies()) {
        buffer.append("\r\n" + wrapper + " <- " + dependency + " (DATA_DEPENDENCY)");
      }
    }
    for (Wrapper wrapper : wrappedOeDefs) {
      for (Wrapper dependency : (Set<Wrapper>) wrapper.getDataDependencies()) {
        buffer.append("\r\n" + wrapper + " <- " + dependency + " (DATA_DEPENDENCY)");
      }
    }
    for (Wrapper wrapper : wrappedTgDefs) {
      for (Wrapper dependency : (Set<Wrapper>) wrapper.getDataDependencies()) {
        buffer.append("\r\n" + wrapper + " <- " + dependency + " (DATA_DEPENDENCY)");
      }
    }
    for (Wrapper wrapper : wrappedMpDefs) {
      for (Wrapper dependency : (Set<Wrapper>) wrapper.getDataDependencies()) {
        buffer.append("\r\n" + wrapper + " <- " + dependency + " (DATA_DEPENDENCY)");
      }
    }
    buffer.append("\r\n");
    buffer.append("\r\nAnalyzed Expressions");
    buffer.append("\r\n--------------------");
    for (Wrapper wrapper : wrappedIeDefs) {
      InboundEventType inboundEvent = (InboundEventType) wrapper.getWrappedModelElement();
      // A filter or correlation predicate is listed only when an analyzed expression was recorded
      // for it; index 0 holds that expression.
      if (inboundEvent.getFilter() != null 
          && expressionsByOwningElement.get(inboundEvent.getFilter()) != null) {
        buffer.append("\r\n\r\nFilter of " + printModelElement(inboundEvent));
        buffer.append(printExpressionAndReferences(
            expressionsByOwningElement.get(inboundEvent.getFilter())[0], null));
      }
      if (inboundEvent.getCorrelationPredicate() != null
          && expressionsByOwningElement.get(inboundEvent.getCorrelationPredicate()) != null) {
        buffer.append("\r\n\r\nCorrelation predicate of " + printModelElement(inboundEvent));
        buffer.append(printExpressionAndReferences(
            expressionsByOwningElement.get(inboundEvent.getCorrelationPredicate())[0], null));
      }
    }
    for (Wrapper wrapper : wrappedOeDefs) {
      OutboundEventType outboundEvent = (OutboundEventType) wrapper.getWrappedModelElement();
      if (outboundEvent.getFilter() != null
          && expressionsByOwningElement.get(outboundEvent.getFilter()) != null) {
        buffer.append("\r\n\r\nFilter of " + printModelElement(outboundEvent));
        buffer.append(printExpressionAndReferences(
            expressionsByOwningElement.get(outboundEvent.getFilter())[0], null));
      }
      for (Iterator mapIterator = outboundEvent.getMap().iterator(); mapIterator.hasNext();) {
        MapType map = (MapType) mapIterator.next();
        if (map.getOutputValue() != null && map.getOutputValue().getAssignments() != null
            && map.getOutputValue().getAssignments().getAssignment() != null) {
          buffer.append("\r\n\r\nMaps of " + printModelElement(outboundEvent) 
              + " (T = target; V = value)");
          for (Iterator assignmentIterator = 
              map.getOutputValue().getAssignments().getAssignment().iterator(); 
              assignmentIterator.hasNext();) {
            AssignmentSpecificationType assignment = 
                (AssignmentSpecificationType) assignmentIterator.next();
            // For an assignment the stored array holds the target expression at index 0 and the
            // value expression at index 1, matching the T and V labels.
            buffer.append(printExpressionAndReferences(expressionsByOwningElement.get(assignment)[0], "  T"));
            buffer.append(printExpressionAndReferences(expressionsByOwningElement.get(assignment)[1], "  V"));
          }
        }
      }
    }
    for (Wrapper wrapper : wrappedMtDefs) {
      MetricType metric = (MetricType) wrapper.getWrappedModelElement();
      if (metric.getDefaultValue() != null && metric.getDefaultValue().getSingleValue() != null) {
        buffer.append("\r\n\r\nDefault value of " + printModelElement(metric));
        buffer.append(printExpressionAndReferences(
            expressionsByOwningElement.get(metric.getDefaultValue().getSingleValue())[0], null));
      }
      for (Iterator mapIterator = metric.getMap().iterator(); mapIterator.hasNext();) {
        MapType map = (MapType) mapIterator.next();
        if (map.getOutputValue() != null && map.getOutputValue().getSingleValue() != null) {
          buffer.append("\r\n\r\nValue of map " + printModelElement(map));
          buffer.append(printExpressionAndReferences(
              expressionsByOwningElement.get(map.getOutputValue().getSingleValue())[0], null));
        }
      }
    }
    for (Wrapper wrapper : wrappedTgDefs) {
      TriggerType trigger = (TriggerType) wrapper.getWrappedModelElement();
      if (trigger.getGatingCondition() != null
          && expressionsByOwningElement.get(trigger.getGatingCondition()) != null) {
        buffer.append("\r\n\r\nGating condition of " + printModelElement(trigger));
        buffer.append(printExpressionAndReferences(
            expressionsByOwningElement.get(trigger.getGatingCondition())[0], null));
      }
    }
    return buffer.toString();
  }

  /**
   * Prints an expression, prefixed by the given label (or an indentation if the label is null), 
   * followed by the details of each of its references.
   */
  private static String printExpressionAndReferences(Expression expression, String label) {
    StringBuffer buffer = new StringBuffer();
    if (label == null) {
      buffer.append("\r\n    " + expression.toString());
    } else {
      buffer.append("\r\n" + label + " " + expression.toString());
    }
    for (Expression.Reference reference : expression.getReferences()) {
      XPathAndNamespaceContext context = null;
      // A reference that cannot be translated still prints; only its XPath line is left out.
      try {
        context = reference.getAsXPath();
      } catch (MmPrecompilerException e) {
        // no XPath translation available; it is left out of the listing
      }
      List<javax.xml.namespace.QName> steps = null;
      try {
        steps = reference.getXPathSteps();
      } catch (MmPrecompilerException e) {
        // no path steps available; they are left out of the listing
      }
      // The prefix goes on every step, so an attribute reference with steps a and b prints as "@a,
      // @b".
      String stepPrefix = reference.getKindOfNode() == KindOfNode.ATTRIBUTE ? "@" : "";
      buffer.append("\r\n        " + reference.encoding());
      buffer.append("\r\n            references model element : " 
          + printModelElement(reference.getReferencedModelElement()));
      buffer.append("\r\n            type of referenced value : " + reference.getType());
      if (reference.getKindOfNode() != null) {
        buffer.append("\r\n            kind of referenced node  : " + reference.getKindOfNode());
      }
      if (context != null) {
        buffer.append("\r\n            translation into XPath   : " + context.toString());
      }
      if (steps != null) {
        buffer.append("\r\n            steps of absolute path   : ");
        for (int i = 0; i < steps.size(); i++) {
          if (i == 0) {
            buffer.append(stepPrefix + steps.get(i).toString());
          } else {
            buffer.append(", " + stepPrefix + steps.get(i).toString());
          }
        }
      }
    }
    return buffer.toString();
  }

  /**
   * Wraps the model elements of the given kind that are contained in any KPI context of the 
   * monitor model.
   */
  private void wrapKC(Class elementType) throws MmPrecompilerException {
    // A model without a KPI model has nothing to wrap here, which is not an error.
    if (getMonitorModel().getKpiModel() == null) {
      return;
    }
    for (Object kpiContext : getMonitorModel().getKpiModel().getKpiContext()) {
      // An entry of the wrong type aborts with a checked exception; contexts visited before it are
      // already wrapped.
      if (!(kpiContext instanceof KPIContextType)) {
        throw new MmPrecompilerException("Object " + kpiContext + " of unexpected type " 
            + kpiContext.getClass()
            + " returned by getKpiModel().getKpiContext() called on monitor model " 
            + getMonitorModel());
      }
      wrapKC(elementType, (KPIContextType) kpiContext);
    }
  }

  /**
   * Wraps the model elements of the given kind that are contained in the given KPI context; each 
   * list of wrappers is kept in order of document location.
   */
  private void wrapKC(Class elementType, KPIContextType kpiContext) throws MmPrecompilerException {
    // wrapKC runs once per element kind for each context, so without this check the same context
    // would be recorded several times.
    if (!kcDefs.contains(kpiContext)) {
      kcDefs.add(kpiContext);
    }
    if (elementType == ieType) {
      for (Object element : kpiContext.getInboundEvent()) {
        // An entry of the wrong type aborts wrapping with an unchecked exception. Wrappers already
        // added for earlier entries stay in the lists.
        if (!(element instanceof InboundEventType)) {
          throw new MmPrecompilerRuntimeException("Element '" + element 
              + "' of unexpected type '" + element.getClass()
              + "' returned by invocation of getInboundEvent() on KPI context definition with id "
              + kpiContext.getId());
        }
        InboundEventType inboundEvent = (InboundEventType) element;
        Wrapper wrapper = new Wrapper<>(inboundEvent);
        // The effect keys are seeded with empty lists so later linking can append to them; an
        // effect whose list stays empty prints nothing in toString.
        wrapper.getControlFlowSuccessors().put(IE_EVALUATE_TG, new ArrayList<>());
        wrapper.getControlFlowSuccessors().put(IE_EXECUTE_MP, new ArrayList<>());
        // find the insertion point that keeps the list in document order
        int position;
        // Walk back from the end while the new element lies before the wrapper in front of it,
        // then insert there. Example: with the list holding A (offset 1) and C (offset 3), adding
        // B (offset 2) starts at position 2, steps to 1 because B precedes C, stops because B does
        // not precede A, and gives A, B, C. Elements with equal or unknown order stay after those
        // already present.
        for (position = wrappedIeDefs.size(); position > 0
            && precedesLogicallyKC(inboundEvent, wrappedIeDefs.get(position - 1).getWrappedModelElement()); position--) {}
        wrappedIeDefs.add(position, wrapper);
        elementToWrapperMap.put(inboundEvent, wrapper);
        setEventParts(inboundEvent);
      }
      return;
    }
    if (elementType == oeType) {
      for (Object element : kpiContext.getOutboundEvent()) {
        if (!(element instanceof OutboundEventType)) {
          throw new MmPrecompilerRuntimeException("Element '" + element 
              + "' of unexpected type '" + element.getClass()
              + "' returned by invocation of getOutboundEvent() on KPI context definition with id "
              + kpiContext.getId());
        }
        OutboundEventType outboundEvent = (OutboundEventType) element;
        Wrapper wrapper = new Wrapper<>(outboundEvent);
        // An outbound event is only ever reached from a map, so it gets no successor slots.
        wrapper.getControlFlowPredecessors().put(MP_EMIT_OE, new ArrayList<>());
        int position;
        for (position = wrappedOeDefs.size(); position > 0
            && precedesLogicallyKC(outboundEvent, wrappedOeDefs.get(position - 1).getWrappedModelElement()); position--) {}
        wrappedOeDefs.add(position, wrapper);
        elementToWrapperMap.put(outboundEvent, wrapper);
        setEventParts(outboundEvent);
      }
      return;
    }
    if (elementType == tgType) {
      for (Object element : kpiContext.getTrigger()) {
        if (!(element instanceof TriggerType)) {
          throw new MmPrecompilerRuntimeException("Element '" + element 
              + "' of unexpected type '" + element.getClass()
              + "' returned by invocation of getTrigger() on KPI context definition with id "
              + kpiContext.getId());
        }
        TriggerType trigger = (TriggerType) element;
        Wrapper wrapper = new Wrapper<>(trigger);
        // A trigger can be reached from inbound events and from other triggers, and can lead on to
        // maps and to further triggers.
        wrapper.getControlFlowPredecessors().put(IE_EVALUATE_TG, new ArrayList<>());
        wrapper.getControlFlowPredecessors().put(TG_EVALUATE_TG, new ArrayList<>());
        wrapper.getControlFlowSuccessors().put(TG_EXECUTE_MP, new ArrayList<>());
        wrapper.getControlFlowSuccessors().put(TG_EVALUATE_TG, new ArrayList<>());
        int position;
        for (position = wrappedTgDefs.size(); position > 0
            && precedesLogicallyKC(trigger, wrappedTgDefs.get(position - 1).getWrappedModelElement()); position--) {}
        wrappedTgDefs.add(position, wrapper);
        elementToWrapperMap.put(trigger, wrapper);
      }
      return;
    }
    if (elementType == mpType) {
      // Maps come only from the outbound events of the context, through getAllMapsKC.
      for (MapType map : getAllMapsKC(kpiContext)) {
        Wrapper wrapper = new Wrapper<>(map);
        // A map can be run directly by an inbound event or by a trigger, and can emit an outbound
        // event.
        wrapper.getControlFlowPredecessors().put(IE_EXECUTE_MP, new ArrayList<>());
        wrapper.getControlFlowPredecessors().put(TG_EXECUTE_MP, new ArrayList<>());
        wrapper.getControlFlowSuccessors().put(MP_EMIT_OE, new ArrayList<>());
        int position;
        for (position = wrappedMpDefs.size(); position > 0
            && precedesLogicallyKC(map, wrappedMpDefs.get(position - 1).getWrappedModelElement()); position--) {}
        wrappedMpDefs.add(position, wrapper);
        elementToWrapperMap.put(map, wrapper);
      }
      return;
    }
    if (elementType == kpType) {
      for (Iterator iterator = kpiContext.getKpi().iterator(); iterator.hasNext();) {
        KPIType kpi = (KPIType) iterator.next();
        Wrapper wrapper = new Wrapper<>(kpi);
        // KPIs only link to other KPIs, in both directions.
        wrapper.getControlFlowPredecessors().put(KP_UPDATE_KP, new ArrayList<>());
        wrapper.getControlFlowSuccessors().put(KP_UPDATE_KP, new ArrayList<>());
        int position;
        for (position = wrappedKpDefs.size(); position > 0
            && precedesLogicallyKC(kpi, wrappedKpDefs.get(position - 1).getWrappedModelElement()); position--) {}
        wrappedKpDefs.add(position, wrapper);
        elementToWrapperMap.put(kpi, wrapper);
      }
      return;
    }
    // Element kinds are matched by identity against the handle constants, so a subclass or any
    // other class, such as StopwatchType, ends here.
    throw new MmPrecompilerException("Unexpected type " + elementType + " passed to wrapKC() method");
  }

  /**
   * Returns true only if the first element is known to occur before the second one in the 
   * documents of the monitor model resource.
   */
  private boolean precedesLogicallyKC(DescribableElementType first, DescribableElementType second) {
    Integer comparison = monitorModelResource.compareDocLocations(first, second);
    // A null comparison means no order is known, for example across documents; returning false
    // keeps the new element behind the existing ones instead of moving it.
    if (comparison == null) {
      return false;
    }
    // Only a result of exactly -1 counts as preceding; 0, null and any other value give false.
    if (comparison.intValue() == -1) {
      return true;
    }
    return false;
  }

  /** Returns all maps of the outbound events of the given KPI context. */
  private static List<MapType> getAllMapsKC(KPIContextType kpiContext) {
    List<MapType> maps = new ArrayList<MapType>();
    // Entries of other types are skipped without error. The result follows event order, then the
    // map order within each event.
    for (Object outboundEvent : kpiContext.getOutboundEvent()) {
      if (outboundEvent instanceof OutboundEventType) {
        for (Object map : ((OutboundEventType) outboundEvent).getMap()) {
          if (map instanceof MapType) {
            maps.add((MapType) map);
          }
        }
      }
    }
    return maps;
  }

  /**
   * Delegates unchanged to setIeDependencies.
   */
  private void setIeDependenciesKC() throws MmPrecompilerException {
    setIeDependencies();
  }
	
	
	/**
	 * Description of a path into an inbound event, as referenced by an expression.
	 */
	@Deprecated
	public static class EventPathDescriptor
	{
		public String discriminatorStep;
		
		public List<String> stepsFollowingDiscriminator;
		
		public XPathAndNamespaceContext asXPath;
		
		public QName type;
		
		public KindOfNode kindOfNode;
	}
	
	
	
	/**
	 * Links the outbound events of KPI contexts to the maps emitting them and records the inbound
	 * events read by their filter conditions as data dependencies.
	 */
	private void setOeDependenciesKC() throws MmPrecompilerException
	{
		for (Wrapper oeWrapper : wrappedOeDefs)
		{
			OutboundEventType oeDef = (OutboundEventType) oeWrapper.getWrappedModelElement();
			// Only outbound events directly contained in a KPI context are handled here.
			if (!(oeDef.eContainer() instanceof KPIContextType))
			{
				continue;
			}
			for (Object mapObject : oeDef.getMap())
			{
				if (!(mapObject instanceof MapType))
				{
					throw new MmPrecompilerException("Object '" + mapObject
							+ "' of unexpected type '" + mapObject.getClass()
							+ "' found in list returned by getMap() called on outbound event definition "
							+ oeDef);
				}
				Wrapper mpWrapper = getWrapperForModelElement((MapType) mapObject);
				// Edges are recorded on both ends so the graph can be walked forward from causes
				// and backward from effects. The other link methods follow the same pattern.
				oeWrapper.addControlFlowPredecessor(MP_EMIT_OE, mpWrapper);
				mpWrapper.addControlFlowSuccessor(MP_EMIT_OE, oeWrapper);
			}
			// A missing or empty filter adds no data dependencies and is never analyzed.
			if (oeDef.getFilter() != null && oeDef.getFilter().getExpression() != null
					&& oeDef.getFilter().getExpression().length() > 0)
			{
				// A null analysis result is treated as reading nothing.
				Expression filterExpression = getAnalyzedExpression(oeDef.getFilter(), null);
				if (filterExpression != null)
				{
					for (NamedElementType referenced : filterExpression.getReferencedModelElements())
					{
						if (referenced instanceof InboundEventType)
						{
							oeWrapper.addDataDependency(getWrapperForModelElement((InboundEventType) referenced));
						}
					}
				}
			}
		}
	}
	
	
	
	/**
	 * Links the triggers of KPI contexts to the inbound events and triggers they are evaluated on and
	 * records the inbound events read by their gating conditions as data dependencies.
	 */
	private void setTgDependenciesKC() throws MmPrecompilerException
	{
		for (Wrapper tgWrapper : wrappedTgDefs)
		{
			TriggerType tgDef = (TriggerType) tgWrapper.getWrappedModelElement();
			if (!(tgDef.eContainer() instanceof KPIContextType))
			{
				continue;
			}
			// A trigger may be evaluated on several inbound events, and each adds its own
			// evaluation edge.
			for (Object onEventObject : tgDef.getOnEvent())
			{
				if (!(onEventObject instanceof ReferenceType))
				{
					throw new MmPrecompilerException("Object of unexpected type '"
							+ onEventObject.getClass()
							+ "' returned by invocation of getOnEvent() on trigger definition " + tgDef);
				}
				ReferenceType onEventReference = (ReferenceType) onEventObject;
				NamedElementType refObject = onEventReference.getRefObject();
				if (!(refObject instanceof InboundEventType))
				{
					throw new MmPrecompilerException("Object of unexpected type '"
							+ ((Object) refObject).getClass() + "' pointed to by onEvent reference '"
							+ onEventReference + "' of trigger definition " + tgDef);
				}
				Wrapper ieWrapper = getWrapperForModelElement((InboundEventType) refObject);
				tgWrapper.addControlFlowPredecessor(IE_EVALUATE_TG, ieWrapper);
				ieWrapper.addControlFlowSuccessor(IE_EVALUATE_TG, tgWrapper);
			}
			// Trigger-to-trigger edges let one trigger's firing cause another to be evaluated.
			for (Object onTriggerObject : tgDef.getOnTrigger())
			{
				if (!(onTriggerObject instanceof ReferenceType))
				{
					throw new MmPrecompilerException("Object of unexpected type '"
							+ onTriggerObject.getClass()
							+ "' returned by invocation of getOnTrigger() on trigger definition " + tgDef);
				}
				ReferenceType onTriggerReference = (ReferenceType) onTriggerObject;
				NamedElementType refObject = onTriggerReference.getRefObject();
				if (!(refObject instanceof TriggerType))
				{
					throw new MmPrecompilerException("Object of unexpected type '"
							+ ((Object) refObject).getClass() + "' pointed to by onTrigger reference '"
							+ onTriggerReference + "' of trigger definition " + tgDef);
				}
				Wrapper sourceTgWrapper = getWrapperForModelElement((TriggerType) refObject);
				tgWrapper.addControlFlowPredecessor(TG_EVALUATE_TG, sourceTgWrapper);
				sourceTgWrapper.addControlFlowSuccessor(TG_EVALUATE_TG, tgWrapper);
			}
			ExpressionSpecificationType gatingCondition = tgDef.getGatingCondition();
			// With no gating condition there are no data dependencies, so the rest of the loop
			// body is skipped.
			if (gatingCondition == null)
			{
				continue;
			}
			String expression = gatingCondition.getExpression();
			if (expression != null && expression.length() != 0)
			{
				Expression gatingExpression = getAnalyzedExpression(tgDef.getGatingCondition(), null);
				if (gatingExpression != null)
				{
					for (NamedElementType referenced : gatingExpression.getReferencedModelElements())
					{
						if (referenced instanceof InboundEventType)
						{
							tgWrapper.addDataDependency(getWrapperForModelElement((InboundEventType) referenced));
						}
					}
				}
			}
		}
	}
	
	
	
	/**
	 * Links the maps of KPI contexts to the trigger or the inbound events that cause them to run.
	 * A map without a trigger is run by the inbound events its assignments read; with a trigger,
	 * those inbound events are recorded as data dependencies only.
	 */
	private void setMpDependenciesKC() throws MmPrecompilerException, MmPrecompilerRuntimeException
	{
		for (Wrapper mpWrapper : wrappedMpDefs)
		{
			MapType mpDef = (MapType) mpWrapper.getWrappedModelElement();
			// Maps sit one level below the KPI context, inside the element whose value they set,
			// so the container's container is checked.
			if (!(mpDef.eContainer().eContainer() instanceof KPIContextType))
			{
				continue;
			}
			// Checked before any edges are added, so a map without an output value adds no trigger
			// edge.
			if (mpDef.getOutputValue() == null)
			{
				throw new MmPrecompilerRuntimeException("The map '" + mpDef
						+ "' defined for model element '" + mpDef.eContainer()
						+ "' has no output value");
			}
			boolean triggeredByTrigger = false;
			if (mpDef.getTrigger() != null)
			{
				NamedElementType refObject = mpDef.getTrigger().getRefObject();
				if (!(refObject instanceof TriggerType))
				{
					throw new MmPrecompilerRuntimeException("Model element of unexpected type '"
							+ ((Object) refObject).getClass()
							+ "' returned by invocation of getTrigger().getRefObject() on map definition '"
							+ mpDef + "'");
				}
				Wrapper tgWrapper = getWrapperForModelElement((TriggerType) refObject);
				mpWrapper.addControlFlowPredecessor(TG_EXECUTE_MP, tgWrapper);
				tgWrapper.addControlFlowSuccessor(TG_EXECUTE_MP, mpWrapper);
				triggeredByTrigger = true;
			}
			// A set, so an inbound event read by several assignments yields a single edge.
			Set<NamedElementType> referencedElements = new HashSet<>();
			StringBuffer assignmentsText = new StringBuffer();
			if (mpDef.getOutputValue().getAssignments() == null)
			{
				throw new MmPrecompilerException("No map expression found for map "
						+ printModelElement(mpDef));
			}
			for (Object assignmentObject : mpDef.getOutputValue().getAssignments().getAssignment())
			{
				if (!(assignmentObject instanceof AssignmentSpecificationType))
				{
					throw new MmPrecompilerRuntimeException("Object of unexpected type '"
							+ assignmentObject.getClass() + "' returned by invocation of "
							+ "getOutputValue().getAssignments().getAssignment() on map definition '"
							+ printModelElement(mpDef) + "'");
				}
				AssignmentSpecificationType assignment = (AssignmentSpecificationType) assignmentObject;
				String rightValue = assignment.getRightValue();
				Expression assignmentExpression = getAnalyzedExpression(assignment, 1);
				if (assignmentExpression != null)
				{
					referencedElements.addAll(assignmentExpression.getReferencedModelElements());
				}
				assignmentsText.append("[ " + assignment.getLeftValue() + " <- " + rightValue + " ]");
			}
			boolean readsInboundEvent = false;
			for (NamedElementType referenced : referencedElements)
			{
				if (referenced instanceof InboundEventType)
				{
					readsInboundEvent = true;
					break;
				}
			}
			// Each map needs at least one cause, a trigger or a read inbound event. Otherwise it
			// is rejected because nothing would ever run it.
			if (!readsInboundEvent && !triggeredByTrigger)
			{
				throw new MmPrecompilerException("Map " + printModelElement(mpDef)
						+ " is neither triggered by a trigger, nor by an inbound event; it will never run.");
			}
			// Without a trigger, each inbound event read by any assignment becomes a separate
			// cause, so the map runs on any one of them.
			if (readsInboundEvent && !triggeredByTrigger)
			{
				for (NamedElementType referenced : referencedElements)
				{
					if (referenced instanceof InboundEventType)
					{
						Wrapper ieWrapper = getWrapperForModelElement((InboundEventType) referenced);
						mpWrapper.addControlFlowPredecessor(IE_EXECUTE_MP, ieWrapper);
						ieWrapper.addControlFlowSuccessor(IE_EXECUTE_MP, mpWrapper);
					}
				}
				continue;
			}
			// With a trigger, the trigger is the only cause. Inbound events read by the
			// assignments are recorded only as data the map needs.
			for (NamedElementType referenced : referencedElements)
			{
				if (referenced instanceof InboundEventType)
				{
					mpWrapper.addDataDependency(getWrapperForModelElement((InboundEventType) referenced));
				}
			}
		}
	}
	
	
	
	/**
	 * Links each calculated KPI to the KPIs of the same KPI context its calculation reads; any other
	 * referenced model element is rejected.
	 */
	private void setKpDependenciesKC() throws MmPrecompilerException, MmPrecompilerRuntimeException
	{
		for (Wrapper kpWrapper : wrappedKpDefs)
		{
			KPIType kpDef = (KPIType) kpWrapper.getWrappedModelElement();
			if (kpDef.getCalculatedDefinition() != null && kpDef.getCalculatedDefinition().getKpiCalculation() != null)
			{
				ExpressionSpecificationType kpiCalculation = kpDef.getCalculatedDefinition().getKpiCalculation();
				for (NamedElementType referenced : getAnalyzedExpression(kpiCalculation, null).getReferencedModelElements())
				{
					// The referenced KPI must share the calculated KPI's container. Any other
					// element, including an inbound event, is rejected. A self-reference passes
					// here and is caught as a cycle when ordering.
					if (referenced instanceof KPIType && referenced.eContainer() == kpDef.eContainer())
					{
						Wrapper sourceKpWrapper = getWrapperForModelElement((KPIType) referenced);
						kpWrapper.addControlFlowPredecessor(KP_UPDATE_KP, sourceKpWrapper);
						sourceKpWrapper.addControlFlowSuccessor(KP_UPDATE_KP, kpWrapper);
						continue;
					}
					throw new MmPrecompilerException("Expression '"
							+ kpiCalculation.getExpression() + "' of calculated KPI "
							+ printModelElement(kpDef) + " references model element "
							+ printModelElement(referenced)
							+ " which is not a KPI definition for the same KPI context.");
				}
			}
		}
	}
	
	
	
	/**
	 * Returns <code>false</code> only if the given KPI is calculated from one of the KPIs in
	 * <code>kpiDefs</code>.
	 */
	public boolean doesNotDirectlyDependOnKC(KPIType kpiDef, List<KPIType> kpiDefs)
	{
		// A KPI with no calculation expression, or an empty or null kpiDefs, is always reported as
		// independent.
		if (kpiDef.getCalculatedDefinition() != null && kpiDef.getCalculatedDefinition().getKpiCalculation() != null
				&& kpiDef.getCalculatedDefinition().getKpiCalculation().getExpression() != null)
		{
			if (kpiDefs != null && kpiDefs.size() != 0)
			{
				// Only KP_UPDATE_KP edges count. They are read from the wrapper graph, so
				// setKpDependenciesKC must have run first; without the edges every KPI reports as
				// independent.
				List predecessors = (List) getWrapperForModelElement(kpiDef).getControlFlowPredecessors().get(KP_UPDATE_KP);
				if (predecessors != null)
				{
					for (Object predecessor : predecessors)
					{
						if (kpiDefs.contains(((Wrapper) predecessor).getWrappedModelElement()))
						{
							return false;
						}
					}
					return true;
				}
				return true;
			}
			return true;
		}
		return true;
	}
	
	
	
	/**
	 * Orders the given KPIs so that each KPI comes after the KPIs it is calculated from.
	 */
	public List<KPIType> getInExecutionOrderKC(List<KPIType> kpiDefs) throws MmPrecompilerException
	{
		List<KPIType> ordered = new ArrayList<>();
		List<KPIType> remaining = new ArrayList<>();
		List<KPIType> independent = new ArrayList<>();
		remaining.addAll(kpiDefs);
		// Layered ordering: each round takes every remaining KPI that no remaining KPI feeds, in
		// input order. Example: A is calculated from B and B from C, so the rounds yield C, then
		// B, then A, giving [C, B, A]. An empty input returns an empty list.
		while (!remaining.isEmpty())
		{
			independent.clear();
			for (KPIType kpiDef : remaining)
			{
				// Passing the shrinking remaining list means a KPI already placed no longer blocks
				// its dependents.
				if (doesNotDirectlyDependOnKC(kpiDef, remaining))
				{
					independent.add(kpiDef);
				}
			}
			// If no KPI is free in a round, each remaining KPI has a predecessor that is also
			// remaining, so they form a cycle. A KPI calculated from itself also ends here.
			if (independent.isEmpty())
			{
				String names = "";
				for (KPIType kpiDef : remaining)
				{
					names = names + printModelElement(kpiDef) + ", ";
				}
				// Remaining is never empty here, so names ends in at least ", ". Cutting two
				// characters drops the trailing separator, for example "A, B, " becomes "A, B".
				String namesList = names.substring(0, names.length() - 2);
				throw new MmPrecompilerException("Cyclic dependency amongst KPI definitions: "
						+ namesList);
			}
			ordered.addAll(independent);
			remaining.removeAll(independent);
		}
		return ordered;
	}
	
	
	
	/**
	 * Searches inbound events, outbound events, triggers, then KPIs, and the first match wins.
	 * With duplicate ids, the earlier kind is returned. Returns null when nothing matches.
	 */
	private static NamedElementType getChildWithIdKC(KPIContextType kcDef, String id)
	{
		for (Object child : kcDef.getInboundEvent())
		{
			if (child instanceof InboundEventType && ((InboundEventType) child).getId().equals(id))
			{
				return (NamedElementType) child;
			}
		}
		for (Object child : kcDef.getOutboundEvent())
		{
			if (child instanceof OutboundEventType && ((OutboundEventType) child).getId().equals(id))
			{
				return (NamedElementType) child;
			}
		}
		for (Object child : kcDef.getTrigger())
		{
			if (child instanceof TriggerType && ((TriggerType) child).getId().equals(id))
			{
				return (NamedElementType) child;
			}
		}
		for (Object child : kcDef.getKpi())
		{
			if (child instanceof KPIType && ((KPIType) child).getId().equals(id))
			{
				return (NamedElementType) child;
			}
		}
		return null;
	}
	
	
	
	private static NamedElementType getChildWithIdKP(KPIType kpiDef, String id)
	{
		// The target is checked before the ranges, so it wins over a range with the same id.
		if (kpiDef.getTarget() != null && kpiDef.getTarget().getId().equals(id))
		{
			return kpiDef.getTarget();
		}
		for (Object range : kpiDef.getRange())
		{
			if (range instanceof RangeType && ((RangeType) range).getId().equals(id))
			{
				return (NamedElementType) range;
			}
		}
		return null;
	}
	
	
	
	private static NamedElementType getChildWithIdKR(RangeType range, String id)
	{
		// The start value is checked before the end value.
		if (range.getStartValue() != null && range.getStartValue().getId().equals(id))
		{
			return range.getStartValue();
		}
		if (range.getEndValue() != null && range.getEndValue().getId().equals(id))
		{
			return range.getEndValue();
		}
		return null;
	}
	
	
	
	/**
	 * Walks up the containment hierarchy from <code>object</code> and returns the first KPI context
	 * found, or <code>null</code> if there is none.
	 */
	public static KPIContextType getNearestEnclosingKcDef(EObject object)
	{
		EObject current;
		// Stops at a KPI context, at a root whose container is not an EObject, or at an element
		// that contains itself. An object that is itself a KPI context is returned unchanged.
		for (current = object; !(current instanceof KPIContextType) && current.eContainer() instanceof EObject
				&& current.eContainer() != current; current = current.eContainer())
		{
		}
		if (current instanceof KPIContextType)
		{
			return (KPIContextType) current;
		}
		return null;
	}
	
	
	
	@Deprecated
	public Set<EventPathDescriptor> getReferencesIntoInboundEvent(InboundEventType ieDef) throws MmPrecompilerException
	{
		Set<EventPathDescriptor> descriptors = new HashSet<>();
		for (Expression expression : getExpressionsReferencing(ieDef))
		{
			for (Expression.Reference reference : expression.getEventPaths())
			{
				// An expression may reference several inbound events, and only paths into ieDef
				// are described.
				if (reference.getReferencedModelElement() != ieDef)
				{
					continue;
				}
				EventPathDescriptor descriptor = new EventPathDescriptor();
				descriptor.discriminatorStep = reference.getSteps()
						.get(reference.getEventPathDiscriminatorStepIndex());
				int stepCount = reference.getSteps().size();
				// Takes the steps after the discriminator, or an empty list when the discriminator
				// is the last step. Example: for steps [a, b, c], index 0 gives [b, c] and index 2
				// gives []. The sublist is a view of the reference's step list.
				descriptor.stepsFollowingDiscriminator = reference.getEventPathDiscriminatorStepIndex().intValue()
						< reference.getSteps().size() - 1
						? reference.getSteps()
								.subList(reference.getEventPathDiscriminatorStepIndex().intValue() + 1, stepCount)
						: new ArrayList<>();
				descriptor.asXPath = reference.getAsXPath();
				descriptor.type = reference.getType();
				descriptor.kindOfNode = reference.getKindOfNode();
				descriptors.add(descriptor);
			}
		}
		return descriptors;
	};


  // **************************************************************************************
  // * I N N E R   C L A S S   E F F E C T
  // * 
  // * Parameterized class which establishes for allowable pairs of source/target ICE 
  // * components, the kind of control flow effect the source component can have on its 
  // * target component. Throws an MmPrecompilerRuntimeException if disallowed effect/pair
  // * combinations are attempted, otherwise an Effect instance embodying the corresponding
  // * control flow relationship is created.
  // **************************************************************************************
  private static class Effect<S, T>
  {

    private ControlFlowEffect controlFlowEffect;
    /**
     * Maps each source type to its effects, and each effect to exactly one target type. Putting a
     * second target for the same source and effect replaces the first rather than adding to it.
     */
    private static final Map<Class, Map<ControlFlowEffect, Class>> permittedEffects
      = new HashMap<Class, Map<ControlFlowEffect, Class>>();

    static {
      // The inner maps must exist before the puts below, since get() on a missing key returns null
      // and the class initializer would fail.
      permittedEffects.put(ieType, new HashMap<ControlFlowEffect, Class>());
      permittedEffects.put(ctType, new HashMap<ControlFlowEffect, Class>());
      permittedEffects.put(mtType, new HashMap<ControlFlowEffect, Class>());
      permittedEffects.put(tgType, new HashMap<ControlFlowEffect, Class>());
      permittedEffects.put(mpType, new HashMap<ControlFlowEffect, Class>());
      permittedEffects.put(kpType, new HashMap<ControlFlowEffect, Class>());
      // Allowable control flow effects for inbound events:
      permittedEffects.get(ieType).put(ControlFlowEffect.START, swType);
      permittedEffects.get(ieType).put(ControlFlowEffect.STOP, swType);
      permittedEffects.get(ieType).put(ControlFlowEffect.RESET, swType);
      permittedEffects.get(ieType).put(ControlFlowEffect.INCREMENT, ctType);
      permittedEffects.get(ieType).put(ControlFlowEffect.DECREMENT, ctType);
      permittedEffects.get(ieType).put(ControlFlowEffect.SET_TO_ZERO, ctType);
      permittedEffects.get(ieType).put(ControlFlowEffect.EVALUATE, tgType);
      permittedEffects.get(ieType).put(ControlFlowEffect.EXECUTE, mpType);
      // Allowable control flow effects for counters:
      permittedEffects.get(ctType).put(ControlFlowEffect.EVALUATE, tgType);
      permittedEffects.get(ctType).put(ControlFlowEffect.EXECUTE, mpType);
      // Allowable control flow effects for metrics:
      permittedEffects.get(mtType).put(ControlFlowEffect.EVALUATE, tgType);
      permittedEffects.get(mtType).put(ControlFlowEffect.EXECUTE, mpType);
      // Allowable control flow effects for triggers:
      permittedEffects.get(tgType).put(ControlFlowEffect.START, swType);
      permittedEffects.get(tgType).put(ControlFlowEffect.STOP, swType);
      permittedEffects.get(tgType).put(ControlFlowEffect.RESET, swType);
      permittedEffects.get(tgType).put(ControlFlowEffect.INCREMENT, ctType);
      permittedEffects.get(tgType).put(ControlFlowEffect.DECREMENT, ctType);
      permittedEffects.get(tgType).put(ControlFlowEffect.SET_TO_ZERO, ctType);
      // A trigger may evaluate another trigger, which lets triggers form chains.
      permittedEffects.get(tgType).put(ControlFlowEffect.EVALUATE, tgType);
      permittedEffects.get(tgType).put(ControlFlowEffect.EXECUTE, mpType);
      // Allowable control flow effects for maps:
      permittedEffects.get(mpType).put(ControlFlowEffect.EMIT, oeType);
      permittedEffects.get(mpType).put(ControlFlowEffect.UPDATE, mtType);
      // Allowable control flow effects for KPIs:
      permittedEffects.get(kpType).put(ControlFlowEffect.UPDATE, kpType);
    }

    /**
     * S and T are not checked at runtime; only the Class arguments decide validity. For example,
     * ieType with START and swType passes, while ieType with START and ctType throws.
     */
    Effect(Class<S> s, Class<T> t, ControlFlowEffect cfe) throws MmPrecompilerRuntimeException
    {
      // Class objects are compared by identity. A source type with no entry, an effect not listed
      // for it, or a different target type all throw, so stopwatches and outbound events can never
      // be sources.
      if ((permittedEffects.get(s) == null) || (permittedEffects.get(s).get(cfe) != t)) {
        throw new MmPrecompilerRuntimeException("Effect '" + cfe + "' is invalid for source element type '" + s + "' and target element type '" + t + "'");
      }
      controlFlowEffect = cfe;
    }

    /**
     * This overloads rather than overrides Object.equals, so hash-based collections and
     * equals(Object) still use identity. Only the effect is compared, not the source or target
     * types, and a null argument throws NullPointerException.
     */
    boolean equals(Effect<S, T> e)
    {
      if (controlFlowEffect == e.controlFlowEffect) {
        return true;
      } else {
        return false;
      }
    }

    public ControlFlowEffect getControlFlowEffect()
    {
      return controlFlowEffect;
    }

    public String toString() {
      return controlFlowEffect.toString();
    }
  }


  /**
   * AST-node traversal class plumbed to perform a functional analysis (dependency, compile, 
   * and/or output/generation semantics) of the specified XPath expression
   *
   */
  public class Expression
  {

    private String expression = null;
    private EObject owningModelElement = null;
    private MonitoringContextType evaluationContext = null;
    private List<Reference> references = null;
    private List<int[]> stopwatchReferences = null;
    private List<FunctionCall> functionCalls = null;
    private Set<String> prefixesUsed = null;

    // Member data supporting top level conditions (KPI semantics):
    private List<TopLevelCondition> topLevelConditions = null;

    // XPath AST traversal state data:
    private Stack<Step> stack = null;
    private boolean attributeAxis;
    private Integer currentReferenceStartPos = null;
    private Integer currentReferenceEndPos = null;
    private Integer numPredicate;
    private boolean topLevel;
    // Evaluation context of expressions within KPIs:
    private KPIContextType evaluationContextKC = null;
    // KPI model containing that evaluation context:
    private KPIModelType kpiModelKC = null;

    /**
     * The first three names are built from the XPath functions namespace and the last three from
     * the built-in functions namespace. They are built once per Expression instance.
     */
    private final javax.xml.namespace.QName fnCurrentDateTimeQName
      = new javax.xml.namespace.QName(Constants.getXPathFunctionsNamespaceURI().toString(), "current-dateTime");
    private final javax.xml.namespace.QName fnCurrentDateQName
      = new javax.xml.namespace.QName(Constants.getXPathFunctionsNamespaceURI().toString(), "current-date");
    private final javax.xml.namespace.QName fnCurrentTimeQName
      = new javax.xml.namespace.QName(Constants.getXPathFunctionsNamespaceURI().toString(), "current-time");
    private final javax.xml.namespace.QName wbmSerializeQName
      = new javax.xml.namespace.QName(com.ibm.wbimonitor.ice.Constants.getBuiltInFunctionsNamespaceName(), "serialize");
    private final javax.xml.namespace.QName wbmEvaluateQName
      = new javax.xml.namespace.QName(com.ibm.wbimonitor.ice.Constants.getBuiltInFunctionsNamespaceName(), "evaluate");
    private final javax.xml.namespace.QName wbmSendEventsQName
      = new javax.xml.namespace.QName(com.ibm.wbimonitor.ice.Constants.getBuiltInFunctionsNamespaceName(), "send-events");

    /**
     * Null arguments fail here with the unchecked MmPrecompilerRuntimeException, while the KPI
     * constructor throws the checked MmPrecompilerException for the same cases.
     */
    Expression(String expression, EObject owningModelElement) throws MmPrecompilerException
    {

      ASTXPath2 ast = null;

      if (expression == null)
        throw new MmPrecompilerRuntimeException("The expression passed to the MmPrecompiler.Expression constructor must not be 'null'.");

      if (owningModelElement == null)
        throw new MmPrecompilerRuntimeException("The expression-owning model element passed to the MmPrecompiler.Expression constructor must not be 'null'.");

      // Parsing comes before any field is set, so a syntax error leaves no partly built state
      // behind.
      try {
        // Parse the expression:
        ast = new XPath(new StringReader(expression)).XPath2();
      } catch (ParseException e) {
        throw new MmPrecompilerException("Caught exception while parsing expression '" + expression + "' ", e);
      }

      // Initialize the class data members:
      this.expression = expression;
      this.owningModelElement = owningModelElement;
      // Non-KPI expressions are resolved against the monitoring context nearest to the owning
      // element, and evaluationContextKC stays null.
      this.evaluationContext = getNearestEnclosingMcDef(owningModelElement);
      this.references = new ArrayList<Reference>();
      this.stopwatchReferences = new ArrayList<int[]>();
      this.functionCalls = new ArrayList<FunctionCall>();
      this.prefixesUsed = new HashSet<String>();
      this.topLevelConditions = new ArrayList<TopLevelCondition>();
      this.stack = null;
      this.attributeAxis = false;
      this.currentReferenceStartPos = null;
      this.currentReferenceEndPos = null;
      this.numPredicate = null;
      // Traversal starts at the top level; nested parts of the expression are not top level.
      this.topLevel = true;

      // Run the traversal of the AST to populate the structures with relevant data:
      try {
        // Unchecked errors raised during traversal are wrapped in the checked
        // MmPrecompilerException, together with the expression text.
        visit(ast, null);
      } catch (MmPrecompilerRuntimeException e) {
        throw new MmPrecompilerException("Runtime exception while analyzing expression '" + expression + "' for dependencies", e);
      }

      return;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Second constructor, used for KPIs:
    //////////////////////////////////////////////////////////////////////////////////////////
    Expression(String expression, EObject owningModelElement, KPIContextType evaluationContextKC) throws MmPrecompilerException
    {

      ASTXPath2 ast = null;

      if (expression == null)
        throw new MmPrecompilerException("The expression passed to the MmPrecompiler.Expression constructor must not be 'null'.");

      if (owningModelElement == null)
        throw new MmPrecompilerException("The expression-owning model element passed to the MmPrecompiler.Expression constructor must not be 'null'.");

      if (evaluationContextKC == null)
        throw new MmPrecompilerException("The KPI context definition passed to the MmPrecompiler.Expression constructor must not be 'null'.");

      try {
        // Parse the expression:
        ast = new XPath(new StringReader(expression)).XPath2();
      } catch (ParseException e) {
        throw new MmPrecompilerException("Exception while parsing expression '" + expression + "' ", e);
      }

      // Initialize the class data members:
      this.expression = expression;
      this.owningModelElement = owningModelElement;
      this.evaluationContextKC = evaluationContextKC;
      // This assumes the KPI context is contained directly in a KPIModelType; any other container
      // causes a ClassCastException.
      this.kpiModelKC = (KPIModelType) evaluationContextKC.eContainer();
      this.references = new ArrayList<Reference>();
      this.stopwatchReferences = new ArrayList<int[]>();
      this.functionCalls = new ArrayList<FunctionCall>();
      this.prefixesUsed = new HashSet<String>();
      this.topLevelConditions = new ArrayList<TopLevelCondition>();
      // Set evaluation context to null for KPI:
      this.evaluationContext = null;
      this.stack = null;
      this.attributeAxis = false;
      this.currentReferenceStartPos = null;
      this.currentReferenceEndPos = null;
      this.numPredicate = null;
      this.topLevel = true;

      // Run the traversal of the AST to populate the structures with relevant data:
      try {
        // As in the first constructor, traversal errors are rethrown as the checked
        // MmPrecompilerException.
        visit(ast, null);
      } catch (MmPrecompilerRuntimeException e) {
        throw new MmPrecompilerException("Runtime exception while analyzing expression '" + expression + "' for dependencies", e);
      }

      return;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // F U N C T I O N * C L A S S
    ///////////////////////////////////////////////////////////////////////////////////////////////
  class FunctionCall
    {
      private final javax.xml.namespace.QName functionName;
      private final Integer startPos;
      private final Integer fctNameEndPos;
      private final Integer endPos;
      private final Integer[] argStartPos;
      private final Integer[] argEndPos;
      private final String[] args;

      /**
       * The arrays are stored as passed, not copied, so later changes made by the caller are
       * visible through this object.
       */
      FunctionCall(javax.xml.namespace.QName functionName,
          Integer startPos,
          Integer fctNameEndPos,
          Integer endPos,
          Integer[] argStartPos,
          Integer[] argEndPos,
          String[] args)
      {
        this.functionName = functionName;
        this.startPos = startPos;
        this.fctNameEndPos = fctNameEndPos;
        this.endPos = endPos;
        this.argStartPos = argStartPos;
        this.argEndPos = argEndPos;
        this.args = args;
      }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // S T E P * C L A S S
    ///////////////////////////////////////////////////////////////////////////////////////////////
    private class Step
    {
      private int startPos;
      private int endPos;
      private String encoding;
      private Integer numericPredicate;
      private NamedElementType targetModelElement;
      /**
       * numericPredicate and targetModelElement may be null, since the constructor accepts null
       * for both.
       */
      private Step(int startPos,
          int endPos,
          String encoding,
          Integer numericPredicate,
          NamedElementType targetModelElement)
      {
        this.startPos = startPos;
        this.endPos = endPos;
        this.encoding = encoding;
        this.numericPredicate = numericPredicate;
        this.targetModelElement = targetModelElement;
      }
    }

		/**
		 * Walk the parse tree.
		 * @param node - the next node
		 * @param data - passed on to nested visits only
		 * @return always null
		 * @throws MmPrecompilerRuntimeException The expression could not be precompiled.
		 */
		public Object visit(SimpleNode node, Object data) throws MmPrecompilerRuntimeException {
			String nodeName = node.toString();
			String nodeValue = (node.getValue() != null ? node.getValue() : ""); //$NON-NLS-1$
			// Every node name must be a key of the map; an absent name fails when the null is
			// unboxed.
			int nodeIdx = indicesOfNodeNames.get(nodeName).intValue();
			// Captures the flag as it was on entry. Visiting children may clear this.topLevel, but
			// the decision to add this node as a top-level condition must use the entry value.
			boolean topLevel = this.topLevel;
			switch(nodeIdx) {
			case 0:
			case 1:
			case 2:
			// the children are visited with the current top-level flag unchanged
				childrenAccept(node, null);
				if (topLevel && !(childrenAreTopLevelConditions(node))){
					addToTopLevelConditions(node);
				}
				break;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			// references below these nodes are not top-level conditions by themselves
				this.topLevel = false;
				childrenAccept(node, null);
				if (topLevel && !(childrenAreTopLevelConditions(node))){
					addToTopLevelConditions(node);
				}
				break;
			case 8:
				// every child is visited with the top-level flag of this node
				Iterator<SimpleNode> children = ((List<SimpleNode>) node.jjtGetChildren()).iterator();
				while (children.hasNext()){
					SimpleNode child = children.next();
					// The flag is reset before each child because visiting the previous child may
					// have cleared it.
					this.topLevel = topLevel;
					visit(child, data);
				}
				break;
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			/**
			 * For these node types it is not the case any reference we find will be directly
			 * in a top-level conditional expression. So we need to set topLevel flag to false
			 * if that is its current value.
			 */
				this.topLevel = false;
				childrenAccept(node, null);
				if (topLevel && !(childrenAreTopLevelConditions(node))){
					addToTopLevelConditions(node);
				}
				break;
			case 22:
			/**
			 * The steps of a path are collected on a fresh evaluation stack and then turned
			 * into a complete reference, which is added to the list of references.
			 */
				this.topLevel=false;
				NamedElementType evalType =
					(this.stack==null ? evaluationContext : stack.get(stack.size()-2).targetModelElement);
				// For a KPI context, the KPI context replaces the monitoring context as the
				// evaluation type of a top-level path.
				if (evaluationContextKC != null){
					evalType =
						(this.stack==null ? evaluationContextKC : stack.get(stack.size()-2).targetModelElement);
				}

				Stack<Step> oldStack = this.stack;
				Integer OldCurrentReferenceStartPos = currentReferenceStartPos;
				Integer OldCurrentReferenceEndPos = currentReferenceEndPos;
				this.stack = new Stack<Step>();
				// The bottom entry holds the evaluation context with no encoding or positions. The
				// reference loop starts at index 1 so this entry is never added as a step.
				this.stack.push(new Step(-1,-1,null,null,evalType));
				currentReferenceStartPos = null;
				currentReferenceEndPos = null;
				attributeAxis = false;

				childrenAccept(node, null);

				if (topLevel && !(childrenAreTopLevelConditions(node))){
					addToTopLevelConditions(node);
				}
				Set<String> localSetOfPrefixes = new HashSet<String>(); // for namespace prefixes used in local references
				InboundEventType inboundEvent = null;
				OutboundEventType outboundEvent = null;
				boolean insertInReferencesList = false;
				Reference reference = new Reference();
				reference.setStartPosition(currentReferenceStartPos);
				reference.setEndPosition(currentReferenceEndPos);

				/**
				 * Skip the first -- dummy -- element.
				 * The loop processes the steps in the reference path and stops at the first step that designates
				 * a model element; if this is an inboundEvent/outboundEvent step we proceed to processing any
				 * remaining part of the path relative to the inboundEvent/outboundEvent.
				 */
				int i = 1;
				// Stops right after the first step that designates a measure, KPI or event. i then
				// indexes the step following it, or equals the stack size if there is none.
				while ((null == reference.getReferencedModelElement()) && (i<stack.size())){
					reference.addStep(stack.get(i).encoding);
					reference.addNumericPredicate(stack.get(i).numericPredicate);
					NamedElementType targetElement = stack.get(i).targetModelElement;

					if ((targetElement instanceof StopwatchType)
						|| (targetElement instanceof CounterType)
						|| (targetElement instanceof MetricType)
						|| (targetElement instanceof KPIType)
						|| (targetElement instanceof TargetValueType)
						|| (targetElement instanceof StartValueNamedElementType)
						|| (targetElement instanceof EndValueNamedElementType)){
						reference.setReferencedModelElement(targetElement);
						insertInReferencesList = true;
						if (targetElement instanceof StopwatchType){
							// Entries are {start position, end position, 1 if accumulated else 0}.
							int[] stopwatchRef = new int[3];
							stopwatchRef[0] = stack.get(i).startPos;
							stopwatchRef[1] = stack.get(i).endPos;
							stopwatchRef[2] = ((StopwatchType)targetElement).isIsAccumulated()? 1 : 0;
							stopwatchReferences.add(stopwatchRef);
						}
						// Only a KPI may be followed by further steps, such as a target or range
						// below it. Any other measure must be the last entry on the stack.
						if ((! (targetElement instanceof KPIType)) && (! (i==stack.size()-1))){
							// apart from a KPI, such a model element must be the last step in the XPath
							throw new MmPrecompilerRuntimeException("Internal error: step '" + stack.get(i).encoding + //$NON-NLS-1$
									"' references model element " + printModelElement(targetElement) + //$NON-NLS-1$
									" but is not at the top of the statck; problem encountered while building reference " + //$NON-NLS-1$
									reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.getStartPosition() + "-" + reference.getEndPosition());
						}
					}
					else if ((targetElement instanceof InboundEventType)){
						reference.setReferencedModelElement(targetElement);
						insertInReferencesList = true;
						inboundEvent = (InboundEventType) targetElement;
					}
					else if ((targetElement instanceof OutboundEventType)){
						reference.setReferencedModelElement(targetElement);
						insertInReferencesList = true;
						outboundEvent = (OutboundEventType) targetElement;
					}
					else if (!((targetElement instanceof MonitoringContextType)) && !(targetElement instanceof KPIContextType) && !(targetElement instanceof KPIModelType) && !(null==targetElement)){
						// dummy bottom element on stack or other model element types are acceptable
						throw new MmPrecompilerRuntimeException("Internal error: step '" + stack.get(i).encoding + //$NON-NLS-1$
								"' references model element " + printModelElement(targetElement) + //$NON-NLS-1$
								" which is unexpected; problem encountered while building reference " + //$NON-NLS-1$
								reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
								reference.getStartPosition() + "-" + reference.getEndPosition());
					}
					i++;
				}
				if (null != inboundEvent || null != outboundEvent){
					// After an event step at least one more step must exist: the event part step
					// or a CBE indicator.
					if (i==stack.size())
							throw new MmPrecompilerRuntimeException("Internal error: unexpected end of stack encountered while building reference " + //$NON-NLS-1$
									reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.getStartPosition() + "-" + reference.getEndPosition());
					String step = stack.get(i).encoding;
					reference.addStep(step);
					reference.addNumericPredicate(stack.get(i).numericPredicate);
					// The discriminator index is the position, within the reference's steps, of
					// the step that follows the event step.
					reference.setEventPathDiscriminatorStepIndex(reference.getSteps().size() - 1);
					/**
					 * Check for a cbe predefined data reference. It must be followed by exactly one step,
					 * the name of the predefined data element, which determines the type.
					 */
					if (Constants.getCbePredefinedDataIndicator().equals(step)){
						// Exactly one step must follow the indicator. With the indicator at i = 3,
						// the stack size must be 5 so that index 4 is the last step.
						if (i!=stack.size()-2){
							throw new MmPrecompilerRuntimeException("Unexpected number of steps following '" + step + //$NON-NLS-1$
									"' while building reference "+ //$NON-NLS-1$
									reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.getStartPosition() + "-" + reference.getEndPosition());
							}
						QName typeQName = null;
						step = stack.get(i+1).encoding;
						typeQName = Constants.getTypeOfPredefinedCbeDataElement(step);
						if (null == typeQName){
							throw new MmPrecompilerRuntimeException("The last step in reference " + reference.toString() + //$NON-NLS-1$
									" found in expression '" + expression + "' at positions " + reference.getStartPosition() + "-" //$NON-NLS-1$//$NON-NLS-2$
									+ reference.getEndPosition() + " does not match the name of a CBE predefined data element."); //$NON-NLS-1$
						}
						reference.addStep(step);
						reference.addNumericPredicate(stack.get(i+1).numericPredicate);
						reference.setKindOfNode(KindOfNode.ATTRIBUTE);
						reference.setType(typeQName);
					}
					/**
					 * Check for a cbe contextData indicator
					 */
					else if (Constants.getCbeContextDataIndicator().equals(step)){
						// As for predefined data, exactly one step, the context data name, must
						// follow the indicator.
						if (i!=stack.size()-2){
							throw new MmPrecompilerRuntimeException("Unexpected number of steps following '" + step + //$NON-NLS-1$
									"' while building reference "+ //$NON-NLS-1$
									reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.getStartPosition() + "-" + reference.getEndPosition());
							}
						QName typeQName = null;
						step = stack.get(i+1).encoding;
						EventDefinitionType controlEventDef = null;
						if (null != inboundEvent){
							controlEventDef = ((InboundEventTypeImpl)inboundEvent).getCbeEventObject();
						}
						else if (null != outboundEvent){
							controlEventDef = ((OutboundEventTypeImpl)outboundEvent).getCbeEventObject();
						}
						else {
							// an illegal model element type has been found (or was not detected earlier)
							assert(false);
						}
						boolean found = false;
						EventDefinitionType auxEventDef = controlEventDef;
						// Searches the event definition and then its ancestors for a property with
						// the step's name.
						while (!found && auxEventDef != null){
							if (auxEventDef.getProperty() != null){
								Iterator<PropertyType> it = auxEventDef.getProperty().iterator();
								while (!found && it.hasNext()){
									PropertyType property = it.next();
									if (step.equals(property.getName())){
										found = true;
									}
								}
								if (!found){
									// move up the hierarchy if possible
									auxEventDef = EventDefinitionParentResolver.resolveParent(auxEventDef);
								}
							}
						}
						if (!found){
							throw new MmPrecompilerRuntimeException("The CBE event type definition for " + printModelElement(reference.getReferencedModelElement()) +
									" does not define a context data element named '" + step + "'" +
									"; problem encountered while building reference " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.getStartPosition() + "-" + reference.getEndPosition());
						}

						// Context data is always typed as a CBE string text node, whatever
						// property matched.
						typeQName = new QName(Constants.getCbeNamespaceURI(), "string"); //$NON-NLS-1$
						reference.addStep(step);
						reference.addNumericPredicate(stack.get(i+1).numericPredicate);
						reference.setKindOfNode(KindOfNode.TEXT);
						reference.setType(typeQName);
					}
					/**
					 * Check for a cbe extendedData indicator
					 */
					else if (Constants.getCbeExtendedDataIndicator().equals(step)){
						// At least one step must follow the indicator; any number of nested names
						// may come after it.
						if (!(i <= stack.size()-2)){
							throw new MmPrecompilerRuntimeException("At least one additional step expected after '" + step + //$NON-NLS-1$
									"'; problem encountered while building reference " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.getStartPosition() + "-" + reference.getEndPosition());
						}
						QName typeQName = null;
						EventDefinitionType controlEventDef = null;
						if (null != inboundEvent){
							controlEventDef = ((InboundEventTypeImpl) inboundEvent).getCbeEventObject();
						}
						else if (null != outboundEvent){
							controlEventDef = ((OutboundEventTypeImpl) outboundEvent).getCbeEventObject();
						}
						else {
							throw new MmPrecompilerRuntimeException("Could not find the event type definition for " + printModelElement(reference.getReferencedModelElement()) +
									" while building reference " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.getStartPosition() + "-" + reference.getEndPosition());
						}

						ExtendedDataElementType extendedDataType = null;

						for (int stepIdx=i+1; stepIdx < stack.size(); ++stepIdx){
							typeQName = null;
							String unquotedStep = null;
							try{
								unquotedStep = removeQuotes(stack.get(stepIdx).encoding);
							}catch(IllegalArgumentException iae){
								throw new MmPrecompilerRuntimeException("Exception caught trying to un-quote step '" + stack.get(stepIdx).encoding + //$NON-NLS-1$ //$NON-NLS-2$
										"' while building reference " + //$NON-NLS-1$
										reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
										reference.getStartPosition() + "-" + reference.getEndPosition(), iae); //$NON-NLS-1$
							}
							Integer numericPrdicate = stack.get(stepIdx).numericPredicate;
							// Only the first name after the indicator is searched up the event
							// definition hierarchy. Later names are searched only among the
							// children of the element matched by the previous step.
							if (stepIdx == i+1){
								// process a top-level extended data name
								EventDefinitionType auxEventDef = controlEventDef;
								while (extendedDataType == null && auxEventDef != null){
									if (auxEventDef.getExtendedDataElement() != null){
										Iterator<ExtendedDataElementType> it = auxEventDef.getExtendedDataElement().iterator();
										while (extendedDataType == null && it.hasNext()){
											ExtendedDataElementType ntype = it.next();
											if (unquotedStep.equals(ntype.getName())){
												extendedDataType = ntype;
												reference.addStep(unquotedStep);
												reference.addNumericPredicate(numericPrdicate);
												break;
											}
										}
										if (extendedDataType == null){
											auxEventDef = EventDefinitionParentResolver.resolveParent(auxEventDef);
										}
									}
								}
								if (null == extendedDataType){
									throw new MmPrecompilerRuntimeException("The CBE event type definition for " + printModelElement(reference.getReferencedModelElement()) +
											" is either missing, or does not define a top-level extended data element named '" + unquotedStep + "'" + //$NON-NLS-1$
											"; problem encountered while building reference " + //$NON-NLS-1$
											reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
											reference.getStartPosition() + "-" + reference.getEndPosition());
								}
							}
							else {
								// process a nested extended data name
								if(null != extendedDataType && null != extendedDataType.getExtendedDataElement()){
									Iterator<ExtendedDataElementType> it = extendedDataType.getExtendedDataElement().iterator();
									// Cleared before the search so that a name not found among the
									// children leaves it null and raises the error below.
									extendedDataType = null;
									while (null == extendedDataType && it.hasNext()){
										ExtendedDataElementType ntype = it.next();
										if (unquotedStep.equals(ntype.getName())){
											extendedDataType = ntype;
											reference.addStep(unquotedStep);
											reference.addNumericPredicate(numericPrdicate);
											break;
										}
									}
								}
								if (null == extendedDataType){
									throw new MmPrecompilerRuntimeException("The CBE event type definition for " + printModelElement(reference.getReferencedModelElement()) +
											" does not define a nested extended data element named '" + unquotedStep + "'" + //$NON-NLS-1$ //$NON-NLS-2$
											" at the expected position in the hierarchy; problem encountered while building reference " + //$NON-NLS-1$
											reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
											reference.getStartPosition() + "-" + reference.getEndPosition());
								}
							}
							if (stepIdx == stack.size()-1){
								// this is the last step in the reference; set the kind of node to be text() and set the type
								reference.setKindOfNode(KindOfNode.TEXT);
								// Not null here, because every earlier step either matched an
								// element or threw.
								typeQName = new QName(Constants.getCbeNamespaceURI(), TypeType.get((extendedDataType.getType().getValue())).toString());
								reference.setType(typeQName);
							}
						}
					}
					else{
						Map<String,URI> namespaceDecls = MmPrecompiler.this.getNamespaceDeclarations(getOwningModelElement());
						XSDTypeDefinition typeDef = null;
						int stepIdx=i;
						while (stepIdx < stack.size()){
							String encodedStep = stack.get(stepIdx).encoding; // the step text in the stack
							String stepText = encodedStep; // that text without quotes
							Integer numericPredicate = stack.get(stepIdx).numericPredicate;
							QName stepQName = null;
							boolean isAttributeStep = false;
							try{
								stepText = removeQuotes(encodedStep);
							}catch(IllegalArgumentException iae){
								throw new MmPrecompilerRuntimeException("Exception caught trying to un-quote step '" + stack.get(stepIdx).encoding + //$NON-NLS-1$ //$NON-NLS-2$
										"' while building reference " + //$NON-NLS-1$
										reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
										reference.getStartPosition() + "-" + reference.getEndPosition(), iae); //$NON-NLS-1$
							}
							// The step at index i is the event part step; it is not turned into a
							// QName and its type comes from the event part definition.
							if (stepIdx > i) {
								// We are not processing a dummy step for a model element reference

								// assign a proper QName : the keys into type maps are QNames {uri}localPart

								String prefix = null; // will remain null if no namespace matches this step
								String localPart = null;
								URI uri = null;
								String stepName; // the step without a leading '@' sign
								// A leading '@' in the encoding marks an attribute step; it was
								// added when the node was pushed on the attribute axis.
								if (encodedStep.charAt(0) == '@'){
									isAttributeStep = true;
									stepName = encodedStep.substring(1);
								}
								else {
									stepName = encodedStep;
								}
								boolean betweenQuotes = false;
								if (stepName.length() >= 2){
									char ch = stepName.charAt(0);
									// A step such as 'a b' or "a b", enclosed in matching quotes
									// of either kind, counts as quoted.
									betweenQuotes = (ch ==  stepName.charAt(stepName.length() - 1) && (ch == '"' || ch == '\''));
								}
								// Quoted steps and '.' keep a null prefix, so they resolve against
								// the default namespace and are not recorded among the used
								// prefixes.
								if (betweenQuotes || ".".equals(stepName)){
									// a quoted step or '.' is taken as a local name
									try{
										localPart = removeQuotes(stepName);
									}catch(IllegalArgumentException iae){
										throw new MmPrecompilerRuntimeException("Exception caught trying to un-quote step '" + stepName + //$NON-NLS-1$ //$NON-NLS-2$
												"' while building reference " + //$NON-NLS-1$
												reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
												reference.getStartPosition() + "-" + reference.getEndPosition(), iae); //$NON-NLS-1$
									}
								}
								else {
									int colonIdx = stepName.indexOf(':');
									// A step without a colon, or with a colon in first place, gets
									// the empty prefix. "ns:amount" gives prefix "ns" and local
									// part "amount"; "amount" gives "" and "amount"; ":x" gives ""
									// and "x".
									prefix = (colonIdx > 0 ? stepName.substring(0, colonIdx) : "");//$NON-NLS-1$
									localPart = stepName.substring(colonIdx + 1);
									// the prefix is recorded for the later declaration check
									localSetOfPrefixes.add(prefix);
								}
								// For example, "ns:" yields an empty local part.
								if ("".equals(localPart)){ //$NON-NLS-1$
									throw new MmPrecompilerRuntimeException("Empty local part encountered for step " + encodedStep); //$NON-NLS-1$
								}
								else {
								// we have a localName possibly a prefixed one
									if (namespaceDecls == null){
										// no namespace prefixes passed; a namespace prefix for this step is a serious problem
										if (null != prefix && !(prefix.equals(""))){ //$NON-NLS-1$
											throw new MmPrecompilerRuntimeException("Cannot resolve namespace prefix '" + prefix + "'; no namespace declarations were passed."); //$NON-NLS-1$ //$NON-NLS-2$
										}
										try {
											uri = new URI(""); //$NON-NLS-1$
										}catch(Exception ex){
											// URIs should always be consistent
											assert(false);
										}
									}
									else {
										// A prefix with no declaration falls back to the empty URI
										// when it is empty, and fails otherwise.
										uri = (prefix != null) ? namespaceDecls.get(prefix) : namespaceDecls.get(""); //$NON-NLS-1$
										if (uri == null){
											if (null != prefix && !(prefix.equals(""))){ //$NON-NLS-1$
												throw new MmPrecompilerRuntimeException("Cannot resolve namespace prefix '" + prefix + "'."); //$NON-NLS-1$ //$NON-NLS-2$
											}
											try {
												uri = new URI("");//$NON-NLS-1$
											}catch(Exception ex){
												// URIs should always be consistent
												assert(false);
											}
										}
									}
									stepQName = new QName(uri, localPart);
								}
							}
							// `step` still holds the encoding of step i. When it is the event part
							// path dummy step there is no event part to look up, and typeDef stays
							// null.
							if (stepIdx == i &&
									!Constants.getEventPartPathDummyStep().equals(step)){

								// process the dummy step

								String eventPartId = encodedStep.substring(encodedStep.indexOf(':') + 1);
								if (inboundEvent != null){
									ExtendedXPathAndNamespaceContext xpathNamespacContext = MmPrecompiler.this.getEventPartDefinitionForId(inboundEvent, eventPartId);
									if (xpathNamespacContext == null){
										throw new MmPrecompilerRuntimeException("Event part with id '" + eventPartId + //$NON-NLS-1$
												"' not found in inbound event definition '" + printModelElement(inboundEvent) + //$NON-NLS-1$ //$NON-NLS-2$
												"'; problem encountered while building reference " + //$NON-NLS-1$ //$NON-NLS-2$
												reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
												reference.getStartPosition() + "-" + reference.getEndPosition());
									}
									typeDef =  xpathNamespacContext.getTypeDefinition();
								}
								else if (outboundEvent != null){
									ExtendedXPathAndNamespaceContext xpathNamespacContext = MmPrecompiler.this.getEventPartDefinitionForId(outboundEvent, eventPartId);
									if (xpathNamespacContext == null){
										throw new MmPrecompilerRuntimeException("Event part with id '" + eventPartId + //$NON-NLS-1$
												"' not found in outbound event definition '" + printModelElement(outboundEvent) + //$NON-NLS-1$ //$NON-NLS-2$
												"'; problem encountered while building reference " + //$NON-NLS-1$ //$NON-NLS-2$
												reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
												reference.getStartPosition() + "-" + reference.getEndPosition());
									}
									typeDef =  xpathNamespacContext.getTypeDefinition();
								}
								else {
									// an illegal model element type has been found (or was not detected earlier)
									assert(false);
								}
							}
							else if (stepIdx <= i) {
								// we have reached the first element of the XML path or a dummy step; skip
							}
							// XPath has selected or reached a text node
							else if (("".equals((stepQName.getNamespaceURI() == null ? "" : stepQName.getNamespaceURI().toString())) //$NON-NLS-1$ //$NON-NLS-2$
									&& "text()".equals(stepQName.getLocalPart()))) { //$NON-NLS-1$
									// A text() step in no namespace is typed as xs:string,
									// whatever the enclosing type.
									typeDef = xsString;
							}
							else if (typeDef instanceof XSDComplexTypeDefinition)
								typeDef = getReferencedTypeDefinition((XSDComplexTypeDefinition)typeDef, stepQName, isAttributeStep);
							else if (typeDef != null){// we have a consecutive step after having selected a simple type element/attribute
								throw new MmPrecompilerRuntimeException("After reaching a node with simple type {" + typeDef.getTargetNamespace() + '}' + typeDef.getName() + //$NON-NLS-1$
										" found consecutive step '" + stepQName + "' in reference " +  reference.toString() + //$NON-NLS-1$ //$NON-NLS-2$
										" in expression '" + expression + "' at positions " + reference.getStartPosition()+ "-" + reference.getEndPosition());
							}
							// Step i itself was added to the reference before this loop.
							if (stepIdx > i) {// steps following the event part step are added to the reference
								reference.addStep(stepText);
								reference.addNumericPredicate(numericPredicate);
							}
							if (stepIdx == stack.size()-1){
								// this is the last step in the reference;
								// set the kind of the node, the type and the known base type

								// If this is also the first step we are processing the dummy step
								if (stepIdx==i){
									String eventPartId = stepText.substring(stepText.indexOf(':') + 1);
									if (inboundEvent != null){
										ExtendedXPathAndNamespaceContext xpathNamespacContext = MmPrecompiler.this.getEventPartDefinitionForId(inboundEvent, eventPartId);
										if (xpathNamespacContext == null){
											throw new MmPrecompilerRuntimeException("Did not find event part definition with id '" + eventPartId + //$NON-NLS-1$
													"' in inbound event definition " + printModelElement(inboundEvent)); //$NON-NLS-1$
										}
										reference.setKindOfNode(xpathNamespacContext.getKindOfNode());
									}
									else if (outboundEvent != null){
										ExtendedXPathAndNamespaceContext xpathNamespacContext = MmPrecompiler.this.getEventPartDefinitionForId(outboundEvent, eventPartId);
										if (xpathNamespacContext == null){
											throw new MmPrecompilerRuntimeException("Did not find event part definition with id '" + eventPartId + //$NON-NLS-1$
													"' in outbound event definition " + printModelElement(outboundEvent)); //$NON-NLS-1$
										}
										reference.setKindOfNode(xpathNamespacContext.getKindOfNode());
									}
								}
								else{
									// The kind is taken from the unquoted last step: '@' means an
									// attribute, text() means text, anything else an element.
									if (stepText.charAt(0) == '@')
										reference.setKindOfNode(KindOfNode.ATTRIBUTE);
									else if ("text()".equals(stepText)) //$NON-NLS-1$
										reference.setKindOfNode(KindOfNode.TEXT);
									else
										reference.setKindOfNode(KindOfNode.ELEMENT);
								}
								if (typeDef != null){
									URI uri = null;
									try{
										String ns= typeDef.getTargetNamespace();
										// A type without a target namespace gets the empty URI.
										uri = new URI(ns != null ? ns : ""); //$NON-NLS-1$
									}catch(URISyntaxException use){
										throw new MmPrecompilerRuntimeException("The target namespace name '" + typeDef.getTargetNamespace() + //$NON-NLS-1$
												"' of type definition '" + typeDef.getName() + "', which was identified as the type of the reference " + //$NON-NLS-1$ //$NON-NLS-2$
												reference.toString() + " found in expression '" + expression + "' of model element " + //$NON-NLS-1$ //$NON-NLS-2$
												printModelElement((DescribableElementType)getOwningModelElement()) + " is not a valid URI.", use); //$NON-NLS-1$
									}
									reference.setType(new QName(uri,typeDef.getName()));
									XSDTypeDefinition knownType = findClosestKnownAncestor(typeDef);
									reference.setKnownBaseType(new QName(Constants.getXmlSchemaNamespaceURI(), knownType.getName()));
								} else { // we hit a text node or an untyped/unresolvable attribute node
									if (KindOfNode.ATTRIBUTE == reference.getKindOfNode())
										reference.setType(new QName(Constants.getXmlSchemaNamespaceURI(), "anySimpleType")); //$NON-NLS-1$
									else if (KindOfNode.TEXT == reference.getKindOfNode())
										reference.setType(new QName(Constants.getXmlSchemaNamespaceURI(), "string"));//$NON-NLS-1$
									else
										reference.setType(new QName(Constants.getXmlSchemaNamespaceURI(), "anyType"));//$NON-NLS-1$
									reference.setKnownBaseType(reference.getType());
								}
							}
							stepIdx++;
						}
					}
				}
				//  If a modelElement reference has been found at the beggining of an Xpath expression insert
				//  it in reference positions order; multiple references may exist in a conditionSpecification expression
				if(insertInReferencesList){
					// Keeps the references ordered by start position. A new reference with the
					// same start as an existing one goes after it. With starts 3 and 10 present, a
					// reference starting at 7 is inserted at index 1.
					int idx = 0;
					while (idx < references.size()){
						if (reference.getStartPosition().intValue() < references.get(idx).getStartPosition().intValue()){
							references.add(idx, reference);
							break;
						}
						idx++;
					}
					if (idx == references.size()) references.add(reference);
				}
				// check that every namespace prefix used has been declared
				Iterator<String> namespacePrefixes = localSetOfPrefixes.iterator();
				while (namespacePrefixes.hasNext()){
					String prefix = namespacePrefixes.next();
					// An undeclared empty prefix is accepted; only a non-empty prefix without a
					// declaration fails.
					if (!(MmPrecompiler.this.getNamespaceDeclarations(getOwningModelElement()).keySet().contains(prefix))){
						if ((null != prefix) && (!(prefix.length() == 0)))
							throw new MmPrecompilerRuntimeException("No namespace declared for prefix '" + prefix + //$NON-NLS-1$
									"' used in expression '" + expression + "' " + printLocationInExpression(node)); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
				// Restores the enclosing path's stack and positions so that it continues after
				// this nested path.
				this.prefixesUsed.addAll(localSetOfPrefixes);
				// restore the enclosing evaluation state
				this.stack = oldStack;
				this.currentReferenceStartPos = OldCurrentReferenceStartPos;
				this.currentReferenceEndPos = OldCurrentReferenceEndPos;
				break;
			case 23:
			case 24:
			/**
			 * Throw exception for these cases at the moment
			 */
				throw new MmPrecompilerRuntimeException("Unsupported sub-expression '" + nodeName + //$NON-NLS-1$
						"' in expression '" + expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$ //$NON-NLS-2$
			case 25:
				childrenAccept(node, null);
				// a pending numeric predicate applies to the last step of the path
				if (null != (numPredicate)){
					// A numeric predicate still pending after the children applies to the step on
					// top of the stack.
					stack.peek().numericPredicate =  numPredicate;
					numPredicate = null;
				}
				break;
			case 26:
			/**
			 * Throw exception for these cases at the moment
			 */
				throw new MmPrecompilerRuntimeException("Unsupported sub-expression '" + nodeName + //$NON-NLS-1$
						"' in expression '" + expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$ //$NON-NLS-2$
			case 27: // axis specifier
				// A second '@' in the same path is rejected. The flag is cleared at the start of
				// each path and by a text() step.
				if (nodeValue.equals("@")){ //$NON-NLS-1$
					if (attributeAxis)
						throw new MmPrecompilerRuntimeException("Illegal attempt to navigate along attribute axis in expression '" + //$NON-NLS-1$
								expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$
					attributeAxis = true;
				}
				childrenAccept(node, null);
				break;
			case 28:
			/**
			 * Throw exception for these cases at the moment
			 */
				throw new MmPrecompilerRuntimeException("Unsupported sub-expression '" + nodeName + //$NON-NLS-1$
						"' in expression '" + expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$ //$NON-NLS-2$
			case 29: // reverse step ".."
			/**
			 * Reverse steps are not allowed in attribute steps
			 */
				if (attributeAxis)
					throw new MmPrecompilerRuntimeException("Illegal reverse step along attribute axis in expression '" + //$NON-NLS-1$
							expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$
				// if the step is different from a desired ".." or our stack has only one element
				// we remove one stack element -- we move one step up the tree
				if (!"..".equals(stack.peek().encoding)//$NON-NLS-1$
						&& !(stack.size() == 1)){
					stack.pop();
				}
				else if (stack.peek().targetModelElement instanceof MonitoringContextType){
				// the condition expression refers to the parent context of the current context
					MonitoringContextType ctx = (MonitoringContextType)stack.peek().targetModelElement;
					// Only a monitoring context nested inside another has a parent to move to; a
					// top-level context throws.
					if (ctx.eContainer() instanceof MonitoringContextType){
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), "..",null, //$NON-NLS-1$
												(MonitoringContextType)ctx.eContainer()));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					}
					else
						throw new MmPrecompilerRuntimeException("Illegal reverse step in expression '" +
								expression + "' detected; monitoring context '" + ctx + //$NON-NLS-1$ //$NON-NLS-2$
								"' is already top-level " + printLocationInExpression(node)); //$NON-NLS-1$
				}
				else if (stack.peek().targetModelElement instanceof KPIContextType){
					// From a KPI context, ".." leads to the KPI model.
					stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), "..",null, kpiModelKC)); //$NON-NLS-1$
					currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
					currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
				}
				else
					throw new MmPrecompilerRuntimeException("Illegal reverse step in expression '" +
						expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$
				break;
			case 30:
				childrenAccept(node, null);
				break;
			case 31:
				childrenAccept(node, null);
				break;
			case 32:
				// When the expression belongs to an inbound event and the path starts directly at
				// the context, this step designates that owning event, identified by its id.
				if ((null != getOwningModelElement()) && (getOwningModelElement() instanceof InboundEventType)){
					InboundEventType owningEvent = (InboundEventType)getOwningModelElement();
					if ((stack.peek().targetModelElement instanceof MonitoringContextType || stack.peek().targetModelElement instanceof KPIContextType) && ( stack.size() == 1)){
						// the step designates the inbound event owning the expression
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), owningEvent.getId(),
											null, owningEvent));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
						break;
					}
				}

				// Without children, this step is valid only inside an event. It consumes any
				// pending numeric predicate.
				if (node.jjtGetNumChildren() > 0){
					childrenAccept(node, null);
				}
				else {
					if (stack.peek().targetModelElement instanceof MonitoringContextType){
						throw new MmPrecompilerRuntimeException("Unsupported sub-expression '" + nodeName + //$NON-NLS-1$
								"' in expression '" + expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$ //$NON-NLS-2$
					}
					else if (stack.peek().targetModelElement instanceof KPIContextType || stack.peek().targetModelElement instanceof KPIType || stack.peek().targetModelElement instanceof KPIModelType){
						throw new MmPrecompilerRuntimeException("Unsupported sub-expression '" + nodeName + //$NON-NLS-1$
								"' in expression '" + expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$ //$NON-NLS-2$
					}
					else {
						// the condition expression navigates within a related inboundEvent/outboundEvent; the value is a qualified name
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
											numPredicate, null));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
						numPredicate = null;
					}
				}
				break;
			case 33:
				if (stack.peek().targetModelElement instanceof MonitoringContextType){
					throw new MmPrecompilerRuntimeException("Unsupported sub-expression '" + nodeName + //$NON-NLS-1$
							"' in expression '" + expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$ //$NON-NLS-2$
				}
				else if (stack.peek().targetModelElement instanceof KPIContextType  || stack.peek().targetModelElement instanceof KPIType  || stack.peek().targetModelElement instanceof KPIModelType){
					throw new MmPrecompilerRuntimeException("Unsupported sub-expression '" + nodeName + //$NON-NLS-1$
							"' in expression '" + expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$ //$NON-NLS-2$
				}
				else {
					// the condition expression navigates within a related inboundEvent/outboundEvent; the value is a qualified name
					stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
										numPredicate, null));
					currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
					currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					numPredicate = null;
				}
				break;
			case 34:
				if (stack.peek().targetModelElement instanceof MonitoringContextType){
					MonitoringContextType ctx = (MonitoringContextType)stack.peek().targetModelElement;
					// The id is the text after the first colon. "p:abc" gives "abc"; a value
					// without a colon is used whole.
					String id = nodeValue.substring(nodeValue.indexOf(':') + 1);
					NamedElementType targetModelElement = getChildWithId(ctx, id);
					if (null != targetModelElement){
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
											null, targetModelElement));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					}
					else {
						throw new MmPrecompilerRuntimeException("Target not found for step '" + nodeValue + //$NON-NLS-1$
							"' in expression '" + expression + "' navigating from context '" +  //$NON-NLS-1$ //$NON-NLS-2$
							printModelElement(ctx) + "' " + printLocationInExpression(node)); //$NON-NLS-1$
					}
				}
				else if (stack.peek().targetModelElement instanceof KPIModelType){
					if(attributeAxis)
						throw new MmPrecompilerRuntimeException("Invalid attribute step '@" + nodeValue +//$NON-NLS-1$
								"' found in expression '" + expression + "' navigating from KPI model level " +  //$NON-NLS-1$ //$NON-NLS-2$
									printLocationInExpression(node));
					String id = nodeValue.substring(nodeValue.indexOf(':') + 1);
					// The first KPI context with a matching id is used.
					List<KPIContextType> ctxTypeKC = kpiModelKC.getKpiContext();
					KPIContextType targetModelElement = null;
					Iterator<KPIContextType> iter = ctxTypeKC.iterator();
					while(iter.hasNext()){
						KPIContextType nextVal = iter.next();
						String idNextVal = nextVal.getId();
						if(idNextVal.equals(id)){
							targetModelElement = nextVal;
							break;
						}
					}
					if (null!= targetModelElement){
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
											null, targetModelElement));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					}
					else{
						throw new MmPrecompilerRuntimeException("Step '" + nodeValue +  //$NON-NLS-1$
								"' found in expression '" + expression + "' does not designate a KPI context " +  //$NON-NLS-1$ //$NON-NLS-2$
									printLocationInExpression(node));
					}
				}
				else if (stack.peek().targetModelElement instanceof KPIContextType){
					if(attributeAxis)
						throw new MmPrecompilerRuntimeException("Invalid attribute step '@" + nodeValue +//$NON-NLS-1$
								"' found in expression '" + expression + printLocationInExpression(node));
					KPIContextType ctxtc = (KPIContextType)stack.peek().targetModelElement;
					String id = nodeValue.substring(nodeValue.indexOf(':') + 1);
					NamedElementType targetModelElement = getChildWithIdKC(ctxtc, id);
					if (null != targetModelElement){
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
											null, targetModelElement));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					}
					else{
						throw new MmPrecompilerRuntimeException("Target not found for step '" + nodeValue + //$NON-NLS-1$
							"' in expression '" + expression + "' navigating from context '" +  //$NON-NLS-1$ //$NON-NLS-2$
							printModelElement(ctxtc) + "' " + printLocationInExpression(node)); //$NON-NLS-1$
					}
				}
				else {
					// the condition expression refers to a related inboundEvent/outboundEvent; the value is an event element name
					stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
										numPredicate, null));
					currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
					currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					numPredicate = null;
				}
				break;
			case 35: // predicates
				childrenAccept(node, null);
				// set the end of the predicate
				stack.peek().endPos = node.getEndOffset();
				currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
				break;
			case 36: // predicate expression; an integer literal is kept as numeric predicate
				// Only a single child whose path three levels down ends in an integer literal
				// counts as a numeric predicate. Any other predicate is walked as an ordinary
				// expression.
				if (node.jjtGetNumChildren() == 1
						&& node.jjtGetChild(0) != null
						&& node.jjtGetChild(0).jjtGetChild(0) != null
						&& node.jjtGetChild(0).jjtGetChild(0).jjtGetChild(0) != null
						&& (Object)node.jjtGetChild(0).jjtGetChild(0).jjtGetChild(0) instanceof ASTIntegerLiteral){
					ASTIntegerLiteral astIntLit = (ASTIntegerLiteral)(Object)node.jjtGetChild(0).jjtGetChild(0).jjtGetChild(0);
					// A step may carry at most one numeric predicate; the pending one is cleared
					// once it is attached to a step.
					if (null == numPredicate){
						numPredicate = Integer.valueOf(astIntLit.getValue());
					}
					else {
						throw new MmPrecompilerRuntimeException("More than one numeric predicate found for step in expression '" + //$NON-NLS-1$
								expression + "' " + printLocationInExpression(node)); //$NON-NLS-1$
					}
				}
				else {
					childrenAccept(node, null);
				}
				break;
			case 37:
				stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
									null, null));
				currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
				currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
				break;
			case 42:
				this.topLevel=false;
				// push a marker on the stack just for the function call and continue pushing function argument elements
				stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), "(...)", //$NON-NLS-1$
									null, null)); // dummy marker
				currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
				currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
				childrenAccept(node, null);

				if (topLevel && !(childrenAreTopLevelConditions(node))){
					addToTopLevelConditions(node);
				}
				break;
			case 43:
				currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
				currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
				break;
			case 44: // function call; the first child may hold the function name
				this.topLevel=false;
				String functionName = "f";
				// When the first child's node index is 72, its value is the function name;
				// otherwise the name stays "f".
				if (node.jjtGetChild(0) instanceof SimpleNode && indicesOfNodeNames.get(node.jjtGetChild(0).toString()).intValue() == 72 ){
					functionName = node.jjtGetChild(0).getValue();
				}
				// push a marker on the stack just for the function name and continue pushing function argument elements
				stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), functionName + "()", //$NON-NLS-1$
						null, null)); // dummy marker
				currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
				currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
				childrenAccept(node, null);

				if (topLevel && !(childrenAreTopLevelConditions(node))){
					addToTopLevelConditions(node);
				}
				/**
				 * record the function call with the positions and texts of its arguments
				 */
				String prefix=""; //$NON-NLS-1$
				// "ns:f" splits into prefix "ns" and name "f". An unprefixed name looks up the
				// empty prefix.
				int index = functionName.indexOf(':');
				if (index > -1){
					prefix = functionName.substring(0,index);
					functionName = functionName.substring(index+1);
				}
				Map<String,URI> namespaceMap = MmPrecompiler.this.getNamespaceDeclarations(getOwningModelElement());
				String nsURI = (namespaceMap.get(prefix)).toString();
				javax.xml.namespace.QName qName = new javax.xml.namespace.QName(nsURI, functionName, prefix);
				List<Integer> argStarts = new ArrayList<Integer>();
				List<Integer> argEnds = new ArrayList<Integer>();
				List<String> argTexts = new ArrayList<String>();
				// Child 0 is skipped; arguments are children 1 onward.
				for (int arg=1; arg < node.jjtGetNumChildren(); arg++){
					SimpleNode child = node.jjtGetChild(arg);
					int startPos = child.getBeginOffset()+1;
					int endPos = child.getEndOffset();
					argStarts.add(startPos);
					argEnds.add(endPos);
					// Argument positions are 1-based and inclusive, so substring(startPos-1,
					// endPos) recovers the text. An argument at positions 3 to 5 gives
					// substring(2, 5).
					argTexts.add(expression.substring(startPos-1, endPos));
				}
				// The name end position is the 0-based index of the first '(' after the call
				// start, which is also the 1-based position of the last character of the name. For
				// "ns:f(x)" starting at offset 0 the search starts at 1 and returns 4, the end of
				// "ns:f".
				functionCalls.add(new FunctionCall(qName, node.getBeginOffset()+1, expression.indexOf('(', node.getBeginOffset()+1), node.getEndOffset(),
										argStarts.toArray(new Integer[argStarts.size()]),
										argEnds.toArray(new Integer[argEnds.size()]),
										argTexts.toArray(new String[argTexts.size()]) ));
				break;
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
			case 51:
				// These node kinds are rejected, with no position in the message.
				throw new MmPrecompilerRuntimeException("Unsupported sub-expression '" + nodeName + //$NON-NLS-1$
						"' in expression '" + expression + "' detected"); //$NON-NLS-1$
			case 52: // text node test
				stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), "text()", //$NON-NLS-1$
									null, null));
				currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
				currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
				// A text() step ends navigation on the attribute axis.
				attributeAxis = false;
				break;
			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
			case 58:
			case 59:
			case 60:
			case 61:
			case 62:
			case 63:
			case 64:
			case 65:
			case 66:
			case 67:
			case 68:
			case 69:
			case 70:
				throw new MmPrecompilerRuntimeException("Unsupported sub-expression '" + nodeName + //$NON-NLS-1$
						"' in expression '" + expression + "' detected"); //$NON-NLS-1$
			case 71:
				if (stack.peek().targetModelElement instanceof MonitoringContextType){
					MonitoringContextType ctx = (MonitoringContextType)stack.peek().targetModelElement;
					if(attributeAxis)
						throw new MmPrecompilerRuntimeException("Invalid attribute step '@" + nodeValue +//$NON-NLS-1$
							"' found in expression '" + expression + "' navigating from context '" +  //$NON-NLS-1$ //$NON-NLS-2$
							printModelElement(ctx) + "' " + printLocationInExpression(node));
					// As above, the id is the text after the first colon of the value.
					String id = nodeValue.substring(nodeValue.indexOf(':') + 1);
					NamedElementType targetModelElement = getChildWithId(ctx, id);
					if (null != targetModelElement){
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
											null, targetModelElement));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					}
					else {
						throw new MmPrecompilerRuntimeException("Target not found for step '" + nodeValue + //$NON-NLS-1$
							"' in expression '" + expression + "' navigating from context '" +  //$NON-NLS-1$ //$NON-NLS-2$
							printModelElement(ctx) + "' " + printLocationInExpression(node)); //$NON-NLS-1$
					}
				}
				else if(stack.peek().targetModelElement instanceof KPIModelType){
					if(attributeAxis)
						throw new MmPrecompilerRuntimeException("Invalid attribute step '@" + nodeValue +//$NON-NLS-1$
								"' found in expression '" + expression + "' navigating from KPI model level " +  //$NON-NLS-1$ //$NON-NLS-2$
									printLocationInExpression(node));
					String id = nodeValue.substring(nodeValue.indexOf(':') + 1);
					List<KPIContextType> ctxTypeKC = kpiModelKC.getKpiContext();
					KPIContextType targetModelElement = null;
					Iterator<KPIContextType> iter = ctxTypeKC.iterator();
					while(iter.hasNext()){
						KPIContextType nextVal = iter.next();
						String idNextVal = nextVal.getId();
						if(idNextVal.equals(id)){
							targetModelElement = nextVal;
							break;
						}
					}
					if (null!= targetModelElement){
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
											null, targetModelElement));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					}
					else{
						throw new MmPrecompilerRuntimeException("Step '" + nodeValue +  //$NON-NLS-1$
								"' found in expression '" + expression + "' does not designate a KPI context " +  //$NON-NLS-1$ //$NON-NLS-2$
									printLocationInExpression(node));
					}
				}
				else if(stack.peek().targetModelElement instanceof KPIContextType){
					KPIContextType ctxtc = (KPIContextType)stack.peek().targetModelElement;
					if(attributeAxis)
						throw new MmPrecompilerRuntimeException("Invalid attribute step '@" + nodeValue +//$NON-NLS-1$
								"' found in expression '" + expression + "' navigating from context '" +  //$NON-NLS-1$ //$NON-NLS-2$
										printModelElement(ctxtc) + "' " + printLocationInExpression(node));
					String id = nodeValue.substring(nodeValue.indexOf(':') + 1);
					NamedElementType targetModelElement = getChildWithIdKC(ctxtc, id);
					if (null != targetModelElement){
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
											null, targetModelElement));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					}
					else {
						throw new MmPrecompilerRuntimeException("Target not found for step '" + nodeValue + //$NON-NLS-1$
							"' in expression '" + expression + "' navigating from context '" +  //$NON-NLS-1$ //$NON-NLS-2$
							printModelElement(ctxtc) + "' " + printLocationInExpression(node)); //$NON-NLS-1$
					}
				}
				else if(stack.peek().targetModelElement instanceof KPIType){
					KPIType kpiType = (KPIType)stack.peek().targetModelElement;
					if(attributeAxis)
						throw new MmPrecompilerRuntimeException("Invalid attribute step '@" + nodeValue +//$NON-NLS-1$
								"' found in expression '" + expression + printLocationInExpression(node));
					String id = nodeValue.substring(nodeValue.indexOf(':') + 1);
					NamedElementType targetModelElement = getChildWithIdKP(kpiType, id);
					if (null != targetModelElement){
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
											null, targetModelElement));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					}
					else{
						throw new MmPrecompilerRuntimeException("Target not found for step '" + nodeValue + //$NON-NLS-1$
							"' in expression '" + expression + printLocationInExpression(node)); //$NON-NLS-1$
					}
				}
				else if(stack.peek().targetModelElement instanceof RangeType){
					RangeType rangeType = (RangeType)stack.peek().targetModelElement;
					if(attributeAxis)
						throw new MmPrecompilerRuntimeException("Invalid attribute step '@" + nodeValue +//$NON-NLS-1$
								"' found in expression '" + expression + printLocationInExpression(node));
					String id = nodeValue.substring(nodeValue.indexOf(':') + 1);
					NamedElementType targetModelElement = getChildWithIdKR(rangeType, id);
					if (null != targetModelElement){
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
											null, targetModelElement));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					}
					else{
						throw new MmPrecompilerRuntimeException("Target not found for step '" + nodeValue + //$NON-NLS-1$
							"' in expression '" + expression + printLocationInExpression(node)); //$NON-NLS-1$
					}
				}

				else {
					// stack.peek().targetModelElement is either an Event element or null
					// the condition expression refers to a related inboundEvent/outboundEvent; the value is an event element name
					stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), (attributeAxis ? "@" : "")+nodeValue, //$NON-NLS-1$ //$NON-NLS-2$
										null, null));
					currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
					currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
				}
				break;
			default:
				break;
			}
			return null;

		}
		
		
		private boolean childrenAreTopLevelConditions(SimpleNode simpleNode) {
			// With no conditions recorded, nothing can be nested, so the answer is false.
			if (this.topLevelConditions == null) return false;
			int startPos = simpleNode.getBeginOffset() + 1;
			// Subtracting and adding one leaves the parser's end offset unchanged. The check is
			// true only if a recorded condition lies entirely inside this node's span.
			int endPos = simpleNode.getEndOffset() - 1 + 1;
			for (TopLevelCondition topLevelCondition : this.topLevelConditions) {
				int childStartPos = topLevelCondition.getStartPosition();
				int childEndPos = topLevelCondition.getEndPosition();
				if (childStartPos >= startPos && childEndPos <= endPos)
					return true;
			}
			return false;
		}
		
		/**
		 * Requires topLevelConditions to be non-null. The span starts one past the parser's begin
		 * offset, as in childrenAreTopLevelConditions.
		 */
		private void addToTopLevelConditions(SimpleNode simpleNode) {
			int startPos = simpleNode.getBeginOffset() + 1;
			int endPos = simpleNode.getEndOffset();
			this.topLevelConditions.add(
					new TopLevelCondition(
							this,
							Integer.valueOf(startPos),
							Integer.valueOf(endPos)));
		}

		/**
		 * A null n means no value yet, so m is returned as is.
		 */
		private Integer minimum(Integer n, int m) {
			return n == null ? m : Math.min(n, m);
		}

		private Integer maximum(Integer n, int m) {
			return n == null ? m : Math.max(n, m);
		}

		private void childrenAccept(SimpleNode simpleNode, Object data) {
			// The cast only retypes the raw child list; the elements are not checked.
			for (SimpleNode child: (List<SimpleNode>) simpleNode.jjtGetChildren()) {
				visit(child, data);
			}
		}

		/**
		 * Keeps references to inbound or outbound events in their original order. references must
		 * not be null.
		 */
		private List<Reference> getEventPaths() {
			
			List<Reference> eventPathRefs = new ArrayList<Reference>();
			for (Reference ref : this.references) {
				NamedElementType namedElement = ref.getReferencedModelElement();
				if (!(namedElement instanceof InboundEventType || 
						namedElement instanceof OutboundEventType)) continue;
				eventPathRefs.add(ref);
			}
			return eventPathRefs;
		}

		public Set<String> getAllNamespacePrefixesUsed() {
			// Returns a read-only view that reflects later changes to the set. A null set throws
			// NullPointerException.
			return Collections.unmodifiableSet(this.prefixesUsed);
		}

		/**
		 * Returns the part of the expression between startPos and endPos (1-based, inclusive)
		 * with event references, stopwatch references and some function calls substituted as
		 * requested by the non-null arguments.  A null startPos is treated as 1, a null endPos
		 * as the length of the expression.
		 * Throws MmPrecompilerException if stopwatch references are substituted or values are
		 * normalized but no prefix has been declared for the namespace 
		 * http://www.w3.org/2001/XMLSchema or the XPath functions namespace. 
		 */
		String getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(
				Integer startPos,
				Integer endPos,
				Map<String, URI> prefixesUsedMap,
				MmPersistentFieldNamesGenerator fieldNameGen,
				String currentDateTimeString,
				String inboundSourceStreamTemplatePath,
				String inboundContextStreamTemplatePath,
				String outboundContextStreamTemplatePath,
				boolean normalizeValues,
				Map<Pattern, String> unknownFunctionReplacementPatterns,
				String[] nextEvaluationNodesSuffix,
				List<String[]> collectedEventPathEvaluations) throws MmPrecompilerException {

			int startPosOrDefault = startPos == null ? 1 : startPos.intValue();
			int endPosOrDefault = endPos == null ? this.expression.length() : endPos.intValue();

			// event references are replaced by their XPaths when a prefix map is given
			boolean substituteEventPathXPaths = prefixesUsedMap != null;
			
			// stopwatch references are replaced by expressions computing their current value
			boolean substituteStopwatchReferences = fieldNameGen != null;
			
			// calls to current-dateTime(), current-date() and current-time() are replaced
			// by expressions based on the given time
			boolean substituteCurrentDateTime = currentDateTimeString != null;
			
			// calls to wbm:serialize(...) are replaced by the string value of the next
			// evaluation node, and the event paths they refer to are collected
			boolean substituteSerializeFunctions = nextEvaluationNodesSuffix != null;

			// function names matching a replacement pattern are replaced by the mapped text
			boolean substituteNonExistentFunctions = unknownFunctionReplacementPatterns != null;

			// Cleared so that the list only holds entries from this call. It must not be null
			// whenever nextEvaluationNodesSuffix is given.
			if (substituteSerializeFunctions) {
				collectedEventPathEvaluations.clear();
			}

			// look up the prefixes declared for the XML Schema and XPath functions namespaces
			String xsPrefix = null;
			String fnPrefix = null;
			String xsPrefixColon = null;
			String fnPrefixColon = null;
			String integerPrefixColon = null;
			String dateTimePrefixColon = null;
			String dayTimeDurationPrefixColon = null;
			// prefixesUsedMap must be non-null here. A null key stands for the default namespace
			// and yields an empty prefix with no colon, so "xs" gives "xs:" and "xs:integer",
			// while a default prefix gives "integer".
			if (substituteStopwatchReferences || normalizeValues) {
				for (String prefix : prefixesUsedMap.keySet()) {
					String namespace = prefixesUsedMap.get(prefix).toString();
					if ("http://www.w3.org/2001/XMLSchema".equals(namespace)) {
						xsPrefix = prefix != null ? prefix : "";
					}
					// If several prefixes map to the same namespace, the last one in the map's
					// iteration order is used.
					if (Constants.getXPathFunctionsNamespaceURI().toString().equals(namespace)) {
						fnPrefix = prefix != null ? prefix : "";
					}
				}
				if (xsPrefix == null) {
					throw new MmPrecompilerException("No prefix found for http://www.w3.org/2001/XMLSchema.");
				}
				if (fnPrefix == null) {
					throw new MmPrecompilerException(
							new StringBuilder("No prefix found for ").append(Constants.getXPathFunctionsNamespaceURI()).append(".").toString());
				}
				xsPrefixColon = new StringBuilder().append(xsPrefix).append(xsPrefix.length() > 0 ? ":" : "").toString();
				fnPrefixColon = new StringBuilder().append(fnPrefix).append(fnPrefix.length() > 0 ? ":" : "").toString();
				integerPrefixColon = new StringBuilder().append(xsPrefixColon).append("integer").toString();
				dateTimePrefixColon = new StringBuilder().append(xsPrefixColon).append("dateTime").toString();
				dayTimeDurationPrefixColon = new StringBuilder().append(xsPrefixColon).append("dayTimeDuration").toString();
			}

			// look up the prefix declared for the monitor model target namespace
			String targetNamespace = MmPrecompiler.this.getMonitorModelTargetNamespaceURI().toString();
			String targetNamespacePrefix = null;
			// prefixesUsedMap is iterated regardless of the flags, so it must not be null. The
			// first prefix found for the target namespace is used.
			for (String prefix : prefixesUsedMap.keySet()) {
				if (targetNamespace.equals(prefixesUsedMap.get(prefix).toString())) {
					targetNamespacePrefix = prefix;
					break;
				}
			}
			// Unlike the missing xs or fn prefix, this is reported as an unchecked exception.
			if (targetNamespacePrefix == null) {
				throw new MmPrecompilerRuntimeException(
						new StringBuilder("No prefix declared for monitor model target namespace '"
								).append(targetNamespace).append("' in the scope of model element "
								).append(getOwningModelElement() instanceof DescribableElementType
										? (Object) printModelElement((DescribableElementType) getOwningModelElement())
										: (Object) getOwningModelElement()
								).toString());
			}
			String prefixColon = targetNamespacePrefix.length() > 0 ? 
					new StringBuilder().append(targetNamespacePrefix).append(':').toString() : "";

			StringBuilder expressionSegmentBldr = new StringBuilder();
			// pos is always the 0-based index of the last character already consumed, so pos + 1
			// is the next one to copy. Starting two below the 1-based startPos makes constructs
			// whose 1-based start is at least startPos qualify; with startPos 5, pos is 3 and only
			// starts above 4 are taken.
			int pos = startPosOrDefault - 1/*base 1*/ - 1/*lookbehind for '('*/;
			for (;;) {
				// identify next leftmost reference to be substituted
				Reference nextRef = null;
				if ((substituteEventPathXPaths || normalizeValues) && 
						this.references != null) {
					for (Reference ref : this.references) {
						if (ref.getStartPosition() > pos + 1 && 
								(nextRef == null ||
								 ref.getStartPosition() < nextRef.getStartPosition())) {
							nextRef = ref;
						}
					}
				}

				// identify next leftmost function call to be substituted
				FunctionCall nextFunctionCall = null;
				String functionCallReplacementText = null; 
				if (substituteCurrentDateTime || substituteNonExistentFunctions || substituteSerializeFunctions) {
					for (FunctionCall functionCall : this.functionCalls) {
						if (functionCall.startPos > pos + 1 &&
								(nextFunctionCall == null ||
								 functionCall.startPos < nextFunctionCall.startPos)) {
							nextFunctionCall = functionCall;
							// replacement text only exists for the current date and time functions
							if (nextFunctionCall.functionName.equals(this.fnCurrentDateTimeQName)) {
								functionCallReplacementText = 
									new StringBuilder(
											).append(xsPrefixColon).append("dateTime("
											).append(currentDateTimeString).append(")"
											).toString();
							}
							else if (functionCall.functionName.equals(this.fnCurrentDateQName)) {
								functionCallReplacementText = 
									new StringBuilder(
											).append(xsPrefixColon).append("date("
											).append(xsPrefixColon).append("dateTime("
											).append(currentDateTimeString).append("))"
											).toString();
							}
							else if (functionCall.functionName.equals(this.fnCurrentTimeQName)) {
								functionCallReplacementText = 
									new StringBuilder(
											).append(xsPrefixColon).append("time("
											).append(xsPrefixColon).append("dateTime("
											).append(currentDateTimeString).append("))"
											).toString();
							}
							else {
								functionCallReplacementText = null;
							}
						}
					}
				}
				
				// identify next leftmost evaluate() function call and leftmost sendEvents() function call
				FunctionCall nextEvaluateCall = null;
				// Evaluate and send-events calls are keyed by the start of their second argument,
				// not by the call start. The name and first argument go through the other
				// branches, and only argument 2 (and argument 3 for send-events) gets namespace
				// declarations prepended. Evaluate calls need at least two arguments and
				// send-events calls at least three.
				for (FunctionCall functionCall : this.functionCalls) {
					if (this.wbmEvaluateQName.equals(functionCall.functionName) &&
							functionCall.argStartPos[1] > pos + 1 && 
							(nextEvaluateCall == null || 
							 functionCall.argStartPos[1] < nextEvaluateCall.argStartPos[1])) {
						nextEvaluateCall = functionCall;
					}
				}
				FunctionCall nextSendEventsCall = null;
				for (FunctionCall functionCall : this.functionCalls) {
					if (this.wbmSendEventsQName.equals(functionCall.functionName) &&
							functionCall.argStartPos[1] > pos + 1 && 
							(nextSendEventsCall == null || 
							 functionCall.argStartPos[1] < nextSendEventsCall.argStartPos[1])) {
						nextSendEventsCall = functionCall;
					}
				}

				// perform substitutions in a loop until there is nothing more to substitute
				// and the entire expression substring has been processed
				if (   (nextRef != null && nextRef.getEndPosition() <= endPosOrDefault) 
					|| (nextFunctionCall != null && nextFunctionCall.endPos <= endPosOrDefault)
					|| (nextEvaluateCall != null && nextEvaluateCall.argEndPos[1] <= endPosOrDefault)
					|| (nextSendEventsCall != null && nextSendEventsCall.argEndPos[2] <= endPosOrDefault)) {

					// proceed to process whichever construct occurs first
					int nextRefOffset = nextRef != null ? nextRef.getStartPosition() : Integer.MAX_VALUE;
					int nextFunctionCallOffset = 
							nextFunctionCall != null ? nextFunctionCall.startPos : Integer.MAX_VALUE;
					int nextEvaluateCallOffset = 
							nextEvaluateCall != null ? nextEvaluateCall.argStartPos[1] : Integer.MAX_VALUE;
					int nextSendEventsCallOffset = 
							nextSendEventsCall != null ? nextSendEventsCall.argStartPos[1] : Integer.MAX_VALUE;
					// When several constructs start at the same offset, the branches below win in
					// this order: reference, function call, evaluate, send-events.
					int offset = 
							Math.min(
									Math.min(
											Math.min(nextRefOffset, nextFunctionCallOffset),
											nextEvaluateCallOffset),
									nextSendEventsCallOffset);
					if (nextRefOffset == offset) {

						// write expression up to the start of a reference
						expressionSegmentBldr.append(this.expression.substring(pos + 1, nextRef.getStartPosition() - 1));

						NamedElementType referencedElement = nextRef.getReferencedModelElement();
						Integer depth = getDepth(referencedElement);
						// The referenced element's container is cast to ContextType, so any other
						// container type throws ClassCastException.
						ContextType model = (ContextType) referencedElement.eContainer();

						if (referencedElement instanceof StopwatchType) {
							StopwatchType stopwatch = (StopwatchType) referencedElement;
							int refBeginOffset = nextRef.getStartPosition();
							int refEndOffset = nextRef.getEndPosition();
							String exprSection = 
								this.expression.substring(refBeginOffset - 1, refEndOffset + 1 - 1);
							// "now" is either the fixed dateTime literal given by the caller or
							// fn:current-dateTime(), evaluated at run time.
							String dateTimeForCurrent = substituteCurrentDateTime ?
									new StringBuilder().append(dateTimePrefixColon).append('(').append(currentDateTimeString).append(')').toString() : 
									new StringBuilder().append(fnPrefixColon).append("current-dateTime()").toString(); 
							if (substituteStopwatchReferences) {
								// identify the stopwatch being accessed by the expression
								int lastColon = exprSection.indexOf(':');
								String possiblePrefix = 
									lastColon > -1 ? exprSection.substring(0, lastColon + 1) : "";
								String stopwatchName = exprSection.substring(lastColon + 1);

								// generate an expression that computes the value of 
								// the stopwatch when it is read
								String instanceRoot = 
									inboundContextStreamTemplatePath != null ?
											new StringBuilder().append(inboundContextStreamTemplatePath.replaceAll(Constants.getDepthPlaceholderRegex(), depth.toString())).append('/').append(prefixColon).append(getFullPathForModelElement(model, '.')).append('/').toString() :
											"";
								// Non-accumulated value: if the last-started field differs from
								// the stopped sentinel, accumulated + (now - lastStarted),
								// otherwise accumulated. For example, accumulated PT30S started 12
								// seconds ago gives PT42S.
								if (!stopwatch.isIsAccumulated()) {
									// for non-accumulated stopwatches we involve a "last started" field
									String lastStartedFieldName = 
										new StringBuilder().append(instanceRoot).append(possiblePrefix).append(fieldNameGen.getStopwatchTimeLastStartedFieldName(stopwatchName)).toString();
									String accumulatedFieldName =
										new StringBuilder().append(instanceRoot).append(possiblePrefix).append(fieldNameGen.getStopwatchTimeAccumulatedFieldName(stopwatchName)).toString();
									// When normalizing, every field is wrapped in an xs
									// constructor so that the comparison and the arithmetic
									// operate on typed values.
									if (normalizeValues) {
										expressionSegmentBldr.append(
												new StringBuilder(
														).append("(if (").append(dateTimePrefixColon).append('(').append(lastStartedFieldName).append(") != "
														).append(dateTimePrefixColon).append("('").append(Constants.getTimestampIndicatingStoppedStopwatch()).append("')"
														).append(") then ").append(dayTimeDurationPrefixColon).append('(').append(accumulatedFieldName).append(") + ("
														).append(dateTimeForCurrent).append(" - "
														).append(dateTimePrefixColon).append('(').append(lastStartedFieldName).append("))"
														).append(" else "
														).append(dayTimeDurationPrefixColon).append('(').append(accumulatedFieldName).append("))"
														).toString());
									}
									else {
										expressionSegmentBldr.append(
												new StringBuilder(
														).append("(if (").append(lastStartedFieldName).append(" != "
														).append(dateTimePrefixColon).append("('").append(Constants.getTimestampIndicatingStoppedStopwatch()).append("')"
														).append(") then ").append(accumulatedFieldName).append(" + ("
														).append(dateTimeForCurrent).append(" - ").append(lastStartedFieldName).append(")"
														).append(" else ").append(accumulatedFieldName).append(")"
														).toString());
									}
								}
								else {
									// for accumulated stopwatches we involve the "last start/stop" field and the number of running threads
									String lastStartedFieldName = 
											new StringBuilder().append(instanceRoot).append(possiblePrefix).append(fieldNameGen.getStopwatchLastStartOrStopFieldName(stopwatchName)).toString();
									String accumulatedFieldName =
										new StringBuilder().append(instanceRoot).append(possiblePrefix).append(fieldNameGen.getStopwatchTimeAccumulatedFieldName(stopwatchName)).toString();
									String currentThreadsFieldName =
										new StringBuilder().append(instanceRoot).append(possiblePrefix).append(fieldNameGen.getStopwatchCurrentThreadsFieldName(stopwatchName)).toString();
									if (normalizeValues) {
										expressionSegmentBldr.append(
												new StringBuilder(
														).append("(").append(dayTimeDurationPrefixColon).append("(").append(accumulatedFieldName
														).append(") + ").append(integerPrefixColon).append("("
														).append(currentThreadsFieldName).append(") * ("
														).append(dateTimeForCurrent).append(" - "
														).append(dateTimePrefixColon).append('(').append(lastStartedFieldName).append(")))"
														).toString());
									}
									else {
										expressionSegmentBldr.append(
												new StringBuilder(
														).append("(").append(accumulatedFieldName).append(" + "
														).append(currentThreadsFieldName).append(" * ("
														).append(dateTimeForCurrent).append(" - "
														).append(lastStartedFieldName).append("))"
														).toString());
									}
								}
							}
							else {
								// write entire construct as is
								expressionSegmentBldr.append(exprSection);
							}
						}
						else {
							// we are referencing an event (inbound or outbound) or some other model element:
							// build the path to it
							String inputOrOutputPathPlaceholderPrefixToUse = null;
							String namedElementXPath = null;
							if (substituteEventPathXPaths && 
									(referencedElement instanceof InboundEventType ||
									 referencedElement instanceof OutboundEventType)) {
								XPathAndNamespaceContext xpathAndNsContext = nextRef.getAsXPath();
								namedElementXPath = xpathAndNsContext.getXPath();
							}
							else {
								// Without XPath substitution only the part after the last '/' of
								// the encoding is used, so "a/b/c" gives "c".
								String exprSectionEncoded = nextRef.encoding();
								int lastSlash = exprSectionEncoded.lastIndexOf('/');
								namedElementXPath = exprSectionEncoded.substring(lastSlash + 1);
							}
							if (substituteEventPathXPaths && referencedElement instanceof InboundEventType) {
								inputOrOutputPathPlaceholderPrefixToUse = 
									inboundSourceStreamTemplatePath != null ? 
										new StringBuilder().append(inboundSourceStreamTemplatePath).append('/').toString() : 
										"";
							}
							else if (substituteEventPathXPaths && referencedElement instanceof OutboundEventType) {
									inputOrOutputPathPlaceholderPrefixToUse = 
										outboundContextStreamTemplatePath != null ? 
											new StringBuilder().append(outboundContextStreamTemplatePath).append('/').toString() : 
											"";
							}
							else {
								inputOrOutputPathPlaceholderPrefixToUse = 
									inboundContextStreamTemplatePath != null ?
											new StringBuilder().append(inboundContextStreamTemplatePath.replaceAll(Constants.getDepthPlaceholderRegex(), depth.toString())).append('/').append(prefixColon).append(getFullPathForModelElement(model, '.')).append('/')
											// the element of the model element is in the target namespace, as its context's
											.append(namedElementXPath.indexOf(':') < 0 && !namedElementXPath.startsWith("@") ? prefixColon : "").toString() :
											"";
							}
							String namedElementSchemaPath = inputOrOutputPathPlaceholderPrefixToUse + namedElementXPath;
							String typeFunctionReplace = "";
							if (normalizeValues) {
								String runtimeType = null;
								QName type = nextRef.getType();
								QName knownBaseType = nextRef.getKnownBaseType();
								// The first matching rule wins. xs:duration maps to
								// dayTimeDuration, other XML Schema types use their own local
								// name, CBE types go through the mapping table, and types whose
								// known base is an xs simple type are read as string. Otherwise no
								// wrapping is done.
								if (type.equals(
										new QName(
												Constants.getXmlSchemaNamespaceURI(), 
										"duration"))) {
									runtimeType = "dayTimeDuration";
								}
								else if ("http://www.w3.org/2001/XMLSchema".equals(type.getNamespaceURI().toString())) {
									runtimeType = type.getLocalPart();
								}
								else if (Constants.getCbeNamespaceURI().equals(type.getNamespaceURI()) && 
										Constants.getXsTypeForCbeTypeMap().get(type.getLocalPart()) != null) {
									runtimeType = Constants.getXsTypeForCbeTypeMap().get(type.getLocalPart());
								}
								else if (knownBaseType != null && 
										"http://www.w3.org/2001/XMLSchema".equals(knownBaseType.getNamespaceURI().toString()) && 
										xsSimpleTypesMap.containsKey(knownBaseType.getLocalPart())) {
									runtimeType = "string";
								}
								if (runtimeType != null) {
									typeFunctionReplace = new StringBuilder().append(xsPrefixColon).append(runtimeType).append("(").toString();
								}
							} 
							// The type constructor takes the whole path. With type xs:int,
							// "root/x/y" becomes "xs:int(root/x/y)".
							int slash = namedElementSchemaPath.lastIndexOf('/');
							String schemaPathFirstPart = slash != -1 ? namedElementSchemaPath.substring(0, slash + 1) : "";
							String schemaPathSecondPart = namedElementSchemaPath.substring(slash + 1);
							String xsSimpleStringType = new StringBuilder().append(xsPrefixColon).append("string").toString();
							// A string constructor is dropped when the last step is text(), so
							// "a/b/text()" stays unchanged.
							if (xsSimpleStringType.equals(typeFunctionReplace) &&
									"text()".equals(schemaPathSecondPart)) {
								typeFunctionReplace = "";	
							}
							String parenthesis = typeFunctionReplace.length() > 0 ? ")" : "";
							expressionSegmentBldr.append(typeFunctionReplace).append(schemaPathFirstPart).append(schemaPathSecondPart).append(parenthesis);
						}
						// The reference's 1-based end position minus one is its last character's
						// 0-based index.
						pos = nextRef.getEndPosition() - 1;
					}
					else if (nextFunctionCallOffset == offset) {
						// write expression up to the start of a function call
						assert nextFunctionCall != null; // should just have been found
						expressionSegmentBldr.append(this.expression.substring(pos + 1, nextFunctionCall.startPos - 1));
						
						boolean substitutionsDone = false;
						if (substituteSerializeFunctions && wbmSerializeQName.equals(nextFunctionCall.functionName)) {

							// replace the call by the string value of the next evaluation node
							expressionSegmentBldr.append(
									new StringBuilder().append(xsPrefixColon).append("string(").append(nextEvaluationNodesSuffix[0]).append(")").toString());
							// A serialize call is consumed whole, up to its 1-based inclusive
							// endPos, so nothing inside its arguments is copied or substituted
							// separately.
							pos = nextFunctionCall.endPos - 1;
							substitutionsDone = true;

							// find the inbound event reference given as the first argument
							String[] collectedEventPathEval = new String[3];
							collectedEventPathEval[0] = nextEvaluationNodesSuffix[0];
							Reference propertyRef = null;
							if ((substituteEventPathXPaths || normalizeValues) && 
									this.references != null) {
								for (Reference ref : this.references) {
									// The leftmost reference strictly inside the call is taken. It
									// must match the first argument's text exactly and refer to an
									// inbound event, otherwise an unchecked exception is thrown.
									if (ref.getStartPosition() > nextFunctionCall.startPos && 
											ref.getEndPosition() < nextFunctionCall.endPos &&
											(propertyRef == null ||
											 ref.getStartPosition() < propertyRef.getStartPosition())) {
										propertyRef = ref;
									}
								}
							}
							if (propertyRef == null || !propertyRef.encoding().equals(nextFunctionCall.args[0]) || 
									!(propertyRef.getReferencedModelElement() instanceof InboundEventType)) {
								throw new MmPrecompilerRuntimeException(
										new StringBuilder(
												"No inbound event reference found as the first argument of wbm:serialize( ... ) at positions "
												).append(nextFunctionCall.startPos
												).append("-").append(nextFunctionCall.endPos
												).append(" in expression\r\n").append(this.expression
												).toString());
							}
							
							String namedElementXPath = null;
							if (substituteEventPathXPaths) {
								XPathAndNamespaceContext xpathAndNsContext = propertyRef.getAsXPath();
								namedElementXPath = xpathAndNsContext.getXPath();
							}
							else {
								String exprSectionEncoded = propertyRef.encoding();
								int lastSlash = exprSectionEncoded.lastIndexOf('/');
								namedElementXPath = exprSectionEncoded.substring(lastSlash + 1);
							}
							
							NamedElementType referencedElement = propertyRef.getReferencedModelElement();
							Integer depth = getDepth(referencedElement);
							ContextType model = (ContextType) referencedElement.eContainer();
							
							String inputOrOutputPathPlaceholderPrefixToUse = null;
							if (substituteEventPathXPaths && referencedElement instanceof InboundEventType) {
								inputOrOutputPathPlaceholderPrefixToUse = 
									inboundSourceStreamTemplatePath != null ? 
										new StringBuilder().append(inboundSourceStreamTemplatePath).append('/').toString() : 
										"";
							}
							else {
								inputOrOutputPathPlaceholderPrefixToUse = 
									inboundContextStreamTemplatePath != null ?
											new StringBuilder().append(inboundContextStreamTemplatePath.replaceAll(Constants.getDepthPlaceholderRegex(), depth.toString())).append('/').append(prefixColon).append(getFullPathForModelElement(model, '.')).append('/').toString() :
											"";
							}

							String commonRole = 
								nextFunctionCall.args.length > 1 ?
										nextFunctionCall.args[1] :
										"\"\"";

							collectedEventPathEval[1] = new StringBuilder().append(inputOrOutputPathPlaceholderPrefixToUse).append(namedElementXPath).toString();
							collectedEventPathEval[2] = commonRole;
							collectedEventPathEvaluations.add(collectedEventPathEval);
							
							// Advanced after each serialize call, so every substituted call refers
							// to its own evaluation node.
							incrementSuffix(nextEvaluationNodesSuffix);
						}
						if (!substitutionsDone && substituteCurrentDateTime && functionCallReplacementText != null) {
							expressionSegmentBldr.append(functionCallReplacementText);
							pos = nextFunctionCall.endPos - 1;
							substitutionsDone = true;
						}
						if (!substitutionsDone && substituteNonExistentFunctions) {
							// replace the function name by the text mapped to the first matching pattern
							for (Pattern unknownFunctionReplacementPattern : unknownFunctionReplacementPatterns.keySet()) {
								// lookingAt anchors the pattern at the function start without
								// requiring it to match the rest of the expression. If several
								// patterns match, the first in the map's iteration order wins.
								Matcher unknownFunctionReplacementMatcher = unknownFunctionReplacementPattern.matcher(this.expression.substring(nextFunctionCall.startPos -1));
								if (unknownFunctionReplacementMatcher.lookingAt()) {
									expressionSegmentBldr.append(unknownFunctionReplacementPatterns.get(unknownFunctionReplacementPattern));
									// Only the function name is consumed here, not the whole call,
									// so references and calls inside its arguments are still
									// picked up and substituted by later passes of the loop.
									pos = nextFunctionCall.fctNameEndPos - 1;
									substitutionsDone = true;
									break;
								}
							}
							if (!substitutionsDone) {
								// no pattern matched: keep the function name as is
								expressionSegmentBldr.append(this.expression.substring(nextFunctionCall.startPos -1, nextFunctionCall.fctNameEndPos));
								pos = nextFunctionCall.fctNameEndPos - 1;
								substitutionsDone = true;
							}
						}
						// With no substitution requested, the function name is copied unchanged
						// and its arguments are processed later.
						if (!substitutionsDone) {
							expressionSegmentBldr.append(this.expression.substring(nextFunctionCall.startPos -1, nextFunctionCall.fctNameEndPos));
							pos = nextFunctionCall.fctNameEndPos - 1;
						}
					}
					else if (nextEvaluateCallOffset == offset) {
						expressionSegmentBldr.append(this.expression.substring(pos + 1, nextEvaluateCall.argStartPos[1] - 1));
						expressionSegmentBldr.append(prependNamespaceDeclarations(nextEvaluateCall.args[1], prefixesUsedMap));
						pos = nextEvaluateCall.argEndPos[1] - 1;
					}
					else if (nextSendEventsCallOffset == offset) {
						expressionSegmentBldr.append(this.expression.substring(pos + 1, nextSendEventsCall.argStartPos[1] - 1));
						expressionSegmentBldr.append(prependNamespaceDeclarations(nextSendEventsCall.args[1], prefixesUsedMap));
						int newPos = nextSendEventsCall.argEndPos[1] - 1;
						expressionSegmentBldr.append(this.expression.substring(newPos + 1, nextSendEventsCall.argStartPos[2] - 1));
						expressionSegmentBldr.append(prependNamespaceDeclarations(nextSendEventsCall.args[2], prefixesUsedMap));
						pos = nextSendEventsCall.argEndPos[2] - 1;
					}
					else {
						assert false; // should not be reached
					}
				}
				else {
					// if no references, functionCalls, evaluateCalls, etc. remain to be processed, 
					// copy the remainder of the expression and leave the loop
					expressionSegmentBldr.append(this.expression.substring(pos + 1, endPosOrDefault + 1 - 1));
					break; 
				}
			}
			return expressionSegmentBldr.toString();
		}
		
		/**
		 * Common state of the parts of an expression. Positions are 1-based with an inclusive end,
		 * and encoding() depends on that.
		 */
		private abstract class SubExpression
		{
			//start and end positions, counted from 1
			Integer startPosition = null;
			Integer endPosition = null;
			QName type = null;
			QName knownBaseType = null;
						
			void setStartPosition(Integer startPosition)
			{
				this.startPosition = startPosition;
			}
			
			void setEndPosition(Integer endPosition)
			{
				this.endPosition = endPosition;
			}
			
			void setType(QName type)
			{
				this.type = type;
			}
			
			void setKnownBaseType(QName knownBaseType)
			{
				this.knownBaseType = knownBaseType;
			}

			Integer getStartPosition()
			{
				return this.startPosition;
			}
			
			Integer getEndPosition()
			{
				return this.endPosition;
			}
			
			QName getKnownBaseType()
			{
				return this.knownBaseType;
			}

			QName getType()
			{
				return this.type;
			}

			public String encoding()
			{
				// Positions are 1-based and the end is inclusive, so both are shifted into
				// String.substring's 0-based, end-exclusive range. Example: start 3 and end 5
				// yield the characters at indices 2 to 4, three characters in all.
				return Expression.this.expression.substring(getStartPosition()-1, getEndPosition()+1-1);
			}
			
		}
		
		/**
		 * Splices in namespace declarations for namespace prefixes used in an expression.
		 * @param expression a string literal delimited by single or double quotes
		 * @param namespaceDeclarations a Map mapping namespace prefixes to URIs. Only the default namespace
		 *     and those whose prefixes are used in the expression are spliced into it.
		 * @return the spliced-in expression
		 * @throws MmPrecompilerRuntimeException if the expression is not a properly delimited string literal
		 */
		private String prependNamespaceDeclarations(String expression, Map<String, java.net.URI> namespaceDeclarations)
		{
			String nsDecls = "";
			
			//just to protect ourselves against unexpected stuff
			if((expression != null) && (expression.length() > 1))
			{
				char quoteChar = expression.charAt(0);
				// A literal counts as properly delimited only if it starts and ends with the same
				// quote character, either a single or a double quote. Null and one-character input
				// bypass this check and are returned unchanged.
				if((expression.charAt(expression.length()-1) == quoteChar) && ((quoteChar == '\'' || quoteChar == '"')))
				{
					// The declarations' URIs are quoted with the other quote character so that
					// they do not end the enclosing literal. Example: 'a:x' with prefix a becomes
					// 'xmlns:a="uri" a:x'.
					char alternativeQuoteChar = (quoteChar == '\'') ? '"' : '\'';
					StringBuilder sb = new StringBuilder();
					sb.append(quoteChar); //prepend quote
					for(Map.Entry<String, URI> nsDecl: namespaceDeclarations.entrySet())
					{
						final String namespacePrefix = nsDecl.getKey();
						final String namespaceUri = nsDecl.getValue().toString();
						//declarations with an empty namespace URI are skipped
						if(!namespaceUri.isEmpty())
						{
							//only prepend namespace definition if prefix is empty or is used 
							//in the expression itself
							if((namespacePrefix.isEmpty()) || (expression.contains(namespacePrefix+":")))
							{
								sb.append("xmlns" +
									(namespacePrefix.isEmpty() ? "" : ":") +
									namespacePrefix + '='
								    + alternativeQuoteChar
									+ namespaceUri
									+ alternativeQuoteChar + ' ');
							}
						}
					}
					// The declarations go inside the original quotes, ahead of the literal's
					// content.
					sb.append(expression.substring(1, expression.length()-1)); //append content of string
					sb.append(quoteChar); //append quote
					nsDecls = sb.toString();
				}
				else
				{
					throw new MmPrecompilerRuntimeException("The following expression is not a properly delimited string literal:\r\n"
						+expression);
				}
			}
			else
			{
				nsDecls = expression;
			}
			return nsDecls;
		}
		
		/**
		 * Utility method for displaying the start and end offsets of a node within an expression.
		 */
		private String printLocationInExpression(SimpleNode node)
		{
			SimpleNode startNode = node;
			// The leftmost leaf gives the start and the rightmost leaf gives the end. The begin
			// offset is shifted by one to match the 1-based positions used elsewhere.
			while(startNode.jjtGetNumChildren() > 0)
			{
				startNode = startNode.jjtGetChild(0);
			}
			
			SimpleNode endNode = node;
			while(endNode.jjtGetNumChildren() > 0)
			{
				endNode = endNode.jjtGetChild(endNode.jjtGetNumChildren()-1);
			}
			return "(startPos="+(startNode.getBeginOffset()+1)+"; endPos="+endNode.getEndOffset()+")"; 
		}
		
		public Set<NamedElementType> getReferencedModelElements()
		{
			Set<NamedElementType> result = new HashSet<NamedElementType>();
			
			for(Reference ref: getReferences())
			{
				// A model element referenced several times appears only once in the result.
				result.add(ref.getReferencedModelElement());
			}
			return result;
		}
	
		public EObject getOwningModelElement()
		{
			return this.owningModelElement;
		}

		/**
		 * Returns an unmodifiable view of the expression's references.
		 */
		public List<Reference> getReferences()
		{
			return Collections.unmodifiableList(this.references);
		}

		public List<TopLevelCondition> getTopLevelConditions()
		{
			return Collections.unmodifiableList(this.topLevelConditions);
		}

		@Override
		public String toString()
		{
			return this.expression;
		}
		
		/**
		 * Class that models a reference to a model element, such as a metric, counter or KPI,
		 * or some element of an event part.
		 */
		public class Reference extends SubExpression
		{
			//the steps in the path
			private List<String> steps = new ArrayList<String>();
			//the numeric predicates for those steps, null if the corresponding step has no
			//numeric predicate
			private List<Integer> numericPredicates = new ArrayList<Integer>();
			//position of the discriminator step in steps, null if there is none
			private Integer eventPathDiscriminatorStepIndex = null;
			private NamedElementType referencedModelElement = null;
			//the kind of node in the XML tree referenced by this reference
			private KindOfNode kindOfNode = null;
			
			private void addStep(String step)
			{
				this.steps.add(step);
			}
			
			private void addNumericPredicate(Integer numericPredicate)
			{
				this.numericPredicates.add(numericPredicate);
			}
			
			private void setEventPathDiscriminatorStepIndex(Integer eventPathDiscriminatorStepIndex)
			{
				this.eventPathDiscriminatorStepIndex = eventPathDiscriminatorStepIndex;
			}
			
			private void setReferencedModelElement(NamedElementType referencedModelElement)
			{
				this.referencedModelElement = referencedModelElement;
			}

			private void setKindOfNode(KindOfNode kindOfNode)
			{
				this.kindOfNode = kindOfNode;
			}

			private List<String> getSteps()
			{
				return Collections.unmodifiableList(this.steps);
			}
			
			private List<Integer> getNumericPredicates()
			{
				return Collections.unmodifiableList(this.numericPredicates);
			}
			
			/**
			 * Gets the index (0-based) of the path step containing the discriminator for the rightmost
			 * event path part. The steps after it form the extended part of the path.
			 */
			private Integer getEventPathDiscriminatorStepIndex()
			{
				return this.eventPathDiscriminatorStepIndex;
			}
			
			/**
			 * Gets the path step containing the discriminator for the rightmost
			 * event path part, or null if there is none.
			 */
			String getEventPathDiscriminatorStep()
			{
				// Returns null when no discriminator index has been set.
				return (this.eventPathDiscriminatorStepIndex != null) ? 
						this.steps.get(this.eventPathDiscriminatorStepIndex) : null;
			}
			
			private NamedElementType getReferencedModelElement()
			{
				return this.referencedModelElement;
			}

			private boolean isEventFieldReference()
			{
				if((getReferencedModelElement() instanceof InboundEventType) || (getReferencedModelElement() instanceof OutboundEventType))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			
			/**
			 * Determines the nesting depth of the reference.
			 * @return the number of enclosing monitoring or KPI contexts of the referenced model element
			 */
			int getDepth()
			{
				int depth = 0;
				NamedElementType parent = getReferencedModelElement();
				// Counting stops at the first container that is neither a monitoring context nor a
				// KPI context.
				while((parent.eContainer() instanceof MonitoringContextType) || (parent.eContainer() instanceof KPIContextType))
				{
					parent =  (NamedElementType) parent.eContainer();
					depth++;
				}
				return depth;
			}
			
			private KindOfNode getKindOfNode()
			{
				return this.kindOfNode;
			}
			
			@Override
			QName getType()
			{
				// The type is computed lazily and cached in this.type. If the element matches none
				// of the branches, null is returned and the lookup is repeated on the next call.
				if(this.type != null)
				{
					return this.type;
				}
				else
				{
					if(this.referencedModelElement instanceof StopwatchType)
					{
						final String localName = ((org.eclipse.emf.ecore.xml.type.internal.QName)((StopwatchType)this.referencedModelElement).getType()).getLocalPart();
						// Only the local part of the model's type is kept, and it is always placed
						// in the XML Schema namespace.
						this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
					}
					else if(this.referencedModelElement instanceof CounterType)
					{
						final String localName = ((org.eclipse.emf.ecore.xml.type.internal.QName)((CounterType)this.referencedModelElement).getType()).getLocalPart();
						this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
					}
					else if(this.referencedModelElement instanceof MetricType)
					{
						final String localName = ((org.eclipse.emf.ecore.xml.type.internal.QName)((MetricType)this.referencedModelElement).getType()).getLocalPart();
						this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
					}
					else if(this.referencedModelElement instanceof KPIType)
					{
						final String localName = ((org.eclipse.emf.ecore.xml.type.internal.QName)((KPIType)this.referencedModelElement).getType()).getLocalPart();
						this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
					}
					else if(this.referencedModelElement instanceof TargetValueType)
					{
						final String localName = ((org.eclipse.emf.ecore.xml.type.internal.QName)((KPIType)((TargetValueType)this.referencedModelElement).eContainer()).getType()).getLocalPart();
						this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
					}
					else if(this.referencedModelElement instanceof StartValueNamedElementType)
					{
						final String localName = ((org.eclipse.emf.ecore.xml.type.internal.QName)((KPIType)((RangeType)((StartValueNamedElementType)this.referencedModelElement).eContainer()).eContainer()).getType()).getLocalPart();
						this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
					}
					else if(this.referencedModelElement instanceof EndValueNamedElementType)
					{
						final String localName = ((org.eclipse.emf.ecore.xml.type.internal.QName)((KPIType)((RangeType)((EndValueNamedElementType)this.referencedModelElement).eContainer()).eContainer()).getType()).getLocalPart();
						this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
					}
					
					return this.type;
				}
			}
			
			private XPathAndNamespaceContext getAsXPath() throws MmPrecompilerException
			{
				// The caller does not need the flattened steps, so a throwaway list collects them.
				return getAsXPath(new ArrayList<javax.xml.namespace.QName>());
			}

			/**
			 * Converts this reference to an event field into an XPath path together with
			 * the namespace context it needs.
			 * This method should only be invoked for references to event fields, not for references to 
			 * model elements with simple values
			 * @param flattenedNamespaceContextInFurtherProcessableFormat list receiving the qualified
			 *     names of the steps of the generated path
			 * @return the XPath path and its namespace context
			 * @throws MmPrecompilerException
			 */
			private XPathAndNamespaceContext getAsXPath(List<javax.xml.namespace.QName> flattenedNamespaceContextInFurtherProcessableFormat) throws MmPrecompilerException
			{
				// Only inbound and outbound event references have an XPath form. References to
				// metrics, counters and other simple values are rejected.
				if(!(getReferencedModelElement() instanceof InboundEventType) && !(getReferencedModelElement() instanceof OutboundEventType))
				{
					throw new MmPrecompilerException
					("Trying to convert the reference '"+encoding()
					+"' found in expression '"+Expression.this.expression
					+"' at positions "+getStartPosition()+"-"+getEndPosition()
					+" into true XPath is illegal, because it does not reference an inbound or outbound event definition,"
					+" but a model element of type "+getReferencedModelElement().getClass());
				}
				
				//on which prefix shall we refer to the root element in the generated XPath path?
				//Try to recycle the prefix associated with the CBE namespace first
				String rootElementPrefix = null;
				//for making sure that we don't have too much namespace declarations floating round
				Map<String, String> namespaceDeclarationsWithoutUnnecessaryOnes = new HashMap<String, String>();
				
				//Retrieve all namespaces declared for the owning model element
				Map<String, URI> allNamespaceDeclarationsForOb = getNamespaceDeclarations(getOwningModelElement());
				
				// An existing prefix bound to the CBE namespace is reused, so the generated path
				// does not declare that namespace twice. If several prefixes are bound to it, the
				// first one in map iteration order wins.
				for(String prefix: allNamespaceDeclarationsForOb.keySet())
				{
					if(Constants.getCbeNamespaceURI().equals(allNamespaceDeclarationsForOb.get(prefix)))
					{
						rootElementPrefix = prefix;
						break;
					}
				}
				
				//if there's none, check whether the default prefix is already in use
				//if so, find a free prefix by appending a number to the default prefix
				if(rootElementPrefix == null)
				{
					if(allNamespaceDeclarationsForOb.keySet().contains(Constants.getCbeDefaultPrefix()))
					{
						// Example: if the default prefix p and p1 are both already declared, p2 is
						// chosen. The loop ends because the map holds only finitely many prefixes.
						int suffix = 1;
						while(rootElementPrefix == null)
						{
							if(!allNamespaceDeclarationsForOb.keySet().contains(Constants.getCbeDefaultPrefix()+suffix))
							{
								rootElementPrefix = Constants.getCbeDefaultPrefix() + suffix;
							}
							suffix++;
						}
					}
					else
					{
						rootElementPrefix = Constants.getCbeDefaultPrefix();
					}
				}
				
				//declare the CBE namespace for the root element prefix
				namespaceDeclarationsWithoutUnnecessaryOnes.put(rootElementPrefix, Constants.getCbeNamespaceURI().toString());

				//use CBE namespace by default
				final String deploymentVersionCbeNamespace = Constants.getCbeNamespaceURI().toString();
				StringBuilder sb = new StringBuilder();
				//just add the ':' if the prefix isn't empty
				final String rootElementPrefixColon = rootElementPrefix + ((rootElementPrefix.length() > 0) ? ':' : "");
				String rootElementName = rootElementPrefixColon + Constants.getCbeRootElementNameLocalPart();
				// Every event path needs at least two steps, whichever branch below handles it.
				if(getSteps().size() < 2)
				{
					throw new MmPrecompilerException("Event path '"
						+encoding()+"' found in expression '"
						+Expression.this.expression
						+"' at positions "+getStartPosition()+"-"+getEndPosition()
						+" has fewer than 2 steps.");
				}
				
				// Unboxing requires a discriminator index to have been set; a null index throws
				// NullPointerException here.
				final int discriminatorStep = getEventPathDiscriminatorStepIndex();
				final String discriminatorStepString = getEventPathDiscriminatorStep();
				
				if(Constants.getCbePredefinedDataIndicator().equals(discriminatorStepString))
				{
					// A predefined data reference has exactly one step after the discriminator,
					// which is the attribute name. Example: with the discriminator at index 1,
					// exactly 3 steps are required.
					if(getSteps().size() != discriminatorStep + 2)
					{
						throw new MmPrecompilerException("Parsing event path '"
							+encoding()+"' found in expression '"
							+Expression.this.expression
							+"' at positions "+getStartPosition()+"-"+getEndPosition()
							+" resulted in "+getSteps().size()+" steps, while "+(discriminatorStep+2)+" steps are expected"
							+" for a reference to a predefined data element.");
					}
					
					//CBE root element
					sb.append(rootElementName);
					//predefined data
					sb.append("/@");
					//Attribute must not be prefixed with root element prefix, therefore doing it on our own
					//discriminatorStep+1 is the last element, as
					//a predefined data element has not got subelements.
					sb.append(getSteps().get(discriminatorStep+1));
					// Entries are added to the flattened list in the same order as the steps of
					// the generated path, one per step. Later processing relies on that order.
					flattenedNamespaceContextInFurtherProcessableFormat.add(new javax.xml.namespace.QName(deploymentVersionCbeNamespace, Constants.getCbeRootElementNameLocalPart(), rootElementPrefix));
					//the attribute has no namespace
					flattenedNamespaceContextInFurtherProcessableFormat.add(new javax.xml.namespace.QName("", getSteps().get(discriminatorStep+1), ""));
				}
				else if(Constants.getCbeContextDataIndicator().equals(discriminatorStepString))
				{
					// A context data reference likewise has exactly one step after the
					// discriminator, which is the name of the context data element.
					if(getSteps().size() != discriminatorStep + 2)
					{
						throw new MmPrecompilerException("Parsing event path '"
								+encoding()+"' found in expression '"
								+Expression.this.expression
								+"' at positions "+getStartPosition()+"-"+getEndPosition()
								+" resulted in "+getSteps().size()+" steps, while "+(discriminatorStep+2)+" steps are expected"
								+" for a reference to a context data element.");
					}
					
					sb.append(rootElementName);
					sb.append("/");
					//contextDataElements (use root element's prefix)
					sb.append(rootElementPrefixColon + Constants.getCbeContextDataElementsTagName());
					sb.append("[@name='");
					// Single quotes in the name are doubled so the name stays inside the
					// apostrophe-delimited literal. Example: O'Neil becomes O''Neil.
					sb.append(getSteps().get(discriminatorStep+1).replaceAll("\\'","''"));
					sb.append("']/");
					//contextValues
					sb.append(rootElementPrefixColon + Constants.getCbeContextValueTagName());					
					sb.append("/text()");
					flattenedNamespaceContextInFurtherProcessableFormat.add(new javax.xml.namespace.QName(deploymentVersionCbeNamespace, Constants.getCbeRootElementNameLocalPart(), rootElementPrefix));
					flattenedNamespaceContextInFurtherProcessableFormat.add(new javax.xml.namespace.QName(deploymentVersionCbeNamespace, Constants.getCbeContextDataElementsTagName(), rootElementPrefix));
					flattenedNamespaceContextInFurtherProcessableFormat.add(new javax.xml.namespace.QName(deploymentVersionCbeNamespace, Constants.getCbeContextValueTagName(), rootElementPrefix));
				}
				else if(Constants.getCbeExtendedDataIndicator().equals(discriminatorStepString))
				{
					// An extended data reference needs at least the element name after the
					// discriminator; any further steps become nested children.
					if(getSteps().size() < discriminatorStep + 2)
					{
						throw new MmPrecompilerException("Parsing event path '"
								+encoding()+"' found in expression '"
								+Expression.this.expression
								+"' at positions "+getStartPosition()+"-"+getEndPosition()
								+" resulted in "+getSteps().size()+" steps, while at least "+(discriminatorStep+2)+" steps are expected"
								+" for a reference to an extended data element.");
					}
					
					sb.append(rootElementName);
					sb.append("/");
					//again, use root element's prefix
					sb.append(rootElementPrefixColon + Constants.getCbeExtendedDataElementsTagName());
					sb.append("[@name='");
					//the following step contains the name of the extended data element
					sb.append(getSteps().get(discriminatorStep+1).replaceAll("\\'","''"));
					sb.append("']");
					flattenedNamespaceContextInFurtherProcessableFormat.add(new javax.xml.namespace.QName(deploymentVersionCbeNamespace, Constants.getCbeRootElementNameLocalPart(), rootElementPrefix));
					//if there's a numeric predicate on the step after the discriminator step,
					//apply it
					Integer singleIndex = getNumericPredicates().get(discriminatorStep+1);
					if(singleIndex != null)
					{
						sb.append('[');
						sb.append(singleIndex.toString());
						sb.append(']');
					}
					flattenedNamespaceContextInFurtherProcessableFormat.add(new javax.xml.namespace.QName(deploymentVersionCbeNamespace, Constants.getCbeExtendedDataElementsTagName(), rootElementPrefix));
					//now go through all the subsequent steps
					for(int i = discriminatorStep+2; i < getSteps().size(); i++)
					{
						sb.append("/");
						//reference the extended data element children, use root element's prefix
						sb.append(rootElementPrefixColon + Constants.getCbeExtendedDataElementChildrenTagName());					
						sb.append("[@name='");
						sb.append(getSteps().get(i).replaceAll("\\'","''"));
						sb.append("']");
						singleIndex = getNumericPredicates().get(i);
						//a numeric predicate on any but the last step is applied to the child element;
						//the one on the last step is applied to the values element below
						if((singleIndex != null) && (i < getSteps().size()-1))
						{
							sb.append('[');
							sb.append(singleIndex.toString());
							sb.append(']');
						}
						flattenedNamespaceContextInFurtherProcessableFormat.add(new javax.xml.namespace.QName(deploymentVersionCbeNamespace, Constants.getCbeExtendedDataElementChildrenTagName(), rootElementPrefix));
					}
					
					sb.append("/");
					sb.append(rootElementPrefixColon + Constants.getCbeExtendedDataElementValuesTagName());
					//apply the numeric predicate of the last step, if any, to the values element
					if(singleIndex != null)
					{
						sb.append('[');
						sb.append(singleIndex.toString());
						sb.append(']');
					}					
					sb.append("/text()");					
					flattenedNamespaceContextInFurtherProcessableFormat.add(new javax.xml.namespace.QName(deploymentVersionCbeNamespace, Constants.getCbeExtendedDataElementValuesTagName(), rootElementPrefix));
				}
				else //a reference to an event part, possibly followed by an extended part
				{
					final String rawStep = getEventPathDiscriminatorStep();
					// The event part id is the text after the first colon of the step; a step
					// without a colon is used whole.
					final String idEventPart = rawStep.substring(rawStep.indexOf(':') + 1);
					final NamedElementType eventDefinition = getReferencedModelElement();
					final String encoding = encoding();
					ExtendedXPathAndNamespaceContext pathDefinitionItself = null;
					if(eventDefinition instanceof InboundEventType)
					{
						pathDefinitionItself = MmPrecompiler.this.getEventPartDefinitionForId((InboundEventType)eventDefinition, idEventPart);
					}
					else if(eventDefinition instanceof OutboundEventType)
					{
						pathDefinitionItself = MmPrecompiler.this.getEventPartDefinitionForId((OutboundEventType)eventDefinition, idEventPart);
					}
					else
					{
						throw new MmPrecompilerException("Parsing event path '"
							+encoding+"' found in expression '"
							+Expression.this.expression
							+"' at positions "+getStartPosition()+"-"+getEndPosition()
							+" resulted in an inbound or outbound event definition"
							+" of unexpected type "+eventDefinition.getClass());
					}
					
					// pathDefinitionItself may be null only for the dummy step. In that case the
					// generated path consists of the extended part alone.
					if((pathDefinitionItself == null) && (!Constants.getEventPartPathDummyStep().equals(rawStep)))
					{
						throw new MmPrecompilerException("No path definition found for event part with id '"
							+idEventPart+"' of "+((eventDefinition instanceof InboundEventType) ? "inbound" : "outbound")+" event definition "
							+printModelElement(eventDefinition));
					}
					
					final StringBuilder pathString = new StringBuilder();
						
					if(!Constants.getEventPartPathDummyStep().equals(rawStep))
					{	
						pathString.append(pathDefinitionItself.getXPath());
						namespaceDeclarationsWithoutUnnecessaryOnes.putAll(pathDefinitionItself.getNamespaceDeclarations());
						flattenedNamespaceContextInFurtherProcessableFormat.addAll(pathDefinitionItself.getListOfSteps());
					}
					
					//there is an extended part unless the encoding ends with "/" followed by the discriminator step
					if(encoding.indexOf("/" + rawStep) != (encoding.length() - (rawStep.length() + 1)))
					{
						//find the slash before the successor of the discriminator step,
						//because the processing has to start there
						int pos = 0;
						// Find the slash that ends the discriminator step: the
						// (discriminatorStep+1)-th slash, searching from index 1 so that a leading
						// slash is not counted. Example: for "ev/p:x/a/b" with discriminatorStep
						// 1, pos becomes 2 and then 6, and "/a/b" is appended. If the final slash
						// is missing, pos becomes the encoding length and nothing is appended.
						for(int k = 0; k <= discriminatorStep; k++)
						{
							pos = encoding.indexOf('/', pos+1);
							if(pos == -1)
							{
								if(k != discriminatorStep)
								{
									throw new MmPrecompilerException("Parsing event path '"
											+encoding+"' found in expression '"
											+Expression.this.expression
											+"' at positions "+getStartPosition()+"-"+getEndPosition()
											+" did not find at least "+(k+1)+" slashes, while step number "+(discriminatorStep+1)+" was identified as the discriminator step.");
								}
								else
								{
									pos = encoding.length();
								}
							}
						}
						
						//now process the extended part
						pathString.append(encoding.substring(pos));
						
						// Every prefix used in the expression must be declared for the owning
						// model element, otherwise compilation fails.
						for(String usedPrefix: getAllNamespacePrefixesUsed())
						{
							URI resolvedUri = allNamespaceDeclarationsForOb.get(usedPrefix);
							if(resolvedUri == null)
							{
								throw new MmPrecompilerException("No namespace declared for prefix '"
									+usedPrefix+"' in the context of "+getOwningModelElement());
							}
							else
							{
								namespaceDeclarationsWithoutUnnecessaryOnes.put(usedPrefix, resolvedUri.toString());
							}
						}
						
						// The steps after the discriminator form the extended part. Bracketed
						// predicates are removed before each step is turned into a QName.
						List<String> extendedPart = getSteps().subList(discriminatorStep+1, getSteps().size());
						for(String rawSubStepInNewSyntax: extendedPart)
						{
							final int l = rawSubStepInNewSyntax.indexOf('[');
							final String subStepInNewSyntax = (l != -1) ? rawSubStepInNewSyntax.substring(0, l) : rawSubStepInNewSyntax;
							
							//convert to QName for every part
							final int colon = subStepInNewSyntax.indexOf(':');
							final int atsPosition = subStepInNewSyntax.indexOf('@');
							
							// For an attribute step the prefix lies between '@' and the colon.
							// Example: "@ns:a" gives prefix "ns" and "ns:el" gives "ns". An
							// unprefixed step looks up the empty prefix, which must also be
							// declared.
							final String prefix = (colon != -1) ? subStepInNewSyntax.substring(atsPosition + 1, colon) : "";
							final String localName = subStepInNewSyntax.substring(colon+1);
							URI namespaceUri = allNamespaceDeclarationsForOb.get(prefix);
							if(namespaceUri == null)
							{
								throw new MmPrecompilerException("No namespace declared for prefix '"
									+prefix+"' in the context of "+getOwningModelElement());
							}
														
							final javax.xml.namespace.QName qname = new javax.xml.namespace.QName(namespaceUri.toString(), localName, prefix);
							flattenedNamespaceContextInFurtherProcessableFormat.add(qname);
						}
					}
					// The event part branch returns here. sb is used only by the predefined,
					// context and extended data branches.
					return new XPathAndNamespaceContext(pathString.toString(), new NamespaceContextImpl(namespaceDeclarationsWithoutUnnecessaryOnes));
				}
				
				return new XPathAndNamespaceContext(sb.toString(), new NamespaceContextImpl(namespaceDeclarationsWithoutUnnecessaryOnes));
			}

            private List<javax.xml.namespace.QName> getXPathSteps()
                throws MmPrecompilerException
            {
                List<javax.xml.namespace.QName> steps = new ArrayList<>();
                Map<String, URI> namespaceDeclarations = MmPrecompiler.this.getNamespaceDeclarations(Expression.this.getOwningModelElement());
                String targetNamespace = MmPrecompiler.this.getMonitorModelTargetNamespaceURI().toString();

                // find the prefix bound to the monitor model target namespace
                String prefix = null;
                // When several prefixes are bound to the target namespace, the map's iteration
                // order decides which one is used.
                for (String candidatePrefix : namespaceDeclarations.keySet())
                {
                    if (targetNamespace.equals(namespaceDeclarations.get(candidatePrefix).toString()))
                    {
                        prefix = candidatePrefix;
                        break;
                    }
                }
                if (prefix == null)
                {
                    throw new MmPrecompilerRuntimeException(new StringBuilder("No prefix declared for monitor model target namespace '")
                            .append(targetNamespace).append("' in the scope of model element ")
                            .append(Expression.this.getOwningModelElement() instanceof DescribableElementType
                            ? (Object) MmPrecompiler.printModelElement((DescribableElementType) Expression.this.getOwningModelElement())
                            : (Object) Expression.this.getOwningModelElement()).toString());
                }
                // Event references build their steps from their own XPath. All other elements are
                // addressed by the chain of enclosing context ids.
                if (!(getReferencedModelElement() instanceof InboundEventType)
                        && !(getReferencedModelElement() instanceof OutboundEventType))
                {
                    // walk up the containment hierarchy through the enclosing monitoring contexts
                    EObject current = getReferencedModelElement();
                    do
                    {
                        String id = ((NamedElementType) current).getId();
                        // Prepending while walking outward leaves the outermost context first. A
                        // metric m in context child, inside context root, gives [root, child, m].
                        // The walk ends at the first container that is not a monitoring context.
                        steps.add(0, new javax.xml.namespace.QName(targetNamespace, id, prefix));
                        current = current.eContainer();
                    }
                    while (current instanceof MonitoringContextType);
                }
                else
                {
                    // getAsXPath fills the list it is given, so the event steps are collected in a
                    // fresh list before being appended.
                    List<javax.xml.namespace.QName> eventSteps = new ArrayList<>();
                    getAsXPath(eventSteps);
                    steps.addAll(eventSteps);
                }
                return steps;
            }

            private Map<String, URI> getNamespaceDeclarationsInEffect()
            {
                // Read-only view, so callers cannot change the declarations seen by this
                // expression.
                return Collections.unmodifiableMap(MmPrecompiler.this.getNamespaceDeclarations(Expression.this.getOwningModelElement()));
            }

            @Override
            public String toString()
            {
                return new StringBuilder("[ ").append(encoding()).append(" | referencing model element: ")
                        .append(MmPrecompiler.printModelElement(getReferencedModelElement()))
                        .append(" | kind of node: ").append(getKindOfNode()).append(" | type: ").append(getType())
                        .append(" ]").toString();
            }			
		}

        /**
         * A boolean-valued span whose references are those of the defining expression lying inside
         * it.
         */
        public class TopLevelCondition
            extends SubExpression
        {
            private Expression definingExpression;
            private List<Reference> references = null;
            private Integer depth = null;

            TopLevelCondition(Expression definingExpression, Integer startPosition, Integer endPosition)
            {
                super();
                this.definingExpression = definingExpression;
                setStartPosition(startPosition);
                setEndPosition(endPosition);
                // A top-level condition is always typed xs:boolean, and that type is also its
                // known base type.
                setType(new QName(Constants.getXmlSchemaNamespaceURI(), "boolean"));
                setKnownBaseType(getType());
            }

            // the references of the defining expression that lie within this condition
            List<Reference> getReferences()
            {
                // Computed once and cached. References added to the defining expression after the
                // first call are not picked up.
                if (references == null)
                {
                    references = new ArrayList<>();
                    for (Reference reference : definingExpression.getReferences())
                    {
                        // Both bounds are inclusive. A reference that only partly overlaps the
                        // condition is left out.
                        if (reference.getStartPosition().intValue() >= getStartPosition().intValue()
                                && reference.getEndPosition().intValue() <= getEndPosition().intValue())
                        {
                            references.add(reference);
                        }
                    }
                }
                // Callers get a read-only view of the cached list.
                return Collections.unmodifiableList(references);
            }

            int getDepth()
            {
                if (depth == null)
                {
                    // Event field references do not count toward the depth. A condition with no
                    // other references has depth 0.
                    int maxDepth = 0;
                    for (Reference reference : getReferences())
                    {
                        if (!reference.isEventFieldReference())
                        {
                            maxDepth = Math.max(maxDepth, reference.getDepth());
                        }
                    }
                    depth = maxDepth;
                }
                return depth;
            }
        }

  }

    /**
     * Read-only view onto a single reference's path. Every call delegates to the wrapped
     * reference.
     */
    public static class MmPathDescriptor
    {
        private final Expression.Reference reference;

        private MmPathDescriptor(Expression.Reference reference)
        {
            // Rejects null here so that every later delegation has a reference to call.
            if (reference == null)
            {
                throw new IllegalArgumentException(new StringBuilder("Constructor argument for ")
                        .append(MmPathDescriptor.class.getName()).append(" must not be null.").toString());
            }
            this.reference = reference;
        }

        public String getDiscriminator()
        {
            return reference.getEventPathDiscriminatorStep();
        }

        public List<String> getStepsFollowingDiscriminator()
        {
            // Returns null when either the steps or the discriminator index is unknown. Returns an
            // empty list when the discriminator is the last step. With 4 steps and index 1, the
            // result is steps 2 and 3.
            if (reference.getSteps() != null && reference.getEventPathDiscriminatorStepIndex() != null)
            {
                int size = reference.getSteps().size();
                return reference.getEventPathDiscriminatorStepIndex().intValue() < size - 1
                        ? Collections.unmodifiableList(reference.getSteps()
                        .subList(reference.getEventPathDiscriminatorStepIndex().intValue() + 1, size))
                        : Collections.unmodifiableList(new ArrayList<>());
            }
            return null;
        }

        public List<javax.xml.namespace.QName> getXPathSteps()
            throws MmPrecompilerException
        {
            return Collections.unmodifiableList(reference.getXPathSteps());
        }

        public XPathAndNamespaceContext getAsXPath()
            throws MmPrecompilerException
        {
            return reference.getAsXPath();
        }

        public javax.xml.namespace.QName getType()
        {
            QName type = reference.getType();
            // Uses the first prefix whose binding matches the type's namespace. With no match, the
            // QName is built without a prefix.
            String namespace = type.getNamespaceURI().toString();
            String prefix = null;
            for (Map.Entry<String, URI> entry : reference.getNamespaceDeclarationsInEffect().entrySet())
            {
                if (namespace.equals(entry.getValue().toString()))
                {
                    prefix = entry.getKey();
                    break;
                }
            }
            if (prefix != null)
            {
                return new javax.xml.namespace.QName(type.getNamespaceURI().toString(), type.getLocalPart(), prefix);
            }
            return new javax.xml.namespace.QName(type.getNamespaceURI().toString(), type.getLocalPart());
        }

        public KindOfNode getKindOfReferencedNode()
        {
            return reference.getKindOfNode();
        }

        /**
         * This overloads equals rather than overriding Object.equals. Two descriptors match only
         * when they wrap the very same reference object.
         */
        public boolean equals(MmPathDescriptor descriptor)
        {
            if (reference == descriptor.reference)
            {
                return true;
            }
            return false;
        }
    }

    /**
     * Graph node around a model element. It holds control-flow edges keyed by effect and the set
     * of its data dependencies.
     */
    private static class Wrapper<E extends DescribableElementType>
    {
        private final E modelElement;
        private final Map<Effect<?, E>, List<Wrapper<?>>> controlFlowPredecessors;
        private final Map<Effect<E, ?>, List<Wrapper<?>>> controlFlowSuccessors;
        private final Set<Wrapper<?>> dataDependencies;

        private Wrapper(E modelElement)
        {
            this.modelElement = modelElement;
            this.controlFlowPredecessors = new HashMap<Effect<?, E>, List<Wrapper<?>>>();
            this.controlFlowSuccessors = new HashMap<Effect<E, ?>, List<Wrapper<?>>>();
            this.dataDependencies = new HashSet<Wrapper<?>>();
        }

        private E getWrappedModelElement()
        {
            return modelElement;
        }

        private Map<Effect<?, E>, List<Wrapper<?>>> getControlFlowPredecessors()
        {
            return controlFlowPredecessors;
        }

        private Map<Effect<E, ?>, List<Wrapper<?>>> getControlFlowSuccessors()
        {
            return controlFlowSuccessors;
        }

        private Set<Wrapper<?>> getDataDependencies()
        {
            return dataDependencies;
        }

        private <S extends DescribableElementType> void addControlFlowPredecessor(Effect<S, E> effect,
                Wrapper<S> wrapper)
        {
            // The effect must already have a list in the map. The constructor leaves the map
            // empty, so an unregistered effect throws a NullPointerException here.
            controlFlowPredecessors.get(effect).add(wrapper);
        }

        private <T extends DescribableElementType> void addControlFlowSuccessor(Effect<E, T> effect, Wrapper<T> wrapper)
        {
            // Same precondition as for predecessors: the effect's list must exist before a
            // successor is added.
            controlFlowSuccessors.get(effect).add(wrapper);
        }

        // only events, triggers and maps may depend on events, stopwatches, counters and metrics
        private void addDataDependency(Wrapper<?> wrapper)
            throws MmPrecompilerRuntimeException
        {
            DescribableElementType dependentElement = getWrappedModelElement();
            DescribableElementType dependencyElement = wrapper.getWrappedModelElement();
            // For example, a trigger depending on a metric passes this check. A metric as the
            // dependent always fails, whatever it depends on.
            if ((!MmPrecompiler.ieType.isInstance(dependentElement)
                    && !MmPrecompiler.oeType.isInstance(dependentElement)
                    && !MmPrecompiler.tgType.isInstance(dependentElement)
                    && !MmPrecompiler.mpType.isInstance(dependentElement))
                    || (!MmPrecompiler.ieType.isInstance(dependencyElement)
                    && !MmPrecompiler.oeType.isInstance(dependencyElement)
                    && !MmPrecompiler.swType.isInstance(dependencyElement)
                    && !MmPrecompiler.ctType.isInstance(dependencyElement)
                    && !MmPrecompiler.mtType.isInstance(dependencyElement)))
            {
                throw new MmPrecompilerRuntimeException(new StringBuilder("Attempt to set an invalid data dependency '")
                        .append(wrapper).append("' of type '").append(dependencyElement.getClass())
                        .append("' for ").append(MmPrecompiler.printModelElement(getWrappedModelElement())).toString());
            }
            // A set, so adding the same dependency twice has no effect.
            dataDependencies.add(wrapper);
        }

        @Override
        public String toString()
        {
            return MmPrecompiler.printModelElement(modelElement);
        }
    }
}
