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
import com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions;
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

public class MmAnalyzer {

    /**
	 * The various kinds of effect that expressions running on an element may
	 * have, either directly or indirectly through operations referenced by the
	 * expression.
	 */
	private enum ControlFlowEffect {
		EMIT,
		START,
		STOP,
		RESET,
		INCREMENT,
		DECREMENT,
		SET_TO_ZERO,
		UPDATE,
		EVALUATE,
		EXECUTE;

		public static final String COPYRIGHT = "Copyright Example Vendor 2010, 2012."; //$NON-NLS-1$
	}

	/**
	 * An extended expression holder object that additionally has information
	 * about the kind of node from which the expression was taken, and any type
	 * to which the expression has been statically determined to evaluate. Used
	 * as an opaque type.
	 */
	private static class ExtendedXPathAndNamespaceContext extends XPathAndNamespaceContext {

		public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2012."; //$NON-NLS-1$

		private KindOfNode kindOfNode = null;
		private XSDTypeDefinition typeDefinition = null;

		/**
		 * The third superclass argument is always null here. The kind of node and the type stay
		 * null until their setters are called.
		 */
		ExtendedXPathAndNamespaceContext(String text, NamespaceContext nsContext, List<javax.xml.namespace.QName> insertionLocs) {
			super(text, nsContext, null, insertionLocs);
		}

		void setKindOfNode(KindOfNode kindOfNode) {
			this.kindOfNode = kindOfNode;
		}

		void setType(XSDTypeDefinition typeDef) {
			this.typeDefinition = typeDef;
		}

		KindOfNode getKindOfNode() {
			return kindOfNode;
		}

		XSDTypeDefinition getTypeDefinition() {
			return typeDefinition;
		}
	}

	public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2012."; //$NON-NLS-1$

	/**
	 * These Class constants select which kind of definition each wrap pass collects.
	 */
	private static final Class ieType = InboundEventType.class;
	private static final Class oeType = OutboundEventType.class;
	private static final Class swType = StopwatchType.class;
	private static final Class ctType = CounterType.class;
	private static final Class mtType = MetricType.class;
	private static final Class tgType = TriggerType.class;
	private static final Class mpType = MapType.class;

	private static final Set<QName> specialFunctionQNames = new HashSet<>();

	private static final Set<QName> numericTypeQNames;

	private static Map<Class, String> modelElementTypeAbbreviations;

	private static HashMap<String, Integer> indicesOfNodeNames;

	/**
	 * The actual monitor model being analyzed.
	 */
	private final MonitorType monitorModel;

	private final MmResourceImpl monitorModelResource;

	private final URI monitorModelTargetNamespaceURI;

	/**
	 * A mapping of monitor model elements and other containers of namespace
	 * declarations (e.g. {@link XPathAndNamespaceContext}s) to a map of prefix-URI
	 * namespace binding.
	 */
	private final Map<EObject, Map<String, URI>> modelElementToNamespaceDeclarationsCache = new HashMap<EObject, Map<String, URI>>();

	/**
	 * Each map that runs on a particular element.
	 */
	private final Map<NamedElementType, List<MapType>> mapsToRun = new HashMap<NamedElementType, List<MapType>>();

	/**
	 * Each trigger that is evaluated on a given element.
	 */
	private final Map<NamedElementType, List<TriggerType>> triggersToEvaluate = new HashMap<NamedElementType, List<TriggerType>>();

	private final Map<InboundEventType, Map<String, ExtendedXPathAndNamespaceContext>> inboundEventParts = new HashMap<InboundEventType, Map<String, ExtendedXPathAndNamespaceContext>>();

	private final Map<OutboundEventType, Map<String, ExtendedXPathAndNamespaceContext>> outboundEventParts = new HashMap<OutboundEventType, Map<String, ExtendedXPathAndNamespaceContext>>();

	/**
	 * This holds the expressions owned by each element, kept as an array per owner.
	 */
	private final Map<EObject, Expression[]> expressionsByOwningElement = new HashMap<EObject, Expression[]>();

	/**
	 * A reverse mapping: the set of expressions referencing each element.
	 */
	private final Map<NamedElementType, Set<Expression>> expressionsByReferencedElement = new HashMap<NamedElementType, Set<Expression>>();

	/**
	 * There is one list of wrappers per kind of definition, filled during the wrap passes.
	 */
	private final List<Wrapper<InboundEventType>> wrappedIeDefs = new ArrayList<Wrapper<InboundEventType>>();
	private final List<Wrapper<OutboundEventType>> wrappedOeDefs = new ArrayList<Wrapper<OutboundEventType>>();
	private final List<Wrapper<StopwatchType>> wrappedSwDefs = new ArrayList<Wrapper<StopwatchType>>();
	private final List<Wrapper<CounterType>> wrappedCtDefs = new ArrayList<Wrapper<CounterType>>();
	private final List<Wrapper<MetricType>> wrappedMtDefs = new ArrayList<Wrapper<MetricType>>();
	private final List<Wrapper<TriggerType>> wrappedTgDefs = new ArrayList<Wrapper<TriggerType>>();
	private final List<Wrapper<MapType>> wrappedMpDefs = new ArrayList<Wrapper<MapType>>();

	/**
	 * The wrapper of each wrapped {@link DescribableElementType}.
	 */
	private final HashMap<DescribableElementType, Wrapper<? extends DescribableElementType>> elementToWrapperMap = new HashMap<DescribableElementType, Wrapper<? extends DescribableElementType>>();

	private final List<MonitoringContextType> mcDefs = new ArrayList<MonitoringContextType>();

	private static final XSDSimpleTypeDefinition xsAnyType;

	private static final XSDSimpleTypeDefinition xsAnySimpleType;

	private static final Effect<InboundEventType, StopwatchType> IE_START_SW;
	private static final Effect<InboundEventType, StopwatchType> IE_STOP_SW;
	private static final Effect<InboundEventType, StopwatchType> IE_RESET_SW;
	private static final Effect<InboundEventType, CounterType> IE_INCREMENT_CT;
	private static final Effect<InboundEventType, CounterType> IE_DECREMENT_CT;
	private static final Effect<InboundEventType, CounterType> IE_SET_TO_ZERO_CT;
	private static final Effect<InboundEventType, TriggerType> IE_EVALUATE_TG;
	private static final Effect<InboundEventType, MapType> IE_EXECUTE_MP;

	private static final Effect<CounterType, TriggerType> CT_EVALUATE_TG;
	private static final Effect<CounterType, MapType> CT_EXECUTE_MP;

	private static final Effect<MetricType, TriggerType> MT_EVALUATE_TG;
	private static final Effect<MetricType, MapType> MT_EXECUTE_MP;

	private static final Effect<TriggerType, StopwatchType> TG_START_SW;
	private static final Effect<TriggerType, StopwatchType> TG_STOP_SW;
	private static final Effect<TriggerType, StopwatchType> TG_RESET_SW;
	private static final Effect<TriggerType, CounterType> TG_INCREMENT_CT;
	private static final Effect<TriggerType, CounterType> TG_DECREMENT_CT;
	private static final Effect<TriggerType, CounterType> TG_SET_TO_ZERO_CT;
	private static final Effect<TriggerType, TriggerType> TG_EVALUATE_TG;
	private static final Effect<TriggerType, MapType> TG_EXECUTE_MP;

	private static final Effect<MapType, OutboundEventType> MP_EMIT_OE;
	private static final Effect<MapType, MetricType> MP_UPDATE_MT;

	private static final XSDSimpleTypeDefinition xsString;

	private static final XSDSimpleTypeDefinition xsQName;

	private final List<KPIContextType> kcDefs = new ArrayList<KPIContextType>();

	/**
	 * This matches a single quote with no single quote directly before or after it, at the start
	 * or end of text too. A doubled quote does not match: "it's" matches "t's", while "it''s" has
	 * no match. Each match consumes its neighbouring characters, so two successive matches cannot
	 * share one.
	 */
	public static final Pattern isolatedSingleQuote = Pattern.compile("([^\\']|\\A)\\'([^\\']|\\z)"); //$NON-NLS-1$

	/**
	 * This is the same rule as isolatedSingleQuote, applied to double quotes.
	 */
	public static final Pattern isolatedDoubleQuote = Pattern.compile("([^\\\"]|\\A)\\\"([^\\\"]|\\z)"); //$NON-NLS-1$

	static {
		// Functions that need special treatment during analysis.
		specialFunctionQNames.add(new QName(Constants.getXPathFunctionsNamespaceURI(), "count")); //$NON-NLS-1$
		specialFunctionQNames.add(new QName(Constants.getXPathFunctionsNamespaceURI(), "avg")); //$NON-NLS-1$
		specialFunctionQNames.add(new QName(Constants.getXPathFunctionsNamespaceURI(), "max")); //$NON-NLS-1$
		specialFunctionQNames.add(new QName(Constants.getXPathFunctionsNamespaceURI(), "min")); //$NON-NLS-1$
		specialFunctionQNames.add(new QName(Constants.getXPathFunctionsNamespaceURI(), "sum")); //$NON-NLS-1$
		// serialize is looked up in the built-in functions namespace, not the XPath functions
		// namespace used by the aggregate functions above.
		specialFunctionQNames.add(new QName(BuiltInFunctions.getBuiltInFunctionsNamespaceURI(), "serialize")); //$NON-NLS-1$

		// Numeric XML Schema and CBE types.
		numericTypeQNames = new HashSet<>();
		// Membership compares both namespace and local name. xs:int and the CBE int are separate
		// entries, and the CBE namespace lists only byte, short, int, long, float and double.
		numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "float")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "double")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "decimal")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "integer")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "long")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "int")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "short")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "byte")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "nonPositiveInteger")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "negativeInteger")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "nonNegativeInteger")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "positiveInteger")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "unsignedLong")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "unsignedInt")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "unsignedShort")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getXmlSchemaNamespaceURI(), "unsignedByte")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getCbeNamespaceURI(), "byte")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getCbeNamespaceURI(), "short")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getCbeNamespaceURI(), "int")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getCbeNamespaceURI(), "long")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getCbeNamespaceURI(), "float")); //$NON-NLS-1$
		numericTypeQNames.add(new QName(Constants.getCbeNamespaceURI(), "double")); //$NON-NLS-1$

		// Short labels for each kind of model element.
		modelElementTypeAbbreviations = new HashMap<>();
		// The keys are the model interface classes themselves. A HashMap lookup matches by Class
		// equality, not by subtype, so it must use these exact Class objects.
		modelElementTypeAbbreviations.put(MonitoringContextType.class, "MC"); //$NON-NLS-1$
		modelElementTypeAbbreviations.put(InboundEventType.class, "IE"); //$NON-NLS-1$
		modelElementTypeAbbreviations.put(OutboundEventType.class, "OE"); //$NON-NLS-1$
		modelElementTypeAbbreviations.put(StopwatchType.class, "SW"); //$NON-NLS-1$
		modelElementTypeAbbreviations.put(CounterType.class, "CT"); //$NON-NLS-1$
		modelElementTypeAbbreviations.put(MetricType.class, "MT"); //$NON-NLS-1$
		modelElementTypeAbbreviations.put(TriggerType.class, "TG"); //$NON-NLS-1$
		modelElementTypeAbbreviations.put(MapType.class, "MP"); //$NON-NLS-1$
		modelElementTypeAbbreviations.put(KPIContextType.class, "KC"); //$NON-NLS-1$
		modelElementTypeAbbreviations.put(KPIType.class, "KP"); //$NON-NLS-1$
		modelElementTypeAbbreviations.put(TargetValueType.class, "KT"); //$NON-NLS-1$
		modelElementTypeAbbreviations.put(StartValueNamedElementType.class, "KS"); //$NON-NLS-1$
		modelElementTypeAbbreviations.put(EndValueNamedElementType.class, "KE"); //$NON-NLS-1$

		// Index of each XPath parse tree node name.
		indicesOfNodeNames = new HashMap<>();
		// This maps each parse tree node name to its position in jjtNodeName; a name stored at
		// index 3 maps to 3. If a name occurs twice, the later index overwrites the earlier one.
		for (int i = 0; i < XPathTreeConstants.jjtNodeName.length; i++) {
			indicesOfNodeNames.put(XPathTreeConstants.jjtNodeName[i], i);
		}

		// Each effect records a source kind, a target kind and what the source does to the target.
		// Only the pairs declared here exist; for example, a map only emits outbound events or
		// updates metrics.
		IE_START_SW = new Effect<>(InboundEventType.class, StopwatchType.class, ControlFlowEffect.START);
		IE_STOP_SW = new Effect<>(InboundEventType.class, StopwatchType.class, ControlFlowEffect.STOP);
		IE_RESET_SW = new Effect<>(InboundEventType.class, StopwatchType.class, ControlFlowEffect.RESET);
		IE_INCREMENT_CT = new Effect<>(InboundEventType.class, CounterType.class, ControlFlowEffect.INCREMENT);
		IE_DECREMENT_CT = new Effect<>(InboundEventType.class, CounterType.class, ControlFlowEffect.DECREMENT);
		IE_SET_TO_ZERO_CT = new Effect<>(InboundEventType.class, CounterType.class, ControlFlowEffect.SET_TO_ZERO);
		IE_EVALUATE_TG = new Effect<>(InboundEventType.class, TriggerType.class, ControlFlowEffect.EVALUATE);
		IE_EXECUTE_MP = new Effect<>(InboundEventType.class, MapType.class, ControlFlowEffect.EXECUTE);
		CT_EVALUATE_TG = new Effect<>(CounterType.class, TriggerType.class, ControlFlowEffect.EVALUATE);
		CT_EXECUTE_MP = new Effect<>(CounterType.class, MapType.class, ControlFlowEffect.EXECUTE);
		MT_EVALUATE_TG = new Effect<>(MetricType.class, TriggerType.class, ControlFlowEffect.EVALUATE);
		MT_EXECUTE_MP = new Effect<>(MetricType.class, MapType.class, ControlFlowEffect.EXECUTE);
		TG_START_SW = new Effect<>(TriggerType.class, StopwatchType.class, ControlFlowEffect.START);
		TG_STOP_SW = new Effect<>(TriggerType.class, StopwatchType.class, ControlFlowEffect.STOP);
		TG_RESET_SW = new Effect<>(TriggerType.class, StopwatchType.class, ControlFlowEffect.RESET);
		TG_INCREMENT_CT = new Effect<>(TriggerType.class, CounterType.class, ControlFlowEffect.INCREMENT);
		TG_DECREMENT_CT = new Effect<>(TriggerType.class, CounterType.class, ControlFlowEffect.DECREMENT);
		TG_SET_TO_ZERO_CT = new Effect<>(TriggerType.class, CounterType.class, ControlFlowEffect.SET_TO_ZERO);
		TG_EVALUATE_TG = new Effect<>(TriggerType.class, TriggerType.class, ControlFlowEffect.EVALUATE);
		TG_EXECUTE_MP = new Effect<>(TriggerType.class, MapType.class, ControlFlowEffect.EXECUTE);
		MP_EMIT_OE = new Effect<>(MapType.class, OutboundEventType.class, ControlFlowEffect.EMIT);
		MP_UPDATE_MT = new Effect<>(MapType.class, MetricType.class, ControlFlowEffect.UPDATE);

		// Built-in XML Schema types.
		XSDSchema schemaForSchema = XSDUtil.getSchemaForSchema("http://www.w3.org/2001/XMLSchema"); //$NON-NLS-1$
		// These lookups use the schema-for-schema's simple type id map, keyed by the type's local
		// name.
		xsAnySimpleType = (XSDSimpleTypeDefinition) schemaForSchema.getSimpleTypeIdMap().get("anySimpleType"); //$NON-NLS-1$
		// In XML Schema, anySimpleType derives from anyType, so this takes anyType as its base
		// rather than looking it up by id.
		xsAnyType = xsAnySimpleType.getBaseTypeDefinition();
		xsQName = (XSDSimpleTypeDefinition) schemaForSchema.getSimpleTypeIdMap().get("QName"); //$NON-NLS-1$
		xsString = (XSDSimpleTypeDefinition) schemaForSchema.getSimpleTypeIdMap().get("string"); //$NON-NLS-1$
	}

	/**
	 * Get the wrapped form of the specified model element stored in this
	 * analyzer.
	 * 
	 * @param <E>     The class of object being gotten; must be a subtype of
	 *                {@link DescribableElementType}.
	 * @param element The element whose wrapper we want to obtain.
	 * @return The wrapped form of the element, if one exists.
	 * @throws MmAnalyzerRuntimeException If no wrapper exists for this element.
	 */
	@SuppressWarnings("unchecked")
	private <E extends DescribableElementType> Wrapper<E> getWrapperForModelElement(E element) {
		// The cast is unchecked, so it holds only while every wrapper in elementToWrapperMap is
		// stored under the element it wraps; a wrapper of another element type put in the map
		// would fail later, at the caller's use of the result.
		Wrapper<?> wrapper = elementToWrapperMap.get(element);
		if (wrapper != null) {
			return (Wrapper<E>) wrapper;
		} else {
			throw new MmAnalyzerRuntimeException(
					"Internal error: no wrapper object found for model element " + printModelElement(element)); //$NON-NLS-1$
		}

	}

	/**
	 * The steps run in a fixed order: argument checks, target-namespace prefix binding, wrapping,
	 * dependencies, then the same for KPI contexts. A failure at any step aborts construction with
	 * MmAnalyzerException.
	 */
	public MmAnalyzer(MonitorType monitorType, MmResourceImpl monitorModelResource) throws MmAnalyzerException {

		// Make sure that the monitor model is non-null.
		if (monitorType == null) {
			// A null model is rejected with a checked exception before any field is used.
			throw new MmAnalyzerException(
					"The monitor model passed to the " + MmAnalyzer.class + " constructor is 'null'."); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			this.monitorModel = monitorType;
		}

		// Make sure that the resource holding the monitor model is non-null
		if (monitorModelResource == null) {
			throw new MmAnalyzerException(
					"The monitor model resource passed to the " + MmAnalyzer.class + " constructor is 'null'."); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			this.monitorModelResource = monitorModelResource;
		}

		// Get the target namespace declared for the model.
		String monitorModelTargetNamespace = getMonitorModel().getTargetNamespace();

		// Find the prefix that it has been declared with; if it was declared.
		String monitorModelTargetNamespacePrefix = null;
		// This must run before the cache entry for the monitor model is updated below, because
		// that entry is read from the cache and written to without a null check.
		for (Map.Entry<String, URI> entry : getNamespaceDeclarations(getMonitorModel()).entrySet()) {
			URI uri = entry.getValue();

			// A null target namespace never equals a URI string, so the prefix stays null for it.
			// If several prefixes are bound to the same URI, the first entry met in iteration
			// wins.
			if (uri.toString().equals(monitorModelTargetNamespace)) {
				monitorModelTargetNamespacePrefix = entry.getKey();
				break;
			}
		}

		// If no target namespace was declared, then we use the URI "" to represent
		// that.
		if (monitorModelTargetNamespace == null) {
			// With no target namespace, the empty prefix is bound to the empty URI. The
			// java.net.URI constructor accepts "", so the URI parse below cannot fail on this
			// branch.
			monitorModelTargetNamespace = ""; //$NON-NLS-1$
			monitorModelTargetNamespacePrefix = ""; //$NON-NLS-1$
		} else {

			// A declared target namespace must have a prefix assigned to it.
			if (monitorModelTargetNamespacePrefix == null) {
				// A declared target namespace without a matching prefix is rejected before any
				// wrapping, so no wrappers exist for a model that fails here.
				throw new MmAnalyzerException("No prefix assigned for monitor model target namespace '" //$NON-NLS-1$
						+ monitorModelTargetNamespace
						+ "'; either remove the targetNamespace attribute, or assign it a prefix and use that in all QNames referencing model elements."); //$NON-NLS-1$
			}
		}

		try {
			this.monitorModelTargetNamespaceURI = new URI(monitorModelTargetNamespace);
		} catch (URISyntaxException e) {
			throw new MmAnalyzerException(
					"Invalid target namespace URI '" + monitorModelTargetNamespace + "' specified for monitor model '" //$NON-NLS-1$ //$NON-NLS-2$
							+ getMonitorModel() + "' ", //$NON-NLS-1$
					e);
		}

		// Record the mapping between the target namespace URI and the
		// prefix that it has been declared with in this monitor model.
		modelElementToNamespaceDeclarationsCache.get(getMonitorModel()).put(monitorModelTargetNamespacePrefix,
				monitorModelTargetNamespaceURI);

		// First pass: For each type of definition in the monitor model, wrap the
		// definitions inside monitoring context definitions.
		wrap(ieType);
		wrap(oeType);
		wrap(swType);
		wrap(ctType);
		wrap(mtType);
		wrap(tgType);
		wrap(mpType);

		// Second pass: determine the dependencies of each kind of definition.
		setIeDependencies();
		// Dependencies are set only after every kind has been wrapped in the first pass.
		// getWrapperForModelElement throws for an element that has no wrapper yet.
		setOeDependencies();
		setSwDependencies();
		setCtDependencies();
		setMtDependencies();
		setTgDependencies();
		setMpDependencies();

		// The same for KPI context definitions.
		wrapKC(ieType);
		// Only inbound events, outbound events, triggers and maps are wrapped for KPI contexts.
		// Stopwatches, counters and metrics are not, so they have no KPI-context wrappers.
		wrapKC(oeType);
		wrapKC(tgType);
		wrapKC(mpType);
		setIeDependenciesKC();
		setOeDependenciesKC();
		setTgDependenciesKC();
		setMpDependenciesKC();

	}

	/**
	 * Wraps the definitions of the given model class in each monitoring context
	 * of the monitor model.
	 * 
	 * @param modelClass
	 * @throws MmAnalyzerException
	 */
	private void wrap(Class modelClass) throws MmAnalyzerException {
		
		// A model without a details model wraps nothing and returns without error, leaving the
		// wrapper lists empty.
		if (getMonitorModel().getMonitorDetailsModel() == null) {
			return;
		}

		// Do this context by context
		for (Object object : getMonitorModel().getMonitorDetailsModel().getMonitoringContext()) {
			// One entry of another type aborts the pass with an exception. Contexts before it in
			// the list have already been wrapped by then.
			if (!(object instanceof MonitoringContextType)) {
				throw new MmAnalyzerException("Object " + object + " of unexpected type " + object.getClass() //$NON-NLS-1$ //$NON-NLS-2$
						+ " returned by getMonitorDetailsModel().getMonitoringContext() called on monitor model " //$NON-NLS-1$
						+ getMonitorModel());
			}

			MonitoringContextType monitoringContextDefinition = (MonitoringContextType) object;

			// This delegates to the per-context overload, once for each monitoring context in list
			// order.
			wrap(modelClass, monitoringContextDefinition);

		}

	}

}
